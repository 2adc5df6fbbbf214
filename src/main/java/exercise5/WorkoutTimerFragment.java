/*
 * Runs a timed countdown for the exercise taken from the set's fields numbered 14, chosen through
 * the "Workout" preferences, while keeping the title numbered 15 as voiceText to announce next.
 * onCreateView selects the data, wires the buttons and starts a TickCountdown that updates the
 * timer text, the bar and remainingMillis. The paused and stopped flags, set by buttons and
 * onPause, make a tick cancel its countdown, and Continue rebuilds it from remainingMillis.
 * Reaching zero or pressing the right button announces voiceText and moves to RestPauseFragment.
 * The left button goes to PauseFragmentSecond.
 */
package exercise5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause5.PauseFragmentSecond;
import app.workout.pause5.RestPauseFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;

public class WorkoutTimerFragment extends Fragment {

    /**
     * Static and public, so every instance and any other class share the one value. Each
     * onCreateView replaces it with the selected set's duration string before it is parsed.
     */
    public static String exerciseDuration;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifImage;

    // Voice Text to Speech
    private TextToSpeaker speaker = null;
    /**
     * Assigned in onCreateView before any handler can run. "pito" turns the alert sound on or off,
     * and "voz" does the same for every spoken line; both are on by default.
     */
    private SharedPreferences preferences;

    /**
     * The flags are read only in onTick and onFinish. paused stops the countdown on its next tick
     * and keeps remainingMillis for Continue. stopped is also set when this screen is left.
     */
    private boolean paused = false;
    /**
     * Set along with paused by both arrow buttons, and cleared only by Continue.
     */
    private boolean stopped = false;

    /**
     * Seconds of the selected exercise, parsed once from exerciseDuration. It gives the first
     * countdown's length and the divisor for the progress percentage.
     */
    private int durationSeconds;
    /**
     * Milliseconds left at the last tick that ran with both flags clear. It is 0 until such a tick
     * runs, and Continue uses it as the new countdown's length.
     */
    private long remainingMillis = 0;

    /**
     * voiceText holds the title of the exercise after this one, spoken on finish and on the right
     * button. title is spoken on the left button.
     */
    String title, description, gifUrl, videoUrl, voiceText;
    private TickCountdown countdown;

    /**
     * Called only when a countdown ends with both flags clear. It clears the bar and may play the
     * alert. It may then speak the pause string joined to voiceText, and finally replaces this
     * screen with RestPauseFragment.
     */
    private void finishExercise(){
        progressBar.setProgress(0);

        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            speaker.speak(getResources().getString(R.string.pausa) + voiceText);
        }

        replaceFragment(new RestPauseFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        // The per-set flags live in the "Workout" file, apart from the default preferences used
        // for sound and voice.
        SharedPreferences ejercicios = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so if nothing has been stored the first set is chosen.
        final boolean[] bl01 = {ejercicios.getBoolean("act01",true)};
        final boolean[] bl02 = {ejercicios.getBoolean("act02",false)};
        final boolean[] bl03 = {ejercicios.getBoolean("act03",false)};
        final boolean[] bl04 = {ejercicios.getBoolean("act04",false)};
        final boolean[] bl05 = {ejercicios.getBoolean("act05",false)};
        final boolean[] bl06 = {ejercicios.getBoolean("act06",false)};
        final boolean[] bl07 = {ejercicios.getBoolean("act07",false)};
        final boolean[] bl08 = {ejercicios.getBoolean("act08",false)};
        final boolean[] bl09 = {ejercicios.getBoolean("act09",false)};
        final boolean[] bl10 = {ejercicios.getBoolean("act10",false)};

        // The chain stops at the first true flag from act01 to act10. If none is true, the fields
        // stay unset and exerciseDuration keeps whatever an earlier screen left in it.
        if (bl01[0] != false) {
            title=Act01Ef.exerciseTitle14;
            description=Act01Ef.exerciseDesc14;
            gifUrl=Act01Ef.exerciseGif14;
            videoUrl=Act01Ef.exerciseVideo14;
            // Each branch pairs the entries numbered 14 for display with the title numbered 15 for
            // the spoken announcement.
            voiceText=Act01Ef.exerciseTitle15;
            exerciseDuration = Act01Ef.exerciseSeconds;

        } else

        if (bl02[0] != false) {

            title=Act02Ef.exerciseTitle14;
            description=Act02Ef.exerciseDesc14;
            gifUrl=Act02Ef.exerciseGif14;
            videoUrl=Act02Ef.exerciseVideo14;
            voiceText=Act02Ef.exerciseTitle15;
            exerciseDuration = Act02Ef.exerciseSecs;
        }else

        if (bl03[0] != false) {

            title= Act03Ef.title14;
            description=Act03Ef.description14;
            gifUrl=Act03Ef.gifUrl14;
            videoUrl=Act03Ef.videoUrl14;
            voiceText=Act03Ef.title15;
            exerciseDuration = Act03Ef.exerciseSeconds;
        }else

        if (bl04[0] != false) {

            title= Act04Ef.exerciseTitle14;
            description=Act04Ef.exerciseDesc14;
            gifUrl=Act04Ef.exerciseGif14;
            videoUrl=Act04Ef.exerciseVideo14;
            voiceText=Act04Ef.exerciseTitle15;
            exerciseDuration = Act04Ef.exerciseSeconds;
        }else

        if (bl05[0] != false) {

            title= Act05Ef.exerciseTitle14;
            description=Act05Ef.exerciseDesc14;
            gifUrl=Act05Ef.exerciseGif14;
            videoUrl=Act05Ef.exerciseVideo14;
            voiceText=Act05Ef.exerciseTitle15;
            exerciseDuration = Act05Ef.timeExerciseSecs;
        }else

        if (bl06[0] != false) {

            title= Act06Ef.title14;
            description=Act06Ef.desc14;
            gifUrl=Act06Ef.gif14;
            videoUrl=Act06Ef.video14;
            voiceText=Act06Ef.title15;
            exerciseDuration = Act06Ef.exerciseSeconds;
        }else

        if (bl07[0] != false) {

            title= Act07Ef.exerciseTitle14;
            description=Act07Ef.exerciseDesc14;
            gifUrl=Act07Ef.exerciseGif14;
            videoUrl=Act07Ef.exerciseVideo14;
            voiceText=Act07Ef.exerciseTitle15;
            exerciseDuration = Act07Ef.exerciseSeconds;
        }else

        if (bl08[0] != false) {

            title= Act08Ef.exerciseTitle14;
            description=Act08Ef.exerciseDesc14;
            gifUrl=Act08Ef.exerciseGif14;
            videoUrl=Act08Ef.exerciseVideo14;
            voiceText=Act08Ef.exerciseTitle15;
            exerciseDuration = Act08Ef.exerciseSeconds;
        }else

        if (bl09[0] != false) {

            title= Act09Ef.exerciseTitle14;
            description=Act09Ef.exerciseDesc14;
            gifUrl=Act09Ef.exerciseGif14;
            videoUrl=Act09Ef.exerciseVideo14;
            voiceText=Act09Ef.exerciseTitle15;
            exerciseDuration = Act09Ef.exerciseSeconds;
        }else

        if (bl10[0] != false) {

            title = Act10Ef.exercise14Title;
            description = Act10Ef.exercise14Desc;
            gifUrl = Act10Ef.exercise14Gif;
            videoUrl = Act10Ef.exercise14Video;
            voiceText = Act10Ef.exercise15Title;
            exerciseDuration = Act10Ef.exerciseSeconds;
        }


        final TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);

        gifImage = view.findViewById(R.id.gifImageView);
        // Glide is given the fragment, so the GIF request follows this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifImage);

        // Final snapshots of the selected values, read by the info click handler.
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        ImageView ejer14 = view.findViewById(R.id.ejer14);
        ejer14.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejer14.getLayoutParams();
        // A LayoutParams height is in pixels, so this makes the icon 100 px tall once the view is
        // laid out.
        layoutParams.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops on its next tick while the detail activity is shown. On
                // return it stays stopped until Continue is pressed.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo",titleValue);
                i.putExtra("desc", descValue);
                i.putExtra("gif", gifValue);
                i.putExtra("video", videoValue);
                startActivity(i);
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Needed before either countdown is created, since both read durationSeconds.
        // Integer.parseInt throws NumberFormatException for a null or non-numeric
        // exerciseDuration.
        durationSeconds = Integer.parseInt(exerciseDuration);

        // CONTINUAR
        ImageView contButton = view.findViewById(R.id.continuar);
        contButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are cleared before the new countdown starts; left set, its first tick
                // would cancel it.
                paused = false;
                stopped = false;
                // Resuming cancels the countdown it replaces and builds a new one from
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Built from the last shown time: a pause with 8200 ms left resumes at 8200 ms. If
                // the pause came before any tick ran, the length is 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // While paused or after leaving, the end is ignored, so the rest screen is
                        // never pushed in behind a pause.
                        if (paused || stopped) return;
                        finishExercise();
                    }

                    @Override
                    public void onTick(long millis) {
                        if (paused || stopped) {
                            cancel();
                        }else {
                            timerText.setText(String.valueOf(millis / 1000));

                            // millis / (durationSeconds * 10) is the percent of time left. With 40
                            // seconds and 10000 ms left, 10000 / 400 = 25; at the start, 40000 /
                            // 400 = 100.
                            int porcentaje = (int) (millis/(durationSeconds * 10));
                            progressBar.setProgress(porcentaje);

                            remainingMillis = millis;
                        }
                    }
                };
                countdown.start();

                if (preferences.getBoolean("voz",  true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
            }
        });

        // PAUSE
        ImageView pausaButton = view.findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz",  true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
                // Only the flag changes. The countdown ends on its next tick, and remainingMillis
                // keeps the last shown time.
                paused = true;
            }
        });

        // LEFT
        ImageView leftButton = view.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // stopped as well as paused, so a finish that arrives after the swap does nothing.
                stopped = true;

                if (preferences.getBoolean("voz",  true)) {
                    String msg = getResources().getString(R.string.pausa);
                    speaker.speak(msg + title);
                }
                replaceFragment(new PauseFragmentSecond());
            }
        });

        // RIGHT
        ImageView rightButton = view.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Skips the rest of the countdown and goes to the same rest screen a normal finish
                // reaches. It speaks the same pause-plus-voiceText line but plays no alert.
                stopped = true;

                if (preferences.getBoolean("voz",  true)) {
                    String msg = getResources().getString(R.string.pausa);
                    speaker.speak(msg + voiceText);
                }
                replaceFragment(new RestPauseFragment());
            }
        });

        // Found before countdown.start below, since the first tick writes to them. The 180-degree
        // rotation makes the bar drain from the other end.
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        // Created after the handlers are wired; they reach it only when clicked, and
        // finishExercise reaches it when the countdown ends.
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        // The first countdown spans the whole duration: 45 seconds gives 45000 ms. Its callbacks
        // mirror the Continue ones, so a resumed run behaves the same way.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                if (paused || stopped) return;
                finishExercise();
            }

            @Override
            public void onTick(long millis) {
                if (paused || stopped) {
                    cancel();
                }else {
                    timerText.setText(String.valueOf(millis / 1000));

                    int porcentaje = (int) (millis/(durationSeconds * 10));
                    progressBar.setProgress(porcentaje);

                    remainingMillis = millis;
                }
            }
        };
        countdown.start();

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Backgrounding, including when the detail activity opens, pauses the countdown at its
        // next tick. Only Continue clears the flag again.
        paused = true;
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever fragment sits in content_main. The transaction adds no back stack entry,
     * so this screen cannot be popped back to.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

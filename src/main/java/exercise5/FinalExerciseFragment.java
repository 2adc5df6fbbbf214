/*
 * Runs a timed countdown for the closing exercise of the set chosen in the "Workout" preferences,
 * then hands over to FinishFragment. onCreateView picks the exercise texts, GIF and duration,
 * wires the buttons and starts a TickCountdown whose ticks update the timer text, the progress bar
 * and remainingMillis. The paused and stopped flags are shared by the button handlers, onPause and
 * the countdown callbacks. A tick that sees either flag cancels its countdown, and Continue builds
 * a fresh one from remainingMillis. finishExercise and the left button leave the screen through
 * replaceFragment.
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

/**
 * Timed screen for the closing exercise of the set picked in the "Workout" preferences. Reaching
 * zero shows the end text and moves to FinishFragment. The left button goes to
 * RestPauseFragment, and there is no right button.
 */
public class FinalExerciseFragment extends Fragment {

    /**
     * Static, so the value is shared by every instance and by any class that reads it.
     * onCreateView overwrites it with the chosen set's duration string, which Integer.parseInt
     * then turns into durationSeconds.
     */
    public static String exerciseDuration;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifImage;

    // Voice Text to Speech
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences, assigned in onCreateView. The "pito" key gates the alert sound
     * and "voz" gates every spoken message; both default to true.
     */
    private SharedPreferences preferences;

    /**
     * The flags are read only in onTick and onFinish. paused keeps remainingMillis for Continue;
     * stopped is also set when the left button leaves the screen.
     */
    private boolean paused = false;
    /**
     * Only the left button sets this, and Continue clears it together with paused.
     */
    private boolean stopped = false;

    /**
     * Whole seconds of the chosen exercise. It sets the first countdown's length and is the scale
     * for the progress percentage.
     */
    private int durationSeconds;
    /**
     * Time left as of the last tick that ran with both flags clear. It stays 0 until such a tick
     * has run, and Continue starts its new countdown from it.
     */
    private long remainingMillis = 0;

    String title, description, gifUrl, videoUrl;
    private TickCountdown countdown;


    /**
     * Reached only from an onFinish that found both flags clear. It shows the end text and empties
     * the bar. It may play the alert and speak the same end text, then replaces this fragment with
     * FinishFragment.
     */
    private void finishExercise(){

        timerText.setText(R.string.end);
        progressBar.setProgress(0);

        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String msg = getResources().getString(R.string.end);
            speaker.speak(msg);
        }

        replaceFragment(new FinishFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        // This is a separate preference file from the default preferences read further down, and
        // it holds one flag per exercise set.
        SharedPreferences myworkout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and every other key to false, so with no stored flags the first
        // set is used.
        final boolean[] bl01 = {myworkout.getBoolean("act01",true)};
        final boolean[] bl02 = {myworkout.getBoolean("act02",false)};
        final boolean[] bl03 = {myworkout.getBoolean("act03",false)};
        final boolean[] bl04 = {myworkout.getBoolean("act04",false)};
        final boolean[] bl05 = {myworkout.getBoolean("act05",false)};
        final boolean[] bl06 = {myworkout.getBoolean("act06",false)};
        final boolean[] bl07 = {myworkout.getBoolean("act07",false)};
        final boolean[] bl08 = {myworkout.getBoolean("act08",false)};
        final boolean[] bl09 = {myworkout.getBoolean("act09",false)};
        final boolean[] bl10 = {myworkout.getBoolean("act10",false)};

        // The first true flag in the order act01 to act10 wins, and later flags are not looked at.
        // If all are false, the fields stay unset and the static exerciseDuration may still hold a
        // value from an earlier screen.
        if (bl01[0] != false) {
            title=Act01Ef.exerciseTitle15;
            description=Act01Ef.exerciseDesc15;
            gifUrl=Act01Ef.exerciseGif15;
            videoUrl= Act01Ef.exerciseVideo15;
            exerciseDuration = Act01Ef.exerciseSeconds;
        } else
        if (bl02[0] != false) {

            title=Act02Ef.exerciseTitle15;
            description=Act02Ef.exerciseDesc15;
            gifUrl=Act02Ef.exerciseGif15;
            videoUrl=Act02Ef.exerciseVideo15;
            exerciseDuration = Act02Ef.exerciseSecs;
        }else
        if (bl03[0] != false) {

            title= Act03Ef.title15;
            description=Act03Ef.description15;
            gifUrl=Act03Ef.gifUrl15;
            videoUrl=Act03Ef.videoUrl15;
            exerciseDuration = Act03Ef.exerciseSeconds;
        }else
        if (bl04[0] != false) {

            title= Act04Ef.exerciseTitle15;
            description=Act04Ef.exerciseDesc15;
            gifUrl=Act04Ef.exerciseGif15;
            videoUrl=Act04Ef.exerciseVideo15;
            exerciseDuration = Act04Ef.exerciseSeconds;
        }else
        if (bl05[0] != false) {

            title= Act05Ef.exerciseTitle15;
            description=Act05Ef.exerciseDesc15;
            gifUrl=Act05Ef.exerciseGif15;
            videoUrl=Act05Ef.exerciseVideo15;
            exerciseDuration = Act05Ef.timeExerciseSecs;
        }else
        if (bl06[0] != false) {

            title= Act06Ef.title15;
            description=Act06Ef.desc15;
            gifUrl=Act06Ef.gif15;
            videoUrl=Act06Ef.video15;
            exerciseDuration = Act06Ef.exerciseSeconds;
        }else
        if (bl07[0] != false) {

            title= Act07Ef.exerciseTitle15;
            description=Act07Ef.exerciseDesc15;
            gifUrl=Act07Ef.exerciseGif15;
            videoUrl=Act07Ef.exerciseVideo15;
            exerciseDuration = Act07Ef.exerciseSeconds;
        }else
        if (bl08[0] != false) {

            title= Act08Ef.exerciseTitle15;
            description=Act08Ef.exerciseDesc15;
            gifUrl=Act08Ef.exerciseGif15;
            videoUrl=Act08Ef.exerciseVideo15;
            exerciseDuration = Act08Ef.exerciseSeconds;
        }else
        if (bl09[0] != false) {

            title= Act09Ef.exerciseTitle15;
            description=Act09Ef.exerciseDesc15;
            gifUrl=Act09Ef.exerciseGif15;
            videoUrl=Act09Ef.exerciseVideo15;
            exerciseDuration = Act09Ef.exerciseSeconds;
        }else
        if (bl10[0] != false) {

            title = Act10Ef.exercise15Title;
            description = Act10Ef.exercise15Desc;
            gifUrl = Act10Ef.exercise15Gif;
            videoUrl = Act10Ef.exercise15Video;
            exerciseDuration = Act10Ef.exerciseSeconds;
        }


        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);

        gifImage = view.findViewById(R.id.gifImageView);
        // Passing the fragment to Glide ties the GIF load to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifImage);

        // Fixed copies of the chosen values for the info click handler, taken after the selection
        // above.
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        ImageView ejer15 = view.findViewById(R.id.ejer15);
        ejer15.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejer15.getLayoutParams();
        // LayoutParams heights are raw pixels, so this is 100 px, picked up when the view is laid
        // out after being attached.
        layoutParams.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before the detail screen opens makes the next tick cancel the countdown.
                // Coming back does not resume it; the user has to press Continue.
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
        // Must run before either countdown is built, since both use durationSeconds.
        // Integer.parseInt throws NumberFormatException if exerciseDuration is null or not a whole
        // number.
        durationSeconds = Integer.parseInt(exerciseDuration);

        // CONTINUAR
        ImageView contButton = view.findViewById(R.id.continuar);
        contButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are cleared first; otherwise the new countdown's first tick would
                // cancel it at once.
                paused = false;
                stopped = false;
                // Resuming cancels the countdown it replaces and builds a new one from
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // remainingMillis holds the last value shown, so a pause at 12400 ms resumes from
                // 12400 ms. If no tick ran before the pause, it is 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // A finish that arrives while paused or after leaving does nothing, so the
                        // screen never moves on behind a pause.
                        if (paused || stopped) return;
                        finishExercise();
                    }

                    @Override
                    public void onTick(long millis) {
                        if (paused || stopped) {
                            cancel();
                        }else {
                            timerText.setText(String.valueOf(millis / 1000));

                            // Percent of time left: millis / (durationSeconds * 10) equals millis
                            // * 100 / (durationSeconds * 1000). With 30 seconds and 15000 ms left,
                            // 15000 / 300 = 50.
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
                // Only the flag is set. The running countdown cancels itself on its next tick, and
                // remainingMillis keeps the last value shown for Continue.
                paused = true;
            }
        });

        // LEFT
        ImageView leftButton = view.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Setting stopped too keeps a pending finish from running finishExercise after
                // this fragment has been replaced.
                stopped = true;

                if (preferences.getBoolean("voz",  true)) {
                    String msg = getResources().getString(R.string.pausa);
                    // The message is the pause string followed by the current exercise's title.
                    speaker.speak(msg + title);
                }
                replaceFragment(new RestPauseFragment());
            }
        });

        // RIGHT - hidden on the last exercise
        ImageView rightButton = view.findViewById(R.id.right);
        // GONE also frees the button's space in the layout, and no click handler is attached to
        // it.
        rightButton.setVisibility(View.GONE);


        // These views must be found before countdown.start below, because the first tick writes to
        // them. The 180-degree rotation flips the bar so it empties from the other end.
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        // The speaker is created after the click handlers are set. They use it only once clicked,
        // and finishExercise uses it when the countdown ends.
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        // The first run covers the full duration: 30 seconds gives 30000 ms. Its callbacks match
        // the Continue ones, so a resumed countdown behaves the same way.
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
        // Going to the background, including when the detail activity opens, pauses the countdown
        // on its next tick. Only Continue clears the flag again.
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
     * Swaps the fragment held in content_main. No back stack entry is added, so popping the back
     * stack cannot bring this screen back.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

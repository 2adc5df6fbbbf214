/*
 * Runs a single timed exercise screen. It reads which of ten "actNN" flags in the "Workout"
 * preferences is set (act01 defaults to true) and copies that exercise's title, description, media
 * links, name and duration string from the matching static holder, then shows the title and GIF. A
 * TickCountdown ticking every 100 ms updates the seconds text and a rotated progress bar and
 * records the remaining milliseconds. The paused and skipped flags, set by the pause, left, right
 * and info buttons and by onPause, make the next tick cancel the timer. Play rebuilds a countdown
 * from the recorded remainder. When time runs out, or right is pressed, RestPauseAltFragment
 * replaces this screen, with voice and sound controlled by the default preferences "voz" and
 * "pito".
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause5.RestPauseAltFragment;
import com.bumptech.glide.Glide;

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
 * This class show the exercise classes
 */
public class ExerciseFragment extends Fragment {

    /* duration de exercise */
    public static String durationText;

    /* titulo du exercise */
    String title, description, exerciseName, videoUrl, gifUrl;

    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;

    /**
     * Full length of the exercise in seconds, parsed from durationText. It is the divisor for
     * progress, so it must be above 0 once ticks run.
     */
    private int seconds;
    /**
     * Checked on every tick; once true, the running countdown cancels itself within about 100 ms.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Last tick's remaining time, from which the play handler restarts. It stays 0 until a tick
     * has run with both flags clear.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array and only index 0 is read.
        boolean[] booleanActArray01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] booleanActArray02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] booleanActArray03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] booleanActArray04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] booleanActArray05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] booleanActArray06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] booleanActArray07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] booleanActArray08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] booleanActArray09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] booleanActArray10 = {workoutPrefs.getBoolean("act10", false)};

        // Detectar entrenamiento seleccionado
        if (booleanActArray01[0]) {
            title = Act01Ef.exerciseTitle01;
            description = Act01Ef.exerciseDesc01;
            gifUrl = Act01Ef.exerciseGif01;
            videoUrl = Act01Ef.exerciseVideo01;
            exerciseName = Act01Ef.exerciseTitle02;
            durationText = Act01Ef.exerciseSeconds;
        } else if (booleanActArray02[0]) {
            title = Act02Ef.exerciseTitle1;
            description = Act02Ef.exerciseDesc1;
            gifUrl = Act02Ef.exerciseGif1;
            videoUrl = Act02Ef.exerciseVideo1;
            exerciseName = Act02Ef.exerciseTitle2;
            durationText = Act02Ef.exerciseSecs;
        } else if (booleanActArray03[0]) {
            title = Act03Ef.title1;
            description = Act03Ef.description1;
            gifUrl = Act03Ef.gifUrl1;
            videoUrl = Act03Ef.videoUrl1;
            exerciseName = Act03Ef.title2;
            durationText = Act03Ef.exerciseSeconds;
        } else if (booleanActArray04[0]) {
            title = Act04Ef.exerciseTitle1;
            description = Act04Ef.exerciseDesc1;
            gifUrl = Act04Ef.exerciseGif1;
            videoUrl = Act04Ef.exerciseVideo1;
            exerciseName = Act04Ef.exerciseTitle2;
            durationText = Act04Ef.exerciseSeconds;
        } else if (booleanActArray05[0]) {
            title = Act05Ef.exerciseTitle1;
            description = Act05Ef.exerciseDesc1;
            gifUrl = Act05Ef.exerciseGif1;
            videoUrl = Act05Ef.exerciseVideo1;
            exerciseName = Act05Ef.exerciseTitle2;
            durationText = Act05Ef.timeExerciseSecs;
        } else if (booleanActArray06[0]) {
            title = Act06Ef.title1;
            description = Act06Ef.desc1;
            gifUrl = Act06Ef.gif1;
            videoUrl = Act06Ef.video1;
            exerciseName = Act06Ef.title2;
            durationText = Act06Ef.exerciseSeconds;
        } else if (booleanActArray07[0]) {
            title = Act07Ef.exerciseTitle1;
            description = Act07Ef.exerciseDesc1;
            gifUrl = Act07Ef.exerciseGif1;
            videoUrl = Act07Ef.exerciseVideo1;
            exerciseName = Act07Ef.exerciseTitle2;
            durationText = Act07Ef.exerciseSeconds;
        } else if (booleanActArray08[0]) {
            title = Act08Ef.exerciseTitle1;
            description = Act08Ef.exerciseDesc1;
            gifUrl = Act08Ef.exerciseGif1;
            videoUrl = Act08Ef.exerciseVideo1;
            exerciseName = Act08Ef.exerciseTitle2;
            durationText = Act08Ef.exerciseSeconds;
        } else if (booleanActArray09[0]) {
            title = Act09Ef.exerciseTitle1;
            description = Act09Ef.exerciseDesc1;
            gifUrl = Act09Ef.exerciseGif1;
            videoUrl = Act09Ef.exerciseVideo1;
            exerciseName = Act09Ef.exerciseTitle2;
            durationText = Act09Ef.exerciseSeconds;
        } else if (booleanActArray10[0]) {
            title = Act10Ef.exercise1Title;
            description = Act10Ef.exerciseDesc5;
            gifUrl = Act10Ef.exercise1Gif;
            videoUrl = Act10Ef.exercise1Video;
            exerciseName = Act10Ef.exercise2Title;
            durationText = Act10Ef.exerciseSeconds;
        }

        // añadir el titulo de exercise
        ((TextView) v.findViewById(R.id.titulo)).setText(title);

        // añadir el gif de exercise
        gifView = v.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl asynchronously and displays it in the GifImageView, tied to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // These final copies let the anonymous info listener capture the chosen exercise's data.
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        // ajout drawable dans le fragment
        ImageView image = v.findViewById(R.id.ejer1);
        image.setImageResource(R.drawable.ic_tool_8);
        //ajuster la height d'image
        image.getLayoutParams().height = 100;

        // ajouter evenemont sur l'info
        LinearLayout li = v.findViewById(R.id.info);
        li.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onclick info exercise
                paused = true;
                Intent nextScreen = new Intent(getContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", titleValue);
                nextScreen.putExtra("desc", descValue);
                nextScreen.putExtra("gif", gifValue);
                nextScreen.putExtra("video", videoValue);
                startActivity(nextScreen);
            }
        });

        // Voice and beep switches come from the default preferences, a different file from
        // "Workout".
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // init task timer
        seconds = Integer.parseInt(durationText);

        ImageView play = v.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets the new countdown's ticks update the screen again.
                paused = false;
                skipped = false;

                long duration = remainingMillis;

                // Cancelling the previous countdown keeps a single timer driving the text and bar.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duration, 100) {

                    @Override
                    public void onFinish() {
                        // A timer that reaches zero after being paused or skipped must not open
                        // the rest screen a second time.
                        if (paused || skipped) return;
                        showRest();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(!paused && !skipped) {
                            // mettre à jour le card
                            timerText.setText(String.valueOf(millisUntilFinished/1000));

                            // decouter le progressbar
                            int updateProgress = (int) (millisUntilFinished/(seconds*10));
                            progressBar.setProgress(updateProgress);

                            // stocker remaining time
                            remainingMillis = millisUntilFinished;
                        }else{
                            // A tick that arrives after pause or skip stops the timer from inside
                            // itself.
                            cancel();
                        }
                    }
                };
                countdown.start();


                // sound&voice play
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    // speaker is created further down in onCreateView, before any click can reach
                    // this line.
                    speaker.speak(weiter);
                }
            }
        });


        ImageView pause = v.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sound&voice play
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // pauser timer
                paused = true;
            }
        });


        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sound&voice play
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // pauser timer
                paused = true;
            }
        });


        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onclick next screen
                paused = true;
                skipped = true;
                // sounde&voice play
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + exerciseName);
                }
                replaceFragment(new RestPauseAltFragment());

            }
        });

        // generer la progress bar rotated
        progressBar = v.findViewById(R.id.progressBar);
        // A rotation of 180 degrees makes the bar drain from the opposite side.
        progressBar.setRotation(180);
        // time bar à text
        timerText = v.findViewById(R.id.timer);


        // pour sound text
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        // convertir sec. to millis
        long duration = seconds * 1000;

        // démare le count down
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // le temps est terminé, afficher l'écran de repos
                showRest();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // à chaque tick, mettre à jour le texte du timer
                if(!paused && !skipped) {
                    // mettre à jour le card
                    timerText.setText(String.valueOf(millisUntilFinished/1000));

                    // decouter le progressbar
                    int updateProgress = (int) (millisUntilFinished/(seconds*10));
                    progressBar.setProgress(updateProgress);

                    // stocker remaining time
                    remainingMillis = millisUntilFinished;
                }else{
                    cancel();
                }

            }
        };
        countdown.start();


        return v;
    }


    /**
     * Called only from onFinish when neither flag is set. It empties the bar, beeps if "pito" is
     * true (the default), speaks the pause text followed by the exercise name if "voz" is true,
     * and then swaps in the rest fragment.
     */
    private void showRest() {
        // si le temps est écoulé
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());

        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            speaker.speak(pause + exerciseName);
        }
        RestPauseAltFragment fragment = new RestPauseAltFragment();
        replaceFragment(fragment);
    }


    /**
     * Replaces whatever is in content_main through the parent fragment manager. commit() is
     * asynchronous and throws if called after the host has saved its state.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the timer on its next tick. Nothing restarts it automatically;
        // the user has to press play.
        paused = true;
    }


    /**
     * This override and onStop only delegate to the superclass, so the timer is not resumed when
     * the fragment starts again.
     */
    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


}

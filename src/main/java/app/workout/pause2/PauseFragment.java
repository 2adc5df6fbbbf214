/*
 * Runs the rest period before an exercise: it shows the upcoming exercise, counts the rest down on
 * a text timer and a progress bar, then moves on to the next exercise screen. onCreateView takes
 * titles, media links and the rest length from whichever of ten workout classes is flagged in the
 * "Workout" preferences, wires the buttons, and starts a countdown. The shared paused and
 * navigating flags let the stop, info and arrow buttons and onPause halt that countdown. The
 * continue button builds a new countdown from remainingMillis. A countdown that ends while
 * unpaused plays an alert and speaks the next title, each if the user's settings allow, then calls
 * replaceFragment with ExerciseTimerFragmentB.
 */
package app.workout.pause2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.hiit.ExerciseTimerFragmentA;
import app.hiit.ExerciseTimerFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;

public class PauseFragment extends Fragment {

    /**
     * Created and initialised once in onCreateView; every spoken prompt in this fragment goes
     * through this one instance.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set to true by the stop, info and arrow buttons and by onPause; only the continue button
     * clears it. Each tick and each finish checks it.
     */
    private boolean paused = false;
    /**
     * Set by the arrow buttons before they swap fragments, so a countdown still pending can't also
     * call replaceFragment.
     */
    private boolean navigating = false;
    /**
     * Holds the last millisUntilFinished seen by a running tick; continue restarts from here. It
     * stays 0 until the first tick stores a value.
     */
    private long remainingMillis = 0;
    /**
     * Filled from the selected workout class: titleText is the exercise coming after the rest, and
     * previousExercise is spoken by the back arrow.
     */
    String titleText, descriptionText, gifText, videoText, previousExercise;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    /**
     * Static text holding the rest length in seconds, parsed below. Because it is static, it keeps
     * the value last assigned by any instance when no workout flag is true.
     */
    public static String pauseDuration;
    private SharedPreferences prefs;
    /**
     * Used both to build the starting length in milliseconds and as the divisor that turns
     * remaining time into progress.
     */
    private int pauseSeconds;
    /**
     * The countdown now in use; continue replaces it with a new one.
     */
    private TickCountdown timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);
        // Each flag is read once here; act01 defaults to true and the rest to false, so with no
        // stored flags the first workout's data is used.
        SharedPreferences prefBoolean = getActivity().getSharedPreferences("Workout", android.content.Context.MODE_PRIVATE);
        final boolean[] test01 = {prefBoolean.getBoolean("act01", true)};
        final boolean[] test02 = {prefBoolean.getBoolean("act02", false)};
        final boolean[] test03 = {prefBoolean.getBoolean("act03", false)};
        final boolean[] test04 = {prefBoolean.getBoolean("act04", false)};
        final boolean[] test05 = {prefBoolean.getBoolean("act05", false)};
        final boolean[] test06 = {prefBoolean.getBoolean("act06", false)};
        final boolean[] test07 = {prefBoolean.getBoolean("act07", false)};
        final boolean[] test08 = {prefBoolean.getBoolean("act08", false)};
        final boolean[] test09 = {prefBoolean.getBoolean("act09", false)};
        final boolean[] test10 = {prefBoolean.getBoolean("act10", false)};

        // Only the first true flag, in order act01 to act10, is used. If act01 and act04 are both
        // true, act01's data wins. If none is true, the instance fields stay null and
        // pauseDuration keeps its old static value.
        if (test01[0]) {
            previousExercise = Act01HMix.exercise2Title;
            titleText = Act01HMix.exercise3Title;
            descriptionText = Act01HMix.exercise3Desc;
            gifText = Act01HMix.exercise3Gif;
            videoText = Act01HMix.exercise3Video;
            pauseDuration = Act01HMix.restSeconds;

        } else if (test02[0]) {
            previousExercise = Act02HMix.exerciseTitle2;
            titleText = Act02HMix.exerciseTitle3;
            descriptionText = Act02HMix.exerciseDesc3;
            gifText = Act02HMix.exerciseGif03;
            videoText = Act02HMix.exerciseVideo03;
            pauseDuration = Act02HMix.restSeconds;

        } else if (test03[0]) {
            previousExercise = Act03HMix.exercise2Title;
            titleText = Act03HMix.exercise3Title;
            descriptionText = Act03HMix.exercise3Desc;
            gifText = Act03HMix.exercise3Gif;
            videoText = Act03HMix.exercise3Video;
            pauseDuration = Act03HMix.restTime;

        } else if (test04[0]) {
            previousExercise = Act04HMix.exerciseTitle02;
            titleText = Act04HMix.exerciseTitle03;
            descriptionText = Act04HMix.exerciseDesc03;
            gifText = Act04HMix.exerciseGif03;
            videoText = Act04HMix.exerciseVideo03;
            pauseDuration = Act04HMix.restSeconds;

        } else if (test05[0]) {
            previousExercise = Act05HMix.exercise2Title;
            titleText = Act05HMix.exercise3Title;
            descriptionText = Act05HMix.exercise3Desc;
            gifText = Act05HMix.exercise3Gif;
            videoText = Act05HMix.exercise3Video;
            pauseDuration = Act05HMix.restSeconds;

        } else if (test06[0]) {
            previousExercise = Act06HMix.exercise02Title;
            titleText = Act06HMix.exercise03Title;
            descriptionText = Act06HMix.exercise03Desc;
            gifText = Act06HMix.exercise03Gif;
            videoText = Act06HMix.exercise03Video;
            pauseDuration = Act06HMix.restSeconds;

        } else if (test07[0]) {
            previousExercise = Act07HMix.title02;
            titleText = Act07HMix.title03;
            descriptionText = Act07HMix.desc03;
            gifText = Act07HMix.gifUrl03;
            videoText = Act07HMix.videoUrl03;
            pauseDuration = Act07HMix.restSeconds;

        } else if (test08[0]) {
            previousExercise = Act08HMix.title02;
            titleText = Act08HMix.title03;
            descriptionText = Act08HMix.desc03;
            gifText = Act08HMix.gif03Url;
            videoText = Act08HMix.video03Url;
            pauseDuration = Act08HMix.restSeconds;

        } else if (test09[0]) {
            previousExercise = Act09HMix.ex02Title;
            titleText = Act09HMix.ex03Title;
            descriptionText = Act09HMix.ex03Desc;
            gifText = Act09HMix.ex03Gif;
            videoText = Act09HMix.ex03Video;
            pauseDuration = Act09HMix.restSeconds;

        } else if (test10[0]) {
            previousExercise = Act10HMix.title02;
            titleText = Act10HMix.title03;
            descriptionText = Act10HMix.desc03;
            gifText = Act10HMix.gif03;
            videoText = Act10HMix.video03;
            pauseDuration = Act10HMix.restSeconds;
        }

        //set text
        TextView detalle = view.findViewById(R.id.titulo);
        detalle.setText(titleText);

        //gif
        gifImageView = view.findViewById(R.id.gifImageView);

        // Glide loads whatever gifText holds into the GIF view without blocking, tied to this
        // fragment's lifecycle.
        Glide.with(this)
                .load(gifText)
                .into(gifImageView);

        ImageView imagen8 = view.findViewById(R.id.ejer3);
        imagen8.setImageResource(R.drawable.ic_ejercicios);
        imagen8.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height is in raw pixels, not dp, and is set on the existing layout params before the
        // first layout pass.
        imagen8.getLayoutParams().height = 100;

        // Detallar ejercicios
        LinearLayout colocarPortada = view.findViewById(R.id.info);
        // Opens the detail screen with the current exercise's four extras. Setting paused makes
        // the countdown cancel at its next tick, and nothing restarts it on return; the user must
        // press continue.
        colocarPortada.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //paused
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);

                startActivity(intent);
            }
        });

//RUN
        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext()); //boolean
        // parseInt throws NumberFormatException if pauseDuration is null or not integer text. For
        // example, "20" gives 20 seconds and 20000 ms.
        pauseSeconds = Integer.parseInt(pauseDuration);
        int pauseMillis = pauseSeconds * 1000;

//ProgressBar
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so that, as progress drops, the bar drains from the opposite end.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());

//--------------------stop
        ImageView stop = view.findViewById(R.id.pausa);
        // Only sets the flag and speaks; the running countdown is cancelled inside its own next
        // onTick.
        stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    //voz
                    String speakerWorkout = getResources().getString(R.string.sn_pause);
                    speaker.speak(speakerWorkout);
                }
            }
        });

//--------------------left in Pause
        ImageView left = view.findViewById(R.id.left);
        // Goes back to the exercise screen in ExerciseTimerFragmentA and speaks previousExercise.
        // navigating is set before the swap so the countdown's onFinish won't replace the fragment
        // a second time.
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //paused
                paused = true;

                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    //voz sales me directo
                    speaker.speak(previousExercise);
                }
                //exercise
                replaceFragment(new ExerciseTimerFragmentA());

            }
        });

//--------------------right in Pause
        ImageView right = view.findViewById(R.id.right);
        // Skips the rest of the pause and goes straight to ExerciseTimerFragmentB, speaking the
        // upcoming exercise.
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                paused = true;

                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    //voz sales me directo
                    speaker.speak(titleText); //next
                }
                //exercise
                replaceFragment(new ExerciseTimerFragmentB());

            }
        });

//--------------------Continue
        ImageView next = view.findViewById(R.id.continuar);
        // Both flags are cleared before the new countdown is built; if paused stayed true, its
        // first tick would cancel it at once.
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    //voz
                    String speakerWorkout = getResources().getString(R.string.sn_weiter);
                    speaker.speak(speakerWorkout);
                }
                //paused
                paused = false;
                navigating = false;

                // Starts a fresh countdown from the last ticked value. The earlier one is cancelled
                // first.
                if (timer != null) {
                    timer.cancel();
                }
                // Resumes from the stored time. If the pause came at 7300 ms of a 20 second rest,
                // the new countdown starts at 7300 and the bar resumes at 7300 / 200 = 36, because
                // progress is still measured against the full pauseSeconds.
                timer = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onFinish() {
                        // A finish can still arrive after a pause or an arrow tap, so it returns
                        // here to avoid changing screens.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(titleText);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragmentB());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || navigating) {
                            cancel();
                        } else {
                            long secondsRemaining = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(secondsRemaining));

                            // Same scaling as the first countdown: remaining milliseconds divided
                            // by pauseSeconds times 10.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                timer.start();
            }
        });

//tempo
        timer = new TickCountdown(pauseMillis, 100) {
            @Override
            public void onFinish() {
                // Returning here keeps a paused or navigating screen from being replaced by
                // ExerciseTimerFragmentB.
                if (paused || navigating) return;
                //pito
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                //voz
                if (prefs.getBoolean("voz", true)) {
                    //next
                    speaker.speak(titleText);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragmentB());
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick stops this countdown for good; only the continue
                // button starts counting again.
                if (paused || navigating) {
                    cancel();
                } else {
                    // Integer division rounds down, so 4999 ms shows "4" and the final second
                    // shows "0".
                    long secondsRemaining = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(secondsRemaining));

                    // For a 20 second rest the divisor is 200, so 20000 ms gives 100 and 10000 ms
                    // gives 50, falling evenly to 0.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    // store remaining for potential continue
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        timer.start();

        return view;
    }

    //stop TIMER
    @Override
    public void onPause() {
        super.onPause();
        // Pausing the host makes the next tick cancel the countdown. Nothing resets the flag when
        // the fragment returns, so counting resumes only through continue.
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

    //Metodo replaceFragment
    public void replaceFragment(Fragment someFragment) {
        // Uses the parent fragment manager, so whatever fragment fills content_main is swapped
        // out, including this one.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

        transaction.replace(R.id.content_main, someFragment);

        // commit() schedules the change asynchronously, and throws IllegalStateException if the
        // host's state has already been saved.
        transaction.commit();
    }

}

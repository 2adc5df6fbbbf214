/*
 * Shows a timed rest screen before the fifth exercise of a workout, then moves on to the next
 * exercise screen. onCreateView reads which of ten workouts is flagged in the "Workout"
 * preferences. It copies that workout's exercise texts, media links and rest length into fields,
 * fills the views, and starts a countdown as its last step. The countdown callbacks, the button
 * listeners and onPause share the paused and skipped flags and remainingMillis. A listener only
 * sets a flag; the running countdown cancels itself on its next tick, and the continue button
 * starts a fresh countdown from the last remaining time. When a countdown finishes unpaused, it
 * beeps and speaks depending on preferences and swaps in WorkoutExerciseAltFragment through
 * replaceFragment.
 */
package app.workout.pause6;

import android.content.Context;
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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.workout.timer.WorkoutExerciseAltFragment;
import app.workout.timer.WorkoutExerciseFragment;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class PauseFragment3 extends Fragment {

    /**
     * Rest length in seconds as text, copied from the chosen workout class and parsed into
     * totalSeconds; being static, it is shared by every instance of this fragment.
     */
    public static String durationSeconds;

    private SharedPreferences prefs;
    private GifImageView gifView;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreateView before any listener or countdown can ask it to
     * speak.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Base for the progress percentage: remaining milliseconds divided by totalSeconds * 10.
     */
    private int totalSeconds;

    /**
     * Set by the pause, info and arrow buttons and by onPause; a running countdown checks it on
     * each tick and cancels itself, and onFinish returns early.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves through the left or right arrow, so a countdown that stops late
     * cannot also navigate.
     */
    private boolean skipped = false;
    /**
     * Last remaining time reported by a tick, used by the continue button as the length of its new
     * countdown; stays 0 until the first tick.
     */
    private long remainingMillis = 0;

    /**
     * previousPrompt is the title of the exercise before this rest, spoken when the user goes
     * back.
     */
    String title, description, gifUrl, videoUrl, previousPrompt;
    /**
     * The countdown currently in use; the continue button replaces it with a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        // Workout selection flags live in the "Workout" preferences file, separate from the
        // default preferences read below for the sound and voice settings.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is wrapped in a one-element array and only element 0 is read; act01 defaults
        // to true, so with no saved flags the first workout is used.
        boolean[] act01 = {preferences.getBoolean("act01", true)};
        boolean[] act02 = {preferences.getBoolean("act02", false)};
        boolean[] act03 = {preferences.getBoolean("act03", false)};
        boolean[] act04 = {preferences.getBoolean("act04", false)};
        boolean[] act05 = {preferences.getBoolean("act05", false)};
        boolean[] act06 = {preferences.getBoolean("act06", false)};
        boolean[] act07 = {preferences.getBoolean("act07", false)};
        boolean[] act08 = {preferences.getBoolean("act08", false)};
        boolean[] act09 = {preferences.getBoolean("act09", false)};
        boolean[] act10 = {preferences.getBoolean("act10", false)};


        // The first true flag wins, checked from act01 to act10; if act03 and act07 are both true,
        // act03's data is used. Each workout class names its fields differently, so each branch
        // maps them by hand.
        if (act01[0]) {
            previousPrompt = Act01HEq.titleEx04;
            title = Act01HEq.titleEx05;
            description = Act01HEq.descEx05;
            gifUrl = Act01HEq.gifEx05;
            videoUrl = Act01HEq.videoEx05;
            durationSeconds = Act01HEq.restSeconds;
        } else if (act02[0]) {
            previousPrompt = Act02HEq.exerciseTitle4;
            title = Act02HEq.exerciseTitle5;
            description = Act02HEq.exerciseDesc5;
            gifUrl = Act02HEq.gifUrl5;
            videoUrl = Act02HEq.exerciseVideo5;
            durationSeconds = Act02HEq.timeRest;
        } else if (act03[0]) {
            previousPrompt = Act03HEq.exerciseTitle4;
            title = Act03HEq.exerciseTitle5;
            description = Act03HEq.exerciseDesc5;
            gifUrl = Act03HEq.exerciseGif5;
            videoUrl = Act03HEq.exerciseVideo5;
            durationSeconds = Act03HEq.restSeconds;
        } else if (act04[0]) {
            previousPrompt = Act04HEq.exerciseTitle4;
            title = Act04HEq.exerciseTitle5;
            description = Act04HEq.exerciseDesc5;
            gifUrl = Act04HEq.exerciseGif5;
            videoUrl = Act04HEq.exerciseVideo5;
            durationSeconds = Act04HEq.exerciseRestSecs;
        } else if (act05[0]) {
            previousPrompt = Act05HEq.title4;
            title = Act05HEq.title5;
            description = Act05HEq.desc5;
            gifUrl = Act05HEq.gif5;
            videoUrl = Act05HEq.video5;
            durationSeconds = Act05HEq.restSeconds;
        } else if (act06[0]) {
            previousPrompt = Act06HEq.exerciseTitle4;
            title = Act06HEq.exerciseTitle5;
            description = Act06HEq.exerciseDesc5;
            gifUrl = Act06HEq.exerciseGif5;
            videoUrl = Act06HEq.exerciseVideo5;
            durationSeconds = Act06HEq.restSecs;
        } else if (act07[0]) {
            previousPrompt = Act07HEq.exercise4Title;
            title = Act07HEq.exercise5Title;
            description = Act07HEq.exercise5Desc;
            gifUrl = Act07HEq.exercise5Gif;
            videoUrl = Act07HEq.exercise5Video;
            durationSeconds = Act07HEq.restSeconds;
        } else if (act08[0]) {
            previousPrompt = Act08HEq.exerciseTitle04;
            title = Act08HEq.exerciseTitle05;
            description = Act08HEq.exerciseDesc05;
            gifUrl = Act08HEq.exerciseGif05;
            videoUrl = Act08HEq.exerciseVideo05;
            durationSeconds = Act08HEq.restSeconds;
        } else if (act09[0]) {
            previousPrompt = Act09HEq.exerciseTitle4;
            title = Act09HEq.exerciseTitle5;
            description = Act09HEq.exerciseDesc5;
            gifUrl = Act09HEq.exerciseGif5;
            videoUrl = Act09HEq.exerciseVideo5;
            durationSeconds = Act09HEq.restSeconds;
        } else if (act10[0]) {
            previousPrompt = Act10HEq.exerciseTitle4;
            title = Act10HEq.exerciseTitle5;
            description = Act10HEq.exerciseDesc5;
            gifUrl = Act10HEq.exerciseGif5;
            videoUrl = Act10HEq.exerciseVideo5;
            durationSeconds = Act10HEq.restSeconds;
        }

        TextView titleView = rootView.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the animated preview from gifUrl into the gif view.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejercicios = rootView.findViewById(R.id.ejer5);
        ejercicios.setImageResource(R.drawable.ic_ejercicios);
        ejercicios.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The value 100 is set in pixels on the existing layout params, not in dp.
        ejercicios.getLayoutParams().height = 100;

        // The info listener reads these final copies, fixed at this point, rather than the fields.
        final String titleCopy = title, descriptionCopy = description, gifUrlCopy = gifUrl, videoUrlCopy= videoUrl;

        LinearLayout infoEffort = rootView.findViewById(R.id.info);
        infoEffort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open; it
                // restarts only when continue is tapped.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descriptionCopy);
                intent.putExtra("gif", gifUrlCopy);
                intent.putExtra("video", videoUrlCopy);
                startActivity(intent);
            }
        });

        TextView textoPausa = rootView.findViewById(R.id.textPausa);
        textoPausa.setText(R.string.preparate);

        // Initialize shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Convert the string value to integer
        totalSeconds = Integer.parseInt(durationSeconds);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar runs from the opposite end to its normal direction.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // Initialize the speech helper
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The product is computed as an int and then widened to long; 30 seconds gives 30000 ms.
        long durationMillis = totalSeconds * 1000;

        ImageView pause = rootView.findViewById(R.id.pausa);

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;

                String workoutCompleted;
                // The "voz" preference, default true, gates every spoken prompt in this fragment.
                if (prefs.getBoolean("voz", true)) {
                    workoutCompleted = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(workoutCompleted);
                }
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back announces the previous exercise and shows WorkoutExerciseFragment;
                // skipped keeps any later countdown callback from acting.
                paused = true;
                skipped = true;
                String workoutCompleted;
                if (prefs.getBoolean("voz", true)) {
                    workoutCompleted = previousPrompt;
                    speechHelper.speak(workoutCompleted);
                }
                replaceFragment(new WorkoutExerciseFragment());

            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping ahead announces the upcoming exercise and shows
                // WorkoutExerciseAltFragment, the same screen a finished countdown leads to.
                paused = true;
                skipped = true;
                String workoutCompleted;
                if (prefs.getBoolean("voz", true)) {
                    workoutCompleted = title;
                    speechHelper.speak(workoutCompleted);
                }
                replaceFragment(new WorkoutExerciseAltFragment());

            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String workoutCompleted;
                if (prefs.getBoolean("voz", true)) {
                    workoutCompleted = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(workoutCompleted);
                }
                // Flags are cleared before the new countdown starts, otherwise its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;

                // Resumes from the time seen at the last tick: paused at 12,400 ms left, the new
                // countdown runs for 12,400 ms.
                long durationRemainingMillis = remainingMillis;
                // Cancelling the old countdown first keeps two countdowns from both updating the
                // views and both finishing.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(durationRemainingMillis, 100) {
                    @Override
                    public void onTick(long millisRemaining) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisRemaining / 1000));
                            // Remaining milliseconds over totalSeconds * 10 gives a percent:
                            // 15,000 ms left of a 30 s rest is 15000 / 300 = 50.
                            int progress = (int) (millisRemaining / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisRemaining;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that reaches its end after a pause or skip must not play
                        // sounds or navigate a second time.
                        if (paused || skipped) return;
                        // The "pito" preference, default true, controls the alert sound.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        String workoutCompleted;
                        if (prefs.getBoolean("voz", true)) {
                            workoutCompleted = title;
                            speechHelper.speak(workoutCompleted);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new WorkoutExerciseAltFragment());
                    }
                };
                countdown.start();
            }
        });

        // Initial countdown over the full rest length; its callbacks match those of the countdown
        // the continue button builds.
        countdown = new TickCountdown(durationMillis , 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // At the first update of a 30 s rest, 29,900 ms left gives 29900 / 300 = 99
                    // after integer division.
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                String workoutCompleted;
                if (prefs.getBoolean("voz", true)) {
                    workoutCompleted = title;
                    speechHelper.speak(workoutCompleted);
                }
                progressBar.setProgress(0);
                replaceFragment(new WorkoutExerciseAltFragment());
            }
        };
        // Started only after every view its callbacks write to has been looked up.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick; onStart does nothing to restart
        // it, so it resumes only when continue is tapped.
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
     * Replaces whatever is in the content_main container with a plain commit, without adding to
     * the back stack.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

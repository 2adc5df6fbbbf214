/*
 * Runs a timed rest between the seventh and eighth exercises of the routine selected by the
 * "Workout" preference flags, then opens ExerciseFragmentA. onCreateView reads exercise 7's title
 * and exercise 8's title, description, GIF, video and the rest length from one of ten routine
 * classes, then fills the pause layout and starts a 100 ms TickCountdown. Buttons and onPause
 * never cancel the countdown directly; they set the stopped and navigating flags, which each tick
 * checks before cancelling itself. Continue clears the flags and restarts from remainingMillis.
 * The left arrow goes back to ExerciseTimerSevenFragment, and the right arrow or a finished
 * countdown goes forward to ExerciseFragmentA.
 */
package app.workout.pause6;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.workout.timer.ExerciseFragmentA;
import app.workout.timer.ExerciseTimerSevenFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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

/**
 * Rest screen shown between exercise 7 and exercise 8 of the selected equipment routine. The left
 * arrow returns to ExerciseTimerSevenFragment, and the right arrow or the end of the timer opens
 * ExerciseFragmentA.
 */
public class RestFragment4 extends Fragment {
    // Declaration
    String previousName, title, description, gifUrl, videoUrl;
    /**
     * Static, so the value assigned by the last instance persists. If no act flag is true, the
     * branch below leaves it unchanged.
     */
    public static String pauseDuration;
    /**
     * Default preferences holding the "voz" and "pito" switches, read each time a button or
     * countdown needs them.
     */
    private SharedPreferences prefs;
    /**
     * Parsed from pauseDuration. It is both the initial countdown length and the base of the
     * progress divisor, so a resumed countdown's progress still scales against the full rest.
     */
    private int totalSeconds;
    /**
     * Gets the percent of the rest still left on each tick, and 0 when a countdown finishes.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Created and initialised in onCreateView before any listener or countdown can speak through
     * it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the info, pause, left and right buttons and by onPause. Only the continue button
     * clears it.
     */
    private boolean stopped = false;
    /**
     * Set only by the two arrow buttons, just before the fragment is replaced.
     */
    private boolean navigating = false;
    /**
     * Starts at 0 and is updated only by ticks that display a value.
     */
    private long remainingMillis = 0;
    private com.felipecsl.gifimageview.library.GifImageView gifView;
    /**
     * The countdown most recently started. Continue cancels it before starting its replacement.
     */
    private TickCountdown countdown;

    /**
     * An empty public no-argument constructor, which the fragment framework needs to recreate the
     * fragment.
     */
    public RestFragment4() {
    }

    /**
     * SetTextI18n suppresses the lint warning about passing a String.valueOf result to setText in
     * the ticks below.
     */
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Same layout as RestFragment3. Only the icon id used below differs, ejer8 here.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only element 0 of each one-element array is read. An absent key reads as false for act02
        // to act10.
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

        // The first true flag wins, in order act01 to act10. act01 defaults to true, so with no
        // saved flags the first equipment set is used.
        if (act01[0]) { // equip 1
            // Each branch takes exercise 7's title as the one to go back to, and exercise 8's
            // title, description, GIF and video as the one to come.
            previousName = Act01HEq.titleEx07;
            title = Act01HEq.titleEx08;
            description = Act01HEq.descEx08;
            gifUrl = Act01HEq.gifEx08;
            videoUrl = Act01HEq.videoEx08;
            pauseDuration = Act01HEq.restSeconds;
        } else if (act02[0]) { // equip 2
            previousName = Act02HEq.exerciseTitle7;
            title = Act02HEq.exerciseTitle8;
            description = Act02HEq.exerciseDesc8;
            gifUrl = Act02HEq.gifUrl8;
            videoUrl = Act02HEq.exerciseVideo8;
            pauseDuration = Act02HEq.timeRest;
        } else if (act03[0]) { // equip 3
            previousName = Act03HEq.exerciseTitle7;
            title = Act03HEq.exerciseTitle8;
            description = Act03HEq.exerciseDesc8;
            gifUrl = Act03HEq.exerciseGif8;
            videoUrl = Act03HEq.exerciseVideo8;
            pauseDuration = Act03HEq.restSeconds;
        } else if (act04[0]) { // equip 4
            previousName = Act04HEq.exerciseTitle7;
            title = Act04HEq.exerciseTitle8;
            description = Act04HEq.exerciseDesc8;
            gifUrl = Act04HEq.exerciseGif8;
            videoUrl = Act04HEq.exerciseVideo8;
            pauseDuration = Act04HEq.exerciseRestSecs;
        } else if (act05[0]) { // equip 5
            previousName = Act05HEq.title7;
            title = Act05HEq.title8;
            description = Act05HEq.desc8;
            gifUrl = Act05HEq.gif8;
            videoUrl = Act05HEq.video8;
            pauseDuration = Act05HEq.restSeconds;
        } else if (act06[0]) { // equip 6
            previousName = Act06HEq.exerciseTitle7;
            title = Act06HEq.exerciseTitle8;
            description = Act06HEq.exerciseDesc8;
            gifUrl = Act06HEq.exerciseGif8;
            videoUrl = Act06HEq.exerciseVideo8;
            pauseDuration = Act06HEq.restSecs;
        } else if (act07[0]) { // equip 7
            previousName = Act07HEq.exercise7Title;
            title = Act07HEq.exercise8Title;
            description = Act07HEq.exercise8Desc;
            gifUrl = Act07HEq.exercise8Gif;
            videoUrl = Act07HEq.exercise8Video;
            pauseDuration = Act07HEq.restSeconds;
        } else if (act08[0]) { // equip 8
            previousName = Act08HEq.exerciseTitle07;
            title = Act08HEq.exerciseTitle08;
            description = Act08HEq.exerciseDesc08;
            gifUrl = Act08HEq.exerciseGif08;
            videoUrl = Act08HEq.exerciseVideo08;
            pauseDuration = Act08HEq.restSeconds;
        } else if (act09[0]) { // equip 9
            previousName = Act09HEq.exerciseTitle7;
            title = Act09HEq.exerciseTitle8;
            description = Act09HEq.exerciseDesc8;
            gifUrl = Act09HEq.exerciseGif8;
            videoUrl = Act09HEq.exerciseVideo8;
            pauseDuration = Act09HEq.restSeconds;
        } else if (act10[0]) { // equip 10
            previousName = Act10HEq.exerciseTitle7;
            title = Act10HEq.exerciseTitle8;
            description = Act10HEq.exerciseDesc8;
            gifUrl = Act10HEq.exerciseGif8;
            videoUrl = Act10HEq.exerciseVideo8;
            pauseDuration = Act10HEq.restSeconds;
        }

        // Displays the upcoming exercise, exercise 8.
        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // The request is bound to this fragment's lifecycle through Glide.with(this).
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView info = rootView.findViewById(R.id.ejer8);
        info.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints the whole icon with the color_rojo_dark resource while keeping its shape.
        info.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params use raw pixels, so this is 100 px, not 100 dp.
        info.getLayoutParams().height = 100;

        LinearLayout container1 = rootView.findViewById(R.id.info);
        // Unlike RestFragment3, this listener reads the fields when it is clicked, so it sends
        // whatever title, description, GIF and video they hold at that moment.
        container1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown while the detail screen is open. The user resumes it with
                // the continue button.
                stopped = true;
                // The extras use the keys titulo, desc, gif and video. Launching the activity
                // pauses this fragment, so onPause sets stopped as well.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView text = rootView.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);

        // A different store from the "Workout" preferences read above. Only the "voz" and "pito"
        // keys are read from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseDuration must hold a decimal integer string. A null or non-numeric value throws
        // NumberFormatException here.
        totalSeconds = Integer.parseInt(pauseDuration);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar drain from the opposite side as the percent
        // remaining falls.
        progressBar.setRotation(180f);
        // Shows whole remaining seconds, updated only by ticks that run while no flag is set.
        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Initialised before the countdown starts, so the first finish can already speak.
        speaker.init(getContext());

        // The int product is widened afterwards, so for example 30 s becomes 30000 ms. It only
        // overflows beyond about 2.1 million seconds.
        long startTime = totalSeconds * 1000;

        // Pause only raises the flag. The countdown notices it on its next tick, and
        // remainingMillis keeps the last displayed time for continue.
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigating stays false here, which is what separates a pause from leaving the
                // screen. Either flag, though, is enough to cancel ticks and block onFinish.
                stopped = true;
                // "voz" defaults to true, so speech is on until the preference is saved as false.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
            }
        });

        ImageView izquierda = rootView.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigating is set as well as stopped, so the countdown cancels on its next tick
                // instead of firing onFinish after this replacement.
                stopped = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise being returned to.
                    String prevex = previousName;
                    speaker.speak(prevex);
                }
                // Goes back to the timer of exercise 7 rather than to another rest screen.
                replaceFragment(new ExerciseTimerSevenFragment());
            }
        });

        ImageView derecha = rootView.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping ahead announces the upcoming exercise (title), not the previous one.
                stopped = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String nextex = title;
                    speaker.speak(nextex);
                }
                // Same destination as a normal finish, but with no alert sound and no progress
                // reset.
                replaceFragment(new ExerciseFragmentA());
            }
        });

        // Continue also works when nothing was paused: the running countdown is cancelled, and a
        // new one starts from the last displayed time.
        ImageView siguente = rootView.findViewById(R.id.continuar);
        siguente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Announces the restart using the sn_weiter string when speech is on.
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiter);
                }

                // Both flags are cleared so the new countdown is not cancelled on its first tick.
                // If no tick has run yet, remainingMillis is still 0.
                stopped = false;
                navigating = false;
                // Resume the countdown from where it was stopped
                long startTime = remainingMillis;
                // Cancelling first keeps two countdowns from running at once with cleared flags,
                // where both could reach onFinish and replace the fragment twice.
                if (countdown != null) {
                    countdown.cancel();
                }
                // startTime here is the listener's own local holding remainingMillis, not the full
                // rest length computed earlier in onCreateView.
                countdown = new TickCountdown(startTime, 100) {
                    @Override
                    public void onFinish() {
                        // Guards against a pause or arrow tap that lands after the last tick but
                        // before the finish.
                        if (stopped || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String nextex = title;
                            speaker.speak(nextex);
                        }
                        // Clears the bar, since the last tick may have drawn a small value.
                        progressBar.setProgress(0);
                        // Ends the rest the same way as the first countdown.
                        replaceFragment(new ExerciseFragmentA());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stopping is cooperative: a countdown ends itself on its next tick, up to
                        // 100 ms after a flag is set. remainingMillis keeps the last shown value
                        // so "continue" can resume from it.
                        if (stopped || navigating) {
                            // The countdown cancels itself from within the tick. That is the only
                            // place a stop request takes effect.
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the percent of the rest still left. For example, with
                            // totalSeconds 30 and 15000 ms remaining, 15000 / 300 = 50.
                            int percentComplete = (int) (millisUntilFinished / (totalSeconds * 10));
                            // Because totalSeconds stays the full rest, a resumed countdown
                            // continues from the bar's earlier level instead of starting again at
                            // 100.
                            progressBar.setProgress(percentComplete);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                // The new countdown is now held in countdown, so a later continue or arrow tap
                // acts on it.
                countdown.start();
            }
        });

        // The first countdown starts as soon as the view is created. When it ends, it plays the
        // alert if "pito" is on, speaks the title if "voz" is on, and moves on.
        countdown = new TickCountdown(startTime, 100) {
            // The alert and speech are each gated by their own preference, and both default to on.
            @Override
            public void onFinish() {
                if (stopped || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String nextex = title;
                    speaker.speak(nextex);
                }
                progressBar.setProgress(0);
                // The normal exit from the rest. It opens ExerciseFragmentA, the same screen the
                // right arrow opens.
                replaceFragment(new ExerciseFragmentA());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // onFinish checks these flags only at its start, so setting stopped or navigating
                // never interrupts it once it has begun.
                if (stopped || navigating) {
                    // Leaves remainingMillis at the value last shown, so continue resumes from the
                    // number on screen.
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same percent-remaining formula as the resumed countdown, running from 100 at
                    // the start down to 0.
                    int percentComplete = (int) (millisUntilFinished / (totalSeconds * 10));
                    // The value never goes above 100, because millisUntilFinished starts at
                    // totalSeconds × 1000.
                    progressBar.setProgress(percentComplete);
                    // Only ticks that reach this branch record progress, so remainingMillis is 0
                    // until the first one runs.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Starts the rest immediately when the view is created, without waiting for onStart or
        // onResume.
        countdown.start();

        return rootView;
    }

    /**
     * Only sets the flag. Nothing restarts the countdown on resume, so the user must tap continue.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Sets stopped so any running countdown cancels itself on its next tick.
        stopped = true;
    }

    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls through to the superclass. Stopping the timer is handled earlier, in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shared by both arrows and both finish callbacks. It swaps the fragment in R.id.content_main
     * through the manager that holds this fragment.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit schedules the swap rather than running it at once, so the calling listener
        // finishes before this fragment is removed.
        transaction.commit();
    }
}

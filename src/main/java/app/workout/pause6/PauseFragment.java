/*
 * Loads the next exercise of the selected workout from static fields of one of ten workout classes
 * and shows a rest countdown for it. A TickCountdown ticking every 100 ms updates the text and
 * progress bar and records the time left in remainingMillis. When it finishes it may beep and
 * speak, then replaces itself in content_main with ExerciseTimerFragmentA. The click handlers and
 * onPause share the interrupted and skipRequested flags, which the countdown checks on every tick
 * and finish. Continue clears both flags and builds a fresh countdown from remainingMillis, so the
 * last recorded tick is the resume point.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer.ExerciseTimerFragment;
import app.workout.timer.ExerciseTimerFragmentA;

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

/**
 * Rest screen shown between two exercises: it takes the next exercise from the first selected
 * workout, counts down its rest time, then swaps in ExerciseTimerFragmentA. Pause, info and
 * skip stop the countdown, and continue restarts it from the last tick.
 */
public class PauseFragment extends Fragment {

    /**
     * Name of the upcoming exercise, taken from the second exercise entry of the selected workout;
     * it is shown, spoken and passed to the detail screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    /**
     * Name of the first exercise entry of the selected workout; it is only spoken when the left
     * button jumps to ExerciseTimerFragment.
     */
    String leftLabel;

    //TTS
    private TextToSpeaker voice = null;

    //SHARED PREFERENCES
    private SharedPreferences prefs;

    //COUNTDOWN
    private TextView timerText;
    /**
     * Filled from the remaining time on each tick; the bar is rotated 180 degrees right after
     * lookup.
     */
    private ProgressBar progressBar;
    /**
     * Rest length in whole seconds, parsed from pauseSecondsText; it is both the countdown length
     * and the divisor for the progress value, so it must be a positive integer.
     */
    private int pauseSeconds;
    /**
     * Static, so the value is shared by every instance; if no workout branch matches, it keeps
     * whatever an earlier assignment left, and parsing then fails if that is null or not a number.
     */
    public static String pauseSecondsText;

    //GIF
    private GifImageView gifView;

    //UI STATE
    private boolean interrupted = false;
    /**
     * Set only by the left and right buttons, so a countdown that is still running stops instead
     * of firing a second replacement.
     */
    private boolean skipRequested = false;
    /**
     * Milliseconds left at the last tick, which is the start point for continue; it stays 0 until
     * the first tick has run.
     */
    private long remainingMillis = 0;
    /**
     * Holds whichever countdown is current, so continue can cancel it before starting a new one
     * and avoid two timers updating the same views.
     */
    private TickCountdown countdown;

    /**
     * Builds the whole screen in one pass: it picks the exercise data, wires the buttons and
     * starts the first countdown before returning the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View vista = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        //RETRIEVE DATA
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Selection flags come from the private "Workout" file; act01 defaults to true, so with no
        // saved choice the first workout is used.
        boolean[] actSelected01 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] actSelected02 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] actSelected03 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] actSelected04 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] actSelected05 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] actSelected06 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] actSelected07 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] actSelected08 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] actSelected09 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] actSelected10 = {sharedPreferences.getBoolean("act10", false)};

        // The first true flag in order act01 to act10 wins; if several are set, the later ones are
        // ignored.
        if (actSelected01[0]) {

            leftLabel = Act01HEq.titleEx01;
            title = Act01HEq.titleEx02;
            description = Act01HEq.descEx02;
            gifUrl = Act01HEq.gifEx02;
            videoUrl = Act01HEq.videoEx02;

            pauseSecondsText = Act01HEq.restSeconds;

        } else if (actSelected02[0]) {

            leftLabel = Act02HEq.exerciseTitle1;
            title = Act02HEq.exerciseTitle2;
            description = Act02HEq.exerciseDesc2;
            gifUrl = Act02HEq.gifUrl2;
            videoUrl = Act02HEq.exerciseVideo2;

            pauseSecondsText = Act02HEq.timeRest;

        } else if (actSelected03[0]) {

            leftLabel = Act03HEq.exerciseTitle1;
            title = Act03HEq.exerciseTitle2;
            description = Act03HEq.exerciseDesc2;
            gifUrl = Act03HEq.exerciseGif2;
            videoUrl = Act03HEq.exerciseVideo2;

            pauseSecondsText = Act03HEq.restSeconds;

        } else if (actSelected04[0]) {

            leftLabel = Act04HEq.exerciseTitle1;
            title = Act04HEq.exerciseTitle2;
            description = Act04HEq.exerciseDesc2;
            gifUrl = Act04HEq.exerciseGif2;
            videoUrl = Act04HEq.exerciseVideo2;

            pauseSecondsText = Act04HEq.exerciseRestSecs;

        } else if (actSelected05[0]) {

            leftLabel = Act05HEq.title1;
            title = Act05HEq.title2;
            description = Act05HEq.desc2;
            gifUrl = Act05HEq.gif2;
            videoUrl = Act05HEq.video2;

            pauseSecondsText = Act05HEq.restSeconds;

        } else if (actSelected06[0]) {

            leftLabel = Act06HEq.exerciseTitle1;
            title = Act06HEq.exerciseTitle2;
            description = Act06HEq.exerciseDesc2;
            gifUrl = Act06HEq.exerciseGif2;
            videoUrl = Act06HEq.exerciseVideo2;

            pauseSecondsText = Act06HEq.restSecs;

        } else if (actSelected07[0]) {

            leftLabel = Act07HEq.exercise1Title;
            title = Act07HEq.exercise2Title;
            description = Act07HEq.exercise2Desc;
            gifUrl = Act07HEq.exercise2Gif;
            videoUrl = Act07HEq.exercise2Video;

            pauseSecondsText = Act07HEq.restSeconds;

        } else if (actSelected08[0]) {

            leftLabel = Act08HEq.exerciseTitle01;
            title = Act08HEq.exerciseTitle02;
            description = Act08HEq.exerciseDesc02;
            gifUrl = Act08HEq.exerciseGif02;
            videoUrl = Act08HEq.exerciseVideo02;

            pauseSecondsText = Act08HEq.restSeconds;

        } else if (actSelected09[0]) {

            leftLabel = Act09HEq.exerciseTitle1;
            title = Act09HEq.exerciseTitle2;
            description = Act09HEq.exerciseDesc2;
            gifUrl = Act09HEq.exerciseGif2;
            videoUrl = Act09HEq.exerciseVideo2;

            pauseSecondsText = Act09HEq.restSeconds;

        } else if (actSelected10[0]) {

            leftLabel = Act10HEq.exerciseTitle1;
            title = Act10HEq.exerciseTitle2;
            description = Act10HEq.exerciseDesc2;
            gifUrl = Act10HEq.exerciseGif2;
            videoUrl = Act10HEq.exerciseVideo2;

            pauseSecondsText = Act10HEq.restSeconds;
        }

        //START VIEWS
        TextView exercise = vista.findViewById(R.id.titulo);
        exercise.setText(title);

        //GIF IMAGE VIEW
        gifView = vista.findViewById(R.id.gifImageView);
        // Glide loads the GIF address into the view on its own request lifecycle, tied to this
        // fragment.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView iconEjer = vista.findViewById(R.id.ejer2);
        iconEjer.setImageResource(R.drawable.ic_ejercicios);
        int colorIcono = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        iconEjer.setColorFilter(colorIcono, PorterDuff.Mode.SRC_IN);

        //RUNTIME SIZE CHANGE
        final int newSize = 100;
        // Only the height is set to 100 pixels on the existing layout params; the width stays as
        // the layout declared it.
        ViewGroup.LayoutParams layoutParams2 = (ViewGroup.LayoutParams) iconEjer.getLayoutParams();
        layoutParams2.height = newSize;

        // Opening the detail screen sets interrupted, so the countdown cancels itself on its next
        // tick; after returning, the user must press continue to resume.
        vista.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", title);
                i.putExtra("desc", description);
                i.putExtra("gif", gifUrl);
                i.putExtra("video", videoUrl);
                startActivity(i);
            }
        });

        TextView textVpausa = vista.findViewById(R.id.textPausa);
        textVpausa.setText(R.string.preparate);

        //SHARED PREFERENCES
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        //COUNTDOWN
        pauseSeconds = Integer.parseInt(pauseSecondsText);
        progressBar = vista.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = vista.findViewById(R.id.timer);

        //TTS
        voice = new TextToSpeaker();
        voice.init(getContext());

        // The product is computed in int and then widened to long, e.g. 30 seconds becomes 30000
        // ms.
        long TIMER_TIME = pauseSeconds*1000;

        ImageView pausa = vista.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                // Pausing does not cancel the timer directly; the next tick, at most about 100 ms
                // later, sees the flag and cancels, and remainingMillis keeps the last tick value.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    voice.speak(msg);
                }
            }
        });

        ImageView left = vista.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                // Both flags are set before replacing the fragment, so the countdown neither
                // cancels late nor finishes into a second replaceFragment call.
                interrupted = true;
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(leftLabel);
                }
                replaceFragment(new ExerciseTimerFragment());
            }
        });

        ImageView right = vista.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v){
                interrupted = true;
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                replaceFragment(new ExerciseTimerFragmentA());
            }
        });

        //CONTINUE BUTTON: Resume countdown from paused position
        ImageView continuar = vista.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String go = getResources().getString(R.string.sn_weiter);
                    voice.speak(go);
                }

                // Reset pause flags, then restart countdown from remaining time
                interrupted = false;
                skipRequested = false;

                long resumeTime = remainingMillis;

                // Cancelling the previous countdown keeps repeated presses of continue from
                // leaving several timers running.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(resumeTime, 100) {
                    public void onFinish() {
                        // A finish arriving after pause, info or skip is ignored, so a later press
                        // of continue is the only way forward.
                        if (interrupted || skipRequested) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voice.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragmentA());
                    }
                    public void onTick(long millisUntilFinished) {
                        if (interrupted || skipRequested) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf((int) (millisUntilFinished / 1000)));
                        // The progress bar gets a percentage of the full rest time, whatever the
                        // resume point, e.g. 15000 ms left of 30 s gives 15000 / 300 = 50.
                        int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                        progressBar.setProgress(progress);
                        // Save remaining time in case of another pause
                        remainingMillis = millisUntilFinished;
                    }
                };
                countdown.start();
            }
        });

        // The first countdown runs for the full rest time, with a tick every 100 ms.
        countdown = new TickCountdown(TIMER_TIME, 100) {
            @Override
            public void onTick(long milliseconds) {
                if (interrupted || skipRequested) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 2999 ms left shows "2" and the last second shows
                // "0".
                timerText.setText(String.valueOf((int) (milliseconds / 1000)));
                int progress = (int)(milliseconds / (pauseSeconds*10));
                progressBar.setProgress(progress);
                // Save remaining time in case of pause
                remainingMillis = milliseconds;
            }

            @Override
            public void onFinish() {
                // The finish is skipped when paused or skipped; pause and info need continue to
                // proceed, and skip has already swapped the fragment.
                if (interrupted || skipRequested) return;

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                // The bar is cleared here because the last tick usually leaves a small nonzero
                // value.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragmentA());
            }
        };
        countdown.start();

        return vista;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground sets interrupted, so the countdown stops at its next tick and
        // does not replace fragments while the screen is not visible.
        interrupted = true;
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }
    /**
     * Swaps the given fragment into the content_main container through the parent manager; commit
     * schedules the transaction rather than running it right away.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

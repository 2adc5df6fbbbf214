/*
 * Shows a rest countdown for one of ten workout routines. It picks the routine from flags in the
 * "Workout" preferences and takes that class's titles, media links and rest length from static
 * fields. Two countdowns share the paused, skipped and remainingMillis fields: the first is
 * started at creation, and play builds a replacement. Handlers set the flags, the running
 * countdown cancels itself on its next tick, and play resumes from the last recorded remaining
 * time. Every exit, whether from the arrows or from the countdown reaching its end, goes through
 * replaceFragment. Speech and the alert sound follow the "voz" and "pito" default preferences, and
 * both are on when unset.
 */
package app.workout.pause5;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import exercise5.CountdownExerciseFragment;
import exercise5.CountdownExerciseFragmentB;
import com.bumptech.glide.Glide;

/**
 * Rest countdown screen. When the time runs out or the right arrow is pressed, it replaces itself
 * with CountdownExerciseFragmentB. The left arrow goes to CountdownExerciseFragment instead.
 */
public class RestFragment3 extends Fragment {
    /**
     * Only the left arrow speaks previousTitle. title is shown in the titulo view and is spoken by
     * the right arrow and when the countdown ends. description and videoUrl only travel to the
     * detail screen, while gifUrl is both loaded into gifView and sent there.
     */
    String title, description, gifUrl, videoUrl, previousTitle;
    private ProgressBar progressBar; private GifImageView gifView;
    private TextView timerText; private int seconds;
    private SharedPreferences prefs; private TextToSpeaker speaker = null;
    /**
     * The onTick and onFinish of each countdown read both flags, and only play clears them.
     * remainingMillis is written only by ticks that ran with both flags clear, and play reads it
     * as the new countdown's length.
     */
    private boolean paused = false, skipped = false; private long remainingMillis = 0;
    /**
     * This is static, so it outlives this fragment and is shared by every instance. It is written
     * only when one of the act flags is true.
     */
    public static String durationText;
    /**
     * Holds the most recently created countdown. Play cancels it before assigning a new one, so
     * only one countdown is left running after play.
     */
    private TickCountdown mCountDownTimer;
    /**
     * Does all the setup in a fixed order: it picks the routine data, binds views and listeners,
     * computes the length, and starts the first countdown last. That order means seconds, prefs,
     * timerText, progressBar and speaker are all set before any tick or click can read them.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // The "Workout" file holds only the routine flags here. voz and pito come from the default
        // preferences, which are loaded into prefs further down.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest default to false, so with nothing stored the first
        // workout is used.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        // Each flag sits in a one-element array, and only element 0 is ever read, once, by the
        // chain below.
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};

        // The first active workout supplies the texts and the rest duration
        if (act01[0]) {
            // Every branch copies the same five values using that class's own field names, here
            // the two-digit 08 and 09 ones. The first true flag wins, so with act03 and act05 both
            // true only Act03Ef is read.
            previousTitle = Act01Ef.exerciseTitle08;
            title = Act01Ef.exerciseTitle09;
            description = Act01Ef.exerciseDesc09;
            gifUrl = Act01Ef.exerciseGif09;
            videoUrl = Act01Ef.exerciseVideo09;
            // This writes the static field, so a later instance whose flags are all false still
            // parses this value.
            durationText = Act01Ef.restSeconds;
        } else {
             if (act02[0]) {
            previousTitle = Act02Ef.exerciseTitle8;
            title = Act02Ef.exerciseTitle9;
            description = Act02Ef.exerciseDesc9;
            gifUrl = Act02Ef.exerciseGif9;
            videoUrl = Act02Ef.exerciseVideo9;
            durationText = Act02Ef.restSecs;
        } else {
             if (act03[0]) {
            previousTitle = Act03Ef.title8;
            title = Act03Ef.title9;
            description = Act03Ef.description9;
            gifUrl = Act03Ef.gifUrl9;
            videoUrl = Act03Ef.videoUrl9;
            durationText = Act03Ef.restSeconds;
        } else {
              if (act04[0]) {
            previousTitle = Act04Ef.exerciseTitle8;
            title = Act04Ef.exerciseTitle9;
            description = Act04Ef.exerciseDesc9;
            gifUrl = Act04Ef.exerciseGif9;
            videoUrl = Act04Ef.exerciseVideo9;
            durationText = Act04Ef.restSeconds;
        } else {
              if (act05[0]) {
            previousTitle = Act05Ef.exerciseTitle8;
            title = Act05Ef.exerciseTitle9;
            description = Act05Ef.exerciseDesc9;
            gifUrl = Act05Ef.exerciseGif9;
            videoUrl = Act05Ef.exerciseVideo9;
            durationText = Act05Ef.timeRestSecs;
        } else {
              if (act06[0]) {
            previousTitle = Act06Ef.title8;
            title = Act06Ef.title9;
            description = Act06Ef.desc9;
            gifUrl = Act06Ef.gif9;
            videoUrl = Act06Ef.video9;
            durationText = Act06Ef.restSeconds;
        } else {
              if (act07[0]) {
            previousTitle = Act07Ef.exerciseTitle8;
            title = Act07Ef.exerciseTitle9;
            description = Act07Ef.exerciseDesc9;
            gifUrl = Act07Ef.exerciseGif9;
            videoUrl = Act07Ef.exerciseVideo9;
            durationText = Act07Ef.restSeconds;
        } else {

              if (act08[0]) {
            previousTitle = Act08Ef.exerciseTitle8;
            title = Act08Ef.exerciseTitle9;
            description = Act08Ef.exerciseDesc9;
            gifUrl = Act08Ef.exerciseGif9;
            videoUrl = Act08Ef.exerciseVideo9;
            durationText = Act08Ef.restSeconds;
        } else {
              if (act09[0]) {
            previousTitle = Act09Ef.exerciseTitle8;
            title = Act09Ef.exerciseTitle9;
            description = Act09Ef.exerciseDesc9;
            gifUrl = Act09Ef.exerciseGif9;
            videoUrl = Act09Ef.exerciseVideo9;
            durationText = Act09Ef.restSeconds;
        } else {

            // If no flag is true, every text field stays null and durationText keeps its earlier
            // value.
            if (act10[0]) {
                previousTitle = Act10Ef.exercise8Title;
                title = Act10Ef.exercise9Title;
                description = Act10Ef.exerciseDesc13;
                gifUrl = Act10Ef.exercise9Gif;
                videoUrl = Act10Ef.exercise9Video;
                durationText = Act10Ef.restSeconds;
            }
        }
        }}}}}}}}
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        // Glide.with(this) ties the GIF load to this fragment's lifecycle, so the load stops when
        // the fragment is destroyed.
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);
        // ejer9 gets the exercise icon with a SRC_IN tint, which keeps the icon's shape and
        // replaces its colors with color_rojo_dark.
        ImageView ejer9 = view.findViewById(R.id.ejer9);
        // The height is in pixels. It is set before the view is first laid out, so it takes effect
        // on that layout pass.
        ejer9.setImageResource(R.drawable.ic_ejercicios); ejer9.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN); ejer9.getLayoutParams().height = 100;
        // These copies are what the info listener sends, captured as chosen above.
        final String p = title, q = description, r = gifUrl, s = videoUrl;
        ((LinearLayout) view.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            // Setting paused stops the countdown at its next tick while the detail screen is open.
            // When the user returns, it stays stopped until play is pressed.
            @Override public void onClick(View v) { paused = true; Intent i = new Intent(getContext(), DetailActCls.class); i.putExtra("titulo", p); i.putExtra("desc", q); i.putExtra("gif", r); i.putExtra("video", s); startActivity(i); }
        });
        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);
        // prefs is read on every click and at finish rather than cached as booleans, so a "voz" or
        // "pito" change takes effect the next time a handler runs.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when durationText is null or not a plain integer, for
        // example when no act flag was true and no earlier instance set it.
        seconds = Integer.parseInt(durationText);
        // Rotated half a turn, so the bar shrinks from the opposite end as progress falls.
        progressBar = view.findViewById(R.id.progressBar); progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // speaker is created before any listener can fire or the countdown can finish, so every
        // speak call finds it non-null.
        speaker = new TextToSpeaker(); speaker.init(getContext());
        // The product is computed as an int before widening. For example, 30 gives 30000 ms, and
        // anything above about 2,147,483 seconds overflows.
        long millisInFuture = seconds * 1000;
        // The flag is set whether or not voice is on. sn_pause is only announced when voz is true.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Nothing is cancelled here. The running countdown sees the flag on its next tick
                // (within 100 ms) and cancels itself, leaving remainingMillis at the last value it
                // recorded.
                paused = true;
                if (prefs.getBoolean("voz", true)) { String text = getResources().getString(R.string.sn_pause); speaker.speak(text); }
            }
        });
        // The left arrow speaks previousTitle and opens CountdownExerciseFragment, which is a
        // different destination from both the right arrow and the finish path.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both flags are set before replacing, so the running countdown cancels on its
                // next tick instead of reaching onFinish and replacing the fragment again.
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) { speaker.speak(previousTitle); }
                replaceFragment(new CountdownExerciseFragment());
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Uses the same flag order as the left arrow, but announces title, the text shown
                // on this screen.
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) { speaker.speak(title); }
                replaceFragment(new CountdownExerciseFragmentB());
            }
        });
        // Play speaks sn_weiter when voz is on and then swaps in a fresh countdown. It works the
        // same after pause, the info panel or onPause, because all three only set paused.
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter); speaker.speak(text);
                }
                // The flags must be cleared before the new countdown starts, otherwise its first
                // tick would cancel it.
                paused = false; skipped = false;
                // Starts from remainingMillis, the last ticked value, not the full rest time.
                // Before any tick has run, remainingMillis is still 0.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                // This body repeats the initial countdown's onTick and onFinish line for line, so
                // a change to one must be copied to the other.
                mCountDownTimer = new TickCountdown(remainingMillis, 100) {
                    @Override public void onTick(long millisUntilFinished) {
                        if (paused || skipped) { cancel(); return; } timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Percent of the rest left. For example, seconds=30 and 15000 ms gives
                        // 15000 / 300 = 50. A zero seconds value would divide by zero here.
                        int progress = (int) (millisUntilFinished / (seconds * 10)); progressBar.setProgress(progress);
                        // Recorded after the display is updated and only on ticks that passed the
                        // flag check, so a cancelled tick leaves the previous value in place.
                        remainingMillis = millisUntilFinished;
                    }
                    @Override
                    public void onFinish() {
                        // This guard stops a run whose flags were set from beeping, speaking or
                        // replacing the fragment.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new CountdownExerciseFragmentB());
                    }
                };
                mCountDownTimer.start();
            }
        });
        // Worked example: durationText "45" gives seconds 45 and 45000 ms. A tick at 44900 ms
        // shows "44" and sets progress to 44900 / 450 = 99.
        mCountDownTimer = new TickCountdown(millisInFuture, 100) {
            @Override public void onTick(long millisUntilFinished) {
                // Cancelling from inside onTick is how pause, skip and onPause take effect. The
                // text shows whole seconds rounded down, so 2950 ms shows "2".
                if (paused || skipped) { cancel(); return; } timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (seconds * 10)); progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
            @Override public void onFinish() {
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(getContext()); }
                if (prefs.getBoolean("voz", true)) { speaker.speak(title); }
                // Set to 0 explicitly because the last tick can leave the bar above zero.
                progressBar.setProgress(0);
                replaceFragment(new CountdownExerciseFragmentB());
            }
        }; mCountDownTimer.start();
        return view;
    }
    /**
     * Nothing here cancels mCountDownTimer directly; the paused flag is the only stop signal.
     */
    @Override public void onPause() { super.onPause();
        // Stops the countdown at its next tick. onResume does not restart it; the user has to
        // press play.
        paused = true;
    }
    /**
     * onStart and onResume only call super, so coming back to this screen leaves paused true.
     */
    @Override public void onStart() { super.onStart(); }
    @Override public void onResume() { super.onResume();
    }
    /**
     * commit() throws IllegalStateException once the activity has saved its state.
     */
    public void replaceFragment(Fragment someFragment) {
        // getFragmentManager() gives the manager this fragment was added through, so the new
        // fragment goes into the same content_main container that holds this one.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // replace removes every fragment currently in content_main, this one included, before
        // adding the new one. The transaction is not added to the back stack.
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

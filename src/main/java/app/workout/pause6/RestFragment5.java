/*
 * Runs the rest countdown shown before an exercise. onCreateView reads the routine flags from the
 * "Workout" preferences and takes the entries numbered 8 and 9, plus the rest length, from the
 * first matching holder class. It then fills in the title, GIF and tinted icon and starts a
 * TickCountdown that ticks every 100 ms. The click listeners never stop the timer directly; they
 * only set the shared paused and leaving fields, and the timer cancels itself on its next tick.
 * remainingMillis carries the last shown time so the continue button can build a new timer from
 * it, and every exit goes through replaceFragment.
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer.ExerciseFragmentA;
import app.workout.timer.ExerciseFragmentB;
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
 * Rest screen shown between previousTitle and title for whichever workout flag is set. Arrows jump
 * to ExerciseFragmentA or ExerciseFragmentB, and the countdown ending goes to ExerciseFragmentB.
 */
public class RestFragment5 extends Fragment {


    /**
     * Title of the upcoming exercise, shown in the header, passed to the detail screen and spoken
     * by the right arrow and at countdown end.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken only when the left arrow leads back to ExerciseFragmentA.
     */
    String previousTitle;
    /**
     * Default preferences, read on every sound decision for "voz" (speech) and "pito" (alert), so
     * a change made elsewhere applies at the next event.
     */
    private SharedPreferences prefs;
    /**
     * Full rest length from pauseDurationText; it stays fixed after setup and is the divisor for
     * the progress percent, including in resumed timers.
     */
    private int pauseSeconds;
    /**
     * Created and initialised in onCreateView before any listener that speaks can run.
     */
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * This is shared by every instance and holds the rest length in seconds as decimal text.
     */
    public static String pauseDurationText;

    /**
     * Shared by every listener and timer callback: set by pause, info, both arrows and onPause,
     * and cleared only by continue.
     */
    private boolean paused = false;
    /**
     * Kept apart from paused so an arrow exit is marked as a navigation, but both flags have the
     * same effect on the timers, which cancel on either one.
     */
    private boolean leaving = false;

    /**
     * Written on each active tick, so it lags the real time by up to 100 ms; a resume therefore
     * repeats the interval between the last tick and the pause.
     */
    private long remainingMillis = 0;
    /**
     * Only the latest timer is held here; continue cancels it before replacing it, so two timers
     * never update the views at once.
     */
    private TickCountdown countdown;


    /**
     * All setup happens here on each view creation: routine data, views, listeners and the first
     * countdown, which starts before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_clase_ejercicio_pause_10, container, false);

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences(
                "Workout",
                Context.MODE_PRIVATE);
        // Only act01 defaults to true, so the first workout is used when no flags are stored. If
        // several flags are true, the earliest one in the chain below wins.
        final boolean[] isAct01 = {workoutPrefs.getBoolean("act01", true)}, isAct02 = {workoutPrefs.getBoolean("act02", false)}, isAct03 = {workoutPrefs.getBoolean("act03", false)}, isAct04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] isAct05 = {workoutPrefs.getBoolean("act05", false)}, isAct06 = {workoutPrefs.getBoolean("act06", false)}, isAct07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] isAct08 = {workoutPrefs.getBoolean("act08", false)}, isAct09 = {workoutPrefs.getBoolean("act09", false)}, isAct10 = {workoutPrefs.getBoolean("act10", false)};

        if (isAct01[0]) {

            // The entry numbered 8 is the one the left arrow names; every other field below comes
            // from entry 9 or the routine's rest value.
            previousTitle = Act01HEq.titleEx08;
            title = Act01HEq.titleEx09;
            description = Act01HEq.descEx09;
            gifUrl = Act01HEq.gifEx09;
            videoUrl = Act01HEq.videoEx09;
            // Writing the static field changes the value every later instance of this class reads,
            // even if its own flag chain then matches nothing.
            pauseDurationText = Act01HEq.restSeconds;
        } else if (isAct02[0]) {
            previousTitle = Act02HEq.exerciseTitle8;
            title = Act02HEq.exerciseTitle9;
            description = Act02HEq.exerciseDesc9;
            gifUrl = Act02HEq.gifUrl9;
            videoUrl = Act02HEq.exerciseVideo9;
            pauseDurationText = Act02HEq.timeRest;

        } else if (isAct03[0]) {
            previousTitle = Act03HEq.exerciseTitle8;
            title = Act03HEq.exerciseTitle9;
            description = Act03HEq.exerciseDesc9;
            gifUrl = Act03HEq.exerciseGif9;
            videoUrl = Act03HEq.exerciseVideo9;
            pauseDurationText = Act03HEq.restSeconds;

        } else if (isAct04[0]) {

            previousTitle = Act04HEq.exerciseTitle8;
            title = Act04HEq.exerciseTitle9;
            description = Act04HEq.exerciseDesc9;
            gifUrl = Act04HEq.exerciseGif9;
            videoUrl = Act04HEq.exerciseVideo9;
            pauseDurationText = Act04HEq.exerciseRestSecs;

        } else if (isAct05[0]) {
            previousTitle = Act05HEq.title8;
            title = Act05HEq.title9;
            description = Act05HEq.desc9;
            gifUrl = Act05HEq.gif9;
            videoUrl = Act05HEq.video9;
            pauseDurationText = Act05HEq.restSeconds;
        } else if (isAct06[0]) {
            previousTitle = Act06HEq.exerciseTitle8;
            title = Act06HEq.exerciseTitle9;
            description = Act06HEq.exerciseDesc9;
            gifUrl = Act06HEq.exerciseGif9;
            videoUrl = Act06HEq.exerciseVideo9;
            pauseDurationText = Act06HEq.restSecs;
        } else if (isAct07[0]) {
            previousTitle = Act07HEq.exercise8Title;
            title = Act07HEq.exercise9Title;
            description = Act07HEq.exercise9Desc;
            gifUrl = Act07HEq.exercise9Gif;
            videoUrl = Act07HEq.exercise9Video;
            pauseDurationText = Act07HEq.restSeconds;
        } else if (isAct08[0]) {
            previousTitle = Act08HEq.exerciseTitle08;
            title = Act08HEq.exerciseTitle09;
            description = Act08HEq.exerciseDesc09;
            gifUrl = Act08HEq.exerciseGif09;
            videoUrl = Act08HEq.exerciseVideo09;
            pauseDurationText = Act08HEq.restSeconds;
        } else if (isAct09[0]) {
            previousTitle = Act09HEq.exerciseTitle8;
            title = Act09HEq.exerciseTitle9;
            description = Act09HEq.exerciseDesc9;
            gifUrl = Act09HEq.exerciseGif9;
            videoUrl = Act09HEq.exerciseVideo9;
            pauseDurationText = Act09HEq.restSeconds;
        } else if (isAct10[0]) {
            previousTitle = Act10HEq.exerciseTitle8;
            title = Act10HEq.exerciseTitle9;
            description = Act10HEq.exerciseDesc9;
            gifUrl = Act10HEq.exerciseGif9;
            videoUrl = Act10HEq.exerciseVideo9;
            pauseDurationText = Act10HEq.restSeconds;
        }


        // The header shows the upcoming exercise, not the one just finished.
        TextView textView = rootView.findViewById(R.id.titulo);
        textView.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and, being bound to this fragment, stops the request
        // when the fragment's lifecycle ends.
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);
        ImageView background = rootView.findViewById(R.id.ejer9);
        background.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's alpha shape and replaces all its colours with the dark red, so
        // the drawable's own colours never show.
        background.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        int maxHeightInPixels = 100; // Establecer la altura deseada en píxeles

        ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
        // This edits the params object in place before the view is attached, so the first layout
        // pass already uses the 100 px height.
        layoutParams.height = maxHeightInPixels;

        // These final copies capture the values chosen above for the info click listener.
        final String titleText = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;

        // Manejar el clic en la imagen "info" para abrir otra actividad
        LinearLayout imageView = rootView.findViewById(R.id.info);
        // The four copied values go to DetailActCls as the extras "titulo", "desc", "gif" and
        // "video".
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stops the countdown while the detail screen is open. Counting resumes only
                // through the continue button.
                paused = true; // Pausar el countdown al abrir la nueva actividad
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });

        ((TextView) rootView.findViewById(R.id.textPausa)).setText(R.string.preparate);
        // Read before any listener exists, since every listener and timer callback reads "voz" or
        // "pito" through it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless the rest text is a plain integer. Because the field
        // is static, it keeps the previous screen's value if no workout flag matched above.
        pauseSeconds = Integer.parseInt(pauseDurationText);
        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is drawn rotated by 180 degrees, so it empties in the reversed direction.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        // Initialised once per view creation; the speak calls from listeners and timers all go
        // through this one instance.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The multiplication is done in int arithmetic and widened to long afterwards. For
        // example, 20 s becomes 20000 ms.
        final long countdown_duration = pauseSeconds * 1000;

        final ImageView imagePlay = rootView.findViewById(R.id.pausa);
        // The pause button only raises the flag; the display freezes within one 100 ms tick, when
        // the timer cancels itself.
        imagePlay.setOnClickListener(view -> {

            paused = true; // Pause the timer
            // Spoken prompts are on unless "voz" has been stored as false.
            boolean x = prefs.getBoolean("voz", true);
            if (x) {
                String msg = getResources().getString(R.string.sn_pause);
                speaker.speak(msg);
            }
        });

        // Establecer el clic en la flecha derecha para avanzar a ExerciseFragmentB
        ImageView rightImageView = rootView.findViewById(R.id.right);
        rightImageView.setOnClickListener(view -> {

            // Setting leaving before the replacement makes the running countdown cancel itself on
            // its next tick. That stops it from touching this view or replacing the fragment a
            // second time.
            paused = true;
            leaving = true;
            boolean x = prefs.getBoolean("voz", true);
            if (x) {

                // The upcoming exercise's name is spoken just before the switch to
                // ExerciseFragmentB.
                speaker.speak(title);
            }
            replaceFragment(new ExerciseFragmentB());
        });

        ImageView leftImageView = rootView.findViewById(R.id.left);
        // Mirrors the right arrow but speaks previousTitle and goes to ExerciseFragmentA; both
        // flags are set first so the old timer stops on its own.
        leftImageView.setOnClickListener(view -> {

            paused = true;
            leaving = true;
            boolean x = prefs.getBoolean("voz", true);
            if (x) {

                speaker.speak(previousTitle);
            }
            replaceFragment(new ExerciseFragmentA());
        });

        ImageView continueImageView = rootView.findViewById(R.id.continuar);
        // Continue speaks its prompt, clears both flags and starts a brand-new timer rather than
        // restarting the old one.
        continueImageView.setOnClickListener(view -> {


            boolean x = prefs.getBoolean("voz", true);
            if (x) {
                String weiter = getResources().getString(R.string.sn_weiter);
                speaker.speak(weiter);
            }

            paused = false;
            leaving = false;

            // remainingMillis stays 0 until the first countdown has ticked at least once. The
            // resumed countdown starts from whatever value it holds.
            long resumedDuration = remainingMillis;

            // The old timer may still be running if continue is pressed while it runs; cancelling
            // it here avoids two timers updating the same views.
            if (countdown != null) {
                countdown.cancel();
            }
            // The callbacks repeat the first timer's logic, so a change to tick or finish
            // behaviour has to be made in both places.
            countdown = new TickCountdown(resumedDuration, 100L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!paused && !leaving) {
                        // Integer division truncates, so 2900 ms left shows "2".
                        String curr = String.valueOf(millisUntilFinished / 1000);

                        timerText.setText(curr );
                        // Same percent formula as the first countdown. For example, 20 s with 5000
                        // ms left gives 5000 / 200 = 25.
                        int countdownPercent = (int) (millisUntilFinished / (pauseSeconds * 10));
                        progressBar.setProgress(countdownPercent); // set progress bar indicator
                        remainingMillis = millisUntilFinished; // Actualizar remainingMillis con el tiempo restante
                    } else {
                        cancel(); // Cancelar el contador si se está pausando o saliendo
                    }
                }

                @Override
                public void onFinish() {
                    // If a pause or exit happened after the last tick, finishing does nothing, so
                    // the fragment is not replaced a second time and a pause still holds.
                    if (paused || leaving) return;
                    // Like "voz", "pito" counts as on until stored as false.
                    if (prefs.getBoolean("pito", true)) {
                        AlertSound.playAlert(getContext());
                    }
                    boolean x = prefs.getBoolean("voz", true);
                    if (x) {
                        speaker.speak(title);
                    }
                    progressBar.setProgress(0); // set progress bar indicator
                    // The resumed timer, like the first one, always ends in ExerciseFragmentB.
                    replaceFragment(new ExerciseFragmentB());

                }
            };
            countdown.start();
        });

        // The first timer runs for the full rest length at 100 ms ticks; it is replaced only when
        // continue is pressed.
        countdown = new TickCountdown(countdown_duration, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing or leaving only takes effect on the next tick, when this timer cancels
                // itself. remainingMillis keeps the last value shown, so a later resume can start
                // from it.
                if (!paused && !leaving) {
                    String curr = String.valueOf(millisUntilFinished / 1000);

                    timerText.setText(curr );
                    // Gives the percent of the pause still left. For a 30 s pause with 15000 ms
                    // remaining, 15000 / 300 = 50. A pauseSeconds of 0 would throw
                    // ArithmeticException here.
                    int countdownPercent = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(countdownPercent); // set progress bar indicator
                    remainingMillis = millisUntilFinished; // Actualizar remainingMillis con el tiempo restante
                } else {
                    cancel(); // Cancelar el contador si se está pausando o saliendo
                }
            }

            @Override
            public void onFinish() {
                if (paused || leaving) return;

                // The alert plays unless "pito" has been stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }


                boolean x = prefs.getBoolean("voz", true);
                if (x) {

                    speaker.speak(title);
                }


                // The last tick can leave the bar slightly above zero. For a 30 s pause, a tick at
                // 350 ms gives 1.
                progressBar.setProgress(0); // set progress bar indicator

                replaceFragment(new ExerciseFragmentB());

            }
        };
        countdown.start();

        // The view is returned with the countdown already started; its ticks update the views
        // found above.
        return rootView;
    }

    @Override
    public void onPause() {
        // Going to the background or opening the detail screen both end up with the timer stopped.
        super.onPause();
        // This stops any running countdown at its next tick. It does not resume on its own; only
        // the continue button restarts the timer.
        paused = true;
    }

    /**
     * Only calls the superclass; no timer work happens on start.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the superclass; stopping the timer relies on the flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every exit from this screen, by arrow or countdown end, goes through here with content_main
     * as the container.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the manager that holds this fragment, so the replacement goes into content_main
        // next to it, not inside it; commit runs asynchronously.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


}

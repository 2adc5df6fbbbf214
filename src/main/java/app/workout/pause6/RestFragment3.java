/*
 * Runs a timed rest before the sixth exercise of whichever routine the "Workout" preference flags
 * select, then moves on to the next screen. onCreateView picks the previous and current titles,
 * the description, GIF, video and rest length from one of ten routine classes. It then fills the
 * shared pause layout and starts a TickCountdown that updates the timer text and progress bar
 * every 100 ms. The pause, info, back and next buttons and onPause stop the countdown only by
 * setting the stopRequested and navigating flags, which every tick and finish read. Continue
 * clears both flags and starts a fresh countdown from remainingMillis. A countdown that finishes
 * without being stopped plays the alert and speech that the preferences allow, then replaces this
 * fragment with ExerciseTimerSixFragment.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer.ExerciseTimerSixFragment;
import app.workout.timer.WorkoutExerciseAltFragment;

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

import androidx.core.content.ContextCompat;

/**
 * Rest screen shown before exercise 6 of the routine chosen by the "Workout" act flags. It counts
 * the rest down, then replaces itself with ExerciseTimerSixFragment. Back leads to
 * WorkoutExerciseAltFragment.
 */
public class RestFragment3 extends Fragment {
    /**
     * Target of the Glide load of gifUrl in onCreateView.
     */
    private GifImageView gifView;
    private TextView timerText;
    /**
     * Receives a value on each tick that falls from about 100 at the start of the rest towards 0,
     * and is set to 0 explicitly when a countdown finishes.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised once in onCreateView, then shared by every button listener and by
     * both countdowns' onFinish.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the info, pause, back and next buttons and by onPause. Only the Continue button
     * clears it, so after any stop the timer stays frozen until the user taps Continue.
     */
    private boolean stopRequested = false;
    /**
     * Parsed once from durationText. It sets the length of the first countdown and is the divisor
     * base for the progress value of every countdown, including resumed ones.
     */
    private int durationSeconds;
    /**
     * Holds the millisUntilFinished of the last tick that updated the screen. Ticks that cancel
     * leave it untouched, so it always matches the number the user last saw.
     */
    private long remainingMillis = 0L;
    /**
     * Read at click and finish time rather than cached as booleans, so a change to the "voz" or
     * "pito" setting applies on the next announcement.
     */
    private SharedPreferences prefs;
    /**
     * Set only by the back and next buttons, just before they replace this fragment. Like
     * stopRequested, it is cleared only by Continue.
     */
    private boolean navigating = false;
    /**
     * Static, so the value is shared by all instances and outlives this fragment.
     */
    public static String durationText;

    /**
     * Spoken by the back button, which returns to WorkoutExerciseAltFragment.
     */
    String previousTitle;
    /**
     * Shown at the top of the screen, passed to the detail screen, and spoken by the next button
     * and by both countdowns when they finish.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * The countdown that is currently running, if any. The first one is created at the end of
     * onCreateView. Continue cancels this reference before replacing it, so at most one countdown
     * started here keeps updating the views.
     */
    private TickCountdown countdown;

    /**
     * Builds the whole screen and starts the first countdown before returning, so the rest starts
     * counting as soon as the view is created. All listeners and countdowns use the fields of this
     * instance, which makes the two flags the only link between a button tap and a running timer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // RestFragment4 inflates the same layout, so both screens share the ids looked up below.
        View layout = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);


        // Obtén las preferencias de Workout
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and only element 0 is ever read.
        boolean[] act01 = { workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = { workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = { workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = { workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = { workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = { workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = { workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = { workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = { workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = { workoutPrefs.getBoolean("act10", false)};


        // The first true flag wins, so order matters. Only act01 defaults to true, so with no
        // stored keys the act01 set is used. If every flag is false, the title, description and
        // URL fields stay null.
        if (act01[0]) {
            // Every branch fills the same roles from its routine class: the exercise 5 title for
            // the back button, the exercise 6 title, description, GIF and video, and the rest
            // length as a string. Only the field names differ between classes.
            previousTitle = Act01HEq.titleEx05;
            title = Act01HEq.titleEx06;
            description = Act01HEq.descEx06;
            gifUrl = Act01HEq.gifEx06;
            videoUrl = Act01HEq.videoEx06;
            durationText = Act01HEq.restSeconds;
        } else if(act02[0]) {
            previousTitle = Act02HEq.exerciseTitle5;
            title = Act02HEq.exerciseTitle6;
            description = Act02HEq.exerciseDesc6;
            gifUrl = Act02HEq.gifUrl6;
            videoUrl = Act02HEq.exerciseVideo6;
            durationText = Act02HEq.timeRest;
        }else if(act03[0]) {
            previousTitle = Act03HEq.exerciseTitle5;
            title = Act03HEq.exerciseTitle6;
            description = Act03HEq.exerciseDesc6;
            gifUrl = Act03HEq.exerciseGif6;
            videoUrl = Act03HEq.exerciseVideo6;
            durationText = Act03HEq.restSeconds;
        }else if(act04[0]) {
            previousTitle = Act04HEq.exerciseTitle5;
            title = Act04HEq.exerciseTitle6;
            description = Act04HEq.exerciseDesc6;
            gifUrl = Act04HEq.exerciseGif6;
            videoUrl = Act04HEq.exerciseVideo6;
            durationText = Act04HEq.exerciseRestSecs;
        }else if(act05[0]) {
            previousTitle = Act05HEq.title5;
            title = Act05HEq.title6;
            description = Act05HEq.desc6;
            gifUrl = Act05HEq.gif6;
            videoUrl = Act05HEq.video6;
            durationText = Act05HEq.restSeconds;
        }else if(act06[0]) {
            previousTitle = Act06HEq.exerciseTitle5;
            title = Act06HEq.exerciseTitle6;
            description = Act06HEq.exerciseDesc6;
            gifUrl = Act06HEq.exerciseGif6;
            videoUrl = Act06HEq.exerciseVideo6;
            durationText = Act06HEq.restSecs;
        }else if(act07[0]) {
            previousTitle = Act07HEq.exercise5Title;
            title = Act07HEq.exercise6Title;
            description = Act07HEq.exercise6Desc;
            gifUrl = Act07HEq.exercise6Gif;
            videoUrl = Act07HEq.exercise6Video;
            durationText = Act07HEq.restSeconds;
        }else if(act08[0]) {
            previousTitle = Act08HEq.exerciseTitle05;
            title = Act08HEq.exerciseTitle06;
            description = Act08HEq.exerciseDesc06;
            gifUrl = Act08HEq.exerciseGif06;
            videoUrl = Act08HEq.exerciseVideo06;
            durationText = Act08HEq.restSeconds;
        }else if(act09[0]) {
            previousTitle = Act09HEq.exerciseTitle5;
            title = Act09HEq.exerciseTitle6;
            description = Act09HEq.exerciseDesc6;
            gifUrl = Act09HEq.exerciseGif6;
            videoUrl = Act09HEq.exerciseVideo6;
            durationText = Act09HEq.restSeconds;
        }else if(act10[0]) {
            previousTitle = Act10HEq.exerciseTitle5;
            title = Act10HEq.exerciseTitle6;
            description = Act10HEq.exerciseDesc6;
            gifUrl = Act10HEq.exerciseGif6;
            videoUrl = Act10HEq.exerciseVideo6;
            durationText = Act10HEq.restSeconds;
        }

        // Shows the exercise that follows the rest, not the one just finished.
        TextView titulo = layout.findViewById(R.id.titulo);
        titulo.setText(title);


        // Busca y asigna el GifImageView
        gifView = layout.findViewById(R.id.gifImageView);

        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load is
        // dropped when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        // SRC_IN keeps the icon's shape and paints it entirely with the color_rojo_dark resource.
        ImageView ejer6 = layout.findViewById(R.id.ejer6);
        ejer6.setImageResource(R.drawable.ic_ejercicios);
        ejer6.setColorFilter(ContextCompat.getColor(getContext(),
                R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params are in pixels, so this height is 100 px rather than dp.
        ejer6.getLayoutParams().height = 100;

        // Copies captured by the info listener, holding the values as they were when the view was
        // created.
        String tituloFinal = title;
        String descFinal = description;
        String gifFinal = gifUrl;
        String videoFinal = videoUrl;

        // The whole info row is clickable and opens DetailActCls with the four captured values as
        // extras.
        LinearLayout btInfo = layout.findViewById(R.id.info);
        btInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Halts the countdown at its next tick, so it does not advance while the detail
                // screen is open.
                stopRequested = true;
                // Starting another activity also pauses this fragment, and onPause sets the same
                // stop flag a second time. Returning does not restart the timer, because only
                // Continue does that.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", tituloFinal);
                intent.putExtra("desc", descFinal);
                intent.putExtra("gif", gifFinal);
                intent.putExtra("video", videoFinal);
                startActivity(intent);
            }
        });

        TextView prepare = layout.findViewById(R.id.textPausa);
        prepare.setText(R.string.preparate);

        // The default preferences hold the "voz" and "pito" switches. They are a different store
        // from the "Workout" preferences read above for the routine flags.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText is static, so if no act flag matched above it keeps whatever an earlier
        // instance stored. If it was never set, or is not an integer, parseInt throws
        // NumberFormatException.
        durationSeconds = Integer.parseInt(durationText);
        progressBar = layout.findViewById(R.id.progressBar);
        // Mirrored so the bar drains from the opposite side as progress falls.
        progressBar.setRotation(180);

        // Shows whole seconds left, updated on every tick that is not stopped.
        timerText = layout.findViewById(R.id.timer);

        // Inicializa el TextToSpeech
        speaker = new TextToSpeaker();
        // Must be initialised before any listener or finish callback calls speak, which is why
        // this happens before the countdown is created below.
        speaker.init(getContext());

        // Pause does not cancel the countdown itself. It only raises the flag, so the running
        // countdown cancels on its next tick and remainingMillis keeps the value last shown.
        ImageView pause = layout.findViewById(R.id.pausa);
        // Rest length in milliseconds, e.g. 30 s gives 30000.
        long durationMillis = durationSeconds * 1000;
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                // With speech on, the paused state is announced using the sn_pause string.
                boolean soundState = prefs.getBoolean("voz", true);
                if (soundState) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
            }
        });

        // Back raises both flags before replacing the fragment, so neither a tick nor onFinish of
        // the old countdown can update views or navigate again afterwards.
        ImageView back = layout.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                // navigating keeps any countdown from updating the view after this fragment has
                // been replaced.
                navigating = true;
                boolean soundState = prefs.getBoolean("voz", true);
                if (soundState) {
                    speaker.speak(previousTitle);
                }
                showFragment(new WorkoutExerciseAltFragment());
            }
        });

        // Next skips the rest of the countdown and goes straight to the exercise that the finish
        // callback would open.
        ImageView next = layout.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRequested = true;
                navigating = true;
                boolean soundState = prefs.getBoolean("voz", true);
                if (soundState) {
                    speaker.speak(title);
                }
                // Same destination as a normal finish, but without the alert sound and without
                // resetting the progress bar.
                showFragment(new ExerciseTimerSixFragment());
            }
        });

        // Continue works both after a pause and while a countdown is still running, because it
        // cancels the current one before building a new one.
        ImageView btnContinue = layout.findViewById(R.id.continuar);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean soundState = prefs.getBoolean("voz", true);
                if (soundState) {
                    String go = getResources().getString(R.string.sn_weiter);
                    speaker.speak(go);
                }
                // Both flags must be cleared before starting, or the new countdown would cancel
                // itself on its first tick.
                stopRequested = false;
                navigating = false;
                // Resumes from the last value a tick stored. If Continue is tapped before any tick
                // has run, remainingMillis is still 0 and the countdown goes straight to onFinish.
                final long leftTime = remainingMillis;

                // Without this cancel, tapping Continue during an unpaused countdown would leave
                // two countdowns running with the flags cleared, and both could reach onFinish and
                // navigate.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The resumed countdown uses the same 100 ms interval and the same tick and finish
                // logic as the first one. Only its length changes, to leftTime.
                countdown = new TickCountdown(leftTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A stop is only noticed here, up to 100 ms after it is requested.
                        // remainingMillis is left at the last shown value so Continue can pick up
                        // from there.
                        if (!stopRequested && !navigating) {
                            // Integer division truncates, e.g. 29999 ms displays as 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Maps remaining time onto a 0–100 scale. For a 30 s rest the divisor
                            // is 300, so 30000 ms gives 100 and 15000 ms gives 50. If
                            // durationSeconds is 0, the long division throws ArithmeticException.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // The countdown cancels itself from inside its own tick. This is the
                            // only way a stop request actually ends it.
                            this.cancel(); // Detén el conteo regresivo inmediatamente
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Covers a stop that arrives after the last tick but before the finish
                        // callback, so a paused or replaced screen never plays the alert or
                        // navigates.
                        if (stopRequested || navigating) return;
                        boolean soundState = prefs.getBoolean("pito", true);
                        if (soundState) {
                            AlertSound.playAlert(getContext()); // Reproduce el sonido de alerta
                        }
                        boolean voiceState = prefs.getBoolean("voz", true);
                        if (voiceState) {
                            speaker.speak(title);
                        }
                        // Clears the bar before leaving, because the last tick may have drawn a
                        // small value.
                        progressBar.setProgress(0);
                        // Nuevo fragmento
                        showFragment(new ExerciseTimerSixFragment());
                    }
                };
                // Starting replaces the cancelled countdown in the countdown field, so a later
                // Continue or back tap acts on this one.
                countdown.start();
            }

        });

        // The initial countdown runs for the full rest. durationMillis was computed above from
        // durationSeconds, for example 30 s gives 30000 ms.
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that sees either flag does nothing to the views and does not overwrite
                // remainingMillis.
                if (!stopRequested && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same 0–100 scaling as the resumed countdown. For example, 20 s gives a
                    // divisor of 200, so 10000 ms left shows 50.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {

                    // After this cancel, onFinish is not reached through this countdown, so only
                    // Continue can move the screen on without a button tap.
                    this.cancel(); // Detén el conteo regresivo inmediatamente
                }
            }

            @Override
            public void onFinish() {
                // Same guard as the resumed countdown, for a stop that lands between the last tick
                // and the finish.
                if (stopRequested || navigating) return;
                // "pito" turns the alert sound on or off and "voz" turns speech on or off; both
                // default to on.
                boolean soundState = prefs.getBoolean("pito", true);
                if (soundState) {
                    // The alert plays before the title is spoken, so the user hears the cue and
                    // then the name of the next exercise.
                    AlertSound.playAlert(getContext()); // Reproduce el sonido de alerta

                }

                boolean voiceState = prefs.getBoolean("voz", true);
                if (voiceState) {
                    speaker.speak(title);
                }

                // The last tick can leave the bar partly filled, so it is cleared before leaving.
                progressBar.setProgress(0);

                // Leaving through here is the normal end of the rest, and it always opens
                // ExerciseTimerSixFragment.
                showFragment(new ExerciseTimerSixFragment()); // Nuevo fragmento

            }
        };
        // Starts counting immediately. The first tick writes remainingMillis, and before that tick
        // Continue would resume from 0.
        countdown.start();

        return layout;
    }

    /**
     * Only sets the flag. No code in this class restarts the countdown when the fragment resumes,
     * so it stays frozen until Continue is tapped.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Makes a running countdown cancel itself on its next tick.
        stopRequested = true;
    }

    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Only calls through to the superclass. Stopping the countdown relies on onPause, which runs
     * before onStop.
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Shared by the back and next buttons and by both countdown finishes. Each call builds and
     * commits a new transaction on R.id.content_main.
     */
    public void showFragment(Fragment fragment){
        // Uses the manager that holds this fragment, so the replacement happens in the same
        // container this fragment occupies.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, so code after a
        // showFragment call still runs against this fragment.
        transaction.commit();
    }

}

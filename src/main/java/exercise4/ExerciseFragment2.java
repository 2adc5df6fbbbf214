/*
 * Runs one timed exercise screen. It reads flags from the "Workout" preferences to pick which of
 * eighteen exercise sources supplies the title, description, GIF, video, spoken name and duration,
 * shows them, and starts a countdown. The countdown updates a text timer and a progress bar on
 * each tick. The shared flags paused and skipping let button handlers and lifecycle callbacks stop
 * it, because each tick cancels its own timer once either flag is set. Continue rebuilds the
 * countdown from the last recorded remaining time. When time runs out or the user skips, the
 * fragment may play a sound and speak, then swaps itself for a rest fragment in the content_main
 * container.
 */
package exercise4;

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
import app.pause2.RestFragment;
import app.pause2.RestFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

public class ExerciseFragment2 extends Fragment {

    /**
     * Set to true by pause, info, both skip buttons and onPause. While it is true, the next tick
     * cancels the countdown and onFinish does nothing. Only the continue button sets it back to
     * false.
     */
    private boolean paused = false;
    /**
     * Set to true only by the two skip buttons. Like paused, it stops ticks and blocks onFinish,
     * so a skip is not followed by a second fragment swap when the old timer ends.
     */
    private boolean skipping = false;
    /**
     * Last remaining time stored by a running tick, which continue restarts from. It starts at
     * zero, so pressing continue before any tick has stored a value builds a countdown of zero
     * milliseconds.
     */
    private long remainingMillis = 0;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    private TextView timerText;
    /**
     * Exercise length in whole seconds, parsed from durationText. It also sets the divisor used to
     * turn remaining milliseconds into progress.
     */
    private int durationSeconds;
    private SharedPreferences prefs; // ✅ Para acceder a pito y voz
    private GifImageView gifView;
    /**
     * Because this is static, the value chosen last is shared by every instance of this class and
     * by any code that reads it directly. If no flag matches below, it keeps that earlier value.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Text announced after the pause phrase when the exercise finishes or is skipped forward. It
     * is read from a different field of the source class than title.
     */
    String spokenName;
    /**
     * Current timer, which is replaced rather than reused each time continue is pressed.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    )

    {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // ==========================
        // Obtiene el ejercicio activo según las preferencias de "Workout"
        // ==========================
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is wrapped in a one-element array and only element zero is read. act01
        // defaults to true and the rest to false, so with no keys saved the first exercise source
        // is used.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};
        boolean[] act11 = {workoutPrefs.getBoolean("act11", false)};
        boolean[] act12 = {workoutPrefs.getBoolean("act12", false)};
        boolean[] act13 = {workoutPrefs.getBoolean("act13", false)};
        boolean[] act14 = {workoutPrefs.getBoolean("act14", false)};
        boolean[] act15 = {workoutPrefs.getBoolean("act15", false)};
        boolean[] act16 = {workoutPrefs.getBoolean("act16", false)};
        boolean[] act17 = {workoutPrefs.getBoolean("act17", false)};
        boolean[] act18 = {workoutPrefs.getBoolean("act18", false)};


        // The first true flag wins, checked in order from act01 to act18, so several true flags
        // still select one source. If all are false, no branch runs: the instance fields stay null
        // and durationText keeps its earlier static value.
        if (act01[0]) {
            title = Act01WMix.exercise10Title;
            description = Act01WMix.exercise10Desc;
            gifUrl = Act01WMix.exercise10Gif;
            videoUrl = Act01WMix.exercise10Video;

            spokenName = Act01WMix.exercise11Title;
            durationText = Act01WMix.exerciseSecs;
        } else if (act02[0]) {
            title = Act02WMix.title10;
            description = Act02WMix.desc10;
            gifUrl = Act02WMix.gif10;
            videoUrl = Act02WMix.video10;

            spokenName = Act02WMix.title11;
            durationText = Act02WMix.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03WMix.title10;
            description = Act03WMix.desc10;
            gifUrl = Act03WMix.gif10;
            videoUrl = Act03WMix.video10;

            spokenName = Act03WMix.title11;
            durationText = Act03WMix.exerciseSeconds;
        } else if (act04[0]) {
            title = Act04WMix.exerciseTitle10;
            description = Act04WMix.exerciseDesc10;
            gifUrl = Act04WMix.exerciseGif10;
            videoUrl = Act04WMix.exerciseVideo10;

            spokenName = Act04WMix.exerciseTitle11;
            durationText = Act04WMix.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05WMix.title10;
            description = Act05WMix.desc10;
            gifUrl = Act05WMix.gif10;
            videoUrl = Act05WMix.video10;

            spokenName = Act05WMix.title11;
            durationText = Act05WMix.exerciseSecs;
        } else if (act06[0]) {
            title = Act06WMix.exercise10Title;
            description = Act06WMix.exercise10Desc;
            gifUrl = Act06WMix.exercise10Gif;
            videoUrl = Act06WMix.exercise10Video;

            spokenName = Act06WMix.exercise11Title;
            durationText = Act06WMix.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07WMix.title10;
            description = Act07WMix.desc10;
            gifUrl = Act07WMix.gif10;
            videoUrl = Act07WMix.video10;

            spokenName = Act07WMix.title11;
            durationText = Act07WMix.exerciseSecs;
        } else if (act08[0]) {
            title = Act08WMix.title10;
            description = Act08WMix.desc10;
            gifUrl = Act08WMix.gif10;
            videoUrl = Act08WMix.video10;

            spokenName = Act08WMix.title11;
            durationText = Act08WMix.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09WMix.title10;
            description = Act09WMix.desc10;
            gifUrl = Act09WMix.gif10;
            videoUrl = Act09WMix.video10;

            spokenName = Act09WMix.title11;
            durationText = Act09WMix.exerciseSecs;
        } else if (act10[0]) {
            title = Act10WMix.exerciseTitle10;
            description = Act10WMix.exerciseDesc10;
            gifUrl = Act10WMix.exerciseGif10;
            videoUrl = Act10WMix.exerciseVideo10;

            spokenName = Act10WMix.exerciseTitle11;
            durationText = Act10WMix.exerciseSecs;
        } else if (act11[0]) {
            title = Act11WMix.exercise10Title;
            description = Act11WMix.exercise10Desc;
            gifUrl = Act11WMix.exercise10Gif;
            videoUrl = Act11WMix.exercise10Video;

            spokenName = Act11WMix.exercise11Title;
            durationText = Act11WMix.exerciseTime;
        } else if (act12[0]) {
            title = Act12WMix.title10;
            description = Act12WMix.desc10;
            gifUrl = Act12WMix.gifUrl10;
            videoUrl = Act12WMix.videoUrl10;

            spokenName = Act12WMix.title11;
            durationText = Act12WMix.exerciseSeconds;
        } else if (act13[0]) {
            title = Act13WMix.title10;
            description = Act13WMix.desc10;
            gifUrl = Act13WMix.gifUrl10;
            videoUrl = Act13WMix.videoUrl10;

            spokenName = Act13WMix.title11;
            durationText = Act13WMix.exerciseSecs;
        } else if (act14[0]) {
            title = Act14WMix.exerciseTitle10;
            description = Act14WMix.exerciseDesc10;
            gifUrl = Act14WMix.exerciseGif10;
            videoUrl = Act14WMix.exerciseVideo10;

            spokenName = Act14WMix.exerciseTitle11;
            durationText = Act14WMix.exerciseSecs;
        }else if (act15[0]) {
            title = Act15WMix.exercise10Title;
            description = Act15WMix.exercise10Desc;
            gifUrl = Act15WMix.exercise10Gif;
            videoUrl = Act15WMix.exercise10Video;

            spokenName = Act15WMix.exercise11Title;
            durationText = Act15WMix.exerciseSeconds;
        }else if (act16[0]) {
            title = Act16WMix.title10;
            description = Act16WMix.desc10;
            gifUrl = Act16WMix.gif10;
            videoUrl = Act16WMix.video10;

            spokenName = Act16WMix.title11;
            durationText = Act16WMix.exerciseSecs;
        }else if (act17[0]) {
            title = Act17WMix.exercise10Title;
            description = Act17WMix.exercise10Desc;
            gifUrl = Act17WMix.exercise10Gif;
            videoUrl = Act17WMix.exercise10Video;

            spokenName = Act17WMix.exercise11Title;
            durationText = Act17WMix.exerciseSeconds;
        }else if (act18[0]) {
            title = Act18WMix.exerciseTitle10;
            description = Act18WMix.exerciseDesc10;
            gifUrl = Act18WMix.exerciseGif10;
            videoUrl = Act18WMix.exerciseVideo10;

            spokenName = Act18WMix.exerciseTitle11;
            durationText = Act18WMix.exerciseSeconds;
        }
        // ==========================
// Asigna valores a las vistas
// ==========================
        TextView nam = v.findViewById(R.id.titulo);
        nam.setText(title);


        // ==========================
        // Carga GIF
        // ==========================

        gifView = v.findViewById(R.id.gifImageView);

        // Glide loads gifUrl asynchronously into gifView, with the request tied to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        // Copied into effectively final locals so the info listener below sends the values chosen
        // above, even if the fields change later.
        String videoUri = videoUrl;
        String name = title;
        String desc = description;
        String theGif = gifUrl;

        // ==========================
        // Cambia el ícono de ejer10
        // ==========================
        ImageView ej10 = v.findViewById(R.id.ejer10);
        ej10.setImageResource(R.drawable.ic_tool_8);

        // LayoutParams height is in pixels, so this is 100 px regardless of screen density.
        ej10.getLayoutParams().height = 100; // altura específica

        LinearLayout infoo = v.findViewById(R.id.info);
        infoo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing first makes the running timer cancel itself on its next tick while the
                // detail screen is open. The user must press continue to restart it.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", name);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", theGif);
                intent.putExtra("video", videoUri);
                startActivity(intent);
            }
        });

        // ==========================
        // Inicializar preferencias y duración
        // ==========================
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if durationText is null or not a plain
        // decimal integer. For example, "30" parses to 30 but "30s" fails.
        durationSeconds = Integer.parseInt((durationText));



        // ==========================
        // Botones de control (continuar, pausar, anterior, siguiente)
        // ==========================
        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = false;
                skipping = false;

                // The restart point is the last value stored by a tick, so the new timer continues
                // from where the stopped one last updated the display.
                long timeLeft = remainingMillis;

                // Cancelling the old timer first keeps two timers from updating the same views and
                // both calling onCountdownFinished.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(timeLeft, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            // Integer division drops the fraction, so 29999 ms shows 29 and
                            // anything under 1000 ms shows 0.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the share of the full duration left, scaled to 100. With
                            // durationSeconds 30 the divisor is 300, so 30000 ms gives 100, 15000
                            // ms gives 50 and 299 ms gives 0.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelling from inside the tick is how pause and skip actually stop
                            // the timer. remainingMillis is not updated on this path, so it keeps
                            // the last unpaused value.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A timer that ends while paused or skipping must not swap fragments,
                        // since a skip has already swapped them.
                        if (paused || skipping) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Solo hablar si la voz está habilitada
                if (prefs.getBoolean("voz", true)) {
                    String sync = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sync);
                }
            }
        });


        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) { // ✅ Respetar preferencia de voz
                    String sync = getResources().getString(R.string.sn_pause);
                    speaker.speak(sync);
                }
                // Only the flag changes here, so the timer stops on its next tick rather than
                // immediately.
                paused = true;
            }
        });

        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both flags are set before replacing the fragment so the old timer stops on its
                // next tick and its onFinish cannot trigger a second swap.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) { // ✅ Respetar preferencia de voz
                    String pausa = getResources().getString(R.string.pausa);
                    // Going back announces the current title, while skipping forward and finishing
                    // announce spokenName instead.
                    speaker.speak(pausa + title);
                }

                // Going back leads to RestFragment, while skipping forward and finishing
                // both lead to RestFragment2.
                replaceFragment(new RestFragment());
            }
        });

        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipping = true;

                // ✅ Respetar preferencia de voz
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    speaker.speak(pausa + spokenName);
                }

                // Skipping forward leads to the same rest fragment as finishing the countdown.
                replaceFragment(new RestFragment2());
            }
        });


        // ==========================
        // Configuración del progressBar y timer
        // ==========================
        progressBar = v.findViewById(R.id.progressBar);
        // Rotating 180 degrees flips the bar so it empties from the opposite side as progress
        // falls from 100 to 0.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        // ==========================
        // TTS
        // ==========================
        speaker = new TextToSpeaker();
        // The speaker is created and initialised after the click listeners are attached but before
        // onCreateView returns, so it exists before any handler can run.
        speaker.init(getContext());

        // ==========================
        // Inicializa el temporizador principal
        // ==========================
        long timeLeft = durationSeconds * 1000;

        // Same tick and finish rules as the continue handler, but starting from the full duration.
        // This first timer begins as soon as the view is created.
        countdown = new TickCountdown(timeLeft, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return v;
    }

    // ==========================
    // Método cuando termina el ejercicio
    // ==========================
    private void onCountdownFinished() {
        // Forces the bar to empty, since the last tick may have left it above zero.
        progressBar.setProgress(0);

        // "pito" controls the alert sound and "voz" the spoken phrase, and both default to true
        // when unset.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            speaker.speak(pausa + spokenName);
        }

        // Finishing leads to the same rest fragment as skipping forward.
        replaceFragment(new RestFragment2());

    }
    // ==========================
    // Control del ciclo de vida
    // ==========================
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the timer at its next tick. Nothing here resumes it, so the
        // user must press continue after returning.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only the superclass runs here and in onStop, so starting or stopping the fragment does
        // not touch the timer flags.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    // ==========================
    // Método para reemplazar fragment
    // ==========================
    public void replaceFragment(Fragment someFragment) {
        // Swaps whatever is in content_main for the given fragment through the parent manager.
        // commit schedules the change rather than applying it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

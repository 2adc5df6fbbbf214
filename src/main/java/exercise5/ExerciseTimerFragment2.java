/*
 * Shows one timed exercise from the active routine, reading the 12-suffixed title, description,
 * GIF and video, with the 13-suffixed title stored as instruction. The routine is chosen by the
 * first true act flag in the "Workout" preferences, and the routine's seconds string sets the
 * countdown length. A countdown updates the timer text, the progress bar and remainingMillis on
 * every tick, and the continue button replaces it with a new countdown starting at that stored
 * value. The shared paused and skipping flags let the pause, info and navigation buttons, as well
 * as onPause, stop a running countdown at its next tick and keep its finish from calling advance.
 * The back and forward buttons and the countdown's end each replace this fragment through
 * showFragment.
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

import app.sound.AlertSound;
import app.workout.pause5.RestAltFragment;
import app.workout.pause5.PauseFragmentFirst;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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

public class ExerciseTimerFragment2 extends Fragment {

    private SharedPreferences prefs;
    private int durationSeconds;
    /**
     * Static field shared by all instances. It is reassigned on every onCreateView before
     * durationSeconds is parsed from it.
     */
    public static String durationText;
    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Read by both countdowns' callbacks. When true, onTick cancels the countdown and onFinish
     * skips advance.
     */
    private boolean paused = false;
    /**
     * Remaining milliseconds from the most recent tick that was not paused. This is the starting
     * point for a resumed countdown.
     */
    private long remainingMillis = 0;
    /**
     * Marks that a navigation button was pressed. It guards the callbacks just as paused does, and
     * continue resets it.
     */
    private boolean skipping = false;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String instruction;
    private GifImageView gifView;
    /**
     * Holds the countdown currently driving the views, so continue can cancel it before starting
     * another.
     */
    private TickCountdown countdown;

    /**
     * The listeners set up below depend on fields such as speaker, progressBar and timerText that
     * are assigned later in this method. They are safe to use only because clicks happen after the
     * view has been returned.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Obtener datos de SharedPreferences
        SharedPreferences appPrefs = requireActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The routine comes from the first of act01 to act10 that is true. act01 is assumed true
        // when absent, so a fresh install uses the first routine. With act01 false and act02 and
        // act04 true, the act02 branch wins.
        final boolean[] act01 = {appPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {appPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {appPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {appPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {appPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {appPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {appPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {appPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {appPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {appPrefs.getBoolean("act10", false)};

        // Every branch sets the same fields from that routine's class. The fields have differing
        // names, for example exerciseSecs for the second routine and timeExerciseSecs for the
        // fifth.
        if (act01[0]) {title= com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef.exerciseTitle12;
            description = Act01Ef.exerciseDesc12;
            gifUrl = Act01Ef.exerciseGif12;
            videoUrl = Act01Ef.exerciseVideo12;
            instruction = Act01Ef.exerciseTitle13;
            durationText= Act01Ef.exerciseSeconds;
        } else if (act02[0]) {
            title= Act02Ef.exerciseTitle12;
            description = Act02Ef.exerciseDesc12;
            gifUrl = Act02Ef.exerciseGif12;
            videoUrl = Act02Ef.exerciseVideo12;
            instruction = Act02Ef.exerciseTitle13;
            durationText= Act02Ef.exerciseSecs;
        } else if (act03[0]) {
            title= Act03Ef.title12;
            description = Act03Ef.description12;
            gifUrl = Act03Ef.gifUrl12;
            videoUrl = Act03Ef.videoUrl12;
            instruction = Act03Ef.title13;
            durationText= Act03Ef.exerciseSeconds;
        } else if (act04[0]) {
            title= Act04Ef.exerciseTitle12;
            description = Act04Ef.exerciseDesc12;
            gifUrl = Act04Ef.exerciseGif12;
            videoUrl = Act04Ef.exerciseVideo12;
            instruction = Act04Ef.exerciseTitle13;
            durationText= Act04Ef.exerciseSeconds;
        } else if (act05[0]) {
            title= Act05Ef.exerciseTitle12;
            description = Act05Ef.exerciseDesc12;
            gifUrl = Act05Ef.exerciseGif12;
            videoUrl = Act05Ef.exerciseVideo12;
            instruction = Act05Ef.exerciseTitle13;
            durationText= Act05Ef.timeExerciseSecs;
        } else if (act06[0]) {
            title= Act06Ef.title12;
            description = Act06Ef.desc12;
            gifUrl = Act06Ef.gif12;
            videoUrl = Act06Ef.video12;
            instruction = Act06Ef.title13;
            durationText= Act06Ef.exerciseSeconds;
        } else if (act07[0]) {
            title= Act07Ef.exerciseTitle12;
            description = Act07Ef.exerciseDesc12;
            gifUrl = Act07Ef.exerciseGif12;
            videoUrl = Act07Ef.exerciseVideo12;
            instruction = Act07Ef.exerciseTitle13;
            durationText= Act07Ef.exerciseSeconds;
        } else if (act08[0]) {
            title= Act08Ef.exerciseTitle12;
            description = Act08Ef.exerciseDesc12;
            gifUrl = Act08Ef.exerciseGif12;
            videoUrl = Act08Ef.exerciseVideo12;
            instruction = Act08Ef.exerciseTitle13;
            durationText= Act08Ef.exerciseSeconds;
        } else if (act09[0]) {
            title= Act09Ef.exerciseTitle12;
            description = Act09Ef.exerciseDesc12;
            gifUrl = Act09Ef.exerciseGif12;
            videoUrl = Act09Ef.exerciseVideo12;
            instruction = Act09Ef.exerciseTitle13;
            durationText= Act09Ef.exerciseSeconds;
        } else if (act10[0]) {
            title= Act10Ef.exercise12Title;
            description = Act10Ef.exercise12Desc;
            gifUrl = Act10Ef.exercise12Gif;
            videoUrl = Act10Ef.exercise12Video;
            instruction = Act10Ef.exercise13Title;
            durationText= Act10Ef.exerciseSeconds;
        }

        // Because this local shadows the title field, the code below uses this.title and
        // ExerciseTimerFragment2.this.title to reach the string.
        TextView title = view.findViewById(R.id.titulo);

        // Establecemos el título del ejercicio
        title.setText(this.title);

        // Cargar el gif 1 en gifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // The GIF request is bound to this fragment, so Glide drops it when the fragment goes
        // away.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        //Imagen materiales
        String t= this.title;
        String desc =this.description;
        String gif= this.gifUrl;
        String video=videoUrl;

        // The ejer12 id matches the 12-suffixed exercise fields used by this fragment.
        ImageView imagen1 = view.findViewById(R.id.ejer12);

        // Establecer un recurso para la primera ImageView
        imagen1.setImageResource(R.drawable.ic_tool_8);

        // Cambiar altura
        ViewGroup.LayoutParams layoutParams = imagen1.getLayoutParams();
        // The height value is measured in pixels.
        layoutParams.height = 100;

        LinearLayout icono = view.findViewById(R.id.info);

        // Abrir la actividad de detalle al pulsar el icono de información
        icono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen pauses the timer. Since onResume leaves paused set, the
                // countdown remains stopped after returning until continue is pressed.
                paused = true;
                // The extras are keyed by "titulo", "desc", "gif" and "video", and the detail
                // activity must look them up by the same names.
                Intent intent = new Intent(getActivity(), DetailActCls.class);
                intent.putExtra("titulo", t);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video",video);
                startActivity(intent);
            }
        });

        // Speech ("voz") and alert ("pito") switches are read from the default preferences file,
        // separate from "Workout".
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Parsing requires durationText to hold a decimal integer such as "45", which gives 45
        // seconds. Otherwise Integer.parseInt throws NumberFormatException.
        durationSeconds = Integer.parseInt(durationText);


        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Resuming starts a new countdown from remainingMillis, the last value a tick
                // stored. The earlier countdown is cancelled first.
                paused = false;
                // Leaving either flag set would make the fresh countdown cancel itself on its
                // first tick.
                skipping = false; // reinicia indicador

                // Iniciar el temporizador con el tiempo restante
                if (countdown != null) {
                    // Pause only takes effect at the next tick, so an earlier countdown could
                    // still be live here. Cancelling it prevents two countdowns from writing the
                    // views or both reaching advance.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // A countdown that ends after a pause or a navigation press must not
                        // advance again.
                        if (paused || skipping) return;
                        advance();
                    }

                    @Override
                    public void onTick(long milisTerminado) {
                        if (paused || skipping) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(milisTerminado / 1000));

                            // Actualizar la barra de progreso
                            int progresoActual = (int) (milisTerminado / (durationSeconds * 10));
                            progressBar.setProgress(progresoActual);

                            remainingMillis = milisTerminado; // Actualizar el tiempo restante
                        }
                    }
                };
                countdown.start();

                // The resume cue is spoken only if the "voz" preference is enabled, which is the
                // default.
                if (prefs.getBoolean("voz", true)) {
                    String pausa= getResources().getString(R.string.sn_weiter);
                    speaker.speak(pausa);
                }
            }
        });


        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The announcement comes first and the flag is set afterwards. The countdown then
                // stops at its next tick, and remainingMillis keeps the last value it wrote.
                if (prefs.getBoolean("voz", true)) {
                    String pausa= getResources().getString(R.string.sn_pause);
                    speaker.speak(pausa);
                }
                paused = true;
            }
        });


        ImageView izquierda = view.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags before replacing the fragment ensures a tick or finish still
                // pending cannot call advance.
                paused = true;
                skipping = true; // detiene el temporizador en el onTick

                if (prefs.getBoolean("voz", true)) {
                    // The back button announces this exercise's own title after the pause prefix.
                    String announcement = getResources().getString(R.string.pausa) + ExerciseTimerFragment2.this.title;
                    speaker.speak(announcement);
                }

                // Going back leads to RestAltFragment, while going forward and the
                // natural end both lead to PauseFragmentFirst.
                showFragment(new RestAltFragment());
            }
        });


        ImageView derecha = view.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forward button stops the timer the same way as the back button, but it
                // announces instruction instead of the current title.
                paused = true;
                skipping = true; // detiene el temporizador en el onTick

                if (prefs.getBoolean("voz", true)) {
                    String announcement = getResources().getString(R.string.pausa) + instruction;
                    speaker.speak(announcement);
                }

                // This reaches the same fragment as advance but skips the alert sound and the
                // progress reset.
                showFragment(new PauseFragmentFirst());
            }
        });


        this.progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains toward the opposite side as the progress value
        // drops.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // The speaker is initialised here, after the listeners that call it have been registered
        // but before any click can occur.
        speaker = new TextToSpeaker();
        speaker.init(getActivity());

        // Tiempo en milisegundos
        long segundos = durationSeconds * 1000;

        // The initial countdown runs the full time, durationSeconds times 1000 milliseconds, for
        // example 45 becomes 45000. Its callbacks are the same as those in the continue handler.
        countdown = new TickCountdown(segundos, 100) {
            @Override
            public void onFinish() {
                if (paused || skipping) return;
                advance();
            }
            @Override
            public void onTick(long milisTerminado) {

                if (paused || skipping) {
                    cancel(); // cancela el timer para que no emita beep o voz
                } else {
                    // Actualizar el texto del temporizador
                    timerText.setText(String.valueOf(milisTerminado / 1000));

                    // Actualizar la barra de progreso
                    int progresoActual = (int) (milisTerminado / (durationSeconds *10));
                    progressBar.setProgress(progresoActual);

                    remainingMillis = milisTerminado; // Actualizar el tiempo restante
                }
            }
        };
        countdown.start();
        return view;
    }

    /**
     * Runs only when a countdown finishes while unpaused and not skipping. It zeroes the bar,
     * optionally beeps, optionally speaks the pause prefix plus instruction, and then swaps in the
     * next fragment.
     */
    private void advance() {
        progressBar.setProgress(0);
        // The alert sound depends on the "pito" preference, which defaults to true.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getActivity());
        }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + instruction;
            speaker.speak(text);
        }

        showFragment(new PauseFragmentFirst());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Any departure from the screen, including the replacement done by showFragment, sets the
        // flag, so the running countdown cancels on its next tick.
        paused = true;
    }


    /**
     * The paused flag is left as it is, so a countdown stopped in onPause does not restart on its
     * own.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the given fragment into R.id.content_main through the parent fragment manager. The
     * commit runs asynchronously rather than at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise screen. onCreateView picks the exercise whose flag in the "Workout"
 * preferences is set first, shows its title and GIF, and starts a countdown from its duration.
 * Each tick updates the seconds text and the progress bar and records the time left in
 * remainingMillis. The paused and skipped flags are set by the pause, info and skip buttons and by
 * onPause, and either one makes the next tick cancel the countdown. The continue button starts a
 * fresh countdown from remainingMillis. When the countdown finishes, or a skip button is pressed,
 * the fragment speaks and swaps in the next fragment through replaceFragment.
 */
package app.exercise19;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import app.workout.pause9.RestFragment2;
import app.workout.pause9.PauseFragment;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;

public class ExerciseFragment3 extends Fragment {

    /**
     * Static, so the value set by the last onCreateView stays on the class and is shared by every
     * instance. It holds the duration as text and is parsed with Integer.parseInt into
     * durationSeconds.
     */
    public static String exerciseSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Whole seconds of the current exercise. It scales the progress value in every tick, so it
     * must be non-zero while a countdown runs.
     */
    private int durationSeconds;
    /**
     * Created and initialised in onCreateView before the first countdown starts, because
     * finishExercise and the button handlers speak through it.
     */
    private TextToSpeaker voice = null;
    /**
     * Set by pause, info, both skip buttons and onPause. While it is true, any running countdown
     * cancels itself on its next tick, and only the continue button clears it.
     */
    private boolean paused = false;
    /**
     * Set only by the two skip buttons, so that no later tick or onFinish of the countdown acts
     * after the fragment has been replaced.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as of the last tick that ran unpaused, and the starting point of the
     * continue button's countdown. It stays 0 until such a tick has run.
     */
    private long remainingMillis = 0;
    /**
     * Default shared preferences, read for the "voz" and "pito" switches. Both count as on when
     * the key is missing.
     */
    private SharedPreferences prefs;
    /**
     * Filled from whichever of the Act01WEq to Act18WEq classes the flag chain selects. The title
     * and instruction are spoken, and the rest are sent to the detail screen.
     */
    String title, description, gifUrl, videoUrl, instruction;
    private GifImageView gifView;
    /**
     * The current countdown, kept so the continue button can cancel it before creating another
     * one.
     */
    private TickCountdown countdown;

    // Fin del ejercicio: reinicia la barra, avisa y pasa a la pausa
    private void finishExercise() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipped) return;
        // Clears the bar here because the bar is only drawn from the time left at each tick, and
        // onFinish is not a tick.
        progressBar.setProgress(0);

        // Pitido de aviso si está activado
        if (prefs.getBoolean("pito", true)) {
            // Beeps only when "pito" is on; a missing key counts as on.
            AlertSound.playAlert(getContext());
        }

        // The pausa string and instruction are joined directly, with no separator between them.
        if (prefs.getBoolean("voz", true)) {
            // Obtener la clave del texto del recurso
            String pausa = getResources().getString(R.string.pausa);
            // Reproducir el texto
            voice.speak(pausa + instruction);
        }

        // Avanzar automáticamente al siguiente fragmento
        replaceFragment(new PauseFragment());
    }

    /**
     * Reads the selection, fills the text fields, wires the buttons and starts the first
     * countdown. The progress bar, the timer text, prefs and voice are all assigned before
     * countdown.start, because ticks and finishExercise use them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Array de booleanos para rastrear la selección de la actividad física
        final boolean[] act01Clicked = {true}, act02Clicked = {false},  act03Clicked = {false},
                        act04Clicked = {false}, act05Clicked = {false}, act06Clicked = {false},
                        act07Clicked = {false}, act08Clicked = {false}, act09Clicked = {false},
                        act10Clicked = {false}, act11Clicked = {false}, act12Clicked = {false},
                        act13Clicked = {false}, act14Clicked = {false}, act15Clicked = {false},
                        act16Clicked = {false}, act17Clicked = {false}, act18Clicked = {false};

        // The "Workout" file holds one flag per activity, from act01 to act18.
        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Obtener las preferencias de la actividad física seleccionada
        act01Clicked[0] = sharedPreferences2.getBoolean("act01", true);
        // Only act01 defaults to true, so when no flags are stored the first activity is shown.
        act02Clicked[0] = sharedPreferences2.getBoolean("act02", false);
        act03Clicked[0] = sharedPreferences2.getBoolean("act03", false);
        act04Clicked[0] = sharedPreferences2.getBoolean("act04", false);
        act05Clicked[0] = sharedPreferences2.getBoolean("act05", false);
        act06Clicked[0] = sharedPreferences2.getBoolean("act06", false);
        act07Clicked[0] = sharedPreferences2.getBoolean("act07", false);
        act08Clicked[0] = sharedPreferences2.getBoolean("act08", false);
        act09Clicked[0] = sharedPreferences2.getBoolean("act09", false);
        act10Clicked[0] = sharedPreferences2.getBoolean("act10", false);
        act11Clicked[0] = sharedPreferences2.getBoolean("act11", false);
        act12Clicked[0] = sharedPreferences2.getBoolean("act12", false);
        act13Clicked[0] = sharedPreferences2.getBoolean("act13", false);
        act14Clicked[0] = sharedPreferences2.getBoolean("act14", false);
        act15Clicked[0] = sharedPreferences2.getBoolean("act15", false);
        act16Clicked[0] = sharedPreferences2.getBoolean("act16", false);
        act17Clicked[0] = sharedPreferences2.getBoolean("act17", false);
        act18Clicked[0] = sharedPreferences2.getBoolean("act18", false);

        // The chain takes the first true flag in order act01 to act18, so if several are set the
        // lowest number wins. If none is set, the fields keep their earlier values, including the
        // static exerciseSeconds.
        if (act01Clicked[0]) {
            title = Act01WEq.exerciseTitle11;
            description = Act01WEq.exerciseDesc11;
            gifUrl = Act01WEq.exerciseGif11;
            videoUrl = Act01WEq.exerciseVideo11;
            instruction = Act01WEq.exerciseTitle12;
            // exerciseSeconds must hold a whole number string for the parseInt further down.
            exerciseSeconds = Act01WEq.exerciseSeconds;

        } else if (act02Clicked[0]) {
            title = Act02WEq.exerciseTitle11;
            description = Act02WEq.exerciseDesc11;
            gifUrl = Act02WEq.exerciseGif11;
            videoUrl = Act02WEq.exerciseVideo11;
            instruction = Act02WEq.exerciseTitle12;
            exerciseSeconds = Act02WEq.exerciseSeconds;


        } else if (act03Clicked[0]) {
            title = Act03WEq.titleEx11;
            description = Act03WEq.descEx11;
            gifUrl = Act03WEq.gifEx11;
            videoUrl = Act03WEq.videoEx11;
            instruction = Act03WEq.titleEx12;
            exerciseSeconds = Act03WEq.timeExercise;

        } else if (act04Clicked[0]) {
            title = Act04WEq.exercise11Title;
            description = Act04WEq.exercise11Desc;
            gifUrl = Act04WEq.exercise11Gif;
            videoUrl = Act04WEq.exercise11Video;
            instruction = Act04WEq.exercise12Title;
            exerciseSeconds = Act04WEq.exerciseSeconds;

        } else if (act05Clicked[0]) {
            title = Act05WEq.title11;
            description = Act05WEq.desc11;
            gifUrl = Act05WEq.gif11;
            videoUrl = Act05WEq.video11;
            instruction = Act05WEq.title12;
            exerciseSeconds = Act05WEq.exerciseSecs;

        } else if (act06Clicked[0]) {
            title = Act06WEq.exercise11Title;
            description = Act06WEq.exercise11Desc;
            gifUrl = Act06WEq.exercise11Gif;
            videoUrl = Act06WEq.exercise11Video;
            instruction = Act06WEq.exercise12Title;
            exerciseSeconds = Act06WEq.exerciseSeconds;

        } else if (act07Clicked[0]) {
            title = Act07WEq.exerciseTitle11;
            description = Act07WEq.exerciseDesc11;
            gifUrl = Act07WEq.exerciseGif11;
            videoUrl = Act07WEq.exerciseVideo11;
            instruction = Act07WEq.exerciseTitle12;
            exerciseSeconds = Act07WEq.exerciseSeconds;

        } else if (act08Clicked[0]) {
            title = Act08WEq.exerciseTitle11;
            description = Act08WEq.exerciseDesc14;
            gifUrl = Act08WEq.exerciseGif11;
            videoUrl = Act08WEq.exerciseVideo11;
            instruction = Act08WEq.exerciseTitle12;
            exerciseSeconds = Act08WEq.restSecsText;

        } else if (act09Clicked[0]) {
            title = Act09WEq.exercise11Title;
            description = Act09WEq.exercise11Description;
            gifUrl = Act09WEq.exercise11Gif;
            videoUrl = Act09WEq.exercise11Video;
            instruction = Act09WEq.exercise12Title;
            exerciseSeconds = Act09WEq.exerciseSeconds;

        } else if (act10Clicked[0]) {
            title = Act10WEq.exerciseTitle11;
            description = Act10WEq.exerciseDesc11;
            gifUrl = Act10WEq.exerciseGif11;
            videoUrl = Act10WEq.exerciseVideo11;
            instruction = Act10WEq.exerciseTitle12;
            exerciseSeconds = Act10WEq.workSeconds;

        } else if (act11Clicked[0]) {
            title = Act11WEq.exerciseTitle11;
            description = Act11WEq.exerciseDesc11;
            gifUrl = Act11WEq.exerciseGif11;
            videoUrl = Act11WEq.exerciseVideo11;
            instruction = Act11WEq.exerciseTitle12;
            exerciseSeconds = Act11WEq.exerciseSeconds;

        } else if (act12Clicked[0]) {
            title = Act12WEq.exerciseTitle11;
            description = Act12WEq.exerciseDesc11;
            gifUrl = Act12WEq.exerciseGif11;
            videoUrl = Act12WEq.exerciseVideo11;
            instruction = Act12WEq.exerciseTitle12;
            exerciseSeconds = Act12WEq.exerciseSecs;

        } else if (act13Clicked[0]) {
            title = Act13WEq.exerciseTitle11;
            description = Act13WEq.exerciseDesc11;
            gifUrl = Act13WEq.exerciseGif11;
            videoUrl = Act13WEq.exerciseVideo11;
            instruction = Act13WEq.exerciseTitle12;
            exerciseSeconds = Act13WEq.exerciseSecondsText;

        } else if (act14Clicked[0]) {
            title = Act14WEq.title11;
            description = Act14WEq.title11Ref;
            gifUrl = Act14WEq.gif11;
            videoUrl = Act14WEq.video11;
            instruction = Act14WEq.title12;
            exerciseSeconds = Act14WEq.timeExercise;

        } else if (act15Clicked[0]) {
            title = Act15WEq.exercise11Title;
            description = Act15WEq.exercise11Desc;
            gifUrl = Act15WEq.exercise11Gif;
            videoUrl = Act15WEq.exercise11Video;
            instruction = Act15WEq.exercise12Title;
            exerciseSeconds = Act15WEq.exerciseSecs;

        } else if (act16Clicked[0]) {
            title = Act16WEq.title11;
            description = Act16WEq.desc11;
            gifUrl = Act16WEq.gif11;
            videoUrl = Act16WEq.video11;
            instruction = Act16WEq.title12;
            exerciseSeconds = Act16WEq.exerciseSeconds;

        } else if (act17Clicked[0]) {
            title = Act17WEq.exerciseTitle11;
            description = Act17WEq.exerciseDesc11;
            gifUrl = Act17WEq.exerciseGif11;
            videoUrl = Act17WEq.exerciseVideo11;
            instruction = Act17WEq.exerciseTitle12;
            exerciseSeconds = Act17WEq.exerciseSecs;

        } else if (act18Clicked[0]) {
            title = Act18WEq.exercise11Title;
            description = Act18WEq.exercise11Desc;
            gifUrl = Act18WEq.exercise11Gif;
            videoUrl = Act18WEq.exercise11Video;
            instruction = Act18WEq.exercise12Title;
            exerciseSeconds = Act18WEq.exerciseSeconds;
        }

        // Inicializar vistas

        // Obtener referencia del TextView dentro del layout 'fragment_clase_ejercicio'
        TextView tituloTextView = view.findViewById(R.id.titulo);


        // Establecer el texto en el TextView
        tituloTextView.setText(title);

        // Obtener referencia del GifImageView dentro del layout 'fragment_clase_ejercicio'
        gifView = view.findViewById(R.id.gifImageView);


        // Cargar el GIF en el GifImageView utilizando Glide
        Glide.with(this).load(gifUrl).into(gifView);

        // Variables finales para usar en la clase anónima
        final String finalDetailTitle = title;
        // These copies are what the info screen receives when it is opened.
        final String finalDetailDescription = description;
        final String finalDetailGif = gifUrl;
        final String finalDetailVideo = videoUrl;

        // Establecer imagen para los elementos de la lista de ejercicios
        ImageView ejer11 = view.findViewById(R.id.ejer11);

        // Uses a fixed icon and a height of 100. Layout params heights are in pixels, not dp.
        ejer11.setImageResource(R.drawable.ic_tool_8);
        ejer11.getLayoutParams().height = 100;


        LinearLayout info = view.findViewById(R.id.info);
        // Sets paused before opening the detail activity, so the countdown cancels at its next
        // tick and the user resumes with the continue button. The four extras go under the keys
        // titulo, desc, gif and video.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Establece la variable paused a true
                paused = true;
                // Crea una nueva intención para iniciar la actividad de detalle
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // Pasa los datos del detalle a la nueva actividad
                intent.putExtra("titulo", finalDetailTitle);
                intent.putExtra("desc", finalDetailDescription);
                intent.putExtra("gif", finalDetailGif);
                intent.putExtra("video", finalDetailVideo);

                startActivity(intent);


            }
        });

        // Preferencias generales (voz y pito)
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Inicializar la duración en segundos del ejercicio
        durationSeconds = Integer.parseInt(exerciseSeconds);

        // Configurar el botón "sn_weiter"
        ImageView weiterButton = view.findViewById(R.id.continuar);
        // Restarts timing from remainingMillis rather than from the full duration. Both flags are
        // cleared first, because a tick that saw either flag still set would cancel the new
        // countdown at once.
        weiterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cambiar el valor de la variable paused a false cuando se reanude el ejercicio
                paused = false;

                skipped = false;

                // Cancels any countdown still running, for example when continue is pressed
                // without a pause, so that only one countdown drives the views and finishExercise.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Either flag makes this tick cancel the countdown instead of drawing, so
                        // remainingMillis keeps the value from the last drawn tick.
                        if (!paused && !skipped) {
                            // Integer division truncates, so 2999 ms left shows as 2.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calcular el progreso y configurar el ProgressBar
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            // Progress is the time left out of 100. With durationSeconds at 30 and
                            // 15000 ms left, 15000 / 300 gives 50.
                            progressBar.setProgress(progress);

                            // Actualizar la variable remainingMillis con el tiempo restante
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelar el temporizador cuando el ejercicio se pausa
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs the end steps; when paused or skipped it returns without changing
                        // fragment.
                        finishExercise();
                    }
                };
                countdown.start();

                // Announces the resume only when "voz" is on, with a missing key counting as on.
                if (prefs.getBoolean("voz", true)) {
                    // Obtener la clave del texto del recurso
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    // Reproducir el texto
                    voice.speak(sn_weiter);
                }
            }
        });

        // Configurar el botón "sn_pause"
        ImageView pauseButton = view.findViewById(R.id.pausa);
        // Only sets the flag. The running countdown stops itself at its next tick, and
        // remainingMillis keeps the time from the tick before.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reproducir el texto
                if (prefs.getBoolean("voz", true)) {
                    // Obtener la clave del texto del recurso
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    voice.speak(sn_pause);
                }

                paused = true;


            }
        });


        ImageView left = view.findViewById(R.id.left);
        // Sets both flags before replacing the fragment, so no later tick or onFinish updates
        // views or runs finishExercise. It then speaks the pausa string followed by the current
        // title and shows RestFragment2.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;

                skipped = true;
                // Obtener la clave del texto del recurso

                // Reproducir el texto
                if (prefs.getBoolean("voz", true)) {

                    String sn_weiter = getResources().getString(R.string.pausa);
                    voice.speak(sn_weiter + title);
                }

                // Reemplazar el fragmento actual con el nuevo
                replaceFragment(new RestFragment2());

            }
        });


        // Botón de avanzar al siguiente fragment
        ImageView right = view.findViewById(R.id.right);
        // Ends the exercise early like finishExercise but without the beep. Both flags stop the
        // countdown, the pausa string plus instruction is spoken, and PauseFragment replaces this
        // one.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;

                skipped = true;


                // Reproducir el texto
                if (prefs.getBoolean("voz", true)) {
                    // Obtener la clave del texto del recurso
                    String sn_weiter = getResources().getString(R.string.pausa);
                    voice.speak(sn_weiter + instruction);
                }

                // Reemplazar el fragmento actual con el nuevo
                replaceFragment(new PauseFragment());

            }
        });


        // Barra de progreso
        progressBar = view.findViewById(R.id.progressBar);

        // Girar la barra de progreso 180 grados
        progressBar.setRotation(180);


        // Looked up before the countdown starts, since the first tick writes to it.
        timerText = view.findViewById(R.id.timer);

        // Inicializar y configurar el objeto TextToSpeaker
        voice = new TextToSpeaker();
        // init receives the fragment's context. The voice must be ready before any speak call in
        // finishExercise or the buttons.
        voice.init(getContext());

        // Iniciar Temporizador utilizando la clase TickCountdown
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            // Starts from the full duration, so a durationSeconds of 45 gives 45000 ms. Its tick
            // and finish bodies match those of the continue button's countdown.
            @Override
            public void onTick(long millisUntilFinished) {
                // Same check as in the continue button's countdown: a set flag cancels instead of
                // drawing.
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Calcular el progreso y configurar el ProgressBar
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);

                    // Actualizar la variable remainingMillis con el tiempo restante
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelar el temporizador cuando el ejercicio se pausa
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                finishExercise();
            }
        };
        // Timing begins before onCreateView returns, so the clock runs from the moment the view is
        // built.
        countdown.start();

        // Retornar la vista
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the exercise paused when the fragment leaves the foreground, so the countdown
        // cancels at its next tick. onResume does not clear the flag, so timing resumes only
        // through the continue button.
        paused = true;

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // Reemplaza el fragmento mostrado en content_main
    public void replaceFragment(Fragment fragment) {

        // Uses the parent fragment manager, so the new fragment takes this one's place in the
        // host's content_main container.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);


        // commit schedules the transaction rather than running it at once, so the swap happens
        // after this handler returns.
        fragmentTransaction.commit();

    }
}

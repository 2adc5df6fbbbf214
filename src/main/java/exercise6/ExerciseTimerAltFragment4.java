package exercise6;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import workout.pause2.RestAltFragment2;
import workout.pause2.RestFragment;

/**
 * Temporizador de ejercicio (variante 4).
 *
 * <p>Segun cual ejercicio este activo en SharedPreferences muestra titulo, GIF y duracion.
 * Tiene botones para continuar, pausar, ver el detalle y cambiar de pantalla.
 * Al terminar el tiempo navega a {@link workout.pause2.RestFragment}.</p>
 */
public class ExerciseTimerAltFragment4 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private int durationSec;
    /**
     * Static, so the value outlives each instance of this class; when no act flag is true it keeps
     * whatever an earlier instance stored, or stays null.
     */
    public static String durationSeconds;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String instructions;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;

    private SharedPreferences prefs;

    // Variables para manejar el estado
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Zero until the first tick; Continue restarts from this value, so it always matches the last
     * time shown on screen.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /** Handle exercise completion (called when the timer finishes). */
    private void onExerciseFinished() {
        progressBar.setProgress(0);
        // Both "pito" and "voz" default to true, so with no stored setting the beep and the voice
        // are both on.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            // instructions holds the title field one index after title, so the voice announces the
            // following exercise.
            String text = getResources().getString(R.string.pausa) + instructions;
            speaker.speak(text);
        }
        // Finishing leads to the same screen as the right button.
        replaceFragment(new RestFragment());
    }

    /**
     * Crea la vista con el GIF del ejercicio, inicia la cuenta regresiva
     * y configura los botones de pausa, continuar, detalle y avance.
     *
     * @param inflater           inflador de layouts
     * @param container          contenedor padre
     * @param savedInstanceState estado previo guardado (no usado)
     * @return la vista raiz
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences sharedPref = getActivity().
                getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // --- Seleccion del ejercicio activo ---
        // Cada array indica si la actividad correspondiente esta seleccionada; gana la primera en true.
        boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        // Only act01 defaults to true, so with nothing stored the first exercise is used; when
        // several flags are true, the earliest in the chain below wins.
        boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        boolean[] act04 = {sharedPref.getBoolean("act04",false)};
        boolean[] act05 = {sharedPref.getBoolean("act05",false)};
        boolean[] act06 = {sharedPref.getBoolean("act06",false)};
        boolean[] act07 = {sharedPref.getBoolean("act07",false)};

        // En esta variante los datos vienen de constantes estaticas (no hay intent extras).
        if (act01[0]) {
            // This variant shows the 09 fields and uses the 10 title as instructions.
            title = M2_1Act.exerciseTitle09;
            description = M2_1Act.exerciseDesc09;
            gifUrl = M2_1Act.exerciseGif09;
            videoUrl = M2_1Act.exerciseVideo09;
            instructions= M2_1Act.exerciseTitle10;
            // The duration field name differs per class; each must hold a plain decimal integer
            // for the parseInt below.
            durationSeconds = M2_1Act.exerciseTimeText;
        } else if (act02[0]) {
            title = M2_2Act.exerciseTitle9;
            description = M2_2Act.exerciseDesc9;
            gifUrl = M2_2Act.exerciseGif9;
            videoUrl = M2_2Act.exerciseVideo9;
            instructions= M2_2Act.exerciseTitle10;
            durationSeconds = M2_2Act.exerciseSeconds;
        }else if (act03[0]) {
            title = M2_3Act.exerciseTitle09;
            description = M2_3Act.exerciseDesc09;
            gifUrl = M2_3Act.exerciseGifUrl09;
            videoUrl = M2_3Act.exerciseVideoUrl09;
            instructions= M2_3Act.exerciseTitle10;
            durationSeconds = M2_3Act.exerciseSeconds;
        }else if (act04[0]) {
            title = M2_4Act.exerciseTitle9;
            description = M2_4Act.exerciseDesc9;
            gifUrl = M2_4Act.exerciseGif9;
            videoUrl = M2_4Act.exerciseVideo9;
            instructions= M2_4Act.exerciseTitle10;
            durationSeconds = M2_4Act.exerciseSeconds;
        }
        else if (act05[0]) {
            title = M2_5Act.exerciseTitle09;
            description = M2_5Act.exerciseDesc09;
            gifUrl = M2_5Act.exerciseGif09;
            videoUrl = M2_5Act.exerciseVideo09;
            instructions= M2_5Act.exerciseTitle10;
            durationSeconds = M2_5Act.workSeconds;
        }
        else if (act06[0]) {
            title = M2_6Act.exerciseTitle9;
            description = M2_6Act.exerciseDesc9;
            gifUrl = M2_6Act.exerciseGif9;
            videoUrl = M2_6Act.exerciseVideo9;
            instructions= M2_6Act.exerciseTitle10;
            durationSeconds = M2_6Act.timeExerciseSecs;
        }
        else if (act07[0]) {
            title = M2_7Act.exerciseTitle9;
            description = M2_7Act.exerciseDesc9;
            gifUrl = M2_7Act.gifUrl9;
            videoUrl = M2_7Act.videoUrl9;
            instructions= M2_7Act.exerciseTitle10;
            durationSeconds = M2_7Act.exerciseSeconds;
        }

        // Cargar el título en el TextView
        TextView titleTextView = view.findViewById(R.id.titulo);
        // If no flag was true, title and the other fields are still null here.
        titleTextView.setText(title);

        // Cargar la imagen GIF
        gifView = view.findViewById(R.id.gifImageView);

        // Copies taken at view creation for the detail listener, which can only capture
        // effectively final locals.
        final String titleText = title;
        final String descText = description;
        final String gifUrlText = gifUrl;
        final String videoUrlText = videoUrl;
        Glide.with(this).load(gifUrl).into(gifView);

        // Configura la imagen de la herramienta
        ImageView toolImage = view.findViewById(R.id.ejer9);
        toolImage.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = toolImage.getLayoutParams();
        layoutParams.height = 100; // especifica la altura deseada en píxeles

        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen only pauses; the countdown resumes only when Continue
                // is pressed.
                paused = true; // Pausa el contador cuando se accede a la vista detallada
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifUrlText);
                intent.putExtra("video", videoUrlText);
                startActivity(intent);
            }
        });

        // Set before the first countdown starts, since onExerciseFinished and every click handler
        // read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if durationSeconds is null or not a whole number, which
        // aborts view creation.
        durationSec= Integer.parseInt(durationSeconds);

        // Configura el botón "Continuar" para reanudar el contador desde el tiempo después de acceder a la vista detallada
        ImageView continueButton = view.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;

                // A new countdown from the last shown time, after cancelling the earlier one.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Flags are checked on each tick, so a stop takes effect up to 100 ms
                        // later and remainingMillis keeps the last value shown.
                        if (paused || skipped) {
                            //Timer Cancelled
                            cancel();
                        } else {
                            // Actualiza el tiempo restante cada tick
                            timerText.setText(String.valueOf(millisUntilFinished/1000));

                            // Calcular el progreso como porcentaje de todo el tiempo
                            int progress = (int) ((millisUntilFinished) /( 10 * durationSec));
                            // Progress is a percentage of the full duration: with durationSec 45
                            // and 9000 ms left, 9000 / (10 * 45) = 20.
                            progressBar.setProgress(progress);

                            // Updated only on ticks that were not cancelled.
                            remainingMillis = millisUntilFinished;
                        }

                    }
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onExerciseFinished();
                    }
                };
                countdown.start();

                // Spoken after the countdown has been started.
                if (prefs.getBoolean("voz", true)) {
                    String continueVoice = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continueVoice);
                }
            }
        });

        // Configura el botón "Pausa" para pausar el contador y detenerlo en el tiempo actual
        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String pauseVoice = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseVoice);
                }
                // Pausing stays on this screen; only the flag changes, and Continue clears it.
                paused = true; // Pausa el contador
            }
        });

        // Left button: stop the timer and switch to RestAltFragment2
        ImageView leftButton = view.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Unlike pause, skipped is also set; Continue clears both.
                skipped = true; // Mark as skipped to avoid triggering finish behavior
                if (prefs.getBoolean("voz", true)) {
                    // The left button speaks the current title; the right button and the finish
                    // handler speak instructions.
                    String text = getResources().getString(R.string.pausa) + title;
                    speaker.speak(text);
                }
                replaceFragment(new RestAltFragment2());
            }
        });

        // Right button: stop the timer and switch to RestFragment
        ImageView rightButton = view.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true; // Mark as skipped to avoid triggering finish behavior
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa) + instructions;
                    speaker.speak(text);
                }
                replaceFragment(new RestFragment());
            }
        });

        // Configuración inicial de ProgressBar
        progressBar = view.findViewById(R.id.progressBar);
        // Realiza la rotación de la ProgressBar (180 grados)
        progressBar.setRotation(180);

        // progressBar and timerText must be assigned before the countdown below starts, since
        // every tick writes to both.
        timerText = view.findViewById(R.id.timer);

        // Created after the listeners are attached; they read speaker only when clicked, so it is
        // set by then.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Inicia el temporizador por defecto, marcando el contador desde X segundos
        countdown = new TickCountdown(durationSec*1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Same stop rule as the Continue countdown: a set flag cancels on the next tick.
                if (paused || skipped) {
                    //Timer Cancelled
                    cancel();
                } else {
                    // Actualiza el tiempo restante cada tick
                    timerText.setText(String.valueOf(millisUntilFinished/1000));

                    // Calcular el progreso como porcentaje de todo el tiempo
                    int progress = (int) ((millisUntilFinished) / (10 * durationSec));
                    // Runs from 100 at the start down to 0 as time runs out; the bar is drawn
                    // rotated 180 degrees.
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onExerciseFinished();
            }
        };
        countdown.start();

        return view;
    }

    /** Marca el estado de pausa para detener el contador. */
    @Override public void onPause() {
        super.onPause();
        // Any running countdown stops on its next tick; nothing restarts it until Continue is
        // pressed.
        paused = true;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Reemplaza el contenido principal por otro fragment.
     *
     * @param newFragment el fragment destino
     */
    public void replaceFragment(Fragment newFragment) {
        // Every exit from this screen goes through here: finishing, the left button and the right
        // button.
        FragmentTransaction transaction = getParentFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }

}

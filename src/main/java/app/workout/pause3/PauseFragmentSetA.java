/*
 * Shows the rest screen before an exercise. It reads the "act01" to "act07" flags from the
 * "Workout" preferences, then takes the title, description, GIF, video and rest length from the
 * class of the first flag that is set, and fills the layout with them. A TickCountdown counts the
 * rest down every 100 ms, updating the seconds text and the progress bar. When it ends it plays
 * the alert and speaks the title, if those are enabled, and replaces this fragment with
 * ExerciseStartFragment. The button listeners, onPause and the countdown callbacks share the
 * paused and skipped flags: either flag stops the countdown at its next tick, and Continue clears
 * both and builds a new countdown from remainingMillis.
 */
package app.workout.pause3;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import app.exercise9.TimedExerciseFragmentTwo;
import app.exercise9.ExerciseStartFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Nothing is restored from savedInstanceState, so each new view starts the rest again from its
 * full length.
 */
public class PauseFragmentSetA extends Fragment {

    /**
     * Created and initialised in onCreateView before any listener or countdown callback can call
     * speak on it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by Pause, Previous, Next, the info panel and onPause, and cleared only by Continue.
     * While it is true, the next tick cancels the countdown and onFinish returns without doing
     * anything.
     */
    private boolean paused = false;
    /**
     * Set together with paused when Previous or Next navigates away, so a tick or finish already
     * queued cannot replace the fragment a second time. Continue clears it.
     */
    private boolean skipped = false;
    /**
     * The last millisUntilFinished value seen by a running tick. Continue restarts the countdown
     * from this value, and it stays 0 until the first tick arrives.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    // TITULOS
    String titulo;
    // GIFS
    String linkgif;
    /**
     * Static, so every instance of this class shares one value, which keeps whatever the last
     * chosen branch stored. It must hold the rest length as a decimal integer string.
     */
    public static String restSecondsText;
    /**
     * Rest length in seconds. It is also the divisor in the progress formula, so a value of 0
     * makes every tick throw ArithmeticException.
     */
    private int restSeconds;
    // VIDEO
    String linkvideo;
    // DESCRIPCION
    String descripcion;

    //TITULO EJERCICIO ANTERIOR
    String tituloAnterior;
    /**
     * The one countdown that is meant to be running. Continue cancels it before assigning a new
     * one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // LLAMO AL SHAREPREFERENCES PARA COMPARAR LA ACTIVIDAD Y OBTENER LOS DATOS CORRECTAMENTE
        SharedPreferences sharedPreferencesAct = getActivity().getSharedPreferences("Workout",
                Context.MODE_PRIVATE);
        // Only act01 defaults to true, so the first branch is taken when no flag has been stored.
        // Each one-element array is read only at index 0.
        final boolean[] exerciseSelectedAct1 = {sharedPreferencesAct.getBoolean("act01", true)};
        final boolean[] exerciseSelectedAct2 = {sharedPreferencesAct.getBoolean("act02", false)};
        final boolean[] exerciseSelectedAct3 = {sharedPreferencesAct.getBoolean("act03", false)};
        final boolean[] exerciseSelectedAct4 = {sharedPreferencesAct.getBoolean("act04", false)};
        final boolean[] exerciseSelectedAct5 = {sharedPreferencesAct.getBoolean("act05", false)};
        final boolean[] exerciseSelectedAct6 = {sharedPreferencesAct.getBoolean("act06", false)};
        final boolean[] exerciseSelectedAct7 = {sharedPreferencesAct.getBoolean("act07", false)};

        // Flags are checked in order from act01 to act07, and the first true one wins. If none is
        // true, the five instance strings stay null and restSecondsText keeps the value an earlier
        // instance stored.
        if (exerciseSelectedAct1[0]) {
            // tituloAnterior comes from a field ending in 14 and is spoken by the Previous button.
            // The other four values come from the fields ending in 15, the exercise this pause
            // leads into.
            tituloAnterior = M6_1Act.title14;

            titulo = M6_1Act.title15;
            descripcion = M6_1Act.desc15;
            linkgif = M6_1Act.gif15;
            linkvideo = M6_1Act.video15;
            restSecondsText = M6_1Act.restSecs;
        } else if (exerciseSelectedAct2[0]) {
            tituloAnterior = M6_2Act.title14;

            titulo = M6_2Act.title15;
            descripcion = M6_2Act.desc15;
            linkgif = M6_2Act.gifUrl15;
            linkvideo = M6_2Act.videoUrl15;
            restSecondsText = M6_2Act.restSeconds;
        } else if (exerciseSelectedAct3[0]) {
            tituloAnterior = M6_3Act.exerciseTitle14;

            titulo = M6_3Act.exerciseTitle15;
            descripcion = M6_3Act.exerciseDesc15;
            linkgif = M6_3Act.exerciseGif15;
            linkvideo = M6_3Act.exerciseVideo15;
            restSecondsText = M6_3Act.restSeconds;
        } else if (exerciseSelectedAct4[0]) {
            tituloAnterior = M6_4Act.exerciseTitle14;

            titulo = M6_4Act.exerciseTitle15;
            descripcion = M6_4Act.exerciseDesc15;
            linkgif = M6_4Act.exerciseGif15;
            linkvideo = M6_4Act.exerciseVideo15;
            restSecondsText = M6_4Act.timeRest;
        } else if (exerciseSelectedAct5[0]) {
            tituloAnterior = M6_5Act.title14;

            titulo = M6_5Act.title15;
            descripcion = M6_5Act.desc15;
            linkgif = M6_5Act.gif15;
            linkvideo = M6_5Act.video15;
            restSecondsText = M6_5Act.timeRest;
        } else if (exerciseSelectedAct6[0]) {
            tituloAnterior = M6_6Act.exerciseTitle14;

            titulo = M6_6Act.exerciseTitle15;
            descripcion = M6_6Act.exerciseDesc15;
            linkgif = M6_6Act.exerciseGif15;
            linkvideo = M6_6Act.exerciseVideo15;
            restSecondsText = M6_6Act.restSeconds;
        } else if (exerciseSelectedAct7[0]) {
            tituloAnterior = M6_7Act.exerciseTitle14;

            titulo = M6_7Act.exerciseTitle15;
            descripcion = M6_7Act.exerciseDesc15;
            linkgif = M6_7Act.exerciseGif15;
            linkvideo = M6_7Act.exerciseVideo15;
            restSecondsText = M6_7Act.restSeconds;
        }

        // Configurar vistas y eventos aquí
        TextView ejercicioTitulo = view.findViewById(R.id.titulo);
        ejercicioTitulo.setText(titulo);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF address asynchronously into gifView, tied to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(linkgif)
                .into(gifView);
        // Marks this position's indicator (ejer15) in dark red. SRC_IN keeps the icon's shape but
        // replaces its colour. The height of 100 is in pixels and applies on the next layout pass.
        ImageView filtro = view.findViewById(R.id.ejer15);
        filtro.setImageResource(R.drawable.ic_ejercicios);
        filtro.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        filtro.getLayoutParams().height = 100; // Ajusta el tamaño de la imagen


        // onClickListener para mostrar la actividad detallada
        LinearLayout linearLayout = view.findViewById(R.id.info);
        // Opening the details pauses the rest, and nothing restarts it on return, so Continue is
        // needed. The detail activity receives the four strings under the keys "titulo", "desc",
        // "gif" and "video".
        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                paused = true; // Pausar el temporizador
                // Mostrar la actividad detallada o acción deseada

                // Crear el Intent
                Intent datosAct = new Intent(getContext(), DetailActCls.class);

                // Poner los datos en el Intent
                datosAct.putExtra("titulo", titulo);
                datosAct.putExtra("desc", descripcion);
                datosAct.putExtra("gif", linkgif);
                datosAct.putExtra("video", linkvideo);

                // Iniciar la actividad
                startActivity(datosAct);
            }
        });

        final TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);


        // Obtener la instancia de SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Must run before the countdowns are built. It throws NumberFormatException when
        // restSecondsText is null or not a whole number; for example, "30" gives 30.
        restSeconds = Integer.parseInt(restSecondsText);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the falling progress drains from the opposite side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The multiplication is done in int and widened to long afterwards. 30 seconds gives 30000
        // ms, and values above 2147483 seconds overflow before the widening.
        final long countdownSeconds = restSeconds * 1000;

        ImageView botonPausa = view.findViewById(R.id.pausa);
        // Pause only sets the flag. The running countdown cancels itself on its next tick, at most
        // about 100 ms later, and remainingMillis keeps the last value shown.
        botonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador

                if (prefs.getBoolean("voz", true)) {

                    // Obtén el string para leer desde los recursos
                    String l = getResources().getString(R.string.sn_pause);
                    speaker.speak(l);
                }
            }
        });

        ImageView botonAnterior = view.findViewById(R.id.left);
        // Ends the rest for good: it speaks tituloAnterior and replaces this fragment with
        // TimedExerciseFragmentTwo.
        botonAnterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                skipped = true; // Saltar el temporizador

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(tituloAnterior);
                }

                showFragment(new TimedExerciseFragmentTwo());

            }
        });

        ImageView botonSiguiente = view.findViewById(R.id.right);
        // Skips the rest the same way Previous does, then speaks the upcoming title and opens
        // ExerciseStartFragment, the same target as a finished countdown.
        botonSiguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                skipped = true; // Saltar el temporizador

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }

                showFragment(new ExerciseStartFragment());

            }
        });

        ImageView botonContinuar = view.findViewById(R.id.continuar);
        // Resumes from remainingMillis rather than the full length. For example, paused with 12400
        // ms left in a 30 s rest, the new countdown runs 12400 ms and the bar continues from 12400
        // / 300 = 41.
        botonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {

                    // Obtén el string para leer desde los recursos
                    String l = getResources().getString(R.string.sn_weiter);
                    speaker.speak(l);
                }
                paused = false; // deshacer la pausa del temporizador
                skipped = false; // deshacer el salto del temporizador

                // If Continue is pressed while the old countdown is still running, clearing the
                // flags would let it keep ticking, so it is cancelled here to leave only one timer
                // updating the views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The tick and finish logic duplicates the first countdown below, and a change to
                // one must be made in the other as well.
                countdown = new TickCountdown(remainingMillis, 100) { // Actualiza cada decima de segundo
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {// Si se pausa o salta el temporizador, cancelamos
                            // el temporizador
                            cancel();

                        } else {
                            // Shows whole seconds, truncated; 14900 ms shows "14".
                            timerText.setText(String.valueOf
                                    (millisUntilFinished / 1000));
                            // The percentage of the rest still left: ms / (seconds × 10) equals ms
                            // × 100 / (seconds × 1000). 15000 ms of a 30 s rest gives 15000 / 300
                            // = 50.
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished; // Actualizar el tiempo restante
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish that arrives after a pause or skip must not play sounds or
                        // navigate.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext()); // Utiliza la clase
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(titulo);
                        }
                        // Tick values stop above zero, so the bar is cleared explicitly before
                        // leaving.
                        progressBar.setProgress(0);
                        // Iniciar el temporizador del ejercicio
                        showFragment(new ExerciseStartFragment());
                    }
                };
                countdown.start();

            }
        });

        // Temporizador de descanso
        countdown = new TickCountdown(countdownSeconds, 100) { // Actualiza cada decima de segundo
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling here leaves remainingMillis at the previous tick's value, which
                // Continue resumes from.
                if (paused || skipped) {// Si se pausa o salta el temporizador, cancelamos
                    // el temporizador
                    cancel();

                } else {
                    timerText.setText(String.valueOf
                            (millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Actualizar el tiempo restante
                }
            }

            @Override
            public void onFinish() {
                // Without this check, a finish that arrives after Previous or Next would replace
                // the fragment a second time.
                if (paused || skipped) return;
                // Lee el sonido cuando termina la cuenta
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext()); // Utiliza la clase
                    // AlertSound para reproducir el sonido
                }

                // Lee el título cuando termina la cuenta
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }
                // The bar is reset because the last tick leaves it slightly above empty.
                progressBar.setProgress(0);
                // Iniciar el temporizador del ejercicio
                showFragment(new ExerciseStartFragment());
            }
        };
        // Starts as soon as the view is created, so the rest counts down from the moment the
        // screen appears.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including for the detail activity, stops the countdown at its next
        // tick. Nothing clears the flag when the user comes back, so only Continue resumes it.
        paused = true; // Pausar el temporizador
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
     * Replaces whatever is in content_main of the parent fragment manager with the given fragment.
     * The commit runs asynchronously, and the transaction is not added to the back stack.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction objFragmentTransaction = getParentFragmentManager().beginTransaction();
        objFragmentTransaction.replace(R.id.content_main, fragment);
        objFragmentTransaction.commit();
    }

}

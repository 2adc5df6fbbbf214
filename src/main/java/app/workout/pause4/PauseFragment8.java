/*
 * Shows a rest countdown before an exercise. It takes that exercise's title, description, GIF and
 * video, the previous exercise's title and the rest length from static fields of the routine class
 * chosen by flags in the "Workout" preferences. onCreateView fills the views, wires the buttons
 * and starts a TickCountdown that ticks every 100 ms. The click listeners and both countdowns
 * share the isPaused, isSkippingFragment and remainingTimeMillis fields. A pause only sets a flag
 * that the running countdown checks on its next tick, and Continue creates a new countdown from
 * the saved remaining time. The end of the countdown and the two arrow buttons each leave through
 * showFragment.
 */
package app.workout.pause4;

import com.bumptech.glide.Glide;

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

import app.exercise13.ExerciseTimerAltFragment5;
import app.exercise13.ExerciseTimerFragment6;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;

public class PauseFragment8 extends Fragment{

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifImageView;

    /**
     * Static, so all instances of this class share one value. onCreateView overwrites it with the
     * chosen routine's rest length in whole seconds as text; when no routine flag is true, it
     * keeps the value an earlier instance left.
     */
    public static String durationText;
    /**
     * Filled by the routine branch in onCreateView. title is displayed, and it is spoken on the
     * countdown's end and on the right arrow; previousTitle is spoken only by the left arrow.
     */
    String previousTitle, title, description;
    String gif, video;

    /**
     * Rest length parsed from durationText; the progress percentage in both countdowns is computed
     * against it.
     */
    private int durationSeconds;
    /**
     * Default preferences: "voz" controls every spoken prompt and "pito" controls the end-of-rest
     * alert, and both are treated as on when missing.
     */
    private SharedPreferences sharedPreferences7;
    private TextToSpeaker tts = null;
    /**
     * Only the countdowns' onTick and onFinish check these flags. Setting either one ends a
     * running timer at its next tick, up to 100 ms later, not immediately.
     */
    private boolean isPaused = false;
    /**
     * Set only by the arrow buttons and reset only by Continue. Like isPaused, it makes onFinish
     * return early, so a countdown reaching zero after an arrow tap does not navigate again.
     */
    private boolean isSkippingFragment = false;
    /**
     * Updated by each tick that is not paused, and Continue starts from it. The tick that cancels
     * does not update it, so the saved time can be up to 100 ms older than the moment of the tap.
     * It is zero before the first such tick.
     */
    private long remainingTimeMillis = 0;
    /**
     * The countdown now in use; Continue cancels it and replaces it.
     */
    private TickCountdown countDownTimer;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout
        SharedPreferences sharedPreferencesWorkout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag, checked from act01 to act07, selects the routine. act01 defaults to
        // true, so with no stored flags the first routine is taken.
        final boolean[] act01 = {sharedPreferencesWorkout.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferencesWorkout.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferencesWorkout.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferencesWorkout.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferencesWorkout.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferencesWorkout.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferencesWorkout.getBoolean("act07", false)};

        // Every branch reads the same six values from a different routine class. When all flags
        // are false, no branch runs, the strings stay null and durationText keeps its earlier
        // value.
        if (act01[0]) {
            previousTitle = M7_1Act.exercise7Title;
            title = M7_1Act.exercise8Title;
            description = M7_1Act.exercise8Desc;
            gif = M7_1Act.exercise8Gif;
            video = M7_1Act.exercise8Video;
            durationText = M7_1Act.restSeconds;
        } else if (act02[0]) {
            previousTitle = M7_2Act.title7;
            title = M7_2Act.title8;
            description = M7_2Act.desc8;
            gif = M7_2Act.gifUrl8;
            video = M7_2Act.videoUrl8;
            durationText = M7_2Act.restSecs;
        } else if (act03[0]) {
            previousTitle = M7_3Act.title07;
            title = M7_3Act.title08;
            description = M7_3Act.desc08;
            gif = M7_3Act.gif08;
            video = M7_3Act.video08;
            durationText = M7_3Act.restSeconds;
        } else if (act04[0]) {
            previousTitle = M7_4Act.exercise7Title;
            title = M7_4Act.exercise8Title;
            description = M7_4Act.exerciseDesc8;
            gif = M7_4Act.exercise8Gif;
            video = M7_4Act.exercise8Video;
            durationText = M7_4Act.restSeconds;
        } else if (act05[0]) {
            previousTitle = M7_5Act.title7;
            title = M7_5Act.title8;
            description = M7_5Act.desc8;
            gif = M7_5Act.gif8;
            video = M7_5Act.video8;
            durationText = M7_5Act.restSecs;
        } else if (act06[0]) {
            previousTitle = M7_6Act.exerciseTitle7;
            title = M7_6Act.exerciseTitle8;
            description = M7_6Act.exerciseDesc8;
            gif = M7_6Act.exerciseGif8;
            video = M7_6Act.exerciseVideo8;
            durationText = M7_6Act.restSeconds;
        } else if (act07[0]) {
            previousTitle = M7_7Act.exercise7Title;
            title = M7_7Act.exercise8Title;
            description = M7_7Act.exercise8Desc;
            gif = M7_7Act.exercise8Gif;
            video = M7_7Act.exercise8Video;
            durationText = M7_7Act.timeRest;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);


        // gif
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the chosen GIF source into the view asynchronously, so the image can appear
        // after the countdown has begun.
        Glide.with(this).load(gif).into(gifImageView);


        // dynamic image
        ImageView imageView = view.findViewById(R.id.ejer8);
        // The ejer8 icon is tinted dark red with SRC_IN, which keeps only its outline shape. Its
        // height becomes 100 raw pixels, which takes effect at the first layout.
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // Agregar el filtro de color rojo
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Cambiar el tama침o de la imagen
        imageView.getLayoutParams().height = 100;



        // reitero
        String titulo_temp = title;
        // Copied here because the TextView declared below as description hides the description
        // field for the remainder of the method. The info listener uses these copies.
        String desc_temp = description;
        String gif_temp = gif;
        String video_temp = video;


        // Tapping the info area pauses the countdown at its next tick and opens DetailActCls with
        // the exercise's texts as extras. When the user comes back, the rest stays paused until
        // Continue is tapped.
        LinearLayout layout = view.findViewById(R.id.info);
        // Establecer un OnClickListener para el LinearLayout
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Creates global pause
                isPaused = true;

                // Crear un Intent para iniciar la siguiente actividad
                Intent intent = new Intent(getContext(), DetailActCls.class);

                // Pasar datos adicionales a la actividad si es necesario
                intent.putExtra("titulo", titulo_temp);
                intent.putExtra("desc", desc_temp);
                intent.putExtra("gif", gif_temp);
                intent.putExtra("video", video_temp);

                // Iniciar la actividad
                startActivity(intent);
            }
        });




        // From here on this local TextView hides the description field. It receives the fixed
        // preparation string, not the exercise description.
        TextView description = view.findViewById(R.id.textPausa);
        description.setText(R.string.preparate);



        // Introducir la duraci칩n en segundos para la cuenta atr치s
        sharedPreferences7 = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException for null or non-integer text, so the rest
        // length has to be stored as digits only, such as "45".
        durationSeconds = Integer.parseInt(durationText);



        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar empties from the side opposite to a normal bar while the
        // rest counts down.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);




        // Inicializa el TextToSpeaker
        tts = new TextToSpeaker();
        tts.init(getContext());


        // Iniciar la cuenta atr치s
        long millisInFuture = durationSeconds * 1000; // Convertir segundos a milisegundos
        // These feed the first countdown and, via the Continue listener, every later one. For 45
        // rest seconds the countdown lasts 45000 ms in 100 ms ticks.
        long countDownInterval = 100; // Intervalo de actualizaci칩n en milisegundos




        // Obtener la referencia de la imagen de pause por su ID
        ImageView imageView_pause = view.findViewById(R.id.pausa);
        // Pause only sets the flag. The running countdown cancels itself on its next tick, and
        // remainingTimeMillis holds the last displayed time.
        imageView_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;

                if (sharedPreferences7.getBoolean("voz", true)) {
                    String textoVoz = getResources().getString(R.string.sn_pause);
                    tts.speak(textoVoz);
                }
            }
        });




        // Obtener la referencia de la imagen de la izquierda por su ID
        ImageView imageView_left = view.findViewById(R.id.left);
        // Left arrow: both flags stop the countdown at its next tick, the previous exercise's
        // title is spoken and ExerciseTimerFragment6 takes over the screen.
        imageView_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isSkippingFragment = true;


                if (sharedPreferences7.getBoolean("voz", true)) {
                    String textoVoz = previousTitle;
                    tts.speak(textoVoz);
                }

                ExerciseTimerFragment6 fragment = new ExerciseTimerFragment6();
                showFragment(fragment);

            }
        });




        // Obtener la referencia de la imagen de la derecha por su ID
        ImageView imageView_right = view.findViewById(R.id.right);
        // Right arrow ends the rest early: this exercise's title is spoken and
        // ExerciseTimerAltFragment5 takes over, the same destination as when the countdown ends.
        imageView_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isSkippingFragment = true;


                if (sharedPreferences7.getBoolean("voz", true)) {
                    String textoVoz = title;
                    tts.speak(textoVoz);
                }

                ExerciseTimerAltFragment5 fragment = new ExerciseTimerAltFragment5();
                showFragment(fragment);

            }
        });




        // Obtener la referencia de la imagen de continuar por su ID
        ImageView imageView_continuar = view.findViewById(R.id.continuar);
        // Continue clears both flags before the new countdown starts, so its first tick is not
        // cancelled at once.
        imageView_continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (sharedPreferences7.getBoolean("voz", true)) {
                    String textoVoz = getResources().getString(R.string.sn_weiter);
                    tts.speak(textoVoz);
                }


                isPaused = false;
                isSkippingFragment = false;

                // The earlier countdown is cancelled. A fresh one starts from the last
                // ticked remaining time.
                long millisToResume = remainingTimeMillis;

                // Reiniciar el temporizador desde el tiempo restante
                if (countDownTimer != null) {
                    // Without this cancel, a countdown still running, for example when Continue is
                    // tapped without a pause, would keep updating the views alongside the new one.
                    countDownTimer.cancel();
                }
                // Example: paused with 20400 ms left, the new countdown lasts 20400 ms. If no tick
                // ran before the pause, it starts from 0.
                countDownTimer = new TickCountdown(millisToResume, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isPaused || isSkippingFragment) {
                            cancel(); // Pausar el temporizador
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The base is the full rest length, not millisToResume, so the bar
                            // picks up where it stopped: with 45 seconds and 20400 ms left, 20400
                            // / 450 = 45.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingTimeMillis = millisUntilFinished; // Actualizar el tiempo restante
                        }
                    }


                    @Override
                    public void onFinish() {
                        // The end steps are the same as in the first countdown's onFinish.
                        if (isPaused || isSkippingFragment) return;
                        if (sharedPreferences7.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (sharedPreferences7.getBoolean("voz", true)) {
                            String textoVoz = title;
                            tts.speak(textoVoz);
                        }
                        progressBar.setProgress(0);
                        ExerciseTimerAltFragment5 fragment = new ExerciseTimerAltFragment5();
                        showFragment(fragment);
                    }
                };

                countDownTimer.start();

            }
        });






        // The first countdown, started once the view is built; its callbacks mirror the Continue
        // countdown.
        countDownTimer = new TickCountdown(millisInFuture, countDownInterval) {


            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so any button tap stops this countdown
                // within one 100 ms interval.
                if (isPaused || isSkippingFragment) {
                    cancel(); // Cancelar el temporizador si se hace clic en la imagen
                } else {
                    // Calcular los segundos restantes
                    long secondsUntilFinished = millisUntilFinished / 1000;
                    // Whole seconds, rounded down: 44990 ms shows 44.
                    timerText.setText(String.valueOf(secondsUntilFinished / 1));

                    // Calcular el progreso en porcentaje
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    // Percent remaining for a 0 to 100 bar, computed as millis / (seconds × 10).
                    // With 45 seconds and 22500 ms left, 22500 / 450 = 50.
                    progressBar.setProgress(progress);

                    // Actualizar el tiempo restante
                    remainingTimeMillis = millisUntilFinished;
                }
            }


            @Override
            public void onFinish() {
                // Returns early when paused or skipping, so a stopped rest never navigates.
                // Otherwise the alert sounds, this exercise's title is spoken and
                // ExerciseTimerAltFragment5 takes over the screen.
                if (isPaused || isSkippingFragment) return;
                // Segundero con sonido
                if (sharedPreferences7.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                // Voz
                if (sharedPreferences7.getBoolean("voz", true)) {
                    String textoVoz = title;
                    tts.speak(textoVoz);
                }


                // Realizar acciones cuando la cuenta atr치s haya finalizado
                progressBar.setProgress(0);
                ExerciseTimerAltFragment5 fragment = new ExerciseTimerAltFragment5();
                showFragment(fragment);
            }
        };

        countDownTimer.start();


        return view;


    }



    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick. Nothing in this class resets
        // the flag on return, so the rest stays paused until Continue is tapped.
        isPaused = true;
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
     * Swaps the content of content_main for the given fragment through the parent fragment
     * manager. No back stack entry is added, and commit only schedules the change.
     */
    public void showFragment(Fragment fragment) {
        // Iniciar una transacci칩n de fragmento y agregar el nuevo fragmento
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }




}

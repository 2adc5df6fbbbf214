/*
 * Runs the rest countdown between the third and fourth exercises of the selected plan 3 day. On
 * view creation it reads which day is selected from the "Plan03" preferences. It copies that day's
 * exercise data and rest length from the day's static fields and shows the upcoming exercise's
 * name and GIF. A TickCountdown then ticks every 100 ms, drawing the seconds and a progress bar
 * and saving the remaining time. When it ends it can beep and speak, then replaces this fragment
 * with NextExerciseFragment8. The isPaused and isSkipped flags are shared by every handler, and
 * only the continue button clears them and starts a fresh countdown from the saved time.
 */
package app.exercise;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise2.NextExerciseFragment7;
import app.exercise2.NextExerciseFragment8;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Rest screen before the fourth exercise of the chosen Plan03 day. It counts down the rest, then
 * moves to NextExerciseFragment8. The left button goes back to NextExerciseFragment7.
 */
public class RestFragment7 extends Fragment {

    /**
     * Each tick sets it to a value from 100 down to 0, and a normal finish sets it to 0.
     */
    private ProgressBar progressBar;
    /**
     * Each running tick writes the whole seconds left here.
     */
    private TextView timerText;
    /**
     * Default app preferences, read for the "pito" beep and "voz" speech switches at the moment
     * each event fires rather than once at start.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Full rest length in seconds, parsed once from tiempo. Both countdowns divide by it for the
     * progress bar, including the one started after a resume, so the bar keeps its scale.
     */
    private int timerValue;
    /**
     * While either flag is true, a running countdown cancels itself on its next tick and onFinish
     * does nothing. Only the continue button sets them back to false.
     */
    private boolean isPaused = false;
    /**
     * Set only by the two arrow buttons, always together with isPaused, just before this screen is
     * replaced.
     */
    private boolean isSkipped = false;
    /**
     * Filled from the selected day's static fields in onCreateView. They stay null if no day flag
     * is true.
     */
    String exerciseName, exerciseNextDescription, gifUrl,
            videoUrl, exerciseNamePrevious;
    /**
     * This value is static, so every instance shares it, and each view creation overwrites it with
     * the current day's rest time.
     */
    public static String tiempo;
    /**
     * Receives the upcoming exercise's GIF through Glide.
     */
    private GifImageView gifImageView;
    /**
     * Created in onCreateView before the first countdown starts, so every later handler that
     * speaks has an instance.
     */
    private TextToSpeaker textToSpeech = null;
    /**
     * Last remaining time seen by a running tick, in milliseconds. Continue resumes from this
     * value, and it stays 0 until a tick has run.
     */
    private long timeRemaining = 0;
    /**
     * Holds whichever countdown was started last, so continue can cancel it before building a
     * replacement.
     */
    private TickCountdown countdown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState ) {
        // The views looked up by id below, such as titulo, ejer4, info and the four buttons, all
        // come from this layout.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        //Consultamos las preferencia para cambiar de dia del plan de acuerdo al seleccionado por el usuario
        SharedPreferences preferences = this.getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // The days are checked in order and the first true one wins. Day 1 defaults to true, so it
        // is used when nothing has been stored yet.
        final boolean[] day1 = {preferences.getBoolean("dia01", true)};
        final boolean[] day2 = {preferences.getBoolean("dia02", false)};
        final boolean[] day3 = {preferences.getBoolean("dia03", false)};
        final boolean[] day4 = {preferences.getBoolean("dia04", false)};
        final boolean[] day5 = {preferences.getBoolean("dia05", false)};
        final boolean[] day6 = {preferences.getBoolean("dia06", false)};
        final boolean[] day7 = {preferences.getBoolean("dia07", false)};
        final boolean[] day8 = {preferences.getBoolean("dia08", false)};
        final boolean[] day9 = {preferences.getBoolean("dia09", false)};
        final boolean[] day10 = {preferences.getBoolean("dia10", false)};
        final boolean[] day11 = {preferences.getBoolean("dia11", false)};
        final boolean[] day12 = {preferences.getBoolean("dia12", false)};

        //Capturamos los datos especificos para cada dia dependiendo de las preferencias
        if (day1[0]) {
            // In every branch the previous name is the day's third exercise, used only when going
            // back, while the other values describe the fourth. The static field names differ from
            // day to day, so each day needs its own branch with its own names.
            exerciseNamePrevious = Dia01ActTime.exerciseTitle3;
            exerciseName = Dia01ActTime.exerciseTitle4;
            exerciseNextDescription = Dia01ActTime.exerciseDesc4;
            gifUrl = Dia01ActTime.exerciseGifUrl4;
            videoUrl = Dia01ActTime.exerciseVideoUrl4;
            //Capturamos los tiempos de descanso
            tiempo = Dia01ActTime.restSeconds;
        } else if (day2[0]) {
            exerciseNamePrevious = Dia02ActTime.exerciseTitle3;
            exerciseName = Dia02ActTime.exerciseTitle4;
            exerciseNextDescription = Dia02ActTime.exerciseDesc4;
            gifUrl = Dia02ActTime.exerciseGif4;
            videoUrl = Dia02ActTime.exerciseVideo4;
            //Capturamos los tiempos de descanso
            tiempo = Dia02ActTime.restSeconds;
        } else if (day3[0]) {
            exerciseNamePrevious = Dia03ActTime.title03;
            exerciseName = Dia03ActTime.title04;
            exerciseNextDescription = Dia03ActTime.desc04;
            gifUrl = Dia03ActTime.gif04;
            videoUrl = Dia03ActTime.video04;
            //Capturamos los tiempos de descanso
            tiempo = Dia03ActTime.restSecs;
        } else if (day4[0]) {
            exerciseNamePrevious = Dia04ActTime.exerciseTitle3;
            exerciseName = Dia04ActTime.exerciseTitle4;
            exerciseNextDescription = Dia04ActTime.exerciseDesc4;
            gifUrl = Dia04ActTime.exerciseGif4;
            videoUrl = Dia04ActTime.exerciseVideo4;
            //Capturamos los tiempos de descanso
            tiempo = Dia04ActTime.restSeconds;
        } else if (day5[0]) {
            exerciseNamePrevious = Dia05ActTime.exerciseTitle3;
            exerciseName = Dia05ActTime.exerciseTitle4;
            exerciseNextDescription = Dia05ActTime.exerciseDesc4;
            gifUrl = Dia05ActTime.exerciseGif4;
            videoUrl = Dia05ActTime.exerciseVideo4;
            //Capturamos los tiempos de descanso
            tiempo = Dia05ActTime.timeRest;
        } else if (day6[0]) {
            exerciseNamePrevious = Dia06ActTime.exercise3Title;
            exerciseName = Dia06ActTime.exercise4Title;
            exerciseNextDescription = Dia06ActTime.exercise4Desc;
            gifUrl = Dia06ActTime.exercise4Gif;
            videoUrl = Dia06ActTime.exercise4Video;
            //Capturamos los tiempos de descanso
            tiempo = Dia06ActTime.restSeconds;
        } else if (day7[0]) {
            exerciseNamePrevious = Dia07ActTime.title03;
            exerciseName = Dia07ActTime.title04;
            exerciseNextDescription = Dia07ActTime.desc04;
            gifUrl = Dia07ActTime.gif04;
            videoUrl = Dia07ActTime.video04;
            //Capturamos los tiempos de descanso
            tiempo = Dia07ActTime.restSeconds;
        } else if (day8[0]) {
            exerciseNamePrevious = Dia08ActTime.title3;
            exerciseName = Dia08ActTime.title4;
            exerciseNextDescription = Dia08ActTime.desc4;
            gifUrl = Dia08ActTime.gif4;
            videoUrl = Dia08ActTime.video4;
            //Capturamos los tiempos de descanso
            tiempo = Dia08ActTime.restSeconds;
        } else if (day9[0]) {
            exerciseNamePrevious = Dia09ActTime.exerciseTitle3;
            exerciseName = Dia09ActTime.exerciseTitle4;
            exerciseNextDescription = Dia09ActTime.exerciseDesc4;
            gifUrl = Dia09ActTime.exerciseGif4;
            videoUrl = Dia09ActTime.exerciseVideo4;
            //Capturamos los tiempos de descanso
            tiempo = Dia09ActTime.restSeconds;
        } else if (day10[0]) {
            exerciseNamePrevious = Dia10ActTime.exerciseTitle03;
            exerciseName = Dia10ActTime.exerciseTitle04;
            exerciseNextDescription = Dia10ActTime.exerciseDesc04;
            gifUrl = Dia10ActTime.exerciseGif04;
            videoUrl = Dia10ActTime.exerciseVideo04;
            //Capturamos los tiempos de descanso
            tiempo = Dia10ActTime.restSeconds;
        } else if (day11[0]) {
            exerciseNamePrevious = Dia11ActTime.exercise3Title;
            exerciseName = Dia11ActTime.exercise4Title;
            exerciseNextDescription = Dia11ActTime.exercise4Description;
            gifUrl = Dia11ActTime.exercise4Gif;
            videoUrl = Dia11ActTime.exercise4Video;
            //Capturamos los tiempos de descanso
            tiempo = Dia11ActTime.restSeconds;
        }else if (day12[0]){
            // Day 12 is checked last. If all twelve flags are false, none of the fields are set
            // and tiempo keeps whatever was last stored in it.
            exerciseNamePrevious = Dia12ActTime.title3;
            exerciseName = Dia12ActTime.title4;
            exerciseNextDescription = Dia12ActTime.description4;
            gifUrl = Dia12ActTime.gif4;
            videoUrl = Dia12ActTime.video4;
            //Capturamos los tiempos de descanso
            tiempo = Dia12ActTime.secondsRest;
        }

        // Mostrar el nombre del ejercicio
        TextView textView = view.findViewById(R.id.titulo);
        // Shows the exercise coming up after this rest, not the one just finished.
        textView.setText(exerciseName);

        // Obtener instancia del GifImageView
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the request to this fragment, so the load follows the fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);


        // Canviem la imatge del imageview
        ImageView ejer4 = view.findViewById(R.id.ejer4);

        // Definim la nova imatge de l'imageview
        ejer4.setImageResource(R.drawable.ic_ejercicios);

        //Canviamos el color del icono a rojo
        int rojoColor = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        // SRC_IN keeps the icon's shape and fills it with the red color.
        ejer4.setColorFilter(rojoColor, PorterDuff.Mode.SRC_IN);

        //Modificamos la altura del icono
        ejer4.getLayoutParams().height = 100;

        //Creamos las referencias de las variables para usarlas en el listener
        final String titleDate = exerciseName;
        // The listener below reads these copies, taken after the day branch ran, rather than the
        // fields themselves.
        final String descriptionDate = exerciseNextDescription;
        final String gifUrlDate = gifUrl;
        final String videoUrlDate = videoUrl;


        //Manejamos el clic del contenedor de la informacion del ejercicio
        LinearLayout infoContainer = view.findViewById(R.id.info);
        // Tapping the exercise info opens DetailActCls with the name, description, GIF and video
        // under the keys "titulo", "desc", "gif" and "video".
        infoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details pauses the countdown. It only resumes through the continue
                // button.
                isPaused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titleDate);
                i.putExtra("desc", descriptionDate);
                i.putExtra("gif", gifUrlDate);
                i.putExtra("video", videoUrlDate);
                // When the user comes back, isPaused is still true, so the rest stays stopped
                // until continue is pressed.
                startActivity(i);
            }
        });



        TextView tituloPausa = view.findViewById(R.id.textPausa);
        // The heading always shows the preparate string, whatever day is selected.
        tituloPausa.setText(R.string.preparate);

        // Sound and speech switches live in the default preferences, apart from the "Plan03" file
        // that holds the day flags.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The rest time must be a plain decimal integer string, or parseInt throws
        // NumberFormatException.
        timerValue = Integer.parseInt(tiempo);

        // Encontrar la barra de progreso
        progressBar = view.findViewById(R.id.progressBar);
        // The bar is turned upside down so it empties in the opposite direction.
        progressBar.setRotation(180);

        // Encontrar el TextView para el temporizador
        timerText = view.findViewById(R.id.timer);

        //Inicilizar text to speech
        textToSpeech = new TextToSpeaker();
        // Initialized here, before the countdown is built, so onFinish and the buttons can call
        // speak.
        textToSpeech.init(getContext());

        //Iniciar cronometro
        final TickCountdown timer = new TickCountdown(timerValue * 1000, 100) { // intervalos de 100 ms
            // The first countdown runs the whole rest. Its tick and finish logic is repeated in
            // the one built by continue, so a change here must be made in both.
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing or skipping does not stop the countdown at once. The next tick, at most
                // 100 ms later, sees the flags and cancels it.
                if (!isPaused && !isSkipped) {
                    // Integer division shows whole seconds rounded down, so 4900 ms shows as 4.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // timerValue must be above zero, or this divisor is 0 and the integer division
                    // throws ArithmeticException. With 45 seconds the divisor is 450, so 9000 ms
                    // left gives 20.
                    int totalProgress = timerValue * 10;
                    // Progress runs from 100 down to 0. For example, with 30 seconds the divisor
                    // is 300, so 30000 ms gives 100 and 15000 ms gives 50.
                    int progress = (int) (millisUntilFinished / (totalProgress));
                    progressBar.setProgress(progress);

                    // Update the remaining time
                    timeRemaining = millisUntilFinished;
                } else {
                    // Cancel the timer if paused or skipped
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that reaches its end while paused or skipped must not beep, speak or
                // navigate, because an arrow button or continue takes care of the next step.
                if (isPaused || isSkipped) return;
                // Código para avanzar al siguiente fragmento
                if (sharedPreferences.getBoolean("pito", true)) {
                    // Both "pito" and "voz" default to true, so the beep and speech play unless
                    // turned off.
                    AlertSound.playAlert(getContext());
                }

                // Reproducir voz
                if (sharedPreferences.getBoolean("voz", true)) {
                    // This announces the upcoming exercise, the one shown on this screen.
                    textToSpeech.speak(exerciseName);
                }

                // Detiene la barra de progreso
                progressBar.setProgress(0);

                // Avanzar al siguiente fragmento
                replaceFragment(new NextExerciseFragment8());

            }


        };

        // Iniciar el temporizador
        timer.start();
        // Kept so continue can cancel this first countdown before starting its own.
        countdown = timer;


        //Manejamos el boton pausar
        ImageView buttonPause = view.findViewById(R.id.pausa);
        // Pause keeps the countdown object. Continue later replaces it instead of restarting it.
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing only sets the flag. The saved remaining time is what the continue button
                // resumes from.
                isPaused = true;

                // Reproducir voz
                if (sharedPreferences.getBoolean("voz", true)) {
                    String mensajePausa = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(mensajePausa);
                }

            }
        });

        //Manejamos el boton retroceder
        ImageView buttonLeft = view.findViewById(R.id.left);
        // Going back leads to NextExerciseFragment7, the exercise before this rest.
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes the running countdown cancel itself on its next tick,
                // so it does not also finish and navigate.
                isPaused = true;
                isSkipped = true;

                //Reproducir voz
                // Reproducir voz
                if (sharedPreferences.getBoolean("voz", true)) {
                    // This announces the exercise before this rest, matching the screen being
                    // returned to.
                    textToSpeech.speak(exerciseNamePrevious);
                }

                // Reemplazar el fragmento actual por el del ejercicio anterior
                replaceFragment(new NextExerciseFragment7());
            }
        });

        //Manejamos el boton adelantar
        ImageView buttonRight = view.findViewById(R.id.right);
        // Skipping ahead opens the same NextExerciseFragment8 that a finished countdown opens.
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the running countdown before moving on, so the next
                // screen is not opened twice.
                isPaused = true;
                isSkipped = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    textToSpeech.speak(exerciseName);
                }
                // Reemplazar el fragmento actual por el del siguiente ejercicio
                replaceFragment(new NextExerciseFragment8());
            }
        });

        //Manejamos el boton continuar
        ImageView buttonContinue = view.findViewById(R.id.continuar);
        // Continue works whether the rest is paused or still running. Either way the current
        // countdown is cancelled and a new one starts from timeRemaining.
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reproducir voz
                if (sharedPreferences.getBoolean("voz", true)) {
                    String mensajeContinuar = getResources().getString(R.string.sn_weiter);
                    textToSpeech.speak(mensajeContinuar);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it straight away.
                isPaused = false;
                isSkipped = false;

                // Resume from remaining time
                long remainingTime = timeRemaining;

                // Reiniciar el temporizador con el tiempo restante
                countdown.cancel();
                // The new countdown lasts only what was left, but progress still divides by the
                // full timerValue, so the bar carries on from where it stopped. For a 45 s rest
                // paused at 9000 ms it restarts at 20 and drains to 0.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isSkipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            int totalProgress = timerValue * 10;
                            int progress = (int) (millisUntilFinished / (totalProgress));
                            progressBar.setProgress(progress);

                            // Update the remaining time
                            timeRemaining = millisUntilFinished;
                        } else {
                            // Cancel the timer if paused or skipped
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Same guard as the first countdown, so a resumed rest that was paused
                        // again does not navigate on its own.
                        if (isPaused || isSkipped) return;
                        // Código para avanzar al siguiente fragmento
                        if (sharedPreferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }

                        // Reproducir voz
                        if (sharedPreferences.getBoolean("voz", true)) {
                            textToSpeech.speak(exerciseName);
                        }

                        // Detiene la barra de progreso
                        progressBar.setProgress(0);

                        // Same destination as the first countdown's finish and the right arrow.
                        replaceFragment(new NextExerciseFragment8());
                    }
                };
                countdown.start();
            }
        });

        return view;
    }

    /**
     * Covers leaving the app and opening the detail screen. Nothing here or in onStart sets the
     * flag back, so coming back leaves the rest stopped.
     */
    @Override
    public void onPause() {
        // Marking the screen paused here makes any running countdown cancel on its next tick.
        super.onPause();
        // Actualizar el estado de pausa
        isPaused = true;
    }

    /**
     * Only calls through to the framework and touches no timer or speech state.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * All navigation from this screen goes through here and targets the content_main container.
     */
    public void replaceFragment(Fragment fragment) {
        // Committed without addToBackStack, so the system back button does not return to this rest
        // screen.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }






}

/*
 * Counts down the rest before exercise 3 of the current Plan03 day. It uses the same flag-driven
 * design as RestFragment5, with timerGeneration in place of a stored timer reference. onCreateView
 * picks that day's exercise 2 and 3 data and parses pauseSeconds into pauseSeconds2. Only then
 * does it start the first TickCountdown, since every tick divides by pauseSeconds2. Each timer
 * captures the generation number current when it was built. A continue press raises the counter,
 * so any earlier timer cancels on its next tick and its onFinish does nothing, while ticks of the
 * newest timer record remainingMillis for the next resume.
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

import app.exercise2.NextExerciseFragment6;
import app.exercise2.NextExerciseFragment7;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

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

/**
 * Rest screen shown between exercise 2 and exercise 3 of the day chosen in "Plan03". It counts
 * down the rest period, then moves on to NextExerciseFragment7. Pause, info and skip stop the
 * countdown through the interrupted and skipping flags.
 */
public class RestFragment6 extends Fragment {

    /**
     * Label for the whole seconds left; every tick that passes the checks rewrites it.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Receives the exercise 3 GIF through Glide.
     */
    private GifImageView gifView;

    /**
     * Built and initialised in onCreateView before any timer or listener can speak.
     */
    private TextToSpeaker speaker = null;

    /**
     * Shared by every timer and button: set by pause, info, both skips and onPause, and cleared
     * only by continue.
     */
    private boolean interrupted = false;

    /**
     * Static, so the value is shared by every instance and outlives this fragment. If no day flag
     * is set, it keeps whatever the last instance assigned.
     */
    public static String pauseSeconds;


    /**
     * Exercise 2 title, spoken by the button with id left.
     */
    String previousTitle;
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    private SharedPreferences prefs;
    /**
     * Set with interrupted by both skip buttons and cleared by continue; each tick and onFinish
     * checks it along with interrupted.
     */
    private boolean skipping = false;
/**
 * Stays 0 until the first tick, so pressing continue before any tick starts a timer with zero
 * duration.
 */
private long remainingMillis = 0; // Tiempo restante del temporizador
    /**
     * Counts continue presses. For example, the first timer captures 0; the first continue press
     * raises the counter to 1, so the first timer cancels on its next tick even though continue
     * has just cleared both flags.
     */
    private int timerGeneration = 0;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Obtener SharedPreferences
        SharedPreferences planPrefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // Establecer targetVariables basado en la preferencia guardada
        boolean[] dia01Target = new boolean[]{planPrefs.getBoolean("dia01", true)};
        // Each flag is held in a one-element array and read once, through index 0, below.
        boolean[] dia02Target = new boolean[]{planPrefs.getBoolean("dia02", false)};
        boolean[] dia03Target = new boolean[]{planPrefs.getBoolean("dia03", false)};
        boolean[] dia04Target = new boolean[]{planPrefs.getBoolean("dia04", false)};
        boolean[] dia05Target = new boolean[]{planPrefs.getBoolean("dia05", false)};
        boolean[] dia06Target = new boolean[]{planPrefs.getBoolean("dia06", false)};
        boolean[] dia07Target = new boolean[]{planPrefs.getBoolean("dia07", false)};
        boolean[] dia08Target = new boolean[]{planPrefs.getBoolean("dia08", false)};
        boolean[] dia09Target = new boolean[]{planPrefs.getBoolean("dia09", false)};
        boolean[] dia10Target = new boolean[]{planPrefs.getBoolean("dia10", false)};
        boolean[] dia11Target = new boolean[]{planPrefs.getBoolean("dia11", false)};
        boolean[] dia12Target = new boolean[]{planPrefs.getBoolean("dia12", false)};

        // The first true flag wins, checked from dia01 to dia12. Only dia01 defaults to true, so
        // with no saved preferences day 1 is used. If every flag is false, none of these fields is
        // assigned.
        if (dia01Target[0]) {
            // previousTitle takes the exercise 2 title while the other fields describe exercise 3,
            // the one after this rest. pauseSeconds reads the same rest field RestFragment5 reads
            // for that day, so both rests have one length.
            previousTitle = Dia01ActTime.exerciseTitle2;
            title = Dia01ActTime.exerciseTitle3;
            description = Dia01ActTime.exerciseDesc3;
            gifUrl = Dia01ActTime.exerciseGifUrl3;
            videoUrl = Dia01ActTime.exerciseVideoUrl3;
            pauseSeconds = Dia01ActTime.restSeconds;
        } else if(dia02Target[0]) {
            previousTitle = Dia02ActTime.exerciseTitle2;
            title = Dia02ActTime.exerciseTitle3;
            description = Dia02ActTime.exerciseDesc3;
            gifUrl = Dia02ActTime.exerciseGif3;
            videoUrl = Dia02ActTime.exerciseVideo3;
            pauseSeconds = Dia02ActTime.restSeconds;
        }else   if(dia03Target[0]){
            // Day 3 names its fields title02, title03 and so on, and its rest value restSecs.
            previousTitle = Dia03ActTime.title02;
            title = Dia03ActTime.title03;
            description = Dia03ActTime.desc03;
            gifUrl = Dia03ActTime.gif03;
            videoUrl = Dia03ActTime.video03;
            pauseSeconds= Dia03ActTime.restSecs;
        } else if(dia04Target[0]) {
            previousTitle = Dia04ActTime.exerciseTitle2;
            title = Dia04ActTime.exerciseTitle3;
            description = Dia04ActTime.exerciseDesc3;
            gifUrl = Dia04ActTime.exerciseGif3;
            videoUrl = Dia04ActTime.exerciseVideo3;
            pauseSeconds = Dia04ActTime.restSeconds;
        }else if(dia05Target[0]) {
            previousTitle = Dia05ActTime.exerciseTitle2;
            title = Dia05ActTime.exerciseTitle3;
            description =Dia05ActTime.exerciseDesc3;
            gifUrl = Dia05ActTime.exerciseGif3;
            videoUrl = Dia05ActTime.exerciseVideo3;
            // Day 5's rest value is timeRest.
            pauseSeconds = Dia05ActTime.timeRest;

        }else if (dia06Target[0]){
            previousTitle = Dia06ActTime.exercise2Title;
            title = Dia06ActTime.exercise3Title;
            description = Dia06ActTime.exercise3Desc;
            gifUrl = Dia06ActTime.exercise3Gif;
            videoUrl = Dia06ActTime.exercise3Video;
            pauseSeconds = Dia06ActTime.restSeconds;

        }else if(dia07Target[0]) {
            previousTitle = Dia07ActTime.title02;
            title = Dia07ActTime.title03;
            description = Dia07ActTime.desc03;
            gifUrl = Dia07ActTime.gif03;
            videoUrl = Dia07ActTime.video03;
            pauseSeconds = Dia07ActTime.restSeconds;
        }else if(dia08Target[0]) {
            previousTitle = Dia08ActTime.title2;
            title = Dia08ActTime.title3;
            description = Dia08ActTime.desc3;
            gifUrl = Dia08ActTime.gif3;
            videoUrl = Dia08ActTime.video3;
            pauseSeconds= Dia08ActTime.restSeconds;
        }else if(dia09Target[0]) {
            previousTitle = Dia09ActTime.exerciseTitle2;
            title = Dia09ActTime.exerciseTitle3;
            description = Dia09ActTime.exerciseDesc3;
            gifUrl = Dia09ActTime.exerciseGif3;
            videoUrl = Dia09ActTime.exerciseVideo3;
            pauseSeconds= Dia09ActTime.restSeconds;

        }else if (dia10Target[0]){
            previousTitle = Dia10ActTime.exerciseTitle02;
            title = Dia10ActTime.exerciseTitle03;
            description = Dia10ActTime.exerciseDesc03;
            gifUrl = Dia10ActTime.exerciseGif03;
            videoUrl = Dia10ActTime.exerciseVideo03;
            pauseSeconds= Dia10ActTime.restSeconds;



        }else if(dia11Target[0]) {
            previousTitle = Dia11ActTime.exercise2Title;
            title = Dia11ActTime.exercise3Title;
            description = Dia11ActTime.exercise3Description;
            gifUrl = Dia11ActTime.exercise3Gif;
            videoUrl = Dia11ActTime.exercise3Video;
            pauseSeconds= Dia11ActTime.restSeconds;

        }else if(dia12Target[0]) {

            previousTitle = Dia12ActTime.title2;
            title = Dia12ActTime.title3;
            description = Dia12ActTime.description3;
            gifUrl = Dia12ActTime.gif3;
            videoUrl = Dia12ActTime.video3;
            // Day 12's rest value is secondsRest.
            pauseSeconds = Dia12ActTime.secondsRest;
        }
        TextView titleView = view.findViewById(R.id.titulo);
        // Shows the exercise 3 title, the exercise this rest leads into.
        titleView.setText(title);

        gifView = view.findViewById((R.id.gifImageView));

        // Cargar el GIF utilizando la librería
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // This screen tints the ejer3 icon, where RestFragment5 tints ejer2.
        ImageView imageView = view.findViewById((R.id.ejer3));
        imageView.setImageResource(R.drawable.ic_ejercicios);

        // SRC_IN paints the icon's visible pixels in the dark red and leaves transparent areas
        // alone.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Obtener los parámetros de diseño actuales de la imagen
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Raw pixels, not dp. It is set on the existing params object before the first layout
        // pass.
        layoutParams.height = 100;

        LinearLayout info = view.findViewById((R.id.info));
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. Coming back does not
                // restart it; only the continue button does.
                interrupted = true;

                // The extras are read from the fields at click time. The fields are set only once
                // above, so the extras match what the screen shows.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo",title);
                intent.putExtra("desc",description);
                intent.putExtra("gif",gifUrl);
                intent.putExtra("video",videoUrl);
                startActivity(intent);
            }
        });

        TextView text  = view.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);

        // Holds the voz and pito switches; both count as on when they have never been saved.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseSeconds must hold a decimal integer string here, or parseInt throws
        // NumberFormatException. The value must also be positive, because it is used as a divisor
        // in the progress calculation.
        pauseSeconds2 = Integer.parseInt(pauseSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar shrinks from the other end as the remaining time falls.
        progressBar.setRotation(180);



        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Initialised before the first timer starts, since onFinish and the buttons may call
        // speak.
        speaker.init(getContext());

        // Set the timer duration in milliseconds
        long millisInFuture = pauseSeconds2 * 1000;

        ImageView pauseImage = view.findViewById(R.id.pausa);

        pauseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is not cancelled here. It stops itself on its next tick after seeing
                // this flag.
                interrupted=true; //cierra el contador
                // Speech plays only when voz is on, which is the default.
                if(prefs.getBoolean("voz",true)) {


                    String str = getResources().getString(R.string.sn_pause);

                    speaker.speak(str);
                }

            }
        });

        ImageView adelante = view.findViewById(R.id.left);

        adelante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true; //cierra el contador
                // skipping makes the running timer cancel instead of reaching onFinish, which
                // would replace the fragment a second time.
                skipping = true; // Indica que se ha presionado el botón de adelante

                // Speaks the exercise 2 title before going back to NextExerciseFragment6.
                if(prefs.getBoolean("voz",true)) speaker.speak(previousTitle);

                // The button with id "left" speaks previousTitle and opens NextExerciseFragment6.
                // The one with id "right" speaks title and opens NextExerciseFragment7.
                showFragment(new NextExerciseFragment6());


            }
        });

        ImageView atras = view.findViewById(R.id.right);

        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted=true; //cierra el contador
                skipping=true;
                // Speaks the upcoming exercise 3 title.
                if(prefs.getBoolean("voz",true)) speaker.speak(title);


                // Goes to NextExerciseFragment7, the same screen the timer's end opens.
                showFragment(new NextExerciseFragment7());



            }
        });
        ImageView continuar = view.findViewById(R.id.continuar);

        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz",true)) {


                    String str = getResources().getString(R.string.sn_weiter);

                    speaker.speak(str);

                }


                // Both flags are cleared so the new timer's ticks are not cancelled straight away.
                interrupted = false;
                skipping = false;

// Reanuda el temporizador utilizando el tiempo restante
                final int generation = ++timerGeneration;
                // The generation captured just above is now the newest, so only this timer passes
                // the checks. The timer started before it is not cancelled here; it stops itself
                // on its own next tick. This timer starts from remainingMillis, for example 12300
                // ms if the last tick before the pause saw that much left.
                TickCountdown countDownTimer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        if (interrupted || skipping) return;
                        // A timer with a stale generation reaches no alert or navigation, even if
                        // it ends before any tick notices the change.
                        if (generation != timerGeneration) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        showFragment(new NextExerciseFragment7());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                    // Stale or flagged timers cancel; only the newest unflagged one updates the
                    // screen.
                    if (interrupted || skipping || generation != timerGeneration) {
                        cancel();
                    } else {
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        // Calcular el valor intermedio correctamente
                        int progressValue = (int) (millisUntilFinished / (pauseSeconds2 * 10));
                        // Percentage of the full rest left: a 45 s rest with 9000 ms left gives
                        // 9000 / 450 = 20.
                        progressBar.setProgress(progressValue);

                        // Kept only from ticks that passed the checks, so it always comes from the
                        // newest timer.
                        remainingMillis = millisUntilFinished; // Actualizar el tiempo restante
                    }
                }
            };

// Iniciar el temporizador
                countDownTimer.start();
            }
        });

        // Ticks every 100 ms. Each tick checks the flags, so an interrupt takes effect within one
        // interval.
        final int initialGeneration = timerGeneration;
        // The first timer captures the counter before any continue press, so the first press makes
        // it stale.
        TickCountdown countDownTimer = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once cancelled, remainingMillis keeps the value from the last tick, which the
                // continue button uses.
                if (interrupted || skipping || initialGeneration != timerGeneration) {
                    // This check is the only thing that stops this timer early; pause and skip
                    // just set flags and leave the cancelling to it.
                    cancel();
                } else {
                    // Update the TextView with the remaining seconds
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Calcular el valor intermedio correctamente
                    int progressValue = (int) (millisUntilFinished / (pauseSeconds2 * 10));
                    progressBar.setProgress(progressValue);

                    remainingMillis = millisUntilFinished; // Actualizar el tiempo restante
                }
            }

            @Override
            public void onFinish() {
                if (interrupted || skipping) return;
                // Blocks navigation once a continue press has started a newer timer, even when
                // both flags are clear.
                if (initialGeneration != timerGeneration) return;
                // Cuando el temporizador ha terminado, reproduce el sonido de alerta
                if (prefs.getBoolean("pito", true)) {
                    // The alert sound plays only when pito is on, its default.
                    AlertSound.playAlert(getContext());
                }

                // Lee el título del siguiente ejercicio utilizando TextToSpeech
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                // Restablece el ProgressBar a su posición inicial
                progressBar.setProgress(0);

                // Continúa con el siguiente ejercicio
                showFragment(new NextExerciseFragment7());
            }
        };

// Inicia el temporizador
        countDownTimer.start();


        return view;
    }

    @Override
    public void onPause() {
        // Pausing covers both the app leaving the foreground and another screen, such as the
        // detail view, opening on top.
        super.onPause();
        //Establece la variable interrupted en true cuando el fragmento se pausa para que el contador de tiempo se detenga.
        interrupted = true;

    }

    @Override
    public void onStart() {
        // Only defers to Fragment; the countdown is controlled by the flags and the generation
        // counter.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Rest length in whole seconds, parsed from pauseSeconds. It sets the timer length and is the
     * divisor for the progress value.
     */
    private int pauseSeconds2;
    public void showFragment(Fragment fragment){

        // getFragmentManager returns the manager this fragment was added to.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // Replaces whatever occupies content_main, so this fragment is removed when the next one
        // is shown.
        fragmentTransaction.replace(R.id.content_main,fragment);

        // commit queues the replacement; it runs on a later main-thread pass, not during this
        // call.
        fragmentTransaction.commit();
    }

}

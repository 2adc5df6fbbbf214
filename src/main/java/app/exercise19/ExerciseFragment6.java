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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause9.PauseExerciseFragment;
import app.workout.pause9.PauseFragment3;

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

/**
 * Shows one exercise picked from the stored act flags and runs a 100 ms countdown over its
 * duration. When the time runs out it announces the rest and swaps in the pause screen.
 */
public class ExerciseFragment6 extends Fragment {
    private SharedPreferences prefs;

    /**
     * Static, so it is shared by every instance and outlives this fragment. Each onCreateView
     * overwrites it only when some act flag is true.
     */
    public static String duration ;
    private TextToSpeaker speaker = null;
    private int durationSeconds;
    private boolean paused = false;
    private boolean skip = false;
    private TickCountdown countdown;
    private TextView timerTextView;
    private ProgressBar progressBar;
    private GifImageView gifView;
    String videoUrl;String description;String title;
    String gifUrl; String ejercicioName; private long left;



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // SharedPreferences recuperar variable
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Flags come from the "Workout" file. The pito and voz settings come from the default
        // preferences file, which is a separate store.
        final  boolean[] act01 = {preferences.getBoolean("act01", true)};
        final  boolean[] act02 = {preferences.getBoolean("act02", false)};
        final  boolean[] act03 = {preferences.getBoolean("act03", false)};
        final  boolean[] act04 = {preferences.getBoolean("act04", false)};
        final  boolean[] act05 = {preferences.getBoolean("act05", false)};
        final  boolean[] act06 = {preferences.getBoolean("act06", false)};
        final  boolean[] act07 = {preferences.getBoolean("act07", false)};
        final  boolean[] act08 = {preferences.getBoolean("act08", false)};
        final  boolean[] act09 = {preferences.getBoolean("act09", false)};
        final  boolean[] act10 = {preferences.getBoolean("act10", false)};
        final  boolean[] act11 = {preferences.getBoolean("act11", false)};
        final  boolean[] act12 = {preferences.getBoolean("act12", false)};
        final  boolean[] act13 = {preferences.getBoolean("act13", false)};
        final  boolean[] act14 = {preferences.getBoolean("act14", false)};
        final  boolean[] act15 = {preferences.getBoolean("act15", false)};
        final  boolean[] act16 = {preferences.getBoolean("act16", false)};
        final  boolean[] act17 = {preferences.getBoolean("act17", false)};
        final  boolean[] act18 = {preferences.getBoolean("act18", false)};

        // if para comprobar qué ejercicio está habilitado y configurar los datos correspondientes
        if (act01[0]) {
            title = Act01WEq.exerciseTitle14;
            description = Act01WEq.exerciseDesc14;
            gifUrl = Act01WEq.exerciseGif14;
            videoUrl = Act01WEq.exerciseVideo14;
            ejercicioName = Act01WEq.exerciseTitle15;
            duration = Act01WEq.exerciseSeconds;

        } else if (act02[0]) {
            title = Act02WEq.exerciseTitle14;
            description = Act02WEq.exerciseDesc14;
            gifUrl = Act02WEq.exerciseGif14;
            videoUrl = Act02WEq.exerciseVideo14;
            ejercicioName = Act02WEq.exerciseTitle15;
            duration = Act02WEq.exerciseSeconds;

        } else if (act03[0]) {
            title = Act03WEq.titleEx14;
            description = Act03WEq.descEx14;
            gifUrl = Act03WEq.gifEx14;
            videoUrl = Act03WEq.videoEx14;
            ejercicioName = Act03WEq.titleEx15;
            duration = Act03WEq.timeExercise;

        } else if (act04[0]) {
            title = Act04WEq.exercise14Title;
            description = Act04WEq.exercise14Desc;
            gifUrl = Act04WEq.exercise14Gif;
            videoUrl = Act04WEq.exercise14Video;
            ejercicioName = Act04WEq.exercise15Title;
            duration = Act04WEq.exerciseSeconds;

        } else if (act05[0]) {
            title = Act05WEq.title14;
            description = Act05WEq.desc14;
            gifUrl = Act05WEq.gif14;
            videoUrl = Act05WEq.video14;
            ejercicioName = Act05WEq.title15;
            duration = Act05WEq.exerciseSecs;

        } else if (act06[0]) {
            title = Act06WEq.exercise14Title;
            description = Act06WEq.exercise14Desc;
            gifUrl = Act06WEq.exercise14Gif;
            videoUrl = Act06WEq.exercise14Video;
            ejercicioName = Act06WEq.exercise15Title;
            duration = Act06WEq.exerciseSeconds;

        } else if (act07[0]) {
            title = Act07WEq.exerciseTitle14;
            description = Act07WEq.exerciseDesc14;
            gifUrl = Act07WEq.exerciseGif14;
            videoUrl = Act07WEq.exerciseVideo14;
            ejercicioName = Act07WEq.exerciseTitle15;
            duration = Act07WEq.exerciseSeconds;

        } else if (act08[0]) {
            title = Act08WEq.exerciseTitle14;
            description = Act08WEq.exerciseDesc14b;
            gifUrl = Act08WEq.exerciseGif14;
            videoUrl = Act08WEq.exerciseVideo14;
            ejercicioName = Act08WEq.exerciseTitle15;
            duration = Act08WEq.restSecsText;

        } else if (act09[0]) {
            title = Act09WEq.exercise14Title;
            description = Act09WEq.exercise14Description;
            gifUrl = Act09WEq.exercise14Gif;
            videoUrl = Act09WEq.exercise14Video;
            ejercicioName = Act09WEq.exercise15Title;
            duration = Act09WEq.exerciseSeconds;

        } else if (act10[0]) {
            title = Act10WEq.exerciseTitle14;
            description = Act10WEq.exerciseDesc14;
            gifUrl = Act10WEq.exerciseGif14;
            videoUrl = Act10WEq.exerciseVideo14;
            ejercicioName = Act10WEq.exerciseTitle15;
            duration = Act10WEq.workSeconds;

        } else if (act11[0]) {
            title = Act11WEq.exerciseTitle14;
            description = Act11WEq.exerciseDesc14;
            gifUrl = Act11WEq.exerciseGif14;
            videoUrl = Act11WEq.exerciseVideo14;
            ejercicioName = Act11WEq.exerciseTitle15;
            duration = Act11WEq.exerciseSeconds;

        } else if (act12[0]) {
            title = Act12WEq.exerciseTitle14;
            description = Act12WEq.exerciseDesc14;
            gifUrl = Act12WEq.exerciseGif14;
            videoUrl = Act12WEq.exerciseVideo14;
            ejercicioName = Act12WEq.exerciseTitle15;
            duration = Act12WEq.exerciseSecs;

        } else if (act13[0]) {
            title = Act13WEq.exerciseTitle14;
            description = Act13WEq.exerciseDesc14;
            gifUrl = Act13WEq.exerciseGif14;
            videoUrl = Act13WEq.exerciseVideo14;
            ejercicioName = Act13WEq.exerciseTitle15;
            duration = Act13WEq.exerciseSecondsText;

        } else if (act14[0]) {
            title = Act14WEq.title14;
            description = Act14WEq.title14Ref;
            gifUrl = Act14WEq.gif14;
            videoUrl = Act14WEq.video14;
            ejercicioName = Act14WEq.title15;
            duration = Act14WEq.timeExercise;

        } else if (act15[0]) {
            title = Act15WEq.exercise14Title;
            description = Act15WEq.exercise14Desc;
            gifUrl = Act15WEq.exercise14Gif;
            videoUrl = Act15WEq.exercise14Video;
            ejercicioName = Act15WEq.exercise15Title;
            duration = Act15WEq.exerciseSecs;

        } else if (act16[0]) {
            title = Act16WEq.title14;
            description = Act16WEq.desc14;
            gifUrl = Act16WEq.gif14;
            videoUrl = Act16WEq.video14;
            ejercicioName = Act16WEq.title15;
            duration = Act16WEq.exerciseSeconds;

        } else if (act17[0]) {
            title = Act17WEq.exerciseTitle14;
            description = Act17WEq.exerciseDesc14;
            gifUrl = Act17WEq.exerciseGif14;
            videoUrl = Act17WEq.exerciseVideo14;
            ejercicioName = Act17WEq.exerciseTitle15;
            duration = Act17WEq.exerciseSecs;

        } else if (act18[0]) {
            title = Act18WEq.exercise14Title;
            description = Act18WEq.exercise14Desc;
            gifUrl = Act18WEq.exercise14Gif;
            videoUrl = Act18WEq.exercise14Video;
            ejercicioName = Act18WEq.exercise15Title;
            duration = Act18WEq.exerciseSeconds;

        }

        // Title
        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Loads gifUrl into gifView. If no flag was true, gifUrl is still null at this point.
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);
        // Final copies so the info listener keeps the values chosen at creation time.
        final String title1 = title;
        final String desc1 = description;
        final String gif1 = gifUrl;
        final String video1 = videoUrl;

        // Estableces la imagen con recurso de drawable
        ImageView myImageView = rootView.findViewById(R.id.ejer14);
        myImageView.setImageResource(R.drawable.ic_tool_8);
// Redimensionas la imagen
        ViewGroup.LayoutParams layoutParams = myImageView.getLayoutParams();
        layoutParams.height = 100; // Nueva altura en píxeles

//**********************+ click button pulsar informacion////////////

        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown before opening the detail screen. Coming back does not
                // restart it; only the resume button does.
                paused = true;

                // Passes the values captured at creation time, not the current fields.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);

                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });

//****************************Para el manejo de la pantalla de pausa/////////////////////
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not a whole number. Since duration
        // is static, if no act flag is true it keeps whatever the last instance set.
        durationSeconds = Integer.parseInt(duration);

        // Configuración del ImageView para iniciar o reanudar el temporizador
        ImageView resumeClick = rootView.findViewById(R.id.continuar);
        resumeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false; // indicar que el temporizador no está en pausa
                skip = false;
                // reanudar el temporizador
                long millisInFuture = left;
                long countDownInterval = 100; // el intervalo de tiempo en milisegundos
                if (countdown != null) countdown.cancel(); // detener el temporizador anterior
                countdown = new TickCountdown(millisInFuture, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pause and skip only take effect on the next tick, so the timer can run
                        // up to one interval (100 ms) after the tap.
                        if (paused || skip) {
                            cancel(); // cancelar el temporizador si está en pausa o se salta
                            return;
                        }
                        // Integer division rounds down, so 2900 ms shows "2" and the last second
                        // shows "0".
                        timerTextView.setText(String.valueOf(millisUntilFinished / 1000)); // actualizar el texto del temporizador
                        // Converts remaining time to a 0–100 share of the full duration. For
                        // example, with durationSeconds = 30 the divisor is 300, so 15000 ms left
                        // gives 50 and 30000 ms gives 100. durationSeconds must be above zero, or
                        // the division throws ArithmeticException.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress); // actualizar la barra de progreso
                        // Saved only while running, so after a pause it holds the remaining time
                        // at the last tick before the stop.
                        left = millisUntilFinished; // actualizar la variable left
                    }
                    @Override
                    public void onFinish() {
                        // No tick sees a pause or skip in the last interval, so check here too.
                        if (paused || skip) return;
                        // se completó el temporizador, realizar acciones adicionales aquí
                        progressBar.setProgress(0); // establecer la barra de progreso a 0
                        // The beep is on unless the stored preference is false.
                        boolean pito = prefs.getBoolean("pito", true);
                        if (pito) {
                            AlertSound.playAlert(getContext());
                        }
                        // Verificamos si la opción "Activar la función de voz" está activada
                        boolean voz = prefs.getBoolean("voz", true);
                        if (voz) { String pausaString = getResources().getString(R.string.pausa);
                            speaker.speak(pausaString + ejercicioName);}
                        // Llamamos al método para crear la pantalla de pausa
                        replaceFragment(new PauseFragment3());


                    }
                };
                countdown.start(); // iniciar el nuevo temporizador
                // Verificamos si la opción "Activar la función de voz" está activada
                boolean voz = prefs.getBoolean("voz", true);
                if (voz) { String pausaString = getResources().getString(R.string.sn_weiter);
                    speaker.speak(pausaString);
                }        }
        });
        // Configuración del ImageView para pausar el temporizador
        ImageView pauseClick = rootView.findViewById(R.id.pausa);
        pauseClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Verificamos si la opción "Activar la función de voz" está activada
                boolean voz = prefs.getBoolean("voz", true);
                if (voz) { String pausaString = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausaString);
                }
                paused = true; // indicar que el temporizador está en pausa
            }
        });
//****************+button left: detiene el temporizador y abre PauseExerciseFragment*********************
        ImageView notReadyClick = rootView.findViewById(R.id.left);
        notReadyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting skip as well as paused means the countdown stops at its next tick even
                // if resume cleared paused in the meantime.
                paused = true;
                skip = true; // indicar que se ha saltado el ejercicio
                boolean voz = prefs.getBoolean("voz", true);
                // This announcement uses title, while the other buttons use ejercicioName.
                if (voz) { String pausaString = getResources().getString(R.string.pausa);
                    speaker.speak(pausaString + title);
                }
                replaceFragment(new PauseExerciseFragment());
            }
        });
//************************* Configuración del ImageView para saltar el tiempo hasta el final////////////////////////
        ImageView readyClick = rootView.findViewById(R.id.right);
        readyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same stop as the left button, but it goes to the rest screen instead of the
                // exercise pause screen.
                paused = true;
                skip = true; // indicar que se ha saltado el ejercicio
                boolean voz = prefs.getBoolean("voz", true);
                if (voz) { String pausaString = getResources().getString(R.string.pausa);
                    speaker.speak(pausaString + ejercicioName);

                }
                // Llamamos al método para crear la pantalla de pausa
                replaceFragment(new PauseFragment3());
            }
        });



//*************************************************//////////////////////

// Obtener referencias a los elementos del diseño XML
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated so the bar is drawn mirrored, and it shrinks toward the other end as progress
        // falls.
        progressBar.setRotation(180);
        timerTextView = rootView.findViewById(R.id.timer);

//************************** Manejar  la conversión de texto a voz (TextToSpeech)///////////////////////////
        speaker = new TextToSpeaker();
        speaker.init(getContext()); // se inicia el objeto TextToSpeaker con el contexto correspondiente

//****************************************//////////////////////
        // Velocidad del contador en milisegundos (100 ms entre cada tick)
        long countDownInterval = 100;
        // Tiempo total en milisegundos
        long millisInFuture = durationSeconds * 1000;
        // The first countdown runs the full duration. Later runs go through the resume button,
        // which starts a new countdown from left.
        countdown = new TickCountdown(millisInFuture, countDownInterval) { //handler para actualizar el timer cada countDownInterval milisegundos hasta millisInFuture
            @Override
            public void onTick(long millisUntilFinished) { // se ejecuta cada countDownInterval milisegundos
                // Ticks stop once either flag is set. Because they return before updating left,
                // the value from the previous tick is the one kept for resume.
                if (paused || skip) {
                    cancel(); // cancelar el temporizador si está en pausa o se salta
                    return;
                }
                // Actualizar el texto del temporizador
                timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                // Same scaling as the resume timer: remaining ms / (durationSeconds * 10). With 45
                // s, 9000 ms left gives 9000 / 450 = 20.
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                left = millisUntilFinished;

            }

            // Runs only if no tick saw paused or skip during the whole countdown. The final
            // progress is set to 0 because the last tick can leave a small value showing.
            @Override
            public void onFinish() {
                if (paused || skip) return;
                // Acciones a realizar al finalizar el temporizador
                progressBar.setProgress(0);
                boolean pito = prefs.getBoolean("pito", true);
                if (pito) {
                    // se completó el temporizador, realizar acciones adicionales aquí
                    AlertSound.playAlert(getContext());
                }
                // Verificamos si la opción "Activar la función de voz" está activada
                boolean voz = prefs.getBoolean("voz", true);
                if (voz) {
                    // Si la opción está activada, anunciamos la pausa y el nombre del ejercicio
                    String pausaString = getResources().getString(R.string.pausa);
                    speaker.speak(pausaString + ejercicioName);
                }
                // Llamamos al método para crear la pantalla de pausa
                replaceFragment(new PauseFragment3());



            }
        };
        countdown.start();


        return rootView;
    }
    /**
     * Sets paused so any running countdown cancels itself on its next tick. Nothing in this class
     * clears it except the resume button.
     */
    @Override
    public void onPause() {
        // Marca la pausa para que el temporizador se detenga en el siguiente tick
        super.onPause();
        paused=true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();

    }



//*******************************************//
    // Método para sustituir el contenido de content_main por el fragmento indicado
    public void replaceFragment(Fragment fragment) {
        // Comienza una transacción de fragmentos
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // Coloca el fragmento especificado (fragment) en el contenedor de vista con ID "content_main"
        fragmentTransaction.replace(R.id.content_main, fragment);
        // Envía la transacción para que se ejecute
        fragmentTransaction.commit();
    }


}

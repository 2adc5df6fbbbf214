package app.exercise5;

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
import app.workout4.RestFragment;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;

/**
 * Timed screen for one exercise, chosen from the "Workout" preference flags. It counts down from
 * the chosen duration, shows the time left as text and as a progress bar, and replaces itself with
 * SummaryFragment when the time runs out. The continue button cancels the running countdown before
 * starting another; otherwise it stops through the paused and skipped flags it checks on every tick.
 */
public class ExerciseFragment2 extends Fragment {

    // Variables de clase
    private TextView timerText; // TextView para mostrar el tiempo restante del ejercicio
    private ProgressBar progressBar; // ProgressBar para indicar el progreso del ejercicio
    private GifImageView gifView; // Vista GIF para mostrar animaciones del ejercicio
    private TextToSpeaker speechHelper = null; // Lector de texto para indicaciones de voz
    private int seconds; // Duración del ejercicio en segundos
    private boolean paused = false; // Indica si el ejercicio está en pausa
    private boolean skipped = false; // Indica si el ejercicio fue omitido manualmente
    private long remainingMillis = 0; // Tiempo restante en milisegundos
    private TickCountdown countdown; // Cuenta atrás vigente; continuar la cancela antes de crear otra
    /**
     * Static, so it outlives this instance. If no flag matches, it keeps the value an earlier
     * instance set, or stays null on first use.
     */
    public static String duration; // Duración estática del ejercicio
    private SharedPreferences preferences; // Preferencias para guardar configuraciones del usuario
    String title, description, gifUrl, videoUrl; // Información del ejercicio

    // Este método se ejecuta cuando el ejercicio finaliza
    private void finishExercise() {
        if (paused || skipped) {
            return;
        }
        // Called from onFinish of either countdown. The bar ends at 0 whatever the last tick
        // showed.
        progressBar.setProgress(0); // Indica que se ha completado
        timerText.setText(com.quarenor.resistancebandworkoutformenathome.R.string.end); // Muestra el texto de fin en la pantalla

        // Reproduce un sonido si la preferencia está activada
        if (preferences.getBoolean("pito", true)) {
            // Sound and voice cues are read from the default preferences, not the "Workout" file.
            // Each cue stays on unless "pito" or "voz" is stored as false.
            AlertSound.playAlert(getContext());
        }

        // Reproduce la voz indicando el fin del ejercicio
        if (preferences.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.end);
            speechHelper.speak(textToSpeak);
        }

        // Reemplaza el fragmento actual por el resumen del ejercicio
        replaceFragment(new SummaryFragment());
    }

    // Este método crea la vista del fragmento
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el layout del fragmento
        View view = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio_8, container, false);

        // Recupera las preferencias guardadas del "Workout"
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only the first true flag, in order act01 to act10, is used. act01 defaults to true, so
        // with nothing stored exercise 1 is shown. If every flag is false, title and the other
        // instance fields stay null.
        final boolean[] act1 = {prefs.getBoolean("act01", true)},
                act2 = {prefs.getBoolean("act02", false)},
                act3 = {prefs.getBoolean("act03", false)},
                act4 = {prefs.getBoolean("act04", false)},
                act5 = {prefs.getBoolean("act05", false)},
                act6 = {prefs.getBoolean("act06", false)},
                act7 = {prefs.getBoolean("act07", false)},
                act8 = {prefs.getBoolean("act08", false)},
                act9 = {prefs.getBoolean("act09", false)},
                act10 = {prefs.getBoolean("act10", false)};

        // Selecciona el ejercicio según la preferencia del usuario
        if (act1[0]) {
            title = Act01TEq.title8;
            description = Act01TEq.desc8;
            gifUrl = Act01TEq.gifUrl8;
            videoUrl = Act01TEq.videoUrl8;
            duration = Act01TEq.exerciseSeconds;
        } else if (act2[0]) {
            title = Act02TEq.exerciseTitle8;
            description = Act02TEq.exerciseDesc8;
            gifUrl = Act02TEq.exerciseGif8;
            videoUrl = Act02TEq.videoExercise8;
            duration = Act02TEq.workSeconds;
        } else if (act3[0]) {
            title = Act03TEq.exercise8Title;
            description = Act03TEq.exercise8Desc;
            gifUrl = Act03TEq.exercise8GifUrl;
            videoUrl = Act03TEq.exercise8VideoUrl;
            duration = Act03TEq.exerciseSeconds;
        } else if (act4[0]) {
            title = Act04TEq.title8;
            description = Act04TEq.desc8;
            gifUrl = Act04TEq.gif8;
            videoUrl = Act04TEq.video8;
            duration = Act04TEq.segundos1;
        } else if (act5[0]) {
            title = Act05TEq.exerciseTitle8;
            description = Act05TEq.exerciseDesc8;
            gifUrl = Act05TEq.exerciseGif8;
            videoUrl = Act05TEq.exerciseVideo8;
            duration = Act05TEq.exerciseSeconds;
        } else if (act6[0]) {
            title = Act06TEq.exerciseTitle8;
            description = Act06TEq.exerciseDesc8;
            gifUrl = Act06TEq.exerciseGif8;
            videoUrl = Act06TEq.videoUrl8;
            duration = Act06TEq.exerciseSeconds;
        } else if (act7[0]) {
            title = Act07TEq.title8;
            description = Act07TEq.desc8;
            gifUrl = Act07TEq.gif8Url;
            videoUrl = Act07TEq.video8Url;
            duration = Act07TEq.timeExercise;
        } else if (act8[0]) {
            title = Act08TEq.exercise8Title;
            description = Act08TEq.exercise8Desc;
            gifUrl = Act08TEq.exercise8Gif;
            videoUrl = Act08TEq.exercise8Video;
            duration = Act08TEq.exerciseSeconds;
        } else if (act9[0]) {
            title = Act09TEq.exercise8Title;
            description = Act09TEq.exercise8Desc;
            gifUrl = Act09TEq.exercise8Gif;
            videoUrl = Act09TEq.exercise8Video;
            duration = Act09TEq.workSeconds;
        } else if (act10[0]) {
            title = Act10TEq.exerciseTitle8;
            description = Act10TEq.exerciseDesc8;
            gifUrl = Act10TEq.exerciseGif8;
            videoUrl = Act10TEq.exerciseVideo8;
            duration = Act10TEq.exerciseSeconds;
        }

        // Muestra el título del ejercicio
        ((TextView) view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo)).setText(title);

        // Carga el GIF del ejercicio
        gifView = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Configura el ícono de herramientas necesarias para el ejercicio
        final String t = title;
        // Final copies give the click listener the values selected above.
        final String d = description;
        final String g = gifUrl;
        final String v = videoUrl;
        ImageView image = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer15);
        image.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Raw pixels, set before the view is first laid out, so no relayout call follows.
        params.height = 100;

        // Configura la vista para mostrar detalles del ejercicio
        LinearLayout layout = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown at its next tick while the detail screen is open. It stays
                // stopped until the continue button starts a new countdown.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", t);
                intent.putExtra("desc", d);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);
                startActivity(intent);
            }
        });

        // Configuración de temporizador
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not a plain integer.
        seconds = Integer.parseInt(duration);

        // Botón para reanudar el ejercicio
        ImageView weiter = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        weiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;
                // Resumes from the value the last active tick stored. It is 0 if no tick has run
                // yet.
                final long millisSingId = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }

                // Crea un temporizador con el tiempo restante
                countdown = new TickCountdown(millisSingId, 100L){
                    @Override
                    public void onFinish() {
                        finishExercise(); // Termina el ejercicio al acabar el temporizador
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Actualiza progreso si no está pausado ni omitido
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf( millisUntilFinished / 1000L ));
                            // Still divides by the full duration, so after a resume the bar stays
                            // relative to the whole exercise. For example, 5000 ms left of 20
                            // seconds shows 25.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                };
                countdown.start();

                // Indicaciones de voz al reanudar
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    speechHelper.speak(textToSpeak);
                }
            }
        });

        // Botón para pausar el ejercicio
        ImageView pause = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speechHelper.speak(textToSpeak);
                }

                paused = true;
            }
        });

        // Botón para retroceder al ejercicio anterior
        ImageView left = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so the running countdown cancels on its next tick instead of
                // finishing and replacing the screen a second time. The title is appended to the
                // spoken string with no separator added here.
                paused = true;
                skipped = true;

                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    speechHelper.speak(textToSpeak + title);
                }

                replaceFragment(new RestFragment());
            }
        });

        // Botón para avanzar al siguiente ejercicio (oculto para este fragmento)
        ImageView right = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        // Hidden, so from this screen the user can only go back, pause, resume, open details or
        // let the time run out.
        right.setVisibility(View.GONE);

        // Configuración de la barra de progreso
        progressBar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Turned 180 degrees so the bar drains from the other side as progress falls.
        progressBar.setRotation(180);

        // Configuración del temporizador de texto
        timerText = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // Inicia la lectura de texto a voz
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Configura y ejecuta el temporizador principal
        long millisInFuture = seconds * 1000;
        // progressBar, timerText and speechHelper must be assigned before this start, because
        // ticks and finishExercise use them. seconds * 1000 is int arithmetic before widening, so
        // durations must not exceed 2,147,483 seconds.
        countdown = new TickCountdown(millisInFuture, 100L) {

            @Override
            public void onFinish() {
                finishExercise(); // Termina el ejercicio al acabar el temporizador
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Actualiza progreso si no está pausado ni omitido
                if (!paused && !skipped) {
                    // Any pause, skip or onPause makes the next tick, at most 100 ms later, cancel
                    // this countdown. remainingMillis then keeps the last shown value for the
                    // continue button. Seconds are truncated, so 19950 ms shows 19.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                    // Percent of time left: with seconds = 20 the divisor is 200, so 10000 ms left
                    // gives 50. A seconds value of 0 would make this a division by zero.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick. Coming back needs the
        // continue button.
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Swaps whatever is in content_main. commit() only schedules the change, so this fragment
     * keeps running until the manager applies it.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        transaction.commit();
    }

}

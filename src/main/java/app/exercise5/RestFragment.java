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
import app.workout4.RestFragment2;
import app.workout4.RestFragment3;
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
 * Timed screen that uses the same layout as ExerciseFragment2 but other members of the selected
 * entry. When time runs out, or with the right button, it announces nextTitle and opens
 * RestFragment3. The left button announces title and opens RestFragment2. The
 * running countdown is kept in countdown, which continue cancels before starting another; it is
 * otherwise stopped through the paused and skipped flags checked on each tick.
 */
public class RestFragment extends Fragment {
    // Declaración de variables para manejar el tiempo, la voz y el estado de la vista
    private TextView timerText; // Texto del temporizador que muestra el tiempo restante
    private ProgressBar progressBar; // Barra de progreso que indica el avance del temporizador
    private GifImageView gifView; // Vista para mostrar un GIF (animación del ejercicio)
    private TextToSpeaker speechHelper = null; // Instancia para la conversión de texto a voz (TTS)
    private int seconds; // Número de segundos para el temporizador
    private boolean paused = false; // Indica si el temporizador está en pausa
    private boolean skipped = false; // Indica si el usuario ha saltado el descanso
    private long remainingMillis = 0; // Tiempo restante en milisegundos
    /**
     * Static and separate from ExerciseFragment2.duration. Both are loaded from the G0 member of
     * the selected entry, so for the same flag this timer and the exercise timer have equal
     * length.
     */
    public static String durationText; // Duración en segundos para el temporizador

    // Variables para almacenar configuración de la vista y el ejercicio
    String title, description, gifUrl, videoUrl, nextTitle;
    private SharedPreferences preferences; // Almacena las preferencias del usuario
    private TickCountdown countdown;

    // Método que finaliza el descanso
    private void finishRest() {
        // Reached from onFinish of a countdown, and returns if paused or skipped was set. The bar
        // is forced to 0 whatever the last tick showed.
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0); // Reinicia la barra de progreso

        // Reproduce un sonido si está habilitado en las preferencias
        if (preferences.getBoolean("pito", true)) {
            // Sound and voice come from the default preferences, not the "Workout" file. Each is
            // on unless "pito" or "voz" is stored as false.
            AlertSound.playAlert(getContext());
        }

        // Lee un mensaje de voz si está habilitado en las preferencias
        if (preferences.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
            // Announces what comes next rather than the current title. nextTitle is appended to
            // the string with no separator added here.
            speechHelper.speak(textToSpeak + nextTitle);
        }

        // Reemplaza el fragmento actual por un fragmento de pausa
        replaceFragment(new RestFragment3());
    }

    // Método para inicializar la vista del fragmento cuando se crea
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Infla el diseño del fragmento
        View view = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio_8, container, false);

        // Carga las preferencias de la actividad actual
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Variables para cada ejercicio (configuradas como true o false)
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

        // Asigna información específica del ejercicio según cuál esté habilitado
        if (act1[0]) {
            // Configura los datos del ejercicio 1
            title = Act01TEq.title2;
            description = Act01TEq.desc2;
            gifUrl = Act01TEq.gifUrl2;
            videoUrl = Act01TEq.videoUrl2;
            nextTitle = Act01TEq.title3;
            durationText = Act01TEq.exerciseSeconds;
        } else if (act2[0]) {
            // Configura los datos del ejercicio 2
            title = Act02TEq.exerciseTitle2;
            description = Act02TEq.exerciseDesc2;
            gifUrl = Act02TEq.exerciseGif2;
            videoUrl = Act02TEq.videoExercise2;
            nextTitle = Act02TEq.exerciseTitle3;
            durationText = Act02TEq.workSeconds;
        } else if (act3[0]) {
            // Configura los datos del ejercicio 3
            title = Act03TEq.exercise2Title;
            description = Act03TEq.exercise2Desc;
            gifUrl = Act03TEq.exercise2GifUrl;
            videoUrl = Act03TEq.exercise2VideoUrl;
            nextTitle = Act03TEq.exercise3Title;
            durationText = Act03TEq.exerciseSeconds;
        } else if (act4[0]) {
            // Configura los datos del ejercicio 4
            title = Act04TEq.title2;
            description = Act04TEq.desc2;
            gifUrl = Act04TEq.gif2;
            videoUrl = Act04TEq.video2;
            nextTitle = Act04TEq.title3;
            durationText = Act04TEq.segundos1;
        } else if (act5[0]) {
            // Configura los datos del ejercicio 5
            title = Act05TEq.exerciseTitle2;
            description = Act05TEq.exerciseDesc2;
            gifUrl = Act05TEq.exerciseGif2;
            videoUrl = Act05TEq.exerciseVideo2;
            nextTitle = Act05TEq.exerciseTitle3;
            durationText = Act05TEq.exerciseSeconds;
        } else if (act6[0]) {
            // Configura los datos del ejercicio 6
            title = Act06TEq.exerciseTitle2;
            description = Act06TEq.exerciseDesc2;
            gifUrl = Act06TEq.exerciseGif2;
            videoUrl = Act06TEq.videoUrl2;
            nextTitle = Act06TEq.exerciseTitle3;
            durationText = Act06TEq.exerciseSeconds;
        } else if (act7[0]) {
            // Configura los datos del ejercicio 7
            title = Act07TEq.title2;
            description = Act07TEq.desc2;
            gifUrl = Act07TEq.gif2Url;
            videoUrl = Act07TEq.video2Url;
            nextTitle = Act07TEq.title3;
            durationText = Act07TEq.timeExercise;
        } else if (act8[0]) {
            // Configura los datos del ejercicio 8
            title = Act08TEq.exercise2Title;
            description = Act08TEq.exercise2Desc;
            gifUrl = Act08TEq.exercise2Gif;
            videoUrl = Act08TEq.exercise2Video;
            nextTitle = Act08TEq.exercise3Title;
            durationText = Act08TEq.exerciseSeconds;
        } else if (act9[0]) {
            // Configura los datos del ejercicio 9
            title = Act09TEq.exercise2Title;
            description = Act09TEq.exercise2Desc;
            gifUrl = Act09TEq.exercise2Gif;
            videoUrl = Act09TEq.exercise2Video;
            nextTitle = Act09TEq.exercise3Title;
            durationText = Act09TEq.workSeconds;
        } else if (act10[0]) {
            // Configura los datos del ejercicio 10
            title = Act10TEq.exerciseTitle2;
            description = Act10TEq.exerciseDesc2;
            gifUrl = Act10TEq.exerciseGif2;
            videoUrl = Act10TEq.exerciseVideo2;
            nextTitle = Act10TEq.exerciseTitle3;
            durationText = Act10TEq.exerciseSeconds;
        }

        // Muestra el título del ejercicio en la interfaz
        ((TextView) view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo)).setText(title);

        // Configura la visualización del GIF del ejercicio
        gifView = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView); // Carga el GIF desde la URL

        // Configura la vista de detalles del ejercicio al seleccionar el ejercicio
        final String t = title;
        // Final copies give the click listener the values chosen above.
        final String d = description;
        final String g = gifUrl;
        final String v = videoUrl;
        ImageView image = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer2);
        image.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8); // Establece una imagen de la herramienta
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Raw pixels, applied before the first layout pass, so no relayout call is needed.
        params.height = 100; // Define el tamaño de la imagen

        // Configura el botón de detalles para mostrar información del ejercicio
        LinearLayout layout = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops at its next tick while the detail screen is open. Only the
                // continue button starts it again.
                paused = true; // Pausa el temporizador
                Intent intent = new Intent(getContext(), DetailActCls.class); // Lanza una nueva actividad
                intent.putExtra("titulo", t);
                intent.putExtra("desc", d);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);
                startActivity(intent);
            }
        });

        // Obtiene las preferencias del usuario y la duración del descanso
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The flags above are checked in order act01 to act10, and act01 defaults to true. If none
        // is true, durationText keeps an earlier instance's value. On first use it is null
        // instead, and parseInt throws NumberFormatException.
        seconds = Integer.parseInt(durationText);

        // Configura el botón para continuar el descanso
        ImageView weiter = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        weiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false; // Reanuda el temporizador
                skipped = false; // Indica que no se ha saltado
                // The last value stored by an active tick, or the full duration if none has run yet.
                final long millisSingId = remainingMillis > 0 ? remainingMillis : seconds * 1000L; // Obtiene el tiempo restante

                // Crea e inicia un temporizador de continuación
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisSingId, 100L) {
                    // Método que se ejecuta al terminar el temporizador
                    @Override
                    public void onFinish() {
                        finishRest();
                    }

                    // Método que actualiza el temporizador en cada intervalo
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Si no está pausado ni saltado, actualiza el texto y la barra de progreso
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                            // Measured against the full duration, not the resumed part. For
                            // example, 6000 ms left of 30 seconds shows 20.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel(); // Si está pausado o saltado, cancela el temporizador
                        }
                    }

                };
                countdown.start(); // Inicia el temporizador

                // Si la voz está activada en las preferencias, lee un mensaje
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    speechHelper.speak(textToSpeak);
                }

            }

        });

        // Configura el botón de pausa
        ImageView pause = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Si la voz está activada, indica que se pausa el temporizador
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speechHelper.speak(textToSpeak);
                }
                paused = true; // Pausa el temporizador
            }
        });

        // Configura el botón para retroceder al último ejercicio
        ImageView left = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting skipped as well makes the countdown cancel on its next tick, so its
                // onFinish cannot replace the screen again after this switch.
                paused = true;
                skipped = true;

                // Reproduce un mensaje de voz y cambia al fragmento de pausa
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    speechHelper.speak(textToSpeak + title);
                }

                replaceFragment(new RestFragment2());
            }
        });

        // Configura el botón para avanzar al siguiente ejercicio
        ImageView right = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flags as the left button. This path and finishRest both lead to
                // RestFragment3 with the same announcement.
                paused = true;
                skipped = true;

                // Reproduce un mensaje de voz y cambia al fragmento de pausa
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    speechHelper.speak(textToSpeak + nextTitle);
                }

                replaceFragment(new RestFragment3());
            }
        });

        // Configura la barra de progreso
        progressBar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated so the bar visibly empties from the opposite side as progress drops.
        progressBar.setRotation(180); // Invierte la barra de progreso

        // Muestra el tiempo restante en el texto
        timerText = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // Configura el sistema de voz
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Inicia el temporizador de descanso
        long millisInFuture = seconds * 1000; // Convierte segundos a milisegundos
        // Must start after progressBar, timerText and speechHelper are assigned, because ticks and
        // finishRest use them. seconds * 1000 is computed as int before widening, so durations
        // must not exceed 2,147,483 seconds.
        countdown = new TickCountdown(millisInFuture, 100L) {

            @Override
            public void onFinish() {
                finishRest();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Si no está pausado ni saltado, actualiza el texto y la barra de progreso
                if (!paused && !skipped) {
                    // Truncated seconds, so 29950 ms shows 29. Updates happen only while running.
                    // A pause, skip or onPause cancels this countdown on its next tick, within 100
                    // ms, and remainingMillis holds the last shown value.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                    // Percent of time left: with seconds = 30 the divisor is 300, so 15000 ms left
                    // gives 50. A seconds value of 0 would make this a division by zero.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel(); // Si está pausado o saltado, cancela el temporizador
                }
            }

        };
        countdown.start(); // Inicia el temporizador

        return view;
    }

    // Método para detener el temporizador cuando la aplicación pasa a segundo plano
    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown on its next tick when the screen leaves the foreground. The continue
        // button is needed to go on.
        paused = true; // Pausa el temporizador
    }

    // Método cuando el fragmento deja de ser visible
    @Override
    public void onStop() {
        super.onStop();
    }

    // Método cuando la vista del fragmento es destruida
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Método para reemplazar el fragmento actual por otro
    public void replaceFragment(Fragment fragment) {
        // Replaces whatever occupies content_main. commit() only schedules the swap, so this
        // fragment stays active until the manager applies it.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        transaction.commit();
    }
}

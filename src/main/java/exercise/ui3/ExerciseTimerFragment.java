/*
 * Runs a timed countdown for one exercise entry of the workout chosen in the "Workout" preferences
 * and, when time runs out or the skip button is pressed, replaces itself with RestFragment2 in the
 * content_main container. onCreateView picks the exercise data, wires the buttons, then starts a
 * TickCountdown whose callbacks read the shared paused and skipRequested flags. Pause, info, left,
 * skip and onPause only set those flags, and the running countdown cancels itself on its next
 * tick. Continue clears both flags and builds a fresh countdown from remainingMillis, which each
 * tick keeps current. The voz and pito entries in the default preferences decide whether speech
 * and the alert sound play.
 */
package exercise.ui3;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import app.workout.pause8.RestFragment2;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Fragmento que muestra el temporizador de ejercicio y gestiona su flujo.
 * Permite pausas, continuar y omitir el ejercicio.
 */
public class ExerciseTimerFragment extends Fragment {

    /** Duración del ejercicio en texto (se toma de las clases de ejercicio) */
    public static String durationText;

    /**
     * Default shared preferences, assigned in onCreateView before any listener can fire; read
     * again on every announcement, so toggling voz or pito takes effect at once.
     */
    private SharedPreferences prefs;
    /**
     * Assigned and initialised near the end of onCreateView, after the listeners are set; the
     * listeners and countdown callbacks only touch it once they fire, by which point it exists.
     */
    private TextToSpeaker speaker = null;
    /**
     * Full exercise length in seconds, used to start the first countdown and as the 100% base for
     * progress even after a resume, so a resumed bar carries on from where it stopped instead of
     * refilling.
     */
    private int durationSeconds;
    /**
     * Written on every tick rather than at the moment of pausing, so it holds the last value
     * shown; it is still 0 until the first tick has run.
     */
    private long remainingMillis = 0; // Guarda el tiempo restante al pausar

    /**
     * Filled by the selection chain in onCreateView; nextExerciseTitle is used only to build the
     * spoken rest announcement.
     */
    String exerciseTitle, exerciseDescription, exerciseGif, exerciseVideo, nextExerciseTitle;

    private TextView timerView;      // Muestra el tiempo restante
    private GifImageView gifView;    // Muestra el GIF del ejercicio
    /**
     * Shows the percentage of durationSeconds still left, from 100 down to 0.
     */
    private ProgressBar progressBar;

    /**
     * Only continue cancels a countdown from outside, the one it replaces. Each onTick checks these
     * flags and cancels itself, so a stop takes effect on the next tick, within 100 ms.
     */
    private boolean paused = false;       // Estado de pausa
    private boolean skipRequested = false; // Solicitud de omitir ejercicio
    /**
     * The countdown currently driving the views; continue replaces it, cancelling the previous one
     * first.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // Preferencias de actividad seleccionada
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once here and the one-element arrays are never written afterwards.
        // act01 defaults to true, so with no saved selection the act01 branch is taken.
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};

        // Cargar datos del ejercicio según selección
        if (act01[0]) {
            exerciseTitle = Act01TMix.title01;
            exerciseDescription = Act01TMix.desc01;
            exerciseGif = Act01TMix.gif01;
            exerciseVideo = Act01TMix.video01;
            nextExerciseTitle = Act01TMix.title02;
            durationText = Act01TMix.exerciseSeconds;
        } else if (act02[0]) {
            exerciseTitle = Act02TMix.title1;
            exerciseDescription = Act02TMix.desc1;
            exerciseGif = Act02TMix.gif1;
            exerciseVideo = Act02TMix.video1;
            nextExerciseTitle = Act02TMix.title2;
            durationText = Act02TMix.exerciseSeconds;
        } else if (act03[0]) {
            exerciseTitle = Act03TMix.ex1Title;
            exerciseDescription = Act03TMix.ex1Desc;
            exerciseGif = Act03TMix.ex1Gif;
            exerciseVideo = Act03TMix.ex1Video;
            nextExerciseTitle = Act03TMix.ex2Title;
            durationText = Act03TMix.exerciseSeconds;
        } else if (act04[0]) {
            exerciseTitle = Act04TMix.title1;
            exerciseDescription = Act04TMix.desc1;
            exerciseGif = Act04TMix.gif1;
            exerciseVideo = Act04TMix.video1;
            nextExerciseTitle = Act04TMix.title2;
            durationText = Act04TMix.exerciseSeconds;
        } else if (act05[0]) {
            exerciseTitle = Act05TMix.exercise1Title;
            exerciseDescription = Act05TMix.exercise1Desc;
            exerciseGif = Act05TMix.exercise1Gif;
            exerciseVideo = Act05TMix.exercise1Video;
            nextExerciseTitle = Act05TMix.exercise2Title;
            durationText = Act05TMix.exerciseSeconds;
        } else if (act06[0]) {
            exerciseTitle = Act06TMix.exerciseTitle1;
            exerciseDescription = Act06TMix.exerciseDesc1;
            exerciseGif = Act06TMix.exerciseGif1;
            exerciseVideo = Act06TMix.exerciseVideo1;
            nextExerciseTitle = Act06TMix.exerciseTitle2;
            // Act06TMix, Act09TMix and Act10TMix supply the duration through workSeconds rather
            // than exerciseSeconds.
            durationText = Act06TMix.workSeconds;
        } else if (act07[0]) {
            exerciseTitle = Act07TMix.exerciseTitle1;
            exerciseDescription = Act07TMix.exerciseDesc1;
            exerciseGif = Act07TMix.exerciseGif1;
            exerciseVideo = Act07TMix.exerciseVideo1;
            nextExerciseTitle = Act07TMix.exerciseTitle2;
            durationText = Act07TMix.exerciseSeconds;
        } else if (act08[0]) {
            exerciseTitle = Act08TMix.title1;
            exerciseDescription = Act08TMix.desc1;
            exerciseGif = Act08TMix.gif1;
            exerciseVideo = Act08TMix.video1;
            nextExerciseTitle = Act08TMix.title2;
            durationText = Act08TMix.exerciseSeconds;
        } else if (act09[0]) {
            exerciseTitle = Act09TMix.exerciseTitle1;
            exerciseDescription = Act09TMix.exerciseDesc1;
            exerciseGif = Act09TMix.exerciseGif1;
            exerciseVideo = Act09TMix.exerciseVideo1;
            nextExerciseTitle = Act09TMix.exerciseTitle2;
            durationText = Act09TMix.workSeconds;
        } else if (act10[0]) {
            exerciseTitle = Act10TMix.exercise1Title;
            exerciseDescription = Act10TMix.exercise1Desc;
            exerciseGif = Act10TMix.exercise1Gif;
            exerciseVideo = Act10TMix.exercise1Video;
            nextExerciseTitle = Act10TMix.exercise2Title;
            durationText = Act10TMix.workSeconds;
        }

        // Inicializar vistas
        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(exerciseTitle);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the image named by the exerciseGif string into the view, with the request
        // tied to this fragment's lifecycle through Glide.with(this).
        Glide.with(this).load(exerciseGif).into(gifView);

        ImageView img = rootView.findViewById(R.id.ejer1);
        img.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // The height is in pixels, not dp; changing the params object before the first layout pass
        // takes effect without a setLayoutParams call.
        layoutParams.height = 100;

        // Final copies so the anonymous click listener captures the values as they are at this
        // point.
        final String descripcion = exerciseDescription;
        final String gif = exerciseGif;
        final String video = exerciseVideo;
        final String titulo = exerciseTitle;

        // Botón info: abre detalle del ejercicio y pausa el temporizador
        LinearLayout Fade = rootView.findViewById(R.id.info);
        Fade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown on its next tick before the detail screen opens. On return
                // the timer stays stopped until continue is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", descripcion);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Preferencias de usuario
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must hold a decimal integer; anything else, including null when no branch
        // has ever run, makes Integer.parseInt throw NumberFormatException and onCreateView fails.
        durationSeconds = Integer.parseInt(durationText); // duración en segundos

        // Botón continuar: reanuda temporizador con tiempo restante
        ImageView boton12 = rootView.findViewById(R.id.continuar);
        boton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                // Both flags must be cleared before the new countdown starts, since its first tick
                // checks them and would otherwise cancel itself at once.
                paused = false;
                skipRequested = false;

                long startMillis = remainingMillis; // reanuda desde tiempo restante
                // The old countdown may still be running, for example after continue is pressed
                // twice; with the flags now cleared it would not stop by itself, and two
                // countdowns would both write the views and remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the last ticked value. Example: paused with about 17 700 ms left of
                // a 30 s exercise, the timer shows 17 and the bar 17700 / 300 = 59.
                countdown = new TickCountdown(startMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipRequested) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 17 999 ms left shows as 17.
                        timerView.setText(String.valueOf(millisUntilFinished / 1000));
                        // millis / (seconds * 10) equals millis * 100 / (seconds * 1000), the
                        // percentage left. For 30 s with 15 000 ms left: 15000 / 300 = 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished; // guardar tiempo restante
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that runs out after a pause or skip must not navigate; after
                        // a skip the fragment has already been replaced.
                        if (paused || skipRequested) return;
                        // Al terminar el tiempo de ejercicio
                        progressBar.setProgress(0);
                        // pito and voz default to true, so the sound and speech stay on until the
                        // user turns them off.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            // The rest announcement is the pausa string directly followed by the
                            // next exercise title; no separator is added here.
                            String voice = getResources().getString(R.string.pausa) + nextExerciseTitle;
                            speaker.speak(voice);
                        }
                        // Pasar a fragmento de pausa
                        showFragment(new RestFragment2());
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voice);
                }
            }
        });

        // Botón pausa: detiene temporizador y pausa flujo
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_pause);
                    speaker.speak(voice);
                }
                // Only the flag is set; the running countdown sees it on its next tick and cancels
                // itself, and remainingMillis keeps the last ticked value for continue.
                paused = true;
            }
        });

        // Botón izquierda: pausa simple (solo cambia estado)
        ImageView izq = rootView.findViewById(R.id.left);
        izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_pause);
                    speaker.speak(voice);
                }
                // Behaves exactly like the pause button.
                paused = true;
            }
        });

        // Botón derecha: omite ejercicio y va a pausa
        ImageView der = rootView.findViewById(R.id.right);
        der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                // Both flags are set so the running countdown cancels on its next tick and its
                // onFinish cannot navigate a second time.
                paused = true;
                skipRequested = true; // detener temporizador

                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.pausa) + nextExerciseTitle;
                    speaker.speak(voice);
                }

                // Navegar al fragmento de pausa
                showFragment(new RestFragment2());
            }
        });

        // Configurar barra de progreso
        progressBar = rootView.findViewById(R.id.progressBar);
        // Turned half a turn, so the filled part shrinks from the opposite end as progress falls
        // from 100 toward 0.
        progressBar.setRotation(180);

        // Configurar temporizador principal
        timerView = rootView.findViewById(R.id.timer);

        // Inicializar Text-to-Speech
        speaker = new TextToSpeaker();
        // Initialised before the countdown starts, since its onFinish may speak through it.
        speaker.init(getContext());

        // Iniciar temporizador principal del ejercicio
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            // This first countdown runs for durationSeconds * 1000 ms, for example 30 000 for a 30
            // s exercise. It is created only after timerView, progressBar and speaker are
            // assigned, because its callbacks use all three.
            public void onTick(long msUntilFinished) {
                if (paused || skipRequested) {
                    cancel(); // detener si está pausado u omitido
                    return;
                }
                timerView.setText(String.valueOf((msUntilFinished / 1000)));
                // Same percentage as in the resumed countdown; the first tick gives close to 100.
                int progress = (int) (msUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = msUntilFinished; // guardar tiempo restante
            }

            public void onFinish() {
                // Same guard as in the resumed countdown: a stopped or skipped run ends without
                // sound or navigation.
                if (paused || skipRequested) return;
                // Al terminar ejercicio, pasar a fragmento de pausa
                progressBar.setProgress(0);

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.pausa) + nextExerciseTitle;
                    speaker.speak(voice);
                }

                showFragment(new RestFragment2());
            }
        };
        countdown.start();

        return rootView;
    }

    // Método auxiliar para reemplazar el fragmento actual
    public void showFragment(Fragment fragment) {
        // Uses the manager that holds this fragment, so the replacement lands in the same
        // content_main container. commit only schedules the swap; it happens on a later
        // main-thread pass.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown on its next tick. Nothing resumes it when the
        // fragment comes back, so the user must press continue.
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Runs the countdown for a later exercise entry of the workout chosen in the "Workout" preferences
 * and, when time runs out, shows the end text and replaces itself with WorkoutFinishFragment.
 * onCreateView picks the exercise fields, wires the buttons, then starts a TickCountdown whose
 * callbacks poll the paused and skipRequested flags and cancel themselves when either is set. The
 * left button stops the timer and returns to RestFragment, and the right button is hidden.
 * Continue rebuilds the countdown from remainingMillis, the value kept by the last tick. The voz
 * and pito preferences decide whether speech and the alert sound play.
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
import app.workout.pause8.RestFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Unlike ExerciseTimerFragment it names no next exercise; it is left either by the countdown
 * finishing or through the left button.
 */
public class ExerciseTimerSecondFragment extends Fragment {

    // Texto que indica la duración del ejercicio
    public static String durationText;

    /**
     * Receives the exercise image through Glide in onCreateView.
     */
    private GifImageView gifView; // Vista para mostrar el GIF del ejercicio
    private ProgressBar progressBar; // Barra de progreso del ejercicio

    // Datos del ejercicio: título, descripción, GIF y video
    String exerciseTitle, exerciseDescription, exerciseGif, exerciseVideo;

    private SharedPreferences prefs; // Preferencias de usuario (voz, pito)
    private TextToSpeaker speaker = null; // Para anunciar voz
    private TextView timerView; // Texto que muestra el tiempo restante
    /**
     * Full length and the 100% base for progress, also after a resume, so the bar continues from
     * where it stopped.
     */
    private int durationSeconds; // Duración del ejercicio en segundos
    /**
     * Set by pause, info, left and onPause; the running countdown reads it on every tick and
     * cancels itself.
     */
    private boolean paused = false; // Indicador de pausa
    private boolean skipRequested = false; // Indica si se solicita saltar ejercicio
    /**
     * Written on each tick and still 0 before the first tick has run.
     */
    private long remainingMillis = 0; // Tiempo restante para continuar después de pausa
    /**
     * Replaced by continue, which cancels the previous instance first.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Infla la vista del fragmento
        View rootView = inflater.inflate(
                R.layout.fragment_clase_ejercicio_8, container, false);

        // Preferencias para detectar la actividad seleccionada
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Read once; act01 defaults to true, so with no saved selection the act01 branch is used.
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

        // Configura contenido según la actividad seleccionada
        if (act01[0]) {
            exerciseTitle = Act01TMix.title15;
            exerciseDescription = Act01TMix.desc15;
            exerciseGif = Act01TMix.gif15;
            exerciseVideo = Act01TMix.video15;
            durationText = Act01TMix.exerciseSeconds;
        } else if (act02[0]) {
            exerciseTitle = Act02TMix.title8;
            exerciseDescription = Act02TMix.desc8;
            exerciseGif = Act02TMix.gif8;
            exerciseVideo = Act02TMix.video8;
            durationText = Act02TMix.exerciseSeconds;
        } else if (act03[0]) {
            exerciseTitle = Act03TMix.ex8Title;
            exerciseDescription = Act03TMix.ex8Desc;
            exerciseGif = Act03TMix.ex8Gif;
            exerciseVideo = Act03TMix.ex8Video;
            durationText = Act03TMix.exerciseSeconds;
        }else if (act04[0]) {
            exerciseTitle = Act04TMix.title8;
            exerciseDescription = Act04TMix.desc8;
            exerciseGif = Act04TMix.gif8;
            exerciseVideo = Act04TMix.video8;
            durationText = Act04TMix.exerciseSeconds;
        }else if (act05[0]) {
            exerciseTitle = Act05TMix.exercise8Title;
            exerciseDescription = Act05TMix.exercise8Desc;
            exerciseGif = Act05TMix.exercise8Gif;
            exerciseVideo = Act05TMix.exercise8Video;
            durationText = Act05TMix.exerciseSeconds;
        }else if (act06[0]) {
            exerciseTitle = Act06TMix.exerciseTitle8;
            exerciseDescription = Act06TMix.exerciseDesc8;
            exerciseGif = Act06TMix.exerciseGif8;
            exerciseVideo = Act06TMix.exerciseVideo8;
            durationText = Act06TMix.workSeconds;
        }else if (act07[0]) {
            exerciseTitle = Act07TMix.exerciseTitle8;
            exerciseDescription = Act07TMix.exerciseDesc8;
            exerciseGif = Act07TMix.exerciseGif8;
            exerciseVideo = Act07TMix.exerciseVideo8;
            durationText = Act07TMix.exerciseSeconds;
        }else if (act08[0]) {
            exerciseTitle = Act08TMix.title8;
            exerciseDescription = Act08TMix.desc8;
            exerciseGif = Act08TMix.gif8;
            exerciseVideo = Act08TMix.video8;
            durationText = Act08TMix.exerciseSeconds;
        }else if (act09[0]) {
            exerciseTitle = Act09TMix.exerciseTitle8;
            exerciseDescription = Act09TMix.exerciseDesc8;
            exerciseGif = Act09TMix.exerciseGif8;
            exerciseVideo = Act09TMix.exerciseVideo8;
            durationText = Act09TMix.workSeconds;
        }else if (act10[0]) {
            exerciseTitle = Act10TMix.exercise8Title;
            exerciseDescription = Act10TMix.exercise8Desc;
            exerciseGif = Act10TMix.exercise8Gif;
            exerciseVideo = Act10TMix.exercise8Video;
            durationText = Act10TMix.workSeconds;
        }


        // Configura el título del ejercicio
        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(exerciseTitle);

        // Carga el GIF del ejercicio
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the image named by exerciseGif, with the request tied to this fragment's
        // lifecycle.
        Glide.with(this).load(exerciseGif).into(gifView);

        // Configura la imagen de herramienta del ejercicio
        ImageView img = rootView.findViewById(R.id.ejer15);
        // This fragment sets the icon on the ejer15 view, where ExerciseTimerFragment uses ejer1.
        img.setImageResource(R.drawable.ic_tool_8);

        // Ajusta el alto de la imagen
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // The height is in pixels; changing the params before the first layout takes effect
        // without a setLayoutParams call.
        layoutParams.height = 100;

        // Variables para detalle del ejercicio
        final String descripcion = exerciseDescription;
        final String gif = exerciseGif;
        final String video = exerciseVideo;
        // Final copies so the click listener below can capture them.
        final String titulo = exerciseTitle;

        // Botón info del ejercicio
        LinearLayout Fade = rootView.findViewById(R.id.info);
        Fade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown cancels on its next tick; after returning from the detail screen
                // the user must press continue.
                paused = true; // Pausar el temporizador
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // Pasar datos al detalle
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", descripcion);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Preferencias de usuario (voz y pito)
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Convierte la duración en segundos
        durationSeconds = Integer.parseInt(durationText);

        // Botón continuar (reanuda el temporizador)
        ImageView boton12 = rootView.findViewById(R.id.continuar);
        boton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vv) {
                // Both flags must be cleared before the new countdown's first tick, which would
                // otherwise cancel it immediately.
                paused = false; // Continuar ejercicio
                skipRequested = false;

                long startMillis = remainingMillis; // Reanudar temporizador
                // Without this, a second press of continue would leave the earlier countdown
                // running, since the cleared flags no longer stop it.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the last ticked value: with 9 400 ms left of a 20 s exercise, the
                // timer shows 9 and the bar 9400 / 200 = 47.
                countdown = new TickCountdown(startMillis, 100) {

                    public void onTick(long millisUntilFinished) {
                        if (paused || skipRequested) {
                            cancel();
                            return;
                        }
                        // Actualiza tiempo y progreso
                        timerView.setText("" + millisUntilFinished / 1000);
                        // millis / (seconds * 10) is the percentage left of the full duration: 20
                        // s with 10 000 ms left gives 10000 / 200 = 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);

                        remainingMillis = millisUntilFinished;

                    }

                    public void onFinish() {
                        // A countdown ending after a pause or the left button must not reach
                        // WorkoutFinishFragment.
                        if (paused || skipRequested) return;
                        progressBar.setProgress(0);
                        // setText with a resource id shows that string, replacing the seconds with
                        // the end text.
                        timerView.setText(R.string.end);

                        // Sonido si está activado
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        // Anuncio de voz si está activado
                        if (prefs.getBoolean("voz", true)) {
                            // Speaks the same end text that is shown, not a rest announcement.
                            String voice = getResources().getString(R.string.end);
                            speaker.speak(voice);
                        }

                        // Navega al fragmento de entrenamiento terminado
                        showFragment(new WorkoutFinishFragment());
                    }
                };

                countdown.start();

                // Anuncio de voz al continuar
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voice);
                }
            }
        });

        // Botón pausa
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_pause);
                    speaker.speak(voice);
                }
                // Only the flag changes; remainingMillis keeps the last ticked value for continue.
                paused = true; // Pausa temporizador
            }
        });

        // Botón izquierdo (detiene el temporizador y vuelve a la pausa)
        ImageView izq = rootView.findViewById(R.id.left);
        izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running countdown cancels on its next tick and cannot
                // reach WorkoutFinishFragment after this fragment is replaced.
                paused = true;
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    // The spoken title is this fragment's own exerciseTitle, appended directly to
                    // the pausa string.
                    String voice = getResources().getString(R.string.pausa) + exerciseTitle;
                    speaker.speak(voice);
                }
                // Navega a fragmento de pausa
                showFragment(new RestFragment());
            }
        });

        // Oculta botón derecho (no usado)
        ImageView der = rootView.findViewById(R.id.right);
        // GONE removes the view from layout entirely, and no listener is attached to it.
        der.setVisibility(View.GONE);

        // Barra de progreso del ejercicio
        progressBar = rootView.findViewById(R.id.progressBar);
        // Half a turn, so the bar empties from the opposite end as progress drops toward 0.
        progressBar.setRotation(180);

        // Temporizador del ejercicio
        timerView = rootView.findViewById(R.id.timer);

        // Inicializa TTS
        speaker = new TextToSpeaker();
        // Initialised before the countdown starts, since its finish handler may speak.
        speaker.init(getContext());

        // Temporizador de cuenta regresiva
        countdown = new TickCountdown(durationSeconds * 1000, 100) {

            // This first countdown runs for durationSeconds * 1000 ms and is created only after
            // timerView, progressBar and speaker are assigned, because its callbacks use all
            // three.
            public void onTick(long msUntilFinished) {
                if (paused || skipRequested) {
                    cancel();
                    return;
                }
                // Actualiza tiempo y progreso
                timerView.setText("" + msUntilFinished / 1000);
                // Same percentage formula as in the resumed countdown; the first tick gives close
                // to 100.
                int progress = (int) (msUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = msUntilFinished;
            }

            public void onFinish() {
                // The guard stays here, so the helper below runs only for a countdown that was
                // neither paused nor stopped.
                if (paused || skipRequested) return;
                // The helper is a private method of this anonymous countdown, so it is reachable
                // only from here.
                onCountdownFinished();
            }

            // Acción cuando termina el temporizador
            private void onCountdownFinished() {
                progressBar.setProgress(0);
                // Replaces the last seconds value with the end text before the fragment is swapped
                // out.
                timerView.setText(R.string.end);

                // Sonido si está activado
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                // Anuncio de voz si está activado
                if (prefs.getBoolean("voz", true)) {
                    String voiceMessage = getResources().getString(R.string.end);
                    speaker.speak(voiceMessage);
                }
                // Navega al fragmento de entrenamiento terminado
                showFragment(new WorkoutFinishFragment());
            }
        };
        countdown.start();

        return rootView;
    }


    /**
     * Reemplaza el fragment actual por otro.
     */
    public void showFragment(Fragment fragment) {
        // Uses the manager holding this fragment, so the replacement goes into the same
        // content_main container; commit schedules the swap for a later main-thread pass.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown on its next tick; it does not resume by itself
        // when the fragment returns.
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

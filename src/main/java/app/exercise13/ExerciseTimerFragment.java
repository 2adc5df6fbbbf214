/*
 * Runs the first exercise of the selected routine as a timed screen. onCreateView reads the
 * routine flags from the "Workout" preferences, loads that exercise's title, GIF and duration, and
 * starts a countdown that updates a seconds label and a progress bar. Button handlers and the
 * countdown callbacks share the paused and skipped flags, and either flag makes the next tick
 * cancel the countdown and onFinish a no-op. Continue starts a new countdown from the last
 * recorded remaining time. Completion or the right arrow moves to RestPauseAltFragment, while the
 * left arrow only pauses, like the pause button.
 */
package app.exercise13;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause4.RestPauseAltFragment;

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

public class ExerciseTimerFragment extends Fragment {
    /**
     * Full length in seconds. It sizes the first countdown and scales every progress value,
     * including after a resume.
     */
    private int durationSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifImageView;
    /**
     * Raised by pause, both arrows, info and onPause, and lowered only by continue. Ticks cancel
     * the countdown while it is true.
     */
    private boolean paused = false;
    private SharedPreferences prefs;
    /**
     * Raised only by the right arrow and lowered by continue. Together with paused, it keeps a
     * leftover countdown from updating views or navigating twice.
     */
    private boolean skipped = false; // Variable para controlar el "saltado"
    /**
     * Last time left seen by an unpaused tick, and the starting point for continue.
     */
    private long remainingMilliseconds = 0L; // Tiempo restante en milisegundos
    private TextToSpeaker textToSpeaker = null;
    /**
     * The countdown currently in use. Continue cancels it before replacing it.
     */
    private TickCountdown countdown = null;
    String title, desc, gif, video, exercise2Title;
    /**
     * Static duration text chosen in onCreateView and then parsed into durationSeconds.
     */
    public static String exerciseSeconds;

    /**
     * Runs from either countdown's onFinish and returns early once paused or skipped is set.
     * Otherwise it empties the bar, beeps if "pito" is on, and speaks the pause string with the
     * second exercise's title if "voz" is on. Then it moves to RestPauseAltFragment.
     */
    private void onTimerFinished() {
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        // Creo el texto a habla
        if (prefs.getBoolean("voz", true)) {
            String siguiente = getResources().getString(R.string.pausa);
            textToSpeaker.speak(siguiente + exercise2Title);
        }
        replaceFragment(new RestPauseAltFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // act01 defaults to true, so with no saved routine flags the first routine's exercises
        // appear.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = new boolean[]{sharedPref.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{sharedPref.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{sharedPref.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{sharedPref.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{sharedPref.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{sharedPref.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{sharedPref.getBoolean("act07", false)};

        // Only the first true flag is used. Each branch loads the first exercise's fields, the
        // second exercise's title and the duration string. When no flag is true, these instance
        // strings stay null and exerciseSeconds keeps its previous static value.
        if (act01[0]) {
            title = M7_1Act.exercise1Title;
            desc = M7_1Act.exercise1Desc;
            gif = M7_1Act.exercise1Gif;
            video = M7_1Act.exercise1Video;
            exercise2Title = M7_1Act.exercise2Title;
            exerciseSeconds = M7_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M7_2Act.title1;
            desc = M7_2Act.desc1;
            gif = M7_2Act.gifUrl1;
            video = M7_2Act.videoUrl1;
            exercise2Title = M7_2Act.title2;
            exerciseSeconds = M7_2Act.exerciseSecs;

        } else if (act03[0]) {

            title = M7_3Act.title01;
            desc = M7_3Act.desc01;
            gif = M7_3Act.gif01;
            video = M7_3Act.video01;
            exercise2Title = M7_3Act.title02;
            exerciseSeconds = M7_3Act.exerciseSeconds;

        } else if (act04[0]) {
            title = M7_4Act.exercise1Title;
            desc = M7_4Act.exerciseDesc1;
            gif = M7_4Act.exercise1Gif;
            video = M7_4Act.exercise1Video;
            exercise2Title = M7_4Act.exercise2Title;
            exerciseSeconds = M7_4Act.exerciseSeconds;

        } else if (act05[0]) {
            title = M7_5Act.title1;
            desc = M7_5Act.desc1;
            gif = M7_5Act.gif1;
            video = M7_5Act.video1;
            exercise2Title = M7_5Act.title2;
            exerciseSeconds = M7_5Act.exerciseSecs;

        } else if (act06[0]) {
            title = M7_6Act.exerciseTitle1;
            desc = M7_6Act.exerciseDesc1;
            gif = M7_6Act.exerciseGif1;
            video = M7_6Act.exerciseVideo1;
            exercise2Title = M7_6Act.exerciseTitle2;
            exerciseSeconds = M7_6Act.exerciseSeconds;

        } else if (act07[0]) {
            title = M7_7Act.exercise1Title;
            desc = M7_7Act.exercise1Desc;
            gif = M7_7Act.exercise1Gif;
            video = M7_7Act.exercise1Video;
            exercise2Title = M7_7Act.exercise2Title;
            exerciseSeconds = M7_7Act.timeExercise;

        }
        TextView textViewTitulo = view.findViewById(R.id.titulo);
        textViewTitulo.setText(title);
        // The GIF is loaded through Glide bound to this fragment, so the load follows the
        // fragment's lifecycle.
        gifImageView = view.findViewById(R.id.gifImageView);

        // Cargar el GIF
        Glide.with(this).load(gif).into(gifImageView);

        // Encuentra el ImageView en tu layout
        ImageView iconImageView = view.findViewById(R.id.ejer1);
        iconImageView.setImageResource(R.drawable.ic_tool_8);
        // Configura la altura del ImageView a 100 píxeles
        ViewGroup.LayoutParams params = iconImageView.getLayoutParams();
        // The height is set in pixels, not density-independent units.
        params.height = 100; // Ajusta la altura según tus necesidades
        LinearLayout info = view.findViewById(R.id.info);

        // Pauses before opening the detail screen, so the countdown is stopped on return until
        // continue is pressed.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        // Beep and voice switches come from the default preferences and count as on when absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A null or non-numeric exerciseSeconds makes this throw NumberFormatException, so the
        // branch above must have set a number.
        durationSeconds = Integer.parseInt(exerciseSeconds);
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both flags and restarts from remainingMilliseconds. If no tick has stored
                // a value yet, that is 0 and the countdown starts empty.
                paused = false;
                skipped = false;

                // Utilizar el tiempo restante ahora
                long timeToStart = remainingMilliseconds;

                // Crear un nuevo temporizador con el tiempo restante
                if (countdown != null) {
                    countdown.cancel();
                }
                // The resumed countdown keeps the 100 ms interval, and durationSeconds still
                // scales progress. For example, with 40 seconds total and 20000 ms left, the bar
                // resumes at 20000 / 400 = 50.
                countdown = new TickCountdown(timeToStart, 100L) {
                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Actualizar el texto del temporizador
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Actualizar el ProgressBar
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10)); // Convertir a porcentaje
                            progressBar.setProgress(progress);

                            // Almacenar el tiempo restante para poder "saltar" y continuar más tarde
                            remainingMilliseconds = millisUntilFinished;
                        } else {
                            cancel(); // Cancela el temporizador si se pausa o salta
                        }
                    }
                };
                countdown.start();

                // Crear el texto a habla (opcional)
                if (prefs.getBoolean("voz", true)) {
                    String siguiente = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(siguiente);
                }
            }

        });

        // Stops the timer only through the flag. The cancel happens on the next tick.
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String siguiente = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(siguiente);
                }
                paused = true;

            }
        });


        ImageView left = view.findViewById(R.id.left);
        // Behaves exactly like the pause button: it speaks the pause cue and sets paused, without
        // setting skipped or leaving the screen.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String siguiente = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(siguiente);
                }
                paused = true;

            }
        });
        ImageView right = view.findViewById(R.id.right);
        // Sets both flags so the current countdown stops and cannot trigger onTimerFinished. It
        // then announces the second exercise and moves to the same screen that completion leads
        // to.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true; // Indica que se ha saltado el temporizador actual

                // Obtener la cadena siguiente desde los recursos
                if (prefs.getBoolean("voz", true)) {
                    String siguiente = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(siguiente + exercise2Title);
                }

                // Reemplazar el fragmento actual con el siguiente
                replaceFragment(new RestPauseAltFragment());
            }
        });
        progressBar = view.findViewById(R.id.progressBar); // Obtener el ProgressBar de tu diseño
        progressBar.setRotation(180); // Rotar 180 grados para orientar desde la parte inferior
        timerText = view.findViewById(R.id.timer);
        // Built before the countdown starts and before any click can arrive, so speak is never
        // reached with a null speaker.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());
        // For example, 45 seconds becomes 45000 ms for the first countdown.
        final long milliseconds = durationSeconds * 1000; // Conversión de segundos a milisegundos
        // inicia temporizador
        countdown = new TickCountdown(milliseconds, 100L) {
            @Override
            public void onFinish() {
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is millis left divided by durationSeconds × 10, a 0 to 100 value. For
                // instance, 45 seconds total with 9000 ms left gives 9000 / 450 = 20. The label
                // shows truncated whole seconds.
                if (!paused && !skipped) {
                    // Actualizar el texto del temporizador
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Actualizar el ProgressBar
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10)); // Convertir a porcentaje
                    progressBar.setProgress(progress);

                    // Almacenar el tiempo restante para poder "saltar" y continuar más tarde
                    remainingMilliseconds = millisUntilFinished;
                } else {
                    // Self-cancel on a paused or skipped tick, which leaves remainingMilliseconds
                    // at its previous value.
                    cancel(); // Cancela el temporizador si se pausa o salta
                }
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause from leaving the screen persists because onStart leaves the flag as it is.
        paused = true;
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
     * Replaces the fragment in content_main through the parent fragment manager. The commit runs
     * asynchronously after the caller returns.
     */
    public void replaceFragment(Fragment f) {
        FragmentTransaction ftrans = getParentFragmentManager().beginTransaction();
        ftrans.replace(R.id.content_main, f);
        ftrans.commit();
    }

}

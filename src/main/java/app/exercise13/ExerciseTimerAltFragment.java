/*
 * Runs one timed exercise screen. onCreateView picks the tenth exercise of whichever routine flag
 * is set in the "Workout" preferences, shows its title and GIF, and starts a countdown whose ticks
 * update a seconds label and a progress bar. Every button handler and both countdown callbacks
 * share the paused and skipped flags. Setting either flag makes the next tick cancel the countdown
 * and turns onFinish into a no-op. Continue builds a fresh countdown from remainingMilliseconds,
 * the last value a tick recorded. Natural completion or the right arrow replaces this screen with
 * RestFragment, and the left arrow replaces it with PauseFragment.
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
import app.workout.pause4.RestFragment;
import app.workout.pause4.PauseFragment;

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

/**
 * Same timed-exercise screen, fed from the exercise10 entries. Finishing or
 * skipping forward goes to RestFragment; skipping back goes to PauseFragment.
 */
public class ExerciseTimerAltFragment extends Fragment {
    /**
     * Whole exercise length in seconds, parsed from exerciseSeconds. It sets the initial countdown
     * length and is also the denominator of the progress percentage, even after a resume.
     */
    private int durationSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifImageView;
    /**
     * Set by pause, info, both arrows and onPause, and cleared only by continue. While true, a
     * tick cancels its countdown and onTimerFinished returns at once.
     */
    private boolean paused = false;
    private SharedPreferences prefs;
    /**
     * Set only by the two arrow buttons, which also leave the screen, and cleared by continue.
     * Checked together with paused so a countdown still running after navigation neither updates
     * the views nor navigates again.
     */
    private boolean skipped = false; // Variable para controlar el "saltado"
    /**
     * Written only on unpaused ticks, so after a pause it holds the time at the last tick before
     * the pause, up to about 100 ms earlier than the click.
     */
    private long remainingMilliseconds = 0L; // Tiempo restante en milisegundos
    private TextToSpeaker textToSpeaker = null;
    /**
     * The current countdown. Continue cancels it before assigning a new one, so two timers do not
     * drive the views at once.
     */
    private TickCountdown countdown = null;
    String title, desc, gif, video, exercise2Title;
    /**
     * Static, so the value assigned in onCreateView is shared through the class rather than held
     * per instance. It is kept as text and parsed into durationSeconds.
     */
    public static String exerciseSeconds;

    /**
     * Called from onFinish of either countdown. The early return stops a countdown that ends after
     * a pause or skip from acting. Otherwise it zeroes the bar, plays the alert when "pito" is on,
     * speaks the pause string plus the following exercise's title when "voz" is on, then moves to
     * RestFragment.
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
        replaceFragment(new RestFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Routine flags live in the private "Workout" preferences file. act01 defaults to true, so
        // with nothing saved the first routine is shown.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = new boolean[]{sharedPref.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{sharedPref.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{sharedPref.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{sharedPref.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{sharedPref.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{sharedPref.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{sharedPref.getBoolean("act07", false)};

        // Flags are tested in order and only the first true one counts. Each branch copies the
        // tenth exercise's texts and media, the eleventh exercise's title and the routine's
        // duration string. If all seven flags are false, the strings stay null and exerciseSeconds
        // keeps its earlier static value.
        if (act01[0]) {
            title = M7_1Act.exercise10Title;
            desc = M7_1Act.exercise10Desc;
            gif = M7_1Act.exercise10Gif;
            video = M7_1Act.exercise10Video;
            exercise2Title = M7_1Act.exercise11Title;
            exerciseSeconds = M7_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M7_2Act.title10;
            desc = M7_2Act.desc10;
            gif = M7_2Act.gifUrl10;
            video = M7_2Act.videoUrl10;
            exercise2Title = M7_2Act.title11;
            exerciseSeconds = M7_2Act.exerciseSecs;

        } else if (act03[0]) {
            title = M7_3Act.title10;
            desc = M7_3Act.desc10;
            gif = M7_3Act.gif10;
            video = M7_3Act.video10;
            exercise2Title = M7_3Act.title11;
            exerciseSeconds = M7_3Act.exerciseSeconds;

        } else if (act04[0]) {
            title = M7_4Act.exercise10TitleText;
            desc = M7_4Act.exerciseDesc10;
            gif = M7_4Act.exercise10Gif;
            video = M7_4Act.exercise10Video;
            exercise2Title = M7_4Act.exercise11Title;
            exerciseSeconds = M7_4Act.exerciseSeconds;

        } else if (act05[0]) {
            title = M7_5Act.title10;
            desc = M7_5Act.desc10;
            gif = M7_5Act.gif10;
            video = M7_5Act.video10;
            exercise2Title = M7_5Act.title11;
            exerciseSeconds = M7_5Act.exerciseSecs;

        } else if (act06[0]) {
            title = M7_6Act.exerciseTitle10;
            desc = M7_6Act.exerciseDesc10;
            gif = M7_6Act.exerciseGif10;
            video = M7_6Act.exerciseVideo10;
            exercise2Title = M7_6Act.exerciseTitle11;
            exerciseSeconds = M7_6Act.exerciseSeconds;

        } else if (act07[0]) {
            title = M7_7Act.exercise10Title;
            desc = M7_7Act.exercise10Desc;
            gif = M7_7Act.exercise10Gif;
            video = M7_7Act.exercise10Video;
            exercise2Title = M7_7Act.exercise11Title;
            exerciseSeconds = M7_7Act.timeExercise;

        }
        TextView textViewTitulo = view.findViewById(R.id.titulo);
        textViewTitulo.setText(title);

        // Glide.with(this) ties the GIF load to this fragment's lifecycle.
        gifImageView = view.findViewById(R.id.gifImageView);

        // Cargar el GIF
        Glide.with(this).load(gif).into(gifImageView);

        // Encuentra el ImageView en tu layout
        ImageView iconImageView = view.findViewById(R.id.ejer10);
        iconImageView.setImageResource(R.drawable.ic_tool_8);

        // Configura la altura del ImageView a 100 píxeles
        ViewGroup.LayoutParams params = iconImageView.getLayoutParams();
        // LayoutParams heights are raw pixels, so the icon's physical size depends on screen
        // density.
        params.height = 100; // Ajusta la altura según tus necesidades

        LinearLayout info = view.findViewById(R.id.info);

        // Opening the detail screen sets paused, so the countdown stops at its next tick. It stays
        // stopped after returning until continue is pressed. The four extras carry the current
        // exercise's title, description, GIF and video.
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

        // Default preferences hold the beep ("pito") and voice ("voz") switches, both treated as
        // on when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Relies on the branch above having set exerciseSeconds. A null or non-numeric string
        // makes parseInt throw NumberFormatException out of onCreateView.
        durationSeconds = Integer.parseInt(exerciseSeconds);
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags first lets the new countdown's ticks and finish run. The
                // restart length is remainingMilliseconds, so a press before any tick has stored a
                // value starts a countdown of 0 ms.
                paused = false;
                skipped = false;

                // Utilizar el tiempo restante ahora
                long timeToStart = remainingMilliseconds;

                // Crear un nuevo temporizador con el tiempo restante
                if (countdown != null) {
                    // Cancels the old countdown whether or not it already cancelled itself, before
                    // it is replaced.
                    countdown.cancel();
                }
                // Created with a 100 ms interval and the same callbacks as the initial countdown.
                // Progress is still measured against the full durationSeconds, so the bar resumes
                // at the level where it stopped.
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

        ImageView pause = view.findViewById(R.id.pausa);
        // Only sets the flag. The countdown cancels itself on its next tick, and
        // remainingMilliseconds keeps the last recorded time for continue.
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

        // Both flags are set before the replacement, so the running countdown cancels on its next
        // tick and any later onFinish returns early. The spoken title here is the current
        // exercise's, not the following one's.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true; // Indica que se ha saltado el temporizador actual

                // Obtener la cadena siguiente desde los recursos
                if (prefs.getBoolean("voz", true)) {
                    String siguiente = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(siguiente + title);
                }

                // Reemplazar el fragmento actual con el anterior
                replaceFragment(new PauseFragment());
            }
        });
        ImageView right = view.findViewById(R.id.right);
        // Same stop-and-leave sequence as the left arrow, but it announces the following exercise
        // and goes to RestFragment, the same target as natural completion.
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
                replaceFragment(new RestFragment());
            }
        });
        progressBar = view.findViewById(R.id.progressBar); // Obtener el ProgressBar de tu diseño
        progressBar.setRotation(180); // Rotar 180 grados para orientar desde la parte inferior
        timerText = view.findViewById(R.id.timer);

        // Created after the listeners are registered. No click or timer callback can reach speak
        // before onCreateView returns, so every speak call finds it initialised.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // Seconds to milliseconds, for example 30 gives 30000. This starts the first countdown
        // with a 100 ms interval.
        final long milliseconds = durationSeconds * 1000; // Conversión de segundos a milisegundos

        // inicia temporizador
        countdown = new TickCountdown(milliseconds, 100L) {
            @Override
            public void onFinish() {
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // With durationSeconds 30, the divisor is 300. So 15000 ms left gives progress 50
                // and 3000 ms gives 10, a 0 to 100 share of the full time. The label truncates to
                // whole seconds, so 2999 ms shows 2.
                if (!paused && !skipped) {
                    // Actualizar el texto del temporizador
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Actualizar el ProgressBar
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10)); // Convertir a porcentaje
                    progressBar.setProgress(progress);

                    // Almacenar el tiempo restante para poder "saltar" y continuar más tarde
                    remainingMilliseconds = millisUntilFinished;
                } else {
                    // Cancelling from inside onTick ends this countdown. remainingMilliseconds is
                    // left at the previous tick's value.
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
        // Leaving the screen pauses the timer, and onStart does not clear the flag, so it stays
        // stopped until continue is pressed.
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
     * Puts f into content_main through the parent fragment manager. commit only schedules the
     * transaction, so the swap happens after the calling handler returns.
     */
    public void replaceFragment(Fragment f) {
        FragmentTransaction ftrans = getParentFragmentManager().beginTransaction();
        ftrans.replace(R.id.content_main, f);
        ftrans.commit();
    }

}

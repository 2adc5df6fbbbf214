/*
 * Runs a rest countdown before an exercise. It picks one workout's exercise data from static
 * fields of the M7_xAct classes, shows the title and GIF, links to a detail screen, and counts the
 * rest seconds down on a text view and a progress bar. Two flags, paused and skipped, are shared
 * by the buttons, onPause and the timer callbacks; each tick checks them and cancels its own timer
 * once either is set. Continue clears both flags and starts a fresh timer from remainingMillis.
 * When a run ends unpaused, it can beep and speak, then swaps in ExerciseTimerFragment5 through
 * replaceFragment.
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

import app.exercise13.ExerciseNavFragment;
import app.exercise13.ExerciseTimerFragment5;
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

public class PauseFragment1 extends Fragment {

    /**
     * altTitle is spoken by the left button. title is shown, spoken on finish and by the right
     * button, and sent with the other three to the detail screen.
     */
    String altTitle, title, description, gifUrl, videoUrl;
    /**
     * Static, so every onCreateView overwrites this one shared value. It must hold a decimal
     * integer string because it is parsed into seconds below.
     */
    public static String restSecondsText;

    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Rest length in whole seconds; it is also the base of the progress percent divisor.
     */
    private int seconds;
    private TextToSpeaker voice = null;
    /**
     * Set by pause, info, left, right and onPause, and cleared only by Continue. Once set, the
     * next tick cancels the timer and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by left and right, which replace this fragment; Continue clears it together with
     * paused.
     */
    private boolean skipped = false;
    /**
     * Written only in onTick while running, so it holds the time at the last unpaused tick and
     * stays 0 until the first tick.
     */
    private long remainingMillis = 0; // para reanudar la cuenta regresiva

    private GifImageView gifView;
    /**
     * Continue cancels whatever this holds before replacing it, so the initial timer is stopped as
     * well.
     */
    private TickCountdown countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Configuración de actividades
        SharedPreferences prefActividades = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array and only index 0 is read. act01 defaults to true,
        // so if that key was never stored the first workout wins whatever the others say.
        boolean[] act01 = {prefActividades.getBoolean("act01", true)};
        boolean[] act02 = {prefActividades.getBoolean("act02", false)};
        boolean[] act03 = {prefActividades.getBoolean("act03", false)};
        boolean[] act04 = {prefActividades.getBoolean("act04", false)};
        boolean[] act05 = {prefActividades.getBoolean("act05", false)};
        boolean[] act06 = {prefActividades.getBoolean("act06", false)};
        boolean[] act07 = {prefActividades.getBoolean("act07", false)};

        // Determina qué actividad está activa
        if (act01[0]) {
            altTitle = M7_1Act.exercise2Title;
            title = M7_1Act.exercise3Title;
            description = M7_1Act.exercise3Desc;
            gifUrl = M7_1Act.exercise3Gif;
            videoUrl = M7_1Act.exercise3Video;
            restSecondsText = M7_1Act.restSeconds;
        } else if (act02[0]) {
            altTitle = M7_2Act.title2;
            title = M7_2Act.title3;
            description = M7_2Act.desc3;
            gifUrl = M7_2Act.gifUrl3;
            videoUrl = M7_2Act.videoUrl3;
            restSecondsText = M7_2Act.restSecs;
        } else if (act03[0]) {
            altTitle = M7_3Act.title02;
            title = M7_3Act.title03;
            description = M7_3Act.desc03;
            gifUrl = M7_3Act.gif03;
            videoUrl = M7_3Act.video03;
            restSecondsText = M7_3Act.restSeconds;
        } else if (act04[0]) {
            altTitle = M7_4Act.exercise2Title;
            title = M7_4Act.exercise3Title;
            description = M7_4Act.exerciseDesc3;
            gifUrl = M7_4Act.exercise3Gif;
            videoUrl = M7_4Act.exercise3Video;
            restSecondsText = M7_4Act.restSeconds;
        } else if (act05[0]) {
            altTitle = M7_5Act.title2;
            title = M7_5Act.title3;
            description = M7_5Act.desc3;
            gifUrl = M7_5Act.gif3;
            videoUrl = M7_5Act.video3;
            restSecondsText = M7_5Act.restSecs;
        } else if (act06[0]) {
            altTitle = M7_6Act.exerciseTitle2;
            title = M7_6Act.exerciseTitle3;
            description = M7_6Act.exerciseDesc3;
            gifUrl = M7_6Act.exerciseGif3;
            videoUrl = M7_6Act.exerciseVideo3;
            restSecondsText = M7_6Act.restSeconds;
        } else if (act07[0]) {
            altTitle = M7_7Act.exercise2Title;
            title = M7_7Act.exercise3Title;
            description = M7_7Act.exercise3Desc;
            gifUrl = M7_7Act.exercise3Gif;
            videoUrl = M7_7Act.exercise3Video;
            restSecondsText = M7_7Act.timeRest;
        }

        TextView exerciseTitle = view.findViewById(R.id.titulo);
        exerciseTitle.setText(title);

        // Sección GIF
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously into the GifImageView and ties the request to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Icono decorativo
        ImageView ejer = view.findViewById(R.id.ejer3);
        ejer.setImageResource(R.drawable.ic_ejercicios);
        ejer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = ejer.getLayoutParams();
        // Mutates the view's existing LayoutParams. The height is in pixels, so 100 is not scaled
        // for screen density.
        params.height = 100;

        // Local final copies, so the anonymous listener captures the values as they were when the
        // view was built.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        // Acción al hacer clic en "Info"
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the details pauses the countdown. Nothing clears the flag on return, so
                // the user must press Continue.
                paused = true;
                Intent detail = new Intent(getContext(), DetailActCls.class);
                detail.putExtra("titulo", p);
                detail.putExtra("desc", q);
                detail.putExtra("gif", r);
                detail.putExtra("video", s);
                startActivity(detail);
            }
        });

        // Texto de pausa
        TextView pauseText = view.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);

        // Preferencias de usuario
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Configuración de temporizador y barra de progreso
        seconds = Integer.parseInt(restSecondsText);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar drains toward the opposite end as the percent drops.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // TTS
        voice = new TextToSpeaker();
        voice.init(getContext());

        // Temporizador de cuenta regresiva (ms)
        final long milliSeconds = seconds * 1000;

        // Botón PAUSA: detiene temporizador y avisa por voz
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The running timer cancels itself on its next tick, within
                // 100 ms.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
            }
        });

        // Botón LEFT: “Atrás” al fragmento de navegación
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so a tick or finish that is already queued
                // does nothing and does not replace the fragment a second time.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks altTitle, the other exercise name picked above, not title.
                    voice.speak(altTitle);
                }
                replaceFragment(new ExerciseNavFragment());
            }
        });

        // Botón RIGHT: “Siguiente” ejercicio
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                replaceFragment(new ExerciseTimerFragment5());
            }
        });

        // Botón CONTINUAR: reanuda la cuenta regresiva
        ImageView cont = view.findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anuncia “continuar” si la voz está activada
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    voice.speak(text);
                }

                // The flags are cleared before the new timer exists, so its first tick updates the
                // views.
                paused = false;
                skipped = false;

                // Reiniciamos el TickCountdown desde los milisegundos restantes
                long restant = remainingMillis;
                if (countDownTimer != null) {
                    // Cancelling first keeps two timers from ticking at once and both calling
                    // replaceFragment.
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(restant, 100) {
                    @Override
                    public void onFinish() {
                        // A flag set after the last tick still blocks the transition here.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voice.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment5());
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent left. For seconds = 30 and 15000 ms remaining, 15000 / 300 =
                            // 50.
                            int percent = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(percent);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countDownTimer.start();
            }
        });

        // Configuración inicial del TickCountdown
        // Ticks every 100 ms. Each tick checks the flags first, so a pause or skip takes effect
        // within one tick.
        countDownTimer = new TickCountdown(milliSeconds, 100) {
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // Al terminar, sonar alerta si está activo
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                // Anunciar siguiente ejercicio
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment5());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Whole seconds, truncated: 2999 ms shows as 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same formula as the Continue timer. With 10 seconds and 2500 ms left it
                    // gives 2500 / 100 = 25, rounded down by integer division.
                    int progressBarProgress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progressBarProgress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // cancel() stops this timer from inside its own callback; remainingMillis
                    // keeps the value from the previous tick.
                    cancel();
                }
            }
        };
        // Counting starts here, while onCreateView is still running.
        countDownTimer.start();

        return view;
    }

    /**
     * Leaving the foreground only sets paused, so the timer cancels on its next tick. After a
     * resume the countdown stays stopped until Continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pausar la cuenta regresiva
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

    // Método auxiliar para reemplazar fragmentos
    public void replaceFragment(Fragment someFragment) {
        // Replaces whatever occupies R.id.content_main in the parent fragment manager. Nothing is
        // added to the back stack, and commit() schedules the change rather than running it
        // immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

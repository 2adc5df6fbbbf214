/*
 * Shows the rest screen between two exercises and counts down the rest time before moving on. It
 * takes the first workout whose flag in the "Workout" preferences is true, shows the following
 * exercise's title and GIF, and counts that workout's rest seconds on a text view and a rotated
 * progress bar. A TickCountdown ticks every 100 ms while isPaused and isSkipping are both false.
 * The pause, previous and next buttons, the info panel and onPause set those flags, and the next
 * tick cancels the timer. The continue button starts a new countdown from millisRemaining. A
 * countdown that ends unpaused may beep and speak, then swaps in ExerciseFragment7.
 */
package app.workout.pause9;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise19.ExerciseFragment6;
import app.exercise19.ExerciseFragment7;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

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
 * Pause
 */
public class PauseFragment3 extends Fragment {
    /**
     * Filled by Glide from gifUrl in onCreateView.
     */
    private GifImageView gifImageView;
    /**
     * Set by the workout selection chain in onCreateView and read later by the click listeners and
     * timer callbacks; prevText is spoken only by the previous button, title by the next button
     * and on finish.
     */
    String title, description, gifUrl, videoUrl, prevText;
    /**
     * Static and public, so it outlives this instance; each onCreateView overwrites it only when
     * some workout flag is true, otherwise the value from an earlier instance stays and is parsed.
     */
    public static String pauseSeconds;
    /**
     * Rest length in whole seconds, used both for the start time and as the divisor that turns
     * remaining milliseconds into progress.
     */
    private int pauseSeconds2;
    private ProgressBar progressBar;
    private TextView timeDisplay;
    private TextToSpeaker mSpeaker = null;
    /**
     * Only the continue button sets this back to false; pause, previous, next, the info panel and
     * onPause all set it to true.
     */
    private boolean isPaused = false; // Variable para controlar el estado de pausa
    /**
     * Set by the previous and next buttons so a timer that finishes during the fragment swap does
     * not navigate a second time; cleared only by continue.
     */
    private boolean isSkipping = false; // Variable para controlar si se está saltando
    private SharedPreferences prefs; // Preferencias compartidas
    /**
     * Written on every running tick, so after a pause it holds the last value shown, which
     * continue uses as its new start time.
     */
    private long millisRemaining = 0; // Tiempo restante
    /**
     * Holds the current timer so the continue button can cancel it before creating a replacement;
     * two timers ticking at once would both update the views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Obtener los datos de SharedPreferences (Boolean)
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so when no flags have been stored the first workout is
        // used.
        boolean[] act01 = {preferences.getBoolean("act01", true)};
        boolean[] act02 = {preferences.getBoolean("act02", false)};
        boolean[] act03 = {preferences.getBoolean("act03", false)};
        boolean[] act04 = {preferences.getBoolean("act04", false)};
        boolean[] act05 = {preferences.getBoolean("act05", false)};
        boolean[] act06 = {preferences.getBoolean("act06", false)};
        boolean[] act07 = {preferences.getBoolean("act07", false)};
        boolean[] act08 = {preferences.getBoolean("act08", false)};
        boolean[] act09 = {preferences.getBoolean("act09", false)};
        boolean[] act10 = {preferences.getBoolean("act10", false)};
        boolean[] act11 = {preferences.getBoolean("act11", false)};
        boolean[] act12 = {preferences.getBoolean("act12", false)};
        boolean[] act13 = {preferences.getBoolean("act13", false)};
        boolean[] act14 = {preferences.getBoolean("act14", false)};
        boolean[] act15 = {preferences.getBoolean("act15", false)};
        boolean[] act16 = {preferences.getBoolean("act16", false)};
        boolean[] act17 = {preferences.getBoolean("act17", false)};
        boolean[] act18 = {preferences.getBoolean("act18", false)};

        // The first true flag in order 01 to 18 wins. For example, with act03 and act07 both true,
        // only Act03WEq is read. Each class names its fields differently, but every branch fills
        // the same six values.
        if (act01[0]) {
            prevText = Act01WEq.exerciseTitle14;
            title = Act01WEq.exerciseTitle15;
            description = Act01WEq.exerciseDesc15;
            gifUrl = Act01WEq.exerciseGif15;
            videoUrl = Act01WEq.exerciseVideo15;
            pauseSeconds = Act01WEq.restSeconds;
        } else if (act02[0]) {
            prevText = Act02WEq.exerciseTitle14;
            title = Act02WEq.exerciseTitle15;
            description = Act02WEq.exerciseDesc15;
            gifUrl = Act02WEq.exerciseGif15;
            videoUrl = Act02WEq.exerciseVideo15;
            pauseSeconds = Act02WEq.restSeconds;
        } else if (act03[0]) {
            prevText = Act03WEq.titleEx14;
            title = Act03WEq.titleEx15;
            description = Act03WEq.descEx15;
            gifUrl = Act03WEq.gifEx15;
            videoUrl = Act03WEq.videoEx15;
            pauseSeconds = Act03WEq.timeRest;
        } else if (act04[0]) {
            prevText = Act04WEq.exercise14Title;
            title = Act04WEq.exercise15Title;
            description = Act04WEq.exercise15Desc;
            gifUrl = Act04WEq.exercise15Gif;
            videoUrl = Act04WEq.exercise15Video;
            pauseSeconds = Act04WEq.restSeconds;
        } else if (act05[0]) {
            prevText = Act05WEq.title14;
            title = Act05WEq.title15;
            description = Act05WEq.desc15;
            gifUrl = Act05WEq.gif15;
            videoUrl = Act05WEq.video15;
            pauseSeconds = Act05WEq.restSecs;
        } else if (act06[0]) {
            prevText = Act06WEq.exercise14Title;
            title = Act06WEq.exercise15Title;
            description = Act06WEq.exercise15Desc;
            gifUrl = Act06WEq.exercise15Gif;
            videoUrl = Act06WEq.exercise15Video;
            pauseSeconds = Act06WEq.restSeconds;
        } else if (act07[0]) {
            prevText = Act07WEq.exerciseTitle14;
            title = Act07WEq.exerciseTitle15;
            description = Act07WEq.exerciseDesc15;
            gifUrl = Act07WEq.exerciseGif15;
            videoUrl = Act07WEq.exerciseVideo15;
            pauseSeconds = Act07WEq.restSeconds;
        } else if (act08[0]) {
            prevText = Act08WEq.exerciseTitle14;
            title = Act08WEq.exerciseTitle15;
            description = Act08WEq.exerciseDesc15;
            gifUrl = Act08WEq.exerciseGif15;
            videoUrl = Act08WEq.exerciseVideo15;
            pauseSeconds = Act08WEq.restSecs;
        } else if (act09[0]) {
            prevText = Act09WEq.exercise14Title;
            title = Act09WEq.exercise15Title;
            description = Act09WEq.exercise15Description;
            gifUrl = Act09WEq.exercise15Gif;
            videoUrl = Act09WEq.exercise15Video;
            pauseSeconds = Act09WEq.restSeconds;
        } else if (act10[0]) {
            prevText = Act10WEq.exerciseTitle14;
            title = Act10WEq.exerciseTitle15;
            description = Act10WEq.exerciseDesc15;
            gifUrl = Act10WEq.exerciseGif15;
            videoUrl = Act10WEq.exerciseVideo15;
            pauseSeconds = Act10WEq.restSeconds;
        } else if (act11[0]) {
            prevText = Act11WEq.exerciseTitle14;
            title = Act11WEq.exerciseTitle15;
            description = Act11WEq.exerciseDesc15;
            gifUrl = Act11WEq.exerciseGif15;
            videoUrl = Act11WEq.exerciseVideo15;
            pauseSeconds = Act11WEq.restSeconds;
        } else if (act12[0]) {
            prevText = Act12WEq.exerciseTitle14;
            title = Act12WEq.exerciseTitle15;
            description = Act12WEq.exerciseDesc15;
            gifUrl = Act12WEq.exerciseGif15;
            videoUrl = Act12WEq.exerciseVideo15;
            pauseSeconds = Act12WEq.restSecs;
        } else if (act13[0]) {
            prevText = Act13WEq.exerciseTitle14;
            title = Act13WEq.exerciseTitle15;
            description = Act13WEq.exerciseDesc15;
            gifUrl = Act13WEq.exerciseGif15;
            videoUrl = Act13WEq.exerciseVideo15;
            pauseSeconds = Act13WEq.restSecondsText;
        } else if (act14[0]) {
            prevText = Act14WEq.title14;
            title = Act14WEq.title15;
            description = Act14WEq.title15Ref;
            gifUrl = Act14WEq.gif15;
            videoUrl = Act14WEq.video15;
            pauseSeconds = Act14WEq.timeRest;
        } else if (act15[0]) {
            prevText = Act15WEq.exercise14Title;
            title = Act15WEq.exercise15Title;
            description = Act15WEq.exercise15Desc;
            gifUrl = Act15WEq.exercise15Gif;
            videoUrl = Act15WEq.exercise15Video;
            pauseSeconds = Act15WEq.restSecs;
        } else if (act16[0]) {
            prevText = Act16WEq.title14;
            title = Act16WEq.title15;
            description = Act16WEq.desc15;
            gifUrl = Act16WEq.gif15;
            videoUrl = Act16WEq.video15;
            pauseSeconds = Act16WEq.restSeconds;
        } else if (act17[0]) {
            prevText = Act17WEq.exerciseTitle14;
            title = Act17WEq.exerciseTitle15;
            description = Act17WEq.exerciseDesc15;
            gifUrl = Act17WEq.exerciseGif15;
            videoUrl = Act17WEq.exerciseVideo15;
            pauseSeconds = Act17WEq.restSecs;
        } else if (act18[0]) {
            prevText = Act18WEq.exercise14Title;
            title = Act18WEq.exercise15Title;
            description = Act18WEq.exercise15Desc;
            gifUrl = Act18WEq.exercise15Gif;
            videoUrl = Act18WEq.exercise15Video;
            pauseSeconds = Act18WEq.restSeconds;
        }

        // Cargar y mostrar el titulo y el GIF
        TextView text =v.findViewById(R.id.titulo);
        // Shows title, the exercise that the next button and the finished countdown lead to.
        text.setText(title);

        gifImageView = v.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView ejer15=v.findViewById(R.id.ejer15);
        ejer15.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's shape (its alpha) and replaces its colours with the dark
        // red.
        ejer15.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height is written straight into the existing layout params as 100 pixels, not
        // density-independent units.
        ejer15.getLayoutParams().height = 100;

        LinearLayout info = v.findViewById(R.id.info);
        // Copied into final locals so the anonymous listener can capture them; they hold the
        // values chosen just above.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The running timer sees this flag on its next tick and cancels itself; when the
                // user comes back, the countdown stays stopped until continue is pressed.
                isPaused = true; // Pausar mientras se muestra la info
                // The detail screen receives the exercise under the keys "titulo", "desc", "gif"
                // and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        TextView textPausa = v.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        Context context = getContext();
        // This is the default preferences file, separate from the "Workout" file above; it holds
        // the "voz" (speech) and "pito" (beep) switches, both treated as on when absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Integer.parseInt throws NumberFormatException unless pauseSeconds is a plain decimal
        // integer, so a malformed rest value stops the view from being created.
        pauseSeconds2 = Integer.parseInt(pauseSeconds) ;

        // Encontrar la ProgressBar
        progressBar = v.findViewById(R.id.progressBar);
        // Rotar la ProgressBar 180 grados
        progressBar.setRotation(180f);
        // Encontrar el TextView para mostrar el tiempo restante
        timeDisplay = v.findViewById(R.id.timer);

        // Inicializar el TextToSpeaker
        mSpeaker = new TextToSpeaker();
        // The speaker is set up once per view creation and shared by every button and timer
        // callback below.
        mSpeaker.init(context);

        // Iniciar el contador
        final long startTime = (pauseSeconds2) * 1000;
        // The tick interval bounds how quickly a pause takes effect and how often the display
        // refreshes.
        final long interval = 100; // 100 ms

        // Boton Pausar
        final ImageView pausa = v.findViewById(R.id.pausa);
        // Pausing only sets the flag. The tick that follows cancels the timer, and millisRemaining
        // keeps the last value a running tick stored.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detener el temporizador
                isPaused = true;

                if (prefs.getBoolean("voz", true)) {
                    // Reproducir el texto con el TextToSpeaker
                    String msg = getResources().getString(R.string.sn_pause);
                    mSpeaker.speak(msg);
                }
            }
        });

        // Boton Izquierda
        final ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detener el temporizador
                isPaused = true;
                // Setting both flags stops the timer on its next tick. The onFinish guard also
                // stops a finish that lands before that tick from navigating again.
                isSkipping = true;

                if (prefs.getBoolean("voz", true)) {
                    // Reproducir el texto con el TextToSpeaker
                    mSpeaker.speak(prevText);
                }
                // Goes back to ExerciseFragment6 after speaking prevText (when voice is on).
                replaceFragment(new ExerciseFragment6());
            }
        });

        // Boton Derecha
        final ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detener el temporizador
                isPaused = true;
                isSkipping = true;

                if (prefs.getBoolean("voz", true)) {
                    // Reproducir el texto con el TextToSpeaker
                    mSpeaker.speak(title);
                }
                // Goes ahead to ExerciseFragment7 straight away, without waiting for the rest time
                // to run out.
                replaceFragment(new ExerciseFragment7());
            }
        });

        // Boton Continuar
        final ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    // Reproducir el texto con el TextToSpeaker
                    String msg = getResources().getString(R.string.sn_weiter);
                    mSpeaker.speak(msg);
                }

                // Continuar contando el tiempo
                isPaused = false;
                // Both flags must be cleared before the new timer starts, or its first tick would
                // cancel it at once.
                isSkipping = false;

                // Contador Continuar
                if (countdown != null) {
                    // Stops the old timer, which may still be waiting for its next tick to notice
                    // the pause.
                    countdown.cancel();
                }
                // Restarts from the stored remaining time; for example, a pause at 12300 ms left
                // resumes with a 12300 ms countdown at the same 100 ms interval.
                countdown = new TickCountdown(millisRemaining, interval) {

                    // Cuando se acabe el tiempo
                    @Override
                    public void onFinish() {
                        // If the user paused or skipped after the last tick, finishing must not
                        // beep or navigate.
                        if (isPaused || isSkipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            // The beep plays before the spoken title, and both are optional.
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            mSpeaker.speak(title);
                        }
                        // The bar is cleared because the last tick may have left it slightly above
                        // zero.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment7());
                    }

                    // Cuando se este ejecutando
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are read on each tick, so pausing or skipping takes
                        // effect up to one interval, 100 ms, later. The timer then cancels itself
                        // instead of idling.
                        if (!isPaused && !isSkipping) {
                            // Whole seconds, truncated; 12300 ms shows "12".
                            timeDisplay.setText(String.valueOf(millisUntilFinished / 1000));
                            // Calcular el progreso de manera proporcional
                            int progress = (int) (millisUntilFinished / (pauseSeconds2 * 10));
                            progressBar.setProgress(progress);
                            millisRemaining = millisUntilFinished; // Actualizar el tiempo restante
                        } else {
                            // Si se pausa o se salta, cancelar el temporizador
                            cancel();
                        }
                    }
                };
                countdown.start();
            }
        });

        // Contador Inicial
        countdown = new TickCountdown(startTime, interval) {

            // Cuando se acabe el tiempo
            @Override
            public void onFinish() {
                // A paused or skipped screen stays where it is; only a later continue can finish
                // it.
                if (isPaused || isSkipping) return;
                // Reproducir un sonido al finalizar
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                // Reproducir el texto con el TextToSpeaker cuando se acabe el tiempo
                if (prefs.getBoolean("voz", true)) {
                    // Reproducir el texto con el TextToSpeaker
                    mSpeaker.speak(title);
                }

                // The bar is cleared because the last tick may have left it slightly above zero.
                progressBar.setProgress(0);
                // Goes on to the next exercise through the same replaceFragment path as the next
                // button.
                replaceFragment(new ExerciseFragment7());
            }

            // Cuando se este ejecutando
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick checks the flags again, so a pause from any source stops this timer
                // within one interval.
                if (!isPaused && !isSkipping) {
                    timeDisplay.setText(String.valueOf(millisUntilFinished / 1000));
                    // Calcular el progreso de manera proporcional
                    int progress = (int) (millisUntilFinished / (pauseSeconds2 * 10));
                    progressBar.setProgress(progress);
                    // Only running ticks update this, so a paused timer never overwrites the time
                    // that continue will resume from.
                    millisRemaining = millisUntilFinished; // Actualizar el tiempo restante
                } else {
                    // Si se pausa o se salta, cancelar el temporizador
                    cancel();
                }
            }
        };
        // Started before the view is returned, so counting begins while the layout is still being
        // attached.
        countdown.start();

        return v;
    }

    // Cuando el fragmento este en Pausa
    @Override
    public void onPause() {
        // Leaving the foreground stops the countdown on its next tick, and nothing in onStart
        // restarts it; the user must press continue.
        super.onPause();
        // Cancelar el Temporizador
        isPaused = true;
    }

    @Override
    public void onStart() {
        // Only calls the superclass and adds no behaviour of its own.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only calls the superclass and adds no behaviour of its own.
        super.onStop();
    }

    // Metodo para reemplazar fragmentos
    public void replaceFragment(Fragment fragment) {
        // The parent manager is the one that holds this fragment, so the replacement swaps this
        // screen out of content_main.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit() schedules the transaction instead of running it at once, so the swap happens
        // later on the main thread.
        transaction.commit();
    }
}

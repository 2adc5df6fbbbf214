/*
 * Runs the rest countdown before exercise 9 of the selected "Plan03" day. It takes exercise 9's
 * data and exercise 8's title from the first day flag that is set, shows the title and GIF, and
 * counts down that day's rest seconds. The click handlers, onPause and the timers share isPaused,
 * isNavigatingBack and timeLeft: handlers set the flags, each tick checks them, and play clears
 * them and starts a new timer from timeLeft. The left button goes to NextExerciseFragment11, and
 * the right button or a finished count goes to ExerciseFragment2, always through replaceFragment.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise2.ExerciseFragment2;
import app.exercise2.NextExerciseFragment11;

import app.sound.AlertSound;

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
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Rest screen shown between exercises of plan "Plan03". It counts down the rest time of the first
 * active day, then replaces itself with ExerciseFragment2.
 */
public class RestFragment12 extends Fragment {
    /**
     * Default shared preferences, assigned in onCreateView. "voz" and "pito" are read from it at
     * every click and finish rather than cached.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Exercise 8's title, spoken only by the left button.
     */
    String ejer_pau_ejer;
    /**
     * Exercise 9's title. It is shown at the top, spoken by the right button and at the end of the
     * rest, and passed to the detail screen.
     */
    String ejer_pau_titulo;
    /**
     * Used only as the "desc" extra for the detail screen.
     */
    String ejer_pau_desc;
    /**
     * Loaded into gifImageView and also passed on as the "gif" extra.
     */
    String ejer_pau_gif;
    /**
     * Used only as the "video" extra for the detail screen.
     */
    String ejer_pau_video;

    private TextView timerTextView;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    /**
     * Created and initialised in onCreateView. It serves every voice announcement on this screen.
     */
    private TextToSpeaker textToSpeaker = null;
    /**
     * Both flags are checked on every tick. A running countdown is stopped by setting one of
     * them, or cancelled directly when play starts a new one; otherwise it cancels itself on its
     * next tick, at most 100 ms later.
     */
    private boolean isPaused = false;
    /**
     * Set only by the left and right buttons, and always together with isPaused. Only play clears
     * it.
     */
    private boolean isNavigatingBack = false;

    /**
     * Milliseconds left at the last tick that ran with both flags false. play restarts from this
     * value, and it stays 0 until a tick stores one.
     */
    private long timeLeft = 0;

    /**
     * The most recently started timer. play cancels it through this field before putting a new one
     * in its place.
     */
    private TickCountdown countdown;

    /**
     * Static, so it keeps the value from the last instance. If no day flag below is true, it is
     * not reassigned here and parseInt reads whatever was left, or fails on null.
     */
    public static String tiempoDescanso;
    /**
     * Rest length in seconds. It sets the first timer's length and scales the progress bar in both
     * timers, so a resumed timer's bar stays relative to the full rest.
     */
    private int tiempoTotal;

    /**
     * Does all setup in one pass: it picks the day, binds the views, wires five handlers and
     * starts the first countdown. getActivity() and getContext() are used without null checks, so
     * the fragment must be attached.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The day flags live in the private "Plan03" file, apart from the default preferences that
        // hold "voz" and "pito".
        SharedPreferences prefs_plan = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Only dia01 defaults to true, so with no saved plan preferences day one's data is used.
        boolean[] dia01 = {prefs_plan.getBoolean("dia01", true)};
        boolean[] dia02 = {prefs_plan.getBoolean("dia02", false)};
        boolean[] dia03 = {prefs_plan.getBoolean("dia03", false)};
        boolean[] dia04 = {prefs_plan.getBoolean("dia04", false)};
        boolean[] dia05 = {prefs_plan.getBoolean("dia05", false)};
        boolean[] dia06 = {prefs_plan.getBoolean("dia06", false)};
        boolean[] dia07 = {prefs_plan.getBoolean("dia07", false)};
        boolean[] dia08 = {prefs_plan.getBoolean("dia08", false)};
        boolean[] dia09 = {prefs_plan.getBoolean("dia09", false)};
        boolean[] dia10 = {prefs_plan.getBoolean("dia10", false)};
        boolean[] dia11 = {prefs_plan.getBoolean("dia11", false)};
        boolean[] dia12 = {prefs_plan.getBoolean("dia12", false)};

        // Take the exercise data of the first active day of the plan
        if (dia01[0]) {
            ejer_pau_ejer = Dia01ActTime.exerciseTitle8;
            ejer_pau_titulo = Dia01ActTime.exerciseTitle9;
            ejer_pau_desc = Dia01ActTime.exerciseDesc9;
            ejer_pau_gif = Dia01ActTime.exerciseGifUrl9;
            ejer_pau_video = Dia01ActTime.exerciseVideoUrl9;
            tiempoDescanso = Dia01ActTime.restSeconds;
        }else if (dia02[0]) {
            ejer_pau_ejer = Dia02ActTime.exerciseTitle8;
            ejer_pau_titulo = Dia02ActTime.exerciseTitle9;
            ejer_pau_desc = Dia02ActTime.exerciseDesc9;
            ejer_pau_gif = Dia02ActTime.exerciseGif9;
            ejer_pau_video = Dia02ActTime.exerciseVideo9;
            tiempoDescanso = Dia02ActTime.restSeconds;
        }else if (dia03[0]) {
            ejer_pau_ejer = Dia03ActTime.title08;
            ejer_pau_titulo = Dia03ActTime.title09;
            ejer_pau_desc = Dia03ActTime.desc09;
            ejer_pau_gif = Dia03ActTime.gif09;
            ejer_pau_video = Dia03ActTime.video09;
            // Day 3 keeps its rest time in restSecs.
            tiempoDescanso = Dia03ActTime.restSecs;
        }else if (dia04[0]) {
            ejer_pau_ejer = Dia04ActTime.exerciseTitle8;
            ejer_pau_titulo = Dia04ActTime.exerciseTitle9;
            ejer_pau_desc = Dia04ActTime.exerciseDesc9;
            ejer_pau_gif = Dia04ActTime.exerciseGif9;
            ejer_pau_video = Dia04ActTime.exerciseVideo9;
            tiempoDescanso = Dia04ActTime.restSeconds;
        }else if (dia05[0]) {
            ejer_pau_ejer = Dia05ActTime.exerciseTitle8;
            ejer_pau_titulo = Dia05ActTime.exerciseTitle9;
            ejer_pau_desc = Dia05ActTime.exerciseDesc9;
            ejer_pau_gif = Dia05ActTime.exerciseGif9;
            ejer_pau_video = Dia05ActTime.exerciseVideo9;
            // Day 5 keeps its rest time in timeRest.
            tiempoDescanso = Dia05ActTime.timeRest;
        }else if (dia06[0]) {
            ejer_pau_ejer = Dia06ActTime.exercise8Title;
            ejer_pau_titulo = Dia06ActTime.exercise9Title;
            ejer_pau_desc = Dia06ActTime.exercise9Desc;
            ejer_pau_gif = Dia06ActTime.exercise9Gif;
            ejer_pau_video = Dia06ActTime.exercise9Video;
            tiempoDescanso = Dia06ActTime.restSeconds;
        }else if (dia07[0]) {
            ejer_pau_ejer = Dia07ActTime.title08;
            ejer_pau_titulo = Dia07ActTime.title09;
            ejer_pau_desc = Dia07ActTime.desc09;
            ejer_pau_gif = Dia07ActTime.gif09;
            ejer_pau_video = Dia07ActTime.video09;
            tiempoDescanso = Dia07ActTime.restSeconds;
        }else if (dia08[0]) {
            ejer_pau_ejer = Dia08ActTime.title8;
            ejer_pau_titulo = Dia08ActTime.title9;
            ejer_pau_desc = Dia08ActTime.desc9;
            ejer_pau_gif = Dia08ActTime.gif9;
            ejer_pau_video = Dia08ActTime.video9;
            tiempoDescanso = Dia08ActTime.restSeconds;
        }else if (dia09[0]) {
            ejer_pau_ejer = Dia09ActTime.exerciseTitle8;
            ejer_pau_titulo = Dia09ActTime.exerciseTitle9;
            ejer_pau_desc = Dia09ActTime.exerciseDesc9;
            ejer_pau_gif = Dia09ActTime.exerciseGif9;
            ejer_pau_video = Dia09ActTime.exerciseVideo9;
            tiempoDescanso = Dia09ActTime.restSeconds;
        }else if (dia10[0]) {
            ejer_pau_ejer = Dia10ActTime.exerciseTitle08;
            ejer_pau_titulo = Dia10ActTime.exerciseTitle09;
            ejer_pau_desc = Dia10ActTime.exerciseDesc09;
            ejer_pau_gif = Dia10ActTime.exerciseGif09;
            ejer_pau_video = Dia10ActTime.exerciseVideo09;
            tiempoDescanso = Dia10ActTime.restSeconds;
        }else if (dia11[0]) {
            ejer_pau_ejer = Dia11ActTime.exercise8Title;
            ejer_pau_titulo = Dia11ActTime.exercise9Title;
            ejer_pau_desc = Dia11ActTime.exercise9Description;
            ejer_pau_gif = Dia11ActTime.exercise9Gif;
            ejer_pau_video = Dia11ActTime.exercise9Video;
            tiempoDescanso = Dia11ActTime.restSeconds;
        }else if (dia12[0]) {
            ejer_pau_ejer = Dia12ActTime.title8;
            ejer_pau_titulo = Dia12ActTime.title9;
            ejer_pau_desc = Dia12ActTime.description9;
            ejer_pau_gif = Dia12ActTime.gif9;
            ejer_pau_video = Dia12ActTime.video9;
            // Day 12 keeps its rest time in secondsRest; no branch runs after this one.
            tiempoDescanso = Dia12ActTime.secondsRest;
        }

        TextView ejer_pau_num = view.findViewById(R.id.titulo);
        // Shows exercise 9's title. Exercise 8's title, held in ejer_pau_ejer, is never shown.
        ejer_pau_num.setText(ejer_pau_titulo);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously, bound to this fragment's lifecycle.
        Glide.with(this)
                .load(ejer_pau_gif)
                .into(gifImageView);

        // Only the ejer9 marker is tinted with R.color.color_rojo_dark and resized. SRC_IN keeps
        // the icon's shape.
        ImageView ejericios_pau = view.findViewById(R.id.ejer9);
        ejericios_pau.setImageResource(R.drawable.ic_ejercicios);
        ejericios_pau.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params are in pixels, so this is 100 px, not 100 dp.
        ejericios_pau.getLayoutParams().height = 100;

        // Copied into effectively final locals so the click listener can capture them.
        String titulo = ejer_pau_titulo;
        String desc = ejer_pau_desc;
        String gif = ejer_pau_gif;
        String video = ejer_pau_video;

        LinearLayout info = view.findViewById(R.id.info);
        // Opens DetailActCls with the extras "titulo", "desc", "gif" and "video".
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. onPause also sets this, so
                // returning does not resume; the user must press play.
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        TextView textoPausa = view.findViewById(R.id.textPausa);
        textoPausa.setText(R.string.preparate);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // tiempoDescanso must hold a whole number of seconds; parseInt throws
        // NumberFormatException otherwise.
        tiempoTotal = Integer.parseInt(tiempoDescanso);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar fills from the opposite side.
        progressBar.setRotation(180);
        timerTextView = view.findViewById(R.id.timer);

        // A fresh speaker is made each time the view is created, and init gets the context before
        // any speak call.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // Seconds to milliseconds; for example, a rest of 30 gives 30000.
        long cuentaAtras = tiempoTotal * 1000;

        // The stop button only sets isPaused. The time left is already in timeLeft from the last
        // tick.
        ImageView stop = view.findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(texto);
                }
            }
        });


        // Left announces exercise 8 and opens NextExerciseFragment11.
        ImageView izq = view.findViewById(R.id.left);
        izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                // Set before replacing so the running countdown cancels itself instead of reaching
                // onFinish and replacing the fragment a second time.
                isNavigatingBack = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String sonido = ejer_pau_ejer;
                    textToSpeaker.speak(sonido);
                }
                // Like every exit from this screen, this goes through replaceFragment.
                replaceFragment(new NextExerciseFragment11());
            }
        });

        // Right skips the remaining rest. It opens the same ExerciseFragment2 that a finished
        // count opens.
        ImageView der = view.findViewById(R.id.right);
        der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isNavigatingBack = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String sonido = ejer_pau_titulo;
                    textToSpeaker.speak(sonido);
                }
                replaceFragment(new ExerciseFragment2());
            }
        });

        // play restarts after the stop button, either navigation button, the info panel or
        // onPause. It also works while a timer is still running.
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The resume message is spoken before the flags are cleared and the new timer
                // starts.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String sonido = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(sonido);
                }
                // The flags must be cleared before the new timer starts, or its first tick would
                // cancel it.
                isPaused = false;
                isNavigatingBack = false;

                // Resume the countdown from the time left when it was stopped
                long tiempoRestanteRuta = timeLeft;

                // Starts a new countdown from the last value the cancelled one recorded.
                if (countdown != null) {
                    // Cancelling keeps the old timer from ticking next to the new one and reaching
                    // onFinish as well.
                    countdown.cancel();
                }
                // This timer copies the first timer's tick and finish logic, so any change to one
                // must be made to both.
                countdown = new TickCountdown(tiempoRestanteRuta, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pausing or navigating cancels this timer; the play button creates a new
                        // one rather than restarting it.
                        if (!isPaused && !isNavigatingBack) {
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));

                            // Percentage of rest left, assuming a maximum of 100 and tiempoTotal
                            // greater than zero. For example, with 30 s and 15000 ms left, 15000 /
                            // 300 = 50.
                            int progress = (int) (millisUntilFinished / (tiempoTotal * 10));
                            progressBar.setProgress(progress);

                            // Saved on every tick so play can resume from here.
                            timeLeft = millisUntilFinished;

                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A timer can end without a tick having seen the flags, so they are
                        // checked again here.
                        if (isPaused || isNavigatingBack) return;
                        if (sharedPreferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (sharedPreferences.getBoolean("voz", true)) {
                            String sonido = ejer_pau_titulo;
                            textToSpeaker.speak(sonido);
                        }
                        progressBar.setProgress(0);
                        // A resumed rest ends on ExerciseFragment2, just as the full-length timer
                        // does.
                        replaceFragment(new ExerciseFragment2());
                    }
                };
                countdown.start();

            }
        });


        // Ticks every 100 ms so the bar moves smoothly, while the text changes once per second.
        countdown = new TickCountdown(cuentaAtras, 100) {
            // Each tick either draws and records the remaining time or, once a flag is set,
            // cancels this timer for good.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isNavigatingBack) {
                    // Integer division truncates, so 2999 ms shows as 2.
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));

                    // Same formula as the resumed timer. For example, with 20 s and 5000 ms left,
                    // 5000 / 200 = 25.
                    int progress = (int) (millisUntilFinished / (tiempoTotal * 10));
                    progressBar.setProgress(progress);

                    timeLeft = millisUntilFinished;

                } else {
                    // Once cancelled, this timer is never restarted. play always builds a new one.
                    cancel();
                }
            }


            @Override
            public void onFinish() {
                // Returns when the rest was stopped or left, so only a rest that runs to its end
                // beeps, speaks and moves on.
                if (isPaused || isNavigatingBack) return;

                // "pito" and "voz" both default to true when the user never set them.
                if (sharedPreferences.getBoolean("pito", true)) {
                    // getContext() is read when the timer finishes, not when the view is created.
                    AlertSound.playAlert(getContext());
                }

                if (sharedPreferences.getBoolean("voz", true)) {
                    String sonido = ejer_pau_titulo;
                    textToSpeaker.speak(sonido);
                }
                // Set explicitly because the last tick can leave a small nonzero value.
                progressBar.setProgress(0);

                replaceFragment(new ExerciseFragment2());
            }
        };
        // Started once for each onCreateView. Every later timer comes from the play button.
        countdown.start();

        return  view;
    }

    /**
     * Runs when DetailActCls opens or when the app leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only marks the pause. The timer stops itself on its next tick, and nothing restarts it
        // when the fragment resumes.
        isPaused = true;
    }

    /**
     * Only calls the base class. The timer is not cancelled here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces whatever fragment is in content_main. commit() runs asynchronously and throws
     * IllegalStateException if called after the host has saved its state.
     */
    public void replaceFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException if the fragment is not attached to
        // a manager.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // No back stack entry is added, so the system back action does not return to this rest.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

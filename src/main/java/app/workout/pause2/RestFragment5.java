/*
 * Shows the rest pause after the fifth exercise of the active HIIT mix workout and previews the
 * sixth. onCreateView takes the workout's fields from the first true act flag, parses the rest
 * length, binds the views and starts a 100 ms TickCountdown. The paused and navigating flags link
 * the buttons, onPause and the timers. A tick checks them and cancels itself once either is set,
 * while remainingMillis holds the last shown time so continuar can start a new countdown from it.
 * Every screen change goes through replaceFragment.
 */
package app.workout.pause2;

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

import app.hiit.HiitExerciseFragmentB;
import app.hiit.TimedExerciseFragmentA;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import com.bumptech.glide.Glide;

/**
 * Rest screen between exercises 5 and 6. Both the right arrow and the end of the timer lead to
 * TimedExerciseFragmentA, while the left arrow leads to HiitExerciseFragmentB.
 */
public class RestFragment5 extends Fragment {
    /**
     * Data of exercise 6 for the chosen workout. The fields stay null if no workout flag is true.
     */
    String title, description, gifUrl, videoUrl;
    /**
     * Default preferences, holding the "voz" and "pito" switches.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info and arrow buttons and by onPause. Only continuar clears it.
     */
    private boolean paused = false;
    /**
     * Static, so every instance shares it and its value outlives this fragment.
     */
    static public String pauseDuration;
    /**
     * Rest length in whole seconds. It also sets the progress scale through pauseSeconds * 10.
     */
    private int pauseSeconds;
    /**
     * Title of exercise 5, spoken when the user goes back with the left arrow.
     */
    String previousLabel;
    /**
     * Milliseconds left as of the last tick. It stays 0 until a tick has run, and a continuar tap
     * at that point ends the pause at once.
     */
    private long remainingMillis = 0L;
    private GifImageView gifView;
    /**
     * Set only by the arrows, and cleared by continuar.
     */
    private boolean navigating = false;
    /**
     * The countdown now running, kept so continuar can cancel it before making a new one.
     */
    private TickCountdown countdown;

    /**
     * Builds the screen, wires every button and starts the rest countdown before returning the
     * view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the view.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        // The private "Workout" file stores which workout is selected.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only the first flag that is true counts, in order act01 to act10. act01 defaults to
        // true, so a fresh install uses the first workout. If none is set, the fields below stay
        // unassigned and pauseDuration keeps whatever an earlier instance stored.
        boolean[] checkbox = {
                sharedPref.getBoolean("act01", true),
                sharedPref.getBoolean("act02", false),
                sharedPref.getBoolean("act03", false),
                sharedPref.getBoolean("act04", false),
                sharedPref.getBoolean("act05", false),
                sharedPref.getBoolean("act06", false),
                sharedPref.getBoolean("act07", false),
                sharedPref.getBoolean("act08", false),
                sharedPref.getBoolean("act09", false),
                sharedPref.getBoolean("act10", false),
        };

        /*Datos del ejercicio según el entrenamiento activo*/
        if (checkbox[0]) {
            // Exercise 5 is the one before this pause, and exercise 6 is the one after it.
            previousLabel = Act01HMix.exercise5Title;
            title = Act01HMix.exercise6Title;
            description = Act01HMix.exercise6Desc;
            gifUrl = Act01HMix.exercise6Gif;
            videoUrl = Act01HMix.exercise6Video;
            pauseDuration = Act01HMix.restSeconds;
        } else if (checkbox[1]) {
            // Field names differ between workout classes, but each branch fills the same five
            // fields plus the rest text.
            previousLabel = Act02HMix.exerciseTitle5;
            title = Act02HMix.exerciseTitle6;
            description = Act02HMix.exerciseDesc6;
            gifUrl = Act02HMix.exerciseGif06;
            videoUrl = Act02HMix.exerciseVideo06;
            pauseDuration = Act02HMix.restSeconds;
        } else if (checkbox[2]) {
            previousLabel = Act03HMix.exercise5Title;
            title = Act03HMix.exercise6Title;
            description = Act03HMix.exercise6Desc;
            gifUrl = Act03HMix.exercise6Gif;
            videoUrl = Act03HMix.exercise6Video;
            // Workout 3 stores its rest length under restTime.
            pauseDuration = Act03HMix.restTime;
        } else if (checkbox[3]) {
            previousLabel = Act04HMix.exerciseTitle05;
            title = Act04HMix.exerciseTitle06;
            description = Act04HMix.exerciseDesc06;
            gifUrl = Act04HMix.exerciseGif06;
            videoUrl = Act04HMix.exerciseVideo06;
            pauseDuration = Act04HMix.restSeconds;
        } else if (checkbox[4]) {
            previousLabel = Act05HMix.exercise5Title;
            title = Act05HMix.exercise6Title;
            description = Act05HMix.exercise6Desc;
            gifUrl = Act05HMix.exercise6Gif;
            videoUrl = Act05HMix.exercise6Video;
            pauseDuration = Act05HMix.restSeconds;
        } else if (checkbox[5]) {
            previousLabel = Act06HMix.exercise05Title;
            title = Act06HMix.exercise06Title;
            description = Act06HMix.exercise06Desc;
            gifUrl = Act06HMix.exercise06Gif;
            videoUrl = Act06HMix.exercise06Video;
            pauseDuration = Act06HMix.restSeconds;
        } else if (checkbox[6]) {
            previousLabel = Act07HMix.title05;
            title = Act07HMix.title06;
            description = Act07HMix.desc06;
            gifUrl = Act07HMix.gifUrl06;
            videoUrl = Act07HMix.videoUrl06;
            pauseDuration = Act07HMix.restSeconds;
        } else if (checkbox[7]) {
            previousLabel = Act08HMix.title05;
            title = Act08HMix.title06;
            description = Act08HMix.desc06;
            gifUrl = Act08HMix.gif06Url;
            videoUrl = Act08HMix.video06Url;
            pauseDuration = Act08HMix.restSeconds;
        } else if (checkbox[8]) {
            previousLabel = Act09HMix.ex05Title;
            title = Act09HMix.ex06Title;
            description = Act09HMix.ex06Desc;
            gifUrl = Act09HMix.ex06Gif;
            videoUrl = Act09HMix.ex06Video;
            pauseDuration = Act09HMix.restSeconds;
        } else if (checkbox[9]) {
            previousLabel = Act10HMix.title05;
            title = Act10HMix.title06;
            description = Act10HMix.desc06;
            gifUrl = Act10HMix.gif06;
            videoUrl = Act10HMix.video06;
            pauseDuration = Act10HMix.restSeconds;
        }


        /*GIF*/
        TextView tvTitulo = rootView.findViewById(R.id.titulo);
        // Shows the exercise 6 title, which is empty if no workout matched.
        tvTitulo.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and stops when this fragment's lifecycle ends.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        /*Icono ejercicio*/
        ImageView imageView = rootView.findViewById(R.id.ejer6);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's outline and fills it with color_rojo_dark, marking ejer6.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Set before the view is attached, so no extra layout request is needed. The value is in
        // pixels, not dp.
        imageView.getLayoutParams().height = 100;

        /*Variables locales para el fragment*/
        final String titulo = title;
        // Final copies, because the anonymous info listener can only capture effectively final
        // locals.
        final String desc = description;
        final String gif = gifUrl;
        final String vd = videoUrl;

        /*Detalles ejercicio*/
        LinearLayout info = rootView.findViewById(R.id.info);
        // Tapping the info area opens the detail screen for exercise 6.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. The user restarts it with
                // continuar.
                paused = true;
                // The extras are the title, description, GIF and video of the upcoming exercise.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titulo);
                i.putExtra("desc", desc);
                i.putExtra("gif", gif);
                i.putExtra("video", vd);
                startActivity(i);
            }
        });

        /*Título pausa*/
        TextView textPausa = rootView.findViewById(R.id.textPausa);
        // The header shows the preparate string.
        textPausa.setText(R.string.preparate);

        /*Preferencias*/
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException when pauseDuration is null or not a plain
        // integer, such as "20s".
        pauseSeconds = Integer.parseInt(pauseDuration);

        /*Timer*/
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees reverses the direction it visibly fills and drains.
        progressBar.setRotation(180);
        // Label that shows the whole seconds left.
        timerText = rootView.findViewById(R.id.timer);

        //speech
        tts = new TextToSpeaker();
        // Initialised with the fragment's context before any handler calls speak.
        tts.init(getContext());

        // The product is computed in int before widening to long: 30 s gives 30000 ms. It
        // overflows only past about 2147483 s.
        long totalMillis = pauseSeconds * 1000;

        /*Botón pausa*/
        ImageView pausa = rootView.findViewById(R.id.pausa);
        // The pause button leaves countdown in place, so continuar can cancel it and start again
        // from remainingMillis.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stops the timer. Resuming goes through continuar.
                paused = true;
                // "voz" defaults to true, so spoken cues are on unless switched off.
                if (prefs.getBoolean("voz", true)) {
                    String sn_sos = getResources().getString(R.string.sn_pause);
                    tts.speak(sn_sos);
                }
            }
        });

        /*Ejercicio anterior*/
        ImageView izquierda = rootView.findViewById(R.id.left);
        // The left arrow leaves the pause for HiitExerciseFragmentB.
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // navigating also stops the countdown, so it does not keep ticking after the
                // fragment is replaced.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the label of the previous exercise, the one being returned to.
                    String nextExercise = previousLabel;
                    tts.speak(nextExercise);
                }
                // A new fragment instance is created on every tap.
                replaceFragment(new HiitExerciseFragmentB());
            }
        });

        /*Ejercicio siguiente*/
        ImageView siguiente = rootView.findViewById(R.id.right);
        // The right arrow skips the rest and goes to TimedExerciseFragmentA, the same screen the
        // finished timer opens.
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the upcoming exercise, the same one the finished timer announces.
                    String nextExercise = title;
                    tts.speak(nextExercise);
                }
                replaceFragment(new TimedExerciseFragmentA());
            }
        });

        /*Botón continuar*/
        ImageView continuar = rootView.findViewById(R.id.continuar);
        // continuar resumes after a pause, after the info screen, or after onPause.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_sos = getResources().getString(R.string.sn_weiter);
                    tts.speak(sn_sos);
                }
                // Both flags must be false, or the new timer cancels itself on its first tick.
                paused = false;
                navigating = false;

                // Resumes from the last value saved by a running tick, not from the full pause.
                long remainingTime = remainingMillis;
                // The previous timer only cancels at its next tick. Cancelling it here prevents
                // two timers from running when continuar follows a stop within 100 ms.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from the saved remaining time, ticking every 100 ms.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            // Integer division truncates to whole seconds: 9950 ms shows "9".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the pause still left. For pauseSeconds 20 the divisor is
                            // 200, so 10000 ms left gives 50.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelled from inside the tick, so onFinish is not reached for this
                            // stop.
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A stopped or navigating timer must not sound or change the screen.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String nextExercise = title;
                            tts.speak(nextExercise);
                        }
                        // Clears any small value the last tick left on the bar.
                        progressBar.setProgress(0);
                        // The resumed timer ends on the same screen as the first one.
                        replaceFragment(new TimedExerciseFragmentA());
                    }
                };
                // The field now refers to this timer, so a later continuar cancels it.
                countdown.start();
            }
        });

        // The first countdown covers the full pause and starts before the view is returned.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Any click that sets paused or navigating stops this timer on its next tick, at
                // most 100 ms later. remainingMillis keeps the last shown value so continuar can
                // resume from it.
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scale as the resumed timer: 20 s pause with 20000 ms left gives 100,
                    // and 5000 ms left gives 25.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancels from within the tick. remainingMillis keeps its last value.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returns early so a timer that was stopped after its last tick does not navigate.
                if (paused || navigating) return;
                // "pito" and "voz" both default to true when never set.
                if (prefs.getBoolean("pito", true)) {
                    // The alert plays before the next exercise's title is spoken.
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String nextExercise = title;
                    tts.speak(nextExercise);
                }
                // The last tick can leave a small nonzero value, for example 150 ms of a 10 s
                // pause gives 1, so the bar is cleared explicitly.
                progressBar.setProgress(0);
                // The rest ends by opening TimedExerciseFragmentA.
                replaceFragment(new TimedExerciseFragmentA());
            }
        };
        // Started before onCreateView returns, so it ticks while the screen first appears.
        countdown.start();

        // The returned view is the one the listeners and timers update.
        return rootView;
    }

    /**
     * Going to the background, including opening the detail screen, stops the rest timer until
     * continuar is tapped.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Setting paused here makes the running countdown cancel itself on its next tick.
        this.paused = true;
    }

    /**
     * Only calls the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the superclass; the timer is stopped through onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the fragment in content_main for the given one. commit schedules the change rather
     * than running it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fm = getParentFragmentManager().beginTransaction();
        fm.replace(R.id.content_main, fragment);
        fm.commit();
    }
}

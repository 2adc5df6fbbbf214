/*
 * Runs a rest countdown before the second entry of the routine picked by the first true act flag
 * in the "Workout" preferences, then moves on to ExerciseTimerSecondFragment. onCreateView fills
 * the entry fields and the static pauseSeconds, parses that into totalSeconds, wires the buttons
 * and starts a TickCountdown ticking every 100 ms. Handlers and onPause stop a countdown only
 * through interrupted and navigating, which every tick and onFinish check. continuar clears both
 * flags and builds a new countdown from remainingMillis. The left arrow returns to
 * TimedExerciseFragment, and replaceFragment performs every switch in R.id.content_main.
 */
package app.pause;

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

import app.exercise4.ExerciseTimerSecondFragment;
import app.exercise4.TimedExerciseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

/**
 * Countdown shown between two exercises. interrupted stops a countdown but lets continuar resume
 * it; navigating is also set when the arrows leave the screen. Only continuar clears either flag.
 */
public class RestFragmentOne extends Fragment {

    /**
     * Found once in onCreateView and updated by each live tick.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Whole seconds parsed from pauseSeconds. The progress divisor totalSeconds * 10 is built from
     * it.
     */
    private int totalSeconds;
    /**
     * Default preferences holding the "voz" and "pito" switches.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreateView and used by every handler and callback that speaks.
     */
    private TextToSpeaker speaker = null;
    private boolean interrupted = false;
    private boolean navigating = false;
    /**
     * Saved by each live tick and read only by continuar. It stays 0 until the first tick has run.
     */
    private long remainingMillis = 0;
    /**
     * url, gif, titulo and desc describe the routine's second entry. They are shown here and
     * forwarded to DetailActCls.
     */
    String url;
    String gif;
    String titulo;
    String desc;
    private GifImageView gifImageView;
    /**
     * Title of the routine's first entry, spoken by the left arrow.
     */
    String Left;
    public static String pauseSeconds;
    /**
     * The countdown currently running. continuar cancels it before replacing it.
     */
    private TickCountdown countdown;


    /**
     * Builds the screen and starts the pause countdown at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The first true act flag picks the exercise. act01 defaults to true, so with nothing
        // stored the first exercise is used. If act01 is stored false and no other flag is true,
        // no branch runs: titulo and the other fields stay null and pauseSeconds keeps its old
        // value.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // One-element arrays, each holding one flag read once for the branch below.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};

        if (act01[0]) {
            // Each branch takes the first entry's title for Left and the second entry's data for
            // everything else.
            Left = M5_1Act.exerciseTitle1;
            titulo = M5_1Act.exerciseTitle2;
            desc = M5_1Act.exerciseDesc2;
            gif    = M5_1Act.exerciseGifUrl2;
            url    = M5_1Act.exerciseVideoUrl2;
            // pauseSeconds is static and shared by every instance, so each branch overwrites it.
            pauseSeconds = M5_1Act.restSeconds;
        } else if (act02[0]) {
            Left = M5_2Act.exercise01Title;
            titulo = M5_2Act.exercise02Title;
            desc = M5_2Act.exercise02Desc;
            gif    = M5_2Act.exercise02Gif;
            url    = M5_2Act.exercise02Video;
            pauseSeconds = M5_2Act.restSeconds;
        } else if (act03[0]) {
            Left = M5_3Act.exerciseTitle1;
            titulo = M5_3Act.exerciseTitle2;
            desc = M5_3Act.exerciseDesc2;
            gif    = M5_3Act.exerciseGif2;
            url    = M5_3Act.exerciseVideo2;
            pauseSeconds = M5_3Act.restSeconds;
        } else if (act04[0]) {
            Left = M5_4Act.exerciseTitle1;
            titulo = M5_4Act.exerciseTitle2;
            desc = M5_4Act.exerciseDesc2;
            gif    = M5_4Act.exerciseGif2;
            url    = M5_4Act.exerciseVideo2;
            pauseSeconds = M5_4Act.restSecs;
        } else if (act05[0]) {
            Left = M5_5Act.exerciseTitle1;
            titulo = M5_5Act.exerciseTitle2;
            desc = M5_5Act.exerciseDesc2;
            gif    = M5_5Act.exerciseGif2;
            url    = M5_5Act.exerciseVideo2;
            pauseSeconds = M5_5Act.restSecs;
        } else if (act06[0]) {
            Left = M5_6Act.exercise01Title;
            titulo = M5_6Act.exercise02Title;
            desc = M5_6Act.exercise02Desc;
            gif    = M5_6Act.exercise02Gif;
            url    = M5_6Act.exercise02Video;
            pauseSeconds = M5_6Act.restSeconds;
        } else if (act07[0]) {
            Left = M5_7Act.title1;
            titulo = M5_7Act.title2;
            desc = M5_7Act.desc2;
            gif    = M5_7Act.gif2;
            url    = M5_7Act.video2;
            pauseSeconds = M5_7Act.timeRestRes;
        }

        ((TextView) rootView.findViewById(R.id.titulo))
                .setText(titulo);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide loads gif in the background and binds the request to this fragment through
        // with(this).
        Glide.with(this).load(gif).into(gifImageView);

        ImageView ejer2 = rootView.findViewById(R.id.ejer2);
        ejer2.setImageResource(R.drawable.ic_ejercicios);

        // SRC_IN keeps the icon's shape and fills it with color_rojo_dark.
        ejer2.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels; it is set before the first layout pass.
        ejer2.getLayoutParams().height = 100;

        // Final copies captured by the click listener below, fixed at creation.
        final String detailTitulo = titulo;
        final String detailDesc = desc;
        final String detailGif = gif;
        final String detailUrl = url;

        // The info card opens the detail screen for the upcoming exercise.
        LinearLayout ejer = rootView.findViewById(R.id.info);
        ejer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;    // cancel timers

                // Only interrupted is set, not navigating, so continuar can resume from the saved
                // time after returning.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", detailTitulo);
                intent.putExtra("desc", detailDesc);
                intent.putExtra("gif", detailGif);
                // The url is sent under the key "video".
                intent.putExtra("video", detailUrl);
                startActivity(intent);
            }
        });

        TextView textPausa = rootView.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if pauseSeconds is null or not a whole number.
        totalSeconds = Integer.parseInt(pauseSeconds);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains in the other direction.
        progressBar.setRotation(180);

        // Shows whole seconds left, written by every live tick.
        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Initialised here, before any handler or callback can speak.
        speaker.init(getContext());

        // For example, 30 seconds gives 30000 ms.
        long timerMillis = totalSeconds * 1000;

        // pausa stops the countdown but stays on this screen.
        rootView.findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The running countdown stops at its next tick, up to 100 ms later.
                // remainingMillis keeps the last tick's value for continuar.
                interrupted = true;

                // "voz" defaults to true, so speech is on unless it is stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }
            }
        });

        rootView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Both flags are set so the running countdown cancels itself at its next tick
                // instead of later replacing the fragment again.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces the earlier exercise before leaving.
                    speaker.speak(Left);
                }
                // Replacing this fragment also runs onPause, which sets interrupted again.
                replaceFragment(new TimedExerciseFragment());
            }
        });

        rootView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // titulo is the upcoming exercise, the same one announced when the countdown
                    // finishes on its own.
                    speaker.speak(titulo);
                }
                // Same target as onFinish, reached before the rest is over.
                replaceFragment(new ExerciseTimerSecondFragment());
            }
        });

        // Resumes from remainingMillis. If no tick has run yet, that is 0 and the new countdown
        // starts with nothing left.
        rootView.findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_weiter);
                }

                // Both flags must be cleared first. The new countdown checks them on every tick
                // and would cancel itself at once otherwise.
                interrupted = false;
                navigating = false;

                // Crear un TickCountdown con el tiempo restante guardado
                if (countdown != null) {
                    // Cancelling the old timer makes sure it cannot reach onFinish while the new
                    // one runs.
                    countdown.cancel();
                }
                // Same 100 ms interval, but its length is the saved remaining time, not the full
                // pause.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // This covers a flag set after the last tick, so a stopped countdown
                        // neither speaks nor navigates.
                        if (interrupted || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(titulo);
                        }
                        // Empties the bar before the screen changes.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerSecondFragment());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (interrupted || navigating) {
                            cancel();
                            return;
                        }

                        // Integer division truncates, so 2999 ms shows "2".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Percentage of the full pause: millis / (seconds * 10). With totalSeconds
                        // 30 and 15000 ms left, 15000 / 300 = 50. totalSeconds must be positive or
                        // this divides by zero.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);

                        remainingMillis = millisUntilFinished; // Guardar el tiempo restante
                    }
                };
                countdown.start();
            }
        });


        // Pause countdown, ticking every 100 ms.
        countdown = new TickCountdown(timerMillis, 100) {
            @Override
            public void onFinish() {
                // Returns without sound or navigation when a handler or onPause has already
                // stopped the rest.
                if (interrupted || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }
                progressBar.setProgress(0);
                // Finishing untouched moves on to the second exercise in content_main.
                replaceFragment(new ExerciseTimerSecondFragment());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on each tick, so a stop takes effect within one interval.
                if (interrupted || navigating) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Same percentage rule as in continuar: 15000 ms left of 30 s gives 50.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);

                remainingMillis = millisUntilFinished; // Guardar el tiempo restante
            }
        };
        // Started before the view is returned, so ticks can begin as soon as the screen appears.
        countdown.start();


        return rootView;
    }

    /**
     * Sets interrupted so any countdown still running cancels itself on its next tick.
     */
    @Override
    public void onPause() {
        super.onPause();
            // navigating is left as it is. Only continuar clears interrupted again.
            interrupted = true; // Interrumpir el Timer
    }

    @Override
    public void onStart() {
        // Does no more than the superclass.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Does no more than the superclass. Stopping the timer is handled through the flags.
        super.onStop();
    }

    /**
     * Used by both the click handlers and the countdown callbacks to leave the pause screen.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the manager that holds this fragment. replace removes it from content_main, and
        // commit schedules the change instead of running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

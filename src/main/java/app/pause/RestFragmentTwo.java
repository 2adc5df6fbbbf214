/*
 * Shows the rest before one exercise of the routine chosen by the "Workout" flags, counting it
 * down on a TickCountdown that ticks every 100 ms and updates a seconds label and a progress bar.
 * The click handlers, onPause and the countdown callbacks share the interrupted and navigating
 * flags and remainingMillis. A handler only raises a flag; the running countdown sees it on its
 * next tick and cancels itself, keeping its last remaining time. continuar clears both flags and
 * starts a new countdown from that stored time. A countdown that ends with both flags still false
 * beeps, speaks and replaces this screen through replaceFragment.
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
import app.exercise4.TimedExerciseFragment2;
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
 * Second pause screen. Its left arrow goes to ExerciseTimerSecondFragment, while the right arrow
 * and the end of the countdown go to TimedExerciseFragment2. interrupted pauses a countdown;
 * navigating is also set by the arrows. Only continuar clears them.
 */
public class RestFragmentTwo extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Full rest length in seconds, parsed once from pauseSeconds. Both countdowns divide by it to
     * scale the bar, so it stays the base even after a resume.
     */
    private int totalSeconds;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Raised by pause, info, both arrows and onPause, and read by every tick and every finish.
     */
    private boolean interrupted = false;
    private boolean navigating = false;
    /**
     * Written by every tick that is not cancelled, so after a pause it holds the last time shown.
     * Nothing resets it to the full length.
     */
    private long remainingMillis = 0;
    String url;
    String gif;
    String titulo;
    String desc;
    private GifImageView gifImageView;
    /**
     * Title spoken by the left arrow when "voz" is on.
     */
    String Left;
    public static String pauseSeconds;
    /**
     * The countdown most recently started. continuar cancels it before storing a new one, so this
     * reference always points to the latest.
     */
    private TickCountdown countdown;

    /**
     * Builds the screen and starts the pause countdown at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The first true act flag picks the exercise. act01 defaults to true. If no flag is true,
        // no branch runs: the fields stay null and the static pauseSeconds keeps its previous
        // value.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array and only read afterwards. When several
        // are true, the earliest in the chain below wins.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};

        if (act01[0]) {
            // Left reads the field that RestFragmentOne shows as its title. Every other
            // field here is read from a different member than in that class.
            Left = M5_1Act.exerciseTitle2;
            // titulo, desc, gif and url describe the exercise this screen announces. titulo is
            // shown, and it is spoken on finish and by the right arrow. All four go to
            // DetailActCls.
            titulo = M5_1Act.exerciseTitle3;
            desc   = M5_1Act.exerciseDesc3;
            gif    = M5_1Act.exerciseGifUrl3;
            url    = M5_1Act.exerciseVideoUrl3;
            // Static and shared across instances, so the last screen created sets it.
            pauseSeconds = M5_1Act.restSeconds;
        } else if (act02[0]) {
            Left = M5_2Act.exercise02Title;
            titulo = M5_2Act.exercise03Title;
            desc   = M5_2Act.exercise03Desc;
            gif    = M5_2Act.exercise03Gif;
            url    = M5_2Act.exercise03Video;
            pauseSeconds = M5_2Act.restSeconds;
        } else if (act03[0]) {
            Left = M5_3Act.exerciseTitle2;
            titulo = M5_3Act.exerciseTitle3;
            desc   = M5_3Act.exerciseDesc3;
            gif    = M5_3Act.exerciseGif3;
            url    = M5_3Act.exerciseVideo3;
            pauseSeconds = M5_3Act.restSeconds;
        } else if (act04[0]) {
            Left = M5_4Act.exerciseTitle2;
            titulo = M5_4Act.exerciseTitle3;
            desc   = M5_4Act.exerciseDesc3;
            gif    = M5_4Act.exerciseGif3;
            url    = M5_4Act.exerciseVideo3;
            pauseSeconds = M5_4Act.restSecs;
        } else if (act05[0]) {
            Left = M5_5Act.exerciseTitle2;
            titulo = M5_5Act.exerciseTitle3;
            desc   = M5_5Act.exerciseDesc3;
            gif    = M5_5Act.exerciseGif3;
            url    = M5_5Act.exerciseVideo3;
            pauseSeconds = M5_5Act.restSecs;
        } else if (act06[0]) {
            Left = M5_6Act.exercise02Title;
            titulo = M5_6Act.exercise03Title;
            desc   = M5_6Act.exercise03Desc;
            gif    = M5_6Act.exercise03Gif;
            url    = M5_6Act.exercise03Video;
            pauseSeconds = M5_6Act.restSeconds;
        } else if (act07[0]) {
            Left = M5_7Act.title2;
            titulo = M5_7Act.title3;
            desc   = M5_7Act.desc3;
            gif    = M5_7Act.gif3;
            url    = M5_7Act.video3;
            pauseSeconds = M5_7Act.timeRestRes;
        }

        ((TextView) rootView.findViewById(R.id.titulo))
                .setText(titulo);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches the gif in the background and binds it to the view when it is ready, so
        // building the screen does not wait for it.
        Glide.with(this).load(gif).into(gifImageView);

        ImageView ejer3 = rootView.findViewById(R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_ejercicios);

        // SRC_IN keeps the drawable's shape and replaces its colors with the tint.
        ejer3.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Height in pixels, set before the first layout pass.
        ejer3.getLayoutParams().height = 100;

        // Final copies for the listener, fixed when the screen is built.
        final String detailTitulo = titulo;
        final String detailDesc = desc;
        final String detailGif = gif;
        final String detailUrl = url;

        LinearLayout ejer = rootView.findViewById(R.id.info);
        ejer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only interrupted is set, so continuar can still resume afterwards.
                interrupted = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", detailTitulo);
                intent.putExtra("desc", detailDesc);
                intent.putExtra("gif", detailGif);
                // The url goes under the key "video".
                intent.putExtra("video", detailUrl);
                // The details screen opens over this one. After returning, the countdown stays
                // stopped because interrupted is still set.
                startActivity(intent);
            }
        });

        TextView textPausa = rootView.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // The default preferences hold the "voz" and "pito" toggles. Every handler reads them when
        // it runs and treats a missing key as on.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when pauseSeconds is null or not numeric.
        totalSeconds = Integer.parseInt(pauseSeconds);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated so the bar drains in the opposite direction.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        // Initialised here, before any click or tick can call speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, 45 seconds becomes 45000 ms.
        long timerMillis = totalSeconds * 1000;

        rootView.findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown cancels on its next tick, and remainingMillis holds the last
                // tick's value.
                interrupted = true;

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
                // Setting navigating too keeps a countdown that is still running from replacing
                // the fragment again later.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(Left);
                }
                replaceFragment(new ExerciseTimerSecondFragment());
            }
        });

        rootView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before the transaction, so the countdown's own finish cannot navigate as
                // well.
                interrupted = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Speaks titulo, the exercise the right arrow moves to.
                    speaker.speak(titulo);
                }
                replaceFragment(new TimedExerciseFragment2());
            }
        });

        // If pressed before any tick, remainingMillis is 0 and the resumed countdown has nothing
        // left.
        rootView.findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The resume notice is spoken before the flags are cleared. This order has no
                // effect on the countdown, which is only created below.
                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_weiter);
                }

                // Cleared before the new countdown starts, since its ticks cancel it while either
                // flag is set.
                interrupted = false;
                navigating = false;

                // Crear un TickCountdown con el tiempo restante guardado
                if (countdown != null) {
                    // Without this cancel, pressing continuar while a countdown runs would leave
                    // the old one ticking, since the flags it checks were just cleared. Two
                    // countdowns would then write to the same views.
                    countdown.cancel();
                }
                // Uses the same callbacks as the first countdown but starts from remainingMillis.
                // The bar keeps the full-length scale: with totalSeconds 20 and 8000 ms stored, it
                // resumes at 8000 / 200 = 40.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // A flag raised after the last tick makes the finish do nothing, so the
                        // screen stays and continuar can still resume it.
                        if (interrupted || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(titulo);
                        }
                        // Zeroed explicitly because the last tick may have left a value above 0.
                        // For example, 150 ms left of a 1-second rest gives 150 / 10 = 15.
                        progressBar.setProgress(0);
                        replaceFragment(new TimedExerciseFragment2());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (interrupted || navigating) {
                            // Stops this instance for good. A later continuar builds a new
                            // countdown rather than restarting this one.
                            cancel();
                            return;
                        }

                        // Truncated to whole seconds: 1999 ms shows "1".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Percent left of the full pause. With totalSeconds 20 and 5000 ms left,
                        // 5000 / 200 = 25. A totalSeconds of 0 would divide by zero.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);

                        remainingMillis = millisUntilFinished; // Guardar el tiempo restante
                    }
                };
                countdown.start();
            }
        });


        // Pause countdown with a 100 ms tick.
        countdown = new TickCountdown(timerMillis, 100) {
            @Override
            public void onFinish() {
                // The same guard as in the resumed countdown: a finish after any flag was raised
                // neither beeps nor navigates.
                if (interrupted || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }
                progressBar.setProgress(0);
                replaceFragment(new TimedExerciseFragment2());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Checked on each tick, so stopping lags by at most one interval.
                if (interrupted || navigating) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // With totalSeconds 45, a tick at 45000 ms gives 45000 / 450 = 100, so the bar
                // starts full.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);

                remainingMillis = millisUntilFinished; // Guardar el tiempo restante
            }
        };
        // Started before the view is returned, so the rest is already running while the screen is
        // being attached.
        countdown.start();


        return rootView;
    }

    /**
     * Marks interrupted so a running countdown cancels at its next tick.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Nothing clears this flag when the fragment comes back, so the countdown stays stopped
        // until continuar is pressed.
        interrupted = true;
    }

    @Override
    public void onStart() {
        // Only calls through. onStart does not restart a stopped countdown.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shared by the click handlers and the countdown callbacks.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the parent fragment manager, so the new fragment takes this one's place in
        // content_main. commit schedules the change instead of running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs the rest countdown before the exercise5 entry of the M7 routine that the "Workout" flags
 * select. onCreateView copies that routine's static fields and parses pauseSeconds. It wires the
 * info, pause, back, forward and continue controls and starts a TickCountdown that ticks every 100
 * ms. The countdowns and listeners share isPaused, isClicked and remainingTime. A stop only sets a
 * flag, the next tick cancels itself, and Continue rebuilds a countdown from remainingTime. Every
 * exit, whether finished, forward or back, goes through replaceFragment into R.id.content_main.
 */
package app.workout.pause4;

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

import app.exercise13.ExerciseTimerAltFragment4;
import app.exercise13.ExerciseTimerFragmentA;
import com.bumptech.glide.Glide;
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

/**
 * Rest screen between two exercises of the active M7 routine. It counts down the rest period, then
 * opens the timer for the routine's exercise5 entry. Back returns to the exercise4 entry.
 */
public class RestFragment3 extends Fragment {

    /**
     * These five fields hold the chosen routine's data. title is spoken on finish and forward,
     * previousTitle on back.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String previousTitle;
    /**
     * Static, so every instance shares it. If no routine flag matches below, it keeps the value a
     * previous instance set.
     */
    public static String pauseSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * One speaker instance, initialised in onCreateView and used by every control and both
     * countdowns.
     */
    private TextToSpeaker speaker = null;

    /**
     * Rest length in whole seconds. It is also the scale that the progress calculation divides by.
     */
    private int pauseSecondsValue;

    /**
     * Either flag set makes a running countdown cancel itself on its next tick. Continue clears
     * both.
     */
    private boolean isPaused = false;
    /**
     * Also set by Pause, the details panel and U0, so any of them stops the countdown.
     */
    private boolean isClicked = false;
    /**
     * Last remaining time written by a tick, in milliseconds. Continue restarts from here. It
     * stays 0 until the first tick runs.
     */
    private long remainingTime = 0;

    /**
     * Default preferences holding the "voz" and "pito" switches. This is a different file from
     * "Workout", which is read for the routine flags.
     */
    private SharedPreferences prefs;
    /**
     * The countdown now running. Continue cancels it before starting a replacement.
     */
    private TickCountdown tickCountdown;

    /**
     * The fragment manager needs a public no-argument constructor to recreate the fragment.
     */
    public RestFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Which routine of the workout is active decides the exercise data shown
        SharedPreferences shared = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Single-element arrays, which the branch below only reads.
        boolean[] act1 = {(shared.getBoolean("act01", true))};
        boolean[] act2 = {(shared.getBoolean("act02", false))};
        boolean[] act3 = {(shared.getBoolean("act03", false))};
        boolean[] act4 = {(shared.getBoolean("act04", false))};
        boolean[] act5 = {(shared.getBoolean("act05", false))};
        boolean[] act6 = {(shared.getBoolean("act06", false))};
        boolean[] act7 = {(shared.getBoolean("act07", false))};

        // Flags are checked in order and the first true one wins. act01 defaults to true, so
        // routine 1 is used when nothing was stored. If none is true, the fields stay null and
        // pauseSeconds is not updated.
        if(act1[0]){

            // exercise4's title is kept only for the back announcement. The other four fields
            // describe exercise5.
            previousTitle = M7_1Act.exercise4Title;
            title = M7_1Act.exercise5Title;
            description = M7_1Act.exercise5Desc;
            gifUrl = M7_1Act.exercise5Gif;
            videoUrl = M7_1Act.exercise5Video;

            pauseSeconds = M7_1Act.restSeconds;
        }
        else if (act2[0]){

            previousTitle = M7_2Act.title4;
            title = M7_2Act.title5;
            description = M7_2Act.desc5;
            gifUrl = M7_2Act.gifUrl5;
            videoUrl = M7_2Act.videoUrl5;

            pauseSeconds = M7_2Act.restSecs;
        }
        else if (act3[0]){

            previousTitle = M7_3Act.title04;
            title = M7_3Act.title05;
            description = M7_3Act.desc05;
            gifUrl = M7_3Act.gif05;
            videoUrl = M7_3Act.video05;

            pauseSeconds = M7_3Act.restSeconds;
        }
        else if (act4[0]){

            previousTitle = M7_4Act.exercise4Title;
            title = M7_4Act.exercise5Title;
            description = M7_4Act.exerciseDesc5;
            gifUrl = M7_4Act.exercise5Gif;
            videoUrl = M7_4Act.exercise5Video;

            pauseSeconds = M7_4Act.restSeconds;
        }
        else if (act5[0]){

            previousTitle = M7_5Act.title4;
            title = M7_5Act.title5;
            description = M7_5Act.desc5;
            gifUrl = M7_5Act.gif5;
            videoUrl = M7_5Act.video5;

            pauseSeconds = M7_5Act.restSecs;
        }
        else if (act6[0]){

            previousTitle = M7_6Act.exerciseTitle4;
            title = M7_6Act.exerciseTitle5;
            description = M7_6Act.exerciseDesc5;
            gifUrl = M7_6Act.exerciseGif5;
            videoUrl = M7_6Act.exerciseVideo5;

            pauseSeconds = M7_6Act.restSeconds;
        }
        else if (act7[0]){

            previousTitle = M7_7Act.exercise4Title;
            title = M7_7Act.exercise5Title;
            description = M7_7Act.exercise5Desc;
            gifUrl = M7_7Act.exercise5Gif;
            videoUrl = M7_7Act.exercise5Video;

            // Routine 7 keeps its rest text in timeRest rather than restSeconds.
            pauseSeconds = M7_7Act.timeRest;
        }

        // Read after the branch, so title is null here when no flag matched.
        TextView exerciseTitle = rootView.findViewById(R.id.titulo);
        exerciseTitle.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide ties the load to this fragment's lifecycle and fills the GifImageView
        // asynchronously.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView exerciseIcon = rootView.findViewById(R.id.ejer5);
        exerciseIcon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints every opaque pixel of the icon dark red and keeps the icon's shape.
        exerciseIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Raw pixels, not dp. The view is not attached yet, so the first layout pass applies it
        // without requestLayout.
        exerciseIcon.getLayoutParams().height = 100;

        // Final copies let the anonymous listener below read the values chosen above.
        final String infoTitle = title;
        final String infoDesc = description;
        final String infoGif = gifUrl;
        final String infoVideo = videoUrl;

        LinearLayout detalles = rootView.findViewById(R.id.info);
        detalles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the countdown while details are open. Nothing here restarts it, so the
                // user resumes with Continue.
                isClicked = true;

                // Details speak nothing and leave isPaused clear, unlike back and forward, which
                // set both flags.
                Intent myIntent = new Intent(getContext(), DetailActCls.class);
                myIntent.putExtra("titulo", infoTitle);
                myIntent.putExtra("desc", infoDesc);
                myIntent.putExtra("gif", infoGif);
                myIntent.putExtra("video", infoVideo);
                startActivity(myIntent);
            }
        });

        TextView text = rootView.findViewById(R.id.textPausa);
        // The heading text is the fixed R.string.preparate, not routine data.
        text.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseSeconds must hold a plain integer. Integer.parseInt throws on null or on any other
        // text.
        pauseSecondsValue = Integer.parseInt(pauseSeconds);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Flipped so that the falling progress value drains the bar from the opposite end.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Rest length in milliseconds, e.g. 30 s gives 30000.
        long millisInFuture = pauseSecondsValue * 1000;

        final ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only flags the countdown to stop. remainingTime keeps the point where Continue
                // picks up.
                isClicked = true;

                //Speak Pausar
                if (prefs.getBoolean("voz", true)) {
                    String sn_continue = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_continue);
                }
            }
        });

        ImageView atras = rootView.findViewById(R.id.left);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isClicked = true;
                // Both flags are set so the countdown cannot update views of this fragment after
                // it is replaced.
                isPaused = true;

                //Speak Ejercicio anterior
                if (prefs.getBoolean("voz", true)) {

                    speaker.speak(previousTitle);
                }

                // Back leads to the exercise4 screen, matching the spoken previousTitle.
                replaceFragment(new ExerciseTimerAltFragment4());
            }
        });

        ImageView adelante = rootView.findViewById(R.id.right);
        adelante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isClicked = true;
                isPaused = true;

                //Speak Ejercicio siguiente
                if (prefs.getBoolean("voz", true)) {

                    speaker.speak(title);
                }

                // Forward opens the same timer that a finished countdown opens, skipping the rest
                // still left.
                replaceFragment(new ExerciseTimerFragmentA());
            }
        });

        final ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Speak Continuar
                if (prefs.getBoolean("voz", true)) {
                    // Continue does not check that a stop happened. Pressed mid-count, it cancels
                    // the live countdown and restarts from remainingTime, which is at most one 100
                    // ms tick old.
                    String sn_continue = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_continue);
                }

                // Clearing both flags first lets the new countdown's ticks pass their check.
                isPaused = false;
                isClicked = false;
                // Resumes from the last recorded remaining time, not the full rest length.
                if (tickCountdown != null) {
                    tickCountdown.cancel();
                }
                // The 100 ms interval matches the first countdown, so the digits and bar keep the
                // same refresh rate after a resume.
                tickCountdown = new TickCountdown(remainingTime, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isClicked) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Maps remaining time onto 0–100 of the full rest. With 30 s rest,
                            // 15000 ms / (30 * 10) = 50, and the full 30000 ms gives 100.
                            int progress = (int) (millisUntilFinished / (pauseSecondsValue * 10));
                            progressBar.setProgress(progress);
                            // Only passing ticks record the time, so after a stop remainingTime
                            // still holds the last value from before it.
                            remainingTime = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Re-checked because a stop between the last tick and the finish must
                        // still block the alert and navigation.
                        if (isPaused || isClicked) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragmentA());
                    }
                };
                tickCountdown.start();
            }
        });

        // First countdown over the full rest period, ticking every 100 ms.
        tickCountdown = new TickCountdown(millisInFuture, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (!isPaused && !isClicked) {
                    // Integer division truncates, so 2999 ms left shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The divisor pauseSecondsValue*10 makes a rest of at least one second a
                    // requirement. With a 20 s rest and 5000 ms left, 5000 / 200 = 25.
                    int progress = (int) (millisUntilFinished / (pauseSecondsValue * 10));
                    progressBar.setProgress(progress);
                    remainingTime = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (isPaused || isClicked) return;

                //Play Alert Sound
                if (prefs.getBoolean("pito", true)) {
                    // The "pito" preference defaults to on when never stored.
                    AlertSound.playAlert(getContext());
                }

                //Speaker - say the exercise title
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                // Ticks come only every 100 ms, so the last one can leave a small value on the
                // bar. For example, 400 ms of a 30 s rest still gives 1.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragmentA());

            }
        };
        // Started after every listener is wired, so each flag a control sets is seen by this
        // countdown's ticks.
        tickCountdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick. No lifecycle method restarts
        // it, so only Continue does.
        isClicked = true;
    }

    @Override
    public void onStart() {

        // onStart and onStop only call super and touch neither the countdown nor the flags.
        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    /**
     * Every way off this screen goes through here: back, forward and the finish of both
     * countdowns.
     */
    public void replaceFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException when the fragment is detached, so
        // this must run while it is still attached.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement rather than running it at once, so the caller's
        // remaining code still runs here.
        transaction.commit();
    }

}

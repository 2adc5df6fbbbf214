/*
 * Runs one timed exercise out of a sequence of fifteen. It reads the exercise's title and GIF from
 * ActFrags' static fields by index and counts down the seconds in ActFrags.secondsText, updating a
 * text timer and a progress bar. On finish or skip it replaces itself in content_main with a
 * PauseFragment for index + 1, or with FinishFragment after the fifteenth. The click handlers and
 * onPause never cancel the timer; they only set the paused or skipping flags, and the countdown
 * cancels itself on its next tick. Resuming starts a fresh countdown from the milliseconds the
 * last running tick recorded.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;

import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Timed exercise screen of the plan day hosted by ActFrags: shows exercise number "index" (1 to 15,
 * 1 when no argument is given) from the titles, GIFs and seconds ActFrags copied from the day
 * screen, counts down, then hands over to the rest before the next exercise; after the fifteenth
 * comes the finish screen.
 */
public class ExerciseFragment extends Fragment {

    /**
     * Bundle key under which forIndex stores the exercise number and onCreateView reads it back.
     */
    private static final String ARG_INDEX = "index";
    /**
     * Exercise number, 1 to 15; it picks the title and GIF, and next() compares it with 15 to
     * choose between the rest screen and the finish screen.
     */
    private int index;
    /**
     * Total exercise seconds parsed from ActFrags.secondsText; onTick divides by it to scale the
     * progress bar.
     */
    private int seconds;
    /**
     * Milliseconds left at the last running tick, which is where the continue button resumes; it
     * stays 0 until a tick has run.
     */
    private long remainingMillis;
    /**
     * Set by the pause, info, skip and onPause paths; while true, the next tick cancels the
     * countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the skip button, always together with paused, so a countdown still running does
     * nothing more once the skip has moved on.
     */
    private boolean skipping = false;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    /**
     * The single live countdown; startCountdown cancels it before creating a new one, so two
     * timers never run at once.
     */
    private TickCountdown countdown;

    /**
     * The number lives in the arguments Bundle, so it is still there when the fragment is
     * re-created.
     */
    static ExerciseFragment forIndex(int index) {
        ExerciseFragment fragment = new ExerciseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps 1 to 15 onto ActFrags.exerciseText01 to exerciseText15, read at call time; title(3)
     * returns exerciseText03, and any i outside 1 to 15 throws ArrayIndexOutOfBoundsException.
     */
    static String title(int i) {
        String[] titles = {ActFrags.exerciseText01, ActFrags.exerciseText02, ActFrags.exerciseText03, ActFrags.exerciseText04,
                ActFrags.exerciseText05, ActFrags.exerciseText06, ActFrags.exerciseText07, ActFrags.exerciseText08,
                ActFrags.exerciseText09, ActFrags.exerciseText10, ActFrags.exerciseText11, ActFrags.exerciseText12,
                ActFrags.exerciseText13, ActFrags.exerciseText14, ActFrags.exerciseText15};
        return titles[i - 1];
    }

    /**
     * Same indexing as title, over gifUrl01 to gifUrl15; PauseFragment calls both to preview the
     * coming exercise.
     */
    static String gif(int i) {
        String[] gifs = {ActFrags.gifUrl01, ActFrags.gifUrl02, ActFrags.gifUrl03, ActFrags.gifUrl04, ActFrags.gifUrl05,
                ActFrags.gifUrl06, ActFrags.gifUrl07, ActFrags.gifUrl08, ActFrags.gifUrl09, ActFrags.gifUrl10,
                ActFrags.gifUrl11, ActFrags.gifUrl12, ActFrags.gifUrl13, ActFrags.gifUrl14, ActFrags.gifUrl15};
        return gifs[i - 1];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // A missing Bundle and a missing key both give exercise 1.
        index = getArguments() == null ? 1 : getArguments().getInt(ARG_INDEX, 1);
        final String title = title(index);
        final String gifUrl = gif(index);

        ((TextView) rootView.findViewById(R.id.titulo)).setText(title);
        GifImageView gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before the detail screen opens; on return the timer has stopped itself
                // and waits for the continue button.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("gif", gifUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // Integer.parseInt throws NumberFormatException if secondsText is not a plain integer.
        seconds = Integer.parseInt(ActFrags.secondsText);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated half a turn, so the filled part of the bar sits at the opposite end from the
        // default.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are cleared first so the new countdown's ticks can run;
                // startCountdown cancels any countdown still alive, so repeated taps do not stack
                // timers.
                paused = false;
                skipping = false;
                startCountdown(remainingMillis);
            }
        });
        View.OnClickListener pause = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "voz" defaults to true, so the spoken cue plays unless the preference was saved
                // as false.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(getResources().getString(R.string.sn_pause));
                }
                // The tick that sees this cancels without updating remainingMillis, so a resume
                // restarts from the tick before it.
                paused = true;
            }
        };
        rootView.findViewById(R.id.pausa).setOnClickListener(pause);
        rootView.findViewById(R.id.left).setOnClickListener(pause);
        rootView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before next() so the old countdown stops on its next tick and
                // its onFinish does nothing.
                paused = true;
                skipping = true;
                next();
            }
        });

        // The 1000L makes the product a long; 45 seconds starts the countdown at 45000 ms.
        startCountdown(seconds * 1000L);
        return rootView;
    }

    private void startCountdown(long millis) {
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onFinish() {
                if (!paused && !skipping) {
                    // Forces the bar to empty, because the last tick can leave a small value.
                    progressBar.setProgress(0);
                    // "pito" defaults to true, so the alert plays unless it was saved as false.
                    if (prefs.getBoolean("pito", true))
                        AlertSound.playAlert(getContext());
                    next();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    // Whole seconds, truncated: 29950 ms left shows "29".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // With seconds = 30 the divisor is 300, so 30000 ms gives 100 and 15000 ms
                    // gives 50; a zero seconds value would divide by zero here.
                    progressBar.setProgress((int) (millisUntilFinished / (seconds * 10)));
                    remainingMillis = millisUntilFinished;
                } else {
                    // This is where a pause actually stops the timer, on the first tick after a
                    // flag was set.
                    this.cancel();
                }
            }
        };
        countdown.start();
    }

    private void next() {
        // The index < 15 test keeps title(index + 1) within 1 to 15; the cue is the pausa string
        // followed directly by the next title.
        if (index < 15 && prefs.getBoolean("voz", true)) {
            speaker.speak(getResources().getString(R.string.pausa) + title(index + 1));
        }
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // After exercise 15 there is no rest; FinishFragment follows directly.
        transaction.replace(R.id.content_main, index < 15 ? PauseFragment.before(index + 1) : new FinishFragment());
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops on its next tick and stays stopped after the user returns, until
        // continue is pressed.
        paused = true;
    }
}

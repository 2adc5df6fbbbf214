/*
 * Rest screen between two exercises. It previews exercise number next using the same title and GIF
 * tables as ExerciseFragment and counts down ActFrags.restSecondsText seconds. When the count ends
 * it replaces itself in content_main with ExerciseFragment for that number. The timer, the pause
 * flags and the resume logic follow ExerciseFragment's pattern: handlers only set flags, and the
 * countdown cancels itself on its next tick.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;

import app.sound.AlertSound;
import app.timer.TickCountdown;

/**
 * Rest between two exercises of the plan day hosted by ActFrags: shows the coming exercise and
 * counts down the day's rest seconds, then starts that exercise. The right button skips the rest.
 */
public class PauseFragment extends Fragment {

    private static final String ARG_NEXT = "next";
    /**
     * Number of the exercise that follows this rest, 1 to 15; ExerciseFragment only creates rests
     * for 2 to 15.
     */
    private int next;
    private int seconds;
    private long remainingMillis;
    private boolean paused = false;
    private boolean skipping = false;
    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    private TickCountdown countdown;

    static PauseFragment before(int next) {
        PauseFragment fragment = new PauseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_NEXT, next);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // A missing Bundle or key gives 1, which is also the first exercise's number.
        next = getArguments() == null ? 1 : getArguments().getInt(ARG_NEXT, 1);

        ((TextView) view.findViewById(R.id.titulo)).setText(ExerciseFragment.title(next));
        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);
        GifImageView gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(ExerciseFragment.gif(next)).into(gifView);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Rest seconds; Integer.parseInt throws NumberFormatException if restSecondsText is not a
        // plain integer.
        seconds = Integer.parseInt(ActFrags.restSecondsText);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        view.findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipping = false;
                // Resumes from the last running tick's milliseconds; remainingMillis is 0 if no
                // tick has run yet.
                startCountdown(remainingMillis);
            }
        });
        view.findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the exercise screen's pause, this one plays no spoken cue; the countdown
                // stops itself on its next tick.
                paused = true;
            }
        });
        view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set first so the old countdown's ticks and onFinish cannot act
                // after the exercise has started.
                paused = true;
                skipping = true;
                startExercise();
            }
        });

        startCountdown(seconds * 1000L);
        return view;
    }

    private void startCountdown(long millis) {
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onFinish() {
                if (!paused && !skipping) {
                    // The "pito" preference, default true, controls the alert here as well; no
                    // progress reset or speech happens before the exercise starts.
                    if (prefs.getBoolean("pito", true))
                        AlertSound.playAlert(getContext());
                    startExercise();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scaling as the exercise screen: with 60 rest seconds the divisor is
                    // 600, so 30000 ms left gives 50.
                    progressBar.setProgress((int) (millisUntilFinished / (seconds * 10)));
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }
        };
        countdown.start();
    }

    private void startExercise() {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // The new ExerciseFragment reads its title and GIF from ActFrags again for number next.
        transaction.replace(R.id.content_main, ExerciseFragment.forIndex(next));
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rest timer on its next tick while the screen is in the background; continue
        // resumes it.
        paused = true;
    }
}

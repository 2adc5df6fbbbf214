/*
 * Runs the rest countdown for one stretching exercise, showing its title, animated image and
 * controls, and then opens StretchTimerAltFragment. onCreateView takes the exercise data from
 * static fields of CoolEnt01, sets up the buttons and starts a TickCountdown over
 * CoolEnt01.restTime seconds. Every listener and countdown shares the paused and skipped flags:
 * setting either makes the next tick cancel the countdown and turns onFinish into a no-op. Pausing
 * leaves the time left in remainingMillis, and continue builds a fresh countdown from it. Left
 * goes to PreviousExerciseFragment; right and a finished countdown go to StretchTimerAltFragment.
 */
package app.stretch.fragments;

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

import app.sound.AlertSound;
import app.stretch.PreviousExerciseFragment;
import app.stretch.StretchTimerAltFragment;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.CoolEnt01;

import com.bumptech.glide.Glide;

public class ExerciseTimerFragment extends Fragment {

    String titleText;
    String previousTitle;
    String descriptionText;
    String gifUrl;
    String videoUrl;
    private SharedPreferences prefs;
    private TextToSpeaker speech = null;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Rest length in seconds, parsed once. It is also the base for the progress value in each
     * tick.
     */
    private int pauseSeconds;
    /**
     * True after pause, info, left, right or onPause. Any running countdown cancels itself at its
     * next tick while this holds.
     */
    private boolean paused = false;
    /**
     * Set only by left and right. It stops a countdown that finishes later from sounding or
     * navigating.
     */
    private boolean skipped = false;
    /**
     * The time left at the latest active tick, which continue uses as its start. It is 0 until the
     * first tick.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * The one live countdown. Continue cancels it before building its replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // previousTitle is what the left button speaks. The rest feed the screen and the info
        // intent.
        previousTitle = CoolEnt01.title09;
        titleText = CoolEnt01.title10;
        descriptionText = CoolEnt01.desc10;
        gifUrl = CoolEnt01.gifUrl10;
        videoUrl = CoolEnt01.videoUrl10;

        final TextView title = view.findViewById(R.id.titulo);
        title.setText(titleText);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer10 = view.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN recolors only the icon's opaque pixels, keeping its outline.
        ejer10.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Raw pixels, set before the view's first layout, so no requestLayout is needed.
        ejer10.getLayoutParams().height = 100;

        // Snapshot copies captured by the info listener.
        final String finalTitle = titleText;
        final String finalDesc = descriptionText;
        final String finalGif = gifUrl;
        final String finalVideo = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before the detail activity opens keeps the rest time from running out
                // unseen. The user resumes with continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDesc);
                intent.putExtra("gif", finalGif);
                intent.putExtra("video", finalVideo);
                startActivity(intent);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // NumberFormatException is thrown if restTime is not a plain integer string.
        pauseSeconds = Integer.parseInt(CoolEnt01.restTime);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar is drawn from its opposite end.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        speech = new TextToSpeaker();
        speech.init(getContext());

        long pauseMillis = pauseSeconds * 1000;

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next tick cancels the countdown, and remainingMillis keeps what was left.
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speech.speak(sn_pause);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped makes onFinish return early, so a countdown ending during the swap
                // cannot replace the new fragment.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    speech.speak(previousTitle);
                }

                PreviousExerciseFragment fragment = new PreviousExerciseFragment();
                showFragment(fragment);
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    speech.speak(titleText);
                }

                StretchTimerAltFragment fragment = new StretchTimerAltFragment();
                showFragment(fragment);
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speech.speak(sn_weiter);
                }

                // Both flags are cleared before the new countdown starts, or its first tick would
                // cancel it.
                paused = false;
                skipped = false;

                // The countdown resumes from the remaining time, not the full pause.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The countdown restarts from remainingMillis. For example, a 20 s rest paused at
                // 8000 ms resumes at 8. Before any tick, remainingMillis is still 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused == false && skipped == false) {
                            // Remaining time as a percentage of the pause duration
                            int currentProgress = (int) (millisUntilFinished / (pauseSeconds * 10));

                            // Truncating division: 7999 ms displays as 7.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            progressBar.setProgress(currentProgress);

                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // If paused or skipped, the finish is silent and stays on this screen.
                        if (paused || skipped) return;
                        // pito and voz are treated as on when never stored.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speech.speak(titleText);
                        }
                        progressBar.setProgress(0);
                        StretchTimerAltFragment fragment = new StretchTimerAltFragment();
                        showFragment(fragment);
                    }
                };
                countdown.start();
            }
        });

        // The initial countdown runs over the whole rest. It shares its callback logic with the
        // one continue builds.
        countdown = new TickCountdown(pauseMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused == false && skipped == false) {
                    // Remaining time as a percentage of the pause duration
                    int currentProgress = (int) (millisUntilFinished / (pauseSeconds * 10));

                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    progressBar.setProgress(currentProgress);

                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speech.speak(titleText);
                }

                progressBar.setProgress(0);

                StretchTimerAltFragment fragment = new StretchTimerAltFragment();
                showFragment(fragment);
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown halts at its next tick. Coming back does not restart it; only continue
        // does.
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
     * Swaps the content of R.id.content_main through the parent fragment manager. commit() runs
     * the swap later, not inline.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

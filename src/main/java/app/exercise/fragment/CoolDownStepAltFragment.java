/*
 * Shows one timed cool-down exercise whose title, description, GIF and video come from CoolEnt04's
 * fields ending in 04, and whose spoken next name comes from exerciseTitle63. It counts down
 * CoolEnt04.exerciseSeconds with a 100 ms TickCountdown. The countdown, the button handlers and
 * onPause share paused, skipped and remainingMillis. Ticks update the timer text and the progress
 * bar only while both flags are false. An uninterrupted finish calls onCountdownFinished, which
 * beeps or speaks according to "pito" and "voz" and then swaps in the next fragment through
 * replaceFragment.
 */
package app.exercise.fragment;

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

import com.felipecsl.gifimageview.library.GifImageView;
import app.exercise.pause2.NextStepFragment;
import app.exercise.pause2.PausePlanFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est04.CoolEnt04;

/**
 * Timed step fed by the CoolEnt04 entries ending in 10/11. Finishing or skipping forward opens
 * NextStepFragment, and skipping back opens PausePlanFragment. The countdown stops through the
 * paused and skipped flags, and the continue button cancels the previous countdown.
 */
public class CoolDownStepAltFragment extends Fragment {

    /**
     * Copied from CoolEnt04 in onCreateView. The left button also speaks the title.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    /**
     * Assigned near the end of onCreateView, after the listeners are attached. Clicks are only
     * handled once the view is on screen, so speaker is set by then.
     */
    private TextToSpeaker speaker = null;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private int seconds;
    /**
     * Set by info, pause, both arrows and onPause. Only continue clears it. Every tick reads it.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons. While it is true, onFinish returns early, so the fragment is
     * not replaced a second time.
     */
    private boolean skipped = false;
    /**
     * Remaining time recorded by the last active tick. It stays 0 until a tick has run, so
     * continue builds its countdown from this value.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    String exerciseName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // exerciseName is read from entry 63, unlike the entry 04 fields above. It is the name
        // spoken when moving on.
        title = CoolEnt04.exerciseTitle04;
        description = CoolEnt04.exerciseDesc04;
        gifUrl = CoolEnt04.exerciseGif04;
        videoUrl = CoolEnt04.exerciseVideo04;
        exerciseName = CoolEnt04.exerciseTitle63;

        TextView textTitle = view.findViewById(R.id.titulo);
        textTitle.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // The info listener captures these final copies for its intent extras.
        final String titleText = title;
        final String descriptionText = description;
        final String gifUrlText = gifUrl;
        final String videoUrlText = videoUrl;

        // Pieza de equipamiento
        ImageView pieza = view.findViewById(R.id.ejer10);
        pieza.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams1 = pieza.getLayoutParams();
        // 100 is in pixels. The params object is changed in place before the first layout, so the
        // new height applies when the view is first measured.
        layoutParams1.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen pauses the timer. Returning does not restart it; only
                // continue does.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifUrlText);
                intent.putExtra("video", videoUrlText);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException if the stored text is not a whole number.
        seconds = Integer.parseInt(CoolEnt04.exerciseSeconds);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown starts, otherwise its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;
                // Resume the countdown from the time left when it was paused
                long millisUntilFinished = remainingMillis;
                // A new countdown is built on every resume. The previous one is cancelled first.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisUntilFinished, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining milliseconds divided by seconds × 10 gives the percent of
                            // time left. For example, with seconds = 30 and 15000 ms left, 15000 /
                            // 300 = 50. If seconds is 0, this division throws ArithmeticException.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // The announcement plays when "voz" is true or has never been stored.
                if(prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiter);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // Only the flag changes. The running countdown cancels itself on its next tick,
                // and remainingMillis keeps the last value for continue.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set before the replacement. The old countdown then cancels on its
                // next tick and its onFinish returns early instead of replacing the fragment
                // again.
                paused = true;
                skipped = true;

                if(prefs.getBoolean("voz", true)) {
                    String nextStep = getResources().getString(R.string.pausa);
                    // The pausa string is followed by this exercise's own title.
                    speaker.speak(nextStep + title);
                }
                PausePlanFragment b = new PausePlanFragment();
                replaceFragment(b);
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                skipped = true;

                if(prefs.getBoolean("voz", true)) {
                    String nextStep = getResources().getString(R.string.pausa);
                    // The pausa string is followed by exerciseName, the entry 63 title.
                    speaker.speak(nextStep + exerciseName);
                }

                NextStepFragment b = new NextStepFragment();
                replaceFragment(b);

            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // A 180-degree rotation flips the bar, so it drains toward the opposite end from its
        // default.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // seconds * 1000 is computed as an int and then widened. For example, 45 seconds gives
        // 45000 ms with a tick every 100 ms.
        long millisUntilFinished = seconds * 1000;
        countdown = new TickCountdown(millisUntilFinished, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from the continue button, nothing stops the timer from outside. Each tick
                // checks the flags and cancels itself, so a pause takes effect within one 100 ms
                // interval.
                if (!paused && !skipped) {
                    // Integer division truncates the display, so 14950 ms shows 14.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives after a pause or skip is ignored, so only an uninterrupted
                // countdown moves on.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses through the flag alone. Nothing restarts the countdown on
        // resume except continue.
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onCountdownFinished() {
        // Zeroes the bar explicitly, because the last tick may have left a small nonzero value.
        progressBar.setProgress(0);
        // "pito" defaults to true, so the alert sounds unless it has been turned off.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String nextStep = getResources().getString(R.string.pausa);
            speaker.speak(nextStep + exerciseName);
        }
        NextStepFragment b = new NextStepFragment();
        replaceFragment(b);
    }

    public void replaceFragment(Fragment someFragment) {
        // Replaces whatever is in content_main in the fragment manager that holds this fragment.
        // commit() schedules the change instead of running it immediately.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

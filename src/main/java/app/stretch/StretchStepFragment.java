/*
 * Plays one stretch of StretchRoutine. It reads its index from the arguments, shows the title and
 * GIF, marks the stretch in the progress row and counts down exerciseSeconds with a TickCountdown
 * ticking every 100 ms. When time runs out or the right button is tapped, next() shows the rest
 * before the following stretch, or StretchRoutine.finish after the last one. Pause, left, info and
 * onPause only set paused, which cancels the countdown at its next tick and keeps remainingMillis
 * for continuar. advancing marks that navigation has begun and blocks the timer and continuar from
 * then on.
 */
package app.stretch;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;

/**
 * One stretch of the routine in StretchRoutine: its GIF and hold timer (like StretchTimerFragment),
 * then the rest before the next stretch, or the congratulations screen after the last one.
 */
public class StretchStepFragment extends Fragment {

    /** Progress row: one icon per stretch. */
    static final int[] STEP_ICONS = {R.id.ejer1, R.id.ejer2, R.id.ejer3, R.id.ejer4, R.id.ejer5, R.id.ejer6,
            R.id.ejer7, R.id.ejer8, R.id.ejer9, R.id.ejer10, R.id.ejer11, R.id.ejer12, R.id.ejer13, R.id.ejer14,
            R.id.ejer15};

    /**
     * Position of this stretch in the StretchRoutine arrays and in STEP_ICONS.
     */
    private int index;
    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker voiceSpeaker;
    private boolean paused = false;
    /**
     * Set once navigation to the next fragment has begun and never cleared, so the timer and
     * continuar do nothing afterwards.
     */
    private boolean advancing = false;
    /**
     * Remaining time at the last tick, used to resume after a pause; it stays 0 if a pause comes
     * before any tick.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * Used when the framework recreates the fragment; the saved arguments then replace the default
     * stretch 0.
     */
    public StretchStepFragment() {
        this(0);
    }

    protected StretchStepFragment(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    public static StretchStepFragment at(int index) {
        return new StretchStepFragment(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        index = getArguments().getInt("index");
        final String title = StretchRoutine.titles[index];

        TextView tv = view.findViewById(R.id.titulo);
        tv.setText(title);
        GifImageView gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(StretchRoutine.gifs[index]).into(gifView);

        // Only the first 15 stretches have an icon in the row, so later indexes get no marker; the
        // null check skips a layout that lacks that id.
        if (index < STEP_ICONS.length) {
            ImageView stepIcon = view.findViewById(STEP_ICONS[index]);
            if (stepIcon != null) {
                stepIcon.setImageResource(R.drawable.ic_tool_8);
            }
        }

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details pauses the countdown, and it stays paused on return until
                // continuar is tapped.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", StretchRoutine.descs[index]);
                intent.putExtra("gif", StretchRoutine.gifs[index]);
                intent.putExtra("video", StretchRoutine.videos[index]);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar empties from the opposite end as the time runs down.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the timer is running or once navigation has started.
                if (!paused || advancing) {
                    return;
                }
                paused = false;
                // The countdown restarts from remainingMillis rather than the full length, before
                // the voice cue is spoken.
                startTimer(remainingMillis);
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(getResources().getString(R.string.sn_weiter));
                }
            }
        });
        View.OnClickListener pause = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(getResources().getString(R.string.sn_pause));
                }
                paused = true;
            }
        };
        view.findViewById(R.id.pausa).setOnClickListener(pause);
        // The left button shares the pause handler here, so it only pauses and never goes back a
        // stretch.
        view.findViewById(R.id.left).setOnClickListener(pause);
        view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before next(), so the running countdown cancels at its next
                // tick instead of finishing and navigating a second time.
                paused = true;
                advancing = true;
                next();
            }
        });

        // For example, exerciseSeconds 30 gives a 30000 ms countdown.
        startTimer(StretchRoutine.exerciseSeconds * 1000L);
        return view;
    }

    private void startTimer(long millis) {
        // The bar is scaled by the full exercise length, so resuming from remainingMillis keeps
        // the same fill.
        final int seconds = StretchRoutine.exerciseSeconds;
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || advancing) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Percentage of the whole exercise: with 30 seconds and 12000 ms left, 12000 / (30
                // * 10) = 40.
                progressBar.setProgress((int) (millisUntilFinished / (seconds * 10)));
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // isAdded keeps a late finish from playing sound or navigating after the fragment
                // has been removed.
                if (paused || advancing || !isAdded()) {
                    return;
                }
                advancing = true;
                progressBar.setProgress(0);
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                next();
            }
        };
        countdown.start();
    }

    /** The rest before the next stretch, or the end of the routine. */
    private void next() {
        // With size 5 and index 3, nextIndex 4 is still a stretch, so its rest is shown; at index
        // 4 the routine ends instead.
        int nextIndex = index + 1;
        if (nextIndex < StretchRoutine.size()) {
            if (prefs.getBoolean("voz", true)) {
                // The spoken cue is the pausa string followed directly by the coming stretch's
                // title.
                voiceSpeaker.speak(getResources().getString(R.string.pausa) + StretchRoutine.titles[nextIndex]);
            }
            showFragment(restAfter());
        } else {
            showFragment(StretchRoutine.finish(getContext()));
        }
    }

    /** The rest that follows this stretch; a routine's own pause fragment where it has one. */
    protected Fragment restAfter() {
        // The rest is looked up by the stretch it leads to, index + 1, which matches how
        // StretchRestFragment indexes itself.
        return StretchRoutine.rest(index + 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Swaps content_main without adding to the back stack.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

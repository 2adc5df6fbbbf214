/*
 * Runs the countdown rest before one stretch of the shared StretchRoutine arrays. It reads the
 * stretch index from the fragment arguments and shows that stretch's title and GIF. A
 * TickCountdown updates the timer text and progress bar every 100 ms; when it runs out, the
 * fragment plays the optional beep and voice cue and replaces itself with comingStep(). The pause,
 * info, left and right controls all set paused, so the next tick cancels the countdown while
 * remainingMillis keeps where it stopped, and continuar can restart from there. Left and right
 * also set skipped, after which neither the timer nor continuar acts again.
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
 * The short rest before stretch {@code index} of StretchRoutine (like the first commit's pause
 * fragments): it shows the coming stretch; left goes back to the previous stretch, right or the end
 * of the rest starts the coming one.
 */
public class StretchRestFragment extends Fragment {

    /**
     * Index of the stretch this rest leads to, read from the "index" argument in onCreateView;
     * every StretchRoutine array lookup here uses it.
     */
    private int index;
    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker speech;
    /**
     * paused stops the running countdown at its next tick and can be undone by continuar; skipped
     * marks that this fragment has already navigated away and is never cleared.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Milliseconds left at the last tick before a pause, passed back to startTimer by continuar;
     * it stays 0 if a pause comes before the first tick.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * The framework recreates fragments through the no-argument constructor, which falls back to
     * stretch 1; the saved arguments bundle then supplies the real index.
     */
    public StretchRestFragment() {
        this(1);
    }

    /**
     * The index goes into the arguments rather than only a field, so it survives the fragment
     * being recreated.
     */
    protected StretchRestFragment(int index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        setArguments(args);
    }

    public static StretchRestFragment before(int index) {
        return new StretchRestFragment(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        index = getArguments().getInt("index");
        final String title = StretchRoutine.titles[index];

        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        GifImageView gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(StretchRoutine.gifs[index]).into(gifView);
        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // Opening the detail screen sets paused, so the rest stops counting while the user reads;
        // coming back does not resume it until continuar is tapped.
        view.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Rotated by 180 degrees so the bar drains from the opposite side as progress falls.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);
        speech = new TextToSpeaker();
        speech.init(getContext());

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(getResources().getString(R.string.sn_pause));
                }
            }
        });
        view.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the stretch before this one, which is where the left button leads.
                    speech.speak(StretchRoutine.titles[index - 1]);
                }
                showFragment(previousStep());
            }
        });
        view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(title);
                }
                showFragment(comingStep());
            }
        });
        view.findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a paused countdown that has not already navigated is restarted; while the
                // timer runs or after a skip the tap does nothing.
                if (!paused || skipped) {
                    return;
                }
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(getResources().getString(R.string.sn_weiter));
                }
                paused = false;
                startTimer(remainingMillis);
            }
        });

        // restSeconds is widened to long before multiplying, for example 10 seconds gives 10000
        // ms.
        startTimer(StretchRoutine.restSeconds * 1000L);
        return view;
    }

    /**
     * Starts a fresh countdown of millis and cancels any earlier one first, so two countdowns
     * never drive the same views.
     */
    private void startTimer(long millis) {
        // The bar is scaled against the full rest length rather than millis, so a resumed
        // countdown continues from the same fill level.
        final int seconds = StretchRoutine.restSeconds;
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause does not cancel the countdown directly; this tick sees the flag and
                // cancels it, leaving remainingMillis at the previous tick's value.
                if (paused || skipped) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Gives a percentage of the full rest: with restSeconds 10 and 7500 ms left, 7500
                // / (10 * 10) = 75.
                progressBar.setProgress((int) (millisUntilFinished / (seconds * 10)));
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // isAdded stops a countdown that ends after the fragment has left its activity
                // from using the context or the fragment manager.
                if (paused || skipped || !isAdded()) {
                    return;
                }
                // Set before navigating, so any later tick or continuar tap is ignored.
                skipped = true;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(StretchRoutine.titles[index]);
                }
                progressBar.setProgress(0);
                showFragment(comingStep());
            }
        };
        countdown.start();
    }

    /** The stretch before this rest; a routine's own fragment where it has one. */
    protected Fragment previousStep() {
        return StretchRoutine.step(index - 1);
    }

    /** The stretch this rest leads to; a routine's own fragment where it has one. */
    protected Fragment comingStep() {
        return StretchRoutine.step(index);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Replaces whatever is in content_main, so the player shows one step at a time; the
     * transaction is not added to the back stack.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

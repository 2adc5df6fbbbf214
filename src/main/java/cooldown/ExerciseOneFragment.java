/*
 * Runs one timed cool-down exercise screen. Its title, description, GIF and video come from the
 * first entry of CoolEnt02, and its length comes from CoolEnt02.exerciseSeconds. onCreateView
 * builds the view, wires the buttons and starts a TickCountdown whose ticks update the seconds
 * label, the progress bar and remainingMillis. The paused and skipped flags are shared by every
 * listener and both countdowns: either flag makes the running countdown cancel itself on its next
 * tick and ignore its finish. The continue button starts a fresh countdown from remainingMillis,
 * and the end of the timer or the right button replaces this screen with RestFragment.
 */
package cooldown;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02.CoolEnt02;
import garvera.RestFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseOneFragment extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;

    /**
     * Created and initialised in onCreateView before the first countdown starts; onTimerFinished
     * and the button handlers speak through it.
     */
    private TextToSpeaker speaker = null;

    /**
     * spokenName holds the second entry's title, which is read after the pause text when this
     * screen ends.
     */
    String title, description, gifUrl, videoUrl, spokenName;

    /**
     * Set by the pause, left and info buttons and by onPause, and checked on each tick, so the
     * running countdown stops itself rather than being cancelled directly.
     */
    private boolean paused = false;

    /**
     * Set by the right button so that a countdown still running cannot reach onTimerFinished after
     * the screen has moved on.
     */
    private boolean skipped = false;

    private SharedPreferences prefs;

    /**
     * Milliseconds left at the last tick that ran while not paused; the continue button restarts
     * from this value, and it stays 0 until the first tick.
     */
    private long remainingMillis = 0;

    /**
     * Full exercise length, parsed in onCreateView; it is the divisor of the progress percentage,
     * so it must be positive.
     */
    private int durationSeconds;
    /**
     * The countdown in use; the continue button cancels it before replacing it, so two timers do
     * not update the view at once.
     */
    private TickCountdown countdown;

    /**
     * Reached from a countdown's onFinish only when neither flag is set: empties the bar, plays
     * the alert if pito is on, announces the pause plus spokenName if voz is on (both default to
     * true when unset), then moves to the rest screen.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String diaText = getResources().getString(R.string.pausa) + spokenName;
            speaker.speak(diaText);
        }

        showFragment(new RestFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        title = CoolEnt02.exercise1Title;
        description = CoolEnt02.exercise1Desc;
        gifUrl = CoolEnt02.exercise1Gif;
        videoUrl = CoolEnt02.exercise1Video;
        // Entry 2's title, not entry 1's: this is the name announced when leaving this screen.
        spokenName = CoolEnt02.exercise2Title;

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Final copies so the info listener can pass these values as extras to the detail
        // activity.
        final String t = title;
        final String d = description;
        final String g = gifUrl;
        final String v = videoUrl;

        ImageView ej1 = view.findViewById(R.id.ejer1);
        ej1.setImageResource(R.drawable.ic_tool_8);
        ej1.getLayoutParams().height = 100;
        ej1.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Pause first so the timer stops on its next tick while the detail activity is in
                // front; the user resumes with the continue button.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", t);
                intent.putExtra("desc", d);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if exerciseSeconds is not an integer string, before the
        // first countdown is created.
        durationSeconds = Integer.parseInt(CoolEnt02.exerciseSeconds);

        final ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags would also let the old countdown's ticks run again, which is
                // why that countdown is cancelled before the new one is built.
                paused = false;
                skipped = false;
                // Resume counting down from the time that was left
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Measured against the full duration, so a resumed bar continues where
                            // it stopped; for example 30 s with 12000 ms left gives 12000 / 300 =
                            // 40.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));

                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onTimerFinished();
                    }
                };
                countdown.start();

                // The resume announcement is spoken after start, so the timer is already running
                // while it plays.
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiter);
                }
            }
        });

        // Pause only sets the flag; the countdown notices on its next tick, and the label and bar
        // keep their last values.
        ImageView pausa = view.findViewById(R.id.pausa);

        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }

                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);

        // The left button acts exactly like pause on this screen: it announces the pause and stops
        // the timer without leaving.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }

                paused = true;
            }
        });

        ImageView right = view.findViewById(R.id.right);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the screen is replaced so the still-running countdown
                // cancels itself and its onFinish does nothing.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String diaText = getResources().getString(R.string.pausa) + spokenName;
                    speaker.speak(diaText);
                }

                showFragment(new RestFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating 180 degrees mirrors the bar, so its fill is anchored at the opposite end as the
        // percentage drops.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example 30 seconds gives 30000 ms, so the first tick shows a progress near 100.
        long millisecondsInFuture = durationSeconds * 1000;

        countdown = new TickCountdown(millisecondsInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    // Integer division shows whole seconds, so 2999 ms left reads 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Remaining time as a percentage of the full duration
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));

                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown stopped by pause or skip ends without the alert or the screen
                // change.
                if (paused || skipped) return;
                onTimerFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the timer on its next tick; nothing restarts it on return
        // except the continue button.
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
     * Replaces whatever occupies content_main in the parent fragment manager; commit schedules the
     * change rather than running it at once, so code after the call still runs on this fragment.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

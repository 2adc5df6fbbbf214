/*
 * Runs a timed exercise screen for whichever workout is active in the "Workout" preferences,
 * showing the exercise title, an animated GIF, whole seconds left and a progress bar that empties
 * as time runs out. onCreateView loads the exercise fields, wires the buttons and starts a
 * TickCountdown whose ticks record the time left in remainingMillis, which continue uses to build
 * a replacement countdown. Pause, info, left, right and onPause only set pauseRequested or
 * skipRequested; the next tick cancels and onFinish ignores the end. An unflagged finish beeps,
 * announces nextExerciseName and swaps in RestFragment7, the same screen the right button opens.
 */
package exercise.ui3;

import android.content.Context;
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
import app.workout.pause8.RestFragment6;
import app.workout.pause8.RestFragment7;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Timer screen for the sixth exercise of the selected workout, which announces the seventh as
 * next. Continue cancels the countdown it replaces; pause and skip work through the two flags
 * that every tick checks.
 */
public class ExerciseTimerFragment2 extends Fragment {
    /**
     * Whole-second length of the exercise, parsed from durationText; it sets the first countdown's
     * length and the progress divisor.
     */
    private int durationSeconds;
    /**
     * Set from the selected workout's exercise data; nextExerciseName is spoken on a finish or a
     * right-button press.
     */
    String title, description, gifUrl, videoUrl, nextExerciseName;
    /**
     * Static, so all instances of this class share one value instead of each screen keeping its
     * own.
     */
    public static String durationText;
    /**
     * Default preferences: "voz" gates each spoken cue and "pito" gates the finish beep, both on
     * when unset.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Raised by pause, info, left, right and onPause, lowered only by continue; while raised, the
     * next tick cancels the countdown and onFinish returns early.
     */
    private boolean pauseRequested = false;
    /**
     * Raised with pauseRequested when left or right navigates away, so a late tick or finish does
     * nothing; lowered only by continue.
     */
    private boolean skipRequested = false;
    /**
     * Updated on each tick and used by continue as the resume length; 0 until a tick has run.
     */
    private long remainingMillis = 0L;
    /**
     * Countdown in use; continue cancels the previous one before storing its replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);
        // The active workout is stored in the "Workout" file, apart from the default preferences
        // that hold the sound settings.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with nothing stored the first workout applies; the chain
        // takes the first true flag in order, so the lowest number wins when several are true.
        boolean act01 = sharedPref.getBoolean("act01", true);
        boolean act02 = sharedPref.getBoolean("act02", false);
        boolean act03 = sharedPref.getBoolean("act03", false);
        boolean act04 = sharedPref.getBoolean("act04", false);
        boolean act05 = sharedPref.getBoolean("act05", false);
        boolean act06 = sharedPref.getBoolean("act06", false);
        boolean act07 = sharedPref.getBoolean("act07", false);
        boolean act08 = sharedPref.getBoolean("act08", false);
        boolean act09 = sharedPref.getBoolean("act09", false);
        boolean act10 = sharedPref.getBoolean("act10", false);

        // Take the exercise data of the first active workout
        if (act01) {
            title = Act01TMix.title06;
            description = Act01TMix.desc06;
            gifUrl = Act01TMix.gif06;
            videoUrl = Act01TMix.video06;
            nextExerciseName = Act01TMix.title07;
            durationText = Act01TMix.exerciseSeconds;
        } else if (act02) {
            title = Act02TMix.title6;
            description = Act02TMix.desc6;
            gifUrl = Act02TMix.gif6;
            videoUrl = Act02TMix.video6;
            nextExerciseName = Act02TMix.title7;
            durationText = Act02TMix.exerciseSeconds;
        } else if (act03) {
            title = Act03TMix.ex6Title;
            description = Act03TMix.ex6Desc;
            gifUrl = Act03TMix.ex6Gif;
            videoUrl = Act03TMix.ex6Video;
            nextExerciseName = Act03TMix.ex7Title;
            durationText = Act03TMix.exerciseSeconds;
        } else if (act04) {
            title = Act04TMix.title6;
            description = Act04TMix.desc6;
            gifUrl = Act04TMix.gif6;
            videoUrl = Act04TMix.video6;
            nextExerciseName = Act04TMix.title7;
            durationText = Act04TMix.exerciseSeconds;
        } else if (act05) {
            title = Act05TMix.exercise6Title;
            description = Act05TMix.exercise6Desc;
            gifUrl = Act05TMix.exercise6Gif;
            videoUrl = Act05TMix.exercise6Video;
            nextExerciseName = Act05TMix.exercise7Title;
            durationText = Act05TMix.exerciseSeconds;
        } else if (act06) {
            title = Act06TMix.exerciseTitle6;
            description = Act06TMix.exerciseDesc6;
            gifUrl = Act06TMix.exerciseGif6;
            videoUrl = Act06TMix.exerciseVideo6;
            nextExerciseName = Act06TMix.exerciseTitle7;
            // Act06TMix, Act09TMix and Act10TMix take the duration from workSeconds; the others
            // use exerciseSeconds.
            durationText = Act06TMix.workSeconds;
        } else if (act07) {
            title = Act07TMix.exerciseTitle6;
            description = Act07TMix.exerciseDesc6;
            gifUrl = Act07TMix.exerciseGif6;
            videoUrl = Act07TMix.exerciseVideo6;
            nextExerciseName = Act07TMix.exerciseTitle7;
            durationText = Act07TMix.exerciseSeconds;
        } else if (act08) {
            title = Act08TMix.title6;
            description = Act08TMix.desc6;
            gifUrl = Act08TMix.gif6;
            videoUrl = Act08TMix.video6;
            nextExerciseName = Act08TMix.title7;
            durationText = Act08TMix.exerciseSeconds;
        } else if (act09) {
            title = Act09TMix.exerciseTitle6;
            description = Act09TMix.exerciseDesc6;
            gifUrl = Act09TMix.exerciseGif6;
            videoUrl = Act09TMix.exerciseVideo6;
            nextExerciseName = Act09TMix.exerciseTitle7;
            durationText = Act09TMix.workSeconds;
        } else if (act10) {
            title = Act10TMix.exercise6Title;
            description = Act10TMix.exercise6Desc;
            gifUrl = Act10TMix.exercise6Gif;
            videoUrl = Act10TMix.exercise6Video;
            nextExerciseName = Act10TMix.exercise7Title;
            durationText = Act10TMix.workSeconds;
        }

        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Final locals are what the anonymous listener captures, fixed at the moment the view is
        // built.
        final String infoTitle = title, infoDesc = description, infoGif = gifUrl, infoVideo = videoUrl;
        ImageView imageView = rootView.findViewById(R.id.ejer6);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // Layout-param heights are pixels, and setting it before layout makes it apply when the
        // view is measured.
        imageView.getLayoutParams().height = 100;

        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops on its next tick while the detail screen is open; continue
                // resumes it.
                pauseRequested = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", infoTitle);
                intent.putExtra("desc", infoDesc);
                intent.putExtra("gif", infoGif);
                intent.putExtra("video", infoVideo);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException on null or on text that is not a plain integer, so
        // durations must be digit strings such as "45".
        durationSeconds = Integer.parseInt(durationText);

        ImageView continueButton = rootView.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags before building the new countdown keeps its first tick from
                // cancelling it.
                pauseRequested = false;
                skipRequested = false;
                // The resume length is the last tick's value: stopped at 8300 ms left, the
                // replacement runs 8300 ms.
                long delay = remainingMillis;
                if (countdown != null) {
                    // Without this cancel two countdowns could both drive the views and both reach
                    // onCountdownFinished.
                    countdown.cancel();
                }
                countdown = new TickCountdown(delay, 100L) {
                    @Override
                    public void onFinish() {
                        if (pauseRequested || skipRequested) return;
                        onCountdownFinished();
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checking the flags on each tick means a pause takes hold within one
                        // tick, leaving remainingMillis at the previous tick's value.
                        if (pauseRequested || skipRequested) {
                            cancel();
                            return;
                        }
                        // Whole seconds by truncating division: 9999 ms left shows "9".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // percentage of the exercise time still left
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        // With a 40 s exercise the divisor is 400: 10000 ms left gives 25 and
                        // 40000 gives 100.
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz", true)) {
                    // speaker is set further down in onCreateView, which finishes before any click
                    // can be delivered.
                    speaker.speak(getResources().getString(R.string.sn_weiter));
                }
            }
        });

        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(getResources().getString(R.string.sn_pause));
                }
                // Only the flag changes; the running countdown cancels itself on its next tick and
                // remainingMillis holds the resume point.
                pauseRequested = true;
            }
        });

        ImageView leftButton = rootView.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running countdown cancels itself on its next tick.
                // Left announces the current title and goes to RestFragment6.
                pauseRequested = true;
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(getResources().getString(R.string.pausa) + title);
                }
                // commit only schedules the replacement, so the old countdown may tick once more;
                // the flags make that tick cancel.
                showFragment(new RestFragment6());
            }
        });

        ImageView rightButton = rootView.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right announces the next exercise and goes to RestFragment7, the same
                // target as a finished countdown.
                pauseRequested = true;
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(getResources().getString(R.string.pausa) + nextExerciseName);
                }
                showFragment(new RestFragment7());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // A 180-degree rotation draws the bar from its opposite end, so the filled part shrinks
        // toward that end as progress drops.
        progressBar.setRotation(180.0f);

        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Set up before the first countdown starts, so a finish can speak.
        speaker.init(getContext());

        // For example, 45 s gives 45000 ms; the multiplication is done in int and then widened to
        // long.
        long totalMillis = durationSeconds * 1000;
        countdown = new TickCountdown(totalMillis, 100L) {
            @Override
            public void onFinish() {
                // A pause or skip exactly at the end means no beep and no screen change until
                // continue runs the remaining time.
                if (pauseRequested || skipRequested) return;
                onCountdownFinished();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if (pauseRequested || skipRequested) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Same scale as continue: 60 s gives a divisor of 600, so 30000 ms left shows 50.
                // A duration of 0 makes the divisor 0 and the division throws ArithmeticException.
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();
        return rootView;
    }

    /**
     * Reached only from an unflagged onFinish; zeroing the bar covers a last tick that left a
     * small value before the end.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        // "pito" defaults to true, so the beep sounds unless the setting is stored off.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            speaker.speak(getResources().getString(R.string.pausa) + nextExerciseName);
        }
        // The finish target matches the right button's.
        showFragment(new RestFragment7());
    }

    /**
     * Replaces the content of R.id.content_main through the parent fragment manager, with no
     * back-stack entry; commit queues the change rather than running it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick, so no finish can navigate
        // while hidden; the timer stays stopped after return until continue.
        pauseRequested = true;
    }

    @Override
    public void onStart() {
        // onStart and onStop only call Fragment's versions; the timer is not restarted here.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

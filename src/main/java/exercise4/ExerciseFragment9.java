/*
 * Shows one timed exercise (the ninth slot) of a workout, running a countdown and then handing
 * over to a rest screen. On creation it reads eighteen boolean flags from the "Workout"
 * preferences, takes text, GIF, video and rest seconds from the class of the first set flag, and
 * starts a countdown of that many seconds. The paused and skipped fields are shared by every
 * button listener and both countdowns: buttons only flip them, and the running countdown cancels
 * itself on its next tick. A natural finish or the left or right buttons replace this fragment
 * inside content_main, and the "voz" and "pito" default preferences gate speech and the alert
 * sound.
 */
package exercise4;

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

import app.pause2.RestFragment;
import app.pause2.RestFragment12;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

/**
 * Keeps no saved state, so a recreated fragment reloads from preferences and starts the countdown
 * again from the full rest time.
 */
public class ExerciseFragment9 extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Default preferences, separate from the "Workout" file, read for the "voz" and "pito"
     * switches.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until onCreateView creates it, which happens before any listener can run.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, the left and right buttons and onPause, and cleared only by the continue
     * button; a countdown that sees it true cancels on its next tick.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, so the onFinish that may still be pending after a
     * skip won't start a second transition.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the last tick that ran while neither flag was set. The continue button
     * restarts from here, so it lags the true time by up to one tick.
     */
    private long remainingTime = 0;
    private GifImageView gifImageView;
    /**
     * Static, so it keeps the last value chosen by any instance and can be read through the class
     * without an instance.
     */
    public static String restDuration;
    /**
     * Rest length in whole seconds, parsed from restDuration; also the divisor that turns
     * milliseconds into progress.
     */
    private int intervalTime;
    String title;
    String name;
    String description;
    String gif;
    String video;
    private TickCountdown timer;

    public ExerciseFragment9() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with an empty "Workout" file the first branch below is
        // taken.
        boolean[] ejercicio1Estado = {workoutPrefs.getBoolean("act01", true)};
        boolean[] ejercicio2Estado = {workoutPrefs.getBoolean("act02", false)};
        boolean[] ejercicio3Estado = {workoutPrefs.getBoolean("act03", false)};
        boolean[] ejercicio4Estado = {workoutPrefs.getBoolean("act04", false)};
        boolean[] ejercicio5Estado = {workoutPrefs.getBoolean("act05", false)};
        boolean[] ejercicio6Estado = {workoutPrefs.getBoolean("act06", false)};
        boolean[] ejercicio7Estado = {workoutPrefs.getBoolean("act07", false)};
        boolean[] ejercicio8Estado = {workoutPrefs.getBoolean("act08", false)};
        boolean[] ejercicio9Estado = {workoutPrefs.getBoolean("act09", false)};
        boolean[] ejercicio10Estado = {workoutPrefs.getBoolean("act10", false)};
        boolean[] ejercicio11Estado = {workoutPrefs.getBoolean("act11", false)};
        boolean[] ejercicio12Estado = {workoutPrefs.getBoolean("act12", false)};
        boolean[] ejercicio13Estado = {workoutPrefs.getBoolean("act13", false)};
        boolean[] ejercicio14Estado = {workoutPrefs.getBoolean("act14", false)};
        boolean[] ejercicio15Estado = {workoutPrefs.getBoolean("act15", false)};
        boolean[] ejercicio16Estado = {workoutPrefs.getBoolean("act16", false)};
        boolean[] ejercicio17Estado = {workoutPrefs.getBoolean("act17", false)};
        boolean[] ejercicio18Estado = {workoutPrefs.getBoolean("act18", false)};
        // The chain stops at the first true flag, so when several are set the lowest number wins.
        // If none is set, the four text fields stay null and restDuration keeps whatever the
        // static field already held.
        if (ejercicio1Estado[0]) {
            title = Act01WMix.exercise9Title;
            description = Act01WMix.exercise9Desc;
            gif = Act01WMix.exercise9Gif;
            video = Act01WMix.exercise9Video;
            name = Act01WMix.exercise9Title;
            restDuration = Act01WMix.restSecs;
        } else if (ejercicio2Estado[0]) {
            title = Act02WMix.title9;
            description = Act02WMix.desc9;
            gif = Act02WMix.gif9;
            video = Act02WMix.video9;
            name = Act02WMix.title9;
            restDuration = Act02WMix.restSeconds;
        } else if (ejercicio3Estado[0]) {
            title = Act03WMix.title09;
            description = Act03WMix.desc09;
            gif = Act03WMix.gif09;
            video = Act03WMix.video09;
            name = Act03WMix.title09;
            restDuration = Act03WMix.restSeconds;
        } else if (ejercicio4Estado[0]) {
            title = Act04WMix.exerciseTitle09;
            description = Act04WMix.exerciseDesc09;
            gif = Act04WMix.exerciseGif09;
            video = Act04WMix.exerciseVideo09;
            name = Act04WMix.exerciseTitle09;
            restDuration = Act04WMix.restSeconds;
        } else if (ejercicio5Estado[0]) {
            title = Act05WMix.title09;
            description = Act05WMix.desc09;
            gif = Act05WMix.gif09;
            video = Act05WMix.video09;
            name = Act05WMix.title09;
            restDuration = Act05WMix.restSecs;
        } else if (ejercicio6Estado[0]) {
            title = Act06WMix.exercise09Title;
            description = Act06WMix.exercise09Desc;
            gif = Act06WMix.exercise09Gif;
            video = Act06WMix.exercise09Video;
            name = Act06WMix.exercise09Title;
            restDuration = Act06WMix.restSeconds;
        } else if (ejercicio7Estado[0]) {
            title = Act07WMix.title9;
            description = Act07WMix.desc9;
            gif = Act07WMix.gif9;
            video = Act07WMix.video9;
            name = Act07WMix.title9;
            restDuration = Act07WMix.restSecs;
        } else if (ejercicio8Estado[0]) {
            title = Act08WMix.title9;
            description = Act08WMix.desc9;
            gif = Act08WMix.gif9;
            video = Act08WMix.video9;
            name = Act08WMix.title9;
            restDuration = Act08WMix.restSeconds;
        } else if (ejercicio9Estado[0]) {
            title = Act09WMix.title9;
            description = Act09WMix.desc9;
            gif = Act09WMix.gif9;
            video = Act09WMix.video9;
            name = Act09WMix.title9;
            restDuration = Act09WMix.restSecs;
        } else if (ejercicio10Estado[0]) {
            title = Act10WMix.exerciseTitle09;
            description = Act10WMix.exerciseDesc09;
            gif = Act10WMix.exerciseGif09;
            video = Act10WMix.exerciseVideo09;
            name = Act10WMix.exerciseTitle09;
            restDuration = Act10WMix.restSecs;
        } else if (ejercicio11Estado[0]) {
            title = Act11WMix.exercise9Title;
            description = Act11WMix.exercise9Desc;
            gif = Act11WMix.exercise9Gif;
            video = Act11WMix.exercise9Video;
            name = Act11WMix.exercise9Title;
            restDuration = Act11WMix.restTime;
        } else if (ejercicio12Estado[0]) {
            title = Act12WMix.title9;
            description = Act12WMix.desc9;
            gif = Act12WMix.gifUrl9;
            video = Act12WMix.videoUrl9;
            name = Act12WMix.title9;
            restDuration = Act12WMix.restSeconds;
        } else if (ejercicio13Estado[0]) {
            title = Act13WMix.title9;
            description = Act13WMix.desc9;
            gif = Act13WMix.gifUrl9;
            video = Act13WMix.videoUrl9;
            name = Act13WMix.title9;
            restDuration = Act13WMix.restSecs;
        } else if (ejercicio14Estado[0]) {
            title = Act14WMix.exerciseTitle9;
            description = Act14WMix.exerciseDesc9;
            gif = Act14WMix.exerciseGif9;
            video = Act14WMix.exerciseVideo9;
            name = Act14WMix.exerciseTitle9;
            restDuration = Act14WMix.restSecs;
        } else if (ejercicio15Estado[0]) {
            title = Act15WMix.exercise9Title;
            description = Act15WMix.exercise9Desc;
            gif = Act15WMix.exercise9Gif;
            video = Act15WMix.exercise9Video;
            name = Act15WMix.exercise9Title;
            restDuration = Act15WMix.restSeconds;
        } else if (ejercicio16Estado[0]) {
            title = Act16WMix.title09;
            description = Act16WMix.desc09;
            gif = Act16WMix.gif09;
            video = Act16WMix.video09;
            name = Act16WMix.title09;
            restDuration = Act16WMix.restSecs;
        } else if (ejercicio17Estado[0]) {
            title = Act17WMix.exercise9Title;
            description = Act17WMix.exercise9Desc;
            gif = Act17WMix.exercise9Gif;
            video = Act17WMix.exercise9Video;
            name = Act17WMix.exercise9Title;
            restDuration = Act17WMix.restSeconds;
        } else if (ejercicio18Estado[0]) {
            title = Act18WMix.exerciseTitle09;
            description = Act18WMix.exerciseDesc09;
            gif = Act18WMix.exerciseGif09;
            video = Act18WMix.exerciseVideo09;
            name = Act18WMix.exerciseTitle09;
            restDuration = Act18WMix.restSeconds;
        }

        TextView txtTitle = view.findViewById(R.id.titulo);
        txtTitle.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);

        // Loads the GIF string into the view asynchronously; a null string just leaves the view
        // without an image.
        Glide.with(this).load(gif).into(gifImageView);

        // Values handed to the detail screen, taken as they are now
        String infoTitle = title;
        String infoDescription = description;
        String infoGif = gif;
        String infoVideo = video;

        ImageView imageback = view.findViewById(R.id.ejer9);
        imageback.setImageResource(R.drawable.ic_tool_8);
        // Sets the height in pixels on the existing layout params before the first layout pass, so
        // no extra requestLayout call is needed.
        imageback.getLayoutParams().height = 100;

        LinearLayout ly = view.findViewById(R.id.info);
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is shown; returning does not resume
                // it, the continue button must be pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", infoTitle);
                intent.putExtra("desc", infoDescription);
                intent.putExtra("gif", infoGif);
                intent.putExtra("video", infoVideo);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException for a null or non-numeric string, so this
        // line relies on the chosen class giving whole seconds such as "30".
        intervalTime = Integer.parseInt(restDuration);

        ImageView btner = view.findViewById(R.id.continuar);
        btner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets the new countdown run; the old one is cancelled first
                // so two countdowns never update the same views at once.
                paused = false;
                skipped = false;
                if (timer != null) {
                    timer.cancel();
                }
                // Restarts from remainingTime rather than the full interval, with 100 as its tick
                // argument like the first countdown. Example: paused at 12400 ms, it resumes
                // showing 12 seconds.
                timer = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            long seconds = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(seconds));

                            // Maps the time left onto 0 to 100. Example with intervalTime 30:
                            // 30000 / 300 gives 100 at the start, 15000 / 300 gives 50 halfway,
                            // and the value falls to 0 at the end.
                            int progress1 = (int) (millisUntilFinished / (intervalTime * 10));
                            progressBar.setProgress(progress1);

                            remainingTime = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A pause or skip that lands after the last tick but before the finish
                        // still blocks the move to the rest screen.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                timer.start();

                // A missing "voz" key counts as true, so speech is on by default.
                if (prefs.getBoolean("voz", true)) {
                    String home = getResources().getString(R.string.sn_weiter);
                    speaker.speak(home);
                }
            }
        });

        ImageView btp = view.findViewById(R.id.pausa);
        btp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks before setting the flag, but the order does not matter because the timer
                // is only stopped at its next tick.
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    speaker.speak(s);
                }
                // Only the flag changes; remainingTime keeps the last tick's value so the continue
                // button can resume from it.
                paused = true;
            }
        });

        ImageView btnl = view.findViewById(R.id.left);
        btnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes any tick or finish still queued for the old countdown
                // do nothing after the fragment has been replaced.
                paused = true;
                skipped = true; // Set skipped flag to true
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.pausa);
                    speaker.speak(s + title);
                }
                // Left leads to RestFragment12 and announces title. Right and the natural
                // finish lead to RestFragment and announce name.
                replaceFragment(new RestFragment12());
            }
        });

        ImageView btnr = view.findViewById(R.id.right);
        btnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the left button: both flags stop the countdown, so it cannot
                // replace the rest screen a second time.
                paused = true;
                skipped = true; // Set skipped flag to true
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.pausa);
                    speaker.speak(s + name);
                }
                replaceFragment(new RestFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the filled part drain toward the opposite end as progress
        // falls from 100.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Created and set up before the first countdown starts, so every later speak call finds a
        // speaker.
        speaker.init(getContext());

        // Whole seconds to milliseconds, computed in int and then widened to long; for example 30
        // becomes 30000.
        long totalTime = intervalTime * 1000;
        timer = new TickCountdown(totalTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    long seconds = millisUntilFinished / 1000;
                    // Integer division floors the value, so 12999 ms shows as 12 and the last
                    // second before the finish shows as 0.
                    timerText.setText(String.valueOf(seconds));
                    int progress1 = (int) (millisUntilFinished / (intervalTime * 10));
                    progressBar.setProgress(progress1);
                    remainingTime = millisUntilFinished; // Update the remaining time
                }
            }

            @Override
            public void onFinish() {
                // When paused or skipped, the end is ignored and only the continue button or a
                // skip moves on.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        timer.start();

        return view;
    }

    /**
     * Shared end of both countdowns. It zeroes the bar, beeps unless "pito" is false, speaks
     * unless "voz" is false, then moves to RestFragment.
     */
    private void onCountdownFinished() {
        // Zeroes the bar because the last tick can leave it above 0.
        progressBar.setProgress(0);
        // A missing "pito" key counts as true, so the alert plays by default.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.pausa);
            speaker.speak(s + name);
        }
        // Speech is started before the replace, so the rest screen appears while the phrase is
        // still being spoken.
        replaceFragment(new RestFragment());
    }

    /**
     * Only calls through to the superclass; neither the countdown nor the speaker is touched here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Leaving the screen pauses the countdown on its next tick, and coming back does not restart
     * it by itself.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Swaps whatever the parent manager shows in content_main for the given fragment. The
     * transaction is not added to the back stack, so Back does not return to this exercise.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit() runs the replace asynchronously, so the current fragment's views stay valid for
        // the rest of the calling listener.
        fragmentTransaction.commit();
    }
}

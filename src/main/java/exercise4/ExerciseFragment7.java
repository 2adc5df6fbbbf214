/*
 * Runs one timed exercise screen in a workout. It reads enable flags from the "Workout"
 * preferences and picks the first enabled entry's title, description, gif, video, follow-up title
 * and duration. It then starts a countdown that refreshes a seconds label and a progress bar every
 * 100 ms. The pause, resume, info and left/right buttons share the paused and skipping flags and
 * remainingMillis with the countdown callbacks. When time runs out undisturbed, it beeps, speaks
 * and swaps in RestFragment9, while the left button leads to RestFragment8.
 */
package exercise4;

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
import app.pause2.RestFragment8;
import app.pause2.RestFragment9;
import app.sound.AlertSound;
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

public class ExerciseFragment7 extends Fragment {

    /**
     * Duration in seconds as text, parsed at view creation. Being static, it keeps whatever value
     * the last created instance assigned; a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static String durationText;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    private GifImageView gifView;
    /**
     * Set by pause, info, left, right and onPause, and cleared only by the resume button. While it
     * is true, the next tick cancels the running countdown, so stopping lags a press by up to one
     * 100 ms interval.
     */
    private boolean paused = false;
    private int seconds;
    /**
     * Set only by the left and right buttons just before navigating away. Like paused, it stops
     * ticks, and it also keeps onFinish from moving to the rest screen a second time.
     */
    private boolean skipping = false;
    /**
     * Last time left seen by an unpaused tick, which resume restarts from. It starts at 0, so
     * pressing resume before any tick has recorded a value starts a zero-length countdown.
     */
    private long remainingMillis = 0;
    /**
     * Filled by the selection chain below. They stay null when no entry flag is true.
     */
    String title, description, gifUrl, videoUrl;
    /**
     * Title from the chosen entry's field numbered 6, spoken after the pause text when the screen
     * moves to RestFragment9.
     */
    String instruction;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Mode 0 is Context.MODE_PRIVATE. Only act01 defaults to true, so with nothing stored the
        // first entry is chosen.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", 0);
        final boolean[] act01Enabled = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02Enabled = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03Enabled = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04Enabled = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05Enabled = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06Enabled = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07Enabled = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] act08Enabled = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] act09Enabled = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] act10Enabled = {workoutPrefs.getBoolean("act10", false)};
        final boolean[] act11Enabled = {workoutPrefs.getBoolean("act11", false)};
        final boolean[] act12Enabled = {workoutPrefs.getBoolean("act12", false)};
        final boolean[] act13Enabled = {workoutPrefs.getBoolean("act13", false)};
        final boolean[] act14Enabled = {workoutPrefs.getBoolean("act14", false)};
        final boolean[] act15Enabled = {workoutPrefs.getBoolean("act15", false)};
        final boolean[] act16Enabled = {workoutPrefs.getBoolean("act16", false)};
        final boolean[] act17Enabled = {workoutPrefs.getBoolean("act17", false)};
        final boolean[] act18Enabled = {workoutPrefs.getBoolean("act18", false)};
        // Checked in order 1 to 18, and the lowest enabled entry wins when several flags are true.
        // From every entry it takes the fields numbered 5 for this screen and the title numbered 6
        // as the follow-up instruction.
        if (act01Enabled[0]) {
            title = Act01WMix.exercise5Title;
            description = Act01WMix.exercise5Desc;
            gifUrl = Act01WMix.exercise5Gif;
            videoUrl = Act01WMix.exercise5Video;
            instruction = Act01WMix.exercise6Title;
            durationText = Act01WMix.exerciseSecs;
        } else if (act02Enabled[0]) {
            title = Act02WMix.title5;
            description = Act02WMix.desc5;
            gifUrl = Act02WMix.gif5;
            videoUrl = Act02WMix.video5;
            instruction = Act02WMix.title6;
            durationText = Act02WMix.exerciseSeconds;
        } else if (act03Enabled[0]) {
            title = Act03WMix.title05;
            description = Act03WMix.desc05;
            gifUrl = Act03WMix.gif05;
            videoUrl = Act03WMix.video05;
            instruction = Act03WMix.title06;
            durationText = Act03WMix.exerciseSeconds;
        } else if (act04Enabled[0]) {
            title = Act04WMix.exerciseTitle05;
            description = Act04WMix.exerciseDesc05;
            gifUrl = Act04WMix.exerciseGif05;
            videoUrl = Act04WMix.exerciseVideo05;
            instruction = Act04WMix.exerciseTitle06;
            durationText = Act04WMix.exerciseSeconds;
        } else if (act05Enabled[0]) {
            title = Act05WMix.title05;
            description = Act05WMix.desc05;
            gifUrl = Act05WMix.gif05;
            videoUrl = Act05WMix.video05;
            instruction = Act05WMix.title06;
            durationText = Act05WMix.exerciseSecs;
        } else if (act06Enabled[0]) {
            title = Act06WMix.exercise05Title;
            description = Act06WMix.exercise05Desc;
            gifUrl = Act06WMix.exercise05Gif;
            videoUrl = Act06WMix.exercise05Video;
            instruction = Act06WMix.exercise06Title;
            durationText = Act06WMix.exerciseSeconds;
        } else if (act07Enabled[0]) {
            title = Act07WMix.title5;
            description = Act07WMix.desc5;
            gifUrl = Act07WMix.gif5;
            videoUrl = Act07WMix.video5;
            instruction = Act07WMix.title6;
            durationText = Act07WMix.exerciseSecs;
        } else if (act08Enabled[0]) {
            title = Act08WMix.title5;
            description = Act08WMix.desc5;
            gifUrl = Act08WMix.gif5;
            videoUrl = Act08WMix.video5;
            instruction = Act08WMix.title6;
            durationText = Act08WMix.exerciseSeconds;
        } else if (act09Enabled[0]) {
            title = Act09WMix.title5;
            description = Act09WMix.desc5;
            gifUrl = Act09WMix.gif5;
            videoUrl = Act09WMix.video5;
            instruction = Act09WMix.title6;
            durationText = Act09WMix.exerciseSecs;
        } else if (act10Enabled[0]) {
            title = Act10WMix.exerciseTitle05;
            description = Act10WMix.exerciseDesc05;
            gifUrl = Act10WMix.exerciseGif05;
            videoUrl = Act10WMix.exerciseVideo05;
            instruction = Act10WMix.exerciseTitle06;
            durationText = Act10WMix.exerciseSecs;
        } else if (act11Enabled[0]) {
            title = Act11WMix.exercise5Title;
            description = Act11WMix.exercise5Desc;
            gifUrl = Act11WMix.exercise5Gif;
            videoUrl = Act11WMix.exercise5Video;
            instruction = Act11WMix.exercise6Title;
            durationText = Act11WMix.exerciseTime;
        } else if (act12Enabled[0]) {
            title = Act12WMix.title5;
            description = Act12WMix.desc5;
            gifUrl = Act12WMix.gifUrl5;
            videoUrl = Act12WMix.videoUrl5;
            instruction = Act12WMix.title6;
            durationText = Act12WMix.exerciseSeconds;
        } else if (act13Enabled[0]) {
            title = Act13WMix.title5;
            description = Act13WMix.desc5;
            gifUrl = Act13WMix.gifUrl5;
            videoUrl = Act13WMix.videoUrl5;
            instruction = Act13WMix.title6;
            durationText = Act13WMix.exerciseSecs;
        } else if (act14Enabled[0]) {
            title = Act14WMix.exerciseTitle5;
            description = Act14WMix.exerciseDesc5;
            gifUrl = Act14WMix.exerciseGif5;
            videoUrl = Act14WMix.exerciseVideo5;
            instruction = Act14WMix.exerciseTitle6;
            durationText = Act14WMix.exerciseSecs;
        } else if (act15Enabled[0]) {
            title = Act15WMix.exercise5Title;
            description = Act15WMix.exercise5Desc;
            gifUrl = Act15WMix.exercise5Gif;
            videoUrl = Act15WMix.exercise5Video;
            instruction = Act15WMix.exercise6Title;
            durationText = Act15WMix.exerciseSeconds;
        } else if (act16Enabled[0]) {
            title = Act16WMix.title05;
            description = Act16WMix.desc05;
            gifUrl = Act16WMix.gif05;
            videoUrl = Act16WMix.video05;
            instruction = Act16WMix.title06;
            durationText = Act16WMix.exerciseSecs;
        } else if (act17Enabled[0]) {
            title = Act17WMix.exercise5Title;
            description = Act17WMix.exercise5Desc;
            gifUrl = Act17WMix.exercise5Gif;
            videoUrl = Act17WMix.exercise5Video;
            instruction = Act17WMix.exercise6Title;
            durationText = Act17WMix.exerciseSeconds;
        } else if (act18Enabled[0]) {
            title = Act18WMix.exerciseTitle05;
            description = Act18WMix.exerciseDesc05;
            gifUrl = Act18WMix.exerciseGif05;
            videoUrl = Act18WMix.exerciseVideo05;
            instruction = Act18WMix.exerciseTitle06;
            durationText = Act18WMix.exerciseSeconds;
        }

        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the gif URL into the view and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ej5 = rootView.findViewById(R.id.ejer5);
        ej5.setImageResource(R.drawable.ic_tool_8);
        // The value is in pixels. It is written straight into the layout params before the first
        // layout pass, so no explicit requestLayout call is made.
        ej5.getLayoutParams().height = 100;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flagging a pause first makes the next tick cancel the timer while the detail
                // screen is open, so the user must press resume to continue.
                paused = true;
                Intent intent4 = new Intent(getContext(), DetailActCls.class);
                intent4.putExtra("titulo", title);
                intent4.putExtra("desc", description);
                intent4.putExtra("gif", gifUrl);
                intent4.putExtra("video", videoUrl);
                startActivity(intent4);

            }
        });


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // For example, "30" gives 30. This value scales both the total time and the progress bar,
        // so it must be positive: a zero would make the progress division throw
        // ArithmeticException.
        seconds = Integer.parseInt(durationText);
        ImageView resume = rootView.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipping = false;
                // The old timer is cancelled before a new one is built, so two countdowns never
                // update the same views at once.
                long timeLeftMillis = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(timeLeftMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // This is integer division giving the percent of time remaining. With
                            // 30 seconds and 15000 ms left it computes 15000 / 300 = 50.
                            int progressDegree = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progressDegree);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // The timer stops itself once a flag is set, and remainingMillis keeps
                            // the last value from before the flag, ready for resume.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A timer that reaches its end after a pause or skip does nothing, which
                        // keeps the screen from navigating twice.
                        if (paused || skipping) return;
                        onTimerFinished();
                    }
                };
                countdown.start();
                // Voice prompts are on unless "voz" is stored as false. The speaker is created
                // later in onCreateView, but before any click can reach this code.
                if (prefs.getBoolean("voz", true)) {

                    String resumeText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(resumeText);
                }

            }
        });

        ImageView pause = rootView.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The announcement comes before the flag is set. The countdown itself stops at its
                // next tick.
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseText);
                }
                paused = true;
            }
        });

        ImageView leftButton = rootView.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the fragment is replaced, so the running timer stops
                // and its onFinish cannot also call showFragment.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.pausa);
                    // The pause text and the current title are joined with no separator between
                    // them.
                    speaker.speak(pauseText + title);
                }
                showFragment(new RestFragment8());
            }
        });

        ImageView rightButton = rootView.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.pausa);
                    // The right button announces the follow-up instruction rather than the current
                    // title and leads to the same rest screen as a finished timer.
                    speaker.speak(pauseText + instruction);
                }
                showFragment(new RestFragment9());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes the falling progress value drain from the opposite
        // side.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        // The speaker is initialised before the countdown starts, so onTimerFinished can use it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // This is int multiplication widened to long: 30 seconds gives 30000 ms.
        long timeLeftMillis = seconds * 1000;
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressDegree = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progressDegree);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onTimerFinished();
            }
        };
        // Counting starts as soon as the view is built, with no wait for user input.
        countdown.start();

        return rootView;
    }

    /**
     * Called only from onFinish when neither flag is set. Progress is forced to 0 because the last
     * tick can leave the bar above zero. The beep obeys "pito" and the speech obeys "voz", and
     * both default to on. It then moves to the same rest screen as the right button.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {

            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {

            String pauseText = getResources().getString(R.string.pausa);
            speaker.speak(pauseText + instruction);
        }
        showFragment(new RestFragment9());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only sets the flag, so the next tick cancels the timer. Nothing
        // restarts it on return, and the user has to press resume.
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
     * Replaces whatever occupies content_main in the parent manager. The transaction is not added
     * to the back stack, and commit applies it asynchronously.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

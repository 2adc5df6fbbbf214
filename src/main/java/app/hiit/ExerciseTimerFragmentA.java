/*
 * Runs the timed screen for one exercise of a HIIT workout. On view creation it reads ten flags
 * from the "Workout" preferences and copies one entry's title, description, GIF, video, spoken
 * title and seconds from static fields. It then wires the info, continue, pause, left and right
 * buttons and starts a TickCountdown that updates the timer text and progress bar every 100 ms.
 * The click handlers and the countdown callbacks share the paused and skipped flags. A tick that
 * sees either flag cancels its countdown, and onFinish only advances when both are clear.
 * Finishing and the right button replace this fragment with PauseFragment; the left button
 * replaces it with RestFragment2.
 */
package app.hiit;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import com.bumptech.glide.Glide;
import app.workout.pause2.PauseFragment;
import app.workout.pause2.RestFragment2;

public class ExerciseTimerFragmentA extends Fragment {

    private GifImageView gifView;
    private TextToSpeaker speechHelper = null;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Set by the pause, info, left and right buttons and by onPause. Cleared only by the continue
     * button, which also starts a fresh countdown.
     */
    private boolean paused = false;
    /**
     * Set together with paused when the user leaves through left or right. It is cleared only by
     * the continue button.
     */
    private boolean skipped = false;
    /**
     * Updated on each tick while neither flag is set, so it holds the last shown remaining time.
     * The continue button restarts from this value, which is still 0 if no tick has yet recorded
     * one.
     */
    private long remainingMillis = 0;
    /**
     * Parsed from durationText and used as the divisor base for the progress value. It must be
     * positive, since zero makes the progress division throw.
     */
    private int durationSeconds;
    /**
     * Static, so it is shared by every instance and keeps its value after an instance is gone. If
     * no flag below matches, it keeps the value an earlier instance stored.
     */
    public static String durationText;
    String title, description, gifUrl, videoUrl, spokenTitle;
    private SharedPreferences preferences;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // Only act01 defaults to true, so when no flags have been stored the first entry is shown.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = new boolean[]{prefs.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{prefs.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{prefs.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{prefs.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{prefs.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{prefs.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{prefs.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{prefs.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{prefs.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{prefs.getBoolean("act10", false)};

        // The chain takes the first true flag in order act01..act10, so if several are true the
        // lowest number wins. If all are false, title, description, gifUrl, videoUrl and
        // spokenTitle stay null.
        if(act01[0]) {
        title = com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix.exercise2Title;
            description = Act01HMix.exercise2Desc;
            gifUrl = Act01HMix.exercise2Gif;
            videoUrl = Act01HMix.exercise2Video;
            // spokenTitle comes from the next-numbered field of the same entry and is spoken when
            // moving forward (right button or end of countdown).
            spokenTitle = Act01HMix.exercise3Title;
            durationText = Act01HMix.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02HMix.exerciseTitle2;
            description = Act02HMix.exerciseDesc2;
            gifUrl = Act02HMix.exerciseGif02;
            videoUrl = Act02HMix.exerciseVideo02;
            spokenTitle = Act02HMix.exerciseTitle3;
            durationText = Act02HMix.exerciseSeconds;

        } else if (act03[0]) {
            title = Act03HMix.exercise2Title;
            description = Act03HMix.exercise2Desc;
            gifUrl = Act03HMix.exercise2Gif;
            videoUrl = Act03HMix.exercise2Video;
            spokenTitle = Act03HMix.exercise3Title;
            // Act03HMix supplies its seconds through exerciseTime rather than exerciseSeconds.
            durationText = Act03HMix.exerciseTime;

        } else if (act04[0]) {
            title = Act04HMix.exerciseTitle02;
            description = Act04HMix.exerciseDesc02;
            gifUrl = Act04HMix.exerciseGif02;
            videoUrl = Act04HMix.exerciseVideo02;
            spokenTitle = Act04HMix.exerciseTitle03;
            durationText = Act04HMix.exerciseSeconds;

        } else if (act05[0]) {
            title = Act05HMix.exercise2Title;
            description = Act05HMix.exercise2Desc;
            gifUrl = Act05HMix.exercise2Gif;
            videoUrl = Act05HMix.exercise2Video;
            spokenTitle = Act05HMix.exercise3Title;
            durationText = Act05HMix.exerciseSeconds;

        } else if (act06[0]) {
            title = Act06HMix.exercise02Title;
            description = Act06HMix.exercise02Desc;
            gifUrl = Act06HMix.exercise02Gif;
            videoUrl = Act06HMix.exercise02Video;
            spokenTitle = Act06HMix.exercise03Title;
            durationText = Act06HMix.exerciseSeconds;

        } else if (act07[0]) {
            title = Act07HMix.title02;
            description = Act07HMix.desc02;
            gifUrl = Act07HMix.gifUrl02;
            videoUrl = Act07HMix.videoUrl02;
            spokenTitle = Act07HMix.title03;
            durationText = Act07HMix.exerciseSeconds;

        } else if (act08[0]) {
            title = Act08HMix.title02;
            description = Act08HMix.desc02;
            gifUrl = Act08HMix.gif02Url;
            videoUrl = Act08HMix.video02Url;
            spokenTitle = Act08HMix.title03;
            durationText = Act08HMix.exerciseSeconds;

        } else if (act09[0]) {
            title = Act09HMix.ex02Title;
            description = Act09HMix.ex02Desc;
            gifUrl = Act09HMix.ex02Gif;
            videoUrl = Act09HMix.ex02Video;
            spokenTitle = Act09HMix.ex03Title;
            durationText = Act09HMix.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10HMix.title02;
            description = Act10HMix.desc02;
            gifUrl = Act10HMix.gif02;
            videoUrl = Act10HMix.video02;
            spokenTitle = Act10HMix.title03;
            durationText = Act10HMix.exerciseSeconds;
        }

        // Set title
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);
        // Load GIF
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        // Set info icon and launch detail on click
        ImageView infoButton = view.findViewById(R.id.ejer2);
        infoButton.setImageResource(R.drawable.ic_tool_8);
        // Changing the layout params directly takes effect because the view has not been laid out
        // yet; the value is in pixels.
        infoButton.getLayoutParams().height = 100;
        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause timer
                paused = true;
                // Setting paused above makes the running countdown cancel on its next tick.
                // Returning from the detail screen does not resume it; only the continue button
                // does.
                Intent detail = new Intent(getContext(), DetailActCls.class);
                detail.putExtra("titulo", title);
                detail.putExtra("desc", description);
                detail.putExtra("gif", gifUrl);
                detail.putExtra("video", videoUrl);
                startActivity(detail);
            }
        });

        // Default preferences hold the "voz" (speech) and "pito" (alert sound) switches, both
        // treated as on when absent.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Parse duration
        durationSeconds = Integer.parseInt(durationText);

        // Continue workout
        ImageView continuarBtn = view.findViewById(R.id.continuar);
        continuarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // The old countdown is cancelled first so that two countdowns never update the
                // same views at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown's length is the saved remainingMillis, not the full duration.
                // It repeats the tick and finish logic of the initial countdown, so both must be
                // changed together.
                countdown = new TickCountdown(remainingMillis, 100) {
                    public void onTick(long remaining) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(remaining / 1000));
                            // Remaining milliseconds divided by durationSeconds*10 gives the
                            // percent of time left. For example, with 30 s and 15000 ms left,
                            // 15000 / 300 = 50.
                            int progress = (int) (remaining / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = remaining;
                        } else {
                            // Cancelling from inside the tick stops the countdown within about 100
                            // ms of a pause or skip. remainingMillis keeps its last value for
                            // resuming.
                            this.cancel();
                        }
                    }
                    public void onFinish() {
                        // This guard stops a finish that races with a pause or skip from playing
                        // the alert or replacing the fragment.
                        if (paused || skipped) return;
                        advance();
                    }
                };
                countdown.start();
                if (preferences.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    // speechHelper is created further down in onCreateView, before the view is
                    // returned, so it is set by the time any click arrives.
                    speechHelper.speak(msg);
                }
            }
        });

        // Pause workout
        ImageView pausaBtn = view.findViewById(R.id.pausa);
        pausaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(msg);
                }
                // Pause only sets the flag. The countdown cancels itself on its next tick, so no
                // cancel call is needed here.
                paused = true;
            }
        });

        // Go back to the previous pause
        ImageView leftBtn = view.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped as well as paused, so the countdown cancels on its next tick instead of
                // updating this fragment after it is replaced. Left speaks the current title and
                // goes to RestFragment2. Right and the end of the countdown speak
                // spokenTitle and go to PauseFragment.
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.pausa);
                    speechHelper.speak(pauseText + title);
                }
                // The next step is RestFragment2, not the PauseFragment used by the right button
                // and the end of the countdown.
                replaceFragment(new RestFragment2());
            }
        });

        // Advance to next pause
        ImageView rightBtn = view.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.pausa);
                    // Speaks the pause text followed by the next exercise title, the same message
                    // advance uses.
                    speechHelper.speak(pauseText + spokenTitle);
                }
                replaceFragment(new PauseFragment());
            }
        });

        // Set up progress bar and timer
        progressBar = view.findViewById(R.id.progressBar);
        // The rotation turns the bar so that it drains from the opposite side as the percent
        // falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // Created after the listeners are attached but before the view is returned, so the
        // handlers that speak see a non-null speechHelper.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Multiplied as int and then widened to long. For example, a durationText of "45" gives
        // 45000 ms.
        long totalMillis = durationSeconds * 1000;
        // The first countdown uses the full duration. Its callbacks match the one the continue
        // button builds.
        countdown = new TickCountdown(totalMillis, 100) {
            public void onTick(long remaining) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(remaining / 1000));
                    int progress = (int) (remaining / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = remaining;
                } else {
                    this.cancel();
                }
            }
            public void onFinish() {
                if (paused || skipped) return;
                advance();
            }
        };
        countdown.start();

        return view;
    }

    // Helper to move to next step
    private void advance() {
        // Resets the bar and then plays the optional alert and speech before switching. The order
        // matters because getContext and getResources need the fragment still attached.
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String pauseText = getResources().getString(R.string.pausa);
            speechHelper.speak(pauseText + spokenTitle);
        }
        // Moving to PauseFragment ends this screen; its countdown has already finished, so nothing
        // keeps running here.
        replaceFragment(new PauseFragment());
    }

    // Lifecycle methods
    @Override public void onPause() {
        super.onPause();
        // Leaving the screen sets paused, so the countdown cancels on its next tick. Coming back
        // does not restart it; the user must press continue.
        paused = true;
    }
    @Override public void onStart() {
        super.onStart();
    }
    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the content_main container of the parent fragment manager for the given fragment.
     * commit schedules the transaction rather than running it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

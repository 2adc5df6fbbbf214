/*
 * Runs one timed exercise screen. It reads flags from the "Workout" preferences to choose which
 * workout's exercise data to show, then displays that exercise's title and animated gif. It runs a
 * countdown in 100 ms steps that updates a seconds label and a progress bar. When the countdown
 * finishes, or the user navigates left or right, it announces the next step by voice and swaps in
 * a rest fragment. The buttons and the countdown callbacks share the isPaused, isExerciseStopped
 * and timeRemaining fields. A tick cancels its countdown once either flag is set, and continuing
 * builds a new countdown from the last saved remaining time.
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

import com.bumptech.glide.Glide;
import app.pause2.RestFragment10;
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

/**
 * Hosts a single exercise countdown and hands control to RestFragment9 or RestFragment10 when the
 * exercise ends or is skipped.
 */
public class ExerciseTimerFragment4 extends Fragment {

    private GifImageView gifImageView;
    private ProgressBar progressBar;
    private TextView timerTextView;
    /**
     * title and desc describe the exercise shown on this screen and are passed to the info screen;
     * title is also spoken by the left button.
     */
    String title, desc;
    String gif, video;
    /**
     * Spoken by the right button and by the finish handler; it comes from a different source field
     * than title.
     */
    String exerciseTitle;
    /**
     * Static, so it keeps the last value any instance assigned; if no "Workout" flag matches on a
     * later creation, that earlier text is still what gets parsed into exerciseDuration.
     */
    public static String durationText;
    /**
     * Whole seconds parsed from durationText; it sets the initial countdown length and the divisor
     * used for the progress bar.
     */
    private int exerciseDuration;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Set by pause, info, left, right and onPause, and cleared only by the continue button; while
     * true, each tick cancels its own countdown.
     */
    private boolean isPaused = false;
    /**
     * Set only by the left and right buttons, so the finish handler knows navigation has already
     * replaced this fragment.
     */
    private boolean isExerciseStopped = false;
    /**
     * Milliseconds left, as last written by an unpaused tick; the continue button restarts from
     * this value, so it stays 0 until the first unpaused tick runs.
     */
    private long timeRemaining = 0;
    private SharedPreferences prefs;
    /**
     * Holds the one live countdown, so the continue button can cancel it before creating a
     * replacement.
     */
    private TickCountdown countdown;

    /**
     * Builds the view, selects the exercise data, wires the buttons and starts the countdown. The
     * buttons' listeners read fields such as textToSpeaker and progressBar, which are assigned
     * later in this method, so they only work after it returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // These flags choose which workout's data to load; act01 defaults to true and the others
        // to false, so act01 is chosen when its key has never been stored.
        SharedPreferences cbPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {cbPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {cbPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {cbPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {cbPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {cbPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {cbPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {cbPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {cbPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {cbPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {cbPrefs.getBoolean("act10", false)};
        final boolean[] act11 = {cbPrefs.getBoolean("act11", false)};
        final boolean[] act12 = {cbPrefs.getBoolean("act12", false)};
        final boolean[] act13 = {cbPrefs.getBoolean("act13", false)};
        final boolean[] act14 = {cbPrefs.getBoolean("act14", false)};
        final boolean[] act15 = {cbPrefs.getBoolean("act15", false)};
        final boolean[] act16 = {cbPrefs.getBoolean("act16", false)};
        final boolean[] act17 = {cbPrefs.getBoolean("act17", false)};
        final boolean[] act18 = {cbPrefs.getBoolean("act18", false)};

        // The first true flag wins, checked in order act01 to act18; if none is true, title, desc,
        // gif, video and exerciseTitle stay null and durationText keeps its previous static value.
        if (act01[0]) {
            title = Act01WMix.exercise6Title;
            desc = Act01WMix.exercise6Desc;
            gif = Act01WMix.exercise6Gif;
            video = Act01WMix.exercise6Video;
            exerciseTitle = Act01WMix.exercise7Title;
            durationText = Act01WMix.exerciseSecs;
        } else if (act02[0]) {
            title = Act02WMix.title6;
            desc = Act02WMix.desc6;
            gif = Act02WMix.gif6;
            video = Act02WMix.video6;
            exerciseTitle = Act02WMix.title7;
            durationText = Act02WMix.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03WMix.title06;
            desc = Act03WMix.desc06;
            gif = Act03WMix.gif06;
            video = Act03WMix.video06;
            exerciseTitle = Act03WMix.title07;
            durationText = Act03WMix.exerciseSeconds;
        } else if (act04[0]) {
            title = Act04WMix.exerciseTitle06;
            desc = Act04WMix.exerciseDesc06;
            gif = Act04WMix.exerciseGif06;
            video = Act04WMix.exerciseVideo06;
            exerciseTitle = Act04WMix.exerciseTitle07;
            durationText = Act04WMix.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05WMix.title06;
            desc = Act05WMix.desc06;
            gif = Act05WMix.gif06;
            video = Act05WMix.video06;
            exerciseTitle = Act05WMix.title07;
            durationText = Act05WMix.exerciseSecs;
        } else if (act06[0]) {
            title = Act06WMix.exercise06Title;
            desc = Act06WMix.exercise06Desc;
            gif = Act06WMix.exercise06Gif;
            video = Act06WMix.exercise06Video;
            exerciseTitle = Act06WMix.exercise07Title;
            durationText = Act06WMix.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07WMix.title6;
            desc = Act07WMix.desc6;
            gif = Act07WMix.gif6;
            video = Act07WMix.video6;
            exerciseTitle = Act07WMix.title7;
            durationText = Act07WMix.exerciseSecs;
        } else if (act08[0]) {
            title = Act08WMix.title6;
            desc = Act08WMix.desc6;
            gif = Act08WMix.gif6;
            video = Act08WMix.video6;
            exerciseTitle = Act08WMix.title7;
            durationText = Act08WMix.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09WMix.title6;
            desc = Act09WMix.desc6;
            gif = Act09WMix.gif6;
            video = Act09WMix.video6;
            exerciseTitle = Act09WMix.title7;
            durationText = Act09WMix.exerciseSecs;
        } else if (act10[0]) {
            title = Act10WMix.exerciseTitle06;
            desc = Act10WMix.exerciseDesc06;
            gif = Act10WMix.exerciseGif06;
            video = Act10WMix.exerciseVideo06;
            exerciseTitle = Act10WMix.exerciseTitle07;
            durationText = Act10WMix.exerciseSecs;
        } else if (act11[0]) {
            title = Act11WMix.exercise6Title;
            desc = Act11WMix.exercise6Desc;
            gif = Act11WMix.exercise6Gif;
            video = Act11WMix.exercise6Video;
            exerciseTitle = Act11WMix.exercise7Title;
            //contador
            durationText = Act11WMix.exerciseTime;
        } else if (act12[0]) {
            title = Act12WMix.title6;
            desc = Act12WMix.desc6;
            gif = Act12WMix.gifUrl6;
            video = Act12WMix.videoUrl6;
            exerciseTitle = Act12WMix.title7;
            durationText = Act12WMix.exerciseSeconds;
        } else if (act13[0]) {
            title = Act13WMix.title6;
            desc = Act13WMix.desc6;
            gif = Act13WMix.gifUrl6;
            video = Act13WMix.videoUrl6;
            exerciseTitle = Act13WMix.title7;
            durationText = Act13WMix.exerciseSecs;
        } else if (act14[0]) {
            title = Act14WMix.exerciseTitle6;
            desc = Act14WMix.exerciseDesc6;
            gif = Act14WMix.exerciseGif6;
            video = Act14WMix.exerciseVideo6;
            exerciseTitle = Act14WMix.exerciseTitle7;
            durationText = Act14WMix.exerciseSecs;
        } else if (act15[0]) {
            title = Act15WMix.exercise6Title;
            desc = Act15WMix.exercise6Desc;
            gif = Act15WMix.exercise6Gif;
            video = Act15WMix.exercise6Video;
            exerciseTitle = Act15WMix.exercise7Title;
            durationText = Act15WMix.exerciseSeconds;
        } else if (act16[0]) {
            title = Act16WMix.title06;
            desc = Act16WMix.desc06;
            gif = Act16WMix.gif06;
            video = Act16WMix.video06;
            exerciseTitle = Act16WMix.title07;
            durationText = Act16WMix.exerciseSecs;
        } else if (act17[0]) {
            title = Act17WMix.exercise6Title;
            desc = Act17WMix.exercise6Desc;
            gif = Act17WMix.exercise6Gif;
            video = Act17WMix.exercise6Video;
            exerciseTitle = Act17WMix.exercise7Title;
            durationText = Act17WMix.exerciseSeconds;
        } else if (act18[0]) {
            title = Act18WMix.exerciseTitle06;
            desc = Act18WMix.exerciseDesc06;
            gif = Act18WMix.exerciseGif06;
            video = Act18WMix.exerciseVideo06;
            exerciseTitle = Act18WMix.exerciseTitle07;
            durationText = Act18WMix.exerciseSeconds;
        }

        // Only the title label is filled here; desc and video are used only by the info screen.
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);

        // Glide loads gif asynchronously into the GifImageView, tied to this fragment's lifecycle.
        Glide.with(this)
                .load(gif)
                .into(gifImageView);

        // The info screen shows the values read above
        final String infoTitle = title;
        final String infoDesc = desc;
        final String infoGif = gif;
        final String infoVideo = video;

        final int[] drawableIds = {
                R.id.ejer6
        };
        // Looks up the single id in drawableIds and shows a fixed icon in it.
        ImageView ej6 = view.findViewById(drawableIds[0]);

        int drawableResId = R.drawable.ic_tool_8;
        ej6.setImageResource(drawableResId);
        // LayoutParams heights are in pixels, so this is 100 px whatever the screen density.
        int scaledHeight = 100;
        ViewGroup.LayoutParams layoutParams = ej6.getLayoutParams();
        layoutParams.height = scaledHeight;

        LinearLayout infoButton = view.findViewById(R.id.info);

        // Opening the details pauses the timer, and nothing resumes it on return; the user must
        // press continue.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The details screen receives these four extras under the keys "titulo", "desc",
                // "gif" and "video".
                intent.putExtra("titulo", infoTitle);
                intent.putExtra("desc", infoDesc);
                intent.putExtra("gif", infoGif);
                intent.putExtra("video", infoVideo);
                startActivity(intent);
            }
        });

        // Initialize SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Get exercise seconds from durationText
        exerciseDuration = Integer.parseInt(durationText);

        ImageView continuarImageView = view.findViewById(R.id.continuar);
        // Continue clears both flags and starts a fresh countdown from timeRemaining, because a
        // countdown cancelled by a tick cannot be restarted.
        continuarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = false;
                isExerciseStopped = false;

                // Calculate remaining time
                long timeRemainingInMillis = timeRemaining;

                // Update countdown
                if (countdown != null) {
                    // Cancelling first stops an older countdown from ticking at the same time and
                    // overwriting timeRemaining.
                    countdown.cancel();
                }
                countdown = new TickCountdown(timeRemainingInMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isExerciseStopped) {
                            // Update timer
                            int seconds = (int) (millisUntilFinished / 1000);
                            // Integer division truncates, so 29950 ms shows as 29.
                            timerTextView.setText(String.valueOf(seconds));

                            // Update progress bar
                            int progress = (int) (millisUntilFinished / (exerciseDuration * 10));
                            // The divisor is the duration in hundredths of a millisecond-second,
                            // which maps the remaining time to 0..100; with a 30 s exercise, 15000
                            // / (30 * 10) = 50.
                            progressBar.setProgress(progress);

                            // Update remaining time
                            timeRemaining = millisUntilFinished;
                        } else {
                            // A paused or stopped tick cancels its own countdown, so the timer
                            // freezes with timeRemaining at the last unpaused value.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // After a pause or a left/right navigation, the finish path is skipped, so
                        // a second fragment replacement or announcement cannot follow.
                        if (isPaused || isExerciseStopped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Announce continue
                if (prefs.getBoolean("voz", true)) {
                    // Voice prompts are on unless the "voz" preference in the default preferences
                    // is false.
                    String continuarText = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(continuarText);
                }
            }
        });

        ImageView pausaImageView = view.findViewById(R.id.pausa);
        // Pause only sets the flag; the countdown stops itself on its next tick, up to 100 ms
        // later.
        pausaImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Announce pause
                if (prefs.getBoolean("voz", true)) {
                    String pausaText = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(pausaText);
                }
                isPaused = true;
            }
        });

        // Skipping left stops the timer and moves to RestFragment9 without the beep that the
        // finish path plays.
        ImageView leftImageView = view.findViewById(R.id.left);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set exercise stopped flag
                isPaused = true;
                isExerciseStopped = true;

                // Announce exercise stopped
                if (prefs.getBoolean("voz", true)) {
                    // The prompt is the R.string.pausa text followed directly by the name, with no
                    // separator added.
                    String manualText = getResources().getString(R.string.pausa);
                    // This button announces title and opens RestFragment9. The right
                    // button and the finish handler announce exerciseTitle and open
                    // RestFragment10.
                    textToSpeaker.speak(manualText + title);
                }

                // Replace current fragment with RestFragment9
                replaceFragment(new RestFragment9());
            }
        });

        // Skipping right stops the timer and follows the same announcement and fragment as a
        // natural finish, minus the beep and the progress reset.
        ImageView rightImageView = view.findViewById(R.id.right);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set exercise stopped flag
                isPaused = true;
                isExerciseStopped = true;

                // Announce exercise stopped
                if (prefs.getBoolean("voz", true)) {
                    String manualText = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(manualText + exerciseTitle);
                }

                // Replace current fragment with RestFragment10
                replaceFragment(new RestFragment10());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating 180 degrees makes the bar draw from the opposite end as its value falls.
        progressBar.setRotation(180);  // Rotate progress by 180 degrees
        timerTextView = view.findViewById(R.id.timer);

        // Initialize TextToSpeaker
        textToSpeaker = new TextToSpeaker();
        // The speaker and the views above must exist before the countdown starts, because its
        // callbacks use timerTextView and progressBar.
        textToSpeaker.init(getContext());

        // Countdown
        countdown = new TickCountdown(exerciseDuration * 1000, 100) {
            // This tick body matches the one in the continue button, so a change to how the
            // display is updated should be made in both places.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isExerciseStopped) {
                    // Update timer
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerTextView.setText(String.valueOf(seconds));

                    // Update progress bar
                    int progress = (int) (millisUntilFinished / (exerciseDuration * 10));
                    // Same mapping as on resume: 30000 ms left with a 30 s exercise gives 30000 /
                    // 300 = 100.
                    progressBar.setProgress(progress);

                    // Update remaining time
                    timeRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives while paused or stopped does nothing, leaving the screen
                // in place.
                if (isPaused || isExerciseStopped) return;
                onCountdownFinished();
            }
        };
        // The first run uses the full duration converted to milliseconds, for example 30 * 1000 =
        // 30000.
        countdown.start();

        return view;
    }

    /**
     * Natural end of the exercise: it empties the bar, optionally beeps and speaks, then shows
     * RestFragment10.
     */
    private void onCountdownFinished() {
        // Set progress bar to 0
        progressBar.setProgress(0);

        // Beep and voice announcement
        if (prefs.getBoolean("pito", true)) {
            // The beep is controlled by the "pito" preference and defaults to on.
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String manualText = getResources().getString(R.string.pausa);
            // Same prompt as the right button, with exerciseTitle appended.
            textToSpeaker.speak(manualText + exerciseTitle);
        }

        // Replace current fragment with RestFragment10
        replaceFragment(new RestFragment10());
    }

    @Override
    public void onPause() {
        // Setting isPaused makes the next tick cancel the countdown; since no override clears the
        // flag when the fragment becomes active again, the timer stays halted until continue is
        // pressed.
        super.onPause();

        // Halt the running countdown
        isPaused = true;
    }

    @Override
    public void onStart() {
        // onStart and onStop add nothing beyond the superclass behavior.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the given fragment into R.id.content_main using the parent fragment manager. The
     * transaction is not added to the back stack, so Back does not return to this timer, and
     * commit applies the change asynchronously.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

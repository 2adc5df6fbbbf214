/*
 * Runs one timed exercise screen. It picks the exercise whose flag is set first among eighteen
 * booleans in the "Workout" preferences, shows that exercise's title and animated image, and
 * counts its seconds down on a text view and a progress bar. Every countdown reads and writes the
 * same paused, skipping and remainingMillis fields. One countdown is built when the view is
 * created, and the continue button can build another that restarts from the last recorded
 * milliseconds. Pause, onPause and the info panel only raise the paused flag, and the running
 * countdown stops itself on its next tick. Both arrow buttons and a natural finish hand the
 * container to a rest fragment through replaceFragment, with voice and beep cues that depend on
 * the default preferences.
 */
package app.workout5;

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

import app.exercise7.RestFragment10;
import app.exercise7.RestFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

public class ExerciseTimerFragment7 extends Fragment {
    /**
     * Default shared preferences, read for the "voz" key that gates spoken cues and the "pito" key
     * that gates the alert sound; each counts as on when the key is absent.
     */
    private SharedPreferences preferences;
    /**
     * Because it is static, the value outlives this fragment and is shared by every instance. If
     * no exercise flag is set, onCreateView leaves it at whatever an earlier instance stored. It
     * holds whole seconds as text.
     */
    public static String duration;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Appended to the spoken cue when moving to rest; every branch below fills it with the same
     * value as title.
     */
    String spokenText;

    // UI Elements
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    // Utility Classes
    private TextToSpeaker speaker = null;

    // State Variables
    private int seconds;
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Milliseconds left at the last tick that ran unpaused, and the continue button restarts from
     * here. It starts at 0 and is first written by a tick, so a continue press before any tick
     * builds a countdown of 0 ms.
     */
    private long remainingMillis = 0;
    /**
     * The continue button cancels the countdown held here before storing its replacement, so only
     * the new one keeps updating the views.
     */
    private TickCountdown countdownTimer;

    /**
     * Works in a fixed order: choose the exercise, fill the views, wire the listeners, parse the
     * length, then create the speaker and start the first countdown. The listeners are attached
     * before speaker is assigned, which works because clicks run only after this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Holds one flag per exercise. act01 defaults to true and the rest to false, so with
        // nothing stored the first exercise is chosen.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {settings.getBoolean("act01", true)};
        final boolean[] act02 = {settings.getBoolean("act02", false)};
        final boolean[] act03 = {settings.getBoolean("act03", false)};
        final boolean[] act04 = {settings.getBoolean("act04", false)};
        final boolean[] act05 = {settings.getBoolean("act05", false)};
        final boolean[] act06 = {settings.getBoolean("act06", false)};
        final boolean[] act07 = {settings.getBoolean("act07", false)};
        final boolean[] act08 = {settings.getBoolean("act08", false)};
        final boolean[] act09 = {settings.getBoolean("act09", false)};
        final boolean[] act10 = {settings.getBoolean("act10", false)};
        final boolean[] act11 = {settings.getBoolean("act11", false)};
        final boolean[] act12 = {settings.getBoolean("act12", false)};
        final boolean[] act13 = {settings.getBoolean("act13", false)};
        final boolean[] act14 = {settings.getBoolean("act14", false)};
        final boolean[] act15 = {settings.getBoolean("act15", false)};
        final boolean[] act16 = {settings.getBoolean("act16", false)};
        final boolean[] act17 = {settings.getBoolean("act17", false)};
        final boolean[] act18 = {settings.getBoolean("act18", false)};
        // Load the data of the first active exercise
        {
            // The first set flag wins, in order act01 to act18, and any later set flags are
            // ignored. If none is set, the text fields stay null and duration keeps its earlier
            // value. Integer.parseInt below throws NumberFormatException if that value is null.
            if (act01[0]){
                title = Act01WN.exerciseTitle7;
                description = Act01WN.exerciseDesc16;
                gifUrl = Act01WN.exerciseGif7;
                videoUrl = Act01WN.exerciseVideo7;
                spokenText = Act01WN.exerciseTitle7;
                duration = Act01WN.exerciseSeconds;
            }
            else if (act02[0]) {
                title = Act02WN.exerciseTitle7;
                description = Act02WN.exerciseDesc7;
                gifUrl = Act02WN.exerciseGif7;
                videoUrl = Act02WN.exerciseVideo7;
                spokenText = Act02WN.exerciseTitle7;
                duration = Act02WN.exerciseSecs;
            }
            else if (act03[0]) {
                title = Act03WN.title07;
                description = Act03WN.desc07;
                gifUrl = Act03WN.gifUrl07;
                videoUrl = Act03WN.videoUrl07;
                spokenText = Act03WN.title07;
                duration = Act03WN.timeExercise;
            }
            else if (act04[0]) {
                title = Act04WN.exerciseTitle7;
                description = Act04WN.exerciseDesc7;
                gifUrl = Act04WN.exerciseGif7;
                videoUrl = Act04WN.exerciseVideo7;
                spokenText = Act04WN.exerciseTitle7;
                duration = Act04WN.exerciseSecs;
            }
            else if (act05[0]) {
                title = Act05WN.exerciseTitle7;
                description = Act05WN.exerciseDesc7;
                gifUrl = Act05WN.exerciseGif7;
                videoUrl = Act05WN.exerciseVideo7;
                spokenText = Act05WN.exerciseTitle7;
                duration = Act05WN.timeExercise;
            }
            else if (act06[0]) {
                title = Act06WN.exerciseTitle07;
                description = Act06WN.exerciseDesc07;
                gifUrl = Act06WN.exerciseGif07;
                videoUrl = Act06WN.exerciseVideo07;
                spokenText = Act06WN.exerciseTitle07;
                duration = Act06WN.exerciseSeconds;
            }
            else if (act07[0]) {
                title = Act07WN.title07;
                description = Act07WN.desc07;
                gifUrl = Act07WN.gif07;
                videoUrl = Act07WN.video07;
                spokenText = Act07WN.title07;
                duration = Act07WN.exerciseSecs;
            }
            else if (act08[0]) {
                title = Act08WN.titleText07;
                description = Act08WN.descText07;
                gifUrl = Act08WN.gifUrl07;
                videoUrl = Act08WN.videoUrl07;
                spokenText = Act08WN.titleText07;
                duration = Act08WN.exerciseSecs;
            }
            else if (act09[0]) {
                title = Act09WN.title07;
                description = Act09WN.desc07;
                gifUrl = Act09WN.gifUrl07;
                videoUrl = Act09WN.videoUrl07;
                spokenText = Act09WN.title07;
                duration = Act09WN.exerciseTime;
            }
            else if (act10[0]) {
                title = Act10WN.title07;
                description = Act10WN.desc07;
                gifUrl = Act10WN.gif07;
                videoUrl = Act10WN.video07;
                spokenText = Act10WN.title07;
                duration = Act10WN.secsExercise;
            }
            else if (act11[0]) {
                title = Act11WN.exerciseTitle7;
                description = Act11WN.exerciseDesc7;
                gifUrl = Act11WN.exerciseGif7;
                videoUrl = Act11WN.exerciseVideo7;
                spokenText = Act11WN.exerciseTitle7;
                duration = Act11WN.exerciseSecs;
            }
            else if (act12[0]) {
                title = Act12WN.exerciseTitle7;
                description = Act12WN.exerciseDesc7;
                gifUrl = Act12WN.exerciseGif7;
                videoUrl = Act12WN.exerciseVideo7;
                spokenText = Act12WN.exerciseTitle7;
                duration = Act12WN.exerciseSeconds;
            }
            else if (act13[0]) {
                title = Act13WN.exercise7Title;
                description = Act13WN.exercise7Desc;
                gifUrl = Act13WN.exercise7Gif;
                videoUrl = Act13WN.exercise7Video;
                spokenText = Act13WN.exercise7Title;
                duration = Act13WN.exerciseSecondsText;
            }
            else if (act14[0]) {
                title = Act14WN.title07;
                description = Act14WN.desc07;
                gifUrl = Act14WN.gifUrl07;
                videoUrl = Act14WN.video07;
                spokenText = Act14WN.title07;
                duration = Act14WN.exerciseSecs;
            }
            else if (act15[0]) {
                title = Act15WN.exercise7Title;
                description = Act15WN.exercise7Desc;
                gifUrl = Act15WN.exercise7Gif;
                videoUrl = Act15WN.exercise7Video;
                spokenText = Act15WN.exercise7Title;
                duration = Act15WN.exerciseSeconds;
            }
            else if (act16[0]) {
                title = Act16WN.exerciseTitle7;
                description = Act16WN.exerciseDesc7;
                gifUrl = Act16WN.gifUrl07;
                videoUrl = Act16WN.videoUrl07;
                spokenText = Act16WN.exerciseTitle7;
                duration = Act16WN.exerciseSeconds;
            }
            else if (act17[0]) {
                title = Act17WN.title07;
                description = Act17WN.desc07;
                gifUrl = Act17WN.gif07;
                videoUrl = Act17WN.video07;
                spokenText = Act17WN.title07;
                duration = Act17WN.timeExercise;
            }
            else if (act18[0]) {
                title = Act18WN.exercise7Title;
                description = Act18WN.checkBox04;
                gifUrl = Act18WN.exercise7Gif;
                videoUrl = Act18WN.exercise7Video;
                spokenText = Act18WN.exercise7Title;
                duration = Act18WN.exerciseSeconds;
            }
        }

        // Set up title TextView
        TextView title1 = view.findViewById(R.id.titulo);
        title1.setText(title);

        // Set up GIF display
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously into the image view, tied to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);
        // Local copies for the info click listener to capture; they hold the values chosen in the
        // block above.
        String titulo = title;
        String descrip = description;
        String gifUrl1 = gifUrl;
        String video = videoUrl;
        ImageView toolIcon = view.findViewById(R.id.ejer7);
        toolIcon.setImageResource(R.drawable.ic_tool_8);
        // Layout param heights are in pixels, so the icon is fixed at 100 px tall.
        int novalue = 100;
        toolIcon.getLayoutParams().height = novalue;
        LinearLayout linearLayout = view.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raising paused stops the countdown at its next tick while the detail screen is
                // open. Coming back does not restart it; the continue button must be pressed.
                paused = true;
                // DetailActCls receives the chosen exercise under the keys titulo, desc, gif and
                // video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", descrip);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Parses the exercise length into whole seconds, which also scales the progress in both
        // tick handlers. With duration "30", seconds is 30 and the first countdown runs 30000 ms.
        seconds = Integer.parseInt(duration);

        // Button to continue the timer
        ImageView continueButton = view.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipping = false;
                // Resumes from the last recorded time. For example, if the timer was paused at
                // 12400 ms left, the new countdown runs 12400 ms in 100 ms steps.
                long timeLeftInMilliseconds = remainingMillis;
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new TickCountdown(timeLeftInMilliseconds, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping){
                            cancel();
                        } else {
                            // Integer division floors the display, so 12900 ms shows 12.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the percent of the exercise left. With seconds at 30 and 15000
                            // ms left, 15000 / 300 gives 50; at the start, 30000 / 300 gives 100.
                            int progress = (int) ((millisUntilFinished) / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // If a flag was raised after the last tick, finishing does nothing. This
                        // keeps a pause or an arrow press from being followed by a second screen
                        // change.
                        if (paused || skipping) return;
                        onExerciseDone();
                    }
                };
                // Each press starts a new countdown from the remaining time. The old one was
                // cancelled above.
                countdownTimer.start();
                // Speaks the continue phrase only when "voz" is on or missing.
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_weiter);
                    speaker.speak(textToSpeak);
                }
            }
        });

        // Button to pause the timer
        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cue is spoken before the flag is set. The countdown itself stops on its next
                // tick, up to about 100 ms later, and remainingMillis keeps the value from the
                // tick before.
                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                paused = true;
            }
        });

        // Button to stop the timer and open the rest screen
        ImageView skipLeftButton = view.findViewById(R.id.left);
        skipLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags before replacing the fragment makes the countdown stop, so it
                // cannot also reach onExerciseDone and start a second transaction.
                paused = true;
                skipping = true;

                if (preferences.getBoolean("voz", true)) {
                    // The resource string is joined directly to title; no separator is added here.
                    String textToSpeak = getResources().getString(R.string.pausa) + title;
                    speaker.speak(textToSpeak);
                }
                Fragment fragment = new RestFragment();
                replaceFragment(fragment);
            }
        });

        // Button to skip the rest of the exercise
        ImageView skipRightButton = view.findViewById(R.id.right);
        skipRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shuts down the same way as the left button, but it announces spokenText and
                // opens RestFragment10, the same fragment a finished countdown opens.
                paused = true;
                skipping = true;

                if (preferences.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.pausa) + spokenText;
                    speaker.speak(textToSpeak);
                }
                Fragment fragment = new RestFragment10();
                replaceFragment(fragment);
            }
        });

        // Set up the progress bar
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so the filled part shrinks toward the opposite
        // end as progress falls.
        progressBar.setRotation(180); // Flip the progress bar

        // Text view to display the timer
        timerText = view.findViewById(R.id.timer);

        // Initialize the speaker
        speaker = new TextToSpeaker();
        // The speaker serves every voice cue, including those in the click listeners registered
        // above.
        speaker.init(getContext());

        // Initialize the countdown timer
        long timeInMilliseconds = seconds * 1000;
        // seconds times 1000 is computed in int and then widened to long. The tick and finish
        // logic here matches the continue button's countdown, so a change to one handler needs the
        // same change in the other.
        countdownTimer = new TickCountdown(timeInMilliseconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping){
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) ((millisUntilFinished) / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onExerciseDone();
            }
        };
        // Starts counting as soon as onCreateView builds the view, with no click needed.
        countdownTimer.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only raises paused. The countdown stops on its next tick, and on
        // return it stays stopped until continue is pressed, since nothing clears paused on
        // resume.
        paused = true;
    }

    /**
     * onStart and onStop add nothing beyond the base class; timer state is handled only through
     * the flags.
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
     * Runs only from a countdown's onFinish when neither flag is set. It empties the bar,
     * optionally beeps and speaks, then hands over to RestFragment10.
     */
    private void onExerciseDone() {
        progressBar.setProgress(0);
        // The two cues are checked separately, so either can play alone, and each defaults to on
        // when its key is missing.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.pausa) + spokenText;
            speaker.speak(textToSpeak);
        }
        Fragment fragment = new RestFragment10();
        replaceFragment(fragment);
    }

    /**
     * Swaps whatever occupies content_main in the parent manager for the given fragment. No back
     * stack entry is added, so pressing back does not return to this screen.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if called after the host's state has been saved.
        fragmentTransaction.commit();
    }
}

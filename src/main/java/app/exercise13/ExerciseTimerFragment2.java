/*
 * Runs a timed exercise screen. It loads one exercise from whichever M7 workout activity is
 * flagged in the "Workout" preferences, shows its title and GIF, and counts its length down in 100
 * ms ticks that update a seconds label and a progress bar. The paused and skipping flags are read
 * by every countdown: a tick cancels its countdown when either is set, and remainingMillis lets
 * play resume from the last tick. A countdown that finishes unpaused, and the skip button, both
 * lead to RestAltFragment; back leads to RestFragment. Info opens DetailActCls with the exercise
 * data and pauses the timer.
 */
package app.exercise13;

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
import app.workout.pause4.RestAltFragment;
import app.workout.pause4.RestFragment;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseTimerFragment2 extends Fragment {
    String exerciseTitle;
    String exerciseDescription;
    String exerciseGifUrl;
    String exerciseVideoUrl;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Static, so one value is shared by every instance and outlives this one. It holds the
     * exercise length in seconds as text, later parsed into durationSeconds.
     */
    public static String currentExerciseName;
    /**
     * Must be positive, because the progress math divides by durationSeconds*10.
     */
    private int durationSeconds;
    private SharedPreferences preferences;
    private TextToSpeaker speechHelper = null;
    /**
     * True after pause, info, back, skip or onPause, and cleared only by play. It makes ticks
     * cancel their countdown and makes finishExercise return early.
     */
    private boolean paused = false;
    /**
     * Marks that back or skip is replacing this fragment; play clears it.
     */
    private boolean skipping = false;
    String spokenExerciseName;
    /**
     * Remaining time saved by each unpaused tick, used as the start of the countdown play creates;
     * it is 0 before the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * Kept so play can cancel the current countdown before starting its replacement.
     */
    private TickCountdown countdown = null;

    /**
     * Runs from onFinish. It returns early when paused or skipping; otherwise it zeroes the bar,
     * plays the alert, announces spokenExerciseName and swaps in RestAltFragment. Zeroing is
     * needed because the last tick can leave the bar above 0.
     */
    private void finishExercise() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        // The "pito" and "voz" keys default to true, so the alert and speech happen unless they
        // were turned off.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            speechHelper.speak(pause + spokenExerciseName);
        }
        showFragment(new RestAltFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences workoutPrefs = getActivity().
                getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Read once per view. The first true flag from act01 to act07 picks the workout, and act01
        // defaults to true when nothing is stored.
        boolean[] act01 = {workoutPrefs.getBoolean("act01",true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02",false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03",false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04",false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05",false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06",false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07",false)};

        // Take the exercise data from the workout that is currently active
            if (act01[0]){
                exerciseTitle = M7_1Act.exercise11Title;
                exerciseDescription = M7_1Act.exercise11Desc;
                exerciseGifUrl = M7_1Act.exercise11Gif;
                exerciseVideoUrl = M7_1Act.exercise11Video;
                // The displayed fields come from the 11 entries, while spokenExerciseName comes
                // from the 12 entry, which finish and skip announce.
                spokenExerciseName = M7_1Act.exercise12Title;
                // If every flag is false, these fields are left unset and currentExerciseName
                // keeps its earlier static value.
                currentExerciseName = M7_1Act.exerciseSeconds;
            }

            else if (act02[0]){
                exerciseTitle = M7_2Act.title11;
                exerciseDescription = M7_2Act.desc11;
                exerciseGifUrl = M7_2Act.gifUrl11;
                exerciseVideoUrl = M7_2Act.videoUrl11;
                spokenExerciseName = M7_2Act.title12;
                currentExerciseName = M7_2Act.exerciseSecs;
            }

            else if (act03[0]){
                exerciseTitle = M7_3Act.title11;
                exerciseDescription = M7_3Act.desc11;
                exerciseGifUrl = M7_3Act.gif11;
                exerciseVideoUrl = M7_3Act.video11;
                spokenExerciseName = M7_3Act.title12;
                currentExerciseName = M7_3Act.exerciseSeconds;
            }

            else if (act04[0]){
                exerciseTitle = M7_4Act.exercise11Title;
                exerciseDescription = M7_4Act.exerciseDesc11;
                exerciseGifUrl = M7_4Act.exercise11Gif;
                exerciseVideoUrl = M7_4Act.exercise11Video;
                spokenExerciseName = M7_4Act.exercise12Title;
                currentExerciseName = M7_4Act.exerciseSeconds;
            }

            else if (act05[0]){
                exerciseTitle = M7_5Act.title11;
                exerciseDescription = M7_5Act.desc11;
                exerciseGifUrl = M7_5Act.gif11;
                exerciseVideoUrl = M7_5Act.video11;
                spokenExerciseName = M7_5Act.title12;
                currentExerciseName = M7_5Act.exerciseSecs;
            }

            else if (act06[0]){
                exerciseTitle = M7_6Act.exerciseTitle11;
                exerciseDescription = M7_6Act.exerciseDesc11;
                exerciseGifUrl = M7_6Act.exerciseGif11;
                exerciseVideoUrl = M7_6Act.exerciseVideo11;
                spokenExerciseName = M7_6Act.exerciseTitle12;
                currentExerciseName = M7_6Act.exerciseSeconds;
            }

            else if (act07[0]){
                exerciseTitle = M7_7Act.exercise11Title;
                exerciseDescription = M7_7Act.exercise11Desc;
                exerciseGifUrl = M7_7Act.exercise11Gif;
                exerciseVideoUrl = M7_7Act.exercise11Video;
                spokenExerciseName = M7_7Act.exercise12Title;
                currentExerciseName = M7_7Act.timeExercise;
            }

        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide binds the GIF load to this fragment's lifecycle and fills gifView when the image
        // arrives.
        Glide.with(this)
                .load(exerciseGifUrl)
                .into(gifView);

        // Final copies captured by the info listener, fixed at the values chosen above.
        final String t1 = exerciseTitle;
        final String t2 = exerciseDescription;
        final String t3 = exerciseGifUrl;
        final String t4 = exerciseVideoUrl;

        ImageView lessonImageView = view.findViewById(R.id.ejer11);
        lessonImageView.setImageResource(R.drawable.ic_tool_8);

        // Raw pixel height set before the first layout, so it takes effect when the view is
        // measured.
        int heightInPixels = 100;
        ViewGroup.LayoutParams layoutParams = lessonImageView.getLayoutParams();
        layoutParams.height = heightInPixels;

        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View test_view) {
                // The countdown stops on its next tick while the detail screen is open; coming
                // back does not resume it.
                paused = true;
                Intent intent  = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", t1);
                intent.putExtra("desc", t2);
                intent.putExtra("gif", t3);
                intent.putExtra("video", t4);
                startActivity(intent);
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // For example "45" becomes 45; null or text that is not a whole number throws
        // NumberFormatException.
        durationSeconds = Integer.parseInt(currentExerciseName);

        ImageView playBtn = view.findViewById(R.id.continuar);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be false or the new countdown would cancel itself on its first
                // tick.
                paused = false;
                skipping = false;
                // Resume the countdown from the time that was left
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the saved time: 8400 ms left before the pause restarts at 8400 ms,
                // but a press before any unpaused tick starts from 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping) {
                            this.cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Maps time left to 0 to 100 of the full length: 45 s with 9000 ms
                            // left gives 9000 / 450 = 20.
                            int value = (int)(millisUntilFinished/(durationSeconds*10));
                            progressBar.setProgress(value);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishExercise();
                    }
                };
                countdown.start();

                // Spoken after the countdown starts, so the announcement does not delay it.
                if (preferences.getBoolean("voz", true)) {
                    String sgWeiter = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(sgWeiter);
                }
            }
        });

        final ImageView stopBtn = view.findViewById(R.id.pausa);
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String sgnPause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(sgnPause);
                }
                // The running countdown is not cancelled here; it sees the flag on its next tick
                // and stops, leaving remainingMillis at that tick's value.
                paused = true;
            }
        });

        ImageView backBotton = view.findViewById(R.id.left);
        backBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the swap so an in-flight countdown cancels rather than
                // calling finishExercise. Back announces exerciseTitle and leads to RestFragment.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speechHelper.speak(pause + exerciseTitle);
                }
                showFragment(new RestFragment());
            }
        });

        ImageView skipBotton = view.findViewById(R.id.right);
        skipBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip reaches the same RestAltFragment as a finished countdown but announces
                // spokenExerciseName without playing the alert.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speechHelper.speak(pause + spokenExerciseName);
                }
                showFragment(new RestAltFragment());
            }
        });

        // Assigned before the countdown starts below, since each tick updates progressBar and
        // timerText.
        progressBar =  view.findViewById(R.id.progressBar);
        // A 180-degree rotation mirrors the bar so it empties toward the opposite end.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // Initialized here; the listeners that speak only run on clicks after this view is
        // returned.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Seconds to milliseconds, e.g. 45 gives 45000.
        int seconds = durationSeconds*1000;
        // Main countdown; stops itself once paused or skipped
        countdown = new TickCountdown(seconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    this.cancel();
                } else {
                    // Integer division truncates, so 44900 ms left shows 44.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int value = (int)(millisUntilFinished/(durationSeconds*10));
                    progressBar.setProgress(value);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // finishExercise does nothing if paused or skipping was set before the countdown
                // ended.
                finishExercise();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going to the background pauses through the same flag as the pause button; the user must
        // press play to continue.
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
     * Swaps the given fragment into content_main using the parent fragment manager; the commit is
     * scheduled, not run immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

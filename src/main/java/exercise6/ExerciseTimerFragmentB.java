/*
 * Runs the exercise that follows the one ExerciseTimerFragmentA shows. onCreateView picks one of
 * seven M2_nAct sources from the first true "Workout" flag, shows its title and gif, and starts a
 * countdown over its duration. The fields paused and skipped link the click handlers, onPause and
 * each countdown's callbacks: handlers only set them, and the countdown cancels itself or skips
 * the finish. remainingMillis carries the time left from live ticks to the continue handler. An
 * unflagged finish runs onCountdownFinished, which signals per the default preferences and then
 * calls showFragment.
 */
package exercise6;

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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;

import workout.pause2.RestAltFragment;
import workout.pause2.PauseFragmentFirst;

/**
 * Timer screen for the next exercise in sequence. It uses the *11 fields and, once the countdown
 * ends, moves on to PauseFragmentFirst. Besides continue, which cancels the countdown it replaces,
 * the controls only set flags that the running countdown checks on each tick.
 */
public class ExerciseTimerFragmentB extends Fragment {
    /**
     * Static and shared by all instances of this class. If no flag matches, it keeps its previous
     * value, or null the first time, and that value is what gets parsed.
     */
    public static String exerciseDuration;

    /**
     * spokenName is read from the source's exerciseTitle12, one past the displayed
     * exerciseTitle11, so announcements name the exercise after this one.
     */
    String exerciseTitle, exerciseDescription, gifUrl, videoUrl, spokenName;

    /**
     * Parsed from exerciseDuration. Both the countdown length and the percentage divisor depend on
     * it, and zero would make the onTick division throw ArithmeticException.
     */
    private int durationSeconds;
    /**
     * Only continue clears it. Info, pause, either arrow and onPause set it, and the countdown
     * acts on it at its next tick.
     */
    private boolean paused = false;
    /**
     * Marks that an arrow left this screen; it is set alongside paused and cleared by continue.
     */
    private boolean skipped = false;
    /**
     * Updated only by ticks that run while neither flag is set, so it holds the last time shown.
     * It stays 0 until the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * Initialized in onCreateView before the first countdown is started, since a finish speaks
     * through it.
     */
    private TextToSpeaker speechHelper = null;
    private SharedPreferences preferences;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Kept so that continue can cancel the old countdown before creating a new one.
     */
    private TickCountdown countdown;

    // Called when the countdown timer is finished
    private void onCountdownFinished() {
        // Clears whatever value the last tick left on the bar.
        progressBar.setProgress(0);  // Set progress bar to 0
        // Both keys default to true when absent from the default preferences.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            // Speaks the pausa string joined directly to spokenName, with no space added.
            String announcement = getResources().getString(R.string.pausa);
            speechHelper.speak(announcement + spokenName);
        }
        showFragment(new PauseFragmentFirst());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Mode 0 is Context.MODE_PRIVATE, and the flags are re-read on every view creation.
        SharedPreferences myPrefs = getActivity().getSharedPreferences("Workout", 0);
        // With nothing stored, act01 alone is true. The chain applies only the first true flag
        // from act01 to act07; for example, act03 and act06 both true picks M2_3Act.
        boolean[] act01 = {myPrefs.getBoolean("act01", true)};
        boolean[] act02 = {myPrefs.getBoolean("act02", false)};
        boolean[] act03 = {myPrefs.getBoolean("act03", false)};
        boolean[] act04 = {myPrefs.getBoolean("act04", false)};
        boolean[] act05 = {myPrefs.getBoolean("act05", false)};
        boolean[] act06 = {myPrefs.getBoolean("act06", false)};
        boolean[] act07 = {myPrefs.getBoolean("act07", false)};

        if (act01[0]) {
            exerciseTitle = M2_1Act.exerciseTitle11;
            exerciseDescription = M2_1Act.exerciseDesc11;
            gifUrl = M2_1Act.exerciseGif11;
            videoUrl = M2_1Act.exerciseVideo11;
            spokenName = M2_1Act.exerciseTitle12;
            // The duration field's name varies by source, but its string must parse as an int
            // below.
            exerciseDuration = M2_1Act.exerciseTimeText;
        } else if (act02[0]) {
            exerciseTitle = M2_2Act.exerciseTitle11;
            exerciseDescription = M2_2Act.exerciseDesc11;
            gifUrl = M2_2Act.exerciseGif11;
            videoUrl = M2_2Act.exerciseVideo11;
            spokenName = M2_2Act.exerciseTitle12;
            exerciseDuration = M2_2Act.exerciseSeconds;
        } else if (act03[0]) {
            exerciseTitle = M2_3Act.exerciseTitle11;
            exerciseDescription = M2_3Act.exerciseDesc11;
            gifUrl = M2_3Act.exerciseGifUrl11;
            videoUrl = M2_3Act.exerciseVideoUrl11;
            spokenName = M2_3Act.exerciseTitle12;
            exerciseDuration = M2_3Act.exerciseSeconds;
        } else if (act04[0]) {
            exerciseTitle = M2_4Act.exerciseTitle11;
            exerciseDescription = M2_4Act.exerciseDesc11;
            gifUrl = M2_4Act.exerciseGif11;
            videoUrl = M2_4Act.exerciseVideo11;
            spokenName = M2_4Act.exerciseTitle12;
            exerciseDuration = M2_4Act.exerciseSeconds;
        } else if (act05[0]) {
            exerciseTitle = M2_5Act.exerciseTitle11;
            exerciseDescription = M2_5Act.exerciseDesc11;
            gifUrl = M2_5Act.exerciseGif11;
            videoUrl = M2_5Act.exerciseVideo11;
            spokenName = M2_5Act.exerciseTitle12;
            exerciseDuration = M2_5Act.workSeconds;
        } else if (act06[0]) {
            exerciseTitle = M2_6Act.exerciseTitle11;
            exerciseDescription = M2_6Act.exerciseDesc11;
            gifUrl = M2_6Act.exerciseGif11;
            videoUrl = M2_6Act.exerciseVideo11;
            spokenName = M2_6Act.exerciseTitle12;
            exerciseDuration = M2_6Act.timeExerciseSecs;
        } else if (act07[0]) {
            exerciseTitle = M2_7Act.exerciseTitle11;
            exerciseDescription = M2_7Act.exerciseDesc11;
            gifUrl = M2_7Act.gifUrl11;
            videoUrl = M2_7Act.videoUrl11;
            spokenName = M2_7Act.exerciseTitle12;
            exerciseDuration = M2_7Act.exerciseSeconds;
        }

        TextView title = root.findViewById(R.id.titulo);
        title.setText(exerciseTitle);
        gifView = root.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);
        // Effectively final copies so that the anonymous info listener can capture these values.
        String finalExerciseTitle = exerciseTitle;
        String finalExerciseDescription = exerciseDescription;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;

        ((ImageView) root.findViewById(R.id.ejer11)).setImageResource(R.drawable.ic_tool_8);
        ((ImageView) root.findViewById(R.id.ejer11)).getLayoutParams().height = 100;

        LinearLayout info = root.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops at its next tick while the detail screen is open, and it
                // does not restart on return without continue.
                paused = true;
                Intent detail = new Intent(getContext(), DetailActCls.class);
                detail.putExtra("titulo", finalExerciseTitle);
                detail.putExtra("desc", finalExerciseDescription);
                detail.putExtra("gif", finalGifUrl);
                detail.putExtra("video", finalVideoUrl);
                startActivity(detail);
            }
        });

        // Assigned before either countdown can finish, because onCountdownFinished and every voice
        // check read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        String durationString = exerciseDuration;
        // Throws NumberFormatException for null or a non-integer string such as "20 s"; "20" gives
        // 20.
        durationSeconds = Integer.parseInt(durationString);

        ImageView resume = root.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;

                // This is 0 if continue is pressed before any live tick has updated it.
                long timeLeft = remainingMillis;  // Time left from previous remainingMillis

                if (countdown != null) {
                    // Because the flags are now cleared, an old countdown left running would keep
                    // updating the views and could finish too; cancelling it leaves a single
                    // timer.
                    countdown.cancel();
                }
                // Runs for the time left while progress is still divided by the full duration, so
                // the bar resumes at its previous level.
                countdown = new TickCountdown(timeLeft, 100) {
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The pause flags are read on each tick, so a countdown stops at its next
                        // tick, not at the click. This also keeps a cancelled countdown from
                        // calling onCountdownFinished.
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Whole seconds, truncated; 9999 ms shows as 9.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the full duration remaining. For example, 40 s with 10000
                            // ms left gives 10000 / 400 = 25.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();

                // Spoken after the replacement countdown has started.
                if (preferences.getBoolean("voz", true)) {
                    String announcement = getResources().getString(R.string.sn_weiter);  // Resume voice prompt
                    speechHelper.speak(announcement);
                }
            }
        });

        ImageView pause = root.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz", true)) {
                    String announcement = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(announcement);
                }
                // The countdown is not cancelled here; it cancels itself at its next tick, leaving
                // remainingMillis at the last time shown.
                paused = true;
            }
        });

        ImageView left = root.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the swap, so a tick or finish that arrives first
                // cancels or returns instead of calling onCountdownFinished.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String announcement = getResources().getString(R.string.pausa);
                    speechHelper.speak(announcement + exerciseTitle);
                }
                // This goes back to RestAltFragment and announces the displayed title.
                showFragment(new RestAltFragment());
            }
        });

        ImageView right = root.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same destination and announcement as a natural finish, without the alert sound
                // or the progress reset.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String announcement = getResources().getString(R.string.pausa);
                    speechHelper.speak(announcement + spokenName);
                }
                showFragment(new PauseFragmentFirst());
            }
        });

        progressBar = root.findViewById(R.id.progressBar);
        // The 180-degree rotation draws the filled part from the opposite end, so it drains that
        // way as the remaining percentage drops.
        progressBar.setRotation(180.0f);  // Set the rotation of the progress bar
        timerText = root.findViewById(R.id.timer);

        // Created before the initial countdown starts, since a finish calls speak on it.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());  // Initialize Text-to-Speech

        // Start the initial countdown
        long totalMillis = durationSeconds * 1000;
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Moving out of the foreground stops the countdown at its next tick.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * paused is left as it is here, so after onPause the user must press continue to restart.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from R.id.content_main. The commit is asynchronous, so
        // handlers here can still run until it executes.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

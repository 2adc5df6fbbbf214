/*
 * Runs a timed exercise screen. onCreateView reads which M7 workout is flagged in the "Workout"
 * preferences and copies one exercise's title, description, GIF, video and length from that
 * activity's static fields into the layout, then starts a 100 ms TickCountdown. The paused and
 * skipping flags are shared by every countdown and button. A tick cancels its own countdown once
 * either flag is set, and remainingMillis keeps the time left so play can start a fresh countdown
 * from it. A finished countdown calls finishExercise, which swaps in RestFragment2; back and skip
 * swap fragments directly after setting both flags.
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
import app.workout.pause4.RestFragment2;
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

public class ExerciseTimerAltFragment2 extends Fragment {
    String exerciseTitle;
    String exerciseDescription;
    String exerciseGifUrl;
    String exerciseVideoUrl;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Static, so one value is shared by every instance and outlives this one. It holds the
     * exercise length in seconds as text and is parsed into durationSeconds in onCreateView.
     */
    public static String currentExerciseName;
    /**
     * Must be positive, because each tick divides by durationSeconds*10 and zero would make that
     * divisor zero.
     */
    private int durationSeconds;
    private SharedPreferences preferences;
    private TextToSpeaker speechHelper = null;
    /**
     * Set by pause, info, back, skip and onPause, and cleared only by play. While true, ticks
     * cancel their countdown and finishExercise does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by back and skip, marking that this fragment is being replaced; play clears it
     * again.
     */
    private boolean skipping = false;
    String spokenExerciseName;
    /**
     * Time left as of the last tick that ran unpaused; play restarts from it. It stays 0 until
     * such a tick has run.
     */
    private long remainingMillis = 0;
    /**
     * Play cancels the countdown held here before replacing it, so two countdowns never update the
     * views at once.
     */
    private TickCountdown countdown = null;

    /**
     * Same flow as the other timer fragment, but a finished exercise leads to
     * RestFragment2. The bar is reset to 0 because the last 100 ms tick can leave it
     * above zero.
     */
    private void finishExercise() {
        // Guards against an onFinish that arrives while paused or after back or skip; without it
        // the alert would still play and the rest screen would still be swapped in.
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        // Both preference keys default to true, so the alert and the speech stay on unless they
        // were turned off.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(this.getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            // Announces spokenExerciseName, not the displayed title; speechHelper is created
            // before the countdown starts, so it exists whenever onFinish runs.
            speechHelper.speak(pause + spokenExerciseName);
        }
        showFragment(new RestFragment2());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences workoutPrefs = getActivity().
                getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The first true flag in the order act01 to act07 picks the workout. act01 defaults to
        // true, so with nothing stored the first workout is used.
        final boolean[] act01 = {workoutPrefs.getBoolean("act01",true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02",false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03",false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04",false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05",false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06",false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07",false)};

        // Take the exercise data from the workout that is currently active
        if (act01[0]){
            exerciseTitle = M7_1Act.exercise12Title;
            exerciseDescription = M7_1Act.exercise12Desc;
            exerciseGifUrl = M7_1Act.exercise12Gif;
            exerciseVideoUrl = M7_1Act.exercise12Video;
            // spokenExerciseName comes from the 13 field while the title shown comes from the 12
            // field; finish and skip announce this one.
            spokenExerciseName = M7_1Act.exercise13Title;
            // If no flag is true, no branch runs: the instance fields stay null and
            // currentExerciseName keeps whatever an earlier instance stored.
            currentExerciseName = M7_1Act.exerciseSeconds;
        }

        else if (act02[0]){
            exerciseTitle = M7_2Act.title12;
            exerciseDescription = M7_2Act.desc12;
            exerciseGifUrl = M7_2Act.gifUrl12;
            exerciseVideoUrl = M7_2Act.videoUrl12;
            spokenExerciseName = M7_2Act.title13;
            currentExerciseName = M7_2Act.exerciseSecs;
        }

        else if (act03[0]){
            exerciseTitle = M7_3Act.title12;
            exerciseDescription = M7_3Act.desc12;
            exerciseGifUrl = M7_3Act.gif12;
            exerciseVideoUrl = M7_3Act.video12;
            spokenExerciseName = M7_3Act.title13;
            currentExerciseName = M7_3Act.exerciseSeconds;
        }

        else if (act04[0]){
            exerciseTitle = M7_4Act.exercise12Title;
            exerciseDescription = M7_4Act.exercise12Description;
            exerciseGifUrl = M7_4Act.exercise12Gif;
            exerciseVideoUrl = M7_4Act.exercise12Video;
            spokenExerciseName = M7_4Act.exercise13Title;
            currentExerciseName = M7_4Act.exerciseSeconds;
        }

        else if (act05[0]){
            exerciseTitle = M7_5Act.title12;
            exerciseDescription = M7_5Act.desc12;
            exerciseGifUrl = M7_5Act.gif12;
            exerciseVideoUrl = M7_5Act.video12;
            spokenExerciseName = M7_5Act.title13;
            currentExerciseName = M7_5Act.exerciseSecs;
        }

        else if (act06[0]){
            exerciseTitle = M7_6Act.exerciseTitle12;
            exerciseDescription = M7_6Act.exerciseDesc12;
            exerciseGifUrl = M7_6Act.exerciseGif12;
            exerciseVideoUrl = M7_6Act.exerciseVideo12;
            spokenExerciseName = M7_6Act.exerciseTitle13;
            currentExerciseName = M7_6Act.exerciseSeconds;
        }

        else if (act07[0]){
            exerciseTitle = M7_7Act.exercise12Title;
            exerciseDescription = M7_7Act.exercise12Desc;
            exerciseGifUrl = M7_7Act.exercise12Gif;
            exerciseVideoUrl = M7_7Act.exercise12Video;
            spokenExerciseName = M7_7Act.exercise13Title;
            currentExerciseName = M7_7Act.timeExercise;
        }

        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide ties this load to the fragment's lifecycle and fills gifView asynchronously.
        Glide.with(this)
                .load(exerciseGifUrl)
                .into(gifView);

        // Final copies that the info listener captures; they hold the values chosen above.
        final String t1 = exerciseTitle;
        final String t2 = exerciseDescription;
        final String t3 = exerciseGifUrl;
        final String t4 = exerciseVideoUrl;

        ImageView lessonImageView = view.findViewById(R.id.ejer12);
        lessonImageView.setImageResource(R.drawable.ic_tool_8);

        // Height is given in raw pixels, not dp; the view is not laid out yet, so the change
        // applies at its first layout.
        int heightInPixels = 100;
        ViewGroup.LayoutParams layoutParams = lessonImageView.getLayoutParams();
        layoutParams.height = heightInPixels;

        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View test_view) {
                // Pausing here stops the countdown on its next tick while the detail screen is
                // open; the timer resumes only when the user presses play.
                paused = true;
                Intent intent  = new Intent(ExerciseTimerAltFragment2.this.getContext(), DetailActCls.class);
                intent.putExtra("titulo", t1);
                intent.putExtra("desc", t2);
                intent.putExtra("gif", t3);
                intent.putExtra("video", t4);
                startActivity(intent);
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // parseInt turns "30" into 30, but throws NumberFormatException for null or for text that
        // is not a whole number.
        durationSeconds = Integer.parseInt(currentExerciseName);

        ImageView playBtn = view.findViewById(R.id.continuar);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets the new countdown tick and lets finishExercise run when
                // it ends.
                paused = false;
                skipping = false;
                // Resume the countdown from the time that was left
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from remainingMillis, not the full length; for example, a pause with
                // 12300 ms left restarts at 12300. Before any unpaused tick this is still 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping) {
                            this.cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress on a 0 to 100 scale of the full length: with
                            // durationSeconds 30 and 15000 ms left, 15000 / 300 = 50.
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
                // Only the flag changes here; the countdown stops itself on its next tick, and
                // remainingMillis keeps the last tick's value for play.
                paused = true;
            }
        });

        ImageView backBotton =  view.findViewById(R.id.left);
        backBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the swap, so any running countdown cancels on its next
                // tick rather than calling finishExercise. In this fragment, back leads to
                // RestAltFragment.
                paused = true;
                skipping = true;
                // Unlike skip and finish, back announces exerciseTitle, the title shown on this
                // screen.
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speechHelper.speak(pause + exerciseTitle);
                }
                showFragment(new RestAltFragment());
            }
        });

        ImageView skipBotton = view.findViewById(R.id.right);
        skipBotton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flag order as back, so the countdown cancels instead of finishing. Skip
                // leads to RestFragment2, the same screen a finished exercise reaches.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speechHelper.speak(pause + spokenExerciseName);
                }
                showFragment(new RestFragment2());
            }
        });

        // progressBar and timerText must be assigned before countdown.start below, because every
        // tick writes to them.
        progressBar =  view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so as progress falls it empties toward the
        // opposite end.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // Created after the listeners that use it; those run only on a click, once the view is
        // shown.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this.getContext());

        // Length in milliseconds, e.g. 30 s gives 30000, counted down in 100 ms ticks.
        int seconds = durationSeconds*1000;
        // Main countdown; stops itself once paused or skipped
        countdown = new TickCountdown(seconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    this.cancel();
                } else {
                    // Shown seconds are truncated: 29950 ms left displays 29, and the last second
                    // below 1000 ms displays 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int value = (int)(millisUntilFinished/(durationSeconds*10));
                    progressBar.setProgress(value);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // finishExercise checks paused and skipping itself, so a countdown that ends while
                // paused leaves the screen in place.
                finishExercise();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses through the same flag as the pause button; nothing clears
        // it on return, so the user must press play.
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
     * Replaces whatever fills content_main in the parent fragment manager; commit schedules the
     * swap rather than running it before returning.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

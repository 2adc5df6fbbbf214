package workout.pause;

import com.bumptech.glide.Glide;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise6.ExerciseFragment;
import app.exercise6.WorkoutExerciseFragment;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen between exercise 1 (previousTitle) and exercise 2 (title) of the selected routine.
 * It counts down restSeconds, then replaces itself with WorkoutExerciseFragment.
 */
public class PauseFirstFragment extends Fragment {
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Static, so every instance of this class shares one value, and the last onCreateView to run
     * sets it. PauseSecondFragment keeps its own separate copy.
     */
    public static String restSecondsText;
    String previousTitle;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextView timerText;
    private int restSeconds;
    private TextToSpeaker speechHelper = null;
    private boolean userInterrupted = false;  // Flag to detect user interruption
    private boolean navigating = false;  // Flag to detect user navigation intention
    private long remainingMillis = 0;  // To store remaining time in milliseconds
    private SharedPreferences prefs;
    private TickCountdown countdown;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout using the inflater
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Retrieve SharedPreferences to determine which exercise to display
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", 0);

        // Flags for each exercise routine
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // Conditionally assign values based on selected routine
        if (act01[0]) {
            // The first true flag wins, checked from act01 to act07. Only act01 defaults to true,
            // so with no flags stored, routine 1 is shown.
            previousTitle = Act01Full.exercise01Title;
            title = Act01Full.exercise02Title;
            description = Act01Full.exercise02Desc;
            gifUrl = Act01Full.exercise02Gif;
            videoUrl = Act01Full.exercise02Video;
            restSecondsText = Act01Full.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02Full.exerciseTitle1;
            title = Act02Full.exerciseTitle2;
            description = Act02Full.exerciseDesc2;
            gifUrl = Act02Full.exerciseGifUrl2;
            videoUrl = Act02Full.exerciseVideoUrl2;
            restSecondsText = Act02Full.exerciseRestSecs;
        } else if (act03[0]) {
            previousTitle = Act03Full.title01;
            title = Act03Full.title02;
            description = Act03Full.desc02;
            gifUrl = Act03Full.gif02;
            videoUrl = Act03Full.video02;
            restSecondsText = Act03Full.restTime;
        } else if (act04[0]) {
            previousTitle = Act04Full.exerciseTitle1;
            title = Act04Full.exerciseTitle2;
            description = Act04Full.exerciseDesc2;
            gifUrl = Act04Full.exerciseGif2;
            videoUrl = Act04Full.exerciseVideo2;
            restSecondsText = Act04Full.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05Full.exerciseTitle1;
            title = Act05Full.exerciseTitle2;
            description = Act05Full.exerciseDesc2;
            gifUrl = Act05Full.exerciseGif2;
            videoUrl = Act05Full.exerciseVideo2;
            restSecondsText = Act05Full.restSeconds;
        } else if (act06[0]) {
            previousTitle = Act06Full.exerciseTitle1;
            title = Act06Full.exerciseTitle2;
            description = Act06Full.exerciseDesc2;
            gifUrl = Act06Full.exerciseGif2;
            videoUrl = Act06Full.exerciseVideo2;
            restSecondsText = Act06Full.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07Full.exerciseTitle1;
            title = Act07Full.exerciseTitle2;
            description = Act07Full.exerciseDesc2;
            gifUrl = Act07Full.exerciseGif2;
            videoUrl = Act07Full.exerciseVideo2;
            restSecondsText = Act07Full.restSeconds;
        }

        // Set title text for exercise
        TextView titleTxt = view.findViewById(R.id.titulo);
        titleTxt.setText(title);  // Set the exercise title

        // Load and display the GIF
        gifView =  view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Set exercise icon image
        ImageView ejer2Img = view.findViewById(R.id.ejer2);
        ejer2Img.setImageResource(R.drawable.ic_ejercicios);  // Set image resource
        ejer2Img.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN);  // Apply color tint

        // Adjust the height of the image view
        ViewGroup.LayoutParams layoutParams = ejer2Img.getLayoutParams();
        // This value is in pixels, not dp. It is set before the view is attached, so the first
        // layout pass picks it up.
        layoutParams.height = 100;  // Set desired height

        // Set click listener for info layout
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        // The listener sends the values copied into the final locals above, taken after the
        // routine branch has run.
        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;  // Set flag to true when user interacts with the UI
                // Opening the details stops the rest countdown. It only runs again through the
                // continue button.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // Pass exercise details to the next activity
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Set preparation text
        TextView preparateText = view.findViewById(R.id.textPausa);
        preparateText.setText(R.string.preparate);  // Set rest prompt text

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless the text is a plain integer such as "30".
        restSeconds = Integer.parseInt(restSecondsText);  // Convert rest time to integer

        // Initialize progress bar
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar visibly drains the other way as the value counts down.
        progressBar.setRotation(180);  // Rotate progress bar

        // Initialize timer text view
        timerText = view.findViewById(R.id.timer);

        // Initialize TextToSpeaker
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Multiplied as int, then widened to long: 30 s gives 30000 ms.
        long millisInFuture = restSeconds * 1000;  // Convert seconds to milliseconds

        ImageView pause = view.findViewById(R.id.pausa);

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only userInterrupted is set, so the countdown stops and continue can resume it
                // from remainingMillis.
                userInterrupted = true;  // Set flag to true when user interacts with the UI

                // "voz" defaults to true, so speech is on unless it has been switched off.
                if(prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(message);
                }
            }
        });

        final ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                userInterrupted = true;  // Set flag to true when user interacts with the UI
                navigating = true;  // User is navigating away from current fragment

                if(prefs.getBoolean("voz", true)) {
                    speechHelper.speak(previousTitle);
                }

                // Back goes to ExerciseFragment and announces the exercise that was just done.
                ExerciseFragment myFragment = new ExerciseFragment();
                replaceFragment(myFragment);
            }
        });

        final ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                userInterrupted = true;  // Set flag to true when user interacts with the UI
                navigating = true;  // User is navigating away from current fragment

                if(prefs.getBoolean("voz", true)) {
                    speechHelper.speak(title);
                }

                // Skips the rest of the pause and goes straight to exercise 2.
                WorkoutExerciseFragment myFragment = new WorkoutExerciseFragment();
                replaceFragment(myFragment);
            }
        });

        ImageView next = view.findViewById(R.id.continuar);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(message);
                }

                // Both flags must be cleared before the new countdown starts, or it would cancel
                // itself on its first tick. If no tick ever ran, remainingMillis is still 0.
                userInterrupted = false;  // Reset the flag
                navigating = false;  // Reset navigation flag
                // Restart the countdown from the remaining time
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {  // Continue countdown
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(userInterrupted || navigating) {
                            this.cancel();  // Stop the countdown if user interacts or navigates
                        } else {
                            // Update timer text
                            timerText.setText("" + millisUntilFinished / 1000);

                            // Update progress
                            int progress = (int)(millisUntilFinished / (restSeconds * 10));
                            // Remaining share in percent: with restSeconds 30 the divisor is 300,
                            // so 15000 ms left gives 50.
                            progressBar.setProgress(progress);

                            // Store remaining time
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (userInterrupted || navigating) return;
                        if(prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz", true)) {
                            speechHelper.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Transition to next exercise
                        WorkoutExerciseFragment myFragment = new WorkoutExerciseFragment();
                        replaceFragment(myFragment);
                    }
                };
                countdown.start();
            }
        });

        // Set up the TickCountdown to handle the countdown and UI updates
        countdown = new TickCountdown(millisInFuture, 100) {  // 100ms tick interval
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on each tick, so a stop takes effect within 100 ms.
                if(userInterrupted || navigating) {  // Check if user interacted with the UI or navigated
                    this.cancel();  // Stop the countdown
                } else {
                    // Update the timer text view with the remaining seconds
                    timerText.setText("" + millisUntilFinished / 1000);

                    // Update progress bar based on remaining time
                    int progress = (int)(millisUntilFinished / (restSeconds * 10));
                    // Integer division floors the text, so 29999 ms shows 29. The progress runs
                    // from 100 at 30000 ms with 30 s rest down to 0.
                    progressBar.setProgress(progress);

                    // Store remaining time
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (userInterrupted || navigating) return;
                // "pito" defaults to true, so the alert plays unless it has been switched off.
                if(prefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getContext());
                }

                if(prefs.getBoolean("voz", true)) {
                    // Announces the exercise that is about to start, not the one just done.
                    speechHelper.speak(title);
                }

                // Reset progress bar to zero
                progressBar.setProgress(0);

                // Navigate to the next exercise
                WorkoutExerciseFragment myFragment = new WorkoutExerciseFragment();
                replaceFragment(myFragment);
            }
        };
        countdown.start();

        return view;  // Return the inflated view
    }

    @Override
    public void onPause() {
        super.onPause();
        userInterrupted = true;  // Makes the running countdown cancel on its next tick
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Method to replace the current fragment with a new one
    public void replaceFragment(Fragment someFragment) {
        // Every exit from the rest screen goes through here: the arrows and both countdown
        // endings. The new fragment takes the place of the content in R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();  // Commit the transaction
    }
}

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

import app.exercise6.WorkoutExerciseAltFragment;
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
 * Rest screen between exercise 2 (previousTitle) and exercise 3 (title). It counts down
 * restSeconds, then replaces itself with WorkoutExerciseAltFragment.
 */
public class PauseSecondFragment extends Fragment {
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Static and shared by all instances of this class, independent of the field of the same name
     * in PauseFirstFragment.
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Get shared preferences to determine which exercise to display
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
            // The first true flag from act01 to act07 wins, and act01 defaults to true.
            // previousTitle here is the same title PauseFirstFragment shows as coming next.
            previousTitle = Act01Full.exercise02Title;
            title = Act01Full.exercise03Title;
            description = Act01Full.exercise03Desc;
            gifUrl = Act01Full.exercise03Gif;
            videoUrl = Act01Full.exercise03Video;
            restSecondsText = Act01Full.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02Full.exerciseTitle2;
            title = Act02Full.exerciseTitle3;
            description = Act02Full.exerciseDesc3;
            gifUrl = Act02Full.exerciseGifUrl3;
            videoUrl = Act02Full.exerciseVideoUrl3;
            restSecondsText = Act02Full.exerciseRestSecs;
        } else if (act03[0]) {
            previousTitle = Act03Full.title02;
            title = Act03Full.title03;
            description = Act03Full.desc03;
            gifUrl = Act03Full.gif03;
            videoUrl = Act03Full.video03;
            restSecondsText = Act03Full.restTime;
        } else if (act04[0]) {
            previousTitle = Act04Full.exerciseTitle2;
            title = Act04Full.exerciseTitle3;
            description = Act04Full.exerciseDesc3;
            gifUrl = Act04Full.exerciseGif3;
            videoUrl = Act04Full.exerciseVideo3;
            restSecondsText = Act04Full.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05Full.exerciseTitle2;
            title = Act05Full.exerciseTitle3;
            description = Act05Full.exerciseDesc3;
            gifUrl = Act05Full.exerciseGif3;
            videoUrl = Act05Full.exerciseVideo3;
            restSecondsText = Act05Full.restSeconds;
        } else if (act06[0]) {
            previousTitle = Act06Full.exerciseTitle2;
            title = Act06Full.exerciseTitle3;
            description = Act06Full.exerciseDesc3;
            gifUrl = Act06Full.exerciseGif3;
            videoUrl = Act06Full.exerciseVideo3;
            restSecondsText = Act06Full.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07Full.exerciseTitle2;
            title = Act07Full.exerciseTitle3;
            description = Act07Full.exerciseDesc3;
            gifUrl = Act07Full.exerciseGif3;
            videoUrl = Act07Full.exerciseVideo3;
            restSecondsText = Act07Full.restSeconds;
        }

        // Set the exercise title text view
        TextView titleTxt = view.findViewById(R.id.titulo);
        titleTxt.setText(title);

        // Load and display the GIF
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);



        // Set the image view for the exercise
        ImageView ejer3Img = view.findViewById(R.id.ejer3);
        ejer3Img.setImageResource(R.drawable.ic_ejercicios);
        ejer3Img.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = ejer3Img.getLayoutParams();
        // This value is in pixels, not dp. The view is not attached yet, so layout picks it up on
        // the first pass.
        layoutParams.height = 100;

        // Set up click listener for the info layout
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;
        // The listener sends the values copied into the final locals above, after the routine
        // branch has run.
        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;  // Set flag to true when user interacts with the UI
                // Opening the details stops the rest countdown. Only the continue button starts it
                // again.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Set text view for preparing to the next exercise
        TextView preparateText = view.findViewById(R.id.textPausa);
        preparateText.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless the text is a plain integer such as "30".
        restSeconds = Integer.parseInt(restSecondsText);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar drains the other way as the value drops.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Initialize TextToSpeaker
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Multiplied as int, then widened: 45 s gives 45000 ms.
        long millisInFuture = restSeconds * 1000;  // Convert seconds to milliseconds

        // Set up the pause button click listener
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only userInterrupted is set, so continue can resume from remainingMillis.
                userInterrupted = true;  // Set flag to true when user interacts with the UI

                // "voz" defaults to true, so speech stays on unless it has been switched off.
                if(prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(message);
                }
            }
        });

        // Set up the previous button click listener
        final ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                userInterrupted = true;  // Set flag to true when user interacts with the UI
                navigating = true;  // User is navigating away from current fragment

                if(prefs.getBoolean("voz", true)) {
                    speechHelper.speak(previousTitle);
                }

                // Back returns to exercise 2 via WorkoutExerciseFragment, not to the first pause.
                WorkoutExerciseFragment myFragment = new WorkoutExerciseFragment();
                replaceFragment(myFragment);
            }
        });

        // Set up the next button click listener
        final ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view2) {
                userInterrupted = true;  // Set flag to true when user interacts with the UI
                navigating = true;  // User is navigating away from current fragment

                if(prefs.getBoolean("voz", true)) {
                    speechHelper.speak(title);
                }

                // Skips the remaining rest and goes straight to exercise 3.
                WorkoutExerciseAltFragment myFragment = new WorkoutExerciseAltFragment();
                replaceFragment(myFragment);
            }
        });

        // Set up the continue button click listener
        ImageView next = view.findViewById(R.id.continuar);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(message);
                }

                // Both flags are cleared first, or the new countdown would cancel on its first
                // tick. With no earlier tick, remainingMillis is 0.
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
                            this.cancel();
                        } else {
                            timerText.setText("" + millisUntilFinished / 1000);

                            // With restSeconds 45 the divisor is 450, so 22500 ms left gives 50,
                            // on a scale from 100 to 0.
                            int progress = (int)(millisUntilFinished / (restSeconds * 10));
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
                        WorkoutExerciseAltFragment myFragment = new WorkoutExerciseAltFragment();
                        replaceFragment(myFragment);
                    }
                };
                countdown.start();
            }
        });

        // Start the TickCountdown to handle the timer
        countdown = new TickCountdown(millisInFuture, 100) {  // 100ms tick interval
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are read on each tick, so a stop lands on the next 100 ms tick.
                if(userInterrupted || navigating) {  // Check if user interacted with the UI or navigated
                    this.cancel();  // Stop the countdown
                } else {
                    // Integer division floors the value: 44999 ms shows 44.
                    timerText.setText("" + millisUntilFinished / 1000);

                    int progress = (int)(millisUntilFinished / (restSeconds * 10));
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
                    // Announces exercise 3, the one about to start.
                    speechHelper.speak(title);
                }

                progressBar.setProgress(0);
                // Navigate to the next fragment after countdown ends
                WorkoutExerciseAltFragment myFragment = new WorkoutExerciseAltFragment();
                replaceFragment(myFragment);
            }
        };
        countdown.start();

        return view;  // Return the inflated view for this fragment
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

    // Function to replace one fragment with another
    public void replaceFragment(Fragment someFragment) {
        // All exits from this screen pass through here. The new fragment takes the place of the
        // content in R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit(); // Perform the transaction
    }
}

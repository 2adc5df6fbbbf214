/*
 * Shows a rest countdown between two exercises, taking the coming exercise's title, description,
 * GIF, video and rest length from static fields of the first routine activity flagged active in
 * the "Workout" preferences. onCreateView fills the screen, then starts a TickCountdown that every
 * 100 ms updates the seconds label and the progress bar and records the time left in
 * remainingMillis. The paused and skipped flags are shared by the button handlers, both
 * countdowns' callbacks and onPause; once either is true, a running countdown cancels itself on
 * its next tick and its onFinish does nothing. The continue button clears both flags and starts a
 * fresh countdown from remainingMillis, while finishing, next and previous all leave through
 * navigateTo.
 */
package app.workout.pause10;

import android.content.Context;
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

import app.exercise21.ExerciseFragment13;
import app.exercise21.ExerciseFragment14;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;
import com.bumptech.glide.Glide;

/**
 * Rest screen whose previous button opens ExerciseFragment13 and whose next button or finished
 * countdown opens ExerciseFragment14.
 */
public class PauseOneFragment extends Fragment {

    /**
     * Spoken by the previous button; like the other four strings it stays null when no routine
     * flag is true.
     */
    String previousExerciseName;
    String title;
    String description;
    /**
     * Loaded into gifView by Glide and also forwarded to the detail screen.
     */
    String gifUrl;
    String videoUrl;

    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    private TextToSpeaker voicePlayer = null;

    /**
     * Set by the pause button, the info card, the previous and next buttons and onPause; only the
     * continue button clears it.
     */
    private boolean paused = false;
    /**
     * Set only when leaving through previous or next, so a countdown still pending cannot navigate
     * a second time.
     */
    private boolean skipped = false;
    /**
     * Last time left in ms written by a running tick; the continue button restarts from it. It
     * stays 0 until the first tick has run.
     */
    private long remainingMillis = 0;

    /**
     * Public and static, so it is shared by every instance; each onCreateView overwrites it, and
     * if no routine branch matches it keeps the last value written, or null if none was ever
     * written.
     */
    public static String restSecondsText;
    /**
     * Whole seconds of rest, parsed from restSecondsText; it also scales the progress value in
     * both countdowns.
     */
    private int restSeconds;

    private GifImageView gifView;
    /**
     * The countdown now running; the continue handler cancels it and replaces it with a new one.
     */
    private TickCountdown countdown;

    public PauseOneFragment() {
        // Required empty public constructor
    }

    /**
     * Everything, including the countdown start, happens here, so the timer runs from view
     * creation onward; the routine lookup has to precede parsing restSecondsText.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View root = layoutInflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // act01 defaults to true, so with no saved flags the first routine's data is used.
        SharedPreferences sharedPref = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);
        boolean act01[] = {sharedPref.getBoolean("act01", true)};
        boolean act02[] = {sharedPref.getBoolean("act02", false)};
        boolean act03[] = {sharedPref.getBoolean("act03", false)};
        boolean act04[] = {sharedPref.getBoolean("act04", false)};
        boolean act05[] = {sharedPref.getBoolean("act05", false)};
        boolean act06[] = {sharedPref.getBoolean("act06", false)};
        boolean act07[] = {sharedPref.getBoolean("act07", false)};

        // Take the exercise data of the first active routine
        if(act01[0]) {
            // previousExerciseName feeds the previous button's speech; the remaining fields
            // describe the exercise shown, spoken and sent to the detail screen.
            previousExerciseName = M3_1Act.exerciseTitle13;
            title = M3_1Act.exerciseTitle14;
            description = M3_1Act.exerciseDesc14;
            gifUrl = M3_1Act.exerciseGif14;
            videoUrl = M3_1Act.exerciseVideo14;
            restSecondsText = M3_1Act.restSeconds;
        } else if(act02[0]) {
            previousExerciseName = M3_2Act.exerciseTitle13;
            title = M3_2Act.exerciseTitle14;
            description = M3_2Act.exerciseDesc14;
            gifUrl = M3_2Act.exerciseGif14;
            videoUrl = M3_2Act.exerciseVideo14;
            restSecondsText = M3_2Act.restSeconds;
        } else if(act03[0]) {
            previousExerciseName = M3_3Act.exerciseTitle14;
            title = M3_3Act.exerciseTitle15;
            description = M3_3Act.exerciseDesc14;
            gifUrl = M3_3Act.exerciseGif14;
            videoUrl = M3_3Act.exerciseVideo14;
            restSecondsText = M3_3Act.restSeconds;
        } else if(act04[0]) {
            previousExerciseName = M3_4Act.exerciseTitle13;
            title = M3_4Act.exerciseTitle14;
            description = M3_4Act.exerciseDesc14;
            gifUrl = M3_4Act.exerciseGif14;
            videoUrl = M3_4Act.exerciseVideo14;
            restSecondsText = M3_4Act.restSeconds;
        } else if(act05[0]) {
            previousExerciseName = M3_5Act.exerciseTitle13;
            title = M3_5Act.exerciseTitle14;
            description = M3_5Act.exerciseDesc14;
            gifUrl = M3_5Act.exerciseGif14;
            videoUrl = M3_5Act.exerciseVideo14;
            restSecondsText = M3_5Act.timeRest;

        } else if(act06[0]) {
            previousExerciseName = M3_6Act.exercise13Title;
            title = M3_6Act.exercise14Title;
            description = M3_6Act.exercise14Desc;
            gifUrl = M3_6Act.exercise14Gif;
            videoUrl = M3_6Act.exercise14Video;
            restSecondsText = M3_6Act.restSeconds;

        } else if(act07[0]) {
            previousExerciseName = M3_7Act.exerciseTitle13;
            title = M3_7Act.exerciseTitle14;
            description = M3_7Act.exerciseDesc14;
            gifUrl = M3_7Act.exerciseGif14;
            videoUrl = M3_7Act.exerciseVideo14;
            restSecondsText = M3_7Act.timeRest;

        }

        TextView contentTitle = root.findViewById(R.id.titulo);
        contentTitle.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        // Glide loads the animation asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imagen = root.findViewById(R.id.ejer14);
        imagen.setImageResource(R.drawable.ic_ejercicios);
        imagen.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height is in raw pixels, not dp, and is set on the existing layout params before the
        // first layout pass.
        imagen.getLayoutParams().height = 100;

        // Snapshots taken now, so the info card sends the values chosen above.
        final String titleText = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;

        LinearLayout cardView = root.findViewById(R.id.info);
        // Opening the detail screen sets paused, and onStart does not clear it, so after returning
        // the countdown stays stopped until continue is pressed.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);}
        });

        TextView pausaTitle = root.findViewById(R.id.textPausa);
        pausaTitle.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // If no routine flag was true and restSecondsText was never set, this receives null and
        // throws NumberFormatException; a non-numeric text throws the same.
        restSeconds = Integer.parseInt(restSecondsText);

        progressBar = root.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the filled part shrink from the opposite side as progress
        // falls.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);
        // One speaker per created view; every prompt below goes through it and is gated by the voz
        // preference, on by default.
        voicePlayer = new TextToSpeaker();
        voicePlayer.init(getContext());

        // The product is int arithmetic before widening, so restSeconds must stay below about
        // 2,147,483; 30 seconds gives 30,000 ms.
        long millisUntilFinished = restSeconds * 1000;
        ImageView pauseButton = root.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is set; the countdown stops itself on its next tick, leaving
                // remainingMillis at the last time shown.
                paused = true;
                if(prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    voicePlayer.speak(textToSpeak);
                }
            }
        });

        ImageView prevButton = root.findViewById(R.id.left);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before navigating so the running countdown cancels on its
                // next tick and its onFinish cannot navigate as well.
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String textToSpeak = previousExerciseName;
                    voicePlayer.speak(textToSpeak);
                }
                ExerciseFragment13 prevFeedFragment = new ExerciseFragment13();
                navigateTo(prevFeedFragment);
            }
        });

        ImageView nextButton = root.findViewById(R.id.right);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag handling as the previous button, but it announces and opens the
                // upcoming exercise.
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String textToSpeak = title;
                    voicePlayer.speak(textToSpeak);
                }
                ExerciseFragment14 nextFeedFragment = new ExerciseFragment14();
                navigateTo(nextFeedFragment);
            }
        });

        ImageView continueButton = root.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks before resetting the flags; the new countdown below starts only after
                // both are false so its first tick is not cancelled.
                if(prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_weiter);
                    voicePlayer.speak(textToSpeak);
                }
                paused = false;
                skipped = false;

                // Resume the countdown from the time left when it was stopped
                long leftover = remainingMillis;
                // Cancelling the held countdown first keeps two of them from writing
                // remainingMillis or navigating together.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Example: paused with 12,400 ms left, the new countdown runs 12,400 ms in 100 ms
                // steps and the label shows 12 first. A resume before any tick ran starts from 0.
                countdown = new TickCountdown(leftover, 100) {
                    @Override
                    public void onTick(long leftover) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(leftover / 1000));
                            // With restSeconds 30 the divisor is 300, so 30,000 ms gives 100 and
                            // 15,000 ms gives 50; a restSeconds of 0 makes the divisor zero and
                            // the division throws ArithmeticException.
                            int progress = (int) (leftover / (restSeconds * 10));
                            progressBar.setProgress(progress);

                            remainingMillis = leftover;
                        } else {
                            // This instance is stopped for good; the continue handler builds a new
                            // countdown rather than restarting it.
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The guard keeps a stopped countdown from sounding the alert or
                        // navigating if onFinish is still called.
                        if(paused || skipped) return;
                        // The pito preference, on by default, controls the end-of-rest alert.
                        if(prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz", true)) {
                            String textToSpeak = title;
                            voicePlayer.speak(textToSpeak);
                        }
                        progressBar.setProgress(0);
                        ExerciseFragment14 nextFeedFragment = new ExerciseFragment14();
                        navigateTo(nextFeedFragment);
                    }
                };
                countdown.start();
            }
        });

        // The initial countdown covers the full rest; its callbacks repeat those in the continue
        // handler, so a change to one must be copied to the other.
        countdown = new TickCountdown(millisUntilFinished, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                if(paused || skipped) return;
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    String textToSpeak = title;
                    voicePlayer.speak(textToSpeak);
                }
                progressBar.setProgress(0);

                ExerciseFragment14 nextFeedFragment = new ExerciseFragment14();
                navigateTo(nextFeedFragment);
            }
        };
        // Started before the view is returned, so the rest time counts from view creation, not
        // from when the screen appears.
        countdown.start();

        return root;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown on its next tick and blocks onFinish from navigating while the
        // fragment is not resumed; only the continue button resumes it.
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
     * Replaces whatever fills content_main in the parent manager; no back-stack entry is added, so
     * Back does not return to this rest screen, and commit applies the change asynchronously.
     */
    public void navigateTo(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

/*
 * Runs the rest period between the second and third exercise of the routine flagged in the
 * "Workout" preferences, then opens TimedExerciseFragmentB. onCreateView takes the routine's
 * titles, media and rest length from static fields, fills the shared pause layout and starts a 100
 * ms countdown at once. The buttons, the info panel and onPause only set the interrupted and
 * navigating flags. Every countdown tests those flags, and its captured generation against
 * timerGeneration, on each tick and at finish. Continue clears the flags and calls startTimer with
 * remainingMillis, and that new countdown makes every earlier one stale.
 */
package app.exercise14;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import exercise.ui2.TimedExerciseFragment2;
import exercise.ui2.TimedExerciseFragmentB;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown after the second exercise of the selected routine. It counts down the rest
 * time and then opens TimedExerciseFragmentB. The arrows go back to TimedExerciseFragment2 or
 * ahead to TimedExerciseFragmentB.
 */
public class RestFragment3 extends Fragment {

    /**
     * Static and overwritten on every onCreateView. It is parsed with Integer.parseInt, so it must
     * be a decimal integer string.
     */
    public static String pauseSeconds;
    /**
     * Filled from the chosen routine in onCreateView. previousExercise is spoken by the left
     * arrow, and the rest describe the upcoming exercise for speech and for the detail screen.
     */
    String previousExercise;
    String exerciseTitle;
    String exerciseDesc;
    String gifUrl;
    String videoUrl;

    /**
     * Raised by the info panel, pause, both arrows and onPause, and lowered only by continue.
     */
    private boolean interrupted = false;
    /**
     * Raised only by the arrows. For a countdown it has the same effect as interrupted.
     */
    private boolean navigating = false; // Track if we are moving to another fragment
    /**
     * A new speaker is created and initialised in every onCreateView.
     */
    private TextToSpeaker voice = null;
    /**
     * Default preferences for the "voz" and "pito" switches, separate from the "Workout" file with
     * the routine flags.
     */
    private SharedPreferences prefs;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Parsed once from pauseSeconds, and used by both countdowns as the divisor that turns
     * milliseconds into a percentage.
     */
    private int totalSeconds;


    /**
     * Picks the routine, fills the views, wires the controls and starts the first countdown before
     * the view is returned.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // The activity serves as the context and must be attached, or reading the "Workout"
        // preferences fails.
        Context context = getActivity();
        SharedPreferences sharedPreferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so the first routine is used when no flags are stored.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        // One-element arrays that are only read in the chain below.
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};



        // The first true flag in this order decides the routine. When all are false, the fields
        // stay unassigned and pauseSeconds keeps an earlier screen's value.
        if (act01[0]) {
            // Here the previous exercise is the routine's second and the displayed one is its
            // third.
            previousExercise = M1_1Act.title02;
            exerciseTitle = M1_1Act.title03;
            exerciseDesc = M1_1Act.desc03;
            gifUrl = M1_1Act.gif03;
            videoUrl = M1_1Act.video03;
            pauseSeconds = M1_1Act.restSeconds;
        } else if (act02[0]) {
            previousExercise = M1_2Act.exerciseName2;
            exerciseTitle = M1_2Act.exerciseName3;
            exerciseDesc = M1_2Act.exerciseDesc3;
            gifUrl = M1_2Act.exerciseGif3;
            videoUrl = M1_2Act.exerciseVideo3;
            pauseSeconds = M1_2Act.restSeconds;
        } else if (act03[0]) {
            previousExercise = M1_3Act.exerciseTitle2;
            exerciseTitle = M1_3Act.exerciseTitle3;
            exerciseDesc = M1_3Act.exerciseDesc3;
            gifUrl = M1_3Act.exerciseImage3;
            videoUrl = M1_3Act.exerciseVideo3;
            pauseSeconds = M1_3Act.valor02;
        } else if (act04[0]) {
            // Routines 4 and 7 use different field names, and routines 2 and 4 read
            // timeRestSeconds.
            previousExercise = M1_4Act.Exercise02Title;
            exerciseTitle = M1_4Act.Exercise03Title;
            exerciseDesc = M1_4Act.Exercise03Description;
            gifUrl = M1_4Act.Exercise03GifUrl;
            videoUrl = M1_4Act.Exercise03VideoUrl;
            pauseSeconds = M1_4Act.timeRestSeconds;
        } else if (act05[0]) {
            previousExercise = M1_5Act.exerciseTitle2;
            exerciseTitle = M1_5Act.exerciseTitle3;
            exerciseDesc = M1_5Act.exerciseDesc3;
            gifUrl = M1_5Act.exerciseGif3;
            videoUrl = M1_5Act.exerciseVideo3;
            pauseSeconds = M1_5Act.restSeconds;
        }else if (act06[0]) {
            previousExercise = M1_6Act.title02;
            exerciseTitle = M1_6Act.title03;
            exerciseDesc = M1_6Act.desc03;
            gifUrl = M1_6Act.gif03Url;
            videoUrl = M1_6Act.video03;
            pauseSeconds = M1_6Act.restSecs;
        }else if (act07[0]) {
            previousExercise = M1_7Act.exercise2Title;
            exerciseTitle = M1_7Act.exercise3Title;
            exerciseDesc = M1_7Act.exercise3Description;
            gifUrl = M1_7Act.exercise3GifUrl;
            videoUrl = M1_7Act.exercise3VideoUrl;
            pauseSeconds = M1_7Act.restSeconds;
        }


        ((TextView) view.findViewById(R.id.titulo)).setText(exerciseTitle);

        // The GIF view for the upcoming exercise, filled by Glide in the next line under this
        // fragment's lifecycle.
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // This screen marks the icon with id ejer3, where RestFragment2 marks ejer2.
        ImageView icon = view.findViewById(R.id.ejer3);
        icon.setImageResource(R.drawable.ic_ejercicios);
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        // The height is in pixels, not dp, and applies at first layout.
        layoutParams.height = 100;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops while the detail screen is open and does not restart by
                // itself when the user returns.
                interrupted = true;
                // Passes the upcoming exercise to the detail screen under "titulo", "desc", "gif"
                // and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle);
                intent.putExtra("desc", exerciseDesc);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });


        TextView text = view.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A null or non-numeric pauseSeconds throws NumberFormatException here.
        totalSeconds = Integer.parseInt(pauseSeconds);


        // Initialize ProgressBar and TextView
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar drains from the opposite side as time runs down.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        // Initialised before any listener or countdown below can call speak.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // Computed in int, then widened, for example 45 s becomes 45000 ms.
        long pauseDuration = totalSeconds * 1000;  //milliseconds


        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag is set. The countdown cancels on its next tick, and
                // remainingMillis keeps the last saved value for continue.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String utterText = getResources().getString(R.string.sn_pause);
                    voice.speak(utterText);
                }
            }
        });

        ImageView leftArrow = view.findViewById(R.id.left);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Both flags stop the countdown before this fragment is replaced.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String utterText = previousExercise;
                    voice.speak(utterText);
                }
                // Going back returns to the second exercise's timed screen.
                Fragment newFragment = new TimedExerciseFragment2();
                // The commit happens asynchronously, so the flags set above make any tick that
                // arrives before the swap cancel.
                replaceFragment(newFragment);
            }
        });

        // Skips the rest of the pause and goes where onFinish would go.
        ImageView rightArrow = view.findViewById(R.id.right);
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String utterText = exerciseTitle;
                    voice.speak(utterText);
                }
                Fragment newFragment = new TimedExerciseFragmentB();
                replaceFragment(newFragment);
            }
        });

        // Continue also works while a countdown is still running. startTimer raises
        // timerGeneration, so the running one stops on its next tick and only the new one
        // survives.
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String utterText = getResources().getString(R.string.sn_weiter);
                    voice.speak(utterText);
                }
                // Both flags are cleared first; otherwise the resumed countdown would cancel on
                // its first tick.
                interrupted = false; // Reset interrupted flag
                navigating = false;  // Reset navigating flag
                // Receives 0 if no tick has happened yet, or the last saved value, for example
                // 8400 ms after a pause while 8 was shown.
                startTimer(remainingMillis);
            }
        });


        // Start the auto-advance countdown
        final int generation = timerGeneration;
        // The generation captured just above is 0 for this first countdown, and any startTimer
        // call makes it stale.
        new TickCountdown(pauseDuration, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The controls and onPause only set flags, so each tick has to check them.
                if (interrupted||navigating||generation != timerGeneration) {
                    cancel(); // Stop the countdown if interrupted
                    return;
                }

                // Floors to whole seconds, for example 2950 ms shows 2.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                timerText.setText(String.valueOf(secondsRemaining)); // Update text

                // Update ProgressBar (every 100ms)
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                // The progress is a percentage of the full rest, and it needs totalSeconds above
                // zero. For example, with 45 s and 9000 ms left, 9000 / 450 = 20.
                progressBar.setProgress(progress);
                // Kept on every tick so continue resumes from here.
                remainingMillis = millisUntilFinished; // Save the remaining time
            }

            // The flags are checked again, since a pause or an arrow may come between the last
            // tick and finish.
            @Override
            public void onFinish() {
                if (interrupted||navigating||generation != timerGeneration) {
                    return;
                }
                // The "pito" and "voz" preferences count as on when they are unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String utterText = exerciseTitle;
                    voice.speak(utterText);
                }
                // Clears any remainder left by the last tick.
                progressBar.setProgress(0);
                // Same destination as the right arrow.
                Fragment newFragment = new TimedExerciseFragmentB();
                replaceFragment(newFragment);
            }
        }.start();


        return view;
    }

    /**
     * Shared by both countdowns and 0 until the first tick.
     */
    private long remainingMillis = 0L; // To hold remaining milliseconds on pause

    /**
     * Only the countdown started with the current value may tick or navigate.
     */
    private int timerGeneration = 0;

    /**
     * Resumed countdown.
     */
    private void startTimer(long millis) {
        // The pre-increment stores the new value in generation, so this countdown is the current
        // one and all earlier ones fail their check.
        final int generation = ++timerGeneration;
        new TickCountdown(millis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The same checks as the first countdown, so pause, arrows and onPause stop a
                // resumed countdown too.
                if (interrupted||navigating||generation != timerGeneration) {
                    cancel(); // Stop if interrupted
                    return;
                }

                // For example, resuming 8400 ms of a 45 s rest shows 8 and sets the bar to 8400 /
                // 450 = 18.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                timerText.setText(String.valueOf(secondsRemaining));

                // Divided by the full totalSeconds so the bar continues from its paused level.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished; // Save for potential pause
            }

            @Override
            public void onFinish() {
                // Ignored unless this is still the latest countdown and nothing has interrupted
                // it.
                if (interrupted||navigating||generation != timerGeneration) {
                    return;
                }
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String utterText = exerciseTitle;
                    voice.speak(utterText);
                }
                progressBar.setProgress(0);
                // The resumed countdown advances to the same screen as the first one.
                Fragment newFragment = new TimedExerciseFragmentB();
                replaceFragment(newFragment);
            }
        }.start();
    }


    /**
     * Runs when another activity, such as the detail screen, covers this one or the app goes to
     * the background, so the rest freezes at the last saved value.
     */
    @Override
    public void onPause() {
        super.onPause();
        // onStart does not restart the countdown; the user must press continue after returning.
        interrupted = true; // Stop the countdown when the fragment is paused
    }

    /**
     * Only delegates to the superclass. Nothing resumes here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Replaces the content of content_main through the parent manager. commit() is asynchronous
     * and throws IllegalStateException after the state is saved.
     */
    public void replaceFragment(Fragment someFragment) {
        // Uses the manager holding this fragment, so the replacement lands in the same container.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

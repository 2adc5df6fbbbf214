/*
 * Shows a timed rest between two exercises of the routine enabled in the "Workout" preferences,
 * then moves on to WorkoutStepFragment when the time runs out. onCreateView takes the titles,
 * media and rest length from one of the M3_1Act to M3_7Act classes and fills the pause layout. It
 * then starts a TickCountdown that updates the timer text, the progress bar and remainingMillis
 * every 100 ms. The paused and skipped flags are shared by the countdown, the buttons and onPause:
 * buttons and lifecycle only set the flags, and the countdown reads them on each tick and cancels
 * itself. The continuar button clears both flags and starts a new countdown from remainingMillis,
 * and every screen change goes through showFragment.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise21.ExerciseFragment;
import app.exercise21.WorkoutStepFragment;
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
 * Each instance builds its own views, speaker and countdown in onCreateView; only duration is
 * shared across instances.
 */
public class RestFragment extends Fragment {

    /**
     * Static, so every instance of this class shares it, and it keeps its last value if no branch
     * below assigns it. It must hold a decimal count of seconds by the time parseInt runs. A null
     * makes parseInt throw NumberFormatException.
     */
    public static String duration = null;

    /**
     * Created and initialised in onCreateView and used by every spoken prompt, so the buttons and
     * countdowns depend on onCreateView having run first.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pausa, info, left and right buttons and by onPause; cleared only by continuar.
     * While it is true, each tick cancels the countdown and onFinish returns without navigating.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, together with paused, so the countdown does not also
     * navigate from onFinish after this screen has been replaced.
     */
    private boolean skipped = false;

    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private GifImageView gifView;

    /**
     * Parsed once from duration. It is the full pause length that the progress formula divides by,
     * even when a countdown resumes from a shorter remainingMillis.
     */
    private int durationSeconds;
    /**
     * Written on every active tick and read by continuar as the starting point of the restarted
     * countdown; its initial value is 0.
     */
    private long remainingMillis = 0;
    /**
     * Filled from the selected routine class. previousTitle is only spoken by the left button, and
     * the others feed the layout, the detail screen and the spoken prompts.
     */
    String previousTitle, currentTitle, description, gifUrl, videoUrl;
    /**
     * Holds whichever countdown is current, so continuar can cancel it before replacing it.
     */
    private TickCountdown countdown;

    /**
     * Builds the whole screen and starts the first countdown. Everything the listeners use,
     * including prefs, speaker and durationSeconds, is assigned here before any listener can run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout preferences
        SharedPreferences Preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array and read only through index 0 below.
        boolean Activity01[] = { Preferences.getBoolean("act01", true) };
        boolean Activity02[] = { Preferences.getBoolean("act02", false) };
        boolean Activity03[] = { Preferences.getBoolean("act03", false) };
        boolean Activity04[] = { Preferences.getBoolean("act04", false) };
        boolean Activity05[] = { Preferences.getBoolean("act05", false) };
        boolean Activity06[] = { Preferences.getBoolean("act06", false) };
        boolean Activity07[] = { Preferences.getBoolean("act07", false) };

        // The first enabled flag wins, checked from act01 to act07. act01 defaults to true, so
        // with no stored flags the M3_1Act set is used. If every flag is stored as false, the
        // title, description and media fields stay null.
        if (Activity01[0]) {
            previousTitle = M3_1Act.exerciseTitle9;
            currentTitle = M3_1Act.exerciseTitle10;
            description = M3_1Act.exerciseDesc10;
            gifUrl = M3_1Act.exerciseGif10;
            videoUrl = M3_1Act.exerciseVideo10;
            duration = M3_1Act.restSeconds;
        } else if (Activity02[0]) {
            previousTitle = M3_2Act.exerciseTitle09;
            currentTitle = M3_2Act.exerciseTitle10;
            description = M3_2Act.exerciseDesc10;
            gifUrl = M3_2Act.exerciseGif10;
            videoUrl = M3_2Act.exerciseVideo10;
            duration = M3_2Act.restSeconds;
        } else if (Activity03[0]) {
            previousTitle = M3_3Act.exerciseTitle9;
            currentTitle = M3_3Act.exerciseTitle11;
            description = M3_3Act.exerciseDesc11;
            gifUrl = M3_3Act.exerciseGif10;
            videoUrl = M3_3Act.exerciseVideo10;
            duration = M3_3Act.restSeconds;
        } else if (Activity04[0]) {
            previousTitle = M3_4Act.exerciseTitle9;
            currentTitle = M3_4Act.exerciseTitle10;
            description = M3_4Act.exerciseDesc10;
            gifUrl = M3_4Act.exerciseGif10;
            videoUrl = M3_4Act.exerciseVideo10;
            duration = M3_4Act.restSeconds;
        } else if (Activity05[0]) {
            previousTitle = M3_5Act.exerciseTitle09;
            currentTitle = M3_5Act.exerciseTitle10;
            description = M3_5Act.exerciseDesc10;
            gifUrl = M3_5Act.exerciseGif10;
            videoUrl = M3_5Act.exerciseVideo10;
            duration = M3_5Act.timeRest;
        } else if (Activity06[0]) {
            previousTitle = M3_6Act.exercise09Title;
            currentTitle = M3_6Act.exercise10Title;
            description = M3_6Act.exercise10Desc;
            gifUrl = M3_6Act.exercise10Gif;
            videoUrl = M3_6Act.exercise10Video;
            duration = M3_6Act.restSeconds;
        } else if (Activity07[0]) {
            previousTitle = M3_7Act.exerciseTitle9;
            currentTitle = M3_7Act.exerciseTitle10;
            description = M3_7Act.exerciseDesc10;
            gifUrl = M3_7Act.exerciseGif10;
            videoUrl = M3_7Act.exerciseVideo10;
            duration = M3_7Act.timeRest;
        }

        TextView titulo = rootView.findViewById(R.id.titulo);
        // currentTitle is also what the right button and onFinish speak, so the label and the
        // spoken name match.
        titulo.setText(currentTitle);

        // Setup GifImageView
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads gifUrl in the background and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer10 = rootView.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN draws color_rojo_dark only where the icon has pixels, so the icon is tinted and
        // keeps its shape.
        ejer10.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams params10 = ejer10.getLayoutParams();
        // LayoutParams height is in raw pixels, not dp.
        params10.height = 100;

        // These copies are taken now, so the detail screen gets these values even if the fields
        // change later.
        final String titulo10 = currentTitle;
        final String desc10 = description;
        final String gif10 = gifUrl;
        final String video10 = videoUrl;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Stops the countdown so the pause cannot run out while the detail screen is open.
                paused = true;
                Intent intent = new Intent(getContext(),DetailActCls.class);
                intent.putExtra("titulo", titulo10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        TextView textPausa = rootView.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Default preferences, separate from the "Workout" file; only the "voz" and "pito"
        // switches are read from them.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Must be positive, because the progress formula divides by durationSeconds * 10 and zero
        // throws ArithmeticException.
        durationSeconds = Integer.parseInt(duration);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated so the bar is drawn from the opposite side as it shrinks.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        // A single speaker serves this fragment, and every spoken prompt below goes through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Multiplied in int before widening to long, so durationSeconds must stay below about
        // 2,147,483 to avoid overflow.
        long millisInFuture = durationSeconds * 1000;

        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only sets the flag. The running countdown sees it on its next tick and cancels
                // itself, and remainingMillis keeps the last ticked value for resuming.
                paused = true;
                // The prompt plays only when "voz" is true or was never stored.
                if (prefs.getBoolean("voz", true)) {
                    String waiting = getResources().getString(R.string.sn_pause);
                    speaker.speak(waiting);
                }
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags are set so the countdown cancels on its next tick instead of going on
                // to its own onFinish navigation.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the earlier exercise's title before switching back to
                    // ExerciseFragment.
                    speaker.speak(previousTitle);
                }
                // The countdown is not cancelled directly here; it stops on its next tick because
                // of the flags set above.
                showFragment(new ExerciseFragment());
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(currentTitle);
                }
                // Goes forward to the same WorkoutStepFragment that onFinish loads, without
                // waiting for the pause to end.
                showFragment(new WorkoutStepFragment());
            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String getready = getResources().getString(R.string.sn_weiter);
                    speaker.speak(getready);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped = false;

                // Resumes from the last ticked value. This is 0 if no tick has run yet.
                long restTime = remainingMillis;

                // Cancels the earlier countdown so it does not keep updating the views alongside
                // the new one.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same tick and finish logic as the first countdown but starts from the
                // stored time, so the bar resumes where it stopped: with a 30 s pause and 12000 ms
                // left, it restarts at 12000 / 300 = 40.
                countdown = new TickCountdown(restTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Only a countdown that ran to its end without a pause or skip plays the
                        // alert and navigates.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(currentTitle);
                        }
                        progressBar.setProgress(0);
                        showFragment(new WorkoutStepFragment());
                    }
                };
                countdown.start();
            }
        });

        // Ticks every 100 ms. The timer text truncates to whole seconds, so 2999 ms shows 2. For
        // progress, a 30 s pause with 15000 ms left gives 15000 / 300 = 50, the percentage of the
        // pause remaining.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Remaining time as a percentage of the whole pause
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // Besides continue, the flags are the only way to stop this countdown.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // "pito" and "voz" both count as on when they were never stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(currentTitle);
                }

                // Clears the bar explicitly instead of relying on the last tick's value.
                progressBar.setProgress(0);
                showFragment(new WorkoutStepFragment());
            }
        };
        // Starts as soon as the view is built, so the pause counts down before the user touches
        // anything.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting paused makes any running countdown cancel itself on its next tick. Only the
        // continuar button clears it again.
        paused = true;
    }

    /**
     * onStart and onStop only call the superclass. Coming back to the screen does not restart the
     * countdown; that needs the continuar button.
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
     * Every screen change from this fragment goes through here, with content_main as the
     * container.
     */
    public void showFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException when this fragment is no longer
        // attached.
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement to run later instead of running it immediately.
        transaction.commit();
    }
}

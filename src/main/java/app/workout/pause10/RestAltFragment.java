/*
 * Shows the rest screen before exercise slot 11 of the selected M3 routine, marked as ejer11 in
 * the exercise strip. onCreateView picks the titles, media URLs and rest length from the first of
 * seven M3 activity classes whose act flag is true. It then starts a 100 ms TickCountdown that
 * updates the timer text and progress bar and saves remainingMillis. The paused and skipped flags
 * link the parts: info, pause, left, right and onPause set them, each countdown checks them, and
 * continuar clears them and resumes from remainingMillis. A countdown that ends with neither flag
 * set plays the alert, speaks the title and moves to ExerciseTimerFragment through showFragment.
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

import app.exercise21.ExerciseTimerFragment;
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
 * All state is per instance except duration. Each call to onCreateView picks the routine values
 * again and starts a new countdown.
 */
public class RestAltFragment extends Fragment {

    /**
     * Static and shared by every instance of this class. It keeps its last value when no branch
     * below assigns it, and it must parse as a whole number of seconds before parseInt. A null
     * makes parseInt throw NumberFormatException.
     */
    public static String duration = null;

    /**
     * One speaker per created view. The buttons and onFinish all use it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Covers every way the timer stops: info, pause, left, right and onPause. Only continuar
     * resets it.
     */
    private boolean paused = false;
    /**
     * Always set together with paused by left and right, and cleared together with it by
     * continuar.
     */
    private boolean skipped = false;

    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private GifImageView gifView;

    /**
     * Divisor in both onTick bodies. Changing it while a countdown runs would change the progress
     * scale.
     */
    private int durationSeconds;
    /**
     * Last time left recorded by an unflagged tick. Continuar starts its countdown from this
     * value.
     */
    private long remainingMillis = 0;
    /**
     * currentTitle is shown, sent to the detail screen and spoken by right and on finish.
     * previousTitle is spoken only by left.
     */
    String previousTitle, currentTitle, description, gifUrl, videoUrl;
    /**
     * Kept so continuar can cancel the running countdown before it replaces it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout preferences
        SharedPreferences Preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Single-element arrays; only element 0 is read in the chain below.
        boolean Activity01[] = { Preferences.getBoolean("act01", true) };
        boolean Activity02[] = { Preferences.getBoolean("act02", false) };
        boolean Activity03[] = { Preferences.getBoolean("act03", false) };
        boolean Activity04[] = { Preferences.getBoolean("act04", false) };
        boolean Activity05[] = { Preferences.getBoolean("act05", false) };
        boolean Activity06[] = { Preferences.getBoolean("act06", false) };
        boolean Activity07[] = { Preferences.getBoolean("act07", false) };

        // Only the first enabled flag from act01 to act07 is used. act01 defaults to true, so the
        // M3_1Act entries are used when nothing is stored. If all flags are stored as false, the
        // text and media fields stay null.
        if (Activity01[0]) {
            // For this routine the previous exercise is slot 10 and the one shown is slot 11.
            previousTitle = M3_1Act.exerciseTitle10;
            currentTitle = M3_1Act.exerciseTitle11;
            description = M3_1Act.exerciseDesc11;
            gifUrl = M3_1Act.exerciseGif11;
            videoUrl = M3_1Act.exerciseVideo11;
            duration = M3_1Act.restSeconds;
        } else if (Activity02[0]) {
            previousTitle = M3_2Act.exerciseTitle10;
            currentTitle = M3_2Act.exerciseTitle11;
            description = M3_2Act.exerciseDesc11;
            gifUrl = M3_2Act.exerciseGif11;
            videoUrl = M3_2Act.exerciseVideo11;
            duration = M3_2Act.restSeconds;
        } else if (Activity03[0]) {
            previousTitle = M3_3Act.exerciseTitle11;
            currentTitle = M3_3Act.exerciseTitle12;
            description = M3_3Act.exerciseTitle10;
            gifUrl = M3_3Act.exerciseGif11;
            videoUrl = M3_3Act.exerciseVideo11;
            duration = M3_3Act.restSeconds;
        } else if (Activity04[0]) {
            previousTitle = M3_4Act.exerciseTitle10;
            currentTitle = M3_4Act.exerciseTitle11;
            description = M3_4Act.exerciseDesc11;
            gifUrl = M3_4Act.exerciseGif11;
            videoUrl = M3_4Act.exerciseVideo11;
            duration = M3_4Act.restSeconds;
        } else if (Activity05[0]) {
            previousTitle = M3_5Act.exerciseTitle10;
            currentTitle = M3_5Act.exerciseTitle11;
            description = M3_5Act.exerciseDesc11;
            gifUrl = M3_5Act.exerciseGif11;
            videoUrl = M3_5Act.exerciseVideo11;
            // This routine supplies the rest length through timeRest instead of restSeconds;
            // M3_7Act does the same.
            duration = M3_5Act.timeRest;
        } else if (Activity06[0]) {
            previousTitle = M3_6Act.exercise10Title;
            currentTitle = M3_6Act.exercise11Title;
            description = M3_6Act.exercise11Desc;
            gifUrl = M3_6Act.exercise11Gif;
            videoUrl = M3_6Act.exercise11Video;
            duration = M3_6Act.restSeconds;
        } else if (Activity07[0]) {
            previousTitle = M3_7Act.exerciseTitle10;
            currentTitle = M3_7Act.exerciseTitle11;
            description = M3_7Act.exerciseDesc11;
            gifUrl = M3_7Act.exerciseGif11;
            videoUrl = M3_7Act.exerciseVideo11;
            duration = M3_7Act.timeRest;
        }

        TextView titulo = rootView.findViewById(R.id.titulo);
        // If no branch ran, currentTitle is null and the header shows empty text.
        titulo.setText(currentTitle);

        // Setup GifImageView
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the gif asynchronously and stops the request when this fragment's lifecycle
        // ends.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer11 = rootView.findViewById(R.id.ejer11);
        ejer11.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints every opaque pixel of the icon with the color, marking slot 11 in the
        // strip.
        ejer11.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams params11 = ejer11.getLayoutParams();
        // Height is set in raw pixels, not dp.
        params11.height = 100;

        // Captured now for the click listener, so the detail screen shows the values as they are
        // at this point.
        final String titulo11 = currentTitle;
        final String desc11 = description;
        final String gif11 = gifUrl;
        final String video11 = videoUrl;

        // Opening the details stops the countdown; it stays stopped after returning, until
        // continuar.
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Pauses the countdown while the detail screen is shown.
                paused = true;
                // The four values travel as string extras under "titulo", "desc", "gif" and
                // "video".
                Intent intent = new Intent(getContext(),DetailActCls.class);
                intent.putExtra("titulo", titulo11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        TextView textPausa = rootView.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Holds the "voz" and "pito" switches. They are read at each click or finish, never
        // cached.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Must be above zero, because progress divides by durationSeconds * 10 and a zero divisor
        // throws ArithmeticException.
        durationSeconds = Integer.parseInt(duration);

        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is rotated so it drains from the opposite side.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Set up before any listener can run, since every speak call depends on it.
        speaker.init(getContext());

        // Computed as an int, so durationSeconds above about 2,147,483 overflows before widening
        // to long.
        long millisInFuture = durationSeconds * 1000;

        // Pausing keeps the screen. Only the flag changes, so the last timer text and progress
        // stay visible.
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The countdown is not stopped here directly. It cancels on its next tick, leaving
                // remainingMillis at the last ticked value for continuar.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String waiting = getResources().getString(R.string.sn_pause);
                    speaker.speak(waiting);
                }
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting both flags makes the countdown cancel on its next tick instead of also
                // navigating from onFinish.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // Goes back to WorkoutStepFragment at once. The flags stop the old countdown, so
                // it cannot navigate a second time.
                showFragment(new WorkoutStepFragment());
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
                // Skips the rest and opens the same screen a finished countdown would, without the
                // alert.
                showFragment(new ExerciseTimerFragment());
            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            // It always restarts, even if the timer is running: the running countdown is cancelled
            // and a new one starts from the last saved tick.
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String getready = getResources().getString(R.string.sn_weiter);
                    speaker.speak(getready);
                }

                // Cleared before starting the new countdown, otherwise its first tick would cancel
                // it.
                paused = false;
                skipped = false;

                // The last ticked value. This is 0 if the first countdown never ticked.
                long restTime = remainingMillis;

                // Stops the previous countdown so only one of them updates the views and can
                // navigate.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms interval as the first countdown, but it starts from the saved time,
                // not the full rest length.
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
                        // Needed because a flag may be set after the last tick; without it a
                        // paused or skipped rest would still navigate.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(currentTitle);
                        }
                        progressBar.setProgress(0);
                        // Leaves the rest screen for the exercise timer when the resumed rest runs
                        // out.
                        showFragment(new ExerciseTimerFragment());
                    }
                };
                countdown.start();
            }
        });

        // Ticks every 100 ms, and the timer text shows whole seconds truncated, so 2999 ms shows
        // 2. For progress, a 30 s pause with 15000 ms left gives 15000 / 300 = 50, the percentage
        // remaining.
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
                    // Besides continue, the flags are the only way to stop it.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Return quietly if the user paused, skipped or left during the final interval.
                if (paused || skipped) return;
                // Both "pito" and "voz" default to on when they were never stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(currentTitle);
                }

                // Sets the bar to zero explicitly instead of relying on the last tick's value.
                progressBar.setProgress(0);
                showFragment(new ExerciseTimerFragment());
            }
        };
        // The rest countdown starts at once; the user can stop it only through the flags.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        // With this flag set, a countdown that ends while the fragment is not in front returns
        // early from onFinish and never commits a transaction.
        super.onPause();
        // A running countdown sees this flag and cancels on its next tick. Only continuar clears
        // it.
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
     * Every screen change from this fragment goes through here, with content_main as the
     * container.
     */
    public void showFragment(Fragment fragment) {
        // Uses the manager that holds this fragment, so the replacement happens in the same
        // content_main container.
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // The replacement is scheduled, not applied at once, and it is not added to the back
        // stack, so the back key does not return to this rest screen.
        transaction.commit();
    }
}

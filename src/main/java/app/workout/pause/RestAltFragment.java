/*
 * Builds the rest screen for one slot of the active routine. onCreateView reads the routine flags
 * from the "Workout" preferences and copies that routine's exercise texts, media links and rest
 * seconds from static fields of the matching M4 activity into the shared pause layout. A
 * TickCountdown then refreshes the timer text and progress bar every 100 ms. The buttons steer it
 * only through the paused and skipped flags, which the countdown checks on each tick. Pause
 * freezes it at remainingMillis, and continue starts a fresh countdown from there. The arrows or a
 * natural finish hand content_main to the next fragment through replaceFragment.
 */
package app.workout.pause;

import com.bumptech.glide.Glide;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.ExerciseTimerAltFragment;
import app.workout2.WorkoutTimerFragmentA;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

/**
 * Countdown screen before the next exercise of the alternate workout flow.
 */
public class RestAltFragment extends Fragment {
    /**
     * Default preferences holding the "voz" and "pito" switches, assigned in onCreateView before
     * any listener or countdown can read them.
     */
    private SharedPreferences prefs;
    /**
     * durationText is static and shared across instances. It keeps the last value assigned when no
     * branch below matches.
     */
    public static String durationText;
    /**
     * Title of the upcoming exercise: shown in the titulo view, spoken by the right arrow and at a
     * natural finish, and sent to the detail screen.
     */
    String title;
    String description;
    /**
     * Spoken only by the left arrow and never displayed.
     */
    String previousTitle;
    /**
     * Glide loads this into gifView and it is also sent to the detail screen; videoUrl travels
     * only to the detail screen.
     */
    String gifUrl;
    String videoUrl;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * The full rest length, not the time left. Both countdowns divide by it, so a resumed
     * countdown still measures progress against the original length.
     */
    private int durationSeconds;

    /**
     * Created and initialised in onCreateView before any handler that calls speak can run.
     */
    private TextToSpeaker voice = null;

    /**
     * Only the countdowns read these flags. Setting either one cancels a running countdown on
     * its next tick, within 100 ms.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * This holds the last millisLeft from a live tick, and continue restarts from here. It stays 0
     * if no tick has run.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * The countdown started last. Continue cancels it before assigning a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The routine flags live in the private "Workout" file, apart from the default preferences
        // that hold the sound and voice switches.
        SharedPreferences workoutPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean act01b = workoutPreferences.getBoolean("act01", true);
        boolean act02b = workoutPreferences.getBoolean("act02", false);
        boolean act03b = workoutPreferences.getBoolean("act03", false);
        boolean act04b = workoutPreferences.getBoolean("act04", false);
        boolean act05b = workoutPreferences.getBoolean("act05", false);
        boolean act06b = workoutPreferences.getBoolean("act06", false);
        boolean act07b = workoutPreferences.getBoolean("act07", false);

        // The first true flag wins. act01 defaults to true, so when nothing is stored the M4_1Act
        // values apply. These fields sit one step along from RestFragment: k0 is the
        // title there and the previous title here. durationText still comes from k1.
        if (act01b) {
            previousTitle = M4_1Act.title10;
            title = M4_1Act.title11;
            description = M4_1Act.desc11;
            gifUrl = M4_1Act.gif11Url;
            videoUrl = M4_1Act.video11Url;
            durationText = M4_1Act.restSecs;
        } else if (act02b) {
            previousTitle = M4_2Act.exerciseTitle10;
            title = M4_2Act.exerciseTitle11;
            description = M4_2Act.exerciseDesc11;
            gifUrl = M4_2Act.exerciseGif11;
            videoUrl = M4_2Act.exerciseVideo11;
            durationText = M4_2Act.restSecs;
        } else if (act03b) {
            previousTitle = M4_3Act.exercise10Title;
            title = M4_3Act.exercise11Title;
            description = M4_3Act.exercise11Subtitle;
            gifUrl = M4_3Act.exercise11Gif;
            videoUrl = M4_3Act.exercise11Video;
            durationText = M4_3Act.timeSecs02;
        } else if (act04b) {
            previousTitle = M4_4Act.exercise10Title;
            title = M4_4Act.exercise11Title;
            description = M4_4Act.exercise11Desc;
            gifUrl = M4_4Act.exercise11Gif;
            videoUrl = M4_4Act.exercise11Video;
            durationText = M4_4Act.restTimeSecs;
        } else if (act05b) {
            previousTitle = M4_5Act.exercise10Title;
            title = M4_5Act.exercise11Title;
            description = M4_5Act.exercise11Description;
            gifUrl = M4_5Act.exercise11Gif;
            videoUrl = M4_5Act.exercise11Video;
            durationText = M4_5Act.restSeconds;
        } else if (act06b) {
            previousTitle = M4_6Act.exerciseTitle10;
            title = M4_6Act.exerciseTitle11;
            description = M4_6Act.exerciseDesc11;
            gifUrl = M4_6Act.exerciseGif11;
            videoUrl = M4_6Act.exerciseVideo11;
            durationText = M4_6Act.restSeconds;
        } else if (act07b) {
            previousTitle = M4_7Act.exerciseTitle10;
            title = M4_7Act.exerciseTitle11;
            description = M4_7Act.exerciseDesc11;
            gifUrl = M4_7Act.exerciseGif11;
            videoUrl = M4_7Act.exerciseVideo11;
            durationText = M4_7Act.restSecs;
        }

        // The header names the upcoming exercise, not the one just finished.
        TextView tituloText = rootView.findViewById(R.id.titulo);
        tituloText.setText(title);

        // Glide loads gifUrl asynchronously and ties the request to this fragment's lifecycle.
        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // SRC_IN keeps the icon's shape and replaces its colours with color_rojo_dark.
        ImageView infoImage = rootView.findViewById(R.id.ejer11);
        infoImage.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        infoImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = infoImage.getLayoutParams();
        // This height is in raw pixels, not dp, and is set on the existing params object in place.
        params.height = 100;

        // Handle info button click
        LinearLayout infoButton = rootView.findViewById(R.id.info);
        // These are snapshots for the listener, so the intent carries the values chosen above.
        String clickTitle = title;
        String clickDesc = description;
        String clickGif = gifUrl;
        String clickVideo = videoUrl;

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stays stopped after returning from the detail screen until
                // continue is pressed.
                paused = true;
                // The detail activity receives the four values under the keys titulo, desc, gif
                // and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", clickTitle);
                intent.putExtra("desc", clickDesc);
                intent.putExtra("gif", clickGif);
                intent.putExtra("video", clickVideo);
                startActivity(intent);
            }
        });

        // The header text is a fixed string resource, the same for every routine.
        TextView textPausaText = rootView.findViewById(R.id.textPausa);
        textPausaText.setText(R.string.preparate);

        // Get Duration
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must parse as a decimal integer, or this throws NumberFormatException. It
        // must also stay below 2,147,484, since durationSeconds * 1000 is computed in int before
        // widening.
        durationSeconds = Integer.parseInt(durationText);
        // Each live tick sets this bar to the percentage of the rest still left, falling from 100
        // toward 0.
        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees so it drains toward the opposite end.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // Initialize the TextToSpeaker
        voice = new TextToSpeaker();
        voice.init(this.getContext());

        // Convert the duration to milliseconds
        long durationMillis = durationSeconds * 1000;

        // Handle the pause button
        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        // Pause only sets the flag. remainingMillis keeps the last value shown, so continue can
        // resume from it.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // The sn_pause cue is skipped when "voz" is stored false.
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = getResources().getString(R.string.sn_pause);
                    voice.speak(message);
                }
            }
        });

        // Handle the left button
        ImageView leftButton = rootView.findViewById(R.id.left);
        // Left abandons the rest and announces previousTitle before switching screens.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                // Setting skipped keeps any countdown from reaching onFinish and replacing the
                // fragment again.
                skipped = true;
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = previousTitle;
                    voice.speak(message);
                }
                // Left leads to ExerciseTimerAltFragment, while right and both countdown ends lead
                // to WorkoutTimerFragmentA.
                replaceFragment(new ExerciseTimerAltFragment());
            }
        });

        // Handle the right button
        ImageView rightButton = rootView.findViewById(R.id.right);
        // Right ends the rest early and announces the upcoming exercise before switching.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = title;
                    voice.speak(message);
                }
                replaceFragment(new WorkoutTimerFragmentA());
            }
        });

        // Handle the continue button
        ImageView continueButton = rootView.findViewById(R.id.continuar);
        // Continue works after pause or after returning from the detail screen. skipped is already
        // false in both cases, because an arrow press leaves this screen.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = getResources().getString(R.string.sn_weiter);
                    voice.speak(message);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped = false;

                // Read once at click time; the new countdown's ticks then overwrite the field. For
                // example, pausing at 12400 ms left restarts a 12400 ms countdown.
                long remainingMillis1 = remainingMillis;

                // This is a fresh countdown from the saved remainder; the cancelled one is not
                // reused.
                if (countdown != null) {
                    countdown.cancel();
                }
                // This countdown repeats the body of the initial one, so any change to the tick or
                // finish logic has to be made in both.
                countdown = new TickCountdown(remainingMillis1, 100) { // 10 ticks per second
                    @Override
                    public void onTick(long millisLeft) {
                        if (!paused && !skipped) {
                            // Whole seconds are shown, truncated, so 2999 ms left shows "2".
                            timerText.setText(String.valueOf(millisLeft / 1000));

                            // Update the progress bar
                            int progress = (int) (millisLeft / (durationSeconds * 10));
                            // This is the remaining percentage of the full duration. With 30 s and
                            // 15000 ms left, 15000 / 300 = 50. A durationSeconds of 0 would divide
                            // by zero.
                            progressBar.setProgress(progress);

                            // Update remainingMillis
                            remainingMillis = millisLeft;
                        } else {
                            // Cancel the timer
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // If either flag is set when onFinish runs, nothing is played and no
                        // fragment is replaced.
                        if (paused || skipped) return;
                        boolean enableSound = prefs.getBoolean("pito", true);
                        if (enableSound) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean enableVoice = prefs.getBoolean("voz", true);
                        if (enableVoice) {
                            String message = title;
                            voice.speak(message);
                        }
                        // Zeroed because the last tick usually leaves a remainder; 950 ms left
                        // with 30 s gives 950 / 300 = 3.
                        progressBar.setProgress(0);
                        replaceFragment(new WorkoutTimerFragmentA());
                    }
                };
                countdown.start();
            }
        });

        // Start the countdown for the fragment's duration
        countdown = new TickCountdown(durationMillis, 100) { // 10 ticks per second
            @Override
            public void onTick(long millisLeft) {
                // Every 100 ms this either refreshes the display or, once a flag is set, cancels
                // this countdown for good. Resuming always creates a new one.
                if (!paused && !skipped) { // Check if the timer is not paused
                    // Update the timer TextView
                    timerText.setText(String.valueOf(millisLeft / 1000));

                    // Update the progress bar
                    int progress = (int) (millisLeft / (durationSeconds * 10));
                    // The same percentage applies here: 45 s with 9000 ms left gives 9000 / 450 =
                    // 20.
                    progressBar.setProgress(progress);

                    // Update remainingMillis
                    remainingMillis = millisLeft;
                } else {
                    // Cancel the timer
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // This guard stops a finish that comes after pause or an arrow press from playing
                // the alert or replacing the fragment.
                if (paused || skipped) return;
                // Timer finished, perform the desired action
                boolean enableSound = prefs.getBoolean("pito", true);
                // The alert and the voice are each on unless "pito" or "voz" is stored false.
                if (enableSound) {
                    AlertSound.playAlert(getContext());
                }
                boolean enableVoice = prefs.getBoolean("voz", true);
                if (enableVoice) {
                    String message = title;
                    voice.speak(message);
                }
                progressBar.setProgress(0);
                // Same destination as the right arrow.
                replaceFragment(new WorkoutTimerFragmentA());
            }
        };
        // Started here, so the rest counts down without waiting for any button.
        countdown.start(); // Start the timer

        return rootView;
    }

    @Override
    public void onPause() {
        // Covering the screen, for example by opening the detail activity, leaves the countdown
        // stopped when the screen returns.
        super.onPause();
        // Whenever this override runs, it pauses the countdown, which cancels on its next tick.
        paused = true;
    }

    @Override
    public void onStart() {
        // No start or stop work is done, and the countdown is not restarted here.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Helper method to replace the current fragment
    public void replaceFragment(Fragment fragment) {
        // Every exit from this screen passes through here and targets the R.id.content_main
        // container.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // replace removes whatever content_main holds, including this fragment, and adds the new
        // one.
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once. Called after the host's
        // state has been saved, it throws IllegalStateException.
        fragmentTransaction.commit();
    }
}

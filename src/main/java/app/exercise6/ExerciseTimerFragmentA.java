/*
 * Runs the timed screen for one exercise of a workout: it reads which routine is active from the
 * "Workout" preferences, takes that routine's fields numbered 4, shows the title and GIF, and
 * counts the work time down in 100 ms ticks. The countdown and the buttons share the paused and
 * skipping flags and remainingMillis. A tick that sees either flag set cancels its own countdown,
 * and continue builds a new countdown from the last recorded remainder. When time runs out, or on
 * a skip, it can beep and speak, then replaces itself in content_main with a rest fragment.
 */
package app.exercise6;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import workout.pause.RestFragment2;
import workout.pause.RestFragmentAlt;

public class ExerciseTimerFragmentA extends Fragment {
    private TextToSpeaker speaker = null;

    private ProgressBar progressBar;
    private TextView timerText;

    private GifImageView gifView;
    private SharedPreferences prefs;

    /**
     * Set by pause, info, onPause and both skips, and cleared only by continue; while true, ticks
     * cancel the countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right skips, so a countdown still running after the fragment is
     * replaced cannot trigger a second transition.
     */
    private boolean skipping = false;

    /**
     * Milliseconds left at the last tick taken while neither flag was set. It starts at 0 and is
     * written only in onTick, so continue resumes from this value.
     */
    private long remainingMillis = 0;

    private int durationSeconds;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Holds the title field numbered one higher than the one shown. It is announced after the
     * pause text when the timer ends or on the right skip.
     */
    String spokenLabel;
    /**
     * Static, so all instances of this class share it. Each onCreateView overwrites it, and if no
     * routine flag is true it keeps the value an earlier instance stored.
     */
    public static String durationText;
    private TickCountdown countdown;

    /**
     * Reached only from onFinish when neither flag is set. It zeroes the bar, plays the alert if
     * "pito" is on (default true), speaks the pause text plus spokenLabel if "voz" is on (default
     * true), then goes to the same rest screen as the right skip.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            speaker.speak(pause + spokenLabel);
        }
        replaceFragment(new RestFragmentAlt());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences sharedpref = getActivity().getSharedPreferences("Workout" , Context.MODE_PRIVATE);
        // Each routine flag is read once here; only act01 defaults to true.
        boolean[] b1 = new boolean[] {sharedpref.getBoolean("act01", true)};
        boolean[] b2 = new boolean[] {sharedpref.getBoolean("act02", false)};
        boolean[] b3 = new boolean[] {sharedpref.getBoolean("act03", false)};
        boolean[] b4 = new boolean[] {sharedpref.getBoolean("act04", false)};
        boolean[] b5 = new boolean[] {sharedpref.getBoolean("act05", false)};
        boolean[] b6 = new boolean[] {sharedpref.getBoolean("act06", false)};
        boolean[] b7 = new boolean[] {sharedpref.getBoolean("act07", false)};

        // The first true flag from act01 to act07 wins. With no flags stored, routine one is used;
        // if every flag is false, the text fields stay null.
        if (b1[0]) {
            title = Act01Full.exercise04Title;
            description = Act01Full.exercise04Desc;
            gifUrl = Act01Full.exercise04Gif;
            videoUrl = Act01Full.exercise04Video;
            spokenLabel = Act01Full.exercise05Title;
            durationText = Act01Full.exerciseSeconds;
        } else if (b2[0]) {
            title = Act02Full.exerciseTitle4;
            description = Act02Full.exerciseDesc4;
            gifUrl = Act02Full.exerciseGifUrl4;
            videoUrl = Act02Full.exerciseVideoUrl4;
            spokenLabel = Act02Full.exerciseTitle5;
            durationText = Act02Full.exerciseWorkSecs;
        } else if (b3[0]) {
            title = Act03Full.title04;
            description = Act03Full.desc04;
            gifUrl = Act03Full.gif04;
            videoUrl = Act03Full.video04;
            spokenLabel = Act03Full.title05;
            durationText = Act03Full.exerciseTime;
        } else if (b4[0]) {
            title = Act04Full.exerciseTitle4;
            description = Act04Full.exerciseDesc4;
            gifUrl = Act04Full.exerciseGif4;
            videoUrl = Act04Full.exerciseVideo4;
            spokenLabel = Act04Full.exerciseTitle5;
            durationText = Act04Full.exerciseSeconds;
        } else if (b5[0]) {
            title = Act05Full.exerciseTitle4;
            description = Act05Full.exerciseDesc4;
            gifUrl = Act05Full.exerciseGif4;
            videoUrl = Act05Full.exerciseVideo4;
            spokenLabel = Act05Full.exerciseTitle5;
            durationText = Act05Full.exerciseSeconds;
        } else if (b6[0]) {
            title = Act06Full.exerciseTitle4;
            description = Act06Full.exerciseDesc4;
            gifUrl = Act06Full.exerciseGif4;
            videoUrl = Act06Full.exerciseVideo4;
            spokenLabel = Act06Full.exerciseTitle5;
            durationText = Act06Full.exerciseSeconds;
        } else if (b7[0]) {
            title = Act07Full.exerciseTitle4;
            description = Act07Full.exerciseDesc4;
            gifUrl = Act07Full.exerciseGif4;
            videoUrl = Act07Full.exerciseVideo4;
            spokenLabel = Act07Full.exerciseTitle5;
            durationText = Act07Full.exerciseSeconds;
        }

        ((TextView) rootView.findViewById(R.id.titulo)).setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Copies of the fields as they are now, for the info handler to send as intent extras.
        final String titleArg = title;
        final String descArg = description;
        final String gifArg = gifUrl;
        final String videoArg = videoUrl;

        ImageView ejer4 = rootView.findViewById(R.id.ejer4);
        ejer4.setImageResource(R.drawable.ic_tool_8);
        // Layout height in pixels; the inflated view is not attached yet, so the value is used at
        // its first layout.
        ejer4.getLayoutParams().height = 100;

        rootView.findViewById(R.id.info).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stops the countdown at its next tick while the detail screen is open;
                        // the user must press continue to resume.
                        paused = true;
                        Intent intent = new Intent(getContext(), DetailActCls.class);
                        intent.putExtra("titulo", titleArg);
                        intent.putExtra("desc", descArg);
                        intent.putExtra("gif", gifArg);
                        intent.putExtra("video", videoArg);
                        startActivity(intent);
                    }
                }
        );
        // The handlers above read prefs, speaker, progressBar and timerText, which are assigned
        // here and below. This works because clicks only arrive after onCreateView has returned.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or not a plain integer, before any
        // countdown is created.
        durationSeconds = Integer.parseInt(durationText);

        rootView.findViewById(R.id.continuar).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        paused = false;
                        skipping = false;
                        // reanudar desde lo que le quedaba en la progressbar
                        long startFrom = remainingMillis;
                        // Cancel first so two countdowns never run together and write
                        // remainingMillis over each other.
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        countdown = new TickCountdown(startFrom, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (!paused && !skipping) {
                                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                    // Scales the remaining time to 0–100 of the full duration:
                                    // with 30 s, 15000 ms left gives 15000 / 300 = 50. The timer
                                    // text truncates, so 14999 ms shows 14.
                                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                                    progressBar.setProgress(progress);

                                    remainingMillis = millisUntilFinished;
                                } else {
                                    cancel();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // A countdown that is paused or skipped must not end the exercise.
                                if (paused || skipping) return;
                                onCountdownFinished();
                            }
                        };
                        countdown.start();

                        if (prefs.getBoolean("voz", true)) {
                            String weiter = getResources().getString(R.string.sn_weiter);
                            speaker.speak(weiter);
                        }
                    }
                }
        );
        rootView.findViewById(R.id.pausa).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (prefs.getBoolean("voz", true)) {
                            String weiter = getResources().getString(R.string.sn_pause);
                            speaker.speak(weiter);
                        }
                        // Only the flag is set here; the countdown is cancelled at its next tick,
                        // up to 100 ms later.
                        paused = true;
                    }
                }
        );
        rootView.findViewById(R.id.left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        paused = true;
                        skipping = true;
                        if (prefs.getBoolean("voz", true)) {
                            String pause = getResources().getString(R.string.pausa);
                            // The left skip speaks the current title, while the right skip and the
                            // timer end speak spokenLabel.
                            speaker.speak(pause + title);
                        }
                        replaceFragment(new RestFragment2());
                    }
                }
        );
        rootView.findViewById(R.id.right).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        paused = true;
                        skipping = true;
                        if (prefs.getBoolean("voz", true)) {
                            String pause = getResources().getString(R.string.pausa);
                            speaker.speak(pause + spokenLabel);
                        }
                        replaceFragment(new RestFragmentAlt());
                    }
                }
        );
        progressBar = rootView.findViewById(R.id.progressBar);
        // Flips the bar so that it drains from the opposite side as the progress value falls.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // First run uses the full duration, for example 30 s gives 30000 ms. It starts last, after
        // the views it updates on each tick have been assigned.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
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
                if (paused || skipping) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen marks the timer paused, so ticks stop, and it stays stopped until
        // continue is pressed.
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
     * Every exit goes through here: the timer end and the right skip bring RestFragmentAlt, and
     * the left skip brings RestFragment2.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise screen: it picks the current exercise from flags in the "Workout"
 * preferences, shows that exercise's title and GIF, and counts its duration down in 100 ms ticks,
 * updating a seconds label and a progress bar. The pause button, the info panel and onPause all
 * set isPaused, and a running countdown then cancels itself on its next tick. The continue button
 * builds a fresh countdown from the last remaining time a tick recorded. When the countdown ends,
 * or the right button is pressed, RestFragment8 replaces this screen; the left button shows
 * PausePhaseFragment2 instead. Beep and spoken cues are gated by the "pito" and "voz" flags in the
 * default preferences.
 */
package app.workout5;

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

import app.exercise7.RestFragment8;
import app.exercise7.PausePhaseFragment2;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

public class ExerciseTimerFragment6 extends Fragment {
    /**
     * Default app preferences that hold the "pito" and "voz" toggles. This is assigned in
     * onCreateView, so goToNextFragment and every click handler depend on onCreateView having run
     * first.
     */
    private SharedPreferences sharedPreferences;
    private TextView timerTextView;
    private ProgressBar progressBar;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Set to true by the pause, info, left and right handlers and by onPause. Each countdown
     * checks it on every tick and cancels itself, and onFinish returns early, so setting this flag
     * is the only way the timer gets stopped.
     */
    private boolean isPaused = false;
    String exerciseDescription;
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    private GifImageView gifImageView;

    /**
     * Static, so the value is shared by every instance and is kept after this fragment is gone.
     * onCreateView parses it into exerciseDuration.
     */
    public static String exerciseDurationSeconds;

    /**
     * The exercise length in whole seconds. It sets the first countdown's length and is also the
     * divisor for the progress value on every tick.
     */
    private int exerciseDuration;

    /**
     * Set only by the left and right buttons. Like isPaused it stops the countdown and blocks
     * onFinish; the continue button clears it again.
     */
    private boolean skipCurrentExercise = false;

    /**
     * The remaining milliseconds, stored on each tick while the timer runs, so continue can
     * restart from that point. It starts at 0, so pressing continue before any tick has run
     * creates a zero-length countdown.
     */
    private long millisUntilFinishedOnPause = 0;
    /**
     * The active countdown. Continue cancels it before replacing it, so two countdowns never tick
     * at once.
     */
    private TickCountdown countDownTimer;

    /**
     * Called from onFinish once a countdown has run out unpaused. It clears the bar, plays the
     * alert if "pito" is on, speaks the "pausa" string followed by exerciseDescription if "voz" is
     * on, and then swaps in RestFragment8.
     */
    private void goToNextFragment() {
        progressBar.setProgress(0);
        if (sharedPreferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (sharedPreferences.getBoolean("voz", true)) {
            String nextExercise = getResources().getString(R.string.pausa) + exerciseDescription;
            textToSpeaker.speak(nextExercise);
        }

        Fragment fragment = new RestFragment8();
        replaceFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The exercise selection is stored in the private "Workout" file, separate from the
        // default preferences that hold the sound toggles. Only "act01" defaults to true, so act01
        // is chosen when no flags have been saved.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean act01key[] = {preferences.getBoolean("act01", true)};
        final boolean act02key[] = {preferences.getBoolean("act02", false)};
        final boolean act03key[] = {preferences.getBoolean("act03", false)};
        final boolean act04key[] = {preferences.getBoolean("act04", false)};
        final boolean act05key[] = {preferences.getBoolean("act05", false)};
        final boolean act06key[] = {preferences.getBoolean("act06", false)};
        final boolean act07key[] = {preferences.getBoolean("act07", false)};
        final boolean act08key[] = {preferences.getBoolean("act08", false)};
        final boolean act09key[] = {preferences.getBoolean("act09", false)};
        final boolean act10key[] = {preferences.getBoolean("act10", false)};
        final boolean act11key[] = {preferences.getBoolean("act11", false)};
        final boolean act12key[] = {preferences.getBoolean("act12", false)};
        final boolean act13key[] = {preferences.getBoolean("act13", false)};
        final boolean act14key[] = {preferences.getBoolean("act14", false)};
        final boolean act15key[] = {preferences.getBoolean("act15", false)};
        final boolean act16key[] = {preferences.getBoolean("act16", false)};
        final boolean act17key[] = {preferences.getBoolean("act17", false)};
        final boolean act18key[] = {preferences.getBoolean("act18", false)};
        // The first true flag in this order wins: if act03 and act07 are both true, act03 is used.
        // If every flag is false, no field is assigned here, title and the other instance strings
        // stay null, and the static duration keeps its previous value.
        if (act01key[0]) {
            title = Act01WN.exerciseTitle4;
            description = Act01WN.exerciseDesc8;
            gifUrl = Act01WN.exerciseGif4;
            videoUrl = Act01WN.exerciseVideo4;
            exerciseDescription = Act01WN.exerciseTitle5;
            exerciseDurationSeconds = Act01WN.exerciseSeconds;
        } else if (act02key[0]) {
            title = Act02WN.exerciseTitle4;
            description = Act02WN.exerciseDesc4;
            gifUrl = Act02WN.exerciseGif4;
            videoUrl = Act02WN.exerciseVideo4;
            exerciseDescription = Act02WN.exerciseTitle5;
            exerciseDurationSeconds = Act02WN.exerciseSecs;
        } else if (act03key[0]) {
            title = Act03WN.title04;
            description = Act03WN.desc04;
            gifUrl = Act03WN.gifUrl04;
            videoUrl = Act03WN.videoUrl04;
            exerciseDescription = Act03WN.title05;
            exerciseDurationSeconds = Act03WN.timeExercise;
        } else if (act04key[0]) {
            title = Act04WN.exerciseTitle4;
            description = Act04WN.exerciseDesc4;
            gifUrl = Act04WN.exerciseGif4;
            videoUrl = Act04WN.exerciseVideo4;
            exerciseDescription = Act04WN.exerciseTitle5;
            exerciseDurationSeconds = Act04WN.exerciseSecs;
        } else if (act05key[0]) {
            title = Act05WN.exerciseTitle4;
            description = Act05WN.exerciseDesc4;
            gifUrl = Act05WN.exerciseGif4;
            videoUrl = Act05WN.exerciseVideo4;
            exerciseDescription = Act05WN.exerciseTitle5;
            exerciseDurationSeconds = Act05WN.timeExercise;
        } else if (act06key[0]) {
            title = Act06WN.exerciseTitle04;
            description = Act06WN.exerciseDesc04;
            gifUrl = Act06WN.exerciseGif04;
            videoUrl = Act06WN.exerciseVideo04;
            exerciseDescription = Act06WN.exerciseTitle05;
            exerciseDurationSeconds = Act06WN.exerciseSeconds;
        } else if (act07key[0]) {
            title = Act07WN.title04;
            description = Act07WN.desc04;
            gifUrl = Act07WN.gif04;
            videoUrl = Act07WN.video04;
            exerciseDescription = Act07WN.title05;
            exerciseDurationSeconds = Act07WN.exerciseSecs;
        } else if (act08key[0]) {
            title = Act08WN.titleText04;
            description = Act08WN.descText04;
            gifUrl = Act08WN.gifUrl04;
            videoUrl = Act08WN.videoUrl04;
            exerciseDescription = Act08WN.titleText05;
            exerciseDurationSeconds = Act08WN.exerciseSecs;
        } else if (act09key[0]) {
            title = Act09WN.title04;
            description = Act09WN.desc04;
            gifUrl = Act09WN.gifUrl04;
            videoUrl = Act09WN.videoUrl04;
            exerciseDescription = Act09WN.title05;
            exerciseDurationSeconds = Act09WN.exerciseTime;
        } else if (act10key[0]) {
            title = Act10WN.title04;
            description = Act10WN.desc04;
            gifUrl = Act10WN.gif04;
            videoUrl = Act10WN.video04;
            exerciseDescription = Act10WN.title05;
            exerciseDurationSeconds = Act10WN.secsExercise;
        } else if (act11key[0]) {
            title = Act11WN.exerciseTitle4;
            description = Act11WN.exerciseDesc4;
            gifUrl = Act11WN.exerciseGif4;
            videoUrl = Act11WN.exerciseVideo4;
            exerciseDescription = Act11WN.exerciseTitle5;
            exerciseDurationSeconds = Act11WN.exerciseSecs;
        } else if (act12key[0]) {
            title = Act12WN.exerciseTitle4;
            description = Act12WN.exerciseDesc4;
            gifUrl = Act12WN.exerciseGif4;
            videoUrl = Act12WN.exerciseVideo4;
            exerciseDescription = Act12WN.exerciseTitle5;
            exerciseDurationSeconds = Act12WN.exerciseSeconds;
        } else if (act13key[0]) {
            title = Act13WN.exercise4Title;
            description = Act13WN.exercise4Desc;
            gifUrl = Act13WN.exercise4Gif;
            videoUrl = Act13WN.exercise4Video;
            exerciseDescription = Act13WN.exercise5Title;
            exerciseDurationSeconds = Act13WN.exerciseSecondsText;
        } else if (act14key[0]) {
            title = Act14WN.title04;
            description = Act14WN.desc04;
            gifUrl = Act14WN.gifUrl04;
            videoUrl = Act14WN.video04;
            exerciseDescription = Act14WN.title05;
            exerciseDurationSeconds = Act14WN.exerciseSecs;
        } else if (act15key[0]) {
            title = Act15WN.exercise4Title;
            description = Act15WN.exercise4Desc;
            gifUrl = Act15WN.exercise4Gif;
            videoUrl = Act15WN.exercise4Video;
            exerciseDescription = Act15WN.exercise5Title;
            exerciseDurationSeconds = Act15WN.exerciseSeconds;
        } else if (act16key[0]) {
            title = Act16WN.exerciseTitle4;
            description = Act16WN.exerciseDesc4;
            gifUrl = Act16WN.gifUrl04;
            videoUrl = Act16WN.videoUrl04;
            exerciseDescription = Act16WN.exerciseTitle5;
            exerciseDurationSeconds = Act16WN.exerciseSeconds;
        } else if (act17key[0]) {
            title = Act17WN.title04;
            description = Act17WN.desc04;
            gifUrl = Act17WN.gif04;
            videoUrl = Act17WN.video04;
            exerciseDescription = Act17WN.title05;
            exerciseDurationSeconds = Act17WN.timeExercise;
        } else if (act18key[0]) {
            title = Act18WN.exercise4Title;
            description = Act18WN.checkBox01;
            gifUrl = Act18WN.exercise4Gif;
            videoUrl = Act18WN.exercise4Video;
            exerciseDescription = Act18WN.exercise5Title;
            exerciseDurationSeconds = Act18WN.exerciseSeconds;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and ties the request to this fragment's lifecycle, so
        // the view is returned before the image arrives.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // The listener below reads these final copies, so it sends the values chosen above even if
        // the fields change later.
        final String titleText = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;
        ImageView ejercicioTool = view.findViewById(R.id.ejer4);
        ejercicioTool.setImageResource(R.drawable.ic_tool_8);
        // Layout params are in raw pixels, so this height is not scaled for screen density.
        ejercicioTool.getLayoutParams().height = 100;

        final LinearLayout infoLayout = view.findViewById(R.id.info);
        // Opening the detail screen only raises isPaused; the countdown cancels on its next tick,
        // and the user must press continue to resume after returning.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if the selected exercise's seconds text is not a plain
        // integer or is null, and the screen then never builds.
        exerciseDuration = Integer.parseInt(exerciseDurationSeconds);

        ImageView continuarButton = view.findViewById(R.id.continuar);
        // Clears both stop flags and starts a new countdown with the same tick logic as the first
        // one, but sized from millisUntilFinishedOnPause instead of the full duration.
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = false;
                skipCurrentExercise = false;
                // Resume from the time left when the countdown was stopped
                long millisInFuture = millisUntilFinishedOnPause;
                long countDownInterval = 100;

                // Cancelling first matters when continue is pressed while a timer is still
                // running; otherwise the old and new timers would both update the label and
                // progress.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(millisInFuture, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A paused or skipped state reaches here on the next tick, at most about
                        // 100 ms later, and cancel stops further ticks without saving a new
                        // remaining time.
                        if (!isPaused && !skipCurrentExercise) {
                            long seconds = millisUntilFinished / 1000;
                            timerTextView.setText(String.valueOf(seconds));
                            // Divides by a tenth of the full duration in milliseconds. For a 30 s
                            // exercise the divisor is 300, so 15000 ms left gives 50 and 30000
                            // gives 100. A resumed timer keeps the same scale because it uses
                            // exerciseDuration, not the shorter resume time.
                            int progress = (int) (millisUntilFinished / (exerciseDuration * 10));
                            progressBar.setProgress(progress);
                            millisUntilFinishedOnPause = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A timer stopped by a flag can still reach onFinish, and this return
                        // keeps it from moving to the rest screen.
                        if (isPaused || skipCurrentExercise) return;
                        goToNextFragment();
                    }
                };

                countDownTimer.start();

                // The spoken "continue" cue comes after the timer has already started, so speech
                // never delays the countdown.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String readText = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(readText);
                }
            }
        });
        ImageView detenercButton = view.findViewById(R.id.pausa);
        // Pausing does not cancel the timer directly. It only sets the flag, and the tick handler
        // cancels the timer and keeps the last remaining time for continue.
        detenercButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getBoolean("voz", true)) {
                    String readText = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(readText);
                }
                isPaused = true;
            }
        });

        ImageView leftButton = view.findViewById(R.id.left);
        // Stops this countdown for good and shows PausePhaseFragment2. The spoken cue uses the
        // current on-screen title, whereas the right button and goToNextFragment use
        // exerciseDescription.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                skipCurrentExercise = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String nextExercise = getResources().getString(R.string.pausa) + title;
                    textToSpeaker.speak(nextExercise);
                }
                Fragment fragment = new PausePhaseFragment2();
                replaceFragment(fragment);
            }
        });
        ImageView rightButton = view.findViewById(R.id.right);
        // Skips ahead to RestFragment8 with the same spoken cue as goToNextFragment, but without
        // the alert sound and without resetting the progress bar.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                skipCurrentExercise = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String nextExercise = getResources().getString(R.string.pausa) + exerciseDescription;
                    textToSpeaker.speak(nextExercise);
                }
                Fragment fragment = new RestFragment8();
                replaceFragment(fragment);
            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees mirrors it, so as the value falls from 100 the fill
        // shrinks from the opposite end.
        progressBar.setRotation(180);

        timerTextView = view.findViewById(R.id.timer);
        // The speaker is created here, after the listeners are attached; they can only fire once
        // the view is shown, and by then it is initialised.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // The first countdown covers the full duration, for example 30 s becomes 30000 ms. Each
        // 100 ms interval refreshes the label and bar.
        long millisInFuture = exerciseDuration * 1000;
        long countDownInterval = 100;

        countDownTimer = new TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !skipCurrentExercise) {
                    // Integer division truncates, so 29950 ms left shows 29, and the label reads 0
                    // during the final second.
                    long seconds = millisUntilFinished / 1000;
                    timerTextView.setText(String.valueOf(seconds));
                    // Progress in percent of the full exercise duration
                    int progress = (int) (millisUntilFinished / (exerciseDuration * 10));
                    progressBar.setProgress(progress);
                    millisUntilFinishedOnPause = millisUntilFinished;

                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (isPaused || skipCurrentExercise) return;
                goToNextFragment();
            }
        };

        // The countdown starts before the view is returned, so time runs from creation rather than
        // from when the screen becomes visible.
        countDownTimer.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick. Coming back does not
        // restart it; only the continue button does.
        isPaused = true;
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
     * Swaps the given fragment into the parent manager's content_main container, which removes
     * this screen. commit runs asynchronously, so the replacement happens shortly after this
     * method returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

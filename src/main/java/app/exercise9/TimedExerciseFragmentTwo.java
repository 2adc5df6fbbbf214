/*
 * Runs the next timed exercise step after the one with fields ending in 13. It picks the active
 * routine from seven "Workout" flags, copies that routine's fields ending in 14, and takes the
 * title ending in 15 as the next name. A 100 ms TickCountdown drives the seconds label and
 * progress bar; the buttons steer it only through the shared isPaused, isSkipped and
 * remainingTimeMillis fields. A natural finish and the right button lead to PauseFragmentSetA,
 * while the left button leads to PausaFragmentB.
 */
package app.exercise9;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause3.PauseFragmentSetA;
import app.workout.pause3.PausaFragmentB;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;

public class TimedExerciseFragmentTwo extends Fragment {

    /**
     * Filled from the chosen routine in onCreateView; they stay null when no flag is on.
     */
    String title, desc, gif, video;

    private int durationInSeconds;
    private ProgressBar progressBar;
    private TextToSpeaker textToSpeaker = null;
    private TextView timerTextView;
    /**
     * Either flag cancels the countdown on its next tick and silences its onFinish; resume clears
     * both.
     */
    private boolean isPaused = false, isSkipped = false;
    /**
     * Remaining time recorded by the last tick that ran; 0 before any tick. Resume restarts from
     * it.
     */
    private long remainingTimeMillis = 0;
    private SharedPreferences sharedPreferences;

    String nextExerciseName;
    /**
     * Static seconds text shared by all instances of this class; it keeps its previous value when
     * no branch below assigns it.
     */
    public static String waitingTime;
    private GifImageView gifImageView;
    /**
     * Replaced on each resume, after the old one is cancelled.
     */
    private TickCountdown countdown;

    /**
     * Called only when a countdown ends with both flags clear. Empties the bar, optionally beeps
     * ("pito") and speaks the pausa string with the next name ("voz"), then moves to
     * PauseFragmentSetA.
     */
    private void onTimerFinish() {
        progressBar.setProgress(0);

        //Play notification sound
        if (sharedPreferences.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }

        if (sharedPreferences.getBoolean("voz", true)) {
            String announceExerciseName = getResources().getString(R.string.pausa);
            textToSpeaker.speak(announceExerciseName + nextExerciseName);
        }
        replaceFragment(new PauseFragmentSetA());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View View = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Routine flags come from the "Workout" file; sound and voice switches come from the
        // default preferences further down.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout",
                Context.MODE_PRIVATE);

        // act01 defaults to true, so routine one is used when nothing is stored.
        final boolean showOne[] = {preferences.getBoolean("act01", true)};
        final boolean showTwo[] = {preferences.getBoolean("act02", false)};
        final boolean showThree[] = {preferences.getBoolean("act03", false)};
        final boolean showFour[] = {preferences.getBoolean("act04", false)};
        final boolean showFive[] = {preferences.getBoolean("act05", false)};
        final boolean showSix[] = {preferences.getBoolean("act06", false)};
        final boolean showSeven[] = {preferences.getBoolean("act07", false)};

        // Only the first true flag in act01 to act07 order is used; later true flags are ignored.
        if (showOne[0]) {
            title = M6_1Act.title14;
            desc = M6_1Act.desc14;
            gif = M6_1Act.gif14;
            video = M6_1Act.video14;
            nextExerciseName = M6_1Act.title15;
            waitingTime = M6_1Act.exerciseSecs;
        }
        else if (showTwo[0]) {
            title = M6_2Act.title14;
            desc = M6_2Act.desc14;
            gif = M6_2Act.gifUrl14;
            video = M6_2Act.videoUrl14;

            nextExerciseName = M6_2Act.title15;
            waitingTime = M6_2Act.exerciseSeconds;
        }
        else if (showThree[0]) {
            title = M6_3Act.exerciseTitle14;
            desc = M6_3Act.exerciseDesc14;
            gif = M6_3Act.exerciseGif14;
            video = M6_3Act.exerciseVideo14;

            nextExerciseName = M6_3Act.exerciseTitle15;
            waitingTime = M6_3Act.exerciseSeconds;
        }
        else if (showFour[0]) {
            title = M6_4Act.exerciseTitle14;
            desc = M6_4Act.exerciseDesc14;
            gif = M6_4Act.exerciseGif14;
            video = M6_4Act.exerciseVideo14;

            nextExerciseName = M6_4Act.exerciseTitle15;
            waitingTime = M6_4Act.timeExercise;
        }
        else if (showFive[0]) {
            title = M6_5Act.title14;
            desc = M6_5Act.desc14;
            gif = M6_5Act.gif14;
            video = M6_5Act.video14;

            nextExerciseName = M6_5Act.title15;
            waitingTime = M6_5Act.timeExercise;
        }
        else if (showSix[0]) {
            title = M6_6Act.exerciseTitle14;
            desc = M6_6Act.exerciseDesc14;
            gif = M6_6Act.exerciseGif14;
            video = M6_6Act.exerciseVideo14;

            nextExerciseName = M6_6Act.exerciseTitle15;
            waitingTime = M6_6Act.exerciseSeconds;
        }
        else if (showSeven[0]) {
            title = M6_7Act.exerciseTitle14;
            desc = M6_7Act.exerciseDesc14;
            gif = M6_7Act.exerciseGif14;
            video = M6_7Act.exerciseVideo14;

            nextExerciseName = M6_7Act.exerciseTitle15;
            waitingTime = M6_7Act.exerciseSeconds;
        }

        TextView tituloTxt = View.findViewById(R.id.titulo);
        tituloTxt.setText(title);

        gifImageView = View.findViewById(R.id.gifImageView);
        // The request is bound to this fragment's lifecycle through Glide.with(this).
        Glide.with(this)
                .load(gif)
                .into(gifImageView);

        // Snapshot of the selected data, handed to the detail screen as extras.
        final String titleVideo = title;
        final String descVideo = desc;
        final String gifVideo = gif;
        final String urlVideo = video;

        ImageView icon = View.findViewById(R.id.ejer14);
        icon.setImageResource(R.drawable.ic_tool_8);
        // Raw pixel height, applied before the view is first laid out.
        icon.getLayoutParams().height = 100;

        LinearLayout info = View.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viewing details stops the countdown on its next tick; the user must tap resume
                // afterwards.
                isPaused = true;
                Intent intent = new Intent(getContext(),
                        DetailActCls.class);
                intent.putExtra("titulo", titleVideo);
                intent.putExtra("desc", descVideo);
                intent.putExtra("gif", gifVideo);
                intent.putExtra("video", urlVideo);
                startActivity(intent);
            }
        });

        // "pito" and "voz" both default to on.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // A null or non-numeric waitingTime throws NumberFormatException here.
        durationInSeconds = Integer.parseInt(waitingTime);

        ImageView reanudar = View.findViewById(R.id.continuar);
        reanudar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = false;
                isSkipped = false;

                // Prevents an old countdown from running alongside the new one.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from remainingTimeMillis while progress keeps using the full duration.
                // With 45 s and 9000 ms left, the bar resumes at 9000 / 450 = 20.
                countdown = new TickCountdown(remainingTimeMillis, 100) {
                    @Override
                    public void onFinish() {
                        if (isPaused || isSkipped) return;
                        onTimerFinish();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isPaused || isSkipped) {
                            cancel();
                        } else {
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            int progress = (int) (millisUntilFinished / (durationInSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingTimeMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();

                if (sharedPreferences.getBoolean("voz", true)) {
                    String announceExerciseName = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(announceExerciseName);
                }
            }
        });

        ImageView pausa = View.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getBoolean("voz", true)) {
                    String announceExerciseName = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(announceExerciseName);
                }

                // The countdown notices this on its next tick and cancels itself, leaving
                // remainingTimeMillis at the last recorded value.
                isPaused = true;
            }
        });

        ImageView left = View.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised first so the replaced fragment's countdown stops and
                // cannot trigger onTimerFinish.
                isPaused = true;
                isSkipped = true;

                if (sharedPreferences.getBoolean("voz", true)) {
                    String announceExerciseName = getResources().getString(R.string.pausa);
                    // Speaks the current exercise's title after the pausa string.
                    textToSpeaker.speak(announceExerciseName + title);
                }

                replaceFragment(new PausaFragmentB());
            }
        });

        ImageView right = View.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isSkipped = true;

                if (sharedPreferences.getBoolean("voz", true)) {
                    String announceExerciseName = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(announceExerciseName + nextExerciseName);
                }

                // Same target as a finished countdown, reached without the alert sound.
                replaceFragment(new PauseFragmentSetA());
            }
        });

        progressBar = View.findViewById(R.id.progressBar);
        // Half-turn rotation flips how the bar is drawn as it empties.
        progressBar.setRotation(180);

        timerTextView = View.findViewById(R.id.timer);

        //Initialize text to speech
        textToSpeaker = new TextToSpeaker();
        // Initialised before the countdown starts, because the finish and button handlers call
        // speak.
        textToSpeaker.init(getContext());

        //Start the countdown for the exercise
        countdown = new TickCountdown(durationInSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                if (isPaused || isSkipped) return;
                onTimerFinish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick stops further ticks; the time left is not
                // updated on this tick.
                if (isPaused || isSkipped) {
                    cancel();
                } else {
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Percent left: for 20 s with 5000 ms remaining, 5000 / (20 * 10) = 25.
                    int progress = (int) (millisUntilFinished / (durationInSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingTimeMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        return View;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Backgrounding pauses the countdown; it restarts only through the resume button.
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
     * Puts the given fragment into content_main with no back-stack entry; commit schedules the
     * change rather than applying it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

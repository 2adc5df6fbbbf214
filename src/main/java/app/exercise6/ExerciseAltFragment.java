/*
 * Runs one timed exercise step inside a fragment. onCreateView picks the exercise data from the
 * first set workout flag in the "Workout" preferences, shows it, and starts a countdown that
 * drives the timer text and a progress bar. Two flags, paused and skipping, are shared by the
 * click handlers and the countdown callbacks. Setting either flag makes the running countdown
 * cancel itself on its next tick and keeps onFinish from moving on. The continue control rebuilds
 * the countdown from remainingMillis, the last value a tick saved. Every way out, the arrows or
 * reaching zero, goes through replaceFragment.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import workout.pause.RestFirstFragment;
import workout.pause.PauseFragmentSecond;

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

/**
 * Timed screen for exercise 9 of the active full workout. When the count reaches zero, or on the
 * right control, it opens RestFirstFragment and names exercise 10.
 */
public class ExerciseAltFragment extends Fragment {
    // --- DATA ---
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Title of the following exercise; it is spoken when the step ends or when the right control
     * is used.
     */
    String nextTitle;

    // --- UI Elements ---
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    // --- State ---
    private boolean paused = false;
    /**
     * Set together with paused when an arrow leaves the screen; the continue control clears both.
     */
    private boolean skipping = false;
    /**
     * Milliseconds left as of the last tick. It starts at 0 and is only written in onTick, so it
     * is what continue resumes from.
     */
    private long remainingMillis = 0;

    // --- Helpers ---
    private TextToSpeaker speechHelper = null;
    private SharedPreferences prefs;

    // --- Timer ---
    private int durationSeconds;


    /**
     * Static, so one value is shared by every instance of this class. Each onCreateView overwrites
     * it with the active workout's seconds as a decimal string.
     */
    public static String durationText;
    /**
     * The current countdown. Continue cancels it and replaces it with a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle saveInstanceState) {

        View rootView = layoutInflater.inflate(R.layout.fragment_clase_ejercicio, viewGroup, false);

        // Determine which exercise type is active from SharedPreferences
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are checked in order act01 to act07 and the first true one wins. act01
        // defaults to true, so with nothing stored the first workout is used. If none is true, the
        // instance fields stay null and durationText keeps whatever an earlier call stored.
        boolean[] act1 = {preferences.getBoolean("act01", true)};
        boolean[] act2 = {preferences.getBoolean("act02", false)};
        boolean[] act3 = {preferences.getBoolean("act03", false)};
        boolean[] act4 = {preferences.getBoolean("act04",false)};
        boolean[] act5 = {preferences.getBoolean("act05",false)};
        boolean[] act6 = {preferences.getBoolean("act06",false)};
        boolean[] act7 = {preferences.getBoolean("act07",false)};

        // Take the exercise data of the active workout
        if (act1[0]) {
            title       = Act01Full.exercise09Title;
            description = Act01Full.exercise09Desc;
            gifUrl      = Act01Full.exercise09Gif;
            videoUrl    = Act01Full.exercise09Video;
            nextTitle   = Act01Full.exercise10Title;
            durationText = Act01Full.exerciseSeconds;
        }  else if (act2[0]) {
            title       = Act02Full.exerciseTitle9;
            description = Act02Full.exerciseDesc9;
            gifUrl      = Act02Full.exerciseGifUrl9;
            videoUrl    = Act02Full.exerciseVideoUrl9;
            nextTitle   = Act02Full.exerciseTitle10;
            durationText = Act02Full.exerciseWorkSecs;
        }  else if (act3[0]) {
            title       = Act03Full.title09;
            description = Act03Full.desc09;
            gifUrl      = Act03Full.gif09;
            videoUrl    = Act03Full.video09;
            nextTitle   = Act03Full.title10;
            durationText = Act03Full.exerciseTime;
        }  else if (act4[0]) {
            title       = Act04Full.exerciseTitle9;
            description = Act04Full.exerciseDesc9;
            gifUrl      = Act04Full.exerciseGif9;
            videoUrl    = Act04Full.exerciseVideo9;
            nextTitle   = Act04Full.exerciseTitle10;
            durationText = Act04Full.exerciseSeconds;
        }  else if (act5[0]) {
            title       = Act05Full.exerciseTitle9;
            description = Act05Full.exerciseDesc9;
            gifUrl      = Act05Full.exerciseGif9;
            videoUrl    = Act05Full.exerciseVideo9;
            nextTitle   = Act05Full.exerciseTitle10;
            durationText = Act05Full.exerciseSeconds;
        }  else if (act6[0]) {
            title       = Act06Full.exerciseTitle9;
            description = Act06Full.exerciseDesc9;
            gifUrl      = Act06Full.exerciseGif9;
            videoUrl    = Act06Full.exerciseVideo9;
            nextTitle   = Act06Full.exerciseTitle10;
            durationText = Act06Full.exerciseSeconds;
        }  else if (act7[0]) {
            title       = Act07Full.exerciseTitle9;
            description = Act07Full.exerciseDesc9;
            gifUrl      = Act07Full.exerciseGif9;
            videoUrl    = Act07Full.exerciseVideo9;
            nextTitle   = Act07Full.exerciseTitle10;
            durationText = Act07Full.exerciseSeconds;
        }

        //  Load initial exercise data
        ((TextView) rootView.findViewById(R.id.titulo)).setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches the animation from gifUrl asynchronously, so the view can appear before
        // the image does.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Snapshot of the chosen values for the info handler, so its extras carry exactly what was
        // picked above.
        String titleLocal = title, descLocal = description, gifLocal = gifUrl, videoLocal = videoUrl;
        // Layout params heights are in pixels, so this is 100 px regardless of screen density.
        rootView.findViewById(R.id.ejer9).getLayoutParams().height = 100;
        ((ImageView) rootView.findViewById(R.id.ejer9)).setImageResource(R.drawable.ic_tool_8);

        ((LinearLayout) rootView.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first stops the countdown at its next tick while the detail screen is
                // open. Coming back does not restart it; the user must press continue.
                paused = true;
                Intent infoIntent = new Intent(getContext(), DetailActCls.class);
                infoIntent.putExtra("titulo", titleLocal);
                infoIntent.putExtra("desc", descLocal);
                infoIntent.putExtra("gif", gifLocal);
                infoIntent.putExtra("video", videoLocal);
                startActivity(infoIntent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // durationText must be a decimal integer string, or parseInt throws NumberFormatException.
        // It must also be nonzero, since the tick handlers divide by durationSeconds * 10.
        durationSeconds = Integer.parseInt(durationText);

        ((ImageView) rootView.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipping = false;
                // remainingMillis changes only in onTick, so pressing continue before the first
                // tick builds a countdown of 0 ms.
                long remainingTime = remainingMillis;
                // Resume counting down from where the timer was stopped
                if (countdown != null) {
                    // Cancelling the old countdown first keeps two countdowns from updating the
                    // views at once.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share on a 0 to 100 scale. With durationSeconds 30 the
                            // divisor is 300, so 15000 ms left gives 50 and 30000 gives 100.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown stopped by pause or skip must not advance to the next
                        // screen.
                        if (paused || skipping) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz",true)) {
                    String voiceText    =   getResources().getString(R.string.sn_weiter);
                    // speechHelper is only assigned near the end of onCreateView, but clicks
                    // arrive after that method returns, so it is set by then.
                    speechHelper.speak(voiceText);
                }
            }
        });

        ((ImageView) rootView.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz",true)) {
                    String voiceText    =   getResources().getString(R.string.sn_pause);
                    speechHelper.speak(voiceText);
                }
                // Only the flag is set here. The countdown cancels itself on its next tick, and
                // remainingMillis keeps the last value for continue.
                paused = true;

            }
        });

        ((ImageView) rootView.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipping also guards onFinish, so the countdown cannot start a second fragment
                // change after this one.
                skipping = true;
                if (prefs.getBoolean("voz",true)) {
                    String voiceText    =   getResources().getString(R.string.pausa);
                    // Speaks the current title after the pausa string, while the right control
                    // speaks the next title.
                    speechHelper.speak(voiceText + title);
                }

                replaceFragment(new PauseFragmentSecond());
            }
        });

        ((ImageView) rootView.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz",true)) {
                    String voiceText    =   getResources().getString(R.string.pausa);
                    speechHelper.speak(voiceText + nextTitle);
                }

                replaceFragment(new RestFirstFragment());
            }
        });


        progressBar = rootView.findViewById(R.id.progressBar);
        // A 180-degree rotation flips the bar, so it drains toward the opposite side as progress
        // falls.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);
        speechHelper =  new TextToSpeaker();
        speechHelper.init(getContext());
        // Total length in milliseconds, so 30 seconds gives 30000. The product is computed in int
        // and then widened to long.
        long totalExerciseMillis = durationSeconds * 1000;
        countdown = new TickCountdown(totalExerciseMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    cancel();
                } else {
                    // Integer division truncates, so 29950 ms left shows 29.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    // This is the value the continue handler restarts from after a pause.
                    remainingMillis = millisUntilFinished;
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

    /**
     * Runs when any countdown reaches zero. It empties the bar, beeps unless "pito" is false,
     * speaks the next title, then shows RestFirstFragment.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz",true)) {
            String voiceText    =   getResources().getString(R.string.pausa);
            speechHelper.speak(voiceText + nextTitle);
        }
        replaceFragment(new RestFirstFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The running countdown stops at its next tick when the fragment is paused. Nothing clears
        // the flag on return, so only the continue control restarts the timer.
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

    public void replaceFragment(Fragment fragment) {
        // Swaps the fragment in the content_main container of the parent fragment manager. commit
        // schedules the change instead of running it at once.
        FragmentTransaction fragTrans = getParentFragmentManager().beginTransaction();
        fragTrans.replace(R.id.content_main, fragment);
        fragTrans.commit();
    }
}

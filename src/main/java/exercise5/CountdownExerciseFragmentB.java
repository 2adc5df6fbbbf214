/*
 * Shows the exercise that follows CountdownExerciseFragment's within the active routine, runs its
 * timed countdown with a number, a progress bar and optional voice cues, and then moves on.
 * onCreateView picks the first active routine's constants numbered one higher than in
 * CountdownExerciseFragment, wires the buttons and starts a countdown for the full duration. The
 * handlers, onPause and each countdown share the paused and skipped flags and remainingMillis. A
 * set flag makes the running countdown cancel itself at its next tick, and continue rebuilds one
 * from the stored time. The right button and a finished countdown lead to RestFragment; the left
 * button goes back to RestFragment3.
 */
package exercise5;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import com.bumptech.glide.Glide;
import app.workout.pause5.RestFragment;
import app.workout.pause5.RestFragment3;

public class CountdownExerciseFragmentB extends Fragment{
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private int durationSeconds;
    /**
     * Static, so it is shared with every other instance of this class. With no routine flag set it
     * keeps an earlier instance's value, or stays null and makes the parse below throw.
     */
    public static String durationText;
    private TextToSpeaker speechPlayer = null;

    String description;
    String videoUrl;
    String title;
    String gifUrl;
    String voiceCue;
    /**
     * Raised by pause, info, both arrows and onPause. A running countdown checks it only at its
     * next tick and then cancels itself.
     */
    private boolean paused = false;
    /**
     * Raised only when leaving through an arrow button. It keeps the abandoned countdown from
     * touching the views or reaching onCountdownFinished.
     */
    private boolean skipped = false;
    /**
     * Refreshed by each running tick and read by continue. It is still 0 if continue is pressed
     * before any tick has stored a value.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        final String Workout = "Workout";
        // Routine choice is read from the "Workout" file. act01 defaults to true, so the first
        // routine applies when nothing has been saved.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences(Workout, Context.MODE_PRIVATE);
        final boolean[] b_act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] b_act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] b_act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] b_act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] b_act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] b_act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] b_act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] b_act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] b_act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] b_act10 = {workoutPrefs.getBoolean("act10", false)};

        // Take the texts of the first routine marked as active
        if (b_act01 [0]) {
            title = Act01Ef.exerciseTitle09;
            description = Act01Ef.exerciseDesc09;
            gifUrl = Act01Ef.exerciseGif09;
            videoUrl = Act01Ef.exerciseVideo09;
            voiceCue = Act01Ef.exerciseTitle10;
            durationText = Act01Ef.exerciseSeconds;
        } else if (b_act02 [0]) {
            title = Act02Ef.exerciseTitle9;
            description = Act02Ef.exerciseDesc9;
            gifUrl = Act02Ef.exerciseGif9;
            videoUrl = Act02Ef.exerciseVideo9;
            voiceCue = Act02Ef.exerciseTitle10;
            durationText = Act02Ef.exerciseSecs;
        } else if (b_act03 [0]) {
            title = Act03Ef.title9;
            description = Act03Ef.description9;
            gifUrl = Act03Ef.gifUrl9;
            videoUrl = Act03Ef.videoUrl9;
            voiceCue = Act03Ef.title10;
            durationText = Act03Ef.exerciseSeconds;
        }else if (b_act04 [0]) {
            title = Act04Ef.exerciseTitle9;
            description = Act04Ef.exerciseDesc9;
            gifUrl = Act04Ef.exerciseGif9;
            videoUrl = Act04Ef.exerciseVideo9;
            voiceCue = Act04Ef.exerciseTitle10;
            durationText = Act04Ef.exerciseSeconds;
        }else if (b_act05 [0]) {
            title = Act05Ef.exerciseTitle9;
            description = Act05Ef.exerciseDesc9;
            gifUrl = Act05Ef.exerciseGif9;
            videoUrl = Act05Ef.exerciseVideo9;
            voiceCue = Act05Ef.exerciseTitle10;
            durationText = Act05Ef.timeExerciseSecs;
        }else if (b_act06 [0]) {
            title = Act06Ef.title9;
            description = Act06Ef.desc9;
            gifUrl = Act06Ef.gif9;
            videoUrl = Act06Ef.video9;
            voiceCue = Act06Ef.title10;
            durationText = Act06Ef.exerciseSeconds;
        }else if (b_act07[0]) {
            title = Act07Ef.exerciseTitle9;
            description = Act07Ef.exerciseDesc9;
            gifUrl = Act07Ef.exerciseGif9;
            videoUrl = Act07Ef.exerciseVideo9;
            voiceCue = Act07Ef.exerciseTitle10;
            durationText = Act07Ef.exerciseSeconds;
        }else if (b_act08 [0]) {
            title = Act08Ef.exerciseTitle9;
            description = Act08Ef.exerciseDesc9;
            gifUrl = Act08Ef.exerciseGif9;
            videoUrl = Act08Ef.exerciseVideo9;
            voiceCue = Act08Ef.exerciseTitle10;
            durationText = Act08Ef.exerciseSeconds;
        }else if (b_act09 [0]) {
            title = Act09Ef.exerciseTitle9;
            description = Act09Ef.exerciseDesc9;
            gifUrl = Act09Ef.exerciseGif9;
            videoUrl = Act09Ef.exerciseVideo9;
            voiceCue = Act09Ef.exerciseTitle10;
            durationText = Act09Ef.exerciseSeconds;
        }else if (b_act10 [0]) {
            title = Act10Ef.exercise9Title;
            description = Act10Ef.exerciseDesc13;
            gifUrl = Act10Ef.exercise9Gif;
            videoUrl = Act10Ef.exercise9Video;
            voiceCue = Act10Ef.exercise10Title;
            durationText = Act10Ef.exerciseSeconds;
        }
        // title and gifUrl may still be null here when no routine flag matched.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Final copies captured by the info listener, fixed at the values chosen above.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        ImageView ejerImage = view.findViewById(R.id.ejer9);
        ejerImage.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = ejerImage.getLayoutParams();
        // Edited in place before the first layout pass, so the height of 100 pixels applies
        // without requesting another layout.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // Leaving for the detail screen stops the countdown at its next tick. Nothing
                // resumes it until continue is pressed.
                paused = true;
                Intent infoIntent = new Intent(getContext(),DetailActCls.class);
                infoIntent.putExtra("titulo",p);
                infoIntent.putExtra("desc",q);
                infoIntent.putExtra("gif",r);
                infoIntent.putExtra("video",s);
                startActivity(infoIntent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if durationText is null or not a whole number. A zero
        // result would make each tick's durationSeconds * 10 divisor zero.
        durationSeconds = Integer.parseInt(durationText);
        ImageView button = view.findViewById(R.id.continuar);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = false;
                skipped = false;
                // The countdown it replaces is cancelled, and a fresh one is started from
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same tick and finish rules as the first countdown, so pausing or
                // skipping again behaves identically.
                countdown = new TickCountdown(remainingMillis, 100) {
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }

                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining milliseconds over one hundredth of the full duration gives
                            // the percentage left. With durationSeconds 45 and 9000 ms left, 9000
                            // / 450 = 20.
                            int progress = (int)(millisUntilFinished /(durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countdown.start();
                // speechPlayer is created later in onCreateView, before the view is returned, so
                // it exists whenever this click runs.
                if(prefs.getBoolean("voz", true) ) {
                    String phrase = getResources().getString(R.string.sn_weiter);
                    speechPlayer.speak(phrase);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true) ) {
                    String phrase = getResources().getString(R.string.sn_pause);
                    speechPlayer.speak(phrase);
                }
                // The countdown stops a moment later, at its next tick, leaving remainingMillis at
                // the last value a running tick stored.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Setting both flags before navigating makes the leftover countdown cancel on its
                // next tick and return early from onFinish.
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true) ) {
                    // Speaks this exercise's own title, while the right button and the finish path
                    // speak voiceCue.
                    String phrase =  getResources().getString(R.string.pausa) + title;
                    speechPlayer.speak(phrase);
                }
                // RestFragment3 is also where CountdownExerciseFragment goes when its countdown
                // finishes or its right button is pressed.
                replaceFragment(new RestFragment3());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true) ) {
                    String phrase =  getResources().getString(R.string.pausa)+ voiceCue;
                    speechPlayer.speak(phrase);
                }
                // Goes to the same place as a finished countdown, but without the alert sound or
                // clearing the bar.
                replaceFragment(new RestFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The half-turn rotation makes the bar empty toward the opposite side as progress falls.
        progressBar.setRotation(180f);

        timerText = view.findViewById(R.id.timer);

        // Initialised before the first countdown starts, so every voice call in the handlers has a
        // player.
        speechPlayer = new TextToSpeaker();
        speechPlayer.init(getContext());

        // Created after progressBar and timerText are found, because onTick writes to both. The
        // seconds shown truncate: 9999 ms left shows 9.
        countdown = new TickCountdown(durationSeconds*1000, 100) {
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }

            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int)(millisUntilFinished /(durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The running countdown cancels itself at its next tick. onStart and onStop only call
        // super, so it stays stopped until continue is pressed.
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
     * Called only from onFinish when neither flag is set. Clears the bar, plays the alert when
     * "pito" is on (default true) and speaks voiceCue when "voz" is on (default true), then shows
     * RestFragment.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true) ) {
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean("voz", true) ) {
            String phrase =  getResources().getString(R.string.pausa) + voiceCue;
            speechPlayer.speak(phrase);
        }
        replaceFragment(new RestFragment());
    }
    /**
     * Swaps the given fragment into R.id.content_main without adding a back-stack entry, so Back
     * cannot return to this screen. The commit runs asynchronously.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

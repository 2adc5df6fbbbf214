/*
 * Drives the third exercise of a workout. onCreateView reads which routine is active from the
 * "Workout" preferences, shows that exercise's title and GIF, and starts a countdown of t seconds.
 * Ticks refresh the seconds text and a reversed progress bar and save remainingTime. Pause, info,
 * the arrows and onPause raise the paused or skipped flags, which make the next tick cancel the
 * timer and keep onFinish idle. Continue restarts from remainingTime, and terminate or the arrows
 * move on through showFragment.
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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause3.PauseFragmentFour;
import app.workout.pause3.PauseFragmentThree;
import com.bumptech.glide.Glide;

/**
 * Timed screen for exercise three; finishing or skipping forward leads to PauseFragmentFour, and
 * going back leads to PauseFragmentThree.
 */
public class ExerciseThreeFragment extends Fragment {

    private GifImageView gifView;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * A static duration string shared by every instance of this class and overwritten by each
     * onCreateView; parsed into whole seconds below.
     */
    public static String t;
    private TextToSpeaker speaker = null;

    /**
     * Seconds parsed from t; it also scales the progress formula, so zero would make the tick's
     * division throw.
     */
    private int  time;
    private SharedPreferences prefs;

    /**
     * True while the countdown should not advance. A tick that sees it cancels the timer, and
     * onFinish ignores it; only the continue button resets it.
     */
    private boolean paused = false;
    /**
     * Marks that this screen was left through an arrow button, so the abandoned timer's callbacks
     * cannot call terminate.
     */
    private boolean skipped =false;
    /**
     * Last unpaused remaining time in milliseconds; the resume timer starts from it. It stays 0
     * until the first such tick.
     */
    private long remainingTime=0;

    String name1;
    String desc;
    String gifName;
    String videoName;
    String name2;
    private TickCountdown timer;

    /**
     * Called only from an unpaused onFinish. It zeroes the bar, plays the alert if "pito" is on
     * (default true), speaks the pausa string plus the fourth exercise's title if "voz" is on
     * (default true), and replaces this screen with PauseFragmentFour.
     */
    private void terminate(){
        progressBar.setProgress(0);
        if(prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean("voz", true)){
            String s = getResources().getString(R.string.pausa);
            speaker.speak(s + name2);
        }
        showFragment(new PauseFragmentFour());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 is the only flag that defaults to true, so the first routine applies when nothing
        // was saved; later flags are checked only if earlier ones are false.
        boolean act01=workoutPrefs.getBoolean("act01",true);
        boolean act02=workoutPrefs.getBoolean("act02",false);
        boolean act03=workoutPrefs.getBoolean("act03",false);
        boolean act04=workoutPrefs.getBoolean("act04",false);
        boolean act05=workoutPrefs.getBoolean("act05",false);
        boolean act06=workoutPrefs.getBoolean("act06",false);
        boolean act07=workoutPrefs.getBoolean("act07",false);



        // take the exercise data of the active workout
        if (act01){
            // Each branch loads the third exercise's title, description, GIF and video, the fourth
            // exercise's title as name2, and the duration string. If no flag is true, the instance
            // fields stay null and t keeps its previous static value.
            name1= M6_1Act.title3;  desc=M6_1Act.desc3; gifName=M6_1Act.gif3; videoName=M6_1Act.video3; name2=M6_1Act.title4; t=M6_1Act.exerciseSecs;
        }else if (act02){
            name1= M6_2Act.title3;  desc=M6_2Act.desc3; gifName=M6_2Act.gifUrl3; videoName=M6_2Act.videoUrl3; name2=M6_2Act.title4; t= M6_2Act.exerciseSeconds;
        }else if(act03){
            name1= M6_3Act.exerciseTitle03;  desc=M6_3Act.exerciseDesc03; gifName=M6_3Act.exerciseGif03; videoName=M6_3Act.exerciseVideo03; name2=M6_3Act.exerciseTitle04; t= M6_3Act.exerciseSeconds;
        }else if (act04){
            name1= M6_4Act.exerciseTitle3;  desc=M6_4Act.exerciseDesc7; gifName=M6_4Act.exerciseGif3; videoName=M6_4Act.exerciseVideo3; name2=M6_4Act.exerciseTitle4; t= M6_4Act.timeExercise;
        }else if (act05){
            name1= M6_5Act.title03;  desc=M6_5Act.desc03; gifName=M6_5Act.gif03; videoName=M6_5Act.video03; name2=M6_5Act.title04; t= M6_5Act.timeExercise;
        }else if(act06){
            name1= M6_6Act.exerciseTitle3;  desc=M6_6Act.exerciseDesc3; gifName=M6_6Act.exerciseGif3; videoName=M6_6Act.exerciseVideo3; name2=M6_6Act.exerciseTitle4; t= M6_6Act.exerciseSeconds;
        }else if (act07){
            name1= M6_7Act.exerciseTitle3;  desc=M6_7Act.exerciseDesc3; gifName=M6_7Act.exerciseGif3; videoName=M6_7Act.exerciseVideo3; name2=M6_7Act.exerciseTitle4; t= M6_7Act.exerciseSeconds;
        }

        final TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(name1);

        gifView = view.findViewById(R.id.gifImageView);
        // The load is asynchronous and bound to this fragment's lifecycle through
        // Glide.with(this).
        Glide.with(this).load(gifName).into(gifView);

        // Final copies are captured by the info listener and sent as the detail intent's extras.
        final String finalName = name1; final String finalDesc = desc; final String finalGifName = gifName;
        final String finalVideoName = videoName;

        ImageView ejer = view.findViewById(R.id.ejer3);
        ejer.setImageResource(R.drawable.ic_tool_8);
        // The height is set in raw pixels, so it is not scaled by screen density.
        ejer.getLayoutParams().height=100;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details screen halts the countdown at its next tick; the continue
                // button resumes it.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo",finalName);
                i.putExtra("desc",finalDesc);
                i.putExtra("gif",finalGifName);
                i.putExtra("video",finalVideoName);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // NumberFormatException is thrown if t is null or not an integer string; "45" yields 45
        // seconds.
        time = Integer.parseInt(t);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                // Both flags are reset before the new timer is built; any existing timer is
                // cancelled so only one countdown drives the views.
                skipped = false;
                if (timer != null) {
                    timer.cancel();
                }
                // Resumes from the saved remainingTime, because the paused timer has already
                // cancelled itself.
                timer = new TickCountdown(remainingTime, 100) {
                    public void onFinish() {
                        if (paused || skipped) return;
                        terminate();
                    }

                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished    The amount of time until finished.
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent left, computed as millisUntilFinished / (time*10). For
                            // example, 45 seconds with 9,000 ms left gives 9000 / 450 = 20;
                            // integer division drops fractions.
                            int progress = (int) (millisUntilFinished / (time * 10));
                            progressBar.setProgress(progress);
                            remainingTime = millisUntilFinished;
                        }else{
                            // This is where a pause actually takes effect: the flag was set
                            // earlier, and the timer stops on the first tick after it.
                            cancel();
                        }
                    }
                };
                timer.start();
                // The spoken resume cue is given only when "voz" is enabled.
                if (prefs.getBoolean("voz", true)){
                    String rated = getResources().getString(R.string.sn_weiter);
                    speaker.speak(rated);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    String rated = getResources().getString(R.string.sn_pause);
                    speaker.speak(rated);
                }
                // Setting the flag is enough; the next tick cancels the timer and remainingTime
                // keeps the resume point.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised so the running timer can neither tick the old views nor
                // reach terminate.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    String s = getResources().getString(R.string.pausa);
                    // Speaks the current exercise's title while PauseFragmentThree is shown.
                    speaker.speak(s + name1);
                }
                showFragment(new PauseFragmentThree());
            }
        });

        ImageView rigth = view.findViewById(R.id.right);
        rigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping forward shows the same PauseFragmentFour as a normal finish and speaks
                // the same next-exercise cue.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    String s = getResources().getString(R.string.pausa);
                    speaker.speak(s + name2);
                }
                showFragment(new PauseFragmentFour());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation makes the shrinking value empty from the other end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Initialised before the first timer starts, since terminate and the button handlers speak
        // through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Counts down time*1000 ms, e.g. 45 seconds gives 45,000 ms.
        timer = new TickCountdown(time*1000, 100) {
            public void onFinish() {
                if (paused || skipped) return;
                terminate();
            }

            public void onTick(long millisUntilFinished) {
                // millisUntilFinished    The amount of time until finished.
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // time is always the full duration, so after a resume the bar keeps its
                    // proportion instead of restarting at full.
                    int progress = (int) (millisUntilFinished / (time * 10));
                    progressBar.setProgress(progress);
                    remainingTime = millisUntilFinished;
                }else{
                    cancel();
                }
            }
        };
        // Started last, after prefs, speaker and all views it touches are assigned.
        timer.start();

        return view;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Going to the background or covering the screen pauses the countdown, and it stays paused
        // until continue is pressed.
        paused = true;
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }


    public void showFragment(Fragment fragment){
        // Swaps the content_main container through the parent fragment manager; commit queues the
        // change to run later.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}

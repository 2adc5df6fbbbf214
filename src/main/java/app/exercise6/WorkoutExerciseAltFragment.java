/*
 * Runs one timed exercise step of a full workout. onCreateView reads which of seven workouts is on
 * from the "Workout" preferences, takes that workout's fields numbered 3 (and the title numbered 4
 * as the next exercise) from the matching Act01Full–Act07Full class, shows them, and starts a
 * countdown that drives the timer text and progress bar. Every button handler and both countdown
 * objects share the paused and navigating flags. Setting either flag makes the next tick cancel
 * the countdown and makes onFinish do nothing. Continue builds a new countdown from the last
 * remaining time, while left, right or a finished countdown replace this fragment in content_main.
 */
package app.exercise6;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import workout.pause.RestFragment2;
import workout.pause.PauseSecondFragment;

/**
 * Класс реализует необходимые конструкции для создания хода тренировки
 */

public class WorkoutExerciseAltFragment extends Fragment {

    /**
     * Set by pause, info, left, right and onPause, and cleared only by the continue button. Each
     * countdown checks it on every tick, so setting it stops the clock within one 100 ms tick.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons just before they replace the fragment, so a countdown
     * still in flight can't also reach finishStepAndAdvance.
     */
    private boolean navigating = false;
    private SharedPreferences prefs;

    /**
     * Static, so one value is shared by every instance of this class. onCreateView overwrites it
     * from the selected workout before parsing it. If no workout flag is true it keeps whatever
     * was last assigned.
     */
    public static String durationText;

    String ejerNombreN;
    String ejerDescN;
    String gifN;
    String videoN;
    /**
     * Title of the following exercise, spoken after the "pausa" string by the right button and by
     * finishStepAndAdvance.
     */
    String sigEjerNom;
    /**
     * Step length in whole seconds. The first countdown runs duracion * 1000 ms, and the progress
     * formula divides by duracion * 10.
     */
    private int duracion;
    /**
     * Milliseconds left as of the last unpaused tick, which the continue button resumes from. It
     * stays 0 until a tick has run.
     */
    private long tempLeftFinishin = 0L;
    private GifImageView gifImageView;
    private ProgressBar progressBar;
    private TextView timer;

    private TextToSpeaker tts1 = null;
    private TickCountdown countdown;

    /**
     * Replaces whatever is in content_main of the parent fragment manager and commits. Every way
     * out of this step goes through here.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Only the first true flag in act01..act07 order is used. act01 defaults to true, so with
        // nothing stored workout 1 is chosen. If act01 is stored false and no other flag is true,
        // no branch runs and the exercise fields stay null.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean switchAct01 = workoutPrefs.getBoolean("act01", true);
        boolean switchAct02 = workoutPrefs.getBoolean("act02", false);
        boolean switchAct03 = workoutPrefs.getBoolean("act03", false);
        boolean switchAct04 = workoutPrefs.getBoolean("act04", false);
        boolean switchAct05 = workoutPrefs.getBoolean("act05", false);
        boolean switchAct06 = workoutPrefs.getBoolean("act06", false);
        boolean switchAct07 = workoutPrefs.getBoolean("act07", false);

        if  (switchAct01 == true) {
            ejerNombreN = Act01Full.exercise03Title;
            ejerDescN = Act01Full.exercise03Desc;
            gifN = Act01Full.exercise03Gif;
            videoN = Act01Full.exercise03Video;
            sigEjerNom = Act01Full.exercise04Title;
            durationText = Act01Full.exerciseSeconds;
        } else if (switchAct02 == true) {
            ejerNombreN = Act02Full.exerciseTitle3;
            ejerDescN = Act02Full.exerciseDesc3;
            gifN = Act02Full.exerciseGifUrl3;
            videoN = Act02Full.exerciseVideoUrl3;
            sigEjerNom = Act02Full.exerciseTitle4;
            durationText = Act02Full.exerciseWorkSecs;
        } else if (switchAct03 == true) {
            ejerNombreN = Act03Full.title03;
            ejerDescN = Act03Full.desc03;
            gifN = Act03Full.gif03;
            videoN = Act03Full.video03;
            sigEjerNom = Act03Full.title04;
            durationText = Act03Full.exerciseTime;
        } else if (switchAct04 == true) {
            ejerNombreN = Act04Full.exerciseTitle3;
            ejerDescN = Act04Full.exerciseDesc3;
            gifN = Act04Full.exerciseGif3;
            videoN = Act04Full.exerciseVideo3;
            sigEjerNom = Act04Full.exerciseTitle4;
            durationText = Act04Full.exerciseSeconds;
        } else if (switchAct05 == true) {
            ejerNombreN = Act05Full.exerciseTitle3;
            ejerDescN = Act05Full.exerciseDesc3;
            gifN = Act05Full.exerciseGif3;
            videoN = Act05Full.exerciseVideo3;
            sigEjerNom = Act05Full.exerciseTitle4;
            durationText = Act05Full.exerciseSeconds;
        } else if (switchAct06 == true) {
            ejerNombreN = Act06Full.exerciseTitle3;
            ejerDescN = Act06Full.exerciseDesc3;
            gifN = Act06Full.exerciseGif3;
            videoN = Act06Full.exerciseVideo3;
            sigEjerNom = Act06Full.exerciseTitle4;
            durationText = Act06Full.exerciseSeconds;
        } else if (switchAct07 == true) {
            ejerNombreN = Act07Full.exerciseTitle3;
            ejerDescN = Act07Full.exerciseDesc3;
            gifN = Act07Full.exerciseGif3;
            videoN = Act07Full.exerciseVideo3;
            sigEjerNom = Act07Full.exerciseTitle4;
            durationText = Act07Full.exerciseSeconds;
        }

        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(ejerNombreN);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifN).into(gifImageView);

        // Final copies for the info listener, fixed at the values chosen when the view was built.
        final String infoTitulo = ejerNombreN;
        final String infoDesc = ejerDescN;
        final String infoGif = gifN;
        final String infoVideo = videoN;

        // Marks this step's icon in the layout's exercise strip and sets its layout height to 100
        // pixels.
        ImageView ejer3 = rootView.findViewById(R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_tool_8);
        android.view.ViewGroup.LayoutParams params = ejer3.getLayoutParams();
        params.height=100;

        /** OnClick options with info button  */
        LinearLayout infovideo = rootView.findViewById(R.id.info);
        infovideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the clock while the detail activity is shown. Nothing here clears the flag
                // on return, so the user has to press continue.
                paused = true;

                Intent step = new Intent(getContext() , DetailActCls.class);
                step.putExtra("titulo", infoTitulo);
                step.putExtra("desc", infoDesc);
                step.putExtra("gif", infoGif);
                step.putExtra("video", infoVideo);
                startActivity(step);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException for a null or non-integer durationText, in
        // which case no view is returned.
        duracion = Integer.parseInt(durationText);

        ImageView reset = rootView.findViewById(R.id.continuar);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                navigating = false;

                // Cancels any earlier countdown so two never update the timer at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes with what was left; for example, paused at 12400 ms, it counts down
                // again from 12400 ms in 100 ms ticks.
                countdown = new TickCountdown(tempLeftFinishin,100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || navigating){
                            cancel();
                        }
                        else{

                            /** Set timer - countdown*/
                            final long tl = millisUntilFinished;
                            // Integer division floors the seconds, so 12950 ms shows "12".
                            timer.setText(String.valueOf(tl / 1000));

                            /** Set time on progress bar (10 because 1000/100)*/
                            final int progressValue = (int) (millisUntilFinished / (duracion * 10));
                            progressBar.setProgress(progressValue);

                            tempLeftFinishin = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (paused || navigating) return;
                        finishStepAndAdvance();
                    }
                };

                countdown.start();
                // The "voz" preference defaults to true, so voice prompts play unless turned off.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    tts1.speak(text);
                }
            }
        });

        ImageView stop = rootView.findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /** Play voice*/
                if (prefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    tts1.speak(text);
                }
                // Only the flag changes here. The running countdown cancels itself on its next
                // tick, and the remaining time stays in tempLeftFinishin for continue.
                paused = true;
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before leaving so that a running countdown cancels itself
                // and its onFinish returns without advancing a second time.
                paused = true;
                navigating = true;

                /** Play voice*/
                if (prefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.pausa);
                    // Speaks the current exercise's title, unlike the right button, which speaks
                    // the next one.
                    String ejerCom = ejerNombreN;
                    tts1.speak(text + ejerCom);
                }

                // The left button goes to PauseSecondFragment. The right button and the finish
                // step go to RestFragment2.
                WorkoutExerciseAltFragment.this.showFragment(new PauseSecondFragment());
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;

                /** Play voice*/
                if (prefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.pausa);
                    String ejerCom = sigEjerNom;
                    tts1.speak(text + ejerCom);
                }

                WorkoutExerciseAltFragment.this.showFragment(new RestFragment2());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Turned half a turn so the bar visibly drains from the opposite end as progress falls
        // toward 0.
        progressBar.setRotation(180);

        timer = rootView.findViewById(R.id.timer);

        /** Play protocol voice*/
        tts1 = new TextToSpeaker();
        tts1.init(getContext());

        // The first run covers the whole step, e.g. 30 s becomes 30000 ms at 100 ms per tick.
        countdown = new TickCountdown(duracion * 1000 , 100) {
            @Override
            public void onTick(long millisUntilFinished){
                if (paused || navigating){
                    cancel();
                }else{

                    /** Asign value to timer*/
                    final long tl = millisUntilFinished;
                    timer.setText(String.valueOf(tl / 1000));

                    /** Asign time in progress bar (10 beacust 1000/100)*/
                    final int progressValue = (int) (millisUntilFinished / (duracion * 10));
                    progressBar.setProgress(progressValue);

                    tempLeftFinishin = millisUntilFinished;
                }
            }

            @Override
            public void onFinish(){
                // A countdown that finishes after pause or navigation must not advance again.
                if (paused || navigating) return;
                finishStepAndAdvance();
            }
        };
        countdown.start();

        return rootView;
    }

    /**
     * Reached only from onFinish with neither flag set. It empties the bar, beeps if "pito"
     * (default true) allows, speaks the next title, then shows RestFragment2.
     */
    private void finishStepAndAdvance() {
        progressBar.setProgress(0);
        /** Play alert*/
        if (prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }

        /** Play protocol voice*/
        if (prefs.getBoolean("voz", true)){
            String text = getResources().getString(R.string.pausa);
            String ejerCom = sigEjerNom;
            tts1.speak(text + ejerCom);
        }

        // Switch to next activity
        WorkoutExerciseAltFragment.this.showFragment(new RestFragment2());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Stops the clock whenever the fragment leaves the foreground. Coming back does not
        // restart it; only continue does.
        paused = true;
    }

    /**
     * Pass-through lifecycle overrides; nothing here touches the timer state.
     */
    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }
}

package app.hiit;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import com.bumptech.glide.Glide;
import app.workout.pause2.PauseFragment;
import app.workout.pause2.RestFragment3;

/**
 * Same timer screen as ExerciseTimerFragmentA, for the following step. It shows the
 * title3/description3/gif3/video3 fields and speaks title4. Back leads to PauseFragment; forward
 * and the end of the countdown lead to RestFragment3.
 */
public class ExerciseTimerFragmentB extends Fragment {

    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView tvTimer;
    private boolean paused = false;
    /**
     * Set together with paused by the left and right buttons. Either flag makes the running
     * countdown cancel itself on its next tick.
     */
    private boolean ejekey = false;

    /**
     * Last remaining time seen by a tick; Continue restarts from it. It stays 0 until a tick has
     * run.
     */
    private long millisLeft = 0;
    private int time;

    private SharedPreferences prefs;
    /**
     * Static, so all instances share it. It keeps an earlier value when no flag below is true.
     */
    public static String ejerTime;

    String titulo, descripcion, gifurl, videourl, ttstitulo;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // Sets Up The Workout
        SharedPreferences workout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The first true flag wins, checked from act01 to act10. act01 defaults to true, so with
        // nothing stored the first exercise is used.
        boolean act1 = workout.getBoolean("act01", true);
        boolean act2 = workout.getBoolean("act02", false);
        boolean act3 = workout.getBoolean("act03", false);
        boolean act4 = workout.getBoolean("act04", false);
        boolean act5 = workout.getBoolean("act05", false);
        boolean act6 = workout.getBoolean("act06", false);
        boolean act7 = workout.getBoolean("act07", false);
        boolean act8 = workout.getBoolean("act08", false);
        boolean act9 = workout.getBoolean("act09", false);
        boolean act10 = workout.getBoolean("act10", false);

        // With every flag false nothing here is assigned. The strings stay null, and ejerTime
        // keeps its earlier value, which is parsed below.
        if(act1){
            titulo = com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix.exercise3Title;
            descripcion = Act01HMix.exercise3Desc;
            gifurl = Act01HMix.exercise3Gif;
            videourl = Act01HMix.exercise3Video;
            ttstitulo = Act01HMix.exercise4Title;
            ejerTime = Act01HMix.exerciseSeconds;
        }

        else if (act2){
            titulo = Act02HMix.exerciseTitle3;
            descripcion = Act02HMix.exerciseDesc3;
            gifurl = Act02HMix.exerciseGif03;
            videourl = Act02HMix.exerciseVideo03;
            ttstitulo = Act02HMix.exerciseTitle4;
            ejerTime = Act02HMix.exerciseSeconds;

        }

        else if (act3){
            titulo = Act03HMix.exercise3Title;
            descripcion = Act03HMix.exercise3Desc;
            gifurl = Act03HMix.exercise3Gif;
            videourl = Act03HMix.exercise3Video;
            ttstitulo = Act03HMix.exercise4Title;
            ejerTime = Act03HMix.exerciseTime;

        }

        else if (act4){
            titulo = Act04HMix.exerciseTitle03;
            descripcion = Act04HMix.exerciseDesc03;
            gifurl = Act04HMix.exerciseGif03;
            videourl = Act04HMix.exerciseVideo03;
            ttstitulo = Act04HMix.exerciseTitle04;
            ejerTime = Act04HMix.exerciseSeconds;

        }

        else if (act5){
            titulo = Act05HMix.exercise3Title;
            descripcion = Act05HMix.exercise3Desc;
            gifurl = Act05HMix.exercise3Gif;
            videourl = Act05HMix.exercise3Video;
            ttstitulo = Act05HMix.exercise4Title;
            ejerTime = Act05HMix.exerciseSeconds;

        }

        else if (act6){
            titulo = Act06HMix.exercise03Title;
            descripcion = Act06HMix.exercise03Desc;
            gifurl = Act06HMix.exercise03Gif;
            videourl = Act06HMix.exercise03Video;
            ttstitulo = Act06HMix.exercise04Title;
            ejerTime = Act06HMix.exerciseSeconds;

        }

        else if (act7){
            titulo = Act07HMix.title03;
            descripcion = Act07HMix.desc03;
            gifurl = Act07HMix.gifUrl03;
            videourl = Act07HMix.videoUrl03;
            ttstitulo = Act07HMix.title04;
            ejerTime = Act07HMix.exerciseSeconds;

        }

        else if (act8){
            titulo = Act08HMix.title03;
            descripcion = Act08HMix.desc03;
            gifurl = Act08HMix.gif03Url;
            videourl = Act08HMix.video03Url;
            ttstitulo = Act08HMix.title04;
            ejerTime = Act08HMix.exerciseSeconds;

        }

        else if (act9){
            titulo = Act09HMix.ex03Title;
            descripcion = Act09HMix.ex03Desc;
            gifurl = Act09HMix.ex03Gif;
            videourl = Act09HMix.ex03Video;
            ttstitulo = Act09HMix.ex04Title;
            ejerTime = Act09HMix.exerciseSeconds;
        }

        else if (act10){
            titulo = Act10HMix.title03;
            descripcion = Act10HMix.desc03;
            gifurl = Act10HMix.gif03;
            videourl = Act10HMix.video03;
            ttstitulo = Act10HMix.title04;
            ejerTime = Act10HMix.exerciseSeconds;
        }


        // Gets the Title
        TextView txttitulo = view.findViewById(R.id.titulo);
        txttitulo.setText(titulo);

        // Gets the Gif
        gifView = view.findViewById(R.id.gifImageView);

        // Sets the GIF
        Glide.with(this)
                .load(gifurl)
                .into(gifView);

        // Gets the Icon and Sets Its Height
        ImageView icono = view.findViewById(R.id.ejer3);
        icono.setImageResource(R.drawable.ic_tool_8);
        // Height is in pixels. It is applied before layout, so no further layout request is
        // needed. This screen uses R.id.ejer3, where ExerciseTimerFragmentA uses ejer2 in the same
        // layout.
        icono.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);

        // ACTION ON CLICK
        // When User Clicks Info Then It Launch The Detail Activity
        // Sends Exercise Info To Detail & Pauses Timer
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause The Current Timer While Inside The Detail Section
                paused = true;
                // Sends Exercise Info To Detail Activity
                Intent cuadrada = new Intent(getContext(), DetailActCls.class);
                // The extra keys are the same ones ExerciseTimerFragmentA sends. Only paused is
                // set, not ejekey, so Continue resumes from millisLeft after returning.
                cuadrada.putExtra("titulo", titulo);
                cuadrada.putExtra("desc", descripcion);
                cuadrada.putExtra("gif", gifurl);
                cuadrada.putExtra("video", videourl);
                startActivity(cuadrada);
            }
        });

        // Gets The Sound Switches
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // ejerTime must be whole seconds as text; null or a non-numeric value throws
        // NumberFormatException here.
        time = Integer.parseInt(ejerTime);

        // On Continue Click
        ImageView btnserie = view.findViewById(R.id.continuar);

        // Set Up The Continue Button
        btnserie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume & Continue
                paused = false;
                // Both flags are cleared before the new countdown starts, otherwise its first tick
                // would cancel it.
                ejekey = false;
                // Resumes From The Remaining Time
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisLeft, 100) {
                    public void onTick(long millisUntilFinished) {

                        // Updates The Timer With The Time Remaining
                        if (!paused && !ejekey) {
                            // Whole seconds, truncated: 999 ms shows 0.
                            tvTimer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Calculates The Progress Bar Of The Timer As It Counts Down
                            int i = (int) (millisUntilFinished / (time * 10));
                            // Percent left for a bar with maximum 100: millis / (seconds * 10).
                            // With 40 s and 10000 ms left, 10000 / 400 = 25. This is integer
                            // division, and a zero time makes the divisor zero.
                            progressBar.setProgress(i);
                            // Saves The Remaining Time
                            millisLeft = millisUntilFinished;
                        }

                        // Stops & Cancels The Timer When Paused
                        else {
                            cancel();
                        }
                    }

                    // When Timer Is Finished Then It Goes To The Next Fragment
                    public void onFinish() {
                        if (paused || ejekey) return;
                        // Resets The ProgressBar
                        progressBar.setProgress(0);
                        // Timer Buzzes When The Timer Expires If The Sound Is Set On
                        if (prefs.getBoolean("pito", true)) {
                            // Alarm Triggering
                            AlertSound.playAlert(getContext());
                        }
                        // Plays Voice If It's Set On
                        if (prefs.getBoolean("voz", true)) {
                            // Sets The Voice To Speak Next Move
                            String ttspause = getResources().getString(R.string.pausa);
                            speaker.speak(ttspause + ttstitulo);
                        }

                        // Moves On To The Next Fragment
                        replaceFragment(new RestFragment3());
                    }
                };
                countdown.start();

                // Plays Voice When Activated
                if (prefs.getBoolean("voz", true)) {
                    // Speaks The Continue Message
                    String btnnone = getResources().getString(R.string.sn_weiter);
                    // speaker is created later in onCreateView, but clicks only run after it
                    // returns, so it is set by then.
                    speaker.speak(btnnone);
                }

            }
        });

        // Set Up The Pause Button
        ImageView btnpausa = view.findViewById(R.id.pausa);

        btnpausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plays Voice When Activated
                if (prefs.getBoolean("voz", true)) {
                    // Speaks The Pause Message
                    String btnnone = getResources().getString(R.string.sn_pause);
                    speaker.speak(btnnone);

                }

                // The countdown notices this on its next tick, within 100 ms, and cancels itself.
                paused = true;
            }
        });


        // Set Up The Left Button
        ImageView btnleft = view.findViewById(R.id.left);

        btnleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Click The Timer Pauses
                paused = true;
                // ejekey is set too, so this countdown stops instead of ticking on after
                // replaceFragment. It speaks the current title and goes back to PauseFragment.
                ejekey = true;
                // Voice Says 'Pause + Exercise Title'
                if (prefs.getBoolean("voz", true)) {
                    // Sets The Voice To Speak The Exercise Title
                    String ttspause = getResources().getString(R.string.pausa);
                    speaker.speak(ttspause + titulo);
                }
                // Launches The Pause Countdown Fragment
                replaceFragment(new PauseFragment());
            }
        });

        // Set Up The Right Button
        ImageView btnright = view.findViewById(R.id.right);

        btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Click The Timer Pauses
                paused = true;
                // Speaks the next exercise title and goes forward, to the same screen the end of
                // the countdown leads to.
                ejekey = true;
                // Voice Says 'Pause + Next Exercise Title'
                if (prefs.getBoolean("voz", true)) {
                    // Sets The Voice To Speak The Next Exercise Title
                    String ttspause = getResources().getString(R.string.pausa);
                    speaker.speak(ttspause + ttstitulo);
                }
                // Launches The Pause Countdown Fragment
                replaceFragment(new RestFragment3());
            }
        });


        // Finds The ProgressBar From The Resource And Sets It
        progressBar = view.findViewById(R.id.progressBar);
        // Half a turn so the bar drains from the other end.
        progressBar.setRotation(180);

        // Sets up the textView id
        tvTimer = view.findViewById(R.id.timer);
        // Must exist before the countdown below can finish, because onFinish speaks through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // To Milliseconds
        countdown = new TickCountdown(time * 1000, 100) {
            // Started with time * 1000 ms as an int product: 40 s gives 40000 ms.
            public void onTick(long millisUntilFinished) {

                // Updates The Timer With The Time Remaining
                if (!paused && !ejekey) {
                    tvTimer.setText(String.valueOf(millisUntilFinished / 1000));
                    // Calculates The Progress Bar Of The Timer As It Counts Down
                    int i = (int) (millisUntilFinished / (time * 10));
                    progressBar.setProgress(i);
                    // Saves The Remaining Time
                    millisLeft = millisUntilFinished;
                }

                // Stops & Cancels The Timer When Paused
                else {
                    cancel();
                }
            }

            // This duplicates the resumed countdown's onFinish; changes to one must be made to the
            // other.
            public void onFinish() {
                if (paused || ejekey) return;
                // Resets The ProgressBar
                progressBar.setProgress(0);
                // Timer Beeps When The Timer Expires If The Sound Is Set On
                if (prefs.getBoolean("pito", true)) {
                    // Alarm Triggering
                    AlertSound.playAlert(getContext());
                }
                // Plays Voice If It's Set On
                if (prefs.getBoolean("voz", true)) {
                    // Sets The Voice To Speak Next Move
                    String ttspause = getResources().getString(R.string.pausa);
                    speaker.speak(ttspause + ttstitulo);
                }

                // Moves On To The Next Fragment
                replaceFragment(new RestFragment3());
            }
        };
        countdown.start();

        return view;
    }

    // Fragment Life-Cycle
    @Override
    public void onPause() {
        // Setting paused makes any running countdown cancel itself on its next tick. Timing
        // resumes only through Continue.
        super.onPause(); // Always call the superclass method first
        // Pauses The Current Timer
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();// Always call the superclass method first
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Replaces The Shown Fragment
    public void replaceFragment(Fragment someFragment) {
        // All navigation from this screen goes through here into the R.id.content_main container.
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

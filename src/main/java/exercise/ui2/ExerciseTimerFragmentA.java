/*
 * Reads the chosen workout from the "Workout" preferences and loads one exercise's title,
 * description, animation, video link and duration from the M1 classes into this fragment's fields.
 * It then starts a countdown in 100 ms steps that writes the seconds label, the progress bar and
 * remainingMillis. The pause, info and rest buttons and onPause only change the paused and
 * skipping flags, which every tick and finish callback reads; continue replaces the countdown with
 * a new one that starts from remainingMillis. Finishing, or either rest button, can speak through
 * TextToSpeaker when "voz" is on and swaps the screen through showFragment.
 */
package exercise.ui2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.bumptech.glide.Glide;
import app.exercise14.RestPauseAltFragment;
import app.exercise14.RestPauseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Counts down one exercise of the workout chosen by the "act01".."act07" flags, shows its title
 * and animation, and moves to a rest screen when time runs out or a rest button is pressed. Only
 * continue cancels a countdown from outside, the one it replaces; otherwise each one stops itself
 * on its next tick once paused or skipping is set.
 */
public class ExerciseTimerFragmentA extends Fragment {

    /**
     * Shows the whole seconds left and is written only by the countdown ticks.
     */
    private TextView timerLabel;
    /**
     * Parsed from durationText; also the base of the divisor in the progress formula.
     */
    private int durationSeconds;
    private ProgressBar progressBar;

    /**
     * Set by the pause, info and rest buttons and by onPause, and cleared only by continue; a
     * running countdown cancels itself on its next tick while this or skipping is true.
     */
    private boolean paused = false;
    /**
     * Raised only together with paused, by the two rest buttons, so a late onFinish returns
     * without opening a second screen.
     */
    private boolean skipping = false;

    private GifImageView gifView;

    private SharedPreferences prefs;


    /**
     * Created in onCreateView; the listeners and onCountdownFinished call it only after that.
     */
    private TextToSpeaker speaker = null;

    /**
     * Last remaining time seen by a tick, in milliseconds; stays 0 until the first tick and is the
     * length continue gives its new countdown.
     */
    private long remainingMillis = 0;

    // Duration in seconds of the selected workout, as text
    public static String durationText;
    /**
     * Most recent countdown, which continue cancels before replacing it.
     */
    private TickCountdown countDownTimer;


    public ExerciseTimerFragmentA() {
    }

    // Called when the countdown reaches zero
    private void onCountdownFinished() {


        // Empties the bar, since the last tick may have left a small value.
        progressBar.setProgress(0);
        // Both "pito" and "voz" default to true, so the alert and speech run when the keys were
        // never stored.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            // Announces the rest followed by spokenTitle, the next exercise's name.
            String speakText = getResources().getString(R.string.pausa) + spokenTitle;
            speaker.speak(speakText);
        }
        showFragment(new RestPauseAltFragment());

    }


    /**
     * Set once in onCreateView from the chosen workout, then read by the listeners and
     * onCountdownFinished.
     */
    String title, description, gifUrl, videoUrl, spokenTitle;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        // The workout selection is kept in the private "Workout" file, apart from the default
        // preferences used for sound and voice.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with no flags stored workout 1 is used; the else-if chain
        // below takes the first true flag in order.
        boolean Act01 = sharedPref.getBoolean("act01", true);
        boolean Act02= sharedPref.getBoolean("act02", false );
        boolean Act03= sharedPref.getBoolean("act03", false);
        boolean Act04= sharedPref.getBoolean("act04", false);
        boolean Act05= sharedPref.getBoolean("act05", false);
        boolean Act06= sharedPref.getBoolean("act06", false);
        boolean Act07= sharedPref.getBoolean("act07", false);


        // If act01 is stored false and no other flag is true, no branch runs: the fields stay null
        // and durationText keeps whatever it last held, possibly null.
        if (Act01){
            title = M1_1Act.title12 ;
            description = M1_1Act.desc12 ;
            gifUrl = M1_1Act.gif12;
            videoUrl = M1_1Act.video12;
            spokenTitle = M1_1Act.title13 ;
            // durationText is static, so this value is shared by every instance of this class.
            durationText = M1_1Act.exerciseSeconds;
        }else if(Act02){
            title = M1_2Act.exerciseName12 ;
            description = M1_2Act.exerciseTitle2 ;
            gifUrl = M1_2Act.exerciseGif12;
            videoUrl = M1_2Act.exerciseVideo12;
            spokenTitle = M1_2Act.exerciseName13 ;
            durationText = M1_2Act.exerciseSeconds;

        }else if(Act03){
            title = M1_3Act.exerciseTitle12 ;
            description = M1_3Act.exerciseDesc12 ;
            gifUrl = M1_3Act.exerciseImage12;
            videoUrl = M1_3Act.exerciseVideo12;
            spokenTitle = M1_3Act.exerciseTitle13 ;
            durationText = M1_3Act.textSec;

        }else if(Act04){
            title = M1_4Act.Exercise12Title ;
            description = M1_4Act.Exercise12Description ;
            gifUrl = M1_4Act.Exercise12GifUrl;
            videoUrl = M1_4Act.Exercise12VideoUrl;
            spokenTitle = M1_4Act.Exercise13Title ;
            durationText = M1_4Act.timeExerciseSeconds;

        }else if(Act05){
            title = M1_5Act.exerciseTitle12 ;
            description = M1_5Act.exerciseDesc12 ;
            gifUrl = M1_5Act.exerciseGif12;
            videoUrl = M1_5Act.exerciseVideo12;
            spokenTitle = M1_5Act.exerciseTitle13 ;
            durationText = M1_5Act.exerciseSeconds;


        }else if(Act06){
            title = M1_6Act.title12 ;
            description = M1_6Act.desc12 ;
            gifUrl = M1_6Act.gif12Url;
            videoUrl = M1_6Act.video12;
            spokenTitle = M1_6Act.title13 ;
            durationText = M1_6Act.exerciseSecs;


        }else if(Act07){
            title = M1_7Act.exercise12Title ;
            description = M1_7Act.exercise12Description ;
            gifUrl = M1_7Act.exercise12GifUrl;
            videoUrl = M1_7Act.exercise12VideoUrl;
            spokenTitle = M1_7Act.exercise13Title ;
            durationText = M1_7Act.exerciseSeconds;


        }


        TextView titleText = view.findViewById(R.id.titulo);
        titleText.setText(title);

        gifView = view.findViewById(R.id.gifImageView);




        // Glide binds the load to this fragment's lifecycle and draws gifUrl into gifView.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // HERE STARTS THE INFO ICON CLICK, TO LAUNCH DETAILS ACTIVITY

        final String titleText1 = title;
        // Final copies so the anonymous listener can capture the values chosen above.
        final String descriptionText = description ;
        final String gifLink = gifUrl ;
        final String videoLink = videoUrl;

        ImageView ejer12 = view.findViewById(R.id.ejer12);
        ejer12.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams height is in pixels; set before the first layout pass, so it applies when
        // the view is measured.
        ejer12.getLayoutParams().height = 100;



        LinearLayout detailsEx12 = view.findViewById(R.id.info);
        detailsEx12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open; only
                // continue resumes it.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titleText1);
                i.putExtra("desc", descriptionText);
                i.putExtra("gif", gifLink);
                i.putExtra("video", videoLink);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or not a whole number, so
        // onCreateView fails before any countdown starts.
        durationSeconds = Integer.parseInt(durationText);

        // Para avanzar o resumir el ejercicio, si el boton sido pulsado
        ImageView skipTimmer = view.findViewById(R.id.continuar);
        skipTimmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = false; // to resume the countdown
                skipping = false;

                // Restarts from the last ticked remaining time, not the full duration. The earlier
                // countdown is cancelled first.
                long futureInMillis = remainingMillis;
                // Same 100 ms step as the first countdown.
                int interval = 100;

                // The flags were just cleared, so without this cancel the old countdown would keep
                // ticking beside the new one.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(futureInMillis, interval) {

                    // Progress is still divided by the full durationSeconds, so after a pause the
                    // bar resumes from the level it had.
                    public void onTick(long millisUntilFinished) {

                        if(paused ||skipping){
                            cancel();


                        }else{
                            // Integer division truncates: 14999 ms left shows 14.
                            timerLabel.setText(String.valueOf(millisUntilFinished / 1000));
                            // Share of the full duration left, as a percentage: with 30 s the
                            // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }

                    }

                    @Override
                    public void onFinish() {
                        // A countdown stopped by a flag must not show the rest screen.
                        if (paused || skipping) return;

                        onCountdownFinished();
                    }



                };

                countDownTimer.start();
                // If the voice is switched on, then speak the text


                if (prefs.getBoolean("voz", true)) {
                    // Spoken after start, so the countdown is already running.
                    String speakText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(speakText);

                }

            }
        });

        // Para pausar el ejercicio , si el boton sido pulsado

        ImageView boton2 = view.findViewById(R.id.pausa);

        boton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code here executes on main thread after user presses button


                // If the voice is switched on, then speak the text

                if (prefs.getBoolean("voz", true)) {
                    String speakText = getResources().getString(R.string.sn_pause);
                    speaker.speak(speakText);

                }
                // Only the flag changes; the countdown cancels on its next tick, leaving
                // remainingMillis at the last ticked value for continue.
                paused = true; // to stop the running countdown
            }

        });

        // Stops the countdown and shows the rest screen

        ImageView pausFwdButton = view.findViewById(R.id.left);

        pausFwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both flags are set before showFragment, so a countdown still running stops at
                // its next tick and its onFinish returns.
                paused = true; // to stop the current countdown
                skipping = true;

                // If the voice is switched on, then speak the text


                if (prefs.getBoolean("voz", true)) {
                    // Speaks title, the current exercise, where the other rest button and
                    // onCountdownFinished speak spokenTitle.
                    String speakText = getResources().getString(R.string.pausa) + title;
                    speaker.speak(speakText);

                }

                // Build and execute the fragment transaction

                showFragment(new RestPauseFragment());

            }
        });

        // Stops the countdown and shows the other rest screen

        ImageView pausStopButton = view.findViewById(R.id.right);

        pausStopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true; // to stop the countdown
                skipping = true;

                // If the voice is switched on, then speak the text

                if (prefs.getBoolean("voz", true)) {
                    String speakText = getResources().getString(R.string.pausa) + spokenTitle;
                    speaker.speak(speakText);

                }


                // Build and execute the fragment transaction

                showFragment(new RestPauseAltFragment());

            }
        });

        // ProgressBar set up y rotation
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the fill is drawn from the opposite end.
        progressBar.setRotation(180);



        timerLabel = view.findViewById(R.id.timer);


        // Created after the listeners, which only use it once clicked.
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        final int countDownInterval = 100 ;
        // Multiplied in int arithmetic, then widened to long.
        final long futureInMillis = durationSeconds * 1000;

        // Created after progressBar and timerLabel are assigned, since every tick writes to both.
        countDownTimer = new TickCountdown(futureInMillis, countDownInterval) {

            public void onTick(long millisUntilFinished) {

                if(paused || skipping){
                    cancel();

                }else{
                    timerLabel.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;

                onCountdownFinished();

            }



        };
        countDownTimer.start();




        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown at its next tick; it does not restart on
        // resume, only when continue is pressed.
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
     * Uses the parent fragment manager, so frag takes this fragment's place in content_main;
     * commit schedules the transaction rather than running it at once.
     */
    public void showFragment(Fragment frag) {

        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, frag);
        fragmentTransaction.commit();

    }
}

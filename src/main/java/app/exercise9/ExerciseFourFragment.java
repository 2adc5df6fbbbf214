/*
 * Runs a single timed exercise screen. onCreateView picks the active routine from the "Workout"
 * preferences, shows its fourth exercise, and starts a countdown of t seconds. Each tick updates
 * the seconds text and a reversed progress bar and saves remainingTime. The paused and skipped
 * flags are set by the pause, info, left and right buttons and by onPause; they make the next tick
 * cancel the timer and stop onFinish from acting. Continue builds a new countdown from
 * remainingTime, and terminate or the arrow buttons hand off to another fragment through
 * showFragment.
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
import app.workout.pause3.RestFragmentA;
import app.workout.pause3.PauseFragmentFour;
import com.bumptech.glide.Glide;

/**
 * Fourth exercise screen of the active workout. It shows the exercise, counts down its duration,
 * then moves to RestFragmentA before the fifth exercise.
 */
public class ExerciseFourFragment extends Fragment {

    private GifImageView gifView;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Static, so this duration string is shared by every instance of this class and keeps the
     * value from the latest onCreateView; it holds whole seconds as text and is parsed into time.
     */
    public static String t;
    private TextToSpeaker speaker = null;

    /**
     * Exercise length in seconds and the base of the progress divisor, so it must be non-zero or
     * the tick's division throws.
     */
    private int  time;
    private SharedPreferences prefs;

    /**
     * Set by pause, info, left, right and onPause; a running timer checks it on each tick and
     * cancels itself, and onFinish skips terminate while it is true. Only continue clears it.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves with left or right, so late callbacks from the old timer cannot run
     * terminate and replace the fragment a second time.
     */
    private boolean skipped =false;
    /**
     * Milliseconds left at the last tick that ran unpaused; continue restarts from this value. It
     * stays 0 until such a tick has run.
     */
    private long remainingTime=0;

    /**
     * name1 is this exercise's title and name2 the next exercise's title, used in the spoken cues.
     */
    String name1;
    String desc;
    String gifName;
    String videoName;
    String name2;
    private TickCountdown timer;

    /**
     * Runs when the countdown ends unpaused. It empties the bar, plays the alert if "pito" is on
     * (default true), speaks the pausa string plus the next title if "voz" is on (default true),
     * then shows RestFragmentA. It relies on prefs and speaker having been set in onCreateView.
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
        showFragment(new RestFragmentA());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // The routine choice lives in a private "Workout" preferences file; the sound switches
        // come from the default preferences assigned further down.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so the first routine is used when nothing was saved; the else-if
        // chain takes the first flag that is true, from act01 to act07.
        boolean act01=workoutPrefs.getBoolean("act01",true);
        boolean act02=workoutPrefs.getBoolean("act02",false);
        boolean act03=workoutPrefs.getBoolean("act03",false);
        boolean act04=workoutPrefs.getBoolean("act04",false);
        boolean act05=workoutPrefs.getBoolean("act05",false);
        boolean act06=workoutPrefs.getBoolean("act06",false);
        boolean act07=workoutPrefs.getBoolean("act07",false);



        // take the exercise data of the active workout
        if (act01){
            // Each branch reads the fourth exercise's title, description, GIF and video, the fifth
            // exercise's title for the next-up announcement, and the routine's duration string. If
            // no flag is true, these fields stay null and t keeps its earlier static value.
            name1= M6_1Act.title4;  desc=M6_1Act.desc4; gifName=M6_1Act.gif4; videoName=M6_1Act.video4; name2=M6_1Act.title5; t=M6_1Act.exerciseSecs;
        }else if (act02){
            name1= M6_2Act.title4;  desc=M6_2Act.desc4; gifName=M6_2Act.gifUrl4; videoName=M6_2Act.videoUrl4; name2=M6_2Act.title5; t= M6_2Act.exerciseSeconds;
        }else if(act03){
            name1= M6_3Act.exerciseTitle04;  desc=M6_3Act.exerciseDesc04; gifName=M6_3Act.exerciseGif04; videoName=M6_3Act.exerciseVideo04; name2=M6_3Act.exerciseTitle05; t= M6_3Act.exerciseSeconds;
        }else if (act04){
            name1= M6_4Act.exerciseTitle4;  desc=M6_4Act.checkBox01; gifName=M6_4Act.exerciseGif4; videoName=M6_4Act.exerciseVideo4; name2=M6_4Act.exerciseTitle5; t= M6_4Act.timeExercise;
        }else if (act05){
            name1= M6_5Act.title04;  desc=M6_5Act.desc04; gifName=M6_5Act.gif04; videoName=M6_5Act.video04; name2=M6_5Act.title05; t= M6_5Act.timeExercise;
        }else if(act06){
            name1= M6_6Act.exerciseTitle4;  desc=M6_6Act.exerciseDesc4; gifName=M6_6Act.exerciseGif4; videoName=M6_6Act.exerciseVideo4; name2=M6_6Act.exerciseTitle5; t= M6_6Act.exerciseSeconds;
        }else if (act07){
            name1= M6_7Act.exerciseTitle4;  desc=M6_7Act.exerciseDesc4; gifName=M6_7Act.exerciseGif4; videoName=M6_7Act.exerciseVideo4; name2=M6_7Act.exerciseTitle5; t= M6_7Act.exerciseSeconds;
        }

        final TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(name1);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifName).into(gifView);

        // Final local copies let the click listener below put these values into the detail intent.
        final String finalName = name1; final String finalDesc = desc; final String finalGifName = gifName;
        final String finalVideoName = videoName;

        ImageView ejer = view.findViewById(R.id.ejer4);
        ejer.setImageResource(R.drawable.ic_tool_8);
        // Layout params height is in raw pixels, not dp, so the marker's visible size depends on
        // screen density.
        ejer.getLayoutParams().height=100;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while DetailActCls is shown; the user
                // resumes with continue.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo",finalName);
                i.putExtra("desc",finalDesc);
                i.putExtra("gif",finalGifName);
                i.putExtra("video",finalVideoName);
                startActivity(i);
            }
        });

        // "pito" and "voz" are read with getBoolean at each use, so a changed switch affects the
        // next cue.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if t is null or not a whole number; "30"
        // gives 30 seconds.
        time = Integer.parseInt(t);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are cleared so the new timer's ticks run; the old timer is cancelled
                // first so two countdowns never update the views at once.
                paused = false;
                skipped = false;
                if (timer != null) {
                    timer.cancel();
                }
                // A new countdown starts from remainingTime because the paused one has cancelled
                // itself. For example, a pause at 12,400 ms means the resume counts down from
                // 12,400.
                timer = new TickCountdown(remainingTime, 100) {
                    public void onFinish() {
                        if (paused || skipped) return;
                        terminate();
                    }

                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished    The amount of time until finished.
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining percentage: millisUntilFinished / (time*10) equals
                            // remaining/total*100. With time 30 and 15,000 ms left, 15000 / 300 =
                            // 50. Integer division truncates.
                            int progress = (int) (millisUntilFinished / (time * 10));
                            progressBar.setProgress(progress);
                            // Saved only on unpaused ticks, so the resume point matches the last
                            // value shown.
                            remainingTime = millisUntilFinished;
                        }else{
                            // A pause click does not cancel the timer itself, so the stop happens
                            // here, up to one tick after the click.
                            cancel();
                        }
                    }
                };
                timer.start();
                // The resume cue is spoken after the timer restarts, and only when "voz" is on.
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
                // Only the flag is set here; the timer stops at its next tick and leaves
                // remainingTime for continue.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags keep the old timer from finishing into terminate after this screen is
                // replaced.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    String s = getResources().getString(R.string.pausa);
                    // Announces the current exercise while PauseFragmentFour is shown.
                    speaker.speak(s + name1);
                }
                showFragment(new PauseFragmentFour());
            }
        });

        ImageView rigth = view.findViewById(R.id.right);
        rigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right skips to the same RestFragmentA that terminate shows, with the same
                // next-exercise cue.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    String s = getResources().getString(R.string.pausa);
                    speaker.speak(s + name2);
                }
                showFragment(new RestFragmentA());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar, whose value falls as time runs out, shrinks from the
        // opposite side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Created before the first timer starts, because terminate and the buttons call
        // speaker.speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The initial countdown covers the whole duration in milliseconds, e.g. 30 seconds gives
        // 30,000; its callbacks match the resume timer's.
        timer = new TickCountdown(time*1000, 100) {
            public void onFinish() {
                if (paused || skipped) return;
                terminate();
            }

            public void onTick(long millisUntilFinished) {
                // millisUntilFinished    The amount of time until finished.
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // time stays the full duration even after a resume, so the bar continues from
                    // where it stopped instead of refilling.
                    int progress = (int) (millisUntilFinished / (time * 10));
                    progressBar.setProgress(progress);
                    remainingTime = millisUntilFinished;
                }else{
                    cancel();
                }
            }
        };
        // prefs, speaker, progressBar and timerText are all assigned above, so any callback that
        // fires finds them set.
        timer.start();

        return view;
    }

    @Override
    public void onPause(){
        super.onPause();
        // Leaving the screen, for example when the detail activity opens, stops the countdown at
        // its next tick. Nothing restarts it automatically; the user must press continue.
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
        // Replaces whatever is in content_main through the parent fragment manager; commit
        // schedules the transaction rather than running it at once.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}

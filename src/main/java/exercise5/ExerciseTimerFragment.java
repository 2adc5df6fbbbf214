/*
 * Drives a timed screen for one exercise of the workout selected in the "Workout" preferences,
 * reading the slot 10 fields of the matching ActNNEf class and its slot 11 title as the next one.
 * onCreateView binds the views, registers five click handlers and starts a TickCountdown that
 * refreshes the seconds label and the progress bar on each tick. isPaused and isSkip are the state
 * shared by the handlers, onPause and the countdown callbacks. A tick that sees either flag
 * cancels its countdown, and onFinish then skips navigation. The play button restarts counting
 * from the remaining time kept in elapsedTime.
 */
package exercise5;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause5.RestFragment;
import app.workout.pause5.RestFragment2;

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

/**
 * Runs the countdown for one exercise of the active workout, then hands over to a pause screen.
 * This class moves on to RestFragment2 when the time runs out or the right button is
 * pressed, and back to RestFragment when the left button is pressed.
 */
public class ExerciseTimerFragment extends Fragment {

    /**
     * Looked up only after the click handlers are registered; they use it only when clicked, after
     * onCreateView returns.
     */
    private ProgressBar progressBar;
    private TextView timerText;

    /**
     * Set from the chosen workout class; shown in the title view and passed to the detail activity
     * as extras.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    private GifImageView gifImageView;



    /**
     * Assigned late in onCreateView; the handlers that speak through it only run on clicks, once
     * it is set.
     */
    private TextToSpeaker textToSpeech = null;

    /**
     * True after pause, info, either arrow or onPause, and reset only by play. A countdown tick
     * that sees it cancels the countdown, and onFinish then does nothing.
     */
    private boolean isPaused = false;
    /**
     * Raised only when an arrow button leaves this screen, so a still running countdown cannot
     * also trigger timerfinished.
     */
    private boolean isSkip = false;

    /**
     * Stores the latest mls passed to an applied tick, used as the remaining milliseconds when
     * play builds a new countdown.
     */
    private long elapsedTime = 0;



    /**
     * Spoken after the pause phrase when the time ends or the right button is used.
     */
    String nextTitle;

    /**
     * Static text of whole seconds, shared by all instances; a value that is not a decimal integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static String exercisesSecs;
    /**
     * Fixed at the exercise's full length; it is only the divisor that turns remaining
     * milliseconds into a progress value.
     */
    private int secondsLeft;

    private SharedPreferences prefs;
    private TickCountdown countdown;



    /**
     * Runs only when a countdown finishes with both flags clear: it clears the bar, sounds the
     * alert if "pito" is on (default true), announces the pause phrase and nextTitle if "voz" is
     * on (default true), and swaps in the next screen.
     */
    private void timerfinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true))
        {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true))
        {
            String sn_pause= getResources().getString(R.string.pausa);
            textToSpeech.speak(sn_pause + nextTitle);

        }

        showFragment(new RestFragment2());
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Private "Workout" preferences tell which workout is active; sound and voice settings
        // come from the default preferences instead.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so the first workout applies when no flag has been stored.
        boolean act01= workoutPrefs.getBoolean("act01", true);
        boolean act02= workoutPrefs.getBoolean("act02", false);
        boolean act03= workoutPrefs.getBoolean("act03", false);
        boolean act04= workoutPrefs.getBoolean("act04", false);
        boolean act05= workoutPrefs.getBoolean("act05", false);
        boolean act06= workoutPrefs.getBoolean("act06", false);
        boolean act07= workoutPrefs.getBoolean("act07", false);
        boolean act08= workoutPrefs.getBoolean("act08", false);
        boolean act09= workoutPrefs.getBoolean("act09", false);
        boolean act10= workoutPrefs.getBoolean("act10", false);


        // The first true flag in this chain decides; if act03 and act07 are both set, Act03Ef is
        // used. The field names vary between classes (exerciseSecs, timeExerciseSecs,
        // exercise10Title), so every branch lists its own.
        if (act01)
        {
            title=Act01Ef.exerciseTitle10;
            description=Act01Ef.exerciseDesc10;
            gifUrl=Act01Ef.exerciseGif10;
            videoUrl=Act01Ef.exerciseVideo10;
            nextTitle=Act01Ef.exerciseTitle11;
            exercisesSecs=Act01Ef.exerciseSeconds;
        }
        else if (act02)
        {
            title=Act02Ef.exerciseTitle10;
            description=Act02Ef.exerciseDesc10;
            gifUrl=Act02Ef.exerciseGif10;
            videoUrl=Act02Ef.exerciseVideo10;
            nextTitle=Act02Ef.exerciseTitle11;
            exercisesSecs= Act02Ef.exerciseSecs;
        }
        else  if (act03)
        {
            title=Act03Ef.title10;
            description=Act03Ef.description10;
            gifUrl=Act03Ef.gifUrl10;
            videoUrl=Act03Ef.videoUrl10;
            nextTitle=Act03Ef.title11;
            exercisesSecs=Act03Ef.exerciseSeconds;
        }
        else  if (act04)
        {
            title=Act04Ef.exerciseTitle10;
            description=Act04Ef.exerciseDesc10;
            gifUrl=Act04Ef.exerciseGif10;
            videoUrl=Act04Ef.exerciseVideo10;
            nextTitle=Act04Ef.exerciseTitle11;
            exercisesSecs=Act04Ef.exerciseSeconds;
        }
        else  if (act05)
        {
            title=Act05Ef.exerciseTitle10;
            description=Act05Ef.exerciseDesc10;
            gifUrl=Act05Ef.exerciseGif10;
            videoUrl=Act05Ef.exerciseVideo10;
            nextTitle=Act05Ef.exerciseTitle11;
            exercisesSecs=Act05Ef.timeExerciseSecs;
        }
        else  if (act06)
        {
            title=Act06Ef.title10;
            description=Act06Ef.desc10;
            gifUrl=Act06Ef.gif10;
            videoUrl=Act06Ef.video10;
            nextTitle=Act06Ef.title11;
            exercisesSecs=Act06Ef.exerciseSeconds;
        }
        else  if (act07)
        {
            title=Act07Ef.exerciseTitle10;
            description=Act07Ef.exerciseDesc10;
            gifUrl=Act07Ef.exerciseGif10;
            videoUrl=Act07Ef.exerciseVideo10;
            nextTitle=Act07Ef.exerciseTitle11;
            exercisesSecs=Act07Ef.exerciseSeconds;
        }
        else  if (act08)
        {
            title=Act08Ef.exerciseTitle10;
            description=Act08Ef.exerciseDesc10;
            gifUrl=Act08Ef.exerciseGif10;
            videoUrl=Act08Ef.exerciseVideo10;
            nextTitle=Act08Ef.exerciseTitle11;
            exercisesSecs=Act08Ef.exerciseSeconds;
        }
        else  if (act09)
        {
            title=Act09Ef.exerciseTitle10;
            description=Act09Ef.exerciseDesc10;
            gifUrl=Act09Ef.exerciseGif10;
            videoUrl=Act09Ef.exerciseVideo10;
            nextTitle=Act09Ef.exerciseTitle11;
            exercisesSecs=Act09Ef.exerciseSeconds;
        }
        else  if (act10)
        {
            title=Act10Ef.exercise10Title;
            description=Act10Ef.exerciseDesc14;
            gifUrl=Act10Ef.exercise10Gif;
            videoUrl=Act10Ef.exercise10Video;
            nextTitle=Act10Ef.exercise11Title;
            exercisesSecs=Act10Ef.exerciseSeconds;
        }


        TextView titulo = root.findViewById(R.id.titulo);
        titulo.setText(title);
        gifImageView = root.findViewById(R.id.gifImageView);
        // Glide fetches the gif from gifUrl in the background and fills the view when loaded.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // The ejer10 marker gets this icon, and the height in its current layout params is set to
        // 100 pixels.
        ImageView img = root.findViewById(R.id.ejer10);
        img.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = 100;

        // Find the LinearLayout
        LinearLayout linearLayout = root.findViewById(R.id.info);
        // Set an OnClickListener for the LinearLayout
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start a new activity when the LinearLayout is clicked
                isPaused =true;
                // Raising isPaused just before this stops the countdown on its next tick while
                // DetailActCls shows the exercise; pressing play afterwards resumes it. The four
                // extras use the keys "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);

                startActivity(intent);
            }
        });


        // Read on each click and at finish time, so a changed "voz" or "pito" setting takes effect
        // without rebuilding.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Parsed once here for the progress divisor; the countdown length is parsed separately
        // further down.
        secondsLeft = Integer.parseInt(exercisesSecs);


        ImageView play_ico =  root.findViewById(R.id.continuar);
        // Resume: any previous countdown is cancelled so only one runs, both flags are cleared,
        // and a new one is made from elapsedTime. If pausing left 8300 ms, the new countdown runs
        // 8300 ms and the label shows 8 first.
        play_ico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = false;
                isSkip=false;


                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(elapsedTime, 100) {
                    @Override
                    public void onFinish() {
                        // This guard stops a paused or skipped countdown from navigating when it
                        // ends.
                        if (isPaused || isSkip) return;
                        timerfinished();
                    }

                    @Override
                    public void onTick(long mls) {
                        if (!isPaused && !isSkip) {
                            timerText.setText(String.valueOf(mls / 1000));
                            // The value is the percent of time remaining: 30 seconds with 9000 ms
                            // left gives 9000 / 300 = 30.
                            progressBar.setProgress((int) (mls / (secondsLeft * 10)));
                            elapsedTime = mls;
                        } else {
                            cancel();
                        }
                    }
                };
                countdown.start();


                // The resume phrase plays only while "voz" is on, its default.
                if (prefs.getBoolean("voz", true))
                {
                    String sn_weiter= getResources().getString(R.string.sn_weiter);
                    textToSpeech.speak(sn_weiter);
                }

            }
        });


        ImageView pause =  root.findViewById(R.id.pausa);
        // Raises isPaused only; the countdown cancels itself on its next tick, and elapsedTime
        // keeps the remaining time for play.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true))
                {
                    String sn_pause= getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(sn_pause);
                }
                isPaused = true;

            }
        });


        ImageView left =  root.findViewById(R.id.left);
        // Both flags are set first so the old countdown stops and never calls timerfinished after
        // the screen changes; it speaks the current title, not nextTitle.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isSkip=true;


                if (prefs.getBoolean("voz", true))
                {
                    String sn_pause= getResources().getString(R.string.pausa);
                    textToSpeech.speak(sn_pause + title);
                }
                showFragment(new RestFragment());

            }
        });

        ImageView right =  root.findViewById(R.id.right);
        // Same route and announcement as a finished timer, but without the alert sound or the
        // progress reset.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isSkip=true;


                if (prefs.getBoolean("voz", true))
                {
                    String sn_pause= getResources().getString(R.string.pausa);
                    textToSpeech.speak(sn_pause + nextTitle);
                }
                showFragment(new RestFragment2());
            }
        });
        // Assigned before the first countdown is started below, so ticks always find it set.
        progressBar = root.findViewById(R.id.progressBar);
        // A 180 degree rotation makes the bar fill from its other end, so the falling value drains
        // from that side.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);

        textToSpeech = new TextToSpeaker();
        // Initialised before the countdown starts, so timerfinished and the handlers have it when
        // they speak.
        textToSpeech.init(getContext());


        // Seconds converted to milliseconds for the countdown; "45" becomes 45000.
        int wert= Integer.parseInt(exercisesSecs)*1000;


        // Ticks every 100 ms of the given length with the same callbacks that the play button
        // builds.
        countdown = new TickCountdown(wert, 100) {
            @Override
            public void onFinish() {
                // Skipped or paused countdowns end here without moving to the next screen.
                if (isPaused || isSkip) return;
                timerfinished();
            }

            @Override
            public void onTick(long mls) {
                // Pausing works by letting the countdown cancel itself here.
                if (!isPaused && !isSkip) {
                    timerText.setText(String.valueOf(mls / 1000));
                    progressBar.setProgress((int) (mls / (secondsLeft * 10)));
                    elapsedTime = mls;
                } else {
                    cancel();
                }
            }
        };
        // Counting starts at once when the view is created, with no press of play needed.
        countdown.start();


        return root;
    }


    /**
     * Going to the background stops the countdown at its next tick, and nothing resumes it
     * automatically.
     */
    @Override
    public void onPause() {
        super.onPause();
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
     * Replaces the contents of R.id.content_main in the parent fragment manager; commit schedules
     * the swap rather than performing it immediately.
     */
    public void showFragment(Fragment nextFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, nextFragment);
        transaction.commit();
    }
}

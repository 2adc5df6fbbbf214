/*
 * Shows one timed exercise and counts down its duration. onCreateView picks the exercise data from
 * the first enabled flag in the "Workout" preferences, shows the title and GIF, wires the buttons,
 * and starts a timer that ticks every 100 ms. The timer updates a seconds readout and a progress
 * bar. Timers and buttons share the paused and skipped flags, and remainingMillis lets the play
 * button resume from where the count stopped. When the count ends, or when either arrow is
 * pressed, the fragment may speak a prompt or play a sound, then swaps itself in content_main for
 * a rest or pause fragment.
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

import app.exercise7.RestFragment7;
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

/**
 * Each instance holds one exercise's data and timer state, but exerciseDuration is static, so all
 * instances read and write a single shared value.
 */
public class ExerciseFragment3 extends Fragment {
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause and info buttons, the arrows and onPause. Every running timer checks it on
     * each tick and cancels itself, and onFinish does nothing while it is true.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons, which leave the screen, so a timer still counting ends
     * without calling onTimerFinished.
     */
    private boolean skipped = false;
    private TextView timerText;
    /**
     * Milliseconds left as of the last tick. The play button builds its new timer from this value,
     * so a pause at 12400 ms resumes from 12400 ms.
     */
    private long remainingMillis = 0;
    private int durationSeconds;
    private ProgressBar progressBar;
    /**
     * Whole seconds as text, parsed in onCreateView. It must be a decimal integer string, or
     * parseInt throws NumberFormatException.
     */
    public static String exerciseDuration;
    private GifImageView gifView;
    private SharedPreferences preferences;
    String instructions;
    String gifUrl;
    String title;
    String description;
    String videoUrl;
    /**
     * The newest timer. Play cancels whatever this refers to before replacing it, so only the
     * latest timer keeps this reference.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Every actNN flag defaults to false except act01, which defaults to true, so with nothing
        // stored the first exercise is shown.
        SharedPreferences wPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean act01 [] =    {wPref.getBoolean("act01", true)};
        boolean act02 [] =    {wPref.getBoolean("act02", false)};
        boolean act03 [] =    {wPref.getBoolean("act03", false)};
        boolean act04 [] =    {wPref.getBoolean("act04", false)};
        boolean act05 [] =    {wPref.getBoolean("act05", false)};
        boolean act06 [] =    {wPref.getBoolean("act06", false)};
        boolean act07 [] =    {wPref.getBoolean("act07", false)};
        boolean act08 [] =    {wPref.getBoolean("act08", false)};
        boolean act09 [] =    {wPref.getBoolean("act09", false)};
        boolean act10 [] =    {wPref.getBoolean("act10", false)};
        boolean act11 [] =    {wPref.getBoolean("act11", false)};
        boolean act12 [] =    {wPref.getBoolean("act12", false)};
        boolean act13 [] =    {wPref.getBoolean("act13", false)};
        boolean act14 [] =    {wPref.getBoolean("act14", false)};
        boolean act15 [] =    {wPref.getBoolean("act15", false)};
        boolean act16 [] =    {wPref.getBoolean("act16", false)};
        boolean act17 [] =    {wPref.getBoolean("act17", false)};
        boolean act18 [] =    {wPref.getBoolean("act18", false)};

        // The chain takes the first true flag in order 01 to 18, so if act01 and act05 are both
        // true, only act01's data is used. If none is true, the fields stay null for a new
        // instance and exerciseDuration keeps whatever an earlier instance stored.
        if (act01[0]) {
            title = Act01WN.exerciseTitle3;
            description = Act01WN.exerciseDesc7;
            gifUrl = Act01WN.exerciseGif3;
            videoUrl = Act01WN.exerciseVideo3;
            instructions = Act01WN.exerciseDesc7;
            exerciseDuration = Act01WN.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02WN.exerciseTitle3;
            description = Act02WN.exerciseDesc3;
            gifUrl = Act02WN.exerciseGif3;
            videoUrl = Act02WN.exerciseVideo3;
            instructions = Act02WN.exerciseDesc3;
            exerciseDuration = Act02WN.exerciseSecs;
        } else if (act03[0]) {
            title = Act03WN.title03;
            description = Act03WN.desc03;
            gifUrl = Act03WN.gifUrl03;
            videoUrl = Act03WN.videoUrl03;
            instructions = Act03WN.desc03;
            exerciseDuration = Act03WN.timeExercise;
        } else if (act04[0]) {
            title = Act04WN.exerciseTitle3;
            description = Act04WN.exerciseDesc3;
            gifUrl = Act04WN.exerciseGif3;
            videoUrl = Act04WN.exerciseVideo3;
            instructions = Act04WN.exerciseDesc3;
            exerciseDuration = Act04WN.exerciseSecs;
        } else if (act05[0]) {
            title = Act05WN.exerciseTitle3;
            description = Act05WN.exerciseDesc3;
            gifUrl = Act05WN.exerciseGif3;
            videoUrl = Act05WN.exerciseVideo3;
            instructions = Act05WN.exerciseDesc3;
            exerciseDuration = Act05WN.timeExercise;
        } else if (act06[0]) {
            title = Act06WN.exerciseTitle03;
            description = Act06WN.exerciseDesc03;
            gifUrl = Act06WN.exerciseGif03;
            videoUrl = Act06WN.exerciseVideo03;
            instructions = Act06WN.exerciseDesc03;
            exerciseDuration = Act06WN.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07WN.title03;
            description = Act07WN.desc03;
            gifUrl = Act07WN.gif03;
            videoUrl = Act07WN.video03;
            instructions = Act07WN.desc03;
            exerciseDuration = Act07WN.exerciseSecs;
        } else if (act08[0]) {
            title = Act08WN.titleText03;
            description = Act08WN.descText03;
            gifUrl = Act08WN.gifUrl03;
            videoUrl = Act08WN.videoUrl03;
            instructions = Act08WN.descText03;
            exerciseDuration = Act08WN.exerciseSecs;
        } else if (act09[0]) {
            title = Act09WN.title03;
            description = Act09WN.desc03;
            gifUrl = Act09WN.gifUrl03;
            videoUrl = Act09WN.videoUrl03;
            instructions = Act09WN.desc03;
            exerciseDuration = Act09WN.exerciseTime;
        } else if (act10[0]) {
            title = Act10WN.title03;
            description = Act10WN.desc03;
            gifUrl = Act10WN.gif03;
            videoUrl = Act10WN.video03;
            instructions = Act10WN.desc03;
            exerciseDuration = Act10WN.secsExercise;
        } else if (act11[0]) {
            title = Act11WN.exerciseTitle3;
            description = Act11WN.exerciseDesc3;
            gifUrl = Act11WN.exerciseGif3;
            videoUrl = Act11WN.exerciseVideo3;
            instructions = Act11WN.exerciseDesc3;
            exerciseDuration = Act11WN.exerciseSecs;
        } else if (act12[0]) {
            title = Act12WN.exerciseTitle3;
            description = Act12WN.exerciseDesc3;
            gifUrl = Act12WN.exerciseGif3;
            videoUrl = Act12WN.exerciseVideo3;
            instructions = Act12WN.exerciseDesc3;
            exerciseDuration = Act12WN.exerciseSeconds;
        } else if (act13[0]) {
            title = Act13WN.exercise3Title;
            description = Act13WN.exercise3Desc;
            gifUrl = Act13WN.exercise3Gif;
            videoUrl = Act13WN.exercise3Video;
            instructions = Act13WN.exercise3Desc;
            exerciseDuration = Act13WN.exerciseSecondsText;
        } else if (act14[0]) {
            title = Act14WN.title03;
            description = Act14WN.desc03;
            gifUrl = Act14WN.gifUrl03;
            videoUrl = Act14WN.video03;
            instructions = Act14WN.desc03;
            exerciseDuration = Act14WN.exerciseSecs;
        } else if (act15[0]) {
            title = Act15WN.exercise3Title;
            description = Act15WN.exercise3Desc;
            gifUrl = Act15WN.exercise3Gif;
            videoUrl = Act15WN.exercise3Video;
            instructions = Act15WN.exercise3Desc;
            exerciseDuration = Act15WN.exerciseSeconds;
        } else if (act16[0]) {
            title = Act16WN.exerciseTitle3;
            description = Act16WN.exerciseDesc3;
            gifUrl = Act16WN.gifUrl03;
            videoUrl = Act16WN.videoUrl03;
            instructions = Act16WN.exerciseDesc3;
            exerciseDuration = Act16WN.exerciseSeconds;
        } else if (act17[0]) {
            title = Act17WN.title03;
            description = Act17WN.desc03;
            gifUrl = Act17WN.gif03;
            videoUrl = Act17WN.video03;
            instructions = Act17WN.desc03;
            exerciseDuration = Act17WN.timeExercise;
        } else if (act18[0]) {
            title = Act18WN.exercise3Title;
            description = Act18WN.exerciseDesc7;
            gifUrl = Act18WN.exercise3Gif;
            videoUrl = Act18WN.exercise3Video;
            instructions = Act18WN.exerciseDesc7;
            exerciseDuration = Act18WN.exerciseSeconds;
        }



        // Get references to the views
        TextView tituloTextView = rootView.findViewById(R.id.titulo);

        tituloTextView.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the URL asynchronously, tied to this fragment's lifecycle, and shows the
        // result in gifView.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // The info listener below captures these local copies, taken at this point.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        ImageView ejer3 = rootView.findViewById(R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams height is in pixels. Setting it before the first layout pass takes effect
        // without a requestLayout call.
        ejer3.getLayoutParams().height = 100;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the running timer at its next tick while the detail screen is open. On
                // return the user must press play, since nothing else clears the flag.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);

                // These four extras are the only data passed to the detail screen.
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif",finalGifUrl);
                intent.putExtra("video",finalVideoUrl);
                startActivity(intent);
            }
        });


        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Must run before any timer is built, because both the initial timer's length and the
        // progress divisor use durationSeconds.
        durationSeconds = Integer.parseInt(exerciseDuration);

        ImageView playBtn = rootView.findViewById(R.id.continuar);
        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets the new timer run. A timer that already cancelled
                // itself stays cancelled.
                paused = false;
                skipped = false;
                // Cancelling the previous timer keeps two timers from writing the same views and
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the value saved by the last tick, ticking every 100 ms. If play is
                // pressed before any tick, remainingMillis is still 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each timer checks the flags on its next tick, at most 100 ms later, and
                        // cancels itself there. Cancelling here also keeps onFinish from running.
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 14999 ms shows as 14.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Percentage of time left: dividing by durationSeconds * 10 equals millis
                        // * 100 / (durationSeconds * 1000). For 30 s, 15000 / 300 = 50.
                        // durationSeconds must be positive, since zero would divide by zero.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        // Saved after the views update, so a later press of play resumes from this
                        // point.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A timer that reaches its end after a pause or skip does nothing, so a
                        // screen already left by an arrow is not replaced again.
                        if (paused || skipped) return;
                        onTimerFinished();
                    }
                };
                countdown.start();
                // "voz" defaults to true, so speech plays when the setting was never stored.
                if (preferences.getBoolean("voz", true)) {
                    String startCommand = getResources().getString(R.string.sn_weiter);
                    speaker.speak(startCommand);
                }
            }
        });

        ImageView pauseBtn = rootView.findViewById(R.id.pausa);
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String startCommand = getResources().getString(R.string.sn_pause);
                    speaker.speak(startCommand);                }
                // The timer stops only at its next tick, so the spoken prompt may come
                // before the count stops.
                paused = true;
            }
        });
        ImageView leftBtn = rootView.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags stop the timer at its next tick and keep its onFinish from reaching
                // onTimerFinished after this fragment is replaced.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String startCommand = getResources().getString(R.string.pausa);
                    // Speaks the pausa string followed by the exercise title, then shows
                    // RestFragment7.
                    speaker.speak(startCommand + title);
                }
                replaceFragment(new RestFragment7());
            }
        });
        ImageView rightBtn = rootView.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the same flags as the left arrow. From here the path matches
                // onTimerFinished, except that no alert sound plays.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {

                    String startCommand = getResources().getString(R.string.pausa);
                    speaker.speak(startCommand + instructions);
                }
                replaceFragment(new PausePhaseFragment2());
            }
        });
        // Set up progress bar
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating 180 degrees flips the bar, so as the percentage falls it empties toward the
        // opposite end.
        progressBar.setRotation(180f);
        // Assigned before the initial timer starts, because its first tick writes to both
        // timerText and progressBar.
        timerText = rootView.findViewById(R.id.timer);
        // Initialize TextToSpeaker object
        speaker = new TextToSpeaker();
        // The speaker is created after the listeners above are set, which works because they only
        // run after this method returns.
        speaker.init(getContext());

        // Create a new countdown timer for the current exercise
        countdown = new TickCountdown(durationSeconds * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Same cancel check as the timer built by play.
                if (paused || skipped) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Update the progress of the progress bar
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onTimerFinished();
            }
        };
        countdown.start();
        return rootView;
    }

    /**
     * Reached only from a timer's onFinish when neither flag is set.
     */
    private void onTimerFinished() {
        // Handle the case when the current exercise has finished
        progressBar.setProgress(0);
        // "pito" gates the alert sound and, like "voz", defaults to true.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {

            String startCommand = getResources().getString(R.string.pausa);
            // The same prompt the right arrow speaks, followed by the exercise instructions.
            speaker.speak(startCommand + instructions);
        }
        // Moves to the pause phase, the same destination as the right arrow.
        replaceFragment(new PausePhaseFragment2());

    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the timer at its next tick. Only the play button clears the
        // flag again.
        paused = true;
    }

    @Override
    public void onStart() {
        // onStart and onStop only call super, so returning to this screen leaves the count stopped
        // until play is pressed.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }
    /**
     * Swaps whatever occupies R.id.content_main for the given fragment, using the parent fragment
     * manager. commit schedules the transaction rather than applying it immediately.
     */
    public void replaceFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();

    }
}

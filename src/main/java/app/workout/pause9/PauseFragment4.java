/*
 * Runs the rest countdown between two exercises of a workout program, then moves on to the next
 * exercise screen. onCreateView picks the program from the first set "actNN" flag in the "Workout"
 * preferences. It copies that program's numbered-7 and numbered-8 exercise fields and its rest
 * length, shows the upcoming exercise, and starts a TickCountdown built with a 100 ms tick. The
 * paused and navigating flags are shared by the click handlers, onPause and the countdown
 * callbacks. Any handler that sets one makes the next tick cancel the timer, and only the continue
 * button clears both and starts a fresh countdown from remainingMillis. Every screen change goes
 * through showFragment, which swaps the fragment held in R.id.content_main.
 */
package app.workout.pause9;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise19.ExerciseFragment13;
import app.exercise19.ExerciseTimerFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.bumptech.glide.Glide;

/**
 * Pause timer screen shown between exercises, using the shared layout.
 */
public class PauseFragment4 extends Fragment {

    /**
     * Default app preferences: "voz" turns on spoken cues and "pito" the end-of-rest beep, and
     * both count as true when unset.
     */
    private SharedPreferences prefs;

    /**
     * Rest length as a decimal string copied from the chosen program. Because it is static, it
     * keeps its last value across instances of this fragment.
     */
    public static String duration;
    /**
     * Full rest length in seconds. Both countdowns use it as the base of the progress divisor, so
     * a resumed countdown still reports progress against the original length.
     */
    private int seconds;
    private ProgressBar progressBar;
    private TextToSpeaker voice = null;

    private TextView timerText;
    /**
     * Set by the pause button, the detail panel, both arrows and onPause; the next tick then
     * cancels the running countdown.
     */
    private boolean paused = false;
    /**
     * Set by the arrow buttons, so a countdown still running cannot reach onFinish and replace the
     * fragment a second time.
     */
    private boolean navigating = false;
    /**
     * Last remaining time seen by a tick that ran unpaused. It starts at 0, so pressing continue
     * before any tick has stored a value starts a countdown of 0 ms.
     */
    private long remainingMillis = 0;

    /**
     * previousName is spoken by the back button, and the rest describe the upcoming exercise. All
     * stay null if no program flag is true.
     */
    String previousName, title, description, gifUrl, videoUrl ;
    /**
     * The active countdown; continue cancels it and replaces it with a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate layout using shared resource
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Read saved workout selection flags
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read into a one-element array. act01 defaults to true and the others to
        // false, so with nothing stored the first program is used.
        boolean[] activity1 = {preferences.getBoolean("act01", true)};
        boolean[] activity2 = {preferences.getBoolean("act02", false)};
        boolean[] activity3 = {preferences.getBoolean("act03", false)};
        boolean[] activity4 = {preferences.getBoolean("act04", false)};
        boolean[] activity5 = {preferences.getBoolean("act05", false)};
        boolean[] activity6 = {preferences.getBoolean("act06", false)};
        boolean[] activity7 = {preferences.getBoolean("act07", false)};
        boolean[] activity8 = {preferences.getBoolean("act08", false)};
        boolean[] activity9 = {preferences.getBoolean("act09", false)};
        boolean[] activity10 = {preferences.getBoolean("act10", false)};
        boolean[] activity11 = {preferences.getBoolean("act11", false)};
        boolean[] activity12 = {preferences.getBoolean("act12", false)};
        boolean[] activity13 = {preferences.getBoolean("act13", false)};
        boolean[] activity14 = {preferences.getBoolean("act14", false)};
        boolean[] activity15 = {preferences.getBoolean("act15", false)};
        boolean[] activity16 = {preferences.getBoolean("act16", false)};
        boolean[] activity17 = {preferences.getBoolean("act17", false)};
        boolean[] activity18 = {preferences.getBoolean("act18", false)};

        // Pick next exercise data based on workout program
        if (activity1[0]) {
            previousName = Act01WEq.exerciseTitle7;
            title = Act01WEq.exerciseTitle8;
            description = Act01WEq.exerciseDesc8;
            gifUrl = Act01WEq.exerciseGif8;
            videoUrl = Act01WEq.exerciseVideo8;
            duration = Act01WEq.restSeconds;
        } else if (activity2[0]) {
            previousName = Act02WEq.exerciseTitle7;
            title = Act02WEq.exerciseTitle8;
            description = Act02WEq.exerciseDesc8;
            gifUrl = Act02WEq.exerciseGif8;
            videoUrl = Act02WEq.exerciseVideo8;
            duration = Act02WEq.restSeconds;
        } else if  (activity3[0]) {
            previousName = Act03WEq.titleEx7;
            title = Act03WEq.titleEx8;
            description = Act03WEq.descEx8;
            gifUrl = Act03WEq.gifEx8;
            videoUrl = Act03WEq.videoEx8;
            duration = Act03WEq.timeRest;
        }  else if  (activity4[0]) {
            previousName = Act04WEq.exercise7Title;
            title = Act04WEq.exercise8Title;
            description = Act04WEq.exercise8Desc;
            gifUrl = Act04WEq.exercise8Gif;
            videoUrl = Act04WEq.exercise8Video;
            duration = Act04WEq.restSeconds;
        } else if  (activity5[0]) {
            previousName = Act05WEq.title07;
            title = Act05WEq.title08;
            description = Act05WEq.desc08;
            gifUrl = Act05WEq.gif08;
            videoUrl = Act05WEq.video08;
            duration = Act05WEq.restSecs;
        } else if  (activity6[0]) {
            previousName = Act06WEq.exercise7Title;
            title = Act06WEq.exercise8Title;
            description = Act06WEq.exercise8Desc;
            gifUrl = Act06WEq.exercise8Gif;
            videoUrl = Act06WEq.exercise8Video;
            duration = Act06WEq.restSeconds;
        } else if  (activity7[0]) {
            previousName = Act07WEq.exerciseTitle7;
            title = Act07WEq.exerciseTitle8;
            description = Act07WEq.exerciseDesc8;
            gifUrl = Act07WEq.exerciseGif8;
            videoUrl = Act07WEq.exerciseVideo8;
            duration = Act07WEq.restSeconds;
        } else if  (activity8[0]) {
            previousName = Act08WEq.exerciseTitle7;
            title = Act08WEq.exerciseTitle8;
            description = Act08WEq.exerciseDesc8;
            gifUrl = Act08WEq.exerciseGif8;
            videoUrl = Act08WEq.exerciseVideo8;
            duration = Act08WEq.restSecs;
        } else if  (activity9[0]) {
            previousName = Act09WEq.exercise7Title;
            title = Act09WEq.exercise8Title;
            description = Act09WEq.exercise8Description;
            gifUrl = Act09WEq.exercise8Gif;
            videoUrl = Act09WEq.exercise8Video;
            duration = Act09WEq.restSeconds;
        } else if  (activity10[0]) {
            previousName = Act10WEq.exerciseTitle7;
            title = Act10WEq.exerciseTitle8;
            description = Act10WEq.exerciseDesc8;
            gifUrl = Act10WEq.exerciseGif8;
            videoUrl = Act10WEq.exerciseVideo8;
            duration = Act10WEq.restSeconds;
        } else if  (activity11[0]) {
            previousName = Act11WEq.exerciseTitle7;
            title = Act11WEq.exerciseTitle8;
            description = Act11WEq.exerciseDesc8;
            gifUrl = Act11WEq.exerciseGif8;
            videoUrl = Act11WEq.exerciseVideo8;
            duration = Act11WEq.restSeconds;
        } else if  (activity12[0]) {
            previousName = Act12WEq.exerciseTitle7;
            title = Act12WEq.exerciseTitle8;
            description = Act12WEq.exerciseDesc8;
            gifUrl = Act12WEq.exerciseGif8;
            videoUrl = Act12WEq.exerciseVideo8;
            duration = Act12WEq.restSecs;
        } else if  (activity13[0]) {
            previousName = Act13WEq.exerciseTitle7;
            title = Act13WEq.exerciseTitle8;
            description = Act13WEq.exerciseDesc8;
            gifUrl = Act13WEq.exerciseGif8;
            videoUrl = Act13WEq.exerciseVideo8;
            duration = Act13WEq.restSecondsText;
        } else if  (activity14[0]) {
            previousName = Act14WEq.title7;
            title = Act14WEq.title8;
            description = Act14WEq.desc8;
            gifUrl = Act14WEq.gif8;
            videoUrl = Act14WEq.video8;
            duration = Act14WEq.timeRest;
        } else if  (activity15[0]) {
            previousName = Act15WEq.exercise07Title;
            title = Act15WEq.exercise08Title;
            description = Act15WEq.exercise08Desc;
            gifUrl = Act15WEq.exercise08Gif;
            videoUrl = Act15WEq.exercise08Video;
            duration = Act15WEq.restSecs;
        } else if  (activity16[0]) {
            previousName = Act16WEq.title7;
            title = Act16WEq.title8;
            description = Act16WEq.desc8;
            gifUrl = Act16WEq.gif8;
            videoUrl = Act16WEq.video8;
            duration = Act16WEq.restSeconds;
        } else if  (activity17[0]) {
            previousName = Act17WEq.exerciseTitle7;
            title = Act17WEq.exerciseTitle8;
            description = Act17WEq.exerciseDesc8;
            gifUrl = Act17WEq.exerciseGif8;
            videoUrl = Act17WEq.exerciseVideo8;
            duration = Act17WEq.restSecs;
        } else if  (activity18[0]) {
            previousName = Act18WEq.exercise7Title;
            title = Act18WEq.exercise8Title;
            description = Act18WEq.exercise8Desc;
            gifUrl = Act18WEq.exercise8Gif;
            videoUrl = Act18WEq.exercise8Video;
            duration = Act18WEq.restSeconds;
        }

        // Final copies let the detail click handler capture the chosen values.
        final String titleText = title;
        final String descriptionText = description;
        final String gifUrlText = gifUrl;
        final String videoUrlText = videoUrl;

        // Show the upcoming exercise title and animation
        TextView exerciseName = root.findViewById(R.id.titulo);
        exerciseName.setText(titleText);

        GifImageView gifImageView = root.findViewById(R.id.gifImageView);

        // Glide loads the animation from gifUrl in the background and ties the request to this
        // fragment's lifecycle.
        Glide.with(PauseFragment4.this).load(gifUrlText).into(gifImageView);

        ImageView imageViewIcon;
        imageViewIcon = root.findViewById(R.id.ejer8);
        imageViewIcon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN fills the icon's opaque shape with the dark red colour.
        imageViewIcon.setColorFilter(ContextCompat.getColor(getContext(),
                R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = imageViewIcon.getLayoutParams();
        // The height is in pixels and is set on the existing params object in place.
        params.height = 100;

        LinearLayout exerciseInfo = root.findViewById(R.id.info);
        exerciseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the detail screen pauses the countdown. On return it stays paused until
                // continue is pressed, since onPause also sets this flag.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifUrlText);
                intent.putExtra("video", videoUrlText);
                startActivity(intent);
            }
        });

        TextView countDown = root.findViewById(R.id.textPausa);
        countDown.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duration must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // for null or any other text, before any timer exists.
        int durationInt = Integer.parseInt(duration);
        seconds = durationInt;

        progressBar = root.findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it drains from the opposite side as progress
        // falls.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);

        voice = new TextToSpeaker();
        voice.init(getContext());

        // The product is computed in int and then widened to long; for example, 30 s gives 30000
        // ms.
        long millis = seconds * 1000;
        
        ImageView pauseButton = root.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the flag is set here; the countdown cancels itself at its next tick.
                paused = true;

                if (prefs.getBoolean("voz", true) == true) {
                    String pause = getResources().getString(R.string.sn_pause);
                    voice.speak(pause);
                }
            }
        });

        ImageView leftButton = root.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                // navigating also blocks onFinish in case the countdown ends before the fragment
                // replacement takes effect.
                navigating = true;

                if (prefs.getBoolean("voz", true) == true) {
                    // The back button announces the exercise numbered 7, then returns to
                    // ExerciseFragment13.
                    String backTitle = previousName;
                    voice.speak(backTitle);
                }

                showFragment(new ExerciseFragment13());

            }
        });

        ImageView rightButton = root.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                navigating = true;

                if (prefs.getBoolean("voz", true) == true) {
                    // The forward button skips the rest, announcing the upcoming exercise and
                    // opening its timer.
                    String forwardTitle = title;
                    voice.speak(forwardTitle);
                }

                showFragment(new ExerciseTimerFragment());

            }
        });

        ImageView continueButton = root.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true) == true) {
                    String resume = getResources().getString(R.string.sn_weiter);
                    voice.speak(resume);
                }
                // Both flags must be cleared before the new countdown ticks; if either stayed set,
                // its first tick would cancel it.
                paused = false;
                navigating = false;

                // Resume the countdown from the remaining time
                if (countdown != null) {
                    // Cancelling first keeps two timers from updating the views and finishing
                    // twice.
                    countdown.cancel();
                }
                // The new countdown starts from the last running value; for example, 12000 ms left
                // of a 30 s rest resumes showing 12 with progress 40.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The divisor still uses the full rest length, so progress continues
                            // from where it stopped instead of restarting at 100.
                            final int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish that arrives after another pause or navigation is dropped here.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true) == true) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true) == true) {
                            String go = title;
                            voice.speak(go);
                        }
                        progressBar.setProgress(0);
                        // The end of a resumed rest moves on to the upcoming exercise, as the
                        // first countdown does.
                        showFragment(new ExerciseTimerFragment());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the full rest length and starts as soon as the view is built.
        countdown = new TickCountdown(millis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Progress is the remaining time as a percentage of the full rest. With
                    // seconds = 30, 30000 ms gives 30000 / 300 = 100 and 15000 ms gives 50. If
                    // seconds is 0, the divisor is 0 and this long division would throw
                    // ArithmeticException.
                    final int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling on the first tick after a pause or navigation stops the timer.
                    // remainingMillis keeps the value from the last running tick, which continue
                    // uses.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Ignoring a late finish keeps it from replacing a screen the user already left,
                // or from advancing while paused.
                if (paused || navigating) return;

                // The beep plays first, and the spoken name of the upcoming exercise follows it.
                if (prefs.getBoolean("pito", true) == true) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true) == true) {
                    String go = title;
                    voice.speak(go);
                }
                // The bar is emptied before the timer fragment replaces this one.
                progressBar.setProgress(0);
                showFragment(new ExerciseTimerFragment());
            }
        };
        countdown.start();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops at its next tick whenever this fragment leaves the foreground,
        // including while the detail activity is shown. Only the continue button resumes it.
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

    public void showFragment(Fragment fragment) {
        // Replaces whatever R.id.content_main holds. Without addToBackStack the transaction is not
        // on the back stack, so Back does not return to this rest screen. commit() schedules the
        // change rather than running it at once.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();

    }

}

/*
 * Builds a rest screen that reads which workout is active from the "Workout" preferences, copies
 * that workout's texts, GIF, video and duration from static fields of the matching Act class, and
 * shows them. A countdown ticks every 100 ms, updating the seconds label, the progress bar and
 * remainingMillis; when it ends it plays an alert, speaks the title and swaps in ExerciseFragment2
 * through replaceFragment. The click handlers and onPause talk to the countdown only through the
 * shared paused and skipped flags, which each tick checks. Resuming cancels any current countdown
 * and starts a fresh one from remainingMillis, while Previous and Next leave at once for
 * ExerciseFragment14 or ExerciseFragment2.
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

import app.exercise19.ExerciseFragment14;
import app.exercise19.ExerciseFragment2;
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
 * Pause screen shown before an exercise. It counts down the exercise's duration and then moves to
 * ExerciseFragment2. Continue cancels the countdown it replaces; every other control only sets
 * paused or skipped, and the running countdown cancels itself on its next 100 ms tick.
 */
public class RestFragment extends Fragment {
    /**
     * Static, so it is shared by every instance and keeps the last assigned value until another
     * instance assigns it.
     */
    public static String durationText;

    /**
     * Set only by the selection chain in onCreateView. title is spoken by Next and at the end of
     * the countdown, and prevTitle by Previous. description, gifUrl and videoUrl feed the GIF view
     * and the detail screen.
     */
    String title, prevTitle, description, gifUrl, videoUrl;
    /**
     * Created and initialised once per view creation, then shared by every handler that speaks.
     */
    private TextToSpeaker voice = null;
    /**
     * Default shared preferences, read at each click or finish for the "voz" and "pito" switches
     * rather than cached, so the setting current at that moment is used.
     */
    private SharedPreferences prefs;

    /**
     * Read by every tick of whichever countdown is running. Once it is true, that countdown
     * cancels itself, and only the resume button sets the flag back to false.
     */
    private boolean paused = false;
    /**
     * Set by Previous and Next as they leave. Like paused, it makes onTick cancel and onFinish
     * return early, so a countdown still alive after the fragment is replaced cannot call
     * replaceFragment a second time.
     */
    private boolean skipped = false;
    /**
     * Holds the millisUntilFinished of the last tick that ran while neither flag was set, and is
     * the length of the countdown built on resume. It stays 0 until that first tick.
     */
    private long remainingMillis = 0;

    /**
     * Parsed once from durationText. It is used for the initial length in milliseconds and as the
     * base of the divisor in both progress formulas.
     */
    private int totalSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Always refers to the most recently built countdown. Resume cancels the one held here before
     * assigning a new one, so at most one countdown is referenced.
     */
    private TickCountdown countdown;

    /**
     * Order matters here. The selection chain must run before durationText is parsed and before
     * title and the other fields are copied into the final locals used by the detail click.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout
        SharedPreferences Workout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean[] workList = new boolean[19];

        // Only act01 defaults to true. The if/else chain below takes the first flag that is set,
        // in act01 to act18 order. When no flag is set, title, gifUrl and the other fields stay
        // unassigned, and durationText keeps whatever value it last held.
        workList[0] = Workout.getBoolean("act01", true);
        workList[1] = Workout.getBoolean("act02", false);
        workList[2] = Workout.getBoolean("act03", false);
        workList[3] = Workout.getBoolean("act04", false);
        workList[4] = Workout.getBoolean("act05", false);
        workList[5] = Workout.getBoolean("act06", false);
        workList[6] = Workout.getBoolean("act07", false);
        workList[7] = Workout.getBoolean("act08", false);
        workList[8] = Workout.getBoolean("act09", false);
        workList[9] = Workout.getBoolean("act10", false);
        workList[10] = Workout.getBoolean("act11", false);
        workList[11] = Workout.getBoolean("act12", false);
        workList[12] = Workout.getBoolean("act13", false);
        workList[13] = Workout.getBoolean("act14", false);
        workList[14] = Workout.getBoolean("act15", false);
        workList[15] = Workout.getBoolean("act16", false);
        workList[16] = Workout.getBoolean("act17", false);
        workList[17] = Workout.getBoolean("act18", false);

        // Each branch copies the same five roles from a different class whose field names vary.
        // Only the first set flag is read: with act01 false and both act03 and act07 true, only
        // Act03WEq is used.
        if (workList[0]) {
            prevTitle = Act01WEq.exerciseTitle9;
            title = Act01WEq.exerciseTitle10;
            description = Act01WEq.exerciseDesc10;
            gifUrl = Act01WEq.exerciseGif10;
            videoUrl = Act01WEq.exerciseVideo10;
            durationText = Act01WEq.exerciseSeconds;

        } else if (workList[1]) {
            prevTitle = Act02WEq.exerciseTitle9;
            title = Act02WEq.exerciseTitle10;
            description = Act02WEq.exerciseDesc10;
            gifUrl = Act02WEq.exerciseGif10;
            videoUrl = Act02WEq.exerciseVideo10;
            durationText = Act02WEq.exerciseSeconds;

        } else if (workList[2]) {
            prevTitle = Act03WEq.titleEx9;
            title = Act03WEq.titleEx10;
            description = Act03WEq.descEx10;
            gifUrl = Act03WEq.gifEx10;
            videoUrl = Act03WEq.videoEx10;
            durationText = Act03WEq.timeExercise;

        } else if (workList[3]) {
            prevTitle = Act04WEq.exercise9Title;
            title = Act04WEq.exercise10Title;
            description = Act04WEq.exercise10Desc;
            gifUrl = Act04WEq.exercise10Gif;
            videoUrl = Act04WEq.exercise10Video;
            durationText = Act04WEq.exerciseSeconds;

        } else if (workList[4]) {
            prevTitle = Act05WEq.title09;
            title = Act05WEq.title10;
            description = Act05WEq.desc10;
            gifUrl = Act05WEq.gif10;
            videoUrl = Act05WEq.video10;
            durationText = Act05WEq.exerciseSecs;

        } else if (workList[5]) {
            prevTitle = Act06WEq.exercise9Title;
            title = Act06WEq.exercise10Title;
            description = Act06WEq.exercise10Desc;
            gifUrl = Act06WEq.exercise10Gif;
            videoUrl = Act06WEq.exercise10Video;
            durationText = Act06WEq.exerciseSeconds;

        } else if (workList[6]) {
            prevTitle = Act07WEq.exerciseTitle9;
            title = Act07WEq.exerciseTitle10;
            description = Act07WEq.exerciseDesc10;
            gifUrl = Act07WEq.exerciseGif10;
            videoUrl = Act07WEq.exerciseVideo10;
            durationText = Act07WEq.exerciseSeconds;

        } else if (workList[7]) {
            prevTitle = Act08WEq.exerciseTitle9;
            title = Act08WEq.exerciseTitle10;
            description = Act08WEq.exerciseDesc10;
            gifUrl = Act08WEq.exerciseGif10;
            videoUrl = Act08WEq.exerciseVideo10;
            // Act08WEq supplies the duration from restSecsText. It is parsed and counted exactly
            // like the other branches' values.
            durationText = Act08WEq.restSecsText;

        } else if (workList[8]) {
            prevTitle = Act09WEq.exercise9Title;
            title = Act09WEq.exercise10Title;
            description = Act09WEq.exercise10Description;
            gifUrl = Act09WEq.exercise10Gif;
            videoUrl = Act09WEq.exercise10Video;
            durationText = Act09WEq.exerciseSeconds;

        } else if (workList[9]) {
            prevTitle = Act10WEq.exerciseTitle9;
            title = Act10WEq.exerciseTitle10;
            description = Act10WEq.exerciseDesc10;
            gifUrl = Act10WEq.exerciseGif10;
            videoUrl = Act10WEq.exerciseVideo10;
            durationText = Act10WEq.workSeconds;

        } else if (workList[10]) {
            prevTitle = Act11WEq.exerciseTitle9;
            title = Act11WEq.exerciseTitle10;
            description = Act11WEq.exerciseDesc10;
            gifUrl = Act11WEq.exerciseGif10;
            videoUrl = Act11WEq.exerciseVideo10;
            durationText = Act11WEq.exerciseSeconds;

        } else if (workList[11]) {
            prevTitle = Act12WEq.exerciseTitle9;
            title = Act12WEq.exerciseTitle10;
            description = Act12WEq.exerciseDesc10;
            gifUrl = Act12WEq.exerciseGif10;
            videoUrl = Act12WEq.exerciseVideo10;
            durationText = Act12WEq.exerciseSecs;

        } else if (workList[12]) {
            prevTitle = Act13WEq.exerciseTitle9;
            title = Act13WEq.exerciseTitle10;
            description = Act13WEq.exerciseDesc10;
            gifUrl = Act13WEq.exerciseGif10;
            videoUrl = Act13WEq.exerciseVideo10;
            durationText = Act13WEq.exerciseSecondsText;

        } else if (workList[13]) {
            prevTitle = Act14WEq.title9;
            title = Act14WEq.title10;
            description = Act14WEq.desc10;
            gifUrl = Act14WEq.gif10;
            videoUrl = Act14WEq.video10;
            durationText = Act14WEq.timeExercise;

        } else if (workList[14]) {
            prevTitle = Act15WEq.exercise09Title;
            title = Act15WEq.exercise10Title;
            description = Act15WEq.exercise10Desc;
            gifUrl = Act15WEq.exercise10Gif;
            videoUrl = Act15WEq.exercise10Video;
            durationText = Act15WEq.exerciseSecs;

        } else if (workList[15]) {
            prevTitle = Act16WEq.title9;
            title = Act16WEq.title10;
            description = Act16WEq.desc10;
            gifUrl = Act16WEq.gif10;
            videoUrl = Act16WEq.video10;
            durationText = Act16WEq.exerciseSeconds;

        } else if (workList[16]) {
            prevTitle = Act17WEq.exerciseTitle9;
            title = Act17WEq.exerciseTitle10;
            description = Act17WEq.exerciseDesc10;
            gifUrl = Act17WEq.exerciseGif10;
            videoUrl = Act17WEq.exerciseVideo10;
            durationText = Act17WEq.exerciseSecs;

        } else if (workList[17]) {
            prevTitle = Act18WEq.exercise9Title;
            title = Act18WEq.exercise10Title;
            description = Act18WEq.exercise10Desc;
            gifUrl = Act18WEq.exercise10Gif;
            videoUrl = Act18WEq.exercise10Video;
            durationText = Act18WEq.exerciseSeconds;

        }

        // Assign info
        final TextView Titulo = view.findViewById(R.id.titulo);
        // Title texts, the GIF and the detail extras all come from the one entry chosen above.
        Titulo.setText(title);

        // Init GifImageView
        gifView = view.findViewById(R.id.gifImageView);

        // Load GIF
        Glide.with(this).load(gifUrl).into(gifView);

        // Tint the exercise icon
        ImageView exerciseIcon = view.findViewById(R.id.ejer10);
        // The drawable is set in code, so any image given in the layout is replaced before the
        // tint below is applied.
        exerciseIcon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and alpha and replaces its colour with the tint.
        exerciseIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Resize ImageView
        exerciseIcon.getLayoutParams().height = 100;

        // Open the exercise details
        final String Titulo2 = title;
        // These copies are taken once at view creation and passed unchanged to the detail screen.
        final String desc = description;
        final String g = gifUrl;
        final String vd = videoUrl;
        // Tapping anywhere in this layout opens the detail activity for the chosen exercise.
        LinearLayout info = view.findViewById(R.id.info);

        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Pause the timer
                paused = true;

                // The timer is paused first and is not resumed when this screen returns. Counting
                // continues only after the resume button is pressed.
                Intent cambiar = new Intent(getContext(), DetailActCls.class);
                // The receiving side looks the extras up by these exact keys, so renaming one here
                // changes what it finds.
                cambiar.putExtra("titulo", Titulo2);
                cambiar.putExtra("desc", desc);
                cambiar.putExtra("gif", g);
                cambiar.putExtra("video", vd);
                startActivity(cambiar);
            }

        });

        // Set pause text
        final TextView textPausa = view.findViewById(R.id.textPausa);
        // Must be a decimal integer string. A value of 0 would make the progress division in
        // onTick divide by zero.
        textPausa.setText(R.string.preparate);

        // Initialize SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Duration in seconds
        totalSeconds = Integer.parseInt(durationText);
        // The bar receives values from 100 at the start down toward 0, set by the progress formula
        // in onTick and by onFinish.
        progressBar = view.findViewById(R.id.progressBar);
        // Inverts progress direction
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // Voice
        voice = new TextToSpeaker();
        // init runs before any click handler or countdown callback can call speak.
        voice.init(getContext());

        // Formed in int and then widened. For example, 30 seconds gives 30000 ms.
        long millisInFuture = totalSeconds * 1000;
        // Pause
        ImageView Pause = view.findViewById(R.id.pausa);
        // Only sets the flag, so the running countdown stops on its next tick, up to 100 ms later.
        // That tick does not update remainingMillis, so the value from the last active tick is
        // kept.
        Pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the timer
                paused = true;
                // "voz" defaults to true, so speech stays on unless the preference was written as
                // false.
                if (prefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
            }
        });

        // Previous
        ImageView Prev = view.findViewById(R.id.left);
        // Leaves straight for ExerciseFragment14 with no alert sound, whatever time remains.
        Prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the timer
                paused = true;
                // skipped as well as paused, so the countdown cancels and a later resume is not
                // needed for this fragment.
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    voice.speak(prevTitle);
                }
                // Speaks the previous exercise's title before leaving.
                replaceFragment(new ExerciseFragment14());
            }
        });

        // Next
        ImageView Next = view.findViewById(R.id.right);
        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the timer
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    // Speaks the upcoming exercise's title, the same text onFinish announces.
                    voice.speak(title);
                }
                // Leaves at once for the same fragment onFinish opens, but without the alert
                // sound.
                replaceFragment(new ExerciseFragment2());
            }
        });

        // Resume
        ImageView resumeButton = view.findViewById(R.id.continuar);
        // Works whether or not the timer was paused. Any existing countdown is cancelled and a new
        // one starts from remainingMillis, so pressing it while counting restarts from the last
        // saved value instead of running two countdowns side by side.
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_weiter);
                    voice.speak(text);
                }
                // Resume the timer
                paused = false;
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                skipped = false;
                // Start the timer
                if (countdown != null) {
                    // With both flags now cleared, a countdown that is still running would keep
                    // ticking, and both countdowns would update the views and call
                    // replaceFragment. Cancelling it first prevents that.
                    countdown.cancel();
                }
                // Example: paused with 12340 ms left on a 30 s exercise. The new 12340 ms
                // countdown shows 12 on its first tick, and the bar is set to 12340 / 300 = 41.
                countdown = new TickCountdown(remainingMillis, 100L) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same checks as the initial countdown. Any pause or skip stops this
                        // instance as well.
                        if (!paused && !skipped) {
                            // Shows the remaining seconds in the TextView
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calculate the progress percentage
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            // Still scaled by totalSeconds, not by the resumed length, so the bar
                            // carries on from where it stopped instead of refilling.
                            progressBar.setProgress(progress);
                            // Saves the remaining time
                            remainingMillis = millisUntilFinished;
                        } else {
                            // cancel stops only this instance. remainingMillis keeps the last
                            // active value for the next resume.
                            cancel();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // A countdown that reaches its end after a pause or skip does nothing, so
                        // no sound, no speech and no fragment change follow.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)){
                            voice.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment2());
                    }
                };
                // Started only after it is stored in countdown, so a later resume press can find
                // and cancel it.
                countdown.start();
            }
        });

        // Start the timer
        countdown = new TickCountdown(millisInFuture, 100L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Pause and skip stop the countdown here, on its next tick.
                if (!paused && !skipped) {
                    // Shows the remaining seconds in the TextView
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Calculate the progress percentage
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    // Example with totalSeconds 30: at 15000 ms left, 15000 / 300 = 50, and the
                    // label shows 15. At the start, 30000 / 300 = 100. The label truncates, so
                    // 29950 ms shows 29.
                    progressBar.setProgress(progress);
                    // Saves the remaining time
                    remainingMillis = millisUntilFinished;
                } else {
                    // After cancel this instance stays stopped. Resuming always builds a new
                    // countdown from remainingMillis.
                    cancel();
                }

            }

            // Reached only when the full remaining time ran out with no pause or skip. A paused
            // countdown has already cancelled itself in onTick.
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // "pito" and "voz" both default to true when the preference was never written.
                if (prefs.getBoolean("pito", true)) {
                    // The alert is started before the title is spoken.
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)){
                    // Speaks the same title that Next would speak, so both routes to
                    // ExerciseFragment2 announce the same exercise.
                    voice.speak(title);
                }
                // Ensure that the progress is at its end
                progressBar.setProgress(0);
                // Finishing and Next both end here, leading to ExerciseFragment2.
                replaceFragment(new ExerciseFragment2());
            }
        };
        // Counting begins before the view is returned to the framework.
        countdown.start();

        return view;
    }

    /**
     * Covers every way the fragment stops being in the foreground, not only the detail button. The
     * countdown stops on its next tick, and onStart does not restart it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pause the timer
        paused = true;
    }

    /**
     * Adds nothing beyond the superclass call; the countdown is neither started nor resumed here.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Adds nothing beyond the superclass call; the flags and the countdown are left as they are.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    // Replace current view with a new one
    public void replaceFragment(Fragment cambiar) {
        // Called from click handlers and from countdown callbacks alike, always targeting
        // R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes whatever fragment sits in content_main, this one included, so its
        // countdown callbacks can still fire afterwards and are held back only by the flags.
        transaction.replace(R.id.content_main, cambiar);
        // commit schedules the transaction rather than running it on the spot, so the new fragment
        // appears after the current callback returns.
        transaction.commit();
    }

}

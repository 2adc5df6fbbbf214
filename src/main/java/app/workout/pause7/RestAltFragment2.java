/*
 * Runs the rest period that comes before a routine's sixth exercise. onCreateView picks one of ten
 * routines from the "Workout" preferences and copies that routine's static title, detail, GIF and
 * rest values into fields. It then parses the rest length and starts a countdown that, on each
 * tick, writes the seconds left, the progress bar and remainingMillis. The pause button, the info
 * row and the arrows set the paused and skipped flags, which the countdown checks before doing any
 * work. Continuar cancels the held countdown and builds a new one from remainingMillis. Every
 * exit, whether by timeout or by an arrow, goes through replaceFragment.
 */
package app.workout.pause7;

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

import app.workout.timer2.ExerciseFragment5;
import app.workout.timer2.ExerciseFragment6;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;

/**
 * Rest countdown shown before the sixth exercise of the selected routine. When the time runs out
 * it moves to ExerciseFragment6. The arrows go back to ExerciseFragment5 or ahead to
 * ExerciseFragment6.
 */
public class RestAltFragment2 extends Fragment {

    /**
     * Filled only by the routine branch in onCreateView; the listeners and countdown callbacks
     * read these fields when they fire, not when they are created.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Static, so all instances of this class share one value. If no branch assigns it, the value
     * left by an earlier screen stays.
     */
    public static String restSeconds;
    String previousTitle;

    /**
     * Assigned in onCreateView before any countdown starts, so the tick callbacks use them without
     * null checks.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * The default preference store, separate from the "Workout" file read in onCreateView; here it
     * supplies the "voz" and "pito" switches.
     */
    private SharedPreferences prefs;
    /**
     * Whole seconds parsed from restSeconds, also used as the progress scale: totalSeconds * 10
     * milliseconds make one percent.
     */
    private int totalSeconds;
    /**
     * Created in onCreateView before any listener is attached, so every speak call finds it set.
     */
    private TextToSpeaker speaker = null;
    /**
     * Countdowns poll these flags every 100 ms tick and cancel themselves once either is set. A
     * tap therefore stops the timer within one tick, not instantly.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Updated on each tick. Continuar resumes from here instead of from the full rest time.
     */
    private long remainingMillis = 0;
    /**
     * Holds only the newest countdown; Continuar cancels it before replacing it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // RestAltFragment3 inflates the same layout; this class tints and resizes only the ejer6
        // icon.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        // ── Read user decision ──
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so routine 1 is the fallback when nothing has been saved.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};

        // The first true flag wins, from act01 down to act10. With all flags false, the text and
        // URL fields stay null and restSeconds is not reassigned.
        if (act01[0]) {
            // Routine 1 puts its exercise 5 title in previousTitle and its exercise 6 fields in
            // the rest; every branch follows this mapping.
            previousTitle = Act01HN.exerciseTitle05;
            title = Act01HN.exerciseTitle06;
            description = Act01HN.exerciseDesc06;
            gifUrl = Act01HN.exerciseGif06;
            videoUrl = Act01HN.exerciseVideo06;
            restSeconds = Act01HN.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02HN.exerciseTitle05;
            title = Act02HN.exerciseTitle06;
            description = Act02HN.exerciseDesc06;
            gifUrl = Act02HN.exerciseGif06;
            videoUrl = Act02HN.exerciseVideo06;
            restSeconds = Act02HN.restSeconds;
        } else if (act03[0]) {
            // The routine classes name their fields differently, so each branch lists its own
            // names, but all fill the same six fields.
            previousTitle = Act03HN.exerciseName05;
            title = Act03HN.exerciseName06;
            description = Act03HN.exerciseDesc06;
            gifUrl = Act03HN.gifUrl06;
            videoUrl = Act03HN.videoUrl06;
            restSeconds = Act03HN.restSecs;
        } else if (act04[0]) {
            previousTitle = Act04HN.exerciseTitle5;
            title = Act04HN.exerciseTitle6;
            description = Act04HN.exerciseDesc6;
            gifUrl = Act04HN.gifUrl6;
            videoUrl = Act04HN.videoUrl6;
            restSeconds = Act04HN.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05HN.exercise5Title;
            title = Act05HN.exercise6Title;
            description = Act05HN.exercise6Desc;
            gifUrl = Act05HN.exercise6Gif;
            videoUrl = Act05HN.exercise6Video;
            restSeconds = Act05HN.restSeconds;
        } else if (act06[0]) {
            previousTitle = Act06HN.title5;
            title = Act06HN.title6;
            description = Act06HN.desc6;
            gifUrl = Act06HN.gif6Url;
            videoUrl = Act06HN.video6Url;
            restSeconds = Act06HN.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07HN.exercise5Title;
            title = Act07HN.exercise6Title;
            description = Act07HN.exercise6Desc;
            gifUrl = Act07HN.exercise6Gif;
            videoUrl = Act07HN.exercise6Video;
            restSeconds = Act07HN.restSeconds;
        } else if (act08[0]) {
            previousTitle = Act08HN.title05;
            title = Act08HN.title06;
            description = Act08HN.desc06;
            gifUrl = Act08HN.gifUrl06;
            videoUrl = Act08HN.videoUrl06;
            restSeconds = Act08HN.restSecs;
        } else if (act09[0]) {
            previousTitle = Act09HN.exercise5Title;
            title = Act09HN.exercise6Title;
            description = Act09HN.exercise6Desc;
            gifUrl = Act09HN.gif6Url;
            videoUrl = Act09HN.exercise6Video;
            restSeconds = Act09HN.restSeconds;
        } else if (act10[0]) {
            previousTitle = Act10HN.title5;
            title = Act10HN.title6;
            description = Act10HN.desc6;
            gifUrl = Act10HN.gif6;
            videoUrl = Act10HN.video6;
            restSeconds = Act10HN.restSeconds;
        }

        TextView text = view.findViewById(R.id.titulo);
        // When no routine flag was true, title is null and the TextView shows empty text.
        text.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // The variable is named run5, but it holds the ejer6 view.
        ImageView run5 = view.findViewById(R.id.ejer6);
        run5.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints the tint over the icon's opaque pixels only, keeping its outline.
        run5.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN);
        // The height is a raw pixel value. Because it is set before the view is attached, the
        // first layout picks it up.
        ViewGroup.LayoutParams run5Params = run5.getLayoutParams();
        run5Params.height = 100;

        // The info row opens details for the upcoming exercise, using the field values current at
        // tap time.
        LinearLayout info = view.findViewById(R.id.info);

        // Viewing details pauses the timer. Continuar must be tapped afterwards to resume.
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Sets only paused, not skipped; the countdown stops on its next tick and
                // remainingMillis keeps the last value for Continuar.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView timeUp = view.findViewById(R.id.textPausa);
        // This label stays fixed; the number itself is written into timerText by the tick
        // callbacks.
        timeUp.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws unless restSeconds is a plain integer string. Zero would also make the progress
        // division below throw.
        totalSeconds = Integer.parseInt(restSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree rotation makes the bar drain toward the other end.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        // The same speaker instance is shared by all listeners and both countdowns.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Int arithmetic, widened only after multiplying; 45 s gives 45000 ms.
        long millisInFuture = totalSeconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        // Only stops the countdown; continuar builds a fresh one later.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the arrows, pause leaves skipped false and does not navigate; the last
                // shown second and progress stay on screen.
                paused = true;

                // "voz" defaults to true, so the spoken cue plays unless the setting has been
                // stored false.
                if (prefs.getBoolean("voz", true)) {
                    String snPause = getResources().getString(R.string.sn_pause);
                    speaker.speak(snPause);
                }

            }
        });

        ImageView left = view.findViewById(R.id.left);
        // Back goes to the fifth exercise and speaks the title of the exercise before this rest.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before replaceFragment, so the running countdown cancels on
                // its next tick and its onFinish returns instead of also opening
                // ExerciseFragment6.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // A new ExerciseFragment5 is created on every tap; nothing from this rest is
                // passed to it.
                replaceFragment(new ExerciseFragment5());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        // Skips the remaining rest and goes to the sixth exercise, the same screen the countdown's
        // finish opens.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag handling as the left arrow, but it speaks title, the upcoming
                // exercise.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                replaceFragment(new ExerciseFragment6());
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String snWeiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(snWeiter);
                }

                // These are cleared first, otherwise the new countdown's first tick would see them
                // and cancel.
                paused = false;
                skipped = false;

                // Resumes with the time left at the last tick.
                long countdownTime = remainingMillis;
                // Needed when the old countdown has not yet seen the flags: with them cleared
                // above, it would keep ticking beside the new one, and both could reach onFinish.
                if (countdown != null) {
                    countdown.cancel();
                }
                // If Continuar is tapped before the first countdown has ticked, remainingMillis is
                // still 0 and this countdown is created with no time left.
                countdown = new TickCountdown(countdownTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // These are the same checks as in the first countdown, so pause, info and
                        // the arrows also stop a resumed countdown.
                        if (paused || skipped) {
                            cancel();
                            return;
                        }

                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Percent of rest time remaining. With 45 s total and 9000 ms left, 9000 /
                        // 450 = 20.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        // Keeping this current lets a second pause and Continuar resume from the
                        // newer point, so repeated pauses chain.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Checked again because a flag may be set after the last tick.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Same destination as the first countdown's onFinish and the right arrow.
                        replaceFragment(new ExerciseFragment6());
                    }
                };
                countdown.start();
            }
        });

        // Starts immediately on view creation with a 100 ms tick.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // cancel() runs inside the tick, and the return leaves the display and
                // remainingMillis at their previous values.
                if (paused || skipped) {
                    cancel();
                    return;
                }

                // Truncates to whole seconds, so 999 ms shows as 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // At the start, 45000 ms with totalSeconds 45 gives 45000 / 450 = 100, a full bar.
                // The int product totalSeconds * 10 is widened to long for the division.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                // Pause, info and onPause leave this at the value from the last tick before the
                // cancel.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Returns without sound or navigation when a pause, a detail visit or an arrow tap
                // came after the last tick.
                if (paused || skipped) return;

                // "pito" controls the alert and "voz" the spoken title; both default to on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                // Forced to 0 because the last tick can leave a small nonzero percentage.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment6());
            }
        };
        // Started before the view is returned, so the rest begins without any tap.
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        // Sets paused after the superclass call, so the running countdown cancels on its next
        // tick.
        super.onPause();
        // Because onFinish also checks paused, a countdown that ends while the fragment is paused
        // plays no alert and does not replace the fragment.
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing to the superclass; the countdown is not restarted when the fragment starts
        // again.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * The shared exit path: the given fragment takes over content_main.
     */
    public void replaceFragment(Fragment newFragment) {
        // The parent fragment manager is used, so the new fragment replaces this one inside the
        // content_main container.
        FragmentTransaction transaction2 = getParentFragmentManager().beginTransaction();
        transaction2.replace(R.id.content_main, newFragment);
        // commit() queues the transaction rather than applying it at once; committing after the
        // host activity has saved its state throws IllegalStateException.
        transaction2.commit();
    }
}

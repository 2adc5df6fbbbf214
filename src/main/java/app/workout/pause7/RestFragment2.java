/*
 * Counts down the rest before the fifth exercise of the routine chosen in the "Workout"
 * preferences, then shows ExerciseFragment5. onCreateView takes that routine's fourth and fifth
 * exercise data and its rest seconds, fills the shared layout, hooks up the buttons and starts a
 * TickCountdown at once. The handlers never cancel the timer themselves. They set paused or
 * skipped, and the tick and finish callbacks check those flags and then cancel or return early.
 * Continue clears the flags and starts a new countdown from remainingMillis, and all navigation
 * goes through replaceFragment.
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

import app.workout.timer2.ExerciseFourFragment;
import app.workout.timer2.ExerciseFragment5;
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
 * Rest countdown shown before the fifth exercise of the selected routine. When the time runs out
 * it moves to ExerciseFragment5. The arrows jump back to ExerciseFourFragment or ahead to
 * ExerciseFragment5.
 */
public class RestFragment2 extends Fragment {

    /**
     * The info handler reads these fields at click time rather than copies of them. They are
     * assigned only in onCreateView, so the values match what the screen shows.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Static, so every instance of this class shares it. If no branch below assigns it, it keeps
     * the last routine's rest time.
     */
    public static String restSeconds;
    /**
     * Title of the fourth exercise, spoken when the left arrow goes back to it.
     */
    String previousTitle;

    /**
     * Written only by the tick callbacks, as whole seconds left.
     */
    private TextView timerText;
    /**
     * Percentage of rest time left. The ticks set it and the finish callback empties it.
     */
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Default preferences with the voz and pito switches. They are read again at every tap and
     * finish, so a changed setting applies at once.
     */
    private SharedPreferences prefs;
    /**
     * Rest length parsed from restSeconds. Every progress calculation divides by totalSeconds *
     * 10.
     */
    private int totalSeconds;
    /**
     * Initialised in onCreateView before any listener can run. The listeners and the finish
     * callbacks all speak through it.
     */
    private TextToSpeaker speaker = null;
    /**
     * The pause, info and arrow handlers and U0 set these flags. Each countdown checks them on
     * every tick and cancels itself, so up to one 100 ms tick can still pass after a tap.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow handlers and cleared by continue. For the timer it has the same effect
     * as paused.
     */
    private boolean skipped = false;
    /**
     * Remaining time seen by the latest tick. The continue button restarts the countdown from this
     * value.
     */
    private long remainingMillis = 0;
    /**
     * The countdown that is currently running. Continue cancels it and then replaces it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is the same layout RestFragment uses. attachToRoot is false because the fragment
        // manager attaches the view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        // ── Read user decision ──
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with nothing stored routine 1 is used.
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

        // Flags are checked from act01 to act10, and only the first true one counts. If every flag
        // is false, title, description and both URLs stay null, and restSeconds keeps its earlier
        // value.
        if (act01[0]) {
            // previousTitle comes from exercise four, and the other fields come from exercise
            // five.
            previousTitle = Act01HN.exerciseTitle04;
            title = Act01HN.exerciseTitle05;
            description = Act01HN.exerciseDesc05;
            gifUrl = Act01HN.exerciseGif05;
            videoUrl = Act01HN.exerciseVideo05;
            restSeconds = Act01HN.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02HN.exerciseTitle04;
            title = Act02HN.exerciseTitle05;
            description = Act02HN.exerciseDesc05;
            gifUrl = Act02HN.exerciseGif05;
            videoUrl = Act02HN.exerciseVideo05;
            restSeconds = Act02HN.restSeconds;
        } else if (act03[0]) {
            // Act03HN names its fields differently, but this branch fills the same six roles as
            // the other branches, in the same order.
            previousTitle = Act03HN.exerciseName04;
            title = Act03HN.exerciseName05;
            description = Act03HN.exerciseDesc05;
            gifUrl = Act03HN.gifUrl05;
            videoUrl = Act03HN.videoUrl05;
            restSeconds = Act03HN.restSecs;
        } else if (act04[0]) {
            previousTitle = Act04HN.exerciseTitle4;
            title = Act04HN.exerciseTitle5;
            description = Act04HN.exerciseDesc5;
            gifUrl = Act04HN.gifUrl5;
            videoUrl = Act04HN.videoUrl5;
            restSeconds = Act04HN.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05HN.exercise4Title;
            title = Act05HN.exercise5Title;
            description = Act05HN.exercise5Desc;
            gifUrl = Act05HN.exercise5Gif;
            videoUrl = Act05HN.exercise5Video;
            restSeconds = Act05HN.restSeconds;
        } else if (act06[0]) {
            previousTitle = Act06HN.title4;
            title = Act06HN.title5;
            description = Act06HN.desc5;
            gifUrl = Act06HN.gif5Url;
            videoUrl = Act06HN.video5Url;
            restSeconds = Act06HN.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07HN.exercise4Title;
            title = Act07HN.exercise5Title;
            description = Act07HN.exercise5Desc;
            gifUrl = Act07HN.exercise5Gif;
            videoUrl = Act07HN.exercise5Video;
            restSeconds = Act07HN.restSeconds;
        } else if (act08[0]) {
            previousTitle = Act08HN.title04;
            title = Act08HN.title05;
            description = Act08HN.desc05;
            gifUrl = Act08HN.gifUrl05;
            videoUrl = Act08HN.videoUrl05;
            restSeconds = Act08HN.restSecs;
        } else if (act09[0]) {
            previousTitle = Act09HN.exercise4Title;
            title = Act09HN.exercise5Title;
            description = Act09HN.exercise5Desc;
            gifUrl = Act09HN.exercise5Gif;
            videoUrl = Act09HN.exercise5Video;
            restSeconds = Act09HN.restSeconds;
        } else if (act10[0]) {
            previousTitle = Act10HN.title4;
            title = Act10HN.title5;
            description = Act10HN.desc5;
            gifUrl = Act10HN.gif5;
            videoUrl = Act10HN.video5;
            restSeconds = Act10HN.restSeconds;
        }

        TextView text = view.findViewById(R.id.titulo);
        text.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        // Only ejer5 gets the exercise icon and the tint here. RestFragment marks ejer3 in the
        // same layout instead.
        ImageView run5 = view.findViewById(R.id.ejer5);
        run5.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and fills it entirely with the tint colour.
        run5.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in raw pixels, not dp. It is set before the view is returned, so
        // the first layout already uses it.
        ViewGroup.LayoutParams run5Params = run5.getLayoutParams();
        run5Params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);

        // Opening the details pauses the countdown. Nothing resumes on return until continuar is
        // tapped.
        info.setOnClickListener(new View.OnClickListener() {
            // This still implements View.OnClickListener.onClick even without the annotation.
            public void onClick(View view) {
                // The flag stops the countdown. onPause, which runs when DetailActCls comes to the
                // front, sets it as well.
                paused = true;
                // The values travel to DetailActCls under the keys titulo, desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView timeUp = view.findViewById(R.id.textPausa);
        timeUp.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSeconds must be a decimal integer string, or parseInt throws and the screen is not
        // built. It must also be non-zero, because the progress math divides by totalSeconds * 10.
        totalSeconds = Integer.parseInt(restSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // Turned by 180 degrees, the bar empties toward the opposite end as time runs down.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        // A new speaker is made on every view creation, and init gets the context before any
        // listener can run.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The product is computed as an int and then widened to long; 30 s gives 30000 ms.
        long millisInFuture = totalSeconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        // Pausing only stops the countdown. Nothing moves on until continuar starts a new one.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no cancel call here. The next tick sees the flag and stops the timer,
                // which keeps remainingMillis for continue.
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    String snPause = getResources().getString(R.string.sn_pause);
                    speaker.speak(snPause);
                }

            }
        });

        ImageView left = view.findViewById(R.id.left);
        // Going back speaks the previous exercise's title and returns to the fourth exercise.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops the timer and makes a late onFinish return early, so
                // the timer cannot replace the fragment a second time.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // This goes back to the fourth exercise itself. RestFragment's left arrow goes to
                // WorkoutRestFragment instead.
                replaceFragment(new ExerciseFourFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        // Skipping the rest speaks the upcoming title and goes to the fifth exercise, the same
        // target as when time runs out.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                replaceFragment(new ExerciseFragment5());
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Continue also works while the timer is still running. The old countdown is
                // cancelled below and a new one starts from the last tick's value.
                if (prefs.getBoolean("voz", true)) {
                    String snWeiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(snWeiter);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;

                // The resumed countdown runs only for what was left at the last tick.
                long countdownTime = remainingMillis;
                // Cancelling keeps just one timer writing to the views. Without it, a tap during a
                // running countdown would leave two timers active.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same tick interval and callbacks as the first countdown, and
                // totalSeconds for the percentage, so the bar resumes in place. With 30 s total
                // and 9000 ms left, 9000 / 300 gives 30.
                countdown = new TickCountdown(countdownTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Returning right after cancel means a stopped timer writes nothing more
                        // to the views.
                        if (paused || skipped) {
                            cancel();
                            return;
                        }

                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Remaining time as a percentage of the rest time. With 30 s total and
                        // 15000 ms left, 15000 / 300 = 50.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        // Stored on every tick, so a later pause and continue can resume from here
                        // again.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // If a flag is set at the end, the user has already paused or left, so no
                        // alert, speech or replace happens.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        // The bar is emptied here because otherwise it keeps the last tick's
                        // value.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment5());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown starts as soon as the view is built and ticks every 100 ms.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipped) {
                    cancel();
                    return;
                }

                // Shows whole seconds, truncated, so 2900 ms shows as 2.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;

                // The alert and the spoken title follow the "pito" and "voz" settings, both on by
                // default.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment5());
            }
        };
        // The countdown starts before the view is returned and attached.
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        // Besides the superclass call, this sets paused so the running countdown cancels itself on
        // its next tick.
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        // Only calls super. The timer is not resumed when the screen is shown again.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only calls super. The speaker and the countdown are left untouched.
        super.onStop();
    }


    /**
     * Every exit from this screen goes through here and puts the given fragment into content_main.
     */
    public void replaceFragment(Fragment newFragment) {
        // getParentFragmentManager is the manager that holds this fragment, so the new fragment
        // takes this one's place in content_main. It throws IllegalStateException when this
        // fragment is detached.
        FragmentTransaction transaction2 = getParentFragmentManager().beginTransaction();
        transaction2.replace(R.id.content_main, newFragment);
        // commit() is asynchronous, so the swap happens after the calling handler or callback has
        // returned.
        transaction2.commit();
    }
}

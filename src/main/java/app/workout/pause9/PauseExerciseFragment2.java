/*
 * Runs the rest countdown shown before the fifth exercise of a workout, taking that exercise's
 * data from the first workout class whose "actNN" flag is set in the "Workout" preferences. A
 * TickCountdown ticks every 100 ms, updating the seconds text and the progress bar until it
 * finishes, then hands over to ExerciseFragment11. The shared flags interrupted and skipped stop a
 * running countdown: pause, info, skip buttons and onPause set them, and only the continue button
 * clears them and restarts from the remaining time. The left and right buttons jump to
 * ExerciseFragment10 or ExerciseFragment11 at once.
 */
package app.workout.pause9;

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

import app.exercise19.ExerciseFragment10;
import app.exercise19.ExerciseFragment11;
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

public class PauseExerciseFragment2 extends Fragment {

    /**
     * Created and initialised in onCreateView; used for every spoken cue when the "voz" preference
     * is on, which it is by default.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and skip buttons and by onPause; cleared only by the continue button.
     * The next tick cancels the countdown when it sees it set.
     */
    private boolean interrupted = false;
    /**
     * Set only by the left and right buttons, so a countdown cancelled by a skip will not navigate
     * again in onFinish.
     */
    private boolean skipped = false;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Rest length parsed from restSeconds; it is both the countdown length and the divisor of the
     * progress value, so it must be positive.
     */
    private int seconds;
    /**
     * Static, so the value written by one instance stays visible to later instances until another
     * workout branch overwrites it.
     */
    public static String restSeconds;
    /**
     * Milliseconds left at the last tick; starts at 0 and is updated only in onTick, and the
     * continue button restarts from it.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    /**
     * Filled from the chosen workout class in onCreateView; prevTitle is spoken when going back,
     * the others describe the exercise that follows this rest.
     */
    String prevTitle, title, description, gifUrl, videoUrl;
    private GifImageView gifView;
    /**
     * The one countdown this fragment keeps a reference to; the continue button cancels it before
     * replacing it so two timers never drive the same views.
     */
    private TickCountdown countdown;

    /**
     * Picks the workout data, wires the buttons, then starts the first countdown, so the rest
     * timer runs as soon as the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Mode 0 is Context.MODE_PRIVATE; the "actNN" flags read below decide which workout this
        // rest belongs to.
        SharedPreferences mPrefs = getActivity().getSharedPreferences("Workout", 0);
        // Only act01 defaults to true, so when no flag has been stored the first workout is used.
        boolean[] Isadd1 = {mPrefs.getBoolean("act01", true)};
        boolean[] Isadd2 = {mPrefs.getBoolean("act02", false)};
        boolean[] Isadd3 = {mPrefs.getBoolean("act03", false)};
        boolean[] Isadd4 = {mPrefs.getBoolean("act04", false)};
        boolean[] Isadd5 = {mPrefs.getBoolean("act05", false)};
        boolean[] Isadd6 = {mPrefs.getBoolean("act06", false)};
        boolean[] Isadd7 = {mPrefs.getBoolean("act07", false)};
        boolean[] Isadd8 = {mPrefs.getBoolean("act08", false)};
        boolean[] Isadd9 = {mPrefs.getBoolean("act09", false)};
        boolean[] Isadd10 = {mPrefs.getBoolean("act10", false)};
        boolean[] Isadd11 = {mPrefs.getBoolean("act11", false)};
        boolean[] Isadd12 = {mPrefs.getBoolean("act12", false)};
        boolean[] Isadd13 = {mPrefs.getBoolean("act13", false)};
        boolean[] Isadd14 = {mPrefs.getBoolean("act14", false)};
        boolean[] Isadd15 = {mPrefs.getBoolean("act15", false)};
        boolean[] Isadd16 = {mPrefs.getBoolean("act16", false)};
        boolean[] Isadd17 = {mPrefs.getBoolean("act17", false)};
        boolean[] Isadd18 = {mPrefs.getBoolean("act18", false)};
        // Take the exercise data from the first active workout
        if (Isadd1[0]) {
            // Each workout class names its fields differently; the fourth-exercise title becomes
            // prevTitle and the fifth-exercise fields become title, description, gif, video and
            // rest time.
            prevTitle = Act01WEq.exerciseTitle4;
            title = Act01WEq.exerciseTitle5;
            description = Act01WEq.exerciseDesc5;
            gifUrl = Act01WEq.exerciseGif5;
            videoUrl = Act01WEq.exerciseVideo5;
            restSeconds = Act01WEq.restSeconds;
        }else if (Isadd2[0]) {
            prevTitle = Act02WEq.exerciseTitle4;
            title = Act02WEq.exerciseTitle5;
            description = Act02WEq.exerciseDesc5;
            gifUrl = Act02WEq.exerciseGif5;
            videoUrl = Act02WEq.exerciseVideo5;
            restSeconds = Act02WEq.restSeconds;
        }else if (Isadd3[0]) {
            prevTitle = Act03WEq.titleEx4;
            title = Act03WEq.titleEx5;
            description = Act03WEq.descEx5;
            gifUrl = Act03WEq.gifEx5;
            videoUrl = Act03WEq.videoEx5;
            restSeconds = Act03WEq.timeRest;
        }else if (Isadd4[0]) {
            prevTitle = Act04WEq.exercise4Title;
            title = Act04WEq.exercise5Title;
            description = Act04WEq.exercise5Desc;
            gifUrl = Act04WEq.exercise5Gif;
            videoUrl = Act04WEq.exercise5Video;
            restSeconds = Act04WEq.restSeconds;
        }else if (Isadd5[0]) {
            prevTitle = Act05WEq.title04;
            title = Act05WEq.title05;
            description = Act05WEq.desc05;
            gifUrl = Act05WEq.gif05;
            videoUrl = Act05WEq.video05;
            restSeconds = Act05WEq.restSecs;
        }else if (Isadd6[0]) {
            prevTitle = Act06WEq.exercise4Title;
            title = Act06WEq.exercise5Title;
            description = Act06WEq.exercise5Desc;
            gifUrl = Act06WEq.exercise5Gif;
            videoUrl = Act06WEq.exercise5Video;
            restSeconds = Act06WEq.restSeconds;
        }else if (Isadd7[0]) {
            prevTitle = Act07WEq.exerciseTitle4;
            title = Act07WEq.exerciseTitle5;
            description = Act07WEq.exerciseDesc5;
            gifUrl = Act07WEq.exerciseGif5;
            videoUrl = Act07WEq.exerciseVideo5;
            restSeconds = Act07WEq.restSeconds;
        }else if (Isadd8[0]) {
            prevTitle = Act08WEq.exerciseTitle4;
            title = Act08WEq.exerciseTitle5;
            description = Act08WEq.exerciseDesc5;
            gifUrl = Act08WEq.exerciseGif5;
            videoUrl = Act08WEq.exerciseVideo5;
            restSeconds = Act08WEq.restSecs;
        }else if (Isadd9[0]) {
            prevTitle = Act09WEq.exercise4Title;
            title = Act09WEq.exercise5Title;
            description = Act09WEq.exercise5Description;
            gifUrl = Act09WEq.exercise5Gif;
            videoUrl = Act09WEq.exercise5Video;
            restSeconds = Act09WEq.restSeconds;
        }else if (Isadd10[0]) {
            prevTitle = Act10WEq.exerciseTitle4;
            title = Act10WEq.exerciseTitle5;
            description = Act10WEq.exerciseDesc5;
            gifUrl = Act10WEq.exerciseGif5;
            videoUrl = Act10WEq.exerciseVideo5;
            restSeconds = Act10WEq.restSeconds;
        }else if (Isadd11[0]) {
            prevTitle = Act11WEq.exerciseTitle4;
            title = Act11WEq.exerciseTitle5;
            description = Act11WEq.exerciseDesc5;
            gifUrl = Act11WEq.exerciseGif5;
            videoUrl = Act11WEq.exerciseVideo5;
            restSeconds = Act11WEq.restSeconds;
        }else if (Isadd12[0]) {
            prevTitle = Act12WEq.exerciseTitle4;
            title = Act12WEq.exerciseTitle5;
            description = Act12WEq.exerciseDesc5;
            gifUrl = Act12WEq.exerciseGif5;
            videoUrl = Act12WEq.exerciseVideo5;
            restSeconds = Act12WEq.restSecs;
        }else if (Isadd13[0]) {
            prevTitle = Act13WEq.exerciseTitle4;
            title = Act13WEq.exerciseTitle5;
            description = Act13WEq.exerciseDesc5;
            gifUrl = Act13WEq.exerciseGif5;
            videoUrl = Act13WEq.exerciseVideo5;
            restSeconds = Act13WEq.restSecondsText;
        }else if (Isadd14[0]) {
            prevTitle = Act14WEq.title4;
            title = Act14WEq.title5;
            description = Act14WEq.desc5;
            gifUrl = Act14WEq.gif5;
            videoUrl = Act14WEq.video5;
            restSeconds = Act14WEq.timeRest;
        }else if (Isadd15[0]) {
            prevTitle = Act15WEq.exercise04Title;
            title = Act15WEq.exercise05Title;
            description = Act15WEq.exercise05Desc;
            gifUrl = Act15WEq.exercise05Gif;
            videoUrl = Act15WEq.exercise05Video;
            restSeconds = Act15WEq.restSecs;
        }else if (Isadd16[0]) {
            prevTitle = Act16WEq.title4;
            title = Act16WEq.title5;
            description = Act16WEq.desc5;
            gifUrl = Act16WEq.gif5;
            videoUrl = Act16WEq.video5;
            restSeconds = Act16WEq.restSeconds;
        }else if (Isadd17[0]) {
            prevTitle = Act17WEq.exerciseTitle4;
            title = Act17WEq.exerciseTitle5;
            description = Act17WEq.exerciseDesc5;
            gifUrl = Act17WEq.exerciseGif5;
            videoUrl = Act17WEq.exerciseVideo5;
            restSeconds = Act17WEq.restSecs;
        }else if (Isadd18[0]) {
            prevTitle = Act18WEq.exercise4Title;
            title = Act18WEq.exercise5Title;
            description = Act18WEq.exercise5Desc;
            gifUrl = Act18WEq.exercise5Gif;
            videoUrl = Act18WEq.exercise5Video;
            restSeconds = Act18WEq.restSeconds;
        }

        // If no flag is true, none of the fields above is assigned and title here is null.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide downloads the GIF from gifUrl and displays it in the GifImageView, tied to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView next = view.findViewById(R.id.ejer5);
        next.setImageResource(R.drawable.ic_ejercicios);
        next.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height is set in pixels, not dp, so its visual size depends on screen density.
        next.getLayoutParams().height = 100;
        // Snapshot of the exercise data taken now, so the info screen receives the values chosen
        // above.
        final String p = title;
        final String q = description;
        final String r1 = gifUrl;
        final String s = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the countdown at its next tick; the user has to press
                // continue to resume after coming back.
                interrupted = true;
                Intent mIntent = new Intent(getContext(), DetailActCls.class);
                mIntent.putExtra("titulo", p);
                mIntent.putExtra("desc", q);
                mIntent.putExtra("gif", r1);
                mIntent.putExtra("video", s);
                startActivity(mIntent);
            }
        });
        TextView text = view.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if the workout's rest time is not a plain integer string,
        // for example "30 s".
        seconds = Integer.parseInt(restSeconds);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar drain from the opposite side as the progress value
        // falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // Whole seconds to milliseconds, for example 30 becomes 30000 ms.
        long startTime = seconds * 1000;
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown itself is not cancelled here; its next onTick sees the flag and
                // calls cancel().
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }
            }
        });
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running countdown stops and its onFinish cannot also
                // replace the fragment.
                interrupted = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(prevTitle);
                }
                // Goes back to the fragment for the previous exercise, whose title was just
                // spoken.
                replaceFragment(new ExerciseFragment10());
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rest: speaks the upcoming exercise and moves on at once, same as a
                // finished countdown but without the alert sound.
                interrupted = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                replaceFragment(new ExerciseFragment11());
            }
        });
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_pause);
                }
                // Clearing both flags is what lets the new countdown's onTick and onFinish run;
                // left set, it would cancel on its first tick.
                interrupted = false;
                skipped = false;
                long updateRate = 100;
                // The time left at the last tick; pressing continue while the timer runs restarts
                // it from that value.
                long millisInFuture = remainingMillis;

                // Resume the countdown from the time left when it was stopped
                if (countdown != null) {
                    // Without this cancel a second press would leave the old timer running
                    // alongside the new one.
                    countdown.cancel();
                }
                // Same tick and finish behaviour as the initial countdown below, only starting
                // from the remaining time instead of the full rest.
                countdown = new TickCountdown(millisInFuture, updateRate) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (interrupted || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the remaining share as a percentage of the rest: with seconds
                            // = 30 and 15000 ms left, 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown stopped by pause or skip must not play the alert or replace
                        // the fragment.
                        if (interrupted || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // After a complete rest the workout continues with the exercise in
                        // ExerciseFragment11.
                        replaceFragment(new ExerciseFragment11());
                    }
                };
                countdown.start();
            }
        });
        long updateRate = 100;

        // Initial countdown over the full rest, ticking every 100 ms so the text and bar update
        // smoothly.
        countdown = new TickCountdown(startTime, updateRate) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (interrupted || skipped) {
                    cancel();
                } else {
                    // Integer division truncates, so 29999 ms shows as 29.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The progress value runs from 100 at the start down to 0; for example with
                    // seconds = 20 and 5000 ms left, 5000 / 200 = 25.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Checked again because the flags may be set between the last tick and the finish
                // callback.
                if (interrupted || skipped) return;

                // The "pito" preference, on by default, controls the alert sound played when the
                // rest ends.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // Set to 0 explicitly because the last tick usually leaves a small non-zero value.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment11());
            }
        };
        // The countdown starts before the view is returned, so the rest time runs from view
        // creation.
        countdown.start();
        return view;
    }

    /**
     * Leaving the foreground marks the rest as interrupted, so the countdown stops at its next
     * tick and stays paused until continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        interrupted = true;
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
     * Used by the skip buttons and both onFinish callbacks to show the next screen in the
     * activity's content_main container.
     */
    public void replaceFragment(Fragment fr) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // Replace without addToBackStack, so Back does not return to this rest screen; commit()
        // runs the change asynchronously.
        fragmentTransaction.replace(R.id.content_main, fr);
        fragmentTransaction.commit();
    }


}

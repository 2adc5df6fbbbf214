/*
 * Shows the rest screen of whichever of eighteen workouts is active, reading its data from that
 * workout class's static fields. The rest runs on a TickCountdown ticking every 100 ms, which
 * writes whole seconds to a label, a 0–100 share to a reversed progress bar and the time left to
 * remainingMillis. Click handlers and onPause never stop the countdown directly. They raise
 * interrupted or skipped, and the countdown cancels itself on its next tick. continuar clears both
 * flags, cancels the old countdown and starts a new one from remainingMillis, whose finish behaves
 * like the first.
 */
package app.pause2;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

import exercise4.ExerciseFragment2;
import exercise4.ExerciseFragment9;

/**
 * Rest screen between exercise 09 and exercise 10 of the active workout. It counts down that
 * workout's rest time and then moves on to ExerciseFragment2. The arrows jump back to
 * ExerciseFragment9 or forward to ExerciseFragment2.
 */
public class RestFragment extends Fragment {


    /**
     * Exercise 10 of the active workout. The title is shown, and it is spoken by the right arrow
     * and on finish. All four values are passed to DetailActCls.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    /**
     * Exercise 09 title, spoken only by the left arrow.
     */
    String previousTitle;

    /**
     * Turned 180 degrees in onCreateView and filled on a 0–100 scale by the ticks.
     */
    private ProgressBar progressBar;
    /**
     * Full rest length in seconds. Both countdowns divide by pauseSeconds * 10, so the bar reads
     * 100 at the full time, even after a resume.
     */
    private int pauseSeconds;
    /**
     * Shows the whole seconds left, rounded down.
     */
    private TextView timerText;
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreateView. Every spoken line goes through it.
     */
    private TextToSpeaker speech = null;
    /**
     * Static, so it outlives this fragment and keeps the value from the last workout loaded. It is
     * parsed into pauseSeconds below.
     */
    public static String pauseSecondsText;


    /**
     * Set by pause, both arrows, info and U0. A running countdown cancels itself on its next tick,
     * within 100 ms, once this or skipped is true.
     */
    private boolean interrupted = false;

    /**
     * Set only by the arrows. continuar clears it together with interrupted.
     */
    private boolean skipped = false;

    /**
     * Last remaining time seen by a tick. continuar starts its countdown from this value.
     */
    private long remainingMillis = 0;


    private GifImageView gifView;
    /**
     * The latest countdown started. continuar cancels it before replacing the reference, so no
     * earlier countdown keeps running once the flags are cleared.
     */
    private TickCountdown countdown;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same pause layout as RestFragmentTwo, and every view below is looked up in it.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,container, false);


        // The active-workout flags live in the "Workout" file. The voice and beep toggles come
        // from the default preferences below.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 is the only flag that defaults to true, so with nothing stored, workout 01 is
        // used.
        final boolean[] act01 = {workoutPrefs.getBoolean("act01",true)};
        // Each flag is read once into a one-element array and never changed. The chain below takes
        // the first true flag, so if several are set, the lowest number wins.
        final boolean[] act02 = {workoutPrefs.getBoolean("act02",false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03",false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04",false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05",false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06",false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07",false)};
        final boolean[] act08 = {workoutPrefs.getBoolean("act08",false)};
        final boolean[] act09 = {workoutPrefs.getBoolean("act09",false)};
        final boolean[] act10 = {workoutPrefs.getBoolean("act10",false)};
        final boolean[] act11 = {workoutPrefs.getBoolean("act11",false)};
        final boolean[] act12 = {workoutPrefs.getBoolean("act12",false)};
        final boolean[] act13 = {workoutPrefs.getBoolean("act13",false)};
        final boolean[] act14 = {workoutPrefs.getBoolean("act14",false)};
        final boolean[] act15 = {workoutPrefs.getBoolean("act15",false)};
        final boolean[] act16 = {workoutPrefs.getBoolean("act16",false)};
        final boolean[] act17 = {workoutPrefs.getBoolean("act17",false)};
        final boolean[] act18 = {workoutPrefs.getBoolean("act18",false)};


        // Load the exercise data of the active workout
        if (act01[0]){
            // Every branch fills the same roles: first the exercise 09 title, then the exercise 10
            // title, description, gif and video, then the rest time. Only the member names differ
            // between workout classes.
            previousTitle  = Act01WMix.exercise9Title;
            title          = Act01WMix.exercise10Title;
            description    = Act01WMix.exercise10Desc;
            gifUrl         = Act01WMix.exercise10Gif;
            videoUrl       = Act01WMix.exercise10Video;
            pauseSecondsText      = Act01WMix.restSecs;
        }else  if (act02[0]){
            previousTitle  = Act02WMix.title9;
            title          = Act02WMix.title10;
            description    = Act02WMix.desc10;
            gifUrl         = Act02WMix.gif10;
            videoUrl       = Act02WMix.video10;
            pauseSecondsText = Act02WMix.restSeconds;
        }else  if (act03[0]){
            previousTitle  = Act03WMix.title09;
            title          = Act03WMix.title10;
            description    = Act03WMix.desc10;
            gifUrl         = Act03WMix.gif10;
            videoUrl       = Act03WMix.video10;
            pauseSecondsText = Act03WMix.restSeconds;
        }else  if (act04[0]){
            previousTitle  = Act04WMix.exerciseTitle09;
            title          = Act04WMix.exerciseTitle10;
            description    = Act04WMix.exerciseDesc10;
            gifUrl         = Act04WMix.exerciseGif10;
            videoUrl       = Act04WMix.exerciseVideo10;
            pauseSecondsText = Act04WMix.restSeconds;
        }else  if (act05[0]){
            previousTitle  = Act05WMix.title09;
            title          = Act05WMix.title10;
            description    = Act05WMix.desc10;
            gifUrl         = Act05WMix.gif10;
            videoUrl       = Act05WMix.video10;
            pauseSecondsText = Act05WMix.restSecs;
        }else  if (act06[0]){
            previousTitle  = Act06WMix.exercise09Title;
            title          = Act06WMix.exercise10Title;
            description    = Act06WMix.exercise10Desc;
            gifUrl         = Act06WMix.exercise10Gif;
            videoUrl       = Act06WMix.exercise10Video;
            pauseSecondsText = Act06WMix.restSeconds;
        }else  if (act07[0]){
            previousTitle  = Act07WMix.title9;
            title          = Act07WMix.title10;
            description    = Act07WMix.desc10;
            gifUrl         = Act07WMix.gif10;
            videoUrl       = Act07WMix.video10;
            pauseSecondsText = Act07WMix.restSecs;
        }else  if (act08[0]){
            previousTitle  = Act08WMix.title9;
            title          = Act08WMix.title10;
            description    = Act08WMix.desc10;
            gifUrl         = Act08WMix.gif10;
            videoUrl       = Act08WMix.video10;
            pauseSecondsText = Act08WMix.restSeconds;
        }else  if (act09[0]){
            previousTitle  = Act09WMix.title9;
            title          = Act09WMix.title10;
            description    = Act09WMix.desc10;
            gifUrl         = Act09WMix.gif10;
            videoUrl       = Act09WMix.video10;
            pauseSecondsText = Act09WMix.restSecs;
        }else  if (act10[0]){
            previousTitle  = Act10WMix.exerciseTitle09;
            title          = Act10WMix.exerciseTitle10;
            description    = Act10WMix.exerciseDesc10;
            gifUrl         = Act10WMix.exerciseGif10;
            videoUrl       = Act10WMix.exerciseVideo10;
            pauseSecondsText = Act10WMix.restSecs;
        }else  if (act11[0]){
            previousTitle  = Act11WMix.exercise9Title;
            title          = Act11WMix.exercise10Title;
            description    = Act11WMix.exercise10Desc;
            gifUrl         = Act11WMix.exercise10Gif;
            videoUrl       = Act11WMix.exercise10Video;
            pauseSecondsText = Act11WMix.restTime;
        }else  if (act12[0]){
            previousTitle  = Act12WMix.title9;
            title          = Act12WMix.title10;
            description    = Act12WMix.desc10;
            gifUrl         = Act12WMix.gifUrl10;
            videoUrl       = Act12WMix.videoUrl10;
            pauseSecondsText = Act12WMix.restSeconds;
        }else  if (act13[0]){
            previousTitle  = Act13WMix.title9;
            title          = Act13WMix.title10;
            description    = Act13WMix.desc10;
            gifUrl         = Act13WMix.gifUrl10;
            videoUrl       = Act13WMix.videoUrl10;
            pauseSecondsText = Act13WMix.restSecs;
        }else  if (act14[0]){
            previousTitle  = Act14WMix.exerciseTitle9;
            title          = Act14WMix.exerciseTitle10;
            description    = Act14WMix.exerciseDesc10;
            gifUrl         = Act14WMix.exerciseGif10;
            videoUrl       = Act14WMix.exerciseVideo10;
            pauseSecondsText = Act14WMix.restSecs;
        }else  if (act15[0]){
            previousTitle  = Act15WMix.exercise9Title;
            title          = Act15WMix.exercise10Title;
            description    = Act15WMix.exercise10Desc;
            gifUrl         = Act15WMix.exercise10Gif;
            videoUrl       = Act15WMix.exercise10Video;
            pauseSecondsText = Act15WMix.restSeconds;
        }else  if (act16[0]){
            previousTitle  = Act16WMix.title09;
            title          = Act16WMix.title10;
            description    = Act16WMix.desc10;
            gifUrl         = Act16WMix.gif10;
            videoUrl       = Act16WMix.video10;
            pauseSecondsText = Act16WMix.restSecs;
        }else  if (act17[0]){
            previousTitle  = Act17WMix.exercise9Title;
            title          = Act17WMix.exercise10Title;
            description    = Act17WMix.exercise10Desc;
            gifUrl         = Act17WMix.exercise10Gif;
            videoUrl       = Act17WMix.exercise10Video;
            pauseSecondsText = Act17WMix.restSeconds;
        }else  if (act18[0]){
            previousTitle  = Act18WMix.exerciseTitle09;
            title          = Act18WMix.exerciseTitle10;
            description    = Act18WMix.exerciseDesc10;
            gifUrl         = Act18WMix.exerciseGif10;
            videoUrl       = Act18WMix.exerciseVideo10;
            pauseSecondsText = Act18WMix.restSeconds;
        }



        // If no flag was true, no branch ran. The strings are still null here, and
        // pauseSecondsText keeps the value an earlier instance stored, or null if none did, in
        // which case parseInt below throws.
        TextView titulo = v.findViewById(R.id.titulo);
        titulo.setText(title);


        gifView    = v.findViewById(R.id.gifImageView);


        // Glide loads the gif in the background and binds it when ready, so the rest of the view
        // setup does not wait for the download.
        Glide.with(this).load(gifUrl)
                .into(gifView);



            ImageView ejercicio = v.findViewById(R.id.ejer10);
            ejercicio.setImageResource(R.drawable.ic_ejercicios);
            // The SRC_IN tint keeps the drawable's outline but paints it in the color_rojo_dark
            // color.
            ejercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Value is in pixels, not dp.
        ejercicio.getLayoutParams().height = 100;



        // Taken after the workout is chosen and passed as extras to DetailActCls.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Halts the countdown while the details screen is open. Only continuar starts it
                // again.
                interrupted = true;


                // Opening the details activity over this one also triggers onPause, which raises
                // the same flag.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);

            }
        });


        TextView preparate =  v.findViewById(R.id.textPausa);
        preparate.setText(R.string.preparate);

        // The default preferences hold the "voz" and "pito" toggles. Each handler reads them when
        // it runs and treats a missing key as on.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless the rest value is a whole number, e.g. "30" gives
        // 30.
        pauseSeconds = Integer.parseInt(pauseSecondsText);
        progressBar = v.findViewById(R.id.progressBar);
        // Progress goes from 100 down to 0, so the bar is turned around to drain from the other
        // end.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);


        speech = new TextToSpeaker();
        // Initialised here, before any click or tick can reach speak.
        speech.init(getContext());

        // Rest length in milliseconds, e.g. 30 s gives 30000.
        final long totalTimeCount = pauseSeconds * 1000; // seconds to milliseconds

        // Like the other buttons, its listener only changes flags and speaks. It never touches the
        // countdown object.
        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausing only raises the flag. The countdown stops on its next tick, and
                // remainingMillis keeps the point where it stopped.
                interrupted = true;
                // The pause notice is spoken only when "voz" is on. The flag is raised either way.
                if (prefs.getBoolean("voz", true)) {
                    String string = getResources().getString(R.string.sn_pause);
                    speech.speak(string);
                }
            }

        });




        ImageView before = v.findViewById(R.id.left);
        before.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raised flags make the running countdown stop on its next tick, so it stops
                // updating views of the fragment being replaced.
                interrupted = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces exercise 09, the one being returned to.
                    String string = previousTitle;
                    speech.speak(string);
                }


                ExerciseFragment9 fragment = new ExerciseFragment9();
                // A new ExerciseFragment9 is created on each press and replaces this one in
                // content_main.
                switchFragment(fragment);

            }
        });


        ImageView next = v.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                // Both flags are raised before switching. A countdown that ticks before the
                // transaction runs therefore cancels itself and cannot reach onFinish and switch a
                // second time.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    // title here is exercise 10, the one being skipped to.
                    String string = title;
                    speech.speak(string);
                }



                ExerciseFragment2 fragment = new ExerciseFragment2();
                // The same target as a finished countdown, reached without waiting for the rest to
                // end.
                switchFragment(fragment);

            }
        });


        // Works both after a pause and while the rest is still counting. Either way it restarts
        // from remainingMillis.
        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The resume notice is spoken first. The order does not matter, since the new
                // countdown is only created below.
                if (prefs.getBoolean("voz", true)) {
                    String string = getResources().getString(R.string.sn_weiter);
                    speech.speak(string);
                }


                // Both flags must be cleared before the new countdown starts, or it would cancel
                // on its first tick.
                interrupted = false;
                skipped = false;

                // Resumes from the last tick, not from the full rest time.
                long remaining = remainingMillis;

                // Resume the countdown from where it was stopped
                if (countdown != null) {
                    // Pressing continuar while the previous countdown still runs would otherwise
                    // leave two countdowns ticking, because the flags that stop it are now false.
                    countdown.cancel();
                }
                // If nothing has ticked yet, remaining is 0 and the new countdown has no time
                // left. Otherwise, with pauseSeconds 30 and 12000 ms stored, the bar resumes at
                // 12000 / 300 = 40.
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {


                        // No return follows the cancel. The else branch is what keeps a cancelled
                        // tick from touching the views or remainingMillis.
                        if (interrupted || skipped){
                            cancel();

                        }else{

                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same scale as the first countdown, based on the full rest time, so
                            // the bar continues from where it stopped.
                            int value = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(value);

                            // Saving the time again lets a second pause and continuar resume from
                            // this countdown's point.
                            remainingMillis = millisUntilFinished;

                        }


                    }


                    @Override
                    public void onFinish() {
                        // A flag raised after the last tick leaves the screen in place, so
                        // continuar can still resume it.
                        if (interrupted || skipped) return;

                        if (prefs.getBoolean("pito", true)) {
                            // The beep needs "pito" and the voice needs "voz". Each is checked
                            // when the countdown ends, not when it starts.
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String string = title;
                            // Announces exercise 10, the screen that follows.
                            speech.speak(string);
                        }
                        // Forced to 0 because the last tick can leave a small value. For example,
                        // 150 ms left of a 1-second rest gives 150 / 10 = 15.
                        progressBar.setProgress(0);
                        ExerciseFragment2 fragment = new ExerciseFragment2();
                        switchFragment(fragment);


                    }
                };
                // Started right away. Unlike the first countdown, it begins from the stored time
                // rather than from totalTimeCount.
                countdown.start();




            }
        });



        // First countdown, ticking every 100 ms, started as soon as the view is built.
        countdown = new TickCountdown(totalTimeCount, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (interrupted || skipped){

                    // Stops this instance for good. A later continuar creates a new countdown
                    // instead of restarting it.
                    cancel();

                }else{

                    // Whole seconds rounded down: 2950 ms shows 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Share of rest left on a 0–100 scale. With pauseSeconds 30, 30000 ms gives
                    // 100 at the start, and 15000 ms gives 15000 / 300 = 50.
                    int value = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(value);

                    // Stored on every tick so continuar can resume from here after a pause.
                    remainingMillis = millisUntilFinished;

                }



            }

            @Override
            public void onFinish() {
                // The finish is guarded too, so a flag raised after the last tick stops the beep,
                // the voice and the switch.
                if (interrupted || skipped) return;
                // Beep ("pito") and voice ("voz") both default to on. The voice announces the
                // exercise that follows.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String string = title;
                    speech.speak(string);
                }
                // Set to 0 explicitly, since the last tick may have left the bar slightly above 0.
                progressBar.setProgress(0);



                ExerciseFragment2 fragment = new ExerciseFragment2();
                // ExerciseFragment2 follows here as well as on the right arrow, so both routes
                // lead to the same next screen.
                switchFragment(fragment);

            }
        };
        // Started before the view is returned, so the rest is already running when the screen
        // appears.
        countdown.start();




        return v;
    }



    @Override
    public void onPause() {
        // Nothing clears interrupted when the fragment returns, so the countdown stays stopped
        // until continuar is pressed.
        super.onPause();

        // Makes any running countdown cancel on its next tick, so it stops updating this
        // fragment's views.
        interrupted = true;

    }



    /**
     * Called by both arrows and by both countdowns when they end. The new fragment goes into
     * R.id.content_main.
     */
    public void switchFragment(Fragment fragment) {

        // Uses the parent fragment manager, so the new fragment takes this one's place in
        // content_main. commit schedules the transaction rather than running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();

    }


    @Override
    public void onStart() {
        // Only calls through. No countdown is restarted and no flag is cleared here.
        super.onStart();

    }


    @Override
    public void onStop() {
        // Only calls through. Stopping the countdown rests on the flag raised in onPause, not on
        // anything done here.
        super.onStop();


    }



}

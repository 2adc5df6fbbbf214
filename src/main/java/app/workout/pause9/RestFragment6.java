/*
 * Works out which of eighteen workout data classes is active from the "Workout" preference flags,
 * then copies that workout's suffix 5 and suffix 6 exercise fields and its rest time into fields.
 * After filling the shared rest layout, onCreateView starts a TickCountdown whose ticks update the
 * seconds text, the progress bar and millisRemaining. The pause, detail and arrow handlers and
 * onPause stop it only through isPauseStopped and isSkipped, which each tick and onFinish read.
 * The continue handler cancels the current timer and starts a new one from millisRemaining. A
 * timer that finishes unstopped, or the right arrow, makes showFragment swap in
 * ExerciseFragment12, and the left arrow swaps in ExerciseFragment11.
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

import app.exercise19.ExerciseFragment11;
import app.exercise19.ExerciseFragment12;
import com.bumptech.glide.Glide;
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

/**
 * Rest screen shown before the sixth exercise of the active workout. It counts down the workout's
 * rest time and then replaces itself with ExerciseFragment12. It can also be paused, resumed,
 * skipped forward or stepped back.
 */
public class RestFragment6 extends Fragment {

    /**
     * Receives the exercise animation that Glide loads from gif.
     */
    private GifImageView gifImageView;
    /**
     * title is shown on screen and spoken on skip forward and when a countdown finishes; gif, desc
     * and video only reach Glide and the detail screen.
     */
    String title;
    String gif;
    String desc;
    String video;
    /**
     * Spoken only by the left arrow, as the announcement of the screen it opens.
     */
    String previousExerciseTitle;
    /**
     * Kept as fields because both countdowns update the timer text and the bar after onCreateView
     * has returned.
     */
    private TextView timerTextView;
    private ProgressBar progressBar;
    /**
     * Whole seconds parsed from duracionDeLaPausa. Both countdowns divide by timerDuration * 10 to
     * get the bar value, so a resumed timer keeps the full pause as its scale.
     */
    private int timerDuration;
    /**
     * Default preferences holding the "voz" and "pito" switches, assigned before any handler can
     * run.
     */
    private SharedPreferences prefs;
    /**
     * This field is static, so every instance shares it. Each onCreateView overwrites it with the
     * active workout's rest value.
     */
    public static String duracionDeLaPausa;
    /**
     * Created and initialised on every view creation and shared by all handlers and both onFinish
     * callbacks.
     */
    private TextToSpeaker textToSpeaker = null;

    /**
     * Set by pause, navigation, the detail screen and onPause. The countdown reads it on every
     * tick.
     */
    private boolean isPauseStopped = false; // Flag to control stopping the pause timer
    /**
     * Set only by the two arrow buttons and cleared only by continue. Every check reads it
     * together with isPauseStopped, so either flag alone stops a timer.
     */
    private boolean isSkipped = false; // Flag to control skipping the pause timer
    /**
     * Written only on ticks that run while neither flag is set. It is the starting point for the
     * continue button.
     */
    private long millisRemaining = 0; // Track remaining time for resume functionality
    /**
     * Always refers to the latest timer, so the continue handler can cancel it before making
     * another.
     */
    private TickCountdown countDownTimer;

    /**
     * Builds the view and starts the first countdown; every later state change comes from the
     * click handlers and the lifecycle callbacks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view =  inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout selection is read from the "Workout" file. Voice and sound options are read from
        // the default preferences further down.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout",Context.MODE_PRIVATE);
        // Each flag is held in a one-element array, and only element 0 is read.
        final boolean[] isAct01Active = {preferences.getBoolean("act01", true)};
        // Unlike act01, these flags default to false, so only a stored true selects workouts 02 to
        // 18.
        final boolean[] isAct02Active = {preferences.getBoolean("act02", false)};
        final boolean[] isAct03Active = {preferences.getBoolean("act03", false)};
        final boolean[] isAct04Active = {preferences.getBoolean("act04", false)};
        final boolean[] isAct05Active = {preferences.getBoolean("act05", false)};
        final boolean[] isAct06Active = {preferences.getBoolean("act06", false)};
        final boolean[] isAct07Active = {preferences.getBoolean("act07", false)};
        final boolean[] isAct08Active = {preferences.getBoolean("act08", false)};
        final boolean[] isAct09Active = {preferences.getBoolean("act09", false)};
        final boolean[] isAct10Active = {preferences.getBoolean("act10", false)};
        final boolean[] isAct11Active = {preferences.getBoolean("act11", false)};
        final boolean[] isAct12Active = {preferences.getBoolean("act12", false)};
        final boolean[] isAct13Active = {preferences.getBoolean("act13", false)};
        final boolean[] isAct14Active = {preferences.getBoolean("act14", false)};
        final boolean[] isAct15Active = {preferences.getBoolean("act15", false)};
        final boolean[] isAct16Active = {preferences.getBoolean("act16", false)};
        final boolean[] isAct17Active = {preferences.getBoolean("act17", false)};
        final boolean[] isAct18Active = {preferences.getBoolean("act18", false)};

        // The first flag that is true wins, checked in order 01 to 18. Only act01 defaults to
        // true, so when no flags are stored the first workout is used.
        if (isAct01Active[0]) {
            // The field with suffix 5 goes only into previousExerciseTitle for the back
            // announcement; the suffix 6 fields fill the screen and the detail intent.
            previousExerciseTitle = Act01WEq.exerciseTitle5;
            title = Act01WEq.exerciseTitle6;
            desc = Act01WEq.exerciseDesc6;
            gif = Act01WEq.exerciseGif6;
            video = Act01WEq.exerciseVideo6;
            duracionDeLaPausa = Act01WEq.restSeconds;

        } else if (isAct02Active[0]) {
            previousExerciseTitle = Act02WEq.exerciseTitle5;
            title = Act02WEq.exerciseTitle6;
            desc = Act02WEq.exerciseDesc6;
            gif = Act02WEq.exerciseGif6;
            video = Act02WEq.exerciseVideo6;
            duracionDeLaPausa = Act02WEq.restSeconds;

        } else if (isAct03Active[0]) {
            // The workout classes use different field names for the same five values, so each
            // branch names its own class's fields.
            previousExerciseTitle = Act03WEq.titleEx5;
            title = Act03WEq.titleEx6;
            desc = Act03WEq.descEx6;
            gif = Act03WEq.gifEx6;
            video = Act03WEq.videoEx6;
            duracionDeLaPausa = Act03WEq.timeRest;

        } else if (isAct04Active[0]) {
            previousExerciseTitle = Act04WEq.exercise5Title;
            title = Act04WEq.exercise6Title;
            desc = Act04WEq.exercise6Desc;
            gif = Act04WEq.exercise6Gif;
            video = Act04WEq.exercise6Video;
            duracionDeLaPausa = Act04WEq.restSeconds;

        } else if (isAct05Active[0]) {
            previousExerciseTitle = Act05WEq.title05;
            title = Act05WEq.title06;
            desc = Act05WEq.desc06;
            gif = Act05WEq.gif06;
            video = Act05WEq.video06;
            duracionDeLaPausa = Act05WEq.restSecs;

        } else if (isAct06Active[0]) {
            previousExerciseTitle = Act06WEq.exercise5Title;
            title = Act06WEq.exercise6Title;
            desc = Act06WEq.exercise6Desc;
            gif = Act06WEq.exercise6Gif;
            video = Act06WEq.exercise6Video;
            duracionDeLaPausa = Act06WEq.restSeconds;

        } else if (isAct07Active[0]) {
            previousExerciseTitle = Act07WEq.exerciseTitle5;
            title = Act07WEq.exerciseTitle6;
            desc = Act07WEq.exerciseDesc6;
            gif = Act07WEq.exerciseGif6;
            video = Act07WEq.exerciseVideo6;
            duracionDeLaPausa = Act07WEq.restSeconds;

        } else if (isAct08Active[0]) {
            previousExerciseTitle = Act08WEq.exerciseTitle5;
            title = Act08WEq.exerciseTitle6;
            desc = Act08WEq.exerciseDesc6;
            gif = Act08WEq.exerciseGif6;
            video = Act08WEq.exerciseVideo6;
            duracionDeLaPausa = Act08WEq.restSecs;

        } else if (isAct09Active[0]) {
            previousExerciseTitle = Act09WEq.exercise5Title;
            title = Act09WEq.exercise6Title;
            desc = Act09WEq.exercise6Description;
            gif = Act09WEq.exercise6Gif;
            video = Act09WEq.exercise6Video;
            duracionDeLaPausa = Act09WEq.restSeconds;

        } else if (isAct10Active[0]) {
            previousExerciseTitle = Act10WEq.exerciseTitle5;
            title = Act10WEq.exerciseTitle6;
            desc = Act10WEq.exerciseDesc6;
            gif = Act10WEq.exerciseGif6;
            video = Act10WEq.exerciseVideo6;
            duracionDeLaPausa = Act10WEq.restSeconds;

        } else if (isAct11Active[0]) {
            previousExerciseTitle = Act11WEq.exerciseTitle5;
            title = Act11WEq.exerciseTitle6;
            desc = Act11WEq.exerciseDesc6;
            gif = Act11WEq.exerciseGif6;
            video = Act11WEq.exerciseVideo6;
            duracionDeLaPausa = Act11WEq.restSeconds;

        } else if (isAct12Active[0]) {
            previousExerciseTitle = Act12WEq.exerciseTitle5;
            title = Act12WEq.exerciseTitle6;
            desc = Act12WEq.exerciseDesc6;
            gif = Act12WEq.exerciseGif6;
            video = Act12WEq.exerciseVideo6;
            duracionDeLaPausa = Act12WEq.restSecs;

        } else if (isAct13Active[0]) {
            previousExerciseTitle = Act13WEq.exerciseTitle5;
            title = Act13WEq.exerciseTitle6;
            desc = Act13WEq.exerciseDesc6;
            gif = Act13WEq.exerciseGif6;
            video = Act13WEq.exerciseVideo6;
            duracionDeLaPausa = Act13WEq.restSecondsText;

        } else if (isAct14Active[0]) {
            previousExerciseTitle = Act14WEq.title5;
            title = Act14WEq.title6;
            desc = Act14WEq.desc6;
            gif = Act14WEq.gif6;
            video = Act14WEq.video6;
            duracionDeLaPausa = Act14WEq.timeRest;

        } else if (isAct15Active[0]) {
            previousExerciseTitle = Act15WEq.exercise05Title;
            title = Act15WEq.exercise06Title;
            desc = Act15WEq.exercise06Desc;
            gif = Act15WEq.exercise06Gif;
            video = Act15WEq.exercise06Video;
            duracionDeLaPausa = Act15WEq.restSecs;

        } else if (isAct16Active[0]) {
            previousExerciseTitle = Act16WEq.title5;
            title = Act16WEq.title6;
            desc = Act16WEq.desc6;
            gif = Act16WEq.gif6;
            video = Act16WEq.video6;
            duracionDeLaPausa = Act16WEq.restSeconds;

        } else if (isAct17Active[0]) {
            previousExerciseTitle = Act17WEq.exerciseTitle5;
            title = Act17WEq.exerciseTitle6;
            desc = Act17WEq.exerciseDesc6;
            gif = Act17WEq.exerciseGif6;
            video = Act17WEq.exerciseVideo6;
            duracionDeLaPausa = Act17WEq.restSecs;

        } else if (isAct18Active[0]) {
            previousExerciseTitle = Act18WEq.exercise5Title;
            title = Act18WEq.exercise6Title;
            desc = Act18WEq.exercise6Desc;
            gif = Act18WEq.exercise6Gif;
            video = Act18WEq.exercise6Video;
            duracionDeLaPausa = Act18WEq.restSeconds;
        }

        // Shows the title of the exercise that follows the pause.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Passing the fragment ties the request to its lifecycle, so Glide drops it when the
        // fragment goes away.
        Glide.with(this)
                .load(gif)
                .into(gifImageView);

        // RestFragment5 tints ejer4 in the same layout; this class tints ejer6.
        ImageView ejer6 = view.findViewById(R.id.ejer6);
        ejer6.setImageResource(R.drawable.ic_ejercicios);
        int filterColor = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        // SRC_IN keeps only the drawable's alpha, so the icon appears as a solid shape in
        // color_rojo_dark, whatever its own colours.
        ejer6.setColorFilter(filterColor, PorterDuff.Mode.SRC_IN);
        // This height is in raw pixels, not dp, so its visible size varies with screen density.
        ejer6.getLayoutParams().height = 100;

        // These locals capture the values chosen above at view creation. The detail screen gets
        // these values even if the fields are reassigned later.
        String tituloFinal = title;
        String descFinal = desc;
        String gifFinal = gif;
        String videoFinal = video;

        // RestFragment5 looks up the same id as a plain View. Here it is typed as a LinearLayout,
        // so the view with id info must be one, or this assignment throws ClassCastException.
        LinearLayout detalle = view.findViewById(R.id.info);
        detalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details also stops the countdown, so the pause does not run out
                // while the detail screen is shown.
                isPauseStopped = true;
                // Starting another activity also pauses this fragment, so onPause sets the flag
                // again; on return, continue resumes from millisRemaining.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", tituloFinal);
                intent.putExtra("desc", descFinal);
                intent.putExtra("gif", gifFinal);
                intent.putExtra("video", videoFinal);
                startActivity(intent);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Voice and sound switches come from the default preferences, a different file from the
        // "Workout" flags read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duracionDeLaPausa must hold a whole number of seconds. parseInt throws
        // NumberFormatException on any other text, and on null when no workout flag matched.
        timerDuration = Integer.parseInt(duracionDeLaPausa);

        // Set up progress bar and text view
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar drain from the opposite side as the progress
        // falls.
        progressBar.setRotation(180f);
        // Nothing writes this text until the first tick, so it shows whatever text the layout
        // gives it until then.
        timerTextView = view.findViewById(R.id.timer);
        // Set up text-to-speech
        textToSpeaker = new TextToSpeaker();
        // Each view creation makes and initialises its own speaker, used by every handler below.
        textToSpeaker.init(getContext());



        // Set up timer
        long timerDurationInMillis = timerDuration * 1000;

        // Pausing does not cancel the timer here. The next tick sees the flag and cancels, and
        // millisRemaining keeps the value from the tick before.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPauseStopped = true; // Stop the pause timer
                // "voz" defaults to true, so spoken prompts are on unless the user turned them
                // off.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(pause);
                }
            }
        });

        //left se usa para ir a la ejercicio anterior
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so the running countdown cancels on its next tick and does
                // not reach onFinish and navigate a second time.
                isPauseStopped = true; // Stop the pause timer
                // isSkipped is only ever set together with isPauseStopped, here and in the right
                // arrow handler.
                isSkipped = true; // Skip the current pause
                if (prefs.getBoolean("voz", true)) {
                    textToSpeaker.speak(previousExerciseTitle);
                }
                // Going back replaces this screen with ExerciseFragment11 and speaks the previous
                // exercise's title.
                showFragment(new ExerciseFragment11());
            }
        });
        //right se usa para omitir el timer y liversar al ejercicio siguiente
        ImageView right = view.findViewById(R.id.right);
        // Skipping forward sets the same two flags as going back, so the running timer cannot
        // finish later and replace ExerciseFragment12 a second time.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPauseStopped = true; // Stop the pause timer
                isSkipped = true; // Skip the current pause
                if (prefs.getBoolean("voz", true)) {
                    textToSpeaker.speak(title);
                }
                // Skipping forward goes to the same fragment as a finished countdown.
                showFragment(new ExerciseFragment12());
            }
        });
        //centro se usa para continuar el timer despues de haberlo pausado
        ImageView centro = view.findViewById(R.id.continuar);
        // Continue also works while the first timer is still running: that timer is cancelled and
        // a new one starts from the last saved value.
        centro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(pause);
                }
                // Both flags are cleared before the new timer starts, because its first tick would
                // cancel it otherwise.
                isPauseStopped = false; // Resume the pause timer
                isSkipped = false;
                // The continue button starts a fresh countdown from millisRemaining. If it is
                // tapped before the first timer has ticked, millisRemaining is still 0 and the
                // pause ends at once.
                long timerDurationInMillis = millisRemaining;

                // Set up timer with remaining duration immediately
                if (countDownTimer != null) {
                    // Cancelling the old timer first leaves only one timer that can reach onFinish
                    // and replace the fragment.
                    countDownTimer.cancel();
                }
                // Same 100 ms interval as the first timer. After pausing with 12 s left, this one
                // starts at 12000 ms.
                countDownTimer = new TickCountdown(timerDurationInMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stopping is not immediate. The flags are checked on each tick, so a
                        // stopped timer cancels itself on its next tick, within 100 ms.
                        // millisRemaining keeps the last value written before the stop.
                        if (!isPauseStopped && !isSkipped) {
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            // The bar value is the share of the full pause still left, in percent.
                            // For example, a 30 s pause gives a divisor of 30 * 10 = 300, so 15000
                            // ms left shows 15000 / 300 = 50. The resumed timer still divides by
                            // the original timerDuration, so the bar carries on from where it
                            // stopped instead of refilling.
                            int progress = (int) (millisUntilFinished / (timerDuration * 10));
                            progressBar.setProgress(progress);

                            // Saving here lets further pause and continue cycles each start from
                            // the latest value.
                            millisRemaining = millisUntilFinished;
                        } else {
                            cancel(); // Cancel the timer if stopped
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Cancel only happens inside onTick, so a flag set after the last tick
                        // still arrives here; returning keeps a stopped or skipped pause from
                        // navigating.
                        if (isPauseStopped || isSkipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            // Announces the exercise that ExerciseFragment12 is about to show.
                            textToSpeaker.speak(title);
                        }
                        // The last tick can leave a small value on the bar, so it is emptied
                        // before leaving.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseFragment12());
                    }
                };
                countDownTimer.start();
            }
        });
        // Set up timer
        countDownTimer = new TickCountdown(timerDurationInMillis, 100) {
            // Same checks and updates as the resumed timer, so both leave the view and
            // millisRemaining in the same state.
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks every 100 ms, so the seconds text drops by one only every ten ticks.
                // Integer division floors it, showing 29 at 29999 ms.
                if (!isPauseStopped && !isSkipped) {
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                    // At the start this gives timerDuration * 1000 / (timerDuration * 10) = 100, a
                    // full bar.
                    int progress = (int) (millisUntilFinished / (timerDuration * 10));
                    progressBar.setProgress(progress);

                    // Written only while neither flag is set, so after a stop it holds the value
                    // from the last unstopped tick.
                    millisRemaining = millisUntilFinished;
                } else {
                    cancel(); // Cancel the timer if stopped
                }
            }

            @Override
            public void onFinish() {
                // Covers a stop that happens after the final tick, such as an arrow press just
                // before the end, so it does not cause a second navigation.
                if (isPauseStopped || isSkipped) return;
                // Play alert sound
                if (prefs.getBoolean("pito", true)) {
                    // "pito" defaults to true, so the alert plays unless the user turned it off.
                    AlertSound.playAlert(getContext());
                }
                // Set text-to-speech
                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise that ExerciseFragment12 shows next.
                    textToSpeaker.speak(title);
                }

                // Reset progress bar
                progressBar.setProgress(0);
                // Go to the next exercise
                showFragment(new ExerciseFragment12());
            }
        };
        // Starts as soon as the view is built, before it is returned to the fragment manager.
        countDownTimer.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown through the flag. Nothing restarts it when the
        // fragment comes back, so the user must tap continue to resume.
        isPauseStopped = true; // Stop the pause timer
    }

    /**
     * Only calls the superclass; no timer or speech state is touched here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The timer is not cancelled here; onPause has already set isPauseStopped, so it stops on its
     * next tick.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every screen change in this class goes through here with a new fragment instance, whether
     * from the arrows or from a finished timer.
     */
    public void showFragment(Fragment fragment) {
        // Replacement happens inside R.id.content_main of the parent manager. commit() runs later,
        // not at once, and throws IllegalStateException if the host state has already been saved.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from R.id.content_main and puts the new one in its place.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

/*
 * Runs the rest pause between two exercises of whichever workout is flagged active in the
 * "Workout" preferences, then opens the next exercise screen. onCreateView reads the flags and
 * copies the upcoming exercise's title, description, gif and video, plus the rest length, from
 * static fields of the chosen workout class. It then fills the views and starts a TickCountdown
 * that ticks every 100 ms. The two boolean fields interruptRequested and navigationRequested are
 * shared by every click handler and both countdowns: a tick cancels its countdown once either flag
 * is set, and onFinish then does nothing. Pause, info and onPause only stop the timer, resume
 * starts a fresh countdown from remainingMillis, and previous, next or an expired countdown
 * replace this fragment through replaceFragment.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import exercise4.ExerciseFragment6;
import exercise4.ExerciseTimerFragment3;
import androidx.core.content.ContextCompat;

/**
 * One rest screen. onCreateView sets all of its state, and the click handlers and countdown
 * callbacks created there read and change it afterwards.
 */
public class RestFragment7 extends Fragment {
    /**
     * Default shared preferences, assigned in onCreateView. The "voz" and "pito" keys are read
     * again at every cue, so a changed setting takes effect at the next cue rather than on the
     * next screen.
     */
    private SharedPreferences preferences;
    /**
     * Both countdowns write this bar and the timer text below on every tick that is not
     * interrupted.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Created and initialised once in onCreateView. Every spoken cue on the screen, from buttons
     * or from onFinish, goes through this instance.
     */
    private TextToSpeaker speaker = null;
    /**
     * The full rest length in seconds, parsed once from pauseDuration. Both countdowns use it as
     * the fixed base of the progress formula, including after a resume.
     */
    private int pauseSeconds;
    /**
     * These four values describe the upcoming exercise and are filled by the workout branch chain.
     * If no flag is true, they stay null.
     */
    String exerciseTitle;
    String exerciseDescription;
    String exerciseGifUrl;
    String exerciseVideoUrl;
    /**
     * Spoken only by the previous button, to name the exercise that button returns to.
     */
    String previousExerciseTitle;
    /**
     * Static, so every instance shares this value and it outlives this screen. If none of the
     * workout flags below is true, it keeps the value an earlier screen stored. If none was ever
     * stored it stays null and the parse below throws.
     */
    public static   String pauseDuration;
    /**
     * Receives the animated exercise image loaded by Glide.
     */
    private GifImageView gifView;
    /**
     * Set by the pause, info, previous and next buttons and by onPause. The resume button is the
     * only place that clears it.
     */
    private boolean interruptRequested = false;
    /**
     * Set only by the previous and next buttons, the two handlers that also replace this fragment.
     */
    private boolean navigationRequested = false;
    /**
     * Only a tick that is not interrupted updates this value. If resume is tapped before any tick
     * has run, it is still 0, so the resumed countdown ends at once and the next screen opens.
     */
    private long remainingMillis = 0;
    /**
     * Holds whichever countdown was started last, so the resume button can cancel it before
     * starting another and only one runs at a time.
     */
    private TickCountdown countdown;
    /**
     * The order matters here: the workout lookup must run before the views are filled and before
     * pauseDuration is parsed, and the first countdown starts at the end, as soon as the view
     * exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // This file keeps the workout flags act01 to act18, separate from the default preferences
        // that hold the sound settings.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true. With no stored flags, the first workout is used. When
        // several flags are true, the first match in the chain below wins.
        final boolean[] is_business_man = {sharedPref.getBoolean("act01", true)};
        final boolean[] is_dad_mom = {sharedPref.getBoolean("act02", false)};
        final boolean[] is_sales_rep = {sharedPref.getBoolean("act03", false)};
        final boolean[] is_entrepreneur = {sharedPref.getBoolean("act04", false)};
        final boolean[] is_fitness_pro = {sharedPref.getBoolean("act05", false)};
        final boolean[] is_multi_task = {sharedPref.getBoolean("act06", false)};
        final boolean[] is_road_warrior =  {sharedPref.getBoolean("act07", false)};
        final boolean[] is_city_fitness = {sharedPref.getBoolean("act08", false)};
        final boolean[] is_duplex_defender = {sharedPref.getBoolean("act09", false)};
        final boolean[] is_fit_foodies = {sharedPref.getBoolean("act10", false)};
        final boolean[] is_like_a_boss = {sharedPref.getBoolean("act11", false)};
        final boolean[] is_upperbody = {sharedPref.getBoolean("act12", false)};
        final boolean[] is_lowerbody = {sharedPref.getBoolean("act13", false)};
        final boolean[] is_fullbody = {sharedPref.getBoolean("act14", false)};
        final boolean[] is_FitnessBoss = {sharedPref.getBoolean("act15", false)};
        final boolean[] is_workflowfitness = {sharedPref.getBoolean("act16", false)};
        final boolean[] is_TheBossFit = {sharedPref.getBoolean("act17", false)};
        // Each flag is wrapped in a one-element final array, but only element 0 is read, and only
        // in the chain below.
        final boolean[] is_FitWorker = {sharedPref.getBoolean("act18", false)};


        // Take the exercise data of the first workout flagged as active
        if(is_business_man[0]){
            // This screen is the rest between exercise 2 and exercise 3 of the active workout.
            // Each workout class names these fields differently, so every branch must read the
            // same positions: 2 for the previous title and 3 for everything upcoming.
            previousExerciseTitle = Act01WMix.exercise2Title;
            // The upcoming title is shown in the header, spoken by the next button and spoken
            // again when the countdown runs out.
            exerciseTitle = Act01WMix.exercise3Title;
            exerciseDescription = Act01WMix.exercise3Desc;
            exerciseGifUrl = Act01WMix.exercise3Gif;
            exerciseVideoUrl = Act01WMix.exercise3Video;
            pauseDuration = Act01WMix.restSecs;}
        else if(is_dad_mom[0]){
            previousExerciseTitle = Act02WMix.title2;
            exerciseTitle = Act02WMix.title3;
            exerciseDescription = Act02WMix.desc3;
            exerciseGifUrl = Act02WMix.gif3;
            exerciseVideoUrl = Act02WMix.video3;
            // Same five assignments as the first branch; only the source field names differ for
            // this workout.
            pauseDuration = Act02WMix.restSeconds;}
        else if(is_sales_rep[0]){
            previousExerciseTitle = Act03WMix.title02;
            exerciseTitle = Act03WMix.title03;
            exerciseDescription = Act03WMix.desc03;
            exerciseGifUrl = Act03WMix.gif03;
            exerciseVideoUrl = Act03WMix.video03;
            pauseDuration = Act03WMix.restSeconds;}
        else if(is_entrepreneur[0]){
            previousExerciseTitle = Act04WMix.exerciseTitle02;
            exerciseTitle = Act04WMix.exerciseTitle03;
            exerciseDescription = Act04WMix.exerciseDesc03;
            exerciseGifUrl = Act04WMix.exerciseGif03;
            exerciseVideoUrl = Act04WMix.exerciseVideo03;
            pauseDuration = Act04WMix.restSeconds;}
        else if(is_fitness_pro[0]){
            previousExerciseTitle = Act05WMix.title02;
            exerciseTitle = Act05WMix.title03;
            exerciseDescription = Act05WMix.desc03;
            exerciseGifUrl = Act05WMix.gif03;
            exerciseVideoUrl = Act05WMix.video03;
            pauseDuration = Act05WMix.restSecs;}
        else if(is_multi_task[0]){
            previousExerciseTitle = Act06WMix.exercise02Title;
            exerciseTitle = Act06WMix.exercise03Title;
            exerciseDescription = Act06WMix.exercise03Desc;
            exerciseGifUrl = Act06WMix.exercise03Gif;
            exerciseVideoUrl = Act06WMix.exercise03Video;
            pauseDuration = Act06WMix.restSeconds;}
        else if(is_road_warrior[0]){
            previousExerciseTitle = Act07WMix.title2;
            exerciseTitle = Act07WMix.title3;
            exerciseDescription = Act07WMix.desc3;
            exerciseGifUrl = Act07WMix.gif3;
            exerciseVideoUrl = Act07WMix.video3;
            pauseDuration = Act07WMix.restSecs;}
        else if(is_city_fitness[0]){
            previousExerciseTitle = Act08WMix.title2;
            exerciseTitle = Act08WMix.title3;
            exerciseDescription = Act08WMix.desc3;
            exerciseGifUrl = Act08WMix.gif3;
            exerciseVideoUrl = Act08WMix.video3;
            pauseDuration = Act08WMix.restSeconds;}
        else if(is_duplex_defender[0]){
            previousExerciseTitle = Act09WMix.title2;
            exerciseTitle = Act09WMix.title3;
            exerciseDescription = Act09WMix.desc3;
            exerciseGifUrl = Act09WMix.gif3;
            exerciseVideoUrl = Act09WMix.video3;
            pauseDuration = Act09WMix.restSecs;}
        else if(is_fit_foodies[0]){
            previousExerciseTitle = Act10WMix.exerciseTitle02;
            exerciseTitle = Act10WMix.exerciseTitle03;
            exerciseDescription = Act10WMix.exerciseDesc03;
            exerciseGifUrl = Act10WMix.exerciseGif03;
            exerciseVideoUrl = Act10WMix.exerciseVideo03;
            pauseDuration = Act10WMix.restSecs;}
        else if(is_like_a_boss[0]){
            previousExerciseTitle = Act11WMix.exercise2Title;
            exerciseTitle = Act11WMix.exercise3Title;
            exerciseDescription = Act11WMix.exercise3Desc;
            exerciseGifUrl = Act11WMix.exercise3Gif;
            exerciseVideoUrl = Act11WMix.exercise3Video;
            pauseDuration = Act11WMix.restTime;}
        else if(is_upperbody[0]){
            previousExerciseTitle = Act12WMix.title2;
            exerciseTitle = Act12WMix.title3;
            exerciseDescription = Act12WMix.desc3;
            exerciseGifUrl = Act12WMix.gifUrl3;
            exerciseVideoUrl = Act12WMix.videoUrl3;
            pauseDuration = Act12WMix.restSeconds;}

        else if(is_lowerbody[0]){
            previousExerciseTitle = Act13WMix.title2;
            exerciseTitle = Act13WMix.title3;
            exerciseDescription = Act13WMix.desc3;
            exerciseGifUrl = Act13WMix.gifUrl3;
            exerciseVideoUrl = Act13WMix.videoUrl3;
            pauseDuration = Act13WMix.restSecs;}

        else if(is_fullbody[0]){
            previousExerciseTitle = Act14WMix.exerciseTitle2;
            exerciseTitle = Act14WMix.exerciseTitle3;
            exerciseDescription = Act14WMix.exerciseDesc3;
            exerciseGifUrl = Act14WMix.exerciseGif3;
            exerciseVideoUrl = Act14WMix.exerciseVideo3;
            pauseDuration = Act14WMix.restSecs;}

        else if(is_FitnessBoss[0]){
            previousExerciseTitle = Act15WMix.exercise2Title;
            exerciseTitle = Act15WMix.exercise3Title;
            exerciseDescription = Act15WMix.exercise3Desc;
            exerciseGifUrl = Act15WMix.exercise3Gif;
            exerciseVideoUrl = Act15WMix.exercise3Video;
            pauseDuration = Act15WMix.restSeconds;}

        else if(is_workflowfitness[0]){
            previousExerciseTitle = Act16WMix.title02;
            exerciseTitle = Act16WMix.title03;
            exerciseDescription = Act16WMix.desc03;
            exerciseGifUrl = Act16WMix.gif03;
            exerciseVideoUrl = Act16WMix.video03;
            pauseDuration = Act16WMix.restSecs;}

        else if(is_TheBossFit[0]){
            previousExerciseTitle = Act17WMix.exercise2Title;
            exerciseTitle = Act17WMix.exercise3Title;
            exerciseDescription = Act17WMix.exercise3Desc;
            exerciseGifUrl = Act17WMix.exercise3Gif;
            exerciseVideoUrl = Act17WMix.exercise3Video;
            pauseDuration = Act17WMix.restSeconds;}

        else if(is_FitWorker[0]){
            previousExerciseTitle = Act18WMix.exerciseTitle02;
            exerciseTitle = Act18WMix.exerciseTitle03;
            exerciseDescription = Act18WMix.exerciseDesc03;
            exerciseGifUrl = Act18WMix.exerciseGif03;
            exerciseVideoUrl = Act18WMix.exerciseVideo03;
            // If no branch matched, the five exercise fields stay null and pauseDuration keeps
            // whatever static value it held before.
            pauseDuration = Act18WMix.restSeconds;}



        // These values are fixed when the view is created, and the info click handler reads them.
        final String title = exerciseTitle;
        final String description = exerciseDescription;
        final String gifUrl = exerciseGifUrl;
        final String videoUrl = exerciseVideoUrl;

        TextView titleTextView = rootView.findViewById(R.id.titulo);
        // The title is set from the field directly; the final copy above is kept only for the info
        // handler.
        titleTextView.setText(exerciseTitle);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the gif address into gifView in the background, bound to this fragment's
        // lifecycle through with(this).
        Glide.with(this)
                .load(exerciseGifUrl)
                .into(gifView);

        // SRC_IN tints only the opaque pixels of the icon, so the icon keeps its shape and takes
        // the dark red color.
        ImageView infoIcon = rootView.findViewById(R.id.ejer3);
        infoIcon.setImageResource(R.drawable.ic_ejercicios);
        infoIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = infoIcon.getLayoutParams();
        // The params object is changed in place before the first layout pass, so the 100 applies
        // in raw pixels, not dp.
        layoutParams.height = 100;

        // The whole info row is clickable, not just the icon.
        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag makes the running countdown cancel itself on its next tick,
                // leaving remainingMillis at the last shown value. Only the resume button restarts
                // the timer.
                interruptRequested = true;
                // The detail screen gets the four values fixed when the view was created, under
                // the keys titulo, desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView pauseLabelTextView = rootView.findViewById(R.id.textPausa);
        // The label always shows the same get-ready text, whichever workout is active.
        pauseLabelTextView.setText(R.string.preparate);

        // The buttons and countdown callbacks read the sound settings from here.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This throws NumberFormatException unless the chosen workout's rest value is a plain
        // decimal integer.
        pauseSeconds = Integer.parseInt(pauseDuration);
        // The bar's range is assumed to be 0 to 100, matching the progress formula, which starts
        // at 100.
        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is turned 180 degrees so that it drains from the opposite side.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // A single speaker instance serves every spoken cue on this screen.
        speaker = new TextToSpeaker();
        // The speaker needs a context before its first speak call, so it is initialised here,
        // before any handler can fire.
        speaker.init(getContext());

        // The multiplication is done in int before widening to long, so 45 seconds becomes 45,000
        // ms. A value above about 2,147,483 seconds would overflow first.
        long countdownTime = pauseSeconds * 1000;

        // Pausing only sets the flag. The running countdown cancels itself on its next tick, at
        // most 100 ms later, and remainingMillis keeps the value from the last tick that ran.
        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interruptRequested = true;
                // Each voice cue is spoken only while "voz" is true or unset.
                if (preferences.getBoolean("voz", true)) {
                    String pausedText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausedText);
                }
            }
        });

        // The previous button stops the timer and leaves this screen in one step. No tap on resume
        // is needed.
        ImageView previousButton = rootView.findViewById(R.id.left);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interruptRequested = true;
                // navigationRequested is set as well so the countdown stops before this screen is
                // replaced. Without it, a late tick or finish could replace the new screen again.
                navigationRequested = true;
                if (preferences.getBoolean("voz", true)) {
                    // The previous exercise's title is spoken so the user hears where the button
                    // leads.
                    String text = previousExerciseTitle;
                    speaker.speak(text);
                }
                // Going back leaves the rest and returns to ExerciseFragment6.
                replaceFragment(new ExerciseFragment6());
            }
        });

        // The next button stops the timer the same way and leaves at once, so its cue names the
        // exercise that starts next.
        ImageView nextButton = rootView.findViewById(R.id.right);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interruptRequested = true;
                navigationRequested = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = exerciseTitle;
                    speaker.speak(text);
                }
                // Going forward skips the rest of the pause. It opens the same screen the
                // countdown opens when it runs out.
                replaceFragment(new ExerciseTimerFragment3());
            }
        });

        // A tap while the timer still runs, with no flag set, also works. It cancels the live
        // countdown and restarts from the last tick's value, losing at most 100 ms. For example,
        // if the last tick saw 12,340 ms left, the new countdown runs for 12,340 ms.
        ImageView resumeButton = rootView.findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    // The continue cue is spoken before the flags are cleared, and speaking does
                    // not depend on whether a countdown exists.
                    String continuedText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continuedText);
                }
                // Both flags must be cleared before the new countdown starts. Otherwise its first
                // tick would see them set and cancel it straight away.
                interruptRequested = false;
                navigationRequested = false;

                // Restart the countdown from the time left when it was stopped
                long resumeTime = remainingMillis;
                // Without this cancel, an older countdown that had not yet seen a flag could keep
                // ticking alongside the new one, and both could reach onFinish and replace the
                // screen twice.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms interval and same callbacks as the first countdown, started from the
                // saved time instead of the full pause.
                countdown = new TickCountdown(resumeTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!interruptRequested && !navigationRequested) {
                            // Integer division truncates, so 29,900 ms shows as 29, and the last
                            // second shows as 0.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the share of the whole pause still left, and it is 100
                            // at the start. For example, a 30 s pause with 15,000 ms left gives
                            // 15000 / (30 * 10) = 50. It always divides by the full pause, so
                            // after a resume the bar carries on from where it stopped instead of
                            // refilling.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last tick stops the sound, the cue and the
                        // navigation.
                        if(interruptRequested || navigationRequested) return;
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            String text = exerciseTitle;
                            speaker.speak(text);
                        }
                        // The bar is cleared here as well, because the last resumed tick can leave
                        // a small non-zero progress on screen.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment3());
                    }
                };
                // Starting the replacement countdown is the only thing that brings the timer back
                // after a pause, an info visit or onPause.
                countdown.start();
            }
        });

        // The first countdown runs for the full pause and ticks every 100 ms. It stops early as
        // soon as either flag is set.
        countdown = new TickCountdown(countdownTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While no flag is set, each tick shows the whole seconds left, sets the bar and
                // saves the time left for a later resume.
                if (!interruptRequested && !navigationRequested) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // At the start the bar is full. For example, a 30 s pause gives 30,000 / 300 =
                    // 100, and 3,000 ms left gives 10.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // When a button or onPause has already stopped the timer, finishing must not sound
                // the alert or open the next screen.
                if(interruptRequested || navigationRequested) return;
                // "pito" and "voz" both default to true when they are unset.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    String text = exerciseTitle;
                    speaker.speak(text);
                }
                // The bar is cleared here because the last tick can fire with up to 100 ms still
                // left.
                progressBar.setProgress(0);
                // Running out of time opens the same exercise screen as the next button.
                replaceFragment(new ExerciseTimerFragment3());
            }
        };
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        // Opening the detail screen or leaving the app pauses this fragment. Nothing restarts the
        // countdown when the user comes back; only the resume button does.
        super.onPause();
        // Setting this flag stops a running countdown on its next tick.
        interruptRequested = true;
    }

    /**
     * onStart and onStop only pass through to Fragment; no timer or speaker work happens in them.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here, whether from the previous, next or resume
     * buttons or from the end of the countdown. Each one puts the new fragment into
     * R.id.content_main.
     */
    public void replaceFragment(Fragment fragment) {
        // The transaction comes from the manager that hosts this fragment, so the new fragment
        // replaces this one inside its own container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement instead of running it at once, so code after a
        // replaceFragment call still runs while this fragment is showing.
        transaction.commit();
    }
}

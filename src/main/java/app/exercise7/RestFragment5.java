/*
 * Shows the rest pause between the exercises stored under each workout class's 13 and 14 field
 * suffixes, counting down that workout's rest before moving on. onCreateView picks the workout,
 * copies its texts into fields, fills the views and starts a countdown. The continue button later
 * builds a replacement countdown that starts from millisInFuture. Handlers reach the running
 * countdown only through isPaused and isNavigating, which it checks on each tick. A countdown that
 * ends with both flags clear beeps, speaks the upcoming title and navigates to ExerciseFragment2,
 * while the left button goes to ExerciseTimerFragment3.
 */
package app.exercise7;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseFragment2;
import app.workout5.ExerciseTimerFragment3;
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
import com.bumptech.glide.Glide;

/**
 * Rest screen shown before the next exercise. The countdown length and texts come from the first
 * workout flag set in the "Workout" preferences. The countdown stops itself once isPaused or
 * isNavigating is set.
 */
public class RestFragment5 extends Fragment {

    /**
     * Default preferences, read for the voz and pito switches at each click or finish.
     */
    private SharedPreferences prefs;
    /**
     * Rest length in seconds, parsed from duration. It sets the starting milliseconds and the
     * progress divisor.
     */
    private int durationSeconds;
    /**
     * Shows whole seconds left, truncated, so 4999 ms shows 4.
     */
    private TextView timerText;
    /**
     * Written by the running ticks and set to 0 when a countdown finishes.
     */
    private ProgressBar progressBar;
    /**
     * Initialised in onCreateView before any listener can call speak.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, left, right and onPause. Only the continue button clears it.
     */
    private boolean isPaused = false;
    /**
     * Set only by left and right before they navigate, so onFinish cannot navigate a second time.
     */
    private boolean isNavigating = false;
    /**
     * Remaining time from the last running tick. It starts at 0, so continue pressed before any
     * tick runs starts a zero-length countdown.
     */
    private long millisInFuture = 0;
    /**
     * Static, so it is shared by every instance and keeps the last value written by any of them
     * until onCreateView overwrites it.
     */
    public static String duration;

    /**
     * Kept in a field so Glide can load into it in onCreateView.
     */
    private GifImageView gifView;

    /**
     * Title of the exercise before the rest, from the 13 fields. It is only spoken by the left
     * button.
     */
    String subtitle;
    /**
     * Upcoming exercise title, from the 14 fields: shown, sent to the detail screen and spoken on
     * finish or right.
     */
    String title;
    /**
     * Used only as the desc extra for the detail screen.
     */
    String description;
    /**
     * Loaded into gifView and sent as the gif extra.
     */
    String gifUrl;
    /**
     * Used only as the video extra for the detail screen.
     */
    String videoUrl;
    /**
     * Continue cancels whatever is stored here before storing its replacement.
     */
    private TickCountdown countdown;

    /**
     * Builds the screen, wires the buttons and starts the first countdown before returning. Fields
     * such as isPaused and millisInFuture are not reset here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout flags live in the "Workout" file. The voice and beep switches are read from the
        // default preferences instead.
        SharedPreferences defaultPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with nothing stored the first workout
        // is used. The one-element arrays are only read here.
        final boolean[] act01 = {defaultPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {defaultPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {defaultPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {defaultPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {defaultPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {defaultPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {defaultPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {defaultPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {defaultPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {defaultPrefs.getBoolean("act10", false)};
        final boolean[] act11 = {defaultPrefs.getBoolean("act11", false)};
        final boolean[] act12 = {defaultPrefs.getBoolean("act12", false)};
        final boolean[] act13 = {defaultPrefs.getBoolean("act13", false)};
        final boolean[] act14 = {defaultPrefs.getBoolean("act14", false)};
        final boolean[] act15 = {defaultPrefs.getBoolean("act15", false)};
        final boolean[] act16 = {defaultPrefs.getBoolean("act16", false)};
        final boolean[] act17 = {defaultPrefs.getBoolean("act17", false)};
        final boolean[] act18 = {defaultPrefs.getBoolean("act18", false)};

        //Действия в зависимости от выбранного набора

        if (act01[0]) {
            // The 13 fields give the step just finished and the 14 fields give the next one. The
            // same split holds in every branch.
            subtitle = Act01WN.exerciseTitle13;
            title = Act01WN.exerciseTitle14;
            description = Act01WN.exerciseDesc14;
            gifUrl = Act01WN.exerciseGif14;
            videoUrl = Act01WN.exerciseVideo14;
            // Kept as a String; parsed only after the branches. If no flag is set, no branch runs
            // and duration keeps the value from an earlier instance.
            duration = Act01WN.restSeconds;
        } else if (act02[0]) {
            subtitle = Act02WN.exerciseTitle13;
            title = Act02WN.exerciseTitle14;
            description = Act02WN.exerciseDesc14;
            gifUrl = Act02WN.exerciseGif14;
            videoUrl = Act02WN.exerciseVideo14;
            duration = Act02WN.restSecs;
        } else if (act03[0]) {
            subtitle = Act03WN.title13;
            title = Act03WN.title14;
            description = Act03WN.desc14;
            gifUrl = Act03WN.gifUrl14;
            videoUrl = Act03WN.videoUrl14;
            // Act03WN keeps its rest under timeRest and uses title, desc and gifUrl prefixes.
            duration = Act03WN.timeRest;
        } else if (act04[0]) {
            subtitle = Act04WN.exerciseTitle13;
            title = Act04WN.exerciseTitle14;
            description = Act04WN.exerciseDesc14;
            gifUrl = Act04WN.exerciseGif14;
            videoUrl = Act04WN.exerciseVideo14;
            duration = Act04WN.restSecs;
        } else if (act05[0]) {
            subtitle = Act05WN.exerciseTitle13;
            title = Act05WN.exerciseTitle14;
            description = Act05WN.exerciseDesc14;
            gifUrl = Act05WN.exerciseGif14;
            videoUrl = Act05WN.exerciseVideo14;
            duration = Act05WN.timeRest;
        } else if (act06[0]) {
            subtitle = Act06WN.exerciseTitle13;
            title = Act06WN.exerciseTitle14;
            description = Act06WN.exerciseDesc14;
            gifUrl = Act06WN.exerciseGif14;
            videoUrl = Act06WN.exerciseVideo14;
            duration = Act06WN.restSeconds;
        } else if (act07[0]) {
            subtitle = Act07WN.title13;
            title = Act07WN.title14;
            description = Act07WN.desc14;
            gifUrl = Act07WN.gif14;
            videoUrl = Act07WN.video14;
            duration = Act07WN.restSecs;
        } else if (act08[0]) {
            subtitle = Act08WN.titleText13;
            title = Act08WN.titleText14;
            description = Act08WN.descText14;
            gifUrl = Act08WN.gifUrl14;
            videoUrl = Act08WN.videoUrl14;
            duration = Act08WN.restSecs;
        } else if (act09[0]) {
            subtitle = Act09WN.title13;
            title = Act09WN.title14;
            description = Act09WN.desc14;
            gifUrl = Act09WN.gifUrl14;
            videoUrl = Act09WN.videoUrl14;
            // Act09WN alone names its rest field restTime.
            duration = Act09WN.restTime;
        } else if (act10[0]) {
            subtitle = Act10WN.title13;
            title = Act10WN.title14;
            description = Act10WN.desc14;
            gifUrl = Act10WN.gif14;
            videoUrl = Act10WN.video14;
            // Act10WN alone names its rest field secsRest.
            duration = Act10WN.secsRest;
        } else if (act11[0]) {
            subtitle = Act11WN.exerciseTitle13;
            title = Act11WN.exerciseTitle14;
            description = Act11WN.exerciseDesc14;
            gifUrl = Act11WN.exerciseGif14;
            videoUrl = Act11WN.exerciseVideo14;
            duration = Act11WN.restSecs;
        } else if (act12[0]) {
            subtitle = Act12WN.exerciseTitle13;
            title = Act12WN.exerciseTitle14;
            description = Act12WN.exerciseDesc14;
            gifUrl = Act12WN.exerciseGif14;
            videoUrl = Act12WN.exerciseVideo14;
            duration = Act12WN.restSeconds;
        } else if (act13[0]) {
            subtitle = Act13WN.exercise13Title;
            title = Act13WN.exercise14Title;
            description = Act13WN.exercise14Desc;
            gifUrl = Act13WN.exercise14Gif;
            videoUrl = Act13WN.exercise14Video;
            // Act13WN puts the number before the word in its field names, and its rest field is
            // restSecondsText.
            duration = Act13WN.restSecondsText;
        } else if (act14[0]) {
            subtitle = Act14WN.title13;
            title = Act14WN.title14;
            description = Act14WN.desc14;
            gifUrl = Act14WN.gifUrl14;
            videoUrl = Act14WN.video14;
            duration = Act14WN.restSecs;
        } else if (act15[0]) {
            subtitle = Act15WN.exercise13Title;
            title = Act15WN.exercise14Title;
            description = Act15WN.exercise14Desc;
            gifUrl = Act15WN.exercise14Gif;
            videoUrl = Act15WN.exercise14Video;
            duration = Act15WN.restSeconds;
        } else if (act16[0]) {
            subtitle = Act16WN.exerciseTitle13;
            title = Act16WN.exerciseTitle14;
            description = Act16WN.exerciseDesc14;
            gifUrl = Act16WN.gifUrl14;
            videoUrl = Act16WN.videoUrl14;
            duration = Act16WN.restSeconds;
        } else if (act17[0]) {
            subtitle = Act17WN.title13;
            title = Act17WN.title14;
            description = Act17WN.desc14;
            gifUrl = Act17WN.gif14;
            videoUrl = Act17WN.video14;
            duration = Act17WN.timeRest;
        } else if (act18[0]) {
            subtitle = Act18WN.exercise13Title;
            title = Act18WN.exercise14Title;
            description = Act18WN.exercise14Description;
            gifUrl = Act18WN.exercise14Gif;
            videoUrl = Act18WN.exercise14Video;
            duration = Act18WN.restSeconds;
        }

        // Shows the upcoming title, not the subtitle of the exercise just done.
        TextView titulo = root.findViewById(R.id.titulo);
        titulo.setText(title);

        // Looked up before the load below, which needs the view.
        gifView = root.findViewById(R.id.gifImageView);
        // The step icon uses the ejer14 id, matching the 14 fields chosen above.
        ImageView ejer1 = root.findViewById(R.id.ejer14);

        // with(this) ties the load to this fragment's lifecycle, so Glide drops it when the
        // fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        ejer1.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it entirely in color_rojo_dark.
        ejer1.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Raw pixels, not dp. It is set before the first layout pass, so no extra layout request
        // is made here.
        ejer1.getLayoutParams().height = 100;

        // Snapshot of the chosen exercise for the info listener.
        final String p = title;
        // These locals are final copies taken now, so later changes to the fields would not reach
        // the detail screen.
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        // Opening the detail screen passes the four snapshots as the titulo, desc, gif and video
        // extras.
        LinearLayout exerciseInfo = root.findViewById(R.id.info);
        exerciseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen pauses the countdown. Only the continue button starts
                // it again.
                isPaused = true;
                // Starting another activity pauses this fragment, so onPause sets isPaused as
                // well.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        // Fixed label from a string resource, independent of the workout data.
        TextView textPausa = root.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // A different store from the Workout file above; only voz and pito are read from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // duration must hold a decimal integer, or parseInt throws NumberFormatException. It must
        // also be non-zero, because the progress formula divides by it.
        int durationSecondsPrefs = Integer.parseInt(duration);
        // Parsed once, so a later change to the static duration does not affect this screen.
        durationSeconds = durationSecondsPrefs;

        // Its values are always on a 0 to 100 scale, from the formula in the ticks.
        progressBar = root.findViewById(R.id.progressBar);
        // Flipped so the bar empties from the other side as the remaining-time percentage falls.
        progressBar.setRotation(180f);

        // Keeps its layout text until the first tick writes a value.
        timerText = root.findViewById(R.id.timer);

        // init is called once here, before any click or countdown can call speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Multiplied as int before widening, for example 30 s gives 30000 ms.
        long startMillis = durationSeconds * 1000;

        // No countdown handle is touched here; the flag alone stops the countdown.
        ImageView pauseBtn = root.findViewById(R.id.pausa);
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is set here. The running countdown sees it on its next tick and
                // cancels, leaving the remaining time in millisInFuture.
                isPaused = true;

                if (prefs.getBoolean("voz", true)) {
                    // getResources throws IllegalStateException if the fragment has been detached
                    // by the time of the click.
                    String message = getResources().getString(R.string.sn_pause);
                    speaker.speak(message);
                }
            }
        });

        // Goes back to ExerciseTimerFragment3. The right button and the finished countdown go to
        // ExerciseFragment2 instead.
        ImageView leftBtn = root.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                // isNavigating also stops the countdown, so it cannot call navigateTo again after
                // this fragment is replaced.
                isNavigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces subtitle, the text used for the previous step, before going back
                    // to ExerciseTimerFragment3.
                    speaker.speak(subtitle);
                }
                // Both flags were set first, so the countdown cannot navigate again after this
                // replace.
                navigateTo(new ExerciseTimerFragment3());
            }
        });

        // Skips the rest of the pause and goes to the same screen the finished countdown opens.
        ImageView rightBtn = root.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting isPaused as well as isNavigating means either check in the ticks stops
                // the countdown.
                isPaused = true;
                isNavigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces the upcoming exercise title before moving on to it.
                    speaker.speak(title);
                }
                // Same destination as onFinish.
                navigateTo(new ExerciseFragment2());
            }
        });

        // The only control that restarts counting. Each press builds a new countdown rather than
        // resuming the old one.
        ImageView resumeBtn = root.findViewById(R.id.continuar);
        resumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cue is spoken before the flags are cleared; the order has no effect on the
                // countdown.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speaker.speak(message);
                }
                // Both flags are cleared before the new countdown starts. Otherwise its first tick
                // would see them set and cancel it at once.
                isPaused = false;
                // A countdown that was still running keeps checking these flags, which is why it
                // is cancelled next.
                isNavigating = false;

                // Resume from the time left when the previous countdown was stopped
                if (countdown != null) {
                    // Cancelling here keeps an earlier countdown from ticking alongside the new
                    // one and from writing millisInFuture.
                    countdown.cancel();
                }
                // Same finish and tick logic as the first countdown below, so a change to one must
                // be made to both.
                countdown = new TickCountdown(millisInFuture, 100) {
                    @Override
                    public void onFinish() {
                        // A countdown that ends after pause or navigation neither beeps nor
                        // navigates.
                        if (isPaused || isNavigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            // getContext returns null once the fragment is detached, and that null
                            // is passed on to playAlert.
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        // Cleared because the last tick can leave a small value on the bar.
                        progressBar.setProgress(0);
                        // Ends this screen. No flag is set first, because a finished countdown
                        // sends no further ticks.
                        navigateTo(new ExerciseFragment2());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A tick that arrives while either flag is set goes to the else branch and
                        // leaves millisInFuture unchanged.
                        if (!isPaused&&!isNavigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage: ms / (seconds * 10). For example, 30
                            // s gives a divisor of 300, so 15000 ms left shows 50.
                            int elapsedSeconds = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(elapsedSeconds);

                            // Saved only while running, so a pause freezes the value that the
                            // resume button restarts from.
                            millisInFuture = millisUntilFinished;
                        }
                        else {    // Если фрагмент находится в состоянии паузы или навигации , отменяем таймер
                            // Cancels from inside the tick rather than from the button handlers,
                            // so stopping takes effect at the next tick after the flag changes.
                            this.cancel();
                        }
                    }
                };
                // Continue starts counting again at once, with no delay.
                countdown.start();
            }
        });

        // The first countdown starts as soon as the view is created. The other countdowns are
        // started only by the continue button.
        countdown = new TickCountdown(startMillis, 100) {

            // The first countdown's finish handler, with the same rules as the one built by
            // continue.
            @Override
            public void onFinish() {
                if (isPaused || isNavigating) return;
                // "pito" controls the beep and "voz" controls speech. Both default to on when
                // never stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {

                    speaker.speak(title);
                }
                // Cleared explicitly because the last tick can leave a small non-zero value on the
                // bar.
                progressBar.setProgress(0);
                navigateTo(new ExerciseFragment2());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Checks the shared flags on every tick, because the handlers only set flags and
                // never cancel this countdown themselves.
                if (!isPaused&&!isNavigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // With a 60 s rest the divisor is 600, so 60000 ms left gives 100 and 6000 ms
                    // gives 10.
                    int elapsedSeconds = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(elapsedSeconds);

                    // Stored only while running, so continue resumes from the last value shown on
                    // screen.
                    millisInFuture = millisUntilFinished;
                }
                else {   // Если фрагмент находится в состоянии паузы или навигации , отменяем таймер
                    this.cancel();
                }
            }
        };
        // Started here, so counting begins when the view is built, without waiting for onStart or
        // onResume.
        countdown.start();
        // Returned with the countdown already running and every listener attached.
        return root;
    }

    /**
     * Also runs when the detail screen opens, which is why the info listener sets isPaused as
     * well.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the countdown. Nothing clears the flag on return, so the user
        // must press continue.
        isPaused = true;
    }

    /**
     * Adds nothing to the base call; it neither clears isPaused nor restarts the countdown.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds nothing to the base call; stopping the countdown is left to the flags.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever occupies content_main in the parent manager. commit() is asynchronous, so
     * the swap happens after this call returns.
     */
    public void navigateTo(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException if the fragment is not attached.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes every fragment in content_main before adding the new one.
        transaction.replace(R.id.content_main, fragment);
        // commit throws IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }
}

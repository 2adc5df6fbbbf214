/*
 * Runs the rest period before an exercise of the selected workout: it shows that exercise's title
 * and gif under a preparate label, counts pauseSeconds down, and then replaces itself with
 * WorkoutTimerFragment. onCreateView picks the data from one of Act01WN..Act18WN, chosen by the
 * first true act flag in the "Workout" preferences. The entry numbered 10 is shown and entry 9
 * gives previousTitle. The countdown callbacks and all buttons share skipRequested, navigating and
 * remainingMillis: any stop sets a flag that the next tick acts on, and continuar clears both
 * flags and starts a new countdown from remainingMillis. The left button goes back to
 * ExerciseFragment5, the right one skips ahead to WorkoutTimerFragment, and every screen change
 * goes through showFragment.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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

import androidx.core.content.ContextCompat;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseFragment5;
import app.workout5.WorkoutTimerFragment;
import com.bumptech.glide.Glide;

/**
 * Holds one rest countdown per view. Its state lives in instance fields that listeners and
 * TickCountdown callbacks created in onCreateView read and write.
 */
public class RestBeforeTenthFragment extends Fragment {


    /**
     * Static, so it is shared by every instance and overwritten each time a view is created.
     */
    public static String pauseSecondsText;
    /**
     * Set in onCreateView from the selected workout class. title, description, gifUrl and videoUrl
     * describe the upcoming exercise; previousTitle is spoken only by the left button.
     */
    String title, description, gifUrl, videoUrl,  previousTitle ;

    /**
     * Held as fields because the countdown callbacks update them after onCreateView has returned.
     */
    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Default preferences with the "voz" and "pito" switches, read at each click and finish, so a
     * change applies to the next sound.
     */
    private SharedPreferences prefs;
    /**
     * Rest length in whole seconds. It is also the base of the progress divisor, so the bar stays
     * scaled to the full rest even after a resume.
     */
    private int pauseSeconds;
    /**
     * Created in onCreateView before the countdown starts and before any click can arrive.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, left, right and onPause. While it is set, the next tick cancels and
     * onFinish returns early. Only continuar clears it.
     */
    private boolean skipRequested = false;
    /**
     * Set only by left and right, which leave the screen. The callbacks test it exactly like
     * skipRequested.
     */
    private boolean navigating = false;
    /**
     * Time left in ms from the last tick. Stays 0 until the first tick has run.
     */
    private long remainingMillis = 0;
    /**
     * Current countdown. continuar cancels the instance held here before replacing it.
     */
    private TickCountdown timer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Each view creation restarts the rest from the full pauseSeconds, whatever
        // remainingMillis holds.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        final SharedPreferences chkVoice;
        // Workout selection comes from the "Workout" file; the sound switches come from the
        // default preferences read further down.
        chkVoice = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // One-element arrays holding the stored flags. Only index 0 is read.
        final boolean act01[] = {chkVoice.getBoolean("act01", true)};
        final boolean act02[] = {chkVoice.getBoolean("act02", false)};
        final boolean act03[] = {chkVoice.getBoolean("act03", false)};
        final boolean act04[] = {chkVoice.getBoolean("act04", false)};
        final boolean act05[] = {chkVoice.getBoolean("act05", false)};
        final boolean act06[] = {chkVoice.getBoolean("act06", false)};
        final boolean act07[] = {chkVoice.getBoolean("act07", false)};
        final boolean act08[] = {chkVoice.getBoolean("act08", false)};
        final boolean act09[] = {chkVoice.getBoolean("act09", false)};
        final boolean act10[] = {chkVoice.getBoolean("act10", false)};
        final boolean act11[] = {chkVoice.getBoolean("act11", false)};
        final boolean act12[] = {chkVoice.getBoolean("act12", false)};
        final boolean act13[] = {chkVoice.getBoolean("act13", false)};
        final boolean act14[] = {chkVoice.getBoolean("act14", false)};
        final boolean act15[] = {chkVoice.getBoolean("act15", false)};
        final boolean act16[] = {chkVoice.getBoolean("act16", false)};
        final boolean act17[] = {chkVoice.getBoolean("act17", false)};
        final boolean act18[] = {chkVoice.getBoolean("act18", false)};

        // The first flag that is true wins. act01 defaults to true, so with nothing stored the
        // Act01WN data is used. If every flag reads false, these fields keep their previous
        // values, and the static pauseSecondsText may carry over from an earlier instance.
        if (act01[0]) {
            previousTitle = Act01WN.exerciseTitle9;
            title = Act01WN.exerciseTitle10;
            description = Act01WN.exerciseDesc19;
            gifUrl = Act01WN.exerciseGif10;
            videoUrl = Act01WN.exerciseVideo10;
            pauseSecondsText = Act01WN.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02WN.exerciseTitle9;
            title = Act02WN.exerciseTitle10;
            description = Act02WN.exerciseDesc10;
            gifUrl = Act02WN.exerciseGif10;
            videoUrl = Act02WN.exerciseVideo10;
            pauseSecondsText = Act02WN.restSecs;
        } else if (act03[0]) {
            previousTitle = Act03WN.title09;
            title = Act03WN.title10;
            description = Act03WN.desc10;
            gifUrl = Act03WN.gifUrl10;
            videoUrl = Act03WN.videoUrl10;
            pauseSecondsText = Act03WN.timeRest;
        } else if (act04[0]) {
            previousTitle = Act04WN.exerciseTitle9;
            title = Act04WN.exerciseTitle10;
            description = Act04WN.exerciseDesc10;
            gifUrl = Act04WN.exerciseGif10;
            videoUrl = Act04WN.exerciseVideo10;
            pauseSecondsText = Act04WN.restSecs;
        } else if (act05[0]) {
            previousTitle = Act05WN.exerciseTitle9;
            title = Act05WN.exerciseTitle10;
            description = Act05WN.exerciseDesc10;
            gifUrl = Act05WN.exerciseGif10;
            videoUrl = Act05WN.exerciseVideo10;
            pauseSecondsText = Act05WN.timeRest;
        } else if (act06[0]) {
            previousTitle = Act06WN.exerciseTitle09;
            title = Act06WN.exerciseTitle10;
            description = Act06WN.exerciseDesc10;
            gifUrl = Act06WN.exerciseGif10;
            videoUrl = Act06WN.exerciseVideo10;
            pauseSecondsText = Act06WN.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07WN.title09;
            title = Act07WN.title10;
            description = Act07WN.desc10;
            gifUrl = Act07WN.gif10;
            videoUrl = Act07WN.video10;
            pauseSecondsText = Act07WN.restSecs;
        } else if (act08[0]) {
            previousTitle = Act08WN.titleText09;
            title = Act08WN.titleText10;
            description = Act08WN.descText10;
            gifUrl = Act08WN.gifUrl10;
            videoUrl = Act08WN.videoUrl10;
            pauseSecondsText = Act08WN.restSecs;
        } else if (act09[0]) {
            previousTitle = Act09WN.title09;
            title = Act09WN.title10;
            description = Act09WN.desc10;
            gifUrl = Act09WN.gifUrl10;
            videoUrl = Act09WN.videoUrl10;
            pauseSecondsText = Act09WN.restTime;
        } else if (act10[0]) {
            previousTitle = Act10WN.title09;
            title = Act10WN.title10;
            description = Act10WN.desc10;
            gifUrl = Act10WN.gif10;
            videoUrl = Act10WN.video10;
            pauseSecondsText = Act10WN.secsRest;
        } else if (act11[0]) {
            previousTitle = Act11WN.exerciseTitle9;
            title = Act11WN.exerciseTitle10;
            description = Act11WN.exerciseDesc10;
            gifUrl = Act11WN.exerciseGif10;
            videoUrl = Act11WN.exerciseVideo10;
            pauseSecondsText = Act11WN.restSecs;
        } else if (act12[0]) {
            previousTitle = Act12WN.exerciseTitle9;
            title = Act12WN.exerciseTitle10;
            description = Act12WN.exerciseDesc10;
            gifUrl = Act12WN.exerciseGif10;
            videoUrl = Act12WN.exerciseVideo10;
            pauseSecondsText = Act12WN.restSeconds;
        } else if (act13[0]) {
            previousTitle = Act13WN.exercise9Title;
            title = Act13WN.exercise10Title;
            description = Act13WN.exercise10Desc;
            gifUrl = Act13WN.exercise10Gif;
            videoUrl = Act13WN.exercise10Video;
            pauseSecondsText = Act13WN.restSecondsText;
        } else if (act14[0]) {
            previousTitle = Act14WN.title09;
            title = Act14WN.title10;
            description = Act14WN.desc10;
            gifUrl = Act14WN.gifUrl10;
            videoUrl = Act14WN.video10;
            pauseSecondsText = Act14WN.restSecs;
        } else if (act15[0]) {
            previousTitle = Act15WN.exercise9Title;
            title = Act15WN.exercise10Title;
            description = Act15WN.exercise10Desc;
            gifUrl = Act15WN.exercise10Gif;
            videoUrl = Act15WN.exercise10Video;
            pauseSecondsText = Act15WN.restSeconds;
        } else if (act16[0]) {
            previousTitle = Act16WN.exerciseTitle9;
            title = Act16WN.exerciseTitle10;
            description = Act16WN.exerciseDesc10;
            gifUrl = Act16WN.gifUrl10;
            videoUrl = Act16WN.videoUrl10;
            pauseSecondsText = Act16WN.restSeconds;
        } else if (act17[0]) {
            previousTitle = Act17WN.title09;
            title = Act17WN.title10;
            description = Act17WN.desc10;
            gifUrl = Act17WN.gif10;
            videoUrl = Act17WN.video10;
            pauseSecondsText = Act17WN.timeRest;
        } else if (act18[0]) {
            previousTitle = Act18WN.exercise9Title;
            title = Act18WN.exercise10Title;
            description = Act18WN.checkBox07;
            gifUrl = Act18WN.exercise10Gif;
            videoUrl = Act18WN.exercise10Video;
            pauseSecondsText = Act18WN.restSeconds;
        }

        TextView titleView = v.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously and ties the request to this fragment's lifecycle, so
        // the countdown starts without waiting for the image.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer10 = v.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colors with color_rojo_dark.
        ejer10.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout height is in pixels, not dp. It takes effect without a relayout call because the
        // view has not been laid out yet.
        ejer10.getLayoutParams().height = 100;

        // Final copies are captured by the listener, so later changes to the fields do not alter
        // what the detail screen receives.
        final String titleExtra = title;
        final String descExtra = description;
        final String gifExtra = gifUrl;
        final String videoExtra = videoUrl;

        LinearLayout info = v.findViewById(R.id.info);
        // Opening the detail screen also pauses this fragment, so onPause sets the same flag. The
        // rest resumes only through continuar.
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // detiene el conteo y stop de tiempo
                skipRequested = true;

                // The detail screen gets the exercise only through these four string extras:
                // titulo, desc, gif and video.
                Intent act = new Intent(getContext(), DetailActCls.class);
                act.putExtra("titulo", titleExtra);
                act.putExtra("desc", descExtra);
                act.putExtra("gif", gifExtra);
                act.putExtra("video", videoExtra);
                startActivity(act);
            }
        });


        // Set up the views
        TextView textPausa = v.findViewById(R.id.textPausa);
        // The label comes from a string resource, so it follows the app's resources for the device
        // language.
        textPausa.setText(R.string.preparate);

        // Set up the preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Set up the timer
        pauseSeconds = Integer.parseInt(pauseSecondsText);
        // Tick values run from 100 down to 0, which matches ProgressBar's default maximum of 100
        // unless the layout sets another.
        progressBar = v.findViewById(R.id.progressBar);
        // The bar is drawn rotated by 180 degrees, so it shrinks from the opposite side.
        progressBar.setRotation(180);

        timerText = v.findViewById(R.id.timer);
        // One speaker serves every button and the countdown finish for the life of this view.
        speaker = new TextToSpeaker();
        // Must exist before the countdown starts, because its finish speaks the title.
        speaker.init(getContext());

        // The product is computed in int before widening to long. For example, 30 seconds gives
        // 30000 ms, but values above about 2.1 million seconds would overflow.
        long millisInFuture = pauseSeconds * 1000;

        ImageView pausaButton = v.findViewById(R.id.pausa);
        // Pause sets only skipRequested, leaving navigating false, so the screen stays and
        // continuar can resume from remainingMillis.
        pausaButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stop the timer
                skipRequested = true;

                // play sound YES/NO
                if (prefs.getBoolean("voz", true)) {
                    // Speech depends only on the "voz" preference, and the countdown is stopped
                    // whether or not it is spoken.
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        ImageView left = v.findViewById(R.id.left);
        // Goes back to ExerciseFragment5 and speaks previousTitle, the exercise before this rest.
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stop the timer
                skipRequested = true;
                // Set before replacing the fragment so the running countdown cancels instead of
                // navigating a second time when it finishes.
                navigating = true;

                // play voice NO/YES
                if (prefs.getBoolean("voz", true)) {
                    // previousTitle may be null if no workout flag matched.
                    String  text = previousTitle;
                    speaker.speak(text);
                }

                Fragment newFrag = new ExerciseFragment5();
                // Replacing the content removes this fragment, and the flags above keep its
                // countdown from acting afterwards.
                showFragment(newFrag);
            }
        });

        ImageView right = v.findViewById(R.id.right);
        // Skips the remaining rest. It speaks the upcoming title as a normal finish does, but
        // without the alert or the bar reset.
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stop the timer
                skipRequested = true;
                // Same as the left button. Without this flag, the old countdown's finish would
                // push another WorkoutTimerFragment.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }

                Fragment newFrag = new WorkoutTimerFragment();
                showFragment(newFrag);
            }
        });

        ImageView continuar = v.findViewById(R.id.continuar);
        // Speech is requested before the flags are cleared. The first countdown, by contrast, only
        // speaks at its finish.
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // play sound YES/NO
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                skipRequested = false;
                navigating = false;

                // Resumes from the last recorded tick. If no tick has run yet, remainingMillis is
                // still 0.
                long millisInFuture = remainingMillis;

                // Cancelling matters here because the flags were just cleared, so the old
                // countdown would otherwise keep ticking beside the new one.
                if (timer != null) {
                    timer.cancel();
                }
                // Same 100 ms tick and the same body as the first countdown; only the starting
                // value differs.
                timer = new TickCountdown(millisInFuture, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Also cancels this resumed countdown when pause, skip or info is pressed
                        // again.
                        if (skipRequested || navigating ) {
                            cancel();
                        } else {
                            // Actualizar el temporizador
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Progress is the share of the rest period still left, as a whole
                            // number from 100 down toward 0. For example, with pauseSeconds 30 and
                            // 15000 ms left, 15000 / 300 gives 50. If pauseSeconds is 0, this is
                            // an integer division by zero and throws ArithmeticException.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);

                            // The resumed run keeps this current too, so repeated pause and
                            // continuar cycles continue from where each stop left off.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A stop can land between the last tick and the finish; this guard keeps
                        // the alert, speech and navigation from following it.
                        if (skipRequested || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            // The alert depends only on "pito" and plays even when voice is off.
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        // Cleared because the last tick can leave a small nonzero value, for
                        // example 90 ms left with pauseSeconds 3 gives 3.
                        progressBar.setProgress(0);
                        // Navigate to the next ejercicio
                        Fragment newFrag = new WorkoutTimerFragment();
                        // Same destination as the first countdown and the right button.
                        showFragment(newFrag);
                    }
                };
                timer.start();

            }
        });


        // Create the countdown
        timer = new TickCountdown(millisInFuture, 100) {
            // First run of the rest, built from millisInFuture, which is pauseSeconds times 1000.
            @Override
            public void onTick(long millisUntilFinished) {

                // Stops are only noticed here, so a stop takes effect at the next tick, up to 100
                // ms later. The text and bar keep their last values.
                if (skipRequested || navigating) {
                    cancel();
                } else {
                    // Whole seconds, truncated. For example, 2900 ms shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Same rule as the resumed countdown: 100 at the start, falling toward 0. The
                    // divisor is pauseSeconds, not the remaining time at resume, so a resumed run
                    // continues from where the bar stopped.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);

                    // This is the only place remainingMillis is kept current. The resume button
                    // restarts from this value, so it is at most one tick stale.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Same guard as the resumed countdown: a stop flagged after the last tick skips
                // the sounds and the navigation.
                if (skipRequested || navigating) return;
                // Reproducir el sonido de alerta cuando el temporizador llegue a 0
                if (prefs.getBoolean("pito", true)) {
                    // Plays whenever "pito" is on, independent of the voice switch below.
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    // The upcoming exercise title is announced as the rest ends.
                    speaker.speak(text);
                }

                // The last tick can leave a small nonzero value, so the bar is cleared explicitly
                // before leaving.
                progressBar.setProgress(0);

                // Navigate to the next ejercicio
                Fragment newFrag = new WorkoutTimerFragment();
                // The last step of a normal finish; the fragment is replaced once commit runs.
                showFragment(newFrag);
            }
        };

        // Started last, because its callbacks use speaker, timerText, progressBar and prefs, all
        // assigned above.
        timer.start();

        return v;
    }


    @Override
    public void onPause() {
        // Reached when DetailActCls opens or the app leaves the foreground. navigating stays
        // false, so continuar can still resume.
        super.onPause();
        // Makes any running countdown cancel itself at its next tick.
        skipRequested = true;
    }


    @Override
    public void onStart() {
        // Only calls super; restarting after onPause is left to the continuar button.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Nothing is released here; onPause has already flagged any running countdown to stop.
        super.onStop();
    }


    /**
     * Every screen change from this fragment goes through here, replacing the content of
     * R.id.content_main.
     */
    public void showFragment(Fragment newFragment) {
        // commit schedules the replacement rather than running it at once, so code after a
        // showFragment call still runs on this instance.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }

}

/*
 * Shows one timed exercise and drives its countdown. onCreateView reads the day flags from the
 * "Plan03" preferences and copies that day's static exercise data into fields: seconds, title,
 * description, GIF, video and the next title. It then shows the title and GIF, wires the info,
 * continue, pause, left and right buttons, creates the speaker and starts a countdown of the
 * parsed seconds. The buttons set the shared paused and skipping flags, and each tick reads them
 * and cancels its own timer. Ticks also record remainingMillis so Continue can build a new timer
 * from there. The screen ends by replacing itself, from finishExercise on timeout or from the
 * right button.
 */
package app.exercise2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import app.exercise.RestFragment12;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;

/**
 * Timed exercise screen for exercise 8 of the day. It loads the current day's exercise from the "Plan03" flags, runs a
 * countdown with 100 ms ticks, and hands over to RestFragment12 when the time ends or the
 * user skips.
 */
public class NextExerciseFragment11 extends Fragment {
    /**
     * Set near the end of onCreateView, before the first countdown starts, and written on every
     * tick that runs.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Whole seconds parsed from exerciseSeconds. It sets the first countdown's length and is the
     * base of the progress divisor in both countdowns.
     */
    private int seconds;
    /**
     * Static, so it keeps the last value loaded by any instance until another load replaces it.
     */
    public static String exerciseSeconds;
    /**
     * Built in onCreateView just before the first countdown. The button handlers and
     * finishExercise call speak on it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, left, info and right buttons and by onPause, and cleared only by Continue.
     * A tick that sees it true cancels its countdown.
     */
    private boolean paused = false;
    /**
     * Set only by the right button and cleared by Continue. Like paused it stops ticks, and
     * finishExercise also returns early on it, so a timer that finishes after a skip does not
     * replace the fragment a second time.
     */
    private boolean skipping = false;
    /**
     * Default preferences, separate from "Plan03". Only the "voz" (speech) and "pito" (beep)
     * switches are read from it, both defaulting to true.
     */
    private SharedPreferences prefs;
    /**
     * Last remaining time seen while running. Continue restarts the countdown from this value.
     */
    private long remainingMillis = 0;
    /**
     * The countdown that currently owns the ticks. Continue cancels it before building a new one,
     * so pressing Continue twice does not leave two timers writing to the views.
     */
    private TickCountdown countdown;
    /**
     * Filled from the chosen day's static fields for exercise 8. title feeds the heading and the
     * info screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * The same day's exercise 9 title, spoken after the R.string.pausa text when this screen hands
     * over.
     */
    String nextName;
    private GifImageView gifView;


    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup containers, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, containers, false);

        // Private store with one boolean per plan day, dia01 to dia12.
        SharedPreferences planPrefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // dia01 defaults to true and the rest to false, so with nothing stored day 1 is chosen.
        // The first true flag in order dia01..dia12 wins.
        boolean[] dia01 = {planPrefs.getBoolean("dia01", true)};
        // Each flag goes into the first slot of a one-element array, and only slot 0 is ever read
        // below.
        boolean[] dia02 = {planPrefs.getBoolean("dia02", false)};
        boolean[] dia03 = {planPrefs.getBoolean("dia03", false)};
        boolean[] dia04 = {planPrefs.getBoolean("dia04", false)};
        boolean[] dia05 = {planPrefs.getBoolean("dia05", false)};
        boolean[] dia06 = {planPrefs.getBoolean("dia06", false)};
        boolean[] dia07 = {planPrefs.getBoolean("dia07", false)};
        boolean[] dia08 = {planPrefs.getBoolean("dia08", false)};
        boolean[] dia09 = {planPrefs.getBoolean("dia09", false)};
        boolean[] dia10 = {planPrefs.getBoolean("dia10", false)};
        boolean[] dia11 = {planPrefs.getBoolean("dia11", false)};
        boolean[] dia12 = {planPrefs.getBoolean("dia12", false)};

        // If no flag is true, the instance fields stay unset and exerciseSeconds keeps any earlier
        // static value. Integer.parseInt below throws if that value is null or not a whole number.
        if (dia01[0]) {
            // Every branch copies the same six values, and only the field names differ between day
            // classes. For the seconds, for example, they are Dia03ActTime.exerciseSecs,
            // Dia05ActTime.timeExercise and Dia12ActTime.secondsExercise.
            exerciseSeconds =  Dia01ActTime.exerciseSeconds;
            title = Dia01ActTime.exerciseTitle8;
            description = Dia01ActTime.exerciseDesc8;
            gifUrl = Dia01ActTime.exerciseGifUrl8;
            videoUrl = Dia01ActTime.exerciseVideoUrl8;
            // In every branch nextName comes from the same day's exercise 9 title, matching the
            // exercise 8 fields above it.
            nextName = Dia01ActTime.exerciseTitle9;
        }  else if (dia02[0]) {
            exerciseSeconds =  Dia02ActTime.exerciseSeconds;
            title = Dia02ActTime.exerciseTitle8;
            description = Dia02ActTime.exerciseDesc8;
            gifUrl = Dia02ActTime.exerciseGif8;
            videoUrl = Dia02ActTime.exerciseVideo8;
            nextName = Dia02ActTime.exerciseTitle9;
        } else if (dia03[0]) {
            exerciseSeconds =  Dia03ActTime.exerciseSecs;
            title = Dia03ActTime.title08;
            description = Dia03ActTime.desc08;
            gifUrl = Dia03ActTime.gif08;
            videoUrl = Dia03ActTime.video08;
            nextName = Dia03ActTime.title09;
        }  else if (dia04[0]) {
            exerciseSeconds =  Dia04ActTime.exerciseSeconds;
            title = Dia04ActTime.exerciseTitle8;
            description = Dia04ActTime.exerciseDesc8;
            gifUrl = Dia04ActTime.exerciseGif8;
            videoUrl = Dia04ActTime.exerciseVideo8;
            nextName = Dia04ActTime.exerciseTitle9;
        }  else if (dia05[0]) {
            exerciseSeconds =  Dia05ActTime.timeExercise;
            title = Dia05ActTime.exerciseTitle8;
            description = Dia05ActTime.exerciseDesc8;
            gifUrl = Dia05ActTime.exerciseGif8;
            videoUrl = Dia05ActTime.exerciseVideo8;
            nextName = Dia05ActTime.exerciseTitle9;
        } else if (dia06[0]) {
            exerciseSeconds =  Dia06ActTime.exerciseSeconds;
            title = Dia06ActTime.exercise8Title;
            description = Dia06ActTime.exercise8Desc;
            gifUrl = Dia06ActTime.exercise8Gif;
            videoUrl = Dia06ActTime.exercise8Video;
            nextName = Dia06ActTime.exercise9Title;
        } else if (dia07[0]) {
            exerciseSeconds =  Dia07ActTime.exerciseSeconds;
            title = Dia07ActTime.title08;
            description = Dia07ActTime.desc08;
            gifUrl = Dia07ActTime.gif08;
            videoUrl = Dia07ActTime.video08;
            nextName = Dia07ActTime.title09;
        } else if (dia08[0]) {
            exerciseSeconds =  Dia08ActTime.exerciseSeconds;
            title = Dia08ActTime.title8;
            description = Dia08ActTime.desc8;
            gifUrl = Dia08ActTime.gif8;
            videoUrl = Dia08ActTime.video8;
            nextName = Dia08ActTime.title9;
        } else if (dia09[0]) {
            exerciseSeconds =  Dia09ActTime.exerciseSeconds;
            title = Dia09ActTime.exerciseTitle8;
            description = Dia09ActTime.exerciseDesc8;
            gifUrl = Dia09ActTime.exerciseGif8;
            videoUrl = Dia09ActTime.exerciseVideo8;
            nextName = Dia09ActTime.exerciseTitle9;
        } else if (dia10[0]) {
            exerciseSeconds =  Dia10ActTime.exerciseSeconds;
            title = Dia10ActTime.exerciseTitle08;
            description = Dia10ActTime.exerciseDesc08;
            gifUrl = Dia10ActTime.exerciseGif08;
            videoUrl = Dia10ActTime.exerciseVideo08;
            nextName = Dia10ActTime.exerciseTitle09;
        } else if (dia11[0]) {
            exerciseSeconds =  Dia11ActTime.exerciseSeconds;
            title = Dia11ActTime.exercise8Title;
            description = Dia11ActTime.exercise8Description;
            gifUrl = Dia11ActTime.exercise8Gif;
            videoUrl = Dia11ActTime.exercise8Video;
            nextName = Dia11ActTime.exercise9Title;
        } else if (dia12[0]) {
            exerciseSeconds =  Dia12ActTime.secondsExercise;
            title = Dia12ActTime.title8;
            description = Dia12ActTime.description8;
            gifUrl = Dia12ActTime.gif8;
            videoUrl = Dia12ActTime.video8;
            nextName = Dia12ActTime.title9;
        }

        TextView exercise = rootView.findViewById(R.id.titulo);
        // If no day flag was set, title is still null here, since only the branches above assign
        // it.
        exercise.setText(title);

        // Glide.with(this) ties the GIF load to this fragment's lifecycle.
        gifView = rootView.findViewById(R.id.gifImageView);

        // carga del GIF
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        // Snapshots the values now, so the info screen gets the exercise that was loaded when the
        // view was created.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        ImageView image = rootView.findViewById(R.id.ejer1);
        image.setImageResource(R.drawable.ic_tool_8);
        // Overrides the icon's layout height to 100 pixels before the first layout pass, so the
        // new value applies when the view is first measured.
        image.getLayoutParams().height = 100;

        LinearLayout linfo = rootView.findViewById(R.id.info);
        linfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting paused makes the running countdown cancel itself on its next tick. Only
                // Continue restarts it.
                paused = true;
                // DetailActCls gets the four snapshotted values under the keys "titulo", "desc",
                // "gif" and "video".
                Intent launchNewIntent = new Intent(getContext(), DetailActCls.class);
                launchNewIntent.putExtra("titulo", p);
                launchNewIntent.putExtra("desc", q);
                launchNewIntent.putExtra("gif", r);
                launchNewIntent.putExtra("video", s);
                startActivity(launchNewIntent);
            }
        });

        // Must be set before any click or finish, because every handler reads the "voz" switch
        // from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Parsed before either countdown is built, because the first countdown's length and the
        // progress divisor both need it. For example, "40" gives 40 and a 40000 ms countdown.
        seconds = Integer.parseInt(exerciseSeconds);

        // CONTINUAR
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would see them and cancel it at once.
                paused = false;
                skipping = false;

                // Reanudar contador desde donde se detuvo
                long tiempoRestante = remainingMillis;

                // A fresh countdown each time. It starts from the remaining time kept by the
                // previous one, not from the full duration.
                if (countdown != null) {
                    countdown.cancel();
                }
                // This anonymous countdown repeats the tick and finish logic of the first one, so
                // a change to either must be made in both.
                countdown = new TickCountdown(tiempoRestante, 100) {
                    @Override
                    public void onFinish() {
                        // Same end path as the first countdown. finishExercise checks the flags
                        // again before acting.
                        finishExercise();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pausing works through the flags: the timer stops at its next tick, up to
                        // about 100 ms after the flag is set. remainingMillis holds the value from
                        // the last tick that ran.
                        if (!paused && !skipping) {
                            // Shows whole seconds, truncated: 39950 ms shows "39".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Maps time left to a 0..100 scale. With seconds = 30 the divisor is
                            // 300, so 30000 ms gives 100 and 15000 ms gives 50. If seconds is 0,
                            // this divides by zero and throws.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancels only this countdown. The countdown field still points at it
                            // until Continue replaces it.
                            this.cancel();
                        }
                    }
                };
                countdown.start();

                // Reproducir voz
                if (prefs.getBoolean("voz", true)) {
                    // Speaks only the R.string.sn_weiter text, with no exercise name.
                    String engine = getResources().getString(R.string.sn_weiter);
                    // speaker is created inside onCreateView before any click can arrive, so it is
                    // set by the time this runs.
                    speaker.speak(engine);
                }
            }
        });

        // PAUSA
        ImageView pausa = rootView.findViewById(R.id.pausa);
        // Speaks first, then sets paused. skipping is left as it is, so a later Continue resumes
        // from remainingMillis.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String engine = getResources().getString(R.string.sn_pause);
                    speaker.speak(engine);
                }
                paused = true;
            }
        });

        // IZQUIERDA
        ImageView left = rootView.findViewById(R.id.left);
        // The left button behaves exactly like pause.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String engine = getResources().getString(R.string.sn_pause);
                    speaker.speak(engine);
                }
                paused = true;
            }
        });

        // DERECHA
        ImageView right = rootView.findViewById(R.id.right);
        // Moves on to the rest screen at once, without waiting for the countdown.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipping also cancels the running countdown at its next tick, so the old timer
                // stops updating views after the fragment has been swapped. Continue clears the
                // flag.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String engine = getResources().getString(R.string.pausa);
                    // The pausa text and nextName are joined with no separator, so any spacing
                    // must come from the string resource.
                    speaker.speak(engine + nextName);
                }
                // The same rest fragment that finishExercise opens, so skipping and finishing
                // reach the same next screen.
                replaceFragment(new RestFragment12());
            }
        });

        // Both the bar and the timer text are looked up before the first countdown is built,
        // because every tick writes to them.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating the bar flips it, so as the progress value drops it empties from the opposite
        // side.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // contador
        final TickCountdown timer;
        // Created before the timer starts, because finishExercise and the button handlers use it.
        speaker = new TextToSpeaker();
        // init receives this fragment's context.
        speaker.init(getContext());

        // seconds * 1000 is int arithmetic, so durations over about 2.1 million seconds would
        // overflow.
        timer = new TickCountdown(seconds*1000, 100) {
            @Override
            public void onFinish() {
                finishExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same mapping as in the Continue countdown. With seconds = 45 the divisor is
                    // 450, so 45000 ms gives 100 and 9000 ms gives 20.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }
        };
        // Stored in countdown before it starts, so Continue can cancel this timer when it builds
        // its own.
        countdown = timer;
        timer.start();

        return rootView;
    }

    /**
     * Called when either countdown runs out. It zeroes the bar, then plays the beep ("pito") and
     * announces the next exercise ("voz"); both are on unless turned off. After that the pause
     * screen replaces this fragment.
     */
    private void finishExercise() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipping) return;
        // The last tick can leave a small value on the bar, so the bar is set to zero here before
        // the hand-over.
        progressBar.setProgress(0);
        // The beep plays when "pito" is true or has never been stored.
        if (prefs.getBoolean("pito", true))
            AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) {
            String engine = getResources().getString(R.string.pausa);
            // The same announcement as the right button: the pausa text followed directly by
            // nextName.
            speaker.speak(engine + nextName);
        }
        replaceFragment(new RestFragment12());
    }

    @Override
    public void onPause() {
        // This is the only lifecycle hook here that touches the timer. It works only through the
        // paused flag.
        super.onPause();
        // Leaving the screen stops the countdown at its next tick. The countdown does not restart
        // on its own when the user returns.
        paused = true;
    }

    @Override
    public void onStart(){
        // onStart and onStop only call the superclass and neither starts nor stops a timer. A
        // screen the user returns to stays stopped until Continue.
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    /**
     * Puts the given fragment in the content_main container in place of this one.
     */
    public void replaceFragment(Fragment someFragment) {
        // Uses the manager that holds this fragment, so the replacement goes into the same host
        // container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment );
        // commit schedules the transaction rather than running it at once, so code after
        // replaceFragment still runs on this fragment.
        transaction.commit();
    }
}

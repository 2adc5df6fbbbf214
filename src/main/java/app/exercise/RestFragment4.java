/*
 * Picks the active day of the Plan03 schedule from stored flags, copies that day's fifteenth
 * exercise and the previous exercise's title from the day class's static fields, and runs a rest
 * countdown on a screen showing that exercise. All timing goes through one TickCountdown held in
 * countdown. The pause, info, arrow and lifecycle paths never stop it directly. Instead they set
 * the paused and navigating flags, which each tick reads before cancelling itself. Continue clears
 * both flags and starts a fresh countdown from remainingMillis, the last value a tick saved. Every
 * route off the screen ends in showFragment, which swaps the fragment shown in content_main.
 */
package app.exercise;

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

import app.exercise2.NextExerciseFragment5;
import app.exercise2.NextFragment;
import app.sound.AlertSound;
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
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Rest screen before entry 15 of the active Plan03 day. It shows entry 15, counts down the day's
 * rest time, then moves to NextFragment on its own. The left arrow goes back to
 * NextExerciseFragment5 and the right arrow skips ahead.
 */
public class RestFragment4 extends Fragment {

    /**
     * Default app settings, read for the "voz" and "pito" switches by every handler; it is
     * assigned in onCreateView before any listener or tick can run.
     */
    private SharedPreferences prefs;
    /**
     * Rest length in whole seconds, parsed from restSeconds; both countdowns divide by restTime *
     * 10 on each tick, so if a tick runs while it is 0 that long division throws
     * ArithmeticException.
     */
    private int restTime;
    /**
     * Created and initialised once in onCreateView and shared by every spoken cue: pause,
     * continue, both arrows and the end of the rest.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info and arrow handlers and by U0. A running countdown checks it on each
     * tick and cancels itself.
     */
    private boolean paused = false;
    /**
     * Set just before an arrow changes screen, so the countdown cancels on its next tick instead
     * of navigating a second time.
     */
    private boolean navigating = false;
    /**
     * Last tick value of the running countdown, which continue restarts from. It stays 0 until the
     * first tick, so continue pressed before then starts a zero-length countdown.
     */
    private long remainingMillis = 0;
    /**
     * The countdown most recently started; continue cancels it and stores a new one here, so the
     * field always points at the newest run.
     */
    private TickCountdown countdown;
    /**
     * Shows whole seconds left, truncated, so 29999 ms displays as 29.
     */
    private TextView timerText;
    /**
     * Holds the percentage of rest left, 100 at the start falling to 0 at the end.
     */
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Static, so it is shared by every instance. It must hold a whole number of seconds as text,
     * because it goes straight to Integer.parseInt.
     */
    public static String restSeconds;
    /**
     * Filled from the chosen day's class in onCreateView. prevTitle is entry 14's title, spoken by
     * the left arrow, and title is spoken when the rest ends or is skipped. If no day flag is true
     * they stay null.
     */
    String title, description, gifUrl, videoUrl, prevTitle;

    /**
     * Builds the screen and starts the countdown at once, so the rest begins as soon as the view
     * exists; the day lookup must come before parseInt, because it is what sets restSeconds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // A private preferences file named Plan03, separate from the default preferences read
        // later; it holds one boolean per day.
        SharedPreferences planPref = this.getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // dia01 defaults to true, so day 1 is used when nothing is stored. Only dia01 has that
        // default.
        final boolean[] bDia01 = {planPref.getBoolean("dia01", true)};
        // The flags sit in one-element arrays, but they are only read here, never written.
        final boolean[] bDia02 = {planPref.getBoolean("dia02", false)};
        final boolean[] bDia03 = {planPref.getBoolean("dia03", false)};
        final boolean[] bDia04 = {planPref.getBoolean("dia04", false)};
        final boolean[] bDia05 = {planPref.getBoolean("dia05", false)};
        final boolean[] bDia06 = {planPref.getBoolean("dia06", false)};
        final boolean[] bDia07 = {planPref.getBoolean("dia07", false)};
        final boolean[] bDia08 = {planPref.getBoolean("dia08", false)};
        final boolean[] bDia09 = {planPref.getBoolean("dia09", false)};
        final boolean[] bDia10 = {planPref.getBoolean("dia10", false)};
        final boolean[] bDia11 = {planPref.getBoolean("dia11", false)};
        final boolean[] bDia12 = {planPref.getBoolean("dia12", false)};


        // The first true flag in day order wins, even if later flags are also true. If none is
        // true, nothing in this chain is assigned.
        if (bDia01[0]) {
            // Every branch reads the same six values, but each day class names its fields
            // differently, so each day needs its own block.
            prevTitle = Dia01ActTime.exerciseTitle14;
            title = Dia01ActTime.exerciseTitle15;
            description = Dia01ActTime.exerciseDesc15;
            gifUrl = Dia01ActTime.exerciseGifUrl15;
            videoUrl = Dia01ActTime.exerciseVideoUrl15;
            // Assigned to the static field, so the new value is seen by every instance, not only
            // this one.
            restSeconds = Dia01ActTime.restSeconds;
        } else if (bDia02[0]) {
            prevTitle = Dia02ActTime.exerciseTitle14;
            title = Dia02ActTime.exerciseTitle15;
            description = Dia02ActTime.exerciseDesc15;
            gifUrl = Dia02ActTime.exerciseGif15;
            videoUrl = Dia02ActTime.exerciseVideo15;
            restSeconds = Dia02ActTime.restSeconds;
        } else if (bDia03[0]) {
            prevTitle = Dia03ActTime.title14;
            title = Dia03ActTime.title15;
            description = Dia03ActTime.desc15;
            gifUrl = Dia03ActTime.gif15;
            videoUrl = Dia03ActTime.video15;
            restSeconds = Dia03ActTime.restSecs;
        } else if (bDia04[0]) {
            prevTitle = Dia04ActTime.exerciseTitle14;
            title = Dia04ActTime.exerciseTitle15;
            description = Dia04ActTime.exerciseDesc16;
            gifUrl = Dia04ActTime.exerciseGif15;
            videoUrl = Dia04ActTime.exerciseVideo15;
            restSeconds = Dia04ActTime.restSeconds;
        } else if (bDia05[0]) {
            prevTitle = Dia05ActTime.exerciseTitle14;
            title = Dia05ActTime.exerciseTitle15;
            description = Dia05ActTime.exerciseDesc15;
            gifUrl = Dia05ActTime.exerciseGif15;
            videoUrl = Dia05ActTime.exerciseVideo15;
            restSeconds = Dia05ActTime.timeRest;
        } else if (bDia06[0]) {
            prevTitle = Dia06ActTime.exercise14Title;
            title = Dia06ActTime.exercise15Title;
            description = Dia06ActTime.exercise15Desc;
            gifUrl = Dia06ActTime.exercise15Gif;
            videoUrl = Dia06ActTime.exercise15Video;
            restSeconds = Dia06ActTime.restSeconds;
        } else if (bDia07[0]) {
            prevTitle = Dia07ActTime.title14;
            title = Dia07ActTime.title15;
            description = Dia07ActTime.desc15;
            gifUrl = Dia07ActTime.gif15;
            videoUrl = Dia07ActTime.video15;
            restSeconds = Dia07ActTime.restSeconds;
        } else if (bDia08[0]) {
            prevTitle = Dia08ActTime.title14;
            title = Dia08ActTime.title15;
            description = Dia08ActTime.desc15;
            gifUrl = Dia08ActTime.gif15;
            videoUrl = Dia08ActTime.video15;
            restSeconds = Dia08ActTime.restSeconds;
        } else if (bDia09[0]) {
            prevTitle = Dia09ActTime.exerciseTitle14;
            title = Dia09ActTime.exerciseTitle15;
            description = Dia09ActTime.exerciseDesc15;
            gifUrl = Dia09ActTime.exerciseGif15;
            videoUrl = Dia09ActTime.exerciseVideo15;
            restSeconds = Dia09ActTime.restSeconds;
        } else if (bDia10[0]) {
            prevTitle = Dia10ActTime.exerciseTitle14;
            title = Dia10ActTime.exerciseTitle15;
            description = Dia10ActTime.exerciseDesc15;
            gifUrl = Dia10ActTime.exerciseGif15;
            videoUrl = Dia10ActTime.exerciseVideo15;
            restSeconds = Dia10ActTime.restSeconds;
        } else if (bDia11[0]) {
            prevTitle = Dia11ActTime.exercise14Title;
            title = Dia11ActTime.exercise15Title;
            description = Dia11ActTime.exercise15Description;
            gifUrl = Dia11ActTime.exercise15Gif;
            videoUrl = Dia11ActTime.exercise15Video;
            restSeconds = Dia11ActTime.restSeconds;
        } else if (bDia12[0]) {
            prevTitle = Dia12ActTime.title14;
            title = Dia12ActTime.title15;
            description = Dia12ActTime.description15;
            gifUrl = Dia12ActTime.gif15;
            videoUrl = Dia12ActTime.video15;
            restSeconds = Dia12ActTime.secondsRest;
        }


        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the URL asynchronously and ties the request to this fragment's lifecycle, so
        // it is cleared when the fragment goes away.
        Glide.with(this).load(gifUrl).into(gifView);

        // Shows the exercises icon in the view with id ejer15.
        ImageView iconLeftRPE = view.findViewById(R.id.ejer15);
        iconLeftRPE.setImageResource(R.drawable.ic_ejercicios);
        // The tint and the icon are set together, so the icon always draws in the dark red of this
        // screen.
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        iconLeftRPE.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in pixels, so this is 100 px on every screen density.
        int dpHeight = 100;
        iconLeftRPE.getLayoutParams().height = dpHeight;


        // Effectively final copies taken after the day is chosen, so the anonymous listener below
        // can capture them.
        String titleExtra = title;
        String descExtra = description;
        String gifExtra = gifUrl;
        String videoExtra = videoUrl;

        // Tapping the info row opens the detail activity for entry 15.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. It does not resume by
                // itself; the user presses continue.
                paused = true;

                // The values travel under the keys titulo, desc, gif and video, so whatever reads
                // these extras has to use the same keys.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleExtra); // Usa titleExtra en lugar de title
                intent.putExtra("desc", descExtra); // Usa descExtra en lugar de description
                intent.putExtra("gif", gifExtra); // Usa gifExtra en lugar de gifUrl
                intent.putExtra("video", videoExtra); // Usa videoExtra en lugar de videoUrl
                // Bringing another activity to the front pauses this fragment, so onPause sets
                // paused as well.
                startActivity(intent);
            }
        });

        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // The sound and voice switches live in the default shared preferences, not in the Plan03
        // file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if restSeconds is null or not an integer, e.g. "30s".
        restTime = Integer.parseInt(restSeconds);


        progressBar = view.findViewById(R.id.progressBar);
        // Turned half a turn so the bar fills from the opposite end as the countdown shrinks it.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speech = new TextToSpeaker();
        // init is called once here with the context, before any handler or tick can call speak.
        speech.init(getContext());
        // Worked example: a rest of 30 seconds gives 30000 ms.
        long total = restTime * 1000;

        // The pause button only sets the flag and speaks; it leaves the countdown object alone.
        ImageView imageView = view.findViewById(R.id.pausa);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops at its next tick, within 100 ms. The spoken cue is played
                // only when the "voz" setting is on, which it is by default.
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    String speech2 = getResources().getString(R.string.sn_pause);
                    speech.speak(speech2);
                }
            }
        });

        // The arrow and continue listeners are attached before the countdown starts, and all of
        // them work on the same shared fields.
        left(view);
        right(view);
        intReload(view);

        // iniciar countdown del ejercicio
        countdown = new TickCountdown(total, 100) {
            // The flags are checked first, so a tick that arrives after a pause or a navigation
            // draws nothing and saves nothing, and remainingMillis keeps the value from the tick
            // before.
            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from continue, which cancels it before starting another, cancelling from
                // inside the tick is the only way this countdown stops early. Every handler that
                // pauses relies on it.
                if (paused || navigating) {
                    // Cancelling leaves remainingMillis, the timer text and the bar exactly as the
                    // last live tick set them, which is the state continue resumes from.
                    cancel();
                } else {
                    // show the remaining seconds
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Gives the percentage left from 100 down to 0: ms / (seconds * 1000) * 100 =
                    // ms / (seconds * 10). With 30 seconds and 15000 ms left, 15000 / 300 = 50.
                    int segundos = (int) (millisUntilFinished / (restTime * 10));
                    // setear progreso
                    progressBar.setProgress(segundos);
                    // saving value
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // The same flags are checked here, so a countdown stopped by pause, info or an
                // arrow never plays the alert or navigates.
                if (paused || navigating) return;
                // "pito" and "voz" both default to on, so the alert and the announcement play
                // unless the user turned them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise that is coming next, since the rest is over.
                    String speech2 = title;
                    speech.speak(speech2);
                }
                // set the Progress Bar to 0
                progressBar.setProgress(0);
                // jump to the next screen
                showFragment(new NextFragment());
            }
        };
        // Starts at once, with no wait for the user.
        countdown.start();

        // The countdown is already running when the view is returned.
        return view;
    }

    /**
     * Wires the back arrow, which returns to NextExerciseFragment5.
     */
    private void left(View view) {

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set, so either check in onTick or onFinish stops the countdown
                // that is still running.
                paused = true;
                // Set before showFragment, so the countdown still running here cancels instead of
                // firing its own navigation later.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Going back announces the previous entry's title (14), not the upcoming one.
                    String speech2 = prevTitle;
                    // Qualified with RestFragment4.this to reach the fragment's speech field from
                    // inside the listener; it is the same object the other handlers use.
                    RestFragment4.this.speech.speak(speech2);
                }

                // Replaces this fragment right away. The countdown is not cancelled here; its next
                // tick sees the flags and cancels it.
                showFragment(new NextExerciseFragment5());
            }
        });

    }

    /**
     * Wires the forward arrow, which leaves for NextFragment at once without waiting for the rest
     * to end.
     */
    private void right(View view) {

        ImageView left = view.findViewById(R.id.right);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Set before showFragment, as on the back arrow, so the old countdown cannot
                // navigate a second time.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Skipping ahead announces the upcoming exercise, the same as when the
                    // countdown finishes.
                    String speech2 = title;
                    speech.speak(speech2);
                }

                // Same destination as onFinish, but the alert sound is not played.
                showFragment(new NextFragment());
            }
        });

    }

    /**
     * Wires the continue button, which restarts the rest from where the last tick left it.
     */
    private void intReload(View view) {
        //continue

        ImageView reload = view.findViewById(R.id.continuar);
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cue is spoken before the timer restarts.
                if (prefs.getBoolean("voz", true)) {
                    String speech2 = getResources().getString(R.string.sn_weiter);
                    speech.speak(speech2);
                }

                // Both flags are cleared, so the new countdown keeps running. Any cancelled
                // countdown stays cancelled.
                paused = false;
                navigating = false;

                // Copied before the new timer starts, because each tick overwrites
                // remainingMillis.
                long millis = remainingMillis;
                // onCreateView has assigned countdown before any tap can be handled, so this
                // cancels the previous run. Without it, repeated taps would leave two timers
                // ticking and both reaching onFinish.
                if (countdown != null) {
                    countdown.cancel();
                }
                // resumes the countdown from the saved value
                countdown = new TickCountdown(millis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Repeats the first countdown's tick and finish logic, so a change to one
                        // must be made in both.
                        if (paused || navigating) {
                            cancel();
                        } else {
                            // Example: resuming at 12400 ms shows 12, and the number drops each
                            // time a whole second passes.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same percentage as the first countdown, so the bar continues from
                            // where it stopped.
                            int segundos = (int) (millisUntilFinished / (restTime * 10));
                            // With a 30 second rest and 12400 ms left, 12400 / 300 gives 41.
                            progressBar.setProgress(segundos);
                            // saving value
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Same guard as the first countdown, so a paused or navigating screen
                        // never fires the end-of-rest actions.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String speech2 = title;
                            speech.speak(speech2);
                        }
                        // Set to zero before leaving, since the last tick may not have brought the
                        // bar all the way down.
                        progressBar.setProgress(0);
                        showFragment(new NextFragment());
                    }
                };
                // Starts from the copied remainingMillis, so a second continue with no pause in
                // between restarts from the latest tick, not from the first pause.
                countdown.start();
            }
        });

    }

    /**
     * Leaving the screen, for example by opening the detail activity or sending the app to the
     * background, stops the countdown. Nothing restarts it on return; the user has to press
     * continue.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen paused so the running countdown cancels on its next tick.
        paused = true;
    }

    /**
     * Only calls the base method and adds nothing; onStop below is the same.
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
     * Replaces whatever fragment sits in content_main with the given one, through the parent
     * fragment manager, so the host layout must contain that container.
     */
    public void showFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.content_main, fragment);

        // commit schedules the change instead of running it at once. The transaction is not added
        // to the back stack, so the back button does not undo it. commit throws
        // IllegalStateException after the state is saved; the paused flag set in onPause stops the
        // countdown's onFinish before it can reach this call then.
        fragmentTransaction.commit();
    }

}

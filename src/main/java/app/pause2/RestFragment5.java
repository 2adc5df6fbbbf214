/*
 * Picks the active workout from eighteen stored flags and copies the data for its fifteenth
 * exercise, plus the rest length, into fields. It then runs a rest countdown that updates a label
 * and a progress bar on 100 ms ticks. Pause, info and onPause only set the paused flag, and every
 * tick checks that flag and cancels its own timer. Back and forward also set navigating and swap
 * the fragment through showFragment. Continuar clears both flags and builds a new TickCountdown
 * from remainingMillis, the value saved by the last tick that was allowed to run.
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
import exercise4.ExerciseFragment4;
import exercise4.ExerciseFragment5;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown before exercise 15 of the active mix workout: it displays exercise 15, counts
 * down the rest time and then moves on to ExerciseFragment5.
 */
public class RestFragment5 extends Fragment {

    /**
     * Created and initialised in onCreateView before any button or timer can call it, so it is
     * null only before the view exists.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, back, forward and U0; any running countdown cancels itself on its next
     * tick (within 100 ms) once this is true.
     */
    private boolean paused = false;
    /**
     * Set only when leaving for another fragment, so ticks stop even if the user pressed pause
     * first; continuar clears both flags.
     */
    private boolean navigating = false;
    /**
     * Title of exercise 15 of the chosen workout. It is shown on screen, sent to the detail
     * screen, and spoken by forward and when the countdown ends.
     */
    String title;
    /**
     * description, image and video are sent unchanged to the detail screen as extras; image is
     * also loaded into the gif view.
     */
    String description;
    String image;
    String video;
    String text0;
    /**
     * Static, so every instance shares it: each onCreateView overwrites it, and if no workout flag
     * matches it keeps the last value set.
     */
    public static String tiempo0;
    /**
     * Default shared preferences, read for the "voz" and "pito" switches. This is a different file
     * from the "Workout" preferences that hold the workout flags.
     */
    private SharedPreferences prefs;
    /**
     * timerText and progressBar are the only views the countdown callbacks write to.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Full rest length in seconds, parsed once from tiempo0. Both timers divide by it, so the bar
     * starts near 100 whatever the length is.
     */
    private int restSeconds;
    /**
     * Updated only on ticks that are allowed to run, so it holds the time left when the countdown
     * stopped; continuar resumes from here. Stays 0 until the first such tick.
     */
    private long remainingMillis = 0L;
    private GifImageView gifImageView;
    /**
     * The timer now running. Continuar cancels it and replaces it, so this field always refers to
     * the latest timer started by this instance.
     */
    private TickCountdown countDownTimer;

    /**
     * Does all the setup in one pass: choose the workout, bind the views, wire the listeners and
     * start the first countdown before the view is returned.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Only "act01" defaults to true, so with nothing stored the first workout is used. The
        // chain below takes the first flag set, in order 01 to 18; if none is set, the text fields
        // stay null.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is held in a one-element array, and only element 0 is ever read, inside this
        // method.
        boolean[] aBooleanArray01 = new boolean[1];
        aBooleanArray01[0] = settings.getBoolean("act01", true);
        boolean[] aBooleanArray02 = new boolean[1];
        aBooleanArray02[0] = settings.getBoolean("act02", false);
        boolean[] aBooleanArray03 = new boolean[1];
        aBooleanArray03[0] = settings.getBoolean("act03", false);
        boolean[] aBooleanArray04 = new boolean[1];
        aBooleanArray04[0] = settings.getBoolean("act04", false);
        boolean[] aBooleanArray05 = new boolean[1];
        aBooleanArray05[0] = settings.getBoolean("act05", false);
        boolean[] aBooleanArray06 = new boolean[1];
        aBooleanArray06[0] = settings.getBoolean("act06", false);
        boolean[] aBooleanArray07 = new boolean[1];
        aBooleanArray07[0] = settings.getBoolean("act07", false);
        boolean[] aBooleanArray08 = new boolean[1];
        aBooleanArray08[0] = settings.getBoolean("act08", false);
        boolean[] aBooleanArray09 = new boolean[1];
        aBooleanArray09[0] = settings.getBoolean("act09", false);
        boolean[] aBooleanArray10 = new boolean[1];
        aBooleanArray10[0] = settings.getBoolean("act10", false);
        boolean[] aBooleanArray11 = new boolean[1];
        aBooleanArray11[0] = settings.getBoolean("act11", false);
        boolean[] aBooleanArray12 = new boolean[1];
        aBooleanArray12[0] = settings.getBoolean("act12", false);
        boolean[] aBooleanArray13 = new boolean[1];
        aBooleanArray13[0] = settings.getBoolean("act13", false);
        boolean[] aBooleanArray14 = new boolean[1];
        aBooleanArray14[0] = settings.getBoolean("act14", false);
        boolean[] aBooleanArray15 = new boolean[1];
        aBooleanArray15[0] = settings.getBoolean("act15", false);
        boolean[] aBooleanArray16 = new boolean[1];
        aBooleanArray16[0] = settings.getBoolean("act16", false);
        boolean[] aBooleanArray17 = new boolean[1];
        aBooleanArray17[0] = settings.getBoolean("act17", false);
        boolean[] aBooleanArray18 = new boolean[1];
        aBooleanArray18[0] = settings.getBoolean("act18", false);

        // Textos del entrenamiento activo

        if (aBooleanArray01[0]) {

            // text0 is the previous exercise (14), spoken when going back; the other fields
            // describe exercise 15, the one this rest leads to.
            text0 = Act01WMix.exercise14Title;
            title = Act01WMix.exercise15Title;
            description = Act01WMix.exercise15Desc;
            image = Act01WMix.exercise15Gif;
            video = Act01WMix.exercise15Video;
            // tiempo0 holds the rest length as text; it is parsed into restSeconds further down.
            tiempo0 = Act01WMix.restSecs;

        } else if (aBooleanArray02[0]) {

            // Same mapping for workout 2; only the field names differ between the workout classes.
            text0 = Act02WMix.title14;
            title = Act02WMix.title15;
            description = Act02WMix.desc15;
            image = Act02WMix.gif15;
            video = Act02WMix.video15;
            tiempo0 = Act02WMix.restSeconds;

        } else if (aBooleanArray03[0]) {

            text0 = Act03WMix.title14;
            title = Act03WMix.title15;
            description = Act03WMix.desc15;
            image = Act03WMix.gif15;
            video = Act03WMix.video15;
            tiempo0 = Act03WMix.restSeconds;

        } else if (aBooleanArray04[0]) {

            text0 = Act04WMix.exerciseTitle14;
            title = Act04WMix.exerciseTitle15;
            description = Act04WMix.exerciseDesc15;
            image = Act04WMix.exerciseGif15;
            video = Act04WMix.exerciseVideo15;
            tiempo0 = Act04WMix.restSeconds;

        } else if (aBooleanArray05[0]) {

            text0 = Act05WMix.title14;
            title = Act05WMix.title15;
            description = Act05WMix.desc15;
            image = Act05WMix.gif15;
            video = Act05WMix.video15;
            tiempo0 = Act05WMix.restSecs;

        } else if (aBooleanArray06[0]) {

            text0 = Act06WMix.exercise14Title;
            title = Act06WMix.exercise15Title;
            description = Act06WMix.exercise15Desc;
            image = Act06WMix.exercise15Gif;
            video = Act06WMix.exercise15Video;
            tiempo0 = Act06WMix.restSeconds;

        } else if (aBooleanArray07[0]) {

            text0 = Act07WMix.title14;
            title = Act07WMix.title15;
            // Workout 7 supplies its description from desc15Alt.
            description = Act07WMix.desc15Alt;
            image = Act07WMix.gif15;
            video = Act07WMix.video15;
            tiempo0 = Act07WMix.restSecs;

        } else if (aBooleanArray08[0]) {

            text0 = Act08WMix.title14;
            title = Act08WMix.title15;
            description = Act08WMix.desc15;
            image = Act08WMix.gif15;
            video = Act08WMix.video15;
            tiempo0 = Act08WMix.restSeconds;

        } else if (aBooleanArray09[0]) {

            text0 = Act09WMix.title14;
            title = Act09WMix.title15;
            description = Act09WMix.desc15;
            image = Act09WMix.gif15;
            video = Act09WMix.video15;
            tiempo0 = Act09WMix.restSecs;

        } else if (aBooleanArray10[0]) {

            text0 = Act10WMix.exerciseTitle14;
            title = Act10WMix.exerciseTitle15;
            description = Act10WMix.exerciseDesc15;
            image = Act10WMix.exerciseGif15;
            video = Act10WMix.exerciseVideo15;
            tiempo0 = Act10WMix.restSecs;

        } else if (aBooleanArray11[0]) {

            text0 = Act11WMix.exercise14Title;
            title = Act11WMix.exercise15Title;
            description = Act11WMix.exercise15Desc;
            image = Act11WMix.exercise15Gif;
            video = Act11WMix.exercise15Video;
            // Workout 11 keeps its rest length in restTime.
            tiempo0 = Act11WMix.restTime;

        } else if (aBooleanArray12[0]) {

            text0 = Act12WMix.title14;
            title = Act12WMix.title15;
            description = Act12WMix.desc15;
            // Workouts 12 and 13 name their media fields gifUrl15 and videoUrl15.
            image = Act12WMix.gifUrl15;
            video = Act12WMix.videoUrl15;
            tiempo0 = Act12WMix.restSeconds;

        } else if (aBooleanArray13[0]) {

            text0 = Act13WMix.title14;
            title = Act13WMix.title15;
            description = Act13WMix.desc15;
            image = Act13WMix.gifUrl15;
            video = Act13WMix.videoUrl15;
            tiempo0 = Act13WMix.restSecs;

        } else if (aBooleanArray14[0]) {

            text0 = Act14WMix.exerciseTitle14;
            title = Act14WMix.exerciseTitle15;
            description = Act14WMix.exerciseDesc15;
            image = Act14WMix.exerciseGif15;
            video = Act14WMix.exerciseVideo15;
            tiempo0 = Act14WMix.restSecs;

        } else if (aBooleanArray15[0]) {

            text0 = Act15WMix.exercise14Title;
            title = Act15WMix.exercise15Title;
            description = Act15WMix.exercise15Desc;
            image = Act15WMix.exercise15Gif;
            video = Act15WMix.exercise15Video;
            tiempo0 = Act15WMix.restSeconds;

        } else if (aBooleanArray16[0]) {

            text0 = Act16WMix.title14;
            title = Act16WMix.title15;
            description = Act16WMix.desc15;
            image = Act16WMix.gif15;
            video = Act16WMix.video15;
            tiempo0 = Act16WMix.restSecs;

        } else if (aBooleanArray17[0]) {

            text0 = Act17WMix.exercise14Title;
            title = Act17WMix.exercise15Title;
            description = Act17WMix.exercise15Desc;
            image = Act17WMix.exercise15Gif;
            video = Act17WMix.exercise15Video;
            tiempo0 = Act17WMix.restSeconds;

        } else if (aBooleanArray18[0]) {

            text0 = Act18WMix.exerciseTitle14;
            title = Act18WMix.exerciseTitle15;
            description = Act18WMix.exerciseDesc15;
            image = Act18WMix.exerciseGif15;
            video = Act18WMix.exerciseVideo15;
            tiempo0 = Act18WMix.restSeconds;

        }
        // Elementos UI
        TextView textTitle = view.findViewById(R.id.titulo);

        textTitle.setText(title);
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this).load(image).into(gifImageView);

        ImageView icono01 = view.findViewById(R.id.ejer15); //Ejercicio
        icono01.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints its opaque pixels in the given color.
        icono01.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN); // cambia color en el codigo
        // The params object is changed in place, without calling setLayoutParams. The change
        // applies because the view has not been laid out yet.
        ViewGroup.LayoutParams params = icono01.getLayoutParams();
        // LayoutParams height is in pixels, not dp.
        params.height = 100;

        // The info row opens the detail screen for exercise 15.
        LinearLayout contextual2 = view.findViewById(R.id.info);
        contextual2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open; the user resumes it with
                // continuar.
                paused = true;
                // The extras take the field values at click time, so the detail screen shows the
                // workout chosen in onCreateView.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", image);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // The pause label shows the preparate string resource, not the rest time.
        TextView texto1 = view.findViewById(R.id.textPausa);
        texto1.setText(R.string.preparate);

        // Initialize preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Get timer duration from the active workout
        String timerDuration = tiempo0;
        // tiempo0 must be a decimal integer string; anything else, including null, makes parseInt
        // throw NumberFormatException.
        restSeconds = Integer.parseInt(timerDuration);

        // Set up views
        progressBar = view.findViewById(R.id.progressBar);
        // Progress falls from 100 toward 0, and turning the bar half a turn makes it drain toward
        // the opposite end.
        progressBar.setRotation(180);
        // The label shows whole seconds left and is rewritten on every tick that is allowed to
        // run.
        timerText = view.findViewById(R.id.timer);
        // Built once per view; init must run before the first speak call, which can come from any
        // button.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // The product is computed as int and only then widened to long; 30 s gives 30000 ms.
        long timerDurationLong = restSeconds * 1000;

        // Botón de pausa //
        ImageView pausa = view.findViewById(R.id.pausa);
        // Pause only stops the countdown. The time left stays in remainingMillis until continuar
        // is pressed.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sets the flag; the timer object keeps running until its next tick sees it
                // and cancels.
                paused = true;
                // "voz" defaults to true, so the voice speaks unless the user turned it off.
                if (prefs.getBoolean("voz", true)) {
                    String snText = getResources().getString(R.string.sn_pause);
                    speaker.speak(snText);
                }
            }
        });

        // Botón de atrás //
        ImageView back = view.findViewById(R.id.left);
        // Back sets both flags before replacing the fragment, so the old timer cancels on its next
        // tick instead of writing to views that are no longer shown.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise being returned to, not the one shown here.
                    speaker.speak(text0);
                }
                // A new ExerciseFragment4 instance is created on every press.
                showFragment(new ExerciseFragment4());
            }
        });

        // Botón de adelante //
        ImageView forward = view.findViewById(R.id.right);
        // Forward leaves the same way back does, but goes to ExerciseFragment5.
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Forward skips the rest of the pause and goes straight to the exercise.
                    speaker.speak(title);
                }
                showFragment(new ExerciseFragment5());
            }
        });

        // Botón de continuar... //
        ImageView continuar = view.findViewById(R.id.continuar);
        // Continuar resumes after pause, after info, or after onPause; it is the only place the
        // flags are cleared.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String snText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(snText);
                }
                // Both flags must be cleared before the new timer starts, or its first tick would
                // cancel it at once.
                paused = false;
                navigating = false;
                // Starts a fresh countdown from remainingMillis, because the earlier one cancelled
                // itself.
                if (countDownTimer != null) {
                    // If continuar is pressed while the old timer is still running, this stops it,
                    // so two timers never drive the same views.
                    countDownTimer.cancel();
                }
                // Uses the same 100 ms interval as the first timer, so it updates the views at the
                // same rate.
                countDownTimer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // onFinish checks the flags itself, because a pause set after the last
                        // tick is only seen here. Returning keeps the screen in place.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        // Sets the bar to 0 so it ends empty even when the last tick left a small
                        // value.
                        progressBar.setProgress(0);
                        // Ends the same way as the first timer, moving on to exercise 15.
                        showFragment(new ExerciseFragment5());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same tick logic as the first timer, so the label, bar and saved time
                        // behave the same after a resume.
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the percentage left, restSeconds must be nonzero: with 30 s
                            // and 15000 ms left, 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countDownTimer.start();
            }
        });

        // Set up countdown timer
        countDownTimer = new TickCountdown(timerDurationLong, 100) {
            // Runs when the full rest has elapsed without any flag being set.
            @Override
            public void onFinish() {
                // A pause, info, back, forward or onPause that happens just before the end stops
                // the move to the next fragment here.
                if (paused || navigating) return;
                // "pito" and "voz" both default to on, so the alert and the voice play unless the
                // user turned them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise that is about to start.
                    speaker.speak(title);
                }
                progressBar.setProgress(0);
                // Replace current fragment with next fragment
                showFragment(new ExerciseFragment5());
            }

            // Called every 100 ms while the timer runs. It is the only place the first timer is
            // stopped.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !navigating) {
                    // Integer division truncates, so 2999 ms left shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same percentage as the continuar timer: with restSeconds = 20 and 5000 ms
                    // left, 5000 / 200 = 25.
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    // Saved only while running, so after a pause it holds the last value shown,
                    // which continuar resumes from.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancels from inside its own callback. Setting a flag is the only way the
                    // listeners and onPause stop the timer.
                    cancel();
                }
            }
        };
        // The countdown starts as soon as the view is built, before the fragment is on screen.
        countDownTimer.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // the running countdown stops on its next tick
        paused = true;
    }

    /**
     * Only calls super. Returning to the screen does not restart the timer; the user resumes it
     * with continuar.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls super. A timer already stopped by onPause stays stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    public void showFragment(Fragment fragment) {
        // Used by back, forward and both countdown finishes; it puts the given fragment into
        // content_main.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment, and its view, from content_main and puts the new one in
        // its place.
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit is queued and runs later on the main thread. Because onPause sets paused, a timer
        // that finishes while the screen is in the background returns early instead of reaching
        // this call.
        fragmentTransaction.commit();
    }
}

/*
 * Picks one of ten mix entries by the first true act flag in the private Workout preferences, then
 * copies that entry's texts, media URLs and rest length into fields. A TickCountdown firing every
 * 100 ms writes the remaining whole seconds and a percentage into the views, and stores the
 * remaining time in millisInFuture. The buttons, the info panel and onPause never call the
 * countdown directly. They set isPaused or isNavigating, and every tick and every finish checks
 * those flags before doing anything. Continue clears both flags and replaces the countdown with a
 * new one started from millisInFuture. A finish that was not stopped sounds the alert, speaks and
 * swaps in the next fragment.
 */
package app.workout.pause8;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import exercise.ui3.ExerciseFragmentTwo;
import exercise.ui3.ExerciseTimerFragment2;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown between two exercises of the selected Quarotia mix workout. It counts down the
 * rest time, then moves on to ExerciseTimerFragment2; the left arrow goes back to
 * ExerciseFragmentTwo instead.
 */
public class RestFragment6 extends Fragment {


    /**
     * Name of the upcoming exercise. It is shown in the header, sent to the detail screen, and
     * spoken by the right arrow and when the rest ends.
     */
    String title;
    /**
     * These go only to the detail screen, except gifUrl, which Glide also loads into the view
     * here.
     */
    String description;
    String gifUrl;
    String videoUrl;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    /**
     * Shows the remaining whole seconds and is written on every unpaused tick.
     */
    private TextView timer;
    /**
     * Spoken only by the left arrow; it is never displayed.
     */
    String exName;
    /**
     * Static, so it outlives this fragment: if no workout flag below is true, it keeps whatever
     * value an earlier instance assigned.
     */
    public static String pauseTimer;
    /**
     * Set by the pause, info, left and right handlers and by onPause; only the continue handler
     * clears it.
     */
    private boolean isPaused = false;
    /**
     * Set only by the left and right arrows, and cleared only by continue.
     */
    private boolean isNavigating = false;
    /**
     * Created and initialised in onCreateView, before any handler that speaks can run.
     */
    private TextToSpeaker textToSpeaker = null;
    /**
     * Remaining milliseconds from the last tick that ran unpaused; the continue button restarts
     * the countdown from this value.
     */
    private long millisInFuture = 0L;
    /**
     * Rest length in seconds, also the base of the progress formula. It must be positive: with 0
     * the divisor pauseTimerInt * 10 is 0, and a tick would throw ArithmeticException.
     */
    private int pauseTimerInt;
    /**
     * Read again on every click and finish, so changes to "voz" or "pito" apply without rebuilding
     * the view.
     */
    private SharedPreferences mySharePrefs;
    /**
     * The countdown in use. Continue cancels it before storing a replacement, so only one of them
     * drives the views.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // Holds the act01 to act10 flags that choose the workout entry.
        SharedPreferences workout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and only element 0 is read.
        boolean[] want01 = {workout.getBoolean("act01", true)};
        boolean[] want02 = {workout.getBoolean("act02", false)};
        boolean[] want03 = {workout.getBoolean("act03", false)};
        boolean[] want04 = {workout.getBoolean("act04", false)};
        boolean[] want05 = {workout.getBoolean("act05", false)};
        boolean[] want06 = {workout.getBoolean("act06", false)};
        boolean[] want07 = {workout.getBoolean("act07", false)};
        boolean[] want08 = {workout.getBoolean("act08", false)};
        boolean[] want09 = {workout.getBoolean("act09", false)};
        boolean[] want10 = {workout.getBoolean("act10", false)};


        // The first true flag wins, checked in order 01 to 10. Only act01 defaults to true, so
        // with nothing saved, workout 01 is used.
        if (want01[0]) {
            // exName comes from the entry's 05 field, while every other value comes from its 06
            // fields.
            exName = Act01TMix.title05;
            title = Act01TMix.title06;
            description = Act01TMix.desc06;
            gifUrl = Act01TMix.gif06;
            videoUrl = Act01TMix.video06;
            // Kept as text and parsed to an int further down.
            pauseTimer = Act01TMix.restSeconds;
        } else if (want02[0]) {
            // Each later branch repeats this mapping; only the field names differ between entries.
            exName = Act02TMix.title5;
            title = Act02TMix.title6;
            description = Act02TMix.desc6;
            gifUrl = Act02TMix.gif6;
            videoUrl = Act02TMix.video6;
            pauseTimer = Act02TMix.restSeconds;
        } else if (want03[0]) {
            exName = Act03TMix.ex5Title;
            title = Act03TMix.ex6Title;
            description = Act03TMix.ex6Desc;
            gifUrl = Act03TMix.ex6Gif;
            videoUrl = Act03TMix.ex6Video;
            pauseTimer = Act03TMix.restSeconds;
        } else if (want04[0]) {
            exName = Act04TMix.title5;
            title = Act04TMix.title6;
            description = Act04TMix.desc6;
            gifUrl = Act04TMix.gif6;
            videoUrl = Act04TMix.video6;
            pauseTimer = Act04TMix.restSeconds;
        } else if (want05[0]) {
            exName = Act05TMix.exercise5Title;
            title = Act05TMix.exercise6Title;
            description = Act05TMix.exercise6Desc;
            gifUrl = Act05TMix.exercise6Gif;
            videoUrl = Act05TMix.exercise6Video;
            pauseTimer = Act05TMix.restSeconds;
        } else if (want06[0]) {
            exName = Act06TMix.exerciseTitle5;
            title = Act06TMix.exerciseTitle6;
            description = Act06TMix.exerciseDesc6;
            gifUrl = Act06TMix.exerciseGif6;
            videoUrl = Act06TMix.exerciseVideo6;
            pauseTimer = Act06TMix.restSeconds;
        } else if (want07[0]) {
            exName = Act07TMix.exerciseTitle5;
            title = Act07TMix.exerciseTitle6;
            description = Act07TMix.exerciseDesc6;
            gifUrl = Act07TMix.exerciseGif6;
            videoUrl = Act07TMix.exerciseVideo6;
            pauseTimer = Act07TMix.restSeconds;
        } else if (want08[0]) {
            exName = Act08TMix.title5;
            title = Act08TMix.title6;
            description = Act08TMix.desc6;
            gifUrl = Act08TMix.gif6;
            videoUrl = Act08TMix.video6;
            pauseTimer = Act08TMix.restSeconds;
        } else if (want09[0]) {
            exName = Act09TMix.exerciseTitle5;
            title = Act09TMix.exerciseTitle6;
            description = Act09TMix.exerciseDesc6;
            gifUrl = Act09TMix.exerciseGif6;
            videoUrl = Act09TMix.exerciseVideo6;
            pauseTimer = Act09TMix.restSeconds;
        } else if (want10[0]) {
            exName = Act10TMix.exercise5Title;
            title = Act10TMix.exercise6Title;
            description = Act10TMix.exercise6Desc;
            gifUrl = Act10TMix.exercise6Gif;
            videoUrl = Act10TMix.exercise6Video;
            pauseTimer = Act10TMix.restSeconds;
        }

        TextView senText = view.findViewById(R.id.titulo);
        // If no flag was true, title is still null at this point.
        senText.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // No click listener is attached; this icon is only tinted and resized.
        ImageView back = view.findViewById(R.id.ejer6);
        back.setImageResource(R.drawable.ic_ejercicios);
        // Tints the icon so only its shape keeps the colour, with no source colour showing
        // through.
        back.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The params object is changed in place with no setLayoutParams call. The new height takes
        // effect at the view's first layout, since the view is not attached yet.
        ViewGroup.LayoutParams params = back.getLayoutParams();
        // Sets the height in pixels, not dp.
        params.height = 100;

        // Snapshot of the current values for the detail screen opened by the info button.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown at its next tick while the detail screen is open; only the
                // continue button restarts it.
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                // Opening the activity also pauses this fragment, and onPause sets the same flag.
                startActivity(intent);
            }
        });

        final TextView textoPausa = view.findViewById(R.id.textPausa);
        // Replaces the layout's label with the preparate string before the countdown starts.
        textoPausa.setText(R.string.preparate);

        // Default preferences hold the "voz" speech and "pito" alert switches, both treated as on
        // when absent.
        mySharePrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // pauseTimer must hold a plain decimal integer string; otherwise parseInt throws
        // NumberFormatException.
        pauseTimerInt = Integer.parseInt(pauseTimer);

        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar drains in the opposite direction as the progress value
        // falls.
        progressBar.setRotation(180f);

        timer = view.findViewById(R.id.timer);

        textToSpeaker = new TextToSpeaker();
        // init receives the context here, before any handler that calls speak can be clicked.
        textToSpeaker.init(getContext());

        // Seconds to milliseconds, e.g. 20 s gives 20000 ms.
        long timeMilis = pauseTimerInt * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown has no pause call; it cancels itself on its next tick, at most 100
                // ms later, after this flag is set.
                isPaused = true;
                // Speech is on unless "voz" is stored as false.
                boolean vozSettings = mySharePrefs.getBoolean("voz", true);
                if (vozSettings) {
                    String pause = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(pause);
                }
            }
        });

        final ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                // Set before the replace, so the running countdown cancels instead of updating
                // views of a fragment that is being removed.
                isNavigating = true;
                boolean vozSettings = mySharePrefs.getBoolean("voz", true);
                if (vozSettings) {
                    // Going back announces exName, while going forward announces title.
                    textToSpeaker.speak(exName);
                }
                replaceFragment(new ExerciseFragmentTwo());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        // Skips the rest of the countdown and moves straight to ExerciseTimerFragment2, the same
        // screen a finished countdown opens.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isNavigating = true;
                boolean vozSettings = mySharePrefs.getBoolean("voz", true);
                if (vozSettings) {
                    textToSpeaker.speak(title);
                }
                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        ImageView cont = view.findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue also speaks when the countdown is already running; it then restarts
                // from the last recorded tick.
                boolean vozSettings = mySharePrefs.getBoolean("voz", true);
                if (vozSettings) {
                    String cont = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(cont);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                isPaused = false;
                isNavigating = false;
                // resume the countdown from the remaining time
                long timeMilis = millisInFuture;
                if (countdown != null) {
                    // Stops the previous countdown, which may still be running if continue was
                    // pressed without pausing first.
                    countdown.cancel();
                }
                // Ticks every 100 ms. The remaining time is stored on each tick, so a later pause
                // loses at most one interval.
                countdown = new TickCountdown(timeMilis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isNavigating) {
                            // Integer division truncates, so 4999 ms shows 4.
                            timer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Scales the remaining time to a value from 100 down to 0. With
                            // pauseTimerInt 20 the divisor is 200: 20000 ms gives 100, and 10000
                            // ms gives 50.
                            int pgVal = (int) (millisUntilFinished / (pauseTimerInt * 10));
                            progressBar.setProgress(pgVal);
                            millisInFuture = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last tick still blocks the alert, speech and
                        // navigation here.
                        if (isPaused || isNavigating) return;
                        boolean pitoSet = mySharePrefs.getBoolean("pito", true);
                        if (pitoSet) {
                            // Plays only when "pito" is not stored as false.
                            AlertSound.playAlert(getContext());
                        }
                        boolean vozSettings = mySharePrefs.getBoolean("voz", true);
                        if (vozSettings) {
                            textToSpeaker.speak(title);
                        }
                        // Clears the bar explicitly, as the last tick may have left it above 0.
                        progressBar.setProgress(0);
                        // The automatic end of the rest, with the same destination as the right
                        // arrow.
                        replaceFragment(new ExerciseTimerFragment2());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown, started as soon as the view is built. Any pause, info click or
        // navigation ends it for good, and later resuming always happens through a new countdown.
        countdown = new TickCountdown(timeMilis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isNavigating) {
                    // Whole seconds by truncation, so 12999 ms reads as 12.
                    timer.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scaling as the resumed countdown: 15000 ms with 30 s of rest gives
                    // 15000 / 300 = 50.
                    int pgVal = (int) (millisUntilFinished / (pauseTimerInt * 10));
                    progressBar.setProgress(pgVal);
                    // Stored only while running, so continue restarts from the value seen just
                    // before the stop.
                    millisInFuture = millisUntilFinished;
                } else {
                    // Cancelling from inside onTick means onFinish does not run, so a stopped
                    // countdown never plays the alert or replaces the fragment.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Because onPause always sets isPaused, a finish arriving after the fragment has
                // left the screen returns here.
                if (isPaused || isNavigating) return;
                boolean pitoSet = mySharePrefs.getBoolean("pito", true);
                if (pitoSet) {
                    AlertSound.playAlert(getContext());
                }
                boolean vozSettings = mySharePrefs.getBoolean("voz", true);
                if (vozSettings) {
                    textToSpeaker.speak(title);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment2());
            }
        };
        // Starts as soon as the view is created, before this fragment's onStart runs.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown, and nothing restarts it on return; the user must
        // press continue.
        isPaused = true;
    }

    @Override
    public void onStart() {
        // Only forwards to Fragment; nothing extra happens on start.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only forwards to Fragment; onPause has already flagged the countdown to stop.
        super.onStop();
    }

    /**
     * Swaps the fragment in R.id.content_main. commit() only schedules the transaction, which runs
     * later on the main thread.
     */
    public void replaceFragment(Fragment fragment) {
        // getParentFragmentManager returns the manager holding this fragment, and throws
        // IllegalStateException when the fragment is not attached to one.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Without addToBackStack, system back does not bring this rest screen back.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise step of a workout. On creation it picks the exercise data from the first
 * enabled actNN flag in the "Workout" preferences, shows the title and GIF, and starts a countdown
 * that drives a seconds label and a progress bar. When the countdown ends it can beep and speak a
 * cue, then replaces itself with PauseFragment2 in the content_main container. The pause, resume,
 * info and arrow buttons share the paused, skipRequested, remainingMillis and countdownGen fields,
 * which every running countdown checks on each tick and at finish. "voz" switches speech and
 * "pito" switches the beep in the default preferences; both count as on when unset.
 */
package app.exercise19;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause9.PauseFragment;
import app.workout.pause9.PauseFragment2;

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
 * Builds all of its state in onCreateView, so the fields below only hold valid values once that
 * method has run.
 */
public class ExerciseFragment4 extends Fragment {

    /**
     * Filled from the constants of whichever ActNNWEq class is selected; they stay null if no
     * actNN flag is true.
     */
    String title, description, gifUrl, videoUrl, voiceText;
    /**
     * Static, so one value is shared by every instance and keeps the last selection; if no flag
     * matches, the value left by an earlier instance is parsed again.
     */
    public static String durationText;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Whole seconds parsed from durationText; also the divisor base for the progress percentage in
     * both onTick methods.
     */
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Set by onPause, the pause and info buttons, and both arrows; only the resume button clears
     * it. While it is true, a running countdown cancels on its next tick and skips navigation on
     * finish.
     */
    private boolean paused = false;
    /**
     * Marks that an arrow button already navigated away, so no countdown still running may also
     * call goToNext.
     */
    private boolean skipRequested = false;
    /**
     * Last millisUntilFinished seen by a tick; the resume button restarts the countdown from this
     * value, so a pause loses at most one 100 ms tick.
     */
    private long remainingMillis = 0;
    /**
     * Generation counter. Each resume increments it and captures the new value, so every older
     * countdown sees a mismatch and stops. For example, the first timer holds 0, and after one
     * resume the counter is 1, so that first timer cancels on its next tick.
     */
    private int countdownGen = 0;

    public ExerciseFragment4() {
        // Requiere un constructor público vacío
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown, and it stays stopped until the user presses
        // resume; onStart does not restart it.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showFragment(Fragment fragment) {
        // Uses the parent manager so the replacement goes into the shared content_main container
        // and this fragment is removed; commit only schedules the transaction.
        FragmentTransaction tx = getParentFragmentManager().beginTransaction();
        tx.replace(R.id.content_main, fragment);
        tx.commit();
    }

    /**
     * Called only from a countdown's onFinish after its guard passes, so a pause, a skip or a
     * newer generation never reaches it.
     */
    private void goToNext() {
        // Clears the bar, because the last tick rarely lands exactly on zero.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.pausa);
            // Joins the localized pausa prefix directly to voiceText with no separator, so any
            // spacing has to come from the string resource.
            speaker.speak(s + voiceText);
        }
        Fragment newFragment = new PauseFragment2(); // Siguiente fragmento
        showFragment(newFragment);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el layout
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // SharedPreferences del workout
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array; act01 defaults to true, so with no
        // saved choice the first exercise set is used.
        boolean[] act01 = { sharedPref.getBoolean("act01", true) };
        boolean[] act02 = { sharedPref.getBoolean("act02", false) };
        boolean[] act03 = { sharedPref.getBoolean("act03", false) };
        boolean[] act04 = { sharedPref.getBoolean("act04", false) };
        boolean[] act05 = { sharedPref.getBoolean("act05", false) };
        boolean[] act06 = { sharedPref.getBoolean("act06", false) };
        boolean[] act07 = { sharedPref.getBoolean("act07", false) };
        boolean[] act08 = { sharedPref.getBoolean("act08", false) };
        boolean[] act09 = { sharedPref.getBoolean("act09", false) };
        boolean[] act10 = { sharedPref.getBoolean("act10", false) };
        boolean[] act11 = { sharedPref.getBoolean("act11", false) };
        boolean[] act12 = { sharedPref.getBoolean("act12", false) };
        boolean[] act13 = { sharedPref.getBoolean("act13", false) };
        boolean[] act14 = { sharedPref.getBoolean("act14", false) };
        boolean[] act15 = { sharedPref.getBoolean("act15", false) };
        boolean[] act16 = { sharedPref.getBoolean("act16", false) };
        boolean[] act17 = { sharedPref.getBoolean("act17", false) };
        boolean[] act18 = { sharedPref.getBoolean("act18", false) };

        // The first true flag in order act01 to act18 wins. If act02 and act05 are both true, only
        // act02's data is used. The constant names differ between classes, so each branch must be
        // checked against its own class.
        if (act01[0]) {
            title = Act01WEq.exerciseTitle12;
            description = Act01WEq.exerciseDesc12;
            gifUrl = Act01WEq.exerciseGif12;
            videoUrl = Act01WEq.exerciseVideo12;
            voiceText = Act01WEq.exerciseTitle13;
            durationText = Act01WEq.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02WEq.exerciseTitle12;
            description = Act02WEq.exerciseDesc12;
            gifUrl = Act02WEq.exerciseGif12;
            videoUrl = Act02WEq.exerciseVideo12;
            voiceText = Act02WEq.exerciseTitle13;
            durationText = Act02WEq.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03WEq.titleEx12;
            description = Act03WEq.descEx12;
            gifUrl = Act03WEq.gifEx12;
            videoUrl = Act03WEq.videoEx12;
            voiceText = Act03WEq.titleEx13;
            durationText = Act03WEq.timeExercise;
        } else if (act04[0]) {
            title = Act04WEq.exercise12Title;
            description = Act04WEq.exercise12Desc;
            gifUrl = Act04WEq.exercise12Gif;
            videoUrl = Act04WEq.exercise12Video;
            voiceText = Act04WEq.exercise13Title;
            durationText = Act04WEq.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05WEq.title12;
            description = Act05WEq.desc12;
            gifUrl = Act05WEq.gif12;
            videoUrl = Act05WEq.video12;
            voiceText = Act05WEq.title13;
            durationText = Act05WEq.exerciseSecs;
        } else if (act06[0]) {
            title = Act06WEq.exercise12Title;
            description = Act06WEq.exercise12Desc;
            gifUrl = Act06WEq.exercise12Gif;
            videoUrl = Act06WEq.exercise12Video;
            voiceText = Act06WEq.exercise13Title;
            durationText = Act06WEq.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07WEq.exerciseTitle12;
            description = Act07WEq.exerciseDesc12;
            gifUrl = Act07WEq.exerciseGif12;
            videoUrl = Act07WEq.exerciseVideo12;
            voiceText = Act07WEq.exerciseTitle13;
            durationText = Act07WEq.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08WEq.exerciseTitle12;
            description = Act08WEq.exerciseDesc12;
            gifUrl = Act08WEq.exerciseGif12;
            videoUrl = Act08WEq.exerciseVideo12;
            voiceText = Act08WEq.exerciseTitle13;
            durationText = Act08WEq.restSecsText;
        } else if (act09[0]) {
            title = Act09WEq.exercise12Title;
            description = Act09WEq.exercise12Description;
            gifUrl = Act09WEq.exercise12Gif;
            videoUrl = Act09WEq.exercise12Video;
            voiceText = Act09WEq.exercise13Title;
            durationText = Act09WEq.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10WEq.exerciseTitle12;
            description = Act10WEq.exerciseDesc12;
            gifUrl = Act10WEq.exerciseGif12;
            videoUrl = Act10WEq.exerciseVideo12;
            voiceText = Act10WEq.exerciseTitle13;
            durationText = Act10WEq.workSeconds;
        } else if (act11[0]) {
            title = Act11WEq.exerciseTitle12;
            description = Act11WEq.exerciseDesc12;
            gifUrl = Act11WEq.exerciseGif12;
            videoUrl = Act11WEq.exerciseVideo12;
            voiceText = Act11WEq.exerciseTitle13;
            durationText = Act11WEq.exerciseSeconds;
        } else if (act12[0]) {
            title = Act12WEq.exerciseTitle12;
            description = Act12WEq.exerciseDesc12;
            gifUrl = Act12WEq.exerciseGif12;
            videoUrl = Act12WEq.exerciseVideo12;
            voiceText = Act12WEq.exerciseTitle13;
            durationText = Act12WEq.exerciseSecs;
        } else if (act13[0]) {
            title = Act13WEq.exerciseTitle12;
            description = Act13WEq.exerciseDesc12;
            gifUrl = Act13WEq.exerciseGif12;
            videoUrl = Act13WEq.exerciseVideo12;
            voiceText = Act13WEq.exerciseTitle13;
            durationText = Act13WEq.exerciseSecondsText;
        } else if (act14[0]) {
            title = Act14WEq.title12;
            description = Act14WEq.title12Ref;
            gifUrl = Act14WEq.gif12;
            videoUrl = Act14WEq.video12;
            voiceText = Act14WEq.title13;
            durationText = Act14WEq.timeExercise;
        } else if (act15[0]) {
            title = Act15WEq.exercise12Title;
            description = Act15WEq.exercise12Desc;
            gifUrl = Act15WEq.exercise12Gif;
            videoUrl = Act15WEq.exercise12Video;
            voiceText = Act15WEq.exercise13Title;
            durationText = Act15WEq.exerciseSecs;
        } else if (act16[0]) {
            title = Act16WEq.title12;
            description = Act16WEq.desc12;
            gifUrl = Act16WEq.gif12;
            videoUrl = Act16WEq.video12;
            voiceText = Act16WEq.title13;
            durationText = Act16WEq.exerciseSeconds;
        } else if (act17[0]) {
            title = Act17WEq.exerciseTitle12;
            description = Act17WEq.exerciseDesc12;
            gifUrl = Act17WEq.exerciseGif12;
            videoUrl = Act17WEq.exerciseVideo12;
            voiceText = Act17WEq.exerciseTitle13;
            durationText = Act17WEq.exerciseSecs;
        } else if (act18[0]) {
            title = Act18WEq.exercise12Title;
            description = Act18WEq.exercise12Desc;
            gifUrl = Act18WEq.exercise12Gif;
            videoUrl = Act18WEq.exercise12Video;
            voiceText = Act18WEq.exercise13Title;
            durationText = Act18WEq.exerciseSeconds;
        }

        // UI setup
        TextView titleText = rootView.findViewById(R.id.titulo);
        titleText.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide ties the load to this fragment's lifecycle, so a load still in progress is dropped
        // when the fragment is destroyed.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView image = rootView.findViewById(R.id.ejer12);
        image.setImageResource(R.drawable.ic_tool_8);
        // Sets the height in pixels on the existing layout params rather than in
        // density-independent units.
        image.getLayoutParams().height = 100;
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail activity covers this screen; the user has
                // to press resume to continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent); // punto de entrada para inicia actividades desde un fragment
            }
        });

        // Must be assigned before any tick, finish or click reads it; all of those happen after
        // onCreateView returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must be a plain integer string such as "30"; null or any other text makes
        // parseInt throw a NumberFormatException and aborts view creation.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipRequested = false;
                // Resumes from the last recorded tick rather than the full duration, so for
                // example 12,400 ms left stays 12,400 ms.
                long TIMER_MS = remainingMillis;
                // Incrementing before starting the new timer invalidates every earlier countdown,
                // including the initial one, so two timers never update the views at once.
                final int gen = ++countdownGen;
                new TickCountdown(TIMER_MS, 100) {

                    @Override
                    public void onFinish() {
                        // Returns without navigating if this timer was paused, skipped or
                        // replaced, so only the newest active timer can advance.
                        if (paused || skipRequested || gen != countdownGen) {
                            return;
                        }
                        goToNext();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipRequested || gen != countdownGen) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 12,950 ms shows as 12.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // This equals the remaining percentage of the full duration. With 30
                        // seconds and 15,000 ms left it gives 15000 / 300 = 50, and it falls to 0
                        // at the end.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                }.start();
                // The cue is spoken after the timer starts, so speech and countdown run together.
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voz);
                }
            }
        });

        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_pause);
                    speaker.speak(voz);
                }
                // Only sets the flag; the running timer notices it on its next tick, cancels
                // itself, and leaves remainingMillis at that tick's value.
                paused = true;
            }
        });

        ImageView izquierda = rootView.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before navigating, so a timer that ticks or finishes before
                // the replacement takes effect cannot also call goToNext.
                paused = true;
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.pausa);
                    // Announces the current title rather than voiceText, and goes to PauseFragment
                    // instead of PauseFragment2.
                    speaker.speak(s + title);
                }
                Fragment newFragment = new PauseFragment();
                showFragment(newFragment);
            }
        });

        ImageView derecha = rootView.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same effect as the countdown finishing, including the move to PauseFragment2, but
                // without the alert sound.
                paused = true;
                // Unlike goToNext, this path does not reset the progress bar before leaving.
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.pausa);
                    speaker.speak(s + voiceText);
                }
                Fragment newFragment = new PauseFragment2(); // Siguiente fragmento
                showFragment(newFragment);
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Flipped 180 degrees so the shrinking value drains from the opposite side of the bar.
        progressBar.setRotation(180);
        // progressBar and timerText are assigned here, before the first countdown starts, because
        // every tick writes to them.
        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Initialized before any timer or button can call speak, since goToNext and the click
        // handlers use this instance without a null check.
        speaker.init(getContext());

        // At a 100 ms interval a 30 second exercise gives about 300 ticks, each updating the
        // label, the bar and remainingMillis.
        final long TIMER_MSECS = durationSeconds * 1000;
        // Captures the generation at start, 0 for a new instance, so the first resume press makes
        // this initial timer cancel itself.
        final int startGen = countdownGen;
        new TickCountdown(TIMER_MSECS, 100) {

            @Override
            public void onFinish() {
                if (paused || skipRequested || startGen != countdownGen) {
                    return;
                }
                goToNext();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling here rather than just skipping the update stops further ticks, so
                // remainingMillis keeps the value from the moment of the pause.
                if (paused || skipRequested || startGen != countdownGen) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

        }.start();

        // The view is returned with the countdown already running, so ticks begin as soon as the
        // fragment is shown.
        return rootView;
    }
}

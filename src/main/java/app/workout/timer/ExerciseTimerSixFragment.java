/*
 * Loads exercise 6 of the first workout set enabled in the "Workout" preferences, shows its title
 * and animation, and runs a countdown that keeps the timer text, progress bar and remainingMillis
 * up to date. The click handlers and the ticking countdown communicate through the paused, skipped
 * and remainingMillis fields. onCreateView assigns progressBar, timerView and speaker before
 * starting the countdown, because ticks and onFinish need them. Both the end of the countdown and
 * the right arrow lead to PauseFragment4, with the next exercise's title announced, while the left
 * arrow goes to RestFragment3.
 */
package app.workout.timer;

import android.content.Intent;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause6.RestFragment3;
import app.workout.pause6.PauseFragment4;
import com.bumptech.glide.Glide;

/**
 * Shows exercise 6 of the first enabled set and counts it down, then moves to a pause screen when
 * time runs out or an arrow is pressed. Besides continue, which cancels the countdown it replaces,
 * a running countdown is stopped only through the paused and skipped flags: each tick checks them
 * and cancels itself.
 */
public class ExerciseTimerSixFragment extends Fragment {

    /**
     * Assigned by the set branch in onCreateView. voiceText is the following exercise's title,
     * spoken on finish or on the right arrow.
     */
    String title, description, gifUrl, videoUrl, voiceText;
    /**
     * The full exercise length in seconds. It is the divisor base for progress, so it must be
     * parsed as a positive number.
     */
    private int durationSeconds;
    private ProgressBar progressBar;
    private TextView timerView;
    private GifImageView gifView;
    /**
     * Created near the end of onCreateView. Handlers and onCountdownFinished use it only after
     * that.
     */
    private TextToSpeaker speaker = null;
    private android.content.SharedPreferences prefs;
    /**
     * True after pause, info, either arrow or onPause, and false again only after continue. Each
     * tick and onFinish checks it.
     */
    private boolean paused = false;
    /**
     * Only the arrows set it and only continue clears it. It keeps an abandoned countdown from
     * redrawing or navigating.
     */
    private boolean skipped = false;
    /**
     * Updated on each unpaused tick and used as the length of the countdown that continue starts.
     * It is 0 before the first tick.
     */
    private long remainingMillis = 0;

    /**
     * This static is shared across all instances of this class and reassigned in each onCreateView
     * before parsing.
     */
    public static String durationText;
    /**
     * Holds the current countdown so continue can cancel it before starting another.
     */
    private TickCountdown countdown;

    public ExerciseTimerSixFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is not attached here. The fragment manager attaches the returned root itself.
        View v = inflater.inflate(
                com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio_10,
                container,
                false
        );

        // =====================================================
        // LEER EJERCICIOS HIIT EQUIP ACT01 – ACT10
        // =====================================================

        android.content.SharedPreferences workoutPrefs =
                getActivity().getSharedPreferences("Workout", android.content.Context.MODE_PRIVATE);

        // Only index 0 of each single-element array is read. act01 falls back to true and the rest
        // to false, so the first set is used when nothing is stored.
        boolean[] ent01Enabled = {workoutPrefs.getBoolean("act01", true)};
        boolean[] ent02Enabled = {workoutPrefs.getBoolean("act02", false)};
        boolean[] ent03Enabled = {workoutPrefs.getBoolean("act03", false)};
        boolean[] ent04Enabled = {workoutPrefs.getBoolean("act04", false)};
        boolean[] ent05Enabled = {workoutPrefs.getBoolean("act05", false)};
        boolean[] ent06Enabled = {workoutPrefs.getBoolean("act06", false)};
        boolean[] ent07Enabled = {workoutPrefs.getBoolean("act07", false)};
        boolean[] ent08Enabled = {workoutPrefs.getBoolean("act08", false)};
        boolean[] ent09Enabled = {workoutPrefs.getBoolean("act09", false)};
        boolean[] ent10Enabled = {workoutPrefs.getBoolean("act10", false)};

        // --- PRIORIDAD 1 EQUIP ---
        if (ent01Enabled[0]) {
            // The branches test act01 through act10 in order and stop at the first enabled set.
            // Each assigns exercise 6's data plus exercise 7's title as voiceText. With every flag
            // false, nothing is assigned here.
            title = Act01HEq.titleEx06;
            description = Act01HEq.descEx06;
            gifUrl = Act01HEq.gifEx06;
            videoUrl = Act01HEq.videoEx06;
            voiceText = Act01HEq.titleEx07;
            // The chosen set's duration string is parsed as an int after the views are set up.
            durationText = Act01HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 2 EQUIP ---
        else if (ent02Enabled[0]) {
            title = Act02HEq.exerciseTitle6;
            description = Act02HEq.exerciseDesc6;
            gifUrl = Act02HEq.gifUrl6;
            videoUrl = Act02HEq.exerciseVideo6;
            voiceText = Act02HEq.exerciseTitle7;
            durationText = Act02HEq.timeExercise;
        }

        // --- PRIORIDAD 3 EQUIP ---
        else if (ent03Enabled[0]) {
            title = Act03HEq.exerciseTitle6;
            description = Act03HEq.exerciseDesc6;
            gifUrl = Act03HEq.exerciseGif6;
            videoUrl = Act03HEq.exerciseVideo6;
            voiceText = Act03HEq.exerciseTitle7;
            durationText = Act03HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 4 EQUIP ---
        else if (ent04Enabled[0]) {
            title = Act04HEq.exerciseTitle6;
            description = Act04HEq.exerciseDesc6;
            gifUrl = Act04HEq.exerciseGif6;
            videoUrl = Act04HEq.exerciseVideo6;
            voiceText = Act04HEq.exerciseTitle7;
            // Set 4 keeps its duration under exerciseWorkSecs, unlike the other sets.
            durationText = Act04HEq.exerciseWorkSecs;
        }

        // --- PRIORIDAD 5 EQUIP ---
        else if (ent05Enabled[0]) {
            title = Act05HEq.title6;
            description = Act05HEq.desc6;
            gifUrl = Act05HEq.gif6;
            videoUrl = Act05HEq.video6;
            voiceText = Act05HEq.title7;
            durationText = Act05HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 6 EQUIP ---
        else if (ent06Enabled[0]) {
            title = Act06HEq.exerciseTitle6;
            description = Act06HEq.exerciseDesc6;
            gifUrl = Act06HEq.exerciseGif6;
            videoUrl = Act06HEq.exerciseVideo6;
            voiceText = Act06HEq.exerciseTitle7;
            durationText = Act06HEq.exerciseSecs;
        }

        // --- PRIORIDAD 7 EQUIP ---
        else if (ent07Enabled[0]) {
            title = Act07HEq.exercise6Title;
            description = Act07HEq.exercise6Desc;
            gifUrl = Act07HEq.exercise6Gif;
            videoUrl = Act07HEq.exercise6Video;
            voiceText = Act07HEq.exercise7Title;
            durationText = Act07HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 8 EQUIP ---
        else if (ent08Enabled[0]) {
            title = Act08HEq.exerciseTitle06;
            description = Act08HEq.exerciseDesc06;
            gifUrl = Act08HEq.exerciseGif06;
            videoUrl = Act08HEq.exerciseVideo06;
            voiceText = Act08HEq.exerciseTitle07;
            durationText = Act08HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 9 EQUIP ---
        else if (ent09Enabled[0]) {
            title = Act09HEq.exerciseTitle6;
            description = Act09HEq.exerciseDesc6;
            gifUrl = Act09HEq.exerciseGif6;
            videoUrl = Act09HEq.exerciseVideo6;
            voiceText = Act09HEq.exerciseTitle7;
            durationText = Act09HEq.exerciseSeconds;

            // --- PRIORIDAD 10 EQUIP ---
        } else if (ent10Enabled[0]) {
            title = Act10HEq.exerciseTitle6;
            description = Act10HEq.exerciseDesc6;
            gifUrl = Act10HEq.exerciseGif6;
            videoUrl = Act10HEq.exerciseVideo6;
            voiceText = Act10HEq.exerciseTitle7;
            durationText = Act10HEq.exerciseSeconds;
        }

        // =====================================================
        // UI
        // =====================================================

        TextView titleView = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.titulo
        );
        // Shows the chosen title. If no branch ran, title is still null.
        titleView.setText(title);

        gifView = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView
        );

        // Glide fetches and shows the animation asynchronously, bound to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Effectively final copies captured by the info listener below, taken after the set was
        // chosen.
        String titulo = title, desc = description, gif =
                gifUrl, video = videoUrl;

        // =====================================================
        // ÍCONO DE HERRAMIENTA (ic_tool_8)
        // =====================================================

        ImageView toolImg = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.ejer6
        );

        // The height is set in pixels before the first layout pass, so it is used without a
        // further layout request.
        toolImg.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        toolImg.getLayoutParams().height = 100;

        // =====================================================
        // INFO CLICK
        // =====================================================

        LinearLayout infoLayout = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.info
        );

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising paused first stops the countdown while the detail screen is shown. The
                // user resumes with continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // =====================================================
        // TIMER LOGIC
        // =====================================================

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Fails with NumberFormatException unless durationText holds an integer. For example, "40"
        // becomes 40.
        durationSeconds = Integer.parseInt(durationText);

        ImageView next =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are reset before the new countdown starts, because a tick seeing
                // either flag set would cancel it immediately.
                paused = false;
                skipped = false;

                if (countdown != null) {
                    // Cancelling keeps the earlier countdown from ticking alongside the new one.
                    countdown.cancel();
                }
                // Starts from the remaining time saved by the last unpaused tick. For example,
                // pausing at 8 300 ms resumes with an 8.3 s countdown.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Whole seconds by integer division, so 8 300 ms is shown as "8".
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the full duration
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            // With durationSeconds 40 the divisor is 400, so 20 000 ms left gives
                            // 50 and 400 ms gives 1.
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelling inside the tick ends this countdown as soon as a flag is
                            // seen.
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Paused or skipped runs end silently here. The arrows have already
                        // replaced the screen, and a paused run waits for continue.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Speaks the continue cue when "voz" is true or unset.
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    speaker.speak(voz);
                }
            }
        });

        ImageView pause =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speaker.speak(voz);
                }
                // Only the flag changes. The next tick cancels the countdown, and remainingMillis
                // keeps its last unpaused value.
                paused = true;
            }
        });

        ImageView left =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags go up before the screen is replaced, so the old countdown neither
                // redraws nor triggers onCountdownFinished.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Comprobamos si la variable "voz" esta a true o false para arrancar el TextToSpeaker o no.
                    String msg = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa) + title;
                    // Announces the pausa string joined directly to the current title.
                    speaker.speak(msg);
                }

                // Going back leads to RestFragment3, while going forward and finishing
                // lead to PauseFragment4.
                RestFragment3 fEp = new RestFragment3();
                replaceFragment(fEp);
            }
        });

        ImageView right =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Comprobamos si la variable "voz" esta a true o false para arrancar el TextToSpeaker o no.
                    String msg = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa) + voiceText;
                    // Announces the pausa string followed by the next exercise's title.
                    speaker.speak(msg);
                }
                PauseFragment4 fragment = new PauseFragment4();
                replaceFragment(fragment);
            }
        });

        progressBar =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotating the bar by 180 degrees reverses the direction it fills and drains.
        progressBar.setRotation(180);

        timerView =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // It is safe to create the speaker after the listeners, because listeners run only after
        // onCreateView returns.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The whole duration in milliseconds. For example, 40 seconds gives 40 000.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    int p = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(p);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        // The countdown is started only after every field its callbacks touch has been assigned.
        countdown.start();

        return v;
    }

    /**
     * Shared end step for the first countdown and for any countdown started by continue. It
     * empties the bar, optionally beeps and speaks, and moves to PauseFragment4.
     */
    private void onCountdownFinished() {
        // Forces the bar empty, since the last tick may have left a small value.
        progressBar.setProgress(0);
        // The beep plays unless "pito" is stored as false.
        if (prefs.getBoolean("pito", true)) {
            // Comprobamos si la variable "pito" esta a true o false para arrancar el AlertSound o no.
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            // Comprobamos si la variable "voz" esta a true o false para arrancar el TextToSpeaker o no.
            String msg = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa) + voiceText;
            speaker.speak(msg);
        }

        // Finishing goes to the same PauseFragment4 screen as the right arrow.
        PauseFragment4 fragment = new PauseFragment4();
        replaceFragment(fragment);

    }

    /**
     * Puts the given fragment into content_main through the parent fragment manager. Without
     * addToBackStack, Back will not return here, and commit applies the change asynchronously.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, someFragment);
        transaction.commit();
    }

    @Override
    public void onStop() {
        // Delegates only. No timer state changes on stop.
        super.onStop();
    }

    @Override
    public void onStart() {
        // Delegates only. Starting again does not restart the countdown.
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment stops the countdown on its next tick and blocks onFinish until
        // continue clears the flag.
        paused = true;
    }
}

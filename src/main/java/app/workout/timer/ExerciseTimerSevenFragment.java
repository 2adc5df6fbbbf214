/*
 * Loads exercise 7 of the first workout set whose flag is on in the "Workout" preferences, shows
 * its title and animation, and starts a countdown. The ticks write the timer text, the progress
 * bar and remainingMillis. The button handlers share the paused, skipped and remainingMillis
 * fields with the running countdown. The countdown is created last in onCreateView because its
 * ticks use progressBar and timerView, which are assigned just before it. Spoken cues depend on
 * the "voz" setting and the end beep depends on "pito", both read from the default preferences.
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
import app.workout.pause6.RestFragment4;
import app.workout.pause6.PauseFragment4;
import com.bumptech.glide.Glide;

/**
 * Shows exercise 7 of the first enabled set and counts it down, then moves to a pause screen on
 * timeout or an arrow press. Besides continue, which cancels the countdown it replaces,
 * countdowns stop only through the paused and skipped flags, which every tick checks before
 * cancelling itself.
 */
public class ExerciseTimerSevenFragment extends Fragment {

    /**
     * Filled by the branch chosen in onCreateView. voiceText holds the title of the following
     * exercise, which is spoken when this one finishes or is skipped forward.
     */
    String title, description, gifUrl, videoUrl, voiceText;
    /**
     * Parsed from durationText and used as the base of every progress percentage, so it must be a
     * positive whole number of seconds.
     */
    private int durationSeconds;
    private ProgressBar progressBar;
    private TextView timerView;
    private GifImageView gifView;
    /**
     * Stays null until near the end of onCreateView. The click handlers read it only after that
     * method has returned, so by then it is set.
     */
    private TextToSpeaker speaker = null;
    private android.content.SharedPreferences prefs;
    /**
     * Set by pause, info, both arrows and onPause, and cleared only by continue. While it is true,
     * a tick cancels its own countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the arrows and cleared by continue. A countdown still alive after an arrow press
     * can then neither redraw nor navigate a second time.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as of the last tick that ran unpaused, and the starting point continue
     * resumes from. It is 0 until the first such tick.
     */
    private long remainingMillis = 0;

    /**
     * Being static, it is shared by all instances of this class. Each onCreateView overwrites it
     * with the chosen set's value before parsing it.
     */
    public static String durationText;
    /**
     * The countdown most recently started. Continue cancels it before replacing it.
     */
    private TickCountdown countdown;

    public ExerciseTimerSevenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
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

        // Each flag sits in a one-element array and only element 0 is read. act01 defaults to
        // true, so with nothing stored the first set is used, while every other set defaults to
        // false.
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
            // Flags are tested from act01 to act10, and the first true one wins even if later ones
            // are also true. In every branch the spoken text is the set's eighth title. If no flag
            // is true, these fields are not assigned here.
            title = Act01HEq.titleEx07;
            description = Act01HEq.descEx07;
            gifUrl = Act01HEq.gifEx07;
            videoUrl = Act01HEq.videoEx07;
            voiceText = Act01HEq.titleEx08;
            // The sets name their duration field differently (exerciseSeconds, timeExercise,
            // exerciseWorkSecs, exerciseSecs). Whichever is chosen is parsed as an integer below.
            durationText = Act01HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 2 EQUIP ---
        else if (ent02Enabled[0]) {
            title = Act02HEq.exerciseTitle7;
            description = Act02HEq.exerciseDesc7;
            gifUrl = Act02HEq.gifUrl7;
            videoUrl = Act02HEq.exerciseVideo7;
            voiceText = Act02HEq.exerciseTitle8;
            durationText = Act02HEq.timeExercise;
        }

        // --- PRIORIDAD 3 EQUIP ---
        else if (ent03Enabled[0]) {
            title = Act03HEq.exerciseTitle7;
            description = Act03HEq.exerciseDesc7;
            gifUrl = Act03HEq.exerciseGif7;
            videoUrl = Act03HEq.exerciseVideo7;
            voiceText = Act03HEq.exerciseTitle8;
            durationText = Act03HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 4 EQUIP
        else if (ent04Enabled[0]) {
            title = Act04HEq.exerciseTitle7;
            description = Act04HEq.exerciseDesc7;
            gifUrl = Act04HEq.exerciseGif7;
            videoUrl = Act04HEq.exerciseVideo7;
            voiceText = Act04HEq.exerciseTitle8;
            durationText = Act04HEq.exerciseWorkSecs;
        }

        // --- PRIORIDAD 5 EQUIP ---
        else if (ent05Enabled[0]) {
            title = Act05HEq.title7;
            description = Act05HEq.desc7;
            gifUrl = Act05HEq.gif7;
            videoUrl = Act05HEq.video7;
            voiceText = Act05HEq.title8;
            durationText = Act05HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 6 EQUIP ---
        else if (ent06Enabled[0]) {
            title = Act06HEq.exerciseTitle7;
            description = Act06HEq.exerciseDesc7;
            gifUrl = Act06HEq.exerciseGif7;
            videoUrl = Act06HEq.exerciseVideo7;
            voiceText = Act06HEq.exerciseTitle8;
            durationText = Act06HEq.exerciseSecs;
        }

        // --- PRIORIDAD 7 EQUIP ---
        else if (ent07Enabled[0]) {
            title = Act07HEq.exercise7Title;
            description = Act07HEq.exercise7Desc;
            gifUrl = Act07HEq.exercise7Gif;
            videoUrl = Act07HEq.exercise7Video;
            voiceText = Act07HEq.exercise8Title;
            durationText = Act07HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 8 EQUIP ---
        else if (ent08Enabled[0]) {
            title = Act08HEq.exerciseTitle07;
            description = Act08HEq.exerciseDesc07;
            gifUrl = Act08HEq.exerciseGif07;
            videoUrl = Act08HEq.exerciseVideo07;
            voiceText = Act08HEq.exerciseTitle08;
            durationText = Act08HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 9 EQUIP ---
        else if (ent09Enabled[0]) {
            title = Act09HEq.exerciseTitle7;
            description = Act09HEq.exerciseDesc7;
            gifUrl = Act09HEq.exerciseGif7;
            videoUrl = Act09HEq.exerciseVideo7;
            voiceText = Act09HEq.exerciseTitle8;
            durationText = Act09HEq.exerciseSeconds;
        }

        // --- PRIORIDAD 10 EQUIP ---
        else if (ent10Enabled[0]) {
            title = Act10HEq.exerciseTitle7;
            description = Act10HEq.exerciseDesc7;
            gifUrl = Act10HEq.exerciseGif7;
            videoUrl = Act10HEq.exerciseVideo7;
            voiceText = Act10HEq.exerciseTitle8;
            durationText = Act10HEq.exerciseSeconds;
        }

        // =====================================================
        // UI
        // =====================================================

        TextView titleView = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.titulo
        );
        titleView.setText(title);

        gifView = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView
        );

        // Glide loads the animation asynchronously, and with(this) ties the request to this
        // fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Local copies for the info listener. An anonymous class may capture only effectively
        // final locals, so these hold the values as chosen above.
        String titulo = title;
        String desc = description;
        String gif = gifUrl;
        String video = videoUrl;

        // =====================================================
        // ÍCONO DE HERRAMIENTA (ic_tool_8)
        // =====================================================

        ImageView toolImg = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.ejer7
        );

        // LayoutParams heights are in pixels. The change is used when the view is first laid out,
        // which has not happened yet.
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
                // Stops the countdown while the detail screen is open. Nothing resumes it on
                // return, so the user has to press continue.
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
        // Integer.parseInt throws NumberFormatException when durationText is null or not a plain
        // integer. For example, "30" gives 30.
        durationSeconds = Integer.parseInt(durationText);

        ImageView next =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown starts, because its first tick
                // checks them and would otherwise cancel itself at once.
                paused = false;
                skipped = false;

                // Cancelling the old countdown keeps two countdowns from writing remainingMillis
                // and the views at the same time.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the last recorded remainingMillis. For example, if the timer was
                // paused at 12 400 ms, the new countdown runs 12.4 s, while progress is still
                // measured against the full durationSeconds.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Integer division shows whole seconds, so 12 400 ms is shown as "12".
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the full duration
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            // With durationSeconds 30 the divisor is 300, so 15 000 ms left gives
                            // 50 and 29 900 ms gives 99.
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // The countdown cancels itself from inside the tick, so a pause takes
                            // effect on the first tick after the flag is set.
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // An arrow press has already replaced this screen, and a paused run must
                        // not advance, so neither case may navigate here.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // The voice cue is on unless "voz" is stored as false.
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
                // Only the flag is set here. The running countdown stops on its next tick, and
                // remainingMillis keeps the value from the last unpaused tick.
                paused = true;
            }
        });

        ImageView left =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before the screen is replaced, so the old countdown cannot
                // redraw detached views or trigger a second replacement through onFinish.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Comprobamos si la variable "voz" esta a true o false para arrancar el TextToSpeaker o no.
                    String msg = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa) + title;
                    // The pausa string is followed directly by the current exercise's title, with
                    // no separator added.
                    speaker.speak(msg);
                }

                // Going back leads to PauseFragment4, while going forward and finishing lead to
                // RestFragment4.
                PauseFragment4 fragment = new PauseFragment4();
                replaceFragment(fragment);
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
                    // Going forward announces the next exercise's title, the same message that
                    // onCountdownFinished speaks.
                    speaker.speak(msg);
                }
                RestFragment4 fEp = new RestFragment4();
                replaceFragment(fEp);

            }
        });

        progressBar =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Turning the bar half a turn mirrors it, so it fills and drains from the opposite end.
        progressBar.setRotation(180);

        timerView =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // The speaker is created after the listeners that use it. This order works because click
        // callbacks run only after onCreateView returns.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The full length is in milliseconds as an int. For example, 45 seconds gives 45 000.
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
        // The countdown is started last, once progressBar, timerView and speaker are all assigned,
        // because ticks and onFinish use them.
        countdown.start();

        return v;
    }

    /**
     * This is the common end step for both countdowns. It zeroes the bar, plays the alert and
     * speaks, then moves to RestFragment4.
     */
    private void onCountdownFinished() {
        // The last tick may have left a small value, so the bar is set to exactly empty here.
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

        // Running out of time leads to the same RestFragment4 screen as the right arrow.
        RestFragment4 fEp = new RestFragment4();
        replaceFragment(fEp);

    }

    /**
     * Replaces whatever is in content_main through the parent fragment manager. No back-stack
     * entry is added, so Back does not return here. commit schedules the change rather than
     * applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, someFragment);
        transaction.commit();
    }

    @Override
    public void onStop() {
        // Only delegates. Stopping does not touch the countdown flags.
        super.onStop();
    }

    @Override
    public void onStart() {
        // Only delegates. Starting again does not resume the countdown.
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown on its next tick and blocks onFinish. The
        // countdown stays stopped until continue is pressed.
        paused = true;
    }
}

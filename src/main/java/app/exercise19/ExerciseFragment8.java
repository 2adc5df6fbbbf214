/*
 * Runs one timed exercise screen. onCreateView reads the "Workout" flags to pick which exercise
 * class supplies the title, description, GIF, video, spoken instructions and duration string. It
 * then fills the views, wires the buttons and starts a countdown with 100 ms ticks. The paused and
 * skipping flags are shared by the tick callbacks, the buttons and onPause: setting either makes
 * the next tick cancel the countdown, and onExerciseFinished checks them again. remainingMillis,
 * written on each live tick, is where the resume button restarts from, while finishing or pressing
 * right moves to RestFragment4 and pressing left to RestFragment3.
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
import app.workout.pause9.RestFragment3;
import app.workout.pause9.RestFragment4;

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
 * Shows the one exercise picked by the first set "actNN" flag in the "Workout" preferences, counts
 * its duration down in 100 ms ticks, and then moves to RestFragment4.
 */
public class ExerciseFragment8 extends Fragment {

    /**
     * Assigned in onCreateView before the first countdown starts, so tick callbacks can use it; it
     * shows the share of time left, from 100 down to 0.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Parsed from duration. It is both the length of the first countdown and the divisor in the
     * progress formula, so it must be non-zero: a 0 makes durationSeconds * 10 zero, and the
     * division in onTick throws ArithmeticException.
     */
    private int durationSeconds;
    /**
     * Copied from whichever exercise class the first true flag selects; if no flag is true they
     * keep their previous values, which are null on a fresh instance.
     */
    String title, description, gifUrl, videoUrl, instructions;
    /**
     * Static, so it outlives this fragment. When no act flag is true it keeps the string from the
     * last instance that set one; if none ever did, it is null and Integer.parseInt throws
     * NumberFormatException. It must hold a plain whole number of seconds.
     */
    public static String duration;

    /**
     * Default shared preferences, a different file from "Workout"; read for "voz" (speech) and
     * "pito" (alert sound), both defaulting to true.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * paused stops the countdown at its next tick and is cleared only by the resume button;
     * skipping marks that left or right already moved on, so a late onFinish does not replace the
     * fragment a second time.
     */
    private boolean paused = false, skipping = false;
    /**
     * Milliseconds left as of the last tick that ran unpaused; 0 until the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * The active countdown; each press of resume cancels it and stores a new one here.
     */
    private TickCountdown countdown;

    /**
     * Order matters here: the exercise fields must be chosen before the title, GIF and info extras
     * read them, and prefs, progressBar, timerText and speaker must all be set before the
     * countdown is started at the end.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Each flag is read once into a one-element array and only element 0 is used; act01
        // defaults to true, so a missing key selects the first exercise, while the others default
        // to false.
        final SharedPreferences prefss = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {prefss.getBoolean("act01", true)};
        boolean[] act02 = {prefss.getBoolean("act02", false)};
        boolean[] act03 = {prefss.getBoolean("act03", false)};
        boolean[] act04 = {prefss.getBoolean("act04", false)};
        boolean[] act05 = {prefss.getBoolean("act05", false)};
        boolean[] act06 = {prefss.getBoolean("act06", false)};
        boolean[] act07 = {prefss.getBoolean("act07", false)};
        boolean[] act08 = {prefss.getBoolean("act08", false)};
        boolean[] act09 = {prefss.getBoolean("act09", false)};
        boolean[] act10 = {prefss.getBoolean("act10", false)};
        boolean[] act11 = {prefss.getBoolean("act11", false)};
        boolean[] act12 = {prefss.getBoolean("act12", false)};
        boolean[] act13 = {prefss.getBoolean("act13", false)};
        boolean[] act14 = {prefss.getBoolean("act14", false)};
        boolean[] act15 = {prefss.getBoolean("act15", false)};
        boolean[] act16 = {prefss.getBoolean("act16", false)};
        boolean[] act17 = {prefss.getBoolean("act17", false)};
        boolean[] act18 = {prefss.getBoolean("act18", false)};

        // The chain takes the first true flag in order act01 to act18, so if several are true the
        // lowest number wins; field names differ per class, but every branch fills the same six
        // fields.
        if (act01[0]) {
            title = Act01WEq.exerciseTitle2;
            description = Act01WEq.exerciseDesc2;
            gifUrl = Act01WEq.exerciseGif2;
            videoUrl = Act01WEq.exerciseVideo2;
            // Instructions comes from the Title3 fields and is spoken with the "pausa" text before
            // RestFragment4, while the left button speaks title.
            instructions = Act01WEq.exerciseTitle3;
            duration = Act01WEq.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02WEq.exerciseTitle2;
            description = Act02WEq.exerciseDesc2;
            gifUrl = Act02WEq.exerciseGif2;
            videoUrl = Act02WEq.exerciseVideo2;
            instructions = Act02WEq.exerciseTitle3;
            duration = Act02WEq.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03WEq.titleEx2;
            description = Act03WEq.descEx2;
            gifUrl = Act03WEq.gifEx2;
            videoUrl = Act03WEq.videoEx2;
            instructions = Act03WEq.titleEx3;
            duration = Act03WEq.timeExercise;
        } else if (act04[0]) {
            title = Act04WEq.exercise2Title;
            description = Act04WEq.exercise2Desc;
            gifUrl = Act04WEq.exercise2Gif;
            videoUrl = Act04WEq.exercise2Video;
            instructions = Act04WEq.exercise3Title;
            duration = Act04WEq.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05WEq.title02;
            description = Act05WEq.desc02;
            gifUrl = Act05WEq.gif02;
            videoUrl = Act05WEq.video02;
            instructions = Act05WEq.title03;
            duration = Act05WEq.exerciseSecs;
        } else if (act06[0]) {
            title = Act06WEq.exercise2Title;
            description = Act06WEq.exercise2Desc;
            gifUrl = Act06WEq.exercise2Gif;
            videoUrl = Act06WEq.exercise2Video;
            instructions = Act06WEq.exercise3Title;
            duration = Act06WEq.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07WEq.exerciseTitle2;
            description = Act07WEq.exerciseDesc2;
            gifUrl = Act07WEq.exerciseGif2;
            videoUrl = Act07WEq.exerciseVideo2;
            instructions = Act07WEq.exerciseTitle3;
            duration = Act07WEq.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08WEq.exerciseTitle2;
            description = Act08WEq.exerciseDesc2;
            gifUrl = Act08WEq.exerciseGif2;
            videoUrl = Act08WEq.exerciseVideo2;
            instructions = Act08WEq.exerciseTitle3;
            duration = Act08WEq.restSecsText;
        } else if (act09[0]) {
            title = Act09WEq.exercise2Title;
            description = Act09WEq.exercise2Description;
            gifUrl = Act09WEq.exercise2Gif;
            videoUrl = Act09WEq.exercise2Video;
            instructions = Act09WEq.exercise3Title;
            duration = Act09WEq.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10WEq.exerciseTitle2;
            description = Act10WEq.exerciseDesc2;
            gifUrl = Act10WEq.exerciseGif2;
            videoUrl = Act10WEq.exerciseVideo2;
            instructions = Act10WEq.exerciseTitle3;
            duration = Act10WEq.workSeconds;
        } else if (act11[0]) {
            title = Act11WEq.exerciseTitle2;
            description = Act11WEq.exerciseDesc2;
            gifUrl = Act11WEq.exerciseGif2;
            videoUrl = Act11WEq.exerciseVideo2;
            instructions = Act11WEq.exerciseTitle3;
            duration = Act11WEq.exerciseSeconds;
        } else if (act12[0]) {
            title = Act12WEq.exerciseTitle2;
            description = Act12WEq.exerciseDesc2;
            gifUrl = Act12WEq.exerciseGif2;
            videoUrl = Act12WEq.exerciseVideo2;
            instructions = Act12WEq.exerciseTitle3;
            duration = Act12WEq.exerciseSecs;
        } else if (act13[0]) {
            title = Act13WEq.exerciseTitle2;
            description = Act13WEq.exerciseDesc2;
            gifUrl = Act13WEq.exerciseGif2;
            videoUrl = Act13WEq.exerciseVideo2;
            instructions = Act13WEq.exerciseTitle3;
            duration = Act13WEq.exerciseSecondsText;
        } else if (act14[0]) {
            title = Act14WEq.title2;
            description = Act14WEq.desc2;
            gifUrl = Act14WEq.gif2;
            videoUrl = Act14WEq.video2;
            instructions = Act14WEq.title3;
            duration = Act14WEq.timeExercise;
        } else if (act15[0]) {
            title = Act15WEq.exercise02Title;
            description = Act15WEq.exercise02Desc;
            gifUrl = Act15WEq.exercise02Gif;
            videoUrl = Act15WEq.exercise02Video;
            instructions = Act15WEq.exercise03Title;
            duration = Act15WEq.exerciseSecs;
        } else if (act16[0]) {
            title = Act16WEq.title2;
            description = Act16WEq.desc2;
            gifUrl = Act16WEq.gif2;
            videoUrl = Act16WEq.video2;
            instructions = Act16WEq.title3;
            duration = Act16WEq.exerciseSeconds;
        } else if (act17[0]) {
            title = Act17WEq.exerciseTitle2;
            description = Act17WEq.exerciseDesc2;
            gifUrl = Act17WEq.exerciseGif2;
            videoUrl = Act17WEq.exerciseVideo2;
            instructions = Act17WEq.exerciseTitle3;
            duration = Act17WEq.exerciseSecs;
        } else if (act18[0]) {
            title = Act18WEq.exercise2Title;
            description = Act18WEq.exercise2Desc;
            gifUrl = Act18WEq.exercise2Gif;
            videoUrl = Act18WEq.exercise2Video;
            instructions = Act18WEq.exercise3Title;
            duration = Act18WEq.exerciseSeconds;
        }

        // Initialize UI
        TextView Titulo = view.findViewById(R.id.titulo);
        Titulo.setText(title);

        // GIF loader usando GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView done = view.findViewById(R.id.ejer2);
        done.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        // The height is set in pixels on the existing layout params before the view is first laid
        // out, so it takes effect without a separate layout request.
        done.getLayoutParams().height = 100;

        LinearLayout infoLayout = view.findViewById(R.id.info);
        // Final copies let the anonymous listener use the values chosen above; they are fixed when
        // the view is created.
        final String p = title, q = description, r = gifUrl, s = videoUrl;
        infoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pausing before opening the detail screen stops the countdown at its next tick;
                // it stays stopped after returning until resume is pressed.
                paused = true;
                Intent next = new Intent(getContext(), DetailActCls.class);
                next.putExtra("titulo", p);
                next.putExtra("desc", q);
                next.putExtra("gif", r);
                next.putExtra("video", s);
                startActivity(next);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parse duration (strings)
        durationSeconds = Integer.parseInt(duration);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be cleared first, because the new countdown's ticks cancel it
                // while either is set.
                paused = false;
                skipping = false;
                // reanudar cuenta atrás
                if (countdown != null) countdown.cancel();
                // Restarts from the last recorded remainingMillis, so time that passed after that
                // tick is counted again; if no live tick has run yet the new countdown gets a
                // length of 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long ms) {
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(ms / 1000));
                            // Progress is the share of the full duration left, in percent: with
                            // durationSeconds 30 the divisor is 300, so 15000 ms gives 50 and
                            // 29950 ms gives 99, while the timer text shows 29 because integer
                            // division truncates.
                            int progress = (int) (ms / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = ms;
                        } else cancel();
                    }
                    @Override
                    public void onFinish() {
                        onExerciseFinished();
                    }
                };
                countdown.start();
                // Speaks the resume prompt only when "voz" is on; speaker is created later in
                // onCreateView, but before any click can arrive.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // The countdown stops at its next tick, and remainingMillis keeps the time left
                // for the resume button.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both flags are set before replacing so the countdown stops and
                // onExerciseFinished returns early instead of also moving to RestFragment4.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    // The "pausa" text is joined to title with no separator; the right button and
                    // the finish path join it to instructions in the same way.
                    speaker.speak(text + title);
                }
                replaceFragment(new RestFragment3());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speaker.speak(text + instructions);
                }
                replaceFragment(new RestFragment4());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar so it drains from the opposite end as progress
        // falls from 100 to 0.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // init must run before any speak call; the buttons that speak can only be pressed after
        // this view is returned.
        speaker.init(getContext());

        // inicia cuenta atrás
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long ms) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(ms / 1000));
                    int progress = (int) (ms / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = ms;
                } else cancel();
            }
            @Override
            public void onFinish() {
                onExerciseFinished();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Only sets paused, so the countdown stops at its next tick and does not restart when the
     * fragment resumes; the user must press resume.
     */
    @Override public void onPause() {
        super.onPause();
        paused = true;
    }
    /**
     * These only call super; the countdown is not cancelled here and is stopped through the paused
     * flag set in onPause.
     */
    @Override public void onStop() { super.onStop(); }
    @Override public void onDestroyView() { super.onDestroyView(); }

    /**
     * Swaps whatever is in the R.id.content_main container of the parent fragment manager; commit
     * schedules the change instead of applying it at once, and no back-stack entry is added.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction t = getParentFragmentManager().beginTransaction();
        t.replace(R.id.content_main, fragment);
        t.commit();
    }

    /**
     * Called from onFinish of either countdown. It resets the bar, plays the alert when "pito" is
     * on, speaks "pausa" plus instructions when "voz" is on, then moves to RestFragment4.
     */
    private void onExerciseFinished() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipping) return;
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + instructions;
            speaker.speak(text);
        }
        replaceFragment(new RestFragment4());
    }
}

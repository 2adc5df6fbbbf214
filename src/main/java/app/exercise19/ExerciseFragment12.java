/*
 * Runs one timed exercise screen. On view creation it takes the first enabled activity flag from
 * the "Workout" preferences, copies that activity's titles, description, GIF, video and duration
 * into fields, and starts a countdown that ticks every 100 ms. The pause, info and skip controls
 * and onPause only set the paused and skipping flags, which the next tick reads before cancelling
 * its own timer. The continue control cancels the current timer and starts a new one from
 * remainingMillis. When a countdown ends while not paused, or a skip control is pressed, the
 * fragment replaces itself in content_main with a rest or pause fragment and may announce the next
 * title by speech.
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
import app.workout.pause9.RestFragment6;
import app.workout.pause9.PauseExerciseFragment3;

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

public class ExerciseFragment12 extends Fragment {

    /**
     * Assigned near the end of onCreateView, before the first countdown starts, because every tick
     * writes to both this and progressBar.
     */
    private TextView timerText;
    private ProgressBar progressBar;

    /**
     * Created and initialised in onCreateView before the first timer starts; finishExercise and
     * the click handlers speak through it when the "voz" preference is true.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and skip controls and by onPause, and cleared only by continue. While
     * it is set, ticks cancel their own timer and finishExercise returns at once.
     */
    private boolean paused = false;
    /**
     * Set together with paused by both skip controls; continue clears both.
     */
    private boolean skipping = false;
    /**
     * Last millisUntilFinished stored by a tick that did not cancel. Continue restarts the timer
     * from it, and it stays 0 until the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * Keeps the latest timer so continue can cancel it before creating the next one.
     */
    private TickCountdown countdown = null;

    private GifImageView gifView;
    private SharedPreferences prefs;

    /**
     * Duration in seconds as text, later parsed into restTime. Because it is static it outlives
     * each instance, so a new fragment with no activity flag set reuses the last chosen duration.
     */
    public static String restSeconds;
    /**
     * Whole seconds of the full countdown; it is the base for both the starting milliseconds and
     * the progress percentage.
     */
    private int restTime;

    /**
     * title1 is shown, sent to the detail screen and spoken on a left skip; title2 is spoken when
     * the timer finishes or on a right skip.
     */
    String title1,title2;
    String desc1;
    String gif;
    String video;

    /**
     * Reached from onFinish of either countdown. It clears the bar, plays the alert when "pito" is
     * true (default true), announces title2 when "voz" is true, then swaps in
     * PauseExerciseFragment3.
     */
    private void finishExercise() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipping) return;
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito",true)){
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz",true)) {
            String b1 = getResources().getString(R.string.pausa) + title2;
            speaker.speak(b1);
        }
        replaceFragment(new PauseExerciseFragment3());
    }

    /**
     * Builds the view and starts the timer in one pass. restSeconds must be settled before
     * restTime is parsed, and progressBar, timerText and speaker must be assigned before
     * countdown.start(), since the ticks and the finish use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Every actNN key defaults to false except act01, so with no saved choices the act01
        // branch is the one taken.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = new boolean[]{sharedPreferences.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{sharedPreferences.getBoolean("act10", false)};
        boolean[] act11 = new boolean[]{sharedPreferences.getBoolean("act11", false)};
        boolean[] act12 = new boolean[]{sharedPreferences.getBoolean("act12", false)};
        boolean[] act13 = new boolean[]{sharedPreferences.getBoolean("act13", false)};
        boolean[] act14 = new boolean[]{sharedPreferences.getBoolean("act14", false)};
        boolean[] act15 = new boolean[]{sharedPreferences.getBoolean("act15", false)};
        boolean[] act16 = new boolean[]{sharedPreferences.getBoolean("act16", false)};
        boolean[] act17 = new boolean[]{sharedPreferences.getBoolean("act17", false)};
        boolean[] act18 = new boolean[]{sharedPreferences.getBoolean("act18", false)};

        // Keeps the previous duration when no activity is enabled
        String seconds2 = restSeconds;

        // Comprobar que actividades están activadas
        if (act01[0]) {
            // Only the first true flag, in order act01 to act18, is used. With act03 and act07
            // both true, the Act03WEq values are copied and no later branch runs.
            title1 = Act01WEq.exerciseTitle6;
            title2 = Act01WEq.exerciseTitle7;
            desc1 = Act01WEq.exerciseDesc6;
            gif = Act01WEq.exerciseGif6;
            video = Act01WEq.exerciseVideo6;
            seconds2=Act01WEq.exerciseSeconds;
        }
        else if (act02[0]) {
            title1 = Act02WEq.exerciseTitle6;
            title2 = Act02WEq.exerciseTitle7;
            desc1 = Act02WEq.exerciseDesc6;
            gif = Act02WEq.exerciseGif6;
            video = Act02WEq.exerciseVideo6;
            seconds2=Act02WEq.exerciseSeconds;
        }
        else if (act03[0]) {
            title1 = Act03WEq.titleEx6;
            title2 = Act03WEq.titleEx7;
            desc1 = Act03WEq.descEx6;
            gif = Act03WEq.gifEx6;
            video = Act03WEq.videoEx6;
            seconds2=Act03WEq.timeExercise;
        }
        else if (act04[0]) {
            title1 = Act04WEq.exercise6Title;
            title2 = Act04WEq.exercise7Title;
            desc1 = Act04WEq.exercise6Desc;
            gif = Act04WEq.exercise6Gif;
            video = Act04WEq.exercise6Video;
            seconds2=Act04WEq.exerciseSeconds;
        }
        else if (act05[0]) {
            title1 = Act05WEq.title06;
            title2 = Act05WEq.title07;
            desc1 = Act05WEq.desc06;
            gif = Act05WEq.gif06;
            video = Act05WEq.video06;
            seconds2=Act05WEq.exerciseSecs;
        }
        else if (act06[0]) {
            title1 = Act06WEq.exercise6Title;
            title2 = Act06WEq.exercise7Title;
            desc1 = Act06WEq.exercise6Desc;
            gif = Act06WEq.exercise6Gif;
            video = Act06WEq.exercise6Video;
            seconds2=Act06WEq.exerciseSeconds;
        }
        else if (act07[0]) {
            title1 = Act07WEq.exerciseTitle6;
            title2 = Act07WEq.exerciseTitle7;
            desc1 = Act07WEq.exerciseDesc6;
            gif = Act07WEq.exerciseGif6;
            video = Act07WEq.exerciseVideo6;
            seconds2=Act07WEq.exerciseSeconds;
        }
        else if (act08[0]) {
            title1 = Act08WEq.exerciseTitle6;
            title2 = Act08WEq.exerciseTitle7;
            desc1 = Act08WEq.exerciseDesc6;
            gif = Act08WEq.exerciseGif6;
            video = Act08WEq.exerciseVideo6;
            seconds2=Act08WEq.restSecsText;
        }
        else if (act09[0]) {
            title1 = Act09WEq.exercise6Title;
            title2 = Act09WEq.exercise7Title;
            desc1 = Act09WEq.exercise6Description;
            gif = Act09WEq.exercise6Gif;
            video = Act09WEq.exercise6Video;
            seconds2=Act09WEq.exerciseSeconds;
        }
        else if (act10[0]) {
            title1 = Act10WEq.exerciseTitle6;
            title2 = Act10WEq.exerciseTitle7;
            desc1 = Act10WEq.exerciseDesc6;
            gif = Act10WEq.exerciseGif6;
            video = Act10WEq.exerciseVideo6;
            seconds2=Act10WEq.workSeconds;
        }
        else if (act11[0]) {
            title1 = Act11WEq.exerciseTitle6;
            title2 = Act11WEq.exerciseTitle7;
            desc1 = Act11WEq.exerciseDesc6;
            gif = Act11WEq.exerciseGif6;
            video = Act11WEq.exerciseVideo6;
            seconds2=Act11WEq.exerciseSeconds;
        }
        else if (act12[0]) {
            title1 = Act12WEq.exerciseTitle6;
            title2 = Act12WEq.exerciseTitle7;
            desc1 = Act12WEq.exerciseDesc6;
            gif = Act12WEq.exerciseGif6;
            video = Act12WEq.exerciseVideo6;
            seconds2=Act12WEq.exerciseSecs;
        }
        else if (act13[0]) {
            title1 = Act13WEq.exerciseTitle6;
            title2 = Act13WEq.exerciseTitle7;
            desc1 = Act13WEq.exerciseDesc6;
            gif = Act13WEq.exerciseGif6;
            video = Act13WEq.exerciseVideo6;
            seconds2=Act13WEq.exerciseSecondsText;
        }
        else if (act14[0]) {
            title1 = Act14WEq.title6;
            title2 = Act14WEq.title7;
            desc1 = Act14WEq.desc6;
            gif = Act14WEq.gif6;
            video = Act14WEq.video6;
            seconds2=Act14WEq.timeExercise;
        }
        else if (act15[0]) {
            title1 = Act15WEq.exercise06Title;
            title2 = Act15WEq.exercise07Title;
            desc1 = Act15WEq.exercise06Desc;
            gif = Act15WEq.exercise06Gif;
            video = Act15WEq.exercise06Video;
            seconds2=Act15WEq.exerciseSecs;
        }
        else if (act16[0]) {
            title1 = Act16WEq.title6;
            title2 = Act16WEq.title7;
            desc1 = Act16WEq.desc6;
            gif = Act16WEq.gif6;
            video = Act16WEq.video6;
            seconds2=Act16WEq.exerciseSeconds;
        }
        else if (act17[0]) {
            title1 = Act17WEq.exerciseTitle6;
            title2 = Act17WEq.exerciseTitle7;
            desc1 = Act17WEq.exerciseDesc6;
            gif = Act17WEq.exerciseGif6;
            video = Act17WEq.exerciseVideo6;
            seconds2=Act17WEq.exerciseSecs;
        }
        else if (act18[0]) {
            title1 = Act18WEq.exercise6Title;
            title2 = Act18WEq.exercise7Title;
            desc1 = Act18WEq.exercise6Desc;
            gif = Act18WEq.exercise6Gif;
            video = Act18WEq.exercise6Video;
            seconds2=Act18WEq.exerciseSeconds;
        }
        // Writes the choice back to the static field, or leaves its earlier value when no branch
        // matched.
        restSeconds = seconds2;

        //Titulo

        ((TextView) v.findViewById(R.id.titulo))
                .setText(title1);

        //GIF
        gifView = v.findViewById(R.id.gifImageView);
        // Glide loads the gif string as the image source asynchronously, and the request is tied
        // to this fragment's lifecycle.
        Glide.with(this).load(gif).into(gifView);

        // Local copies because the anonymous info listener can capture only effectively final
        // locals; it sends the values as read at this point.
        String enviar1= title1;
        String enviar2=desc1;
        String enviar3=gif;
        String enviar4=video;

        // Imagen Materiales
        ImageView imagenMaterial;
        imagenMaterial = v.findViewById(R.id.ejer6);
        imagenMaterial.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams height is in pixels, not dp.
        imagenMaterial.getLayoutParams().height = 100;

        ((LinearLayout) v.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the timer at its next tick while the detail screen is open; the user
                // resumes it with continue.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo",enviar1);
                i.putExtra("desc",enviar2);
                i.putExtra("gif",enviar3);
                i.putExtra("video",enviar4);

                startActivity(i);
            }
        });

        // Default app preferences, which hold the "pito" and "voz" switches, unlike the "Workout"
        // file read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException for a null or non-integer string; "30"
        // gives restTime 30.
        restTime = Integer.parseInt(restSeconds);
        ((ImageView)v.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared first, otherwise the new timer's first tick would cancel
                // it straight away.
                paused = false;
                skipping = false;
                if (countdown != null) {
                    // Cancelling the old timer stops two timers from writing the same text, bar
                    // and remainingMillis.
                    countdown.cancel();
                }
                // Resumes from the last stored point. If the last uncancelled tick left 12400 ms,
                // the screen shows 12 and counts down from there.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        finishExercise();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Only the continue button cancels the timer from outside. Setting paused
                        // or skipping only takes effect on the next tick, up to 100 ms later. The
                        // last remainingMillis is the value a later resume starts from.
                        if (paused || skipping) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share as a percentage. With restTime 30 and 15000 ms left,
                            // this is 15000 / 300 = 50, and the full 30000 ms gives 100. restTime
                            // must be nonzero for this division.
                            int progress = (int) (millisUntilFinished / (10 * restTime));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz", true)) {
                    String b2 = getResources().getString(R.string.sn_weiter);
                    speaker.speak(b2);
                }
            }
        });

        ((ImageView)v.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag and speaks. The timer keeps running until its next tick sees
                // the flag, and remainingMillis then holds the resume point.
                if (prefs.getBoolean("voz", true)) {
                    String b3 = getResources().getString(R.string.sn_pause);
                    speaker.speak(b3);
                }
                paused = true;
            }
        });

        ((ImageView) v.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags make the running timer cancel itself and make finishExercise return,
                // so a timer ending after this swap cannot replace the fragment a second time.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String b4 = getResources().getString(R.string.pausa) + title1;
                    speaker.speak(b4);
                }
                // Left goes back to RestFragment6 and announces title1. Right goes forward to
                // PauseExerciseFragment3 with title2, the same destination as a normal finish.
                replaceFragment(new RestFragment6());
            }
        });

        ((ImageView) v.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String b5 = getResources().getString(R.string.pausa) + title2;
                    speaker.speak(b5);
                }
                replaceFragment(new PauseExerciseFragment3());
            }
        });

        progressBar = v.findViewById(R.id.progressBar);
        // Rotated by 180 degrees, so the bar is drawn flipped and drains from the opposite end as
        // progress falls.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // Starting length in milliseconds. A restTime of 45 gives 45000 ms, with a tick every 100
        // ms.
        final int millis = restTime * 1000;
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onFinish() {
                finishExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (10 * restTime));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Counting starts as soon as the view is built, before it is attached; the first tick
        // stores remainingMillis.
        countdown.start();

        return v;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Leaving the screen sets paused, so the next tick cancels the timer. Nothing in this
        // class restarts it on return; only the continue control does.
        paused = true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Replaces whatever fragment fills content_main in the parent manager. commit() schedules the
     * transaction rather than running it immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Runs a timed countdown for one band exercise, picking it by the first true "actNN" flag in the
 * "Workout" preferences and reading its title, description, GIF, video and seconds from the
 * matching ActNNWN class. The fields paused and leaving are shared by the buttons, onPause and
 * every TickCountdown, and a running countdown checks them on each tick to stop itself. Pausing
 * keeps the last remaining time in remainingMillis, and the resume button starts a new countdown
 * from it. When time runs out, showFinished plays the optional beep and speech and swaps in
 * WorkoutResultFragment, while the left button swaps in PausePhaseFragment instead.
 */
package app.workout5;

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

import app.exercise7.PausePhaseFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * The exercise is chosen and the first countdown is started inside onCreateView, so each new view
 * restarts the exercise from its full duration.
 */
public class ExerciseTimerFragment4 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker voice = null;
    private SharedPreferences prefs;
    private int durationSec;
    /**
     * Static, so it is shared by every instance and keeps the last chosen exercise's seconds text
     * until another view assigns it.
     */
    public static String durationText;
    private GifImageView gifView;
    /**
     * Set by the pause, info and left buttons and by onPause, and cleared only by the resume
     * button; while it is true, a running countdown cancels itself and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the left button, so that a countdown that ticks or finishes after the switch to
     * the pause screen neither updates views nor opens the result screen.
     */
    private boolean leaving = false;
    /**
     * Stays 0 until the first tick; the resume button restarts from this value, so it must be
     * updated on every tick.
     */
    private long remainingMillis = 0;

    String title, description, gifUrl, videoUrl;
    /**
     * Holds the countdown now running so the resume button can cancel it before it creates a new
     * one.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container,
                false);

        // Only act01 defaults to true, so when nothing has been saved yet the first exercise is
        // shown.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};
        boolean[] act11 = {workoutPrefs.getBoolean("act11", false)};
        boolean[] act12 = {workoutPrefs.getBoolean("act12", false)};
        boolean[] act13 = {workoutPrefs.getBoolean("act13", false)};
        boolean[] act14 = {workoutPrefs.getBoolean("act14", false)};
        boolean[] act15 = {workoutPrefs.getBoolean("act15", false)};
        boolean[] act16 = {workoutPrefs.getBoolean("act16", false)};
        boolean[] act17 = {workoutPrefs.getBoolean("act17", false)};
        boolean[] act18 = {workoutPrefs.getBoolean("act18", false)};

        // The flags are checked in order and the first true one wins, so if act01 and act05 are
        // both true the act01 exercise is used; if none is true, none of the five fields is
        // assigned here.
        if (act01[0]) {
            title = Act01WN.exerciseTitle15;
            description = Act01WN.exerciseDesc15;
            gifUrl = Act01WN.exerciseGif15;
            videoUrl = Act01WN.exerciseVideo15;
            durationText = Act01WN.exerciseSeconds;

        } else if (act02[0]) {
            title = Act02WN.exerciseTitle15;
            description = Act02WN.exerciseDesc15;
            gifUrl = Act02WN.exerciseGif15;
            videoUrl = Act02WN.exerciseVideo15;
            durationText = Act02WN.exerciseSecs;

        } else if (act03[0]) {
            title = Act03WN.title15;
            description = Act03WN.desc15;
            gifUrl = Act03WN.gifUrl15;
            videoUrl = Act03WN.videoUrl15;
            durationText = Act03WN.timeExercise;

        } else if (act04[0]) {
            title = Act04WN.exerciseTitle15;
            description = Act04WN.exerciseDesc15;
            gifUrl = Act04WN.exerciseGif15;
            videoUrl = Act04WN.exerciseVideo15;
            durationText = Act04WN.exerciseSecs;

        } else if (act05[0]) {
            title = Act05WN.exerciseTitle15;
            description = Act05WN.exerciseDesc15;
            gifUrl = Act05WN.exerciseGif15;
            videoUrl = Act05WN.exerciseVideo15;
            durationText = Act05WN.timeExercise;

        } else if (act06[0]) {
            title = Act06WN.exerciseTitle15;
            description = Act06WN.exerciseDesc15;
            gifUrl = Act06WN.exerciseGif15;
            videoUrl = Act06WN.exerciseVideo15;
            durationText = Act06WN.exerciseSeconds;

        } else if (act07[0]) {
            title = Act07WN.title15;
            description = Act07WN.desc15;
            gifUrl = Act07WN.gif15;
            videoUrl = Act07WN.video15;
            durationText = Act07WN.exerciseSecs;

        } else if (act08[0]) {
            title = Act08WN.titleText15;
            description = Act08WN.descText15;
            gifUrl = Act08WN.gifUrl15;
            videoUrl = Act08WN.videoUrl15;
            durationText = Act08WN.exerciseSecs;

        } else if (act09[0]) {
            title = Act09WN.title15;
            description = Act09WN.desc15;
            gifUrl = Act09WN.gifUrl15;
            videoUrl = Act09WN.videoUrl15;
            durationText = Act09WN.exerciseTime;

        } else if (act10[0]) {
            title = Act10WN.title15;
            description = Act10WN.desc15;
            gifUrl = Act10WN.gif15;
            videoUrl = Act10WN.video15;
            durationText = Act10WN.secsExercise;

        } else if (act11[0]) {
            title = Act11WN.exerciseTitle15;
            description = Act11WN.exerciseDesc15;
            gifUrl = Act11WN.exerciseGif15;
            videoUrl = Act11WN.exerciseVideo15;
            durationText = Act11WN.exerciseSecs;


        } else if (act12[0]) {
            title = Act12WN.exerciseTitle15;
            description = Act12WN.exerciseDesc15;
            gifUrl = Act12WN.exerciseGif15;
            videoUrl = Act12WN.exerciseVideo15;
            durationText = Act12WN.exerciseSeconds;

        } else if (act13[0]) {
            title = Act13WN.exercise15Title;
            description = Act13WN.exercise15Desc;
            gifUrl = Act13WN.exercise15Gif;
            videoUrl = Act13WN.exercise15Video;
            durationText = Act13WN.exerciseSecondsText;

        } else if (act14[0]) {

            title = Act14WN.title15;
            description = Act14WN.desc15;
            gifUrl = Act14WN.gifUrl15;
            videoUrl = Act14WN.video15;
            durationText = Act14WN.exerciseSecs;

        } else if (act15[0]) {
            title = Act15WN.exercise15Title;
            description = Act15WN.exercise15Desc;
            gifUrl = Act15WN.exercise15Gif;
            videoUrl = Act15WN.exercise15Video;
            durationText = Act15WN.exerciseSeconds;

        } else if (act16[0]) {
            title = Act16WN.exerciseTitle15;
            description = Act16WN.exerciseDesc15;
            gifUrl = Act16WN.gifUrl15;
            videoUrl = Act16WN.videoUrl15;
            durationText = Act16WN.exerciseSeconds;

        } else if (act17[0]) {
            title = Act17WN.title15;
            description = Act17WN.desc15;
            gifUrl = Act17WN.gif15;
            videoUrl = Act17WN.video15;
            durationText = Act17WN.timeExercise;


        } else if (act18[0]) {

            title = Act18WN.exercise15Title;
            description = Act18WN.exercise15Description2;
            gifUrl = Act18WN.exercise15Gif;
            videoUrl = Act18WN.exercise15Video;
            durationText = Act18WN.exerciseSeconds;

        }

        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl into the view in the background, so the countdown starts
        // before the animation may appear.
        Glide.with(this).load(this.gifUrl).into(gifView);

        // These final locals hold the values chosen above, and the info listener sends them as
        // they were at this point.
        final String titleCopy = this.title;
        final String descCopy = this.description;
        final String gifCopy = this.gifUrl;
        final String videoCopy = this.videoUrl;

        ImageView iconView = view.findViewById(R.id.ejer15);
        iconView.setImageResource(R.drawable.ic_tool_8);
        iconView.getLayoutParams().height = 100;

        LinearLayout infoPanel = view.findViewById(R.id.info);
        // Tapping the info panel pauses the timer first, then opens the detail screen with the
        // four values under the keys "titulo", "desc", "gif" and "video".
        infoPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;

                Intent detailIntent = new Intent(getContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", titleCopy);
                detailIntent.putExtra("desc", descCopy);
                detailIntent.putExtra("gif", gifCopy);
                detailIntent.putExtra("video", videoCopy);
                startActivity(detailIntent);
            }
        });



        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // The seconds text must be a plain integer string such as "30", otherwise parseInt throws
        // and the view is never built.
        durationSec = Integer.parseInt(durationText);

        ImageView continuarBtn = view.findViewById(R.id.continuar);
        continuarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing both flags lets the new countdown tick, even when the timer was stopped
                // by onPause or the info panel.
                paused = false;
                leaving = false;
                long remaining = remainingMillis;
                // Cancelling first means at most one countdown from this listener writes to
                // remainingMillis and the views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown runs only for the time left, e.g. 12400 ms if the last tick
                // was at 12.4 s, while progress is still scaled by the full durationSec.
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A flag stops the countdown only on a tick, so it keeps running for up to
                        // one 100 ms interval after the flag is set.
                        if (paused || leaving) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        int progress = (int) (millisUntilFinished / (durationSec * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        if (paused || leaving) return;
                        showFinished();
                    }
                };
                countdown.start();
                // The "voz" preference turns spoken cues on and defaults to true, and the same
                // check guards every other cue in this class.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    voice.speak(text);
                }
            }
        });
        ImageView continuarBtnX = view.findViewById(R.id.pausa);
        continuarBtnX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is set here; the countdown notices it on its next tick and cancels
                // itself, keeping remainingMillis for the resume button.
                if (prefs.getBoolean("voz", true)) {
                    final String voice_pausa = getResources().getString(R.string.sn_pause);
                    voice.speak(voice_pausa);
                }
                paused = true;
            }
        });

        ImageView leftBtn = view.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting leaving as well as paused keeps the old countdown from reaching
                // showFinished after the pause screen has replaced this one.
                paused = true;
                leaving = true;
                if (prefs.getBoolean("voz", true)) {

                    final String voice_pausa =  getResources().getString(R.string.pausa);

                    // The spoken text is the "pausa" string with the exercise title appended
                    // directly, with no separator added here.
                    voice.speak(voice_pausa + title);
                }

                Fragment fragment = new PausePhaseFragment();
                replaceContent(fragment);
            }
        });


        ImageView rightBtn = view.findViewById(R.id.right);
        // The right button is hidden, so this screen has no way to skip forward.
        rightBtn.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar from the opposite side, so it shrinks that way as
        // time runs out.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        // The voice is created before the first countdown starts, and the buttons only use it on a
        // click, after this point.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // Seconds become milliseconds for the countdown, e.g. 30 seconds gives 30000 ms.
        long totalMillis = durationSec * 1000;

        // Ticks come every 100 ms, so the seconds label and bar update ten times a second.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || leaving) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Dividing by durationSec times 10 maps the remaining time onto 100 at the start
                // and 0 at the end, e.g. with 30 seconds, 30000 / 300 = 100 and 15000 / 300 = 50.
                int progress = (int) (millisUntilFinished / (durationSec * 10 ));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown that ends while paused or leaving skips the finish sounds and the
                // result screen.
                if (paused || leaving) return;
                showFinished();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Sets the bar to 0 and shows the end text, since the last tick may have drawn a value above
     * zero.
     */
    private void showFinished() {
        progressBar.setProgress(0);
        timerText.setText(R.string.end);
        // The "pito" preference turns on the alert sound and defaults to true.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            final String text = getResources().getString(R.string.end);
            voice.speak(text);
        }

        // Switching fragments here ends this screen; speech already started by the line above goes
        // on through the shared TextToSpeaker instance.
        Fragment fragmentoNuevo = new WorkoutResultFragment();
        replaceContent(fragmentoNuevo);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground only sets the pause flag; nothing restarts the timer on return,
        // so the user must press the resume button.
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the given fragment into the content_main container of the host activity.
     */
    public void replaceContent(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // No back-stack entry is added, so the back button does not bring this timer screen back.
        transaction.commit();
    }

}

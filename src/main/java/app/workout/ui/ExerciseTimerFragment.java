/*
 * Reads which workout is selected from the "Workout" preferences, loads that workout's exercise
 * data into fields and counts down its duration, then announces the rest and shows the rest
 * screen. Timing runs on TickCountdown; clicks and onPause steer it only through the paused and
 * skipping flags, which each tick checks before it updates the text, the progress bar and
 * remainingMillis. Resume replaces the stopped countdown with a new one that starts from
 * remainingMillis. spokenName holds a second title from the same workout, and it is the text
 * announced after the pause prefix when this screen is left.
 */
package app.workout.ui;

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

import app.exercise.pause.RestFragmentAlt;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05.Act05TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06.Act06TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07.Act07TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08.Act08TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;
import com.bumptech.glide.Glide;

/**
 * Timed screen for the first exercise of the selected workout. When time runs out or skip is
 * pressed, it moves on to RestFragmentAlt.
 */
public class ExerciseTimerFragment extends Fragment {

    /**
     * Static, so every instance of this class shares one value. If no flag branch matches, the
     * last value assigned stays in place.
     */
    public static String durationText;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Taken from the workout's second-title field and never displayed. finishExercise and the skip
     * handler speak it after the pause prefix.
     */
    String spokenName;

    private int durationSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences preferences;
    /**
     * Null until near the end of onCreateView; only handlers that run after that point use it.
     */
    private TextToSpeaker speaker = null;
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Milliseconds left as of the last tick that ran while unpaused. Resume starts from this
     * value, and it is 0 before any tick has stored one.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * Runs only from onFinish when neither flag is set. Both settings, "pito" for the alert and
     * "voz" for speech, default to on when unset. The announcement is the pause prefix joined to
     * spokenName with no separator.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String prefix = getResources().getString(R.string.pausa);
            speaker.speak(prefix + spokenName);
        }
        replaceFragment(new RestFragmentAlt());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // Flags are read once per view creation, and the first true one from act01 to act10
        // selects the workout. act01 defaults to true, so an empty store selects the first branch.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", android.content.Context.MODE_PRIVATE);
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};
        if (act01[0]) {
            title = Act01TN.title1;
            description = Act01TN.desc1;
            gifUrl = Act01TN.gif1;
            videoUrl = Act01TN.video1;
            spokenName = Act01TN.title2;
            durationText = Act01TN.workSeconds;
        } else if (act02[0]) {
            title = Act02TN.exerciseTitle1;
            description = Act02TN.exerciseDesc1;
            gifUrl = Act02TN.exerciseGif1;
            videoUrl = Act02TN.exerciseVideo1;
            spokenName = Act02TN.exerciseTitle2;
            durationText = Act02TN.workSeconds;
        } else if (act03[0]) {
            title = Act03TN.exerciseTitle1;
            description = Act03TN.exerciseDesc1;
            gifUrl = Act03TN.exerciseGif1;
            videoUrl = Act03TN.exerciseVideo1;
            spokenName = Act03TN.exerciseTitle2;
            durationText = Act03TN.exerciseSecs;
        } else if (act04[0]) {
            title = Act04TN.titulo01;
            description = Act04TN.desc01;
            gifUrl = Act04TN.imagen01;
            videoUrl = Act04TN.video01;
            spokenName = Act04TN.titulo02;
            durationText = Act04TN.secs_ejercicio;
        } else if (act05[0]) {
            title = Act05TN.exercise1Title;
            description = Act05TN.exercise1Description;
            gifUrl = Act05TN.exercise1Gif;
            videoUrl = Act05TN.exercise1Video;
            spokenName = Act05TN.exercise2Title;
            durationText = Act05TN.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06TN.exercise1Title;
            description = Act06TN.exercise1Desc;
            gifUrl = Act06TN.exercise1Gif;
            videoUrl = Act06TN.exercise1Video;
            spokenName = Act06TN.exercise2Title;
            durationText = Act06TN.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07TN.title01;
            description = Act07TN.desc01;
            gifUrl = Act07TN.gif01;
            videoUrl = Act07TN.video01;
            spokenName = Act07TN.title02;
            durationText = Act07TN.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08TN.exerciseTitle1;
            description = Act08TN.exerciseDesc1;
            gifUrl = Act08TN.exerciseGif1;
            videoUrl = Act08TN.exerciseVideo1;
            spokenName = Act08TN.exerciseTitle2;
            durationText = Act08TN.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09TN.exerciseOneTitle;
            description = Act09TN.exerciseOneDesc;
            gifUrl = Act09TN.exerciseOneGif;
            videoUrl = Act09TN.exerciseOneVideo;
            spokenName = Act09TN.exerciseTwoTitle;
            durationText = Act09TN.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10TN.exerciseTitle1;
            description = Act10TN.exerciseDesc1;
            gifUrl = Act10TN.exerciseGif1;
            videoUrl = Act10TN.exerciseVideo01;
            spokenName = Act10TN.exerciseTitle2;
            durationText = Act10TN.workSeconds;
        }

        // These snapshots are captured by the info listener and give the detail Intent the values
        // loaded here.
        final String titleCopy = title;
        final String descCopy = description;
        final String gifCopy = gifUrl;
        final String videoCopy = videoUrl;

        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        final ImageView toolImage = view.findViewById(R.id.ejer1);
        toolImage.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = toolImage.getLayoutParams();
        // This height is in pixels. The view has not been laid out yet, so changing the params
        // object directly is enough.
        params.height = 100;
        final LinearLayout infoButton = view.findViewById(R.id.info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen sets paused, so the countdown stops on its next tick.
                // The user has to press resume afterward.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descCopy);
                intent.putExtra("gif", gifCopy);
                intent.putExtra("video", videoCopy);
                startActivity(intent);
            }
        });
        // This is the default settings store, separate from "Workout"; it supplies the "pito" and
        // "voz" switches.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // durationText must be whole seconds as text; Integer.parseInt throws
        // NumberFormatException otherwise. For example, "45" gives 45.
        durationSeconds = Integer.parseInt(durationText);

        ImageView resumeButton = view.findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() { // ok button
            @Override
            public void onClick(View v) {
                // Both flags are cleared first; a set flag would make the new countdown cancel
                // itself on its first tick.
                paused = false;
                skipping = false;
                final long tick = 100;
                final long resumeDuration = remainingMillis;
                // Cancelling the previous countdown keeps it from updating the same views
                // alongside the new one.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(resumeDuration, tick) {

                    @Override
                    public void onTick(long millis) {
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(millis / 1000));
                            // Dividing by durationSeconds * 10 turns the milliseconds left into a
                            // percent of the full time. With 45 s the divisor is 450, so 9000 ms
                            // left gives 20. Because the full duration is used even after a
                            // resume, the bar picks up where it stopped.
                            progressBar.setProgress((int) (millis / (durationSeconds * 10)));
                            remainingMillis = millis;
                        } else {
                            // The flags take effect here: a paused or skipped countdown is
                            // cancelled on the first tick after the change, up to 100 ms later.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown stopped by pause or skip must not call finishExercise, or a
                        // second transition would be queued.
                        if (paused || skipping) return;
                        finishExercise();
                    }
                };
                countdown.start();

                // The resume phrase is spoken after the new countdown has started.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() { // pause button
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // Only the flag changes here; remainingMillis keeps its last ticked value, and
                // resume starts from it.
                paused = true;
            }
        });

        final ImageView leftButton = view.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() { // left button
            @Override
            public void onClick(View v) {
                // This handler does the same as the pause button: it speaks the pause text and
                // sets paused, so the countdown stops on its next tick and waits for resume.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });

        final ImageView rightButton = view.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() { // right skip button
            @Override
            public void onClick(View v) {
                // Both flags are set before replaceFragment, so the running countdown cancels on
                // its next tick and onFinish returns early. As a result, finishExercise does not
                // add a second RestFragmentAlt.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)) {
                    String prefix = getResources().getString(R.string.pausa);
                    speaker.speak(prefix + spokenName);
                }
                replaceFragment(new RestFragmentAlt());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it empty toward the opposite edge as time runs down.
        progressBar.setRotation(180); // Rotate progress bar
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // The tick interval and duration are in milliseconds; for example, 45 seconds becomes
        // 45000.
        final long tick = 100;
        final long duration = durationSeconds * 1000;
        // This is created after progressBar, timerText and speaker are assigned, because every
        // callback touches them.
        countdown = new TickCountdown(duration, tick) {

            @Override
            public void onTick(long millis) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millis / 1000));
                    progressBar.setProgress((int) (millis / (durationSeconds * 10)));
                    remainingMillis = millis;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                finishExercise();
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the screen loses the foreground, the countdown stops on its next tick and stays
        // stopped until resume is pressed.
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

    public void replaceFragment(Fragment someFragment) {
        // Swaps the content_main container of the parent manager for the given fragment. commit
        // schedules the change instead of applying it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

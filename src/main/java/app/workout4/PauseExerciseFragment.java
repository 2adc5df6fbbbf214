/*
 * Shows the rest pause that comes before the sixth exercise of whichever workout is flagged first
 * in the "Workout" preferences, counting down the rest time and then moving on. onCreateView
 * copies that workout's sixth-exercise data and fifth-exercise title into fields, then builds a
 * countdown whose tick callback updates the seconds text and progress bar and records the
 * remaining time. The paused and navigating flags are shared by the click handlers, onPause and
 * the countdown callbacks: any handler that sets either flag makes the running countdown cancel
 * itself on its next tick. Continue rebuilds the countdown from the recorded time. Voice and beep
 * output follow the "voz" and "pito" default preferences.
 */
package app.workout4;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise5.ExerciseTimerFragment3;
import app.exercise5.ExerciseTimerFragmentB;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class PauseExerciseFragment extends Fragment {

    /**
     * Title, description, GIF and video URL of the sixth exercise, filled by the selection chain
     * in onCreateView; they stay null if no workout flag is set.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Title of the fifth exercise, spoken when the user steps back to it.
     */
    String previousTitle;
    /**
     * Rest length in seconds, as text. Being static, it keeps the last value any instance
     * assigned, so a later instance that matches no workout flag reuses it.
     */
    public static String durationText;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextToSpeaker voiceSpeaker = null;
    private GifImageView gifView;

    /**
     * Rest length parsed from durationText; it is the divisor base for the progress percentage.
     */
    private int totalSeconds;
    /**
     * Milliseconds left at the last tick that ran while not paused; Continue restarts from this
     * value, so it is 0 if Continue is pressed before any such tick.
     */
    private long remainingMillis = 0;
    /**
     * Set by pause, info, navigation and onPause; a tick that sees it true cancels the countdown,
     * and onFinish then does nothing.
     */
    private boolean paused = false;
    /**
     * Set when leaving for another exercise, so a late tick or finish cannot open a second
     * fragment.
     */
    private boolean navigating = false;
    /**
     * The countdown currently running; Continue cancels it before replacing it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        final Context ctx = getActivity();

        SharedPreferences workoutPrefs = ctx.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no saved flags the first workout is used.
        boolean[] act1 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act2 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act3 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act4 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act5 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act6 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act7 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act8 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act9 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};

        // Take the exercise data of the first selected workout; nothing changes if none is selected
        if (act1[0]) {
            previousTitle = Act01TEq.title5;
            title = Act01TEq.title6;
            description = Act01TEq.desc6;
            gifUrl = Act01TEq.gifUrl6;
            videoUrl = Act01TEq.videoUrl6;
            durationText = Act01TEq.restSeconds;
        } else if (act2[0]) {
            previousTitle = Act02TEq.exerciseTitle5;
            title = Act02TEq.exerciseTitle6;
            description = Act02TEq.exerciseDesc6;
            gifUrl = Act02TEq.exerciseGif6;
            videoUrl = Act02TEq.videoExercise6;
            durationText = Act02TEq.restSeconds;
        } else if (act3[0] ){
            previousTitle = Act03TEq.exercise5Title;
            title = Act03TEq.exercise6Title;
            description = Act03TEq.exercise6Desc;
            gifUrl = Act03TEq.exercise6GifUrl;
            videoUrl = Act03TEq.exercise6VideoUrl;
            durationText = Act03TEq.restSeconds;
        } else if (act4[0]) {
            previousTitle = Act04TEq.title5;
            title = Act04TEq.title6;
            description = Act04TEq.desc6;
            gifUrl = Act04TEq.gif6;
            videoUrl = Act04TEq.video6;
            durationText = Act04TEq.descanso;
        } else if (act5[0]) {
            previousTitle = Act05TEq.exerciseTitle5;
            title = Act05TEq.exerciseTitle6;
            description = Act05TEq.exerciseDesc6;
            gifUrl = Act05TEq.exerciseGif6;
            videoUrl = Act05TEq.exerciseVideo6;
            durationText = Act05TEq.restSeconds;
        } else if (act6[0]) {
            previousTitle = Act06TEq.exerciseTitle5;
            title = Act06TEq.exerciseTitle6;
            description = Act06TEq.exerciseDesc6;
            gifUrl = Act06TEq.exerciseGif6;
            videoUrl = Act06TEq.videoUrl6;
            durationText = Act06TEq.restSeconds;
        } else if (act7[0]) {
            previousTitle = Act07TEq.title5;
            title = Act07TEq.title6;
            description = Act07TEq.desc6;
            gifUrl = Act07TEq.gif6Url;
            videoUrl = Act07TEq.video6Url;
            durationText = Act07TEq.timeRest;
        } else if (act8[0]) {
            previousTitle = Act08TEq.exercise5Title;
            title = Act08TEq.exercise6Title;
            description = Act08TEq.exercise6Desc;
            gifUrl = Act08TEq.exercise6Gif;
            videoUrl = Act08TEq.exercise6Video;
            durationText = Act08TEq.restSeconds;
        } else if (act9[0]) {
            previousTitle = Act09TEq.exercise5Title;
            title = Act09TEq.exercise6Title;
            description = Act09TEq.exercise6Desc;
            gifUrl = Act09TEq.exercise6Gif;
            videoUrl = Act09TEq.exercise6Video;
            durationText = Act09TEq.restSeconds;
        } else if (act10[0]) {
            previousTitle = Act10TEq.exerciseTitle5;
            title = Act10TEq.exerciseTitle6;
            description = Act10TEq.exerciseDesc6;
            gifUrl = Act10TEq.exerciseGif6;
            videoUrl = Act10TEq.exerciseVideo6;
            durationText = Act10TEq.restSeconds;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        // The GIF view is filled by Glide from the URL instead of being decoded by the view
        // itself.
        gifView = view.findViewById(R.id.gifImageView);
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);

        ImageView videoIcon = view.findViewById(R.id.ejer6);
        videoIcon.setImageResource(R.drawable.ic_ejercicios);
        videoIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN);
        // Sets the raw layout height, in pixels, of the exercise icon.
        videoIcon.getLayoutParams().height = 100;

        // Final copies let the anonymous click listener capture the values chosen above.
        final String bannerTitle = title;
        final String bannerDescription = description;
        final String bannerGifUrl = gifUrl;
        final String bannerVideoUrl = videoUrl;

        // Opening the detail screen pauses the rest timer, so the user must press Continue on
        // return.
        view.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent detailIntent = new Intent(getContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", bannerTitle);
                detailIntent.putExtra("desc", bannerDescription);
                detailIntent.putExtra("gif", bannerGifUrl);
                detailIntent.putExtra("video", bannerVideoUrl);
                startActivity(detailIntent);
            }
        });

        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // Default preferences hold the "voz" and "pito" switches read by every handler below.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws if durationText is null or not plain digits, so the selected workout
        // must supply a numeric rest value.
        totalSeconds = Integer.parseInt(durationText);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn so the bar drains from the opposite end as the percentage falls.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        // The speaker is created once per view and shared by all handlers and both countdown
        // variants.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());

        // For a rest of 30 seconds this is 30000 ms.
        long millisInFuture = totalSeconds * 1000;

        // Pause only raises the flag and announces it; the countdown notices the flag and cancels
        // itself on its next tick.
        view.findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(s);
                }
            }
        });

        // Goes back to the previous exercise's timer, announcing its title; navigating keeps this
        // fragment's timer from acting afterwards.
        view.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(previousTitle);
                }
                openFragment(new ExerciseTimerFragment3());
            }
        });

        // Skips the rest and goes to the next exercise's timer, announcing this exercise's title.
        view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(title);
                }
                openFragment(new ExerciseTimerFragmentB());
            }
        });

        // Clears both flags before starting, since a tick that found either set would cancel the
        // new countdown at once.
        view.findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(s);
                }
                paused = false;
                navigating = false;
                // Resuming starts a new countdown from the saved remaining time.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same callbacks as the initial countdown below, but its length is the remaining
                // time instead of the full rest.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisRemaining) {
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisRemaining / 1000));
                            // Percentage of the full rest left: dividing milliseconds by
                            // totalSeconds×10 gives 100 at the start; for a 30 s rest, 15000 ms
                            // left gives 15000 / 300 = 50.
                            int percent = (int) (millisRemaining / (totalSeconds * 10));
                            progressBar.setProgress(percent);
                            remainingMillis = millisRemaining;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that was paused or left must not beep, speak or open the
                        // next exercise.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voiceSpeaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        openFragment(new ExerciseTimerFragmentB());
                    }
                };
                countdown.start();
            }
        });

        // The initial countdown runs the full rest with a 100 ms tick interval; its callbacks
        // match the Continue variant.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisRemaining) {
                if (!paused && !navigating) {
                    // Integer division shows whole seconds left, so 2999 ms displays as 2.
                    timerText.setText(String.valueOf(millisRemaining / 1000));
                    int percent = (int) (millisRemaining / (totalSeconds * 10));
                    progressBar.setProgress(percent);
                    // Only ticks that run unpaused store the time, so the value Continue uses is
                    // the last one displayed.
                    remainingMillis = millisRemaining;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against the finish firing after a pause or navigation that the tick check
                // did not catch.
                if (paused || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(title);
                }
                // Empties the bar before this fragment is replaced by the next exercise's timer.
                progressBar.setProgress(0);
                openFragment(new ExerciseTimerFragmentB());
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Leaving the screen, for example for the detail activity, stops the countdown through the
     * paused flag; nothing restarts it on return until Continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Swaps the given fragment into the content_main container via the parent fragment manager,
     * replacing this pause screen; it is used both for manual navigation and when the countdown
     * ends.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

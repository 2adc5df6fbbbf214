/*
 * Runs the next exercise of the chosen workout with the same countdown flow as its sibling:
 * onCreateView picks the first true "actNN" flag, copies that workout's texts and duration, wires
 * the buttons and starts a TickCountdown. The paused and skipped fields are the shared state:
 * buttons and onPause set them, and each tick checks them, cancelling its own countdown when
 * either is set. The play button resumes from remainingMillis with a new countdown. An unpaused
 * finish calls onTimerFinished, which alerts, announces subtitle and moves to RestFragment6.
 */
package exercise.ui3;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause8.RestFragment5;
import app.workout.pause8.RestFragment6;
import com.bumptech.glide.Glide;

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

/**
 * Fifth exercise of the selected Quarotia mix workout: same flow as the fourth. subtitle holds the
 * next exercise's title, announced when leaving forward.
 */
public class ExerciseFragmentTwo extends Fragment {
    /**
     * Built after the button listeners are attached; they read it only when clicked, by which time
     * it is initialized.
     */
    private TextToSpeaker speaker = null;
    String title, desc, gif, video, subtitle;
    /**
     * Static, so every instance shares it; each onCreateView replaces it with the selected
     * workout's seconds text before parsing.
     */
    public static String durationText;
    /**
     * Total seconds of this exercise; used both for the first countdown's length and as the
     * progress divisor, so it must be positive.
     */
    private int durationSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Set by pause, info, left, right and onPause and cleared only by play; a tick that sees it
     * cancels its countdown.
     */
    private boolean paused = false;
    /**
     * Set only when navigating away through left or right, so a leftover countdown cannot update
     * views or navigate again.
     */
    private boolean skipped = false;
    /**
     * Written only by unpaused ticks; play starts the new countdown from it, and it is 0 before
     * the first tick.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * Called only from onFinish while neither flag is set. "pito" and "voz" default to true when
     * the keys are absent.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        boolean sound = prefs.getBoolean("pito", true);
        if (sound) {
            AlertSound.playAlert(getContext());
        }
        boolean voice = prefs.getBoolean("voz", true);
        if (voice) {
            speaker.speak(getResources().getString(R.string.pausa) + subtitle);
        }
        // The right button goes to the same rest fragment, so a skip and a natural finish end at
        // the same place.
        replaceFragment(new RestFragment6());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 is the only flag defaulting to true, so with nothing stored the first workout is
        // used.
        final boolean[] act01 = {preferences.getBoolean("act01", true)};
        final boolean[] act02 = {preferences.getBoolean("act02", false)};
        final boolean[] act03 = {preferences.getBoolean("act03", false)};
        final boolean[] act04 = {preferences.getBoolean("act04", false)};
        final boolean[] act05 = {preferences.getBoolean("act05", false)};
        final boolean[] act06 = {preferences.getBoolean("act06", false)};
        final boolean[] act07 = {preferences.getBoolean("act07", false)};
        final boolean[] act08 = {preferences.getBoolean("act08", false)};
        final boolean[] act09 = {preferences.getBoolean("act09", false)};
        final boolean[] act10 = {preferences.getBoolean("act10", false)};

        // Take the exercise data of the selected workout
        if (act01[0]) {
            // The first true flag from 01 to 10 decides; a lower-numbered true flag hides later
            // ones, and with no true flag the static durationText is left as it was.
            title = Act01TMix.title05;
            desc = Act01TMix.desc05;
            gif = Act01TMix.gif05;
            video = Act01TMix.video05;
            // The sixth title is kept only to be spoken when leaving this screen.
            subtitle = Act01TMix.title06;
            durationText = Act01TMix.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02TMix.title5;
            desc = Act02TMix.desc5;
            gif = Act02TMix.gif5;
            video = Act02TMix.video5;
            subtitle = Act02TMix.title6;
            durationText = Act02TMix.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03TMix.ex5Title;
            desc = Act03TMix.ex5Desc;
            gif = Act03TMix.ex5Gif;
            video = Act03TMix.ex5Video;
            subtitle = Act03TMix.ex6Title;
            durationText = Act03TMix.exerciseSeconds;
        } else if (act04[0]) {
            title = Act04TMix.title5;
            desc = Act04TMix.desc5;
            gif = Act04TMix.gif5;
            video = Act04TMix.video5;
            subtitle = Act04TMix.title6;
            durationText = Act04TMix.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05TMix.exercise5Title;
            desc = Act05TMix.exercise5Desc;
            gif = Act05TMix.exercise5Gif;
            video = Act05TMix.exercise5Video;
            subtitle = Act05TMix.exercise6Title;
            durationText = Act05TMix.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06TMix.exerciseTitle5;
            desc = Act06TMix.exerciseDesc5;
            gif = Act06TMix.exerciseGif5;
            video = Act06TMix.exerciseVideo5;
            subtitle = Act06TMix.exerciseTitle6;
            durationText = Act06TMix.workSeconds;
        } else if (act07[0]) {
            title = Act07TMix.exerciseTitle5;
            desc = Act07TMix.exerciseDesc5;
            gif = Act07TMix.exerciseGif5;
            video = Act07TMix.exerciseVideo5;
            subtitle = Act07TMix.exerciseTitle6;
            durationText = Act07TMix.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08TMix.title5;
            desc = Act08TMix.desc5;
            gif = Act08TMix.gif5;
            video = Act08TMix.video5;
            subtitle = Act08TMix.title6;
            durationText = Act08TMix.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09TMix.exerciseTitle5;
            desc = Act09TMix.exerciseDesc5;
            gif = Act09TMix.exerciseGif5;
            video = Act09TMix.exerciseVideo5;
            subtitle = Act09TMix.exerciseTitle6;
            durationText = Act09TMix.workSeconds;
        } else if (act10[0]) {
            title = Act10TMix.exercise5Title;
            desc = Act10TMix.exercise5Desc;
            gif = Act10TMix.exercise5Gif;
            video = Act10TMix.exercise5Video;
            subtitle = Act10TMix.exercise6Title;
            durationText = Act10TMix.workSeconds;
        }
        TextView head = view.findViewById(R.id.titulo);
        head.setText(title);
        gifView=view.findViewById(R.id.gifImageView);
        // Glide loads the gif in the background, so it may appear after the timer is already
        // counting.
        Glide.with(this)
                .load(gif)
                .into(gifView);
        ImageView imageView = view.findViewById(R.id.ejer5);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // Pixel height set on the layout params before the first layout pass, so it applies
        // without an explicit relayout.
        imageView.getLayoutParams().height = 100;
        LinearLayout linear = view.findViewById(R.id.info);
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer stops on its next tick while the detail screen is open and resumes
                // only through play.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or not a plain integer such as
        // "45".
        durationSeconds = Integer.parseInt(durationText);
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared so the new countdown can tick and finish; a press while
                // running restarts from the last stored value.
                paused = false;
                skipped = false;
                // Resumes from the time saved by the last tick. The earlier countdown is
                // cancelled first.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown is as long as the time left, so a bar that was at 40 percent
                // continues from 40 rather than from 100.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Example: durationSeconds 45 and 9000 ms left give 9000 / 450 = 20.
                            int progressFinished = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progressFinished);
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // Keeps a paused or skipped countdown from alerting and replacing the
                        // fragment when it reaches zero.
                        if (paused || skipped) return;
                        onTimerFinished();
                    }
                };
                countdown.start();
                // The announcement is made after the countdown starts, so speech runs alongside
                // the timer.
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    speaker.speak(getResources().getString(R.string.sn_weiter));
                }
            }
        });
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag is set here; the running countdown cancels itself on its next
                // tick, keeping remainingMillis at the last shown value.
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    speaker.speak(getResources().getString(R.string.sn_pause));
                }
                // After this, remainingMillis no longer changes until play is pressed.
                paused = true;
            }
        });
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set first so the old countdown ends quietly; stepping back
                // announces this exercise's title and opens RestFragment5.
                paused = true;
                skipped = true;
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    speaker.speak(getResources().getString(R.string.pausa) + title);
                }
                replaceFragment(new RestFragment5());
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips forward with the same announcement as a finish, but the alert sound is not
                // played.
                paused = true;
                skipped = true;
                boolean voice = prefs.getBoolean("voz", true);
                if (voice) {
                    speaker.speak(getResources().getString(R.string.pausa) + subtitle);
                }
                replaceFragment(new RestFragment6());
            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        // A 180 degree turn makes the bar empty toward the other end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Computed in int and then widened, e.g. 45 seconds becomes 45000 ms.
        long durationInMillis = durationSeconds * 1000;
        countdown = new TickCountdown(durationInMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Either flag makes the tick cancel its own countdown; that is how pause and skip
                // stop the timer.
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Remaining time in percent of the full duration
                    int progressFinished = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progressFinished);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }
            @Override
            public void onFinish() {
                // Returning early here keeps a cancelled or skipped run from completing the
                // exercise.
                if (paused || skipped) return;
                onTimerFinished();
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the timer; onStart only calls super, so coming back does
        // not resume it.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only calls super; resuming is left to the play button.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces the content_main fragment through the parent manager without a back stack entry, so
     * back does not reopen this exercise; the commit is applied asynchronously.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

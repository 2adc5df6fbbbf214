/*
 * Runs a single timed exercise for the workout picked by the first true "actNN" flag in the
 * "Workout" preferences, then swaps itself for a rest fragment through replaceFragment.
 * onCreateView copies the texts and duration from the matching Act..TMix class, wires the buttons
 * and starts a TickCountdown whose ticks update the timer text, the progress bar and
 * mTimeLeftInMillis. Pause, info and onPause only raise mPaused; the live countdown sees the flag
 * on its next tick and cancels itself, and play builds a fresh countdown from the saved remaining
 * time. An unpaused finish runs onTimerComplete, which plays the alert, speaks the next title and
 * moves on to RestFragment5.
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
import app.workout.pause8.RestFragment4;
import app.workout.pause8.RestFragment5;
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
 * Fourth exercise of the selected Quarotia mix workout: runs its countdown, then moves to the pause
 * screen before the next exercise. title04 holds the next exercise's title, which is announced
 * when leaving forward.
 */
public class ExerciseFragmentOne extends Fragment {
    /**
     * Created near the end of onCreateView, after the listeners are set; the listeners and
     * onTimerComplete read this field only when they run, so they get the initialized speaker.
     */
    private TextToSpeaker speaker=null;
    /**
     * Filled once per onCreateView by the workout branch that matches; if no flag is true, none of
     * them is assigned and they stay null.
     */
    String title,desc,gif,video,title04;
    /**
     * Static, so all instances share one value; each onCreateView overwrites it with the chosen
     * workout's seconds string before it is parsed into countDown.
     */
    public static String durationText;
    /**
     * Full exercise length in whole seconds; it sets the first countdown's length and is also the
     * progress divisor, so it has to be above zero.
     */
    private int countDown;
    private TextView timer;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    /**
     * Raised by pause, info, left, right and onPause, and cleared only by play; while it is set,
     * ticks cancel their countdown and onFinish does nothing.
     */
    private boolean mPaused = false;
    /**
     * Set only when leaving through left or right, so a countdown that is still running after the
     * fragment is replaced neither touches views nor navigates a second time.
     */
    private boolean isPauseSkipped = false;
    /**
     * Updated only by unpaused ticks, so it holds the last time shown; play restarts from it, and
     * it stays 0 until the first tick.
     */
    private long mTimeLeftInMillis = 0;
    /**
     * The countdown started most recently; play cancels it before starting its replacement so that
     * two never update the screen at once.
     */
    private TickCountdown countdown;


    /**
     * Reached only from onFinish when neither flag is set. The "pito" and "voz" keys default to
     * true, so missing settings mean sound and voice are on.
     */
    private void onTimerComplete() {
        progressBar.setProgress(0);
        boolean isSoundActive = prefs.getBoolean("pito", true);
        if (isSoundActive) {
            AlertSound.playAlert(getContext());
        }
        boolean isVoiceActive = prefs.getBoolean("voz", true);
        if (isVoiceActive) {
            speaker.speak(getResources().getString(R.string.pausa) + title04);
        }
        // Same target as the right button, so finishing naturally and skipping forward both lead
        // to the same rest screen.
        replaceFragment(new RestFragment5());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so an empty "Workout" preferences file selects the first
        // workout.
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
            // The chain takes the first true flag in order 01 to 10, so if several are stored as
            // true the lowest number wins; if none is true, durationText keeps whatever value it
            // held before.
            title = Act01TMix.title04;
            desc = Act01TMix.desc04;
            gif = Act01TMix.gif04;
            video = Act01TMix.video04;
            // The fifth exercise's title is read here because it is spoken on the way out, not
            // shown on this screen.
            title04 = Act01TMix.title05;
            durationText = Act01TMix.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02TMix.title4;
            desc = Act02TMix.desc4;
            gif = Act02TMix.gif4;
            video = Act02TMix.video4;
            title04 = Act02TMix.title5;
            durationText = Act02TMix.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03TMix.ex4Title;
            desc = Act03TMix.ex4Desc;
            gif = Act03TMix.ex4Gif;
            video = Act03TMix.ex4Video;
            title04 = Act03TMix.ex5Title;
            durationText = Act03TMix.exerciseSeconds;
        } else if (act04[0]) {
            title = Act04TMix.title4;
            desc = Act04TMix.desc4;
            gif = Act04TMix.gif4;
            video = Act04TMix.video4;
            title04 = Act04TMix.title5;
            durationText = Act04TMix.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05TMix.exercise4Title;
            desc = Act05TMix.exercise4Desc;
            gif = Act05TMix.exercise4Gif;
            video = Act05TMix.exercise4Video;
            title04 = Act05TMix.exercise5Title;
            durationText = Act05TMix.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06TMix.exerciseTitle4;
            desc = Act06TMix.exerciseDesc4;
            gif = Act06TMix.exerciseGif4;
            video = Act06TMix.exerciseVideo4;
            title04 = Act06TMix.exerciseTitle5;
            durationText = Act06TMix.workSeconds;
        } else if (act07[0]) {
            title = Act07TMix.exerciseTitle4;
            desc = Act07TMix.exerciseDesc4;
            gif = Act07TMix.exerciseGif4;
            video = Act07TMix.exerciseVideo4;
            title04 = Act07TMix.exerciseTitle5;
            durationText = Act07TMix.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08TMix.title4;
            desc = Act08TMix.desc4;
            gif = Act08TMix.gif4;
            video = Act08TMix.video4;
            title04 = Act08TMix.title5;
            durationText = Act08TMix.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09TMix.exerciseTitle4;
            desc = Act09TMix.exerciseDesc4;
            gif = Act09TMix.exerciseGif4;
            video = Act09TMix.exerciseVideo4;
            title04 = Act09TMix.exerciseTitle5;
            durationText = Act09TMix.workSeconds;
        } else if (act10[0]) {
            title = Act10TMix.exercise4Title;
            desc = Act10TMix.exercise4Desc;
            gif = Act10TMix.exercise4Gif;
            video = Act10TMix.exercise4Video;
            title04 = Act10TMix.exercise5Title;
            durationText = Act10TMix.workSeconds;
        }
        TextView head = view.findViewById(R.id.titulo);
        head.setText(title);
        gifImageView=view.findViewById(R.id.gifImageView);
        // Glide loads the gif string asynchronously, so the animation can appear after the
        // countdown has already started.
        Glide.with(this)
                .load(gif)
                .into(gifImageView);
        ImageView imageView = view.findViewById(R.id.ejer4);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // The height is in pixels and is set straight on the layout params, which takes effect
        // because the view has not been laid out yet.
        imageView.getLayoutParams().height = 100;
        LinearLayout linearLayout = view.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details pauses the timer on its next tick; when the user comes back
                // it stays paused until play is pressed.
                mPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so the
        // chosen class must supply a whole number of seconds such as "30".
        countDown = Integer.parseInt(durationText);
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets the new countdown's ticks and finish run; pressing play
                // while already running also restarts from the last stored time.
                mPaused = false;
                isPauseSkipped = false;
                // Resumes from the remaining time saved by the last tick, not from the full
                // duration. The old countdown is cancelled first.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(mTimeLeftInMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!mPaused && !isPauseSkipped) {
                            String timeLeftFormatted = String.valueOf(millisUntilFinished / 1000);
                            timer.setText(timeLeftFormatted);
                            // Example: countDown 30 and 15000 ms left give 15000 / 300 = 50, and 0
                            // ms gives 0.
                            int counter = (int) (millisUntilFinished / (countDown * 10));
                            progressBar.setProgress(counter);
                            mTimeLeftInMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        if (mPaused || isPauseSkipped) return;
                        onTimerComplete();
                    }
                };
                countdown.start();
                // Spoken after start, so the announcement overlaps the resumed countdown instead
                // of delaying it.
                boolean isVoiceActive = prefs.getBoolean("voz", true);
                if (isVoiceActive) {
                    String continueText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continueText);
                }
            }
        });
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is not cancelled here; its next tick sees mPaused and cancels
                // itself, leaving mTimeLeftInMillis at the last value shown.
                boolean isVoiceActive = prefs.getBoolean("voz", true);
                if (isVoiceActive) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseText);
                }
                mPaused = true;
            }
        });
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before replacing, so the old countdown stops and its onFinish
                // returns early. Going back speaks this exercise's own title and shows
                // RestFragment4.
                mPaused = true;
                isPauseSkipped = true;
                boolean isVoiceActive = prefs.getBoolean("voz", true);
                if (isVoiceActive) {
                    speaker.speak(getResources().getString(R.string.pausa) + title);
                }
                replaceFragment(new RestFragment4());
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips ahead at once with the same announcement as a natural finish but without
                // the alert sound.
                mPaused = true;
                isPauseSkipped = true;
                boolean isVoiceActive = prefs.getBoolean("voz", true);
                if (isVoiceActive) {
                    speaker.speak(getResources().getString(R.string.pausa) + title04);
                }
                replaceFragment(new RestFragment5());
            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes it shrink toward the opposite end from its
        // unrotated direction.
        progressBar.setRotation(180);
        timer = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The product is formed in int before widening to long, e.g. 30 seconds becomes 30000 ms.
        long durationInMillis = countDown * 1000;
        countdown = new TickCountdown(durationInMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that finds either flag set cancels its own countdown, which is how pause
                // takes effect.
                if (!mPaused && !isPauseSkipped) {
                    String timeLeftFormatted = String.valueOf(millisUntilFinished / 1000);
                    timer.setText(timeLeftFormatted);
                    // Remaining time in percent of the full duration
                    int counter = (int) (millisUntilFinished / (countDown * 10));
                    progressBar.setProgress(counter);
                    mTimeLeftInMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }
            @Override
            public void onFinish() {
                // Without this guard a paused or skipped countdown reaching zero would still play
                // the alert and replace the fragment.
                if (mPaused || isPauseSkipped) return;
                onTimerComplete();
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any time the fragment leaves the foreground the timer pauses; onStart only calls super,
        // so nothing resumes it on return.
        mPaused = true;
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
     * Swaps whatever sits in content_main through the parent fragment manager. No back stack entry
     * is added, so the back button does not return to this exercise, and commit runs the swap
     * asynchronously.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

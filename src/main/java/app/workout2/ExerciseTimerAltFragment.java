/*
 * Shows one timed exercise and moves on to a rest screen when the time runs out. onCreateView
 * takes the first routine flag that is true in the "Workout" preferences and copies that routine's
 * exercise fields from the matching M4_nAct class. It then starts a countdown of exerciseSeconds
 * whose 100 ms ticks update the seconds label and a rotated progress bar, and store the remaining
 * milliseconds in second_count. Pause, the info panel and onPause only raise isHold, and continue
 * builds a fresh countdown from second_count. A natural finish and skip go to RestAltFragment
 * through showFragment, and back goes to RestFragment.
 */
package app.workout2;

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
import app.workout.pause.RestAltFragment;
import app.workout.pause.RestFragment;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

/**
 * Same timed exercise screen as ExerciseTimerFragment, but it reads the title10, desc10, gif10,
 * video10 and title11 fields. Finish and skip lead to RestAltFragment, and back leads to
 * RestFragment.
 */
public class ExerciseTimerAltFragment extends Fragment {
    /**
     * Static, so every instance shares it and the value outlives this screen; each onCreateView
     * overwrites it from the matching routine branch, and Integer.parseInt later needs it to be a
     * plain integer string.
     */
    public static String exerciseSeconds;
    /**
     * Copied from the routine's static fields in onCreateView; voiceText follows the pausa string
     * when finish or skip speaks, while back speaks title instead.
     */
    String title, description, gifUrl, videoUrl, voiceText;
    private ProgressBar progressBar;
    private TextView progressText;
    private ImageView pausa,continuar,skip,back;
    private GifImageView gifImageView;
    private TextToSpeaker mVoice = null;
    /**
     * Each tick reads isHold and skip_exercise: either one being true makes the countdown cancel
     * itself on that tick, and makes onFinish return without moving on. Only the continue button
     * clears them.
     */
    private boolean isHold = false;
    private boolean skip_exercise = false;
    private int second = 0;
    /**
     * Milliseconds left at the last tick that ran while not held; continue restarts from this
     * value, and it stays 0 until a first tick stores one.
     */
    private long second_count = 0;
    private SharedPreferences prefs;
    /**
     * Whole seconds parsed from exerciseSeconds, also used as the base of the progress divisor;
     * with 0, the division in onTick would throw ArithmeticException.
     */
    private int seconds;
    /**
     * Continue cancels whatever countdown this field holds before storing its new one here.
     */
    private TickCountdown mCountDownTimer;


    /**
     * Runs from onFinish of either countdown. It resets the bar, plays the alert and voice if
     * enabled, then swaps in RestAltFragment.
     */
    private void moveToNextFragment() {
        // Reset the progress bar.
        progressBar.setProgress(0);

        // Both keys default to true, so the alert and the speech play unless false has been
        // stored.
        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true))
            mVoice.speak(getResources().getString(R.string.pausa) + voiceText);

        showFragment(new RestAltFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as ExerciseTimerFragment, so both classes look up the same view ids.
        View viewtimer = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences myprefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array; act01 defaults to true and the rest to false, so
        // with nothing stored the first routine is used. The chain below takes the first true flag
        // in act01..act07 order, e.g. act02 and act05 both true selects M4_2Act.
        final boolean[] act01 = {myprefs.getBoolean("act01", true)};
        final boolean[] act02 = {myprefs.getBoolean("act02", false)};
        final boolean[] act03 = {myprefs.getBoolean("act03", false)};
        final boolean[] act04 = {myprefs.getBoolean("act04", false)};
        final boolean[] act05 = {myprefs.getBoolean("act05", false)};
        final boolean[] act06 = {myprefs.getBoolean("act06", false)};
        final boolean[] act07 = {myprefs.getBoolean("act07", false)};

        // If no flag is true, no field is set: title and the URLs stay null and exerciseSeconds
        // keeps its last static value. Integer.parseInt below throws NumberFormatException when
        // that value is null or not an integer, e.g. "30" parses but "30s" fails.
        if (act01[0]) {
            title = M4_1Act.title10;
            description = M4_1Act.desc10;
            gifUrl = M4_1Act.gif10Url;
            videoUrl = M4_1Act.video10Url;
            voiceText = M4_1Act.title11;
            exerciseSeconds=M4_1Act.exerciseSecs;

        } else if (act02[0]) {
            title = M4_2Act.exerciseTitle10;
            description = M4_2Act.exerciseDesc10;
            gifUrl = M4_2Act.exerciseGif10;
            videoUrl = M4_2Act.exerciseVideo10;
            voiceText = M4_2Act.exerciseTitle11;
            exerciseSeconds=M4_2Act.exerciseSecs;

        } else if (act03[0]) {
            title = M4_3Act.exercise10Title;
            description = M4_3Act.exercise10Subtitle;
            gifUrl = M4_3Act.exercise10Gif;
            videoUrl = M4_3Act.exercise10Video;
            voiceText = M4_3Act.exercise11Title;
            exerciseSeconds=M4_3Act.timeSecs01;

        } else if (act04[0]) {
            title = M4_4Act.exercise10Title;
            description = M4_4Act.exercise10Desc;
            gifUrl = M4_4Act.exercise10Gif;
            videoUrl = M4_4Act.exercise10Video;
            voiceText = M4_4Act.exercise11Title;
            exerciseSeconds=M4_4Act.workTimeSecs;

        } else if (act05[0]) {
            title = M4_5Act.exercise10Title;
            description = M4_5Act.exercise10Description;
            gifUrl = M4_5Act.exercise10Gif;
            videoUrl = M4_5Act.exercise10Video;
            voiceText = M4_5Act.exercise11Title;
            exerciseSeconds=M4_5Act.exerciseSeconds;

        } else if (act06[0]) {
            title = M4_6Act.exerciseTitle10;
            description = M4_6Act.exerciseDesc10;
            gifUrl = M4_6Act.exerciseGif10;
            videoUrl = M4_6Act.exerciseVideo10;
            voiceText = M4_6Act.exerciseTitle11;
            exerciseSeconds=M4_6Act.exerciseSeconds;

        } else if (act07[0]) {
            title = M4_7Act.exerciseTitle10;
            description = M4_7Act.exerciseDesc10;
            gifUrl = M4_7Act.exerciseGif10;
            videoUrl = M4_7Act.exerciseVideo10;
            voiceText = M4_7Act.exerciseTitle11;
            exerciseSeconds=M4_7Act.exerciseSecs;

        }

        TextView titulo = viewtimer.findViewById(R.id.titulo);
        titulo.setText(title);

        gifImageView = viewtimer.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is dropped
        // if the fragment is destroyed first.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // Final copies for the anonymous listener; they hold the values as of this point.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        final ImageView first = viewtimer.findViewById(R.id.ejer10);
        first.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams height is in pixels; setting it before the first layout pass needs no
        // requestLayout call.
        first.getLayoutParams().height = 100;
        LinearLayout info = viewtimer.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening the detail activity raises isHold, so the countdown cancels on its next
                // tick and stays stopped on return until continue is pressed.
                isHold = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        // This preference file supplies the pito and voz keys, while "Workout" above supplies only
        // the routine flags.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Set the duration for the progress bar in seconds.
        seconds = Integer.parseInt(exerciseSeconds);

        continuar = viewtimer.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                isHold = false;
                skip_exercise = false;
                // Resumes from the remaining time saved by the last unheld tick, e.g. pausing at
                // 12,340 ms left starts a new 12,340 ms countdown.
                long time = second_count;
                if (mCountDownTimer != null) {
                    // Cancelling first keeps two countdowns from updating the bar together when
                    // continue is pressed twice in a row.
                    mCountDownTimer.cancel();
                }
                mCountDownTimer = new TickCountdown(time, 100) {
                    @Override
                    public void onTick(long l) {
                        if (!isHold && !skip_exercise) {
                            // Integer division truncates, so 12,340 ms shows as 12.
                            second = (int)(l / 1000);
                            progressText.setText(String.valueOf(second));
                            // Remaining time as a share of the full duration: with seconds = 30, l
                            // = 30,000 gives 30,000 / 300 = 100 and l = 15,000 gives 50, falling
                            // toward 0.
                            progressBar.setProgress((int)(l / (seconds * 10)));
                            second_count = l;
                        } else {
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // Skip and back replace the fragment themselves, so a countdown that
                        // reaches its end after either flag was raised must not switch screens
                        // again.
                        if (isHold || skip_exercise) return;
                        // Move to the next fragment after the timer finishes.
                        moveToNextFragment();
                    }
                };
                mCountDownTimer.start();

                if (prefs.getBoolean("voz", true))
                    mVoice.speak(getResources().getString(R.string.sn_weiter));
            }
        });

        pausa = viewtimer.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                if (prefs.getBoolean("voz", true))
                    mVoice.speak(getResources().getString(R.string.sn_pause));
                // Pause only raises the flag; the countdown keeps running until its next tick, at
                // most about 100 ms later, and cancels itself there.
                isHold = true;

            }
        });

        back = viewtimer.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // Unlike ExerciseTimerFragment, back here leaves the screen. It goes to
                // RestFragment and speaks title, not voiceText.
                isHold = true;
                // Raising skip_exercise along with isHold keeps the old countdown's onFinish from
                // also calling moveToNextFragment.
                skip_exercise=true;
                if (prefs.getBoolean("voz", true))
                    mVoice.speak(getResources().getString(R.string.pausa) + title);

                showFragment(new RestFragment());
            }
        });

        skip = viewtimer.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                isHold = true;
                // Both flags are set before the transaction, so the countdown still referenced
                // here cancels on its next tick and its onFinish cannot replace the fragment a
                // second time.
                skip_exercise=true;
                if (prefs.getBoolean("voz", true))
                    mVoice.speak(getResources().getString(R.string.pausa) + voiceText);

                showFragment(new RestAltFragment());
            }
        });

        // Initialize the ProgressBar.
        progressBar = viewtimer.findViewById(R.id.progressBar);

        // Rotating by 180 degrees reverses the side the bar drains toward as its value falls.
        progressBar.setRotation(180);

        // Initialize the ProgressBar text.
        progressText = viewtimer.findViewById(R.id.timer);
        // TextToSpeaker
        mVoice = new TextToSpeaker();
        // mVoice is created after the listeners are attached, but clicks only arrive after
        // onCreateView returns and the countdown starts only below, so speak is never reached
        // before this.
        mVoice.init(getContext());

        // Start the progress bar.
        long time = seconds * 1000;
        // Initial countdown over the full duration: time is seconds * 1000 computed in int and
        // then widened, e.g. 30 gives 30,000 ms; its tick and finish logic matches the one
        // continue builds.
        mCountDownTimer = new TickCountdown(time, 100) {
            @Override
            public void onTick(long l) {
                if (!isHold && !skip_exercise) {
                    second = (int)(l / 1000);
                    progressText.setText(String.valueOf(second));
                    progressBar.setProgress((int)(l / (seconds * 10)));
                    second_count = l;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                if (isHold || skip_exercise) return;
                // Move to the next fragment after the timer finishes.
                moveToNextFragment();
            }
        };

        mCountDownTimer.start();

        return viewtimer;
    }
        @Override
        public void onPause()
        {
            super.onPause();
            // Leaving the foreground raises isHold, so the countdown cancels on its next tick;
            // nothing clears it on return except the continue button.
            isHold=true;
        }

        @Override
        public void onStart()
        {
            // Start and stop only call super; no timer or speech handling happens in them.
            super.onStart();
        }

        @Override
        public void onStop()
        {
            super.onStop();
        }

    public void showFragment(Fragment newFragment) {
        // Swaps the fragment in the content_main container of the parent manager; commit schedules
        // the swap rather than running it on the spot.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }
}

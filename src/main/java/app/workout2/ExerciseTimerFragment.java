/*
 * Runs the first timed exercise of the selected routine and hands over to RestFragmentA when it
 * ends or is skipped. onCreateView reads the routine flags from the "Workout" preferences, fills
 * the fields from the matching M4_nAct class and starts a countdown whose 100 ms ticks drive the
 * label, the progress bar and second_count. isHold and skip_exercise stop a running countdown at
 * its next tick and block its onFinish. Continue replaces the countdown with one that starts from
 * second_count. Back here acts as a second pause button.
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
import app.workout.pause.RestFragmentA;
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
 * Timed screen for one exercise. On finish or skip it swaps in RestFragmentA. Pausing
 * only raises isHold, and resuming starts a new countdown from the last remaining time.
 */
public class ExerciseTimerFragment extends Fragment {
    /**
     * Static and shared by every instance; onCreateView overwrites it from the chosen routine, and
     * it must be a plain integer string for Integer.parseInt.
     */
    public static String exerciseSeconds;
    String title, description, gifUrl, videoUrl, voiceText;
    private ProgressBar progressBar;
    private TextView progressText;
    private ImageView pausa,continuar,skip,back;
    private GifImageView gifImageView;
    private TextToSpeaker mVoice = null;
    /**
     * Checked on every tick and in onFinish; true in either flag stops the countdown and prevents
     * moveToNextFragment. Only continue sets both back to false.
     */
    private boolean isHold = false;
    private boolean skip_exercise = false;
    private int second = 0;
    /**
     * Remaining milliseconds from the last tick that ran unheld, used as the start of a resumed
     * countdown; it is 0 until such a tick happens.
     */
    private long second_count = 0;
    private SharedPreferences prefs;
    /**
     * Parsed duration in seconds; onTick divides by seconds * 10, so 0 would throw
     * ArithmeticException there.
     */
    private int seconds;
    private TickCountdown mCountDownTimer;


    /**
     * Reached from onFinish only when both flags are clear; it zeroes the bar, plays the alert if
     * pito is on, speaks the pausa string plus voiceText if voz is on, then replaces this screen.
     */
    private void moveToNextFragment() {
        // Reset the progress bar.
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true))
            mVoice.speak(getResources().getString(R.string.pausa) + voiceText);

        showFragment(new RestFragmentA());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewtimer = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences myprefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Defaults make act01 true and the rest false, so the first routine applies when nothing
        // is stored; the chain takes the first true flag in act01..act07 order.
        final boolean[] act01 = {myprefs.getBoolean("act01", true)};
        final boolean[] act02 = {myprefs.getBoolean("act02", false)};
        final boolean[] act03 = {myprefs.getBoolean("act03", false)};
        final boolean[] act04 = {myprefs.getBoolean("act04", false)};
        final boolean[] act05 = {myprefs.getBoolean("act05", false)};
        final boolean[] act06 = {myprefs.getBoolean("act06", false)};
        final boolean[] act07 = {myprefs.getBoolean("act07", false)};

        // With no true flag, the strings stay null and exerciseSeconds keeps its previous static
        // value, which parseInt rejects with NumberFormatException if null or non-numeric.
        if (act01[0]) {
            title = M4_1Act.title1;
            description = M4_1Act.desc1;
            gifUrl = M4_1Act.gif1Url;
            videoUrl = M4_1Act.video1Url;
            voiceText = M4_1Act.title2;
            exerciseSeconds=M4_1Act.exerciseSecs;

        } else if (act02[0]) {
            title = M4_2Act.exerciseTitle1;
            description = M4_2Act.exerciseDesc1;
            gifUrl = M4_2Act.exerciseGif1;
            videoUrl = M4_2Act.exerciseVideo1;
            voiceText = M4_2Act.exerciseTitle2;
            exerciseSeconds=M4_2Act.exerciseSecs;

        } else if (act03[0]) {
            title = M4_3Act.exercise01Title;
            description = M4_3Act.exercise01Subtitle;
            gifUrl = M4_3Act.exercise01Gif;
            videoUrl = M4_3Act.exercise01Video;
            voiceText = M4_3Act.exercise02Title;
            exerciseSeconds=M4_3Act.timeSecs01;

        } else if (act04[0]) {
            title = M4_4Act.exercise1Title;
            description = M4_4Act.exercise1Desc;
            gifUrl = M4_4Act.exercise1Gif;
            videoUrl = M4_4Act.exercise1Video;
            voiceText = M4_4Act.exercise2Title;
            exerciseSeconds=M4_4Act.workTimeSecs;

        } else if (act05[0]) {
            title = M4_5Act.exercise1Title;
            description = M4_5Act.exercise1Description;
            gifUrl = M4_5Act.exercise1Gif;
            videoUrl = M4_5Act.exercise1Video;
            voiceText = M4_5Act.exercise2Title;
            exerciseSeconds=M4_5Act.exerciseSeconds;

        } else if (act06[0]) {
            title = M4_6Act.exerciseTitle1;
            description = M4_6Act.exerciseDesc1;
            gifUrl = M4_6Act.exerciseGif1;
            videoUrl = M4_6Act.exerciseVideo1;
            voiceText = M4_6Act.exerciseTitle2;
            exerciseSeconds=M4_6Act.exerciseSeconds;

        } else if (act07[0]) {
            title = M4_7Act.exerciseTitle01;
            description = M4_7Act.exerciseDesc01;
            gifUrl = M4_7Act.exerciseGif01;
            videoUrl = M4_7Act.exerciseVideo01;
            voiceText = M4_7Act.exerciseTitle02;
            exerciseSeconds=M4_7Act.exerciseSecs;

        }

        TextView titulo = viewtimer.findViewById(R.id.titulo);
        titulo.setText(title);

        gifImageView = viewtimer.findViewById(R.id.gifImageView);
        // Glide.with(this) cancels the load if this fragment is destroyed before it completes.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // Final locals capture the current values for the listener below.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        final ImageView toolIcon = viewtimer.findViewById(R.id.ejer1);
        toolIcon.setImageResource(R.drawable.ic_tool_8);
        // Height in pixels, set before the first layout so no requestLayout call is needed.
        toolIcon.getLayoutParams().height = 100;
        LinearLayout relative = viewtimer.findViewById(R.id.info);
        relative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening the detail screen pauses the countdown via isHold; on return, continue
                // resumes it.
                isHold = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        // Holds the pito and voz switches; the parse of exerciseSeconds into seconds follows.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Set the duration for the progress bar in seconds.
        seconds = Integer.parseInt(exerciseSeconds);

        continuar = viewtimer.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                isHold = false;
                skip_exercise = false;
                // New countdown length is the saved remainder, e.g. a pause at 8,760 ms left
                // resumes with 8,760 ms.
                long time = second_count;
                if (mCountDownTimer != null) {
                    // Dropping the previous countdown first avoids two timers driving the bar
                    // after repeated presses.
                    mCountDownTimer.cancel();
                }
                mCountDownTimer = new TickCountdown(time, 100) {
                    @Override
                    public void onTick(long l) {
                        if (!isHold && !skip_exercise) {
                            // Truncating division: 8,760 ms displays as 8.
                            second = (int)(l / 1000);
                            progressText.setText(String.valueOf(second));
                            // Percentage of time left: with seconds = 45, l = 9,000 gives 9,000 /
                            // 450 = 20, and the full 45,000 gives 100.
                            progressBar.setProgress((int)(l / (seconds * 10)));
                            second_count = l;
                        } else {
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // A countdown flagged after its last tick must not move on; skip has
                        // already swapped the fragment.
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
                // Only the flag changes; the countdown cancels itself on its next tick.
                isHold = true;

            }
        });

        back = viewtimer.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                if (prefs.getBoolean("voz", true))
                    mVoice.speak(getResources().getString(R.string.sn_pause));
                // Speaks sn_pause and raises isHold but leaves skip_exercise false and stays on
                // this screen, so continue resumes from second_count.
                isHold = true;

            }
        });

        skip = viewtimer.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // Flags are raised before the swap so the countdown referenced here cannot later
                // call moveToNextFragment too.
                isHold = true;
                skip_exercise=true;
                if (prefs.getBoolean("voz", true))
                     mVoice.speak(getResources().getString(R.string.pausa) + voiceText);

                showFragment(new RestFragmentA());
            }
        });

        // Initialize the ProgressBar.
        progressBar = viewtimer.findViewById(R.id.progressBar);

        // The 180 degree rotation flips the side the bar empties toward.
        progressBar.setRotation(180);

        // Initialize the ProgressBar text.
        progressText = viewtimer.findViewById(R.id.timer);
        // TextToSpeaker
        mVoice = new TextToSpeaker();
        // Created before the countdown starts and before any click can arrive, so each speak call
        // finds it set.
        mVoice.init(getContext());

        // Start the progress bar.
        long time = seconds * 1000;
        // Full-length countdown from seconds * 1000, an int product widened to long, e.g. 45 gives
        // 45,000 ms.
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
            // Raising isHold here stops the countdown on its next tick; it stays stopped until
            // continue.
            isHold=true;
        }

        @Override
        public void onStart()
        {
            // Both start and stop just delegate to super.
            super.onStart();
        }

        @Override
        public void onStop()
        {
            super.onStop();
        }

    public void showFragment(Fragment newFragment) {
        // Replaces the content in content_main; commit runs the swap asynchronously.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }
}

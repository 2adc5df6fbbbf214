/*
 * Runs the fourteenth timed exercise of the active routine. It reads seven routine flags from the
 * "Workout" preferences, copies the first active routine's exercise 14 details, the title of
 * exercise 15 and the duration text, shows them, and starts a countdown. Click listeners, timer
 * callbacks and onPause talk to each other only through the paused and finished flags, which the
 * running timer checks on every tick before cancelling itself. Continue rebuilds a timer from
 * remainingTime. A natural finish or a skip swaps a pause fragment into content_main, with an
 * optional beep and spoken announcement.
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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause.PauseFragmentOne;
import app.workout.pause.PauseFragmentTwo;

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

public class ExerciseTimerFragment14 extends Fragment {

    /**
     * Static and shared with every instance and other classes. It is rewritten here before parsing
     * and keeps its old value if no routine flag is true.
     */
    public static String durationText;

    /**
     * Created in onCreateView, before any click listener or timer callback can run.
     */
    private app.timer.TextToSpeaker speaker = null;

    private TextView timerText;

    private ProgressBar progressBar;

    private SharedPreferences preferences;

    /**
     * Also used by the timer callbacks as the divisor for the progress percentage.
     */
    private int duration; // Duration in seconds //
    /**
     * Raised by pause, info, skip and onPause, and lowered only by continue.
     */
    private boolean paused = false;
    /**
     * Raised only by the skip buttons, so the old timer's onFinish won't also swap screens.
     */
    private boolean finished = false;
    /**
     * Updated on each unpaused tick and used as the starting length of the timer that continue
     * creates. It is 0 before the first such tick.
     */
    private long remainingTime = 0;

    /**
     * All of these remain null when none of the routine flags is set.
     */
    String title, description, gif, video, nextTitle;

    private GifImageView gifImageView;
    private TickCountdown countDownTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment //
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Routine choice comes from the "Workout" file, while the sound and voice switches come
        // from the default preferences further down.
        final SharedPreferences shared =  getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // With nothing stored, only act01 reads true, so routine 1 is used. If several flags are
        // true, the first in the chain below wins.
        final boolean[] pref01 = new boolean[]{shared.getBoolean("act01", true)};
        final boolean[] pref02 = new boolean[]{shared.getBoolean("act02", false)};
        final boolean[] pref03 = new boolean[]{shared.getBoolean("act03", false)};
        final boolean[] pref04 = new boolean[]{shared.getBoolean("act04", false)};
        final boolean[] pref05 = new boolean[]{shared.getBoolean("act05", false)};
        final boolean[] pref06 = new boolean[]{shared.getBoolean("act06", false)};
        final boolean[] pref07 = new boolean[]{shared.getBoolean("act07", false)};


        if (pref01[0]) {
            // Each branch pairs exercise 14's data with exercise 15's title, used when announcing
            // the next step.
            this.title = M4_1Act.title14;
            this.description = M4_1Act.desc14;
            this.gif = M4_1Act.gif14Url;
            this.video = M4_1Act.video14Url;
            this.nextTitle = M4_1Act.title15;
            durationText = M4_1Act.exerciseSecs;
        } else if (pref02[0]) {
            this.title = M4_2Act.exerciseTitle14;
            this.description = M4_2Act.exerciseDesc14;
            this.gif = M4_2Act.exerciseGif14;
            this.video = M4_2Act.exerciseVideo14;
            this.nextTitle = M4_2Act.exerciseTitle15;
            durationText = M4_2Act.exerciseSecs;
        } else if (pref03[0]) {
            this.title = M4_3Act.exercise14Title;
            this.description = M4_3Act.exercise14Subtitle;
            this.gif = M4_3Act.exercise14Gif;
            this.video = M4_3Act.exercise14Video;
            this.nextTitle = M4_3Act.exercise15Title;
            durationText = M4_3Act.timeSecs01;
        } else if (pref04[0]) {
            this.title = M4_4Act.exercise14Title;
            this.description = M4_4Act.exercise14Desc;
            this.gif = M4_4Act.exercise14Gif;
            this.video = M4_4Act.exercise14Video;
            this.nextTitle = M4_4Act.exercise15Title;
            durationText = M4_4Act.workTimeSecs;
        } else if (pref05[0]) {
            this.title = M4_5Act.exercise14Title;
            this.description = M4_5Act.exercise14Description;
            this.gif = M4_5Act.exercise14Gif;
            this.video = M4_5Act.exercise14Video;
            this.nextTitle = M4_5Act.exercise15Title;
            durationText = M4_5Act.exerciseSeconds;
        } else if (pref06[0]) {
            this.title = M4_6Act.exerciseTitle14;
            this.description = M4_6Act.exerciseDesc14;
            this.gif = M4_6Act.exerciseGif14;
            this.video = M4_6Act.exerciseVideo14;
            this.nextTitle = M4_6Act.exerciseTitle15;
            durationText = M4_6Act.exerciseSeconds;
        } else if (pref07[0]) {
            this.title = M4_7Act.exerciseTitle14;
            this.description = M4_7Act.exerciseDesc14;
            this.gif = M4_7Act.exerciseGif14;
            this.video = M4_7Act.exerciseVideo14;
            this.nextTitle = M4_7Act.exerciseTitle15;
            durationText = M4_7Act.exerciseSecs;
        }


        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF off the main thread and ties the request to this fragment.
        Glide.with(ExerciseTimerFragment14.this).load(gif).into(gifImageView);

        //insert Image//
        final String v_title;
        // Snapshots read by the info listener and sent as extras to the detail activity.
        v_title = title;
        final String v_desc;
        v_desc = description;
        final String v_gif;
        v_gif = gif;
        final String v_video;
        v_video = video;

        ImageView image02 = view.findViewById(R.id.ejer14);
        image02.setImageResource(R.drawable.ic_tool_8);

        //set Image Size//
        ViewGroup.LayoutParams params = image02.getLayoutParams();
        // The height is set in pixels, with no density scaling.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The detail screen leaves the countdown paused. The user resumes with continue,
                // since returning does not clear the flag.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", v_title);
                intent.putExtra("desc", v_desc);
                intent.putExtra("gif", v_gif);
                intent.putExtra("video", v_video);
                startActivity(intent);
            }
        });

        // Initialize shared preferences //
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Get duration of the exercise from the selected routine //
        duration = Integer.parseInt(durationText);

        ImageView options = view.findViewById(R.id.continuar);
        options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags before starting the replacement is required, or its first
                // tick would cancel it at once. The old timer is cancelled first so only one keeps
                // ticking.
                paused = false;
                finished = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A paused timer notices the flag on its next tick, at most 100 ms later,
                        // and stops without updating remainingTime.
                        if (paused || finished) {
                            cancel();
                        }
                        else {
                            // Update the timer text and progress every tick //
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining milliseconds divided by duration×10 gives 0–100. Example:
                            // duration 45, 9,000 ms left, 9000/450 = 20.
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            remainingTime = millisUntilFinished;
                        }
                    }
                    @Override
                    public void onFinish() {
                        // Returns without changing screens when the exercise was paused or already
                        // skipped.
                        if (paused || finished) return;
                        finishExercise();
                    }
                };

                countDownTimer.start();
                // Says the resume message only when voz is on, which is the default.
                if (preferences.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speaker.speak(message);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speaker.speak(message);
                }
                // The timer keeps running until its next tick sees this flag.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting finished stops the old timer and blocks its onFinish, so the fragment
                // change below happens once.
                paused = true;
                finished = true;

                if (preferences.getBoolean("voz", true)) {
                    // Speaks this exercise's own title, while the right button speaks the next
                    // one.
                    String message = getResources().getString(R.string.pausa) + title;
                    speaker.speak(message);
                }
                // Left goes to PauseFragmentOne, while right and a natural finish go to
                // PauseFragmentTwo.
                showFragment(new PauseFragmentOne());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finished = true;

                if (preferences.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.pausa) + nextTitle;
                    speaker.speak(message);
                }
                showFragment(new PauseFragmentTwo());
            }
        });

        // Initialize Timer UI //
        progressBar = view.findViewById(R.id.progressBar);
        // Flipped so the bar empties toward the other side as progress drops.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Initialize TTS //
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Start the countdown timer //
        countDownTimer = new TickCountdown(duration * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || finished) {
                    // Cancelling here also skips the remainingTime update, so a resume continues
                    // from the last live tick.
                    cancel();
                }
                else {
                    // Update the timer text and progress every tick //
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Integer division truncates, so 29,999 ms of a 30-second run shows 99.
                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    remainingTime = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                if (paused || finished) return;
                finishExercise();
            }
        };

        // Started only after the views and speaker are ready, since its callbacks use them.
        countDownTimer.start();

        return view;
    }

    /**
     * Called only from onFinish with both flags clear. It zeroes the bar, beeps when pito is on
     * (default on), announces exercise 15's title when voz is on, and then shows PauseFragmentTwo.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.pausa) + nextTitle;
            speaker.speak(message);
        }

        showFragment(new PauseFragmentTwo());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops when the fragment pauses and waits for continue afterwards.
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

    public void showFragment(Fragment fragment) {
        // Swaps the fragment in content_main through the parent manager. The commit runs later on
        // the main thread, and no back stack entry is added.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise of a workout routine. onCreateView reads which of seven routines the
 * "Workout" preferences mark as active, copies that routine's exercise 13 details, the title of
 * exercise 14 and the shared duration text, shows them, and starts a countdown. The countdown
 * callbacks, the button listeners and onPause share the paused and finished flags: any of them can
 * set a flag, and the running timer cancels itself on its next tick. Continue builds a new timer
 * from remainingTime. Finishing or skipping replaces this fragment in content_main with a pause
 * fragment, optionally with a beep and spoken text.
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
import app.workout.pause.RestAltFragment2;
import app.workout.pause.PauseFragmentOne;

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

public class ExerciseTimerFragment13 extends Fragment {

    /**
     * Static, so every instance and any other class see the same value. onCreateView overwrites it
     * with the chosen routine's seconds text before parsing it, and leaves the previous value in
     * place if no routine flag is set.
     */
    public static String durationText;

    /**
     * Assigned in onCreateView before it returns, so the speaking click listeners find it set.
     */
    private app.timer.TextToSpeaker speaker = null;

    private TextView timerText;

    private ProgressBar progressBar;

    private SharedPreferences preferences;

    /**
     * Parsed from durationText. It is also the divisor that turns the remaining milliseconds into
     * a 0–100 progress value.
     */
    private int duration; // Duration in seconds //
    /**
     * Set by pause, info, skip and onPause, and cleared only by continue. A running timer checks
     * it on each tick and cancels itself.
     */
    private boolean paused = false;
    /**
     * Set only by the two skip buttons, so that a stopped timer's onFinish does not also change
     * screens. Continue clears it.
     */
    private boolean finished = false;
    /**
     * Milliseconds left at the last tick that ran while not paused. Continue starts its new timer
     * from this value, which stays 0 until such a tick has happened.
     */
    private long remainingTime = 0;

    /**
     * Filled from the active routine's static fields. All of them stay null if none of the seven
     * flags is set.
     */
    String title, description, gif, video, nextTitle;

    private GifImageView gifImageView;
    private TickCountdown countDownTimer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment //
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Routine selection is kept in the "Workout" file, apart from the default preferences that
        // hold the voice and beep switches read later.
        final SharedPreferences shared =  getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with nothing stored the first routine
        // is used. The chain below takes the first true flag, so if several are true the lowest
        // number wins.
        final boolean[] pref01 = new boolean[]{shared.getBoolean("act01", true)};
        final boolean[] pref02 = new boolean[]{shared.getBoolean("act02", false)};
        final boolean[] pref03 = new boolean[]{shared.getBoolean("act03", false)};
        final boolean[] pref04 = new boolean[]{shared.getBoolean("act04", false)};
        final boolean[] pref05 = new boolean[]{shared.getBoolean("act05", false)};
        final boolean[] pref06 = new boolean[]{shared.getBoolean("act06", false)};
        final boolean[] pref07 = new boolean[]{shared.getBoolean("act07", false)};


        if (pref01[0]) {
            // Each branch also takes exercise 14's title into nextTitle, which is spoken when
            // moving on.
            this.title = M4_1Act.title13;
            this.description = M4_1Act.desc13;
            this.gif = M4_1Act.gif13Url;
            this.video = M4_1Act.video13Url;
            this.nextTitle = M4_1Act.title14;
            durationText = M4_1Act.exerciseSecs;
        } else if (pref02[0]) {
            this.title = M4_2Act.exerciseTitle13;
            this.description = M4_2Act.exerciseDesc13;
            this.gif = M4_2Act.exerciseGif13;
            this.video = M4_2Act.exerciseVideo13;
            this.nextTitle = M4_2Act.exerciseTitle14;
            durationText = M4_2Act.exerciseSecs;
        } else if (pref03[0]) {
            this.title = M4_3Act.exercise13Title;
            this.description = M4_3Act.exercise13Subtitle;
            this.gif = M4_3Act.exercise13Gif;
            this.video = M4_3Act.exercise13Video;
            this.nextTitle = M4_3Act.exercise14Title;
            durationText = M4_3Act.timeSecs01;
        } else if (pref04[0]) {
            this.title = M4_4Act.exercise13Title;
            this.description = M4_4Act.exercise13Desc;
            this.gif = M4_4Act.exercise13Gif;
            this.video = M4_4Act.exercise13Video;
            this.nextTitle = M4_4Act.exercise14Title;
            durationText = M4_4Act.workTimeSecs;
        } else if (pref05[0]) {
            this.title = M4_5Act.exercise13Title;
            this.description = M4_5Act.exercise13Description;
            this.gif = M4_5Act.exercise13Gif;
            this.video = M4_5Act.exercise13Video;
            this.nextTitle = M4_5Act.exercise14Title;
            durationText = M4_5Act.exerciseSeconds;
        } else if (pref06[0]) {
            this.title = M4_6Act.exerciseTitle13;
            this.description = M4_6Act.exerciseDesc13;
            this.gif = M4_6Act.exerciseGif13;
            this.video = M4_6Act.exerciseVideo13;
            this.nextTitle = M4_6Act.exerciseTitle14;
            durationText = M4_6Act.exerciseSeconds;
        } else if (pref07[0]) {
            this.title = M4_7Act.exerciseTitle13;
            this.description = M4_7Act.exerciseDesc13;
            this.gif = M4_7Act.exerciseGif13;
            this.video = M4_7Act.exerciseVideo13;
            this.nextTitle = M4_7Act.exerciseTitle14;
            durationText = M4_7Act.exerciseSecs;
        }


        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF URL asynchronously and binds the request to this fragment's
        // lifecycle.
        Glide.with(ExerciseTimerFragment13.this).load(gif).into(gifImageView);

        //insert Image//
        final String v_title;
        // These locals capture the values chosen above for the info listener, which passes them to
        // the detail screen.
        v_title = title;
        final String v_desc;
        v_desc = description;
        final String v_gif;
        v_gif = gif;
        final String v_video;
        v_video = video;

        ImageView image01 = view.findViewById(R.id.ejer13);
        image01.setImageResource(R.drawable.ic_tool_8);

        //set Image Size//
        ViewGroup.LayoutParams params = image01.getLayoutParams();
        // LayoutParams heights are in pixels, so 100 is not scaled for screen density.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the details pauses the countdown. Nothing clears the flag on return, so
                // the user must press continue.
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
                // Clears both flags, then cancels any old timer so two timers never tick at once,
                // and starts a fresh one from remainingTime. Example: paused with 12,300 ms left
                // in a 30-second exercise, the first tick shows 12 and a progress of 12300/300 =
                // 41.
                paused = false;
                finished = false;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A paused or skipped timer stops here without touching remainingTime, so
                        // the last live value is kept for resuming.
                        if (paused || finished) {
                            cancel();
                        }
                        else {
                            // Update the timer text and progress every tick //
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the percent of time left. For a duration of 30 the divisor is
                            // 300, so 30,000 ms gives 100 and 15,000 ms gives 50, with integer
                            // division rounding down.
                            int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);
                            remainingTime = millisUntilFinished;
                        }
                    }
                    @Override
                    public void onFinish() {
                        // Keeps a timer that ends after a pause or skip from triggering a second
                        // screen change.
                        if (paused || finished) return;
                        finishExercise();
                    }
                };

                countDownTimer.start();
                // The voz switch counts as on when it has never been stored.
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
                // Only the flag changes here; the timer cancels itself on its next tick.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the screen change, so the old timer neither updates
                // the removed views nor calls finishExercise.
                paused = true;
                finished = true;

                if (preferences.getBoolean("voz", true)) {
                    // Unlike the right button, this announces the current exercise's title.
                    String message = getResources().getString(R.string.pausa) + title;
                    speaker.speak(message);
                }
                // Left leads to RestAltFragment2, while right and a natural finish both lead to
                // PauseFragmentOne.
                showFragment(new RestAltFragment2());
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
                showFragment(new PauseFragmentOne());
            }
        });

        // Initialize Timer UI //
        progressBar = view.findViewById(R.id.progressBar);
        // Turned half a turn so the shrinking progress recedes toward the opposite edge.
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
                    cancel();
                }
                else {
                    // Update the timer text and progress every tick //
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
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

        // Started last, after progressBar, timerText and speaker are assigned, because its tick
        // and finish callbacks use all three.
        countDownTimer.start();

        return view;
    }

    /**
     * Reached only from a timer's onFinish once neither flag is set. It zeroes the bar, beeps if
     * pito is on (default on), speaks the next exercise's title if voz is on, and then swaps in
     * PauseFragmentOne.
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

        showFragment(new PauseFragmentOne());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the countdown, which stays stopped after return until continue
        // is pressed.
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
        // Replaces whatever occupies content_main in the parent manager. commit schedules the
        // change rather than running it at once, and without a back stack entry Back does not
        // return to this exercise.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

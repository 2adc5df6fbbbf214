/*
 * Runs the last timed exercise screen of a workout. It selects the active workout from the
 * "Workout" preferences and copies that workout's fields numbered 15 (title, description, GIF URL,
 * video URL) and its duration from static fields, then shows them and counts down. Clicks and
 * ticks share the paused and navigating flags: ticks cancel themselves once either is set, and
 * resume rebuilds the countdown from remainingMillis. There is no next exercise, so the right
 * button is hidden and left opens a RestPauseFragment. A completed countdown shows the end text,
 * plays the alert, speaks the end phrase and replaces the screen with a FinishFragment.
 */
package app.exercise13;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.workout.pause4.RestPauseFragment;

public class ExerciseTimerFragment4 extends Fragment {
    /**
     * Static and shared by every instance, and each onCreateView overwrites it with the chosen
     * workout's duration in seconds, as text.
     */
    public static String duration;
    /**
     * No next title is kept, because the finish path speaks the end phrase instead of a next
     * exercise.
     */
    String title, description, gifUrl, videoUrl;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    /**
     * Set by the info, pause and left buttons and by onPause, and cleared only by resume; while it
     * is true ticks cancel their countdown and the finish path returns early.
     */
    private boolean paused = false;
    /**
     * Set only by the left button; it keeps a late finish from opening FinishFragment after the
     * rest screen has already been shown.
     */
    private boolean navigating = false;
    /**
     * Updated on every tick and used as the start of the resumed countdown; it is 0 before the
     * first tick.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;
    private int durationSeconds;
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio, container, false);


        // The first true flag wins, and act01 defaults to true, so the first workout is used when
        // nothing is stored. With every flag false, the text fields stay null and duration keeps a
        // value set earlier.
        SharedPreferences sh = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] rbm01 = { sh.getBoolean("act01", true)};
        final boolean[] rbm02 = { sh.getBoolean("act02", false)};
        final boolean[] rbm03 = { sh.getBoolean("act03", false)};
        final boolean[] rbm04 = { sh.getBoolean("act04", false)};
        final boolean[] rbm05 = { sh.getBoolean("act05", false)};
        final boolean[] rbm06 = { sh.getBoolean("act06", false)};
        final boolean[] rbm07 = { sh.getBoolean("act07", false)};

        // Take the exercise data from the workout that is currently active
        if (rbm01[0]){
            title = M7_1Act.exercise15Title;
            description = M7_1Act.exercise15Desc;
            gifUrl = M7_1Act.exercise15Gif;
            videoUrl = M7_1Act.exercise15Video;
            duration = M7_1Act.exerciseSeconds;
        }else if(rbm02[0]){
            title = M7_2Act.title15;
            description = M7_2Act.desc15;
            gifUrl = M7_2Act.gifUrl15;
            videoUrl = M7_2Act.videoUrl15;
            duration = M7_2Act.exerciseSecs;
        }else if(rbm03[0]){
            title = M7_3Act.title15;
            description = M7_3Act.desc15;
            gifUrl = M7_3Act.gif15;
            videoUrl = M7_3Act.video15;
            duration = M7_3Act.exerciseSeconds;
        }else if (rbm04[0]){
            title = M7_4Act.exercise15Title;
            description = M7_4Act.exercise15Description;
            gifUrl = M7_4Act.exercise15Gif;
            videoUrl = M7_4Act.exercise15Video;
            duration = M7_4Act.exerciseSeconds;
        }else if (rbm05[0]){
            title = M7_5Act.title15;
            description = M7_5Act.desc15;
            gifUrl = M7_5Act.gif15;
            videoUrl = M7_5Act.video15;
            duration = M7_5Act.exerciseSecs;
        }else if (rbm06[0]){
            title = M7_6Act.exerciseTitle15;
            description = M7_6Act.exerciseDesc15;
            gifUrl = M7_6Act.exerciseGif15;
            videoUrl = M7_6Act.exerciseVideo15;
            duration = M7_6Act.exerciseSeconds;
        }else if (rbm07[0]) {
            title = M7_7Act.exercise15Title;
            description = M7_7Act.exercise15Desc;
            gifUrl = M7_7Act.exercise15Gif;
            videoUrl = M7_7Act.exercise15Video;
            duration = M7_7Act.timeExercise;
        }

        ((TextView) rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo)).setText(title);

        gifView = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        // The GIF request is bound to this fragment through Glide.with(this).
        Glide.with((this)).load(gifUrl).into(gifView);

        // Final copies captured by the info click listener.
        final String titleText = title;
        final String descriptionText = description;
        final String gifUrlText = gifUrl;
        final String videoUrlText = videoUrl;

        ImageView ejer15 = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer15);
        ejer15.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        // The height is in pixels and takes effect on the first layout pass.
        ejer15.getLayoutParams().height = 100;
        LinearLayout intent = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        intent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail screen stops the timer at its next tick, and the user has to press
                // resume after coming back.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifUrlText);
                intent.putExtra("video", videoUrlText);

                startActivity(intent);
            }
        });


        // "voz" gates speech and "pito" gates the alert sound, and both count as on when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException unless duration is a decimal integer string. A value of 0
        // would make the progress divisor zero.
        durationSeconds = Integer.parseInt(duration);

        ImageView resume = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing both flags first is what lets the new countdown survive its first tick.
                paused = false;
                navigating = false;

                // Without this cancel, an older countdown could keep ticking and reach
                // onCountdownFinished too.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the last stored remaining time, so the elapsed part is not
                // repeated.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || navigating) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Scaled to the full duration: with durationSeconds 40 the divisor is 400,
                        // so 10000 ms left after a resume gives 25.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // speaker is created later in onCreateView, but before any click can reach this
                // listener.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        ImageView pauseButton = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag alone pauses; the running countdown notices it on its next tick and
                // cancels itself.
                if (prefs.getBoolean("voz", true)) {
                    String textPause = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speaker.speak(textPause);
                }
                paused = true;
            }
        });

        ImageView leftamativo = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        leftamativo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set, so even a countdown that still finishes cannot open
                // FinishFragment over the rest screen.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String textPausa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    // Announces the current exercise's title together with the pause phrase.
                    String text = title;
                    speaker.speak(textPausa + text);
                }
                // The only way back from this screen leads to RestPauseFragment.
                Fragment fragment = new RestPauseFragment();
                showFragment(fragment);
            }
        });

        ImageView rightactivo = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        // Hidden with GONE, so it takes no space and gets no listener; going forward happens only
        // when the countdown ends.
        rightactivo.setVisibility(View.GONE);

        progressBar = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // The mirrored bar empties toward the opposite side as progress drops.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        speaker = new TextToSpeaker();
        // Set up before the first countdown starts, so the speech calls it serves can use it.
        speaker.init(getContext());

        // The full duration in milliseconds, so 60 seconds gives 60000; the int product is exact
        // only up to 2147483 seconds.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once paused or left; the remaining time is kept for resuming
                if (paused || navigating) {
                    cancel();
                    return;
                }
                // Whole seconds rounded down: 59999 ms shows 59, and the last second shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Remaining time as a percentage of the full duration
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        countdown.start();

        return rootView;
    }

    /**
     * The guard makes a finish that arrives while paused, or after the left button, do nothing.
     */
    private void onCountdownFinished() {
        if (paused || navigating) {
            return;
        }
        // Cleared here because the last tick can leave a small value on the bar.
        progressBar.setProgress(0);
        // Passing a resource id shows the text of R.string.end in place of the seconds count.
        timerText.setText(com.quarenor.resistancebandworkoutformenathome.R.string.end);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        // The same end string is spoken, so screen and voice agree.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.end);
            speaker.speak(text);
        }
        // A completed countdown ends the workout with FinishFragment in place of a pause screen.
        Fragment fragment = new FinishFragment();
        showFragment(fragment);
    }

    @Override
    public void onPause() {
        // Backgrounding the screen stops the timer through the flag, and it stays stopped until
        // resume is pressed.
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
     * Puts the given fragment into content_main of the parent fragment manager, which removes this
     * one; commit() schedules the replacement rather than running it immediately.
     */
    public void showFragment(Fragment fragment){
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        ft.commit();
    }
}

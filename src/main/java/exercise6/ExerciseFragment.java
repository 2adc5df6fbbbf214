/*
 * Runs one timed exercise. On view creation it reads seven act flags from the "Workout"
 * preferences and takes the title, description, GIF, video, spoken name and duration from the
 * M2_xAct class of the first flag that is true. A TickCountdown ticking every 100 ms updates the
 * seconds text and a rotated progress bar and records remainingMillis. Pause, left, info and
 * onPause only set paused, and the next tick then cancels the timer; continue builds a fresh
 * countdown from remainingMillis. A normal finish or the right button announces the pause and
 * replaces this fragment with RestFragmentA2.
 */
package exercise6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import workout.pause2.RestFragmentA2;

public class ExerciseFragment extends Fragment {

    /**
     * Set from the active M2_xAct class; they stay null if no act flag is true.
     */
    String exerciseTitle;
    String exerciseDesc;
    String exerciseGif;
    String exerciseVideo;
    String exerciseVoiceText;
    /**
     * Static, so the last duration string chosen stays on the class across instances and is
     * readable from anywhere.
     */
    public static String workoutDuration;
    private TextToSpeaker speaker = null;
    /**
     * Checked on every tick and in onFinish, so setting it stops the countdown without reaching
     * the rest screen.
     */
    private boolean paused = false;
    /**
     * Set only by the right button. Once set, a running countdown neither updates views nor calls
     * onCountdownFinished after the rest screen has been requested.
     */
    private boolean skipped = false;
    /**
     * Remaining time recorded at the last tick; continue restarts from here. It stays 0 until the
     * first tick.
     */
    private long remainingMillis = 0;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Parsed from workoutDuration; it sets the initial timer length and scales the progress
     * formula.
     */
    private int durationSeconds;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences sharedPref = this.getActivity()
                .getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, and only index 0 is read. act01 defaults to true,
        // so with no saved flags the first exercise is chosen.
        boolean[] acti01 = {sharedPref.getBoolean("act01", true)};
        boolean[] acti02 = {sharedPref.getBoolean("act02", false)};
        boolean[] acti03 = {sharedPref.getBoolean("act03", false)};
        boolean[] acti04 = {sharedPref.getBoolean("act04", false)};
        boolean[] acti05 = {sharedPref.getBoolean("act05", false)};
        boolean[] acti06 = {sharedPref.getBoolean("act06", false)};
        boolean[] acti07 = {sharedPref.getBoolean("act07", false)};

        // Order matters because the first true flag wins; for example, act02 and act05 both true
        // selects M2_2Act.
        if(acti01[0]) {
            exerciseTitle = M2_1Act.exerciseTitle01;
            exerciseDesc = M2_1Act.exerciseDesc01;
            exerciseGif = M2_1Act.exerciseGif01;
            exerciseVideo = M2_1Act.exerciseVideo01;
            // The spoken text is the class's second title field; it is announced after the pause
            // string when this exercise ends or is skipped.
            exerciseVoiceText = M2_1Act.exerciseTitle02;
            workoutDuration = M2_1Act.exerciseTimeText;
        } else if(acti02[0]) {
            exerciseTitle = M2_2Act.exerciseTitle1;
            exerciseDesc = M2_2Act.exerciseDesc1;
            exerciseGif = M2_2Act.exerciseGif1;
            exerciseVideo = M2_2Act.exerciseVideo1;
            exerciseVoiceText = M2_2Act.exerciseTitle2;
            workoutDuration = M2_2Act.exerciseSeconds;
        } else if(acti03[0]) {
            exerciseTitle = M2_3Act.exerciseTitle01;
            exerciseDesc = M2_3Act.exerciseDesc01;
            exerciseGif = M2_3Act.exerciseGifUrl01;
            exerciseVideo = M2_3Act.exerciseVideoUrl01;
            exerciseVoiceText = M2_3Act.exerciseTitle02;
            workoutDuration = M2_3Act.exerciseSeconds;
        } else if(acti04[0]) {
            exerciseTitle = M2_4Act.exerciseTitle1;
            exerciseDesc = M2_4Act.exerciseDesc1;
            exerciseGif = M2_4Act.exerciseGif1;
            exerciseVideo = M2_4Act.exerciseVideo1;
            exerciseVoiceText = M2_4Act.exerciseTitle2;
            workoutDuration = M2_4Act.exerciseSeconds;
        } else if(acti05[0]) {
            exerciseTitle = M2_5Act.exerciseTitle01;
            exerciseDesc = M2_5Act.exerciseDesc01;
            exerciseGif = M2_5Act.exerciseGif01;
            exerciseVideo = M2_5Act.exerciseVideo01;
            exerciseVoiceText = M2_5Act.exerciseTitle02;
            workoutDuration = M2_5Act.workSeconds;
        } else if(acti06[0]) {
            exerciseTitle = M2_6Act.exerciseTitle1;
            exerciseDesc = M2_6Act.exerciseDesc1;
            exerciseGif = M2_6Act.exerciseGif1;
            exerciseVideo = M2_6Act.exerciseVideo1;
            exerciseVoiceText = M2_6Act.exerciseTitle2;
            workoutDuration = M2_6Act.timeExerciseSecs;
        } else if(acti07[0]) {
            exerciseTitle = M2_7Act.exerciseTitle1;
            exerciseDesc = M2_7Act.exerciseDesc1;
            exerciseGif = M2_7Act.gifUrl1;
            exerciseVideo = M2_7Act.videoUrl1;
            exerciseVoiceText = M2_7Act.exerciseTitle2;
            workoutDuration = M2_7Act.exerciseSeconds;
        }

        TextView tit = view.findViewById(R.id.titulo);
        tit.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        // Use the Glide library to display the exercise GIF
        Glide.with(this)
                .load(exerciseGif)
                .into(gifView);

        // Local copies captured by the info click listener.
        String title = exerciseTitle;
        String desc = exerciseDesc;
        String gifUrl = exerciseGif;
        String videoUrl = exerciseVideo;

        ImageView image1 = view.findViewById(R.id.ejer1);
        image1.setImageResource(R.drawable.ic_tool_8);
        // Height is set in pixels on the existing layout params before layout.
        image1.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the details screen pauses the timer. The next tick cancels it, and
                // continue must be tapped to resume.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // workoutDuration must hold a plain integer string; otherwise parseInt throws
        // NumberFormatException and the view is not returned.
        durationSeconds = Integer.parseInt(workoutDuration);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are cleared before the new timer is built, so its ticks are not
                // cancelled right away.
                paused = false;
                skipped = false;
                long durationMillis = remainingMillis;
                // The previous timer is cancelled so that two countdowns never update the same
                // views.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(durationMillis, 100) {

                    @Override
                    public void onFinish() {
                        if(paused || skipped) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the remaining share in percent; for example, 30 s total
                            // with 15000 ms left gives 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Pausing does not stop the timer directly: the first tick after the
                            // flag is set cancels it, at most about 100 ms later.
                            cancel();
                        }
                    }
                };
                countdown.start();
                if(prefs.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.sn_weiter);
                    // Resume is spoken when the "voz" preference is true or was never set.
                    speaker.speak(text);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // Only the flag changes; remainingMillis keeps the last tick's value for continue.
                paused = true;
            }
        });

        //Left button
        ImageView leftButton = view.findViewById(R.id.left);
        // Behaves the same as the pause button.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });

        //Right button
        ImageView rightButton = view.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // skipped blocks the old countdown's onFinish, so this click is the only path to
                // the rest screen here.
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.pausa)
                            + exerciseVoiceText;
                    speaker.speak(text);
                }

                // Skipping reaches the same rest screen as a normal finish, but without the alert
                // sound.
                replaceFragment(new RestFragmentA2());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        //set rotation 180 to progress bar
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Created before any click can fire; every listener above calls speak on it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Convert the duration of the workout to milliseconds
        long durationMillis = durationSeconds * 1000;

        // Initial timer; its body matches the one that continue builds.
        countdown = new TickCountdown(durationMillis, 100) {

            @Override
            public void onFinish() {
                if(paused || skipped) return;
                onCountdownFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        // The countdown starts as soon as the view is created, without waiting for the user.
        countdown.start();

        return view;
    }

    private void onCountdownFinished() {
        // Clears the bar, since onTick last set it from a nonzero remaining time.
        progressBar.setProgress(0);

        // The alert sound plays unless "pito" is stored as false.
        if(prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(this.getContext());
        }

        if(prefs.getBoolean("voz", true)) {
            // The announcement is the pause string followed by this exercise's spoken name.
            final String text = getResources().getString(R.string.pausa)
                    + exerciseVoiceText;
            speaker.speak(text);
        }

        replaceFragment(new RestFragmentA2());
    }

    /**
     * Replaces the content of content_main without a back stack entry; both the finish path and
     * the skip path use it.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the timer through the flag, and nothing resumes it
        // automatically when the fragment comes back.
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
}

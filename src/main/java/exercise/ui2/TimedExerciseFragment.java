/*
 * Shows a timed exercise of the selected workout. It takes the title, description, media links and
 * duration from the workout flagged in the "Workout" preferences, plus as voiceText the title that
 * FinalExerciseFragment displays. It then loads the GIF with Glide and starts a countdown. The
 * click handlers, onPause and each countdown share the stopped and skipping flags: pause only
 * stops, while back and forward also set skipping before swapping fragments. Continue resumes from
 * remainingMillis with a new countdown, and a countdown that runs out while neither flag is set
 * calls onTimerFinished, which announces voiceText and opens PauseFragment.
 */
package exercise.ui2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import app.exercise14.PauseFragment;
import app.exercise14.PauseFragmentAlt;
import com.bumptech.glide.Glide;

public class TimedExerciseFragment extends Fragment {
    /**
     * Static and separate from the field of the same name in FinalExerciseFragment; each class
     * keeps its own last value across instances.
     */
    public static String durationText;
    private int durationSeconds;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, back, forward and onPause, and cleared only by continue; while true,
     * ticks cancel the countdown and onFinish returns early.
     */
    private boolean stopped = false;
    /**
     * Set only by back and forward, so once another fragment has been requested, a late finish
     * cannot request a second one.
     */
    private boolean skipping = false;
    String title;
    String description;
    String gifUrl, videoUrl;
    private TextView timerView;
    private ProgressBar progressBar;
    /**
     * Holds the last millisUntilFinished seen by a tick; continue restarts from it, and before any
     * tick it is 0.
     */
    private long remainingMillis = 0;
    /**
     * Announced after the pause cue on forward skip and on finish; each branch fills it from the
     * field that the matching branch of FinalExerciseFragment uses as its title.
     */
    String voiceText;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vgroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, vgroup, false);
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", 0);
        // Checked in order, first true wins; act01 defaults to true, so with nothing saved the
        // first workout applies. With no true flag, earlier field values and the static
        // durationText stay as they were.
        boolean[] act01Checked = {preferences.getBoolean("act01", true)};
        boolean[] act02Checked = {preferences.getBoolean("act02", false)};
        boolean[] act03Checked = {preferences.getBoolean("act03", false)};
        boolean[] act04Checked = {preferences.getBoolean("act04", false)};
        boolean[] act05Checked = {preferences.getBoolean("act05", false)};
        boolean[] act06Checked = {preferences.getBoolean("act06", false)};
        boolean[] act07Checked = {preferences.getBoolean("act07", false)};
        // Load the exercise data of the selected workout
        if (act01Checked[0]) {
            title = M1_1Act.title14;
            description = M1_1Act.desc14;
            gifUrl = M1_1Act.gif14;
            videoUrl = M1_1Act.video14;
            voiceText = M1_1Act.title15;
            durationText = M1_1Act.exerciseSeconds;
        } else if (act02Checked[0]) {
            title = M1_2Act.exerciseName14;
            description = M1_2Act.exerciseTitle4;
            gifUrl = M1_2Act.exerciseGif14;
            videoUrl = M1_2Act.exerciseVideo14;
            voiceText = M1_2Act.exerciseName15;
            durationText = M1_2Act.exerciseSeconds;
        } else if (act03Checked[0]) {
            title = M1_3Act.exerciseTitle14;
            description = M1_3Act.exerciseDesc14;
            gifUrl = M1_3Act.exerciseImage14;
            videoUrl = M1_3Act.exerciseVideo14;
            voiceText = M1_3Act.exerciseTitle15;
            durationText = M1_3Act.textSec;
        } else if (act04Checked[0]) {
            title = M1_4Act.Exercise14Title;
            description = M1_4Act.Exercise14Description;
            gifUrl = M1_4Act.Exercise14GifUrl;
            videoUrl = M1_4Act.Exercise14VideoUrl;
            voiceText = M1_4Act.Exercise15Title;
            durationText = M1_4Act.timeExerciseSeconds;
        } else if (act05Checked[0]) {
            title = M1_5Act.exerciseTitle14;
            description = M1_5Act.exerciseDesc14;
            gifUrl = M1_5Act.exerciseGif14;
            videoUrl = M1_5Act.exerciseVideo14;
            voiceText = M1_5Act.exerciseTitle15;
            durationText = M1_5Act.exerciseSeconds;
        } else if (act06Checked[0]) {
            title = M1_6Act.title14;
            description = M1_6Act.desc14;
            gifUrl = M1_6Act.gif14Url;
            videoUrl = M1_6Act.video14;
            voiceText = M1_6Act.title15;
            durationText = M1_6Act.exerciseSecs;
        } else if (act07Checked[0]) {
            title = M1_7Act.exercise14Title;
            description = M1_7Act.exercise14Description;
            gifUrl = M1_7Act.exercise14GifUrl;
            videoUrl = M1_7Act.exercise14VideoUrl;
            voiceText = M1_7Act.exercise15Title;
            durationText = M1_7Act.exerciseSeconds;
        }
        TextView txtTitle = view.findViewById(R.id.titulo);
        txtTitle.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // The load is asynchronous and bound to this fragment's lifecycle through
        // Glide.with(this).
        Glide.with(this).load(gifUrl).into(gifView);
        // These final copies carry the values into the info handler as they were when the view was
        // built.
        final String fTitle = title;
        final String fDescription = description;
        final String fGifUrl = gifUrl;
        final String fVideoUrl = videoUrl;
        ImageView imgClose  = view.findViewById(R.id.ejer14);
        imgClose.setImageResource(R.drawable.ic_tool_8);
        // This height is set in raw pixels on the existing layout params, so it does not scale
        // with density.
        imgClose.getLayoutParams().height=100;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halting before the detail activity opens keeps the countdown from running
                // underneath it; continue resumes it.
                stopped = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", fTitle);
                i.putExtra("desc", fDescription);
                i.putExtra("gif", fGifUrl);
                i.putExtra("video", fVideoUrl);
                startActivity(i);
            }
        });
        prefs= PreferenceManager.getDefaultSharedPreferences(getContext());
        // A null or non-numeric duration makes parseInt throw NumberFormatException here, before
        // any countdown exists.
        durationSeconds = Integer.parseInt(durationText);
        ImageView imgCont = view.findViewById(R.id.continuar);
        imgCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared and the old countdown cancelled, so only the new one,
                // built from remainingMillis, updates the views.
                stopped = false;
                skipping = false;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(stopped || skipping) {
                            this.cancel();
                        } else {
                            // Whole seconds by truncation: 44,900 ms left shows "44".
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share of the full duration as a percentage: for 45 s the
                            // divisor is 450, so 9,000 ms left gives 20.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (stopped || skipping) return;
                        onTimerFinished();
                    }
                };
                countdown.start();
                if(prefs.getBoolean ("voz", true)){
                    // This local shadows the voiceText field, which is left unchanged.
                    String voiceText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voiceText);
                }
            }
        });
        ImageView imgPause = view.findViewById(R.id.pausa);
        imgPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every spoken cue here depends on "voz", true unless saved otherwise.
                if(prefs.getBoolean ("voz", true)){
                    String voiceText = getResources().getString(R.string.sn_pause);
                    speaker.speak(voiceText);
                }
                // Stopping alone lets the next tick cancel the countdown while remainingMillis
                // keeps the point to resume from.
                stopped = true;
            }
        });

        ImageView imgLeft = view.findViewById(R.id.left);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                // Skipping is set too, so onFinish cannot also call onTimerFinished and replace
                // the fragment again.
                skipping = true;
                if(prefs.getBoolean ("voz", true)){
                    String voiceText = getResources().getString(R.string.pausa);
                    speaker.speak(voiceText + title);
                }
                // Back leads to PauseFragmentAlt, whereas forward and a natural finish both lead
                // to PauseFragment.
                Fragment frag = new PauseFragmentAlt();
                replaceFragment(frag);
            }
        });
        ImageView imgRight = view.findViewById(R.id.right);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                skipping = true;
                if(prefs.getBoolean ("voz", true)){
                    String voiceText = getResources().getString(R.string.pausa);
                    // The local voiceText above shadows the field, so the qualified name is needed
                    // to reach the stored title.
                    speaker.speak(voiceText + TimedExerciseFragment.this.voiceText);
                }
                Fragment frag = new PauseFragment();
                replaceFragment(frag);

            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees, so the fill drains toward the other end as the percentage drops.
        progressBar.setRotation(180);
        timerView = view.findViewById(R.id.timer);
        // Assigned after the handlers that use it, which is enough because no click can arrive
        // before the returned view is on screen.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // Total time in milliseconds, for example 45 s gives 45,000, with a 100 ms tick interval.
        long millisInFuture = 1000 * durationSeconds;
        long countDownInterval = 100;
        // The first countdown, with the same tick and finish logic as the one continue builds.
        countdown = new TickCountdown(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                if(stopped || skipping) {
                    this.cancel();
                } else {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (stopped || skipping) return;
                onTimerFinished();
            }
        };
        countdown.start();
        return view;
    }
    /**
     * Only a countdown's onFinish calls this, and only while neither flag is set. The alert is
     * gated by "pito" and the announcement of the pause cue plus voiceText by "voz", both true by
     * default, before PauseFragment takes over.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean ("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean ("voz", true)){
            String voiceText = getResources().getString(R.string.pausa);
            speaker.speak(voiceText + this.voiceText);
        }
        Fragment frag = new PauseFragment();
        replaceFragment(frag);
    }
    /**
     * Replaces the content of content_main through the parent fragment manager; commit queues the
     * transaction rather than running it immediately.
     */
    public void replaceFragment(Fragment someFragment){
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment stops the countdown, and it does not restart on return until
        // continue is pressed.
        stopped = true;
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

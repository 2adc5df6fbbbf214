/*
 * Shows the timed closing exercise of a workout. onCreateView finds which of seven workouts is
 * flagged in the "Workout" preferences, copies that workout's title, description, media links and
 * duration from its activity class, loads the GIF with Glide and starts a countdown. The stopped
 * and skipping flags are shared by the click handlers, onPause and every countdown callback, and
 * setting either makes the running countdown cancel itself on its next tick. Continue builds a new
 * countdown from remainingMillis, the last ticked value. When a countdown finishes while neither
 * flag is set, onTimerFinished plays the cues and swaps in WorkoutDoneFragment through
 * replaceFragment.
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
import com.bumptech.glide.Glide;

public class FinalExerciseFragment extends Fragment {
    /**
     * Static, so the value is shared by every instance and kept between them; it stays text until
     * onCreateView parses it into durationSeconds.
     */
    public static String durationText;
    private int durationSeconds;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, back and onPause, and cleared only by continue; while true, ticks cancel
     * the countdown and onFinish does nothing.
     */
    private boolean stopped = false;
    /**
     * Set only when leaving for PauseFragment, so a late finish cannot call onTimerFinished and
     * replace the fragment a second time.
     */
    private boolean skipping = false;
    String title;
    String description;
    String gifUrl, videoUrl;
    private TextView timerView;
    private ProgressBar progressBar;
    /**
     * Updated by each tick, and continue restarts from it; if no tick has happened yet it is still
     * 0.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vgroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, vgroup, false);
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", 0);
        // The flags are tested in order and the first true one wins. With nothing saved, act01
        // defaults to true, so the first workout is used. If no flag is true, the fields keep
        // their earlier values, and the static durationText may still hold one from a previous
        // instance.
        boolean[] exerciseChecked01 = {preferences.getBoolean("act01", true)};
        boolean[] exerciseChecked02 = {preferences.getBoolean("act02", false)};
        boolean[] exerciseChecked03 = {preferences.getBoolean("act03", false)};
        boolean[] exerciseChecked04 = {preferences.getBoolean("act04", false)};
        boolean[] exerciseChecked05 = {preferences.getBoolean("act05", false)};
        boolean[] exerciseChecked06 = {preferences.getBoolean("act06", false)};
        boolean[] exerciseChecked07 = {preferences.getBoolean("act07", false)};
        // Load the exercise data of the selected workout
        if (exerciseChecked01[0]) {
            title = M1_1Act.title15;
            description = M1_1Act.desc15;
            gifUrl = M1_1Act.gif15;
            videoUrl = M1_1Act.video15;
            durationText = M1_1Act.exerciseSeconds;
        } else if (exerciseChecked02[0]) {
            title = M1_2Act.exerciseName15;
            description = M1_2Act.exerciseTitle5;
            gifUrl = M1_2Act.exerciseGif15;
            videoUrl = M1_2Act.exerciseVideo15;
            durationText = M1_2Act.exerciseSeconds;
        } else if (exerciseChecked03[0]) {
            title = M1_3Act.exerciseTitle15;
            description = M1_3Act.exerciseDesc15;
            gifUrl = M1_3Act.exerciseImage15;
            videoUrl = M1_3Act.exerciseVideo15;
            durationText = M1_3Act.textSec;
        } else if (exerciseChecked04[0]) {
            title = M1_4Act.Exercise15Title;
            description = M1_4Act.Exercise15Description;
            gifUrl = M1_4Act.Exercise15GifUrl;
            videoUrl = M1_4Act.Exercise15VideoUrl;
            durationText = M1_4Act.timeExerciseSeconds;
        } else if (exerciseChecked05[0]) {
            title = M1_5Act.exerciseTitle15;
            description = M1_5Act.exerciseDesc15;
            gifUrl = M1_5Act.exerciseGif15;
            videoUrl = M1_5Act.exerciseVideo15;
            durationText = M1_5Act.exerciseSeconds;
        } else if (exerciseChecked06[0]) {
            title = M1_6Act.title15;
            description = M1_6Act.desc15;
            gifUrl = M1_6Act.gif15Url;
            videoUrl = M1_6Act.video15;
            durationText = M1_6Act.exerciseSecs;
        } else if (exerciseChecked07[0]) {
            title = M1_7Act.exercise15Title;
            description = M1_7Act.exercise15Description;
            gifUrl = M1_7Act.exercise15GifUrl;
            videoUrl = M1_7Act.exercise15VideoUrl;
            durationText = M1_7Act.exerciseSeconds;
        }
        TextView txtTitle = view.findViewById(R.id.titulo);
        txtTitle.setText(title);
        this.gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the asynchronous load to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(this.gifView);
        // Final copies fix the values that the info handler sends, as they stood when the view was
        // built.
        final String fTitle = title;
        final String fDescription = description;
        final String fGifUrl = gifUrl;
        final String fVideoUrl = videoUrl;
        ImageView imgClose  = view.findViewById(R.id.ejer15);
        imgClose.setImageResource(R.drawable.ic_tool_8);
        // Layout params height is in raw pixels, so 100 does not scale with screen density.
        imgClose.getLayoutParams().height=100;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping first keeps the timer halted while the detail activity covers this
                // screen; the user resumes with continue.
                stopped = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", fTitle);
                i.putExtra("desc", fDescription);
                i.putExtra("gif", fGifUrl);
                i.putExtra("video", fVideoUrl);
                startActivity(i);
            }
        });
        this.prefs= PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException if the text is null or not a decimal integer,
        // which aborts view creation.
        this.durationSeconds = Integer.parseInt(durationText);
        ImageView imgCont = view.findViewById(R.id.continuar);
        imgCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags and cancelling the old countdown before building a new one
                // leaves one countdown driving the views, running from remainingMillis rather than
                // the full duration.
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
                            // Integer division truncates, so 29,950 ms left shows "29".
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percentage of the full duration still left: for 30 s the divisor is
                            // 300, so 15,000 ms gives 50 and 30,000 ms gives 100.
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
                // The "voz" setting, true by default, gates every spoken cue in this class.
                if(prefs.getBoolean ("voz", true)){
                    String voiceText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voiceText);
                }
            }
        });
        ImageView imgPause = view.findViewById(R.id.pausa);
        imgPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean ("voz", true)){
                    String voiceText = getResources().getString(R.string.sn_pause);
                    speaker.speak(voiceText);
                }
                // Only stopped is set, so the countdown cancels itself on its next tick and
                // remainingMillis keeps the time to resume from.
                stopped = true;
            }
        });
        ImageView imgLeft = view.findViewById(R.id.left);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                // Setting skipping as well keeps onFinish from reaching onTimerFinished after the
                // pause screen has taken over.
                skipping = true;
                if(prefs.getBoolean ("voz", true)){
                    String voiceText = getResources().getString(R.string.pausa);
                    speaker.speak(voiceText + title);
                }
                Fragment frag = new PauseFragment();
                replaceFragment(frag);
            }
        });
        ImageView imgRight = view.findViewById(R.id.right);
        // The forward arrow is hidden, so this screen offers no skip ahead.
        imgRight.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar empties toward the opposite end as progress falls.
        progressBar.setRotation(180);
        timerView = view.findViewById(R.id.timer);
        // Created after the handlers are attached, but those handlers can only run once the
        // returned view is shown, so they find it set.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // Full duration in milliseconds, for example 30 s gives 30,000, with ticks requested every
        // 100 ms.
        long millisInFuture = 1000 * durationSeconds;
        long countDownInterval = 100;
        // Same callbacks as the continue countdown; this one starts as soon as the view is built.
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
     * Reached only from onFinish while neither flag is set. The alert depends on "pito" and the
     * spoken cue on "voz", both true by default, before WorkoutDoneFragment replaces this
     * fragment.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        timerView.setText(R.string.end);
        if (prefs.getBoolean ("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean ("voz", true)){
            String voiceText = getResources().getString(R.string.end);
            speaker.speak(voiceText);
        }
        Fragment frag = new WorkoutDoneFragment();
        replaceFragment(frag);
    }

    /**
     * Swaps whatever occupies content_main in the parent fragment manager; commit schedules the
     * change instead of applying it at once.
     */
    public void replaceFragment(Fragment someFragment){
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen halts the countdown, and it stays halted on return until continue is
        // pressed.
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

/*
 * Runs one timed exercise screen of a workout. It takes the exercise data from the first active
 * workout flag, shows its title and animated image, and counts down its duration with a text
 * readout and a progress bar. Countdown ticks store the time left in remainingMillis and cancel
 * their countdown as soon as the paused or skipping flag is set, so pausing is only a flag write
 * and resuming builds a new countdown from the stored time. When time runs out, finishCountdown
 * plays the alert and spoken cue and shows RestFragment5. The arrow buttons set skipping and swap
 * in a rest fragment at once.
 */
package app.exercise19;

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
import app.workout.pause9.RestFragment4;
import app.workout.pause9.RestFragment5;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;

public class ExerciseFragment9 extends Fragment {

    /**
     * Holds the selected exercise duration as text in seconds. Being static, it is shared by every
     * instance of this class, and onCreateView parses it into seconds.
     */
    public static String duration;
    /**
     * Full exercise length in seconds, set once from duration. It stays the progress divisor even
     * after a resume, so the bar keeps the same 0-100 scale.
     */
    private int seconds;
    /**
     * Set by the pause, info and arrow buttons and by onPause. Any tick that sees it true cancels
     * its countdown, and only the next button clears it.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons, which already replace the fragment. It makes finishCountdown
     * return early, so navigation happens once.
     */
    private boolean skipping = false;

    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private GifImageView gifView;
    private TextView timerText;

    /**
     * Created and initialised in onCreateView before the first countdown starts, so
     * finishCountdown and the button handlers find it set.
     */
    private TextToSpeaker speech = null;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken after the rest cue by finishCountdown and the right arrow. It comes from the
     * exercise-4 fields of the active workout, while title and the other fields come from the
     * exercise-3 fields.
     */
    String exerciseName;

    /**
     * Empties the bar, then plays the alert if the pito preference is true or unset. It speaks the
     * rest cue plus exerciseName if voz is true or unset, then shows RestFragment5.
     */
    private void finishCountdown() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipping) return;
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)){
            String msg = getResources().getString(R.string.pausa);
            speech.speak(msg + exerciseName);
        }
        replaceFragment(new RestFragment5());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container. The fragment manager attaches the returned view
        // itself.
        View v= inflater.inflate(R.layout.fragment_clase_ejercicio,container,false);
        // Workout flags come from the preference file named Workout, opened in private mode (0).
        // Sound and speech flags come from the default preferences read further down.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", 0);

        // act01 defaults to true and every other flag to false, so with no saved flags the first
        // workout's data is used.
        final boolean[] act1 = {preferences.getBoolean("act01", true)};
        final boolean[] act2 = {preferences.getBoolean("act02", false)};
        final boolean[] act3 = {preferences.getBoolean("act03", false)};
        final boolean[] act4 = {preferences.getBoolean("act04", false)};
        final boolean[] act5 = {preferences.getBoolean("act05", false)};
        final boolean[] act6 = {preferences.getBoolean("act06", false)};
        final boolean[] act7 = {preferences.getBoolean("act07", false)};
        final boolean[] act8 = {preferences.getBoolean("act08", false)};
        final boolean[] act9 = {preferences.getBoolean("act09", false)};
        final boolean[] act10 = {preferences.getBoolean("act10", false)};
        final boolean[] act11 = {preferences.getBoolean("act11", false)};
        final boolean[] act12 = {preferences.getBoolean("act12", false)};
        final boolean[] act13 = {preferences.getBoolean("act13", false)};
        final boolean[] act14 = {preferences.getBoolean("act14", false)};
        final boolean[] act15 = {preferences.getBoolean("act15", false)};
        final boolean[] act16 = {preferences.getBoolean("act16", false)};
        final boolean[] act17 = {preferences.getBoolean("act17", false)};
        final boolean[] act18 = {preferences.getBoolean("act18", false)};

        // Take the exercise data of the first workout marked as active
        String durations;
        // The chain is ordered, so when several flags are true only the lowest-numbered one
        // counts. When none is true, title and the other fields stay null and the static duration
        // keeps the value it already held.
        if(act1[0]){
            title= Act01WEq.exerciseTitle3;
            description= Act01WEq.exerciseDesc3;
            gifUrl= Act01WEq.exerciseGif3;
            videoUrl= Act01WEq.exerciseVideo3;
            exerciseName= Act01WEq.exerciseTitle4;
            durations= Act01WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act2[0]){
            title= Act02WEq.exerciseTitle3;
            description= Act02WEq.exerciseDesc3;
            gifUrl= Act02WEq.exerciseGif3;
            videoUrl= Act02WEq.exerciseVideo3;
            exerciseName= Act02WEq.exerciseTitle4;
            durations= Act02WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act3[0]){
            title= Act03WEq.titleEx3;
            description= Act03WEq.descEx3;
            gifUrl= Act03WEq.gifEx3;
            videoUrl= Act03WEq.videoEx3;
            exerciseName= Act03WEq.titleEx4;
            durations= Act03WEq.timeExercise;
            duration=durations;
        }
        else if(act4[0]){
            title= Act04WEq.exercise3Title;
            description= Act04WEq.exercise3Desc;
            gifUrl= Act04WEq.exercise3Gif;
            videoUrl= Act04WEq.exercise3Video;
            exerciseName= Act04WEq.exercise4Title;
            durations= Act04WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act5[0]){
            title= Act05WEq.title03;
            description= Act05WEq.desc03;
            gifUrl= Act05WEq.gif03;
            videoUrl= Act05WEq.video03;
            exerciseName= Act05WEq.title04;
            durations= Act05WEq.exerciseSecs;
            duration=durations;
        }
        else if(act6[0]){
            title= Act06WEq.exercise3Title;
            description= Act06WEq.exercise3Desc;
            gifUrl= Act06WEq.exercise3Gif;
            videoUrl= Act06WEq.exercise3Video;
            exerciseName= Act06WEq.exercise4Title;
            durations= Act06WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act7[0]){
            title= Act07WEq.exerciseTitle3;
            description= Act07WEq.exerciseDesc3;
            gifUrl= Act07WEq.exerciseGif3;
            videoUrl= Act07WEq.exerciseVideo3;
            exerciseName= Act07WEq.exerciseTitle4;
            durations= Act07WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act8[0]){
            title= Act08WEq.exerciseTitle3;
            description= Act08WEq.exerciseDesc3;
            gifUrl= Act08WEq.exerciseGif3;
            videoUrl= Act08WEq.exerciseVideo3;
            exerciseName= Act08WEq.exerciseTitle4;
            durations= Act08WEq.restSecsText;
            duration=durations;
        }
        else if(act9[0]){
            title= Act09WEq.exercise3Title;
            description= Act09WEq.exercise3Description;
            gifUrl= Act09WEq.exercise3Gif;
            videoUrl= Act09WEq.exercise3Video;
            exerciseName= Act09WEq.exercise4Title;
            durations= Act09WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act10[0]){
            title= Act10WEq.exerciseTitle3;
            description= Act10WEq.exerciseDesc3;
            gifUrl= Act10WEq.exerciseGif3;
            videoUrl= Act10WEq.exerciseVideo3;
            exerciseName= Act10WEq.exerciseTitle4;
            durations= Act10WEq.workSeconds;
            duration=durations;
        }
        else if(act11[0]){
            title= Act11WEq.exerciseTitle3;
            description= Act11WEq.exerciseDesc3;
            gifUrl= Act11WEq.exerciseGif3;
            videoUrl= Act11WEq.exerciseVideo3;
            exerciseName= Act11WEq.exerciseTitle4;
            durations= Act11WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act12[0]){
            title= Act12WEq.exerciseTitle3;
            description= Act12WEq.exerciseDesc3;
            gifUrl= Act12WEq.exerciseGif3;
            videoUrl= Act12WEq.exerciseVideo3;
            exerciseName= Act12WEq.exerciseTitle4;
            durations= Act12WEq.exerciseSecs;
            duration=durations;
        }
        else if(act13[0]){
            title= Act13WEq.exerciseTitle3;
            description= Act13WEq.exerciseDesc3;
            gifUrl= Act13WEq.exerciseGif3;
            videoUrl= Act13WEq.exerciseVideo3;
            exerciseName= Act13WEq.exerciseTitle4;
            durations= Act13WEq.exerciseSecondsText;
            duration=durations;
        }
        else if(act14[0]){
            title= Act14WEq.title3;
            description= Act14WEq.desc3;
            gifUrl= Act14WEq.gif3;
            videoUrl= Act14WEq.video3;
            exerciseName= Act14WEq.title4;
            durations= Act14WEq.timeExercise;
            duration=durations;
        }
        else if(act15[0]){
            title= Act15WEq.exercise03Title;
            description= Act15WEq.exercise03Desc;
            gifUrl= Act15WEq.exercise03Gif;
            videoUrl= Act15WEq.exercise03Video;
            exerciseName= Act15WEq.exercise04Title;
            durations= Act15WEq.exerciseSecs;
            duration=durations;
        }
        else if(act16[0]){
            title= Act16WEq.title3;
            description= Act16WEq.desc3;
            gifUrl= Act16WEq.gif3;
            videoUrl= Act16WEq.video3;
            exerciseName= Act16WEq.title4;
            durations= Act16WEq.exerciseSeconds;
            duration=durations;
        }
        else if(act17[0]){
            title= Act17WEq.exerciseTitle3;
            description= Act17WEq.exerciseDesc3;
            gifUrl= Act17WEq.exerciseGif3;
            videoUrl= Act17WEq.exerciseVideo3;
            exerciseName= Act17WEq.exerciseTitle4;
            durations= Act17WEq.exerciseSecs;
            duration=durations;
        }
        else if(act18[0]){
            title= Act18WEq.exercise3Title;
            description= Act18WEq.exercise3Desc;
            gifUrl= Act18WEq.exercise3Gif;
            videoUrl= Act18WEq.exercise3Video;
            exerciseName= Act18WEq.exercise4Title;
            durations= Act18WEq.exerciseSeconds;
            duration=durations;
        }

        TextView titleView =v.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = v.findViewById(R.id.gifImageView);

        // Glide loads gifUrl asynchronously into the view, with the request tied to this
        // fragment's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView equipo1 =v.findViewById(R.id.ejer3);
        equipo1.setImageResource(R.drawable.ic_tool_8);
        // The height is in pixels. It is set before the view is first laid out, so the new value
        // is picked up without an extra layout request.
        equipo1.getLayoutParams().height = 100;

        LinearLayout boton =v.findViewById(R.id.info);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before the detail activity opens makes the next tick cancel the
                // countdown. The time left stays in remainingMillis until the next button resumes
                // it.
                paused =true;
                Intent intent=new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo",title);
                intent.putExtra("desc",description);
                intent.putExtra("gif",gifUrl);
                intent.putExtra("video",videoUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException when duration is null or not a plain integer
        // string. With a valid value, seconds * 1000 gives the countdown length in milliseconds.
        seconds = Integer.parseInt(duration);

        ImageView next =v.findViewById(R.id.continuar);
        next.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {
            paused = false;
            skipping = false;

            // Resume from the time left when the countdown was stopped
            if (countdown != null) {
                // Cancelling first keeps two countdowns from running at once. Otherwise both would
                // update the screen and both could reach finishCountdown.
                countdown.cancel();
            }
            // Resumes from remainingMillis, the last value a tick stored, with the same 100 ms
            // interval as the first countdown.
            countdown = new TickCountdown(remainingMillis, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (paused || skipping) {
                        cancel();
                        return;
                    }
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Gives the percent of the full duration left. With seconds = 30 and 12000 ms
                    // left, 12000 / 300 = 40, so a resumed bar continues from where it stopped.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
                @Override
                public void onFinish() {
                    finishCountdown();
                }
            };
            countdown.start();
            if (prefs.getBoolean("voz", true)) {
                String continuar = getResources().getString(R.string.sn_weiter);
                speech.speak(continuar);
            }
        }
        });

        ImageView pause =v.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {
            if(prefs.getBoolean("voz",true)){
                String sPausa= getResources().getString(R.string.sn_pause);
                speech.speak(sPausa);
            }
            // Only the flag is set here. The running countdown stops on its next tick, and that
            // tick returns before updating remainingMillis, so the stored time is the last one
            // shown.
            paused = true;
        }
        });

        ImageView left =v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {
            paused = true;
            // skipping makes any pending tick cancel its countdown and makes finishCountdown
            // return early, so the screen is replaced only once.
            skipping = true;
            if (prefs.getBoolean("voz", true)) {
                String sPausa = getResources().getString(R.string.pausa);
                speech.speak(sPausa + title);
            }
            // The left arrow announces title and opens RestFragment4. The right arrow
            // announces exerciseName and opens RestFragment5, the same target as a
            // finished countdown.
            replaceFragment(new RestFragment4());
        }
        });

        ImageView right =v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View view) {
            paused = true;
            skipping = true;
            if (prefs.getBoolean("voz", true)) {
                String sPausa = getResources().getString(R.string.pausa);
                speech.speak(sPausa + exerciseName);
            }
            replaceFragment(new RestFragment5());
        }
        });

        progressBar = v.findViewById(R.id.progressBar);
        // Rotated by 180 degrees, so the bar drains from the opposite end as progress falls toward
        // 0.
        progressBar.setRotation(180);

        timerText = v.findViewById(R.id.timer);

        speech = new TextToSpeaker();
        speech.init(getContext());

        // First run of the exercise, lasting seconds * 1000 ms. Its tick and finish code match the
        // resume countdown built by the next button, so a change to one belongs in both.
        countdown = new TickCountdown(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (seconds * 10));
                progressBar.setProgress(progress);
                // Saved on each tick so a later resume starts from here. Until the first tick runs
                // it stays 0.
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                finishCountdown();
            }
        };
        // Started at the end of onCreateView, after progressBar, timerText and speech are
        // assigned, because the tick and finish code use all three.
        countdown.start();

        return v;
    }

    /**
     * Milliseconds left as last seen by a tick. Only the next button reads it, to build a new
     * countdown.
     */
    private long remainingMillis = 0;
    /**
     * The countdown now running. Each press of the next button cancels it and replaces it.
     */
    private TickCountdown countdown;

    @Override public void onPause() {
        super.onPause();
        // Leaving the screen sets paused, so the next tick cancels the countdown. It does not
        // restart on return until the next button is pressed.
        paused = true;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Swaps newFragment into the content_main container of the parent fragment manager. commit
     * schedules the change rather than applying it at once, and the transaction is not added to
     * the back stack.
     */
    public void replaceFragment(Fragment newFragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction(
        );
        ft.replace(R.id.content_main, newFragment);
        ft.commit();
    }
}

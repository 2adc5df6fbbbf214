/*
 * Plays one timed exercise, taking its data from whichever of seven workouts is enabled first in
 * the "Workout" preferences, and then passes to a rest fragment. Building the view picks the
 * exercise fields, parses the shared duration text and wires the pause, resume, step back, skip
 * and info handlers. It then starts a 100 ms countdown that writes the seconds left, a progress
 * value and remainingMillis. That countdown checks the stopped and skipping flags on every tick
 * and at the end, which is how the handlers and onPause halt it. Finishing and skipping forward
 * both lead to RestPauseFragment through showFragment.
 */
package exercise.ui2;

import com.bumptech.glide.Glide;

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
import app.exercise14.RestAltFragment;
import app.exercise14.RestPauseFragment;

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

/**
 * Runs the countdown for the exercise at index 11 of the first enabled workout, then moves on to
 * the rest screen. Continuar cancels the countdown it replaces; the other handlers stop it only
 * through the stopped and skipping flags.
 */
public class WorkoutTimerFragmentC extends Fragment {
    /**
     * Looked up late in onCreateView but before the countdown starts, so ticks never see them
     * unset.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Read for "voz" (speech) and "pito" (alert sound), each taken as true when no value is
     * stored.
     */
    private SharedPreferences prefs;

    private TextToSpeaker speech = null;

    /**
     * stopped is raised by pause, info, onPause, left and right, and lowered only in Continuar;
     * skipping is raised by left and right only. A tick seeing either flag cancels its own
     * countdown, and onFinish seeing either returns.
     */
    private boolean stopped = false;
    private boolean skipping = false;
    /**
     * Updated on each tick with the time left and 0 until the first tick. Continuar resumes from
     * it, so up to one 100 ms step is lost.
     */
    private long remainingMillis = 0;
    /**
     * Divisor for progress; a zero value makes onTick throw ArithmeticException.
     */
    private int durationSeconds;
    /**
     * Static and shared by every instance. When no flag is set it keeps a previous instance's
     * value, and parseInt throws NumberFormatException if it was never assigned.
     */
    public static String durationText;
    private TickCountdown countdown;
    /**
     * Runs only when the countdown ends with neither flag set. The bar is zeroed because the last
     * tick can leave it above zero. The alert and the next-exercise announcement then depend on
     * "pito" and "voz", and RestPauseFragment takes this fragment's place.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) speech.speak(getResources().getString(R.string.pausa) + nextTitle);

        showFragment(new RestPauseFragment());
    }
    /**
     * Set by the workout chain below and left null when every flag is false; nextTitle is only
     * used in announcements.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences prefsActividades = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only index 0 of each one-element array is read. act01 falls back to true and the others
        // to false, so an empty store selects the first workout.
        final boolean[] actividad1 = {prefsActividades.getBoolean("act01", true)};
        final boolean[] actividad2 = {prefsActividades.getBoolean("act02", false)};
        final boolean[] actividad3 = {prefsActividades.getBoolean("act03", false)};
        final boolean[] actividad4 = {prefsActividades.getBoolean("act04", false)};
        final boolean[] actividad5 = {prefsActividades.getBoolean("act05", false)};
        final boolean[] actividad6 = {prefsActividades.getBoolean("act06", false)};
        final boolean[] actividad7 = {prefsActividades.getBoolean("act07", false)};
        // Take the exercise data from the first active workout
        if (actividad1[0]) {
            title = M1_1Act.title11;
            description = M1_1Act.desc11;
            gifUrl = M1_1Act.gif11;
            videoUrl = M1_1Act.video11;
            nextTitle = M1_1Act.title12;
            durationText = M1_1Act.exerciseSeconds;
        } else   if (actividad2[0]) {
            // Reached only when act01 is false. For example, act01 false with act02 and act06 true
            // takes this branch and ignores act06.
            title = M1_2Act.exerciseName11;
            description = M1_2Act.exerciseTitle1;
            gifUrl = M1_2Act.exerciseGif11;
            videoUrl = M1_2Act.exerciseVideo11;
            nextTitle = M1_2Act.exerciseName12;
            durationText = M1_2Act.exerciseSeconds;
        } else   if (actividad3[0]) {
            title = M1_3Act.exerciseTitle11;
            description = M1_3Act.exerciseDesc11;
            gifUrl = M1_3Act.exerciseImage11;
            videoUrl = M1_3Act.exerciseVideo11;
            nextTitle = M1_3Act.exerciseTitle12;
            durationText = M1_3Act.textSec;
        } else   if (actividad4[0]) {
            title = M1_4Act.Exercise11Title2;
            description = M1_4Act.Exercise11Title;
            gifUrl = M1_4Act.Exercise11GifUrl;
            videoUrl = M1_4Act.Exercise11VideoUrl;
            nextTitle = M1_4Act.Exercise12Title;
            durationText = M1_4Act.timeExerciseSeconds;
        } else   if (actividad5[0]) {
            title = M1_5Act.exerciseTitle11;
            description = M1_5Act.exerciseDesc10;
            gifUrl = M1_5Act.exerciseGif11;
            videoUrl = M1_5Act.exerciseVideo11;
            nextTitle = M1_5Act.exerciseTitle12;
            durationText = M1_5Act.exerciseSeconds;
        } else   if (actividad6[0]) {
            title = M1_6Act.title11;
            description = M1_6Act.desc11;
            gifUrl = M1_6Act.gif11Url;
            videoUrl = M1_6Act.video11;
            nextTitle = M1_6Act.title12;
            durationText = M1_6Act.exerciseSecs;
        } else   if (actividad7[0]) {
            title = M1_7Act.exercise11Title;
            description = M1_7Act.exercise11Description;
            gifUrl = M1_7Act.exercise11GifUrl;
            videoUrl = M1_7Act.exercise11VideoUrl;
            nextTitle = M1_7Act.exercise12Title;
            durationText = M1_7Act.exerciseSeconds;
        }
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);
        // Info
        String exTitle = title;
        // Copied into locals so the info listener captures values fixed when the view is built.
        String exDesc = description;
        String exGifUrl = gifUrl;
        String exVideoUrl = videoUrl;
        ImageView exTool = view.findViewById(R.id.ejer11);
        exTool.setImageResource(R.drawable.ic_tool_8);
        // The height of 100 is in pixels.
        exTool.getLayoutParams().height = 100;
        LinearLayout exInfo = view.findViewById(R.id.info);
        exInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Viewing the details halts the countdown, and returning does not resume it; only
                // Continuar does.
                stopped = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle );
                intent.putExtra("desc", exDesc );
                intent.putExtra("gif", exGifUrl );
                intent.putExtra("video", exVideoUrl );
                startActivity(intent);
            }
        });


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Parsed once; every countdown and progress calculation uses this value.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flags lets the new ticks run, but it would also let the old
                // countdown keep going, so that one is cancelled before the replacement starts.
                stopped = false;
                skipping = false;
                // Resume the countdown from the time left at the pause
                long time = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                // The replacement runs for the saved time while progress still scales by the full
                // duration: a 40 s exercise paused at 10000 ms restarts with the bar at 10000 /
                // 400 = 25.
                countdown = new TickCountdown(time, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pause and skip only take effect here, within one 100 ms interval of the
                        // flag change.
                        if (stopped || skipping) {
                            this.cancel();
                            return;
                        }
                        // Whole seconds by integer division: 4999 ms shows 4.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Remaining share of the full time scaled to 100: with 40 s, 40000 ms
                        // gives 100 and 20000 ms gives 20000 / 400 = 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Keeps a late finish from alerting, speaking or switching fragments after
                        // pause or skip.
                        if (stopped || skipping) return;
                        onTimerFinished();
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speech.speak(text);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                // The flag is raised after the spoken cue. The countdown cancels itself on its
                // next tick, leaving remainingMillis for Continuar.
                stopped = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                skipping = true;
                // Stepping back announces this exercise's title, then shows
                // RestAltFragment.
                if (prefs.getBoolean("voz", true)) speech.speak(getResources().getString(R.string.pausa) + title);
                showFragment(new RestAltFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches a natural finish in destination and spoken text, but without the alert
                // sound or resetting the bar.
                stopped = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) speech.speak(getResources().getString(R.string.pausa) + nextTitle);
                showFragment(new RestPauseFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speech = new TextToSpeaker();
        speech.init(getContext());

        long durationMillis = durationSeconds * 1000;

        // The initial countdown repeats the Continuar one's logic, so both copies must change
        // together.
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (stopped || skipping) {
                    this.cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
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

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen raises stopped, and no lifecycle method here lowers it, so the timer
        // stays halted until Continuar is pressed.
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

    /**
     * Swaps the fragment in content_main of the parent manager. commit schedules the change and
     * throws IllegalStateException if the state has already been saved.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction trx = getParentFragmentManager().beginTransaction();
        trx.replace(R.id.content_main, fragment);
        trx.commit();
    }
}

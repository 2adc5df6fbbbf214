/*
 * Displays one timed exercise whose data comes from the first workout enabled in the "Workout"
 * preferences, then hands control to a rest screen. onCreateView fills the exercise fields and
 * parses the duration. It then wires five click handlers and starts a countdown that ticks every
 * 100 ms, writing whole seconds, a progress value and the time left. The stopped and skipping
 * flags are the only link between the handlers, onPause and the running countdown, and ticks and
 * the finish callback check them before acting. Running out or skipping forward replaces this
 * fragment in content_main through showFragment.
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
import app.exercise14.RestFragment;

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
 * Runs the countdown for the exercise at index 10 of the first enabled workout, then moves on to a
 * pause screen. Continuar cancels the countdown it replaces; the other handlers halt it only
 * through the stopped and skipping flags.
 */
public class WorkoutTimerFragmentB extends Fragment {

    /**
     * Assigned near the end of onCreateView, after the handlers are wired but before the countdown
     * starts, so every tick finds them set.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Default preferences: "voz" gates every spoken line and "pito" gates the alert sound, and
     * both count as true when unset.
     */
    private SharedPreferences prefs;

    private TextToSpeaker speech = null;

    /**
     * stopped is set by pause, info, onPause, left and right, and cleared only by Continuar;
     * skipping is set only by left and right. Either flag makes the next tick cancel its countdown
     * and makes onFinish do nothing.
     */
    private boolean stopped = false;
    private boolean skipping = false;
    /**
     * Holds the last time left seen by a tick and is 0 before the first one. Continuar restarts
     * from it, so a resume can lose up to one 100 ms interval.
     */
    private long remainingMillis = 0;
    /**
     * Static, so every instance shares it. If no workout flag is set, the chain below leaves
     * whatever an earlier view wrote. If nothing ever wrote it, parseInt throws
     * NumberFormatException.
     */
    public static String durationText;
    /**
     * Also the progress divisor, so it must be positive; zero makes the division in onTick throw
     * ArithmeticException.
     */
    private int durationSeconds;
    private TickCountdown countdown;
    /**
     * Called when the countdown runs out. The last 100 ms tick can leave the bar above zero, so it
     * is zeroed first. Then the alert plays, the next exercise is announced and
     * RestAltFragment is shown.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        // The pausa string and nextTitle are joined with no separator added here.
        if (prefs.getBoolean("voz", true)) speech.speak(getResources().getString(R.string.pausa) + nextTitle);

        showFragment(new RestAltFragment());
    }
    /**
     * Filled by the workout chain in onCreateView, and all stay null if no flag is set. nextTitle
     * is only spoken, never shown.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // act01 defaults to true and the rest to false, so with nothing stored the first workout
        // is used.
        SharedPreferences prefsActividades = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] actividad1 = {prefsActividades.getBoolean("act01", true)};
        final boolean[] actividad2 = {prefsActividades.getBoolean("act02", false)};
        final boolean[] actividad3 = {prefsActividades.getBoolean("act03", false)};
        final boolean[] actividad4 = {prefsActividades.getBoolean("act04", false)};
        final boolean[] actividad5 = {prefsActividades.getBoolean("act05", false)};
        final boolean[] actividad6 = {prefsActividades.getBoolean("act06", false)};
        final boolean[] actividad7 = {prefsActividades.getBoolean("act07", false)};
        // Take the exercise data from the first active workout
        if (actividad1[0]) {
            title = M1_1Act.title10;
            description = M1_1Act.desc10;
            gifUrl = M1_1Act.gif10;
            videoUrl = M1_1Act.video10;
            nextTitle = M1_1Act.title11;
            durationText = M1_1Act.exerciseSeconds;
        } else   if (actividad2[0]) {
            // Reached only when act01 is false. For example, act01 false with act03 and act05 true
            // takes the M1_3Act branch and ignores act05.
            title = M1_2Act.exerciseName10;
            description = M1_2Act.exerciseDesc10;
            gifUrl = M1_2Act.exerciseGif10;
            videoUrl = M1_2Act.exerciseVideo10;
            nextTitle = M1_2Act.exerciseName11;
            durationText = M1_2Act.exerciseSeconds;
        } else   if (actividad3[0]) {
            title = M1_3Act.exerciseTitle10;
            description = M1_3Act.exerciseDesc10;
            gifUrl = M1_3Act.exerciseImage10;
            videoUrl = M1_3Act.exerciseVideo10;
            nextTitle = M1_3Act.exerciseTitle11;
            durationText = M1_3Act.textSec;
        } else   if (actividad4[0]) {
            title = M1_4Act.Exercise10Title;
            description = M1_4Act.Exercise10Description;
            gifUrl = M1_4Act.Exercise10GifUrl;
            videoUrl = M1_4Act.Exercise10VideoUrl;
            nextTitle = M1_4Act.Exercise11Title2;
            durationText = M1_4Act.timeExerciseSeconds;
        } else   if (actividad5[0]) {
            title = M1_5Act.exerciseTitle10;
            description = M1_5Act.exerciseDesc102;
            gifUrl = M1_5Act.exerciseGif10;
            videoUrl = M1_5Act.exerciseVideo10;
            nextTitle = M1_5Act.exerciseTitle11;
            durationText = M1_5Act.exerciseSeconds;
        } else   if (actividad6[0]) {
            title = M1_6Act.title10;
            description = M1_6Act.desc10;
            gifUrl = M1_6Act.gif10Url;
            videoUrl = M1_6Act.video10;
            nextTitle = M1_6Act.title11;
            durationText = M1_6Act.exerciseSecs;
        } else   if (actividad7[0]) {
            title = M1_7Act.exercise10Title;
            description = M1_7Act.exercise10Description;
            gifUrl = M1_7Act.exercise10GifUrl;
            videoUrl = M1_7Act.exercise10VideoUrl;
            nextTitle = M1_7Act.exercise11Title;
            durationText = M1_7Act.exerciseSeconds;
        }
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Info
        String exTitle = title;
        // Local copies fix the values the info listener sends at the moment the view is built.
        String exDesc = description;
        String exGifUrl = gifUrl;
        String exVideoUrl = videoUrl;
        ImageView exTool = view.findViewById(R.id.ejer10);
        exTool.setImageResource(R.drawable.ic_tool_8);
        // The layout height is in pixels and applies at the next layout pass.
        exTool.getLayoutParams().height = 100;
        LinearLayout exInfo = view.findViewById(R.id.info);
        exInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the details screen does not restart the countdown; only Continuar
                // does that.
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

        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be cleared for the new countdown to run. With them cleared, the
                // old countdown would no longer stop itself, hence the explicit cancel below.
                stopped = false;
                skipping = false;
                // Resume the countdown from the time left at the pause
                long time = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                // Progress still divides by the full duration, so the bar resumes where it
                // stopped: 30 s paused at 12000 ms restarts at 12000 / 300 = 40.
                countdown = new TickCountdown(time, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Cancelling from inside the tick is how pause and skip take effect, up to
                        // one 100 ms interval late.
                        if (stopped || skipping) {
                            this.cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Gives the remaining share of the full duration scaled to 100: with 30 s,
                        // 30000 ms gives 100 and 15000 ms gives 15000 / 300 = 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Stops a finish that arrives after pause or skip from sounding,
                        // announcing or switching fragments.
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
                // Pause only raises the flag. The next tick cancels the countdown, and
                // remainingMillis keeps its last value for Continuar.
                stopped = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so neither tick nor finish acts after the switch. Stepping
                // back announces this exercise's own title.
                stopped = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) speech.speak(getResources().getString(R.string.pausa) + title);
                showFragment(new RestFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same destination and announcement as a natural finish, but without the alert
                // sound or zeroing the bar.
                stopped = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) speech.speak(getResources().getString(R.string.pausa) + nextTitle);
                showFragment(new RestAltFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speech = new TextToSpeaker();
        speech.init(getContext());

        long durationMillis = durationSeconds * 1000;

        // Same tick and finish logic as the Continuar countdown, so any change must be made in
        // both.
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
        // Leaving the screen halts the countdown at its next tick. No lifecycle method of this
        // class clears the flag again, so the user must press Continuar.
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
     * Replaces whatever fragment occupies content_main in the parent manager. commit only
     * schedules the change, and calling it after state is saved throws IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction trx = getParentFragmentManager().beginTransaction();
        trx.replace(R.id.content_main, fragment);
        trx.commit();
    }
}

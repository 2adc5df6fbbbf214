/*
 * Runs a timed exercise screen that reads one exercise from the saved routine flags, shows its
 * title and animation, and counts down its duration on a text and a progress bar. At most one
 * countdown is meant to run: activeCountdown holds it, and Continue cancels it before starting a
 * new one from remainingMillis. Pause, info and onPause set paused, and the running countdown
 * cancels itself on its next tick. When the countdown ends unpaused, or the right arrow is
 * pressed, PauseFragment7 replaces this fragment; the left arrow opens RestAltFragment3.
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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import app.workout.pause4.RestAltFragment3;
import app.workout.pause4.PauseFragment7;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseTimerFragmentB extends Fragment {

    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Static and shared by all instances of this class; if no routine flag is true it keeps the
     * last value assigned.
     */
    public static String durationText;
    private GifImageView gifView;
    String gifUrl;
    String videoUrl;
    String title;
    String description;
    String nextName;
    private TextView timerText;
    /**
     * Checked on every tick and in onTimerFinished; once true, the countdown stops itself.
     */
    private boolean paused = false;
    /**
     * Set only by the arrows after they replace the screen, so a late tick or finish does nothing
     * more; Continue resets it.
     */
    private boolean skipping = false;
    /**
     * Last remaining time shown by a live tick, in milliseconds, used as Continue's starting
     * point.
     */
    private long remainingMillis = 0;
    /**
     * The countdown most recently started, kept so Continue can cancel it.
     */
    private TickCountdown activeCountdown;
    /**
     * Whole seconds from durationText; also the base for the progress value.
     */
    private int seconds;
    private SharedPreferences preferences;

    public ExerciseTimerFragmentB(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences rutina = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag from act01 to act07 picks the routine. act01 defaults to true, so
        // the first routine is used when nothing is saved. With every flag false, the fields are
        // left as they were.
        final boolean[] act01 = {rutina.getBoolean("act01",true)};
        final boolean[] act02 = {rutina.getBoolean("act02",false)};
        final boolean[] act03 = {rutina.getBoolean("act03",false)};
        final boolean[] act04 = {rutina.getBoolean("act04",false)};
        final boolean[] act05 = {rutina.getBoolean("act05",false)};
        final boolean[] act06 = {rutina.getBoolean("act06",false)};
        final boolean[] act07 = {rutina.getBoolean("act07",false)};
        if (act01[0]){
            // Each branch takes one exercise's data and a following title as nextName, which is
            // spoken when moving to the pause screen.
            title = M7_1Act.exercise6Title;
            description = M7_1Act.exercise6Desc;
            gifUrl = M7_1Act.exercise6Gif;
            videoUrl = M7_1Act.exercise6Video;
            nextName = M7_1Act.exercise7Title;
            durationText = M7_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M7_2Act.title6;
            description = M7_2Act.desc6;
            gifUrl = M7_2Act.gifUrl6;
            videoUrl = M7_2Act.videoUrl6;
            nextName = M7_2Act.title7;
            durationText = M7_2Act.exerciseSecs;
        }else if (act03[0]) {
            title = M7_3Act.title06;
            description = M7_3Act.desc06;
            gifUrl = M7_3Act.gif06;
            videoUrl = M7_3Act.video06;
            nextName = M7_3Act.title07;
            durationText = M7_3Act.exerciseSeconds;
        }else if (act04[0]) {
            title = M7_4Act.exercise6Title;
            description = M7_4Act.exerciseDesc6;
            gifUrl = M7_4Act.exercise6Gif;
            videoUrl = M7_4Act.exercise6Video;
            nextName = M7_4Act.exercise7Title;
            durationText = M7_4Act.exerciseSeconds;
        }else if (act05[0]) {
            title = M7_5Act.title6;
            description = M7_5Act.desc6;
            gifUrl = M7_5Act.gif6;
            videoUrl = M7_5Act.video6;
            nextName = M7_5Act.title7;
            durationText = M7_5Act.exerciseSecs;
        }else if (act06[0]) {
            title = M7_6Act.exerciseTitle6;
            description = M7_6Act.exerciseDesc6;
            gifUrl = M7_6Act.exerciseGif6;
            videoUrl = M7_6Act.exerciseVideo6;
            nextName = M7_6Act.exerciseTitle7;
            durationText = M7_6Act.exerciseSeconds;
        }else if (act07[0]) {
            title = M7_7Act.exercise6Title;
            description = M7_7Act.exercise6Desc;
            gifUrl = M7_7Act.exercise6Gif;
            videoUrl = M7_7Act.exercise6Video;
            nextName = M7_7Act.exercise7Title;
            durationText = M7_7Act.timeExercise;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        //GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl asynchronously and stops with this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        //Imagenes Inferiores
        ImageView toolIcon = view.findViewById(R.id.ejer6);
        toolIcon.setImageResource(R.drawable.ic_tool_8);
        // Pixel height, applied before the view's first layout so that pass picks it up.
        toolIcon.getLayoutParams().height = 100;

        //Info
        final String p =title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before opening details lets the countdown cancel itself while the other
                // screen is shown.
                paused = true;
                Intent info = new Intent(getContext(), DetailActCls.class);
                info.putExtra("titulo", p);
                info.putExtra("desc", q);
                info.putExtra("gif", r);
                info.putExtra("video",s);
                startActivity(info);
            }});

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // durationText must be a plain integer string, or Integer.parseInt throws
        // NumberFormatException.
        seconds = Integer.parseInt(durationText);

        //Continuar
        ImageView next = view.findViewById(R.id.continuar);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipping=false;
                // The old countdown is cancelled here, so Continue starts a single new one from
                // the last recorded time.
                if (activeCountdown != null) {
                    activeCountdown.cancel();
                }
                long remainingTime = remainingMillis;
                // Built from remainingMillis; if no tick has run yet, that value is still 0.
                TickCountdown resumedCountdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(!paused && !skipping){
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress in hundredths of the full time: seconds = 40 with 10000 ms
                            // left gives 10000 / 400 = 25.
                            int progress = (int)(millisUntilFinished/(seconds*10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }else {
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }
                };
                // Stored before start so a later Continue can cancel this one in turn.
                activeCountdown = resumedCountdown;
                resumedCountdown.start();
                // Voice notices depend on the voz preference, which defaults to true.
                if (preferences.getBoolean("voz", true)){
                    String next = getResources().getString(R.string.sn_weiter);
                    speaker.speak(next);
                }
            }
        });

        //Pausa
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)){
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // Only the flag is set; the countdown notices it on its next tick, and
                // remainingMillis keeps the last shown time.
                paused = true;
            }
        });

        //Left
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the countdown and makes onTimerFinished ignore a late
                // finish. This arrow speaks the current title and opens RestAltFragment3.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)){
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause+title);
                }
                showFragment(new RestAltFragment3());
            }

        });

        //Right
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer the same way, but announces nextName and opens the same pause
                // screen as a normal finish.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)){
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause+nextName);
                }
                showFragment(new PauseFragment7());
            }

        });

        //ProgressBar
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the filled part shrinks from the other side as time runs out.
        progressBar.setRotation(180);

        //Text
        timerText = view.findViewById(R.id.timer);

        //Notificacion de voz
        speaker = new TextToSpeaker();
        // Click handlers use speaker only after onCreateView returns, and by then it is
        // initialised.
        speaker.init(getContext());

        // Full duration in milliseconds, e.g. 40 seconds gives 40000.
        long millisFuture = seconds * 1000;
        TickCountdown countdown = new TickCountdown(millisFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!paused && !skipping){
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // At the start, 40000 ms of a 40-second exercise gives 40000 / 400 = 100.
                    int progress = (int)(millisUntilFinished/(seconds*10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // No per-countdown check here; whether moving on is allowed is decided by the
                // flags in onTimerFinished.
                onTimerFinished();
            }

        };
        // Recorded so the first Continue press can cancel this countdown.
        activeCountdown = countdown;
        countdown.start();
        return view;
    }

    /**
     * Returns early if paused or skipping. Otherwise it zeroes the bar, plays the alert when pito
     * is true (the default), speaks the pause word plus nextName when voz is true, and moves to
     * PauseFragment7.
     */
    private void onTimerFinished() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());}
        if (preferences.getBoolean("voz", true)){
            String pause = getResources().getString(R.string.pausa);
            speaker.speak(pause+nextName);
        }

        showFragment(new PauseFragment7());
    }

    @Override
    public void onPause() {
        super.onPause();
        // After the fragment is paused, the countdown cancels itself on its next tick and waits
        // for Continue.
        paused =true;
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
     * Replaces the content_main container in the parent fragment manager; commit queues the
     * transaction rather than running it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

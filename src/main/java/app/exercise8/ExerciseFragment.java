/*
 * Runs a timed exercise screen filled from CoolEnt03's tenth-entry fields and decides what happens
 * when the time runs out or the user interrupts it. A countdown is built in onCreateView and
 * rebuilt by the continue button; every tick reads the shared paused and skipped flags and cancels
 * the countdown once either is set. remainingMillis keeps the last accepted tick so continue can
 * resume from there. A normal end goes through finishExercise, which beeps or speaks according to
 * the "pito" and "voz" preferences (both default to true) before replaceFragment shows
 * NextExerciseFragment.
 */
package app.exercise8;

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

import app.cooldown.RestBeforeTenthFragment;
import app.cooldown.NextExerciseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03.CoolEnt03;

/**
 * Timed screen for the tenth entry of CoolEnt03. It counts down CoolEnt03.exerciseSeconds seconds and
 * then moves to NextExerciseFragment. The left button leaves for RestBeforeTenthFragment instead.
 */
public class ExerciseFragment extends Fragment {

    private ProgressBar progressBar;
    private GifImageView gifView;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    private int seconds;
    private TextView timerText;
    /**
     * Set by the pause, info and navigation buttons and by onPause. A running countdown only sees
     * it on its next tick, and that tick then cancels the countdown.
     */
    private boolean paused = false;
    /**
     * Title of the following entry, CoolEnt03.title11. It is spoken after the pausa prompt when
     * this entry finishes or is skipped.
     */
    String spokenName;
    /**
     * Set only when leaving for another screen and cleared again by continue. onFinish checks it,
     * so a finish still pending after navigation does not trigger a second replaceFragment.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the last accepted tick. It starts at 0 and is the start value of the
     * countdown that the continue button builds.
     */
    private long remainingMillis = 0;
    private TickCountdown timer;

    /**
     * Reached only from the onFinish of a countdown that was neither paused nor skipped. It
     * empties the bar, plays the alert and speaks, then moves on. The speech is the pausa string
     * joined directly to spokenName, and no separator is added here.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            speaker.speak(pause + this.spokenName);
        }
        replaceFragment(new NextExerciseFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        title = CoolEnt03.title10;
        description = CoolEnt03.desc10;
        gifUrl = CoolEnt03.gif10;
        videoUrl = CoolEnt03.video10;
        spokenName = CoolEnt03.title11;


        TextView tituloTextView = rootView.findViewById(R.id.titulo);
        tituloTextView.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);

        // Local copies captured by the info listener. The detail screen receives these values as
        // they were when the view was built.
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        // Gives the ejer10 image the ic_tool_8 icon and a height of 100 pixels, set on its
        // existing layout params before the first layout pass.
        ImageView img1 = rootView.findViewById(R.id.ejer10);
        img1.setImageResource(R.drawable.ic_tool_8);
        img1.getLayoutParams().height = 100;


        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pauses before opening the detail screen, so the countdown stops on its next
                // tick. After returning, the user has to tap continue to resume.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });


        // Loaded here, before any listener can run, because every listener and finishExercise read
        // "voz" from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());


        // Duration in whole seconds. CoolEnt03.exerciseSeconds must hold a plain integer string;
        // otherwise parseInt throws NumberFormatException and the view is never returned.
        this.seconds = Integer.parseInt(CoolEnt03.exerciseSeconds);


        ImageView go = rootView.findViewById(R.id.continuar);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;
                // Resumes from the last tick rather than the full duration. Each tap cancels the
                // older countdown and builds a fresh one.
                long startMillis = remainingMillis;

                if (timer != null) {
                    timer.cancel();
                }
                timer = new TickCountdown(startMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (paused || skipped) {
                            this.cancel();
                        } else {

                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of time still left, computed as milliseconds divided by
                            // seconds times 10. With seconds = 30, 15000 ms left gives 15000 / 300
                            // = 50, and the full 30000 ms gives 100.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;

                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns without moving on if the user paused or left before the last
                        // tick was handled.
                        if (paused || skipped) return;

                        finishExercise();

                    }
                };
                timer.start();

                if (prefs.getBoolean("voz", true)) {
                    String sn = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn);
                }

            }
        });


        ImageView stop = rootView.findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {

                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
                // Only sets the flag. The countdown cancels itself on its next tick, and
                // remainingMillis keeps the previous tick's value for continue.
                paused = true;
            }
        });


        ImageView back = rootView.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both flags are set before navigating, so any tick or finish still queued from
                // the countdown does nothing.
                paused = true;
                skipped = true;


                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    // Speaks this entry's own title, unlike skip and finish, which speak
                    // spokenName.
                    speaker.speak(pause + title);
                }

                replaceFragment(new RestBeforeTenthFragment());
            }
        });


        ImageView skip = rootView.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Leads to the same screen as a normal finish, but plays no alert sound.
                paused = true;
                skipped = true;


                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + spokenName);
                }

                replaceFragment(new NextExerciseFragment());
            }
        });


        progressBar = rootView.findViewById(R.id.progressBar);
        // Turned half a turn, so the fill shrinks toward the end opposite the default one.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // Created before the first countdown starts, because finishExercise and the button
        // listeners call speak on it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Full duration in milliseconds for the first run; for example, 30 seconds gives 30000.
        long startMillis = seconds * 1000;

        timer = new TickCountdown(startMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Once paused or skipped, the tick cancels its own countdown instead of updating
                // the screen, so the last shown value stays visible.
                if (paused || skipped) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;

                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                finishExercise();
            }

        };
        timer.start();

        return rootView;

    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the countdown the same way the pause button does. Nothing
        // here restarts it; only continue does.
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
     * Replaces whatever fragment is in content_main of the parent fragment manager. commit
     * schedules the change instead of applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }


}

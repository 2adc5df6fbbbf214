/*
 * Shows an exercise's title, animation and equipment icon taken from static CoolEnt06 fields. It
 * runs a countdown of CoolEnt06.exerciseSeconds seconds and, when that ends, plays optional sound
 * and voice cues before moving on. The paused and skipped flags are shared by every TickCountdown
 * this fragment creates. Each tick checks them and cancels its own countdown, and onFinish checks
 * them before advancing. remainingMillis is written on each live tick and sets the length of the
 * countdown the continue button builds. Voice cues go through one TextToSpeaker created in
 * onCreateView and only play when the "voz" preference is on.
 */
package app.exercise.ui;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRestFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est06.CoolEnt06;

/**
 * Runs one exercise's countdown, then replaces itself with the rest before stretch 2 in content_main. Pausing
 * lets the running countdown stop itself, and continuing starts a new one from the last remaining
 * time.
 */
public class ExerciseFragment extends Fragment {

    private TextView timerView;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Full exercise length in whole seconds, used both for the first countdown and as the divisor
     * when converting remaining time to progress.
     */
    private int seconds;
    private TextToSpeaker speaker = null;

    String title;
    String description;
    String gif;
    String video;
    String voice;


    /**
     * Set by pause, the info row, skip and onPause. A running countdown only sees it on its next
     * tick, so stopping is not instant.
     */
    private boolean paused = false;
    /**
     * Set only by skip, so that a countdown still pending after the fragment has been replaced
     * cannot call advance.
     */
    private boolean skipped = false;
    /**
     * Last remaining time recorded by a live tick; it stays 0 until the first tick has run.
     */
    private long remainingMillis = 0L;
    /**
     * Most recent countdown; the continue button cancels it before replacing it, so two countdowns
     * never tick together.
     */
    private TickCountdown countdown = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        // Content comes from static CoolEnt06 fields rather than fragment arguments, so every
        // instance shows the same exercise.
        title = CoolEnt06.exerciseTitle01;
        description = CoolEnt06.exerciseDesc01;
        gif = CoolEnt06.exerciseGif01;
        video = CoolEnt06.exerciseVideo01;
        // Appended to the "pausa" string when announcing what comes next.
        voice = CoolEnt06.exerciseTitle02;
        TextView ejerName = v.findViewById(R.id.titulo);
        ejerName.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        Glide.with(this).load(gif).into(gifView);


        final String titleText = title;
        final String descriptionText = description;
        final String gifText = gif;
        final String videoText = video;


        ImageView equip = v.findViewById(R.id.ejer1);


        equip.setImageResource(R.drawable.ic_tool_8);
        equip.getLayoutParams().height = 100;
        equip.getLayoutParams().height = 100;


        LinearLayout params = v.findViewById(R.id.info);

        params.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Stops the countdown on its next tick while DetailActCls is open. Nothing
                // restarts it on return; only the continue button resumes.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if exerciseSeconds is not a plain integer string.
        seconds = Integer.parseInt(CoolEnt06.exerciseSeconds);

        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = false;
                skipped = false;

                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from remainingMillis, so a pause with 12400 ms left resumes at 12400. If
                // no tick has run yet this is 0, and TickCountdown.start then calls onFinish at
                // once, which advances because both flags were just cleared.
                countdown = new TickCountdown((remainingMillis), 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (!paused && !skipped) {

                            timerView.setText(String.valueOf(
                                    millisUntilFinished / 1000));

                            // Remaining time as a percentage of the full length: with seconds 30
                            // and 15000 ms left, 15000 / (30 * 10) = 50.
                            int progress = (int) (millisUntilFinished / (seconds * 10));


                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished;



                        } else {
                            // Cancelling from inside onTick stops TickCountdown from scheduling
                            // its next message.
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The last stretch under 100 ms ends without a tick, so onFinish can still
                        // arrive after pause or skip; this check keeps it from advancing.
                        if (paused || skipped) return;

                        advance();
                    }
                };
                countdown.start();

                // Voice cues stay on unless "voz" is stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voz);
                }
            }

        });

        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_pause);
                    speaker.speak(voz);
                }


                // Only sets the flag; the countdown cancels itself on its next tick.
                paused = true;

            }
        });


        ImageView pausaLeft = v.findViewById(R.id.left);
        pausaLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_pause);
                    speaker.speak(voz);
                }


                // Same behaviour as the main pause button, wired to the left control.
                paused = true;

            }
        });


        ImageView skip = v.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting both flags stops the current countdown's ticks and its onFinish, so the
                // screen is replaced once, here.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.pausa);
                    speaker.speak(voz + voice);
                }

                replaceFragment(StretchRestFragment.before(1));
            }
        });


        progressBar = v.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the fill is drawn from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerView = v.findViewById(R.id.timer);

        // speak only works once the engine has finished initialising; cues requested before that
        // are logged instead of spoken.
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        // Full length in milliseconds with a tick every 100 ms; for example, 30 seconds gives
        // 30000.
        long time = seconds * 1000;
        countdown = new TickCountdown(time, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (!paused && !skipped) {

                    timerView.setText(String.valueOf(
                            millisUntilFinished / 1000));

                    int progress = (int) (millisUntilFinished / (seconds * 10));

                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;

                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;

                advance();
            }
        };
        countdown.start();


        return v;
    }

    /**
     * Reached only from a countdown's onFinish with neither flag set. It empties the bar, plays
     * the alert if "pito" is on (default on), announces the next step if "voz" is on, then swaps
     * in the rest fragment.
     */
    private void advance() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }


        if (prefs.getBoolean("voz", true)) {
            String voz = getResources().getString(R.string.pausa);
            speaker.speak(voz + voice);
        }


        replaceFragment(StretchRestFragment.before(1));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen stops the countdown on its next tick.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Does not restart the countdown; resuming after onPause needs the continue button.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Swaps content_main through the parent fragment manager; commit schedules the change rather
     * than running it before returning.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Shows a countdown for one exercise of the workout selected by the first true flag in the
 * "Workout" preferences, with its title, animated image, seconds left and a draining progress bar.
 * onCreateView loads the exercise data, sets up the info, continue, pause, left and right buttons,
 * and starts a TickCountdown. The listeners and the timers share state only through stopped,
 * skipping and remainingMillis. Continue replaces the countdown with one built from
 * remainingMillis. The end of the countdown and the right button lead to RestAltFragment through
 * replaceFragment.
 */
package app.exercise9;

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
import app.workout.pause3.RestAltFragment;
import app.workout.pause3.RestFragment3;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import com.bumptech.glide.Glide;

/**
 * Countdown screen for the seventh exercise of the active workout. Besides continue, which cancels
 * the timer it replaces, the running timer is stopped only through the stopped and skipping flags.
 * Setting either one makes the countdown cancel itself on its next 100 ms tick, so a stop can lag
 * by up to one tick.
 */
public class ExerciseTimerFragment2 extends Fragment {

    /**
     * Assigned in onCreateView from the active workout class. title is spoken by the left button,
     * and nextTitle by the right button and onTimerFinished.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;
    private TextView timerText;
    /**
     * Static, so every instance of this class reads and writes the same value. If no workout flag
     * is true, parseInt uses the value left by an earlier instance.
     */
    public static String durationText;
    private TextToSpeaker speech = null;
    private int durationSeconds;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Checked on every tick and in onFinish. Set by pause, info, left, right and onPause; reset
     * only by continue.
     */
    private boolean stopped = false;
    /**
     * Raised alongside stopped by left and right. The countdown of the replaced screen then stops
     * and cannot trigger onTimerFinished.
     */
    private boolean skipping = false;
    /**
     * Holds the last millisUntilFinished seen by a running tick, and is the length continue
     * restarts from. Before the first tick it is 0, which continue would pass as the duration.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * Called only from onFinish when neither flag is set. It empties the bar, then plays the alert
     * and speaks the next title if their preferences allow (both default on), then opens the rest
     * screen.
     */
    private void onTimerFinished() {
        // When progress bar reaches 0
        progressBar.setProgress(0);
        // playing the sound for the end of the timer
        if (prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }
        // say the next exercise or activity (final string)
        if (prefs.getBoolean("voz", true)){
            // speech is built in onCreateView before any countdown starts, so it is set whenever
            // this runs.
            String textToSpeak = getResources().getString(R.string.pausa) + nextTitle;
            speech.speak(textToSpeak);
        }
        replaceFragment(new RestAltFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflador, ViewGroup container, Bundle savedInstanceState) {

        View vista = inflador.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Without saved flags, act01 defaults to true and the others to false, selecting the first
        // workout. Each array has a single element, and the chain picks the first true one from
        // act01 to act07.
        SharedPreferences prefsO = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {prefsO.getBoolean("act01", true)};
        final boolean[] act02 = {prefsO.getBoolean("act02", false)};
        final boolean[] act03 = {prefsO.getBoolean("act03", false)};
        final boolean[] act04 = {prefsO.getBoolean("act04", false)};
        final boolean[] act05 = {prefsO.getBoolean("act05", false)};
        final boolean[] act06 = {prefsO.getBoolean("act06", false)};
        final boolean[] act07 = {prefsO.getBoolean("act07", false)};

        // Pick the exercise data of the active workout
        if (act01[0]){
            title = M6_1Act.title7;
            description = M6_1Act.desc7;
            gifUrl = M6_1Act.gif7;
            videoUrl = M6_1Act.video7;
            nextTitle = M6_1Act.title8;
            durationText = M6_1Act.exerciseSecs;
        } else {
            if (act02[0]){
                title = M6_2Act.title7;
                description = M6_2Act.desc7;
                gifUrl = M6_2Act.gifUrl7;
                videoUrl = M6_2Act.videoUrl7;
                nextTitle = M6_2Act.title8;
                durationText = M6_2Act.exerciseSeconds;
            } else {
                if (act03[0]){
                    title = M6_3Act.exerciseTitle07;
                    description = M6_3Act.exerciseDesc07;
                    gifUrl = M6_3Act.exerciseGif07;
                    videoUrl = M6_3Act.exerciseVideo07;
                    nextTitle = M6_3Act.exerciseTitle08;
                    durationText = M6_3Act.exerciseSeconds;
                } else {
                    if (act04[0]){
                        title = M6_4Act.exerciseTitle7;
                        description = M6_4Act.checkBox04;
                        gifUrl = M6_4Act.exerciseGif7;
                        videoUrl = M6_4Act.exerciseVideo7;
                        nextTitle = M6_4Act.exerciseTitle8;
                        durationText = M6_4Act.timeExercise;
                    } else {
                        if (act05[0]){
                            title = M6_5Act.title07;
                            description = M6_5Act.desc07;
                            gifUrl = M6_5Act.gif07;
                            videoUrl = M6_5Act.video07;
                            nextTitle = M6_5Act.title08;
                            durationText = M6_5Act.timeExercise;
                        } else {
                            if (act06[0]){
                                title = M6_6Act.exerciseTitle7;
                                description = M6_6Act.exerciseDesc7;
                                gifUrl = M6_6Act.exerciseGif7;
                                videoUrl = M6_6Act.exerciseVideo7;
                                nextTitle = M6_6Act.exerciseTitle8;
                                durationText = M6_6Act.exerciseSeconds;
                            } else {
                                if (act07[0]){
                                    title = M6_7Act.exerciseTitle7;
                                    description = M6_7Act.exerciseDesc7;
                                    gifUrl = M6_7Act.exerciseGif7;
                                    videoUrl = M6_7Act.exerciseVideo7;
                                    nextTitle = M6_7Act.exerciseTitle8;
                                    durationText = M6_7Act.exerciseSeconds;
                                }
                            }
                        }
                    }
                }
            }
        }

        TextView titulo = vista.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = vista.findViewById(R.id.gifImageView);
        // Glide loads the image from gifUrl in the background and places it in the GifImageView.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Captured by the info listener, which therefore sends the values from view creation.
        final String titleText = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;

            // The height set below counts raw pixels, as LayoutParams dimensions do.
            ImageView imageView = vista.findViewById(R.id.ejer7);
            imageView.setImageResource(R.drawable.ic_tool_8);

            // change height in code dynamically
            imageView.getLayoutParams().height = 100;

        final LinearLayout info = vista.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer while the detail screen is shown. Coming back does not resume
                // it; continue must be pressed.
                stopped = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });


        // Aquí se define el tiempo que dura cada ejercicio
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is not a decimal integer, and the view is
        // then never returned.
        durationSeconds = Integer.parseInt(durationText);

        ImageView buttonCont = vista.findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = false;
                skipping = false;
                // Restarts from the last value stored by a running tick rather than the full
                // duration.
                long duration = remainingMillis;

                // The previous timer is cancelled so only one countdown updates the views and
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duration, 100) {
                    @Override
                    public void onFinish() {
                        // Covers a flag raised after the final tick, which would otherwise still
                        // run onTimerFinished.
                        if (stopped || skipping) return;
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (stopped || skipping) {
                            cancel();
                        } else {

                            // Truncated seconds: 7,950 ms left shows 7.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calculate the progress percentage
                            final int percentage = (int) (millisUntilFinished / (durationSeconds * 10));
                            // Dividing by durationSeconds * 10 gives the percent left for a bar
                            // with maximum 100. For example, 40 s with 10,000 ms left gives 10000
                            // / 400 = 25.
                            progressBar.setProgress(percentage);
                            // Written only while running, so after a pause it keeps the value from
                            // the last tick before cancelling.
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();

                // Spoken after the new timer starts, so speech does not hold up the countdown.
                if (prefs.getBoolean("voz", true)){
                    // say weiter - go on
                    final String textToSpeak = getResources().getString(R.string.sn_weiter);
                    speech.speak(textToSpeak);
                }

            }
        });

        ImageView buttonPause = vista.findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    // say pause
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speech.speak(textToSpeak);
                }

                // Just the flag. The next tick cancels the timer, and remainingMillis stays for
                // continue.
                stopped = true;
            }
        });

        ImageView buttonLeft = vista.findViewById(R.id.left);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags go up so the current countdown cancels and its onFinish cannot
                // navigate again.
                stopped = true;
                skipping = true;

                // repeat the current activity
                if (prefs.getBoolean("voz", true)){
                    String textToSpeak = getResources().getString(R.string.pausa) + title;
                    speech.speak(textToSpeak);
                }
                // Leads to RestFragment3, a different screen from the one the right
                // button and the timer end use.
                replaceFragment(new RestFragment3());

            }
        });

        ImageView buttonRight = vista.findViewById(R.id.right);
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                skipping = true;

                // go to the next activity
                if (prefs.getBoolean("voz", true)){
                    // say pause
                    String textToSpeak = getResources().getString(R.string.pausa) + nextTitle;
                    speech.speak(textToSpeak);
                }

                replaceFragment(new RestAltFragment());

            }
        });

        progressBar = vista.findViewById(R.id.progressBar);
        // The 180-degree rotation makes the bar drain from the other end as progress drops.
        progressBar.setRotation(180);
        timerText = vista.findViewById(R.id.timer);
        // Set up before the first countdown, because the buttons and onTimerFinished call speak on
        // it.
        speech = new TextToSpeaker();
        speech.init(getContext());

        // Updating the timer every 100 ms
        long duration = durationSeconds * 1000; // duration in milliseconds
        // Identical tick and finish handling to the continue button's timer, but using the full
        // duration; for example "45" gives 45,000 ms.
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onFinish() {
                if (stopped || skipping) return;
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                if (stopped || skipping) {
                    cancel();
                } else {

                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Calculate the progress percentage
                    final int percentage = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(percentage);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        return vista;
    }



    @Override
    public void onPause() {
        // The countdown cancels on its next tick once the fragment leaves the foreground. Nothing
        // resets the flag on return, so continue is needed to restart the timer.
        super.onPause();
        // Chivada para que la anterior cuenta atrás no siga trabajando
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
     * The new fragment replaces content_main without a back stack entry, so back does not return
     * here. commit only schedules the transaction.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs a timed countdown for one exercise. The exercise is taken from whichever workout flag is
 * set in the "Workout" preferences, and the screen shows its title, animated image, remaining
 * seconds and a draining progress bar. onCreateView picks the exercise data, wires the info,
 * continue, pause, left and right buttons, and starts a TickCountdown. The buttons and the timers
 * coordinate only through the shared stopped, skipping and remainingMillis fields. When the timer
 * runs out, or left or right is pressed, replaceFragment puts a rest screen into content_main.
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
import app.workout.pause3.RestFragment4;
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
 * Countdown screen for the eighth exercise of the active workout. Pause and skip stop the timer
 * only when its next 100 ms tick sees the stopped or skipping flag set, so stopping trails the
 * request by up to one tick.
 */
public class ExerciseTimerAltFragment2 extends Fragment{

    /**
     * Filled in onCreateView from the chosen workout class. title is also spoken by the left
     * button, and nextTitle by the right button and onTimerFinished.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;
    private TextView timerText;
    /**
     * Static, so it is shared by every instance of this class. onCreateView overwrites it before
     * parsing, and if no workout flag is set it keeps whatever an earlier instance stored.
     */
    public static String durationText;
    private TextToSpeaker speech = null;
    private int durationSeconds;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Read by every tick and every onFinish. Pause, info, left, right and onPause set it; only
     * continue clears it.
     */
    private boolean stopped = false;
    /**
     * Set together with stopped when leaving through left or right. The old timer then neither
     * ticks nor calls onTimerFinished after the screen has been replaced.
     */
    private boolean skipping = false;
    /**
     * Last millisUntilFinished recorded by a running tick, and the length continue restarts from.
     * It is 0 until the first tick, so a continue before then passes 0 as the duration.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * Reached only from onFinish while neither flag is set. It empties the bar, plays the alert
     * and announces the next exercise, each sound gated by its own preference defaulting to on,
     * then moves to the rest screen.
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
            // speech is created in onCreateView before either countdown starts, so it exists by
            // the time any finish arrives.
            String textToSpeak = getResources().getString(R.string.pausa) + nextTitle;
            speech.speak(textToSpeak);
        }
        // The right button goes to RestFragment4 as well, so change both together.
        replaceFragment(new RestFragment4());
    }

    @Override
    public View onCreateView(LayoutInflater inflador, ViewGroup container, Bundle savedInstanceState) {

        View vista = inflador.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // act01 defaults to true and the rest to false, so with no saved flags the first workout
        // is used. Only element [0] of each array is read, and the chain below takes the first
        // true flag in order act01 to act07.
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
            title = M6_1Act.title8;
            description = M6_1Act.desc8;
            gifUrl = M6_1Act.gif8;
            videoUrl = M6_1Act.video8;
            nextTitle = M6_1Act.title9;
            durationText = M6_1Act.exerciseSecs;
        } else {
            if (act02[0]){
                title = M6_2Act.title8;
                description = M6_2Act.desc8;
                gifUrl = M6_2Act.gifUrl8;
                videoUrl = M6_2Act.videoUrl8;
                nextTitle = M6_2Act.title9;
                durationText = M6_2Act.exerciseSeconds;
            } else {
                if (act03[0]){
                    title = M6_3Act.exerciseTitle08;
                    description = M6_3Act.exerciseDesc08;
                    gifUrl = M6_3Act.exerciseGif08;
                    videoUrl = M6_3Act.exerciseVideo08;
                    nextTitle = M6_3Act.exerciseTitle09;
                    durationText = M6_3Act.exerciseSeconds;
                } else {
                    if (act04[0]){
                        title = M6_4Act.exerciseTitle8;
                        description = M6_4Act.checkBox05;
                        gifUrl = M6_4Act.exerciseGif8;
                        videoUrl = M6_4Act.exerciseVideo8;
                        nextTitle = M6_4Act.exerciseTitle9;
                        durationText = M6_4Act.timeExercise;
                    } else {
                        if (act05[0]){
                            title = M6_5Act.title08;
                            description = M6_5Act.desc08;
                            gifUrl = M6_5Act.gif08;
                            videoUrl = M6_5Act.video08;
                            nextTitle = M6_5Act.title09;
                            durationText = M6_5Act.timeExercise;
                        } else {
                            if (act06[0]){
                                title = M6_6Act.exerciseTitle8;
                                description = M6_6Act.exerciseDesc8;
                                gifUrl = M6_6Act.exerciseGif8;
                                videoUrl = M6_6Act.exerciseVideo8;
                                nextTitle = M6_6Act.exerciseTitle9;
                                durationText = M6_6Act.exerciseSeconds;
                            } else {
                                if (act07[0]){
                                    title = M6_7Act.exerciseTitle8;
                                    description = M6_7Act.exerciseDesc8;
                                    gifUrl = M6_7Act.exerciseGif8;
                                    videoUrl = M6_7Act.exerciseVideo8;
                                    nextTitle = M6_7Act.exerciseTitle9;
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
        // Glide fetches gifUrl asynchronously and shows it in the GifImageView once loaded.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Final copies, so the info listener sends the values held when the view was created.
        final String titleText = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;

        // The height assigned below is in raw pixels, because LayoutParams sizes are pixel values.
        ImageView imageView = vista.findViewById(R.id.ejer8);
        imageView.setImageResource(R.drawable.ic_tool_8);

        // change height in code dynamically
        imageView.getLayoutParams().height = 100;

        final LinearLayout info = vista.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown before opening the detail screen. It does not restart on
                // return; the user must press continue.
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
        // durationText must be a decimal integer string, or parseInt throws NumberFormatException
        // and no view is returned.
        durationSeconds = Integer.parseInt(durationText);

        ImageView buttonCont = vista.findViewById(R.id.continuar);
        buttonCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = false;
                skipping = false;
                // Resumes from where the last running tick left off, not from the full duration.
                long duration = remainingMillis;

                // Cancelling the old countdown first keeps two timers from writing to the same
                // views and to remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duration, 100) {
                    @Override
                    public void onFinish() {
                        // A flag set after the last tick would otherwise still fire
                        // onTimerFinished and a second navigation.
                        if (stopped || skipping) return;
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (stopped || skipping) {
                            cancel();
                        } else {

                            // Whole seconds, truncated: 12,900 ms left shows 12.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calculate the progress percentage
                            final int percentage = (int) (millisUntilFinished / (durationSeconds * 10));
                            // millisUntilFinished / (durationSeconds * 10) is the percent left
                            // when the bar's maximum is 100. For example, 30 s with 15,000 ms left
                            // gives 15000 / 300 = 50.
                            progressBar.setProgress(percentage);
                            // Updated only on running ticks. After a pause it keeps the value from
                            // the last tick before the flag was seen.
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();

                // The spoken cue comes after the timer starts, so speech does not delay the
                // countdown.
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

                // Only the flag changes here. The next tick cancels the timer and leaves
                // remainingMillis for continue to resume from.
                stopped = true;
            }
        });

        ImageView buttonLeft = vista.findViewById(R.id.left);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running countdown cancels and its onFinish cannot
                // navigate a second time.
                stopped = true;
                skipping = true;

                // repeat the current activity
                if (prefs.getBoolean("voz", true)){
                    String textToSpeak = getResources().getString(R.string.pausa) + title;
                    speech.speak(textToSpeak);
                }
                // Leads to RestAltFragment, unlike the right button and the timer end,
                // which lead to RestFragment4.
                replaceFragment(new RestAltFragment());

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

                replaceFragment(new RestFragment4());

            }
        });

        progressBar = vista.findViewById(R.id.progressBar);
        // Rotating 180 degrees makes the bar empty from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = vista.findViewById(R.id.timer);
        // Initialised before the first countdown starts, since onTimerFinished and the buttons
        // call speak on it.
        speech = new TextToSpeaker();
        speech.init(getContext());

        // Updating the timer every 100 ms
        long duration = durationSeconds * 1000; // duration in milliseconds
        // Same tick and finish logic as the continue button's timer, but started with the full
        // duration; for example "30" gives 30,000 ms.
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
        // The countdown cancels on its first tick after the fragment leaves the foreground.
        // Nothing clears the flag on return, so the timer stays halted until continue is pressed.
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
     * Replaces whatever is in content_main without adding to the back stack, so back does not
     * return to this timer. commit schedules the change rather than running it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

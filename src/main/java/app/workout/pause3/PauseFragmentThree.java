/*
 * Runs a rest countdown between exercises of the active routine and then opens the following
 * exercise screen. onCreateView picks a routine from the "Workout" preference flags and copies
 * that routine's previous and current exercise titles, description, media links and rest length
 * into fields. It then starts a countdown that updates a seconds label and a progress bar. The
 * isPaused and isSkipped flags are shared by the buttons, the onPause callback and both timer
 * callbacks: once either is set, the next tick cancels its timer and onFinish returns early.
 * Resume starts a new timer from pausedMillis, and openFragment performs every fragment switch.
 */
package app.workout.pause3;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise9.ExerciseNavFragment;
import app.exercise9.ExerciseThreeFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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

/**
 * Rest screen whose finish or "next" leads to ExerciseThreeFragment and whose "previous" leads to
 * ExerciseNavFragment.
 */
public class PauseFragmentThree extends Fragment {

    /**
     * These are filled by one routine branch in onCreateView and remain null if no routine flag is
     * true.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken when the user goes back to the previous exercise.
     */
    String previousTitle;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Rest length in seconds, taken from minutos; it also scales tick times into progress values.
     */
    private int durationSec;
    private TextToSpeaker tts = null;
    /**
     * Raised by pause, info, navigation and onPause, and lowered only by resume.
     */
    private boolean isPaused = false;
    /**
     * Raised only by the previous and next buttons, so a leftover timer cannot navigate again.
     */
    private boolean isSkipped = false;
    /**
     * Remaining time from the last tick that ran, used as the start time when the user resumes.
     */
    private long pausedMillis = 0;
    private SharedPreferences prefs;

    /**
     * Static, so its value is shared across instances and survives after this fragment is gone; it
     * must parse as an int.
     */
    public static String minutos;
    /**
     * The timer now updating the views; resume cancels it and replaces it.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // act01 defaults to true, so routine 1 applies when no flags are stored.
        SharedPreferences prefActRutina = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] preferenceValue1 = {prefActRutina.getBoolean("act01", true)};
        final boolean[] preferenceValue2 = {prefActRutina.getBoolean("act02", false)};
        final boolean[] preferenceValue3 = {prefActRutina.getBoolean("act03", false)};
        final boolean[] preferenceValue4 = {prefActRutina.getBoolean("act04", false)};
        final boolean[] preferenceValue5 = {prefActRutina.getBoolean("act05", false)};
        final boolean[] preferenceValue6 = {prefActRutina.getBoolean("act06", false)};
        final boolean[] preferenceValue7 = {prefActRutina.getBoolean("act07", false)};

        // The flags are tested in order and the first true one wins; with act02 and act06 both
        // true, routine 2 supplies the data.
        if (preferenceValue1[0]){
            previousTitle = M6_1Act.title2;
            title = M6_1Act.title3;
            description = M6_1Act.desc3;
            gifUrl = M6_1Act.gif3;
            videoUrl = M6_1Act.video3;
            minutos = M6_1Act.restSecs;
        } else if (preferenceValue2[0]){
            previousTitle = M6_2Act.title2;
            title = M6_2Act.title3;
            description = M6_2Act.desc3;
            gifUrl = M6_2Act.gifUrl3;
            videoUrl = M6_2Act.videoUrl3;
            minutos = M6_2Act.restSeconds;
        } else if (preferenceValue3[0]){
            previousTitle = M6_3Act.exerciseTitle02;
            title = M6_3Act.exerciseTitle03;
            description = M6_3Act.exerciseDesc03;
            gifUrl = M6_3Act.exerciseGif03;
            videoUrl = M6_3Act.exerciseVideo03;
            minutos = M6_3Act.restSeconds;
        } else if (preferenceValue4[0]){
            previousTitle = M6_4Act.exerciseTitle2;
            title = M6_4Act.exerciseTitle3;
            description = M6_4Act.exerciseDesc7;
            gifUrl = M6_4Act.exerciseGif3;
            videoUrl = M6_4Act.exerciseVideo3;
            minutos = M6_4Act.timeRest;
        } else if (preferenceValue5[0]){
            previousTitle = M6_5Act.title02;
            title = M6_5Act.title03;
            description = M6_5Act.desc03;
            gifUrl = M6_5Act.gif03;
            videoUrl = M6_5Act.video03;
            minutos = M6_5Act.timeRest;
        } else if (preferenceValue6[0]){
            previousTitle = M6_6Act.exerciseTitle2;
            title = M6_6Act.exerciseTitle3;
            description = M6_6Act.exerciseDesc3;
            gifUrl = M6_6Act.exerciseGif3;
            videoUrl = M6_6Act.exerciseVideo3;
            minutos = M6_6Act.restSeconds;
        } else if (preferenceValue7[0]){
            previousTitle = M6_7Act.exerciseTitle2;
            title = M6_7Act.exerciseTitle3;
            description = M6_7Act.exerciseDesc3;
            gifUrl = M6_7Act.exerciseGif3;
            videoUrl = M6_7Act.exerciseVideo3;
            minutos = M6_7Act.restSeconds;
        }

        TextView headline = root.findViewById(R.id.titulo);
        headline.setText(title);

        gifView = root.findViewById(R.id.gifImageView);

        // The GIF load follows this fragment's lifecycle through with(this).
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer3 = root.findViewById(R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_ejercicios);
        // Marks the third exercise indicator red and sets its layout height to 100 pixels.
        ejer3.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        int height = 100;
        ejer3.getLayoutParams().height = height;

        // Initialize variables for onClick listeners.
        final String dialogTitle = title;
        final String dialogDesc = description;
        final String dialogGif = gifUrl;
        final String dialogVideo = videoUrl;

        LinearLayout inf = root.findViewById(R.id.info);
        inf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown while the detail activity is showing; it resumes only
                // through the resume button.
                isPaused = true;
                Intent alertDialog = new Intent(getContext(), DetailActCls.class);
                alertDialog.putExtra("titulo", dialogTitle);
                alertDialog.putExtra("desc", dialogDesc);
                alertDialog.putExtra("gif", dialogGif);
                alertDialog.putExtra("video", dialogVideo);
                startActivity(alertDialog);
            }
        });

        TextView pausa = root.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Fails with NumberFormatException unless minutos is a whole number in text form.
        durationSec = Integer.parseInt(minutos);

        progressBar = root.findViewById(R.id.progressBar);
        // The 180 degree rotation makes the bar fill from the opposite end.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);


        tts = new TextToSpeaker();
        // The speaker needs this initialisation before the speak calls in the listeners.
        tts.init(getContext());

        // In Milliseconds
        long millis = (durationSec * 1000);

        // Sets the flag only; the next tick cancels the timer, and pausedMillis keeps the time
        // that was left.
        ImageView btnPause = root.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                // Speech is on by default because "voz" defaults to true.
                if(prefs.getBoolean("voz", true)) {
                    String stringValue = getResources().getString(R.string.sn_pause);
                    tts.speak(stringValue);
                }
            }
        });

        ImageView btnPrevious = root.findViewById(R.id.left);
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags first makes the old timer cancel on its next tick and makes
                // its onFinish skip navigation.
                isPaused = true;
                isSkipped = true;
                if(prefs.getBoolean("voz", true)) {
                    tts.speak(previousTitle);
                }
                // Goes back to the previous exercise screen.
                openFragment(new ExerciseNavFragment());
            }
        });

        ImageView btnNext = root.findViewById(R.id.right);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the pause early for the exercise it precedes.
                isPaused = true;
                isSkipped = true;
                if(prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                openFragment(new ExerciseThreeFragment());
            }
        });

        ImageView btnResume = root.findViewById(R.id.continuar);
        btnResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    String stringValue = getResources().getString(R.string.sn_weiter);
                    tts.speak(stringValue);
                }
                // The flags must be false before the new timer starts, or its first tick would
                // cancel it.
                isPaused = false;
                isSkipped = false;
                if (countdown != null) {
                    // Stops the old timer so only one updates the views.
                    countdown.cancel();
                }
                // Starts from the saved remaining time, which is 0 if no tick has run yet.
                countdown = new TickCountdown(pausedMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isSkipped) {
                            int seconds = (int) (millisUntilFinished / 1000);
                            timerText.setText(String.valueOf(seconds));
                            // Scales the same way as the main timer, remaining milliseconds
                            // divided by ten times the rest length.
                            progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                            pausedMillis = millisUntilFinished;
                        } else {
                            // Stop ticking once paused or navigated away.
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (isPaused || isSkipped) return;
                        // "pito" defaults to true, so the alert sounds unless it was switched off.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz", true)) {
                            tts.speak(title);
                        }
                        progressBar.setProgress(0);
                        openFragment(new ExerciseThreeFragment());
                    }
                };
                countdown.start();
            }
        });

        // Main timer, started over the whole rest length with a tick argument of 100 ms.
        countdown = new TickCountdown(millis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isSkipped) {
                    // Seconds are truncated; 9999 ms left shows "9".
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    // Yields 0 to 100; for a 20 s rest with 5000 ms left, 5000 / 200 = 25.
                    progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                    pausedMillis = millisUntilFinished;
                } else {
                    // Stop ticking once paused or navigated away.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // No sound, speech or navigation after a pause or after the user has already left
                // this screen.
                if (isPaused || isSkipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                progressBar.setProgress(0);
                // A rest that ends normally leads on to the exercise whose title was just spoken.
                openFragment(new ExerciseThreeFragment());
            }
        };
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The next tick after the fragment leaves the foreground cancels the timer; nothing here
        // restarts it.
        isPaused = true;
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
     * Replaces whatever the parent fragment manager holds in content_main with the given fragment.
     */
    public void openFragment(Fragment fragment) {

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // The transaction is scheduled by commit rather than run immediately.
        transaction.commit();
    }
}

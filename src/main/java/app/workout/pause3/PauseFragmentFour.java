/*
 * Runs a rest countdown between exercises of the active routine, then moves on to the next
 * exercise screen. onCreateView reads routine flags from the "Workout" preferences and copies the
 * chosen routine's current and previous exercise texts, media links and rest length into fields.
 * It then starts a countdown whose ticks update a seconds label and a progress bar. The buttons,
 * onPause and both timers share the isPaused and isSkipped flags: setting either one makes the
 * next tick cancel its timer and makes onFinish return early. Resume builds a new timer from
 * pausedMillis, and every fragment switch goes through openFragment.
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

import app.exercise9.ExerciseFourFragment;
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
 * Rest screen whose finish or "next" leads to ExerciseFourFragment and whose "previous" leads to
 * ExerciseThreeFragment.
 */
public class PauseFragmentFour extends Fragment {

    /**
     * These five fields are set only by the routine branch chosen in onCreateView, and stay null
     * when no routine flag is true.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken aloud when the user steps back to the previous exercise.
     */
    String previousTitle;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Rest length in seconds, parsed from minutos, and also the base that scales tick times into
     * progress values.
     */
    private int durationSec;
    private TextToSpeaker tts = null;
    /**
     * Set by pause, info, navigation and onPause, and cleared only by the resume button.
     */
    private boolean isPaused = false;
    /**
     * Set only by the previous and next buttons, so a timer still running stops without navigating
     * a second time.
     */
    private boolean isSkipped = false;
    /**
     * Remaining milliseconds saved by the last tick that ran, used by resume as the new start
     * time.
     */
    private long pausedMillis = 0;
    private SharedPreferences prefs;

    /**
     * Static, so it is shared by every instance and keeps the last chosen rest length between
     * screens; it must hold a whole number in text form.
     */
    public static String minutos;
    /**
     * The timer currently driving the views; resume cancels and replaces it.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // act01 defaults to true, so routine 1 is used when no flags have been stored yet.
        SharedPreferences prefActRutina = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] preferenceValue1 = {prefActRutina.getBoolean("act01", true)};
        final boolean[] preferenceValue2 = {prefActRutina.getBoolean("act02", false)};
        final boolean[] preferenceValue3 = {prefActRutina.getBoolean("act03", false)};
        final boolean[] preferenceValue4 = {prefActRutina.getBoolean("act04", false)};
        final boolean[] preferenceValue5 = {prefActRutina.getBoolean("act05", false)};
        final boolean[] preferenceValue6 = {prefActRutina.getBoolean("act06", false)};
        final boolean[] preferenceValue7 = {prefActRutina.getBoolean("act07", false)};

        // Only the first true flag in order 1 to 7 is used; for example, with act01 false and both
        // act03 and act05 true, routine 3 supplies the data.
        if (preferenceValue1[0]){
            previousTitle = M6_1Act.title3;
            title = M6_1Act.title4;
            description = M6_1Act.desc4;
            gifUrl = M6_1Act.gif4;
            videoUrl = M6_1Act.video4;
            minutos = M6_1Act.restSecs;
        } else if (preferenceValue2[0]){
            previousTitle = M6_2Act.title3;
            title = M6_2Act.title4;
            description = M6_2Act.desc4;
            gifUrl = M6_2Act.gifUrl4;
            videoUrl = M6_2Act.videoUrl4;
            minutos = M6_2Act.restSeconds;
        } else if (preferenceValue3[0]){
            previousTitle = M6_3Act.exerciseTitle03;
            title = M6_3Act.exerciseTitle04;
            description = M6_3Act.exerciseDesc04;
            gifUrl = M6_3Act.exerciseGif04;
            videoUrl = M6_3Act.exerciseVideo04;
            minutos = M6_3Act.restSeconds;
        } else if (preferenceValue4[0]){
            previousTitle = M6_4Act.exerciseTitle3;
            title = M6_4Act.exerciseTitle4;
            description = M6_4Act.checkBox01;
            gifUrl = M6_4Act.exerciseGif4;
            videoUrl = M6_4Act.exerciseVideo4;
            minutos = M6_4Act.timeRest;
        } else if (preferenceValue5[0]){
            previousTitle = M6_5Act.title03;
            title = M6_5Act.title04;
            description = M6_5Act.desc04;
            gifUrl = M6_5Act.gif04;
            videoUrl = M6_5Act.video04;
            minutos = M6_5Act.timeRest;
        } else if (preferenceValue6[0]){
            previousTitle = M6_6Act.exerciseTitle3;
            title = M6_6Act.exerciseTitle4;
            description = M6_6Act.exerciseDesc4;
            gifUrl = M6_6Act.exerciseGif4;
            videoUrl = M6_6Act.exerciseVideo4;
            minutos = M6_6Act.restSeconds;
        } else if (preferenceValue7[0]){
            previousTitle = M6_7Act.exerciseTitle3;
            title = M6_7Act.exerciseTitle4;
            description = M6_7Act.exerciseDesc4;
            gifUrl = M6_7Act.exerciseGif4;
            videoUrl = M6_7Act.exerciseVideo4;
            minutos = M6_7Act.restSeconds;
        }

        TextView headline = root.findViewById(R.id.titulo);
        headline.setText(title);

        gifView = root.findViewById(R.id.gifImageView);

        // with(this) ties the GIF request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer4 = root.findViewById(R.id.ejer4);
        ejer4.setImageResource(R.drawable.ic_ejercicios);
        // Tints the fourth exercise marker red and sets its layout height to 100 pixels.
        ejer4.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        int height = 100;
        ejer4.getLayoutParams().height = height;

        // Initialize variables for onClick listeners.
        final String dialogTitle = title;
        final String dialogDesc = description;
        final String dialogGif = gifUrl;
        final String dialogVideo = videoUrl;

        LinearLayout inf = root.findViewById(R.id.info);
        inf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer while the detail activity is open; the countdown continues only
                // after the user presses resume.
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

        // Integer.parseInt throws NumberFormatException unless minutos holds a plain decimal
        // integer.
        durationSec = Integer.parseInt(minutos);

        progressBar = root.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it fill from the opposite end.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);


        tts = new TextToSpeaker();
        // Must be initialised with a context before any of the speak calls below.
        tts.init(getContext());

        // In Milliseconds
        long millis = (durationSec * 1000);

        // Only raises the flag; the running timer cancels itself on its next tick, and
        // pausedMillis keeps the last remaining time.
        ImageView btnPause = root.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                // "voz" defaults to true, so spoken cues are on unless the preference was turned
                // off.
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
                // Both flags are set before the switch, so the old timer's tick cancels it and its
                // onFinish does nothing.
                isPaused = true;
                isSkipped = true;
                if(prefs.getBoolean("voz", true)) {
                    tts.speak(previousTitle);
                }
                // Returns to the previous exercise screen.
                openFragment(new ExerciseThreeFragment());
            }
        });

        ImageView btnNext = root.findViewById(R.id.right);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rest of the pause and goes straight to the exercise this pause leads
                // into.
                isPaused = true;
                isSkipped = true;
                if(prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                openFragment(new ExerciseFourFragment());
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
                // The flags are cleared before the new timer starts; otherwise its first tick
                // would cancel it at once.
                isPaused = false;
                isSkipped = false;
                if (countdown != null) {
                    // Cancelling first keeps two timers from updating the same views.
                    countdown.cancel();
                }
                // Restarts from the saved remaining time; this is 0 if no tick has run since the
                // fragment was created.
                countdown = new TickCountdown(pausedMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !isSkipped) {
                            int seconds = (int) (millisUntilFinished / 1000);
                            timerText.setText(String.valueOf(seconds));
                            // Same scaling as the main timer: remaining milliseconds divided by
                            // ten times the rest length.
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
                        // "pito" defaults to true, so the alert sound plays unless it was switched
                        // off.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz", true)) {
                            tts.speak(title);
                        }
                        progressBar.setProgress(0);
                        openFragment(new ExerciseFourFragment());
                    }
                };
                countdown.start();
            }
        });

        // Main timer, started over the full rest length with a tick argument of 100 ms.
        countdown = new TickCountdown(millis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !isSkipped) {
                    // Integer division truncates; 2900 ms left shows "2".
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    // Gives a 0 to 100 value; for a 30 s rest with 15000 ms left, 15000 / 300 =
                    // 50.
                    progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                    pausedMillis = millisUntilFinished;
                } else {
                    // Stop ticking once paused or navigated away.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Skips the sound, speech and navigation when the user paused or already left this
                // screen.
                if (isPaused || isSkipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                progressBar.setProgress(0);
                // When the rest ends normally, the screen moves to the exercise announced by
                // speaking title.
                openFragment(new ExerciseFourFragment());
            }
        };
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the timer on its next tick; nothing restarts it
        // automatically, so the user must press resume.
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
     * Swaps the content_main container of the parent fragment manager for the given fragment.
     */
    public void openFragment(Fragment fragment) {

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement rather than running it immediately.
        transaction.commit();
    }
}

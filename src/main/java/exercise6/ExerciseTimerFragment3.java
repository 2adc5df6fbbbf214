/*
 * Runs one timed exercise step. onCreateView picks the routine whose flag is set in the "Workout"
 * preferences and loads that routine's texts and media from the M2_xAct static fields ending in 04
 * or 4. It then runs a TickCountdown that updates the seconds label and progress bar every 100 ms.
 * The button listeners, onPause and each countdown share the paused and skipped flags: either one
 * set makes the next tick cancel the countdown and turns onFinish into a no-op. Continue starts a
 * new countdown from remainingMillis. A natural finish or Next moves to PauseAltFragment, and
 * Previous moves to PausePrimaryFragment.
 */
package exercise6;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.bumptech.glide.Glide;
import workout.pause2.PauseAltFragment;
import workout.pause2.PausePrimaryFragment;

public class ExerciseTimerFragment3 extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Name spoken when the step ends or Next is pressed, taken in every branch from the title
     * field one index above the displayed title.
     */
    String spokenName;
    /**
     * Static, so every instance of this class shares it and each onCreateView overwrites it. It
     * must be a whole-number string, since it is parsed into durationSeconds.
     */
    public static String durationText;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    /**
     * Step length in seconds; also the base of the progress divisor, so a value of zero cannot
     * reach onTick.
     */
    private int durationSeconds;
    private SharedPreferences prefs;
    private TextToSpeaker speechHelper = null;
    /**
     * Raised by Pause, the detail view, Previous, Next and onPause. Each tick checks it, so the
     * countdown cancels itself from inside its own callback.
     */
    private boolean paused = false;
    /**
     * Always raised together with paused, by Previous and Next, so onFinish does not replace the
     * fragment again after a skip.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the most recent tick. Continue resumes from this value, which is 0
     * until the first tick runs.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;


    public ExerciseTimerFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View inflatedView = inflater.inflate(R.layout.fragment_clase_ejercicio,
                container, false);

// region EJERCICIO ACTUAL
        SharedPreferences workoutPrefs = getActivity()
                .getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // With nothing saved, act01 reads as true, so the first routine is the fallback. The
        // arrays each wrap one boolean.
        boolean[] checarVal01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] checarVal02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] checarVal03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] checarVal04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] checarVal05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] checarVal06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] checarVal07 = {workoutPrefs.getBoolean("act07", false)};


        // Flags are tested from act01 to act07, and the first true one is used. With none true the
        // fields stay null and durationText keeps whatever an earlier instance stored, which
        // parseInt then reads.
        if (checarVal01[0]) {
            title = M2_1Act.exerciseTitle04;
            description = M2_1Act.exerciseDesc04;
            gifUrl = M2_1Act.exerciseGif04;
            videoUrl = M2_1Act.exerciseVideo04;
            spokenName = M2_1Act.exerciseTitle05;
            durationText = M2_1Act.exerciseTimeText;
        } else if (checarVal02[0]) {
            title = M2_2Act.exerciseTitle4;
            description = M2_2Act.exerciseDesc4;
            gifUrl = M2_2Act.exerciseGif4;
            videoUrl = M2_2Act.exerciseVideo4;
            spokenName = M2_2Act.exerciseTitle5;
            durationText = M2_2Act.exerciseSeconds;
        } else if (checarVal03[0]) {
            title = M2_3Act.exerciseTitle04;
            description = M2_3Act.exerciseDesc04;
            gifUrl = M2_3Act.exerciseGifUrl04;
            videoUrl = M2_3Act.exerciseVideoUrl04;
            spokenName = M2_3Act.exerciseTitle05;
            durationText = M2_3Act.exerciseSeconds;
        } else if (checarVal04[0]) {
            title = M2_4Act.exerciseTitle4;
            description = M2_4Act.exerciseDesc4;
            gifUrl = M2_4Act.exerciseGif4;
            videoUrl = M2_4Act.exerciseVideo4;
            spokenName = M2_4Act.exerciseTitle5;
            durationText = M2_4Act.exerciseSeconds;
        } else if (checarVal05[0]) {
            title = M2_5Act.exerciseTitle04;
            description = M2_5Act.exerciseDesc04;
            gifUrl = M2_5Act.exerciseGif04;
            videoUrl = M2_5Act.exerciseVideo04;
            spokenName = M2_5Act.exerciseTitle05;
            durationText = M2_5Act.workSeconds;
        } else if (checarVal06[0]) {
            title = M2_6Act.exerciseTitle4;
            description = M2_6Act.exerciseDesc4;
            gifUrl = M2_6Act.exerciseGif4;
            videoUrl = M2_6Act.exerciseVideo4;
            spokenName = M2_6Act.exerciseTitle5;
            durationText = M2_6Act.timeExerciseSecs;
        } else if (checarVal07[0]) {
            title = M2_7Act.exerciseTitle4;
            description = M2_7Act.exerciseDesc4;
            gifUrl = M2_7Act.gifUrl4;
            videoUrl = M2_7Act.videoUrl4;
            spokenName = M2_7Act.exerciseTitle5;
            durationText = M2_7Act.exerciseSeconds;
        }
//endregion

// Title
        TextView titulo = inflatedView.findViewById(R.id.titulo);
        titulo.setText(this.title);

// GifView
        gifView = inflatedView.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

// Exercise Tool Image
        ImageView ejercicicoImagen = inflatedView.findViewById(R.id.ejer4);
        ejercicicoImagen.setImageResource(R.drawable.ic_tool_8);
        // Pixel height set before layout runs, so it takes effect on the first layout pass.
        ejercicicoImagen.getLayoutParams().height = 100;

        // Copies of the chosen values for the detail listener, so the extras it sends match what
        // was selected above.
        final String titleText = this.title;
        final String descriptionText = this.description;
        final String gifPath = this.gifUrl;
        final String videoPath = this.videoUrl;

// Muestra detalles del ejercicio
        LinearLayout detailView =
                inflatedView.findViewById(R.id.info);
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer stops on its next tick while the detail screen is shown, and the user
                // must press Continue to resume after coming back.
                paused = true;
                Intent detailViewIntent =
                        new Intent(getContext(), DetailActCls.class);
                detailViewIntent.putExtra("titulo", titleText);
                detailViewIntent.putExtra("desc", descriptionText);
                detailViewIntent.putExtra("gif", gifPath);
                detailViewIntent.putExtra("video", videoPath);

                startActivity(detailViewIntent);
            }
        });


// Timer
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // NumberFormatException is thrown for null or non-integer text: "45" gives 45, while "45
        // s" fails.
        durationSeconds = Integer.parseInt(durationText);

        // Botón CONTINUAR
        ImageView imageContinuar = inflatedView
                .findViewById(R.id.continuar);

        imageContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be false before the new countdown starts, otherwise its first
                // tick would cancel it.
                paused = false;
                skipped = false;
                final long millisRemaining = remainingMillis;
                // The earlier countdown is cancelled, and this one resumes from remainingMillis
                // with the same 100 ms step.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisRemaining, 100) {

                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long animatedMillisUntilFinished) {
                        if(!paused && !skipped) {
                            timerText.setText(String.valueOf(animatedMillisUntilFinished / 1000));
                            // Gives a 0 to 100 value: for durationSeconds 45 the divisor is 450,
                            // so 22500 ms left gives 50 and 449 ms left gives 0.
                            int progress = (int) (animatedMillisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = animatedMillisUntilFinished;
                        } else {
                            this.cancel();
                        }

                    }
                };
                countdown.start();

                // Spoken prompts depend on the default-preferences key voz, on unless stored as
                // false; every speak call in this class checks it.
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(texto);
                }

            }
        });

        // Botón PAUSA
        ImageView imagePause = inflatedView
                .findViewById(R.id.pausa);

        imagePause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);

                    speechHelper.speak(texto);
                }

                // The countdown is not cancelled here. It notices the flag on its next tick, at
                // most 100 ms later, and remainingMillis holds the previous tick's value.
                paused = true;


            }
        });

        // Botón previo
        ImageView atras = inflatedView
                .findViewById(R.id.left);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.pausa);
                    // Previous speaks the displayed title; Next and the natural finish speak
                    // spokenName instead.
                    speechHelper.speak(texto + title);
                }
                replaceFragment(new PausePrimaryFragment());

            }
        });

        // Botón siguiente
        ImageView adelante = inflatedView
                .findViewById(R.id.right);
        adelante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped is set too, so a countdown finishing late cannot run onCountdownFinished
                // and replace the fragment a second time.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.pausa);
                    speechHelper.speak(texto + spokenName);
                }
                replaceFragment(new PauseAltFragment());

            }
        });

        // Barra reloj
        progressBar = inflatedView.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar fills from the other end as the time left shrinks.
        progressBar.setRotation(180);

        // Reloj
        timerText = inflatedView.findViewById(R.id.timer);

// Text to Speak Engine
        speechHelper = new TextToSpeaker();
        // Set up inside onCreateView, so speak is available before any click or tick can reach it.
        speechHelper.init(getContext());

// Timer en efecto
        long millisInit = (durationSeconds * 1000);
        // The bar and label are looked up above because onTick uses both from the moment this
        // countdown starts.
        countdown = new TickCountdown(millisInit, 100) {

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }

            @Override
            public void onTick(long animatedMillisUntilFinished) {
                if(!paused && !skipped) {
                    timerText.setText(String.valueOf(animatedMillisUntilFinished / 1000));
                    int progress = (int) (animatedMillisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = animatedMillisUntilFinished;
                } else {
                    this.cancel();
                }

            }
        };
        countdown.start();

        return inflatedView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the step. onStart does not reset the flag, so only Continue
        // restarts the countdown.
        this.paused = true;
    }

    /**
     * Swaps the content_main container of the parent fragment manager to the given fragment. No
     * back-stack entry is added, so Back does not return to this step.
     */
    public void replaceFragment(Fragment newFragment) {
        FragmentTransaction transaction =
                getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main,
                newFragment);
        transaction.commit();
    }

    private void onCountdownFinished() {
        // Forces the bar to empty, as the final tick may leave it a little above zero.
        progressBar.setProgress(0);

        // Beep is controlled by the key pito and is on by default.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {

            String texto = getResources().getString(R.string.pausa);
            speechHelper.speak(texto + this.spokenName);

        }

        // Same destination as the Next button, so a finished step and a skipped step go to the
        // same screen.
        replaceFragment(new PauseAltFragment());
    }

}

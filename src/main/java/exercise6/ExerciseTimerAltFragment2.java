/*
 * Runs one timed exercise step. onCreateView reads which routine flag is set in the "Workout"
 * preferences and copies that routine's texts and media from the M2_xAct static fields ending in
 * 05 or 5. It then starts a TickCountdown that refreshes the seconds label and progress bar every
 * 100 ms. The paused and skipped flags are shared by the button listeners, onPause and every
 * countdown object: setting either one makes the next tick cancel the countdown and makes onFinish
 * do nothing. Continue builds a fresh countdown from remainingMillis. A natural finish or Next
 * hands over to FirstRestFragment, and Previous hands over to PauseAltFragment.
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
import workout.pause2.FirstRestFragment;
import workout.pause2.PauseAltFragment;

public class ExerciseTimerAltFragment2 extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Name announced when the step ends or Next is pressed; every branch fills it from the title
     * field one index above the one used for title.
     */
    String spokenName;
    /**
     * Static, so one value is shared by all instances of this class, and the last onCreateView to
     * run overwrites it. It must hold a whole-number string because it is parsed into
     * durationSeconds.
     */
    public static String durationText;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    /**
     * Full length of the step in seconds, and the base of the progress divisor, so it has to be
     * above zero before the first tick.
     */
    private int durationSeconds;
    private SharedPreferences prefs;
    private TextToSpeaker speechHelper = null;
    /**
     * Set by Pause, the detail view, Previous, Next and onPause. Each tick reads it, so a running
     * countdown cancels itself rather than being stopped from outside.
     */
    private boolean paused = false;
    /**
     * Only set together with paused, by Previous and Next, so onFinish cannot replace the fragment
     * a second time after a skip.
     */
    private boolean skipped = false;
    /**
     * Last time left reported by onTick, in milliseconds; Continue restarts from it, and it stays
     * 0 until the first tick arrives.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    public ExerciseTimerAltFragment2() {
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

        // act01 defaults to true, so when no flags are saved the first routine is used. Each
        // one-element array only wraps a single boolean.
        boolean[] checarVal01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] checarVal02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] checarVal03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] checarVal04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] checarVal05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] checarVal06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] checarVal07 = {workoutPrefs.getBoolean("act07", false)};


        // The first true flag wins, checked from act01 to act07. If none is true, the instance
        // fields stay null and durationText keeps the value an earlier instance left, which
        // parseInt reads below.
        if (checarVal01[0]) {
            title = M2_1Act.exerciseTitle05;
            description = M2_1Act.exerciseDesc05;
            gifUrl = M2_1Act.exerciseGif05;
            videoUrl = M2_1Act.exerciseVideo05;
            spokenName = M2_1Act.exerciseTitle06;
            durationText = M2_1Act.exerciseTimeText;
        } else if (checarVal02[0]) {
            title = M2_2Act.exerciseTitle5;
            description = M2_2Act.exerciseDesc5;
            gifUrl = M2_2Act.exerciseGif5;
            videoUrl = M2_2Act.exerciseVideo5;
            spokenName = M2_2Act.exerciseTitle6;
            durationText = M2_2Act.exerciseSeconds;
        } else if (checarVal03[0]) {
            title = M2_3Act.exerciseTitle05;
            description = M2_3Act.exerciseDesc05;
            gifUrl = M2_3Act.exerciseGifUrl05;
            videoUrl = M2_3Act.exerciseVideoUrl05;
            spokenName = M2_3Act.exerciseTitle06;
            durationText = M2_3Act.exerciseSeconds;
        } else if (checarVal04[0]) {
            title = M2_4Act.exerciseTitle5;
            description = M2_4Act.exerciseDesc5;
            gifUrl = M2_4Act.exerciseGif5;
            videoUrl = M2_4Act.exerciseVideo5;
            spokenName = M2_4Act.exerciseTitle6;
            durationText = M2_4Act.exerciseSeconds;
        } else if (checarVal05[0]) {
            title = M2_5Act.exerciseTitle05;
            description = M2_5Act.exerciseDesc05;
            gifUrl = M2_5Act.exerciseGif05;
            videoUrl = M2_5Act.exerciseVideo05;
            spokenName = M2_5Act.exerciseTitle06;
            durationText = M2_5Act.workSeconds;
        } else if (checarVal06[0]) {
            title = M2_6Act.exerciseTitle5;
            description = M2_6Act.exerciseDesc5;
            gifUrl = M2_6Act.exerciseGif5;
            videoUrl = M2_6Act.exerciseVideo5;
            spokenName = M2_6Act.exerciseTitle6;
            durationText = M2_6Act.timeExerciseSecs;
        } else if (checarVal07[0]) {
            title = M2_7Act.exerciseTitle5;
            description = M2_7Act.exerciseDesc5;
            gifUrl = M2_7Act.gifUrl5;
            videoUrl = M2_7Act.videoUrl5;
            spokenName = M2_7Act.exerciseTitle6;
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
        ImageView ejercicicoImagen = inflatedView.findViewById(R.id.ejer5);
        ejercicicoImagen.setImageResource(R.drawable.ic_tool_8);
        // Height is in pixels and is changed before the first layout pass, so the new size applies
        // without a requestLayout call.
        ejercicicoImagen.getLayoutParams().height = 100;

        // Local copies taken for the detail listener, so the extras it sends are the values chosen
        // above.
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
                // Pausing first means the next tick cancels the countdown, so time does not run
                // while the detail screen is open; Continue is needed to resume afterwards.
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
        // Throws NumberFormatException when durationText is null or not a plain integer: "30"
        // gives 30, but "30s" fails.
        durationSeconds = Integer.parseInt(durationText);

        // Botón CONTINUAR
        ImageView imageContinuar = inflatedView
                .findViewById(R.id.continuar);

        imageContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown starts, or its first tick would
                // cancel it at once.
                paused = false;
                skipped = false;
                final long millisRemaining = remainingMillis;
                // Cancels the old countdown, then picks up from remainingMillis at the usual 100 ms
                // step.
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
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(animatedMillisUntilFinished / 1000));
                            // Turns the time left into 0 to 100: with durationSeconds 30 the
                            // divisor is 300, so 15000 ms left gives 50 and 299 ms left gives 0.
                            int progress = (int) (animatedMillisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = animatedMillisUntilFinished;
                        } else {
                            this.cancel();
                        }

                    }
                };
                countdown.start();

                // Voice prompts stay on unless the default-preferences key voz is stored as false;
                // the same check guards every spoken message in this class.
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

                // Only the flag changes here. The countdown stops on its next tick, up to 100 ms
                // later, and remainingMillis keeps the value from the tick before.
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
                    // Previous announces the current title, while Next and the natural finish
                    // announce spokenName.
                    speechHelper.speak(texto + title);
                }
                // Previous goes to PauseAltFragment; next and the finished countdown go to
                // FirstRestFragment.
                replaceFragment(new PauseAltFragment());

            }
        });

        // Botón siguiente
        ImageView adelante = inflatedView
                .findViewById(R.id.right);
        adelante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop active timer
                paused = true;
                // Setting skipped as well keeps a late onFinish from calling onCountdownFinished
                // and replacing the fragment again.
                skipped = true;
                // Speak pause message
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.pausa);
                    speechHelper.speak(texto + spokenName);
                }
                replaceFragment(new FirstRestFragment());

            }
        });

        // Barra reloj
        progressBar = inflatedView.findViewById(R.id.progressBar);
        // Mirrors the bar so it fills from the opposite end as the percentage falls.
        progressBar.setRotation(180);

        // Reloj
        timerText = inflatedView.findViewById(R.id.timer);

// Text to Speak Engine
        speechHelper = new TextToSpeaker();
        // Created before onCreateView returns, so it exists before any click or countdown callback
        // can call speak.
        speechHelper.init(getContext());

// Timer en efecto
        long millisInit = (durationSeconds * 1000);
        // progressBar and timerText are assigned above because onTick writes to both as soon as
        // this countdown starts.
        countdown = new TickCountdown(millisInit, 100) {

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }

            @Override
            public void onTick(long animatedMillisUntilFinished) {
                if (!paused && !skipped) {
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
    public void onPause() {
        super.onPause();
        // Any move away from the screen pauses the step. onStart does not clear the flag, so only
        // Continue resumes the countdown.
        this.paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever fills content_main in the parent fragment manager. Nothing is added to the
     * back stack, so Back does not return to this step.
     */
    public void replaceFragment(Fragment newFragment) {
        FragmentTransaction transaction =
                getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main,
                newFragment);
        transaction.commit();
    }

    private void onCountdownFinished() {
        // Empties the bar, since the last tick can leave it just above zero.
        progressBar.setProgress(0);

        // The alert sound uses the key pito, which also defaults to on.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {

            String texto = getResources().getString(R.string.pausa);
            speechHelper.speak(texto + this.spokenName);

        }

        // Same target as the Next button, so finishing and skipping lead to the same next screen.
        replaceFragment(new FirstRestFragment());
    }

}

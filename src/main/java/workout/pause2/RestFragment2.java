/*
 * Shows the rest screen for the routine whose act flag in the "Workout" preferences is the first
 * one true. onCreateView copies that routine's seventh and eighth exercise strings and its rest
 * length from the routine's activity class, then fills in the title, GIF and info icon. It then
 * starts a TickCountdown, and each tick writes the seconds text, the bar and remainingMillis. Info
 * and pause set stopped. The arrow buttons set both flags and navigate, and continue clears both
 * flags and starts again from remainingMillis. Voice prompts and the end beep are read from the
 * "voz" and "pito" entries in the default preferences.
 */
package workout.pause2;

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

import exercise6.ExerciseTimerAltFragment3;
import exercise6.ExerciseTimerFragment5;
import com.bumptech.glide.Glide;

/**
 * Rest screen before exercise 08 of the routine chosen in the "Workout" preferences. It counts the
 * rest down in 100 ms steps and leaves only through showFragment. Besides continue, which cancels
 * the countdown it replaces, the stopped and navigating flags are the only way a countdown ends
 * early: onTick checks them and cancels.
 */
public class RestFragment2 extends Fragment {
    /**
     * Title of the routine's seventh exercise. Only the left button uses it, by speaking it.
     */
    String previousTitle;
    /**
     * Strings of the eighth exercise. title is shown, spoken at the end of the rest and by the
     * right button, and all four go to the details screen as extras.
     */
    String title, description, gifUrl, videoUrl;
    /**
     * Static, so the value is shared by every instance of this class and outlives it. If no act
     * flag matches below, parsing uses the value stored last, and Integer.parseInt fails if none
     * was ever stored.
     */
    public static String durationText;
    /**
     * Default preferences, read for "voz" and "pito" at each prompt or beep. Assigned in
     * onCreateView before the countdown starts and before any button can be tapped.
     */
    private SharedPreferences prefs;
    /**
     * Receives the remaining whole seconds from each tick that passes the flag check.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Parsed once per view. It sets the starting length and is the fixed base of the progress
     * percent, for resumed countdowns too.
     */
    private int durationSeconds;
    private GifImageView gifView;
    /**
     * Created and initialised in onCreateView. Every button and both countdown finishes speak
     * through this one instance.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by info, pause, the arrow buttons and onPause. Only continue clears it. While it is set,
     * ticks cancel their countdown and onFinish does not navigate.
     */
    private boolean stopped = false;
    /**
     * Set only by the arrow buttons, just before they call showFragment. A later tick or finish of
     * the countdown then does nothing on the screen being left.
     */
    private boolean navigating = false;
    /**
     * Written only by ticks that pass the flag check. After a pause it holds the last ticked
     * value, up to one 100 ms step behind. It stays 0 until the first tick.
     */
    private long remainingMillis = 0; // Variable para almacenar el tiempo restante
    /**
     * The countdown currently started by this view. Continue cancels it before assigning its
     * replacement, so two started here never tick at once.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager, not this call, adds the returned view to
        // container.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // The routine choice is read from the "Workout" file, not the default preferences used
        // later for sound. getActivity() needs this fragment to be attached.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Preferencias de actividades
        boolean act1Enabled = workoutPrefs.getBoolean("act01", true);
        boolean act2Enabled = workoutPrefs.getBoolean("act02", false);
        boolean act3Enabled = workoutPrefs.getBoolean("act03", false);
        boolean act4Enabled = workoutPrefs.getBoolean("act04", false);
        boolean act5Enabled = workoutPrefs.getBoolean("act05", false);
        boolean act6Enabled = workoutPrefs.getBoolean("act06", false);
        boolean act7Enabled = workoutPrefs.getBoolean("act07", false);

        // Only the first enabled flag counts, checked from act01 to act07. act01 defaults to true,
        // so with nothing stored routine 1 is used. If all are false, the text fields stay null.
        if (act1Enabled) {
            // previousTitle is spoken by the left button. The 08 set fills the title, the GIF and
            // the extras for the details screen.
            previousTitle = M2_1Act.exerciseTitle07;

            title = M2_1Act.exerciseTitle08;
            description = M2_1Act.exerciseDesc08;
            gifUrl = M2_1Act.exerciseGif08;
            videoUrl = M2_1Act.exerciseVideo08;

            // Each routine stores its rest length under its own field name. It must be an integer
            // string for the parse below.
            durationText = M2_1Act.restTimeText;
        } else if (act2Enabled) {
            // Routine 2 names its fields without the leading zero. The assignments mirror the
            // first branch.
            previousTitle = M2_2Act.exerciseTitle7;

            title = M2_2Act.exerciseTitle8;
            description = M2_2Act.exerciseDesc8;
            gifUrl = M2_2Act.exerciseGif8;
            videoUrl = M2_2Act.exerciseVideo8;

            durationText = M2_2Act.restSeconds;
        } else if (act3Enabled) {
            previousTitle = M2_3Act.exerciseTitle07;

            title = M2_3Act.exerciseTitle08;
            description = M2_3Act.exerciseDesc08;
            gifUrl = M2_3Act.exerciseGifUrl08;
            videoUrl = M2_3Act.exerciseVideoUrl08;

            durationText = M2_3Act.restSeconds;
        } else if (act4Enabled) {
            previousTitle = M2_4Act.exerciseTitle7;

            title = M2_4Act.exerciseTitle8;
            description = M2_4Act.exerciseDesc8;
            gifUrl = M2_4Act.exerciseGif8;
            videoUrl = M2_4Act.exerciseVideo8;

            durationText = M2_4Act.restSeconds;
        } else if (act5Enabled) {
            previousTitle = M2_5Act.exerciseTitle07;

            title = M2_5Act.exerciseTitle08;
            description = M2_5Act.exerciseDesc08;
            gifUrl = M2_5Act.exerciseGif08;
            videoUrl = M2_5Act.exerciseVideo08;

            durationText = M2_5Act.restSeconds;
        } else if (act6Enabled) {
            previousTitle = M2_6Act.exerciseTitle7;

            title = M2_6Act.exerciseTitle8;
            description = M2_6Act.exerciseDesc8;
            gifUrl = M2_6Act.exerciseGif8;
            videoUrl = M2_6Act.exerciseVideo8;

            durationText = M2_6Act.timeRestSecs;
        } else if (act7Enabled) {
            previousTitle = M2_7Act.exerciseTitle7;

            title = M2_7Act.exerciseTitle8;
            description = M2_7Act.exerciseDesc8;
            gifUrl = M2_7Act.gifUrl8;
            videoUrl = M2_7Act.videoUrl8;

            durationText = M2_7Act.restSeconds;
        }

        // title is still null here when no act flag was true.
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Cargar el GIF
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView infoImage = view.findViewById(R.id.ejer8);
        infoImage.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        // SRC_IN keeps the icon's shape but replaces its colours with color_rojo_dark.
        infoImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = infoImage.getLayoutParams();
        // Height is in pixels, not dp.
        layoutParams.height = 100;

        // Final copies so the click listener captures the values picked above.
        final String titleL = title;
        final String descL = description;
        final String gifL = gifUrl;
        final String videoL = videoUrl;

        LinearLayout infoLinearLayout = view.findViewById(R.id.info);
        // Opens the details screen. It sets stopped but not navigating, so on return the countdown
        // stays cancelled until continue is tapped.
        infoLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detiene el ciclo Tick para evitar saltos inesperados a otro fragment.
                stopped = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                // Pasa los datos del video seleccionado a la actividad de detalles
                intent.putExtra("titulo", titleL);
                intent.putExtra("desc", descL);
                intent.putExtra("gif", gifL);
                intent.putExtra("video", videoL);

                startActivity(intent);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Inicializar las vistas y variables
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A non-numeric durationText throws NumberFormatException here, before any timer starts.
        // The value must also be above zero, because durationSeconds is the divisor in the
        // progress formula. Example: "30" gives 30 and a 30000 ms countdown.
        durationSeconds = Integer.parseInt(durationText); // Convierte el String a un entero
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar drains from the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // A new speaker for each view. init runs here, before any button or countdown can call
        // speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Configurar la temporizador con la duración deseada y el intervalo de tiempo entre actualizaciones
        long totalDurationMillis = durationSeconds * 1000;

        // Configurar el botón de pausa
        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detiene el ciclo Tick para evitar saltos inesperados a otro fragment.
                stopped = true;

                // voz defaults to true, so voice prompts play unless turned off. Pause sets only
                // stopped, and the countdown cancels itself on its next tick.
                if (prefs.getBoolean("voz", true)) {
                    // Pause only speaks and sets the flag. remainingMillis keeps the last ticked
                    // value for continue.
                    String voz01 = getResources().getString(R.string.sn_pause);
                    speaker.speak(voz01);
                }
            }
        });

        // Configurar el botón de izquierda
        ImageView leftButton = view.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detiene el ciclo Tick para evitar saltos inesperados a otro fragment.
                stopped = true;

                // Navega al cerrarse la clase.
                navigating = true;

                // Left speaks previousTitle and opens ExerciseTimerAltFragment3. Every other exit
                // from this screen opens ExerciseTimerFragment5.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }

                // A fresh fragment on each tap. showFragment puts it in place of this one.
                ExerciseTimerAltFragment3 exerciseClass = new ExerciseTimerAltFragment3();
                showFragment(exerciseClass);
            }
        });

        // Configurar el botón de derecha
        ImageView rightButton = view.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detiene el ciclo Tick para evitar saltos inesperados a otro fragment.
                stopped = true;

                // Navega al cerrarse la clase.
                navigating = true;

                // Right skips the rest of the pause. It announces the upcoming title and goes
                // where both countdowns finish.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                ExerciseTimerFragment5 exerciseClass = new ExerciseTimerFragment5();
                showFragment(exerciseClass);
            }
        });

        // Configurar el botón de continuar
        ImageView continueButton = view.findViewById(R.id.continuar);
        // Also works while the countdown is still running: it then cancels that countdown and
        // restarts from the last tick.
        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voz02 = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voz02);
                }

                // Both flags are cleared before the new countdown starts. Otherwise its first tick
                // would cancel it at once.
                stopped = false;
                navigating = false;

                // Crea un nuevo temporizador con el tiempo restante
                long remainingDurationMillis = remainingMillis;
                // Resumes from remainingMillis: a pause at 12400 ms restarts showing 12.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms interval and the same callbacks as the first countdown: flag check,
                // beep, voice and exit to ExerciseTimerFragment5.
                countdown = new TickCountdown(remainingDurationMillis, 100) {
                    @Override
                    public void onFinish() {
                        // If a flag is set during the final interval, finish does nothing, and the
                        // screen waits for continue or an arrow.
                        if (stopped || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        ExerciseTimerFragment5 exerciseClass = new ExerciseTimerFragment5();
                        showFragment(exerciseClass);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Progress is still measured against the full rest, so a resumed bar
                        // continues from where it stopped.
                        if (!stopped && !navigating) {
                            // Actualizar el texto del temporizador con el tiempo restante
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Actualizar la barra de progreso
                            int progress = (int) ((millisUntilFinished) / (durationSeconds*10));
                            progressBar.setProgress(progress);
                            // Actualizar el tiempo restante en milisegundos
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countdown.start();
            }
        });
        // Starts as soon as the view is built; no button is needed to begin the rest.
        countdown = new TickCountdown(totalDurationMillis, 100) {
            @Override
            public void onFinish() {
                // Returning here leaves the screen open, with the bar where the last passing tick
                // drew it.
                if (stopped || navigating) return;
                // pito defaults to true, like voz. The beep and the spoken title mark the end of
                // the rest.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // The spoken title is the exercise that ExerciseTimerFragment5 is about to
                    // show.
                    speaker.speak(title);
                }

                progressBar.setProgress(0);

                ExerciseTimerFragment5 exerciseClass = new ExerciseTimerFragment5();
                showFragment(exerciseClass);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are truncated, so 29999 ms shows 29 and the final second shows 0.
                // Progress is the percent of the rest left: with 30 s the divisor is 300, so 15000
                // ms gives 50.
                if (!stopped && !navigating) {
                    // Actualizar el texto del temporizador con el tiempo restante
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Actualizar la barra de progreso
                    int progress = (int) ((millisUntilFinished) / (durationSeconds*10));
                    progressBar.setProgress(progress);
                    // Actualizar el tiempo restante en milisegundos
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel(); // Detener el temporizador si stopped o navigating es true
                }
            }
        };
        // Started last, after every view field and listener it touches has been assigned.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Sets only the flag. The countdown stops on its next tick, not here.
        super.onPause();
        // Detiene el ciclo Tick para evitar saltos inesperados a otro fragment.
        stopped = true;
    }

    @Override
    public void onStart() {
        // Adds nothing. The countdown is built and started only in onCreateView, so coming back to
        // a stopped screen needs continue.
        super.onStart();
    }

    /**
     * Every exit from this screen goes through here into R.id.content_main.
     */
    public void showFragment(Fragment f) {
        // Uses the manager that holds this fragment, so the fragment must still be attached when a
        // button or onFinish calls this.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        // replace removes every fragment in that container, this one included, before adding f.
        ft.replace(R.id.content_main, f);
        // Nothing is added to the back stack, so Back does not return to this screen. commit
        // schedules the replace on the main thread instead of running it at once.
        ft.commit();

    }

    @Override
    public void onStop() {
        // onPause always runs before this and has already set stopped, so a running countdown
        // cancels on its next tick.
        super.onStop();
    }
}

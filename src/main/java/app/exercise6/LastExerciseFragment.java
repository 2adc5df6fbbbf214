/*
 * Runs the last exercise of a workout. It takes its data from the first activity flag set in the
 * "Workout" preferences, shows the title and animated image, and counts the duration down with a
 * text timer and a progress bar. The paused and skipped fields are shared by the button handlers,
 * onPause and the countdown, whose ticks cancel it once either flag is set. Continue rebuilds the
 * countdown from the last ticked remainder, and the previous button skips to a pause screen. The
 * end of the count goes through finishExercise.
 */
package app.exercise6;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.bumptech.glide.Glide;
import workout.pause.PauseFragmentB;

/**
 * Shows the final exercise of the chosen workout. It has no next button and ends on WorkoutCompleteFragment
 * instead of a pause screen.
 */
public class LastExerciseFragment extends Fragment {
    //Declaramos las variables
    /**
     * Declaramos el GifImageView para que se vea la src del GIF
     */
    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Created late in onCreateView. Every handler that uses it runs only after that method has
     * returned.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, previous and onPause, and cleared only by continue. Each tick checks it.
     */
    private boolean paused = false;
    /**
     * Set only by the previous button. It keeps onFinish from reaching finishExercise after the
     * screen is left.
     */
    private boolean skipped = false;
    /**
     * Time left at the last unpaused tick, which continue restarts from. It is 0 until such a tick
     * has run.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;

    /**
     * All four come from the 15 fields of the chosen activity. With no separate spoken title, the
     * previous button speaks title itself.
     */
    String title, description, gifUrl, videoUrl;
    /**
     * Static, so every instance shares it, and it keeps an older value when no flag is true. It
     * must parse as a decimal integer.
     */
    public static String exerciseSeconds;
    /**
     * Must be positive, because each tick divides by seconds * 10.
     */
    private int seconds;
    /**
     * The running countdown. Continue cancels it before building a replacement.
     */
    private TickCountdown countdown;

    /**
     * The countdown starts only after the progress bar, timer text and speaker have been set, so
     * its first tick can write to them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        //Conectar al SharedPreferences para verificar workout
        SharedPreferences prefer = getActivity()
                .getSharedPreferences("Workout", Context.MODE_PRIVATE);

        //Conexion del SharedPreferences para obtener data de cada actividad del workout
        //Actividad 1
        boolean[] act01 = new boolean[1];
        // Only act01 defaults to true, so with no stored flags activity 1 is loaded.
        act01[0] = prefer.getBoolean("act01", true);
        //Actividad 2
        boolean[] act02 = new boolean[1];
        act02[0] = prefer.getBoolean("act02", false);
        //Actividad 3
        boolean[] act03 = new boolean[1];
        act03[0] = prefer.getBoolean("act03", false);
        //Actividad 4
        boolean[] act04 = new boolean[1];
        act04[0] = prefer.getBoolean("act04", false);
        //Actividad 5
        boolean[] act05 = new boolean[1];
        act05[0] = prefer.getBoolean("act05", false);
        //Actividad 6
        boolean[] act06 = new boolean[1];
        act06[0] = prefer.getBoolean("act06", false);
        //Actividad 7
        boolean[] act07 = new boolean[1];
        act07[0] = prefer.getBoolean("act07", false);

        //Para saber que Actividad se va a cargar
        if (act01[0]) {
            // Flags are tested in order and the first true one wins. For example, act02 and act06
            // both true load activity 2. With all flags false, nothing here is assigned.
            title = Act01Full.exercise15Title;
            description = Act01Full.exercise15Desc;
            gifUrl = Act01Full.exercise15Gif;
            videoUrl = Act01Full.exercise15Video;

            exerciseSeconds = Act01Full.exerciseSeconds;

        } else if (act02[0]) {
            title = Act02Full.exerciseTitle15;
            description = Act02Full.exerciseDesc15;
            gifUrl = Act02Full.exerciseGifUrl15;
            videoUrl = Act02Full.exerciseVideoUrl15;

            // The duration field name differs by activity: exerciseWorkSecs here, exerciseTime for
            // activity 3.
            exerciseSeconds = Act02Full.exerciseWorkSecs;

        } else if (act03[0]) {
            title = Act03Full.title15;
            description = Act03Full.desc15;
            gifUrl = Act03Full.gif15;
            videoUrl = Act03Full.video15;

            exerciseSeconds = Act03Full.exerciseTime;

        } else if (act04[0]) {
            title = Act04Full.exerciseTitle15;
            description = Act04Full.exerciseDesc15;
            gifUrl = Act04Full.exerciseGif15;
            videoUrl = Act04Full.exerciseVideo15;

            exerciseSeconds = Act04Full.exerciseSeconds;

        } else if (act05[0]) {
            title = Act05Full.exerciseTitle15;
            description = Act05Full.exerciseDesc15;
            gifUrl = Act05Full.exerciseGif15;
            videoUrl = Act05Full.exerciseVideo15;

            exerciseSeconds = Act05Full.exerciseSeconds;

        } else if (act06[0]) {
            title = Act06Full.exerciseTitle15;
            description = Act06Full.exerciseDesc15;
            gifUrl = Act06Full.exerciseGif15;
            videoUrl = Act06Full.exerciseVideo15;

            exerciseSeconds = Act06Full.exerciseSeconds;

        } else if (act07[0]) {
            title = Act07Full.exerciseTitle15;
            description = Act07Full.exerciseDesc15;
            gifUrl = Act07Full.exerciseGif15;
            videoUrl = Act07Full.exerciseVideo15;

            exerciseSeconds = Act07Full.exerciseSeconds;
        }

        //Cargar el titulo de la actividad
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        //Se utiliza el gifImageView que requiere la libreria que hicimos import para cargar un GIF
        gifView = view.findViewById(R.id.gifImageView);

        // Glide fetches gifUrl into the GifImageView and binds the request to this fragment's
        // lifecycle.
        Glide.with(this).
                load(gifUrl).
                into(gifView);

        //Declaramos variables para poder activar el envio de los datos y cargar la actividad correspondiente del workout Full
        final String titleExtra = title;
        // These final locals let the anonymous click listener send the values picked above.
        final String descExtra = description;
        final String gifExtra = gifUrl;
        final String videoExtra = videoUrl;
        //Cargar imagen de la herramienta
        ImageView imagen2 = view.findViewById(R.id.ejer15);
        imagen2.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams2 = imagen2.getLayoutParams();
        // The icon height becomes 100 pixels on its existing layout parameters.
        layoutParams2.height = 100;

        //Abrimos la actividad de detalle con el setOnClickListener
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer stops at its next tick while the detail screen is open, and stays
                // stopped on return until continue is tapped.
                paused = true;

                Intent infos = new Intent(getContext(), DetailActCls.class);
                infos.putExtra("titulo", titleExtra);
                infos.putExtra("desc", descExtra);
                infos.putExtra("gif", gifExtra);
                infos.putExtra("video", videoExtra);
                startActivity(infos);
            }
        });

        //Se obtiene la configuración de las preferencias
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        //Se cargan las variables
        seconds = Integer.parseInt(exerciseSeconds);
        // Continue starts a new countdown from remainingMillis. For example, a pause at 7,300 ms
        // left gives a new count of 7,300 ms.
        ImageView keepGoing = view.findViewById(R.id.continuar);
        keepGoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;
                // Stops any countdown still ticking, so only the new one updates the views.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A pause or skip is seen only at the next tick, which then cancels this
                        // countdown.
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Truncates to whole seconds, so 9,900 ms shows 9.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent left, since millis / (seconds * 10) equals millis * 100 /
                            // (seconds * 1000). For example, seconds 60 with 45,000 ms left gives
                            // 45000 / 600 = 75.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Finishing is skipped if the count ends after a pause or skip.
                        if (paused || skipped) return;
                        finishExercise();
                    }
                };
                countdown.start();
                // "voz" defaults to on when the setting was never stored.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.
                            sn_weiter);
                    speaker.speak(textToSpeak);
                }
            }
        });
        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag changes here. The countdown cancels itself at its next tick and
                // keeps the last remainder for continue.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.
                            sn_pause);
                    speaker.speak(textToSpeak);
                }
                paused = true;
            }
        });

        //Cambiar chevron
        ImageView previousButton = view.findViewById(R.id.left);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set, so neither the ticks nor onFinish of the running countdown
                // act after this screen is replaced.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // The announcement uses this screen's own title.
                    String textToSpeak = getResources().getString(R.string.
                            pausa) + title;
                    speaker.speak(textToSpeak);
                }
                // Here both the previous button and nothing else lead to PauseFragmentB; finishing
                // goes to WorkoutCompleteFragment.
                replaceFragment(new PauseFragmentB());
            }
        });
        ImageView nextButton = view.findViewById(R.id.right);
        // GONE removes the next button from the layout, so the only ways onward are the count
        // ending or the previous button.
        nextButton.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        // The bar is turned 180 degrees, so it is drawn from the other end as progress drops.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        //Se inicializa el habla
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        //Se crea un temporizador de tiempo en milisegundos para que salga el timer y se ejecute la cuenta
        countdown = new TickCountdown(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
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
        // Started last, once every view and the speaker that its callbacks use exist.
        countdown.start();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer stops at its next tick. onResume does not clear the flag, so it resumes only
        // through continue.
        paused = true;
    }

    /**
     * Clears the bar and shows the end text. Plays the alert if "pito" is on and speaks the end
     * text if "voz" is on (both default to on), then shows WorkoutCompleteFragment.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        timerText.setText(R.string.end);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.
                    end);
            speaker.speak(textToSpeak);
        }
        replaceFragment(new WorkoutCompleteFragment());
    }

    //Método para ir al siguiente fragment
    public void replaceFragment(Fragment fragment) {
        // Replaces the content of R.id.content_main through the parent fragment manager. commit
        // schedules the change instead of applying it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

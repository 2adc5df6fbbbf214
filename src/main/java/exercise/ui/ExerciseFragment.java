/*
 * Runs a timed exercise screen. It fills the title, GIF and tool icon from the static fields of
 * PainEnt01, then starts a TickCountdown that counts the exercise's seconds down on a text view
 * and a progress bar. The paused and skipped fields are shared by every countdown and click
 * handler: setting either makes the next tick cancel the countdown and keeps onFinish from moving
 * on. The resume button builds a fresh countdown from remainingMillis, the value the last running
 * tick stored. When a countdown ends while running, goToNextStep beeps and speaks as the
 * preferences allow, then replaces this fragment with NextExerciseFragment through showFragment.
 */
package exercise.ui;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent01.PainEnt01;
import step.NextExerciseFragment;
import step.PreviousExerciseFragment;
import image.ImageLoader;

public class ExerciseFragment extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Null until onCreateView creates and initialises it before returning, so the click handlers
     * that speak find it already set.
     */
    private TextToSpeaker speechHelper = null;

    private GifImageView gifView;
    /**
     * Full length of the exercise in seconds, parsed from PainEnt01.durationSeconds; the tick
     * handlers divide by exerciseSeconds * 10, so it must be above zero.
     */
    private int exerciseSeconds;

    /**
     * Set by pause, info, previous, next and onPause, and cleared only by the resume button; while
     * true, the next tick cancels the running countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set when the user jumps to the previous or next exercise, so a countdown still alive on this
     * fragment neither updates the views nor calls goToNextStep; the resume button clears it.
     */
    private boolean skipped = false;
    private long remainingMillis = 0; // Almacena el tiempo restante al pausar
    private TickCountdown countdown;

    String exerciseDescription;
    String exerciseGifUrl;
    String exerciseVideoUrl;

    //Voice
    String exerciseTitle;
    String exerciseVoiceName;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // All exercise data is read from static fields of PainEnt01, so this fragment shows that
        // one exercise whatever screen opened it.
        exerciseTitle = PainEnt01.title;
        exerciseDescription = PainEnt01.description;
        exerciseGifUrl = PainEnt01.gifUrl;
        exerciseVideoUrl = PainEnt01.videoUrl;
        exerciseVoiceName = PainEnt01.voiceName;

        // Configurar el título del ejercicio
        TextView title = view.findViewById(R.id.titulo);
        title.setText(exerciseTitle);

        // Obtener el GifImageView y cargar el GIF
        gifView = view.findViewById(R.id.gifImageView);
        ImageLoader.with(this).load(exerciseGifUrl).into(gifView);

        // Hacer el item clickeable
        String finalExerciseTitle = exerciseTitle;
        String finalExerciseDescription = exerciseDescription;
        String finalExerciseGifUrl = exerciseGifUrl;
        String finalExerciseVideoUrl = exerciseVideoUrl;

        // Mapping Tool
        ImageView toolIcon = view.findViewById(R.id.ejer9);
        toolIcon.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams paramss = toolIcon.getLayoutParams();
        paramss.height = 100;

        // Detalle del ejercicio
        LinearLayout InfoButton = view.findViewById(R.id.info);
        InfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalExerciseTitle);
                intent.putExtra("desc", finalExerciseDescription);
                intent.putExtra("gif", finalExerciseGifUrl);
                intent.putExtra("video", finalExerciseVideoUrl);
                startActivity(intent);
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException if durationSeconds is not a plain decimal
        // integer string.
        exerciseSeconds  = Integer.parseInt(PainEnt01.durationSeconds);

        //Button
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                //Omitir
                skipped = false;

                // Reinicia el temporizador con el tiempo restante
                long millisUntilFinished = remainingMillis;
                // Cancelling the previous countdown first keeps two timers from updating the same
                // views.
                if (countdown != null) countdown.cancel();
                countdown = new TickCountdown(millisUntilFinished, 100) {
                    @Override public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the remaining share as a percentage: with
                            // exerciseSeconds 30 and 15,000 ms left, 15000 / (30 * 10) = 50.
                            int progress =
                                    (int) (millisUntilFinished / (exerciseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished; // Actualiza el tiempo
                        } else {
                            cancel();
                        }
                    }
                    // A countdown that was stopped by pause or skip cannot advance the workout
                    // when it reaches its end.
                    @Override public void onFinish() { if (!paused && !skipped) goToNextStep(); }
                };
                countdown.start();

                // Voice prompts play unless the "voz" preference has been stored as false.
                if(preferences.getBoolean("voz", true)) {
                    // Convert text to speech
                    String text =
                            getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(text);
                }
            }
        });

        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preferences.getBoolean("voz", true)) {
                    // Obtiene el ID del recurso de texto desde tu string.xml
                    String text =
                            getResources().getString(R.string.sn_pause);
                    speechHelper.speak(text);
                }

                // Only the flag changes here; the countdown sees it on its next tick and cancels
                // itself, leaving remainingMillis at the last running value.
                paused = true;
            }
        });

        ImageView previous = view.findViewById(R.id.left);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the fragment is replaced, so this fragment's countdown
                // stops updating views and never calls goToNextStep after it leaves.
                paused = true;
                skipped = true;

                if(preferences.getBoolean("voz", true)) {
                    // Obtiene el ID del recurso de texto desde tu string.xml
                    String text = getResources().getString(R.string.pausa);
                    speechHelper.speak(text+exerciseTitle);
                }

                // Llamar a PreviousExerciseFragment
                showFragment(new PreviousExerciseFragment());
            }
        });

        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if(preferences.getBoolean("voz", true)) {
                    // Obtiene el ID del recurso de texto desde tu string.xml
                    String text = getResources().getString(R.string.pausa);
                    speechHelper.speak(text+exerciseVoiceName);
                }

                // Llamar a NextExerciseFragment
                showFragment(new NextExerciseFragment());
            }
        });

        // Progreso del tiempo
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it shrink toward the opposite end as the progress
        // value falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Habla
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        //Iniciando por primera vez
        long millisUntilFinished = exerciseSeconds * 1000;
        countdown = new TickCountdown(millisUntilFinished, 100) {
            @Override public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress =
                            (int) (millisUntilFinished / (exerciseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                } else {
                    cancel();
                }
            }

            @Override public void onFinish() { if (!paused && !skipped) goToNextStep(); }
        };
        countdown.start();

        return view;
    }

    /**
     * Reached only from a countdown's onFinish while neither paused nor skipped. It clears the
     * bar, plays the alert unless "pito" is stored false, announces the next exercise unless "voz"
     * is stored false, then swaps in NextExerciseFragment.
     */
    private void goToNextStep() {
        // Reiniciar el progressBar a 0
        progressBar.setProgress(0);

        // Reproducir el sonido de alerta
        if(preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        // Convert text to speech
        if(preferences.getBoolean("voz", true)) {
            // Obtiene el ID del recurso de texto desde tu string.xml
            String text =
                    getResources().getString(R.string.pausa);
            speechHelper.speak(text+exerciseVoiceName);
        }

        showFragment(new NextExerciseFragment());
    }

    @Override
    public void onPause() {
        // Leaving the screen pauses the workout, and the countdown cancels on its next tick;
        // nothing here restarts it when the fragment comes back, so the resume button is needed.
        super.onPause();
        // Página pausada
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Página detenida
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Vista destruida
    }

    /**
     * Replaces whatever fragment occupies R.id.content_main in the parent FragmentManager with the
     * given one; commit schedules the transaction instead of running it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();// Asegúrate de llamar a este método
    }
}

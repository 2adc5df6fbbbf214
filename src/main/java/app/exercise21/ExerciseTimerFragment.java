package app.exercise21;

import com.bumptech.glide.Glide;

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
import app.workout.pause10.RestAltFragment;
import app.workout.pause10.RestFragment2;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;

/**
 * Runs one timed exercise. It shows the exercise title, counts down from the configured seconds,
 * and replaces itself with a pause screen when time runs out or a side button is tapped.
 */
public class ExerciseTimerFragment extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextToSpeaker textToSpeaker = null;
    private long tiempoRestanteEnMilisegundos;
    private boolean onPause = false;
    private boolean onStop = false;
    private TickCountdown countdown;
    String titulo, descripcion, gif, video, nombreEjercicioAnterior;
    /**
     * This field is static, so every instance shares it. Each onCreateView overwrites it with the
     * seconds of the exercise it picked.
     */
    public static String timer;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences workoutPreferences =
                getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Obtener la configuración del workout
        boolean[] Ejercicio01 ={workoutPreferences.getBoolean("act01",true)};
        // Only act01 defaults to true, so with nothing saved the first branch below is taken. When
        // several flags are set, the first one in act01 to act07 order wins and the rest are
        // ignored.
        boolean[] Ejercicio02 ={workoutPreferences.getBoolean("act02",false)};
        boolean[] Ejercicio03 ={workoutPreferences.getBoolean("act03",false)};
        boolean[] Ejercicio04 ={workoutPreferences.getBoolean("act04",false)};
        boolean[] Ejercicio05 ={workoutPreferences.getBoolean("act05",false)};
        boolean[] Ejercicio06 ={workoutPreferences.getBoolean("act06",false)};
        boolean[] Ejercicio07 ={workoutPreferences.getBoolean("act07",false)};

        // Obtener los datos del ejercicio del primer workout activo
        if (Ejercicio01[0]){
            titulo = M3_1Act.exerciseTitle11;
            descripcion = M3_1Act.exerciseDesc11;
            gif = M3_1Act.exerciseGif11;
            video = M3_1Act.exerciseVideo11;
            nombreEjercicioAnterior = M3_1Act.exerciseTitle12;
            timer = M3_1Act.workSeconds;}
        else if (Ejercicio02[0]){
            titulo = M3_2Act.exerciseTitle11;
            descripcion = M3_2Act.exerciseDesc11;
            gif = M3_2Act.exerciseGif11;
            video = M3_2Act.exerciseVideo11;
            nombreEjercicioAnterior = M3_2Act.exerciseTitle12;
            timer = M3_2Act.exerciseSeconds;}
        else if (Ejercicio03[0]){
            titulo = M3_3Act.exerciseTitle12;
            descripcion = M3_3Act.exerciseTitle10;
            gif = M3_3Act.exerciseGif11;
            video = M3_3Act.exerciseVideo11;
            nombreEjercicioAnterior = M3_3Act.exerciseTitle13;
            timer = M3_3Act.exerciseSeconds;}
        else if (Ejercicio04[0]){
            titulo = M3_4Act.exerciseTitle11;
            descripcion = M3_4Act.exerciseDesc11;
            gif = M3_4Act.exerciseGif11;
            video = M3_4Act.exerciseVideo11;
            nombreEjercicioAnterior = M3_4Act.exerciseTitle12;
            timer = M3_4Act.workSeconds;}
        else if (Ejercicio05[0]){
            titulo = M3_5Act.exerciseTitle11;
            descripcion = M3_5Act.exerciseDesc11;
            gif = M3_5Act.exerciseGif11;
            video = M3_5Act.exerciseVideo11;
            nombreEjercicioAnterior = M3_5Act.exerciseTitle12;
            timer = M3_5Act.timeExercise;}
        else if (Ejercicio06[0]){
            titulo = M3_6Act.exercise11Title;
            descripcion = M3_6Act.exercise11Desc;
            gif = M3_6Act.exercise11Gif;
            video = M3_6Act.exercise11Video;
            nombreEjercicioAnterior = M3_6Act.exercise12Title;
            timer = M3_6Act.exerciseSeconds;}
        else if (Ejercicio07[0]){
            titulo = M3_7Act.exerciseTitle11;
            descripcion = M3_7Act.exerciseDesc11;
            gif = M3_7Act.exerciseGif11;
            video = M3_7Act.exerciseVideo11;
            nombreEjercicioAnterior = M3_7Act.exerciseTitle12;
            timer = M3_7Act.timeExercise;}

        TextView texto = rootView.findViewById(R.id.titulo);
        texto.setText(titulo);

        gifView = rootView.findViewById(R.id.gifImageView);

        Glide.with(this).load(gif).into(gifView);

        // Establecer las variables como final
        final String tituloGif = titulo;
        final String descripcionGif = descripcion;
        final String gifGif = gif;
        final String videoGif = video;

        // Layout params are in pixels, so the icon is 100 px tall whatever the screen density.
        ImageView media = rootView.findViewById(R.id.ejer11);
        media.setImageResource(R.drawable.ic_tool_8);
        media.getLayoutParams().height = 100;

        LinearLayout linearLayoutInfo = rootView.findViewById(R.id.info);
        // Opening the detail screen only raises onPause. The countdown cancels itself on its next
        // tick and stays stopped until Continue is tapped.
        linearLayoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Establecer el estado actual del temporizador en paused
                onPause = true;

                // Obtener la intención de la actividad de detalle
                Intent intent = new Intent(getContext(), DetailActCls.class);

                // Agregar los parámetros a la intención
                intent.putExtra("titulo", tituloGif);
                intent.putExtra("desc", descripcionGif);
                intent.putExtra("gif", gifGif);
                intent.putExtra("video", videoGif);

                // Iniciar la actividad con la intención
                startActivity(intent);
            }
        });

        // Obtener la instancia de las preferencias predeterminadas.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Obtener la duración del ejercicio en segundos.
        final int duracionEjercicio = Integer.parseInt(timer);

        // Manejar el botón "Continuar"
        ImageView continuarButton = rootView.findViewById(R.id.continuar);
        // Any old countdown is cancelled first, then this starts a new one from the value the last tick
        // saved. Both flags are cleared first, or the new countdown would cancel itself on its
        // first tick.
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continuar el temporizador
                onPause = false;
                onStop = false;

                // Obtener el tiempo restante en milisegundos
                long tiempoRestante = tiempoRestanteEnMilisegundos;

                // Iniciar el temporizador con el tiempo restante
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(tiempoRestante, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!onPause && !onStop) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Same formula as the first countdown: the remaining time as a 0 to
                            // 100 share of the full duration.
                            int progress = (int) (millisUntilFinished / (duracionEjercicio * 10));
                            progressBar.setProgress(progress);

                            // Guardar el tiempo restante en milisegundos
                            tiempoRestanteEnMilisegundos = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Llamar al método para avanzar a la siguiente vista
                        goToNextView();
                    }
                };
                countdown.start();

                // Voice prompts stay on unless "voz" has been saved as false.
                if (preferences.getBoolean("voz", true)) {
                    // Obtener el texto a leer en voz alta
                    String continueName = getResources().getString(R.string.sn_weiter);
                    // Leer el texto en voz alta
                    textToSpeaker.speak(continueName);
                }
            }
        });

        ImageView pausarButton = rootView.findViewById(R.id.pausa);
        // Pausing only raises the flag. The running countdown sees it within one 100 ms tick and
        // cancels, which leaves tiempoRestanteEnMilisegundos at the last shown value.
        pausarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (preferences.getBoolean("voz", true)) {
                    // Obtener el texto a leer en voz alta
                    String pauseText = getResources().getString(R.string.sn_pause);
                    // Leer el texto en voz alta
                    textToSpeaker.speak(pauseText);
                }
                // Pausar el temporizador
                onPause = true;
            }
        });

        // Obtener la referencia al ImageView izquierdo
        ImageView btnLeft = rootView.findViewById(R.id.left);
        // Configurar el onClickListener para el ImageView izquierdo
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Detener el temporizador
                onPause = true;
                // onStop is raised before the swap so the countdown cancels on its next tick.
                // Without it, the countdown would keep running and call goToNextView after this
                // fragment is replaced.
                onStop = true;

                if (preferences.getBoolean("voz", true)) {
                    // Obtener el texto a leer en voz alta
                    String pause = getResources().getString(R.string.pausa);
                    // Leer el texto en voz alta
                    textToSpeaker.speak(pause + titulo);
                }
                // Reemplazar el fragmento actual con el nuevo fragmento
                replaceFragment(new RestAltFragment());
            }
        });

        // Obtener la referencia al ImageView derecho
        ImageView btnRight = rootView.findViewById(R.id.right);
        // Configurar el onClickListener para el ImageView derecho
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Detener el temporizador
                onPause = true;
                // Same stop sequence as the left button, but this one announces
                // nombreEjercicioAnterior and moves to RestFragment2.
                onStop = true;

                if (preferences.getBoolean("voz", true)) {
                    // Obtener el texto a leer en voz alta
                    String pause = getResources().getString(R.string.pausa);
                    // Leer el texto en voz alta
                    textToSpeaker.speak(pause + nombreEjercicioAnterior);
                }
                // Reemplazar el fragmento actual con el nuevo fragmento
                replaceFragment(new RestFragment2());
            }
        });

        // Inicializar las vistas
        progressBar = rootView.findViewById(R.id.progressBar);
        // A half turn flips the bar, so the filled part shrinks toward the opposite end as
        // progress falls.
        progressBar.setRotation(180);
        // Both views must be found before the countdown below starts, because every tick writes to
        // them.
        timerText = rootView.findViewById(R.id.timer);

        // Inicializar el objeto TextToSpeaker
        textToSpeaker = new TextToSpeaker();
        // Created before the countdown starts and before any button can be tapped, since the
        // handlers and goToNextView all speak through it.
        textToSpeaker.init(getContext());

        // Iniciar el temporizador
        countdown = new TickCountdown(duracionEjercicio * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!onPause && !onStop) {
                    // Integer division truncates, so 2999 ms left shows 2 and the final second
                    // shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // duracionEjercicio * 10 is one percent of the duration in ms. For 30 s the
                    // divisor is 300, so 30000 ms left gives 100 and 15000 gives 50.
                    int progress = (int) (millisUntilFinished / (duracionEjercicio * 10));
                    progressBar.setProgress(progress);
                    // Saved on every running tick so Continue can restart from here. A tick that
                    // finds a flag raised cancels without saving.
                    tiempoRestanteEnMilisegundos = millisUntilFinished;
                } else {
                    // Cancelling from inside a tick is how both pause and stop halt this
                    // countdown.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                goToNextView();
            }
        };
        countdown.start();

        return rootView;
    }

    /**
     * Called only from a countdown's onFinish. The alert ("pito") and voice ("voz") each default
     * to on when unset, and the move to RestFragment2 happens either way.
     */
    private void goToNextView() {
        if (onPause || onStop) {
            return;
        }
        // Reiniciar la barra de progreso
        progressBar.setProgress(0);

        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            // Obtener el texto a leer en voz alta
            String pause = getResources().getString(R.string.pausa);
            // Leer el texto en voz alta
            textToSpeaker.speak(pause + nombreEjercicioAnterior);
        }
            // Reemplazar el fragmento actual con el nuevo fragmento
            replaceFragment(new RestFragment2());
    }

    /**
     * Raises only onPause, so the countdown stops at its next tick and never restarts by itself;
     * the user must tap Continue.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marcar el temporizador como pausado
        onPause = true;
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
     * Callers raise onStop before calling this, so no countdown keeps updating this fragment after
     * the swap.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

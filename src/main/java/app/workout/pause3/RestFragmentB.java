/*
 * Shows a rest countdown before the next exercise, then hands control to ExerciseTimerAltFragment.
 * onCreateView picks the active routine from boolean flags in the "Workout" preferences. It copies
 * that routine's static exercise fields, parses the rest length and starts a TickCountdown with
 * 100 ms ticks. Every button and both countdowns share the paused and skipped flags and
 * remainingMillis. Buttons set the flags and the running countdown cancels itself on its next
 * tick; the continue button clears the flags and starts a fresh countdown from the saved time. All
 * navigation goes through replaceFragment.
 */
package app.workout.pause3;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.exercise9.ExerciseTimerAltFragment;
import app.exercise9.ExerciseTimerFragment;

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
 * Rest screen shown before ExerciseTimerAltFragment. It counts down restSecondsText seconds and
 * then swaps in that fragment. Left returns to ExerciseTimerFragment and right jumps straight to
 * ExerciseTimerAltFragment.
 */
public class RestFragmentB extends Fragment {

    /**
     * Filled in onCreateView from the selected routine. exerciseTitle is shown, and it is spoken
     * on the right button and at the end of the rest. previousTitle is spoken only by the left
     * button. The other three are passed to the detail screen.
     */
    String previousTitle, exerciseTitle, exerciseDescription, exerciseGif, exerciseVideo;
    /**
     * Static and shared by every instance of this class. It is reassigned only when one of the act
     * flags is true.
     */
    public static String restSecondsText;
    private ProgressBar progressBar;
    /**
     * Created and initialised once per onCreateView and shared by every listener and both
     * countdowns, so all speech from this screen goes through this one instance.
     */
    private TextToSpeaker speaker = null;
    /**
     * Each countdown checks these flags on every tick and calls cancel at its next tick when
     * either one is set.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, always together with paused. The countdowns treat it
     * exactly like paused, and only the continue button clears it.
     */
    private boolean skipped = false;  // bandera para controlar si se ha saltado el temporizador
    /**
     * Value from the most recent tick, and continue restarts from it. It is still 0 if continue is
     * pressed before any tick.
     */
    private long remainingMillis = 0; // guardar el tiempo restante
    /**
     * Full rest length in seconds. It is kept after parsing because every progress update divides
     * by it, including the updates of countdowns resumed later from a shorter time.
     */
    private int seconds;
    /**
     * Default preferences holding the voz and pito switches. They are read again at each click or
     * finish, so a changed setting applies from the next event.
     */
    private SharedPreferences preferences;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Whichever countdown was started last. The continue button cancels it before assigning a new
     * one, so its old countdown cannot keep ticking alongside the new one.
     */
    private TickCountdown timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same pause layout as RestVariantFragment, so every view id looked up below must
        // exist in that layout.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,container,false);

        //Para devolver la instancia que se esta ejecutando
        SharedPreferences prefs = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag in order act01 to act07 wins. act01 defaults to true, so M6_1Act is
        // used when nothing is stored.
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        // Each flag is wrapped in a one-element array, but only element 0 is read, once, in the
        // chain below.
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};

        // With no true flag, the instance fields stay null and restSecondsText keeps its earlier
        // value.
        if(act01[0]){
            // Reads f0, g0, v0, K0 and Z0, one field later than RestFragmentA. f0 is the
            // title there and the previous title here.
            previousTitle = M6_1Act.title5; exerciseTitle = M6_1Act.title6; exerciseDescription = M6_1Act.desc6; exerciseGif = M6_1Act.gif6; exerciseVideo = M6_1Act.video6; restSecondsText = M6_1Act.restSecs;
        }else if (act02[0]){
            // Same slots as the branch above under this routine's own field names: the fifth title
            // as the previous one, the sixth entry for the exercise, and the routine's rest
            // string.
            previousTitle = M6_2Act.title5; exerciseTitle = M6_2Act.title6; exerciseDescription = M6_2Act.desc6; exerciseGif = M6_2Act.gifUrl6; exerciseVideo = M6_2Act.videoUrl6; restSecondsText = M6_2Act.restSeconds;
        }else if (act03[0]){
            previousTitle = M6_3Act.exerciseTitle05; exerciseTitle = M6_3Act.exerciseTitle06; exerciseDescription = M6_3Act.exerciseDesc06; exerciseGif = M6_3Act.exerciseGif06; exerciseVideo = M6_3Act.exerciseVideo06; restSecondsText = M6_3Act.restSeconds;
        }else if (act04[0]){
            previousTitle = M6_4Act.exerciseTitle5; exerciseTitle = M6_4Act.exerciseTitle6; exerciseDescription = M6_4Act.checkBox03; exerciseGif = M6_4Act.exerciseGif6; exerciseVideo = M6_4Act.exerciseVideo6; restSecondsText = M6_4Act.timeRest;
        }else if (act05[0]){
            previousTitle = M6_5Act.title05; exerciseTitle = M6_5Act.title06; exerciseDescription = M6_5Act.desc06; exerciseGif = M6_5Act.gif06; exerciseVideo = M6_5Act.video06; restSecondsText = M6_5Act.timeRest;
        }else if (act06[0]){
            previousTitle = M6_6Act.exerciseTitle5; exerciseTitle = M6_6Act.exerciseTitle6; exerciseDescription = M6_6Act.exerciseDesc6; exerciseGif = M6_6Act.exerciseGif6; exerciseVideo = M6_6Act.exerciseVideo6; restSecondsText = M6_6Act.restSeconds;
        }else if (act07[0]){
            previousTitle = M6_7Act.exerciseTitle5; exerciseTitle = M6_7Act.exerciseTitle6; exerciseDescription = M6_7Act.exerciseDesc6; exerciseGif = M6_7Act.exerciseGif6; exerciseVideo = M6_7Act.exerciseVideo6; restSecondsText = M6_7Act.restSeconds;
        }

        TextView nombreEjercicio = view.findViewById(R.id.titulo);
        // Shows the exercise that follows the rest, the same title that is spoken when the
        // countdown finishes or right is pressed.
        nombreEjercicio.setText(exerciseTitle);

        // Inicializar GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the exerciseGif string into the view asynchronously, so the countdown below
        // starts without waiting for the image.
        Glide.with(this).load(exerciseGif).into(gifView);
        // Setea el ícono del ejercicio
        ImageView iconoEjercicio = view.findViewById(R.id.ejer6);
        //Set icono
        iconoEjercicio.setImageResource(R.drawable.ic_ejercicios);

        // Se obtiene el color y aplica un filtro
        iconoEjercicio.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Cambia la altura del ícono (en píxeles)
        iconoEjercicio.getLayoutParams().height = 100; // Cambia esto al valor deseado en píxeles

        // Acción div info
        String titulo = exerciseTitle;
        // These locals are captured by the listener, so later changes to the fields do not reach
        // the detail screen.
        String desc = exerciseDescription;
        String gif = exerciseGif;
        String video = exerciseVideo;
        LinearLayout info = view.findViewById(R.id.info);
        // Opening the detail screen sets only paused and leaves skipped false. The countdown
        // cancels on its next tick and stays stopped after returning, until continue is pressed.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {paused = true;
                Intent intent1 = new Intent(getContext(), DetailActCls.class);
                // The detail screen gets its data as extras under the keys titulo, desc, gif and
                // video.
                intent1.putExtra("titulo", titulo);
                intent1.putExtra("desc", desc);
                intent1.putExtra("gif", gif);
                intent1.putExtra("video", video);
                startActivity(intent1); // Iniciar la actividad
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // The voice and beep switches live in the default preferences, separate from the "Workout"
        // file that holds the routine flags.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext()); // Obtener las preferencias compartidas predeterminadas

        // NumberFormatException if restSecondsText is null or not a plain decimal integer.
        seconds = Integer.parseInt(restSecondsText);

        // Inicializar vistas
        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree turn makes the bar drain toward the end opposite its default direction.
        progressBar.setRotation(0 + 180);
        timerText = view.findViewById(R.id.timer);

        // Inicializar el TextToSpeaker
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Establecer el tiempo de pausa (en milisegundos)
        long timeInMillis = seconds * 1000;

        // Pause sets only paused, so remainingMillis keeps the last ticked value and continue
        // picks up from there.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {paused = true;
                // voz defaults to true, so speech is on when the setting was never stored.
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    String snpause = getResources().getString(R.string.sn_pause);
                    speaker.speak(snpause); // Reproducir el texto si el setting 'voz' está habilitado
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the replace, so the running countdown cancels at its
                // next tick rather than finishing and navigating again.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    speaker.speak(previousTitle); // Reproducir el texto si el setting 'voz' está habilitado
                }
                // Goes back to the previous exercise timer, after previousTitle was spoken.
                replaceFragment(new ExerciseTimerFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    speaker.speak(exerciseTitle); // Reproducir el texto si el setting 'voz' está habilitado
                }
                // Ends the rest early and opens the next exercise timer at once.
                replaceFragment(new ExerciseTimerAltFragment());
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    String snweiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(snweiter); // Reproducir el texto si el setting 'voz' está habilitado
                }
                // Reinicia el timer desde el último punto registrado
                paused = false;
                skipped = false;
                // Example: if the last tick saw 12400 ms, the new countdown is built with 12400
                // ms. With seconds = 20 its progress starts near 12400 / 200 = 62.
                long startMillis = remainingMillis;
                if (timer != null) {
                    // Cancelling the previous countdown first keeps two countdowns from both
                    // updating the views and both navigating when they finish.
                    timer.cancel();
                }
                timer = new TickCountdown(startMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are checked before any update, so a stopped countdown never
                        // overwrites remainingMillis. The value from the last unpaused tick
                        // survives for continue.
                        if (paused || skipped) {
                            cancel(); // Si está en pausa o saltado, cancela el timer
                        } else {
                            // Whole seconds, truncated, so 999 ms shows as 0.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share of the full rest time in percent. With seconds = 20,
                            // 5000 ms left gives 5000 / 200 = 25.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;  // Actualiza el tiempo restante
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown stopped by a flag must not beep, speak or navigate, even if
                        // its finish still runs.
                        if (paused || skipped) return;
                        // pito controls the alert sound and defaults to true.
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {//Prueba si esta activada voz
                            speaker.speak(exerciseTitle); // Reproducir el texto si el setting 'voz' está habilitado
                        }
                        // Forces the bar to empty, whatever value the last tick left on it.
                        progressBar.setProgress(0);
                        // The normal end of the rest leads to the same target as the right button.
                        replaceFragment(new ExerciseTimerAltFragment());
                    }
                };
                timer.start();
            }
        });

        // Crear el temporizador
        timer = new TickCountdown(timeInMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel(); // Si está en pausa o saltado, cancela el timer
                } else {
                    // Same display and progress formula as in the resumed countdown.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // At the start seconds * 1000 ms remain, so this gives (seconds * 1000) /
                    // (seconds * 10) = 100, and the value falls toward 0 as time runs out.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;  // Actualiza el tiempo restante
                }
            }

            @Override
            public void onFinish() {
                // Same guard as in the resumed countdown, so a skip or pause cannot lead to a
                // second navigation.
                if (paused || skipped) return;
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada voz
                    speaker.speak(exerciseTitle); // Reproducir el texto si el setting 'voz' está habilitado
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerAltFragment());
            }
        };
        // The rest starts as soon as the view is built, without waiting for onStart.
        timer.start();


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once this is set, any countdown from this screen cancels at its next tick and stays
        // stopped until continue is pressed.
        paused = true; // Marcar el fragment como pausado

    }

    /**
     * Only forwards to the superclass, so a countdown stopped by onPause is not restarted here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * All moves from this screen to another fragment go through here, always into
     * R.id.content_main.
     */
    public void replaceFragment(Fragment fragment)
    {
        // Uses the manager that holds this fragment, so the new fragment replaces this one in the
        // same container. commit schedules the change rather than running it immediately.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main,fragment);
        ft.commit();
    }
}

/*
 * Shows a timed countdown for one exercise, with its data read from static fields of the M5 class
 * picked by the first true "Workout" flag and its duration parsed from that class's seconds text.
 * onCreateView fills the fields, sets up the buttons and starts a TickCountdown that ticks every
 * 100 ms, refreshing the seconds label, the progress bar and remainingMillis. The buttons, onPause
 * and both countdown callbacks share the paused and skipped flags; either flag makes a live
 * countdown cancel on its next tick and makes onTimerFinished return early. Continue builds a new
 * countdown from remainingMillis.
 */
package app.exercise4;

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

import app.pause.RestAltFragment2;
import app.pause.RestFragment3;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

/**
 * Countdown screen for one exercise, chosen by the "Workout" flags. The timer stops itself on its
 * next tick once paused or skipped is set. Finishing or the right button leads to
 * RestFragment3, and the left button leads to RestAltFragment2.
 */
public class ExerciseTimerFragment2 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Length in whole seconds parsed from durationText; it sets the first countdown and stays the
     * divisor for the progress percentage when a countdown is resumed.
     */
    private int seconds;
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, left and right buttons and by onPause, and cleared only by continue;
     * each tick reads it and cancels the countdown when it is true.
     */
    private boolean paused = false;
    private boolean skipped = false; // Para saber si se saltó el ejercicio
    /**
     * Keeps the most recent countdown so continue can cancel it before starting another.
     */
    private TickCountdown countdown;
    /**
     * Updated on each tick that runs, so after a pause it holds the last ticked value, which may
     * be up to about 100 ms before the press.
     */
    private long remainingMillis = 0;   // Guardará el tiempo restante al pausar
    private SharedPreferences prefs;
    /**
     * Static and therefore shared by all instances; each onCreateView overwrites it with the
     * selected class's seconds text.
     */
    public static String durationText;
    /**
     * Set in onCreateView from the chosen M5 class; cue is the next exercise's title, spoken on
     * finish or when moving forward.
     */
    String title, description, gifUrl, videoUrl, cue;
    // Callback que se ejecuta cuando el temporizador finaliza
    private void onTimerFinished() {
        // Guards against an onFinish that lands after a pause or skip but before a tick cancelled
        // the countdown, so no sound, speech or navigation happens then.
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0);

        // The "pito" and "voz" preferences default to true when unset, so the alert and speech are
        // on unless turned off.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        // Si la configuración "voz" está habilitada, anuncia la pausa
        if (prefs.getBoolean("voz", true)) {
            String texttitle = getResources().getString(R.string.pausa);
            // Speaks the rest label joined directly to the next exercise's title.
            speaker.speak(texttitle+cue);
        }
        // Reemplaza el fragmento actual con el de pausa
        replaceFragment(new RestFragment3());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Acceder a SharedPreferences
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are tried from act01 to act07 and the first true one is used; act01 defaults
        // to true, so M5_1Act is chosen when nothing is stored. With all flags false, no branch
        // runs, the instance fields stay null and durationText keeps its previous static value.
        boolean[] act01 = {sharedPrefs.getBoolean("act01", true)};
        boolean[] act02 = {sharedPrefs.getBoolean("act02", false)};
        boolean[] act03 = {sharedPrefs.getBoolean("act03", false)};
        boolean[] act04 = {sharedPrefs.getBoolean("act04", false)};
        boolean[] act05 = {sharedPrefs.getBoolean("act05", false)};
        boolean[] act06 = {sharedPrefs.getBoolean("act06", false)};
        boolean[] act07 = {sharedPrefs.getBoolean("act07", false)};

        // Datos del ejercicio según la actividad seleccionada
        if (act01[0]) {
            // Every branch reads the fields numbered 5 for this exercise and the title numbered 6
            // as cue; only the field names and the duration field vary between classes.
            title = M5_1Act.exerciseTitle5;
            description = M5_1Act.exerciseDesc5;
            gifUrl = M5_1Act.exerciseGifUrl5;
            videoUrl = M5_1Act.exerciseVideoUrl5;
            cue = M5_1Act.exerciseTitle6;
            durationText = M5_1Act.exerciseSeconds; // Duración en segundos
        } else if (act02[0]) {
            title = M5_2Act.exercise05Title;
            description = M5_2Act.exercise05Desc;
            gifUrl = M5_2Act.exercise05Gif;
            videoUrl = M5_2Act.exercise05Video;
            cue = M5_2Act.exercise06Title;
            durationText = M5_2Act.exerciseSeconds; // Duración en segundos
        } else if (act03[0]) {
            title = M5_3Act.exerciseTitle5;
            description = M5_3Act.exerciseDesc5;
            gifUrl = M5_3Act.exerciseGif5;
            videoUrl = M5_3Act.exerciseVideo5;
            cue = M5_3Act.exerciseTitle6;
            durationText = M5_3Act.workSeconds; // Duración en segundos
        } else if (act04[0]) {
            title = M5_4Act.exerciseTitle5;
            description = M5_4Act.exerciseDesc5;
            gifUrl = M5_4Act.exerciseGif5;
            videoUrl = M5_4Act.exerciseVideo5;
            cue = M5_4Act.exerciseTitle6;
            durationText = M5_4Act.exerciseSecs; // Duración en segundos
        } else if (act05[0]) {
            title = M5_5Act.exerciseTitle5;
            description = M5_5Act.exerciseDesc5;
            gifUrl = M5_5Act.exerciseGif5;
            videoUrl = M5_5Act.exerciseVideo5;
            cue = M5_5Act.exerciseTitle6;
            durationText = M5_5Act.exerciseSecs; // Duración en segundos
        } else if (act06[0]) {
            title = M5_6Act.exercise05Title;
            description = M5_6Act.exercise05Desc;
            gifUrl = M5_6Act.exercise05Gif;
            videoUrl = M5_6Act.exercise05Video;
            cue = M5_6Act.exercise06Title;
            durationText = M5_6Act.exerciseSeconds; // Duración en segundos
        } else if (act07[0]) {
            title = M5_7Act.title5;
            description = M5_7Act.desc5;
            gifUrl = M5_7Act.gif5;
            videoUrl = M5_7Act.video5;
            cue = M5_7Act.title6;
            durationText = M5_7Act.timeExRes; // Duración en segundos
        }



        // Vincular vistas
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF URL asynchronously and binds the request to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Local copies captured by the info click handler, holding the values chosen for this
        // screen.
        String temptitle = title;
        String tempdescription = description;
        String tempgifUrl = gifUrl;
        String tempvideoUrl = videoUrl;
        // Imagen de la herramienta
        ImageView imgHerramienta = view.findViewById(R.id.ejer5);
        imgHerramienta.setImageResource(R.drawable.ic_tool_8);
        // The height value is in raw pixels rather than density-independent units.
        imgHerramienta.getLayoutParams().height = 100;

        // Botón para mostrar descripción
        LinearLayout lyInfo = view.findViewById(R.id.info);

        // The info tap sets paused, so the countdown halts on its next tick while the detail
        // screen is open; it stays stopped on return until continue is pressed.
        lyInfo.setOnClickListener(v -> {
            paused = true;
            Intent intent = new Intent(getContext(), DetailActCls.class);
            // Agregar datos al Intent
            intent.putExtra("titulo", temptitle);
            intent.putExtra("desc", tempdescription);
            intent.putExtra("gif", tempgifUrl);
            intent.putExtra("video", tempvideoUrl);
            startActivity(intent);
        });

        // Configurar el temporizador
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException when durationText is null or not a plain
        // integer.
        seconds = Integer.parseInt(durationText);

        // Botón para continuar
        ImageView btnContinuar = view.findViewById(R.id.continuar);
        // Since paused is not checked here, a tap while the timer runs cancels the live countdown
        // and restarts from remainingMillis, the value of the last tick, so the clock can jump
        // back by up to one tick.
        btnContinuar.setOnClickListener(v -> {
            paused = false;
            skipped = false;

            // Reanudar el temporizador desde donde se pausó
            long millisToResume = remainingMillis;
            if (countdown != null) {
                countdown.cancel();
            }
            // Cancelled countdowns are not resumed, so a new one is built from the saved
            // remainingMillis; progress is still measured against the full seconds.
            countdown = new TickCountdown(millisToResume, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (paused || skipped) {
                        cancel();
                        return;
                    }
                    // Integer division truncates, so 9999 ms left shows 9.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Example: seconds = 40 gives a divisor of 400, so 20000 ms left yields 50 and
                    // 4000 ms yields 10.
                    int progress = (int) (millisUntilFinished / (seconds * 10)); // en % de 100
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    onTimerFinished();
                }
            };
            countdown.start();

            // Voz
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.sn_weiter);
                speaker.speak(text);
            }
        });

        // Botón para pausar
        ImageView btnPausa = view.findViewById(R.id.pausa);
        // This only sets the flag; the running countdown notices it on its next tick and cancels,
        // leaving remainingMillis at the last ticked value.
        btnPausa.setOnClickListener(v -> {
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.sn_pause);
                speaker.speak(text);
            }
            paused = true;
        });

        // Botón para ir a la pantalla de pausa anterior (recuperar ejercicio)
        ImageView btnLeft = view.findViewById(R.id.left);

        btnLeft.setOnClickListener(v -> {
            paused = true;
            // Setting skipped too keeps a late onFinish from also moving to the next rest screen.
            skipped = true; // importante: detener el contador
            // Si la configuración "voz" está habilitada, anuncia el ejercicio actual
            if (prefs.getBoolean("voz", true)) {
                String texttitle = getResources().getString(R.string.pausa);
                // This names the current exercise from title, not the upcoming one in cue.
                speaker.speak(texttitle+title);
            }
            replaceFragment(new RestAltFragment2());
        });

        // Botón para avanzar al siguiente ejercicio
        ImageView btnRight = view.findViewById(R.id.right);
        btnRight.setOnClickListener(v -> {
            paused = true;
            // Without skipped set, a late onFinish could replace the fragment a second time.
            skipped = true; // importante: detener el contador
            // Si la configuración "voz" está habilitada, anuncia la pausa
            if (prefs.getBoolean("voz", true)) {
                String texttitle = getResources().getString(R.string.pausa);
                speaker.speak(texttitle+cue);
            }
            replaceFragment(new RestFragment3());
        });

        // Progreso y temporizador
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Para rellenar de derecha a izquierda
        timerText = view.findViewById(R.id.timer);

        // Iniciar TextToSpeech
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Iniciar temporizador
        long millisInFuture = seconds * 1000;
        // Its onTick and onFinish match the countdown that continue builds, so a change to one
        // should be made to both.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (seconds * 10)); // en % de 100
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                onTimerFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause(); // Llama al método original

        // Detiene el temporizador en curso
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop(); // Llama al método original
    }

    /**
     * Replaces the content of R.id.content_main through the parent fragment manager without a back
     * stack entry, so back navigation skips this screen; commit is applied asynchronously.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }


}

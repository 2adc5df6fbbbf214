/*
 * Runs one timed exercise screen. On creation it reads from the "Workout" preferences which
 * routine is active, copies that routine's 13-suffixed title, description, GIF and video, plus its
 * 14-suffixed title, into fields, and starts a countdown of the routine's configured seconds. Each
 * tick writes the remaining whole seconds and a percentage to the timer text and progress bar, and
 * stores the remaining milliseconds that the continue button later restarts from. The paused and
 * skipping flags are shared by every listener and countdown: setting either makes the running
 * countdown cancel itself on its next tick and stops onFinish from calling advance. Reaching zero
 * calls advance, and the left and right buttons replace this fragment with PauseFragmentFirst or
 * PauseFragmentSecond.
 */
package exercise5;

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
import app.workout.pause5.PauseFragmentFirst;
import app.workout.pause5.PauseFragmentSecond;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;

public class ExerciseTimerAltFragment2 extends Fragment {

    private SharedPreferences prefs;
    private int durationSeconds;
    /**
     * Static, so one value is shared by every instance and is visible to other classes. Each
     * onCreateView overwrites it before parsing it into durationSeconds.
     */
    public static String durationText;
    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Checked by every countdown callback. Once true, the next onTick cancels that countdown and
     * onFinish returns without advancing.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, and cleared by continue. The callbacks test it
     * exactly as they test paused, so the timer cannot advance a second time after the user has
     * already navigated away.
     */
    private boolean skipping = false;
    /**
     * Last remaining time seen by a running tick, in milliseconds. Continue restarts from this
     * value, so resuming loses at most the time since the last tick.
     */
    private long remainingMillis = 0;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String instruction;
    private GifImageView gifView;
    /**
     * Only one countdown should drive the views at a time. Continue cancels whatever is stored
     * here before replacing it.
     */
    private TickCountdown countdown;

    /**
     * The click listeners below read speaker, timerText and progressBar, which are assigned
     * further down. This works because clicks can only arrive after this method has returned.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Obtener datos de SharedPreferences
        SharedPreferences appPrefs = requireActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only the first true flag, in order act01 to act10, chooses the routine. act01 defaults
        // to true, so with nothing stored the first routine is used. For example, if act01 is
        // stored false and both act03 and act05 are true, the act03 branch runs.
        final boolean[] act01 = {appPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {appPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {appPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {appPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {appPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {appPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {appPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {appPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {appPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {appPrefs.getBoolean("act10", false)};

        // Each branch fills the same five fields plus durationText. The field names differ per
        // routine class, so a new routine needs its own branch with its own names.
        if (act01[0]) {title= com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef.exerciseTitle13;
            description = Act01Ef.exerciseDesc13;
            gifUrl = Act01Ef.exerciseGif13;
            videoUrl = Act01Ef.exerciseVideo13;
            instruction = Act01Ef.exerciseTitle14;
            durationText= Act01Ef.exerciseSeconds;
        } else if (act02[0]) {
            title= Act02Ef.exerciseTitle13;
            description = Act02Ef.exerciseDesc13;
            gifUrl = Act02Ef.exerciseGif13;
            videoUrl = Act02Ef.exerciseVideo13;
            instruction = Act02Ef.exerciseTitle14;
            durationText= Act02Ef.exerciseSecs;
        } else if (act03[0]) {
            title= Act03Ef.title13;
            description = Act03Ef.description13;
            gifUrl = Act03Ef.gifUrl13;
            videoUrl = Act03Ef.videoUrl13;
            instruction = Act03Ef.title14;
            durationText= Act03Ef.exerciseSeconds;
        } else if (act04[0]) {
            title= Act04Ef.exerciseTitle13;
            description = Act04Ef.exerciseDesc13;
            gifUrl = Act04Ef.exerciseGif13;
            videoUrl = Act04Ef.exerciseVideo13;
            instruction = Act04Ef.exerciseTitle14;
            durationText= Act04Ef.exerciseSeconds;
        } else if (act05[0]) {
            title= Act05Ef.exerciseTitle13;
            description = Act05Ef.exerciseDesc13;
            gifUrl = Act05Ef.exerciseGif13;
            videoUrl = Act05Ef.exerciseVideo13;
            instruction = Act05Ef.exerciseTitle14;
            durationText= Act05Ef.timeExerciseSecs;
        } else if (act06[0]) {
            title= Act06Ef.title13;
            description = Act06Ef.desc13;
            gifUrl = Act06Ef.gif13;
            videoUrl = Act06Ef.video13;
            instruction = Act06Ef.title14;
            durationText= Act06Ef.exerciseSeconds;
        } else if (act07[0]) {
            title= Act07Ef.exerciseTitle13;
            description = Act07Ef.exerciseDesc13;
            gifUrl = Act07Ef.exerciseGif13;
            videoUrl = Act07Ef.exerciseVideo13;
            instruction = Act07Ef.exerciseTitle14;
            durationText= Act07Ef.exerciseSeconds;
        } else if (act08[0]) {
            title= Act08Ef.exerciseTitle13;
            description = Act08Ef.exerciseDesc13;
            gifUrl = Act08Ef.exerciseGif13;
            videoUrl = Act08Ef.exerciseVideo13;
            instruction = Act08Ef.exerciseTitle14;
            durationText= Act08Ef.exerciseSeconds;
        } else if (act09[0]) {
            title= Act09Ef.exerciseTitle13;
            description = Act09Ef.exerciseDesc13;
            gifUrl = Act09Ef.exerciseGif13;
            videoUrl = Act09Ef.exerciseVideo13;
            instruction = Act09Ef.exerciseTitle14;
            durationText= Act09Ef.exerciseSeconds;
        } else if (act10[0]) {
            title= Act10Ef.exercise13Title;
            description = Act10Ef.exercise13Desc;
            gifUrl = Act10Ef.exercise13Gif;
            videoUrl = Act10Ef.exercise13Video;
            instruction = Act10Ef.exercise14Title;
            durationText= Act10Ef.exerciseSeconds;
        }

        // This local TextView shadows the title field. That is why the fragment's string is
        // reached as this.title here and as ExerciseTimerAltFragment2.this.title in the
        // left-button listener.
        TextView title = view.findViewById(R.id.titulo);

        // Establecemos el título del ejercicio
        title.setText(this.title);

        // Cargar el gif 1 en gifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        //Imagen materiales
        String t= this.title;
        String desc =this.description;
        String gif= this.gifUrl;
        String video=videoUrl;

        // The image is looked up by the ejer13 id, in keeping with the 13-suffixed fields this
        // fragment shows.
        ImageView imagen1 = view.findViewById(R.id.ejer13);

        // Establecer un recurso para la primera ImageView
        imagen1.setImageResource(R.drawable.ic_tool_8);

        // Cambiar altura
        ViewGroup.LayoutParams layoutParams = imagen1.getLayoutParams();
        // LayoutParams.height is in pixels, not density-independent units.
        layoutParams.height = 100;

        LinearLayout icono = view.findViewById(R.id.info);

        // Abrir la actividad de detalle al pulsar el icono de información
        icono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen stops the timer through the shared flag. onResume does
                // not clear it, so after returning the user must press continue.
                paused = true;
                // These extra keys must match the names the receiving activity reads.
                Intent intent = new Intent(getActivity(), DetailActCls.class);
                intent.putExtra("titulo", t);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video",video);
                startActivity(intent);
            }
        });

        // The "voz" and "pito" switches come from the default preferences, not from the "Workout"
        // file read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // durationText must be a plain decimal integer string, for example "30" becomes 30.
        // Integer.parseInt throws NumberFormatException for anything else.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A fresh countdown starts from the last stored remainingMillis. The previous
                // countdown is cancelled first.
                paused = false;
                // Both flags must be cleared first. Otherwise the new countdown's first tick would
                // see them and cancel itself at once.
                skipping = false; // reinicia indicador

                // Iniciar el temporizador con el tiempo restante
                if (countdown != null) {
                    // Without this, a countdown that has not yet reached a tick after pause would
                    // keep running alongside the new one, updating the same views and possibly
                    // calling advance.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // If the user paused or navigated away before the end, the countdown
                        // finishing must not trigger the alert, the speech or a second fragment
                        // replacement.
                        if (paused || skipping) return;
                        advance();
                    }

                    @Override
                    public void onTick(long milisTerminado) {
                        if (paused || skipping) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(milisTerminado / 1000));

                            // Actualizar la barra de progreso
                            int progresoActual = (int) (milisTerminado / (durationSeconds * 10));
                            progressBar.setProgress(progresoActual);

                            remainingMillis = milisTerminado; // Actualizar el tiempo restante
                        }
                    }
                };
                countdown.start();

                // The spoken cue is given after the countdown has already started, and only when
                // the "voz" preference is on (default true).
                if (prefs.getBoolean("voz", true)) {
                    String pausa= getResources().getString(R.string.sn_weiter);
                    speaker.speak(pausa);
                }
            }
        });


        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing only sets the flag. The running countdown notices it on its next tick
                // and cancels itself, leaving remainingMillis at that tick's value.
                if (prefs.getBoolean("voz", true)) {
                    String pausa= getResources().getString(R.string.sn_pause);
                    speaker.speak(pausa);
                }
                paused = true;
            }
        });


        ImageView izquierda = view.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the fragment is replaced, so neither a pending tick
                // nor a finish can fire advance afterwards.
                paused = true;
                skipping = true; // detiene el temporizador en el onTick

                if (prefs.getBoolean("voz", true)) {
                    // The announcement names this exercise's own title, unlike the right button,
                    // which announces instruction.
                    String announcement = getResources().getString(R.string.pausa) + ExerciseTimerAltFragment2.this.title;
                    speaker.speak(announcement);
                }

                showFragment(new PauseFragmentFirst());
            }
        });


        ImageView derecha = view.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same navigation as the natural end reaching advance, but without the alert sound
                // and without resetting the progress bar.
                paused = true;
                skipping = true; // detiene el temporizador en el onTick

                if (prefs.getBoolean("voz", true)) {
                    String announcement = getResources().getString(R.string.pausa) + instruction;
                    speaker.speak(announcement);
                }

                showFragment(new PauseFragmentSecond());
            }
        });


        this.progressBar = view.findViewById(R.id.progressBar);
        // Turned half a turn so the bar fills from the opposite end as the progress value falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Created after the listeners are set but before any of them can run, since each one calls
        // speak on it.
        speaker = new TextToSpeaker();
        speaker.init(getActivity());

        // Tiempo en milisegundos
        long segundos = durationSeconds * 1000;

        // The first countdown runs the full duration, durationSeconds times 1000 (for example 30
        // gives 30000). Its callbacks match the ones continue builds.
        countdown = new TickCountdown(segundos, 100) {
            @Override
            public void onFinish() {
                if (paused || skipping) return;
                advance();
            }

            @Override
            public void onTick(long milisTerminado) {

                if (paused || skipping) {
                    cancel(); // cancela el timer para que no emita beep o voz
                } else {
                    // Actualizar el texto del temporizador
                    timerText.setText(String.valueOf(milisTerminado / 1000));

                    // Actualizar la barra de progreso
                    int progresoActual = (int) (milisTerminado / (durationSeconds *10));
                    progressBar.setProgress(progresoActual);

                    remainingMillis = milisTerminado; // Actualizar el tiempo restante
                }
            }
        };
        countdown.start();
        return view;
    }

    /**
     * Called only from onFinish when neither flag is set. It clears the bar, plays the alert,
     * speaks the pause prefix followed by instruction, then replaces this fragment.
     */
    private void advance() {
        progressBar.setProgress(0);
        // The alert plays only when the "pito" preference is on, which it is by default.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getActivity());
        }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + instruction;
            speaker.speak(text);
        }
        showFragment(new PauseFragmentSecond());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including being replaced by showFragment, stops the countdown on its
        // next tick through the shared flag.
        paused = true;
    }

    /**
     * Nothing here clears paused, so a countdown stopped by onPause stays stopped until continue
     * is pressed.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever occupies R.id.content_main in the parent fragment manager. commit
     * schedules the change rather than applying it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

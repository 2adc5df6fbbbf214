/*
 * Runs one timed exercise screen: it reads which workout is active from the "Workout" preferences,
 * then copies that workout's title, description, GIF, video, a second title used for speech, and
 * duration. It shows these and starts a countdown whose ticks update the seconds label and a
 * reversed progress bar, and record the time left. The paused and navigating flags are shared by
 * the tick callbacks, the buttons and onPause; a tick that sees either flag cancels the countdown.
 * Continue rebuilds the countdown from the recorded time, the arrows jump to one of two pause
 * screens, and a natural finish beeps, speaks and swaps in PauseFragment4.
 */
package app.exercise19;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause9.PauseExerciseFragment3;
import app.workout.pause9.PauseFragment4;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;

public class ExerciseFragment13 extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextToSpeaker voice = null;
    private SharedPreferences prefs;
    String spokenDescription;
    /**
     * Public and static, so it is shared by every instance; if no activity flag matches below, it
     * keeps the value set by the last instance that matched one.
     */
    public static String durationText;
    /**
     * Whole seconds parsed from durationText; also used to scale the progress percentage.
     */
    private int durationSeconds;
    /**
     * Set by the pause, detail and arrow clicks and by onPause; any tick that sees it true cancels
     * the countdown, and only continue clears it.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons, so advanceToNext returns early and a late finish does not
     * replace the fragment a second time.
     */
    private boolean navigating = false;
    /**
     * Last time left seen by a tick that ran while not paused, in the same units as
     * millisUntilFinished; continue restarts from it. Stays 0 until the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * The countdown that is running or was last started; continue cancels it before creating a
     * replacement.
     */
    private TickCountdown countdown;

    // ----------------------------
    // Procesa una actividad válida: cuenta atrás, reproduce voz y muestra la actividad.
    // Transiciona al siguiente fragmento.
    // ----------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Obtener preferencias
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // ✅ Obtener todas las actividades como `boolean[]`
        boolean[] act01 = { sharedPreferences.getBoolean("act01", true) };
        boolean[] act02 = { sharedPreferences.getBoolean("act02", false) };
        boolean[] act03 = { sharedPreferences.getBoolean("act03", false) };
        boolean[] act04 = { sharedPreferences.getBoolean("act04", false) };
        boolean[] act05 = { sharedPreferences.getBoolean("act05", false) };
        boolean[] act06 = { sharedPreferences.getBoolean("act06", false) };
        boolean[] act07 = { sharedPreferences.getBoolean("act07", false) };
        boolean[] act08 = { sharedPreferences.getBoolean("act08", false) };
        boolean[] act09 = { sharedPreferences.getBoolean("act09", false) };
        boolean[] act10 = { sharedPreferences.getBoolean("act10", false) };
        boolean[] act11 = { sharedPreferences.getBoolean("act11", false) };
        boolean[] act12 = { sharedPreferences.getBoolean("act12", false) };
        boolean[] act13 = { sharedPreferences.getBoolean("act13", false) };
        boolean[] act14 = { sharedPreferences.getBoolean("act14", false) };
        boolean[] act15 = { sharedPreferences.getBoolean("act15", false) };
        boolean[] act16 = { sharedPreferences.getBoolean("act16", false) };
        boolean[] act17 = { sharedPreferences.getBoolean("act17", false) };
        boolean[] act18 = { sharedPreferences.getBoolean("act18", false) };

        // ✅ Extraer los valores reales de los arrays
        if (act01[0]) {
            // Flags are tested in order from act01 to act18 and the first true one wins, so two
            // true flags select the lower number; only act01 defaults to true, so with no stored
            // keys this branch runs.
            title           = Act01WEq.exerciseTitle7;
            description     = Act01WEq.exerciseDesc7;
            gifUrl          = Act01WEq.exerciseGif7;
            videoUrl        = Act01WEq.exerciseVideo7;
            // spokenDescription comes from a different field than title and is what gets spoken
            // when leaving through the right arrow or on finish.
            spokenDescription = Act01WEq.exerciseTitle8;
            durationText    = Act01WEq.exerciseSeconds;
        } else if (act02[0]) {
            title           = Act02WEq.exerciseTitle7;
            description     = Act02WEq.exerciseDesc7;
            gifUrl          = Act02WEq.exerciseGif7;
            videoUrl        = Act02WEq.exerciseVideo7;
            spokenDescription = Act02WEq.exerciseTitle8;
            durationText    = Act02WEq.exerciseSeconds;
        } else if (act03[0]) {
            title           = Act03WEq.titleEx7;
            description     = Act03WEq.descEx7;
            gifUrl          = Act03WEq.gifEx7;
            videoUrl        = Act03WEq.videoEx7;
            spokenDescription = Act03WEq.titleEx8;
            durationText    = Act03WEq.timeExercise;
        } else if (act04[0]) {
            title           = Act04WEq.exercise7Title;
            description     = Act04WEq.exercise7Desc;
            gifUrl          = Act04WEq.exercise7Gif;
            videoUrl        = Act04WEq.exercise7Video;
            spokenDescription = Act04WEq.exercise8Title;
            durationText    = Act04WEq.exerciseSeconds;
        } else if (act05[0]) {
            title           = Act05WEq.title07;
            description     = Act05WEq.desc07;
            gifUrl          = Act05WEq.gif07;
            videoUrl        = Act05WEq.video07;
            spokenDescription = Act05WEq.title08;
            durationText    = Act05WEq.exerciseSecs;
        } else if (act06[0]) {
            title           = Act06WEq.exercise7Title;
            description     = Act06WEq.exercise7Desc;
            gifUrl          = Act06WEq.exercise7Gif;
            videoUrl        = Act06WEq.exercise7Video;
            spokenDescription = Act06WEq.exercise8Title;
            durationText    = Act06WEq.exerciseSeconds;
        } else if (act07[0]) {
            title           = Act07WEq.exerciseTitle7;
            description     = Act07WEq.exerciseDesc7;
            gifUrl          = Act07WEq.exerciseGif7;
            videoUrl        = Act07WEq.exerciseVideo7;
            spokenDescription = Act07WEq.exerciseTitle8;
            durationText    = Act07WEq.exerciseSeconds;
        } else if (act08[0]) {
            title           = Act08WEq.exerciseTitle7;
            description     = Act08WEq.exerciseDesc7;
            gifUrl          = Act08WEq.exerciseGif7;
            videoUrl        = Act08WEq.exerciseVideo7;
            spokenDescription = Act08WEq.exerciseTitle8;
            // Each class names its duration field differently, but every branch feeds the same
            // durationText string.
            durationText    = Act08WEq.restSecsText;
        } else if (act09[0]) {
            title           = Act09WEq.exercise7Title;
            description     = Act09WEq.exercise7Description;
            gifUrl          = Act09WEq.exercise7Gif;
            videoUrl        = Act09WEq.exercise7Video;
            spokenDescription = Act09WEq.exercise8Title;
            durationText    = Act09WEq.exerciseSeconds;
        } else if (act10[0]) {
            title           = Act10WEq.exerciseTitle7;
            description     = Act10WEq.exerciseDesc7;
            gifUrl          = Act10WEq.exerciseGif7;
            videoUrl        = Act10WEq.exerciseVideo7;
            spokenDescription = Act10WEq.exerciseTitle8;
            durationText    = Act10WEq.workSeconds;
        } else if (act11[0]) {
            title           = Act11WEq.exerciseTitle7;
            description     = Act11WEq.exerciseDesc7;
            gifUrl          = Act11WEq.exerciseGif7;
            videoUrl        = Act11WEq.exerciseVideo7;
            spokenDescription = Act11WEq.exerciseTitle8;
            durationText    = Act11WEq.exerciseSeconds;
        } else if (act12[0]) {
            title           = Act12WEq.exerciseTitle7;
            description     = Act12WEq.exerciseDesc7;
            gifUrl          = Act12WEq.exerciseGif7;
            videoUrl        = Act12WEq.exerciseVideo7;
            spokenDescription = Act12WEq.exerciseTitle8;
            durationText    = Act12WEq.exerciseSecs;
        } else if (act13[0]) {
            title           = Act13WEq.exerciseTitle7;
            description     = Act13WEq.exerciseDesc7;
            gifUrl          = Act13WEq.exerciseGif7;
            videoUrl        = Act13WEq.exerciseVideo7;
            spokenDescription = Act13WEq.exerciseTitle8;
            durationText    = Act13WEq.exerciseSecondsText;
        } else if (act14[0]) {
            title           = Act14WEq.title7;
            description     = Act14WEq.desc7;
            gifUrl          = Act14WEq.gif7;
            videoUrl        = Act14WEq.video7;
            spokenDescription = Act14WEq.title8;
            durationText    = Act14WEq.timeExercise;
        } else if (act15[0]) {
            title           = Act15WEq.exercise07Title;
            description     = Act15WEq.exercise07Desc;
            gifUrl          = Act15WEq.exercise07Gif;
            videoUrl        = Act15WEq.exercise07Video;
            spokenDescription = Act15WEq.exercise08Title;
            durationText    = Act15WEq.exerciseSecs;
        } else if (act16[0]) {
            title           = Act16WEq.title7;
            description     = Act16WEq.desc7;
            gifUrl          = Act16WEq.gif7;
            videoUrl        = Act16WEq.video7;
            spokenDescription = Act16WEq.title8;
            durationText    = Act16WEq.exerciseSeconds;
        } else if (act17[0]) {
            title           = Act17WEq.exerciseTitle7;
            description     = Act17WEq.exerciseDesc7;
            gifUrl          = Act17WEq.exerciseGif7;
            videoUrl        = Act17WEq.exerciseVideo7;
            spokenDescription = Act17WEq.exerciseTitle8;
            durationText    = Act17WEq.exerciseSecs;
        } else if (act18[0]) {
            title           = Act18WEq.exercise7Title;
            description     = Act18WEq.exercise7Desc;
            gifUrl          = Act18WEq.exercise7Gif;
            videoUrl        = Act18WEq.exercise7Video;
            spokenDescription = Act18WEq.exercise8Title;
            // If every flag is false, no branch runs: title and the other instance fields stay
            // null and durationText keeps its earlier static value, which the parseInt call below
            // must still accept.
            durationText    = Act18WEq.exerciseSeconds;
        }

        // ✅ Asignar título
        TextView fragmentTitle = view.findViewById(R.id.titulo);
        fragmentTitle.setText(title);

        // ✅ Cargar GIF
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously, and with(this) ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Copies taken now, so the detail click sends the values shown at creation even if the
        // fields change later.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        // Mostrar imagen de ejercicio
        ImageView imagenTarget7 = view.findViewById(R.id.ejer7);
        imagenTarget7.setImageResource(R.drawable.ic_tool_8);
        // Layout params height is in pixels, so 100 is not scaled by screen density.
        imagenTarget7.getLayoutParams().height = 100;

        // Ir a detalle
        LinearLayout detalle = view.findViewById(R.id.info);
        detalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses without setting navigating, so the timer stops at the next tick and
                // continue can resume it after returning from the detail screen.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        // Obtener preferencias
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Convertir duración seleccionada
        durationSeconds = Integer.parseInt(durationText);

        // Botón continuar
        ImageView buttonContinuar = view.findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both flags so the new countdown's ticks run and a later finish can
                // advance.
                paused = false;
                navigating = false;
                // Resumes from the last recorded time rather than the full duration.
                long startTime = remainingMillis;
                // The old countdown is cancelled first so two timers never update the same views.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(startTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same formula as the first countdown: the full duration stays the
                            // denominator, so the bar keeps its scale after a resume.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        advanceToNext();
                    }
                };
                countdown.start();

                // voice is assigned later in onCreateView, but a click can only arrive after the
                // view is returned, so it is set by then.
                if (prefs.getBoolean("voz", true)) {
                    String textoAVoz = getResources().getString(R.string.sn_weiter);
                    voice.speak(textoAVoz);
                }
            }
        });

        // Botón pausa
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    voice.speak(texto);
                }
                // The countdown is not cancelled directly; its next tick sees paused and cancels
                // itself, leaving remainingMillis at the last shown value.
                paused = true;
            }
        });

        // Botón izquierda (PauseExerciseFragment3)
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the swap, so the old countdown cancels on its next
                // tick and a pending finish does nothing.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // The left arrow announces the current title; the right arrow and a finish
                    // announce spokenDescription instead.
                    String textoAVoz = getResources().getString(R.string.pausa) + title;
                    voice.speak(textoAVoz);
                }
                replaceFragment(new PauseExerciseFragment3());
            }
        });

        // Botón derecha (PauseFragment4)
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same transition and speech a natural finish makes, but without the alert sound.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String textoAVoz = getResources().getString(R.string.pausa) + spokenDescription;
                    voice.speak(textoAVoz);
                }
                replaceFragment(new PauseFragment4());
            }
        });

        // TimeLeft
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the falling progress is drawn from the opposite side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Voz
        voice = new TextToSpeaker();
        // Created before the first countdown starts, since onFinish may speak through it.
        voice.init(getContext());       // initializing TTS Engine

        // Cuenta atrás
        long duration = durationSeconds * 1000;
        // Started only after timerText, progressBar, voice and prefs are assigned, because its
        // callbacks use all of them.
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // With durationSeconds 30 the divisor is 300, so 15000 left gives progress 50
                    // and 30000 gives 100; a durationSeconds of 0 makes the divisor zero and
                    // throws ArithmeticException here.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10)); //Controlar DURACIÓN
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside the tick stops further ticks; remainingMillis keeps
                    // the value from the last tick that ran while not paused.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                advanceToNext();
            }
        };
        countdown.start();

        return view;
    }

    // ----------------------------
    // Avanza al siguiente fragmento: sonido, voz y transición.
    // ----------------------------
    private void advanceToNext() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || navigating) return;
        // Empties the bar, since the last tick may have left it above zero.
        progressBar.setProgress(0);

        // pito controls the alert sound and voz the speech; both default to on when the key is
        // missing.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String textoAVoz = getResources().getString(R.string.pausa) + spokenDescription;
            voice.speak(textoAVoz);
        }

        // Leads to PauseFragment4, the same screen as the right arrow.
        replaceFragment(new PauseFragment4());

    }

    // ----------------------------
    // Pausa el temporizador al pasar de estado.
    // ----------------------------
    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer through the next tick when the fragment leaves the foreground; nothing
        // in onStart clears the flag, so the user must press continue to resume.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only delegates to the superclass; timer state is left untouched here and in onStop.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void replaceFragment(Fragment fragment){
        // Swaps the content_main container in the parent fragment manager without adding to the
        // back stack; the manager applies the commit asynchronously.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

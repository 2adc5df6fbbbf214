/*
 * Runs a timed rest before the next exercise. It reads eighteen act flags from the "Workout"
 * preferences and takes from the first selected entry a previous title, the upcoming title, its
 * description, GIF, video and rest seconds. It shows these with a countdown that ticks every 100
 * ms. The click listeners and the countdown share only the paused and skipping flags: listeners
 * raise them, and the next tick cancels the countdown. An undisturbed finish plays the alert,
 * speaks the upcoming title and replaces this screen with WorkoutStepFragment. Continue clears the
 * flags and starts a new countdown from remainingMillis, the last value a running tick stored.
 */
package app.exercise7;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

/**
 * Every callback created in onCreateView reads and writes the fields of the instance that built
 * it.
 */
public class RestFragment8 extends Fragment {

    /**
     * Rotated 180 degrees and fed values from 0 to 100 that are scaled on pauseSeconds.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left and is rewritten by each running tick.
     */
    private TextView timerText;
    /**
     * Parsed once from duration. It is both the countdown length and the base of the progress
     * scale.
     */
    private int pauseSeconds;
    /**
     * Default preferences, where voz and pito are read each time a listener or finish handler
     * runs.
     */
    private SharedPreferences prefs;
    /**
     * Filled by Glide with the chosen entry's GIF.
     */
    private GifImageView gifView;
    /**
     * This is static, so every instance shares it and the last view created overwrites it. The
     * parse below reads this shared value, not a local.
     */
    public static String duration;
    /**
     * Created and initialised in onCreateView before any listener can reach it.
     */
    private TextToSpeaker speech = null;
    /**
     * Only passed on as the video extra to the detail screen.
     */
    String videoUrl;
    String gifUrl;
    /**
     * Shown as the heading, spoken by the next arrow and on finish, and sent as the titulo extra.
     */
    String title;
    String description;
    /**
     * Spoken only by the previous arrow.
     */
    String previousTitle;
    /**
     * When either flag is true, each tick cancels its countdown instead of updating the view.
     */
    private boolean paused = false; // Variabile per tenere traccia dello stato di pausa
    /**
     * Set only by the previous and next arrows, always together with paused.
     */
    private boolean skipping = false;
    /**
     * Last remaining time stored by a running tick. It stays 0 until the first tick, and continue
     * restarts from it.
     */
    private long remainingMillis = 0;
    /**
     * Continue cancels whatever this holds before replacing it, so only the newest countdown is
     * kept here.
     */
    private app.timer.TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container only supplies layout parameters; the fragment manager attaches the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // A private store kept apart from the default preferences read later; only the act flags
        // come from it.
        SharedPreferences sharedPrefs2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only the first true flag in the order act01 to act18 picks the source, and act01
        // defaults to true when the key is absent. If every flag is stored false, all the fields
        // below stay null.
        boolean[] act01 = {sharedPrefs2.getBoolean("act01", true)};
        // Each array holds a single value and is read only at index 0.
        boolean[] act02 = {sharedPrefs2.getBoolean("act02", false)};
        boolean[] act03 = {sharedPrefs2.getBoolean("act03", false)};
        boolean[] act04 = {sharedPrefs2.getBoolean("act04", false)};
        boolean[] act05 = {sharedPrefs2.getBoolean("act05", false)};
        boolean[] act06 = {sharedPrefs2.getBoolean("act06", false)};
        boolean[] act07 = {sharedPrefs2.getBoolean("act07", false)};
        boolean[] act08 = {sharedPrefs2.getBoolean("act08", false)};
        boolean[] act09 = {sharedPrefs2.getBoolean("act09", false)};
        boolean[] act10 = {sharedPrefs2.getBoolean("act10", false)};
        boolean[] act11 = {sharedPrefs2.getBoolean("act11", false)};
        boolean[] act12 = {sharedPrefs2.getBoolean("act12", false)};
        boolean[] act13 = {sharedPrefs2.getBoolean("act13", false)};
        boolean[] act14 = {sharedPrefs2.getBoolean("act14", false)};
        boolean[] act15 = {sharedPrefs2.getBoolean("act15", false)};
        boolean[] act16 = {sharedPrefs2.getBoolean("act16", false)};
        boolean[] act17 = {sharedPrefs2.getBoolean("act17", false)};
        boolean[] act18 = {sharedPrefs2.getBoolean("act18", false)};

        // Each branch fills the same six fields. The source member names differ between entries
        // and must be matched one by one.
        if (act01[0]) {
            // previousTitle feeds the previous arrow's speech, while title feeds the heading, the
            // next arrow and the finish. That is why the two come from different members of the
            // entry class.
            previousTitle = Act01WN.exerciseTitle4;
            title = Act01WN.exerciseTitle5;
            description = Act01WN.exerciseDesc9;
            gifUrl = Act01WN.exerciseGif5;
            videoUrl = Act01WN.exerciseVideo5;
            duration = Act01WN.restSeconds;
        }else if (act02[0]) {
            previousTitle = Act02WN.exerciseTitle4;
            title = Act02WN.exerciseTitle5;
            description = Act02WN.exerciseDesc5;
                gifUrl = Act02WN.exerciseGif5;
                videoUrl = Act02WN.exerciseVideo5;
                duration = Act02WN.restSecs;
        }else if (act03[0]) {
            previousTitle = Act03WN.title04;
            title = Act03WN.title05;
            description = Act03WN.desc05;
                gifUrl = Act03WN.gifUrl05;
                videoUrl = Act03WN.videoUrl05;
                duration = Act03WN.timeRest;
        }else if (act04[0]) {
            previousTitle = Act04WN.exerciseTitle4;
            title = Act04WN.exerciseTitle5;
            description = Act04WN.exerciseDesc5;
                gifUrl = Act04WN.exerciseGif5;
                videoUrl = Act04WN.exerciseVideo5;
                duration = Act04WN.restSecs;
        }else if (act05[0]) {
            previousTitle = Act05WN.exerciseTitle4;
            title = Act05WN.exerciseTitle5;
            description = Act05WN.exerciseDesc5;
                gifUrl = Act05WN.exerciseGif5;
                videoUrl = Act05WN.exerciseVideo5;
                duration = Act05WN.timeRest;
        }else if (act06[0]) {
            previousTitle = Act06WN.exerciseTitle04;
            title = Act06WN.exerciseTitle05;
            description = Act06WN.exerciseDesc05;
                gifUrl = Act06WN.exerciseGif05;
                videoUrl = Act06WN.exerciseVideo05;
                duration = Act06WN.restSeconds;
        }else if (act07[0]) {
            previousTitle = Act07WN.title04;
            title = Act07WN.title05;
            description = Act07WN.desc05;
                gifUrl = Act07WN.gif05;
                videoUrl = Act07WN.video05;
                duration = Act07WN.restSecs;
        }else if (act08[0]) {
            previousTitle = Act08WN.titleText04;
            title = Act08WN.titleText05;
            description = Act08WN.descText05;
                gifUrl = Act08WN.gifUrl05;
                videoUrl = Act08WN.videoUrl05;
                duration = Act08WN.restSecs;
        }else if (act09[0]) {
            previousTitle = Act09WN.title04;
            title = Act09WN.title05;
            description = Act09WN.desc05;
                gifUrl = Act09WN.gifUrl05;
                videoUrl = Act09WN.videoUrl05;
                duration = Act09WN.restTime;
        }else if (act10[0]) {
            previousTitle = Act10WN.title04;
            title = Act10WN.title05;
            description = Act10WN.desc05;
                gifUrl = Act10WN.gif05;
                videoUrl = Act10WN.video05;
                duration = Act10WN.secsRest;
        }else if (act11[0]) {
            previousTitle = Act11WN.exerciseTitle4;
            title = Act11WN.exerciseTitle5;
            description = Act11WN.exerciseDesc5;
                gifUrl = Act11WN.exerciseGif5;
                videoUrl = Act11WN.exerciseVideo5;
                duration = Act11WN.restSecs;
        }else if (act12[0]) {
            previousTitle = Act12WN.exerciseTitle4;
            title = Act12WN.exerciseTitle5;
            description = Act12WN.exerciseDesc5;
                gifUrl = Act12WN.exerciseGif5;
                videoUrl = Act12WN.exerciseVideo5;
                duration = Act12WN.restSeconds;
        }else if (act13[0]) {
            previousTitle = Act13WN.exercise4Title;
            title = Act13WN.exercise5Title;
            description = Act13WN.exercise5Desc;
            gifUrl = Act13WN.exercise5Gif;
            videoUrl = Act13WN.exercise5Video;
            duration = Act13WN.restSecondsText;
        }else if (act14[0]) {
            previousTitle = Act14WN.title04;
            title = Act14WN.title05;
            description = Act14WN.desc05;
                gifUrl = Act14WN.gifUrl05;
                videoUrl = Act14WN.video05;
                duration = Act14WN.restSecs;
        }else if (act15[0]) {
            previousTitle = Act15WN.exercise4Title;
            title = Act15WN.exercise5Title;
            description = Act15WN.exercise5Desc;
                gifUrl = Act15WN.exercise5Gif;
                videoUrl = Act15WN.exercise5Video;
                duration = Act15WN.restSeconds;
        }else if (act16[0]) {
            previousTitle = Act16WN.exerciseTitle4;
            title = Act16WN.exerciseTitle5;
            description = Act16WN.exerciseDesc5;
                gifUrl = Act16WN.gifUrl05;
                videoUrl = Act16WN.videoUrl05;
                duration = Act16WN.restSeconds;
        } else if (act17[0]) {
            previousTitle = Act17WN.title04;
            title = Act17WN.title05;
            description = Act17WN.desc05;
            gifUrl = Act17WN.gif05;
            videoUrl = Act17WN.video05;
            duration = Act17WN.timeRest;
        } else if (act18[0]) {
            previousTitle = Act18WN.exercise4Title;
            title = Act18WN.exercise5Title;
            description = Act18WN.checkBox02;
            gifUrl = Act18WN.exercise5Gif;
            videoUrl = Act18WN.exercise5Video;
            duration = Act18WN.restSeconds;
        }

        // Mostrar el título del siguiente ejercicio
        ((TextView) rootView.findViewById(R.id.titulo)).setText(title);

        // Configurar la imagen del siguiente ejercicio
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Configurar icono de información
        ImageView informacionIcon = rootView.findViewById(R.id.ejer5);
        // The icon is set in code, which overrides any image the layout gives the ejer5 view.
        informacionIcon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colour with the tint.
        informacionIcon.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels, so this size does not scale with screen density.
        informacionIcon.getLayoutParams().height = 100;

        // Mostrar información adicional del ejercicio
        final String videoU = videoUrl;
        // Final copies let the anonymous listener read the values. The fields are not reassigned
        // later, so both hold the same strings.
        final String gifU = gifUrl;
        final String titulo = title;
        final String desc = description;
        // The whole info row is clickable, not only the icon.
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar cuenta regresiva anterior
                paused = true;

                // Abrir nueva pantalla de detalles
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gifU);
                intent.putExtra("video", videoU);
                // Starting the detail activity pauses the host, so this fragment's onPause also
                // sets paused. Either way the countdown stops on its next tick.
                startActivity(intent);
            }
        });

        // Mensaje de "Prepárate"
        ((TextView) rootView.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // Configurar preferencias de sonido y duración de pausa
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duration must be a plain decimal count of seconds. Integer.parseInt throws
        // NumberFormatException on null, empty or non-numeric text, and that would abort view
        // creation.
        pauseSeconds = Integer.parseInt(RestFragment8.duration);

        // Configurar progreso
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating 180 degrees mirrors the bar, so it drains toward the opposite end as progress
        // falls.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // Inicializar TextToSpeech
        speech = new TextToSpeaker();
        // init runs before any listener exists, so every later speak call has a speaker object.
        speech.init(getContext());

        // The multiplication is done in int before widening to long. It stays exact only while
        // pauseSeconds is at most 2147483.
        long totalDurationMillis = pauseSeconds * 1000; // Duración total de la pausa

        // Botón Pausa
        ImageView pausar = rootView.findViewById(R.id.pausa);
        // Only the flag is raised here; the countdown object stays in its field until continue
        // cancels and replaces it.
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausar el temporizador
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    // sn_pause comes from resources, so the spoken word follows the app's locale.
                    speech.speak(s);
                }
            }
        });

        // Botón Ejercicio anterior
        ImageView atras = rootView.findViewById(R.id.left);
        // The previous arrow speaks previousTitle and leaves at once.
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipping is set with paused so the running countdown cancels itself on its next
                // tick and does not also replace the fragment from onFinish.
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(previousTitle);
                }
                // ExerciseTimerFragment6 is the only target of the previous arrow; nothing else in
                // this class opens it.
                replaceFragment(new app.workout5.ExerciseTimerFragment6());
            }
        });

        // Botón Ejercicio siguiente
        ImageView siguiente = rootView.findViewById(R.id.right);
        // Skips the rest of the pause and goes where the finished countdown would go.
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Speaks the upcoming title, then moves on at once without waiting for the pause
                // to end.
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(title);
                }
                // WorkoutStepFragment is also the target of both countdowns' finish handlers.
                replaceFragment(new app.workout5.WorkoutStepFragment());
            }
        });

        // Botón Continuar
        ImageView continuar = rootView.findViewById(R.id.continuar);
        // Works whether the timer is paused or running, because it always cancels the held
        // countdown and starts another from remainingMillis.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_weiter);
                    speech.speak(s);
                }
                // Both flags are cleared together, since either one alone makes the ticks cancel
                // themselves.
                paused = false; // Reanudar el temporizador
                skipping = false;
                // Recuperar el tiempo restante
                long timeLeft = remainingMillis;
                // Iniciar nueva cuenta regresiva con el tiempo restante
                if (countdown != null) {
                    countdown.cancel();
                }
                // If continue is pressed before any tick has run, remainingMillis is still 0 and
                // the countdown is built with 0 ms.
                countdown = new app.timer.TickCountdown(timeLeft, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Siguientes tics de la cuenta regresiva
                        if (paused || skipping) {
                            // Stops this countdown only, and remainingMillis keeps the value of
                            // the previous tick.
                            cancel(); // Pausar la cuenta regresiva si está en pausa
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Uses the original pauseSeconds as the 100% reference, so a resumed
                            // countdown continues from the bar's earlier level.
                            int progressValue = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progressValue);
                            // Stored only on running ticks, so a later pause resumes from this
                            // value again.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The same guard as the initial countdown keeps a late pause or skip from
                        // navigating.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speech.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Finalizar timer y proceder al siguiente ejercicio
                        replaceFragment(new app.workout5.WorkoutStepFragment());
                    }
                };
                // Started at once and held in the field in place of the cancelled countdown.
                countdown.start();
            }
        });

        // Cuenta regresiva inicial
        countdown = new app.timer.TickCountdown(totalDurationMillis, 100) {
            // Each tick either cancels on a raised flag or refreshes the label, the bar and
            // remainingMillis.
            @Override
            public void onTick(long millisUntilFinished) {
                // Siguientes tics de la cuenta regresiva
                if (paused || skipping) {
                    cancel(); // Pausar la cuenta regresiva si está en pausa
                } else {
                    // Integer division truncates, so 2900 ms left shows "2" and the last second
                    // shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Scales remaining time to 0..100 because pauseSeconds * 10 is the total
                    // milliseconds divided by 100. For example, with 30 s and 15000 ms left, 15000
                    // / 300 gives 50.
                    int progressValue = (int) (millisUntilFinished / (pauseSeconds * 10));
                    // A 45 s rest gives a divisor of 450, so 9000 ms left puts the bar at 20.
                    progressBar.setProgress(progressValue);
                    // Saved after the view update, so the stored value always matches what the
                    // screen last showed.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Returns without sound, speech or navigation when a pause, detail view, skip or
                // onPause came before the end.
                if (paused || skipping) return;
                // Finalizar cuenta regresiva, sonido, habla y pasar al siguiente ejercicio
                if (prefs.getBoolean("pito", true)) {
                    // The "pito" and "voz" preferences default to true, so sound and speech are on
                    // when the keys are missing.
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the upcoming title, the same one shown in the heading.
                    speech.speak(title);
                }
                // Clears the bar, because the last tick can leave it at a small non-zero value.
                progressBar.setProgress(0);
                replaceFragment(new app.workout5.WorkoutStepFragment());
            }
        };
        // Started after all listeners are set, so continue never sees a null countdown.
        countdown.start();

        // Returned with the initial countdown already running.
        return rootView;
    }

    /**
     * Only forwards to the superclass; no flag is reset here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only forwards to the superclass. Cancelling is left to the flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // onStart does not clear paused, so after the host returns the rest stays frozen until
        // continue is pressed.
        super.onPause();
        // Pausar el temporizador
        paused = true;
    }

    /**
     * Called from both countdowns' onFinish and from the previous and next buttons.
     */
    public void replaceFragment(final Fragment fragment) {
        // The parent manager holds this fragment, so replace swaps it out of content_main.
        FragmentTransaction tx = getParentFragmentManager().beginTransaction();
        tx.replace(R.id.content_main, fragment);
        // commit schedules the change for later, so the caller keeps running on this fragment
        // after the call.
        tx.commit();
    }

}

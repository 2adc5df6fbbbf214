/*
 * Shows a rest countdown screen in a workout, loading the upcoming exercise's rest time, title,
 * description, GIF and video link from whichever of eighteen workout classes is flagged in the
 * "Workout" preferences. onCreateView builds the view, wires the info, pause, left, right and
 * continue buttons, and starts a TickCountdown over the rest time. The countdown callbacks and the
 * button handlers share the paused, skipping and remainingMillis fields. Setting either flag makes
 * the next tick cancel the countdown, and continue starts a new one from the last stored remaining
 * time. If the countdown ends while neither flag is set, it plays an alert and speaks the title as
 * preferences allow, then replaces the content with ExerciseTimerFragment7.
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseFragment4;
import app.workout5.ExerciseTimerFragment7;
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
import com.bumptech.glide.Glide;

/**
 * Holds one rest period. Its only timing state is the countdown and the three fields its callbacks
 * read and write on every tick.
 */
public class RestFragment extends Fragment {
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Whole seconds parsed from restTimeText. Both countdowns use it to scale the progress bar.
     */
    private int restSeconds;
    /**
     * Static, so every instance shares it, and each onCreateView overwrites it. If no workout flag
     * matches, it keeps the value an earlier instance stored.
     */
    public static String restTimeText;
    /**
     * Set by pause, info, left, right and onPause, and cleared only by continue. Any tick that
     * sees it set cancels the countdown.
     */
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Updated on every running tick to the time left. Continue restarts from this value, which is
     * still 0 if no tick has run yet.
     */
    private long remainingMillis = 0;
    String prevTitle, title, description, gifUrl, videoUrl;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is a one-element array and only index 0 is read. act01 defaults to true and
        // all others to false, so with no stored flags the act01 branch is taken.
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};
        final boolean[] act11 = {workoutPrefs.getBoolean("act11", false)};
        final boolean[] act12 = {workoutPrefs.getBoolean("act12", false)};
        final boolean[] act13 = {workoutPrefs.getBoolean("act13", false)};
        final boolean[] act14 = {workoutPrefs.getBoolean("act14", false)};
        final boolean[] act15 = {workoutPrefs.getBoolean("act15", false)};
        final boolean[] act16 = {workoutPrefs.getBoolean("act16", false)};
        final boolean[] act17 = {workoutPrefs.getBoolean("act17", false)};
        final boolean[] act18 = {workoutPrefs.getBoolean("act18", false)};
        // Cargar los datos del ejercicio según el entrenamiento seleccionado
        if (act01[0]) {
            restTimeText = Act01WN.restSeconds;
            prevTitle = Act01WN.exerciseTitle6;
            title = Act01WN.exerciseTitle7;
            description = Act01WN.exerciseDesc16;
            gifUrl = Act01WN.exerciseGif7;
            videoUrl = Act01WN.exerciseVideo7;
        } else if (act02[0]) {
            restTimeText = Act02WN.restSecs;
            prevTitle = Act02WN.exerciseTitle6;
            title = Act02WN.exerciseTitle7;
            description = Act02WN.exerciseDesc7;
            gifUrl = Act02WN.exerciseGif7;
            videoUrl = Act02WN.exerciseVideo7;
        } else if (act03[0]) {
            restTimeText = Act03WN.timeRest;
            prevTitle = Act03WN.title06;
            title = Act03WN.title07;
            description = Act03WN.desc07;
            gifUrl = Act03WN.gifUrl07;
            videoUrl = Act03WN.videoUrl07;
        } else if (act04[0]) {
            restTimeText = Act04WN.restSecs;
            prevTitle = Act04WN.exerciseTitle6;
            title = Act04WN.exerciseTitle7;
            description = Act04WN.exerciseDesc7;
            gifUrl = Act04WN.exerciseGif7;
            videoUrl = Act04WN.exerciseVideo7;
        } else if (act05[0]) {
            restTimeText = Act05WN.timeRest;
            prevTitle = Act05WN.exerciseTitle6;
            title = Act05WN.exerciseTitle7;
            description = Act05WN.exerciseDesc7;
            gifUrl = Act05WN.exerciseGif7;
            videoUrl = Act05WN.exerciseVideo7;
        } else if (act06[0]) {
            restTimeText = Act06WN.restSeconds;
            prevTitle = Act06WN.exerciseTitle06;
            title = Act06WN.exerciseTitle07;
            description = Act06WN.exerciseDesc07;
            gifUrl = Act06WN.exerciseGif07;
            videoUrl = Act06WN.exerciseVideo07;
        } else if (act07[0]) {
            restTimeText = Act07WN.restSecs;
            prevTitle = Act07WN.title06;
            title = Act07WN.title07;
            description = Act07WN.desc07;
            gifUrl = Act07WN.gif07;
            videoUrl = Act07WN.video07;
        } else if (act08[0]) {
            restTimeText = Act08WN.restSecs;
            prevTitle = Act08WN.titleText06;
            title = Act08WN.titleText07;
            description = Act08WN.descText07;
            gifUrl = Act08WN.gifUrl07;
            videoUrl = Act08WN.videoUrl07;
        } else if (act09[0]) {
            restTimeText = Act09WN.restTime;
            prevTitle = Act09WN.title06;
            title = Act09WN.title07;
            description = Act09WN.desc07;
            gifUrl = Act09WN.gifUrl07;
            videoUrl = Act09WN.videoUrl07;
        } else if (act10[0]) {
            restTimeText = Act10WN.secsRest;
            prevTitle = Act10WN.title06;
            title = Act10WN.title07;
            description = Act10WN.desc07;
            gifUrl = Act10WN.gif07;
            videoUrl = Act10WN.video07;
        } else if (act11[0]) {
            restTimeText = Act11WN.restSecs;
            prevTitle = Act11WN.exerciseTitle6;
            title = Act11WN.exerciseTitle7;
            description = Act11WN.exerciseDesc7;
            gifUrl = Act11WN.exerciseGif7;
            videoUrl = Act11WN.exerciseVideo7;
        } else if (act12[0]) {
            restTimeText = Act12WN.restSeconds;
            prevTitle = Act12WN.exerciseTitle6;
            title = Act12WN.exerciseTitle7;
            description = Act12WN.exerciseDesc7;
            gifUrl = Act12WN.exerciseGif7;
            videoUrl = Act12WN.exerciseVideo7;
        } else if (act13[0]) {
            restTimeText = Act13WN.restSecondsText;
            prevTitle = Act13WN.exercise6Title;
            title = Act13WN.exercise7Title;
            description = Act13WN.exercise7Desc;
            gifUrl = Act13WN.exercise7Gif;
            videoUrl = Act13WN.exercise7Video;
        } else if (act14[0]) {
            restTimeText = Act14WN.restSecs;
            prevTitle = Act14WN.title06;
            title = Act14WN.title07;
            description = Act14WN.desc07;
            gifUrl = Act14WN.gifUrl07;
            videoUrl = Act14WN.video07;
        } else if (act15[0]) {
            restTimeText = Act15WN.restSeconds;
            prevTitle = Act15WN.exercise6Title;
            title = Act15WN.exercise7Title;
            description = Act15WN.exercise7Desc;
            gifUrl = Act15WN.exercise7Gif;
            videoUrl = Act15WN.exercise7Video;
        } else if (act16[0]) {
            restTimeText = Act16WN.restSeconds;
            prevTitle = Act16WN.exerciseTitle6;
            title = Act16WN.exerciseTitle7;
            description = Act16WN.exerciseDesc7;
            gifUrl = Act16WN.gifUrl07;
            videoUrl = Act16WN.videoUrl07;
        } else if (act17[0]) {
            restTimeText = Act17WN.timeRest;
            prevTitle = Act17WN.title06;
            title = Act17WN.title07;
            description = Act17WN.desc07;
            gifUrl = Act17WN.gif07;
            videoUrl = Act17WN.video07;
        } else if (act18[0]) {
            restTimeText = Act18WN.restSeconds;
            prevTitle = Act18WN.exercise6Title;
            title = Act18WN.exercise7Title;
            description = Act18WN.checkBox04;
            gifUrl = Act18WN.exercise7Gif;
            videoUrl = Act18WN.exercise7Video;
        }

        TextView nombre = rootView.findViewById(R.id.titulo);
        nombre.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously into the view, tied to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView imageView = rootView.findViewById(R.id.ejer7);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints the icon's opaque pixels with the dark red color and leaves transparent
        // areas clear.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        int desiredHeight = 100;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The height is in pixels and changes the LayoutParams object the view already holds.
        params.height = desiredHeight;

        LinearLayout info = rootView.findViewById(R.id.info);
        // Local copies are captured by the listener below, so the detail screen receives the
        // values loaded at creation time.
        String p = title;
        String q = description;
        String r = gifUrl;
        String s = videoUrl;
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el contador
                paused = true;

                // The extra keys "titulo", "desc", "gif" and "video" must match what DetailActCls
                // reads.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        TextView textPausa = rootView.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException if restTimeText is null or not a plain integer,
        // for example "30s".
        restSeconds = Integer.parseInt(restTimeText);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating 180 degrees draws the bar flipped, so it shrinks from the opposite end as
        // progress falls.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // One speaker is created per view creation, and every handler here uses it when the "voz"
        // preference is on.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Inicializar el temporizador con el tiempo de descanso (en milisegundos)
        long millisRemaining = restSeconds * 1000;

        ImageView imageView1 = rootView.findViewById(R.id.pausa);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el contador
                paused = true;

                // Reproducir sonido
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }

            }
        });

        ImageView imageView2 = rootView.findViewById(R.id.left);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el contador cuando se selecciona "Omitir"
                paused = true;
                // skipping also makes onFinish return early, so a countdown that ends during the
                // switch does not navigate a second time.
                skipping = true;

                // Reproducir sonido
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the title stored from the earlier exercise field, matching the screen
                    // this button opens.
                    String text = prevTitle;
                    speaker.speak(text);
                }

                // Regresar al fragmento anterior
                RestFragment.this.showFragment(new ExerciseFragment4());

            }
        });

        ImageView imageView3 = rootView.findViewById(R.id.right);
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el contador cuando se selecciona "Omitir"
                paused = true;
                skipping = true;

                // Reproducir sonido
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the upcoming exercise title, the same text the countdown's normal
                    // finish speaks.
                    String text = title;
                    speaker.speak(text);
                }

                // Avanzar al siguiente fragmento
                RestFragment.this.showFragment(new ExerciseTimerFragment7());

            }
        });

        ImageView imageView4 = rootView.findViewById(R.id.continuar);
        imageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue comes before the flags are cleared and a new countdown is built.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }

                // Reanudar el contador
                paused = false;
                skipping = false;

                // The old countdown is cancelled before replacement. Otherwise, if continue is
                // pressed while running, two countdowns would tick and both could navigate on
                // finish.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown starts from the last stored time left with a 100 ms tick, so
                // it resumes within one tick of where the old one stopped.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks run only while neither flag is set. The first tick after a pause
                        // or skip cancels this countdown instead of updating the screen.
                        if (!paused && !skipping) {
                            // Actualizar el texto del temporizador y la barra de progreso
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // This gives the percent of the rest period still left. For example,
                            // 15000 ms with 30 rest seconds is 15000 / 300 = 50. A rest time of 0
                            // makes this divisor zero and throws ArithmeticException.
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            // Almacenar el tiempo restante en milisegundos
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Detener el temporizador si está en pausa o se está saltando
                            cancel();
                        }
                    }

                    // Goes to the next exercise.
                    @Override
                    public void onFinish() {
                        // This guard stops a paused or skipped countdown from still navigating
                        // when it finishes.
                        if (paused || skipping) return;

                        // The "pito" and "voz" preferences both default to true, so with no stored
                        // value the alert sound plays and the title is spoken.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        // The bar is cleared because the last tick may have left a small nonzero
                        // value.
                        progressBar.setProgress(0);
                        // Navegar al siguiente fragmento
                        showFragment(new ExerciseTimerFragment7());
                    }
                };
                // This starts the replacement countdown; any earlier one was cancelled above.
                countdown.start();

            }
        });

        // Crear un nuevo temporizador con el tiempo de descanso como valor inicial
        countdown = new TickCountdown(millisRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    // Actualizar el texto del temporizador y la barra de progreso
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scaling as the continue countdown: the time left divided by one percent
                    // of the rest time in milliseconds.
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    // Almacenar el tiempo restante en milisegundos
                    remainingMillis = millisUntilFinished;
                } else {
                    // Detener el temporizador si está en pausa o se está saltando
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returning here keeps a skip or pause that happened near the end from also
                // opening the next screen.
                if (paused || skipping) return;
                // The alert sound plays before speech so both cues mark the end of the rest.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }

                // This clears any leftover progress from the last 100 ms tick before the screen
                // changes.
                progressBar.setProgress(0);

                // Navegar al siguiente fragmento
                showFragment(new ExerciseTimerFragment7());
            }
        };
        // Started before the view is returned, so ticks may begin while the fragment is still
        // being attached.
        countdown.start();
        return rootView;
    }

    @Override
    public void onPause() {
        // Leaving the screen sets paused, so the countdown cancels itself at its next tick.
        // Nothing clears the flag on return, so only continue resumes it.
        super.onPause();
        // Poner en pausa el temporizador
        paused = true;
    }

    @Override
    public void onStart() {
        // This only calls the superclass; it does not resume the countdown.
        super.onStart();
    }

    @Override
    public void onStop() {
        // This only calls the superclass; the countdown keeps its state until a tick or handler
        // changes it.
        super.onStop();
    }

    /**
     * Used by left, right and both countdown finish handlers to move to another screen.
     */
    public void showFragment(Fragment fragment) {
        // Uses the parent fragment manager, so the transaction acts on the container that holds
        // this fragment.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement asynchronously, so this fragment stays current until
        // the transaction runs.
        fragmentTransaction.commit();
    }
}

/*
 * Runs one timed exercise screen in a workout sequence. It picks a title, description, animation
 * link, video link and duration from the first of seven stored flags that is true, shows them, and
 * counts the duration down on a ring and a seconds label. Every listener and both countdown
 * callbacks share the stopped and skipped flags; setting either makes the next tick cancel the
 * countdown, and remainingMillis keeps the last shown time so continue can resume from it. The
 * countdown's end or the right button swaps in PauseOneFragment, and the left button swaps in
 * ExerciseSecondPauseFragment, each with an optional spoken cue.
 */
package app.exercise21;

import android.app.Activity;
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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause10.ExerciseSecondPauseFragment;
import app.workout.pause10.PauseOneFragment;
import com.bumptech.glide.Glide;

public class ExerciseFragment13 extends Fragment {
    /**
     * Whole seconds parsed from durationText. It sets the length of the first countdown and is the
     * base of the divisor that maps remaining milliseconds to the ring's progress.
     */
    private int durationSeconds;
    /**
     * Static, so the value last chosen by any instance is shared by all of them. If no flag branch
     * runs, parsing reuses whatever an earlier instance left here, and a null or non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static String durationText;
    /**
     * Assigned only near the end of onCreateView. The button listeners that speak run after that
     * method returns, so it is set by the time any of them use it.
     */
    private TextToSpeaker speaker = null;
    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Set by pause, info, both skip buttons and onPause. Once it is set, the next tick cancels the
     * countdown and onTimerFinished returns early.
     */
    private boolean stopped = false;
    /**
     * Set only by the left and right buttons, which leave this screen, so a countdown ending
     * afterwards cannot trigger a second navigation.
     */
    private boolean skipped = false;
    private SharedPreferences settings;
    /**
     * Written on every running tick, so after a pause it holds the value last shown. It stays 0
     * until the first tick.
     */
    private long remainingMillis = 0; // Variable para almacenar el tiempo restante al pausar
    private TickCountdown countdown;


    /**
     * When the screen moves forward, voiceCue is spoken after the pause string; when it goes back,
     * title is spoken the same way.
     */
    String title, description, gifUrl, videoUrl, voiceCue;

    /**
     * Builds the view, wires the buttons and starts the first countdown right away, so the
     * exercise runs as soon as the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The workout flags live in the activity's private "Workout" file. The sound and speech
        // switches are read later from the default preferences, which are a separate store.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE);

        // Carga de los valores guardados en SharedPreferences
        boolean act01 = prefs.getBoolean("act01", true);
        boolean act02 = prefs.getBoolean("act02", false);
        boolean act03 = prefs.getBoolean("act03", false);
        boolean act04 = prefs.getBoolean("act04", false);
        boolean act05 = prefs.getBoolean("act05", false);
        boolean act06 = prefs.getBoolean("act06", false);
        boolean act07 = prefs.getBoolean("act07", false);

        // Selección de datos basados en los valores de las SharedPreferences
        if (act01) {
            // The first true flag wins, checked in order from act01 to act07. act01 defaults to
            // true, so this first set is used when no flags are stored. If act01 is stored false
            // and no other flag is true, no branch runs and the fields stay null.
            title = M3_1Act.exerciseTitle13;
            description = M3_1Act.exerciseDesc13;
            gifUrl = M3_1Act.exerciseGif13;
            videoUrl = M3_1Act.exerciseVideo13;
            voiceCue = M3_1Act.exerciseTitle14;

            // Each set names its duration field differently, but whichever one is chosen is parsed
            // below as whole seconds.
            durationText = M3_1Act.workSeconds;

        } else if (act02) {
            title = M3_2Act.exerciseTitle13;
            description = M3_2Act.exerciseDesc13;
            gifUrl = M3_2Act.exerciseGif13;
            videoUrl = M3_2Act.exerciseVideo13;
            voiceCue = M3_2Act.exerciseTitle14;

            durationText = M3_2Act.exerciseSeconds;

        } else if (act03) {
            title = M3_3Act.exerciseTitle14;
            description = M3_3Act.exerciseDesc12;
            gifUrl = M3_3Act.exerciseGif13;
            videoUrl = M3_3Act.exerciseVideo13;
            voiceCue = M3_3Act.exerciseTitle15;

            durationText = M3_3Act.exerciseSeconds;

        } else if (act04) {
            title = M3_4Act.exerciseTitle13;
            description = M3_4Act.exerciseDesc13;
            gifUrl = M3_4Act.exerciseGif13;
            videoUrl = M3_4Act.exerciseVideo13;
            voiceCue = M3_4Act.exerciseTitle14;

            durationText = M3_4Act.workSeconds;

        } else if (act05) {
            title = M3_5Act.exerciseTitle13;
            description = M3_5Act.exerciseDesc13;
            gifUrl = M3_5Act.exerciseGif13;
            videoUrl = M3_5Act.exerciseVideo13;
            voiceCue = M3_5Act.exerciseTitle14;

            durationText = M3_5Act.timeExercise;

        } else if (act06) {
            title = M3_6Act.exercise13Title;
            description = M3_6Act.exercise13Desc;
            gifUrl = M3_6Act.exercise13Gif;
            videoUrl = M3_6Act.exercise13Video;
            voiceCue = M3_6Act.exercise14Title;

            durationText = M3_6Act.exerciseSeconds;

        } else if (act07) {
            title = M3_7Act.exerciseTitle13;
            description = M3_7Act.exerciseDesc13;
            gifUrl = M3_7Act.exerciseGif13;
            videoUrl = M3_7Act.exerciseVideo13;
            voiceCue = M3_7Act.exerciseTitle14;

            durationText = M3_7Act.timeExercise;
        }

        TextView tituloT = view.findViewById(R.id.titulo);
        tituloT.setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        // Glide ties the load to this fragment's lifecycle and draws the animation found at gifUrl
        // into the GifImageView.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Obtener referencia del ImageView
        ImageView imageView = view.findViewById(R.id.ejer13);

        // Establecer un recurso predeterminado
        int defaultResourceId = R.drawable.ic_tool_8;

        // Establecer la imagen
        imageView.setImageResource(defaultResourceId);

        // Ajustar la altura del ImageView en código
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // LayoutParams height is in pixels. The freshly inflated view has not been laid out yet,
        // so the new value applies on its first layout.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);

        // Asignar OnClickListener
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción al hacer clic
                stopped = true;

                // The timer was stopped just above, so it stays frozen while the detail screen
                // shows these four extras. Coming back needs a tap on continue.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        // Inicializar SharedPreferences
        settings = PreferenceManager.getDefaultSharedPreferences(getContext());

        // This runs after the flag branches, so durationText holds this screen's set. For example,
        // "30" gives 30, a 30000 ms first countdown and a progress divisor of 300.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuarButton = view.findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reiniciar el temporizador y la barra de progreso
                stopped = false;
                skipped = false;

                // Usar el tiempo restante guardado
                long durationMillis = remainingMillis;

                // Cancelling any live countdown first keeps two timers from writing to the label
                // and ring at once. A tap while the count is running restarts it from
                // remainingMillis, the value of the last tick.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown's length is remainingMillis, but the progress divisor still
                // uses the full durationSeconds. The ring therefore carries on from where it
                // stopped: with 30 s, pausing at 12000 ms leaves the ring at 40, and the resumed
                // count starts at 40 too.
                countdown = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are checked on every 100 ms tick, so a pause or skip takes
                        // effect within one tick, when the callback cancels its own countdown.
                        if (!stopped && !skipped) {
                            // Integer division truncates, so 15999 ms shows 15.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // With durationSeconds 30 the divisor is 300, so 30000 ms gives 100
                            // and 15000 ms gives 50. The ring runs from 100 down toward 0.
                            int progressValue = (int) (millisUntilFinished / (durationSeconds * 10)); // Convert to progress percentage
                            progressBar.setProgress(progressValue);

                            // Guardar el tiempo restante para continuar desde allí si se pausa
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countdown.start();

                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter); // CONTINUAR
                    speaker.speak(text);
                }
            }
        });

        // Pausing only sets stopped. The countdown cancels itself on its next tick, and
        // remainingMillis keeps the time to resume from.
        ImageView pausaButton = view.findViewById(R.id.pausa);

        // Acción del botón de "pausa"
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause); // PAUSA
                    speaker.speak(text);
                }
                // Detener el temporizador
                stopped = true;
            }
        });


        ImageView leftButton = view.findViewById(R.id.left);

        // Acción del botón "left"
        leftButton.setOnClickListener(new View.OnClickListener() {
            // Setting skipped as well as stopped keeps onTimerFinished from navigating too. Going
            // back speaks the current title and shows ExerciseSecondPauseFragment.
            @Override
            public void onClick(View view) {
                // Detener el temporizador actual
                stopped = true;
                skipped = true;

                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa) + title; // PAUSA
                    speaker.speak(text);
                }
                // Reemplazar el fragmento actual por el anterior
                ExerciseSecondPauseFragment previousFragment = new ExerciseSecondPauseFragment();
                replaceFragment(previousFragment);
            }
        });

        ImageView rightButton = view.findViewById(R.id.right);

        // Acción del botón "right"
        rightButton.setOnClickListener(new View.OnClickListener() {
            // Moving forward speaks voiceCue and shows PauseOneFragment, the same screen the
            // countdown's end leads to.
            @Override
            public void onClick(View view) {
                // Detener el temporizador actual
                stopped = true;
                skipped = true;

                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa) + voiceCue; // PAUSA
                    speaker.speak(text);
                }
                // Reemplazar el fragmento actual por el siguiente
                PauseOneFragment nextFragment = new PauseOneFragment();
                replaceFragment(nextFragment);

            }
        });

        // Rotar el círculo 180 grados (gira en sentido contrario)
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // Created after the listeners are attached but before any of them can run. init gets this
        // fragment's context.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown covers the full duration in 100 ms ticks. durationSeconds * 1000 is
        // int arithmetic, so 45 becomes 45000.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!stopped && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressValue = (int) (millisUntilFinished / (durationSeconds * 10)); // Convert to progress percentage
                    progressBar.setProgress(progressValue);

                    // Guardar el tiempo restante para que se pueda continuar desde allí si se pausa
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        // Started here in onCreateView, so a fresh full-length count begins each time the view is
        // created.
        countdown.start();

        return view;
    }

    /**
     * Called when a countdown ends. The early return drops an end that arrives after a pause or
     * skip, so only an uninterrupted run plays the alert, speaks voiceCue and moves to
     * PauseOneFragment.
     */
    private void onTimerFinished() {
        if (stopped || skipped) {
            return;
        }
        // Forces the ring to empty, because the last 100 ms tick may have left a small value above
        // zero.
        progressBar.setProgress(0);

        // Verificar si se debe usar el pito y el valor guardado en settings
        boolean usarPito = settings.getBoolean("pito", true); // Obtener el valor guardado, por defecto true
        // Both "pito" and "voz" default to true in the default preferences, so the alert and
        // speech stay on until they are switched off.
        if (usarPito) {
            AlertSound.playAlert(getContext());
        }

        if (settings.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + voiceCue;
            speaker.speak(text);
        }

        Fragment fragment = new PauseOneFragment();
        replaceFragment(fragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopped = true;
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
     * Swaps the fragment in R.id.content_main through the parent fragment manager. commit
     * schedules the change rather than applying it at once, and no back stack entry is added.
     */
    public void replaceFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Runs the rest countdown before the ninth exercise of the selected routine and then hands over to
 * ExerciseFragment. onCreateView picks the routine from the act flags in "Workout", copies that
 * routine's static fields, parses the rest time and starts a TickCountdown that ticks every 100
 * ms. Two flags, pausado and navegando, are shared by every button and both counters. Buttons only
 * flip these flags; the counters react on their next tick or in onFinish. timeLeftMillis carries
 * the remaining time from the counter that stopped to the one created on resume.
 */
package app.workout.pause;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.ExerciseFragment;
import app.workout2.WorkoutTimerAltFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

import com.bumptech.glide.Glide;

/**
 * Rest screen shown before the exercise whose fields are numbered 9 in the selected routine. When
 * the countdown ends it moves on to ExerciseFragment. Ticks stop themselves: each one checks
 * pausado and navegando and calls cancel(); only continue stops the counter directly, when it
 * replaces it.
 */
public class NextRestFragment extends Fragment {
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Copied from the chosen routine's static fields in onCreateView. title is also the phrase
     * spoken when the rest runs out.
     */
    String title, description, gifUrl, videoUrl, nom;
    private GifImageView gifView;
    /**
     * Whole seconds parsed from duracionTexto. It is also the base for the progress divisor, so it
     * must not be 0, or the tick's division throws ArithmeticException.
     */
    private int durationSeconds;
    private TextToSpeaker ttsManager = null;
    /**
     * True stops the counter at its next tick and blocks onFinish. Pause, info, both arrows and
     * onPause set it; only resume clears it.
     */
    private boolean pausado = false;
    /**
     * Raised only by the arrow buttons just before they swap fragments. Like pausado it stops the
     * counter, and resume clears it.
     */
    private boolean navegando = false;
    /**
     * Stays 0 until the first tick that passes the flag check updates it.
     */
    private long timeLeftMillis = 0; // guarda el tiempo restante
    /**
     * Static, so every instance shares it and the last onCreateView to run decides its value.
     */
    public static String duracionTexto;
    /**
     * Default preferences, read for the "voz" and "pito" switches; this store is separate from
     * "Workout", which selects the routine.
     */
    private SharedPreferences prefs;
    /**
     * The counter currently running. Resume cancels and replaces it, so only one counter updates
     * the views at a time.
     */
    private TickCountdown countdown;


    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public NextRestFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences workoutPrefs;
        workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Routines are checked in this order and the first true flag wins. act01 defaults to true,
        // so that routine is used when nothing is saved. If all flags are saved false, the fields
        // stay null and parseInt below throws NumberFormatException.
        final boolean[] checkContent = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] checkContent2 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] checkContent3 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] checkContent4 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] checkContent5 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] checkContent6 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] checkContent7 = {workoutPrefs.getBoolean("act07", false)};

        if (checkContent[0]) {
            // nom comes from the fields numbered 8 and is announced when going back. The title,
            // text, media and rest time come from those numbered 9.
            nom = M4_1Act.title8;
            title = M4_1Act.title9;
            description = M4_1Act.desc9;
            gifUrl = M4_1Act.gif9Url;
            videoUrl = M4_1Act.video9Url;
            // restSecs is a string that is parsed below. Each routine names this field
            // differently; M4_3Act uses timeSecs02.
            duracionTexto = M4_1Act.restSecs;
        } else if (checkContent2[0]) {
            nom = M4_2Act.exerciseTitle8;
            title = M4_2Act.exerciseTitle9;
            description = M4_2Act.exerciseDesc9;
            gifUrl = M4_2Act.exerciseGif9;
            videoUrl = M4_2Act.exerciseVideo9;
            duracionTexto = M4_2Act.restSecs;
        } else if (checkContent3[0]) {
            nom = M4_3Act.exercise08Title;
            title = M4_3Act.exercise09Title;
            description = M4_3Act.exercise09Subtitle;
            gifUrl = M4_3Act.exercise09Gif;
            videoUrl = M4_3Act.exercise09Video;
            duracionTexto = M4_3Act.timeSecs02;
        } else if (checkContent4[0]) {
            nom = M4_4Act.exercise8Title;
            title = M4_4Act.exercise9Title;
            description = M4_4Act.exercise9Desc;
            gifUrl = M4_4Act.exercise9Gif;
            videoUrl = M4_4Act.exercise9Video;
            duracionTexto = M4_4Act.restTimeSecs;
        } else if (checkContent5[0]) {
            nom = M4_5Act.exercise8Title;
            title = M4_5Act.exercise9Title;
            description = M4_5Act.exercise9Description;
            gifUrl = M4_5Act.exercise9Gif;
            videoUrl = M4_5Act.exercise9Video;
            duracionTexto = M4_5Act.restSeconds;
        } else if (checkContent6[0]) {
            nom = M4_6Act.exerciseTitle8;
            title = M4_6Act.exerciseTitle9;
            description = M4_6Act.exerciseDesc9;
            gifUrl = M4_6Act.exerciseGif9;
            videoUrl = M4_6Act.exerciseVideo9;
            duracionTexto = M4_6Act.restSeconds;
        } else if (checkContent7[0]) {
            nom = M4_7Act.exerciseTitle08;
            title = M4_7Act.exerciseTitle09;
            description = M4_7Act.exerciseDesc09;
            gifUrl = M4_7Act.exerciseGif09;
            videoUrl = M4_7Act.exerciseVideo09;
            duracionTexto = M4_7Act.restSecs;
        }


        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the gif URL asynchronously and ties the request to this fragment's
        // lifecycle, so the load is dropped when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);


        ImageView ejer9 = view.findViewById(R.id.ejer9);
        ejer9.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it entirely in the dark red color.
        ejer9.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                android.graphics.PorterDuff.Mode.SRC_IN);
        // Applied before layout, so no requestLayout is needed. The height is raw pixels, not dp.
        ejer9.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pauses before the detail activity opens. Returning does not clear the flag, so
                // the countdown waits for the resume button.
                pausado = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView texto_pausa = view.findViewById(R.id.textPausa);
        texto_pausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless duracionTexto is a plain integer count of seconds,
        // e.g. "45".
        durationSeconds = Integer.parseInt(duracionTexto);
        progressBar = view.findViewById(R.id.progressBar);
        // Flips the bar so it empties in the opposite direction.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // Initialized once per view; the same speaker handles the pause, arrow, resume and finish
        // announcements.
        ttsManager = new TextToSpeaker();
        ttsManager.init(getContext());
        // For 45 seconds this gives 45000 ms. The product is computed in int and only then widened
        // to long.
        final long duration = durationSeconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Raises the flag only. The running counter cancels on its next tick, and
                // timeLeftMillis holds the last value displayed.
                pausado = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.speak(text);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pausado = true;
                // Setting both flags before the fragment swap makes the counter cancel on its next
                // tick.
                navegando = true;
                if (prefs.getBoolean("voz", true)) {
                    ttsManager.speak(nom);
                }
                // Stepping back goes to WorkoutTimerAltFragment and announces nom. Stepping
                // forward goes to ExerciseFragment and announces title.
                replaceFragment(new WorkoutTimerAltFragment());
            }
        });

        // The countdown is not cancelled directly here; the raised flags stop it on its next tick,
        // at most about 100 ms later.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pausado = true;
                navegando = true;
                if (prefs.getBoolean("voz", true)) {
                    ttsManager.speak(title);
                }
                replaceFragment(new ExerciseFragment());
            }
        });

        // 🔹 Botón que reanuda
        ImageView resume = view.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    ttsManager.speak(text);
                }
                // Clearing both flags first is required, or the new counter's first tick would
                // cancel it at once.
                pausado = false;
                navegando = false;
                // 🔹 Crear un nuevo contador con el tiempo restante
                final long resumeDuration = timeLeftMillis;
                // Cancelling the old counter keeps two counters from writing to the views at once,
                // for example when resume is tapped twice.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first counter below. Its length is the
                // remaining time, but progress still divides by the full durationSeconds, so the
                // bar picks up at the level where it stopped.
                countdown = new TickCountdown(resumeDuration, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!pausado && !navegando) {
                            int secondsLeft = (int) (millisUntilFinished / 1000);
                            timerText.setText(String.valueOf(secondsLeft));
                            // Maps the remaining time onto 0–100. With durationSeconds = 45 and
                            // 9000 ms left, 9000 / 450 = 20.
                            int azul = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(azul);
                            timeLeftMillis = millisUntilFinished; // 🔹 guardar tiempo restante
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag raised after the last tick still suppresses the alert and the
                        // fragment swap.
                        if (pausado || navegando) return;
                        if (prefs.getBoolean("pito", true)) {
                            app.sound.AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            ttsManager.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment());
                    }
                };
                countdown.start();
            }
        });

        // The first counter runs for the full rest time. Every listener above is already attached,
        // so a tap during the first tick is handled.
        countdown = new TickCountdown(duration, 100) { // tick cada 100 ms

            @Override
            public void onTick(long millisUntilFinished) {
                if (!pausado && !navegando) {
                    // Integer division truncates, so 2999 ms displays 2.
                    int secondsLeft = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(secondsLeft));
                    // Starts at 100. With 45 s, 45000 / 450 = 100, and the value falls by 1 every
                    // 450 ms.
                    int azul = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(azul);
                    timeLeftMillis = millisUntilFinished; // 🔹 guardar tiempo restante
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // By the time the view is gone, onPause has set pausado, so a finish that arrives
                // later does not swap fragments.
                if (pausado || navegando) return;
                // Both "pito" and "voz" count as on when the preference was never saved.
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    ttsManager.speak(title);
                }
                // Clears the bar explicitly, since the final tick may leave it above zero.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any departure from the screen stops the countdown, and onResume does not restart it.
        pausado = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Replaces the content of R.id.content_main in the parent fragment manager. commit() runs
     * later, not immediately, and throws IllegalStateException if the activity state is already
     * saved.
     */
    public void replaceFragment(Fragment fragment) {

        // The replacement goes into R.id.content_main of the manager that holds this fragment.
        // Nothing is added to the back stack, so Back does not return to this rest screen through
        // the fragment stack.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

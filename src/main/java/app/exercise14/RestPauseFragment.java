/*
 * Shows a rest screen between exercises of the active routine, counting the rest time down before
 * handing over to ExerciseTimerFragmentA. The back arrow leads to WorkoutTimerFragmentC instead.
 * onCreateView reads the routine flags from the "Workout" preferences, copies the matching
 * exercise's title, description, media links and rest time, and starts a countdown at once. Button
 * listeners and countdown callbacks share paused, skipped and remainingMillis: any listener that
 * stops the timer just raises a flag, and continue builds a new countdown from the last ticked
 * value. Spoken cues and the end beep depend on the "voz" and "pito" switches in the default
 * preferences.
 */
package app.exercise14;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;

import exercise.ui2.ExerciseTimerFragmentA;
import exercise.ui2.WorkoutTimerFragmentC;

public class RestPauseFragment extends Fragment {

    /**
     * leftLabel is spoken before going back. title is shown on screen and spoken before going
     * forward or when the rest ends.
     */
    String leftLabel, title, description;
    String gifUrl;
    String videoUrl;
    /**
     * Static field shared by all instances and left set after the fragment goes away. It is parsed
     * into restSeconds once per onCreateView.
     */
    public static String restTimeText;
    private TextView timerText;
    private ProgressBar progressView;
    private GifImageView gifView;
    private int restSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Every tick of either countdown reads both flags, and a true value makes that countdown
     * cancel itself. Setting them is the way to stop a running timer from outside.
     */
    private boolean paused = false;
    /**
     * Raised together with paused by the arrow buttons. Only continue lowers it again.
     */
    private boolean skipped = false;
    /**
     * Countdown started last; continue cancels it before starting another.
     */
    private TickCountdown currentCountdown;
    /**
     * Last ms seen by onTick, and the starting point of the countdown built by continue. It is 0
     * until the first tick.
     */
    private long remainingMillis = 0;
    /**
     * Default shared preferences, used for the "voz" and "pito" switches, both read as true when
     * missing.
     */
    private SharedPreferences prefs;


    public RestPauseFragment() {
        // Constructor vacío obligatorio
    }

    /**
     * Sets up the whole screen and starts the first countdown. Every listener and countdown made
     * here reads the fields filled in by the routine block, so that block and the parse of
     * restSeconds have to come first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        int layoutId = R.layout.fragment_clase_ejercicio_pause;

        final View root = inflater.inflate(layoutId, container, false);

        final String A = "Workout";
        final SharedPreferences preferences = getActivity()
                .getSharedPreferences(A, Context.MODE_PRIVATE);

        // Each flag is read once per view creation. act01 alone defaults to true, so it is chosen
        // when nothing is stored. The checks run in order and the first true flag decides; with no
        // true flag, the data fields are left untouched.
        final boolean[] act01 = {preferences.getBoolean("act01", true)};
        final boolean[] act02 = {preferences.getBoolean("act02", false)};
        final boolean[] act03 = {preferences.getBoolean("act03", false)};
        final boolean[] act04 = {preferences.getBoolean("act04", false)};
        final boolean[] act05 = {preferences.getBoolean("act05", false)};
        final boolean[] act06 = {preferences.getBoolean("act06", false)};
        final boolean[] act07 = {preferences.getBoolean("act07", false)};


        // Bloque para cargar datos según la rutina activa
        if(act01[0] == true){
            // The six values play the same roles in every branch, though each routine class names
            // its fields differently.
            leftLabel = M1_1Act.title11;
            title = M1_1Act.title12;
            description = M1_1Act.desc12;
            gifUrl = M1_1Act.gif12;
            videoUrl = M1_1Act.video12;
            restTimeText = M1_1Act.restSeconds;
        }else if (act02[0] == true){
            leftLabel = M1_2Act.exerciseName11;
            title = M1_2Act.exerciseName12;
            description = M1_2Act.exerciseTitle2;
            gifUrl = M1_2Act.exerciseGif12;
            videoUrl = M1_2Act.exerciseVideo12;
            restTimeText = M1_2Act.restSeconds;
        }else if (act03[0] == true){
            leftLabel = M1_3Act.exerciseTitle11;
            title = M1_3Act.exerciseTitle12;
            description = M1_3Act.exerciseDesc12;
            gifUrl = M1_3Act.exerciseImage12;
            videoUrl = M1_3Act.exerciseVideo12;
            restTimeText = M1_3Act.valor02;
        }else if (act04[0] == true){
            leftLabel = M1_4Act.Exercise11Title2;
            title = M1_4Act.Exercise12Title;
            description = M1_4Act.Exercise12Description;
            gifUrl = M1_4Act.Exercise12GifUrl;
            videoUrl = M1_4Act.Exercise12VideoUrl;
            restTimeText = M1_4Act.timeRestSeconds;
        }else if (act05[0] == true){
            leftLabel = M1_5Act.exerciseTitle11;
            title = M1_5Act.exerciseTitle12;
            description = M1_5Act.exerciseDesc12;
            gifUrl = M1_5Act.exerciseGif12;
            videoUrl = M1_5Act.exerciseVideo12;
            restTimeText = M1_5Act.restSeconds;
        }else if (act06[0] == true){
            leftLabel = M1_6Act.title11;
            title = M1_6Act.title12;
            description = M1_6Act.desc12;
            gifUrl = M1_6Act.gif12Url;
            videoUrl = M1_6Act.video12;
            restTimeText = M1_6Act.restSecs;
        }else if (act07[0] == true){
            leftLabel = M1_7Act.exercise11Title;
            title = M1_7Act.exercise12Title;
            description = M1_7Act.exercise12Description;
            gifUrl = M1_7Act.exercise12GifUrl;
            videoUrl = M1_7Act.exercise12VideoUrl;
            restTimeText = M1_7Act.restSeconds;
        }

        // Bloque para cargar elementos de layout
        ((TextView) root.findViewById(R.id.titulo)).setText(title);
        gifView = root.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl off the main thread and cancels the request when this fragment is
        // destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        // Img Actividad
        ImageView imageView12 = root.findViewById(R.id.ejer12);

        imageView12.setImageResource(R.drawable.ic_ejercicios);
        int weightColor = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        // SRC_IN keeps the icon's outline and fills it with the dark red.
        imageView12.setColorFilter(weightColor, PorterDuff.Mode.SRC_IN);
        // Cambiar altura del ImageView
        ViewGroup.LayoutParams params1 = imageView12.getLayoutParams();
        // This height is in raw pixels. It is set on the existing params before the first layout
        // pass reads them.
        params1.height = 100;

        // Snapshot used by the detail listener, so the intent carries these values even if the
        // fields change later.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        LinearLayout detail = root.findViewById(R.id.info);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bloque para garantizar la pausa de la actividad
                paused = true;

                // paused is raised before leaving, so the countdown stops on its next tick while
                // the detail activity is in front; the user must press continue afterwards.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        TextView textView = root.findViewById(R.id.textPausa);
        textView.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // A null or non-numeric value throws NumberFormatException here. A value of 0 would make
        // the progress division below throw ArithmeticException on the first tick.
        restSeconds = Integer.parseInt(restTimeText);

        // Botones de control

        progressView = root.findViewById(R.id.progressBar);
        // The bar is turned around so it is drawn mirrored while the value drops to 0.
        progressView.setRotation(180);

        timerText = root.findViewById(R.id.timer);


        speaker = new TextToSpeaker();
        // Must be ready before the first speak call from a listener or a countdown.
        speaker.init(getContext());



        // The int product is widened to long; for example, 45 seconds gives 45000 ms.
        long startMillis = restSeconds * 1000;

        // Img para pausar actividad
        ImageView imageView5 = root.findViewById(R.id.pausa);
        // Raises paused only. The countdown cancels itself on its next tick, and remainingMillis
        // keeps where it was.
        imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bloque para garantizar la pausa de la actividad
                paused = true;

                if (prefs.getBoolean("voz",true)) {
                    String pauseMessage = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseMessage);
                }
            }
        });

        // Volver al ejercicio anterior
        ImageView imageViewLeft1 = root.findViewById(R.id.left);
        // Both flags go up first, so neither countdown ticks again or navigates. Then leftLabel is
        // spoken and WorkoutTimerFragmentC takes the container.
        imageViewLeft1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bloque para garantizar la pausa de la actividad
                paused = true;
                // Bloque para garantizar la interrupción de la actividad
                skipped = true;

                if (prefs.getBoolean("voz",true)) {
                    speaker.speak(leftLabel);
                }

                showFragment(new WorkoutTimerFragmentC());
            }
        });

        // Avanzar al siguiente ejercicio
        ImageView imageViewRigh1 = root.findViewById(R.id.right);
        // Works like the back arrow, but speaks title and shows ExerciseTimerFragmentA, the same
        // target as a finished rest.
        imageViewRigh1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bloque para garantizar la pausa de la actividad
                paused = true;
                // Bloque para garantizar la interrupción de la actividad
                skipped = true;

                if (prefs.getBoolean("voz",true)) {
                    speaker.speak(title);
                }

                showFragment(new ExerciseTimerFragmentA());
            }
        });

        // Botón continuar de pausa
        ImageView imageViewL1 = root.findViewById(R.id.continuar);
        // The flags are cleared before the new countdown is created, since its own onTick would
        // cancel it while either flag is still true.
        imageViewL1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bloque para verbalizar mensaje de continuación
                if (prefs.getBoolean("voz",true)) {
                    String restMessage = getResources().getString(R.string.sn_weiter);
                    speaker.speak(restMessage);
                }

                paused = false;
                skipped = false;

                // Starts a new countdown from the last ticked value. Any countdown still
                // running is cancelled first.
                if (currentCountdown != null) {
                    currentCountdown.cancel();
                }
                // If no tick has happened yet, this is 0 and the new countdown starts from 0.
                long resumeMillis = remainingMillis;
                currentCountdown = new TickCountdown(resumeMillis, 100) {
                    @Override
                    public void onTick(long ms) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        int sec = (int)(ms / 1000);
                        timerText.setText(String.valueOf(sec));
                        // Share of the full rest left. For restSeconds 40 and ms 10000, 10000 /
                        // 400 gives 25. Dividing by the full rest time, not resumeMillis, lets a
                        // resumed bar carry on from the same level.
                        int p = (int)(ms / (restSeconds * 10));
                        progressView.setProgress(p);
                        remainingMillis = ms; // <-- Guarda tiempo restante
                    }
                    @Override
                    public void onFinish() {
                        // No tick sees a pause or skip in the last interval, so check here too.
                        if (paused || skipped) return;
                        // Beep first, then speech, each behind its own switch.
                        if (prefs.getBoolean("pito",true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz",true)) {
                            speaker.speak(title);
                        }
                        progressView.setProgress(0);
                        // Hands over to the next exercise; this fragment leaves the container.
                        showFragment(new ExerciseTimerFragmentA());

                    }
                };
                currentCountdown.start();
            }
        });

        // Clases para manejo de temporizador y pausa
        TickCountdown t = new TickCountdown(startMillis,100L) {
            @Override
            public void onTick(long ms) {
                if (paused || skipped) {
                    cancel();
                    return;
                }
                int sec = (int)(ms / 1000);
                timerText.setText(String.valueOf(sec));
                // Same formula as above: 20000 ms left of a 40-second rest gives 20000 / 400 = 50.
                int p = (int)(ms / (restSeconds * 10));
                progressView.setProgress(p);
                remainingMillis = ms; // <-- Guarda tiempo restante
            }
            @Override
            public void onFinish() {
                // Checked again because a flag raised after the final tick is seen only here.
                if (paused || skipped) return;
                // Bloque manejo de alerta al finalizar el temporizador
                if (prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getContext());
                }
                // Bloque manejo de mensaje de voz al finalizar el temporizador
                if (prefs.getBoolean("voz",true)) {
                    speaker.speak(title);
                }
                progressView.setProgress(0);
                showFragment(new ExerciseTimerFragmentA());

            }
        };
        // Stored so continue can cancel this countdown before replacing it.
        currentCountdown = t;
        t.start();

        return root;
    }
    /**
     * Raising paused makes the countdown stop at its next tick and keeps onFinish from replacing
     * fragments while this one is in the background. Coming back does not clear the flag; only
     * continue does.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Bloque para garantizar la pausa de la actividad
        paused = true;

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Creación de método público general para cambiar dinamicamente el fragmento
    public void showFragment(final Fragment nextFragment) {
        // The parent fragment manager replaces the content of content_main. commit queues the
        // transaction instead of running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, nextFragment);
        transaction.commit();
    }
}

/*
 * Shows one timed exercise chosen by on/off flags in the "Workout" preferences, loads its title
 * and animation, and starts a 100 ms countdown as soon as the view is built. The countdown
 * callbacks, the button listeners and onPause coordinate only through the paused and navigating
 * flags and remainingMillis. Buttons set the flags, and a running timer notices them on its next
 * tick and stops itself. Continue builds a fresh timer from the last recorded remaining time,
 * while finishing the count or pressing an arrow hands control to replaceFragment. Spoken prompts
 * and the alert beep are switched by the "voz" and "pito" keys of the default preferences, a store
 * separate from "Workout".
 */
package app.workout5;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise7.RestFragment4;
import app.exercise7.RestFragment5;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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
 * Timed exercise screen. It picks the active exercise from the "Workout" preferences and counts
 * its seconds down in 100 ms steps. When time runs out or Right is pressed, it swaps to
 * RestFragment5; Left swaps to RestFragment4.
 */
public class ExerciseTimerFragment3 extends Fragment {

    /**
     * Shows the remaining whole seconds; it is assigned in onCreateView before the first timer
     * starts, because every tick writes to it.
     */
    private TextView timerText;
    /**
     * Lowered by the tick callbacks as time passes and set to zero by goToNextExercise, since
     * onFinish itself never touches the bar.
     */
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Parsed from exerciseTime. It is both the length of the first timer and the divisor of the
     * progress formula, so it stays fixed even when Continue restarts from a shorter remaining
     * time.
     */
    private int durationSeconds;
    /**
     * Created and initialized near the end of onCreateView; every speak call comes from a listener
     * or timer callback, which can only run after the view is returned.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default app preferences, read only for the "pito" and "voz" switches; the exercise itself is
     * selected from the separate "Workout" store.
     */
    private SharedPreferences preferences;
    /**
     * Set by Pause, info, both arrows and onPause, and cleared only by Continue; a running timer
     * that sees it true cancels itself at its next tick and skips its finish action.
     */
    private boolean paused = false;
    /**
     * Set by both arrows so that a timer still in flight cannot also call goToNextExercise after
     * the screen has already been replaced; Continue clears it again.
     */
    private boolean navigating = false;
    /**
     * Last millisUntilFinished recorded by an active tick, used by Continue as the new timer
     * length; it stays 0 until the first tick arrives.
     */
    private long remainingMillis = 0;
    /**
     * Static, so it outlives this instance: if no flag selects an exercise, the value left by an
     * earlier instance is reused. It is later parsed with Integer.parseInt, so it must hold a
     * plain decimal integer.
     */
    public  static String exerciseTime;
    /**
     * Filled by the selection chain in onCreateView; title is spoken by the Left button,
     * instructions by the Right button and by goToNextExercise.
     */
    String title,description,gifUrl,videoUrl,instructions;
    /**
     * The timer currently driving the views; Continue cancels it before replacing it, so only the
     * timer referenced here keeps running after a restart.
     */
    private TickCountdown countdown;


    /**
     * Runs when a countdown reaches zero. It clears the bar and plays the alert if "pito" is on
     * (default true). If "voz" is on (default true), it announces the pause followed by the
     * instructions text. It then replaces this screen with RestFragment5, the same target
     * as the Right button.
     */
    private void goToNextExercise() {
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        // The pause phrase and instructions are joined with no separator, so any spacing has to
        // come from the resource string or the text itself.
        if (preferences.getBoolean("voz", true))
        speaker.speak(getResources().getString(R.string.pausa) + instructions);
        // Reached only from a timer's onFinish, which returns early when paused or navigating is
        // set, so this swap happens only when the count ran out without interruption.
        RestFragment5 pauseFragment = new RestFragment5();
        replaceFragment(pauseFragment);

    }

    /**
     * Builds the view and wires everything in an order that matters: the timer started at the end
     * reads progressBar, timerText and durationSeconds, all of which are assigned earlier in this
     * method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container,
                false);

        // Determinar el ejercicio activo desde las preferencias compartidas
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so when no flags are stored the first exercise is chosen;
        // every other key defaults to false.
        boolean Act01 = sharedPreferences.getBoolean("act01", true);
        boolean Act02 = sharedPreferences.getBoolean("act02", false);
        boolean Act03 = sharedPreferences.getBoolean("act03", false);
        boolean Act04 = sharedPreferences.getBoolean("act04", false);
        boolean Act05 = sharedPreferences.getBoolean("act05", false);
        boolean Act06 = sharedPreferences.getBoolean("act06", false);
        boolean Act07 = sharedPreferences.getBoolean("act07", false);
        boolean Act08 = sharedPreferences.getBoolean("act08", false);
        boolean Act09 = sharedPreferences.getBoolean("act09", false);
        boolean Act10 = sharedPreferences.getBoolean("act10", false);
        boolean Act11 = sharedPreferences.getBoolean("act11", false);
        boolean Act12 = sharedPreferences.getBoolean("act12", false);
        boolean Act13 = sharedPreferences.getBoolean("act13", false);
        boolean Act14 = sharedPreferences.getBoolean("act14", false);
        boolean Act15 = sharedPreferences.getBoolean("act15", false);
        boolean Act16 = sharedPreferences.getBoolean("act16", false);
        boolean Act17 = sharedPreferences.getBoolean("act17", false);
        boolean Act18 = sharedPreferences.getBoolean("act18", false);

        // The chain takes the first true flag in the order 01 to 18, so if several flags are
        // stored true the lowest number wins. Each ActNNWN class supplies the same six values
        // under its own field names. If no flag is true, title, description, gifUrl, videoUrl and
        // instructions stay null for this instance.
        if (Act01){
            title = Act01WN.exerciseTitle13;
            description = Act01WN.exerciseDesc13;
            gifUrl = Act01WN.exerciseGif13;
            videoUrl = Act01WN.exerciseVideo13;
            instructions = Act01WN.exerciseTitle14;
            exerciseTime = Act01WN.exerciseSeconds;
        }else
            if (Act02){
                title = Act02WN.exerciseTitle13;
                description = Act02WN.exerciseDesc13;
                gifUrl = Act02WN.exerciseGif13;
                videoUrl = Act02WN.exerciseVideo13;
                instructions = Act02WN.exerciseTitle14;
                exerciseTime = Act02WN.exerciseSecs;
            }else
                if (Act03){
                    title = Act03WN.title13;
                    description = Act03WN.desc13;
                    gifUrl = Act03WN.gifUrl13;
                    videoUrl = Act03WN.videoUrl13;
                    instructions = Act03WN.title14;
                    exerciseTime = Act03WN.timeExercise;
                }else
                    if (Act04){
                        title = Act04WN.exerciseTitle13;
                        description = Act04WN.exerciseDesc13;
                        gifUrl = Act04WN.exerciseGif13;
                        videoUrl = Act04WN.exerciseVideo13;
                        instructions = Act04WN.exerciseTitle14;
                        exerciseTime = Act04WN.exerciseSecs;
                    }else
                        if (Act05){
                            title = Act05WN.exerciseTitle13;
                            description = Act05WN.exerciseDesc13;
                            gifUrl = Act05WN.exerciseGif13;
                            videoUrl = Act05WN.exerciseVideo13;
                            instructions = Act05WN.exerciseTitle14;
                            exerciseTime = Act05WN.timeExercise;
                        }else
                            if (Act06){
                                title = Act06WN.exerciseTitle13;
                                description = Act06WN.exerciseDesc13;
                                gifUrl = Act06WN.exerciseGif13;
                                videoUrl = Act06WN.exerciseVideo13;
                                instructions = Act06WN.exerciseTitle14;
                                exerciseTime = Act06WN.exerciseSeconds;
                            }else
                                if (Act07){
                                    title = Act07WN.title13;
                                    description = Act07WN.desc13;
                                    gifUrl = Act07WN.gif13;
                                    videoUrl = Act07WN.video13;
                                    instructions = Act07WN.title14;
                                    exerciseTime = Act07WN.exerciseSecs;
                                }else
                                    if (Act08){
                                        title = Act08WN.titleText13;
                                        description = Act08WN.descText13;
                                        gifUrl = Act08WN.gifUrl13;
                                        videoUrl = Act08WN.videoUrl13;
                                        instructions = Act08WN.titleText14;
                                        exerciseTime = Act08WN.exerciseSecs;
                                    }else
                                        if (Act09){
                                            title = Act09WN.title13;
                                            description = Act09WN.desc13;
                                            gifUrl = Act09WN.gifUrl13;
                                            videoUrl = Act09WN.videoUrl13;
                                            instructions = Act09WN.title14;
                                            exerciseTime = Act09WN.exerciseTime;
                                        }else
                                            if (Act10){
                                                title = Act10WN.title13;
                                                description = Act10WN.desc13;
                                                gifUrl = Act10WN.gif13;
                                                videoUrl = Act10WN.video13;
                                                instructions = Act10WN.title14;
                                                exerciseTime = Act10WN.secsExercise;
                                            }else
                                                if (Act11){
                                                    title = Act11WN.exerciseTitle13;
                                                    description = Act11WN.exerciseDesc13;
                                                    gifUrl = Act11WN.exerciseGif13;
                                                    videoUrl = Act11WN.exerciseVideo13;
                                                    instructions = Act11WN.exerciseTitle14;
                                                    exerciseTime = Act11WN.exerciseSecs;
                                                }else
                                                    if (Act12){
                                                        title = Act12WN.exerciseTitle13;
                                                        description = Act12WN.exerciseDesc13;
                                                        gifUrl = Act12WN.exerciseGif13;
                                                        videoUrl = Act12WN.exerciseVideo13;
                                                        instructions = Act12WN.exerciseTitle14;
                                                        exerciseTime = Act12WN.exerciseSeconds;
                                                    }else
                                                        if (Act13){
                                                            title = Act13WN.exercise13Title;
                                                            description = Act13WN.exercise13Desc;
                                                            gifUrl = Act13WN.exercise13Gif;
                                                            videoUrl = Act13WN.exercise13Video;
                                                            instructions = Act13WN.exercise14Title;
                                                            exerciseTime = Act13WN.exerciseSecondsText;
                                                        }else
                                                            if (Act14){
                                                                title = Act14WN.title13;
                                                                description = Act14WN.desc13;
                                                                gifUrl = Act14WN.gifUrl13;
                                                                videoUrl = Act14WN.video13;
                                                                instructions = Act14WN.title14;
                                                                exerciseTime = Act14WN.exerciseSecs;
                                                            }else
                                                                if (Act15){
                                                                    title = Act15WN.exercise13Title;
                                                                    description = Act15WN.exercise13Desc;
                                                                    gifUrl = Act15WN.exercise13Gif;
                                                                    videoUrl = Act15WN.exercise13Video;
                                                                    instructions = Act15WN.exercise14Title;
                                                                    exerciseTime = Act15WN.exerciseSeconds;
                                                                }else
                                                                    if (Act16){
                                                                        title = Act16WN.exerciseTitle13;
                                                                        description = Act16WN.exerciseDesc13;
                                                                        gifUrl = Act16WN.gifUrl13;
                                                                        videoUrl = Act16WN.videoUrl13;
                                                                        instructions = Act16WN.exerciseTitle14;
                                                                        exerciseTime = Act16WN.exerciseSeconds;
                                                                    }else
                                                                        if (Act17){
                                                                            title = Act17WN.title13;
                                                                            description = Act17WN.desc13;
                                                                            gifUrl = Act17WN.gif13;
                                                                            videoUrl = Act17WN.video13;
                                                                            instructions = Act17WN.title14;
                                                                            exerciseTime = Act17WN.timeExercise;
                                                                        }else
                                                                            if (Act18){
                                                                                title = Act18WN.exercise13Title;
                                                                                description = Act18WN.exercise13Description;
                                                                                gifUrl = Act18WN.exercise13Gif;
                                                                                videoUrl = Act18WN.exercise13Video;
                                                                                instructions = Act18WN.exercise14Title;
                                                                                exerciseTime = Act18WN.exerciseSeconds;
                                                                            }

    // Encontrar el TextView en el layout
        TextView textViewTitulo = rootView.findViewById(R.id.titulo);

// Establecer el nuevo título
        textViewTitulo.setText(title);




        // Asignar valores a las vistas
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously into gifView, and with(this) ties the request to this
        // fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Local snapshots of the selected strings, captured by the info click listener below so
        // the detail screen receives exactly the values chosen here.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;

        ImageView toolIcon = rootView.findViewById(R.id.ejer13);

        // The icon is the same whatever exercise was selected. Its height is then changed in place
        // on the existing layout params object, with no setLayoutParams call.
        toolIcon.setImageResource(R.drawable.ic_tool_8);

// Obtén los parámetros de diseño actuales del ImageView
        ViewGroup.LayoutParams layoutParams = toolIcon.getLayoutParams();

// Establece el tamaño deseado (en píxeles)
        layoutParams.height = 100;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer while the detail activity is on top. Nothing resumes it on
                // return, so the user has to press Continue.
                paused = true;
                Intent detailsIntent = new Intent(getContext(), DetailActCls.class);
                // Passes the four snapshot values as string extras under the keys "titulo",
                // "desc", "gif" and "video".
                detailsIntent.putExtra("titulo", finalTitle);
                detailsIntent.putExtra("desc", finalDescription);
                detailsIntent.putExtra("gif", finalGifUrl);
                detailsIntent.putExtra("video", finalVideoUrl);
                startActivity(detailsIntent);
            }
        });
        // Inicializar las SharedPreferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Obtener duración desde la variable estática
        durationSeconds = Integer.parseInt(exerciseTime);

        // Botón Continuar
        ImageView btnNext = rootView.findViewById(R.id.continuar);
        // Continue always discards the current timer and starts a new one from remainingMillis, so
        // pressing it while the timer runs restarts from the last tick. Example: with 30 s total
        // and 12000 ms left, the new timer runs 12 s and the bar resumes at 12000 / 300 = 40.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                navigating = false;
                // Reiniciar cronómetro desde remainingMillis
                long remaining = remainingMillis;
                // Without this cancel, an older timer that has not yet ticked since the flags were
                // cleared would keep running beside the new one and could call goToNextExercise a
                // second time.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are checked here rather than cancelling the timer from the
                        // buttons, so a timer stops up to one 100 ms interval after Pause or an
                        // arrow is pressed.
                        if (paused || navigating) {
                            this.cancel(); // Detener el cronómetro al pausar o navegar
                        } else {
                            // Integer division rounds down: 12999 ms shows "12".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The divisor is one hundredth of the total length in milliseconds, so
                            // the value is a percentage of the original duration; 30 s total with
                            // 15000 ms left gives 15000 / 300 = 50. durationSeconds must be
                            // nonzero for this division.
                            int progressValue = (int) (millisUntilFinished / (durationSeconds * 10)) ;
                            progressBar.setProgress(progressValue);
                            remainingMillis = millisUntilFinished; // Actualizar tiempo restante
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flagged timer must not navigate; the arrows have already replaced the
                        // fragment themselves, and a paused screen should stay put.
                        if (paused || navigating) return;
                        goToNextExercise();
                    }
                };
                countdown.start();
                // The resume phrase is spoken after the timer has started, so speech and counting
                // run at the same time.
                if (preferences.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_weiter);
                }
            }
        });

        // Botón Pausar
        ImageView btnPause = rootView.findViewById(R.id.pausa);
        // Only sets the flag after the optional announcement; the running timer cancels itself at
        // its next tick, and remainingMillis keeps that last tick's value for Continue.
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }
                paused = true;
            }
        });

        // Botón Anterior (left)
        ImageView btnPrevious = rootView.findViewById(R.id.left);
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the swap so that the timer's next tick and its
                // onFinish leave this screen alone. Left announces the title, unlike Right and the
                // finish path, which announce instructions.
                paused = true;
                navigating = true;
                if (preferences.getBoolean("voz", true)){
                    String pausa = getResources().getString(R.string.pausa);
                    speaker.speak(pausa+ title);}
                RestFragment4 nextFragment = new RestFragment4();
                replaceFragment(nextFragment);
            }
        });

        // Botón Siguiente (right)
        ImageView rightButton = rootView.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag handling as Left, and it opens the same RestFragment5 that
                // goToNextExercise opens when the count ends.
                paused = true;
                navigating = true;
                if (preferences.getBoolean("voz", true)){
                    String pausa = getResources().getString(R.string.pausa);
                    speaker.speak(pausa+ instructions);}RestFragment5 nextFragment = new RestFragment5();
                replaceFragment(nextFragment);
            }
        });




        // Inicializar progressBar y timerText
        progressBar = rootView.findViewById(R.id.progressBar);

        // Invertir el progreso
        progressBar.setRotation(180);
        // The bar was rotated 180 degrees just above, so its shrinking value drains from the
        // opposite side; both views must be found before the timer below starts.
        timerText = rootView.findViewById(R.id.timer);

        // Inicializar TextToSpeaker
        speaker = new TextToSpeaker();
        // Must run before any speak call. The first such call can only come from a click or timer
        // callback, after this method returns.
        speaker.init(getContext());

        // Iniciar cronómetro automáticamente
        long millisInFuture = durationSeconds * 1000; // Convertir segundos a milisegundos
        // The length is computed in int milliseconds from durationSeconds and then widened to
        // long, so a 45 s exercise gives 45000 ms, polled every 100 ms.
        countdown = new TickCountdown(millisInFuture, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // This auto-started timer shares its flags and remainingMillis with any timer
                // Continue creates later, so after a pause it stays cancelled and only a new timer
                // carries on.
                if (paused || navigating) {
                    this.cancel(); // Detener el cronómetro al pausar o navegar
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressValue = (int) (millisUntilFinished / (durationSeconds * 10)) ;
                    progressBar.setProgress(progressValue);
                    remainingMillis = millisUntilFinished; // Actualizar tiempo restante
                }
            }



            @Override
            public void onFinish() {
                // Because onPause sets paused, a count that finishes while the screen is in the
                // background does not commit a fragment transaction.
                if (paused || navigating) return;
                goToNextExercise();
            }
        };
        countdown.start();



        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Besides stopping the timer at its next tick, this keeps onFinish from calling
        // replaceFragment while the fragment is not visible. The flag stays set after resuming
        // until Continue is pressed.
        paused = true; // Pausar el cronómetro cuando el fragmento se pausa
    }

    /**
     * Only delegates to super; the timer is already stopped through the paused flag that onPause
     * set.
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Swaps whatever fragment is in R.id.content_main for the given one, using the FragmentManager
     * this fragment is attached to. commit schedules the change to run later rather than applying
     * it immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

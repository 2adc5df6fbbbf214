/*
 * Shows the rest screen between the first and second exercise of the routine whose flag is set in
 * the Workout preferences, and counts down the rest time before moving on. onCreateView picks the
 * previous and next exercise from one of seven routine classes, fills the title and animated
 * image, then starts a countdown whose ticks update a seconds label and a progress bar. The paused
 * and skipped fields are shared by every click handler, both timers and onPause. Back, next and
 * the end of the countdown all leave through replaceFragment, while continue restarts a timer from
 * remainingMillis.
 */
package app.workout.pause4;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import app.exercise13.ExerciseTimerFragment;
import app.exercise13.ExerciseNavFragment;

public class RestPauseAltFragment extends Fragment {

    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Filled by the routine selection in onCreateView; title is also spoken when moving forward
     * and previousTitle when going back.
     */
    String title, description, gifUrl, videoUrl, previousTitle;
    private SharedPreferences prefs;
    private GifImageView gifView;
    private int pauseSeconds;
    /**
     * Static, so every instance of this fragment shares it; it is assigned only when one of the
     * seven routine flags is true, otherwise it keeps the value from an earlier assignment.
     */
    public static String pauseSecondsText;
    /**
     * Each tick reads paused and skipped and the timer cancels itself when either is set.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private TextView timerText;
    /**
     * Last millisUntilFinished recorded by a running tick; it is left untouched when a tick
     * cancels, so continue can restart from where the countdown stopped.
     */
    private long remainingMillis = 0;
    /**
     * The timer currently in use; continue cancels it and stores its replacement here.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,
                container, false);
        final SharedPreferences workoutPrefs = this.getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true; the chain below tests the flags in order and the first true
        // one wins, e.g. act01 false with act03 and act05 true selects the M7_3Act values.
        final boolean[] hasAct01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] hasAct02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] hasAct03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] hasAct04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] hasAct05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] hasAct06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] hasAct07 = {workoutPrefs.getBoolean("act07", false)};
        //Muestro el Tiempo de Pausa del Próximo Ejercicio
        //PAUSA ENTRE 1(prev) Y 2(next)
        if (hasAct01[0]) {
            // Each branch takes exercise 1 as the previous one and exercise 2 as the upcoming one
            // shown on this screen.
            previousTitle = M7_1Act.exercise1Title;
            title = M7_1Act.exercise2Title;
            description = M7_1Act.exercise2Desc;
            gifUrl = M7_1Act.exercise2Gif;
            videoUrl = M7_1Act.exercise2Video;

            // The rest time comes as text from the routine class and is parsed to whole seconds
            // further down.
            pauseSecondsText = M7_1Act.restSeconds;

        } else if (hasAct02[0]) {
            previousTitle = M7_2Act.title1;
            title = M7_2Act.title2;
            description = M7_2Act.desc2;
            gifUrl = M7_2Act.gifUrl2;
            videoUrl = M7_2Act.videoUrl2;

            pauseSecondsText = M7_2Act.restSecs;

        } else if (hasAct03[0]) {
            previousTitle = M7_3Act.title01;
            title = M7_3Act.title02;
            description = M7_3Act.desc02;
            gifUrl = M7_3Act.gif02;
            videoUrl = M7_3Act.video02;

            pauseSecondsText = M7_3Act.restSeconds;

        } else if (hasAct04[0]) {
            previousTitle = M7_4Act.exercise1Title;
            title = M7_4Act.exercise2Title;
            description = M7_4Act.exerciseDesc2;
            gifUrl = M7_4Act.exercise2Gif;
            videoUrl = M7_4Act.exercise2Video;

            pauseSecondsText = M7_4Act.restSeconds;

        } else if (hasAct05[0]) {
            previousTitle = M7_5Act.title1;
            title = M7_5Act.title2;
            description = M7_5Act.desc2;
            gifUrl = M7_5Act.gif2;
            videoUrl = M7_5Act.video2;

            pauseSecondsText = M7_5Act.restSecs;

        } else if (hasAct06[0]) {
            previousTitle = M7_6Act.exerciseTitle1;
            title = M7_6Act.exerciseTitle2;
            description = M7_6Act.exerciseDesc2;
            gifUrl = M7_6Act.exerciseGif2;
            videoUrl = M7_6Act.exerciseVideo2;

            pauseSecondsText = M7_6Act.restSeconds;

        } else if (hasAct07[0]) {
            previousTitle = M7_7Act.exercise1Title;
            title = M7_7Act.exercise2Title;
            description = M7_7Act.exercise2Desc;
            gifUrl = M7_7Act.exercise2Gif;
            videoUrl = M7_7Act.exercise2Video;

            pauseSecondsText = M7_7Act.timeRest;
        }



        final TextView location = view.findViewById(R.id.titulo);
        location.setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        // Glide.with(this) ties the image request to this fragment's lifecycle, so loading stops
        // when the fragment is destroyed.
        Glide.with(this) //Fragment
                .load(gifUrl)
                .into(gifView);

        ImageView ejercicioIcon2 = view.findViewById(R.id.ejer2);
        ejercicioIcon2.setImageResource(R.drawable.ic_ejercicios);
        ejercicioIcon2.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = ejercicioIcon2.getLayoutParams();
        // Height is in pixels and is written into the existing LayoutParams object before the view
        // is laid out.
        params.height = 100;

        String titleText = title;
        String descText = description;
        String gifText = gifUrl;
        String videoText = videoUrl;



        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen pauses the rest: the next tick cancels the timer, and
                // only continue starts it again.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });


        final TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);


        // Obtener acceso a las preferencias compartidas
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Convertir el texto de segundos a un valor entero
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        //CÓDIGO REGRESIVO


        progressBar = view.findViewById(R.id.progressBar);
        // The bar is turned 180 degrees, so as its progress falls it empties toward the opposite
        // end from its default direction.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example a rest text of "30" gives 30000 milliseconds for the first countdown.
        final int timeInMilliseconds = pauseSeconds * 1000;
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause sets only paused, not skipped, so remainingMillis keeps the last tick and
                // continue can resume from it.
                paused = true;

                // Voice prompts are on unless the preference voz is stored as false; the same
                // check guards every spoken message here.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }

            }
        });

        //atrás
        ImageView back = view.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both flags are set so the running timer cancels on its next tick and its
                // onFinish, if reached, returns without navigating.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String msg = previousTitle;
                    speaker.speak(msg);
                }

                // Back returns to ExerciseTimerFragment, while next and the end of the countdown
                // go to ExerciseNavFragment.
                ExerciseTimerFragment fragment = new ExerciseTimerFragment();
                replaceFragment(fragment);

            }
        });

        //next
        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speaker.speak(msg);
                }

                ExerciseNavFragment fragment = new ExerciseNavFragment();
                replaceFragment(fragment);


            }
        });

        //continuar
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }

                // Flags are cleared before the new timer exists; if they stayed set, its first
                // tick would cancel it at once.
                paused = false;
                skipped = false;

                final long remainingTime = remainingMillis;

                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown, but starting from the saved
                // remaining time; a change to one has to be repeated in the other.
                countdown = new TickCountdown(remainingTime, 100) {
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress runs from 100 down to 0: with a 30 second rest, 15000 ms
                            // left gives 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished; // Guardar el tiempo restante
                        }else {
                            // A set flag makes the timer stop itself from inside its own tick.
                            cancel();
                        };
                    }

                    public void onFinish() {
                        // Guard so a paused or skipped rest never beeps, speaks or replaces the
                        // fragment from here.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String msg = title;
                            speaker.speak(msg);
                        }
                        progressBar.setProgress(0);
                        ExerciseNavFragment fragment = new ExerciseNavFragment();
                        replaceFragment(fragment);

                    }
                };
                countdown.start();


            }
        });

        // Crear un temporizador regresivo
        countdown = new TickCountdown(timeInMilliseconds, 100) {
            // Ticks update the display only while neither flag is set; millisUntilFinished / 1000
            // truncates, so 4900 ms shows 4.
            public void onTick(long millisUntilFinished) {
                // Actualizar el TextView con el tiempo restante
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Actualizar el progreso
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10)); // Convertimos el tiempo en porcentaje
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guardar el tiempo restante

                }else {
                    // Cancelling here is how pause, info, back, next and onPause stop this
                    // countdown.
                    cancel();
                };
            }
            public void onFinish() {
                if (paused || skipped) return;
                // pito y voz
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speaker.speak(msg);
                }
                // The bar is emptied so the screen shows zero before the next fragment replaces
                // it.
                progressBar.setProgress(0);

                ExerciseNavFragment fragment = new ExerciseNavFragment();
                replaceFragment(fragment);

            }
        };
        countdown.start();

        return view;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen sets paused, so the next tick cancels the timer; the rest stays
        // paused until continue is tapped.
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

    /**
     * Swaps the fragment shown in content_main through the parent fragment manager; commit
     * schedules the transaction rather than running it immediately.
     */
    public void replaceFragment(Fragment fragment){
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

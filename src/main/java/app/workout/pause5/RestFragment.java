/*
 * Runs the rest pause between exercise 9 and exercise 10 of whichever workout the "Workout"
 * preferences select, then swaps itself for ExerciseTimerFragment in content_main. onCreateView
 * copies that workout's static strings into fields, parses the rest length and starts a 100 ms
 * TickCountdown that redraws the seconds text and the progress bar. The button listeners and
 * onPause only set isPaused and leftPressed; the running countdown reads them on every tick and
 * cancels itself. Continue clears both flags and builds a fresh countdown from timerInMillis, and
 * every screen change goes through showFragment.
 */
package app.workout.pause5;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import exercise5.CountdownExerciseFragmentB;
import exercise5.ExerciseTimerFragment;
import com.bumptech.glide.Glide;

/**
 * Rest screen before the tenth exercise of the selected workout. It counts the rest down, then
 * moves on to ExerciseTimerFragment. Skip, back, pause and resume all steer the countdown through
 * isPaused and leftPressed.
 */
public class RestFragment extends Fragment {
    /** AQUI SE VE LA PANTALLA DESPUES DEL EJERCICIO */
    private TextView timerText;
    /**
     * Rest length in whole seconds, parsed from rest. Both countdowns divide by it to scale the
     * bar, so percent is always measured against the full rest, even after a resume.
     */
    private int pauseSeconds2;
    private ProgressBar progressBar;
    /**
     * Default preferences, separate from the "Workout" file, holding the "voz" and "pito"
     * switches. Each listener reads them at click or finish time, so a changed setting takes
     * effect on the next event.
     */
    private SharedPreferences preferences;
    /**
     * Created and initialised in onCreateView before any listener or countdown can speak through
     * it.
     */
    private TextToSpeaker textToSpeech = null;
    /**
     * Set by pause, info, back, skip and onPause. Only continue clears it.
     */
    private boolean isPaused = false;
    /**
     * Set only by the back and skip buttons, always together with isPaused. Either flag alone is
     * enough to stop the countdown.
     */
    private boolean leftPressed = false;
    /**
     * Remaining time written by each unpaused tick. Continue uses it as the length of the new
     * countdown, so before the first tick it is still 0.
     */
    private long timerInMillis = 0;
    private GifImageView gifImageView;
    /**
     * Static, so the value chosen here is shared by every instance and overwritten each time a
     * view is created.
     */
    public static String rest;
    /**
     * Filled from the selected workout's static fields. Previous is exercise 9's title, and the
     * other four describe exercise 10.
     */
    String exercisePrevious, exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    /**
     * Holds the current countdown so continue can cancel it before replacing it, which keeps two
     * countdowns from driving the same views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same pause layout is reused for every rest, so only its texts, gif and icon change
        // here.
        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The "act01".."act10" flags choose which workout's static fields feed this screen, and
        // the first true one wins. act01 defaults to true, so workout 1 is used when nothing is
        // stored.
        final SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and only index 0 is read.
        boolean[] act01Enabled = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02Enabled = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03Enabled = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04Enabled = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05Enabled = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06Enabled = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07Enabled = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08Enabled = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09Enabled = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10Enabled = {workoutPrefs.getBoolean("act10", false)};

        /** Se recogen datos del ejercicio anterior, del siguiente y de la pausa */
        if(act01Enabled[0]) {
            // Previous means exercise 9 and next means exercise 10, so the back button speaks
            // exercise 9's title.
            exercisePrevious = Act01Ef.exerciseTitle09;
            exerciseTitle10 = Act01Ef.exerciseTitle10;
            exerciseDesc10 = Act01Ef.exerciseDesc10;
            rest = Act01Ef.restSeconds;
            exerciseGif10 = Act01Ef.exerciseGif10;
            exerciseVideo10 = Act01Ef.exerciseVideo10;

        }else if(act02Enabled[0]) {
            // The static field names differ between workout classes (exerciseTitle9 here,
            // exerciseTitle09 and restSeconds in workout 1), so each branch has to be checked
            // against its own class.
            exercisePrevious = Act02Ef.exerciseTitle9;
            exerciseTitle10 = Act02Ef.exerciseTitle10;
            exerciseDesc10 = Act02Ef.exerciseDesc10;
            rest = Act02Ef.restSecs;
            exerciseGif10 = Act02Ef.exerciseGif10;
            exerciseVideo10 = Act02Ef.exerciseVideo10;

        }else if(act03Enabled[0]) {
            exercisePrevious = Act03Ef.title9;
            exerciseTitle10 = Act03Ef.title10;
            exerciseDesc10 = Act03Ef.description10;
            rest = Act03Ef.restSeconds;
            exerciseGif10 = Act03Ef.gifUrl10;
            exerciseVideo10 = Act03Ef.videoUrl10;

        }else if(act04Enabled[0]) {
            exercisePrevious = Act04Ef.exerciseTitle9;
            exerciseTitle10 = Act04Ef.exerciseTitle10;
            exerciseDesc10 = Act04Ef.exerciseDesc10;
            rest = Act04Ef.restSeconds;
            exerciseGif10 = Act04Ef.exerciseGif10;
            exerciseVideo10 = Act04Ef.exerciseVideo10;

        }else if(act05Enabled[0]) {
            exercisePrevious = Act05Ef.exerciseTitle9;
            exerciseTitle10 = Act05Ef.exerciseTitle10;
            exerciseDesc10 = Act05Ef.exerciseDesc10;
            rest = Act05Ef.timeRestSecs;
            exerciseGif10 = Act05Ef.exerciseGif10;
            exerciseVideo10 = Act05Ef.exerciseVideo10;

        }else if(act06Enabled[0]) {
            exercisePrevious = Act06Ef.title9;
            exerciseTitle10 = Act06Ef.title10;
            exerciseDesc10 = Act06Ef.desc10;
            rest = Act06Ef.restSeconds;
            exerciseGif10 = Act06Ef.gif10;
            exerciseVideo10 = Act06Ef.video10;

        }else if(act07Enabled[0]) {
            exercisePrevious = Act07Ef.exerciseTitle9;
            exerciseTitle10 = Act07Ef.exerciseTitle10;
            exerciseDesc10 = Act07Ef.exerciseDesc10;
            rest = Act07Ef.restSeconds;
            exerciseGif10 = Act07Ef.exerciseGif10;
            exerciseVideo10 = Act07Ef.exerciseVideo10;

        }else if(act08Enabled[0]) {
            exercisePrevious = Act08Ef.exerciseTitle9;
            exerciseTitle10 = Act08Ef.exerciseTitle10;
            exerciseDesc10 = Act08Ef.exerciseDesc10;
            rest = Act08Ef.restSeconds;
            exerciseGif10 = Act08Ef.exerciseGif10;
            exerciseVideo10 = Act08Ef.exerciseVideo10;

        }else if(act09Enabled[0]) {
            exercisePrevious = Act09Ef.exerciseTitle9;
            exerciseTitle10 = Act09Ef.exerciseTitle10;
            exerciseDesc10 = Act09Ef.exerciseDesc10;
            rest = Act09Ef.restSeconds;
            exerciseGif10 = Act09Ef.exerciseGif10;
            exerciseVideo10 = Act09Ef.exerciseVideo10;

        }else if(act10Enabled[0]) {
            // Workout 10's fields put the number before the word (exercise9Title), unlike the
            // other classes.
            exercisePrevious = Act10Ef.exercise9Title;
            exerciseTitle10 = Act10Ef.exercise10Title;
            exerciseDesc10 = Act10Ef.exerciseDesc14;
            rest = Act10Ef.restSeconds;
            exerciseGif10 = Act10Ef.exercise10Gif;
            exerciseVideo10 = Act10Ef.exercise10Video;

        }

        // The heading shows the upcoming exercise, not the one just finished.
        TextView title = view.findViewById(R.id.titulo);
        title.setText(exerciseTitle10);

        /**CARGAR IMAGEN GIF */
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(exerciseGif10).into(gifImageView);

        // The icon is tinted with SRC_IN, which keeps the drawable's shape (its alpha) and
        // replaces its colours with color_rojo_dark.
        final ImageView imgEjercicio = view.findViewById(R.id.ejer10);
        imgEjercicio.setImageResource(R.drawable.ic_ejercicios);
        imgEjercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params take raw pixels, not dp, so the icon's size changes with screen density.
        imgEjercicio.getLayoutParams().height = 100;

        // Final copies are needed because the click listener below captures them.
        final String titleWorkout = exerciseTitle10;
        final String descWorkout = exerciseDesc10;
        final String gifUrl = exerciseGif10;
        final String videoUrl = exerciseVideo10;

        final LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown at its next tick. Coming back from the detail screen does
                // not restart it; only the continue button does.
                isPaused = true;
                // Sends the four exercise-10 strings as extras under the keys "titulo", "desc",
                // "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleWorkout);
                intent.putExtra("desc", descWorkout);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        // The label always shows R.string.preparate, whichever workout is selected.
        TextView txtPausa = view.findViewById(R.id.textPausa);
        txtPausa.setText(R.string.preparate);

        // Loaded before the countdown starts, because the first onFinish and every button listener
        // read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // rest must hold decimal digits. Integer.parseInt throws NumberFormatException on null or
        // other text, for example when every act flag is stored as false.
        pauseSeconds2 = Integer.parseInt(rest);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar drains in the opposite direction as the remaining time shrinks.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // init is called on creation, before the countdown begins, so speech is ready when the
        // finish announcement is due.
        textToSpeech = new TextToSpeaker();
        textToSpeech.init(getContext());

        // Multiplied as int, then widened. A rest of 30 gives 30000 ms.
        long pauseMillis = pauseSeconds2 * 1000;  //Valor del tiempo en millis

        // Pausing keeps this screen open; continue is the only way to resume.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only raises the flag. The running countdown cancels itself on its next tick, and
                // timerInMillis keeps the last remainder.
                isPaused = true;
                // The spoken cue is optional, but the flag is set whatever "voz" holds.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(text);
                }
            }
        });
        /*El ImageView left(Atrás), manda al ejercicio anterior*/
        ImageView izquierda = view.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the fragment is replaced, neither flag is cleared again, so any countdown
                // still running stops on its next tick.
                isPaused = true;
                // leftPressed is set as well, so the countdown stops even if isPaused is later
                // cleared.
                leftPressed = true;

                if (preferences.getBoolean("voz", true)) {
                    String text = exercisePrevious;
                    textToSpeech.speak(text);
                }
                // Back goes to CountdownExerciseFragmentB after speaking exercise 9's title.
                // Speaking happens before the replacement, while getResources and the speaker are
                // still usable from this fragment.
                showFragment(new CountdownExerciseFragmentB());
            }
        });
        /*El ImageView right(Adelanta), manda al siguiente fragmento*/
        ImageView derecha = view.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the rest of the pause and goes straight to the timed exercise.
                isPaused = true;
                leftPressed = true;
                String text2 = exerciseTitle10;

                if (preferences.getBoolean("voz", true)) {
                    textToSpeech.speak(text2);
                }
                // Leads to the same screen the countdown opens when it ends, but without the beep.
                showFragment(new ExerciseTimerFragment());
            }
        });
        /*REANUDA LA CUENTA ATRAS DE LA PAUSA*/
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The "weiter" prompt plays before the flags are cleared, even if the countdown
                // had already finished.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    textToSpeech.speak(text);
                }
                // Both flags must be cleared, or the new countdown cancels on its first tick.
                isPaused = false;
                leftPressed = false;
                // Read after the flags are cleared. It holds the value from the last unpaused
                // tick. For example, a pause at 17400 ms left with a 30 s rest makes the new
                // countdown 17400 ms long, and its first redraws show 17 and a bar near 58.
                long remainingTime = timerInMillis;

                // A paused countdown cannot be resumed, so a fresh one starts from the last ticked
                // remainder.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms interval and the same tick and finish logic as the first countdown,
                // so any change to one has to be repeated in the other.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !leftPressed) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives percent remaining. With a rest of 30, 15000 ms left gives
                            // 15000 / 300 = 50. A rest of 0 would divide by zero here.
                            int progress = (int) (millisUntilFinished / (pauseSeconds2 * 10));
                            progressBar.setProgress(progress);
                            timerInMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A pause that lands after the last tick but before finish leaves the
                        // screen open. Continue can then start again from timerInMillis.
                        if(isPaused || leftPressed) return;
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            String text2 = exerciseTitle10;
                            textToSpeech.speak(text2);
                        }
                        progressBar.setProgress(0);
                        showFragment(new ExerciseTimerFragment());
                    }
                };
                // Started after the old countdown was cancelled, so only this one updates
                // timerText and the bar.
                countdown.start();
            }
        });

        // A 100 ms interval keeps the seconds text and the bar updating smoothly. The seconds text
        // truncates, so 29999 ms shows 29.
        countdown = new TickCountdown(pauseMillis, 100) {  //pauseMillis son los millis totales, 100 milisegundos el intervalo

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside onTick discards the countdown rather than suspending it.
                if (!isPaused && !leftPressed) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Integer percent left of the full rest. With a 45 s rest the divisor is 450,
                    // so 9000 ms left gives 20.
                    int progress = (int) (millisUntilFinished / (pauseSeconds2 * 10));
                    progressBar.setProgress(progress);
                    // Stored only on unpaused ticks, so continue resumes from the last value the
                    // user saw.
                    timerInMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if(isPaused || leftPressed) return;
                // "pito" and "voz" live in the default preferences and default to true.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    String text2 = exerciseTitle10;
                    textToSpeech.speak(text2);
                }
                // The last tick rarely lands on 0, so the bar is cleared explicitly.
                progressBar.setProgress(0);
                // Replacing this fragment ends the pause screen. ExerciseTimerFragment then takes
                // over content_main.
                showFragment(new ExerciseTimerFragment());
            }

        };
        // Starts as soon as the view is built, so the countdown is already running when the
        // fragment appears.
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        // Leaving the screen, for example for the info activity, stops the countdown for good.
        // Only continue starts a new one from timerInMillis.
        super.onPause();
        // Running countdowns cancel on their next tick and do not restart by themselves.
        isPaused = true;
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
     * Target container is R.id.content_main. Every navigation from this screen goes through here.
     */
    public void showFragment(Fragment fragment) {
        // Uses the manager that holds this fragment, so the replacement takes this screen's place
        // in content_main. commit schedules the change rather than running it at once.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

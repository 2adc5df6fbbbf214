/*
 * Runs the rest between two exercises of a routine chosen by seven flags in the "Workout"
 * preferences. It copies the chosen class's seventh title and its eighth-exercise text, GIF, video
 * and rest length into fields. onCreateView wires the info, pause, back, skip and continue
 * buttons, then starts a TickCountdown with 100 ms ticks. The buttons, onPause and the timers
 * share the pause and skip flags and miliSeconds. Ticks record the remaining time, a set flag
 * makes a timer cancel and skip its finish, and continue clears the flags and restarts from
 * miliSeconds.
 */
package app.workout.pause3;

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

import app.exercise9.ExerciseTimerAltFragment2;
import app.exercise9.ExerciseTimerFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import com.bumptech.glide.Glide;

/**
 * Rest screen that loads the *8 fields of the selected routine class. It counts down tiempo
 * seconds before replacing itself with ExerciseTimerAltFragment2. Continue cancels the countdown
 * it replaces; otherwise a countdown stops by checking pause and skip on each tick.
 */
public class RestAltFragment extends Fragment {

    /**
     * Receives the routine's GIF through Glide and is not used after that.
     */
    private GifImageView gifTrainImageView;
    /**
     * Created in onCreateView and used to speak titles and cues when "voz" is on.
     */
    private TextToSpeaker mTts = null;


    /**
     * Each uninterrupted tick sets it to millisUntilFinished / (tiempo * 10), and the finish sets
     * it to 0.
     */
    private ProgressBar progressBarAlt;


    /**
     * Set by the info row, pause, left and right buttons and onPause; only continue clears it.
     */
    private boolean pause = false;
    /**
     * Only the left and right buttons set it, and both replace the fragment. Timers check it
     * together with pause.
     */
    private boolean skip = false;
    /**
     * Milliseconds left, refreshed each tick so continue can restart from the same point.
     */
    private long miliSeconds = 0L;

    /**
     * Spoken by the left button before it returns to ExerciseTimerFragment2.
     */
    String previousExerciseName;
    /**
     * Static and separate from RestFragment3.tiempoExer. It survives across instances, so
     * when no flag matches it still holds the previous value.
     */
    public static String tiempoExer;

    /**
     * nombreejercicio is the title shown on screen and spoken by the right button and on finish.
     * All four values go into the detail intent.
     */
    String videoToPlay, desc, gif, nombreejercicio;

    /**
     * Rest length in seconds parsed from tiempoExer; duration and both progress formulas use it.
     */
    private int tiempo;
    /**
     * Default shared preferences holding the "voz" and "pito" switches, distinct from the
     * "Workout" file that holds the routine flags.
     */
    private SharedPreferences preferences;
    /**
     * Always the last timer started, so continue can cancel it before making a new one.
     */
    private TickCountdown countdown;

    /**
     * Runs for each new view and rereads the flags and rest length every time, so changes to the
     * "Workout" file apply on the next rest screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Only the first seven flags are read, one per routine class.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 is the only flag that defaults to true. With nothing saved, the first routine
        // applies; with several set, the earliest one in the chain wins.
        final boolean act01 [] = {sharedPreferences.getBoolean("act01",true)};
        final boolean act02 [] = {sharedPreferences.getBoolean("act02",false)};
        final boolean act03 [] = {sharedPreferences.getBoolean("act03",false)};
        final boolean act04 [] = {sharedPreferences.getBoolean("act04",false)};
        final boolean act05 [] = {sharedPreferences.getBoolean("act05",false)};
        final boolean act06 [] = {sharedPreferences.getBoolean("act06",false)};
        final boolean act07 [] = {sharedPreferences.getBoolean("act07",false)};


        // The seventh entry becomes previousExerciseName and the eighth the upcoming exercise.
        // With every flag false, these fields stay unset.
        if (act01[0]){
            previousExerciseName = M6_1Act.title7;
            nombreejercicio = M6_1Act.title8;
            desc = M6_1Act.desc8;
            gif = M6_1Act.gif8;
            videoToPlay = M6_1Act.video8;
            tiempoExer = M6_1Act.restSecs;

        }else if (act02[0]){
            previousExerciseName = M6_2Act.title7;
            nombreejercicio = M6_2Act.title8;
            desc = M6_2Act.desc8;
            gif = M6_2Act.gifUrl8;
            videoToPlay = M6_2Act.videoUrl8;
            tiempoExer = M6_2Act.restSeconds;

        }else if (act03[0]){
            previousExerciseName = M6_3Act.exerciseTitle07;
            nombreejercicio = M6_3Act.exerciseTitle08;
            desc = M6_3Act.exerciseDesc08;
            gif = M6_3Act.exerciseGif08;
            videoToPlay = M6_3Act.exerciseVideo08;
            tiempoExer = M6_3Act.restSeconds;
        }

        else if (act04[0]){
            previousExerciseName = M6_4Act.exerciseTitle7;
            nombreejercicio = M6_4Act.exerciseTitle8;
            desc = M6_4Act.checkBox05;
            gif = M6_4Act.exerciseGif8;
            videoToPlay = M6_4Act.exerciseVideo8;
            tiempoExer = M6_4Act.timeRest;

        }else if (act05[0]){
            previousExerciseName = M6_5Act.title07;
            nombreejercicio = M6_5Act.title08;
            desc = M6_5Act.desc08;
            gif = M6_5Act.gif08;
            videoToPlay = M6_5Act.video08;
            tiempoExer = M6_5Act.timeRest;

        }else if (act06[0]){
            previousExerciseName = M6_6Act.exerciseTitle7;
            nombreejercicio = M6_6Act.exerciseTitle8;
            desc = M6_6Act.exerciseDesc8;
            gif = M6_6Act.exerciseGif8;
            videoToPlay = M6_6Act.exerciseVideo8;
            tiempoExer = M6_6Act.restSeconds;

        }else if (act07[0]){
            previousExerciseName = M6_7Act.exerciseTitle7;
            nombreejercicio = M6_7Act.exerciseTitle8;
            desc = M6_7Act.exerciseDesc8;
            gif = M6_7Act.exerciseGif8;
            videoToPlay = M6_7Act.exerciseVideo8;
            tiempoExer = M6_7Act.restSeconds;
        }

        // Shows nombreejercicio, the upcoming exercise, not the one just finished.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(nombreejercicio);

// Cargar imagen GIF
        gifTrainImageView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) makes the request follow this fragment's lifecycle.
        Glide.with(this).load(gif).into(gifTrainImageView);


        // SRC_IN keeps the icon's shape and replaces its colours with the tint.
        ImageView ejercicios = view.findViewById(R.id.ejer8);
        ejercicios.setImageResource(R.drawable.ic_ejercicios);
        ejercicios.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Height is in pixels, not dp. It needs no extra layout request, since the view is not
        // laid out yet.
        ejercicios.getLayoutParams().height = 100;


        // Final copies so the anonymous listener can capture them.
        final String info = nombreejercicio;
        final String description = desc;
        final String gif1 = gif;
        final String video = videoToPlay;
// Configurar el listener para el LinearLayout
        LinearLayout linearLayout = view.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown while details are shown; continue resumes from miliSeconds.
                pause = true;
                Intent nextPage = new Intent(getContext(), DetailActCls.class);
                nextPage.putExtra("titulo", info);
                nextPage.putExtra("desc", description);
                nextPage.putExtra("gif", gif1);
                nextPage.putExtra("video", video);
                startActivity(nextPage);
            }
        });

        // Replaces the layout's heading text with the R.string.preparate resource.
        TextView preparate = view.findViewById(R.id.textPausa);
        preparate.setText(R.string.preparate);

        // Must be assigned before any click or tick reads it; the first timer starts only at the
        // end of this method.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Must parse as a positive integer. Null or non-numeric text throws NumberFormatException,
        // and zero would make the progress division by tiempo * 10 throw ArithmeticException.
        // duration is computed in int, e.g. 45 gives 45000 ms.
        tiempo = Integer.parseInt(tiempoExer);

        progressBarAlt = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains toward the other end.
        progressBarAlt.setRotation(180);

        // mTvSeconds is declared after this method; Java lets a method use a field declared later
        // in the class.
        mTvSeconds = view.findViewById(R.id.timer);

        // Initialized here, before any listener or timer can call speak.
        mTts = new TextToSpeaker();
        mTts.init(getContext());

// Configurar el temporizador
        long duration = tiempo * 1000; // Duración del temporizador en milisegundos
        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is not stopped here; it sees the flag on its next tick, within 100
                // ms.
                pause = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    mTts.speak(text);
                }
            }
        });


        // Returns to ExerciseTimerFragment2, announcing previousExerciseName when "voz" is on.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes the running countdown cancel on its next tick instead
                // of continuing after this fragment is replaced.
                pause = true;
                skip = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = previousExerciseName;
                    mTts.speak(text);
                }
                Fragment selectedFragment = new ExerciseTimerFragment2();
                replaceFragment(selectedFragment);

            }
        });

        // Moves straight on to ExerciseTimerAltFragment2, the same screen the countdown ends on,
        // but without the alert tone.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                skip = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = nombreejercicio;
                    mTts.speak(text);
                }
                Fragment selectedFragment = new ExerciseTimerAltFragment2();
                replaceFragment(selectedFragment);

            }
        });

        // Usable at any time, including while a countdown is running.
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    mTts.speak(text);
                }

                // Cleared before the new countdown starts, otherwise its first tick would cancel
                // it.
                pause = false;
                skip = false;
                // Starts from the saved remaining time.
                if (countdown != null) {
                    // Only one timer stays alive. Two running timers would both update the view,
                    // and both could navigate on finish.
                    countdown.cancel();
                }
                // If no tick has run yet, miliSeconds is 0, so this timer finishes at once and
                // moves on to the next exercise.
                countdown = new TickCountdown(miliSeconds, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (pause || skip) {
                            this.cancel();
                        } else {
                            miliSeconds = millisUntilFinished;
                            // Truncated seconds: 4999 ms displays 4.
                            mTvSeconds.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share out of 100: tiempo 45 with 9000 ms left gives 9000 /
                            // 450 = 20.
                            int actualProgress = (int) (millisUntilFinished / (tiempo * 10));
                            progressBarAlt.setProgress(actualProgress);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The left and right buttons have already replaced the fragment, so a set
                        // flag stops a second navigation here.
                        if (pause || skip) return;
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            String text = nombreejercicio;
                            mTts.speak(text);
                        }
                        progressBarAlt.setProgress(0);
                        Fragment selectedFragment = new ExerciseTimerAltFragment2();
                        replaceFragment(selectedFragment);
                    }
                };
                countdown.start();
            }

        });


// Crear y configurar el temporizador
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (pause || skip) {
                    this.cancel();
                } else {
                    mTvSeconds.setText(String.valueOf(millisUntilFinished / 1000));
// Calcular el progreso actual
                    int actualProgress = (int) (millisUntilFinished / (tiempo * 10));
                    progressBarAlt.setProgress(actualProgress);
                    // Kept current so continue resumes from the last tick.
                    miliSeconds = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
// Also blocks the finish when onPause set pause between the last tick and the end.
if (pause || skip) return;
// El temporizador ha finalizado
                if (preferences.getBoolean("pito", true)) {
                    // Both "pito" and "voz" default to true when unset.
                    AlertSound.playAlert(getContext());
                }


                if (preferences.getBoolean("voz", true)) {
                    String text = nombreejercicio;
                    mTts.speak(text);
                }
                // Forced to 0 since the final tick may land up to 100 ms before the end.
                progressBarAlt.setProgress(0);
                Fragment selectedFragment = new ExerciseTimerAltFragment2();
                replaceFragment(selectedFragment);


            }

        };
        // Started last, after every listener is wired and every field it reads is set.
        countdown.start();

        return view;
    }
    /**
     * Set from R.id.timer in onCreateView. Only uninterrupted ticks write it, so it freezes while
     * paused.
     */
    private TextView mTvSeconds;




    @Override
    public void onPause() {
        super.onPause();
        // Flags any running countdown to cancel on its next tick; nothing here restarts it.
        pause = true;
    }

    /**
     * Only calls super; all setup happens in onCreateView.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Only calls super; the countdown is halted through the flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Callers always pass a new fragment instance.
     */
    public void replaceFragment(Fragment fragment) {
        // replace removes this fragment from R.id.content_main in the parent manager. commit
        // queues the change to run later, not at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Shows the rest screen before entry 7 of the first active routine. It copies that routine's entry
 * 6 title, plus the entry 7 title, description, GIF, video and rest time, into fields, shows them
 * and counts the rest down in 100 ms ticks. Buttons and countdowns meet through the pause, skip
 * and miliSeconds fields. Buttons set the flags, and each tick either records the time left and
 * updates the views or cancels itself. Continue builds a new countdown from miliSeconds. An
 * uninterrupted finish or the right button makes replaceFragment swap in ExerciseTimerFragment2,
 * and the left button goes to ExerciseTimerAltFragment.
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

import app.exercise9.ExerciseTimerAltFragment;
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
 * Rest screen that loads the *7 fields of the selected routine class. It counts down tiempo
 * seconds, then replaces itself with ExerciseTimerFragment2. Pause, skip and info stop the
 * countdown through the pause and skip flags; continue cancels the one it replaces.
 */
public class RestFragment3 extends Fragment {

    /**
     * Receives the routine's GIF through Glide in onCreateView.
     */
    private GifImageView gifTrainImageView;


    /**
     * Created in onCreateView before any listener or countdown can speak.
     */
    private TextToSpeaker mTts = null;

    /**
     * Set by the pause, info and arrow buttons and by onPause, and cleared only by continue. A
     * tick that sees it cancels its countdown.
     */
    private boolean pause = false;
    /**
     * Set only by the arrow buttons, always together with pause, just before leaving the screen.
     */
    private boolean skip = false;
    /**
     * Remaining milliseconds, updated every tick so the continue button can start a new countdown
     * from where the last one stopped.
     */
    private long miliSeconds = 0L;

    /**
     * Entry 6 title, spoken only by the left button before it opens ExerciseTimerAltFragment.
     */
    String previousExerciseName;
    /**
     * Static, so the value outlives this instance and is shared by every RestFragment3.
     * If no routine flag matches below, it keeps whatever the last instance stored.
     */
    public static String tiempoExer;


    private ProgressBar progressBar;

    /**
     * nombreejercicio is the shown title, also spoken by the right button and by a normal finish.
     * The other three only feed the detail screen and the GIF view.
     */
    String videoToPlay, desc, gif, nombreejercicio;

    /**
     * Whole rest seconds, parsed once. Every tick, including those of a resumed countdown, divides
     * by tiempo * 10.
     */
    private int tiempo;
    /**
     * Default preferences read at each click or finish, so voz and pito changes apply to the next
     * event.
     */
    private SharedPreferences preferences;
    /**
     * The countdown in use. Continue cancels it before storing its replacement, so only one
     * countdown started by this instance keeps ticking.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Private "Workout" file holding the seven routine flags.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no flags saved the first routine is used. When
        // several flags are true, the first one in the chain below wins.
        final boolean act01 [] = {sharedPreferences.getBoolean("act01",true)};
        final boolean act02 [] = {sharedPreferences.getBoolean("act02",false)};
        final boolean act03 [] = {sharedPreferences.getBoolean("act03",false)};
        final boolean act04 [] = {sharedPreferences.getBoolean("act04",false)};
        final boolean act05 [] = {sharedPreferences.getBoolean("act05",false)};
        final boolean act06 [] = {sharedPreferences.getBoolean("act06",false)};
        final boolean act07 [] = {sharedPreferences.getBoolean("act07",false)};


        // Each branch reads the sixth entry as the previous exercise and the seventh as the one
        // coming up; field names differ per routine class. If every flag is false, none of these
        // fields are set.
        if (act01[0]){
            previousExerciseName = M6_1Act.title6;
            nombreejercicio = M6_1Act.title7;
            desc = M6_1Act.desc7;
            gif = M6_1Act.gif7;
            videoToPlay = M6_1Act.video7;
            tiempoExer = M6_1Act.restSecs;

        }else if (act02[0]){
            previousExerciseName = M6_2Act.title6;
            nombreejercicio = M6_2Act.title7;
            desc = M6_2Act.desc7;
            gif = M6_2Act.gifUrl7;
            videoToPlay = M6_2Act.videoUrl7;
            tiempoExer = M6_2Act.restSeconds;

        }else if (act03[0]){
            previousExerciseName = M6_3Act.exerciseTitle06;
            nombreejercicio = M6_3Act.exerciseTitle07;
            desc = M6_3Act.exerciseDesc07;
            gif = M6_3Act.exerciseGif07;
            videoToPlay = M6_3Act.exerciseVideo07;
            tiempoExer = M6_3Act.restSeconds;
        }

        else if (act04[0]){
            previousExerciseName = M6_4Act.exerciseTitle6;
            nombreejercicio = M6_4Act.exerciseTitle7;
            desc = M6_4Act.checkBox04;
            gif = M6_4Act.exerciseGif7;
            videoToPlay = M6_4Act.exerciseVideo7;
            tiempoExer = M6_4Act.timeRest;

        }else if (act05[0]){
            previousExerciseName = M6_5Act.title06;
            nombreejercicio = M6_5Act.title07;
            desc = M6_5Act.desc07;
            gif = M6_5Act.gif07;
            videoToPlay = M6_5Act.video07;
            tiempoExer = M6_5Act.timeRest;

        }else if (act06[0]){
            previousExerciseName = M6_6Act.exerciseTitle6;
            nombreejercicio = M6_6Act.exerciseTitle7;
            desc = M6_6Act.exerciseDesc7;
            gif = M6_6Act.exerciseGif7;
            videoToPlay = M6_6Act.exerciseVideo7;
            tiempoExer = M6_6Act.restSeconds;

        }else if (act07[0]){
            previousExerciseName = M6_7Act.exerciseTitle6;
            nombreejercicio = M6_7Act.exerciseTitle7;
            desc = M6_7Act.exerciseDesc7;
            gif = M6_7Act.exerciseGif7;
            videoToPlay = M6_7Act.exerciseVideo7;
            tiempoExer = M6_7Act.restSeconds;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(nombreejercicio);

// Cargar imagen GIF
        gifTrainImageView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) binds the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(gif).into(gifTrainImageView);


        ImageView ejercicios = view.findViewById(R.id.ejer7);
        ejercicios.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints the icon's shape entirely in the dark red color.
        ejercicios.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in raw pixels, not dp. It takes effect because the view has not
        // been laid out yet.
        ejercicios.getLayoutParams().height = 100;


        // Copies for the click listener, taken after the routine branch has filled the fields.
        final String info = nombreejercicio;
        final String description = desc;
        final String gif1 = gif;
        final String video = videoToPlay;
// Configurar el listener para el LinearLayout
        LinearLayout linearLayout = view.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open; the continue button resumes
                // it.
                pause = true;
                // DetailActCls receives the exercise under the keys titulo, desc, gif and video.
                Intent nextPage = new Intent(getContext(), DetailActCls.class);
                nextPage.putExtra("titulo", info);
                nextPage.putExtra("desc", description);
                nextPage.putExtra("gif", gif1);
                nextPage.putExtra("video", video);
                startActivity(nextPage);
            }
        });

        TextView pausa = view.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        // Stored in a field because the listeners and countdowns read it after onCreateView
        // returns.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // tiempoExer must hold a decimal integer; null or any other text makes parseInt throw
        // NumberFormatException. It must also be above zero, since progress divides by tiempo *
        // 10. The duration below is int arithmetic before widening, e.g. 30 becomes 30000 ms.
        tiempo = Integer.parseInt(tiempoExer);

        progressBar = view.findViewById(R.id.progressBar);
        // Turned upside down so the bar empties toward the opposite end from its normal fill.
        progressBar.setRotation(180);

        // Assigned here although mTvSeconds is declared below onCreateView. Field order does not
        // matter in Java.
        mTvSeconds = view.findViewById(R.id.timer);

        mTts = new TextToSpeaker();
        // Initialised before the countdown starts, so a finish can always speak.
        mTts.init(getContext());

// Configurar el temporizador


        long duration = tiempo * 1000; // Duración del temporizador en milisegundos
        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The running countdown cancels itself on its next tick, at
                // most 100 ms later, and miliSeconds keeps the remaining time.
                pause = true;
                // voz defaults to true, so speech is on unless it was saved as false.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    mTts.speak(text);
                }


            }
        });


        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the countdown's next tick cancels it instead of updating
                // views of a replaced fragment.
                pause = true;
                skip = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = previousExerciseName;
                    mTts.speak(text);
                }
                // Goes back to ExerciseTimerAltFragment, while the right arrow and a normal finish
                // go forward to ExerciseTimerFragment2.
                Fragment selectedFragment = new ExerciseTimerAltFragment();
                replaceFragment(selectedFragment);

            }
        });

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

                // Same destination as a normal finish, reached at once and without the beep.
                Fragment selectedFragment = new ExerciseTimerFragment2();
                replaceFragment(selectedFragment);

            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The resume message is spoken before the new countdown exists.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    mTts.speak(text);
                }

                // Both flags must be cleared first, or the new countdown would cancel itself on
                // its first tick.
                pause = false;
                skip = false;
                // Restarts from the saved miliSeconds, not from the full duration.
                if (countdown != null) {
                    // Continue may be pressed while the old countdown still runs. Cancelling it
                    // keeps two countdowns from both updating miliSeconds and both navigating.
                    countdown.cancel();
                }
                // Same 100 ms tick as the first countdown. The callback bodies match it, so a
                // change to one usually belongs in both.
                countdown = new TickCountdown(miliSeconds, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (pause || skip) {
                            this.cancel();
                        } else {
                            // Saved before the views are updated, while the first countdown saves
                            // it after them. Both store the same tick value.
                            miliSeconds = millisUntilFinished;
                            // Whole seconds, truncated: 9950 ms shows 9, so the final second reads
                            // 0.
                            mTvSeconds.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of time remaining: with tiempo 30 and 15000 ms left, 15000 /
                            // 300 = 50.
                            int actualProgress = (int) (millisUntilFinished / (tiempo * 10));
                            progressBar.setProgress(actualProgress);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown stopped by pause or skip never navigates from here.
                        if (pause || skip) return;
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            String text = nombreejercicio;
                            mTts.speak(text);
                        }
                        progressBar.setProgress(0);
                        Fragment selectedFragment = new ExerciseTimerFragment2();
                        replaceFragment(selectedFragment);
                    }
                };
                countdown.start();
            }

        });


// Crear y configurar el temporizador
        countdown = new TickCountdown(duration, 100) {
            // First countdown, over the full rest. With tiempo 30 it runs 30000 ms, and at the
            // full time the bar reads 30000 / 300 = 100.
            @Override
            public void onTick(long millisUntilFinished) {
                if (pause || skip) {
                    this.cancel();
                } else {
                    mTvSeconds.setText(String.valueOf(millisUntilFinished / 1000));

// Calcular el progreso actual
                    int actualProgress = (int) (millisUntilFinished / (tiempo * 10));
                    progressBar.setProgress(actualProgress);
                    // Saved on every tick so a later continue resumes from here.
                    miliSeconds = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
// Any pause or skip before the end makes finish a no-op, so only an uninterrupted rest beeps,
// speaks and moves on.
if (pause || skip) return;
// El temporizador ha finalizado

                if (preferences.getBoolean("pito", true)) {
                    // "pito" and "voz" both default to true, so a missing setting means sound and
                    // speech are on.
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    String text = nombreejercicio;
                    mTts.speak(text);
                }
                // The last tick can come up to 100 ms before the end, so the bar is cleared
                // explicitly.
                progressBar.setProgress(0);
                // Same destination as the right arrow.
                Fragment selectedFragment = new ExerciseTimerFragment2();
                replaceFragment(selectedFragment);
            }
        };
        // Started after every listener is wired, so the buttons act on it from its first tick.
        countdown.start();

        return view;
    }



    /**
     * Shows whole seconds left. It is declared here but assigned in onCreateView before the first
     * countdown starts.
     */
    private TextView mTvSeconds;




    @Override
    public void onPause() {
        super.onPause();
        // Makes any running countdown cancel itself on its next tick. It is not restarted here;
        // only the continue button starts a new one.
        pause = true;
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
     * Every caller passes a freshly created fragment, so each navigation builds a new timer
     * screen.
     */
    public void replaceFragment(Fragment fragment) {
        // commit is asynchronous, so the swap happens on a later main-thread pass. No back stack
        // entry is added, so Back does not return to this rest screen.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

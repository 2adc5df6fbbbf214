/*
 * Runs the rest countdown before exercise 13. onCreateView picks the active routine from the
 * "Workout" preference flags. It copies exercise 12's title and exercise 13's texts, media links
 * and rest seconds from static fields of the matching M4 activity, then fills the shared pause
 * layout. A TickCountdown at 100 ms updates the timer text, the progress bar and remainingMillis.
 * paused and navigated are its only brakes, checked on each tick and in onFinish. Continuar builds
 * a fresh countdown from remainingMillis, and showFragment swaps content_main for the next screen.
 */
package app.workout.pause;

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

import app.workout2.ExerciseTimerFragment13;
import app.workout2.WorkoutTimerFragmentB;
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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown before exercise 13 of the active routine. It follows the same rules as the
 * exercise 12 pause, with different neighbours. Left opens WorkoutTimerFragmentB, and right or the
 * end of the countdown opens ExerciseTimerFragment13.
 */
public class RestAltFragment2 extends Fragment {

    /**
     * Exercise 12's title, used only as the left arrow's spoken text.
     */
    String previousTitle;
    /**
     * Shown in titulo, spoken by the right arrow and at the finish, and sent to the detail screen.
     */
    String exerciseTitle;
    String exerciseDescription;
    /**
     * Glide loads gifUrl into gifView; videoUrl travels only to the detail screen.
     */
    String gifUrl;
    String videoUrl;

    /**
     * Each live tick sets this bar to the percentage of the rest still left.
     */
    private ProgressBar progressBar;

     /**
      * Shared by every instance because it is static. Each onCreateView replaces it with the
      * active routine's pauseSeconds.
      */
     public static String durationText;
     /**
      * Shows whole seconds left, truncated, so 9500 ms shows "9".
      */
     private TextView timerText;

     private GifImageView gifView;

    /**
     * Default preferences for the "voz" and "pito" switches, assigned before any button or
     * countdown can read them.
     */
    private SharedPreferences prefs;
    /**
     * The full rest length. The progress divisor durationSeconds * 10 stays fixed even after
     * continuar restarts from a remainder.
     */
    private int durationSeconds;

     /**
      * Initialised once in onCreateView and used by every spoken cue.
      */
     private TextToSpeaker speaker = null;

    // Control de estado
    private boolean paused = false;
    /**
     * Holds the last value shown by a running countdown. Continuar resumes from it.
     */
    private long remainingMillis = 0;
    /**
     * Set only by the arrow buttons. It stops the countdown on its next tick.
     */
    private boolean navigated = false;
    /**
     * The countdown started last. Continuar cancels it before making a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The routine flags come from the private "Workout" file; the sound and voice switches
        // come from default preferences read later.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        // Only element 0 is read. With nothing stored, act01 is true and routine 1 applies.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};


        // The first true flag decides the routine. Exercise 12 gives only the title spoken by the
        // left arrow, and exercise 13 gives the rest.
        if (act01[0]) {
            previousTitle = M4_1Act.title12;
            exerciseTitle = M4_1Act.title13;
            exerciseDescription = M4_1Act.desc13;
            gifUrl = M4_1Act.gif13Url;
            videoUrl = M4_1Act.video13Url;
            durationText = M4_1Act.restSecs;
        } else if (act02[0]) {
            previousTitle = M4_2Act.exerciseTitle12;
            exerciseTitle = M4_2Act.exerciseTitle13;
            exerciseDescription = M4_2Act.exerciseDesc13;
            gifUrl = M4_2Act.exerciseGif13;
            videoUrl = M4_2Act.exerciseVideo13;
            durationText = M4_2Act.restSecs;
        } else if (act03[0]) {
            previousTitle = M4_3Act.exercise12Title;
            exerciseTitle = M4_3Act.exercise13Title;
            exerciseDescription = M4_3Act.exercise13Subtitle;
            gifUrl = M4_3Act.exercise13Gif;
            videoUrl = M4_3Act.exercise13Video;
            durationText = M4_3Act.timeSecs02;
        } else if (act04[0]) {
            previousTitle = M4_4Act.exercise12Title;
            exerciseTitle = M4_4Act.exercise13Title;
            exerciseDescription = M4_4Act.exercise13Desc;
            gifUrl = M4_4Act.exercise13Gif;
            videoUrl = M4_4Act.exercise13Video;
            durationText = M4_4Act.restTimeSecs;
        } else if (act05[0]) {
            previousTitle = M4_5Act.exercise12Title;
            exerciseTitle = M4_5Act.exercise13Title;
            exerciseDescription = M4_5Act.exercise13Description;
            gifUrl = M4_5Act.exercise13Gif;
            videoUrl = M4_5Act.exercise13Video;
            durationText = M4_5Act.restSeconds;
        } else if (act06[0]) {
            previousTitle = M4_6Act.exerciseTitle12;
            exerciseTitle = M4_6Act.exerciseTitle13;
            exerciseDescription = M4_6Act.exerciseDesc13;
            gifUrl = M4_6Act.exerciseGif13;
            videoUrl = M4_6Act.exerciseVideo13;
            durationText = M4_6Act.restSeconds;
        }  else if (act07[0]) {
            previousTitle = M4_7Act.exerciseTitle12;
            exerciseTitle = M4_7Act.exerciseTitle13;
            exerciseDescription = M4_7Act.exerciseDesc13;
            gifUrl = M4_7Act.exerciseGif13;
            videoUrl = M4_7Act.exerciseVideo13;
            durationText = M4_7Act.restSecs;
        }


        // The header names exercise 13, the exercise about to start.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // This screen tints the ejer13 view of the shared pause layout, where RestAltFragment
        // tints ejer11.
        ImageView ejer13 = view.findViewById(R.id.ejer13);
        ejer13.setImageResource(R.drawable.ic_ejercicios);
        ejer13.setColorFilter(
                ContextCompat.getColor(getContext(),
                        R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN
        );
        // The height is in pixels.
        ejer13.getLayoutParams().height = 100;

        // Fixed at creation, so the detail screen always gets exercise 13's data.
        final String finalExerciseTitle = exerciseTitle;
        final String finalExerciseDescription = exerciseDescription;
        final String finalExerciseGifUrl = gifUrl;
        final String finalexerciseVideoUrl = videoUrl;

        // Opening the detail activity also triggers onPause, which sets paused too.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stays stopped after the detail screen closes, until continuar is
                // pressed.
                paused = true;

                // The extras use the keys titulo, desc, gif and video, the same ones
                // RestAltFragment sends.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalExerciseTitle);
                intent.putExtra("desc", finalExerciseDescription);
                intent.putExtra("gif", finalExerciseGifUrl);
                intent.putExtra("video", finalexerciseVideoUrl);
                startActivity(intent);
            }
        });


        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());



            // durationText must parse as whole seconds.
            durationSeconds = Integer.parseInt(durationText);


        progressBar = view.findViewById(R.id.progressBar);
        // The rotation makes the bar drain toward the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Every speak call comes from a listener or countdown created after this init.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Example: 45 s gives 45000 ms.
        long durationMillis = durationSeconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigated stays false here, so continuar can resume.
                paused = true;

                // sn_pause is announced unless "voz" is stored false.
                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = getResources().getString(R.string.sn_pause);
                    speaker.speak(textoAdecir);
                }
            }
        });



        // Left ends the rest and announces previousTitle before switching.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Setting both flags before navigating lets the countdown cancel itself rather
                // than finish.
                navigated = true; // Marcar que se hizo clic

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = previousTitle;
                    speaker.speak(textoAdecir);
                }
                showFragment(new WorkoutTimerFragmentB());
            }
        });

        // Right ends the rest early and announces exercise 13 before switching.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigated = true; // Marcar que se hizo clic

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = exerciseTitle;
                    speaker.speak(textoAdecir);
                }
                showFragment(new ExerciseTimerFragment13());
            }
        });

        // Continuar works after pausa or after the detail screen. navigated is already false then,
        // because an arrow press leaves the screen.
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = getResources().getString(R.string.sn_weiter);
                    speaker.speak(textoAdecir);
                }

                // Cleared before the new countdown starts, otherwise its first tick would cancel
                // it.
                paused = false;
                navigated = false;
                // Cancelling the old countdown first keeps two countdowns from writing the same
                // views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // For example, pausing at 17300 ms left starts a 17300 ms countdown, with progress
                // still measured against the full durationSeconds.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigated) { // Verificar si se hizo clic
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Example: 45 s gives a divisor of 450, so 45000 ms left shows 100 and
                            // 22500 ms shows 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel(); // Cancelar el contador si se hizo clic
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish reached after pausa or an arrow press does nothing.
                        if (paused || navigated) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String textoAdecir = exerciseTitle;
                            speaker.speak(textoAdecir);
                        }
                        progressBar.setProgress(0);
                        // Same destination as the right arrow.
                        showFragment(new ExerciseTimerFragment13());
                    }
                };
                countdown.start();
            }
        });



        // The initial countdown runs over the whole rest and starts as soon as the view is built.
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing shows within 100 ms, and remainingMillis keeps the last value shown.
                if (!paused && !navigated) { // Verificar si se hizo clic
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel(); // Cancelar el contador si se hizo clic
                }
            }

            @Override
            public void onFinish() {
                // The guard keeps a stopped countdown from playing sounds or navigating.
                if (paused || navigated) return;

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = exerciseTitle;
                    speaker.speak(textoAdecir);
                }

                // Zeroed because the last tick leaves a small remainder; 900 ms left with 45 s
                // gives 900 / 450 = 2.
                progressBar.setProgress(0);

                showFragment(new ExerciseTimerFragment13());
            }

        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Any pause of the fragment, such as the detail activity covering it, stops the countdown
        // until continuar is pressed.
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        // Nothing is restarted here; resuming happens only through continuar.
        super.onStart();
    }

    @Override public void onStop() { super.onStop(); }
    /**
     * Every exit from this screen comes through here and replaces the content_main container.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction instead of running it at once. Called after the
        // activity has saved its state, it throws IllegalStateException.
        fragmentTransaction.commit();
    }
}

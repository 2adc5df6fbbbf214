/*
 * Runs the rest pause that leads into exercise 4 of the routine picked by the "Workout" flags.
 * onCreateView copies exercise 3's title, exercise 4's data and the rest length from the M3_1Act
 * to M3_7Act static fields, fills the layout and starts a 100 ms countdown. Two shared flags steer
 * every countdown. Pause, info and onPause set interrupted, the arrows set navigating along with
 * it, and a tick that sees either cancels its countdown while onFinish does nothing. Continue
 * clears both and starts a new countdown from remainingMillis. The arrows and a finished countdown
 * leave through replaceFragment.
 */
package app.workout.pause10;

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

import androidx.core.content.ContextCompat;
import app.exercise21.ExerciseFragmentA;
import app.exercise21.ExerciseFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown between exercises. It shows the exercise chosen by the "Workout" flags and
 * counts down its rest time. When the time runs out it moves on to ExerciseFragmentB, unless the
 * user pauses or navigates away first.
 */
public class RestFirstFragment extends  Fragment {

    /**
     * Filled from the first true flag in onCreateView. prevTitle is exercise 3, and the other four
     * describe exercise 4.
     */
    String prevTitle, title, description, gifUrl, videoUrl;
    /**
     * This field is static, so every instance shares it. It is overwritten whenever a view is
     * built here.
     */
    public static String restSeconds;
    /**
     * Default preferences, of which only "voz" and "pito" are read.
     */
    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar; // Progress bar for the countdown
    private GifImageView gifView;
    /**
     * Rest length in whole seconds, parsed once per view. The tick handlers scale the bar by it,
     * so a 20 s rest starts at 20000 / 200 = 100.
     */
    private int countdownSeconds;
    /**
     * Made and initialised in onCreateView and used for every spoken line.
     */
    private TextToSpeaker speaker = null;
    /**
     * Besides continue, which cancels the countdown it replaces, a countdown stops only when its
     * next tick sees interrupted or navigating set, so every path that leaves the timer must set
     * one of these.
     */
    private boolean interrupted = false;
    /**
     * Set only by the two arrows, always together with interrupted, just before the fragment is
     * replaced.
     */
    private boolean navigating = false;
    /**
     * Holds the remaining time from the last tick, and resuming starts from it. Up to one 100 ms
     * tick may be counted twice.
     */
    private long remainingMillis = 0;
    /**
     * Holds the latest countdown. Continue cancels it before storing a new one.
     */
    private TickCountdown countdown;


    /**
     * Each call starts a full-length countdown from restSeconds. remainingMillis is used only by
     * continue.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The flags come from the "Workout" preferences file, which is separate from the default
        // preferences read later.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and only index 0 is read.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};


        // The first true flag wins. act01 defaults to true, so M3_1Act is used when no flags are
        // saved. If every flag is saved as false, none of these fields is set, and parseInt below
        // gets whatever restSeconds already held.
        if (act01[0]) {
            // This screen reads the d0/e0/t0/I0/X0 set. The second pause screen reads
            // e0/f0/u0/J0/Y0, so its prevTitle is the title shown here.
            prevTitle = M3_1Act.exerciseTitle3;
            title = M3_1Act.exerciseTitle4;
            description = M3_1Act.exerciseDesc4;
            gifUrl = M3_1Act.exerciseGif4;
            videoUrl = M3_1Act.exerciseVideo4;
            restSeconds = M3_1Act.restSeconds;

        } else if (act02[0]) {
            // M3_2Act uses two-digit names, so 03 and 04 match 3 and 4 in the other routines.
            prevTitle = M3_2Act.exerciseTitle03;
            title = M3_2Act.exerciseTitle04;
            description = M3_2Act.exerciseDesc04;
            gifUrl = M3_2Act.exerciseGif04;
            videoUrl = M3_2Act.exerciseVideo04;
            restSeconds = M3_2Act.restSeconds;

        } else if (act03[0]) {
            prevTitle = M3_3Act.exerciseTitle3;
            title = M3_3Act.exerciseTitle4;
            description = M3_3Act.exerciseDesc4;
            gifUrl = M3_3Act.exerciseGif4;
            videoUrl = M3_3Act.exerciseVideo4;
            restSeconds = M3_3Act.restSeconds;

        } else if (act04[0]) {
            prevTitle = M3_4Act.exerciseTitle3;
            title = M3_4Act.exerciseTitle4;
            description = M3_4Act.exerciseDesc4;
            gifUrl = M3_4Act.exerciseGif4;
            videoUrl = M3_4Act.exerciseVideo4;
            restSeconds = M3_4Act.restSeconds;

        } else if (act05[0]) {
            prevTitle = M3_5Act.exerciseTitle03;
            title = M3_5Act.exerciseTitle04;
            description = M3_5Act.exerciseDesc04;
            gifUrl = M3_5Act.exerciseGif04;
            videoUrl = M3_5Act.exerciseVideo04;
            // M3_5Act, and M3_7Act below, supply the rest length as timeRest.
            restSeconds = M3_5Act.timeRest;

        }  else if (act06[0]) {
            // M3_6Act puts the number first in its field names, with the same positions as the
            // others.
            prevTitle = M3_6Act.exercise03Title;
            title = M3_6Act.exercise04Title;
            description = M3_6Act.exercise04Desc;
            gifUrl = M3_6Act.exercise04Gif;
            videoUrl = M3_6Act.exercise04Video;
            restSeconds = M3_6Act.restSeconds;

        } else if (act07[0]) {
            prevTitle = M3_7Act.exerciseTitle3;
            title = M3_7Act.exerciseTitle4;
            description = M3_7Act.exerciseDesc4;
            gifUrl = M3_7Act.exerciseGif4;
            videoUrl = M3_7Act.exerciseVideo4;
            restSeconds = M3_7Act.timeRest;

        }

        // The header names exercise 4, the one that comes after the pause.
        TextView title1 = rootView.findViewById(R.id.titulo);
        title1.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously into gifView and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // The ejer4 marker is highlighted to match the exercise 4 data loaded above.
        ImageView ejer4 = rootView.findViewById(R.id.ejer4);

        // Setear un recurso de dibujo inicial
        ejer4.setImageResource(R.drawable.ic_ejercicios);

        // Aplicar color rojo oscuro a la imagen
        ejer4.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Ajustar tamaño
        ejer4.getLayoutParams().height = 100;

        // Snapshot for the info screen, taken once when the view is built.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        (rootView.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the countdown; only continuar restarts it.
                interrupted = true;
                // Only these four strings are passed, so the key names have to match wherever the
                // detail screen reads them.
                Intent intent4 = new Intent(getContext(), DetailActCls.class);
                intent4.putExtra("titulo", finalTitle);
                intent4.putExtra("desc", finalDescription);
                intent4.putExtra("gif", finalGifUrl);
                intent4.putExtra("video", finalVideoUrl);
                startActivity(intent4);
            }
        });


        // Same label as the other pause screen, taken from R.string.preparate.
        TextView elegir = rootView.findViewById(R.id.textPausa);
        elegir.setText(R.string.preparate);


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSeconds must be a plain decimal integer, or NumberFormatException is thrown. It must
        // also be nonzero, because the tick handlers divide by countdownSeconds * 10.
        countdownSeconds = Integer.parseInt(restSeconds);


        progressBar = rootView.findViewById(R.id.progressBar);
        // Flips the bar so it drains from the opposite end as time runs down.
        progressBar.setRotation(180); // Rotar 180 grados

        // Shows whole seconds left and is written on each active tick.
        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The multiplication is done in int and then widened to long: 30 seconds gives 30000 ms.
        long countdownMillis = countdownSeconds * 1000;



        (rootView.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            // Pause button. It stops the countdown without leaving the screen.
            @Override
            public void onClick(View v) {
                // Only interrupted is set here. remainingMillis keeps the last tick's value so
                // continuar can restart from it.
                interrupted = true;

                // The pause is spoken only when "voz" is on or unset.
                if (prefs.getBoolean("voz", true)){
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }

            }
        });

        (rootView.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            // Left arrow. It goes back to the exercise before this pause.
            @Override
            public void onClick(View v) {

                interrupted = true;
                // navigating is set before the swap, so a pending tick cancels instead of updating
                // this screen.
                navigating = true;
                if (prefs.getBoolean("voz", true)){
                    // Announces exercise 3, the one being returned to.
                    speaker.speak(prevTitle);
                }

                // The left arrow opens ExerciseFragmentA, while the right arrow and the countdown
                // end open ExerciseFragmentB.
                replaceFragment(new ExerciseFragmentA());
            }
        });

        (rootView.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)){
                    speaker.speak(title);
                }
                // Same target as the end of the countdown, but with no beep.
                replaceFragment(new ExerciseFragmentB());
            }
        });

        (rootView.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            // Continue button. It resumes after pause, after the info screen, or after onPause.
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiter);
                }
                // Both flags are cleared before starting, or the new countdown would cancel itself
                // on its first tick.
                interrupted = false;
                navigating = false;
                // remainingMillis ya tiene el tiempo que quedó
                if (countdown != null) {
                    // The held countdown may not have ticked since it was stopped. With the flags
                    // now cleared it would run on beside the new one, and both could call onFinish
                    // and replace the fragment twice.
                    countdown.cancel();
                }
                // Starts from the last saved time, so a pause taken with 12400 ms left resumes
                // with 12400 ms.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // Returns quietly when stopped after the last tick, so a late pause or
                        // arrow press still wins.
                        if (interrupted || navigating) return;


                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0); // Reset progress to 0
                        // Reached only by a countdown that ran out with neither flag set.
                        replaceFragment(new ExerciseFragmentB());

                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (interrupted || navigating) { // <- Comprobar navigating
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 2900 ms left shows "2".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Maps remaining time to 0-100. With 30 s, 15000 ms left gives 15000 / 300
                        // = 50.
                        int progress = (int) (millisUntilFinished / (countdownSeconds * 10)); // scale to 0-100
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished; // Guardar el tiempo restante

                    }
                };
                countdown.start();
            }
        });


        // The first countdown runs the full rest, ticking every 100 ms.
        countdown = new TickCountdown(countdownMillis,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (interrupted || navigating) {  // ← Aquí también
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (countdownSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished; // Guardar el tiempo restante
            }

            @Override
            public void onFinish() {
                    // Same guard as in the continue countdown.
                    if (interrupted || navigating) return;

                    // "pito" and "voz" both default to true, so sound and speech stay on until
                    // turned off.
                    if (prefs.getBoolean("pito", true)) {
                        // The beep comes first, then the next title is spoken.
                        AlertSound.playAlert(getContext());
                    }

                    if (prefs.getBoolean("voz", true)) {

                        speaker.speak(title);
                    }
                    // The last tick usually reports more than zero, so the bar is emptied here.
                    progressBar.setProgress(0); // Reset progress to 0
                    replaceFragment(new ExerciseFragmentB());

            }
        };
        // Starts when the view is built. Every later rebuild starts another full countdown.
        countdown.start();

        return rootView;
    }




    // Marcar como interrumpido para que el contador se detenga
    @Override
    public void onPause() {
        super.onPause();
        // Lets a countdown that is still running cancel itself on its next tick.
        interrupted = true;
    }

    @Override
    public void onStart() {
        // onStart and onStop only call super, so no lifecycle step clears interrupted. Continue is
        // the only way back to a running timer.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here into R.id.content_main: both arrows and both
     * countdown ends.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the manager that holds this fragment and replaces it inside R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the swap rather than running it at once, and nothing is added to the
        // back stack.
        transaction.commit();
    }





}

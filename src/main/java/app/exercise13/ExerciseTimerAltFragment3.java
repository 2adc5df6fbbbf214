/*
 * Runs a timed exercise screen. It picks an exercise set from the "Workout" preferences, shows
 * that set's exercise 14 title and animated image, and counts its seconds down with a text readout
 * and a reversed progress bar. Two flags, hecho and interrumpir, are shared by the buttons, the
 * lifecycle callback and every countdown; each tick checks them and cancels its own countdown once
 * either is set. Pausing keeps the last remaining time in millisUntilFinishedReal, and continue
 * builds a fresh countdown from it. Leaving by the left or right button, or reaching zero,
 * replaces this fragment in content_main with a rest screen, with an optional spoken announcement.
 */
package app.exercise13;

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
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause4.RestAltFragment2;
import app.workout.pause4.RestPauseFragment;
import com.bumptech.glide.Glide;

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

/**
 * All state is built in onCreateView; the listeners and countdowns there are anonymous inner
 * classes that write these outer fields, so they all see the same flags and remaining time.
 */
public class ExerciseTimerAltFragment3 extends Fragment  {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, the info link, left, right and onPause; only continue clears it. While true, a
     * tick cancels its countdown and onCountdownFinished returns early.
     */
    private boolean hecho = false;
    /**
     * Set only by the left and right buttons, which set hecho as well; continue clears it. It
     * keeps the finish path from navigating a second time after a button has already chosen a rest
     * screen.
     */
    private boolean interrumpir = false;
    /**
     * Remaining milliseconds from the last tick that ran with both flags clear; continue restarts
     * from this value, so time spent paused is not counted.
     */
    private long millisUntilFinishedReal =0;
    private TickCountdown countdown;
    private SharedPreferences preferences;
    /**
     * Full exercise length in seconds. Resumed countdowns still scale progress against this full
     * length, so the bar picks up where it stopped instead of refilling.
     */
    private int totalTime;
    String laseccion,lanota,urlimage,urlvideo,nombre;
    /**
     * Static, so it belongs to the class: an instance that matches none of the branches below
     * keeps whatever value an earlier instance left here.
     */
    public static String segundos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Exercise choice comes from the "Workout" file, while the voice and beep switches come
        // from the default preferences read further down.
        final SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only the first true flag counts, because the chain below is else-if. act01 falls back to
        // true when absent, so with nothing stored the M7_1Act set is used; e.g. act01 stored
        // false with act03 and act05 true selects M7_3Act.
        final boolean []a01 = {prefs.getBoolean("act01", true)};
        final boolean []a02 = {prefs.getBoolean("act02", false)};
        final boolean []a03 = {prefs.getBoolean("act03", false)};
        final boolean []a04 = {prefs.getBoolean("act04", false)};
        final boolean []a05 = {prefs.getBoolean("act05", false)};
        final boolean []a06 = {prefs.getBoolean("act06", false)};
        final boolean []a07 = {prefs.getBoolean("act07", false)};

        // Each branch loads exercise 14 for display and the title of exercise 15 into nombre, the
        // name spoken when moving on. If no flag is true, none of these fields is assigned here.
        if (a01[0]) {laseccion = M7_1Act.exercise14Title;
        lanota       = M7_1Act.exercise14Desc;
        urlimage     = M7_1Act.exercise14Gif;
        urlvideo     = M7_1Act.exercise14Video;
        nombre       = M7_1Act.exercise15Title;
        segundos     = M7_1Act.exerciseSeconds;} else

        if (a02[0]) {laseccion = M7_2Act.title14;
        lanota       = M7_2Act.desc14;
        urlimage     = M7_2Act.gifUrl14;
        urlvideo     = M7_2Act.videoUrl14;
        nombre       = M7_2Act.title15;
        segundos     = M7_2Act.exerciseSecs;} else

        if (a03[0]) {laseccion = M7_3Act.title14;
        lanota       = M7_3Act.desc14;
        urlimage     = M7_3Act.gif14;
        urlvideo     = M7_3Act.video14;
        nombre       = M7_3Act.title15;
        segundos     = M7_3Act.exerciseSeconds;} else

        if (a04[0]) {laseccion = M7_4Act.exercise14Title;
        lanota       = M7_4Act.exercise14Description;
        urlimage     = M7_4Act.exercise14Gif;
        urlvideo     = M7_4Act.exercise14Video;
        nombre       = M7_4Act.exercise15Title;
        segundos     = M7_4Act.exerciseSeconds;} else

        if (a05[0]) {laseccion = M7_5Act.title14;
        lanota       = M7_5Act.desc14;
        urlimage     = M7_5Act.gif14;
        urlvideo     = M7_5Act.video14;
        nombre       = M7_5Act.title15;
        segundos     = M7_5Act.exerciseSecs;} else

        if (a06[0]) {laseccion = M7_6Act.exerciseTitle14;
        lanota       = M7_6Act.exerciseDesc14;
        urlimage     = M7_6Act.exerciseGif14;
        urlvideo     = M7_6Act.exerciseVideo14;
        nombre       = M7_6Act.exerciseTitle15;
        segundos     = M7_6Act.exerciseSeconds;} else

        if (a07[0]) {laseccion = M7_7Act.exercise14Title;
        lanota       = M7_7Act.exercise14Desc;
        urlimage     = M7_7Act.exercise14Gif;
        urlvideo     = M7_7Act.exercise14Video;
        nombre       = M7_7Act.exercise15Title;
        segundos     = M7_7Act.timeExercise;}

        TextView Titulo = rootView.findViewById(R.id.titulo);
        Titulo.setText(laseccion);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches urlimage into the GifImageView, with the request bound to this fragment's
        // lifecycle.
        Glide.with(this).load(urlimage).into(gifView);

        ImageView ico = rootView.findViewById(R.id.ejer14);

        ico.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        android.view.ViewGroup.LayoutParams l = ico.getLayoutParams();
        // The height is in pixels and is written into the existing params object; the view is not
        // attached yet, so the first layout pass picks it up.
        l.height=100;


        // Final copies captured by the info listener, fixed to the values chosen above.
        final String finalTitulo = laseccion;
        final String finalNota = lanota;
        final String finalUrlimage = urlimage;
        final String finalUrlvideo = urlvideo;

        LinearLayout masinfo = rootView.findViewById(R.id.info);
        masinfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the details halts the ticks, so the countdown does not keep running
                // behind the detail screen; the user resumes with continue.
                hecho = true;
                Intent lanuevaventana = new Intent(getContext(), DetailActCls.class);


                lanuevaventana.putExtra("titulo", finalTitulo);
                lanuevaventana.putExtra("desc", finalNota);
                lanuevaventana.putExtra("gif", finalUrlimage);
                lanuevaventana.putExtra("video", finalUrlvideo);

                startActivity(lanuevaventana);
            }
        });

        // Holds the "voz" (speech) and "pito" (beep) switches, both treated as true when absent.
        // Next, segundos must be a decimal integer string, or parseInt throws
        // NumberFormatException.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Obtenemos el tiempo total del temporizador
        totalTime = Integer.parseInt(segundos);

        // Reanudamos el temporizador desde el tiempo restante
        ImageView clic = rootView.findViewById(R.id.continuar);
        // Resume clears both flags, then swaps any running countdown for a new one of
        // millisUntilFinishedReal ms. Cancelling first means a press while already running still
        // leaves a single countdown.
        clic.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        hecho = false;
                                        interrumpir = false;

                                        // Example: paused with 12400 ms left, the new countdown
                                        // runs 12400 ms and the readout continues at 12.
                                        long mill = millisUntilFinishedReal;

                                        if (countdown != null) countdown.cancel();
                                        countdown = new TickCountdown(mill, 100) {
                                            @Override
                                            public void onFinish() {
                                                onCountdownFinished();
                                        }
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                if (!hecho && !interrumpir) {
                                                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                                    // Remaining share of the full time in hundredths:
                                                    // with totalTime 30 the divisor is 300, so 15000 ms
                                                    // left gives 50. Integer division truncates, and a
                                                    // totalTime of 0 makes the divisor zero, which
                                                    // throws ArithmeticException.
                                                    int progress = (int) ((millisUntilFinished / (totalTime*10)));
                                                    progressBar.setProgress(progress);
                                                    millisUntilFinishedReal = millisUntilFinished;
                                                } else{
                                                    // A flagged tick cancels instead of updating,
                                                    // leaving millisUntilFinishedReal at the last
                                                    // unflagged value.
                                                    cancel();
                                                }
                                        }
                                        };
                                        countdown.start();

                                        // speaker is created near the end of onCreateView, before
                                        // the view is returned, so it is set by the time any click
                                        // arrives.
                                        if (preferences.getBoolean("voz",true)){

                                            String startExercise = getResources().getString(R.string.sn_weiter);
                                            speaker.speak (startExercise);

                                    }

                                    }
                                }
        );

        ImageView clic2 = rootView.findViewById(R.id.pausa);
        clic2.setOnClickListener(new View.OnClickListener() {

                                     @Override
                                     public void onClick(View v) {
                                         if (preferences.getBoolean("voz",true)){

                                             String startExercise = getResources().getString(R.string.sn_pause);
                                             speaker.speak (startExercise);

                                         }

                                         // Pause sets only hecho: the next tick cancels,
                                         // interrumpir stays clear, and continue resumes from the
                                         // saved remainder.
                                         hecho = true;
                                    }
                                 }
        );

        ImageView clic3 = rootView.findViewById(R.id.left);
        clic3.setOnClickListener(new View.OnClickListener() {

                                     @Override
                                     public void onClick(View v) {
                                         // Setting both flags stops the ticks and makes a later
                                         // finish return early, so only this button's navigation
                                         // happens.
                                         hecho = true;
                                         interrumpir = true;
                                         if (preferences.getBoolean("voz",true)){
                                             // Lee el nombre del ejercicio con output de voz

                                             String startExercise = getResources().getString(R.string.pausa);
                                             // Announces the current exercise title after the
                                             // pausa prefix.
                                             speaker.speak (startExercise+laseccion);

                                         }
                                         // Left leads to RestAltFragment2; right and the
                                         // finish lead to RestPauseFragment.
                                         showFragment(new RestAltFragment2());
                                    }
                                 }
        );

        ImageView clic4 = rootView.findViewById(R.id.right);
        clic4.setOnClickListener(new View.OnClickListener() {

                                     @Override
                                     public void onClick(View v) {

                                         hecho = true;
                                         interrumpir = true;
                                         if (preferences.getBoolean("voz",true)){
                                             // Lee el nombre del ejercicio con output de voz

                                             String startExercise = getResources().getString(R.string.pausa);
                                             // Announces nombre, the title of the following
                                             // exercise, rather than the current one.
                                             speaker.speak (startExercise+nombre);

                                         }

                                         showFragment(new RestPauseFragment());
                                     }
                                 }
        );

        // Inicializamos las vistas del temporizador
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar empties toward the opposite edge from an unrotated one.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // totalTime*1000 is computed as an int and then widened, so it is exact up to 2147483
        // seconds; 45 seconds gives 45000 ms, ticked every 100 ms.
        long interval = totalTime*1000;
        countdown = new TickCountdown(interval, 100) {
                   @Override
                   public void onFinish() {
                    onCountdownFinished();
                   }
            @Override
            public void onTick(long millisUntilFinished) {
                       if (!hecho && !interrumpir) {
                           timerText.setText(String.valueOf(millisUntilFinished / 1000));
                           int progress = (int) ((millisUntilFinished / (totalTime*10)));
                           progressBar.setProgress(progress);
                           millisUntilFinishedReal = millisUntilFinished;
                       } else{
                           cancel();
                       }

            }

               };
        // Counting starts as soon as the view is built, before the user presses anything.
        countdown.start();

        return rootView;
    }

    /**
     * Shared end point for both countdowns. Like onTick, it does nothing once hecho or interrumpir
     * is set.
     */
    private void onCountdownFinished() {
        // Set flags mean the user paused, opened details or already left by a button, so beep,
        // speech and navigation are all skipped.
        if (hecho || interrumpir) return;
        // Mostramos el ProgressBar al 0% cuando el temporizador llega a 0
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito",true)){
        AlertSound.playAlert(getContext());}

        if (preferences.getBoolean("voz",true)){
        // Lee el nombre del ejercicio con output de voz
        String startExercise = getResources().getString(R.string.pausa);
        // Names the next exercise, as the right button does.
        speaker.speak (startExercise+nombre);}

        showFragment(new RestPauseFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Backgrounding or opening DetailActCls halts the ticks. Only continue clears hecho, so
        // the timer stays stopped when the fragment returns.
        hecho = true;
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
     * Replaces whatever occupies content_main in the parent manager. commit() schedules the change
     * instead of running it at once, and throws IllegalStateException if the host state is already
     * saved.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }

}

/*
 * Runs the rest countdown between exercises. It reads which workout is active from the "Workout"
 * preferences and copies that workout's static title, description, gif, video, previous title and
 * rest time into fields. It then shows them with a ticking timer and progress bar. The two flags
 * paused and skipped are shared by every click handler and every countdown callback: once either
 * is set, the next tick cancels the timer and onFinish does nothing. Continue builds a new
 * countdown from millisRestantes, the time left at the last tick. Finishing or the right arrow
 * swaps in ExerciseTimerFragmentB, the left arrow ExerciseTimerFragmentA, with voice and beep
 * gated by the "voz" and "pito" preferences.
 */
package app.workout.pause6;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer.ExerciseTimerFragmentA;
import app.workout.timer.ExerciseTimerFragmentB;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;
import com.bumptech.glide.Glide;

public class PauseFragment2 extends Fragment {

    private GifImageView gifImageView;

    private ProgressBar progressBar;
    private TextView timer;

    /**
     * Filled from the selected workout class in onCreateView; titulo, desc, gifUrl and videoUrl
     * also go to the detail screen, and previousTitle is only spoken by the left arrow.
     */
    String titulo, desc, gifUrl, videoUrl, previousTitle;

    private SharedPreferences prefs;

    /**
     * Rest length in whole seconds, parsed from restTime; it sets the total duration and the
     * divisor that scales the progress bar.
     */
    private int restSeconds;

    /**
     * Both are read on every tick and in onFinish; only the continue button sets them back to
     * false.
     */
    private boolean paused = false, skipped = false;

    private TextToSpeaker textToSpeaker = null;

    /**
     * Milliseconds left as of the last tick that ran while not paused or skipped; continue
     * restarts from this value.
     */
    private long millisRestantes = 0;

    /**
     * Static, so the value survives between instances and the last fragment to assign it wins.
     */
    public static String restTime;
    /**
     * Kept so continue can cancel the running timer before starting its replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        SharedPreferences sharedPref = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so when nothing is stored the first workout is used.
        final boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPref.getBoolean("act07", false)};
        final boolean[] act08 = {sharedPref.getBoolean("act08", false)};
        final boolean[] act09 = {sharedPref.getBoolean("act09", false)};
        final boolean[] act10 = {sharedPref.getBoolean("act10", false)};

        // Flags are checked in order 01 to 10 and the first true one wins, so if several are true
        // the lowest number is used; if none is, the fields keep their earlier values, and
        // restTime keeps whatever an earlier instance set.
        if (act01[0]){
            previousTitle = Act01HEq.titleEx02;
            titulo = Act01HEq.titleEx03;
            desc = Act01HEq.descEx03;
            gifUrl = Act01HEq.gifEx03;
            videoUrl = Act01HEq.videoEx03;
            restTime = Act01HEq.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02HEq.exerciseTitle2;
            titulo = Act02HEq.exerciseTitle3;
            desc = Act02HEq.exerciseDesc3;
            gifUrl = Act02HEq.gifUrl3;
            videoUrl = Act02HEq.exerciseVideo3;
            restTime = Act02HEq.timeRest;
        } else if (act03[0]) {
            previousTitle = Act03HEq.exerciseTitle2;
            titulo = Act03HEq.exerciseTitle3;
            desc = Act03HEq.exerciseDesc3;
            gifUrl = Act03HEq.exerciseGif3;
            videoUrl = Act03HEq.exerciseVideo3;
            restTime = Act03HEq.restSeconds;
        } else if (act04[0]) {
            previousTitle = Act04HEq.exerciseTitle2;
            titulo = Act04HEq.exerciseTitle3;
            desc = Act04HEq.exerciseDesc3;
            gifUrl = Act04HEq.exerciseGif3;
            videoUrl = Act04HEq.exerciseVideo3;
            restTime = Act04HEq.exerciseRestSecs;
        } else if (act05[0]) {
            previousTitle = Act05HEq.title2;
            titulo = Act05HEq.title3;
            desc = Act05HEq.desc3;
            gifUrl = Act05HEq.gif3;
            videoUrl = Act05HEq.video3;
            restTime = Act05HEq.restSeconds;
        } else if (act06[0]) {
            previousTitle = Act06HEq.exerciseTitle2;
            titulo = Act06HEq.exerciseTitle3;
            desc = Act06HEq.exerciseDesc3;
            gifUrl = Act06HEq.exerciseGif3;
            videoUrl = Act06HEq.exerciseVideo3;
            restTime = Act06HEq.restSecs;
        } else if (act07[0]) {
            previousTitle = Act07HEq.exercise2Title;
            titulo = Act07HEq.exercise3Title;
            desc = Act07HEq.exercise3Desc;
            gifUrl = Act07HEq.exercise3Gif;
            videoUrl = Act07HEq.exercise3Video;
            restTime = Act07HEq.restSeconds;
        } else  if (act08[0]) {
            previousTitle = Act08HEq.exerciseTitle02;
            titulo = Act08HEq.exerciseTitle03;
            desc = Act08HEq.exerciseDesc03;
            gifUrl = Act08HEq.exerciseGif03;
            videoUrl = Act08HEq.exerciseVideo03;
            restTime = Act08HEq.restSeconds;
        } else  if (act09[0]) {
            previousTitle = Act09HEq.exerciseTitle2;
            titulo = Act09HEq.exerciseTitle3;
            desc = Act09HEq.exerciseDesc3;
            gifUrl = Act09HEq.exerciseGif3;
            videoUrl = Act09HEq.exerciseVideo3;
            restTime = Act09HEq.restSeconds;
        } else  if (act10[0]) {
            previousTitle = Act10HEq.exerciseTitle2;
            titulo = Act10HEq.exerciseTitle3;
            desc = Act10HEq.exerciseDesc3;
            gifUrl = Act10HEq.exerciseGif3;
            videoUrl = Act10HEq.exerciseVideo3;
            restTime = Act10HEq.restSeconds;
        }

        final TextView mTitulo = v.findViewById(R.id.titulo);
        mTitulo.setText(titulo);

        gifImageView = v.findViewById(R.id.gifImageView);
        // Glide loads the gif asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView im = v.findViewById(R.id.ejer3);
        im.setImageResource(R.drawable.ic_ejercicios);
        im.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // A raw pixel height set on the inflated view's layout params.
        im.getLayoutParams().height = 100;

        LinearLayout infoEjer = v.findViewById(R.id.info);
        infoEjer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before leaving stops the countdown at its next tick, so time does not
                // run out while the detail screen is open.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titulo);
                i.putExtra("desc", desc);
                i.putExtra("gif", gifUrl);
                i.putExtra("video", videoUrl);
                startActivity(i);
            }
        });

        TextView pausa = v.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // For example "30" gives 30, so finaltime below is 30000 ms.
        restSeconds = Integer.parseInt(restTime);

        progressBar = v.findViewById(R.id.progressBar);
        // Rotated half a turn so the shrinking progress drains from the opposite end.
        progressBar.setRotation(180);
        timer = v.findViewById(R.id.timer);

        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // Multiplied as int, then widened to long.
        final long finaltime = restSeconds * 1000;

        ImageView pau = v.findViewById(R.id.pausa);
        pau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sets the flag; the timer itself stops when its next tick, at most 100 ms
                // later, sees the flag and cancels.
                paused = true;
                if(prefs.getBoolean("voz", true)){
                    String frase = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(frase);
                }
            }
        });

        ImageView leftButton = v.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Marking skipped as well keeps the old countdown's onFinish from also beeping and
                // navigating after this switch.
                skipped = true;
                if(prefs.getBoolean("voz", true)){
                    textToSpeaker.speak(previousTitle);
                }
                showFragment(new ExerciseTimerFragmentA());
            }
        });

        ImageView rightButton = v.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)){
                    textToSpeaker.speak(titulo);
                }
                showFragment(new ExerciseTimerFragmentB());
            }
        });

        ImageView con = v.findViewById(R.id.continuar);
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)){
                    String frase = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(frase);
                }
                paused = false;
                skipped = false;

                // Cancelling first prevents two timers from ticking together and both replacing
                // the fragment when they finish.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown, but it starts from the
                // remaining time instead of the full rest length.
                countdown = new TickCountdown(millisRestantes, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Dividing by restSeconds times 10 maps the full time to 100: with 30
                            // s, 30000 / 300 = 100 at the start and 15000 / 300 = 50 at the
                            // halfway point.
                            int progreso = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progreso);
                            // Updated only while running, so a pause keeps the last shown time for
                            // the next continue.
                            millisRestantes = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that was paused or skipped must not beep, speak or navigate
                        // if it still reaches its end.
                        if (paused || skipped) return;
                        if(prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz", true)){
                            textToSpeaker.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        showFragment(new ExerciseTimerFragmentB());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the whole rest period and starts as soon as the view is
        // created.
        countdown = new TickCountdown(finaltime, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timer.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scaling as in the continue handler, e.g. 30 s of rest and 6000 ms left
                    // gives 20.
                    int progreso = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progreso);
                    millisRestantes = millisUntilFinished;
                } else {
                    cancel();
                }

            }

            @Override
            public void onFinish() {
                // The return guards against a late finish after the user paused or used an arrow,
                // which already navigated.
                if (paused || skipped) return;
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if(prefs.getBoolean("voz", true)){
                    textToSpeaker.speak(titulo);
                }

                progressBar.setProgress(0);
                // Replacing the fragment also triggers this fragment's onPause, which sets paused.
                showFragment(new ExerciseTimerFragmentB());
            }

        };
        countdown.start();
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including opening the detail activity, freezes the countdown;
        // nothing in onResume clears the flag, so the user must press continue.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Only calls the superclass, so returning to the screen does not restart the timer.
        super.onResume();
    }

    /**
     * Shared by both arrows and both finish handlers to swap the screen shown in
     * R.id.content_main.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        // commit schedules the replacement on the parent manager rather than running it
        // immediately.
        ft.commit();
    }

}

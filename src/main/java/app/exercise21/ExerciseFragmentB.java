/*
 * Runs a timed exercise screen that reads the next set of exercise fields after the screen before
 * it. The first true flag among act01 to act07 in the "Workout" preferences picks the exercise
 * text, media, next name and duration. One countdown drives the seconds text and a percentage bar.
 * The pause, resume, skip, info and onPause paths coordinate through the shared paused and
 * skipping flags. A tick that sees either flag set cancels its countdown, and resume rebuilds it
 * from remainingMillis. On finish, and on the right button, the screen moves to
 * RestSecondFragment; the left button moves to RestFirstFragment.
 */
package app.exercise21;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause10.RestFirstFragment;
import app.workout.pause10.RestSecondFragment;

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

public class ExerciseFragmentB extends Fragment {
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private TextToSpeaker speaker = null;
    private TextView timerView;
    private ProgressBar progressBar;
    /**
     * True after pause, info, skip or onPause. Any running countdown checks it on each tick and
     * cancels itself, and only resume sets it back to false.
     */
    private boolean paused = false;
    /**
     * Set only by the skip buttons. It stops advance from replacing the screen again once a skip
     * has already done so.
     */
    private boolean skipping = false;
    private SharedPreferences prefs;
    private GifImageView gifView;
    /**
     * Holds the latest tick value, which resume uses as the new countdown's total. It is 0 until
     * the first tick.
     */
    private long remainingMillis = 0;
    private int durationSeconds;
    private TickCountdown countdown;
    String voiceName;
    /**
     * Static, so every instance sees the duration text from the most recent onCreateView.
     */
    public static String durationText;

    /**
     * Runs when the countdown finishes. It exits early if paused or skipping is set, so only an
     * uninterrupted countdown reaches the rest screen.
     */
    private void advance() {
        if (paused || skipping) {
            return;
        }
        // Clears the bar before the fragment is replaced.
        progressBar.setProgress(0);
        // Both switches default to true when missing from the default preferences.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String voz = getResources().getString(R.string.pausa);
            speaker.speak(voz + voiceName);
        }
        // Same target as the right button, so a finished countdown and a manual skip forward end
        // up on the same screen.
        showFragment(new RestSecondFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Mode 0 is MODE_PRIVATE. Because act01 defaults to true, a missing file or missing keys
        // select the M3_1Act fields.
        SharedPreferences prefPrepration = getActivity().getSharedPreferences("Workout", 0);

        boolean[] activity01 = {prefPrepration.getBoolean("act01", true)
        };
        boolean[] activity02 = {prefPrepration.getBoolean("act02", false)
        };
        boolean[] activity03 = {prefPrepration.getBoolean("act03", false)
        };
        boolean[] activity04 = {prefPrepration.getBoolean("act04", false)
        };
        boolean[] activity05 = {prefPrepration.getBoolean("act05", false)
        };
        boolean[] activity06 = {prefPrepration.getBoolean("act06", false)
        };
        boolean[] activity07 = {prefPrepration.getBoolean("act07", false)
        };


        // Checked in order, and the first true flag wins. If only act06 is true, the exercise04
        // and exercise05 fields of M3_6Act are used. If no flag is true, no branch runs and the
        // fields keep their defaults.
        if (activity01[0]) {
            //Obtenemos el titulo del ejercicio
            title = M3_1Act.exerciseTitle4;
            description = M3_1Act.exerciseDesc4;
            gifUrl = M3_1Act.exerciseGif4;
            videoUrl = M3_1Act.exerciseVideo4;
            voiceName = M3_1Act.exerciseTitle5;
            durationText = M3_1Act.workSeconds;
        } else if (activity02[0]) {
            //Obtenemos el titulo del ejercicio
            title = M3_2Act.exerciseTitle04;
            description = M3_2Act.exerciseDesc04;
            gifUrl = M3_2Act.exerciseGif04;
            videoUrl = M3_2Act.exerciseVideo04;
            voiceName = M3_2Act.exerciseTitle05;
            durationText = M3_2Act.exerciseSeconds;
        } else if (activity03[0]) {
            //Obtenemos el titulo del ejercicio
            title = M3_3Act.exerciseTitle4;
            description = M3_3Act.exerciseDesc4;
            gifUrl = M3_3Act.exerciseGif4;
            videoUrl = M3_3Act.exerciseVideo4;
            voiceName = M3_3Act.exerciseTitle5;
            durationText = M3_3Act.exerciseSeconds;
        } else if (activity04[0]) {
            //Obtenemos el titulo del ejercicio
            title = M3_4Act.exerciseTitle4;
            description = M3_4Act.exerciseDesc4;
            gifUrl = M3_4Act.exerciseGif4;
            videoUrl = M3_4Act.exerciseVideo4;
            voiceName = M3_4Act.exerciseTitle5;
            durationText = M3_4Act.workSeconds;
        } else if (activity05[0]) {
            //Obtenemos el titulo del ejercicio
            title = M3_5Act.exerciseTitle04;
            description = M3_5Act.exerciseDesc04;
            gifUrl = M3_5Act.exerciseGif04;
            videoUrl = M3_5Act.exerciseVideo04;
            voiceName = M3_5Act.exerciseTitle05;
            durationText = M3_5Act.timeExercise;
        } else if (activity06[0]) {
            //Obtenemos el titulo del ejercicio
            title = M3_6Act.exercise04Title;
            description = M3_6Act.exercise04Desc;
            gifUrl = M3_6Act.exercise04Gif;
            videoUrl = M3_6Act.exercise04Video;
            voiceName = M3_6Act.exercise05Title;
            durationText = M3_6Act.exerciseSeconds;
        } else if (activity07[0]) {
            //Obtenemos el titulo del ejercicio
            title = M3_7Act.exerciseTitle4;
            description = M3_7Act.exerciseDesc4;
            gifUrl = M3_7Act.exerciseGif4;
            videoUrl = M3_7Act.exerciseVideo4;
            voiceName = M3_7Act.exerciseTitle5;
            durationText = M3_7Act.timeExercise;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);


        gifView = view.findViewById(R.id.gifImageView);
        // Loads the GIF asynchronously, bound to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);







        /***********************************
         *  INFORMACIÓN DE LOS EJERCICIOS
         **********************************/
        //Seteo de la imágen de la herramienta a utilizar
        String tittle = title;
        // The values are copied when the view is built, and the info listener sends these copies.
        String descrip = description;
        String gif = gifUrl;
        String vide = videoUrl;

        ImageView iniImgTool = view.findViewById(R.id.ejer4);
        iniImgTool.setImageResource(R.drawable.ic_tool_8);
        // The height is set in pixels on the view's existing layout params.
        iniImgTool.getLayoutParams().height = 100;

        LinearLayout linearInfo = view.findViewById(R.id.info);
        linearInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the timer while the detail screen is open. The timer stays paused after
                // the user returns until resume is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo",tittle);
                intent.putExtra("desc",descrip);
                intent.putExtra("gif",gif);
                intent.putExtra("video",vide);
                startActivity(intent);

            }
        });

        // The default preferences supply the "pito" and "voz" switches that advance and the
        // handlers use.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must parse as a decimal integer, such as "45"; otherwise Integer.parseInt
        // throws NumberFormatException.
        durationSeconds = Integer.parseInt(durationText);

        ImageView resume = view.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be false before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                skipping = false;
                // Cancels the old instance so that only one countdown writes to the timer text and
                // the bar.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Continues from remainingMillis rather than the full duration. For example,
                // pausing at 12400 restarts from 12400.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        advance();
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping) {
                            // paused or left: stop this countdown
                            this.cancel();
                        } else {
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percentage left: with durationSeconds 45 the divisor is 450, so
                            // 22500 gives 50 and 450 gives 1.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;

                        }
                    }
                };
                countdown.start();
                // The spoken cue comes after start, so the timer begins without waiting for
                // speech.
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voz);
                }
            }
        });


        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_pause);
                    speaker.speak(voz);
                }
                // The countdown stops on its next tick, within one tick step, and remainingMillis
                // is kept for resume.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets both flags so the countdown dies and a later onFinish cannot call advance.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.pausa);
                    // Announces this exercise's title and then goes to RestFirstFragment, which
                    // differs from where advance goes.
                    speaker.speak(voz + title);
                }
                showFragment(new RestFirstFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown in the same way as the left button, then announces voiceName
                // and goes forward.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.pausa);
                    speaker.speak(voz + voiceName);
                }
                showFragment(new RestSecondFragment());
            }
        });



        /***********************************
         *  TIMER
         **********************************/
        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree rotation makes the decreasing percentage shrink toward the other end.
        progressBar.setRotation(180);

        timerView = view.findViewById(R.id.timer);


        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Built after timerView and progressBar are found because its ticks update them. The total
        // is durationSeconds * 1000 and the tick step is 100.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                advance();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    // paused or left: stop this countdown
                    this.cancel();
                } else {
                    // Integer division drops the fraction, so 44999 shows as 44.
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();


        return view;
    }



    /***********************************
     *  EVENTOS PARA ACTIVITY A OVERRIDEAR
     **********************************/
    @Override
    public void onPause() {
        super.onPause();
        // The flag alone stops the countdown on its next tick, and nothing restarts it
        // automatically when the fragment resumes.
        paused = true;
    } // stops the running countdown

    @Override
    public  void onStart(){
        // Only calls the superclass, as onStop below also does.
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }







    /**
     * Replaces whatever fills R.id.content_main with the given fragment. The commit is queued, not
     * immediate.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

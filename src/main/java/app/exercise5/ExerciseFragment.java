package app.exercise5;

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
import app.workout4.GarveRaFragment2;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;

/**
 * Timed exercise screen. It picks the current exercise from the "Workout" flags and counts its
 * duration down in 100 ms ticks. It moves on to GarveRaFragment2 when the countdown finishes
 * or the exercise is skipped.
 */
public class ExerciseFragment extends Fragment {

    private TextToSpeaker voiceSpeaker = null;
    String exerciseTitle;
    String exerciseDescription;
    String exerciseGifUrl;
    String exerciseVideoUrl;

    /**
     * Duration in whole seconds, held as text. It is parsed with Integer.parseInt, so a
     * non-numeric value throws NumberFormatException when the view is created. Because it is
     * static, it keeps the last exercise's value when no flag matches.
     */
    public static String exerciseDuration;
    private int exerciseSeconds;
    /**
     * paused and skipped never stop a timer directly. Each tick checks them and cancels, so a
     * timer stops up to 100 ms after either one is set.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Last remaining time seen by a tick. The continue button starts a new timer from this value.
     */
    private long remainingMillis = 0;
    String exerciseName;
    private SharedPreferences preferences;

    /**
     * Shared end path of the countdown: reset the bar, beep if "pito" is on, announce the next
     * pause, then swap to the pause fragment. Both preferences count as on when unset.
     */
    private void onExerciseFinished() {
        progressBar.setProgress(0);

        if(preferences.getBoolean("pito", true))
        {
            AlertSound.playAlert(E());
        }


        if(preferences.getBoolean("voz", true))
        {
            String pauseText = Z().getString(R.string.pausa);
            // The parts are joined with no separator, so any spacing must come from the
            // R.string.pausa text.
            String fullText = pauseText + exerciseName;
            voiceSpeaker.speak(fullText);
        }
        replaceFragment(new GarveRaFragment2());}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        SharedPreferences prefs2 = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {prefs2.getBoolean("act01", true)};
        boolean[] act02 = {prefs2.getBoolean("act02", false)};
        boolean[] act03 = {prefs2.getBoolean("act03", false)};
        boolean[] act04 = {prefs2.getBoolean("act04", false)};
        boolean[] act05 = {prefs2.getBoolean("act05", false)};
        boolean[] act06 = {prefs2.getBoolean("act06", false)};
        boolean[] act07 = {prefs2.getBoolean("act07", false)};
        boolean[] act08 = {prefs2.getBoolean("act08", false)};
        boolean[] act09 = {prefs2.getBoolean("act09", false)};
        boolean[] act10 = {prefs2.getBoolean("act10", false)};

        // The first true flag wins, and "act01" defaults to true, so with nothing stored the first
        // exercise is used. If act01 is stored false and no other flag is set, the instance
        // strings stay null.
        if (act01[0]) {
            exerciseTitle = Act01TEq.exerciseTitle;
            exerciseDescription = Act01TEq.exerciseDescription;
            exerciseGifUrl = Act01TEq.exerciseGif;
            exerciseVideoUrl = Act01TEq.exerciseVideo;
            exerciseName = Act01TEq.exerciseName;
            exerciseDuration = Act01TEq.exerciseDuration;
        }

        else if (act02[0]) {
            exerciseTitle = Act02TEq.exerciseTitle;
            exerciseDescription = Act02TEq.exerciseDescription;
            exerciseGifUrl = Act02TEq.exerciseGif;
            exerciseVideoUrl = Act02TEq.exerciseVideo;
            exerciseName = Act02TEq.exerciseName;
            exerciseDuration = Act02TEq.exerciseDuration;
        }

        else if (act03[0]) {
            exerciseTitle = Act03TEq.exerciseTitle;
            exerciseDescription = Act03TEq.exerciseDescription;
            exerciseGifUrl = Act03TEq.exerciseGif;
            exerciseVideoUrl = Act03TEq.exerciseVideo;
            exerciseName = Act03TEq.exerciseName;
            exerciseDuration = Act03TEq.exerciseDuration;
        }

        else if (act04[0]) {
            exerciseTitle = Act04TEq.exerciseTitle;
            exerciseDescription = Act04TEq.exerciseDescription;
            exerciseGifUrl = Act04TEq.exerciseGif;
            exerciseVideoUrl = Act04TEq.exerciseVideo;
            exerciseName = Act04TEq.exerciseName;
            exerciseDuration = Act04TEq.exerciseDuration;
        }

        else if (act05[0]) {
            exerciseTitle = Act05TEq.exerciseTitle;
            exerciseDescription = Act05TEq.exerciseDescription;
            exerciseGifUrl = Act05TEq.exerciseGif;
            exerciseVideoUrl = Act05TEq.exerciseVideo;
            exerciseName = Act05TEq.exerciseName;
            exerciseDuration = Act05TEq.exerciseDuration;
        }

        else if (act06[0]) {
            exerciseTitle = Act06TEq.exerciseTitle;
            exerciseDescription = Act06TEq.exerciseDescription;
            exerciseGifUrl = Act06TEq.exerciseGif;
            exerciseVideoUrl = Act06TEq.exerciseVideo;
            exerciseName = Act06TEq.exerciseName;
            exerciseDuration = Act06TEq.exerciseDuration;
        }

        else if (act07[0]) {
            exerciseTitle = Act07TEq.exerciseTitle;
            exerciseDescription = Act07TEq.exerciseDescription;
            exerciseGifUrl = Act07TEq.exerciseGif;
            exerciseVideoUrl = Act07TEq.exerciseVideo;
            exerciseName = Act07TEq.exerciseName;
            exerciseDuration = Act07TEq.exerciseDuration;
        }
        else if (act08[0]) {
            exerciseTitle = Act08TEq.exerciseTitle;
            exerciseDescription = Act08TEq.exerciseDescription;
            exerciseGifUrl = Act08TEq.exerciseGif;
            exerciseVideoUrl = Act08TEq.exerciseVideo;
            exerciseName = Act08TEq.exerciseName;
            exerciseDuration = Act08TEq.exerciseDuration;
        }
        else if (act09[0]) {
            exerciseTitle = Act09TEq.exerciseTitle;
            exerciseDescription = Act09TEq.exerciseDescription;
            exerciseGifUrl = Act09TEq.exerciseGif;
            exerciseVideoUrl = Act09TEq.exerciseVideo;
            exerciseName = Act09TEq.exerciseName;
            exerciseDuration = Act09TEq.exerciseDuration;
        }
        else if (act10[0]) {
            exerciseTitle = Act10TEq.exerciseTitle;
            exerciseDescription = Act10TEq.exerciseDescription;
            exerciseGifUrl = Act10TEq.exerciseGif;
            exerciseVideoUrl = Act10TEq.exerciseVideo;
            exerciseName = Act10TEq.exerciseName;
            exerciseDuration = Act10TEq.exerciseDuration;
        }

        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(exerciseTitle);

        gifView = rootView.findViewById(R.id.gifImageView);

        q1.c_2.u(this)
                .r(exerciseGifUrl)
                .m(gifView);

        // Copies for the info listener, so the detail screen gets the values as they were when the
        // view was created.
        final String title = exerciseTitle;
        final String desc = exerciseDescription;
        final String gif = exerciseGifUrl;
        final String video = exerciseVideoUrl;


        int youImageResourceId = R.drawable.ic_tool_8;
        ImageView youImageView = rootView.findViewById(R.id.ejer1);
        youImageView.setImageResource(youImageResourceId);

        // Layout params height is in pixels, not dp.
        youImageView.getLayoutParams().height = 100;
        LinearLayout oneboton = rootView.findViewById(R.id.info);
        oneboton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the detail screen pauses the countdown. It resumes only through the
                // continue button.
                paused = true; // Marcar como pausado

                // Abrir la actividad de detalle con los datos correspondientes
                Intent intent = new Intent(E(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                U1(intent);
            }
        });

        // Obtener las preferencias compartidas
        preferences = PreferenceManager.getDefaultSharedPreferences(E());

        // This must run after the selection above, which sets exerciseDuration.
        exerciseSeconds = Integer.parseInt(exerciseDuration);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // A new timer is needed because the old one cancelled itself. It resumes from
                // remainingMillis.
                TickCountdown timer3 = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {

                            // Integer division truncates, so 29950 ms left shows as 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent left: the divisor is the total milliseconds over 100. For
                            // example, a 30 s exercise with 15000 ms left gives 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (exerciseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        onExerciseFinished();

                    }
                };
                timer3.start();


                if(preferences.getBoolean("voz", true)) {
                    String continuarText = Z().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(continuarText);
                }
            }
        });

        // Botón "Pausa"
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preferences.getBoolean("voz", true)) {
                    String pauseText = Z().getString(R.string.sn_pause);
                    voiceSpeaker.speak(pauseText);
                }
                // The timer stops at its next tick, and remainingMillis keeps the last value
                // shown.
                paused = true;
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true))
                {
                    String pauseText = Z().getString(R.string.sn_pause);
                    voiceSpeaker.speak(pauseText);
                }
                // The left button behaves exactly like pause.
                paused = true;
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the running timer at its next tick. This path then goes
                // straight to the pause fragment without calling onExerciseFinished, so there is
                // no beep and no progress reset, only the announcement and the swap.
                paused = true;
                skipped = true;


                if(preferences.getBoolean("voz", true))
                {
                    String pauseText = Z().getString(R.string.pausa);
                    String fullText = pauseText + exerciseName;
                    voiceSpeaker.speak(fullText);
                }




                replaceFragment(new GarveRaFragment2());
            }
        });



        // The bar is rotated 180 degrees, so it drains from the other side as progress falls.
        // progressBar, timerText and voiceSpeaker are all assigned before the timer starts because
        // onTick and onFinish use them; starting the timer earlier would hit null.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotar la ProgressBar 180 grados
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);


        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(E());

        // Total milliseconds from whole seconds: 30 s gives 30000.
        long millisInFuture = exerciseSeconds * 1000;
        long countDownInterval = 100;

        TickCountdown timer3 = new TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (exerciseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                onExerciseFinished();

            }
        };
        timer3.start();



        return rootView;

    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = T().o();
        fragmentTransaction.p(R.id.content_main, fragment);
        fragmentTransaction.g();
    }

    @Override
    public void U0() {
        super.U0();
        // This stops the countdown at its next tick. Nothing here restarts it; only the continue
        // button does.
        paused = true; // Marcar como pausado
    }

    @Override
    public void b1() {
        super.b1();

    }

    @Override
    public void c1() {
        super.c1();
    }
}

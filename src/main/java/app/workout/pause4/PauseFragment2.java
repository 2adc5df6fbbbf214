/*
 * Counts down the rest before the next exercise, using the next set of M7_xAct fields: title,
 * description, GIF and video numbered 4, with the number-3 title as altTitle. The setup, the
 * shared paused and skipped flags, and the timer that restarts from remainingMillis follow the
 * same path as PauseFragment1. Only the destinations differ: a finished unpaused countdown or the
 * right button opens ExerciseTimerAltFragment4, and the left button opens ExerciseTimerFragment5.
 * Every transition goes through replaceFragment into R.id.content_main.
 */
package app.workout.pause4;

import com.bumptech.glide.Glide;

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

import app.exercise13.ExerciseTimerAltFragment4;
import app.exercise13.ExerciseTimerFragment5;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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

public class PauseFragment2 extends Fragment {

    /**
     * title is displayed, spoken on finish and by the right button, and passed to the detail
     * screen. altTitle is spoken only by the left button.
     */
    String altTitle, title, description, gifUrl, videoUrl;
    /**
     * This class has its own static copy, separate from PauseFragment1's. Each onCreateView
     * overwrites it, and it must parse as an integer.
     */
    public static String restSecondsText;

    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Parsed from restSecondsText. It sets the first timer's length and the divisor seconds * 10
     * used for the percent.
     */
    private int seconds;
    private TextToSpeaker voice = null;
    /**
     * Any button except Continue, and onPause, sets this. A tick that sees it set cancels its
     * timer.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons before they leave; it also makes any pending onFinish
     * return early.
     */
    private boolean skipped = false;
    /**
     * Last remaining time recorded by an unpaused tick. Continue restarts from this value, which
     * is 0 before the first tick.
     */
    private long remainingMillis = 0;

    private GifImageView gifView;
    /**
     * Holds the current timer, so Continue can cancel it before starting a replacement.
     */
    private TickCountdown countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Configuración de actividades
        SharedPreferences prefActividades = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only element 0 of each array is used. act01 defaults to true, so an unset key selects
        // the first workout.
        boolean[] act01 = {prefActividades.getBoolean("act01", true)};
        boolean[] act02 = {prefActividades.getBoolean("act02", false)};
        boolean[] act03 = {prefActividades.getBoolean("act03", false)};
        boolean[] act04 = {prefActividades.getBoolean("act04", false)};
        boolean[] act05 = {prefActividades.getBoolean("act05", false)};
        boolean[] act06 = {prefActividades.getBoolean("act06", false)};
        boolean[] act07 = {prefActividades.getBoolean("act07", false)};

        // The first true flag from 01 to 07 decides the source. With none true, no field is
        // assigned here.
        if (act01[0]) {
            altTitle = M7_1Act.exercise3Title;
            title = M7_1Act.exercise4Title;
            description = M7_1Act.exercise4Desc;
            gifUrl = M7_1Act.exercise4Gif;
            videoUrl = M7_1Act.exercise4Video;
            restSecondsText = M7_1Act.restSeconds;
        } else if (act02[0]) {
            altTitle = M7_2Act.title3;
            title = M7_2Act.title4;
            description = M7_2Act.desc4;
            gifUrl = M7_2Act.gifUrl4;
            videoUrl = M7_2Act.videoUrl4;
            restSecondsText = M7_2Act.restSecs;
        } else if (act03[0]) {
            altTitle = M7_3Act.title03;
            title = M7_3Act.title04;
            description = M7_3Act.desc04;
            gifUrl = M7_3Act.gif04;
            videoUrl = M7_3Act.video04;
            restSecondsText = M7_3Act.restSeconds;
        } else if (act04[0]) {
            altTitle = M7_4Act.exercise3Title;
            title = M7_4Act.exercise4Title;
            description = M7_4Act.exerciseDesc4;
            gifUrl = M7_4Act.exercise4Gif;
            videoUrl = M7_4Act.exercise4Video;
            restSecondsText = M7_4Act.restSeconds;
        } else if (act05[0]) {
            altTitle = M7_5Act.title3;
            title = M7_5Act.title4;
            description = M7_5Act.desc4;
            gifUrl = M7_5Act.gif4;
            videoUrl = M7_5Act.video4;
            restSecondsText = M7_5Act.restSecs;
        } else if (act06[0]) {
            altTitle = M7_6Act.exerciseTitle3;
            title = M7_6Act.exerciseTitle4;
            description = M7_6Act.exerciseDesc4;
            gifUrl = M7_6Act.exerciseGif4;
            videoUrl = M7_6Act.exerciseVideo4;
            restSecondsText = M7_6Act.restSeconds;
        } else if (act07[0]) {
            altTitle = M7_7Act.exercise3Title;
            title = M7_7Act.exercise4Title;
            description = M7_7Act.exercise4Desc;
            gifUrl = M7_7Act.exercise4Gif;
            videoUrl = M7_7Act.exercise4Video;
            restSecondsText = M7_7Act.timeRest;
        }

        TextView exerciseTitle = view.findViewById(R.id.titulo);
        exerciseTitle.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // The GIF is loaded asynchronously by Glide under this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejer = view.findViewById(R.id.ejer4);
        ejer.setImageResource(R.drawable.ic_ejercicios);
        ejer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = ejer.getLayoutParams();
        // The LayoutParams object is changed in place, and its height is in pixels.
        params.height = 100;

        // Final locals captured by the info listener, fixed at the values chosen above.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is paused while the detail screen is open and stays paused
                // afterwards until Continue.
                paused = true;
                Intent detail = new Intent(getContext(), DetailActCls.class);
                detail.putExtra("titulo", p);
                detail.putExtra("desc", q);
                detail.putExtra("gif", r);
                detail.putExtra("video", s);
                startActivity(detail);
            }
        });

        TextView pauseText = view.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if restSecondsText is null or not numeric.
        seconds = Integer.parseInt(restSecondsText);

        progressBar = view.findViewById(R.id.progressBar);
        // The rotation makes the bar shrink from the other side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        voice = new TextToSpeaker();
        voice.init(getContext());

        // For example, 45 seconds gives 45000 ms.
        final long milliSeconds = seconds * 1000;

        // Botón PAUSA
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer stops on its next tick, not at once.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
            }
        });

        // Botón LEFT (atrás)
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags first keeps an already queued finish from replacing the
                // fragment again.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // The left button announces altTitle, the other name chosen above.
                    voice.speak(altTitle);
                }
                // Backward here leads to ExerciseTimerFragment5, unlike PauseFragment1's
                // ExerciseNavFragment.
                replaceFragment(new ExerciseTimerFragment5());
            }
        });

        // Botón RIGHT (siguiente)
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                replaceFragment(new ExerciseTimerAltFragment4());
            }
        });

        // Botón CONTINUAR (reanudar)
        ImageView cont = view.findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    voice.speak(text);
                }
                // Cleared before the new timer is built, so its ticks update the views
                // immediately.
                paused = false;
                skipped = false;

                // For example, paused with 12300 ms left, the new timer runs 12300 ms and the
                // display resumes at 12.
                long restant = remainingMillis;
                if (countDownTimer != null) {
                    // The old timer is cancelled so that only one timer can reach onFinish and
                    // switch fragments.
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(restant, 100) {
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voice.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerAltFragment4());
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // With seconds = 20 and 12300 ms left: 12300 / 200 = 61 after integer
                            // division.
                            int percent = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(percent);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countDownTimer.start();
            }
        });

        // Lógica inicial del TickCountdown
        // Ticks every 100 ms, so a pause or skip is noticed within one tick.
        countDownTimer = new TickCountdown(milliSeconds, 100) {
            @Override
            public void onFinish() {
                // Checked again because a flag may be set after the final tick.
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                progressBar.setProgress(0);
                // The right button leads to the same fragment, so skipping ahead and finishing end
                // in the same place.
                replaceFragment(new ExerciseTimerAltFragment4());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Truncates to whole seconds: 999 ms shows as 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressBarProgress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progressBarProgress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // The timer cancels itself, leaving remainingMillis at the last unpaused tick.
                    cancel();
                }
            }
        };
        // The countdown starts during view creation, without waiting for Continue.
        countDownTimer.start();

        return view;
    }

    /**
     * Only flags the pause; nothing here or in onStart clears it, so the user resumes with
     * Continue.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    public void replaceFragment(Fragment someFragment) {
        // The fragment in R.id.content_main is replaced without a back-stack entry. commit()
        // schedules the change asynchronously.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Shows a rest countdown between two exercises and then opens the next exercise screen. On view
 * creation it picks one workout from flags in the "Workout" preferences, copies that workout's
 * titles, description, animation URL, video URL and rest length into fields, and starts a
 * countdown that updates a seconds label and a progress bar. The paused and leaving flags are
 * shared by every button handler and both countdowns: setting either makes the next tick cancel
 * its countdown and makes finish do nothing. The Continue button clears both flags and starts a
 * new countdown from the last recorded remaining time. A finish that is not blocked optionally
 * beeps and speaks the title, then swaps in ExerciseFragmentThree through showFragment.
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import exercise5.ExerciseFragmentThree;
import exercise5.ExerciseFragmentTwo;
import com.bumptech.glide.Glide;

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

/**
 * Each instance owns its own countdown, flags and copied texts; only restSeconds is static, so it
 * is shared by every instance and readable elsewhere as RestFragmentA.restSeconds.
 */
public class RestFragmentA extends Fragment {

    private GifImageView gifView;
    /**
     * Set by the left and right buttons before navigating; like paused, it makes ticks cancel the
     * countdown and makes onFinish return early, so an abandoned countdown cannot start a second
     * transaction.
     */
    private boolean leaving = false;
    /**
     * Raised by the pause button, the info panel and onPause, and cleared only by Continue; while
     * true the next onTick cancels the running countdown.
     */
    private boolean paused = false;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    /**
     * Parsed with Integer.parseInt in onCreateView, so it must hold whole-number text such as
     * "30"; being static, the value assigned here stays after this fragment is gone.
     */
    public static String restSeconds; // Varible publica DURACION
    /**
     * Last time left seen by an unpaused tick; Continue builds its new countdown from it, so
     * pausing after a tick at 12400 ms resumes with 12400 ms left. It stays 0 until the first tick
     * has run.
     */
    private long remainingMillis = 0;
    /**
     * Filled by the workout chain below: previousTitle is spoken by the left button, title by the
     * right button and at finish, and title, description, gifUrl and videoUrl go to the detail
     * screen.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    /**
     * Rest length in seconds, also used as the base of the progress value in every onTick.
     */
    private int totalSeconds;
    private TextToSpeaker speechHelper = null;
    private TextView timerText;
    /**
     * Replaced by Continue, which cancels the old one first so it stops ticking before the new one
     * starts.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        View rootView = i.inflate(R.layout.fragment_clase_ejercicio_pause, c, false);

        // The first flag that is true, checked from act01 to act10, selects the workout; act01
        // defaults to true, so when no act01 value is stored the first branch is taken whatever
        // the other flags say.
        SharedPreferences actPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE); // Variables para SHARED
        boolean act01 = actPref.getBoolean("act01", true);
        boolean act02 = actPref.getBoolean("act02", false);
        boolean act03 = actPref.getBoolean("act03", false);
        boolean act04 = actPref.getBoolean("act04", false);
        boolean act05 = actPref.getBoolean("act05", false);
        boolean act06 = actPref.getBoolean("act06", false);
        boolean act07 = actPref.getBoolean("act07", false);
        boolean act08 = actPref.getBoolean("act08", false);
        boolean act09 = actPref.getBoolean("act09", false);
        boolean act10 = actPref.getBoolean("act10", false);

        // Each branch copies one workout's entries; if every flag is false no branch runs and the
        // fields keep their earlier values.
        if (act01) {
            previousTitle = Act01Ef.exerciseTitle02;
            title = Act01Ef.exerciseTitle03;
            description = Act01Ef.exerciseDesc03;
            gifUrl = Act01Ef.exerciseGif03;
            videoUrl = Act01Ef.exerciseVideo03;
            restSeconds = Act01Ef.restSeconds;

        } else if (act02) {
            previousTitle = Act02Ef.exerciseTitle2;
            title = Act02Ef.exerciseTitle3;
            description = Act02Ef.exerciseDesc3;
            gifUrl = Act02Ef.exerciseGif3;
            videoUrl = Act02Ef.exerciseVideo3;
            restSeconds = Act02Ef.restSecs;

        } else if (act03) {
            previousTitle = Act03Ef.title2;
            title = Act03Ef.title3;
            description = Act03Ef.description3;
            gifUrl = Act03Ef.gifUrl3;
            videoUrl = Act03Ef.videoUrl3;
            restSeconds = Act03Ef.restSeconds;

        } else if (act04) {
            previousTitle = Act04Ef.exerciseTitle2;
            title = Act04Ef.exerciseTitle3;
            description = Act04Ef.exerciseDesc3;
            gifUrl = Act04Ef.exerciseGif3;
            videoUrl = Act04Ef.exerciseVideo3;
            restSeconds = Act04Ef.restSeconds;

        } else if (act05) {
            previousTitle = Act05Ef.exerciseTitle2;
            title = Act05Ef.exerciseTitle3;
            description = Act05Ef.exerciseDesc3;
            gifUrl = Act05Ef.exerciseGif3;
            videoUrl = Act05Ef.exerciseVideo3;
            restSeconds = Act05Ef.timeRestSecs;

        } else if (act06) {
            previousTitle = Act06Ef.title2;
            title = Act06Ef.title3;
            description = Act06Ef.desc3;
            gifUrl = Act06Ef.gif3;
            videoUrl = Act06Ef.video3;
            restSeconds = Act06Ef.restSeconds;

        } else if (act07) {
            previousTitle = Act07Ef.exerciseTitle2;
            title = Act07Ef.exerciseTitle3;
            description = Act07Ef.exerciseDesc3;
            gifUrl = Act07Ef.exerciseGif3;
            videoUrl = Act07Ef.exerciseVideo3;
            restSeconds = Act07Ef.restSeconds;

        } else if (act08) {
            previousTitle = Act08Ef.exerciseTitle2;
            title = Act08Ef.exerciseTitle3;
            description = Act08Ef.exerciseDesc3;
            gifUrl = Act08Ef.exerciseGif3;
            videoUrl = Act08Ef.exerciseVideo3;
            restSeconds = Act08Ef.restSeconds;

        } else if (act09) {
            previousTitle = Act09Ef.exerciseTitle2;
            title = Act09Ef.exerciseTitle3;
            description = Act09Ef.exerciseDesc3;
            gifUrl = Act09Ef.exerciseGif3;
            videoUrl = Act09Ef.exerciseVideo3;
            restSeconds = Act09Ef.restSeconds;

        } else if (act10) {
            previousTitle = Act10Ef.exercise2Title;
            title = Act10Ef.exercise3Title;
            description = Act10Ef.exerciseDesc7;
            gifUrl = Act10Ef.exercise3Gif;
            videoUrl = Act10Ef.exercise3Video;
            restSeconds = Act10Ef.restSeconds;

        }

        TextView titleView = rootView.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Marks this rest's position in the exercise indicator row by tinting the icon dark red
        // and setting its layout height to 100 pixels.
        ImageView im3 = rootView.findViewById(R.id.ejer3);
        im3.setImageResource(R.drawable.ic_ejercicios);
        im3.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        im3.getLayoutParams().height = 100;

        TextView pauseText = rootView.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, so in that
        // case the view is never returned.
        totalSeconds = Integer.parseInt(restSeconds);
        progressBar = rootView.findViewById(R.id.progressBar);
        // With the rotation the filled part of the bar is drawn from the other end as the value
        // falls.
        progressBar.setRotation(180); // Giro 180 grados
        timerText = rootView.findViewById(R.id.timer);

        //Text to Speak
        speechHelper = new TextToSpeaker();
        // Every spoken cue in this class goes through this one helper and is gated on the "voz"
        // preference, which defaults to true.
        speechHelper.init(getContext());

        // For example, 30 seconds gives 30000 ms as the first countdown's length.
        long durationMillis = totalSeconds * 1000;

        ImageView btnPausa = rootView.findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only raises the flag; the running countdown sees it on its next tick and cancels
                // itself, leaving remainingMillis at the last unpaused value.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String textSpeech = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(textSpeech);
                }
            }
        });

        ImageView btnLeft = rootView.findViewById(R.id.left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before navigating so that a tick or finish arriving before
                // the replacement takes effect neither updates the views nor navigates again.
                paused = true;
                leaving = true;
                if (prefs.getBoolean("voz", true)) {
                    String textSpeech = previousTitle;
                    speechHelper.speak(textSpeech);
                }
                // Replaces this screen with ExerciseFragmentTwo.
                showFragment(new ExerciseFragmentTwo());

            }
        });

        ImageView btnRight = rootView.findViewById(R.id.right);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                if (prefs.getBoolean("voz", true)) {
                    String textSpeech = title;
                    speechHelper.speak(textSpeech);
                }
                // Skips the rest of the pause and opens ExerciseFragmentThree, the same screen a
                // finished countdown opens.
                showFragment(new ExerciseFragmentThree());
            }
        });

        ImageView btnContinuar = rootView.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String textSpeech = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(textSpeech);
                }
                // Both flags are cleared before the new countdown starts, otherwise its first tick
                // would cancel it at once.
                paused = false;
                leaving = false;

                // A fresh countdown resumes from the stored remaining time.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown; only the starting length
                // differs.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !leaving) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Mostrar el tiempo restante
                            // With totalSeconds 30 and 15000 ms left this gives 15000 / 300 = 50,
                            // so the value falls from 100 at the start toward 0.
                            int total = (int) (millisUntilFinished / (totalSeconds * 10)); // (totSec * 1000)/100
                            progressBar.setProgress(total); // POSICION BARRA PROGRESS
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A paused or abandoned countdown must not beep, speak or navigate.
                        if (paused || leaving) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String next = title;
                            speechHelper.speak(next);
                        }
                        progressBar.setProgress(0);
                        showFragment(new ExerciseFragmentThree());
                    }

                };
                countdown.start();
            }
        });

        // Started as soon as the view is created and runs the full rest length.
        countdown = new TickCountdown(durationMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Mostrar el tiempo restante
                    // Both divisions truncate: 29950 ms of a 30 s rest gives progress 99, and the
                    // label shows 29.
                    int total = (int) (millisUntilFinished / (totalSeconds * 10)); // (totSec * 1000)/100
                    progressBar.setProgress(total); // POSICION BARRA PROGRESS
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || leaving) return;
                // The alert sound is gated on the "pito" preference, which defaults to true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String next = title;
                    speechHelper.speak(next);
                }
                // The bar is emptied before the next screen replaces this one.
                progressBar.setProgress(0);
                showFragment(new ExerciseFragmentThree());
            }
        };
        countdown.start();

/*Info de ejercicio*/
        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vi) {
                // Pauses the countdown while the detail screen is shown; nothing here resumes it
                // on return, so the user must press Continue.
                paused = true;
                Intent inte = new Intent(getContext(), DetailActCls.class);
                // The four fields travel under the keys titulo, desc, gif and video.
                inte.putExtra("titulo", title);
                inte.putExtra("desc", description);
                inte.putExtra("gif", gifUrl);
                inte.putExtra("video", videoUrl);
                startActivity(inte);
            }
        });

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen for any reason pauses the countdown as the pause button does, and
        // only Continue restarts it.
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


    /**
     * Every navigation in this class goes through here, swapping the fragment shown in the
     * content_main container of the parent fragment manager.
     */
    public void showFragment(Fragment fragm) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragm);
        // commit schedules the replacement instead of running it at once, which is why callers
        // raise the flags before calling this.
        ft.commit();
    }
}

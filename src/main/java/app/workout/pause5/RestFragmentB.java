/*
 * Shows the rest countdown that follows the previous exercise and then opens ExerciseFragment2.
 * When the view is created it reads flags from the "Workout" preferences to pick one workout,
 * copies its titles, description, animation URL, video URL and rest length into fields, and starts
 * a countdown driving a seconds label and a progress bar. The button handlers and both countdowns
 * share the paused and leaving flags: once either is set, the next tick cancels the countdown and
 * finish does nothing. Continue clears them and starts a new countdown from the last recorded time
 * left. An unblocked finish may beep and speak the title before swapping screens through
 * showFragment.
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
import exercise5.ExerciseFragment2;
import exercise5.ExerciseFragmentThree;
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
 * Flags, countdown and texts belong to each instance; restSeconds alone is static and so shared by
 * all instances and readable elsewhere as RestFragmentB.restSeconds.
 */
public class RestFragmentB extends Fragment {

    private GifImageView gifView;
    /**
     * Raised by the left and right buttons before they navigate; along with paused it makes each
     * tick cancel the countdown and stops onFinish from navigating a second time.
     */
    private boolean leaving = false;
    /**
     * Set by the pause button, the info panel and onPause; only Continue clears it, and while it
     * is set the next onTick cancels the countdown.
     */
    private boolean paused = false;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    /**
     * Integer.parseInt reads it in onCreateView, so it must be whole-number text such as "45"; as
     * a static field, its value outlives this fragment.
     */
    public static String restSeconds; // Varible publica DURACION
    /**
     * Time left at the last unpaused tick; Continue starts from it, so a pause after a tick at
     * 8300 ms resumes with 8300 ms left. It is 0 until a tick has run.
     */
    private long remainingMillis = 0;
    /**
     * Set by the workout chain: previousTitle is spoken by the left button, title by the right
     * button and at finish, and title, description, gifUrl and videoUrl are passed to the detail
     * screen.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    /**
     * Rest length in seconds and the base of the progress value in each onTick.
     */
    private int totalSeconds;
    private TextToSpeaker speechHelper = null;

    private TextView timerText;
    /**
     * Continue cancels this before replacing it, so the old countdown stops before the new one
     * starts.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s) {
        View rootView = i.inflate(R.layout.fragment_clase_ejercicio_pause, c, false);

        // The workout is chosen by the first true flag from act01 to act10; act01 defaults to
        // true, so with no act01 value stored the first branch runs regardless of the others.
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

        // Each branch copies one workout's entries; when all flags are false no branch runs and
        // the fields keep their earlier values.
        if (act01) {
            previousTitle = Act01Ef.exerciseTitle03;
            title = Act01Ef.exerciseTitle04;
            description = Act01Ef.exerciseDesc04;
            gifUrl = Act01Ef.exerciseGif04;
            videoUrl = Act01Ef.exerciseVideo04;
            restSeconds = Act01Ef.restSeconds;

        } else if (act02) {
            previousTitle = Act02Ef.exerciseTitle3;
            title = Act02Ef.exerciseTitle4;
            description = Act02Ef.exerciseDesc4;
            gifUrl = Act02Ef.exerciseGif4;
            videoUrl = Act02Ef.exerciseVideo4;
            restSeconds = Act02Ef.restSecs;

        } else if (act03) {
            previousTitle = Act03Ef.title3;
            title = Act03Ef.title4;
            description = Act03Ef.description4;
            gifUrl = Act03Ef.gifUrl4;
            videoUrl = Act03Ef.videoUrl4;
            restSeconds = Act03Ef.restSeconds;

        } else if (act04) {
            previousTitle = Act04Ef.exerciseTitle3;
            title = Act04Ef.exerciseTitle4;
            description = Act04Ef.exerciseDesc4;
            gifUrl = Act04Ef.exerciseGif4;
            videoUrl = Act04Ef.exerciseVideo4;
            restSeconds = Act04Ef.restSeconds;

        } else if (act05) {
            previousTitle = Act05Ef.exerciseTitle3;
            title = Act05Ef.exerciseTitle4;
            description = Act05Ef.exerciseDesc4;
            gifUrl = Act05Ef.exerciseGif4;
            videoUrl = Act05Ef.exerciseVideo4;
            restSeconds = Act05Ef.timeRestSecs;

        } else if (act06) {
            previousTitle = Act06Ef.title3;
            title = Act06Ef.title4;
            description = Act06Ef.desc4;
            gifUrl = Act06Ef.gif4;
            videoUrl = Act06Ef.video4;
            restSeconds = Act06Ef.restSeconds;

        } else if (act07) {
            previousTitle = Act07Ef.exerciseTitle3;
            title = Act07Ef.exerciseTitle4;
            description = Act07Ef.exerciseDesc4;
            gifUrl = Act07Ef.exerciseGif4;
            videoUrl = Act07Ef.exerciseVideo4;
            restSeconds = Act07Ef.restSeconds;

        } else if (act08) {
            previousTitle = Act08Ef.exerciseTitle3;
            title = Act08Ef.exerciseTitle4;
            description = Act08Ef.exerciseDesc4;
            gifUrl = Act08Ef.exerciseGif4;
            videoUrl = Act08Ef.exerciseVideo4;
            restSeconds = Act08Ef.restSeconds;

        } else if (act09) {
            previousTitle = Act09Ef.exerciseTitle3;
            title = Act09Ef.exerciseTitle4;
            description = Act09Ef.exerciseDesc4;
            gifUrl = Act09Ef.exerciseGif4;
            videoUrl = Act09Ef.exerciseVideo4;
            restSeconds = Act09Ef.restSeconds;

        } else if (act10) {
            previousTitle = Act10Ef.exercise3Title;
            title = Act10Ef.exercise4Title;
            description = Act10Ef.exerciseDesc8;
            gifUrl = Act10Ef.exercise4Gif;
            videoUrl = Act10Ef.exercise4Video;
            restSeconds = Act10Ef.restSeconds;

        }

        TextView titleView = rootView.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Highlights this rest's slot in the exercise indicator row with a dark red tint and a
        // layout height of 100 pixels.
        ImageView im3 = rootView.findViewById(R.id.ejer4);
        im3.setImageResource(R.drawable.ic_ejercicios);
        im3.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        im3.getLayoutParams().height = 100;

        TextView pauseText = rootView.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, in which case
        // no view is returned.
        totalSeconds = Integer.parseInt(restSeconds);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated, the bar's filled part shrinks toward the other end as the value drops.
        progressBar.setRotation(180); // Giro 180 grados
        timerText = rootView.findViewById(R.id.timer);

        //Text to Speak
        speechHelper = new TextToSpeaker();
        // All spoken cues use this helper and depend on the "voz" preference, which defaults to
        // true.
        speechHelper.init(getContext());

        // For example, 45 seconds gives a first countdown of 45000 ms.
        long durationMillis = totalSeconds * 1000;

        ImageView btnPausa = rootView.findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sets the flag; the countdown cancels itself on its next tick, so
                // remainingMillis keeps the last unpaused value.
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
                paused = true;
                // Setting both flags first keeps a late tick or finish from touching the views or
                // navigating again while the replacement is pending.
                leaving = true;
                if (prefs.getBoolean("voz", true)) {
                    String textSpeech = previousTitle;
                    speechHelper.speak(textSpeech);
                }
                // Replaces this screen with ExerciseFragmentThree.
                showFragment(new ExerciseFragmentThree());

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
                // Skips the remaining rest and opens ExerciseFragment2, the screen a finished
                // countdown also opens.
                showFragment(new ExerciseFragment2());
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
                // Clearing both flags before the new countdown starts keeps its first tick from
                // cancelling it straight away.
                paused = false;
                leaving = false;

                // A new countdown resumes from the stored time.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Repeats the first countdown's tick and finish logic, starting from the saved
                // time instead of the full length.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !leaving) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Mostrar el tiempo restante
                            // With totalSeconds 45 and 22500 ms left this gives 22500 / 450 = 50,
                            // so the value drops from 100 toward 0.
                            int total = (int) (millisUntilFinished / (totalSeconds * 10)); // (totSec * 1000)/100
                            progressBar.setProgress(total); // POSICION BARRA PROGRESS
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A paused or abandoned countdown must neither beep, speak nor navigate.
                        if (paused || leaving) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String next = title;
                            speechHelper.speak(next);
                        }
                        progressBar.setProgress(0);
                        showFragment(new ExerciseFragment2());
                    }

                };
                countdown.start();
            }
        });

        // Started when the view is created and runs the whole rest length.
        countdown = new TickCountdown(durationMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Mostrar el tiempo restante
                    // Both divisions truncate: 44950 ms of a 45 s rest gives progress 99, and the
                    // label shows 44.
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
                // The beep depends on the "pito" preference, which defaults to true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String next = title;
                    speechHelper.speak(next);
                }
                // The bar is cleared before the next screen takes over.
                progressBar.setProgress(0);
                showFragment(new ExerciseFragment2());
            }
        };
        countdown.start();

/*Info de ejercicio*/
        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vi) {
                // The countdown stays paused while the detail screen is open; nothing here
                // restarts it on return, so Continue is needed.
                paused = true;
                Intent inte = new Intent(getContext(), DetailActCls.class);
                // The four fields are passed under the keys titulo, desc, gif and video.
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
        // Leaving the screen pauses the countdown just as the pause button does; Continue is the
        // only way to restart it.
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
     * All navigation here goes through this method, which swaps the fragment in the content_main
     * container of the parent fragment manager.
     */
    public void showFragment(Fragment fragm) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragm);
        // commit schedules the replacement rather than running it immediately, so callers set the
        // flags before calling this.
        ft.commit();
    }
}

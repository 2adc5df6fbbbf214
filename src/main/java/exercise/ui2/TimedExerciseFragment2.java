/*
 * Runs the countdown screen for the second exercise of whichever routine flag is set in the
 * "Workout" preferences. It shows that exercise's title and loads its gif URL, and it announces
 * the third exercise's title when time runs out. onCreateView picks the data, wires the buttons,
 * and starts a countdown whose ticks update the seconds text, the progress bar and
 * remainingMillis. Pause, info, onPause and the arrows set the shared paused and skipped flags,
 * and the running countdown cancels itself on its next tick. Continue clears both flags and builds
 * a new countdown from remainingMillis. A countdown that ends with neither flag set calls
 * goToNext, which swaps in the following rest screen.
 */
package exercise.ui2;

import com.bumptech.glide.Glide;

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

import app.exercise14.RestFragment2;
import app.exercise14.RestFragment3;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;

/**
 * Timed screen for the exercise in the "2" fields of the active routine, with the "3" title
 * announced as next. Continue cancels the countdown it replaces; otherwise each one stops itself
 * on a tick that finds paused or skipped set.
 */
public class TimedExerciseFragment2 extends Fragment {
    /**
     * Both views are looked up in onCreateView before the first countdown starts, because every
     * tick writes to them.
     */
    private TextView timerText;
    private ProgressBar progressBar;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;
    /**
     * This field is static, so it holds whatever the most recent onCreateView of this class
     * assigned, across all instances.
     */
    public static String durationText;

    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;

    /**
     * These flags are read by every countdown's ticks and end. Pause, info and onPause set paused,
     * the arrows set both flags, and only Continue clears them.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private int durationSeconds;
    /**
     * This is the last remaining time saved by a tick that ran with neither flag set. Continue
     * starts its new countdown from it, and it stays 0 until such a tick has run.
     */
    private long remainingMillis = 0;
    /**
     * Continue cancels the countdown referenced here before storing its replacement.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Routine flags come from the private "Workout" store, while the voice and beep switches
        // are read later from the default preferences.
        SharedPreferences pref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so routine 1 is used when no flags have been stored.
        boolean act01 = pref.getBoolean("act01", true);
        boolean act02 = pref.getBoolean("act02", false);
        boolean act03 = pref.getBoolean("act03", false);
        boolean act04 = pref.getBoolean("act04", false);
        boolean act05 = pref.getBoolean("act05", false);
        boolean act06 = pref.getBoolean("act06", false);
        boolean act07 = pref.getBoolean("act07", false);
        // Datos del ejercicio según la rutina activa
        if (act01) {
            title = M1_1Act.title02;
            description = M1_1Act.desc02;
            gifUrl = M1_1Act.gif02;
            videoUrl = M1_1Act.video02;
            nextTitle = M1_1Act.title03;
            durationText = M1_1Act.exerciseSeconds;
        } else if (act02) {
            title = M1_2Act.exerciseName2;
            description = M1_2Act.exerciseDesc2;
            gifUrl = M1_2Act.exerciseGif2;
            videoUrl = M1_2Act.exerciseVideo2;
            nextTitle = M1_2Act.exerciseName3;
            durationText = M1_2Act.exerciseSeconds;
        } else if (act03) {
            title = M1_3Act.exerciseTitle2;
            description = M1_3Act.exerciseDesc2;
            gifUrl = M1_3Act.exerciseImage2;
            videoUrl = M1_3Act.exerciseVideo2;
            nextTitle = M1_3Act.exerciseTitle3;
            durationText = M1_3Act.textSec;
        } else if (act04) {
            title = M1_4Act.Exercise02Title;
            description = M1_4Act.Exercise02Description;
            gifUrl = M1_4Act.Exercise02GifUrl;
            videoUrl = M1_4Act.Exercise02VideoUrl;
            nextTitle = M1_4Act.Exercise03Title;
            durationText = M1_4Act.timeExerciseSeconds;
        } else if (act05) {
            title = M1_5Act.exerciseTitle2;
            description = M1_5Act.exerciseDesc2;
            gifUrl = M1_5Act.exerciseGif2;
            videoUrl = M1_5Act.exerciseVideo2;
            nextTitle = M1_5Act.exerciseTitle3;
            durationText = M1_5Act.exerciseSeconds;
        } else if (act06) {
            title = M1_6Act.title02;
            description = M1_6Act.desc02;
            gifUrl = M1_6Act.gif02Url;
            videoUrl = M1_6Act.video02;
            nextTitle = M1_6Act.title03;
            durationText = M1_6Act.exerciseSecs;
        } else if (act07) {
            title = M1_7Act.exercise2Title;
            description = M1_7Act.exercise2Description;
            gifUrl = M1_7Act.exercise2GifUrl;
            videoUrl = M1_7Act.exercise2VideoUrl;
            nextTitle = M1_7Act.exercise3Title;
            durationText = M1_7Act.exerciseSeconds;
        }

        TextView mTituloTXt = root.findViewById(R.id.titulo);
        mTituloTXt.setText(title);
        gifView = root.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl into gifView, so the fields must be assigned before this call.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // The info listener reads these copies, which hold the values the branch above assigned.
        final String exerciseTitle = title;
        final String exerciseDescription = description;
        final String exercisegifUrl = gifUrl;
        final String exercisevideoUrl = videoUrl;
        ImageView mini = root.findViewById(R.id.ejer2);
        mini.setImageResource(R.drawable.ic_tool_8);
        // This writes 100 pixels into the existing layout params of the ejer2 image rather than
        // setting new params.
        ViewGroup.LayoutParams params = mini.getLayoutParams();
        params.height = 100;
        LinearLayout info = root.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen sets paused, so the countdown cancels itself on its
                // next tick and the user resumes with Continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle);
                intent.putExtra("desc", exerciseDescription);
                intent.putExtra("gif", exercisegifUrl);
                intent.putExtra("video", exercisevideoUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The value is parsed once here, and both countdowns and every progress value depend on
        // it. durationText must be a plain integer such as "30", or parseInt throws.
        durationSeconds = Integer.parseInt(durationText);

        ImageView mContinue = root.findViewById(R.id.continuar);
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags first lets the new countdown's ticks run and lets its end
                // call goToNext.
                paused = false;
                skipped = false;

                // Pressing Continue while a countdown is still live would otherwise leave it
                // running, so it is cancelled before the reference is overwritten.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown resumes from remainingMillis with the same second argument,
                // 100, as the first countdown. For example, a pause at 12,400 ms left restarts at
                // 12,400.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        goToNext();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Whole seconds are shown by truncation, so 29,950 ms displays as 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Actualizar la barra de progreso
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            // The bar shows the remaining share in hundredths. With 30 seconds the
                            // divisor is 300, so 30,000 ms gives 100 and 15,000 ms gives 50.
                            progressBar.setProgress(progress);

                            // Guarda el valor restante
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();


                // The "voz" switch in the default preferences gates every spoken prompt and
                // defaults to on.
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_weiter);
                    speaker.speak(voice);
                }


            }
        });

        ImageView mPause = root.findViewById(R.id.pausa);
        mPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.sn_pause);
                    speaker.speak(voice);
                }
                // Only the flag is set here. The running countdown stops on its next tick, and
                // remainingMillis keeps the last value that countdown saved.
                paused = true;
            }
        });


        ImageView pLeft = root.findViewById(R.id.left);
        pLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting skipped as well means the replaced screen's countdown cannot call
                // goToNext. This arrow speaks the current title and goes back to RestFragment2.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.pausa);
                    voice += title;
                    speaker.speak(voice);
                }
                showFragment(new RestFragment2());
            }
        });

        ImageView pRight = root.findViewById(R.id.right);
        pRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forward arrow stops the countdown the same way as the left one, but it
                // speaks the next title and shows RestFragment3, the same screen goToNext shows.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String voice = getResources().getString(R.string.pausa);
                    voice += nextTitle;
                    speaker.speak(voice);
                }
                showFragment(new RestFragment3());
            }
        });


        progressBar = root.findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so it appears to drain from the opposite side as
        // progress falls from 100 toward 0.
        progressBar.setRotation(180);
        timerText = root.findViewById(R.id.timer);


        // Every handler that speaks uses this instance, which is set up before onCreateView
        // returns and so before any click.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Iniciar la cuenta atrás y el progreso
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            // Reaching zero advances only when neither flag is set, so a paused or skipped
            // countdown ends without changing the screen.
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                goToNext();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Actualizar la barra de progreso
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);

                    // Guarda el valor restante
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // This countdown starts at the full duration, so "30" gives 30,000 ms. Its ticks update
        // the text, the bar and remainingMillis in the same way as the Continue countdown.
        countdown.start();


        return root;
    }

    /**
     * goToNext runs when a countdown ends with neither flag set. It empties the bar, plays the
     * alert if "pito" is on (default on), speaks the next title if "voz" is on, then shows
     * RestFragment3.
     */
    private void goToNext() {
        // Reiniciar la barra de progreso
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());

        }
        if (prefs.getBoolean("voz", true)) {
            String voice = getResources().getString(R.string.pausa);
            voice += nextTitle;
            speaker.speak(voice);
        }
        showFragment(new RestFragment3());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen sets paused, so the countdown cancels itself on its next tick and its
        // end does not advance. After returning, Continue resumes it.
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
     * The fragment in content_main of the parent fragment manager is replaced, so this screen is
     * removed when the transaction commits.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

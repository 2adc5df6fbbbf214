/*
 * Shows a rest countdown between two exercises of whichever routine is flagged active in the
 * "Workout" preferences. On creation it copies that routine's static exercise data into this
 * fragment and starts a countdown that ticks every 100 ms over the rest seconds. Each tick updates
 * the seconds text and progress bar and records the remaining milliseconds. The flags paused and
 * endScreen, shared by every listener and both countdowns, stop the updates and block the finish
 * action. Finishing or the next button swaps in ExerciseFragment13, the previous button swaps in
 * ExerciseTimerAltFragment, and continue restarts counting from the saved remaining time.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import app.exercise21.ExerciseFragment13;
import app.exercise21.ExerciseTimerAltFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseSecondPauseFragment extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    /**
     * Rest length in whole seconds, parsed once in onCreateView; both countdowns use it as the
     * divisor for the progress percentage.
     */
    private int totalSeconds;
    private TextToSpeaker speechHelper = null;

    String exerciseTitle12;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private GifImageView gifImageView;
    /**
     * Static, so it keeps the value set by the last routine branch that ran; it must hold an
     * integer string or the parseInt in onCreateView throws NumberFormatException.
     */
    public static String restSeconds;
    /**
     * Set by the pause, details, previous and next buttons and by onPause, and cleared only by
     * continue; while it is true, the running countdown cancels itself on its next tick.
     */
    private boolean paused = false;
    /**
     * Marks that the user has left via previous or next, so a countdown still pending cannot load
     * another fragment over the one just chosen.
     */
    private boolean endScreen = false;
    /**
     * Last millisUntilFinished seen while counting; continue starts its new countdown from this
     * value.
     */
    private long remainingTime = 0;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_clase_ejercicio_pause, viewGroup, false);

        // act01 defaults to true, so when no flag has been stored, the first routine's data is
        // used; the chain below takes only the first true flag in order 01 to 07.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPref.getBoolean("act07", false)};

        // Take the exercise data from the routine that is currently active
        if (act01[0]) {
            // exerciseTitle12 is what gets spoken when the user goes back with the previous
            // button; title is spoken on finish or when the user moves forward with the next
            // button.
            exerciseTitle12 = M3_1Act.exerciseTitle12;
            title = M3_1Act.exerciseTitle13;
            description = M3_1Act.exerciseDesc13;
            gifUrl = M3_1Act.exerciseGif13;
            videoUrl = M3_1Act.exerciseVideo13;
            restSeconds = M3_1Act.restSeconds;
        }else if (act02[0]) {
            exerciseTitle12 = M3_2Act.exerciseTitle12;
            title = M3_2Act.exerciseTitle13;
            description = M3_2Act.exerciseDesc13;
            gifUrl = M3_2Act.exerciseGif13;
            videoUrl = M3_2Act.exerciseVideo13;
            restSeconds = M3_2Act.restSeconds;
        }else if (act03[0]) {
            exerciseTitle12 = M3_3Act.exerciseTitle13;
            title = M3_3Act.exerciseTitle14;
            description = M3_3Act.exerciseDesc12;
            gifUrl = M3_3Act.exerciseGif13;
            videoUrl = M3_3Act.exerciseVideo13;
            restSeconds = M3_3Act.restSeconds;
        }else if (act04[0]) {
            exerciseTitle12 = M3_4Act.exerciseTitle12;
            title = M3_4Act.exerciseTitle13;
            description = M3_4Act.exerciseDesc13;
            gifUrl = M3_4Act.exerciseGif13;
            videoUrl = M3_4Act.exerciseVideo13;
            restSeconds = M3_4Act.restSeconds;
        }else if (act05[0]) {
            exerciseTitle12 = M3_5Act.exerciseTitle12;
            title = M3_5Act.exerciseTitle13;
            description = M3_5Act.exerciseDesc13;
            gifUrl = M3_5Act.exerciseGif13;
            videoUrl = M3_5Act.exerciseVideo13;
            restSeconds = M3_5Act.timeRest;
        }else if (act06[0]) {
            exerciseTitle12 = M3_6Act.exercise12Title;
            title = M3_6Act.exercise13Title;
            description = M3_6Act.exercise13Desc;
            gifUrl = M3_6Act.exercise13Gif;
            videoUrl = M3_6Act.exercise13Video;
            restSeconds = M3_6Act.restSeconds;
        }else if (act07[0]) {
            exerciseTitle12 = M3_7Act.exerciseTitle12;
            title = M3_7Act.exerciseTitle13;
            description = M3_7Act.exerciseDesc13;
            gifUrl = M3_7Act.exerciseGif13;
            videoUrl = M3_7Act.exerciseVideo13;
            restSeconds = M3_7Act.timeRest;
        }

        TextView exerciseName = view.findViewById(R.id.titulo);
        exerciseName.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the gif asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView exercice = view.findViewById(R.id.ejer13);
        exercice.setImageResource(R.drawable.ic_ejercicios);
        exercice.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = exercice.getLayoutParams();
        // Height is in pixels and is written into the existing layout params object.
        params.height = 100;

        // Snapshots of the values chosen above, so the details screen gets the data as it was when
        // the view was built.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        LinearLayout detailsBtn = view.findViewById(R.id.info);
        detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the details activity is open; counting resumes only
                // through the continue button.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        TextView pausaText = view.findViewById(R.id.textPausa);
        pausaText.setText(R.string.preparate);

        // The default preferences hold the "voz" (speech) and "pito" (beep) switches, both treated
        // as on when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Example: restSeconds "30" gives totalSeconds 30 and, below, a countdown of 30000 ms.
        totalSeconds = Integer.parseInt(restSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it drain from the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The product is computed in int before widening to long, which is ample for rest lengths
        // in seconds.
        long millisInFuture = totalSeconds * 1000;

        ImageView btnPause = view.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing only raises the flag; the countdown cancels on its next tick, so
                // remainingTime keeps the last value shown.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(msg);
                }
            }
        });

        ImageView btnPrevious = view.findViewById(R.id.left);
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // With both flags raised, any tick still pending cancels and onFinish returns
                // early, so the timer cannot replace the fragment loaded here.
                endScreen = true;
                if (prefs.getBoolean("voz", true)) {
                    String msg = exerciseTitle12;
                    speechHelper.speak(msg);
                }

                Fragment frg = new ExerciseTimerAltFragment();
                loadFragment(frg);
            }
        });

        ImageView btnNext = view.findViewById(R.id.right);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next skips whatever rest time remains and goes straight to the upcoming
                // exercise.
                paused = true;
                endScreen = true;
                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speechHelper.speak(msg);
                }

                Fragment frg = new ExerciseFragment13();
                loadFragment(frg);
            }
        });

        ImageView btnContinuar = view.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(msg);
                }

                // Flags are cleared before the new countdown is built; otherwise its first tick
                // would see paused and cancel it immediately.
                paused = false;
                endScreen = false;

                long millisTimer2InFuture = remainingTime;

                // Cancelling the old countdown keeps two timers from driving the same views and
                // both loading the next fragment.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same behaviour as the initial countdown below, but it starts from the saved
                // remainingTime instead of the full rest length.
                countdown = new TickCountdown(millisTimer2InFuture, 100) {
                    @Override
                    public void onFinish() {
                        // Return early when the user paused or has already left, so neither the
                        // sound nor the fragment switch happens.
                        if (paused || endScreen) return;
                        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                        if (prefs.getBoolean("voz", true)) {
                            String msg = title;
                            speechHelper.speak(msg);
                        }
                        progressBar.setProgress(0);
                        Fragment frg13 = new ExerciseFragment13();
                        loadFragment(frg13);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !endScreen) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // remaining time as a percentage of the rest period
                            int progres = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progres);
                            remainingTime = millisUntilFinished;
                        } else cancel();
                    }
                };
                countdown.start();
            }
        });

        // Counts the full rest period from the moment the view is created, at 100 ms steps.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by a pause or by leaving the screen must not beep, speak or
                // navigate.
                if (paused || endScreen) return;
                if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speechHelper.speak(msg);
                }

                // Empties the bar before moving on to the next exercise.
                progressBar.setProgress(0);
                Fragment frg = new ExerciseFragment13();
                loadFragment(frg);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !endScreen) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // remaining time as a percentage of the rest period
                    int progres = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progres);
                    remainingTime = millisUntilFinished;
                }else cancel();
            }
        };
        // Starts immediately, so the rest begins as soon as the view exists, before it is attached
        // or shown.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the rest; since nothing resets the flag on return, the
        // user must press continue to resume.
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
     * Replaces whatever is in the activity's content_main container through the parent fragment
     * manager; the commit runs asynchronously, and Android throws IllegalStateException if it
     * happens after the activity's state was saved.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs a timed exercise screen that picks one exercise and counts down its duration. When the view
 * is created, it takes the title, description, GIF, video link, spoken text and duration from the
 * first source class whose "actNN" flag in the "Workout" preferences is true. It shows these
 * values and starts a countdown that updates a seconds label and a progress bar every 100 ms. Two
 * booleans, paused and skipped, are shared by every click handler and both countdown instances: a
 * tick that sees either one set cancels the countdown, and onFinish acts only when both are clear.
 * The continue button rebuilds the countdown from remainingMillis, while the left and right
 * buttons set both flags, optionally speak, and swap this fragment out through showFragment. A
 * normal finish goes through onTimerFinished to PauseFragmentSecond.
 */
package exercise6;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import workout.pause2.PauseFragmentFirst;
import workout.pause2.PauseFragmentSecond;

public class ExerciseTimerFragment extends Fragment {
    /**
     * Static, so one value is shared by every instance of this class and outlives any single
     * instance; onCreateView writes it just before parsing it.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken after the "pausa" string when the timer ends or the right button is pressed; it comes
     * from each source's exerciseTitle13 field, while title comes from exerciseTitle12.
     */
    String voiceText;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Full length parsed once from durationText; every countdown divides by it for the bar,
     * including countdowns rebuilt from a shorter remaining time.
     */
    private int durationSeconds;
    private TextToSpeaker voice = null;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, left and right buttons and by onPause; only the continue button
     * clears it.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, which also navigate away, so onFinish can tell that
     * navigation already happened.
     */
    private boolean skipped = false;
    /**
     * Last remaining time seen by an active tick; it stays 0 until the first tick runs and is the
     * length of the countdown the continue button builds.
     */
    private long remainingMillis = 0;
    /**
     * Kept in a field so the continue button can cancel the current countdown before replacing it.
     */
    private TickCountdown countdown;

    public ExerciseTimerFragment() {
    }

    /**
     * Order matters: durationText must be set by the exercise selection before parseInt, and
     * progressBar and timerText must be assigned before countdown.start(), because ticks write to
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container,
                false);
        SharedPreferences workoutPrefs = getActivity().
                getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only element 0 of each one-element array is read. act01 defaults to true, so with no
        // keys stored the first source is used; when several flags are true, the earliest in act01
        // to act07 order wins.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        // If all seven flags are false, no branch runs: the instance fields stay null,
        // durationText keeps whatever an earlier instance stored, and Integer.parseInt throws
        // NumberFormatException if that is null.
        if (act01[0]) {
            title = M2_1Act.exerciseTitle12;
            description = M2_1Act.exerciseDesc12;
            gifUrl = M2_1Act.exerciseGif12;
            videoUrl = M2_1Act.exerciseVideo12;
            voiceText = M2_1Act.exerciseTitle13;
            // Each source names its duration field differently, but every branch must leave a
            // decimal integer string here for Integer.parseInt.
            durationText = M2_1Act.exerciseTimeText;
        } else if (act02[0]) {
            title = M2_2Act.exerciseTitle12;
            description = M2_2Act.exerciseDesc12;
            gifUrl = M2_2Act.exerciseGif12;
            videoUrl = M2_2Act.exerciseVideo12;
            voiceText = M2_2Act.exerciseTitle13;
            durationText = M2_2Act.exerciseSeconds;
        } else if (act03[0]) {
            title = M2_3Act.exerciseTitle12;
            description = M2_3Act.exerciseDesc12;
            gifUrl = M2_3Act.exerciseGifUrl12;
            videoUrl = M2_3Act.exerciseVideoUrl12;
            voiceText = M2_3Act.exerciseTitle13;
            durationText = M2_3Act.exerciseSeconds;
        } else if (act04[0]) {
            title = M2_4Act.exerciseTitle12;
            description = M2_4Act.exerciseDesc12;
            gifUrl = M2_4Act.exerciseGif12;
            videoUrl = M2_4Act.exerciseVideo12;
            voiceText = M2_4Act.exerciseTitle13;
            durationText = M2_4Act.exerciseSeconds;
        } else if (act05[0]) {
            title = M2_5Act.exerciseTitle12;
            description = M2_5Act.exerciseDesc12;
            gifUrl = M2_5Act.exerciseGif12;
            videoUrl = M2_5Act.exerciseVideo12;
            voiceText = M2_5Act.exerciseTitle13;
            durationText = M2_5Act.workSeconds;
        } else if (act06[0]) {
            title = M2_6Act.exerciseTitle12;
            description = M2_6Act.exerciseDesc12;
            gifUrl = M2_6Act.exerciseGif12;
            videoUrl = M2_6Act.exerciseVideo12;
            voiceText = M2_6Act.exerciseTitle13;
            durationText = M2_6Act.timeExerciseSecs;
        } else if (act07[0]) {
            title = M2_7Act.exerciseTitle12;
            description = M2_7Act.exerciseDesc12;
            gifUrl = M2_7Act.gifUrl12;
            videoUrl = M2_7Act.videoUrl12;
            voiceText = M2_7Act.exerciseTitle13;
            durationText = M2_7Act.exerciseSeconds;;
        }
        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads gifUrl in the background and fills gifView when ready, with the request tied
        // to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);
        // Local copies let the anonymous info listener capture the values as effectively final
        // locals; they keep what the fields held at this point.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        ImageView exT = rootView.findViewById(R.id.ejer12);
        exT.setImageResource(R.drawable.ic_tool_8);
        // Overwrites the height in the icon's existing layout params with 100 pixels.
        exT.getLayoutParams().height = 100;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses first, so the countdown cancels at its next tick while the detail screen
                // is open; it resumes only through the continue button.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Obtener el tiempo en segundos del parametro recibido
        durationSeconds = Integer.parseInt(durationText);

        // Continue restarts timing from remainingMillis instead of resuming the old countdown
        // object.
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flags are cleared before the new countdown exists, so its first
                        // tick does not cancel it.
                        paused = false;
                        skipped = false;
                        // Example: pausing with 12,340 ms left builds a 12,340 ms countdown; if no
                        // tick ever ran, this value is still 0.
                        long millisInFuture = remainingMillis;
                        // The old countdown is cancelled so only one countdown drives the label,
                        // the bar and onFinish.
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        countdown = new TickCountdown(millisInFuture, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (!paused && !skipped) {
                                    // Actualizar el tiempo transcurrido en pantalla
                                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                    // Actualizar el progressBar
                                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                                    // The bar shows the remaining share of the full duration in
                                    // percent, not of the resumed length: with durationSeconds 30
                                    // and 15,000 ms left, 15000 / 300 gives 50.
                                    progressBar.setProgress(progress);
                                    // Updated only on active ticks, so after a pause it holds the
                                    // time left at the last active tick.
                                    remainingMillis = millisUntilFinished;
                                } else {
                                    // Detener el TimerProgressBar
                                    cancel();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // A countdown that ended while paused, or after left or right
                                // already navigated, does nothing, so the screen is replaced only
                                // once.
                                if (paused || skipped) return;
                                // Finalizado
                                onTimerFinished();
                            }
                        };
                        countdown.start();
                        // The "sn_weiter" phrase is spoken only when "voz" is true or unset, after
                        // the countdown has already started.
                        boolean valor = prefs.getBoolean("voz", true);
                        if (valor) {
                            String weiter = getResources().getString(R.string.sn_weiter);
                            voice.speak(weiter);
                        }
                    }
                });

        ImageView circle = rootView.findViewById(R.id.pausa);
        circle.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean valor = prefs.getBoolean("voz", true);
                        if (valor) {
                            String pause = getResources().getString(R.string.sn_pause);
                            voice.speak(pause);
                        }
                        // Pause does not cancel directly: the flag makes the next tick, within
                        // about 100 ms, call cancel(), which leaves remainingMillis at the last
                        // active value.
                        paused = true;
                    }
                });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both flags are set before the swap, so the running countdown cancels at
                        // its next tick and its onFinish stays silent.
                        paused = true;
                        skipped = true;
                        boolean valor = prefs.getBoolean("voz", true);
                        if (valor) {
                            String c_ex = getResources().getString(R.string.pausa);
                            // Left speaks the current title, while right and a finished timer
                            // speak voiceText.
                            voice.speak(c_ex + title);
                        }
                        // Left goes to PauseFragmentFirst; right and a normal finish go to
                        // PauseFragmentSecond.
                        Fragment fragment = new PauseFragmentFirst();
                        showFragment(fragment);
                    }
                });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        skipped = true;
                        boolean valor = prefs.getBoolean("voz", true);
                        if (valor) {
                            String c_ex = getResources().getString(R.string.pausa);
                            voice.speak(c_ex + voiceText);
                        }
                        Fragment fragment = new PauseFragmentSecond();
                        showFragment(fragment);
                    }
                });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn from the opposite side as its progress falls
        // toward 0.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        // The speaker is created after the listeners are attached; they only use it when clicked,
        // and clicks arrive after onCreateView returns.
        voice = new TextToSpeaker();
        voice.init(getContext());
        // Configurar el CounDownTimer
        long millisInFuture = durationSeconds * 1000;
        // Initial countdown over the full duration with 100 ms ticks. A duration text of "30"
        // gives 30,000 ms, and 29,950 ms left is shown as 29 because integer division drops the
        // fraction.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Actualizar el tiempo transcurrido en pantalla
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Actualizar el progressBar
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // Detener el TimerProgressBar
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // Finalizado
                onTimerFinished();
            }
        };
        // Starts while the view is still being created, before onStart runs.
        countdown.start();
        return rootView;
    }

    /**
     * Reached only from onFinish of a countdown that was neither paused nor skipped. It clears the
     * bar, plays the alert if "pito" is true or unset, speaks "pausa" plus voiceText if "voz" is
     * true or unset, and then leaves for PauseFragmentSecond.
     */
    private void onTimerFinished() {
        // Poner el progreso del ProgressBar en 0
        progressBar.setProgress(0);
        boolean valor0 = prefs.getBoolean("pito", true);
        if (valor0) {
            AlertSound.playAlert(getContext());
        }
        boolean valor1 = prefs.getBoolean("voz", true);
        if (valor1) {
            String c_descanso = getResources().getString(R.string.pausa);
            voice.speak(c_descanso + voiceText);
        }
        showFragment(new PauseFragmentSecond());
    }

    /**
     * Only raises the flag: the countdown stops at its next tick, and nothing restarts it on
     * return except the continue button.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pausar el TimerProgressBar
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
     * Replaces whatever fills R.id.content_main in the parent fragment manager with the given
     * fragment. There is no back-stack entry, so this screen is dropped, and commit() schedules
     * the swap rather than running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

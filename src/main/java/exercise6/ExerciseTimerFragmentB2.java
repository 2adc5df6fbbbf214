/*
 * Runs the same timed exercise screen as ExerciseTimerFragment, but reads each source class's
 * fields numbered 13, with spoken text from the title numbered 14. The first true "actNN" flag in
 * the "Workout" preferences chooses the source, and the view shows its values and starts a
 * countdown that redraws a seconds label and a progress bar every 100 ms. The shared paused and
 * skipped flags coordinate everything: any tick that sees one of them set cancels its countdown,
 * and onFinish continues only when both are clear. Routing differs from the sibling class: left
 * goes to PauseFragmentSecond, while right and a normal finish go to RestFragmentA.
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
import workout.pause2.RestFragmentA;
import workout.pause2.PauseFragmentSecond;

public class ExerciseTimerFragmentB2 extends Fragment {
    /**
     * Static and separate from ExerciseTimerFragment's field of the same name; every instance of
     * this class shares it, and onCreateView sets it before parsing.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Taken from exerciseTitle14 while title uses exerciseTitle13; it follows the "pausa" string
     * when the timer ends or the right button is pressed.
     */
    String voiceText;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Parsed once; both the initial countdown and any countdown rebuilt by continue divide by it
     * to size the bar.
     */
    private int durationSeconds;
    private TextToSpeaker voice = null;
    private SharedPreferences prefs;
    /**
     * Raised by pause, info, left, right and onPause, and lowered only by continue.
     */
    private boolean paused = false;
    /**
     * Raised only together with a navigation (left or right); it keeps a later onFinish from
     * navigating a second time.
     */
    private boolean skipped = false;
    /**
     * Remaining time from the last active tick, starting at 0; continue uses it as the new
     * countdown's length.
     */
    private long remainingMillis = 0;
    /**
     * Held so continue can cancel the running countdown before building its replacement.
     */
    private TickCountdown countdown;

    public ExerciseTimerFragmentB2() {
    }

    /**
     * Selection must finish before durationText is parsed, and the bar and label must be found
     * before countdown.start(), since ticks write to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container,
                false);
        SharedPreferences workoutPrefs = getActivity().
                getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each array holds a single flag read at index 0. A missing act01 counts as true, so the
        // first source is the default, and among several true flags the lowest-numbered one is
        // used.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        // With every flag false, nothing is assigned: title and the other instance fields stay
        // null, and durationText keeps an earlier instance's value, which makes Integer.parseInt
        // throw NumberFormatException when it is null.
        if (act01[0]) {
            title = M2_1Act.exerciseTitle13;
            description = M2_1Act.exerciseDesc13;
            gifUrl = M2_1Act.exerciseGif13;
            videoUrl = M2_1Act.exerciseVideo13;
            voiceText = M2_1Act.exerciseTitle14;
            // The duration field's name varies by source, yet each branch must provide a decimal
            // integer string for parsing.
            durationText = M2_1Act.exerciseTimeText;
        } else if (act02[0]) {
            title = M2_2Act.exerciseTitle13;
            description = M2_2Act.exerciseDesc13;
            gifUrl = M2_2Act.exerciseGif13;
            videoUrl = M2_2Act.exerciseVideo13;
            voiceText = M2_2Act.exerciseTitle14;
            durationText = M2_2Act.exerciseSeconds;
        } else if (act03[0]) {
            title = M2_3Act.exerciseTitle13;
            description = M2_3Act.exerciseDesc13;
            gifUrl = M2_3Act.exerciseGifUrl13;
            videoUrl = M2_3Act.exerciseVideoUrl13;
            voiceText = M2_3Act.exerciseTitle14;
            durationText = M2_3Act.exerciseSeconds;
        } else if (act04[0]) {
            title = M2_4Act.exerciseTitle13;
            description = M2_4Act.exerciseDesc13;
            gifUrl = M2_4Act.exerciseGif13;
            videoUrl = M2_4Act.exerciseVideo13;
            voiceText = M2_4Act.exerciseTitle14;
            durationText = M2_4Act.exerciseSeconds;
        } else if (act05[0]) {
            title = M2_5Act.exerciseTitle13;
            description = M2_5Act.exerciseDesc13;
            gifUrl = M2_5Act.exerciseGif13;
            videoUrl = M2_5Act.exerciseVideo13;
            voiceText = M2_5Act.exerciseTitle14;
            durationText = M2_5Act.workSeconds;
        } else if (act06[0]) {
            title = M2_6Act.exerciseTitle13;
            description = M2_6Act.exerciseDesc13;
            gifUrl = M2_6Act.exerciseGif13;
            videoUrl = M2_6Act.exerciseVideo13;
            voiceText = M2_6Act.exerciseTitle14;
            durationText = M2_6Act.timeExerciseSecs;
        } else if (act07[0]) {
            title = M2_7Act.exerciseTitle13;
            description = M2_7Act.exerciseDesc13;
            gifUrl = M2_7Act.gifUrl13;
            videoUrl = M2_7Act.videoUrl13;
            voiceText = M2_7Act.exerciseTitle14;
            durationText = M2_7Act.exerciseSeconds;;
        }
        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches the GIF asynchronously and binds the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);
        // Copies the fields into locals that the info listener can capture as effectively final;
        // they hold the values selected above.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        ImageView exT = rootView.findViewById(R.id.ejer13);
        exT.setImageResource(R.drawable.ic_tool_8);
        // Sets a fixed 100-pixel height in the icon's current layout params.
        exT.getLayoutParams().height = 100;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before the detail screen opens, so the timer stops at its next tick; only
                // continue starts it again.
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

        // Continue builds a fresh countdown from remainingMillis rather than restarting the
        // cancelled one.
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the flags first keeps the new countdown's first tick from
                        // cancelling it.
                        paused = false;
                        skipped = false;
                        // Example: a pause at 8,500 ms left yields an 8,500 ms countdown; without
                        // any earlier tick, the length is 0.
                        long millisInFuture = remainingMillis;
                        // Cancelling the previous countdown keeps a single countdown updating the
                        // screen and reaching onFinish.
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
                                    // The percentage is measured against the full duration, not
                                    // the resumed length: with durationSeconds 20 and 8,500 ms
                                    // left, 8500 / 200 gives 42.
                                    progressBar.setProgress(progress);
                                    // Written only while active, so a paused screen keeps the time
                                    // of its last active tick.
                                    remainingMillis = millisUntilFinished;
                                } else {
                                    // Detener el TimerProgressBar
                                    cancel();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Returns early when paused or skipped, so only a timer that ran
                                // out undisturbed reaches onTimerFinished.
                                if (paused || skipped) return;
                                // Finalizado
                                onTimerFinished();
                            }
                        };
                        countdown.start();
                        // The "sn_weiter" phrase follows the restart and is skipped only when
                        // "voz" is stored as false.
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
                        // The countdown is not cancelled here; its next tick, within about 100 ms,
                        // sees the flag and cancels itself.
                        paused = true;
                    }
                });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Raising both flags before navigating makes the countdown cancel at its
                        // next tick and keeps its onFinish from navigating again.
                        paused = true;
                        skipped = true;
                        boolean valor = prefs.getBoolean("voz", true);
                        if (valor) {
                            String c_ex = getResources().getString(R.string.pausa);
                            // Left announces the current title; right and a normal finish announce
                            // voiceText instead.
                            voice.speak(c_ex + title);
                        }
                        // Unlike ExerciseTimerFragment, left goes to PauseFragmentSecond here.
                        Fragment fragment = new PauseFragmentSecond();
                        showFragment(fragment);
                    }
                });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Right speaks voiceText and goes to RestFragmentA, as
                        // onTimerFinished does.
                        paused = true;
                        // As with left, skipped keeps the abandoned countdown's onFinish from
                        // navigating a second time.
                        skipped = true;
                        boolean valor = prefs.getBoolean("voz", true);
                        if (valor) {
                            String c_ex = getResources().getString(R.string.pausa);
                            voice.speak(c_ex + voiceText);
                        }
                        Fragment fragment = new RestFragmentA();
                        showFragment(fragment);
                    }
                });

        progressBar = rootView.findViewById(R.id.progressBar);
        // A 180-degree rotation draws the bar from the opposite side as progress falls toward 0.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        // Created after the listeners are attached; they only speak on clicks, which arrive after
        // this method returns.
        voice = new TextToSpeaker();
        voice.init(getContext());
        // Configurar el CounDownTimer
        long millisInFuture = durationSeconds * 1000;
        // Full-length countdown with 100 ms ticks. A duration text of "45" gives 45,000 ms, and
        // 44,900 ms left shows as 44 because the division truncates.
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
        // Starts during view creation, before onStart.
        countdown.start();
        return rootView;
    }

    /**
     * Called from onFinish of either timer. It clears the bar, plays the alert if "pito" is on,
     * speaks voiceText if "voz" is on, then shows RestFragmentA.
     */
    private void onTimerFinished() {
        // The bar is reset to 0 because the last tick may have left a small value rather than 0.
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
        showFragment(new RestFragmentA());

    }

    /**
     * Only sets the flag, so the timer halts at its next tick and stays stopped after return until
     * continue is pressed.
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
     * Swaps the given fragment into R.id.content_main of the parent fragment manager without a
     * back-stack entry; commit() schedules the change rather than applying it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

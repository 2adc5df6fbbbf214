/*
 * Shows a rest countdown before the next exercise of the active routine, then moves on to that
 * exercise's timer screen. onCreateView checks which of seven routine flags is set and copies that
 * routine's static fields into this fragment: the next exercise's title, description, GIF, video
 * and rest length, plus the previous exercise's title. It then fills the layout and starts a
 * countdown. The countdown, the pause, continue, back, forward and info buttons, and onPause all
 * share the paused and skipped flags and the remaining milliseconds. Buttons set the flags, the
 * next tick sees them and cancels, and continue rebuilds a countdown from remaining. Every screen
 * change goes through showFragment.
 */
package app.workout.pause;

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
import app.workout2.ExerciseTimerFragment13;
import app.workout2.ExerciseTimerFragment14;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.bumptech.glide.Glide;

public class PauseFragmentOne extends Fragment {

    /**
     * Text-to-speech helper, created and initialised in onCreateView before any listener can call
     * speak.
     */
    private TextToSpeaker voiceHelper = null;
    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Rest length in whole seconds, parsed from duration, and also the base for the progress
     * percentage computed on each tick.
     */
    private int seconds;
    /**
     * Set by pause, info, back, forward and onPause. A tick that sees it true cancels the
     * countdown, and onFinish then does nothing. Only continue clears it.
     */
    private boolean paused = false;
    /**
     * Set by back and forward so a running countdown stops on its next tick and cannot navigate a
     * second time from onFinish; cleared by continue.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the last tick that ran unpaused; continue restarts from this value. It
     * stays 0 until the first such tick.
     */
    private long remaining = 0;
    /**
     * Static, so every instance shares one slot; onCreateView overwrites it with the chosen
     * routine's rest length, a string that must parse as an integer.
     */
    public static String duration;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken when going back; filled from the routine's exercise-13 title field.
     */
    String prevText;
    /**
     * The current countdown; continue cancels it before replacing it, so only one countdown
     * updates the views.
     */
    private TickCountdown countdown;


    /**
     * Builds the view, loads the active routine's data, wires every button and starts the first
     * countdown, so timing begins as soon as the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Load the exercise data of the routine marked as active
        SharedPreferences misPreferencias = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read into a one-element array. act01 defaults to true and the rest to
        // false, so with nothing stored, routine 1 is used.
        boolean[] choice01 = {misPreferencias.getBoolean("act01", true)};
        boolean[] choice02 = {misPreferencias.getBoolean("act02", false)};
        boolean[] choice03 = {misPreferencias.getBoolean("act03", false)};
        boolean[] choice04 = {misPreferencias.getBoolean("act04", false)};
        boolean[] choice05 = {misPreferencias.getBoolean("act05", false)};
        boolean[] choice06 = {misPreferencias.getBoolean("act06", false)};
        boolean[] choice07 = {misPreferencias.getBoolean("act07", false)};

        // The first true flag in order 1 to 7 wins, so if several are set, the lowest number is
        // used. If none is true, the fields stay null and parsing duration below fails.
        if (choice01[0]) {
            prevText = M4_1Act.title13;
            title = M4_1Act.title14;
            description = M4_1Act.desc14;
            gifUrl = M4_1Act.gif14Url;
            videoUrl = M4_1Act.video14Url;
            duration = M4_1Act.restSecs;
        } else if (choice02[0]) {
            prevText = M4_2Act.exerciseTitle13;
            title = M4_2Act.exerciseTitle14;
            description = M4_2Act.exerciseDesc14;
            gifUrl = M4_2Act.exerciseGif14;
            videoUrl = M4_2Act.exerciseVideo14;
            duration = M4_2Act.restSecs;
        } else if (choice03[0]) {
            prevText = M4_3Act.exercise13Title;
            title = M4_3Act.exercise14Title;
            description = M4_3Act.exercise14Subtitle;
            gifUrl = M4_3Act.exercise14Gif;
            videoUrl = M4_3Act.exercise14Video;
            duration = M4_3Act.timeSecs02;
        } else if (choice04[0]) {
            prevText = M4_4Act.exercise13Title;
            title = M4_4Act.exercise14Title;
            description = M4_4Act.exercise14Desc;
            gifUrl = M4_4Act.exercise14Gif;
            videoUrl = M4_4Act.exercise14Video;
            duration = M4_4Act.restTimeSecs;
        } else if (choice05[0]) {
            prevText = M4_5Act.exercise13Title;
            title = M4_5Act.exercise14Title;
            description = M4_5Act.exercise14Description;
            gifUrl = M4_5Act.exercise14Gif;
            videoUrl = M4_5Act.exercise14Video;
            duration = M4_5Act.restSeconds;
        } else if (choice06[0]) {
            prevText = M4_6Act.exerciseTitle13;
            title = M4_6Act.exerciseTitle14;
            description = M4_6Act.exerciseDesc14;
            gifUrl = M4_6Act.exerciseGif14;
            videoUrl = M4_6Act.exerciseVideo14;
            duration = M4_6Act.restSeconds;
        } else if (choice07[0]) {
            prevText = M4_7Act.exerciseTitle13;
            title = M4_7Act.exerciseTitle14;
            description = M4_7Act.exerciseDesc14;
            gifUrl = M4_7Act.exerciseGif14;
            videoUrl = M4_7Act.exerciseVideo14;
            duration = M4_7Act.restSecs;

        }
        TextView text = rootView.findViewById(R.id.titulo);
        text.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl asynchronously, tied to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageView = rootView.findViewById(R.id.ejer14);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in pixels, so the icon is 100 px tall whatever the screen
        // density.
        imageView.getLayoutParams().height = 100;

        // Snapshot of the loaded values for the info listener, taken when the view is built.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        LinearLayout info = rootView.findViewById(R.id.info);
        // Opening the detail screen sets paused, so the countdown stops at its next tick while the
        // other activity is shown. The user resumes with continue.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent wristOne = new Intent(getContext(), DetailActCls.class);
                wristOne.putExtra("titulo", p);
                wristOne.putExtra("desc", q);
                wristOne.putExtra("gif", r);
                wristOne.putExtra("video", s);
                startActivity(wristOne);
            }
        });

        TextView textPausa = rootView.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if duration is null or not a decimal
        // integer; "30" gives 30 seconds.
        seconds = Integer.parseInt(duration);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it drain from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        voiceHelper = new TextToSpeaker();
        voiceHelper.init(getContext());
        // Full rest length in milliseconds, e.g. 30 seconds gives 30000.
        long start = seconds * 1000;

        ImageView pausar = rootView.findViewById(R.id.pausa);
        // Pausing only sets the flag; the running countdown cancels itself on its next tick,
        // leaving remaining at the last shown value.
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // The "voz" preference in the default shared preferences gates all speech here and
                // defaults to on.
                if (prefs.getBoolean("voz", true)) {
                    String mensajePausa = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(mensajePausa);
                }
            }
        });

        ImageView backWard = rootView.findViewById(R.id.left);
        // Sets both flags so the countdown stops and onFinish cannot also navigate, speaks the
        // previous title, and replaces this screen with ExerciseTimerFragment13.
        backWard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    voiceHelper.speak(prevText);
                }
                showFragment(new ExerciseTimerFragment13());
            }
        });

        ImageView forWard = rootView.findViewById(R.id.right);
        // Skips the rest of the pause: stops the countdown the same way, announces the upcoming
        // exercise and shows ExerciseTimerFragment14, the same target as a countdown that runs
        // out.
        forWard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    voiceHelper.speak(title);
                }
                showFragment(new ExerciseTimerFragment14());
            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        // Clears both flags and starts a fresh countdown from remaining, because a cancelled
        // countdown is not restarted.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String mensajeContinuar = getResources().getString(R.string.sn_weiter);
                    voiceHelper.speak(mensajeContinuar);
                }
                paused = false;
                skipped = false;
                long milis = remaining;

                // Stops an older countdown that may still be running, e.g. when continue is
                // pressed twice, so two timers never update the views at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the initial countdown, but starting from the saved
                // milliseconds instead of the full rest length.
                countdown = new TickCountdown(milis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the full rest, since seconds*10 is
                            // the full length in ms divided by 100. With 30 seconds and 15000 ms
                            // left, 15000 / 300 gives 50.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remaining = millisUntilFinished;

                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends after a pause or skip must not beep, speak or
                        // navigate.
                        if (paused || skipped) return;
                        // The "pito" preference, default on, controls the alert sound.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voiceHelper.speak(title);
                        }
                        // Empties the bar, since the last tick can leave it above zero.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseTimerFragment14());
                    }
                };
                countdown.start();
            }
        });


        // Initial countdown over the full rest length. Its ticks update the seconds text, the bar
        // and remaining only while neither flag is set.
        countdown = new TickCountdown(start, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Integer division shows whole seconds, e.g. 15999 ms shows 15.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remaining = millisUntilFinished;

                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    voiceHelper.speak(title);
                }
                progressBar.setProgress(0);
                showFragment(new ExerciseTimerFragment14());
            }
        };
        countdown.start();

        return rootView;
    }

    /**
     * Leaving the foreground sets paused, so the countdown stops on its next tick and does not
     * navigate in the background. Nothing restarts it on return; the user must press continue.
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

    /**
     * Replaces whatever the parent fragment manager holds in content_main with the given fragment;
     * commit schedules the transaction rather than running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

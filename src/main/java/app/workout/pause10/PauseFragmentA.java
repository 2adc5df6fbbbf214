/*
 * Runs the rest period before the next exercise of whichever routine the "Workout" preferences
 * mark as active, with a seconds readout, a draining progress bar and optional spoken and sound
 * cues. onCreateView copies that exercise's data from static fields, builds the view, wires the
 * buttons and starts a countdown that ticks every 100 ms. The buttons, the info panel and onPause
 * only set the pausado and skipped flags, which the running countdown reads on its next tick to
 * cancel itself. Continue starts a new countdown from the time left that the ticks saved in
 * tiempoRestante. A finished rest or the next button moves on to ExerciseTimerAltFragment2, and
 * back goes to ExerciseTimerFragment3.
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

import app.exercise21.ExerciseTimerAltFragment2;
import app.exercise21.ExerciseTimerFragment3;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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
import com.bumptech.glide.Glide;

public class PauseFragmentA extends Fragment {
    /**
     * Filled in onCreateView: title, description and the two URLs describe the exercise shown
     * during this rest, and leftTitle is the name spoken when the user goes back.
     */
    String title, description, gifUrl, videoUrl, leftTitle;

    private TextView timerText;
    private GifImageView gifView;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    /**
     * Rest length in seconds as text, parsed in onCreateView. Because the field is static, all
     * instances share it, and it keeps its earlier value when no routine flag is set.
     */
    public static String duracionSegundos;
    /**
     * Rest length in whole seconds, also used as the base of the progress percentage.
     */
    private int duracion;
    private TextToSpeaker speaker = null;
    /**
     * Only continue cancels a countdown from outside, the one it replaces. Each tick reads this
     * flag together with skipped and cancels itself, so a pause takes effect within one 100 ms
     * tick.
     */
    private boolean pausado = false;
    /**
     * Set by back and next so that a countdown that still reaches onFinish does not replace the
     * fragment a second time; continue clears it.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as of the last tick that ran unpaused; continue restarts the countdown
     * from this value.
     */
    private long tiempoRestante = 0;
    /**
     * The countdown that is running now; continue cancels it before putting a new one in its
     * place.
     */
    private TickCountdown countdown;

    public PauseFragmentA() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences prefsWorkout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array and only element 0 is read. act01 defaults
        // to true, so when no flags are stored the first routine is used.
        boolean act01[] = {prefsWorkout.getBoolean("act01", true)};
        boolean act02[] = {prefsWorkout.getBoolean("act02", false)};
        boolean act03[] = {prefsWorkout.getBoolean("act03", false)};
        boolean act04[] = {prefsWorkout.getBoolean("act04", false)};
        boolean act05[] = {prefsWorkout.getBoolean("act05", false)};
        boolean act06[] = {prefsWorkout.getBoolean("act06", false)};
        boolean act07[] = {prefsWorkout.getBoolean("act07", false)};

        // The first true flag wins, checked from 01 to 07. For example, act03 and act05 both true
        // selects M3_3Act. Routines 05 and 07 take their rest from timeRest, the others from
        // restSeconds.
        if(act01[0]) {
            leftTitle = M3_1Act.exerciseTitle5;
            title = M3_1Act.exerciseTitle6;
            description = M3_1Act.exerciseDesc6;
            gifUrl = M3_1Act.exerciseGif6;
            videoUrl = M3_1Act.exerciseVideo6;
            duracionSegundos = M3_1Act.restSeconds;
        } else if(act02[0]) {
            leftTitle = M3_2Act.exerciseTitle05;
            title = M3_2Act.exerciseTitle06;
            description = M3_2Act.exerciseDesc06;
            gifUrl = M3_2Act.exerciseGif06;
            videoUrl = M3_2Act.exerciseVideo06;
            duracionSegundos = M3_2Act.restSeconds;
        } else if(act03[0]) {
            leftTitle = M3_3Act.exerciseTitle5;
            title = M3_3Act.exerciseTitle6;
            description = M3_3Act.exerciseDesc6;
            gifUrl = M3_3Act.exerciseGif6;
            videoUrl = M3_3Act.exerciseVideo6;
            duracionSegundos = M3_3Act.restSeconds;
        } else if(act04[0]) {
            leftTitle = M3_4Act.exerciseTitle5;
            title = M3_4Act.exerciseTitle6;
            description = M3_4Act.exerciseDesc6;
            gifUrl = M3_4Act.exerciseGif6;
            videoUrl = M3_4Act.exerciseVideo6;
            duracionSegundos = M3_4Act.restSeconds;
        } else if(act05[0]) {
            leftTitle = M3_5Act.exerciseTitle05;
            title = M3_5Act.exerciseTitle06;
            description = M3_5Act.exerciseDesc06;
            gifUrl = M3_5Act.exerciseGif06;
            videoUrl = M3_5Act.exerciseVideo06;
            duracionSegundos = M3_5Act.timeRest;
        } else if(act06[0]) {
            leftTitle = M3_6Act.exercise05Title;
            title = M3_6Act.exercise06Title;
            description = M3_6Act.exercise06Desc;
            gifUrl = M3_6Act.exercise06Gif;
            videoUrl = M3_6Act.exercise06Video;
            duracionSegundos = M3_6Act.restSeconds;
        } else if(act07[0]) {
            leftTitle = M3_7Act.exerciseTitle5;
            title = M3_7Act.exerciseTitle6;
            description = M3_7Act.exerciseDesc6;
            gifUrl = M3_7Act.exerciseGif6;
            videoUrl = M3_7Act.exerciseVideo6;
            duracionSegundos = M3_7Act.timeRest;
        }

        TextView nombreEjercicio = view.findViewById(R.id.titulo);
        nombreEjercicio.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the animation at gifUrl into the view and ties the request to this
        // fragment's lifecycle.
        Glide.with(PauseFragmentA.this).load(gifUrl).into(gifView);

        ImageView imgTools = view.findViewById(R.id.ejer6);
        imgTools.setImageResource(R.drawable.ic_ejercicios);
        // Tints the marker icon dark red; SRC_IN keeps only the icon's own shape. The height of
        // its layout params is then set to 100 pixels.
        imgTools.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = imgTools.getLayoutParams();
        params.height = 100;

        // Snapshots of the exercise data for the info handler, which passes them to DetailActCls
        // as the titulo, desc, gif and video extras.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before the detail screen opens stops the countdown on its next tick, so
                // the user resumes with continue on return.
                pausado = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        TextView text = view.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException when duracionSegundos is null or not a decimal integer.
        duracion = Integer.parseInt(duracionSegundos);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, the bar empties from the opposite side as the percentage falls.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Total rest in milliseconds; for example, 30 seconds gives 30000.
        long tiempoTotalMs = duracion * 1000;

        ImageView btnPause = view.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The running countdown cancels itself on its next tick, and
                // tiempoRestante keeps the last remaining time for continue.
                pausado = true;
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(toSpeak);
                }
            }
        });

        ImageView btnLeft = view.findViewById(R.id.left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags stop the countdown. skipped also makes onFinish return early, so the
                // fragment is replaced only here.
                pausado = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = leftTitle;
                    speaker.speak(toSpeak);
                }
                replaceFragment(new ExerciseTimerFragment3());
            }
        });

        ImageView btnRight = view.findViewById(R.id.right);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next speaks the title of the upcoming exercise and goes to the same fragment
                // that a finished rest would.
                pausado = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = title;
                    speaker.speak(toSpeak);
                }
                replaceFragment(new ExerciseTimerAltFragment2());
            }
        });

        ImageView btnContinuar = view.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = getResources().getString(R.string.sn_weiter);
                    speaker.speak(toSpeak);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                pausado = false;
                skipped = false;
                long tiempoRestanteLocal = tiempoRestante;
                // A fresh countdown for the time left, after cancelling the earlier one.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(tiempoRestanteLocal, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!pausado && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percentage of rest still left. With duracion 30 the divisor is 300,
                            // so 30000 ms shows 100 and 15000 ms shows 50.
                            int progreso = (int) (millisUntilFinished / (duracion * 10));
                            progressBar.setProgress(progreso);
                            tiempoRestante = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns without sound or navigation if a flag was set during the last
                        // interval, so a stopped rest never moves on by itself.
                        if (pausado || skipped) return;
                        // The beep ("pito") and voice ("voz") preferences both default to on.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String toSpeak = title;
                            speaker.speak(toSpeak);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerAltFragment2());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the whole rest and runs until a flag stops it or it reaches
        // zero.
        countdown = new TickCountdown(tiempoTotalMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick is how pause, back, next, info and onPause take
                // effect.
                if (pausado || skipped) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progreso = (int) (millisUntilFinished / (duracion * 10));
                progressBar.setProgress(progreso);
                tiempoRestante = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Because onPause sets pausado, a countdown that ends while the fragment is in the
                // background returns here instead of committing a fragment transaction.
                if (pausado || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = title;
                    speaker.speak(toSpeak);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerAltFragment2());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick, and the rest stays frozen
        // until the user presses continue.
        pausado = true;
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
     * Puts the given fragment into R.id.content_main through the parent fragment manager. commit
     * schedules the swap rather than running it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs the rest period before the exercise stored in each routine's seventh-numbered fields, for
 * whichever routine the "Workout" preferences mark as active, with a countdown, a progress bar and
 * optional spoken and sound cues. onCreateView loads the exercise data, wires the buttons and
 * starts a countdown that ticks every 100 ms. Pause, the info panel and onPause set isPaused; back
 * and next also set skipped. Each tick checks both flags and cancels itself, while continue builds
 * a fresh countdown from tiempoRestanteMs. A finished rest or next leads to
 * ExerciseTimerFragment4, and back returns to ExerciseTimerAltFragment2.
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
import app.exercise21.ExerciseTimerFragment4;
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

public class PauseFragmentB extends Fragment {
    /**
     * Exercise data chosen in onCreateView: title, description and the URLs belong to the exercise
     * coming after this rest, and leftTitle is spoken when going back.
     */
    String title, description, gifUrl, videoUrl, leftTitle;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Only continue cancels a countdown from outside, and only the one it replaces. Every other
     * stop works by setting this flag, and the countdown notices it within one 100 ms tick.
     */
    private boolean isPaused = false;
    /**
     * Marks that back or next already replaced the fragment, so onFinish must not navigate as
     * well.
     */
    private boolean skipped = false;
    private int duracion;
    /**
     * Time left at the last unpaused tick, the starting point for continue.
     */
    private long tiempoRestanteMs = 0;

    /**
     * Static and therefore shared by every instance; it holds the rest length as text from the
     * chosen routine, or its earlier value if no flag matches.
     */
    public static String duracionSegundos;
    private TickCountdown countdown;

    public PauseFragmentB() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences prefsPaso = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only element 0 of each one-element array is read. act01 defaults to true, so it is
        // picked when nothing is stored.
        boolean act01[] = {prefsPaso.getBoolean("act01", true)};
        boolean act02[] = {prefsPaso.getBoolean("act02", false)};
        boolean act03[] = {prefsPaso.getBoolean("act03", false)};
        boolean act04[] = {prefsPaso.getBoolean("act04", false)};
        boolean act05[] = {prefsPaso.getBoolean("act05", false)};
        boolean act06[] = {prefsPaso.getBoolean("act06", false)};
        boolean act07[] = {prefsPaso.getBoolean("act07", false)};

        // Checked in order, and the first true flag decides: act02 and act06 both true picks
        // M3_2Act. Routines 05 and 07 use timeRest for the rest length.
        if(act01[0]) {
            leftTitle = M3_1Act.exerciseTitle6;
            title = M3_1Act.exerciseTitle7;
            description = M3_1Act.exerciseDesc7;
            gifUrl = M3_1Act.exerciseGif7;
            videoUrl = M3_1Act.exerciseVideo7;
            duracionSegundos = M3_1Act.restSeconds;
        } else if(act02[0]) {
            leftTitle = M3_2Act.exerciseTitle06;
            title = M3_2Act.exerciseTitle07;
            description = M3_2Act.exerciseDesc07;
            gifUrl = M3_2Act.exerciseGif07;
            videoUrl = M3_2Act.exerciseVideo07;
            duracionSegundos = M3_2Act.restSeconds;
        } else if(act03[0]) {
            leftTitle = M3_3Act.exerciseTitle6;
            title = M3_3Act.exerciseTitle7;
            description = M3_3Act.exerciseDesc7;
            gifUrl = M3_3Act.exerciseGif7;
            videoUrl = M3_3Act.exerciseVideo7;
            duracionSegundos = M3_3Act.restSeconds;
        } else if(act04[0]) {
            leftTitle = M3_4Act.exerciseTitle6;
            title = M3_4Act.exerciseTitle7;
            description = M3_4Act.exerciseDesc7;
            gifUrl = M3_4Act.exerciseGif7;
            videoUrl = M3_4Act.exerciseVideo7;
            duracionSegundos = M3_4Act.restSeconds;
        } else if(act05[0]) {
            leftTitle = M3_5Act.exerciseTitle06;
            title = M3_5Act.exerciseTitle07;
            description = M3_5Act.exerciseDesc07;
            gifUrl = M3_5Act.exerciseGif07;
            videoUrl = M3_5Act.exerciseVideo07;
            duracionSegundos = M3_5Act.timeRest;
        } else if(act06[0]) {
            leftTitle = M3_6Act.exercise06Title;
            title = M3_6Act.exercise07Title;
            description = M3_6Act.exercise07Desc;
            gifUrl = M3_6Act.exercise07Gif;
            videoUrl = M3_6Act.exercise07Video;
            duracionSegundos = M3_6Act.restSeconds;
        } else if(act07[0]) {
            leftTitle = M3_7Act.exerciseTitle6;
            title = M3_7Act.exerciseTitle7;
            description = M3_7Act.exerciseDesc7;
            gifUrl = M3_7Act.exerciseGif7;
            videoUrl = M3_7Act.exerciseVideo7;
            duracionSegundos = M3_7Act.timeRest;
        }

        TextView nombreEjercicio = view.findViewById(R.id.titulo);
        nombreEjercicio.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches the animation at gifUrl and binds the request to this fragment's
        // lifecycle.
        Glide.with(PauseFragmentB.this).load(gifUrl).into(gifView);

        ImageView imgTools = view.findViewById(R.id.ejer7);
        imgTools.setImageResource(R.drawable.ic_ejercicios);
        // Dark red tint with SRC_IN keeps the icon's outline, and the height of its layout params
        // is set to 100 pixels.
        imgTools.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = imgTools.getLayoutParams();
        params.height = 100;

        // Fixed copies of the exercise data that the info handler sends to DetailActCls under the
        // keys titulo, desc, gif and video.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops before the detail activity opens, and the user must press
                // continue afterwards.
                isPaused = true;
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

        // Throws NumberFormatException if duracionSegundos is null or not a whole number.
        duracion = Integer.parseInt(duracionSegundos);
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar drains from the other end as the rest runs out.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Whole rest in milliseconds; for example, 45 seconds gives 45000.
        long tiempoMs = duracion * 1000;

        // --- Botón Pausa ---
        ImageView btnPause = view.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the flag only; the countdown cancels on its next tick, leaving
                // tiempoRestanteMs at the last shown value.
                isPaused = true;
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(toSpeak);
                }
            }
        });

        // --- Botón Atrás ---
        ImageView btnLeft = view.findViewById(R.id.left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting skipped as well keeps a late onFinish from committing a second
                // replacement.
                isPaused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = leftTitle;
                    speaker.speak(toSpeak);
                }
                replaceFragment(new ExerciseTimerAltFragment2());
            }
        });

        // --- Botón Siguiente ---
        ImageView btnRight = view.findViewById(R.id.right);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Next announces the upcoming exercise and opens the same fragment that a
                    // finished rest would.
                    String toSpeak = title;
                    speaker.speak(toSpeak);
                }
                replaceFragment(new ExerciseTimerFragment4());
            }
        });

        // --- Botón Continuar ---
        ImageView btnContinuar = view.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = getResources().getString(R.string.sn_weiter);
                    speaker.speak(toSpeak);
                }
                // Clearing the flags first is required, since the new countdown's ticks cancel it
                // while either flag is set.
                isPaused = false;
                skipped = false;
                long tiempoRestante = tiempoRestanteMs;
                // A fresh countdown for the time left, after cancelling the earlier one.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(tiempoRestante, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Share of the rest still left in percent. With duracion 45 the
                            // divisor is 450, so 45000 ms gives 100 and 9000 ms gives 20.
                            int progreso = (int) (millisUntilFinished / (duracion * 10));
                            progressBar.setProgress(progreso);
                            tiempoRestanteMs = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set during the final interval suppresses the beep, the voice and
                        // the navigation.
                        if (isPaused || skipped) return;
                        // "pito" controls the beep and "voz" the voice; both are on by default.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String toSpeak = title;
                            speaker.speak(toSpeak);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment4());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown spans the whole rest.
        countdown = new TickCountdown(tiempoMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick is the way pause, back, next, info and onPause
                // stop the countdown.
                if (isPaused || skipped) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progreso = (int) (millisUntilFinished / (duracion * 10));
                progressBar.setProgress(progreso);
                tiempoRestanteMs = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Since onPause sets isPaused, a rest that ends in the background does not commit
                // a transaction here.
                if (isPaused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String toSpeak = title;
                    speaker.speak(toSpeak);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment4());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops on its next tick once the fragment leaves the foreground, and
        // continue is needed to resume.
        isPaused = true;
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
     * Replaces whatever sits in R.id.content_main using the parent fragment manager; commit queues
     * the swap instead of running it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

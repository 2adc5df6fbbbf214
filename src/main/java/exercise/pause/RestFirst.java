/*
 * Runs a rest screen that shows the WEnt08 exercise4 title and GIF, wires the buttons and starts a
 * countdown of cantidad seconds. The buttons and both countdowns communicate only through the
 * paused and isReplaying flags and the remembered millisUntilFinished. Pause sets a flag that the
 * next tick reads to cancel itself, and continuar clears the flags and starts a replacement
 * countdown from the remembered time. Every exit, by button or by a countdown ending, goes through
 * navigateTo, which replaces this fragment in R.id.content_main.
 */
package exercise.pause;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.WEnt08;

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import step.ExerciseStepOne;
import step.ExerciseStepTwo;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen between ExerciseStepOne and ExerciseStepTwo. It counts down WEnt08.restSeconds
 * seconds, then always moves on to ExerciseStepTwo unless a button leaves first.
 */
public class RestFirst extends Fragment {

    /**
     * Created and initialised in onCreateView before any button can call speak.
     */
    private TextToSpeaker textToSpeech = null;
    /**
     * titulo, desc, gif and video describe the upcoming exercise; titulo2 is spoken when skipping
     * back to ExerciseStepOne.
     */
    String titulo, desc, titulo2, gif, video;
    private ProgressBar progressBar;

    /**
     * Either flag set makes the running countdown cancel itself on its next tick, within about 100
     * ms.
     */
    private boolean paused = false;
    private boolean isReplaying = false;
    /**
     * Last remaining time seen by a tick, kept so continuar can resume from it; it stays 0 until
     * the first tick runs.
     */
    private long millisUntilFinished = 0;
    /**
     * Rest length in whole seconds; it sets the first countdown's length and the divisor for
     * progress in both countdowns.
     */
    private int cantidad;

    private TextView timerTextView;
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    /**
     * Only the latest countdown is kept here; continuar cancels the one it replaces.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        titulo2 = WEnt08.exercise3Title; // back
        titulo = WEnt08.exercise4Title;
        desc = WEnt08.exercise4Desc;
        gif = WEnt08.exercise4Gif;
        video = WEnt08.exercise4Video;

        TextView titulo_text_view = v.findViewById(R.id.titulo);
        titulo_text_view.setText(titulo);

        this.gifImageView = v.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the GIF load to this fragment's lifecycle.
        Glide.with(this).load(gif).into(gifImageView);

        ImageView img_steps = v.findViewById(R.id.ejer4);
        img_steps.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN replaces the drawable's colours with color_rojo_dark while keeping its shape.
        img_steps.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams stepsLayoutParams = img_steps.getLayoutParams();
        // The value named newWidth is applied to the height, in pixels.
        int newWidth = 100;
        // The view is not laid out yet, so changing the params object in place takes effect at the
        // first layout without a setLayoutParams call.
        stepsLayoutParams.height = newWidth;

        //Botón info
        LinearLayout info = v.findViewById(R.id.info);


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent;
            // Stops the countdown while the detail screen is shown; the user resumes it with
            // continuar.
            paused = true;
            // Sends all four values of the upcoming exercise under the keys titulo, desc, gif and
            // video.
            myIntent = new Intent(getContext(), DetailActCls.class);
            myIntent.putExtra("titulo", titulo);
            myIntent.putExtra("desc", desc);
            myIntent.putExtra("gif", gif);
            myIntent.putExtra("video", video);
            startActivity(myIntent);
        }
    });

        //texto
        TextView text = v.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);


        // Holds the "voz" speech and "pito" beep switches read throughout this screen.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // tiempoDescanso must hold a whole number of seconds, or parseInt throws
        // NumberFormatException. It must also be above zero, since cantidad divides the progress
        // value.
        cantidad = Integer.parseInt(WEnt08.restSeconds);

        //Barra
        progressBar = v.findViewById(R.id.progressBar);
        // Flipped so the bar drains from the opposite end as the value falls toward 0.
        progressBar.setRotation(180);

        //Texto timer
        timerTextView = v.findViewById(R.id.timer);


        textToSpeech = new TextToSpeaker();
        textToSpeech.init(getContext());

        //Botón pausa
        ImageView pausa = v.findViewById(R.id.pausa);
        // The countdown is not cancelled here; its next tick sees paused and cancels itself.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Speech is on unless "voz" has been stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(texto);
                }
            }
        });

        //Botón Skip atras
        ImageView skipAtras = v.findViewById(R.id.left);
        skipAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Also setting isReplaying keeps the cancelled countdown from ever reaching
                // onFinish and navigating a second time.
                isReplaying = true;
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo2);
                }
                // A fresh ExerciseStepOne replaces this rest; nothing from this screen is passed
                // along.
                navigateTo(new ExerciseStepOne());
            }
        });

        //Botón Skip adelante
        ImageView skipAdelante = v.findViewById(R.id.right);
        skipAdelante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                isReplaying = true;
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo);
                }
                // Skipping forward reaches the same screen the countdown would open when it ends.
                navigateTo(new ExerciseStepTwo());
            }
        });

        //Botón continuar
        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    textToSpeech.speak(texto);
                }

                // Both flags must be cleared, or the new countdown's first tick would cancel it at
                // once.
                paused = false;
                isReplaying = false;

                // Resumes from the last ticked time. It starts from 0 if continuar is pressed
                // before any tick was recorded.
                if (countdown != null) {
                    // Cancels whichever countdown is current, so only the replacement ticks and
                    // can finish.
                    countdown.cancel();
                }
                // Progress still divides by the full rest, so the bar picks up where it stopped:
                // for a 30 s rest paused at 12000 ms, the first value is 12000 / 300 = 40.
                countdown = new TickCountdown(millisUntilFinished, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || isReplaying) { //stop timer
                            this.cancel();
                        } else {
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            // cantidad * 10 is one hundredth of the full rest in ms, so this gives
                            // the percent left. For example, 30 s rest with 15000 ms left gives
                            // 15000 / 300 = 50.
                            int i = (int) (millisUntilFinished / (cantidad * 10));
                            progressBar.setProgress(i);
                            RestFirst.this.millisUntilFinished = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A pause or skip that came after the last tick still blocks navigation
                        // here.
                        if (paused || isReplaying) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            textToSpeech.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseStepTwo());
                    }

                };
                countdown.start();
            }
        });

        // Full rest in ms, ticking every 100 ms; cantidad * 1000 stays in int range for any
        // realistic rest.
        countdown = new TickCountdown(cantidad * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || isReplaying) { //stop timer
                    this.cancel();
                } else {
                    // Integer division shows whole seconds rounded down, so 2999 ms displays "2".
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));

                    // Same percent-left formula as in the continuar countdown.
                    int i = (int) (millisUntilFinished / (cantidad * 10));
                    progressBar.setProgress(i);
                    RestFirst.this.millisUntilFinished = millisUntilFinished;

                }

            }

            @Override
            public void onFinish() {
                // Keeps a countdown that was paused or skipped away from also navigating.
                if (paused || isReplaying) return;

                // The beep plays unless "pito" has been stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo);
                }


                // The last tick seldom lands on 0, so the bar is cleared explicitly.
                progressBar.setProgress(0);

                navigateTo(new ExerciseStepTwo());

            }


        };
        // Started at once, so the rest runs as soon as the view is built.
        countdown.start();

        return v;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the timer paused so the countdown stops on its next tick instead of running on
        // unseen.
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
     * Shared exit for the skip buttons and both countdowns; each call builds a fresh fragment for
     * R.id.content_main.
     */
    public void navigateTo(Fragment fragment) {

        // getParentFragmentManager throws IllegalStateException if the fragment is no longer
        // attached, so callers run only from this screen's buttons and countdowns.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement on the main thread rather than running it at once; the
        // paused flag set in onPause keeps a countdown from committing after the screen has gone.
        transaction.commit();
    }

}

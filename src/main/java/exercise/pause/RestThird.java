/*
 * Runs a timed rest before the next workout step. It reads the upcoming entry's title, text, gif
 * and video from WEnt08 static fields, shows them, and starts a TickCountdown of
 * WEnt08.restSeconds that updates a seconds label and a progress bar every 100 ms. The flags
 * paused and isReplaying are shared by every countdown this fragment builds and by all the
 * buttons. Pause, info and onPause only set paused. Continuar clears both flags and builds a fresh
 * countdown from the last remaining time. The fragment is left through navigateTo, either by a
 * skip arrow or when a countdown ends with both flags clear.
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
import step.ExerciseStepFour;
import step.ExerciseStepThree;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen between ExerciseStepThree and ExerciseStepFour. After WEnt08.restSeconds seconds
 * it goes on to ExerciseStepFour unless a button leaves first.
 */
public class RestThird extends Fragment {

    /**
     * Created and initialised in onCreateView; every spoken prompt on this screen goes through
     * this one instance.
     */
    private TextToSpeaker textToSpeech = null;
    /**
     * titulo, desc, gif and video describe the upcoming sixth entry; titulo2 is spoken on skip
     * back.
     */
    String titulo, desc, titulo2, gif, video;

    private ProgressBar progressBar;

    /**
     * Either flag set makes the running countdown cancel itself on its next tick.
     */
    private boolean paused = false;
    private boolean isReplaying = false;
    /**
     * Last remaining time seen by a tick, kept for continuar; it is 0 before the first tick.
     */
    private long millisUntilFinished = 0;
    /**
     * Rest length in whole seconds, parsed once in onCreateView. It sets the first countdown's
     * length and is also the scale for the progress value on every tick.
     */
    private int cantidad;

    private TextView timerTextView;
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    /**
     * Always holds the most recent countdown. This lets continuar cancel it before assigning a new
     * one, so it never leaves the previous counter running next to the new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // titulo2 names the step before this pause; the left arrow speaks it, and the right arrow
        // and the countdown's end speak titulo instead.
        titulo2 = WEnt08.exercise5Title;
        titulo = WEnt08.exercise6Title;
        desc = WEnt08.exercise6Desc;

        gif = WEnt08.exercise6Gif;

        video = WEnt08.exercise6Video;

        TextView titulo_text_view = v.findViewById(R.id.titulo);
        titulo_text_view.setText(titulo);

        this.gifImageView = v.findViewById(R.id.gifImageView);

        // Glide loads the gif location into the view in the background; the rest of onCreateView
        // does not wait for it.
        Glide.with(this).load(gif).into(gifImageView);

        ImageView img_steps = v.findViewById(R.id.ejer6);
        img_steps.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape but replaces its colours with color_rojo_dark.
        img_steps.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams stepsLayoutParams = img_steps.getLayoutParams();
        int newWidth = 100;
        // The value named newWidth is applied to the height, in pixels.
        stepsLayoutParams.height = newWidth;

        //Botón info
        LinearLayout info = v.findViewById(R.id.info);


        // Only the flag is set here. The countdown object keeps going until its next tick sees
        // paused and cancels, so the rest does not run on while the detail activity is open.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent;
                // Holds the countdown while the detail screen is shown; continuar resumes it.
                paused = true;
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


        // Read on every press and at every finish, so a change to "voz" or "pito" takes effect
        // without rebuilding the view.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Must parse as a whole number of seconds above zero. Bad text throws
        // NumberFormatException, and zero would divide the progress value.
        cantidad = Integer.parseInt(WEnt08.restSeconds);

        //Barra
        progressBar = v.findViewById(R.id.progressBar);
        // Flipped so the bar drains from the opposite end while counting down.
        progressBar.setRotation(180);

        //Texto timer
        timerTextView = v.findViewById(R.id.timer);


        textToSpeech = new TextToSpeaker();
        textToSpeech.init(getContext());

        //Botón pausa
        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set. The label, the bar and millisUntilFinished keep the last
                // tick's values, which is what continuar resumes from.
                paused = true;
                // Speech is on unless "voz" was stored as false.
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
                // Both flags are set before navigateTo, so a tick or finish that is still
                // delivered after the replace cancels or returns instead of touching this
                // fragment's views.
                paused = true;
                // isReplaying ensures the cancelled countdown never fires onFinish and navigates
                // twice.
                isReplaying = true;
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo2);
                }
                navigateTo(new ExerciseStepThree());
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
                // Leaves for the next step at once; the remaining rest time is dropped.
                navigateTo(new ExerciseStepFour());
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
                // Both flags must be cleared before the new counter starts; its first tick would
                // otherwise see a stale flag and cancel itself straight away.
                paused = false;
                isReplaying = false;

                // Restarts from the last ticked time, or from 0 when nothing was ticked yet.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Here millisUntilFinished is the field, read at the moment of the press. It stays
                // 0 if no tick ever ran, and the new counter then starts from 0.
                countdown = new TickCountdown(millisUntilFinished, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || isReplaying) { //stop timer
                            this.cancel();
                        } else {
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            // cantidad * 10 is one hundredth of the rest in ms, giving percent
                            // left. For example, 40 s rest with 10000 ms left gives 10000 / 400 =
                            // 25.
                            int i = (int) (millisUntilFinished / (cantidad * 10));
                            progressBar.setProgress(i);
                            // The parameter shadows the field, so the outer instance must be
                            // named; without RestThird.this the assignment would change only the
                            // parameter and continuar would resume from a stale time.
                            RestThird.this.millisUntilFinished = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A counter that reaches its end after a pause or skip does nothing, so it
                        // cannot beep, speak or replace the fragment a second time.
                        if (paused || isReplaying) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            textToSpeech.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseStepFour());
                    }

                };
                countdown.start();
            }
        });

        // Rest length in ms, ticking every 100 ms.
        countdown = new TickCountdown(cantidad * 1000, 100) {

            // Same logic as the continuar counter's onTick: cancel on either flag, otherwise
            // update the label, the bar and the stored remaining time.
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || isReplaying) { //stop timer
                    this.cancel();
                } else {

                    // Rounded down to whole seconds, so 1500 ms shows "1".
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));

                    // Worked example: cantidad 30 with 15000 ms left gives 15000 / 300 = 50, so
                    // the bar stands at half.
                    int i = (int) (millisUntilFinished / (cantidad * 10));
                    progressBar.setProgress(i);
                    RestThird.this.millisUntilFinished = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                // Returning early here is what keeps a paused rest from moving on by itself when
                // the counter's end arrives.
                if (paused || isReplaying) return;

                // The beep is on unless "pito" was stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo);
                }

                // The final tick seldom reports 0, so the bar is cleared here.
                progressBar.setProgress(0);

                navigateTo(new ExerciseStepFour());

            }


        };
        // Started as soon as the view is built, so the rest runs without any press.
        countdown.start();

        return v;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the timer paused so the countdown stops on its next tick; continuar restarts it.
        paused = true;

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Nothing is cancelled here; a countdown still running relies on paused, already set in
        // onPause, to stop at its next tick.
        super.onStop();
    }

    /**
     * Common exit for skips and both countdowns; each call puts a fresh fragment into
     * R.id.content_main.
     */
    public void navigateTo(Fragment fragment) {
        // The parent manager is the one hosting this fragment. replace swaps this pause out of
        // R.id.content_main, and commit schedules the change rather than running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

/*
 * Runs the rest between ExerciseStepTwo and ExerciseStepThree, using the exercise5 entries of
 * WEnt08 for its texts and exercise4Title for the back arrow. onCreateView fills the shared pause
 * layout and starts a TickCountdown over cantidad seconds. Each tick updates the label, the bar
 * and the millisUntilFinished field. The paused and isReplaying flags are the only channel from
 * the buttons to a running countdown. Pause, info, the arrows and onPause set the flags. Continuar
 * clears them and replaces the countdown with one that starts from the stored remaining time, and
 * navigateTo is the single exit.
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
import step.ExerciseStepThree;
import step.ExerciseStepTwo;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen between ExerciseStepTwo and ExerciseStepThree. It counts down WEnt08.restSeconds
 * seconds, then moves on to ExerciseStepThree unless a button leaves first.
 */
public class RestSecond extends Fragment {

    /**
     * Created in onCreateView and used for every spoken prompt: pause, continue, and the titles on
     * skip or finish.
     */
    private TextToSpeaker textToSpeech = null;
    /**
     * titulo, desc, gif and video describe the upcoming fifth entry; titulo2 is spoken when
     * skipping back.
     */
    String titulo, desc, titulo2, gif, video;
    /**
     * progressBar and timerTextView are written only by ticks, plus the final reset in onFinish.
     */
    private ProgressBar progressBar;

    /**
     * Rest length in seconds, parsed once per view. It is both the countdown length, cantidad *
     * 1000 ms, and the progress divisor, cantidad * 10.
     */
    private int cantidad;
    /**
     * Last remaining time seen by a tick, used by continuar to resume; it stays 0 until the first
     * tick.
     */
    private long millisUntilFinished = 0;
    /**
     * Either flag set makes the running countdown cancel itself on its next tick.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrows and cleared only by continuar. A countdown stops whenever either
     * this or paused is set.
     */
    private boolean isReplaying = false;

    private TextView timerTextView;
    private GifImageView gifImageView;
    /**
     * Holds the voz and pito switches, both read with a default of true.
     */
    private SharedPreferences prefs;
    /**
     * Always the latest countdown. Continuar cancels it before starting a new one, so at most one
     * is kept here.
     */
    private TickCountdown countdown;

    /**
     * Everything, including the first countdown, is set up here, so a rebuilt view starts the rest
     * again from the full length.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Read from WEnt08 when the view is built.
        titulo2 = WEnt08.exercise4Title; // back
        titulo = WEnt08.exercise5Title;
        desc = WEnt08.exercise5Desc;

        gif = WEnt08.exercise5Gif;

        video = WEnt08.exercise5Video;

        TextView titulo_text_view = v.findViewById(R.id.titulo);
        titulo_text_view.setText(titulo);

        this.gifImageView = v.findViewById(R.id.gifImageView);

        // Glide loads into the GIF view with this fragment as the lifecycle owner.
        Glide.with(this).load(gif).into(gifImageView);

        // Marks this rest's step in the row of markers, red and at a height of 100 pixels.
        ImageView img_steps = v.findViewById(R.id.ejer5);
        img_steps.setImageResource(R.drawable.ic_ejercicios);
        img_steps.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The params object is edited in place before the first layout, so no extra layout request
        // is made here.
        ViewGroup.LayoutParams stepsLayoutParams = img_steps.getLayoutParams();
        // The value named newWidth is applied to the height, in pixels.
        int newWidth = 100;
        stepsLayoutParams.height = newWidth;

        //Botón info
        LinearLayout info = v.findViewById(R.id.info);


        // The listener reads the fields at click time, so it sends whatever titulo, desc, gif and
        // video hold then.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent;
                // Stops the countdown while the detail screen is open; continuar resumes it.
                paused = true;
                // Extras use the keys titulo, desc, gif and video.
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


        // Both preference switches count as on when they have never been stored.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // tiempoDescanso must parse as a whole number of seconds above zero. A non-number throws,
        // and zero would divide the progress value.
        cantidad = Integer.parseInt(WEnt08.restSeconds);

        //Barra
        progressBar = v.findViewById(R.id.progressBar);
        // Flipped so the bar drains from the opposite end as the value falls.
        progressBar.setRotation(180);

        //Texto timer
        timerTextView = v.findViewById(R.id.timer);

        // init takes the fragment's context, so it must run after attachment, as it does here.
        textToSpeech = new TextToSpeaker();
        textToSpeech.init(getContext());

        //Botón pausa
        ImageView pausa = v.findViewById(R.id.pausa);
        // Pause only sets a flag. The running countdown cancels itself on its next tick, and the
        // stored remaining time is left for continuar.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Speech defaults to on when "voz" was never stored.
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(texto);
                }
            }
        });

        //Botón Skip atras
        ImageView skipAtras = v.findViewById(R.id.left);
        // Back arrow: stops this rest, announces titulo2, and returns to ExerciseStepTwo.
        skipAtras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // isReplaying keeps the cancelled countdown from later reaching onFinish and
                // navigating again.
                isReplaying = true;
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo2);
                }
                // Replacing this fragment also triggers onPause, so paused is set a second time.
                navigateTo(new ExerciseStepTwo());
            }
        });

        //Botón Skip adelante
        ImageView skipAdelante = v.findViewById(R.id.right);
        // Forward arrow: ends the rest early and goes on to ExerciseStepThree, the same target as
        // a finished countdown.
        skipAdelante.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                isReplaying = true;
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo);
                }
                navigateTo(new ExerciseStepThree());
            }
        });

        //Botón continuar
        ImageView continuar = v.findViewById(R.id.continuar);
        // Continuar also serves as resume after info, pause or onPause, because all three leave
        // the flags set and the countdown cancelled.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    textToSpeech.speak(texto);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                isReplaying = false;

                // Resumes from the last ticked time, or from 0 if no tick had run yet.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Worked example: paused with 8,400 ms stored and cantidad = 20, the new countdown
                // shows 8 and a bar of 42 on its first tick.
                countdown = new TickCountdown(millisUntilFinished, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Here the parameter shadows the field, so only the RestSecond.this form
                        // below updates the resume point.
                        if (paused || isReplaying) { //stop timer
                            this.cancel();
                        } else {
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of rest left: full rest is cantidad * 1000 ms, so dividing
                            // by cantidad * 10 yields 0 to 100. For example, 20 s rest with 5000
                            // ms left gives 25.
                            int i = (int) (millisUntilFinished / (cantidad * 10));
                            progressBar.setProgress(i);
                            // Stores the remaining time, so a second pause and continuar resume
                            // from here rather than from the first stop.
                            RestSecond.this.millisUntilFinished = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last tick still keeps this countdown from
                        // navigating.
                        if (paused || isReplaying) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            textToSpeech.speak(titulo);
                        }
                        // Clears the bar before leaving, since the last tick's value is usually
                        // above 0.
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseStepThree());
                    }

                };
                countdown.start();
            }
        });

        // Full rest in ms with a tick every 100 ms.
        countdown = new TickCountdown(cantidad * 1000, 100) {

            // Each tick either cancels or updates all three outputs. It never updates only some of
            // them.
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on every tick, so a press takes effect within about 100
                // ms.
                if (paused || isReplaying) { //stop timer
                    this.cancel();
                } else {
                    // Whole seconds rounded down: 999 ms already shows "0".
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));

                    int i = (int) (millisUntilFinished / (cantidad * 10));
                    progressBar.setProgress(i);
                    // The field is written only while running, so after a stop it holds the resume
                    // point.
                    RestSecond.this.millisUntilFinished = millisUntilFinished;

                }

            }

            @Override
            public void onFinish() {
                // Guards against a countdown that reaches its end after a pause, info or skip,
                // which would otherwise navigate a second time.
                if (paused || isReplaying) return;

                // The beep defaults to on when "pito" was never stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    textToSpeech.speak(titulo);
                }

                // Cleared explicitly, since the final tick rarely reports exactly 0.
                progressBar.setProgress(0);

                // The natural end of the rest leads to the same screen as the forward arrow.
                navigateTo(new ExerciseStepThree());

            }


        };
        // Starts only after every view and listener it touches is ready.
        countdown.start();

        return v;

    }

    /**
     * Nothing restarts the timer when the fragment comes back; only continuar does.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marks the timer paused so the countdown cancels on its next tick; continuar restarts it.
        paused = true;

    }


    /**
     * Only calls the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the superclass. Stopping the timer relies on onPause having set paused.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Common exit for skips and both countdowns; every call places a new fragment in
     * R.id.content_main.
     */
    public void navigateTo(Fragment fragment) {

        // The parent fragment manager is used, so the new screen replaces this one in its own
        // container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the swap, so the current callback finishes before this fragment is
        // replaced.
        transaction.commit();
    }

}

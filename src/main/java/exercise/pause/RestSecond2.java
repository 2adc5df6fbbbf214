/*
 * Runs one timed rest before the exercise8 entries of WEnt08, with exercise7Title announced by the
 * left arrow. onCreateView fills the shared pause layout and starts a TickCountdown of
 * WEnt08.restSeconds seconds. Each tick writes the label, the bar and setTiempoRestante. onFinish
 * and both arrows leave through showFragment. The paused and skipped flags are the only link from
 * the buttons and onPause to a running countdown. Continuar clears them and builds a fresh
 * countdown from setTiempoRestante, so resuming needs a tick to have been recorded.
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.WEnt08;

import exercise.ExerciseStepThree2;
import exercise.ExerciseStepTwo2;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown before the exercise whose WEnt08 fields end in 8. It counts down
 * WEnt08.restSeconds and then opens ExerciseStepThree2. The left arrow opens ExerciseStepTwo2 at
 * once, and the right arrow opens ExerciseStepThree2 at once.
 */
public class RestSecond2 extends Fragment {

    /**
     * Filled from WEnt08 in onCreateView. title is shown, spoken and sent to the detail screen,
     * while previousTitle is spoken only by the left arrow.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String previousTitle;

    /**
     * Both countdowns write these on every tick, so they are bound before the first countdown
     * starts.
     */
    private TextView tiempo;
    private ProgressBar progressBar;


    /**
     * If either flag is set, every running countdown cancels itself at its next tick. Only the
     * continuar button clears both flags.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Holds the last remaining time, in ms, recorded by a running tick. Continuar starts its new
     * countdown from this value.
     */
    private long setTiempoRestante = 0;
    /**
     * Rest length in whole seconds. It also fixes the progress scale, since remaining ms divided
     * by segundos * 10 gives 0 to 100, so it must not be zero.
     */
    private int segundos;

    /**
     * Read at each speech or sound decision rather than cached, so a changed voz or pito setting
     * applies at the next press or tick.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialised once per view. Every spoken line on this screen goes through it.
     */
    private TextToSpeaker speaker = null;
    private GifImageView gifView;
    /**
     * Only the newest countdown is kept. Continuar cancels it before creating a replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is the same pause layout the other rest screens inflate, so the ids below come from
        // it.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Read when the view is created, so later WEnt08 changes show only after the view is
        // rebuilt.
        previousTitle = WEnt08.exercise7Title;
        title = WEnt08.exercise8Title;
        description = WEnt08.exercise8Desc;
        gifUrl = WEnt08.exercise8Gif;
        videoUrl = WEnt08.exercise8Video;



        TextView titulotxt = rootView.findViewById(R.id.titulo);
        titulotxt.setText(title);


        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide is tied to this fragment, so the GIF load follows its lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);



        // Colours the marker for this entry red. The marker id is the only per-screen part of the
        // layout setup.
        ImageView ejer = rootView.findViewById(R.id.ejer8);
        ejer.setImageResource(R.drawable.ic_ejercicios);
        ejer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // The view is not laid out yet, so editing its params object in place applies at the first
        // layout.
        ViewGroup.LayoutParams params = ejer.getLayoutParams();
        // The height is in pixels, not dp.
        params.height = 100;

        // These locals are captured by the listener, so the intent carries the values held when
        // the view was built.
        String Add_Titulo = title;
        String Add_Desc = description;
        String Add_Gif = gifUrl;
        String Add_Video = videoUrl;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is open. It resumes only through
                // continuar.
                paused = true;
                // The texts go out under the keys titulo, desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", Add_Titulo);
                intent.putExtra("desc", Add_Desc);
                intent.putExtra("gif", Add_Gif);
                intent.putExtra("video", Add_Video);
                startActivity(intent);
            }
        });

        TextView texto = rootView.findViewById(R.id.textPausa);
        texto.setText(R.string.preparate);


        // Default preferences supply the voz (speech) and pito (alert) switches, both on when
        // absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseSeconds must be a plain decimal integer. Otherwise parseInt throws
        // NumberFormatException and no view is returned.
        segundos = Integer.parseInt(WEnt08.restSeconds);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar is drawn mirrored as it drains.
        progressBar.setRotation(180f);


        tiempo = rootView.findViewById(R.id.timer);

        // init needs the fragment's context, so it runs here, once attached.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Worked example: a pauseSeconds of "30" gives 30,000 ms.
        long timeLeft = segundos * 1000;

        // Pause only raises the flag. The countdown cancels itself at its next tick and leaves
        // setTiempoRestante as the resume point.
        ImageView pause = rootView.findViewById(R.id.pausa);

        pause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                // Speech is on unless "voz" was stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        // Both arrows set skipped as well as paused. If this fragment stays on screen, only
        // continuar can start a timer again.
        ImageView bleft = rootView.findViewById(R.id.left);

        bleft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                // Set so that a tick arriving after the switch cancels instead of updating this
                // fragment's views.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // Replacing this fragment also runs onPause, which sets paused again. The flags
                // above already stop the countdown.
                showFragment(new ExerciseStepTwo2());
            }
        });

        ImageView bright = rootView.findViewById(R.id.right);

        bright.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                showFragment(new ExerciseStepThree2());
            }
        });

        // Continuar works whether or not a countdown is running. A running one is cancelled and
        // restarted from the last recorded tick.
        ImageView save = rootView.findViewById(R.id.continuar);

        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }

                // resume the countdown from the remaining time
                paused = false;
                skipped = false;
                // Worked example: after a pause at 9,700 ms, a press restarts at 9,700 ms, which
                // shows 9 and, with segundos = 30, a bar of 32. Before any tick this value is 0.
                long timeLeft = setTiempoRestante;
                // Each press creates a new countdown; the cancelled one stays stopped.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same handlers as the first countdown, so finishing here also leads to
                // ExerciseStepThree2.
                countdown = new TickCountdown(timeLeft, 100) {
                    @Override
                    public void onFinish() {
                        // Checked again because a flag may be set between the last tick and the
                        // finish.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        showFragment(new ExerciseStepThree2());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(!paused && !skipped) {
                            tiempo.setText(String.valueOf(millisUntilFinished / 1000));
                            // remaining time as a percentage of the whole pause
                            int progress = (int) (millisUntilFinished / (segundos * 10));
                            // Uses the same scale as the first countdown, so the bar continues
                            // from where it stopped.
                            progressBar.setProgress(progress);
                            // Keeps the resume point current, so a pause followed by continuar
                            // loses at most one 100 ms tick.
                            setTiempoRestante = millisUntilFinished;
                        }else {
                            this.cancel();
                        }
                    }
                };
                countdown.start();
            }
        });


        // Ticks every 100 ms, so the label and the bar update about ten times a second.
        countdown = new TickCountdown(timeLeft, 100) {
            @Override
            public void onFinish() {
                // Without this check, a paused or skipped countdown that still finishes would
                // navigate a second time.
                if (paused || skipped) return;
                // The alert plays unless "pito" was stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // Empties the bar, since the final tick may have left part of it filled.
                progressBar.setProgress(0);
                // The natural end of the rest: the next exercise screen replaces this one.
                showFragment(new ExerciseStepThree2());
            }
            @Override
            public void onTick(long millisUntilFinished) {

                if (!paused && !skipped) {
                    // Shows whole seconds, truncated, so 4,990 ms shows as 4.
                    tiempo.setText(String.valueOf(millisUntilFinished / 1000));
                    // remaining time as a percentage of the whole pause
                    int progress = (int) (millisUntilFinished / (segundos * 10));
                    // Worked example: with segundos = 30 and 12,400 ms left, 12400 / 300 gives 41.
                    progressBar.setProgress(progress);
                    // Recorded only while running, so it stays where a pause or skip stopped the
                    // timer.
                    setTiempoRestante = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }
        };
        // Started after every view and listener it uses has been set up.
        countdown.start();

        return rootView;


    }

    /**
     * Leaving the screen pauses the timer, including through showFragment or the detail activity.
     * Only continuar restarts it on return.
     */
    @Override
    public void onPause(){
        super.onPause();
        // stops the running countdown at its next tick
        paused = true;
    }

    /**
     * Only calls the superclass. No timer work happens here.
     */
    @Override
    public void onStart() {

        super.onStart();
    }

    /**
     * Only calls the superclass. The countdown is not cancelled here; stopping it relies on
     * onPause.
     */
    @Override
    public void onStop() {

        super.onStop();

    }

    /**
     * Every exit from this pause, whether by arrow or by countdown, goes through here, with
     * R.id.content_main as the container.
     */
    public void showFragment(Fragment fragment){
        // The parent manager is used, so the replacement happens in the container that holds this
        // fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the swap, so it runs after the calling click or onFinish returns.
        transaction.commit();
    }

}

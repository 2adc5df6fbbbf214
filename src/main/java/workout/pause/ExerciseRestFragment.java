/*
 * Runs a rest countdown before the sixth exercise entry of whichever workout the "Workout"
 * preferences mark active, then hands over to ExerciseTimerFragment2. onCreateView copies that
 * workout's titles, media and rest length into fields, builds the screen, wires the buttons and
 * starts a TickCountdown that ticks every 100 ms. The countdown and the buttons share the paused,
 * skipped and remainingTime fields: a tick records remainingTime while both flags are clear and
 * cancels itself otherwise, and continue builds a fresh countdown from remainingTime. Every
 * fragment swap goes through replaceFragment.
 */
package workout.pause;

import static android.content.Context.MODE_PRIVATE;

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

import app.exercise6.ExerciseTimerFragment2;
import app.exercise6.ExerciseTimerFragmentB;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Countdown screen that, when time runs out, replaces itself with ExerciseTimerFragment2. The
 * pause, info and arrow controls steer the countdown only through the paused and skipped flags;
 * continue also cancels the countdown it replaces.
 */
public class ExerciseRestFragment extends Fragment {

    /**
     * Default preferences: "voz" gates every mTTS.speak call and "pito" gates the alert sound, and
     * both are on unless stored false.
     */
    private SharedPreferences mPrefs;
    private TextToSpeaker mTTS = null;
    /**
     * Set by pause, info, both arrows and onPause, and cleared only by continue; once set, the
     * running countdown's next tick cancels it.
     */
    private boolean paused = false;
    /**
     * Set by the arrow buttons so that, after they have already replaced the screen, the old
     * countdown neither ticks on nor fires its own replace in onFinish.
     */
    private boolean skipped = false;
    private GifImageView imageView;
    private ProgressBar progressBar;
    private TextView textViewTimer;
    /**
     * Last millis-until-finished seen by a tick while running; for example a pause at 12300 ms
     * makes continue start a 12300 ms countdown.
     */
    private long remainingTime = 0;
    /**
     * Rest length in whole seconds; it sets the first countdown's length and stays the divisor for
     * progress even after continue restarts a shorter countdown.
     */
    private int seconds;
    /**
     * Static, so it is shared by all instances of this class and outlives a view; each matching
     * branch overwrites it, and when no branch matches it keeps the value stored earlier.
     */
    public static String proxy_duracion;
    /**
     * titulo is shown, passed to the info screen and spoken on finish or right arrow; prev_titulo
     * is spoken only by the left arrow.
     */
    String titulo, prev_titulo;
    String descripcion;
    String gif;
    String video;
    /**
     * Holds the countdown that continue must cancel before it starts a replacement, so at most one
     * built here keeps ticking.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences sPrefs = getActivity().getSharedPreferences("Workout", MODE_PRIVATE);
        final boolean[] act01 = {sPrefs.getBoolean("act01",true)};
        final boolean[] act02 = {sPrefs.getBoolean("act02",false)};
        final boolean[] act03 = {sPrefs.getBoolean("act03",false)};
        final boolean[] act04 = {sPrefs.getBoolean("act04",false)};
        final boolean[] act05 = {sPrefs.getBoolean("act05",false)};
        final boolean[] act06 = {sPrefs.getBoolean("act06",false)};
        final boolean[] act07 = {sPrefs.getBoolean("act07",false)};

        // Only the first true flag in act01 to act07 order is used; act01 defaults to true, so
        // with no stored flags the act01 values apply, and if act01 is stored false with no other
        // flag true, no branch runs and the text and media fields stay null.
        if (act01[0]) {
            prev_titulo = Act01Full.exercise05Title;
            titulo = Act01Full.exercise06Title;
            descripcion = Act01Full.exercise06Desc;
            gif = Act01Full.exercise06Gif;
            video = Act01Full.exercise06Video;
            proxy_duracion = Act01Full.restSeconds;
        }else if (act02[0]) {
            prev_titulo = Act02Full.exerciseTitle5;
            titulo = Act02Full.exerciseTitle6;
            descripcion = Act02Full.exerciseDesc6;
            gif = Act02Full.exerciseGifUrl6;
            video = Act02Full.exerciseVideoUrl6;
            proxy_duracion = Act02Full.exerciseRestSecs;
        }else if (act03[0]) {
            prev_titulo = Act03Full.title05;
            titulo = Act03Full.title06;
            descripcion = Act03Full.desc06;
            gif = Act03Full.gif06;
            video = Act03Full.video06;
            proxy_duracion = Act03Full.restTime;
        }else if (act04[0]) {
            prev_titulo = Act04Full.exerciseTitle5;
            titulo = Act04Full.exerciseTitle6;
            descripcion = Act04Full.exerciseDesc6;
            gif = Act04Full.exerciseGif6;
            video = Act04Full.exerciseVideo6;
            proxy_duracion = Act04Full.restSeconds;
        }else if (act05[0]) {
            prev_titulo = Act05Full.exerciseTitle5;
            titulo = Act05Full.exerciseTitle6;
            descripcion = Act05Full.exerciseDesc6;
            gif = Act05Full.exerciseGif6;
            video = Act05Full.exerciseVideo6;
            proxy_duracion = Act05Full.restSeconds;
        }else if (act06[0]) {
            prev_titulo = Act06Full.exerciseTitle5;
            titulo = Act06Full.exerciseTitle6;
            descripcion = Act06Full.exerciseDesc6;
            gif = Act06Full.exerciseGif6;
            video = Act06Full.exerciseVideo6;
            proxy_duracion = Act06Full.restSeconds;
        }else if (act07[0]) {
            prev_titulo = Act07Full.exerciseTitle5;
            titulo = Act07Full.exerciseTitle6;
            descripcion = Act07Full.exerciseDesc6;
            gif = Act07Full.exerciseGif6;
            video = Act07Full.exerciseVideo6;
            proxy_duracion = Act07Full.restSeconds;
        }

        TextView textTitulo = root.findViewById(R.id.titulo);
        textTitulo.setText(titulo);

        // Glide loads the gif string, used as the image source, into the GifImageView field.
        imageView = (GifImageView) root.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gif)
                .into(imageView);

        // This local shadows the GifImageView field, so from here imageView means the ejer6
        // indicator, drawn with a dark red SRC_IN tint and its layout height set to 100 pixels.
        ImageView imageView = root.findViewById(R.id.ejer6);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        int height = 100;
        imageView.getLayoutParams().height = height;

        // Final copies capture the values as they are now for the info click listener.
        final String ejercicioTitulo = titulo;
        final String ejercicioDescripcion = descripcion;
        final String ejercicioGif = gif;
        final String ejercicioVideo = video;

        LinearLayout layoutInfo = root.findViewById(R.id.info);
        // Info sets paused and opens DetailActCls with extras "titulo", "desc", "gif" and "video";
        // the countdown stays stopped after returning until continue is tapped.
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", ejercicioTitulo);
                intent.putExtra("desc", ejercicioDescripcion);
                intent.putExtra("gif", ejercicioGif);
                intent.putExtra("video", ejercicioVideo);
                startActivity(intent);
            }
        });

        TextView textPausa = root.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        mPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // proxy_duracion must be a decimal integer string or parseInt throws NumberFormatException
        // and the view is never returned; "30" gives 30.
        seconds = Integer.parseInt(proxy_duracion);
        progressBar= root.findViewById(R.id.progressBar);
        progressBar.setRotation(180); // to make counter clockwise

        textViewTimer = root.findViewById(R.id.timer);
        mTTS = new TextToSpeaker();
        mTTS.init(getContext());

        // For 30 seconds this is 30000 ms, counted down in 100 ms ticks.
        long millisInFuture = seconds * 1000; // Total time you want to start
        long countdownInterval = 100;   // Tick interval in milliseconds

        ImageView imagePausa = root.findViewById(R.id.pausa);
        // Pause only raises the flag; the countdown stops at its own next tick, so remainingTime
        // keeps the last value recorded while running.
        imagePausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;

                if (mPrefs.getBoolean("voz", true)) {
                    String textoAleman = getResources().getString(R.string.sn_pause);
                    mTTS.speak(textoAleman);
                }

            }
        });

        ImageView izquierda = root.findViewById(R.id.left);
        // Setting both flags makes the running countdown cancel on its next tick and return early
        // from onFinish, so this jump to ExerciseTimerFragmentB is the only swap.
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (mPrefs.getBoolean("voz", true)) {
                    mTTS.speak(prev_titulo);
                }
                replaceFragment(new ExerciseTimerFragmentB());

            }
        });

        ImageView derecha = root.findViewById(R.id.right);
        // Same flag handling as the left arrow, but it skips the rest of the wait and goes
        // straight to ExerciseTimerFragment2.
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (mPrefs.getBoolean("voz", true)) {
                    mTTS.speak(titulo);
                }
                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        ImageView imageContinuar = root.findViewById(R.id.continuar);
        // Continue clears both flags, cancels the current countdown and starts a new one of
        // remainingTime length with the same tick and finish logic; tapped while running, it
        // restarts from the last recorded tick.
        imageContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mPrefs.getBoolean("voz", true)) {
                    String textoAleman = getResources().getString(R.string.sn_weiter);
                    mTTS.speak(textoAleman);
                }

                // enabling again to run
                paused = false;

                skipped = false;
                // If no tick has run yet, remainingTime is still 0 and the new countdown starts
                // from zero.
                long countdownInterval = 100;   // Tick interval in milliseconds

                // restart the countdown from the remaining time
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingTime, countdownInterval) {
                    @Override
                    public void onFinish() {
                        // Same guard as the first countdown, so a paused or skipped screen never
                        // plays the alert or swaps fragments.
                        if (paused || skipped) return;
                        if (mPrefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (mPrefs.getBoolean("voz", true)) {
                            mTTS.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment2());

                    }

                    @Override
                    public void onTick(long millisWorkUntilFinished) {
                        if(!paused && !skipped){
                            textViewTimer.setText(String.valueOf(millisWorkUntilFinished / 1000));
                            // Gives the percentage left because seconds times 10 is one hundredth
                            // of the full rest in ms: with 30 seconds, 15000 ms left gives 15000 /
                            // 300 = 50.
                            int progress = (int) (millisWorkUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // update remainingTime.
                            remainingTime = millisWorkUntilFinished;
                        }else{
                            // Cancelling here is what actually stops the countdown after pause,
                            // info, an arrow or onPause.
                            this.cancel();
                        }
                    }
                };
                countdown.start();
            }
        });


        // The first countdown runs the full rest length and starts as soon as the view is built,
        // without any tap.
        countdown = new TickCountdown(millisInFuture, countdownInterval) {
            @Override
            public void onFinish() {
                // Returning early keeps a paused or skipped countdown from playing the alert or
                // replacing the screen a second time.
                if (paused || skipped) return;

                if (mPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (mPrefs.getBoolean("voz", true)) {
                    mTTS.speak(titulo);
                }

                progressBar.setProgress(0);
                // When time runs out uninterrupted, the screen resets the bar, announces titulo
                // and hands over to the exercise timer.
                replaceFragment(new ExerciseTimerFragment2());

            }

            @Override
            public void onTick(long millisWorkUntilFinished) {
                if(!paused && !skipped){
                    // Integer division floors the shown seconds: 14999 ms shows 14.
                    textViewTimer.setText(String.valueOf(millisWorkUntilFinished / 1000));
                    int progress = (int) (millisWorkUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    // update remainingTime.
                    remainingTime = millisWorkUntilFinished;
                }else{
                    this.cancel();
                }
            }
        };
        countdown.start();

        return root;
    }

    /**
     * Replaces whatever fragment occupies content_main in the parent fragment manager; commit
     * schedules the transaction instead of running it immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including for the info activity, raises paused so the next tick
        // cancels the countdown; onStart does not clear it.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Nothing here stops the countdown; that relies on the paused flag raised in onPause.
        super.onStop();

    }
}

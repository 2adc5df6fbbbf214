/*
 * Runs a rest countdown before the seventh exercise entry of the workout chosen by the "Workout"
 * preferences, then hands over to ExerciseTimerAltFragment. onCreateView loads the chosen
 * workout's titles, gif, video and rest length, fills the screen, wires the controls and starts a
 * TickCountdown that ticks every 100 ms. Ticks, buttons and onPause coordinate only through the
 * paused, skipped and remainingTime fields: ticks cancel themselves once either flag is set, and
 * continue resumes by building a new countdown from remainingTime. Fragment swaps go through
 * replaceFragment.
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

import app.exercise6.ExerciseTimerAltFragment;
import app.exercise6.ExerciseTimerFragment2;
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
 * Countdown screen whose left arrow returns to ExerciseTimerFragment2 and whose right arrow or
 * expiry leads to ExerciseTimerAltFragment.
 */
public class ExerciseRestNextFragment extends Fragment {

    /**
     * Default preferences: "voz" decides whether mTTS speaks and "pito" whether the alert sound
     * plays, each true when unset.
     */
    private SharedPreferences mPrefs;
    private TextToSpeaker mTTS = null;
    /**
     * Raised by pause, info, the arrows and onPause; only continue lowers it, and while it is
     * raised the next tick cancels the countdown.
     */
    private boolean paused = false;
    /**
     * Raised by the arrows so the superseded countdown neither keeps ticking nor triggers a second
     * fragment swap from onFinish.
     */
    private boolean skipped = false;
    private GifImageView imageView;
    private ProgressBar progressBar;
    private TextView textViewTimer;
    /**
     * Remaining milliseconds as of the last tick that ran unpaused; for example 8400 here makes
     * continue start an 8400 ms countdown.
     */
    private long remainingTime = 0;
    /**
     * Full rest length in seconds, used both for the first countdown and as the progress divisor
     * after restarts.
     */
    private int seconds;
    /**
     * Static and shared across instances of this class; each matching branch overwrites it,
     * otherwise it keeps the value stored earlier.
     */
    public static String proxy_duracion;
    /**
     * titulo is displayed, handed to the info screen and spoken on finish or right arrow;
     * prev_titulo is spoken by the left arrow.
     */
    String titulo, prev_titulo;
    String descripcion;
    String gif;
    String video;
    /**
     * The countdown continue cancels before starting a new one, so continue never leaves two
     * countdowns from this field running.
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

        // The first true flag in act01 to act07 order decides the workout; act01 is assumed true
        // when unstored, and with act01 stored false and no other flag true the fields stay null.
        if (act01[0]) {
            prev_titulo = Act01Full.exercise06Title;
            titulo = Act01Full.exercise07Title;
            descripcion = Act01Full.exercise07Desc;
            gif = Act01Full.exercise07Gif;
            video = Act01Full.exercise07Video;
            proxy_duracion = Act01Full.restSeconds;
        }else if (act02[0]) {
            prev_titulo = Act02Full.exerciseTitle6;
            titulo = Act02Full.exerciseTitle7;
            descripcion = Act02Full.exerciseDesc7;
            gif = Act02Full.exerciseGifUrl7;
            video = Act02Full.exerciseVideoUrl7;
            proxy_duracion = Act02Full.exerciseRestSecs;
        }else if (act03[0]) {
            prev_titulo = Act03Full.title06;
            titulo = Act03Full.title07;
            descripcion = Act03Full.desc07;
            gif = Act03Full.gif07;
            video = Act03Full.video07;
            proxy_duracion = Act03Full.restTime;
        }else if (act04[0]) {
            prev_titulo = Act04Full.exerciseTitle6;
            titulo = Act04Full.exerciseTitle7;
            descripcion = Act04Full.exerciseDesc7;
            gif = Act04Full.exerciseGif7;
            video = Act04Full.exerciseVideo7;
            proxy_duracion = Act04Full.restSeconds;
        }else if (act05[0]) {
            prev_titulo = Act05Full.exerciseTitle6;
            titulo = Act05Full.exerciseTitle7;
            descripcion = Act05Full.exerciseDesc7;
            gif = Act05Full.exerciseGif7;
            video = Act05Full.exerciseVideo7;
            proxy_duracion = Act05Full.restSeconds;
        }else if (act06[0]) {
            prev_titulo = Act06Full.exerciseTitle6;
            titulo = Act06Full.exerciseTitle7;
            descripcion = Act06Full.exerciseDesc7;
            gif = Act06Full.exerciseGif7;
            video = Act06Full.exerciseVideo7;
            proxy_duracion = Act06Full.restSeconds;
        }else if (act07[0]) {
            prev_titulo = Act07Full.exerciseTitle6;
            titulo = Act07Full.exerciseTitle7;
            descripcion = Act07Full.exerciseDesc7;
            gif = Act07Full.exerciseGif7;
            video = Act07Full.exerciseVideo7;
            proxy_duracion = Act07Full.restSeconds;
        }

        TextView textTitulo = root.findViewById(R.id.titulo);
        textTitulo.setText(titulo);

        // The gif string is handed to Glide as the image source for the GifImageView field.
        imageView = (GifImageView) root.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gif)
                .into(imageView);

        // This local hides the GifImageView field, so imageView below is the ejer7 indicator,
        // tinted dark red with SRC_IN and given a 100 pixel layout height.
        ImageView imageView = root.findViewById(R.id.ejer7);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        int height = 100;
        imageView.getLayoutParams().height = height;

        // Final copies freeze the current values for the info listener.
        final String ejercicioTitulo = titulo;
        final String ejercicioDescripcion = descripcion;
        final String ejercicioGif = gif;
        final String ejercicioVideo = video;

        LinearLayout layoutInfo = root.findViewById(R.id.info);
        // Info raises paused, then starts DetailActCls with "titulo", "desc", "gif" and "video"
        // extras; coming back leaves the countdown stopped until continue.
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
        // Requires a decimal integer string, as "45" giving 45; anything else throws
        // NumberFormatException before the view is returned.
        seconds = Integer.parseInt(proxy_duracion);
        progressBar= root.findViewById(R.id.progressBar);
        progressBar.setRotation(180); // to make counter clockwise

        textViewTimer = root.findViewById(R.id.timer);
        mTTS = new TextToSpeaker();
        mTTS.init(getContext());

        // For 45 seconds this is 45000 ms, ticking every 100 ms.
        long millisInFuture = seconds * 1000; // Total time you want to start
        long countdownInterval = 100;   // Tick interval in milliseconds

        ImageView imagePausa = root.findViewById(R.id.pausa);
        // Pause only raises the flag, so the countdown stops at its next tick and remainingTime
        // holds the last running value.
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
        // Both flags stop the current countdown at its next tick and silence its onFinish, leaving
        // this move back to ExerciseTimerFragment2 as the only swap.
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (mPrefs.getBoolean("voz", true)) {
                    mTTS.speak(prev_titulo);
                }
                replaceFragment(new ExerciseTimerFragment2());

            }
        });

        ImageView derecha = root.findViewById(R.id.right);
        // Handled like the left arrow but moves forward to ExerciseTimerAltFragment at once
        // instead of waiting for the rest to end.
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (mPrefs.getBoolean("voz", true)) {
                    mTTS.speak(titulo);
                }
                replaceFragment(new ExerciseTimerAltFragment());
            }
        });

        ImageView imageContinuar = root.findViewById(R.id.continuar);
        // Continue lowers both flags, cancels the old countdown and starts a new one lasting
        // remainingTime with identical tick and finish behaviour; tapping it mid-run restarts from
        // the last tick.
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
                // If no tick has run yet, remainingTime is still 0.
                long countdownInterval = 100;   // Tick interval in milliseconds

                // restart the countdown from the remaining time
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingTime, countdownInterval) {
                    @Override
                    public void onFinish() {
                        // A paused or skipped countdown ends silently, without alert, speech or
                        // swap.
                        if (paused || skipped) return;
                        if (mPrefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (mPrefs.getBoolean("voz", true)) {
                            mTTS.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerAltFragment());

                    }

                    @Override
                    public void onTick(long millisWorkUntilFinished) {
                        if(!paused && !skipped){
                            textViewTimer.setText(String.valueOf(millisWorkUntilFinished / 1000));
                            // Percentage left, since seconds times 10 is a hundredth of the full
                            // rest in ms: with 45 seconds, 9000 ms left gives 9000 / 450 = 20.
                            int progress = (int) (millisWorkUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // update remainingTime.
                            remainingTime = millisWorkUntilFinished;
                        }else{
                            // This self-cancel is the only place a paused or skipped countdown is
                            // stopped.
                            this.cancel();
                        }
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the full rest and starts as soon as the view is created.
        countdown = new TickCountdown(millisInFuture, countdownInterval) {
            @Override
            public void onFinish() {
                // The early return prevents the alert and a second replace once the screen is
                // paused or already left.
                if (paused || skipped) return;

                if (mPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (mPrefs.getBoolean("voz", true)) {
                    mTTS.speak(titulo);
                }

                progressBar.setProgress(0);
                // Uninterrupted expiry clears the bar, announces titulo and moves on to
                // ExerciseTimerAltFragment.
                replaceFragment(new ExerciseTimerAltFragment());

            }

            @Override
            public void onTick(long millisWorkUntilFinished) {
                if(!paused && !skipped){
                    // Shown seconds are floored by integer division: 9999 ms shows 9.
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
     * Puts the given fragment into content_main through the parent fragment manager; commit
     * schedules the change rather than applying it immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Raising paused here makes the next tick cancel the countdown whenever the screen is
        // left, including for the info activity; onStart does not lower it.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The countdown is not cancelled here; stopping depends on the flag raised in onPause.
        super.onStop();

    }
}

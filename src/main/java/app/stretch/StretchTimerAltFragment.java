/*
 * Runs one timed cool-down exercise screen. It shows content from CoolEnt01's static fields and
 * counts down CoolEnt01.exerciseTime seconds in 100 ms ticks that refresh a seconds label and a
 * progress bar. At the end it plays an alert and speech per the "pito" and "voz" preferences, then
 * replaces itself with ExerciseTimerAltFragment. Ticks and buttons share the paused and advancing
 * flags, remainingMillis and the countdown field: pause, info and onPause set paused, continue
 * restarts from remainingMillis, and the arrows stop the timer and switch fragment.
 */
package app.stretch;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.stretch.fragments.ExerciseTimerAltFragment;
import app.stretch.fragments.ExerciseTimerFragment;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.CoolEnt01;
import com.bumptech.glide.Glide;

/**
 * Fragmento para mostrar un ejercicio y su temporizador para estiramientos (Cool Down)
 */
public class StretchTimerAltFragment extends Fragment {

    /**
     * These are filled in onCreateView from CoolEnt01. spokenText is read aloud after the pausa
     * string when the timer ends or right is pressed.
     */
    String title;
    String description;
    String gifUrl;
    String spokenText;
    String videoUrl;
    private int durationSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Besides continue, which cancels the countdown it replaces, these flags are the only way to
     * stop a countdown. Each tick checks them and cancels its own countdown, so a stop takes effect
     * on the next tick, within about 100 ms.
     */
    private boolean paused = false;
    private boolean advancing = false;
    /**
     * This is set only by ticks that pass the flag check, so continue resumes from the last
     * displayed tick, not the exact moment of stopping. It stays 0 until the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * Holds the most recently started countdown. Continue cancels it before replacing it, so the
     * old one stops updating the views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio, container, false);

        // The screen content takes CoolEnt01's entries numbered 10, while the spoken text below
        // takes title11.
        title = CoolEnt01.title10;
        description = CoolEnt01.desc10;
        gifUrl = CoolEnt01.gifUrl10;
        videoUrl = CoolEnt01.videoUrl10;
        
        spokenText = CoolEnt01.title11;

        TextView tv = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        tv.setText(title);

        gifView = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        /* Bot on info */
        final String titleText = title;
        // Final locals fix these values for the info listener, so later changes to the fields do
        // not alter what the detail screen receives.
        final String descriptionText = description;
        final String localGifUrl = gifUrl;
        final String localVideoUrl = videoUrl;

        final ImageView imageInfo = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer10);
        imageInfo.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);

        ViewGroup.LayoutParams params = imageInfo.getLayoutParams();
        // The height is in pixels, not dp, and the LayoutParams object is changed in place. Since
        // the view is not attached yet, the change takes effect at its first layout.
        params.height = 100;

        LinearLayout info = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        // Only continue clears paused, so the timer stays stopped after the detail activity
        // returns until continue is pressed.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el temporizador antes de abrir el detalle
                paused = true;
                
                // Abrir en una Activity separada
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", localGifUrl);
                intent.putExtra("video", localVideoUrl);
                startActivity(intent);
            }
        });

        // The "voz" and "pito" switches read from the default preferences count as on when the key
        // is absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // CoolEnt01.exerciseTime must be a whole number of seconds other than 0. parseInt throws on
        // anything else, and 0 would divide by zero in every tick.
        durationSeconds = Integer.parseInt(CoolEnt01.exerciseTime);

        /* run again again */
        ImageView continuar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be cleared before the new countdown starts, otherwise its first
                // tick would cancel it straight away.
                paused = false;
                advancing = false; // reset advancing flag
                // reanudar el temporizador: reiniciar TickCountdown con remainingMillis
                long millisToResume = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisToResume, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || advancing) {
                            cancel();
                            return;
                        }
                        // update UI como antes
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Scales the remaining time to 0..100. With durationSeconds 30 the divisor
                        // is 300, so 30000 ms gives 100, 15000 gives 50 and 299 gives 0.
                        int animationDuration = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(animationDuration);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A stopped countdown never moves on, so a pause near the end leaves this
                        // screen in place.
                        if (paused || advancing) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();
                // leer si corresponde
                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    voiceSpeaker.speak(sn_weiter);
                }
            }
        });

        ImageView pausa = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // detener temporizador
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    voiceSpeaker.speak(sn_pause);
                }
                // Only the flag is set. The label and bar keep their last values, and
                // remainingMillis keeps the point that continue resumes from.
                paused = true;
            }
        });

        ImageView left = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag to stop tick callbacks immediately
                paused = true;
                // Setting advancing as well as paused makes the old countdown's onFinish return
                // early, so it cannot replace the fragment a second time after this navigation.
                advancing = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    voiceSpeaker.speak(pausa + title);
                }
                // Left goes to ExerciseTimerFragment and announces the current title. Right and
                // the timer's end go to ExerciseTimerAltFragment with spokenText.
                showFragment(new ExerciseTimerFragment());
            }
        });

        ImageView right = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag to stop tick callbacks immediately
                paused = true;
                advancing = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    voiceSpeaker.speak(pausa + spokenText);
                }
                showFragment(new ExerciseTimerAltFragment());
            }
        });

        /* Timer */

        /* progressBar */
        progressBar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // The bar is rotated 180 degrees so it empties from the opposite side as progress falls
        // toward 0.
        progressBar.setRotation(180);

        /* timerText */
        timerText = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);


        /* Speaker */
        voiceSpeaker = new TextToSpeaker();
        // The speaker, bar and label are all assigned before countdown.start below, which matters
        // because ticks use them. The click handlers above run only after onCreateView returns.
        voiceSpeaker.init(getContext());

        /* Timers */
        int millisInFuture = durationSeconds * 1000;
        int countDownInterval = 100;

        countdown = new TickCountdown(millisInFuture, countDownInterval) {

            public void onTick(long millisUntilFinished) {
                // Si se ha pausado o se está avanzando (right) cancelamos las actualizaciones
                if (paused || advancing) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 29950 ms shows 29 and the final partial second
                // shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int animationDuration = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(animationDuration);
                remainingMillis = millisUntilFinished; // track remaining
            }

            public void onFinish() {
                if (paused || advancing) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    /** helper: acciones al terminar el countdown */
    private void onCountdownFinished() {
        // Clears the bar, whatever value the last tick left on it.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
            voiceSpeaker.speak(pausa + spokenText);
        }
        showFragment(new ExerciseTimerAltFragment());
    }

    /**
     * Replaces whatever fragment occupies content_main in the parent manager. commit schedules the
     * change rather than running it at once. Because onPause sets paused, the timer's onFinish
     * does not reach here once this fragment is paused.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Nothing resets paused on resume, so after returning to the app the timer stays stopped until
     * continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // marcar pausa si se sale de la app
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

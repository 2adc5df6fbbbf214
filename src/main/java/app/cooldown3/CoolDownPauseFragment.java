/*
 * Shows the rest pause before the next cool-down stretch and counts it down. Exercise text, media
 * and rest length come from static fields on CoolEnt08, and a TickCountdown ticking every 100 ms
 * updates the seconds label and progress bar. The pause, info, previous and next buttons and
 * onPause set the shared paused or skipped flags. A running timer cancels itself on its next tick
 * once either flag is set, and play starts a fresh timer from remainingMillis. When a timer
 * finishes unflagged, it optionally beeps and speaks, then replaces this fragment with
 * ExerciseVariantFragment.
 */
package app.cooldown3;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est08.CoolEnt08;

import app.exercise18.ExerciseVariantFragment;
import app.exercise18.PreviousStretchFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

public class CoolDownPauseFragment extends Fragment {
    String title, description, gifUrl, videoUrl, previousTitle;
    private ProgressBar progressBar; private GifImageView gifView;
    private TextView timerText; private int seconds;
    private SharedPreferences prefs; private TextToSpeaker speaker = null;
    /**
     * Both timers read paused and skipped, and the resume timer starts from remainingMillis, which
     * holds the value of the last tick that was not cancelled.
     */
    private boolean paused = false, skipped = false; private long remainingMillis = 0;
    /**
     * Keeps the live timer so play can cancel it before starting another, which stops two timers
     * from driving the same views.
     */
    private TickCountdown countdown;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        previousTitle = CoolEnt08.exerciseTitle09;
        title = CoolEnt08.exerciseTitle10;
        description = CoolEnt08.exerciseDesc10;
        gifUrl = CoolEnt08.exerciseGif10;
        videoUrl = CoolEnt08.exerciseVideo10;
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView ejer10 = view.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios); ejer10.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN); ejer10.getLayoutParams().height = 100;
        final String p = title, q = description, r = gifUrl, s = videoUrl;
        ((LinearLayout) view.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            // Setting paused halts the countdown while the detail activity is open. Nothing clears
            // it on return, so the user must press play.
            @Override public void onClick(View v) { paused = true; Intent i = new Intent(getContext(), DetailActCls.class); i.putExtra("titulo", p); i.putExtra("desc", q); i.putExtra("gif", r); i.putExtra("video", s); startActivity(i); }
        });
        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if restSeconds is not a plain integer
        // string.
        seconds = Integer.parseInt(CoolEnt08.restSeconds);
        progressBar = view.findViewById(R.id.progressBar); progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker(); speaker.init(getContext());
        // The rest length in seconds becomes milliseconds, so 30 seconds gives 30000.
        long millisInFuture = seconds * 1000;
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The timer is not cancelled directly here. It stops itself within one 100 ms tick
                // and leaves remainingMillis at its last reported value.
                paused = true;
                if (prefs.getBoolean("voz", true)) { String text = getResources().getString(R.string.sn_pause); speaker.speak(text); }
            }
        });
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // skipped is set along with paused, so a timer whose finish arrives after the swap
                // does not beep, speak or replace the fragment a second time.
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) { speaker.speak(previousTitle); }
                replaceFragment(new PreviousStretchFragment());
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) { speaker.speak(title); }
                replaceFragment(new ExerciseVariantFragment());
            }
        });
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter); speaker.speak(text);
                }
                // Clearing both flags lets the new timer's ticks run. Without this, the new timer
                // would cancel itself on its first tick.
                paused = false; skipped = false;
                // Resume the countdown from the time left when it was stopped
                if (countdown != null) countdown.cancel();
                // remainingMillis starts at 0, so pressing play before the first tick yields a
                // timer with nothing left to count.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override public void onTick(long millisUntilFinished) {
                        if (paused || skipped) { cancel(); return; } timerText.setText(String.valueOf(millisUntilFinished/1000));
                        // Dividing by seconds*10 maps the remaining time onto 0 to 100. With 30
                        // seconds and 15000 ms left, 15000 / 300 gives 50.
                        int progress = (int) (millisUntilFinished / (seconds * 10)); progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                    @Override public void onFinish() {
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(getContext()); }
                        if (prefs.getBoolean("voz", true)) { speaker.speak(title); }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseVariantFragment());
                    }
                }; countdown.start();
            }
        });
        // The initial timer has the same tick and finish logic as the one built on play, so a
        // change to one usually needs the same change in the other.
        TickCountdown mCountDownTimer;
        mCountDownTimer = new TickCountdown(millisInFuture, 100) {
            @Override public void onTick(long millisUntilFinished) {
                if (paused || skipped) { cancel(); return; } timerText.setText(String.valueOf(millisUntilFinished/1000));
                int progress = (int) (millisUntilFinished / (seconds * 10)); progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
            @Override public void onFinish() {
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(getContext()); }
                if (prefs.getBoolean("voz", true)) { speaker.speak(title); }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseVariantFragment());
            }
        }; mCountDownTimer.start(); countdown = mCountDownTimer;
        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown at its next tick, and onResume does not
        // restart it.
        paused = true;
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override public void onResume() { super.onResume();
    }
    /**
     * Swaps the given fragment into the content_main container. commit() schedules the change
     * instead of running it at once, and it needs this fragment to still be attached for
     * getFragmentManager() to return a manager.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

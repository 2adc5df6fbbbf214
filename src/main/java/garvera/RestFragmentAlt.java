/*
 * Rest screen between two cooldown exercises. It shows the upcoming exercise's title and gif from
 * CoolEnt02, counts down CoolEnt02.restSeconds, and then swaps itself for NextExerciseFragment in
 * content_main. The click handlers and the countdown callbacks share the stop and cambio flags and
 * the current field. Handlers only set the flags, and the countdown acts on them at its next tick
 * or in onFinish. Pause, info and onPause freeze the time left in current, and Continuar builds a
 * fresh countdown from it. Voice prompts and the alert sound depend on the "voz" and "pito"
 * default preferences, read on every use.
 */
package garvera;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02.CoolEnt02;

import cooldown.ExerciseTenFragment;
import cooldown.NextExerciseFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Same pause screen as RestBeforeTenthFragment, one exercise further on: left leads to
 * ExerciseTenFragment, right and both countdown finishes to NextExerciseFragment.
 */
public class RestFragmentAlt extends Fragment {

    /**
     * Filled from CoolEnt02 static fields in onCreateView. titulo is also what right and both
     * onFinish calls speak.
     */
    String titulo;
    String desc;
    String gif;
    String video;
    String prevTitulo;
    private TextView txtTiempo;
    private ProgressBar progressBar;
    private GifImageView gifImage;
    /**
     * Rest length in seconds. It is also the base of the progress divisor tiempo * 10, so the tick
     * code expects it to be above zero.
     */
    private int tiempo;
    /**
     * Created and initialised once in onCreateView, then shared by every handler that speaks.
     */
    private TextToSpeaker tt = null;
    /**
     * Read again on each use, so a change to "voz" or "pito" applies from the next prompt on.
     */
    private SharedPreferences preferences;
    /**
     * Setting stop or cambio cancels the running countdown on its next tick, not at once, and
     * keeps its onFinish from navigating. stop is set by pause, info and U0; cambio only when
     * navigating away.
     */
    private boolean stop = false;
    private boolean cambio = false;
    /**
     * Milliseconds left at the last tick that ran with both flags clear; Continuar resumes from
     * this value. Starts at 0.
     */
    private long current = 0L;
    /**
     * The countdown currently in use. Continuar cancels it before building its replacement, so two
     * never tick at once.
     */
    private TickCountdown countdown;

    /**
     * Everything is wired here: it reads the exercise data, binds the views the callbacks use, and
     * starts the first countdown from the full rest time before returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Each field read here is one step along from RestBeforeTenthFragment; prevTitulo is the
        // field that class uses as titulo.
        prevTitulo = CoolEnt02.exercise10Title;
        titulo = CoolEnt02.exercise11Title;
        desc = CoolEnt02.exercise11Desc;
        gif = CoolEnt02.exercise11Gif;
        video = CoolEnt02.exercise11Video;

        TextView txtTitulo = v.findViewById(R.id.titulo);
        txtTitulo.setText(titulo);

        gifImage = v.findViewById(R.id.gifImageView);
        Glide.with(this).load(gif).into(gifImage);

        // Marks the ejer11 image with the exercises icon, tinted red and set to a fixed height.
        ImageView ent = v.findViewById(R.id.ejer11);
        ent.setImageResource(R.drawable.ic_ejercicios);
        ent.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN); // Tinte rojo
        // Layout param height is in pixels, not dp, so the visible size varies with screen
        // density.
        ent.getLayoutParams().height = 100;

        // Final snapshots of the values read above. The info listener passes these to DetailActCls
        // as the extras "titulo", "desc", "gif" and "video".
        final String titleCopy = titulo;
        final String descCopy = desc;
        final String gifCopy = gif;
        final String videoCopy = video;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown while the detail screen is open; it only resumes through
                // Continuar.
                stop = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descCopy);
                intent.putExtra("gif", gifCopy);
                intent.putExtra("video", videoCopy);
                startActivity(intent);
            }
        });

        TextView txtPausa = v.findViewById(R.id.textPausa);
        txtPausa.setText(R.string.preparate);

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Must be an integer string, or Integer.parseInt throws NumberFormatException. The value
        // counts seconds.
        tiempo = Integer.parseInt(CoolEnt02.restSeconds);

        progressBar = v.findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Invertir para visualizar en sentido contrario
        txtTiempo = v.findViewById(R.id.timer);

        // init takes the fragment's context, so the speaker is ready before any handler can call
        // speak.
        tt = new TextToSpeaker();
        tt.init(getContext());
        // Seconds to milliseconds, e.g. tiempo 45 gives 45000.
        long milis = tiempo * 1000;

        // Pause only sets stop. The countdown cancels itself at its next tick and leaves current
        // at the last time shown, ready for Continuar.
        ImageView imgPausa = v.findViewById(R.id.pausa);
        imgPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop = true;
                // "voz" defaults to true, so a missing key means voice prompts are on; "pito"
                // below works the same way.
                if(preferences.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    tt.speak(text);
                }
            }
        });

        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before replacing the fragment so the countdown cancels
                // instead of reaching onFinish and navigating a second time.
                stop = true;
                cambio = true;
                Fragment nextFragment = new ExerciseTenFragment();
                if(preferences.getBoolean("voz", true)){
                    // Left goes back to ExerciseTenFragment, so it announces prevTitulo, the
                    // exercise before this rest, instead of titulo.
                    tt.speak(prevTitulo);
                }
                replaceFragment(nextFragment);
            }
        });

        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop = true;
                cambio = true;
                Fragment nextFragment = new NextExerciseFragment();
                if(preferences.getBoolean("voz", true)){
                    tt.speak(titulo);
                }
                replaceFragment(nextFragment);
            }
        });

        ImageView btnContinuar = v.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preferences.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_weiter);
                    tt.speak(text);
                }
                // Both flags are cleared so the new countdown's ticks run; it starts from current,
                // the time left at the last recorded tick.
                stop = false;
                cambio = false;
                // If Continuar is pressed before any tick has run, current is still 0 and the new
                // countdown starts from zero.
                long milis = current;
                // The old countdown must be cancelled here. Its flags were just cleared, so it
                // would otherwise keep ticking next to the new one, and both could reach onFinish
                // and replace the fragment twice.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown below, started from the saved
                // time left.
                countdown = new TickCountdown(milis, 100) {
                    @Override
                    public void onFinish() {
                        // A pause or navigation that happened after the last tick still blocks the
                        // alert, speech and navigation here.
                        if(stop || cambio) return;
                        if(preferences.getBoolean("pito", true)){
                            AlertSound.playAlert(getContext());
                        }
                        if(preferences.getBoolean("voz", true)){
                            tt.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        Fragment nextFragment = new NextExerciseFragment();
                        replaceFragment(nextFragment);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (stop || cambio) {
                            cancel();
                        }else{
                            // Whole seconds, truncated: 1500 ms shows "1".
                            txtTiempo.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the pause left: with tiempo 45, 45000/450 = 100 at the
                            // start and 9000/450 = 20 near the end.
                            int progreso = (int) (millisUntilFinished / (tiempo * 10));
                            progressBar.setProgress(progreso);
                            // current only changes on ticks that run with both flags clear, so
                            // pausing keeps the value from the tick before.
                            current = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
            }
        });

        // First countdown, started as soon as the view is built with milis, the full rest time,
        // e.g. 30 seconds gives 30000.
        countdown = new TickCountdown(milis, 100) {
            @Override
            public void onFinish() {
                // Returns without navigating when paused, when onPause has run, or when a button
                // has already navigated.
                if(stop || cambio) return;
                if(preferences.getBoolean("pito", true)){
                    AlertSound.playAlert(getContext());
                }
                if(preferences.getBoolean("voz", true)){
                    tt.speak(titulo);
                }
                // The last tick can leave the bar above zero, so it is cleared before leaving.
                progressBar.setProgress(0);
                Fragment nextFragment = new NextExerciseFragment();
                replaceFragment(nextFragment);
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if (stop || cambio) {
                    cancel();
                }else{
                    txtTiempo.setText(String.valueOf(millisUntilFinished / 1000));
                    // With tiempo 30, 30000 / 300 = 100 at the start and 15000 / 300 = 50 halfway.
                    int progreso = (int) (millisUntilFinished / (tiempo * 10));
                    progressBar.setProgress(progreso);
                    // Resuming from here gives back at most one tick's worth of extra time, since
                    // time passed after the last tick is not subtracted.
                    current = millisUntilFinished;
                }
            }
        };
        countdown.start();
        return v;
    }
    @Override
    public void onPause() {
        super.onPause();
        stop = true;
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
     * Every navigation button and both countdowns' onFinish go through here.
     */
    public void replaceFragment(Fragment someFragment) {
        // Uses the parent fragment manager, so the fragment must still be attached when this runs.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit schedules the swap of content_main for a later pass of the main thread rather
        // than doing it at once.
        transaction.commit();
    }
}

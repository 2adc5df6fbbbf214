package app.workout.pause2;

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

import app.hiit.Exercise9Fragment;
import app.hiit.FinalExerciseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import image.ImageLoader;

public class GarveRaFragment extends Fragment {

    /**
     * Static, so every instance shares it and it keeps the last value assigned.
     */
    public static String tiempo_actividad;
    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    private boolean interrupted = false;
    private boolean navigating = false;
    private long remainingMillis = 0;
    private int tiem;
    private GifImageView gifImageView;


    String gif,titulo,descripcion,video,ReferencesString;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        SharedPreferences workout = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with no stored flags the first exercise
        // is chosen.
        boolean[] cod0par = {workout.getBoolean("act01", true)};
        boolean[] cod1par = {workout.getBoolean("act02", false)};
        boolean[] cod2par = {workout.getBoolean("act03", false)};
        boolean[] cod3par = {workout.getBoolean("act04", false)};
        boolean[] cod4par = {workout.getBoolean("act05", false)};
        boolean[] cod5par = {workout.getBoolean("act06", false)};
        boolean[] cod6par = {workout.getBoolean("act07", false)};
        boolean[] cod7par = {workout.getBoolean("act08", false)};
        boolean[] cod8par = {workout.getBoolean("act09", false)};
        boolean[] cod9par = {workout.getBoolean("act10", false)};
        // Take the data of the first selected exercise
        if (cod0par[0]){
            gif = Act01HMix.gif ;
            titulo = Act01HMix.title;
            tiempo_actividad = Act01HMix.duration;
            descripcion = Act01HMix.description;
            video = Act01HMix.video;
            ReferencesString = Act01HMix.reference;
        }else if(cod1par[0]){
            gif = Act02HMix.gif;
            titulo = Act02HMix.title;
            tiempo_actividad = Act02HMix.duration;
            descripcion = Act02HMix.description;
            video = Act02HMix.video;
            ReferencesString = Act02HMix.reference;
        }
        else if(cod2par[0]){
            gif = Act03HMix.gif;
            titulo = Act03HMix.title;
            tiempo_actividad = Act03HMix.duration;
            descripcion = Act03HMix.description;
            video = Act03HMix.video;
            ReferencesString = Act03HMix.reference;
        }
        else if(cod3par[0]){
            gif = Act04HMix.gif;
            titulo = Act04HMix.title;
            tiempo_actividad = Act04HMix.duration;
            descripcion = Act04HMix.description;
            video = Act04HMix.video;
            ReferencesString = Act04HMix.reference;
        }
        else if(cod4par[0]){
            gif = Act05HMix.gif;
            titulo = Act05HMix.title;
            tiempo_actividad = Act05HMix.duration;
            descripcion = Act05HMix.description;
            video = Act05HMix.video;
            ReferencesString = Act05HMix.reference;
        }
        else if(cod5par[0]){
            gif = Act06HMix.gif;
            titulo = Act06HMix.title;
            tiempo_actividad = Act06HMix.duration;
            descripcion = Act06HMix.description;
            video = Act06HMix.video;
            ReferencesString = Act06HMix.reference;
        }
        else if(cod6par[0]){
            gif = Act07HMix.gif;
            titulo = Act07HMix.title;
            tiempo_actividad = Act07HMix.duration;
            descripcion = Act07HMix.description;
            video = Act07HMix.video;
            ReferencesString = Act07HMix.reference;
        }
        else if(cod7par[0]){
            gif = Act08HMix.gif ;
            titulo = Act08HMix.title;
            tiempo_actividad = Act08HMix.duration;
            descripcion = Act08HMix.description;
            video = Act08HMix.video;
            ReferencesString = Act08HMix.reference;
        }
        else if(cod8par[0]){
            gif = Act09HMix.gif;
            titulo = Act09HMix.title;
            tiempo_actividad = Act09HMix.duration;
            descripcion = Act09HMix.description;
            video = Act09HMix.video;
            ReferencesString = Act09HMix.reference;
        }
        else if(cod9par[0]){
            gif = Act10HMix.gif;
            titulo = Act10HMix.title;
            tiempo_actividad = Act10HMix.duration;
            descripcion = Act10HMix.description;
            video = Act10HMix.video;
            ReferencesString = Act10HMix.reference;
        }



        TextView label = (TextView) v.findViewById(R.id.titulo);
        label.setText(titulo);

        gifImageView = (GifImageView)v.findViewById(R.id.gifImageView);
        ImageLoader.with(this).load(gif).into(gifImageView);


        final ImageView imageView = (ImageView) v.findViewById(R.id.ejer15);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(E(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Get the layout params of the ImageView
        final ViewGroup.LayoutParams imageViewLayoutParams = imageView.getLayoutParams();
        // Change the height of the ImageView
        imageViewLayoutParams.height = 100 ;

        // These copies fix the values at this point for the detail screen, even if the fields
        // change later.
        final String tt = titulo, dd =  descripcion, gg = gif ,vv = video;

        LinearLayout info = (LinearLayout) v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen also halts the countdown. Only the continue button
                // restarts it.
                interrupted = true;
                Intent intent = new Intent(E(), DetailActCls.class);
                intent.putExtra("titulo", tt);
                intent.putExtra("desc",dd);
                intent.putExtra("gif",gg);
                intent.putExtra("video",vv);
                startActivity(intent);
            }
        });

        TextView textView = (TextView) v.findViewById(R.id.textPausa);
        textView.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(E());
        // tiempo_actividad must hold a plain integer number of seconds, or parseInt throws
        // NumberFormatException. If no act flag is true, the static field keeps whatever an
        // earlier instance stored, and titulo and gif stay null.
        tiem = Integer.parseInt(tiempo_actividad);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        // Flip the angle of progress bar
        progressBar.setRotation(180f);
        timerText = (TextView) v.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(E());

        // The multiplication is done in int and widened to long afterwards. For example, 30
        // seconds gives 30000 ms.
        long millis = (tiem) * 1000;

        ImageView Hiit01 = (ImageView) v.findViewById(R.id.pausa);
        Hiit01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only halts the countdown. remainingMillis keeps the last ticked value so
                // continue can resume from it.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    final String msg = Z().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
            }
        });

        ImageView Hiit02 = (ImageView) v.findViewById(R.id.left);
        Hiit02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // navigating stops further ticks from writing to views while the fragment is being
                // switched.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(ReferencesString);
                }
                Exercise9Fragment nextFragment = new Exercise9Fragment();
                showFragment(nextFragment);

            }
        });

        ImageView Hiit03 = (ImageView) v.findViewById(R.id.right);
        Hiit03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }
                FinalExerciseFragment nextFragment = new FinalExerciseFragment();
                showFragment(nextFragment);
            }
        });


        ImageView aux = (ImageView)v.findViewById(R.id.continuar);
        aux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String msg = Z().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
                // Both flags must be cleared first, or the new countdown would cancel itself on
                // its first tick.
                interrupted = false;
                navigating = false;
                // Resumes from the last remaining time recorded by a tick. remainingMillis stays 0
                // until the first tick stores a value.
                long param = remainingMillis;
                new TickCountdown(param, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The countdown is never cancelled from outside. Setting either flag makes
                        // it cancel itself on its next tick, within about 100 ms.
                        if (!interrupted && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Integer percent of time left, 100 at the start down to 0. For
                            // example, tiem 30 and 15000 ms left gives 15000 / 300 = 50. tiem must
                            // be positive, or this divides by zero.
                            int progressTotal = (int) (millisUntilFinished / (tiem * 10));
                            progressBar.setProgress(progressTotal);
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        FinalExerciseFragment nextFragment = new FinalExerciseFragment();
                        showFragment(nextFragment);
                    }
                }.start();
            }
        });

        new TickCountdown(millis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Guard shared with the resumed countdown. Views and remainingMillis are only
                // updated while neither flag is set.
                if (!interrupted && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressTotal = (int) (millisUntilFinished / (tiem * 10));
                    progressBar.setProgress(progressTotal);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Play complete pito
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(E());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titulo);
                }
                // The last tick may leave the bar above 0, so it is cleared here before moving on.
                progressBar.setProgress(0);
                FinalExerciseFragment nextFragment = new FinalExerciseFragment();
                showFragment(nextFragment);
            }
        }.start();

        return v;
    }


    @Override
    public void U0() {
        super.U0();
        // Sets interrupted so a running countdown stops on its next tick instead of updating
        // views.
        interrupted = true;
    }

    @Override
    public void b1() {
        super.b1();
    }

    @Override
    public void c1() {
        super.c1();
    }


    /**
     * Shared by the arrow buttons and both countdown finish handlers. The target container is
     * R.id.content_main.
     */
    public void showFragment(Fragment ff) {
        FragmentTransaction transaction = T().o();
        transaction.p(R.id.content_main, ff);
        transaction.g();
    }



}

/*
 * Runs the rest pause for the routine chosen in the "Workout" preferences, showing the eighth
 * exercise and letting the user step back to the seventh. onCreateView copies that routine's
 * static fields into instance fields, wires five controls and starts the first counter. After
 * that, the buttons, onPause and the counters share only pausado, navegando, timeLeftMillis and
 * countdown. Every exit goes through replaceFragment on the parent manager, from an arrow button
 * or from onFinish, and onFinish returns early whenever either flag is set.
 */
package app.workout.pause;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.WorkoutTimerAltFragment;
import app.workout2.WorkoutTimerFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

import com.bumptech.glide.Glide;

/**
 * Rest screen shown before the exercise whose fields are numbered 8 in the selected routine. It
 * counts down the routine's rest time, then replaces itself with WorkoutTimerAltFragment. Continue
 * cancels the counter it replaces; otherwise each tick checks pausado and navegando and cancels
 * itself, so a pause takes effect within one 100 ms tick.
 */
public class RestFragment3 extends Fragment {
    private TextView timerText;
    private ProgressBar progressBar;
    String title, description, gifUrl, videoUrl,nom;
    private GifImageView gifView;
    private int durationSeconds;
    /**
     * Created in onCreateView and shared by every button and both counters, so it is null before
     * the view is built.
     */
    private TextToSpeaker ttsManager = null;
    /**
     * Raised by pause, info, both arrows and onPause, and cleared only by the resume button.
     */
    private boolean pausado = false;
    /**
     * Raised only by the two arrow buttons, always together with pausado. Either flag alone is
     * enough to stop a tick or an onFinish.
     */
    private boolean navegando = false;
    /**
     * Written by every tick that draws and read only by the resume button. It stays 0 until a tick
     * has drawn.
     */
    private long timeLeftMillis = 0; // guarda el tiempo restante
    /**
     * Static, so it holds the value set by whichever instance of this class last ran onCreateView.
     */
    public static String duracionTexto;
    private SharedPreferences prefs;
    /**
     * Holds the counter that is running or was last started. Resume cancels it before assigning a
     * new one.
     */
    private TickCountdown countdown;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. All
     * setup happens in onCreateView.
     */
    public RestFragment3() {
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences workoutPrefs;
        // Routine flags come from the private "Workout" file, while the sound and voice switches
        // are read later from the default preferences.
        workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag picks the routine, checked in this order. act01 defaults to true, so
        // with nothing saved the first routine is used. If every flag is saved as false, all
        // fields stay null and parseInt below throws NumberFormatException.
        final boolean[] checkContent = {workoutPrefs.getBoolean("act01", true) };
        final boolean[] checkContent2 = {workoutPrefs.getBoolean("act02", false) };
        final boolean[] checkContent3 = {workoutPrefs.getBoolean("act03", false) };
        final boolean[] checkContent4 = {workoutPrefs.getBoolean("act04", false) };
        final boolean[] checkContent5 = {workoutPrefs.getBoolean("act05", false) };
        final boolean[] checkContent6 = {workoutPrefs.getBoolean("act06", false) };
        final boolean[] checkContent7 = {workoutPrefs.getBoolean("act07", false) };

        if( checkContent[0]) {
            // nom takes the fields numbered 7 and is spoken when stepping back. Everything shown
            // comes from the fields numbered 8.
            nom = M4_1Act.title7;
            title = M4_1Act.title8;
            description = M4_1Act.desc8;
            gifUrl = M4_1Act.gif8Url;
            videoUrl = M4_1Act.video8Url;
            duracionTexto = M4_1Act.restSecs;
        } else if( checkContent2[0]) {
            nom = M4_2Act.exerciseTitle7;
            title = M4_2Act.exerciseTitle8;
            description = M4_2Act.exerciseDesc8;
            gifUrl = M4_2Act.exerciseGif8;
            videoUrl = M4_2Act.exerciseVideo8;
            duracionTexto = M4_2Act.restSecs;
        } else if( checkContent3[0]) {
            nom = M4_3Act.exercise07Title;
            title = M4_3Act.exercise08Title;
            description = M4_3Act.exercise08Subtitle;
            gifUrl = M4_3Act.exercise08Gif;
            videoUrl = M4_3Act.exercise08Video;
            duracionTexto = M4_3Act.timeSecs02;
        } else if( checkContent4[0]) {
            nom = M4_4Act.exercise7Title;
            title = M4_4Act.exercise8Title;
            description = M4_4Act.exercise8Desc;
            gifUrl = M4_4Act.exercise8Gif;
            videoUrl = M4_4Act.exercise8Video;
            duracionTexto = M4_4Act.restTimeSecs;
        } else if( checkContent5[0]) {
            nom = M4_5Act.exercise7Title;
            title = M4_5Act.exercise8Title;
            description = M4_5Act.exercise8Description;
            gifUrl = M4_5Act.exercise8Gif;
            videoUrl = M4_5Act.exercise8Video;
            duracionTexto = M4_5Act.restSeconds;
        } else if( checkContent6[0]) {
            nom = M4_6Act.exerciseTitle7;
            title = M4_6Act.exerciseTitle8;
            description = M4_6Act.exerciseDesc8;
            gifUrl = M4_6Act.exerciseGif8;
            videoUrl = M4_6Act.exerciseVideo8;
            duracionTexto = M4_6Act.restSeconds;
        } else if( checkContent7[0]) {
            nom = M4_7Act.exerciseTitle07;
            title = M4_7Act.exerciseTitle08;
            description = M4_7Act.exerciseDesc08;
            gifUrl = M4_7Act.exerciseGif08;
            videoUrl = M4_7Act.exerciseVideo08;
            duracionTexto = M4_7Act.restSecs;
        }




        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);


        // Highlights the ejer8 slot of the exercise strip with the tinted exercise icon.
        ImageView ejer9 = view.findViewById(R.id.ejer8);
        ejer9.setImageResource(R.drawable.ic_ejercicios);
        ejer9.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                android.graphics.PorterDuff.Mode.SRC_IN);
        // Set before the first layout pass, so the new height applies without requestLayout. The
        // value is in pixels, not dp.
        ejer9.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stops the countdown before opening the detail screen. onResume does not clear
                // this flag, so the user must press resume on return.
                pausado = true;
                // The detail screen receives the eighth-exercise values under the keys titulo,
                // desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }});

        TextView texto_pausa =view.findViewById(R.id.textPausa);
        texto_pausa.setText(R.string.preparate);

        // Default preferences hold the "voz" and "pito" switches, which the buttons and both
        // counters read at the moment they act.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duracionTexto must hold whole seconds as a plain decimal integer, e.g. "30"; anything
        // else throws NumberFormatException here.
        durationSeconds = Integer.parseInt(duracionTexto);
        progressBar = view.findViewById(R.id.progressBar);
        // Flips the bar so it drains in the opposite direction as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // One speaker serves the whole screen, and every spoken line goes through it when "voz" is
        // on.
        ttsManager = new TextToSpeaker();
        ttsManager.init(getContext());
        // Total length in milliseconds for the first counter, so "30" gives 30000. The same
        // durationSeconds also sets the 0–100 scale that every tick divides by.
        final long duration = durationSeconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only raises the flag. The next tick cancels the counter, and timeLeftMillis
                // keeps the last value shown.
                pausado = true;
                // Voice is on unless "voz" has been saved as false.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause );
                    ttsManager.speak(text);}
            }});

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both flags are set before the swap, so this counter cancels on its next tick
                // instead of running on.
                pausado = true;
                navegando=true;
                if (prefs.getBoolean("voz", true)) {
                    ttsManager.speak(nom);}
                // Going back opens WorkoutTimerFragment, a screen the finishing counter never
                // opens.
                replaceFragment(new WorkoutTimerFragment());
            }});

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                pausado = true;
                navegando = true;
                if (prefs.getBoolean("voz", true)) {
                    ttsManager.speak(title);}
                // Skipping ahead opens the same WorkoutTimerAltFragment as a finished countdown,
                // but plays no alert sound.
                replaceFragment(new WorkoutTimerAltFragment());
            }
        });

        // 🔹 Botón que reanuda
        ImageView resume = view.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    ttsManager.speak(text);}
                // Both flags must be cleared before the new counter starts, or its first tick
                // would cancel it.
                pausado = false;
                navegando = false;
                // 🔹 Crear un nuevo contador con el tiempo restante
                final long resumeDuration=timeLeftMillis;
                // Cancelling the previous counter keeps two counters from drawing over each other
                // and from each reaching onFinish.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Repeats the first counter's tick and finish logic but starts from the saved
                // remainder. Progress still divides by the full durationSeconds, so 12000 ms left
                // of a 30 s rest draws 40, the same point where the bar stopped.
                countdown = new TickCountdown(resumeDuration, 100 ) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!pausado && !navegando) {
                            int secondsLeft = (int) (millisUntilFinished / 1000);
                            timerText.setText(String.valueOf(secondsLeft));
                            // Scales the remaining time to 0–100. With durationSeconds = 30 and
                            // 15000 ms left, 15000 / 300 = 50.
                            int azul = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(azul);
                            timeLeftMillis = millisUntilFinished; // 🔹 guardar tiempo restante
                        } else {
                            // A cancelled counter is never restarted. Only the resume button
                            // builds a new one.
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // While either flag is set, finishing does nothing, so no alert, speech or
                        // swap follows a pause or a navigation.
                        if (pausado || navegando) return;
                        if (prefs.getBoolean("pito", true)) {
                            app.sound.AlertSound.playAlert(getContext());}
                        if (prefs.getBoolean("voz", true)) {
                            ttsManager.speak(title);}
                        progressBar.setProgress(0);
                        replaceFragment(new WorkoutTimerAltFragment());
                    }
                };
                countdown.start();
            }
        });

        // The first counter starts as soon as the view is built and runs for the full rest length.
        countdown = new TickCountdown(duration, 100) { // tick cada 100 ms

            @Override
            public void onTick(long millisUntilFinished) {
                if (!pausado && !navegando) {
                    // Truncates toward zero: 4900 ms shows 4.
                    int secondsLeft = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(secondsLeft));
                    // durationSeconds must be above zero. With 0 the divisor is 0, and the integer
                    // division throws ArithmeticException.
                    int azul = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(azul);
                    timeLeftMillis = millisUntilFinished; // 🔹 guardar tiempo restante
                } else {
                    // After cancel, timeLeftMillis keeps the value from the last tick that drew,
                    // which is where resume restarts.
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                if (pausado || navegando) return;
                // "pito" and "voz" both count as on when never saved.
                if (prefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getContext());}
                if (prefs.getBoolean("voz", true)) {
                    ttsManager.speak(title);}
                // Empties the bar explicitly, because the last tick can leave it above zero.
                progressBar.setProgress(0);
                // A completed rest always advances to WorkoutTimerAltFragment.
                replaceFragment(new WorkoutTimerAltFragment());
            }
        };
        countdown.start();

        return view;}

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen in any way stops the countdown. Coming back leaves it stopped.
        pausado = true;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Replaces whatever fills R.id.content_main in the parent manager. commit() runs later, not
     * immediately, and throws IllegalStateException once the activity state has been saved.
     */
    public void replaceFragment(Fragment fragment) {

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // No addToBackStack call is made, so the system back button does not return to this rest
        // screen.
        transaction.commit();
    }
}

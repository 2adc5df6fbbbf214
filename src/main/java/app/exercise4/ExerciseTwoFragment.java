/*
 * Runs a timed exercise screen for the routine entries numbered 12, with the entry numbered 13 as
 * the announced next title. The first true flag in the "Workout" preferences picks the routine. A
 * countdown updates a text timer and a rotated progress bar, and the shared paused and skip flags
 * make each tick cancel it and make finishClase ignore a finish. Pausing, leaving the screen or
 * opening the info card sets paused, and continue starts a new countdown from timeLeftPaused. A
 * natural finish or next goes to WorkoutPauseAltFragment, and previous goes to
 * WorkoutPauseFragment.
 */
package app.exercise4;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;
import app.pause.WorkoutPauseAltFragment;
import app.pause.WorkoutPauseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

public class ExerciseTwoFragment extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Stops the running countdown on its next tick and blocks navigation in finishClase; only the
     * continue button clears it.
     */
    private boolean paused = false;
    /**
     * Set by previous and next just before they navigate, so a countdown finish that arrives later
     * is ignored.
     */
    private boolean skip = false;
    /**
     * Milliseconds left at the last unpaused tick; continue resumes from this value.
     */
    private long timeLeftPaused= 0;
    /**
     * Kept so continue can cancel the live countdown before starting its replacement.
     */
    private TickCountdown countdown;
    // variables
    private int timeWork;

    /**
     * Static, so it keeps the duration string last assigned in onCreateView and can be read by
     * other classes.
     */
    public static String time12;
    String titulo, desc, gif, video, titulo_next;

    /**
     * Runs on countdown finish. It returns early while paused or skip is set, so it never
     * navigates a second time after previous, next or pause. Otherwise it zeroes the bar, plays
     * the alert and speaks the pause phrase plus the next title when "pito" and "voz" allow (both
     * default to true), then shows WorkoutPauseAltFragment.
     */
    private void finishClase() {
        if (paused || skip) {
            return;
        }
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.pausa) + titulo_next);
        showFragment(new WorkoutPauseAltFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Preferencias
        SharedPreferences config = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so with no stored flags the first routine is chosen; later flags
        // count only when every earlier one is false.
        final boolean[] act01 = {config.getBoolean("act01", true)};
        final boolean[] act02 = {config.getBoolean("act02", false)};
        final boolean[] act03 = {config.getBoolean("act03", false)};
        final boolean[] act04 = {config.getBoolean("act04", false)};
        final boolean[] act05 = {config.getBoolean("act05", false)};
        final boolean[] act06 = {config.getBoolean("act06", false)};
        final boolean[] act07 = {config.getBoolean("act07", false)};

        // When all flags are false, no branch assigns anything: the fields stay null, and time12
        // keeps an earlier view's value, or null on the first run.
        if(act01[0]){
            titulo = M5_1Act.exerciseTitle12;
            desc = M5_1Act.exerciseDesc12;
            gif = M5_1Act.exerciseGifUrl12;
            video = M5_1Act.exerciseVideoUrl12;
            titulo_next = M5_1Act.exerciseTitle13;
            time12 = M5_1Act.exerciseSeconds;
        }
        else if(act02[0]){
            titulo = M5_2Act.exercise12Title;
            desc = M5_2Act.exercise12Desc;
            gif = M5_2Act.exercise12Gif;
            video = M5_2Act.exercise12Video;
            titulo_next = M5_2Act.exercise13Title;
            time12 = M5_2Act.exerciseSeconds;
        }
        else if(act03[0]){
            titulo = M5_3Act.exerciseTitle12;
            desc = M5_3Act.exerciseDesc12;
            gif = M5_3Act.exerciseGif12;
            video = M5_3Act.exerciseVideo12;
            titulo_next = M5_3Act.exerciseTitle13;
            time12 = M5_3Act.workSeconds;
        }
        else if(act04[0]){
            titulo = M5_4Act.exerciseTitle12;
            desc = M5_4Act.exerciseDesc12;
            gif = M5_4Act.exerciseGif12;
            video = M5_4Act.exerciseVideo12;
            titulo_next = M5_4Act.exerciseTitle13;
            time12 = M5_4Act.exerciseSecs;
        }
        else if(act05[0]){
            titulo = M5_5Act.exerciseTitle12;
            desc = M5_5Act.exerciseDesc12;
            gif = M5_5Act.exerciseGif12;
            video = M5_5Act.exerciseVideo12;
            titulo_next = M5_5Act.exerciseTitle13;
            time12 = M5_5Act.exerciseSecs;
        }
        else if(act06[0]){
            titulo = M5_6Act.exercise12Title;
            desc = M5_6Act.exercise12Desc;
            gif = M5_6Act.exercise12Gif;
            video = M5_6Act.exercise12Video;
            titulo_next = M5_6Act.exercise13Title;
            time12 = M5_6Act.exerciseSeconds;
        }
        else if(act07[0]){
            titulo = M5_7Act.title12;
            desc = M5_7Act.desc12;;
            gif = M5_7Act.gif12;
            video = M5_7Act.video12;
            titulo_next = M5_7Act.title13;
            time12 = M5_7Act.timeExRes;
        }

        TextView txtExercise12 = view.findViewById(R.id.titulo);
        txtExercise12.setText(titulo);

        gifImageView =  view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gif).into(gifImageView);

        // Descripcion
        final String name = titulo;
        // Final copies captured by the info listener below.
        final String descrip = desc;
        final String enlace1 = gif;
        final String enlace2 = video;

        // Opencard Info
        ImageView ejercicio12 = view.findViewById(R.id.ejer12);
        ejercicio12.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejercicio12.getLayoutParams();
        // Height in pixels, changed on the existing params before the first layout pass.
        layoutParams.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details pauses the timer; onResume does not clear paused, so
                // continue is needed after returning.
                paused = true;
                Intent mainIntent = new Intent(getContext(), DetailActCls.class);
                mainIntent.putExtra("titulo", name);
                mainIntent.putExtra("desc", descrip);
                mainIntent.putExtra("gif", enlace1);
                mainIntent.putExtra("video", enlace2);
                startActivity(mainIntent);
            }
        });

        // var
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());//preferencia
        // Integer.parseInt throws NumberFormatException if the chosen duration string is null or
        // not an integer.
        timeWork = Integer.parseInt(time12);

        // Continuar
        ImageView aux2 = view.findViewById(R.id.continuar);
        aux2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no paused check here, so a tap while the timer runs cancels the live
                // countdown and restarts it from the last recorded tick.
                paused = false;
                skip = false;
                if (countdown != null) countdown.cancel();
                countdown = new TickCountdown(timeLeftPaused, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(paused || skip){
                            this.cancel();
                        }else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percentage left: with timeWork 20 the divisor is 200, so 20000 ms
                            // gives 100, 5000 gives 25 and anything under 200 gives 0.
                            int progressValue = (int) (millisUntilFinished / (timeWork * 10));
                            progressBar.setProgress(progressValue);
                            // Updated only while unpaused, so after a pause it keeps the last
                            // value that was shown.
                            timeLeftPaused = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishClase();
                    }
                };
                countdown.start();
                if(prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.sn_weiter));
            }
        });

        // Pausa
        ImageView aux3 = view.findViewById(R.id.pausa);
        aux3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.sn_pause));
                // Setting the flag is enough to stop the timer, because the countdown cancels
                // itself on its next tick.
                paused = true;
            }
        });

        // Anterior
        ImageView aux4 = view.findViewById(R.id.left);
        aux4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before the switch, so the countdown stops on its next tick
                // and finishClase skips any late finish.
                paused = true;
                skip = true;
                if(prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.pausa) + titulo );
                showFragment(new WorkoutPauseFragment());
            }
        });

        // Siguiente
        ImageView aux = view.findViewById(R.id.right);
        aux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skip = true;
                if(prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.pausa) + titulo_next );
                // Next and a natural finish share this destination.
                showFragment(new WorkoutPauseAltFragment());
            }
        });

        // rotate
        int angle = 180;
        // The bar, timer text and speaker are assigned before the first countdown starts, because
        // onTick and finishClase depend on them.
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(angle);
        // Temporizador
        timerText = view.findViewById(R.id.timer);

        // init voz
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());
        // Starts from the full duration in milliseconds, for example 60 seconds becomes 60000.
        countdown = new TickCountdown(timeWork*1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if(paused || skip){
                    this.cancel();
                }else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressValue = (int) (millisUntilFinished / (timeWork * 10));
                    progressBar.setProgress(progressValue);
                    timeLeftPaused = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                finishClase();
            }
        };
        countdown.start();

        return view;
    }

    // Funciones para el asunto del temporizador y botones
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the workout until continue is tapped; the countdown cancels
        // itself on its next tick.
        paused = true;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Swaps the content_main fragment through the parent manager without a back-stack entry;
     * commit only schedules the replacement.
     */
    public void showFragment(Fragment frag) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, frag);
        ft.commit();
    }
}

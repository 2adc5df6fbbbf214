/*
 * Runs one timed exercise screen. It takes the title, description, animation, video, next title
 * and duration from the first true routine flag in the "Workout" preferences, then starts a
 * countdown that drives a text timer and a rotated progress bar. The shared paused and skip flags
 * steer every countdown: each tick that sees either flag set cancels it, and finishClase ignores a
 * finish while either is set. Pausing, leaving the screen or opening the info card sets paused,
 * and continue starts a new countdown from timeLeftPaused. Previous, next or a natural finish can
 * speak a cue and then replace this fragment in content_main.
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
import app.pause.RestAltFragment;
import app.pause.WorkoutPauseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

public class ExerciseOneFragment extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Stops the running countdown on its next tick and keeps finishClase from navigating; only the
     * continue button clears it.
     */
    private boolean paused = false;
    /**
     * Set by previous and next just before they navigate, so a countdown finish that still arrives
     * afterwards does nothing; continue clears it as well.
     */
    private boolean skip = false;
    /**
     * Milliseconds left at the last tick that ran while unpaused; continue builds its new
     * countdown from this value.
     */
    private long timeLeftPaused= 0;
    /**
     * Holds the live countdown so continue can cancel it before replacing it.
     */
    private TickCountdown countdown;
    // variables
    private int timeWork;

    /**
     * Static, so it keeps the duration string last assigned in onCreateView, and other classes can
     * read it.
     */
    public static String time11;
    String titulo, desc, gif, video, titulo_next;

    /**
     * Called from onFinish of any countdown. If paused or skip is set it returns at once, so a
     * pause or a previous/next tap that already acted is not followed by a second navigation.
     * Otherwise it empties the bar, plays the alert when "pito" is on and speaks the pause phrase
     * plus the next title when "voz" is on (both default to true), then shows
     * WorkoutPauseFragment.
     */
    private void finishClase() {
        if (paused || skip) {
            return;
        }
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.pausa) + titulo_next);

        showFragment(new WorkoutPauseFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Preferencias
        SharedPreferences config = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag from act01 to act07 picks the routine; act01 defaults to true, so
        // with nothing stored the first routine is used.
        final boolean[] act01 = {config.getBoolean("act01", true)};
        final boolean[] act02 = {config.getBoolean("act02", false)};
        final boolean[] act03 = {config.getBoolean("act03", false)};
        final boolean[] act04 = {config.getBoolean("act04", false)};
        final boolean[] act05 = {config.getBoolean("act05", false)};
        final boolean[] act06 = {config.getBoolean("act06", false)};
        final boolean[] act07 = {config.getBoolean("act07", false)};

        // If every flag is false, no branch runs: the string fields stay null, and time11 keeps
        // whatever an earlier view stored, which is null on the first run.
        if(act01[0]){
            titulo = M5_1Act.exerciseTitle11;
            desc = M5_1Act.exerciseDesc11;
            gif = M5_1Act.exerciseGifUrl11;
            video = M5_1Act.exerciseVideoUrl11;
            titulo_next = M5_1Act.exerciseTitle12;
            time11= M5_1Act.exerciseSeconds;
        }
        else if(act02[0]){
            titulo = M5_2Act.exercise11Title;
            desc = M5_2Act.exercise11Desc;
            gif = M5_2Act.exercise11Gif;
            video = M5_2Act.exercise11Video;
            titulo_next = M5_2Act.exercise12Title;
            time11= M5_2Act.exerciseSeconds;
        }
        else if(act03[0]){
            titulo = M5_3Act.exerciseTitle11;
            desc = M5_3Act.exerciseDesc11;
            gif = M5_3Act.exerciseGif11;
            video = M5_3Act.exerciseVideo11;
            titulo_next = M5_3Act.exerciseTitle12;
            time11= M5_3Act.workSeconds;
        }
        else if(act04[0]){
            titulo = M5_4Act.exerciseTitle11;
            desc = M5_4Act.exerciseDesc11;
            gif = M5_4Act.exerciseGif11;
            video = M5_4Act.exerciseVideo11;
            titulo_next = M5_4Act.exerciseTitle12;
            time11= M5_4Act.exerciseSecs;
        }
        else if(act05[0]){
            titulo = M5_5Act.exerciseTitle11;
            desc = M5_5Act.exerciseDesc11;
            gif = M5_5Act.exerciseGif11;
            video = M5_5Act.exerciseVideo11;
            titulo_next = M5_5Act.exerciseTitle12;
            time11= M5_5Act.exerciseSecs;
        }
        else if(act06[0]){
            titulo = M5_6Act.exercise11Title;
            desc = M5_6Act.exercise11Desc;
            gif = M5_6Act.exercise11Gif;
            video = M5_6Act.exercise11Video;
            titulo_next = M5_6Act.exercise12Title;
            time11= M5_6Act.exerciseSeconds;
        }
        else if(act07[0]){
            titulo = M5_7Act.title11;
            desc = M5_7Act.desc11;;
            gif = M5_7Act.gif11;
            video = M5_7Act.video11;
            titulo_next = M5_7Act.title12;
            time11= M5_7Act.timeExRes;
        }

        TextView txtExercise11 = view.findViewById(R.id.titulo);
        txtExercise11.setText(titulo);

        gifImageView =  view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gif).into(gifImageView);

        // Descripcion
        final String name = titulo;
        // Final copies captured by the info listener, holding the values chosen above.
        final String descrip = desc;
        final String enlace1 = gif;
        final String enlace2 = video;

        // Opencard Info
        ImageView ejercicio11 = view.findViewById(R.id.ejer11);
        // Height is in pixels and is written into the existing params object before the view is
        // first laid out.
        ejercicio11.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejercicio11.getLayoutParams();
        layoutParams.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details activity pauses the timer, and the workout does not resume
                // by itself on return: onResume leaves paused alone, so the user must tap
                // continue.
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
        // Whole seconds of work, used for both the starting length and the progress divisor;
        // parseInt throws NumberFormatException on a null or non-numeric string.
        timeWork = Integer.parseInt(time11);

        // Continuar
        ImageView aux2 = view.findViewById(R.id.continuar);
        aux2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while the timer is running, so a live countdown is not restarted
                // from an older timeLeftPaused.
                if (!paused) return;
                paused = false;
                skip = false;
                // A tap within one tick of pausing finds the old countdown still live.
                if (countdown != null) countdown.cancel();
                countdown = new TickCountdown(timeLeftPaused, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(paused || skip){
                            this.cancel();
                        }else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percentage of time left: with timeWork 30 the divisor is 300, so
                            // 30000 ms gives 100, 15000 gives 50 and anything under 300 gives 0.
                            int progressValue = (int) (millisUntilFinished / (timeWork * 10));
                            progressBar.setProgress(progressValue);
                            // Written only on unpaused ticks, so after a pause it holds the last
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
                // Only sets the flag; the countdown cancels itself on its next tick, and
                // timeLeftPaused keeps the last shown value for continue.
                if(prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.sn_pause));
                paused = true;
            }
        });

        // Anterior
        ImageView aux4 = view.findViewById(R.id.left);
        aux4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before navigating so the old countdown cancels on its next
                // tick and finishClase ignores any late finish.
                paused = true;
                skip = true;
                if(prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.pausa) + titulo );
                // "Previous" goes to RestAltFragment, but "next" and the natural finish
                // both go to WorkoutPauseFragment.
                showFragment(new RestAltFragment());
            }
        });

        // Siguiente
        ImageView aux = view.findViewById(R.id.right);
        aux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skip = true;
                // Announces the upcoming exercise with the same phrase finishClase uses.
                if(prefs.getBoolean("voz", true)) textToSpeaker.speak(getResources().getString(R.string.pausa) + titulo_next );
                showFragment(new WorkoutPauseFragment());
            }
        });

        // rotate
        int angle = 180;
        // The bar, the timer text and the speaker are all assigned before countdown.start below,
        // because onTick and finishClase use them.
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar is drawn mirrored as the percentage falls.
        progressBar.setRotation(angle);
        // Temporizador
        timerText = view.findViewById(R.id.timer);

        // init voz
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());
        // The first run covers the full duration in milliseconds, for example 45 seconds becomes
        // 45000.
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
        // Leaving the screen pauses the workout: the countdown stops on its next tick and stays
        // stopped until continue is tapped.
        paused = true;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Replaces whatever is in content_main through the parent fragment manager; no back-stack
     * entry is added, and commit schedules the change rather than running it at once.
     */
    public void showFragment(Fragment frag) {
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, frag);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Runs the ninth timed exercise of a HIIT mix routine: the first routine flag found in the
 * "Workout" preferences selects its title, description, GIF, video and duration, and a countdown
 * drives a seconds label and a progress bar. Every listener and countdown shares paused,
 * navigating and remainingMillis. A tick that finds either flag set cancels its countdown, and
 * onFinish then does nothing. Continue starts a new countdown from remainingMillis. A countdown
 * left to run out reaches onCountdownFinished, which beeps, speaks and replaces this fragment with
 * RestFragment.
 */
package app.hiit;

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
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause2.RestFragment;
import app.workout.pause2.PausePhaseFragment;
import com.bumptech.glide.Glide;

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

public class Exercise9Fragment extends Fragment {
    String title;
    String description ;
    String gifUrl;
    String videoUrl;
    String exerciseName;
    /**
     * Static, so one value is shared by all instances of this class; it is overwritten by each
     * onCreateView that finds a set routine flag.
     */
    public static String durationText;

    private int durationSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker voice = null;
    /**
     * Raised by pause, info, both arrows and onPause, and lowered only by continue; a tick that
     * finds it raised cancels its countdown.
     */
    private boolean paused = false;
    /**
     * Raised only by the arrows, so a countdown still pending during the fragment swap neither
     * touches views nor reaches onCountdownFinished.
     */
    private boolean navigating = false;
    /**
     * Milliseconds left at the last tick that ran with both flags clear; continue restarts from
     * here, and it is 0 until such a tick has happened.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    private GifImageView gifView;
    /**
     * The countdown currently in use, kept so continue can cancel it before building the next one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The routine is resolved before anything else because the views, the info extras and the
        // duration parse all read the chosen fields.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array and only index 0 is read; act01 defaults
        // to true, so routine 1 is used when nothing is stored.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        final boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        final boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        final boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        // Checked in order act01 to act10 and the first true flag wins, e.g. act02 and act07 both
        // true picks routine 2. With all false, nothing is assigned and durationText keeps its
        // previous static value or null.
        if (act01[0]) {
            title = Act01HMix.exercise9Title ;
            description = Act01HMix.exercise9Desc ;
            gifUrl = Act01HMix.exercise9Gif ;
            videoUrl = Act01HMix.exercise9Video ;
            exerciseName = Act01HMix.exercise9Title ;
            durationText = Act01HMix.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02HMix.exerciseTitle9 ;
            description = Act02HMix.exerciseDesc9 ;
            gifUrl = Act02HMix.exerciseGif09 ;
            videoUrl = Act02HMix.exerciseVideo09 ;
            exerciseName = Act02HMix.exerciseTitle9 ;
            durationText = Act02HMix.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03HMix.exercise9Title ;
            description = Act03HMix.exercise9Desc ;
            gifUrl = Act03HMix.exercise9Gif ;
            videoUrl = Act03HMix.exercise9Video ;
            exerciseName = Act03HMix.exercise9Title ;
            // Routine 3 exposes its duration as exerciseTime instead of exerciseSeconds.
            durationText = Act03HMix.exerciseTime;
        } else if (act04[0]) {
            title = Act04HMix.exerciseTitle09 ;
            description = Act04HMix.exerciseDesc09 ;
            gifUrl = Act04HMix.exerciseGif09 ;
            videoUrl = Act04HMix.exerciseVideo09 ;
            exerciseName = Act04HMix.exerciseTitle09 ;
            durationText = Act04HMix.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05HMix.exercise9Title ;
            description = Act05HMix.exercise9Desc ;
            gifUrl = Act05HMix.exercise9Gif ;
            videoUrl = Act05HMix.exercise9Video ;
            exerciseName = Act05HMix.exercise9Title ;
            durationText = Act05HMix.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06HMix.exercise09Title ;
            description = Act06HMix.exercise09Desc ;
            gifUrl = Act06HMix.exercise09Gif ;
            videoUrl = Act06HMix.exercise09Video ;
            exerciseName = Act06HMix.exercise09Title ;
            durationText = Act06HMix.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07HMix.title09 ;
            description = Act07HMix.desc09 ;
            gifUrl = Act07HMix.gifUrl09 ;
            videoUrl = Act07HMix.videoUrl09 ;
            exerciseName = Act07HMix.title09 ;
            durationText = Act07HMix.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08HMix.title09 ;
            description = Act08HMix.desc09 ;
            gifUrl = Act08HMix.gif09Url ;
            videoUrl = Act08HMix.video09Url ;
            exerciseName = Act08HMix.title09 ;
            durationText = Act08HMix.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09HMix.ex09Title ;
            description = Act09HMix.ex09Desc ;
            gifUrl = Act09HMix.ex09Gif ;
            videoUrl = Act09HMix.ex09Video ;
            exerciseName = Act09HMix.ex09Title ;
            durationText = Act09HMix.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10HMix.title09 ;
            description = Act10HMix.desc09 ;
            gifUrl = Act10HMix.gif09 ;
            videoUrl = Act10HMix.video09 ;
            exerciseName = Act10HMix.title09 ;
            durationText = Act10HMix.exerciseSeconds;
        }

        TextView titleText = view.findViewById(R.id.titulo);
        titleText.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF from gifUrl asynchronously and ties the load to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView mImageView = view.findViewById(R.id.ejer9);
        // This exercise's marker, R.id.ejer9, gets the ic_tool_8 icon.
        mImageView.setImageResource(R.drawable.ic_tool_8);

        int newHeight = 100;
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        // Height in pixels set on the existing params object; the freshly inflated view has not
        // been laid out yet, so its first layout picks up 100.
        layoutParams.height = newHeight;

        LinearLayout info = view.findViewById(R.id.info) ;
        // Final copies captured by the info listener, carrying the values resolved above to the
        // detail screen.
        final String titleText1 = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before leaving for the detail screen; coming back does not clear the
                // flag, so continue is needed to restart the timer.
                paused = true;
                Intent myIntent = new Intent(getContext(), DetailActCls.class);
                myIntent.putExtra("titulo", titleText1);
                myIntent.putExtra("desc", descText);
                myIntent.putExtra("gif", gifText);
                myIntent.putExtra("video", videoText);
                startActivity(myIntent);
            } });

        // "voz" controls spoken prompts and "pito" the end beep, both defaulting to on. The next
        // parse turns "45" into 45 and throws NumberFormatException for null or any non-integer
        // text.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Obteniendo la duración desde la rutina seleccionada.
        durationSeconds = Integer.parseInt(durationText);

        //Botón continuar
        ImageView continuar = view.findViewById(R.id.continuar);
        // Clears both flags so the new countdown's ticks run, and cancels the previous countdown
        // so no two timers update the label and bar at once.
        continuar.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                paused = false;
                navigating = false;
                long millis = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                // Mirrors the initial countdown's tick and finish logic, starting from the saved
                // milliseconds instead of the full duration.
                countdown = new TickCountdown(millis, 100) {
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining percentage, e.g. 45 s with 9,000 ms left gives 9000 ÷ 450
                            // = 20.
                            int progress = (int) (millisUntilFinished / (10 * durationSeconds));
                            progressBar.setProgress(progress);
                            // Stored only on live ticks, so a pause leaves the value that was on
                            // screen.
                            remainingMillis = millisUntilFinished;
                        } else {  cancel();  }}
                    public void onFinish() {
                        // Returns early when paused or navigating, so a countdown ending after the
                        // user paused or left does not replace the fragment again.
                        if (paused || navigating) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();
                // The prompt follows the countdown start, so speech is requested after the timer
                // is already running.
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    voice.speak(weiter);
                }
            }
        });

        //Botón de pausa
        ImageView pausa = view.findViewById(R.id.pausa);
        // Only sets paused; the current countdown cancels itself on its next tick and
        // remainingMillis holds the last shown value for continue.
        pausa.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    voice.speak(pause);
                }
                paused = true;
            }
        });

        // Botón anterior y siguiente
        ImageView leftBtn = view.findViewById(R.id.left);
        // Both flags go up before the swap, so any tick still queued cancels and onFinish returns
        // instead of replacing the fragment a second time.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String descanso = getResources().getString(R.string.pausa);
                    voice.speak(descanso + title);
                }
                // Left leads to PausePhaseFragment. Right and the natural end both lead to
                // RestFragment.
                replaceFragment(new PausePhaseFragment());
            } });
        ImageView rightBtn = view.findViewById(R.id.right);
        // Stops the timer exactly like the left arrow; title and exerciseName hold the same value,
        // so both arrows announce the same text.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String descanso = getResources().getString(R.string.pausa);
                    voice.speak(descanso + exerciseName);
                }
                replaceFragment(new RestFragment());
            } });

        // Inicializar la barra de progreso
        progressBar = view.findViewById(R.id.progressBar);
        // A 180-degree rotation draws the bar reversed while its value falls as time runs out.
        progressBar.setRotation(180);

        // Inicializar el TextView para el temporizador
        timerText = view.findViewById(R.id.timer);

        // Iniciar el sintetizador de voz
        voice = new TextToSpeaker();
        // Assigned before the countdown starts and before any click can be handled, so every speak
        // call finds voice set.
        voice.init(getContext());

        // Iniciar el temporizador
        long millis = durationSeconds * 1000;
        // Full duration is durationSeconds × 1000, e.g. 45 s gives 45,000 ms. The label shows
        // whole seconds by integer division, so 44,900 ms displays 44.
        countdown = new TickCountdown(millis, 100) {
            public void onTick(long millisUntilFinished) {
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Dividing by 10 × seconds equals ms × 100 ÷ (seconds × 1000), a remaining
                    // percentage: 30 s with 15,000 ms left gives 15000 ÷ 300 = 50.
                    int progress = (int) (millisUntilFinished / (10 * durationSeconds));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {  cancel();  }}
            public void onFinish() {
                if (paused || navigating) return;
                onCountdownFinished();
            }
        };
        countdown.start();
        return view;
    }

    //Método ejecutado cuando finaliza el temporizador
    private void onCountdownFinished() {
        // Set to 0 explicitly, since the final live tick may leave a small value on the bar.
        progressBar.setProgress(0);
        // The alert plays only when "pito" is on, the default.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String descanso = getResources().getString(R.string.pausa);
            voice.speak(descanso + exerciseName);

        }
        // Creación del siguiente fragmento
        replaceFragment(new RestFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen sets paused, so the countdown cancels on its next tick; onResume
        // leaves the flag alone, so only continue restarts it.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // Adds nothing; stopping the countdown relies on onPause having set paused first.
        super.onStop();


    }

    //Método para reemplazar fragmentos
    public void replaceFragment(Fragment someFragment) {
        // Replaces the content of R.id.content_main with the given fragment via the manager
        // holding this one; commit queues the transaction instead of running it at once.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment );
        transaction.commit();
    }
}

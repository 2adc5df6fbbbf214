/*
 * Runs one timed exercise screen. It picks the exercise from the first set flag in the "Workout"
 * preferences, shows its title and image, and counts down its length while updating a text field
 * and a progress bar. The countdown and the pause, continue, left and skip buttons share the
 * paused, skipping and remainingMillis fields. Pausing stops the timer at its next tick, and
 * continuing builds a fresh timer from the last remembered time. Finishing or skipping announces
 * the break and replaces this fragment with RestFragment2, with spoken cues and the alert sound
 * following the "voz" and "pito" settings in the default preferences.
 */
package exercise.ui2;

import com.bumptech.glide.Glide;

import static android.content.Context.MODE_PRIVATE;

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

import app.exercise14.RestFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.quarenor.resistancebandworkoutformenathome.R;

public class ExerciseFragment extends Fragment  {

    /**
     * Filled from the chosen exercise's static fields in onCreateView; spokenName is appended to
     * the spoken break announcement.
     */
    String title, description, gifUrl, videoUrl, spokenName;
    private TextView timerText; private ProgressBar progressBar; private GifImageView gifView;
    private SharedPreferences prefs;  private int seconds;
    private TextToSpeaker speaker = null;
    /**
     * Every tick and finish handler reads paused and skipping. remainingMillis is the time left at
     * the last tick and is the start value for a resumed countdown; it stays 0 until the first
     * tick has run.
     */
    private boolean paused = false, skipping = false; private long remainingMillis = 0;
    /**
     * Despite its name, this holds the chosen exercise length in seconds as text, which is parsed
     * into seconds further down; being static, it keeps its last value across instances.
     */
    public static String currentTitle;
    /**
     * The timer whose callbacks drive the views; continue cancels it and replaces it with a new
     * one.
     */
    private TickCountdown countdown;

    /**
     * Called from a countdown's onFinish only when neither flag is set. It clears the progress
     * bar, plays the alert if "pito" is on (default true), and speaks the break phrase followed by
     * spokenName if "voz" is on (default true). Only then does it swap in the rest screen.
     */
    private void onExerciseDone() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext()); }

        if (prefs.getBoolean("voz", true)) {
            String str = getResources().getString(R.string.pausa);
            String go = str + spokenName;
            speaker.speak(go);}
        navigateTo(new RestFragment2()); }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        android.content.SharedPreferences prf;
        prf = getActivity().getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read once into a one-element array; only act01 defaults to true, so with no
        // stored flags the first exercise is chosen.
        final boolean[] act01 = {prf.getBoolean(  "act01", true   )};
        final boolean[] act02 = {prf.getBoolean(  "act02", false  )};
        final boolean[] act03 = {prf.getBoolean(  "act03", false  )};
        final boolean[] act04 = {prf.getBoolean(  "act04", false  )};
        final boolean[] act05 = {prf.getBoolean(  "act05", false  )};
        final boolean[] act06 = {prf.getBoolean(  "act06", false  )};
        final boolean[] act07 = {prf.getBoolean(  "act07", false  )};

        // The first true flag wins, checked from act01 to act07. If none is true, title and the
        // other instance fields stay null and currentTitle keeps whatever it held before.
        if (act01[0]) {
            title = M1_1Act.title01;
            description = M1_1Act.desc01;
            gifUrl = M1_1Act.gif01;
            videoUrl = M1_1Act.video01;
            spokenName = M1_1Act.title02;
            // currentTitle must hold a decimal integer, because it is later passed to
            // Integer.parseInt, which throws NumberFormatException otherwise.
            currentTitle = M1_1Act.exerciseSeconds;
        } else


            if (act02[0]) {
                title = M1_2Act.exerciseName1;
                description = M1_2Act.exerciseDesc1;
                gifUrl = M1_2Act.exerciseGif1;
                videoUrl = M1_2Act.exerciseVideo1;
                spokenName = M1_2Act.exerciseName2;
                currentTitle = M1_2Act.exerciseSeconds;
            } else

                if (act03[0]) {
                    title = M1_3Act.exerciseTitle1;
                    description = M1_3Act.exerciseDesc1;
                    gifUrl = M1_3Act.exerciseImage1;
                    videoUrl = M1_3Act.exerciseVideo1;
                    spokenName = M1_3Act.exerciseTitle2;
                    currentTitle = M1_3Act.textSec;
                } else



                    if (act04[0]) {
                        title = M1_4Act.Exercise01Title;
                        description = M1_4Act.Exercise01Description;
                        gifUrl = M1_4Act.Exercise01GifUrl;
                        videoUrl = M1_4Act.Exercise01VideoUrl;
                        spokenName = M1_4Act.Exercise02Title;
                        currentTitle = M1_4Act.timeExerciseSeconds;
                    } else


                        if (act05[0]) {
                            title = M1_5Act.exerciseTitle1;
                            description = M1_5Act.exerciseDesc1;
                            gifUrl = M1_5Act.exerciseGif1;
                            videoUrl = M1_5Act.exerciseVideo1;
                            spokenName = M1_5Act.exerciseTitle2;
                            currentTitle = M1_5Act.exerciseSeconds;
                        } else


                            if (act06[0]) {
                                title = M1_6Act.title01;
                                description = M1_6Act.desc01;
                                gifUrl = M1_6Act.gif01Url;
                                videoUrl = M1_6Act.video01;
                                spokenName = M1_6Act.title02;
                                currentTitle = M1_6Act.exerciseSecs;
                            } else


                                if (act07[0]) {
            title = M1_7Act.exercise1Title;
            description = M1_7Act.exercise1Description;
            gifUrl = M1_7Act.exercise1GifUrl;
            videoUrl = M1_7Act.exercise1VideoUrl;
            spokenName = M1_7Act.exercise2Title;
            currentTitle = M1_7Act.exerciseSeconds;}




        TextView titulo = v.findViewById(R.id.titulo);
        titulo.setText(title);

            gifView = (GifImageView) v.findViewById ( R . id . gifImageView);

        Glide.with(this) .
                load(gifUrl) .
                into(gifView);


        // Copies taken after selection, read by the info click listener when it builds the details
        // intent.
        String titulo01 = this.title;
        String desc01 = this.description;
        String gifUrl01 = this.gifUrl;
        String videoUrl01 = this.videoUrl;


        ImageView ejer1 = v.findViewById(R.id.ejer1);
        ejer1.setImageResource(R.drawable.ic_tool_8);
        // Set before the first layout pass, so the 100-pixel height takes effect when the view is
        // first measured.
        ejer1.getLayoutParams().height = 100;



        LinearLayout infoExer1 =
                v.findViewById(R.id.info);
        infoExer1.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {

                // Opening the details screen pauses the countdown; it does not resume on return,
                // only the continue button restarts it.
                paused =
                        true;
                Intent detailsIntent = new Intent(getContext(), DetailActCls.class);


                detailsIntent.putExtra("titulo", titulo01);
                detailsIntent.putExtra("desc", desc01);

                detailsIntent.putExtra("gif", gifUrl01);

                detailsIntent.putExtra("video", videoUrl01);
                startActivity(detailsIntent);
            } });


        // to read shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // current seconds for exercise countdown
        seconds =
                Integer.parseInt(currentTitle);
        // continue
        ImageView continuar = v.findViewById(R.id.continuar);
        // Starts a fresh countdown from the time saved at the last tick, after cancelling the old
        // one.
        continuar.setOnClickListener(new View.OnClickListener() {
            // Both flags are cleared so the new timer's handlers act again; its start time is
            // remainingMillis, the value saved by the last tick before the pause.
            @Override public void onClick(View v) { paused = false; skipping = false; // start
                // a new
                // timer
                long millis = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same handlers as the first countdown: a tick while paused or skipping cancels
                // the timer, and finish calls onExerciseDone only when neither flag is set.
                countdown = new TickCountdown(millis, 100) {
                    @Override public void onFinish() { if (paused || skipping) return; onExerciseDone(); }
                    @Override public void onTick(long millisUntilFinished)
                    { if (paused || skipping){ cancel(); }
                    else{
                        // update timer text
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        // calculate progress
                        int progress = (int) (millisUntilFinished / (seconds * 10));

                        // update progress
                        progressBar.setProgress(progress);

                        // remember current time
                        remainingMillis = millisUntilFinished;

                    } }
                };
                countdown.start();
                // Announces resumption only when "voz" is on (default true).
                if (prefs.getBoolean("voz", true)) {
                    String str = getResources().getString(R.string.sn_weiter);
                    speaker.speak(str); }
            } });

        // Pausing only sets the flag; the running timer cancels itself on its next tick, and
        // remainingMillis keeps that tick's predecessor value for continue.
        ImageView pausa = v.findViewById(R.id.pausa); pausa.setOnClickListener(new
                                                                                       View.OnClickListener() { @Override public void onClick(View view) {
            if (prefs.getBoolean("voz", true)) {
                String str = getResources().getString(R.string.sn_pause);
                speaker.speak(str);

            } paused = true; } });

        // The left button behaves like pause: same announcement, same flag.
        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String str = getResources().getString(R.string.sn_pause);
                    speaker.speak(str); } paused = true; } });

        ImageView right = v.findViewById(R.id.right); right.setOnClickListener(new
                                                                                       View.OnClickListener() { @Override public void onClick(View view) {
            // Setting both flags makes the running timer cancel on its next tick and makes its
            // onFinish return without calling onExerciseDone, so no second navigation follows this
            // one.
            paused = true;
            skipping =
                    true;

            if (prefs.getBoolean("voz", true)) {
                String str = getResources().getString(R.string.pausa);
                String go = str + spokenName;
                speaker.speak(go); }

            navigateTo(new RestFragment2());
        } });




        // setup progress bar
        progressBar =
                v.findViewById(R.id.progressBar); progressBar.setRotation(180);




        // find views of our layout to show countdown
        timerText = v.findViewById(R.id.timer);
        // The speaker must exist before any click handler or onExerciseDone speaks; clicks arrive
        // only after onCreateView returns, so creating it here is early enough.
        speaker = new TextToSpeaker(); speaker.init(getContext());
        // counting down
        long millis =
                seconds * 1000;
        // The first countdown covers the full length, seconds × 1000 ms, so 30 seconds gives
        // 30000.
        countdown = new TickCountdown(millis, 100) {

            @Override public void onFinish() { if (paused || skipping) return; onExerciseDone(); }

            // Progress is millisUntilFinished divided by seconds × 10, a percentage of the full
            // length. With seconds = 30 and 15000 ms left, 15000 / 300 = 50; it starts near 100
            // and falls to 0. The timer text shows whole seconds, so 15999 ms reads 15.
            @Override public void onTick(long millisUntilFinished)
            { if (paused || skipping){ cancel(); }
            else{
                // update timer text
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // calculate progress
                int progress = (int) (millisUntilFinished / (seconds * 10));

                // update progress
                progressBar.setProgress(progress);

                // remember current time
                remainingMillis = millisUntilFinished;}

            }
        };
        countdown.start();

        return v; }

    /**
     * Leaving the foreground pauses the exercise; it stays paused until continue is tapped.
     */
    @Override public void onPause() { super.onPause(); paused = true; }
    @Override public void onStart()
    { super.onStart(); }
    @Override public void onStop()
    { super . onStop(); }

    /**
     * Replaces whatever fragment occupies content_main in the parent fragment manager, committing
     * without adding to the back stack.
     */
    public void navigateTo(Fragment fragmento) {
        FragmentTransaction transacion = getParentFragmentManager().beginTransaction(); transacion.replace(R.id.content_main,
                fragmento); transacion.commit();
    }
}

/*
 * Shows a timed rest screen before an exercise. It picks exercise data from one of ten workout
 * classes, using the first true flag in the "Workout" preferences. It then shows the upcoming
 * exercise's title and GIF, and counts the rest down with a 100 ms TickCountdown that updates a
 * text timer and a progress bar. The interrupted and skipped flags are shared by every click
 * listener, both countdowns and onPause: a tick that sees either one set cancels its countdown,
 * and onFinish returns early. Continuing starts a new countdown from remainingMillis. When a pause
 * finishes, or the user taps forward or back, the fragment replaces itself in content_main with
 * one of two timer fragments.
 */
package app.workout.pause7;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer2.ExerciseTimerFragmentB;
import app.workout.timer2.WorkoutTimerFragment2;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;

import com.bumptech.glide.Glide;

public class PauseFragment extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String previousName;
    /**
     * Kept as text and parsed into totalSeconds. Because it is static, its value outlives this
     * instance and is overwritten each time a workout branch below matches.
     */
    public static String pauseSeconds;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private int totalSeconds;

    /**
     * Set by the info, pause, back and forward buttons and by onPause, and cleared only by
     * continuar. A tick that sees it true cancels its own countdown.
     */
    private boolean interrupted = false;

    /**
     * Set by the back and forward buttons, which replace the fragment themselves. It keeps
     * onFinish from replacing it a second time.
     */
    private boolean skipped = false;

    /**
     * Updated on every uninterrupted tick, so it holds the time left as of the last tick before a
     * pause. Continuar restarts from it, and it is zero until the first tick.
     */
    private long remainingMillis = 0;
    /**
     * Holds the running countdown so continuar can cancel it before starting another.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);
        SharedPreferences workoutPreferences = getActivity().getSharedPreferences("Workout", 0);
        // Only act01 defaults to true, so when no flag has been stored the first workout is used.
        final boolean act01 [] = {workoutPreferences.getBoolean("act01", true)};
        final boolean act02 [] = {workoutPreferences.getBoolean("act02", false)};
        final boolean act03 [] = {workoutPreferences.getBoolean("act03", false)};
        final boolean act04 [] = {workoutPreferences.getBoolean("act04", false)};
        final boolean act05 [] = {workoutPreferences.getBoolean("act05", false)};
        final boolean act06 [] = {workoutPreferences.getBoolean("act06", false)};
        final boolean act07 [] = {workoutPreferences.getBoolean("act07", false)};
        final boolean act08 [] = {workoutPreferences.getBoolean("act08", false)};
        final boolean act09 [] = {workoutPreferences.getBoolean("act09", false)};
        final boolean act10 [] = {workoutPreferences.getBoolean("act10", false)};

        // The first true flag in act01 to act10 order wins. If none is true, nothing is assigned:
        // the instance fields stay null and pauseSeconds keeps the last stored value, and parseInt
        // below throws NumberFormatException if it was never set.
        if(act01[0]){
            previousName= Act01HN.exerciseTitle08;  title = Act01HN.exerciseTitle09; description = Act01HN.exerciseDesc09; gifUrl = Act01HN.exerciseGif09; videoUrl = Act01HN.exerciseVideo09; pauseSeconds = Act01HN.restSeconds;
        }else if(act02[0]){
            previousName= Act02HN.exerciseTitle08;  title = Act02HN.exerciseTitle09; description = Act02HN.exerciseDesc09; gifUrl = Act02HN.exerciseGif09; videoUrl = Act02HN.exerciseVideo09; pauseSeconds = Act02HN.restSeconds;
        }else if(act03[0]){
            previousName= Act03HN.exerciseName08;  title = Act03HN.exerciseName09; description = Act03HN.exerciseDesc09; gifUrl = Act03HN.gifUrl09; videoUrl = Act03HN.videoUrl09; pauseSeconds = Act03HN.restSecs;
        }else if(act04[0]){
            previousName= Act04HN.exerciseTitle8;  title = Act04HN.exerciseTitle9; description = Act04HN.exerciseDesc9; gifUrl = Act04HN.gifUrl9; videoUrl = Act04HN.videoUrl9; pauseSeconds = Act04HN.restSeconds;
        }else if(act05[0]){
            previousName= Act05HN.exercise8Title;  title = Act05HN.exercise9Title; description = Act05HN.exercise9Desc; gifUrl = Act05HN.exercise9Gif; videoUrl = Act05HN.exercise9Video; pauseSeconds = Act05HN.restSeconds;
        }else if(act06[0]){
            previousName= Act06HN.title8;  title = Act06HN.title9; description = Act06HN.desc9; gifUrl = Act06HN.gif9Url; videoUrl = Act06HN.video9Url; pauseSeconds = Act06HN.restSeconds;
        }else if(act07[0]){
            previousName= Act07HN.exercise8Title;  title = Act07HN.exercise9Title; description = Act07HN.exercise9Desc; gifUrl = Act07HN.exercise9Gif; videoUrl = Act07HN.exercise9Video; pauseSeconds = Act07HN.restSeconds;
        }else if(act08[0]){
            previousName= Act08HN.title08;  title = Act08HN.title09; description = Act08HN.desc09; gifUrl = Act08HN.gifUrl09; videoUrl = Act08HN.videoUrl09; pauseSeconds = Act08HN.restSecs;
        }else if(act09[0]){
            previousName= Act09HN.exercise8Title;  title = Act09HN.exercise9Title; description = Act09HN.exercise9Desc; gifUrl = Act09HN.gif9Url; videoUrl = Act09HN.exercise9Video; pauseSeconds = Act09HN.restSeconds;
        }else if(act10[0]){
            previousName= Act10HN.title8;  title = Act10HN.title9; description = Act10HN.desc9; gifUrl = Act10HN.gif9; videoUrl = Act10HN.video9; pauseSeconds = Act10HN.restSeconds;
        }

        TextView tituloEjercicio = view.findViewById(R.id.titulo);
        tituloEjercicio.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl into the view, with the request bound to this fragment's
        // lifecycle.
        Glide.with(PauseFragment.this).load(gifUrl).into(gifView);

        ImageView ejercicios = view.findViewById(R.id.ejer9);
        ejercicios.setImageResource(R.drawable.ic_ejercicios);
        ejercicios.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height is written in pixels straight into the existing layout params, which takes
        // effect because the view has not been laid out yet.
        ejercicios.getLayoutParams().height = 100;

        // Final copies of the chosen exercise's data, captured for the detail screen opened below.
        final String exTitle = title;
        final String exDesc = description;
        final String exGif = gifUrl;
        final String exVideo = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown on its next tick while the detail screen is open; the user
                // resumes with continuar.
                interrupted = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle);
                intent.putExtra("desc", exDesc);
                intent.putExtra("gif", exGif);
                intent.putExtra("video", exVideo);
                startActivity(intent);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The rest length in whole seconds. It also drives the progress math, where a value of
        // zero would make the integer division in onTick throw ArithmeticException.
        totalSeconds = Integer.parseInt(pauseSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the flag. The running countdown cancels itself on its next tick,
                // which leaves remainingMillis at the last value shown.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String partialText = getResources().getString(R.string.sn_pause);
                    speaker.speak(partialText);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Also keeps the countdown's onFinish from navigating after this replacement.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise before this pause, matching the timer fragment it
                    // goes back to.
                    speaker.speak(previousName);
                }
                replaceFragment(new ExerciseTimerFragmentB());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the upcoming exercise, the same one shown on this screen.
                    speaker.speak(title);
                }
                replaceFragment(new WorkoutTimerFragment2());
            }
        });

        ImageView weiter = view.findViewById(R.id.continuar);
        weiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String partialText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(partialText);
                }
                // Both flags must be cleared before the new countdown starts, otherwise its first
                // tick would cancel it.
                interrupted = false;
                skipped = false;

                long millis = remainingMillis;
                // Cancelling first keeps repeated taps from leaving two countdowns ticking at
                // once.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same tick and finish logic as the first countdown, but runs for
                // remainingMillis. The percentage still divides by the full totalSeconds, so the
                // bar resumes where it stopped.
                countdown = new TickCountdown(millis, 100) {
                    @Override
                    public void onFinish() {
                        // Skips the sound, speech and navigation if the user paused or skipped
                        // after the last tick.
                        if(interrupted || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new WorkoutTimerFragment2());
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!interrupted && !skipped) {
                            // Integer division truncates, so 2999 ms left shows as 2.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Dividing the milliseconds left by totalSeconds * 10 gives the
                            // percent left. With totalSeconds 30 and 15000 ms left, 15000 / 300 =
                            // 50.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelling from inside the tick stops this countdown within one 100
                            // ms interval of an interruption.
                            cancel();
                        }
                    }
                };
                countdown.start();
            }
        });

        long totalMillis = totalSeconds * 1000;
        // The first countdown starts as soon as the view is built, running for the whole rest with
        // 100 ms ticks.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onFinish() {
                if(interrupted || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // Zeroes the bar, since the last tick may have left it above zero.
                progressBar.setProgress(0);
                // Moves on to the next exercise's timer only when the whole pause ran without
                // interruption.
                replaceFragment(new WorkoutTimerFragment2());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!interrupted && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // percentage of the pause still left
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();

        // Return view at the end
        return view;
    }

    //DETENEMOS CRONOMETRO
    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown when the fragment leaves the foreground. Nothing clears the flag on
        // return, so the user restarts it with continuar.
        interrupted = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void replaceFragment(Fragment someFragment) {
        // Uses the parent fragment manager, so the new fragment goes into the host's content_main
        // container. commit() schedules the change rather than running it at once, and it throws
        // IllegalStateException if the host has already saved its state.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

}

/*
 * Runs the rest countdown shown between two exercises of whichever workout is flagged active in
 * the "Workout" preferences. It shows the next exercise and starts a countdown whose ticks update
 * a number and a progress bar. When the countdown runs out, it moves on to the next exercise
 * screen. The fields stopped and navigating are shared between the button listeners and the
 * countdown callbacks: any tick that sees either flag set cancels the countdown. The continue
 * button rebuilds the countdown from remainingMillis, the time left at the last tick.
 */
package app.workout4;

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

import app.exercise5.ExerciseTimerFragment;
import app.exercise5.ExerciseTimerFragment2;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class WorkoutPauseFragment extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    private TextToSpeaker tts = null;
    /**
     * Static, so the value outlives this instance; if no workout flag is true, the next instance
     * reuses the last value stored here.
     */
    public static String pauseDuration;
    private SharedPreferences prefs;
    private int totalSeconds;
    /**
     * Set by pause, info, the arrow buttons and onPause; the next tick cancels the countdown, and
     * onFinish then does nothing.
     */
    private boolean stopped = false;
    /**
     * Set only by the arrow buttons, which replace this fragment; it keeps a countdown that is
     * still running from also replacing it on finish.
     */
    private boolean navigating = false;
    /**
     * Updated on every tick that is not stopped, so it holds the milliseconds left at the last
     * accepted tick; continue restarts from this value.
     */
    private long remainingMillis = 0;
    String title, description, gifUrl, videoUrl;
    private GifImageView gifView;
    String previousExerciseName;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // act01 defaults to true and the others to false, so with no stored flags the first
        // workout is used.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};

        // Take the exercise data of the first active workout
        if (act01[0]) {
            previousExerciseName = Act01TEq.title3;
            title = Act01TEq.title4;
            description = Act01TEq.desc4;
            gifUrl = Act01TEq.gifUrl4;
            videoUrl = Act01TEq.videoUrl4;
            pauseDuration = Act01TEq.restSeconds;
        } else if (act02[0]) {
            previousExerciseName = Act02TEq.exerciseTitle3;
            title = Act02TEq.exerciseTitle4;
            description = Act02TEq.exerciseDesc4;
            gifUrl = Act02TEq.exerciseGif4;
            videoUrl = Act02TEq.videoExercise4;
            pauseDuration = Act02TEq.restSeconds;
        } else if (act03[0]) {
            previousExerciseName = Act03TEq.exercise3Title;
            title = Act03TEq.exercise4Title;
            description = Act03TEq.exercise4Desc;
            gifUrl = Act03TEq.exercise4GifUrl;
            videoUrl = Act03TEq.exercise4VideoUrl;
            pauseDuration = Act03TEq.restSeconds;
        } else if (act04[0]) {
            previousExerciseName = Act04TEq.title3;
            title = Act04TEq.title4;
            description = Act04TEq.desc4;
            gifUrl = Act04TEq.gif4;
            videoUrl = Act04TEq.video4;
            pauseDuration = Act04TEq.descanso;
        } else if (act05[0]) {
            previousExerciseName = Act05TEq.exerciseTitle3;
            title = Act05TEq.exerciseTitle4;
            description = Act05TEq.exerciseDesc4;
            gifUrl = Act05TEq.exerciseGif4;
            videoUrl = Act05TEq.exerciseVideo4;
            pauseDuration = Act05TEq.restSeconds;
        } else if (act06[0]) {
            previousExerciseName = Act06TEq.exerciseTitle3;
            title = Act06TEq.exerciseTitle4;
            description = Act06TEq.exerciseDesc4;
            gifUrl = Act06TEq.exerciseGif4;
            videoUrl = Act06TEq.videoUrl4;
            pauseDuration = Act06TEq.restSeconds;
        } else if (act07[0]) {
            previousExerciseName = Act07TEq.title3;
            title = Act07TEq.title4;
            description = Act07TEq.desc4;
            gifUrl = Act07TEq.gif4Url;
            videoUrl = Act07TEq.video4Url;
            pauseDuration = Act07TEq.timeRest;
        }
        else if (act08[0]) {
            previousExerciseName = Act08TEq.exercise3Title;
            title = Act08TEq.exercise4Title;
            description = Act08TEq.exercise4Desc;
            gifUrl = Act08TEq.exercise4Gif;
            videoUrl = Act08TEq.exercise4Video;
            pauseDuration = Act08TEq.restSeconds;
        }
        else if (act09[0]) {
            previousExerciseName = Act09TEq.exercise3Title;
            title = Act09TEq.exercise4Title;
            description = Act09TEq.exercise4Desc;
            gifUrl = Act09TEq.exercise4Gif;
            videoUrl = Act09TEq.exercise4Video;
            pauseDuration = Act09TEq.restSeconds;
        }
        else if (act10[0]) {
            previousExerciseName = Act10TEq.exerciseTitle3;
            title = Act10TEq.exerciseTitle4;
            description = Act10TEq.exerciseDesc4;
            gifUrl = Act10TEq.exerciseGif4;
            videoUrl = Act10TEq.exerciseVideo4;
            pauseDuration = Act10TEq.restSeconds;
        }


        TextView tit;
        ImageView ejer4;

        tit = root.findViewById(R.id.titulo);
        tit.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        ejer4 = root.findViewById(R.id.ejer4);
        ejer4.setImageResource(R.drawable.ic_ejercicios);
        ejer4.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Setting the height on the existing layout params before the view is laid out makes it
        // take effect at the first layout; the value is in raw pixels.
        ViewGroup.LayoutParams filas = ejer4.getLayoutParams();
        filas.height = 100;

        long duration;

        // Final copies of the values at this point, so the info listener sends these even if the
        // fields change later.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        LinearLayout info = root.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Halts the countdown while the detail screen is open. navigating stays false, so
                // on return the timer waits for continue.
                stopped = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);

            }
        });

        TextView texto = root.findViewById(R.id.textPausa);
        texto.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Expects pauseDuration to hold a decimal integer string such as "30"; parseInt throws on
        // anything else.
        totalSeconds = Integer.parseInt(pauseDuration);

        progressBar = root.findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes it drain from the opposite side as progress falls
        // from 100 toward 0.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);
        tts = new TextToSpeaker();
        tts.init(getContext());

        // For example, 30 seconds gives 30000 ms. The product is computed in int, then widened to
        // long.
        duration = totalSeconds * 1000;


        ImageView pausa = root.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only raises the flag; the running countdown cancels itself on its next tick, up
                // to 100 ms later, and remainingMillis keeps the last value it saw.
                stopped = true;

                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_pause);
                    tts.speak(voz);
                }

            }
        });

        ImageView left = root.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                // Both flags are set before the replace, so a tick or finish from the old
                // countdown that is still in flight does nothing.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise before the pause, matching the screen it goes back
                    // to.
                    String voz = previousExerciseName;
                    tts.speak(voz);
                }

                replaceFragment(new ExerciseTimerFragment());
            }
        });

        ImageView right = root.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces the upcoming exercise, the same one the countdown's finish moves
                    // to.
                    String voz = title;
                    tts.speak(voz);
                }

                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        ImageView continuar = root.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String voz = getResources().getString(R.string.sn_weiter);
                    tts.speak(voz);
                }

                // Both flags are cleared first; otherwise the new countdown would cancel itself on
                // its first tick.
                stopped = false;
                navigating = false;

                // Resume the countdown from where it was paused
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from the time left when the pause began, so the bar and number carry on
                // instead of resetting to the full duration.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (stopped || navigating) {
                            cancel();
                        } else {
                            long secondsRemaining = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(secondsRemaining));
                            // Same percentage formula as the first countdown, based on the full
                            // pause length rather than on the remaining time, so the bar keeps its
                            // scale after a resume.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Both finish handlers share this guard, so a countdown that finishes
                        // after a pause or a navigation plays no sound and does not navigate.
                        if (stopped || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String voz = title;
                            tts.speak(voz);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment2());
                    }

                };
                countdown.start();

            }
        });

        // The first countdown starts as soon as the view is created and ticks every 100 ms.
        countdown = new TickCountdown(duration, 100) {

            @Override
            public void onFinish() {
                // Both sound and speech default to on when the "pito" and "voz" settings have
                // never been stored.
                if (stopped || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String voz = title;
                    tts.speak(voz);
                }

                // Clears the bar before the swap, since the last tick can leave it slightly above
                // zero.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment2());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (stopped || navigating) {
                    cancel();
                } else {
                    // Integer division rounds down, so 2999 ms left shows "2".
                    long secondsRemaining = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(secondsRemaining));
                    // Percent of the pause left: ms / (seconds * 1000 / 100)
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    // Saved only on accepted ticks, so a tick that cancels leaves the previous
                    // value in place for continue.
                    remainingMillis = millisUntilFinished;
                }
            }

        };
        countdown.start();

        return root;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen halts the countdown through the shared flag. Coming back does not
        // restart it; the user has to tap continue.
        stopped = true;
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
     * Swaps the fragment in the content_main container without adding to the back stack, so Back
     * does not return to this pause screen.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

}

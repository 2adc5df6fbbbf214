/*
 * Runs one timed exercise from a routine: it picks the exercise whose flag is set in the "Workout"
 * preferences, shows its title and GIF, and counts its duration down in 100 ms ticks. The paused
 * and skipped flags are shared by every timer callback and button, and each tick cancels its own
 * timer as soon as either flag is set. Resuming builds a fresh TickCountdown from remainingMillis.
 * The screen is replaced by RestFragment2 when the countdown ends, or at once when the exercise is
 * skipped, with an optional beep and spoken announcement.
 */
package app.exercise5;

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
import app.workout4.RestFragment2;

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

/**
 * Timed exercise screen. It picks the current exercise from the "Workout" flags and counts its
 * duration down in 100 ms ticks. It moves on to RestFragment2 when the countdown finishes
 * or the exercise is skipped.
 */
public class ExerciseFragment extends Fragment {

    /**
     * Created and initialised in onCreateView before the first timer starts, because
     * onExerciseFinished and the button handlers call speak on it.
     */
    private TextToSpeaker voiceSpeaker = null;
    String exerciseTitle;
    String exerciseDescription;
    String exerciseGifUrl;
    String exerciseVideoUrl;

    /**
     * Holds the duration as text, read from the selected exercise class and parsed into
     * exerciseSeconds. Being static, it is shared by all instances and keeps its last value
     * between screens.
     */
    public static String exerciseDuration;
    /**
     * Whole seconds of the exercise; it sets the starting countdown length and is the divisor base
     * for the progress percentage.
     */
    private int exerciseSeconds;
    /**
     * Set by the pause, left, info and skip buttons and by onPause; only the continue button
     * clears it. While it is true, the next tick cancels the running timer.
     */
    private boolean paused = false;
    /**
     * Set only by the skip button. Together with paused, it stops a late onFinish from opening
     * RestFragment2 a second time after the skip has already replaced the screen.
     */
    private boolean skipped = false;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Last remaining time seen by a tick that was not paused. The continue button restarts the
     * countdown from this value.
     */
    private long remainingMillis = 0;
    /**
     * The most recently started countdown, kept so the continue button can cancel it before
     * starting a replacement; otherwise two timers would tick and write remainingMillis at once.
     */
    private TickCountdown activeTimer;
    String exerciseName;
    private SharedPreferences preferences;

    /**
     * Called from a timer's onFinish. It does nothing if the exercise was paused or skipped, so a
     * countdown that ends after a pause or skip does not advance the screen.
     */
    private void onExerciseFinished() {
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0);

        // Both sound settings come from the default shared preferences and count as on when the
        // key is missing.
        if(preferences.getBoolean("pito", true))
        {
            AlertSound.playAlert(getContext());
        }


        if(preferences.getBoolean("voz", true))
        {
            String pauseText = getResources().getString(R.string.pausa);
            String fullText = pauseText + exerciseName;
            voiceSpeaker.speak(fullText);
        }
        // The speech is queued before the fragment is replaced, so the announcement of the
        // exercise name can play while the rest screen appears.
        replaceFragment(new RestFragment2());}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // Only the first set flag in order act01 to act10 counts. act01 defaults to true, so
        // exercise 1 is chosen whenever its key is missing. If no flag is true, the fields keep
        // their earlier values.
        SharedPreferences prefs2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {prefs2.getBoolean("act01", true)};
        boolean[] act02 = {prefs2.getBoolean("act02", false)};
        boolean[] act03 = {prefs2.getBoolean("act03", false)};
        boolean[] act04 = {prefs2.getBoolean("act04", false)};
        boolean[] act05 = {prefs2.getBoolean("act05", false)};
        boolean[] act06 = {prefs2.getBoolean("act06", false)};
        boolean[] act07 = {prefs2.getBoolean("act07", false)};
        boolean[] act08 = {prefs2.getBoolean("act08", false)};
        boolean[] act09 = {prefs2.getBoolean("act09", false)};
        boolean[] act10 = {prefs2.getBoolean("act10", false)};

        if (act01[0]) {
            exerciseTitle = Act01TEq.title1;
            exerciseDescription = Act01TEq.desc1;
            exerciseGifUrl = Act01TEq.gifUrl1;
            exerciseVideoUrl = Act01TEq.videoUrl1;
            exerciseName = Act01TEq.title1;
            // Each exercise class names its fields differently, but every branch fills the same
            // five values, and exerciseName repeats the title for the spoken messages.
            exerciseDuration = Act01TEq.exerciseSeconds;
        }

        else if (act02[0]) {
            exerciseTitle = Act02TEq.exerciseTitle1;
            exerciseDescription = Act02TEq.exerciseDesc1;
            exerciseGifUrl = Act02TEq.exerciseGif1;
            exerciseVideoUrl = Act02TEq.videoExercise1;
            exerciseName = Act02TEq.exerciseTitle1;
            exerciseDuration = Act02TEq.workSeconds;
        }

        else if (act03[0]) {
            exerciseTitle = Act03TEq.exercise1Title;
            exerciseDescription = Act03TEq.exercise1Desc;
            exerciseGifUrl = Act03TEq.exercise1GifUrl;
            exerciseVideoUrl = Act03TEq.exercise1VideoUrl;
            exerciseName = Act03TEq.exercise1Title;
            exerciseDuration = Act03TEq.exerciseSeconds;
        }

        else if (act04[0]) {
            exerciseTitle = Act04TEq.title1;
            exerciseDescription = Act04TEq.desc1;
            exerciseGifUrl = Act04TEq.gif1;
            exerciseVideoUrl = Act04TEq.video1;
            exerciseName = Act04TEq.title1;
            exerciseDuration = Act04TEq.segundos1;
        }

        else if (act05[0]) {
            exerciseTitle = Act05TEq.exerciseTitle1;
            exerciseDescription = Act05TEq.exerciseDesc1;
            exerciseGifUrl = Act05TEq.exerciseGif1;
            exerciseVideoUrl = Act05TEq.exerciseVideo1;
            exerciseName = Act05TEq.exerciseTitle1;
            exerciseDuration = Act05TEq.exerciseSeconds;
        }

        else if (act06[0]) {
            exerciseTitle = Act06TEq.exerciseTitle1;
            exerciseDescription = Act06TEq.exerciseDesc1;
            exerciseGifUrl = Act06TEq.exerciseGif1;
            exerciseVideoUrl = Act06TEq.videoUrl1;
            exerciseName = Act06TEq.exerciseTitle1;
            exerciseDuration = Act06TEq.exerciseSeconds;
        }

        else if (act07[0]) {
            exerciseTitle = Act07TEq.title1;
            exerciseDescription = Act07TEq.desc1;
            exerciseGifUrl = Act07TEq.gif1Url;
            exerciseVideoUrl = Act07TEq.video1Url;
            exerciseName = Act07TEq.title1;
            exerciseDuration = Act07TEq.timeExercise;
        }
        else if (act08[0]) {
            exerciseTitle = Act08TEq.exercise1Title;
            exerciseDescription = Act08TEq.exercise1Desc;
            exerciseGifUrl = Act08TEq.exercise1Gif;
            exerciseVideoUrl = Act08TEq.exercise1Video;
            exerciseName = Act08TEq.exercise1Title;
            exerciseDuration = Act08TEq.exerciseSeconds;
        }
        else if (act09[0]) {
            exerciseTitle = Act09TEq.exercise1Title;
            exerciseDescription = Act09TEq.exercise1Desc;
            exerciseGifUrl = Act09TEq.exercise1Gif;
            exerciseVideoUrl = Act09TEq.exercise1Video;
            exerciseName = Act09TEq.exercise1Title;
            exerciseDuration = Act09TEq.workSeconds;
        }
        else if (act10[0]) {
            exerciseTitle = Act10TEq.exerciseTitle1;
            exerciseDescription = Act10TEq.exerciseDesc1;
            exerciseGifUrl = Act10TEq.exerciseGif1;
            exerciseVideoUrl = Act10TEq.exerciseVideo1;
            exerciseName = Act10TEq.exerciseTitle1;
            exerciseDuration = Act10TEq.exerciseSeconds;
        }

        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(exerciseTitle);

        gifView = rootView.findViewById(R.id.gifImageView);

        // Glide loads the GIF from the exercise URL asynchronously into the image view; loading is
        // tied to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl)
                .into(gifView);

        // Final copies so the anonymous click listener below can capture them.
        final String title = exerciseTitle;
        final String desc = exerciseDescription;
        final String gif = exerciseGifUrl;
        final String video = exerciseVideoUrl;


        int youImageResourceId = R.drawable.ic_tool_8;
        ImageView youImageView = rootView.findViewById(R.id.ejer1);
        youImageView.setImageResource(youImageResourceId);

        // Layout params height is in pixels; it is changed before the first layout pass, so no
        // explicit relayout request is needed.
        youImageView.getLayoutParams().height = 100;
        LinearLayout oneboton = rootView.findViewById(R.id.info);
        oneboton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausing before opening the detail screen makes the running timer cancel itself
                // on its next tick, keeping remainingMillis for the continue button.
                paused = true; // Marcar como pausado

                // Abrir la actividad de detalle con los datos correspondientes
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Obtener las preferencias compartidas
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if exerciseDuration is not a plain integer string. The
        // default preferences are assigned just above because the timer and buttons read them
        // later.
        exerciseSeconds = Integer.parseInt(exerciseDuration);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new timer exists, so its first tick is not
                // treated as paused and does not cancel itself.
                paused = false;
                skipped = false;
                // A new timer is needed; any earlier one is cancelled first. It resumes from
                // remainingMillis.
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                // Starts from remainingMillis, not the full duration. With 30 s total and a pause
                // at 12,400 ms left, the new countdown runs 12,400 ms with the same 100 ms
                // interval.
                TickCountdown timer3 = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {

                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the remaining time as a percentage of the full duration. With
                            // exerciseSeconds 30, the divisor is 300: 30,000 ms gives 100, 15,000
                            // ms gives 50 and 299 ms gives 0.
                            int progress = (int) (millisUntilFinished / (exerciseSeconds * 10));
                            progressBar.setProgress(progress);
                            // Only updated while running, so after a pause this holds the last
                            // value shown on screen.
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Stops within one 100 ms interval of a pause or skip, not at the
                            // instant the button is pressed.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onExerciseFinished performs the same paused and skipped checks, so a
                        // finish that follows a pause has no effect.
                        onExerciseFinished();

                    }
                };
                activeTimer = timer3;
                timer3.start();


                // Spoken after the timer has started, so the countdown does not wait for the
                // voice.
                if(preferences.getBoolean("voz", true)) {
                    String continuarText = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(continuarText);
                }
            }
        });

        // Botón "Pausa"
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(preferences.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(pauseText);
                }
                // Stopping is left to the timer's next tick. Only the continue button clears this
                // flag again.
                paused = true;
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true))
                {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(pauseText);
                }
                // Behaves the same as the pause button: speaks the pause text when voice is on and
                // sets paused.
                paused = true;
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before replacing the screen, so the running timer cancels
                // itself and any later onExerciseFinished returns early instead of opening a
                // second rest screen.
                paused = true;
                skipped = true;


                if(preferences.getBoolean("voz", true))
                {
                    String pauseText = getResources().getString(R.string.pausa);
                    String fullText = pauseText + exerciseName;
                    voiceSpeaker.speak(fullText);
                }




                // Moves on right away, without the beep played at a normal finish.
                replaceFragment(new RestFragment2());
            }
        });



        // The progress bar and timer text must be looked up before timer3.start below, because
        // every tick writes to them.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotar la ProgressBar 180 grados
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);


        // Must exist before the first timer runs and before any button can be pressed, since their
        // callbacks speak through it.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());

        // exerciseSeconds × 1000 is computed in int and then widened; 45 seconds gives 45,000 ms,
        // ticking every 100 ms.
        long millisInFuture = exerciseSeconds * 1000;
        long countDownInterval = 100;

        TickCountdown timer3 = new TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Integer division drops the fraction, so 29,950 ms shows "29" and the last
                    // 999 ms show "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (exerciseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    // This first timer follows the same stop rule as the resumed ones built by the
                    // continue button.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                onExerciseFinished();

            }
        };
        activeTimer = timer3;
        // Stored before starting so the continue button can cancel this first countdown.
        timer3.start();



        return rootView;

    }

    /**
     * Swaps the content_main container through the parent fragment manager. commit runs the
     * replacement asynchronously, not immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the countdown on its next tick. Coming back does not
        // resume it; the user must press continue.
        paused = true; // Marcar como pausado
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

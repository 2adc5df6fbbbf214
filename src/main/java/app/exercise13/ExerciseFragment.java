/*
 * Runs one timed exercise of a workout day. onCreateView reads which day flag is set in the
 * "Workout" preferences and copies that day's title, description, media links, spoken text and
 * duration into fields. It then fills the views and starts a countdown that ticks every 100 ms;
 * each accepted tick updates the seconds text, the progress bar and remainingMillis. Pause, info
 * and onPause only set flags, the running countdown cancels itself on its next tick, and resume
 * starts a fresh countdown from remainingMillis. When a countdown finishes unpaused, or an arrow
 * is pressed, the fragment is swapped in content_main for a pause screen, with optional beep and
 * speech.
 */
package app.exercise13;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause4.PauseFragment;
import app.workout.pause4.WorkoutPauseFragment;
import com.bumptech.glide.Glide;

public class ExerciseFragment extends Fragment {
    /**
     * Filled from the chosen day's class in onCreateView and read again later by the info click
     * listener.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    /**
     * Spoken after the pause word when the timer ends or the right arrow is pressed; the left
     * arrow speaks title instead.
     */
    String speechDescription;

    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;

    /**
     * paused stops the running countdown at its next tick; skipping is set only by the arrows and
     * also makes onTimerFinished return early.
     */
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Milliseconds left as of the last accepted tick; the resume button restarts counting from
     * this value.
     */
    private long remainingMillis = 0;
    /** Number of the latest countdown. Older countdowns stop on their next tick and never finish. */
    private int countdownId = 0;

    private int durationSeconds; // tiempo total actual (para progress)
    /**
     * Whole seconds as text, parsed into durationSeconds. Being static, it keeps its last value
     * across instances, so if no day flag is set the previous duration is reused.
     */
    public static String currentDuration;

    // Referencias a vistas
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;

    /**
     * Commit is asynchronous, so code after this call still runs in this fragment before the swap
     * happens.
     */
    public void replaceFragment(androidx.fragment.app.Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
    /**
     * Reached only from a countdown whose id is still current. The early return stops a countdown
     * that ends just after pause or an arrow press from beeping and navigating again. Beep and
     * voice stay on unless the "pito" and "voz" default preferences are stored as false.
     */
    private void onTimerFinished() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausaText = getResources().getString(R.string.pausa);
            speaker.speak(pausaText + speechDescription);
        }
        replaceFragment(new PauseFragment());
    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The chain below takes the first of act01 to act07 that is true, and act01 counts as true
        // when never stored. If none is true, the fields keep their earlier values.
        SharedPreferences sp = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] valDay01 = {sp.getBoolean("act01", true)};
        boolean[] valDay02 = {sp.getBoolean("act02", false)};
        boolean[] valDay03 = {sp.getBoolean("act03", false)};
        boolean[] valDay04 = {sp.getBoolean("act04", false)};
        boolean[] valDay05 = {sp.getBoolean("act05", false)};
        boolean[] valDay06 = {sp.getBoolean("act06", false)};
        boolean[] valDay07 = {sp.getBoolean("act07", false)};

        if(valDay01[0]) {
            title = M7_1Act.exercise9Title;
            description = M7_1Act.exercise9Desc;
            gifUrl = M7_1Act.exercise9Gif;
            videoUrl = M7_1Act.exercise9Video;
            speechDescription = M7_1Act.exercise10Title;
            currentDuration = M7_1Act.exerciseSeconds;
        }else if(valDay02[0]) {
            title = M7_2Act.title9;
            description = M7_2Act.desc9;
            gifUrl = M7_2Act.gifUrl9;
            videoUrl = M7_2Act.videoUrl9;
            speechDescription = M7_2Act.title10;
            currentDuration = M7_2Act.exerciseSecs;
        }else if(valDay03[0]) {
            title = M7_3Act.title09;
            description = M7_3Act.desc09;
            gifUrl = M7_3Act.gif09;
            videoUrl = M7_3Act.video09;
            speechDescription = M7_3Act.title10;
            currentDuration = M7_3Act.exerciseSeconds;
        }else if(valDay04[0]) {
            title = M7_4Act.exercise9Title;
            description = M7_4Act.exerciseDesc9;
            gifUrl = M7_4Act.exercise9Gif;
            videoUrl = M7_4Act.exercise9Video;
            speechDescription = M7_4Act.exercise10TitleText;
            currentDuration = M7_4Act.exerciseSeconds;
        }else if( valDay05[0]) {
            title = M7_5Act.title9;
            description = M7_5Act.desc9;
            gifUrl = M7_5Act.gif9;
            videoUrl = M7_5Act.video9;
            speechDescription = M7_5Act.title10;
            currentDuration = M7_5Act.exerciseSecs;
        }else if( valDay06[0]) {
            title = M7_6Act.exerciseTitle9;
            description = M7_6Act.exerciseDesc9;
            gifUrl = M7_6Act.exerciseGif9;
            videoUrl = M7_6Act.exerciseVideo9;
            speechDescription = M7_6Act.exerciseTitle10;
            currentDuration = M7_6Act.exerciseSeconds;
        }else if( valDay07[0]) {
            title = M7_7Act.exercise9Title;
            description = M7_7Act.exercise9Desc;
            gifUrl = M7_7Act.exercise9Gif;
            videoUrl = M7_7Act.exercise9Video;
            speechDescription = M7_7Act.exercise10Title;
            currentDuration = M7_7Act.timeExercise;
        }

        TextView titleOfExercise = v.findViewById(R.id.titulo);
        titleOfExercise.setText(title);

        // Cargar el GIF en gifImageView
        String gifUrl = this.gifUrl;
        gifView = v.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);



        ImageView tool = v.findViewById(R.id.ejer9);
        tool.setImageResource(R.drawable.ic_tool_8);

        // Only the params object is changed in place; because the view has not been laid out yet,
        // the 100-pixel height applies at its first layout.
        ViewGroup.LayoutParams params = tool.getLayoutParams();
        params.height = 100;  // nueva altura en píxeles

        LinearLayout info = v.findViewById(R.id.info);

        // Abrir el detalle del ejercicio
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing lets the time left survive while the detail screen is open; only the
                // resume button continues it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        // Holds the sound switches; assigned before any click or timer callback can read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        String durationText = currentDuration;
        // Throws NumberFormatException if the text is null or not a whole number; for example,
        // "30" gives 30 seconds.
        durationSeconds = Integer.parseInt(durationText);


        ImageView buttonResume = v.findViewById(R.id.continuar);
        buttonResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipping = false;
                // Taking a new id makes any countdown still running, including one from an earlier
                // tap, cancel itself on its next tick, so only one drives the display.
                final int id = ++countdownId;

                // Nuevo temporizador con lo que quedó
                new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        if (id == countdownId) onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (!paused && !skipping && id == countdownId) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Time left on a 0 to 100 scale of the full duration: with
                            // durationSeconds 30 and 15000 ms left, 15000 / 300 = 50.
                            int percent = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(percent);
                            remainingMillis = millisUntilFinished;
                        }
                        else {
                            // A stale, paused or skipped countdown stops here, and remainingMillis
                            // keeps the last accepted value.
                            cancel();
                        }
                    }
                }.start();

                if (prefs.getBoolean("voz", true)) {
                    String continuarText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continuarText);
                }
            }
        });

        ImageView buttonPause = v.findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String pausaText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausaText);
                }
                // Only the flag is set; the countdown stops within about 100 ms, and
                // remainingMillis holds the time to resume from.
                paused = true;
            }
        });

        ImageView buttonLeft = v.findViewById(R.id.left);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags stop the countdown and keep onTimerFinished from also replacing the
                // fragment.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausaText = getResources().getString(R.string.pausa);
                    speaker.speak(pausaText + title);
                }
                replaceFragment(new WorkoutPauseFragment());
            }
        });

        ImageView buttonRight = v.findViewById(R.id.right);
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leads to the same screen and speech as the timer ending, but without the alert
                // sound.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausaText = getResources().getString(R.string.pausa);
                    speaker.speak(pausaText + speechDescription);
                }
                replaceFragment(new PauseFragment());
            }
        });

        progressBar = v.findViewById(R.id.progressBar);
        // Rotated so the bar shrinks from the opposite side as progress falls.
        progressBar.setRotation(180);

        timerText = v.findViewById(R.id.timer);

        // Created after the listeners are set but before any click can reach them, since clicks
        // only arrive once the view is shown.
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        // Started only after progressBar and timerText are assigned, because every tick writes to
        // both; 30 seconds gives 30000 ms.
        final int firstId = ++countdownId;
        new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                if (firstId == countdownId) onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping && firstId == countdownId) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int percent = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(percent);
                    remainingMillis = millisUntilFinished;
                }
                else {
                    cancel();
                }
            }
        }.start();

        return v;
    }




    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the workout, and the user must press resume to continue.
        paused = true;
    }
}

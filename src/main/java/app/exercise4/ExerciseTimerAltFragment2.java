/*
 * Runs one timed exercise screen. onCreateView takes the first exercise whose "Workout" flag is
 * set, shows its title and animated image, and starts a countdown that updates a number and a
 * progress bar on each tick. Pausing raises the paused or skipping flag. The running countdown
 * checks it on its next tick and cancels itself, leaving remainingMillis as the point to resume
 * from. On time-out, back or skip, a sound or spoken cue may play and showFragment swaps in a
 * pause screen.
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
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import app.pause.PauseFragmentFirst;
import app.pause.PauseFragmentSecond;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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

public class ExerciseTimerAltFragment2 extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Static, so every instance of this class shares it. When no workout flag matches, it keeps
     * the text assigned last, which onCreateView then parses into durationSeconds.
     */
    public static  String durationText;
    String title, description, gifUrl, videoUrl, nextTitle;
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, back and skip buttons and by onPause. Each tick reads it and cancels
     * the countdown, and finishExercise returns early while it is set.
     */
    private boolean paused = false;
    /**
     * Set only by back and skip, together with paused, so finishExercise does not navigate again
     * after those buttons already did. The continue button clears it.
     */
    private boolean skipping = false;
    /**
     * Time left as of the last tick that ran while unpaused; the continue button restarts from
     * here. It stays 0 until a tick has run.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown = null;
    private SharedPreferences prefs;

    /**
     * Called from onFinish of either countdown. Plays the alert when "pito" is on and speaks the
     * pause text plus the next title when "voz" is on; both default to on when unset. It then
     * replaces this screen with PauseFragmentSecond.
     */
    private void finishExercise() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            speaker.speak(pause + nextTitle);
        }
        showFragment(new PauseFragmentSecond());
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Flags are checked in act01 to act07 order and the first true one wins. act01 defaults to
        // true and the rest to false, so with nothing stored the first branch runs.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {preferences.getBoolean("act01", true)};
        boolean[] act02 = {preferences.getBoolean("act02", false)};
        boolean[] act03 = {preferences.getBoolean("act03", false)};
        boolean[] act04 = {preferences.getBoolean("act04", false)};
        boolean[] act05 = {preferences.getBoolean("act05", false)};
        boolean[] act06 = {preferences.getBoolean("act06", false)};
        boolean[] act07 = {preferences.getBoolean("act07", false)};

        // Assign according to enabled index
        if (act01[0]) {
            // With act01 set, entry 8 of M5_1Act is shown and entry 9 is named as next. Each later
            // branch does the same with its own class.
            title = M5_1Act.exerciseTitle8;
            description = M5_1Act.exerciseDesc8;
            gifUrl = M5_1Act.exerciseGifUrl8;
            videoUrl = M5_1Act.exerciseVideoUrl8;
            nextTitle = M5_1Act.exerciseTitle9;
            durationText = M5_1Act.exerciseSeconds;
        }else if (act02[0]) {
            title = M5_2Act.exercise08Title;
            description = M5_2Act.exercise08Desc;
            gifUrl = M5_2Act.exercise08Gif;
            videoUrl = M5_2Act.exercise08Video;
            nextTitle = M5_2Act.exercise09Title;
            durationText = M5_2Act.exerciseSeconds;
        }else if (act03[0]) {

            title = M5_3Act.exerciseTitle8;
            description = M5_3Act.exerciseDesc8;
            gifUrl = M5_3Act.exerciseGif8;
            videoUrl = M5_3Act.exerciseVideo8;
            nextTitle = M5_3Act.exerciseTitle9;
            durationText = M5_3Act.workSeconds;
        }else if (act04[0]) {
            title = M5_4Act.exerciseTitle8;
            description = M5_4Act.exerciseDesc8;
            gifUrl = M5_4Act.exerciseGif8;
            videoUrl = M5_4Act.exerciseVideo8;
            nextTitle = M5_4Act.exerciseTitle9;
            durationText = M5_4Act.exerciseSecs;
        }else if (act05[0]) {
            title = M5_5Act.exerciseTitle8;
            description = M5_5Act.exerciseDesc8;
            gifUrl = M5_5Act.exerciseGif8;
            videoUrl = M5_5Act.exerciseVideo8;
            nextTitle = M5_5Act.exerciseTitle9;
            durationText = M5_5Act.exerciseSecs;
        }else if (act06[0]) {
            title = M5_6Act.exercise08Title;
            description = M5_6Act.exercise08Desc;
            gifUrl = M5_6Act.exercise08Gif;
            videoUrl = M5_6Act.exercise08Video;
            nextTitle = M5_6Act.exercise09Title;
            durationText = M5_6Act.exerciseSeconds;
        }else if (act07[0]) {
            title = M5_7Act.title8;
            description = M5_7Act.desc8;
            gifUrl = M5_7Act.gif8;
            videoUrl = M5_7Act.video8;
            nextTitle = M5_7Act.title9;
            durationText = M5_7Act.timeExRes;
        }

        TextView tv = view.findViewById(R.id.titulo);
        tv.setText(title);
        gifView = view.findViewById(R.id.gifImageView);

        Glide.with(this).load(gifUrl).into(gifView);

        // Marks the eighth step icon by swapping its image and setting its height to 100 pixels.
        // The view is not yet attached, so the height applies at the first layout.
        ImageView ejer8 = view.findViewById(R.id.ejer8);
        ejer8.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejer8.getLayoutParams();
        layoutParams.height = 100;

        // Copies of the chosen fields as they are now, handed to the info listener.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen pauses the countdown at its next tick; on return, the
                // user must press continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);

            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // durationText must hold a plain integer, or parseInt throws NumberFormatException; a
        // value of 0 would make the progress division throw.
        durationSeconds = Integer.parseInt(durationText);

        ImageView ivWeiter = view.findViewById(R.id.continuar);
        ivWeiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels any countdown still held and starts a new one from remainingMillis. A
                // tap while the timer is running therefore restarts from the last tick's value.
                paused = false;
                skipping = false;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping) {
                            cancel();
                            return;
                        }

                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        // durationSeconds * 10 turns the remaining millis into a percentage of the
                        // whole: for 30 seconds, 15000 left gives 15000 / 300 = 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);

                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        finishExercise();
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiter);
                }
            }
        });

        ImageView ivPause = view.findViewById(R.id.pausa);
        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // Only raises the flag; the countdown cancels itself on its next tick and
                // remainingMillis keeps the resume point.
                paused = true;
            }
        });

        ImageView atras = view.findViewById(R.id.left);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised so neither the tick nor finishExercise acts. The current
                // title is announced, not the next one.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + title);
                }
                showFragment(new PauseFragmentFirst());

            }
        });

        ImageView skip = view.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads to PauseFragmentSecond, the same screen finishExercise shows.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + nextTitle);
                }

                showFragment(new PauseFragmentSecond());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn, so the falling percentage drains the bar from the opposite end.
        progressBar.setRotation(180f);

        timerText = view.findViewById(R.id.timer);

        // Created after the listeners are set, which works because they only use it when clicked.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        int totalDurationMillis = durationSeconds * 1000;


        // The first countdown covers the full duration (30 seconds gives 30000) with a tick step
        // of 100.
        countdown = new TickCountdown(totalDurationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    cancel();
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);

                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                finishExercise();

            }
        };
        countdown.start();

        return view;
    }



    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the timer like the pause button does; only continue starts it
        // again.
        paused = true;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // Replaces whatever fills content_main in the parent fragment manager. commit schedules
        // the change rather than applying it at once.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Drives one timed exercise step: it picks the exercise from the first set "Workout" flag, shows
 * its title and animation, and counts down while updating a number and a reversed progress bar.
 * The buttons steer this through the shared paused and skipping flags. Pause, info and onPause
 * raise paused, and the countdown notices on its next tick and cancels itself. Continue starts a
 * new countdown from remainingMillis, but only after a pause. Time-out and skip lead to
 * PauseFragmentFirst, back leads to RestAltFragment3, and spoken and sound cues follow the "voz"
 * and "pito" settings.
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
import app.pause.RestAltFragment3;
import app.pause.PauseFragmentFirst;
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

public class ExerciseTimerFragment3 extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Static and shared across instances; a branch below overwrites it, and onCreateView parses it
     * into seconds.
     */
    public static  String durationText;
    String title, description, gifUrl, videoUrl, nextTitle;
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Read on every tick and by finishExercise. The continue button also uses it as a gate and
     * ignores taps while it is false.
     */
    private boolean paused = false;
    /**
     * Raised by back and skip, so a countdown that reaches its end afterward does not navigate a
     * second time.
     */
    private boolean skipping = false;
    /**
     * Updated on each unpaused tick and used as the length of the resumed countdown. It is 0
     * before the first tick.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown = null;
    private SharedPreferences prefs;

    /**
     * Does nothing if the timer was paused or skipped. Otherwise it zeroes the bar, cues the alert
     * and the next title as the settings allow, and moves to PauseFragmentFirst.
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
        showFragment(new PauseFragmentFirst());
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // A missing key reads as true only for act01, so that branch is the fallback when nothing
        // is stored.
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
            // For act01, entry 7 of M5_1Act is current and entry 8 is announced as next. The other
            // branches follow the same pattern with their own class.
            title = M5_1Act.exerciseTitle7;
            description = M5_1Act.exerciseDesc7;
            gifUrl = M5_1Act.exerciseGifUrl7;
            videoUrl = M5_1Act.exerciseVideoUrl7;
            nextTitle = M5_1Act.exerciseTitle8;
            durationText = M5_1Act.exerciseSeconds;
        }else if (act02[0]) {
            title = M5_2Act.exercise07Title;
            description = M5_2Act.exercise07Desc;
            gifUrl = M5_2Act.exercise07Gif;
            videoUrl = M5_2Act.exercise07Video;
            nextTitle = M5_2Act.exercise08Title;
            durationText = M5_2Act.exerciseSeconds;
        }else if (act03[0]) {

            title = M5_3Act.exerciseTitle7;
            description = M5_3Act.exerciseDesc7;
            gifUrl = M5_3Act.exerciseGif7;
            videoUrl = M5_3Act.exerciseVideo7;
            nextTitle = M5_3Act.exerciseTitle8;
            durationText = M5_3Act.workSeconds;
        }else if (act04[0]) {
            title = M5_4Act.exerciseTitle7;
            description = M5_4Act.exerciseDesc7;
            gifUrl = M5_4Act.exerciseGif7;
            videoUrl = M5_4Act.exerciseVideo7;
            nextTitle = M5_4Act.exerciseTitle8;
            durationText = M5_4Act.exerciseSecs;
        }else if (act05[0]) {
            title = M5_5Act.exerciseTitle7;
            description = M5_5Act.exerciseDesc7;
            gifUrl = M5_5Act.exerciseGif7;
            videoUrl = M5_5Act.exerciseVideo7;
            nextTitle = M5_5Act.exerciseTitle8;
            durationText = M5_5Act.exerciseSecs;
        }else if (act06[0]) {
            title = M5_6Act.exercise07Title;
            description = M5_6Act.exercise07Desc;
            gifUrl = M5_6Act.exercise07Gif;
            videoUrl = M5_6Act.exercise07Video;
            nextTitle = M5_6Act.exercise08Title;
            durationText = M5_6Act.exerciseSeconds;
        }else if (act07[0]) {
            title = M5_7Act.title7;
            description = M5_7Act.desc7;
            gifUrl = M5_7Act.gif7;
            videoUrl = M5_7Act.video7;
            nextTitle = M5_7Act.title8;
            durationText = M5_7Act.timeExRes;
        }


        TextView tv = view.findViewById(R.id.titulo);
        tv.setText(title);
        gifView = view.findViewById(R.id.gifImageView);

        Glide.with(this).load(gifUrl).into(gifView);

        // Enlarges the seventh step icon to a height of 100 pixels and gives it the ic_tool_8
        // image.
        ImageView ejer7 = view.findViewById(R.id.ejer7);
        ejer7.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejer7.getLayoutParams();
        layoutParams.height = 100;

        // Copies taken now, so the info listener passes these values to the detail screen.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open; it resumes
                // only through continue.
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

        // Precondition: durationText is decimal integer text, or parseInt throws
        // NumberFormatException. It must also be non-zero, since the progress step divides by it.
        durationSeconds = Integer.parseInt(durationText);


        ImageView ivWeiter = view.findViewById(R.id.continuar);
        ivWeiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring taps while running means remainingMillis is reused only after a pause
                // has stopped the ticks.
                if (!paused) {
                    return;
                }
                paused = false;
                skipping = false;
                // A tap within one tick of pausing finds the old countdown still live.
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

                        // Percentage of time left: a 40-second exercise with 10000 remaining gives
                        // 10000 / 400 = 25.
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
                    // Set after the spoken cue; the countdown itself only stops on its next tick.
                    paused = true;
                }
            });

        ImageView atras = view.findViewById(R.id.left);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising skipping too keeps a countdown that is still running from calling
                // finishExercise.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + title);
                }
                // Going back leads to RestAltFragment3, not to the pause screen that
                // finishExercise uses.
                showFragment(new RestAltFragment3());

            }
        });

        ImageView skip = view.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Announces the next title and goes to the same PauseFragmentFirst that
                // finishExercise uses.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + nextTitle);
                }
                showFragment(new PauseFragmentFirst());
            }
        });



        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the shrinking value empties the bar from the far end.
        progressBar.setRotation(180f);

        timerText = view.findViewById(R.id.timer);

        // Set up after the listeners, which only reach it on click, when it already exists.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        int totalDurationMillis = durationSeconds * 1000;

        // Full-length countdown, for example 45 seconds becomes 45000, ticking in steps of 100.
        // Each tick stops itself once paused or skipping is set.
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
        // Leaving the screen sets paused, so the next tick cancels the countdown and continue can
        // later resume from remainingMillis.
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
        // Puts the given fragment into content_main in place of this one. The commit on the next
        // line runs later, not within this call.
        fragmentTransaction.replace(R.id.content_main, fragment);

        fragmentTransaction.commit();
    }
}

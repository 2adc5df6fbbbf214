/*
 * Runs one timed exercise screen. It picks the exercise data of the first routine flagged in the
 * "Workout" preferences, shows its title and animated image, and counts its length down in 100 ms
 * ticks on a text timer and a progress bar. When the count ends, finishExercise beeps and speaks
 * as the default preferences allow, then swaps in RestFragment; the arrows swap in RestFragment or
 * PauseFragmentSecond at once. Every click listener and both countdowns share the paused and
 * skipping flags, and remainingMillis carries the time left from a stopped countdown to the one
 * that continue builds.
 */
package app.exercise4;

import com.bumptech.glide.Glide;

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

import app.pause.RestFragment;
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

/**
 * Shows one timed exercise of the routine flagged active in the "Workout" preferences. It counts
 * down `duration` seconds and then hands over to RestFragment, or goes there early
 * through the arrows.
 */
public class ExerciseFragment extends Fragment {
    /**
     * Set from the chosen routine's seconds as text and parsed into seconds in onCreateView; being
     * static, it keeps its value across instances of this fragment.
     */
    public static String duration;
    private SharedPreferences prefs;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;

    /**
     * Full exercise length in seconds; also the divisor that turns remaining milliseconds into a
     * percentage for the progress bar.
     */
    private int seconds;
    private TextView timerText;
    private ProgressBar progressBar;

    private TextToSpeaker speaker = null;
    /**
     * Set by pause, the info panel, the arrows and onPause; a running countdown cancels itself on
     * its next tick once this or skipping is true.
     */
    private boolean paused = false;
    private boolean skipping = false;

    /**
     * Time left at the last tick that ran while nothing was stopped; continue starts its new
     * countdown from here.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    private GifImageView gifView;

    /**
     * Plays the end-of-exercise cues and moves to the rest screen. The early return stops a
     * countdown that ends just after a pause or an arrow tap from announcing or replacing the
     * fragment a second time.
     */
    private void finishExercise() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        // Both cues default to on: "pito" gates the alert sound and "voz" the spoken text, which
        // is R.string.pausa followed directly by the next exercise's title.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String s1 = getResources().getString(R.string.pausa);
            String s2 = nextTitle;
            String s = s1 + s2;
            speaker.speak(s);
        }
        replaceFragment(new RestFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // act01 defaults to true and the rest to false, so with nothing saved the first routine is
        // used; if several flags are true, the earliest in the chain below wins.
        SharedPreferences info = getActivity().getSharedPreferences("Workout", 0);
        boolean[] act01 = {info.getBoolean("act01", true)};
        boolean[] act02 = {info.getBoolean("act02", false)};
        boolean[] act03 = {info.getBoolean("act03", false)};
        boolean[] act04 = {info.getBoolean("act04", false)};
        boolean[] act05 = {info.getBoolean("act05", false)};
        boolean[] act06 = {info.getBoolean("act06", false)};
        boolean[] act07 = {info.getBoolean("act07", false)};

        // take the exercise data of the routine marked active in the "Workout" preferences
        if (act01[0]) {
            title = M5_1Act.exerciseTitle9;
            description = M5_1Act.exerciseDesc9;
            gifUrl = M5_1Act.exerciseGifUrl9;
            videoUrl = M5_1Act.exerciseVideoUrl9;
            nextTitle = M5_1Act.exerciseTitle10;
            duration = M5_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M5_2Act.exercise09Title;
            description = M5_2Act.exercise09Desc;
            gifUrl = M5_2Act.exercise09Gif;
            videoUrl = M5_2Act.exercise09Video;
            nextTitle = M5_2Act.exercise10Title;
            duration = M5_2Act.exerciseSeconds;
        } else if (act03[0]) {
            title = M5_3Act.exerciseTitle9;
            description = M5_3Act.exerciseDesc9;
            gifUrl = M5_3Act.exerciseGif9;
            videoUrl = M5_3Act.exerciseVideo9;
            nextTitle = M5_3Act.exerciseTitle10;
            duration = M5_3Act.workSeconds;
        } else if (act04[0]) {
            title = M5_4Act.exerciseTitle9;
            description = M5_4Act.exerciseDesc9;
            gifUrl = M5_4Act.exerciseGif9;
            videoUrl = M5_4Act.exerciseVideo9;
            nextTitle = M5_4Act.exerciseTitle10;
            duration = M5_4Act.exerciseSecs;
        } else if (act05[0]) {
            title = M5_5Act.exerciseTitle9;
            description = M5_5Act.exerciseDesc9;
            gifUrl = M5_5Act.exerciseGif9;
            videoUrl = M5_5Act.exerciseVideo9;
            nextTitle = M5_5Act.exerciseTitle10;
            duration = M5_5Act.exerciseSecs;
        } else if (act06[0]) {
            title = M5_6Act.exercise09Title;
            description = M5_6Act.exercise09Desc;
            gifUrl = M5_6Act.exercise09Gif;
            videoUrl = M5_6Act.exercise09Video;
            nextTitle = M5_6Act.exercise10Title;
            duration = M5_6Act.exerciseSeconds;
        } else if (act07[0]) {
            title = M5_7Act.title9;
            description = M5_7Act.desc9;
            gifUrl = M5_7Act.gif9;
            videoUrl = M5_7Act.video9;
            nextTitle = M5_7Act.title10;
            duration = M5_7Act.timeExRes;
        }

        TextView textTit = view.findViewById(R.id.titulo);
        textTit.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        final String titleText = title;
        final String descText = description;
        final String gifLink = gifUrl;
        final String videoLink = videoUrl;

        ImageView imageMaterial;
        imageMaterial = view.findViewById(R.id.ejer9);
        imageMaterial.setImageResource(R.drawable.ic_tool_8);
        // Layout params heights are in pixels, so this is 100 px whatever the screen density.
        imageMaterial.getLayoutParams().height = 100;

        LinearLayout layout = view.findViewById(R.id.info);
        // Opening the detail screen sets paused, so the countdown cancels itself on its next tick
        // and waits for continue when the user comes back; the detail activity gets the values
        // copied above as the titulo, desc, gif and video extras.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titleText);
                i.putExtra("desc", descText);
                i.putExtra("gif", gifLink);
                i.putExtra("video", videoLink);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duration must be whole-number text: "30" gives 30 here and a 30 000 ms countdown below.
        seconds = Integer.parseInt(duration);

        // click on continue
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags and cancelling any running countdown before building a new
                // one keeps repeated taps from leaving two countdowns updating the timer; the new
                // one starts from the time left at the last visible tick.
                paused = false;
                skipping = false;

                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The pause and skip flags are checked here and in finishExercise, so a
                        // stop takes effect up to 100 ms later. remainingMillis keeps the last
                        // shown value for resuming.
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishExercise();
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_weiter);
                    speaker.speak(s);
                }
            }
        });

        // click on pause
        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken before the flag is set; the countdown stops at
                // its next tick and remainingMillis keeps the value continue resumes from.
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    speaker.speak(s);
                }
                paused = true;
            }
        });

        // click on modeLeft
        ImageView modeLeft = view.findViewById(R.id.left);
        modeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags before replacing stops the countdown and blocks
                // finishExercise, so only PauseFragmentSecond is shown; unlike the right arrow,
                // the spoken text names the current exercise, not the next.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String s1 = getResources().getString(R.string.pausa);
                    String s2 = title;
                    String s = s1 + s2;
                    speaker.speak(s);
                }
                replaceFragment(new PauseFragmentSecond());
            }
        });

        // click on modeRight
        ImageView modeRight = view.findViewById(R.id.right);
        modeRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right skips ahead exactly like a finished countdown: same announcement of
                // nextTitle, same RestFragment.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String s1 = getResources().getString(R.string.pausa);
                    String s2 = nextTitle;
                    String s = s1 + s2;
                    speaker.speak(s);
                }
                replaceFragment(new RestFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the shrinking progress is drawn from the opposite end.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        // Created before the countdown starts because finishExercise and the click listeners speak
        // through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown runs the full length, seconds * 1000 ms, ticking every 100 ms; it
        // starts only after progressBar, timerText and speaker are set, since its callbacks use
        // them.
        countdown = new TickCountdown(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Remaining time as a percentage of the full length: with seconds 30 and 15
                    // 000 ms left, 15 000 / 300 gives 50. The timer text uses whole seconds, so 2
                    // 999 ms shows 2.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;

                } else {
                    cancel();
                }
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
        // Leaving the screen stops the countdown at its next tick; it resumes only through the
        // continue button.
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

    /**
     * Swaps the given fragment into R.id.content_main through the parent fragment manager; both
     * rest screens are reached this way.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs a timed screen for one exercise. On creation it reads the plan flags, copies the chosen
 * plan's exercise data into fields, loads the animation and title, and starts a TickCountdown over
 * the plan's duration. Each tick updates the seconds text, the progress bar and remainingMillis.
 * Pause, info, the navigation buttons and onPause stop counting only by setting the paused and
 * skipped flags, which the next tick reads before cancelling itself. Continue builds a fresh
 * countdown from remainingMillis, and an unpaused finish runs onTimerFinished, which alerts,
 * speaks and swaps in RestSecondFragment.
 */
package app.exercise6;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.bumptech.glide.Glide;
import workout.pause.RestFirstFragment;
import workout.pause.RestSecondFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Timer screen for one exercise of the selected plan. The countdown ends in
 * RestSecondFragment. The left button leaves early for RestFirstFragment and the
 * right button for RestSecondFragment.
 */
public class ExerciseTimerFragmentOne extends Fragment {

    private GifImageView gifView;
    private TextView timerView;
    private ProgressBar progressBar;

    // Exercise duration in seconds, as text
    public static String workoutDuration;

    /**
     * Exercise data copied in onCreateView from the selected plan. The left button speaks title,
     * while the right button and the timer's end speak voiceText.
     */
    String title ;
    String description;
    String voiceText;
    String gifUrl;
    String videoUrl;

    /**
     * Full duration parsed from workoutDuration; used for the first countdown and as the base of
     * the progress divisor.
     */
    private int seconds;
    private SharedPreferences prefs;

    /**
     * Created and initialised in onCreateView before the first countdown starts; every speak call
     * comes from a click or countdown callback, which can only run after that.
     */
    private TextToSpeaker voice = null;

    /**
     * paused is cleared only by the continue button. skipped marks that this screen has already
     * navigated away, so a late onFinish must not navigate again. Every countdown callback checks
     * both flags instead of being cancelled directly by the buttons.
     */
    private boolean paused = false;
    private boolean skipped = false;

    /**
     * Milliseconds left at the last unpaused tick; continue restarts from this value, so time
     * already done before a pause is kept.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // The selected workout plan decides which exercise data is shown
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no stored flags the first plan is used. The flags
        // are tested in order and the first true one wins, e.g. act02 and act05 both true gives
        // plan 2. If every flag is false, no branch runs, the data fields stay null and
        // workoutDuration keeps its earlier static value.
        boolean[] exist1 = new boolean[]{preferences.getBoolean("act01", true)};
        boolean[] exist2 = new boolean[]{preferences.getBoolean("act02", false)};
        boolean[] exist3 = new boolean[]{preferences.getBoolean("act03", false)};
        boolean[] exist4 = new boolean[]{preferences.getBoolean("act04", false)};
        boolean[] exist5 = new boolean[]{preferences.getBoolean("act05", false)};
        boolean[] exist6 = new boolean[]{preferences.getBoolean("act06", false)};
        boolean[] exist7 = new boolean[]{preferences.getBoolean("act07", false)};

        if (exist1[0]) {
            description = Act01Full.exercise10Desc;
            title = Act01Full.exercise10Title;
            gifUrl = Act01Full.exercise09Gif;
            videoUrl = Act01Full.exercise10Video;
            voiceText = Act01Full.exercise11Title;

            // The plans name their duration fields differently, but each branch stores it here as
            // the text that parseInt reads below.
            workoutDuration = Act01Full.exerciseSeconds;
        } else if (exist2[0]) {
            description = Act02Full.exerciseDesc10;
            title = Act02Full.exerciseTitle10;
            gifUrl = Act02Full.exerciseGifUrl9;
            videoUrl = Act02Full.exerciseVideoUrl10;
            voiceText = Act02Full.exerciseTitle11;

            workoutDuration = Act02Full.exerciseWorkSecs;
        } else if (exist3[0]) {
            description = Act03Full.desc10;
            title = Act03Full.title10;
            gifUrl = Act03Full.gif09;
            videoUrl = Act03Full.video10;
            voiceText = Act03Full.title11;

            workoutDuration = Act03Full.exerciseTime;
        } else if (exist4[0]) {
            description = Act04Full.exerciseDesc10;
            title = Act04Full.exerciseTitle10;
            gifUrl = Act04Full.exerciseGif9;
            videoUrl = Act04Full.exerciseVideo10;
            voiceText = Act04Full.exerciseTitle11;

            workoutDuration = Act04Full.exerciseSeconds;
        } else if (exist5[0]) {
            description = Act05Full.exerciseDesc10;
            title = Act05Full.exerciseTitle10;
            gifUrl = Act05Full.exerciseGif9;
            videoUrl = Act05Full.exerciseVideo10;
            voiceText = Act05Full.exerciseTitle11;

            workoutDuration = Act05Full.exerciseSeconds;
        } else if (exist6[0]) {
            description = Act06Full.exerciseDesc10;
            title = Act06Full.exerciseTitle10;
            gifUrl = Act06Full.exerciseGif9;
            videoUrl = Act06Full.exerciseVideo10;
            voiceText = Act06Full.exerciseTitle11;

            workoutDuration = Act06Full.exerciseSeconds;
        } else if (exist7[0]) {
            description = Act07Full.exerciseDesc10;
            title = Act07Full.exerciseTitle10;
            gifUrl = Act07Full.exerciseGif9;
            videoUrl = Act07Full.exerciseVideo10;
            voiceText= Act07Full.exerciseTitle11;

            workoutDuration = Act07Full.exerciseSeconds;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the animation from gifUrl asynchronously and ties the request to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Copies taken now for the info listener, so it sends the values chosen above.
        final String finalTitle = title;
        final String finalDescription = description;
        final String videoUrlFinal = videoUrl;
        final String finalGifUrl = gifUrl;

        ImageView toolIcon = view.findViewById(R.id.ejer10);
        toolIcon.setImageResource(R.drawable.ic_tool_8);
        // The height is in pixels and takes effect when the view is first laid out.
        toolIcon.getLayoutParams().height = 100;

        ((LinearLayout) view.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open; counting
                // resumes only through the continue button.
                paused = true;

                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalTitle);
                i.putExtra("desc", finalDescription);
                i.putExtra("gif", finalGifUrl);
                i.putExtra("video", videoUrlFinal);

                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if workoutDuration is null or not a whole number.
        seconds = Integer.parseInt(workoutDuration);

        ((ImageView) view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;

                // Without this cancel, pressing continue while the timer runs would leave the old
                // countdown ticking too, since paused has just been cleared.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from remainingMillis rather than the full duration, e.g. a pause at
                // 12400 ms left gives a new 12400 ms countdown.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(paused || skipped) {
                            cancel();
                        } else {
                            timerView.setText(String.valueOf(millisUntilFinished/1000));
                            // Maps remaining time to 0..100: with seconds = 30 the divisor is 300,
                            // so 30000 ms gives 100 and 15000 ms gives 50. A duration of 0 would
                            // make the divisor zero.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                    @Override
                    public void onFinish() {
                        // A finish that arrives after a pause or skip is dropped, so the timer
                        // cannot open a rest screen on top of one already chosen.
                        if (paused || skipped) return;
                        onTimerFinished();
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.sn_weiter);
                    voice.speak(speech);
                }
            }
        });

        ((ImageView) view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.sn_pause);
                    voice.speak(speech);
                }
                // Only the flag is set; the running countdown cancels itself on its next tick, and
                // remainingMillis keeps the last unpaused value for continue.
                paused = true;
            }
        });

        ((ImageView) view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // skipped also makes a pending onFinish return, so the timer cannot replace
                // RestFirstFragment with RestSecondFragment afterwards.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.pausa);
                    voice.speak(speech + title);
                }

                replaceFragment(new RestFirstFragment());
            }
        });

        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.pausa);
                    voice.speak(speech + voiceText);
                }

                replaceFragment(new RestSecondFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated by 180 degrees the bar is drawn mirrored, so it drains from the other end as
        // progress falls from 100 to 0.
        progressBar.setRotation(180);
        timerView = view.findViewById(R.id.timer);

        voice = new TextToSpeaker();
        voice.init(getContext());

        // First countdown over the full duration, e.g. 30 seconds becomes 30000 ms.
        countdown = new TickCountdown(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(paused || skipped) {
                    cancel();
                } else {
                    // Integer division floors the shown seconds, e.g. 29999 ms shows 29.
                    timerView.setText(String.valueOf(millisUntilFinished/1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onTimerFinished();
            }
        };
        countdown.start();

        return view;
    }

    private void onTimerFinished() {
        // The last tick may have left the bar above zero, so it is cleared before leaving.
        progressBar.setProgress(0);

        // pito and voz both default to true, so the alert and speech stay on until a preference
        // turns them off.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String speech = getResources().getString(R.string.pausa);
            voice.speak(speech + voiceText);
        }

        replaceFragment(new RestSecondFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses counting, and nothing resumes it on return; the user has to
        // press continue.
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

    public void replaceFragment(Fragment someFragment) {
        // Replaces whatever occupies content_main in the parent manager; commit schedules the
        // transaction instead of running it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment );
        transaction.commit();
    }
}

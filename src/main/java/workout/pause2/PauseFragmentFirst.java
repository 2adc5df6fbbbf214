/*
 * Runs the rest countdown shown before exercise 12 of whichever routine the "Workout" preferences
 * mark active, with exercise 11 as the exercise behind it. onCreateView takes titles, media and
 * the rest length from the first M2_nAct class whose flag is true. It then fills the layout and
 * starts a countdown whose ticks update the timer text and progress bar. The click handlers and
 * onPause share the paused and skipped flags with the countdown callbacks: setting either flag
 * makes the next tick cancel the countdown, and continue clears both and starts a new countdown
 * from remainingMillis. When a countdown finishes unpaused, or left or right is pressed, the
 * fragment replaces itself in content_main with an exercise timer fragment.
 */
package workout.pause2;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;

import exercise6.ExerciseTimerFragment;
import exercise6.ExerciseTimerFragmentB;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class PauseFragmentFirst extends Fragment {

    /**
     * Filled once in onCreateView from the chosen M2_nAct class. title names the upcoming exercise
     * (12) and previousTitle the one before it (11), which the left button speaks.
     */
    String title, description, gifUrl, videoUrl, previousTitle;

    private TextToSpeaker speech = null;
    private SharedPreferences preferences;
    /**
     * Set by the pause, info, left and right handlers and by onPause. Only the continue handler
     * clears it, so the countdown stays stopped until continue is pressed.
     */
    private boolean paused = false;
    /**
     * Set only by left and right, always together with paused. It also blocks onFinish, so a
     * skipped rest never navigates on its own.
     */
    private boolean skipped = false;
    /**
     * Static, so one value is shared by every instance of this class and outlives them. Each
     * onCreateView overwrites it when a flag matches; if none matches, the value left by an
     * earlier instance is parsed instead.
     */
    public static String restDurationText;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private int restSeconds;
    /**
     * Milliseconds left as of the last unpaused tick, and continue restarts from here. It stays 0
     * until the first tick runs, so pressing continue before any tick starts a zero-length
     * countdown.
     */
    private long remainingMillis = 0;
    /**
     * Holds the current countdown. Continue cancels it before replacing it, so two countdowns
     * never drive the same views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Retrieve workout preferences
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no saved flags the first routine is used. The chain
        // below takes the first true flag in order 01 to 07, even if several are set.
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // If every flag is false, no branch runs. The String fields stay null and restDurationText
        // keeps its earlier value.
        if (act01[0]) {
            previousTitle = M2_1Act.exerciseTitle11;
            title = M2_1Act.exerciseTitle12;
            description = M2_1Act.exerciseDesc12;
            gifUrl = M2_1Act.exerciseGif12;
            videoUrl = M2_1Act.exerciseVideo12;
            restDurationText = M2_1Act.restTimeText;
        } else if (act02[0]) {
            previousTitle = M2_2Act.exerciseTitle11;
            title = M2_2Act.exerciseTitle12;
            description = M2_2Act.exerciseDesc12;
            gifUrl = M2_2Act.exerciseGif12;
            videoUrl = M2_2Act.exerciseVideo12;
            restDurationText = M2_2Act.restSeconds;
        } else if (act03[0]) {
            previousTitle = M2_3Act.exerciseTitle11;
            title = M2_3Act.exerciseTitle12;
            description = M2_3Act.exerciseDesc12;
            gifUrl = M2_3Act.exerciseGifUrl12;
            videoUrl = M2_3Act.exerciseVideoUrl12;
            restDurationText = M2_3Act.restSeconds;
        } else if (act04[0]) {
            previousTitle = M2_4Act.exerciseTitle11;
            title = M2_4Act.exerciseTitle12;
            description = M2_4Act.exerciseDesc12;
            gifUrl = M2_4Act.exerciseGif12;
            videoUrl = M2_4Act.exerciseVideo12;
            restDurationText = M2_4Act.restSeconds;
        } else if (act05[0]) {
            previousTitle = M2_5Act.exerciseTitle11;
            title = M2_5Act.exerciseTitle12;
            description = M2_5Act.exerciseDesc12;
            gifUrl = M2_5Act.exerciseGif12;
            videoUrl = M2_5Act.exerciseVideo12;
            restDurationText = M2_5Act.restSeconds;
        } else if (act06[0]) {
            previousTitle = M2_6Act.exerciseTitle11;
            title = M2_6Act.exerciseTitle12;
            description = M2_6Act.exerciseDesc12;
            gifUrl = M2_6Act.exerciseGif12;
            videoUrl = M2_6Act.exerciseVideo12;
            restDurationText = M2_6Act.timeRestSecs;
        } else if (act07[0]) {
            previousTitle = M2_7Act.exerciseTitle11;
            title = M2_7Act.exerciseTitle12;
            description = M2_7Act.exerciseDesc12;
            gifUrl = M2_7Act.gifUrl12;
            videoUrl = M2_7Act.videoUrl12;
            restDurationText = M2_7Act.restSeconds;
        }

        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageView = view.findViewById(R.id.ejer12);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
        // The existing params object is changed before the view is first laid out, so the 100
        // pixel height applies without calling setLayoutParams.
        imageParams.height = 100;

        // Snapshots of the values chosen above, captured by the info listener so the detail screen
        // gets this exercise's data.
        final String title2 = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        LinearLayout infoView = view.findViewById(R.id.info);
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting paused before leaving makes the next tick cancel the countdown, so the
                // rest does not run out behind the detail screen. Coming back does not restart it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        TextView pauseText = view.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if the text is null or not a plain integer. For "30",
        // restSeconds becomes 30.
        restSeconds = Integer.parseInt(restDurationText);

        progressBar = view.findViewById(R.id.progressBar);
        // A 180 degree rotation makes the bar run from the opposite end, so it drains toward that
        // side as progress falls.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        speech = new TextToSpeaker();
        speech.init(getContext());

        // The product is computed in int and then widened to long. For example, 30 seconds gives
        // 30000.
        long millsInFuture = restSeconds * 1000;

        // Set pause button click listener
        ImageView pauseBtn = view.findViewById(R.id.pausa);
        pauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only raises the flag. The countdown is cancelled on its next tick, and
                // remainingMillis keeps the last shown value for continue.
                paused = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
            }
        });

        // Set left button click listener
        ImageView leftBtn = view.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped is set with paused so that neither the tick handler nor onFinish acts
                // before the replacement commits.
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    speech.speak(previousTitle);
                }
                // Goes back to ExerciseTimerFragmentB after announcing previousTitle. Right and a
                // finished countdown instead go forward to ExerciseTimerFragment announcing title.
                replaceFragment(new ExerciseTimerFragmentB());
            }
        });

        // Set right button click listener
        ImageView rightBtn = view.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    speech.speak(title);
                }
                replaceFragment(new ExerciseTimerFragment());
            }
        });

        // Set continue button click listener
        ImageView continueBtn = view.findViewById(R.id.continuar);
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speech.speak(text);
                }
                // Both flags are cleared before the new countdown starts; otherwise its first tick
                // would cancel it again.
                paused = false;
                skipped = false;
                // Resume timer
                if (countdown != null) {
                    // Matters when continue is pressed while a countdown is still running. Without
                    // it, the old one would keep ticking, and both would write remainingMillis and
                    // could both replace the fragment.
                    countdown.cancel();
                }
                // Restarts from the last recorded remaining time with the same 100 argument as the
                // main timer. Pressing continue while it runs restarts from the last tick, so at
                // most one tick's time is repeated.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Scales the time left so a full rest gives 100. With restSeconds 30
                            // and 15000 ms left, 15000 / 300 gives 50. A restSeconds of 0 makes
                            // this division throw ArithmeticException.
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // Drops a finish that arrives after pause or skip, so a stopped or skipped
                        // rest never plays sounds or navigates.
                        if (paused || skipped) return;
                        // Both "pito" and "voz" default to true, so the alert and speech play
                        // unless turned off.
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            speech.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment());
                    }
                };
                countdown.start();
            }
        });

        // Main timer
        countdown = new TickCountdown(millsInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Besides continue, these flags are the only way a countdown stops early. Pause,
                // info, left, right and U0 all set paused.
                if (!paused && !skipped) {
                    // Integer division truncates, so 29950 ms shows as 29.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    // Written only on unpaused ticks, so it holds the value shown when the timer
                    // stopped.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    speech.speak(title);
                }
                // Clears the bar before the fragment is swapped out, since the last tick usually
                // leaves a small nonzero value.
                progressBar.setProgress(0);
                // Finishing the rest moves forward to ExerciseTimerFragment, the same destination
                // as the right button.
                replaceFragment(new ExerciseTimerFragment());
            }
        };
        // Starts as soon as the view is built, before onCreateView returns it.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, whether through replaceFragment or the info screen, makes any later
        // tick cancel the countdown. Nothing clears paused on return, so continue must be pressed.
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
     * Swaps this fragment out of content_main in the parent fragment manager. commit schedules the
     * change rather than applying it at once, so callbacks can still arrive; the flags set by
     * callers keep them from acting.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

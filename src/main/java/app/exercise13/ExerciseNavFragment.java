/*
 * Runs one timed exercise screen. It picks the active workout from the "Workout" preferences and
 * copies that workout's title, description, next title, GIF URL, video URL and duration from
 * static fields, then shows them and starts a countdown. The paused and navigating flags are
 * shared by every countdown and click handler, and each tick checks them and cancels itself, so
 * stopping the timer only needs a flag. Resuming builds a fresh countdown from remainingMillis,
 * the value the last tick stored. When time runs out, or left or right is tapped, the fragment
 * speaks a phrase and replaces itself in content_main with a pause fragment.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.workout.pause4.RestPauseAltFragment;
import app.workout.pause4.PauseFragment1;

public class ExerciseNavFragment extends Fragment {
    /**
     * Static, so every instance shares it and each onCreateView overwrites it; it holds the
     * duration in seconds as text and is parsed into durationSeconds.
     */
    public static String duration;
    String title, description, nextName, gifUrl, videoUrl;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextToSpeaker voice = null;
    /**
     * Set by the info, pause, left and right buttons and by onPause; while it is true the next
     * tick cancels its countdown and onCountdownFinished does nothing. Only the resume button
     * clears it.
     */
    private boolean paused = false;
    /**
     * Set only by left and right, which leave for another fragment; it blocks the finish path just
     * as paused does, so a late finish cannot replace the fragment a second time.
     */
    private boolean navigating = false;
    /**
     * Last remaining time seen by a tick, in milliseconds, and resume restarts from here. It stays
     * 0 until the first tick, so a resume before any tick builds a countdown of zero length.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;
    private int durationSeconds;
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio, container, false);


        // Only the first true flag from act01 to act07 is used. act01 defaults to true, so the
        // first workout is chosen when nothing is stored. If all are false, the text fields stay
        // null and duration keeps whatever an earlier screen stored.
        SharedPreferences sh = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] rbm01 = { sh.getBoolean("act01", true)};
        final boolean[] rbm02 = { sh.getBoolean("act02", false)};
        final boolean[] rbm03 = { sh.getBoolean("act03", false)};
        final boolean[] rbm04 = { sh.getBoolean("act04", false)};
        final boolean[] rbm05 = { sh.getBoolean("act05", false)};
        final boolean[] rbm06 = { sh.getBoolean("act06", false)};
        final boolean[] rbm07 = { sh.getBoolean("act07", false)};

        // Take the exercise data from the workout that is currently active
        if (rbm01[0]){
            title = M7_1Act.exercise2Title;
            description = M7_1Act.exercise2Desc;
            nextName = M7_1Act.exercise3Title;
            gifUrl = M7_1Act.exercise2Gif;
            videoUrl = M7_1Act.exercise2Video;
            duration = M7_1Act.exerciseSeconds;
        }else if(rbm02[0]){
            title = M7_2Act.title2;
            description = M7_2Act.desc2;
            nextName = M7_2Act.title3;
            gifUrl = M7_2Act.gifUrl2;
            videoUrl = M7_2Act.videoUrl2;
            duration = M7_2Act.exerciseSecs;
        }else if(rbm03[0]){
            title = M7_3Act.title02;
            description = M7_3Act.desc02;
            nextName = M7_3Act.title03;
            gifUrl = M7_3Act.gif02;
            videoUrl = M7_3Act.video02;
            duration = M7_3Act.exerciseSeconds;
        }else if (rbm04[0]){
            title = M7_4Act.exercise2Title;
            description = M7_4Act.exerciseDesc2;
            nextName = M7_4Act.exercise3Title;
            gifUrl = M7_4Act.exercise2Gif;
            videoUrl = M7_4Act.exercise2Video;
            duration = M7_4Act.exerciseSeconds;
        }else if (rbm05[0]){
            title = M7_5Act.title2;
            description = M7_5Act.desc2;
            nextName = M7_5Act.title3;
            gifUrl = M7_5Act.gif2;
            videoUrl = M7_5Act.video2;
            duration = M7_5Act.exerciseSecs;
        }else if (rbm06[0]){
            title = M7_6Act.exerciseTitle2;
            description = M7_6Act.exerciseDesc2;
            nextName = M7_6Act.exerciseTitle3;
            gifUrl = M7_6Act.exerciseGif2;
            videoUrl = M7_6Act.exerciseVideo2;
            duration = M7_6Act.exerciseSeconds;
        }else if (rbm07[0]) {
            title = M7_7Act.exercise2Title;
            description = M7_7Act.exercise2Desc;
            nextName = M7_7Act.exercise3Title;
            gifUrl = M7_7Act.exercise2Gif;
            videoUrl = M7_7Act.exercise2Video;
            duration = M7_7Act.timeExercise;
        }

        ((TextView) rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo)).setText(title);

        gifView = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        // Glide.with(this) ties the GIF load to this fragment's lifecycle.
        Glide.with((this)).load(gifUrl).into(gifView);

        // Final copies so the info click listener can capture the values chosen above.
        final String titleText = title;
        final String descriptionText = description;
        final String gifUrlText = gifUrl;
        final String videoUrlText = videoUrl;

        ImageView ejer2 = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer2);
        ejer2.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        // Layout params take pixels, so this is 100 px, not 100 dp; the view is not laid out yet,
        // so the new height applies on the first layout pass.
        ejer2.getLayoutParams().height = 100;
        LinearLayout intent = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        intent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the detail screen stops the timer at its next tick, and nothing restarts
                // it on return, so the user must press resume.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifUrlText);
                intent.putExtra("video", videoUrlText);

                startActivity(intent);
            }
        });


        // In these default preferences "voz" gates every speak call and "pito" gates the alert
        // sound, and both read as true when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // duration must be a decimal integer string, or parseInt throws NumberFormatException and
        // no view is returned. It must also be above zero, because the progress divisor
        // durationSeconds * 10 would otherwise be zero.
        durationSeconds = Integer.parseInt(duration);

        ImageView resume = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                navigating = false;

                // Cancelling the old countdown keeps two timers from updating the views and
                // calling onCountdownFinished.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from remainingMillis rather than the full duration, so the time already
                // done is kept.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || navigating) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Still scaled to the full duration, not to the resumed length: with
                        // durationSeconds 30 the divisor is 300, so 15000 ms left gives 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // voice is created further down in onCreateView, but clicks can only arrive after
                // onCreateView returns, so it is set by the time this runs.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    voice.speak(text);
                }
            }
        });

        ImageView pauseButton = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing only sets the flag; the countdown is cancelled by its own next tick, and
                // remainingMillis keeps the value from the tick before that.
                if (prefs.getBoolean("voz", true)) {
                    String textPause = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    voice.speak(textPause);
                }
                paused = true;
            }
        });

        ImageView leftamativo = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        leftamativo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigating is set as well as paused, so a finish that arrives after this click
                // cannot show a second fragment.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String textPausa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    // Left announces the current title, while right and the finish path announce
                    // nextName.
                    String text = title;
                    voice.speak(textPausa + text);
                }
                // Left goes to RestPauseAltFragment; right goes to PauseFragment1, the same screen
                // the end of the countdown shows.
                Fragment fragment = new RestPauseAltFragment();
                showFragment(fragment);
            }
        });

        ImageView rightactivo = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        rightactivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String textPausa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    String text = nextName;
                    voice.speak(textPausa + text);
                }
                Fragment fragment = new PauseFragment1();
                showFragment(fragment);
            }
        });

        progressBar = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored and empties toward the opposite side
        // as progress falls.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        voice = new TextToSpeaker();
        voice.init(getContext());

        // The first countdown covers the full duration, so 45 seconds gives 45000 ms. The product
        // is int arithmetic and is exact only up to 2147483 seconds.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once paused or left; the remaining time is kept for resuming
                if (paused || navigating) {
                    cancel();
                    return;
                }
                // Integer division shows whole seconds rounded down: 29950 ms shows 29, and the
                // final second shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Remaining time as a percentage of the full duration
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        countdown.start();

        return rootView;
    }

    /**
     * Runs when a countdown ends. The guard stops a finish that comes while paused or after left
     * or right from sounding, speaking or replacing the fragment.
     */
    private void onCountdownFinished() {
        if (paused || navigating) {
            return;
        }
        // Cleared explicitly because the last tick can leave a small non-zero value on the bar.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        // Speaks the pause phrase followed by nextName, the same as the right button, before
        // moving to PauseFragment1.
        if (prefs.getBoolean("voz", true)) {
            String text1 = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
            String text = nextName;
            voice.speak(text1 + text);
        }
        Fragment fragment = new PauseFragment1();
        showFragment(fragment);
    }

    @Override
    public void onPause() {
        // Leaving the foreground stops the timer through the flag; onStart does not restart it, so
        // only the resume button does.
        super.onPause();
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
     * Replaces whatever the parent fragment manager holds in content_main with the given fragment,
     * which removes this one; commit() schedules the change rather than running it at once.
     */
    public void showFragment(Fragment fragment){
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        ft.commit();
    }
}

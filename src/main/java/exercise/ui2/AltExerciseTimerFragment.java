/*
 * Runs a timed exercise screen for the routine that the "Workout" preferences select, taking
 * title, description, GIF, video and duration from that routine's entries ending in 07 or 7, with
 * the 08 or 8 title as the name announced next. onCreateView fills the layout, wires the buttons
 * and starts a TickCountdown over the full duration, whose ticks update the seconds text and the
 * progress bar and record the time left in remainingMillis. Every handler shares the paused and
 * skipped flags: setting either makes the running countdown cancel itself on its next tick and
 * stops its onFinish from acting. Continuar restarts from remainingMillis. A natural finish or
 * Next replaces this screen with ExerciseRestFragment, while Previous replaces it with
 * RestNextFragment.
 */
package exercise.ui2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import app.exercise14.RestNextFragment;
import app.exercise14.ExerciseRestFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * All exercise data is read in onCreateView, so the fields below are only meaningful once the view
 * has been created.
 */
public class AltExerciseTimerFragment extends Fragment {

    private TextView timerText;

    private ProgressBar progressBar;

    private SharedPreferences prefs;

    /**
     * Stays null until onCreateView creates and initialises it, before the view can receive any
     * click.
     */
    private TextToSpeaker speaker=null;

    /**
     * Shared by the countdown callbacks and every button handler; paused alone can be undone by
     * Continuar, while skipped is set only when leaving the screen.
     */
    private boolean paused=false, skipped=false;

    /**
     * Parsed from durationText; it sets both the countdown length and the progress scale.
     */
    private int durationSeconds;

    private GifImageView gifView;
    /**
     * Set by the routine branch in onCreateView; nextName is spoken when the countdown ends or
     * Next is pressed.
     */
    String title, description, gifUrl, videoUrl, nextName;

    /**
     * Holds the last millisUntilFinished a tick saw, so it is 0 until the first tick arrives.
     */
    private long remainingMillis = 0;

    /**
     * Static, so it is shared by every instance of this class and overwritten each time a view is
     * created.
     */
    public static String durationText;
    private TickCountdown countdown;

    /**
     * Called only from onFinish once both flags are false. It empties the bar, plays the beep if
     * "pito" is on and speaks the pause string plus nextName if "voz" is on (both default to
     * true), then leaves for the rest screen.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true))
            speaker.speak(getResources().getString(R.string.pausa)+ nextName);

        showFragment(new ExerciseRestFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // This private preference file holds the routine flags act01 to act07.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        // Each array holds one flag. act01 defaults to true, so with no stored flags the first
        // routine is used.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // The first true flag in order from act01 to act07 wins. If none is true, nothing is
        // assigned: the instance fields stay null, and the static durationText keeps whatever an
        // earlier instance stored.
        if (act01[0]) {
            title = M1_1Act.title07;
            description = M1_1Act.desc07;
            gifUrl = M1_1Act.gif07;
            videoUrl = M1_1Act.video07;
            nextName = M1_1Act.title08;
            durationText = M1_1Act.exerciseSeconds;

        } else if (act02[0]) {
            title = M1_2Act.exerciseName7;
            description = M1_2Act.exerciseDesc7;
            gifUrl = M1_2Act.exerciseGif7;
            videoUrl = M1_2Act.exerciseVideo7;
            nextName = M1_2Act.exerciseName8;
            durationText = M1_2Act.exerciseSeconds;

        } else if (act03[0]) {
            title = M1_3Act.exerciseTitle7;
            description = M1_3Act.exerciseDesc7;
            gifUrl = M1_3Act.exerciseImage7;
            videoUrl = M1_3Act.exerciseVideo7;
            nextName = M1_3Act.exerciseTitle8;
            durationText = M1_3Act.textSec;

        } else if (act04[0]) {
            title = M1_4Act.Exercise07Title;
            description = M1_4Act.Exercise07Description;
            gifUrl = M1_4Act.Exercise07GifUrl;
            videoUrl = M1_4Act.Exercise07VideoUrl;
            nextName = M1_4Act.Exercise08Title;
            durationText = M1_4Act.timeExerciseSeconds;

        } else if (act05[0]) {
            title = M1_5Act.exerciseTitle7;
            description = M1_5Act.exerciseDesc7;
            gifUrl = M1_5Act.exerciseGif7;
            videoUrl = M1_5Act.exerciseVideo7;
            nextName = M1_5Act.exerciseTitle8;
            durationText = M1_5Act.exerciseSeconds;

        } else if (act06[0]) {
            title = M1_6Act.title07;
            description = M1_6Act.desc07;
            gifUrl = M1_6Act.gif07Url;
            videoUrl = M1_6Act.video07;
            nextName = M1_6Act.title08;
            durationText = M1_6Act.exerciseSecs;

        } else if (act07[0]) {
            title = M1_7Act.exercise7Title;
            description = M1_7Act.exercise7Description;
            gifUrl = M1_7Act.exercise7GifUrl;
            videoUrl = M1_7Act.exercise7VideoUrl;
            nextName = M1_7Act.exercise8Title;
            durationText = M1_7Act.exerciseSeconds;

        }
        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl into gifView and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Final copies taken now, so the click handler below sends the values held at creation
        // time.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        ImageView mImageView;
        // Marks the ejer7 slot with ic_tool_8. The height of 100 pixels is written into the view's
        // own params object and takes effect at its first layout.
        mImageView = view.findViewById(R.id.ejer7);
        mImageView.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick, so it cannot finish and switch screens
                // while the detail activity is open.
                paused = true;
                Intent info = new Intent(getContext(), DetailActCls.class);
                info.putExtra("titulo", p);
                info.putExtra("desc", q);
                info.putExtra("gif", r);
                info.putExtra("video", s);
                startActivity(info);
            }
        });

        prefs= PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if durationText is null or not an integer. For example,
        // "30" gives 30.
        durationSeconds = Integer.parseInt(durationText);

        // Continuar button
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be cleared, or the new countdown would cancel itself on its
                // first tick.
                paused = false;
                skipped = false;

                // déjalo arrancar siempre desde remainingMillis
                long startMillis = remainingMillis;

                // A fresh countdown for each press. The one before is cancelled first.
                if (countdown != null) {
                    // Without this cancel, an older countdown could keep ticking alongside the new
                    // one and both could reach onCountdownFinished.
                    countdown.cancel();
                }
                countdown = new TickCountdown(startMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                        // durationSeconds * 10 is one hundredth of the total milliseconds, so the
                        // quotient is the percent left. For example, 30 s with 15000 ms left gives
                        // 15000 / 300 = 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);

                        // memoriza lo que queda justo aquí
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Stops a paused or skipped run from moving to the rest screen.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // voz “Continúa”…
                if (prefs.getBoolean("voz", true)) {
                    String nextMsg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(nextMsg);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown keeps running until its next tick sees paused, so remainingMillis
                // keeps the last shown value, and Continuar resumes from it.
                if (prefs.getBoolean("voz", true)) {
                    String nextMsg = getResources().getString(R.string.sn_pause);
                    speaker.speak(nextMsg);
                }
                paused = true;
            }
        });

        // Previous button
        ImageView prev = view.findViewById(R.id.left);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets both flags before replacing the fragment, so the old countdown neither
                // updates the detached views nor calls onCountdownFinished.
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks this exercise's own title, unlike Next, which speaks nextName.
                    String nextMsg = getResources().getString(R.string.pausa)+title;
                    speaker.speak(nextMsg);
                }
                // Previous returns to RestNextFragment, the pause that
                // ExerciseTimerFragment shows when it ends.
                showFragment(new RestNextFragment());
            }
        });

        // Next button
        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as a natural finish, except the beep is not played and the countdown is
                // abandoned.
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String nextMsg = getResources().getString(R.string.pausa)+nextName;
                    speaker.speak(nextMsg);
                }
                showFragment(new ExerciseRestFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the falling progress drains from the opposite side.
        progressBar.setRotation(180);

        timerText=view.findViewById(R.id.timer);

        speaker=new TextToSpeaker();
        speaker.init(getContext());

        // Computed in int, then widened. For example, 30 s gives 30000 ms.
        long millisInFuture = durationSeconds * 1000;

        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Returning early leaves remainingMillis at the previous tick's value, which
                // Continuar uses.
                if (paused ){
                    cancel();
                    return;
                }

                if (skipped) {
                    cancel();
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                int progressbar = (int) (millisUntilFinished /(durationSeconds * 10));
                progressBar.setProgress(progressbar);

                // Continuar restarts from this value.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Same guard as in Continuar's countdown, for a run paused or skipped before its
                // final tick.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the countdown. Nothing restarts it on return, so the user
        // must press Continuar.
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
     * Replaces whatever occupies content_main in the parent fragment manager. No back-stack entry
     * is added, so Back does not return here. commit schedules the change rather than running it
     * at once.
     */
    public void showFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getParentFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);

        fragmentTransaction.commit();
    }

}

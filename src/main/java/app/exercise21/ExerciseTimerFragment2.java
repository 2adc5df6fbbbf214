/*
 * Runs one timed exercise step of a workout. onCreateView picks the exercise text, animation and
 * duration from the first routine flag set in the "Workout" preferences, fills the shared layout,
 * and starts a countdown that ticks every 100 ms. The paused and skipped fields are shared by the
 * click handlers, both countdowns, onPause and onTimerFinished. Handlers only set these flags, and
 * a running countdown cancels itself on its next tick when either is true. Continue builds a fresh
 * countdown from remainingMillis, the last value a tick recorded. A countdown that finishes
 * unpaused signals the end and replaces this fragment with CompletionFragment through navigateTo.
 */
package app.exercise21;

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
import app.workout.pause10.PauseTwoFragment;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;

/**
 * Timed screen for the fifteenth exercise of the selected M3 routine. A countdown starts when the
 * view is created. Pause, info and skip stop it through the paused and skipped flags, and continue
 * restarts it from remainingMillis. When it reaches zero, the screen moves on to CompletionFragment.
 */
public class ExerciseTimerFragment2 extends Fragment {
    /**
     * Created and initialised near the end of onCreateView. Every spoken cue goes through it, and
     * click handlers can only fire after that method returns.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, left skip and onPause, and cleared only by continue. While it is true, a
     * running countdown stops at its next tick and onTimerFinished does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by left skip and cleared by continue. It stops a countdown the same way paused
     * does.
     */
    private boolean skipped = false;

    private ProgressBar progressBar;
    private TextView timerView;

    /**
     * Exercise length in seconds, parsed from durationText. It also sets the scale for the
     * progress percentage.
     */
    private int durationSec;
    /**
     * Milliseconds left as of the last tick that ran unpaused. It stays 0 until the first tick and
     * is the length that continue restarts from.
     */
    private long remainingMillis = 0;
    /**
     * The countdown last started, kept so continue can cancel it before starting a replacement.
     * This way two countdowns never update the view at once.
     */
    private TickCountdown activeTimer = null;

    private SharedPreferences prefs;
    String title;
    String description;
    String gifUrl;
    String videoUrl;


    /**
     * Static, so one value is shared by all instances and carries over between onCreateView calls.
     * Each branch below overwrites it with the routine's seconds as text, which must parse as an
     * int.
     */
    public static String durationText;

    private GifImageView gifView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Each actNN flag marks one routine, and the chain below takes the first true one in
        // order. act01 defaults to true, so with no stored flags routine 1 is used. If all flags
        // read false, title and the URLs stay null and durationText keeps its previous value.
        SharedPreferences prefswo = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {prefswo.getBoolean("act01", true)};
        final boolean[] act02 = {prefswo.getBoolean("act02", false)};
        final boolean[] act03 = {prefswo.getBoolean("act03", false)};
        final boolean[] act04 = {prefswo.getBoolean("act04", false)};
        final boolean[] act05 = {prefswo.getBoolean("act05", false)};
        final boolean[] act06 = {prefswo.getBoolean("act06", false)};
        final boolean[] act07 = {prefswo.getBoolean("act07", false)};

        if (act01[0]) {

            title = M3_1Act.exerciseTitle15;
            description = M3_1Act.exerciseDesc15;
            gifUrl = M3_1Act.exerciseGif15;
            videoUrl = M3_1Act.exerciseVideo15;
            durationText = M3_1Act.workSeconds;

        } else if (act02[0]) {

            title = M3_2Act.exerciseTitle15;
            description = M3_2Act.exerciseDesc15;
            gifUrl = M3_2Act.exerciseGif15;
            videoUrl = M3_2Act.exerciseVideo15;
            durationText = M3_2Act.exerciseSeconds;

        } else if (act03[0]) {

            title = M3_3Act.exerciseTitle16;
            description = M3_3Act.exerciseDesc15;
            gifUrl = M3_3Act.exerciseGif15;
            videoUrl = M3_3Act.exerciseVideo15;
            durationText = M3_3Act.exerciseSeconds;

        } else if (act04[0]) {

            title = M3_4Act.exerciseTitle15;
            description = M3_4Act.exerciseDesc15;
            gifUrl = M3_4Act.exerciseGif15;
            videoUrl = M3_4Act.exerciseVideo15;
            durationText = M3_4Act.workSeconds;

        } else if (act05[0]) {

            title = M3_5Act.exerciseTitle15;
            description = M3_5Act.exerciseDesc15;
            gifUrl = M3_5Act.exerciseGif15;
            videoUrl = M3_5Act.exerciseVideo15;
            durationText = M3_5Act.timeExercise;

        } else if (act06[0]) {

            title = M3_6Act.exercise15Title;
            description = M3_6Act.exercise15Desc;
            gifUrl = M3_6Act.exercise15Gif;
            videoUrl = M3_6Act.exercise15Video;
            durationText = M3_6Act.exerciseSeconds;

        }else if (act07[0]) {

            title = M3_7Act.exerciseTitle15;
            description = M3_7Act.exerciseDesc15;
            gifUrl = M3_7Act.exerciseGif15;
            videoUrl = M3_7Act.exerciseVideo15;
            durationText = M3_7Act.timeExercise;

        }

        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);

        gifView = view.findViewById(R.id.gifImageView); // Obtiene GifImageView desde el diseño XML

        // Carga el GIF en GifImageView
        Glide.with(this).load(gifUrl).into(gifView);


        // Copies captured by the info handler, so it sends the values chosen here.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        ImageView ejerImage = view.findViewById(R.id.ejer15);
        ejerImage.setImageResource(R.drawable.ic_tool_8);
        // The layout-params height is in pixels, not dp.
        ejerImage.getLayoutParams().height = 100;


        LinearLayout infoArea = view.findViewById(R.id.info);
        infoArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks paused without a spoken cue, so the countdown stops while the detail
                // screen is open. The user resumes with continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);

                startActivity(intent);

            }
        });

        prefs =  PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or is not a whole number.
        durationSec = Integer.parseInt(durationText);

        ImageView continueArea = view.findViewById(R.id.continuar);
        continueArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = false;
                skipped = false;
                // The restart length is the last recorded remainder. For example, a 30 s exercise
                // paused at 12,400 ms restarts as a 12,400 ms countdown, so the display resumes at
                // 12.
                long localDurationMillis = remainingMillis;
                if (activeTimer != null) {
                    // Cancels the previous countdown, which may still be running if continue is
                    // pressed without a pause first.
                    activeTimer.cancel();
                }
                TickCountdown timer = new TickCountdown(localDurationMillis, 100) {
                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same tick logic as the first countdown below, so whichever one is
                        // running keeps remainingMillis current.
                        if( paused || skipped ) {
                            cancel();
                        } else {
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of time left is the remaining ms divided by durationSec ×
                            // 10. For example, 15,000 ms of a 30 s exercise gives 15000 / 300 =
                            // 50, and the full 30,000 gives 100.
                            int percent = (int) (millisUntilFinished / (durationSec * 10));
                            progressBar.setProgress(percent);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                activeTimer = timer;
                timer.start();

                // The "voz" preference, true by default, gates every spoken cue in this class.
                if( prefs.getBoolean("voz", true) ) {
                    String localText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(localText);
                }


            }
        });

        ImageView pauseArea = view.findViewById(R.id.pausa);
        pauseArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if( prefs.getBoolean("voz", true) ) {
                    String localText = getResources().getString(R.string.sn_pause);
                    speaker.speak(localText);
                }

                // Only the flag is set here. The countdown notices on its next tick, and
                // remainingMillis keeps the value from the tick before.
                paused = true;
            }
        });

        ImageView skipLeftArea = view.findViewById(R.id.left);
        skipLeftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set so the countdown cancels itself and onTimerFinished cannot
                // also navigate if it fires before the replace takes effect.
                paused = true;
                skipped = true;

                if( prefs.getBoolean("voz", true) ) {
                    String localText = getResources().getString(R.string.pausa);
                    // The announcement is the pausa string followed directly by this exercise's
                    // title, with no separator added.
                    localText += title;
                    speaker.speak(localText);
                }

                navigateTo(new PauseTwoFragment());
            }
        });

        ImageView skipRightArea = view.findViewById(R.id.right);
        // Right skip is hidden here, so left skip and the natural end are the only exits that
        // replace this fragment.
        skipRightArea.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar shrinks from the opposite end of the layout as the
        // percentage falls.
        progressBar.setRotation(180);

        timerView = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Converts seconds to milliseconds in int arithmetic, for example 45 becomes 45,000.
        final long durationMillis = durationSec * 1000;
        TickCountdown timer = new TickCountdown(durationMillis, 100) {
            @Override
            public void onFinish() {
                onTimerFinished();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if( paused || skipped ) {
                    cancel();
                } else {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    int percent = (int) (millisUntilFinished / (durationSec * 10));
                    progressBar.setProgress(percent);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        activeTimer = timer;
        // Started as the last step of view creation, so timing begins as soon as the screen
        // appears.
        timer.start();

        return view;
    }

    private void onTimerFinished() {
        // A countdown can still finish if a flag was set after its last tick. This check stops it
        // from sounding, speaking or navigating in that case.
        if (paused || skipped) {
            return;
        }

        progressBar.setProgress(0);

        // Shows the end string in place of the seconds count.
        timerView.setText(R.string.end);


        // The "pito" preference, true by default, gates the alert sound.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if( prefs.getBoolean("voz", true) ) {
            String localText = getResources().getString(R.string.end);
            speaker.speak(localText);
        }

        CompletionFragment nextFrag = new CompletionFragment();

        navigateTo(nextFrag);
    }
    public void navigateTo (Fragment nextFrag ) {
        // Replaces whatever fragment is in content_main, which removes this fragment's view and
        // handlers. commit schedules the change rather than running it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, nextFrag);
        transaction.commit();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including opening the detail activity, stops the countdown at its
        // next tick. Nothing resumes it on return until continue is pressed.
        this.paused = true;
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

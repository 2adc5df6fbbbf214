/*
 * Runs one timed exercise step of a workout and then leads into a rest screen. onCreateView picks
 * the current exercise's text, animation and duration, plus the following exercise's title, from
 * the first routine flag set in the "Workout" preferences. It then starts a countdown that ticks
 * every 100 ms. Click handlers and onPause only set the shared paused and skipped flags; a
 * countdown cancels itself on its next tick when either is true, and continue starts a new one
 * from remainingMillis. onTimerFinished runs the end cues and navigation only when neither flag is
 * set.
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
import app.workout.pause10.RestFragment3;
import app.workout.pause10.RestStartFragment;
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
 * Timed screen for the second exercise of the selected M3 routine, with the third exercise's title
 * kept for announcements. Left skip goes to RestStartFragment. Right skip and the natural
 * end both go to RestFragment3.
 */
public class ExerciseTimerNavFragment extends Fragment {
    /**
     * Created and initialised near the end of onCreateView. Every spoken cue goes through it, and
     * handlers can only fire after that method returns.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, both skips and onPause, and cleared only by continue. While it is true,
     * countdowns cancel at their next tick and onTimerFinished returns at once.
     */
    private boolean paused = false;
    /**
     * Set only by the two skip handlers and cleared by continue. It stops a countdown the same way
     * paused does.
     */
    private boolean skipped = false;

    private ProgressBar progressBar;
    private TextView timerView;

    /**
     * Exercise length in seconds, parsed from durationText. It is also the scale of the progress
     * percentage.
     */
    private int durationSec;
    /**
     * Milliseconds left as of the last unpaused tick. It stays 0 until the first tick, and
     * continue restarts from this value.
     */
    private long remainingMillis = 0;
    /**
     * The countdown last started, kept so continue can cancel it before starting another. This way
     * two countdowns never write to the view together.
     */
    private TickCountdown activeTimer = null;

    private SharedPreferences prefs;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Title of the exercise that follows. Right skip and the natural end speak it instead of this
     * exercise's title.
     */
    String nextTitle;



    /**
     * Static, so one value is shared by all instances and carries over between onCreateView calls.
     * Each branch sets it to the routine's seconds as text, which must parse as an int.
     */
    public static String durationText;

    private GifImageView gifView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences prefswo = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The chain below takes the first true actNN flag in order. act01 defaults to true, so
        // with no stored flags routine 1 is used. If all flags read false, the text fields stay
        // null and durationText keeps its previous value.
        final boolean[] act01 = {prefswo.getBoolean("act01", true)};
        final boolean[] act02 = {prefswo.getBoolean("act02", false)};
        final boolean[] act03 = {prefswo.getBoolean("act03", false)};
        final boolean[] act04 = {prefswo.getBoolean("act04", false)};
        final boolean[] act05 = {prefswo.getBoolean("act05", false)};
        final boolean[] act06 = {prefswo.getBoolean("act06", false)};
        final boolean[] act07 = {prefswo.getBoolean("act07", false)};

        if (act01[0]) {

            title = M3_1Act.exerciseTitle2;
            description = M3_1Act.exerciseDesc2;
            gifUrl = M3_1Act.exerciseGif2;
            videoUrl = M3_1Act.exerciseVideo2;
            nextTitle = M3_1Act.exerciseTitle3;
            durationText = M3_1Act.workSeconds;

        } else if (act02[0]) {

            title = M3_2Act.exerciseTitle02;
            description = M3_2Act.exerciseDesc02;
            gifUrl = M3_2Act.exerciseGif02;
            videoUrl = M3_2Act.exerciseVideo02;
            nextTitle = M3_2Act.exerciseTitle03;
            durationText = M3_2Act.exerciseSeconds;

        } else if (act03[0]) {

            title = M3_3Act.exerciseTitle2;
            description = M3_3Act.exerciseDesc2;
            gifUrl = M3_3Act.exerciseGif2;
            videoUrl = M3_3Act.exerciseVideo2;
            nextTitle = M3_3Act.exerciseTitle3;
            durationText = M3_3Act.exerciseSeconds;

        } else if (act04[0]) {

            title = M3_4Act.exerciseTitle2;
            description = M3_4Act.exerciseDesc2;
            gifUrl = M3_4Act.exerciseGif2;
            videoUrl = M3_4Act.exerciseVideo2;
            nextTitle = M3_4Act.exerciseTitle3;
            durationText = M3_4Act.workSeconds;

        } else if (act05[0]) {

            title = M3_5Act.exerciseTitle02;
            description = M3_5Act.exerciseDesc02;
            gifUrl = M3_5Act.exerciseGif02;
            videoUrl = M3_5Act.exerciseVideo02;
            nextTitle = M3_5Act.exerciseTitle03;
            durationText = M3_5Act.timeExercise;

        } else if (act06[0]) {

            title = M3_6Act.exercise02Title;
            description = M3_6Act.exercise02Desc;
            gifUrl = M3_6Act.exercise02Gif;
            videoUrl = M3_6Act.exercise02Video;
            nextTitle = M3_6Act.exercise03Title;
            durationText = M3_6Act.exerciseSeconds;

        }else if (act07[0]) {

            title = M3_7Act.exerciseTitle2;
            description = M3_7Act.exerciseDesc2;
            gifUrl = M3_7Act.exerciseGif2;
            videoUrl = M3_7Act.exerciseVideo2;
            nextTitle = M3_7Act.exerciseTitle3;
            durationText = M3_7Act.timeExercise;

        }

        // Copies captured by the info handler, so it sends the values chosen above.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);

        gifView = view.findViewById(R.id.gifImageView); // Obtiene GifImageView desde el diseño XML

        // Carga el GIF en GifImageView
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ejerImage = view.findViewById(R.id.ejer2);
        ejerImage.setImageResource(R.drawable.ic_tool_8);
        // The layout-params height is in pixels, not dp.
        ejerImage.getLayoutParams().height = 100;


        LinearLayout infoArea = view.findViewById(R.id.info);
        infoArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses silently so the countdown stops while the detail activity is open.
                // Continue resumes it.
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
                // The restart length is the last recorded remainder. For example, a 40 s exercise
                // paused at 8,700 ms restarts as an 8,700 ms countdown and shows 8.
                long localDurationMillis = remainingMillis;
                if (activeTimer != null) {
                    // Cancels the previous countdown, which may still be running if continue is
                    // pressed while not paused.
                    activeTimer.cancel();
                }
                TickCountdown timer = new TickCountdown(localDurationMillis, 100) {
                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A pause takes effect at the next 100 ms tick by cancelling this
                        // countdown; onTimerFinished checks the flags too.
                        if( paused || skipped ) {
                            cancel();
                        } else {
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of time left is the remaining ms divided by durationSec ×
                            // 10. For example, 20,000 ms of a 40 s exercise gives 20000 / 400 =
                            // 50, and 40,000 gives 100.
                            int percent = (int) (millisUntilFinished / (durationSec * 10));
                            progressBar.setProgress(percent);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                timer.start();
                activeTimer = timer;

                // The "voz" preference, true by default, gates every spoken cue here.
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

                // Only the flag changes here. The countdown stops at its next tick, and
                // remainingMillis keeps the last recorded value for continue.
                paused = true;
            }
        });

        ImageView skipLeftArea = view.findViewById(R.id.left);
        skipLeftArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set so neither the countdown nor onTimerFinished acts after this
                // handler has started navigating.
                paused = true;
                skipped = true;

                if( prefs.getBoolean("voz", true) ) {
                    String localText = getResources().getString(R.string.pausa);
                    // Left skip announces this exercise's own title, appended directly to the
                    // pausa string. Right skip and the natural end announce nextTitle instead.
                    localText += title;
                    speaker.speak(localText);
                }

                navigateTo(new RestStartFragment());
            }
        });

        ImageView skipRightArea = view.findViewById(R.id.right);
        skipRightArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flag handling as left skip, so the countdown cannot trigger a second
                // navigation.
                paused = true;
                skipped = true;

                if( prefs.getBoolean("voz", true) ) {
                    String localText = getResources().getString(R.string.pausa);
                    localText += nextTitle;
                    speaker.speak(localText);
                }

                navigateTo(new RestFragment3());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar empties toward the opposite end as the percentage drops.
        progressBar.setRotation(180);

        timerView = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Converts seconds to milliseconds in int arithmetic, for example 40 becomes 40,000.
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
                    // Same percentage as in continue's countdown: it starts at 100 and falls
                    // toward 0.
                    int percent = (int) (millisUntilFinished / (durationSec * 10));
                    progressBar.setProgress(percent);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Started as the last step of view creation, so timing begins when the screen appears.
        timer.start();
        activeTimer = timer;

        return view;
    }

    private void onTimerFinished() {
        // A countdown can still finish if a flag was set after its last tick. This check keeps it
        // from announcing or navigating in that case.
        if (paused || skipped) {
            return;
        }

        // Only the bar is cleared. The timer text keeps the last second a tick displayed.
        progressBar.setProgress(0);

        // The "pito" preference, true by default, gates the alert sound.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if( prefs.getBoolean("voz", true) ) {
            // Announces the upcoming exercise's title after the pausa string, ahead of the rest
            // screen.
            String localText = getResources().getString(R.string.pausa);
            localText += nextTitle;
            speaker.speak(localText);
        }

        RestFragment3 nextFrag = new RestFragment3();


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
        // Leaving the screen, including for the detail activity, stops the countdown at its next
        // tick. It stays stopped on return until continue is pressed.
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

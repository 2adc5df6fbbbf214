/*
 * Runs the countdown screen for the last exercise of an M2 routine, using the exerciseTitle15
 * group of fields from the routine picked by the "Workout" flags. The timer, flag and Continue
 * logic match ExerciseFragment2: paused and skipped are set by the buttons and onPause, each tick
 * cancels itself when either is set, and Continue builds a new countdown from remainingMillis.
 * When the countdown finishes, the screen shows and speaks the end text and replaces itself with
 * WorkoutCompleteFragment. The right button is hidden, and the left button leads to RestFragmentB.
 */
package exercise6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import workout.pause2.RestFragmentB;

public class FinalExerciseFragment extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView class01;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Set by pause, info, the left button and onPause, and cleared only by Continue. The next tick
     * cancels the countdown, and onFinish returns early while it is set.
     */
    private boolean paused = false;
    /**
     * Set only by the left button, so a countdown still pending after the screen is replaced
     * cannot open WorkoutCompleteFragment.
     */
    private boolean skipped = false;
    private int durationSeconds;
    /**
     * Last remaining time from a tick that was not paused. Continue restarts from this value.
     */
    private long remainingMillis = 0;


    String titulo;
    String desc;
    String gif;
    String video;

    /**
     * Static and shared by all instances. It keeps its previous value when no routine flag
     * matches.
     */
    public static String exerciseDuration;

    private SharedPreferences prefs;
    private TickCountdown timer;

    /**
     * Reached only from onFinish while neither flag is set. It empties the bar, plays the alert
     * when "pito" is on, and speaks the end text when "voz" is on.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        // The end string replaces the seconds display.
        timerText.setText(R.string.end);

        if (prefs.getBoolean("pito", true))
            AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) {
            String sound = getResources().getString(R.string.end);
            textToSpeaker.speak(sound);
        }
        // WorkoutCompleteFragment is in this same package, so it needs no import.
        replaceFragment(new WorkoutCompleteFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences prefs2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so routine 1 is used when nothing is stored. Each one-element
        // array is read only at index 0.
        boolean[] act01 = {prefs2.getBoolean("act01", true)};
        boolean[] act02 = {prefs2.getBoolean("act02", false)};
        boolean[] act03 = {prefs2.getBoolean("act03", false)};
        boolean[] act04 = {prefs2.getBoolean("act04", false)};
        boolean[] act05 = {prefs2.getBoolean("act05", false)};
        boolean[] act06 = {prefs2.getBoolean("act06", false)};
        boolean[] act07 = {prefs2.getBoolean("act07", false)};


        // The first true flag wins. With no true flag the fields stay unassigned and
        // exerciseDuration keeps its earlier value.
        if (act01[0]) {
            titulo = M2_1Act.exerciseTitle15;
            desc = M2_1Act.exerciseDesc15;
            gif = M2_1Act.exerciseGif15;
            video = M2_1Act.exerciseVideo15;
            // The same duration field that ExerciseFragment2 reads, so this exercise lasts as long
            // as the previous one.
            exerciseDuration = M2_1Act.exerciseTimeText;
        } else if (act02[0]) {
            titulo = M2_2Act.exerciseTitle15;
            desc = M2_2Act.exerciseDesc15;
            gif = M2_2Act.exerciseGif15;
            video = M2_2Act.exerciseVideo15;
            exerciseDuration = M2_2Act.exerciseSeconds;
        } else if (act03[0]) {
            titulo = M2_3Act.exerciseTitle15;
            desc = M2_3Act.exerciseDesc15;
            gif = M2_3Act.exerciseGifUrl15;
            video = M2_3Act.exerciseVideoUrl15;
            exerciseDuration = M2_3Act.exerciseSeconds;
        } else if (act04[0]) {
            titulo = M2_4Act.exerciseTitle15;
            desc = M2_4Act.exerciseDesc15;
            gif = M2_4Act.exerciseGif15;
            video = M2_4Act.exerciseVideo15;
            exerciseDuration = M2_4Act.exerciseSeconds;
        } else if (act05[0]) {
            titulo = M2_5Act.exerciseTitle15;
            desc = M2_5Act.exerciseDesc15;
            gif = M2_5Act.exerciseGif15;
            video = M2_5Act.exerciseVideo15;
            exerciseDuration = M2_5Act.workSeconds;
        } else if (act06[0]) {
            titulo = M2_6Act.exerciseTitle15;
            desc = M2_6Act.exerciseDesc15;
            gif = M2_6Act.exerciseGif15;
            video = M2_6Act.exerciseVideo15;
            exerciseDuration = M2_6Act.timeExerciseSecs;
        } else if (act07[0]) {
            titulo = M2_7Act.exerciseTitle15;
            desc = M2_7Act.exerciseDesc15;
            gif = M2_7Act.gifUrl15;
            video = M2_7Act.videoUrl15;
            exerciseDuration = M2_7Act.exerciseSeconds;
        }

        ((TextView) rootView.findViewById(R.id.titulo)).setText(titulo);
        class01= rootView.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gif)
                .into(class01);

        final String finalTitulo = titulo;
        final String finalDesc = desc;
        final String finalGif = gif;
        final String finalVideo = video;

        // The same icon and 100-pixel height treatment as in ExerciseFragment2, applied to ejer15.
        ImageView tool1 = rootView.findViewById(R.id.ejer15);
        tool1.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = tool1.getLayoutParams();
        params.height = 100;
        LinearLayout tool2 = rootView.findViewById(R.id.info);
        tool2.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the countdown before DetailActCls opens. Nothing resumes it on return
                // except Continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitulo);
                intent.putExtra("desc", finalDesc);
                intent.putExtra("gif", finalGif);
                intent.putExtra("video", finalVideo);
                startActivity(intent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // exerciseDuration must be an integer string of seconds, or Integer.parseInt throws
        // NumberFormatException.
        durationSeconds = Integer.parseInt(exerciseDuration);

        ImageView button1 = rootView.findViewById(R.id.continuar);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown exists so its ticks are not
                // cancelled. The old countdown is cancelled so that two countdowns do not both
                // update the views.
                paused = false;
                skipped = false;

                // Use the remaining milliseconds to create a new timer
                if (timer != null) {
                    timer.cancel();
                }
                timer = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            this.cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Divides by the full duration, not by remainingMillis, so the resumed
                            // bar continues from where it stopped.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);

                            // save the remaining milliseconds
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onTimerFinished();
                    }
                };

                timer.start();
                if (prefs.getBoolean("voz", true)) {
                    String speakText = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(speakText);
                }
            }
        });

        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String speakText = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(speakText);
                }
                // The speech comes first, then the flag. The countdown itself stops on its next
                // tick.
                paused = true;
            }
        });

        ImageView leftButton = rootView.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops the current countdown and blocks its onFinish from
                // opening WorkoutCompleteFragment after this screen is replaced.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String sound = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(sound + titulo);
                }
                // Going back from the last exercise opens RestFragmentB, with the current
                // title spoken.
                replaceFragment(new RestFragmentB());
            }
        });

        // Para ocultar el boton de avanzar al ejercicio siguiente
        ImageView rightButton = rootView.findViewById(R.id.right);
        // GONE also frees the space the button took. No listener is set on it here.
        rightButton.setVisibility(View.GONE);

        // Assigned before the first countdown starts, because its ticks and onTimerFinished use
        // these views and the speaker.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored and drains from the opposite side.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());


        final int duration = durationSeconds;
        // For example, 45 seconds becomes 45000 ms.
        final int durationInMillis = duration * 1000;

        timer = new TickCountdown(durationInMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // With durationSeconds 45 the divisor is 450, so 45000 ms gives 100 and 9000
                    // ms gives 20. Integer division truncates the rest.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);

                    // save the remaining milliseconds
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onTimerFinished();
            }
        };

        timer.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown when the fragment leaves the foreground. Only Continue restarts it.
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
     * Replaces the fragment in R.id.content_main through the parent fragment manager. commit
     * schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs the countdown screen for one exercise of an M2 routine. onCreateView reads the routine
 * flags from the "Workout" preferences, shows the chosen exercise's title and animation, and
 * starts a TickCountdown for the routine's duration. The paused and skipped fields are the state
 * shared between the click listeners, onPause and the countdown callbacks. remainingMillis carries
 * the last ticked time into the countdown that Continue builds. A natural finish and the right
 * button both lead to RestFragmentB, and the left button leads to RestFragmentA, each through
 * replaceFragment.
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
import workout.pause2.RestFragmentA;
import workout.pause2.RestFragmentB;

/**
 * Timed screen for one exercise of an M2 routine. Continue cancels the countdown it replaces; the
 * other buttons and U0 set paused or skipped, and every tick checks those flags and cancels itself.
 */
public class ExerciseFragment2 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView class01;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Set by pause, info, both arrows and onPause, and cleared only by Continue. A running
     * countdown sees it on its next tick and cancels itself, and onFinish checks it too, so a
     * pause just before the end does not navigate away.
     */
    private boolean paused = false;
    /**
     * Set by both arrow buttons, which replace this screen, so a countdown still pending cannot
     * call onTimerFinished and replace the rest screen a second time.
     */
    private boolean skipped = false;
    /**
     * Parsed once from exerciseDuration. It sets the length of the first countdown and is the
     * divisor of every progress value.
     */
    private int durationSeconds;
    /**
     * Last millisUntilFinished seen by a tick that was not paused. Continue starts its new
     * countdown from this value.
     */
    private long remainingMillis = 0;


    String titulo;
    String desc;
    String gif;
    String video;
    /**
     * Filled from exerciseTitle15, the same field FinalExerciseFragment shows as its own title. It
     * is spoken when moving to the rest screen.
     */
    String nombre;

    /**
     * Static, so it is shared by all instances and keeps its last value if no routine flag matches
     * in onCreateView.
     */
    public static String exerciseDuration;

    private SharedPreferences prefs;
    private TickCountdown timer;

    /**
     * Reached only from onFinish while neither flag is set. It empties the bar, plays the alert if
     * "pito" is on (default on), and speaks the pause text followed by nombre if "voz" is on,
     * before moving to RestFragmentB.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true))
            AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) {
            String sound = getResources().getString(R.string.pausa);
            textToSpeaker.speak(sound + nombre);
        }
        replaceFragment(new RestFragmentB());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // act01 defaults to true, so with nothing stored routine 1 is chosen. Each array holds one
        // value and is read only at index 0.
        SharedPreferences prefs2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {prefs2.getBoolean("act01", true)};
        boolean[] act02 = {prefs2.getBoolean("act02", false)};
        boolean[] act03 = {prefs2.getBoolean("act03", false)};
        boolean[] act04 = {prefs2.getBoolean("act04", false)};
        boolean[] act05 = {prefs2.getBoolean("act05", false)};
        boolean[] act06 = {prefs2.getBoolean("act06", false)};
        boolean[] act07 = {prefs2.getBoolean("act07", false)};


        // The first true flag wins, so if act02 and act05 are both set, routine 2 is used. If no
        // flag is true, nothing here is assigned.
        if (act01[0]) {
            titulo = M2_1Act.exerciseTitle14;
            desc = M2_1Act.exerciseDesc11;
            gif = M2_1Act.exerciseGif14;
            video = M2_1Act.exerciseVideo14;
            nombre = M2_1Act.exerciseTitle15;
            // Each routine exposes its duration under a differently named field.
            // FinalExerciseFragment reads the same field, so both exercises of a routine get the
            // same length.
            exerciseDuration = M2_1Act.exerciseTimeText;
        } else if (act02[0]) {
            titulo = M2_2Act.exerciseTitle14;
            desc = M2_2Act.exerciseDesc11;
            gif = M2_2Act.exerciseGif14;
            video = M2_2Act.exerciseVideo14;
            nombre = M2_2Act.exerciseTitle15;
            exerciseDuration = M2_2Act.exerciseSeconds;
        } else if (act03[0]) {
            titulo = M2_3Act.exerciseTitle14;
            desc = M2_3Act.exerciseDesc11;
            gif = M2_3Act.exerciseGifUrl14;
            video = M2_3Act.exerciseVideoUrl14;
            nombre = M2_3Act.exerciseTitle15;
            exerciseDuration = M2_3Act.exerciseSeconds;
        } else if (act04[0]) {
            titulo = M2_4Act.exerciseTitle14;
            desc = M2_4Act.exerciseDesc11;
            gif = M2_4Act.exerciseGif14;
            video = M2_4Act.exerciseVideo14;
            nombre = M2_4Act.exerciseTitle15;
            exerciseDuration = M2_4Act.exerciseSeconds;
        } else if (act05[0]) {
            titulo = M2_5Act.exerciseTitle14;
            desc = M2_5Act.exerciseDesc11;
            gif = M2_5Act.exerciseGif14;
            video = M2_5Act.exerciseVideo14;
            nombre = M2_5Act.exerciseTitle15;
            exerciseDuration = M2_5Act.workSeconds;
        } else if (act06[0]) {
            titulo = M2_6Act.exerciseTitle14;
            desc = M2_6Act.exerciseDesc11;
            gif = M2_6Act.exerciseGif14;
            video = M2_6Act.exerciseVideo14;
            nombre = M2_6Act.exerciseTitle15;
            exerciseDuration = M2_6Act.timeExerciseSecs;
        } else if (act07[0]) {
            titulo = M2_7Act.exerciseTitle14;
            desc = M2_7Act.exerciseDesc11;
            gif = M2_7Act.gifUrl14;
            video = M2_7Act.videoUrl14;
            nombre = M2_7Act.exerciseTitle15;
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

        // The icon ic_tool_8 is set on ejer14, and its layout height is changed to 100 pixels.
        ImageView tool1 = rootView.findViewById(R.id.ejer14);
        tool1.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = tool1.getLayoutParams();
        params.height = 100;
        LinearLayout tool2 = rootView.findViewById(R.id.info);
        tool2.setOnClickListener ( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // exerciseDuration must hold an integer string of seconds, otherwise Integer.parseInt
        // throws NumberFormatException.
        durationSeconds = Integer.parseInt(exerciseDuration);

        ImageView button1 = rootView.findViewById(R.id.continuar);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared first so the new countdown's ticks run. The old countdown
                // is cancelled so that the two do not both update the views.
                paused = false;
                skipped = false;

                // Use the remaining milliseconds to create a new timer
                if (timer != null) {
                    timer.cancel();
                }
                // Starts from remainingMillis rather than the full duration. Because progress
                // still divides by durationSeconds, the bar continues from where it stopped.
                timer = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            this.cancel();
                        } else {
                            // Integer division truncates, so 2999 ms shows 2.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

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
                // The continue prompt is spoken only after the new countdown has started, and only
                // when "voz" is on.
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
                // Only the flag is set here. The countdown keeps running until its next tick,
                // which sees paused and cancels itself.
                paused = true;
            }
        });

        ImageView leftButton = rootView.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops the current countdown at its next tick and keeps its
                // onFinish from navigating once this screen has been replaced.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String sound = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(sound + titulo);
                }
                // Left speaks the pause with this exercise's title and opens RestFragmentA. Right
                // speaks nombre and opens RestFragmentB, the same screen a natural finish reaches.
                replaceFragment(new RestFragmentA());
            }
        });

        ImageView rightButton = rootView.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String sound = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(sound + nombre);
                }
                replaceFragment(new RestFragmentB());
            }
        });

        // The bar, text view and speaker are assigned before the first countdown starts because
        // its ticks and onTimerFinished use them. The listeners above only read them once clicked.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored and shrinks from the opposite side.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());


        final int duration = durationSeconds;
        // For example, 30 seconds gives 30000 ms for the first countdown.
        final int durationInMillis = duration * 1000;

        timer = new TickCountdown(durationInMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Scales the remaining time to 0–100 of the full duration. With
                    // durationSeconds 30 the divisor is 300, so 30000 ms gives 100 and 15000 ms
                    // gives 50. Truncation already gives 0 at 299 ms.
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
        // Stops the countdown whenever the fragment leaves the foreground. onStart and onStop only
        // call super, so the user must press Continue to resume.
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
     * Swaps the given fragment into R.id.content_main of the parent fragment manager. commit
     * schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

}

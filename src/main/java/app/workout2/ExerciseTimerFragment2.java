/*
 * Runs the timed screen for one exercise of a workout. onCreateView picks a routine class from the
 * first true "Workout" flag, then shows that class's entries numbered 3 and announces its title
 * numbered 4 as the next exercise. A countdown started at the end of onCreateView updates the
 * seconds text and the progress bar on each tick. All buttons, onPause and each countdown share
 * the paused and skipped flags: any tick that finds one set cancels its countdown, and onFinish
 * then returns without acting. Running out of time or pressing the right button leads to
 * RestFourFragment, while the left button leads to RestFragmentB.
 */
package app.workout2;

import com.bumptech.glide.Glide;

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
import app.workout.pause.RestFragmentB;
import app.workout.pause.RestFourFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

public class ExerciseTimerFragment2 extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Exercise length in seconds, parsed once from duration. The tick code also divides by it to
     * compute the percentage left.
     */
    private int durationSeconds;
    private GifImageView gifView;
    private TextToSpeaker speechHelper = null;
    private SharedPreferences prefs;
    /**
     * One static value shared by all instances of this class, which stays set across screens. The
     * branches below replace it with the routine's seconds as a string, and that string must be an
     * int.
     */
    public static String duration;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;


    /**
     * The pause, info, left and right buttons and onPause set this flag, and only the continue
     * button clears it. While it is set, the next tick cancels the countdown.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons. It makes onFinish of a countdown that outlives this
     * screen return early instead of opening another rest fragment.
     */
    private boolean skipped = false;
    /**
     * Time left in milliseconds as of the last unpaused tick. The continue button restarts from
     * it, so pausing keeps the exercise's progress instead of resetting to the full duration.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * Runs only when a countdown finishes with neither flag set. It zeroes the bar, plays the
     * alert if "pito" allows and speaks the pause text followed by nextTitle if "voz" allows (both
     * default to true), then opens RestFourFragment.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        if(prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean("voz", true)) {
            String preText = getResources().getString(R.string.pausa);
            speechHelper.speak(preText+ nextTitle);
        }
        openFragment(new RestFourFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The "Workout" preferences hold the routine flags act01 to act07. Only act01 defaults to
        // true, so with nothing stored the M4_1Act branch is taken.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Every flag sits in a one-element array, and only index 0 is read.
        boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        boolean[] act07 = {sharedPref.getBoolean("act07", false)};


        // Flags are tested in order, and the first true one decides the routine. For example,
        // act01 and act02 false with act04 true selects M4_4Act even if act06 is also true. With
        // every flag false, nothing is assigned here and duration stays as before.
        if (act01[0]) {
            title = M4_1Act.title3;
            description = M4_1Act.desc3;
            gifUrl = M4_1Act.gif3Url;
            videoUrl = M4_1Act.video3Url;
            nextTitle = M4_1Act.title4;
            duration = M4_1Act.exerciseSecs;
        } else if (act02[0]) {
            title = M4_2Act.exerciseTitle3;
            description = M4_2Act.exerciseDesc3;
            gifUrl = M4_2Act.exerciseGif3;
            videoUrl = M4_2Act.exerciseVideo3;
            nextTitle = M4_2Act.exerciseTitle4;
            duration = M4_2Act.exerciseSecs;
        } else if (act03[0]) {
            title = M4_3Act.exercise03Title;
            description = M4_3Act.exercise03Subtitle;
            gifUrl = M4_3Act.exercise03Gif;
            videoUrl = M4_3Act.exercise03Video;
            nextTitle = M4_3Act.exercise04Title;
            duration = M4_3Act.timeSecs01;
        } else if (act04[0]) {
            title = M4_4Act.exercise3Title;
            description = M4_4Act.exercise3Desc;
            gifUrl = M4_4Act.exercise3Gif;
            videoUrl = M4_4Act.exercise3Video;
            nextTitle = M4_4Act.exercise4Title;
            duration = M4_4Act.workTimeSecs;
        } else if (act05[0]) {
            title = M4_5Act.exercise3Title;
            description = M4_5Act.exercise3Description;
            gifUrl = M4_5Act.exercise3Gif;
            videoUrl = M4_5Act.exercise3Video;
            nextTitle = M4_5Act.exercise4Title;
            duration = M4_5Act.exerciseSeconds;
        } else if (act06[0]) {
            title = M4_6Act.exerciseTitle3;
            description = M4_6Act.exerciseDesc3;
            gifUrl = M4_6Act.exerciseGif3;
            videoUrl = M4_6Act.exerciseVideo3;
            nextTitle = M4_6Act.exerciseTitle4;
            duration = M4_6Act.exerciseSeconds;
        } else if (act07[0]) {
            title = M4_7Act.exerciseTitle03;
            description = M4_7Act.exerciseDesc03;
            gifUrl = M4_7Act.exerciseGif03;
            videoUrl = M4_7Act.exerciseVideo03;
            nextTitle = M4_7Act.exerciseTitle04;
            duration = M4_7Act.exerciseSecs;
        }



        TextView txt = view.findViewById(R.id.titulo);
        txt.setText(title);


        gifView = view.findViewById(R.id.gifImageView);

        // Load the exercise animation into the GIF view
        Glide.with(this).load(gifUrl).into(gifView);

        // These copies are final so the info listener below can capture them.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        ImageView ej3 = view.findViewById(R.id.ejer3);

        // Sets this screen's marker image, ejer3, to ic_tool_8 with a layout height of 100 pixels.
        ej3.setImageResource(R.drawable.ic_tool_8);
        ej3.getLayoutParams().height = 100;

        LinearLayout infoLayout = view.findViewById(R.id.info);

        //SET LISTENERS
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the timer
                paused = true;

                // Starts the detail screen with the keys titulo, desc, gif and video. Because
                // paused was just set and only continue clears it, the countdown stays stopped
                // after the user comes back.
                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra( "video", finalVideoUrl);

                startActivity(intent);
            }
        });


        // The "pito" and "voz" sound settings come from the default preferences and are read again
        // each time they are used.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // This parse fails with NumberFormatException when duration is null or not a whole number,
        // so a branch above must have set it at some point.
        durationSeconds = Integer.parseInt(duration);

        ImageView conti = view.findViewById(R.id.continuar);

        conti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume the timer
                paused = false;
                skipped = false;

                // The previous countdown is cancelled before the new one is made, so only one
                // countdown updates remainingMillis and the bar at a time.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown is built from remainingMillis. Example: with 20 s total and a
                // pause at 7300 ms, it restarts at 7300 and the first tick shows 7 and a bar of
                // 7300 / 200 = 36 or a little below.
                countdown = new TickCountdown(remainingMillis, 100){
                    @Override
                    public void onTick(long millisUntilFinished){
                        // Update the timer text and progress bar as before
                        if (!paused && !skipped) {  // check pause status
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percentage left, since ms / (seconds * 10) is ms * 100 / (seconds *
                            // 1000). For 20 s, 20000 / 200 = 100 at the start and 5000 / 200 = 25
                            // with 5 s left.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10)); // Calculate the progress
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();  // cancel the timer
                        }
                    }
                    @Override
                    public void onFinish(){
                        if (paused || skipped) return;
                        finishExercise();
                    }
                };
                countdown.start();
                if(prefs.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(preText);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);

        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the timer
                if(prefs.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(preText);
                }


                // This button only sets the flag. The countdown stops itself on the next tick, and
                // remainingMillis keeps the value that continue resumes from.
                paused = true;

            }
        });

        ImageView izq = view.findViewById(R.id.left);

        izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // End the timer
                paused = true;
                // skipped is set along with paused so a countdown ending after the replacement
                // cannot run finishExercise and open a rest screen twice.
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.pausa);
                    // Left speaks the current title, not nextTitle, and opens
                    // RestFragmentB.
                    speechHelper.speak(preText+ title);
                }
                openFragment(new RestFragmentB());
            }
        });

        ImageView der = view.findViewById(R.id.right);

        der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // End the timer
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.pausa);
                    speechHelper.speak(preText+ nextTitle);
                }
                openFragment(new RestFourFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // The speaker is created after the click listeners that call it, which is safe in practice
        // because clicks only arrive once the view has been returned.
        speechHelper = new TextToSpeaker();

        speechHelper.init(getContext());

        // This countdown spans the full duration and is started last, after progressBar and
        // timerText, which onTick writes, have been found.
        countdown = new TickCountdown(durationSeconds * 1000, 100){
            @Override
            public void onTick(long millisUntilFinished){
                // Update the timer text and progress bar as before
                if (!paused && !skipped) {  // check pause status
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10)); // Calculate the progress
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();  // cancel the timer
                }
            }
            @Override
            public void onFinish(){
                if (paused || skipped) return;
                finishExercise();
            }
        };
        countdown.start();


        return view;
    }

    @Override
    public void onPause() {
        // Leaving the screen only sets paused, and the running countdown cancels on its next tick.
        // Nothing restarts it on return until continue is pressed.
        super.onPause();
        // Pause the timer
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
     * Swaps the fragment in content_main of the parent fragment manager for the given one,
     * removing this screen. Because the change is committed rather than run at once, it takes
     * effect later.
     */
    public void openFragment(Fragment newFragment) {
        // Put the given fragment into the main content area
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, newFragment);
        fragmentTransaction.commit();
    }
}

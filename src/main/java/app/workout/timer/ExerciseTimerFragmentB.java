/*
 * Runs a timed screen for the third exercise of whichever of ten workout sets is flagged in the
 * "Workout" preferences, and announces the fourth as next. onCreateView chooses the set, shows the
 * title and animation, attaches the button handlers and starts a countdown of exerciseSeconds;
 * each unpaused tick writes the whole seconds left, a progress value and the remaining
 * milliseconds. The handlers, onPause and the countdown callbacks coordinate through shouldPause
 * and skipFlag. Setting a flag stops the countdown at its next tick, and only the continue button
 * clears the flags and starts a fresh countdown from the saved time. A natural end or the right
 * arrow leads to RestFragment2, while the left arrow leads to PauseFragment2.
 */
package app.workout.timer;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause6.RestFragment2;
import app.workout.pause6.PauseFragment2;

public class ExerciseTimerFragmentB extends Fragment {
    /**
     * Built and initialised late in onCreateView; its users are handlers and callbacks that can
     * only fire after that method returns.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the set-selection branch; title is what the left arrow speaks, and nextTitle is
     * spoken on the right arrow and at the natural end.
     */
    String title, description, gifUrl, videoUrl, nextTitle;
    private GifImageView gifImageView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Static, so it is shared across instances of this class and survives between them; when no
     * preference flag is true it still holds the previous instance's value, or null.
     */
    public static String exerciseSeconds;
    /**
     * Read by every tick and by onFinish; the info, pause and arrow buttons and onPause set it,
     * and only the continue button resets it.
     */
    private boolean shouldPause = false;
    /**
     * Raised only by the arrow buttons alongside shouldPause, so onFinish cannot open a second
     * screen after an arrow has navigated.
     */
    private boolean skipFlag = false;
    /**
     * Written on each tick that runs with both flags clear and read by the continue button as the
     * new countdown length; it is 0 until the first such tick.
     */
    private long millisUntilFinishedSaved = 0;
    private SharedPreferences sharedPref;
    /**
     * Whole seconds parsed from exerciseSeconds; it sets the initial length and the scale of the
     * progress value.
     */
    private int m_duration;
    /**
     * Replaced by the continue button after cancelling the previous instance, so the handlers
     * always see the most recent timer.
     */
    private TickCountdown countdown;

    /**
     * Runs when the countdown ends by itself. It clears the bar, beeps, speaks nextTitle and opens
     * RestFragment2, which is the same screen the right arrow leads to.
     */
    private void onCountdownFinished() {
        // A finishing countdown may have last reported a small nonzero progress, so the bar is
        // cleared explicitly.
        progressBar.setProgress(0);

        // Both the "pito" and "voz" switches default to on when unset.
        if (sharedPref.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (sharedPref.getBoolean("voz", true)) {
            String whatSay = getResources().getString(R.string.pausa);
            tts.speak(whatSay + nextTitle);
        }

        RestFragment2 fragment = new RestFragment2();
        showFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only element 0 of each one-element array is used; act01 falls back to true, so set 1 is
        // chosen when nothing has been stored.
        boolean[] act01Status = {preferences.getBoolean("act01", true)};
        boolean[] act02Status = {preferences.getBoolean("act02", false)};
        boolean[] act03Status = {preferences.getBoolean("act03", false)};
        boolean[] act04Status = {preferences.getBoolean("act04", false)};
        boolean[] act05Status = {preferences.getBoolean("act05", false)};
        boolean[] act06Status = {preferences.getBoolean("act06", false)};
        boolean[] act07Status = {preferences.getBoolean("act07", false)};
        boolean[] act08Status = {preferences.getBoolean("act08", false)};
        boolean[] act09Status = {preferences.getBoolean("act09", false)};
        boolean[] act10Status = {preferences.getBoolean("act10", false)};

        // Earlier branches take priority: with act02 and act07 both true, set 2 is used. If every
        // flag is false, the instance fields stay null and exerciseSeconds is left unchanged.
        if (act01Status[0]) {
            title = Act01HEq.titleEx03;
            description = Act01HEq.descEx03;
            gifUrl = Act01HEq.gifEx03;
            videoUrl = Act01HEq.videoEx03;
            nextTitle = Act01HEq.titleEx04;
            exerciseSeconds = Act01HEq.exerciseSeconds;
        } else if (act02Status[0]) {
            title = Act02HEq.exerciseTitle3;
            description = Act02HEq.exerciseDesc3;
            gifUrl = Act02HEq.gifUrl3;
            videoUrl = Act02HEq.exerciseVideo3;
            nextTitle = Act02HEq.exerciseTitle4;
            exerciseSeconds = Act02HEq.timeExercise;
        } else if (act03Status[0]) {
            title = Act03HEq.exerciseTitle3;
            description = Act03HEq.exerciseDesc3;
            gifUrl = Act03HEq.exerciseGif3;
            videoUrl = Act03HEq.exerciseVideo3;
            nextTitle = Act03HEq.exerciseTitle4;
            exerciseSeconds = Act03HEq.exerciseSeconds;
        } else if (act04Status[0]) {
            title = Act04HEq.exerciseTitle3;
            description = Act04HEq.exerciseDesc3;
            gifUrl = Act04HEq.exerciseGif3;
            videoUrl = Act04HEq.exerciseVideo3;
            nextTitle = Act04HEq.exerciseTitle4;
            exerciseSeconds = Act04HEq.exerciseWorkSecs;
        } else if (act05Status[0]) {
            title = Act05HEq.title3;
            description = Act05HEq.desc3;
            gifUrl = Act05HEq.gif3;
            videoUrl = Act05HEq.video3;
            nextTitle = Act05HEq.title4;
            exerciseSeconds = Act05HEq.exerciseSeconds;
        } else if (act06Status[0]) {
            title = Act06HEq.exerciseTitle3;
            description = Act06HEq.exerciseDesc3;
            gifUrl = Act06HEq.exerciseGif3;
            videoUrl = Act06HEq.exerciseVideo3;
            nextTitle = Act06HEq.exerciseTitle4;
            exerciseSeconds = Act06HEq.exerciseSecs;
        } else if (act07Status[0]) {
            title = Act07HEq.exercise3Title;
            description = Act07HEq.exercise3Desc;
            gifUrl = Act07HEq.exercise3Gif;
            videoUrl = Act07HEq.exercise3Video;
            nextTitle = Act07HEq.exercise4Title;
            exerciseSeconds = Act07HEq.exerciseSeconds;
        } else if (act08Status[0]) {
            title = Act08HEq.exerciseTitle03;
            description = Act08HEq.exerciseDesc03;
            gifUrl = Act08HEq.exerciseGif03;
            videoUrl = Act08HEq.exerciseVideo03;
            nextTitle = Act08HEq.exerciseTitle04;
            exerciseSeconds = Act08HEq.exerciseSeconds;
        } else if (act09Status[0]) {
            title = Act09HEq.exerciseTitle3;
            description = Act09HEq.exerciseDesc3;
            gifUrl = Act09HEq.exerciseGif3;
            videoUrl = Act09HEq.exerciseVideo3;
            nextTitle = Act09HEq.exerciseTitle4;
            exerciseSeconds = Act09HEq.exerciseSeconds;
        } else if (act10Status[0]) {
            title = Act10HEq.exerciseTitle3;
            description = Act10HEq.exerciseDesc3;
            gifUrl = Act10HEq.exerciseGif3;
            videoUrl = Act10HEq.exerciseVideo3;
            nextTitle = Act10HEq.exerciseTitle4;
            exerciseSeconds = Act10HEq.exerciseSeconds;
        }

        TextView title_Text =  rootView.findViewById(R.id.titulo);
        title_Text.setText(title);
        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches the animation off the main thread and binds the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // These locals freeze the selected values for capture by the info listener.
        String finalTitle1 = title;
        String finalDescription = description;
        String finalgifUrl = gifUrl;
        String finalVideoUrl = videoUrl;

        // The ejer3 slot is given the tool icon and a 100 px height before the first layout pass.
        ImageView ejer3 =  rootView.findViewById(R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejer3.getLayoutParams();
        layoutParams.height = 100;

        LinearLayout linearLayout =  rootView.findViewById(R.id.info);
        // Showing the detail screen raises shouldPause, so the timer halts at its next tick and
        // stays halted after returning until continue is pressed; DetailActCls receives the values
        // under the keys titulo, desc, gif and video.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shouldPause = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle1);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalgifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        // Assigned before the countdown starts and before any handler can run, since they all read
        // the switches from it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Requires a decimal integer string; null or non-numeric text throws NumberFormatException
        // here, before the view is returned.
        m_duration = Integer.parseInt(exerciseSeconds);

        ImageView continuar =  rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldPause = false;
                skipFlag = false;
                // The restart length is the time left at the last unpaused tick: 8300 ms stored
                // resumes as an 8.3 s countdown.
                long durationMillis = millisUntilFinishedSaved;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onFinish() {
                        // The flags were reset just above, so this only returns early if the user
                        // pauses or navigates again before the end.
                        if (shouldPause || skipFlag) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Handle tick events
                        if (shouldPause || skipFlag) {
                            // The flags take effect at the next tick, within about 100 ms.
                            cancel();
                        } else {
                            long seconds = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(seconds));
                            // remaining time as a percentage of the full duration
                            int r = (int) (millisUntilFinished / (m_duration * 10));
                            progressBar.setProgress(r);

                            millisUntilFinishedSaved = millisUntilFinished;
                        }
                    }
                };
                countdown.start();

                // The announcement follows the restart, so timing resumes without waiting for
                // speech.
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.sn_weiter);
                    tts.speak(whatSay);
                }
            }
        });

        ImageView pausa =  rootView.findViewById(R.id.pausa);
        // No navigation or cancel here; setting the flag lets the next tick cancel, and the saved
        // time is kept for continue.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.sn_pause);
                    tts.speak(whatSay);
                }
                shouldPause = true;
            }
        });

        ImageView left =  rootView.findViewById(R.id.left);
        // Setting both flags halts the countdown and keeps onFinish from opening another screen
        // after this one.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldPause = true;
                skipFlag = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.pausa);
                    tts.speak(whatSay + title);
                }
                // Going back leads to PauseFragment2 and speaks the current title. Going forward
                // and finishing lead to RestFragment2 with nextTitle.
                PauseFragment2 fragment = new PauseFragment2();
                showFragment(fragment);
            }
        });

        ImageView right =  rootView.findViewById(R.id.right);
        // Mirrors the natural end in onCountdownFinished: both go to RestFragment2 and speak
        // nextTitle.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldPause = true;
                skipFlag = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.pausa);
                    tts.speak(whatSay + nextTitle);
                }
                RestFragment2 fragment = new RestFragment2();
                showFragment(fragment);
            }
        });

        // Every tick writes to these views, so they are found before the first countdown is
        // created.
        progressBar =  rootView.findViewById(R.id.progressBar);
        // The 180-degree turn makes the shrinking value empty the bar from the far side.
        progressBar.setRotation(180f);
        timerText =  rootView.findViewById(R.id.timer);


        tts = new TextToSpeaker();
        tts.init(getContext());

        // The product is computed as int before widening, which limits m_duration to under about
        // 2147483 seconds; 45 s gives 45000 ms.
        long duration = m_duration * 1000;

        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onFinish() {
                if (shouldPause || skipFlag) return;
                onCountdownFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (shouldPause || skipFlag) {
                    cancel();
                } else {
                    // Truncating division shows 44 for 44999 ms and 0 during the final second.
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    // With m_duration 45 the divisor is 450, so 45000 ms gives 100 and 22500 gives
                    // 50; m_duration must be above zero, since 0 makes the divisor zero.
                    int r = (int) (millisUntilFinished / (m_duration * 10));
                    progressBar.setProgress(r);

                    millisUntilFinishedSaved = millisUntilFinished;
                }
            }
        };
        // Started last, once views, speech and m_duration are all set up for the first tick and
        // the finish callback.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        shouldPause = true;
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
     * Swaps the given fragment into R.id.content_main through the parent manager, removing this
     * one; commit queues the transaction instead of running it synchronously.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

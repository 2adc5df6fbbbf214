/*
 * Runs a timed screen for the second exercise of whichever of ten workout sets is flagged in the
 * "Workout" preferences, and announces the third exercise as the next one. onCreateView picks the
 * set, fills the title and animation, wires the buttons, then starts a countdown of
 * exerciseSeconds whose ticks update the seconds text and progress bar and store the remaining
 * time. The listeners and countdown callbacks share the shouldPause and skipFlag fields. The
 * pause, info and arrow buttons and onPause set shouldPause, and the countdown cancels itself at
 * its next tick; only the continue button clears both flags and starts a new countdown from the
 * stored time. When the countdown ends unpaused, or an arrow is pressed, the fragment optionally
 * beeps and speaks, then replaces itself in R.id.content_main with a pause screen.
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
import app.workout.pause6.PauseFragment;
import app.workout.pause6.PauseFragment2;

public class ExerciseTimerFragmentA extends Fragment {
    /**
     * Created near the end of onCreateView; the click handlers and onCountdownFinished use it,
     * which works because they only run after onCreateView has returned.
     */
    private TextToSpeaker tts = null;
    /**
     * Filled by the preference-driven branch in onCreateView; the left arrow speaks title, while
     * the right arrow and the natural end speak nextTitle.
     */
    String title, description, gifUrl, videoUrl, nextTitle;
    private GifImageView gifImageView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Static, so every instance of this class shares it, and it keeps its last value when no
     * branch in onCreateView assigns it; holds whole seconds as text and is parsed into
     * m_duration.
     */
    public static String exerciseSeconds;
    /**
     * When true, the next tick cancels the countdown and onFinish does nothing; the pause, info
     * and arrow buttons and onPause set it.
     */
    private boolean shouldPause = false;
    /**
     * Set only by the two arrows, which also navigate away; the continue button is the only place
     * that clears it and shouldPause.
     */
    private boolean skipFlag = false;
    /**
     * Remaining milliseconds from the last tick that ran with neither flag set; it starts at 0 and
     * is the length the continue button gives its new countdown.
     */
    private long millisUntilFinishedSaved = 0;
    private SharedPreferences sharedPref;
    /**
     * Exercise length in whole seconds, used both for the starting duration and as the basis of
     * the progress divisor.
     */
    private int m_duration;
    /**
     * The current timer; the continue button cancels it before replacing it, so the old and new
     * timers do not both update the views.
     */
    private TickCountdown countdown;

    /**
     * Called only from onFinish with neither flag set. The bar is zeroed because the last tick can
     * leave it above zero. The alert plays if "pito" is on and the pause text plus nextTitle is
     * spoken if "voz" is on; both default to on. The screen then switches to PauseFragment2, the
     * same screen the right arrow opens.
     */
    private void onCountdownFinished() {

        progressBar.setProgress(0);
        if (sharedPref.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (sharedPref.getBoolean("voz", true)) {
            String whatSay = getResources().getString(R.string.pausa);
            tts.speak(whatSay + nextTitle);
        }

        PauseFragment2 fragment = new PauseFragment2();
        showFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array and only index 0 is read; act01 defaults to true,
        // so an empty preference file selects set 1, and the other keys default to false.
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

        // The first true flag wins: with act01 stored false and act03 and act05 true, set 3 is
        // used. If none is true, title and the other instance fields stay null and exerciseSeconds
        // keeps its last static value.
        if (act01Status[0]) {
            title = Act01HEq.titleEx02;
            description = Act01HEq.descEx02;
            gifUrl = Act01HEq.gifEx02;
            videoUrl = Act01HEq.videoEx02;
            nextTitle = Act01HEq.titleEx03;
            exerciseSeconds = Act01HEq.exerciseSeconds;
        } else if (act02Status[0]) {
            title = Act02HEq.exerciseTitle2;
            description = Act02HEq.exerciseDesc2;
            gifUrl = Act02HEq.gifUrl2;
            videoUrl = Act02HEq.exerciseVideo2;
            nextTitle = Act02HEq.exerciseTitle3;
            exerciseSeconds = Act02HEq.timeExercise;
        } else if (act03Status[0]) {
            title = Act03HEq.exerciseTitle2;
            description = Act03HEq.exerciseDesc2;
            gifUrl = Act03HEq.exerciseGif2;
            videoUrl = Act03HEq.exerciseVideo2;
            nextTitle = Act03HEq.exerciseTitle3;
            exerciseSeconds = Act03HEq.exerciseSeconds;
        } else if (act04Status[0]) {
            title = Act04HEq.exerciseTitle2;
            description = Act04HEq.exerciseDesc2;
            gifUrl = Act04HEq.exerciseGif2;
            videoUrl = Act04HEq.exerciseVideo2;
            nextTitle = Act04HEq.exerciseTitle3;
            exerciseSeconds = Act04HEq.exerciseWorkSecs;
        } else if (act05Status[0]) {
            title = Act05HEq.title2;
            description = Act05HEq.desc2;
            gifUrl = Act05HEq.gif2;
            videoUrl = Act05HEq.video2;
            nextTitle = Act05HEq.title3;
            exerciseSeconds = Act05HEq.exerciseSeconds;
        } else if (act06Status[0]) {
            title = Act06HEq.exerciseTitle2;
            description = Act06HEq.exerciseDesc2;
            gifUrl = Act06HEq.exerciseGif2;
            videoUrl = Act06HEq.exerciseVideo2;
            nextTitle = Act06HEq.exerciseTitle3;
            exerciseSeconds = Act06HEq.exerciseSecs;
        } else if (act07Status[0]) {
            title = Act07HEq.exercise2Title;
            description = Act07HEq.exercise2Desc;
            gifUrl = Act07HEq.exercise2Gif;
            videoUrl = Act07HEq.exercise2Video;
            nextTitle = Act07HEq.exercise3Title;
            exerciseSeconds = Act07HEq.exerciseSeconds;
        } else if (act08Status[0]) {
            title = Act08HEq.exerciseTitle02;
            description = Act08HEq.exerciseDesc02;
            gifUrl = Act08HEq.exerciseGif02;
            videoUrl = Act08HEq.exerciseVideo02;
            nextTitle = Act08HEq.exerciseTitle03;
            exerciseSeconds = Act08HEq.exerciseSeconds;
        } else if (act09Status[0]) {
            title = Act09HEq.exerciseTitle2;
            description = Act09HEq.exerciseDesc2;
            gifUrl = Act09HEq.exerciseGif2;
            videoUrl = Act09HEq.exerciseVideo2;
            nextTitle = Act09HEq.exerciseTitle3;
            exerciseSeconds = Act09HEq.exerciseSeconds;
        } else if (act10Status[0]) {
            title = Act10HEq.exerciseTitle2;
            description = Act10HEq.exerciseDesc2;
            gifUrl = Act10HEq.exerciseGif2;
            videoUrl = Act10HEq.exerciseVideo2;
            nextTitle = Act10HEq.exerciseTitle3;
            exerciseSeconds = Act10HEq.exerciseSeconds;
        }

        TextView title_Text = rootView.findViewById(R.id.titulo);
        title_Text.setText(title);
        gifImageView = rootView.findViewById(R.id.gifImageView);

        // Glide loads gifUrl asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        // Local copies capture the chosen values for the info listener below.
        String finalTitle1 = title;
        String finalDescription = description;
        String finalgifUrl = gifUrl;
        String finalVideoUrl = videoUrl;

        // Marks the ejer2 slot with the tool icon and a 100 px height, set on the existing params
        // object before the view is first laid out.
        ImageView ejer2 = rootView.findViewById(R.id.ejer2);
        ejer2.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejer2.getLayoutParams();
        layoutParams.height = 100;

        LinearLayout linearLayout = rootView.findViewById(R.id.info);
        // Opening the detail screen sets shouldPause, so the countdown cancels at its next tick
        // and stays stopped after returning until continue is pressed. The extras keys titulo,
        // desc, gif and video are the contract with DetailActCls.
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

        // Holds the sound and speech switches; it is assigned before any handler or tick can read
        // it.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // exerciseSeconds must be a decimal integer string such as "30"; anything else, null
        // included, makes parseInt throw NumberFormatException before the view is returned.
        m_duration = Integer.parseInt(exerciseSeconds);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldPause = false;
                skipFlag = false;
                // Resumes from the time left at the last unpaused tick: pausing with 12400 ms
                // stored gives a 12.4 s countdown.
                long durationMillis = millisUntilFinishedSaved;

                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onFinish() {
                        // The flags were cleared just above, so this only blocks navigation if
                        // pause, info or an arrow sets them again before the end.
                        if (shouldPause || skipFlag) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Handle tick events
                        if (shouldPause || skipFlag) {
                            // The countdown stops itself on the next tick, up to 100 ms after a
                            // flag is set.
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

                // The new countdown is already running while the continue prompt is spoken.
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.sn_weiter);
                    tts.speak(whatSay);
                }
            }
        });

        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag changes here; the saved time stays as the last tick left it, so a
                // later continue resumes from that point.
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.sn_pause);
                    tts.speak(whatSay);
                }
                shouldPause = true;


            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags stop the countdown and keep onFinish from navigating again; this
                // arrow speaks the current title and opens PauseFragment, unlike the right arrow
                // and the natural end.
                shouldPause = true;
                skipFlag = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.pausa);
                    tts.speak(whatSay + title);
                }

                PauseFragment fragment = new PauseFragment();
                showFragment(fragment);
            }
        });


        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shouldPause = true;
                skipFlag = true;
                if (sharedPref.getBoolean("voz", true)) {
                    String whatSay = getResources().getString(R.string.pausa);
                    tts.speak(whatSay + nextTitle);
                }

                PauseFragment2 fragment = new PauseFragment2();
                showFragment(fragment);
            }
        });

        // Looked up before the first countdown starts, because every tick writes to these two
        // views.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the falling value drains the bar from the opposite side to its
        // default fill.
        progressBar.setRotation(180f);
        timerText = rootView.findViewById(R.id.timer);


        tts = new TextToSpeaker();
        tts.init(getContext());

        // Multiplied as int and then widened, so m_duration must stay below about 2147483 seconds;
        // 30 s gives 30000 ms.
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
                    // Integer division truncates, so 29999 ms shows 29.
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    // With m_duration 30 the divisor is 300, so 30000 ms gives 100, 15000 gives 50
                    // and 299 gives 0; m_duration must be positive, since 0 makes the divisor
                    // zero.
                    int r = (int) (millisUntilFinished / (m_duration * 10));
                    progressBar.setProgress(r);

                    millisUntilFinishedSaved = millisUntilFinished;
                }
            }
        };
        // Started only after the views, tts and m_duration are ready, since ticks and the finish
        // callback use all of them.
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
     * Replaces whatever occupies R.id.content_main in the parent manager, which removes this
     * fragment; commit schedules the change rather than running it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

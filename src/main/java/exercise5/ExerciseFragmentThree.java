/*
 * Runs one timed exercise screen. It picks one of ten workout sets from the "Workout" preferences
 * and shows that set's third-entry title and GIF, with a link to a detail screen. A countdown over
 * the set's duration redraws the seconds and a progress bar on each tick. Pause, detail, skip and
 * onPause never stop the countdown directly: they set the paused or skipped flag, and the
 * countdown cancels itself on its next tick and ignores its finish. Resume builds a fresh
 * countdown from remainingMillis, which each live tick keeps current. On a natural finish or a
 * skip, the fragment optionally beeps and speaks, then replaces itself in content_main with a rest
 * fragment.
 */
package exercise5;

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

import com.bumptech.glide.Glide;
import app.workout.pause5.RestFragmentA;
import app.workout.pause5.RestFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;

public class ExerciseFragmentThree extends Fragment {

    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;

    private GifImageView gifView;

    /**
     * Set once in onCreateView from the chosen set. spokenName comes from the title field numbered
     * one higher than title, and it is what the finish and the right-skip speech announce.
     */
    String title, description, gifUrl, videoUrl, spokenName;

    /**
     * Whole seconds parsed from durationSeconds. It gives the full countdown length and the base
     * of the progress divisor.
     */
    private int durationSec;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, the detail panel, both skip buttons and onPause. A running countdown checks it
     * on every tick and cancels itself, and onFinish does nothing while it is set.
     */
    private boolean paused = false;

    /**
     * Set only by the two skip buttons. Because onFinish also checks it, a countdown cannot call
     * onCountdownDone after a skip has already replaced this fragment.
     */
    private boolean skipped = false;
    // time left in ms when paused
    private long remainingMillis = 0L;

    /**
     * Static, so one value is shared by every instance of this class. onCreateView overwrites it
     * from the chosen set and parses it at once. If no set flag is true, it keeps whatever an
     * earlier instance stored, or null if none has.
     */
    public static String durationSeconds;
    /**
     * The countdown now driving the display. Resume replaces it and cancels the old one first, so
     * two countdowns never update the views together.
     */
    private TickCountdown countdown;

    /**
     * Called only from an onFinish that found neither flag set. It empties the bar, then applies
     * the "pito" (beep) and "voz" (speech) preferences, both on when unset, and moves on to
     * RestFragmentB.
     */
    private void onCountdownDone() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String currentString = getResources().getString(R.string.pausa);
            // Announces spokenName, not the current title. speaker is created in onCreateView
            // before any countdown starts, so it is set by the time this runs.
            speaker.speak(currentString + spokenName);
        }
        replaceFragment(new RestFragmentB());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each one-element array holds one flag. act01 defaults to true, so a missing or empty
        // "Workout" file selects the first set.
        final boolean[] isActivity01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] isActivity02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] isActivity03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] isActivity04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] isActivity05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] isActivity06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] isActivity07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] isActivity08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] isActivity09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] isActivity10 = {workoutPrefs.getBoolean("act10", false)};

        // The first true flag wins, checked from act01 to act10, and any later true flag is
        // ignored. If none is true, the text fields stay null and durationSeconds keeps its
        // earlier value.
        if (isActivity01[0]) {
            title = Act01Ef.exerciseTitle03;
            description = Act01Ef.exerciseDesc03;
            gifUrl = Act01Ef.exerciseGif03;
            videoUrl = Act01Ef.exerciseVideo03;
            spokenName = Act01Ef.exerciseTitle04;
            durationSeconds = Act01Ef.exerciseSeconds;
        } else if (isActivity02[0]) {
            title = Act02Ef.exerciseTitle3;
            description = Act02Ef.exerciseDesc3;
            gifUrl = Act02Ef.exerciseGif3;
            videoUrl = Act02Ef.exerciseVideo3;
            spokenName = Act02Ef.exerciseTitle4;
            durationSeconds = Act02Ef.exerciseSecs;
        } else if (isActivity03[0]) {
            title = Act03Ef.title3;
            description = Act03Ef.description3;
            gifUrl = Act03Ef.gifUrl3;
            videoUrl = Act03Ef.videoUrl3;
            spokenName = Act03Ef.title4;
            durationSeconds = Act03Ef.exerciseSeconds;
        } else if (isActivity04[0]) {
            title = Act04Ef.exerciseTitle3;
            description = Act04Ef.exerciseDesc3;
            gifUrl = Act04Ef.exerciseGif3;
            videoUrl = Act04Ef.exerciseVideo3;
            spokenName = Act04Ef.exerciseTitle4;
            durationSeconds = Act04Ef.exerciseSeconds;
        } else if (isActivity05[0]) {
            title = Act05Ef.exerciseTitle3;
            description = Act05Ef.exerciseDesc3;
            gifUrl = Act05Ef.exerciseGif3;
            videoUrl = Act05Ef.exerciseVideo3;
            spokenName = Act05Ef.exerciseTitle4;
            durationSeconds = Act05Ef.timeExerciseSecs;
        } else if (isActivity06[0]) {
            title = Act06Ef.title3;
            description = Act06Ef.desc3;
            gifUrl = Act06Ef.gif3;
            videoUrl = Act06Ef.video3;
            spokenName = Act06Ef.title4;
            durationSeconds = Act06Ef.exerciseSeconds;
        } else if (isActivity07[0]) {
            title = Act07Ef.exerciseTitle3;
            description = Act07Ef.exerciseDesc3;
            gifUrl = Act07Ef.exerciseGif3;
            videoUrl = Act07Ef.exerciseVideo3;
            spokenName = Act07Ef.exerciseTitle4;
            durationSeconds = Act07Ef.exerciseSeconds;
        } else if (isActivity08[0]) {
            title = Act08Ef.exerciseTitle3;
            description = Act08Ef.exerciseDesc3;
            gifUrl = Act08Ef.exerciseGif3;
            videoUrl = Act08Ef.exerciseVideo3;
            spokenName = Act08Ef.exerciseTitle4;
            durationSeconds = Act08Ef.exerciseSeconds;
        } else if (isActivity09[0]) {
            title = Act09Ef.exerciseTitle3;
            description = Act09Ef.exerciseDesc3;
            gifUrl = Act09Ef.exerciseGif3;
            videoUrl = Act09Ef.exerciseVideo3;
            spokenName = Act09Ef.exerciseTitle4;
            durationSeconds = Act09Ef.exerciseSeconds;
        } else if (isActivity10[0]) {
            title = Act10Ef.exercise3Title;
            description = Act10Ef.exerciseDesc7;
            gifUrl = Act10Ef.exercise3Gif;
            videoUrl = Act10Ef.exercise3Video;
            spokenName = Act10Ef.exercise4Title;
            durationSeconds = Act10Ef.exerciseSeconds;
        }

        // Title of the exercise
        TextView panelTitle = rootView.findViewById(R.id.titulo);
        panelTitle.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide ties this load to the fragment's lifecycle, so the request is dropped if the
        // fragment is destroyed first.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageView = rootView.findViewById(R.id.ejer3);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // The height is in pixels. It is set before the view is attached, so it takes effect at
        // the first layout pass.
        imageView.getLayoutParams().height = 100;

        // Final copies for the click listener below, holding the values the fields have at
        // creation time.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        LinearLayout detailLayout = rootView.findViewById(R.id.info);
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen stops the timer on its next tick. The user must press
                // resume after coming back; onPause also sets this flag when the new activity
                // covers the screen.
                paused = true;
                Intent intentMain = new Intent(getContext(), DetailActCls.class);
                intentMain.putExtra("titulo", p);
                intentMain.putExtra("desc", q);
                intentMain.putExtra("gif", r);
                intentMain.putExtra("video", s);
                startActivity(intentMain);
            }
        });

        // The default preferences hold the sound switches read by every handler below: "pito" for
        // the beep and "voz" for speech.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String timer = durationSeconds;
        // parseInt throws NumberFormatException if durationSeconds is null or not a whole number,
        // before any countdown exists. Example: "30" gives 30.
        durationSec = Integer.parseInt(timer);

        ImageView resumeBtn = rootView.findViewById(R.id.continuar);
        resumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown exists; otherwise its first tick
                // would see them and cancel it.
                paused = false;
                skipped = false;
                final int interval = 100;
                if (countdown != null) {
                    // Pressing resume while the timer is already running lands here too. It
                    // restarts from the last recorded tick instead of running two timers at once.
                    countdown.cancel();
                }
                // Starts from remainingMillis, the value of the last live tick. If no tick has run
                // yet, this is 0.
                countdown = new TickCountdown(remainingMillis, interval) {
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownDone();
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Whole seconds left, truncated: 29950 ms shows 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the full duration still left. With durationSec at 30 the
                            // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50.
                            int progress = (int) (millisUntilFinished / (durationSec * 10));
                            progressBar.setProgress(progress);
                            // Recorded only while running, so after a pause it holds the point
                            // that resume continues from.
                            remainingMillis = millisUntilFinished;
                        } else {
                            // This self-cancel is what actually stops the timer after a pause or
                            // skip. The flags alone only stop the view updates.
                            this.cancel();
                        }
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.sn_weiter);
                    speaker.speak(currentString);
                }
            }
        });

        ImageView pausaBtn = rootView.findViewById(R.id.pausa);
        pausaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.sn_pause);
                    speaker.speak(currentString);
                }
                // Only the flag changes here. The countdown stops on its next tick, and
                // remainingMillis keeps the value resume will start from.
                paused = true;
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped also blocks onFinish, so the old countdown cannot trigger a second
                // fragment swap.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.pausa);
                    // The left skip announces title, the exercise shown here. The right skip and
                    // the natural finish announce spokenName instead.
                    speaker.speak(currentString + title);
                }
                // The left skip goes to RestFragmentA, while the right skip and the natural finish
                // both go to RestFragmentB.
                Fragment fragment = new RestFragmentA();
                replaceFragment(fragment);
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.pausa);
                    speaker.speak(currentString + spokenName);
                }
                Fragment fragment = new RestFragmentB();
                replaceFragment(fragment);
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the fill runs from the opposite side as the progress value falls.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        // Created before the first countdown starts, since onCountdownDone and the button handlers
        // all speak through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The full length in ms, in int arithmetic: 30 seconds gives 30000.
        final int millis = durationSec * 1000;
        final int interval = 100;
        // Same callbacks as the resume countdown, but starting from the full duration. The screen
        // starts counting as soon as its view is built.
        countdown = new TickCountdown(millis, interval) {
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownDone();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSec * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }
        };
        countdown.start();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown then cancels itself on its next tick. Nothing restarts it when the
        // fragment returns; only the resume button does.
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
     * Swaps whatever occupies content_main in the parent fragment manager. No back-stack entry is
     * added, and commit applies the change asynchronously.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

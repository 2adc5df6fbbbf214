/*
 * Runs one timed exercise screen for a set's second entry. It reads the "Workout" preferences,
 * takes the first of ten set flags that is true, and shows that set's second title and GIF, with a
 * link to a detail screen. A countdown over the set's duration updates the seconds and a progress
 * bar on each tick. Pausing, opening details, skipping and onPause only set the paused or skipped
 * flag; the countdown notices on its next tick and cancels itself, and its onFinish then does
 * nothing. Resume replaces the countdown with one starting from remainingMillis. A natural finish
 * or a skip may beep and speak, then swaps this fragment for a rest fragment.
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
import app.workout.pause5.RestPauseAltFragment;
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

public class ExerciseFragmentTwo extends Fragment {

    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Filled once in onCreateView from the chosen set. spokenName comes from the title field
     * numbered one higher than title, and it is the name the finish and the right-skip speech
     * announce.
     */
    String title, description, gifUrl, videoUrl, spokenName;

    /**
     * Seconds parsed from durationSeconds. It sets the initial countdown length and the progress
     * divisor.
     */
    private int durationSec;
    private TextToSpeaker speaker = null;
    /**
     * Checked by every tick and by onFinish. While true, the countdown stops updating the views,
     * cancels itself and skips the finish handling.
     */
    private boolean paused = false;

    /**
     * Set only by the two skip buttons, so an already-running countdown cannot call
     * onCountdownDone after this fragment has been replaced.
     */
    private boolean skipped = false;
    /**
     * Updated only on ticks where neither flag is set, so it holds the last live value.
     */
    private long remainingMillis = 0L; // time left for partial pause

    /**
     * Static, so it is shared by every instance of this class and overwritten on each
     * onCreateView. If no set flag is true, it keeps an earlier instance's value, or null if there
     * was none.
     */
    public static String durationSeconds;
    /**
     * Resume cancels this before replacing it, so at most one of this fragment's countdowns
     * updates the views.
     */
    private TickCountdown countdown;

    /**
     * Reached only from an onFinish with both flags clear. It empties the bar, beeps when "pito"
     * is on and speaks when "voz" is on (both default on), then moves to RestFragmentA.
     */
    private void onCountdownDone() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String currentString = getResources().getString(R.string.pausa);
            // Announces spokenName, not the current title. speaker is created before any countdown
            // starts, so it is set by the time this runs.
            speaker.speak(currentString + spokenName);
        }
        replaceFragment(new RestFragmentA());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each one-element array holds one flag. Only act01 defaults to true, so a missing or
        // empty "Workout" file selects the first set.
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

        // Checked from act01 to act10, and only the first true flag counts. With none true, title
        // and the other text fields stay null.
        if (isActivity01[0]) {
            title = Act01Ef.exerciseTitle02;
            description = Act01Ef.exerciseDesc02;
            gifUrl = Act01Ef.exerciseGif02;
            videoUrl = Act01Ef.exerciseVideo02;
            spokenName = Act01Ef.exerciseTitle03;
            durationSeconds = Act01Ef.exerciseSeconds;
        } else if (isActivity02[0]) {
            title = Act02Ef.exerciseTitle2;
            description = Act02Ef.exerciseDesc2;
            gifUrl = Act02Ef.exerciseGif2;
            videoUrl = Act02Ef.exerciseVideo2;
            spokenName = Act02Ef.exerciseTitle3;
            durationSeconds = Act02Ef.exerciseSecs;
        } else if (isActivity03[0]) {
            title = Act03Ef.title2;
            description = Act03Ef.description2;
            gifUrl = Act03Ef.gifUrl2;
            videoUrl = Act03Ef.videoUrl2;
            spokenName = Act03Ef.title3;
            durationSeconds = Act03Ef.exerciseSeconds;
        } else if (isActivity04[0]) {
            title = Act04Ef.exerciseTitle2;
            description = Act04Ef.exerciseDesc2;
            gifUrl = Act04Ef.exerciseGif2;
            videoUrl = Act04Ef.exerciseVideo2;
            spokenName = Act04Ef.exerciseTitle3;
            durationSeconds = Act04Ef.exerciseSeconds;
        } else if (isActivity05[0]) {
            title = Act05Ef.exerciseTitle2;
            description = Act05Ef.exerciseDesc2;
            gifUrl = Act05Ef.exerciseGif2;
            videoUrl = Act05Ef.exerciseVideo2;
            spokenName = Act05Ef.exerciseTitle3;
            durationSeconds = Act05Ef.timeExerciseSecs;
        } else if (isActivity06[0]) {
            title = Act06Ef.title2;
            description = Act06Ef.desc2;
            gifUrl = Act06Ef.gif2;
            videoUrl = Act06Ef.video2;
            spokenName = Act06Ef.title3;
            durationSeconds = Act06Ef.exerciseSeconds;
        } else if (isActivity07[0]) {
            title = Act07Ef.exerciseTitle2;
            description = Act07Ef.exerciseDesc2;
            gifUrl = Act07Ef.exerciseGif2;
            videoUrl = Act07Ef.exerciseVideo2;
            spokenName = Act07Ef.exerciseTitle3;
            durationSeconds = Act07Ef.exerciseSeconds;
        } else if (isActivity08[0]) {
            title = Act08Ef.exerciseTitle2;
            description = Act08Ef.exerciseDesc2;
            gifUrl = Act08Ef.exerciseGif2;
            videoUrl = Act08Ef.exerciseVideo2;
            spokenName = Act08Ef.exerciseTitle3;
            durationSeconds = Act08Ef.exerciseSeconds;
        } else if (isActivity09[0]) {
            title = Act09Ef.exerciseTitle2;
            description = Act09Ef.exerciseDesc2;
            gifUrl = Act09Ef.exerciseGif2;
            videoUrl = Act09Ef.exerciseVideo2;
            spokenName = Act09Ef.exerciseTitle3;
            durationSeconds = Act09Ef.exerciseSeconds;
        } else if (isActivity10[0]) {
            title = Act10Ef.exercise2Title;
            description = Act10Ef.exerciseDesc6;
            gifUrl = Act10Ef.exercise2Gif;
            videoUrl = Act10Ef.exercise2Video;
            spokenName = Act10Ef.exercise3Title;
            durationSeconds = Act10Ef.exerciseSeconds;
        }

        // Title of the exercise
        TextView panelTitle = rootView.findViewById(R.id.titulo);
        panelTitle.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide binds the load to this fragment's lifecycle, so a destroyed fragment drops the
        // request.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageView = rootView.findViewById(R.id.ejer2);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // Pixel height, set before the view is attached, so it applies at the first layout pass.
        imageView.getLayoutParams().height = 100;

        // Final copies captured by the detail listener, holding the field values as they stand
        // now.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        LinearLayout detailLayout = rootView.findViewById(R.id.info);
        detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mark as paused while we open details screen
                paused = true;
                // The countdown stops itself on its next tick. The user must press resume on
                // return, because onPause also leaves paused set while the new activity covers the
                // screen.
                Intent intentMain = new Intent(getContext(), DetailActCls.class);
                intentMain.putExtra("titulo", p);
                intentMain.putExtra("desc", q);
                intentMain.putExtra("gif", r);
                intentMain.putExtra("video", s);
                startActivity(intentMain);
            }
        });

        // The default preferences hold the "pito" beep and "voz" speech switches that every
        // handler below reads.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        String timer = durationSeconds;
        // parseInt throws NumberFormatException on a null or non-numeric durationSeconds, before
        // any countdown is built. Example: "45" gives 45.
        durationSec = Integer.parseInt(timer);

        // Resume button: resumes countdown if paused
        ImageView resumeBtn = rootView.findViewById(R.id.continuar);
        resumeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it. The old countdown is cancelled before the new one starts.
                paused = false;
                skipped = false;
                // Pressing resume while the timer is running also lands here. The timer restarts
                // from the last recorded tick instead of running two countdowns at once.
                final int interval = 100;
                // create a countdown that will start from remainingMillis
                if (countdown != null) {
                    countdown.cancel();
                }
                // If resume is pressed before any live tick, remainingMillis is still 0, so this
                // countdown starts at zero.
                countdown = new TickCountdown(remainingMillis, interval) {
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownDone();
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Whole seconds left, truncated: 44950 ms shows 44.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the full duration left. With durationSec at 45 the
                            // divisor is 450, so 45000 ms gives 100 and 22500 ms gives 50.
                            int progress = (int) (millisUntilFinished / (durationSec * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // The flags alone only stop view updates; this call is what stops the
                            // timer itself.
                            this.cancel();
                        }
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.sn_weiter);
                    // Speaks only after the new countdown has started, so turning speech off does
                    // not change the timing.
                    speaker.speak(currentString);
                }
            }
        });

        // Pause button: stops the timer
        ImageView pausaBtn = rootView.findViewById(R.id.pausa);
        pausaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.sn_pause);
                    speaker.speak(currentString);
                }
                // remainingMillis keeps the last live tick's value until resume reads it.
                paused = true; // resume handled by continuar
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skip current exercise -> pause flow
                paused = true;
                // Also blocks onFinish, so the cancelled countdown cannot swap in a second
                // fragment.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.pausa);
                    // The left skip announces title, the exercise shown here. The right skip and
                    // the natural finish announce spokenName.
                    speaker.speak(currentString + title);
                }
                // The left skip goes to RestPauseAltFragment, while the right skip and the natural
                // finish both go to RestFragmentA.
                Fragment fragment = new RestPauseAltFragment();
                replaceFragment(fragment);
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skip current exercise -> pause flow
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String currentString = getResources().getString(R.string.pausa);
                    speaker.speak(currentString + spokenName);
                }
                // The same destination that onCountdownDone uses.
                Fragment fragment = new RestFragmentA();
                replaceFragment(fragment);
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the fill runs from the opposite side as the value drops.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        // Built before the first countdown starts, because onCountdownDone and every button
        // handler speak through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The full length in ms, in int arithmetic: 45 seconds gives 45000.
        final int millis = durationSec * 1000;
        final int interval = 100;
        // Same callbacks as the resume countdown but starting from the full duration, so timing
        // begins as soon as the view is built.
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
        // Nothing restarts the countdown when the fragment returns; only the resume button does.
        paused = true; // the running countdown cancels itself on its next tick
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
     * Replaces the content_main occupant of the parent fragment manager. No back-stack entry is
     * added, and commit applies the change asynchronously.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

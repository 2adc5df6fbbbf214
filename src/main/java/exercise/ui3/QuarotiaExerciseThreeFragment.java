/*
 * Shows one timed exercise from the mix chosen in the "Workout" preferences, using the entries
 * suffixed 3 and announcing the entries suffixed 4 as the next one. onCreateView picks the
 * exercise strings, wires the info, continue, pause, left and right controls, then starts a
 * TickCountdown that ticks every 100 ms. The countdown and the controls share the isPaused and
 * isSkipped flags. Setting either flag makes the running countdown cancel itself and keeps
 * onFinish from navigating. Continue clears both flags and starts a new countdown from the last
 * remaining time. A finished countdown, like the right control, replaces this fragment with
 * RestFragment4 in R.id.content_main.
 */
package exercise.ui3;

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
import app.workout.pause8.RestFragment3;
import app.workout.pause8.RestFragment4;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import com.bumptech.glide.Glide;

/**
 * Screen for the entries suffixed 3 of the chosen Quarotia mix. It counts down from the set's
 * duration, then moves to RestFragment4; the left control goes to RestFragment3.
 */
public class QuarotiaExerciseThreeFragment extends Fragment {

    /**
     * Created and initialized near the end of onCreateView; the click handlers and countdown
     * callbacks use it only when they run, after that point.
     */
    private TextToSpeaker textToSpeech = null;

    /**
     * Set by the branch chain in onCreateView; audioQueue holds the following exercise's title,
     * spoken after the pausa string when this one ends or is skipped.
     */
    String title, description, gif, video, audioQueue;
    /**
     * Either flag makes a running countdown cancel itself on its next tick, up to 100 ms later.
     */
    private boolean isPaused = false;
    private boolean isSkipped = false;
    /**
     * Remaining milliseconds as last recorded by a countdown tick; the continue button builds its
     * new countdown from this value, so it picks up where ticking stopped rather than at the full
     * duration.
     */
    private long millisUntilFinished = 0;

    private GifImageView imageView;
    private ProgressBar progressBar;
    private TextView timerTextView;
    private SharedPreferences sharedPreferences;
    /**
     * Set length in seconds, parsed from durationText; it sets the initial countdown length and
     * scales the progress bar.
     */
    private int maxTimeSeconds;
    /**
     * Static, so the value belongs to the class rather than to this instance and stays set after
     * the fragment is replaced.
     */
    public static String durationText;
    /**
     * The countdown now in use; continue cancels it before assigning a new one, so the old and new
     * countdowns do not both tick.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // SharedPreferences for selecting workout parts
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each array holds one flag from the "Workout" file. The chain below takes the first true
        // flag in act01 to act10 order, so if several are true the lowest number wins. act01
        // defaults to true, so with nothing stored the first mix is used.
        boolean[] isAct01 = {prefs.getBoolean("act01", true)};
        boolean[] isAct02 = {prefs.getBoolean("act02", false)};
        boolean[] isAct03 = {prefs.getBoolean("act03", false)};
        boolean[] isAct04 = {prefs.getBoolean("act04", false)};
        boolean[] isAct05 = {prefs.getBoolean("act05", false)};
        boolean[] isAct06 = {prefs.getBoolean("act06", false)};
        boolean[] isAct07 = {prefs.getBoolean("act07", false)};
        boolean[] isAct08 = {prefs.getBoolean("act08", false)};
        boolean[] isAct09 = {prefs.getBoolean("act09", false)};
        boolean[] isAct10 = {prefs.getBoolean("act10", false)};

        // Select the active exercise part based on user settings
        if (isAct01[0]) {
            // The mixes name their fields differently (title03, title3, ex3Title, exercise3Title,
            // exerciseTitle3), but each branch reads the third entry for display and the fourth
            // entry's title for audioQueue.
            title = Act01TMix.title03;
            description = Act01TMix.desc03;
            gif = Act01TMix.gif03;
            video = Act01TMix.video03;
            audioQueue = Act01TMix.title04;
            durationText = Act01TMix.exerciseSeconds;
        } else if (isAct02[0]) {
            title = Act02TMix.title3;
            description = Act02TMix.desc3;
            gif = Act02TMix.gif3;
            video = Act02TMix.video3;
            audioQueue = Act02TMix.title4;
            durationText = Act02TMix.exerciseSeconds;
        } else if (isAct03[0]) {
            title = Act03TMix.ex3Title;
            description = Act03TMix.ex3Desc;
            gif = Act03TMix.ex3Gif;
            video = Act03TMix.ex3Video;
            audioQueue = Act03TMix.ex4Title;
            durationText = Act03TMix.exerciseSeconds;
        } else if (isAct04[0]) {
            title = Act04TMix.title3;
            description = Act04TMix.desc3;
            gif = Act04TMix.gif3;
            video = Act04TMix.video3;
            audioQueue = Act04TMix.title4;
            durationText = Act04TMix.exerciseSeconds;
        } else if (isAct05[0]) {
            title = Act05TMix.exercise3Title;
            description = Act05TMix.exercise3Desc;
            gif = Act05TMix.exercise3Gif;
            video = Act05TMix.exercise3Video;
            audioQueue = Act05TMix.exercise4Title;
            durationText = Act05TMix.exerciseSeconds;
        } else if (isAct06[0]) {
            title = Act06TMix.exerciseTitle3;
            description = Act06TMix.exerciseDesc3;
            gif = Act06TMix.exerciseGif3;
            video = Act06TMix.exerciseVideo3;
            audioQueue = Act06TMix.exerciseTitle4;
            // Mixes 6, 9 and 10 keep their duration under workSeconds rather than exerciseSeconds.
            durationText = Act06TMix.workSeconds;
        } else if (isAct07[0]) {
            title = Act07TMix.exerciseTitle3;
            description = Act07TMix.exerciseDesc3;
            gif = Act07TMix.exerciseGif3;
            video = Act07TMix.exerciseVideo3;
            audioQueue = Act07TMix.exerciseTitle4;
            durationText = Act07TMix.exerciseSeconds;
        } else if (isAct08[0]) {
            title = Act08TMix.title3;
            description = Act08TMix.desc3;
            gif = Act08TMix.gif3;
            video = Act08TMix.video3;
            audioQueue = Act08TMix.title4;
            durationText = Act08TMix.exerciseSeconds;
        } else if (isAct09[0]) {
            title = Act09TMix.exerciseTitle3;
            description = Act09TMix.exerciseDesc3;
            gif = Act09TMix.exerciseGif3;
            video = Act09TMix.exerciseVideo3;
            audioQueue = Act09TMix.exerciseTitle4;
            durationText = Act09TMix.workSeconds;
        } else if (isAct10[0]) {
            title = Act10TMix.exercise3Title;
            description = Act10TMix.exercise3Desc;
            gif = Act10TMix.exercise3Gif;
            video = Act10TMix.exercise3Video;
            audioQueue = Act10TMix.exercise4Title;
            durationText = Act10TMix.workSeconds;
        }

        // Apply exercise data to UI
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        imageView = view.findViewById(R.id.gifImageView);
        // Glide loads the gif string asynchronously into the GifImageView and ties the request to
        // this fragment's lifecycle.
        Glide.with(this).load(gif).into(imageView);

        // Open exercise details
        final String subTit = title;
        final String subDes = description;
        final String subGif = gif;
        final String subVideo = video;

        ImageView equipImage = view.findViewById(R.id.ejer3);
        equipImage.setImageResource(R.drawable.ic_tool_8);
        android.view.ViewGroup.LayoutParams layoutParams = equipImage.getLayoutParams();
        // The height, in pixels, is changed on the existing LayoutParams before the view is first
        // laid out, so it takes effect without a requestLayout call.
        layoutParams.height = 100;

        // The listener reads the final copies made above, which fix the four values as they were
        // when the view was created.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first lets the countdown stop within one tick while the detail activity
                // covers this screen; the user resumes with continue.
                isPaused = true;
                Intent miIntent = new Intent(getContext(), DetailActCls.class);
                miIntent.putExtra("titulo", subTit);
                miIntent.putExtra("desc", subDes);
                miIntent.putExtra("gif", subGif);
                miIntent.putExtra("video", subVideo);
                startActivity(miIntent);
            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must hold a positive whole number. parseInt throws NumberFormatException
        // for null or non-numeric text, and zero would make the progress division by
        // maxTimeSeconds * 10 throw.
        maxTimeSeconds = Integer.parseInt(durationText);

        ImageView buttonRestart = view.findViewById(R.id.continuar);
        buttonRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags must be cleared before the new countdown starts, because its first
                // tick checks them and would otherwise cancel at once.
                isPaused = false;
                isSkipped = false;

                long timeElapsed = millisUntilFinished;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(timeElapsed, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (isPaused || isSkipped) cancel();
                        else {
                            // Whole seconds left, truncated: 29950 ms shows "29".
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of time left. With a 30 s set, 30000 / 300 = 100 at the
                            // start and 15000 / 300 = 50 halfway; integer division truncates, so
                            // 14999 ms gives 49.
                            int progress = (int) (millisUntilFinished / (maxTimeSeconds * 10));
                            progressBar.setProgress(progress);
                            // Qualified with the outer class because the parameter of the same
                            // name shadows the field.
                            QuarotiaExerciseThreeFragment.this.millisUntilFinished = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends after a pause or skip returns here, so it does not
                        // replace a fragment that a skip has already replaced.
                        if (isPaused || isSkipped) return;
                        progressBar.setProgress(0);
                        // "pito" and "voz" come from the default preferences, not the "Workout"
                        // file, and both default to on.
                        if (sharedPreferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }

                        if (sharedPreferences.getBoolean("voz", true)) {
                            String preText = getResources().getString(R.string.pausa);
                            // Speaks the pausa string joined directly to the next exercise's
                            // title.
                            textToSpeech.speak(preText + audioQueue);

                        }
                        replaceFragment(new RestFragment4());
                    }
                };
                countdown.start();

                // Spoken after start(), so the announcement and the resumed countdown run
                // together.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.sn_weiter);
                    textToSpeech.speak(preText);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the flag is set; the countdown cancels on its next tick, and
                // millisUntilFinished keeps the time that continue resumes from.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.sn_pause);
                    textToSpeech.speak(preText);

                }
                isPaused = true;
            }
        });

        // Navigate to the previous workout part
        ImageView prev = view.findViewById(R.id.left);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before navigating, so the countdown neither keeps ticking nor
                // runs onFinish's navigation a second time.
                isPaused = true;
                isSkipped = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.pausa);
                    // Announces this screen's own title, not audioQueue.
                    textToSpeech.speak(preText + title);
                }

                // Going back leads to RestFragment3, while finishing or going forward leads to
                // RestFragment4.
                replaceFragment(new RestFragment3());
            }
        });

        // Navigate to the next workout part
        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                isSkipped = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.pausa);
                    textToSpeech.speak(preText + audioQueue);
                }

                // Same destination as a finished countdown, reached without waiting for the time
                // to run out.
                replaceFragment(new RestFragment4());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes its filled part shrink from the opposite side as
        // progress falls.
        progressBar.setRotation(180);
        timerTextView = view.findViewById(R.id.timer);

        // Text-to-speech utility
        textToSpeech = new TextToSpeaker();
        textToSpeech.init(getContext());

        // Full duration in milliseconds: a set of 30 seconds gives 30000.
        long timeElapsed = maxTimeSeconds * 1000;

        // The first countdown starts as soon as the view is built; its callbacks match the ones
        // the continue button creates.
        countdown = new TickCountdown(timeElapsed, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (isPaused || isSkipped) cancel();
                else {
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (maxTimeSeconds * 10));
                    progressBar.setProgress(progress);
                    QuarotiaExerciseThreeFragment.this.millisUntilFinished = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (isPaused || isSkipped) return;
                progressBar.setProgress(0);
                if (sharedPreferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (sharedPreferences.getBoolean("voz", true)) {
                    String preText = getResources().getString(R.string.pausa);
                    textToSpeech.speak(preText + audioQueue);

                }
                replaceFragment(new RestFragment4());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown when the fragment leaves the foreground; nothing restarts it on
        // return until continue is pressed.
        isPaused = true;
    }

    /**
     * onStart and onStop only call the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    // Utility method to replace fragments
    public void replaceFragment(Fragment someFragment) {
        // The parent fragment manager owns R.id.content_main; commit schedules the replacement
        // rather than running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();

    }
}

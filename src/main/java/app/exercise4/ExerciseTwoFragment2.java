/*
 * Runs the timed exercise step that follows the 13 step. When the view is built it picks the
 * active routine from the "Workout" preferences and copies its fields numbered 14, with the title
 * numbered 15 as the next one. It then shows the title and animated image and starts a countdown.
 * Buttons, ticks and onPause coordinate through the paused and skipped flags and remainingMillis:
 * a stop sets a flag, the next tick cancels the timer, and continue restarts from the saved time.
 * A countdown that ends with neither flag set leads to PauseNextFragment, as does the forward
 * arrow; the back arrow goes to PauseStartFragment.
 */
package app.exercise4;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import app.pause.PauseNextFragment;
import app.pause.PauseStartFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

public class ExerciseTwoFragment2 extends Fragment {

    /**
     * Assigned in onCreateView from the first routine whose flag is set; they remain null if none
     * is set.
     */
    String title, description, gifUrl, videoUrl, nextTitle;
    /**
     * Static and shared by every instance of this class. It holds the exercise length in seconds
     * as text, and keeps an earlier instance's value if no routine flag matches.
     */
    public static String exerciseSeconds;

    /**
     * Total seconds of the exercise, used for the first countdown's length and as the 100% base of
     * the progress bar after a resume.
     */
    private int durationSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Either flag makes the next tick cancel the countdown and makes finishExercise return early.
     * Only the arrow buttons set skipped, and only continue clears the flags.
     */
    private boolean paused = false, skipped = false;
    /**
     * Milliseconds left at the last unpaused tick; continue restarts from here.
     */
    private long remainingMillis = 0;
    /**
     * Latest countdown, kept so that continue can cancel it before starting a new one.
     */
    private TickCountdown countdown = null;

    /**
     * Reached from onFinish of either countdown. The early return keeps a paused or skipped
     * exercise from alerting and switching fragments.
     */
    private void finishExercise() {
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0);
        // Both switches default to true, so sound and voice stay on unless false has been stored.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            // Localized pause text followed directly by the next exercise's title, spoken as one
            // string.
            speaker.speak(pause + nextTitle);
        }
        // A natural finish goes to the same rest fragment as the forward arrow.
        showFragment(new PauseNextFragment());
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The selected routine decides which exercise data is shown
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Flags sit in one-element arrays and only element 0 is read. act01 defaults to true, so
        // the first routine applies when nothing is stored.
        final boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPref.getBoolean("act07", false)};

        // The first true flag in order decides; with several set, the lowest number is used. The
        // routine classes use different field names for the same six values.
        if (act01[0]) {
            title = M5_1Act.exerciseTitle14;
            description = M5_1Act.exerciseDesc14;
            gifUrl = M5_1Act.exerciseGifUrl14;
            videoUrl = M5_1Act.exerciseVideoUrl14;
            nextTitle = M5_1Act.exerciseTitle15;
            exerciseSeconds = M5_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M5_2Act.exercise14Title;
            description = M5_2Act.exercise14Desc;
            gifUrl = M5_2Act.exercise14Gif;
            videoUrl = M5_2Act.exercise14Video;
            nextTitle = M5_2Act.exercise15Title;
            exerciseSeconds = M5_2Act.exerciseSeconds;
        } else if (act03[0]) {
            title = M5_3Act.exerciseTitle14;
            description = M5_3Act.exerciseDesc14;
            gifUrl = M5_3Act.exerciseGif14;
            videoUrl = M5_3Act.exerciseVideo14;
            nextTitle = M5_3Act.exerciseTitle15;
            exerciseSeconds = M5_3Act.workSeconds;
        } else if (act04[0]) {
            title = M5_4Act.exerciseTitle14;
            description = M5_4Act.exerciseDesc14;
            gifUrl = M5_4Act.exerciseGif14;
            videoUrl = M5_4Act.exerciseVideo14;
            nextTitle = M5_4Act.exerciseTitle15;
            exerciseSeconds = M5_4Act.exerciseSecs;
        } else if (act05[0]) {
            title = M5_5Act.exerciseTitle14;
            description = M5_5Act.exerciseDesc14;
            gifUrl = M5_5Act.exerciseGif14;
            videoUrl = M5_5Act.exerciseVideo14;
            nextTitle = M5_5Act.exerciseTitle15;
            exerciseSeconds = M5_5Act.exerciseSecs;
        } else if (act06[0]) {
            title = M5_6Act.exercise14Title;
            description = M5_6Act.exercise14Desc;
            gifUrl = M5_6Act.exercise14Gif;
            videoUrl = M5_6Act.exercise14Video;
            nextTitle = M5_6Act.exercise15Title;
            exerciseSeconds = M5_6Act.exerciseSeconds;
        } else if (act07[0]) {
            title = M5_7Act.title14;
            description = M5_7Act.desc14;
            gifUrl = M5_7Act.gif14;
            videoUrl = M5_7Act.video14;
            nextTitle = M5_7Act.title15;
            exerciseSeconds = M5_7Act.timeExRes;
        }

        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl in the background, so the view is returned before the image
        // arrives.
        Glide.with(this).load(gifUrl).into(gifView);

        // Final snapshots used by the info listener, matching the values chosen above.
        final String intentTitle = title;
        final String intentDescription = description;
        final String intentGifUrl = gifUrl;
        final String intentVideoUrl = videoUrl;


        ImageView image = view.findViewById(R.id.ejer14);
        image.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Sets the height in the existing layout params to 100 pixels; it applies at the next
        // layout pass.
        params.height = 100;

        LinearLayout layout = view.findViewById(R.id.info);
        // Opening the detail screen first sets paused, so the countdown cancels itself at its next
        // tick and time stands still until continue is pressed.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", intentTitle);
                intent.putExtra("desc", intentDescription);
                intent.putExtra("gif", intentGifUrl);
                intent.putExtra("video", intentVideoUrl);
                startActivity(intent);
            }
        });

        // Default app preferences with the "pito" and "voz" switches, separate from the "Workout"
        // file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Needed before the first countdown, whose length and progress divisor come from it.
        // Integer.parseInt throws NumberFormatException on null or non-numeric text.
        durationSeconds = Integer.parseInt(exerciseSeconds);

        ImageView continuar = view.findViewById(R.id.continuar);
        // Continue clears both flags, cancels the old countdown so only one ever ticks, and starts
        // a new countdown from remainingMillis. Progress stays relative to durationSeconds, not to
        // the resumed length.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resume from the time left when the countdown was stopped
                long milis = remainingMillis;
                TickCountdown countDownTimer = new TickCountdown(milis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The first tick after a pause or skip cancels the countdown, leaving
                        // remainingMillis at the last running value.
                        if(!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Example: with 40 seconds in total and 10000 ms left, 10000 / 400
                            // gives 25.
                            int j = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(j);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishExercise();
                    }
                };
                countDownTimer.start();
                countdown = countDownTimer;
                // Announced after the restart, so the countdown is already running while the cue
                // plays.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_weiter);
                    speaker.speak(pause);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        // Setting the flag is enough; the countdown stops at its next tick and the time left stays
        // in remainingMillis.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_pause);
                    speaker.speak(weiter);
                }
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        // Back arrow: both flags halt the countdown and block finishExercise. It then speaks the
        // pause text with this exercise's title and returns to PauseStartFragment.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + title);
                }
                showFragment(new PauseStartFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        // Forward arrow: halts the countdown the same way, announces the next title and jumps to
        // the rest fragment finishExercise uses, dropping the time left.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + nextTitle);
                }
                showFragment(new PauseNextFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn, so the falling progress value empties the bar from the other side.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // Created before the first countdown, since finishExercise and all buttons speak through
        // it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The whole duration in milliseconds; for example, 40 seconds gives 40000.
        long milis = durationSeconds * 1000;

        TickCountdown countDownTimer = new TickCountdown(milis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Progress in percent of the full exercise duration
                    int j = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(j);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                finishExercise();
            }
        };
        // Started only after timerText and progressBar are assigned, because every tick writes to
        // them.
        countDownTimer.start();
        countdown = countDownTimer;

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going to the background stops the countdown at its next tick. onResume does not restart
        // it, so continue is required.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Replaces the fragment in R.id.content_main with the given one. commit schedules the change
     * rather than running it at once.
     */
    public void showFragment(Fragment fragmentName) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, fragmentName);
        ft.commit();
    }
}

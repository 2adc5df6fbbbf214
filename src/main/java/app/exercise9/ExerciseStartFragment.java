/*
 * Runs the timed screen for the fields numbered 15 of the selected set, which comes from the first
 * enabled day flag in the "Workout" preferences. It shows that exercise's title and GIF and counts
 * down its duration. It keeps the same pause and resume scheme as ExerciseNavFragment: buttons set
 * the shared paused and skipped flags, a running countdown cancels itself when it sees them, and
 * resume starts a new countdown from remainingMillis. The skip button is hidden, back leads to
 * PauseFragmentSetA, and an uninterrupted countdown ends in FinishFragment.
 */
package app.exercise9;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import app.workout.pause3.PauseFragmentSetA;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseStartFragment extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Static and shared by every instance of this class. Each matching day branch overwrites it,
     * and it must parse as a whole number of seconds.
     */
    public static String durationText;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    private SharedPreferences preferences;
    /**
     * Parsed from durationText and used as the base of the progress divisor, so it must not be
     * zero.
     */
    private int durationSeconds;
    /**
     * Raised by pause, back, the info panel and onPause, and checked by every tick and by
     * onFinish.
     */
    private boolean paused = false;
    /**
     * Only back sets this here, because skip is hidden. Resume clears it.
     */
    private boolean skipped = false;
    /**
     * Time left at the last tick, 0 until the first tick, and the starting point of any countdown
     * built by resume.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    public ExerciseStartFragment() {
    }

    /**
     * Leaving the screen stops the timer at its next tick, and it stays stopped until resume is
     * pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // 🔹 Get selected package from SharedPreferences
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", getActivity().MODE_PRIVATE);
        // The first true flag from act01 to act07 selects the set. act01 defaults to true. If all
        // are stored false, the fields stay null and durationText keeps its previous value.
        boolean day01 = workoutPrefs.getBoolean("act01", true);
        boolean day02 = workoutPrefs.getBoolean("act02", false);
        boolean day03 = workoutPrefs.getBoolean("act03", false);
        boolean day04 = workoutPrefs.getBoolean("act04", false);
        boolean day05 = workoutPrefs.getBoolean("act05", false);
        boolean day06 = workoutPrefs.getBoolean("act06", false);
        boolean day07 = workoutPrefs.getBoolean("act07", false);

        // Each branch reads only the fields numbered 15; no next title is taken because this
        // screen ends in FinishFragment rather than announcing a following exercise.
        if (day01) {
        title = M6_1Act.title15;
        description = M6_1Act.desc15;
        gifUrl = M6_1Act.gif15;
        videoUrl = M6_1Act.video15;
        durationText = M6_1Act.exerciseSecs;

        } else if (day02) {
        title = M6_2Act.title15;
        description = M6_2Act.desc15;
        gifUrl = M6_2Act.gifUrl15;
        videoUrl = M6_2Act.videoUrl15;
        durationText = M6_2Act.exerciseSeconds;

        } else if (day03) {
        title = M6_3Act.exerciseTitle15;
        description = M6_3Act.exerciseDesc15;
        gifUrl = M6_3Act.exerciseGif15;
        videoUrl = M6_3Act.exerciseVideo15;
        durationText = M6_3Act.exerciseSeconds;

        } else if (day04) {
        title = M6_4Act.exerciseTitle15;
        description = M6_4Act.exerciseDesc15;
        gifUrl = M6_4Act.exerciseGif15;
        videoUrl = M6_4Act.exerciseVideo15;
        durationText = M6_4Act.timeExercise;

        } else if (day05) {
        title = M6_5Act.title15;
        description = M6_5Act.desc15;
        gifUrl = M6_5Act.gif15;
        videoUrl = M6_5Act.video15;
        durationText = M6_5Act.timeExercise;

        } else if (day06) {
        title = M6_6Act.exerciseTitle15;
        description = M6_6Act.exerciseDesc15;
        gifUrl = M6_6Act.exerciseGif15;
        videoUrl = M6_6Act.exerciseVideo15;
        durationText = M6_6Act.exerciseSeconds;

        } else if (day07) {
        title = M6_7Act.exerciseTitle15;
        description = M6_7Act.exerciseDesc15;
        gifUrl = M6_7Act.exerciseGif15;
        videoUrl = M6_7Act.exerciseVideo15;
        durationText = M6_7Act.exerciseSeconds;

        }

        TextView miLabel = root.findViewById(R.id.titulo);
        miLabel.setText(title);

         gifView = root.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Final copies passed to the detail screen, fixed at view creation.
        final String detailTitle = title;
        final String detailDescription = description;
        final String detailGifUrl = gifUrl;
        final String detailVideoUrl = videoUrl;

        ImageView ejeIcon = root.findViewById(R.id.ejer15);
        ejeIcon.setImageResource(R.drawable.ic_tool_8);
        // 🔹 Set your desired size in pixels (for example 100px height)
        int desiredHeight = 100; // 👈 change this number to scale smaller/larger
        // Height set in raw pixels on the ejer15 icon.
        ejeIcon.getLayoutParams().height = desiredHeight;
        LinearLayout info = root.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen leaves the timer stopped, and the user resumes it on return.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", detailTitle);
                intent.putExtra("desc", detailDescription); // 🔹 send the description as well
                intent.putExtra("gif", detailGifUrl);
                intent.putExtra("video", detailVideoUrl);
                startActivity(intent);
            }
        });

        // Holds the "voz" and "pito" switches. The parse that follows throws NumberFormatException
        // for a null or non-numeric durationText.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Example of using durationText-----
        durationSeconds = Integer.parseInt(durationText);

        ImageView resume = root.findViewById(R.id.continuar);
        // Starts a new countdown from remainingMillis, after cancelling the old one, and clears
        // both flags.
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume was clicked
                paused = false;
                // Clearing both flags first keeps the new countdown's first tick from cancelling
                // it.
                skipped = false; // reset skip flag
                // Resume the countdown from the time you paused it
                if (countdown != null) {
                    // Stops a still-running countdown so only one instance updates the views.
                    countdown.cancel();
                }
                // Same tick and finish rules as the first countdown, but it starts from
                // remainingMillis.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel(); // Cancel the timer if it's paused or skipped
                            return;
                        }

                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        int totalDurationSeconds = durationSeconds;
                        // Percent of time left: with durationSeconds 45 the divisor is 450, so
                        // 45000 ms gives 100 and 9000 gives 20.
                        int step = (int) (millisUntilFinished / (totalDurationSeconds * 10));
                        progressBar.setProgress(step);

                        // Update remainingMillis every tick
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() { if (paused || skipped) return; onCountdownFinished();
                    }

                };
                countdown.start();

                // The "voz" preference, which defaults to on, controls the spoken resume prompt.
                boolean pito = preferences.getBoolean("voz", true);
                if (pito) {
                    String card = getResources().getString(R.string.sn_weiter);
                    speaker.speak(card);
                }
            }
        });

        ImageView pause = root.findViewById(R.id.pausa);
        // Speaks the sn_pause prompt if "voz" is on and raises the flag. The countdown ends itself
        // on its next tick.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean pito = preferences.getBoolean("voz", true);
                if (pito) {
                    String card = getResources().getString(R.string.sn_pause);
                    speaker.speak(card);
                }
                // Pause was clicked
                paused = true;
            }
        });
        ImageView backBtn = root.findViewById(R.id.left);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer for good, announces the pause prompt plus the current title and
                // replaces this screen with PauseFragmentSetA.
                paused = true;
                skipped = true; // Set the skip flag
                boolean pito = preferences.getBoolean("voz", true);
                if (pito) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + title);
                }
                openFragment(new PauseFragmentSetA());
            }
            });

        ImageView skipBtn = root.findViewById(R.id.right);
        // With skip hidden, the screen is left through the back button or a finished countdown.
        skipBtn.setVisibility(View.GONE);

        progressBar = root.findViewById(R.id.progressBar);
        // Flipped so the bar drains from the other end as progress falls toward 0.
        progressBar.setRotation(180);
        timerText = root.findViewById(R.id.timer);
        // Created before the countdown starts; the click handlers read the field only when
        // clicked.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Full-length countdown that stops itself when either flag is set.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel(); // Cancel the timer if it's paused or skipped
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                int totalDurationSeconds = durationSeconds;
                int step = (int) (millisUntilFinished / (totalDurationSeconds * 10));
                progressBar.setProgress(step);

                // Update remainingMillis every tick
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Keeps a paused or backed-out countdown from reaching FinishFragment.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();


        return root;
    }

    /**
     * Replaces the content_main container without a back stack entry.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
    /**
     * Reached only from an uninterrupted onFinish. It zeroes the bar and shows the end string in
     * the timer text, beeps if "pito" is on and speaks the end string if "voz" is on, then moves
     * to FinishFragment.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        timerText.setText(R.string.end);

        boolean pito = preferences.getBoolean("pito", true);
        if (pito) {
            AlertSound.playAlert(getContext());
        }
        boolean voz = preferences.getBoolean("voz", true);
        if (voz) {
            String card = getResources().getString(R.string.end);
            speaker.speak(card);
        }

        openFragment(new FinishFragment());
    }
}

/*
 * Runs one timed exercise screen. On view creation it finds the first enabled day flag in the
 * "Workout" preferences and copies that set's exercise title, description, GIF, video link, next
 * title and duration from static fields, then starts a countdown. The countdown and the button
 * handlers share the paused, skipped and remainingMillis fields. Pause and navigation only set
 * flags, and a running countdown cancels itself on its next tick once it sees them; resume builds
 * a fresh countdown from remainingMillis. A finished countdown or skip hands over to
 * PauseFragmentThree through openFragment, and back goes to PauseFragmentSetB.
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
import app.workout.pause3.PauseFragmentSetB;
import app.workout.pause3.PauseFragmentThree;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseNavFragment extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;
    /**
     * Static, so one value is shared by every instance of this class and outlives a single view.
     * It is overwritten only when a day flag matches, and it must hold a whole number of seconds
     * because it is parsed with Integer.parseInt.
     */
    public static String durationText;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    private SharedPreferences preferences;
    /**
     * Full exercise length in seconds, parsed from durationText. It is the base of the progress
     * divisor, so a value of 0 would make each tick divide by zero.
     */
    private int durationSeconds;
    /**
     * Set by pause, back, skip, the info panel and onPause. Every tick and onFinish check it, so a
     * stopped countdown neither updates views nor navigates.
     */
    private boolean paused = false;
    /**
     * Set only by back and skip and cleared by resume; like paused, it keeps onFinish from calling
     * onCountdownFinished.
     */
    private boolean skipped = false;
    /**
     * Last millisUntilFinished seen by a tick, so resume can restart where the timer stopped. It
     * stays 0 until the first tick, so resume pressed before any tick builds a countdown of 0.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    public ExerciseNavFragment() {
    }

    /**
     * Leaving the screen only raises the flag, and the countdown then stops on its next tick.
     * Nothing restarts it until the user presses resume.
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
        // The flags are tested from act01 to act07 and the first true one wins. act01 defaults to
        // true, so with no stored flags the first set is used. If every flag is stored false, no
        // branch runs: the instance fields stay null and durationText keeps its previous value.
        boolean day01 = workoutPrefs.getBoolean("act01", true);
        boolean day02 = workoutPrefs.getBoolean("act02", false);
        boolean day03 = workoutPrefs.getBoolean("act03", false);
        boolean day04 = workoutPrefs.getBoolean("act04", false);
        boolean day05 = workoutPrefs.getBoolean("act05", false);
        boolean day06 = workoutPrefs.getBoolean("act06", false);
        boolean day07 = workoutPrefs.getBoolean("act07", false);

        // Each branch takes the set's exercise fields numbered 2, plus the title numbered 3, which
        // is announced as the next exercise. Field names differ from class to class.
        if (day01) {
        title = M6_1Act.title2;
        description = M6_1Act.desc2;
        gifUrl = M6_1Act.gif2;
        videoUrl = M6_1Act.video2;
        nextTitle = M6_1Act.title3;
        durationText = M6_1Act.exerciseSecs;
        } else if(day02) {
        title = M6_2Act.title2;
        description = M6_2Act.desc2;
        gifUrl = M6_2Act.gifUrl2;
        videoUrl = M6_2Act.videoUrl2;
        nextTitle = M6_2Act.title3;
        durationText = M6_2Act.exerciseSeconds;
        } else if (day03) {
        title = M6_3Act.exerciseTitle02;
        description = M6_3Act.exerciseDesc02;
        gifUrl = M6_3Act.exerciseGif02;
        videoUrl = M6_3Act.exerciseVideo02;
        nextTitle = M6_3Act.exerciseTitle03;
        durationText = M6_3Act.exerciseSeconds;
        } else if (day04) {
        title = M6_4Act.exerciseTitle2;
        description = M6_4Act.exerciseDesc6;
        gifUrl = M6_4Act.exerciseGif2;
        videoUrl = M6_4Act.exerciseVideo2;
        nextTitle = M6_4Act.exerciseTitle3;
        durationText = M6_4Act.timeExercise;
        } else if (day05) {
        title = M6_5Act.title02;
        description = M6_5Act.desc02;
        gifUrl = M6_5Act.gif02;
        videoUrl = M6_5Act.video02;
        nextTitle = M6_5Act.title03;
        durationText = M6_5Act.timeExercise;
        } else if (day06) {
        title = M6_6Act.exerciseTitle2;
        description = M6_6Act.exerciseDesc2;
        gifUrl = M6_6Act.exerciseGif2;
        videoUrl = M6_6Act.exerciseVideo2;
        nextTitle = M6_6Act.exerciseTitle3;
        durationText = M6_6Act.exerciseSeconds;
        } else if (day07) {
        title = M6_7Act.exerciseTitle2;
        description = M6_7Act.exerciseDesc2;
        gifUrl = M6_7Act.exerciseGif2;
        videoUrl = M6_7Act.exerciseVideo2;
        nextTitle = M6_7Act.exerciseTitle3;
        durationText = M6_7Act.exerciseSeconds;
        }


        TextView miLabel = root.findViewById(R.id.titulo);
        miLabel.setText(title);

         gifView = root.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Final copies for the info click handler, so the detail screen receives the values chosen
        // at view creation.
        final String detailTitle = title;
        final String detailDescription = description;
        final String detailGifUrl = gifUrl;
        final String detailVideoUrl = videoUrl;

        ImageView ejeIcon = root.findViewById(R.id.ejer2);
        ejeIcon.setImageResource(R.drawable.ic_tool_8);
        // 🔹 Set your desired size in pixels (for example 100px height)
        int desiredHeight = 100; // 👈 change this number to scale smaller/larger
        // The height is in raw pixels, not density-independent units.
        ejeIcon.getLayoutParams().height = desiredHeight;

        LinearLayout info = root.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the timer, and the user must press resume on return.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", detailTitle);
                intent.putExtra("desc", detailDescription); // 🔹 send the description as well
                intent.putExtra("gif", detailGifUrl);
                intent.putExtra("video", detailVideoUrl);
                startActivity(intent);
            }
        });

        // The default preferences hold the "voz" speech switch and the "pito" beep switch. The
        // parse that follows throws NumberFormatException if durationText is null or not an
        // integer.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Example of using durationText-----
        durationSeconds = Integer.parseInt(durationText);

        ImageView resume = root.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume was clicked
                paused = false;
                // Both flags are cleared before the new countdown starts; otherwise its first tick
                // would cancel it again.
                skipped = false; // reset skip flag
                // Resume the countdown from the time you paused it
                if (countdown != null) {
                    // Cancelling the old instance keeps two countdowns from ticking at once when
                    // resume is pressed while one is still running.
                    countdown.cancel();
                }
                // Built from remainingMillis rather than the full duration, with the same tick and
                // finish rules as the first countdown below.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel(); // Cancel the timer if it's paused or skipped
                            return;
                        }

                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        int totalDurationSeconds = durationSeconds;
                        // Percent of time left. With durationSeconds 30 the divisor is 300, so
                        // 30000 ms gives 100, 15000 gives 50 and 299 gives 0.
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

                // Announces the resume with the sn_weiter string when the "voz" preference is on,
                // which is the default.
                boolean pito = preferences.getBoolean("voz", true);
                if (pito) {
                    String card = getResources().getString(R.string.sn_weiter);
                    speaker.speak(card);
                }
            }
        });

        ImageView pause = root.findViewById(R.id.pausa);
        // Pause speaks a prompt and only sets the flag. The running countdown cancels itself at
        // its next tick, and remainingMillis keeps the time left for resume.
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
                // Back stops the timer for good, announces the pause prompt plus the current
                // title, and replaces this screen with PauseFragmentSetB.
                paused = true;
                skipped = true; // Set the skip flag
                boolean pito = preferences.getBoolean("voz", true);
                if (pito) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + title);
                }
                openFragment(new PauseFragmentSetB());
                  }
            });

        ImageView skipBtn = root.findViewById(R.id.right);
        skipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip stops the timer the same way but announces the next title. It moves to
                // PauseFragmentThree, the same target as a finished countdown.
                paused = true;
                skipped = true; // Set the skip flag
                boolean pito = preferences.getBoolean("voz", true);
                 if (pito) {
                     String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + nextTitle);
                 }
            openFragment(new PauseFragmentThree());
                }
            });

        progressBar = root.findViewById(R.id.progressBar);
        // Flipped so the bar drains from the other end as the step value falls toward 0.
        progressBar.setRotation(180);
        timerText = root.findViewById(R.id.timer);
        // The click handlers read this field when clicked, so creating it after they are set up
        // still gives them an initialised speaker.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // First countdown over the full duration. Stopping works through the flags checked in
        // onTick, not through a direct cancel call from the buttons.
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
                // A countdown that reaches its end after a pause or skip must not navigate a
                // second time.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();


        return root;
    }

    /**
     * Replaces whatever is in the content_main container of the parent fragment manager. No back
     * stack entry is added, so the system back button does not return here.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
    /**
     * Called only from onFinish when neither flag is set. It clears the bar, beeps if "pito" is on
     * and speaks the pause prompt plus the next title if "voz" is on, then moves to
     * PauseFragmentThree.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);

        boolean pito = preferences.getBoolean("pito", true);
        boolean voz = preferences.getBoolean("voz", true);
        if (pito) {
           AlertSound.playAlert(getContext());
        }
        if (voz) {
            String card = getResources().getString(R.string.pausa);
            speaker.speak(card + nextTitle);
        }
        openFragment(new PauseFragmentThree());
    }
}

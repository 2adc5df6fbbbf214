/*
 * Runs one timed exercise screen inside the host's content_main container. On view creation it
 * reads eighteen flag keys from the "Workout" preferences and copies the text, gif, video and
 * duration of the first flag that is set from the matching Act..WN class. It shows that exercise
 * and starts a countdown. The countdown callbacks and the four buttons share the paused and
 * skipping flags and remainingMillis. Pause only sets a flag that the next tick acts on, continue
 * rebuilds the countdown from the saved milliseconds, and the side buttons set both flags before
 * swapping in a rest fragment.
 */
package app.workout5;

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

import app.exercise7.RestFragment6;
import app.exercise7.RestFragment7;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

/**
 * Shows the first exercise flagged as active in the "Workout" preferences and counts down its
 * duration. When the time runs out, or the right button is pressed, it moves to
 * RestFragment7. The left button moves to RestFragment6.
 */
public class ExerciseTimerFragment5 extends Fragment {

    /**
     * Exercise length in seconds, parsed from durationText. It also scales the progress value on
     * every tick.
     */
    private int durationSeconds;
    /**
     * Set to a new TextToSpeaker near the end of onCreateView. Every speak call sits in a click or
     * countdown callback, and those only run once the view exists.
     */
    private TextToSpeaker speaker; {
        this.speaker = null;
    }

    /**
     * Default shared preferences, read for the "pito" and "voz" keys. Each key defaults to true,
     * so sound and voice stay on unless stored as false.
     */
    private SharedPreferences prefs;
    /**
     * Set by pause, info, both side buttons and onPause. The next onTick then cancels the
     * countdown, and onFinish returns without navigating.
     */
    private boolean paused; {
        this.paused = false;
    }
    /**
     * Set only by the left and right buttons, so a countdown still running after a manual move
     * cannot replace the fragment a second time.
     */
    private boolean skipping; {
        this.skipping = false;
    }
    /**
     * Last remaining time seen by onTick, in milliseconds, which continue resumes from. It stays 0
     * until the first tick has run.
     */
    private long remainingMillis; {
        this.remainingMillis = 0L;
    }

    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Filled from the chosen exercise class. In every branch spokenText is assigned the same field
     * as title.
     */
    String title, description, gifUrl, videoUrl, spokenText;
    /**
     * Static, so it outlives this instance and holds the value from whichever instance assigned it
     * last.
     */
    public static String durationText;

        private GifImageView gifView;
        /**
         * Current countdown. The continue button cancels it before building a new one.
         */
        private TickCountdown countdown;

    /**
     * Called only from onFinish when neither flag is set. It empties the bar, plays the alert and
     * speaks the pausa string followed by the exercise name when the preferences allow, then moves
     * to RestFragment7.
     */
    private void advanceToNextScreen() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String prefix = getResources().getString(R.string.pausa);
            speaker.speak(prefix + spokenText);
        }
        replaceFragment(new RestFragment7());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Mode 0 is MODE_PRIVATE. act01 defaults to true and the others to false, so with no
        // stored keys the first exercise is chosen.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", 0);
        boolean[] flags = {
            workoutPrefs.getBoolean("act01", true),
            workoutPrefs.getBoolean("act02", false),
            workoutPrefs.getBoolean("act03", false),
            workoutPrefs.getBoolean("act04", false),
            workoutPrefs.getBoolean("act05", false),
            workoutPrefs.getBoolean("act06", false),
            workoutPrefs.getBoolean("act07", false),
            workoutPrefs.getBoolean("act08", false),
            workoutPrefs.getBoolean("act09", false),
            workoutPrefs.getBoolean("act10", false),
            workoutPrefs.getBoolean("act11", false),
            workoutPrefs.getBoolean("act12", false),
            workoutPrefs.getBoolean("act13", false),
            workoutPrefs.getBoolean("act14", false),
            workoutPrefs.getBoolean("act15", false),
            workoutPrefs.getBoolean("act16", false),
            workoutPrefs.getBoolean("act17", false),
            workoutPrefs.getBoolean("act18", false)
        };

        // Takes the data of the first exercise marked as active
        if (flags[0]) {
            // Earlier flags win: with act01 and act05 both true, only this branch runs and the
            // rest of the chain is skipped.
            title = Act01WN.exerciseTitle2;
            description = Act01WN.exerciseDesc6;
            gifUrl = Act01WN.exerciseGif2;
            videoUrl = Act01WN.exerciseVideo2;
            spokenText = Act01WN.exerciseTitle2;
            durationText = Act01WN.exerciseSeconds;
        } else if (flags[1]) {
            title = Act02WN.exerciseTitle2;
            description = Act02WN.exerciseDesc2;
            gifUrl = Act02WN.exerciseGif2;
            videoUrl = Act02WN.exerciseVideo2;
            spokenText = Act02WN.exerciseTitle2;
            durationText = Act02WN.exerciseSecs;
        } else if (flags[2]) {
            title = Act03WN.title02;
            description = Act03WN.desc02;
            gifUrl = Act03WN.gifUrl02;
            videoUrl = Act03WN.videoUrl02;
            spokenText = Act03WN.title02;
            durationText = Act03WN.timeExercise;
        } else if (flags[3]) {
            title = Act04WN.exerciseTitle2;
            description = Act04WN.exerciseDesc2;
            gifUrl = Act04WN.exerciseGif2;
            videoUrl = Act04WN.exerciseVideo2;
            spokenText = Act04WN.exerciseTitle2;
            durationText = Act04WN.exerciseSecs;
        } else if (flags[4]) {
            title = Act05WN.exerciseTitle2;
            description = Act05WN.exerciseDesc2;
            gifUrl = Act05WN.exerciseGif2;
            videoUrl = Act05WN.exerciseVideo2;
            spokenText = Act05WN.exerciseTitle2;
            durationText = Act05WN.timeExercise;
        } else if (flags[5]) {
            title = Act06WN.exerciseTitle02;
            description = Act06WN.exerciseDesc02;
            gifUrl = Act06WN.exerciseGif02;
            videoUrl = Act06WN.exerciseVideo02;
            spokenText = Act06WN.exerciseTitle02;
            durationText = Act06WN.exerciseSeconds;
        } else if (flags[6]) {
            title = Act07WN.title02;
            description = Act07WN.desc02;
            gifUrl = Act07WN.gif02;
            videoUrl = Act07WN.video02;
            spokenText = Act07WN.title02;
            durationText = Act07WN.exerciseSecs;
        } else if (flags[7]) {
            title = Act08WN.titleText02;
            description = Act08WN.descText02;
            gifUrl = Act08WN.gifUrl02;
            videoUrl = Act08WN.videoUrl02;
            spokenText = Act08WN.titleText02;
            durationText = Act08WN.exerciseSecs;
        } else if (flags[8]) {
            title = Act09WN.title02;
            description = Act09WN.desc02;
            gifUrl = Act09WN.gifUrl02;
            videoUrl = Act09WN.videoUrl02;
            spokenText = Act09WN.title02;
            durationText = Act09WN.exerciseTime;
        } else if (flags[9]) {
            title = Act10WN.title02;
            description = Act10WN.desc02;
            gifUrl = Act10WN.gif02;
            videoUrl = Act10WN.video02;
            spokenText = Act10WN.title02;
            durationText = Act10WN.secsExercise;
        } else if (flags[10]) {
            title = Act11WN.exerciseTitle2;
            description = Act11WN.exerciseDesc2;
            gifUrl = Act11WN.exerciseGif2;
            videoUrl = Act11WN.exerciseVideo2;
            spokenText = Act11WN.exerciseTitle2;
            durationText = Act11WN.exerciseSecs;
        } else if (flags[11]) {
            title = Act12WN.exerciseTitle2;
            description = Act12WN.exerciseDesc2;
            gifUrl = Act12WN.exerciseGif2;
            videoUrl = Act12WN.exerciseVideo2;
            spokenText = Act12WN.exerciseTitle2;
            durationText = Act12WN.exerciseSeconds;
        } else if (flags[12]) {
            title = Act13WN.exercise2Title;
            description = Act13WN.exercise2Desc;
            gifUrl = Act13WN.exercise2Gif;
            videoUrl = Act13WN.exercise2Video;
            spokenText = Act13WN.exercise2Title;
            durationText = Act13WN.exerciseSecondsText;
        } else if (flags[13]) {
            title = Act14WN.title02;
            description = Act14WN.desc02;
            gifUrl = Act14WN.gifUrl02;
            videoUrl = Act14WN.video02;
            spokenText = Act14WN.title02;
            durationText = Act14WN.exerciseSecs;
        } else if (flags[14]) {
            title = Act15WN.exercise2Title;
            description = Act15WN.exercise2Desc;
            gifUrl = Act15WN.exercise2Gif;
            videoUrl = Act15WN.exercise2Video;
            spokenText = Act15WN.exercise2Title;
            durationText = Act15WN.exerciseSeconds;
        } else if (flags[15]) {
            title = Act16WN.exerciseTitle2;
            description = Act16WN.exerciseDesc2;
            gifUrl = Act16WN.gifUrl02;
            videoUrl = Act16WN.videoUrl02;
            spokenText = Act16WN.exerciseTitle2;
            durationText = Act16WN.exerciseSeconds;
        } else if (flags[16]) {
            title = Act17WN.title02;
            description = Act17WN.desc02;
            gifUrl = Act17WN.gif02;
            videoUrl = Act17WN.video02;
            spokenText = Act17WN.title02;
            durationText = Act17WN.timeExercise;
        } else if (flags[17]) {
            title = Act18WN.exercise2Title;
            description = Act18WN.exerciseDesc6;
            gifUrl = Act18WN.exercise2Gif;
            videoUrl = Act18WN.exercise2Video;
            spokenText = Act18WN.exercise2Title;
            durationText = Act18WN.exerciseSeconds;
        }

                // If no flag was true, no branch ran and title is still null here.
                TextView titleView = root.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        // Glide loads the URL asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Final copies for the info listener, which sends the values held at this point.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        ImageView toolImage = root.findViewById(R.id.ejer2);
        toolImage.setImageResource(R.drawable.ic_tool_8);
        // The height is written into the existing params object, in pixels.
        android.view.ViewGroup.LayoutParams params = toolImage.getLayoutParams();
        params.height = 100;
        LinearLayout infoButton = root.findViewById(R.id.info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the timer while the detail activity is open. Only the continue button
                // restarts it.
                paused = true;
                Intent detailIntent = new Intent(getContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", finalTitle);
                detailIntent.putExtra("desc", finalDescription);
                detailIntent.putExtra("gif", finalGifUrl);
                detailIntent.putExtra("video", finalVideoUrl);
                startActivity(detailIntent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or not a plain integer. For
        // example, "30" gives 30 but "30s" fails. When no flag was set, durationText keeps any
        // value left by an earlier instance.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continueButton = root.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipping = false;
                // Read before the new countdown exists. A press before any tick has run gives 0.
                long millis = remainingMillis;
                // Resumes the countdown from the time left when it was paused
                if (countdown != null) {
                    // Without this cancel, pressing continue while the timer runs would leave two
                    // countdowns both writing the views and remainingMillis.
                    countdown.cancel();
                }
                countdown = new TickCountdown(millis, 100L) {
                    @Override
                    public void onFinish() {
                        // A stale countdown that reaches its end after a pause or a side button
                        // must not navigate.
                        if (paused || skipping) return;
                        advanceToNextScreen();
                    }

                    @Override
                    public void onTick(long remaining) {
                        if (paused || skipping) {
                            // Pausing takes effect here, on the first tick after the flag is set.
                            // remainingMillis therefore keeps the value from the tick before.
                            cancel();
                        } else {
                            // Whole seconds, truncated: 29950 ms shows 29.
                            timerText.setText(String.valueOf(remaining / 1000L));
                            // Scales the remaining time against the full duration. With 30 s the
                            // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50. After a
                            // resume the same full-length scale still applies.
                            int progressValue = (int)(remaining / (durationSeconds * 10));
                            progressBar.setProgress(progressValue);
                            remainingMillis = remaining;
                        }
                    }
                };
                countdown.start();
                // Spoken after the countdown starts, so speech and timing begin together.
                if (prefs.getBoolean("voz", true)) {
                    String continued = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continued);
                }
            }
        });

        ImageView pauseButton = root.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    // This local shadows the paused field only inside the if block, so the
                    // assignment below sets the field.
                    String paused = getResources().getString(R.string.sn_pause);
                    speaker.speak(paused);
                }
                // Only the flag changes; the countdown cancels itself on its next tick.
                paused = true;
            }
        });

        ImageView leftButton = root.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // skipping stops the running countdown's onFinish from also navigating.
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String prefix = getResources().getString(R.string.pausa);
                    // title and spokenText hold the same text, so both side buttons announce the
                    // same name.
                    speaker.speak(prefix + title);
                }
                // The only path to RestFragment6; every other exit goes to RestFragment7.
                replaceFragment(new RestFragment6());
            }
        });

        ImageView rightButton = root.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String prefix = getResources().getString(R.string.pausa);
                    speaker.speak(prefix + spokenText);
                }
                // Same destination as a finished countdown, but without the alert sound or the
                // progress reset.
                replaceFragment(new RestFragment7());
            }
        });

        progressBar = root.findViewById(R.id.progressBar);
        // Flipped so the bar drains toward the opposite end as the progress value falls.
        progressBar.setRotation(180.0F);
        timerText = root.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, 45 seconds gives 45000 ms as the starting time.
        long startMillis = (long)(durationSeconds * 1000);
        // The first countdown, with the same callbacks as the one continue builds from
        // remainingMillis.
        countdown = new TickCountdown(startMillis, 100L) {
            @Override
            public void onFinish() {
                if (paused || skipping) return;
                advanceToNextScreen();
            }

            @Override
            public void onTick(long remaining) {
                if (paused || skipping) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(remaining / 1000L));
                    int progressValue = (int)(remaining / (durationSeconds * 10));
                    progressBar.setProgress(progressValue);
                    remainingMillis = remaining;
                }
            }
        };
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets only the flag, so the countdown stops on its next tick. Nothing in this class
        // clears it on return except the continue button.
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the base lifecycle behaviour.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Adds nothing beyond the base lifecycle behaviour.
        super.onStop();
    }

    /**
     * Replaces whatever content_main holds with next, without adding to the back stack. commit
     * schedules the change rather than running it at once.
     */
    public void replaceFragment(Fragment next) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, next);
        transaction.commit();
    }
}

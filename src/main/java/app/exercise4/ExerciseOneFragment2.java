/*
 * Runs one timed exercise step. When the view is built it reads which routine is active from the
 * "Workout" preferences and copies that routine's data (the fields numbered 13, with the title
 * numbered 14 as the one that follows). It then shows the title and animated image and starts a
 * countdown. The countdown, the buttons and onPause share the paused and skipped flags and
 * remainingMillis: a stop sets a flag, the next tick cancels the timer and keeps the time left,
 * and continue starts a new countdown from there. If time runs out with no pause or skip,
 * finishExercise alerts, announces the next exercise and swaps in the rest fragment; the arrow
 * buttons jump to other fragments at once.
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
import app.pause.PauseStartFragment;
import app.pause.WorkoutPauseAltFragment;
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

public class ExerciseOneFragment2 extends Fragment {

    /**
     * Filled once in onCreateView from the first routine whose flag is set; they stay null if no
     * flag is set.
     */
    String title, description, gifUrl, videoUrl, nextTitle;
    /**
     * Static, so it is shared by every instance of this class. It holds the duration in seconds as
     * text, which is parsed into durationSeconds. If no routine flag matches, it keeps whatever an
     * earlier instance stored.
     */
    public static String exerciseSeconds;

    /**
     * Length of the whole exercise in seconds. It sets the first countdown's length and is the
     * 100% base of the progress bar, also after a resume.
     */
    private int durationSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * paused makes the countdown cancel itself at its next tick and blocks finishExercise. skipped
     * is set only by the arrow buttons and has the same effect. Continue clears both.
     */
    private boolean paused = false, skipped = false;
    /**
     * Time left at the last tick that ran unpaused; a resumed countdown starts from this value.
     */
    private long remainingMillis = 0;
    /**
     * The countdown started most recently, kept so that continue can cancel it before starting
     * another.
     */
    private TickCountdown countdown = null;

    /**
     * Called from onFinish of either countdown. The guard stops a paused or skipped exercise from
     * playing the alert and replacing the fragment.
     */
    private void finishExercise() {
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0);
        // "pito" and "voz" default to true, so the alert and the spoken cues are on unless false
        // has been stored.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            // Speaks the localized pause text immediately followed by the next exercise's title.
            speaker.speak(pause + nextTitle);
        }
        // Natural end of the exercise leads to the same rest fragment as the forward arrow.
        showFragment(new PauseStartFragment());
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);



        // The selected routine decides which exercise data is shown
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array, and only element 0 is used. act01
        // defaults to true, so with nothing stored the first routine is chosen.
        final boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPref.getBoolean("act07", false)};

        // Flags are tested in order and the first true one wins, so if several are stored as true
        // the lowest number is used. Each routine class names its fields differently but supplies
        // the same six values.
        if (act01[0]) {
            title = M5_1Act.exerciseTitle13;
            description = M5_1Act.exerciseDesc13;
            gifUrl = M5_1Act.exerciseGifUrl13;
            videoUrl = M5_1Act.exerciseVideoUrl13;
            nextTitle = M5_1Act.exerciseTitle14;
            exerciseSeconds = M5_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M5_2Act.exercise13Title;
            description = M5_2Act.exercise13Desc;
            gifUrl = M5_2Act.exercise13Gif;
            videoUrl = M5_2Act.exercise13Video;
            nextTitle = M5_2Act.exercise14Title;
            exerciseSeconds = M5_2Act.exerciseSeconds;
        } else if (act03[0]) {
            title = M5_3Act.exerciseTitle13;
            description = M5_3Act.exerciseDesc13;
            gifUrl = M5_3Act.exerciseGif13;
            videoUrl = M5_3Act.exerciseVideo13;
            nextTitle = M5_3Act.exerciseTitle14;
            exerciseSeconds = M5_3Act.workSeconds;
        } else if (act04[0]) {
            title = M5_4Act.exerciseTitle13;
            description = M5_4Act.exerciseDesc13;
            gifUrl = M5_4Act.exerciseGif13;
            videoUrl = M5_4Act.exerciseVideo13;
            nextTitle = M5_4Act.exerciseTitle14;
            exerciseSeconds = M5_4Act.exerciseSecs;
        } else if (act05[0]) {
            title = M5_5Act.exerciseTitle13;
            description = M5_5Act.exerciseDesc13;
            gifUrl = M5_5Act.exerciseGif13;
            videoUrl = M5_5Act.exerciseVideo13;
            nextTitle = M5_5Act.exerciseTitle14;
            exerciseSeconds = M5_5Act.exerciseSecs;
        } else if (act06[0]) {
            title = M5_6Act.exercise13Title;
            description = M5_6Act.exercise13Desc;
            gifUrl = M5_6Act.exercise13Gif;
            videoUrl = M5_6Act.exercise13Video;
            nextTitle = M5_6Act.exercise14Title;
            exerciseSeconds = M5_6Act.exerciseSeconds;
        } else if (act07[0]) {
            title = M5_7Act.title13;
            description = M5_7Act.desc13;
            gifUrl = M5_7Act.gif13;
            videoUrl = M5_7Act.video13;
            nextTitle = M5_7Act.title14;
            exerciseSeconds = M5_7Act.timeExRes;
        }

        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl into the GIF view in the background, so the view is returned before
        // the image arrives.
        Glide.with(this).load(gifUrl).into(gifView);

        // Final copies captured by the info click listener, holding the values chosen above.
        final String intentTitle = title;
        final String intentDescription = description;
        final String intentGifUrl = gifUrl;
        final String intentVideoUrl = videoUrl;

        ImageView image = view.findViewById(R.id.ejer13);
        image.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        // Changes the height in the existing layout params object to 100 pixels; it takes effect
        // when the view is laid out.
        params.height = 100;

        LinearLayout layout = view.findViewById(R.id.info);
        // Tapping the info area opens the detail screen with this exercise's four values. Setting
        // paused first makes the running countdown cancel itself at its next tick, so time does
        // not run while the detail screen is open. The user resumes with continue.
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

        // Default app preferences holding the "pito" and "voz" switches, separate from the
        // "Workout" file read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Must be set before the first countdown, since both its length and the progress divisor
        // come from it. Integer.parseInt throws NumberFormatException on null or non-numeric text.
        durationSeconds = Integer.parseInt(exerciseSeconds);



        ImageView continuar = view.findViewById(R.id.continuar);
        // Continue cancels the old countdown so two never tick at once, clears both flags and
        // starts a fresh countdown from remainingMillis. Its ticks work like the first
        // countdown's, so progress stays relative to the full duration.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countdown != null) {
                    countdown.cancel();
                }
                paused = false;
                skipped = false;
                // Resume from the time left when the countdown was stopped
                long milis = remainingMillis;
                TickCountdown countDownTimer = new TickCountdown(milis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // After a pause or skip, the first tick cancels this countdown and leaves
                        // remainingMillis at the last running value.
                        if(!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Example: with 30 seconds in total and 12000 ms left after a resume,
                            // 12000 / 300 gives 40.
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
                // The spoken cue comes after the restart, so it is heard while the countdown is
                // already running.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_weiter);
                    speaker.speak(pause);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        // Pause only sets the flag; the countdown stops itself at its next tick, leaving
        // remainingMillis for continue.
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
        // Back arrow: both flags stop the countdown and keep finishExercise from acting. It then
        // speaks the pause text with this exercise's own title and shows WorkoutPauseAltFragment.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + title);
                }
                showFragment(new WorkoutPauseAltFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        // Forward arrow: stops the countdown in the same way but announces the next title. It goes
        // to the same rest fragment finishExercise uses, dropping the time left.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause + nextTitle);
                }
                showFragment(new PauseStartFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn, so as progress falls from the full value toward 0 the bar empties
        // from the other side.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // Created before the first countdown starts, because finishExercise and every button speak
        // through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown covers the whole duration; for example, 30 seconds gives 30000 ms.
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
        // Started last, once timerText and progressBar are assigned, because onTick writes to
        // both.
        countDownTimer.start();
        countdown = countDownTimer;

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick. onResume does not restart it,
        // so the user must press continue.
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
     * Replaces whatever fragment is in the R.id.content_main container with the given one. commit
     * schedules the change rather than running it at once.
     */
    public void showFragment(Fragment fragmentName) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, fragmentName);
        ft.commit();
    }
}

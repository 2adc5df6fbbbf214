/*
 * Shows a timed exercise screen. It takes the exercise data from the first workout flagged in the
 * "Workout" preferences, shows the title and animated image, and counts the duration down in a
 * text view and a progress bar. The pause, info and skip buttons, and onPause, do not stop the
 * timer directly. They set the paused and skipped flags, and each countdown cancels itself on its
 * next tick when it sees them. The continue button replaces the countdown with a new one that
 * starts from remainingMillis. When the time runs out, or a skip button is pressed, the fragment
 * may speak a cue and then replaces itself in content_main with a rest fragment.
 */
package app.exercise6;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.bumptech.glide.Glide;
import workout.pause.RestFragment;
import workout.pause.RestNextFragment;

public class ExerciseTimerFragment extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifImage;

    private SharedPreferences prefs;
    /**
     * Whole exercise length parsed from duration; the progress percentage is always taken against
     * this full value, even after a resume.
     */
    private int durationSeconds;
    /**
     * Created near the end of onCreateView. Clicks can only reach the listeners after the view is
     * returned, so their speak calls see it set.
     */
    private TextToSpeaker speaker = null;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenTitle;
    /**
     * Static, so it is shared by every instance of this class and keeps its last value between
     * screens.
     */
    public static String duration;

    /**
     * True while the timer should be stopped; the active countdown checks it on each tick and in
     * onFinish.
     */
    private boolean paused = false;
    /**
     * Set by both skip buttons so that a countdown still running cannot call onExerciseFinished
     * after the fragment has been replaced.
     */
    private boolean skipped = false;
    /**
     * Time left as of the last tick that updated the screen; it is 0 until the first tick and is
     * the starting point for continue.
     */
    private long remainingMillis = 0;
    /**
     * The single countdown currently in use; continue cancels it before building its replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so with nothing stored workout 1 is used. If act01 is stored
        // false and no other flag is true, no branch runs: duration keeps whatever static value it
        // had, and parseInt below throws if that is null or not a number.
        boolean[] exs1 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] exs2 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] exs3 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] exs4 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] exs5 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] exs6 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] exs7 = {workoutPrefs.getBoolean("act07", false)};

        // Take the exercise data from the first selected workout
        if (exs1[0]) {
            title = Act01Full.exercise12Title;
            description = Act01Full.exercise12Desc;
            gifUrl = Act01Full.exercise12Gif;
            videoUrl = Act01Full.exercise12Video;
            // spokenTitle comes from the 13 field while the shown data comes from the 12 fields;
            // it is the name announced when this screen ends in RestNextFragment.
            spokenTitle = Act01Full.exercise13Title;
            duration = Act01Full.exerciseSeconds;
        } else if (exs2[0]) {
            title = Act02Full.exerciseTitle12;
            description = Act02Full.exerciseDesc12;
            gifUrl = Act02Full.exerciseGifUrl12;
            videoUrl = Act02Full.exerciseVideoUrl12;
            spokenTitle = Act02Full.exerciseTitle13;
            duration = Act02Full.exerciseWorkSecs;
        } else if (exs3[0]) {
            title = Act03Full.title12;
            description = Act03Full.desc12;
            gifUrl = Act03Full.gif12;
            videoUrl = Act03Full.video12;
            spokenTitle = Act03Full.title13;
            duration = Act03Full.exerciseTime;
        } else if (exs4[0]) {
            title = Act04Full.exerciseTitle12;
            description = Act04Full.exerciseDesc12;
            gifUrl = Act04Full.exerciseGif12;
            videoUrl = Act04Full.exerciseVideo12;
            spokenTitle = Act04Full.exerciseTitle13;
            duration = Act04Full.exerciseSeconds;
        } else if (exs5[0]) {
            title = Act05Full.exerciseTitle12;
            description = Act05Full.exerciseDesc12;
            gifUrl = Act05Full.exerciseGif12;
            videoUrl = Act05Full.exerciseVideo12;
            spokenTitle = Act05Full.exerciseTitle13;
            duration = Act05Full.exerciseSeconds;
        } else if (exs6[0]) {
            title = Act06Full.exerciseTitle12;
            description = Act06Full.exerciseDesc12;
            gifUrl = Act06Full.exerciseGif12;
            videoUrl = Act06Full.exerciseVideo12;
            spokenTitle = Act06Full.exerciseTitle13;
            duration = Act06Full.exerciseSeconds;
        } else if (exs7[0]) {
            title = Act07Full.exerciseTitle12;
            description = Act07Full.exerciseDesc12;
            gifUrl = Act07Full.exerciseGif12;
            videoUrl = Act07Full.exerciseVideo12;
            spokenTitle = Act07Full.exerciseTitle13;
            duration = Act07Full.exerciseSeconds;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load is
        // dropped if the fragment goes away.
        gifImage = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifImage);

        // Copies taken after the workout branch ran; the info listener sends these values to the
        // detail screen.
        String detailTitulo = title;
        String detailDesc = description;
        String detailGif = gifUrl;
        String detailVideo = videoUrl;

        ImageView ej12 = view.findViewById(R.id.ejer12);
        ej12.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = ej12.getLayoutParams();
        // Sets the height to 100 pixels on the image's existing LayoutParams object.
        params.height = 100;

        LinearLayout infoLL = view.findViewById(R.id.info);
        infoLL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the timer at its next tick while the detail activity is open; the user
                // resumes it with continue.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", detailTitulo);
                i.putExtra("desc", detailDesc);
                i.putExtra("gif", detailGif);
                i.putExtra("video", detailVideo);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not a whole number.
        durationSeconds = Integer.parseInt(duration);

        ImageView cont = view.findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = false;
                skipped = false;

                // Resume counting from the time left when paused
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts again from the last recorded time. If pause was pressed with 12000 ms
                // left, counting restarts at 12000 rather than at the full duration.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long remainingMillis) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(remainingMillis / 1000));
                        // Still divides by the full duration. With a 30 second exercise resumed at
                        // 12000 ms, this gives 12000 / 300 = 40, so the bar continues from 40.
                        int barProgress = (int) (remainingMillis / (durationSeconds * 10));
                        progressBar.setProgress(barProgress);
                        ExerciseTimerFragment.this.remainingMillis = remainingMillis;
                    }

                    @Override
                    public void onFinish() {
                        // A finish that arrives after a pause or skip must not trigger the rest
                        // screen a second time.
                        if (paused || skipped) return;
                        onExerciseFinished();
                    }

                };
                countdown.start();

                // The "voz" preference defaults to true, so the voice cues play unless they have
                // been switched off.
                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_weiter);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }

                // remainingMillis is not changed here; the countdown cancels itself on its next
                // tick and keeps the last stored value.
                paused = true;
            }
        });

        ImageView next = view.findViewById(R.id.left);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags are set before the fragment is replaced, so the running countdown
                // stops and its onFinish returns early.
                paused  = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    // Announces this exercise's own title, unlike the other exit paths, which
                    // announce spokenTitle.
                    speaker.speak(pausa + title);
                }

                // Skipping this way leads to RestFragment rather than the RestNextFragment used by
                // the other exits.
                replaceFragment(new RestFragment());
            }
        });

        ImageView prev = view.findViewById(R.id.right);
        prev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ends in RestNextFragment, like a finished exercise, but without the
                // alert sound.
                paused  = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    // Speaks the same cue as a natural finish.
                    speaker.speak(pausa + spokenTitle);
                }

                replaceFragment(new RestNextFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar half a turn makes its fill run from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // First countdown, started with durationSeconds * 1000 and 100 as its arguments; for a 30
        // second exercise this is 30000.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {

            @Override
            public void onTick(long remainingMillis) {
                // Pause and skip stop this countdown here, through the flags.
                // Returning before the updates leaves remainingMillis at the last shown value for
                // continue.
                if (paused || skipped) {
                    cancel();
                    return;
                }
                // Integer division rounds down, so 14999 ms left shows 14.
                timerText.setText(String.valueOf(remainingMillis / 1000));
                // Percentage of the full duration still left
                int barProgress = (int) (remainingMillis / (durationSeconds * 10));
                // With durationSeconds 30 and 12000 ms left, 12000 / 300 gives 40.
                progressBar.setProgress(barProgress);
                // Saved only after the screen has been updated, so continue resumes from the value
                // the user last saw.
                ExerciseTimerFragment.this.remainingMillis = remainingMillis;
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onExerciseFinished();
            }

        };
        countdown.start();

        return view;
    }

    private void onExerciseFinished() {
        // A tick may have left the bar above zero, so it is cleared before leaving.
        progressBar.setProgress(0);

        // The "pito" preference also defaults to true.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            speaker.speak(pausa + spokenTitle);
        }

        replaceFragment(new RestNextFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown at its next tick. Only the continue button
        // starts it again.
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void replaceFragment(Fragment fragment) {
        // getFragmentManager returns the manager this fragment belongs to, so the new fragment
        // takes this one's place in content_main.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // The transaction is not added to the back stack, so Back does not return to this screen.
        fragmentTransaction.commit();
    }

}

/*
 * Times a single exercise of the selected workout. It uses the 13 fields for the shown data and
 * the 14 fields for spokenTitle, and counts the exercise down in a text view and a progress bar.
 * Every stop is requested through the paused and skipped flags, which the active countdown reads
 * on each tick before it cancels itself. Continue swaps in a new countdown that starts from
 * remainingMillis. A natural finish or either skip button may speak a cue and then replaces this
 * fragment in content_main.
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
import workout.pause.RestNextFragment;
import workout.pause.PauseFragmentA;

/**
 * Same countdown screen, but it reads a different set of fields from the chosen workout class. The
 * prev button and the finished exercise lead to PauseFragmentA, and the next button leads to
 * RestNextFragment.
 */
public class ExerciseTimerFragmentAlt extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifImage;

    private SharedPreferences prefs;
    /**
     * Full exercise length parsed from duration; the bar's percentage is always measured against
     * it, including after continue.
     */
    private int durationSeconds;
    /**
     * Assigned near the end of onCreateView, before any click can reach the listeners that call
     * speak.
     */
    private TextToSpeaker speaker = null;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenTitle;
    /**
     * Static, so every instance shares it and it keeps the value set by the last screen that ran.
     */
    public static String duration;

    /**
     * Stop request read by the active countdown on every tick and in onFinish.
     */
    private boolean paused = false;
    /**
     * Set only by the two skip buttons; it stops a late onFinish from replacing a fragment that
     * has already left.
     */
    private boolean skipped = false;
    /**
     * Time left as of the last applied tick; it is 0 before the first tick and is where continue
     * restarts.
     */
    private long remainingMillis = 0;
    /**
     * The one countdown in use; continue cancels it before making a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so workout 1 is used when nothing is stored. If every flag
        // is false, no branch assigns the fields, duration keeps its previous static value, and
        // parseInt below fails if that is null or not numeric.
        boolean[] exs1 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] exs2 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] exs3 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] exs4 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] exs5 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] exs6 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] exs7 = {workoutPrefs.getBoolean("act07", false)};

        // Take the exercise data from the first selected workout
        if (exs1[0]) {
            title = Act01Full.exercise13Title;
            description = Act01Full.exercise13Desc;
            gifUrl = Act01Full.exercise13Gif;
            videoUrl = Act01Full.exercise13Video;
            // The announced name comes from the 14 field, one above the fields shown on screen.
            spokenTitle = Act01Full.exercise14Title;
            duration = Act01Full.exerciseSeconds;
        } else if (exs2[0]) {
            title = Act02Full.exerciseTitle13;
            description = Act02Full.exerciseDesc13;
            gifUrl = Act02Full.exerciseGifUrl13;
            videoUrl = Act02Full.exerciseVideoUrl13;
            spokenTitle = Act02Full.exerciseTitle14;
            duration = Act02Full.exerciseWorkSecs;
        } else if (exs3[0]) {
            title = Act03Full.title13;
            description = Act03Full.desc13;
            gifUrl = Act03Full.gif13;
            videoUrl = Act03Full.video13;
            spokenTitle = Act03Full.title14;
            duration = Act03Full.exerciseTime;
        } else if (exs4[0]) {
            title = Act04Full.exerciseTitle13;
            description = Act04Full.exerciseDesc13;
            gifUrl = Act04Full.exerciseGif13;
            videoUrl = Act04Full.exerciseVideo13;
            spokenTitle = Act04Full.exerciseTitle14;
            duration = Act04Full.exerciseSeconds;
        } else if (exs5[0]) {
            title = Act05Full.exerciseTitle13;
            description = Act05Full.exerciseDesc13;
            gifUrl = Act05Full.exerciseGif13;
            videoUrl = Act05Full.exerciseVideo13;
            spokenTitle = Act05Full.exerciseTitle14;
            duration = Act05Full.exerciseSeconds;
        } else if (exs6[0]) {
            title = Act06Full.exerciseTitle13;
            description = Act06Full.exerciseDesc13;
            gifUrl = Act06Full.exerciseGif13;
            videoUrl = Act06Full.exerciseVideo13;
            spokenTitle = Act06Full.exerciseTitle14;
            duration = Act06Full.exerciseSeconds;
        } else if (exs7[0]) {
            title = Act07Full.exerciseTitle13;
            description = Act07Full.exerciseDesc13;
            gifUrl = Act07Full.exerciseGif13;
            videoUrl = Act07Full.exerciseVideo13;
            spokenTitle = Act07Full.exerciseTitle14;
            duration = Act07Full.exerciseSeconds;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        // The Glide request is bound to this fragment's lifecycle through Glide.with(this).
        gifImage = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifImage);

        // Snapshots of the chosen data, taken after the branch above; the info listener passes
        // these to the detail activity.
        String detailTitulo = title;
        String detailDesc = description;
        String detailGif = gifUrl;
        String detailVideo = videoUrl;

        ImageView ej13 = view.findViewById(R.id.ejer13);
        ej13.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = ej13.getLayoutParams();
        // The height of 100 pixels is written into the image's current LayoutParams.
        params.height = 100;

        LinearLayout infoLL = view.findViewById(R.id.info);
        infoLL.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Halts the timer at its next tick while the details are shown; continue is the
                // only way to resume.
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
        // A null or non-numeric duration makes this throw NumberFormatException.
        durationSeconds = Integer.parseInt(duration);

        ImageView cont = view.findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = false;
                skipped = false;

                // Resume counting from the time left when paused
                if (countdown != null) {
                    // Cancelling first keeps two countdowns from updating the screen and finishing
                    // at the same time.
                    countdown.cancel();
                }
                // Restarts from the stored time left. For example, after a pause at 8000 ms,
                // counting goes on from 8000.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long remainingMillis) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(remainingMillis / 1000));
                        // The divisor stays based on the full length. For a 40 second exercise
                        // resumed at 8000 ms, 8000 / 400 gives 20.
                        int barProgress = (int) (remainingMillis / (durationSeconds * 10));
                        progressBar.setProgress(barProgress);
                        ExerciseTimerFragmentAlt.this.remainingMillis = remainingMillis;
                    }

                    @Override
                    public void onFinish() {
                        // A finish that arrives after pause or skip is ignored, so the pause
                        // screen is not shown twice.
                        if (paused || skipped) return;
                        onExerciseFinished();
                    }

                };
                countdown.start();

                // With "voz" unset the cue plays, since the default is true.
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

                // The countdown cancels itself on its next tick; remainingMillis keeps the last
                // value a tick stored.
                paused = true;
            }
        });

        ImageView next = view.findViewById(R.id.left);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting both flags before replacing the fragment makes the running countdown
                // stop and its onFinish do nothing.
                paused  = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    // Speaks this exercise's title, not spokenTitle.
                    speaker.speak(pausa + title);
                }

                replaceFragment(new RestNextFragment());
            }
        });

        ImageView prev = view.findViewById(R.id.right);
        prev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused  = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    // Same cue as a natural finish.
                    speaker.speak(pausa + spokenTitle);
                }

                replaceFragment(new PauseFragmentA());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The half turn makes the bar fill from its opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Initial countdown, built from durationSeconds * 1000 and 100; a 40 second exercise gives
        // 40000.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {

            @Override
            public void onTick(long remainingMillis) {
                // Pause and skip stop this countdown here, through the flags.
                // Returning first keeps remainingMillis at the last shown value.
                if (paused || skipped) {
                    cancel();
                    return;
                }
                // Shown as whole seconds rounded down, so 8999 ms reads 8.
                timerText.setText(String.valueOf(remainingMillis / 1000));
                // Percentage of the full duration still left
                int barProgress = (int) (remainingMillis / (durationSeconds * 10));
                // With durationSeconds 40 and 8000 ms left, 8000 / 400 gives 20.
                progressBar.setProgress(barProgress);
                // Stored after the screen is updated, so it always matches the number last shown.
                ExerciseTimerFragmentAlt.this.remainingMillis = remainingMillis;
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
        // Clears any value the last tick left on the bar.
        progressBar.setProgress(0);

        // "pito" defaults to true, so the alert plays unless it is turned off.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            speaker.speak(pausa + spokenTitle);
        }

        replaceFragment(new PauseFragmentA());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Backgrounding the screen stops the countdown at its next tick; only continue restarts
        // it.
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
        // The manager this fragment is attached to performs the swap in content_main.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // Without addToBackStack, Back does not return to this screen.
        fragmentTransaction.commit();
    }

}

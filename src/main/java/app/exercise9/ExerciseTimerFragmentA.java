/*
 * Runs a timed exercise screen. onCreateView checks which of seven routine flags is set in the
 * "Workout" preferences, copies that routine's exercise-11 title, description, media links, next
 * title and duration from static fields, and starts a countdown. Each tick updates the seconds
 * text and the progress bar and records remainingMillis. The pause button, the info panel, either
 * arrow and onPause set the paused and skipped flags, which make the countdown cancel itself, and
 * the continue button rebuilds it from remainingMillis. A countdown that ends unpaused goes
 * through onExerciseFinished, which plays the optional beep and speech and swaps in the rest
 * screen through replaceFragment.
 */
package app.exercise9;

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
import app.workout.pause3.RestFragment2;
import app.workout.pause3.RestVariantFragment;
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
import com.bumptech.glide.Glide;

/**
 * Timer screen for exercise 11 of the active routine. When the countdown ends or the right arrow
 * is pressed, it moves on to RestVariantFragment and announces exercise 12 as next.
 */
public class ExerciseTimerFragmentA extends Fragment {

    /**
     * Static, so every instance shares it and it keeps its last assigned value; if no routine flag
     * matches in onCreateView, it still holds whatever was stored before, or null.
     */
    public static String durationText;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Parsed from durationText; it sets the starting time and is also the divisor that scales
     * remaining milliseconds to progress.
     */
    private int durationSeconds;
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreateView before the countdown starts, so onExerciseFinished
     * and the button handlers can speak through it.
     */
    private TextToSpeaker speechHelper = null;

    // Either flag makes a running countdown cancel itself on its next tick
    private boolean paused = false;
    private boolean skipped = false;

    /**
     * Filled from the active routine's static fields; nextTitle is spoken when moving forward,
     * title when the left arrow is used.
     */
    String title, description, gifUrl, videoUrl, nextTitle;
    /**
     * Set by each unpaused tick and read by the continue button as its restart point; it stays 0
     * until the first tick runs.
     */
    private long remainingMillis = 0;
    /**
     * Holds the current countdown; continue cancels it and replaces it with a new one.
     */
    private TickCountdown countdown;


    /**
     * Runs only for a countdown that ran out with neither flag set. It empties the bar, plays the
     * alert if "pito" is on and speaks the pause text plus the next title if "voz" is on (both
     * default to true), then swaps screens.
     */
    private void onExerciseFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa);
            speechHelper.speak(text + nextTitle);
        }

        replaceFragment(new RestVariantFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Routine selection uses the private "Workout" file, which is separate from the default
        // preferences read later for sound and voice.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array and only element 0 is read. The branches test
        // act01 to act07 in order, so the first true flag wins; act01 defaults to true, so with
        // nothing stored, routine 1 is used.
        boolean[] routine1 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] routine2 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] routine3 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] routine4 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] routine5 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] routine6 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] routine7 = {workoutPrefs.getBoolean("act07", false)};


        // Take the exercise data from the routine that is currently active
        if (routine1[0]) {
            title = M6_1Act.title11; description = M6_1Act.desc11;
            gifUrl = M6_1Act.gif11; videoUrl = M6_1Act.video11;
            nextTitle = M6_1Act.title12;
            // Routines 1, 2, 3, 6 and 7 take their duration from a seconds field and routines 4
            // and 5 from timeExercise; all are strings parsed further down.
            durationText = M6_1Act.exerciseSecs;

        } else if (routine2[0]) {
            title = M6_2Act.title11; description = M6_2Act.desc11;
            gifUrl = M6_2Act.gifUrl11; videoUrl = M6_2Act.videoUrl11;
            nextTitle = M6_2Act.title12;
            durationText = M6_2Act.exerciseSeconds;

        } else if (routine3[0]) {
            title = M6_3Act.exerciseTitle11; description = M6_3Act.exerciseDesc11;
            gifUrl = M6_3Act.exerciseGif11; videoUrl = M6_3Act.exerciseVideo11;
            nextTitle = M6_3Act.exerciseTitle12;
            durationText = M6_3Act.exerciseSeconds;

        } else if (routine4[0]) {
            title = M6_4Act.exerciseTitle11; description = M6_4Act.exerciseDesc11;
            gifUrl = M6_4Act.exerciseGif11; videoUrl = M6_4Act.exerciseVideo11;
            nextTitle = M6_4Act.exerciseTitle12;
            durationText = M6_4Act.timeExercise;

        } else if (routine5[0]) {
            title = M6_5Act.title11; description = M6_5Act.desc11;
            gifUrl = M6_5Act.gif11; videoUrl = M6_5Act.video11;
            nextTitle = M6_5Act.title12;
            durationText = M6_5Act.timeExercise;

        } else if (routine6[0]) {
            title = M6_6Act.exerciseTitle11; description = M6_6Act.exerciseDesc11;
            gifUrl = M6_6Act.exerciseGif11; videoUrl = M6_6Act.exerciseVideo11;
            nextTitle = M6_6Act.exerciseTitle12;
            durationText = M6_6Act.exerciseSeconds;

        } else if (routine7[0]) {
            title = M6_7Act.exerciseTitle11; description = M6_7Act.exerciseDesc11;
            gifUrl = M6_7Act.exerciseGif11; videoUrl = M6_7Act.exerciseVideo11;
            nextTitle = M6_7Act.exerciseTitle12;
            durationText = M6_7Act.exerciseSeconds;

        }

        // If no flag matched, title is still null here and the view is given null.
        TextView tvTitle = view.findViewById(R.id.titulo);
        tvTitle.setText(title);


        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl asynchronously into the view.
        Glide.with(this).load(gifUrl)
                .into(gifView);


        // The info listener captures these snapshots; the gifUrl and videoUrl locals shadow the
        // fields of the same name, which is why the field reads are qualified with this.
        final String gifTitle = title;
        final String gifDesc = description;
        final String gifUrl = ExerciseTimerFragmentA.this.gifUrl;
        final String videoUrl = ExerciseTimerFragmentA.this.videoUrl;

        // Marks this exercise's slot with the ic_tool_8 icon; layout param heights are in pixels,
        // so the slot is 100 px tall.
        ImageView ejer11Image = view.findViewById(R.id.ejer11);
        ejer11Image.setImageResource(R.drawable.ic_tool_8);
        ejer11Image.getLayoutParams().height = 100;

        LinearLayout infoSection = view.findViewById(R.id.info);
        infoSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown before the detail screen opens; nothing clears the flag on
                // return, so the continue button is needed to resume.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", gifTitle);
                intent.putExtra("desc", gifDesc);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());


        // Throws NumberFormatException if durationText is null or not a decimal integer; this
        // happens before any countdown exists.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags must be cleared first, because the new countdown's onTick cancels
                // itself if either one is still set.
                paused = false;
                skipped = false;
                // Resumes from the last recorded tick instead of the full duration; progress still
                // divides by durationSeconds, so the bar continues from its current level.
                long continueMs = remainingMillis;

                // If continue is pressed without pausing, the old countdown may still be live, and
                // cancelling it keeps two countdowns from writing to the same views.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(continueMs, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Maps to a 0–100 scale: remaining ms divided by durationSeconds×10.
                            // For a 30 s exercise with 15000 ms left, 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends after a pause or skip neither beeps nor navigates,
                        // so a skip that has already replaced the fragment is not followed by a
                        // second transition.
                        if (paused || skipped) return;
                        onExerciseFinished();
                    }
                };
                countdown.start();

                // The resume announcement comes after the new countdown has started.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(text);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag changes; the countdown cancels on its next tick, and
                // remainingMillis keeps the value that continue will resume from.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(text);
                }
                paused = true;
            }
        });

        ImageView migif = view.findViewById(R.id.left);
        migif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets skipped along with paused, so a countdown that finishes after the skip does
                // not navigate a second time.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speechHelper.speak(text + title);
                }
                // The left arrow announces this exercise's own title and goes to
                // RestFragment2, not the pause screen used on finish.
                replaceFragment(new RestFragment2());
            }
        });
        ImageView sigue = view.findViewById(R.id.right);
        sigue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Announces and navigates the same way as a natural finish, but plays no alert and
                // leaves the bar as it is.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speechHelper.speak(text + nextTitle);
                }
                replaceFragment(new RestVariantFragment());
            }
        });

        // progressBar and timerText must be assigned before countdown.start(), because onTick
        // writes to both.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar shrinks toward the opposite end as the value falls.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);


        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The full duration in milliseconds; for example, 45 s gives 45000.
        long millisInFuture = durationSeconds * 1000;
        // The first countdown; its handlers mirror the ones that continue builds, so both paths
        // share the flag checks and the progress formula.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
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

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick; onStart does not clear the
        // flag, so the user must press continue.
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
     * Replaces whatever occupies content_main in the parent fragment manager; commit is
     * asynchronous, and since addToBackStack is not called, back does not return here.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

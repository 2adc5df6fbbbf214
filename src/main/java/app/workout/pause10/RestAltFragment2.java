/*
 * Counts down the rest between exercise 8 and exercise 9 of the routine picked by the "Workout"
 * flags. onCreateView copies that routine's titles, texts, media links and rest length out of the
 * M3_1Act to M3_7Act static fields, fills the layout and starts a countdown that ticks every 100
 * ms. The buttons and onPause share the paused and skipped flags with every countdown: setting
 * either makes a running countdown cancel itself on its next tick and makes onFinish do nothing.
 * Continue clears both flags and starts a fresh countdown from remainingMillis, while the arrows
 * and a finished countdown leave by replaceFragment.
 */
package app.workout.pause10;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise21.ExerciseFragment;
import app.exercise21.ExerciseTimerAltFragment3;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;
import com.bumptech.glide.Glide;

/**
 * A simple {@link Fragment} subclass.
 */

public class RestAltFragment2 extends Fragment {

    /**
     * Static, so all instances share it and it keeps the last rest length after this fragment is
     * gone. onCreateView parses it, so by then it must hold a whole number of seconds as a string.
     */
    public static String duration;
    /**
     * Drawn rotated by 180 degrees and fed values from 0 to 100, so a 30 s rest starts at 30000 /
     * 300 = 100 and empties as time runs out.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    private SharedPreferences preferences;
    /**
     * Whole seconds of the current rest, parsed from duration. Every tick divides by seconds * 10,
     * so it must be above zero.
     */
    private int seconds;
    /**
     * Created and initialised anew each time onCreateView runs, and every spoken line goes through
     * it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, both arrows and onPause. Only the continue button clears it.
     */
    private boolean paused = false;
    /**
     * Title of the exercise before this pause. Only the left arrow speaks it.
     */
    String previousTitle;
    /**
     * Set only by the arrows, which also leave this screen. onFinish checks it, so a countdown
     * that ends after an arrow press cannot navigate a second time.
     */
    private boolean skipped = false;
    /**
     * Exercise 9 of the chosen routine. It is shown as the header, passed to the detail screen,
     * and spoken by the right arrow and when the countdown ends.
     */
    String title;
    /**
     * Updated on every active tick with the time still left. Continue reads it as the length of
     * the next countdown.
     */
    private long remainingMillis = 0;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * The countdown most recently started. Continue cancels it before storing the new one, so only
     * one countdown is held here at a time.
     */
    private TickCountdown tickCountdown;

    /**
     * The framework re-creates fragments through a public no-argument constructor. This one takes
     * no data and reads everything later, in onCreateView, from SharedPreferences and static
     * fields.
     */
    public RestAltFragment2() {
        // Required empty public constructor
    }


    /**
     * Runs every time the view is built. Each rebuild re-reads the flags and starts a new
     * full-length countdown from duration, not from remainingMillis.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Take the exercise data of the active workout; if none is active the previous values stay
        SharedPreferences workoutPrefs = requireActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are tested in order, act01 to act07, and the first true one picks the routine.
        // act01 defaults to true, so when nothing is stored the M3_1Act data is used.
        final boolean [] act01 = {workoutPrefs.getBoolean("act01", true)};
        // Each flag sits in a one-element array, and only index 0 is ever read.
        final boolean [] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean [] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean [] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean [] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean [] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean [] act07 = {workoutPrefs.getBoolean("act07", false)};

        if(act01[0])
        {
            // This pause sits between exercise 8 and exercise 9. The back button announces
            // exercise 8, while the screen and the info page show exercise 9.
            previousTitle = M3_1Act.exerciseTitle8;
            title = M3_1Act.exerciseTitle9;
            description = M3_1Act.exerciseDesc9;
            gifUrl = M3_1Act.exerciseGif9;
            videoUrl = M3_1Act.exerciseVideo9;
            duration = M3_1Act.restSeconds;
        }
        else if (act02[0])
        {
            // M3_2Act uses two-digit suffixes, so 08 and 09 hold the same positions as 8 and 9 in
            // the other routines.
            previousTitle = M3_2Act.exerciseTitle08;
            title = M3_2Act.exerciseTitle09;
            description = M3_2Act.exerciseDesc09;
            gifUrl = M3_2Act.exerciseGif09;
            videoUrl = M3_2Act.exerciseVideo09;
            duration = M3_2Act.restSeconds;
        }
        else if (act03[0])
        {
            previousTitle = M3_3Act.exerciseTitle8;
            title = M3_3Act.exerciseTitle9;
            description = M3_3Act.exerciseDesc9;
            gifUrl = M3_3Act.exerciseGif9;
            videoUrl = M3_3Act.exerciseVideo9;
            duration = M3_3Act.restSeconds;
        }
        else if (act04[0])
        {
            previousTitle = M3_4Act.exerciseTitle8;
            title = M3_4Act.exerciseTitle9;
            description = M3_4Act.exerciseDesc9;
            gifUrl = M3_4Act.exerciseGif9;
            videoUrl = M3_4Act.exerciseVideo9;
            duration = M3_4Act.restSeconds;
        }
        else if (act05[0])
        {
            previousTitle = M3_5Act.exerciseTitle08;
            title = M3_5Act.exerciseTitle09;
            description = M3_5Act.exerciseDesc09;
            gifUrl = M3_5Act.exerciseGif09;
            videoUrl = M3_5Act.exerciseVideo09;
            // For M3_5Act the rest length comes from timeRest instead of restSeconds. M3_7Act
            // below does the same.
            duration = M3_5Act.timeRest;
        }
        else if (act06[0])
        {
            // M3_6Act names its fields differently, but they hold the same positions as in the
            // other routines.
            previousTitle = M3_6Act.exercise08Title;
            title = M3_6Act.exercise09Title;
            description = M3_6Act.exercise09Desc;
            gifUrl = M3_6Act.exercise09Gif;
            videoUrl = M3_6Act.exercise09Video;
            duration = M3_6Act.restSeconds;
        }
        else if (act07[0])
        {
            previousTitle = M3_7Act.exerciseTitle8;
            title = M3_7Act.exerciseTitle9;
            description = M3_7Act.exerciseDesc9;
            gifUrl = M3_7Act.exerciseGif9;
            videoUrl = M3_7Act.exerciseVideo9;
            duration = M3_7Act.timeRest;
        }


        // The header names the exercise that comes after the pause, not the one just done.
        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);

        // Get the GifImageView from the layout
        gifView = view.findViewById(R.id.gifImageView);

        // Load the GIF from a URL or local resource
        String gifUrl = this.gifUrl; // URL to the GIF
        // Glide ties the request to this fragment's lifecycle and loads the image into gifView
        // asynchronously. The local copy above holds the same value as the field.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Marks the ejer9 indicator, to match the exercise 9 data loaded above.
        ImageView ejer = view.findViewById(R.id.ejer9);
        // Only the ejer9 marker is recoloured. SRC_IN keeps the icon's shape and replaces its
        // colour with color_rojo_dark.
        ejer.setImageResource(R.drawable.ic_ejercicios);
        ejer.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN); // Apply red color filter
        // These are the params from the inflated layout, edited in place.
        ViewGroup.LayoutParams params = ejer.getLayoutParams();
        // The value is in pixels, not dp. It is set before the first layout pass, so it takes
        // effect without another setLayoutParams call.
        params.height = 100;


        // Final copies for the click listener, fixed at the values chosen when the view was
        // created.
        final String p = title;
        final String q = description;
        final String v = gifUrl;
        final String z = videoUrl;

        // Tapping the info row opens the detail screen for exercise 9.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Stops the countdown on its next tick while the detail screen is open. The user
                // resumes with the continue button.
                paused = true;
                // The data travels only as these four string extras, so renaming a key has to be
                // matched wherever it is read.
                Intent intent = new Intent(requireContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", v);
                intent.putExtra("video", z);
                startActivity(intent);
            }
        });

        // Label above the timer, set from R.string.preparate each time the view is built.
        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Default preferences hold the switches read below, "voz" for speech and "pito" for the
        // beep. Both count as on when missing.
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());

        // Throws NumberFormatException if duration is null or not a whole number, for example when
        // no flag matched and duration was never set.
        seconds = Integer.parseInt(duration);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(requireContext());

        // The whole rest in milliseconds, so "30" gives 30000.
        long milliseconds = seconds * 1000;

        // Pause button. It stops the countdown without leaving the screen.
        ImageView imageView22 = view.findViewById(R.id.pausa);
        imageView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The running countdown cancels itself on its next tick, which
                // leaves remainingMillis at the last value shown.
                paused = true;
                // Speech is skipped when "voz" is off, but the flag is set either way.
                if (preferences.getBoolean("voz", true))
                {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        // Left arrow. It goes back to the exercise before the pause.
        ImageView imageView23 = view.findViewById(R.id.left);
        imageView23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped also stops the countdown, so it cannot finish later and replace the
                // fragment a second time.
                skipped = true;
                if (preferences.getBoolean("voz", true))
                {
                    // Announces the exercise being returned to, not the one after the pause.
                    String text = previousTitle;
                    speaker.speak(text);
                }
                // Opens ExerciseTimerAltFragment3, unlike the right arrow and the countdown end,
                // which both open ExerciseFragment.
                ExerciseTimerAltFragment3 exerciseFragment2 = new ExerciseTimerAltFragment3();
                replaceFragment(exerciseFragment2);
            }
        });


        // Right arrow. It skips the rest of the pause.
        ImageView imageView24 = view.findViewById(R.id.right);
        imageView24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true))
                {
                    String text = title;
                    speaker.speak(text);
                }
                // Skips the rest and opens ExerciseFragment, the same target the countdown opens
                // when it ends.
                ExerciseFragment exerciseFragment2 = new ExerciseFragment();
                replaceFragment(exerciseFragment2);

            }
        });

        // Continue button. It resumes after pause, after the info screen, or after the app left
        // the foreground.
        ImageView imageView25= view.findViewById(R.id.continuar);
        imageView25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true))
                {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped = false;
                // Continues from the last recorded tick. remainingMillis stays 0 until the first
                // countdown records a tick.
                long milliseconds = remainingMillis;
                // The old countdown may not have ticked since it was stopped. Once the flags are
                // cleared it would run on next to the new one, and both could update the screen
                // and call onFinish, replacing the fragment twice.
                if (tickCountdown != null) {
                    tickCountdown.cancel();
                }
                // Uses the same 100 ms tick and the same handlers as the first countdown. Only the
                // starting length differs.
                tickCountdown = new TickCountdown(milliseconds, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The percentage of the rest still left. With seconds at 30 and 15000
                            // ms left, 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // La cuenta atrás se ha pausado, cancela el temporizador actual
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last tick still stops the move to ExerciseFragment
                        // here.
                        if (paused || skipped) return;
                        // Beeps when "pito" is on or was never set.
                        if (preferences.getBoolean("pito", true))
                        {
                            AlertSound.playAlert(requireContext());
                        }
                        if (preferences.getBoolean("voz", true))
                        {
                            String text = title;
                            speaker.speak(text);
                        }
                        // Empties the bar, because truncation leaves the last tick's value above
                        // zero.
                        progressBar.setProgress(0);
                        //Cambiar de fragment
                        ExerciseFragment exerciseFragment2 = new ExerciseFragment();
                        replaceFragment(exerciseFragment2);
                    }
                };
                tickCountdown.start();
            }
        });


        // Ticks every 100 ms. The text shows whole seconds, truncated, so 2999 ms reads "2".
        tickCountdown = new TickCountdown(milliseconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Either flag stops this countdown for good. Only a new countdown started by
                // continue can resume the rest.
                if (!paused && !skipped)
                {      timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
                else
                {
                    // La cuenta atrás se ha pausado, cancela el temporizador actual
                    cancel();
                }
            }

            // Beeps unless "pito" is off and announces the next exercise unless "voz" is off. Both
            // default to on when never set.
            @Override
            public void onFinish() {
                // Same guard as in the continue countdown, so a late pause or arrow press wins
                // over the timeout.
                if (paused || skipped) return;
                ///Succesfull Alert
                if (preferences.getBoolean("pito", true))
                {
                    AlertSound.playAlert(requireContext());
                }
                if (preferences.getBoolean("voz", true))
                {
                    String text = title;
                    speaker.speak(text);
                }
                progressBar.setProgress(0);
                //Cambiar de fragment
                ExerciseFragment exerciseFragment2 = new ExerciseFragment();
                replaceFragment(exerciseFragment2);

            }
        };
        // Starts as soon as the view is built. Every later rebuild starts another full countdown.
        tickCountdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Without this, a countdown would keep running while the screen is in the background and
        // could still switch fragments.
        super.onPause();
        // Stops the countdown on its next tick when the screen leaves the foreground. Nothing
        // restarts it on resume, so the user must press continue.
        paused = true;
    }

    /**
     * Only calls super. Like onResume it leaves the flags and the countdown untouched.
     */
    @Override
    public void onStart()
    {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Swaps the fragment in R.id.content_main without adding it to the back stack, so Back does
     * not return to this pause.
     */
    public void replaceFragment(Fragment fragment) {
        // The manager that holds this fragment, so the swap happens in the container this pause
        // lives in.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main,fragment);
        // commit schedules the transaction to run later on the main thread instead of at once.
        fragmentTransaction.commit();
    }

}

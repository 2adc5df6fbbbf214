/*
 * Builds a rest screen for whichever of seven routines is flagged active, copying that routine's
 * exercise-12 text, media links and pause length into fields and starting a countdown that
 * refreshes a seconds label and a progress bar every 100 ms. The pause button, info panel, arrows
 * and onPause never stop the countdown themselves; they set paused or navigated, and the running
 * countdown cancels itself on its next tick. Continuar clears both flags and builds a fresh
 * countdown from remainingMillis. When a countdown finishes with neither flag set, it may beep and
 * speak, then showFragment puts WorkoutTimerFragmentB into content_main.
 */
package app.workout.pause;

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
import androidx.fragment.app.FragmentTransaction;

import app.workout2.WorkoutTimerFragmentA;
import app.workout2.WorkoutTimerFragmentB;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown before exercise 12 of the active routine. It counts down the routine's pause
 * time, then opens WorkoutTimerFragmentB. It can also be paused, resumed, or left early in either
 * direction.
 */
public class RestFragment2 extends Fragment {

    /**
     * previousTitle is used only as the phrase the left arrow speaks. The other four describe
     * exercise 12 and feed the heading, the GIF and the detail screen. All five are assigned only
     * by the routine branch in onCreateView, so they stay null if every act flag is stored false.
     */
    String previousTitle;
    String exerciseTitle;
    String exerciseDescription;
    String gifUrl;
    String videoUrl;

    /**
     * Receives the percentage of the pause still left on each unflagged tick, and 0 when a
     * countdown finishes.
     */
    private ProgressBar progressBar;

     /**
      * Static, so it is shared by every instance. Each onCreateView overwrites it with the active
      * routine's pauseSeconds before it is parsed.
      */
     public static String durationText;
     /**
      * Shows whole seconds left and stops changing as soon as either flag is set.
      */
     private TextView timerText;

     /**
      * Filled by Glide from gifUrl in onCreateView.
      */
     private GifImageView gifView;

    /**
     * Read at the moment each cue would play, so toggling voz or pito applies to the next cue
     * without rebuilding the view.
     */
    private SharedPreferences prefs;
    /**
     * Parsed once per view. It sets the first countdown's length and is the base of the progress
     * divisor for both countdowns, so a resumed countdown still reports progress against the full
     * pause.
     */
    private int durationSeconds;

     /**
      * Created and initialised in onCreateView before any listener that speaks is set up; every
      * cue goes through this one instance.
      */
     private TextToSpeaker speaker = null;

    // Control de estado
    private boolean paused = false;
    /**
     * Milliseconds left at the last tick that updated the screen. Continuar restarts the countdown
     * from this value, so it must only be written while the countdown is running.
     */
    private long remainingMillis = 0;
    /**
     * Set by the left and right arrows. Together with paused, it makes the running countdown
     * cancel itself on its next tick.
     */
    private boolean navigated = false;
    /**
     * Holds the most recently created countdown, so continuar can cancel the previous one before
     * starting the next.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        // Only element 0 of each array is read. act01 defaults to true, so with no stored flags
        // routine 1 is used.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};


        // The first set flag wins, even if several are true. Exercise 11 supplies only the title
        // spoken by the left arrow. Exercise 12 supplies everything shown here.
        if (act01[0]) {
            // Each branch maps one routine's differently named static fields onto the same five
            // instance fields plus durationText, so a new routine needs one more branch with all
            // six assignments.
            previousTitle = M4_1Act.title11;
            exerciseTitle = M4_1Act.title12;
            exerciseDescription = M4_1Act.desc12;
            gifUrl = M4_1Act.gif12Url;
            videoUrl = M4_1Act.video12Url;
            // Written to the static field and parsed into durationSeconds later in this same call,
            // so another instance's onCreateView cannot change it in between.
            durationText = M4_1Act.restSecs;
        } else if (act02[0]) {
            previousTitle = M4_2Act.exerciseTitle11;
            exerciseTitle = M4_2Act.exerciseTitle12;
            exerciseDescription = M4_2Act.exerciseDesc12;
            gifUrl = M4_2Act.exerciseGif12;
            videoUrl = M4_2Act.exerciseVideo12;
            durationText = M4_2Act.restSecs;
        } else if (act03[0]) {
            previousTitle = M4_3Act.exercise11Title;
            exerciseTitle = M4_3Act.exercise12Title;
            exerciseDescription = M4_3Act.exercise12Subtitle;
            gifUrl = M4_3Act.exercise12Gif;
            videoUrl = M4_3Act.exercise12Video;
            // Routine 3 takes its pause length from timeSecs02.
            durationText = M4_3Act.timeSecs02;
        } else if (act04[0]) {
            previousTitle = M4_4Act.exercise11Title;
            exerciseTitle = M4_4Act.exercise12Title;
            exerciseDescription = M4_4Act.exercise12Desc;
            gifUrl = M4_4Act.exercise12Gif;
            videoUrl = M4_4Act.exercise12Video;
            durationText = M4_4Act.restTimeSecs;
        } else if (act05[0]) {
            previousTitle = M4_5Act.exercise11Title;
            exerciseTitle = M4_5Act.exercise12Title;
            exerciseDescription = M4_5Act.exercise12Description;
            gifUrl = M4_5Act.exercise12Gif;
            videoUrl = M4_5Act.exercise12Video;
            durationText = M4_5Act.restSeconds;
        } else if (act06[0]) {
            previousTitle = M4_6Act.exerciseTitle11;
            exerciseTitle = M4_6Act.exerciseTitle12;
            exerciseDescription = M4_6Act.exerciseDesc12;
            gifUrl = M4_6Act.exerciseGif12;
            videoUrl = M4_6Act.exerciseVideo12;
            durationText = M4_6Act.restSeconds;
        }  else if (act07[0]) {
            previousTitle = M4_7Act.exerciseTitle11;
            exerciseTitle = M4_7Act.exerciseTitle12;
            exerciseDescription = M4_7Act.exerciseDesc12;
            gifUrl = M4_7Act.exerciseGif12;
            videoUrl = M4_7Act.exerciseVideo12;
            durationText = M4_7Act.restSecs;
        }


        // The heading names the upcoming exercise, exercise 12.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it is dropped if the
        // fragment is destroyed before the GIF arrives.
        Glide.with(this).load(gifUrl).into(gifView);

        // Marks the exercise-12 slot with the exercise icon; SRC_IN keeps the icon's shape and
        // fills it with the dark red colour.
        ImageView ejer12 = view.findViewById(R.id.ejer12);
        ejer12.setImageResource(R.drawable.ic_ejercicios);
        ejer12.setColorFilter(
                ContextCompat.getColor(getContext(),
                        R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN
        );
        // A LayoutParams height is in pixels, not dp.
        ejer12.getLayoutParams().height = 100;

        // Copies taken at creation time, so the detail screen always receives exercise 12's data.
        final String finalExerciseTitle = exerciseTitle;
        final String finalExerciseDescription = exerciseDescription;
        final String finalExerciseGifUrl = gifUrl;
        final String finalexerciseVideoUrl = videoUrl;

        // Tapping the info panel opens the detail screen for exercise 12.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. It stays stopped after
                // returning until continuar is pressed.
                paused = true;

                // DetailActCls receives the four values under the keys titulo, desc, gif and
                // video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalExerciseTitle);
                intent.putExtra("desc", finalExerciseDescription);
                intent.putExtra("gif", finalExerciseGifUrl);
                intent.putExtra("video", finalexerciseVideoUrl);
                startActivity(intent);
            }
        });


        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);


        // Spoken cues ("voz") and the alert sound ("pito") come from the default preferences and
        // default to on. The act flags come from the "Workout" file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());



            // durationText must hold a plain integer number of seconds.
            durationSeconds = Integer.parseInt(durationText);


        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar shrinks from the opposite end as time runs out.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // One speaker per view, shared by every handler and countdown below.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Example: 30 s gives 30000 ms.
        long durationMillis = durationSeconds * 1000;

        // The pause button only halts the countdown; the spoken sn_pause cue depends on voz.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so continuar can resume from remainingMillis.
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = getResources().getString(R.string.sn_pause);
                    speaker.speak(textoAdecir);
                }
            }
        });



        // The left arrow leaves the rest early and returns to WorkoutTimerFragmentA, announcing
        // exercise 11.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before navigating, so the countdown cancels on its next tick
                // instead of finishing later.
                paused = true;
                navigated = true; // Marcar que se hizo clic

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = previousTitle;
                    speaker.speak(textoAdecir);
                }
                showFragment(new WorkoutTimerFragmentA());
            }
        });

        // The right arrow skips the rest of the pause and opens WorkoutTimerFragmentB immediately.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigated = true; // Marcar que se hizo clic

                if (prefs.getBoolean("voz", true)) {
                    // Speaks the same title that onFinish would, so skipping and waiting sound the
                    // same.
                    String textoAdecir = exerciseTitle;
                    speaker.speak(textoAdecir);
                }
                showFragment(new WorkoutTimerFragmentB());
            }
        });

        // Continuar is the only place that clears paused and navigated, so after pause, info or
        // onPause it is the only way to restart the rest.
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = getResources().getString(R.string.sn_weiter);
                    speaker.speak(textoAdecir);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                navigated = false;
                // Resumes from the last displayed value, still ticking every 100 ms.
                if (countdown != null) {
                    countdown.cancel();
                }
                // remainingMillis is 0 until the first tick writes it; after that it holds
                // whatever the last unflagged tick stored.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same check as the first countdown: a flag set while this one runs
                        // cancels it on the next tick and freezes the display.
                        if (!paused && !navigated) { // Verificar si se hizo clic
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percentage of the whole pause left. Example: 30 s gives a divisor of
                            // 300, so 15000 ms left shows 50. The display value is whole seconds,
                            // truncated, so 14999 ms shows "14".
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel(); // Cancelar el contador si se hizo clic
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last tick but before finish still blocks the alert
                        // and the screen change.
                        if (paused || navigated) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String textoAdecir = exerciseTitle;
                            speaker.speak(textoAdecir);
                        }
                        // Clears the bar, since the last value written may have been above 0.
                        progressBar.setProgress(0);
                        showFragment(new WorkoutTimerFragmentB());
                    }
                };
                // Started only after both flags were cleared above.
                countdown.start();
            }
        });



        // Starts as soon as the view is built. It runs on the full pause time with a tick every
        // 100 ms.
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing takes effect within one tick. The display and remainingMillis freeze at
                // the last value written here.
                if (!paused && !navigated) { // Verificar si se hizo clic
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel(); // Cancelar el contador si se hizo clic
                }
            }

            @Override
            public void onFinish() {
                // Returns quietly when paused or navigated, so an arrow tap just before the end
                // does not lead to a second showFragment call.
                if (paused || navigated) return;

                // The alert and the spoken title of the next exercise come before the screen
                // changes.
                if (prefs.getBoolean("pito", true)) {
                    // The beep depends only on pito, independently of voz.
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String textoAdecir = exerciseTitle;
                    speaker.speak(textoAdecir);
                }

                progressBar.setProgress(0);

                // The screen change comes after the beep and speech calls have been made.
                showFragment(new WorkoutTimerFragmentB());
            }

        };
        // Started before the view is returned; every widget the callbacks touch has already been
        // looked up.
        countdown.start();

        return view;
    }

    /**
     * Leaving the foreground sets paused, so the countdown cancels on its next tick and the screen
     * keeps its last values. Nothing clears paused on return, so the rest stays stopped until
     * continuar is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Only calls the superclass; the countdown is started in onCreateView, not here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override public void onStop() { super.onStop(); }
    /**
     * Replaces whatever fragment is in content_main with the given one, without adding to the back
     * stack. Used by both arrows and both countdowns' onFinish.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement; it does not run inside this call.
        fragmentTransaction.commit();
    }
}

/*
 * Drives a short rest between two exercises of whichever workout the "Workout" preferences mark
 * active. It loads that workout's titles, description, media links and rest length, shows them,
 * and starts a 100 ms countdown that updates the seconds text, the progress bar and
 * remainingMillis. The pause, info and arrow buttons stop the countdown only indirectly, by
 * setting interrupted or navigating, which each tick checks. The continue button clears both flags
 * and starts a new countdown from remainingMillis. A countdown that runs out uninterrupted plays
 * the optional alert and speech, then hands over to WorkoutExerciseFragment through showFragment.
 */
package app.workout.pause6;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer.ExerciseTimerFragmentB;
import app.workout.timer.WorkoutExerciseFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;

/**
 * Clase para la pausa entre ejercicios.
 */
public class RestFragment2 extends Fragment {

    /**
     * Per-instance strings set in onCreateView. title and its description and media belong to the
     * exercise after the rest. previousTitle is spoken by the left arrow.
     */
    String title, description, gifUrl, videoUrl, previousTitle;
    /**
     * Static, so the value assigned here is what every instance reads until the next onCreateView
     * assigns it again.
     */
    public static String restSecondsText;
    /**
     * Whole seconds parsed from restSecondsText. Both countdowns scale the progress bar against
     * it.
     */
    private int totalSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    /**
     * Text-to-speech helper used by every spoken cue. It is created in onCreateView.
     */
    private TextToSpeaker speech = null;
    /**
     * Raised by pause, info, the arrows and onPause, and cleared only by continue. While it is
     * true, each countdown cancels on its next tick and its onFinish returns early.
     */
    private boolean interrupted = false;
    /**
     * Raised only by the arrows, just before this fragment is replaced.
     */
    private boolean navigating = false;
    /**
     * The last millisUntilFinished seen by an allowed tick. It is 0 before the first tick.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * The active countdown, kept so continue can cancel it before starting another.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All view ids looked up below come from this layout.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        // Reads the activity-private "Workout" file that records which workout is active.
        SharedPreferences sharedPreferencesC = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Single-element arrays, of which only element 0 is read below.
        boolean bA1[] = {sharedPreferencesC.getBoolean("act01", true)};
        boolean bA2[] = {sharedPreferencesC.getBoolean("act02", false)};
        boolean bA3[] = {sharedPreferencesC.getBoolean("act03", false)};
        boolean bA4[] = {sharedPreferencesC.getBoolean("act04", false)};
        boolean bA5[] = {sharedPreferencesC.getBoolean("act05", false)};
        boolean bA6[] = {sharedPreferencesC.getBoolean("act06", false)};
        boolean bA7[] = {sharedPreferencesC.getBoolean("act07", false)};
        boolean bA8[] = {sharedPreferencesC.getBoolean("act08", false)};
        boolean bA9[] = {sharedPreferencesC.getBoolean("act09", false)};
        boolean bA10[] = {sharedPreferencesC.getBoolean("act10", false)};

        // The first set flag wins. act01 defaults to true, so with nothing stored activity 1 is
        // chosen. If no flag is set, the fields keep earlier values, and restSecondsText is
        // static, so it carries over from any earlier instance.
        if (bA1[0]) {
            /* Datos:  ACTIVIDAD 1
             */
            previousTitle = Act01HEq.titleEx03;
            // The exercise that follows this rest. Its title is shown, spoken by the right arrow
            // and spoken again when the countdown ends.
            title = Act01HEq.titleEx04;
            description = Act01HEq.descEx04;
            gifUrl = Act01HEq.gifEx04;
            videoUrl = Act01HEq.videoEx04;
            restSecondsText = Act01HEq.restSeconds;

        } else if (bA2[0]) {
            /* Datos:  ACTIVIDAD 2
             */
            previousTitle = Act02HEq.exerciseTitle3;
            title = Act02HEq.exerciseTitle4;
            description = Act02HEq.exerciseDesc4;
            gifUrl = Act02HEq.gifUrl4;
            videoUrl = Act02HEq.exerciseVideo4;
            restSecondsText = Act02HEq.timeRest;

        } else if (bA3[0]) {
            /* Datos:  ACTIVIDAD 3
             */
            previousTitle = Act03HEq.exerciseTitle3;
            title = Act03HEq.exerciseTitle4;
            description = Act03HEq.exerciseDesc4;
            gifUrl = Act03HEq.exerciseGif4;
            videoUrl = Act03HEq.exerciseVideo4;
            restSecondsText = Act03HEq.restSeconds;

        } else if (bA4[0]) {
            /* Datos:  ACTIVIDAD 4
             */
            previousTitle = Act04HEq.exerciseTitle3;
            title = Act04HEq.exerciseTitle4;
            description = Act04HEq.exerciseDesc4;
            gifUrl = Act04HEq.exerciseGif4;
            videoUrl = Act04HEq.exerciseVideo4;
            restSecondsText = Act04HEq.exerciseRestSecs;

        } else if (bA5[0]) {
            /* Datos:  ACTIVIDAD 5
             */
            previousTitle = Act05HEq.title3;
            title = Act05HEq.title4;
            description = Act05HEq.desc4;
            gifUrl = Act05HEq.gif4;
            videoUrl = Act05HEq.video4;
            restSecondsText = Act05HEq.restSeconds;

        } else if (bA6[0]) {
            /* Datos:  ACTIVIDAD 6
             */
            previousTitle = Act06HEq.exerciseTitle3;
            title = Act06HEq.exerciseTitle4;
            description = Act06HEq.exerciseDesc4;
            gifUrl = Act06HEq.exerciseGif4;
            videoUrl = Act06HEq.exerciseVideo4;
            restSecondsText = Act06HEq.restSecs;

        } else if (bA7[0]) {
            /* Datos:  ACTIVIDAD 7
             */
            previousTitle = Act07HEq.exercise3Title;
            title = Act07HEq.exercise4Title;
            description = Act07HEq.exercise4Desc;
            gifUrl = Act07HEq.exercise4Gif;
            videoUrl = Act07HEq.exercise4Video;
            restSecondsText = Act07HEq.restSeconds;

        } else if (bA8[0]) {
            /* Datos:  ACTIVIDAD 8
             */
            previousTitle = Act08HEq.exerciseTitle03;
            title = Act08HEq.exerciseTitle04;
            description = Act08HEq.exerciseDesc04;
            gifUrl = Act08HEq.exerciseGif04;
            videoUrl = Act08HEq.exerciseVideo04;
            restSecondsText = Act08HEq.restSeconds;

        } else if (bA9[0]) {
            /* Datos:  ACTIVIDAD 9
             */
            previousTitle = Act09HEq.exerciseTitle3;
            title = Act09HEq.exerciseTitle4;
            description = Act09HEq.exerciseDesc4;
            gifUrl = Act09HEq.exerciseGif4;
            videoUrl = Act09HEq.exerciseVideo4;
            restSecondsText = Act09HEq.restSeconds;

        } else if (bA10[0]) {
            /* Datos:  ACTIVIDAD 10
             */
            previousTitle = Act10HEq.exerciseTitle3;
            title = Act10HEq.exerciseTitle4;
            description = Act10HEq.exerciseDesc4;
            gifUrl = Act10HEq.exerciseGif4;
            videoUrl = Act10HEq.exerciseVideo4;
            restSecondsText = Act10HEq.restSeconds;
        }


        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        /* Gif */
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl into gifView and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView actEjercicios = view.findViewById(R.id.ejer4);
        actEjercicios.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints the ejer4 drawable dark red while keeping its shape, which marks this slot.
        actEjercicios.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels and is set before the view is laid out.
        actEjercicios.getLayoutParams().height = 100;

        // These locals capture the values chosen above for the info click handler.
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        // The info row opens the detail activity for the upcoming exercise.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Any click that sets interrupted stops the running countdown at its next tick,
                // within 100 ms, because onTick cancels itself when the flag is set.
                interrupted = true;
                Intent intDetail = new Intent(getContext(), DetailActCls.class);
                // The extras use the literal keys "titulo", "desc", "gif" and "video", and a
                // receiver must read them under the same names.
                intDetail.putExtra("titulo", titleValue);
                intDetail.putExtra("desc", descValue);
                intDetail.putExtra("gif", gifValue);
                intDetail.putExtra("video", videoValue);
                startActivity(intDetail);
            }
        });

        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // The default preferences hold the "voz" and "pito" switches, separate from the "Workout"
        // file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The pause length must be a plain integer string; parseInt throws on null or other text.
        totalSeconds = Integer.parseInt(restSecondsText);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating half a turn makes the bar fill from the opposite end.
        progressBar.setRotation(180);
        // Shows the whole seconds left, rewritten on each allowed tick.
        timerText = view.findViewById(R.id.timer);

        // Created before any listener is attached, so every later speak call finds an initialised
        // helper.
        speech = new TextToSpeaker();
        speech.init(getContext());
        // Countdown length in milliseconds, for example 30 seconds gives 30000.
        long millis = totalSeconds * 1000;


        ((ImageView) view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing only raises the flag. The countdown object stays in the field until
                // continue cancels and replaces it.
                interrupted = true;
                // "voz" counts as on when it was never stored.
                if (prefs.getBoolean("voz", true)) {
                    String sndPausa = getResources().getString(R.string.sn_pause);
                    speech.speak(sndPausa);
                }
            }
        });

        ((ImageView) view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // navigating also stops the countdown, so it does not keep updating this screen
                // after the fragment is replaced.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    speech.speak(previousTitle);
                }
                // Returns to ExerciseTimerFragmentB after starting to speak the previous
                // exercise's title.
                showFragment(new ExerciseTimerFragmentB());
            }
        });

        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(title);
                }
                // Skips the remaining rest and opens WorkoutExerciseFragment, the same screen a
                // finished countdown opens.
                showFragment(new WorkoutExerciseFragment());
            }
        });

        ((ImageView) view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks sn_weiter when "voz" is on, just before the countdown restarts.
                if (prefs.getBoolean("voz", true)) {
                    String sndWeiter = getResources().getString(R.string.sn_weiter);
                    speech.speak(sndWeiter);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                interrupted = false;
                navigating = false;
                // Resumes from the last value saved by onTick, so the pause continues where it
                // stopped rather than restarting.
                long tmpTime = remainingMillis;
                // Cancelling first keeps a single countdown driving the text, the bar and
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms tick as the first countdown, but it runs only for tmpTime. For
                // example, with 12,400 ms saved it ends about 12.4 s later.
                countdown = new TickCountdown(tmpTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!interrupted && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is remaining time as a share of the full pause: with
                            // totalSeconds 30 and 15000 ms left, 15000 / 300 = 50, and it starts
                            // at 100. totalSeconds must be nonzero or this division throws.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;

                        } else {
                            // Stops further ticks once either flag is up.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // An interrupted countdown leaves without sound and without navigation.
                        if (interrupted || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speech.speak(title);
                        }
                        // Empties the bar whatever value the last tick left behind.
                        progressBar.setProgress(0);
                        // Moves on to the exercise after the cues have been started.
                        showFragment(new WorkoutExerciseFragment());
                    }
                };
                countdown.start();
            }
        });

        // The countdown ticks every 100 ms while the flags allow it. When it ends on its own, it
        // plays the alert and speaks the next title, each only if its preference is on, then moves
        // to the exercise.
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With both flags clear, the text, the bar and the saved time are updated together
                // on every tick.
                if (!interrupted && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scale as the resumed timer: with totalSeconds 30, 30000 ms gives 100 at
                    // the start and 3000 ms gives 10.
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    // Saved on every tick so the continue button can resume from here.
                    remainingMillis = millisUntilFinished;
                } else {
                    // A raised flag ends the ticking here rather than at the moment of the click.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (interrupted || navigating) return;
                // The "pito" and "voz" preferences both default to on when unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speech.speak(title);
                }

                // Clears the bar before the screen is swapped out.
                progressBar.setProgress(0);
                showFragment(new WorkoutExerciseFragment());
            }
        };
        // The rest starts as soon as the view is created, before onCreateView returns.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the running countdown at its next tick. remainingMillis keeps the last shown time
        // for the continue button.
        interrupted = true;
    }

    @Override
    public void onStart() {
        // Only calls super, with no extra behaviour.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only calls super, with no extra behaviour.
        super.onStop();
    }

    /**
     * All navigation from this screen goes through here and targets R.id.content_main.
     */
    public void showFragment(Fragment fragment) {
        // commit schedules the replacement instead of running it at once, so the calling handler
        // or countdown callback finishes first.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

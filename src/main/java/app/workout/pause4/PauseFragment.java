/*
 * Runs a rest pause between exercises of whichever of seven routines is active. It reads the act01
 * to act07 flags from the "Workout" preferences and copies that routine's static title,
 * description, GIF, video and rest length. It then counts the rest down on a text label and a
 * progress bar. The paused and skipped fields are shared by every click handler, onPause and the
 * countdown callbacks, and setting either makes the running countdown cancel itself on its next
 * tick. The continue button clears both and starts a new countdown from remainingMillis, which
 * each tick updates. When a countdown ends while neither flag is set, it may beep and speak the
 * next title, then swaps in the timed exercise screen.
 */
package app.workout.pause4;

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

import app.exercise13.ExerciseFragment;
import app.exercise13.ExerciseTimerAltFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;

import com.bumptech.glide.Glide;

public class PauseFragment extends Fragment {

    /**
     * Rest length as a decimal string; being static, it is shared by all instances and keeps the
     * last value any instance set, including when no routine branch below runs.
     */
    public static String duration;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Filled from the selected routine class in onCreateView; leftLabel is used only by the
     * previous-exercise button, which speaks it.
     */
    String title, description, gifUrl, videoUrl, leftLabel;
    private SharedPreferences prefs;
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Both flags are checked in every onTick and onFinish; paused is set by pause, info, both
     * navigation buttons and onPause, skipped only by the navigation buttons, and only the
     * continue button clears them.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private GifImageView gifView;
    /**
     * Milliseconds left as of the last tick; it stays 0 until the first tick runs, and continue
     * resumes from this value.
     */
    private long remainingMillis = 0;
    /**
     * Holds the live countdown so continue can cancel it before starting a replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Routine flags come from the "Workout" file, not from the default preferences used for
        // sound settings below; act01 defaults to true, so with no stored flags the first routine
        // is used.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // The first true flag wins in order 1 to 7, so if several are true the lowest number is
        // used; if all are false no branch runs, the instance fields stay null and duration keeps
        // its previous static value.
        if (act01[0]) {
            leftLabel = M7_1Act.exercise9Title;
            title = M7_1Act.exercise10Title;
            description = M7_1Act.exercise10Desc;
            gifUrl = M7_1Act.exercise10Gif;
            videoUrl = M7_1Act.exercise10Video;
            duration = M7_1Act.restSeconds;
        }
        else if (act02[0]) {
            leftLabel = M7_2Act.title9;
            title = M7_2Act.title10;
            description = M7_2Act.desc10;
            gifUrl = M7_2Act.gifUrl10;
            videoUrl = M7_2Act.videoUrl10;
            duration = M7_2Act.restSecs;
        }
        else if (act03[0]) {
            leftLabel = M7_3Act.title09;
            title = M7_3Act.title10;
            description = M7_3Act.desc10;
            gifUrl = M7_3Act.gif10;
            videoUrl = M7_3Act.video10;
            duration = M7_3Act.restSeconds;
        }
        else if (act04[0]) {
            leftLabel = M7_4Act.exercise9Title;
            title = M7_4Act.exercise10TitleText;
            description = M7_4Act.exerciseDesc10;
            gifUrl = M7_4Act.exercise10Gif;
            videoUrl = M7_4Act.exercise10Video;
            duration = M7_4Act.restSeconds;
        }
        else if (act05[0]) {
            leftLabel = M7_5Act.title9;
            title = M7_5Act.title10;
            description = M7_5Act.desc10;
            gifUrl = M7_5Act.gif10;
            videoUrl = M7_5Act.video10;
            duration = M7_5Act.restSecs;
        }
        else if (act06[0]) {
            leftLabel = M7_6Act.exerciseTitle9;
            title = M7_6Act.exerciseTitle10;
            description = M7_6Act.exerciseDesc10;
            gifUrl = M7_6Act.exerciseGif10;
            videoUrl = M7_6Act.exerciseVideo10;
            duration = M7_6Act.restSeconds;
        }
        else if (act07[0]) {
            leftLabel = M7_7Act.exercise9Title;
            title = M7_7Act.exercise10Title;
            description = M7_7Act.exercise10Desc;
            gifUrl = M7_7Act.exercise10Gif;
            videoUrl = M7_7Act.exercise10Video;
            duration = M7_7Act.timeRest;
        }

        TextView tituloText = view.findViewById(R.id.titulo);
        tituloText.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView imagen = view.findViewById(R.id.ejer10);
        imagen.setImageResource(R.drawable.ic_ejercicios);
        imagen.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height of 100 is in pixels and is written into the params before the view's first
        // layout pass.
        imagen.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets only paused, so the countdown stops at its next tick and stays stopped
                // after returning from the detail screen until continue is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);}
        });

        // Effectively final copy of the title, captured by the anonymous listeners and countdowns
        // that speak it.
        String nextTitle = title;

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Sound settings come from the default preferences: "voz" gates speech and "pito" gates
        // the alert sound, and both count as on when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException if duration is null or not a decimal integer, so
        // the routine class must supply digits such as "30".
        durationSeconds = Integer.parseInt(duration);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so as progress falls it empties toward the
        // opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // One speaker serves every handler; it is initialised with the context before any speak
        // call below can run.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Both operands are int, so the product is computed in int and then widened to long; a
        // 30-second rest gives 30000.
        long millisInFuture = durationSeconds  * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets only paused; skipped stays false, and speech is announced only when "voz"
                // is on.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text); }
            }
        });

        ImageView prevEx = view.findViewById(R.id.left);
        prevEx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting skipped as well as paused stops the countdown before this screen is
                // replaced with the exercise screen, after leftLabel is spoken if speech is on.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = leftLabel;
                    speaker.speak(textToSpeak);}
                ExerciseFragment fragment = new ExerciseFragment();
                replaceFragment(fragment);
            }
        });

        ImageView nextEx = view.findViewById(R.id.right);
        nextEx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rest of the pause and goes straight to the timed exercise, announcing
                // the title first when speech is on.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = nextTitle;
                    speaker.speak(textToSpeak);}
                ExerciseTimerAltFragment fragment = new ExerciseTimerAltFragment();
                replaceFragment(fragment);
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                String text= getResources().getString(R.string.sn_weiter);
                speaker.speak(text); }

                // Flags must be cleared before the new countdown starts, otherwise its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;

                // A new countdown starts from the saved remainder, after cancelling the earlier
                // one.
                long remainingToResume = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                // The replacement repeats the original tick and finish logic; durationSeconds is
                // still the full rest, so the bar keeps showing the share of the whole rest that
                // is left.
                countdown = new TickCountdown(remainingToResume, 100L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        // Integer division truncates the seconds shown, so 14999 ms displays 14.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Progress is the percent of the full rest left: with a 30-second rest and
                        // 15000 ms remaining, 15000 / (30 * 10) = 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                    @Override
                    public void onFinish() {
                        // The guard is repeated here so a screen paused or skipped after its last
                        // tick does not beep, speak or navigate.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            // The alert sound and speech each follow their own setting, and both
                            // are on by default.
                            AlertSound.playAlert(getContext());}
                        if (prefs.getBoolean("voz", true)) {
                            String textToSpeak = nextTitle;
                            speaker.speak(textToSpeak);}
                        progressBar.setProgress(0);
                        ExerciseTimerAltFragment fragment = new ExerciseTimerAltFragment();
                        replaceFragment(fragment);
                    }
                };
                countdown.start();
            }
        });

        // The first countdown starts on creation and runs over the full rest; its callbacks match
        // the continue-button version.
        countdown = new TickCountdown(millisInFuture, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick ends this countdown, and the label keeps the
                // last second shown until continue starts a new one.
                if (paused || skipped) {
                    cancel();
                    return;}
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());}
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = nextTitle;
                    speaker.speak(textToSpeak);}
                progressBar.setProgress(0);
                ExerciseTimerAltFragment fragment = new ExerciseTimerAltFragment();
                replaceFragment(fragment);
            }
        };
        countdown.start();
        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground only sets paused; the countdown cancels at its next tick and is
        // not restarted on resume, so the user has to press continue.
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
     * Swaps the fragment in content_main through the parent manager without addToBackStack, so
     * Back does not return here; commit schedules the change instead of running it immediately.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Counts down the rest that comes before a routine's eighth exercise. onCreateView reads the
 * routine flags from the "Workout" preferences and copies the chosen routine's exercise 7 title
 * and its exercise 8 text, GIF, video and rest length into fields. It then starts a countdown that
 * updates the timer text, progress bar and remainingMillis on each tick. The pause button, the
 * info row, the arrows and onPause stop it through skipRequested and navigateRequested, which are
 * checked on every tick and in onFinish. Continuar clears both flags, cancels the old countdown
 * and starts a new one from remainingMillis, and every move to another fragment goes through
 * replaceFragment.
 */
package app.workout.pause7;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer2.ExerciseTimerFragmentA;
import app.workout.timer2.ExerciseTimerFragmentB;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;

/**
 * Rest countdown shown before the routine's exercise 8 entries. When it runs out it opens
 * ExerciseTimerFragmentB; the left arrow opens ExerciseTimerFragmentA and the right arrow
 * ExerciseTimerFragmentB.
 */
public class RestAltFragment3 extends Fragment {

    private GifImageView gifView;
    /**
     * voicePrompt holds the exercise 7 title and is spoken only by the left arrow; the other four
     * describe exercise 8.
     */
    String voicePrompt, title, description, gifUrl, videoUrl;
    /**
     * Static, so every instance of this class shares it. If no routine flag below is set, it is
     * not reassigned and the value left by an earlier instance is parsed.
     */
    public static String pauseSecondsText;
    /**
     * Written on every tick with the whole seconds left.
     */
    private TextView timerText;
    /**
     * Parsed once in onCreateView and used as the progress scale, where pauseSeconds * 10
     * milliseconds make one percent.
     */
    private int pauseSeconds;
    private ProgressBar progressBar;
    /**
     * The default preference store holding the "voz" and "pito" switches, separate from the
     * "Workout" file that holds the routine flags.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker =null;
    /**
     * Set by the pause button, the info row, the arrows and onPause; only Continuar clears it.
     */
    private boolean skipRequested = false;
    /**
     * Either flag makes a running countdown cancel itself on its next tick. The arrows set both,
     * so the old countdown does not also replace the fragment.
     */
    private boolean navigateRequested = false;


    /**
     * Time left at the last tick, kept so the continue button can resume from there.
     */
    private long remainingMillis = 0;
    /**
     * Holds the newest countdown so Continuar can cancel it before starting another.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup lastSelect, Bundle savedInstanceState) {
        // Same layout as RestAltFragment2; here only the ejer8 icon is tinted and resized.
        View layout = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, lastSelect, false);

        // Only the first true flag, checked in order act01 to act10, is used. act01 defaults to
        // true, so with nothing stored the first routine is shown. If every flag is stored false,
        // all the text fields stay null.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};

        // Routine 1 puts exercise 7's title in voicePrompt and exercise 8's fields in the rest;
        // every branch follows this mapping.
        if (act01[0]) {
            voicePrompt =  Act01HN.exerciseTitle07;
            title = Act01HN.exerciseTitle08;
            description = Act01HN.exerciseDesc08;
            gifUrl =  Act01HN.exerciseGif08;
            videoUrl = Act01HN.exerciseVideo08;
            pauseSecondsText = Act01HN.restSeconds;

        } else if (act02[0]) {
            voicePrompt = Act02HN.exerciseTitle07;
            title = Act02HN.exerciseTitle08;
            description = Act02HN.exerciseDesc08;
            gifUrl =  Act02HN.exerciseGif08;
            videoUrl = Act02HN.exerciseVideo08;
            pauseSecondsText = Act02HN.restSeconds;

        }else if (act03[0]) {
            // The routine classes use different field names, so each branch lists its own, but all
            // write the same six fields.
            voicePrompt = Act03HN.exerciseName07;
            title = Act03HN.exerciseName08;
            description = Act03HN.exerciseDesc08;
            gifUrl =  Act03HN.gifUrl08;
            videoUrl = Act03HN.videoUrl08;
            pauseSecondsText = Act03HN.restSecs;

        }else if (act04[0]) {
            voicePrompt = Act04HN.exerciseTitle7;
            title = Act04HN.exerciseTitle8;
            description = Act04HN.exerciseDesc8;
            gifUrl =  Act04HN.gifUrl8;
            videoUrl = Act04HN.videoUrl8;
            pauseSecondsText = Act04HN.restSeconds;

        }else if (act05[0]) {
            voicePrompt =  Act05HN.exercise7Title;
            title = Act05HN.exercise8Title;
            description = Act05HN.exercise8Desc;
            gifUrl =  Act05HN.exercise8Gif;
            videoUrl = Act05HN.exercise8Video;
            pauseSecondsText = Act05HN.restSeconds;

        }else if (act06[0]) {
            voicePrompt =  Act06HN.title7;
            title = Act06HN.title8;
            description = Act06HN.desc8;
            gifUrl = Act06HN.gif8Url;
            videoUrl = Act06HN.video8Url;
            pauseSecondsText = Act06HN.restSeconds;

        }else if (act07[0]) {
            voicePrompt =  Act07HN.exercise7Title;
            title = Act07HN.exercise8Title;
            description = Act07HN.exercise8Desc;
            gifUrl =  Act07HN.exercise8Gif;
            videoUrl = Act07HN.exercise8Video;
            pauseSecondsText = Act07HN.restSeconds;

        }else if (act08[0]) {
            voicePrompt =  Act08HN.title07;
            title = Act08HN.title08;
            description = Act08HN.desc08;
            gifUrl =  Act08HN.gifUrl08;
            videoUrl = Act08HN.videoUrl08;
            pauseSecondsText = Act08HN.restSecs;

        }else if (act09[0]) {
            voicePrompt =  Act09HN.exercise7Title;
            title = Act09HN.exercise8Title;
            description = Act09HN.exercise8Desc;
            gifUrl =  Act09HN.gif8Url;
            videoUrl = Act09HN.exercise8Video;
            pauseSecondsText = Act09HN.restSeconds;

        }else if (act10[0]) {
            voicePrompt =  Act10HN.title7;
            title = Act10HN.title8;
            description = Act10HN.desc8;
            gifUrl =  Act10HN.gif8	;
            videoUrl = Act10HN.video8;
            pauseSecondsText = Act10HN.restSeconds;

        }

        ((TextView) layout.findViewById(R.id.titulo)).setText(title);


        // Glide.with(this) binds the image load to this fragment's lifecycle.
        gifView = layout.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView sup = layout.findViewById(R.id.ejer8);
        sup.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getContext(),R.color.color_rojo_dark);
        // SRC_IN fills only the icon's opaque pixels with the dark red, so its outline is kept.
        sup.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams params = sup.getLayoutParams();
        // Raw pixels, not dp, so the icon's on-screen height changes with screen density.
        params.height = 100; // Cambia a la altura deseada

        // Effectively final copies for the listener, fixed to the exercise chosen above.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        // Unlike RestAltFragment2, which reads the fields at tap time, this listener uses the
        // copies made above.
        LinearLayout info = layout.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen stops the countdown. Nothing restarts it on return;
                // only the continue button resumes it.
                skipRequested = true;
                // Al hacer clic, navegar a DetailActCls con los datos
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent); // Lanzar la actividad
            }
        });


        ((TextView) layout.findViewById(R.id.textPausa))
                .setText(R.string.preparate);

        // Read again at every event, so a change to "voz" or "pito" applies at the next cue.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if the text is null or not a whole number, so no countdown
        // starts.
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        progressBar = layout.findViewById(R.id.progressBar);
        // Rotated so the bar empties toward the opposite end as time runs down.
        progressBar.setRotation(180);
        timerText = layout.findViewById(R.id.timer);

        // Created before the listeners and the countdown, so all speak calls share this one
        // instance.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Multiplied as int, then widened to long; 30 seconds gives 30000 ms.
        long totalMillis = pauseSeconds * 1000;

        ImageView pauseButton = layout.findViewById(R.id.pausa);
        // Sets only skipRequested; navigateRequested stays false and the fragment stays on screen.
        pauseButton.setOnClickListener(v -> {

            // Pausing only stops the countdown. remainingMillis keeps the last tick's value for
            // the continue button.
            skipRequested = true;

            // "voz" defaults to true, so the pause cue is spoken unless it has been turned off.
            if (prefs.getBoolean("voz", true)) {
                String textoVoz = getResources().getString(R.string.sn_pause);
                speaker.speak(textoVoz);}
        });

        ImageView left = layout.findViewById(R.id.left);
        // Both flags are set before replaceFragment, so the running countdown cancels on its next
        // tick and its onFinish returns instead of also opening ExerciseTimerFragmentB.
        left.setOnClickListener(v -> {
            skipRequested = true;
            navigateRequested = true;
            if (prefs.getBoolean("voz", true)) {
                // voicePrompt comes from the routine's exercise 7 fields, matching the screen the
                // left arrow opens.
                String textoVoz = voicePrompt;
                speaker.speak(textoVoz);}
            // A new ExerciseTimerFragmentA is created on every tap; nothing from this rest is
            // passed to it.
            replaceFragment(new ExerciseTimerFragmentA());
        });


        ImageView right = layout.findViewById(R.id.right);
        // Skips the rest of the pause, opening the screen the countdown opens on finish and
        // speaking the exercise 8 title.
        right.setOnClickListener(v -> {
            skipRequested = true;
            navigateRequested = true;
            if (prefs.getBoolean("voz", true)) {
                String textoVoz = title;
                speaker.speak(textoVoz);
            }
            replaceFragment(new ExerciseTimerFragmentB());
        });

        ImageView continuar = layout.findViewById(R.id.continuar);
        // Resumes after the pause button, the info row or onPause has stopped the countdown.
        continuar.setOnClickListener(v -> {

            if (prefs.getBoolean("voz", true)) {
                String textoVoz = getResources().getString(R.string.sn_weiter);
                speaker.speak(textoVoz);}

            // Clearing both flags lets the new countdown run. The earlier countdown is cancelled
            // first.
            skipRequested = false;
            navigateRequested = false;

            // Resumes from the last recorded tick, so up to one 100 ms interval of rest is
            // repeated.
            long millisRest = remainingMillis;
            // Needed when the old countdown has not yet seen the flags: with both cleared above,
            // it would keep ticking beside the new one, and both could reach onFinish.
            if (countdown != null) {
                countdown.cancel();
            }
            // If no tick has run yet, remainingMillis is still 0 and this countdown is created
            // with no time.
            countdown = new TickCountdown(millisRest, 100L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // These are the same flags as in the first countdown, so a later pause, info
                    // tap or arrow stops the resumed countdown too.
                    if (skipRequested || navigateRequested) {
                        cancel();
                    } else {
                        int seconds = (int) (millisUntilFinished / 1000);
                        timerText.setText(String.valueOf(seconds));
                        progressBar.setProgress((int) (millisUntilFinished / (pauseSeconds * 10)));
                        // Keeping this current lets a second pause and Continuar resume from the
                        // newer point.
                        remainingMillis = millisUntilFinished;
                    }
                }

                @Override
                public void onFinish() {
                    // Checked again because a flag may be set after the last tick.
                    if (skipRequested || navigateRequested) return;
                    if (prefs.getBoolean("pito", true)) {
                        AlertSound.playAlert(getContext());
                    }
                    if (prefs.getBoolean("voz", true)) {
                        String textoVoz = title;
                        speaker.speak(textoVoz);
                    }
                    // Forced to 0 because the last tick can leave a small nonzero value.
                    progressBar.setProgress(0);
                    // Same destination as the right arrow and the first countdown's finish.
                    replaceFragment(new ExerciseTimerFragmentB());
                }
            };
            countdown.start();

        });


        // Ticks every 100 ms. pauseSeconds must be above zero, or the progress division in onTick
        // fails.
        countdown = new TickCountdown(totalMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // cancel() runs inside the tick; skipping the else branch leaves the display and
                // remainingMillis at their last values.
                if (skipRequested || navigateRequested) {
                    cancel();
                } else {
                    // Integer division truncates: 2999 ms left shows "2", and the final second
                    // shows "0".
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    // Progress on a 0 to 100 scale. With pauseSeconds 30, 30000 ms left gives 100
                    // and 15000 ms gives 50.
                    progressBar.setProgress((int) (millisUntilFinished / (pauseSeconds * 10)));
                    // Only this line and its twin in the resumed countdown write remainingMillis,
                    // so a pause keeps the value from the last completed tick.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // After a pause, an info tap, an arrow or onPause, finishing plays nothing and
                // does not navigate.
                if (skipRequested || navigateRequested) return;

                // "pito" and "voz" default to true, so the beep and speech play unless the user
                // has turned them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());}

                if (prefs.getBoolean("voz", true)) {
                    String textoVoz = title;
                    speaker.speak(textoVoz);}

                progressBar.setProgress(0);
                // Opens exercise 8, the same screen the right arrow opens.
                replaceFragment(new ExerciseTimerFragmentB());
            }
        };
        // Started before the view is returned, so the rest begins without any tap.
        countdown.start();

        return layout;
    }

    /**
     * Stops the countdown whenever the fragment leaves the foreground; onResume does not restart
     * it.
     */
    @Override
    public void onPause() { super.onPause(); skipRequested = true; }

    /**
     * Adds nothing to the superclass behavior.
     */
    @Override
    public void onStart() { super.onStart(); }

    @Override
    public void onResume() { super.onResume(); }

    /**
     * All navigation to other fragments passes through here: both arrows and both countdowns'
     * onFinish call it.
     */
    public void replaceFragment (Fragment fragment) {
        //fragment activo
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // commit() schedules the swap rather than running it at once. It replaces whatever
        // fragment occupies content_main.
        transaction.replace(R.id.content_main, fragment);
        // Throws IllegalStateException if called after the host activity has saved its state;
        // because onPause sets skipRequested, the countdowns' onFinish returns before reaching
        // this.
        transaction.commit();
    }
}

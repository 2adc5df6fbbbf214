/*
 * Runs the rest period between two exercises of whichever routine the "Workout" preferences mark
 * active: it shows the next exercise's title and animated image, counts the rest down in text and
 * on a progress bar, and then opens ExerciseTimerFragment2. onCreateView picks the texts and the
 * rest length from the first active routine class, starts a TickCountdown at once and wires the
 * pause, continue, info and arrow buttons. The countdowns and all listeners share the interrupted
 * and navigating flags and remainingMillis. Setting a flag makes the running countdown cancel
 * itself on its next tick. Continue clears both flags and starts a new countdown from
 * remainingMillis, and every exit goes through showFragment.
 */
package app.workout.pause5;

import com.bumptech.glide.Glide;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import exercise5.ExerciseTimerAltFragment;
import exercise5.ExerciseTimerFragment2;

/**
 * Pause screen shown before the exercise whose fields end in 12. When the countdown ends it hands
 * over to ExerciseTimerFragment2, unless a button leaves earlier.
 */
public class RestAltFragment extends Fragment {

    /**
     * Created and initialised in onCreateView before the first countdown starts, so every listener
     * and onFinish can speak through it.
     */
    private TextToSpeaker speech = null;
    /**
     * The countdown ticks write to these views, which are found in onCreateView before any
     * countdown runs.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Receives the Glide-loaded image of the upcoming exercise.
     */
    private GifImageView gifView;

    /**
     * Whole rest length in seconds, parsed from durationText. Besides sizing the first countdown,
     * it is the divisor for the progress value in every tick, including ticks of a resumed
     * countdown. If it is 0, that division throws ArithmeticException on any tick.
     */
    private int durationSeconds;
    /**
     * This field is static, so all instances of this class share it, and each onCreateView
     * overwrites it. It must be a decimal integer string because it is parsed into
     * durationSeconds.
     */
    public static String durationText;

    /**
     * If either flag is set, a running countdown cancels itself on its next tick. Only the
     * continue button clears them.
     */
    private boolean interrupted = false;
    /**
     * Set only by the two arrow buttons, always together with interrupted. Both onTick and
     * onFinish check it, so a countdown does not open a second screen after an arrow has already
     * navigated.
     */
    private boolean navigating = false;
    /**
     * Updated on every tick, and the start value for continue. It stays 0 until the first tick
     * runs.
     */
    private long remainingMillis = 0;

    /**
     * Default preferences, separate from the "Workout" file read in onCreateView. "voz" gates
     * speech and "pito" gates the alert sound, and both are read at the moment of use, so a
     * changed setting applies without recreating the view.
     */
    private SharedPreferences prefs;

    /**
     * These five fields are filled by the routine branch in onCreateView and stay null when no
     * routine flag is true. title is also spoken by the right arrow and when the countdown ends.
     */
    String previousTitle;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * The countdown now running, or the last one started. Continue cancels it before assigning a
     * new one, so two countdowns started through this field never tick together.
     */
    private TickCountdown countdown;

    /**
     * Builds the view, chooses the routine data and starts the rest countdown right away. prefs,
     * speech, durationSeconds and the views are all set before countdown.start(), so the first
     * tick and onFinish find them ready.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        //Get action activation from Sharedpreferences
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", 0);
        // act01 defaults to true, so when nothing is stored the first set is used.
        boolean[] act01 = { preferences.getBoolean("act01", true)};
        boolean[] act02 = { preferences.getBoolean("act02", false)};
        boolean[] act03 = { preferences.getBoolean("act03", false)};
        boolean[] act04 = { preferences.getBoolean("act04", false)};
        boolean[] act05 = { preferences.getBoolean("act05", false)};
        boolean[] act06 = { preferences.getBoolean("act06", false)};
        boolean[] act07 = { preferences.getBoolean("act07", false)};
        boolean[] act08 = { preferences.getBoolean("act08", false)};
        boolean[] act09 = { preferences.getBoolean("act09", false)};
        boolean[] act10 = { preferences.getBoolean("act10", false)};

        // This loop runs at most once. The first true flag, in order act01 to act10, is used. If
        // all flags are false, the fields stay null and durationText keeps the value an earlier
        // instance left.
        while (true) {
            if (act01[0]) {
                // previousTitle names the exercise before this pause and is spoken by the left
                // button. The other fields describe the upcoming exercise.
                previousTitle = Act01Ef.exerciseTitle11;
                title = Act01Ef.exerciseTitle12;
                description = Act01Ef.exerciseDesc12;
                gifUrl = Act01Ef.exerciseGif12;
                videoUrl = Act01Ef.exerciseVideo12;
                durationText = Act01Ef.restSeconds;
                break;
            }
            if (act02[0]) {
                previousTitle = Act02Ef.exerciseTitle11;
                title = Act02Ef.exerciseTitle12;
                description = Act02Ef.exerciseDesc12;
                gifUrl = Act02Ef.exerciseGif12;
                videoUrl = Act02Ef.exerciseVideo12;
                durationText = Act02Ef.restSecs;
                break;
            }
            if (act03[0]) {
                previousTitle = Act03Ef.title11;
                title = Act03Ef.title12;
                description = Act03Ef.description12;
                gifUrl = Act03Ef.gifUrl12;
                videoUrl = Act03Ef.videoUrl12;
                durationText = Act03Ef.restSeconds;
                break;
            }
            if (act04[0]) {
                previousTitle = Act04Ef.exerciseTitle11;
                title = Act04Ef.exerciseTitle12;
                description = Act04Ef.exerciseDesc12;
                gifUrl = Act04Ef.exerciseGif12;
                videoUrl = Act04Ef.exerciseVideo12;
                durationText = Act04Ef.restSeconds;
                break;
            }
            if (act05[0]) {
                previousTitle = Act05Ef.exerciseTitle11;
                title = Act05Ef.exerciseTitle12;
                description = Act05Ef.exerciseDesc12;
                gifUrl = Act05Ef.exerciseGif12;
                videoUrl = Act05Ef.exerciseVideo12;
                durationText = Act05Ef.timeRestSecs;
                break;
            }
            if (act06[0]) {
                previousTitle = Act06Ef.title11;
                title = Act06Ef.title12;
                description = Act06Ef.desc12;
                gifUrl = Act06Ef.gif12;
                videoUrl = Act06Ef.video12;
                durationText = Act06Ef.restSeconds;
                break;
            }
            if (act07[0]) {
                previousTitle = Act07Ef.exerciseTitle11;
                title = Act07Ef.exerciseTitle12;
                description = Act07Ef.exerciseDesc12;
                gifUrl = Act07Ef.exerciseGif12;
                videoUrl = Act07Ef.exerciseVideo12;
                durationText = Act07Ef.restSeconds;
                break;
            }
            if (act08[0]) {
                previousTitle = Act08Ef.exerciseTitle11;
                title = Act08Ef.exerciseTitle12;
                description = Act08Ef.exerciseDesc12;
                gifUrl = Act08Ef.exerciseGif12;
                videoUrl = Act08Ef.exerciseVideo12;
                durationText = Act08Ef.restSeconds;
                break;
            }
            if (act09[0]) {
                previousTitle = Act09Ef.exerciseTitle11;
                title = Act09Ef.exerciseTitle12;
                description = Act09Ef.exerciseDesc12;
                gifUrl = Act09Ef.exerciseGif12;
                videoUrl = Act09Ef.exerciseVideo12;
                durationText = Act09Ef.restSeconds;
                break;
            }
            if (act10[0]) {
                previousTitle = Act10Ef.exercise11Title;
                title = Act10Ef.exercise12Title;
                description = Act10Ef.exercise12Desc;
                gifUrl = Act10Ef.exercise12Gif;
                videoUrl = Act10Ef.exercise12Video;
                durationText = Act10Ef.restSeconds;
                break;
            }
            // Reached only when every flag is false. The title and image calls below then receive
            // null, and durationText is still parsed; if no earlier instance ever set it, it is
            // null and parseInt throws.
            break;
        }

        TextView exerciseTitle = root.findViewById(R.id.titulo);
        exerciseTitle.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        // with(this) ties the Glide request to this fragment's lifecycle, so the load stops when
        // the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView exerciseImage = root.findViewById(R.id.ejer12);
        exerciseImage.setImageResource(R.drawable.ic_ejercicios);
        exerciseImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The value is in pixels, not dp, and it is set before the first layout pass, so no
        // requestLayout call is needed.
        exerciseImage.getLayoutParams().height = 100;

        // Copies taken once here are what the info listener passes to the detail screen.
        String exerciseTitle5 = title;
        String exerciseDesc5 = description;
        String exerciseGif5 = gifUrl;
        String exerciseVideo5 = videoUrl;
        LinearLayout info = root.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {interrupted = true;
                // Only interrupted is set, so the countdown stops on its next tick while the
                // detail activity is in front. onPause sets the same flag, and nothing restarts
                // the countdown until continue is pressed.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The keys "titulo", "desc", "gif" and "video" are how the detail activity finds
                // each value, so they must be changed on both sides together.
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        TextView textPausa = root.findViewById(R.id.textPausa);
        // The heading is a fixed string resource, unlike the title, which depends on the routine.
        textPausa.setText(R.string.preparate);
        // Loaded before any listener is attached or any countdown is started, since all of them
        // read prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless pauseTime is a plain integer string.
        durationSeconds = Integer.parseInt(durationText);

        progressBar = root.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains toward the opposite end as the progress value
        // falls.
        progressBar.setRotation(180);
        timerText = root.findViewById(R.id.timer);

        // Set up before the countdown starts, because onFinish may speak the title.
        speech = new TextToSpeaker();
        speech.init(getContext());

        // Converts seconds to milliseconds, so 45 becomes 45000.
        long durationMillis = durationSeconds * 1000;

        ImageView pausa = root.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only halts the countdown. Continue resumes it from remainingMillis.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
            }
        });

        // Exercise change buttons
        ImageView left = root.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Both flags are set before the swap, so the countdown cancels on its next tick.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = previousTitle;
                    speech.speak(text);
                }
                // Returns to the timer of the exercise before this pause.
                showFragment(new ExerciseTimerAltFragment());
            }
        });

        ImageView right = root.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speech.speak(text);
                }
                // Skips the rest of the pause and opens the same timer the countdown opens when it
                // ends.
                showFragment(new ExerciseTimerFragment2());
            }
        });

        // Start and resume button
        ImageView cont = root.findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speech.speak(text);
                }
                // The flags must be cleared first, or the new countdown would cancel itself at
                // once.
                interrupted = false;
                navigating = false;
                // Resumes from the remaining time.
                if (countdown != null) {
                    // Cancels the previous countdown even when it is still ticking because
                    // continue was pressed without a pause. Otherwise both would update the timer
                    // and both could reach onFinish.
                    countdown.cancel();
                }
                // Starts from the value saved at the last unpaused tick, so up to one 100 ms
                // interval before the pause is counted again.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Uses the same checks as the first countdown, so pause, info, the arrows
                        // and onPause stop a resumed countdown the same way.
                        if (interrupted || navigating) {
                            cancel();
                            return;
                        }
                        // Shows seconds rounded down, so 999 ms shows "0".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Percent of the whole pause left, measured against durationSeconds even
                        // after a resume. With 45 seconds the divisor is 450, so 9000 ms gives 20.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        // Saved only while running, so a second pause and continue resume from
                        // this newer point.
                        remainingMillis = millisUntilFinished;
                    }
                    @Override
                    public void onFinish() {
                        // Returning without navigating stops a countdown that ends during a pause,
                        // or after an arrow press, from opening a second screen.
                        if (interrupted || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speech.speak(text);
                        }
                        progressBar.setProgress(0);
                        showFragment(new ExerciseTimerFragment2());
                    }
                };
                countdown.start();
            }
        });

        // Start timer
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked before any view update, so a countdown cancelled on this
                // tick writes nothing to the views after navigation.
                if (interrupted || navigating) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // With a 45-second rest, 45000 ms left gives 45000 / 450 = 100, a full bar. Each
                // further 450 ms lowers it by one.
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                // Only ticks that passed the flag check reach this line, so remainingMillis holds
                // the time left when the countdown last ran.
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // Without this guard, a countdown whose last tick came before a flag was set could
                // still play the alert and navigate.
                if (interrupted || navigating) return;
                // Beep and voice stay on unless switched off, because "pito" and "voz" default to
                // true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speech.speak(text);
                }
                // Empties the bar, whatever the last tick set.
                progressBar.setProgress(0);
                showFragment(new ExerciseTimerFragment2());
            }
        };
        // Starts as soon as the view is built, not in onStart, so the rest begins counting during
        // view creation.
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        // Both onFinish methods return early once interrupted is set, so no countdown can commit a
        // fragment transaction after this fragment has paused. Coming back leaves the countdown
        // stopped until continue is pressed.
        super.onPause();
        // After this, any running countdown cancels itself on its next tick.
        interrupted = true;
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
     * Every exit from the pause goes through here: the end of either countdown and both arrow
     * buttons.
     */
    public void showFragment(Fragment fragment) {
        // Uses the parent fragment manager, the one holding this fragment, so the replace swaps
        // this screen out of R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, so the calling listener
        // or onFinish completes first.
        transaction.commit();
    }
}

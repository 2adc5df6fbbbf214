/*
 * Runs a timed rest screen between two exercises of the active workout. onCreateView reads the
 * activity flags from the "Workout" preferences, copies the chosen workout's exercise strings and
 * rest length into fields, fills the views and starts a countdown that ticks every 100 ms. The
 * pause, info and arrow buttons only raise the interrupted and navigating flags, and the countdown
 * checks those flags on each tick to cancel itself. The continue button clears both flags and
 * builds a fresh countdown from remainingMillis. When a countdown ends uninterrupted, it may beep
 * and speak, then swaps in the next fragment through showFragment.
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer.ExerciseFragmentB;
import app.workout.timer.FinalExerciseTimerFragment;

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
 * The click listeners and both anonymous countdown subclasses read and write the same instance
 * fields, so a flag set by one is seen by the others on their next callback.
 */
public class RestFragment extends Fragment {

    /**
     * This is static, so it is shared by all instances and keeps the last loaded rest time after
     * this fragment is gone.
     */
    public static String pauseDuration;
    /**
     * Created and initialised in onCreateView. Every spoken cue on this screen goes through it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, both arrows and onPause. Only the continue button clears it. While it is
     * true, a countdown cancels on its next tick and its onFinish returns early.
     */
    private boolean interrupted = false;
    /**
     * Set only by the arrow buttons, which also replace this fragment. onTick and onFinish treat
     * it the same as interrupted.
     */
    private boolean navigating = false;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * The parsed rest length in whole seconds. Every progress value is computed against it.
     */
    private int totalSeconds;
    private SharedPreferences prefs;
    private GifImageView gifView;
    /**
     * Milliseconds left at the most recent tick. It stays 0 until the first tick runs.
     */
    private long remainingMillis = 0;
    /**
     * Filled per instance by the branch chosen in onCreateView. title and its description and
     * media belong to the exercise shown and spoken after the rest. previousSpeech is what the
     * left arrow speaks.
     */
    String title, description, gifUrl, videoUrl, previousSpeech;
    /**
     * Holds whichever countdown is current, so the continue button can cancel it before replacing
     * it.
     */
    private TickCountdown timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // All the view ids looked up below come from this layout.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);
        // This activity-private "Workout" file records which workout is active. It is separate
        // from the default preferences read later for the sound switches.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, and only index 0 is read. act01 defaults to true,
        // so workout 1 is used when nothing is stored.
        boolean[] act01 = new boolean[]{sharedpreferences.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{sharedpreferences.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{sharedpreferences.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{sharedpreferences.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{sharedpreferences.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{sharedpreferences.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{sharedpreferences.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{sharedpreferences.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{sharedpreferences.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{sharedpreferences.getBoolean("act10", false)};

        // Load the exercise data of the active workout
        if (act01[0]) {

            // The branches are tested in order and the first true flag wins, so if several flags
            // are set the lowest number is used. Each branch takes a previous title, the upcoming
            // exercise's title, description, GIF and video, and the rest length from that
            // workout's class.
            previousSpeech = Act01HEq.titleEx09;
            title = Act01HEq.titleEx15;
            description = Act01HEq.descEx15;
            gifUrl = Act01HEq.gifEx15;
            videoUrl = Act01HEq.videoEx15;
            // If no branch matches, none of these fields is written here, and pauseDuration keeps
            // whatever value it already held.
            pauseDuration = Act01HEq.restSeconds;

        } else if (act02[0]) {

            previousSpeech = Act02HEq.exerciseTitle9;
            title = Act02HEq.exerciseTitle10;
            description = Act02HEq.exerciseDesc10;
            gifUrl = Act02HEq.gifUrl10;
            videoUrl = Act02HEq.exerciseVideo10;
            pauseDuration = Act02HEq.timeRest;

        } else if (act03[0]) {

            previousSpeech = Act03HEq.exerciseTitle9;
            title = Act03HEq.exerciseTitle10;
            description = Act03HEq.exerciseDesc10;
            gifUrl = Act03HEq.exerciseGif10;
            videoUrl = Act03HEq.exerciseVideo10;
            pauseDuration = Act03HEq.restSeconds;

        } else if (act04[0]) {

            previousSpeech = Act04HEq.exerciseTitle9;
            title = Act04HEq.exerciseTitle15;
            description = Act04HEq.exerciseDesc15;
            gifUrl = Act04HEq.exerciseGif15;
            videoUrl = Act04HEq.exerciseVideo15;
            pauseDuration = Act04HEq.exerciseRestSecs;

        } else if (act05[0]) {

            previousSpeech = Act05HEq.title9;
            title = Act05HEq.title15;
            description = Act05HEq.desc15;
            gifUrl = Act05HEq.gif15;
            videoUrl = Act05HEq.video15;
            pauseDuration = Act05HEq.restSeconds;

        } else if (act06[0]) {

            previousSpeech = Act06HEq.exerciseTitle9;
            title = Act06HEq.exerciseTitle15;
            description = Act06HEq.exerciseDesc15;
            gifUrl = Act06HEq.exerciseGif15;
            videoUrl = Act06HEq.exerciseVideo15;
            pauseDuration = Act06HEq.restSecs;

        } else if (act07[0]) {

            previousSpeech = Act07HEq.exercise9Title;
            title = Act07HEq.exercise10Title;
            description = Act07HEq.exercise10Desc;
            gifUrl = Act07HEq.exercise10Gif;
            videoUrl = Act07HEq.exercise10Video;
            pauseDuration = Act07HEq.restSeconds;

        } else if (act08[0]) {

            previousSpeech = Act08HEq.exerciseTitle09;
            title = Act08HEq.exerciseTitle15;
            description = Act08HEq.exerciseDesc15;
            gifUrl = Act08HEq.exerciseGif15;
            videoUrl = Act08HEq.exerciseVideo15;
            pauseDuration = Act08HEq.restSeconds;

        } else if (act09[0]) {

            previousSpeech = Act09HEq.exerciseTitle9;
            title = Act09HEq.exerciseTitle10;
            description = Act09HEq.exerciseDesc10;
            gifUrl = Act09HEq.exerciseGif10;
            videoUrl = Act09HEq.exerciseVideo10;
            pauseDuration = Act09HEq.restSeconds;

        } else if (act10[0]) {

            previousSpeech = Act10HEq.exerciseTitle9;
            title = Act10HEq.exerciseTitle10;
            description = Act10HEq.exerciseDesc10;
            gifUrl = Act10HEq.exerciseGif10;
            videoUrl = Act10HEq.exerciseVideo10;
            pauseDuration = Act10HEq.restSeconds;
        }

        final TextView tituloEjercicio = view.findViewById(R.id.titulo);
        // Shows the title of the upcoming exercise.
        tituloEjercicio.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl into gifView. Passing this ties the request to the fragment's
        // lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView img = view.findViewById(R.id.ejer15);
        img.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape but replaces its colours with the dark red tint, which
        // marks the ejer15 slot.
        img.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // This value is in pixels. It is set before the view is first laid out, so that layout
        // picks it up.
        params.height = 100;

        // These copies fix the values at creation time for the click listener that opens the
        // detail screen.
        final String final_title = title;
        final String final_description = description;
        final String final_gifUrl = gifUrl;
        final String final_videoUrl = videoUrl;

        // Tapping the info row opens the detail screen for the upcoming exercise.
        LinearLayout layout = view.findViewById(R.id.info);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the countdown, but remainingMillis is kept, so the
                // continue button can pick up where it left off.
                interrupted = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                // The four extras use the literal keys "titulo", "desc", "gif" and "video", and a
                // receiver must read them under the same names.
                i.putExtra("titulo", final_title);
                i.putExtra("desc", final_description);
                i.putExtra("gif", final_gifUrl);
                i.putExtra("video", final_videoUrl);
                startActivity(i);
            }

        });

        TextView textePausa = view.findViewById(R.id.textPausa);
        // Sets the heading from the preparate string resource.
        textePausa.setText(R.string.preparate);

        // The default preferences supply the "voz" and "pito" switches that the handlers and
        // countdowns check.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This throws NumberFormatException if the rest time is null or not a plain integer
        // string.
        totalSeconds = Integer.parseInt(pauseDuration);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar drain from the opposite side as the time runs
        // down.
        progressBar.setRotation(180);
        // Shows whole seconds left, rewritten on every tick.
        timerText = view.findViewById(R.id.timer);

        //Text to Speak
        speaker = new TextToSpeaker();
        // This initialisation happens before any listener can fire, so every later speak call uses
        // a ready helper.
        speaker.init(getContext());

        // The product is computed in int and then widened to long, so 30 seconds gives 30000.
        long totalTimeMillis = totalSeconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause sets only interrupted and leaves navigating false. The countdown stops,
                // and the continue button can restart it.
                interrupted = true;
                // Spoken cues depend on "voz", which counts as on when it was never stored.
                if (prefs.getBoolean("voz", true)) {
                    String nextExerciseSound = getResources().getString(R.string.sn_pause);
                    speaker.speak(nextExerciseSound);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Both flags are set so the countdown stops before this fragment is replaced.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // The left arrow announces the previous exercise, and the right arrow
                    // announces the upcoming one.
                    String nextExerciseSound = previousSpeech;
                    speaker.speak(nextExerciseSound);
                }
                // showFragment replaces this fragment with ExerciseFragmentB. The countdown is
                // stopped only through the flags set above.
                showFragment(new ExerciseFragmentB());
            }
        });

        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String nextExerciseSound = title;
                    speaker.speak(nextExerciseSound);
                }
                // Skips the rest of the pause and opens FinalExerciseTimerFragment, the same
                // screen a finished countdown opens.
                showFragment(new FinalExerciseTimerFragment());
            }
        });

        ImageView continueButton = view.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the sn_weiter string when "voz" is on, before the countdown restarts.
                if (prefs.getBoolean("voz", true)) {
                    String nextExerciseSound = getResources().getString(R.string.sn_weiter);
                    speaker.speak(nextExerciseSound);
                }
                // Both flags must be cleared before starting, or the new countdown would cancel
                // itself on its first tick.
                interrupted = false;
                navigating = false;
                // remainingMillis is only written in onTick, so this resumes from the last tick
                // before the interruption.
                long remaining = remainingMillis;
                if (timer != null) {
                    // Cancelling the old countdown first keeps two countdowns from ticking at once
                    // and both writing remainingMillis and the bar.
                    timer.cancel();
                }
                // The resumed countdown ticks and finishes just like the first one, but it only
                // runs for the saved remainder. For example, with 12,400 ms saved it ends about
                // 12.4 s later.
                timer = new TickCountdown(remaining, 100L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pause, info and the arrows only set these flags. The countdown stops
                        // itself here on its next tick, so it can run up to 100 ms after the
                        // click.
                        if (interrupted || navigating) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 29,900 ms left shows as 29.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // This gives the percentage of the rest still remaining. For example, with
                        // totalSeconds = 30 and 15,000 ms left, 15000 / 300 = 50.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // An interrupted countdown ends silently and does not move on.
                        if (interrupted || navigating) return;
                        // The alert plays only when "pito" is on, which also counts as on when
                        // unset.
                        if (prefs.getBoolean("pito", true))
                            AlertSound.playAlert(getContext());
                        if (prefs.getBoolean("voz", true)) {
                            String nextExerciseSound = title;
                            speaker.speak(nextExerciseSound);
                        }
                        // Forces the bar to empty at the end, whatever value the last tick left it
                        // at.
                        progressBar.setProgress(0);
                        // Hands over to the exercise screen after the cues have been started.
                        showFragment(new FinalExerciseTimerFragment());
                    }
                };
                timer.start();
            }
        });

        // The 100 ms interval updates the text and the bar ten times a second.
        timer = new TickCountdown(totalTimeMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The check runs before any view is touched, so a cancelled countdown makes no
                // further updates.
                if (interrupted || navigating) {
                    this.cancel();
                    return;
                }
                // Integer division shows whole seconds; 4,999 ms left shows as 4.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // This uses the same percentage formula as the resumed countdown, so both drive
                // the bar over the same range.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                // This is kept so the continue button can restart from this point.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Uses the same guard as the resumed countdown: once a flag is set, there is no
                // alert, no speech and no navigation.
                if (interrupted || navigating) return;

                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getContext());

                if (prefs.getBoolean("voz", true)) {
                    String nextExerciseSound = title;
                    speaker.speak(nextExerciseSound);
                }

                progressBar.setProgress(0);
                // This is the normal path out of the rest screen when the time simply runs out.
                showFragment(new FinalExerciseTimerFragment());
            }

        };
        // The rest starts counting as soon as the view is created, before onCreateView returns.
        timer.start();
        return view;

    }

    @Override
    public void onPause() {
        // Nothing in this lifecycle restarts the countdown when the fragment comes back. Only the
        // continue button does that.
        super.onPause();
        // This makes any running countdown cancel on its next tick.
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

    public void showFragment(Fragment fragment) {
        // The given fragment replaces whatever fills R.id.content_main. commit schedules the
        // change instead of running it at once, so the calling handler finishes first.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise screen of a workout routine. On view creation it reads which of eighteen
 * routine flags is set in the "Workout" preferences and copies that routine's title, description,
 * GIF URL, video URL and seconds string into fields. It then shows the title and GIF and starts a
 * countdown whose ticks update the seconds text, a progress bar and remainingMillis. The paused
 * and skipped flags are set by the pause, info, left and right buttons and by onPause, and they
 * make the next tick cancel the countdown; the continue button starts a fresh countdown from
 * remainingMillis. A natural finish or the right button announces a pause and swaps in
 * PauseFragment2 through showFragment, while the left button swaps in RestFragment7.
 */
package exercise4;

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

import app.pause2.RestFragment7;
import app.pause2.PauseFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

/**
 * State shared by the click handlers and the countdown callbacks lives in fields, because the
 * anonymous classes run long after onCreateView returns.
 */
public class ExerciseTimerFragment3 extends Fragment {
    private TextView timerText;
    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Read by every tick: once true, the running countdown cancels itself on its next tick, and
     * only the continue button sets it back to false.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, together with paused, so that neither a pending tick
     * nor onFinish acts after the screen has been left.
     */
    private boolean skipped = false;
    private SharedPreferences prefs;
    /**
     * Last millisUntilFinished seen by a tick of a countdown that was neither paused nor skipped;
     * the continue button restarts from this value.
     */
    private long remainingMillis = 0;
    /**
     * Whole seconds parsed from durationText; it is the base both for the first countdown's length
     * and for the progress percentage.
     */
    private int durationSeconds;
    /**
     * Static, so the value is shared by every instance of this fragment and keeps the last
     * routine's seconds string until another run overwrites it.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String exerciseName;
    private GifImageView gifView;
    private TickCountdown countdown;

    /**
     * Reached only from onFinish, and only when neither flag is set. It forces the bar to 0
     * because the last tick may have left a small nonzero value, plays the alert when "pito" is
     * true (default true), speaks the pause text followed by the exercise name when "voz" is true
     * (default true), then replaces this screen.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        boolean sound = prefs.getBoolean("pito", true);
        if (sound) {
            AlertSound.playAlert(getContext());
        }
        boolean speak = prefs.getBoolean("voz", true);
        if (speak) {
            String pausa = getResources().getString(R.string.pausa);
            String msg = pausa + exerciseName;
            speaker.speak(msg);
        }
        Fragment fragment = new PauseFragment2();
        showFragment(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // This local TextView shadows the exerciseName field, so the field is reached below as
        // this.exerciseName or ExerciseTimerFragment3.this.exerciseName.
        TextView exerciseName = view.findViewById(R.id.titulo);

        // A private preferences file separate from the default preferences read later for sound
        // and voice settings.
        SharedPreferences prefes = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with nothing stored the first routine is chosen.
        boolean activity01 = prefes.getBoolean("act01", true);
        // Each flag is copied into a one-element array, and only element 0 is read below.
        final boolean[] isActivity01 = {activity01};
        boolean activity02 = prefes.getBoolean("act02", false);
        final boolean[] isActivity02 = {activity02};
        boolean activity03 = prefes.getBoolean("act03", false);
        final boolean[] isActivity03 = {activity03};
        boolean activity04 = prefes.getBoolean("act04", false);
        final boolean[] isActivity04 = {activity04};
        boolean activity05 = prefes.getBoolean("act05", false);
        final boolean[] isActivity05 = {activity05};
        boolean activity06 = prefes.getBoolean("act06", false);
        final boolean[] isActivity06 = {activity06};
        boolean activity07 = prefes.getBoolean("act07", false);
        final boolean[] isActivity07 = {activity07};
        boolean activity08 = prefes.getBoolean("act08", false);
        final boolean[] isActivity08 = {activity08};
        boolean activity09 = prefes.getBoolean("act09", false);
        final boolean[] isActivity09 = {activity09};
        boolean activity10 = prefes.getBoolean("act10", false);
        final boolean[] isActivity10 = {activity10};
        boolean activity11 = prefes.getBoolean("act11", false);
        final boolean[] isActivity11 = {activity11};
        boolean activity12 = prefes.getBoolean("act12", false);
        final boolean[] isActivity12 = {activity12};
        boolean activity13 = prefes.getBoolean("act13", false);
        final boolean[] isActivity13 = {activity13};
        boolean activity14 = prefes.getBoolean("act14", false);
        final boolean[] isActivity14 = {activity14};
        boolean activity15 = prefes.getBoolean("act15", false);
        final boolean[] isActivity15 = {activity15};
        boolean activity16 = prefes.getBoolean("act16", false);
        final boolean[] isActivity16 = {activity16};
        boolean activity17 = prefes.getBoolean("act17", false);
        final boolean[] isActivity17 = {activity17};
        boolean activity18 = prefes.getBoolean("act18", false);
        final boolean[] isActivity18 = {activity18};

        // The first true flag in order 01 to 18 wins, so if both act03 and act07 are true, routine
        // 03 is used. If no flag is true, none of the fields is assigned here, and durationText
        // keeps whatever an earlier run stored.
        if (isActivity01[0]) {
            title = Act01WMix.exercise3Title;
            description = Act01WMix.exercise3Desc;
            gifUrl = Act01WMix.exercise3Gif;
            videoUrl = Act01WMix.exercise3Video;
            this.exerciseName = Act01WMix.exercise3Title;
            // Must hold a decimal integer string, since it is passed to Integer.parseInt below,
            // which throws NumberFormatException otherwise.
            durationText = Act01WMix.exerciseSecs;
        } else if (isActivity02[0]) {
            title = Act02WMix.title3;
            description = Act02WMix.desc3;
            gifUrl = Act02WMix.gif3;
            videoUrl = Act02WMix.video3;
            this.exerciseName = Act02WMix.title3;
            durationText = Act02WMix.exerciseSeconds;
        } else if (isActivity03[0]) {
            title = Act03WMix.title03;
            description = Act03WMix.desc03;
            gifUrl = Act03WMix.gif03;
            videoUrl = Act03WMix.video03;
            this.exerciseName = Act03WMix.title03;
            durationText = Act03WMix.exerciseSeconds;
        } else if (isActivity04[0]) {
            title = Act04WMix.exerciseTitle03;
            description = Act04WMix.exerciseDesc03;
            gifUrl = Act04WMix.exerciseGif03;
            videoUrl = Act04WMix.exerciseVideo03;
            this.exerciseName = Act04WMix.exerciseTitle03;
            durationText = Act04WMix.exerciseSeconds;
        } else if (isActivity05[0]) {
            title = Act05WMix.title03;
            description = Act05WMix.desc03;
            gifUrl = Act05WMix.gif03;
            videoUrl = Act05WMix.video03;
            this.exerciseName = Act05WMix.title03;
            durationText = Act05WMix.exerciseSecs;
        } else if (isActivity06[0]) {
            title = Act06WMix.exercise03Title;
            description = Act06WMix.exercise03Desc;
            gifUrl = Act06WMix.exercise03Gif;
            videoUrl = Act06WMix.exercise03Video;
            this.exerciseName = Act06WMix.exercise03Title;
            durationText = Act06WMix.exerciseSeconds;
        } else if (isActivity07[0]) {
            title = Act07WMix.title3;
            description = Act07WMix.desc3;
            gifUrl = Act07WMix.gif3;
            videoUrl = Act07WMix.video3;
            this.exerciseName = Act07WMix.title3;
            durationText = Act07WMix.exerciseSecs;
        } else if (isActivity08[0]) {
            title = Act08WMix.title3;
            description = Act08WMix.desc3;
            gifUrl = Act08WMix.gif3;
            videoUrl = Act08WMix.video3;
            this.exerciseName = Act08WMix.title3;
            durationText = Act08WMix.exerciseSeconds;
        } else if (isActivity09[0]) {
            title = Act09WMix.title3;
            description = Act09WMix.desc3;
            gifUrl = Act09WMix.gif3;
            videoUrl = Act09WMix.video3;
            this.exerciseName = Act09WMix.title3;
            durationText = Act09WMix.exerciseSecs;
        } else if (isActivity10[0]) {
            title = Act10WMix.exerciseTitle03;
            description = Act10WMix.exerciseDesc03;
            gifUrl = Act10WMix.exerciseGif03;
            videoUrl = Act10WMix.exerciseVideo03;
            this.exerciseName = Act10WMix.exerciseTitle03;
            durationText = Act10WMix.exerciseSecs;
        } else if (isActivity11[0]) {
            title = Act11WMix.exercise3Title;
            description = Act11WMix.exercise3Desc;
            gifUrl = Act11WMix.exercise3Gif;
            videoUrl = Act11WMix.exercise3Video;
            this.exerciseName = Act11WMix.exercise3Title;
            durationText = Act11WMix.exerciseTime;
        } else if (isActivity12[0]) {
            title = Act12WMix.title3;
            description = Act12WMix.desc3;
            gifUrl = Act12WMix.gifUrl3;
            videoUrl = Act12WMix.videoUrl3;
            this.exerciseName = Act12WMix.title3;
            durationText = Act12WMix.exerciseSeconds;
        } else if (isActivity13[0]) {
            title = Act13WMix.title3;
            description = Act13WMix.desc3;
            gifUrl = Act13WMix.gifUrl3;
            videoUrl = Act13WMix.videoUrl3;
            this.exerciseName = Act13WMix.title3;
            durationText = Act13WMix.exerciseSecs;
        } else if (isActivity14[0]) {
            title = Act14WMix.exerciseTitle3;
            description = Act14WMix.exerciseDesc3;
            gifUrl = Act14WMix.exerciseGif3;
            videoUrl = Act14WMix.exerciseVideo3;
            this.exerciseName = Act14WMix.exerciseTitle3;
            durationText = Act14WMix.exerciseSecs;
        } else if (isActivity15[0]) {
            title = Act15WMix.exercise3Title;
            description = Act15WMix.exercise3Desc;
            gifUrl = Act15WMix.exercise3Gif;
            videoUrl = Act15WMix.exercise3Video;
            this.exerciseName = Act15WMix.exercise3Title;
            durationText = Act15WMix.exerciseSeconds;
        } else if (isActivity16[0]) {
            title = Act16WMix.title03;
            description = Act16WMix.desc03;
            gifUrl = Act16WMix.gif03;
            videoUrl = Act16WMix.video03;
            this.exerciseName = Act16WMix.title03;
            durationText = Act16WMix.exerciseSecs;
        } else if (isActivity17[0]) {
            title = Act17WMix.exercise3Title;
            description = Act17WMix.exercise3Desc;
            gifUrl = Act17WMix.exercise3Gif;
            videoUrl = Act17WMix.exercise3Video;
            this.exerciseName = Act17WMix.exercise3Title;
            durationText = Act17WMix.exerciseSeconds;
        } else if (isActivity18[0]) {
            title = Act18WMix.exerciseTitle03;
            description = Act18WMix.exerciseDesc03;
            gifUrl = Act18WMix.exerciseGif03;
            videoUrl = Act18WMix.exerciseVideo03;
            this.exerciseName = Act18WMix.exerciseTitle03;
            durationText = Act18WMix.exerciseSeconds;
        }

        exerciseName.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF URL into the view asynchronously, so the image can appear after the
        // countdown has already started.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        ImageView imageView = view.findViewById(R.id.ejer3);
        // Layout params height is in pixels, so this sets 100 px regardless of screen density; it
        // takes effect at the view's first layout.
        imageView.setImageResource(R.drawable.ic_tool_8);
        int height = 100;

        // Update the layout parameters of the ImageView with the new height
        imageView.getLayoutParams().height = height;
        LinearLayout linearLayout = view.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for the detail screen stops the countdown on its next tick; coming back
                // does not resume it until the continue button is tapped.
                paused = true;
                // Launch a new activity to display the details for this exercise
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The extras are looked up by these key strings, so renaming any of them breaks
                // whatever reads them on the other side.
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });
        // Assigned here rather than in a field initializer because the context is needed; every
        // handler and onCountdownFinished read it only after onCreateView has returned.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // For example, "30" gives 30, so the first countdown lasts 30000 ms.
        durationSeconds = Integer.parseInt(durationText);
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap cancels the earlier countdown and starts a new one from the last
                // remainingMillis recorded by a tick.
                paused = false;
                skipped = false;
                // restart the countdown with the remaining time
                long millisInFuture = remainingMillis;
                if (countdown != null) {
                    // Cancelling first keeps two countdowns from both writing the text, the bar
                    // and remainingMillis.
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisInFuture, 100L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags cannot stop a countdown from outside, so each tick checks them
                        // and cancels from inside the callback.
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives a percentage of the full duration: with durationSeconds 30 the
                            // divisor is 300, so 15000 ms left shows 50. A restarted countdown
                            // keeps the same base, so the bar carries on from where it stopped.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Guards against a finish that arrives after the flags were set, so a
                        // paused or skipped screen neither sounds the alert nor switches
                        // fragments.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();
                // The resume announcement follows the "voz" setting, like every other spoken
                // message in this class.
                boolean speak = prefs.getBoolean("voz", true);
                if (speak) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
            }
        });
        // Only sets the flag; the countdown stops on its next tick, and remainingMillis keeps the
        // last value a tick recorded for the continue button to use.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean speak = prefs.getBoolean("voz", true);
                if (speak) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
                paused = true;
            }
        });
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before switching screens so that a tick already queued
                // cancels the countdown and onFinish does nothing.
                paused = true;
                skipped = true;
                boolean speak = prefs.getBoolean("voz", true);
                if (speak) {
                    String pausa = getResources().getString(R.string.pausa);
                    // This button announces title and opens RestFragment7. The right
                    // button announces exerciseName and opens PauseFragment2, the same as a
                    // natural finish.
                    String msg = pausa + title;
                    speaker.speak(msg);
                }
                // The replacement is committed through showFragment, which removes this fragment
                // from R.id.content_main.
                Fragment fragment = new RestFragment7();
                showFragment(fragment);
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flag handling as the left button, so the countdown cannot also call
                // onCountdownFinished and switch fragments a second time.
                paused = true;
                skipped = true;
                boolean speak = prefs.getBoolean("voz", true);
                if (speak) {
                    String pausa = getResources().getString(R.string.pausa);
                    // The qualified this is needed because the local TextView named exerciseName
                    // would otherwise be found first.
                    String msg = pausa + ExerciseTimerFragment3.this.exerciseName;
                    speaker.speak(msg);
                }
                Fragment fragment = new PauseFragment2();
                showFragment(fragment);
            }
        });
        // Looked up only now; the click handlers above read it lazily, and the first countdown
        // starts only after this assignment.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it fills from the opposite side and drains
        // toward it as progress falls from 100 to 0.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // Created after the handlers but before any of them can run, since clicks and ticks only
        // arrive after onCreateView returns.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // Start the countdown
        long millisInFuture = durationSeconds * 1000; // Get the duration of the exercise in milliseconds
        // Same tick and finish logic as the countdown built by the continue button, which replaces
        // this one and cancels it.
        countdown = new TickCountdown(millisInFuture, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // At the first tick of a 30 s exercise, about 30000 ms remain, so this gives
                    // 100.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        // Starts immediately on view creation; no button press is needed for the first run.
        countdown.start();
        return view;
    }

    /**
     * Setting paused makes the countdown cancel itself on its next tick when the fragment leaves
     * the foreground; resuming needs the continue button.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Defers to the base class only; no timer state changes here, unlike onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Defers to the base class only; the countdown is stopped through the paused flag set in
     * onPause, not here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the given fragment into R.id.content_main of the parent manager. The transaction is
     * committed without being added to the back stack, so this screen is not restored by back
     * navigation through this transaction.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

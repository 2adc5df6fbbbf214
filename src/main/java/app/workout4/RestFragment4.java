/*
 * Shows a pause screen before the exercise whose fields are numbered 5 in one of ten workout
 * classes, chosen by the first true "actNN" flag in the "Workout" preferences. The screen shows
 * the title and GIF, counts the time stored in seconds down on a label and a reversed progress
 * bar, and keeps the title numbered 4 for going back. The button handlers and the countdowns share
 * paused, navigating and remainingMillis. Handlers only set the flags, each tick checks them and
 * cancels, and Continue starts a new countdown from remainingMillis. Finishing or pressing right
 * replaces the screen in content_main with ExerciseTimerFragment3, and pressing left replaces it
 * with ExerciseTimerFragment2.
 */
package app.workout4;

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

import app.exercise5.ExerciseTimerFragment2;
import app.exercise5.ExerciseTimerFragment3;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Pause screen shown before an exercise. It runs a countdown that can be paused, resumed or
 * skipped, and replaces itself with the next fragment when the countdown ends or the user
 * navigates.
 */
public class RestFragment4 extends Fragment {


    /**
     * Parsed from seconds once per view. It is both the countdown length and the progress divisor
     * base.
     */
    private int pauseSeconds;
    /**
     * Set by the pause, info, left and right buttons and by onPause. Only Continue clears it.
     */
    private boolean paused = false;
    /**
     * Set only by left and right and cleared only by Continue. The countdowns treat it the same as
     * paused.
     */
    private boolean navigating = false;
    /**
     * Every prompt goes through this instance, and each prompt first checks "voz".
     */
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Default preferences holding the "voz" and "pito" switches.
     */
    private SharedPreferences prefs;
    /**
     * Time left as of the last tick. It is 0 until the first tick, so an early Continue starts a 0
     * ms countdown.
     */
    private long remainingMillis = 0;
    /**
     * Static, so every instance shares it. Each onCreateView overwrites it with the H0 value of
     * the selected entry.
     */
    public static String seconds;
    /**
     * Spoken by the right button and by onFinish.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Title of the preceding exercise, spoken by the left button.
     */
    String prevText;
    /**
     * Holds the most recent countdown so Continue can cancel it before starting another.
     */
    private TickCountdown countdown;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as RestFragment3, so the view ids below match it.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8,container, false);
        // Private file holding the ten workout selection flags.
        SharedPreferences prefs1 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only the first flag that is true is used. act01 defaults to true, so with no stored
        // flags the first entry is shown. If all flags are false, the fields keep whatever they
        // held before, and seconds may still hold the previous screen's value.
        final boolean[] act01 = {prefs1.getBoolean("act01", true)};
        final boolean[] act02 = {prefs1.getBoolean("act02", false)};
        final boolean[] act03 = {prefs1.getBoolean("act03", false)};
        final boolean[] act04 = {prefs1.getBoolean("act04", false)};
        final boolean[] act05 = {prefs1.getBoolean("act05", false)};
        final boolean[] act06 = {prefs1.getBoolean("act06", false)};
        final boolean[] act07 = {prefs1.getBoolean("act07", false)};
        final boolean[] act08 = {prefs1.getBoolean("act08", false)};
        final boolean[] act09 = {prefs1.getBoolean("act09", false)};
        final boolean[] act10 = {prefs1.getBoolean("act10", false)};
        if (act01[0]) {
            // The title numbered 4 is kept for the left button, and the fields numbered 5 fill the
            // rest of the screen.
            prevText =Act01TEq.title4;
            title = Act01TEq.title5;
            description = Act01TEq.desc5;
            gifUrl = Act01TEq.gifUrl5;
            videoUrl = Act01TEq.videoUrl5;
            // Unlike RestFragment3, the pause length here comes from each class's own seconds
            // field rather than its rest field.
            seconds = Act01TEq.exerciseSeconds;
        } else if (act02[0]) {
            prevText =Act02TEq.exerciseTitle4;
            title = Act02TEq.exerciseTitle5;
            description = Act02TEq.exerciseDesc5;
            gifUrl = Act02TEq.exerciseGif5;
            videoUrl = Act02TEq.videoExercise5;
            seconds = Act02TEq.workSeconds;
        } else if (act03[0]) {
            prevText =Act03TEq.exercise4Title;
            title = Act03TEq.exercise5Title;
            description = Act03TEq.exercise5Desc;
            gifUrl = Act03TEq.exercise5GifUrl;
            videoUrl = Act03TEq.exercise5VideoUrl;
            seconds = Act03TEq.exerciseSeconds;
        } else if (act04[0]) {
            prevText =Act04TEq.title4;
            title = Act04TEq.title5;
            description = Act04TEq.desc5;
            gifUrl = Act04TEq.gif5;
            videoUrl = Act04TEq.video5;
            seconds = Act04TEq.segundos1;
        } else if (act05[0]) {
            prevText =Act05TEq.exerciseTitle4;
            title = Act05TEq.exerciseTitle5;
            description = Act05TEq.exerciseDesc5;
            gifUrl = Act05TEq.exerciseGif5;
            videoUrl = Act05TEq.exerciseVideo5;
            seconds = Act05TEq.exerciseSeconds;
        } else if (act06[0]) {
            prevText =Act06TEq.exerciseTitle4;
            title = Act06TEq.exerciseTitle5;
            description = Act06TEq.exerciseDesc5;
            gifUrl = Act06TEq.exerciseGif5;
            videoUrl = Act06TEq.videoUrl5;
            seconds = Act06TEq.exerciseSeconds;
        } else if (act07[0]) {
            prevText =Act07TEq.title4;
            title = Act07TEq.title5;
            description = Act07TEq.desc5;
            gifUrl = Act07TEq.gif5Url;
            videoUrl = Act07TEq.video5Url;
            seconds = Act07TEq.timeExercise;
        } else if (act08[0]) {
            prevText =Act08TEq.exercise4Title;
            title = Act08TEq.exercise5Title;
            description =Act08TEq.exercise5Desc;
            gifUrl = Act08TEq.exercise5Gif;
            videoUrl = Act08TEq.exercise5Video;
            seconds = Act08TEq.exerciseSeconds;
        } else if (act09[0]) {
            prevText =Act09TEq.exercise4Title;
            title = Act09TEq.exercise5Title;
            description =Act09TEq.exercise5Desc;
            gifUrl = Act09TEq.exercise5Gif;
            videoUrl = Act09TEq.exercise5Video;
            seconds = Act09TEq.workSeconds;
        } else if (act10[0]) {
            prevText =Act10TEq.exerciseTitle4;
            title = Act10TEq.exerciseTitle5;
            description =Act10TEq.exerciseDesc5;
            gifUrl = Act10TEq.exerciseGif5;
            videoUrl = Act10TEq.exerciseVideo5;
            seconds = Act10TEq.exerciseSeconds;
        }

        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the GIF load to this fragment's lifecycle, and the image appears
        // asynchronously.
        Glide.with(this).load(gifUrl).into(gifView);
        // Marks the step indicator ejer5. SRC_IN tints the icon with color_rojo_dark and keeps its
        // shape.
        ImageView imageView = view.findViewById(R.id.ejer5);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // LayoutParams height is in pixels, not dp.
        params.height = 100;        final String titleValue = title;
        // These final copies are what the info listener sends, fixed as of this view's creation.
        final String descriptionValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        LinearLayout linearLayout =view.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. Only the continue button
                // starts it again.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleValue);
                intent.putExtra("desc", descriptionValue);
                intent.putExtra("gif", gifValue);
                intent.putExtra("video", videoValue);
                startActivity(intent);
            }
        });
        TextView textView50 = view.findViewById(R.id.textPausa);
        // Sets the heading above the timer to the preparate string.
        textView50.setText(R.string.preparate);
        // Voice and beep options come from the default preferences, not from the "Workout" file
        // read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if seconds is null or not a plain integer.
        pauseSeconds = Integer.parseInt(seconds);

        // Bar values run from 0 to 100, as computed in the ticks.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar is drawn flipped as it drains from 100 toward 0.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        // Initialised once per view. Every later speak call relies on this instance.
        speaker.init(getContext());

        // Multiplied as int before widening to long, e.g. 30 s gives 30000 ms. Values above about
        // 2,147,483 s would overflow.
        long totalMillis = pauseSeconds * 1000;


        ImageView pausa = view.findViewById(R.id.pausa);

        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No cancel happens here. The running countdown stops on its next tick, and
                // remainingMillis keeps the last tick's value for Continue.
                paused = true;

                // "voz" defaults to true, so speech is on unless it is stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String pauseMsg = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseMsg);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the replace so the running countdown cancels itself on its next tick
                // instead of going on to onFinish.
                paused = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // The left button announces the previous text, while the right button and the
                    // end of the countdown announce this screen's title.
                    String nextText1 = prevText;
                    speaker.speak(nextText1);
                }

                // Goes back to ExerciseTimerFragment2 without waiting for the countdown.
                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        ImageView right = view.findViewById(R.id.right);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;

                // Anunciar el ejercicio si la voz está habilitada
                if (prefs.getBoolean("voz", true)) {
                    String nextText1 = title;
                    speaker.speak(nextText1);
                }

                // Skips the remaining pause. Unlike onFinish, no beep is played.
                replaceFragment(new ExerciseTimerFragment3());
            }
        });
        ImageView continuar = view.findViewById(R.id.continuar);

        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is requested before the countdown restarts, so both run at once.
                if (prefs.getBoolean("voz", true)) {
                    String contMsg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(contMsg);
                }

                // This is the only place either flag goes back to false.
                paused = false;
                navigating = false;

                // Resumes from the last remaining time saved by a tick. Up to one 100 ms interval
                // elapsed before the cancel is not counted.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new total is the time left, while the divisor stays the full pauseSeconds,
                // so the bar resumes where it stopped. With 30 s paused at 9000 ms, it resumes at
                // 30.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A countdown cannot be restarted after cancel(). Pausing ends it for
                        // good, and continuing always creates a new one.
                        if (paused || navigating) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Gives a 0–100 percentage. For example, with 30 s and 15000 ms left:
                        // 15000 / 300 = 50. A pauseSeconds of 0 would divide by zero here.
                        int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                        progressBar.setProgress(progress);
                        // Updated every tick so a second pause can resume from here.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Stops the beep, speech and screen change when a pause or navigation came
                        // after the last tick.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String nextText = title;
                            speaker.speak(nextText);
                        }
                        progressBar.setProgress(0);
                        // The resumed countdown ends on ExerciseTimerFragment3, just as the first
                        // one does.
                        replaceFragment(new ExerciseTimerFragment3());
                    }
                };
                countdown.start();
            }
        });

        // First run over the full pause time, with ticks every 100 ms.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Checked on every tick, so pause and navigation take effect within 100 ms.
                if (paused || navigating) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                progressBar.setProgress(progress);
                // Saved on every tick so the continue button can resume from this point.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A pause or navigation that happened after the last tick still stops everything
                // below.
                if (paused || navigating) return;
                // "pito" defaults to true, so the beep plays unless it is stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String nextText = title;
                    speaker.speak(nextText);
                }
                // Cleared here because the last tick may leave the bar above 0.
                progressBar.setProgress(0);
                // Moves on to the timed exercise once the pause is over.
                replaceFragment(new ExerciseTimerFragment3());
            }
        };
        countdown.start();


        return view;
    }

    @Override
    public void onPause() {
        // Runs when the fragment leaves the foreground, including while the info activity is open.
        super.onPause();
        // Marks the timer paused so it stops on its next tick while this fragment is not active.
        paused = true;
    }
    @Override
    public void onStart() {
        // Adds nothing to the base behaviour. The countdown is not restarted here.
        super.onStart();
    }
    @Override
    public void onStop() {
        // Adds nothing to the base behaviour. Only the flags stop a countdown.
        super.onStop();
    }
    /**
     * Every navigation path, whether finished, skipped or going back, goes through here into
     * content_main.
     */
    public void replaceFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException if the fragment has been detached
        // before a handler or onFinish calls this.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit queues the replace to run later on the main thread. It throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }

}

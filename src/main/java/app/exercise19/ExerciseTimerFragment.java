/*
 * Runs one timed exercise screen: it picks the exercise from the first true flag among eighteen
 * keys in the "Workout" preferences, shows its title and animated image, and counts its length
 * down in 100 ms ticks that update a seconds label and a progress bar. Two flags, isPaused and
 * skipPressed, are shared by the buttons, onPause and the tick callbacks; setting either makes the
 * running countdown cancel itself at its next tick. Meanwhile millisLeft keeps the remaining time,
 * so the continue button can start a fresh countdown from it. A finished countdown or the right
 * button swaps in RestFragment7 and the left button swaps in PauseFragment4; all three can speak,
 * and only the finish also beeps.
 */
package app.exercise19;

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

import com.bumptech.glide.Glide;
import app.workout.pause9.RestFragment7;
import app.workout.pause9.PauseFragment4;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;

public class ExerciseTimerFragment extends Fragment{

    private TextToSpeaker textToSpeaker = null;
    /**
     * Set by pause, info, both skip buttons and onPause, and cleared only by continue. Ticks read
     * it and cancel themselves, so a pause takes effect within one 100 ms interval, not at once.
     */
    private boolean isPaused = false;
    /**
     * Set only when the left or right button leaves this screen; with it set, a late onFinish
     * cannot start a second fragment replacement.
     */
    private boolean skipPressed = false;
    /**
     * Remaining milliseconds saved by the latest tick that ran; continue starts its new countdown
     * from this value. It stays 0 until the first tick runs.
     */
    private long millisLeft = 0;
    private TickCountdown countdown;
    private TextView textView;
    /**
     * Full exercise length in seconds. The progress formula divides by it even after a resume, so
     * the bar stays relative to the whole exercise, not to the resumed part.
     */
    private int seconds;
    /**
     * Static, so the value is shared by every instance and outlives this fragment; whichever
     * Workout branch matches assigns it, and it is then parsed as a decimal integer.
     */
    public static String duration;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    /**
     * Default preferences, read for the voz and pito switches, each on when the key is absent;
     * assigned in onCreateView before any handler or countdown can read it.
     */
    private SharedPreferences sharedPreferences;

    // Details of the current exercise and the title of the next one
    String titleText;
    String descText;
    String gifUrl;
    String videoUrl;
    /**
     * Taken from each workout's member with 9 in its name; spoken after the pausa text when the
     * countdown finishes or right is pressed.
     */
    String title1;

    // Method to handle timer finish logic
    private void handleTimerFinish() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (isPaused || skipPressed) return;
        progressBar.setProgress(0);

        if (sharedPreferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (sharedPreferences.getBoolean("voz", true)) {
            String pause_next = getResources().getString(R.string.pausa);
            // Announces title1, the title held as the next exercise, not titleText.
            textToSpeaker.speak(pause_next + title1);
        }

        Fragment pausaFragment = new RestFragment7();
        replaceFragment(pausaFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Workout selection flags live in the private "Workout" file, apart from the default
        // preferences used for sound and speech.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean[] testRep = {prefs.getBoolean("act01", true)};
        boolean[] testRep2 = {prefs.getBoolean("act02", false)};
        boolean[] testRep3 = {prefs.getBoolean("act03", false)};
        boolean[] testRep4 = {prefs.getBoolean("act04", false)};
        boolean[] testRep5 = {prefs.getBoolean("act05", false)};
        boolean[] testRep6 = {prefs.getBoolean("act06", false)};
        boolean[] testRep7 = {prefs.getBoolean("act07", false)};
        boolean[] testRep8 = {prefs.getBoolean("act08", false)};
        boolean[] testRep9 = {prefs.getBoolean("act09", false)};
        boolean[] testRep10 = {prefs.getBoolean("act10", false)};
        boolean[] testRep11 = {prefs.getBoolean("act11", false)};
        boolean[] testRep12 = {prefs.getBoolean("act12", false)};
        boolean[] testRep13 = {prefs.getBoolean("act13", false)};
        boolean[] testRep14 = {prefs.getBoolean("act14", false)};
        boolean[] testRep15 = {prefs.getBoolean("act15", false)};
        boolean[] testRep16 = {prefs.getBoolean("act16", false)};
        boolean[] testRep17 = {prefs.getBoolean("act17", false)};
        boolean[] testRep18 = {prefs.getBoolean("act18", false)};
        // Only the first true flag counts, checked from act01 to act18. act01 defaults to true, so
        // with no stored keys workout 1 is chosen; if all eighteen read false, no branch runs, the
        // instance Strings stay null and the static duration keeps whatever an earlier instance
        // set.
        if (testRep[0]) {
            titleText = Act01WEq.exerciseTitle8;
            descText = Act01WEq.exerciseDesc8;
            gifUrl = Act01WEq.exerciseGif8;
            videoUrl = Act01WEq.exerciseVideo8;
            title1 = Act01WEq.exerciseTitle9;
            duration = Act01WEq.exerciseSeconds;
        } else if (testRep2[0]) {
            titleText = Act02WEq.exerciseTitle8;
            descText = Act02WEq.exerciseDesc8;
            gifUrl = Act02WEq.exerciseGif8;
            videoUrl = Act02WEq.exerciseVideo8;
            title1 = Act02WEq.exerciseTitle9;
            duration = Act02WEq.exerciseSeconds;
        } else if (testRep3[0]) {
            titleText = Act03WEq.titleEx8;
            descText = Act03WEq.descEx8;
            gifUrl = Act03WEq.gifEx8;
            videoUrl = Act03WEq.videoEx8;
            title1 = Act03WEq.titleEx9;
            duration = Act03WEq.timeExercise;
        } else if (testRep4[0]) {
            titleText = Act04WEq.exercise8Title;
            descText = Act04WEq.exercise8Desc;
            gifUrl = Act04WEq.exercise8Gif;
            videoUrl = Act04WEq.exercise8Video;
            title1 = Act04WEq.exercise9Title;
            duration = Act04WEq.exerciseSeconds;
        } else if (testRep5[0]) {
            titleText = Act05WEq.title08;
            descText = Act05WEq.desc08;
            gifUrl = Act05WEq.gif08;
            videoUrl = Act05WEq.video08;
            title1 = Act05WEq.title09;
            duration = Act05WEq.exerciseSecs;
        } else if (testRep6[0]) {
            titleText = Act06WEq.exercise8Title;
            descText = Act06WEq.exercise8Desc;
            gifUrl = Act06WEq.exercise8Gif;
            videoUrl = Act06WEq.exercise8Video;
            title1 = Act06WEq.exercise9Title;
            duration = Act06WEq.exerciseSeconds;
        } else if (testRep7[0]) {
            titleText = Act07WEq.exerciseTitle8;
            descText = Act07WEq.exerciseDesc8;
            gifUrl = Act07WEq.exerciseGif8;
            videoUrl = Act07WEq.exerciseVideo8;
            title1 = Act07WEq.exerciseTitle9;
            duration = Act07WEq.exerciseSeconds;
        } else if (testRep8[0]) {
            titleText = Act08WEq.exerciseTitle8;
            descText = Act08WEq.exerciseDesc8;
            gifUrl = Act08WEq.exerciseGif8;
            videoUrl = Act08WEq.exerciseVideo8;
            title1 = Act08WEq.exerciseTitle9;
            duration = Act08WEq.restSecsText;
        } else if (testRep9[0]) {
            titleText = Act09WEq.exercise8Title;
            descText = Act09WEq.exercise8Description;
            gifUrl = Act09WEq.exercise8Gif;
            videoUrl = Act09WEq.exercise8Video;
            title1 = Act09WEq.exercise9Title;
            duration = Act09WEq.exerciseSeconds;
        } else if (testRep10[0]) {
            titleText = Act10WEq.exerciseTitle8;
            descText = Act10WEq.exerciseDesc8;
            gifUrl = Act10WEq.exerciseGif8;
            videoUrl = Act10WEq.exerciseVideo8;
            title1 = Act10WEq.exerciseTitle9;
            duration = Act10WEq.workSeconds;
        } else if (testRep11[0]) {
            titleText = Act11WEq.exerciseTitle8;
            descText = Act11WEq.exerciseDesc8;
            gifUrl = Act11WEq.exerciseGif8;
            videoUrl = Act11WEq.exerciseVideo8;
            title1 = Act11WEq.exerciseTitle9;
            duration = Act11WEq.exerciseSeconds;
        } else if (testRep12[0]) {
            titleText = Act12WEq.exerciseTitle8;
            descText = Act12WEq.exerciseDesc8;
            gifUrl = Act12WEq.exerciseGif8;
            videoUrl = Act12WEq.exerciseVideo8;
            title1 = Act12WEq.exerciseTitle9;
            duration = Act12WEq.exerciseSecs;
        } else if (testRep13[0]) {
            titleText = Act13WEq.exerciseTitle8;
            descText = Act13WEq.exerciseDesc8;
            gifUrl = Act13WEq.exerciseGif8;
            videoUrl = Act13WEq.exerciseVideo8;
            title1 = Act13WEq.exerciseTitle9;
            duration = Act13WEq.exerciseSecondsText;
        } else if (testRep14[0]) {
            titleText = Act14WEq.title8;
            descText = Act14WEq.desc8;
            gifUrl = Act14WEq.gif8;
            videoUrl = Act14WEq.video8;
            title1 = Act14WEq.title9;
            duration = Act14WEq.timeExercise;
        } else if (testRep15[0]) {
            titleText = Act15WEq.exercise08Title;
            descText = Act15WEq.exercise08Desc;
            gifUrl = Act15WEq.exercise08Gif;
            videoUrl = Act15WEq.exercise08Video;
            title1 = Act15WEq.exercise09Title;
            duration = Act15WEq.exerciseSecs;
        } else if (testRep16[0]) {
            titleText = Act16WEq.title8;
            descText = Act16WEq.desc8;
            gifUrl = Act16WEq.gif8;
            videoUrl = Act16WEq.video8;
            title1 = Act16WEq.title9;
            duration = Act16WEq.exerciseSeconds;
        } else if (testRep17[0]) {
            titleText = Act17WEq.exerciseTitle8;
            descText = Act17WEq.exerciseDesc8;
            gifUrl = Act17WEq.exerciseGif8;
            videoUrl = Act17WEq.exerciseVideo8;
            title1 = Act17WEq.exerciseTitle9;
            duration = Act17WEq.exerciseSecs;
        } else if (testRep18[0]) {
            titleText = Act18WEq.exercise8Title;
            descText = Act18WEq.exercise8Desc;
            gifUrl = Act18WEq.exercise8Gif;
            videoUrl = Act18WEq.exercise8Video;
            title1 = Act18WEq.exercise9Title;
            duration = Act18WEq.exerciseSeconds;
        }

        // Set the title of the exercise
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(titleText);

        // Set the GIF of the exercise
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView tool8 = view.findViewById(R.id.ejer8);
        tool8.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams.height is in pixels, so this sets 100 px; editing the params object in
        // place takes effect because the view has not been laid out yet.
        ViewGroup.LayoutParams layoutParams = tool8.getLayoutParams();
        int heightInDp = 100;
        layoutParams.height = heightInDp;

        // Get the LinearLayout by its ID
        LinearLayout linearLayout = view.findViewById(R.id.info);

        // Set the OnClickListener for the LinearLayout
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown and open the exercise details
                isPaused = true;

                // Only pauses: nothing here resumes the countdown when the detail screen closes,
                // so the user has to press continue. onPause also sets the flag once the new
                // activity covers this one.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);

                startActivity(intent);
            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException when duration is null or not a plain integer such
        // as "30"; the result feeds the countdown length and the progress formula.
        final int duration1 = Integer.parseInt(duration);
        this.seconds = duration1;

        ImageView btnContinuar = view.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared first so the new countdown's ticks update the screen
                // instead of cancelling.
                isPaused = false;
                skipPressed = false;
                // A countdown that already saw a flag has cancelled itself, but one still running
                // (continue pressed without a pause) must be stopped here, or two timers would
                // write to the same views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the saved time: paused with 12400 ms left in a 30 s exercise, the
                // new countdown runs 12400 ms and the label starts at 12.
                countdown = new TickCountdown(millisLeft, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !skipPressed) {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));

                            // Same formula as the first countdown below; seconds must be positive,
                            // since 0 would make this integer division throw ArithmeticException.
                            int progressValue = (int) (millisUntilFinished / (seconds * 10)); // Remaining time as a percentage
                            progressBar.setProgress(progressValue);

                            millisLeft = millisUntilFinished;  // Save remaining time
                        } else {
                            cancel();  // Stop the timer
                        }
                    }

                    @Override
                    public void onFinish() {
                        handleTimerFinish();
                    }
                };
                countdown.start();

                // Speech comes after the restart, so the countdown is already running while the
                // phrase plays.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(sn_weiter);
                }
            }
        });

        ImageView btnPausa = view.findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(sn_pause);
                }
                // The flag alone does not stop the timer; the next tick sees it, cancels, and
                // leaves millisLeft at the last value shown.
                isPaused = true;
            }
        });

        ImageView btnLeft = view.findViewById(R.id.left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the replacement, so the countdown cancels at its next
                // tick and handleTimerFinish returns early if onFinish still fires.
                isPaused = true;
                skipPressed = true;

                // Call the TTS function
                if (sharedPreferences.getBoolean("voz", true)) {
                    String pause_next = getResources().getString(R.string.pausa);
                    // Unlike the right button and the finish path, this announces titleText, the
                    // current exercise, and opens PauseFragment4.
                    textToSpeaker.speak(pause_next + titleText);
                }

                PauseFragment4 holderFragment = new PauseFragment4();

                // Replace the current fragment
                replaceFragment(holderFragment);
            }
        });

        ImageView btnRight = view.findViewById(R.id.right);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flag order as the left button, so handleTimerFinish cannot add a second
                // RestFragment7 after this one.
                isPaused = true;
                skipPressed = true;

                // Call the TTS function
                if (sharedPreferences.getBoolean("voz", true)) {
                    String pause_next = getResources().getString(R.string.pausa);
                    // Does the same as a finished countdown: it announces title1 and opens
                    // RestFragment7.
                    textToSpeaker.speak(pause_next + title1);
                }

                Fragment pausaFragment = new RestFragment7();

                // Replace the current fragment with the new fragment
                replaceFragment(pausaFragment);
            }
        });

        // progressBar and textView must be found before countdown.start below, because every tick
        // writes to them.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so it fills and empties from the opposite end.
        progressBar.setRotation(180);
        textView = view.findViewById(R.id.timer);

        // Initialize TTS instance
        textToSpeaker = new TextToSpeaker();
        // Created before the countdown starts, since onFinish and every button may speak through
        // it.
        textToSpeaker.init(getContext());

        // This local hides the static duration String; it holds the parsed seconds, and times 1000
        // gives the length in milliseconds, e.g. 30 s gives 30000.
        final int duration = seconds;
        countdown = new TickCountdown(duration * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !skipPressed) {
                    // Integer division truncates, so 12999 ms left shows as 12.
                    textView.setText(String.valueOf(millisUntilFinished / 1000));

                    // Remaining milliseconds over one percent of the full length: with seconds =
                    // 30, 15000 ms left gives 15000 / 300 = 50, and 29900 ms gives 99.
                    int progressValue = (int) (millisUntilFinished / (seconds * 10)); // Remaining time as a percentage
                    progressBar.setProgress(progressValue);

                    millisLeft = millisUntilFinished;  // Save remaining time
                } else {
                    cancel();  // Stop the timer
                }
            }

            @Override
            public void onFinish() {
                handleTimerFinish();
            }
        };
        // Starts while onCreateView is still running, so timing begins before the view is
        // returned.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown at its next tick whenever the fragment leaves the foreground, such
        // as when the detail activity opens or a replacement removes it; only the continue button
        // clears the flag again.
        isPaused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Method to replace the current fragment with the given fragment
    public void replaceFragment(Fragment fragment) {
        // Uses the parent's manager, so the new fragment takes this one's place in the
        // content_main container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction to run later on the main thread instead of at once.
        transaction.commit();
    }
}

/*
 * Shows the rest screen before exercise 15 of the selected routine, counts it down and then opens
 * LastExerciseFragment. onCreateView reads the routine flags from the "Workout" preferences, fills
 * the title, GIF and detail extras, wires the controls and starts a TickCountdown. Controls and
 * onPause never cancel the timer directly: they set stopRequested or navigating, and the next tick
 * cancels itself. remainingMillis holds the last displayed time so the continue button can build a
 * fresh countdown from it, and every fragment swap goes through openFragment.
 */
package workout.pause;

import com.bumptech.glide.Glide;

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

import app.exercise6.ExerciseFragment2;
import app.exercise6.LastExerciseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;

public class PauseFragmentB extends Fragment  {

    String exerciseTitle;
    String exerciseDesc;
    String gifUrl;
    String videoUrl;
    String previousTitle;
    /**
     * Shared static text overwritten by each onCreateView of this class; parseInt below requires
     * it to be a whole decimal number.
     */
    public static String pauseDurationText;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Rest length in seconds, used for the countdown length and as the progress divisor; 0 would
     * cause an ArithmeticException on the first tick.
     */
    private int pauseDuration;
    private TextToSpeaker speaker = null;
    /**
     * True after pause, info, either arrow or onPause; makes the running countdown cancel on its
     * next tick and its onFinish do nothing.
     */
    private boolean stopRequested = false;
    /**
     * Only the arrow buttons set this, since they perform their own fragment swap and the
     * countdown must not add another.
     */
    private boolean navigating = false;
    /**
     * Last tick's remaining time, the start value for the continue button; 0 if no tick has run
     * yet.
     */
    private long remainingMillis = 0;
    /**
     * Field so the continue button can cancel the countdown it replaces.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout" , Context.MODE_PRIVATE);

        // Flags are read once. The if chain uses the first true one from act01 to act07; act01
        // defaults to true, so an empty store selects Act01Full. With all flags false the fields
        // stay null and parseInt throws.
        final boolean[] isFlagB0 = new boolean[]{ sharedPreferences.getBoolean("act01",true) };
        final boolean[] isFlagB1 = new boolean[]{ sharedPreferences.getBoolean("act02",false) };
        final boolean[] isFlagB2 = new boolean[]{ sharedPreferences.getBoolean("act03",false) };
        final boolean[] isFlagB3 = new boolean[]{ sharedPreferences.getBoolean("act04",false) };
        final boolean[] isFlagB4 = new boolean[]{ sharedPreferences.getBoolean("act05",false) };
        final boolean[] isFlagB5 = new boolean[]{ sharedPreferences.getBoolean("act06",false) };
        final boolean[] isFlagB6 = new boolean[]{ sharedPreferences.getBoolean("act07",false) };

        // =========================
        // SELECCIÓN DE DATOS
        // =========================
        if (isFlagB0[0]) {

            exerciseTitle = Act01Full.exercise15Title;
            exerciseDesc  = Act01Full.exercise15Desc;
            gifUrl        = Act01Full.exercise15Gif;
            videoUrl      = Act01Full.exercise15Video;
            // previousTitle is exercise 14's title, spoken by the left button.
            previousTitle = Act01Full.exercise14Title;
            pauseDurationText = Act01Full.restSeconds;

        } else if (isFlagB1[0]) {

            exerciseTitle = Act02Full.exerciseTitle15;
            exerciseDesc  = Act02Full.exerciseDesc15;
            gifUrl        = Act02Full.exerciseGifUrl15;
            videoUrl      = Act02Full.exerciseVideoUrl15;
            previousTitle = Act02Full.exerciseTitle14;
            pauseDurationText = Act02Full.exerciseRestSecs;

        } else if (isFlagB2[0]) {

            exerciseTitle = Act03Full.title15;
            exerciseDesc  = Act03Full.desc15;
            gifUrl        = Act03Full.gif15;
            videoUrl      = Act03Full.video15;
            previousTitle = Act03Full.title14;
            pauseDurationText = Act03Full.restTime;

        } else if (isFlagB3[0]) {

            exerciseTitle = Act04Full.exerciseTitle15;
            exerciseDesc  = Act04Full.exerciseDesc15;
            gifUrl        = Act04Full.exerciseGif15;
            videoUrl      = Act04Full.exerciseVideo15;
            previousTitle = Act04Full.exerciseTitle14;
            pauseDurationText = Act04Full.restSeconds;

        } else if (isFlagB4[0]) {

            exerciseTitle = Act05Full.exerciseTitle15;
            exerciseDesc  = Act05Full.exerciseDesc15;
            gifUrl        = Act05Full.exerciseGif15;
            videoUrl      = Act05Full.exerciseVideo15;
            previousTitle = Act05Full.exerciseTitle14;
            pauseDurationText = Act05Full.restSeconds;

        } else if (isFlagB5[0]) {

            exerciseTitle = Act06Full.exerciseTitle15;
            exerciseDesc  = Act06Full.exerciseDesc15;
            gifUrl        = Act06Full.exerciseGif15;
            videoUrl      = Act06Full.exerciseVideo15;
            previousTitle = Act06Full.exerciseTitle14;
            pauseDurationText = Act06Full.restSeconds;

        } else if (isFlagB6[0]) {

            exerciseTitle = Act07Full.exerciseTitle15;
            exerciseDesc  = Act07Full.exerciseDesc15;
            gifUrl        = Act07Full.exerciseGif15;
            videoUrl      = Act07Full.exerciseVideo15;
            previousTitle = Act07Full.exerciseTitle14;
            pauseDurationText = Act07Full.restSeconds;

        }

        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF off the main thread and cancels with this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageView = view.findViewById(R.id.ejer15);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it in the dark red color.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Height in pixels; the width is left as laid out.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        // Effectively final copies of the selected values, required for capture by the anonymous
        // listener below.
        String finalExerciseTitle = exerciseTitle;
        String finalExerciseDesc = exerciseDesc;
        String finalGifUr = gifUrl;
        String finalVideoUrl = videoUrl;
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown at its next tick so the rest does not end while the detail
                // activity is showing.
                stopRequested = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalExerciseTitle);
                i.putExtra("desc", finalExerciseDesc);
                i.putExtra("gif",   finalGifUr);
                i.putExtra("video", finalVideoUrl);
                startActivity(i);
            }
        });

        TextView pausa = view.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when the chosen rest text is null or not a whole number.
        pauseDuration = Integer.parseInt(pauseDurationText);

        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation reverses the bar's fill direction.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // int multiplication then widened, e.g. a 20-second rest gives 20000 ms.
        long millisInFuture = pauseDuration * 1000;

        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the flag only; the last tick's value stays in remainingMillis so continue
                // resumes from there.
                stopRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        ImageView izquierda = view.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRequested = true;
                // Also prevents onFinish from swapping fragments if the timer ends before it sees
                // the flag.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // Going back opens ExerciseFragment2; going forward and finishing the rest both
                // open LastExerciseFragment.
                openFragment(new ExerciseFragment2());
            }
        });

        ImageView derecha = view.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopRequested = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle);
                }
                openFragment(new LastExerciseFragment());
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Clearing both flags first is required, since the new countdown's first tick
                // would otherwise cancel it.
                stopRequested = false;
                navigating = false;

                // Starts from the last ticked value, which is 0 if paused before any tick. Another
                // press cancels the countdown still running first.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (stopRequested || navigating) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            int progress = (int) (millisUntilFinished / (pauseDuration * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (stopRequested || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(exerciseTitle);
                        }
                        progressBar.setProgress(0);
                        openFragment(new LastExerciseFragment());
                    }
                };
                countdown.start();
            }
        });

        // Starts from the full rest length; the continue button swaps it for an identical
        // countdown begun at remainingMillis.
        countdown = new TickCountdown(millisInFuture, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Polling the flags here means a stop request is honored on the next tick, not
                // instantly.
                if (stopRequested || navigating) {
                    cancel();
                } else {
                    // Seconds are floored by integer division, e.g. 9990 ms shows 9.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Remaining time in hundredths of the rest: with a 20-second rest the divisor
                    // is 200, so 20000 ms gives 100 and 5000 ms gives 25.
                    int progress = (int) (millisUntilFinished / (pauseDuration * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // No sound and no navigation after a pause or an arrow press.
                if (stopRequested || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle);
                }
                progressBar.setProgress(0);
                // Moves on to the last exercise fragment once the rest runs out.
                openFragment(new LastExerciseFragment());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops at its next tick and onFinish will not commit a fragment change
        // while the fragment is paused; only the continue button restarts it.
        stopRequested = true;
    }

    /**
     * onStart and onStop only defer to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the fragment in content_main through the parent fragment manager; commit queues the
     * change instead of running it at once.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

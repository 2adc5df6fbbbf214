/*
 * Shows the rest screen before exercise 14 of whichever routine is selected, counts the rest down,
 * then swaps itself for the next exercise fragment. onCreateView picks the texts and rest length
 * from the first set flag in the "Workout" preferences, wires the buttons and starts a
 * TickCountdown. The buttons and onPause reach the running countdown only through the
 * stopRequested and navigating flags, which each tick checks before updating the text and bar.
 * remainingMillis keeps the last shown value so the continue button can restart from it, and every
 * screen change goes through openFragment.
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
import app.exercise6.ExerciseTimerFragmentAlt;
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

public class PauseFragmentA extends Fragment  {

    String exerciseTitle;
    String exerciseDesc;
    String gifUrl;
    String videoUrl;
    String previousTitle;
    /**
     * Static, so one value is shared by every instance of this class and overwritten by each
     * onCreateView; it must hold a whole decimal number for the parseInt call below.
     */
    public static String pauseDurationText;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Rest length in seconds; it sets both the countdown length and the progress divisor, so a
     * value of 0 would make each tick divide by zero.
     */
    private int pauseDuration;
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and arrow buttons and by onPause; a running countdown cancels itself
     * on its next tick when this or navigating is true, and onFinish then does nothing.
     */
    private boolean stopRequested = false;
    /**
     * Set only by the arrow buttons, which replace the fragment themselves, so the countdown must
     * not navigate a second time.
     */
    private boolean navigating = false;
    /**
     * Last millisUntilFinished shown on screen, used by the continue button as its start value;
     * stays 0 until the first tick writes it.
     */
    private long remainingMillis = 0;
    /**
     * Kept as a field so the continue button can cancel the countdown it replaces.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout" , Context.MODE_PRIVATE);

        // Each flag is read once here. The chain below takes the first true flag in act01 to act07
        // order; act01 defaults to true, so with nothing stored the Act01Full data is used. If
        // every flag is false the fields stay null and parseInt throws.
        final boolean[] isFlagA0 = new boolean[]{ sharedPreferences.getBoolean("act01",true) };
        final boolean[] isFlagA1 = new boolean[]{ sharedPreferences.getBoolean("act02",false) };
        final boolean[] isFlagA2 = new boolean[]{ sharedPreferences.getBoolean("act03",false) };
        final boolean[] isFlagA3 = new boolean[]{ sharedPreferences.getBoolean("act04",false) };
        final boolean[] isFlagA4 = new boolean[]{ sharedPreferences.getBoolean("act05",false) };
        final boolean[] isFlagA5 = new boolean[]{ sharedPreferences.getBoolean("act06",false) };
        final boolean[] isFlagA6 = new boolean[]{ sharedPreferences.getBoolean("act07",false) };

        // =========================
        // SELECCIÓN DE DATOS
        // =========================
        if (isFlagA0[0]) {

            exerciseTitle = Act01Full.exercise14Title;
            exerciseDesc  = Act01Full.exercise14Desc;
            gifUrl        = Act01Full.exercise14Gif;
            videoUrl      = Act01Full.exercise14Video;
            // previousTitle is the exercise 13 title, spoken when the left button moves back.
            previousTitle = Act01Full.exercise13Title;
            pauseDurationText = Act01Full.restSeconds;

        } else if (isFlagA1[0]) {

            exerciseTitle = Act02Full.exerciseTitle14;
            exerciseDesc  = Act02Full.exerciseDesc14;
            gifUrl        = Act02Full.exerciseGifUrl14;
            videoUrl      = Act02Full.exerciseVideoUrl14;
            previousTitle = Act02Full.exerciseTitle13;
            pauseDurationText = Act02Full.exerciseRestSecs;

        } else if (isFlagA2[0]) {

            exerciseTitle = Act03Full.title14;
            exerciseDesc  = Act03Full.desc14;
            gifUrl        = Act03Full.gif14;
            videoUrl      = Act03Full.video14;
            previousTitle = Act03Full.title13;
            pauseDurationText = Act03Full.restTime;

        } else if (isFlagA3[0]) {

            exerciseTitle = Act04Full.exerciseTitle14;
            exerciseDesc  = Act04Full.exerciseDesc14;
            gifUrl        = Act04Full.exerciseGif14;
            videoUrl      = Act04Full.exerciseVideo14;
            previousTitle = Act04Full.exerciseTitle13;
            pauseDurationText = Act04Full.restSeconds;

        } else if (isFlagA4[0]) {

            exerciseTitle = Act05Full.exerciseTitle14;
            exerciseDesc  = Act05Full.exerciseDesc14;
            gifUrl        = Act05Full.exerciseGif14;
            videoUrl      = Act05Full.exerciseVideo14;
            previousTitle = Act05Full.exerciseTitle13;
            pauseDurationText = Act05Full.restSeconds;

        } else if (isFlagA5[0]) {

            exerciseTitle = Act06Full.exerciseTitle14;
            exerciseDesc  = Act06Full.exerciseDesc14;
            gifUrl        = Act06Full.exerciseGif14;
            videoUrl      = Act06Full.exerciseVideo14;
            previousTitle = Act06Full.exerciseTitle13;
            pauseDurationText = Act06Full.restSeconds;

        } else if (isFlagA6[0]) {

            exerciseTitle = Act07Full.exerciseTitle14;
            exerciseDesc  = Act07Full.exerciseDesc14;
            gifUrl        = Act07Full.exerciseGif14;
            videoUrl      = Act07Full.exerciseVideo14;
            previousTitle = Act07Full.exerciseTitle13;
            pauseDurationText = Act07Full.restSeconds;

        }

        // Título
        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(exerciseTitle);

        // GIF
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Icono info
        ImageView imageView = view.findViewById(R.id.ejer14);
        // Cambiar el color
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // 2. Cambiar el tamaño
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // LayoutParams heights are in pixels, not dp.
        params.height = 100; // el ancho no lo cambio

        // Abrir detalle
        LinearLayout info = view.findViewById(R.id.info);
        // Copies taken after the selection above, because the anonymous listener can only capture
        // effectively final locals.
        String finalExerciseTitle = exerciseTitle;
        String finalExerciseDesc = exerciseDesc;
        String finalGifUr = gifUrl;
        String finalVideoUrl = videoUrl;
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown on its next tick so it does not navigate away while the
                // detail screen is open; the user resumes with the continue button.
                stopRequested = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalExerciseTitle);
                i.putExtra("desc", finalExerciseDesc);
                i.putExtra("gif",   finalGifUr);
                i.putExtra("video", finalVideoUrl);
                startActivity(i);
            }
        });

        // Texto "Preparate"
        TextView pausa = view.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if the selected rest text is null or not a
        // whole number.
        pauseDuration = Integer.parseInt(pauseDurationText);

        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees flips the direction it fills in.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The product is computed in int and then widened to long, e.g. 30 seconds gives 30000 ms.
        long millisInFuture = pauseDuration * 1000;

        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is set; the countdown cancels itself on its next tick, leaving
                // remainingMillis at the last shown value for the continue button.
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
                // navigating also keeps onFinish from opening a second fragment if the countdown
                // ends before it is cancelled.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // Going back leads to ExerciseTimerFragmentAlt, while going forward and finishing
                // the rest both lead to ExerciseFragment2.
                openFragment(new ExerciseTimerFragmentAlt());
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
                openFragment(new ExerciseFragment2());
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
                // Both flags must be cleared before the new countdown starts, otherwise its first
                // tick would cancel it at once.
                stopRequested = false;
                navigating = false;

                // Resumes from the last ticked value. If no tick ran before the pause,
                // remainingMillis is still 0. Each press cancels the countdown still running
                // first.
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
                        openFragment(new ExerciseFragment2());
                    }
                };
                countdown.start();
            }
        });

        // Initial countdown from the full rest length; the continue button replaces it with an
        // identical one started from remainingMillis.
        countdown = new TickCountdown(millisInFuture, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is done by polling the flags here, so a button press takes effect on
                // the following tick rather than immediately.
                if (stopRequested || navigating) {
                    cancel();
                } else {
                    // Integer division floors the seconds, e.g. 29950 ms shows 29.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Remaining time in hundredths of the rest length: with a 30-second rest the
                    // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50.
                    int progress = (int) (millisUntilFinished / (pauseDuration * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Returns without sound or navigation when paused or when an arrow button has
                // already navigated.
                if (stopRequested || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle);
                }
                progressBar.setProgress(0);
                // Replaces this fragment with the exercise the rest was for.
                openFragment(new ExerciseFragment2());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown on its next tick and keeps onFinish from
        // committing a fragment change; on return only the continue button restarts it.
        stopRequested = true;
    }

    /**
     * onStart and onStop add nothing beyond the superclass behavior.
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
     * Replaces whatever occupies content_main in the parent fragment manager with the given
     * fragment; the commit is scheduled rather than applied immediately.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

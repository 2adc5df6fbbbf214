/*
 * Shows the rest screen before the ninth exercise of the routine flagged in the "Workout"
 * preferences, counts down that routine's rest time and then replaces itself with
 * ExerciseAltFragment. onCreateView takes the eighth and ninth exercise data and the rest seconds
 * from the matching Act0NFull class, fills the views and starts a TickCountdown. Listeners and
 * countdown callbacks coordinate through isPaused, skipActivity and remainingTime. Stopping means
 * raising a flag that the next tick acts on, and resuming means the continue button builds a new
 * countdown from the saved remainingTime. The "voz" and "pito" default preferences switch the
 * speech and the alert beep.
 */
package workout.pause;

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

import app.exercise6.ExerciseAltFragment;
import app.exercise6.ExerciseFragment3;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.bumptech.glide.Glide;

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

public class PauseFragmentSecond extends Fragment {

    /**
     * Speech helper set up in onCreateView and used for every spoken cue.
     */
    private TextToSpeaker voice = null;
    private GifImageView gifImageView;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Rest length in seconds parsed from durationText. It gives the start time and scales the
     * progress value.
     */
    private int durationDuration;
    /**
     * Raised by the pause, info and arrow buttons and by onPause; a tick that sees it cancels the
     * countdown. Only the continue button clears it.
     */
    private boolean isPaused = false;
    /**
     * Milliseconds left at the most recent tick; the continue button restarts from here.
     */
    private long remainingTime = 0;
    /**
     * Raised with isPaused when an arrow button leaves, so the countdown's onFinish then returns
     * without navigating.
     */
    private boolean skipActivity = false;
    /**
     * Default preferences for the "voz" and "pito" switches, read by every listener and callback.
     */
    private SharedPreferences sp;
    /**
     * Public static, so all instances share one value. It must be a decimal integer string when
     * parsed below.
     */
    public static String durationText;

    /**
     * description holds the ninth exercise's title and previousExercise the eighth; the rest
     * describe the ninth exercise.
     */
    String info, description, urlGif, videoURLt, previousExercise;
    /**
     * The countdown currently driving the screen; replaced by the continue button.
     */
    private TickCountdown countdown;

    public PauseFragmentSecond() {
    }


    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup cont, Bundle bundle) {

        View view = inf.inflate(R.layout.fragment_clase_ejercicio_pause, cont, false);

        // This local variable reads the "Workout" file and hides the sp field, which gets the
        // default preferences later.
        SharedPreferences sp = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so routine 1 applies when nothing is saved, and the first
        // true flag in the chain below decides.
        final boolean[] act01n = {sp.getBoolean("act01", true)};
        final boolean[] act02n = {sp.getBoolean("act02", false)};
        final boolean[] act03n = {sp.getBoolean("act03", false)};
        final boolean[] act04n = {sp.getBoolean("act04", false)};
        final boolean[] act05n = {sp.getBoolean("act05", false)};
        final boolean[] act06n = {sp.getBoolean("act06", false)};
        final boolean[] act07n = {sp.getBoolean("act07", false)};

        if (act01n[0]) {
            previousExercise = Act01Full.exercise08Title;
            description = Act01Full.exercise09Title;
            info = Act01Full.exercise09Desc;
            urlGif = Act01Full.exercise09Gif;
            videoURLt = Act01Full.exercise09Video;
            durationText = Act01Full.restSeconds;

        } else if (act02n[0]) {
            previousExercise = Act02Full.exerciseTitle8;
            description = Act02Full.exerciseTitle9;
            info = Act02Full.exerciseDesc9;
            urlGif = Act02Full.exerciseGifUrl9;
            videoURLt = Act02Full.exerciseVideoUrl9;
            durationText = Act02Full.exerciseRestSecs;

        } else if (act03n[0]) {
            previousExercise = Act03Full.title08;
            description = Act03Full.title09;
            info = Act03Full.desc09;
            urlGif = Act03Full.gif09;
            videoURLt = Act03Full.video09;
            durationText = Act03Full.restTime;

        } else if (act04n[0]) {
            previousExercise = Act04Full.exerciseTitle8;
            description = Act04Full.exerciseTitle9;
            info = Act04Full.exerciseDesc9;
            urlGif = Act04Full.exerciseGif9;
            videoURLt = Act04Full.exerciseVideo9;
            durationText = Act04Full.restSeconds;

        } else if (act05n[0]) {
            previousExercise = Act05Full.exerciseTitle8;
            description = Act05Full.exerciseTitle9;
            info = Act05Full.exerciseDesc9;
            urlGif = Act05Full.exerciseGif9;
            videoURLt = Act05Full.exerciseVideo9;
            durationText = Act05Full.restSeconds;

        } else if (act06n[0]) {
            previousExercise = Act06Full.exerciseTitle8;
            description = Act06Full.exerciseTitle9;
            info = Act06Full.exerciseDesc9;
            urlGif = Act06Full.exerciseGif9;
            videoURLt = Act06Full.exerciseVideo9;
            durationText = Act06Full.restSeconds;

        } else if (act07n[0]) {
            previousExercise = Act07Full.exerciseTitle8;
            description = Act07Full.exerciseTitle9;
            info = Act07Full.exerciseDesc9;
            urlGif = Act07Full.exerciseGif9;
            videoURLt = Act07Full.exerciseVideo9;
            durationText = Act07Full.restSeconds;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(description);

        gifImageView = view.findViewById(R.id.gifImageView);
        // The GIF request is bound to this fragment, so Glide stops it with the fragment's
        // lifecycle.
        Glide.with(this).load(urlGif).into(gifImageView);

        // Marks the ninth step: SRC_IN tints only the icon's shape dark red, and the height of 100
        // is in pixels. This applies on the first layout pass because the view is not attached
        // yet.
        ImageView ejec = view.findViewById(R.id.ejer9);
        ejec.setImageResource(R.drawable.ic_ejercicios);
        ejec.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ejec.getLayoutParams().height = 100;

        // Final copies for the listener; inside it, info would resolve to the LinearLayout
        // declared below.
        final String finalDescription = description;
        final String finalInfo = info;
        final String finalUrlGif = urlGif;
        final String finalVideoURLt = videoURLt;

        LinearLayout info = view.findViewById(R.id.info);

        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Halts the countdown while the detail screen is shown. It stays halted after
                // returning until continue is tapped.
                isPaused = true;

                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalDescription);
                i.putExtra("desc", finalInfo);
                i.putExtra("gif", finalUrlGif);
                i.putExtra("video", finalVideoURLt);
                startActivity(i);
            }
        });

        final TextView pre = view.findViewById(R.id.textPausa);
        pre.setText(R.string.preparate);
        // Must be assigned before the countdown starts, since ticks and clicks read it.
        this.sp = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Example: "45" gives 45 seconds, so time becomes 45000 ms. A non-numeric value throws
        // NumberFormatException.
        durationDuration = Integer.parseInt(durationText);
        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree turn makes the draining fill shrink toward the opposite end.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        voice = new TextToSpeaker();
        voice.init(getContext());
        // Multiplied as an int, then widened to long.
        long time = durationDuration * 1000;

        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                isPaused = true;
                if (PauseFragmentSecond.this.sp.getBoolean("voz", true)) {
                    voice.speak(PauseFragmentSecond.this.getResources().getString(R.string.sn_pause));
                }
            }
        });

        // Back raises both flags so the current countdown stops quietly, then speaks the eighth
        // title and opens ExerciseFragment3.
        ImageView navigate_previous = view.findViewById(R.id.left);
        navigate_previous.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                skipActivity = true;
                if (PauseFragmentSecond.this.sp.getBoolean("voz", true)) {
                    voice.speak(previousExercise);
                }
                navigateTo(new ExerciseFragment3());
            }
        });

        ImageView navigate_next = view.findViewById(R.id.right);
        // Forward stops the countdown the same way, then announces the ninth exercise and opens
        // ExerciseAltFragment, the same place a finished rest leads.
        navigate_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                skipActivity = true;
                if (PauseFragmentSecond.this.sp.getBoolean("voz", true)) {
                    voice.speak(description);
                }
                navigateTo(new ExerciseAltFragment());
            }
        });

        // Starts a fresh countdown from remainingTime, which is still 0 if nothing ticked yet.
        ImageView seguir = view.findViewById(R.id.continuar);
        seguir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PauseFragmentSecond.this.sp.getBoolean("voz", true)) {
                    voice.speak(PauseFragmentSecond.this.getResources().getString(R.string.sn_weiter));
                }
                isPaused = false;
                skipActivity = false;

                // Iniciar el contador desde el tiempo restante
                if (countdown != null) {
                    // The old countdown is cancelled so only one of them updates the text and bar.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onFinish() {
                        if (isPaused || skipActivity) return;
                        if (PauseFragmentSecond.this.sp.getBoolean("pito", true))  AlertSound.playAlert(getContext());
                        if (PauseFragmentSecond.this.sp.getBoolean("voz", true)) {
                            voice.speak(description);
                        }
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseAltFragment());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (isPaused || skipActivity) {
                            this.cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share of the rest as a percentage: with durationDuration
                            // 45, 9000 ms left gives 9000 / 450 = 20.
                            int progress = (int) (millisUntilFinished / (durationDuration * 10));
                            progressBar.setProgress(progress);
                            remainingTime = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
            }
        });

        // Begins at the full rest time as soon as the view is built.
        countdown = new TickCountdown(time, 100) {
            @Override
            public void onFinish() {
                // A raised flag turns finishing into a no-op, so a paused or skipped rest never
                // beeps or navigates.
                if (isPaused || skipActivity) return;
                if (PauseFragmentSecond.this.sp.getBoolean("pito", true))  AlertSound.playAlert(getContext());

                if (PauseFragmentSecond.this.sp.getBoolean("voz", true)) {
                    voice.speak(description);
                }
                progressBar.setProgress(0);
                navigateTo(new ExerciseAltFragment());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (isPaused || skipActivity) {
                    // The stop takes effect one tick late, and remainingTime keeps the previous
                    // tick's value.
                    this.cancel();
                } else {

                    // Whole seconds by truncation: 44999 ms shows 44.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationDuration * 10));

                    progressBar.setProgress(progress);
                    // Recorded every tick so continue can pick up from it.
                    remainingTime = millisUntilFinished;
                }
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Backgrounding the screen stops the countdown at its next tick. No onResume override
        // clears the flag, so the continue button must restart it.
        isPaused = true;
    }

    @Override
    public void onStart() {
        // Delegates only; the countdown is managed by the flags, not here or in onStop.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces the content of content_main through the parent fragment manager and commits.
     * Callers first raise the flags or have already finished counting, so no second navigation
     * follows.
     */
    public void navigateTo(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }


}

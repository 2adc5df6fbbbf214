/*
 * Shows the pause before exercise 10 of the routine picked by the first true act flag in the
 * private "Workout" preferences. The title, GIF and details extras come from that routine's static
 * fields, and so does pauseSeconds. The click listeners, onPause and both countdown objects share
 * the userInteracted and skipped flags and remainingMillis. Any exit sets the flags before calling
 * replaceFragment, and continue clears them and starts a new countdown from remainingMillis. The
 * right button and a finished countdown lead to the same screen.
 */
package workout.pause2;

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
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;

import exercise6.ExerciseTimerAltFragment4;
import exercise6.ExerciseTimerFragmentA;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Pause screen shown before an exercise. It counts down pauseSeconds and then replaces itself with
 * ExerciseTimerFragmentA, while left goes to ExerciseTimerAltFragment4 instead. A countdown keeps
 * running until one of its ticks sees userInteracted or skipped set, or continue cancels it.
 */
public class RestFragment extends Fragment {

    /**
     * Created and initialised in onCreateView before any listener can fire; every spoken cue goes
     * through it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences, read for "voz" and "pito" on every click and finish rather than
     * cached.
     */
    private SharedPreferences prefs;

    /**
     * Set by info, pause, left, right and onPause; only continue clears it.
     */
    private boolean userInteracted = false;

    private ProgressBar progressBar;

    /**
     * Full pause in seconds, parsed once. The resumed countdown also divides by it, so its
     * progress stays a share of the full pause.
     */
    private int seconds;

    private TextView timerText;

    /**
     * Set only by left and right, together with userInteracted. Both onFinish bodies return if
     * either flag is set.
     */
    private boolean skipped = false;

    /**
     * prevTitulo is exercise 09 and is spoken only by left; the other four describe exercise 10.
     */
    String titulo, desc, gif, video, prevTitulo;

    /**
     * Last value written by an unflagged tick, 0 before the first tick; continue starts its
     * countdown from it.
     */
    private long remainingMillis = 0;

    /**
     * Static, so every instance shares it and each onCreateView overwrites it.
     * RestAltFragment keeps its own separate copy.
     */
    public static String pauseSeconds;

    private GifImageView gifImageView;
    /**
     * Latest countdown started; continue cancels it before assigning a new one.
     */
    private TickCountdown tickCountdown;


    /**
     * Picks the routine, fills the view, wires the controls and starts the first countdown before
     * returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // The routine flags live in this private file; the sound switches are read from the
        // default preferences instead.
        SharedPreferences prefWorkout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so routine 1 is used when nothing is stored, and the first
        // true flag wins in the chain below. If no flag is true, the string fields stay null and
        // pauseSeconds keeps its previous value, so parseInt below throws when that value is still
        // null.
        final boolean[] act01 = {prefWorkout.getBoolean("act01", true)};
        // The one-element arrays are only read, through index 0, in the chain below.
        final boolean[] act02 = {prefWorkout.getBoolean("act02", false)};
        final boolean[] act03 = {prefWorkout.getBoolean("act03", false)};
        final boolean[] act04 = {prefWorkout.getBoolean("act04", false)};
        final boolean[] act05 = {prefWorkout.getBoolean("act05", false)};
        final boolean[] act06 = {prefWorkout.getBoolean("act06", false)};
        final boolean[] act07 = {prefWorkout.getBoolean("act07", false)};

        // Take the texts of the first active routine
        if (act01[0]) {
            // Here prevTitulo reads j0 and titulo reads k0, while RestAltFragment reads
            // k0 as its prevTitulo and l0 as its titulo. Both screens take their pause length from
            // k1.
            prevTitulo = M2_1Act.exerciseTitle09;
            // Every branch reads the exercise 10 set and the routine's pause text. Field names
            // differ per routine (exerciseGifUrl10, gifUrl10, timeRestSecs), but each assignment
            // fills the same role.
            titulo = M2_1Act.exerciseTitle10;
            desc = M2_1Act.exerciseDesc10;
            gif = M2_1Act.exerciseGif10;
            video = M2_1Act.exerciseVideo10;
            pauseSeconds = M2_1Act.restTimeText;
        } else if (act02[0]) {
            prevTitulo = M2_2Act.exerciseTitle9;
            titulo = M2_2Act.exerciseTitle10;
            desc = M2_2Act.exerciseDesc10;
            gif = M2_2Act.exerciseGif10;
            video = M2_2Act.exerciseVideo10;
            pauseSeconds = M2_2Act.restSeconds;
        } else if (act03[0]) {
            prevTitulo = M2_3Act.exerciseTitle09;
            titulo = M2_3Act.exerciseTitle10;
            desc = M2_3Act.exerciseDesc10;
            gif = M2_3Act.exerciseGifUrl10;
            video = M2_3Act.exerciseVideoUrl10;
            pauseSeconds = M2_3Act.restSeconds;
        } else if (act04[0]) {
            prevTitulo = M2_4Act.exerciseTitle9;
            titulo = M2_4Act.exerciseTitle10;
            desc = M2_4Act.exerciseDesc10;
            gif = M2_4Act.exerciseGif10;
            video = M2_4Act.exerciseVideo10;
            pauseSeconds = M2_4Act.restSeconds;
        } else if (act05[0]) {
            prevTitulo = M2_5Act.exerciseTitle09;
            titulo = M2_5Act.exerciseTitle10;
            desc = M2_5Act.exerciseDesc10;
            gif = M2_5Act.exerciseGif10;
            video = M2_5Act.exerciseVideo10;
            pauseSeconds = M2_5Act.restSeconds;
        } else if (act06[0]) {
            prevTitulo = M2_6Act.exerciseTitle9;
            titulo = M2_6Act.exerciseTitle10;
            desc = M2_6Act.exerciseDesc10;
            gif = M2_6Act.exerciseGif10;
            video = M2_6Act.exerciseVideo10;
            // Routine 6 keeps its pause under timeRestSecs, routines 2 to 5 and 7 under
            // restSeconds, routine 1 under restTimeText.
            pauseSeconds = M2_6Act.timeRestSecs;
        } else if (act07[0]) {
            prevTitulo = M2_7Act.exerciseTitle9;
            titulo = M2_7Act.exerciseTitle10;
            desc = M2_7Act.exerciseDesc10;
            gif = M2_7Act.gifUrl10;
            video = M2_7Act.videoUrl10;
            pauseSeconds = M2_7Act.restSeconds;
        }


        TextView title = rootView.findViewById(R.id.titulo);

        // Shows the exercise 10 title, the one that follows this pause.
        title.setText(titulo);


        gifImageView = rootView.findViewById(R.id.gifImageView);

        // Glide loads the GIF URL asynchronously and binds the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gif).into(gifImageView);


        // Only ejer10 is tinted and resized, marking this position in the layout.
        ImageView iconEjercicio = rootView.findViewById(R.id.ejer10);

        // The value stored in greyColor is the color_rojo_dark resource; SRC_IN keeps the icon's
        // shape and replaces its colours.
        int greyColor = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        iconEjercicio.setImageResource(R.drawable.ic_ejercicios);
        iconEjercicio.setColorFilter(greyColor, PorterDuff.Mode.SRC_IN);
        // This height is in pixels, not dp.
        iconEjercicio.getLayoutParams().height = 100;


        // These copies are taken now, so the detail screen gets these values even if the fields
        // are reassigned later.
        final String tituloAux = titulo;
        final String descripcion = desc;
        final String unGif = gif;
        final String videoUrl = video;

        final LinearLayout info = rootView.findViewById(R.id.info);

        // skipped stays false here, and onPause sets userInteracted again once the details
        // activity covers this screen.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the details stops the countdown on its next tick, and it only resumes
                // through the continue button.
                userInteracted = true;

                // The keys titulo, desc, gif and video carry the exercise 10 copies.
                Intent cadenaIntent = new Intent(getContext(), DetailActCls.class);
                cadenaIntent.putExtra("titulo", tituloAux);
                cadenaIntent.putExtra("desc", descripcion);
                cadenaIntent.putExtra("gif", unGif);
                cadenaIntent.putExtra("video", videoUrl);
                startActivity(cadenaIntent);
            }
        });


        TextView textPausa = rootView.findViewById(R.id.textPausa);

        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This throws NumberFormatException if pauseSeconds is null or not a whole number.
        seconds = Integer.parseInt(RestFragment.pauseSeconds);


        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees so it drains in the opposite direction.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        // init runs before any listener or countdown that can speak is set up.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The multiplication is done in int before widening to long. 30 seconds gives 30000 ms,
        // but values above 2147483 seconds overflow.
        long millisInFuture = (seconds * 1000);

        ImageView pausa = rootView.findViewById(R.id.pausa);
        // Only userInteracted is set, so the view stays and continue can resume from the stored
        // time.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speaking is the only action here. The countdown stops on its next tick, within
                // 100 ms, and remainingMillis keeps the last ticked value for continue.
                userInteracted = true;

                if (prefs.getBoolean("voz", true)) {

                    // This local pausa string shadows the ImageView named pausa only inside this
                    // block.
                    String pausa = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausa);

                }

            }
        });


        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set so the countdown cancels on its next tick instead of reaching
                // onFinish and replacing the fragment a second time.
                userInteracted = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {

                    // Left speaks the exercise 09 title, the one before this pause, not the
                    // upcoming one.
                    speaker.speak(prevTitulo);

                }

                // Replace the current fragment with ExerciseTimerAltFragment4 when user presses "left"
                replaceFragment(new ExerciseTimerAltFragment4());
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        // Right mirrors left but speaks the exercise 10 title and opens the screen a finished
        // countdown opens.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userInteracted = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {

                    speaker.speak(titulo);

                }

                // Replace the current fragment with ExerciseTimerFragmentA when user presses "right"
                replaceFragment(new ExerciseTimerFragmentA());
            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        // Continue does not check whether a countdown is still running. Pressing it mid-pause
        // cancels that countdown and restarts from the last ticked value, at most one 100 ms step
        // earlier.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {

                    // sn_weiter is spoken before the restart, behind the same "voz" switch as the
                    // other cues.
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiter);

                }

                // Both flags must be cleared before starting, or the new countdown would cancel
                // itself on its first tick.
                userInteracted = false;
                skipped = false;

                // Restart the timer when the user presses "Continue"
                if (tickCountdown != null) {
                    tickCountdown.cancel();
                }
                // The resumed countdown has the same callbacks as the first and rewrites
                // remainingMillis itself, so repeated pause and continue keep resuming from the
                // latest tick.
                tickCountdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onFinish() {
                        // A flag set after the final tick still blocks the sounds and the
                        // navigation.
                        if (userInteracted || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        // Replace the current fragment with ExerciseTimerFragmentA when the timer finishes
                        replaceFragment(new ExerciseTimerFragmentA());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!userInteracted && !skipped) {
                            // The text shows whole seconds left, rounded down. Progress is the
                            // percentage of the full pause: with seconds 30 and 15000 ms left it
                            // is 15000 / 300 = 50. A seconds value of 0 makes that division throw
                            // ArithmeticException.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calculate the progress for the progress bar
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished;

                        } else {
                            cancel(); // Cancel the timer if the user has interacted
                        }
                    }
                };
                // start follows the assignment, so the next continue press cancels this countdown
                // and not an older one.
                tickCountdown.start();
            }
        });


        // Create a new TickCountdown instance
        tickCountdown = new TickCountdown(millisInFuture, 100) {

            @Override
            public void onFinish() {
                // Returning here leaves navigation to whichever click set the flag, so the screen
                // is never replaced twice.
                if (userInteracted || skipped) return;

                // Both sounds default to on, and "pito" or "voz" must be stored as false to
                // silence them.
                if (prefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getContext());

                }

                if (prefs.getBoolean("voz", true)) {

                    speaker.speak(titulo);

                }

                // The bar is forced empty because the last tick may have left a nonzero value.
                progressBar.setProgress(0);

                // Replace the current fragment with ExerciseTimerFragmentA when the timer finishes
                replaceFragment(new ExerciseTimerFragmentA());
            }

            // A tick that finds a flag set cancels without writing remainingMillis, which freezes
            // the resume point for continue.
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the TextView with the new time remaining
                if (!userInteracted && !skipped) {

                    // This uses the same percentage as the resumed countdown: 30 seconds with
                    // 29900 ms left gives 99.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Calculate the progress for the progress bar
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);

                    // This is saved on every tick so continue can resume from the point where the
                    // countdown was stopped.
                    remainingMillis = millisUntilFinished;

                } else {
                    cancel(); // Cancel the timer if the user has interacted
                }
            }
        };

        // Start the TickCountdown
        tickCountdown.start();

        return rootView;

    }

    /**
     * Nothing clears userInteracted on return, so after the details activity or backgrounding the
     * pause stays halted until continue.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The superclass is called first, then interaction is flagged so a running countdown
        // cancels on its next tick.
        userInteracted = true;
    }

    /**
     * Only calls the superclass; no countdown is restarted here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the superclass; halting relies on the flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * All navigation out of this screen goes through here, both from the clicks and from both
     * countdowns' onFinish.
     */
    public void replaceFragment(Fragment newFragment) {

        // Uses the parent fragment manager, so the replacement lands in the container holding this
        // fragment. commit schedules the change instead of running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();

    }

}

/*
 * Counts down a rest period whose length and display data come from the one workout selected in
 * the "Workout" preferences. That workout's title and animated image are shown, and the time left
 * appears on a text label and a progress bar. onCreateView does all the setup and starts the first
 * countdown. The click listeners do not touch the running timer directly: they set the shared
 * paused and skipped flags, speak through one shared TextToSpeaker, or build a new countdown from
 * remainingMillis. Every exit from this screen calls replaceFragment, which swaps in
 * ExerciseFragment2 or ExerciseTimerFragment.
 */
package app.pause2;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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
import exercise4.ExerciseFragment2;
import exercise4.ExerciseTimerFragment;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown between exercises. It counts down the rest time of the selected workout, then
 * moves on to ExerciseTimerFragment unless the user pauses or skips first. The countdowns poll
 * paused and skipped on each tick; only continue cancels one directly, the one it replaces.
 */
public class RestFragment2 extends Fragment {

    /**
     * Stays null until onCreateView creates and initialises it, so the listeners and countdowns
     * can only use it after the view has been built.
     */
    private TextToSpeaker speaker = null;
    private TextView timerText;
    /**
     * Read by both countdowns on every tick and in onFinish. It is set by the pause button, the
     * info area, both arrows and onPause, and cleared only by continuar.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrow buttons, which also replace the fragment themselves. The countdown
     * checks it so that onFinish does not start a second replacement.
     */
    private boolean skipped = false;
    /**
     * Starts at 0 and is written only in onTick. A continuar press before any tick has run
     * therefore passes 0 to the new TickCountdown.
     */
    private long remainingMillis = 0;
    /**
     * title, description, gifUrl and videoUrl are set together by the workout branch in
     * onCreateView. They are all left null if no "Workout" flag is true.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private ProgressBar progressBar;
    /**
     * Parsed from durationText and used both to size the initial countdown and as the divisor in
     * every progress calculation, including after a resume.
     */
    private int durationSeconds; // Duración del temporizador en segundos
    private GifImageView gifView;
    /**
     * Read again on every click and every finish. Changing the "voz" or "pito" setting therefore
     * takes effect at the next event, without rebuilding this view.
     */
    private SharedPreferences prefs;
    /**
     * Public and static, so the value is shared by every instance of this class and by any other
     * code that reads it.
     */
    public static String durationText;
    /**
     * Spoken by the left arrow. Each branch copies it from the same field as title.
     */
    String backTitle;
    /**
     * Holds the most recently created countdown, so that continuar can cancel that one before it
     * builds a replacement.
     */
    private TickCountdown tickCountdown;

    /**
     * Picks the workout from the "Workout" flags, fills the view and starts the rest countdown at
     * once.
     */
    @Override
    public View onCreateView(LayoutInflater infladorLayout, ViewGroup contenedorVista,
                             Bundle datosInstanciaGuardada) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View vista = infladorLayout.inflate(R.layout.fragment_clase_ejercicio_pause, contenedorVista, false);

        // The flags are only read here, each into a one-element array; nothing in this class
        // writes them.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] isExercise1 = new boolean[1];
        isExercise1[0] = sharedPreferences.getBoolean("act01", true);
        boolean[] isExercise2 = new boolean[1];
        isExercise2[0] = sharedPreferences.getBoolean("act02", false);
        boolean[] isExercise3 = new boolean[1];
        isExercise3[0] = sharedPreferences.getBoolean("act03", false);
        boolean[] isExercise4 = new boolean[1];
        isExercise4[0] = sharedPreferences.getBoolean("act04", false);
        boolean[] isExercise5 = new boolean[1];
        isExercise5[0] = sharedPreferences.getBoolean("act05", false);
        boolean[] isExercise6 = new boolean[1];
        isExercise6[0] = sharedPreferences.getBoolean("act06", false);
        boolean[] isExercise7 = new boolean[1];
        isExercise7[0] = sharedPreferences.getBoolean("act07", false);
        boolean[] isExercise8 = new boolean[1];
        isExercise8[0] = sharedPreferences.getBoolean("act08", false);
        boolean[] isExercise9 = new boolean[1];
        isExercise9[0] = sharedPreferences.getBoolean("act09", false);
        boolean[] isExercise10 = new boolean[1];
        isExercise10[0] = sharedPreferences.getBoolean("act10", false);
        boolean[] isExercise11 = new boolean[1];
        isExercise11[0] = sharedPreferences.getBoolean("act11", false);
        boolean[] isExercise12 = new boolean[1];
        isExercise12[0] = sharedPreferences.getBoolean("act12", false);
        boolean[] isExercise13 = new boolean[1];
        isExercise13[0] = sharedPreferences.getBoolean("act13", false);
        boolean[] isExercise14 = new boolean[1];
        isExercise14[0] = sharedPreferences.getBoolean("act14", false);
        boolean[] isExercise15 = new boolean[1];
        isExercise15[0] = sharedPreferences.getBoolean("act15", false);
        boolean[] isExercise16 = new boolean[1];
        isExercise16[0] = sharedPreferences.getBoolean("act16", false);
        boolean[] isExercise17 = new boolean[1];
        isExercise17[0] = sharedPreferences.getBoolean("act17", false);
        boolean[] isExercise18 = new boolean[1];
        isExercise18[0] = sharedPreferences.getBoolean("act18", false);


        // Only the first true flag in this order counts, even if several are set. act01 defaults
        // to true, so an empty "Workout" store selects the first workout. If every flag is false,
        // none of these fields is assigned.
        if (isExercise1[0]) {
            title = Act01WMix.exercise11Title;
            backTitle = Act01WMix.exercise11Title;
            description = Act01WMix.exercise11Desc;
            gifUrl = Act01WMix.exercise11Gif;
            videoUrl = Act01WMix.exercise11Video;
            // durationText is static, so it keeps the value an earlier instance set when no branch
            // matches. It must hold a decimal integer of seconds, because Integer.parseInt below
            // throws NumberFormatException otherwise.
            durationText = Act01WMix.restSecs;
        } else if (isExercise2[0]) {
            // Every branch reads the same five values, but the field names differ from one workout
            // class to the next. A branch must be edited against its own class's names.
            title = Act02WMix.title11;
            backTitle = Act02WMix.title11;
            description = Act02WMix.desc11;
            gifUrl = Act02WMix.gif11;
            videoUrl = Act02WMix.video11;
            durationText = Act02WMix.restSeconds;
        } else if (isExercise3[0]) {
            title = Act03WMix.title11;
            backTitle = Act03WMix.title11;
            description = Act03WMix.desc11;
            gifUrl = Act03WMix.gif11;
            videoUrl = Act03WMix.video11;
            durationText = Act03WMix.restSeconds;
        } else if (isExercise4[0]) {
            title = Act04WMix.exerciseTitle11;
            backTitle = Act04WMix.exerciseTitle11;
            description = Act04WMix.exerciseDesc11;
            gifUrl = Act04WMix.exerciseGif11;
            videoUrl = Act04WMix.exerciseVideo11;
            durationText = Act04WMix.restSeconds;
        } else if (isExercise5[0]) {
            title = Act05WMix.title11;
            backTitle = Act05WMix.title11;
            description = Act05WMix.desc11;
            gifUrl = Act05WMix.gif11;
            videoUrl = Act05WMix.video11;
            durationText = Act05WMix.restSecs;
        } else if (isExercise6[0]) {
            title = Act06WMix.exercise11Title;
            backTitle = Act06WMix.exercise11Title;
            description = Act06WMix.exercise11Desc;
            gifUrl = Act06WMix.exercise11Gif;
            videoUrl = Act06WMix.exercise11Video;
            durationText = Act06WMix.restSeconds;
        } else if (isExercise7[0]) {
            title = Act07WMix.title11;
            backTitle = Act07WMix.title11;
            description = Act07WMix.desc11;
            gifUrl = Act07WMix.gif11;
            videoUrl = Act07WMix.video11;
            durationText = Act07WMix.restSecs;
        } else if (isExercise8[0]) {
            title = Act08WMix.title11;
            backTitle = Act08WMix.title11;
            description = Act08WMix.desc11;
            gifUrl = Act08WMix.gif11;
            videoUrl = Act08WMix.video11;
            durationText = Act08WMix.restSeconds;
        } else if (isExercise9[0]) {
            title = Act09WMix.title11;
            backTitle = Act09WMix.title11;
            description = Act09WMix.desc11;
            gifUrl = Act09WMix.gif11;
            videoUrl = Act09WMix.video11;
            durationText = Act09WMix.restSecs;
        } else if (isExercise10[0]) {
            title = Act10WMix.exerciseTitle11;
            backTitle = Act10WMix.exerciseTitle11;
            description = Act10WMix.exerciseDesc11;
            gifUrl = Act10WMix.exerciseGif11;
            videoUrl = Act10WMix.exerciseVideo11;
            durationText = Act10WMix.restSecs;
        } else if (isExercise11[0]) {
            title = Act11WMix.exercise11Title;
            backTitle = Act11WMix.exercise11Title;
            description = Act11WMix.exercise11Desc;
            gifUrl = Act11WMix.exercise11Gif;
            videoUrl = Act11WMix.exercise11Video;
            durationText = Act11WMix.restTime;
        } else if (isExercise12[0]) {
            title = Act12WMix.title11;
            backTitle = Act12WMix.title11;
            description = Act12WMix.desc11;
            gifUrl = Act12WMix.gifUrl11;
            videoUrl = Act12WMix.videoUrl11;
            durationText = Act12WMix.restSeconds;
        } else if (isExercise13[0]) {
            title = Act13WMix.title11;
            backTitle = Act13WMix.title11;
            description = Act13WMix.desc11;
            gifUrl = Act13WMix.gifUrl11;
            videoUrl = Act13WMix.videoUrl11;
            durationText = Act13WMix.restSecs;
        } else if (isExercise14[0]) {
            title = Act14WMix.exerciseTitle11;
            backTitle = Act14WMix.exerciseTitle11;
            description = Act14WMix.exerciseDesc11;
            gifUrl = Act14WMix.exerciseGif11;
            videoUrl = Act14WMix.exerciseVideo11;
            durationText = Act14WMix.restSecs;
        } else if (isExercise15[0]) {
            title = Act15WMix.exercise11Title;
            backTitle = Act15WMix.exercise11Title;
            description = Act15WMix.exercise11Desc;
            gifUrl = Act15WMix.exercise11Gif;
            videoUrl = Act15WMix.exercise11Video;
            durationText = Act15WMix.restSeconds;
        } else if (isExercise16[0]) {
            title = Act16WMix.title11;
            backTitle = Act16WMix.title11;
            description = Act16WMix.desc11;
            gifUrl = Act16WMix.gif11;
            videoUrl = Act16WMix.video11;
            durationText = Act16WMix.restSecs;
        } else if (isExercise17[0]) {
            title = Act17WMix.exercise11Title;
            backTitle = Act17WMix.exercise11Title;
            description = Act17WMix.exercise11Desc;
            gifUrl = Act17WMix.exercise11Gif;
            videoUrl = Act17WMix.exercise11Video;
            durationText = Act17WMix.restSeconds;
        } else if (isExercise18[0]) {
            title = Act18WMix.exerciseTitle11;
            backTitle = Act18WMix.exerciseTitle11;
            description = Act18WMix.exerciseDesc11;
            gifUrl = Act18WMix.exerciseGif11;
            videoUrl = Act18WMix.exerciseVideo11;
            durationText = Act18WMix.restSeconds;
        }

        // Asigne el título al TextView del título.
        TextView tituloTextView = vista.findViewById(R.id.titulo);
        // Uses whatever title the branch chain left, which is null when no flag is set.
        tituloTextView.setText(title);
        // Load the GIF into the GifImageView
        gifView = vista.findViewById(R.id.gifImageView);
        // Glide is bound to this fragment, so the image request follows the fragment's lifecycle
        // rather than the activity's.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageView = vista.findViewById(R.id.ejer11);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's shape and paints all of it in the single dark red colour.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        // The returned params object is changed in place on the next line.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Raw pixels, not dp, so the icon's size on screen changes with screen density.
        layoutParams.height = 100;

        // Open the exercise details when the info area is clicked
        LinearLayout linearLayout = vista.findViewById(R.id.info);
        // These copies are taken now, so the detail screen gets the values as they are at this
        // point even if the fields change later.
        final String titleText = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;
        // The detail screen receives the four copies taken above, not the fields.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. In this class only the
                // continuar button clears the flag again.
                paused = true;
                // These four extra keys carry the workout data to DetailActCls.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });

        TextView textPausa = vista.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);
        // Default preferences, which are a different store from "Workout": only the "voz" and
        // "pito" switches are read from them, each defaulting to true.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Obtén la duración del temporizador.
        durationSeconds = Integer.parseInt(durationText);

        // Obtiene el elemento ProgressBar del diseño y el elemento TextView del temporizador.
        progressBar = vista.findViewById(R.id.progressBar);
        // Rotated so the bar drains from the opposite side as the remaining time falls.
        progressBar.setRotation(180); // Gira la barra de progreso en 180 grados.

        timerText = vista.findViewById(R.id.timer);

        // One speaker is created per view, and every listener below shares it.
        speaker = new TextToSpeaker();
        // Initialised before any listener or countdown that speaks is created. Every speak call in
        // this class goes through this one instance.
        speaker.init(getContext());

        // Duración total en milisegundos
        long durationMillis = durationSeconds * 1000;

        // Establece un clic para pausar la cuenta atrás.
        ImageView pausa = vista.findViewById(R.id.pausa);
        // Pausing leaves timerText and progressBar showing the values from the last tick, because
        // nothing redraws them until continuar starts a new countdown.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The running countdown cancels itself on its next tick. remainingMillis keeps the
                // value from the last tick it handled, which is where continuar resumes.
                paused = true;
                // Verifica el estado del valor booleano
                if (prefs.getBoolean("voz", true)) {
                    // The phrase is spoken only when "voz" is on. Pausing itself does not depend
                    // on that setting.
                    String say = getResources().getString(R.string.sn_pause);
                    speaker.speak(say);
                }
            }
        });

        // Goes back to ExerciseFragment2, and the left arrow is the only route there from this
        // screen.
        ImageView arrowLeft = vista.findViewById(R.id.left);
        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the paused flag to true to cancel the timer
                paused = true;
                // Sets skipped as well as paused, so the countdown cancels instead of reaching
                // onFinish and replacing the fragment a second time.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    // backTitle is given the same value as title in every branch above.
                    String say = backTitle;
                    speaker.speak(say);
                }

                // The replacement is committed at once. It does not wait for the running
                // countdown, which stops itself on its next tick because of the flags set above.
                replaceFragment(new ExerciseFragment2());
            }
        });

        // Skips the rest of the pause and goes straight to ExerciseTimerFragment, the same
        // destination that onFinish uses.
        ImageView arrowRight = vista.findViewById(R.id.right);
        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the paused flag to true to cancel the timer
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String say = title;
                    speaker.speak(say);
                }

                // Sets the same flags as the left arrow, so neither countdown's onFinish can start
                // a second transaction to ExerciseTimerFragment after this one.
                replaceFragment(new ExerciseTimerFragment());
            }
        });

        // Establece un clic para reanudar la cuenta atrás desde el tiempo restante.
        ImageView continuar = vista.findViewById(R.id.continuar);
        // Resumes after the pause button, the info area or onPause. Each press discards the
        // current countdown and builds a fresh one, so repeated presses never leave two timers
        // running.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verifica el estado del valor booleano antes de reproducir el sonido
                if (prefs.getBoolean("voz", true)) {
                    String say = getResources().getString(R.string.sn_weiter);
                    speaker.speak(say);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped = false;

                // Restarts from the value the last tick stored.
                if (tickCountdown != null) {
                    // The previous countdown may already have cancelled itself through the flags.
                    // This call also stops one that has not yet seen a flag, before the flags are
                    // cleared for good.
                    tickCountdown.cancel();
                }
                // The new countdown is only as long as the time left, but the progress below still
                // divides by the full durationSeconds. The bar therefore carries on from the same
                // point instead of refilling.
                tickCountdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Verificar si se pausó el temporizador
                        if (paused || skipped) {
                            this.cancel();
                            return;
                        }
                        // Actualiza el contador en el TextView.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        // Actualiza la barra de progreso.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        // Remaining time in hundredths of the full rest: with 30 s, 15000 ms left
                        // gives 15000 / 300 = 50. durationSeconds must be above zero here, since
                        // it is the divisor.
                        progressBar.setProgress(progress);

                        // actualiza remainingMillis en cada tick.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Prevents the beep, the speech and the replacement when a flag was set
                        // after the last tick.
                        if (paused || skipped) return;
                        // The beep is controlled by its own "pito" switch, separate from "voz".
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String say = title;
                            speaker.speak(say);
                        }
                        // The finish steps match those of the initial countdown: the optional
                        // beep, the optional title speech, a zeroed bar, then
                        // ExerciseTimerFragment.
                        progressBar.setProgress(0);
                        // Replace the fragment with the new fragment
                        replaceFragment(new ExerciseTimerFragment());

                    }
                };

                tickCountdown.start();
            }
        });

        // Initial countdown over durationMillis, which is durationSeconds * 1000 computed in int:
        // 30 s gives 30000 ms. The seconds on screen come from integer division, so 2999 ms left
        // shows 2.
        tickCountdown = new TickCountdown(durationMillis, 100) {
            // progressBar and timerText are assigned above before this countdown is created and
            // started, because every tick writes to both.
            @Override
            public void onTick(long millisUntilFinished) {
                // Verificar si se pausó el temporizador
                if (paused || skipped) {
                    // Pause, skip, the info area and U0 only set flags. This check is where they
                    // cancel the countdown.
                    this.cancel();
                    return;
                }
                // Actualiza el contador en el TextView.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // Actualiza la barra de progreso.
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                // When durationSeconds * 10 is computed, 10 s gives 100, so 7000 ms left gives 70
                // and the bar is at 70.
                progressBar.setProgress(progress);

                // actualiza remainingMillis en cada tick.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set between the last tick and the finish still stops the beep, the speech
                // and the move to ExerciseTimerFragment.
                if (paused || skipped) return;
                // Play beep sound
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String say = title;
                    speaker.speak(say);
                }

                // Set to zero here because the last tick may have left a value above zero.
                progressBar.setProgress(0);

                // Replace the fragment with the new fragment
                replaceFragment(new ExerciseTimerFragment());
            }
        };

        // Started on every onCreateView call. A rebuilt view therefore begins a full new rest
        // period and reads the flags as they stand then.
        tickCountdown.start();

        // Returned after the countdown has started, so the first ticks can run before the fragment
        // manager attaches the view.
        return vista;
    }

    /**
     * Stops the countdown whenever the fragment is paused, for example when DetailActCls opens
     * over it. The timer stays stopped on return until continuar is pressed.
     */
    @Override
    public void onPause() {
        // Setting paused makes whichever countdown is running cancel itself on its next tick.
        // Nothing here clears the flag again.
        super.onPause();
        // Set after super.onPause, and it only sets the flag. The cancel happens inside the next
        // tick.
        paused = true;
    }

    /**
     * Only calls super and adds no behaviour of its own.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Only calls super and stops nothing. The countdown depends on the paused flag set in onPause,
     * which runs before onStop.
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Every move away from this screen goes through here into R.id.content_main, from both arrows
     * and from either countdown's onFinish.
     */
    public void replaceFragment(Fragment fragment) {
        // The parent fragment manager is used because this fragment sits in the activity's
        // R.id.content_main container, and the transaction must be built there.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from the container, so its view and listeners go with it.
        transaction.replace(R.id.content_main, fragment);
        // commit only schedules the transaction. The current countdown callback finishes first,
        // and the swap runs afterwards on the main thread.
        transaction.commit();
    }

}

/*
 * Runs a rest countdown between two exercises of a workout plan, then hands the screen to the next
 * exercise. onCreateView picks one of eighteen plans from boolean flags in the "Workout"
 * preference file and copies that plan's static texts, URLs and rest length into fields. It then
 * wires the buttons and starts a countdown at once. The paused and skipped fields are the shared
 * state: onPause and every button except play set them, and each tick and finish callback reads
 * them to decide whether to cancel or return. Play rebuilds the countdown from remainingMillis,
 * which only running ticks write, and every exit goes through showFragment.
 */
package app.workout.pause9;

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

import app.exercise19.ExerciseFragment14;
import app.exercise19.ExerciseTimerFragment;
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

import com.bumptech.glide.Glide;

/**
 * Rest screen before the next exercise of the selected workout plan. The countdown is restarted
 * after a pause, and the screen then moves to ExerciseFragment14, or to ExerciseTimerFragment when
 * stepping back.
 */
public class RestFragment7 extends Fragment {

    /**
     * Name of the upcoming exercise. It is shown as the title, spoken when the rest ends or on
     * skipping forward, and passed to the detail screen.
     */
    String exerciseTitle;
    /**
     * Used only as an extra for the detail screen; nothing on this screen displays it.
     */
    String exerciseDescription;
    /**
     * The GIF URL is loaded into gifImageView, and both URLs go to the detail screen.
     * previousExerciseName is spoken only by the back button.
     */
    String exerciseGifUrl, exerciseVideoUrl, previousExerciseName;
    /**
     * Static, so a single value is shared by every instance of this class. It is parsed into
     * restDuration once per view creation.
     */
    public static String restSeconds;
    /**
     * Written only by running ticks and by onFinish, so it keeps its layout value until the first
     * tick.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, written only by uncancelled ticks.
     */
    private TextView timerText;
    /**
     * A new speaker is created each time the view is built, so callbacks always speak through the
     * instance of the current view.
     */
    private TextToSpeaker speaker = null;
    /**
     * Rest length in whole seconds. It sets the first countdown's length and the divisor that
     * turns remaining milliseconds into a percentage.
     */
    private int restDuration;
    /**
     * The voz and pito switches are read from this object when each click or callback runs, not
     * cached, so a changed switch applies to the next cue.
     */
    private SharedPreferences prefs;

    /**
     * Only target of the Glide load; nothing else in this class touches it.
     */
    private GifImageView gifImageView;

    /**
     * True stops the timer: ticks cancel and onFinish returns early. Set by onPause, pause, info,
     * back and forward; cleared only by play.
     */
    private boolean paused = false;
    /**
     * Set only by the back and forward buttons. In the callbacks it has the same effect as paused,
     * and play clears both together.
     */
    private boolean skipped = false;

    /**
     * Starts at 0 and is overwritten only by a tick that did not cancel. Every countdown built by
     * play starts from this value.
     */
    private long remainingMillis = 0;
    /**
     * Holds the latest countdown so play can cancel it before building another; without that,
     * tapping play while one runs would leave two countdowns writing the same views.
     */
    private TickCountdown countdown;

    @Override
    public void onPause() {
        // A pause never restarts the countdown by itself. Only the play button clears the flag, so
        // after returning from the detail screen or from the background the timer stays stopped
        // until the user taps play.
        super.onPause();
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Builds the whole screen and starts the first countdown before returning the view, so timing
     * begins during view creation rather than on a later callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment system adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Plan selection is read from the "Workout" file, while the voice and beep switches come
        // from the default preferences further down.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // With no stored flags, act01 defaults to true, so plan 01 is used.
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        // Each flag is read only here, so a change to the Workout file takes effect only when the
        // view is rebuilt.
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};
        final boolean[] act11 = {workoutPrefs.getBoolean("act11", false)};
        final boolean[] act12 = {workoutPrefs.getBoolean("act12", false)};
        final boolean[] act13 = {workoutPrefs.getBoolean("act13", false)};
        final boolean[] act14 = {workoutPrefs.getBoolean("act14", false)};
        final boolean[] act15 = {workoutPrefs.getBoolean("act15", false)};
        final boolean[] act16 = {workoutPrefs.getBoolean("act16", false)};
        final boolean[] act17 = {workoutPrefs.getBoolean("act17", false)};
        final boolean[] act18 = {workoutPrefs.getBoolean("act18", false)};

        // The first true flag wins, in order 01 to 18. If every flag is false, nothing is
        // assigned. The title, texts and URLs stay null, and restSeconds keeps whatever static
        // value it already held, possibly null.
        if (act01[0]) {
            // Each branch reads five text fields and one rest value from a single plan class. The
            // field names differ between plans (exerciseTitle8, titleEx8, exercise8Title, title08
            // and so on), so a new plan needs its own branch with its own mapping.
            previousExerciseName = Act01WEq.exerciseTitle8;
            exerciseTitle = Act01WEq.exerciseTitle9;
            exerciseDescription = Act01WEq.exerciseDesc9;
            exerciseGifUrl = Act01WEq.exerciseGif9;
            exerciseVideoUrl = Act01WEq.exerciseVideo9;
            restSeconds = Act01WEq.restSeconds;
        } else if (act02[0]) {
            previousExerciseName = Act02WEq.exerciseTitle8;
            exerciseTitle = Act02WEq.exerciseTitle9;
            exerciseDescription = Act02WEq.exerciseDesc9;
            exerciseGifUrl = Act02WEq.exerciseGif9;
            exerciseVideoUrl = Act02WEq.exerciseVideo9;
            restSeconds = Act02WEq.restSeconds;
        } else if (act03[0]) {
            // Plans 03 and 14 take the rest value from timeRest, while others use restSeconds,
            // restSecs or restSecondsText; all are assigned to the same static field.
            previousExerciseName = Act03WEq.titleEx8;
            exerciseTitle = Act03WEq.titleEx9;
            exerciseDescription = Act03WEq.descEx9;
            exerciseGifUrl = Act03WEq.gifEx9;
            exerciseVideoUrl = Act03WEq.videoEx9;
            restSeconds = Act03WEq.timeRest;
        } else if (act04[0]) {
            previousExerciseName = Act04WEq.exercise8Title;
            exerciseTitle = Act04WEq.exercise9Title;
            exerciseDescription = Act04WEq.exercise9Desc;
            exerciseGifUrl = Act04WEq.exercise9Gif;
            exerciseVideoUrl = Act04WEq.exercise9Video;
            restSeconds = Act04WEq.restSeconds;
        } else if (act05[0]) {
            previousExerciseName = Act05WEq.title08;
            exerciseTitle = Act05WEq.title09;
            exerciseDescription = Act05WEq.desc09;
            exerciseGifUrl = Act05WEq.gif09;
            exerciseVideoUrl = Act05WEq.video09;
            restSeconds = Act05WEq.restSecs;
        } else if (act06[0]) {
            previousExerciseName = Act06WEq.exercise8Title;
            exerciseTitle = Act06WEq.exercise9Title;
            exerciseDescription = Act06WEq.exercise9Desc;
            exerciseGifUrl = Act06WEq.exercise9Gif;
            exerciseVideoUrl = Act06WEq.exercise9Video;
            restSeconds = Act06WEq.restSeconds;
        } else if (act07[0]) {
            previousExerciseName = Act07WEq.exerciseTitle8;
            exerciseTitle = Act07WEq.exerciseTitle9;
            exerciseDescription = Act07WEq.exerciseDesc9;
            exerciseGifUrl = Act07WEq.exerciseGif9;
            exerciseVideoUrl = Act07WEq.exerciseVideo9;
            restSeconds = Act07WEq.restSeconds;
        } else if (act08[0]) {
            previousExerciseName = Act08WEq.exerciseTitle8;
            exerciseTitle = Act08WEq.exerciseTitle9;
            exerciseDescription = Act08WEq.exerciseDesc9;
            exerciseGifUrl = Act08WEq.exerciseGif9;
            exerciseVideoUrl = Act08WEq.exerciseVideo9;
            restSeconds = Act08WEq.restSecs;
        } else if (act09[0]) {
            previousExerciseName = Act09WEq.exercise8Title;
            exerciseTitle = Act09WEq.exercise9Title;
            exerciseDescription = Act09WEq.exercise9Description;
            exerciseGifUrl = Act09WEq.exercise9Gif;
            exerciseVideoUrl = Act09WEq.exercise9Video;
            restSeconds = Act09WEq.restSeconds;
        } else if (act10[0]) {
            previousExerciseName = Act10WEq.exerciseTitle8;
            exerciseTitle = Act10WEq.exerciseTitle9;
            exerciseDescription = Act10WEq.exerciseDesc9;
            exerciseGifUrl = Act10WEq.exerciseGif9;
            exerciseVideoUrl = Act10WEq.exerciseVideo9;
            restSeconds = Act10WEq.restSeconds;
        } else if (act11[0]) {
            previousExerciseName = Act11WEq.exerciseTitle8;
            exerciseTitle = Act11WEq.exerciseTitle9;
            exerciseDescription = Act11WEq.exerciseDesc9;
            exerciseGifUrl = Act11WEq.exerciseGif9;
            exerciseVideoUrl = Act11WEq.exerciseVideo9;
            restSeconds = Act11WEq.restSeconds;
        } else if (act12[0]) {
            previousExerciseName = Act12WEq.exerciseTitle8;
            exerciseTitle = Act12WEq.exerciseTitle9;
            exerciseDescription = Act12WEq.exerciseDesc9;
            exerciseGifUrl = Act12WEq.exerciseGif9;
            exerciseVideoUrl = Act12WEq.exerciseVideo9;
            restSeconds = Act12WEq.restSecs;
        } else if (act13[0]) {
            previousExerciseName = Act13WEq.exerciseTitle8;
            exerciseTitle = Act13WEq.exerciseTitle9;
            exerciseDescription = Act13WEq.exerciseDesc9;
            exerciseGifUrl = Act13WEq.exerciseGif9;
            exerciseVideoUrl = Act13WEq.exerciseVideo9;
            restSeconds = Act13WEq.restSecondsText;
        } else if (act14[0]) {
            previousExerciseName = Act14WEq.title8;
            exerciseTitle = Act14WEq.title9;
            exerciseDescription = Act14WEq.desc9;
            exerciseGifUrl = Act14WEq.gif9;
            exerciseVideoUrl = Act14WEq.video9;
            restSeconds = Act14WEq.timeRest;
        } else if (act15[0]) {
            previousExerciseName = Act15WEq.exercise08Title;
            exerciseTitle = Act15WEq.exercise09Title;
            exerciseDescription = Act15WEq.exercise09Desc;
            exerciseGifUrl = Act15WEq.exercise09Gif;
            exerciseVideoUrl = Act15WEq.exercise09Video;
            restSeconds = Act15WEq.restSecs;
        } else if (act16[0]) {
            previousExerciseName = Act16WEq.title8;
            exerciseTitle = Act16WEq.title9;
            exerciseDescription = Act16WEq.desc9;
            exerciseGifUrl = Act16WEq.gif9;
            exerciseVideoUrl = Act16WEq.video9;
            restSeconds = Act16WEq.restSeconds;
        } else if (act17[0]) {
            previousExerciseName = Act17WEq.exerciseTitle8;
            exerciseTitle = Act17WEq.exerciseTitle9;
            exerciseDescription = Act17WEq.exerciseDesc9;
            exerciseGifUrl = Act17WEq.exerciseGif9;
            exerciseVideoUrl = Act17WEq.exerciseVideo9;
            restSeconds = Act17WEq.restSecs;
        } else if (act18[0]) {
            previousExerciseName = Act18WEq.exercise8Title;
            exerciseTitle = Act18WEq.exercise9Title;
            exerciseDescription = Act18WEq.exercise9Desc;
            exerciseGifUrl = Act18WEq.exercise9Gif;
            exerciseVideoUrl = Act18WEq.exercise9Video;
            restSeconds = Act18WEq.restSeconds;
        }

        // The title shows the exercise that follows this rest, not the one just done.
        TextView titleText = view.findViewById(R.id.titulo);
        titleText.setText(exerciseTitle);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment goes away.
        Glide.with(this).load(exerciseGifUrl).into(gifImageView);

        ImageView start = view.findViewById(R.id.ejer9);
        // Paso 2: Establece el recurso de la imagen en un ImageView
        start.setImageResource(R.drawable.ic_ejercicios);
        // Paso 3: Cambia el color de la imagen
        start.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Paso 4: Cambia el tamaño de la imagen
        ViewGroup.LayoutParams layoutParams = start.getLayoutParams();
        // This value is raw pixels, not dp. It is set before the first layout pass, so it takes
        // effect without an explicit relayout.
        layoutParams.height = 100;

        // The whole info row opens the detail screen, not only an icon inside it.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the detail screen stops the countdown through the tick check.
                paused = true;

                // The values are read when the click happens, but they were fixed during view
                // creation, so they always match the plan chosen then.
                String titulo = exerciseTitle;
                String desc = exerciseDescription;
                String gif = exerciseGifUrl;
                String video = exerciseVideoUrl;

                // The detail screen receives four extras under the keys titulo, desc, gif and
                // video; it must read exactly these keys.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                // The detail activity covers this screen and triggers onPause, which sets paused
                // again, so the countdown remains stopped on return.
                startActivity(intent);

            }
        });

        TextView txtPausa = view.findViewById(R.id.textPausa);
        // The pause label is a fixed string resource and does not depend on the chosen plan.
        txtPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSeconds must be a decimal integer string, or this throws NumberFormatException. It
        // must also be above zero, because the progress formula divides by restDuration * 10.
        restDuration = Integer.parseInt(restSeconds);

        // Inicializar la barra de progreso y el texto del temporizador
        progressBar = view.findViewById(R.id.progressBar);
        // The bar is turned 180 degrees, so it drains toward the opposite side from the default
        // direction.
        progressBar.setRotation(180);
        // Both views are found before any countdown is created, because the tick callbacks write
        // to them.
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // init runs before the countdowns and listeners that call speak are created.
        speaker.init(getContext());

        // The multiplication runs in int arithmetic before widening to long, so restDuration must
        // stay below about 2,147,483 seconds.
        long totalTimeInMillis = restDuration  * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pausing only sets the flag. The running countdown cancels itself at its next
                // tick, and remainingMillis keeps the last value for play.
                paused = true;

                // Spoken cues follow the "voz" switch and are on by default.
                if (prefs.getBoolean("voz", true)) {
                    String sound = getResources().getString(R.string.sn_pause);
                    // The spoken cue is the only feedback here; the timer text and bar simply stop
                    // changing.
                    speaker.speak(sound);
                }
            }
        });

        // Back button: leaves this screen for the timer screen instead of counting down.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                // skipped and paused both stop the running ticker on its next tick, at most 100 ms
                // later.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    // previousExerciseName comes from the same plan branch as the title, so it
                    // names the plan's exercise before this rest.
                    speaker.speak(previousExerciseName);
                }

                // Stepping back speaks the previous exercise's name and replaces this screen with
                // the timer screen.
                showFragment(new ExerciseTimerFragment());
            }
        });

        // Forward button: goes to the same screen the countdown reaches on finish, but without the
        // beep and without clearing the progress bar.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                // Setting skipped means the countdown still running neither ticks nor reaches
                // showFragment a second time after this transition.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle);
                }
                // The new exercise screen replaces this fragment in content_main, the same target
                // as the finish path.
                showFragment(new ExerciseFragment14());
            }
        });

        // Play is the only control that resumes. It always builds a new countdown rather than
        // resuming the old one.
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cue is spoken before the flags change, so it plays even if the restart
                // starts from 0.
                if (prefs.getBoolean("voz", true)) {
                    String sound = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sound);
                }

                // Both flags must be false before the new countdown is built; otherwise its first
                // tick would see them and cancel it at once.
                paused = false;
                skipped = false;

                // Play restarts from the last value saved by a running tick. If no tick has stored
                // a value yet, this is 0.
                long remainingTime = remainingMillis;  // Obtener el tiempo restante en milisegundos

                // Tapping play while a countdown still runs cancels it here. The new one starts
                // from the last stored tick, so at most about 100 ms is repeated. For example,
                // with 12040 ms stored the restart counts from 12040 ms again.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms tick as the first countdown, and the callbacks below repeat its
                // logic, so a change to one should be made to both.
                countdown = new TickCountdown(remainingTime, 100){

                    @Override
                    public void onFinish() {
                        // A countdown that finishes after pause, back or forward does nothing, so
                        // only an uninterrupted run advances the screen.
                        if (paused || skipped) return;

                        // Beep first, then the spoken title, the same order as in the first
                        // countdown.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(exerciseTitle);
                        }
                        // Clears any value the last tick left above zero before the screen
                        // changes.
                        progressBar.setProgress(0);
                        // The flags are not checked here, so this depends on a cancelled countdown
                        // not reaching onFinish.
                        showFragment(new ExerciseFragment14());
                    }

                    // Each tick either cancels because of the flags or updates text, bar and
                    // remainingMillis together; a cancelled tick writes nothing.
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // The flags are checked on every tick, so a pause takes effect within one
                        // 100 ms interval.
                        if (paused || skipped) {
                            cancel();  // Detener el temporizador si el fragmento está en pausa
                        } else {

                            // Actualizar el texto del temporizador con el tiempo restante en segundos
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Actualizar la barra de progreso en función del tiempo restante
                            int progress = (int) (millisUntilFinished / (restDuration * 10));
                            // The divisor still uses the full restDuration, not the restarted
                            // length, so the bar continues from where it stopped. For example,
                            // resuming at 12000 ms of a 30 s rest gives 12000 / 300 = 40, not 100.
                            progressBar.setProgress(progress);

                            // Guardar el tiempo restante para la próxima vez que se reanude
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                // Start is called only after the flags are cleared and the old countdown is
                // cancelled.
                countdown.start();
            }
        });

        // The first countdown starts as soon as the view is built, using the full rest time and a
        // 100 ms tick.
        countdown = new TickCountdown(totalTimeInMillis, 100){

            // Runs when the first countdown ends without having been cancelled.
            @Override
            public void onFinish() {
                // If paused or skipped is set when time runs out, nothing happens; the screen
                // stays until play or a navigation button.
                if (paused || skipped) return;

                // The beep follows the "pito" switch and is on by default.
                if (prefs.getBoolean("pito", true)) {
                    // getContext() gives the host context here; the alert uses it to play the
                    // beep.
                    AlertSound.playAlert(getContext());
                }

                // Announces the exercise that is about to start, which the title view already
                // shows.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle);
                }

                // The bar is cleared because the last tick can leave it above zero. For example,
                // with 30 s of rest, 80 ms left gives 80 / 300 = 0, but 350 ms left gives 1.
                progressBar.setProgress(0);

                // Only a full, uninterrupted run of the first countdown reaches this transition to
                // the exercise screen.
                showFragment(new ExerciseFragment14());
            }

            // Each tick either stops the timer or refreshes the text and bar and stores the time
            // left for a later play.
            @Override
            public void onTick(long millisUntilFinished) {

                // A cancelled tick does not update remainingMillis, so the saved value is the one
                // from the last tick before the pause.
                if (paused || skipped) {
                    // The cancel comes from inside the countdown itself, so the outer countdown
                    // field still holds this stopped instance until play replaces it.
                    cancel();  // Detener el temporizador si el fragmento está en pausa
                } else {

                    // Actualizar el texto del temporizador con el tiempo restante en segundos
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Actualizar la barra de progreso en función del tiempo restante
                    int progress = (int) (millisUntilFinished / (restDuration * 10));
                    // The value above is the percent of rest time left. With a 30 s rest the
                    // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50. The text uses
                    // integer division, so 2999 ms shows "2" and the final second shows "0".
                    progressBar.setProgress(progress);

                    // Guardar el tiempo restante para la próxima vez que se reanude
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // The first countdown starts with the full rest time; play never uses totalTimeInMillis.
        countdown.start();

        // The view is returned with the countdown already running and all listeners attached.
        return view;
    }

    /**
     * Replaces whatever occupies content_main in the parent fragment manager with the given
     * fragment. Despite its name, the parameter is a Fragment, not a View.
     */
    public void showFragment(Fragment view) {
        // This is the manager that holds this fragment, so replacing content_main there removes
        // this rest screen when it sits in that container.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes every fragment currently in content_main for this manager before adding
        // the new one, so this screen is not kept underneath.
        fragmentTransaction.replace(R.id.content_main, view);
        // The commit is scheduled rather than run at once. It also throws IllegalStateException if
        // it happens after the host activity has saved its state.
        fragmentTransaction.commit();
    }
}

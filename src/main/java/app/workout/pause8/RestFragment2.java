/*
 * Rest screen between the first and second exercise of the selected workout plan. It reads the
 * act01 to act10 flags from the "Workout" preferences and copies the upcoming exercise's title,
 * description, gif, video and rest length from the matching plan class. It then runs a countdown
 * with 100 ms ticks that updates a timer label and a rotated progress bar. The enPausa and skip
 * fields are the only link between the buttons and the countdown: pause, info, back, forward and
 * onPause raise them, the running TickCountdown cancels itself on its next tick, and continue
 * clears them and starts a new countdown from timeLeft. An uninterrupted finish beeps and speaks
 * if enabled, then navigateTo shows QuarotiaExerciseTwoFragment.
 */
package app.workout.pause8;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import exercise.ui3.ExerciseTimerFragment;
import exercise.ui3.QuarotiaExerciseTwoFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Each instance handles one rest period. onCreateView writes all fields, and the click listeners
 * and countdown callbacks only read or update them afterwards.
 */
public class RestFragment2 extends Fragment  {

    /**
     * Written on every tick that is not paused, and set to 0 when a countdown finishes normally.
     */
    private ProgressBar progressBar;
    private TextView timerView;
    /**
     * Created and initialised in onCreateView before any listener can call speak on it.
     */
    private TextToSpeaker advertencia = null;

    /**
     * Read by both countdowns on every tick and in onFinish. Only the continue button sets it back
     * to false.
     */
    private boolean enPausa = false;
    /**
     * Only the back and forward buttons set this, so it marks leaving the screen rather than a
     * plain pause. Continue clears it along with enPausa.
     */
    private boolean skip = false;
    /**
     * Holds the last remaining time from a tick that was not paused. It starts at 0, so if
     * continue is pressed before any tick has run, the resumed countdown is given 0 ms.
     */
    private long timeLeft = 0;
    /**
     * Null until onCreateView finds a true act flag. It is used only as the text spoken by the
     * back button.
     */
    String previousTitle;
    /**
     * Shown as the heading, spoken on forward and on finish, and sent to the detail screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * This is static, so it is shared by every instance and overwritten each time a view is
     * created.
     */
    public static String durationText;
    private GifImageView gifView;
    /**
     * Parsed once from durationText. Both countdowns use it as the progress divisor, so a resumed
     * countdown still measures against the full rest length.
     */
    private int durationSeconds;

    /**
     * The "voz" and "pito" keys are read again at each event, so a changed setting takes effect
     * without recreating the view.
     */
    private SharedPreferences preferencias;
    /**
     * Holds the countdown started most recently. Continue cancels it before assigning a new one,
     * so only the newest countdown is referenced.
     */
    private TickCountdown countdownTimer;

    /**
     * Picks the plan, fills the views, wires five listeners, and starts the first countdown before
     * returning the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Infla la vista del fragmento
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // Flags are checked in order act01 to act10 and the first true one wins. act01 defaults to
        // true, so Act01TMix is used when nothing has been stored.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", 0);
        // Only element 0 of each one-element array is ever read.
        boolean[] ACT01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] ACT02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] ACT03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] ACT04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] ACT05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] ACT06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] ACT07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] ACT08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] ACT09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] ACT10 = {workoutPrefs.getBoolean("act10", false)};

        // Each plan gives its first exercise as the one behind (back button) and its second as the
        // one coming up after this pause. If no flag is true, these fields stay null and
        // durationText keeps whatever the static last held.
        if (ACT01[0]) {
            previousTitle = Act01TMix.title01;
            title = Act01TMix.title02;
            description = Act01TMix.desc02;
            gifUrl = Act01TMix.gif02;
            videoUrl = Act01TMix.video02;
            // The rest length comes as a String and is parsed into durationSeconds further down.
            durationText = (Act01TMix.restSeconds);
        } else if (ACT02[0]) {
            previousTitle = Act02TMix.title1;
            title = Act02TMix.title2;
            description = Act02TMix.desc2;
            gifUrl = Act02TMix.gif2;
            videoUrl = Act02TMix.video2;
            durationText = (Act02TMix.restSeconds);
        } else if (ACT03[0]) {
            previousTitle = Act03TMix.ex1Title;
            title = Act03TMix.ex2Title;
            description = Act03TMix.ex2Desc;
            gifUrl = Act03TMix.ex2Gif;
            videoUrl = Act03TMix.ex2Video;
            durationText = (Act03TMix.restSeconds);
        } else if (ACT04[0]) {
            previousTitle = Act04TMix.title1;
            title = Act04TMix.title2;
            description = Act04TMix.desc2;
            gifUrl = Act04TMix.gif2;
            videoUrl = Act04TMix.video2;
            durationText = (Act04TMix.restSeconds);
        } else if (ACT05[0]) {
            previousTitle = Act05TMix.exercise1Title;
            title = Act05TMix.exercise2Title;
            description = Act05TMix.exercise2Desc;
            gifUrl = Act05TMix.exercise2Gif;
            videoUrl = Act05TMix.exercise2Video;
            durationText = (Act05TMix.restSeconds);
        } else if (ACT06[0]) {
            previousTitle = Act06TMix.exerciseTitle1;
            title  = Act06TMix.exerciseTitle2;
            description = Act06TMix.exerciseDesc2;
            gifUrl = Act06TMix.exerciseGif2;
            videoUrl = Act06TMix.exerciseVideo2;
            durationText = (Act06TMix.restSeconds);
        } else if (ACT07[0]) {
            previousTitle = Act07TMix.exerciseTitle1;
            title = Act07TMix.exerciseTitle2;
            description = Act07TMix.exerciseDesc2;
            gifUrl = Act07TMix.exerciseGif2;;
            videoUrl = Act07TMix.exerciseVideo2;
            durationText = (Act07TMix.restSeconds);
        } else if (ACT08[0]) {
            previousTitle = Act08TMix.title1;
            title = Act08TMix.title2;
            description = Act08TMix.desc2;
            gifUrl = Act08TMix.gif2;
            videoUrl = Act08TMix.video2;
            durationText = (Act08TMix.restSeconds);
        } else if (ACT09[0]) {
            previousTitle = Act09TMix.exerciseTitle1;
            title = Act09TMix.exerciseTitle2;
            description = Act09TMix.exerciseDesc2;
            gifUrl = Act09TMix.exerciseGif2;
            videoUrl = Act09TMix.exerciseVideo2;
            durationText = (Act09TMix.restSeconds);
        } else if (ACT10[0]) {
            previousTitle = Act10TMix.exercise1Title;
            title = Act10TMix.exercise2Title;
            description = Act10TMix.exercise2Desc;
            gifUrl = Act10TMix.exercise2Gif;
            videoUrl = Act10TMix.exercise2Video;
            durationText = (Act10TMix.restSeconds);
        }

        TextView tituloE = view.findViewById(R.id.titulo);
        // The heading shows the upcoming exercise, not the one just finished.
        tituloE.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide binds the request to this fragment's lifecycle and loads the gif asynchronously.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView icono2E = view.findViewById(R.id.ejer2);
        icono2E.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN replaces the icon's colour with the dark red, keeping only its shape from the
        // drawable's alpha.
        icono2E.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // The layout's params object is edited in place before the view is first measured.
        ViewGroup.LayoutParams params = icono2E.getLayoutParams();
        params.height = 100; // Establece el nuevo alto en píxeles

        LinearLayout detalle = view.findViewById(R.id.info);
        detalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pausing makes the running countdown cancel itself on its next tick while the
                // detail screen is open.
                enPausa = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // All four extras describe the upcoming exercise, using the keys "titulo", "desc",
                // "gif" and "video".
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView label = view.findViewById(R.id.textPausa);
        // The label shows the R.string.preparate text throughout the rest period.
        label.setText(R.string.preparate);
        // Fetched here, before any listener or countdown that reads "voz" or "pito" can run.
        preferencias = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must be a decimal count of seconds. Integer.parseInt throws on null or any
        // other text. durationSeconds must not be zero, because the progress calculation divides
        // by it.
        durationSeconds = Integer.parseInt(durationText);
        progressBar = view.findViewById(R.id.progressBar);
        // The bar is turned 180 degrees so it empties toward the opposite end from the default.
        progressBar.setRotation(180);
        timerView = view.findViewById(R.id.timer);
        advertencia = new TextToSpeaker();
        // init receives the fragment's context, so this must run while the fragment is attached.
        advertencia.init(getContext());
        // The multiplication is done in int and then widened to long. For example, 20 s gives
        // 20000 ms.
        long duration = durationSeconds * 1000;

        ImageView salir = view.findViewById(R.id.pausa);
        // Pause button. It neither cancels the countdown directly nor navigates.
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only raises the flag. The countdown stops within one 100 ms tick, and
                // timeLeft keeps the last remaining time for resuming.
                enPausa = true;
                // The voice setting defaults to on when the key is missing.
                if (preferencias.getBoolean("voz", true)) {
                    String onPause = getResources().getString(R.string.sn_pause);
                    advertencia.speak(onPause);
                }
            }
        });

        // Imagen de regresar:
        ImageView regresar = view.findViewById(R.id.left);
        regresar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enPausa = true;
                // skip, together with enPausa, makes the running countdown cancel on its next tick
                // after leaving this screen.
                skip = true;
                if (preferencias.getBoolean("voz", true)) {
                    // This local shadows the field, so the previous exercise's title is spoken,
                    // not the current one.
                    String title = previousTitle;
                    advertencia.speak(title);
                }
                // Back leads to ExerciseTimerFragment, the screen before this rest.
                navigateTo(new ExerciseTimerFragment());
            }
        });

        // Imagen de continuar
        ImageView continuar = view.findViewById(R.id.right);
        // Forward skips the remaining rest and goes to the same screen that an uninterrupted
        // finish leads to.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enPausa = true;
                skip = true;
                if (preferencias.getBoolean("voz", true)) {
                    String continuar = title;
                    advertencia.speak(continuar);
                }
                // Because skip is already set, the cancelled countdown cannot also navigate from
                // onTick or onFinish.
                navigateTo(new QuarotiaExerciseTwoFragment());
            }
        });

        ImageView continueButton = view.findViewById(R.id.continuar);
        // Continue button. It resumes after a pause, after returning from the detail screen, or
        // after onPause.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferencias.getBoolean("voz", true)) {
                    String onPause = getResources().getString(R.string.sn_weiter);
                    advertencia.speak(onPause);
                }
                // Both flags are cleared before the new countdown starts, or its first tick would
                // cancel it at once.
                enPausa = false;
                skip = false;
                // Counting restarts from the last remaining time recorded by a tick. This replaces
                // the original countdown, which cancelled itself when paused.
                long resume = timeLeft;
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                countdownTimer = new TickCountdown(resume, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // This is the same check as in the first countdown, so a later pause or
                        // exit stops this countdown too.
                        if (enPausa || skip) {
                            this.cancel();
                        } else {
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // This gives the percentage of the rest period still left. With 20 s
                            // total and 15000 ms left, 15000 / (20 * 10) = 75.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            timeLeft = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag raised after the last tick still prevents the sound, speech and
                        // navigation.
                        if (enPausa || skip) return;
                        if (preferencias.getBoolean("pito", true)) {
                            // getContext is called here on the finish callback and passed to the
                            // alert player.
                            AlertSound.playAlert(getContext());
                        }
                        if (preferencias.getBoolean("voz", true)) {
                            String title = RestFragment2.this.title;
                            advertencia.speak(title);
                        }
                        progressBar.setProgress(0);
                        // The destination matches the forward button, so finishing and skipping
                        // lead to the same screen.
                        navigateTo(new QuarotiaExerciseTwoFragment());
                    }
                };
                countdownTimer.start();
            }
        });

        // This first countdown starts as soon as the view is built, with the full duration and a
        // 100 ms interval.
        countdownTimer = new TickCountdown(duration, 100) {

            @Override
            public void onFinish() {
                if (enPausa || skip) return;

                // A missing "pito" or "voz" setting counts as on.
                if (preferencias.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferencias.getBoolean("voz", true)) {
                    // The qualifier is required. The new local title is already in scope inside
                    // its own initializer.
                    String title = RestFragment2.this.title;
                    advertencia.speak(title);
                }

                // La cuenta regresiva ha terminado
                progressBar.setProgress(0);
                navigateTo(new QuarotiaExerciseTwoFragment());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Every exit sets enPausa or skip, so on an exit this check is what stops the
                // ticks.
                if (enPausa || skip) {
                    this.cancel();
                } else {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    // With 20 s total, 19950 ms left gives 19950 / 200 = 99, because the integer
                    // division truncates.
                    progressBar.setProgress(progress);
                    timeLeft = millisUntilFinished;
                }
            }
        };
        countdownTimer.start();

        // Retorno de la vista del fragmento
        return view;
    }

    /**
     * Nothing in this class clears enPausa when the fragment resumes. After returning from the
     * detail screen or another app, the countdown stays stopped until continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Sets enPausa so a running countdown cancels itself on its next tick.
        enPausa = true;
    }

    /**
     * Only forwards to the superclass and adds no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only forwards to the superclass. The countdown is stopped by the onPause flag, not here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here: both countdown finishes and the back and
     * forward buttons. The target is placed in R.id.content_main.
     */
    public void navigateTo(Fragment fragment) {
        // Uses the parent fragment manager, so the target must be a container id in the host
        // layout.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit is asynchronous, so the replacement happens after the current click or timer
        // callback returns.
        transaction.commit();
    }
}

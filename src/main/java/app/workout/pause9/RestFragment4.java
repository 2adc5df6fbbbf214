/*
 * Runs the rest pause that comes before the next exercise. Flags in the "Workout" preferences
 * choose one of eighteen entry classes, and that entry's static fields supply the names,
 * animation, video and rest time. A TickCountdown with a 100 ms interval updates the timer text
 * and progress bar. When it finishes, it plays an alert, speaks the next name and swaps in
 * ExerciseFragment9. The click listeners and both countdowns share the paused and skipped flags:
 * any countdown stops at its next tick once either flag is set, and only the continuar button
 * clears them and builds a fresh countdown from remainingMillis.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise19.ExerciseFragment8;
import app.exercise19.ExerciseFragment9;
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
 * Rest screen shown before an exercise. It counts down the selected entry's rest seconds, then
 * replaces itself with ExerciseFragment9. The left arrow goes to ExerciseFragment8 and the right
 * arrow skips ahead to ExerciseFragment9.
 */
public class RestFragment4 extends Fragment {
    /**
     * These fields are filled only by the entry branch in onCreateView, so they stay null when no
     * flag is true. exerciseTitle is shown and spoken as the next exercise, and prevExerciseName
     * is spoken only by the left arrow.
     */
    String exerciseTitle, exerciseDesc, exerciseGif, exerciseVideo, prevExerciseName;
    /**
     * Static, so it is shared by every instance and readable from other classes. It holds the rest
     * time of whichever instance assigned it last.
     */
    public static String restSecondsText;
    /**
     * Default preferences, which are separate from the "Workout" file. Only the "voz" (speech) and
     * "pito" (alert sound) flags are read from them.
     */
    private SharedPreferences preferences;
    private ProgressBar progressBar;
    /**
     * The same value sets the starting length of the first countdown and divides every progress
     * calculation, so both stay tied to one rest period.
     */
    private int restSeconds;
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause, info and arrow buttons and by onPause. It is cleared only by the continuar
     * button.
     */
    private boolean paused = false;
    /**
     * Set only by the arrows, which leave this screen. Like paused, it makes the countdown cancel
     * itself and blocks onFinish from navigating again.
     */
    private boolean skipped = false;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Remaining time as of the last running tick, used as the start of a resumed countdown. It is
     * 0 until the first tick.
     */
    private long remainingMillis = 0;
    /**
     * Always refers to the most recently started countdown. The continuar button cancels this one
     * before replacing it, so two live countdowns never update the same views.
     */
    private TickCountdown tickCountdown;

    /**
     * Order matters here. The entry is chosen first, because every later view and timer setting
     * reads the fields it fills. The first countdown is started just before the view is returned,
     * so a new countdown starts every time the view is created.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Obtener el workoutPrefs compartido
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only element 0 of each array is read. act01 defaults to true, so with no stored flags
        // the first entry is used, and the chain below takes the first true flag from 01 to 18.
        // Several true flags therefore resolve to the lowest number. If no flag is true, nothing
        // is assigned, and the static restSecondsText keeps whatever an earlier assignment left in
        // it.
        boolean[] act01value = {workoutPrefs.getBoolean("act01", true)};
        // Only these seventeen flags and act01 are consulted. An entry beyond act18 has no effect
        // until a flag read and a branch are added together.
        boolean[] act02value = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03value = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04value = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05value = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06value = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07value = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08value = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09value = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10value = {workoutPrefs.getBoolean("act10", false)};
        boolean[] act11value = {workoutPrefs.getBoolean("act11", false)};
        boolean[] act12value = {workoutPrefs.getBoolean("act12", false)};
        boolean[] act13value = {workoutPrefs.getBoolean("act13", false)};
        boolean[] act14value = {workoutPrefs.getBoolean("act14", false)};
        boolean[] act15value = {workoutPrefs.getBoolean("act15", false)};
        boolean[] act16value = {workoutPrefs.getBoolean("act16", false)};
        boolean[] act17value = {workoutPrefs.getBoolean("act17", false)};
        boolean[] act18value = {workoutPrefs.getBoolean("act18", false)};

        // Verificar si hay un ejercicio seleccionado
        if (act01value[0]) {
            prevExerciseName = Act01WEq.exerciseTitle2;
            exerciseTitle = Act01WEq.exerciseTitle3;
            exerciseDesc = Act01WEq.exerciseDesc3;
            exerciseGif = Act01WEq.exerciseGif3;
            exerciseVideo = Act01WEq.exerciseVideo3;
            // This write goes to the static field, so any other code reading
            // RestFragment4.restSecondsText sees this entry's value from now on.
            restSecondsText = Act01WEq.restSeconds;
        }
        else if (act02value[0]) {
            prevExerciseName = Act02WEq.exerciseTitle2;
            exerciseTitle = Act02WEq.exerciseTitle3;
            exerciseDesc = Act02WEq.exerciseDesc3;
            exerciseGif = Act02WEq.exerciseGif3;
            exerciseVideo = Act02WEq.exerciseVideo3;
            restSecondsText = Act02WEq.restSeconds;
        }
        else if (act03value[0]) {
            // Each branch copies the same six roles from a different class, but the member names
            // differ from class to class. A new or changed entry needs its own branch, checked
            // against that class's actual member names.
            prevExerciseName = Act03WEq.titleEx2;
            exerciseTitle = Act03WEq.titleEx3;
            exerciseDesc = Act03WEq.descEx3;
            exerciseGif = Act03WEq.gifEx3;
            exerciseVideo = Act03WEq.videoEx3;
            restSecondsText = Act03WEq.timeRest;
        }

        else if (act04value[0]) {
            prevExerciseName = Act04WEq.exercise2Title;
            exerciseTitle = Act04WEq.exercise3Title;
            exerciseDesc = Act04WEq.exercise3Desc;
            exerciseGif = Act04WEq.exercise3Gif;
            exerciseVideo = Act04WEq.exercise3Video;
            restSecondsText = Act04WEq.restSeconds;

        }
        else if (act05value[0]) {
            prevExerciseName = Act05WEq.title02;
            exerciseTitle = Act05WEq.title03;
            exerciseDesc = Act05WEq.desc03;
            exerciseGif = Act05WEq.gif03;
            exerciseVideo = Act05WEq.video03;
            restSecondsText = Act05WEq.restSecs;

        }
        else if (act06value[0]) {
            prevExerciseName = Act06WEq.exercise2Title;
            exerciseTitle = Act06WEq.exercise3Title;
            exerciseDesc = Act06WEq.exercise3Desc;
            exerciseGif = Act06WEq.exercise3Gif;
            exerciseVideo = Act06WEq.exercise3Video;
            restSecondsText = Act06WEq.restSeconds;


        }
        else if (act07value[0]) {
            prevExerciseName = Act07WEq.exerciseTitle2;
            exerciseTitle = Act07WEq.exerciseTitle3;
            exerciseDesc = Act07WEq.exerciseDesc3;
            exerciseGif = Act07WEq.exerciseGif3;
            exerciseVideo = Act07WEq.exerciseVideo3;
            restSecondsText = Act07WEq.restSeconds;


        }
        else if (act08value[0]) {
            prevExerciseName = Act08WEq.exerciseTitle2;
            exerciseTitle = Act08WEq.exerciseTitle3;
            exerciseDesc = Act08WEq.exerciseDesc3;
            exerciseGif = Act08WEq.exerciseGif3;
            exerciseVideo = Act08WEq.exerciseVideo3;
            restSecondsText = Act08WEq.restSecs;

        }
        else if (act09value[0]) {
            prevExerciseName = Act09WEq.exercise2Title;
            exerciseTitle = Act09WEq.exercise3Title;
            exerciseDesc = Act09WEq.exercise3Description;
            exerciseGif = Act09WEq.exercise3Gif;
            exerciseVideo = Act09WEq.exercise3Video;
            restSecondsText = Act09WEq.restSeconds;


        }
        else if (act10value[0]) {
            prevExerciseName = Act10WEq.exerciseTitle2;
            exerciseTitle = Act10WEq.exerciseTitle3;
            exerciseDesc = Act10WEq.exerciseDesc3;
            exerciseGif = Act10WEq.exerciseGif3;
            exerciseVideo = Act10WEq.exerciseVideo3;
            restSecondsText = Act10WEq.restSeconds;


        }
        else if (act11value[0]) {
            prevExerciseName = Act11WEq.exerciseTitle2;
            exerciseTitle = Act11WEq.exerciseTitle3;
            exerciseDesc = Act11WEq.exerciseDesc3;
            exerciseGif = Act11WEq.exerciseGif3;
            exerciseVideo = Act11WEq.exerciseVideo3;
            restSecondsText = Act11WEq.restSeconds;


        }
        else if (act12value[0]) {
            prevExerciseName = Act12WEq.exerciseTitle2;
            exerciseTitle = Act12WEq.exerciseTitle3;
            exerciseDesc = Act12WEq.exerciseDesc3;
            exerciseGif = Act12WEq.exerciseGif3;
            exerciseVideo = Act12WEq.exerciseVideo3;
            restSecondsText = Act12WEq.restSecs;


        }
        else if (act13value[0]) {
            prevExerciseName = Act13WEq.exerciseTitle2;
            exerciseTitle = Act13WEq.exerciseTitle3;
            exerciseDesc = Act13WEq.exerciseDesc3;
            exerciseGif = Act13WEq.exerciseGif3;
            exerciseVideo = Act13WEq.exerciseVideo3;
            restSecondsText = Act13WEq.restSecondsText;


        }
        else if (act14value[0]) {
            prevExerciseName = Act14WEq.title2;
            exerciseTitle = Act14WEq.title3;
            exerciseDesc = Act14WEq.desc3;
            exerciseGif = Act14WEq.gif3;
            exerciseVideo = Act14WEq.video3;
            restSecondsText = Act14WEq.timeRest;


        }
        else if (act15value[0]) {
            prevExerciseName = Act15WEq.exercise02Title;
            exerciseTitle = Act15WEq.exercise03Title;
            exerciseDesc = Act15WEq.exercise03Desc;
            exerciseGif = Act15WEq.exercise03Gif;
            exerciseVideo = Act15WEq.exercise03Video;
            restSecondsText = Act15WEq.restSecs;


        }
        else if (act16value[0]) {
            prevExerciseName = Act16WEq.title2;
            exerciseTitle = Act16WEq.title3;
            exerciseDesc = Act16WEq.desc3;
            exerciseGif = Act16WEq.gif3;
            exerciseVideo = Act16WEq.video3;
            restSecondsText = Act16WEq.restSeconds;


        }
        else if (act17value[0]) {
            prevExerciseName = Act17WEq.exerciseTitle2;
            exerciseTitle = Act17WEq.exerciseTitle3;
            exerciseDesc = Act17WEq.exerciseDesc3;
            exerciseGif = Act17WEq.exerciseGif3;
            exerciseVideo = Act17WEq.exerciseVideo3;
            restSecondsText = Act17WEq.restSecs;


        }
        else if (act18value[0]) {
            prevExerciseName = Act18WEq.exercise2Title;
            exerciseTitle = Act18WEq.exercise3Title;
            exerciseDesc = Act18WEq.exercise3Desc;
            exerciseGif = Act18WEq.exercise3Gif;
            exerciseVideo = Act18WEq.exercise3Video;
            restSecondsText = Act18WEq.restSeconds;


        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the URL or path in exerciseGif asynchronously. Because the request is bound
        // to this fragment with with(this), it follows the fragment's lifecycle rather than the
        // activity's.
        Glide.with(this).load(exerciseGif).into(gifView);

        ImageView ejer3 = view.findViewById(R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colours with the single dark red from
        // resources.
        ejer3.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in raw pixels, not dp, so the on-screen size varies with screen
        // density.
        ejer3.getLayoutParams().height = 100;

        // Set the click listener for the LinearLayout
        String ejercicioTitulo = exerciseTitle;
        // These locals shadow the fields. The info listener sends the values captured here, so
        // later changes to the fields do not reach the extras.
        String ejercicioDesc = exerciseDesc;
        String exerciseGif = RestFragment4.this.exerciseGif;
        String exerciseVideo = RestFragment4.this.exerciseVideo;
        LinearLayout info = view.findViewById(R.id.info);
        // Opening the detail screen pauses the countdown, so the rest does not run out behind the
        // other activity. The countdown stays stopped on return until continuar is pressed.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the workout
                paused = true;
                // Start the detail activity
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // These key strings are the only link between the values sent here and what the
                // started activity reads from its intent.
                intent.putExtra("titulo", ejercicioTitulo);
                intent.putExtra("desc", ejercicioDesc);
                intent.putExtra("gif", exerciseGif);
                intent.putExtra("video", exerciseVideo);
                startActivity(intent);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        // Only this label is set from a string resource; the title text comes from the selected
        // entry.
        textPausa.setText(R.string.preparate);

        // Initialize the preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Rest time in seconds of the selected exercise
        restSeconds = Integer.parseInt(restSecondsText);

        // The progress is driven only by the countdown callbacks, not by the layout's initial
        // value.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the fill is drawn from the opposite end, and the bar visibly drains as the
        // time runs down.
        progressBar.setRotation(180.0f);

        timerText = view.findViewById(R.id.timer);

        // Initialize the speechHelper
        speechHelper = new TextToSpeaker();
        // Initialised before any listener or countdown can call speak, since all speak calls
        // happen only in callbacks that run after this method.
        speechHelper.init(getContext());

        // restSeconds is parsed from restSecondsText, which must hold decimal digits. A null or
        // non-numeric value throws NumberFormatException before any timer exists. Example: "30"
        // gives 30000 ms.
        long timerMillis = restSeconds * 1000;

        // Set up the pause button
        ImageView pausa = view.findViewById(R.id.pausa);
        // The pause button sets only paused, not skipped. The countdown stops at its next tick
        // without navigating, and the shown time stays at the last tick.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // "voz" defaults to true when no value is saved, so speech is on for a fresh
                // install.
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(pause);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Setting skipped as well as paused makes any running countdown cancel itself.
                // Otherwise its onFinish could still replace the fragment after this navigation.
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // This local copies the field at click time, so it speaks whatever the entry
                    // branch last assigned, or null if no entry matched.
                    String prevExerciseName = RestFragment4.this.prevExerciseName;
                    speechHelper.speak(prevExerciseName);
                }
                // The left arrow goes back to ExerciseFragment8 and announces the previous
                // exercise name.
                ExerciseFragment8 fragment = new ExerciseFragment8();

                // The speak call is issued before the fragment is replaced, so the announcement
                // and the navigation happen on the same click.
                replaceFragment(fragment);
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Skipped is set before replaceFragment, so a countdown tick arriving in the
                // meantime cancels instead of updating views or finishing.
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // exerciseTitle is spoken as the name of the exercise that follows this rest.
                    String nextExerciseName = RestFragment4.this.exerciseTitle;
                    speechHelper.speak(nextExerciseName);
                }
                ExerciseFragment9 fragment = new ExerciseFragment9();

                // The target is the same fragment type that onFinish opens, so skipping ahead
                // lands where a completed rest would.
                replaceFragment(fragment);
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        // Each press builds a new countdown starting from remainingMillis. A countdown stopped by
        // the flags is never restarted; only this replacement runs.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue the workout
                if (preferences.getBoolean("voz", true)) {
                    // The announcement happens before the flags are cleared, so it plays even when
                    // the countdown was never paused.
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(weiter);
                }

                paused = false;
                // Both flags must be cleared before the new countdown is built, otherwise its
                // first tick would see them set and cancel it at once.
                skipped = false;

                // Reanudar el temporizador desde el tiempo restante
                if (tickCountdown != null) {
                    // Pressing continuar while a countdown is still running also restarts it from
                    // remainingMillis, which can roll the display back by up to one 100 ms tick.
                    tickCountdown.cancel();
                }
                // The resumed countdown length is the remaining time, but progress is still
                // divided by the full restSeconds. Example: a pause at 12400 ms in a 30 s rest
                // resumes at 12400 / 300 = 41.
                tickCountdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same rule as the first countdown: a paused or skipped state cancels it
                        // on the next tick instead of updating the screen.
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the rest period
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progress);

                            // Actualizar el tiempo restante
                            remainingMillis = millisUntilFinished;
                        }
                        else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This check is needed because a pause that arrives after the last tick
                        // has no tick left to cancel the countdown, and onFinish still runs.
                        if (paused || skipped) return;
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            String nextExerciseName = RestFragment4.this.exerciseTitle;
                            speechHelper.speak(nextExerciseName);
                        }
                        progressBar.setProgress(0);
                        ExerciseFragment9 fragment4 = new ExerciseFragment9();
                        replaceFragment(fragment4);
                    }
                };
                // This replaces the reference in tickCountdown, so a later continuar press cancels
                // this countdown rather than the original one.
                tickCountdown.start();
            }
        });

        // Start the countdown timer
        tickCountdown = new TickCountdown(timerMillis, 100) {
            // This tick rule matches the one in the continuar countdown; a change in one should be
            // mirrored in the other.
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause, skip or onPause stops this countdown at its next tick, which is at most
                // 100 ms later. The time last shown stays in remainingMillis for the continue
                // button.
                if (!paused && !skipped) {
                    // Integer division truncates. For example, 29950 ms shows 29, and any value
                    // under 1000 ms shows 0 before onFinish runs.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Remaining time as a percentage of the rest period
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);

                    // Actualizar el tiempo restante
                    remainingMillis = millisUntilFinished;
                }
                else {
                    // Cancelling from inside onTick stops further callbacks. remainingMillis keeps
                    // the previous tick's value, not this tick's.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // Both "pito" and "voz" default to true, so sound and voice are on until a
                // preference is saved as false.
                if (preferences.getBoolean("pito", true)) {
                    // The alert plays before the speech request, so with both enabled the sound
                    // comes first.
                    AlertSound.playAlert(getContext());
                }

                if (preferences.getBoolean("voz", true)) {
                    String nextExerciseName = RestFragment4.this.exerciseTitle;
                    speechHelper.speak(nextExerciseName);
                }

                // Forces the bar to read empty at the end, whatever value the last tick left.
                progressBar.setProgress(0);

                // A finished rest always leads to ExerciseFragment9, the same target as the right
                // arrow.
                ExerciseFragment9 fragment = new ExerciseFragment9();

                replaceFragment(fragment);
            }
        };

        // The countdown starts while the view is still being created, before it is attached. The
        // first ticks may therefore update views that are not yet on screen.
        tickCountdown.start();

        return view;
    }

    /**
     * This is the only lifecycle hook with behaviour. It stops the countdown through the shared
     * flag instead of cancelling it directly.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Leaving the foreground stops the countdown at its next tick. Nothing restarts it when
        // the fragment returns; the user has to press continuar.
        paused = true;
    }

    /**
     * Only calls super. Returning to the foreground does not clear paused or restart any
     * countdown.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls super. Stopping does not cancel the countdown object; the paused flag set in
     * onPause is what stops it.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * This is the single navigation path, used by both arrows and both onFinish callbacks. The new
     * fragment replaces whatever currently sits in content_main.
     */
    public void replaceFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException when this fragment is not
        // attached. Every caller therefore relies on the fragment still being attached when it
        // runs.
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // content_main of the parent fragment manager must be the container holding this fragment.
        // commit() is scheduled rather than run at once, and it throws IllegalStateException if
        // the host has already saved its state.
        transaction.replace(R.id.content_main, fragment);
        // Nothing is added to the back stack, so back navigation does not return to this rest
        // screen.
        transaction.commit();
    }
}

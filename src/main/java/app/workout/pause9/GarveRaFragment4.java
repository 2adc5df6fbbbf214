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
import image.ImageLoader;

/**
 * Rest screen shown before an exercise. It counts down the selected entry's rest seconds, then
 * replaces itself with ExerciseFragment9. The left arrow goes to ExerciseFragment8 and the right
 * arrow skips ahead to ExerciseFragment9.
 */
public class GarveRaFragment4 extends Fragment {
    String exerciseTitle, exerciseDesc, exerciseGif, exerciseVideo, prevExerciseName;
    /**
     * Static, so it is shared by every instance and readable from other classes. It holds the rest
     * time of whichever instance assigned it last.
     */
    public static String restSecondsText;
    private SharedPreferences preferences;
    private ProgressBar progressBar;
    private int restSeconds;
    private TextToSpeaker speechHelper = null;
    private boolean paused = false;
    private boolean skipped = false;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Remaining time as of the last running tick, used as the start of a resumed countdown. It is
     * 0 until the first tick.
     */
    private long remainingMillis = 0;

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
            prevExerciseName = Act01WEq.previousName;
            exerciseTitle = Act01WEq.title;
            exerciseDesc = Act01WEq.description;
            exerciseGif = Act01WEq.gif;
            exerciseVideo = Act01WEq.video;
            restSecondsText = Act01WEq.restSeconds;
        }
        else if (act02value[0]) {
            prevExerciseName = Act02WEq.previousName;
            exerciseTitle = Act02WEq.title;
            exerciseDesc = Act02WEq.description;
            exerciseGif = Act02WEq.gif;
            exerciseVideo = Act02WEq.video;
            restSecondsText = Act02WEq.restSeconds;
        }
        else if (act03value[0]) {
            prevExerciseName = Act03WEq.previousName;
            exerciseTitle = Act03WEq.title;
            exerciseDesc = Act03WEq.description;
            exerciseGif = Act03WEq.gif;
            exerciseVideo = Act03WEq.video;
            restSecondsText = Act03WEq.restSeconds;
        }

        else if (act04value[0]) {
            prevExerciseName = Act04WEq.previousName;
            exerciseTitle = Act04WEq.title;
            exerciseDesc = Act04WEq.description;
            exerciseGif = Act04WEq.gif;
            exerciseVideo = Act04WEq.video;
            restSecondsText = Act04WEq.restSeconds;

        }
        else if (act05value[0]) {
            prevExerciseName = Act05WEq.previousName;
            exerciseTitle = Act05WEq.title;
            exerciseDesc = Act05WEq.description;
            exerciseGif = Act05WEq.gif;
            exerciseVideo = Act05WEq.video;
            restSecondsText = Act05WEq.restSeconds;

        }
        else if (act06value[0]) {
            prevExerciseName = Act06WEq.previousName;
            exerciseTitle = Act06WEq.title;
            exerciseDesc = Act06WEq.description;
            exerciseGif = Act06WEq.gif;
            exerciseVideo = Act06WEq.video;
            restSecondsText = Act06WEq.restSeconds;


        }
        else if (act07value[0]) {
            prevExerciseName = Act07WEq.previousName;
            exerciseTitle = Act07WEq.title;
            exerciseDesc = Act07WEq.description;
            exerciseGif = Act07WEq.gif;
            exerciseVideo = Act07WEq.video;
            restSecondsText = Act07WEq.restSeconds;


        }
        else if (act08value[0]) {
            prevExerciseName = Act08WEq.previousName;
            exerciseTitle = Act08WEq.title;
            exerciseDesc = Act08WEq.description;
            exerciseGif = Act08WEq.gif;
            exerciseVideo = Act08WEq.video;
            restSecondsText = Act08WEq.restSeconds;

        }
        else if (act09value[0]) {
            prevExerciseName = Act09WEq.previousName;
            exerciseTitle = Act09WEq.title;
            exerciseDesc = Act09WEq.description;
            exerciseGif = Act09WEq.gif;
            exerciseVideo = Act09WEq.video;
            restSecondsText = Act09WEq.restSeconds;


        }
        else if (act10value[0]) {
            prevExerciseName = Act10WEq.previousName;
            exerciseTitle = Act10WEq.title;
            exerciseDesc = Act10WEq.description;
            exerciseGif = Act10WEq.gif;
            exerciseVideo = Act10WEq.video;
            restSecondsText = Act10WEq.restSeconds;


        }
        else if (act11value[0]) {
            prevExerciseName = Act11WEq.previousName;
            exerciseTitle = Act11WEq.title;
            exerciseDesc = Act11WEq.description;
            exerciseGif = Act11WEq.gif;
            exerciseVideo = Act11WEq.video;
            restSecondsText = Act11WEq.restSeconds;


        }
        else if (act12value[0]) {
            prevExerciseName = Act12WEq.previousName;
            exerciseTitle = Act12WEq.title;
            exerciseDesc = Act12WEq.description;
            exerciseGif = Act12WEq.gif;
            exerciseVideo = Act12WEq.video;
            restSecondsText = Act12WEq.restSeconds;


        }
        else if (act13value[0]) {
            prevExerciseName = Act13WEq.previousName;
            exerciseTitle = Act13WEq.title;
            exerciseDesc = Act13WEq.description;
            exerciseGif = Act13WEq.gif;
            exerciseVideo = Act13WEq.video;
            restSecondsText = Act13WEq.restSeconds;


        }
        else if (act14value[0]) {
            prevExerciseName = Act14WEq.previousName;
            exerciseTitle = Act14WEq.title;
            exerciseDesc = Act14WEq.description;
            exerciseGif = Act14WEq.gif;
            exerciseVideo = Act14WEq.video;
            restSecondsText = Act14WEq.restSeconds;


        }
        else if (act15value[0]) {
            prevExerciseName = Act15WEq.previousName;
            exerciseTitle = Act15WEq.title;
            exerciseDesc = Act15WEq.description;
            exerciseGif = Act15WEq.gif;
            exerciseVideo = Act15WEq.video;
            restSecondsText = Act15WEq.restSeconds;


        }
        else if (act16value[0]) {
            prevExerciseName = Act16WEq.previousName;
            exerciseTitle = Act16WEq.title;
            exerciseDesc = Act16WEq.description;
            exerciseGif = Act16WEq.gif;
            exerciseVideo = Act16WEq.video;
            restSecondsText = Act16WEq.restSeconds;


        }
        else if (act17value[0]) {
            prevExerciseName = Act17WEq.previousName;
            exerciseTitle = Act17WEq.title;
            exerciseDesc = Act17WEq.description;
            exerciseGif = Act17WEq.gif;
            exerciseVideo = Act17WEq.video;
            restSecondsText = Act17WEq.restSeconds;


        }
        else if (act18value[0]) {
            prevExerciseName = Act18WEq.previousName;
            exerciseTitle = Act18WEq.title;
            exerciseDesc = Act18WEq.description;
            exerciseGif = Act18WEq.gif;
            exerciseVideo = Act18WEq.video;
            restSecondsText = Act18WEq.restSeconds;


        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        ImageLoader.with((Fragment) this).load(exerciseGif).into(gifView);

        ImageView ejer3 = view.findViewById(R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_ejercicios);
        ejer3.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in raw pixels, not dp, so the on-screen size varies with screen
        // density.
        ejer3.getLayoutParams().height = 100;

        // Set the click listener for the LinearLayout
        String ejercicioTitulo = exerciseTitle;
        // These locals shadow the fields. The info listener sends the values captured here, so
        // later changes to the fields do not reach the extras.
        String ejercicioDesc = exerciseDesc;
        String exerciseGif = GarveRaFragment4.this.exerciseGif;
        String exerciseVideo = GarveRaFragment4.this.exerciseVideo;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the workout
                paused = true;
                // Start the detail activity
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", ejercicioTitulo);
                intent.putExtra("desc", ejercicioDesc);
                intent.putExtra("gif", exerciseGif);
                intent.putExtra("video", exerciseVideo);
                startActivity(intent);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Initialize the preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Rest time in seconds of the selected exercise
        restSeconds = Integer.parseInt(restSecondsText);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the fill is drawn from the opposite end, and the bar visibly drains as the
        // time runs down.
        progressBar.setRotation(180.0f);

        timerText = view.findViewById(R.id.timer);

        // Initialize the speechHelper
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // restSeconds is parsed from restSecondsText, which must hold decimal digits. A null or
        // non-numeric value throws NumberFormatException before any timer exists. Example: "30"
        // gives 30000 ms.
        long timerMillis = restSeconds * 1000;

        // Set up the pause button
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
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
                    String prevExerciseName = GarveRaFragment4.this.prevExerciseName;
                    speechHelper.speak(prevExerciseName);
                }
                // The left arrow goes back to ExerciseFragment8 and announces the previous
                // exercise name.
                ExerciseFragment8 fragment = new ExerciseFragment8();

                replaceFragment(fragment);
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // exerciseTitle is spoken as the name of the exercise that follows this rest.
                    String nextExerciseName = GarveRaFragment4.this.exerciseTitle;
                    speechHelper.speak(nextExerciseName);
                }
                ExerciseFragment9 fragment = new ExerciseFragment9();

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
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(weiter);
                }

                paused = false;
                skipped = false;

                // Reanudar el temporizador desde el tiempo restante
                TickCountdown tickCountdown = new TickCountdown(remainingMillis, 100) {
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
                        // After a resume, finishing plays no alert and speaks nothing. It only
                        // moves on to ExerciseFragment9.
                        ExerciseFragment9 fragment4 = new ExerciseFragment9();
                        replaceFragment(fragment4);
                    }
                };
                tickCountdown.start();
            }
        });

        // Start the countdown timer
        TickCountdown tickCountdown = new TickCountdown(timerMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A pause, skip or onPause stops this countdown at its next tick, which is at most
                // 100 ms later. The time last shown stays in remainingMillis for the continue
                // button.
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
                // Both "pito" and "voz" default to true, so sound and voice are on until a
                // preference is saved as false.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (preferences.getBoolean("voz", true)) {
                    String nextExerciseName = GarveRaFragment4.this.exerciseTitle;
                    speechHelper.speak(nextExerciseName);
                }

                // Forces the bar to read empty at the end, whatever value the last tick left.
                progressBar.setProgress(0);

                ExerciseFragment9 fragment = new ExerciseFragment9();

                replaceFragment(fragment);
            }
        };

        tickCountdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the foreground stops the countdown at its next tick. Nothing restarts it when
        // the fragment returns; the user has to press continuar.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = getParentFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // content_main of the parent fragment manager must be the container holding this fragment.
        // commit() is scheduled rather than run at once, and it throws IllegalStateException if
        // the host has already saved its state.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

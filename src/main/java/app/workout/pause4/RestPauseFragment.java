/*
 * Shows the rest screen between exercises 14 and 15 of the routine selected in the Workout
 * preferences, counting the rest time down before the fifteenth exercise starts. onCreateView
 * reads seven routine flags, copies titles, description, image and video addresses and the rest
 * text from the first routine whose flag is true, then builds the screen and starts a countdown.
 * Click handlers, the two timers and onPause coordinate only through the paused and skipped fields
 * and remainingMillis. Going back opens ExerciseTimerAltFragment3; skipping ahead or letting the
 * countdown end opens ExerciseTimerFragment4, each through replaceFragment.
 */
package app.workout.pause4;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import app.exercise13.ExerciseTimerAltFragment3;
import app.exercise13.ExerciseTimerFragment4;

public class RestPauseFragment extends Fragment {

    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Set once per onCreateView from the chosen routine; previousTitle is announced on back, title
     * on next and at the end of the rest.
     */
    String title, description, gifUrl, videoUrl, previousTitle;
    private SharedPreferences prefs;
    private GifImageView gifView;
    private int pauseSeconds;
    /**
     * Static and shared by all instances; if no routine flag is true it is not reassigned and the
     * parse below uses whatever it held before.
     */
    public static String pauseSecondsText;
    /**
     * Besides continue, which cancels the countdown it replaces, paused and skipped are the only
     * way to stop a countdown: each tick checks them and the timer cancels itself.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private TextView timerText;
    /**
     * Starts at 0 and is overwritten by every tick that runs while neither flag is set.
     */
    private long remainingMillis = 0;
    /**
     * Replaced by continue after cancelling the previous timer, so only the newest timer is kept
     * here.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,
                container, false);
        // Routine flags act01 to act07 live in the private Workout preferences file, separate from
        // the default preferences used for voz and pito.
        final SharedPreferences workoutPrefs = this.getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);
        // act01 falls back to true and the rest to false, so a fresh install uses the first
        // routine; later flags only matter when all earlier ones are false.
        final boolean[] hasAct01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] hasAct02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] hasAct03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] hasAct04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] hasAct05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] hasAct06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] hasAct07 = {workoutPrefs.getBoolean("act07", false)};
        //Muestro el Tiempo de Pausa del Próximo Ejercicio
        //PAUSA ENTRE 14(prev) Y 15(next)
        if (hasAct01[0]) {
            // Every branch pairs exercise 14 as the one just done with exercise 15 as the one
            // shown and announced here.
            previousTitle = M7_1Act.exercise14Title;
            title = M7_1Act.exercise15Title;
            description = M7_1Act.exercise15Desc;
            gifUrl = M7_1Act.exercise15Gif;
            videoUrl = M7_1Act.exercise15Video;

            // All fifteen pauses of a routine read the same rest field, so the rest time here
            // matches the other pauses of that routine.
            pauseSecondsText = M7_1Act.restSeconds;

        } else if (hasAct02[0]) {
            previousTitle = M7_2Act.title14;
            title = M7_2Act.title15;
            description = M7_2Act.desc15;
            gifUrl = M7_2Act.gifUrl15;
            videoUrl = M7_2Act.videoUrl15;

            pauseSecondsText = M7_2Act.restSecs;

        } else if (hasAct03[0]) {
            previousTitle = M7_3Act.title14;
            title = M7_3Act.title15;
            description = M7_3Act.desc15;
            gifUrl = M7_3Act.gif15;
            videoUrl = M7_3Act.video15;

            pauseSecondsText = M7_3Act.restSeconds;

        } else if (hasAct04[0]) {
            previousTitle = M7_4Act.exercise14Title;
            title = M7_4Act.exercise15Title;
            description = M7_4Act.exercise15Description;
            gifUrl = M7_4Act.exercise15Gif;
            videoUrl = M7_4Act.exercise15Video;

            pauseSecondsText = M7_4Act.restSeconds;

        } else if (hasAct05[0]) {
            previousTitle = M7_5Act.title14;
            title = M7_5Act.title15;
            description = M7_5Act.desc15;
            gifUrl = M7_5Act.gif15;
            videoUrl = M7_5Act.video15;

            pauseSecondsText = M7_5Act.restSecs;

        } else if (hasAct06[0]) {
            previousTitle = M7_6Act.exerciseTitle14;
            title = M7_6Act.exerciseTitle15;
            description = M7_6Act.exerciseDesc15;
            gifUrl = M7_6Act.exerciseGif15;
            videoUrl = M7_6Act.exerciseVideo15;

            pauseSecondsText = M7_6Act.restSeconds;

        } else if (hasAct07[0]) {
            previousTitle = M7_7Act.exercise14Title;
            title = M7_7Act.exercise15Title;
            description = M7_7Act.exercise15Desc;
            gifUrl = M7_7Act.exercise15Gif;
            videoUrl = M7_7Act.exercise15Video;

            // The seventh routine stores its rest time in timeRest rather than restSeconds or
            // restSecs.
            pauseSecondsText = M7_7Act.timeRest;
        }



        final TextView location = view.findViewById(R.id.titulo);
        location.setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        Glide.with(this) //Fragment
                .load(gifUrl)
                .into(gifView);

        ImageView ejercicioIcon15 = view.findViewById(R.id.ejer15);
        ejercicioIcon15.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it entirely in the dark red colour.
        ejercicioIcon15.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = ejercicioIcon15.getLayoutParams();
        // 100 pixels, set on the LayoutParams object the icon already holds.
        params.height = 100;

        // Locals fix the selected exercise for the info handler, which reads them only when
        // tapped.
        String titleText = title;
        String descText = description;
        String gifText = gifUrl;
        String videoText = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting paused here makes the countdown cancel itself while the detail activity
                // is open.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // Extras use the keys titulo, desc, gif and video for the upcoming exercise.
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });


        final TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);


        // Obtener acceso a las preferencias compartidas
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Convertir el texto de segundos a un valor entero
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        //CÓDIGO REGRESIVO


        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Initialised here, before any handler or timer can speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // E.g. a rest text of "20" becomes 20000 ms; the text must hold an integer or parseInt
        // throws.
        final int timeInMilliseconds = pauseSeconds * 1000;
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so the timer stops but continue can resume from
                // remainingMillis.
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }

            }
        });

        //atrás
        ImageView back = view.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Setting skipped as well as paused keeps onFinish from opening
                // ExerciseTimerFragment4 after leaving this way.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String msg = previousTitle;
                    speaker.speak(msg);
                }

                // Back opens ExerciseTimerAltFragment3 after announcing the previous exercise
                // title.
                ExerciseTimerAltFragment3 fragment = new ExerciseTimerAltFragment3();
                replaceFragment(fragment);

            }
        });

        //next
        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speaker.speak(msg);
                }

                // Next skips the rest of the pause and opens the fifteenth exercise screen.
                ExerciseTimerFragment4 fragment = new ExerciseTimerFragment4();
                replaceFragment(fragment);


            }
        });

        //continuar
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
                // Cleared first; with either flag still true the replacement timer would cancel on
                // its first tick.
                paused = false;
                skipped = false;
                final long remainingTime = remainingMillis;
                // Stops the earlier timer so the old and new timers do not both update the label
                // and bar.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from the time saved by the last tick rather than the full rest, with the
                // same finish behaviour as the first timer.
                countdown = new TickCountdown(remainingTime, 100) {
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress falls from 100 to 0: with a 20 second rest, 5000 ms left
                            // gives 5000 / 200 = 25.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished; // Guardar el tiempo restante
                        }else {
                            cancel();
                        };
                    }

                    public void onFinish() {
                        // A paused or skipped rest does not beep, speak or navigate from this
                        // timer.
                        if (paused || skipped) return;
                        // The beep plays unless pito is stored as false in the default
                        // preferences.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String msg = title;
                            speaker.speak(msg);
                        }
                        progressBar.setProgress(0);
                        ExerciseTimerFragment4 fragment = new ExerciseTimerFragment4();
                        replaceFragment(fragment);
                    }
                };
                countdown.start();


            }
        });


        // Crear un temporizador regresivo
        countdown = new TickCountdown(timeInMilliseconds, 100) {
            public void onTick(long millisUntilFinished) {
                // Actualizar el TextView con el tiempo restante
                if (!paused && !skipped) {
                    // Integer division shows whole seconds left, e.g. 1999 ms shows 1.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Actualizar el progreso
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10)); // Convertimos el tiempo en porcentaje
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guardar el tiempo restante

                }else {
                    // Self-cancel is the path by which pause, info, back, next and onPause halt
                    // this timer.
                    cancel();
                };
            }

            public void onFinish() {
                if (paused || skipped) return;
                // pito y voz
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speaker.speak(msg);
                }
                // Emptied so the bar reads zero as the next exercise screen takes over.
                progressBar.setProgress(0);


                ExerciseTimerFragment4 fragment = new ExerciseTimerFragment4();
                replaceFragment(fragment);

            }
        };
        // The rest starts counting as soon as the view is created.
        countdown.start();

        return view;

    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause sets only paused, so the timer stops on its next tick and continue can pick up
        // from remainingMillis.
        paused = true;
    }

    @Override
    public void onStart() {
        // Lifecycle overrides here only call the superclass.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void replaceFragment(Fragment fragment){
        // Every navigation from this screen goes through this method and replaces whatever
        // fragment is in content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

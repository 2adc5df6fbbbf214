/*
 * Shows one timed exercise, chosen by flags in the "Workout" preferences, and counts it down with
 * a seconds label, a progress bar and optional beep and speech. onCreateView reads its values from
 * the first enabled Act class, builds the views and listeners, and starts a countdown whose ticks
 * store remainingMillis for Continue. The paused and skipping flags, set by the buttons and
 * onPause, make the running countdown cancel itself and its onFinish return early. A finished
 * countdown or Next moves to RestFragment4 and Previous to WorkoutPauseFragment, each through
 * replaceFragment.
 */
package app.exercise5;

import android.app.Activity;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.workout4.RestFragment4;
import app.workout4.WorkoutPauseFragment;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;

public class ExerciseTimerFragment2 extends Fragment {

    /**
     * Copied by onCreateView from the selected Act class. title is shown and spoken by Previous;
     * spokenName is spoken by Next and when the countdown ends.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenName;

    /**
     * Decimal seconds string, parsed into durationSeconds. Static, so every instance of this class
     * shares it, and it keeps an earlier value when no act flag is set.
     */
    public static String duration;

    /**
     * Default preferences: "pito" gates AlertSound and "voz" gates speech, both on when unset.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;

    /**
     * Sets the length of the first countdown and stays the scale of the progress bar for every
     * later one.
     */
    private int durationSeconds;
    /**
     * Setting paused or skipping takes effect at the next onTick, which then cancels that
     * countdown, or at onFinish, which then does nothing.
     */
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * millisUntilFinished from the last tick that ran; it stays 0 until one does. Continue resumes
     * from it as is.
     */
    private long remainingMillis = 0;
    /**
     * Current countdown; Continue cancels it before creating the next one.
     */
    private TickCountdown countdown;

    // ===== CALLBACK =====
    private void onCountdownFinished() {
        // Reached through onFinish, and returns if paused or skipping was set. The bar
        // is zeroed since the last tick seldom reports 0.
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);

        // Sonido del temporizador
        if (prefs.getBoolean("pito", true)) {
            // Plays through the context at hand when the countdown ends, only with "pito" on.
            AlertSound.playAlert(getContext());
        }

        // Voz de transición a Pausa
        if (prefs.getBoolean("voz", true)) {
            // The pause string followed by spokenName.
            String txt = this.getResources().getString(R.string.pausa) + spokenName;
            speaker.speak(txt);
        }

        // Ir automáticamente a pausa
        replaceFragment(new RestFragment4());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as ExerciseTimerFragment.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // datos pasados
        SharedPreferences workoutPrefs = this.getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE);


        // act01 alone defaults to true, so when nothing is stored the first branch is taken. Each
        // one-element array is read only at index 0.
        boolean[] act01Enabled = { workoutPrefs.getBoolean("act01", true) };
        boolean[] act02Enabled = { workoutPrefs.getBoolean("act02", false) };
        boolean[] act03Enabled = { workoutPrefs.getBoolean("act03", false) };
        boolean[] act04Enabled = { workoutPrefs.getBoolean("act04", false) };
        boolean[] act05Enabled = { workoutPrefs.getBoolean("act05", false) };
        boolean[] act06Enabled = { workoutPrefs.getBoolean("act06", false) };
        boolean[] act07Enabled = { workoutPrefs.getBoolean("act07", false) };
        boolean[] act08Enabled = { workoutPrefs.getBoolean("act08", false) };
        boolean[] act09Enabled = { workoutPrefs.getBoolean("act09", false) };
        boolean[] act10Enabled = { workoutPrefs.getBoolean("act10", false) };


        // The earliest true flag decides: with act02 and act09 both set, only Act02TEq is used.
        // Every branch copies the same six kinds of value from one Act class. With no true flag
        // the instance fields stay null and the static duration keeps its previous value.
        if (act01Enabled[0]) {
            title = Act01TEq.title4;
            description = Act01TEq.desc4;
            gifUrl = Act01TEq.gifUrl4;
            videoUrl = Act01TEq.videoUrl4;
            spokenName = Act01TEq.title5;
            duration = Act01TEq.exerciseSeconds;

        } else if (act02Enabled[0]) {
            title = Act02TEq.exerciseTitle4;
            description = Act02TEq.exerciseDesc4;
            gifUrl = Act02TEq.exerciseGif4;
            videoUrl = Act02TEq.videoExercise4;
            spokenName = Act02TEq.exerciseTitle5;
            duration = Act02TEq.workSeconds;

        } else if (act03Enabled[0]) {
            title = Act03TEq.exercise4Title;
            description = Act03TEq.exercise4Desc;
            gifUrl = Act03TEq.exercise4GifUrl;
            videoUrl = Act03TEq.exercise4VideoUrl;
            spokenName = Act03TEq.exercise5Title;
            duration = Act03TEq.exerciseSeconds;

        }  else if (act04Enabled[0]) {
            title = Act04TEq.title4;
            description = Act04TEq.desc4;
            gifUrl = Act04TEq.gif4;
            videoUrl = Act04TEq.video4;
            spokenName = Act04TEq.title5;
            duration = Act04TEq.segundos1;

        }  else if (act05Enabled[0]) {
            title = Act05TEq.exerciseTitle4;
            description = Act05TEq.exerciseDesc4;
            gifUrl = Act05TEq.exerciseGif4;
            videoUrl = Act05TEq.exerciseVideo4;
            spokenName = Act05TEq.exerciseTitle5;
            duration = Act05TEq.exerciseSeconds;

        }  else if (act06Enabled[0]) {
            title = Act06TEq.exerciseTitle4;
            description = Act06TEq.exerciseDesc4;
            gifUrl = Act06TEq.exerciseGif4;
            videoUrl = Act06TEq.videoUrl4;
            spokenName = Act06TEq.exerciseTitle5;
            duration = Act06TEq.exerciseSeconds;

        }  else if (act07Enabled[0]) {
            title = Act07TEq.title4;
            description = Act07TEq.desc4;
            gifUrl = Act07TEq.gif4Url;
            videoUrl = Act07TEq.video4Url;
            spokenName = Act07TEq.title5;
            duration = Act07TEq.timeExercise;

        }  else if (act08Enabled[0]) {
            title = Act08TEq.exercise4Title;
            description = Act08TEq.exercise4Desc;
            gifUrl = Act08TEq.exercise4Gif;
            videoUrl = Act08TEq.exercise4Video;
            spokenName = Act08TEq.exercise5Title;
            duration = Act08TEq.exerciseSeconds;

        }  else if (act09Enabled[0]) {
            title = Act09TEq.exercise4Title;
            description = Act09TEq.exercise4Desc;
            gifUrl = Act09TEq.exercise4Gif;
            videoUrl = Act09TEq.exercise4Video;
            spokenName = Act09TEq.exercise5Title;
            duration = Act09TEq.workSeconds;

        }  else if (act10Enabled[0]) {
            title = Act10TEq.exerciseTitle4;
            description = Act10TEq.exerciseDesc4;
            gifUrl = Act10TEq.exerciseGif4;
            videoUrl = Act10TEq.exerciseVideo4;
            spokenName = Act10TEq.exerciseTitle5;
            duration = Act10TEq.exerciseSeconds;

        }


        TextView titulo = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        titulo.setText(title);



        // Glide.with(this) binds the GIF request to this fragment's lifecycle.
        gifView = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        // cargar GIF
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        //image
        String         titleImage=title;
        // Locals captured by the info listener, so the Intent gets the values picked in this
        // onCreateView call even if the fields change later.
        String         description2    =description;
        String         gifUrl2=gifUrl ;
        String         videoUrl2=videoUrl;

        ImageView ejer4= view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer4);
        ejer4.setImageResource(R.drawable.ic_tool_8);

        // Reducir tamaño del IconoWorkout (controla altura en píxeles)
        int newHeightPx = 100; // alto en píxeles (ajústalo si lo quieres más pequeño/grande)
        // Height is changed on the existing LayoutParams before the first layout pass.
        android.view.ViewGroup.LayoutParams lpIcono = ejer4.getLayoutParams();
        lpIcono.height = newHeightPx;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Pauses, then opens DetailActCls with the exercise data as the "titulo", "desc",
                // "gif" and "video" extras. onPause also sets paused, and nothing restarts the
                // countdown on return, so the user must press Continue.
                paused = true;
                Intent myIntentX = new Intent(getContext(), DetailActCls.class);
                myIntentX.putExtra("titulo", titleImage);
                myIntentX.putExtra("desc" ,description2);
                myIntentX.putExtra("gif" ,gifUrl2);
                myIntentX.putExtra("video" ,videoUrl2);
                startActivity(myIntentX);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when duration is null or not a plain integer, so
        // onCreateView fails. It runs before the view is returned, so the listeners always find
        // durationSeconds set.
        durationSeconds = Integer.parseInt(duration);

        // BOTON CONTINUAR
        ImageView contin = view.findViewById(R.id.continuar);
        contin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Both flags are cleared so the new countdown's ticks and onFinish are not
                // suppressed.
                paused = false;
                skipping = false;

                // Reanudar desde el último tiempo guardado
                long millisInFuture = remainingMillis;

                // millisInFuture is remainingMillis exactly as the last tick left it: paused at
                // 8300 ms, the new countdown covers 8300 ms. If no tick has run yet, it is 0. The
                // old countdown is cancelled so two never run at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisInFuture, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // The first tick after a pause or skip cancels this countdown and returns
                        // before updating remainingMillis, so the resume point is the previous
                        // tick's value.
                        if (paused || skipping) {
                            cancel();
                            return;
                        }

                        // Integer division truncates: 8300 ms shows 8.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Hundredths of the full duration still left: with durationSeconds 45 the
                        // divisor is 450, so 45000 ms gives 100 and 9000 ms gives 20. The divisor
                        // stays the full duration after a resume.
                        progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));

                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }

                };
                countdown.start();

                // Spoken once the resumed countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    String squatStr = getResources().getString(R.string.sn_weiter);
                    speaker.speak(squatStr);
                }
            }
        });

// BOTON PAUSA (solo pausar)
        ImageView pauser = view.findViewById(R.id.pausa);
        pauser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String squatStr = getResources().getString(R.string.sn_pause);
                    speaker.speak(squatStr);
                }
                // The running countdown cancels itself at its next tick, keeping remainingMillis
                // for Continue.
                paused = true; // NO salta de fragment
            }
        });

// BOTON ANTERIOR
        ImageView leftBtn = view.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipping is set along with paused so an onFinish still pending does not replace
                // the fragment a second time. The speech names title, the exercise on screen.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.pausa) + title;
                    speaker.speak(txt);
                }
                // Previous leads to WorkoutPauseFragment. Next and a finished countdown lead to
                // RestFragment4.
                replaceFragment(new WorkoutPauseFragment());
            }
        });

// BOTON SIGUIENTE
        ImageView rightBtn = view.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flags as Previous, so the running countdown cancels and its onFinish does
                // nothing after this replacement.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.pausa) + spokenName;
                    speaker.speak(txt);
                }

                replaceFragment(new RestFragment4());
            }
        });

        // Assigned before the first countdown starts, because its onTick writes to progressBar and
        // timerText.
        progressBar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated 180 degrees so the bar drains from the opposite end.
        progressBar.setRotation(180f);
        timerText = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // Set up before the first countdown, since onCountdownFinished and every button speak
        // through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // CONTADOR INICIAL
        long millisInFuture = durationSeconds * 1000;

        // Starts the full countdown as soon as the view is built; its callbacks match those
        // Continue creates.
        countdown = new TickCountdown(millisInFuture, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipping) {
                    cancel();
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));

                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }

        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any departure from the screen stops the countdown at its next tick; onStart does not
        // restart it, so the user resumes with Continue.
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

    /**
     * Replaces whatever fills R.id.content_main in the parent fragment manager. Nothing is added
     * to the back stack, and commit() applies the change asynchronously.
     */
    public void replaceFragment(Fragment fragment) {

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);

        transaction.commit();
    }
}

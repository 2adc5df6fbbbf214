/*
 * Runs a rest countdown that shows the selected mix's fourth-position exercise and then replaces
 * itself with ExerciseFragmentOne, either when time runs out or when the right arrow is pressed;
 * the left arrow goes to QuarotiaExerciseThreeFragment instead. onCreateView reads the selection
 * flags, copies that mix's static strings into fields, parses the rest length from the shared
 * static descanso and starts a TickCountdown. The timer and the click listeners share state only
 * through the userPaused and isNavigating flags and timeLeft. Listeners and onPause set the flags,
 * and each tick either cancels itself when a flag is set or records the remaining time. continuar
 * clears both flags and starts a fresh timer from timeLeft, so descanso must be assigned before it
 * is parsed and the flags must be false before any new timer ticks.
 */
package app.workout.pause8;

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
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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
import exercise.ui3.ExerciseFragmentOne;
import exercise.ui3.QuarotiaExerciseThreeFragment;

public class RestFragment4 extends Fragment {

    /**
     * Set by the pause button, the info panel, both arrows and onPause, and cleared only by
     * continuar. While it is true, each running timer cancels on its next tick and onFinish does
     * nothing.
     */
    private boolean userPaused = false;
    /**
     * Set only by the two arrow buttons and cleared by continuar. It stops the timer the same way
     * userPaused does, and it is raised just before a fragment replacement.
     */
    private boolean isNavigating = false;
    /**
     * Default preferences, read for the "voz" key that gates every spoken line and the "pito" key
     * that gates the alert sound; both count as on when unset. It is assigned in onCreateView
     * before any listener or timer can read it.
     */
    private SharedPreferences sharedPreferences;
    private ProgressBar progressBar;
    /**
     * texto holds the third-position title, which only the left arrow speaks. The other four
     * describe the exercise shown here and are sent to the detail screen. All five stay null when
     * no selection flag is true.
     */
    String titulo, desc, gif, video, texto;
    /**
     * Rest length in seconds, parsed from descanso. It scales both the countdown length and the
     * progress value, so it must be positive.
     */
    private int duracion;
    /**
     * Static, so every instance shares it and the last assignment wins.
     */
    public static String descanso;
    /**
     * Milliseconds left at the last unpaused tick, written by each timer and read by continuar. It
     * is 0 until the first tick, so pressing continuar before then creates the new timer with a
     * length of 0.
     */
    private long timeLeft = 0;
    private TextToSpeaker tts = null;
    private TextView textViewTimer;
    private GifImageView gifImageView;
    /**
     * Holds whichever timer was started last. continuar cancels it before replacing it, so two
     * timers never update the views at once.
     */
    private TickCountdown countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The same pause layout is inflated by RestFragment5; this screen changes only the ejer4
        // indicator in it.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // This private "Workout" file holds the selection flags and is separate from the default
        // preferences read later for speech and sound.
        SharedPreferences prefs =getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with nothing stored the first workout
        // is chosen.
        final boolean[] act01= {prefs.getBoolean("act01",true)};
        // Each flag is wrapped in a one-element array, and only element 0 is ever read.
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};
        final boolean[] act08 = {prefs.getBoolean("act08", false)};
        final boolean[] act09 = {prefs.getBoolean("act09", false)};
        final boolean[] act10 = {prefs.getBoolean("act10", false)};


        // The first flag that is true decides which workout's strings are used. If none is true,
        // the instance fields stay null and descanso keeps whatever value was last stored in the
        // shared static.
        if (act01[0]) {
            // Each mix class names its fields differently, but every branch follows one pattern:
            // the third-position title goes to texto, and the fourth-position title, description,
            // GIF and video go to the remaining fields.
            texto =  Act01TMix.title03;
            titulo = Act01TMix.title04;
            desc = Act01TMix.desc04;
            gif = Act01TMix.gif04;
            video =Act01TMix.video04;
            // RestFragment5 reads the same restSeconds field, so both rest screens of a mix count
            // down the same length.
            descanso= Act01TMix.restSeconds;
        } else if (act02[0]) {
            texto =  Act02TMix.title3;
            titulo = Act02TMix.title4;
            desc = Act02TMix.desc4;
            gif = Act02TMix.gif4;
            video =Act02TMix.video4;
            descanso= Act02TMix.restSeconds;
        } else if (act03[0]) {
            texto =  Act03TMix.ex3Title;
            titulo = Act03TMix.ex4Title;
            desc = Act03TMix.ex4Desc;
            gif = Act03TMix.ex4Gif;
            video =Act03TMix.ex4Video;
            descanso= Act03TMix.restSeconds;
        } else if (act04[0]) {
            texto =  Act04TMix.title3;
            titulo = Act04TMix.title4;
            desc = Act04TMix.desc4;
            gif = Act04TMix.gif4;
            video =Act04TMix.video4;
            descanso= Act04TMix.restSeconds;
        } else if (act05[0]) {
            texto =  Act05TMix.exercise3Title;
            titulo = Act05TMix.exercise4Title;
            desc = Act05TMix.exercise4Desc;
            gif = Act05TMix.exercise4Gif;
            video =Act05TMix.exercise4Video;
            descanso= Act05TMix.restSeconds;
        } else if (act06[0]) {
            texto =  Act06TMix.exerciseTitle3;
            titulo = Act06TMix.exerciseTitle4;
            desc = Act06TMix.exerciseDesc4;
            gif = Act06TMix.exerciseGif4;
            video =Act06TMix.exerciseVideo4;
            descanso= Act06TMix.restSeconds;
        } else if (act07[0]) {
            texto =  Act07TMix.exerciseTitle3;
            titulo = Act07TMix.exerciseTitle4;
            desc = Act07TMix.exerciseDesc4;
            gif = Act07TMix.exerciseGif4;
            video =Act07TMix.exerciseVideo4;
            descanso= Act07TMix.restSeconds;
        } else if (act08[0]) {
            texto =  Act08TMix.title3;
            titulo = Act08TMix.title4;
            desc = Act08TMix.desc4;
            gif = Act08TMix.gif4;
            video =Act08TMix.video4;
            descanso= Act08TMix.restSeconds;
        } else if (act09[0]) {
            texto =  Act09TMix.exerciseTitle3;
            titulo = Act09TMix.exerciseTitle4;
            desc = Act09TMix.exerciseDesc4;
            gif = Act09TMix.exerciseGif4;
            video =Act09TMix.exerciseVideo4;
            descanso= Act09TMix.restSeconds;
        } else if (act10[0]) {
            texto =  Act10TMix.exercise3Title;
            titulo = Act10TMix.exercise4Title;
            desc = Act10TMix.exercise4Desc;
            gif = Act10TMix.exercise4Gif;
            video =Act10TMix.exercise4Video;
            descanso= Act10TMix.restSeconds;
        }


        TextView textViewTitulo = view.findViewById(R.id.titulo);
        // When no flag matched, titulo is null and the title label shows empty.
        textViewTitulo.setText(titulo);
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF address asynchronously into the GifImageView and ties the request to
        // this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(gif).into(gifImageView);

        ImageView ejercicio = view.findViewById(R.id.ejer4);
        ejercicio.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tinting paints every opaque pixel of the icon dark red and keeps its transparent
        // areas.
        ejercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in pixels. It is set before the first layout pass, so no relayout
        // request is needed.
        ejercicio.getLayoutParams().height = 100;

        LinearLayout layoutIcon = view.findViewById(R.id.info);
        layoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen pauses the countdown. Only the continuar button starts
                // it again.
                userPaused = true;
                // The extras carry the fourth-position fields under the keys titulo, desc, gif and
                // video. The countdown stays stopped after the user comes back from this screen.
                Intent activityGoIcon = new Intent(getContext(), DetailActCls.class);
                activityGoIcon.putExtra("titulo", titulo);
                activityGoIcon.putExtra("desc", desc);
                activityGoIcon.putExtra("gif", gif);
                activityGoIcon.putExtra("video",video);
                startActivity(activityGoIcon);
            }
        });

        TextView textView = view.findViewById(R.id.textPausa);
        textView.setText(R.string.preparate);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // descanso must hold a decimal integer string. A null or non-numeric value makes parseInt
        // throw. A value of 0 makes the progress division in onTick throw ArithmeticException.
        duracion = Integer.parseInt(descanso);
        progressBar = view.findViewById(R.id.progressBar);
        // The bar is rotated so that it empties from the opposite end as progress falls.
        progressBar.setRotation(180);
        textViewTimer = view.findViewById(R.id.timer);
        // Each view creation builds and initialises its own speaker, which all the listeners and
        // both timers share.
        tts = new TextToSpeaker();
        tts.init(getContext());
        // The product is computed in int before widening to long, so duracion must stay below
        // 2147484 seconds to avoid overflow.
        long duracionMilisegundos = duracion * 1000;

        // Pausing only sets the flag and announces the pause. The timer stops on its next tick,
        // and neither timeLeft nor the bar is touched here.
        ImageView parar = view.findViewById(R.id.pausa);
        parar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String comentario = getResources().getString(R.string.sn_pause);
                    tts.speak(comentario);
                }
            }
        });

        // Left arrow: stops the countdown through both flags and returns to
        // QuarotiaExerciseThreeFragment.
        ImageView atras = view.findViewById(R.id.left);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                // Set before the fragment is replaced, so the running timer cancels instead of
                // updating views of the screen being left.
                isNavigating = true;
                if(sharedPreferences.getBoolean("voz",true)){
                    // Going back speaks texto, the title for the third position. Going forward
                    // speaks titulo.
                    tts.speak(texto);
                }
                replaceFragment(new QuarotiaExerciseThreeFragment());
            }
        });

        // Right arrow: ends the rest early and opens ExerciseFragmentOne, announcing titulo just
        // as a completed countdown does.
        ImageView empezar = view.findViewById(R.id.right);
        empezar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                isNavigating = true;
                if(sharedPreferences.getBoolean("voz",true)){
                    tts.speak(titulo);
                }
                replaceFragment(new ExerciseFragmentOne());
            }
        });

        // continuar works whether or not the timer is paused. If a timer is still running, it is
        // cancelled and a new one restarts from the last shown time. For example, pausing with
        // 12400 ms left and then pressing continuar starts a timer of 12400 ms.
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getBoolean("voz", true)) {
                    String comentario = getResources().getString(R.string.sn_weiter);
                    tts.speak(comentario);
                }
                userPaused = false;
                // Both flags must be false, or the new timer cancels itself on its first tick.
                isNavigating = false; // Asegúrate de que esté configurado en falso

                // Continúa el temporizador desde donde se pausó
                if (countDownTimer != null) {
                    // Without this cancel, a timer started earlier could keep ticking and writing
                    // timeLeft alongside the new one.
                    countDownTimer.cancel();
                }
                // The length is timeLeft, not duracion, so time already spent is not counted
                // again.
                countDownTimer = new TickCountdown(timeLeft, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // This timer stops on its own the same way. A later pause sets the flag
                        // again, and a later resume starts a new timer from timeLeft.
                        if (!userPaused && !isNavigating) {
                            // Actualiza la interfaz de usuario y timeLeft
                            textViewTimer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same scaling as the first timer. It is based on the full duracion,
                            // not on timeLeft, so the bar continues from where it stopped rather
                            // than restarting at the top.
                            int progreso = (int) (millisUntilFinished / (duracion * 10));
                            progressBar.setProgress(progreso);
                            timeLeft = millisUntilFinished; // Actualiza el tiempo restante
                        } else {
                            cancel(); // Cancela el temporizador si el usuario ha pausado o se está navegando
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A timer that ends while paused or navigating leaves the screen as it is,
                        // so only an uninterrupted countdown moves on.
                        if (userPaused || isNavigating) return;
                        if (sharedPreferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (sharedPreferences.getBoolean("voz",true)) {
                            tts.speak(titulo);
                        }
                        progressBar.setProgress(0);
                        // Finishing opens ExerciseFragmentOne, the same target as the right arrow.
                        replaceFragment(new ExerciseFragmentOne());
                    }
                };
                countDownTimer.start();
            }
        });

        // Configura el temporizador de cuenta regresiva con la duración especificada en milisegundos
        countDownTimer = new TickCountdown(duracionMilisegundos, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing and navigating only set flags. This check cancels the timer on the next
                // tick, within about 100 ms. timeLeft keeps the last value that was shown, for
                // resuming.
                if (!userPaused && !isNavigating) {
                    // Actualiza el tiempo restante en el TextView
                    textViewTimer.setText(String.valueOf(millisUntilFinished / 1000));
                    // Calcula el progreso como un porcentaje del tiempo restante con respecto a la duración original
                    int progreso = (int) (millisUntilFinished / (duracion * 10));
                    // With duracion 30 the divisor is 300, so 30000 ms left sets 100 and 15000 ms
                    // sets 50. The value only falls as time passes.
                    progressBar.setProgress(progreso);
                    timeLeft = millisUntilFinished; // Actualiza el tiempo restante
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (userPaused || isNavigating) return;
                // Both the alert sound and speech are on unless the user has turned them off.
                if (sharedPreferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (sharedPreferences.getBoolean("voz",true)) {
                    tts.speak(titulo);
                }
                // The last tick can leave the bar at a small nonzero value, so it is cleared
                // before the screen changes.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragmentOne());
            }
        };
        // Inicia el temporizador
        countDownTimer.start();
        // The countdown is already running by this point; no later lifecycle method starts it.
        return view;
    }

    /**
     * Nothing restarts the countdown when the fragment resumes. The user must press continuar,
     * which resumes from timeLeft.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The running countdown cancels on its next tick.
        userPaused=true;

    }
    /**
     * onStart and onStop only call super and leave the timer alone.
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
     * Used by both arrows and both timers' onFinish to leave this pause screen.
     */
    public void replaceFragment(Fragment fragment){
        // The parent fragment manager is used, so the replacement happens in the container that
        // holds this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once. The onPause flag keeps
        // the timer callbacks from committing after the fragment has been paused.
        transaction.commit();
    }
}

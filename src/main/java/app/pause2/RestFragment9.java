/*
 * Drives the rest countdown for the chosen mix routine and then hands over to
 * ExerciseTimerFragment4. onCreateView reads the "Workout" flags to pick a routine, copies the
 * titles of its fifth and sixth exercises plus the sixth's media links and the rest time into
 * fields, wires the buttons, and starts a countdown with a 100 ms tick. The countdowns, the
 * buttons and onPause communicate only through paused, navigating and remainingMillis. Buttons set
 * flags, the running countdown cancels itself when it sees them, and continue builds a new
 * countdown from the saved remainder. Every screen change goes through showFragment.
 */
package app.pause2;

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
import exercise4.ExerciseFragment7;
import exercise4.ExerciseTimerFragment4;
import com.bumptech.glide.Glide;

/**
 * Going back opens ExerciseFragment7, while the right chevron and an unflagged finish both go
 * forward to ExerciseTimerFragment4.
 */
public class RestFragment9 extends Fragment {
    // TextToSpeaker
    private TextToSpeaker speaker = null;
    // SharedPreferences
    private SharedPreferences prefs;
    // Declaramos las vistas:
    private TextView timerText;
    /**
     * Receives the remaining percentage from each unflagged tick and 0 when a countdown finishes
     * unflagged. It is rotated 180 degrees in onCreateView.
     */
    private ProgressBar progressBar;

    // gifView from the GifImageView library xml component
    private GifImageView gifView;

    // restSeconds
    private int restSeconds;
    /**
     * Being static, this is shared by every instance and is overwritten with the rest time of the
     * routine each time this screen is created.
     */
    public static String restSecondsText;

    // String
    String prevTitle, title, description, gifUrl, videoUrl;
    /**
     * The countdowns read these flags on every tick. paused is set by the pause, info and
     * navigation buttons and by U0, and both flags are cleared only by the continue button.
     */
    private boolean paused = false; // Variable to track pause state
    /**
     * Only the chevrons set it, and they switch screens themselves. A finishing countdown checks
     * it so it never opens a second screen on top.
     */
    private boolean navigating = false; // Variable to track navigation state
    /**
     * Stays 0 until the first countdown's first tick.
     */
    private long remainingMillis = 0; // Variable to save remaining time when paused
    /**
     * The most recent countdown. Continue cancels the stored one before replacing it, so at most
     * one timer writes to the views after each tap.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Workout
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only routine 01 defaults to true, so with no stored flags routine 01 is used. Each flag
        // sits in a one-element array, and only element 0 is read.
        boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        // Every other routine defaults to false, so it is used only when its flag was stored as
        // true and all earlier flags are false.
        boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        boolean[] act11 = {sharedPreferences.getBoolean("act11", false)};
        boolean[] act12 = {sharedPreferences.getBoolean("act12", false)};
        boolean[] act13 = {sharedPreferences.getBoolean("act13", false)};
        boolean[] act14 = {sharedPreferences.getBoolean("act14", false)};
        boolean[] act15 = {sharedPreferences.getBoolean("act15", false)};
        boolean[] act16 = {sharedPreferences.getBoolean("act16", false)};
        boolean[] act17 = {sharedPreferences.getBoolean("act17", false)};
        boolean[] act18 = {sharedPreferences.getBoolean("act18", false)};
        // Datos del ejercicio según la rutina activa
        if (act01[0]) {
            // The first routine whose flag is true wins, even when several flags are set. The
            // previous title is that routine's fifth exercise, while the title, media and rest
            // time belong to its sixth.
            prevTitle = Act01WMix.exercise5Title;
            title = Act01WMix.exercise6Title;
            description = Act01WMix.exercise6Desc;
            gifUrl = Act01WMix.exercise6Gif;
            videoUrl = Act01WMix.exercise6Video;
            restSecondsText = Act01WMix.restSecs;
        } else if (act02[0]) {
            // Each later branch assigns the same six values as routine 01. Only the field names in
            // each routine class differ, such as restTime in routine 11.
            prevTitle = Act02WMix.title5;
            title = Act02WMix.title6;
            description = Act02WMix.desc6;
            gifUrl = Act02WMix.gif6;
            videoUrl = Act02WMix.video6;
            restSecondsText = Act02WMix.restSeconds;
        } else if (act03[0]) {
            prevTitle = Act03WMix.title05;
            title = Act03WMix.title06;
            description = Act03WMix.desc06;
            gifUrl = Act03WMix.gif06;
            videoUrl = Act03WMix.video06;
            restSecondsText = Act03WMix.restSeconds;
        } else if (act04[0]) {
            prevTitle = Act04WMix.exerciseTitle05;
            title = Act04WMix.exerciseTitle06;
            description = Act04WMix.exerciseDesc06;
            gifUrl = Act04WMix.exerciseGif06;
            videoUrl = Act04WMix.exerciseVideo06;
            restSecondsText = Act04WMix.restSeconds;
        } else if (act05[0]) {
            prevTitle = Act05WMix.title05;
            title = Act05WMix.title06;
            description = Act05WMix.desc06;
            gifUrl = Act05WMix.gif06;
            videoUrl = Act05WMix.video06;
            restSecondsText = Act05WMix.restSecs;
        } else if (act06[0]) {
            prevTitle = Act06WMix.exercise05Title;
            title = Act06WMix.exercise06Title;
            description = Act06WMix.exercise06Desc;
            gifUrl = Act06WMix.exercise06Gif;
            videoUrl = Act06WMix.exercise06Video;
            restSecondsText = Act06WMix.restSeconds;
        } else if (act07[0]) {
            prevTitle = Act07WMix.title5;
            title = Act07WMix.title6;
            description = Act07WMix.desc6;
            gifUrl = Act07WMix.gif6;
            videoUrl = Act07WMix.video6;
            restSecondsText = Act07WMix.restSecs;
        } else if (act08[0]) {
            prevTitle = Act08WMix.title5;
            title = Act08WMix.title6;
            description = Act08WMix.desc6;
            gifUrl = Act08WMix.gif6;
            videoUrl = Act08WMix.video6;
            restSecondsText = Act08WMix.restSeconds;
        } else if (act09[0]) {
            prevTitle = Act09WMix.title5;
            title = Act09WMix.title6;
            description = Act09WMix.desc6;
            gifUrl = Act09WMix.gif6;
            videoUrl = Act09WMix.video6;
            restSecondsText = Act09WMix.restSecs;
        } else if (act10[0]) {
            prevTitle = Act10WMix.exerciseTitle05;
            title = Act10WMix.exerciseTitle06;
            description = Act10WMix.exerciseDesc06;
            gifUrl = Act10WMix.exerciseGif06;
            videoUrl = Act10WMix.exerciseVideo06;
            restSecondsText = Act10WMix.restSecs;
        } else if (act11[0]) {
            prevTitle = Act11WMix.exercise5Title;
            title = Act11WMix.exercise6Title;
            description = Act11WMix.exercise6Desc;
            gifUrl = Act11WMix.exercise6Gif;
            videoUrl = Act11WMix.exercise6Video;
            restSecondsText = Act11WMix.restTime;
        } else if (act12[0]) {
            prevTitle = Act12WMix.title5;
            title = Act12WMix.title6;
            description = Act12WMix.desc6;
            gifUrl = Act12WMix.gifUrl6;
            videoUrl = Act12WMix.videoUrl6;
            restSecondsText = Act12WMix.restSeconds;
        } else if (act13[0]) {
            prevTitle = Act13WMix.title5;
            title = Act13WMix.title6;
            description = Act13WMix.desc6;
            gifUrl = Act13WMix.gifUrl6;
            videoUrl = Act13WMix.videoUrl6;
            restSecondsText = Act13WMix.restSecs;
        } else if (act14[0]) {
            prevTitle = Act14WMix.exerciseTitle5;
            title = Act14WMix.exerciseTitle6;
            description = Act14WMix.exerciseDesc6;
            gifUrl = Act14WMix.exerciseGif6;
            videoUrl = Act14WMix.exerciseVideo6;
            restSecondsText = Act14WMix.restSecs;
        } else if (act15[0]) {
            prevTitle = Act15WMix.exercise5Title;
            title = Act15WMix.exercise6Title;
            description = Act15WMix.exercise6Desc;
            gifUrl = Act15WMix.exercise6Gif;
            videoUrl = Act15WMix.exercise6Video;
            restSecondsText = Act15WMix.restSeconds;
        } else if (act16[0]) {
            prevTitle = Act16WMix.title05;
            title = Act16WMix.title06;
            description = Act16WMix.desc06;
            gifUrl = Act16WMix.gif06;
            videoUrl = Act16WMix.video06;
            restSecondsText = Act16WMix.restSecs;
        } else if (act17[0]) {
            prevTitle = Act17WMix.exercise5Title;
            title = Act17WMix.exercise6Title;
            description = Act17WMix.exercise6Desc;
            gifUrl = Act17WMix.exercise6Gif;
            videoUrl = Act17WMix.exercise6Video;
            restSecondsText = Act17WMix.restSeconds;
        } else if (act18[0]) {
            prevTitle = Act18WMix.exerciseTitle05;
            title = Act18WMix.exerciseTitle06;
            description = Act18WMix.exerciseDesc06;
            gifUrl = Act18WMix.exerciseGif06;
            videoUrl = Act18WMix.exerciseVideo06;
            restSecondsText = Act18WMix.restSeconds;
        }
        // Buscar referencia de la vista
        TextView tituloEjercicio = view.findViewById(R.id.titulo);
        // Asignar el texto capturado a la vista
        tituloEjercicio.setText(title);

        // has a reference to the GifImageView defined in our layout
        gifView = view.findViewById(R.id.gifImageView);
        // Loading image
        Glide.with(this).load(gifUrl).into(gifView);

        // Icono del ejercicio del recorrido con color
        ImageView ejercicioView = view.findViewById(R.id.ejer6);
        // ejer6 is this step's marker on the route strip. It gets the exercise icon, a dark red
        // tint and the fixed height set just below.
        ejercicioView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colour with the given colour.
        ejercicioView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Definir la altura deseada para el ImageView en píxeles
        int alturaDeseada = 100; // Cambia esto al valor que desees
        // Obtener los parámetros de diseño (LayoutParams) del ImageView
        ViewGroup.LayoutParams layoutParams = ejercicioView.getLayoutParams();
        // Cambiar la altura en los parámetros de diseño
        layoutParams.height = alturaDeseada;
        // Copias para usar dentro del listener
        String finalTitle = title;
        // These locals capture the values as they were when the view was built, and the details
        // screen receives them under the keys "titulo", "desc", "gif" and "video".
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        // View click on Description
        LinearLayout mensajes = view.findViewById(R.id.info);
        // Opening the details for exercise 6 pauses the rest. The countdown is not resumed on
        // return, and only continue restarts it.
        mensajes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set pause state to true
                paused = true;
                // Pass variables to the detail activity
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalTitle);
                i.putExtra("desc", finalDescription);
                i.putExtra("gif", finalGifUrl);
                i.putExtra("video", finalVideoUrl);
                // Starting the activity covers this screen, so onPause runs as well and sets
                // paused again.
                startActivity(i);
            }
        });
        // Cambiar el texto del TextView
        TextView textviewPausa = view.findViewById(R.id.textPausa);
        // The heading shows the get-ready string, while the exercise title sits in titulo.
        textviewPausa.setText(R.string.preparate);
        // SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Parse restSeconds value
        restSeconds = Integer.parseInt(restSecondsText);
        // Inicializar la barra de progreso y el timer
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar run from the opposite end, so the shrinking
        // percentage drains it toward that side.
        progressBar.setRotation(180); // Rotar la barra de progreso 180 grados
        // These views are found before any countdown starts. Their values come from restSeconds,
        // parsed above from restSecondsText, which must be a decimal integer other than zero
        // because each tick divides by restSeconds * 10.
        timerText = view.findViewById(R.id.timer); // Referencia al TextView del timer
        // speaker
        this.speaker = new TextToSpeaker();
        // init runs before any countdown or listener can call speak.
        this.speaker.init(getContext());
        // Tiempo de descanso en milisegundos
        final long mLRest = restSeconds * 1000;

        // Obtener referencia al botón pulsable
        ImageView pause_Button = view.findViewById(R.id.pausa);
        // Pausing only raises the flag. The running countdown stops on its next tick, and
        // remainingMillis keeps the last value shown.
        pause_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set pause state to true
                paused = true;
                // Decir por voz
                if (prefs.getBoolean("voz", true)) {
                    // Spoken only when "voz" is on. The pause takes effect either way.
                    String text = getResources().getString(R.string.sn_pause);
                    RestFragment9.this.speaker.speak(text);
                }
            }
        });

        // Obtener referencia al botón pulsable
        ImageView left_Button = view.findViewById(R.id.left);
        left_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set pause state to true and navigation state to true
                paused = true;
                // Setting navigating makes the running countdown cancel itself on its next tick,
                // so it does not update views after this screen is left.
                navigating = true;
                // Text to Speaker
                if (prefs.getBoolean("voz", true)) {
                    // prevTitle is exercise 5's title, which matches going back.
                    RestFragment9.this.speaker.speak(prevTitle);
                }
                // Going back speaks the previous exercise's title and shows ExerciseFragment7.
                showFragment(new ExerciseFragment7());
            }
        });

        // Obtener referencia al botón pulsable
        ImageView right_Button = view.findViewById(R.id.right);
        right_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set pause state to true and navigation state to true
                paused = true;
                // Setting navigating as well stops a countdown that is already due to finish from
                // also calling showFragment.
                navigating = true;
                // Text to Speaker
                if (prefs.getBoolean("voz", true)) {
                    // Spoken only when "voz" is on. The screen changes either way.
                    RestFragment9.this.speaker.speak(title);
                }
                // Skipping the rest speaks the upcoming exercise's title and opens its timer
                // screen directly.
                showFragment(new ExerciseTimerFragment4());
            }
        });

        // Obtener referencia al botón pulsable
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decir por voz
                if (prefs.getBoolean("voz", true)) {
                    // The continue cue is spoken before the flags are cleared and the new
                    // countdown starts.
                    String text = RestFragment9.this.getResources().getString(R.string.sn_weiter);
                    RestFragment9.this.speaker.speak(text);
                }
                // Set pause state to false
                paused = false;
                // Set navigating state to false
                navigating = false;
                // Reanudar el temporizador
                long tiempoRestante = remainingMillis;
                // Resuming starts a new countdown from remainingMillis rather than restarting the
                // cancelled one, with the same 100 ms tick and the same total restSeconds for the
                // progress scale.
                if (countdown != null) {
                    // Cancelling the stored countdown, even one that already stopped itself, keeps
                    // repeated taps from leaving two timers that write to the same views.
                    countdown.cancel();
                }
                // Pausing at 8400 ms left and tapping continue gives a countdown of 8400 ms. Its
                // percentage is still taken against the full restSeconds, so the bar resumes where
                // it stopped instead of refilling.
                countdown = new TickCountdown(tiempoRestante, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Check pause and navigating states
                        if (!paused && !navigating) {
                            // The integer division truncates, so 2999 ms shows as "2" and the last
                            // second shows "0".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The value is the percentage of rest time still left, since
                            // restSeconds * 10 equals total milliseconds divided by 100; for 30
                            // seconds of rest with 15000 ms left it gives 15000 / 300 = 50.
                            int progress = (int) ((millisUntilFinished) / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            // Only unflagged ticks record the remainder, so after another pause,
                            // continue resumes from here again.
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Inside the anonymous class, cancel() stops this countdown object,
                            // not whichever one the countdown field holds at that moment.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flagged finish returns early. The screen stays and waits for continue
                        // or a chevron.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            RestFragment9.this.speaker.speak(title);
                        }
                        // Clears the bar before leaving, as the first countdown does, because the
                        // last tick leaves it above zero.
                        progressBar.setProgress(0);
                        // Show ExerciseTimerFragment4 fragment
                        showFragment(new ExerciseTimerFragment4());
                    }
                };
                // Started only after the flags were cleared and the previous timer cancelled.
                countdown.start();
            }
        });

        // The first countdown covers the full rest, mLRest ms with a 100 ms tick. A restSeconds of
        // 30 gives 30000 ms, because the multiplication is done in int and only then widened to
        // long.
        countdown = new TickCountdown(mLRest, 100) {
            @Override
            public void onFinish() {
                // The end can arrive after a button has paused the rest or changed the screen, so
                // the flags are checked again before any cue or navigation.
                if (paused || navigating) return;
                // Beep sound
                if (prefs.getBoolean("pito", true)) {
                    // The beep and the voice prompt each follow their own preference, "pito" and
                    // "voz", and both are on when the preference is unset.
                    AlertSound.playAlert(getContext());
                }
                // Text To Speaker
                if (prefs.getBoolean("voz", true)) {
                    // Announces exercise 6's title, which is the exercise ExerciseTimerFragment4
                    // starts next.
                    RestFragment9.this.speaker.speak(title);
                }
                // The bar is emptied explicitly because the last tick may have left it above zero.
                progressBar.setProgress(0);

                // Show ExerciseTimerFragment4 fragment
                showFragment(new ExerciseTimerFragment4());
            }

            // Runs every 100 ms. The text changes about once a second, and the bar drops one point
            // every restSeconds * 10 ms.
            @Override
            public void onTick(long millisUntilFinished) {
                // Check pause and navigating states
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same percentage as in the resumed countdown: for 20 seconds of rest with
                    // 5000 ms left, 5000 / 200 = 25 is shown.
                    int progress = (int) ((millisUntilFinished) / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    // remainingMillis only follows the countdown while it is running, so after a
                    // pause it holds the last value shown, and the continue button resumes from
                    // there.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Pausing or navigating does not stop this countdown at once; it stops
                    // updating the views and calls cancel() on its next tick, up to 100 ms later.
                    cancel();
                }
            }
        };
        // Started last, once the views, the speaker and the listeners exist, because its ticks and
        // its finish use all of them.
        countdown.start();

        // The view is returned with the countdown already running.
        return view;

    }

    // Marca el estado de pausa para detener el temporizador
    @Override
    public void onPause() {
        // Marks the rest as paused so that any running countdown cancels itself on its next tick.
        super.onPause();
        // Set pause state to true
        paused = true;
    }

    /**
     * Only the base lifecycle runs. When the screen becomes visible again, the countdown is not
     * restarted.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds nothing to the base lifecycle. Stopping relies on the paused flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    // método que cambia de fragment
    public void showFragment(Fragment fragment) {
        // Every screen change from this fragment goes through here, always into the container
        // R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from R.id.content_main, and no back-stack entry is added.
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction, which runs after this call returns rather than
        // immediately.
        transaction.commit();
    }
}

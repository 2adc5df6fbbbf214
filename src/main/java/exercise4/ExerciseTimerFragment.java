/*
 * Runs the timed screen for one selected exercise. onCreateView picks the exercise whose flag is
 * first set in the "Workout" preferences, shows its title and GIF, and starts a countdown of its
 * duration that drives a seconds label and a progress bar. The paused and skipping flags are the
 * state shared between the buttons and the countdown: setting either makes the running countdown
 * cancel itself on its next tick and makes its onFinish return without navigating. The continue
 * button starts a fresh countdown from remainingMillis, the value saved by the last tick. When
 * time runs out, or the right button is pressed, RestFragment3 replaces this screen; the left
 * button goes to RestFragment2 instead.
 */
package exercise4;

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

import app.pause2.RestFragment2;
import app.pause2.RestFragment3;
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
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Must be hosted where the parent fragment manager has a container with id content_main, since
 * every exit from this screen goes through replaceFragment.
 */
public class ExerciseTimerFragment extends Fragment {


    /**
     * Created and initialised near the end of onCreateView; the click handlers and onTimerFinished
     * that speak through it run only after that.
     */
    private TextToSpeaker speaker = null;
    /**
     * paused stops tick updates and makes onFinish return early. skipping is set only by the left
     * and right buttons, which leave the screen, and only the continue button clears either flag.
     */
    private boolean paused = false, skipping = false;
    /**
     * Milliseconds left as of the most recent unpaused tick; it starts at 0 and is the length of
     * the countdown built by the continue button. Example: a tick at 12340 ms stores 12340, and
     * resuming counts down from there.
     */
    private long remainingMillis = 0;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Static, so it is shared by all instances and keeps the last selected exercise's seconds, as
     * a decimal string, between screens; onCreateView parses it into segundosEjercicio.
     */
    public static String duration;

    /**
     * Copied from the selected exercise class; the info button passes description, gifUrl,
     * videoUrl and title on to the detail screen.
     */
    String description, gifUrl, videoUrl, title;
    /**
     * Second title of the selected exercise, spoken after the pause phrase when time runs out or
     * the right button is pressed.
     */
    String voiceLabel;

    /**
     * Holds the "Workout" file while the exercise is chosen, then is replaced by the default
     * preferences, which hold the "voz" and "pito" switches.
     */
    private SharedPreferences prefs;
    /**
     * Full exercise length in seconds; it is also the scale for the progress value, so it must be
     * positive or the progress divisor becomes zero.
     */
    private int segundosEjercicio;
    /**
     * The countdown currently running, kept so the continue button can cancel it before starting a
     * new one.
     */
    private TickCountdown countdown;



    /**
     * Shared end of an exercise, reached when a countdown finishes. Plays the alert and the spoken
     * cue if enabled, then shows RestFragment3, as the right button does.
     */
    private void onTimerFinished() {

        // Cleared explicitly because the last tick can leave the bar above zero.
        progressBar.setProgress(0);

        // Both switches count as on when the key has never been saved.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String tts1 = getResources().getString(R.string.pausa);
            String tts2 = voiceLabel;

            // Concatenated with no separator, so any spacing must come from the string resource or
            // the label.
            speaker.speak(tts1 + tts2);
        }

        replaceFragment(new RestFragment3());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses: onResume leaves paused set, so after returning the countdown stays stopped
        // until the continue button is pressed. It also makes onFinish return early if time runs
        // out while the fragment is not in front.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);



        // Obtén una instancia de SharedPreferences
        prefs = getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE);
        // Only act01 defaults to true, so with no saved flags the first exercise is chosen. The
        // chain below takes the first true flag, so the lowest number wins when several are set;
        // if none is true, nothing is assigned and duration keeps whatever the static field held
        // before.
        boolean[] selectedActs = new boolean[] {
                prefs.getBoolean("act01", true),
                prefs.getBoolean("act02", false),
                prefs.getBoolean("act03", false),
                prefs.getBoolean("act04", false),
                prefs.getBoolean("act05", false),
                prefs.getBoolean("act06", false),
                prefs.getBoolean("act07", false),
                prefs.getBoolean("act08", false),
                prefs.getBoolean("act09", false),
                prefs.getBoolean("act10", false),
                prefs.getBoolean("act11", false),
                prefs.getBoolean("act12", false),
                prefs.getBoolean("act13", false),
                prefs.getBoolean("act14", false),
                prefs.getBoolean("act15", false),
                prefs.getBoolean("act16", false),
                prefs.getBoolean("act17", false),
                prefs.getBoolean("act18", false),
        };


        // Usar selectedActs para determinar qué clases usar según la selección
        if (selectedActs[0]) {
            // Each branch copies the same six values, but the field names differ from class to
            // class, so a new exercise needs its own branch written against its class's names.
            description = Act01WMix.exercise11Desc;
            gifUrl = Act01WMix.exercise11Gif;
            videoUrl = Act01WMix.exercise11Video;
            title = Act01WMix.exercise11Title;
            voiceLabel = Act01WMix.exercise12Title;
            duration = Act01WMix.exerciseSecs;

        } else if (selectedActs[1]) {
            description = Act02WMix.desc11;
            gifUrl = Act02WMix.gif11;
            videoUrl = Act02WMix.video11;
            title = Act02WMix.title11;
            voiceLabel = Act02WMix.title12;
            duration = Act02WMix.exerciseSeconds;

        } else if (selectedActs[2]) {
            description = Act03WMix.desc11;
            gifUrl = Act03WMix.gif11;
            videoUrl = Act03WMix.video11;
            title = Act03WMix.title11;
            voiceLabel = Act03WMix.title12;
            duration = Act03WMix.exerciseSeconds;

        } else if (selectedActs[3]) {
            description = Act04WMix.exerciseDesc11;
            gifUrl = Act04WMix.exerciseGif11;
            videoUrl = Act04WMix.exerciseVideo11;
            title = Act04WMix.exerciseTitle11;
            voiceLabel = Act04WMix.exerciseTitle12;
            duration = Act04WMix.exerciseSeconds;

        } else if (selectedActs[4]) {
            description = Act05WMix.desc11;
            gifUrl = Act05WMix.gif11;
            videoUrl = Act05WMix.video11;
            title = Act05WMix.title11;
            voiceLabel = Act05WMix.title12;
            duration = Act05WMix.exerciseSecs;

        } else if (selectedActs[5]) {
            description = Act06WMix.exercise11Desc;
            gifUrl = Act06WMix.exercise11Gif;
            videoUrl = Act06WMix.exercise11Video;
            title = Act06WMix.exercise11Title;
            voiceLabel = Act06WMix.exercise12Title;
            duration = Act06WMix.exerciseSeconds;

        } else if (selectedActs[6]) {
            description = Act07WMix.desc11;
            gifUrl = Act07WMix.gif11;
            videoUrl = Act07WMix.video11;
            title = Act07WMix.title11;
            voiceLabel = Act07WMix.title12;
            duration = Act07WMix.exerciseSecs;

        } else if (selectedActs[7]) {
            description = Act08WMix.desc11;
            gifUrl = Act08WMix.gif11;
            videoUrl = Act08WMix.video11;
            title = Act08WMix.title11;
            voiceLabel = Act08WMix.title12;
            duration = Act08WMix.exerciseSeconds;

        } else if (selectedActs[8]) {
            description = Act09WMix.desc11;
            gifUrl = Act09WMix.gif11;
            videoUrl = Act09WMix.video11;
            title = Act09WMix.title11;
            voiceLabel = Act09WMix.title12;
            duration = Act09WMix.exerciseSecs;

        } else if (selectedActs[9]) {
            description = Act10WMix.exerciseDesc11;
            gifUrl = Act10WMix.exerciseGif11;
            videoUrl = Act10WMix.exerciseVideo11;
            title = Act10WMix.exerciseTitle11;
            voiceLabel = Act10WMix.exerciseTitle12;
            duration = Act10WMix.exerciseSecs;

        } else if (selectedActs[10]) {
            description = Act11WMix.exercise11Desc;
            gifUrl = Act11WMix.exercise11Gif;
            videoUrl = Act11WMix.exercise11Video;
            title = Act11WMix.exercise11Title;
            voiceLabel = Act11WMix.exercise12Title;
            duration = Act11WMix.exerciseTime;

        } else if (selectedActs[11]) {
            description = Act12WMix.desc11;
            gifUrl = Act12WMix.gifUrl11;
            videoUrl = Act12WMix.videoUrl11;
            title = Act12WMix.title11;
            voiceLabel = Act12WMix.title12;
            duration = Act12WMix.exerciseSeconds;

        } else if (selectedActs[12]) {
            description = Act13WMix.desc11;
            gifUrl = Act13WMix.gifUrl11;
            videoUrl = Act13WMix.videoUrl11;
            title = Act13WMix.title11;
            voiceLabel = Act13WMix.title12;
            duration = Act13WMix.exerciseSecs;

        } else if (selectedActs[13]) {
            description = Act14WMix.exerciseDesc11;
            gifUrl = Act14WMix.exerciseGif11;
            videoUrl = Act14WMix.exerciseVideo11;
            title = Act14WMix.exerciseTitle11;
            voiceLabel = Act14WMix.exerciseTitle12;
            duration = Act14WMix.exerciseSecs;

        } else if (selectedActs[14]) {
            description = Act15WMix.exercise11Desc;
            gifUrl = Act15WMix.exercise11Gif;
            videoUrl = Act15WMix.exercise11Video;
            title = Act15WMix.exercise11Title;
            voiceLabel = Act15WMix.exercise12Title;
            duration = Act15WMix.exerciseSeconds;

        } else if (selectedActs[15]) {
            description = Act16WMix.desc11;
            gifUrl = Act16WMix.gif11;
            videoUrl = Act16WMix.video11;
            title = Act16WMix.title11;
            voiceLabel = Act16WMix.title12;
            duration = Act16WMix.exerciseSecs;

        } else if (selectedActs[16]) {
            description = Act17WMix.exercise11Desc;
            gifUrl = Act17WMix.exercise11Gif;
            videoUrl = Act17WMix.exercise11Video;
            title = Act17WMix.exercise11Title;
            voiceLabel = Act17WMix.exercise12Title;
            duration = Act17WMix.exerciseSeconds;

        } else if (selectedActs[17]) {
            description = Act18WMix.exerciseDesc11;
            gifUrl = Act18WMix.exerciseGif11;
            videoUrl = Act18WMix.exerciseVideo11;
            title = Act18WMix.exerciseTitle11;
            voiceLabel = Act18WMix.exerciseTitle12;
            duration = Act18WMix.exerciseSeconds;

        }

        // Añadir lo declarado en el XML para imprimirlo en el textView
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        // Inicializa el GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Carga el GIF
        Glide.with(this).load(gifUrl).into(gifView); // Carga y muestra el GIF

        // Icono del ejercicio
        ImageView img11 = view.findViewById(R.id.ejer11);
        img11.setImageResource(R.drawable.ic_tool_8);
        // The height is in pixels, not dp, and is written into the existing layout params before
        // the first layout pass.
        img11.getLayoutParams().height = 100;

        LinearLayout btn_img = view.findViewById(R.id.info);
        btn_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is shown; it does not restart on
                // return.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        // Reassigned after the selection reads, so everything below, including onTimerFinished,
        // reads the default preferences file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not a whole number.
        segundosEjercicio = Integer.parseInt(duration);

        // Configurar el botón de continuar
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipping = false;

                // Resuming starts a new countdown from the time saved by the last tick. The
                // earlier one is cancelled first.
                long millisInFuture = remainingMillis; // Usar el tiempo restante

                // Without this cancel two countdowns could run at once, both updating the views
                // and both able to call onTimerFinished.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Its callbacks duplicate those of the initial countdown built below, so the two
                // bodies must be kept in step.
                countdown = new TickCountdown(millisInFuture, 100) {
                    @Override
                    public void onFinish() {
                        // Returns early so a stopped or skipped countdown never calls
                        // onTimerFinished.
                        if (paused || skipping) return;
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same scale as the initial countdown: the percentage of the full time
                            // still left.
                            final int progress = (int) (millisUntilFinished / (segundosEjercicio * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished; // Guardar el tiempo restante
                        } else {
                            // Setting paused or skipping makes the countdown cancel itself on its
                            // next tick, within about 100 ms.
                            cancel();
                        }
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String tts = getResources().getString(R.string.sn_weiter);
                    speaker.speak(tts);
                }
            }
        });

        // Configurar el botón de pausa
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cue is spoken before the flag is set; the countdown keeps running until its
                // next tick sees paused and cancels itself, and remainingMillis keeps the last
                // saved value for the continue button.
                if (prefs.getBoolean("voz", true)) {
                    String tts = getResources().getString(R.string.sn_pause);
                    speaker.speak(tts);
                }
                paused = true;
            }
        });

        // Configurar el botón de navegación izquierda
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before navigating, so the countdown stops on its next tick
                // and its onFinish cannot call onTimerFinished and replace the rest screen that
                // follows.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    String tts1 = getResources().getString(R.string.pausa);
                    // The left button speaks the current title, while the right button and
                    // onTimerFinished speak voiceLabel.
                    String tts2 = title;

                    speaker.speak(tts1 + tts2);
                }

                replaceFragment(new RestFragment2());
            }
        });

        // Configurar el botón de navegación derecha
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as onTimerFinished, except that no alert plays and the progress bar is
                // not reset.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    String tts1 = getResources().getString(R.string.pausa);
                    String tts2 = voiceLabel;

                    speaker.speak(tts1 + tts2);
                }

                replaceFragment(new RestFragment3());
            }
        });

        // Configurar la barra de progreso y el temporizador
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn so the bar is drawn from the opposite end as the progress value
        // falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // Created before the countdown starts, since onTimerFinished speaks through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Multiplied in int, then widened to long: 30 seconds gives 30000 ms.
        long millisToCall = segundosEjercicio * 1000;

        // The second argument, 100, is the tick interval in ms; each tick updates both the label
        // and remainingMillis.
        countdown = new TickCountdown(millisToCall, 100) {
            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    // Integer division truncates, so 29950 ms shows 29.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Percentage of the full time left: with 30 seconds the divisor is 300, so
                    // 30000 ms gives 100 and 15000 ms gives 50.
                    final int progress = (int) (millisUntilFinished / (segundosEjercicio * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guardar el tiempo restante
                } else {
                    cancel();
                }
            }
        };
        // Starts as soon as the view is created, so counting begins without a button press.
        countdown.start();



        return view;
    }

    public void replaceFragment(Fragment fragment) {
        // Uses the parent's manager so the new screen replaces this fragment in the content_main
        // container. No back-stack entry is added, so Back does not return here, and commit
        // applies the change asynchronously.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


}

/*
 * Runs a countdown for the seventh exercise of whichever routine the "Workout" preferences mark as
 * active, showing its title, GIF, remaining seconds and a shrinking progress bar. onCreateView
 * picks the exercise data, wires the buttons and starts the first countdown. The countdowns and
 * every click listener share the paused, skipped, remainingTime and activeCountdown fields: pause,
 * previous, next, the info panel and onPause only raise flags, and resume builds a fresh countdown
 * from remainingTime. When time runs out or next is tapped it announces the eighth exercise and
 * swaps in RestFragment4; previous announces the current title and swaps in PauseFragmentB.
 */
package app.exercise21;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause10.RestFragment4;
import app.workout.pause10.PauseFragmentB;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;
import com.bumptech.glide.Glide;

/**
 * Timer screen for the seventh exercise of the active routine. When time runs out or next is
 * tapped, it moves to RestFragment4 and names the eighth exercise as the one coming up.
 */
public class ExerciseTimerFragment4 extends Fragment {

    /**
     * Static, so every instance of this fragment shares it and it keeps the last routine's value
     * between screens. It must hold a decimal integer string when onCreateView parses it, or
     * Integer.parseInt throws.
     */
    public static String duration;

    /**
     * Created and initialised near the end of onCreateView, before the first countdown starts, so
     * onFinish and the click handlers find it set.
     */
    private TextToSpeaker speaker = null;


    private GifImageView gifView;
    private TextView timerText;
    private ProgressBar progressBar;

    private SharedPreferences preferences;

    /**
     * Parsed once from duration and used both for the starting millis and as the scale in the
     * progress formula, so it must be nonzero.
     */
    private int durationSeconds;
    /**
     * paused and skipped are read in onTick and onFinish. Setting either one makes the running
     * countdown cancel itself on its next tick; only resume cancels it directly, before starting another.
     */
    private boolean paused = false;
    private boolean skipped = false;

    /**
     * Last millisUntilFinished seen by an unpaused tick; resume restarts from here. It stays 0
     * until the first tick runs, so resume before then would build a countdown of 0 ms.
     */
    private long remainingTime = 0;

    /**
     * The countdown currently driving the UI, kept so resume can cancel it before starting its
     * replacement.
     */
    private TickCountdown activeCountdown;

    /**
     * Filled from the active routine's static fields; all stay null if no routine flag is true.
     */
    String title;
    String description;
    String gif;
    String video;
    String nextTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Crear un objeto SharedPreferences
        SharedPreferences workoutPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Leer los datos de las preferencias
        boolean[] showMenuActivity = new boolean[7];
        // act01 defaults to true and the rest to false, so with no saved flags routine 1 is
        // chosen.
        showMenuActivity[0] = workoutPreferences.getBoolean("act01", true);
        showMenuActivity[1] = workoutPreferences.getBoolean("act02", false);
        showMenuActivity[2] = workoutPreferences.getBoolean("act03", false);
        showMenuActivity[3] = workoutPreferences.getBoolean("act04", false);
        showMenuActivity[4] = workoutPreferences.getBoolean("act05", false);
        showMenuActivity[5] = workoutPreferences.getBoolean("act06", false);
        showMenuActivity[6] = workoutPreferences.getBoolean("act07", false);

        // Obtener los datos de la rutina activa
        if (showMenuActivity[0]) {
            // The branches are checked in order and the first true flag wins, so if several flags
            // are set the lowest-numbered routine is used. Each branch takes exercise 7 for this
            // screen and the title of exercise 8 for the rest announcement.
            title = M3_1Act.exerciseTitle7;
            description = M3_1Act.exerciseDesc7;
            gif = M3_1Act.exerciseGif7;
            video = M3_1Act.exerciseVideo7;
            nextTitle = M3_1Act.exerciseTitle8;
            duration = M3_1Act.workSeconds;

        } else if (showMenuActivity[1]) {
            title = M3_2Act.exerciseTitle07;
            description = M3_2Act.exerciseDesc07;
            gif = M3_2Act.exerciseGif07;
            video = M3_2Act.exerciseVideo07;
            nextTitle = M3_2Act.exerciseTitle08;
            duration = M3_2Act.exerciseSeconds;

        } else if (showMenuActivity[2]) {
            title = M3_3Act.exerciseTitle7;
            description = M3_3Act.exerciseDesc7;
            gif = M3_3Act.exerciseGif7;
            video = M3_3Act.exerciseVideo7;
            nextTitle = M3_3Act.exerciseTitle8;
            duration = M3_3Act.exerciseSeconds;

        } else if (showMenuActivity[3]) {
            title = M3_4Act.exerciseTitle7;
            description = M3_4Act.exerciseDesc7;
            gif = M3_4Act.exerciseGif7;
            video = M3_4Act.exerciseVideo7;
            nextTitle = M3_4Act.exerciseTitle8;
            duration = M3_4Act.workSeconds;

        } else if (showMenuActivity[4]) {
            title = M3_5Act.exerciseTitle07;
            description = M3_5Act.exerciseDesc07;
            gif = M3_5Act.exerciseGif07;
            video = M3_5Act.exerciseVideo07;
            nextTitle = M3_5Act.exerciseTitle08;
            duration = M3_5Act.timeExercise;

        } else if (showMenuActivity[5]) {
            title = M3_6Act.exercise07Title;
            description = M3_6Act.exercise07Desc;
            gif = M3_6Act.exercise07Gif;
            video = M3_6Act.exercise07Video;
            nextTitle = M3_6Act.exercise08Title;
            duration = M3_6Act.exerciseSeconds;

        } else if (showMenuActivity[6]) {
            title = M3_7Act.exerciseTitle7;
            description = M3_7Act.exerciseDesc7;
            gif = M3_7Act.exerciseGif7;
            video = M3_7Act.exerciseVideo7;
            nextTitle = M3_7Act.exerciseTitle8;
            duration = M3_7Act.timeExercise;
        }

        TextView titleTextView = root.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = root.findViewById(R.id.gifImageView);

        // Carga el GIF en la vista
        Glide.with(this).load(gif)
                .into(gifView);

        // The id names the seventh exercise while the drawable is ic_tool_8; both come from the
        // shared fragment_clase_ejercicio layout.
        ImageView imageView = root.findViewById(R.id.ejer7);
        imageView.setImageResource(R.drawable.ic_tool_8);

        // Cambiamos la altura del ImageView utilizando LayoutParams
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // LayoutParams.height is in raw pixels, not dp, so the icon's size varies with screen
        // density.
        params.height = 100;  // Cambia la altura a 100 píxeles


        // Configurar el onclick
        LinearLayout linearLayout = root.findViewById(R.id.info);

        // Define un listener onclick para el panel de información
        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Pausa el temporizador
                paused = true;

                // Enviar datos a otro Activity
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // DetailActCls reads these four extras under these exact keys.
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                // Starting the activity also triggers this fragment's onPause, which sets paused
                // as well; the countdown stays stopped on return until resume is tapped.
                startActivity(intent);

            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        durationSeconds = Integer.parseInt(duration);


        ImageView buttonTimer = root.findViewById(R.id.continuar);
        buttonTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared first, so the new countdown's first tick sees them false
                // and does not cancel itself.
                paused = false;
                skipped = false;

                // Resumes with the saved remainingTime, not the full duration. Each tick fires
                // every 100 ms.
                TickCountdown countDownTimer = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Comprueba si el temporizador está pausado o se ha pulsado el botón "skipped"
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Convertir a segundos
                            // Progress is a percentage of the full duration. For durationSeconds =
                            // 30 the divisor is 300: at 30000 ms it gives 100, at 15000 ms 50, at
                            // 299 ms 0.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingTime = millisUntilFinished;
                        } else {
                            cancel(); // Cancela el temporizador si se pausa o pulsan el botón "skipped"
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish arriving after pause, previous or next is ignored, so it
                        // neither announces nor navigates a second time.
                        if (paused || skipped) {
                            return;
                        }
                        progressBar.setProgress(0);
                        if (preferences.getBoolean("pito", true)) {
                            // Usamos la clase AlertSound para reproducir el sonido
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            String translatedText = getResources().getString(R.string.pausa);
                            String tranTitle = nextTitle;
                            speaker.speak(translatedText + tranTitle);
                        }
                        // A new instance is created each time, and replaceFragment adds no back
                        // stack entry, so back does not return to this timer.
                        RestFragment4 restFragment = new RestFragment4();
                        replaceFragment(restFragment);

                    }
                };

                // Iniciar el temporizador
                if (activeCountdown != null) {
                    // Without this cancel, a resume tapped while a countdown still runs would
                    // leave two countdowns updating the same views and both could reach onFinish.
                    activeCountdown.cancel();
                }
                activeCountdown = countDownTimer;
                countDownTimer.start();

                // Reproducir el texto a voz si está habilitado
                if (preferences.getBoolean("voz", true)) {
                    // The resume announcement is spoken after the countdown starts, so speech does
                    // not delay the timer.
                    String translatedText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(translatedText);
                }

            }
        });

        ImageView buttonCancel = root.findViewById(R.id.pausa);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anuncia la pausa por voz si está habilitado
                if (preferences.getBoolean("voz", true)) {
                    String translatedText = getResources().getString(R.string.sn_pause);
                    speaker.speak(translatedText);
                }
                // The countdown is not cancelled here; it cancels itself on its next tick, within
                // about 100 ms, and remainingTime keeps the value from the last unpaused tick.
                paused = true;  // Señalamos que el temporizador ha sido pausado
            }
        });

        ImageView buttonPre = root.findViewById(R.id.left);
        buttonPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting skipped as well keeps a later resume-free finish from navigating, since
                // onFinish checks both flags.
                paused = true;
                skipped = true;  // Añadimos esta instrucción para que el temporizador se detenga al pulsar el botón
                if (preferences.getBoolean("voz", true)) {
                    // The pausa string and the title are joined with no separator, so any spacing
                    // must come from the string resource.
                    String translatedText = getResources().getString(R.string.pausa);
                    String tranTitle = title;
                    speaker.speak(translatedText + tranTitle);
                }
                // Previous goes to PauseFragmentB and speaks the current title, unlike next, which
                // goes to RestFragment4 and speaks nextTitle.
                PauseFragmentB pauseFragmentB = new PauseFragmentB();
                replaceFragment(pauseFragmentB);

            }
        });

        ImageView buttonNext = root.findViewById(R.id.right);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;  // Añadimos esta instrucción para que el temporizador se detenga al pulsar el botón
                if (preferences.getBoolean("voz", true)) {
                    String translatedText = getResources().getString(R.string.pausa);
                    String tranTitle = nextTitle;
                    speaker.speak(translatedText + tranTitle);
                }
                RestFragment4 restFragment = new RestFragment4();
                replaceFragment(restFragment);

            }
        });

        progressBar = root.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar shrink from the other side as the progress value
        // falls from 100 to 0.
        progressBar.setRotation(180f);
        timerText = root.findViewById(R.id.timer);

        // Inicializa TextToSpeaker
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For a duration string of "30" this is 30000 ms. The int product would overflow only for
        // durations over about 24 days.
        int millis = durationSeconds * 1000;
        TickCountdown countDownTimer = new TickCountdown(millis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Comprueba si el temporizador está pausado o se ha pulsado el botón "skipped"
                if (!paused && !skipped) {
                    // Integer division truncates, so 29999 ms shows as 29 and the last second
                    // shows as 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Convertir a segundos
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingTime = millisUntilFinished;
                } else {
                    cancel(); // Cancela el temporizador si se pausa o pulsan el botón "skipped"
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) {
                    return;
                }
                progressBar.setProgress(0);
                // Both "pito" and "voz" default to true, so the beep and the voice play unless the
                // user has turned them off.
                if (preferences.getBoolean("pito", true)) {
                    // Usamos la clase AlertSound para reproducir el sonido
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    String translatedText = getResources().getString(R.string.pausa);
                    String tranTitle = nextTitle;
                    speaker.speak(translatedText + tranTitle);
                }
                // Same end path as the resumed countdown: beep, announce nextTitle, then replace
                // this screen with RestFragment4.
                RestFragment4 restFragment = new RestFragment4();
                replaceFragment(restFragment);

            }
        };

        // Iniciar el temporizador
        activeCountdown = countDownTimer;
        countDownTimer.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen for any reason stops the countdown on its next tick, and it only
        // restarts through the resume button.
        paused = true;  // Señalamos que el temporizador ha sido pausado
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
        // Uses the parent manager, so the replacement lands in the host's content_main container.
        // commit schedules the change rather than running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

/*
 * Runs one timed exercise step: it picks a routine from saved flags, counts down with a reversed
 * progress bar, and switches to a rest screen when time runs out or the user moves on.
 * onCreateView reads seven flags from the "Workout" preferences and takes this step's title,
 * description, GIF, video, next spoken name and duration from the first enabled routine. It then
 * wires the buttons and starts the timer. paused and skipped are shared by the listeners and both
 * countdown bodies, and either makes the next tick cancel. remainingMillis keeps the last tick's
 * time so continue can resume from it.
 */
package exercise.ui2;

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

import app.exercise14.RestAltFragment2;
import app.exercise14.RestFragment5;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.bumptech.glide.Glide;

public class ExerciseTimerFragment5 extends Fragment {

    /*INICIALIZANDO VARIABLES  */
    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences preferences;
    /**
     * Whole seconds parsed from exerciseDuration; it sets both the starting length (times 1000)
     * and the progress divisor (times 10).
     */
    private int exerciseSeconds;
    /*INICIALIZANDO VARIABLES PARA LLAMAR A LOS SONIDOS*/
    private TextToSpeaker speaker = null;
    /*INICIALIZANDO MANEJO DE TIEMPOS*/
    private boolean paused = false;
    /**
     * Raised with paused by both navigation buttons and cleared by continue; while set, onTick
     * cancels and onFinish returns early.
     */
    private boolean skipped = false;
    /**
     * Time left at the last live tick; it is 0 until the first tick, so continue pressed before
     * then starts a zero-length countdown.
     */
    private long remainingMillis = 0;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Name spoken when moving forward, read from the slot after this step's title, for example
     * title06 when the title is title05.
     */
    String spokenName;
    /*DONDE SE GUARDA EL TIEMPO DEL EJERCICIO SELECCIONADO*/
    public static String exerciseDuration;
    private GifImageView gifView;
    /**
     * Kept in a field so continue can cancel the running countdown before building its
     * replacement.
     */
    private TickCountdown countdown;

    /**
     * Creates the view and starts the timer right away. timerText, progressBar and speaker are
     * assigned after the listeners, which use them only on click, but the first countdown must
     * stay after those assignments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //SHARED SE USA PARA SELECCIONAR EL EJERCICIO ACTIVO
        SharedPreferences workoutPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so routine 1 is chosen when no flags are saved; each value
        // is wrapped in a one-element array and only index 0 is read.
        boolean[] show01 = {workoutPreferences.getBoolean("act01", true)};
        boolean[] show02 = {workoutPreferences.getBoolean("act02", false)};
        boolean[] show03 = {workoutPreferences.getBoolean("act03", false)};
        boolean[] show04 = {workoutPreferences.getBoolean("act04", false)};
        boolean[] show05 = {workoutPreferences.getBoolean("act05", false)};
        boolean[] show06 = {workoutPreferences.getBoolean("act06", false)};
        boolean[] show07 = {workoutPreferences.getBoolean("act07", false)};
        View fragmentView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        //SE TOMAN LOS DATOS DEL PRIMER EJERCICIO ACTIVO
        if (show01[0]) {
            // The first true flag from 01 to 07 wins; with none true no branch runs, the fields
            // stay null and the static exerciseDuration keeps its previous value.
            title = M1_1Act.title05;
            description = M1_1Act.desc05;
            gifUrl = M1_1Act.gif05;
            videoUrl = M1_1Act.video05;
            spokenName = M1_1Act.title06;
            exerciseDuration = M1_1Act.exerciseSeconds;
        } else if (show02[0]) {
            title = M1_2Act.exerciseName5;
            description = M1_2Act.exerciseDesc5;
            gifUrl = M1_2Act.exerciseGif5;
            videoUrl = M1_2Act.exerciseVideo5;
            spokenName = M1_2Act.exerciseName6;
            exerciseDuration = M1_2Act.exerciseSeconds;
        } else if (show03[0]) {
            title = M1_3Act.exerciseTitle5;
            description = M1_3Act.exerciseDesc5;
            gifUrl = M1_3Act.exerciseImage5;
            videoUrl = M1_3Act.exerciseVideo5;
            spokenName = M1_3Act.exerciseTitle6;
            exerciseDuration = M1_3Act.textSec;
        } else if (show04[0]) {
            title = M1_4Act.Exercise05Title;
            description = M1_4Act.Exercise05Description;
            gifUrl = M1_4Act.Exercise05GifUrl;
            videoUrl = M1_4Act.Exercise05VideoUrl;
            spokenName = M1_4Act.Exercise06Title;
            exerciseDuration = M1_4Act.timeExerciseSeconds;
        } else if (show05[0]) {
            title = M1_5Act.exerciseTitle5;
            description = M1_5Act.exerciseDesc5;
            gifUrl = M1_5Act.exerciseGif5;
            videoUrl = M1_5Act.exerciseVideo5;
            spokenName = M1_5Act.exerciseTitle6;
            exerciseDuration = M1_5Act.exerciseSeconds;
        } else if (show06[0]) {
            title = M1_6Act.title05;
            description = M1_6Act.desc05;
            gifUrl = M1_6Act.gif05Url;
            videoUrl = M1_6Act.video05;
            spokenName = M1_6Act.title06;
            exerciseDuration = M1_6Act.exerciseSecs;
        } else if (show07[0]) {
            title = M1_7Act.exercise5Title;
            description = M1_7Act.exercise5Description;
            gifUrl = M1_7Act.exercise5GifUrl;
            videoUrl = M1_7Act.exercise5VideoUrl;
            spokenName = M1_7Act.exercise6Title;
            exerciseDuration = M1_7Act.exerciseSeconds;
        }
        TextView exerciseTitleView = fragmentView.findViewById(R.id.titulo);
        exerciseTitleView.setText(title);
        gifView = fragmentView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);
        // Variables finales para ser usadas en el listener
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        ImageView exercise5ImageView = fragmentView.findViewById(R.id.ejer5);
        exercise5ImageView.setImageResource(R.drawable.ic_tool_8);
        // Layout params height is in pixels, so this is 100 px on every screen density.
        exercise5ImageView.getLayoutParams().height = 100;

        LinearLayout detailsButton = fragmentView.findViewById(R.id.info);
        detailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before opening the details activity makes the next tick cancel, so the
                // countdown does not run meanwhile.
                paused = true;
                Intent detailsIntent = new Intent(getContext(), DetailActCls.class);
                detailsIntent.putExtra("titulo", finalTitle);
                detailsIntent.putExtra("desc", finalDescription);
                detailsIntent.putExtra("gif", finalGifUrl);
                detailsIntent.putExtra("video", finalVideoUrl);
                startActivity(detailsIntent);
            }
        });


        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // exerciseDuration is a static shared by every instance of this class; parseInt throws
        // NumberFormatException for null or text that is not a plain integer.
        exerciseSeconds = Integer.parseInt(exerciseDuration);
        //CONTINUE EL EJERCICIO
        ImageView approveImageView = fragmentView.findViewById(R.id.continuar);
        approveImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;
                //REANUDA LA CUENTA DESDE EL TIEMPO RESTANTE
                long tiempo = ExerciseTimerFragment5.this.remainingMillis;
                if (countdown != null) {
                    // Cancelling the previous countdown prevents two timers from ticking and
                    // finishing at once.
                    countdown.cancel();
                }
                countdown = new TickCountdown(tiempo, 100) {
                    @Override
                    public void onTick(long l) {
                        if (paused || skipped) {
                            this.cancel();
                        } else {
                            //MUESTRA LOS SEGUNDOS RESTANTES
                            timerText.setText(String.valueOf(l / 1000));
                            //DELIMITANDO LA BARRA DE ENCABEZADO AL 100% BAJANDO HASTA CERO
                            int progress = (int) (l / (exerciseSeconds * 10));
                            // Computed as l / (exerciseSeconds * 10): with 20 s, l = 20,000 gives
                            // 100 and l = 5,000 gives 25, so the bar runs from 100 down toward 0.
                            progressBar.setProgress(progress);
                            remainingMillis = l;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A paused or skipped timer must not play the end sequence or open another
                        // rest screen.
                        if (paused || skipped) return;
                        onTimerFinished();
                    }
                };
                countdown.start();
                //AVISO DE VOZ
                if (preferences.getBoolean("voz", true)) {
                    String weiterText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiterText);
                }
            }
        });
        //PAUSA
        ImageView pauseImageView = fragmentView.findViewById(R.id.pausa);
        // This handler only raises the flag; the countdown halts on its next tick, within 100 ms,
        // without storing that tick's time.
        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pauseText);
                }
                //PARA PAUSAR LA ACCION
                paused = true;
            }
        });
        //SIGUIENTE EJERCICIO
        ImageView nextImageView = fragmentView.findViewById(R.id.right);
        nextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raising both flags cancels this countdown and blocks its onFinish before the
                // rest screen replaces this fragment.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.pausa);
                    speaker.speak(pauseText + spokenName);
                }
                // Forward opens RestFragment5, the same screen the timer end opens.
                showFragment(new RestFragment5());
            }
        });
        //BOTON IZQUIERDO
        ImageView restImageView = fragmentView.findViewById(R.id.left);
        restImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.pausa);
                    // Speaks the current title, whereas forward and timer end speak the next name.
                    speaker.speak(pauseText + title);
                }
                // The left button opens RestAltFragment2, unlike the forward and end paths.
                showFragment(new RestAltFragment2());
            }
        });
        //PROGRESS BAR EN EL FRAGMENT
        progressBar = fragmentView.findViewById(R.id.progressBar);
        // The 180-degree rotation makes the bar empty from the opposite side.
        progressBar.setRotation(180);

        timerText = fragmentView.findViewById(R.id.timer);

        //HABLADOR
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        //CUENTA REGRESIVA DEL EJERCICIO
        long tiempo = exerciseSeconds * 1000;
        // The first countdown runs exerciseSeconds * 1000 ms, multiplied as int before widening to
        // long, and ticks every 100 ms, with the same body that continue builds.
        countdown = new TickCountdown(tiempo, 100) {
            @Override
            public void onTick(long l) {
                if (paused || skipped) {
                    this.cancel();
                } else {
                    //MUESTRA LOS SEGUNDOS RESTANTES
                    timerText.setText(String.valueOf(l / 1000));
                    //DELIMITANDO LA BARRA DE ENCABEZADO AL 100% BAJANDO HASTA CERO
                    int progress = (int) (l / (exerciseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = l;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onTimerFinished();
            }
        };
        countdown.start();

        return fragmentView;
    }

    //AL TERMINAR EL TIEMPO DEL EJERCICIO
    private void onTimerFinished() {
        // Zeroed directly because onFinish carries no remaining time to compute progress from.
        progressBar.setProgress(0);
        // The beep depends on "pito" and the spoken prompt on "voz"; both default to true when
        // unset.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String pauseText = getResources().getString(R.string.pausa);
            speaker.speak(pauseText + spokenName);
        }
        showFragment(new RestFragment5());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on leave uses the shared flag; the timer stays stopped after return until
        // continue is pressed.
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
     * Swaps the fragment in R.id.content_main via the parent fragment manager; commit queues the
     * change instead of applying it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

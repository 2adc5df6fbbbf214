package app.workout.timer2;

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
import app.workout.pause7.RestFragment2;
import app.workout.pause7.RestFragment3;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;
import com.bumptech.glide.Glide;

/**
 * Shows the exercise that follows ExerciseFragment5, using the g0/q0/A0/K0/h0 fields of the
 * selected Act class. Back leads to RestFragment2, the same screen ExerciseFragment5
 * moves forward to. Forward and the end of the countdown lead to RestFragment3.
 */
public class ExerciseFragment6 extends Fragment {

    // el secuenciador de ejercicios

    public static String durationText;

    /**
     * This first points at the "Workout" file and later at the default preferences. The listeners
     * and finishCountdown read it only after that swap.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    // true while the timer is paused
    private boolean paused = false;
    // true tras saltar a otro fragmento
    private boolean skipped = false;
    // Duración en segundos para este ejercicio
    private int durationSeconds;
    // Tiempo restante para el ejercicio en milisegundos
    private long remainingMillis = 0;
    // texto del cronometro
    private TextView timerText;
    // progreso de intervalo
    private ProgressBar progressBar;
    //gif
    private GifImageView gifView;
    String voiceText;

    String title;

    String description;

    String gifUrl;

    String videoUrl;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        boolean[] act01 ;
        boolean[] act02 ;
        boolean[] act03 ;
        boolean[] act04 ;
        boolean[] act05 ;
        boolean[] act06 ;
        boolean[] act07 ;
        boolean[] act08 ;
        boolean[] act09 ;
        boolean[] act10 ;

        // Only the act flags are read from this file. prefs is replaced before any listener or
        // timer can use it.
        prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with nothing stored the first Act class is used.
        act01 = new boolean[]{prefs.getBoolean("act01", true)};
        act02 = new boolean[]{prefs.getBoolean("act02", false)};
        act03 = new boolean[]{prefs.getBoolean("act03", false)};
        act04 = new boolean[]{prefs.getBoolean("act04", false)};
        act05 = new boolean[]{prefs.getBoolean("act05", false)};
        act06 = new boolean[]{prefs.getBoolean("act06", false)};
        act07 = new boolean[]{prefs.getBoolean("act07", false)};
        act08 = new boolean[]{prefs.getBoolean("act08", false)};
        act09 = new boolean[]{prefs.getBoolean("act09", false)};
        act10 = new boolean[]{prefs.getBoolean("act10", false)};

        // The first true flag wins. If none is true, the instance fields stay null and the static
        // durationText keeps its last value from any instance.
        if (act01[0]) {
            title = Act01HN.exerciseTitle06;
            description = Act01HN.exerciseDesc06;
            gifUrl = Act01HN.exerciseGif06;
            videoUrl = Act01HN.exerciseVideo06;
            voiceText = Act01HN.exerciseTitle06;
            // This is the same P0 field ExerciseFragment5 reads, so both exercises of one Act
            // class last equally long.
            durationText = Act01HN.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02HN.exerciseTitle06;
            description = Act02HN.exerciseDesc06;
            gifUrl = Act02HN.exerciseGif06;
            videoUrl = Act02HN.exerciseVideo06;
            voiceText = Act02HN.exerciseTitle06;
            durationText = Act02HN.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03HN.exerciseName06;
            description = Act03HN.exerciseDesc06;
            gifUrl = Act03HN.gifUrl06;
            videoUrl = Act03HN.videoUrl06;
            voiceText = Act03HN.exerciseName06;
            durationText = Act03HN.exerciseSecs;
        } else if (act04[0]) {
            title = Act04HN.exerciseTitle6;
            description = Act04HN.exerciseDesc6;
            gifUrl = Act04HN.gifUrl6;
            videoUrl = Act04HN.videoUrl6;
            voiceText = Act04HN.exerciseTitle6;
            durationText = Act04HN.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05HN.exercise6Title;
            description = Act05HN.exercise6Desc;
            gifUrl = Act05HN.exercise6Gif;
            videoUrl = Act05HN.exercise6Video;
            voiceText = Act05HN.exercise6Title;
            durationText = Act05HN.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06HN.title6;
            description = Act06HN.desc6;
            gifUrl = Act06HN.gif6Url;
            videoUrl = Act06HN.video6Url;
            voiceText = Act06HN.title6;
            durationText = Act06HN.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07HN.exercise6Title;
            description = Act07HN.exercise6Desc;
            gifUrl = Act07HN.exercise6Gif;
            videoUrl = Act07HN.exercise6Video;
            voiceText = Act07HN.exercise6Title;
            durationText = Act07HN.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08HN.title06;
            description = Act08HN.desc06;
            gifUrl = Act08HN.gifUrl06;
            videoUrl = Act08HN.videoUrl06;
            voiceText = Act08HN.title06;
            durationText = Act08HN.exerciseSecs;
        } else if (act09[0]) {
            title = Act09HN.exercise6Title;
            description = Act09HN.exercise6Desc;
            gifUrl = Act09HN.gif6Url;
            videoUrl = Act09HN.exercise6Video;
            voiceText = Act09HN.exercise6Title;
            durationText = Act09HN.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10HN.title6;
            description = Act10HN.desc6;
            gifUrl = Act10HN.gif6;
            videoUrl = Act10HN.video6;
            voiceText = Act10HN.title6;
            durationText = Act10HN.exerciseSeconds;
        }

        TextView textView_titulo = v.findViewById(R.id.titulo);
        textView_titulo.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView image = v.findViewById(R.id.ejer6);
        image.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // This height is in raw pixels, not dp.
        layoutParams.height = 100;

        // These copies exist because the anonymous listener may capture only effectively final
        // locals.
        String titleText = title;
        String descText = description;
        String mediaUri = gifUrl;
        String videoUri = videoUrl;

        LinearLayout boton_info = v.findViewById(R.id.info);
        // This only raises paused. The countdown stops on its next tick and waits for Continue.
        boton_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pausa el ejercicio
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", mediaUri);
                intent.putExtra("video", videoUri);
                startActivity(intent);
            }
        });

        // Get preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Obtiene el Intervalo de tiempo  de la las actividades durationText.
        durationSeconds = Integer.parseInt(durationText);

        // Botón continuar para reanudar el ejercicio despues de la pausa
        ImageView continuarBtn = v.findViewById(R.id.continuar);
        // Resume starts a fresh countdown from remainingMillis, the time saved by the last
        // unpaused tick.
        continuarBtn.setOnClickListener(new View.OnClickListener() {
            // hace clik
            @Override
            public void onClick(View view) {
                // Both flags must be cleared, or the new countdown cancels on its first tick.
                paused = false;
                skipped = false;
                // Iniciar el timer con el tiempo restante
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {

                    // Cuando finaliza el trabjo del timer
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        finishCountdown();
                    }

                    // Cuando está en progreso
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pausing never cancels directly. The countdown stops on the first tick
                        // that sees paused or skipped.
                        if (!paused && !skipped) {
                            //Modifica textview ejercicio
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            //Modifica progressbar
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            // Recuerda el tiempo
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }
                };
                countdown.start();

                // Si el comando de voz está activo sn las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Alert voice command
                    String resume = getResources().getString(R.string.sn_weiter);
                    speaker.speak(resume);
                }

            }
        });

        // Botón pausa
        ImageView pausaBtn = v.findViewById(R.id.pausa);
        // This only raises paused. remainingMillis keeps the last tick's value.
        pausaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Si el comando de voz está activo en las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Say "paused"
                    String resume = getResources().getString(R.string.sn_pause);
                    speaker.speak(resume);
                }

                // pausa el timer
                paused = true;

            }
        });


        // Botón pausa anterior
        ImageView leftBtn = v.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            // Cuando se presiona el botón
            @Override
            public void onClick(View view) {

                // Stop the countdown
                paused = true;
                // The tick check stops on either flag, and only Continue clears them.
                skipped = true;

                // Si las alertas de voz estan activas en
                // las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Anuncia la pausa con el título de este ejercicio
                    String getReady = getResources().getString(R.string.pausa);
                    // This announces the title, while the forward button announces voiceText.
                    speaker.speak(getReady + title);
                }

                // reemplaza el fragmento actual
                replaceFragment(new RestFragment2());

            }
        });

        // Botón descanso después
        ImageView rightBtn = v.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            // Cuando se hace clic en el botón
            @Override
            public void onClick(View view) {

                // Stop the countdown
                paused = true;
                skipped = true;

                // Si el comando de alerta de voz está activo en las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Anuncia la pausa con el texto de voz
                    String getReady = getResources().getString(R.string.pausa);
                    speaker.speak(getReady + voiceText);

                }

                // reemplaza el fragmento actual con el nuevo fragmento
                replaceFragment(new RestFragment3());

            }
        });

        // Obtener referencia a la barra de progreso
        progressBar = v.findViewById(R.id.progressBar);
        // The bar is drawn rotated 180 degrees. Its value is the time left, falling from 100 to 0.
        progressBar.setRotation(180);


        timerText = v.findViewById(R.id.timer);

        // Inicializacion de el objeto TextToSpeech
        speaker = new TextToSpeaker();
        // The speaker is created before the countdown starts, because finishCountdown speaks
        // through it.
        speaker.init(getContext());

        // Iniciar el timer
        // Establecer la duración en segundos *1000
        // Intervalo de 100 milisegundos entre cada tick
        countdown = new TickCountdown(durationSeconds * 1000, 100) {

            // cuando finaliza el timer
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                finishCountdown();
            }

            // Cuando está en progreso
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    //Modifica textview ejercicio
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    //Modifica progressbar
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    // Recuerda el tiempo
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }

            }
        };
        countdown.start();

        // Devuelve la vista de este fragmento
        return v;

    }

    /**
     * Besides the base call, this raises paused so the countdown stops on its next tick.
     */
    @Override
    public void onPause()
    {
        super.onPause();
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
     * Every move to a pause screen goes through here, replacing the content of R.id.content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    /**
     * This runs from onFinish once paused and skipped are both clear. The sound comes before the
     * speech, and the screen is replaced last.
     */
    private void finishCountdown() {
        // reset the progreseBar to zero
        progressBar.setProgress(0);

        // Si el comando de alerta está activo en las preferencias
        if (prefs.getBoolean("pito", true)) {
            // Toca sonido de alarma
            AlertSound.playAlert(getContext());
        }

        // Si las alertas de voz están activas en las preferencias
        if (prefs.getBoolean("voz", true)) {
            // Anuncia la pausa con el texto de voz
            String getReady = getResources().getString(R.string.pausa);
            speaker.speak(getReady + voiceText);

        }
        // (fragmento) ir a la siguiente pausa
        replaceFragment(new RestFragment3());
    }

}

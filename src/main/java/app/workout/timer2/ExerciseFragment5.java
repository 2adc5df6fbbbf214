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
import app.workout.pause7.GarveRaFragment1;
import app.workout.pause7.GarveRaFragment2;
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
import image.ImageLoader;

/**
 * Shows one timed exercise. The data comes from the first Act class whose flag "act01".."act10" is
 * true in the "Workout" preferences. Back leads to GarveRaFragment1; forward and the end of
 * the countdown lead to GarveRaFragment2.
 */
public class ExerciseFragment5 extends Fragment {

    // el secuenciador de ejercicios

    public static String durationText;

    /**
     * This first points at the "Workout" file and later at the default preferences. The listeners
     * and finishCountdown read it only after that swap, so they always see the default file.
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
    /**
     * Spoken after the pause prompt by the forward button and by finishCountdown. It comes from
     * field g0, the same field ExerciseFragment6 shows as its title.
     */
    String voiceText;

    String title;

    String description;

    String gifUrl;

    String videoUrl;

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

        // Only the act flags are read from this file. prefs is replaced further down, before any
        // listener or timer can use it.
        prefs = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with nothing stored the first Act class is used. All other
        // flags default to false.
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

        // The first true flag wins, so when several are set the lowest number is used. If none is
        // true, the instance fields stay null. durationText keeps whatever any instance last
        // stored, because it is static.
        if (act01[0]) {
            title = Act01HN.f0;
            description = Act01HN.p0;
            gifUrl = Act01HN.z0;
            videoUrl = Act01HN.J0;
            voiceText = Act01HN.g0;
            durationText = Act01HN.P0;
        } else if (act02[0]) {
            title = Act02HN.f0;
            description = Act02HN.p0;
            gifUrl = Act02HN.z0;
            videoUrl = Act02HN.J0;
            voiceText = Act02HN.g0;
            durationText = Act02HN.P0;
        } else if (act03[0]) {
            title = Act03HN.f0;
            description = Act03HN.p0;
            gifUrl = Act03HN.z0;
            videoUrl = Act03HN.J0;
            voiceText = Act03HN.g0;
            durationText = Act03HN.P0;
        } else if (act04[0]) {
            title = Act04HN.f0;
            description = Act04HN.p0;
            gifUrl = Act04HN.z0;
            videoUrl = Act04HN.J0;
            voiceText = Act04HN.g0;
            durationText = Act04HN.P0;
        } else if (act05[0]) {
            title = Act05HN.f0;
            description = Act05HN.p0;
            gifUrl = Act05HN.z0;
            videoUrl = Act05HN.J0;
            voiceText = Act05HN.g0;
            durationText = Act05HN.P0;
        } else if (act06[0]) {
            title = Act06HN.f0;
            description = Act06HN.p0;
            gifUrl = Act06HN.z0;
            videoUrl = Act06HN.J0;
            voiceText = Act06HN.g0;
            durationText = Act06HN.P0;
        } else if (act07[0]) {
            title = Act07HN.f0;
            description = Act07HN.p0;
            gifUrl = Act07HN.z0;
            videoUrl = Act07HN.J0;
            voiceText = Act07HN.g0;
            durationText = Act07HN.P0;
        } else if (act08[0]) {
            title = Act08HN.f0;
            description = Act08HN.p0;
            gifUrl = Act08HN.z0;
            videoUrl = Act08HN.J0;
            voiceText = Act08HN.g0;
            durationText = Act08HN.P0;
        } else if (act09[0]) {
            title = Act09HN.f0;
            description = Act09HN.p0;
            gifUrl = Act09HN.z0;
            videoUrl = Act09HN.J0;
            voiceText = Act09HN.g0;
            durationText = Act09HN.P0;
        } else if (act10[0]) {
            title = Act10HN.f0;
            description = Act10HN.p0;
            gifUrl = Act10HN.z0;
            videoUrl = Act10HN.J0;
            voiceText = Act10HN.g0;
            durationText = Act10HN.P0;
        }

        TextView textView_titulo = v.findViewById(R.id.titulo);
        textView_titulo.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        ImageLoader.with(this).load(gifUrl).into(gifView);


        ImageView image = v.findViewById(R.id.ejer5);
        image.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        // This height is in raw pixels, not dp.
        layoutParams.height = 100;

        // These copies are taken after the selection so the anonymous listener can capture them.
        // Java only lets it capture effectively final locals.
        String titleText = title;
        String descText = description;
        String mediaUri = gifUrl;
        String videoUri = videoUrl;

        LinearLayout boton_info = v.findViewById(R.id.info);
        // Opening the detail screen only raises paused. The countdown then stops on its next tick,
        // and Continue is needed to go on.
        boton_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pausa el ejercicio
                paused = true;
                Intent intent = new Intent(E(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", mediaUri);
                intent.putExtra("video", videoUri);
                startActivity(intent);
            }
        });

        // Get preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(E());

        // Obtiene intervalo de tiempo de la Actividad durationText.
        durationSeconds = Integer.parseInt(durationText);

        // Botón continuar para reanudar el ejercicio despues de la pausa
        ImageView continuarBtn = v.findViewById(R.id.continuar);
        // Resume starts a fresh countdown from remainingMillis, the time saved by the last
        // unpaused tick. Up to one tick interval (100 ms) is therefore given back.
        continuarBtn.setOnClickListener(new View.OnClickListener() {
            // Cuando se presiona el botón
            @Override
            public void onClick(View view) {
                // Both flags must be cleared, otherwise the new countdown cancels itself on its
                // first tick.
                paused = false;
                skipped = false;

                // Iniciar el temporizador con el tiempo restante
                new TickCountdown(remainingMillis, 100) {

                    //Cuando finaliza el trabjo del temporizador
                    @Override
                    public void onFinish() {
                        finishCountdown();
                    }

                    //Cuando está en progreso
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pausing never cancels a countdown directly. The flags are checked here,
                        // so it stops on the first tick after paused or skipped is set.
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
                }.start();

                // Si el switch voz esta habilitado en las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Alerta de comando de voz
                    String resume = Z().getString(R.string.sn_weiter);
                    speaker.speak(resume);
                }

            }
        });

        // Botón pausa
        ImageView pausaBtn = v.findViewById(R.id.pausa);
        // This only raises paused. remainingMillis keeps the last tick's value until Continue.
        pausaBtn.setOnClickListener(new View.OnClickListener() {
            // Cuando se presiona el botón
            @Override
            public void onClick(View view) {

                // Si las alertas de voz están activas en las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Anuncia que se el timer está en pausa
                    String resume = Z().getString(R.string.sn_pause);
                    speaker.speak(resume);
                }

                // Detiene el timer
                paused = true;

            }
        });


        // Botón pausa anterior
        ImageView leftBtn = v.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            // Cuando se presiona el botón
            @Override
            public void onClick(View view) {

                // Detenga el cronometro
                paused = true;
                // The tick check stops on either flag, and only Continue clears them.
                skipped = true;

                // Si las alertas de voz están activas en
                // las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Anuncia la pausa con el título de este ejercicio
                    String getReady = Z().getString(R.string.pausa);
                    // This announces the title, while the forward button announces voiceText.
                    speaker.speak(getReady + title);
                }

                replaceFragment(new GarveRaFragment1());
            }
        });

        // Botón pausa siguiente
        ImageView rightBtn = v.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            // Cuando se hace clic en el botón
            @Override
            public void onClick(View view) {

                // Detener el cronometro
                paused = true;
                skipped = true;

                // Si el comando de voz está activo en las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Anuncia la pausa con el texto de voz
                    String getReady = Z().getString(R.string.pausa);
                    speaker.speak(getReady + voiceText);

                }
                replaceFragment(new GarveRaFragment2());
            }
        });

        // Obtener referencia a la barra de progreso
        progressBar = v.findViewById(R.id.progressBar);
        // The bar is drawn rotated 180 degrees. Its value is the time left, not the time elapsed.
        progressBar.setRotation(180);


        timerText = v.findViewById(R.id.timer);

        // Initiate TextToSpeech speaker
        speaker = new TextToSpeaker();
        // The speaker is created before the countdown starts, because finishCountdown speaks
        // through it.
        speaker.init(E());

        // Iniciar el timer
        // Establecer la duración en segundos *1000
        // Intervalo de 100 milisegundos entre cada tick
        new TickCountdown(durationSeconds * 1000, 100) {

            // cuando finaliza el timer
            @Override
            public void onFinish() {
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
        }.start();

        // Devuelve la vista de este fragmento
        return v;

    }

    /**
     * Besides the base call, this raises paused so the countdown stops on its next tick.
     */
    @Override
    public void U0()
    {
        super.U0();
        paused = true;
    }

    @Override
    public void b1() {
        super.b1();


    }

    @Override
    public void c1() {
        super.c1();


    }

    /**
     * Every move to a pause screen goes through here, replacing whatever sits in
     * R.id.content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = T().o();
        transaction.p(R.id.content_main, someFragment);
        transaction.g();
    }

    /**
     * This runs from onFinish without checking paused or skipped. The alert sound is played before
     * the speech, and the screen is replaced last.
     */
    private void finishCountdown() {
        // setea el progresebar hasta cero
        progressBar.setProgress(0);

        // Si el comando de alerta está activo en las preferencias
        if (prefs.getBoolean("pito", true)) {
            // Toca sonido de alarma
            AlertSound.playAlert(E());
        }

        // Si las alertas de voz están activas en las preferencias
        if (prefs.getBoolean("voz", true)) {
            // Anuncia la pausa con el texto de voz
            String getReady = Z().getString(R.string.pausa);
            speaker.speak(getReady + voiceText);

        }
        // (fragmento) ir a la siguiente pausa
        replaceFragment(new GarveRaFragment2());
    }

}

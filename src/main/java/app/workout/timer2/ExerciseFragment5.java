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
import app.workout.pause7.RestAltFragment2;
import app.workout.pause7.RestFragment2;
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
 * Shows one timed exercise. The data comes from the first Act class whose flag "act01".."act10" is
 * true in the "Workout" preferences. Back leads to RestFragment2; forward and the end of
 * the countdown lead to RestAltFragment2.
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

        // Only the act flags are read from this file. prefs is replaced further down, before any
        // listener or timer can use it.
        prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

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
            title = Act01HN.exerciseTitle05;
            description = Act01HN.exerciseDesc05;
            gifUrl = Act01HN.exerciseGif05;
            videoUrl = Act01HN.exerciseVideo05;
            voiceText = Act01HN.exerciseTitle05;
            durationText = Act01HN.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02HN.exerciseTitle05;
            description = Act02HN.exerciseDesc05;
            gifUrl = Act02HN.exerciseGif05;
            videoUrl = Act02HN.exerciseVideo05;
            voiceText = Act02HN.exerciseTitle05;
            durationText = Act02HN.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03HN.exerciseName05;
            description = Act03HN.exerciseDesc05;
            gifUrl = Act03HN.gifUrl05;
            videoUrl = Act03HN.videoUrl05;
            voiceText = Act03HN.exerciseName05;
            durationText = Act03HN.exerciseSecs;
        } else if (act04[0]) {
            title = Act04HN.exerciseTitle5;
            description = Act04HN.exerciseDesc5;
            gifUrl = Act04HN.gifUrl5;
            videoUrl = Act04HN.videoUrl5;
            voiceText = Act04HN.exerciseTitle5;
            durationText = Act04HN.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05HN.exercise5Title;
            description = Act05HN.exercise5Desc;
            gifUrl = Act05HN.exercise5Gif;
            videoUrl = Act05HN.exercise5Video;
            voiceText = Act05HN.exercise5Title;
            durationText = Act05HN.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06HN.title5;
            description = Act06HN.desc5;
            gifUrl = Act06HN.gif5Url;
            videoUrl = Act06HN.video5Url;
            voiceText = Act06HN.title5;
            durationText = Act06HN.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07HN.exercise5Title;
            description = Act07HN.exercise5Desc;
            gifUrl = Act07HN.exercise5Gif;
            videoUrl = Act07HN.exercise5Video;
            voiceText = Act07HN.exercise5Title;
            durationText = Act07HN.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08HN.title05;
            description = Act08HN.desc05;
            gifUrl = Act08HN.gifUrl05;
            videoUrl = Act08HN.videoUrl05;
            voiceText = Act08HN.title05;
            durationText = Act08HN.exerciseSecs;
        } else if (act09[0]) {
            title = Act09HN.exercise5Title;
            description = Act09HN.exercise5Desc;
            gifUrl = Act09HN.exercise5Gif;
            videoUrl = Act09HN.exercise5Video;
            voiceText = Act09HN.exercise5Title;
            durationText = Act09HN.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10HN.title5;
            description = Act10HN.desc5;
            gifUrl = Act10HN.gif5;
            videoUrl = Act10HN.video5;
            voiceText = Act10HN.title5;
            durationText = Act10HN.exerciseSeconds;
        }

        TextView textView_titulo = v.findViewById(R.id.titulo);
        textView_titulo.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);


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
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {

                    //Cuando finaliza el trabjo del temporizador
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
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
                };
                countdown.start();

                // Si el switch voz esta habilitado en las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Alerta de comando de voz
                    String resume = getResources().getString(R.string.sn_weiter);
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
                    String resume = getResources().getString(R.string.sn_pause);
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
                    String getReady = getResources().getString(R.string.pausa);
                    // This announces the title, while the forward button announces voiceText.
                    speaker.speak(getReady + title);
                }

                replaceFragment(new RestFragment2());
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
                    String getReady = getResources().getString(R.string.pausa);
                    speaker.speak(getReady + voiceText);

                }
                replaceFragment(new RestAltFragment2());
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
     * Every move to a pause screen goes through here, replacing whatever sits in
     * R.id.content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    /**
     * This runs from onFinish once paused and skipped are both clear. The alert sound is played
     * before the speech, and the screen is replaced last.
     */
    private void finishCountdown() {
        // setea el progresebar hasta cero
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
        replaceFragment(new RestAltFragment2());
    }

}

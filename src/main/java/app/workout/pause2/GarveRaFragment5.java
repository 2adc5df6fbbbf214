package app.workout.pause2;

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

import app.hiit.HiitExerciseFragmentB;
import app.hiit.TimedExerciseFragmentA;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import image.ImageLoader;

public class GarveRaFragment5 extends Fragment {
    String title, description, gifUrl, videoUrl;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextToSpeaker tts = null;
    private boolean paused = false;
    /**
     * Static, so every instance shares it and its value outlives this fragment.
     */
    static public String pauseDuration;
    private int pauseSeconds;
    String previousLabel;
    private long remainingMillis = 0L;
    private GifImageView gifView;
    private boolean navigating = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        SharedPreferences sharedPref = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only the first flag that is true counts, in order act01 to act10. act01 defaults to
        // true, so a fresh install uses the first workout. If none is set, the fields below stay
        // unassigned and pauseDuration keeps whatever an earlier instance stored.
        boolean[] checkbox = {
                sharedPref.getBoolean("act01", true),
                sharedPref.getBoolean("act02", false),
                sharedPref.getBoolean("act03", false),
                sharedPref.getBoolean("act04", false),
                sharedPref.getBoolean("act05", false),
                sharedPref.getBoolean("act06", false),
                sharedPref.getBoolean("act07", false),
                sharedPref.getBoolean("act08", false),
                sharedPref.getBoolean("act09", false),
                sharedPref.getBoolean("act10", false),
        };

        /*Datos del ejercicio según el entrenamiento activo*/
        if (checkbox[0]) {
            previousLabel = Act01HMix.f0;
            title = Act01HMix.g0;
            description = Act01HMix.q0;
            gifUrl = Act01HMix.A0;
            videoUrl = Act01HMix.K0;
            pauseDuration = Act01HMix.Q0;
        } else if (checkbox[1]) {
            previousLabel = Act02HMix.f0;
            title = Act02HMix.g0;
            description = Act02HMix.q0;
            gifUrl = Act02HMix.A0;
            videoUrl = Act02HMix.K0;
            pauseDuration = Act02HMix.Q0;
        } else if (checkbox[2]) {
            previousLabel = Act03HMix.f0;
            title = Act03HMix.g0;
            description = Act03HMix.q0;
            gifUrl = Act03HMix.A0;
            videoUrl = Act03HMix.K0;
            pauseDuration = Act03HMix.Q0;
        } else if (checkbox[3]) {
            previousLabel = Act04HMix.f0;
            title = Act04HMix.g0;
            description = Act04HMix.q0;
            gifUrl = Act04HMix.A0;
            videoUrl = Act04HMix.K0;
            pauseDuration = Act04HMix.Q0;
        } else if (checkbox[4]) {
            previousLabel = Act05HMix.f0;
            title = Act05HMix.g0;
            description = Act05HMix.q0;
            gifUrl = Act05HMix.A0;
            videoUrl = Act05HMix.K0;
            pauseDuration = Act05HMix.Q0;
        } else if (checkbox[5]) {
            previousLabel = Act06HMix.f0;
            title = Act06HMix.g0;
            description = Act06HMix.q0;
            gifUrl = Act06HMix.A0;
            videoUrl = Act06HMix.K0;
            pauseDuration = Act06HMix.Q0;
        } else if (checkbox[6]) {
            previousLabel = Act07HMix.f0;
            title = Act07HMix.g0;
            description = Act07HMix.q0;
            gifUrl = Act07HMix.A0;
            videoUrl = Act07HMix.K0;
            pauseDuration = Act07HMix.Q0;
        } else if (checkbox[7]) {
            previousLabel = Act08HMix.f0;
            title = Act08HMix.g0;
            description = Act08HMix.q0;
            gifUrl = Act08HMix.A0;
            videoUrl = Act08HMix.K0;
            pauseDuration = Act08HMix.Q0;
        } else if (checkbox[8]) {
            previousLabel = Act09HMix.f0;
            title = Act09HMix.g0;
            description = Act09HMix.q0;
            gifUrl = Act09HMix.A0;
            videoUrl = Act09HMix.K0;
            pauseDuration = Act09HMix.Q0;
        } else if (checkbox[9]) {
            previousLabel = Act10HMix.f0;
            title = Act10HMix.g0;
            description = Act10HMix.q0;
            gifUrl = Act10HMix.A0;
            videoUrl = Act10HMix.K0;
            pauseDuration = Act10HMix.Q0;
        }


        /*GIF*/
        TextView tvTitulo = rootView.findViewById(R.id.titulo);
        tvTitulo.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        ImageLoader.u(this)
                .r(gifUrl)
                .m(gifView);

        /*Icono ejercicio*/
        ImageView imageView = rootView.findViewById(R.id.ejer6);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.d(E(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Set before the view is attached, so no extra layout request is needed. The value is in
        // pixels, not dp.
        imageView.getLayoutParams().height = 100;

        /*Variables locales para el fragment*/
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String vd = videoUrl;

        /*Detalles ejercicio*/
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. The user restarts it with
                // continuar.
                paused = true;
                Intent i = new Intent(E(), DetailActCls.class);
                i.putExtra("titulo", titulo);
                i.putExtra("desc", desc);
                i.putExtra("gif", gif);
                i.putExtra("video", vd);
                U1(i);
            }
        });

        /*Título pausa*/
        TextView textPausa = rootView.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        /*Preferencias*/
        prefs = PreferenceManager.getDefaultSharedPreferences(E());
        // Integer.parseInt throws NumberFormatException when pauseDuration is null or not a plain
        // integer, such as "20s".
        pauseSeconds = Integer.parseInt(pauseDuration);

        /*Timer*/
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees reverses the direction it visibly fills and drains.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        //speech
        tts = new TextToSpeaker();
        tts.init(E());

        // The product is computed in int before widening to long: 30 s gives 30000 ms. It
        // overflows only past about 2147483 s.
        long totalMillis = pauseSeconds * 1000;

        /*Botón pausa*/
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stops the timer. Resuming goes through continuar.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String sn_sos = Z().getString(R.string.sn_pause);
                    tts.speak(sn_sos);
                }
            }
        });

        /*Ejercicio anterior*/
        ImageView izquierda = rootView.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // navigating also stops the countdown, so it does not keep ticking after the
                // fragment is replaced.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the label of the previous exercise, the one being returned to.
                    String nextExercise = previousLabel;
                    tts.speak(nextExercise);
                }
                replaceFragment(new HiitExerciseFragmentB());
            }
        });

        /*Ejercicio siguiente*/
        ImageView siguiente = rootView.findViewById(R.id.right);
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the upcoming exercise, the same one the finished timer announces.
                    String nextExercise = title;
                    tts.speak(nextExercise);
                }
                replaceFragment(new TimedExerciseFragmentA());
            }
        });

        /*Botón continuar*/
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_sos = Z().getString(R.string.sn_weiter);
                    tts.speak(sn_sos);
                }
                paused = false;
                navigating = false;

                // Resumes from the last value saved by a running tick, not from the full pause.
                long remainingTime = remainingMillis;
                new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            // Integer division truncates to whole seconds: 9950 ms shows "9".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the pause still left. For pauseSeconds 20 the divisor is
                            // 200, so 10000 ms left gives 50.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Unlike the first timer, the resumed one plays no alert and says nothing
                        // when it ends.
                        replaceFragment(new TimedExerciseFragmentA());
                    }
                }.start();
            }
        });

        new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Any click that sets paused or navigating stops this timer on its next tick, at
                // most 100 ms later. remainingMillis keeps the last shown value so continuar can
                // resume from it.
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scale as the resumed timer: 20 s pause with 20000 ms left gives 100,
                    // and 5000 ms left gives 25.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // "pito" and "voz" both default to true when never set.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(E());
                }
                if (prefs.getBoolean("voz", true)) {
                    String nextExercise = title;
                    tts.speak(nextExercise);
                }
                // The last tick can leave a small nonzero value, for example 150 ms of a 10 s
                // pause gives 1, so the bar is cleared explicitly.
                progressBar.setProgress(0);
                replaceFragment(new TimedExerciseFragmentA());
            }
        }.start();

        return rootView;
    }

    @Override
    public void U0() {
        super.U0();
        // Setting paused here makes the running countdown cancel itself on its next tick.
        this.paused = true;
    }

    @Override
    public void b1() {
        super.b1();
    }

    @Override
    public void c1() {
        super.c1();
    }

    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fm = T().o();
        fm.p(R.id.content_main, fragment);
        fm.g();
    }
}

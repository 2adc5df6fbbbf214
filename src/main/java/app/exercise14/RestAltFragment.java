package app.exercise14;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;

import exercise.ui2.WorkoutTimerFragmentB;
import exercise.ui2.WorkoutTimerFragmentC;

import com.bumptech.glide.Glide;

/**
 * Rest countdown one step after RestFragment. Its sndesc is the title that fragment
 * shows. Finishing or skipping forward leads to WorkoutTimerFragmentC, and the left button goes
 * back to WorkoutTimerFragmentB.
 */
public class RestAltFragment extends Fragment {

    private TextView timerTextView;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    private TextToSpeaker textToSpeaker = null;
    private long tiempoRestante = 0;
    private int pauseSec;
    private SharedPreferences mShared;
    String exercise11Title, exercise11Description, exercise11GifUrl, exercise11VideoUrl, sndesc;
    /**
     * Set by pause, skip, info and U0. Every countdown checks it on each tick and cancels itself
     * while it is true.
     */
    private boolean terminadoporelusuario = false;
    // Se activa cuando el usuario salta al ejercicio anterior o siguiente
    private boolean saltadoporelusuario = false;
    // Contador en curso, para que solo haya uno activo a la vez
    private TickCountdown countdown;

    /**
     * Static and separate from the field of the same name in RestFragment. It keeps the
     * last routine's value across instances of this class.
     */
    public static String pauseSeconds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
// Declaración de las variables de preferencias con valores predeterminados
        boolean[] act01 = {prefs.getBoolean("act01", true)}; // Valor predeterminado true para act01
        boolean[] act02 = {prefs.getBoolean("act02", false)}; // Valor predeterminado false para act02
        boolean[] act03 = {prefs.getBoolean("act03", false)}; // Valor predeterminado false para act03
        boolean[] act04 = {prefs.getBoolean("act04", false)}; // Valor predeterminado false para act04
        boolean[] act05 = {prefs.getBoolean("act05", false)}; // Valor predeterminado false para act05
        boolean[] act06 = {prefs.getBoolean("act06", false)}; // Valor predeterminado false para act06
        boolean[] act07 = {prefs.getBoolean("act07", false)}; // Valor predeterminado false para act07

        if (act01[0]) {
            sndesc = M1_1Act.title10;
            exercise11Title = M1_1Act.title11;
            exercise11Description = M1_1Act.desc11;
            exercise11GifUrl = M1_1Act.gif11;
            exercise11VideoUrl = M1_1Act.video11;
            pauseSeconds = M1_1Act.restSeconds;
        } else if (act02[0]) {
            sndesc = M1_2Act.exerciseName10;
            exercise11Title = M1_2Act.exerciseName1;
            exercise11Description = M1_2Act.exerciseTitle1;
            exercise11GifUrl = M1_2Act.exerciseGif11;
            exercise11VideoUrl = M1_2Act.exerciseVideo11;
            pauseSeconds = M1_2Act.restSeconds;
        } else if (act03[0]) {
            sndesc = M1_3Act.exerciseTitle10;
            exercise11Title = M1_3Act.exerciseTitle11;
            exercise11Description = M1_3Act.exerciseDesc11;
            exercise11GifUrl = M1_3Act.exerciseImage11;
            exercise11VideoUrl = M1_3Act.exerciseVideo11;
            pauseSeconds = M1_3Act.valor02;
        } else if (act04[0]) {
            sndesc = M1_4Act.Exercise10Title;
            exercise11Title = M1_4Act.Exercise11Title2;
            exercise11Description = M1_4Act.Exercise11Title;
            exercise11GifUrl = M1_4Act.Exercise11GifUrl;
            exercise11VideoUrl = M1_4Act.Exercise11VideoUrl;
            pauseSeconds = M1_4Act.timeRestSeconds;
        } else if (act05[0]) {
            sndesc = M1_5Act.exerciseTitle10;
            exercise11Title = M1_5Act.exerciseTitle11;
            exercise11Description = M1_5Act.exerciseDesc10;
            exercise11GifUrl = M1_5Act.exerciseGif11;
            exercise11VideoUrl = M1_5Act.exerciseVideo11;
            pauseSeconds = M1_5Act.restSeconds;
        } else if (act06[0]) {
            sndesc = M1_6Act.title10;
            exercise11Title = M1_6Act.title11;
            exercise11Description = M1_6Act.desc11;
            exercise11GifUrl = M1_6Act.gif11Url;
            exercise11VideoUrl = M1_6Act.video11;
            pauseSeconds = M1_6Act.restSecs;
        } else if (act07[0]) {
            sndesc = M1_7Act.exercise10Title;
            exercise11Title = M1_7Act.exercise11Title;
            exercise11Description = M1_7Act.exercise11Description;
            exercise11GifUrl = M1_7Act.exercise11GifUrl;
            exercise11VideoUrl = M1_7Act.exercise11VideoUrl;
            pauseSeconds = M1_7Act.restSeconds;
        }

        TextView title = root.findViewById(R.id.titulo);
        title.setText(exercise11Title);

        gifImageView = root.findViewById(R.id.gifImageView);
        Glide.with(this).load(exercise11GifUrl).into(gifImageView);


        ImageView imageView = root.findViewById(R.id.ejer11);
        // Establecer el recurso de imagen inicial
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // Cambiar el color de la imagen SVG
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Ajustar la altura  del ImageView
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // LayoutParams heights are in pixels, so this is 100 px whatever the screen density.
        layoutParams.height = 100; // Ajustar la altura  según tus preferencias

        TextView mensajeInfo = root.findViewById(R.id.textPausa);
        mensajeInfo.setText(R.string.preparate);

        mShared = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException when pauseSeconds is null or not a plain
        // integer, and then no view is created.
        pauseSec = Integer.parseInt(pauseSeconds);

        progressBar = root.findViewById(R.id.progressBar);
        // Rotated so the bar drains the other way as progress falls.
        progressBar.setRotation(180); //las barras de progreso normalmente si se inclian tendiendo a completarse ccon el sentido del las horas del reloj <SINEMBARGO esto se puede cambiar inclinando esal la barra de progeso>

        timerTextView = root.findViewById(R.id.timer);

        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        root.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before leaving. The running countdown then cancels on its
                // next tick instead of finishing and replacing the fragment a second time.
                terminadoporelusuario = true;
                saltadoporelusuario = true;
                if (mShared.getBoolean("voz", true)) {
                    String nombre11 = exercise11Title;
                    textToSpeaker.speak(nombre11);
                }
                replaceFragment(new WorkoutTimerFragmentC());
            }
        });
        // Agregar el onClickListener al ImageView
        root.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                terminadoporelusuario = true;
                saltadoporelusuario = true;
                if (mShared.getBoolean("voz", true)) {
                    // Speaks the previous exercise's title, the same text RestFragment
                    // shows as its title.
                    String nombre10 = sndesc;
                    textToSpeaker.speak(nombre10);
                }
                replaceFragment(new WorkoutTimerFragmentB());
            }
        });

        View pauseButtonClickListener = root.findViewById(R.id.pausa);
        pauseButtonClickListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only terminadoporelusuario is set. The countdown cancels on its next tick, and
                // tiempoRestante keeps the last remaining time for continuar.
                terminadoporelusuario = true;
                if (mShared.getBoolean("voz", true)) {
                    String nombre13 = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(nombre13);
                }
            }
        });
        View continuarButtonClickListener = root.findViewById(R.id.continuar);
        continuarButtonClickListener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShared.getBoolean("voz", true)) {
                    String nombre15 = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(nombre15);
                }
                // Flags are cleared before the new countdown starts, otherwise its first tick
                // would cancel it at once.
                terminadoporelusuario = false;
                saltadoporelusuario = false;

                if (countdown != null) {
                    countdown.cancel();
                }
                // Crear un nuevo contador con el tiempo restante
                countdown = new TickCountdown(tiempoRestante, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!terminadoporelusuario && !saltadoporelusuario) {
                            // Actualizar el TextView con el tiempo restante
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));

                            // Actualizar la ProgressBar con el tiempo restante
                            int progress = (int) (millisUntilFinished / (pauseSec * 10)); // Porcentaje del tiempo restante
                            progressBar.setProgress(progress);

                            // Saved on every 100 ms tick so a later continuar can pick up from
                            // here.
                            tiempoRestante = millisUntilFinished;
                        } else {
                            // cancelar el contador si el usuario ya hizo click en alg[un boton]
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (terminadoporelusuario || saltadoporelusuario) {
                            return;
                        }
                        if (mShared.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (mShared.getBoolean("voz", true)) {
                            String nombre16 = exercise11Title;
                            textToSpeaker.speak(nombre16);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new WorkoutTimerFragmentC());
                    }
                };
                countdown.start();
            }
        });
        // Iniciar el primer temporizador
        countdown = new TickCountdown(pauseSec * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!terminadoporelusuario && !saltadoporelusuario) {
                    // Actualizar el TextView con el tiempo restante
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));

                    // Actualizar la ProgressBar con el tiempo restante
                    int progress = (int) (millisUntilFinished / (pauseSec * 10)); // Porcentaje del tiempo restante
                    progressBar.setProgress(progress);

                    tiempoRestante = millisUntilFinished;
                } else {
                    // Cancelar el temporizador si el usuario ya hizo clic en algún botón
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (terminadoporelusuario || saltadoporelusuario) {
                    return;
                }
                // "pito" and "voz" both default to true, so sound and speech stay on unless turned
                // off.
                if (mShared.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (mShared.getBoolean("voz", true)) {
                    String nombre16 = exercise11Title;
                    textToSpeaker.speak(nombre16);
                }
                // Clears the bar, since the last tick can leave it above zero.
                progressBar.setProgress(0);
                replaceFragment(new WorkoutTimerFragmentC());
            }
        };
        countdown.start();


        LinearLayout txtViewInfo = root.findViewById(R.id.info);
        txtViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. It restarts only through
                // continuar.
                terminadoporelusuario = true;
                Intent i1 = new Intent(getContext(), DetailActCls.class);
                i1.putExtra("titulo", exercise11Title);
                i1.putExtra("desc", exercise11Description);
                i1.putExtra("gif", exercise11GifUrl);
                i1.putExtra("video", exercise11VideoUrl);
                startActivity(i1);
            }
        });

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Makes any running countdown cancel on its next tick, so it cannot replace the fragment
        // after this point.
        terminadoporelusuario = true;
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
     * Every navigation path here goes through this method, always with R.id.content_main as the
     * container.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Drives a timed exercise screen. It loads one exercise's texts, animation link, video link and
 * duration from whichever of seven stored flags is true first, then counts the duration down on a
 * reversed ring and a seconds label. Listeners and countdown callbacks coordinate through the
 * stopped and skipped flags, which make the running countdown cancel itself on its next tick, and
 * through remainingMillis, from which continue rebuilds a countdown only if the screen is stopped.
 * Finishing the count or pressing right leads to PauseTwoFragment, and left leads to
 * PauseOneFragment, each optionally announced by speech.
 */
package app.exercise21;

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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause10.PauseOneFragment;
import app.workout.pause10.PauseTwoFragment;
import com.bumptech.glide.Glide;

public class ExerciseFragment14 extends Fragment {
    /**
     * Whole seconds from durationText. They give the first countdown its length and set the
     * divisor for progress; for example, 40 gives 40000 ms and a divisor of 400.
     */
    private int durationSeconds;
    /**
     * Static, so it is shared by all instances and keeps the last value any of them chose. With no
     * matching flag, parsing reuses that leftover, and null or non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static String durationText;
    /**
     * Only assigned near the end of onCreateView, which returns before any listener that speaks
     * can fire.
     */
    private TextToSpeaker speaker = null;
    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Set by the pause, info, left and right buttons and by onPause. The next tick then cancels
     * the countdown, and a later onTimerFinished does nothing.
     */
    private boolean stopped = false;
    /**
     * Only the left and right buttons set this, as they replace the screen, so a late countdown
     * end cannot navigate a second time.
     */
    private boolean skipped = false;
    private SharedPreferences settings;
    /**
     * Refreshed on each running tick, so after a pause it holds the last value shown; before the
     * first tick it is 0.
     */
    private long remainingMillis = 0; // Variable para almacenar el tiempo restante al pausar
    private TickCountdown countdown;

    /**
     * title is spoken after the pause string when going back, and voiceCue when going forward.
     */
    String title, description, gifUrl, videoUrl, voiceCue;

    /**
     * Creates the view, hooks up every button and starts the full countdown at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The flags come from the activity's private "Workout" store. The speech and alert
        // switches are read separately from the default preferences.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE);

        // Carga de los valores guardados en SharedPreferences
        boolean act01 = prefs.getBoolean("act01", true);
        boolean act02 = prefs.getBoolean("act02", false);
        boolean act03 = prefs.getBoolean("act03", false);
        boolean act04 = prefs.getBoolean("act04", false);
        boolean act05 = prefs.getBoolean("act05", false);
        boolean act06 = prefs.getBoolean("act06", false);
        boolean act07 = prefs.getBoolean("act07", false);

        // Selección de datos basados en los valores de las SharedPreferences
        if (act01) {
            // The flags are tested from act01 to act07 and the first true one decides. act01
            // defaults to true, so an empty store selects this set. If act01 is stored false and
            // the rest are false, every field stays null.
            title = M3_1Act.exerciseTitle14;
            description = M3_1Act.exerciseDesc14;
            gifUrl = M3_1Act.exerciseGif14;
            videoUrl = M3_1Act.exerciseVideo14;
            voiceCue = M3_1Act.exerciseTitle15;
            // The duration field name differs between sets, but the chosen value is always parsed
            // below as whole seconds.
            durationText = M3_1Act.workSeconds;

        } else if (act02) {
            title = M3_2Act.exerciseTitle14;
            description = M3_2Act.exerciseDesc14;
            gifUrl = M3_2Act.exerciseGif14;
            videoUrl = M3_2Act.exerciseVideo14;
            voiceCue = M3_2Act.exerciseTitle15;
            durationText = M3_2Act.exerciseSeconds;

        } else if (act03) {
            title = M3_3Act.exerciseTitle15;
            description = M3_3Act.exerciseDesc14;
            gifUrl = M3_3Act.exerciseGif14;
            videoUrl = M3_3Act.exerciseVideo14;
            voiceCue = M3_3Act.exerciseTitle16;
            durationText = M3_3Act.exerciseSeconds;

        } else if (act04) {
            title = M3_4Act.exerciseTitle14;
            description = M3_4Act.exerciseDesc14;
            gifUrl = M3_4Act.exerciseGif14;
            videoUrl = M3_4Act.exerciseVideo14;
            voiceCue = M3_4Act.exerciseTitle15;
            durationText = M3_4Act.workSeconds;

        } else if (act05) {
            title = M3_5Act.exerciseTitle14;
            description = M3_5Act.exerciseDesc14;
            gifUrl = M3_5Act.exerciseGif14;
            videoUrl = M3_5Act.exerciseVideo14;
            voiceCue = M3_5Act.exerciseTitle15;
            durationText = M3_5Act.timeExercise;

        } else if (act06) {
            title = M3_6Act.exercise14Title;
            description = M3_6Act.exercise14Desc;
            gifUrl = M3_6Act.exercise14Gif;
            videoUrl = M3_6Act.exercise14Video;
            voiceCue = M3_6Act.exercise15Title;
            durationText = M3_6Act.exerciseSeconds;

        } else if (act07) {
            title = M3_7Act.exerciseTitle14;
            description = M3_7Act.exerciseDesc14;
            gifUrl = M3_7Act.exerciseGif14;
            videoUrl = M3_7Act.exerciseVideo14;
            voiceCue = M3_7Act.exerciseTitle15;
            durationText = M3_7Act.timeExercise;
        }

        TextView tituloT = view.findViewById(R.id.titulo);
        tituloT.setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        // Glide binds the request to this fragment's lifecycle and loads the animation found at
        // gifUrl into the GifImageView.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Obtener referencia del ImageView
        ImageView imageView = view.findViewById(R.id.ejer14);

        // Establecer un recurso predeterminado
        int defaultResourceId = R.drawable.ic_tool_8;

        // Establecer la imagen
        imageView.setImageResource(defaultResourceId);

        // Ajustar la altura del ImageView en código
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The height is in pixels and applies when the newly inflated view is first laid out.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);

        // Asignar OnClickListener
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acción al hacer clic
                stopped = true;

                // stopped was set just before this, so the count stays frozen while the detail
                // screen shows these four extras; the user resumes with continue.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        // Inicializar SharedPreferences
        settings = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Parsed after the flag branches so it reflects this screen's set. A value such as "20"
        // yields 20 seconds, 20000 ms and a divisor of 200.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuarButton = view.findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reiniciar el temporizador y la barra de progreso
                if (!stopped) {
                    // Only a stopped screen resumes. While the count is running, a tap ends here
                    // and the current countdown carries on untouched.
                    return;
                }
                stopped = false;
                skipped = false;

                // Usar el tiempo restante guardado
                long durationMillis = remainingMillis;

                // A tap within one tick of pausing finds the old countdown still live; it is
                // cancelled here.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The countdown is rebuilt with remainingMillis as its length while the divisor
                // stays tied to the full duration, so the ring resumes where it stopped. For
                // example, with 40 s and a pause at 10000 ms, the ring sits at 25 before and after
                // resuming.
                countdown = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checking both flags on each 100 ms tick lets a pause or skip take hold
                        // within one tick, as the callback cancels its own countdown.
                        if (!stopped && !skipped) {
                            // Division by 1000 truncates, so 9999 ms shows 9.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The divisor is durationSeconds * 10. With 40 seconds, 40000 ms maps
                            // to 100 and 20000 ms to 50, so the ring falls from 100 toward 0.
                            int progressValue = (int) (millisUntilFinished / (durationSeconds * 10)); // Convert to progress percentage
                            progressBar.setProgress(progressValue);

                            // Guardar el tiempo restante para continuar desde allí si se pausa
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countdown.start();

                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter); // CONTINUAR
                    speaker.speak(text);
                }
            }
        });

        // Pausing just sets stopped. The countdown cancels itself on the following tick and
        // remainingMillis keeps the resume point, which is why continue checks stopped first.
        ImageView pausaButton = view.findViewById(R.id.pausa);

        // Acción del botón de "pausa"
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause); // PAUSA
                    speaker.speak(text);
                }
                // Detener el temporizador
                stopped = true;
            }
        });


        ImageView leftButton = view.findViewById(R.id.left);

        // Acción del botón "left"
        leftButton.setOnClickListener(new View.OnClickListener() {
            // skipped is set along with stopped so that onTimerFinished cannot also navigate.
            // Going back announces the current title and shows PauseOneFragment.
            @Override
            public void onClick(View view) {
                // Detener el temporizador actual
                stopped = true;
                skipped = true;

                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa) + title; // PAUSA
                    speaker.speak(text);
                }
                // Reemplazar el fragmento actual por el anterior
                PauseOneFragment previousFragment = new PauseOneFragment();
                replaceFragment(previousFragment);
            }
        });

        ImageView rightButton = view.findViewById(R.id.right);

        // Acción del botón "right"
        rightButton.setOnClickListener(new View.OnClickListener() {
            // Going forward announces voiceCue and shows PauseTwoFragment, the same destination as
            // a finished countdown.
            @Override
            public void onClick(View view) {
                // Detener el temporizador actual
                stopped = true;
                skipped = true;

                // Notificación de voz si está habilitada
                if (settings.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa) + voiceCue; // PAUSA
                    speaker.speak(text);
                }
                // Reemplazar el fragmento actual por el siguiente
                PauseTwoFragment nextFragment = new PauseTwoFragment();
                replaceFragment(nextFragment);

            }
        });

        // Rotar el círculo 180 grados (gira en sentido contrario)
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // Built after all listeners are attached but before any click can arrive; init receives
        // this fragment's context.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown spans the whole duration in 100 ms steps, and durationSeconds * 1000
        // is computed as an int.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!stopped && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progressValue = (int) (millisUntilFinished / (durationSeconds * 10)); // Convert to progress percentage
                    progressBar.setProgress(progressValue);

                    // Guardar el tiempo restante para que se pueda continuar desde allí si se pausa
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        // Starting here means a new full-length count begins every time the view is created.
        countdown.start();

        return view;
    }

    /**
     * Called at the end of a countdown. The early return ignores an end that comes after a pause
     * or skip, so only a run left alone sounds the alert, speaks voiceCue and moves to
     * PauseTwoFragment.
     */
    private void onTimerFinished() {
        if (stopped || skipped) {
            return;
        }
        // Sets the ring to empty, since the final 100 ms tick may have left it slightly above
        // zero.
        progressBar.setProgress(0);

        // Verificar si se debe usar el pito y el valor guardado en settings
        boolean usarPito = settings.getBoolean("pito", true); // Obtener el valor guardado, por defecto true
        // Both switches default to true when nothing is stored, so the alert and speech play until
        // they are disabled.
        if (usarPito) {
            AlertSound.playAlert(getContext());
        }

        if (settings.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + voiceCue;
            speaker.speak(text);
        }

        Fragment fragment = new PauseTwoFragment();
        replaceFragment(fragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopped = true;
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
     * Replaces what is shown in R.id.content_main using the parent fragment manager. The commit is
     * scheduled rather than run at once, and no back stack entry is recorded.
     */
    public void replaceFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

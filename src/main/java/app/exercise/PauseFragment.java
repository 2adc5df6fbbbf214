/*
 * Shows the rest countdown between two exercises and then moves on to the next exercise screen. On
 * view creation it reads twelve day flags from the "Plan03" preferences and copies the rest
 * length, plus the texts, GIF and video of the upcoming exercise, from the first chosen day's
 * ActTime class. It then starts a countdown that updates the timer text and the progress bar on
 * each tick. The stopped and navigating flags are shared by the button handlers, onPause and the
 * countdown callbacks: setting either one makes the next tick cancel the countdown and makes a
 * late finish do nothing. The continue button builds a fresh countdown from the last ticked
 * remaining time, and both finishing and the arrow buttons replace this fragment through
 * showFragment.
 */
package app.exercise;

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

import app.exercise2.NextExerciseFragment2;
import app.exercise2.NextExerciseFragment3;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;

public class PauseFragment extends Fragment {

    /**
     * Static, so the value outlives this fragment and is shared by every instance. It holds the
     * rest length as decimal text and is parsed into pauseSeconds below. If no day flag is true,
     * the chain below leaves it holding whatever an earlier assignment set.
     */
    public static String pauseSecondsText;
    private int pauseSeconds;
    /**
     * Details of the exercise that follows the rest; previousTitle is the one the back button
     * announces.
     */
    String videoUrl, title, description, gifUrl, previousTitle;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextToSpeaker voiceSpeaker = null;
    private TextView timerText;
    private GifImageView gifView;

    /**
     * Set by pause, the info panel, both arrows and onPause. While it is true, the next tick
     * cancels the countdown and onFinish returns early. Only the continue button clears it.
     */
    private boolean stopped = false;
    /**
     * Set by the two arrow buttons before they replace this fragment, so a countdown that is still
     * running cannot also navigate. The continue button clears it.
     */
    private boolean navigating = false;
    /**
     * Milliseconds left at the latest tick, which the continue button restarts from. It stays 0
     * until the first tick runs.
     */
    private long remainingMillis = 0;
    /**
     * The running countdown. The continue button reassigns it after cancelling the previous one,
     * so only one instance updates the views.
     */
    private app.timer.TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Mode 0 is MODE_PRIVATE. These preferences record which of the twelve days is selected.
        SharedPreferences prefsDiaElegido = getActivity().getSharedPreferences("Plan03",0);

        boolean[] estadoDiaElegidodia01 = new boolean[1];
        boolean[] estadoDiaElegidodia02 = new boolean[1];
        boolean[] estadoDiaElegidodia03 = new boolean[1];
        boolean[] estadoDiaElegidodia04 = new boolean[1];
        boolean[] estadoDiaElegidodia05 = new boolean[1];
        boolean[] estadoDiaElegidodia06 = new boolean[1];
        boolean[] estadoDiaElegidodia07 = new boolean[1];
        boolean[] estadoDiaElegidodia08 = new boolean[1];
        boolean[] estadoDiaElegidodia09 = new boolean[1];
        boolean[] estadoDiaElegidodia10 = new boolean[1];
        boolean[] estadoDiaElegidodia11 = new boolean[1];
        boolean[] estadoDiaElegidodia12 = new boolean[1];

        // Only dia01 defaults to true, so with no stored flags the first day is used; dia02 to
        // dia12 default to false.
        estadoDiaElegidodia01[0] = prefsDiaElegido.getBoolean("dia01", true);
        estadoDiaElegidodia02[0] = prefsDiaElegido.getBoolean("dia02", false);
        estadoDiaElegidodia03[0] = prefsDiaElegido.getBoolean("dia03", false);
        estadoDiaElegidodia04[0] = prefsDiaElegido.getBoolean("dia04", false);
        estadoDiaElegidodia05[0] = prefsDiaElegido.getBoolean("dia05", false);
        estadoDiaElegidodia06[0] = prefsDiaElegido.getBoolean("dia06", false);
        estadoDiaElegidodia07[0] = prefsDiaElegido.getBoolean("dia07", false);
        estadoDiaElegidodia08[0] = prefsDiaElegido.getBoolean("dia08", false);
        estadoDiaElegidodia09[0] = prefsDiaElegido.getBoolean("dia09", false);
        estadoDiaElegidodia10[0] = prefsDiaElegido.getBoolean("dia10", false);
        estadoDiaElegidodia11[0] = prefsDiaElegido.getBoolean("dia11", false);
        estadoDiaElegidodia12[0] = prefsDiaElegido.getBoolean("dia12", false);

        // The first true flag in the order dia01..dia12 wins even if several are set. For example,
        // dia01 false with both dia03 and dia07 true selects Dia03ActTime. If all twelve are
        // false, the exercise fields stay null and pauseSecondsText is left unchanged.
        if (estadoDiaElegidodia01[0]) {
            previousTitle = Dia01ActTime.exerciseTitle11;
            title = Dia01ActTime.exerciseTitle12;
            description = Dia01ActTime.exerciseDesc12;
            gifUrl = Dia01ActTime.exerciseGifUrl12;
            videoUrl = Dia01ActTime.exerciseVideoUrl12;
            pauseSecondsText = Dia01ActTime.restSeconds;
        } else if (estadoDiaElegidodia02[0]) {
            previousTitle = Dia02ActTime.exerciseTitle11;
            title = Dia02ActTime.exerciseTitle12;
            description = Dia02ActTime.exerciseDesc12;
            gifUrl = Dia02ActTime.exerciseGif12;
            videoUrl = Dia02ActTime.exerciseVideo12;
            pauseSecondsText = Dia02ActTime.restSeconds;
        } else if (estadoDiaElegidodia03[0]) {
            previousTitle = Dia03ActTime.title11;
            title = Dia03ActTime.title12;
            description = Dia03ActTime.desc12;
            gifUrl = Dia03ActTime.gif12;
            videoUrl = Dia03ActTime.video12;
            pauseSecondsText = Dia03ActTime.restSecs;
        } else if (estadoDiaElegidodia04[0]) {
            previousTitle = Dia04ActTime.exerciseTitle11;
            title = Dia04ActTime.exerciseTitle12;
            description = Dia04ActTime.exerciseDesc13;
            gifUrl = Dia04ActTime.exerciseGif12;
            videoUrl = Dia04ActTime.exerciseVideo12;
            pauseSecondsText = Dia04ActTime.restSeconds;
        } else if (estadoDiaElegidodia05[0]) {
            previousTitle = Dia05ActTime.exerciseTitle11;
            title = Dia05ActTime.exerciseTitle12;
            description = Dia05ActTime.exerciseDesc12;
            gifUrl = Dia05ActTime.exerciseGif12;
            videoUrl = Dia05ActTime.exerciseVideo12;
            pauseSecondsText = Dia05ActTime.timeRest;
        } else if (estadoDiaElegidodia06[0]) {
            previousTitle = Dia06ActTime.exercise11Title;
            title = Dia06ActTime.exercise12Title;
            description = Dia06ActTime.exercise12Desc;
            gifUrl = Dia06ActTime.exercise12Gif;
            videoUrl = Dia06ActTime.exercise12Video;
            pauseSecondsText = Dia06ActTime.restSeconds;
        }else if (estadoDiaElegidodia07[0]) {
            previousTitle = Dia07ActTime.title11;
            title = Dia07ActTime.title12;
            description = Dia07ActTime.desc12;
            gifUrl = Dia07ActTime.gif12;
            videoUrl = Dia07ActTime.video12;
            pauseSecondsText = Dia07ActTime.restSeconds;
        } else if (estadoDiaElegidodia08[0]) {
            previousTitle = Dia08ActTime.title11;
            title = Dia08ActTime.title12;
            description = Dia08ActTime.desc12;
            gifUrl = Dia08ActTime.gif12;
            videoUrl = Dia08ActTime.video12;
            pauseSecondsText = Dia08ActTime.restSeconds;
        } else if (estadoDiaElegidodia09[0]) {
            previousTitle = Dia09ActTime.exerciseTitle11;
            title = Dia09ActTime.exerciseTitle12;
            description = Dia09ActTime.exerciseDesc12;
            gifUrl = Dia09ActTime.exerciseGif12;
            videoUrl = Dia09ActTime.exerciseVideo12;
            pauseSecondsText = Dia09ActTime.restSeconds;
        } else if (estadoDiaElegidodia10[0]) {
            previousTitle = Dia10ActTime.exerciseTitle11;
            title = Dia10ActTime.exerciseTitle12;
            description = Dia10ActTime.exerciseDesc12;
            gifUrl = Dia10ActTime.exerciseGif12;
            videoUrl = Dia10ActTime.exerciseVideo12;
            pauseSecondsText = Dia10ActTime.restSeconds;
        } else if (estadoDiaElegidodia11[0]) {
            previousTitle = Dia11ActTime.exercise11Title;
            title = Dia11ActTime.exercise12Title;
            description = Dia11ActTime.exercise12Description;
            gifUrl = Dia11ActTime.exercise12Gif;
            videoUrl = Dia11ActTime.exercise12Video;
            pauseSecondsText = Dia11ActTime.restSeconds;
        } else if (estadoDiaElegidodia12[0]) {
            previousTitle = Dia12ActTime.title11;
            title = Dia12ActTime.title12;
            description = Dia12ActTime.description12;
            gifUrl = Dia12ActTime.gif12;
            videoUrl = Dia12ActTime.video12;
            pauseSecondsText = Dia12ActTime.secondsRest;
        }

        // establecer Textos en la vista
        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        // Glide loads the GIF from gifUrl asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Set Icon
        ImageView icono = view.findViewById(R.id.ejer12);
        icono.setImageResource(R.drawable.ic_ejercicios);

        // Asignar color
        int colorResId = R.color.color_rojo_dark;
        int color = ContextCompat.getColor(getContext(), colorResId);
        // SRC_IN keeps the icon's shape and replaces its colours with the dark red.
        icono.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Cambiar tamaño
        ViewGroup.LayoutParams layoutParams = icono.getLayoutParams();
        layoutParams.height = 100; // Nueva altura en píxeles

        // Mostrar descripción del ejercicio seleccionado
        LinearLayout mostrarInfo = view.findViewById(R.id.info);

        // Final locals capture the values chosen above for the anonymous listener, so the detail
        // screen gets the exercise exactly as selected when the view was built.
        final String titleCopy = title;
        final String descCopy = description;
        final String gifCopy = gifUrl;
        final String videoCopy = videoUrl;

        mostrarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the rest timer at its next tick, so it cannot run out and navigate while
                // the detail activity is on top. The user resumes with the continue button.
                stopped = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descCopy);
                intent.putExtra("gif", gifCopy);
                intent.putExtra("video", videoCopy);
                startActivity(intent);
            }
        });

        // establecer Textos en la vista
        TextView mostrarTextPause = view.findViewById(R.id.textPausa);
        mostrarTextPause.setText(R.string.preparate);

        // Default preferences hold the settings read below. "voz" enables spoken prompts and
        // "pito" enables the end-of-rest sound; both count as on when absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext()); // configuraciones

        // pauseSecondsText must be decimal digits. Integer.parseInt throws NumberFormatException
        // on null or any other text, which would abort view creation.
        pauseSeconds = Integer.parseInt(pauseSecondsText);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees reverses the side it fills from, so the shrinking
        // progress value empties it from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Inicializar el TextToSpeaker
        voiceSpeaker = new TextToSpeaker();
        // The speech helper is initialized here, before any button or timer callback can call
        // speak.
        voiceSpeaker.init(getContext());

        // The product is computed as an int and then widened to long; for example, 30 seconds
        // gives 30000 ms.
        long pauseTimeMillis = pauseSeconds * 1000; // Convert seconds to milliseconds

        // Acción del botón "pausa"
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is set here. The countdown cancels itself on its next tick, and
                // remainingMillis keeps the last ticked value for the continue button.
                stopped = true;
                if (prefs.getBoolean("voz", true)) {
                    String mensajeVozPause = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(mensajeVozPause);
                }
            }
        });

        // Acción del botón "anterior"
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped = true;
                // navigating is set before the transaction, so a finish callback arriving
                // afterwards returns instead of replacing the fragment a second time.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(previousTitle);
                }
                // Back goes to NextExerciseFragment2 and announces previousTitle. Forward goes to
                // NextExerciseFragment3 and announces the upcoming title instead.
                showFragment(new NextExerciseFragment2());
            }
        });

        // Acción del botón "siguiente"
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(title);
                }
                showFragment(new NextExerciseFragment3());
            }
        });

        // Acción del botón "continuar"
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String mensajeVozweiter = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(mensajeVozweiter);
                }
                // Both flags are cleared before the new countdown starts; otherwise its first tick
                // would cancel it again.
                stopped = false;
                navigating = false;
                // Resumes from the last ticked time, not the full rest. For example, if paused at
                // 12400 ms, the new countdown runs 12400 ms. If no tick has happened yet, the
                // value is 0.
                long remainingPauseTimeMillis = remainingMillis;
                // Cancelling the old countdown keeps two timers from updating the same views when
                // continue is pressed while one is still running.
                if (countdown != null) {
                    countdown.cancel();
                }

                countdown = new app.timer.TickCountdown(remainingPauseTimeMillis, 100) {
                    @Override
                    public void onFinish() {
                        // A countdown stopped by pause or by navigation must neither play the
                        // sound nor switch screens.
                        if (stopped || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext()); // Reproduce el sonido al finalizar el temporizador
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voiceSpeaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // At the natural end of the rest the user moves forward to
                        // NextExerciseFragment3, the same target as the forward button.
                        showFragment(new NextExerciseFragment3());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (stopped || navigating) {
                            // Cancelling from inside onTick is how every stop request reaches the
                            // timer; the handlers that set the flags never call the countdown
                            // themselves.
                            cancel();
                        } else {
                            // Integer division truncates, so 14950 ms shows as 14.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the remaining share of the full rest as a percentage.
                            // With pauseSeconds 30 the divisor is 300, so 30000 ms gives 100 and
                            // 15000 ms gives 50. After a resume the divisor is still the full
                            // rest, so the bar continues from where it stopped.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            // Written only while the timer runs, so after a stop it holds the time
                            // of the last tick before the stop.
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
            }
        });

        // Starts the rest immediately with its full length. Its callbacks match the ones in the
        // continue handler, so a resumed countdown behaves the same way.
        countdown = new app.timer.TickCountdown(pauseTimeMillis, 100) {
            @Override
            public void onFinish() {
                if (stopped || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext()); // Reproduce el sonido al finalizar el temporizador
                }
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(title);
                }
                progressBar.setProgress(0);
                showFragment(new NextExerciseFragment3());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (stopped || navigating) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground makes the countdown cancel at its next tick. Since onStart does
        // not clear the flag, the rest resumes only through the continue button.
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

    public void showFragment(Fragment fragment) {

        // Replaces whatever fragment occupies R.id.content_main in the parent manager, which
        // removes this one. commit() schedules the transaction rather than running it at once, and
        // the transaction is not added to the back stack.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

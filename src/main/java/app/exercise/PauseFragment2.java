/*
 * Shows a timed rest screen before the next exercise of the day plan, then moves on to the next
 * fragment. It reads day flags from the "Plan03" preferences to pick one day's data, then shows
 * the upcoming title and GIF and starts a countdown that drives the timer text and the progress
 * bar. When the countdown ends, it can play a sound and speak the title, then swaps in
 * NextExerciseFragment4. The buttons share two flags, detenido and manualmenteCambiado, which
 * every tick and finish callback checks. They also share remainingTime, which the continue button
 * uses to restart the countdown where it stopped.
 */
package app.exercise;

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

import app.exercise2.NextExerciseFragment3;
import app.exercise2.NextExerciseFragment4;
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
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

public class PauseFragment2 extends Fragment {
    /**
     * Title of the exercise before this rest (entry 12 of the day data), spoken when the left
     * arrow is tapped.
     */
    String prevTitle;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Static, so one value is shared by all instances and outlives each fragment; it holds the
     * rest length in seconds as decimal text.
     */
    public static String pauseDuration;
    private int totalSeconds;


    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;

    private TextToSpeaker voz = null;
    /**
     * Set by pause, info, both arrows and onPause, and cleared only by the continue button; while
     * it is true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean detenido = false;
    /**
     * Set only by the arrows, so a countdown that finishes after a manual jump cannot open a
     * second fragment.
     */
    private boolean manualmenteCambiado = false;

    /**
     * Last millisecond count reported by onTick; it stays 0 until the first tick runs.
     */
    private long remainingTime = 0;

    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // With nothing stored, dia01 reads true and every other day reads false, so day one is
        // chosen by default.
        SharedPreferences prefsDia = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        boolean dia01Activado = prefsDia.getBoolean("dia01", true);
        boolean dia02Activado = prefsDia.getBoolean("dia02", false);
        boolean dia03Activado = prefsDia.getBoolean("dia03", false);
        boolean dia04Activado = prefsDia.getBoolean("dia04", false);
        boolean dia05Activado = prefsDia.getBoolean("dia05", false);
        boolean dia06Activado = prefsDia.getBoolean("dia06", false);
        boolean dia07Activado = prefsDia.getBoolean("dia07", false);
        boolean dia08Activado = prefsDia.getBoolean("dia08", false);
        boolean dia09Activado = prefsDia.getBoolean("dia09", false);
        boolean dia10Activado = prefsDia.getBoolean("dia10", false);
        boolean dia11Activado = prefsDia.getBoolean("dia11", false);
        boolean dia12Activado = prefsDia.getBoolean("dia12", false);





        // The first true flag wins, so if several are set the lowest day is used; if none is set,
        // the instance fields stay null and pauseDuration keeps whatever an earlier instance
        // stored.
        if (dia01Activado) {
            prevTitle = Dia01ActTime.exerciseTitle12;
            title = Dia01ActTime.exerciseTitle13;
            description = Dia01ActTime.exerciseDesc13;
            gifUrl = Dia01ActTime.exerciseGifUrl13;
            videoUrl = Dia01ActTime.exerciseVideoUrl13;
            pauseDuration = Dia01ActTime.restSeconds;

        } else if (dia02Activado)  {
            prevTitle = Dia02ActTime.exerciseTitle12;
            title = Dia02ActTime.exerciseTitle13;
            description = Dia02ActTime.exerciseDesc13;
            gifUrl = Dia02ActTime.exerciseGif13;
            videoUrl = Dia02ActTime.exerciseVideo13;
            pauseDuration = Dia02ActTime.restSeconds;

        } else if (dia03Activado){
            prevTitle = Dia03ActTime.title12;
            title = Dia03ActTime.title13;
            description = Dia03ActTime.desc13;
            gifUrl = Dia03ActTime.gif13;
            videoUrl = Dia03ActTime.video13;
            pauseDuration = Dia03ActTime.restSecs;

        } else if (dia04Activado)  {
            prevTitle = Dia04ActTime.exerciseTitle12;
            title = Dia04ActTime.exerciseTitle13;
            description = Dia04ActTime.exerciseDesc14;
            gifUrl = Dia04ActTime.exerciseGif13;
            videoUrl = Dia04ActTime.exerciseVideo13;
            pauseDuration = Dia04ActTime.restSeconds;

        } else if (dia05Activado)  {
            prevTitle = Dia05ActTime.exerciseTitle12;
            title = Dia05ActTime.exerciseTitle13;
            description = Dia05ActTime.exerciseDesc13;
            gifUrl = Dia05ActTime.exerciseGif13;
            videoUrl = Dia05ActTime.exerciseVideo13;
            pauseDuration = Dia05ActTime.timeRest;

        }else if (dia06Activado)  {
            prevTitle = Dia06ActTime.exercise12Title;
            title = Dia06ActTime.exercise13Title;
            description = Dia06ActTime.exercise13Desc;
            gifUrl = Dia06ActTime.exercise13Gif;
            videoUrl = Dia06ActTime.exercise13Video;
            pauseDuration = Dia06ActTime.restSeconds;

        } else if (dia07Activado)  {
            prevTitle = Dia07ActTime.title12;
            title = Dia07ActTime.title13;
            description = Dia07ActTime.desc13;
            gifUrl = Dia07ActTime.gif13;
            videoUrl = Dia07ActTime.video13;
            pauseDuration = Dia07ActTime.restSeconds;

        } else if (dia08Activado)  {
            prevTitle = Dia08ActTime.title12;
            title = Dia08ActTime.title13;
            description = Dia08ActTime.desc13;
            gifUrl = Dia08ActTime.gif13;
            videoUrl = Dia08ActTime.video13;
            pauseDuration = Dia08ActTime.restSeconds;

        }  else if (dia09Activado)  {
            prevTitle = Dia09ActTime.exerciseTitle12;
            title = Dia09ActTime.exerciseTitle13;
            description = Dia09ActTime.exerciseDesc13;
            gifUrl = Dia09ActTime.exerciseGif13;
            videoUrl = Dia09ActTime.exerciseVideo13;
            pauseDuration = Dia09ActTime.restSeconds;

        }  else if (dia10Activado)  {
            prevTitle = Dia10ActTime.exerciseTitle12;
            title = Dia10ActTime.exerciseTitle13;
            description = Dia10ActTime.exerciseDesc13;
            gifUrl = Dia10ActTime.exerciseGif13;
            videoUrl = Dia10ActTime.exerciseVideo13;
            pauseDuration = Dia10ActTime.restSeconds;

        }  else if (dia11Activado)  {
            prevTitle = Dia11ActTime.exercise12Title;
            title = Dia11ActTime.exercise13Title;
            description = Dia11ActTime.exercise13Description;
            gifUrl = Dia11ActTime.exercise13Gif;
            videoUrl = Dia11ActTime.exercise13Video;
            pauseDuration = Dia11ActTime.restSeconds;

        } else if (dia12Activado)  {
            prevTitle = Dia12ActTime.title12;
            title = Dia12ActTime.title13;
            description = Dia12ActTime.description13;
            gifUrl = Dia12ActTime.gif13;
            videoUrl = Dia12ActTime.video13;
            pauseDuration = Dia12ActTime.secondsRest;

        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        // Glide loads the GIF off the main thread and binds the request to this fragment's
        // lifecycle, so it stops when the fragment goes away.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Cambiar ícono aquí
        ImageView ejercicio = view.findViewById(R.id.ejer13);
        ejercicio.setImageResource(R.drawable.ic_ejercicios);
        ejercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Layout params are in pixels; setting them here, before the first layout pass, needs no
        // requestLayout call.
        ejercicio.getLayoutParams().height = 100;

        LinearLayout des = view.findViewById(R.id.info);
        // Setting detenido makes the next tick cancel the countdown, so the rest cannot run out
        // and navigate while the detail screen is open.
        des.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                detenido = true; // Cancela cualquier acción futura
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView cambio = view.findViewById(R.id.textPausa);
        cambio.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException if the text is null or not an integer; the value
        // must also be above zero, because it is later used in a divisor.
        totalSeconds = Integer.parseInt(pauseDuration);;

        progressBar = view.findViewById(R.id.progressBar);
        // A 180 degree rotation mirrors the bar, so as progress falls it drains toward the
        // opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Inicializar TTS
        voz = new TextToSpeaker();
        // init must run before any speak call made by the buttons or by onFinish.
        voz.init(getContext());

        // The product is computed in int and then widened, so 30 seconds gives 30000 ms.
        long totalTimeMillis = totalSeconds * 1000;

        ImageView stop = view.findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The countdown is not cancelled here; the next onTick sees the flag and cancels
                // itself, leaving remainingTime at the last value for continue.
                detenido = true;
                if (prefs.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.sn_pause);
                    voz.speak(mensaje);
                }


            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                detenido = true;
                // Both flags are set so the running countdown neither ticks again nor navigates
                // once this fragment is replaced.
                manualmenteCambiado = true;

                if (prefs.getBoolean("voz", true)) {
                    String leer = prevTitle;
                    voz.speak(leer);
                }

                openFragment(new NextExerciseFragment3());

            }
        });

        ImageView rigth = view.findViewById(R.id.right);
        rigth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                detenido = true;
                manualmenteCambiado = true;

                if (prefs.getBoolean("voz", true)) {
                    String leer = title;
                    voz.speak(leer);
                }

                // Skipping forward speaks the upcoming title and opens the same fragment a
                // finished countdown would.
                openFragment(new NextExerciseFragment4());

            }
        });

        ImageView weiter = view.findViewById(R.id.continuar);
        weiter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.sn_weiter);
                    voz.speak(mensaje);
                }

                // The flags must be cleared before the new countdown starts, or its first tick
                // would cancel it straight away.
                detenido = false;
                manualmenteCambiado = false;

                // A rest paused at 12400 ms resumes from 12400 ms; if continue is tapped before
                // any tick, remainingTime is 0.
                long resumeTime = remainingTime;
                // The old countdown is cancelled first so two timers never update the same views
                // or navigate twice.
                countdown.cancel();
                countdown = new TickCountdown(resumeTime, 100) {
                    public void onTick(long millisUntilFinished) {
                        if (detenido || manualmenteCambiado) {
                            this.cancel();
                            return;
                        }
                        // Integer division truncates, so 2999 ms shows as 2.
                        long seconds = millisUntilFinished / 1000;
                        timerText.setText(String.valueOf(seconds));
                        // ajusta el rango si es diferente a 10
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingTime = millisUntilFinished;
                    }

                    public void onFinish() {
                        // This guard keeps a stopped or manually changed rest from opening the
                        // next fragment when the timer ends.
                        if (detenido || manualmenteCambiado) {
                            return;
                        }

                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String leer = title;
                            voz.speak(leer);
                        }
                        progressBar.setProgress(0);
                        openFragment(new NextExerciseFragment4());

                    }
                };
                countdown.start();

            }
        });


        // The first countdown runs the full rest from the moment the view is built; its callbacks
        // match the ones rebuilt by the continue button.
        countdown = new TickCountdown(totalTimeMillis, 100) {
            public void onTick(long millisUntilFinished) {
                if (detenido || manualmenteCambiado) {
                    this.cancel();
                    return;
                }
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(seconds));
                // ajusta el rango si es diferente a 10
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                remainingTime = millisUntilFinished;
            }

            public void onFinish() {
                if (detenido || manualmenteCambiado) {
                    return;
                }


                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }


                if (prefs.getBoolean("voz", true)) {
                    String leer = title;
                    voz.speak(leer);
                }

                progressBar.setProgress(0);

                openFragment(new NextExerciseFragment4());


            }
        };
        countdown.start();

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick; nothing here clears the flag on
        // return, so the rest stays stopped until continue is tapped.
        detenido = true;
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
     * The given fragment replaces whatever is in content_main; commit schedules the transaction
     * rather than running it at once.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

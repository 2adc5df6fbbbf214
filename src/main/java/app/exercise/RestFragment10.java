/*
 * Runs a rest countdown before one exercise of the active plan day and then moves on. onCreateView
 * picks a day class from the "Plan03" flags, copies its labels, texts, gif, video and rest seconds
 * into fields, and starts a TickCountdown that ticks every 100 ms. Ticks update the seconds text,
 * the progress bar and remainingMillis. The buttons and onPause only set stopped or navigating,
 * which each tick and onFinish read. Continue raises timerGeneration and starts a new timer from
 * remainingMillis, so an older timer sees a stale generation and cancels, and only the newest can
 * finish and call replaceFragment.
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

import app.exercise2.NextExerciseFragment10;
import app.exercise2.PreviousExerciseFragment;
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

/**
 * This fragment shows the rest countdown before the exercise whose fields end in 7 in the active
 * day's class. The countdown can be paused, resumed or skipped with the left and right buttons.
 */
public class RestFragment10 extends Fragment {

    /**
     * Shows whole seconds left. Integer division truncates, so 4999 ms reads 4.
     */
    private TextView timerText;

    /**
     * Drained from 100 toward 0 as ticks report the time left, and rotated in onCreateView.
     */
    private ProgressBar progressBar;

    /**
     * Default preferences. "voz" and "pito" are read again at each use, so a change applies at the
     * next check.
     */
    private SharedPreferences prefs;

    /**
     * Stays null until onCreateView initialises it, which happens before any listener is wired or
     * timer started.
     */
    private TextToSpeaker voice = null;

    /**
     * Set by pause, info, left, right and onPause, and cleared only by Continue. Every timer
     * checks it on each tick and in onFinish.
     */
    private boolean stopped = false;

    /**
     * Set only by left and right, which replace this fragment. It keeps any timer from finishing
     * later and replacing the screen a second time.
     */
    private boolean navigating = false;

    /**
     * Milliseconds left as of the latest tick of the current timer. It is 0 before the first tick,
     * and Continue starts its timer from this value.
     */
    private long remainingMillis = 0;

    /**
     * Counts Continue taps, starting at 0 for the first timer. Each timer keeps the value it was
     * created with and gives up once the field differs, so only the newest timer can update views
     * or finish.
     */
    private int timerGeneration = 0;

    /**
     * Copied from the chosen day class. leftLabel comes from the field ending in 6 and the other
     * four from those ending in 7.
     */
    String title, description, gifUrl, videoUrl, leftLabel;

    /**
     * Rest length parsed from restSecondsText. It sets the first timer's duration and is the
     * divisor of the progress scale, so it must be non-zero while a tick runs.
     */
    private int pauseSeconds;

    /**
     * Because this field is static, every instance shares it, and the last assignment from any
     * instance wins.
     */
    public static String restSecondsText;

    /**
     * Target of the Glide load, which shows the exercise gif from gifUrl.
     */
    private GifImageView gifView;

    public RestFragment10() {
        // Required empty public constructor
    }

    /**
     * This picks the day from the "Plan03" flags, fills the texts and gif, wires the buttons and
     * starts the first countdown at 100 ms ticks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflar el layout para este fragmento
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        //*******  TITULOS Y TEXTOS   *******

        // Recuperamos los valores Plan03
        final SharedPreferences planPrefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Only dia01 defaults to true when its key is absent. The chain below takes the first true
        // flag in order dia01 to dia12, so later days win only when every earlier flag is stored
        // false.
        boolean[] dia01 = new boolean[]{planPrefs.getBoolean("dia01", true)};
        boolean[] dia02 = new boolean[]{planPrefs.getBoolean("dia02", false)};
        boolean[] dia03 = new boolean[]{planPrefs.getBoolean("dia03", false)};
        boolean[] dia04 = new boolean[]{planPrefs.getBoolean("dia04", false)};
        boolean[] dia05 = new boolean[]{planPrefs.getBoolean("dia05", false)};
        boolean[] dia06 = new boolean[]{planPrefs.getBoolean("dia06", false)};

        boolean[] dia07 = new boolean[]{planPrefs.getBoolean("dia07", false)};
        boolean[] dia08 = new boolean[]{planPrefs.getBoolean("dia08", false)};
        boolean[] dia09 = new boolean[]{planPrefs.getBoolean("dia09", false)};
        boolean[] dia10 = new boolean[]{planPrefs.getBoolean("dia10", false)};
        boolean[] dia11 = new boolean[]{planPrefs.getBoolean("dia11", false)};

        boolean[] dia12 = new boolean[]{planPrefs.getBoolean("dia12", false)};

        // If every flag is false, the text fields stay null and restSecondsText keeps whatever an
        // earlier instance stored.
        if (dia01[0] == true) {

            // Every branch fills the same five fields plus the rest time, and only the source
            // names differ. For example, day 3 uses title06 and restSecs, day 5 uses timeRest and
            // day 12 uses secondsRest.
            leftLabel = Dia01ActTime.exerciseTitle6;
            title = Dia01ActTime.exerciseTitle7;
            description = Dia01ActTime.exerciseDesc7;
            gifUrl = Dia01ActTime.exerciseGifUrl7;
            videoUrl = Dia01ActTime.exerciseVideoUrl7;
            restSecondsText = Dia01ActTime.restSeconds;

        } else if (dia02[0] == true) {

            leftLabel = Dia02ActTime.exerciseTitle6;
            title = Dia02ActTime.exerciseTitle7;
            description = Dia02ActTime.exerciseDesc7;
            gifUrl = Dia02ActTime.exerciseGif7;
            videoUrl = Dia02ActTime.exerciseVideo7;
            restSecondsText = Dia02ActTime.restSeconds;

        } else if (dia03[0] == true) {

            leftLabel = Dia03ActTime.title06;
            title = Dia03ActTime.title07;
            description = Dia03ActTime.desc07;
            gifUrl = Dia03ActTime.gif07;
            videoUrl = Dia03ActTime.video07;
            restSecondsText = Dia03ActTime.restSecs;

        } else if (dia04[0]) {

            leftLabel = Dia04ActTime.exerciseTitle6;
            title     = Dia04ActTime.exerciseTitle7;
            description = Dia04ActTime.exerciseDesc7;
            gifUrl          = Dia04ActTime.exerciseGif7;
            videoUrl        = Dia04ActTime.exerciseVideo7;
            restSecondsText  = Dia04ActTime.restSeconds;

        }  else if (dia05[0]) {

            leftLabel = Dia05ActTime.exerciseTitle6;
            title     = Dia05ActTime.exerciseTitle7;
            description = Dia05ActTime.exerciseDesc7;
            gifUrl          = Dia05ActTime.exerciseGif7;
            videoUrl        = Dia05ActTime.exerciseVideo7;
            restSecondsText  = Dia05ActTime.timeRest;

        }  else if (dia06[0]) {

            leftLabel = Dia06ActTime.exercise6Title;
            title     = Dia06ActTime.exercise7Title;
            description = Dia06ActTime.exercise7Desc;
            gifUrl          = Dia06ActTime.exercise7Gif;
            videoUrl        = Dia06ActTime.exercise7Video;
            restSecondsText  = Dia06ActTime.restSeconds;

        } else if (dia07[0]) {

            leftLabel = Dia07ActTime.title06;
            title     = Dia07ActTime.title07;
            description = Dia07ActTime.desc07;
            gifUrl          = Dia07ActTime.gif07;
            videoUrl        = Dia07ActTime.video07;
            restSecondsText  = Dia07ActTime.restSeconds;

        } else if (dia08[0]) {

            leftLabel = Dia08ActTime.title6;
            title     = Dia08ActTime.title7;
            description = Dia08ActTime.desc7;
            gifUrl          = Dia08ActTime.gif7;
            videoUrl        = Dia08ActTime.video7;
            restSecondsText  = Dia08ActTime.restSeconds;

        } else if (dia09[0]) {

            leftLabel = Dia09ActTime.exerciseTitle6;
            title     = Dia09ActTime.exerciseTitle7;
            description = Dia09ActTime.exerciseDesc7;
            gifUrl          = Dia09ActTime.exerciseGif7;
            videoUrl        = Dia09ActTime.exerciseVideo7;
            restSecondsText  = Dia09ActTime.restSeconds;

        } else if (dia10[0]) {

            leftLabel = Dia10ActTime.exerciseTitle06;
            title     = Dia10ActTime.exerciseTitle07;
            description = Dia10ActTime.exerciseDesc07;
            gifUrl          = Dia10ActTime.exerciseGif07;
            videoUrl        = Dia10ActTime.exerciseVideo07;
            restSecondsText  = Dia10ActTime.restSeconds;

        } else if (dia11[0]) {

            leftLabel = Dia11ActTime.exercise6Title;
            title     = Dia11ActTime.exercise7Title;
            description = Dia11ActTime.exercise7Description;
            gifUrl          = Dia11ActTime.exercise7Gif;
            videoUrl        = Dia11ActTime.exercise7Video;
            restSecondsText  = Dia11ActTime.restSeconds;

        } else if (dia12[0]) {

            leftLabel = Dia12ActTime.title6;
            title     = Dia12ActTime.title7;
            description = Dia12ActTime.description7;
            gifUrl          = Dia12ActTime.gif7;
            videoUrl        = Dia12ActTime.video7;
            restSecondsText  = Dia12ActTime.secondsRest;

        }


        ((TextView) v.findViewById(R.id.titulo)).setText(title);

        gifView = v.findViewById(R.id.gifImageView);

        // Glide.with(this) ties the request to this fragment's lifecycle, so it is dropped when
        // the fragment goes away.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ((ImageView) v.findViewById(R.id.ejer7)).setImageResource(R.drawable.ic_ejercicios);
        ((ImageView) v.findViewById(R.id.ejer7)).setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout height is in pixels, not dp. It is set before the view is returned, so the first
        // layout pass uses it.
        v.findViewById(R.id.ejer7).getLayoutParams().height = 100;

        // These final copies let the listener capture the values as they were when the view was
        // built. The extra keys below must match what DetailActCls reads.
        final String titleText = title;
        final String descriptionText = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        // The info area. Tapping it pauses the countdown and opens the detail screen for this
        // exercise.
        LinearLayout boton = v.findViewById(R.id.info);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stopping the countdown here keeps it from finishing and replacing this fragment
                // while the detail screen is open. remainingMillis keeps the last tick so Continue
                // can resume.
                stopped = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc",descriptionText);
                intent.putExtra("gif",gif);
                intent.putExtra("video",video);
                // The detail activity opens on top, and the fragment's onPause sets stopped again,
                // so the countdown stays halted on return until Continue is tapped.
                startActivity(intent);

            }
        });

        ((TextView) v.findViewById(R.id.textPausa)).setText(R.string.preparate);

        //********   TIME, TIMER & PROGRESSBAR   ***************

        // Obtener la preferencia para decidir si se reproduce o no el pitido
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restSecondsText must hold a plain decimal integer of seconds, since parseInt throws
        // otherwise. It is set only when one of the dia flags is true. For example, "30" gives
        // pauseSeconds 30 and a 30000 ms countdown.
        pauseSeconds = Integer.parseInt(restSecondsText);

        // Progress values run from 100 at the start of the rest down to 0, as the divisor in the
        // ticks gives.
        progressBar = v.findViewById(R.id.progressBar);
        // The 180 degree rotation mirrors the bar, so it drains toward the opposite end as
        // progress falls.
        progressBar.setRotation(180);

        // Obtener el TextView para mostrar el tiempo transcurrido
        timerText = v.findViewById(R.id.timer);

        // Inicializar la voz
        voice = new TextToSpeaker();
        // The voice must be initialised before any listener or onFinish calls speak.
        voice.init(getContext());

        // Duración del contador
        long timerDuration = pauseSeconds * 1000;

        // Click button "Pausar"
        ImageView buttonPause = v.findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // remainingMillis is left as the last tick stored it, so Continue resumes within
                // about 100 ms of this point.
                stopped = true;

                // When "voz" is false the pause is silent, but the countdown still stops.
                if (prefs.getBoolean("voz", true)){
                    // "voz" defaults to true, so the pause phrase is spoken unless the setting was
                    // stored as false.
                    String pause = getResources().getString(R.string.sn_pause);
                    voice.speak(pause);}

            }
        });

        // Click button "Izquierda"
        ImageView buttonLeft = v.findViewById(R.id.left);

        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                // Both flags are set so the running tick cancels. Continue clears both again.
                navigating = true;

                if (prefs.getBoolean("voz", true)){
                    // Left speaks leftLabel, the field ending in 6 from the day's class, and opens
                    // NextExerciseFragment10.
                    voice.speak(leftLabel);}


                NextExerciseFragment10 fragmentLeft = new NextExerciseFragment10();
                // The flags are set before the replace, so the old timer cannot finish and open
                // PreviousExerciseFragment over the new screen.
                replaceFragment(fragmentLeft);


            }
        });

        // Click button "Derecha"
        ImageView buttonRight = v.findViewById(R.id.right);

        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Right speaks this exercise's title and opens PreviousExerciseFragment, the
                    // same fragment the timers open on finish.
                    voice.speak(title);
                }

                PreviousExerciseFragment fragmentRight = new PreviousExerciseFragment();
                // Same destination as both onFinish handlers, so skipping ahead and waiting out
                // the rest end on the same screen.
                replaceFragment(fragmentRight);

            }
        });

        // Click button "Continuar" para continuar el timer
        ImageView buttonContinue = v.findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String asi_sigue = getResources().getString(R.string.sn_weiter);
                    voice.speak(asi_sigue);
                }

                // Both flags are cleared first, or the new timer would cancel itself at its first
                // tick.
                stopped = false;
                navigating = false;
                // For example, the first timer holds 0. The first Continue makes the counter 1, so
                // the first timer cancels at its next tick while the new one holds 1. A second
                // Continue makes it 2 and retires this timer the same way, even though no field
                // keeps a reference to it.
                final int generation = ++timerGeneration;

                // Obtener el tiempo restante
                long timeLeft = remainingMillis;


                // Continue starts a new timer from remainingMillis, the last value a tick saved.
                // If no tick ran yet, that value is 0.
                TickCountdown timer = new TickCountdown(timeLeft, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Verificar si el contador se ha detenido
                        if (stopped || navigating || generation != timerGeneration) {
                            // After cancel, return keeps a stale timer from writing its time over
                            // the newer timer's display.
                            cancel(); // Detiene el contador
                            return; // Salir del método onTick(), para evitar la ejecución del resto del código
                        }
                        // Actualizar el tiempo restante
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        // Actualizar la ProgressBar
                        int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                        // Same 0..100 formula as the first timer. With 20 seconds the divisor is
                        // 200, so 5000 ms left gives 25.
                        progressBar.setProgress(progress);

                        // Guardar el tiempo restante
                        remainingMillis = millisUntilFinished;

                    }

                    @Override
                    public void onFinish() {
                        // Checked again at the finish, because a pause, skip or newer Continue may
                        // have come after the last tick.
                        if (stopped || navigating) return;
                        // A timer superseded by a later Continue never plays the alert or replaces
                        // the fragment, even when it had no tick after the counter changed.
                        if (generation != timerGeneration) {
                            return;
                        }
                        // "pito" defaults to true, so the alert plays unless the setting was
                        // stored as false.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voice.speak(title);
                        }
                        // The last tick can leave a small value on the bar. Setting 0 shows it
                        // empty before the screen changes.
                        progressBar.setProgress(0);
                        PreviousExerciseFragment fragmentTimeUp = new PreviousExerciseFragment();
                        replaceFragment(fragmentTimeUp);
                    }
                };

                // Iniciar el temporizador
                timer.start();
            }
        });

        // Iniciar temporizador
        final int firstGeneration = timerGeneration;
        // Kept only in a local, so nothing can cancel it directly. It stops through stopped,
        // navigating or a changed generation.
        TickCountdown mCountDownTimer = new TickCountdown(timerDuration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Verificar si el contador se ha detenido
                if (stopped || navigating || firstGeneration != timerGeneration) {
                    // After cancel, return skips the display updates, so a stopped timer leaves
                    // the text and bar as they were.
                    cancel(); // Detiene el contador
                    return; // Salir del método onTick(), para evitar la ejecución del resto del código
                }

                // Actualizar el TextView con el tiempo restante
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // Actualizar la ProgressBar
                int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                // The divisor makes progress a share of the full pause out of 100. With 30 seconds
                // the divisor is 300, so 30000 ms left gives 100, 15000 gives 50 and anything
                // under 300 gives 0.
                progressBar.setProgress(progress);

                // Guardar el tiempo restante
                remainingMillis = millisUntilFinished;
            }

            // This runs only if no tick saw stopped or navigating first. It sounds the alert when
            // the "pito" preference is on, speaks the title when "voz" is on and then empties the
            // bar.
            @Override
            public void onFinish() {
                // A pause, info tap, skip or onPause after the last tick keeps the first timer
                // from navigating at its finish.
                if (stopped || navigating) return;
                // Once any Continue has run, this first timer never finishes the rest; the newest
                // Continue timer does.
                if (firstGeneration != timerGeneration) {
                    return;
                }
                // Reproducir el pitido si no está silenciado
                if (prefs.getBoolean("pito", true)) {
                        // Plays only when "pito" is not stored as false.
                        AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)){
                    voice.speak(title);}

                // Empties the bar in case the last tick left a small value such as 1.
                progressBar.setProgress(0);

                PreviousExerciseFragment fragmentTimeUp = new PreviousExerciseFragment();
                // Finishing the rest opens PreviousExerciseFragment, the same screen the right
                // button opens.
                replaceFragment(fragmentTimeUp);
            }
        };

        // Iniciar el temporizador
        mCountDownTimer.start();

        // The first timer is already running when the view is returned.
        return v;
    }

    /**
     * Setting stopped makes the running timer cancel itself on its next tick, within about 100 ms.
     * Only the Continue button clears the flag, so the countdown stays halted when the fragment
     * comes back.
     */
    @Override
    public void onPause() {
        // super.onPause is called first, as Fragment requires of overrides.
        super.onPause();

        // Detener el contador al pausar el fragmento
        stopped = true;
    }

    @Override
    public void onStart() {
        // Only delegates. Nothing here restarts the countdown after onPause stopped it.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only delegates. A timer is never cancelled here; it stops at its next tick through the
        // stopped flag that onPause set.
        super.onStop();
    }

    /**
     * Called by left, right and the finish handlers. It must run while the fragment is attached,
     * because getParentFragmentManager throws IllegalStateException otherwise.
     */
    public void replaceFragment(Fragment someFragment) {
        // This must run while the fragment is attached, since getParentFragmentManager throws
        // IllegalStateException otherwise. The replace takes effect asynchronously after commit.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Replacing whatever is in content_main removes this fragment. The new fragment is shown
        // once the committed transaction runs.
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

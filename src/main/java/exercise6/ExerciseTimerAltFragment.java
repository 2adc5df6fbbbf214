/*
 * Shows one timed exercise. onCreateView takes the title, description, GIF, video, next title and
 * duration from the first M2_xAct source whose "act0N" flag is true in the "Workout" preferences,
 * then starts a countdown that updates a seconds label and a progress bar. The paused and skipping
 * fields are shared by the button listeners, onPause and the countdown callbacks: setting either
 * one stops the running countdown, and continuar clears both and builds a new countdown from
 * remainingMillis. When time runs out, onTimerFinished beeps and speaks according to the "pito"
 * and "voz" preferences, then swaps in PausePrimaryFragment through replaceFragment.
 */
package exercise6;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.bumptech.glide.Glide;
import workout.pause2.RestFragmentB2;
import workout.pause2.PausePrimaryFragment;

public class ExerciseTimerAltFragment extends Fragment {


    /**
     * Static, so one value is shared by every instance and outlives this fragment. Each selection
     * branch in onCreateView overwrites it, and it must hold a decimal integer string for the
     * Integer.parseInt call below.
     */
    public static String durationText;
    private TextView timerText;

    private ProgressBar progressBar;
    private GifImageView gifView;

    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, left, right and onPause, and read on every tick and in onFinish, so one
     * set flag both stops the countdown and keeps onTimerFinished from running.
     */
    private boolean paused = false;
    /**
     * Only the left and right buttons set this, always together with paused; continuar clears it.
     */
    private boolean skipping = false;
    /**
     * Holds the last millisUntilFinished a tick recorded, and continuar restarts from it. It stays
     * 0 until the first tick, so pressing continuar before any tick starts a countdown of 0.
     */
    private long remainingMillis = 0;
    private int durationSeconds;
    String title, description, gifUrl, videoUrl, nextTitle;
    private TickCountdown timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Leer SharedPreferences
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true and the rest to false, so with nothing stored the M2_1Act values
        // are used. When several flags are true, the first match in the chain below wins.
        boolean a1 = workoutPrefs.getBoolean("act01", true),
                a2 = workoutPrefs.getBoolean("act02", false),
                a3 = workoutPrefs.getBoolean("act03", false),
                a4 = workoutPrefs.getBoolean("act04", false),
                a5 = workoutPrefs.getBoolean("act05", false),
                a6 = workoutPrefs.getBoolean("act06", false),
                a7 = workoutPrefs.getBoolean("act07", false);


        // Determinar qué workout usar y ajustar flujo
        if (a1) {
            // The fields ending in 03 or 3 give the current exercise, and those ending in 04 or 4
            // give nextTitle.
            title = M2_1Act.exerciseTitle03;
            description = M2_1Act.exerciseDesc03;
            gifUrl = M2_1Act.exerciseGif03;
            videoUrl = M2_1Act.exerciseVideo03;
            nextTitle = M2_1Act.exerciseTitle04;
            durationText = M2_1Act.exerciseTimeText;
        } else if (a2) {
            title = M2_2Act.exerciseTitle3;
            description = M2_2Act.exerciseDesc3;
            gifUrl = M2_2Act.exerciseGif3;
            videoUrl = M2_2Act.exerciseVideo3;
            nextTitle = M2_2Act.exerciseTitle4;
            durationText = M2_2Act.exerciseSeconds;
        } else if (a3) {
            title = M2_3Act.exerciseTitle03;
            description = M2_3Act.exerciseDesc03;
            gifUrl = M2_3Act.exerciseGifUrl03;
            videoUrl = M2_3Act.exerciseVideoUrl03;
            nextTitle = M2_3Act.exerciseTitle04;
            durationText = M2_3Act.exerciseSeconds;
        } else if (a4) {
            title = M2_4Act.exerciseTitle3;
            description = M2_4Act.exerciseDesc3;
            gifUrl = M2_4Act.exerciseGif3;
            videoUrl = M2_4Act.exerciseVideo3;
            nextTitle = M2_4Act.exerciseTitle4;
            durationText = M2_4Act.exerciseSeconds;
        } else if (a5) {
                title = M2_5Act.exerciseTitle03;
                description = M2_5Act.exerciseDesc03;
                gifUrl = M2_5Act.exerciseGif03;
                videoUrl = M2_5Act.exerciseVideo03;
                nextTitle = M2_5Act.exerciseTitle04;
                durationText = M2_5Act.workSeconds;
        } else if (a6) {
            title = M2_6Act.exerciseTitle3;
            description = M2_6Act.exerciseDesc3;
            gifUrl = M2_6Act.exerciseGif3;
            videoUrl = M2_6Act.exerciseVideo3;
            nextTitle = M2_6Act.exerciseTitle4;
            durationText = M2_6Act.timeExerciseSecs;
        } else if (a7) {
                title = M2_7Act.exerciseTitle3;
                description = M2_7Act.exerciseDesc3;
                gifUrl = M2_7Act.gifUrl3;
                videoUrl = M2_7Act.videoUrl3;
                nextTitle = M2_7Act.exerciseTitle4;
                durationText = M2_7Act.exerciseSeconds;
        }



        ((TextView) view.findViewById(R.id.titulo)).setText(title);


        // GIF dinámico
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously, and with(this) binds the request to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);




        // Final local copies for the info listener, holding the values chosen above when the view
        // was built.
        final String tit = title;
        final String desc = description;
        final String gif = gifUrl;
        final String vid = videoUrl;

        // Only the view with id ejer3 is restyled here. The height set on its layout params is in
        // pixels, not dp.
        ImageView refreshImageView = view.findViewById(R.id.ejer3);
        refreshImageView.setImageResource(R.drawable.ic_tool_8);
        refreshImageView.getLayoutParams().height = 100;




        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(v -> {
            // Setting paused before opening DetailActCls stops the countdown at its next tick.
            // Time does not run on the details screen, and continuar is needed to resume.
            paused = true;
            Intent intent = new Intent(getContext(), DetailActCls.class);
            intent.putExtra("titulo", tit);
            intent.putExtra("desc", desc);
            intent.putExtra("gif", gif);
            intent.putExtra("video", vid);
            startActivity(intent);
        });





        // SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This must come after the selection above, because durationText is set there. A
        // non-numeric value makes parseInt throw NumberFormatException here.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(v -> {
            paused = false;
            skipping = false;

            // The old countdown is cancelled before the new one is built, so two countdowns never
            // both write to the views.
            long millisInFuture = remainingMillis;
            if (timer != null) {
                timer.cancel();
            }
            timer = new TickCountdown(millisInFuture, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The flags are read on each tick, so pause and skip stop the countdown at the
                    // next tick, not at once.
                    if (paused || skipping) {
                        this.cancel();
                    } else {
                        // Integer division truncates, so 2999 ms shows "2".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Scales remaining time to 100 down to 0. With durationSeconds 30, 30000
                        // ms gives 30000/300 = 100 and 15000 ms gives 50. A resumed countdown
                        // keeps the same scale because durationSeconds does not change.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                }

                @Override
                public void onFinish() {
                    // A pause or skip set after the last tick would otherwise still let
                    // onTimerFinished navigate away.
                    if (paused || skipping) return;
                    onTimerFinished();
                }
            };
            timer.start();

            // "voz" defaults to true, so speech stays on until the preference is stored as false.
            // speaker is assigned later in onCreateView, but clicks only arrive after that method
            // returns.
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.sn_weiter);
                speaker.speak(text);
            }
        });

        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(v -> {
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.sn_pause);
                speaker.speak(text);
            }
            // Only the flag is set. The countdown cancels itself at its next tick, and
            // remainingMillis keeps the value from the tick before.
            paused = true;
        });


        // --- Navegación izquierda/derecha genérica ---
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(v -> {
            // Both flags are set so the countdown stops and its onFinish cannot also call
            // onTimerFinished after this replacement.
            paused = true; skipping = true;
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa);
                speaker.speak(text + title);
            }
            // Left announces this exercise's title and goes to RestFragmentB2. Right
            // announces nextTitle and goes to PausePrimaryFragment, as the end of the countdown
            // does.
            replaceFragment(new RestFragmentB2());
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            paused = true; skipping = true;
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa);
                speaker.speak(text + nextTitle);
            }
            replaceFragment(new PausePrimaryFragment());
        });


        // These views are assigned after the listeners that use them are registered, which works
        // because the listeners only run on later clicks or ticks.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 flips the bar, so its filled part drains from the opposite side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Cuenta regresiva del ejercicio
        long millisInFuture = durationSeconds * 1000;

        // durationSeconds * 1000 is computed in int and then widened to long. For example, 45
        // seconds gives 45000.
        timer = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onTimerFinished();
            }
        };
        // This first countdown starts as soon as the view is built, with no button press.
        timer.start();



        return view;
    }

    /**
     * Sets the bar to 0 explicitly, because the last tick can leave a small value. With
     * durationSeconds 1, a final tick at 95 ms gives 95/10 = 9.
     */
    private void onTimerFinished() {
        // Finaliza el progressBar
        progressBar.setProgress(0);

        // "pito" defaults to true and controls only the alert sound. "voz" controls speech
        // separately.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa);
            // Appends nextTitle straight after the pausa string, with no separator between them.
            speaker.speak(text + nextTitle);
        }

        // Fragmento siguiente
        replaceFragment(new PausePrimaryFragment());

    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen sets paused, and nothing clears it when the fragment returns. The
        // countdown stays stopped until continuar is pressed.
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
     * Replaces whatever is in content_main within the parent fragment manager. commit schedules
     * the transaction rather than running it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

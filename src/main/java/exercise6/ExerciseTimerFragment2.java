/*
 * Shows one timed exercise. onCreateView takes the title, description, GIF, video, next title and
 * duration from the first M2_xAct source whose "act0N" flag is true in the "Workout" preferences,
 * then starts a countdown that updates a seconds label and a progress bar. The paused and skipping
 * fields are shared by the button listeners, onPause and the countdown callbacks: setting either
 * one stops the running countdown, and continuar clears both and builds a new countdown from
 * remainingMillis. Running out of time or pressing right leads to RestFragmentB2, and pressing
 * left leads to RestFragmentA2, all through replaceFragment.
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
import workout.pause2.RestFragmentA2;
import workout.pause2.RestFragmentB2;

public class ExerciseTimerFragment2 extends Fragment {


    /**
     * Static, so every instance shares one value that outlives this fragment. Each selection
     * branch below overwrites it, and it must hold a decimal integer string for Integer.parseInt.
     */
    public static String durationText;
    private TextView timerText;

    private ProgressBar progressBar;
    private GifImageView gifView;

    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, left, right and onPause, and checked on every tick and in onFinish, so
     * setting it both halts the countdown and stops the automatic move to RestFragmentB2.
     */
    private boolean paused = false;
    /**
     * Only the left and right buttons set this, always together with paused; continuar clears it.
     */
    private boolean skipping = false;
    /**
     * Holds the last millisUntilFinished a tick saw, and continuar restarts from it. Until the
     * first tick it is 0, so an early continuar runs a countdown of 0.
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

        // Only act01 defaults to true, so with nothing stored the M2_1Act values are used. When
        // several flags are true, the earliest in the chain wins.
        boolean a1 = workoutPrefs.getBoolean("act01", true),
                a2 = workoutPrefs.getBoolean("act02", false),
                a3 = workoutPrefs.getBoolean("act03", false),
                a4 = workoutPrefs.getBoolean("act04", false),
                a5 = workoutPrefs.getBoolean("act05", false),
                a6 = workoutPrefs.getBoolean("act06", false),
                a7 = workoutPrefs.getBoolean("act07", false);


        // Determinar qué workout usar y ajustar flujo
        if (a1) {
            // The fields ending in 02 or 2 describe the current exercise, and those ending in 03
            // or 3 give nextTitle.
            title = M2_1Act.exerciseTitle02;
            description = M2_1Act.exerciseDesc02;
            gifUrl = M2_1Act.exerciseGif02;
            videoUrl = M2_1Act.exerciseVideo02;
            nextTitle = M2_1Act.exerciseTitle03;
            durationText = M2_1Act.exerciseTimeText;
        } else if (a2) {
            title = M2_2Act.exerciseTitle2;
            description = M2_2Act.exerciseDesc2;
            gifUrl = M2_2Act.exerciseGif2;
            videoUrl = M2_2Act.exerciseVideo2;
            nextTitle = M2_2Act.exerciseTitle3;
            durationText = M2_2Act.exerciseSeconds;
        } else if (a3) {
            title = M2_3Act.exerciseTitle02;
            description = M2_3Act.exerciseDesc02;
            gifUrl = M2_3Act.exerciseGifUrl02;
            videoUrl = M2_3Act.exerciseVideoUrl02;
            nextTitle = M2_3Act.exerciseTitle03;
            durationText = M2_3Act.exerciseSeconds;
        } else if (a4) {
            title = M2_4Act.exerciseTitle2;
            description = M2_4Act.exerciseDesc2;
            gifUrl = M2_4Act.exerciseGif2;
            videoUrl = M2_4Act.exerciseVideo2;
            nextTitle = M2_4Act.exerciseTitle3;
            durationText = M2_4Act.exerciseSeconds;
        } else if (a5) {
                title = M2_5Act.exerciseTitle02;
                description = M2_5Act.exerciseDesc02;
                gifUrl = M2_5Act.exerciseGif02;
                videoUrl = M2_5Act.exerciseVideo02;
                nextTitle = M2_5Act.exerciseTitle03;
                durationText = M2_5Act.workSeconds;
        } else if (a6) {
            title = M2_6Act.exerciseTitle2;
            description = M2_6Act.exerciseDesc2;
            gifUrl = M2_6Act.exerciseGif2;
            videoUrl = M2_6Act.exerciseVideo2;
            nextTitle = M2_6Act.exerciseTitle3;
            durationText = M2_6Act.timeExerciseSecs;
        } else if (a7) {
                title = M2_7Act.exerciseTitle2;
                description = M2_7Act.exerciseDesc2;
                gifUrl = M2_7Act.gifUrl2;
                videoUrl = M2_7Act.videoUrl2;
                nextTitle = M2_7Act.exerciseTitle3;
                durationText = M2_7Act.exerciseSeconds;
        }



        ((TextView) view.findViewById(R.id.titulo)).setText(title);


        // GIF dinámico
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously, and with(this) ties the request to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);




        // Final local copies read by the info listener, fixed to the values selected above.
        final String tit = title;
        final String desc = description;
        final String gif = gifUrl;
        final String vid = videoUrl;

        // Only the view with id ejer2 is restyled. The layout-param height of 100 is in pixels.
        ImageView refreshImageView = view.findViewById(R.id.ejer2);
        refreshImageView.setImageResource(R.drawable.ic_tool_8);
        refreshImageView.getLayoutParams().height = 100;




        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(v -> {
            // Pausing before DetailActCls opens stops the countdown at its next tick. It does not
            // resume on return until continuar is pressed.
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
        // This needs durationText from the selection above. A value that is not an integer makes
        // parseInt throw NumberFormatException.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(v -> {
            paused = false;
            skipping = false;

            // The old countdown is cancelled before the new one is created, so only one countdown
            // updates timerText and progressBar.
            long millisInFuture = remainingMillis;
            if (timer != null) {
                timer.cancel();
            }
            timer = new TickCountdown(millisInFuture, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The flags are checked on every tick, so a pause or skip takes effect at the
                    // next tick, not at once.
                    if (paused || skipping) {
                        this.cancel();
                    } else {
                        // Integer division truncates, so 4999 ms shows "4".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Maps remaining time onto 100 down to 0. With durationSeconds 20, 20000
                        // ms gives 20000/200 = 100 and 5000 ms gives 25.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                }

                @Override
                public void onFinish() {
                    // Without this check, a pause set after the last tick would still advance to
                    // RestFragmentB2.
                    if (paused || skipping) return;
                    onTimerFinished();
                }
            };
            timer.start();

            // "voz" defaults to true. speaker is assigned near the end of onCreateView, before any
            // click can reach this listener.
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
            // The countdown sees this flag at its next tick and cancels itself, keeping
            // remainingMillis from the tick before.
            paused = true;
        });


        // --- Navegación izquierda/derecha genérica ---
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(v -> {
            // Both flags are set so the countdown stops and its onFinish cannot call
            // onTimerFinished after the fragment is replaced.
            paused = true; skipping = true;
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa);
                speaker.speak(text + title);
            }
            // Left announces this exercise's title and goes to RestFragmentA2. Right
            // announces nextTitle and goes to RestFragmentB2, the same fragment reached
            // when time runs out.
            replaceFragment(new RestFragmentA2());
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            paused = true; skipping = true;
            if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa);
                speaker.speak(text + nextTitle);
            }
            replaceFragment(new RestFragmentB2());
        });


        // Assigned after the listeners that use it, which works because those listeners run only
        // after onCreateView returns.
        progressBar = view.findViewById(R.id.progressBar);
        // A rotation of 180 makes the bar drain from the opposite side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Cuenta regresiva del ejercicio
        long millisInFuture = durationSeconds * 1000;

        // durationSeconds * 1000 is computed in int and then widened, so 20 seconds gives 20000.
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
        // The countdown starts at once when the view is built.
        timer.start();



        return view;
    }

    /**
     * Runs when the countdown reaches zero. It sets no pause flag and moves on to
     * RestFragmentB2 after the optional beep and spoken next title.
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
            // Appends nextTitle directly after the pausa string, with no separator added.
            speaker.speak(text + nextTitle);
        }

        // Fragmento siguiente
        replaceFragment(new RestFragmentB2());

    }


    @Override
    public void onPause() {
        super.onPause();
        // Nothing clears this flag on return, so the countdown stays stopped until continuar is
        // pressed.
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
     * Replaces the content of content_main in the parent fragment manager. commit schedules the
     * change rather than applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

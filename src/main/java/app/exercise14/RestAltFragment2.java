/*
 * Runs the rest countdown between two exercises of whichever of seven routines the "Workout"
 * preferences select. onCreateView copies that routine's strings into fields and into the static
 * pauseSeconds, fills the pause layout and starts a TickCountdown with 100 ms ticks. Buttons and
 * onPause never stop a countdown directly. They raise paused or skipped, and the running countdown
 * cancels itself when its next tick sees them. remainingMillis is written on every tick and is
 * what continuar restarts from, and the finish, left and right paths all leave through navigateTo.
 */
package app.exercise14;

import com.bumptech.glide.Glide;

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

import exercise.ui2.ExerciseTimerFragment4;
import exercise.ui2.ExerciseTimerFragment5;

/**
 * Rest screen shown before exercise 5 of the selected routine. It counts down the routine's pause
 * time, then opens ExerciseTimerFragment5.
 */
public class RestAltFragment2 extends Fragment {

    /**
     * This field is static, so every instance shares it. If no routine flag below is set, it keeps
     * the last value assigned.
     */
    public static String pauseSeconds;
    /**
     * Default shared preferences, a separate file from "Workout". Each use reads "voz", which
     * gates every speak call, and "pito", which gates the alert sound. Both default to true.
     */
    private SharedPreferences prefs;

    /**
     * Rotated 180 degrees in onCreateView and set to a value from 0 to 100 on every tick.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left. This code writes nothing to it until the first tick.
     */
    private TextView timerText;
    private GifImageView gifView;

    /**
     * Rest length in whole seconds, parsed once from pauseSeconds. Both countdowns divide by
     * restSeconds * 10 to get a percent, so the bar always measures against the full rest, not
     * against the time left at a resume.
     */
    private int restSeconds;
    /**
     * Created and given the context in onCreateView. Every button and finish path speaks through
     * it.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Raised by pausa, info, left, right and onPause, and cleared only by continuar. A countdown
     * whose tick sees it true cancels itself, and onFinish returns without acting.
     */
    private boolean paused = false;
    /**
     * Raised only by left and right, always together with paused, and cleared only by continuar.
     */
    private boolean skipped = false;
    /**
     * Last millisUntilFinished seen by a tick. It stays 0 until the first tick, and continuar
     * starts its new countdown from this value.
     */
    private long remainingMillis = 0;
    /**
     * Holds the countdown created last. continuar cancels it before building a replacement, so two
     * countdowns started from that path never write to the views at once.
     */
    private TickCountdown activeCountdown = null;

    /**
     * voiceCue holds the Ex4 title and only the left button speaks it. The other four fields
     * describe exercise 5.
     */
    String voiceCue, title, description, gifUrl, videoUrl;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Same layout as RestFragment, so every id looked up below must exist in it.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The first true flag from act01 to act07 picks the routine. act01 defaults to true, so
        // with nothing stored the M1_1Act values are used. If every flag is false, these fields
        // stay null.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] exs = new boolean[7];
        exs[0] = workoutPrefs.getBoolean("act01", true);
        exs[1] = workoutPrefs.getBoolean("act02", false);
        exs[2] = workoutPrefs.getBoolean("act03", false);
        exs[3] = workoutPrefs.getBoolean("act04", false);
        exs[4] = workoutPrefs.getBoolean("act05", false);
        exs[5] = workoutPrefs.getBoolean("act06", false);
        exs[6] = workoutPrefs.getBoolean("act07", false);

        if(exs[0]){
            this.voiceCue = M1_1Act.title04;
            this.title = M1_1Act.title05;
            this.description = M1_1Act.desc05;
            this.gifUrl = M1_1Act.gif05;
            this.videoUrl = M1_1Act.video05;
            pauseSeconds = M1_1Act.restSeconds;
        } else if(exs[1]){
            this.voiceCue = M1_2Act.exerciseName4;
            this.title = M1_2Act.exerciseName5;
            this.description = M1_2Act.exerciseDesc5;
            this.gifUrl = M1_2Act.exerciseGif5;
            this.videoUrl = M1_2Act.exerciseVideo5;
            pauseSeconds = M1_2Act.restSeconds;
        } else if(exs[2]){
            this.voiceCue = M1_3Act.exerciseTitle4;
            this.title = M1_3Act.exerciseTitle5;
            this.description = M1_3Act.exerciseDesc5;
            this.gifUrl = M1_3Act.exerciseImage5;
            this.videoUrl = M1_3Act.exerciseVideo5;
            pauseSeconds = M1_3Act.valor02;
        } else if(exs[3]){
            this.voiceCue = M1_4Act.Exercise04Title;
            this.title = M1_4Act.Exercise05Title;
            this.description = M1_4Act.Exercise05Description;
            this.gifUrl = M1_4Act.Exercise05GifUrl;
            this.videoUrl = M1_4Act.Exercise05VideoUrl;
            pauseSeconds = M1_4Act.timeRestSeconds;
        } else if(exs[4]){
            this.voiceCue = M1_5Act.exerciseTitle4;
            this.title = M1_5Act.exerciseTitle5;
            this.description = M1_5Act.exerciseDesc5;
            this.gifUrl = M1_5Act.exerciseGif5;
            this.videoUrl = M1_5Act.exerciseVideo5;
            pauseSeconds = M1_5Act.restSeconds;
        } else if(exs[5]){
            this.voiceCue = M1_6Act.title04;
            this.title = M1_6Act.title05;
            this.description = M1_6Act.desc05;
            this.gifUrl = M1_6Act.gif05Url;
            this.videoUrl = M1_6Act.video05;
            pauseSeconds = M1_6Act.restSecs;
        } else if(exs[6]) {
            this.voiceCue = M1_7Act.exercise4Title;
            this.title = M1_7Act.exercise5Title;
            this.description = M1_7Act.exercise5Description;
            this.gifUrl = M1_7Act.exercise5GifUrl;
            this.videoUrl = M1_7Act.exercise5VideoUrl;
            pauseSeconds = M1_7Act.restSeconds;
        }

        TextView tituloActual = root.findViewById(R.id.titulo);
        // Shows title, the same text spoken when the rest ends or right is pressed.
        tituloActual.setText(title);

        gifView = root.findViewById(R.id.gifImageView);

        // Glide binds the load to this fragment's lifecycle, so it stops along with the fragment.
        Glide.with(this).load(gifUrl).into(gifView);

        // Only the ejer5 marker is changed. SRC_IN replaces the icon's colours with
        // color_rojo_dark and keeps its shape, and its height is set below.
        ImageView current = root.findViewById(R.id.ejer5);
        current.setImageResource(R.drawable.ic_ejercicios);
        current.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN
        );
        // LayoutParams heights are in pixels, so this is 100 px on any screen density.
        current.getLayoutParams().height = 100;

        // abrir detalle del ejercicio
        LinearLayout desc = root.findViewById(R.id.info);
        {
            // These copies fix the values the detail screen receives at the moment the listener is
            // set.
            String finalTitle = title;
            String finalDescription = description;
            String finalGifUrl = gifUrl;
            String finalVideoUrl = videoUrl;
            desc.setOnClickListener(view -> {
                // Pausing first makes the countdown cancel on its next tick, so it does not run
                // out while the detail activity is open.
                paused = true;
                // DetailActCls receives the four values under the keys "titulo", "desc", "gif" and
                // "video". After returning, the countdown stays stopped until continuar is
                // pressed.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            });
        }

        TextView ins = root.findViewById(R.id.textPausa);
        ins.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseSeconds must hold a decimal integer. Integer.parseInt throws NumberFormatException
        // otherwise, including on null.
        restSeconds = Integer.parseInt(pauseSeconds);

        progressBar = root.findViewById(R.id.progressBar);
        progressBar.setRotation(180); // efecto descendente
        timerText = root.findViewById(R.id.timer);

        // init must run before any speak call. Here it runs before any listener or countdown
        // exists.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // restSeconds * 1000 is computed in int and then widened to long. For example, "30"
        // becomes 30000 ms, about 300 ticks of 100 ms.
        long totalMillis = restSeconds * 1000;

        /* ---------------- BOTONES ---------------- */

        ImageView pausa = root.findViewById(R.id.pausa);
        // The flag only takes effect at the next tick, up to 100 ms later, when the running
        // countdown cancels itself.
        pausa.setOnClickListener(v -> {
            paused = true;
            // pausa only announces the pause. The time shown stays at the last tick's value until
            // continuar.
            if (prefs.getBoolean("voz", true)) {
                String pause = getResources().getString(R.string.sn_pause);
                speechHelper.speak(pause);
            }
        });

        ImageView left = root.findViewById(R.id.left);
        // The running countdown cancels on its next tick rather than keep going behind
        // ExerciseTimerFragment4.
        left.setOnClickListener(v -> {
            paused = true;
            skipped = true;
            if (prefs.getBoolean("voz", true))
                speechHelper.speak(voiceCue);
            // Leaves for ExerciseTimerFragment4. This fragment's countdown is already flagged, so
            // its onFinish cannot navigate a second time.
            navigateTo(new ExerciseTimerFragment4());
        });

        ImageView right = root.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            paused = true;
            skipped = true;
            if (prefs.getBoolean("voz", true))
                speechHelper.speak(title);
            // Goes to ExerciseTimerFragment5, the same screen a finished countdown opens, but
            // without the alert sound.
            navigateTo(new ExerciseTimerFragment5());
        });

        ImageView continuar = root.findViewById(R.id.continuar);
        // Restarts from remainingMillis, the value saved by the last tick before the pause. The
        // flags must be cleared first, or the new countdown would cancel itself on its first tick.
        continuar.setOnClickListener(v -> {
            if (prefs.getBoolean("voz", true)) {
                String con = getResources().getString(R.string.sn_weiter);
                speechHelper.speak(con);
            }
            paused = false;
            skipped = false;

            /* ✅ resume desde el punto pausado */
            if (activeCountdown != null) activeCountdown.cancel();
            // Built fresh on each press with remainingMillis as its length. A second press while
            // one is running cancels it and restarts from the last saved tick.
            activeCountdown = new TickCountdown(remainingMillis, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (paused || skipped) {
                        cancel();
                        return;
                    }
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Uses the same percent formula as the main countdown.
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    // The divisor is still the full rest. With restSeconds = 20 and 8000 ms left
                    // after a resume, 8000 / 200 = 40, so the bar picks up where it stopped rather
                    // than refilling.
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // guardar progreso
                }

                @Override
                public void onFinish() {
                    // No tick sees a pause or skip in the last interval, so check here too.
                    if (paused || skipped) return;
                    // Same finish sequence as the main countdown: sound, speech, empty bar, then
                    // ExerciseTimerFragment5.
                    if (prefs.getBoolean("pito", true))
                        AlertSound.playAlert(getContext());
                    if (prefs.getBoolean("voz", true))
                        speechHelper.speak(title);
                    progressBar.setProgress(0);
                    navigateTo(new ExerciseTimerFragment5());
                }
            };
            activeCountdown.start();
        });

        /* ---------------- COUNTDOWN PRINCIPAL ---------------- */

        activeCountdown = new TickCountdown(totalMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside onTick is how paused or skipped stop this timer.
                if (paused || skipped) {
                    cancel();
                    return;
                }
                // Shows whole seconds, truncated: 2900 ms shows 2.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Percent remaining, from 0 to 100. With restSeconds = 20 and 5000 ms left, 5000 /
                // 200 = 25.
                int progress = (int) (millisUntilFinished / (restSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished; // guardar progreso
            }

            @Override
            public void onFinish() {
                // Keeps a pause or skip made in the last interval from still navigating.
                if (paused || skipped) return;
                // Both cues are on when the "pito" or "voz" preference was never stored.
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getContext());

                if (prefs.getBoolean("voz", true))
                    speechHelper.speak(title);

                // Empties the bar, since the last tick can leave a few percent showing.
                progressBar.setProgress(0);
                navigateTo(new ExerciseTimerFragment5());
            }

        };
        // Starts only after every listener is set, so pause, skip and continuar work from the
        // first tick.
        activeCountdown.start();

        return root;
    }

    /**
     * The countdown then cancels on its next tick. onResume does not restart it; only the
     * continuar button does.
     */
    @Override public void onPause() { super.onPause(); paused = true; }

    /**
     * Does nothing beyond super. A screen returned to after onPause keeps its last shown time
     * until continuar is pressed.
     */
    @Override public void onResume() { super.onResume(); }

    /**
     * Also only calls super. The speaker and the countdown are left as they are.
     */
    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever is in content_main through the parent fragment manager. The commit is
     * applied asynchronously.
     */
    public void navigateTo(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException when this fragment is not
        // attached, so callers must run while it is.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit throws IllegalStateException once the host has saved its state. The paused flag
        // set in onPause keeps the countdown paths from reaching here after that.
        transaction.commit();
    }

}

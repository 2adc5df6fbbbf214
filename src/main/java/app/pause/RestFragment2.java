/*
 * Runs a rest break filled from the static 3- and 4-suffixed fields of the routine that the
 * "Workout" flags select. onCreateView picks the routine, binds the title, GIF and info link,
 * parses restSecondsText into restSeconds, wires the buttons and starts a TickCountdown ticking
 * every 100 ms. All listeners share the paused and skipped fields. Any button or onPause that sets
 * one makes the running countdown cancel itself on its next tick, and continue clears both and
 * builds a new countdown from remainingMillis. An unflagged finish plays the alert and speaks
 * title when enabled, then showFragment opens TimedExerciseAltFragment.
 */
package app.pause;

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

import app.exercise4.TimedExerciseAltFragment;
import app.exercise4.TimedExerciseFragment2;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

/**
 * Rest countdown shown before the exercise held in each routine's 4-suffixed fields. The
 * 3-suffixed exercise is the one the left button returns to. The right button and the end of the
 * countdown both go to TimedExerciseAltFragment.
 */
public class RestFragment2 extends Fragment {

    /**
     * Title of the 4-suffixed exercise. It is shown in titulo, passed to the details screen, and
     * spoken by the right button and at an unflagged finish.
     */
    String title;
    String description;
    /**
     * Glide loads this URL into gifView, and it is passed to the details screen under the key gif.
     */
    String gifUrl;
    /**
     * Only passed to the details screen under the key video; nothing here displays it.
     */
    String videoUrl;
    /**
     * Static, so it is shared by every instance and keeps the last assigned value when no routine
     * flag below matches.
     */
    public static String restSecondsText;
    /**
     * Set to a 0–100 value on each unflagged tick, and to 0 when the first countdown finishes
     * unflagged.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, so its text changes about once every ten ticks.
     */
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Parsed once from restSecondsText. Both countdowns use it as the progress scale, including
     * one resumed by continue.
     */
    private int restSeconds;
    /**
     * Default preferences, read fresh at each click and each finish for "voz" and "pito", so a
     * change applies at the next read.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreateView before any listener or countdown can speak through
     * it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, left, right and onPause, and cleared only by continue. A tick that sees
     * it true cancels the countdown, and onFinish returns early.
     */
    private boolean paused = false;
    /**
     * Set only together with paused, by the two navigating buttons, and cleared only by continue.
     */
    private boolean skipped = false;
    /**
     * Last time left that a running tick recorded. The continue button restarts from it, and it
     * stays 0 until the first tick.
     */
    private long remainingMillis = 0;
    /**
     * The 3-suffixed exercise title. Its only use is as the text the left button speaks.
     */
    String previousName;
    /**
     * Latest countdown created. Continue cancels it before starting a replacement, so only one
     * countdown drives the views.
     */
    private TickCountdown countdown;

    /**
     * Setup runs in order: routine choice, views, rest length, button listeners, then the first
     * countdown. The listeners read fields assigned earlier in this method, so that order has to
     * be kept.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Shares the pause layout with RestFragment; every id looked up below comes from it.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Only the first true flag, checked in act01 to act07 order, is used. act01 defaults to
        // true, so an empty store selects routine 1.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are read once per view creation, so changing one while this screen is shown
        // takes effect only when the view is built again.
        final boolean[] actPart1 = {preferences.getBoolean("act01", true)};
        final boolean[] actPart2 = {preferences.getBoolean("act02", false)};
        final boolean[] actPart3 = {preferences.getBoolean("act03", false)};
        final boolean[] actPart4 = {preferences.getBoolean("act04", false)};
        final boolean[] actPart5 = {preferences.getBoolean("act05", false)};
        final boolean[] actPart6 = {preferences.getBoolean("act06", false)};
        final boolean[] actPart7 = {preferences.getBoolean("act07", false)};

        // If no flag is true, the instance fields stay null and restSecondsText keeps whatever was
        // assigned to it earlier.
        if (actPart1[0]) {

            previousName = M5_1Act.exerciseTitle3;
            title = M5_1Act.exerciseTitle4;
            description = M5_1Act.exerciseDesc4;
            gifUrl = M5_1Act.exerciseGifUrl4;
            videoUrl = M5_1Act.exerciseVideoUrl4;
            restSecondsText = M5_1Act.restSeconds;

        } else if (actPart2[0]) {

            previousName = M5_2Act.exercise03Title;
            title = M5_2Act.exercise04Title;
            description = M5_2Act.exercise04Desc;
            gifUrl = M5_2Act.exercise04Gif;
            videoUrl = M5_2Act.exercise04Video;
            restSecondsText = M5_2Act.restSeconds;

        } else if (actPart3[0]) {

            previousName = M5_3Act.exerciseTitle3;
            title = M5_3Act.exerciseTitle4;
            description = M5_3Act.exerciseDesc4;
            gifUrl = M5_3Act.exerciseGif4;
            videoUrl = M5_3Act.exerciseVideo4;
            restSecondsText = M5_3Act.restSeconds;

        } else if (actPart4[0]) {

            previousName = M5_4Act.exerciseTitle3;
            title = M5_4Act.exerciseTitle4;
            description = M5_4Act.exerciseDesc4;
            gifUrl = M5_4Act.exerciseGif4;
            videoUrl = M5_4Act.exerciseVideo4;
            // M5_4Act and M5_5Act hold their rest time under restSecs. Every branch still assigns
            // the same five fields plus restSecondsText.
            restSecondsText = M5_4Act.restSecs;

        } else if (actPart5[0]) {

            previousName = M5_5Act.exerciseTitle3;
            title = M5_5Act.exerciseTitle4;
            description = M5_5Act.exerciseDesc4;
            gifUrl = M5_5Act.exerciseGif4;
            videoUrl = M5_5Act.exerciseVideo4;
            restSecondsText = M5_5Act.restSecs;

        }
        else if (actPart6[0]) {

            previousName = M5_6Act.exercise03Title;
            title = M5_6Act.exercise04Title;
            description = M5_6Act.exercise04Desc;
            gifUrl = M5_6Act.exercise04Gif;
            videoUrl = M5_6Act.exercise04Video;
            restSecondsText = M5_6Act.restSeconds;

        }
        else if (actPart7[0]) {

            previousName = M5_7Act.title3;
            title = M5_7Act.title4;
            description = M5_7Act.desc4;
            gifUrl = M5_7Act.gif4;
            videoUrl = M5_7Act.video4;
            restSecondsText = M5_7Act.timeRestRes;

        }



        TextView titleText = view.findViewById(R.id.titulo);
        // Receives whatever title holds, which is null when no flag matched.
        titleText.setText(title);
        // Carga el GIF
        gifView = view.findViewById(R.id.gifImageView);
        // Passing the fragment ties the Glide load to this fragment's lifecycle.
        Glide.with(RestFragment2.this)
                .load(gifUrl)
                .into(gifView);

        // Only the ejer4 icon gets the ic_ejercicios drawable and the dark red SRC_IN tint. The
        // tint keeps the icon's shape and recolours all of its opaque pixels.
        ImageView imageView = view.findViewById(R.id.ejer4);
        // Define la imagen del ImageView
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // Rellena la figura con color
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Edits the existing params in place. The value is in raw pixels, so the icon's size on
        // screen varies with density.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Establece la altura del ImageView en píxeles
        int alturaEnPixeles = 100;
        // The change is made before the view is attached, so the first layout pass already uses
        // the 100 px height.
        params.height = alturaEnPixeles;

        // Snapshot of the chosen exercise, passed to the details screen.
        final String titleText2 = title;
        final String descText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);

        // Opens DetailActCls over this screen, passing the snapshot values as titulo, desc, gif
        // and video.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops the countdown while the details screen is open. It resumes only through
                // the continue button, from remainingMillis.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText2);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);

            }
        });

        TextView pausa = view.findViewById(R.id.textPausa);
        // The heading shows the preparate string above the countdown.
        pausa.setText(R.string.preparate);

        // These default preferences are separate from the "Workout" store above. Only "voz" and
        // "pito" are read from them.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSecondsText must hold a plain integer, because parseInt throws on null or
        // non-numeric text. It must also be above 0, since it is the divisor in the progress
        // formula. For example, "30" gives a 30000 ms countdown.
        restSeconds = Integer.parseInt(restSecondsText);

        progressBar = view.findViewById(R.id.progressBar);
        // Flipped so the bar shrinks toward the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // Initialised before any listener can fire, because every spoken prompt goes through
        // speaker.
        speaker.init(getContext());

        // Inicializa el temporizador y comienza la cuenta regresiva
        long totalTime = restSeconds * 1000;

        // The pause button keeps this screen in place and leaves resuming to continue.
        ImageView imgPausa = view.findViewById(R.id.pausa);
        imgPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The running countdown cancels on its next tick, and
                // remainingMillis keeps the last time shown.
                paused = true;
                // Speech depends only on "voz"; the flag is set either way.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        // The left button opens TimedExerciseFragment2, a different screen from the one that the
        // right button and the finish open.
        ImageView imgAnterior = view.findViewById(R.id.left);
        imgAnterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before navigating. The running countdown then cancels on its
                // next tick instead of updating the old views or navigating again from onFinish.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the exercise being returned to.
                    String text = previousName;
                    speaker.speak(text);
                }
                // After the flags are set, nothing on this screen restarts the countdown before
                // the replace takes effect.
                showFragment(new TimedExerciseFragment2());

            }
        });

        // The right button skips the rest that is left and opens the same screen as an unflagged
        // finish.
        ImageView imgSiguiente = view.findViewById(R.id.right);
        imgSiguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flags as the left button. The name spoken here is the upcoming exercise.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }
                showFragment(new TimedExerciseAltFragment());
            }
        });

        // Continue is the only place the flags are cleared. If it is pressed while a countdown is
        // still running, that countdown is cancelled and counting goes on from remainingMillis.
        ImageView imgContinuar = view.findViewById(R.id.continuar);
        imgContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Both flags are cleared so the new countdown's ticks update the screen. The
                // countdown is built fresh from remainingMillis, not resumed.
                paused = false;
                skipped = false;
                long intervalo = 100;
                // Holds milliseconds copied from remainingMillis, e.g. 12400, which becomes the
                // new countdown's full length.
                long restSecondsRemaining = remainingMillis;

                if (countdown != null) {
                    countdown.cancel();
                }
                // For example, with restSeconds 30 and 12400 ms left, the first update shows 12
                // and a progress of 12400 / 300 = 41, the same scale as before the pause.
                countdown = new TickCountdown(restSecondsRemaining, intervalo) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The nested checks act like a single test: either flag cancels this
                        // countdown, and only when both are clear does the screen update.
                        if (!paused) {
                            if (!skipped) {
                                // Actualiza el tiempo restante en el TextView
                                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                // Actualiza el progreso de la barra en función del tiempo restante
                                int progress = (int) (millisUntilFinished / (restSeconds * 10));
                                // Gives a 0–100 percentage. With 30 s of rest and 15000 ms left,
                                // 15000 / 300 = 50.
                                progressBar.setProgress(progress);
                                // Actualiza el tiempo restante para restaurarlo al continuar
                                remainingMillis = millisUntilFinished;
                            }
                            else {
                                // Si se saltó el ejercicio, detén el temporizador actual
                                cancel();
                            }
                        }
                        else {
                            // Si se pausó el temporizador, detén el temporizador actual
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish with either flag set does nothing, so a break left by a button
                        // or a pause never opens TimedExerciseAltFragment again from here.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        // Same destination as the right button and the first countdown's end.
                        showFragment(new TimedExerciseAltFragment());
                    }
                };
                // The old countdown was cancelled above, so from now on this one alone updates the
                // views and remainingMillis.
                countdown.start();

            }
        });

        // Starts as soon as the view is created. It ticks every 100 ms, so the bar moves smoothly
        // while the text changes once a second.
        countdown = new TickCountdown(totalTime, 100) {
            // A countdown cancelled here is never restarted; continue always builds a new one from
            // remainingMillis.
            @Override
            public void onTick(long millisUntilFinished) {
                // paused is checked first, and either flag cancels this countdown. remainingMillis
                // then holds the last value shown.
                if (!paused) {
                    if (!skipped) {
                        // Actualiza el tiempo restante en el TextView
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Actualiza el progreso de la barra en función del tiempo restante
                        int progress = (int) (millisUntilFinished / (restSeconds * 10));
                        // Same 0–100 mapping. For example, 10 s of rest with 2500 ms left gives
                        // 2500 / 100 = 25.
                        progressBar.setProgress(progress);
                        // Actualiza el tiempo restante para restaurarlo al continuar
                        remainingMillis = millisUntilFinished;
                    }
                    else {
                        // Si se saltó el ejercicio, detén el temporizador actual
                        cancel();
                    }
                }
                else {
                    // Si se pausó el temporizador, detén el temporizador actual
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returns before any sound, speech or navigation when a flag is set, so a break
                // left by left, right or a pause does not navigate twice.
                if (paused || skipped) return;
                // Sound and voice are both on unless turned off in the default preferences.
                if (prefs.getBoolean("pito", true)) {
                    // El tiempo ha terminado
                    AlertSound.playAlert(getContext());
                }
                // "pito" and "voz" are read separately, so the alert and the spoken title can each
                // be on alone.
                if (prefs.getBoolean("voz", true)) {
                    // El tiempo ha terminado
                    String text = title;
                    // Announces the exercise that comes next.
                    speaker.speak(text);
                }
                // Reinicia la barra de progreso
                int progress = 0;
                // The bar is cleared because the last tick can leave a nonzero value. For example,
                // 10 s of rest with 150 ms left gives 150 / 100 = 1.
                progressBar.setProgress(progress);

                // Reemplaza el fragmento actual con el otro
                showFragment(new TimedExerciseAltFragment());
            }
        };
        // Starts counting as soon as setup ends, with no input needed from the user.
        countdown.start();

        // The view is returned with its countdown already running.
        return view;

    }

    @Override
    public void onPause() {
        // Sets paused so the running countdown cancels on its next tick. It restarts only through
        // the continue button.
        super.onPause();

        // Pausa el temporizador
        paused = true;

    }

    /**
     * Only calls the base class; the countdown is neither started nor resumed here.
     */
    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Only calls the base class. Stopping relies on the paused flag set in onPause, which runs
     * before onStop.
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Replaces whatever occupies content_main with the given fragment.
     */
    public void showFragment (Fragment fragment) {

        // Reemplaza el contenido principal con el fragmento dado
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // getParentFragmentManager is the manager this fragment is attached to, so the new
        // fragment goes into the same content_main container.
        transaction.replace(R.id.content_main,fragment);
        // commit() schedules the replace instead of running it at once, and it throws if the
        // activity has already saved its state.
        transaction.commit();

    }
}

/*
 * Picks one of seven routines from the act flags in the "Workout" preferences and fills the pause
 * layout with the sixth exercise's title, GIF and detail link. It then counts down the routine's
 * rest time in 100 ms ticks. The buttons and lifecycle talk to the countdown only through paused,
 * skipped and remainingMillis: a set flag makes the running countdown cancel itself at its next
 * tick. The continue button clears both flags and starts a new countdown from remainingMillis. An
 * unflagged finish beeps and speaks according to "pito" and "voz" before showFragment opens
 * ExerciseTimerFragment.
 */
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import exercise.ui2.ExerciseTimerFragment;
import exercise.ui2.ExerciseTimerFragment5;
import com.bumptech.glide.Glide;

/**
 * Rest screen between the fifth and sixth exercise of the selected routine. It counts down the
 * rest time and then opens the sixth exercise. The pause, continue, back and forward buttons steer
 * the countdown through the paused and skipped flags.
 */
public class RestFragment5 extends Fragment {
    /**
     * Receives the sixth exercise's GIF through Glide.
     */
    private GifImageView gifView;
    /**
     * Shows whole seconds left. It is updated together with progressBar on every tick that is not
     * cancelled.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Default preferences, read for the "voz" and "pito" switches and assigned in onCreateView
     * before anything reads them.
     */
    private SharedPreferences prefs;
    /**
     * This field is static, so all instances share it. Each onCreateView overwrites it with the
     * chosen routine's rest time.
     */
    public static String durationText;
    /**
     * Rest length in whole seconds. seconds * 10 is the divisor that turns milliseconds left into
     * a percentage.
     */
    private int seconds;
    /**
     * Initialised once per onCreateView and used for every spoken cue.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pausa, the info link, both arrows and onPause. Only continue clears it.
     */
    private boolean paused = false;
    /**
     * Only the arrows set it. Because onFinish checks it too, a skipped rest never navigates a
     * second time.
     */
    private boolean skipped = false;
    /**
     * Time left at the last countdown tick. The continue button restarts counting from this value.
     */
    private long remainingMillis = 0;
    /**
     * The current countdown. Continue cancels it before assigning the resumed one.
     */
    private TickCountdown countdown = null;
    /**
     * previousTitle holds the fifth exercise's title, which the back button speaks. The other four
     * fields describe the sixth exercise.
     */
    String previousTitle, titleText, descText, gifUrl, videoUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Preferencias de selección
        SharedPreferences sp = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are checked in order and the first true one wins. act01 defaults to true, so
        // the first routine is used while no flag has been saved.
        boolean[] act01 = {sp.getBoolean("act01", true)};
        // Each flag sits in a one-element array, and only element 0 is read.
        boolean[] act02 = {sp.getBoolean("act02", false)};
        boolean[] act03 = {sp.getBoolean("act03", false)};
        boolean[] act04 = {sp.getBoolean("act04", false)};
        boolean[] act05 = {sp.getBoolean("act05", false)};
        boolean[] act06 = {sp.getBoolean("act06", false)};
        boolean[] act07 = {sp.getBoolean("act07", false)};

        // Detectar selección
        if (act01[0]) {
            // Each branch copies the fifth exercise's title plus the sixth exercise's title,
            // description, GIF, video and rest time from one routine's static fields.
            previousTitle = M1_1Act.title05;
            titleText = M1_1Act.title06;
            descText = M1_1Act.desc06;
            gifUrl = M1_1Act.gif06;
            videoUrl = M1_1Act.video06;
            durationText = M1_1Act.restSeconds;
        } else if (act02[0]) {
            previousTitle = M1_2Act.exerciseName5;
            titleText = M1_2Act.exerciseName6;
            descText = M1_2Act.exerciseDesc6;
            gifUrl = M1_2Act.exerciseGif6;
            videoUrl = M1_2Act.exerciseVideo6;
            durationText = M1_2Act.restSeconds;
        } else if (act03[0]) {
            previousTitle = M1_3Act.exerciseTitle5;
            titleText = M1_3Act.exerciseTitle6;
            descText = M1_3Act.exerciseDesc6;
            gifUrl = M1_3Act.exerciseImage6;
            videoUrl = M1_3Act.exerciseVideo6;
            // For M1_3Act the rest time is read from valor02.
            durationText = M1_3Act.valor02;
        } else if (act04[0]) {
            previousTitle = M1_4Act.Exercise05Title;
            titleText = M1_4Act.Exercise06Title;
            descText = M1_4Act.Exercise06Description;
            gifUrl = M1_4Act.Exercise06GifUrl;
            videoUrl = M1_4Act.Exercise06VideoUrl;
            durationText = M1_4Act.timeRestSeconds;
        } else if (act05[0]) {
            previousTitle = M1_5Act.exerciseTitle5;
            titleText = M1_5Act.exerciseTitle6;
            descText = M1_5Act.exerciseDesc6;
            gifUrl = M1_5Act.exerciseGif6;
            videoUrl = M1_5Act.exerciseVideo6;
            durationText = M1_5Act.restSeconds;
        } else if (act06[0]) {
            previousTitle = M1_6Act.title05;
            titleText = M1_6Act.title06;
            descText = M1_6Act.desc06;
            gifUrl = M1_6Act.gif06Url;
            videoUrl = M1_6Act.video06;
            durationText = M1_6Act.restSecs;
        } else if (act07[0]) {
            previousTitle = M1_7Act.exercise5Title;
            titleText = M1_7Act.exercise6Title;
            descText = M1_7Act.exercise6Description;
            gifUrl = M1_7Act.exercise6GifUrl;
            videoUrl = M1_7Act.exercise6VideoUrl;
            durationText = M1_7Act.restSeconds;
        }

        // UI
        TextView titulo = view.findViewById(R.id.titulo);
        // If every flag is false, titleText is still null here and the title view shows no text.
        titulo.setText(titleText);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the URL asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView info = view.findViewById(R.id.ejer6);
        // Highlights the ejer6 indicator: SRC_IN keeps the icon's shape and paints it in the dark
        // red colour.
        info.setImageResource(R.drawable.ic_ejercicios);
        // The layout params height is in pixels. It is set before the view is attached, so the new
        // size applies when the view is first laid out.
        info.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        info.getLayoutParams().height = 100;

        // These copies freeze the chosen values for the info listener, so the detail screen gets
        // this exercise's data.
        final String title = titleText;
        final String desc = descText;
        final String gif = gifUrl;
        final String video = videoUrl;

        LinearLayout layout = view.findViewById(R.id.info);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting paused makes the running countdown cancel itself on its next tick. It
                // therefore cannot finish and switch fragments while the detail screen is open.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                // Returning from the detail screen does not clear paused, so counting resumes only
                // through continue.
                startActivity(intent);
            }
        });

        TextView texto = view.findViewById(R.id.textPausa);
        // The preparate string is shown as the instruction above the timer.
        texto.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must hold a whole number of seconds, or parseInt throws.
        seconds = Integer.parseInt(durationText); // Duración del descanso

        progressBar = view.findViewById(R.id.progressBar);
        // The bar is rotated by 180 degrees, so it shrinks toward the other end as the rest runs
        // out.
        progressBar.setRotation(180);

        // Shows the whole seconds left, written on every tick that is not cancelled.
        timerText = view.findViewById(R.id.timer);

        // Sonidos
        speaker = new TextToSpeaker();
        // Initialised here, before any listener or countdown can call speak.
        speaker.init(getContext());

        // Length of the first countdown in milliseconds: 45 seconds gives 45000.
        long duration = seconds * 1000;

        // ⏸️ Pausar desde botón manual
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops at its next tick, and remainingMillis keeps the last value
                // for continue.
                paused = true;
                // The spoken cue plays unless "voz" was saved as false.
                if (prefs.getBoolean("voz", true)) {
                    String textP = getResources().getString(R.string.sn_pause);
                    speaker.speak(textP);
                }
            }
        });

        // ⏮️ ⏭️ Navegar entre ejercicios
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so the countdown cancels instead of reaching onFinish and
                // switching fragments again. Back announces the previous title and opens
                // ExerciseTimerFragment5.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                showFragment(new ExerciseTimerFragment5());
            }
        });

        // The forward arrow goes to ExerciseTimerFragment, the same screen the countdown reaches
        // when it ends.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward drops the remaining rest, announces the upcoming title and opens
                // ExerciseTimerFragment.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titleText);
                }
                // The transaction replaces this fragment, so nothing else in it runs after the
                // arrow press.
                showFragment(new ExerciseTimerFragment());
            }
        });

        // ▶️ Continuar
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The continue cue is spoken before the flags are cleared. The countdown only
                // starts once the listener reaches the end.
                if (prefs.getBoolean("voz", true)) {
                    String textC = getResources().getString(R.string.sn_weiter);
                    speaker.speak(textC);
                }
                // The flags are cleared before the new countdown starts, or its first tick would
                // cancel it.
                paused = false;
                skipped = false;

                // A fresh countdown starts from the saved remainder, after any earlier one is
                // cancelled.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Pressing continue while the rest is still running also works: the old countdown
                // is cancelled, and this one carries on from the last tick's value. Pressing it
                // before any tick has run passes 0 ms.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            // The flagged tick cancels without touching remainingMillis, so
                            // another continue resumes from the same point.
                            cancel();
                        } else {
                            // Integer division truncates, so 29,999 ms shows as 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // This is the percent of the rest left. With 30 seconds the divisor is
                            // 300, so 15,000 ms gives 50 and 30,000 ms gives 100.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // remainingMillis is only written on ticks that were not cancelled.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // No tick sees a pause or skip in the last interval, so check here too.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(titleText);
                        }
                        // The last tick can fire above zero, so the bar is cleared before leaving.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseTimerFragment());
                    }
                };
                countdown.start();
            }
        });

        // ⏱ Cuenta regresiva inicial
        countdown = new TickCountdown(duration, 100) {
            // Runs every 100 ms while the rest counts down from the full duration.
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scale as the resumed countdown: the percent of the full rest still
                    // remaining.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    // Flagged ticks skip this write, so the saved value is the time left at the
                    // last tick before the pause.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Returning early keeps a paused or skipped rest from beeping, speaking or
                // navigating.
                if (paused || skipped) return;
                // Beep and speech stay on unless "pito" or "voz" was saved as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(titleText);
                }

                // The last tick may fire before zero, so the bar is cleared before leaving.
                progressBar.setProgress(0);
                showFragment(new ExerciseTimerFragment());
            }
        };
        // The first countdown starts while the view is still being built, before onCreateView
        // returns it.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the rest. Only the continue button starts counting again.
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
     * Every exit from this screen goes through here, including both countdown finishes.
     */
    public void showFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException once the fragment is detached.
        // onPause sets paused, so the countdowns' onFinish returns before reaching this call from
        // then on.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // The commit is queued rather than run at once, so the replacement appears after the
        // current callback returns.
        transaction.commit();
    }
}

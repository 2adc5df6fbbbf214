/*
 * Counts down the rest time for the routine chosen by the act flags in the private "Workout"
 * preferences. onCreateView copies that M3 class's static fields, wires the info, pause, arrow and
 * continuar buttons, and starts a TickCountdown at the end. The timers and handlers share paused,
 * skipped and remainingMillis: any stop sets a flag that the running countdown checks on its next
 * tick, and continuar clears both flags and starts a new countdown from the saved time. Leaving
 * always goes through showFragment, back to WorkoutTimerFragment or forward to
 * ExerciseTimerNavFragment.
 */
package app.workout.pause10;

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

import app.exercise21.ExerciseTimerNavFragment;
import app.exercise21.WorkoutTimerFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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
import com.bumptech.glide.Glide;

/**
 * Rest screen shown before the second exercise of the selected routine. It shows the title and
 * media of exercise 2, and the previous-button speaks exercise 1's title.
 */
public class RestStartFragment extends Fragment {
    /**
     * timerText and progressBar are assigned in onCreateView before any countdown exists, and only
     * the tick and finish handlers update them.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * One TextToSpeaker per built view. init is called on it before any listener that speaks can
     * fire.
     */
    private TextToSpeaker voice = null;
    /**
     * paused is set by info, pause, both arrows and onPause, while skipped is set only by the
     * arrows. continuar alone clears both, and every countdown checks them on each tick and in
     * onFinish.
     */
    private boolean paused = false,
            skipped =false;
    private SharedPreferences preferences;
    /**
     * Parsed from duration once per view. Both the first and the resumed countdowns use it as the
     * progress divisor base, so progress is always relative to the full rest time.
     */
    private int durationSeconds;
    /**
     * Zero until the first tick, then the remaining time from the latest tick. continuar starts
     * its new countdown from it.
     */
    private long remainingMillis=0;
    /**
     * Set only by the flag chain in onCreateView and left null when no flag is true. The info
     * button reads them at click time.
     */
    String title,
            description,gifUrl,videoUrl,previousTitle;
    /**
     * Static, so every instance of this class shares it. Each onCreateView overwrites it. If no
     * routine flag is true, it keeps whatever value it held before.
     */
    public static String duration;
    /**
     * The countdown started last, which continuar cancels before creating the next.
     */
    private TickCountdown countdown;

    /**
     * The order of steps matters. duration must be set by the flag chain before parseInt, and
     * preferences, durationSeconds and the views must exist before the countdown created at the
     * end starts ticking. Each call makes a new countdown from the full duration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Routine flags live in the private "Workout" store. The first true flag wins. act01
        // defaults to true, so with nothing saved the M3_1Act values are used.
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        // Only element 0 of each array is read, and nothing writes it back.
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};

        if (act01[0]) {
            // Each branch takes exercise 1's title for the left arrow and exercise 2's data for
            // this screen. M3_2Act and M3_5Act use two-digit names, M3_6Act puts the number before
            // Title, and M3_5Act and M3_7Act keep the rest time in timeRest.
            previousTitle = M3_1Act.exerciseTitle1;
            title = M3_1Act.exerciseTitle2;
            description = M3_1Act.exerciseDesc2;
            gifUrl = M3_1Act.exerciseGif2;
            videoUrl = M3_1Act.exerciseVideo2;
            duration = M3_1Act.restSeconds;
        } else if (act02[0]) {
            previousTitle = M3_2Act.exerciseTitle01;
            title = M3_2Act.exerciseTitle02;
            description = M3_2Act.exerciseDesc02;
            gifUrl = M3_2Act.exerciseGif02;
            videoUrl = M3_2Act.exerciseVideo02;
            duration = M3_2Act.restSeconds;
        } else if (act03[0]) {
            previousTitle = M3_3Act.exerciseTitle1;
            title = M3_3Act.exerciseTitle2;
            description = M3_3Act.exerciseDesc2;
            gifUrl = M3_3Act.exerciseGif2;
            videoUrl = M3_3Act.exerciseVideo2;
            duration = M3_3Act.restSeconds;
        } else if (act04[0]) {
            previousTitle = M3_4Act.exerciseTitle1;
            title = M3_4Act.exerciseTitle2;
            description = M3_4Act.exerciseDesc2;
            gifUrl = M3_4Act.exerciseGif2;
            videoUrl = M3_4Act.exerciseVideo2;
            duration = M3_4Act.restSeconds;
        } else if (act05[0]) {
            previousTitle = M3_5Act.exerciseTitle01;
            title = M3_5Act.exerciseTitle02;
            description = M3_5Act.exerciseDesc02;
            gifUrl = M3_5Act.exerciseGif02;
            videoUrl = M3_5Act.exerciseVideo02;
            duration = M3_5Act.timeRest;
        }else if (act06[0]) {
            previousTitle = M3_6Act.exercise01Title;
            title = M3_6Act.exercise02Title;
            description = M3_6Act.exercise02Desc;
            gifUrl = M3_6Act.exercise02Gif;
            videoUrl = M3_6Act.exercise02Video;
            duration = M3_6Act.restSeconds;
        }else if (act07[0]) {
            previousTitle = M3_7Act.exerciseTitle1;
            title = M3_7Act.exerciseTitle2;
            description = M3_7Act.exerciseDesc2;
            gifUrl = M3_7Act.exerciseGif2;
            videoUrl = M3_7Act.exerciseVideo2;
            duration = M3_7Act.timeRest;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // with(this) binds the image request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imgTypeEjer2 = view.findViewById(R.id.ejer2);
        imgTypeEjer2.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's shape and fills it with color_rojo_dark.
        imgTypeEjer2.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels. It is set before the view is first laid out, so no
        // extra layout request is made here.
        imgTypeEjer2.getLayoutParams().height = 100;


        LinearLayout btnInfo = view.findViewById(R.id.info);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before opening the detail screen keeps the countdown from running out
                // while that screen is in front.
                paused = true;
                // These extras are read from the fields at click time. Only onCreateView assigns
                // those fields, so the values match what is on screen. Starting the activity also
                // takes this fragment through onPause.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc",description );
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Default preferences holding "voz" and "pito", read each time a cue could play.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duration must hold a decimal integer string, or parseInt throws and the view is never
        // created.
        durationSeconds = Integer.parseInt(duration);

        // Configurar progressBar como countdown (rotada 180°)
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        // Shows whole seconds from each tick. Before the first tick it keeps the layout's text.
        timerText = view.findViewById(R.id.timer);

        voice = new TextToSpeaker();
        voice.init(getContext());

        // Seconds to milliseconds in int arithmetic, e.g. 30 → 30000.
        long durationMillis = durationSeconds * 1000;

        // playButton is bound to R.id.pausa and only stops the timer; resuming is left to
        // continuar.
        ImageView playButton = view.findViewById(R.id.pausa);
        playButton.setOnClickListener(v -> {
            // Only sets the flag. The running countdown stops itself on its next tick, and
            // remainingMillis keeps the last ticked value for continuar.
            paused = true;
            if(preferences.getBoolean("voz", true)){
                String aText = getResources().getString(R.string.sn_pause);
                voice.speak(aText);
            }
        });

        ImageView leftButton = view.findViewById(R.id.left);
        // Goes back to WorkoutTimerFragment and announces previousTitle, exercise 1's title.
        leftButton.setOnClickListener(v -> {
            paused = true;
            // skipped makes the running countdown cancel on its next tick after this screen is
            // replaced.
            skipped = true;
            if(preferences.getBoolean("voz", true)){
                voice.speak(previousTitle);
            }
            // No back stack entry, so Back does not return to this rest screen.
            showFragment(new WorkoutTimerFragment());
        });

        ImageView rightButton = view.findViewById(R.id.right);
        // Skips ahead to ExerciseTimerNavFragment, the same screen a finished countdown opens. It
        // speaks the upcoming title but plays no alert.
        rightButton.setOnClickListener(v -> {
            paused = true;
            skipped = true;
            if(preferences.getBoolean("voz", true)){
                voice.speak(title);
            }
            showFragment(new ExerciseTimerNavFragment());
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        // Also works while a countdown is still running, because the old one is cancelled first.
        // If this is pressed before any tick, remainingMillis is 0 and the new countdown is
        // created with 0 ms.
        continuar.setOnClickListener(v -> {
            if(preferences.getBoolean("voz", true)){
                String aText = getResources().getString(R.string.sn_weiter);
                voice.speak(aText);
            }
            // Both flags must be cleared before the new countdown starts, or its first tick would
            // cancel it at once.
            paused = false;
            skipped = false;
            // Resumes from the last ticked value, not the full duration.
            if (countdown != null) {
                countdown.cancel();
            }
            // Rebuilt with the same tick and finish bodies as the first countdown. Only the
            // starting time differs.
            countdown = new TickCountdown(remainingMillis, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (paused || skipped) {
                        cancel();
                        return;
                    }

                    // Mostrar tiempo restante en segundos
                    long remainingSeconds = millisUntilFinished / 1000;
                    // Integer division truncates, e.g. 2999 ms shows "2".
                    timerText.setText(String.valueOf(remainingSeconds));

                    // Animar progress countdown (decrece de 100 a 0)
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    // Maps remaining time to 0..100. For 30 s the divisor is 300: 30000 ms → 100,
                    // 15000 ms → 50, 299 ms → 0.
                    progressBar.setProgress(progress);
                    // Read by continuar as the resume point.
                    remainingMillis=millisUntilFinished;

                }

                @Override
                public void onFinish() {
                    // Returns silently if a flag was set after the last tick, so a pause or arrow
                    // near the end is not followed by a second navigation.
                    if (paused || skipped) return;
                    if(preferences.getBoolean("pito", true)){
                        AlertSound.playAlert(getContext());
                    }
                    if(preferences.getBoolean("voz", true)){
                        voice.speak(title);
                    }
                    progressBar.setProgress(0);
                    showFragment(new ExerciseTimerNavFragment());
                }
            };
            countdown.start();

        });

        // Configurar TickCountdown
        countdown = new TickCountdown(durationMillis, 100) {
            // Each tick writes the whole seconds, the 0-100 progress and remainingMillis. With 30
            // s and 12000 ms left, it shows 12 and progress 12000 / 300 = 40.
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause or skip stops the timer only from here, on the first tick after either is
                // set.
                if (paused || skipped) {
                    cancel();
                    return;
                }

                // Mostrar tiempo restante en segundos
                long remainingSeconds = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(remainingSeconds));

                // Animar progress countdown (decrece de 100 a 0)
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                // Saved on every tick, so any stop leaves continuar the latest resume point.
                remainingMillis=millisUntilFinished;

            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;

                // "pito" and "voz" come from the default preferences and default to on when never
                // saved.
                if(preferences.getBoolean("pito", true)){
                    AlertSound.playAlert(getContext());

                }
                if(preferences.getBoolean("voz", true)){
                    voice.speak(title);
                }
                // The final tick can leave progress above zero, so the bar is emptied before
                // leaving.
                progressBar.setProgress(0);
                showFragment(new ExerciseTimerNavFragment());
            }
        };
        // Starts right away, once every listener exists.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the countdown. onResume does not restart it, so only
        // continuar resumes.
        paused = true;
    }

    /**
     * onStart and onResume only call super, so coming back to the foreground leaves the countdown
     * stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Replaces the content_main container through the parent manager. commit is asynchronous and
     * adds no back stack entry.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}

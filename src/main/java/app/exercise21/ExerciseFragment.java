/*
 * Runs one timed exercise from whichever routine is flagged in the "Workout" preferences. It
 * copies that routine's exercise texts, GIF, video link and following title, shows the GIF, and
 * counts down the exercise length with a timer ticking every 100 ms that updates a seconds label
 * and a progress bar. Pausing works through the paused and skipped flags: the running timer checks
 * them on each tick and cancels itself, and the last remaining time stays in remainingMillis so
 * the continue button can start a new timer from there. When the countdown finishes, or the user
 * skips forward or back, optional sound and spoken cues play and a rest fragment replaces this
 * one.
 */
package app.exercise21;

import com.bumptech.glide.Glide;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause10.RestAltFragment2;
import app.workout.pause10.RestFragment;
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

public class ExerciseFragment extends Fragment {

    //variables
    private TextView timerText;
    /**
     * progressBar and timerText are assigned late in onCreateView but before the timer starts,
     * since every tick writes to them.
     */
    private ProgressBar progressBar;
    private GifImageView gifView;

    private SharedPreferences prefs;

    /**
     * Exercise length in whole seconds, parsed from durationText. It sets the starting time and
     * scales the progress value.
     */
    private int durationSeconds;

    /**
     * Created and initialized in onCreateView; the speak calls in the handlers and in advance rely
     * on it being set.
     */
    private TextToSpeaker voicePlayer = null;
    /**
     * paused stops the timer at its next tick. skipped additionally marks that the user navigated
     * away. Either one makes advance do nothing.
     */
    private boolean paused = false;
    private boolean skipped = false;

    /**
     * Time left at the last processed tick, in ms. It starts at 0 and is only updated while
     * neither flag is set.
     */
    private long remainingMillis = 0;
    /**
     * Most recently started timer. The continue button cancels it before starting a replacement so
     * two timers don't count at once.
     */
    private TickCountdown activeTimer = null;
    //Variables Temporizador
    public static String durationText;
    //Variables Activity
    String title, description, gifUrl, videoUrl, nextTitle;


    /**
     * Called from a timer's onFinish. The guard means a finish arriving while paused or after a
     * skip neither plays cues nor navigates a second time.
     */
    private void advance() {
        if (paused || skipped) {
            return;
        }

        progressBar.setProgress(0);

        // "pito" and "voz" in the default preferences both default to true, so the cues play
        // unless the user switched them off.
        if (prefs.getBoolean("pito", true)) {
            // Play Media
            AlertSound.playAlert(this.getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            // Say Text-to-Speech
            String s = getResources().getString(R.string.pausa);
            // Announces the rest with the following exercise's title appended directly to the
            // resource string.
            voicePlayer.speak(s + nextTitle);
        }

        showFragment(new RestFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        final SharedPreferences workoutPrefs = getActivity().
                getSharedPreferences("Workout", Activity.MODE_PRIVATE);
        // Only act01 defaults to true, and the first true flag in order 1 to 7 wins. If none is
        // true, the fields keep their earlier values: null for a new instance, and the previous
        // static value for durationText.
        final boolean[] actividad1 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] actividad2 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] actividad3 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] actividad4 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] actividad5 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] actividad6 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] actividad7 = {workoutPrefs.getBoolean("act07", false)};
        if (actividad1[0]) {
            // Each routine class exposes the same kind of data under its own field names.
            // nextTitle feeds the spoken rest cue.
            title = M3_1Act.exerciseTitle9;
            description = M3_1Act.exerciseDesc9;
            gifUrl = M3_1Act.exerciseGif9;
            videoUrl = M3_1Act.exerciseVideo9;
            nextTitle = M3_1Act.exerciseTitle10;
            durationText = M3_1Act.workSeconds;
        } else if (actividad2[0]) {
            title = M3_2Act.exerciseTitle09;
            description = M3_2Act.exerciseDesc09;
            gifUrl = M3_2Act.exerciseGif09;
            videoUrl = M3_2Act.exerciseVideo09;
            nextTitle = M3_2Act.exerciseTitle10;
            durationText = M3_2Act.exerciseSeconds;
        } else if (actividad3[0]) {
            title = M3_3Act.exerciseTitle9;
            description = M3_3Act.exerciseDesc9;
            gifUrl = M3_3Act.exerciseGif9;
            videoUrl = M3_3Act.exerciseVideo9;
            nextTitle = M3_3Act.exerciseTitle11;
            durationText = M3_3Act.exerciseSeconds;
        } else if (actividad4[0])
        {title = M3_4Act.exerciseTitle9;
            description = M3_4Act.exerciseDesc9;
            gifUrl = M3_4Act.exerciseGif9;
            videoUrl = M3_4Act.exerciseVideo9;
            nextTitle = M3_4Act.exerciseTitle10;
            durationText = M3_4Act.workSeconds;
        } else if (actividad5[0])
        {   title = M3_5Act.exerciseTitle09;
            description = M3_5Act.exerciseDesc09;
            gifUrl = M3_5Act.exerciseGif09;
            videoUrl = M3_5Act.exerciseVideo09;
            nextTitle = M3_5Act.exerciseTitle10;
            durationText = M3_5Act.timeExercise;
        } else if (actividad6[0]) {
            title = M3_6Act.exercise09Title;
            description = M3_6Act.exercise09Desc;
            gifUrl = M3_6Act.exercise09Gif;
            videoUrl = M3_6Act.exercise09Video;
            nextTitle = M3_6Act.exercise10Title;
            durationText = M3_6Act.exerciseSeconds;
        } else if (actividad7[0]) {
            title = M3_7Act.exerciseTitle9;
            description = M3_7Act.exerciseDesc9;
            gifUrl = M3_7Act.exerciseGif9;
            videoUrl = M3_7Act.exerciseVideo9;
            nextTitle = M3_7Act.exerciseTitle10;
            durationText = M3_7Act.timeExercise;
        }
        //Actividad
        TextView textTitle = vista.findViewById(R.id.titulo);
        textTitle.setText(title);
        //Gif
        gifView = vista.findViewById(R.id.gifImageView);
        // Glide fetches the GIF from gifUrl asynchronously and fills the view when ready.
        Glide.with(this).load(gifUrl).into(gifView);
        //Detalles
        final String titlex = title;
        // Local final copies, captured by the info listener below and sent as extras to the detail
        // activity.
        final String descriptionx = description;
        final String gifUrlx = gifUrl;
        final String videoUrlx = videoUrl;

        ImageView imageView = vista.findViewById(R.id.ejer9);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // Height is in pixels. It is set on the existing layout params before the view is first
        // laid out, so it takes effect at that layout.
        imageView.getLayoutParams().height = 100;

        LinearLayout info = vista.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets paused before opening the detail activity, so the countdown stops at its
                // next tick while details are shown.
                paused = true;

                Intent milintent = new Intent(getContext(), DetailActCls.class);
                milintent.putExtra("titulo", titlex);
                milintent.putExtra("desc", descriptionx);
                milintent.putExtra("gif", gifUrlx);
                milintent.putExtra("video", videoUrlx);
                startActivity(milintent);
            }
        });

        // The "pito" and "voz" toggles come from the default preferences. durationText must then
        // parse as a whole number of seconds, or parseInt throws NumberFormatException.
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext());

        //Obtener duración de ejercicio
        durationSeconds = Integer.parseInt(durationText);


        ImageView continuar = vista.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both flags so the new timer's ticks aren't cancelled immediately.
                paused = false;
                skipped = false;
                // The old timer may already have cancelled itself on a paused tick; cancelling
                // again ensures only one counts down.
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                // Resumes from the time saved at the last processed tick, not from the full
                // duration.
                TickCountdown timer = new TickCountdown(remainingMillis, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (paused || skipped) {
                        this.cancel();
                    } else {
                        // Integer division shows whole seconds rounded down, so 14999 ms shows 14.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // The remaining share as a percentage: with durationSeconds 30 and 15000
                        // ms left, 15000 / 300 = 50; at the start, 30000 / 300 = 100.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                }

                    @Override
                    public void onFinish() {
                        // Same finish path as the initial timer.
                        advance();
                    }
                };
                timer.start();
                // Stored so a later continue tap can cancel it.
                activeTimer = timer;

                if (prefs.getBoolean("voz", true)) {
                    //Text-to-Speech
                    String s = getResources().getString(R.string.sn_weiter);
                    // The resume cue is spoken after the timer has already started.
                    voicePlayer.speak(s);
                }

            }
        });
        ImageView pausar = vista.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    // Say Text-to-Speech
                    String s = getResources().getString(R.string.sn_pause);
                    voicePlayer.speak(s);
                }
                // Only sets the flag. The timer stops itself on its next tick, within about 100
                // ms, and remainingMillis keeps the last processed value.
                paused = true;
            }
        });
        ImageView leftButton = vista.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before navigating, so the running timer cancels itself and a
                // late finish can't trigger advance.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    // Say Text-to-Speech
                    String s = getResources().getString(R.string.pausa);
                    // The back cue names this exercise's own title, while the forward cue uses
                    // nextTitle.
                    voicePlayer.speak(s + title);
                }

                // Going back opens the alternate rest fragment instead of the one advance uses.
                showFragment(new RestAltFragment2());
            }
        });

        ImageView rightButton = vista.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Say Text-to-Speech
                    String s = getResources().getString(R.string.pausa);
                    voicePlayer.speak(s + nextTitle);
                }

                // Skipping forward leads to the same rest fragment as a normal finish, but without
                // the alert sound.
                showFragment(new RestFragment());
            }
        });
        //Progress Bar
        progressBar = vista.findViewById(R.id.progressBar);

        //animación rotación
        progressBar.setRotation(180);

        //Timer Text
        timerText = vista.findViewById(R.id.timer);

        //iniciar TTS
        voicePlayer = new TextToSpeaker();
        // The speaker, bar and label are all set before the timer starts, because every tick and
        // advance use them.
        voicePlayer.init(this.getContext());

        //Countdown Timer
        long durationMillis = durationSeconds * 1000;

        // Starts from the full duration: durationSeconds 45 gives 45000 ms, with a tick every 100
        // ms.
        TickCountdown timer = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Same tick logic as the resume timer: it cancels when either flag is set, and
                // otherwise updates the label, the bar (remaining ms divided by durationSeconds ×
                // 10) and remainingMillis.
                if (paused || skipped) {
                    this.cancel();
                } else {
                    //Actualizar textView
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    //Actualizar ProgressBar
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                advance();
            }
        };

        timer.start();
        // Kept so the continue handler can cancel it before starting a replacement.
        activeTimer = timer;

        return vista;
    }

    //Para pausar el contador
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the countdown. It stays paused after returning until
        // continue is tapped, since only that handler clears the flag.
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

    // Funciones
    public void showFragment(Fragment fragment) {
        // Swaps the given fragment into content_main through the parent manager, removing this one
        // once the scheduled commit runs.
        FragmentTransaction fragmentTransaction = this.getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Shows one timed exercise of a workout, with its title, animated image, countdown and progress
 * bar, and moves to another fragment when the time runs out or the user skips. onCreateView picks
 * the exercise data from static fields of one of eighteen workout classes, chosen by the first
 * "actNN" flag set in the "Workout" preferences, then wires the buttons and starts a
 * TickCountdown. The paused and skipped flags are shared by the buttons, onPause and the tick
 * callbacks: a tick that sees either flag cancels its countdown, and onCountdownFinished checks
 * them again. Resuming builds a new countdown from remainingMillis, the value the last accepted
 * tick stored. Every fragment swap goes through replaceFragment into R.id.content_main.
 */
package app.exercise19;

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
import app.workout.pause9.RestFragment6;
import app.workout.pause9.PauseExerciseFragment2;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.bumptech.glide.Glide;

public class ExerciseFragment11 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Stays null until onCreateView creates it, which happens before the countdown starts and
     * before any click can arrive, so every speak call finds it set.
     */
    private TextToSpeaker speaker = null;
    /**
     * Whole seconds parsed from durationText; it sets the first countdown's length (times 1000 ms)
     * and is the divisor that turns remaining milliseconds into progress.
     */
    private int durationSec;
    /**
     * Set by the pause, info, skip buttons and onPause, cleared only by the continue button; a
     * tick that sees it true cancels its own countdown.
     */
    private boolean paused = false;
    /**
     * Set only by the two skip buttons so a countdown still running cannot reach
     * onCountdownFinished and swap fragments a second time.
     */
    private boolean skipped = false;
    /**
     * Last remaining time accepted by a tick; it stays 0 until the first tick, so a resume before
     * then builds a countdown of zero length.
     */
    private long remainingMillis = 0;
    /**
     * Holds whichever countdown is current, so the continue button can cancel it before replacing
     * it.
     */
    private TickCountdown countdown;
    private SharedPreferences prefs;

    /**
     * Static, so the value outlives this instance; if no workout branch matches, the previous
     * value is parsed again.
     */
    public static String durationText;

    String title;
    String description ;
    String gifUrl ;
    String videoUrl ;
    /**
     * Filled from the workout's sixth-entry title while title uses the fifth, and spoken when
     * moving on to the rest screen.
     */
    String instruction;

    /**
     * Runs when a countdown reaches its end, announces the next exercise and opens the rest
     * screen.
     */
    private void onCountdownFinished() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipped) return;
        // The last tick can fire up to one 100 ms interval before the end, leaving a small value
        // on the bar, so it is zeroed here.
        progressBar.setProgress(0);
        // The "pito" key in the default preferences, true when absent, gates the alert sound.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        // Speaks the pausa string followed directly by the next exercise's title; "voz" also
        // defaults to true.
        if (prefs.getBoolean("voz", true)) {
            String text0 = getResources().getString(R.string.pausa);
            speaker.speak(text0+instruction);
        }
        // Same destination as the right-hand skip button, so finishing and skipping forward lead
        // to the same rest screen.
        replaceFragment(new RestFragment6());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Infla el layout para este fragmento
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // A separate preferences file from the default one read into prefs; it only decides which
        // workout's data to show.
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array and never changed. Only act01 defaults
        // to true, so when its key is absent workout 1 wins even if, say, act05 is true.
        boolean[] activityWorkout01 = {sharedPrefs.getBoolean("act01", true)};
        boolean[] activityWorkout02 = {sharedPrefs.getBoolean("act02", false)};
        boolean[] activityWorkout03 = {sharedPrefs.getBoolean("act03", false)};
        boolean[] activityWorkout04 = {sharedPrefs.getBoolean("act04", false)};
        boolean[] activityWorkout05 = {sharedPrefs.getBoolean("act05", false)};
        boolean[] activityWorkout06 = {sharedPrefs.getBoolean("act06", false)};
        boolean[] activityWorkout07 = {sharedPrefs.getBoolean("act07", false)};
        boolean[] activityWorkout08 = {sharedPrefs.getBoolean("act08", false)};
        boolean[] activityWorkout09 = {sharedPrefs.getBoolean("act09", false)};
        boolean[] activityWorkout10 = {sharedPrefs.getBoolean("act10", false)};
        boolean[] activityWorkout11 = {sharedPrefs.getBoolean("act11", false)};
        boolean[] activityWorkout12 = {sharedPrefs.getBoolean("act12", false)};
        boolean[] activityWorkout13 = {sharedPrefs.getBoolean("act13", false)};
        boolean[] activityWorkout14 = {sharedPrefs.getBoolean("act14", false)};
        boolean[] activityWorkout15 = {sharedPrefs.getBoolean("act15", false)};
        boolean[] activityWorkout16 = {sharedPrefs.getBoolean("act16", false)};
        boolean[] activityWorkout17 = {sharedPrefs.getBoolean("act17", false)};
        boolean[] activityWorkout18 = {sharedPrefs.getBoolean("act18", false)};

        // The chain takes the first true flag in order 01 to 18; if none is true, title and the
        // other instance fields stay null.
        if (activityWorkout01[0]) {

            title = Act01WEq.exerciseTitle5;
            description = Act01WEq.exerciseDesc5;
            gifUrl = Act01WEq.exerciseGif5;
            videoUrl = Act01WEq.exerciseVideo5;
            instruction = Act01WEq.exerciseTitle6;
            durationText = Act01WEq.exerciseSeconds;
        } else if (activityWorkout02[0]) {

            title = Act02WEq.exerciseTitle5;
            description = Act02WEq.exerciseDesc5;
            gifUrl = Act02WEq.exerciseGif5;
            videoUrl = Act02WEq.exerciseVideo5;
            instruction = Act02WEq.exerciseTitle6;
            durationText = Act02WEq.exerciseSeconds;
        }else if (activityWorkout03[0]) {

            title = Act03WEq.titleEx5;
            description = Act03WEq.descEx5;
            gifUrl = Act03WEq.gifEx5;
            videoUrl = Act03WEq.videoEx5;
            instruction = Act03WEq.titleEx6 ;
            durationText = Act03WEq.timeExercise;
        }else if (activityWorkout04[0]) {

            title = Act04WEq.exercise5Title;
            description = Act04WEq.exercise5Desc;
            gifUrl = Act04WEq.exercise5Gif;
            videoUrl = Act04WEq.exercise5Video;
            instruction = Act04WEq.exercise6Title;
            durationText = Act04WEq.exerciseSeconds;
        }else if (activityWorkout05[0]) {

            title = Act05WEq.title05;
            description = Act05WEq.desc05;
            gifUrl = Act05WEq.gif05 ;
            videoUrl = Act05WEq.video05 ;
            instruction = Act05WEq.title06 ;
            durationText = Act05WEq.exerciseSecs;
        }else if (activityWorkout06[0]) {

            title = Act06WEq.exercise5Title;
            description = Act06WEq.exercise5Desc;
            gifUrl = Act06WEq.exercise5Gif;
            videoUrl = Act06WEq.exercise5Video;
            instruction = Act06WEq.exercise6Title;
            durationText = Act06WEq.exerciseSeconds;
        }else if (activityWorkout07[0]) {

            title = Act07WEq.exerciseTitle5;
            description = Act07WEq.exerciseDesc5;
            gifUrl = Act07WEq.exerciseGif5;
            videoUrl = Act07WEq.exerciseVideo5;
            instruction = Act07WEq.exerciseTitle6;
            durationText = Act07WEq.exerciseSeconds;
        }else if (activityWorkout08[0]) {

            title = Act08WEq.exerciseTitle5;
            description = Act08WEq.exerciseDesc5;
            gifUrl = Act08WEq.exerciseGif5;
            videoUrl = Act08WEq.exerciseVideo5;
            instruction = Act08WEq.exerciseTitle6;
            durationText = Act08WEq.restSecsText;
        }else if (activityWorkout09[0]) {

            title = Act09WEq.exercise5Title;
            description = Act09WEq.exercise5Description;
            gifUrl = Act09WEq.exercise5Gif;
            videoUrl = Act09WEq.exercise5Video;
            instruction = Act09WEq.exercise6Title;
            durationText = Act09WEq.exerciseSeconds;
        }else if (activityWorkout10[0]) {

            title = Act10WEq.exerciseTitle5;
            description = Act10WEq.exerciseDesc5;
            gifUrl = Act10WEq.exerciseGif5;
            videoUrl = Act10WEq.exerciseVideo5;
            instruction = Act10WEq.exerciseTitle6;
            durationText = Act10WEq.workSeconds;
        }else if (activityWorkout11[0]) {

            title = Act11WEq.exerciseTitle5;
            description = Act11WEq.exerciseDesc5;
            gifUrl = Act11WEq.exerciseGif5;
            videoUrl = Act11WEq.exerciseVideo5;
            instruction = Act11WEq.exerciseTitle6;
            durationText = Act11WEq.exerciseSeconds;
        }else if (activityWorkout12[0]) {

            title = Act12WEq.exerciseTitle5;
            description = Act12WEq.exerciseDesc5;
            gifUrl = Act12WEq.exerciseGif5;
            videoUrl = Act12WEq.exerciseVideo5;
            instruction = Act12WEq.exerciseTitle6;
            durationText = Act12WEq.exerciseSecs;
        }else if (activityWorkout13[0]) {

            title = Act13WEq.exerciseTitle5;
            description = Act13WEq.exerciseDesc5;
            gifUrl = Act13WEq.exerciseGif5;
            videoUrl = Act13WEq.exerciseVideo5;
            instruction = Act13WEq.exerciseTitle6;
            durationText = Act13WEq.exerciseSecondsText;
        }else if (activityWorkout14[0]) {

            title = Act14WEq.title5;
            description = Act14WEq.desc5;
            gifUrl = Act14WEq.gif5;
            videoUrl = Act14WEq.video5;
            instruction = Act14WEq.title6;
            durationText = Act14WEq.timeExercise;
        }else if (activityWorkout15[0]) {

            title = Act15WEq.exercise05Title;
            description = Act15WEq.exercise05Desc;
            gifUrl = Act15WEq.exercise05Gif;
            videoUrl = Act15WEq.exercise05Video;
            instruction = Act15WEq.exercise06Title;
            durationText = Act15WEq.exerciseSecs;
        }else if (activityWorkout16[0]) {

            title = Act16WEq.title5;
            description = Act16WEq.desc5;
            gifUrl = Act16WEq.gif5;
            videoUrl = Act16WEq.video5;
            instruction = Act16WEq.title6;
            durationText = Act16WEq.exerciseSeconds;
        }else if (activityWorkout17[0]) {

            title = Act17WEq.exerciseTitle5;
            description = Act17WEq.exerciseDesc5;
            gifUrl = Act17WEq.exerciseGif5;
            videoUrl = Act17WEq.exerciseVideo5;
            instruction = Act17WEq.exerciseTitle6;
            durationText = Act17WEq.exerciseSecs;
        }else if (activityWorkout18[0]) {

            title = Act18WEq.exercise5Title;
            description = Act18WEq.exercise5Desc;
            gifUrl = Act18WEq.exercise5Gif;
            videoUrl = Act18WEq.exercise5Video;
            instruction = Act18WEq.exercise6Title;
            durationText = Act18WEq.exerciseSeconds;
        }

        // ----------------- CLASE EJERCICIO -----------------

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        // Assigned before Glide and before any tick, since nothing else sets it.
        gifView  = view.findViewById(R.id.gifImageView);

        // Load the exercise GIF into the view.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Shows a fixed drawable whatever workout was chosen.
        ImageView imageView5 = view.findViewById(R.id.ejer5);
        imageView5.setImageResource(R.drawable.ic_tool_8);

        // Ajustar el tamaño del ImageView si es necesario
        ViewGroup.LayoutParams layoutParams = imageView5.getLayoutParams();
        layoutParams.height = 100; // Cambia el tamaño según necesites

        LinearLayout info = view.findViewById(R.id.info);
        // Opens the detail screen with the current exercise's data under the keys "titulo",
        // "desc", "gif" and "video".
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before leaving so the running countdown cancels itself on its next tick; the
                // timer stays stopped until the continue button is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });

        // Must be assigned before the countdown starts, because onCountdownFinished and every
        // button read from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // durationText must hold a positive integer: non-numeric text or null makes parseInt throw
        // NumberFormatException, and a zero makes the progress division by durationSec * 10 throw
        // ArithmeticException.
        durationSec = Integer.parseInt(durationText);

        ((ImageView) view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared first so the new countdown's ticks are accepted; this
                // also revives a timer that was skipped.
                paused = false;
                skipped = false;

                // Retoma el temporizador desde los milisegundos restantes
                if (countdown != null) {
                    countdown.cancel();
                }
                // A fresh countdown is needed because a cancelled one cannot be resumed; it starts
                // from the saved remainingMillis with the same 100 ms tick.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives a 0 to 100 value: with durationSec 30 and 15000 ms left, 15000
                            // / 300 = 50.
                            progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                            // Guarda los milisegundos restantes
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Speaks the sn_weiter string after the timer has restarted.
                if (prefs.getBoolean("voz", true)) {
                    String text0 = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text0);
                }
            }
        });


        ((ImageView) view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the flag; the countdown notices it on its next tick, at most 100 ms
                // later, and cancels while remainingMillis keeps the last shown value.
                if (prefs.getBoolean("voz", true)) {
                    String text0 = getResources().getString(R.string.sn_pause);
                    speaker.speak(text0);
                }
                paused = true;
            }
        });

        ((ImageView) view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised so no tick or finish of the running countdown can act
                // after this fragment is replaced.
                paused = true;
                skipped = true;  // Marca el temporizador como "saltado"
                if (prefs.getBoolean("voz", true)) {
                    String text0 = getResources().getString(R.string.pausa);
                    // Unlike the other announcements this one speaks the current exercise's title,
                    // not the next one.
                    speaker.speak(text0+title);
                }
                replaceFragment(new PauseExerciseFragment2());
            }
        });

        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the natural end of the countdown, but the flags stop the still-running
                // timer from also calling onCountdownFinished.
                paused = true;
                skipped = true;  // Marca el temporizador como "saltado"
                if (prefs.getBoolean("voz", true)) {
                    String text0 = getResources().getString(R.string.pausa);
                    speaker.speak(text0+instruction);
                }
                replaceFragment(new RestFragment6());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so the fill shrinks from the other end as the
        // remaining time falls.
        progressBar.setRotation(180);  // Establecer la rotación a 180 grados

        timerText = view.findViewById(R.id.timer);

        // init receives the context before any speak call, since the first speech comes at the
        // earliest from a click or a finished countdown.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Configurar el temporizador
        countdown = new TickCountdown(durationSec * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {  // Comprobar si se ha pausado o saltado el temporizador
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same progress formula as in the resumed countdown, so both keep the bar on
                    // one scale.
                    progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                    // Guarda los milisegundos restantes
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        // Started last so progressBar, timerText, prefs and speaker are all assigned before the
        // first tick uses them.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only raises the flag; the countdown cancels itself on its next tick
        // and nothing restarts it until the continue button is pressed.
        paused = true;
    }

    /**
     * Both overrides only call through to the superclass and add no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The replaced fragment is not added to the back stack, so pressing back does not return to
     * this exercise; commit schedules the transaction rather than running it immediately.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise step of a workout. It picks which workout's content to show from flags
 * in the "Workout" preferences, then shows the title and animated image and counts down the step's
 * length with a text readout and a progress bar. The countdown is a TickCountdown ticking every
 * 100 ms. Pause, info, skip and onPause only set the paused or skipped flags, and the next tick
 * cancels the countdown when it sees either. Continue rebuilds the countdown from remainingMillis.
 * When time runs out, or the user skips, optional sound and speech play and the fragment replaces
 * itself with a rest fragment in content_main.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause9.RestFragment;
import app.workout.pause9.RestFragment7;
import com.bumptech.glide.Glide;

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

/**
 * Keeps its state in instance fields that the anonymous listeners and both countdowns read and
 * write directly, so each callback sees the flags set by the others.
 */
public class ExerciseFragment14 extends Fragment {

    /**
     * Filled by the selection chain in onCreateView; instructions takes the chosen class's Title10
     * value, not Title9, and is spoken when the step ends or is skipped right.
     */
    String title, description, gifUrl, videoUrl, instructions;
    /**
     * Static, so every instance of this fragment shares it and any instance's assignment replaces
     * it; it holds the seconds as text and is parsed into durationSeconds once per onCreateView.
     */
    public static String duration;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Created and initialised in onCreateView after the listeners are registered; that order works
     * because clicks only arrive after the view has been returned.
     */
    private TextToSpeaker speaker = null;

    /**
     * Full length of the step, used for the first countdown and as the scale for the progress
     * value in both onTick bodies.
     */
    private int durationSeconds;
    /**
     * Set by pause, info, skip and onPause; it never stops a countdown itself, it only makes the
     * next onTick cancel and onFinishTimer return early.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, which also replace the fragment; continue clears it
     * again.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as of the last tick that ran; starts at 0 and only onTick updates it, so
     * continue resumes from the last value stored before the pause.
     */
    private long remainingMillis = 0;
    /**
     * Replaced each time continue is pressed; the old one is cancelled first so two countdowns
     * never drive the bar at once.
     */
    private TickCountdown countdown;
    /**
     * Default shared preferences holding the pito and voz switches, a separate store from the
     * "Workout" file read in onCreateView.
     */
    private SharedPreferences prefs;

    /**
     * Called from onFinish of either countdown. Plays the beep when pito is on and speaks the
     * pause string followed by instructions when voz is on, both defaulting to on, then moves to
     * RestFragment.
     */
    private void onFinishTimer() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipped) return;
        // Forces the bar empty, because the last tick can leave it above 0.
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            speaker.speak(pausa + instructions);
        }
        // Because onPause sets paused, this is not reached while the fragment is in the
        // background.
        replaceFragment(new RestFragment());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the fragment framework adds the view to container itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Each actNN flag marks one workout; act01 defaults to true and the rest to false, so with
        // nothing stored the first workout is used.
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act_01 = {mSharedPreferences.getBoolean("act01", true)};
        boolean[] act_02 = {mSharedPreferences.getBoolean("act02", false)};
        boolean[] act_03 = {mSharedPreferences.getBoolean("act03", false)};
        boolean[] act_04 = {mSharedPreferences.getBoolean("act04", false)};
        boolean[] act_05 = {mSharedPreferences.getBoolean("act05", false)};
        boolean[] act_06 = {mSharedPreferences.getBoolean("act06", false)};
        boolean[] act_07 = {mSharedPreferences.getBoolean("act07", false)};
        boolean[] act_08 = {mSharedPreferences.getBoolean("act08", false)};
        boolean[] act_09 = {mSharedPreferences.getBoolean("act09", false)};
        boolean[] act_10 = {mSharedPreferences.getBoolean("act10", false)};
        boolean[] act_11 = {mSharedPreferences.getBoolean("act11", false)};
        boolean[] act_12 = {mSharedPreferences.getBoolean("act12", false)};
        boolean[] act_13 = {mSharedPreferences.getBoolean("act13", false)};
        boolean[] act_14 = {mSharedPreferences.getBoolean("act14", false)};
        boolean[] act_15 = {mSharedPreferences.getBoolean("act15", false)};
        boolean[] act_16 = {mSharedPreferences.getBoolean("act16", false)};
        boolean[] act_17 = {mSharedPreferences.getBoolean("act17", false)};
        boolean[] act_18 = {mSharedPreferences.getBoolean("act18", false)};
        // The first true flag wins even if several are set; each branch copies the ninth
        // exercise's title, description, image, video and seconds from its class and the tenth
        // exercise's title into instructions. If no flag is true, none of these fields is assigned
        // here.
        if (act_01[0]) {
            title = Act01WEq.exerciseTitle9;
            description = Act01WEq.exerciseDesc9;
            gifUrl = Act01WEq.exerciseGif9;
            videoUrl = Act01WEq.exerciseVideo9;
            instructions = Act01WEq.exerciseTitle10;
            duration = Act01WEq.exerciseSeconds;
        }else if (act_02[0]) {
            title = Act02WEq.exerciseTitle9;
            description = Act02WEq.exerciseDesc9;
            gifUrl = Act02WEq.exerciseGif9;
            videoUrl = Act02WEq.exerciseVideo9;
            instructions = Act02WEq.exerciseTitle10;
            duration = Act02WEq.exerciseSeconds;
        }else if (act_03[0]) {
            title = Act03WEq.titleEx9;
            description = Act03WEq.descEx9;
            gifUrl = Act03WEq.gifEx9;
            videoUrl = Act03WEq.videoEx9;
            instructions = Act03WEq.titleEx10;
            duration = Act03WEq.timeExercise;
        }else if (act_04[0]) {
            title = Act04WEq.exercise9Title;
            description = Act04WEq.exercise9Desc;
            gifUrl = Act04WEq.exercise9Gif;
            videoUrl = Act04WEq.exercise9Video;
            instructions = Act04WEq.exercise10Title;
            duration = Act04WEq.exerciseSeconds;
        }else if (act_05[0]) {
            title = Act05WEq.title09;
            description = Act05WEq.desc09;
            gifUrl = Act05WEq.gif09;
            videoUrl = Act05WEq.video09;
            instructions = Act05WEq.title10;
            duration = Act05WEq.exerciseSecs;
        }else if (act_06[0]) {
            title = Act06WEq.exercise9Title;
            description = Act06WEq.exercise9Desc;
            gifUrl = Act06WEq.exercise9Gif;
            videoUrl = Act06WEq.exercise9Video;
            instructions = Act06WEq.exercise10Title;
            duration = Act06WEq.exerciseSeconds;
        }else if (act_07[0]) {
            title = Act07WEq.exerciseTitle9;
            description = Act07WEq.exerciseDesc9;
            gifUrl = Act07WEq.exerciseGif9;
            videoUrl = Act07WEq.exerciseVideo9;
            instructions = Act07WEq.exerciseTitle10;
            duration = Act07WEq.exerciseSeconds;
        }else if (act_08[0]) {
            title = Act08WEq.exerciseTitle9;
            description = Act08WEq.exerciseDesc9;
            gifUrl = Act08WEq.exerciseGif9;
            videoUrl = Act08WEq.exerciseVideo9;
            instructions = Act08WEq.exerciseTitle10;
            duration = Act08WEq.restSecsText;
        }else if (act_09[0]) {
            title = Act09WEq.exercise9Title;
            description = Act09WEq.exercise9Description;
            gifUrl = Act09WEq.exercise9Gif;
            videoUrl = Act09WEq.exercise9Video;
            instructions = Act09WEq.exercise10Title;
            duration = Act09WEq.exerciseSeconds;
        }else if (act_10[0]) {
            title = Act10WEq.exerciseTitle9;
            description = Act10WEq.exerciseDesc9;
            gifUrl = Act10WEq.exerciseGif9;
            videoUrl = Act10WEq.exerciseVideo9;
            instructions = Act10WEq.exerciseTitle10;
            duration = Act10WEq.workSeconds;
        }else if (act_11[0]) {
            title = Act11WEq.exerciseTitle9;
            description = Act11WEq.exerciseDesc9;
            gifUrl = Act11WEq.exerciseGif9;
            videoUrl = Act11WEq.exerciseVideo9;
            instructions = Act11WEq.exerciseTitle10;
            duration = Act11WEq.exerciseSeconds;
        }else if (act_12[0]) {
            title = Act12WEq.exerciseTitle9;
            description = Act12WEq.exerciseDesc9;
            gifUrl = Act12WEq.exerciseGif9;
            videoUrl = Act12WEq.exerciseVideo9;
            instructions = Act12WEq.exerciseTitle10;
            duration = Act12WEq.exerciseSecs;
        }else if (act_13[0]) {
            title = Act13WEq.exerciseTitle9;
            description = Act13WEq.exerciseDesc9;
            gifUrl = Act13WEq.exerciseGif9;
            videoUrl = Act13WEq.exerciseVideo9;
            instructions = Act13WEq.exerciseTitle10;
            duration = Act13WEq.exerciseSecondsText;
        }else if (act_14[0]) {
            title = Act14WEq.title9;
            description = Act14WEq.desc9;
            gifUrl = Act14WEq.gif9;
            videoUrl = Act14WEq.video9;
            instructions = Act14WEq.title10;
            duration = Act14WEq.timeExercise;
        }else if (act_15[0]) {
            title = Act15WEq.exercise09Title;
            description = Act15WEq.exercise09Desc;
            gifUrl = Act15WEq.exercise09Gif;
            videoUrl = Act15WEq.exercise09Video;
            instructions = Act15WEq.exercise10Title;
            duration = Act15WEq.exerciseSecs;
        }else if (act_16[0]) {
            title = Act16WEq.title9;
            description = Act16WEq.desc9;
            gifUrl = Act16WEq.gif9;
            videoUrl = Act16WEq.video9;
            instructions = Act16WEq.title10;
            duration = Act16WEq.exerciseSeconds;
        }else if (act_17[0]) {
            title = Act17WEq.exerciseTitle9;
            description = Act17WEq.exerciseDesc9;
            gifUrl = Act17WEq.exerciseGif9;
            videoUrl = Act17WEq.exerciseVideo9;
            instructions = Act17WEq.exerciseTitle10;
            duration = Act17WEq.exerciseSecs;
        }else if (act_18[0]) {
            title = Act18WEq.exercise9Title;
            description = Act18WEq.exercise9Desc;
            gifUrl = Act18WEq.exercise9Gif;
            videoUrl = Act18WEq.exercise9Video;
            instructions = Act18WEq.exercise10Title;
            duration = Act18WEq.exerciseSeconds;
        }

        // Configurar el título del ejercicio
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);

        // Configurar el GIF del ejercicio
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously into the view and ties the request to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Definir las variables finales para usar en el listener
        final String titleFinal = title;
        // These are copied when the view is created, so the info screen receives the values chosen
        // above even if the fields change later.
        final String descriptionFinal = description;
        final String gifUrlFinal = gifUrl;
        final String videoUrlFinal = videoUrl;

        // Agregar la imagen de herramientas
        ImageView ejerImageView = view.findViewById(R.id.ejer9);
        ejerImageView.setImageResource(R.drawable.ic_tool_8);
        // The height is in pixels and is set on the existing layout params before the first layout
        // pass.
        ejerImageView.getLayoutParams().height = 100; // Tamaño de la imagen

        // Listener para mostrar información de ejercicio
        LinearLayout infoLayout = view.findViewById(R.id.info);
        // Opening the detail screen sets paused, so the countdown stops at its next tick; nothing
        // restarts it on return, the user presses continue.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent myInten = new Intent(getContext(), DetailActCls.class);
                myInten.putExtra("titulo", titleFinal);
                myInten.putExtra("desc", descriptionFinal);
                myInten.putExtra("gif", gifUrlFinal);
                myInten.putExtra("video", videoUrlFinal);
                startActivity(myInten);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // duration must be a decimal integer string, e.g. "30" gives 30; parseInt throws
        // NumberFormatException otherwise.
        durationSeconds = Integer.parseInt(duration);

        // Listener para continuar con el ejercicio
        view.findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // Resumes from the last stored tick, e.g. 12400 ms stored gives a new 12.4 s
                // countdown; if no tick has run yet this is still 0.
                long timerDurationMillis = remainingMillis;

                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(timerDurationMillis, 100) {
                    @Override
                    public void onFinish() {
                        onFinishTimer();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Cancelling from inside onTick is how a pause or skip takes effect; this
                        // tick leaves the text, bar and remainingMillis unchanged.
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // The divisor makes the full duration map to 100, e.g. with 30 s it is
                        // 300, so 30000 ms gives 100, 15000 gives 50 and 299 gives 0 after
                        // truncation.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                };
                countdown.start();

                // The spoken cue comes after start, so speech does not delay the countdown.
                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_weiter);
                }
            }
        });

        // Listener para pausar el ejercicio
        view.findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }
                // Only the flag is set; the running countdown cancels itself on its next tick,
                // within about 100 ms.
                paused = true;
            }
        });

        // Listener para cambiar de ejercicio (izquierda y derecha)
        view.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the replace so the old countdown neither updates views
                // nor fires onFinishTimer once this fragment is gone.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speaker.speak(text + title);
                }
                // Left goes to RestFragment7 and announces the current title; right goes to
                // RestFragment and announces instructions, the same target and text as a finished
                // step.
                replaceFragment(new RestFragment7());
            }
        });

        view.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speaker.speak(text + instructions);
                }
                replaceFragment(new RestFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn so the fill draws from the opposite end as it drains.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Comenzar el temporizador
        long timerDurationMillis = durationSeconds * 1000;

        // Must be built after progressBar and timerText are found, since onTick writes to them;
        // same body as in continue, but it starts from the full duration.
        countdown = new TickCountdown(timerDurationMillis, 100) {
            @Override
            public void onFinish() {
                onFinishTimer();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                    return;
                }
                // Seconds are truncated, so 14999 ms shows 14.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown at its next tick and keeps onFinishTimer from replacing the
        // fragment; onStart does not clear the flag, so after returning the timer stays stopped
        // until continue is pressed.
        paused = true; // Pausar el temporizador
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
     * Swaps whatever is in content_main for fragment through the parent manager; no back-stack
     * entry is added, so back does not return here, and commit schedules the change rather than
     * applying it at once.
     */
    public void replaceFragment(Fragment fragment) {


        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Runs one timed exercise screen in a workout. It picks the exercise whose flag is set in the
 * "Workout" preferences, shows that exercise's title and animated image, and counts down its
 * duration with a text readout and a progress bar. A TickCountdown drives the display. The paused
 * and skipping flags are set by the pause, skip, help and lifecycle paths, and they make the
 * running countdown cancel itself on its next tick; remainingMillis lets the continue button
 * rebuild a countdown from where it stopped. When the time runs out, or the user skips, the screen
 * optionally beeps and speaks, then swaps itself for a rest fragment through replaceFragment.
 */
package exercise4;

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

import app.pause2.RestFragment6;
import app.pause2.RestFragment7;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

public class ExerciseFragment6 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Default shared preferences, read for the "pito" and "voz" switches; it is assigned in
     * onCreateView after the listeners are attached but before any of them can be clicked.
     */
    private SharedPreferences prefs;
    /**
     * Exercise length in whole seconds, parsed from duration, and also the base of the divisor
     * used for the progress value.
     */
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, help, both skip buttons and onPause; a countdown that sees it true cancels
     * itself on its next tick, and its onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the two skip buttons, so a countdown still pending cannot call onTimerFinished
     * and replace the fragment a second time; continue clears it.
     */
    private boolean skipping = false;
    /**
     * Milliseconds left as of the last tick that ran, and the continue button restarts from this
     * value. It stays 0 until the first tick, so continuing before any tick starts a countdown of
     * length 0.
     */
    private long remainingMillis = 0;
    /**
     * Static, so one value is shared by every instance and kept between screens; it holds the
     * selected exercise's seconds as a string and is parsed in onCreateView.
     */
    public static String duration;
    /**
     * Filled from the selected exercise class. Title, description and the two URLs go to the help
     * screen, while spokenName is read aloud when this exercise ends or is skipped forward.
     */
    String title, description, gifUrl, videoUrl, spokenName;
    /**
     * The countdown currently in use; the continue button cancels it and replaces it with a new
     * one.
     */
    private TickCountdown countdown;

    /**
     * Called only from a countdown's onFinish when neither flag is set. It empties the bar, plays
     * the alert if "pito" is on (default true), and speaks the pausa string followed by spokenName
     * if "voz" is on. It then moves to RestFragment7, the same target as the forward skip.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String s1 = getResources().getString(R.string.pausa);
            speaker.speak(s1 + spokenName);
        }
        replaceFragment(new RestFragment7());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Variables para activar la actividad seg√∫n selector
        SharedPreferences prefselector;
        // Each "actNN" key flags one exercise. Only act01 defaults to true, so with no keys stored
        // the first exercise is used.
        prefselector = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean p01[] = new boolean[1];
        p01[0] = prefselector.getBoolean("act01", true);

        boolean p02[] = new boolean[1];
        p02[0] = prefselector.getBoolean("act02", false);

        boolean p03[] = new boolean[1];
        p03[0] = prefselector.getBoolean("act03", false);

        boolean p04[] = new boolean[1];
        p04[0] = prefselector.getBoolean("act04", false);

        boolean p05[] = new boolean[1];
        p05[0] = prefselector.getBoolean("act05", false);

        boolean p06[] = new boolean[1];
        p06[0] = prefselector.getBoolean("act06", false);

        boolean p07[] = new boolean[1];
        p07[0] = prefselector.getBoolean("act07", false);

        boolean p08[] = new boolean[1];
        p08[0] = prefselector.getBoolean("act08", false);

        boolean p09[] = new boolean[1];
        p09[0] = prefselector.getBoolean("act09", false);

        boolean p10[] = new boolean[1];
        p10[0] = prefselector.getBoolean("act10", false);

        boolean p11[] = new boolean[1];
        p11[0] = prefselector.getBoolean("act11", false);

        boolean p12[] = new boolean[1];
        p12[0] = prefselector.getBoolean("act12", false);

        boolean p13[] = new boolean[1];
        p13[0] = prefselector.getBoolean("act13", false);

        boolean p14[] = new boolean[1];
        p14[0] = prefselector.getBoolean("act14", false);

        boolean p15[] = new boolean[1];
        p15[0] = prefselector.getBoolean("act15", false);

        boolean p16[] = new boolean[1];
        p16[0] = prefselector.getBoolean("act16", false);

        boolean p17[] = new boolean[1];
        p17[0] = prefselector.getBoolean("act17", false);

        boolean p18[] = new boolean[1];
        p18[0] = prefselector.getBoolean("act18", false);

        // The first true flag wins, in order 01 to 18, even if several are set. Each branch copies
        // the same six roles from its own class, whose field names differ from class to class. If
        // no flag is true nothing is assigned: the instance fields stay null and the static
        // duration keeps whatever it last held.
        if (p01[0]) {
            title = Act01WMix.exercise2Title;
            description = Act01WMix.exercise2Desc;
            gifUrl = Act01WMix.exercise2Gif;
            videoUrl = Act01WMix.exercise2Video;
            spokenName = Act01WMix.exercise3Title;
            duration = Act01WMix.exerciseSecs;
        } else if (p02[0]) {
            title = Act02WMix.title2;
            description = Act02WMix.desc2;
            gifUrl = Act02WMix.gif2;
            videoUrl = Act02WMix.video2;
            spokenName = Act02WMix.title3;
            duration = Act02WMix.exerciseSeconds;
        } else if (p03[0]) {
            title = Act03WMix.title02;
            description = Act03WMix.desc02;
            gifUrl = Act03WMix.gif02;
            videoUrl = Act03WMix.video02;
            spokenName = Act03WMix.title03;
            duration = Act03WMix.exerciseSeconds;
        } else if (p04[0]) {
            title = Act04WMix.exerciseTitle02;
            description = Act04WMix.exerciseDesc02;
            gifUrl = Act04WMix.exerciseGif02;
            videoUrl = Act04WMix.exerciseVideo02;
            spokenName = Act04WMix.exerciseTitle03;
            duration = Act04WMix.exerciseSeconds;
        } else if (p05[0]) {
            title = Act05WMix.title02;
            description = Act05WMix.desc02;
            gifUrl = Act05WMix.gif02;
            videoUrl = Act05WMix.video02;
            spokenName = Act05WMix.title03;
            duration = Act05WMix.exerciseSecs;
        } else if (p06[0]) {
            title = Act06WMix.exercise02Title;
            description = Act06WMix.exercise02Desc;
            gifUrl = Act06WMix.exercise02Gif;
            videoUrl = Act06WMix.exercise02Video;
            spokenName = Act06WMix.exercise03Title;
            duration = Act06WMix.exerciseSeconds;
        } else if (p07[0]) {
            title = Act07WMix.title2;
            description = Act07WMix.desc2;
            gifUrl = Act07WMix.gif2;
            videoUrl = Act07WMix.video2;
            spokenName = Act07WMix.title3;
            duration = Act07WMix.exerciseSecs;
        } else if (p08[0]) {
            title = Act08WMix.title2;
            description = Act08WMix.desc2;
            gifUrl = Act08WMix.gif2;
            videoUrl = Act08WMix.video2;
            spokenName = Act08WMix.title3;
            duration = Act08WMix.exerciseSeconds;
        } else if (p09[0]) {
            title = Act09WMix.title2;
            description = Act09WMix.desc2;
            gifUrl = Act09WMix.gif2;
            videoUrl = Act09WMix.video2;
            spokenName = Act09WMix.title3;
            duration = Act09WMix.exerciseSecs;
        } else if (p10[0]) {
            title = Act10WMix.exerciseTitle02;
            description = Act10WMix.exerciseDesc02;
            gifUrl = Act10WMix.exerciseGif02;
            videoUrl = Act10WMix.exerciseVideo02;
            spokenName = Act10WMix.exerciseTitle03;
            duration = Act10WMix.exerciseSecs;
        } else if (p11[0]) {
            title = Act11WMix.exercise2Title;
            description = Act11WMix.exercise2Desc;
            gifUrl = Act11WMix.exercise2Gif;
            videoUrl = Act11WMix.exercise2Video;
            spokenName = Act11WMix.exercise3Title;
            duration = Act11WMix.exerciseTime;
        } else if (p12[0]) {
            title = Act12WMix.title2;
            description = Act12WMix.desc2;
            gifUrl = Act12WMix.gifUrl2;
            videoUrl = Act12WMix.videoUrl2;
            spokenName = Act12WMix.title3;
            duration = Act12WMix.exerciseSeconds;
        } else if (p13[0]) {
            title = Act13WMix.title2;
            description = Act13WMix.desc2;
            gifUrl = Act13WMix.gifUrl2;
            videoUrl = Act13WMix.videoUrl2;
            spokenName = Act13WMix.title3;
            duration = Act13WMix.exerciseSecs;
        } else if (p14[0]) {
            title = Act14WMix.exerciseTitle2;
            description = Act14WMix.exerciseDesc2;
            gifUrl = Act14WMix.exerciseGif2;
            videoUrl = Act14WMix.exerciseVideo2;
            spokenName = Act14WMix.exerciseTitle3;
            duration = Act14WMix.exerciseSecs;
        } else if (p15[0]) {
            title = Act15WMix.exercise2Title;
            description = Act15WMix.exercise2Desc;
            gifUrl = Act15WMix.exercise2Gif;
            videoUrl = Act15WMix.exercise2Video;
            spokenName = Act15WMix.exercise3Title;
            duration = Act15WMix.exerciseSeconds;
        } else if (p16[0]) {
            title = Act16WMix.title02;
            description = Act16WMix.desc02;
            gifUrl = Act16WMix.gif02;
            videoUrl = Act16WMix.video02;
            spokenName = Act16WMix.title03;
            duration = Act16WMix.exerciseSecs;
        } else if (p17[0]) {
            title = Act17WMix.exercise2Title;
            description = Act17WMix.exercise2Desc;
            gifUrl = Act17WMix.exercise2Gif;
            videoUrl = Act17WMix.exercise2Video;
            spokenName = Act17WMix.exercise3Title;
            duration = Act17WMix.exerciseSeconds;
        } else if (p18[0]) {
            title = Act18WMix.exerciseTitle02;
            description = Act18WMix.exerciseDesc02;
            gifUrl = Act18WMix.exerciseGif02;
            videoUrl = Act18WMix.exerciseVideo02;
            spokenName = Act18WMix.exerciseTitle03;
            duration = Act18WMix.exerciseSeconds;
        }
        // Title
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        // GIF
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously into the GifImageView, with the request tied to this
        // fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        // HERRAMIENTA
        ((ImageView) view.findViewById(R.id.ejer2)).setImageResource(R.drawable.ic_tool_8);
        (view.findViewById(R.id.ejer2)).getLayoutParams().height = 100;
        // BOTON AYUDA
        ((LinearLayout) view.findViewById(R.id.info)).setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opening the help screen pauses the countdown, and it does not resume on
                        // return; the user has to press continue.
                        paused = true;
                        // The extras carry the selected exercise's text and URLs under the keys
                        // "titulo", "desc", "gif" and "video".
                        Intent intent = new Intent(getContext(), DetailActCls.class);
                        intent.putExtra("titulo", title);
                        intent.putExtra("desc", description);
                        intent.putExtra("gif", gifUrl);
                        intent.putExtra("video", videoUrl);
                        startActivity(intent);
                    }
                }
        );

        // PREFERENCIAS DE USUARIO
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // TIEMPO DE EJERCICIO
        durationSeconds = Integer.parseInt(duration);


        ((ImageView) view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both flags are cleared before the new countdown is made; otherwise its first
                // tick would see them and cancel it at once.
                paused = false;
                skipping = false;
                long remaining = remainingMillis;
                // Cancelling first keeps two countdowns from running together when continue is
                // pressed while the timer is still going.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same callbacks as the initial countdown below, but it starts from the remaining
                // milliseconds instead of the full duration.
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onTick(long msUntilFinished) {
                        if (paused || skipping) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(msUntilFinished / 1000));
                        // Percentage of time left. With durationSeconds 30 the divisor is 300, so
                        // 30000 ms gives 100, 15000 gives 50 and 299 gives 0 by integer division.
                        int progress = (int) (msUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = msUntilFinished;
                    }
                    @Override
                    public void onFinish() {
                        if (paused || skipping) return;
                        onTimerFinished();
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_weiter);
                    speaker.speak(s);
                }
            }
        });

        ((ImageView) view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    speaker.speak(s);
                }
                // Only the flag is set here. The countdown stops at its next tick, and
                // remainingMillis keeps the value from the last tick that ran, so resuming starts
                // from that earlier value.
                paused = true;
            }
        });

        ((ImageView) view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Both flags are set before replacing, so neither a pending tick nor onFinish can
                // act on this screen after it is swapped out.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String s1 = getResources().getString(R.string.pausa);
                    speaker.speak(s1 + title);
                }
                // Going back announces the title and opens RestFragment6. Skipping
                // forward and a finished timer announce spokenName and open
                // RestFragment7.
                replaceFragment(new RestFragment6());
            }
        });

        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Same guard as the back button; after it, this path gives the same announcement
                // and target as a finished timer.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String s1 = getResources().getString(R.string.pausa);
                    speaker.speak(s1 + spokenName);
                }
                replaceFragment(new RestFragment7());
            }
        });

        // BARRA DEL CONTADOR
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it drains the other way as progress falls from
        // full toward 0.
        progressBar.setRotation(180);
        // CUENTA ATRAS
        timerText = view.findViewById(R.id.timer);

        // INIT TTS
        speaker = new TextToSpeaker();
        // Initialised after the listeners are attached but before the countdown starts; the
        // listeners read the speaker field only when clicked.
        speaker.init(getContext());
        // INICIO DEL CONTADOR
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long msUntilFinished) {
                // The tick is where pause and skip take effect. Cancelling here stops further
                // ticks without touching the display or remainingMillis.
                if (paused || skipping) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(msUntilFinished / 1000));
                // Same percentage as in the continue countdown; 100 at the start, falling toward
                // 0.
                int progress = (int) (msUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = msUntilFinished;
            }
            @Override
            public void onFinish() {
                // Without this check, a countdown finishing after a skip would call
                // onTimerFinished and replace the fragment again.
                if (paused || skipping) return;
                onTimerFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground counts as a pause: the countdown cancels on its next tick, and
        // the user resumes with continue.
        paused = true;
    }

    @Override
    public void onStart() {
        // No extra work here; the countdown is not touched on start or stop.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Swaps whatever fills R.id.content_main in the parent fragment manager for the given
     * fragment. The transaction is not added to the back stack, and commit schedules it rather
     * than running it immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise step of a workout. It takes the exercise's title, description,
 * animation, video and duration from the first enabled workout flag, shows them, and counts the
 * duration down in 100 ms ticks with a text readout and a progress bar. The pause, info, back and
 * forward buttons and onPause set the shared paused and skip flags; the running countdown checks
 * them on each tick and cancels itself, and the continue button starts a new countdown from the
 * last remaining time. When the countdown ends unpaused, or forward is pressed, it speaks title1
 * and swaps in PauseFragment; back swaps in RestFragment4.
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

import app.pause2.RestFragment4;
import app.pause2.PauseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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
import com.bumptech.glide.Glide;

/**
 * Fields are filled in onCreateView; the click listeners and countdown callbacks created there
 * read and change them later on the same instance.
 */
public class ExerciseTimerFragment2 extends Fragment {
    /**
     * title, desc, gif and video come from each workout class's "13" members and title1 from its
     * "14" member; completion and the forward button speak title1, while the back button speaks
     * title.
     */
    String title, desc, gif, video, title1;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Parsed from durTv and must be above zero, because every tick divides by durationSeconds *
     * 10.
     */
    private int durationSeconds;
    /**
     * Set by the pause, info, back and forward buttons and by onPause, and cleared only by
     * continue; the countdown reads it on every tick and in onFinish.
     */
    private boolean paused = false;
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    /**
     * Created in onCreateView before the first countdown starts, since completion and every button
     * speak through it.
     */
    private TextToSpeaker ttsManager = null;
    /**
     * Static, so its value is shared by all instances and outlives the fragment; onCreateView
     * overwrites it only when one of the workout flags is true.
     */
    public static String durTv;

    public ExerciseTimerFragment2() {

    }

    /**
     * Set together with paused by the back and forward buttons, which replace the fragment
     * themselves, so a countdown still running must not reach onTimerComplete and replace it
     * again.
     */
    private boolean skip = false;
    /**
     * Remaining time saved on each unpaused tick; the continue button starts its new countdown
     * from this value.
     */
    private long timeLeftInMillis = 0;
    /**
     * Only one countdown is referenced at a time; continue cancels the current one before creating
     * its replacement.
     */
    private TickCountdown countdown;

    /**
     * Completion path: empties the bar, plays the alert when "pito" is true or unset, speaks the
     * pausa string followed by title1 when "voz" is true or unset, then puts PauseFragment in
     * place of this fragment.
     */
    private void onTimerComplete() {

        // The last tick can come before zero and leave a small value, e.g. with 30 s a last tick
        // at 350 ms gives 350 / 300 = 1, so the bar is cleared explicitly.
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            // The string and title1 are joined with no separator, so any spacing between them must
            // be in the resource text.
            String text = getResources().getString(R.string.pausa);
            ttsManager.speak(text  + title1);
        }
        Fragment pause = new PauseFragment();
        replaceFragment(pause);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The workout flags are read from the "Workout" preferences file, which is separate from
        // the default preferences read for sound and speech.
        SharedPreferences g = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is a one-element array and only index 0 is read. act01 defaults to true, so
        // with nothing stored the first workout is used.
        final boolean[] act01 = {g.getBoolean("act01", true)}, act02 = {g.getBoolean("act02", false)},
                act03 = {g.getBoolean("act03", false)}, act04 = {g.getBoolean("act04", false)},
                act05 = {g.getBoolean("act05", false)}, act06 = {g.getBoolean("act06", false)},
                act07 = {g.getBoolean("act07", false)}, act08 = {g.getBoolean("act08", false)},
                act09 = {g.getBoolean("act09", false)}, act10 = {g.getBoolean("act10", false)},
                act11 = {g.getBoolean("act11", false)}, act12 = {g.getBoolean("act12", false)},
                act13 = {g.getBoolean("act13", false)}, act14 = {g.getBoolean("act14", false)},
                act15 = {g.getBoolean("act15", false)}, act16 = {g.getBoolean("act16", false)},
                act17 = {g.getBoolean("act17", false)}, act18 = {g.getBoolean("act18", false)};

        // The chain tests the flags in order and the first true one wins: if act03 and act05 are
        // both true, Act03WMix is used. Member names differ between classes, but every branch
        // fills the same five fields plus durTv. If no flag is true, the fields keep their earlier
        // values.
        if (act01[0]) {
            title = Act01WMix.exercise13Title;
            desc = Act01WMix.exercise13Desc;
            gif = Act01WMix.exercise13Gif;
            video = Act01WMix.exercise13Video;
            title1 = Act01WMix.exercise14Title;
            durTv = Act01WMix.exerciseSecs;
        } else if (act02[0]) {

            title = Act02WMix.title13;
            desc = Act02WMix.desc13;
            gif = Act02WMix.gif13;
            video = Act02WMix.video13;
            title1 = Act02WMix.title14;
            durTv = Act02WMix.exerciseSeconds;
        } else if (act03[0]) {
            title = Act03WMix.title13;
            desc = Act03WMix.desc13;
            gif = Act03WMix.gif13;
            video = Act03WMix.video13;
            title1 = Act03WMix.title14;
            durTv = Act03WMix.exerciseSeconds;

        } else if (act04[0]) {
            title = Act04WMix.exerciseTitle13;
            desc = Act04WMix.exerciseDesc13;
            gif = Act04WMix.exerciseGif13;
            video = Act04WMix.exerciseVideo13;
            title1 = Act04WMix.exerciseTitle14;
            durTv = Act04WMix.exerciseSeconds;
        } else if (act05[0]) {
            title = Act05WMix.title13;
            desc = Act05WMix.desc13;
            gif = Act05WMix.gif13;
            video = Act05WMix.video13;
            title1 = Act05WMix.title14;
            durTv = Act05WMix.exerciseSecs;
        } else if (act06[0]) {

            title = Act06WMix.exercise13Title;
            desc = Act06WMix.exercise13Desc;
            gif = Act06WMix.exercise13Gif;
            video = Act06WMix.exercise13Video;
            title1 = Act06WMix.exercise14Title;
            durTv = Act06WMix.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07WMix.title13;
            desc = Act07WMix.desc13Alt;
            gif = Act07WMix.gif13;
            video = Act07WMix.video13;
            title1 = Act07WMix.title14;
            durTv = Act07WMix.exerciseSecs;
        } else if (act08[0]) {
            title = Act08WMix.title13;
            desc = Act08WMix.desc13;
            gif = Act08WMix.gif13;
            video = Act08WMix.video13;
            title1 = Act08WMix.title14;
            durTv = Act08WMix.exerciseSeconds;
        } else if (act09[0]) {

            title = Act09WMix.title13;
            desc = Act09WMix.desc13;
            gif = Act09WMix.gif13;
            video = Act09WMix.video13;
            title1 = Act09WMix.title14;
            durTv = Act09WMix.exerciseSecs;

        } else if (act10[0]) {
            title = Act10WMix.exerciseTitle13;
            desc = Act10WMix.exerciseDesc13;
            gif = Act10WMix.exerciseGif13;
            video = Act10WMix.exerciseVideo13;
            title1 = Act10WMix.exerciseTitle14;
            durTv = Act10WMix.exerciseSecs;
        } else if (act11[0]) {
            title = Act11WMix.exercise13Title;
            desc = Act11WMix.exercise13Desc;
            gif = Act11WMix.exercise13Gif;
            video = Act11WMix.exercise13Video;
            title1 = Act11WMix.exercise14Title;
            durTv = Act11WMix.exerciseTime;
        } else if (act12[0]) {
            title = Act12WMix.title13;
            desc = Act12WMix.desc13;
            gif = Act12WMix.gifUrl13;
            video = Act12WMix.videoUrl13;
            title1 = Act12WMix.title14;
            durTv = Act12WMix.exerciseSeconds;
        } else if (act13[0]) {
            title = Act13WMix.title13;
            desc = Act13WMix.desc13;
            gif = Act13WMix.gifUrl13;
            video = Act13WMix.videoUrl13;
            title1 = Act13WMix.title14;
            durTv = Act13WMix.exerciseSecs;
        } else if (act14[0]) {
            title = Act14WMix.exerciseTitle13;
            desc = Act14WMix.exerciseDesc13;
            gif = Act14WMix.exerciseGif13;
            video = Act14WMix.exerciseVideo13;
            title1 = Act14WMix.exerciseTitle14;
            durTv = Act14WMix.exerciseSecs;
        } else if (act15[0]) {
            title = Act15WMix.exercise13Title;
            desc = Act15WMix.exercise13Desc;
            gif = Act15WMix.exercise13Gif;
            video = Act15WMix.exercise13Video;
            title1 = Act15WMix.exercise14Title;
            durTv = Act15WMix.exerciseSeconds;
        } else if (act16[0]) {

            title = Act16WMix.title13;
            desc = Act16WMix.desc13;
            gif = Act16WMix.gif13;
            video = Act16WMix.video13;
            title1 = Act16WMix.title14;
            durTv = Act16WMix.exerciseSecs;
        } else if (act17[0]) {
            title = Act17WMix.exercise13Title;
            desc = Act17WMix.exercise13Desc;
            gif = Act17WMix.exercise13Gif;
            video = Act17WMix.exercise13Video;
            title1 = Act17WMix.exercise14Title;
            durTv = Act17WMix.exerciseSeconds;

        } else if (act18[0]) {
            title = Act18WMix.exerciseTitle13;
            desc = Act18WMix.exerciseDesc13;
            gif = Act18WMix.exerciseGif13;
            video = Act18WMix.exerciseVideo13;
            title1 = Act18WMix.exerciseTitle14;
            durTv = Act18WMix.exerciseSeconds;

        }

        TextView titulo = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        titulo.setText(title);

        gifImageView = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);

        // Glide takes the gif string as its model, loading it as a URI, and draws the result into
        // the GifImageView.
        Glide.with(this).load(gif).into(gifImageView);

          // Local copies captured by the info listener, so the detail screen receives the values
          // as they were when the view was built.
          String tit = title, des = desc, gi = gif, vi = video;


        ImageView tool = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer13);
        tool.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = tool.getLayoutParams();
        // The height is 100 pixels, set on the view's existing layout params object.
        layoutParams.height = 100;

        LinearLayout info = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing here makes the countdown cancel on its next tick while the detail screen
                // is shown; returning does not resume it, so continue must be pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", tit);
                intent.putExtra("desc", des);
                intent.putExtra("gif", gi);
                intent.putExtra("video", vi);
                startActivity(intent);
            }
        });


        // obtener preferencias compartidas
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // durTv must hold a plain decimal integer such as "30"; otherwise parseInt throws
        // NumberFormatException and view creation fails.
        durationSeconds = Integer.parseInt(durTv);

        ImageView continuar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown starts, so its first tick does
                // not cancel it at once.
                paused = false;
                skip = false;

                long remainingTime = timeLeftInMillis;

                // Each press cancels the earlier countdown and starts a new one with a 100 ms tick.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onFinish() {
                        // Keeps a countdown stopped by pause or by a navigation button from
                        // running completion and replacing the fragment.
                        if (paused || skip) return;
                        onTimerComplete();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The timer stops itself on the first tick after paused or skip is set, so
                        // a stop can take up to one 100 ms tick.
                        if (paused || skip) {
                            cancel();
                        } else {
                            // Integer division rounds down, so 29950 ms shows 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the remaining share on a 0–100 scale: with 30 s the
                            // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);

                            // Only unpaused ticks store a value, so after a pause this holds the
                            // last reading shown, which continue resumes from.
                            timeLeftInMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();

                // Sonido
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    // Speech is requested after the countdown has already started.
                    ttsManager.speak(text);
                }

            }
        });

        ImageView pausa = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sonido
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    ttsManager.speak(text);
                }
                // Pause only sets the flag; the countdown cancels itself on its next tick, and
                // timeLeftInMillis keeps the last shown value for continue.
                paused = true;
            }
        });

        ImageView left = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the replacement so the old countdown cancels on its
                // next tick and its onFinish does nothing.
                paused = true;
                skip = true;

                // Sonido
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    // Goes back with RestFragment4 and announces the current title.
                    ttsManager.speak(text  + title);
                }

                replaceFragment(new RestFragment4());
            }
        });

        ImageView right = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reaches the same screen and speech as onTimerComplete, but plays no alert sound
                // and leaves the progress bar as it is.
                paused = true;
                skip = true;

                // Sonido
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    ttsManager.speak(text  + title1);
                }

                replaceFragment(new PauseFragment());
            }
        });

        progressBar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so its filled part is drawn from the other end.
        progressBar.setRotation(180);
        timerText = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // Inicializa el TTS
        ttsManager = new TextToSpeaker();
        ttsManager.init(getContext());

        // The first countdown covers the full duration, e.g. 30 s gives 30000 ms in 100 ms steps.
        // Its callbacks match the ones built by the continue button.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                if (paused || skip) return;
                onTimerComplete();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skip) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);

                    timeLeftInMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the fragment sets paused, so the countdown cancels on its next tick; nothing
        // restarts it automatically, and continue is needed to resume.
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
     * Puts newFragment into the content_main container through the parent fragment manager. No
     * back stack entry is added, so Back does not return here. commit is asynchronous and runs
     * after the current handler returns.
     */
    public void replaceFragment(Fragment newFragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, newFragment);
        fragmentTransaction.commit();
    }

}

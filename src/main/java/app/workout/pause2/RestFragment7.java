/*
 * Shows a timed rest: it picks one of ten plan classes from flags in the "Workout" preferences,
 * copies that plan's previous and upcoming exercise text, GIF, video and rest length, and counts
 * the rest down on a TickCountdown that ticks every 100 ms. Ticks update the seconds text and
 * progress bar and record the remaining time. At the end it may beep and speak, then replaces
 * itself with Exercise8Fragment. The buttons, onPause and every timer share the interrupted and
 * navigating flags: a set flag makes a timer cancel itself, and only continue clears them and
 * restarts from the recorded time.
 */
package app.workout.pause2;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import app.hiit.Exercise8Fragment;
import app.hiit.TimedExerciseFragmentB;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * savedInstanceState is not read, so each new view starts a fresh timer at the full rest length;
 * only the static pauseSecondsText carries over between instances.
 */
public class RestFragment7 extends Fragment {

    /**
     * Its value is the remaining time as hundredths of the rest: 30 s with 15000 ms left gives
     * 15000 / 300 = 50.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left. Only uninterrupted ticks write it, so it freezes at its last value
     * while paused.
     */
    private TextView timerText;
    /**
     * Parsed once per view from pauseSecondsText; the initial duration and both progress formulas
     * use it.
     */
    private int pauseSeconds;

    /**
     * Only ticks that ran with both flags clear write this value; continue starts its new timer
     * from it.
     */
    private long remainingMillis = 0;

    /**
     * Created and initialized in onCreateView before any listener or timer can call speak.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * The plan chain in onCreateView sets these. The back button speaks previousExerciseTitle,
     * while the skip button and both onFinish handlers speak exerciseTitle.
     */
    String exerciseTitle, exerciseDescription, previousExerciseTitle, exerciseGif,exerciseVideo;
    /**
     * This is static, so it outlives this fragment and is shared with every instance. If no plan
     * flag matches, the value left by an earlier screen is still used.
     */
    public static String pauseSecondsText;

    /**
     * Receives the plan's GIF through Glide in onCreateView.
     */
    private GifImageView gifView;
    /**
     * Default shared preferences, separate from the "Workout" file; only the "voz" and "pito"
     * switches are read from it.
     */
    private SharedPreferences prefs;
    /**
     * The info row, pause, back and skip buttons and onPause set it; only continue clears it. Any
     * timer that sees it true cancels on its next tick and skips onFinish.
     */
    private boolean interrupted = false;
    /**
     * Only back and skip set it, and both also navigate away. Timers check it together with
     * interrupted, and continue clears both.
     */
    private boolean navigating = false;
    /**
     * Always the most recently started timer, so continue can cancel it before replacing it.
     */
    private TickCountdown countDownTimer;

    /**
     * Runs for each new view and rereads the plan flags and rest length every time, so changes to
     * the "Workout" file apply on the next rest screen.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        SharedPreferences sp1 = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each array holds a single flag read from the "Workout" preferences file.
        boolean[] act01 = new boolean[]{sp1.getBoolean("act01",true)};
        boolean[] act02 = new boolean[]{sp1.getBoolean("act02",false)};
        boolean[] act03 = new boolean[]{sp1.getBoolean("act03",false)};
        boolean[] act04 = new boolean[]{sp1.getBoolean("act04",false)};
        boolean[] act05 = new boolean[]{sp1.getBoolean("act05",false)};
        boolean[] act06 = new boolean[]{sp1.getBoolean("act06",false)};
        boolean[] act07 = new boolean[]{sp1.getBoolean("act07",false)};
        boolean[] act08 = new boolean[]{sp1.getBoolean("act08",false)};
        boolean[] act09 = new boolean[]{sp1.getBoolean("act09",false)};
        boolean[] act10 = new boolean[]{sp1.getBoolean("act10",false)};

        // The first stored flag that is true wins, checked from plan 1 to plan 10. Only "act01"
        // defaults to true, so with nothing stored plan 1 is used. If every flag is false, nothing
        // here is assigned and the text fields keep their earlier values.
        if (act01[0]){
            previousExerciseTitle = Act01HMix.exercise7Title;
            exerciseTitle = Act01HMix.exercise8Title;
            exerciseDescription = Act01HMix.exercise8Desc;
            exerciseGif = Act01HMix.exercise8Gif;
            exerciseVideo = Act01HMix.exercise8Video;
            pauseSecondsText = Act01HMix.restSeconds;
        } else if (act02[0]){
            previousExerciseTitle = Act02HMix.exerciseTitle7;
            exerciseTitle = Act02HMix.exerciseTitle8;
            exerciseDescription = Act02HMix.exerciseDesc8;
            exerciseGif = Act02HMix.exerciseGif08;
            exerciseVideo = Act02HMix.exerciseVideo08;
            pauseSecondsText = Act02HMix.restSeconds;
        } else if (act03[0]){
            previousExerciseTitle = Act03HMix.exercise7Title;
            exerciseTitle = Act03HMix.exercise8Title;
            exerciseDescription = Act03HMix.exercise8Desc;
            exerciseGif = Act03HMix.exercise8Gif;
            exerciseVideo = Act03HMix.exercise8Video;
            pauseSecondsText = Act03HMix.restTime;
        } else if (act04[0]){
            previousExerciseTitle = Act04HMix.exerciseTitle07;
            exerciseTitle = Act04HMix.exerciseTitle08;
            exerciseDescription = Act04HMix.exerciseDesc08;
            exerciseGif = Act04HMix.exerciseGif08;
            exerciseVideo = Act04HMix.exerciseVideo08;
            pauseSecondsText = Act04HMix.restSeconds;
        } else if (act05[0]){
            previousExerciseTitle = Act05HMix.exercise7Title;
            exerciseTitle = Act05HMix.exercise8Title;
            exerciseDescription = Act05HMix.exercise8Desc;
            exerciseGif = Act05HMix.exercise8Gif;
            exerciseVideo = Act05HMix.exercise8Video;
            pauseSecondsText = Act05HMix.restSeconds;
        } else if (act06[0]){
            previousExerciseTitle = Act06HMix.exercise07Title;
            exerciseTitle = Act06HMix.exercise08Title;
            exerciseDescription = Act06HMix.exercise08Desc;
            exerciseGif = Act06HMix.exercise08Gif;
            exerciseVideo = Act06HMix.exercise08Video;
            pauseSecondsText = Act06HMix.restSeconds;
        } else if (act07[0]){
            previousExerciseTitle = Act07HMix.title07;
            exerciseTitle = Act07HMix.title08;
            exerciseDescription = Act07HMix.desc08;
            exerciseGif = Act07HMix.gifUrl08;
            exerciseVideo = Act07HMix.videoUrl08;
            pauseSecondsText = Act07HMix.restSeconds;
        } else if (act08[0]){
            previousExerciseTitle = Act08HMix.title07;
            exerciseTitle = Act08HMix.title08;
            exerciseDescription = Act08HMix.desc08;
            exerciseGif = Act08HMix.gif08Url;
            exerciseVideo = Act08HMix.video08Url;
            pauseSecondsText = Act08HMix.restSeconds;
        } else if (act09[0]){
            previousExerciseTitle = Act09HMix.ex07Title;
            exerciseTitle = Act09HMix.ex08Title;
            exerciseDescription = Act09HMix.ex08Desc;
            exerciseGif = Act09HMix.ex08Gif;
            exerciseVideo = Act09HMix.ex08Video;
            pauseSecondsText = Act09HMix.restSeconds;
        } else if (act10[0]){
            previousExerciseTitle = Act10HMix.title07;
            exerciseTitle = Act10HMix.title08;
            exerciseDescription = Act10HMix.desc08;
            exerciseGif = Act10HMix.gif08;
            exerciseVideo = Act10HMix.video08;
            pauseSecondsText = Act10HMix.restSeconds;
        }

        // The view under R.id.ejer8 is cast to ImageView below, so the layout must hold an
        // ImageView with that id.
        View nextButton = v.findViewById(R.id.ejer8);
        TextView titulo2 = v.findViewById(R.id.titulo);
        titulo2.setText(exerciseTitle);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(exerciseGif).into(gifView);

        ImageView next = (ImageView) nextButton;
        next.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints the icon's opaque pixels with the colour and keeps its transparent areas.
        next.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = next.getLayoutParams();
        // LayoutParams heights are in pixels, so this size does not scale with screen density.
        layoutParams.height = 100;
        // These finals hold the values as they were when the view was built, and the info listener
        // reads them.
        final String title = exerciseTitle;
        final String desc = exerciseDescription;
        final String gif = exerciseGif;
        final String video = exerciseVideo;
        LinearLayout linearLayout = v.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag stops the countdown before the detail screen opens. It runs
                // again only through the continue button.
                interrupted = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Replaces the layout's heading text with the R.string.preparate resource.
        TextView textPausa = v.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Click handlers and timer callbacks read this, so it must be set before the first timer
        // starts below.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws NumberFormatException if the rest text is null or not a plain integer.
        // The result must be non-zero, because both progress formulas divide by it.
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        progressBar = v.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it drain from the opposite side as time runs out.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        // Initialize Speech Helper
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The product is computed in int before widening to long, so pauseSeconds must stay below
        // about 2.1 million. For example, 30 seconds gives 30000 ms.
        long millisInFuture = pauseSeconds * 1000;

        ImageView pausa = v.findViewById(R.id.pausa);
        // Pause sets only interrupted. The timer cancels on its next tick and remainingMillis
        // keeps the last value, so continue resumes near where it stopped.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                if (prefs.getBoolean("voz",true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(sn_pause);
                }
            }
        });
        // Back leaves for TimedExerciseFragmentB and speaks the previous exercise title if "voz"
        // is on.
        ImageView back = v.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // The back and skip buttons set both flags, so the running countdown cancels
                // instead of also reaching onFinish after this navigation.
                navigating = true;
                if (prefs.getBoolean("voz",true)) {
                    speechHelper.speak(previousExerciseTitle);
                }
                showFragment(new TimedExerciseFragmentB());
            }
        });
        // Skip goes to Exercise8Fragment, the same screen the countdown reaches when it ends, but
        // without the alert tone.
        ImageView skip = v.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz",true)) {
                    speechHelper.speak(exerciseTitle);
                }
                showFragment(new Exercise8Fragment());
            }
        });
        // Continue works at any time, even while a timer is running, because it cancels the
        // current timer before starting a new one.
        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz",true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(sn_weiter);
                }
                // Both flags must be cleared before the new timer starts; otherwise its first tick
                // would cancel it.
                interrupted = false;
                navigating = false;
                // The resumed countdown starts from the last recorded tick. If no tick has run
                // yet, this is 0, and the timer finishes at once and moves on to the next
                // exercise.
                long countTime = remainingMillis;
                if (countDownTimer != null) {
                    // Without this cancel, an earlier timer still running would keep ticking too.
                    // Both would write the text and bar, and both could reach onFinish and
                    // navigate twice.
                    countDownTimer.cancel();
                }
                // Same tick and finish logic as the initial timer below; a change to one must be
                // copied to the other.
                countDownTimer = new TickCountdown(countTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (interrupted || navigating) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same formula as the initial timer: a 20 s rest with 5000 ms left
                            // gives 5000 / 200 = 25.
                            int progresBarPulse = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progresBarPulse);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                    @Override
                    public void onFinish() {
                        // Returns without sounding or navigating when a flag was set after the
                        // last tick, since back and skip have already navigated.
                        if (interrupted || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz",true)) {
                            speechHelper.speak(exerciseTitle);
                        }
                        progressBar.setProgress(0);
                        showFragment(new Exercise8Fragment());
                    }
                };
                countDownTimer.start();
            }
        });


        // The first timer runs from the full rest length; 30 s gives ticks about every 100 ms from
        // 30000 ms down to 0.
        countDownTimer = new TickCountdown(millisInFuture, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Setting a flag does not stop the timer at once. It cancels on its next tick, up
                // to 100 ms later, and remainingMillis keeps the last value from before the flag
                // was set.
                if (interrupted || navigating) {
                    cancel();
                } else {
                    // Seconds are truncated, so 2900 ms shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Calculate progress for the ProgressBar
                    int progress = (int) ((millisUntilFinished / (pauseSeconds*10)));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                // A flag set between the last tick and the finish still blocks the sound, speech
                // and navigation here.
                if (interrupted || navigating) return;

                // The "pito" sound and "voz" speech settings count as on unless they are stored as
                // false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz",true)) {
                    speechHelper.speak(exerciseTitle);
                }
                // The bar is zeroed explicitly, because the last tick can leave it just above 0.
                progressBar.setProgress(0);
                showFragment(new Exercise8Fragment());

            }
        };
        // Started only after every listener is wired and every field it reads is set, so each
        // button works from the first tick.
        countDownTimer.start();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This sets the interrupt flag, so any running countdown cancels at its next tick.
        interrupted = true;
    }

    /**
     * Only calls super; no timer or speech work happens here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls super; stopping the countdown relies on the flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every navigation from this screen goes through here, targeting the R.id.content_main
     * container.
     */
    public void showFragment(Fragment fragment) {
        // The parent fragment manager holds this fragment, so replace removes this rest screen
        // from R.id.content_main. commit queues the change to run later, not at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

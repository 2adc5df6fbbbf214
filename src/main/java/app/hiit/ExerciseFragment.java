/*
 * Picks the first exercise of whichever workout is flagged in the "Workout" preferences, shows its
 * title and animation, and counts its duration down in 100 ms ticks. The countdown, the pause,
 * continue and skip controls, the info panel and onPause all share the paused, skipped and
 * remainingMillis fields. A click or lifecycle event only sets a flag, and the running countdown
 * cancels itself on its next tick. Continue builds a fresh countdown from remainingMillis. When
 * time runs out, or on skip, it plays the optional alert and voice cues and replaces itself with
 * RestFragment2 in content_main.
 */
package app.hiit;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause2.RestFragment2;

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

/**
 * Shows one timed exercise of the selected workout and counts it down. At zero it moves to
 * RestFragment2 and announces the next exercise.
 */
public class ExerciseFragment extends Fragment {

    /**
     * title, description, gifUrl and videoUrl are filled by the selection chain in onCreateView.
     * They stay null if no workout flag is true, because that chain has no final else.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Set by pause, left, skip, the info panel and onPause. The countdown checks it on every tick
     * and cancels itself, and onFinish then skips navigation. Only the continue control clears it.
     */
    private boolean paused = false;

    /**
     * Duration in seconds as text, parsed in onCreateView. Being static, it is shared by every
     * instance of this class and keeps an earlier value when no flag matches.
     */
    public static String duration;
    /**
     * Parsed duration. It sets the initial countdown length and is also the divisor that turns
     * remaining milliseconds into progress, including after a resume.
     */
    private int totalSeconds;
    private TextToSpeaker speech = null;
    /**
     * Title of the workout's second exercise. It is appended to the spoken pause text both on
     * finish and on skip.
     */
    String nextExerciseName;
    /**
     * Set only by the skip control, which leaves this screen. Continue resets it.
     */
    private boolean skipped = false;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;

    /**
     * Last remaining time reported by a tick. Resume restarts from this value, so it can trail the
     * real stop point by up to one 100 ms interval. It is 0 until the first tick.
     */
    private long remainingMillis = 0;
    /**
     * The countdown currently running. Each resume replaces it after cancelling the old one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // The workout selection lives in the private "Workout" file, separate from the default
        // preferences that hold the voz and pito switches read later.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each array holds one flag and only index 0 is read. act01 defaults to true, so with no
        // stored flags the first workout is chosen.
        boolean[] wa1 = {sharedPreferences.getBoolean("act01",true)};
        boolean[] wa2 = {sharedPreferences.getBoolean("act02",false)};
        boolean[] wa3 = {sharedPreferences.getBoolean("act03",false)};
        boolean[] wa4 = {sharedPreferences.getBoolean("act04",false)};
        boolean[] wa5 = {sharedPreferences.getBoolean("act05",false)};
        boolean[] wa6 = {sharedPreferences.getBoolean("act06",false)};
        boolean[] wa7 = {sharedPreferences.getBoolean("act07",false)};
        boolean[] wa8 = {sharedPreferences.getBoolean("act08",false)};
        boolean[] wa9 = {sharedPreferences.getBoolean("act09",false)};
        boolean[] wa10 = {sharedPreferences.getBoolean("act10",false)};

        // The first true flag in the order act01 to act10 wins, so if several are set the lowest
        // number is used.
        if(wa1[0]){
            title = Act01HMix.exercise1Title;
            description = Act01HMix.exercise1Desc;
            gifUrl = Act01HMix.exercise1Gif;
            videoUrl = Act01HMix.exercise1Video;
            nextExerciseName = Act01HMix.exercise2Title;
            duration = Act01HMix.exerciseSeconds;
        } else {
            if(wa2[0]){
                title = Act02HMix.exerciseTitle1;
                description = Act02HMix.exerciseDesc1;
                gifUrl = Act02HMix.exerciseGif01;
                videoUrl = Act02HMix.exerciseVideo01;
                nextExerciseName = Act02HMix.exerciseTitle2;
                duration = Act02HMix.exerciseSeconds;
            } else {
                if(wa3[0]){
                    title = Act03HMix.exercise1Title;
                    description = Act03HMix.exercise1Desc;
                    gifUrl = Act03HMix.exercise1Gif;
                    videoUrl = Act03HMix.exercise1Video;
                    nextExerciseName = Act03HMix.exercise2Title;
                    duration = Act03HMix.exerciseTime;
                } else {
                    if(wa4[0]){
                        title = Act04HMix.exerciseTitle01;
                        description = Act04HMix.exerciseDesc01;
                        gifUrl = Act04HMix.exerciseGif01;
                        videoUrl = Act04HMix.exerciseVideo01;
                        nextExerciseName = Act04HMix.exerciseTitle02;
                        duration = Act04HMix.exerciseSeconds;
                    } else {
                        if(wa5[0]){
                            title = Act05HMix.exercise1Title;
                            description = Act05HMix.exercise1Desc;
                            gifUrl = Act05HMix.exercise1Gif;
                            videoUrl = Act05HMix.exercise1Video;
                            nextExerciseName = Act05HMix.exercise2Title;
                            duration = Act05HMix.exerciseSeconds;
                        } else {
                            if(wa6[0]){
                                title = Act06HMix.exercise01Title;
                                description = Act06HMix.exercise01Desc;
                                gifUrl = Act06HMix.exercise01Gif;
                                videoUrl = Act06HMix.exercise01Video;
                                nextExerciseName = Act06HMix.exercise02Title;
                                duration = Act06HMix.exerciseSeconds;
                            } else {
                                if(wa7[0]){
                                    title = Act07HMix.title01;
                                    description = Act07HMix.desc01;
                                    gifUrl = Act07HMix.gifUrl01;
                                    videoUrl = Act07HMix.videoUrl01;
                                    nextExerciseName = Act07HMix.title02;
                                    duration = Act07HMix.exerciseSeconds;
                                } else {
                                    if(wa8[0]){
                                        title = Act08HMix.title01;
                                        description = Act08HMix.desc01;
                                        gifUrl = Act08HMix.gif01Url;
                                        videoUrl = Act08HMix.video01Url;
                                        nextExerciseName = Act08HMix.title02;
                                        duration = Act08HMix.exerciseSeconds;
                                    } else {
                                        if(wa9[0]){
                                            title = Act09HMix.ex01Title;
                                            description = Act09HMix.ex01Desc;
                                            gifUrl = Act09HMix.ex01Gif;
                                            videoUrl = Act09HMix.ex01Video;
                                            nextExerciseName = Act09HMix.ex02Title;
                                            duration = Act09HMix.exerciseSeconds;
                                        } else {
                                            if(wa10[0]){
                                                title = Act10HMix.title01;
                                                description = Act10HMix.desc01;
                                                gifUrl = Act10HMix.gif01;
                                                videoUrl = Act10HMix.video01;
                                                nextExerciseName = Act10HMix.title02;
                                                duration = Act10HMix.exerciseSeconds;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Establecer valores en la vista
        TextView tituloTextView = view.findViewById(R.id.titulo);
        tituloTextView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        // Glide binds the load to this fragment's lifecycle and draws the GIF URL into the view.
        Glide.with(this).load(gifUrl).into(gifView);

        // Opening the details pauses the timer, and the countdown stops on its next tick. onResume
        // does not restart it, so on return the user must press continue.
        class ExerciseInfoListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        }

        int resId = R.drawable.ic_tool_8;

        // The icon slot gets a fixed height of 100 pixels through its layout params, set before
        // the view is attached.
        ImageView ImageView = view.findViewById(R.id.ejer1);
        ImageView.setImageResource(resId);
        ImageView.getLayoutParams().height = 100;

        LinearLayout contenedorInfo = view.findViewById(R.id.info);
        contenedorInfo.setOnClickListener(new ExerciseInfoListener());

        // voz and pito are read from the default preferences and default to true, so voice and
        // alert stay on unless switched off.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not an integer, for example when no
        // workout flag matched and no earlier value is present.
        totalSeconds = Integer.parseInt(duration);

        ImageView continuarbtn = view.findViewById(R.id.continuar);
        continuarbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reanudar countdown como estaba
                paused = false;
                skipped = false;
                // The resume length comes from the last tick. For example, if the timer was paused
                // at 12400 ms left, the new countdown runs 12400 ms. If continue is pressed before
                // any tick, it runs 0 ms.
                long duration = remainingMillis;
                // The old countdown is cancelled first so that two countdowns never drive the same
                // views and flags.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duration, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A pause or skip set since the last tick stops this countdown here rather
                        // than at the click.
                        if(paused || skipped) {
                            cancel();
                            return;
                        }
                        // actualizar la misma UI
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Gives the remaining time as a share of the total. With 30 s the divisor
                        // is 300, so 15000 ms left gives 50 and 30000 ms gives 100. A totalSeconds
                        // of 0 would divide by zero.
                        int progress = (int)(millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        if(paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Spoken only after the countdown has restarted. speech is created before
                // onCreateView returns, so it exists before any click can arrive.
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speech.speak(text);
                }
            }
        });

        ImageView pausebtn = view.findViewById(R.id.pausa);
        pausebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                // Setting the flag is all pause does. The countdown cancels itself within one
                // tick, and remainingMillis keeps the point to resume from.
                paused = true;
            }
        });


        // The left control behaves exactly like pause: it speaks, sets the flag and stays on this
        // screen.
        ImageView imgView = view.findViewById(R.id.left);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                paused = true;

            }
        });

        ImageView bt = view.findViewById(R.id.right);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running countdown cancels on its next tick. If its
                // onFinish is reached anyway, it does not navigate a second time.
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speech.speak(text + nextExerciseName);
                }
                showFragment(new RestFragment2());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar drains from the opposite side as progress falls from full to 0.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speech = new TextToSpeaker();
        speech.init(getContext());

        // The product is computed in int and then widened, so 30 s gives 30000 ms.
        long totalMillis = totalSeconds * 1000;
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(paused || skipped) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 2999 ms shows 2.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int)(millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown that reaches zero after a pause or skip does nothing. Because
                // onPause sets paused, the screen also does not change while the fragment is
                // paused.
                if(paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Shared end path for both countdowns. The bar is forced to 0 because the last tick may have
     * left it above zero. Alert and voice each depend on their own switch, then RestFragment2
     * replaces this fragment.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa);
            speech.speak(text + nextExerciseName);
        }
        showFragment(new RestFragment2());
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only pauses. Nothing restarts the countdown in onResume, so the user resumes with
        // the continue control.
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever is in content_main through the parent fragment manager. commit is
     * asynchronous, so the swap happens after the current callback returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

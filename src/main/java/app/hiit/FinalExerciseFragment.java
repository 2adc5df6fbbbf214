/*
 * Runs the last exercise of whichever workout is flagged in the "Workout" preferences, showing its
 * title and animation and counting its duration down in 100 ms ticks. As in ExerciseFragment,
 * clicks and onPause only set the paused and skipped flags. The running countdown cancels itself
 * on its next tick, and continue rebuilds it from remainingMillis. The skip control is hidden, and
 * the left control leaves for RestFragment. Reaching zero plays the optional alert, shows and
 * speaks the end text and replaces this screen with ResultFragment in content_main.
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
import app.workout.pause2.RestFragment;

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
 * Last exercise of the selected workout. It runs the same countdown as ExerciseFragment but reads
 * the k0, u0, E0 and O0 fields, hides the skip control and ends in ResultFragment.
 */
public class FinalExerciseFragment extends Fragment {
    /**
     * title, description, gifUrl and videoUrl are filled by the selection chain in onCreateView
     * and stay null if no flag is true. The left control also speaks title.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Set by pause, left, the info panel and onPause, and checked on each tick and in onFinish.
     * Only continue clears it.
     */
    private boolean paused = false;

    /**
     * Seconds as text. Being static, it is shared by all instances of this class, and it is a
     * different field from ExerciseFragment.duration.
     */
    public static String duration;
    /**
     * Parsed duration, used both for the countdown length and as the progress divisor.
     */
    private int totalSeconds;
    private TextToSpeaker speech = null;

    /**
     * Set only by the left control, which leaves this screen. Continue resets it.
     */
    private boolean skipped = false;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;

    private long remainingMillis = 0; // tiempo restante en milisegundos
    /**
     * The current countdown. Continue cancels it before replacing it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // The flag file is separate from the default preferences that hold voz and pito.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Single-element arrays, of which only index 0 is read. act01 defaults to true, so with
        // nothing stored the first workout's last exercise is shown.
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

        // The first true flag from act01 to act10 wins. The field read is numbered 10 for workouts
        // 1, 3 and 9 and 15 for the others. No next-exercise name is read.
        if(wa1[0]){
            title = Act01HMix.exercise10Title;
            description = Act01HMix.exercise10Desc;
            gifUrl = Act01HMix.exercise10Gif;
            videoUrl = Act01HMix.exercise10Video;
            duration = Act01HMix.exerciseSeconds;
        } else {
            if(wa2[0]){
                title = Act02HMix.exerciseTitle15;
                description = Act02HMix.exerciseDesc15;
                gifUrl = Act02HMix.exerciseGif15;
                videoUrl = Act02HMix.exerciseVideo15;
                duration = Act02HMix.exerciseSeconds;
            } else {
                if(wa3[0]){
                    title = Act03HMix.exercise10Title;
                    description = Act03HMix.exercise10Desc;
                    gifUrl = Act03HMix.exercise10Gif;
                    videoUrl = Act03HMix.exercise10Video;
                    duration = Act03HMix.exerciseTime;
                } else {
                    if(wa4[0]){
                        title = Act04HMix.exerciseTitle15;
                        description = Act04HMix.exerciseDesc15;
                        gifUrl = Act04HMix.exerciseGif15;
                        videoUrl = Act04HMix.exerciseVideo15;
                        duration = Act04HMix.exerciseSeconds;
                    } else {
                        if(wa5[0]){
                            title = Act05HMix.exercise15Title;
                            description = Act05HMix.exercise15Desc;
                            gifUrl = Act05HMix.exercise15Gif;
                            videoUrl = Act05HMix.exercise15Video;
                            duration = Act05HMix.exerciseSeconds;
                        } else {
                            if(wa6[0]){
                                title = Act06HMix.exercise15Title;
                                description = Act06HMix.exercise15Desc;
                                gifUrl = Act06HMix.exercise15Gif;
                                videoUrl = Act06HMix.exercise15Video;
                                duration = Act06HMix.exerciseSeconds;
                            } else {
                                if(wa7[0]){
                                    title = Act07HMix.title15;
                                    description = Act07HMix.desc15;
                                    gifUrl = Act07HMix.gifUrl15;
                                    videoUrl = Act07HMix.videoUrl15;
                                    duration = Act07HMix.exerciseSeconds;
                                } else {
                                    if(wa8[0]){
                                        title = Act08HMix.title15;
                                        description = Act08HMix.desc15;
                                        gifUrl = Act08HMix.gif15Url;
                                        videoUrl = Act08HMix.video15Url;
                                        duration = Act08HMix.exerciseSeconds;
                                    } else {
                                        if(wa9[0]){
                                            title = Act09HMix.ex10Title;
                                            description = Act09HMix.ex10Desc;
                                            gifUrl = Act09HMix.ex10Gif;
                                            videoUrl = Act09HMix.ex10Video;
                                            duration = Act09HMix.exerciseSeconds;
                                        } else {
                                            if(wa10[0]){
                                                title = Act10HMix.title15;
                                                description = Act10HMix.desc15;
                                                gifUrl = Act10HMix.gif15;
                                                videoUrl = Act10HMix.video15;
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

        // Glide loads the GIF URL into the view, bound to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Opening the details pauses the countdown. onResume does not restart it, so the user
        // presses continue on return.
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

        // The slot's height is set in pixels through its layout params before the view is
        // attached.
        ImageView ImageView = view.findViewById(R.id.ejer15);
        ImageView.setImageResource(resId);
        ImageView.getLayoutParams().height = 100;

        LinearLayout contenedorInfo = view.findViewById(R.id.info);
        contenedorInfo.setOnClickListener(new ExerciseInfoListener());

        // voz and pito default to true in the default preferences.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when duration is null or not numeric, for example when no
        // flag matched and no earlier instance set it.
        totalSeconds = Integer.parseInt(duration);

        ImageView continuarbtn = view.findViewById(R.id.continuar);
        continuarbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reanudar countdown como estaba
                paused = false;
                skipped = false;
                // This local duration shadows the static field. The resume length is the last
                // ticked value: 8300 ms left resumes for 8300 ms, and it is 0 if no tick has run
                // yet.
                long duration = remainingMillis;
                // Cancelling first keeps only one countdown driving the views.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duration, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stops here within one tick of a pause or of leaving through the left
                        // control.
                        if(paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Share of the total. With 20 s the divisor is 200, so 8000 ms left gives
                        // 40.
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

                // speech exists by the time of any click because it is created before onCreateView
                // returns.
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
                // Pause only sets the flag, and remainingMillis keeps the point to resume from.
                paused = true;
            }
        });


        ImageView imgView = view.findViewById(R.id.left);
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike in ExerciseFragment, the left control leaves this screen. It goes to
                // RestFragment and speaks the pause text with this exercise's own title.
                paused = true;
                // skipped stops a late onFinish from also opening ResultFragment.
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speech.speak(text + title);
                }
                showFragment(new RestFragment());
            }
        });


        ImageView img2View = view.findViewById(R.id.right);
        // There is no skip from the last exercise, so the right control is removed from the
        // layout.
        img2View.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar empties from the other side as progress drops.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speech = new TextToSpeaker();
        speech.init(getContext());

        // The int product is widened to long, so 45 s gives 45000 ms.
        long totalMillis = totalSeconds * 1000;
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(paused || skipped) {
                    cancel();
                    return;
                }
                // Whole seconds, truncated: 44950 ms shows 44.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int)(millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // After a pause or leaving, reaching zero does nothing. So onPause also prevents
                // the switch to ResultFragment.
                if(paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Reaching zero here ends the workout. It shows and speaks the end text instead of a next
     * exercise, then opens ResultFragment.
     */
    private void onCountdownFinished() {
        // The bar is forced to 0 because the last tick may have left it above zero.
        progressBar.setProgress(0);
        timerText.setText(R.string.end);
        // Alert and voice are separate switches, so either can be off while the other plays.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.end);
            speech.speak(text);
        }
        showFragment(new ResultFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only sets the flag. The countdown cancels on its next tick and stays stopped after
        // onResume.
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
     * Swaps content_main through the parent fragment manager. The commit runs asynchronously after
     * the current callback.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

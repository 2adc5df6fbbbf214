/*
 * Runs the timed screen for exercise 5 of the first active routine: onCreateView picks that
 * routine's fields from seven "Workout" flags, shows title and GIF, and starts a countdown that
 * writes seconds and progress on each tick. The click handlers and both timer callbacks share the
 * paused and leaving flags; either one makes the next tick cancel the timer and blocks onFinish.
 * Play restarts counting from remainingMillis. The left arrow goes to RestFourFragment, while the
 * right arrow and a finished countdown go to RestFragment1, each speaking a prompt first when
 * "voz" is on.
 */
package app.workout2;

import com.bumptech.glide.Glide;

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
import app.workout.pause.RestFourFragment;
import app.workout.pause.RestFragment1;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

/**
 * Holds per-screen timer state; only duration is static and shared across instances.
 */
public class ExerciseTimerFragment3 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker tts = null;
    /**
     * Raised by pause, info, the arrows and onPause; a running timer sees it on the next tick and
     * cancels itself.
     */
    private boolean paused = false;
    /**
     * Raised only by the arrows, so onFinish cannot navigate a second time after an arrow already
     * replaced the fragment.
     */
    private boolean leaving = false;
    /**
     * Updated on every tick and read by play as the resumed timer's length; 0 before the first
     * tick.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    private int durationSeconds;
    String  title, description, gifUrl, videoUrl, voiceText;
    /**
     * Must parse as an integer before durationSeconds is set; an unset or non-numeric value makes
     * parseInt throw.
     */
    public static String duration;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences sharedPreferences =  getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true; the chain takes the first true flag, and with none true the
        // exercise fields keep their previous values.
        boolean   act01[] = {sharedPreferences.getBoolean("act01",true)};
        boolean   act02[] = {sharedPreferences.getBoolean("act02",false)};
        boolean   act03[] = {sharedPreferences.getBoolean("act03",false)};
        boolean   act04[] = {sharedPreferences.getBoolean("act04", false)};
        boolean   act05[] = {sharedPreferences.getBoolean("act05",false)};
        boolean   act06[] = {sharedPreferences.getBoolean("act06", false)};
        boolean   act07[] = {sharedPreferences.getBoolean("act07", false)};

        // Take the exercise data from the first active routine
        if (act01[0]) {title = M4_1Act.title5; description= M4_1Act.desc5; gifUrl = M4_1Act.gif5Url; videoUrl = M4_1Act.video5Url; voiceText= M4_1Act.title6; duration=M4_1Act.exerciseSecs;
        } else if (act02[0]) {title = M4_2Act.exerciseTitle5; description= M4_2Act.exerciseDesc5; gifUrl = M4_2Act.exerciseGif5; videoUrl = M4_2Act.exerciseVideo5; voiceText= M4_2Act.exerciseTitle6; duration=M4_2Act.exerciseSecs;
        } else if (act03[0]) {title = M4_3Act.exercise05Title; description= M4_3Act.exercise05Subtitle; gifUrl = M4_3Act.exercise05Gif; videoUrl = M4_3Act.exercise05Video; voiceText= M4_3Act.exercise06Title; duration=M4_3Act.timeSecs01;
        } else if (act04[0]) {title = M4_4Act.exercise5Title; description= M4_4Act.exercise5Desc; gifUrl = M4_4Act.exercise5Gif; videoUrl = M4_4Act.exercise5Video; voiceText= M4_4Act.exercise6Title; duration=M4_4Act.workTimeSecs;
        } else if (act05[0]) {title = M4_5Act.exercise5Title; description= M4_5Act.exercise5Description; gifUrl = M4_5Act.exercise5Gif; videoUrl = M4_5Act.exercise5Video; voiceText= M4_5Act.exercise6Title; duration=M4_5Act.exerciseSeconds;
         } else if (act06[0]) {title = M4_6Act.exerciseTitle5; description= M4_6Act.exerciseDesc5; gifUrl = M4_6Act.exerciseGif5; videoUrl = M4_6Act.exerciseVideo5; voiceText= M4_6Act.exerciseTitle6; duration=M4_6Act.exerciseSeconds;
         } else if (act07[0]) {title = M4_7Act.exerciseTitle05; description= M4_7Act.exerciseDesc05; gifUrl = M4_7Act.exerciseGif05; videoUrl = M4_7Act.exerciseVideo05; voiceText= M4_7Act.exerciseTitle06; duration=M4_7Act.exerciseSecs;

        }
        TextView tituloTextView = view.findViewById(R.id.titulo);
        tituloTextView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);
        // Copies frozen here and passed as extras when the info area is tapped.
        final String  titleExtra = title, descExtra = description, gifExtra = gifUrl, videoExtra = videoUrl;

        ImageView ejer5 = view.findViewById(R.id.ejer5);
        ejer5.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params0 = ejer5.getLayoutParams();
        // Pixel height set directly on the view's own params object.
        params0.height = 100;
        LinearLayout info = view.findViewById(R.id.info);

        info.setOnClickListener(v -> {
            // The timer stops while the detail activity is shown and stays stopped until play.
            paused = true;
            Intent intent = new Intent(getContext(), DetailActCls.class);
            intent.putExtra("titulo", titleExtra);
            intent.putExtra("desc", descExtra);
            intent.putExtra("gif", gifExtra);
            intent.putExtra("video", videoExtra);
            startActivity(intent);
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Both timers divide by durationSeconds, so it is set before they are built.
        durationSeconds = Integer.parseInt(duration);

        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(v ->{
                paused = false;
                leaving = false;
                // Reanudar desde donde quedó
                if (countdown != null) {
                    // Stops any earlier timer, so only one writes to the views and reaches
                    // onCountdownFinished.
                    countdown.cancel();
                }
                // Resumes with only the saved time left: 20000 ms of a 40 s exercise gives a 20000
                // ms timer whose first progress is 20000 / 400 = 50.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || leaving) {
                            cancel();
                            return;
                        }
                        int seconds = (int) (millisUntilFinished / 1000);
                        timerText.setText(String.valueOf(seconds));
                        // Percentage of the duration still left
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        if (paused || leaving) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz", true)) {
                    String prompt = getResources().getString(R.string.sn_weiter);
                    tts.speak(prompt);
                }
        });

        ImageView pause =view.findViewById(R.id.pausa);
        pause.setOnClickListener(v ->{
            if (prefs.getBoolean("voz",true)){
                String prompt = getResources().getString(R.string.sn_pause);
                tts.speak(prompt);
            }
            // Speaks first and then flags the pause; remainingMillis keeps the last tick's value.
            paused = true;
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(v ->{
            paused = true;
            leaving = true;
            if (prefs.getBoolean("voz",true)){
                // The current title follows the pausa string directly.
                String prompt = getResources().getString(R.string.pausa) + title;
                tts.speak(prompt);}
            // Left goes to RestFourFragment, while right and the end of the countdown go
            // to RestFragment1.
            replaceFragment(new RestFourFragment());
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            // Both flags stop the running timer and keep its onFinish from replacing the fragment
            // again.
            paused = true;
            leaving = true;
            if (prefs.getBoolean("voz",true)){
                String prompt = getResources().getString(R.string.pausa) + voiceText;
                tts.speak(prompt);}
            replaceFragment(new RestFragment1());
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar empties toward the other end as progress drops.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        // Set up before the timer starts; the click handlers that use it run only after
        // onCreateView returns.
        tts = new TextToSpeaker();
        tts.init(getContext());

        // Started after the views are found because every tick updates them; for example 45
        // seconds becomes 45000 ms.
        countdown = new TickCountdown(durationSeconds * 1000,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || leaving) {
                    cancel();
                    return;
                }

                // Truncating division shows 44 for 44999 ms and 0 during the final second.
                int seconds = (int) (millisUntilFinished / 1000);
                timerText.setText(String.valueOf(seconds));
                // Percentage of the duration still left
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Interrupted timers stop here, so the move to RestFragment1 happens once.
                if (paused || leaving) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Called only by an uninterrupted timer's onFinish: it empties the bar, plays the alert when
     * "pito" is on, speaks the next title when "voz" is on, then shows RestFragment1.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz",true)){
            String prompt = getResources().getString(R.string.pausa) + voiceText;
            tts.speak(prompt);}
        
        // Speech and sound are started before the replace, while getContext and getResources still
        // refer to this attached fragment.
        replaceFragment(new RestFragment1());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Opening the detail screen or leaving the app stops the timer; play must be tapped to
        // continue.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only defers to Fragment; pausing is done in onPause.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the fragment in content_main of the parent manager; commit applies the change later,
     * not during this call.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

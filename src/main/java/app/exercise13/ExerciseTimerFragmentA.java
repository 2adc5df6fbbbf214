/*
 * Runs a timed exercise screen. It first picks one exercise's title, description, media links,
 * next title and duration from whichever saved routine flag is set, then shows them and starts a
 * countdown that updates a text and a progress bar. The pause button, the info panel and onPause
 * only set the paused flag, and the running countdown cancels itself on its next tick, leaving
 * remainingMillis at the last shown time. Continue starts a fresh countdown from that time and
 * raises countdownGeneration, so older countdowns stop and cannot finish the screen. A current
 * countdown that ends unpaused, or either arrow, replaces this fragment with a rest screen.
 */
package app.exercise13;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import app.workout.pause4.RestAltFragment3;
import app.workout.pause4.RestFragment3;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseTimerFragmentA extends Fragment{

    private ProgressBar progressBar;
    private TextToSpeaker speaker = null;
    /**
     * Static, so it is shared by every instance of this class. The branch chosen in onCreateView
     * overwrites it; if no branch matches, it keeps whatever value was last set.
     */
    public static String durationText;
    private GifImageView gifView;
    String gifUrl;
    String videoUrl;
    String title;
    String description;
    String nextName;
    private TextView timerText;
    /**
     * Any countdown whose tick sees this true cancels itself; onTimerFinished also returns early
     * while it is set.
     */
    private boolean paused = false;
    /**
     * Set only by the arrows, which have already replaced the screen, so late ticks and a late
     * finish do nothing; Continue clears it.
     */
    private boolean skipping = false;
    /**
     * Marks the one countdown allowed to update the view and finish: the first countdown captures
     * 0, and each Continue press adds one.
     */
    private int countdownGeneration = 0;
    /**
     * Last remaining time written by a live tick, in milliseconds; Continue resumes from this
     * value.
     */
    private long remainingMillis = 0;
    /**
     * Whole seconds parsed from durationText, also used as the base for progress.
     */
    private int seconds;
    private SharedPreferences preferences;

    public ExerciseTimerFragmentA(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences rutina = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Flags are checked in order act01 to act07 and the first true one wins. act01 defaults to
        // true, so with nothing saved the first routine is used. If every flag is false, the text
        // fields keep their current values, which are null on a new instance.
        final boolean[] act01 = {rutina.getBoolean("act01",true)};
        final boolean[] act02 = {rutina.getBoolean("act02",false)};
        final boolean[] act03 = {rutina.getBoolean("act03",false)};
        final boolean[] act04 = {rutina.getBoolean("act04",false)};
        final boolean[] act05 = {rutina.getBoolean("act05",false)};
        final boolean[] act06 = {rutina.getBoolean("act06",false)};
        final boolean[] act07 = {rutina.getBoolean("act07",false)};
        if (act01[0]){
            // Each branch copies one exercise's data plus a second title kept as nextName, which
            // is spoken when the right arrow is pressed or the timer ends.
            title = M7_1Act.exercise5Title;
            description = M7_1Act.exercise5Desc;
            gifUrl = M7_1Act.exercise5Gif;
            videoUrl = M7_1Act.exercise5Video;
            nextName = M7_1Act.exercise6Title;
            durationText = M7_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M7_2Act.title5;
            description = M7_2Act.desc5;
            gifUrl = M7_2Act.gifUrl5;
            videoUrl = M7_2Act.videoUrl5;
            nextName = M7_2Act.title6;
            durationText = M7_2Act.exerciseSecs;
        }else if (act03[0]) {
            title = M7_3Act.title05;
            description = M7_3Act.desc05;
            gifUrl = M7_3Act.gif05;
            videoUrl = M7_3Act.video05;
            nextName = M7_3Act.title06;
            durationText = M7_3Act.exerciseSeconds;
        }else if (act04[0]) {
            title = M7_4Act.exercise5Title;
            description = M7_4Act.exerciseDesc5;
            gifUrl = M7_4Act.exercise5Gif;
            videoUrl = M7_4Act.exercise5Video;
            nextName = M7_4Act.exercise6Title;
            durationText = M7_4Act.exerciseSeconds;
        }else if (act05[0]) {
            title = M7_5Act.title5;
            description = M7_5Act.desc5;
            gifUrl = M7_5Act.gif5;
            videoUrl = M7_5Act.video5;
            nextName = M7_5Act.title6;
            durationText = M7_5Act.exerciseSecs;
        }else if (act06[0]) {
            title = M7_6Act.exerciseTitle5;
            description = M7_6Act.exerciseDesc5;
            gifUrl = M7_6Act.exerciseGif5;
            videoUrl = M7_6Act.exerciseVideo5;
            nextName = M7_6Act.exerciseTitle6;
            durationText = M7_6Act.exerciseSeconds;
        }else if (act07[0]) {
            title = M7_7Act.exercise5Title;
            description = M7_7Act.exercise5Desc;
            gifUrl = M7_7Act.exercise5Gif;
            videoUrl = M7_7Act.exercise5Video;
            nextName = M7_7Act.exercise6Title;
            durationText = M7_7Act.timeExercise;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        //GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl into the view asynchronously and binds the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        //Imagenes Inferiores
        ImageView toolIcon = view.findViewById(R.id.ejer5);
        toolIcon.setImageResource(R.drawable.ic_tool_8);
        // Layout params are in pixels; they are set before the first layout pass, so that pass
        // uses them.
        toolIcon.getLayoutParams().height = 100;

        //Info
        final String p =title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting paused first lets the countdown cancel itself while the detail screen is
                // open; timing resumes only through Continue.
                paused = true;
            Intent info = new Intent(getContext(), DetailActCls.class);
            info.putExtra("titulo", p);
            info.putExtra("desc", q);
            info.putExtra("gif", r);
            info.putExtra("video",s);
            startActivity(info);
        }});

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // durationText must hold a plain integer, or Integer.parseInt throws
        // NumberFormatException.
        seconds = Integer.parseInt(durationText);

        //Continuar
        ImageView next = view.findViewById(R.id.continuar);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipping=false;
                // Builds a new countdown from the last shown time, because any earlier one
                // cancels itself on its next tick.
                final int resumedGeneration = ++countdownGeneration;
                long remainingTime = remainingMillis;
                TickCountdown resumedCountdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(!paused && !skipping && resumedGeneration == countdownGeneration){
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time in hundredths of the full duration: with seconds = 30
                            // and 15000 ms left, 15000 / 300 = 50. The bar is rotated, so it
                            // empties from the other side.
                            int progress = (int)(millisUntilFinished/(seconds*10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }else {
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // Only the current generation may finish, so a superseded countdown cannot
                        // move to the rest screen.
                        if (resumedGeneration == countdownGeneration) {
                            onTimerFinished();
                        }
                    }
                };
                resumedCountdown.start();
                // Voice notices play only while the voz preference is true, which is the default
                // when it is unset.
                if (preferences.getBoolean("voz", true)){
                    String next = getResources().getString(R.string.sn_weiter);
                    speaker.speak(next);
                }
            }
        });

        //Pausa
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)){
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // Only the flag changes. The countdown stops on its next tick, and remainingMillis
                // keeps the last displayed value for Continue.
                paused = true;
            }
        });

        //Left
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before leaving, so the countdown cancels itself and
                // onTimerFinished ignores a late finish. This arrow speaks the current title and
                // opens RestFragment3.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)){
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause+title);
                }
                showFragment(new RestFragment3());
            }
        });

        //Right
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stop as the left arrow, but it announces nextName and opens the same rest
                // screen that a normal finish opens.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)){
                    String pause = getResources().getString(R.string.pausa);
                    speaker.speak(pause+nextName);
                }
                showFragment(new RestAltFragment3());
            }

        });

        //ProgressBar
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar shrinks from the opposite side as progress falls.
        progressBar.setRotation(180);

        //Text
        timerText = view.findViewById(R.id.timer);

        //Notificacion de voz
        speaker = new TextToSpeaker();
        // The listeners above read speaker only when clicked, and by then it has been set here.
        speaker.init(getContext());

        // Full duration in milliseconds, e.g. 30 seconds gives 30000.
        long millisFuture = seconds * 1000;
        // Captures generation 0; any Continue press makes this countdown stale.
        final int startGeneration = countdownGeneration;
        TickCountdown countdown = new TickCountdown(millisFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!paused && !skipping && startGeneration == countdownGeneration){
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // At the start, 30000 ms of a 30-second exercise gives 30000 / 300 = 100.
                    int progress = (int)(millisUntilFinished/(seconds*10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                if (startGeneration == countdownGeneration) {
                    onTimerFinished();
                }
            }

        };
        countdown.start();
        return view;
    }

    /**
     * Ignores a finish while paused or skipping. Otherwise it zeroes the bar, plays the alert if
     * pito is true (the default), speaks the pause word plus nextName if voz is true, then opens
     * the rest screen.
     */
    private void onTimerFinished() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)){
        AlertSound.playAlert(getContext());}
        if (preferences.getBoolean("voz", true)){
            String pause = getResources().getString(R.string.pausa);
            speaker.speak(pause+nextName);
        }

        showFragment(new RestAltFragment3());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick; after returning, the user must
        // press Continue.
        paused =true;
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
     * Swaps the content_main container in the parent fragment manager, removing this fragment.
     * commit schedules the change instead of running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

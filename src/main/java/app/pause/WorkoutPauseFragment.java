/*
 * Runs a countdown rest screen for the routine flagged in the "Workout" preferences and then
 * advances to ExerciseTwoFragment. onCreateView reads the selected routine's static exercise
 * strings and rest length, fills the title and GIF, hooks up the info, pause, back, forward and
 * continue controls, and starts the timer. The handlers stop the timer indirectly: they set the
 * shared isPaused and isSkipped flags, and the countdown cancels itself on its next tick and skips
 * its finish actions. Each tick saves the remaining milliseconds so continue can cancel the old
 * countdown and start a new one from that point.
 */
package app.pause;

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
import app.exercise4.ExerciseOneFragment;
import app.exercise4.ExerciseTwoFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

public class WorkoutPauseFragment extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    private TextToSpeaker tts = null;

    private int seconds;
    /**
     * Static, so the value outlives any one instance: when no routine flag matches below, the
     * parse reuses whatever value this class last assigned.
     */
    public static String duration;

    /**
     * previousTitle is spoken when going back; tit11, desc12, video12 and gif11 describe the
     * exercise shown during this rest and are passed to the detail screen.
     */
    String previousTitle, tit11, desc12, video12, gif11;
    /**
     * isPaused stops the countdown at its next tick and blocks onFinish; isSkipped is set with it
     * when leaving by back or forward, and only continue clears both.
     */
    private boolean isPaused = false;
    private boolean isSkipped = false;

    /**
     * Remaining time in ms from the most recent tick; it stays 0 until the first tick, so continue
     * pressed before then starts a countdown of 0 ms.
     */
    private long millisUntilFinished = 0;
    /**
     * The countdown currently running; continue cancels it before assigning a replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // act01 defaults to true and the others to false, so with nothing stored the first routine
        // is used, and when several flags are true the first in order wins.
        SharedPreferences appPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] Act01 = {appPref.getBoolean("act01", true)};
        final boolean[] Act02 = {appPref.getBoolean("act02", false)};
        final boolean[] Act03 = {appPref.getBoolean("act03", false)};
        final boolean[] Act04 = {appPref.getBoolean("act04", false)};
        final boolean[] Act05 = {appPref.getBoolean("act05", false)};
        final boolean[] Act06 = {appPref.getBoolean("act06", false)};
        final boolean[] Act07 = {appPref.getBoolean("act07", false)};

        // If every flag is false no branch runs, the strings stay null and duration keeps its
        // earlier value.
        if (Act01[0]) {

            // In each branch the members suffixed 12 describe the exercise being rested for and
            // those suffixed 11 the previous one.
            previousTitle = M5_1Act.exerciseTitle11;
            tit11 = M5_1Act.exerciseTitle12;
            desc12 = M5_1Act.exerciseDesc12;
            gif11 = M5_1Act.exerciseGifUrl12;
            video12 = M5_1Act.exerciseVideoUrl12;
            duration = M5_1Act.restSeconds;

        } else if (Act02[0]) {

            previousTitle = M5_2Act.exercise11Title;
            tit11 = M5_2Act.exercise12Title;
            desc12 = M5_2Act.exercise12Desc;
            gif11 = M5_2Act.exercise12Gif;
            video12 = M5_2Act.exercise12Video;
            duration = M5_2Act.restSeconds;

        } else if (Act03[0]) {

            previousTitle = M5_3Act.exerciseTitle11;
            tit11 = M5_3Act.exerciseTitle12;
            desc12 = M5_3Act.exerciseDesc12;
            gif11 = M5_3Act.exerciseGif12;
            video12 = M5_3Act.exerciseVideo12;
            duration = M5_3Act.restSeconds;

        } else if (Act04[0]) {

            previousTitle = M5_4Act.exerciseTitle11;
            tit11 = M5_4Act.exerciseTitle12;
            desc12 = M5_4Act.exerciseDesc12;
            gif11 = M5_4Act.exerciseGif12;
            video12 = M5_4Act.exerciseVideo12;
            // M5_4Act and M5_5Act call the rest length restSecs and M5_7Act calls it timeRestRes;
            // in every branch it is a string parsed into seconds below.
            duration = M5_4Act.restSecs;

        } else if (Act05[0]) {

            previousTitle = M5_5Act.exerciseTitle11;
            tit11 = M5_5Act.exerciseTitle12;
            desc12 = M5_5Act.exerciseDesc12;
            gif11 = M5_5Act.exerciseGif12;
            video12 = M5_5Act.exerciseVideo12;
            duration = M5_5Act.restSecs;

        } else if (Act06[0]) {

            previousTitle = M5_6Act.exercise11Title;
            tit11 = M5_6Act.exercise12Title;
            desc12 = M5_6Act.exercise12Desc;
            gif11 = M5_6Act.exercise12Gif;
            video12 = M5_6Act.exercise12Video;
            duration = M5_6Act.restSeconds;

        } else if (Act07[0]) {

            previousTitle = M5_7Act.title11;
            tit11 = M5_7Act.title12;
            desc12 = M5_7Act.desc12;
            gif11 = M5_7Act.gif12;
            video12 = M5_7Act.video12;
            duration = M5_7Act.timeRestRes;

        }

        // set title
        TextView trainStatus = v.findViewById(R.id.titulo);
        trainStatus.setText(tit11);

        //video gif
        gifImageView = v.findViewById(R.id.gifImageView);
        // Glide fetches the GIF from gif11 and fills the view once it has loaded.
        Glide.with(this).load(gif11).into(gifImageView);

        //icon ejercicio
        ImageView ejer11 = v.findViewById(R.id.ejer12);
        ejer11.setImageResource(R.drawable.ic_ejercicios);
        ejer11.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN); // set drawable icon color
        // The height is in pixels and applies because it is set before the view's first layout
        // pass.
        ejer11.getLayoutParams().height = 100;

        // The info listener sends these final copies, which hold the values read in the branch
        // above.
        final String titulo2 = tit11;
        final String desc2 = desc12;
        final String gif2 = gif11;
        final String video2 = video12;
        //info
        LinearLayout info = v.findViewById(R.id.info);
        // Opening the detail screen sets isPaused, so the timer halts at its next tick and waits
        // for continue after returning.
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);

            }
        });

        TextView preparate = v.findViewById(R.id.textPausa);
        preparate.setText(R.string.preparate);

        //beeps
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        //configurar tiempo de ejercicio y descanso
        seconds = Integer.parseInt(duration);
        // seconds, parsed from duration just above, throws NumberFormatException when duration is
        // null or not a whole number; "45" gives 45, which scales both the starting time and the
        // progress value.
        progressBar = ( ProgressBar ) v.findViewById(R.id.progressBar);
        // Turned half a turn so the bar, whose value falls as the rest runs out, drains from the
        // opposite end.
        progressBar.setRotation(180f);
        timerText = v.findViewById(R.id.timer);
        //text to speech
        tts = new TextToSpeaker();
        // One speaker serves every handler below; each spoken cue is gated by the "voz"
        // preference, which defaults to true.
        tts.init(getContext());

        //tiempo en milisegundos
        long mins = seconds * 1000;

        //pausa
        ImageView pausa = v.findViewById(R.id.pausa);
        // Pausing only raises the flag; the countdown cancels itself at its next tick and the time
        // saved by that tick is where continue picks up.
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                isPaused = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
            }
        });

        //go back
        ImageView atras = v.findViewById(R.id.left);
        // Both flags are set before the swap so the old countdown cancels at its next tick and its
        // onFinish does nothing; it speaks previousTitle and shows ExerciseOneFragment.
        atras.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                isPaused = true;
                isSkipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = previousTitle;
                    tts.speak(text);
                }

                Fragment someFragment = new ExerciseOneFragment();
                replaceFragment(someFragment);
            }
        });

        //go to
        ImageView adelante = v.findViewById(R.id.right);
        // Goes straight to ExerciseTwoFragment, the same target as when the rest runs out, after
        // announcing the upcoming exercise tit11.
        adelante.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button
                isPaused = true;
                isSkipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = tit11;
                    tts.speak(text);
                }

                Fragment someFragment = new ExerciseTwoFragment();
                replaceFragment(someFragment);
            }
        });

        //continuar
        ImageView seguir = v.findViewById(R.id.continuar);
        // Resumes by building a new countdown from the saved remaining time instead of restarting
        // the old one.
        seguir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code here executes on main thread after user presses button

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    tts.speak(text);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would see them and cancel it.
                isPaused = false;
                isSkipped = false;
                long RemainingMins = millisUntilFinished;

                // Progress still divides by the full rest length, so the bar picks up at the level
                // where it stopped.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(RemainingMins, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Checking the flags on every tick is what turns the pause, info, back,
                        // forward and onPause handlers into an actual stop.
                        if (isPaused || isSkipped) {
                            cancel();
                        } else {
                            //text view
                            timerText.setText("" + millisUntilFinished / 1000);

                            //progress
                            int prog = (int) (millisUntilFinished / (seconds*10));
                            // With a 45-second rest seconds*10 is 450, so 45000 ms left gives 100,
                            // 22500 ms gives 50, and the text shows whole seconds truncated, 22500
                            // ms as "22".
                            progressBar.setProgress(prog);
                            // update remaining time
                            WorkoutPauseFragment.this.millisUntilFinished = millisUntilFinished;
                        }
                    }
                    @Override
                    public void onFinish() {
                        if (isPaused || isSkipped) return;

                        // The alert sound is gated by the "pito" preference, which defaults to
                        // true.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = tit11;
                            tts.speak(text);
                        }
                        // onTick only runs while time remains, so the bar is cleared here before
                        // leaving.
                        progressBar.setProgress(0);
                        Fragment someFragment = new ExerciseTwoFragment();
                        replaceFragment(someFragment);
                    }
                };
                countdown.start();

            }
        });

        // The first countdown runs the full rest, seconds * 1000 ms, starting as soon as the view
        // is created; a 45-second rest gives 45000.
        countdown = new TickCountdown(mins, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cancel happens inside the tick, so a pause takes effect on the next tick
                // rather than at the moment the flag is set.
                if (isPaused || isSkipped) {
                    cancel();
                } else {
                    //text view
                    timerText.setText("" + millisUntilFinished / 1000);

                    //progress
                    int prog = (int) (millisUntilFinished / (seconds*10));
                    progressBar.setProgress(prog);
                    // update remaining time
                    WorkoutPauseFragment.this.millisUntilFinished = millisUntilFinished;
                }

            }
            @Override
            public void onFinish() {
                // Returns early so a paused or skipped rest neither plays cues nor changes the
                // fragment.
                if (isPaused || isSkipped) return;
                //sounds
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                //text to speak
                if (prefs.getBoolean("voz", true)) {
                    String text = tit11;
                    tts.speak(text);
                }

                progressBar.setProgress(0);

                Fragment someFragment = new ExerciseTwoFragment();
                replaceFragment(someFragment);
            }
        };
        countdown.start();

        return v;
    }



    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen halts the timer at its next tick; it does not resume on its own when
        // the screen returns, only through continue.
        isPaused = true;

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
     * Swaps whatever occupies content_main for the given fragment through the parent fragment
     * manager; commit schedules the change rather than applying it immediately.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs the rest period between exercise 6 and exercise 7 of a selected workout routine.
 * onCreateView picks the routine from stored flags, shows the next exercise's title and GIF, and
 * starts a countdown that updates a text timer and a progress bar every 100 ms. When the countdown
 * ends without being stopped, it beeps, speaks the next title and swaps in TimedExerciseFragmentB.
 * The buttons and onPause never cancel the timer directly; they raise the shared interrupted or
 * navigating flags, which each tick checks. The continue button clears both flags and builds a
 * fresh countdown from remainingMillis, the last time left that a tick recorded.
 */
package app.workout.pause2;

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

import app.hiit.TimedExerciseFragmentA;
import app.hiit.TimedExerciseFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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
import com.bumptech.glide.Glide;

/**
 * All state lives in instance fields written by onCreateView and by the listeners and countdown
 * callbacks it creates, so every handler sees the same flags and timer.
 */
public class RestFragment6 extends Fragment {

    /**
     * Filled once in onCreateView from the first routine whose flag is set. prevTitle is only
     * spoken by the back button; the other four describe the upcoming exercise.
     */
    String prevTitle, title, description, gifUrl, videoUrl;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextView timerText;
    private TextToSpeaker speaker = null;
    /**
     * The whole rest length in seconds. Both countdowns divide by totalSeconds * 10 to turn
     * milliseconds left into a percentage, so it must stay the full length even after resuming.
     */
    private int totalSeconds;
    /**
     * Raised by pause, info, back, next and onPause, and cleared only by the continue button.
     * While it is true, a tick cancels its countdown and onFinish does nothing.
     */
    private boolean interrupted = false;
    /**
     * Raised only by back and next, alongside interrupted. It is checked together with interrupted
     * in every tick and finish, and continue clears both.
     */
    private boolean navigating = false;
    /**
     * Holds the last millisUntilFinished from a running tick. The continue button builds its new
     * countdown from this value, and it stays 0 until the first tick has run.
     */
    private long remainingMillis = 0;
    /**
     * Rest length as text, read by Integer.parseInt in onCreateView. It is static, so every
     * instance shares one value and other classes can read it as RestFragment6.pauseSeconds.
     */
    public static String pauseSeconds;
    private GifImageView gifView;
    /**
     * Always points at the newest countdown, so continue can cancel the old one before starting a
     * replacement and two timers never run from this field at once.
     */
    private TickCountdown countdown;


    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay and must not take data.
     */
    public RestFragment6() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the same view is returned at the end.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        //------------------Selected workout------------------
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", 0);
        boolean[] act01 = {settings.getBoolean("act01", true)};
        boolean[] act02 = {settings.getBoolean("act02", false)};
        boolean[] act03 = {settings.getBoolean("act03", false)};
        boolean[] act04 = {settings.getBoolean("act04", false)};
        boolean[] act05 = {settings.getBoolean("act05", false)};
        boolean[] act06 = {settings.getBoolean("act06", false)};
        boolean[] act07 = {settings.getBoolean("act07", false)};
        boolean[] act08 = {settings.getBoolean("act08", false)};
        boolean[] act09 = {settings.getBoolean("act09", false)};
        boolean[] act10 = {settings.getBoolean("act10", false)};
        // The first set flag wins. act01 defaults to true, so with nothing stored the first
        // routine is used. If no flag is true, the fields keep their previous values.
        if (act01[0]) {
            // This pause sits between exercise 6 and exercise 7. The back button speaks prevTitle,
            // and next or finishing speaks title.
            prevTitle = Act01HMix.exercise6Title;
            title = Act01HMix.exercise7Title;
            description = Act01HMix.exercise7Desc;
            gifUrl = Act01HMix.exercise7Gif;
            videoUrl = Act01HMix.exercise7Video;
            pauseSeconds = Act01HMix.restSeconds;
        } else if (act02[0]) {
            prevTitle = Act02HMix.exerciseTitle6;
            title = Act02HMix.exerciseTitle7;
            description = Act02HMix.exerciseDesc7;
            gifUrl = Act02HMix.exerciseGif07;
            videoUrl = Act02HMix.exerciseVideo07;
            pauseSeconds = Act02HMix.restSeconds;
        } else if (act03[0]) {
            prevTitle = Act03HMix.exercise6Title;
            title = Act03HMix.exercise7Title;
            description = Act03HMix.exercise7Desc;
            gifUrl = Act03HMix.exercise7Gif;
            videoUrl = Act03HMix.exercise7Video;
            pauseSeconds = Act03HMix.restTime;
        } else if (act04[0]) {
            prevTitle = Act04HMix.exerciseTitle06;
            title = Act04HMix.exerciseTitle07;
            description = Act04HMix.exerciseDesc07;
            gifUrl = Act04HMix.exerciseGif07;
            videoUrl = Act04HMix.exerciseVideo07;
            pauseSeconds = Act04HMix.restSeconds;
        } else if (act05[0]) {
            prevTitle = Act05HMix.exercise6Title;
            title = Act05HMix.exercise7Title;
            description = Act05HMix.exercise7Desc;
            gifUrl = Act05HMix.exercise7Gif;
            videoUrl = Act05HMix.exercise7Video;
            pauseSeconds = Act05HMix.restSeconds;
        } else if (act06[0]) {
            prevTitle = Act06HMix.exercise06Title;
            title = Act06HMix.exercise07Title;
            description = Act06HMix.exercise07Desc;
            gifUrl = Act06HMix.exercise07Gif;
            videoUrl = Act06HMix.exercise07Video;
            pauseSeconds = Act06HMix.restSeconds;
        } else if (act07[0]) {
            prevTitle = Act07HMix.title06;
            title = Act07HMix.title07;
            description = Act07HMix.desc07;
            gifUrl = Act07HMix.gifUrl07;
            videoUrl = Act07HMix.videoUrl07;
            pauseSeconds = Act07HMix.restSeconds;
        } else if (act08[0]) {
            prevTitle = Act08HMix.title06;
            title = Act08HMix.title07;
            description = Act08HMix.desc07;
            gifUrl = Act08HMix.gif07Url;
            videoUrl = Act08HMix.video07Url;
            pauseSeconds = Act08HMix.restSeconds;
        } else if (act09[0]) {
            prevTitle = Act09HMix.ex06Title;
            title = Act09HMix.ex07Title;
            description = Act09HMix.ex07Desc;
            gifUrl = Act09HMix.ex07Gif;
            videoUrl = Act09HMix.ex07Video;
            pauseSeconds = Act09HMix.restSeconds;
        } else if (act10[0]) {
            prevTitle = Act10HMix.title06;
            title = Act10HMix.title07;
            description = Act10HMix.desc07;
            gifUrl = Act10HMix.gif07;
            videoUrl = Act10HMix.video07;
            pauseSeconds = Act10HMix.restSeconds;
        }
        // Final copies so the info listener can capture the values chosen above.
        final String p = title, q = description, r = gifUrl, s = videoUrl;

        //------------------Info------------------
        TextView header = view.findViewById(R.id.titulo);
        // The header shows the exercise that follows the rest, not the one just finished.
        header.setText(title);

        //------------------GIF------------------
        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        //------------------Info------------------
        ImageView ejercicio7 = view.findViewById(R.id.ejer7);
        // SRC_IN keeps only the icon's shape and paints it in the dark red color.
        ejercicio7.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        ejercicio7.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // Raw pixels, not dp. Set before the first layout pass, so no further layout request is
        // needed here.
        ejercicio7.getLayoutParams().height = 100;
        LinearLayout info = view.findViewById(R.id.info);
        // The listener reads the final copies p, q, r and s, not the fields, so the detail screen
        // gets exactly the values chosen for this routine.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen stops the countdown. It only runs again after the
                // continue button is pressed.
                interrupted = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);

            }
        });

        //------------------Pause------------------
        TextView txtpausa = view.findViewById(R.id.textPausa);
        // The pause label always shows the same string resource, whatever routine is selected.
        txtpausa.setText(R.string.preparate);

        //------------------Timer------------------
        {
            // Default preferences, separate from the "Workout" file above, hold the "voz" voice
            // and "pito" beep switches read by every listener and callback.
            prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Throws NumberFormatException unless pauseSeconds holds a plain decimal integer.
            // Because pauseSeconds is static, a value left by an earlier instance is used when no
            // routine flag is set.
            totalSeconds = Integer.parseInt(pauseSeconds);
            progressBar = view.findViewById(R.id.progressBar);
            // Flipped so the bar fills from the opposite end.
            progressBar.setRotation(180);
            timerText = view.findViewById(R.id.timer);
            // One speaker per created view; every spoken prompt in this fragment goes through it.
            speaker = new TextToSpeaker();
            speaker.init(getContext());
            // Product of two ints, widened to long only after multiplying; 30 s gives 30000 ms.
            final long startTime = totalSeconds * 1000;
            ImageView pausaa = view.findViewById(R.id.pausa);
            pausaa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pause only sets the flag; the countdown ends at its next tick, and
                    // remainingMillis keeps the time to resume from.
                    interrupted = true;
                    // Voice prompts default to on when the "voz" key was never stored.
                    if (prefs.getBoolean("voz", true)) {

                        String explanation = getResources().getString(R.string.sn_pause);
                        speaker.speak(explanation);

                    }
                }
            });
            // Back and next raise both flags before replacing, so the running countdown cannot
            // also replace the fragment when it next ticks or finishes.
            ImageView atras = view.findViewById(R.id.left);
            atras.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interrupted = true;
                    navigating = true;
                    if (prefs.getBoolean("voz", true)) {
                        speaker.speak(prevTitle);
                    }
                    // Going back opens the exercise handled by TimedExerciseFragmentA. Next and
                    // countdown end both go to TimedExerciseFragmentB.
                    replaceFragment(new TimedExerciseFragmentA());
                }
            });
            ImageView siguiente = view.findViewById(R.id.right);
            siguiente.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interrupted = true;
                    navigating = true;
                    if (prefs.getBoolean("voz", true)) {
                        speaker.speak(title);
                    }
                    replaceFragment(new TimedExerciseFragmentB());
                }
            });
            // Continue is the only way to clear the flags. Any pause, trip to the info screen or
            // onPause therefore keeps the timer stopped until it is pressed.
            final ImageView continuar = view.findViewById(R.id.continuar);
            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (prefs.getBoolean("voz", true)) {

                        String explanation = getResources().getString(R.string.sn_weiter);
                        speaker.speak(explanation);

                    }
                    // Both flags must be cleared before the new countdown starts, or its first
                    // tick would cancel it at once.
                    interrupted = false;
                    navigating = false;
                    // Resume the countdown from where it was stopped
                    if (countdown != null) {
                        countdown.cancel();
                    }
                    // The new countdown starts from remainingMillis, but progress is still
                    // measured against totalSeconds. For example, with a 30 s rest paused at 12000
                    // ms, the first resumed tick shows "12" and a bar at 40.
                    countdown = new TickCountdown(remainingMillis, 100) {
                        @Override
                        public void onFinish() {
                            // The same guard as the first countdown: a timer stopped by a flag
                            // never beeps, speaks or navigates.
                            if (interrupted || navigating) return;
                            if (prefs.getBoolean("pito", true)) {
                                AlertSound.playAlert(getContext());
                            }
                            if (prefs.getBoolean("voz", true)) {
                                speaker.speak(title);
                            }
                            progressBar.setProgress(0);
                            // This mirrors the first countdown's finish, so both the original and
                            // the resumed timer end on the same next screen.
                            replaceFragment(new TimedExerciseFragmentB());
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (interrupted || navigating) {
                                cancel();
                            } else {
                                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                // Progress is the share of the rest period still left, in percent:
                                // 30 s total with 15000 ms left gives 15000 / 300 = 50. Together
                                // with the 180° rotation the bar drains as time runs out.
                                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                                progressBar.setProgress(progress);
                                remainingMillis = millisUntilFinished;
                            }
                        }
                    };
                    countdown.start();
                }
            });
            {
                // The first countdown runs the full rest length as soon as the view is created,
                // ticking every 100 ms. The cast only makes the interval a long, so its value
                // stays 100.
                countdown = new TickCountdown(startTime, (long) (100)) {
                    @Override
                    public void onFinish() {
                        if (interrupted || navigating) return;
                        // The beep defaults to on when "pito" was never stored. The alert plays
                        // before the title is spoken.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        // The last tick can leave a value above zero, so the bar is emptied before
                        // leaving.
                        progressBar.setProgress(0);
                        replaceFragment(new TimedExerciseFragmentB());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pause, back, next, the info screen and U0 only raise flags, so a running
                        // countdown cancels on its next tick (at most 100 ms later).
                        // remainingMillis is updated only while running, so it keeps the last
                        // value seen before the stop.
                        if (interrupted || navigating) {
                            cancel();
                        } else {
                            // Integer division truncates, so 2900 ms shows "2".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same percentage as the resumed timer: 30 s total with 15000 ms left
                            // gives 50.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                // Started before the view is returned, so the rest period begins counting while
                // the fragment is still being attached.
                countdown.start();

            }

        }

        //------------------Layout------------------
        return view;
    }

    /**
     * Nothing in onStart clears the flag again. After the fragment returns to the foreground, the
     * timer stays stopped until continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops any running countdown at its next tick so it cannot replace the fragment
        // afterwards.
        interrupted = true;
    }

    /**
     * onStart and onStop only call through to Fragment and add no behavior of their own.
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
     * Used by the buttons and the countdowns to put the next screen into R.id.content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        // getParentFragmentManager is the manager that holds this fragment, so replace removes
        // this fragment from R.id.content_main and shows the new one there.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit is asynchronous; the swap happens on a later main-thread pass, which is why the
        // flags, not the commit, keep the countdown from acting again.
        transaction.commit();
    }
}

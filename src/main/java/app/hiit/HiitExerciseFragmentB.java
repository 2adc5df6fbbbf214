/*
 * Runs the next timed step of the same HIIT sequence, using the selected workout's fifth exercise.
 * Flags in the "Workout" preferences choose the workout; its title, description, animation, video
 * and length are loaded. A 100 ms tick countdown drives the timer text and progress bar. Pause,
 * resume, info and the previous and next buttons share the paused and skip flags and the
 * remaining-time field. On a natural finish it alerts, speaks the sixth exercise's title and swaps
 * in RestFragment5, while previous leads back to RestFragment4.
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

import app.workout.pause2.RestFragment4;
import app.workout.pause2.RestFragment5;
import com.bumptech.glide.Glide;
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

/**
 * Screen for one timed step of a HIIT mix: it shows the exercise5 entries of the selected workout,
 * counts down its duration, then moves on to RestFragment5.
 */
public class HiitExerciseFragmentB extends Fragment {
    /**
     * Default preferences whose "pito" and "voz" switches, on when absent, gate the alert sound
     * and voice.
     */
    private SharedPreferences prefs;
    /**
     * Null until created at the end of onCreateView; only clicks and finishes call speak.
     */
    private TextToSpeaker speaker = null;
    /**
     * Both flags stop the timer at its next tick and make onFinish skip navigation; continue is
     * the only place that clears them.
     */
    private boolean paused = false, skip = false;
    /**
     * Milliseconds, not seconds: the remaining time from the last tick, 0 before any tick, used as
     * the resume length.
     */
    private long countSecondsLeft = 0;
    /**
     * nameSound is the sixth exercise's title, announced when moving on.
     */
    String title, description, gif, video, nameSound;
    private TextView timer;
    private ProgressBar progressBar;
    /**
     * Step length in seconds as text; static, so it keeps the last value any instance set.
     */
    public static String duration;
    private GifImageView gifImageView;
    /**
     * Full step length; also the base of the progress value after a resume.
     */
    private int totalDurationSeconds;
    /**
     * Current timer, replaced on each continue press.
     */
    private TickCountdown countdown;
    /**
     * Builds the view, picks the exercise data, wires every button, then starts the countdown
     * immediately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // A missing act01 key reads as true, so workout 1 is the fallback; the other keys read as
        // false. Only index 0 of each array is used.
        boolean act01A[] = {preferences.getBoolean("act01", true)};
        boolean act02A[] = {preferences.getBoolean("act02", false)};
        boolean act03A[] = {preferences.getBoolean("act03", false)};
        boolean act04A[] = {preferences.getBoolean("act04", false)};
        boolean act05A[] = {preferences.getBoolean("act05", false)};
        boolean act06A[] = {preferences.getBoolean("act06", false)};
        boolean act07A[] = {preferences.getBoolean("act07", false)};
        boolean act08A[] = {preferences.getBoolean("act08", false)};
        boolean act09A[] = {preferences.getBoolean("act09", false)};
        boolean act10A[] = {preferences.getBoolean("act10", false)};
        boolean[] fragments = {
                act01A[0], act02A[0], act03A[0], act04A[0], act05A[0], act06A[0],
                act07A[0], act08A[0], act09A[0],act10A[0]
        };
        // Take the exercise data of the first selected workout
        for (boolean fragment : fragments) {
            // Finding any set flag triggers the chain, which takes the first set flag in the same
            // order. Example: act02 and act09 set, so the loop stops at index 1 and Act02HMix is
            // loaded. With none set, nothing is assigned and duration keeps its previous value.
            if (fragment) {
                if (act01A[0]) {
                    title = Act01HMix.exercise5Title;
                    description = Act01HMix.exercise5Desc;
                    gif = Act01HMix.exercise5Gif;
                    video = Act01HMix.exercise5Video;
                    // Title of the exercise after this one, used in forward announcements.
                    nameSound = Act01HMix.exercise6Title;
                    duration = Act01HMix.exerciseSeconds;
                } else if (act02A[0]) {
                    title = Act02HMix.exerciseTitle5;
                    description = Act02HMix.exerciseDesc5;
                    gif = Act02HMix.exerciseGif05;
                    video = Act02HMix.exerciseVideo05;
                    nameSound = Act02HMix.exerciseTitle6;
                    duration = Act02HMix.exerciseSeconds;
                } else if (act03A[0]) {
                    title = Act03HMix.exercise5Title;
                    description = Act03HMix.exercise5Desc;
                    gif = Act03HMix.exercise5Gif;
                    video = Act03HMix.exercise5Video;
                    nameSound = Act03HMix.exercise6Title;
                    // Act03HMix names its length exerciseTime.
                    duration = Act03HMix.exerciseTime;
                } else if (act04A[0]) {
                    title = Act04HMix.exerciseTitle05;
                    description = Act04HMix.exerciseDesc05;
                    gif = Act04HMix.exerciseGif05;
                    video = Act04HMix.exerciseVideo05;
                    nameSound = Act04HMix.exerciseTitle06;
                    duration = Act04HMix.exerciseSeconds;
                } else if (act05A[0]) {
                    title = Act05HMix.exercise5Title;
                    description = Act05HMix.exercise5Desc;
                    gif = Act05HMix.exercise5Gif;
                    video = Act05HMix.exercise5Video;
                    nameSound = Act05HMix.exercise6Title;
                    duration = Act05HMix.exerciseSeconds;
                } else if (act06A[0]) {
                    title = Act06HMix.exercise05Title;
                    description = Act06HMix.exercise05Desc;
                    gif = Act06HMix.exercise05Gif;
                    video = Act06HMix.exercise05Video;
                    nameSound = Act06HMix.exercise06Title;
                    duration = Act06HMix.exerciseSeconds;
                } else if (act07A[0]) {
                    title = Act07HMix.title05;
                    description = Act07HMix.desc05;
                    gif = Act07HMix.gifUrl05;
                    video = Act07HMix.videoUrl05;
                    nameSound = Act07HMix.title06;
                    duration = Act07HMix.exerciseSeconds;
                } else if (act08A[0]) {
                    title = Act08HMix.title05;
                    description = Act08HMix.desc05;
                    gif = Act08HMix.gif05Url;
                    video = Act08HMix.video05Url;
                    nameSound = Act08HMix.title06;
                    duration = Act08HMix.exerciseSeconds;
                } else if (act09A[0]) {
                    title = Act09HMix.ex05Title;
                    description = Act09HMix.ex05Desc;
                    gif = Act09HMix.ex05Gif;
                    video = Act09HMix.ex05Video;
                    nameSound = Act09HMix.ex06Title;
                    duration = Act09HMix.exerciseSeconds;
                }else if (act10A[0]) {
                    title = Act10HMix.title05;
                    description = Act10HMix.desc05;
                    gif = Act10HMix.gif05;
                    video = Act10HMix.video05;
                    nameSound = Act10HMix.title06;
                    duration = Act10HMix.exerciseSeconds;
                }

                // One match is enough; every later set flag would assign the same values again.
                break;
            }
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifImageView = view.findViewById(R.id.gifImageView);
        // The load is bound to this fragment's lifecycle through Glide.with(this).
        Glide.with(this).load(gif).into(gifImageView);

        // Captured by the info listener below.
        final String nombreEjercicio = title;
        final String descripcionEjercicio = description;
        final String urlGif = gif;
        final String urlVideo = video;

        // The ejer5 marker gets the ic_tool_8 icon and a height of 100 pixels.
        ImageView ejercicio2 = view.findViewById(R.id.ejer5);
        ejercicio2.setImageResource(R.drawable.ic_tool_8);
        ejercicio2.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the timer at its next tick while the detail activity is shown; time left
                // stays in countSecondsLeft.
                paused = true;

                // Extras use the keys titulo, desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", nombreEjercicio);
                intent.putExtra("desc", descripcionEjercicio);
                intent.putExtra("gif", urlGif);
                intent.putExtra("video", urlVideo);

                startActivity(intent);
            }
        });

        // Set before any click is possible; the listeners read it lazily.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Needs a decimal integer string in duration; anything else makes parseInt throw
        // NumberFormatException.
        totalDurationSeconds = Integer.parseInt(duration);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skip = false;

                // Resume from the time left when paused
                long totalMillis = countSecondsLeft;
                // Keeps the same 100 ms tick as the first timer.
                long intervalMillis = 100;

                // Only one timer may run; the old one is cancelled before its replacement starts.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(totalMillis, intervalMillis) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skip) {
                            cancel();
                        } else {
                            HiitExerciseFragmentB.this.timer.setText(String.valueOf(millisUntilFinished / 1000));

                            // Integer percentage of the full step: with 40 s the divisor is 400,
                            // so 40000 ms gives 100, 10000 gives 25 and 399 gives 0.
                            int progress = (int) (millisUntilFinished / (totalDurationSeconds * 10));
                            progressBar.setProgress(progress);

                            countSecondsLeft = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // After a pause or jump the finish is ignored, so the screen is not
                        // replaced twice.
                        if (paused || skip) return;
                        progressBar.setProgress(0);

                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String msg = getResources().getString(R.string.pausa) + nameSound;
                            speaker.speak(msg);
                        }

                        // Finishing goes to the same rest screen as the next button.
                        showFragment(new RestFragment5());
                    }
                };
                countdown.start();

                // The resume cue follows the timer start.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }

                // Only the flag is set; the timer cancels itself within one tick and keeps its
                // last remaining time.
                paused = true;
            }
        });

        ImageView anterior = view.findViewById(R.id.left);
        anterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the timer and blocking its finish before leaving.
                paused = true;
                skip = true;

                if (prefs.getBoolean("voz", true)) {
                    // Going back names the current exercise and returns to the pause before it
                    // (RestFragment4).
                    String msg = getResources().getString(R.string.pausa) + title;
                    speaker.speak(msg);
                }

                showFragment(new RestFragment4());
            }
        });

        ImageView siguiente = view.findViewById(R.id.right);
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stop as previous, but forward to RestFragment5 naming the sixth exercise.
                paused = true;
                skip = true;

                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.pausa) + nameSound;
                    speaker.speak(msg);
                }

                showFragment(new RestFragment5());
            }
        });

        progressBar =  view.findViewById(R.id.progressBar);
        // The 180 degree rotation makes the bar draw from the other end.
        progressBar.setRotation(180);
        timer = view.findViewById(R.id.timer);

        // Constructed after the listeners; none of them speaks before a click, so it is set by
        // then.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // 40 s becomes 40000 ms; the int product is widened to long.
        long totalMillis = totalDurationSeconds * 1000;
        long intervalMillis = 100;

        // Mirrors the timer built by continue; tick and finish changes must be applied to both.
        countdown = new TickCountdown(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skip) {
                    cancel();
                } else {
                    HiitExerciseFragmentB.this.timer.setText(String.valueOf(millisUntilFinished / 1000));

                    int progress = (int) (millisUntilFinished / (totalDurationSeconds * 10));
                    progressBar.setProgress(progress);

                    countSecondsLeft = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skip) return;
                progressBar.setProgress(0);

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.pausa) + nameSound;
                    speaker.speak(msg);
                }

                showFragment(new RestFragment5());
            }
        };
        // onTick relies on timer and progressBar, assigned just above.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Backgrounding stops the countdown at its next tick; the user resumes with continue.
        super.onPause();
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
     * Swaps the fragment in content_main through the parent fragment manager; commit queues the
     * change instead of applying it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

/*
 * Runs the rest pause between the exercise named by prevTitle and the one named by title, for
 * whichever workout set is flagged in the "Workout" preferences. It shows a countdown with a text
 * timer and a progress bar, then moves on to the timer screen. onCreateView picks the exercise
 * data, wires the buttons and starts a TickCountdown that ticks every 100 ms. The paused and
 * skipping flags are shared by the buttons, onPause and the countdown callbacks: raising either
 * one makes the countdown cancel itself on its next tick. remainingMillis keeps the last shown
 * time so the continue button can build a fresh countdown from there, and every exit goes through
 * navigateTo.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.hiit.ExerciseFragment;
import app.hiit.ExerciseTimerFragmentA;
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

public class RestFragment2 extends Fragment {

    /**
     * Created and initialised in onCreateView before any button can use it, and shared by all
     * spoken prompts and by both onFinish handlers.
     */
    private TextToSpeaker speaker = null;
    /**
     * Raised by the pause, info and skip buttons and by onPause, and cleared only by continue.
     * While it is true, a tick cancels its countdown and onFinish returns at once.
     */
    private boolean paused = false;
    /**
     * Raised only by the two skip buttons and cleared by continue. Ticks and onFinish treat it
     * exactly like paused.
     */
    private boolean skipping = false;
    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    /**
     * Parsed once from pauseSeconds and used as the base of the progress scale by both countdowns,
     * including a resumed one.
     */
    private int totalSeconds;
    /**
     * Written only by ticks that run while neither flag is set, so it holds the last value shown.
     * It stays 0 if continue is pressed before the first tick has run.
     */
    private long remainingMillis = 0;
    /**
     * This is static, so the value is shared by every instance and survives after this fragment is
     * gone.
     */
    public static String pauseSeconds;
    /**
     * These four and prevTitle are filled from the selected workout set. They stay null if no act
     * flag is true.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private GifImageView gifView;
    /**
     * Spoken only by the back button.
     */
    String prevTitle;
    /**
     * The countdown that is running. Continue cancels it before replacing it, so only one
     * countdown updates the timer views at a time.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The layout must contain every id looked up below, or findViewById returns null and the
        // following call fails.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        //variables para saber qué actividad está activa
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first enabled flag wins, checked from act01 to act10. act01 defaults to true and the
        // rest to false, so a missing key selects the first set.
        boolean[] act01 = new boolean[]{sharedPreferences.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{sharedPreferences.getBoolean("act10", false)};

        // Each branch reads the same five values from a different set class, and the field names
        // differ per class, so a new set needs its own branch here.
        if (act01[0]) {
            prevTitle = Act01HMix.exercise1Title;
            title = Act01HMix.exercise2Title;
            description = Act01HMix.exercise2Desc;
            gifUrl = Act01HMix.exercise2Gif;
            videoUrl = Act01HMix.exercise2Video;
            pauseSeconds = Act01HMix.restSeconds;
        }else if (act02[0]) {
            prevTitle = Act02HMix.exerciseTitle1;
            title = Act02HMix.exerciseTitle2;
            description = Act02HMix.exerciseDesc2;
            gifUrl = Act02HMix.exerciseGif02;
            videoUrl = Act02HMix.exerciseVideo02;
            pauseSeconds = Act02HMix.restSeconds;
        }else if (act03[0]) {
            prevTitle = Act03HMix.exercise1Title;
            title = Act03HMix.exercise2Title;
            description = Act03HMix.exercise2Desc;
            gifUrl = Act03HMix.exercise2Gif;
            videoUrl = Act03HMix.exercise2Video;
            pauseSeconds = Act03HMix.restTime;
        }else if (act04[0]) {
            prevTitle = Act04HMix.exerciseTitle01;
            title = Act04HMix.exerciseTitle02;
            description = Act04HMix.exerciseDesc02;
            gifUrl = Act04HMix.exerciseGif02;
            videoUrl = Act04HMix.exerciseVideo02;
            pauseSeconds = Act04HMix.restSeconds;
        }else if (act05[0]) {
            prevTitle = Act05HMix.exercise1Title;
            title = Act05HMix.exercise2Title;
            description = Act05HMix.exercise2Desc;
            gifUrl = Act05HMix.exercise2Gif;
            videoUrl = Act05HMix.exercise2Video;
            pauseSeconds = Act05HMix.restSeconds;
        }else if (act06[0]) {
            prevTitle = Act06HMix.exercise01Title;
            title = Act06HMix.exercise02Title;
            description = Act06HMix.exercise02Desc;
            gifUrl = Act06HMix.exercise02Gif;
            videoUrl = Act06HMix.exercise02Video;
            pauseSeconds = Act06HMix.restSeconds;
        }else if (act07[0]) {
            prevTitle = Act07HMix.title01;
            title = Act07HMix.title02;
            description = Act07HMix.desc02;
            gifUrl = Act07HMix.gifUrl02;
            videoUrl = Act07HMix.videoUrl02;
            pauseSeconds = Act07HMix.restSeconds;
        }else if (act08[0]) {
            prevTitle = Act08HMix.title01;
            title = Act08HMix.title02;
            description = Act08HMix.desc02;
            gifUrl = Act08HMix.gif02Url;
            videoUrl = Act08HMix.video02Url;
            pauseSeconds = Act08HMix.restSeconds;
        }else if (act09[0]) {
            prevTitle = Act09HMix.ex01Title;
            title = Act09HMix.ex02Title;
            description = Act09HMix.ex02Desc;
            gifUrl = Act09HMix.ex02Gif;
            videoUrl = Act09HMix.ex02Video;
            pauseSeconds = Act09HMix.restSeconds;
        }else if (act10[0]) {
            prevTitle = Act10HMix.title01;
            title = Act10HMix.title02;
            description = Act10HMix.desc02;
            gifUrl = Act10HMix.gif02;
            videoUrl = Act10HMix.video02;
            pauseSeconds = Act10HMix.restSeconds;
        }

        ((TextView) rootView.findViewById(R.id.titulo)).setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // with(this) ties the Glide request to this fragment's lifecycle, and the image is loaded
        // asynchronously into gifView.
        com.bumptech.glide.Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        ImageView exerciseIcon = rootView.findViewById(R.id.ejer2);
        exerciseIcon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colours with the red tint.
        exerciseIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout param sizes are in pixels, so this height does not scale with screen density.
        exerciseIcon.getLayoutParams().height = 100;

        // These locals fix the values chosen above for the info listener, which passes them to the
        // detail screen.
        final String desc = description;
        final String gif = gifUrl;
        final String vid = videoUrl;
        final String titulo = title;

        rootView.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This stops the countdown while the detail screen is open. Only the continue
                // button clears the flag and restarts it.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", vid);
                startActivity(intent);
            }
        });

        TextView textView = rootView.findViewById(R.id.textPausa);
        textView.setText(R.string.preparate);

        // This is the app's default preference file, separate from the "Workout" file read above.
        // It holds the voz and pito switches that every handler checks.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // If no flag is set, pauseSeconds keeps whatever an earlier instance stored, since it is
        // static. A null or non-numeric value makes parseInt throw NumberFormatException.
        totalSeconds = Integer.parseInt(pauseSeconds);

        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is rotated half a turn, so its fill is drawn from the opposite end.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // init runs before any button or countdown callback can call speak.
        speaker.init(getContext());

        // The multiplication is done in int before widening to long. For example, 30 seconds gives
        // 30000 ms.
        long millisInFuture = totalSeconds * 1000;

        // Pause only raises the flag and speaks a prompt. The countdown stops on its next tick,
        // and continue resumes it from remainingMillis.
        rootView.findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Speech is on unless the "voz" preference is false, and the same default is used
                // everywhere in this class.
                if (prefs.getBoolean("voz",true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
            }
        });

        rootView.findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Setting skipping stops this pause's countdown before the next screen is shown,
                // so its onFinish cannot navigate a second time.
                skipping = true;
                // Going back announces prevTitle, while going forward announces title.
                if (prefs.getBoolean("voz",true)) { speaker.speak(prevTitle); }
                // The flags are set before the transaction, so neither countdown can start a
                // second navigation once this screen is being replaced.
                navigateTo(new ExerciseFragment());
            }
        });

        // Forward ends the pause early and opens the same screen that onFinish opens when the time
        // runs out.
        rootView.findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz",true)) {speaker.speak(title); }
                navigateTo(new ExerciseTimerFragmentA());
            }
        });

        // Continue serves both the pause button and a return from the detail screen, because both
        // of them only raise paused.
        rootView.findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz",true)) { String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
                // Both flags are cleared before the new countdown is built. Otherwise its first
                // tick would see a raised flag and cancel it.
                paused = false;
                skipping = false;

                // resume the countdown from where it was stopped
                final long resumeMillis = remainingMillis;
                // Cancelling the old countdown first means a repeated continue press never leaves
                // two countdowns writing the timer and the bar.
                if (countdown != null) {
                    countdown.cancel();
                }
                // totalSeconds stays the scale base, so the bar continues from its old level
                // rather than refilling. With 30 seconds and 12400 ms left, 12400 / 300 gives 41.
                countdown = new TickCountdown(resumeMillis ,100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            // Seconds are truncated, so 2999 ms shows as "2".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // This gives a 0–100 scale. For example, with totalSeconds 30 the
                            // divisor is 300, so 15000 ms left gives 50. totalSeconds must not be
                            // zero, or this long division throws ArithmeticException.
                            int percentRemaining = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(percentRemaining);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends while either flag is raised neither plays the
                        // alert nor navigates.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz",true)) {speaker.speak(title); }
                        // The bar is set to zero explicitly, because the last tick can leave a
                        // small value.
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseTimerFragmentA());
                    }
                };
                countdown.start();

            }
        });

        // The first countdown covers the full pause and uses the same flag rules as the resumed
        // one built by continue.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing never stops the countdown directly. It cancels itself on its next tick,
                // up to 100 ms later, and remainingMillis keeps the last shown value.
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same 0–100 scale as in the resumed countdown. With 30 seconds, 30000 ms left
                    // gives 100.
                    int percentRemaining = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(percentRemaining);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                // The alert sound plays unless the "pito" preference is false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz",true)) {speaker.speak(title); }
                progressBar.setProgress(0);
                navigateTo(new ExerciseTimerFragmentA());

            }
        };
        countdown.start();
        return rootView;
    }
    @Override
    public void onPause() {
        super.onPause();
        // This makes any running countdown cancel itself on its next tick. Only the continue
        // button clears it.
        paused=true;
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
     * Both skip buttons and both countdown finish handlers call this.
     */
    public void navigateTo(Fragment fragment) {
        // getParentFragmentManager is the manager that holds this fragment, so the new fragment
        // takes this one's place in R.id.content_main.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if called after the activity has saved its state.
        ft.commit();
    }

}

/*
 * Runs the rest break that leads into exercise 12 of whichever workout is flagged in the "Workout"
 * preferences. onCreateView copies that workout's exercise-12 data, the exercise-11 title and the
 * rest length from static fields of the matching workout class. It then fills the shared pause
 * layout and starts a TickCountdown that ticks every 100 ms. The buttons, onPause and the timers
 * all share the paused and skipped fields: the buttons and onPause only set them, and a timer
 * cancels itself when it sees either one. Running out of time, next and prev all leave through
 * replaceFragment, which swaps the content_main container.
 */
package app.pause2;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import exercise4.ExerciseFragment3;
import exercise4.ExerciseTimerFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class RestFragment3 extends Fragment {
    // Rest length in seconds; static, so it keeps the last value when no workout flag is set
    public static String duration;
    /**
     * Rest length in whole seconds, parsed from duration. It also serves as the divisor in the
     * progress formula.
     */
    private int seconds;
    /**
     * Shows the whole seconds left. Whichever countdown is currently running writes to it on every
     * tick.
     */
    private TextView timerText;
    /**
     * Default shared preferences, assigned in onCreateView. The listeners and finish callbacks
     * read the "voz" and "pito" switches from it each time they fire.
     */
    private SharedPreferences prefs;
    /**
     * Set by the workout branch in onCreateView. If no flag is true, they stay at their default
     * null for this instance and are passed on as they are.
     */
    String title, gifUrl, description, videoUrl;
    /**
     * Target of the Glide load of gifUrl.
     */
    private GifImageView gifView;
    /**
     * Created in onCreateView. Every spoken prompt from the buttons and from onFinish goes through
     * this one instance.
     */
    private TextToSpeaker voice = null;
    /**
     * Title of exercise 11. Only the prev button speaks it.
     */
    String previousTitle;

    /**
     * Bar showing the share of the rest that is left. Both timers write it on each tick.
     */
    private ProgressBar progressBar;
    /**
     * Set by info, pause, prev, next and onPause, and cleared only by play. While it is true, the
     * next tick of a running timer cancels that timer.
     */
    private boolean paused = false;
    /**
     * Set only by prev and next. Like paused, it makes onFinish return at once, so a timer still
     * finishing after a navigation cannot trigger a second replace.
     */
    private boolean skipped = false;
    /**
     * Remains 0 until the first tick runs.
     */
    private long remainingMillis = 0;
    /**
     * The most recent timer. Play cancels the one held here before storing a replacement.
     */
    private TickCountdown countDown;

    /**
     * All state is built in onCreateView. Nothing is passed in through arguments.
     */
    public RestFragment3() {
        // Required empty public constructor
    }

    /**
     * Loads the rest screen that comes before exercise 12 of the chosen workout. It wires the
     * info, pause, previous, next and play buttons, then starts the rest countdown.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // One boolean per workout, keyed act01 to act18, in the private preferences file
        // "Workout".
        SharedPreferences sp = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no saved flags the first workout is shown.
        boolean[] Act01 = {sp.getBoolean("act01", true)};
        // Each flag sits in a one-element array, and only element 0 is ever read below.
        boolean[] Act02 = {sp.getBoolean("act02", false)};
        boolean[] Act03 = {sp.getBoolean("act03", false)};
        boolean[] Act04 = {sp.getBoolean("act04", false)};
        boolean[] Act05 = {sp.getBoolean("act05", false)};
        boolean[] Act06 = {sp.getBoolean("act06", false)};
        boolean[] Act07 = {sp.getBoolean("act07", false)};
        boolean[] Act08 = {sp.getBoolean("act08", false)};
        boolean[] Act09 = {sp.getBoolean("act09", false)};
        boolean[] Act10 = {sp.getBoolean("act10", false)};
        boolean[] Act11 = {sp.getBoolean("act11", false)};
        boolean[] Act12 = {sp.getBoolean("act12", false)};
        boolean[] Act13 = {sp.getBoolean("act13", false)};
        boolean[] Act14 = {sp.getBoolean("act14", false)};
        boolean[] Act15 = {sp.getBoolean("act15", false)};
        boolean[] Act16 = {sp.getBoolean("act16", false)};
        boolean[] Act17 = {sp.getBoolean("act17", false)};
        boolean[] Act18 = {sp.getBoolean("act18", false)};

        // The first set flag wins. If several flags are true, the later ones are ignored.
        if (Act01[0]) {
            // Every branch fills the same six values. Only the static field names differ between
            // workout classes; for example, the rest length is restSecs, restSeconds or restTime
            // depending on the class.
            title = Act01WMix.exercise12Title;
            description = Act01WMix.exercise12Desc;
            gifUrl = Act01WMix.exercise12Gif;
            videoUrl = Act01WMix.exercise12Video;
            duration = Act01WMix.restSecs;
            previousTitle = Act01WMix.exercise11Title;
        } else if (Act02[0]) {
            // Act02WMix uses short names: title12, desc12, gif12, video12 and title11.
            title = Act02WMix.title12;
            description = Act02WMix.desc12;
            gifUrl = Act02WMix.gif12;
            videoUrl = Act02WMix.video12;
            duration = Act02WMix.restSeconds;
            previousTitle = Act02WMix.title11;
        } else if (Act03[0]) {
            title = Act03WMix.title12;
            description = Act03WMix.desc12;
            gifUrl = Act03WMix.gif12;
            videoUrl = Act03WMix.video12;
            duration = Act03WMix.restSeconds;
            previousTitle = Act03WMix.title11;
        } else if (Act04[0]) {
            // Act04WMix uses the exerciseTitle12 and exerciseGif12 form of names.
            title = Act04WMix.exerciseTitle12;
            description = Act04WMix.exerciseDesc12;
            gifUrl = Act04WMix.exerciseGif12;
            videoUrl = Act04WMix.exerciseVideo12;
            duration = Act04WMix.restSeconds;
            previousTitle = Act04WMix.exerciseTitle11;
        } else if (Act05[0]) {
            title = Act05WMix.title12;
            description = Act05WMix.desc12;
            gifUrl = Act05WMix.gif12;
            videoUrl = Act05WMix.video12;
            duration = Act05WMix.restSecs;
            previousTitle = Act05WMix.title11;
        } else if (Act06[0]) {
            title = Act06WMix.exercise12Title;
            description = Act06WMix.exercise12Desc;
            gifUrl = Act06WMix.exercise12Gif;
            videoUrl = Act06WMix.exercise12Video;
            duration = Act06WMix.restSeconds;
            previousTitle = Act06WMix.exercise11Title;
        } else if (Act07[0]) {
            title = Act07WMix.title12Alt;
            description = Act07WMix.title12Alt;
            gifUrl = Act07WMix.gif12;
            videoUrl = Act07WMix.video12;
            duration = Act07WMix.restSecs;
            previousTitle = Act07WMix.title11;
        } else if (Act08[0]) {
            title = Act08WMix.title12;
            description = Act08WMix.desc12;
            gifUrl = Act08WMix.gif12;
            videoUrl = Act08WMix.video12;
            duration = Act08WMix.restSeconds;
            previousTitle = Act08WMix.title11;
        } else if (Act09[0]) {
            title = Act09WMix.title12;
            description = Act09WMix.desc12;
            gifUrl = Act09WMix.gif12;
            videoUrl = Act09WMix.video12;
            duration = Act09WMix.restSecs;
            previousTitle = Act09WMix.title11;
        } else if (Act10[0]) {
            title = Act10WMix.exerciseTitle12;
            description = Act10WMix.exerciseDesc12;
            gifUrl = Act10WMix.exerciseGif12;
            videoUrl = Act10WMix.exerciseVideo12;
            duration = Act10WMix.restSecs;
            previousTitle = Act10WMix.exerciseTitle11;
        } else if (Act11[0]) {
            title = Act11WMix.exercise12Title;
            description = Act11WMix.exercise12Desc;
            gifUrl = Act11WMix.exercise12Gif;
            videoUrl = Act11WMix.exercise12Video;
            // Act11WMix keeps its rest length in restTime.
            duration = Act11WMix.restTime;
            previousTitle = Act11WMix.exercise11Title;
        } else if (Act12[0]) {
            title = Act12WMix.title12;
            description = Act12WMix.desc12;
            // Act12WMix and Act13WMix name the media fields gifUrl12 and videoUrl12.
            gifUrl = Act12WMix.gifUrl12;
            videoUrl = Act12WMix.videoUrl12;
            duration = Act12WMix.restSeconds;
            previousTitle = Act12WMix.title11;
        } else if (Act13[0]) {
            title = Act13WMix.title12;
            description = Act13WMix.desc12;
            gifUrl = Act13WMix.gifUrl12;
            videoUrl = Act13WMix.videoUrl12;
            duration = Act13WMix.restSecs;
            previousTitle = Act13WMix.title11;
        } else if (Act14[0]) {
            title = Act14WMix.exerciseTitle12;
            description = Act14WMix.exerciseDesc12;
            gifUrl = Act14WMix.exerciseGif12;
            videoUrl = Act14WMix.exerciseVideo12;
            duration = Act14WMix.restSecs;
            previousTitle = Act14WMix.exerciseTitle11;
        } else if (Act15[0]) {
            title = Act15WMix.exercise12Title;
            description = Act15WMix.exercise12Desc;
            gifUrl = Act15WMix.exercise12Gif;
            videoUrl = Act15WMix.exercise12Video;
            duration = Act15WMix.restSeconds;
            previousTitle = Act15WMix.exercise11Title;
        } else if (Act16[0]) {
            title = Act16WMix.title12;
            description = Act16WMix.desc12;
            gifUrl = Act16WMix.gif12;
            videoUrl = Act16WMix.video12;
            duration = Act16WMix.restSecs;
            previousTitle = Act16WMix.title11;
        } else if (Act17[0]) {
            title = Act17WMix.exercise12Title;
            description = Act17WMix.exercise12Desc;
            gifUrl = Act17WMix.exercise12Gif;
            videoUrl = Act17WMix.exercise12Video;
            duration = Act17WMix.restSeconds;
            previousTitle = Act17WMix.exercise11Title;
        } else if (Act18[0]) {
            // Act18WMix is the last flag checked. If act01 to act18 are all false, none of these
            // fields change.
            title = Act18WMix.exerciseTitle12;
            description = Act18WMix.exerciseDesc12;
            gifUrl = Act18WMix.exerciseGif12;
            videoUrl = Act18WMix.exerciseVideo12;
            duration = Act18WMix.restSeconds;
            previousTitle = Act18WMix.exerciseTitle11;
        }
        // Copied into final locals so the click listener can capture them. Title and description
        // are read from the fields when the click happens.
        final String gif = gifUrl;
        final String video = videoUrl;

        // titulo shows the title of the upcoming exercise 12.
        TextView titleView = rootView.findViewById(R.id.titulo);
        titleView.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide ties this load to the fragment's lifecycle through with(this).
        Glide.with(this).load(gifUrl).into(gifView);
        // Only the ejer12 image is restyled. It gets the exercises icon, and SRC_IN tinting keeps
        // the icon's shape while filling it with color_rojo_dark.
        ImageView ejercicios = rootView.findViewById(R.id.ejer12);
        ejercicios.setImageResource(R.drawable.ic_ejercicios);
        ejercicios.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        // The params object is changed in place. The inflated view is not attached yet, so the new
        // height takes effect at the first layout without a requestLayout call.
        ViewGroup.LayoutParams params = ejercicios.getLayoutParams();
        // Layout heights are in pixels, so this is 100 px, not 100 dp.
        params.height = 100;
        // Tapping info opens the detail activity for exercise 12.
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the countdown. After returning, the rest stays stopped
                // until play is pressed.
                paused = true;
                // title and description are read when the click happens, while gif and video come
                // from the copies made above.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });
        // Header text of the rest screen.
        TextView pausa = rootView.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);
        // Read after the listeners are created but before any of them can fire, so every click
        // sees a non-null prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws if duration is null or not a whole number. Because duration is static, with no
        // workout flag set it keeps the last value, or stays null if none was ever set.
        seconds = Integer.parseInt(duration);
        // The timers later write 0 to 100 here, according to the formula in onTick.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains from the opposite side.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        // Each view creation makes a new speaker. Button speech goes through this instance.
        voice = new TextToSpeaker();
        // Set up before any listener or timer can call speak.
        voice.init(getContext());
        // The product is computed in int before widening to long, so seconds must stay below
        // 2,147,484. For example, 30 s gives 30000 ms.
        long durationPauseFragment = seconds * 1000;

        // Pause keeps remainingMillis as it is, so play resumes from the last recorded tick.
        ImageView pause = rootView.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Voice prompts are on unless the "voz" preference has been saved as false.
                if (prefs.getBoolean("voz", true)) {
                    // Spoken to confirm the pause.
                    String mensaje = getResources().getString(R.string.sn_pause);
                    voice.speak(mensaje);
                }
            }
        });
        // The back button leaves the rest for the previous exercise screen.
        ImageView prev = rootView.findViewById(R.id.left);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Setting skipped as well keeps the old countdown from ticking after the fragment
                // is replaced. Only play clears it.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces exercise 11 before the switch.
                    voice.speak(previousTitle);
                }
                // Going back leads to ExerciseTimerFragment. Going forward, or letting the rest
                // run out, leads to ExerciseFragment3.
                Fragment fragment = new ExerciseTimerFragment();
                replaceFragment(fragment);
            }
        });
        // The forward button skips the rest of the break.
        ImageView next = rootView.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the upcoming exercise 12 before the switch.
                    voice.speak(title);
                }
                // This is the same destination as when the countdown ends on its own.
                Fragment fragment = new ExerciseFragment3();
                replaceFragment(fragment);
            }
        });
        // Play always builds a new timer from remainingMillis. Pressing it while a timer is
        // running cancels that timer and restarts from the last tick's value, so up to 100 ms is
        // counted again.
        ImageView play = rootView.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    // Spoken to confirm the resume.
                    String mensaje = getResources().getString(R.string.sn_weiter);
                    voice.speak(mensaje);
                }
                // Both flags are cleared before the new timer is created. Otherwise its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;
                // The countdown resumes from the last tick's value. If play is pressed before any
                // tick ran, this is 0 and the rest ends at once.
                long tiempo = remainingMillis;
                // Ticks every 100 ms, so the shown second and the bar update ten times a second.
                if (countDown != null) {
                    countDown.cancel();
                }
                // Its callbacks match those of the first timer, so any change to tick or finish
                // behaviour must be made in both.
                countDown = new TickCountdown(tiempo, 100) {
                    public void onTick(long millisUntilFinished) {
                        // Pause and skip stop the timers only through these flags. A timer stops at
                        // its next tick, up to 100 ms later.
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Integer division truncates, so 2999 ms left shows "2".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the rest still left, assuming a 0–100 bar: with seconds =
                            // 30 and 15000 ms left, 15000 / 300 = 50. Seconds must be above zero,
                            // or the division throws.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // Kept so that a later play can resume from this point.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    // Runs only when no pause or skip was seen. It beeps, announces exercise 12,
                    // zeroes the bar and moves on to ExerciseFragment3.
                    public void onFinish() {
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            // The beep is on unless "pito" has been saved as false.
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voice.speak(title);
                        }
                        // Ticks can stop above zero, because the value is truncated.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment3());
                    }
                };
                // Started last, once the flags and the remaining time are set.
                countDown.start();
            }
        });
        // The first timer counts the full rest length. For example, duration "20" gives 20000 ms,
        // about 200 ticks, and the bar starts near 20000 / 200 = 100.
        countDown = new TickCountdown(durationPauseFragment, 100) {
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same percent formula as the resumed timer, e.g. 30 s rest and 6000 ms left
                    // gives 6000 / 300 = 20.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            public void onFinish() {
                if (paused || skipped) return;
                // The alert sound is on unless "pito" has been saved as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces exercise 12 as the rest ends.
                    voice.speak(title);
                }
                // Clears the bar, since the last tick can leave it above zero.
                progressBar.setProgress(0);
                // Natural end of the rest. The forward button leads to the same place.
                replaceFragment(new ExerciseFragment3());

            }
        };
        // Started only after every view and listener it touches is set up.
        countDown.start();
        // Returned with the countdown already running.
        return rootView;
    }

    /**
     * Leaving the foreground comes through here, for example when the info button opens the detail
     * activity or the app goes to the background.
     */
    @Override
    public void onPause() {
        // The base call comes first, as Fragment requires.
        super.onPause();
        // Stops the running countdown once the fragment leaves the foreground. It does not restart
        // on resume; the user must press play.
        paused = true;
    }

    /**
     * Only calls super. The timer was already flagged to stop in onPause, which always runs before
     * onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only calls super. No timer is cancelled here directly; stopping relies on the paused flag
     * set earlier.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces whatever fills content_main in the parent's manager. commit() runs later, not at
     * once, and throws if the host has already saved its state.
     */
    public void replaceFragment(Fragment fragment) {
        // The fragment must still be attached, or getParentFragmentManager throws
        // IllegalStateException.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes every fragment in content_main, this one included, and then adds the
        // given one.
        transaction.replace(R.id.content_main, fragment);
        // No back-stack entry is added, so the system back button does not return to this rest
        // screen.
        transaction.commit();
    }
}

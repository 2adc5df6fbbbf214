/*
 * Runs the rest pause between two exercises of a mix workout. onCreateView picks one routine from
 * the "Workout" preference flags and copies that routine's texts, media links and rest time into
 * fields. It then fills the layout, wires the buttons and starts a countdown with a 100 ms tick.
 * The countdowns, the buttons and onPause share only the paused and navigating flags and
 * millisRestantes: a button sets a flag, the running countdown cancels itself when it sees it, and
 * the play button later builds a fresh countdown from millisRestantes. An unflagged finish or a
 * chevron tap leaves through openFragment, with voice and beep cues controlled by the default
 * preferences "voz" and "pito".
 */
package app.pause2;

import static android.content.Context.MODE_PRIVATE;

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
import exercise4.ExerciseFragment7;
import exercise4.WorkoutTimerFragment;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown between the fifth and sixth exercise of the selected mix workout. It counts
 * down the workout's rest time, then opens ExerciseFragment7.
 */
public class RestFragment8 extends Fragment {

    /**
     * Static, so it is shared by every instance and keeps the last value assigned. If no branch
     * below matches, the previous value is used.
     */
    public static String restSecsText;
    /**
     * Title of exercise 5 of the chosen routine. Only the left chevron uses it, speaking it when
     * going back.
     */
    String previousTitle;
    /**
     * Title of exercise 6. It is shown at the top, passed to the details screen, and spoken when
     * the rest ends or the right chevron is tapped.
     */
    String title;
    /**
     * Description, GIF link and video link of exercise 6. The GIF is loaded into gifView, and all
     * three are sent to the details screen.
     */
    String description, gifUrl, videoUrl;
    /**
     * Rest length in whole seconds, parsed from restSecsText. It sets the first countdown's length
     * and is the denominator of every progress percentage, so it is used even by countdowns
     * resumed from a shorter remainder.
     */
    private int pauseSeconds;
    /**
     * Created and initialised in onCreateView before the first countdown starts and before any
     * listener can call speak on it.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info and chevron buttons and by onPause, and cleared only by the play
     * button. While it is true, every tick cancels its countdown and onFinish returns without
     * leaving the screen.
     */
    private boolean paused = false;
    /**
     * Set only by the two chevrons, which change the screen themselves. A countdown that still
     * reaches onFinish sees it and does not open another fragment. Only play clears it.
     */
    private boolean navigating = false;
    /**
     * Remaining time from the last tick that was not cancelled. The play button resumes the
     * countdown from this value.
     */
    private long millisRestantes = 0L;
    /**
     * Default app preferences. The sound switches "voz" and "pito" are read from here each time a
     * cue could play, so a change in settings applies to the next cue.
     */
    private SharedPreferences prefs;
    private GifImageView gifView;
    /**
     * Receives the remaining percentage from each tick and 0 from an unflagged onFinish.
     */
    private ProgressBar progressBar;
    /**
     * Shows the remaining whole seconds. Integer division truncates, so 12400 ms shows as 12.
     */
    private TextView timerText;
    /**
     * Holds the most recent countdown. Play cancels the stored one before replacing it, so
     * repeated taps do not leave two timers writing to the same views.
     */
    private TickCountdown countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Routine selection lives in the "Workout" preferences file, which is separate from the
        // default preferences that hold the sound switches.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", MODE_PRIVATE);
        // Only act01 defaults to true, so with no stored flags the first branch (workout 1) is
        // taken. The flags are read once here, so preference changes made later do not affect this
        // screen.
        final boolean[] act01IsTaskCompleted = {sharedPreferences.getBoolean("act01", true)};
        // Every flag after act01 defaults to false, so a later routine is used only when its flag
        // was stored as true and every earlier flag is false.
        final boolean[] act02IsTaskCompleted = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03IsTaskCompleted = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04IsTaskCompleted = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05IsTaskCompleted = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06IsTaskCompleted = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07IsTaskCompleted = {sharedPreferences.getBoolean("act07", false)};
        final boolean[] act08IsTaskCompleted = {sharedPreferences.getBoolean("act08", false)};
        final boolean[] act09IsTaskCompleted = {sharedPreferences.getBoolean("act09", false)};
        final boolean[] act10IsTaskCompleted = {sharedPreferences.getBoolean("act10", false)};
        final boolean[] act11IsTaskCompleted = {sharedPreferences.getBoolean("act11", false)};
        final boolean[] act12IsTaskCompleted = {sharedPreferences.getBoolean("act12", false)};
        final boolean[] act13IsTaskCompleted = {sharedPreferences.getBoolean("act13", false)};
        final boolean[] act14IsTaskCompleted = {sharedPreferences.getBoolean("act14", false)};
        final boolean[] act15IsTaskCompleted = {sharedPreferences.getBoolean("act15", false)};
        final boolean[] act16IsTaskCompleted = {sharedPreferences.getBoolean("act16", false)};
        final boolean[] act17IsTaskCompleted = {sharedPreferences.getBoolean("act17", false)};
        final boolean[] act18IsTaskCompleted = {sharedPreferences.getBoolean("act18", false)};
        // Take the exercise data from the first workout flagged in preferences
        if (act01IsTaskCompleted[0]) {
            // Each branch copies the same six values: exercise 5's title, exercise 6's title,
            // description, GIF, video, and the routine's rest time. Only the field names differ
            // from one routine class to the next.
            previousTitle = Act01WMix.exercise5Title;
            title = Act01WMix.exercise6Title;
            description = Act01WMix.exercise6Desc;
            gifUrl = Act01WMix.exercise6Gif;
            videoUrl = Act01WMix.exercise6Video;
            restSecsText = Act01WMix.restSecs;
        } else if (act02IsTaskCompleted[0]) {
            previousTitle = Act02WMix.title5;
            title = Act02WMix.title6;
            description = Act02WMix.desc6;
            gifUrl = Act02WMix.gif6;
            videoUrl = Act02WMix.video6;
            restSecsText = Act02WMix.restSeconds;
        } else if (act03IsTaskCompleted[0]) {
            previousTitle = Act03WMix.title05;
            title = Act03WMix.title06;
            description = Act03WMix.desc06;
            gifUrl = Act03WMix.gif06;
            videoUrl = Act03WMix.video06;
            restSecsText = Act03WMix.restSeconds;
        } else if (act04IsTaskCompleted[0]) {
            previousTitle = Act04WMix.exerciseTitle05;
            title = Act04WMix.exerciseTitle06;
            description = Act04WMix.exerciseDesc06;
            gifUrl = Act04WMix.exerciseGif06;
            videoUrl = Act04WMix.exerciseVideo06;
            restSecsText = Act04WMix.restSeconds;
        } else if (act05IsTaskCompleted[0]) {
            previousTitle = Act05WMix.title05;
            title = Act05WMix.title06;
            description = Act05WMix.desc06;
            gifUrl = Act05WMix.gif06;
            videoUrl = Act05WMix.video06;
            restSecsText = Act05WMix.restSecs;
        } else if (act06IsTaskCompleted[0]) {
            previousTitle = Act06WMix.exercise05Title;
            title = Act06WMix.exercise06Title;
            description = Act06WMix.exercise06Desc;
            gifUrl = Act06WMix.exercise06Gif;
            videoUrl = Act06WMix.exercise06Video;
            restSecsText = Act06WMix.restSeconds;
        } else if (act07IsTaskCompleted[0]) {
            previousTitle = Act07WMix.title5;
            title = Act07WMix.title6;
            description = Act07WMix.desc6;
            gifUrl = Act07WMix.gif6;
            videoUrl = Act07WMix.video6;
            restSecsText = Act07WMix.restSecs;
        } else if (act08IsTaskCompleted[0]) {
            previousTitle = Act08WMix.title5;
            title = Act08WMix.title6;
            description = Act08WMix.desc6;
            gifUrl = Act08WMix.gif6;
            videoUrl = Act08WMix.video6;
            restSecsText = Act08WMix.restSeconds;
        } else if (act09IsTaskCompleted[0]) {
            previousTitle = Act09WMix.title5;
            title = Act09WMix.title6;
            description = Act09WMix.desc6;
            gifUrl = Act09WMix.gif6;
            videoUrl = Act09WMix.video6;
            restSecsText = Act09WMix.restSecs;
        } else if (act10IsTaskCompleted[0]) {
            previousTitle = Act10WMix.exerciseTitle05;
            title = Act10WMix.exerciseTitle06;
            description = Act10WMix.exerciseDesc06;
            gifUrl = Act10WMix.exerciseGif06;
            videoUrl = Act10WMix.exerciseVideo06;
            restSecsText = Act10WMix.restSecs;
        } else if (act11IsTaskCompleted[0]) {
            previousTitle = Act11WMix.exercise5Title;
            title = Act11WMix.exercise6Title;
            description = Act11WMix.exercise6Desc;
            gifUrl = Act11WMix.exercise6Gif;
            videoUrl = Act11WMix.exercise6Video;
            restSecsText = Act11WMix.restTime;
        } else if (act12IsTaskCompleted[0]) {
            previousTitle = Act12WMix.title5;
            title = Act12WMix.title6;
            description = Act12WMix.desc6;
            gifUrl = Act12WMix.gifUrl6;
            videoUrl = Act12WMix.videoUrl6;
            restSecsText = Act12WMix.restSeconds;
        } else if (act13IsTaskCompleted[0]) {
            previousTitle = Act13WMix.title5;
            title = Act13WMix.title6;
            description = Act13WMix.desc6;
            gifUrl = Act13WMix.gifUrl6;
            videoUrl = Act13WMix.videoUrl6;
            restSecsText = Act13WMix.restSecs;
        } else if (act14IsTaskCompleted[0]) {
            previousTitle = Act14WMix.exerciseTitle5;
            title = Act14WMix.exerciseTitle6;
            description = Act14WMix.exerciseDesc6;
            gifUrl = Act14WMix.exerciseGif6;
            videoUrl = Act14WMix.exerciseVideo6;
            restSecsText = Act14WMix.restSecs;
        } else if (act15IsTaskCompleted[0]) {
            previousTitle = Act15WMix.exercise5Title;
            title = Act15WMix.exercise6Title;
            description = Act15WMix.exercise6Desc;
            gifUrl = Act15WMix.exercise6Gif;
            videoUrl = Act15WMix.exercise6Video;
            restSecsText = Act15WMix.restSeconds;
        } else if (act16IsTaskCompleted[0]) {
            previousTitle = Act16WMix.title05;
            title = Act16WMix.title06;
            description = Act16WMix.desc06;
            gifUrl = Act16WMix.gif06;
            videoUrl = Act16WMix.video06;
            restSecsText = Act16WMix.restSecs;
        } else if (act17IsTaskCompleted[0]) {
            previousTitle = Act17WMix.exercise5Title;
            title = Act17WMix.exercise6Title;
            description = Act17WMix.exercise6Desc;
            gifUrl = Act17WMix.exercise6Gif;
            videoUrl = Act17WMix.exercise6Video;
            restSecsText = Act17WMix.restSeconds;
        } else if (act18IsTaskCompleted[0]) {
            previousTitle = Act18WMix.exerciseTitle05;
            title = Act18WMix.exerciseTitle06;
            description = Act18WMix.exerciseDesc06;
            gifUrl = Act18WMix.exerciseGif06;
            videoUrl = Act18WMix.exerciseVideo06;
            restSecsText = Act18WMix.restSeconds;
        }

        // When no flag matched, title and the media fields are still null here, and restSecsText
        // holds whatever was last assigned to the static field.
        TextView titleText = view.findViewById(R.id.titulo);
        titleText.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF link asynchronously into gifView, bound to this fragment's
        // lifecycle, so the view may show nothing until the load completes.
        Glide.with(this).load(gifUrl).into(gifView);

        // ejer5 is this step's marker on the route strip. It gets the exercise icon, a dark red
        // tint through SRC_IN, and a fixed height.
        ImageView dashImage = view.findViewById(R.id.ejer5);
        dashImage.setImageResource(R.drawable.ic_ejercicios);
        dashImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This is in raw pixels, not dp. It is set right after inflation, before the view is
        // attached.
        dashImage.getLayoutParams().height = 100;

        // These copies capture the values chosen above for the detail screen's extras.
        final String finalTitle = title;
        final String finalDesc = description;
        final String finalGif = gifUrl;
        final String finalVideo = videoUrl;
        LinearLayout infoIcon = view.findViewById(R.id.info);
        // Opening the details for exercise 6 also pauses the rest.
        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open. The user
                // has to press play to continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDesc);
                intent.putExtra("gif", finalGif);
                intent.putExtra("video", finalVideo);
                // Starting the activity covers this screen, so onPause also runs and sets paused.
                // Returning does not restart the countdown.
                startActivity(intent);
            }
        });

        TextView pauseText = view.findViewById(R.id.textPausa);
        // The heading shows the get-ready string, while the exercise name is shown in titulo.
        pauseText.setText(R.string.preparate);

        // Loaded before any listener or countdown exists, because every one of them reads prefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSecsText must be a decimal integer string; null or any other text throws
        // NumberFormatException here. Zero is also unusable, because the progress calculation in
        // onTick divides by pauseSeconds * 10.
        pauseSeconds = Integer.parseInt(restSecsText);
        // The bar and timer text are found before the first countdown starts, because its ticks
        // write to both.
        progressBar = view.findViewById(R.id.progressBar);
        // The bar is turned upside down, so it drains in the opposite direction as the remaining
        // percentage falls.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        tts = new TextToSpeaker();
        tts.init(getContext());

        // The multiplication is done in int before widening to long, so pauseSeconds must stay at
        // or below 2147483. For example, 30 gives 30000 ms.
        final long countDowmInterval = pauseSeconds * 1000;

        ImageView pauseIcon = view.findViewById(R.id.pausa);
        // Pausing only sets the flag. The running countdown stops itself on its next tick, and
        // millisRestantes keeps the last value it displayed.
        pauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each running countdown checks this flag and cancels itself within one 100 ms
                // tick.
                paused = true;
                // The voice cue plays only when "voz" is on. The pause takes effect either way.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
            }
        });


        ImageView chevronLeft = view.findViewById(R.id.left);
        // Going back sets both flags, so the current countdown stops and cannot navigate a second
        // time.
        chevronLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // navigating is set as well, so a countdown still running cannot reach onFinish
                // and open a second fragment.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // previousTitle is exercise 5's title, which matches the direction of travel.
                    tts.speak(previousTitle);
                }
                // Going back leads to the previous exercise's timer, and the voice announces
                // exercise 5's title.
                Fragment fragment = new WorkoutTimerFragment();
                openFragment(fragment);
            }
        });

        ImageView chevronRight = view.findViewById(R.id.right);
        // Skipping the rest uses the same flags as going back, announces exercise 6's title, and
        // opens ExerciseFragment7, the same screen an unflagged finish opens.
        chevronRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Spoken only when "voz" is on. The navigation happens either way.
                    tts.speak(title);
                }
                Fragment fragment = new ExerciseFragment7();
                openFragment(fragment);
            }
        });

        ImageView playIcon = view.findViewById(R.id.continuar);
        // Resuming builds a new TickCountdown rather than restarting the cancelled one, because a
        // cancelled countdown is never reused here.
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping play starts a new countdown from millisRestantes. If no tick has stored
                // a value yet, that countdown starts at 0 ms.
                if (prefs.getBoolean("voz", true)) {
                    // The continue cue is spoken before the flags change and the new timer starts.
                    String text = getResources().getString(R.string.sn_weiter);
                    tts.speak(text);
                }
                // Both flags are cleared before the new countdown starts, so its first tick is not
                // cancelled straight away.
                paused = false;
                navigating = false;

                // This is a new timer.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Uses the same 100 ms tick as the first countdown, with the saved remainder as
                // its length. For example, pausing at 12400 ms left resumes with 12400 ms, and
                // because the percentage is still taken against the full pauseSeconds, the bar
                // continues from where it stopped.
                countDownTimer = new TickCountdown(millisRestantes, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The tick that cancels the timer does not update millisRestantes. A later
                        // resume therefore starts from the last value that was displayed.
                        if (paused || navigating) {
                            // Inside the anonymous class, cancel() stops this countdown object,
                            // not whichever one countDownTimer holds at that moment.
                            this.cancel();
                        } else {
                            // Integer division truncates, so the last second before the end shows
                            // 0.
                            timerText.setText((String.valueOf(millisUntilFinished / 1000)));
                            // Remaining percentage of the full rest time. For example, 15000 ms
                            // left of 30 s gives 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            // For 30 s of rest with 6000 ms left, 6000 / 300 gives 20.
                            progressBar.setProgress(progress);
                            // Only unflagged ticks record the remainder, so a later pause and play
                            // resume from here again.
                            millisRestantes = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flagged countdown that still reaches its end does nothing, so a paused
                        // rest never advances by itself.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            tts.speak(title);
                        }
                        // The ending matches the first countdown: the bar is cleared, then
                        // ExerciseFragment7 replaces this screen.
                        progressBar.setProgress(0);
                        Fragment fragment = new ExerciseFragment7();
                        openFragment(fragment);
                    }
                };
                // Started only after the flags were cleared and the old timer cancelled.
                countDownTimer.start();
            }
        });

        // Initial countdown with a 100 ms tick, so cancellation through the flags takes effect
        // quickly.
        countDownTimer = new TickCountdown(countDowmInterval, 100) {

            // Runs every 100 ms with the same flag check as the resumed countdown, so either flag
            // stops this timer for good.
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || navigating) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scale as the resumed timer. With 30 s of rest, 29900 ms left gives 99,
                    // and the bar shows 0 only when onFinish sets it.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    // Saved here so that a pause followed by play resumes close to this point.
                    millisRestantes = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // The flags are checked again because the end can arrive after a button has
                // already paused the rest or changed the screen.
                if (paused || navigating) return;
                // "pito" and "voz" both default to true, so the alert and voice are on until they
                // are turned off in settings.
                if (prefs.getBoolean("pito", true)) {
                    // The beep, the voice and the navigation all happen only in an unflagged
                    // finish, in that order.
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                // The last tick is above 0 ms, so the bar is cleared explicitly before leaving.
                progressBar.setProgress(0);
                // ExerciseFragment7 follows the rest, the same target as the right chevron.
                Fragment fragment = new ExerciseFragment7();
                openFragment(fragment);
            }
        };
        // Started last, once the views, the speaker and every listener it relies on are in place.
        countDownTimer.start();
        // The returned view is not yet attached, but the first countdown is already running.
        return view;
    }

    @Override
    public void onPause() {
        // The base call comes first. The flag then stops the timer on its next tick, and only the
        // play button clears it.
        super.onPause();
        // Marks the countdown as paused so it cancels itself on its next tick. It stays stopped
        // until play is tapped.
        paused = true;
    }

    /**
     * Adds nothing to the base lifecycle. When the screen becomes visible again, the countdown is
     * not restarted.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds nothing either. The countdown is stopped through the paused flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here: both chevrons and both countdown finishes.
     * The target fragment is placed against R.id.content_main.
     */
    public void openFragment(Fragment fragment) {
        // The parent fragment manager is used so that the new screen replaces this one in the
        // hosting container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from R.id.content_main. No back-stack entry is added.
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction, and it runs after this call returns.
        transaction.commit();
    }

}

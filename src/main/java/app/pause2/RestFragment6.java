/*
 * Reads the first active of eighteen stored workout flags and copies that workout's titles and
 * media for its first two exercises, plus its exercise length. It shows exercise two and counts
 * that length down with a TickCountdown on 100 ms ticks. Buttons and onPause never stop the timer
 * directly: they set stopped and, when leaving, skipping, and the next tick cancels itself. The
 * continue button clears both flags and starts a new timer from remainingMillis. When a timer ends
 * with no flag set, it plays the alert and voice per the "pito" and "voz" preferences and opens
 * the next fragment through openFragment.
 */
package app.pause2;

import com.bumptech.glide.Glide;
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
import exercise4.ExerciseFragment;
import exercise4.ExerciseFragment6;

/**
 * Rest screen shown before an exercise. It counts down the chosen workout's duration, then
 * replaces itself with ExerciseFragment6. Its buttons pause, resume, or skip back or forward.
 */
public class RestFragment6 extends Fragment {

    /**
     * Title of exercise two of the chosen workout. It is shown, sent to the detail screen, and
     * spoken by forward and at the end.
     */
    String title;
    /**
     * Title of exercise one, spoken only when the back button is pressed.
     */
    String previousTitle;
    /**
     * gifUrl is loaded into gifView. It is also sent to the detail screen together with
     * description and videoUrl.
     */
    String gifUrl;
    String description;
    String videoUrl;

    /**
     * Default shared preferences, holding the "voz" and "pito" switches. They are separate from
     * the "Workout" file that holds the flags.
     */
    private SharedPreferences prefs;

    /**
     * The two views that every tick that is allowed to run rewrites.
     */
    private TextView  timerText;
    private ProgressBar progressBar;

    /**
     * Length parsed from duration. It sets the first timer's length and is the divisor for the
     * progress bar.
     */
    private int seconds;
    /**
     * This field is static, so it keeps the value from the last instance that picked a workout.
     * When no flag below is true, title and the other fields stay null, while this one keeps its
     * old value.
     */
    public static String duration;

    private GifImageView gifView;

    /**
     * Stays null until onCreateView creates and initialises it, before any listener can use it.
     */
    private TextToSpeaker voiceSpeaker = null;

    /**
     * Set by pause, info, back, forward and onPause. Only the continue button clears it.
     */
    private boolean stopped = false;
    /**
     * Set only by back and forward, when this fragment is being replaced.
     */
    private boolean skipping = false;

    /**
     * Last time left recorded by a tick that was allowed to run; the continue button restarts from
     * it.
     */
    private long remainingMillis = 0;
    /**
     * The current timer. The continue button cancels it and replaces it with a new one.
     */
    private TickCountdown countdown;

    /**
     * Sets everything up in one pass and starts the first countdown before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, since the fragment manager adds the view to the container.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // MODE_PRIVATE is the static Context constant reached through the activity instance.
        // getActivity is non-null here because onCreateView runs while the fragment is attached.
        SharedPreferences workoutprefs = getActivity().getSharedPreferences("Workout", getActivity().MODE_PRIVATE);

        // Workout 1 defaults to active, so a workout is still picked when no flags have been
        // stored. The others default to off.
        final boolean[] a01 = {workoutprefs.getBoolean("act01", true)};
        // Each flag is held in a one-element array, and only element 0 is read, inside this
        // method.
        final boolean[] a02 = {workoutprefs.getBoolean("act02", false)};
        final boolean[] a03 = {workoutprefs.getBoolean("act03", false)};
        final boolean[] a04 = {workoutprefs.getBoolean("act04", false)};
        final boolean[] a05 = {workoutprefs.getBoolean("act05", false)};
        final boolean[] a06 = {workoutprefs.getBoolean("act06", false)};
        final boolean[] a07 = {workoutprefs.getBoolean("act07", false)};
        final boolean[] a08 = {workoutprefs.getBoolean("act08", false)};
        final boolean[] a09 = {workoutprefs.getBoolean("act09", false)};
        final boolean[] a10 = {workoutprefs.getBoolean("act10", false)};
        final boolean[] a11 = {workoutprefs.getBoolean("act11", false)};
        final boolean[] a12 = {workoutprefs.getBoolean("act12", false)};
        final boolean[] a13 = {workoutprefs.getBoolean("act13", false)};
        final boolean[] a14 = {workoutprefs.getBoolean("act14", false)};
        final boolean[] a15 = {workoutprefs.getBoolean("act15", false)};
        final boolean[] a16 = {workoutprefs.getBoolean("act16", false)};
        final boolean[] a17 = {workoutprefs.getBoolean("act17", false)};
        final boolean[] a18 = {workoutprefs.getBoolean("act18", false)};

        // Take the exercise data of the first active workout
        if (a01[0]) {
            // Flags are checked in number order, so the lowest-numbered active workout wins.
            previousTitle = Act01WMix.exercise1Title;
            title = Act01WMix.exercise2Title;
            description = Act01WMix.exercise2Desc;
            gifUrl = Act01WMix.exercise2Gif;
            videoUrl = Act01WMix.exercise2Video;
            duration = Act01WMix.exerciseSecs;

        } else if (a02[0]) {
            // Same mapping for workout 2; only the field names differ between the workout classes.
            previousTitle = Act02WMix.title1;
            title = Act02WMix.title2;
            description = Act02WMix.desc2;
            gifUrl = Act02WMix.gif2;
            videoUrl = Act02WMix.video2;
            duration = Act02WMix.exerciseSeconds;
        } else if (a03[0]) {
            // Workout 3 uses two-digit suffixes such as title01 and title02.
            previousTitle = Act03WMix.title01;
            title = Act03WMix.title02;
            description = Act03WMix.desc02;
            gifUrl = Act03WMix.gif02;
            videoUrl = Act03WMix.video02;
            duration = Act03WMix.exerciseSeconds;
        } else if (a04[0]) {
            previousTitle = Act04WMix.exerciseTitle01;
            title = Act04WMix.exerciseTitle02;
            description = Act04WMix.exerciseDesc02;
            gifUrl = Act04WMix.exerciseGif02;
            videoUrl = Act04WMix.exerciseVideo02;
            duration = Act04WMix.exerciseSeconds;
        } else if (a05[0]) {
            previousTitle = Act05WMix.title01;
            title = Act05WMix.title02;
            description = Act05WMix.desc02;
            gifUrl = Act05WMix.gif02;
            videoUrl = Act05WMix.video02;
            duration = Act05WMix.exerciseSecs;
        } else if (a06[0]) {
            previousTitle = Act06WMix.exercise01Title;
            title = Act06WMix.exercise02Title;
            description = Act06WMix.exercise02Desc;
            gifUrl = Act06WMix.exercise02Gif;
            videoUrl = Act06WMix.exercise02Video;
            duration = Act06WMix.exerciseSeconds;
        } else if (a07[0]) {
            previousTitle = Act07WMix.title1;
            title = Act07WMix.title2;
            description = Act07WMix.desc2;
            gifUrl = Act07WMix.gif2;
            videoUrl = Act07WMix.video2;
            duration = Act07WMix.exerciseSecs;
        } else if (a08[0]) {
            previousTitle = Act08WMix.title1;
            title = Act08WMix.title2;
            description = Act08WMix.desc2;
            gifUrl = Act08WMix.gif2;
            videoUrl = Act08WMix.video2;
            duration = Act08WMix.exerciseSeconds;
        } else if (a09[0]) {
            previousTitle = Act09WMix.title1;
            title = Act09WMix.title2;
            description = Act09WMix.desc2;
            gifUrl = Act09WMix.gif2;
            videoUrl = Act09WMix.video2;
            duration = Act09WMix.exerciseSecs;
        } else if (a10[0]) {
            previousTitle = Act10WMix.exerciseTitle01;
            title = Act10WMix.exerciseTitle02;
            description = Act10WMix.exerciseDesc02;
            gifUrl = Act10WMix.exerciseGif02;
            videoUrl = Act10WMix.exerciseVideo02;
            duration = Act10WMix.exerciseSecs;
        } else if (a11[0]) {
            previousTitle = Act11WMix.exercise1Title;
            title = Act11WMix.exercise2Title;
            description = Act11WMix.exercise2Desc;
            gifUrl = Act11WMix.exercise2Gif;
            videoUrl = Act11WMix.exercise2Video;
            // Workout 11 keeps its length in exerciseTime.
            duration = Act11WMix.exerciseTime;
        } else if (a12[0]) {
            previousTitle = Act12WMix.title1;
            title = Act12WMix.title2;
            description = Act12WMix.desc2;
            // Workouts 12 and 13 name their media fields gifUrl2 and videoUrl2.
            gifUrl = Act12WMix.gifUrl2;
            videoUrl = Act12WMix.videoUrl2;
            duration = Act12WMix.exerciseSeconds;
        } else if (a13[0]) {
            previousTitle = Act13WMix.title1;
            title = Act13WMix.title2;
            description = Act13WMix.desc2;
            gifUrl = Act13WMix.gifUrl2;
            videoUrl = Act13WMix.videoUrl2;
            duration = Act13WMix.exerciseSecs;
        } else if (a14[0]) {
            previousTitle = Act14WMix.exerciseTitle1;
            title = Act14WMix.exerciseTitle2;
            description = Act14WMix.exerciseDesc2;
            gifUrl = Act14WMix.exerciseGif2;
            videoUrl = Act14WMix.exerciseVideo2;
            duration = Act14WMix.exerciseSecs;
        } else if (a15[0]) {
            previousTitle = Act15WMix.exercise1Title;
            title = Act15WMix.exercise2Title;
            description = Act15WMix.exercise2Desc;
            gifUrl = Act15WMix.exercise2Gif;
            videoUrl = Act15WMix.exercise2Video;
            duration = Act15WMix.exerciseSeconds;
        } else if (a16[0]) {
            previousTitle = Act16WMix.title01;
            title = Act16WMix.title02;
            description = Act16WMix.desc02;
            gifUrl = Act16WMix.gif02;
            videoUrl = Act16WMix.video02;
            duration = Act16WMix.exerciseSecs;
        } else if (a17[0]) {
            previousTitle = Act17WMix.exercise1Title;
            title = Act17WMix.exercise2Title;
            description = Act17WMix.exercise2Desc;
            gifUrl = Act17WMix.exercise2Gif;
            videoUrl = Act17WMix.exercise2Video;
            duration = Act17WMix.exerciseSeconds;
        } else if (a18[0]) {
            previousTitle = Act18WMix.exerciseTitle01;
            title = Act18WMix.exerciseTitle02;
            description = Act18WMix.exerciseDesc02;
            gifUrl = Act18WMix.exerciseGif02;
            videoUrl = Act18WMix.exerciseVideo02;
            duration = Act18WMix.exerciseSeconds;
        } 

        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView= rootView.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops when the
        // fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView mSchedules = rootView.findViewById(R.id.ejer2);
        mSchedules.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints its opaque pixels in color_rojo_dark.
        mSchedules.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout-param height is in pixels, not dp. It is set before the view is first laid out,
        // so no extra layout request is needed.
        mSchedules.getLayoutParams().height=100;

        // These copies fix the values for the info listener at the moment the view is created.
        final String fTitleText = title;
        final String fDescription = description;
        final String fGifUrl = gifUrl;
        final String fVideoUrl = videoUrl;

        // Tapping the info row opens the detail screen with exercise two's data.
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Halts the countdown while the detail screen is shown. It resumes only through
                // the continue button.
                stopped = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", fTitleText);
                intent.putExtra("desc", fDescription);
                intent.putExtra("gif", fGifUrl);
                intent.putExtra("video", fVideoUrl);
                startActivity(intent);
            }
        });


        // The pause label shows the preparate string, not the countdown.
        TextView pauseText= rootView.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);

        // Read on every button press and at finish, so a change to a setting takes effect on the
        // next check.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // duration must hold a decimal integer. Null or any other text throws
        // NumberFormatException here.
        seconds = Integer.parseInt(duration);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated so the bar runs from the opposite side as it drains.
        progressBar.setRotation(180);
        // Receives whole seconds left on every tick that is allowed to run.
        timerText = rootView.findViewById(R.id.timer);

        voiceSpeaker = new TextToSpeaker();
        // init must run before the first speak call, which can come from any button or the finish.
        voiceSpeaker.init(getContext());

        // This is multiplied in int before it is widened to long, so durations above 2147483
        // seconds overflow.
        final long milliseconds = seconds * 1000;

        // Pause only sets the flag and speaks; the time left stays in remainingMillis.
        ImageView btnPause = rootView.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;

                // "voz" defaults to true, so the voice speaks unless the user turned it off.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(text);
                }
            }
        });

        // Back announces previousTitle, then leaves for ExerciseFragment.
        ImageView btnLeft= rootView.findViewById(R.id.left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting skipping as well as stopped keeps any running countdown from ticking on
                // after the fragment is replaced.
                stopped = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = previousTitle;
                    voiceSpeaker.speak(text);
                }

                // Back leads to ExerciseFragment, while forward and the end of the timer lead to
                // ExerciseFragment6.
                ExerciseFragment fragmen = new ExerciseFragment();
                // openFragment replaces this fragment, so its buttons and timer are no longer
                // shown after this.
                openFragment(fragmen);
            }
        });

        // Forward skips the rest of the countdown and announces the exercise it goes to.
        ImageView btnRight= rootView.findViewById(R.id.right);
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                stopped = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    voiceSpeaker.speak(text);
                }

                ExerciseFragment6 fragmen = new ExerciseFragment6();
                openFragment(fragmen);
            }
        });

        // Continue is the only way to resume after pause, info or onPause.
        ImageView btnStart = rootView.findViewById(R.id.continuar);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(text);
                }

                // Both flags must be cleared before the new timer starts, or its first tick would
                // cancel it at once.
                stopped = false;
                skipping = false;
                // Resumes from the time left that the last tick recorded. remainingMillis is 0
                // until the first countdown has ticked.
                if (countdown != null) {
                    // If the old timer is still running because no pause came first, this stops
                    // it, so two timers never write to the same views.
                    countdown.cancel();
                }
                // Same 100 ms interval as the first timer, but its length is whatever the last
                // tick saved.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick checks the flags and stops the timer itself, so a pause takes
                        // effect within one 100 ms tick.
                        if (stopped || skipping) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time in hundredths of the full length. With seconds = 30
                            // and 15000 ms left, 15000 / 300 = 50. A duration of "0" makes this
                            // divide by zero.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // Saved for the continue button, which restarts the countdown from
                            // this value.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The flags are checked again here, because a pause set after the last
                        // tick is only seen at finish.
                        if (stopped || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            voiceSpeaker.speak(text);
                        }
                        // The bar is emptied and the next fragment opened, the same way the first
                        // timer ends.
                        progressBar.setProgress(0);
                        ExerciseFragment6 fragmen = new ExerciseFragment6();
                        openFragment(fragmen);
                    }
                };
                countdown.start();
            }
        });


        // The first timer runs for the full length; later timers built by continue use
        // remainingMillis.
        countdown = new TickCountdown(milliseconds, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (stopped || skipping) {
                    // Cancels from inside its own callback. Setting a flag is the only way the
                    // listeners and onPause stop it.
                    cancel();
                } else {
                    // Shows whole seconds, truncated: 2999 ms left shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same percentage as in the continue timer: with seconds = 40 and 10000 ms
                    // left, 10000 / 400 = 25.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    // Updated only while running, so after a pause it holds the last value shown.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Returning here keeps the screen in place when a pause or skip happened just
                // before the end.
                if (stopped || skipping) return;

                // Both "pito" and "voz" count as on when the user never set them.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    voiceSpeaker.speak(text);
                }

                // Cleared explicitly because the last tick can leave a small nonzero value. With
                // seconds = 1 and 50 ms left, the bar would stay at 5.
                progressBar.setProgress(0);

                // A timer that ends without any flag set always leads to ExerciseFragment6.
                ExerciseFragment6 fragmen = new ExerciseFragment6();
                openFragment(fragmen);

            }
        };
        // Started before the view is returned, so the count runs from the moment the fragment is
        // created.
        countdown.start();

        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground halts the countdown on its next tick, and nothing restarts it
        // automatically.
        stopped = true;
    }

    /**
     * Only calls super. The timer was already stopped through onPause and is not restarted on
     * return.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces whatever sits in content_main. The fragment must still be attached, since
     * getFragmentManager returns null otherwise.
     */
    public void openFragment(Fragment fragment) {
        // Uses getFragmentManager, the manager this fragment was added through, and replaces what
        // is in content_main.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit is queued to run later on the main thread. Because onPause sets stopped, a timer
        // that finishes in the background returns before it reaches this call.
        transaction.commit();
    }
}

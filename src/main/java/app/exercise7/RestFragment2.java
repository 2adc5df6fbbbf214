/*
 * Runs the rest countdown that leads into ExerciseTimerFragment2, with the exercise data and rest
 * length chosen from the first workout flagged true in the "Workout" preferences. onCreateView
 * copies that data into fields, fills the views, sets up pause, info, prev, next and continue, and
 * starts a countdown that redraws the seconds text and a percentage bar on each tick. Nothing
 * outside the countdown cancels it: taps and onPause only raise paused or skipped, and the tick
 * cancels itself. Continue cancels the stored countdown and starts a fresh one from
 * remainingMillis. Every navigation goes through replaceFragment.
 */
package app.exercise7;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseTimerFragment2;
import app.workout5.WorkoutTimerFragment;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

/**
 * Rest screen shown before an exercise. It counts down restTime seconds, then moves on to
 * ExerciseTimerFragment2. Pause, info, prev and next stop the countdown through the paused and
 * skipped flags, and continue restarts it from remainingMillis.
 */
public class RestFragment2 extends Fragment {
    /**
     * Raised by pause, info, prev, next and onPause, and lowered only by continue. Every tick and
     * every finish of either countdown checks it.
     */
    private boolean paused = false;
    /**
     * Raised only by prev and next, which replace the fragment at once. continue lowers it.
     */
    private boolean skipped = false;
    /**
     * Written by every running tick and read only by continue. It is 0 until the first tick, so
     * continue tapped before then starts a countdown of 0 ms.
     */
    private long remainingMillis = 0;
    /**
     * Whole rest in seconds. Both countdowns divide by seconds * 10, so a resumed bar keeps the
     * scale of the full rest.
     */
    private int seconds;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * The flag chain fills these five fields. title is shown and spoken by next and the finish,
     * previousTitle only by prev, and the other three go only to the info screen. All stay null
     * when no flag is true.
     */
    String previousTitle;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Public and static, so it is shared by all instances. The chain overwrites it only when some
     * flag is true.
     */
    public static String restTime;
    private GifImageView gifView;
    /**
     * Read for "voz" and "pito" at each use, so a settings change affects the next sound on this
     * screen.
     */
    private SharedPreferences prefs;
    /**
     * Created fresh on each view creation and initialised before the countdown starts or any tap
     * can speak.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * The countdown started last. continue cancels it before storing a new one, so only one
     * countdown updates the views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The flags are read once per view creation, so a later change affects only a new
        // instance.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so when no flag has been stored yet, workout 01 is the one
        // used.
        boolean[] act01 = new boolean[]{workoutPrefs.getBoolean("act01", true)};
        // Single-element arrays whose only element is read, and only by the chain below.
        boolean[] act02 = new boolean[]{workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{workoutPrefs.getBoolean("act10", false)};
        boolean[] act11 = new boolean[]{workoutPrefs.getBoolean("act11", false)};
        boolean[] act12 = new boolean[]{workoutPrefs.getBoolean("act12", false)};
        boolean[] act13 = new boolean[]{workoutPrefs.getBoolean("act13", false)};
        boolean[] act14 = new boolean[]{workoutPrefs.getBoolean("act14", false)};
        boolean[] act15 = new boolean[]{workoutPrefs.getBoolean("act15", false)};
        boolean[] act16 = new boolean[]{workoutPrefs.getBoolean("act16", false)};
        boolean[] act17 = new boolean[]{workoutPrefs.getBoolean("act17", false)};
        boolean[] act18 = new boolean[]{workoutPrefs.getBoolean("act18", false)};

        // Take the exercise data of the first workout flagged as active
        if (act01[0]) {
            // Each branch fills the same six fields with the same roles. Only the member names
            // differ between the workout classes.
            title = Act01WN.exerciseTitle11;
            description = Act01WN.exerciseDesc11;
            gifUrl = Act01WN.exerciseGif11;
            videoUrl = Act01WN.exerciseVideo11;
            restTime = Act01WN.restSeconds;
            previousTitle = Act01WN.exerciseTitle10;
        } else if (act02[0]) {
            title = Act02WN.exerciseTitle11;
            description = Act02WN.exerciseDesc11;
            gifUrl = Act02WN.exerciseGif11;
            videoUrl = Act02WN.exerciseVideo11;
            restTime = Act02WN.restSecs;
            previousTitle = Act02WN.exerciseTitle10;
        } else if (act03[0]) {
            title = Act03WN.title11;
            description = Act03WN.desc11;
            gifUrl = Act03WN.gifUrl11;
            videoUrl = Act03WN.videoUrl11;
            restTime = Act03WN.timeRest;
            previousTitle = Act03WN.title10;
        } else if (act04[0]) {
            title = Act04WN.exerciseTitle11;
            description = Act04WN.exerciseDesc11;
            gifUrl = Act04WN.exerciseGif11;
            videoUrl = Act04WN.exerciseVideo11;
            restTime = Act04WN.restSecs;
            previousTitle = Act04WN.exerciseTitle10;
        } else if (act05[0]) {
            title = Act05WN.exerciseTitle11;
            description = Act05WN.exerciseDesc11;
            gifUrl = Act05WN.exerciseGif11;
            videoUrl = Act05WN.exerciseVideo11;
            restTime = Act05WN.timeRest;
            previousTitle = Act05WN.exerciseTitle10;
        } else if (act06[0]) {
            title = Act06WN.exerciseTitle11;
            description = Act06WN.exerciseDesc11;
            gifUrl = Act06WN.exerciseGif11;
            videoUrl = Act06WN.exerciseVideo11;
            restTime = Act06WN.restSeconds;
            previousTitle = Act06WN.exerciseTitle10;
        } else if (act07[0]) {
            title = Act07WN.title11;
            description = Act07WN.desc11;
            gifUrl = Act07WN.gif11;
            videoUrl = Act07WN.video11;
            restTime = Act07WN.restSecs;
            previousTitle = Act07WN.title10;
        } else if (act08[0]) {
            title = Act08WN.titleText11;
            description = Act08WN.descText11;
            gifUrl = Act08WN.gifUrl11;
            videoUrl = Act08WN.videoUrl11;
            restTime = Act08WN.restSecs;
            previousTitle = Act08WN.titleText10;
        } else if (act09[0]) {
            title = Act09WN.title11;
            description = Act09WN.desc11;
            gifUrl = Act09WN.gifUrl11;
            videoUrl = Act09WN.videoUrl11;
            restTime = Act09WN.restTime;
            previousTitle = Act09WN.title10;
        } else if (act10[0]) {
            title = Act10WN.title11;
            description = Act10WN.desc11;
            gifUrl = Act10WN.gif11;
            videoUrl = Act10WN.video11;
            restTime = Act10WN.secsRest;
            previousTitle = Act10WN.title10;
        } else if (act11[0]) {
            title = Act11WN.exerciseTitle11;
            description = Act11WN.exerciseDesc11;
            gifUrl = Act11WN.exerciseGif11;
            videoUrl = Act11WN.exerciseVideo11;
            restTime = Act11WN.restSecs;
            previousTitle = Act11WN.exerciseTitle10;
        } else if (act12[0]) {
            title = Act12WN.exerciseTitle11;
            description = Act12WN.exerciseDesc11;
            gifUrl = Act12WN.exerciseGif11;
            videoUrl = Act12WN.exerciseVideo11;
            restTime = Act12WN.restSeconds;
            previousTitle = Act12WN.exerciseTitle10;
        } else if (act13[0]) {
            title = Act13WN.exercise11Title;
            description = Act13WN.exercise11Desc;
            gifUrl = Act13WN.exercise11Gif;
            videoUrl = Act13WN.exercise11Video;
            restTime = Act13WN.restSecondsText;
            previousTitle = Act13WN.exercise10Title;
        } else if (act14[0]) {
            title = Act14WN.title11;
            description = Act14WN.desc11;
            gifUrl = Act14WN.gifUrl11;
            videoUrl = Act14WN.video11;
            restTime = Act14WN.restSecs;
            previousTitle = Act14WN.title10;
        } else if (act15[0]) {
            title = Act15WN.exercise11Title;
            description = Act15WN.exercise11Desc;
            gifUrl = Act15WN.exercise11Gif;
            videoUrl = Act15WN.exercise11Video;
            restTime = Act15WN.restSeconds;
            previousTitle = Act15WN.exercise10Title;
        } else if (act16[0]) {
            title = Act16WN.exerciseTitle11;
            description = Act16WN.exerciseDesc11;
            gifUrl = Act16WN.gifUrl11;
            videoUrl = Act16WN.videoUrl11;
            restTime = Act16WN.restSeconds;
            previousTitle = Act16WN.exerciseTitle10;
        } else if (act17[0]) {
            title = Act17WN.title11;
            description = Act17WN.desc11;
            gifUrl = Act17WN.gif11;
            videoUrl = Act17WN.video11;
            restTime = Act17WN.timeRest;
            previousTitle = Act17WN.title10;
        } else if (act18[0]) {
            title = Act18WN.exercise11Title;
            description = Act18WN.exercise15Description;
            gifUrl = Act18WN.exercise11Gif;
            videoUrl = Act18WN.exercise11Video;
            restTime = Act18WN.restSeconds;
            previousTitle = Act18WN.exercise10Title;
        }


        TextView titleLabel = view.findViewById(R.id.titulo);
        // With no matching flag, title is null, and TextView shows null as empty text.
        titleLabel.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads asynchronously and is bound to this fragment's lifecycle, so the countdown
        // does not wait for the gif.
        Glide.with(this).load(gifUrl).into(gifView);


        ImageView icon = view.findViewById(R.id.ejer11);
        icon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's outline and fills it with the dark red colour resource.
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height of 100 is in raw pixels, not dp. It is set before the view is laid out, so
        // the first layout uses it.
        icon.getLayoutParams().height = 100;

        // These values are captured at creation, so the info screen gets the exercise chosen above
        // even if the fields change later.
        final String infoTitle = title;
        final String infoDesc = description;
        final String infoGif = gifUrl;
        final String infoVideo = videoUrl;


        LinearLayout infoSection = view.findViewById(R.id.info);
        infoSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first keeps the countdown from finishing and switching fragments while
                // the detail screen is open. The user resumes with continue.
                paused = true;
                // Opening another activity also sends this fragment through onPause, which raises
                // paused as well.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The same extra keys as RestFragment11's info button.
                intent.putExtra("titulo", infoTitle);
                intent.putExtra("desc", infoDesc);
                intent.putExtra("gif", infoGif);
                intent.putExtra("video", infoVideo);
                RestFragment2.this.startActivity(intent);
            }
        });

        TextView pauseLabel = view.findViewById(R.id.textPausa);
        pauseLabel.setText(R.string.preparate);


        // Set before any listener or countdown can run. They only fire after onCreateView returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // parseInt throws on null or non-numeric text. restTime is static, so if no act flag is
        // true it keeps whatever an earlier instance stored, or stays null on first use.
        seconds = Integer.parseInt(restTime);

        // Until the first tick, the bar and timer show whatever the layout gives them.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar drains from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The product is taken in int before widening to long, so it stays exact only up to
        // 2147483 seconds.
        final long countdownTime = seconds * 1000;

        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only the flag changes here. The countdown notices it on its next tick, and
                // remainingMillis keeps that tick's value for continue.
                paused = true;
                // Speech is on unless "voz" has been stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(message);
                }

            }
        });


        ImageView prevButton = view.findViewById(R.id.left);
        prevButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                paused = true;
                // skipped is set along with paused so the running countdown cancels instead of
                // also calling replaceFragment when it finishes.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String spokenTitle = previousTitle;
                    speechHelper.speak(spokenTitle);

                }
                // Unlike next and the finish, this goes to WorkoutTimerFragment. Removing this
                // fragment also runs its onPause.
                replaceFragment(new WorkoutTimerFragment());

            }
        });

        ImageView nextButton = view.findViewById(R.id.right);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                paused = true;
                // Raising both flags keeps a late finish from also navigating to
                // ExerciseTimerFragment2 after this tap has done so.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String spokenTitle = title;
                    speechHelper.speak(spokenTitle);

                }
                // Leads to the same screen as an elapsed rest.
                replaceFragment(new ExerciseTimerFragment2());

            }
        });

        ImageView continueButton = view.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Spoken before the flags are cleared. The new countdown replaces any previous one,
                // which is cancelled.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(message);
                }
                // Both flags must be lowered before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;

                // Resume the countdown from the time left when it was stopped
                if (countdown != null) {
                    // Without this cancel, tapping continue while the first countdown still runs
                    // would leave two countdowns, each of which would finish and replace the
                    // fragment.
                    countdown.cancel();
                }
                // remainingMillis is read at tap time, so the new run starts from the last tick
                // that was drawn.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // The flags are checked on each tick, so a pause or skip takes effect on
                        // the next tick, not at the moment of the tap.
                        if (paused || skipped) {
                            // Cancelling leaves remainingMillis at the previous tick's value, so a
                            // later continue resumes from there.
                            cancel();
                        } else {

                            // Integer division drops the fraction, so 2999 ms shows as 2 and the
                            // last second shows 0.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Remaining time as a percentage of the full rest time
                            int progressPercent = (int) (millisUntilFinished / (seconds * 10));
                            // With a 20 s rest and 7500 ms left, the text shows 7 and the bar 7500
                            // / 200 = 37, since the fraction is dropped.
                            progressBar.setProgress(progressPercent);

                            // Saved so that continue can resume from the last displayed time.
                            remainingMillis = millisUntilFinished;
                        }

                    }

                    @Override
                    public void onFinish() {
                        // A finish after a pause or skip returns here, so a stopped rest never
                        // beeps, speaks or navigates.
                        if (paused || skipped) return;

                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String spokenTitle = title;
                            speechHelper.speak(spokenTitle);
                        }
                        progressBar.setProgress(0);
                        // The same destination as the next button and the first countdown's
                        // finish.
                        replaceFragment(new ExerciseTimerFragment2());
                    }


                };
                countdown.start();




            }
        });


        // The first run covers the whole rest. It is stored in countdown so that continue can
        // cancel it.
        countdown = new TickCountdown(countdownTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The same stop rule as the resumed countdown: any tap that sets paused or skipped
                // ends this run, so its finish will not replace the fragment a second time.
                if (paused || skipped) {
                    cancel();
                } else {

                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // If seconds is 0, seconds * 10 is 0 and this division throws
                    // ArithmeticException.
                    int progressPercent = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progressPercent);

                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Skips have already navigated, and pauses wait for continue, so neither may reach
                // the navigation below.
                if (paused || skipped) return;

                // Sound and speech stay on unless "pito" or "voz" has been stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String spokenTitle = title;
                    speechHelper.speak(spokenTitle);

                }

                // Cleared here because the last tick leaves the bar at a small nonzero value.
                progressBar.setProgress(0);
                // Sends the user on to ExerciseTimerFragment2, as next does.
                replaceFragment(new ExerciseTimerFragment2());
            }
        };
        // Started last, once every listener, prefs and speechHelper are set, so the first tick
        // finds them ready.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Both the info screen and leaving the app reach here. The countdown stops at its next
        // tick, and its finish returns early.
        super.onPause();
        // Marks the screen paused so a running countdown cancels on its next tick.
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing. The countdown is not restarted on becoming visible again, so it stays
        // stopped until continue.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Adds nothing; stopping is left to onPause.
        super.onStop();
    }

    /**
     * Every navigation path goes through here: prev, next, and the finish of both countdowns.
     */
    public void replaceFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException once the fragment is no longer
        // attached to a fragment manager.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes every fragment in content_main, this one too if it is there, and adds
        // the new one.
        transaction.replace(R.id.content_main, fragment);
        // commit runs the transaction later, and nothing adds it to the back stack, so Back does
        // not return here.
        transaction.commit();
    }
}

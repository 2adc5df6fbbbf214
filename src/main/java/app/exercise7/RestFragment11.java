/*
 * Runs the rest countdown before the next exercise, taking titles, media links and the rest length
 * from the first workout flagged true in the "Workout" preferences. onCreateView picks that data,
 * fills the views, wires the buttons and starts a countdown. Each tick updates the seconds text
 * and the bar. The finish beeps, speaks the next title and swaps in ExerciseFragment5. The buttons
 * and onPause never touch the countdown directly: they share the paused and skipped flags and
 * remainingMillis with it, and resume builds a fresh countdown from remainingMillis. Every exit
 * goes through replaceFragment.
 */
package app.exercise7;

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
import app.workout5.ExerciseFragment5;
import app.workout5.ExerciseTimerFragment8;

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

import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown before the next exercise of the active workout. It counts down the rest time
 * and then moves on to ExerciseFragment5. Prev and next skip the rest, and pause, resume and info
 * control the countdown.
 */
public class RestFragment11 extends Fragment {

    /**
     * Set up in onCreateView. After that, only the countdown ticks and finishes write it.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left. It is written only by ticks, so it holds its last value while the
     * countdown is stopped.
     */
    private TextView timerText;

    /**
     * Full rest length in seconds, parsed once from restDurationText. Both countdowns divide by
     * it, the resumed one included, so the bar stays scaled to the whole rest and not to the time
     * left at resume.
     */
    private int pauseSeconds;
    /**
     * A new instance is created and initialised on every view creation, before any listener or
     * tick can call speak.
     */
    private TextToSpeaker speech = null;
    /**
     * Raised by pause, info, prev, next and onPause, and lowered only by resume. Both countdowns
     * check it on every tick and again before finishing.
     */
    private boolean paused = false;
    /**
     * Static, so it is shared by all instances and outlives this fragment.
     */
    public static String restDurationText;
    /**
     * Target of the Glide load of exerciseGifUrl.
     */
    private GifImageView gifView;
    /**
     * Filled by the flag chain. exerciseTitle is displayed and spoken by next and by the finish,
     * previousTitle is spoken only by prev, and the description and media links go only to the
     * detail screen. All of them stay null if no flag is true.
     */
    String exerciseDescription, exerciseGifUrl,exerciseVideoUrl,exerciseTitle, previousTitle;
    /**
     * Written by every running tick and read only by resume. A stop leaves it at the value of the
     * last tick before the flag was seen.
     */
    private long remainingMillis = 0;
    /**
     * Raised only by prev and next, which have already replaced the fragment by the time a
     * countdown sees it. Resume lowers it again.
     */
    private boolean skipped = false;
    /**
     * "voz" and "pito" are read at each use, not cached, so a change in settings affects the next
     * sound or speech on this screen.
     */
    private SharedPreferences prefs;
    /**
     * Holds whichever countdown was started last. Resume cancels the stored one before storing its
     * replacement, so only one countdown drives the views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Mode 0 is Context.MODE_PRIVATE. The flags are read only here, so a change made while
        // this screen is open affects only a later instance.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", 0);
        // Only act01 defaults to true, so with no stored flags the first workout's data is used.
        // The chain below takes the first flag that is true, in order from 01 to 18.
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        // Each flag is a one-element array, but only index 0 is read, and only by the chain below.
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] act010 = {workoutPrefs.getBoolean("act10", false)};
        final boolean[] act011 = {workoutPrefs.getBoolean("act11", false)};
        final boolean[] act012 = {workoutPrefs.getBoolean("act12", false)};
        final boolean[] act013 = {workoutPrefs.getBoolean("act13", false)};
        final boolean[] act014 = {workoutPrefs.getBoolean("act14", false)};
        final boolean[] act015 = {workoutPrefs.getBoolean("act15", false)};
        final boolean[] act016 = {workoutPrefs.getBoolean("act16", false)};
        final boolean[] act017 = {workoutPrefs.getBoolean("act17", false)};
        final boolean[] act018 = {workoutPrefs.getBoolean("act18", false)};

        // Take the exercise data from the first workout flagged as active
        if (act01[0]) {
            // Every branch fills the same six fields from its own workout class. The member names
            // differ from class to class, but their roles match: the title spoken by prev, the
            // title shown and spoken on next, the description, the gif and video links, and the
            // rest length as text.
            previousTitle = Act01WN.exerciseTitle8;
            exerciseTitle = Act01WN.exerciseTitle9;
            exerciseDescription = Act01WN.exerciseDesc18;
            exerciseGifUrl = Act01WN.exerciseGif9;
            exerciseVideoUrl = Act01WN.exerciseVideo9;
            restDurationText = Act01WN.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02WN.exerciseTitle8;
            exerciseTitle = Act02WN.exerciseTitle9;
            exerciseDescription = Act02WN.exerciseDesc9;
            exerciseGifUrl = Act02WN.exerciseGif9;
            exerciseVideoUrl = Act02WN.exerciseVideo9;
            restDurationText = Act02WN.restSecs;
        } else if (act03[0]) {
            previousTitle = Act03WN.title08;
            exerciseTitle = Act03WN.title09;
            exerciseDescription = Act03WN.desc09;
            exerciseGifUrl = Act03WN.gifUrl09;
            exerciseVideoUrl = Act03WN.videoUrl09;
            restDurationText = Act03WN.timeRest;
        } else if (act04[0]) {
            previousTitle = Act04WN.exerciseTitle8;
            exerciseTitle = Act04WN.exerciseTitle9;
            exerciseDescription = Act04WN.exerciseDesc9;
            exerciseGifUrl = Act04WN.exerciseGif9;
            exerciseVideoUrl = Act04WN.exerciseVideo9;
            restDurationText = Act04WN.restSecs;
        } else if (act05[0]) {
            previousTitle = Act05WN.exerciseTitle8;
            exerciseTitle = Act05WN.exerciseTitle9;
            exerciseDescription = Act05WN.exerciseDesc9;
            exerciseGifUrl = Act05WN.exerciseGif9;
            exerciseVideoUrl = Act05WN.exerciseVideo9;
            restDurationText = Act05WN.timeRest;
        } else if (act06[0]) {
            previousTitle = Act06WN.exerciseTitle08;
            exerciseTitle = Act06WN.exerciseTitle09;
            exerciseDescription = Act06WN.exerciseDesc09;
            exerciseGifUrl = Act06WN.exerciseGif09;
            exerciseVideoUrl = Act06WN.exerciseVideo09;
            restDurationText = Act06WN.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07WN.title08;
            exerciseTitle = Act07WN.title09;
            exerciseDescription = Act07WN.desc09;
            exerciseGifUrl = Act07WN.gif09;
            exerciseVideoUrl = Act07WN.video09;
            restDurationText = Act07WN.restSecs;
        } else if (act08[0]) {
            previousTitle = Act08WN.titleText08;
            exerciseTitle = Act08WN.titleText09;
            exerciseDescription = Act08WN.descText09;
            exerciseGifUrl = Act08WN.gifUrl09;
            exerciseVideoUrl = Act08WN.videoUrl09;
            restDurationText = Act08WN.restSecs;
        } else if (act09[0]) {
            previousTitle = Act09WN.title08;
            exerciseTitle = Act09WN.title09;
            exerciseDescription = Act09WN.desc09;
            exerciseGifUrl = Act09WN.gifUrl09;
            exerciseVideoUrl = Act09WN.videoUrl09;
            restDurationText = Act09WN.restTime;
        } else if (act010[0]) {
            previousTitle = Act10WN.title08;
            exerciseTitle = Act10WN.title09;
            exerciseDescription = Act10WN.desc09;
            exerciseGifUrl = Act10WN.gif09;
            exerciseVideoUrl = Act10WN.video09;
            restDurationText = Act10WN.secsRest;
        } else if (act011[0]) {
            previousTitle = Act11WN.exerciseTitle8;
            exerciseTitle = Act11WN.exerciseTitle9;
            exerciseDescription = Act11WN.exerciseDesc9;
            exerciseGifUrl = Act11WN.exerciseGif9;
            exerciseVideoUrl = Act11WN.exerciseVideo9;
            restDurationText = Act11WN.restSecs;
        }  else if (act012[0]) {
            previousTitle = Act12WN.exerciseTitle8;
            exerciseTitle = Act12WN.exerciseTitle9;
            exerciseDescription = Act12WN.exerciseDesc9;
            exerciseGifUrl = Act12WN.exerciseGif9;
            exerciseVideoUrl = Act12WN.exerciseVideo9;
            restDurationText = Act12WN.restSeconds;
        } else if (act013[0]) {
            previousTitle = Act13WN.exercise8Title;
            exerciseTitle = Act13WN.exercise9Title;
            exerciseDescription = Act13WN.exercise9Desc;
            exerciseGifUrl = Act13WN.exercise9Gif;
            exerciseVideoUrl = Act13WN.exercise9Video;
            restDurationText = Act13WN.restSecondsText;
        } else if (act014[0]) {
            previousTitle = Act14WN.title08;
            exerciseTitle = Act14WN.title09;
            exerciseDescription = Act14WN.desc09;
            exerciseGifUrl = Act14WN.gifUrl09;
            exerciseVideoUrl = Act14WN.video09;
            restDurationText = Act14WN.restSecs;
        } else if (act015[0]) {
            previousTitle = Act15WN.exercise8Title;
            exerciseTitle = Act15WN.exercise9Title;
            exerciseDescription = Act15WN.exercise9Desc;
            exerciseGifUrl = Act15WN.exercise9Gif;
            exerciseVideoUrl = Act15WN.exercise9Video;
            restDurationText = Act15WN.restSeconds;
        } else if (act016[0]) {
            previousTitle = Act16WN.exerciseTitle8;
            exerciseTitle = Act16WN.exerciseTitle9;
            exerciseDescription = Act16WN.exerciseDesc9;
            exerciseGifUrl = Act16WN.gifUrl09;
            exerciseVideoUrl = Act16WN.videoUrl09;
            restDurationText = Act16WN.restSeconds;
        } else if (act017[0]) {
            previousTitle = Act17WN.title08;
            exerciseTitle = Act17WN.title09;
            exerciseDescription = Act17WN.desc09;
            exerciseGifUrl = Act17WN.gif09;
            exerciseVideoUrl = Act17WN.video09;
            restDurationText = Act17WN.timeRest;
        } else if (act018[0]) {
            previousTitle = Act18WN.exercise8Title;
            exerciseTitle = Act18WN.exercise9Title;
            exerciseDescription = Act18WN.checkBox06;
            exerciseGifUrl = Act18WN.exercise9Gif;
            exerciseVideoUrl = Act18WN.exercise9Video;
            restDurationText = Act18WN.restSeconds;
        }

        // When no flag matched, exerciseTitle is null here, and TextView treats null text as
        // empty.
        TextView exerciseName = rootView.findViewById(R.id.titulo);
        exerciseName.setText(exerciseTitle);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide ties this request to the fragment's lifecycle and loads asynchronously, so the
        // countdown starts without waiting for the image.
        Glide.with(this).load(exerciseGifUrl).into(gifView);

        ImageView iconView = rootView.findViewById(R.id.ejer9);
        iconView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it entirely in the dark red colour resource.
        iconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params take pixels, so this height does not scale with screen density.
        iconView.getLayoutParams().height = 100;

        // Snapshot of the fields at view creation, passed to the detail screen as the "titulo",
        // "desc", "gif" and "video" extras.
        final String finalExerciseTitle = exerciseTitle;
        final String finalExerciseDescription = exerciseDescription;
        final String finalExerciseGifUrl = exerciseGifUrl;
        final String finalExerciseVideoUrl = exerciseVideoUrl;

        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        // Opening the details sets paused, so the rest countdown stops while the detail screen is
        // shown. It only continues after the resume button is pressed.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // The detail screen is another activity, so opening it also pauses this fragment,
                // and onPause raises paused a second time.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // These extra keys are the same ones RestFragment2's info button sends.
                intent.putExtra("titulo", finalExerciseTitle);
                intent.putExtra("desc", finalExerciseDescription);
                intent.putExtra("gif", finalExerciseGifUrl);
                intent.putExtra("video", finalExerciseVideoUrl);
                startActivity(intent);
            }
        });

        TextView pausaText = rootView.findViewById(R.id.textPausa);
        pausaText.setText(R.string.preparate);

        // Assigned before any listener or countdown exists. They only run after onCreateView
        // returns, so they always find prefs set.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restDurationText is static. If no act flag is true it keeps the value an earlier
        // instance set. On first use it is still null, and parseInt then throws
        // NumberFormatException, as it does for any text that is not a plain decimal integer.
        pauseSeconds = Integer.parseInt(restDurationText);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating half a turn mirrors the bar, so it fills from the opposite end as progress
        // falls.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        // init runs before the countdown starts, since the finish and every button may call speak.
        speech = new TextToSpeaker();
        speech.init(getContext());

        // The product is computed in int and only then widened to long, so 45 s gives 45000 ms.
        long totalMs = pauseSeconds * 1000;

        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        // Pause only raises the flag, and the countdown stops itself at its next tick. Pressing
        // pause again only repeats the spoken cue, and the screen stays paused until resume.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Speech is on unless "voz" has been stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String voicePause = getResources().getString(R.string.sn_pause);
                    speech.speak(voicePause);
                }
            }
        });

        ImageView prevButton = rootView.findViewById(R.id.left);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Going back speaks the previous exercise's title and leaves for
                // ExerciseTimerFragment8. Setting paused and skipped makes any running countdown
                // cancel at its next tick.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String voicePrev = previousTitle;
                    speech.speak(voicePrev);
                }
                // The replace removes this fragment, so its onPause runs and paused is raised
                // there as well.
                replaceFragment(new ExerciseTimerFragment8());
            }
        });

        ImageView nextButton = rootView.findViewById(R.id.right);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Skipping forward leads to the same ExerciseFragment5 that a finished rest leads
                // to, and speaks the upcoming exercise's title.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String voiceNext = exerciseTitle;
                    speech.speak(voiceNext);
                }
                // Both flags are already raised, so a countdown finish arriving after this tap
                // returns early and cannot navigate a second time.
                replaceFragment(new ExerciseFragment5());
            }
        });

        ImageView resumeButton = rootView.findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks before the flags are lowered. The cue plays even if the countdown was
                // never stopped.
                if (prefs.getBoolean("voz", true)) {
                    String voiceResume = getResources().getString(R.string.sn_weiter);
                    speech.speak(voiceResume);
                }

                paused = false;
                skipped = false;

                // Resuming starts a new countdown from the last remaining time instead of
                // restarting the old one. If resume is pressed before the first tick,
                // remainingMillis is still 0 and the countdown ends almost at once.
                long resumeTime = remainingMillis;
                // Without this cancel, pressing resume while the first countdown still runs would
                // leave two countdowns. Both would tick, and both would finish and replace the
                // fragment.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms interval as the first countdown, so a later pause still takes effect
                // within one tick.
                countdown = new TickCountdown(resumeTime, 100) {
                    @Override
                    public void onFinish() {
                        // Returns early when a pause or skip came in after the last tick, so a
                        // stopped rest never beeps, speaks or navigates.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String voiceNext = exerciseTitle;
                            speech.speak(voiceNext);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment5());
                    }
                    @Override
                    public void onTick(long millis) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millis / 1000));
                        // Converts the time left into a percentage of the whole rest, since millis
                        // / (seconds * 10) equals millis * 100 / (seconds * 1000). With a 30 s
                        // rest and 15000 ms left, 15000 / 300 gives 50.
                        int progress = (int)(millis / (pauseSeconds * 10));
                        // Since resume keeps pauseSeconds as the divisor, the bar goes on from
                        // where it stopped. With a 30 s rest paused at 12000 ms, resuming shows
                        // 12000 / 300 = 40 and not 100.
                        progressBar.setProgress(progress);
                        // Saved so that a later pause followed by resume continues from this
                        // point.
                        remainingMillis = millis;
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the full rest. It is stored in countdown so that resume can
        // cancel it.
        countdown = new TickCountdown(totalMs, 100) {
            @Override
            public void onFinish() {
                // A skip has already navigated away, and a pause must wait for resume, so neither
                // may fall through to the navigation below.
                if (paused || skipped) return;
                // The beep ("pito") and the spoken title ("voz") each play unless turned off,
                // since both preferences default to true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String voiceNext = exerciseTitle;
                    speech.speak(voiceNext);
                }

                // The bar is set empty here whatever value the last tick left.
                progressBar.setProgress(0);
                // Leads to the same screen as the next button, so an elapsed rest and a skipped
                // rest end in the same place.
                replaceFragment(new ExerciseFragment5());
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause, info, prev and next never cancel the countdown directly. They only set
                // flags, and the countdown cancels itself at its next tick, at most 100 ms later.
                // remainingMillis keeps the last value seen before that.
                if (paused || skipped) {
                    cancel();
                    return;
                }
                // Shows whole seconds, truncated, so 2999 ms shows as 2.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Same percentage as in the resume countdown. With a 30 s rest and 6000 ms left,
                // 6000 / 300 gives 20.
                int progress = (int)(millisUntilFinished / (pauseSeconds * 10));
                // The value falls from 100 toward 0 as the rest runs down. If pauseSeconds is 0,
                // the divisor above is 0 and the division throws ArithmeticException before this
                // line is reached.
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
        };
        // Started only after every listener and field is set, so the first tick finds prefs,
        // speech and the views ready.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        // Both the info screen and leaving the app bring the fragment here. The countdown then
        // stops at its next tick, and the finish returns early.
        super.onPause();
        // Setting paused here makes any running countdown cancel at its next tick. Only the resume
        // button clears it again.
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing to the base lifecycle. Nothing restarts the countdown when the screen
        // becomes visible again, so it stays stopped until resume is pressed.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Adds nothing; stopping work is left to onPause.
        super.onStop();
    }

    /**
     * Every way out of this screen goes through here: both countdowns' finish and the prev and
     * next buttons.
     */
    public void replaceFragment(Fragment newFragment) {
        // getParentFragmentManager throws IllegalStateException if the fragment is no longer
        // attached to a fragment manager.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes every fragment held in content_main, this one too if it lives there, and
        // adds the new one in its place.
        transaction.replace(R.id.content_main, newFragment);
        // commit schedules the transaction to run later, and nothing adds it to the back stack, so
        // Back does not return to this rest screen.
        transaction.commit();
    }
}

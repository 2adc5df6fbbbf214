/*
 * Shows a rest screen between two exercises of the selected workout and counts down the rest
 * before moving on. onCreateView reads the workout flags, copies the previous and upcoming
 * exercise data from the chosen workout class into fields, fills the views and starts a countdown
 * whose length comes from pauseTime. The countdown and every button share the active and
 * onPauseCalled flags: any handler that sets one makes the running countdown cancel itself, and
 * play clears both and starts a fresh countdown from remainingTimeMillis. A countdown that ends
 * with both flags clear plays the alert, speaks the upcoming title and replaces this fragment with
 * ExerciseTimerFragment3.
 */
package app.exercise7;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseFragment;
import app.workout5.ExerciseTimerFragment3;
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

/**
 * Every exit from this screen goes through replaceFragment, with ExerciseFragment as the backward
 * target and ExerciseTimerFragment3 as the forward one.
 */
public class RestFragment4 extends Fragment {
    /**
     * Upcoming exercise title: shown in the titulo view, sent to the detail screen, and spoken
     * when moving forward or when the countdown ends.
     */
    String title;
    /**
     * Used only as the desc extra for the detail screen.
     */
    String description;
    /**
     * Loaded into gifView through Glide and also sent to the detail screen as the gif extra.
     */
    String gifUrl;
    /**
     * Used only as the video extra for the detail screen.
     */
    String videoUrl;
    /**
     * Spoken by the left button before going back; it is not shown in any view.
     */
    String previousTitle;
    /**
     * Static, so it is shared by all instances and holds the value from the most recently created
     * one.
     */
    public static String pauseTime;
    /**
     * Shows whole seconds left. Integer division truncates, so 29999 ms shows 29.
     */
    private TextView timerText;
    /**
     * Written on every running tick and set to 0 explicitly when a countdown finishes.
     */
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Created and initialised in onCreateView before any listener can run; every listener and
     * onFinish calls it without a null check.
     */
    private TextToSpeaker speaker = null;
    /**
     * When true, the running countdown cancels itself on its next tick and onFinish does nothing.
     * Only play sets it back to false.
     */
    private boolean active = false;
    /**
     * Whole rest length in seconds, parsed once from pauseTime. It sets the starting milliseconds
     * and is the base of the progress divisor.
     */
    private int tempoDescanso;
    /**
     * Set only by the left and right buttons, and cleared by play. onPause sets active rather than
     * this flag.
     */
    private boolean onPauseCalled = false;
    /**
     * Default preferences, read at click and finish time for the voz and pito switches, so a
     * change made elsewhere applies at the next read.
     */
    private SharedPreferences prefs;
    /**
     * Last remaining time seen by a running tick. It starts at 0 and becomes the start value of
     * each countdown that play creates.
     */
    private long remainingTimeMillis = 0;
    /**
     * The countdown this fragment keeps a handle on. play cancels whatever is stored here before
     * storing its replacement.
     */
    private TickCountdown countdown;


    /**
     * Reads the workout choice, fills the views, wires every button and starts the first
     * countdown, all before returning the view. The flags and remainingTimeMillis are instance
     * fields and are not reset here.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Flags act01 to act18 each select one workout. act01 defaults to true and the rest to
        // false, so with nothing stored the first workout is used.
        SharedPreferences workoutPrefs = requireActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, and only index 0 is ever read.
        boolean[] ent04ActBool = new boolean[1];
        ent04ActBool[0] = workoutPrefs.getBoolean("act01", true);

        boolean[] ent05ActBool = new boolean[1];
        ent05ActBool[0] = workoutPrefs.getBoolean("act02", false);

        boolean[] ent06ActBool = new boolean[1];
        ent06ActBool[0] = workoutPrefs.getBoolean("act03", false);

        boolean[] ent07ActBool = new boolean[1];
        ent07ActBool[0] = workoutPrefs.getBoolean("act04", false);

        boolean[] ent08ActBool = new boolean[1];
        ent08ActBool[0] = workoutPrefs.getBoolean("act05", false);

        boolean[] ent09ActBool = new boolean[1];
        ent09ActBool[0] = workoutPrefs.getBoolean("act06", false);

        boolean[] ent10ActBool = new boolean[1];
        ent10ActBool[0] = workoutPrefs.getBoolean("act07", false);

        boolean[] ent11ActBool = new boolean[1];
        ent11ActBool[0] = workoutPrefs.getBoolean("act08", false);

        boolean[] ent12ActBool = new boolean[1];
        ent12ActBool[0] = workoutPrefs.getBoolean("act09", false);

        boolean[] ent13ActBool = new boolean[1];
        ent13ActBool[0] = workoutPrefs.getBoolean("act10", false);

        boolean[] ent14ActBool = new boolean[1];
        ent14ActBool[0] = workoutPrefs.getBoolean("act11", false);

        boolean[] ent15ActBool = new boolean[1];
        ent15ActBool[0] = workoutPrefs.getBoolean("act12", false);

        boolean[] ent16ActBool = new boolean[1];
        ent16ActBool[0] = workoutPrefs.getBoolean("act13", false);

        boolean[] ent17ActBool = new boolean[1];
        ent17ActBool[0] = workoutPrefs.getBoolean("act14", false);

        boolean[] ent18ActBool = new boolean[1];
        ent18ActBool[0] = workoutPrefs.getBoolean("act15", false);

        boolean[] ent19ActBool = new boolean[1];
        ent19ActBool[0] = workoutPrefs.getBoolean("act16", false);

        boolean[] ent20ActBool = new boolean[1];
        ent20ActBool[0] = workoutPrefs.getBoolean("act17", false);

        boolean[] ent21ActBool = new boolean[1];
        ent21ActBool[0] = workoutPrefs.getBoolean("act18", false);

        // The first true flag in this order wins, so if several are set the lowest-numbered
        // workout is used. If none is true, no branch runs: the instance fields stay null and the
        // static pauseTime keeps whatever an earlier instance set.
        if (ent04ActBool[0]) {
            // Each workout class holds the same data under its own field names (restSeconds,
            // restSecs, timeRest, restSecondsText), so each branch must use that class's names.
            // previousTitle comes from the 12 fields and the upcoming exercise from the 13 fields.
            previousTitle = Act01WN.exerciseTitle12;
            title = Act01WN.exerciseTitle13;
            description = Act01WN.exerciseDesc13;
            gifUrl = Act01WN.exerciseGif13;
            videoUrl = Act01WN.exerciseVideo13;
            // pauseTime stays a String here. It is parsed only after all branches, so a bad value
            // fails at the parseInt below, not in this branch.
            pauseTime = Act01WN.restSeconds;
        }

        else if (ent05ActBool[0]) {
            // Same mapping as the first branch, using the field names of Act02WN.
            previousTitle = Act02WN.exerciseTitle12;
            title = Act02WN.exerciseTitle13;
            description = Act02WN.exerciseDesc13;
            gifUrl = Act02WN.exerciseGif13;
            videoUrl = Act02WN.exerciseVideo13;
            pauseTime = Act02WN.restSecs;
        }

        else if (ent06ActBool[0]) {
            previousTitle = Act03WN.title12;
            title = Act03WN.title13;
            description = Act03WN.desc13;
            gifUrl = Act03WN.gifUrl13;
            videoUrl = Act03WN.videoUrl13;
            // Act03WN uses title, desc and gifUrl prefixes and keeps its rest under timeRest.
            pauseTime = Act03WN.timeRest;
        }

        else if (ent07ActBool[0]) {
            previousTitle = Act04WN.exerciseTitle12;
            title = Act04WN.exerciseTitle13;
            description = Act04WN.exerciseDesc13;
            gifUrl = Act04WN.exerciseGif13;
            videoUrl = Act04WN.exerciseVideo13;
            pauseTime = Act04WN.restSecs;
        }

        else if (ent08ActBool[0]) {
            previousTitle = Act05WN.exerciseTitle12;
            title = Act05WN.exerciseTitle13;
            description = Act05WN.exerciseDesc13;
            gifUrl = Act05WN.exerciseGif13;
            videoUrl = Act05WN.exerciseVideo13;
            pauseTime = Act05WN.timeRest;
        }

        else if (ent09ActBool[0]) {
            previousTitle = Act06WN.exerciseTitle12;
            title = Act06WN.exerciseTitle13;
            description = Act06WN.exerciseDesc13;
            gifUrl = Act06WN.exerciseGif13;
            videoUrl = Act06WN.exerciseVideo13;
            pauseTime = Act06WN.restSeconds;
        }

        else if (ent10ActBool[0]) {
            previousTitle = Act07WN.title12;
            title = Act07WN.title13;
            description = Act07WN.desc13;
            gifUrl = Act07WN.gif13;
            videoUrl = Act07WN.video13;
            pauseTime = Act07WN.restSecs;
        }

        else if (ent11ActBool[0]) {
            previousTitle = Act08WN.titleText12;
            title = Act08WN.titleText13;
            description = Act08WN.descText13;
            gifUrl = Act08WN.gifUrl13;
            videoUrl = Act08WN.videoUrl13;
            pauseTime = Act08WN.restSecs;
        }

        else if (ent12ActBool[0]) {
            previousTitle = Act09WN.title12;
            title = Act09WN.title13;
            description = Act09WN.desc13;
            gifUrl = Act09WN.gifUrl13;
            videoUrl = Act09WN.videoUrl13;
            // Act09WN is the only class here whose rest field is restTime.
            pauseTime = Act09WN.restTime;
        }

        else if (ent13ActBool[0]) {
            previousTitle = Act10WN.title12;
            title = Act10WN.title13;
            description = Act10WN.desc13;
            gifUrl = Act10WN.gif13;
            videoUrl = Act10WN.video13;
            // Act10WN is the only class here whose rest field is secsRest.
            pauseTime = Act10WN.secsRest;
        }

        else if (ent14ActBool[0]) {
            previousTitle = Act11WN.exerciseTitle12;
            title = Act11WN.exerciseTitle13;
            description = Act11WN.exerciseDesc13;
            gifUrl = Act11WN.exerciseGif13;
            videoUrl = Act11WN.exerciseVideo13;
            pauseTime = Act11WN.restSecs;
        }

        else if (ent15ActBool[0]) {
            previousTitle = Act12WN.exerciseTitle12;
            title = Act12WN.exerciseTitle13;
            description = Act12WN.exerciseDesc13;
            gifUrl = Act12WN.exerciseGif13;
            videoUrl = Act12WN.exerciseVideo13;
            pauseTime = Act12WN.restSeconds;
        }

        else if (ent16ActBool[0]) {
            previousTitle = Act13WN.exercise12Title;
            title = Act13WN.exercise13Title;
            description = Act13WN.exercise13Desc;
            gifUrl = Act13WN.exercise13Gif;
            videoUrl = Act13WN.exercise13Video;
            // Act13WN puts the number before the word in its field names, and its rest field is
            // restSecondsText.
            pauseTime = Act13WN.restSecondsText;
        }

        else if (ent17ActBool[0]) {
            previousTitle = Act14WN.title12;
            title = Act14WN.title13;
            description = Act14WN.desc13;
            gifUrl = Act14WN.gifUrl13;
            videoUrl = Act14WN.video13;
            pauseTime = Act14WN.restSecs;
        }

        else if (ent18ActBool[0]) {
            previousTitle = Act15WN.exercise12Title;
            title = Act15WN.exercise13Title;
            description = Act15WN.exercise13Desc;
            gifUrl = Act15WN.exercise13Gif;
            videoUrl = Act15WN.exercise13Video;
            pauseTime = Act15WN.restSeconds;
        }

        else if (ent19ActBool[0]) {
            previousTitle = Act16WN.exerciseTitle12;
            title = Act16WN.exerciseTitle13;
            description = Act16WN.exerciseDesc13;
            gifUrl = Act16WN.gifUrl13;
            videoUrl = Act16WN.videoUrl13;
            pauseTime = Act16WN.restSeconds;
        }
        else if (ent20ActBool[0]) {
            previousTitle = Act17WN.title12;
            title = Act17WN.title13;
            description = Act17WN.desc13;
            gifUrl = Act17WN.gif13;
            videoUrl = Act17WN.video13;
            pauseTime = Act17WN.timeRest;
        }
        else if (ent21ActBool[0]) {
            previousTitle = Act18WN.exercise12Title;
            title = Act18WN.exercise13Title;
            // Act18WN uses exercise13Description rather than the Desc form used by Act13WN and
            // Act15WN.
            description = Act18WN.exercise13Description;
            gifUrl = Act18WN.exercise13Gif;
            videoUrl = Act18WN.exercise13Video;
            pauseTime = Act18WN.restSeconds;
        }

        // Shows the upcoming exercise title, not the one just finished.
        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);

        // Kept in a field so Glide can load into it on the next lines.
        gifView = view.findViewById(R.id.gifImageView);

        // with(this) ties the load to this fragment's lifecycle, so Glide stops the request when
        // the fragment is destroyed.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Tints the step icon with color_rojo_dark. SRC_IN keeps the icon's shape and replaces its
        // colours with the tint.
        ImageView im = view.findViewById(R.id.ejer13);
        im.setImageResource(R.drawable.ic_ejercicios);
        im.setColorFilter(ContextCompat.getColor(requireContext(), R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        // The height is in pixels, not dp. It is set before the first layout pass, so it applies
        // when the view is measured.
        im.getLayoutParams().height = 100;

        // The listener reads title, description, gifUrl and videoUrl at click time, not when it is
        // created.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. Returning does not restart
                // it; only play does.
                active = true;

                // Opening another activity pauses this fragment, so onPause also sets active.
                Intent intent = new Intent(requireContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);

            }
        });

        // Fixed label, set from a string resource rather than from the workout data.
        TextView pausa = view.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        // Separate from the Workout file read above. Only the voz and pito switches come from
        // here.
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // pauseTime must be a plain decimal integer of seconds; anything else makes parseInt throw
        // NumberFormatException.
        tempoDescanso = Integer.parseInt(pauseTime);

        // Its value is set only by the ticks below, which keep it on a 0 to 100 scale.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar drains from the opposite end as the value falls toward 0.
        progressBar.setRotation(180);

        // Keeps its layout text until the first tick writes the seconds.
        timerText = view.findViewById(R.id.timer);

        // init runs here, once, before any button or countdown can call speak.
        speaker = new TextToSpeaker();
        speaker.init(requireContext());

        // The multiplication is done in int and then widened to long, e.g. 30 gives 30000 ms.
        long restTime = tempoDescanso * 1000;

        // Pausing relies only on the active flag; no countdown handle is touched here.
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown at its next tick; only play resumes it.
                active = true;

                // "voz" turns spoken cues on or off and "pito" the alert sound. Both default to on
                // when unset.
                if (prefs.getBoolean("voz", true)) {
                    // Resources are looked up at click time, so the fragment must still be
                    // attached, or getResources throws IllegalStateException.
                    String txt = getResources().getString(R.string.sn_pause);
                    speaker.speak(txt);
                }
            }
        });

        // Goes back to ExerciseFragment and speaks the title of the exercise just finished.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so the countdown stops and its onFinish cannot replace the
                // fragment a second time after this navigation.
                active = true;
                onPauseCalled = true;

                if (prefs.getBoolean("voz", true)) {
                    String txt = previousTitle;
                    speaker.speak(txt);
                }
                // The flags were set first, so the countdown cannot trigger a second replace after
                // this one.
                replaceFragment(new ExerciseFragment());
            }
        });

        // Skips the rest of the pause and goes forward to the same fragment that the countdown
        // opens when it finishes.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so the countdown stops and its onFinish cannot replace the
                // fragment a second time after this navigation.
                active = true;
                onPauseCalled = true;

                if (prefs.getBoolean("voz", true)) {
                    String txt = title;
                    speaker.speak(txt);
                }
                // Same destination as onFinish, so skipping and waiting lead to the same screen.
                replaceFragment(new ExerciseTimerFragment3());
            }
        });

        // The only way to restart a stopped countdown. Each press builds a new countdown instead
        // of resuming the old one.
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cue is spoken before the flags are cleared; the order does not affect the
                // countdown.
                if (prefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.sn_weiter);
                    speaker.speak(txt);
                }

                // Both flags are cleared before the new countdown starts, because its first tick
                // would otherwise cancel it at once.
                active = false;
                onPauseCalled = false;
                // Resumes from the value the last tick stored. If no tick has run yet, this is 0.
                long time = remainingTimeMillis; 

                // Cancelling first keeps a countdown from an earlier press from ticking alongside
                // the new one.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown below, so a change to one must
                // be made to both.
                countdown = new TickCountdown(time, 100) {

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Pause, info, left, right and onPause each set one of these flags. The
                        // timer checks them on each tick, so it stops at the next tick, up to
                        // 100 ms later. remainingTimeMillis keeps the last value that was shown.
                        if (active || onPauseCalled) {
                            cancel();
                        } else {
                            // 12345 ms left shows 12, because the division truncates.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the time left as a share of the whole rest, on a 0–100
                            // scale. With a 30 s rest the divisor is 300, so 30000 ms left gives
                            // 100 and 15000 ms gives 50. tempoDescanso must not be 0 here.
                            int progress = (int) (millisUntilFinished / (tempoDescanso * 10));
                            // progressBar is rotated 180 degrees, so the bar drains from the
                            // opposite end as this value falls.
                            progressBar.setProgress(progress);

                            // Updated only in the running branch, so a cancelling tick leaves the
                            // last shown value for the next play.
                            remainingTimeMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that reaches zero after pause or navigation neither sounds
                        // the alert nor navigates.
                        if (active || onPauseCalled) return;
                        if (prefs.getBoolean("pito", true)) {
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached when the countdown ends.
                            AlertSound.playAlert(requireContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String txt = title;
                            speaker.speak(txt);
                        }
                        // Cleared because the last tick can leave a small value on the bar.
                        progressBar.setProgress(0);
                        // Moves forward to ExerciseTimerFragment3, like the right button.
                        replaceFragment(new ExerciseTimerFragment3());
                    }
                };
                countdown.start();
            }
        });

        // Starts from the full rest, restTime. Every later countdown comes from play and starts
        // from remainingTimeMillis.
        countdown = new TickCountdown(restTime, 100) {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                if (active || onPauseCalled) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // With a 45 s rest the divisor is 450, so 45000 ms left gives 100 and 9000 ms
                    // gives 20.
                    int progress = (int) (millisUntilFinished / (tempoDescanso * 10));
                    progressBar.setProgress(progress);

                    // Stored on every running tick, so play resumes from within one tick of where
                    // the countdown stopped.
                    remainingTimeMillis = millisUntilFinished;
                }
            }

            // Order is alert, speech, progress reset, then fragment replace. Both flags are
            // checked first, as in play's countdown.
            public void onFinish() {
                if (active || onPauseCalled) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(requireContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String txt = title;
                    speaker.speak(txt);
                }

                progressBar.setProgress(0);
                // Replacing the fragment ends this screen. No flag is set first, because a
                // finished countdown has no further ticks to stop.
                replaceFragment(new ExerciseTimerFragment3());
            }

        };
        // Started here, so the rest begins as soon as the view is built, without waiting for
        // onResume.
        countdown.start();

        // The returned view already has its countdown running and every listener attached.
        return view;
    }

    /**
     * Also runs when the detail activity opens over this screen, which is why info sets active as
     * well.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the running countdown at its next tick. onResume does not restart it, so the rest
        // only continues when play is pressed.
        active = true;
    }

    /**
     * Adds nothing to the base behaviour and leaves active set, so a countdown stopped by onPause
     * stays stopped after returning.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Adds nothing beyond the base call; stopping the countdown is left to the flags.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever is in content_main without adding to the back stack, so Back does not
     * return to this pause screen.
     */
    public void replaceFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException if the fragment is not attached,
        // so this must run while it is attached.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // replace removes every fragment in content_main before adding the new one.
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit throws IllegalStateException if called after the activity has saved its state.
        fragmentTransaction.commit();
    }

}

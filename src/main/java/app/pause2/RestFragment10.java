/*
 * Runs a timed rest screen inside a workout flow. onCreateView reads which of eighteen workouts is
 * active from the "Workout" preferences, copies that workout's static texts and media links into
 * fields, shows the title and animated image, and starts a countdown. Each countdown, including
 * any started by the continue button, shares the paused, navigating and remainingMillis fields
 * with the button listeners. A listener stops counting by setting a flag, and the next tick then
 * cancels. A countdown that ends untouched may play a sound and speak the title, then swaps this
 * fragment for WorkoutTimerFragment2 through replaceFragment.
 */
package app.pause2;

import android.app.Activity;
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

import exercise4.ExerciseTimerFragment4;
import exercise4.WorkoutTimerFragment2;

/**
 * All state lives in instance fields except pauseSecondsText, so each new instance starts unpaused
 * and with no saved remaining time.
 */
public class RestFragment10 extends Fragment {

    /**
     * Target of the Glide load of gifUrl in onCreateView.
     */
    private GifImageView gifView;
    /**
     * Parsed once from pauseSecondsText. It sets the length of the first countdown, and both
     * countdowns use it as the base of the progress scale.
     */
    private int pauseSeconds;
    /**
     * Static, so the value outlives this fragment and is shared with every instance and any class
     * that reads it.
     */
    public static String pauseSecondsText;
    /**
     * Kept as a field so the countdown callbacks, which run after onCreateView returns, can reach
     * the bar.
     */
    private ProgressBar progressBar;
    /**
     * Same view as the local timer. The field is what both countdowns write the remaining seconds
     * to.
     */
    private TextView timerText;
    /**
     * The app's default preferences, a different store from the "Workout" file the workout flags
     * come from. Only the "voz" and "pito" switches are read from it.
     */
    private SharedPreferences prefs;
    /**
     * Created in onCreateView before any listener can fire. Every spoken cue goes through it.
     */
    private TextToSpeaker voice = null;
    /**
     * Set by the pause, info, back and forward buttons and by onPause. Only the continue button
     * clears it. Both countdowns check it on every tick and again in onFinish.
     */
    private boolean paused = false;
    /**
     * Filled from the selected workout's static fields and handed on to the detail screen.
     */
    String description, gifUrl, videoUrl;
    /**
     * Set only by the back and forward buttons and cleared only by continue. It acts like paused,
     * but it marks that the fragment is being left.
     */
    private boolean navigating = false;
    /**
     * Holds the last remaining time seen by a tick, in ms. Continue resumes from here.
     */
    private long remainingMillis = 0;
    /**
     * previousTitle is spoken when going back. title is shown on screen and spoken when going
     * forward or when a countdown finishes.
     */
    String previousTitle, title;
    /**
     * The countdown currently in use. The continue button cancels it before assigning a new one,
     * so at most one countdown is running at a time.
     */
    private TickCountdown ticker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Attaching it here as well would add it twice.
        View view = inflater.inflate(
                R.layout.fragment_clase_ejercicio_pause,
                container, false);

        // Every flag is read once, when the view is created. A flag changed later has no effect
        // until the screen is built again.
        boolean[] act01 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act01", true)};
        boolean[] act02 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act02", false)};
        boolean[] act03 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act03", false)};
        boolean[] act04 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act04", false)};
        boolean[] act05 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act05", false)};
        boolean[] act06 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act06", false)};
        boolean[] act07 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act07", false)};
        boolean[] act08 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act08", false)};
        boolean[] act09 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act09", false)};
        boolean[] act10 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act10", false)};
        boolean[] act11 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act11", false)};
        boolean[] act12 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act12", false)};
        boolean[] act13 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act13", false)};
        boolean[] act14 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act14", false)};
        boolean[] act15 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act15", false)};
        boolean[] act16 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act16", false)};
        boolean[] act17 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act17", false)};
        boolean[] act18 = {getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE).getBoolean("act18", false)};

        // Only the first flag that is true is used, so if several are stored, the lowest number
        // wins. act01 defaults to true, so workout 1 is picked when nothing is stored.
        if (act01[0]) {
            previousTitle = Act01WMix.exercise6Title;
            title = Act01WMix.exercise7Title;
            description = Act01WMix.exercise7Desc;
            gifUrl = Act01WMix.exercise7Gif;
            videoUrl = Act01WMix.exercise7Video;
            pauseSecondsText = Act01WMix.restSecs;
        } else if (act02[0]) {
            previousTitle = Act02WMix.title6;
            title = Act02WMix.title7;
            description = Act02WMix.desc7;
            gifUrl = Act02WMix.gif7;
            videoUrl = Act02WMix.video7;
            pauseSecondsText = Act02WMix.restSeconds;
        } else if (act03[0]) {
            previousTitle = Act03WMix.title06;
            title = Act03WMix.title07;
            description = Act03WMix.desc07;
            gifUrl = Act03WMix.gif07;
            videoUrl = Act03WMix.video07;
            pauseSecondsText = Act03WMix.restSeconds;
        } else if (act04[0]) {
            previousTitle = Act04WMix.exerciseTitle06;
            title = Act04WMix.exerciseTitle07;
            description = Act04WMix.exerciseDesc07;
            gifUrl = Act04WMix.exerciseGif07;
            videoUrl = Act04WMix.exerciseVideo07;
            pauseSecondsText = Act04WMix.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05WMix.title06;
            title = Act05WMix.title07;
            description = Act05WMix.desc07;
            gifUrl = Act05WMix.gif07;
            videoUrl = Act05WMix.video07;
            pauseSecondsText = Act05WMix.restSecs;
        } else if (act06[0]) {
            previousTitle = Act06WMix.exercise06Title;
            title = Act06WMix.exercise07Title;
            description = Act06WMix.exercise07Desc;
            gifUrl = Act06WMix.exercise07Gif;
            videoUrl = Act06WMix.exercise07Video;
            pauseSecondsText = Act06WMix.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07WMix.title6;
            title = Act07WMix.title7;
            description = Act07WMix.desc7;
            gifUrl = Act07WMix.gif7;
            videoUrl = Act07WMix.video7;
            pauseSecondsText = Act07WMix.restSecs;
        } else if (act08[0]) {
            previousTitle = Act08WMix.title6;
            title = Act08WMix.title7;
            description = Act08WMix.desc7;
            gifUrl = Act08WMix.gif7;
            videoUrl = Act08WMix.video7;
            pauseSecondsText = Act08WMix.restSeconds;
        } else if (act09[0]) {
            previousTitle = Act09WMix.title6;
            title = Act09WMix.title7;
            description = Act09WMix.desc7;
            gifUrl = Act09WMix.gif7;
            videoUrl = Act09WMix.video7;
            pauseSecondsText = Act09WMix.restSecs;
        } else if (act10[0]) {
            previousTitle = Act10WMix.exerciseTitle06;
            title = Act10WMix.exerciseTitle07;
            description = Act10WMix.exerciseDesc07;
            gifUrl = Act10WMix.exerciseGif07;
            videoUrl = Act10WMix.exerciseVideo07;
            pauseSecondsText = Act10WMix.restSecs;
        } else if (act11[0]) {
            previousTitle = Act11WMix.exercise6Title;
            title = Act11WMix.exercise7Title;
            description = Act11WMix.exercise7Desc;
            gifUrl = Act11WMix.exercise7Gif;
            videoUrl = Act11WMix.exercise7Video;
            pauseSecondsText = Act11WMix.restTime;
        } else if (act12[0]) {
            previousTitle = Act12WMix.title6;
            title = Act12WMix.title7;
            description = Act12WMix.desc7;
            gifUrl = Act12WMix.gifUrl7;
            videoUrl = Act12WMix.videoUrl7;
            pauseSecondsText = Act12WMix.restSeconds;
        } else if (act13[0]) {
            previousTitle = Act13WMix.title6;
            title = Act13WMix.title7;
            description = Act13WMix.desc7;
            gifUrl = Act13WMix.gifUrl7;
            videoUrl = Act13WMix.videoUrl7;
            pauseSecondsText = Act13WMix.restSecs;
        } else if (act14[0]) {
            previousTitle = Act14WMix.exerciseTitle6;
            title = Act14WMix.exerciseTitle7;
            description = Act14WMix.exerciseDesc7;
            gifUrl = Act14WMix.exerciseGif7;
            videoUrl = Act14WMix.exerciseVideo7;
            pauseSecondsText = Act14WMix.restSecs;
        } else if (act15[0]) {
            previousTitle = Act15WMix.exercise6Title;
            title = Act15WMix.exercise7Title;
            description = Act15WMix.exercise7Desc;
            gifUrl = Act15WMix.exercise7Gif;
            videoUrl = Act15WMix.exercise7Video;
            pauseSecondsText = Act15WMix.restSeconds;
        } else if (act16[0]) {
            previousTitle = Act16WMix.title06;
            title = Act16WMix.title07;
            description = Act16WMix.desc07;
            gifUrl = Act16WMix.gif07;
            videoUrl = Act16WMix.video07;
            pauseSecondsText = Act16WMix.restSecs;
        } else if (act17[0]) {
            previousTitle = Act17WMix.exercise6Title;
            title = Act17WMix.exercise7Title;
            description = Act17WMix.exercise7Desc;
            gifUrl = Act17WMix.exercise7Gif;
            videoUrl = Act17WMix.exercise7Video;
            pauseSecondsText = Act17WMix.restSeconds;
        } else if (act18[0]) {
            previousTitle = Act18WMix.exerciseTitle06;
            title = Act18WMix.exerciseTitle07;
            description = Act18WMix.exerciseDesc07;
            gifUrl = Act18WMix.exerciseGif07;
            videoUrl = Act18WMix.exerciseVideo07;
            pauseSecondsText = Act18WMix.restSeconds;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops when
        // the fragment is destroyed.
        gifView = view.findViewById(R.id.gifImageView);
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);

        // A fixed icon, the same for every workout. SRC_IN keeps the icon's shape and paints every
        // visible pixel in the dark red.
        ImageView ejerc = view.findViewById(R.id.ejer7);
        ejerc.setImageResource(R.drawable.ic_ejercicios);
        ejerc.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN
        );
        // LayoutParams height is in pixels, not dp. It is set before the view is attached, so the
        // first layout uses it.
        ejerc.getLayoutParams().height = 100;

        // Snapshot of the selected exercise, captured by the info listener so the detail screen
        // gets the values chosen here.
        final String clickTitle = title;
        // All four values are final locals, as the anonymous listener needs. Each click sends the
        // same values, even if the fields are changed later.
        final String clickDesc = description;
        final String clickGif = gifUrl;
        final String clickVideo = videoUrl;

        // The whole info row is clickable, not just an icon inside it.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open, so it cannot finish and
                // change fragments underneath. Counting resumes only through the continue button.
                paused = true;

                // The detail activity receives the snapshot values under the keys "titulo",
                // "desc", "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", clickTitle);
                intent.putExtra("desc", clickDesc);
                intent.putExtra("gif", clickGif);
                intent.putExtra("video", clickVideo);
                startActivity(intent);
            }
        });

        // Only a fixed string is shown here. The remaining time goes in the separate timer view.
        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Read once. Each listener and countdown reads its switch from this object at the moment
        // it fires, so a changed setting counts from the next cue on.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseSecondsText must hold a plain integer greater than zero. Otherwise parseInt throws,
        // or later progress math divides by zero. If no workout flag matched, the static field
        // still holds whatever an earlier instance left in it.
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        // The bar's maximum is not set in code. The progress formula below yields 0 to 100 for a
        // full pause.
        ProgressBar circularProgressBar = view.findViewById(R.id.progressBar);
        progressBar = circularProgressBar;
        // Turned half a turn, so the bar drains from the opposite side.
        circularProgressBar.setRotation(180);

        final TextView timer = view.findViewById(R.id.timer);
        timerText = timer;

        // A new speaker is made each time the view is created. init runs before any speak call,
        // because no listener or tick can run until onCreateView returns.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // The multiplication is done in int and then widened. For example, 30 seconds becomes
        // 30000 ms. It only overflows for pauses beyond about 2.1 million seconds.
        final long totalMs = pauseSeconds * 1000;

        // Ticks every 100 ms, so the progress bar moves smoothly while the text changes once per
        // second.
        final long tickMs = 100;

        // Pause only sets the flag and does not cancel the ticker itself. The countdown cancels at
        // its next tick, and remainingMillis keeps the last value shown, for continue to resume
        // from.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;   // pause timer only
                // Voice cues are on by default. Only a stored false for "voz" silences them.
                if (prefs.getBoolean("voz", true)) {
                    String pauseSound = getResources().getString(R.string.sn_pause);
                    voice.speak(pauseSound);
                }
            }
        });

        // Leads back to ExerciseTimerFragment4 and announces previousTitle rather than title.
        ImageView izquierda = view.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                paused = true;
                // Set before the fragment is replaced, so a tick that is already queued cancels
                // instead of writing to views that are being removed.
                navigating = true;   // block timer updates

                if (prefs.getBoolean("voz", true)) {
                    String desc = previousTitle;
                    voice.speak(desc);
                }

                // A fresh fragment instance is created on every click. No state from this screen
                // is passed to it.
                Fragment newF = new ExerciseTimerFragment4();
                replaceFragment(newF);
            }
        });

        // Leads forward to the same screen a finished countdown goes to, and announces title
        // first.
        ImageView derecha = view.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                paused = true;
                // Same as the back button: stop the countdown before leaving, so its onFinish
                // cannot replace the fragment a second time.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    String desc = title;
                    voice.speak(desc);
                }

                Fragment newF = new WorkoutTimerFragment2();
                replaceFragment(newF);
            }
        });

        // Works both after a stop and while counting. In either case the current countdown is
        // replaced by a new one that starts at the last saved remaining time.
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Speaks before the flags are cleared and the countdown restarts, so the cue comes
                // first even though counting starts at once.
                if (prefs.getBoolean("voz", true)) {
                    String continueSound = getResources().getString(R.string.sn_weiter);
                    voice.speak(continueSound);
                }

                // Both flags must be cleared, or the new countdown would cancel itself on its
                // first tick.
                paused = false;
                navigating = false;

                // resume from where the countdown was stopped
                long restoreMillis = remainingMillis;

                // Needed when continue is pressed while a countdown is still running. Without the
                // cancel, two countdowns would tick against the same views and fields.
                if (ticker != null) {
                    ticker.cancel();
                }
                // The new countdown runs only for the remaining time, but its progress still
                // divides by the full pauseSeconds scale. For example, with pauseSeconds 30 and
                // 12400 ms restored, the bar resumes at 41 rather than refilling to 100.
                ticker = new TickCountdown(restoreMillis, tickMs) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Same stop rule as the first countdown, so pause, back and forward also
                        // halt a resumed countdown.
                        if (paused || navigating) {
                            cancel();
                            return;
                        }

                        // Integer division floors the value, so 29999 ms shows "29" and the final
                        // second shows "0".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                        // Progress is the percent of the pause still left. For example, with
                        // pauseSeconds 30 the divisor is 300, so 30000 ms gives 100 and 15000 ms
                        // gives 50. pauseSeconds of 0 makes the divisor zero.
                        int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                        progressBar.setProgress(progress);

                        remainingMillis = millisUntilFinished; // update pause point
                    }

                    @Override
                    public void onFinish() {
                        // Covers a stop that happens between the last tick and the finish, so a
                        // paused or departing screen neither sounds nor navigates.
                        if (paused || navigating) return;
                        // The alert sound is on unless "pito" is stored as false.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String desc = title;
                            voice.speak(desc);
                        }
                        // The last tick can leave the bar just above zero, so it is emptied here
                        // before leaving.
                        progressBar.setProgress(0);
                        // The same destination as the forward button and the first countdown's
                        // finish.
                        replaceFragment(new WorkoutTimerFragment2());
                    }
                };

                // Starts counting from restoreMillis at once. The text and bar first change on the
                // next tick.
                ticker.start();
            }
        });

        // The first countdown, built over the whole pause with the 100 ms tick.
        ticker = new TickCountdown(totalMs, tickMs) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The flags are checked on each tick, so stopping takes effect up to one tick
                // (100 ms) after paused or navigating is set. Once cancelled, only the continue
                // button restarts counting.
                if (paused || navigating) {   // stop timer when paused or leaving
                    cancel();
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                // Same scale as the resumed countdown: remaining ms divided by (pauseSeconds *
                // 10). With pauseSeconds 20, 20000 ms gives 100 and 5000 ms gives 25.
                int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                // Starts near 100 and falls toward 0, because it measures time left, not time
                // passed.
                progressBar.setProgress(progress);

                // Saved only after the views are updated, so continue resumes from the value the
                // user last saw.
                remainingMillis = millisUntilFinished; // store live value
            }

            @Override
            public void onFinish() {
                // Because onPause also sets paused, a countdown that ends after the fragment has
                // been paused returns here and never commits a fragment change.
                if (paused || navigating) return;
                // Both the sound and the voice are on unless "pito" or "voz" is stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String desc = title;
                    voice.speak(desc);
                }

                progressBar.setProgress(0);
                // Goes to the next exercise. The back button leads to ExerciseTimerFragment4
                // instead.
                replaceFragment(new WorkoutTimerFragment2());
            }
        };

        // Started last, after every view, listener and the speaker exist. The first tick can then
        // rely on all of them.
        ticker.start();

        return view;
    }

    /**
     * The flag is not cleared when the fragment returns to the foreground. The screen stays
     * stopped until continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Only sets the flag. The running countdown stops at its next tick and is not restarted
        // automatically.
        paused = true;   // pause timer only
    }

    /**
     * Adds nothing beyond the base class behavior.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds nothing beyond the base class behavior. A countdown that is still running is not
     * cancelled here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Used by the back and forward buttons and by both countdown finishes.
     */
    public void replaceFragment(Fragment someFragment) {
        // Uses the parent fragment manager, so this fragment replaces itself in the same container
        // that holds it.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Replaces whatever fragment is in content_main, which removes this one together with its
        // view.
        transaction.replace(R.id.content_main, someFragment);
        // commit schedules the transaction rather than running it at once. The calling listener or
        // countdown callback finishes first, while this fragment's views still exist.
        transaction.commit();
    }
}

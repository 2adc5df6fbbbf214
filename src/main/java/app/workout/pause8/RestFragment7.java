/*
 * Picks one of ten mix entries from the first true act flag in the Workout preferences, then
 * copies its texts, media URLs and rest length into fields. A TickCountdown ticking every 100 ms
 * updates the seconds label and a rotated progress bar, and records the remaining time in
 * remainingMillis. Every button and onPause talk to the countdown only through the paused and
 * skipped flags, which it checks on each tick and again before finishing. Accept clears both flags
 * and starts a fresh countdown from the recorded time, replacing the old one.
 */
package app.workout.pause8;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import exercise.ui3.ExerciseTimerAltFragment;
import exercise.ui3.ExerciseTimerFragment2;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown between exercises. It reads the selected routine entry, counts down its rest
 * time and then moves to ExerciseTimerAltFragment, either automatically or through skip. Back
 * moves to ExerciseTimerFragment2 instead.
 */
public class RestFragment7 extends Fragment {
    /**
     * title names the next exercise and previousTitle the one spoken by back; description, gifUrl
     * and videoUrl reach the detail screen.
     */
    String title, previousTitle, description, gifUrl, videoUrl;
    /**
     * Static, so it outlives this fragment and is shared by every instance.
     */
    public static String restTimeText;
    private GifImageView gifView;
    /**
     * Null until onCreateView initialises it, which happens before any handler can speak.
     */
    private TextToSpeaker voice = null;
    /**
     * Shows the remaining whole seconds.
     */
    private TextView timerText;
    /**
     * Parsed rest length. Both the start time and the progress divisor come from it, so it must be
     * positive, or a tick would throw ArithmeticException.
     */
    private int restSeconds;
    private ProgressBar progressBar;
    /**
     * paused is set by pause, info, back, skip and onPause, and skipped only by back and skip.
     * Only accept clears either.
     */
    private boolean paused = false, skipped = false;
    private SharedPreferences prefs;
    /**
     * Last remaining time seen by a running tick, and the start point for accept.
     */
    private long remainingMillis = 0;
    /**
     * Holds only the newest countdown; accept cancels the held one before replacing it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, since the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // Private "Workout" preferences holding the act01 to act10 selection flags.
        SharedPreferences routine = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // One-element arrays; only index 0 is ever read.
        final boolean[] act01v = {routine.getBoolean("act01", true)};
        final boolean[] act02v = {routine.getBoolean("act02", false)};
        final boolean[] act03v = {routine.getBoolean("act03", false)};
        final boolean[] act04v = {routine.getBoolean("act04", false)};
        final boolean[] act05v = {routine.getBoolean("act05", false)};
        final boolean[] act06v = {routine.getBoolean("act06", false)};
        final boolean[] act07v = {routine.getBoolean("act07", false)};
        final boolean[] act08v = {routine.getBoolean("act08", false)};
        final boolean[] act09v = {routine.getBoolean("act09", false)};
        final boolean[] act10v = {routine.getBoolean("act10", false)};

        // The first flag that is true wins. Because act01 defaults to true, Act01TMix is used when
        // nothing is stored.
        if (act01v[0]) {
            // previousTitle comes from the entry's 06 title, and every other value from its 07
            // fields.
            previousTitle = Act01TMix.title06;
            title = Act01TMix.title07;
            description = Act01TMix.desc07;
            gifUrl = Act01TMix.gif07;
            videoUrl = Act01TMix.video07;
            // The rest length stays text until it is parsed below.
            restTimeText = Act01TMix.restSeconds;
        } else if (act02v[0]) {
            // The remaining branches repeat this mapping with each entry's own field names.
            previousTitle = Act02TMix.title6;
            title = Act02TMix.title7;
            description = Act02TMix.desc7;
            gifUrl = Act02TMix.gif7;
            videoUrl = Act02TMix.video7;
            restTimeText = Act02TMix.restSeconds;
        } else if (act03v[0]) {
            previousTitle = Act03TMix.ex6Title;
            title = Act03TMix.ex7Title;
            description = Act03TMix.ex7Desc;
            gifUrl = Act03TMix.ex7Gif;
            videoUrl = Act03TMix.ex7Video;
            restTimeText = Act03TMix.restSeconds;
        } else if (act04v[0]) {
            previousTitle = Act04TMix.title6;
            title = Act04TMix.title7;
            description = Act04TMix.desc7;
            gifUrl = Act04TMix.gif7;
            videoUrl = Act04TMix.video7;
            restTimeText = Act04TMix.restSeconds;
        } else if (act05v[0]) {
            previousTitle = Act05TMix.exercise6Title;
            title = Act05TMix.exercise7Title;
            description = Act05TMix.exercise7Desc;
            gifUrl = Act05TMix.exercise7Gif;
            videoUrl = Act05TMix.exercise7Video;
            restTimeText = Act05TMix.restSeconds;
        } else if (act06v[0]) {
            previousTitle = Act06TMix.exerciseTitle6;
            title = Act06TMix.exerciseTitle7;
            description = Act06TMix.exerciseDesc7;
            gifUrl = Act06TMix.exerciseGif7;
            videoUrl = Act06TMix.exerciseVideo7;
            restTimeText = Act06TMix.restSeconds;
        } else if (act07v[0]) {
            previousTitle = Act07TMix.exerciseTitle6;
            title = Act07TMix.exerciseTitle7;
            description = Act07TMix.exerciseDesc7;
            gifUrl = Act07TMix.exerciseGif7;
            videoUrl = Act07TMix.exerciseVideo7;
            restTimeText = Act07TMix.restSeconds;
        } else if (act08v[0]) {
            previousTitle = Act08TMix.title6;
            title = Act08TMix.title7;
            description = Act08TMix.desc7;
            gifUrl = Act08TMix.gif7;
            videoUrl = Act08TMix.video7;
            restTimeText = Act08TMix.restSeconds;
        } else if (act09v[0]) {
            previousTitle = Act09TMix.exerciseTitle6;
            title = Act09TMix.exerciseTitle7;
            description = Act09TMix.exerciseDesc7;
            gifUrl = Act09TMix.exerciseGif7;
            videoUrl = Act09TMix.exerciseVideo7;
            restTimeText = Act09TMix.restSeconds;
        } else if (act10v[0]) {
            previousTitle = Act10TMix.exercise6Title;
            title = Act10TMix.exercise7Title;
            description = Act10TMix.exercise7Desc;
            gifUrl = Act10TMix.exercise7Gif;
            videoUrl = Act10TMix.exercise7Video;
            restTimeText = Act10TMix.restSeconds;
        }

        TextView timerTitulo = view.findViewById(R.id.titulo);
        // Null when no flag matched, since title is then never assigned.
        timerTitulo.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Asynchronous load tied to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Display only: the icon is tinted and resized but has no click listener.
        ImageView ejercicios = view.findViewById(R.id.ejer7);
        ejercicios.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps only the icon's shape, drawn in the dark red colour.
        ejercicios.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout heights are in pixels, not dp. The change is applied when the view is laid out.
        ejercicios.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is open. It does not restart on
                // return; the user must press accept.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The fields are read at click time. They are only assigned in onCreateView, so
                // they match what the screen shows.
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                // Starting the activity pauses this fragment too, and onPause sets paused again.
                startActivity(intent);
            }
        });


        TextView txtPausa = view.findViewById(R.id.textPausa);
        // Shows the preparate string in place of the layout's label.
        txtPausa.setText(R.string.preparate);
        // Holds the "voz" and "pito" switches, each read fresh when needed and on by default.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless restTimeText is decimal integer text. When no act
        // flag matched above, the static field keeps whatever an earlier instance set.
        restSeconds = Integer.parseInt(restTimeText);
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees, so the bar drains from the opposite end as progress falls.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);
        voice = new TextToSpeaker();
        // Called once here; every later speak call relies on this init.
        voice.init(getContext());

        // Milliseconds, despite the name. For example, 30 s gives 30000.
        long timeInSeconds = (restSeconds * 1000);
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // The pause phrase is spoken only when "voz" is not stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String names = getResources().getString(R.string.sn_pause);
                    voice.speak(names);
                }
            }
        });

        ImageView back = view.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Setting skipped as well as paused makes sure any running countdown cancels
                // before the fragment is replaced.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(previousTitle);
                }
                // Goes to ExerciseTimerFragment2 and speaks previousTitle, unlike skip.
                showFragment(new ExerciseTimerFragment2());
            }
        });

        ImageView skip = view.findViewById(R.id.right);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                // Same destination as a countdown that runs out.
                showFragment(new ExerciseTimerAltFragment());
            }
        });

        ImageView accept = view.findViewById(R.id.continuar);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accept speaks even if the countdown is still running; it then restarts from
                // remainingMillis.
                if (prefs.getBoolean("voz", true)) {
                    String names = getResources().getString(R.string.sn_weiter);
                    voice.speak(names);
                }

                // Both flags must be cleared first, or the new countdown would cancel on its first
                // tick.
                paused = false;
                skipped = false;
                // Resumes from the last value recorded by onTick. If accept is pressed before any
                // tick has run, this is 0 and the new countdown finishes almost at once. Each
                // press cancels the countdown before it.
                long timeCounter = remainingMillis;

                // Resume the countdown from where it was stopped
                if (countdown != null) {
                    // Needed when accept is pressed while a countdown still runs, so that two
                    // countdowns never update the views together.
                    countdown.cancel();
                }
                // 100 ms tick interval, matching the first countdown.
                countdown = new TickCountdown(timeCounter, 100) {
                    @Override
                    public void onTick(long t) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Whole seconds by truncation, so 7900 ms shows 7.
                            timerText.setText(String.valueOf(t / 1000));
                            // Remaining time as a percentage of the rest period. With 30 s of rest
                            // and t = 15000 ms, the result is 15000 / 300 = 50.
                            int progress = (int) (t / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            // Saved on every unpaused tick, so a later pause loses at most one
                            // interval.
                            remainingMillis = t;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the final tick still stops the alert and navigation.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voice.speak(title);
                        }
                        // Forces the bar to 0, since the last tick may leave it above that.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseTimerAltFragment());

                    }
                };
                countdown.start();
            }
        });

        countdown = new TickCountdown(timeInSeconds, 100) {
            @Override
            public void onTick(long t) {
                // The countdown stops itself on its next tick, at most 100 ms later, instead of
                // being cancelled from outside. Any handler that sets paused or skipped halts it
                // this way.
                if (paused || skipped) {
                    cancel();
                } else {
                    // 29999 ms displays 29 because the division truncates.
                    timerText.setText(String.valueOf(t / 1000));
                    // Same percentage as the resumed timer. With 20 s of rest and t = 5000 ms, the
                    // result is 5000 / 200 = 25.
                    int progress = (int) (t / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    // Only unpaused ticks update this value.
                    remainingMillis = t;
                }
            }

            @Override
            public void onFinish() {
                // Because onPause sets paused before the fragment leaves the screen, a late finish
                // returns here instead of navigating.
                if (paused || skipped) return;
                // Sound and speech default to on unless the "pito" or "voz" preference is stored
                // as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                progressBar.setProgress(0);
                // The automatic path to ExerciseTimerAltFragment, the same as skip.
                showFragment(new ExerciseTimerAltFragment());

            }
        };
        // Starts as soon as the view is built, before this fragment's onStart.
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick. Nothing here restarts it;
        // accept resumes from remainingMillis.
        paused = true;
    }

    @Override
    public void onStart() {
        // Forwards to Fragment only.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Forwards to Fragment only; onPause has already flagged the countdown to stop.
        super.onStop();
    }

    /**
     * Replaces whatever occupies content_main with the next screen. The commit runs
     * asynchronously, so this fragment is still attached when the method returns.
     */
    public void showFragment(Fragment nextFragment) {
        // Throws IllegalStateException when the fragment is not attached to a fragment manager.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // With no addToBackStack call, system back does not return to this screen.
        transaction.replace(R.id.content_main, nextFragment);
        transaction.commit();
    }
}

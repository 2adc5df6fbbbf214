/*
 * Picks the titles, media links and rest length of the workout flagged in the "Workout"
 * preferences. It parses that rest length and starts a TickCountdown with 100 ms ticks that
 * updates the seconds text, the progress bar and remainingMillis. Buttons only set paused and
 * skipped. The running countdown checks these flags on each tick and cancels itself, and checks
 * them again before its finish actions. The play button clears both flags and starts a fresh
 * countdown from remainingMillis. A finish with no flag set beeps, speaks title and puts
 * ExerciseTimerSecondFragment into content_main.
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
import exercise.ui3.ExerciseTimerSecondFragment;
import com.bumptech.glide.Glide;

/**
 * Rest screen for the workout whose flag is set under "Workout". It counts down that workout's
 * rest time, then opens ExerciseTimerSecondFragment, unless a button leaves the screen first.
 */
public class RestFragment extends Fragment {
    /**
     * Static, so it keeps the last assigned value across instances. If no act flag matches, the
     * previous value is reused.
     */
    public static String durationText;
    /**
     * Created in onCreateView, before any listener or countdown can call speak.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences holding the "voz" and "pito" switches, read again at each check.
     */
    private SharedPreferences prefs;
    /**
     * These five strings are set once per onCreateView from the chosen workout. They stay null if
     * every act flag is stored false.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenHint;
    /**
     * Parsed rest length. It also scales the progress bar, with durationSeconds * 10 ms per unit,
     * so a 30 second rest gives 300 ms per unit.
     */
    private int durationSeconds;
    /**
     * Set by pause, the info row, both arrows and onPause. Only the play button clears it.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrows, which also leave this screen. The play button clears it.
     */
    private boolean skipped = false;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Milliseconds left at the last tick. The play button resumes from this value. It stays 0
     * until the first tick.
     */
    private long remainingMillis = 0;
    /**
     * The countdown currently referenced. Play cancels it before creating a replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager attaches the returned view.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        SharedPreferences exercisePrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so the first workout is used when no flags have been saved.
        boolean act01 [] = {exercisePrefs.getBoolean("act01",true)};
        boolean act02 [] = {exercisePrefs.getBoolean("act02",false)};
        boolean act03 [] = {exercisePrefs.getBoolean("act03",false)};
        boolean act04 [] = {exercisePrefs.getBoolean("act04",false)};
        boolean act05 [] = {exercisePrefs.getBoolean("act05",false)};
        boolean act06 [] = {exercisePrefs.getBoolean("act06",false)};
        boolean act07 [] = {exercisePrefs.getBoolean("act07",false)};
        boolean act08 [] = {exercisePrefs.getBoolean("act08",false)};
        boolean act09 [] = {exercisePrefs.getBoolean("act09",false)};
        boolean act10 [] = {exercisePrefs.getBoolean("act10",false)};

        // The first true flag in act01..act10 order wins if several are set.
        if (act01[0]) {
            // spokenHint is spoken when moving back, while title is spoken when moving forward or
            // when the rest ends.
            spokenHint = Act01TMix.title07;
            // For the first workout the forward exercise comes from its 15 fields, while the other
            // workouts use their 8 fields.
            title = Act01TMix.title15;
            description = Act01TMix.desc15;
            gifUrl = Act01TMix.gif15;
            videoUrl = Act01TMix.video15;
            // Stored as text in the static field and parsed after the views are set up.
            durationText = Act01TMix.restSeconds;

        } else if (act02[0]) {
            spokenHint = Act02TMix.title7;
            title = Act02TMix.title8;
            description = Act02TMix.desc8;
            gifUrl = Act02TMix.gif8;
            videoUrl = Act02TMix.video8;
            durationText = Act02TMix.restSeconds;

        } else if (act03[0]) {
            spokenHint = Act03TMix.ex7Title;
            title = Act03TMix.ex8Title;
            description = Act03TMix.ex8Desc;
            gifUrl = Act03TMix.ex8Gif;
            videoUrl = Act03TMix.ex8Video;
            durationText = Act03TMix.restSeconds;

        } else if (act04[0]) {
            spokenHint = Act04TMix.title7;
            title = Act04TMix.title8;
            description = Act04TMix.desc8;
            gifUrl = Act04TMix.gif8;
            videoUrl = Act04TMix.video8;
            durationText = Act04TMix.restSeconds;

        } else if (act05[0]) {
            spokenHint = Act05TMix.exercise7Title;
            title = Act05TMix.exercise8Title;
            description = Act05TMix.exercise8Desc;
            gifUrl = Act05TMix.exercise8Gif;
            videoUrl = Act05TMix.exercise8Video;
            durationText = Act05TMix.restSeconds;

        } else if (act06[0]) {
            spokenHint = Act06TMix.exerciseTitle7;
            title = Act06TMix.exerciseTitle8;
            description = Act06TMix.exerciseDesc8;
            gifUrl = Act06TMix.exerciseGif8;
            videoUrl = Act06TMix.exerciseVideo8;
            durationText = Act06TMix.restSeconds;

        } else if (act07[0]) {
            spokenHint = Act07TMix.exerciseTitle7;
            title = Act07TMix.exerciseTitle8;
            description = Act07TMix.exerciseDesc8;
            gifUrl = Act07TMix.exerciseGif8;
            videoUrl = Act07TMix.exerciseVideo8;
            durationText = Act07TMix.restSeconds;

        } else if (act08[0]) {
            spokenHint = Act08TMix.title7;
            title = Act08TMix.title8;
            description = Act08TMix.desc8;
            gifUrl = Act08TMix.gif8;
            videoUrl = Act08TMix.video8;
            durationText = Act08TMix.restSeconds;

        } else if (act09[0]) {
            spokenHint = Act09TMix.exerciseTitle7;
            title = Act09TMix.exerciseTitle8;
            description = Act09TMix.exerciseDesc8;
            gifUrl = Act09TMix.exerciseGif8;
            videoUrl = Act09TMix.exerciseVideo8;
            durationText = Act09TMix.restSeconds;

        } else if (act10[0]) {
            spokenHint = Act10TMix.exercise7Title;
            title = Act10TMix.exercise8Title;
            description = Act10TMix.exercise8Desc;
            gifUrl = Act10TMix.exercise8Gif;
            videoUrl = Act10TMix.exercise8Video;
            durationText = Act10TMix.restSeconds;
        }

        TextView txtTitle = root.findViewById(R.id.titulo);
        // Shows the forward exercise's title, the same text spoken when the rest ends.
        txtTitle.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        // Glide ties the load to this fragment's lifecycle and fills the view asynchronously.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imagenEjercicio = root.findViewById(R.id.ejer15);
        imagenEjercicio.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN replaces the icon's colours with the red tint while keeping its shape.
        imagenEjercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This value is in raw pixels, not dp. It is set before the view is laid out, so the first
        // layout uses it.
        imagenEjercicio.getLayoutParams().height = 100;

        // Local snapshots, so the info listener sends these values even if the fields change
        // later.
        String titleText = title;
        String descriptionText = description;
        String gifText = gifUrl;
        String videoText = videoUrl;

        // When the user comes back from the detail screen, the countdown stays stopped until play
        // is tapped.
        LinearLayout btnShowVideoInfo = root.findViewById(R.id.info);
        btnShowVideoInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing makes the running countdown cancel itself on its next tick while the
                // detail screen is open.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                // DetailActCls receives the values under these four keys, so a key renamed here
                // must also be renamed where it is read.
                i.putExtra("titulo", titleText);
                i.putExtra("desc", descriptionText);
                i.putExtra("gif", gifText);
                i.putExtra("video", videoText);
                startActivity(i);
            }
        });

        TextView txtPause = root.findViewById(R.id.textPausa);
        txtPause.setText(R.string.preparate);

        // Separate from the "Workout" file. It holds the user's sound and voice switches.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must be a decimal integer string. A null or non-numeric value throws
        // NumberFormatException.
        durationSeconds = Integer.parseInt(durationText);

        progressBar = root.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains toward the opposite end.
        progressBar.setRotation(180);
        timerText = root.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // init is called with the context before any callback that speaks can run.
        speaker.init(getContext());

        // Example: 30 seconds gives 30000 ms.
        final long millisLeft = durationSeconds * 1000;

        // Pause leaves skipped false and stays on this screen. The countdown stops on its next
        // tick.
        ImageView btnPause = root.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        // Goes back to ExerciseTimerAltFragment and speaks spokenHint rather than title.
        ImageView btnPrev = root.findViewById(R.id.left);
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped is set along with paused so the countdown cancels on its next tick
                // instead of running on after this fragment is replaced.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(spokenHint);
                }
                replaceFragment(new ExerciseTimerAltFragment());
            }
        });

        // Goes forward to ExerciseTimerSecondFragment, the same screen the finished countdown
        // opens, and speaks title.
        ImageView btnNext = root.findViewById(R.id.right);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                replaceFragment(new ExerciseTimerSecondFragment());
            }
        });

        // Speaks first, then clears both flags before building the new countdown, so its first
        // tick is not cancelled.
        ImageView btnPlay = root.findViewById(R.id.continuar);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                paused = false;
                skipped = false;

                // Resume from the time left when the countdown was stopped
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from remainingMillis with the original durationSeconds as scale, so 12000
                // ms left of a 30 second rest resumes the bar at 40, not 100.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The countdowns stop by checking these flags on each tick, at most 100 ms
                        // late.
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Whole seconds, truncated: 2999 ms shows "2".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Example: with 30 seconds, 30000 ms gives 30000 / 300 = 100 and 15000
                            // ms gives 50. The value falls from 100 toward 0, and durationSeconds
                            // must be positive.
                            progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));
                            remainingMillis = millisUntilFinished; // <-- guardar aquí
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Checked again here because a flag set after the last tick would
                        // otherwise not stop the finish actions.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Same target as the next arrow.
                        replaceFragment(new ExerciseTimerSecondFragment());
                    }
                };
                countdown.start();
            }
        });

        // The initial countdown, started as soon as the view is built. It shares remainingMillis
        // and the flags with the countdown the play button creates.
        countdown = new TickCountdown(millisLeft, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));

                    remainingMillis = millisUntilFinished; // <-- guardar aquí
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // "pito" gates the alert sound and "voz" gates speech. Both default to true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // The last tick comes before 0 ms, so the bar is cleared explicitly here.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerSecondFragment());

            }
        };
        // Started before the layout is returned to the fragment manager.
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting paused makes any running countdown cancel on its next tick.
        paused = true;
    }

    /**
     * onStart and onStop only call super. Neither of them restarts or cancels the countdown.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever fragment sits in content_main through the parent fragment manager. commit
     * schedules the change instead of running it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}

/*
 * Shows the rest period before an exercise in a workout. onCreateView checks flags in the
 * "Workout" preferences to choose which workout's static exercise data to use, fills in the title,
 * animated image and info link, and then starts a countdown over that workout's rest time. The
 * button listeners and onPause share the paused and skipping flags: either flag makes the running
 * countdown cancel itself on its next tick and stops onFinish from navigating. remainingMillis
 * keeps the time left at the last live tick, so the continue button can build a fresh countdown
 * from that point, and when the rest runs out or is skipped, navigateTo swaps in the next
 * fragment.
 */
package app.exercise7;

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

import app.workout5.ExerciseFragment2;
import app.workout5.ExerciseTimerFragment4;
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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * All setup happens in onCreateView; of the lifecycle overrides below, only onPause adds
 * behaviour, by raising the paused flag.
 */
public class PausePhaseFragment extends Fragment {

    /**
     * Stays null until onCreateView creates and initialises it, so every listener and countdown
     * callback that speaks depends on view creation having run first.
     */
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Static, so one value is shared by all instances and stays set after this fragment is gone;
     * it holds the chosen workout's rest time as text and must parse as a decimal integer. If none
     * of the workout flags is true, no branch assigns it and it keeps whatever an earlier
     * assignment left.
     */
    public static String restTime;
    /**
     * Used both to size the countdown and as the divisor for progress, so it must be positive; at
     * zero, the first live tick's progress division fails.
     */
    private int restSeconds;
    private GifImageView gifView;
    /**
     * Raised by the pause, info, left and right buttons and by onPause, and cleared only by the
     * continue button; while it is set, ticks cancel the countdown and onFinish does nothing.
     */
    private boolean paused = false;
    String previousTitle, title, description, gifUrl, videoUrl;
    /**
     * Raised by the left and right buttons, which navigate themselves, so a countdown that is
     * still pending cannot finish and navigate a second time.
     */
    private boolean skipping = false;
    private SharedPreferences prefs;
    /**
     * Updated only on live ticks, so after a pause it holds the last time shown; it starts at 0,
     * so continuing before any tick restarts from zero.
     */
    private long remainingMillis = 0;
    /**
     * Holds whichever countdown is current; the continue button cancels it before replacing it, so
     * two timers never drive the same views.
     */
    private TickCountdown countdown;

    /**
     * Replaces whatever the parent fragment manager shows in R.id.content_main; the transaction is
     * not added to the back stack and commit() applies it asynchronously.
     */
    public void navigateTo(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout selection comes from the "Workout" preferences file, while the voice and beep
        // switches below come from the default preferences.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", 0);

        // act01 is the only flag that defaults to true, so when the key has never been written,
        // workout 1 is chosen.
        boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        boolean[] act11 = {sharedPreferences.getBoolean("act11", false)};
        boolean[] act12 = {sharedPreferences.getBoolean("act12", false)};
        boolean[] act13 = {sharedPreferences.getBoolean("act13", false)};
        boolean[] act14 = {sharedPreferences.getBoolean("act14", false)};
        boolean[] act15 = {sharedPreferences.getBoolean("act15", false)};
        boolean[] act16 = {sharedPreferences.getBoolean("act16", false)};
        boolean[] act17 = {sharedPreferences.getBoolean("act17", false)};
        boolean[] act18 = {sharedPreferences.getBoolean("act18", false)};

        //*************************** SELECT CASE *****************************************

        if (act01[0]) {
            previousTitle = Act01WN.exerciseTitle14;
            title = Act01WN.exerciseTitle15;
            description = Act01WN.exerciseDesc15;
            gifUrl = Act01WN.exerciseGif15;
            videoUrl = Act01WN.exerciseVideo15;
            restTime = Act01WN.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02WN.exerciseTitle14;
            title = Act02WN.exerciseTitle15;
            description = Act02WN.exerciseDesc15;
            gifUrl = Act02WN.exerciseGif15;
            videoUrl = Act02WN.exerciseVideo15;
            restTime = Act02WN.restSecs;
        } else if (act03[0]) {
            previousTitle = Act03WN.title14;
            title = Act03WN.title15;
            description = Act03WN.desc15;
            gifUrl = Act03WN.gifUrl15;
            videoUrl = Act03WN.videoUrl15;
            restTime = Act03WN.timeRest;
        } else if (act04[0]) {
            previousTitle = Act04WN.exerciseTitle14;
            title = Act04WN.exerciseTitle15;
            description = Act04WN.exerciseDesc15;
            gifUrl = Act04WN.exerciseGif15;
            videoUrl = Act04WN.exerciseVideo15;
            restTime = Act04WN.restSecs;
        } else if (act05[0]) {
            previousTitle = Act05WN.exerciseTitle14;
            title = Act05WN.exerciseTitle15;
            description = Act05WN.exerciseDesc15;
            gifUrl = Act05WN.exerciseGif15;
            videoUrl = Act05WN.exerciseVideo15;
            restTime = Act05WN.timeRest;
        } else if (act06[0]) {
            previousTitle = Act06WN.exerciseTitle14;
            title = Act06WN.exerciseTitle15;
            description = Act06WN.exerciseDesc15;
            gifUrl = Act06WN.exerciseGif15;
            videoUrl = Act06WN.exerciseVideo15;
            restTime = Act06WN.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07WN.title14;
            title = Act07WN.title15;
            description = Act07WN.desc15;
            gifUrl = Act07WN.gif15;
            videoUrl = Act07WN.video15;
            restTime = Act07WN.restSecs;
        } else if (act08[0]) {
            previousTitle = Act08WN.titleText14;
            title = Act08WN.titleText15;
            description = Act08WN.descText15;
            gifUrl = Act08WN.gifUrl15;
            videoUrl = Act08WN.videoUrl15;
            restTime = Act08WN.restSecs;
        } else if (act09[0]) {
            previousTitle = Act09WN.title14;
            title = Act09WN.title15;
            description = Act09WN.desc15;
            gifUrl = Act09WN.gifUrl15;
            videoUrl = Act09WN.videoUrl15;
            restTime = Act09WN.restTime;
        } else if (act10[0]) {
            previousTitle = Act10WN.title14;
            title = Act10WN.title15;
            description = Act10WN.desc15;
            gifUrl = Act10WN.gif15;
            videoUrl = Act10WN.video15;
            restTime = Act10WN.secsRest;
        } else if (act11[0]) {
            previousTitle = Act11WN.exerciseTitle14;
            title = Act11WN.exerciseTitle15;
            description = Act11WN.exerciseDesc15;
            gifUrl = Act11WN.exerciseGif15;
            videoUrl = Act11WN.exerciseVideo15;
            restTime = Act11WN.restSecs;
        } else if (act12[0]) {
            previousTitle = Act12WN.exerciseTitle14;
            title = Act12WN.exerciseTitle15;
            description = Act12WN.exerciseDesc15;
            gifUrl = Act12WN.exerciseGif15;
            videoUrl = Act12WN.exerciseVideo15;
            restTime = Act12WN.restSeconds;
        } else if (act13[0]) {
            previousTitle = Act13WN.exercise14Title;
            title = Act13WN.exercise15Title;
            description = Act13WN.exercise15Desc;
            gifUrl = Act13WN.exercise15Gif;
            videoUrl = Act13WN.exercise15Video;
            restTime = Act13WN.restSecondsText;
        } else if (act14[0]) {
            previousTitle = Act14WN.title14;
            title = Act14WN.title15;
            description = Act14WN.desc15;
            gifUrl = Act14WN.gifUrl15;
            videoUrl = Act14WN.video15;
            restTime = Act14WN.restSecs;
        } else if (act15[0]) {
            previousTitle = Act15WN.exercise14Title;
            title = Act15WN.exercise15Title;
            description = Act15WN.exercise15Desc;
            gifUrl = Act15WN.exercise15Gif;
            videoUrl = Act15WN.exercise15Video;
            restTime = Act15WN.restSeconds;
        } else if (act16[0]) {
            previousTitle = Act16WN.exerciseTitle14;
            title = Act16WN.exerciseTitle15;
            description = Act16WN.exerciseDesc15;
            gifUrl = Act16WN.gifUrl15;
            videoUrl = Act16WN.videoUrl15;
            restTime = Act16WN.restSeconds;
        } else if (act17[0]) {
            previousTitle = Act17WN.title14;
            title = Act17WN.title15;
            description = Act17WN.desc15;
            gifUrl = Act17WN.gif15;
            videoUrl = Act17WN.video15;
            restTime = Act17WN.timeRest;
        } else if (act18[0]) {
            previousTitle = Act18WN.exercise14Title;
            title = Act18WN.exercise15Title;
            description = Act18WN.exercise15Description2;
            gifUrl = Act18WN.exercise15Gif;
            videoUrl = Act18WN.exercise15Video;
            restTime = Act18WN.restSeconds;
        }

        //*************************** SELECT CASE *****************************************

        TextView tv = root.findViewById(R.id.titulo);
        // title is null here if no flag was true, because no branch assigned it.
        tv.setText(title);

        gifView = root.findViewById(R.id.gifImageView);

        // Glide ties the image request to this fragment's lifecycle, so the load is dropped if the
        // fragment is destroyed first.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView iconEjercicio = root.findViewById(R.id.ejer15);
        iconEjercicio.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colours with the dark red colour
        // resource.
        iconEjercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The height is set in pixels directly on the layout params before the first layout pass,
        // so it applies without calling requestLayout.
        iconEjercicio.getLayoutParams().height = 100;

        // Make copies for the listener
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        LinearLayout infoCont = root.findViewById(R.id.info);
        infoCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the details also stops the rest timer; only the continue button restarts
                // it after returning.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        TextView pauseCont = root.findViewById(R.id.textPausa);
        pauseCont.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if restTime is null or not a plain integer string, which
        // aborts view creation.
        restSeconds = Integer.parseInt(restTime);

        progressBar = root.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar draw from the opposite side and upside down, so it
        // visually empties as progress falls.
        progressBar.setRotation(180);
        timerText = root.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The int multiplication happens before widening to long; for example, 30 seconds gives
        // 30000 ms.
        long duration_ms = restSeconds * 1000;

        // Pause button
        ImageView pauseButton = root.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is raised here; the countdown stops itself on its next tick, and
                // remainingMillis keeps the last value shown.
                paused = true;

                boolean pausa = prefs.getBoolean("voz", true);
                if (pausa) {
                    String saludo = getResources().getString(R.string.sn_pause);
                    speaker.speak(saludo);
                }
            }
        });

        // Left/right controls
        ImageView leftButton = root.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                paused = true;
                // Both flags are set before navigating, so a tick or finish that is already queued
                // does nothing.
                skipping = true;
                boolean voz = prefs.getBoolean("voz", true);
                if (voz) {
                    speaker.speak(previousTitle);
                }
                // Goes to ExerciseFragment2 after announcing previousTitle, the title from the
                // fields numbered 14.
                navigateTo(new ExerciseFragment2());
            }
        });

        ImageView rightButton = root.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                paused = true;
                skipping = true;
                boolean voz = prefs.getBoolean("voz", true);
                if (voz) {
                    speaker.speak(title);
                }
                // Skips the rest of the break and goes straight to ExerciseTimerFragment4, the
                // same destination the countdown reaches when it finishes.
                navigateTo(new ExerciseTimerFragment4());
            }
        });

        ImageView continueButton = root.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                boolean voz = prefs.getBoolean("voz", true);
                if (voz) {
                    String continuar = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continuar);
                }
                // Flags are cleared before the new countdown exists, so its first tick is treated
                // as live.
                paused = false;
                skipping = false;

                // Restart from remainingMillis
                if (countdown != null) {
                    countdown.cancel();
                }
                // Restarts from the last ticked time rather than the full rest; for example,
                // pausing at 12400 ms resumes a 12400 ms countdown. Its callbacks repeat the
                // initial countdown's logic below, so any change to one needs the same change in
                // the other.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // A pause or skip after this timer started suppresses the beep, the voice
                        // and the navigation.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseTimerFragment4());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Scales the remaining time to 0 to 100; for example, with 30 s of
                            // rest, 15000 / (30 × 10) gives 50 and 30000 gives 100. The text shows
                            // whole seconds truncated, so 29950 ms displays as 29.
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // cancel() here refers to this countdown, so the timer stops itself
                            // the first time it sees either flag.
                            cancel();
                        }
                    }
                };
                countdown.start();
            }
        });

        // The first countdown runs the full rest time as soon as the view is created, before the
        // user touches anything.
        countdown = new TickCountdown(duration_ms, 100) {
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            public void onFinish() {
                // Without this guard, a countdown finishing after a skip would navigate again on
                // top of the button's own navigation.
                if (paused || skipping) return;
                // Both preference switches default to on, so the beep and the spoken title play
                // unless they are explicitly turned off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                // The bar is cleared explicitly, because the last tick before finishing usually
                // leaves it slightly above zero.
                progressBar.setProgress(0);
                navigateTo(new ExerciseTimerFragment4());
            }
        };
        countdown.start();

        return root;
    }

    @Override

    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown at its next tick and keeps it from navigating
        // later; returning does not resume it, and only the continue button does.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only defers to the superclass; the countdown is not touched on start or stop.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

/*
 * Shows a rest pause before the upcoming exercise and then hands off to the exercise screen.
 * onCreateView reads the workout flags, copies the first selected Act..WN class's previous title,
 * upcoming title, description, media URLs and rest length into fields, and shows the title and
 * GIF. It then starts a countdown that updates a seconds label and a progress bar; when the
 * countdown finishes it can play a tone and speak, then swaps in ExerciseFragment4. The buttons
 * and onPause share the paused and navigating flags, which make a running countdown cancel itself
 * on its next tick. remainingMillis carries the time left into the fresh countdown that Continuar
 * builds.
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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseFragment4;
import app.workout5.WorkoutStepFragment;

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
 * Rest screen shown before one exercise of the selected workout. It reads the "6" fields of the
 * chosen Act..WN class for the upcoming exercise and the "5" title as the previous one. It counts
 * down restSeconds and then replaces itself with ExerciseFragment4.
 */
public class RestFragment9 extends Fragment {
    /**
     * Target for the GIF that Glide loads from gifUrl. It is assigned only in onCreateView.
     */
    private GifImageView gifView;
    /**
     * Written by the tick handlers of both countdowns, the initial one and the one Continuar
     * builds.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, rounded down by integer division; for example, 2950 ms left shows
     * "2".
     */
    private TextView timerText;
    /**
     * Default preferences holding the "voz" and "pito" switches. It is assigned in onCreateView
     * before any listener or timer can read it.
     */
    private SharedPreferences prefs;
    /**
     * Static, so it is shared by every instance and keeps the last assigned value. If no branch
     * below matches, that older value is what gets parsed.
     */
    public static String restSeconds;
    /**
     * One instance per created view, shared by every button and both countdown variants.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by Pausar, the info row, Anterior, Siguiente and onPause. Only Continuar clears it.
     */
    private boolean paused = false;
    /**
     * Set only by Anterior and Siguiente. Like paused, it also makes onFinish return early, so a
     * fragment that has already been replaced never starts a second ExerciseFragment4.
     */
    private boolean navigating = false;
    /**
     * Last millisUntilFinished seen while ticking; Continuar resumes from it. It stays 0 until the
     * first tick runs, so Continuar before that starts a zero-length countdown.
     */
    private long remainingMillis = 0;
    /**
     * Filled by the branch chain in onCreateView. prevName is used only for Anterior's speech;
     * title is used for the heading, the detail extras and the spoken cues.
     */
    String prevName, title, description, gifUrl, videoUrl;
    /**
     * Full rest length in seconds. It scales the progress value so that the full time maps to 100;
     * for example, 30 s gives 30000 / 300 = 100.
     */
    private int totalSeconds;
    /**
     * Holds the current timer. Continuar cancels whatever is referenced here before replacing it,
     * so at most one referenced timer keeps going.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout selection flags live in the "Workout" file. Sound settings are read later from
        // the default preferences, a separate store.
        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and only index 0 is ever read, so each acts as a
        // plain boolean.
        boolean[] selectedAct01 = {sharedPrefs.getBoolean("act01", true)};
        boolean[] selectedAct02 = {sharedPrefs.getBoolean("act02", false)};
        boolean[] selectedAct03 = {sharedPrefs.getBoolean("act03", false)};
        boolean[] selectedAct04 = {sharedPrefs.getBoolean("act04", false)};
        boolean[] selectedAct05 = {sharedPrefs.getBoolean("act05", false)};
        boolean[] selectedAct06 = {sharedPrefs.getBoolean("act06", false)};
        boolean[] selectedAct07 = {sharedPrefs.getBoolean("act07", false)};
        boolean[] selectedAct08 = {sharedPrefs.getBoolean("act08", false)};
        boolean[] selectedAct09 = {sharedPrefs.getBoolean("act09", false)};
        boolean[] selectedAct10 = {sharedPrefs.getBoolean("act10", false)};
        boolean[] selectedAct11 = {sharedPrefs.getBoolean("act11", false)};
        boolean[] selectedAct12 = {sharedPrefs.getBoolean("act12", false)};
        boolean[] selectedAct13 = {sharedPrefs.getBoolean("act13", false)};
        boolean[] selectedAct14 = {sharedPrefs.getBoolean("act14", false)};
        boolean[] selectedAct15 = {sharedPrefs.getBoolean("act15", false)};
        boolean[] selectedAct16 = {sharedPrefs.getBoolean("act16", false)};
        boolean[] selectedAct17 = {sharedPrefs.getBoolean("act17", false)};
        boolean[] selectedAct18 = {sharedPrefs.getBoolean("act18", false)};

        // The first true flag wins. act01 defaults to true, so with no stored flags Act01WN is
        // used. If act01 is stored false and no other flag is true, title, description and media
        // stay null.
        if (selectedAct01[0]) {
            prevName = Act01WN.exerciseTitle5;
            title = Act01WN.exerciseTitle6;
            description = Act01WN.exerciseDesc10;
            gifUrl = Act01WN.exerciseGif6;
            videoUrl = Act01WN.exerciseVideo6;
            // Each workout class names its rest field differently, so adding a workout means
            // adding a branch with that class's own field names.
            restSeconds = Act01WN.restSeconds;
        } else if (selectedAct02[0]) {
            prevName = Act02WN.exerciseTitle5;
            title = Act02WN.exerciseTitle6;
            description = Act02WN.exerciseDesc6;
            gifUrl = Act02WN.exerciseGif6;
            videoUrl = Act02WN.exerciseVideo6;
            restSeconds = Act02WN.restSecs;
        } else if (selectedAct03[0]) {
            prevName = Act03WN.title05;
            title = Act03WN.title06;
            description = Act03WN.desc06;
            gifUrl = Act03WN.gifUrl06;
            videoUrl = Act03WN.videoUrl06;
            restSeconds = Act03WN.timeRest;
        } else if (selectedAct04[0]) {
            prevName = Act04WN.exerciseTitle5;
            title = Act04WN.exerciseTitle6;
            description = Act04WN.exerciseDesc6;
            gifUrl = Act04WN.exerciseGif6;
            videoUrl = Act04WN.exerciseVideo6;
            restSeconds = Act04WN.restSecs;
        } else if (selectedAct05[0]) {
            prevName = Act05WN.exerciseTitle5;
            title = Act05WN.exerciseTitle6;
            description = Act05WN.exerciseDesc6;
            gifUrl = Act05WN.exerciseGif6;
            videoUrl = Act05WN.exerciseVideo6;
            restSeconds = Act05WN.timeRest;
        } else if (selectedAct06[0]) {
            prevName = Act06WN.exerciseTitle05;
            title = Act06WN.exerciseTitle06;
            description = Act06WN.exerciseDesc06;
            gifUrl = Act06WN.exerciseGif06;
            videoUrl = Act06WN.exerciseVideo06;
            restSeconds = Act06WN.restSeconds;
        } else if (selectedAct07[0]) {
            prevName = Act07WN.title05;
            title = Act07WN.title06;
            description = Act07WN.desc06;
            gifUrl = Act07WN.gif06;
            videoUrl = Act07WN.video06;
            restSeconds = Act07WN.restSecs;
        }  else if (selectedAct08[0]) {
            prevName = Act08WN.titleText05;
            title = Act08WN.titleText06;
            description = Act08WN.descText06;
            gifUrl = Act08WN.gifUrl06;
            videoUrl = Act08WN.videoUrl06;
            restSeconds = Act08WN.restSecs;
        }
        else if (selectedAct09[0]) {
            prevName = Act09WN.title05;
            title = Act09WN.title06;
            description = Act09WN.desc06;
            gifUrl = Act09WN.gifUrl06;
            videoUrl = Act09WN.videoUrl06;
            restSeconds = Act09WN.restTime;
        }
        else if (selectedAct10[0]) {
            prevName = Act10WN.title05;
            title = Act10WN.title06;
            description = Act10WN.desc06;
            gifUrl = Act10WN.gif06;
            videoUrl = Act10WN.video06;
            restSeconds = Act10WN.secsRest;
        }
        else if (selectedAct11[0]) {
            prevName = Act11WN.exerciseTitle5;
            title = Act11WN.exerciseTitle6;
            description = Act11WN.exerciseDesc6;
            gifUrl = Act11WN.exerciseGif6;
            videoUrl = Act11WN.exerciseVideo6;
            restSeconds = Act11WN.restSecs;
        }
        else if (selectedAct12[0]) {
            prevName = Act12WN.exerciseTitle5;
            title = Act12WN.exerciseTitle6;
            description = Act12WN.exerciseDesc6;
            gifUrl = Act12WN.exerciseGif6;
            videoUrl = Act12WN.exerciseVideo6;
            restSeconds = Act12WN.restSeconds;
        }
        else if (selectedAct13[0]) {
            prevName = Act13WN.exercise5Title;
            title = Act13WN.exercise6Title;
            description = Act13WN.exercise6Desc;
            gifUrl = Act13WN.exercise6Gif;
            videoUrl = Act13WN.exercise6Video;
            restSeconds = Act13WN.restSecondsText;
        }
        else if (selectedAct14[0]) {
            prevName = Act14WN.title05;
            title = Act14WN.title06;
            description = Act14WN.desc06;
            gifUrl = Act14WN.gifUrl06;
            videoUrl = Act14WN.video06;
            restSeconds = Act14WN.restSecs;
        }
        else if (selectedAct15[0]) {
            prevName = Act15WN.exercise5Title;
            title = Act15WN.exercise6Title;
            description = Act15WN.exercise6Desc;
            gifUrl = Act15WN.exercise6Gif;
            videoUrl = Act15WN.exercise6Video;
            restSeconds = Act15WN.restSeconds;
        }
        else if (selectedAct16[0]) {
            prevName = Act16WN.exerciseTitle5;
            title = Act16WN.exerciseTitle6;
            description = Act16WN.exerciseDesc6;
            gifUrl = Act16WN.gifUrl06;
            videoUrl = Act16WN.videoUrl06;
            restSeconds = Act16WN.restSeconds;
        }
        else if (selectedAct17[0]) {
            prevName = Act17WN.title05;
            title = Act17WN.title06;
            description = Act17WN.desc06;
            gifUrl = Act17WN.gif06;
            videoUrl = Act17WN.video06;
            restSeconds = Act17WN.timeRest;
        }
        else if (selectedAct18[0]) {
            prevName = Act18WN.exercise5Title;
            title = Act18WN.exercise6Title;
            description = Act18WN.checkBox03;
            gifUrl = Act18WN.exercise6Gif;
            videoUrl = Act18WN.exercise6Video;
            restSeconds = Act18WN.restSeconds;
        }

        TextView ejercicio = view.findViewById(R.id.titulo);
        ejercicio.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView ej = view.findViewById(R.id.ejer6);
        ej.setImageResource(R.drawable.ic_ejercicios);
        // The drawable is tinted with SRC_IN, so only its shape is kept and every visible pixel
        // takes the dark red.
        ej.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params1 = ej.getLayoutParams();
        // This value is in raw pixels, not dp.
        params1.height = 100;

        // Final copies for the anonymous listener, taken after the branch above has picked the
        // workout.
        final String titulo = title, desc = description, gif = gifUrl, video = videoUrl;

        LinearLayout clicInfo = view.findViewById(R.id.info);
        // Opens the detail screen for the upcoming exercise, passing the four copied values under
        // the keys "titulo", "desc", "gif" and "video".
        clicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The running countdown cancels itself on its next tick while paused is true.
                // Returning from the detail screen does not resume it; only Continuar does.
                paused = true;
                Intent selInfo = new Intent(getContext(), DetailActCls.class);
                selInfo.putExtra("titulo", titulo);
                selInfo.putExtra("desc", desc);
                selInfo.putExtra("gif", gif);
                selInfo.putExtra("video", video);
                startActivity(selInfo);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        // The pause label always shows the preparate string, whichever workout was picked.
        textPausa.setText(R.string.preparate);
        //dynamic resting time
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if restSeconds is null or not a plain integer, e.g. "30"
        // works but "30s" does not.
        totalSeconds = Integer.parseInt(restSeconds);
        // The bar's range is not set here, so the progress values computed below are applied
        // against the layout's own bar settings.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar mirrors it, so the falling progress value drains from the other side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Configura el Speaker
        speaker = new TextToSpeaker();
        // The speaker is initialised before any listener or timer is created, so every later speak
        // call goes to an initialised instance.
        speaker.init(getContext());

        // The product is computed in int and then widened, so it is exact only for totalSeconds up
        // to 2147483.
        long totalTime = 1000 * totalSeconds;

        // Pausar
        ImageView pausar = view.findViewById(R.id.pausa);
        // Pausar does not cancel the timer directly. The flag makes the timer cancel itself on its
        // next tick, and remainingMillis keeps the value from the tick before.
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Spoken cues follow the "voz" preference here, not "pito".
                boolean pitoSound = prefs.getBoolean("voz", true);
                if (pitoSound) {
                    String alertText = getResources().getString(R.string.sn_pause);
                    speaker.speak(alertText);
                }
            }
        });

        // Anterior
        ImageView anterior = view.findViewById(R.id.left);
        // Goes back to WorkoutStepFragment. The timer is stopped through the flags rather than by
        // a cancel call.
        anterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // navigating also stops the countdown, so no tick updates views after this
                // fragment is replaced.
                navigating = true;
                boolean pitoSound = prefs.getBoolean("voz", true);
                if (pitoSound) {
                    // Going back announces the previous exercise; going forward announces the
                    // upcoming one.
                    speaker.speak(prevName);
                }
                replaceFragment(new WorkoutStepFragment());
            }
        });

        // Siguiente
        ImageView siguiente = view.findViewById(R.id.right);
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigating = true;
                boolean pitoSound = prefs.getBoolean("voz", true);
                if (pitoSound) {
                    speaker.speak(title);
                }
                // Skips the rest of the pause and goes to the same screen that onFinish opens, but
                // without the alert tone.
                replaceFragment(new ExerciseFragment4());
            }
        });

        // Continuar
        ImageView continuar = view.findViewById(R.id.continuar);
        // Resumes the pause from remainingMillis. For example, pausing with 12400 ms left starts a
        // new 12400 ms countdown whose first progress value is at most 12400 / 300 = 41.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean pitoSound = prefs.getBoolean("voz", true);
                if (pitoSound) {
                    String alertText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(alertText);
                }

                // Both flags are cleared before the new timer exists, so its first tick is not
                // taken as a pause and cancelled.
                paused = false;
                navigating = false;
                // Continuar builds a new countdown because a cancelled one cannot be restarted
                // from here.
                long timeToRun = remainingMillis;

                // Crear nuevo timer con el tiempo restante
                if (countdown != null) {
                    // If Continuar is pressed while the old timer is still running, cancelling it
                    // here stops two timers from both reaching onFinish and each replacing the
                    // fragment.
                    countdown.cancel();
                }
                // The body matches the initial countdown below; only the starting time differs,
                // being remainingMillis instead of totalTime.
                countdown = new TickCountdown(timeToRun, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress runs from 100 down to 0. For example, with totalSeconds 30,
                            // 15000 ms left gives 15000 / 300 = 50. A totalSeconds of 0 would make
                            // this integer division throw ArithmeticException on a tick.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Once paused or navigating is seen, this timer stops for good.
                            // remainingMillis keeps the value from the last unpaused tick.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A timer that reaches its end while paused or after navigation does
                        // nothing, which leaves the screen to whichever action set the flag.
                        if (paused || navigating) return;
                        boolean pitoSound = prefs.getBoolean("pito", true);
                        if (pitoSound) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean vozSound = prefs.getBoolean("voz", true);
                        if (vozSound) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Moves on to the exercise itself once the rest has run out uninterrupted.
                        replaceFragment(new ExerciseFragment4());
                    }
                };
                countdown.start();
            }
        });

        // CountDownTimer
        countdown = new TickCountdown(totalTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || navigating) return;
                // The alert tone is controlled by "pito" and speech by "voz"; both default to on.
                boolean pitoSound = prefs.getBoolean("pito", true);
                if (pitoSound) {
                    AlertSound.playAlert(getContext());
                }

                boolean vozSound = prefs.getBoolean("voz", true);
                if (vozSound) {
                    speaker.speak(title);
                }
                // Progress is set to 0 explicitly because the last tick can fire with time still
                // left.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment4());
            }
        };
        // The timer is started before the view is returned, so the rest time begins counting as
        // soon as the view is built.
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        // super.onPause is called first, as the Fragment lifecycle requires. Leaving the screen
        // then counts as a pause, and only Continuar resumes the countdown afterwards.
        super.onPause();
        // Setting paused makes any running countdown cancel itself on its next tick.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps whatever is shown in R.id.content_main for the given fragment.
     */
    public void replaceFragment(Fragment fragment) {
        // The parent fragment manager is the one holding this fragment, so the swap happens in the
        // same container, R.id.content_main, that the host provides.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, so code after a
        // replaceFragment call still runs while this fragment is shown.
        transaction.commit();
    }
}

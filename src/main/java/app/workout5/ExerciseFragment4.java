/*
 * Runs one timed exercise screen: it picks the first enabled flag among "act01" to "act18" in the
 * "Workout" preferences, copies that exercise's title, description, GIF, video link, spoken name
 * and duration from the matching class, and starts a countdown that drives a text timer and a
 * progress bar. The shared paused and skipped flags stop a countdown, since each tick cancels
 * itself once either is set and onFinish then does nothing. The pause, info, arrow buttons and
 * onPause set these flags, and the continue button builds a new countdown from remainingMillis.
 * Every exit goes through showFragment.
 */
package app.workout5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise7.RestFragment9;
import app.exercise7.RestFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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

public class ExerciseFragment4 extends Fragment {

    /**
     * Default app preferences, read for the "pito" beep and "voz" speech switches; both default to
     * true when never stored.
     */
    private SharedPreferences prefs;
    /**
     * Parsed from durationText in onCreateView and used both for the first countdown length and as
     * the progress divisor, so it must be positive.
     */
    private int durationSeconds;
    /**
     * Set by pause, info, the arrow buttons and onPause; each tick checks it, so a countdown keeps
     * running until its next tick and then cancels itself.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons, so the countdown they leave behind neither updates the views
     * nor calls advance when it ends.
     */
    private boolean skipped = false;
    private ProgressBar progressBar;
    /**
     * Created and initialised near the end of onCreateView; advance and the button handlers speak
     * through it.
     */
    private TextToSpeaker voice = null;
    private TextView timerText;
    /**
     * Last remaining time seen by a running tick, in milliseconds; the continue button restarts
     * from it, so it stays 0 until the first tick has run.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;


    /**
     * Static, so every instance shares it and any class can read it; each onCreateView overwrites
     * it with the chosen exercise's seconds as text.
     */
    public static String durationText;
    String title, description, gifUrl, videoUrl, spokenName;
    /**
     * Holds the latest countdown so the continue button can cancel it before starting a
     * replacement; only one is referenced at a time.
     */
    private TickCountdown countdown;


    /**
     * Called only from onFinish when the countdown ran out without pause or skip: it empties the
     * bar, optionally beeps, optionally speaks the pause string followed by spokenName, then
     * replaces this screen with RestFragment.
     */
    private void advance() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());

        if (prefs.getBoolean("voz", true)) {
            String p = getResources().getString(R.string.pausa);
            String tt = spokenName;
            voice.speak(p + tt);
        }
        showFragment(new RestFragment());
    }

    /**
     * Builds the view, chooses the exercise, wires the buttons and starts the first countdown; the
     * exercise fields must be set before the title, GIF and duration are read further down.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Each flag sits in a one-element array and only index 0 is read. "act01" defaults to true
        // and the rest to false, so with nothing stored the first exercise is chosen.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] enabledActivities = {workoutPrefs.getBoolean("act01", true)};
        boolean[] enabledActivities_2 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] enabledActivities_3 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] enabledActivities_4 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] enabledActivities_5 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] enabledActivities_6 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] enabledActivities_7 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] enabledActivities_8 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] enabledActivities_9 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] enabledActivities_10 = {workoutPrefs.getBoolean("act10", false)};
        boolean[] enabledActivities_11 = {workoutPrefs.getBoolean("act11", false)};
        boolean[] enabledActivities_12 = {workoutPrefs.getBoolean("act12", false)};
        boolean[] enabledActivities_13 = {workoutPrefs.getBoolean("act13", false)};
        boolean[] enabledActivities_14 = {workoutPrefs.getBoolean("act14", false)};
        boolean[] enabledActivities_15 = {workoutPrefs.getBoolean("act15", false)};
        boolean[] enabledActivities_16 = {workoutPrefs.getBoolean("act16", false)};
        boolean[] enabledActivities_17 = {workoutPrefs.getBoolean("act17", false)};
        boolean[] enabledActivities_18 = {workoutPrefs.getBoolean("act18", false)};

        // Datos del primer entrenamiento activo
        if (enabledActivities[0]) {
            title = Act01WN.exerciseTitle6;
            description = Act01WN.exerciseDesc10;
            gifUrl = Act01WN.exerciseGif6;
            videoUrl = Act01WN.exerciseVideo6;
            spokenName = Act01WN.exerciseTitle7;
            durationText = Act01WN.exerciseSeconds;

        } else if (enabledActivities_2[0]) {
            title = Act02WN.exerciseTitle6;
            description = Act02WN.exerciseDesc6;
            gifUrl = Act02WN.exerciseGif6;
            videoUrl = Act02WN.exerciseVideo6;
            spokenName = Act02WN.exerciseTitle7;
            durationText = Act02WN.exerciseSecs;
        }else if (enabledActivities_3[0]) {
            title = Act03WN.title06;
            description = Act03WN.desc06;
            gifUrl = Act03WN.gifUrl06;
            videoUrl = Act03WN.videoUrl06;
            spokenName = Act03WN.title07;
            durationText = Act03WN.timeExercise;
        }else if (enabledActivities_4[0]) {
            title = Act04WN.exerciseTitle6;
            description = Act04WN.exerciseDesc6;
            gifUrl = Act04WN.exerciseGif6;
            videoUrl = Act04WN.exerciseVideo6;
            spokenName = Act04WN.exerciseTitle7;
            durationText = Act04WN.exerciseSecs;
        }else if (enabledActivities_5[0]) {
            title = Act05WN.exerciseTitle6;
            description = Act05WN.exerciseDesc6;
            gifUrl = Act05WN.exerciseGif6;
            videoUrl = Act05WN.exerciseVideo6;
            spokenName = Act05WN.exerciseTitle7;
            durationText = Act05WN.timeExercise;
        }else if (enabledActivities_6[0]) {
            title = Act06WN.exerciseTitle06;
            description = Act06WN.exerciseDesc06;
            gifUrl = Act06WN.exerciseGif06;
            videoUrl = Act06WN.exerciseVideo06;
            spokenName = Act06WN.exerciseTitle07;
            durationText = Act06WN.exerciseSeconds;
        }else if (enabledActivities_7[0]) {
            title = Act07WN.title06;
            description = Act07WN.desc06;
            gifUrl = Act07WN.gif06;
            videoUrl = Act07WN.video06;
            spokenName = Act07WN.title07;
            durationText = Act07WN.exerciseSecs;
        }else if (enabledActivities_8[0]) {
            title = Act08WN.titleText06;
            description = Act08WN.descText06;
            gifUrl = Act08WN.gifUrl06;
            videoUrl = Act08WN.videoUrl06;
            spokenName = Act08WN.titleText07;
            durationText = Act08WN.exerciseSecs;
        }else if (enabledActivities_9[0]) {
            title = Act09WN.title06;
            description = Act09WN.desc06;
            gifUrl = Act09WN.gifUrl06;
            videoUrl = Act09WN.videoUrl06;
            spokenName = Act09WN.title07;
            durationText = Act09WN.exerciseTime;
        }else if (enabledActivities_10[0]) {
            title = Act10WN.title06;
            description = Act10WN.desc06;
            gifUrl = Act10WN.gif06;
            videoUrl = Act10WN.video06;
            spokenName = Act10WN.title07;
            durationText = Act10WN.secsExercise;
        }else if (enabledActivities_11[0]) {
            title = Act11WN.exerciseTitle6;
            description = Act11WN.exerciseDesc6;
            gifUrl = Act11WN.exerciseGif6;
            videoUrl = Act11WN.exerciseVideo6;
            spokenName = Act11WN.exerciseTitle7;
            durationText = Act11WN.exerciseSecs;
        }else if (enabledActivities_12[0]) {
            title = Act12WN.exerciseTitle6;
            description = Act12WN.exerciseDesc6;
            gifUrl = Act12WN.exerciseGif6;
            videoUrl = Act12WN.exerciseVideo6;
            spokenName = Act12WN.exerciseTitle7;
            durationText = Act12WN.exerciseSeconds;
        }else if (enabledActivities_13[0]) {
            title = Act13WN.exercise6Title;
            description = Act13WN.exercise6Desc;
            gifUrl = Act13WN.exercise6Gif;
            videoUrl = Act13WN.exercise6Video;
            spokenName = Act13WN.exercise7Title;
            durationText = Act13WN.exerciseSecondsText;
        }else if (enabledActivities_14[0]) {
            title = Act14WN.title06;
            description = Act14WN.desc06;
            gifUrl = Act14WN.gifUrl06;
            videoUrl = Act14WN.video06;
            spokenName = Act14WN.title07;
            durationText = Act14WN.exerciseSecs;
        }else if (enabledActivities_15[0]) {
            title = Act15WN.exercise6Title;
            description = Act15WN.exercise6Desc;
            gifUrl = Act15WN.exercise6Gif;
            videoUrl = Act15WN.exercise6Video;
            spokenName = Act15WN.exercise7Title;
            durationText = Act15WN.exerciseSeconds;
        }else if (enabledActivities_16[0]) {
            title = Act16WN.exerciseTitle6;
            description = Act16WN.exerciseDesc6;
            gifUrl = Act16WN.gifUrl06;
            videoUrl = Act16WN.videoUrl06;
            spokenName = Act16WN.exerciseTitle7;
            durationText = Act16WN.exerciseSeconds;
        }else if (enabledActivities_17[0]) {
            title = Act17WN.title06;
            description = Act17WN.desc06;
            gifUrl = Act17WN.gif06;
            videoUrl = Act17WN.video06;
            spokenName = Act17WN.title07;
            durationText = Act17WN.timeExercise;
        }else if (enabledActivities_18[0]) {
            title = Act18WN.exercise6Title;
            description = Act18WN.checkBox03;
            gifUrl = Act18WN.exercise6Gif;
            videoUrl = Act18WN.exercise6Video;
            spokenName = Act18WN.exercise7Title;
            durationText = Act18WN.exerciseSeconds;
        }


        // The title set here stays fixed for the life of this view.
        TextView titleTextView = root.findViewById(R.id.titulo);
        titleTextView.setText(title);


        // Local copies taken now, so the info screen gets the values chosen above even though it
        // opens later.
        String titleValue = title;
        String descValue = description;
        String gifValue = gifUrl;
        String linkValue = videoUrl;


        gifView = root.findViewById(R.id.gifImageView);
        // Glide loads the GIF address asynchronously into the view; this fragment is passed as the
        // owner, so the load follows its lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView image6 = root.findViewById(R.id.ejer6);

        image6.setImageResource(R.drawable.ic_tool_8);
        // Layout params height is in pixels, so this icon is 100 px tall whatever the screen
        // density.
        image6.getLayoutParams().height = 100;


        LinearLayout infoa = root.findViewById(R.id.info);
        // Opening the detail activity sets paused first, so the running countdown cancels on its
        // next tick and stays stopped until the continue button is pressed. The extras go out
        // under the keys "titulo", "desc", "gif" and "video".
        infoa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titleValue);
                i.putExtra("desc", descValue);
                i.putExtra("gif", gifValue);
                i.putExtra("video", linkValue);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Duración del ejercicio en segundos
        durationSeconds = Integer.parseInt(durationText);

        ImageView nextImageView = root.findViewById(R.id.continuar);
        // Resumes after a pause: clears both flags, cancels any countdown still referenced, and
        // starts a new one from remainingMillis with ticks every 100 ms. Pressing it before any
        // tick has run passes 0 as the length.
        nextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;
                // Valor restante del temporizador
                long remainingTime = remainingMillis;
                // Iniciar el temporizador a partir del valor restante
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown, but it is built from the
                // stored remaining time instead of the full duration.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The divisor is durationSeconds * 10, so the full duration in
                            // milliseconds maps to 100. For example, with 30 seconds and 15000 ms
                            // left, 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            // Actualizar el valor restante
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelling from inside the tick is what ends a paused or skipped
                            // countdown.
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        advance();
                    }
                };
                countdown.start();
                // Speaks the sn_weiter string after the new countdown has started, when "voz" is
                // on.
                if (prefs.getBoolean("voz", true)) {
                    String r = getResources().getString(R.string.sn_weiter);
                    voice.speak(r);
                }

            }
        });

        ImageView buttonView = root.findViewById(R.id.pausa);
        // Only sets paused and optionally speaks sn_pause; the countdown stops itself on its next
        // tick and remainingMillis keeps the value from the tick before.
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String r = getResources().getString(R.string.sn_pause);
                    voice.speak(r);
                }
                paused = true;
            }
        });

        ImageView leftImageView = root.findViewById(R.id.left);
        // Sets both flags so the old countdown can never call advance, optionally speaks the pause
        // string followed by title, and shows RestFragment9.
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String a1 = getResources().getString(R.string.pausa);
                    String b5 = title;
                    voice.speak(a1 + b5);
                }
                // Reemplazar el fragmento actual
                showFragment(new RestFragment9());
            }
        });

        ImageView rightImageView = root.findViewById(R.id.right);
        // Same as the left arrow except that it speaks spokenName and shows RestFragment, the same
        // screen advance shows when time runs out.
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String a1 = getResources().getString(R.string.pausa);
                    String b6 = spokenName;
                    voice.speak(a1 + b6);
                }
                showFragment(new RestFragment());
            }
        });

        progressBar = root.findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so its fill shrinks toward the opposite end as
        // the remaining time falls.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);

        // Iniciar el temporizador
        voice = new TextToSpeaker();
        // The speaker is created here, after the listeners are set but before any of them can be
        // clicked or any countdown can finish, so every call through voice finds it initialised.
        voice.init(getContext());
        // First countdown over the full duration, ticking every 100 ms. For example, 45 seconds
        // gives 45000 ms, and the first tick shows about 45 seconds and progress near 100.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Whole seconds, rounded down by integer division, so 4999 ms shows as 4.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    // Actualizar el valor restante
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                advance();
            }
        };
        countdown.start();

        return root;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen counts as a pause: the countdown cancels on its next tick and only
        // the continue button restarts it.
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
     * Replaces the content of R.id.content_main in the parent fragment manager; commit schedules
     * the swap rather than running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

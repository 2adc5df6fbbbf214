/*
 * Shows the rest screen before the next exercise of the chosen workout and counts the rest down.
 * onCreateView reads one workout flag from the "Workout" preferences and copies that workout's
 * previous and upcoming exercise data and rest length from its Act..WEq class. It then wires the
 * buttons and starts a countdown. The countdown and the click listeners share the paused,
 * navigating and remainingMillis fields: pausing only raises a flag that the running countdown
 * obeys on its next tick. The screen then leaves for the previous exercise (ExerciseFragment5) or
 * the upcoming one (ExerciseFragment6) by button, or for the upcoming one when time runs out.
 */
package app.workout.pause9;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import app.exercise19.ExerciseFragment5;
import app.exercise19.ExerciseFragment6;
import com.bumptech.glide.Glide;

/**
 * Fragment for one pause screen; it holds no saved state, so everything is rebuilt from
 * preferences and static workout data each time its view is created.
 */
public class PauseExerciseFragment extends Fragment {

    /**
     * Data of the exercise that follows this rest, plus the name of the one before it, all filled
     * by the flag chain in onCreateView.
     */
    String title, description, gifUrl, previousTitle, videoUrl;

    /**
     * Rest length as a decimal string; being static, the value outlives this fragment and is
     * shared by every instance of it.
     */
    public static String nextDuration;

    private TextView timerText;

    /**
     * Whole rest length in seconds, used both to start the countdown and as the divisor for the
     * progress percentage.
     */
    private int seconds;

    /**
     * Raised by the pause, info and navigation buttons and by onPause; a running countdown checks
     * it on each tick and cancels itself, and onFinish does nothing while it is set.
     */
    private boolean paused = false;

    /**
     * Raised once the user has chosen to leave, so a countdown still running cannot also replace
     * the fragment when it ends.
     */
    private boolean navigating = false;

    private TextToSpeaker speaker = null;

    private SharedPreferences prefs;

    private ProgressBar progressBar;

    private GifImageView gifView;

    /**
     * Time left as of the last tick that ran; the continue button restarts the countdown from
     * here, and it stays 0 until a first tick has run.
     */
    private long remainingMillis = 0;
    /**
     * The current countdown; the continue button cancels it before building a new one, so at most
     * one instance is kept here.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each flag is read once; the defaults make act01 the chosen workout when no flag has been
        // stored, and the else-if chain takes the first flag that is true.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        SharedPreferences settings = getActivity().getSharedPreferences("Workout",0);
        final boolean[] act01 = {settings.getBoolean("act01", true)};
        final boolean[] act02 = {settings.getBoolean("act02", false)};
        final boolean[] act03 = {settings.getBoolean("act03", false)};
        final boolean[] act04 = {settings.getBoolean("act04", false)};
        final boolean[] act05 = {settings.getBoolean("act05", false)};
        final boolean[] act06 = {settings.getBoolean("act06", false)};
        final boolean[] act07 = {settings.getBoolean("act07", false)};
        final boolean[] act08 = {settings.getBoolean("act08", false)};
        final boolean[] act09 = {settings.getBoolean("act09", false)};
        final boolean[] act10 = {settings.getBoolean("act10", false)};
        final boolean[] act11 = {settings.getBoolean("act11", false)};
        final boolean[] act12 = {settings.getBoolean("act12", false)};
        final boolean[] act13 = {settings.getBoolean("act13", false)};
        final boolean[] act14 = {settings.getBoolean("act14", false)};
        final boolean[] act15 = {settings.getBoolean("act15", false)};
        final boolean[] act16 = {settings.getBoolean("act16", false)};
        final boolean[] act17 = {settings.getBoolean("act17", false)};
        final boolean[] act18 = {settings.getBoolean("act18", false)};

        // Every branch fills the same five values from a different workout class, whose field
        // names differ; to add a workout, add a flag read above and a branch that also sets
        // nextDuration.
        if (act01[0]) {
            previousTitle = Act01WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act01WEq.exerciseTitle14;
            description = Act01WEq.exerciseDesc14;
            gifUrl = Act01WEq.exerciseGif14;
            videoUrl = Act01WEq.exerciseVideo14;

            nextDuration = Act01WEq.restSeconds;

        }else if (act02[0]) {
            previousTitle = Act02WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act02WEq.exerciseTitle14;
            description = Act02WEq.exerciseDesc14;
            gifUrl = Act02WEq.exerciseGif14;
            videoUrl = Act02WEq.exerciseVideo14;

            nextDuration = Act02WEq.restSeconds;

        }else if (act03[0]) {
            previousTitle = Act03WEq.titleEx13;

            // Acutual Exercise
            title = Act03WEq.titleEx14;
            description = Act03WEq.descEx14;
            gifUrl = Act03WEq.gifEx14;
            videoUrl = Act03WEq.videoEx14;

            nextDuration = Act03WEq.timeRest;

        }else if (act04[0]) {
            previousTitle = Act04WEq.exercise13Title;

            // Acutual Exercise
            title = Act04WEq.exercise14Title;
            description = Act04WEq.exercise14Desc;
            gifUrl = Act04WEq.exercise14Gif;
            videoUrl = Act04WEq.exercise14Video;

            nextDuration = Act04WEq.restSeconds;

        }else if (act05[0]) {
            previousTitle = Act05WEq.title13;

            // Acutual Exercise
            title = Act05WEq.title14;
            description = Act05WEq.desc14;
            gifUrl = Act05WEq.gif14;
            videoUrl = Act05WEq.video14;

            nextDuration = Act05WEq.restSecs;

        }else if (act06[0]) {
            previousTitle = Act06WEq.exercise13Title;

            // Acutual Exercise
            title = Act06WEq.exercise14Title;
            description = Act06WEq.exercise14Desc;
            gifUrl = Act06WEq.exercise14Gif;
            videoUrl = Act06WEq.exercise14Video;

            nextDuration = Act06WEq.restSeconds;

        }else if (act07[0]) {
            previousTitle = Act07WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act07WEq.exerciseTitle14;
            description = Act07WEq.exerciseDesc14;
            gifUrl = Act07WEq.exerciseGif14;
            videoUrl = Act07WEq.exerciseVideo14;

            nextDuration = Act07WEq.restSeconds;

        }else if (act08[0]) {
            previousTitle = Act08WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act08WEq.exerciseTitle14;
            description = Act08WEq.exerciseDesc14b;
            gifUrl = Act08WEq.exerciseGif14;
            videoUrl = Act08WEq.exerciseVideo14;

            nextDuration = Act08WEq.restSecs;

        }else if (act09[0]) {
            previousTitle = Act09WEq.exercise13Title;

            // Acutual Exercise
            title = Act09WEq.exercise14Title;
            description = Act09WEq.exercise14Description;
            gifUrl = Act09WEq.exercise14Gif;
            videoUrl = Act09WEq.exercise14Video;

            nextDuration = Act09WEq.restSeconds;

        }else if (act10[0]) {
            previousTitle = Act10WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act10WEq.exerciseTitle14;
            description = Act10WEq.exerciseDesc14;
            gifUrl = Act10WEq.exerciseGif14;
            videoUrl = Act10WEq.exerciseVideo14;

            nextDuration = Act10WEq.restSeconds;

        }else if (act11[0]) {
            previousTitle = Act11WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act11WEq.exerciseTitle14;
            description = Act11WEq.exerciseDesc14;
            gifUrl = Act11WEq.exerciseGif14;
            videoUrl = Act11WEq.exerciseVideo14;

            nextDuration = Act11WEq.restSeconds;

        }else if (act12[0]) {
            previousTitle = Act12WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act12WEq.exerciseTitle14;
            description = Act12WEq.exerciseDesc14;
            gifUrl = Act12WEq.exerciseGif14;
            videoUrl = Act12WEq.exerciseVideo14;

            nextDuration = Act12WEq.restSecs;

        }else if (act13[0]) {
            previousTitle = Act13WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act13WEq.exerciseTitle14;
            description = Act13WEq.exerciseDesc14;
            gifUrl = Act13WEq.exerciseGif14;
            videoUrl = Act13WEq.exerciseVideo14;

            nextDuration = Act13WEq.restSecondsText;

        }else if (act14[0]) {
            previousTitle = Act14WEq.title13;

            // Acutual Exercise
            title = Act14WEq.title14;
            description = Act14WEq.title14Ref;
            gifUrl = Act14WEq.gif14;
            videoUrl = Act14WEq.video14;

            nextDuration = Act14WEq.timeRest;

        }else if (act15[0]) {
            previousTitle = Act15WEq.exercise13Title;

            // Acutual Exercise
            title = Act15WEq.exercise14Title;
            description = Act15WEq.exercise14Desc;
            gifUrl = Act15WEq.exercise14Gif;
            videoUrl = Act15WEq.exercise14Video;

            nextDuration = Act15WEq.restSecs;

        }else if (act16[0]) {
            previousTitle = Act16WEq.title13;

            // Acutual Exercise
            title = Act16WEq.title14;
            description = Act16WEq.desc14;
            gifUrl = Act16WEq.gif14;
            videoUrl = Act16WEq.video14;

            nextDuration = Act16WEq.restSeconds;

        }else if (act17[0]) {
            previousTitle = Act17WEq.exerciseTitle13;

            // Acutual Exercise
            title = Act17WEq.exerciseTitle14;
            description = Act17WEq.exerciseDesc14;
            gifUrl = Act17WEq.exerciseGif14;
            videoUrl = Act17WEq.exerciseVideo14;

            nextDuration = Act17WEq.restSecs;

        }else if (act18[0]) {
            previousTitle = Act18WEq.exercise13Title;

            // Acutual Exercise
            title = Act18WEq.exercise14Title;
            description = Act18WEq.exercise14Desc;
            gifUrl = Act18WEq.exercise14Gif;
            videoUrl = Act18WEq.exercise14Video;

            nextDuration = Act18WEq.restSeconds;

        }

        ((TextView) rootView.findViewById(R.id.titulo)).setText(title);
        // Glide loads the animation from gifUrl into the view asynchronously and ties the request
        // to this fragment's lifecycle.
        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageView = rootView.findViewById(R.id.ejer14);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN );
        // Layout params height is in pixels; it takes effect without requestLayout because the
        // view has not been laid out yet.
        imageView.getLayoutParams().height = 100;

        // Final copies fix the values the info listener will send, as they stand at this point.
        final String titleLocal = title;
        final String descriptionLocal = description;
        final String gifUrlLocal = gifUrl;
        final String videoUrlLocal = videoUrl;
        LinearLayout informacion = rootView.findViewById(R.id.info);
        informacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen pauses the rest timer, and it stays paused after
                // returning until continue is pressed.
                paused = true;
                Intent informacionActividad = new Intent(getContext(), DetailActCls.class);
                informacionActividad.putExtra("titulo", titleLocal);
                informacionActividad.putExtra("desc", descriptionLocal);
                informacionActividad.putExtra("gif", gifUrlLocal);
                informacionActividad.putExtra("video", videoUrlLocal);
                startActivity(informacionActividad);
            }
        });

        ((TextView) rootView.findViewById(R.id.textPausa)).setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // nextDuration must hold a decimal integer string such as "30", or parseInt throws and the
        // view is never built.
        seconds = Integer.parseInt(nextDuration);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Turned half a turn, so the bar appears to empty from the opposite side as progress
        // falls.
        progressBar.setRotation(180f);

        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // The speaker is made and initialised once per view, before any listener or countdown can
        // call speak.
        speaker.init(getContext());

        // Total rest in milliseconds; for example 30 seconds gives 30000.
        long duration = seconds * 1000;

        ImageView pause = rootView.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sets the flag; the live countdown sees it on its next tick, cancels itself
                // and leaves remainingMillis at the last value shown.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
            }
        });

        ImageView previousExercise = rootView.findViewById(R.id.left);
        previousExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // navigating is set before the replace so a countdown that fires afterwards
                // neither speaks nor replaces the fragment again.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // Goes back to the exercise before this rest, whose name was just spoken.
                replaceFragment(new ExerciseFragment5());
            }
        });

        ImageView nextExercise = rootView.findViewById(R.id.right);
        nextExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the upcoming exercise, the same one whose data this screen shows.
                    speaker.speak(title);
                }
                replaceFragment(new ExerciseFragment6());
            }
        });

        // Continue resumes the rest from remainingMillis by building a new countdown, since a
        // cancelled one is not restarted here.
        ImageView weiter = rootView.findViewById(R.id.continuar);
        weiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String continuar = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continuar);
                }

                // Both flags are cleared before the new countdown starts, or its first tick would
                // cancel it at once.
                paused = false;
                navigating = false;
                
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(final long timeRemaining) {
                        if (paused || navigating) {
                            cancel();
                            return;
                        }

                        timerText.setText(String.valueOf(timeRemaining / 1000));
                        // Converts the time left into a 0 to 100 percentage: with seconds = 30,
                        // 15000 ms left gives 15000 / (30 * 10) = 50.
                        int progress = (int)(timeRemaining / (seconds * 10));
                        progressBar.setProgress(progress);

                        // Saved on every tick so that a later pause and continue pick up from the
                        // most recent value.
                        remainingMillis = timeRemaining;
                    }

                    @Override
                    public void onFinish() {
                        // The flag check stops a paused or abandoned rest from advancing when its
                        // time runs out.
                        if (paused || navigating) return;
                        // "pito" switches the alert sound and "voz" switches spoken prompts; both
                        // default to on when never set.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Rest is over, so move on to the upcoming exercise.
                        replaceFragment(new ExerciseFragment6());
                    }
                };
                countdown.start();
            }
        });

        // First countdown, over the full rest; its callbacks match the one built by continue and
        // keep remainingMillis current.
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(final long timeRemaining) {
                if (paused || navigating) {
                    cancel();
                    return;
                }

                timerText.setText(String.valueOf(timeRemaining / 1000));
                // Same percentage as above: with seconds = 20, 5000 ms left gives 5000 / 200 = 25.
                int progress = (int)(timeRemaining / (seconds * 10));
                progressBar.setProgress(progress);

                remainingMillis = timeRemaining;
            }

            @Override
            public void onFinish() {
                // Returns early when the user paused or already navigated, so the screen stays
                // put.
                if (paused || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // Empties the bar before leaving, since the last tick seldom lands at 0.
                progressBar.setProgress(0);

                // Time is up, so the screen moves on to the upcoming exercise.
                replaceFragment(new ExerciseFragment6());
            }
        };
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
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
     * Swaps the given fragment into the content_main container of the parent manager; commit only
     * schedules the change, and with no back-stack entry the Back button will not return to this
     * rest screen.
     */
    public void replaceFragment(Fragment fragment){
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

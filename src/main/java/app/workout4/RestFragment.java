/*
 * Shows the exercise that follows this rest, counts the workout's rest seconds down on a 100 ms
 * TickCountdown, and then replaces content_main with ExerciseFragment2 through navigateTo.
 * onCreateView first picks the workout from the "Workout" preferences and fills the text fields
 * and restDuration. Only after that does it parse the rest length, so that order must hold. Each
 * running tick updates the seconds label and progress bar and records remainingMillis. The info,
 * pause, back and forward taps and onPause set paused or navigating, which the running timer reads
 * to cancel itself. Continue clears both flags and starts a fresh timer from remainingMillis, kept
 * in the countdown field.
 */
package app.workout4;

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

import app.exercise5.ExerciseFragment2;
import app.exercise5.ExerciseFragment3;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;

/**
 * Rest screen shown between the seventh and eighth exercise of a workout. It counts down the rest
 * time, then moves on to ExerciseFragment2, or goes back to ExerciseFragment3 on request.
 */
public class RestFragment extends Fragment {
    /**
     * Title of the exercise after this rest. It is shown on screen, sent to the detail screen, and
     * spoken on forward and when the rest runs out.
     */
    String title;
    String description;
    String gifUrl;
    /**
     * Only passed on to the detail screen as the "video" extra.
     */
    String videoUrl;
    /**
     * Spoken only by the back button.
     */
    String previousTitle;
    /**
     * Static, so the value is shared by every instance and keeps whatever was last assigned if no
     * branch below sets it.
     */
    public static String restDuration;

    /**
     * Receives the exercise GIF that Glide loads.
     */
    private GifImageView gifView;
    /**
     * Default shared preferences, read again at each cue, so the "voz" and "pito" switches take
     * effect on the next check.
     */
    private SharedPreferences preferences;
    /**
     * Rest length in whole seconds. It gives the starting milliseconds and is also the divisor for
     * the progress percentage, so it must be above 0.
     */
    private int restSeconds;
    /**
     * Shows the remaining whole seconds, updated on every running tick.
     */
    private TextView timerText;
    /**
     * Shows the percent of rest left, from the tick math below.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreateView, and shared by every button and finish handler that
     * speaks.
     */
    private TextToSpeaker speaker = null;
    private boolean paused = false;
    /**
     * Together with paused, this is read on each countdown tick to stop the timer. Only continue
     * cancels a timer directly, the one it replaces.
     */
    private boolean navigating = false;
    /**
     * Last remaining time written by a tick. It starts at 0 and is where Continue restarts the
     * countdown.
     */
    private long remainingMillis = 0;
    /**
     * The timer now running. Only Continue replaces it, after cancelling the old one. The first
     * timer is assigned near the end of onCreateView.
     */
    private TickCountdown countdown;

    /**
     * Builds the screen, wires the buttons and starts the countdown. Every listener and timer
     * created here reads and writes this instance's fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // The first flag that is true, in order act01 to act10, picks the workout. act01 defaults
        // to true, so with no stored flags the first workout is used.
        SharedPreferences pre = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and only index 0 is ever read.
        boolean[] act1 = {pre.getBoolean("act01", true)};
        boolean[] act2 = {pre.getBoolean("act02", false)};
        boolean[] act3 = {pre.getBoolean("act03", false)};
        boolean[] act4 = {pre.getBoolean("act04", false)};
        boolean[] act5 = {pre.getBoolean("act05", false)};
        boolean[] act6 = {pre.getBoolean("act06", false)};
        boolean[] act7 = {pre.getBoolean("act07", false)};
        boolean[] act8 = {pre.getBoolean("act08", false)};
        boolean[] act9 = {pre.getBoolean("act09", false)};
        boolean[] act10= {pre.getBoolean("act10", false)};

        // Set initial values from exercise data
        if  (act1[0]) {
            // previousTitle is the seventh exercise and is spoken when going back. The other
            // fields describe the eighth exercise that follows this rest.
            this.previousTitle = Act01TEq.title7;
            this.title = Act01TEq.title8;
            this.description = Act01TEq.desc8;
            this.gifUrl = Act01TEq.gifUrl8;
            this.videoUrl = Act01TEq.videoUrl8;
            restDuration = Act01TEq.restSeconds;

        }else if  (act2[0]) {
            // Act02TEq uses different field names for the same roles: seventh title, eighth
            // exercise data and rest length.
            this.previousTitle = Act02TEq.exerciseTitle7;
            this.title = Act02TEq.exerciseTitle8;
            this.description = Act02TEq.exerciseDesc8;
            this.gifUrl = Act02TEq.exerciseGif8;
            this.videoUrl = Act02TEq.videoExercise8;
            restDuration = Act02TEq.restSeconds;

        }else if  (act3[0]) {
            this.previousTitle = Act03TEq.exercise7Title;
            this.title = Act03TEq.exercise8Title;
            this.description = Act03TEq.exercise8Desc;
            this.gifUrl = Act03TEq.exercise8GifUrl;
            this.videoUrl = Act03TEq.exercise8VideoUrl;
            restDuration = Act03TEq.restSeconds;

        }else if  (act4[0]) {
            this.previousTitle = Act04TEq.title7;
            this.title = Act04TEq.title8;
            this.description = Act04TEq.desc8;
            this.gifUrl = Act04TEq.gif8;
            this.videoUrl = Act04TEq.video8;
            // Act04TEq keeps its rest length in descanso.
            restDuration = Act04TEq.descanso;

        }else if  (act5[0]) {
            this.previousTitle = Act05TEq.exerciseTitle7;
            this.title = Act05TEq.exerciseTitle8;
            this.description = Act05TEq.exerciseDesc8;
            this.gifUrl = Act05TEq.exerciseGif8;
            this.videoUrl = Act05TEq.exerciseVideo8;
            restDuration = Act05TEq.restSeconds;

        }else if  (act6[0]) {
            this.previousTitle = Act06TEq.exerciseTitle7;
            this.title = Act06TEq.exerciseTitle8;
            this.description = Act06TEq.exerciseDesc8;
            this.gifUrl = Act06TEq.exerciseGif8;
            this.videoUrl = Act06TEq.videoUrl8;
            restDuration = Act06TEq.restSeconds;

        }else if  (act7[0]) {
            this.previousTitle = Act07TEq.title7;
            this.title = Act07TEq.title8;
            this.description = Act07TEq.desc8;
            this.gifUrl = Act07TEq.gif8Url;
            this.videoUrl = Act07TEq.video8Url;
            // Act07TEq keeps its rest length in timeRest.
            restDuration = Act07TEq.timeRest;

        }else  if  (act8[0]) {
            this.previousTitle = Act08TEq.exercise7Title;
            this.title = Act08TEq.exercise8Title;
            this.description = Act08TEq.exercise8Desc;
            this.gifUrl = Act08TEq.exercise8Gif;
            this.videoUrl = Act08TEq.exercise8Video;
            restDuration = Act08TEq.restSeconds;

        }else if  (act9[0]) {
            this.previousTitle = Act09TEq.exercise7Title;
            this.title = Act09TEq.exercise8Title;
            this.description = Act09TEq.exercise8Desc;
            this.gifUrl = Act09TEq.exercise8Gif;
            this.videoUrl = Act09TEq.exercise8Video;
            restDuration = Act09TEq.restSeconds;

        }else if  (act10[0]) {
            this.previousTitle = Act10TEq.exerciseTitle7;
            this.title = Act10TEq.exerciseTitle8;
            this.description = Act10TEq.exerciseDesc8;
            this.gifUrl = Act10TEq.exerciseGif8;
            this.videoUrl = Act10TEq.exerciseVideo8;
            restDuration = Act10TEq.restSeconds;
        }

        // Shows the title of the upcoming exercise.
        TextView trainingTitle = view.findViewById(R.id.titulo);
        trainingTitle.setText(this.title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the URL asynchronously into gifView, and the request follows this fragment's
        // lifecycle.
        Glide.with(this).load(this.gifUrl).into(gifView);

        ImageView ejerciciosIcon = view.findViewById(R.id.ejer15);
        ejerciciosIcon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN gives the icon the dark red colour while its shape comes from the drawable's
        // alpha.
        ejerciciosIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params are in pixels, so this is 100 px and not density-scaled.
        ejerciciosIcon.getLayoutParams().height = 100;

        // Local copies let the anonymous listener pass the values read above to the detail screen.
        final String titleFinal = this.title;
        final String descriptionFinal = this.description;
        final String gifUrlFinal = this.gifUrl;
        final String videoUrlFinal = this.videoUrl;
        // The info area opens the detail screen for the upcoming exercise.
        LinearLayout detailButton = view.findViewById(R.id.info);
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the running countdown at its next tick while the detail screen is open.
                // Continue resumes it from remainingMillis.
                paused = true;

                Intent detailIntent = new Intent(getContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", titleFinal);
                detailIntent.putExtra("desc", descriptionFinal);
                detailIntent.putExtra("gif", gifUrlFinal);
                detailIntent.putExtra("video", videoUrlFinal);
                // Starting another activity also pauses this fragment, so onPause sets paused as
                // well.
                startActivity(detailIntent);
            }
        });

        // Pause label
        TextView pauseTitle = view.findViewById(R.id.textPausa);
        // The label shows the preparate string for the whole rest.
        pauseTitle.setText(R.string.preparate);

        // A different store from "Workout"; it holds the sound switches read later.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restDuration holds the rest length in whole seconds as text.
        restSeconds = Integer.parseInt(restDuration);

        progressBar = view.findViewById(R.id.progressBar);
        // Flipped so the bar runs the other way as its progress drops toward 0.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // A new speaker is created and initialised for every view, and all the listeners below
        // share it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, 30 rest seconds give a 30000 ms first countdown.
        long restDurationMillis = restSeconds * 1000;

        //Pausar
        ImageView pauseButton = view.findViewById(R.id.pausa);
        // Pause stops the timer without leaving the screen.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only stops the timer. Unlike the arrows, it leaves navigating false, so Continue
                // can resume the countdown.
                paused = true;
                // The spoken cue plays unless "voz" is set to false.
                if (preferences.getBoolean("voz", true)) {
                    String strVoz = getResources().getString(R.string.sn_pause);
                    speaker.speak(strVoz);
                }
            }
        });

        //retroceder
        ImageView backButton = view.findViewById(R.id.left);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // navigating, unlike paused alone, marks that this screen is being left.
                navigating = true;
                if (preferences.getBoolean("voz", true)) {
                    // Announces the seventh exercise, which this button returns to.
                    speaker.speak(previousTitle);
                }
                // Setting navigating first stops the running countdown at its next tick, so it
                // cannot also navigate when it finishes.
                navigateTo(new ExerciseFragment3());
            }
        });

        //avanzar
        ImageView forwardButton = view.findViewById(R.id.right);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Uses the same flags as back, so the running timer cannot also navigate when it
                // would have finished.
                navigating = true;
                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // Skips what is left of the rest. Unlike a natural finish, it plays no alert and
                // leaves the bar as it is.
                navigateTo(new ExerciseFragment2());
            }
        });

        //Continuar
        ImageView resumeButton = view.findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The resume cue is spoken before the new timer starts.
                if (preferences.getBoolean("voz", true)) {
                    String strVoz = getResources().getString(R.string.sn_weiter);
                    speaker.speak(strVoz);
                }

                paused = false;
                // Both flags must be false before the new timer starts, or its first tick would
                // cancel it at once. With them cleared, an old timer would keep running, which is
                // why it is cancelled below.
                navigating = false;
                // Resumes from the last ticked value, not from the full rest time.
                long newRest = remainingMillis;

                // This starts a new timer after cancelling the old one.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same 100 ms step and the same tick and finish handling as the first
                // timer below, but counts down from newRest.
                countdown = new TickCountdown(newRest, 100) {
                    @Override
                    public void onFinish() {
                        // Keeps a pause or navigation that came after the last tick from playing
                        // sounds or navigating here.
                        if (paused || navigating) return;
                        if(preferences.getBoolean("pito",true)){
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // A full rest ends on the same exercise screen as the forward button.
                        navigateTo(new ExerciseFragment2());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || navigating) {
                            cancel();
                        } else {
                            // Shows floored whole seconds, as in the first timer.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Still divides by the full rest length, so the bar keeps its place.
                            // With restSeconds 20 and 8000 ms left, 8000 / 200 = 40.
                            int progressPercent = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progressPercent);
                            // Kept current so that another pause and Continue resume from here.
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
            }
        });

        // Initial countdown with a 100 ms tick. Pause and navigation take effect within one tick.
        countdown = new TickCountdown(restDurationMillis, 100) {
            @Override
            public void onFinish() {
                // Covers a pause or navigation that came after the last tick but before this
                // finish call.
                if (paused || navigating) return;

                // "pito" (alert sound) and "voz" (spoken cues) both default to on when the user
                // has not set them.
                if(preferences.getBoolean("pito",true)){
                    // The alert plays unless "pito" is set to false.
                    AlertSound.playAlert(getContext());
                }

                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // The last tick can leave the bar above 0, so it is cleared before leaving.
                progressBar.setProgress(0);

                // Moves on to the eighth exercise.
                navigateTo(new ExerciseFragment2());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || navigating) {
                    // A paused or navigating timer stops itself here and leaves the label, bar and
                    // remainingMillis as they were.
                    cancel();
                } else {
                    // Integer division floors the seconds shown, e.g. 2900 ms left shows 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Percent of the rest left. With restSeconds 30, 15000 ms / 300 = 50.
                    int progressPercent = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progressPercent);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Counting starts as soon as the view is built, before it is returned.
        countdown.start();

        return view;
    }

    /**
     * Metodo pause
     */
    @Override
    public void onPause() {
        // The Fragment lifecycle requires this super call.
        super.onPause();
        // Any running countdown stops at its next tick when the fragment pauses. It only resumes
        // when Continue is pressed.
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing to the default start behaviour.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Adds nothing to the default stop behaviour.
        super.onStop();
    }

    /**
     * Replaces whatever is in content_main. commit() schedules the change rather than applying it
     * immediately.
     */
    public void navigateTo(Fragment destination) {
        // Uses the manager that holds this fragment, which must still be attached when a listener
        // or timer calls this.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes every fragment in content_main, this one included, before adding
        // destination.
        transaction.replace(R.id.content_main, destination);
        transaction.commit();
    }
}

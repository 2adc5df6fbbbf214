/*
 * Runs one timed exercise screen. On creation it reads routine flags from the "Workout"
 * preferences and copies the first active routine's seventh-exercise data (title, description,
 * GIF, video, next title, seconds) into fields. It then fills the layout and starts a countdown
 * that updates the timer text and progress bar. The pause, info and arrow buttons and onPause all
 * set the shared paused/skipped flags, which the running countdown checks on every tick to cancel
 * itself; continue builds a new countdown from the last saved remainingMillis. When a countdown
 * ends unpaused, or an arrow is pressed, a rest fragment replaces this one, with spoken
 * announcements when the "voz" preference allows them.
 */
package exercise4;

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

import app.pause2.RestFragment10;
import app.pause2.RestFragment11;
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
import com.bumptech.glide.Glide;

/**
 * Fields are written in onCreateView and read later by the click listeners and the countdown
 * callbacks, so the order in which onCreateView assigns them matters.
 */
public class WorkoutTimerFragment2 extends Fragment {
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifImageView;

    /**
     * Static, so the value outlives this fragment, is shared by every instance and is readable
     * from other classes. It holds the exercise length as a decimal string that is parsed into
     * durationSeconds. If no flag branch matches, the previous value stays in place; if none was
     * ever set, parseInt receives null and throws NumberFormatException.
     */
    public static String currentExerciseName;


    /**
     * Length of the exercise in whole seconds. Both progress computations divide by
     * durationSeconds * 10, so a value of zero throws ArithmeticException on the first tick.
     */
    private int durationSeconds;

    private TextToSpeaker speechHelper = null;

    /**
     * Set by pause, info, the arrows and onPause, and cleared only by continue; a running
     * countdown cancels itself on its next tick once this is true.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons. Like paused, it stops tick updates and blocks onFinish, so
     * leaving through an arrow never also runs onExerciseFinished.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as seen by the last unpaused tick; continue restarts from this value. It
     * starts at 0, so pressing continue before any tick has run builds a countdown of zero length.
     */
    private long remainingMillis = 0;

    private SharedPreferences preferences;

    String currentTitle;
    String currentDescription;
    String currentGifUrl;
    String currentVideoUrl;

    /**
     * Title of the following exercise, spoken after the pause prefix when the exercise ends or the
     * forward arrow is pressed.
     */
    String nextTitle;
    /**
     * The countdown currently driving the views. Continue cancels the old one before assigning a
     * new one.
     */
    private TickCountdown timer;

    /**
     * Reached only from onFinish of a countdown that was neither paused nor skipped. It empties
     * the bar, plays the alert when "pito" is on, announces the pause and then nextTitle when
     * "voz" is on, and swaps in RestFragment11, the same destination as the forward arrow. Both
     * settings default to true.
     */
    private void onExerciseFinished() {
        progressBar.setProgress(0);

        // Reproducir alarma si está activa
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        // Reproducir mensaje de voz si está activa
        if (preferences.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            String ejercicioActual = nextTitle;
            // The resource text and the title are joined with no separator, so any spacing must
            // come from the resource string.
            speechHelper.speak(pausa + ejercicioActual);
        }

        replaceFragment(new RestFragment11());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflar el layout del fragmento
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The active-routine flags live in a private "Workout" file, separate from the default
        // preferences that hold the sound and voice settings.
        SharedPreferences flags = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // Only act01 defaults to true, so when nothing has been stored the first routine is
        // chosen. Each flag is wrapped in a one-element array and read only through index 0.
        boolean[] actActivo1 = {flags.getBoolean("act01",  true)};
        boolean[] actActivo2 = {flags.getBoolean("act02", false)};
        boolean[] actActivo3 = {flags.getBoolean("act03", false)};
        boolean[] actActivo4 = {flags.getBoolean("act04", false)};
        boolean[] actActivo5 = {flags.getBoolean("act05", false)};
        boolean[] actActivo6 = {flags.getBoolean("act06", false)};
        boolean[] actActivo7 = {flags.getBoolean("act07", false)};
        boolean[] actActivo8 = {flags.getBoolean("act08", false)};
        boolean[] actActivo9 = {flags.getBoolean("act09", false)};
        boolean[] actActivo10 = {flags.getBoolean("act10", false)};
        boolean[] actActivo11 = {flags.getBoolean("act11", false)};
        boolean[] actActivo12 = {flags.getBoolean("act12", false)};
        boolean[] actActivo13 = {flags.getBoolean("act13", false)};
        boolean[] actActivo14 = {flags.getBoolean("act14", false)};
        boolean[] actActivo15 = {flags.getBoolean("act15", false)};
        boolean[] actActivo16 = {flags.getBoolean("act16", false)};
        boolean[] actActivo17 = {flags.getBoolean("act17", false)};
        boolean[] actActivo18 = {flags.getBoolean("act18", false)};


        // The first true flag wins, checked from act01 to act18, so if several are set the lowest
        // number decides. Each branch takes its routine's seventh exercise as current, the
        // eighth's title as next, and the routine's seconds string. If no flag is true the
        // instance fields stay null.
        if (actActivo1[0]) {
            currentTitle = Act01WMix.exercise7Title;
            currentDescription = Act01WMix.exercise7Desc;
            currentGifUrl = Act01WMix.exercise7Gif;
            currentVideoUrl = Act01WMix.exercise7Video;
            nextTitle = Act01WMix.exercise8Title;
            currentExerciseName = Act01WMix.exerciseSecs;
        } else if(actActivo2[0]) {
            currentTitle = Act02WMix.title7;
            currentDescription = Act02WMix.desc7;
            currentGifUrl = Act02WMix.gif7;
            currentVideoUrl = Act02WMix.video7;
            nextTitle = Act02WMix.title8;
            currentExerciseName = Act02WMix.exerciseSeconds;
        } else if(actActivo3[0]) {
            currentTitle = Act03WMix.title07;
            currentDescription = Act03WMix.desc07;
            currentGifUrl = Act03WMix.gif07;
            currentVideoUrl = Act03WMix.video07;
            nextTitle = Act03WMix.title08;
            currentExerciseName = Act03WMix.exerciseSeconds;
        } else if(actActivo4[0]) {
            currentTitle = Act04WMix.exerciseTitle07;
            currentDescription = Act04WMix.exerciseDesc07;
            currentGifUrl = Act04WMix.exerciseGif07;
            currentVideoUrl = Act04WMix.exerciseVideo07;
            nextTitle = Act04WMix.exerciseTitle08;
            currentExerciseName = Act04WMix.exerciseSeconds;
        } else if(actActivo5[0]) {
            currentTitle = Act05WMix.title07;
            currentDescription = Act05WMix.desc07;
            currentGifUrl = Act05WMix.gif07;
            currentVideoUrl = Act05WMix.video07;
            nextTitle = Act05WMix.title08;
            currentExerciseName = Act05WMix.exerciseSecs;
        } else if(actActivo6[0]) {
            currentTitle = Act06WMix.exercise07Title;
            currentDescription = Act06WMix.exercise07Desc;
            currentGifUrl = Act06WMix.exercise07Gif;
            currentVideoUrl = Act06WMix.exercise07Video;
            nextTitle = Act06WMix.exercise08Title;
            currentExerciseName = Act06WMix.exerciseSeconds;
        } else if(actActivo7[0]) {
            currentTitle = Act07WMix.title7;
            currentDescription = Act07WMix.desc7;
            currentGifUrl = Act07WMix.gif7;
            currentVideoUrl = Act07WMix.video7;
            nextTitle = Act07WMix.title8;
            currentExerciseName = Act07WMix.exerciseSecs;
        } else if(actActivo8[0]) {
            currentTitle = Act08WMix.title7;
            currentDescription = Act08WMix.desc7;
            currentGifUrl = Act08WMix.gif7;
            currentVideoUrl = Act08WMix.video7;
            nextTitle = Act08WMix.title8;
            currentExerciseName = Act08WMix.exerciseSeconds;
        } else if(actActivo9[0]) {
            currentTitle = Act09WMix.title7;
            currentDescription = Act09WMix.desc7;
            currentGifUrl = Act09WMix.gif7;
            currentVideoUrl = Act09WMix.video7;
            nextTitle = Act09WMix.title8;
            currentExerciseName = Act09WMix.exerciseSecs;
        } else if(actActivo10[0]) {
            currentTitle = Act10WMix.exerciseTitle07;
            currentDescription = Act10WMix.exerciseDesc07;
            currentGifUrl = Act10WMix.exerciseGif07;
            currentVideoUrl = Act10WMix.exerciseVideo07;
            nextTitle = Act10WMix.exerciseTitle08;
            currentExerciseName = Act10WMix.exerciseSecs;
        } else if(actActivo11[0]) {
            currentTitle = Act11WMix.exercise7Title;
            currentDescription = Act11WMix.exercise7Desc;
            currentGifUrl = Act11WMix.exercise7Gif;
            currentVideoUrl = Act11WMix.exercise7Video;
            nextTitle = Act11WMix.exercise8Title;
            currentExerciseName = Act11WMix.exerciseTime;
        } else if(actActivo12[0]) {
            currentTitle = Act12WMix.title7;
            currentDescription = Act12WMix.desc7;
            currentGifUrl = Act12WMix.gifUrl7;
            currentVideoUrl = Act12WMix.videoUrl7;
            nextTitle = Act12WMix.title8;
            currentExerciseName = Act12WMix.exerciseSeconds;
        } else if(actActivo13[0]) {
            currentTitle = Act13WMix.title7;
            currentDescription = Act13WMix.desc7;
            currentGifUrl = Act13WMix.gifUrl7;
            currentVideoUrl = Act13WMix.videoUrl7;
            nextTitle = Act13WMix.title8;
            currentExerciseName = Act13WMix.exerciseSecs;
        } else if(actActivo14[0]) {
            currentTitle = Act14WMix.exerciseTitle7;
            currentDescription = Act14WMix.exerciseDesc7;
            currentGifUrl = Act14WMix.exerciseGif7;
            currentVideoUrl = Act14WMix.exerciseVideo7;
            nextTitle = Act14WMix.exerciseTitle8;
            currentExerciseName = Act14WMix.exerciseSecs;
        } else if(actActivo15[0]) {
            currentTitle = Act15WMix.exercise7Title;
            currentDescription = Act15WMix.exercise7Desc;
            currentGifUrl = Act15WMix.exercise7Gif;
            currentVideoUrl = Act15WMix.exercise7Video;
            nextTitle = Act15WMix.exercise8Title;
            currentExerciseName = Act15WMix.exerciseSeconds;
        } else if(actActivo16[0]) {
            currentTitle = Act16WMix.title07;
            currentDescription = Act16WMix.desc07;
            currentGifUrl = Act16WMix.gif07;
            currentVideoUrl = Act16WMix.video07;
            nextTitle = Act16WMix.title08;
            currentExerciseName = Act16WMix.exerciseSecs;
        } else if(actActivo17[0]) {
            currentTitle = Act17WMix.exercise7Title;
            currentDescription = Act17WMix.exercise7Desc;
            currentGifUrl = Act17WMix.exercise7Gif;
            currentVideoUrl = Act17WMix.exercise7Video;
            nextTitle = Act17WMix.exercise8Title;
            currentExerciseName = Act17WMix.exerciseSeconds;
        }  else if(actActivo18[0]) {
            currentTitle = Act18WMix.exerciseTitle07;
            currentDescription = Act18WMix.exerciseDesc07;
            currentGifUrl = Act18WMix.exerciseGif07;
            currentVideoUrl = Act18WMix.exerciseVideo07;
            nextTitle = Act18WMix.exerciseTitle08;
            currentExerciseName = Act18WMix.exerciseSeconds;
        }



        TextView exerciseName = rootView.findViewById(R.id.titulo);
        exerciseName.setText(currentTitle);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the image from currentGifUrl asynchronously and shows it in the view once it
        // arrives.
        Glide.with(this).load(currentGifUrl).into(gifImageView);

        // DetailActCls Exercises
        String title = currentTitle;
        // These locals, together with title above, are effectively final copies, so the anonymous
        // info listener can capture them.
        String description = currentDescription;
        String gifUrl = currentGifUrl;
        String videoUrl = currentVideoUrl;

        ImageView tool7 = rootView.findViewById(R.id.ejer7);
        // The ejer7 slot gets a fixed tool icon, and its height is set to 100 pixels on the layout
        // params before the first layout pass.
        tool7.setImageResource(R.drawable.ic_tool_8);
        tool7.getLayoutParams().height = 100;

        // Boton INFO de ejercicio
        LinearLayout infoLayout = rootView.findViewById(R.id.info);

        // Opening details sets paused, so the countdown cancels on its next tick. Coming back does
        // not resume it; the user has to press continue.
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;

                Intent nextScr = new Intent(getContext(), DetailActCls.class);

                nextScr.putExtra("titulo", title);
                nextScr.putExtra("desc", description);
                nextScr.putExtra("gif", gifUrl);
                nextScr.putExtra("video", videoUrl);

                startActivity(nextScr);
            }

        });

        // Assigned before any listener or countdown can read it, since every handler checks "voz"
        // and the finish path also checks "pito" here.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());


        // Obtener duración del ejercicio en segundos
        durationSeconds = Integer.parseInt(this.currentExerciseName);

        // CONTINUAR (WEITER)
        ImageView continueButton = rootView.findViewById(R.id.continuar);
        // Clears both flags before building the new countdown, because otherwise its first tick
        // would cancel it. The new countdown starts from remainingMillis but still divides by the
        // full durationSeconds, so the bar resumes at the fraction where it stopped instead of
        // refilling.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;

                long millisToResume = remainingMillis;

                if (timer != null) {
                    timer.cancel();
                }
                timer = new TickCountdown(millisToResume, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Seconds are truncated, so 4999 ms shows 4.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share of the full duration on a 0 to 100 scale. With
                            // durationSeconds 30 the divisor is 300, so 30000 ms gives 100, 15000
                            // ms gives 50 and 299 ms gives 0.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // A tick that arrives after a pause or skip cancels this countdown
                            // instead of only skipping the update, so remainingMillis keeps the
                            // value from the last unpaused tick.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This guard stops a paused or skipped countdown from opening the rest
                        // screen after the user has already left through an arrow.
                        if(paused || skipped) return;
                        onExerciseFinished();
                    }

                };

                timer.start();

                // Reproducir mensaje de voz si está activa
                if (preferences.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(weiter);
                }

            }

        });

        // PAUSA
        ImageView pauseButton = rootView.findViewById(R.id.pausa);
        // Only sets the flag after the optional announcement. The running countdown notices it on
        // its next tick and cancels, leaving remainingMillis for continue.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reproducir mensaje de voz si está activa
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(pause);
                }

                paused = true;

            }

        });

        // <<
        ImageView flecha_ant = rootView.findViewById(R.id.left);
        // Sets both flags first, so the countdown stops and its onFinish is ignored, then replaces
        // this fragment with RestFragment10.
        flecha_ant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                skipped = true;

                // Reproducir mensaje de voz si está activa
                if (preferences.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    // Going back announces the current exercise and opens RestFragment10.
                    // Going forward announces nextTitle and opens RestFragment11.
                    speechHelper.speak(pausa + currentTitle);
                }

                replaceFragment(new RestFragment10());

            }

        });

        // >>
        ImageView flecha_sig = rootView.findViewById(R.id.right);
        // Works like the back arrow apart from the spoken title and destination. It lands on the
        // same RestFragment11 as a normal finish, but without the alert sound.
        flecha_sig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                skipped = true;

                // Reproducir mensaje de voz si está activa
                if (preferences.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    speechHelper.speak(pausa + nextTitle);
                }

                replaceFragment(new RestFragment11());

            }

        });

        // progressBar and timerText must be looked up before timer.start below, since onTick
        // writes to both.
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn mirrored as its value falls from 100 to 0.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        // Created before the countdown starts and before any click can be handled, since every
        // announcement calls speak on this instance.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The multiplication is done in int before widening to long, so durations above 2,147,483
        // seconds overflow. For example, 45 seconds gives 45000 ms.
        long initialMillis = durationSeconds * 1000;

        // Uses the same tick and finish logic as the continue button's countdown, but this one
        // runs for the full duration from creation.
        timer = new TickCountdown(initialMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if(paused || skipped) return;
                onExerciseFinished();
            }

        };

        timer.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen only sets paused. The countdown cancels on its next tick and nothing
        // here restarts it, so resuming needs the continue button.
        paused = true;
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps whatever fragment is in content_main for the given one. Commit schedules the change
     * rather than applying it at once, so code after the call still runs against this fragment.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }

}

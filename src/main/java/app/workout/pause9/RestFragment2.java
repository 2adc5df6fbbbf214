/*
 * Shows a rest screen between exercises. onCreateView reads the "actNN" flags from the "Workout"
 * preferences and copies the chosen exercise's title, description, GIF link, video link and rest
 * length into fields. It then fills the layout and starts a TickCountdown that ticks every 100 ms.
 * Click handlers and onPause only set the shared paused and navigating flags, and each countdown
 * checks these on its next tick and cancels itself. remainingMillis carries the time left from one
 * countdown to the one the play button builds. A countdown that finishes with no flag set beeps
 * and speaks as the preferences allow, then replaceFragment swaps in ExerciseFragment3.
 */
package app.workout.pause9;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import app.exercise19.ExerciseFragment2;
import app.exercise19.ExerciseFragment3;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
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

/**
 * Pause screen for the exercise picked by the first true "actNN" flag in the "Workout"
 * preferences. It counts down that exercise's rest time and then moves to ExerciseFragment3. Back
 * goes to ExerciseFragment2.
 */
public class RestFragment2 extends Fragment {

    /**
     * Filled once in onCreateView from the matching exercise class. exerciseTitle is read again
     * later by the forward button and both onFinish methods, at the moment they run.
     */
    String exerciseTitle;
    String exerciseDesc;
    /**
     * gifUrl is loaded into gifView by Glide; videoUrl is only passed on to the detail screen.
     */
    String gifUrl;
    String videoUrl;
    /**
     * Read only by the back button, which speaks it before leaving.
     */
    String spokenTitle;
    /**
     * Static, so the value outlives this fragment and is shared by every instance. The other
     * exercise fields are per instance.
     */
    public static String restSecondsText;
    /**
     * Parsed from restSecondsText. It gives the full duration, and times 10 it is the divisor that
     * turns milliseconds left into a percent.
     */
    private int restSeconds;
    /**
     * Kept as fields so the tick callbacks, which run after onCreateView returns, can update them.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Created and initialized in onCreateView before any handler can fire; every spoken prompt
     * goes through this one instance.
     */
    private TextToSpeaker voiceSpeaker = null;
    private GifImageView gifView;
    /**
     * Default preferences, not the "Workout" file. The "voz" and "pito" keys are read each time a
     * sound could play, so a change takes effect at once.
     */
    private android.content.SharedPreferences prefs;
    /**
     * Set by pause, back, forward, the detail row and onPause; only play clears it.
     */
    private boolean paused = false;
    /**
     * Set only by back and forward, just before the fragment is replaced; play clears it too.
     */
    private boolean navigating = false;
    /**
     * Milliseconds left as of the last tick that ran. It starts at 0, and play resumes from it.
     */
    private long remainingMillis = 0;
    /**
     * Always the most recently started countdown, so play can cancel it before building the next
     * one.
     */
    private TickCountdown countdown;

    /**
     * Does all the setup in order: choose the exercise, fill the views, wire five click handlers,
     * then start the first countdown. Views are found on v, so every id used must exist in
     * fragment_clase_ejercicio_pause.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio_pause, container, false);

        android.content.SharedPreferences settings;
        // This file holds the actNN flags that decide which exercise class supplies the data.
        settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so with no stored flags the first exercise is shown.
        final boolean[] act1 = {settings.getBoolean("act01", true)};
        // Each flag is read once here, so changing it later does not affect this view. The
        // one-element arrays are never written after this.
        final boolean[] act2 = {settings.getBoolean("act02", false)};
        final boolean[] act3 = {settings.getBoolean("act03", false)};
        final boolean[] act4 = {settings.getBoolean("act04", false)};
        final boolean[] act5 = {settings.getBoolean("act05", false)};
        final boolean[] act6 = {settings.getBoolean("act06", false)};
        final boolean[] act7 = {settings.getBoolean("act07", false)};
        final boolean[] act8 = {settings.getBoolean("act08", false)};
        final boolean[] act9 = {settings.getBoolean("act09", false)};
        final boolean[] act10 = {settings.getBoolean("act10", false)};
        final boolean[] act11 = {settings.getBoolean("act11", false)};
        final boolean[] act12 = {settings.getBoolean("act12", false)};
        final boolean[] act13 = {settings.getBoolean("act13", false)};
        final boolean[] act14 = {settings.getBoolean("act14", false)};
        final boolean[] act15 = {settings.getBoolean("act15", false)};
        final boolean[] act16 = {settings.getBoolean("act16", false)};
        final boolean[] act17 = {settings.getBoolean("act17", false)};
        final boolean[] act18 = {settings.getBoolean("act18", false)};

        // Flags are checked in order and the first true one wins, so when several are set the
        // lowest number is shown. If none is true, no field here is assigned: exerciseTitle stays
        // null, and the static restSecondsText keeps whatever an earlier instance set.
        if (act1[0]) {
            exerciseTitle = Act01WEq.exerciseTitle11;
            exerciseDesc = Act01WEq.exerciseDesc11;
            gifUrl = Act01WEq.exerciseGif11;
            videoUrl = Act01WEq.exerciseVideo11;
            spokenTitle = Act01WEq.exerciseTitle11;
            restSecondsText = Act01WEq.restSeconds;
        } else if (act2[0]) {
            // Every branch sets the same six fields, but each exercise class names its values
            // differently. A new exercise class therefore needs its own branch that uses its own
            // field names.
            exerciseTitle = Act02WEq.exerciseTitle11;
            exerciseDesc = Act02WEq.exerciseDesc11;
            gifUrl = Act02WEq.exerciseGif11;
            videoUrl = Act02WEq.exerciseVideo11;
            spokenTitle = Act02WEq.exerciseTitle11;
            restSecondsText = Act02WEq.restSeconds;
        } else  if (act3[0]) {
            exerciseTitle = Act03WEq.titleEx11;
            exerciseDesc = Act03WEq.descEx11;
            gifUrl = Act03WEq.gifEx11;
            videoUrl = Act03WEq.videoEx11;
            spokenTitle = Act03WEq.titleEx11;
            restSecondsText = Act03WEq.timeRest;
        } else  if (act4[0]) {
            exerciseTitle = Act04WEq.exercise11Title;
            exerciseDesc = Act04WEq.exercise11Desc;
            gifUrl = Act04WEq.exercise11Gif;
            videoUrl = Act04WEq.exercise11Video;
            spokenTitle = Act04WEq.exercise11Title;
            restSecondsText = Act04WEq.restSeconds;
        } else  if (act5[0]) {
            exerciseTitle = Act05WEq.title11;
            exerciseDesc = Act05WEq.desc11;
            gifUrl = Act05WEq.gif11;
            videoUrl = Act05WEq.video11;
            spokenTitle = Act05WEq.title11;
            restSecondsText = Act05WEq.restSecs;
        } else  if (act6[0]) {
            exerciseTitle = Act06WEq.exercise11Title;
            exerciseDesc = Act06WEq.exercise11Desc;
            gifUrl = Act06WEq.exercise11Gif;
            videoUrl = Act06WEq.exercise11Video;
            spokenTitle = Act06WEq.exercise11Title;
            restSecondsText = Act06WEq.restSeconds;
        } else  if (act7[0]) {
            exerciseTitle = Act07WEq.exerciseTitle11;
            exerciseDesc = Act07WEq.exerciseDesc11;
            gifUrl = Act07WEq.exerciseGif11;
            videoUrl = Act07WEq.exerciseVideo11;
            spokenTitle = Act07WEq.exerciseTitle11;
            restSecondsText = Act07WEq.restSeconds;
        } else  if (act8[0]) {
            exerciseTitle = Act08WEq.exerciseTitle11;
            exerciseDesc = Act08WEq.exerciseDesc14;
            gifUrl = Act08WEq.exerciseGif11;
            videoUrl = Act08WEq.exerciseVideo11;
            spokenTitle = Act08WEq.exerciseTitle11;
            restSecondsText = Act08WEq.restSecs;
        } else  if (act9[0]) {
            exerciseTitle = Act09WEq.exercise11Title;
            exerciseDesc = Act09WEq.exercise11Description;
            gifUrl = Act09WEq.exercise11Gif;
            videoUrl = Act09WEq.exercise11Video;
            spokenTitle = Act09WEq.exercise11Title;
            restSecondsText = Act09WEq.restSeconds;
        } else  if (act10[0]) {
            exerciseTitle = Act10WEq.exerciseTitle11;
            exerciseDesc = Act10WEq.exerciseDesc11;
            gifUrl = Act10WEq.exerciseGif11;
            videoUrl = Act10WEq.exerciseVideo11;
            spokenTitle = Act10WEq.exerciseTitle11;
            restSecondsText = Act10WEq.restSeconds;
        } else  if (act11[0]) {
            exerciseTitle = Act11WEq.exerciseTitle11;
            exerciseDesc = Act11WEq.exerciseDesc11;
            gifUrl = Act11WEq.exerciseGif11;
            videoUrl = Act11WEq.exerciseVideo11;
            spokenTitle = Act11WEq.exerciseTitle11;
            restSecondsText = Act11WEq.restSeconds;
        } else  if (act12[0]) {
            exerciseTitle = Act12WEq.exerciseTitle11;
            exerciseDesc = Act12WEq.exerciseDesc11;
            gifUrl = Act12WEq.exerciseGif11;
            videoUrl = Act12WEq.exerciseVideo11;
            spokenTitle = Act12WEq.exerciseTitle11;
            restSecondsText = Act12WEq.restSecs;
        } else  if (act13[0]) {
            exerciseTitle = Act13WEq.exerciseTitle11;
            exerciseDesc = Act13WEq.exerciseDesc11;
            gifUrl = Act13WEq.exerciseGif11;
            videoUrl = Act13WEq.exerciseVideo11;
            spokenTitle = Act13WEq.exerciseTitle11;
            restSecondsText = Act13WEq.restSecondsText;
        } else  if (act14[0]) {
            exerciseTitle = Act14WEq.title11;
            exerciseDesc = Act14WEq.title11Ref;
            gifUrl = Act14WEq.gif11;
            videoUrl = Act14WEq.video11;
            spokenTitle = Act14WEq.title11;
            restSecondsText = Act14WEq.timeRest;
        } else  if (act15[0]) {
            exerciseTitle = Act15WEq.exercise11Title;
            exerciseDesc = Act15WEq.exercise11Desc;
            gifUrl = Act15WEq.exercise11Gif;
            videoUrl = Act15WEq.exercise11Video;
            spokenTitle = Act15WEq.exercise11Title;
            restSecondsText = Act15WEq.restSecs;
        } else  if (act16[0]) {
            exerciseTitle = Act16WEq.title11;
            exerciseDesc = Act16WEq.desc11;
            gifUrl = Act16WEq.gif11;
            videoUrl = Act16WEq.video11;
            spokenTitle = Act16WEq.title11;
            restSecondsText = Act16WEq.restSeconds;
        } else  if (act17[0]) {
            exerciseTitle = Act17WEq.exerciseTitle11;
            exerciseDesc = Act17WEq.exerciseDesc11;
            gifUrl = Act17WEq.exerciseGif11;
            videoUrl = Act17WEq.exerciseVideo11;
            spokenTitle = Act17WEq.exerciseTitle11;
            restSecondsText = Act17WEq.restSecs;
        } else  if (act18[0]) {
            exerciseTitle = Act18WEq.exercise11Title;
            exerciseDesc = Act18WEq.exercise11Desc;
            gifUrl = Act18WEq.exercise11Gif;
            videoUrl = Act18WEq.exercise11Video;
            spokenTitle = Act18WEq.exercise11Title;
            restSecondsText = Act18WEq.restSeconds;
        } 

        // A null exerciseTitle shows as empty text.
        TextView text = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        text.setText(exerciseTitle);

        gifView = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        // Glide loads the image asynchronously and ties the request to this fragment's lifecycle,
        // so the request stops when the fragment is destroyed.
        Glide.with(this)
            .load(gifUrl)
            .into(gifView);

        ImageView info = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer11);
        info.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's shape and replaces its colors with the tint.
        info.setColorFilter(ContextCompat.getColor(getContext(), com.quarenor.resistancebandworkoutformenathome.R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        // Layout params are in pixels, so this is 100 px whatever the screen density.
        info.getLayoutParams().height = 100;

        // Anonymous classes can only capture final locals. These copies fix the values the detail
        // screen receives as they were when the view was built.
        final String titulo = exerciseTitle;
        final String desc = exerciseDesc;
        final String gif = gifUrl;
        final String video = videoUrl;

        // The whole info row is the tap target, not just the icon.
        LinearLayout view = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen pauses the countdown. Nothing here restarts it on
                // return; only the play button does.
                paused = true;
                // The detail activity receives four string extras under these keys.
                Intent detailIntent = new Intent(getContext(), DetailActCls.class);
                detailIntent.putExtra("titulo",titulo);
                detailIntent.putExtra("desc",desc);
                detailIntent.putExtra("gif",gif);
                detailIntent.putExtra("video",video);
                startActivity(detailIntent);
            }
        });
        TextView textPause = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textPausa);
        textPause.setText(com.quarenor.resistancebandworkoutformenathome.R.string.preparate);

        // This must be set before the countdown starts, because onFinish reads it. Clicks cannot
        // arrive until after onCreateView returns.
        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(getContext());

        // restSecondsText must hold a plain integer. Null or any other text throws
        // NumberFormatException while the view is built.
        restSeconds =  Integer.parseInt(restSecondsText);

        // Obtener  elementos ProgressBar y TextView del layout de actividad
        progressBar = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // The bar is drawn from the opposite end, so it shrinks the other way as progress falls.
        progressBar.setRotation(180);
        timerText = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);
        // A new speaker is made for each view, and init is given the fragment's current context.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());

        // The multiplication is done as int before widening to long; 30 seconds gives 30000 ms.
        final long timerDuration = restSeconds * 1000;

        //configura PAUSE
        final ImageView up = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        // Pause only raises the flag. remainingMillis keeps the last tick's value, and play
        // resumes from it.
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Voice prompts count as on when "voz" has never been stored.
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    voiceSpeaker.speak(pausa);
                }
            }
        });

        //configura ATRAS

        final ImageView left = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        // Back leaves this screen for ExerciseFragment2 and speaks the exercise title first if
        // voice is on.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Set before replacing the fragment, so the running countdown cancels itself at
                // its next tick instead of running on.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // spokenTitle and exerciseTitle are both set from the same title, so back and
                    // forward speak the same words.
                    String titulo = spokenTitle;
                    voiceSpeaker.speak(titulo);
                }
                replaceFragment(new ExerciseFragment2());
            }
        });

        //configura ADELANTE

        final ImageView right = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        // Forward skips the rest of the countdown and goes on to ExerciseFragment3, the same place
        // a finished countdown leads.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Read from the field at click time.
                    String titulo = exerciseTitle;
                    voiceSpeaker.speak(titulo);
                }
                replaceFragment(new ExerciseFragment3());
            }
        });

        //configura PLAY

        final ImageView down = v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        // Play always builds a fresh countdown, even while the current one is still running; the
        // old one is cancelled first.
        down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    // sn_weiter is the prompt spoken on resuming.
                    String play = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    voiceSpeaker.speak(play);
                }

                // Both flags are cleared. This countdown then runs to its end unless pause, back,
                // forward or the detail screen sets one again.
                paused = false;
                navigating = false;

                // Resumes from the value the last tick stored. If play is pressed before any tick
                // has run, this is 0, so the countdown ends at once and moves on to
                // ExerciseFragment3.
                long startTime = remainingMillis;
                // Cancelling first stops two countdowns from ticking at once, which would have
                // both writing remainingMillis and the views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Ticks every 100 ms from the stored time. It has the same flag check and the same
                // end behaviour as the first countdown.
                countdown = new TickCountdown(startTime, 100) {
                    @Override
                    public void onFinish() {
                        // If a flag is set when time runs out, onFinish does nothing, so the
                        // screen stays and play can start it again.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String titulo = exerciseTitle;
                            voiceSpeaker.speak(titulo);
                        }
                        // The bar is emptied before leaving so it does not keep the last tick's
                        // value.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment3());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stopping takes effect only at the next tick, up to 100 ms later.
                        // remainingMillis keeps the value from the tick before.
                        if(paused || navigating) { cancel(); }
                        else {
                            // Integer division truncates, so 2999 ms shows 2 and the final second
                            // shows 0.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the share of the rest still left, in percent. With
                            // restSeconds 30 and 15000 ms left, 15000 / 300 gives 50. A
                            // restSeconds of 0 throws ArithmeticException here.
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                // After this, only the new countdown is live, because the previous one was
                // cancelled above.
                countdown.start();
            }
        });

        // Crear TickCountdown
        countdown = new TickCountdown(timerDuration, 100) {
            // The first countdown runs the full rest from timerDuration and starts right after the
            // view is built.
            @Override
            public void onFinish() {
                if (paused || navigating) return;
                // Both sound settings count as on when they have never been stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String titulo = exerciseTitle;
                    voiceSpeaker.speak(titulo);
                }
                progressBar.setProgress(0);
                // Reaching the end with no flag set is the normal way this screen hands over to
                // ExerciseFragment3.
                replaceFragment(new ExerciseFragment3());

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Actualizar Vista cada 100 milisegundos
                if(paused || navigating) { cancel(); }
                else {
                    // The timer text and the bar are the only views touched on each tick.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same percent formula as in the resumed countdown; keep both in step if the
                    // scale changes.
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    progressBar.setProgress(progress);
                    // Stored only while the countdown is running, so a cancelled countdown leaves
                    // the value from its last good tick.
                    remainingMillis = millisUntilFinished;
                }
            }
        };

        // Comenzar el TickCountdown
        countdown.start();

        // The countdown is already running when the view is returned.
        return v;
    }

    /**
     * Runs whenever the fragment leaves the foreground, including when the detail activity opens.
     * No onResume is defined here, so the countdown stays stopped until play is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marks the screen paused, so a running countdown cancels at its next tick.
        paused = true;
    }

    /**
     * Only calls through to Fragment; no timer work happens on start.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls through to Fragment. The countdown is not cancelled here; onPause, which runs
     * first, has already flagged it.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /* Replace current fragment */
    public void replaceFragment(Fragment someFragment) {
        // Uses the parent manager, so the new fragment takes this one's place in content_main.
        // commit() schedules the change instead of running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, someFragment);
        transaction.commit();
    }

}

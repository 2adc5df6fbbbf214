/*
 * Shows a timed rest screen between exercises. It reads eighteen act flags from the "Workout"
 * preferences and copies the first selected entry's labels, description, GIF, video and rest
 * seconds into fields. It then starts a countdown that ticks every 100 ms and updates a seconds
 * label and a flipped progress bar. The info, pause, previous, next and continue listeners talk to
 * the countdown only through the userInteracted and skipRequested flags, which each tick checks
 * before cancelling itself. An undisturbed finish plays the alert, speaks the title and swaps in
 * ExerciseFragment3 through replaceFragment. Continue builds a new countdown from remainingMillis,
 * the value the last running tick stored.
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseFragment3;
import app.workout5.ExerciseTimerFragment5;
import com.bumptech.glide.Glide;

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
 * Every listener and both countdowns close over the instance that built them, so the flags,
 * remainingMillis and countdown fields below are shared by all callbacks of one view.
 */
public class RestFragment7 extends Fragment {
    /**
     * Built and initialised in onCreateView, and every speak call on it is guarded by the "voz"
     * preference, read with a default of true.
     */
    private TextToSpeaker voiceSpeaker = null;
    // Variables
    private TextView timerText;
    /**
     * Drawn rotated by 180 degrees and fed values from 0 to 100 that are scaled on pauseSeconds.
     */
    private ProgressBar progressBar;
    /**
     * Holds the default preferences, where the listeners and finish handlers read the voz and pito
     * switches each time they fire.
     */
    private SharedPreferences prefs;
    /**
     * Every onCreateView overwrites it with the rest value of the entry it selects, just before
     * parsing it into pauseSeconds.
     */
    public static String pauseSecondsText;
    /**
     * Rest length in whole seconds. It sets the countdown length and is also the divisor base for
     * the progress scale, so a resumed countdown is measured against the same full length.
     */
    private int pauseSeconds;
    /**
     * Shown as the heading, spoken by the next arrow and on finish, and sent as the titulo extra.
     * With every flag false, these instance strings stay null.
     */
    String exerciseTitle;
    /**
     * Spoken only by the previous arrow.
     */
    String leftLabel;
    String exerciseDescription;
    /**
     * Loaded into the GIF view by Glide and also sent as the gif extra.
     */
    String gifUrl;
    /**
     * Not shown on this screen; it is only handed to the detail screen as the video extra.
     */
    String videoUrl;
    // Variables - GIF
    private GifImageView gifView;
    // Variable - Tiempo
    private long remainingMillis = 0;
    /**
     * Set by info, pause, previous, next and onPause, and cleared only by continue. While it is
     * true, each tick cancels its countdown and onFinish returns early.
     */
    private boolean userInteracted = false;
    /**
     * Raised only by the two arrows, always together with userInteracted, and cleared only by
     * continue.
     */
    private boolean skipRequested = false;
    /**
     * Holds the countdown that is running or was last cancelled. Continue cancels it before
     * assigning a new one, so this field never keeps two live countdowns.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflate.inflate(R.layout.fragment_clase_ejercicio_pause, group, false);

        // A private store kept apart from the default preferences read further down; only the act
        // flags come from it.
        SharedPreferences mShared = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once, when the view is built. Later changes to the "Workout" store do
        // not affect this screen.
        boolean[] act01 = new boolean[]{mShared.getBoolean("act01", true)};
        // Each array holds a single value and is read only at index 0 below.
        boolean[] act02 = new boolean[]{mShared.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{mShared.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{mShared.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{mShared.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{mShared.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{mShared.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{mShared.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{mShared.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{mShared.getBoolean("act10", false)};
        boolean[] act11 = new boolean[]{mShared.getBoolean("act11", false)};
        boolean[] act12 = new boolean[]{mShared.getBoolean("act12", false)};
        boolean[] act13 = new boolean[]{mShared.getBoolean("act13", false)};
        boolean[] act14 = new boolean[]{mShared.getBoolean("act14", false)};
        boolean[] act15 = new boolean[]{mShared.getBoolean("act15", false)};
        boolean[] act16 = new boolean[]{mShared.getBoolean("act16", false)};
        boolean[] act17 = new boolean[]{mShared.getBoolean("act17", false)};
        boolean[] act18 = new boolean[]{mShared.getBoolean("act18", false)};

        // Flags are checked in order and the first true one wins. act01 defaults to true, so a
        // store with no flags saved always picks the first exercise.
        if (act01[0]) {
           // leftLabel feeds the previous arrow's speech and exerciseTitle feeds the heading, so
           // the two come from different members of the same entry class.
           leftLabel = Act01WN.exerciseTitle2;
            exerciseTitle = Act01WN.exerciseTitle3;
            exerciseDescription = Act01WN.exerciseDesc7;
            gifUrl = Act01WN.exerciseGif3;
            videoUrl = Act01WN.exerciseVideo3;
            pauseSecondsText = Act01WN.restSeconds;//setear pausa
        } else if (act02[0]) {
            leftLabel = Act02WN.exerciseTitle2;
            exerciseTitle = Act02WN.exerciseTitle3;
            exerciseDescription = Act02WN.exerciseDesc3;
            gifUrl = Act02WN.exerciseGif3;
            videoUrl = Act02WN.exerciseVideo3;
            pauseSecondsText = Act02WN.restSecs; //setear pausa
       } else if (act03[0]) {
            leftLabel = Act03WN.title02;
            exerciseTitle = Act03WN.title03;
            exerciseDescription = Act03WN.desc03;
            gifUrl = Act03WN.gifUrl03;
            videoUrl = Act03WN.videoUrl03;
            pauseSecondsText = Act03WN.timeRest; //setear pausa

        } else if (act04[0]) {
            leftLabel = Act04WN.exerciseTitle2;
            exerciseTitle = Act04WN.exerciseTitle3;
            exerciseDescription = Act04WN.exerciseDesc3;
            gifUrl = Act04WN.exerciseGif3;
            videoUrl = Act04WN.exerciseVideo3;
            pauseSecondsText = Act04WN.restSecs; //setear pausa

        } else if (act05[0]) {
            leftLabel = Act05WN.exerciseTitle2;
            exerciseTitle = Act05WN.exerciseTitle3;
            exerciseDescription = Act05WN.exerciseDesc3;
            gifUrl = Act05WN.exerciseGif3;
            videoUrl = Act05WN.exerciseVideo3;
            pauseSecondsText = Act05WN.timeRest; //setear pausa

        } else if (act06[0]) {
            leftLabel = Act06WN.exerciseTitle02;
            exerciseTitle = Act06WN.exerciseTitle03;
            exerciseDescription = Act06WN.exerciseDesc03;
            gifUrl = Act06WN.exerciseGif03;
            videoUrl = Act06WN.exerciseVideo03;
            pauseSecondsText = Act06WN.restSeconds; //setear pausa

        } else if (act07[0]) {
            leftLabel = Act07WN.title02;
            exerciseTitle = Act07WN.title03;
            exerciseDescription = Act07WN.desc03;
            gifUrl = Act07WN.gif03;
            videoUrl = Act07WN.video03;
            pauseSecondsText = Act07WN.restSecs; //setear pausa

        } else if (act08[0]) {
            leftLabel = Act08WN.titleText02;
            exerciseTitle = Act08WN.titleText03;
            exerciseDescription = Act08WN.descText03;
            gifUrl = Act08WN.gifUrl03;
            videoUrl = Act08WN.videoUrl03;
            pauseSecondsText = Act08WN.restSecs; //setear pausa

        } else if (act09[0]) {
            leftLabel = Act09WN.title02;
            exerciseTitle = Act09WN.title03;
            exerciseDescription = Act09WN.desc03;
            gifUrl = Act09WN.gifUrl03;
            videoUrl = Act09WN.videoUrl03;
            pauseSecondsText = Act09WN.restTime; //setear pausa

        } else if (act10[0]) {
            leftLabel = Act10WN.title02;
            exerciseTitle = Act10WN.title03;
            exerciseDescription = Act10WN.desc03;
            gifUrl = Act10WN.gif03;
            videoUrl = Act10WN.video03;
            pauseSecondsText = Act10WN.secsRest; //setear pausa

        } else if (act11[0]) {
            leftLabel = Act11WN.exerciseTitle2;
            exerciseTitle = Act11WN.exerciseTitle3;
            exerciseDescription = Act11WN.exerciseDesc3;
            gifUrl = Act11WN.exerciseGif3;
            videoUrl = Act11WN.exerciseVideo3;
            pauseSecondsText = Act11WN.restSecs; //setear pausa

        } else if (act12[0]) {
            leftLabel = Act12WN.exerciseTitle2;
            exerciseTitle = Act12WN.exerciseTitle3;
            exerciseDescription = Act12WN.exerciseDesc3;
            gifUrl = Act12WN.exerciseGif3;
            videoUrl = Act12WN.exerciseVideo3;
            pauseSecondsText = Act12WN.restSeconds; //setear pausa

        } else if (act13[0]) {
            leftLabel = Act13WN.exercise2Title;
            exerciseTitle = Act13WN.exercise3Title;
            exerciseDescription = Act13WN.exercise3Desc;
            gifUrl = Act13WN.exercise3Gif;
            videoUrl = Act13WN.exercise3Video;
            pauseSecondsText = Act13WN.restSecondsText; //setear pausa

        } else if (act14[0]) {
            leftLabel = Act14WN.title02;
            exerciseTitle = Act14WN.title03;
            exerciseDescription = Act14WN.desc03;
            gifUrl = Act14WN.gifUrl03;
            videoUrl = Act14WN.video03;
            pauseSecondsText = Act14WN.restSecs; //setear pausa

        } else if (act15[0]) {
            leftLabel = Act15WN.exercise2Title;
            exerciseTitle = Act15WN.exercise3Title;
            exerciseDescription = Act15WN.exercise3Desc;
            gifUrl = Act15WN.exercise3Gif;
            videoUrl = Act15WN.exercise3Video;
            pauseSecondsText = Act15WN.restSeconds; //setear pausa

        } else if (act16[0]) {
            leftLabel = Act16WN.exerciseTitle2;
            exerciseTitle = Act16WN.exerciseTitle3;
            exerciseDescription = Act16WN.exerciseDesc3;
            gifUrl = Act16WN.gifUrl03;
            videoUrl = Act16WN.videoUrl03;
            pauseSecondsText = Act16WN.restSeconds; //setear pausa

        } else if (act17[0]) {
            leftLabel = Act17WN.title02;
            exerciseTitle = Act17WN.title03;
            exerciseDescription = Act17WN.desc03;
            gifUrl = Act17WN.gif03;
            videoUrl = Act17WN.video03;
            pauseSecondsText = Act17WN.timeRest; //setear pausa

        } else if (act18[0]) {
            leftLabel = Act18WN.exercise2Title;
            exerciseTitle = Act18WN.exercise3Title;
            exerciseDescription = Act18WN.exerciseDesc7;
            gifUrl = Act18WN.exercise3Gif;
            videoUrl = Act18WN.exercise3Video;
            pauseSecondsText = Act18WN.restSeconds; //setear pausa
        }

        // Activity's Title
        TextView text01 = view.findViewById(R.id.titulo);
        // A null exerciseTitle leaves the heading showing empty text.
        text01.setText(exerciseTitle);

        // ASIGNAR Y MOSTRAR GIF
        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        final ImageView img01 = view.findViewById(R.id.ejer3);
        img01.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints the colour only where the icon has pixels, so its shape stays and only the
        // tint changes.
        img01.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params take raw pixels, so this is 100 px on every screen density.
        img01.getLayoutParams().height = 100;

        // Values are copied into finals at this point so the info listener sends the exercise
        // chosen above.
        final String title = exerciseTitle;
        final String desc = exerciseDescription;
        final String gif = gifUrl;
        final String video = videoUrl;

        // The whole info row is the touch target, not only the icon inside it.
        LinearLayout layoutInfo = view.findViewById(R.id.info);
        layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the details stops the countdown. Only the continue button restarts it on
                // return.
                userInteracted = true;
                // Starting DetailActCls puts a new screen on top. This fragment's onPause then
                // runs as well, which sets the same flag a second time.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // Asignar el texto Pausa
        TextView textPause = view.findViewById(R.id.textPausa);
        // The heading above the timer is a fixed string resource and does not depend on the
        // selected entry.
        textPause.setText(R.string.preparate);

        // Kept in a field because voz and pito are read at the moment each event fires, so a
        // setting saved between two events is seen by the later one.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // pauseSecondsText must hold a plain integer string here. If every flag is false, no
        // branch runs and the field keeps whatever an earlier instance stored, since it is static.
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        progressBar = view.findViewById(R.id.progressBar);
        // Flipped so the bar drains from the other side as progress falls toward 0.
        progressBar.setRotation(180);

        // Shows whole seconds left and is rewritten by each running tick.
        timerText = view.findViewById(R.id.timer);

        voiceSpeaker = new TextToSpeaker();
        // init runs before the listeners are wired and the countdown starts, so the speaker object
        // exists before anything can call speak.
        voiceSpeaker.init(getContext());

        // Whole seconds to milliseconds, e.g. a rest of 20 gives 20000. The product is computed as
        // int before widening to long.
        final long millisInFuture = pauseSeconds * 1000;

        ImageView mPause = view.findViewById(R.id.pausa);
        // Pause leaves the countdown object in the field; continue later cancels it and builds a
        // fresh one.
        mPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing only sets the flag; the running countdown notices it on its next tick
                // and cancels itself, leaving remainingMillis for continue.
                userInteracted = true;
                if (prefs.getBoolean("voz", true)) {
                    String snPause = getResources().getString(R.string.sn_pause);
                    // The prompt comes from the sn_pause string resource, so the spoken text
                    // follows the app's locale.
                    voiceSpeaker.speak(snPause);
                }
            }
        });

        ImageView backArrow = view.findViewById(R.id.left);
        // The previous arrow leaves at once. The voice prompt is started before the replacement is
        // committed.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInteracted = true;
                // skipRequested cancels the countdown so its finish handler does not replace this
                // new fragment a second time.
                skipRequested = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks leftLabel, read from the selected exercise's title2 field, before
                    // leaving for the timer screen.
                    String text9 = leftLabel;
                    voiceSpeaker.speak(text9);
                }
                // ExerciseTimerFragment5 is the only target of the previous arrow in this class.
                replaceFragment(new ExerciseTimerFragment5());
            }
        });

        ImageView nextArrow = view.findViewById(R.id.right);
        // The next arrow skips the rest of the pause and opens ExerciseFragment3, the same screen
        // the countdown opens when it finishes.
        nextArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userInteracted = true;
                skipRequested = true;
                // Voice prompts default to on when "voz" has never been saved.
                if (prefs.getBoolean("voz", true)) {
                    String text10 = exerciseTitle;
                    voiceSpeaker.speak(text10);
                }
                replaceFragment(new ExerciseFragment3());
            }
        });

        ImageView mContinue = view.findViewById(R.id.continuar);
        // Continue also acts while the timer is running, because it always cancels the held
        // countdown and starts another from remainingMillis.
        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String snCont = getResources().getString(R.string.sn_weiter);
                    // The sn_weiter prompt is spoken before the flags are cleared and the new
                    // countdown starts.
                    voiceSpeaker.speak(snCont);
                }
                // Both flags are cleared before the new countdown starts, because its first tick
                // would otherwise cancel it at once.
                userInteracted = false;
                skipRequested = false;
                // Resumes from the value saved on the last uncancelled tick, so up to 100 ms of
                // pause can be lost or repeated.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from remainingMillis with the same 100 ms interval. If no tick has stored
                // a value yet, that is still 0.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // A flag raised after the last tick but before the finish keeps this
                        // countdown from navigating.
                        if (userInteracted || skipRequested) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text11 = exerciseTitle;
                            voiceSpeaker.speak(text11);
                        }
                        progressBar.setProgress(0);
                        // Goes to ExerciseFragment3, the same target as the initial countdown and
                        // the next arrow.
                        replaceFragment(new ExerciseFragment3());
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (userInteracted || skipRequested) {
                            // cancel() runs inside the tick callback, so the label and bar keep
                            // the values from the previous tick.
                            cancel();
                        } else {
                            // Uses the same display and progress rule as the initial countdown, so
                            // the bar does not jump when the rest resumes.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Scales remaining time to a 0 to 100 range: with 30 s of pause, 15000
                            // ms left gives 15000 / 300 = 50. pauseSeconds must be above zero,
                            // because zero makes this division throw.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
            }
        });

        // The first countdown runs for the full rest length and is started inside onCreateView,
        // before the fragment reaches onStart.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onFinish() {
                // Returns without sound, speech or navigation if the user paused, opened details,
                // skipped or left the screen before the end.
                if (userInteracted || skipRequested) return;
                // The alert sound defaults to on when "pito" has never been saved.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String text11 = exerciseTitle;
                    voiceSpeaker.speak(text11);
                }
                // Sets the bar to empty explicitly, since the last tick can stop above 0.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment3());
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // A flag set by a click stops the timer only from here, so it takes effect on the
                // next tick, up to 100 ms later.
                if (userInteracted || skipRequested) {
                    cancel();
                } else {
                    // Integer division truncates, so 2950 ms shows as 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // For a 20 s rest the divisor is 200, so 10000 ms left maps to 50 and 1000 ms
                    // maps to 5.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    // remainingMillis is saved only while running, so it still holds the moment of
                    // the pause when continue builds a fresh countdown.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // start is called after every listener is set, so continue never finds the countdown field
        // still null.
        countdown.start();
        // The view is returned with the initial countdown already running.
        return view;
    }

    @Override
    public void onPause() {
        // onStart does not clear the flag, so after the host returns the rest stays frozen until
        // continue is pressed.
        super.onPause();
        // Setting the flag makes a running countdown cancel itself on its next tick.
        userInteracted = true;
    }

    @Override
    public void onStart() {
        // Only forwards to the superclass; no state is restored here.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only forwards to the superclass. Stopping the countdown is left to the flag set in
        // onPause, which takes effect on the next tick.
        super.onStop();
    }

    /**
     * The new fragment goes into the R.id.content_main container of the hosting layout.
     */
    public void replaceFragment(Fragment selectedFragment) {
        // The parent manager is the one that holds this fragment, so replace swaps this rest
        // screen out of content_main.
        FragmentTransaction mFrag = getParentFragmentManager().beginTransaction();
        mFrag.replace(R.id.content_main, selectedFragment);
        // commit schedules the swap instead of running it at once, so code after a replaceFragment
        // call still runs on this fragment.
        mFrag.commit();
    }
}

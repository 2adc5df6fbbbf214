/*
 * Runs the rest countdown shown between two exercises of a workout. The first true flag from act01
 * to act18 in the "Workout" preferences picks a workout class, whose static fields supply the
 * upcoming exercise's title, description, GIF, video and rest length, plus the title used by the
 * back button. A TickCountdown ticks every 100 ms, updating the seconds text and the progress bar
 * until it finishes, then opens WorkoutTimerFragment. The buttons and onPause share the paused,
 * skipRequested and remainingMillis fields with the countdown callbacks: the flags stop the
 * countdown, and the continue button restarts it from the stored remaining time.
 */
package app.pause2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

import exercise4.ExerciseTimerFragment3;
import exercise4.WorkoutTimerFragment;

public class PauseFragment2 extends Fragment {

    /**
     * Created and initialised in onCreateView; it speaks button feedback and the next exercise's
     * title when the "voz" preference allows it.
     */
    private TextToSpeaker speaker = null;

    /**
     * Set by the info, pause, back and next buttons and by onPause, and cleared only by the
     * continue button. The countdown cancels itself on its next tick while this is true.
     */
    private boolean paused = false;

    String title;
    String previousTitle;
    String description;
    String gifUrl,videoUrl;

    private SharedPreferences prefs;

    /**
     * Static, so it outlives this instance. It is written only when one of the act flags is true;
     * otherwise it keeps whatever an earlier instance stored.
     */
    public static String pauseSecondsText;
    private int pauseSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;

    /**
     * Set by the back and next buttons so that a countdown still running after the fragment is
     * replaced neither updates the view nor opens another fragment.
     */
    private boolean skipRequested = false;
    /**
     * Last millisUntilFinished stored by an active tick. The continue button resumes from this
     * value; it starts at 0, so resuming before any tick has stored a value gives TickCountdown
     * zero milliseconds.
     */
    private long remainingMillis = 0;
    /**
     * Holds the active countdown, so the continue button can cancel it before creating a
     * replacement.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Mode 0 is private mode. Only act01 defaults to true, so when no flag has been stored the
        // first workout is used.
        SharedPreferences prefs_workout = getActivity().getSharedPreferences("Workout", 0);
        boolean[] act01 = {prefs_workout.getBoolean("act01", true)};
        boolean[] act02 = {prefs_workout.getBoolean("act02", false)};
        boolean[] act03 = {prefs_workout.getBoolean("act03", false)};
        boolean[] act04 = {prefs_workout.getBoolean("act04", false)};
        boolean[] act05 = {prefs_workout.getBoolean("act05", false)};
        boolean[] act06 = {prefs_workout.getBoolean("act06", false)};
        boolean[] act07 = {prefs_workout.getBoolean("act07", false)};
        boolean[] act08 = {prefs_workout.getBoolean("act08", false)};
        boolean[] act09 = {prefs_workout.getBoolean("act09", false)};
        boolean[] act10 = {prefs_workout.getBoolean("act10", false)};
        boolean[] act11 = {prefs_workout.getBoolean("act11", false)};
        boolean[] act12 = {prefs_workout.getBoolean("act12", false)};
        boolean[] act13 = {prefs_workout.getBoolean("act13", false)};
        boolean[] act14 = {prefs_workout.getBoolean("act14", false)};
        boolean[] act15 = {prefs_workout.getBoolean("act15", false)};
        boolean[] act16 = {prefs_workout.getBoolean("act16", false)};
        boolean[] act17 = {prefs_workout.getBoolean("act17", false)};
        boolean[] act18 = {prefs_workout.getBoolean("act18", false)};

        // Take the exercise data of the active workout
        if(act01[0]){
            previousTitle = Act01WMix.exercise3Title;
            title = Act01WMix.exercise4Title;
            description = Act01WMix.exercise4Desc;
            gifUrl = Act01WMix.exercise4Gif;
            videoUrl= Act01WMix.exercise4Video;

            pauseSecondsText = Act01WMix.restSecs;
        } else if(act02[0]){
            previousTitle = Act02WMix.title3;
            title =  Act02WMix.title4;
            description = Act02WMix.desc4;
            gifUrl = Act02WMix.gif4;
            videoUrl= Act02WMix.video4;

            pauseSecondsText = Act02WMix.restSeconds;
        } else if(act03[0]){
            previousTitle = Act03WMix.title03;
            title = Act03WMix.title04;
            description = Act03WMix.desc04;
            gifUrl = Act03WMix.gif04;
            videoUrl= Act03WMix.video04;

            pauseSecondsText = Act03WMix.restSeconds;
        } else if(act04[0]){
            previousTitle = Act04WMix.exerciseTitle03;
            title = Act04WMix.exerciseTitle04;
            description = Act04WMix.exerciseDesc04;
            gifUrl = Act04WMix.exerciseGif04;
            videoUrl= Act04WMix.exerciseVideo04;

            pauseSecondsText = Act04WMix.restSeconds;
        } else if(act05[0]){
            previousTitle = Act05WMix.title03;
            title =  Act05WMix.title04;
            description = Act05WMix.desc04;
            gifUrl = Act05WMix.gif04;
            videoUrl= Act05WMix.video04;

            pauseSecondsText = Act05WMix.restSecs;
        } else if(act06[0]){
            previousTitle = Act06WMix.exercise03Title;
            title = Act06WMix.exercise04Title;
            description = Act06WMix.exercise04Desc;
            gifUrl = Act06WMix.exercise04Gif;
            videoUrl= Act06WMix.exercise04Video;

            pauseSecondsText = Act06WMix.restSeconds;
        } else if(act07[0]){
            previousTitle = Act07WMix.title3;
            title =  Act07WMix.title4;
            description = Act07WMix.desc4;
            gifUrl = Act07WMix.gif4;
            videoUrl= Act07WMix.video4;

            pauseSecondsText = Act07WMix.restSecs;
        } else if(act08[0]){
            previousTitle = Act08WMix.title3;
            title = Act08WMix.title4;
            description = Act08WMix.desc4;
            gifUrl = Act08WMix.gif4;
            videoUrl= Act08WMix.video4;

            pauseSecondsText = Act08WMix.restSeconds;
        } else if(act09[0]){
            previousTitle = Act09WMix.title3;
            title = Act09WMix.title4;
            description = Act09WMix.desc4;
            gifUrl = Act09WMix.gif4;
            videoUrl= Act09WMix.video4;

            pauseSecondsText = Act09WMix.restSecs;
        } else if(act10[0]){
            previousTitle = Act10WMix.exerciseTitle03;
            title = Act10WMix.exerciseTitle04;
            description = Act10WMix.exerciseDesc04;
            gifUrl = Act10WMix.exerciseGif04;
            videoUrl= Act10WMix.exerciseVideo04;

            pauseSecondsText = Act10WMix.restSecs;
        } else if(act11[0]){
            previousTitle = Act11WMix.exercise3Title;
            title =  Act11WMix.exercise4Title;
            description = Act11WMix.exercise4Desc;
            gifUrl = Act11WMix.exercise4Gif;
            videoUrl= Act11WMix.exercise4Video;

            pauseSecondsText = Act11WMix.restTime;
        } else if(act12[0]){
            previousTitle = Act12WMix.title3;
            title =  Act12WMix.title4;
            description = Act12WMix.desc4;
            gifUrl = Act12WMix.gifUrl4;
            videoUrl= Act12WMix.videoUrl4;

            pauseSecondsText = Act12WMix.restSeconds;
        } else if(act13[0]){
            previousTitle = Act13WMix.title3;
            title = Act13WMix.title4;
            description = Act13WMix.desc4;
            gifUrl = Act13WMix.gifUrl4;
            videoUrl= Act13WMix.videoUrl4;

            pauseSecondsText = Act13WMix.restSecs;
        } else if(act14[0]){
            previousTitle = Act14WMix.exerciseTitle3;
            title = Act14WMix.exerciseTitle4;
            description = Act14WMix.exerciseDesc4;
            gifUrl = Act14WMix.exerciseGif4;
            videoUrl= Act14WMix.exerciseVideo4;

            pauseSecondsText = Act14WMix.restSecs;
        } else if(act15[0]){
            previousTitle = Act15WMix.exercise3Title;
            title = Act15WMix.exercise4Title;
            description = Act15WMix.exercise4Desc;
            gifUrl = Act15WMix.exercise4Gif;
            videoUrl= Act15WMix.exercise4Video;

            pauseSecondsText = Act15WMix.restSeconds;
        } else if(act16[0]){
            previousTitle = Act16WMix.title03;
            title =  Act16WMix.title04;
            description = Act16WMix.desc04;
            gifUrl = Act16WMix.gif04;
            videoUrl= Act16WMix.video04;

            pauseSecondsText = Act16WMix.restSecs;
        } else if(act17[0]){
            previousTitle = Act17WMix.exercise3Title;
            title = Act17WMix.exercise4Title;
            description = Act17WMix.exercise4Desc;
            gifUrl = Act17WMix.exercise4Gif;
            videoUrl= Act17WMix.exercise4Video;

            pauseSecondsText = Act17WMix.restSeconds;
        } else if(act18[0]){
            previousTitle = Act18WMix.exerciseTitle03;
            title =  Act18WMix.exerciseTitle04;
            description = Act18WMix.exerciseDesc04;
            gifUrl = Act18WMix.exerciseGif04;
            videoUrl= Act18WMix.exerciseVideo04;

            pauseSecondsText = Act18WMix.restSeconds;
        }

        TextView txtTitulo = v.findViewById(R.id.titulo);
        txtTitulo.setText(title);

        // Kept in a field, although only this method uses it. Glide ties the GIF load to this
        // fragment's lifecycle.
        gifView = v.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView imgInfo = v.findViewById(R.id.ejer4);
        imgInfo.setImageResource(R.drawable.ic_ejercicios);
        imgInfo.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode. SRC_IN);
        // Sets a raw pixel height, not dp, on the existing layout params. This happens before the
        // view is attached, so the first layout pass uses it.
        imgInfo.getLayoutParams().height = 100;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Stops the rest timer while the detail screen is open. It does not restart when
                // the user returns; the continue button must be pressed.
                paused = true;

                // Passes the upcoming exercise's title, description, GIF and video under the keys
                // the detail activity reads.
                Intent intent2 = new Intent(getContext(), DetailActCls.class);
                intent2.putExtra("titulo", title);
                intent2.putExtra("desc", description);
                intent2.putExtra("gif", gifUrl);
                intent2.putExtra("video", videoUrl);
                startActivity(intent2);

            }

        });

        TextView textPausa = v.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);
        
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if the text is null or not a plain
        // integer. A value of 0 would later cause division by zero in the progress calculation.
        pauseSeconds = Integer.parseInt(pauseSecondsText);
        progressBar = v.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it drain from the opposite end as progress falls
        // toward 0.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Computed in int arithmetic and then widened: 30 seconds becomes 30000 ms.
        long millisInFuture = pauseSeconds * 1000;
        long countDownInterval = 100;

        ImageView btnPause = v.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sets the flag. The countdown is cancelled in its next onTick, at most about
                // 100 ms later, and remainingMillis keeps the last stored value for resuming.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    Resources resources = getResources();
                    String text = resources.getString(R.string.sn_pause);
                    speaker.speak(text);

                }
            }

        });

        ImageView btnPreviousEx = v.findViewById(R.id.left);
        btnPreviousEx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Both flags are set before the replacement, so the old countdown's onFinish
                // returns early instead of opening WorkoutTimerFragment a second time.
                skipRequested = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = previousTitle;
                    speaker.speak(text);
                }
                // Going back opens ExerciseTimerFragment3, and the voice announces previousTitle
                // rather than the upcoming title.
                replaceFragment(new ExerciseTimerFragment3());

            }

        });

        ImageView btnNextEx = v.findViewById(R.id.right);
        btnNextEx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Skipping ends the rest early. It opens the same fragment as a normal finish, but
                // without the alert sound.
                skipRequested = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }
                replaceFragment(new WorkoutTimerFragment());

            }

        });

        ImageView btnContinuar = v.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Announces the resume before clearing the flags, so speech does not wait on the
                // new countdown.
                if (prefs.getBoolean("voz", true)) {
                    Resources resources = getResources();
                    String text = resources.getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Both flags must be false before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                skipRequested = false;

                // Resume the countdown from the time left when it was stopped
                if (countdown != null) {
                    countdown.cancel();
                }
                // The callbacks repeat those of the initial countdown below, but the duration
                // comes from remainingMillis instead of the full rest length. A change to one
                // block must be made in the other as well.
                countdown = new TickCountdown(remainingMillis, countDownInterval){

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if(paused || skipRequested){
                            this.cancel();
                        }else{

                            // Integer division truncates, so 15900 ms shows "15".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Scales the remaining time to a 0 to 100 range: with pauseSeconds 30
                            // and 15000 ms left, 15000 / 300 gives 50.
                            int timeInt = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(timeInt);
                            // Stored on every active tick, so a later resume starts from within
                            // 100 ms of where the pause happened.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // If the rest was paused or skipped, no sound, speech or replacement
                        // happens.
                        if(paused || skipRequested) return;
                        // "pito" controls the alert sound and "voz" controls speech; both default
                        // to on.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        progressBar.setProgress(0);
                        // A normal finish always continues to WorkoutTimerFragment, in the same
                        // container the buttons use.
                        replaceFragment(new WorkoutTimerFragment());
                    }

                };
                countdown.start();
            }

        });

        // We create a fresh variable timer and we start it
        countdown = new TickCountdown(millisInFuture, countDownInterval){

            @Override
            public void onTick(long millisUntilFinished) {

                if(paused || skipRequested){
                    this.cancel();
                }else{

                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same scaling as the resumed countdown: progress is remaining milliseconds
                    // divided by pauseSeconds × 10.
                    int timeInt = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(timeInt);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if(paused || skipRequested) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());

                }
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }

                // Resetting to 0 clears any bar left by the last tick, which can stop short of
                // zero.
                progressBar.setProgress(0);

                replaceFragment(new WorkoutTimerFragment());

            }

        };
        countdown.start();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the rest, and it stays paused after returning until the
        // continue button is pressed.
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
     * Swaps the given fragment into R.id.content_main through the parent fragment manager. The
     * transaction is not added to the back stack, so back navigation does not return to this rest
     * screen.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

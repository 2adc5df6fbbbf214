/*
 * Shows one timed exercise from whichever workout routine is active, runs its countdown with a
 * number, a progress bar and optional voice cues, then hands over to a rest screen. onCreateView
 * reads the routine flags, fills the title, animation and duration from that routine's constants,
 * wires the buttons and starts the first countdown. The paused and skipped flags and
 * remainingMillis are shared by the button handlers, onPause and every countdown instance. Setting
 * either flag makes the running countdown cancel itself on its next tick, and resuming builds a
 * new countdown from remainingMillis. Finishing, or either arrow button, replaces this fragment in
 * the parent container.
 */
package exercise5;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import com.bumptech.glide.Glide;
import app.workout.pause5.RestFragment3;
import app.workout.pause5.RestBeforeEighthFragment;

public class CountdownExerciseFragment extends Fragment{
    private TextView timerText;
    private ProgressBar progressBar;
    private int durationSeconds;
    /**
     * Static, so every instance of this class shares it and the value outlives each one. If no
     * routine flag is set, the selection below leaves it untouched, and parsing then uses whatever
     * an earlier instance stored, or fails on null.
     */
    public static String durationText;

    private TextToSpeaker speechPlayer = null;

    private GifImageView gifView;
    String description;
    String videoUrl;
    String title;
    String gifUrl;
    String voiceCue;
    /**
     * Set by the pause, info and arrow buttons and by onPause. A running countdown only sees it at
     * its next tick, when it cancels itself.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons, so a late tick or finish from the abandoned countdown can
     * neither update the views nor navigate a second time.
     */
    private boolean skipped = false;
    /**
     * Time left as last stored by a running tick. The continue button restarts from this value, so
     * it is 0 until a tick has run.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        final String Workout = "Workout";
        // Routine flags come from the "Workout" preferences file, separate from the default
        // preferences read later for the sound settings. act01 defaults to true, so with nothing
        // stored the first routine is used.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences(Workout, Context.MODE_PRIVATE);
        final boolean[] b_act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] b_act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] b_act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] b_act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] b_act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] b_act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] b_act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] b_act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] b_act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] b_act10 = {workoutPrefs.getBoolean("act10", false)};

        // Take the texts of the first routine marked as active
        if (b_act01 [0]) {
            title = Act01Ef.exerciseTitle08;
            description = Act01Ef.exerciseDesc08;
            gifUrl = Act01Ef.exerciseGif08;
            videoUrl = Act01Ef.exerciseVideo08;
            voiceCue = Act01Ef.exerciseTitle09;
            durationText = Act01Ef.exerciseSeconds;
        } else if (b_act02 [0]) {
            title = Act02Ef.exerciseTitle8;
            description = Act02Ef.exerciseDesc8;
            gifUrl = Act02Ef.exerciseGif8;
            videoUrl = Act02Ef.exerciseVideo8;
            voiceCue = Act02Ef.exerciseTitle9;
            durationText = Act02Ef.exerciseSecs;
        } else if (b_act03 [0]) {
            title = Act03Ef.title8;
            description = Act03Ef.description8;
            gifUrl = Act03Ef.gifUrl8;
            videoUrl = Act03Ef.videoUrl8;
            voiceCue = Act03Ef.title9;
            durationText = Act03Ef.exerciseSeconds;
        }else if (b_act04 [0]) {
            title = Act04Ef.exerciseTitle8;
            description = Act04Ef.exerciseDesc8;
            gifUrl = Act04Ef.exerciseGif8;
            videoUrl = Act04Ef.exerciseVideo8;
            voiceCue = Act04Ef.exerciseTitle9;
            durationText = Act04Ef.exerciseSeconds;
        }else if (b_act05 [0]) {
            title = Act05Ef.exerciseTitle8;
            description = Act05Ef.exerciseDesc8;
            gifUrl = Act05Ef.exerciseGif8;
            videoUrl = Act05Ef.exerciseVideo8;
            voiceCue = Act05Ef.exerciseTitle9;
            durationText = Act05Ef.timeExerciseSecs;
        }else if (b_act06 [0]) {
            title = Act06Ef.title8;
            description = Act06Ef.desc8;
            gifUrl = Act06Ef.gif8;
            videoUrl = Act06Ef.video8;
            voiceCue = Act06Ef.title9;
            durationText = Act06Ef.exerciseSeconds;
        }else if (b_act07[0]) {
            title = Act07Ef.exerciseTitle8;
            description = Act07Ef.exerciseDesc8;
            gifUrl = Act07Ef.exerciseGif8;
            videoUrl = Act07Ef.exerciseVideo8;
            voiceCue = Act07Ef.exerciseTitle9;
            durationText = Act07Ef.exerciseSeconds;
        }else if (b_act08 [0]) {
            title = Act08Ef.exerciseTitle8;
            description = Act08Ef.exerciseDesc8;
            gifUrl = Act08Ef.exerciseGif8;
            videoUrl = Act08Ef.exerciseVideo8;
            voiceCue = Act08Ef.exerciseTitle9;
            durationText = Act08Ef.exerciseSeconds;
        }else if (b_act09 [0]) {
            title = Act09Ef.exerciseTitle8;
            description = Act09Ef.exerciseDesc8;
            gifUrl = Act09Ef.exerciseGif8;
            videoUrl = Act09Ef.exerciseVideo8;
            voiceCue = Act09Ef.exerciseTitle9;
            durationText = Act09Ef.exerciseSeconds;
        }else if (b_act10 [0]) {
            title = Act10Ef.exercise8Title;
            description = Act10Ef.exerciseDesc12;
            gifUrl = Act10Ef.exercise8Gif;
            videoUrl = Act10Ef.exercise8Video;
            voiceCue = Act10Ef.exercise9Title;
            durationText = Act10Ef.exerciseSeconds;
        }
        // If no flag matched above, title and gifUrl are still null here.
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Final copies for the info listener, holding the values chosen above.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        ImageView ejerImage = view.findViewById(R.id.ejer8);
        ejerImage.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = ejerImage.getLayoutParams();
        // The layout parameters are changed in place before the view is first laid out, so the
        // height of 100 pixels applies without a further layout request.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener (new View.OnClickListener(){
             public void onClick(View view){
                 // Opening the detail screen halts the countdown at its next tick. It stays halted
                 // on return until continue is pressed.
                 paused = true;
                 Intent infoIntent = new Intent(getContext(),DetailActCls.class);
                 infoIntent.putExtra("titulo",p);
                 infoIntent.putExtra("desc",q);
                 infoIntent.putExtra("gif",r);
                 infoIntent.putExtra("video",s);
                 startActivity(infoIntent);
             }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException for a null or non-numeric durationText.
        // The result must also be non-zero, because every tick divides by durationSeconds*10.
        durationSeconds = Integer.parseInt(durationText);
        ImageView button = view.findViewById(R.id.continuar);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = false;
                skipped = false;
                // Cancelling first keeps two countdowns from running side by side, both writing
                // remainingMillis and the views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The body matches the first countdown, but it starts from remainingMillis, the
                // time left at the last running tick, not from the full duration.
                countdown = new TickCountdown(remainingMillis, 100) {
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }

                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Dividing the milliseconds left by one hundredth of the full duration
                            // in milliseconds gives the share left as a percentage. With
                            // durationSeconds 30 and 15000 ms left, 15000 / 300 = 50.
                            int progress = (int)(millisUntilFinished /(durationSeconds*10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countdown.start();
                // speechPlayer is assigned further down in onCreateView, before the view is
                // returned, so it is set by the time any click runs.
                if(prefs.getBoolean("voz", true) ) {
                    String phrase = getResources().getString(R.string.sn_weiter);
                    speechPlayer.speak(phrase);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true) ) {
                    String phrase = getResources().getString(R.string.sn_pause);
                    speechPlayer.speak(phrase);
                }
                // The flag is read only on the next tick, so the countdown stops a moment after
                // the click, and remainingMillis keeps the last running value.
                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both flags are set before navigating. The countdown still running then cancels
                // on its next tick, and its onFinish returns without calling onCountdownFinished.
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true) ) {
                    // Speaks the current exercise's title, while the right button and the finish
                    // path speak voiceCue.
                    String phrase =  getResources().getString(R.string.pausa) + title;
                    speechPlayer.speak(phrase);
                }
                replaceFragment(new RestBeforeEighthFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true) ) {
                    String phrase =  getResources().getString(R.string.pausa) + voiceCue;
                    speechPlayer.speak(phrase);
                }
                // Same destination and voice cue as a finished countdown, but without the alert
                // sound or the progress reset.
                replaceFragment(new RestFragment3());
            }
        });
        progressBar = view.findViewById(R.id.progressBar);
        // Turned half a turn, so the bar empties from the opposite side as its value falls.
        progressBar.setRotation(180f);

        timerText = view.findViewById(R.id.timer);
        // Created and initialised before the first countdown starts, so the voice calls in the
        // handlers find it ready.
        speechPlayer = new TextToSpeaker();
        speechPlayer.init(getContext());

        // Built only after progressBar and timerText are assigned, because onTick writes to both.
        // millisUntilFinished / 1000 truncates, so 14999 ms shows as 14.
        countdown = new TickCountdown(durationSeconds*1000, 100) {
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }

            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int)(millisUntilFinished /(durationSeconds*10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any running countdown cancels itself at its next tick. No lifecycle callback here
        // restarts it, so the user must press continue.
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
     * Reached only from onFinish when neither flag is set. Clears the bar, plays the alert if
     * "pito" is on (default true) and speaks voiceCue if "voz" is on (default true), then moves to
     * RestFragment3.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true) ) {
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean("voz", true) ) {
            String phrase =  getResources().getString(R.string.pausa) + voiceCue;
            speechPlayer.speak(phrase);
        }
        replaceFragment(new RestFragment3());
    }
    /**
     * Replaces whatever R.id.content_main holds with the given fragment. No back-stack entry is
     * added, so Back does not return here, and the commit is applied asynchronously.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

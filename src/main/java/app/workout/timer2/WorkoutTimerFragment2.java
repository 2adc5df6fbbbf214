/*
 * Runs the countdown for one exercise of the selected routine. It loads that exercise's title,
 * GIF, video and duration from whichever routine flag is set in the "Workout" preferences, and
 * starts counting down as soon as the view is created. Every countdown shares the paused and
 * skipping flags and remainingMillis. Any tick that sees either flag set cancels its timer, so
 * pausing freezes remainingMillis, and the start button resumes from it with a new timer.
 * Finishing or skipping moves to RestBeforeTenthFragment, going back moves to PauseFragment, and
 * the sound and speech cues depend on the "pito" and "voz" default preferences.
 */
package app.workout.timer2;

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
import app.workout.pause7.RestBeforeTenthFragment;
import app.workout.pause7.PauseFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;

public class WorkoutTimerFragment2 extends Fragment {
    /**
     * Exercise length in seconds, held as a string. Because it is static, a value from an earlier
     * instance stays when no routine flag matches. onCreateView parses it into seconds, and a null
     * value makes Integer.parseInt throw NumberFormatException there.
     */
    public static String duration;
    String titleText ;
    String descText ;
    String gifUrl;
    String videoUrl;
    /**
     * Name appended to the pause announcement on finish and on skip. It is read from a field
     * numbered 10 or 15, depending on the routine, while the on-screen title comes from a field
     * numbered 9 or 09.
     */
    String spokenName;
    private TextView timerText;
    private ProgressBar progressBar;

    /**
     * Full duration in seconds. Progress is always scaled against this value, even when a
     * countdown resumes partway through from remainingMillis.
     */
    private int seconds;
    /**
     * paused and skipping are read by every running timer in onTick and onFinish. Setting either
     * one cancels the timer on its next tick and stops onCountdownFinished from running.
     */
    private boolean paused = false;
    private boolean skipping = false;
    private SharedPreferences prefs;
    private GifImageView gifView;
    /**
     * Created and initialized near the end of onCreateView. The click handlers and
     * onCountdownFinished speak through it, so they rely on that having happened first.
     */
    private TextToSpeaker speaker = null;
    private TickCountdown countDownTimer;

    /**
     * Runs when a countdown ends. It empties the bar, plays the alert if "pito" is on (default
     * on), and announces the pause plus spokenName if "voz" is on. Then it moves on to
     * RestBeforeTenthFragment.
     */
    private void onCountdownFinished(){
        // The bar is forced to 0 because the last tick that ran may have left a nonzero value.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) {
            String sn_pause = getResources().getString(R.string.pausa);
            String sn_nombre = spokenName;
            // The pause text and the name are joined with no separator.
            speaker.speak( sn_pause + sn_nombre);
        }
        Fragment fragment = new RestBeforeTenthFragment();
        openFragment(fragment);
    }

    /**
     * Milliseconds left at the last tick that ran while not paused. It stays 0 until the first
     * tick records a value, so a resume before then builds a countdown of 0.
     */
    private long remainingMillis = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View showView= inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);
        SharedPreferences pref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Same selection rule as the finish screen: act01 defaults to true, so with nothing stored
        // the first routine is used, and the chain takes the first true flag from 01 to 10.
        boolean[] isActOneSelected = {pref.getBoolean("act01", true)};
        boolean[] isActTwoSelected = {pref.getBoolean("act02", false)};
        boolean[] isActThreeSelected = {pref.getBoolean("act03", false)};
        boolean[] isActFourSelected = {pref.getBoolean("act04", false)};
        boolean[] isActFiveSelected = {pref.getBoolean("act05", false)};
        boolean[] isActSixSelected = {pref.getBoolean("act06", false)};
        boolean[] isActSevenSelected = {pref.getBoolean("act07", false)};
        boolean[] isActEightSelected = {pref.getBoolean("act08", false)};
        boolean[] isActNineSelected = {pref.getBoolean("act09", false)};
        boolean[] isActTenSelected = {pref.getBoolean("act10", false)};

        if (isActOneSelected[0]) {
            titleText = Act01HN.exerciseTitle09;
            descText = Act01HN.exerciseDesc09;
            gifUrl = Act01HN.exerciseGif09;
            videoUrl = Act01HN.exerciseVideo09;
            spokenName = Act01HN.exerciseTitle10;
            duration = Act01HN.exerciseSeconds;
        } else if (isActTwoSelected[0]) {
            titleText = Act02HN.exerciseTitle09;
            descText = Act02HN.exerciseDesc09;
            gifUrl = Act02HN.exerciseGif09;
            videoUrl = Act02HN.exerciseVideo09;
            spokenName = Act02HN.exerciseTitle10;
            duration = Act02HN.exerciseSeconds;
        } else if (isActThreeSelected[0]) {
            titleText = Act03HN.exerciseName09;
            descText = Act03HN.exerciseDesc09;
            gifUrl = Act03HN.gifUrl09;
            videoUrl = Act03HN.videoUrl09;
            spokenName = Act03HN.exerciseName15;
            duration = Act03HN.exerciseSecs;
        } else if (isActFourSelected[0]) {
            titleText = Act04HN.exerciseTitle9;
            descText = Act04HN.exerciseDesc9;
            gifUrl = Act04HN.gifUrl9;
            videoUrl = Act04HN.videoUrl9;
            spokenName = Act04HN.exerciseTitle10;
            duration = Act04HN.exerciseSeconds;
        } else if (isActFiveSelected[0]) {
            titleText = Act05HN.exercise9Title;
            descText = Act05HN.exercise9Desc;
            gifUrl = Act05HN.exercise9Gif;
            videoUrl = Act05HN.exercise9Video;
            spokenName = Act05HN.exercise15Title;
            duration = Act05HN.exerciseSeconds;
        } else if (isActSixSelected[0]) {
            titleText = Act06HN.title9;
            descText = Act06HN.desc9;
            gifUrl = Act06HN.gif9Url;
            videoUrl = Act06HN.video9Url;
            spokenName = Act06HN.title15;
            duration = Act06HN.exerciseSeconds;
        } else if (isActSevenSelected[0]) {
            titleText = Act07HN.exercise9Title;
            descText = Act07HN.exercise9Desc;
            gifUrl = Act07HN.exercise9Gif;
            videoUrl = Act07HN.exercise9Video;
            spokenName = Act07HN.exercise10Title;
            duration = Act07HN.exerciseSeconds;
        } else if (isActEightSelected[0]) {
            titleText = Act08HN.title09;
            descText = Act08HN.desc09;
            gifUrl = Act08HN.gifUrl09;
            videoUrl = Act08HN.videoUrl09;
            spokenName = Act08HN.title15;
            duration = Act08HN.exerciseSecs;
        } else if (isActNineSelected[0]) {
            titleText = Act09HN.exercise9Title;
            descText = Act09HN.exercise9Desc;
            gifUrl = Act09HN.gif9Url;
            videoUrl = Act09HN.exercise9Video;
            spokenName = Act09HN.exercise15Title;
            duration = Act09HN.exerciseSeconds;
        } else if (isActTenSelected[0]) {
            titleText = Act10HN.title9;
            descText = Act10HN.desc9;
            gifUrl = Act10HN.gif9;
            videoUrl = Act10HN.video9;
            spokenName = Act10HN.title15;
            duration = Act10HN.exerciseSeconds;
        }
        //CONFIGURACION DE LO CONTENIDO EN EL ENTRENAMIENTO
        TextView titleTextView = showView.findViewById(R.id.titulo);
        titleTextView.setText(titleText);      //Cargar informacion

        gifView = showView.findViewById(R.id.gifImageView);
        // Glide loads the GIF URL asynchronously into the view, tied to this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);               //GIF

        ImageView ej09 = showView.findViewById(R.id.ejer9);
        ej09.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams9 = ej09.getLayoutParams();
        layoutParams9.height = 100; // Altura deseada en píxeles
        // These final copies hold the values as they were at view creation, for use by the click
        // listener below.
        final String tituloEjer = titleText;
        // CARGAR ACTIVIDAD DETALLE EJERCICIO
        final String descEjer = descText;
        final String gifEjer = gifUrl;
        final String videoEjer = videoUrl;
        LinearLayout layout1 = showView.findViewById(R.id.info);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the details sets paused, so the countdown cancels itself at its next
                // tick. After returning, the user has to tap start to resume from remainingMillis.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", tituloEjer);
                intent.putExtra("desc", descEjer);
                intent.putExtra("gif", gifEjer);
                intent.putExtra("video", videoEjer);
                startActivity(intent);
            }
        });


        // The sound and speech toggles come from the default preferences, not from the "Workout"
        // file used to select the routine.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        seconds = Integer.parseInt(duration);

        ImageView btn_start = showView.findViewById(R.id.continuar);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipping = false;

                // The resume point is the last recorded remainingMillis. For example, pausing with
                // 12,300 ms left restarts a countdown of 12,300 ms.
                long startTime = remainingMillis;

                // The old timer is cancelled because the flags were just cleared, so a stale timer
                // would otherwise keep ticking next to the new one and both would write the
                // display and remainingMillis.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(startTime, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 2,999 ms shows as 2.
                        long sContdown = millisUntilFinished/1000;
                        timerText.setText(String.valueOf(sContdown));
                        // Percent left of the full duration. With seconds = 30 and 15,000 ms left,
                        // 15000 / 300 = 50; after resuming with 12,000 ms left it shows 40.
                        // seconds must be above zero for this division.
                        int progress = (int) (millisUntilFinished / (seconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() { if (paused || skipping) return; onCountdownFinished(); }
                };
                countDownTimer.start();

                // The resume cue is spoken after the new timer has started, whenever "voz" is on.
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_pause );
                }
            }
        });

        ImageView btn_stop = showView.findViewById(R.id.pausa);
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause );
                }
                // Pause only sets the flag. The running timer cancels itself on its next tick,
                // which leaves remainingMillis at its last value for the start button.
                paused = true;
            }
        });

        ImageView btn_back = showView.findViewById(R.id.left);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running timer cancels, and its onFinish can't navigate
                // a second time after this replacement.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.pausa);
                    // Back announces titleText, while skip and finish announce spokenName. Back
                    // also leads to PauseFragment rather than RestBeforeTenthFragment.
                    String ejerNombre = titleText;
                    speaker.speak(sn_pause + ejerNombre);
                }
                Fragment fragment = new PauseFragment();
                openFragment(fragment);
            }
        });

        ImageView btn_skip = showView.findViewById(R.id.right);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with back, both flags stop the timer before navigation. Unlike back, skip
                // announces spokenName and goes to the same fragment as a normal finish.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)){
                    String sn_pause = getResources().getString(R.string.pausa);
                    String sn_nombre = spokenName;
                    speaker.speak( sn_pause +sn_nombre );
                }
                Fragment fragment = new RestBeforeTenthFragment();
                openFragment(fragment);
            }
        });

        progressBar = showView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar drains from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = showView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown covers the full duration, for example 30 seconds gives 30,000 ms,
        // and it is built with 100 as the interval argument.
        long startTime = seconds * 1000;

        // Same tick logic as the start button's timer. Both write remainingMillis, so a pause
        // during either one can be resumed.
        countDownTimer = new TickCountdown(startTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    cancel();
                    return;
                }

                long sContdown = millisUntilFinished/1000;
                timerText.setText(String.valueOf(sContdown));
                int progress = (int) (millisUntilFinished / (seconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A timer that ends after a pause or a navigation does nothing, so only an
                // uninterrupted countdown reaches onCountdownFinished.
                if (paused || skipping) return;
                onCountdownFinished();
            }
        };
        countDownTimer.start();


        return showView;
    }
    //PAUSA FRAGMENT
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the countdown through the shared flag. onStart only calls
        // super, so the countdown does not resume on its own when the fragment comes back.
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
    // ABRIR OTRO FRAGMENT \\

    public void openFragment(Fragment fragment) {
        // Replaces content_main through the parent fragment manager and commits without adding to
        // the back stack.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);// Aquí fragment es una instancia de un objeto Fragment
        fragmentTransaction.commit();
    }
}

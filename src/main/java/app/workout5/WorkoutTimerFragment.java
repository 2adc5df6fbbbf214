/*
 * Runs a timed exercise screen. When the view is created, it reads eighteen workout flags from the
 * "Workout" preferences and copies the title, description, GIF, video and length from the static
 * fields of the first enabled workout. It then shows these values and starts a countdown. Each
 * tick updates a seconds label, a percentage progress bar and remainingMillis. The shared paused
 * and navigating flags make a running countdown cancel itself and keep onFinish from acting, and
 * the resume button builds a new countdown from remainingMillis. When time runs out, or when the
 * user taps next or previous, it may speak and then swaps in a rest fragment through
 * replaceFragment.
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

import app.exercise7.RestBeforeTenthFragment;
import app.exercise7.RestFragment2;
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
import com.bumptech.glide.Glide;

/**
 * Holds the state for one exercise session. paused and navigating are read by every countdown
 * callback, and remainingMillis passes the time left from a stopped countdown to the one the
 * resume button builds.
 */
public class WorkoutTimerFragment extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Static, so the value is shared by all instances and outlives this one. If no workout flag is
     * set, it keeps whatever was last assigned, and it must be integer text for Integer.parseInt
     * below.
     */
    public static String duration;
    /**
     * Full exercise length in seconds. It also sets the progress divisor, and this does not change
     * after a resume.
     */
    private int seconds;
    private TextToSpeaker tts = null;
    /**
     * Set by pause, info, left, right and onPause. A running countdown sees it on its next tick
     * and cancels itself.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons and cleared only by resume. Like paused, it stops
     * ticks and makes onFinish return before it can change the fragment.
     */
    private boolean navigating = false;
    /**
     * Milliseconds left as of the last unpaused tick. It stays 0 until the first such tick, and a
     * resumed countdown starts from this value.
     */
    private long remainingMillis = 0;

    String videoUrl;
    String title;
    String description;
    String gifUrl;
    String spokenName;
    /**
     * Only the latest countdown is kept here, which is why resume can cancel it before building a
     * new one.
     */
    private TickCountdown countdown;

    /**
     * Runs only when a countdown ends with neither flag set. It empties the bar first. The beep
     * and the speech each depend on their own preference key, and both default to true when the
     * key is unset.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            // Joins the localized pause string directly to the spoken name, with no separator
            // added here.
            tts.speak(pausa + spokenName);
        }
        replaceFragment(new app.exercise7.RestFragment2());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View vista =  inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Workout selection flags come from the private "Workout" file, separate from the default
        // preferences that hold the sound settings.
        SharedPreferences sh_prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so if none of these keys is stored, the first workout is
        // used. The branches are checked in order: with act01 false and act05 and act09 true,
        // act05 supplies the values and act09 is ignored.
        boolean[] act01Enabled = { sh_prefs.getBoolean("act01", true) };
        boolean[] act02Enabled = { sh_prefs.getBoolean("act02", false) };
        boolean[] act03Enabled = { sh_prefs.getBoolean("act03", false) };
        boolean[] act04Enabled = { sh_prefs.getBoolean("act04", false) };
        boolean[] act05Enabled = { sh_prefs.getBoolean("act05", false) };
        boolean[] act06Enabled = { sh_prefs.getBoolean("act06", false) };
        boolean[] act07Enabled = { sh_prefs.getBoolean("act07", false) };
        boolean[] act08Enabled = { sh_prefs.getBoolean("act08", false) };
        boolean[] act09Enabled = { sh_prefs.getBoolean("act09", false) };
        boolean[] act10Enabled = { sh_prefs.getBoolean("act10", false) };
        boolean[] act11Enabled = { sh_prefs.getBoolean("act11", false) };
        boolean[] act12Enabled = { sh_prefs.getBoolean("act12", false) };
        boolean[] act13Enabled = { sh_prefs.getBoolean("act13", false) };
        boolean[] act14Enabled = { sh_prefs.getBoolean("act14", false) };
        boolean[] act15Enabled = { sh_prefs.getBoolean("act15", false) };
        boolean[] act16Enabled = { sh_prefs.getBoolean("act16", false) };
        boolean[] act17Enabled = { sh_prefs.getBoolean("act17", false) };
        boolean[] act18Enabled = { sh_prefs.getBoolean("act18", false) };

        // The first active workout supplies the texts and the duration of this exercise
        if (act01Enabled[0]) {
            title = Act01WN.exerciseTitle10;
            description = Act01WN.exerciseDesc19;
            gifUrl = Act01WN.exerciseGif10;
            videoUrl = Act01WN.exerciseVideo10;
            spokenName = Act01WN.exerciseTitle11;
            duration = Act01WN.exerciseSeconds;
        } else if (act02Enabled[0]) {
            title = Act02WN.exerciseTitle10;
            description = Act02WN.exerciseDesc10;
            gifUrl = Act02WN.exerciseGif10;
            videoUrl = Act02WN.exerciseVideo10;
            spokenName = Act02WN.exerciseTitle11;
            duration = Act02WN.exerciseSecs;
        } else if (act03Enabled[0]) {
            title = Act03WN.title10;
            description = Act03WN.desc10;
            gifUrl = Act03WN.gifUrl10;
            videoUrl = Act03WN.videoUrl10;
            spokenName = Act03WN.title11;
            duration = Act03WN.timeExercise;
        } else if (act04Enabled[0]) {
            title = Act04WN.exerciseTitle10;
            description = Act04WN.exerciseDesc10;
            gifUrl = Act04WN.exerciseGif10;
            videoUrl = Act04WN.exerciseVideo10;
            spokenName = Act04WN.exerciseTitle11;
            duration = Act04WN.exerciseSecs;
        } else if (act05Enabled[0]) {
            title = Act05WN.exerciseTitle10;
            description = Act05WN.exerciseDesc10;
            gifUrl = Act05WN.exerciseGif10;
            videoUrl = Act05WN.exerciseVideo10;
            spokenName = Act05WN.exerciseTitle11;
            duration = Act05WN.timeExercise;
        } else if (act06Enabled[0]) {
            title = Act06WN.exerciseTitle10;
            description = Act06WN.exerciseDesc10;
            gifUrl = Act06WN.exerciseGif10;
            videoUrl = Act06WN.exerciseVideo10;
            spokenName = Act06WN.exerciseTitle11;
            duration = Act06WN.exerciseSeconds;
        } else if (act07Enabled[0]) {
            title = Act07WN.title10;
            description = Act07WN.desc10;
            gifUrl = Act07WN.gif10;
            videoUrl = Act07WN.video10;
            spokenName = Act07WN.title11;
            duration = Act07WN.exerciseSecs;
        } else if (act08Enabled[0]) {
            title = Act08WN.titleText10;
            description = Act08WN.descText10;
            gifUrl = Act08WN.gifUrl10;
            videoUrl = Act08WN.videoUrl10;
            spokenName = Act08WN.titleText11;
            duration = Act08WN.exerciseSecs;
        } else if (act09Enabled[0]) {
            title = Act09WN.title10;
            description = Act09WN.desc10;
            gifUrl = Act09WN.gifUrl10;
            videoUrl = Act09WN.videoUrl10;
            spokenName = Act09WN.title11;
            duration = Act09WN.exerciseTime;
        } else if (act10Enabled[0]) {
            title = Act10WN.title10;
            description = Act10WN.desc10;
            gifUrl = Act10WN.gif10;
            videoUrl = Act10WN.video10;
            spokenName = Act10WN.title11;
            duration = Act10WN.secsExercise;
        } else if (act11Enabled[0]) {
            title = Act11WN.exerciseTitle10;
            description = Act11WN.exerciseDesc10;
            gifUrl = Act11WN.exerciseGif10;
            videoUrl = Act11WN.exerciseVideo10;
            spokenName = Act11WN.exerciseTitle11;
            duration = Act11WN.exerciseSecs;
        } else if (act12Enabled[0]) {
            title = Act12WN.exerciseTitle10;
            description = Act12WN.exerciseDesc10;
            gifUrl = Act12WN.exerciseGif10;
            videoUrl = Act12WN.exerciseVideo10;
            spokenName = Act12WN.exerciseTitle11;
            duration = Act12WN.exerciseSeconds;
        } else if (act13Enabled[0]) {
            title = Act13WN.exercise10Title;
            description = Act13WN.exercise10Desc;
            gifUrl = Act13WN.exercise10Gif;
            videoUrl = Act13WN.exercise10Video;
            spokenName = Act13WN.exercise11Title;
            duration = Act13WN.exerciseSecondsText;
        } else if (act14Enabled[0]) {
            title = Act14WN.title10;
            description = Act14WN.desc10;
            gifUrl = Act14WN.gifUrl10;
            videoUrl = Act14WN.video10;
            spokenName = Act14WN.title11;
            duration = Act14WN.exerciseSecs;
        } else if (act15Enabled[0]) {
            title = Act15WN.exercise10Title;
            description = Act15WN.exercise10Desc;
            gifUrl = Act15WN.exercise10Gif;
            videoUrl = Act15WN.exercise10Video;
            spokenName = Act15WN.exercise11Title;
            duration = Act15WN.exerciseSeconds;
        } else if (act16Enabled[0]) {
            title = Act16WN.exerciseTitle10;
            description = Act16WN.exerciseDesc10;
            gifUrl = Act16WN.gifUrl10;
            videoUrl = Act16WN.videoUrl10;
            spokenName = Act16WN.exerciseTitle11;
            duration = Act16WN.exerciseSeconds;
        } else if (act17Enabled[0]) {
            title = Act17WN.title10;
            description = Act17WN.desc10;
            gifUrl = Act17WN.gif10;
            videoUrl = Act17WN.video10;
            spokenName = Act17WN.title11;
            duration = Act17WN.timeExercise;
        } else if (act18Enabled[0]) {
            title = Act18WN.exercise10Title;
            description = Act18WN.checkBox07;
            gifUrl = Act18WN.exercise10Gif;
            videoUrl = Act18WN.exercise10Video;
            spokenName = Act18WN.exercise11Title;
            duration = Act18WN.exerciseSeconds;
        }

        final TextView txtView = vista.findViewById(R.id.titulo);
        txtView.setText(title);

        gifView = vista.findViewById(R.id.gifImageView);
        // Glide loads the GIF address in the background and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // These final copies, taken now, are what the info listener sends to the detail screen.
        final String detailTitle = title; final String detailDesc = description; final String detailGif = gifUrl; final String detailVideo = videoUrl;
        ImageView ejer10 = vista.findViewById( R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_tool_8);
        // Height is in pixels. It is set before the inflated view is attached, so it applies from
        // the view's first layout.
        ejer10.getLayoutParams().height = 100;

        LinearLayout L_Info = vista.findViewById(R.id.info);
        L_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first makes the countdown cancel on its next tick while the detail
                // activity is open. The continue button resumes it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", detailTitle);
                intent.putExtra("desc", detailDesc);
                intent.putExtra("gif", detailGif);
                intent.putExtra("video", detailVideo);
                startActivity(intent);
            }
        });

        // Every listener and onCountdownFinished read prefs only after this assignment has run.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if duration is null or not integer text. For "30", the
        // first countdown gets 30 * 1000 = 30000 ms.
        seconds = Integer.parseInt(duration);

        ImageView continuar = vista.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both flags lets the new countdown tick and finish normally, even after
                // a left or right tap set navigating.
                paused = false;
                navigating = false;
                // Resume from the time left when the countdown was stopped
                if (countdown != null) {
                    // With both flags now false, an older countdown would no longer cancel itself,
                    // so it is stopped here to keep only one running.
                    countdown.cancel();
                }
                // Starts from remainingMillis, but progress still divides by the full length. With
                // 10000 ms left of 40 seconds, 10000 / 400 = 25.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        if (paused || navigating) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || navigating) {
                            cancel();
                        } else {
                            // Integer division truncates, so 2999 ms shows as 2.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // seconds * 10 is the number of milliseconds per percent, so the value
                            // runs from 100 down to 0.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // Saved only on unpaused ticks, so a resume restarts from the last
                            // value shown.
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
                // tts is assigned near the end of onCreateView, before the view is returned and
                // can receive this click.
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    tts.speak(weiter);
                }
            }
        });

        ImageView pausa = vista.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    // This String named paused exists only inside the if block, so the assignment
                    // below sets the field.
                    String paused = getResources().getString(R.string.sn_pause);
                    tts.speak(paused);
                }
                // Only the flag changes here. The countdown cancels itself on its next tick, and
                // remainingMillis keeps the last time shown.
                paused = true;
            }
        });

        ImageView left = vista.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before replacing so the running countdown neither ticks nor
                // finishes into a second fragment change.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    // This button speaks title, whereas finishing and the right button speak
                    // spokenName.
                    tts.speak(pausa + title);
                }
                // Goes to a different rest fragment than the one used when the countdown finishes
                // and by the right button.
                replaceFragment(new RestBeforeTenthFragment());
            }
        });

        ImageView right = vista.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    tts.speak(pausa + spokenName);
                }
                // Same destination class as onCountdownFinished, but reached at once and without
                // the alert sound.
                replaceFragment(new RestFragment2());
            }
        });

        progressBar = vista.findViewById(R.id.progressBar);
        // The 180-degree rotation mirrors the bar, so as progress falls from 100 it empties toward
        // the opposite end.
        progressBar.setRotation(180);

        timerText = vista.findViewById(R.id.timer);

        // Created and initialized before the countdown starts, because onCountdownFinished and the
        // button handlers call speak on it.
        tts = new TextToSpeaker();
        tts.init(getContext());

        // progressBar, timerText and tts are assigned above because onTick and onFinish use them.
        // The first run covers the full length in milliseconds.
        countdown = new TickCountdown(seconds*1000, 100) {
            @Override
            public void onFinish() {
                if (paused || navigating) return;
                onCountdownFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the callback stops further ticks, and remainingMillis
                // keeps its last unpaused value.
                if (paused || navigating) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // For a 30-second exercise with 15000 ms left, 15000 / (30 * 10) = 50.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        return vista;
    }


    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen only sets the flag. The countdown cancels itself on its next tick,
        // and the continue button is what resumes it.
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
     * Replaces whatever fragment occupies R.id.content_main in the parent manager. There is no
     * addToBackStack call, so Back does not return here. commit applies the change asynchronously
     * and throws IllegalStateException if the host has already saved its state.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

}

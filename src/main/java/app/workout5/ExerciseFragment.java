/*
 * Shows one workout exercise, chosen from flags in the "Workout" preferences, with its title,
 * animated gif, a link to a detail screen and a countdown that drives a text timer and a progress
 * bar. onCreateView fills the exercise fields, wires the buttons and then starts a TickCountdown
 * for the exercise's seconds. The paused and skipping flags are shared by the buttons, onPause and
 * the countdown callbacks: setting either makes a running countdown cancel itself on its next
 * tick, and the continue button builds a new countdown from remainingMillis. A natural end, or the
 * left or right button, swaps in a rest fragment through replaceFragment, with an optional beep
 * and spoken text controlled by the default preferences "pito" and "voz".
 */
package app.workout5;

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

import app.exercise7.RestFragment3;
import app.exercise7.RestFragment4;
import app.sound.AlertSound;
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
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Muestra nombre y gif del ejercicio, con enlace al detalle y cuenta atras.
 * Reproduce sonidos y voz.
 */

public class ExerciseFragment extends Fragment {
    /**
     * Filled by the exercise chain in onCreateView; voiceText is what gets spoken after the pause
     * string when moving on to the next screen.
     */
    String title, description, gifUrl, videoUrl, voiceText;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Static, so it is shared by every instance and keeps its last value across fragments; it
     * holds the exercise length as text and is parsed into seconds.
     */
    public static String duration;
    /**
     * Exercise length in seconds, used both for the first countdown's length and as the scale that
     * turns remaining milliseconds into a 0 to 100 progress value.
     */
    private int seconds;

    private GifImageView gifView;

    private TextToSpeaker speaker = null;

    /**
     * Set by the pause button, the detail link, the left and right buttons and onPause; only the
     * continue button clears it.
     */
    private boolean paused = false;
    
    /**
     * Set only by the left and right buttons; together with paused it keeps onFinish from calling
     * onCountdownFinished after the user has already moved on.
     */
    private boolean skipping = false;

    /**
     * Last remaining time seen by a tick that was allowed to run; the continue button restarts
     * from it, and it stays 0 until such a tick stores a value.
     */
    private long remainingMillis = 0;
    /**
     * The countdown currently in use; the continue button cancels it before replacing it, so only
     * one countdown updates the views.
     */
    private TickCountdown countdown;

    /**
     * Runs only from onFinish when neither flag is set: it empties the bar, beeps if "pito" is on
     * (default true), speaks the pause string plus voiceText if "voz" is on, then shows
     * RestFragment4, the same screen the right button leads to.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        
        if(prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        
        if(prefs.getBoolean("voz", true)){
            String pause = getResources().getString(R.string.pausa);
            // speaker is created in onCreateView before any countdown starts, so it is set by the
            // time this runs.
            speaker.speak(pause + voiceText);
        }

        replaceFragment(new RestFragment4());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Mode 0 is Context.MODE_PRIVATE; the exercise flags live in this file, while the sound
        // and voice switches are read from the default preferences further down.
        SharedPreferences settings = (getActivity()).getSharedPreferences("Workout", 0);

        // ejercicio activo segun las preferencias
		final boolean[] start = {settings.getBoolean("act01", true)};

        // act01 defaults to true and every other flag to false, so with no stored keys the first
        // exercise is shown; the one-element arrays are only read in the chain below.
        final boolean[] start2 = {settings.getBoolean("act02", false)};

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

        // The chain takes the first true flag in order 01 to 18: with act01 and act02 false and
        // both act03 and act05 true, the Act03WN fields are used. If no flag is true, the fields
        // keep their earlier values and duration keeps its static value.
        if (start[0]) {
            title = Act01WN.exerciseTitle12;
            description = Act01WN.exerciseDesc12;
            gifUrl = Act01WN.exerciseGif12;
            videoUrl = Act01WN.exerciseVideo12;
            // The spoken text comes from a separate field from the displayed title, so what is
            // said and what is shown can differ.
            voiceText = Act01WN.exerciseTitle13;

            duration = Act01WN.exerciseSeconds;

        } else if (start2[0]) {
            title = Act02WN.exerciseTitle12;
            description = Act02WN.exerciseDesc12;
            gifUrl = Act02WN.exerciseGif12;
            videoUrl = Act02WN.exerciseVideo12;
            voiceText = Act02WN.exerciseTitle13;

            duration = Act02WN.exerciseSecs;

        } else if (act3[0]) {
            title = Act03WN.title12;
            description = Act03WN.desc12;
            gifUrl = Act03WN.gifUrl12;
            videoUrl = Act03WN.videoUrl12;
            voiceText = Act03WN.title13;

            duration = Act03WN.timeExercise;

        } else if (act4[0]) {
            title = Act04WN.exerciseTitle12;
            description = Act04WN.exerciseDesc12;
            gifUrl = Act04WN.exerciseGif12;
            videoUrl = Act04WN.exerciseVideo12;
            voiceText = Act04WN.exerciseTitle13;

            duration = Act04WN.exerciseSecs;

        } else if (act5[0]) {
            title = Act05WN.exerciseTitle12;
            description = Act05WN.exerciseDesc12;
            gifUrl = Act05WN.exerciseGif12;
            videoUrl = Act05WN.exerciseVideo12;
            voiceText = Act05WN.exerciseTitle13;

            duration = Act05WN.timeExercise;

        } else if (act6[0]) {
            title = Act06WN.exerciseTitle12;
            description = Act06WN.exerciseDesc12;
            gifUrl = Act06WN.exerciseGif12;
            videoUrl = Act06WN.exerciseVideo12;
            voiceText = Act06WN.exerciseTitle13;

            duration = Act06WN.exerciseSeconds;

        } else if (act7[0]) {
            title = Act07WN.title12;
            description = Act07WN.desc12;
            gifUrl = Act07WN.gif12;
            videoUrl = Act07WN.video12;
            voiceText = Act07WN.title13;

            duration = Act07WN.exerciseSecs;

        } else if (act8[0]) {
            title = Act08WN.titleText12;
            description = Act08WN.descText12;
            gifUrl = Act08WN.gifUrl12;
            videoUrl = Act08WN.videoUrl12;
            voiceText = Act08WN.titleText13;

            duration = Act08WN.exerciseSecs;

        } else if (act9[0]) {
            title = Act09WN.title12;
            description = Act09WN.desc12;
            gifUrl = Act09WN.gifUrl12;
            videoUrl = Act09WN.videoUrl12;
            voiceText = Act09WN.title13;

            duration = Act09WN.exerciseTime;

        } else if (act10[0]) {
            title = Act10WN.title12;
            description = Act10WN.desc12;
            gifUrl = Act10WN.gif12;
            videoUrl = Act10WN.video12;
            voiceText = Act10WN.title13;

            duration = Act10WN.secsExercise;

        } else if (act11[0]) {
            title = Act11WN.exerciseTitle12;
            description = Act11WN.exerciseDesc12;
            gifUrl = Act11WN.exerciseGif12;
            videoUrl = Act11WN.exerciseVideo12;
            voiceText = Act11WN.exerciseTitle13;

            duration = Act11WN.exerciseSecs;

        } else if (act12[0]) {
            title = Act12WN.exerciseTitle12;
            description = Act12WN.exerciseDesc12;
            gifUrl = Act12WN.exerciseGif12;
            videoUrl = Act12WN.exerciseVideo12;
            voiceText = Act12WN.exerciseTitle13;

            duration = Act12WN.exerciseSeconds;

        } else if (act13[0]) {
            title = Act13WN.exercise12Title;
            description = Act13WN.exercise12Desc;
            gifUrl = Act13WN.exercise12Gif;
            videoUrl = Act13WN.exercise12Video;
            voiceText = Act13WN.exercise13Title;

            duration = Act13WN.exerciseSecondsText;

        } else if (act14[0]) {
            title = Act14WN.title12;
            description = Act14WN.desc12;
            gifUrl = Act14WN.gifUrl12;
            videoUrl = Act14WN.video12;
            voiceText = Act14WN.title13;

            duration = Act14WN.exerciseSecs;

        } else if (act15[0]) {
            title = Act15WN.exercise12Title;
            description = Act15WN.exercise12Desc;
            gifUrl = Act15WN.exercise12Gif;
            videoUrl = Act15WN.exercise12Video;
            voiceText = Act15WN.exercise13Title;

            duration = Act15WN.exerciseSeconds;

        } else if (act16[0]) {
            title = Act16WN.exerciseTitle12;
            description = Act16WN.exerciseDesc12;
            gifUrl = Act16WN.gifUrl12;
            videoUrl = Act16WN.videoUrl12;
            voiceText = Act16WN.exerciseTitle13;

            duration = Act16WN.exerciseSeconds;

        } else if (act17[0]) {
            title = Act17WN.title12;
            description = Act17WN.desc12;
            gifUrl = Act17WN.gif12;
            videoUrl = Act17WN.video12;
            voiceText = Act17WN.title13;

            duration = Act17WN.timeExercise;

        } else if (act18[0]) {
            title = Act18WN.exercise12Title;
            description = Act18WN.exercise12Description;
            gifUrl = Act18WN.exercise12Gif;
            videoUrl = Act18WN.exercise12Video;
            voiceText = Act18WN.exercise13Title;

            duration = Act18WN.exerciseSeconds;
        }

        TextView infoTextView = v.findViewById(R.id.titulo);
        infoTextView.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide loads the gif from gifUrl into the view, with the request tied to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Final copies so the detail listener below captures the values picked by the chain.
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        ImageView ejervideo = v.findViewById(R.id.ejer12);
        ejervideo.setImageResource(R.drawable.ic_tool_8);
        // The view was just inflated and is not laid out yet, so changing the existing params
        // applies the 100 pixel height at its first layout.
        ViewGroup.LayoutParams layoutParams = ejervideo.getLayoutParams();
        layoutParams.height = 100;

        LinearLayout linearLayout = v.findViewById(R.id.info);
        // Opening the detail screen sets paused, so the countdown stops on its next tick and does
        // not restart on return; only the continue button resumes it. The extras use the keys
        // "titulo", "desc", "gif" and "video".
        linearLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View w) {

                        paused = true; //dentro del listener

                        Intent detailIntent = new Intent(getContext(), DetailActCls.class);

                        detailIntent.putExtra("titulo", titleValue);
                        detailIntent.putExtra("desc", descValue);
                        detailIntent.putExtra("gif", gifValue);
                        detailIntent.putExtra("video", videoValue);
                        startActivity(detailIntent);
                    }
                }
        );

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // duration must be decimal integer text; for example "30" gives 30 seconds and a 30000 ms
        // countdown below.
        seconds = Integer.parseInt(duration);
        
        ImageView cont = v.findViewById(R.id.continuar);
        cont.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View w) {
                        // Both flags must be cleared before the new countdown exists, otherwise
                        // its first tick would see them and cancel it.
                        paused = false;
                        skipping = false;

                        // reanuda desde el tiempo restante
                        long millisInFuture = remainingMillis;
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        countdown = new TickCountdown(millisInFuture, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (!paused && !skipping) {
                                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                    // millis divided by seconds times 10 maps the full length to
                                    // 100 and the end to 0: with seconds 30 and 15000 ms left,
                                    // 15000 / 300 gives 50.
                                    int progress = (int) (millisUntilFinished / (seconds * 10));
                                    progressBar.setProgress(progress);
                                    remainingMillis = millisUntilFinished;
                                } else {
                                    cancel();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // After a pause or a skip the finish is ignored, so only an
                                // uninterrupted run moves to the rest screen.
                                if (paused || skipping) return;
                                onCountdownFinished();
                            }
                        };
                        countdown.start();

                        // The spoken resume cue comes after the countdown has already restarted.
                        if(prefs.getBoolean("voz", true)){
                            String continuar = getResources().getString(R.string.sn_weiter);
                            speaker.speak(continuar);
                        }
                    }
                }
        );

        ImageView pause = v.findViewById(R.id.pausa);
        pause.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View w) {

                        // Pausing only sets the flag: the countdown cancels itself on its next
                        // tick, leaving remainingMillis at the last value it showed, which the
                        // continue button resumes from.
                        if(prefs.getBoolean("voz", true)){
                            String sn_pause = getResources().getString(R.string.sn_pause);
                            speaker.speak(sn_pause);
                        }

                        paused = true;
                    }
                }
        );

        // Setting both flags stops the running countdown and keeps its onFinish from also
        // switching screens; this button speaks the displayed title rather than voiceText and goes
        // to RestFragment3.
        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View w) {
                        paused = true;
                        skipping = true;

                        if(prefs.getBoolean("voz", true)){
                            String pause = getResources().getString(R.string.pausa);
                            speaker.speak(pause + title);
                        }

                        replaceFragment(new RestFragment3());
                    }
                }
        );

        // Same as the left button, but it speaks voiceText and goes to RestFragment4, the same as
        // a natural end.
        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View w) {
                        paused = true;
                        skipping = true;

                        if(prefs.getBoolean("voz", true)) {
                            String pause = getResources().getString(R.string.pausa);
                            speaker.speak(pause + voiceText);
                        }

                        replaceFragment(new RestFragment4());
                    }
                }
        );

        progressBar = v.findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so its filled part shrinks from the other side as
        // progress falls from 100 to 0.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        // The speaker is created and initialized before the countdown starts, so
        // onCountdownFinished and the button listeners find it set.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Multiplied as int, then widened to long: 45 seconds gives 45000 ms.
        long millisInFuture = seconds*1000;

        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Setting paused or skipping makes a running countdown cancel itself on its next
                // tick, at most about 100 ms later.
                if (!paused && !skipping) {
                    // Integer division truncates, so 29950 ms left shows as 29.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // progreso de 100 a 0
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onCountdownFinished();
            }
        };
        // The countdown starts as soon as the view is created, before the fragment is on screen.
        countdown.start();
        
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick; nothing clears the flag on
        // return, so the user must tap continue to resume.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Replaces whatever sits in content_main of the parent fragment manager; the transaction is
     * not added to the back stack, and commit applies it asynchronously.
     */
    public void replaceFragment(Fragment fragment){

        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

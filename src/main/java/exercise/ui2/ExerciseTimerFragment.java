/*
 * Shows a countdown for one exercise of the routine chosen by the "Workout" preferences, using
 * that routine's entries ending in 06 or 6 and announcing the 07 or 7 title as next. onCreateView
 * picks the data, binds it to fragment_clase_ejercicio, wires info, Continuar, pause, Previous and
 * Next, and starts a TickCountdown for durationSeconds. The countdown callbacks and the handlers
 * communicate through the paused and skipped flags and through remainingMillis, the last time left
 * a tick reported. A finish with neither flag set, or Next, goes to RestNextFragment, while
 * Previous goes to RestFragment5.
 */
package exercise.ui2;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import app.exercise14.RestFragment5;
import app.exercise14.RestNextFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Each instance re-reads the routine choice in onCreateView, so a newly shown fragment reflects
 * the current preferences.
 */
public class ExerciseTimerFragment extends Fragment {

    private TextView timerText;

    private ProgressBar progressBar;

    private SharedPreferences prefs;

    /**
     * Created in onCreateView; the handlers and onCountdownFinished assume it is already
     * initialised.
     */
    private TextToSpeaker speaker=null;

    /**
     * Either flag true makes the running countdown cancel on its next tick and makes onFinish
     * return without effect.
     */
    private boolean paused=false, skipped=false;

    /**
     * Whole seconds parsed from durationText; both the countdown length and the progress divisor
     * use it.
     */
    private int durationSeconds;

    private GifImageView gifView;
    /**
     * Filled from the selected routine; p, q, r and s below copy the first four for the info
     * screen.
     */
    String title, description, gifUrl, videoUrl, nextName;

    /**
     * Starts at 0, and each tick that passes the flag checks overwrites it.
     */
    private long remainingMillis = 0;

    /**
     * Static and overwritten on every onCreateView, so the last created instance determines its
     * value.
     */
    public static String durationText;
    private TickCountdown countdown;

    /**
     * The end-of-exercise step: empty bar, beep unless "pito" is false, spoken pause plus next
     * name unless "voz" is false, then RestNextFragment takes this fragment's place.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true))
            speaker.speak(getResources().getString(R.string.pausa)+nextName);

        showFragment(new RestNextFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The routine flags are stored in the private "Workout" file, separate from the default
        // preferences read later.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, which makes routine one the fallback when no flags have
        // been stored.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // Checked from act01 to act07 and the first true flag is used. With none true, the
        // instance fields remain null while durationText keeps its earlier static value.
        if (act01[0]) {
            title = M1_1Act.title06;
            description = M1_1Act.desc06;
            gifUrl = M1_1Act.gif06;
            videoUrl = M1_1Act.video06;
            nextName = M1_1Act.title07;
            durationText = M1_1Act.exerciseSeconds;

        } else if (act02[0]) {
            title = M1_2Act.exerciseName6;
            description = M1_2Act.exerciseDesc6;
            gifUrl = M1_2Act.exerciseGif6;
            videoUrl = M1_2Act.exerciseVideo6;
            nextName = M1_2Act.exerciseName7;
            durationText = M1_2Act.exerciseSeconds;

        } else if (act03[0]) {
            title = M1_3Act.exerciseTitle6;
            description = M1_3Act.exerciseDesc6;
            gifUrl = M1_3Act.exerciseImage6;
            videoUrl = M1_3Act.exerciseVideo6;
            nextName = M1_3Act.exerciseTitle7;
            durationText = M1_3Act.textSec;

        } else if (act04[0]) {
            title = M1_4Act.Exercise06Title;
            description = M1_4Act.Exercise06Description;
            gifUrl = M1_4Act.Exercise06GifUrl;
            videoUrl = M1_4Act.Exercise06VideoUrl;
            nextName = M1_4Act.Exercise07Title;
            durationText = M1_4Act.timeExerciseSeconds;

        } else if (act05[0]) {
            title = M1_5Act.exerciseTitle6;
            description = M1_5Act.exerciseDesc6;
            gifUrl = M1_5Act.exerciseGif6;
            videoUrl = M1_5Act.exerciseVideo6;
            nextName = M1_5Act.exerciseTitle7;
            durationText = M1_5Act.exerciseSeconds;

        } else if (act06[0]) {
            title = M1_6Act.title06;
            description = M1_6Act.desc06;
            gifUrl = M1_6Act.gif06Url;
            videoUrl = M1_6Act.video06;
            nextName = M1_6Act.title07;
            durationText = M1_6Act.exerciseSecs;

        } else if (act07[0]) {
            title = M1_7Act.exercise6Title;
            description = M1_7Act.exercise6Description;
            gifUrl = M1_7Act.exercise6GifUrl;
            videoUrl = M1_7Act.exercise6VideoUrl;
            nextName = M1_7Act.exercise7Title;
            durationText = M1_7Act.exerciseSeconds;

        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // The GIF URL is loaded through Glide into gifView.
        Glide.with(this).load(gifUrl).into(gifView);

        // Snapshots of the selected data, captured by the info click handler.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        ImageView mImageView;
        // Highlights the ejer6 slot with ic_tool_8. Setting height on the params the view already
        // holds applies at its first layout.
        mImageView = view.findViewById(R.id.ejer6);
        mImageView.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.height = 100;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing first keeps the countdown from ending and replacing this screen while
                // the detail activity is shown.
                paused = true;
                // The detail activity receives the four values under the keys titulo, desc, gif
                // and video.
                Intent info = new Intent(getContext(), DetailActCls.class);
                info.putExtra("titulo", p);
                info.putExtra("desc", q);
                info.putExtra("gif", r);
                info.putExtra("video", s);
                startActivity(info);
            }
        });

        // The default preferences hold the "pito" and "voz" switches checked by the handlers.
        prefs= PreferenceManager.getDefaultSharedPreferences(getContext());

        // Fails with NumberFormatException when durationText is null or not numeric. For example,
        // "45" yields 45.
        durationSeconds = Integer.parseInt(durationText);

        // Continuar button
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing skipped as well as paused lets the new countdown tick instead of
                // cancelling at once.
                paused = false;
                skipped = false;

                // déjalo arrancar siempre desde remainingMillis
                long startMillis = remainingMillis;

                // Each press starts a new countdown, cancelling the one before.
                if (countdown != null) {
                    // Otherwise the replaced countdown could still update the views and also
                    // trigger onCountdownFinished.
                    countdown.cancel();
                }
                countdown = new TickCountdown(startMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                        // For example, 45 s with 9000 ms left gives 9000 / 450 = 20, meaning 20
                        // percent remains.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);

                        // memoriza lo que queda justo aquí
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A run that was paused or skipped must not advance to the rest screen.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // voz “Continúa”…
                if (prefs.getBoolean("voz", true)) {
                    String nextMsg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(nextMsg);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue comes first. Then paused stops the countdown at its next tick,
                // keeping remainingMillis for Continuar.
                if (prefs.getBoolean("voz", true)) {
                    String nextMsg = getResources().getString(R.string.sn_pause);
                    speaker.speak(nextMsg);
                }
                paused = true;
            }
        });

        // Previous button
        ImageView prev = view.findViewById(R.id.left);
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the abandoned countdown cancels and its onFinish is
                // ignored after the fragment is replaced.
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String nextMsg = getResources().getString(R.string.pausa)+title;
                    speaker.speak(nextMsg);
                }
                // Previous goes to RestFragment5 and announces this exercise's title.
                showFragment(new RestFragment5());
            }
        });

        // Next button
        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like a natural finish but without the beep, leaving this countdown
                // cancelled.
                paused = true; skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String nextMsg = getResources().getString(R.string.pausa)+nextName;
                    speaker.speak(nextMsg);
                }
                showFragment(new RestNextFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation mirrors the bar, so it empties from the other end.
        progressBar.setRotation(180);

        timerText=view.findViewById(R.id.timer);

        speaker=new TextToSpeaker();
        speaker.init(getContext());

        // For example, 45 s gives 45000 ms, computed in int before widening to long.
        long millisInFuture = durationSeconds * 1000;

        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Both checks cancel and return, so a paused or skipped run stops updating the
                // text, the bar and remainingMillis.
                if (paused ){
                    cancel();
                    return;
                }

                if (skipped) {
                    cancel();
                    return;
                }

                // Integer division truncates, so 8999 ms left shows as 8.
                timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                int progressbar = (int) (millisUntilFinished /(durationSeconds * 10));
                progressBar.setProgress(progressbar);

                // The last value seen here is where Continuar resumes.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Only an uninterrupted run reaches onCountdownFinished.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stops whenever the fragment is paused, and it resumes only through
        // Continuar.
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
     * Puts the given fragment in content_main via the parent fragment manager without a back-stack
     * entry, so Back skips this screen.
     */
    public void showFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = getParentFragmentManager()
                .beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);

        fragmentTransaction.commit();
    }

}

/*
 * Runs a timed screen for the entries numbered 6 of the active workout, with entry 7's title
 * announced as the next one. onCreateView picks title, description, GIF, video and duration from
 * whichever Act0NFull class the "Workout" preferences flag. It then starts a countdown that shows
 * the seconds left and a shrinking progress bar. The paused and skipping fields are shared by
 * every countdown and button: a tick cancels its own countdown once either flag is set, and the
 * continue button builds a fresh countdown from remainingMillis. An uninterrupted finish runs
 * advanceToNext, which opens ExerciseRestNextFragment; the left arrow opens ExerciseRestFragment
 * instead.
 */
package app.exercise6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.bumptech.glide.Glide;
import workout.pause.ExerciseRestNextFragment;
import workout.pause.PauseFragmentFirst;

public class ExerciseTimerAltFragment extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    private int durationSeconds;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    String nextTitle;
    private boolean paused = false;
    private boolean skipping = false;
    private long remainingMillis = 0;
    private GifImageView gifView;
    public static String secondsText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private TickCountdown countdown;

    private void advanceToNext() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true))
            speaker.speak(getResources().getString(R.string.pausa) + nextTitle);
        replaceFragment(new PauseFragmentFirst());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences prefsReps = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {prefsReps.getBoolean("act01", true)};
        final boolean[] act02 = {prefsReps.getBoolean("act02", false)};
        final boolean[] act03 = {prefsReps.getBoolean("act03", false)};
        final boolean[] act04 = {prefsReps.getBoolean("act04", false)};
        final boolean[] act05 = {prefsReps.getBoolean("act05", false)};
        final boolean[] act06 = {prefsReps.getBoolean("act06", false)};
        final boolean[] act07 = {prefsReps.getBoolean("act07", false)};

        // Take the entries of whichever workout is active
        if(act01[0]) {
            title = Act01Full.exercise07Title;
            description = Act01Full.exercise07Desc;
            gifUrl = Act01Full.exercise07Gif;
            videoUrl = Act01Full.exercise07Video;
            nextTitle = Act01Full.exercise08Title;
            secondsText = Act01Full.exerciseSeconds;
        }
        else if (act02[0]){
            title = Act02Full.exerciseTitle7;
            description = Act02Full.exerciseDesc7;
            gifUrl = Act02Full.exerciseGifUrl7;
            videoUrl = Act02Full.exerciseVideoUrl7;
            nextTitle = Act02Full.exerciseTitle8;
            secondsText = Act02Full.exerciseWorkSecs;
        }
        else if (act03[0]){
            title = Act03Full.title07;
            description = Act03Full.desc07;
            gifUrl = Act03Full.gif07;
            videoUrl = Act03Full.video07;
            nextTitle = Act03Full.title08;
            secondsText = Act03Full.exerciseTime;
        }
        else if (act04[0]){
            title = Act04Full.exerciseTitle7;
            description = Act04Full.exerciseDesc7;
            gifUrl = Act04Full.exerciseGif7;
            videoUrl = Act04Full.exerciseVideo7;
            nextTitle = Act04Full.exerciseTitle8;
            secondsText = Act04Full.exerciseSeconds;
        }
        else if (act05[0]){
            title = Act05Full.exerciseTitle7;
            description = Act05Full.exerciseDesc7;
            gifUrl = Act05Full.exerciseGif7;
            videoUrl = Act05Full.exerciseVideo7;
            nextTitle = Act05Full.exerciseTitle8;
            secondsText = Act05Full.exerciseSeconds;
        }
        else if (act06[0]){
            title = Act06Full.exerciseTitle7;
            description = Act06Full.exerciseDesc7;
            gifUrl = Act06Full.exerciseGif7;
            videoUrl = Act06Full.exerciseVideo7;
            nextTitle = Act06Full.exerciseTitle8;
            secondsText = Act06Full.exerciseSeconds;
        }
        else if (act07[0]){
            title = Act07Full.exerciseTitle7;
            description = Act07Full.exerciseDesc7;
            gifUrl = Act07Full.exerciseGif7;
            videoUrl = Act07Full.exerciseVideo7;
            nextTitle = Act07Full.exerciseTitle8;
            secondsText = Act07Full.exerciseSeconds;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);
        final String titleCopy = title;
        final String descriptionCopy = description;
        final String gifUrlCopy = gifUrl;
        final String videoUrlCopy = videoUrl;

        ImageView ejercicio = view.findViewById(R.id.ejer7);
        ejercicio.setImageResource(R.drawable.ic_tool_8);

        ViewGroup.LayoutParams params = ejercicio.getLayoutParams();
        params.height = 100;
        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titleCopy);
                i.putExtra("desc", descriptionCopy);
                i.putExtra("gif", gifUrlCopy);
                i.putExtra("video", videoUrlCopy);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        durationSeconds = Integer.parseInt(secondsText);

        ImageView button = view.findViewById(R.id.continuar);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = false;
                skipping = false;

                final long resumeMillis = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(resumeMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (paused || skipping) {
                            this.cancel();
                        } else {
                            long seconds = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(seconds));
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (paused || skipping) return;
                        advanceToNext();
                    }
                };
                countdown.start();

                if(prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
            }
        });

        button = view.findViewById(R.id.pausa);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    String repose = getResources().getString(R.string.sn_pause);
                    speaker.speak(repose);
                }
                paused = true;
            }
        });

        button = view.findViewById(R.id.left);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                skipping = true;

                if(prefs.getBoolean("voz", true)) {
                    String repose = getResources().getString(R.string.pausa);
                    speaker.speak(repose + title);
                }

                replaceFragment(new ExerciseRestNextFragment());
            }
        });

        button = view.findViewById(R.id.right);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipping = true;

                if(prefs.getBoolean("voz", true)) {
                    String repose = getResources().getString(R.string.pausa);
                    speaker.speak(repose + nextTitle);
                }

                replaceFragment(new PauseFragmentFirst());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        final long totalMillis = durationSeconds * 1000;
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipping) {
                    this.cancel();
                } else {
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                advanceToNext();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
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


    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

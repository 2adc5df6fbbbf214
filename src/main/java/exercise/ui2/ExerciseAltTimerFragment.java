/*
 * Shows one timed exercise: it picks a title, description, GIF, video, next title and duration
 * from one of seven routine classes, chosen by the first true "act" flag in the "Workout"
 * preferences, then starts a countdown that drives a seconds label and a progress bar. Pause, info
 * and the fragment's own onPause set the shared paused flag, which makes the running countdown
 * cancel itself on its next tick, while remainingMillis keeps the last time seen. Continue builds
 * a fresh countdown from that value. The left button goes to ExerciseRestAltFragment and the right
 * button to RestFragment; both set skipping first. A countdown that runs out calls
 * onCountdownFinished, which beeps, speaks and opens RestFragment, with the "pito" and "voz"
 * default preferences gating the sound and the speech.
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

import com.bumptech.glide.Glide;
import app.exercise14.RestFragment;
import app.exercise14.ExerciseRestAltFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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

/**
 * Reads all its exercise data from static fields of the routine classes, and keeps timer state in
 * the fields below, which the click listeners and countdown callbacks share.
 */
public class ExerciseAltTimerFragment extends Fragment {
    /**
     * Seconds as a decimal string copied from the chosen routine class; being static, it is shared
     * by every instance, so the last onCreateView to run decides its value.
     */
    public static String duration;
    String title, description, gifUrl, videoUrl, nextTitle;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Parsed from duration; also the base of the progress divisor, so zero would make the progress
     * division throw.
     */
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, onPause and the skip buttons; each countdown checks it on every tick and
     * in onFinish.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, so that a countdown still running after the fragment
     * swap neither updates views nor navigates.
     */
    private boolean skipping = false;
    /**
     * Last millisUntilFinished a tick stored; continue restarts from this value.
     */
    private long remainingMillis = 0;

    private SharedPreferences prefs;
    private TickCountdown countdown;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences selection = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true and the others to false, so a fresh install with nothing stored
        // selects routine 1.
        final boolean[] iscompleted01 = { selection.getBoolean("act01", true)  };
        final boolean[] iscompleted02 = { selection.getBoolean("act02", false) };
        final boolean[] iscompleted03 = { selection.getBoolean("act03", false) };
        final boolean[] iscompleted04 = { selection.getBoolean("act04", false) };
        final boolean[] iscompleted05 = { selection.getBoolean("act05", false) };
        final boolean[] iscompleted06 = { selection.getBoolean("act06", false) };
        final boolean[] iscompleted07 = { selection.getBoolean("act07", false) };

        // The first true flag wins. For example, with act01 unset and act03 true, act01 still
        // reads as true and branch 1 runs. If every flag is false, the fields keep their previous
        // values.
        if (iscompleted01[0]) {
            // 1
            title = M1_1Act.title09;
            description = M1_1Act.desc09;
            gifUrl = M1_1Act.gif09;
            videoUrl = M1_1Act.video09;
            nextTitle = M1_1Act.title10;
            duration = M1_1Act.exerciseSeconds;
        }
        else if (iscompleted02[0]) {
            // 2
            title = M1_2Act.exerciseName9;
            description = M1_2Act.exerciseDesc9;
            gifUrl = M1_2Act.exerciseGif9;
            videoUrl = M1_2Act.exerciseVideo9;
            nextTitle = M1_2Act.exerciseName10;
            duration = M1_2Act.exerciseSeconds;
        }
        else if (iscompleted03[0]) {
            // 3
            title = M1_3Act.exerciseTitle9;
            description = M1_3Act.exerciseDesc9;
            gifUrl = M1_3Act.exerciseImage9;
            videoUrl = M1_3Act.exerciseVideo9;
            nextTitle = M1_3Act.exerciseTitle10;
            duration = M1_3Act.textSec;
        }
        else if (iscompleted04[0]) {
            // 4
            title = M1_4Act.Exercise09Title;
            description = M1_4Act.Exercise09Description;
            gifUrl = M1_4Act.Exercise09GifUrl;
            videoUrl = M1_4Act.Exercise09VideoUrl;
            nextTitle = M1_4Act.Exercise10Title;
            duration = M1_4Act.timeExerciseSeconds;
        }
        else if (iscompleted05[0]) {
            // 5
            title = M1_5Act.exerciseTitle9;
            description = M1_5Act.exerciseDesc9;
            gifUrl = M1_5Act.exerciseGif9;
            videoUrl = M1_5Act.exerciseVideo9;
            nextTitle = M1_5Act.exerciseTitle10;
            duration = M1_5Act.exerciseSeconds;
        }
        else if (iscompleted06[0]) {
            // 6
            title = M1_6Act.title09;
            description = M1_6Act.desc09;
            gifUrl = M1_6Act.gif09Url;
            videoUrl = M1_6Act.video09;
            nextTitle = M1_6Act.title10;
            duration = M1_6Act.exerciseSecs;
        }
        else if (iscompleted07[0]) {
            // 7
            title = M1_7Act.exercise9Title;
            description = M1_7Act.exercise9Description;
            gifUrl = M1_7Act.exercise9GifUrl;
            videoUrl = M1_7Act.exercise9VideoUrl;
            nextTitle = M1_7Act.exercise10Title;
            duration = M1_7Act.exerciseSeconds;
        }

        TextView titleView = v.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Snapshots of the chosen strings, which the info listener sends to the detail screen.
        final String exerciseTitle = title;
        final String exerciseDescription = description;
        final String exerciseGifUrl = gifUrl;
        final String exerciseVideoUrl = videoUrl;

        // Pon aquí el id que tienen los ImageView del gif
        ImageView gifImg = v.findViewById(R.id.ejer9);

        // The height set two lines below is in pixels, on the LayoutParams object taken from this
        // view.
        gifImg.setImageResource(R.drawable.ic_tool_8);

        // Para cambiar el tamaño
        ViewGroup.LayoutParams layoutParams = gifImg.getLayoutParams();
        // Aquí se ajusta la altura en píxeles.
        layoutParams.height = 100;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before opening the detail activity stops the countdown at its next tick;
                // the user must press continue on return.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class); // DetailActCls
                // The detail activity reads these extras under the keys "titulo", "desc", "gif"
                // and "video".
                i.putExtra("titulo", exerciseTitle);
                i.putExtra("desc", exerciseDescription);
                i.putExtra("gif", exerciseGifUrl);
                i.putExtra("video", exerciseVideoUrl);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // duration must be a decimal integer string here; Integer.parseInt throws
        // NumberFormatException for null or any other text.
        durationSeconds = Integer.parseInt(duration);

        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipping = false;
                // Restarts from the time the last tick stored, not from the full duration.
                long millisInFuture = remainingMillis;
                // Cancels the previous countdown so that two countdowns cannot update the same
                // views at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisInFuture, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same guard as the first countdown: a later pause or skip ends this
                        // countdown at its next tick.
                        if (paused || skipping) {
                            this.cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // millis / (seconds × 10) gives a percentage. For example, with 30 seconds
                        // the divisor is 300, and 15000 ms left gives 50.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                    @Override
                    public void onFinish() {
                        if (paused || skipping) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String exToSpeak = getResources().getString(R.string.sn_weiter);
                    // The speaker was created further down in onCreateView, which has returned
                    // before any click can arrive.
                    speaker.speak(exToSpeak);
                }
            }
        });

        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt is spoken first. The countdown keeps running until its next tick sees
                // paused and cancels it.
                if (prefs.getBoolean("voz", true)) {
                    String exToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(exToSpeak);
                }
                paused = true;
            }
        });

        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the swap so that the old countdown cancels at its next
                // tick and its onFinish does nothing.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String exToSpeak = getResources().getString(R.string.pausa);
                    // Speaks the current exercise's title after the "pausa" string.
                    speaker.speak(exToSpeak + title);
                }
                replaceFragment(new ExerciseRestAltFragment());
            }
        });

        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips forward: it names the next exercise and opens the same rest screen as a
                // natural finish.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String exToSpeak = getResources().getString(R.string.pausa);
                    speaker.speak(exToSpeak + nextTitle);
                }
                replaceFragment(new RestFragment());
            }
        });

        progressBar = v.findViewById(R.id.progressBar);
        // A 180° rotation makes the bar drain toward the opposite side as progress falls from 100
        // to 0.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first run covers the full duration. For example, "30" gives 30000 ms.
        long millisInFuture = durationSeconds * 1000;
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancels instead of updating, so the views freeze at the last shown value while
                // remainingMillis keeps it for continue.
                if(paused || skipping){
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Without this guard, a countdown that ran out after a pause or skip would still
                // beep and replace the fragment.
                if (paused || skipping) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return v;
    }

    /**
     * Countdown end: empties the bar, plays the optional beep and speech naming nextTitle, then
     * goes to RestFragment.
     */
    private void onCountdownFinished() {
        // Set to zero explicitly because the last tick shown may have left the bar above zero.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String exToSpeak = getResources().getString(R.string.pausa);
            speaker.speak(exToSpeak + nextTitle);
        }

        // Runs after the sound and speech calls have been issued.
        replaceFragment(new RestFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown at its next tick and keeps its onFinish from
        // navigating; it does not resume automatically on return.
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
     * Swaps the given fragment into the content_main container of the parent manager. It adds no
     * back-stack entry, and commit schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

}

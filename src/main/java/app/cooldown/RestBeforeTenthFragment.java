/*
 * Runs a TickCountdown that ticks every 100 ms and updates a seconds label and a rotated progress
 * bar; the title and GIF come from CoolEnt03's static fields. userPaused and skipped are shared by
 * every button, onPause and each timer: a tick that sees either one set cancels its timer, and
 * onFinish does nothing if either is set. Pause, info and onPause only set userPaused, while left
 * and right also set skipped and replace the fragment at once. Continue clears both flags and
 * starts a new countdown from remainingMillis, the last time left that a tick recorded.
 */
package app.cooldown;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03.CoolEnt03;

import app.exercise8.CoolDownNextFragment;
import app.exercise8.ExerciseFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Pause screen in the cooldown. It counts down CoolEnt03.restSeconds, then replaces itself with
 * ExerciseFragment unless paused or skipped first.
 */
public class RestBeforeTenthFragment extends Fragment {

    // UI elements
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    // Preferences and state
    private int seconds;
    private SharedPreferences prefs;
    /**
     * Created in onCreateView before any handler can run; every voice prompt uses it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Shared with every timer, so a tick that sees it true cancels that timer. Only the continue
     * button sets it back to false.
     */
    private boolean userPaused = false;
    /**
     * Set only by the left and right buttons, which have already replaced the fragment, so
     * onFinish must not replace it again.
     */
    private boolean skipped = false;
    /**
     * Starts at 0 and is written only by ticks, so pressing continue before the first tick passes
     * 0 to the new countdown.
     */
    private long remainingMillis = 0;

    // Exercise data
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenName;
    /**
     * The countdown started last; continue cancels it before starting its replacement.
     */
    private TickCountdown timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Load exercise info
        spokenName = CoolEnt03.title9;
        // These values are read from CoolEnt03's static fields each time the view is created, so
        // they hold whatever those fields contain at that moment.
        title = CoolEnt03.title10;
        description = CoolEnt03.desc10;
        gifUrl = CoolEnt03.gif10;
        videoUrl = CoolEnt03.video10;

        TextView textTitle = view.findViewById(R.id.titulo);
        textTitle.setText(title);

        // Find GifImageView
        gifView = view.findViewById(R.id.gifImageView);


        // Glide loads gifUrl off the main thread and clears the request along with this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Set up info icon
        ImageView info = view.findViewById(R.id.ejer10);
        info.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints the colour over the icon's opaque pixels and keeps its transparency.
        info.setColorFilter(ContextCompat.getColor(getActivity(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This is a raw pixel value, not dp, so the size on screen varies with density.
        info.getLayoutParams().height = 100;

        // Final local variables for listener usage
        final String titleExtra = title;
        final String descExtra = description;
        final String gifExtra = gifUrl;
        final String videoExtra = videoUrl;

        // Info button opens details and marks as paused
        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting userPaused makes the running timer cancel itself on its next tick,
                // within about 100 ms. remainingMillis keeps the last ticked value for the
                // continue button.
                userPaused = true; // pause on view
                // DetailActCls receives the stretch through the titulo, desc, gif and video
                // extras.
                Intent intent = new Intent(getActivity(), DetailActCls.class);
                intent.putExtra("titulo", titleExtra);
                intent.putExtra("desc", descExtra);
                intent.putExtra("gif", gifExtra);
                intent.putExtra("video", videoExtra);
                startActivity(intent);
            }
        });

        // Set pause text
        TextView text = view.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);

        // Preferences and cooldown settings
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Throws NumberFormatException if pauseSeconds is null or not a decimal integer.
        seconds = Integer.parseInt(CoolEnt03.restSeconds);




        // Progress bar
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar drains from the opposite side as progress falls.
        progressBar.setRotation(180);

        // Timer text
        timerText = view.findViewById(R.id.timer);

        // Init text-to-speech
        speaker = new TextToSpeaker();
        // init receives the hosting activity; the speaker then serves every voice prompt below.
        speaker.init(getActivity());

        // Initial time in millis
        long initialTime = seconds * 1000;

        // Pause button click
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true; // mark as user paused
                // The voz preference defaults to true, so speech plays unless it has been stored
                // as false.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speaker.speak(message);
                }
            }
        });

        // Left button (skip backward)
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipped also cancels the timer. Left moves to CoolDownNextFragment and right
                // moves to ExerciseFragment.
                userPaused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // spokenName holds title9, which is the name spoken when moving back to
                    // CoolDownNextFragment.
                    speaker.speak(spokenName);
                }
                // The fragment is replaced at once; the old timer stops on its next tick because
                // both flags are set.
                replaceFragment(new CoolDownNextFragment());
            }
        });

        // Right button (skip forward)
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPaused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Moving forward speaks title, the same name that onFinish announces.
                    speaker.speak(title);
                }
                replaceFragment(new ExerciseFragment());
            }
        });

        // Continue button (resume timer)
        ImageView cont = view.findViewById(R.id.continuar);
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speaker.speak(message);
                }

                // Both flags are cleared before the new timer starts so that its first tick does
                // not cancel it.
                userPaused = false;
                skipped = false;

                // Resume countdown
                long millisLeft = remainingMillis; // wherever it stopped
                // The old timer may already have cancelled itself; cancelling again keeps two
                // countdowns from running if continue is pressed while one is still ticking.
                if (timer != null) {
                    timer.cancel();
                }
                // A new countdown from millisLeft with a tick every 100 ms. Its body repeats the
                // initial timer's, so a resumed count behaves the same way.
                timer = new TickCountdown(millisLeft, 100) {
                    @Override
                    public void onFinish() {
                        // The flags are checked again here because a pause or skip after the last
                        // tick would otherwise still let the fragment be replaced.
                        if (userPaused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            // The pito preference, true by default, controls the alert sound.
                            AlertSound.playAlert(getActivity());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        // Forces the bar to empty, since the last tick may have left it above
                        // zero.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (userPaused || skipped) {
                            // This cancel belongs to the countdown itself, so only this timer
                            // stops.
                            cancel();
                        } else {
                            // Integer division truncates, so 2999 ms shows "2".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // seconds*1000/100, the number of milliseconds per percentage point of
                            // the bar.
                            int total = seconds * 10;
                            // Scales the time left to 0..100. For example, with 30 seconds the
                            // total is 300, and 15000 ms left gives 50.
                            int progressValue = (int) (millisUntilFinished / total);
                            progressBar.setProgress(progressValue);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                timer.start();
            }
        });

        // Initial countdown / main timer logic
        timer = new TickCountdown(initialTime, 100) {
            @Override
            public void onFinish() {
                // Same guard as the resumed timer's onFinish: a pause or skip after the last tick
                // stops the move to ExerciseFragment.
                if (userPaused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getActivity());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                progressBar.setProgress(0);
                // Moves on with no back stack entry, the same way as the skip buttons.
                replaceFragment(new ExerciseFragment());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (userPaused || skipped) {
                    cancel();
                } else {
                    // Shows whole seconds left; the label changes about every tenth tick.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int total = seconds * 10;
                    // At the start, about seconds*1000 ms are left, so the bar begins near 100 and
                    // falls toward 0.
                    int progressValue = (int) (millisUntilFinished / total);
                    progressBar.setProgress(progressValue);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Started from onCreateView, so the countdown is already running before onStart and
        // onResume.
        timer.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels the countdown on its next tick. onResume does not restart it;
        // only the continue button does.
        userPaused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Replace fragment
    public void replaceFragment(Fragment fragment) {
        // No back stack entry is added, so Back does not return to this pause screen. commit runs
        // the replacement asynchronously.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // R.id.content_main must be the container that holds this fragment in the parent fragment
        // manager; otherwise this fragment is not removed and the new one is added beside it.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs the rest countdown before entry 13 of whichever M7 routine the "Workout" flags select, then
 * routes the user onward. onCreateView reads the first true act flag and copies that routine's
 * static titles, media links and rest text into fields. It parses the rest into seconds, wires
 * five controls and starts a TickCountdown that ticks every 100 ms. The countdowns and every
 * listener share the paused and skipped flags and remainingMillis. Pause, info and onPause only
 * set a flag, the next tick cancels itself, and continuar builds a fresh countdown from the saved
 * time. Finishing, forward and back all leave through replaceFragment.
 */
package app.workout.pause4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;

import app.exercise13.ExerciseTimerFragment3;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown before the entry named 13 of the active M7 routine. It shows and announces
 * that entry, counts down the rest, then moves on to ExerciseTimerFragment3.
 */
public class RestFragment2 extends Fragment {
    /**
     * Static, so all instances share it. It holds the rest text from the last onCreateView that
     * assigned it.
     */
    public static String durationText;

    /**
     * Whole-second rest length parsed from durationText. Both countdowns also divide by it to turn
     * the time left into a bar percentage.
     */
    private int durationSeconds;

    /**
     * One speaker, created and initialised in onCreateView, which every listener and countdown
     * speaks through.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * Set by pause, info, back, forward and onPause, and cleared only by continuar. While it is
     * true, each tick cancels and onFinish returns without navigating.
     */
    private boolean paused = false;
    /**
     * Set only by back and forward, and always together with paused, so it never stops a countdown
     * that paused alone would not stop.
     */
    private boolean skipped = false;
    private TextView timerText;
    private GifImageView gifView;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, read for the "voz" and "pito" switches. This is a different file
     * from "Workout", which holds the routine flags.
     */
    private SharedPreferences prefs;

    /**
     * Last millisUntilFinished seen by a running countdown. The continuar button resumes from this
     * value.
     */
    private long remainingMillis = 0;

    /**
     * Filled from the selected routine in onCreateView. title is spoken on finish and forward,
     * prevTitle on back.
     */
    String prevTitle, title,description, gifUrl, videoUrl;
    /**
     * The countdown currently driving the screen. continuar cancels it before replacing it with
     * one that resumes.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,
                container, false);
        // Mode 0 is MODE_PRIVATE. Only act01 defaults to true, so with no stored flags the first
        // routine is used.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", 0);
        // Each flag sits in a one-element array, and the branch below only reads them.
        final boolean[] act01 = {settings.getBoolean("act01", true)};
        final boolean[] act02 = {settings.getBoolean("act02", false)};
        final boolean[] act03 = {settings.getBoolean("act03", false)};
        final boolean[] act04 = {settings.getBoolean("act04", false)};
        final boolean[] act05 = {settings.getBoolean("act05", false)};
        final boolean[] act06 = {settings.getBoolean("act06", false)};
        final boolean[] act07 = {settings.getBoolean("act07", false)};
        // Holds the chosen routine's rest text only long enough to copy it into the static
        // durationText.
        String durationAlt;

        // The first true flag wins, checked from act01 to act07, and later flags are ignored. If
        // none is true, the fields stay null and durationText keeps the value an earlier instance
        // left.
        if (act01[0]) {
            // Entry 12's title is kept only for the back announcement. The other four fields
            // describe entry 13.
            prevTitle = M7_1Act.exercise12Title;
            title = M7_1Act.exercise13Title;
            description = M7_1Act.exercise13Desc;
            gifUrl = M7_1Act.exercise13Gif;
            videoUrl = M7_1Act.exercise13Video;
            durationAlt = M7_1Act.restSeconds;
            durationText = durationAlt;

        } else if (act02[0]) {
            prevTitle = M7_2Act.title12;
            title = M7_2Act.title13;
            description = M7_2Act.desc13;
            gifUrl = M7_2Act.gifUrl13;
            videoUrl = M7_2Act.videoUrl13;
            durationAlt = M7_2Act.restSecs;
            durationText = durationAlt;

        } else if (act03[0]) {
            prevTitle = M7_3Act.title12;
            title = M7_3Act.title13;
            description = M7_3Act.desc13;
            gifUrl = M7_3Act.gif13;
            videoUrl = M7_3Act.video13;
            durationAlt = M7_3Act.restSeconds;
            durationText = durationAlt;

        } else if (act04[0]) {
            prevTitle = M7_4Act.exercise12Title;
            title = M7_4Act.exercise13Title;
            description = M7_4Act.exercise13Description;
            gifUrl = M7_4Act.exercise13Gif;
            videoUrl = M7_4Act.exercise13Video;
            durationAlt = M7_4Act.restSeconds;
            durationText = durationAlt;

        } else if (act05[0]) {
            prevTitle = M7_5Act.title12;
            title = M7_5Act.title13;
            description = M7_5Act.desc13;
            gifUrl = M7_5Act.gif13;
            videoUrl = M7_5Act.video13;
            durationAlt = M7_5Act.restSecs;
            durationText = durationAlt;

        } else if (act06[0]) {
            prevTitle = M7_6Act.exerciseTitle12;
            title = M7_6Act.exerciseTitle13;
            description = M7_6Act.exerciseDesc13;
            gifUrl = M7_6Act.exerciseGif13;
            videoUrl = M7_6Act.exerciseVideo13;
            durationAlt = M7_6Act.restSeconds;
            durationText = durationAlt;

        } else if (act07[0]) {
            prevTitle = M7_7Act.exercise12Title;
            title = M7_7Act.exercise13Title;
            description = M7_7Act.exercise13Desc;
            gifUrl = M7_7Act.exercise13Gif;
            videoUrl = M7_7Act.exercise13Video;
            // This routine keeps its rest value in timeRest rather than restSeconds.
            durationAlt = M7_7Act.timeRest;
            durationText = durationAlt;
        }

        // Views are looked up after the branch, so title and gifUrl already hold the chosen
        // values, or null when no flag matched.
        TextView titleText = ((TextView) rootView.findViewById(R.id.titulo));
        titleText.setText(title);
        gifView =  rootView.findViewById(R.id.gifImageView);
        // Glide ties the request to this fragment's lifecycle and fills the GifImageView
        // asynchronously.
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView ejer13 = ((ImageView) rootView.findViewById(R.id.ejer13));

        ejer13.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints every opaque pixel of the icon in the dark red colour and keeps the icon's
        // shape.
        ejer13.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in pixels, not dp.
        ejer13.getLayoutParams().height = 100;

        // Copied into final locals so the anonymous listener can capture them.
        final String detailTitle = title;
        final String detailDesc = description;
        final String detailGif = gifUrl;
        final String detailVideo = videoUrl;

        LinearLayout linearInfo = ((LinearLayout) rootView.findViewById(R.id.info));
        linearInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown at its next tick while the detail screen is open. Only
                // continuar starts counting again.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                // The receiving activity looks these values up by key name, so renaming a key
                // hides its value there.
                i.putExtra("titulo", detailTitle);
                i.putExtra("desc", detailDesc);
                i.putExtra("gif", detailGif);
                i.putExtra("video", detailVideo);
                startActivity(i);
            }
        });

        TextView textPausa = ((TextView) rootView.findViewById(R.id.textPausa));
        // The heading comes from R.string.preparate, not from the routine data.
        textPausa.setText(R.string.preparate);

        // get preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if durationText is null or not a plain integer such as
        // "30". The product with 1000 below is computed in int, so the value must stay at or below
        // 2,147,483.
        durationSeconds = Integer.parseInt(durationText);

        // get progressbar and set rotation
        progressBar = ((ProgressBar) rootView.findViewById(R.id.progressBar));
        // Rotated 180 degrees so the bar drains from the opposite end as the rest runs out.
        progressBar.setRotation(180);

        // get textview to display timer
        timerText = rootView.findViewById(R.id.timer);

        // create voice speaker
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());

        // mills param
        long mills = durationSeconds * 1000;

        // Pause speaks sn_pause only when "voz" is on, but it sets the flag either way.
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The countdown cancels itself at its next tick, and
                // remainingMillis keeps the time left for continuar.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(getResources().getString(R.string.sn_pause));
                }
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting skipped as well stops the old countdown at its next tick, so it does not
                // later call replaceFragment from onFinish. Back announces prevTitle, the entry
                // named 12.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(prevTitle);
                }
                replaceFragment(new app.exercise13.ExerciseTimerAltFragment2());

            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward skips the rest and goes to the same timer that the finished countdown
                // opens.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(title);
                }
                replaceFragment(new ExerciseTimerFragment3());

            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // continuar does not check that a stop happened. Pressed mid-count, it cancels the
                // live countdown and restarts from remainingMillis, which is at most one 100 ms
                // tick old.
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(getResources().getString(R.string.sn_weiter));
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped = false;

                // Resumes from remainingMillis, the time left at the last tick before the stop.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The 100 ms interval matches the first countdown, so the digits and bar refresh
                // at the same rate after a resume.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (paused || skipped) {
                            cancel();
                        } else {
                            // get remaining seconds
                            remainingMillis = millisUntilFinished;
                            // Integer division truncates, so 2999 ms shows "2" and the final
                            // second shows "0".
                            long remainingSeconds = millisUntilFinished / 1000;
                            timerText.setText((String.valueOf(remainingSeconds)));
                            // Percentage of the rest still left. With 30 s and 15000 ms left,
                            // 15000 / 300 = 50, which fills half of a bar whose maximum is 100.
                            int progress = (int) (millisUntilFinished / (durationSeconds*10));
                            progressBar.setProgress(progress);
                        }

                    }

                    @Override
                    public void onFinish() {
                        // Re-checked because a stop that arrives after the last tick must still
                        // block the alert and navigation.
                        if (paused || skipped) return;

                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            voiceSpeaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment3());
                    }
                };
                countdown.start();
            }
        });

        // start count-down
        countdown = new TickCountdown(mills, 100) {
            // Pause, skip and the info screen act only through the flags read here, so a stop
            // takes effect at the next tick, not at once.
            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipped) {
                    // if paused, then stop counting
                    cancel();
                } else {
                    // get remaining seconds
                    remainingMillis = millisUntilFinished;
                    long remainingSeconds = millisUntilFinished / 1000;
                    timerText.setText((String.valueOf(remainingSeconds)));

                    // The divisor is durationSeconds*10, so the rest must be at least one second.
                    // With a 45 s rest and 9000 ms left, 9000 / 450 = 20.
                    int progress = (int) (millisUntilFinished / (durationSeconds*10));
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // play alert sound if enabled
                if (prefs.getBoolean("pito", true)) {
                    // The "pito" and "voz" preferences both default to true when unset.
                    AlertSound.playAlert(getContext());
                }

                // play voice after timer completes
                if (prefs.getBoolean("voz", true)) {
                    voiceSpeaker.speak(title);
                }

                // Cleared here because the last tick can come up to 100 ms before the end and
                // leave 1 on the bar. For example, 250 ms of a 25 s rest gives 250 / 250 = 1.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment3());
            }
        };
        // Started only after every listener is in place, so each flag a control sets is read by
        // this countdown's ticks.
        countdown.start();
        return rootView;
    }

    /**
     * Sets paused so a running countdown cancels itself at its next tick. remainingMillis keeps
     * the time left for continuar.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        // Only defers to Fragment and does not restart the countdown, so after onPause the screen
        // stays stopped until continuar.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Called by back, forward and both countdown ends. Each call opens a new FragmentTransaction
     * aimed at R.id.content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        // getParentFragmentManager throws IllegalStateException when the fragment is not attached,
        // so this must run while it is still in its activity.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit schedules the replacement instead of running it at once, so the caller's
        // remaining code still runs in this fragment.
        transaction.commit();
    }
}

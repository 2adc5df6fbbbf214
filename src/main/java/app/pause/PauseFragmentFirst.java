/*
 * Runs the rest countdown shown before the eighth exercise of a routine, then hands off to the
 * next exercise screen. onCreateView picks the routine from the first true flag among act01 to
 * act07 in the "Workout" preferences. It copies that routine's static exercise data and rest
 * length, builds the views and starts a TickCountdown. The pause, info, left and right controls
 * and onPause share the paused and skipped flags, which the running countdown checks on every tick
 * to cancel itself. remainingMillis keeps the last shown time so the resume control can start a
 * new countdown from it, and finishing or tapping left or right replaces this fragment through
 * navigateTo.
 */
package app.pause;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise4.ExerciseTimerAltFragment2;
import app.exercise4.ExerciseTimerFragment3;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

public class PauseFragmentFirst extends Fragment {
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Rest length parsed from durationText; onTick also uses it to scale the remaining time into
     * the progress value.
     */
    private int durationSeconds; // en segundos

    /**
     * Set by the pause, info, left and right taps and by onPause; a countdown that sees it on its
     * next tick cancels itself, and onFinish does nothing while it is set. Only the resume tap
     * clears it.
     */
    private boolean paused = false;
    /**
     * Milliseconds left as of the last tick that ran while not paused or skipped; the resume tap
     * starts its new countdown from here, and it stays 0 until the first such tick.
     */
    private long remainingMillis = 0;
    /**
     * Set once left or right has already navigated away, so a countdown still pending neither
     * updates the views nor navigates a second time.
     */
    private boolean skipped = false;

    String title, description, gifUrl, videoUrl, prevTitle;
    /**
     * Static, so one value is shared by every instance of this class; when no routine flag is
     * true, onCreateView leaves it as an earlier instance set it.
     */
    public static String durationText;
    /**
     * The countdown currently driving the views; the resume tap cancels it before replacing it, so
     * two never update the display at once.
     */
    private TickCountdown countdown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Routine flags are read each time the view is created. act01 defaults to true, so with
        // nothing stored routine 1 is chosen.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // Only the first true flag counts, e.g. act02 and act05 both true selects M5_2Act. Each
        // branch loads the eighth exercise as the one coming next and the seventh title as
        // prevTitle for the left control; with no flag true the fields keep their earlier values.
        if (act01[0]) {
            title = M5_1Act.exerciseTitle8;
            description = M5_1Act.exerciseDesc8;
            gifUrl = M5_1Act.exerciseGifUrl8;
            videoUrl = M5_1Act.exerciseVideoUrl8;
            durationText = M5_1Act.restSeconds;
            prevTitle = M5_1Act.exerciseTitle7;

        } else if (act02[0]) {
            title = M5_2Act.exercise08Title;
            description = M5_2Act.exercise08Desc;
            gifUrl = M5_2Act.exercise08Gif;
            videoUrl = M5_2Act.exercise08Video;
            durationText = M5_2Act.restSeconds;
            prevTitle = M5_2Act.exercise07Title;
        } else if (act03[0]) {
            title = M5_3Act.exerciseTitle8;
            description = M5_3Act.exerciseDesc8;
            gifUrl = M5_3Act.exerciseGif8;
            videoUrl = M5_3Act.exerciseVideo8;
            durationText = M5_3Act.restSeconds;
            prevTitle = M5_3Act.exerciseTitle7;
        } else if (act04[0]) {
            title = M5_4Act.exerciseTitle8;
            description = M5_4Act.exerciseDesc8;
            gifUrl = M5_4Act.exerciseGif8;
            videoUrl = M5_4Act.exerciseVideo8;
            durationText = M5_4Act.restSecs;
            prevTitle = M5_4Act.exerciseTitle7;
        } else if (act05[0]) {
            title = M5_5Act.exerciseTitle8;
            description = M5_5Act.exerciseDesc8;
            gifUrl = M5_5Act.exerciseGif8;
            videoUrl = M5_5Act.exerciseVideo8;
            durationText = M5_5Act.restSecs;
            prevTitle = M5_5Act.exerciseTitle7;
        } else if (act06[0]) {
            title = M5_6Act.exercise08Title;
            description = M5_6Act.exercise08Desc;
            gifUrl = M5_6Act.exercise08Gif;
            videoUrl = M5_6Act.exercise08Video;
            durationText = M5_6Act.restSeconds;
            prevTitle = M5_6Act.exercise07Title;
        } else if (act07[0]) {
            title = M5_7Act.title8;
            description = M5_7Act.desc8;
            gifUrl = M5_7Act.gif8;
            videoUrl = M5_7Act.video8;
            durationText = M5_7Act.timeRestRes;
            prevTitle = M5_7Act.title7;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        LinearLayout layout = view.findViewById(R.id.info);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the routine's gif into the view asynchronously, so the view can still be
        // empty for a moment after it is returned.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView infoImage = view.findViewById(R.id.ejer8);
        infoImage.setImageResource(R.drawable.ic_ejercicios);
        infoImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams layoutParams = infoImage.getLayoutParams();
        // LayoutParams heights are raw pixels, not dp, so the icon's physical size varies with
        // screen density.
        layoutParams.height = 100;  // Establecer la altura deseada

        // Local copies fix the four values as chosen above for the info listener to send as
        // extras.
        String finalTitle1 = title;
        String finalDescription1 = description;
        String finalGifUrl1 = gifUrl;
        String finalVideoUrl1 = videoUrl;
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is shown; the rest continues only
                // when the user taps resume on return.
                paused = true;

                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalTitle1);
                i.putExtra("desc", finalDescription1);
                i.putExtra("gif", finalGifUrl1);
                i.putExtra("video", finalVideoUrl1);
                startActivity(i);
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Default preferences hold the voice ("voz") and beep ("pito") switches, each read as on
        // when absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException unless durationText is a plain integer such as
        // "30".
        durationSeconds = Integer.parseInt(durationText);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar drain the other way as the progress value falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Initialize TextToSpeech
        speaker = new TextToSpeaker();
        // The speaker is set up here, before any tap or finish handler can call speak.
        speaker.init(getContext());

        // Seconds become milliseconds in int arithmetic before widening to long, e.g. 30 s gives
        // 30000.
        long totalMillis = durationSeconds * 1000;

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing does not cancel directly; the countdown cancels itself on its next tick,
                // and remainingMillis keeps the time last shown.
                paused = true;
                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped keeps the pending countdown from beeping or navigating after this tap
                // has already left the screen.
                skipped = true;

                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = prevTitle;
                    speaker.speak(text);
                }

                // Left speaks the previous exercise's title and replaces this fragment with
                // ExerciseTimerFragment3.
                navigateTo(new ExerciseTimerFragment3());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Right ends the rest early; it speaks the upcoming title and opens the same
                // fragment that a finished countdown opens.
                skipped = true;

                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = title;
                    speaker.speak(text);
                }

                navigateTo(new ExerciseTimerAltFragment2());
            }
        });

        ImageView resume = view.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                skipped = false;

                // Holds 0 if no tick has run while not paused or skipped, e.g. when pause is
                // tapped before the first tick.
                long remaining = remainingMillis;
                // Fresh countdown from the saved time.
                if (countdown != null) {
                    // Cancelling covers a resume tap made while the old countdown still runs, so
                    // tapping resume without pausing restarts from the last saved time.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            this.cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the remaining share on a 0 to 100 scale: with
                            // durationSeconds 30 and 15000 ms left, 15000 / 300 gives 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that reaches its end after a pause or skip must not beep,
                        // speak or navigate.
                        if (paused || skipped) return;
                        boolean soundEnabled = prefs.getBoolean("pito", true);
                        if (soundEnabled) {
                            AlertSound.playAlert(getContext()); // Play sound if enabled
                        }
                        boolean voiceEnabled = prefs.getBoolean("voz", true);
                        if (voiceEnabled) {
                            String text = title; // Text to be spoken
                            speaker.speak(text);
                        }
                        // The bar is zeroed explicitly, since the last tick can leave it just
                        // above 0.
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseTimerAltFragment2());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the full rest length and starts as soon as the view is built.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once paused or skipped, the next tick cancels this countdown and leaves the
                // display frozen at its last value.
                if (paused || skipped) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Long division truncates, so the bar moves in whole steps, e.g. 14950 ms of a
                    // 30 s rest gives 14950 / 300 = 49.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // With paused also set from onPause, this guard keeps the end of the countdown
                // from committing a fragment transaction while this fragment is not resumed.
                if (paused || skipped) return;
                boolean soundEnabled = prefs.getBoolean("pito", true);
                if (soundEnabled) {
                    AlertSound.playAlert(getContext()); // Play sound if enabled
                }

                // The upcoming exercise's title is announced as the rest ends.
                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = title; // Text to be spoken
                    speaker.speak(text);
                }

                progressBar.setProgress(0);
                // Finishing opens ExerciseTimerAltFragment2, the same target as the right control.
                navigateTo(new ExerciseTimerAltFragment2());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Leaving the foreground pauses the rest; it does not restart on return until resume is
        // tapped.
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        // Only defers to the base class; the countdown is neither started nor stopped here.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only defers to the base class; the paused flag set in onPause already stops the
        // countdown.
        super.onStop();
    }

    /**
     * Replaces whatever R.id.content_main holds in the parent fragment manager, which removes this
     * fragment when called from its own handlers. commit() schedules the change rather than
     * applying it at once, and throws IllegalStateException if called after the host's state was
     * saved.
     */
    public void navigateTo(Fragment nextFragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, nextFragment);
        fragmentTransaction.commit();
    }

}

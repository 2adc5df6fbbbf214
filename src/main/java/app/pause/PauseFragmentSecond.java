/*
 * Runs the rest countdown shown before the ninth exercise of a routine, then moves on to the next
 * exercise screen. onCreateView takes the first true flag among act01 to act07 in the "Workout"
 * preferences, copies that routine's ninth-exercise data, eighth title and rest length from static
 * fields, wires the controls and starts a TickCountdown. The controls and onPause set the shared
 * paused and skipped flags, and the countdown cancels itself on the next tick that sees either.
 * remainingMillis records the last displayed time so resume can start a replacement countdown, and
 * navigateTo swaps this fragment out when the rest ends or the user skips.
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

import app.exercise4.ExerciseFragment;
import app.exercise4.ExerciseTimerAltFragment2;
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

public class PauseFragmentSecond extends Fragment {
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Rest length parsed from durationText; it also sets the scale of the progress value computed
     * in each tick.
     */
    private int durationSeconds; // en segundos

    /**
     * Raised by pause, info, left, right and onPause; a running countdown cancels itself on the
     * next tick that sees it, and onFinish returns early. Only resume lowers it again.
     */
    private boolean paused = false;
    /**
     * Time left as of the most recent tick that ran while not paused or skipped; resume starts its
     * new countdown from this, and it is 0 before any such tick.
     */
    private long remainingMillis = 0;
    /**
     * Marks that left or right already navigated, so a countdown still pending neither touches the
     * views nor navigates again.
     */
    private boolean skipped = false;

    String description, gifUrl, videoUrl, title, prevTitle;
    /**
     * Static, so all instances of this class share one value; if no routine flag is true,
     * onCreateView leaves it as an earlier instance set it.
     */
    public static String durationText;
    /**
     * The countdown now driving the display; resume cancels it before replacing it so only one
     * updates the views.
     */
    private TickCountdown countdown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Flags are read at each view creation; act01 defaults to true, so routine 1 is used when
        // nothing is stored.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // The first true flag wins, e.g. act03 and act07 both true selects M5_3Act. Each branch
        // takes the ninth exercise as upcoming and the eighth title as prevTitle; with no flag
        // true the fields keep earlier values.
        if (act01[0]) {
            prevTitle = M5_1Act.exerciseTitle8;
            title = M5_1Act.exerciseTitle9;
            description = M5_1Act.exerciseDesc9;
            gifUrl = M5_1Act.exerciseGifUrl9;
            videoUrl = M5_1Act.exerciseVideoUrl9;
            durationText = M5_1Act.restSeconds;
        } else if (act02[0]) {
            prevTitle = M5_2Act.exercise08Title;
            title = M5_2Act.exercise09Title;
            description = M5_2Act.exercise09Desc;
            gifUrl = M5_2Act.exercise09Gif;
            videoUrl = M5_2Act.exercise09Video;
            durationText = M5_2Act.restSeconds;
        } else if (act03[0]) {
            prevTitle = M5_3Act.exerciseTitle8;
            title = M5_3Act.exerciseTitle9;
            description = M5_3Act.exerciseDesc9;
            gifUrl = M5_3Act.exerciseGif9;
            videoUrl = M5_3Act.exerciseVideo9;
            durationText = M5_3Act.restSeconds;
        } else if (act04[0]) {
            prevTitle = M5_4Act.exerciseTitle8;
            title = M5_4Act.exerciseTitle9;
            description = M5_4Act.exerciseDesc9;
            gifUrl = M5_4Act.exerciseGif9;
            videoUrl = M5_4Act.exerciseVideo9;
            durationText = M5_4Act.restSecs;
        } else if (act05[0]) {
            prevTitle = M5_5Act.exerciseTitle8;
            title = M5_5Act.exerciseTitle9;
            description = M5_5Act.exerciseDesc9;
            gifUrl = M5_5Act.exerciseGif9;
            videoUrl = M5_5Act.exerciseVideo9;
            durationText = M5_5Act.restSecs;
        } else if (act06[0]) {
            prevTitle = M5_6Act.exercise08Title;
            title = M5_6Act.exercise09Title;
            description = M5_6Act.exercise09Desc;
            gifUrl = M5_6Act.exercise09Gif;
            videoUrl = M5_6Act.exercise09Video;
            durationText = M5_6Act.restSeconds;
        } else if (act07[0]) {
            prevTitle = M5_7Act.title8;
            title = M5_7Act.title9;
            description = M5_7Act.desc9;
            gifUrl = M5_7Act.gif9;
            videoUrl = M5_7Act.video9;
            durationText = M5_7Act.timeRestRes;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        LinearLayout layout = view.findViewById(R.id.info);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the gif asynchronously, so the image may appear a moment after the view is
        // returned.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView infoImage = view.findViewById(R.id.ejer9);
        infoImage.setImageResource(R.drawable.ic_ejercicios);
        infoImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams layoutParams = infoImage.getLayoutParams();
        // This height is in raw pixels rather than dp, so its physical size depends on screen
        // density.
        layoutParams.height = 100;  // Establecer la altura deseada

        // Copies freeze the four chosen values for the info listener, which sends them as extras.
        String finalTitle1 = title;
        String finalDescription1 = description;
        String finalGifUrl1 = gifUrl;
        String finalVideoUrl1 = videoUrl;
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the rest while the detail screen is open; it continues only when resume is
                // tapped on return.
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

        // The default preferences store the voice ("voz") and beep ("pito") switches, each treated
        // as on when missing.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException unless durationText holds a plain integer like
        // "45".
        durationSeconds = Integer.parseInt(durationText);
        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation flips the bar so it empties in the opposite direction as
        // progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Initialize TextToSpeech
        speaker = new TextToSpeaker();
        // Initialization happens here so that every later speak call has a ready speaker.
        speaker.init(getContext());

        // Converts with int multiplication, then widens to long, e.g. 45 s becomes 45000 ms.
        long totalMillis = durationSeconds * 1000;

        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is not cancelled here; it stops on its next tick, leaving
                // remainingMillis at the time last shown.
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
                // skipped stops the pending countdown from beeping or navigating once this tap has
                // moved on.
                skipped = true;

                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = prevTitle;
                    speaker.speak(text);
                }

                // Left speaks the eighth exercise's title and replaces this fragment with
                // ExerciseTimerAltFragment2.
                navigateTo(new ExerciseTimerAltFragment2());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right cuts the rest short, announces the upcoming title and opens the same
                // fragment the countdown's end opens.
                paused = true;
                skipped = true;

                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = title;
                    speaker.speak(text);
                }

                navigateTo(new ExerciseFragment());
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

                // Clearing both flags first matters: otherwise the new countdown's first tick
                // would cancel it immediately.
                paused = false;
                skipped = false;

                // Equals 0 when no tick ran while not paused or skipped, such as a pause tapped
                // before the first tick.
                long remaining = remainingMillis;
                // New countdown from the saved remaining time.
                if (countdown != null) {
                    // This also handles resume tapped while the old countdown is still going,
                    // which then restarts from the saved time.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            this.cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share scaled to 0 to 100: with durationSeconds 45 and
                            // 22500 ms left, 22500 / 450 gives 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A paused or skipped countdown that still reaches its end must not beep,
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
                        // Set to 0 explicitly because the final tick can leave the bar slightly
                        // above empty.
                        progressBar.setProgress(0);
                        navigateTo(new ExerciseFragment());
                    }
                };
                countdown.start();
            }
        });

        // The initial countdown spans the whole rest and begins as soon as the view is built.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // After a pause or skip, the next tick cancels the countdown and the display stays
                // at its last value.
                if (paused || skipped) {
                    this.cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Truncating division gives whole steps, e.g. 44990 ms of a 45 s rest gives
                    // 44990 / 450 = 99.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Because onPause sets paused, this guard also keeps the end of the countdown from
                // committing a transaction while the fragment is not resumed.
                if (paused || skipped) return;
                boolean soundEnabled = prefs.getBoolean("pito", true);
                if (soundEnabled) {
                    AlertSound.playAlert(getContext()); // Play sound if enabled
                }

                // The upcoming exercise's title is spoken as the rest ends.
                boolean voiceEnabled = prefs.getBoolean("voz", true);
                if (voiceEnabled) {
                    String text = title; // Text to be spoken
                    speaker.speak(text);
                }

                progressBar.setProgress(0);
                // The end of the rest opens ExerciseFragment, the same destination as the right
                // control.
                navigateTo(new ExerciseFragment());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Going to the background pauses the rest, and it stays paused on return until resume is
        // tapped.
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        // Just calls the base class; no countdown handling happens here.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Just calls the base class; stopping relies on the paused flag set in onPause.
        super.onStop();
    }

    /**
     * Swaps the content of R.id.content_main in the parent fragment manager, removing this
     * fragment when its own handlers call it. commit() applies the change later, not at once, and
     * throws IllegalStateException once the host's state has been saved.
     */
    public void navigateTo(Fragment nextFragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, nextFragment);
        fragmentTransaction.commit();
    }

}

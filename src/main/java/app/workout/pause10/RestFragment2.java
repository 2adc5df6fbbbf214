/*
 * Runs a rest countdown between two exercises of the routine selected in the "Workout"
 * preferences, taking the next exercise's title, media and the rest length from one of the M3_1Act
 * to M3_7Act classes. onCreateView fills the pause layout, wires the buttons and starts a
 * TickCountdown that updates timerText, progressBar and remainingTime every 100 ms. The paused and
 * endScreen fields are the only link between the buttons, onPause and the countdown: the callers
 * set them, and the countdown cancels itself on its next tick. The continue button clears both
 * flags and replaces the countdown with one that starts from remainingTime. All navigation runs
 * through loadFragment into content_main.
 */
package app.workout.pause10;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;
import app.exercise21.ExerciseTimerAltFragment;
import app.exercise21.ExerciseTimerFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown between two exercises of the active routine. It counts down restSeconds and
 * then loads ExerciseTimerAltFragment. Its buttons pause, resume, open details or jump to another
 * screen.
 */
public class RestFragment2 extends Fragment {
    /**
     * Updated on every active tick and set to 0 when a countdown finishes normally.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    /**
     * Full rest length in seconds, parsed once. The progress formula always divides by it,
     * including when a countdown resumes from a shorter remainingTime.
     */
    private int totalSeconds;
    /**
     * Built and initialised in onCreateView; every spoken prompt from the buttons and countdowns
     * uses this one instance.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Title of the exercise before the rest; only the previous button speaks it.
     */
    String exerciseTitle11;
    /**
     * Title of the exercise after the rest. It is shown in the layout, spoken by the next button
     * and on finish, and passed to the detail screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    private GifImageView gifImageView;
    /**
     * Static, so every instance shares it. If no routine flag is true, it keeps whatever value an
     * earlier instance set.
     */
    public static String restSeconds;
    /**
     * Set by the pause, details, previous and next buttons and by onPause; cleared only by the
     * continue button.
     */
    private boolean paused = false;
    /**
     * Set together with paused only when a button navigates away, so onFinish does not load a
     * second screen.
     */
    private boolean endScreen = false;
    /**
     * Last remaining time a tick recorded, in milliseconds. It starts at 0 and is the resume point
     * for the continue button.
     */
    private long remainingTime = 0;
    /**
     * Kept so the continue button can cancel the current countdown before starting a new one.
     */
    private TickCountdown countdown;

    /**
     * Everything the listeners and countdowns rely on (prefs, speechHelper, totalSeconds and the
     * views) is assigned here before the first countdown starts.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_clase_ejercicio_pause, viewGroup, false);

        // Routine flags are checked in order from act01 to act07, and the first true one wins.
        // act01 defaults to true, so the first routine is used when nothing is stored.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array and read only through index 0 below.
        final boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPref.getBoolean("act07", false)};

        // Take the exercise data from the routine that is currently active
        if (act01[0]) {
            exerciseTitle11 = M3_1Act.exerciseTitle11;
            title = M3_1Act.exerciseTitle12;
            description = M3_1Act.exerciseDesc12;
            gifUrl = M3_1Act.exerciseGif12;
            videoUrl = M3_1Act.exerciseVideo12;
            restSeconds = M3_1Act.restSeconds;
        }else if (act02[0]) {
            exerciseTitle11 = M3_2Act.exerciseTitle11;
            title = M3_2Act.exerciseTitle12;
            description = M3_2Act.exerciseDesc12;
            gifUrl = M3_2Act.exerciseGif12;
            videoUrl = M3_2Act.exerciseVideo12;
            restSeconds = M3_2Act.restSeconds;
        }else if (act03[0]) {
            exerciseTitle11 = M3_3Act.exerciseTitle12;
            title = M3_3Act.exerciseTitle13;
            description = M3_3Act.exerciseDesc10;
            gifUrl = M3_3Act.exerciseGif12;
            videoUrl = M3_3Act.exerciseVideo12;
            restSeconds = M3_3Act.restSeconds;
        }else if (act04[0]) {
            exerciseTitle11 = M3_4Act.exerciseTitle11;
            title = M3_4Act.exerciseTitle12;
            description = M3_4Act.exerciseDesc12;
            gifUrl = M3_4Act.exerciseGif12;
            videoUrl = M3_4Act.exerciseVideo12;
            restSeconds = M3_4Act.restSeconds;
        }else if (act05[0]) {
            exerciseTitle11 = M3_5Act.exerciseTitle11;
            title = M3_5Act.exerciseTitle12;
            description = M3_5Act.exerciseDesc12;
            gifUrl = M3_5Act.exerciseGif12;
            videoUrl = M3_5Act.exerciseVideo12;
            restSeconds = M3_5Act.timeRest;
        }else if (act06[0]) {
            exerciseTitle11 = M3_6Act.exercise11Title;
            title = M3_6Act.exercise12Title;
            description = M3_6Act.exercise12Desc;
            gifUrl = M3_6Act.exercise12Gif;
            videoUrl = M3_6Act.exercise12Video;
            restSeconds = M3_6Act.restSeconds;
        }else if (act07[0]) {
            exerciseTitle11 = M3_7Act.exerciseTitle11;
            title = M3_7Act.exerciseTitle12;
            description = M3_7Act.exerciseDesc12;
            gifUrl = M3_7Act.exerciseGif12;
            videoUrl = M3_7Act.exerciseVideo12;
            restSeconds = M3_7Act.timeRest;
        }

        TextView exerciseName = view.findViewById(R.id.titulo);
        // If no routine flag is true, title keeps its initial null.
        exerciseName.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl in the background and binds the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView exercice = view.findViewById(R.id.ejer12);
        exercice.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN draws color_rojo_dark only where the icon has pixels, tinting it without changing
        // its shape.
        exercice.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = exercice.getLayoutParams();
        // LayoutParams height is in pixels, not dp. It is set before the first layout pass, so no
        // requestLayout call is needed.
        params.height = 100;

        // Copies taken at view creation, so the details listener passes on the values chosen
        // above.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        LinearLayout detailsBtn = view.findViewById(R.id.info);
        detailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is open; only the continue button
                // starts it again.
                paused = true;
                // The detail screen receives the next exercise through the titulo, desc, gif and
                // video extras.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        TextView pausaText = view.findViewById(R.id.textPausa);
        pausaText.setText(R.string.preparate);

        // Settings store separate from the "Workout" file; only the "voz" and "pito" switches are
        // read from it.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException when restSeconds is null or not a whole
        // number, so the active routine must supply a plain digit string.
        totalSeconds = Integer.parseInt(restSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // A 180 degree rotation flips the bar, so it drains toward the opposite end as the rest
        // runs out.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The multiplication is done in int and only then widened: 30 seconds gives 30000 ms.
        long millisInFuture = totalSeconds * 1000;

        ImageView btnPause = view.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set here, so the continue button can resume from remainingTime.
                paused = true;
                // The prompt plays only when "voz" is true or was never saved.
                if (prefs.getBoolean("voz", true)) {
                    String speek = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(speek);
                }
            }
        });

        ImageView btnPrevious = view.findViewById(R.id.left);
        btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before navigating, so the running countdown cancels itself on
                // its next tick instead of loading a screen from onFinish after this one has been
                // replaced.
                paused = true;
                endScreen = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the title of the exercise before the rest, which matches the
                    // ExerciseTimerFragment it goes back to.
                    String speek = exerciseTitle11;
                    speechHelper.speak(speek);
                }

                Fragment frg = new ExerciseTimerFragment();
                loadFragment(frg);
            }
        });

        ImageView btnNext = view.findViewById(R.id.right);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the previous button: flags first, then the screen change.
                paused = true;
                endScreen = true;
                if (prefs.getBoolean("voz", true)) {
                    String speek = title;
                    speechHelper.speak(speek);
                }

                // Loads the same ExerciseTimerAltFragment that onFinish loads, but without waiting
                // for the rest to end.
                Fragment frg = new ExerciseTimerAltFragment();
                loadFragment(frg);
            }
        });

        ImageView btnContinuar = view.findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String speek = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(speek);
                }

                // The flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                endScreen = false;

                // Holds the last value a tick stored, which can be up to 100 ms old. Before any
                // tick it is still 0.
                long millisTimer2InFuture = remainingTime;

                // Cancels the earlier countdown so it does not keep updating the views alongside
                // the new one.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the stored time: with totalSeconds 30 and 12000 ms stored, the text
                // restarts at 12 and the bar at 12000 / 300 = 40.
                countdown = new TickCountdown(millisTimer2InFuture, 100) {
                    @Override
                    public void onFinish() {
                        // Leaves the screen as it is if the user paused or navigated before the
                        // time ran out.
                        if (paused || endScreen) return;
                        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                        if (prefs.getBoolean("voz", true)) {
                            String speek = title;
                            speechHelper.speak(speek);
                        }
                        progressBar.setProgress(0);
                        Fragment frg13 = new ExerciseTimerAltFragment();
                        loadFragment(frg13);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !endScreen) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // remaining time as a percentage of the rest period
                            int progres = (int) (millisUntilFinished / (totalSeconds * 10));
                            // Same 0–100 scale as the first countdown.
                            progressBar.setProgress(progres);
                            remainingTime = millisUntilFinished;
                        } else cancel();
                    }
                };
                countdown.start();
            }
        });

        // Ticks every 100 ms. Each tick checks the flags, and the timer cancels itself once paused
        // or endScreen is set, so stopping takes effect within one interval.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onFinish() {
                if (paused || endScreen) return;
                // Alert and speech are on when the "pito" and "voz" settings were never saved.
                if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                if (prefs.getBoolean("voz", true)) {
                    String speek = title;
                    speechHelper.speak(speek);
                }

                // Set explicitly, because the last tick can leave a value above zero.
                progressBar.setProgress(0);
                Fragment frg = new ExerciseTimerAltFragment();
                loadFragment(frg);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !endScreen) {
                    // Integer division truncates, so 2900 ms shows as 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // remaining time as a percentage of the rest period
                    int progres = (int) (millisUntilFinished / (totalSeconds * 10));
                    // Remaining time on a 0–100 scale: with totalSeconds 30, 15000 ms left gives
                    // 15000 / 300 = 50. totalSeconds must be above zero.
                    progressBar.setProgress(progres);
                    remainingTime = millisUntilFinished;
                }else cancel();
            }
        };
        // Starts as soon as the view is built, so the rest runs without any button press.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // Setting paused after the superclass call makes the countdown cancel on its next tick
        // while remainingTime keeps the time left.
        super.onPause();
        paused = true;
    }

    /**
     * onStart and onStop add nothing to the superclass. Returning to the screen does not restart
     * the countdown, which waits for the continue button.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces whatever is in content_main with the given fragment through the parent fragment
     * manager. commit schedules the change instead of running it at once.
     */
    public void loadFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException if this fragment is no longer
        // attached.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

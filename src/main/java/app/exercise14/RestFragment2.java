/*
 * Runs the rest period between the first and second exercise of whichever routine is flagged in
 * the "Workout" preferences, then moves on to the timed screen for the next exercise. onCreateView
 * reads the routine's titles, media and rest length from static fields, fills the views and starts
 * a countdown that ticks every 100 ms. The controls never touch a countdown directly. They only
 * set the interrupted and navigating flags, and each countdown checks those flags and its own
 * generation number on every tick and at finish. Continue starts a fresh countdown from
 * remainingMillis through startTimer, which raises timerGeneration so that any older countdown
 * stops itself.
 */
package app.exercise14;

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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import exercise.ui2.ExerciseFragment;
import exercise.ui2.TimedExerciseFragment2;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown after the first exercise of the selected routine. It counts down the rest time
 * and then opens TimedExerciseFragment2. The arrows skip back to ExerciseFragment or ahead to
 * TimedExerciseFragment2.
 */
public class RestFragment2 extends Fragment {

    /**
     * Static, so it is overwritten by every onCreateView. It must hold a decimal integer string,
     * because it is parsed with Integer.parseInt below.
     */
    public static String pauseSeconds;

    /**
     * Set from the chosen routine in onCreateView. previousExercise is spoken only by the left
     * arrow, the title is spoken on finish and by the right arrow, and the title, description and
     * both URLs are passed to the detail screen.
     */
    String previousExercise;
    String exerciseTitle;
    String exerciseDesc;
    String gifUrl;
    String videoUrl;

    /**
     * Set by the info panel, the pause button, both arrows and onPause, and cleared only by
     * continue.
     */
    private boolean interrupted = false;
    /**
     * Set only by the two arrows. A countdown that sees it true stops exactly as it does for
     * interrupted.
     */
    private boolean navigating = false; // Track if we are moving to another fragment
    /**
     * Created and initialised in onCreateView, so every new view gets its own instance.
     */
    private TextToSpeaker voice = null;
    /**
     * Default preferences holding the "voz" and "pito" switches, kept apart from the "Workout"
     * file that holds the routine flags.
     */
    private SharedPreferences prefs;

    /**
     * Assigned in onCreateView and updated from the callbacks of both countdowns.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Parsed once from pauseSeconds. Both countdowns divide by it to turn the remaining
     * milliseconds into a percentage of the whole rest.
     */
    private int totalSeconds;



    /**
     * Chooses the routine, fills the views, sets the listeners and starts the first countdown
     * before returning the view, so the rest begins as soon as the view is created.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // getActivity serves as the context here and must be non-null, or the next line fails.
        Context context = getActivity();
        SharedPreferences sharedPreferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so with no stored flags the first routine is used.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        // Each flag sits in a one-element array, and the arrays are only read in the chain below.
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};



        // The first true flag in this order wins. If every flag is false, nothing is assigned
        // here, and pauseSeconds keeps whatever an earlier screen stored.
        if (act01[0]) {
            // In every routine the previous exercise is the first one and the displayed one is the
            // second, matching this screen's place after exercise one.
            previousExercise = M1_1Act.title01;
            exerciseTitle = M1_1Act.title02;
            exerciseDesc = M1_1Act.desc02;
            gifUrl = M1_1Act.gif02;
            videoUrl = M1_1Act.video02;
            pauseSeconds = M1_1Act.restSeconds;
        } else if (act02[0]) {
            previousExercise = M1_2Act.exerciseName1;
            exerciseTitle = M1_2Act.exerciseName2;
            exerciseDesc = M1_2Act.exerciseDesc2;
            gifUrl = M1_2Act.exerciseGif2;
            videoUrl = M1_2Act.exerciseVideo2;
            pauseSeconds = M1_2Act.restSeconds;
        } else if (act03[0]) {
            previousExercise = M1_3Act.exerciseTitle1;
            exerciseTitle = M1_3Act.exerciseTitle2;
            exerciseDesc = M1_3Act.exerciseDesc2;
            gifUrl = M1_3Act.exerciseImage2;
            videoUrl = M1_3Act.exerciseVideo2;
            pauseSeconds = M1_3Act.valor02;
        } else if (act04[0]) {
            // Routines 4 and 7 expose differently named fields, and routines 2 and 4 keep their
            // rest time in timeRestSeconds.
            previousExercise = M1_4Act.Exercise01Title;
            exerciseTitle = M1_4Act.Exercise02Title;
            exerciseDesc = M1_4Act.Exercise02Description;
            gifUrl = M1_4Act.Exercise02GifUrl;
            videoUrl = M1_4Act.Exercise02VideoUrl;
            pauseSeconds = M1_4Act.timeRestSeconds;
        } else if (act05[0]) {
            previousExercise = M1_5Act.exerciseTitle1;
            exerciseTitle = M1_5Act.exerciseTitle2;
            exerciseDesc = M1_5Act.exerciseDesc2;
            gifUrl = M1_5Act.exerciseGif2;
            videoUrl = M1_5Act.exerciseVideo2;
            pauseSeconds = M1_5Act.restSeconds;
        }else if (act06[0]) {
            previousExercise = M1_6Act.title01;
            exerciseTitle = M1_6Act.title02;
            exerciseDesc = M1_6Act.desc02;
            gifUrl = M1_6Act.gif02Url;
            videoUrl = M1_6Act.video02;
            pauseSeconds = M1_6Act.restSecs;
        }else if (act07[0]) {
            previousExercise = M1_7Act.exercise1Title;
            exerciseTitle = M1_7Act.exercise2Title;
            exerciseDesc = M1_7Act.exercise2Description;
            gifUrl = M1_7Act.exercise2GifUrl;
            videoUrl = M1_7Act.exercise2VideoUrl;
            pauseSeconds = M1_7Act.restSeconds;
        }


        ((TextView) view.findViewById(R.id.titulo)).setText(exerciseTitle);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Marks the icon with id ejer2. RestFragment3 marks ejer3 the same way.
        ImageView icon = view.findViewById(R.id.ejer2);
        icon.setImageResource(R.drawable.ic_ejercicios);
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
        // The height is in pixels, not dp. It applies at the view's first layout.
        layoutParams.height = 100;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen stops the countdown, and nothing restarts it on
                // return; the user must press continue.
                interrupted = true;
                // The detail screen receives the upcoming exercise under the keys "titulo",
                // "desc", "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle);
                intent.putExtra("desc", exerciseDesc);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        });


        TextView text = view.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This throws NumberFormatException if pauseSeconds is null or not numeric.
        totalSeconds = Integer.parseInt(pauseSeconds);


        // Initialize ProgressBar and TextView
        progressBar = view.findViewById(R.id.progressBar);
        // Mirrors the bar so it empties from the other side as the remaining time falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        // The speaker must be initialised here, before any listener or callback below can call
        // speak.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // The multiplication is done in int and then widened, for example 30 s becomes 30000 ms.
        long pauseDuration = totalSeconds * 1000;  //milliseconds


        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing only sets the flag. The running countdown cancels itself on its next
                // tick, within 100 ms, and remainingMillis keeps the last saved value.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String utterText = getResources().getString(R.string.sn_pause);
                    voice.speak(utterText);
                }
            }
        });

        ImageView leftArrow = view.findViewById(R.id.left);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Both flags are set so the countdown stops before this fragment is replaced.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String utterText = previousExercise;
                    voice.speak(utterText);
                }
                // Going back returns to the first exercise.
                Fragment newFragment = new ExerciseFragment();
                // replaceFragment commits asynchronously, so a tick may still arrive before the
                // swap. The flags set above make that tick cancel instead of updating views or
                // navigating.
                replaceFragment(newFragment);
            }
        });

        // Skips the rest of the pause and opens the same screen as the countdown's onFinish.
        ImageView rightArrow = view.findViewById(R.id.right);
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String utterText = exerciseTitle;
                    voice.speak(utterText);
                }
                Fragment newFragment = new TimedExerciseFragment2();
                replaceFragment(newFragment);
            }
        });

        // Works whether or not a countdown is running. startTimer raises timerGeneration, so a
        // countdown that is still running fails its generation check on its next tick, and only
        // the new one continues.
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String utterText = getResources().getString(R.string.sn_weiter);
                    voice.speak(utterText);
                }
                // Both flags must be cleared before starting the new countdown. Otherwise it would
                // cancel itself on its first tick.
                interrupted = false; // Reset interrupted flag
                navigating = false;  // Reset navigating flag
                // remainingMillis is 0 if no tick has happened yet. Otherwise it holds the value
                // from the last tick, for example 12300 ms after a pause while 12 was shown.
                startTimer(remainingMillis);
            }
        });


        // Start the auto-advance countdown
        new TickCountdown(pauseDuration, 100L) {
            // Captured when this countdown is built, while timerGeneration is still 0. Any later
            // startTimer call makes this value stale.
            private final int generation = timerGeneration;

            @Override
            public void onTick(long millisUntilFinished) {
                // Pause, navigation and onPause only set flags, so every tick has to check them.
                if (interrupted||navigating||generation != timerGeneration) {
                    cancel(); // Stop the countdown if interrupted
                    return;
                }

                // Integer division floors the value, for example 2950 ms shows 2.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                timerText.setText(String.valueOf(secondsRemaining)); // Update text

                // Update ProgressBar (every 100ms)
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                // The progress is a percentage of the full rest, and it requires totalSeconds
                // above zero. For example, with 30 s and 15000 ms left, 15000 / 300 = 50.
                progressBar.setProgress(progress);
                // Saved on every tick so that continue can resume from here.
                remainingMillis = millisUntilFinished; // Save the remaining time
            }

            // The flags are checked again here because pause or navigation can happen after the
            // last tick but before finish.
            @Override
            public void onFinish() {
                if (interrupted||navigating||generation != timerGeneration) {
                    return;
                }
                // The "pito" and "voz" preferences both default to on when unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String utterText = exerciseTitle;
                    voice.speak(utterText);
                }
                // Empties the bar, since the last tick may have left it above zero.
                progressBar.setProgress(0);
                // Opens the same destination as the right arrow.
                Fragment newFragment = new TimedExerciseFragment2();
                replaceFragment(newFragment);
            }
        }.start();


        return view;
    }

    /**
     * Shared by the initial and resumed countdowns. It stays 0 until the first tick.
     */
    private long remainingMillis = 0L; // To hold remaining milliseconds on pause

    /**
     * Incremented whenever a new countdown starts, so that only the latest one keeps running.
     */
    private int timerGeneration = 0;

    /**
     * Resumed countdown.
     */
    private void startTimer(long millis) {
        // Incremented before the countdown is built, so the new countdown captures the new value
        // and every older one now fails its check.
        timerGeneration++;
        new TickCountdown(millis, 100L) {
            // This field initializer runs when the anonymous countdown is constructed, which is
            // after the increment above.
            private final int generation = timerGeneration;

            @Override
            public void onTick(long millisUntilFinished) {
                // Uses the same three checks as the first countdown, so pause, navigation and
                // onPause also stop a resumed countdown.
                if (interrupted||navigating||generation != timerGeneration) {
                    cancel(); // Stop if interrupted
                    return;
                }

                // For example, resuming 12300 ms of a 30 s rest shows 12 and sets the bar to 12300
                // / 300 = 41.
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                timerText.setText(String.valueOf(secondsRemaining));

                // Still divided by the full totalSeconds, so the bar continues from where it
                // stopped rather than refilling.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished; // Save for potential pause
            }

            @Override
            public void onFinish() {
                // The finish is ignored unless this is still the latest countdown and it has not
                // been interrupted.
                if (interrupted||navigating||generation != timerGeneration) {
                    return;
                }
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String utterText = exerciseTitle;
                    voice.speak(utterText);
                }
                progressBar.setProgress(0);
                // A resumed countdown advances to the same screen as the first one.
                Fragment newFragment = new TimedExerciseFragment2();
                replaceFragment(newFragment);
            }
        }.start();
    }


    /**
     * Runs when another activity, such as the detail screen, covers this one, or when the app
     * leaves the foreground. Either case freezes the rest at its last saved value.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Nothing in onStart restarts the countdown, so after returning the user must press
        // continue.
        interrupted = true; // Stop the countdown when the fragment is paused
    }

    /**
     * Only delegates to the superclass. No countdown is restarted here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Replaces whatever occupies content_main in the parent manager. commit() runs asynchronously
     * and throws IllegalStateException if called after the state has been saved.
     */
    public void replaceFragment(Fragment someFragment) {
        // The parent manager is the one holding this fragment, so the new fragment takes its place
        // in the same container.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

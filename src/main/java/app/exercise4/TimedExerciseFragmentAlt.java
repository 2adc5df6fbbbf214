/*
 * Shows a timed exercise using the tenth fields of the workout picked by the first true act flag,
 * and speaks the eleventh title when moving on. onCreateView reads the "Workout" preferences,
 * fills the title and GIF, and attaches the button listeners. It then parses the duration and
 * starts a TickCountdown whose ticks update the label, the bar and remainingMillis. The paused and
 * skipped flags link the ticks, buttons, onPause and advance: either flag ends the running
 * countdown at its next tick, and continue starts a new one from remainingMillis. An unpaused
 * finish or the right button leads to RestAltFragment, while the left button leads to
 * RestFragment.
 */
package app.exercise4;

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
import com.bumptech.glide.Glide;
import app.pause.RestFragment;
import app.pause.RestAltFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

/**
 * Same countdown screen as TimedExerciseFragment, but it reads the 10 and 11 fields of each
 * workout. On finish or the right button it goes to RestAltFragment.
 */
public class TimedExerciseFragmentAlt extends Fragment {


    private TextView timerText;
    private ProgressBar progressBar;

    private GifImageView gifView;

    /**
     * Seconds parsed from durationText. They set the first countdown's length and act as the 100 %
     * mark for the progress bar in both countdowns.
     */
    private int durationSeconds;

    /**
     * Default preferences, assigned before the first countdown starts. They are consulted for the
     * "pito" beep and "voz" speech switches, and both default to true.
     */
    private SharedPreferences prefs;

    /**
     * Static, so its value outlives this instance and is shared with the next one. If no act flag
     * is true, the parse uses whatever an earlier instance stored.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * The eleventh title of the chosen workout. The right button and advance append it to the
     * spoken pause string.
     */
    String exerciseName;

    private TextToSpeaker voiceCoach = null;

    /**
     * Set by pause, left, right, info and onPause, and cleared only by continue. A tick that sees
     * it set cancels its own countdown.
     */
    private boolean paused = false;
    /**
     * Set by left and right together with paused as they leave the screen, and cleared again by
     * continue.
     */
    private boolean skipped = false;

    /**
     * Written only by unpaused ticks, starting from 0. Continue uses it as the length of the new
     * countdown.
     */
    private long remainingMillis = 0;
    /**
     * Assigned near the end of onCreateView. Continue cancels the stored countdown and replaces it
     * with a new one started from remainingMillis.
     */
    private TickCountdown countdown;
    /**
     * Runs from onFinish. If paused or skipped is set it does nothing, so a finish after the left
     * or right button has navigated away causes no second replacement. Otherwise it clears the
     * bar, optionally beeps and speaks, then shows RestAltFragment.
     */
    private void advance() {
        if (paused || skipped) {
            return;
        }
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa);
            voiceCoach.speak(text + exerciseName);
        }
        replaceFragment(new RestAltFragment());
    }

    @Override
    public View onCreateView(

            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // With no stored values, act01 reads as true and the rest as false, so workout 1 is chosen
        // by default.
        SharedPreferences sharedPref = getActivity().
                getSharedPreferences(
                        "Workout", Context.MODE_PRIVATE);

        boolean[] act01 = {sharedPref.
                getBoolean("act01", true)};

        boolean[] act02 = {sharedPref.
                getBoolean("act02", false)};

        boolean[] act03 = {sharedPref.
                getBoolean("act03", false)};

        boolean[] act04 = {sharedPref.
                getBoolean("act04", false)};

        boolean[] act05 = {sharedPref.
                getBoolean("act05", false)};

        boolean[] act06 = {sharedPref.
                getBoolean("act06", false)};

        boolean[] act07 = {sharedPref.
                getBoolean("act07", false)};

        // Pick the exercise data of the active workout
        if (act01[0]) {
            title = M5_1Act.exerciseTitle10;
            description = M5_1Act.exerciseDesc10;
            gifUrl = M5_1Act.exerciseGifUrl10;
            videoUrl = M5_1Act.exerciseVideoUrl10;
            exerciseName = M5_1Act.exerciseTitle11;
            durationText = M5_1Act.exerciseSeconds;
        } else
        if (act02[0]) {
            // This branch runs only if act01 is false. The first true flag in the chain decides,
            // so act02 and act05 both set yields the workout-2 fields.
            title = M5_2Act.exercise10Title;
            description = M5_2Act.exercise10Desc;
            gifUrl = M5_2Act.exercise10Gif;
            videoUrl = M5_2Act.exercise10Video;
            exerciseName = M5_2Act.exercise11Title;
            durationText = M5_2Act.exerciseSeconds;
        } else
        if (act03[0]) {
            title = M5_3Act.exerciseTitle10;
            description = M5_3Act.exerciseDesc10;
            gifUrl = M5_3Act.exerciseGif10;
            videoUrl = M5_3Act.exerciseVideo10;
            exerciseName = M5_3Act.exerciseTitle11;
            durationText = M5_3Act.workSeconds;
        } else
        if (act04[0]) {
            title = M5_4Act.exerciseTitle10;
            description = M5_4Act.exerciseDesc10;
            gifUrl = M5_4Act.exerciseGif10;
            videoUrl = M5_4Act.exerciseVideo10;
            exerciseName = M5_4Act.exerciseTitle11;
            durationText = M5_4Act.exerciseSecs;
        } else
        if (act05[0]) {
            title = M5_5Act.exerciseTitle10;
            description = M5_5Act.exerciseDesc10;
            gifUrl = M5_5Act.exerciseGif10;
            videoUrl = M5_5Act.exerciseVideo10;
            exerciseName = M5_5Act.exerciseTitle11;
            durationText = M5_5Act.exerciseSecs;
        } else
        if (act06[0]) {
            title = M5_6Act.exercise10Title;
            description = M5_6Act.exercise10Desc;
            gifUrl = M5_6Act.exercise10Gif;
            videoUrl = M5_6Act.exercise10Video;
            exerciseName = M5_6Act.exercise11Title;
            durationText = M5_6Act.exerciseSeconds;
        } else
        if (act07[0]) {
            // When no flag is true, none of these blocks runs. The instance fields stay null, and
            // durationText keeps its previous static value.
            title = M5_7Act.title10;
            description = M5_7Act.desc10;
            gifUrl = M5_7Act.gif10;
            videoUrl = M5_7Act.video10;
            exerciseName = M5_7Act.title11;
            durationText = M5_7Act.timeExRes;
        }

        // Exercise title
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        // initializing views
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF URL into the GifImageView, bound to this fragment's lifecycle
        // through with(this).
        Glide.with(this).load(gifUrl).into(gifView);

        // Copies captured by the info listener so the detail intent gets the strings chosen above.
        String titleText = title;
        String descText = description;
        String gifText = gifUrl;
        String videoText = videoUrl;

        // Icon and height
        ImageView ejer10 = view.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_tool_8);
        // The height assigned through layout params is in pixels: 100 px here.
        ejer10.getLayoutParams().height = 100;

        // Open the exercise details
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The detail screen pauses the countdown, so it stops at the next tick and waits
                // for continue after the user returns.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }});

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // NumberFormatException is thrown if durationText is null or not an integer string. For
        // example, "40" parses to 40.
        durationSeconds = Integer.parseInt(durationText);
        // Resume the countdown from the remaining time
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View arg0) {
                                             // The flags must be cleared first, or the new
                                             // countdown's first tick would cancel it at once.
                                             paused = false;
                                             skipped = false;
                                             // Stops the stored countdown so only the new one
                                             // updates the views.
                                             countdown.cancel();
                                             // The new countdown covers only what was left. For
                                             // example, a pause at 8,300 ms of a 40 s exercise
                                             // restarts with 8,300 ms.
                                             countdown = new TickCountdown(remainingMillis, 100) {
                                                 @Override
                                                 public void onFinish() {
                                                     advance();
                                                 }

                                                 @Override
                                                 public void onTick(long millisUntilFinished) {
                                                     if (!paused && !skipped) {
                                                         timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                                         // The bar is measured against the full
                                                         // durationSeconds, so after continue it picks up at
                                                         // the level where it stopped.
                                                         progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));
                                                         remainingMillis = millisUntilFinished;
                                                     } else {
                                                         // Any flag set after this countdown started ends it
                                                         // here.
                                                         cancel();
                                                     }
                                                 }
                                             };
                                             countdown.start();
                                             if (prefs.getBoolean("voz", true)) {
                                                 String text = getResources().getString(R.string.sn_weiter);
                                                 voiceCoach.speak(text);
                                             }
                                         }
                                     }
        );

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View arg0) {
                                         if (prefs.getBoolean("voz", true)) {
                                             String text = getResources().getString(R.string.sn_pause);
                                             voiceCoach.speak(text);
                                         }
                                         // Pause sets only the flag. The running countdown cancels
                                         // on its next tick, and remainingMillis keeps the last
                                         // shown time.
                                         paused = true;
                                     }
                                 }
        );

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        // Leaves for RestFragment and announces title
                                        // rather than exerciseName. The flags are set first so the
                                        // countdown cancels instead of calling advance.
                                        paused = true;
                                        skipped = true;
                                        if (prefs.getBoolean("voz", true)) {
                                            String text = getResources().getString(R.string.pausa);
                                            voiceCoach.speak(text + title);
                                        }
                                        replaceFragment(new RestFragment());

                                    }
                                }
        );


        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View arg0) {
                                         // Setting both flags before navigating makes the running
                                         // countdown cancel itself and makes advance return early,
                                         // so RestAltFragment is added only once.
                                         paused = true;
                                         skipped = true;
                                         if (prefs.getBoolean("voz", true)) {
                                             String text = getResources().getString(R.string.pausa);
                                             voiceCoach.speak(text + exerciseName);
                                         }
                                         replaceFragment(new RestAltFragment());
                                     }
                                 }
        );


        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation draws the bar from the opposite side as its value drops from 100
        // toward 0.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);


        // Set up after the listeners are attached. Their speak calls happen only on clicks, which
        // come after this runs.
        voiceCoach = new TextToSpeaker();
        voiceCoach.init(getContext());

        // For example, 40 seconds becomes 40,000 ms for the first countdown.
        long durationMillis = durationSeconds * 1000;

        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Integer division truncates, so 39,999 ms left displays "39".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // For 40 s the divisor is 400, so 20,000 ms left sets 50 and 40,000 ms sets
                    // 100.
                    progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));
                    remainingMillis = millisUntilFinished;
                }
                else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                advance();
            }
        };
        countdown.start();

        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Going to the background only sets paused. The countdown ends at its next tick and
        // resumes only through continue, from remainingMillis.
        paused =true;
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
     * Replaces the content of content_main in the parent fragment manager and commits. The left
     * and right buttons and advance all leave this screen through it.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction
                transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs a countdown for one exercise, taking its title, description, GIF, video link, spoken name
 * and duration from the first true flag among act01 to act07 in the "Workout" preferences.
 * onCreateView fills the views, attaches the button listeners, parses the duration, and then
 * builds and starts a TickCountdown whose ticks update the seconds label, the progress bar and
 * remainingMillis. The paused and skipped flags are shared by the ticks, the buttons, onPause and
 * advance. Setting either flag ends the running countdown at its next tick, and continue builds a
 * fresh countdown from remainingMillis. An unpaused finish calls advance, which beeps and speaks
 * as configured and swaps in RestFragmentOne.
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
import app.pause.RestFragmentOne;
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
 * Countdown screen for one timed exercise. The exercise data comes from the first workout flag
 * that is set. When the countdown ends, or the right button is pressed, it moves on to
 * RestFragmentOne.
 */
public class TimedExerciseFragment extends Fragment {


    private TextView timerText;
    private ProgressBar progressBar;

    private GifImageView gifView;

    /**
     * Whole seconds parsed from durationText. It sets the length of the first countdown and is the
     * full-scale reference for the progress bar on every tick, including ticks after a resume.
     */
    private int durationSeconds;

    /**
     * Default shared preferences, assigned in onCreateView before any countdown starts. They are
     * read for the "pito" and "voz" switches, and both switches default to true when unset.
     */
    private SharedPreferences prefs;

    /**
     * Static, so it is shared by every instance and keeps its value after this fragment is gone.
     * If no act flag is set, the value stored by an earlier instance is the one that gets parsed.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken after the pause string when moving on. It comes from the second exercise fields of
     * the chosen workout, while title comes from the first.
     */
    String exerciseName;

    private TextToSpeaker voiceCoach = null;

    /**
     * Only resume cancels a countdown from outside. Each tick checks these flags and cancels itself
     * when either is set, so a pause only takes effect at the next tick.
     */
    private boolean paused = false;
    /**
     * Set together with paused only by the right button, just before it leaves the screen. Once
     * set, advance returns without acting if it is reached afterward.
     */
    private boolean skipped = false;

    /**
     * Last remaining time recorded by an unpaused tick. It starts at 0 and is the length handed to
     * the countdown that continue creates.
     */
    private long remainingMillis = 0;
    /**
     * Continue cancels whatever countdown is stored here before storing and starting its
     * replacement, so the old one cannot keep ticking next to the new one.
     */
    private TickCountdown countdown = null;
    /**
     * Called from onFinish of either countdown. It returns early when paused or skipped is set, so
     * a finish after the right button has already replaced the fragment does not replace it a
     * second time. Otherwise it zeroes the bar, beeps if "pito" is on, speaks the pause string
     * plus exerciseName if "voz" is on, and shows RestFragmentOne.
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
        replaceFragment(new RestFragmentOne());
    }

    @Override
    public View onCreateView(

            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The Workout file holds the act flags that select which workout's fields feed this
        // screen.
        SharedPreferences sharedPref = getActivity().
                getSharedPreferences(
                        "Workout", Context.MODE_PRIVATE);

        // act01 defaults to true and the others to false, so with no stored values the first
        // workout's data is used.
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
            title = M5_1Act.exerciseTitle1;
            description = M5_1Act.exerciseDesc1;
            gifUrl = M5_1Act.exerciseGifUrl1;
            videoUrl = M5_1Act.exerciseVideoUrl1;
            exerciseName = M5_1Act.exerciseTitle2;
            durationText = M5_1Act.exerciseSeconds;
        } else
        if (act02[0]) {
            // This branch is reached only when act01 is false. The chain stops at the first true
            // flag, so if act01 and act03 are both set, the workout-1 data wins.
            title = M5_2Act.exercise01Title;
            description = M5_2Act.exercise01Desc;
            gifUrl = M5_2Act.exercise01Gif;
            videoUrl = M5_2Act.exercise01Video;
            exerciseName = M5_2Act.exercise02Title;
            durationText = M5_2Act.exerciseSeconds;
        } else
        if (act03[0]) {
            title = M5_3Act.exerciseTitle1;
            description = M5_3Act.exerciseDesc1;
            gifUrl = M5_3Act.exerciseGif1;
            videoUrl = M5_3Act.exerciseVideo1;
            exerciseName = M5_3Act.exerciseTitle2;
            durationText = M5_3Act.workSeconds;
        } else
        if (act04[0]) {
            title = M5_4Act.exerciseTitle1;
            description = M5_4Act.exerciseDesc1;
            gifUrl = M5_4Act.exerciseGif1;
            videoUrl = M5_4Act.exerciseVideo1;
            exerciseName = M5_4Act.exerciseTitle2;
            durationText = M5_4Act.exerciseSecs;
        } else
        if (act05[0]) {
            title = M5_5Act.exerciseTitle1;
            description = M5_5Act.exerciseDesc1;
            gifUrl = M5_5Act.exerciseGif1;
            videoUrl = M5_5Act.exerciseVideo1;
            exerciseName = M5_5Act.exerciseTitle2;
            durationText = M5_5Act.exerciseSecs;
        } else
        if (act06[0]) {
            title = M5_6Act.exercise01Title;
            description = M5_6Act.exercise01Desc;
            gifUrl = M5_6Act.exercise01Gif;
            videoUrl = M5_6Act.exercise01Video;
            exerciseName = M5_6Act.exercise02Title;
            durationText = M5_6Act.exerciseSeconds;
        } else
        if (act07[0]) {
            // If none of the seven flags is true, no branch runs. title, description, gifUrl,
            // videoUrl and exerciseName then stay null for this new instance, while the static
            // durationText keeps its earlier value.
            title = M5_7Act.title1;
            description = M5_7Act.desc1;
            gifUrl = M5_7Act.gif1;
            videoUrl = M5_7Act.video1;
            exerciseName = M5_7Act.title2;
            durationText = M5_7Act.timeExRes;
        }

        // Exercise title
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        // initializing views
        gifView = view.findViewById(R.id.gifImageView);
        // with(this) ties the Glide load to this fragment's lifecycle, and the GIF URL is drawn
        // into the GifImageView.
        Glide.with(this).load(gifUrl).into(gifView);

        // Local copies captured by the info click listener, so the intent extras carry the values
        // read during this call.
        String titleText = title;
        String descText = description;
        String gifText = gifUrl;
        String videoText = videoUrl;

        // Icon and height
        ImageView ejer1 = view.findViewById(R.id.ejer1);
        ejer1.setImageResource(R.drawable.ic_tool_8);
        // Layout params heights are in pixels, so this sets 100 px on the params already attached
        // to the view.
        ejer1.getLayoutParams().height = 100;

        // Open the exercise details
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opening the detail screen sets paused, so the countdown cancels itself on its
                // next tick. On return the user must press continue to restart it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }});

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException when durationText is null or not a plain
        // integer. For example, "30" gives 30 and "30s" fails.
        durationSeconds = Integer.parseInt(durationText);
        // Resume the countdown from the remaining time
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View arg0) {
                                             // Both flags are cleared before the new countdown
                                             // starts, otherwise its first tick would see a flag
                                             // still set and cancel it straight away.
                                             paused = false;
                                             skipped = false;
                                             if (countdown != null) {
                                                 countdown.cancel();
                                             }
                                             // Restarts from remainingMillis rather than from
                                             // durationSeconds, so the total time stays the
                                             // original length. With 30 s and a pause at 12,400 ms
                                             // left, the new countdown covers 12,400 ms.
                                             countdown = new TickCountdown(remainingMillis, 100) {
                                                 @Override
                                                 public void onFinish() {
                                                     advance();
                                                 }

                                                 @Override
                                                 public void onTick(long millisUntilFinished) {
                                                     if (!paused && !skipped) {
                                                         timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                                         // The formula always divides by the full
                                                         // durationSeconds, so after a resume the bar
                                                         // continues from where it stopped instead of
                                                         // refilling.
                                                         progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));
                                                         remainingMillis = millisUntilFinished;
                                                     } else {
                                                         // A pause, skip or detail-screen visit made after
                                                         // this countdown started ends it here, and continue
                                                         // must build a new one.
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

        // Pause only sets the flag. The countdown stops on its next tick, and remainingMillis
        // keeps the last value shown for continue to use.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View arg0) {
                                         if (prefs.getBoolean("voz", true)) {
                                             String text = getResources().getString(R.string.sn_pause);
                                             voiceCoach.speak(text);
                                         }
                                         paused = true;
                                     }
                                 }
        );

        // In this class the left button acts like pause: it speaks sn_pause when "voz" is on and
        // sets paused without leaving the screen.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        if (prefs.getBoolean("voz", true)) {
                                            String text = getResources().getString(R.string.sn_pause);
                                            voiceCoach.speak(text);
                                        }
                                        paused = true;

                                    }
                                }
        );


        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View arg0) {
                                         // Both flags are set before the replacement, so the
                                         // running countdown cancels on its next tick and advance
                                         // does nothing if reached. This avoids a second
                                         // replacement.
                                         paused = true;
                                         skipped = true;
                                         if (prefs.getBoolean("voz", true)) {
                                             String text = getResources().getString(R.string.pausa);
                                             voiceCoach.speak(text + exerciseName);
                                         }
                                         replaceFragment(new RestFragmentOne());
                                     }
                                 }
        );


        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar is drawn from the opposite side while its value falls
        // from 100 toward 0.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);


        // Created after the click listeners are attached. Those listeners touch voiceCoach only
        // when clicked, and by then this assignment has run.
        voiceCoach = new TextToSpeaker();
        voiceCoach.init(getContext());

        // For example, 45 seconds gives 45,000 ms as the first countdown's length.
        long durationMillis = durationSeconds * 1000;

        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Integer division truncates, so 29,999 ms left shows "29".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The bar shows remaining time as a percentage of the full duration. For 30 s
                    // the divisor is 300, so 15,000 ms left gives 50 and 30,000 ms gives 100.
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
        // Leaving the foreground only sets paused. The countdown stops at its next tick and does
        // not restart by itself; the user resumes with the continue button.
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
     * Swaps the fragment in content_main through the parent fragment manager and commits. Both
     * advance and the right button use it to leave this screen.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction
                transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

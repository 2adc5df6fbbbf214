/*
 * Runs one timed exercise step of a workout screen. It picks which of eighteen workout classes to
 * read by the first set flag in the "Workout" preferences, shows that exercise's title and
 * animated image, and counts its duration down on a text view and a progress bar. The pause and
 * info controls only set the shared paused flag, and the running countdown cancels itself on its
 * next tick once paused or skipped is set. Continue builds a fresh countdown from remainingMillis,
 * the last value a tick recorded. When a countdown ends with neither flag set, onExerciseFinished
 * plays optional sound and speech and swaps in the rest fragment through replaceFragment.
 */
package app.workout5;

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

import app.exercise7.RestBeforeTenthFragment;
import app.exercise7.RestFragment11;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;

public class ExerciseFragment5 extends Fragment {
    /**
     * Filled from the selected workout class in onCreateView, then shown, sent to the details
     * screen and spoken by the back button.
     */
    String title,description,gifUrl,videoUrl;
    /**
     * Static, so it is shared by every instance and holds whatever value was last assigned by any
     * of them; it is parsed into durationSeconds once per view creation.
     */
    public static String duration;
    /**
     * Never shown on screen; it is only appended to the spoken messages on finish and on skip.
     */
    String instruction;
    private SharedPreferences preferences;
    /**
     * Total length in whole seconds. It sets the first countdown's length and is also the progress
     * divisor, so a resumed timer keeps the same scale as the first one.
     */
    private int durationSeconds;
    private TextToSpeaker speechHelper = null;

    /**
     * Set by the pause, info, back and skip controls and by onPause, and cleared only by the
     * continue control.
     */
    private boolean paused = false;
    /**
     * Set only by the back and skip controls; like paused, it makes the next tick cancel the timer
     * and makes onFinish do nothing.
     */
    private boolean skipped = false;
    /**
     * Last remaining time a tick reported while running. It stays 0 until the first tick, so
     * continue pressed before any tick starts a countdown of length 0.
     */
    private long remainingMillis = 0;
    private TextView timerText;
    private ProgressBar progressBar;


    private GifImageView gifView;
    /**
     * Current timer; continue cancels it before replacing it with a new one.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState)

    {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Mode 0 is a private store. act01 defaults to true, so when no flags are stored the first
        // workout class is chosen.
        SharedPreferences sharedPref4 = getActivity().getSharedPreferences("Workout", 0);
        final boolean[] act01 = {sharedPref4.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPref4.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPref4.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPref4.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPref4.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPref4.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPref4.getBoolean("act07", false)};
        final boolean[] act08 = {sharedPref4.getBoolean("act08", false)};
        final boolean[] act09 = {sharedPref4.getBoolean("act09", false)};
        final boolean[] act10 = {sharedPref4.getBoolean("act10", false)};
        final boolean[] act11 = {sharedPref4.getBoolean("act11", false)};
        final boolean[] act12 = {sharedPref4.getBoolean("act12", false)};
        final boolean[] act13 = {sharedPref4.getBoolean("act13", false)};
        final boolean[] act14 = {sharedPref4.getBoolean("act14", false)};
        final boolean[] act15 = {sharedPref4.getBoolean("act15", false)};
        final boolean[] act16 = {sharedPref4.getBoolean("act16", false)};
        final boolean[] act17 = {sharedPref4.getBoolean("act17", false)};
        final boolean[] act18 = {sharedPref4.getBoolean("act18", false)};
        // Checks run in order, so the lowest-numbered set flag wins; for example, with act03 and
        // act07 both true the fields come from Act03WN. If no flag is true, the instance fields
        // stay null and duration keeps its last static value.
        if(act01[0]) {
            title = Act01WN.exerciseTitle9;
            description = Act01WN.exerciseDesc18;
            gifUrl = Act01WN.exerciseGif9;
            videoUrl = Act01WN.exerciseVideo9;
            instruction = Act01WN.exerciseTitle10;
            duration = Act01WN.exerciseSeconds;
        }else   if(act02[0]) {
            title = Act02WN.exerciseTitle9;
            description = Act02WN.exerciseDesc9;
            gifUrl = Act02WN.exerciseGif9;
            videoUrl = Act02WN.exerciseVideo9;
            instruction = Act02WN.exerciseTitle10;
            duration = Act02WN.exerciseSecs;
        }else if(act03[0]) {
            title = Act03WN.title09;
            description = Act03WN.desc09;
            gifUrl = Act03WN.gifUrl09;
            videoUrl = Act03WN.videoUrl09;
            instruction = Act03WN.title10;
            duration = Act03WN.timeExercise;
        }else if(act04[0]) {
            title = Act04WN.exerciseTitle9;
            description = Act04WN.exerciseDesc9;
            gifUrl = Act04WN.exerciseGif9;
            videoUrl = Act04WN.exerciseVideo9;
            instruction = Act04WN.exerciseTitle10;
            duration = Act04WN.exerciseSecs;
        }else if(act05[0]) {
            title = Act05WN.exerciseTitle9;
            description = Act05WN.exerciseDesc9;
            gifUrl = Act05WN.exerciseGif9;
            videoUrl = Act05WN.exerciseVideo9;
            instruction = Act05WN.exerciseTitle10;
            duration = Act05WN.timeExercise;
        }else if(act06[0]) {
            title = Act06WN.exerciseTitle09;
            description = Act06WN.exerciseDesc09;
            gifUrl = Act06WN.exerciseGif09;
            videoUrl = Act06WN.exerciseVideo09;
            instruction = Act06WN.exerciseTitle10;
            duration = Act06WN.exerciseSeconds;
        }else if(act07[0]) {
            title = Act07WN.title09;
            description = Act07WN.desc09;
            gifUrl = Act07WN.gif09;
            videoUrl = Act07WN.video09;
            instruction = Act07WN.title10;
            duration = Act07WN.exerciseSecs;
        }else if(act08[0]) {
            title = Act08WN.titleText09;
            description = Act08WN.descText09;
            gifUrl = Act08WN.gifUrl09;
            videoUrl = Act08WN.videoUrl09;
            instruction = Act08WN.titleText10;
            duration = Act08WN.exerciseSecs;
        }else if(act09[0]) {
            title = Act09WN.title09;
            description = Act09WN.desc09;
            gifUrl = Act09WN.gifUrl09;
            videoUrl = Act09WN.videoUrl09;
            instruction = Act09WN.title10;
            duration = Act09WN.exerciseTime;
        }else if(act10[0]) {
            title = Act10WN.title09;
            description = Act10WN.desc09;
            gifUrl = Act10WN.gif09;
            videoUrl = Act10WN.video09;
            instruction = Act10WN.title10;
            duration = Act10WN.secsExercise;
        }else if(act11[0]) {
            title = Act11WN.exerciseTitle9;
            description = Act11WN.exerciseDesc9;
            gifUrl = Act11WN.exerciseGif9;
            videoUrl = Act11WN.exerciseVideo9;
            instruction = Act11WN.exerciseTitle10;
            duration = Act11WN.exerciseSecs;
        }else if(act12[0]) {
            title = Act12WN.exerciseTitle9;
            description = Act12WN.exerciseDesc9;
            gifUrl = Act12WN.exerciseGif9;
            videoUrl = Act12WN.exerciseVideo9;
            instruction = Act12WN.exerciseTitle10;
            duration = Act12WN.exerciseSeconds;
        }else if(act13[0]) {
            title = Act13WN.exercise9Title;
            description = Act13WN.exercise9Desc;
            gifUrl = Act13WN.exercise9Gif;
            videoUrl = Act13WN.exercise9Video;
            instruction = Act13WN.exercise10Title;
            duration = Act13WN.exerciseSecondsText;
        }else if(act14[0]) {
            title = Act14WN.title09;
            description = Act14WN.desc09;
            gifUrl = Act14WN.gifUrl09;
            videoUrl = Act14WN.video09;
            instruction = Act14WN.title10;
            duration = Act14WN.exerciseSecs;
        }else if(act15[0]) {
            title = Act15WN.exercise9Title;
            description = Act15WN.exercise9Desc;
            gifUrl = Act15WN.exercise9Gif;
            videoUrl = Act15WN.exercise9Video;
            instruction = Act15WN.exercise10Title;
            duration = Act15WN.exerciseSeconds;
        }else if(act16[0]) {
            title = Act16WN.exerciseTitle9;
            description = Act16WN.exerciseDesc9;
            gifUrl = Act16WN.gifUrl09;
            videoUrl = Act16WN.videoUrl09;
            instruction = Act16WN.exerciseTitle10;
            duration = Act16WN.exerciseSeconds;
        }else if(act17[0]) {
            title = Act17WN.title09;
            description = Act17WN.desc09;
            gifUrl = Act17WN.gif09;
            videoUrl = Act17WN.video09;
            instruction = Act17WN.title10;
            duration = Act17WN.timeExercise;
        }else if(act18[0]) {
            title = Act18WN.exercise9Title;
            description = Act18WN.checkBox06;
            gifUrl = Act18WN.exercise9Gif;
            videoUrl = Act18WN.exercise9Video;
            instruction = Act18WN.exercise10Title;
            duration = Act18WN.exerciseSeconds;
        }


        TextView exerciseTitleTextView = view.findViewById(R.id.titulo);
        exerciseTitleTextView.setText(title);

        // Found before the Glide call below, which needs the target view.
        gifView = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);

        // Load the GIF image into the GifImageView
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);


        ImageView imageView = view.findViewById(R.id.ejer9);

        imageView.setImageResource(R.drawable.ic_tool_8);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Edits the existing params object in place; the value is in raw pixels, not
        // density-independent units.
        layoutParams.height = 100;

        LinearLayout infoLayout = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
             @Override
              public void onClick(View v) {
               // The running timer cancels on its next tick. Nothing clears paused when the user
               // comes back, so the countdown stays stopped until continue is pressed.
               paused = true;
              // Open the exercise details when infoLayout is clicked
             Intent intent = new Intent(getContext(), DetailActCls.class);
             // The details screen reads these four extras by these exact keys.
             intent.putExtra("titulo", title);
              intent.putExtra("desc", description);
             intent.putExtra("gif", gifUrl);
              intent.putExtra("video", videoUrl);
              startActivity(intent);
           }
        });


        // Retrieve the preferences
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // duration must be a plain decimal integer string; for example, "30" gives 30 seconds.
        durationSeconds = Integer.parseInt(duration);

        // Find the continuar ImageView
        ImageView continuarImageView = view.findViewById(R.id.continuar);
        continuarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset the paused and skipped flags
                paused = false;
                skipped = false;

                // Resume the countdown timer from the remaining time
                long durationMillis = remainingMillis;
                // Starts a new countdown from the remaining time, after cancelling the earlier
                // timer. Its tick and finish behaviour matches the initial timer below.
                if (countdown != null) {
                    countdown.cancel();
                }
                // A new timer is needed because the old one cancelled itself; ticks come every 100
                // ms.
                countdown = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Flags are checked on every tick, so a pause takes effect within about
                        // 100 ms.
                        if(!paused && !skipped) {
                            // Update the timer TextView with the remaining time
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Calculate the relative size of the progress bar
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            // Same scale as the first timer, because durationSeconds is unchanged
                            // by resuming.
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                        else
                        {
                            // Cancel the timer
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // A timer that reaches zero after a pause or skip must not start the rest
                        // screen a second time.
                        if(paused || skipped) return;
                        // The countdown timer has finished, start the next fragment
                        onExerciseFinished();
                    }
                };
                countdown.start();

                // Announce the resume by voice
                if (preferences.getBoolean("voz", true)) {

                    String voiceAssistantMessage = getResources().getString(R.string.sn_weiter);
                    // speechHelper is already set by then, because clicks can only happen after
                    // onCreateView has finished and returned the view.
                    speechHelper.speak(voiceAssistantMessage );
                }

            }
        });

        // Find the pause ImageView
        ImageView pauseImageView = view.findViewById(R.id.pausa);
        pauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Announce the pause by voice
                if(preferences.getBoolean("voz", true)) {

                    String voiceAssistantMessage = getResources().getString(R.string.sn_pause);
                    // Speaks first, then sets paused; the countdown stops on its next tick rather
                    // than at once.
                    speechHelper.speak(voiceAssistantMessage);
                }
                // Stop the countdown timer
                paused = true;
            }
        });

        // Leaves the exercise early. It speaks the title and opens RestFragment11 rather
        // than the usual pause screen.
        ImageView leftImageView = view.findViewById(R.id.left);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop the countdown timer
                paused = true;
                // Setting skipped as well makes a late onFinish return early, so only this handler
                // replaces the fragment.
                skipped = true;

                if (preferences.getBoolean("voz", true)) {

                    // Speak the pause message followed by the current title
                    String voiceAssistantMessage = getResources().getString(R.string.pausa);
                    // The message and the title are joined with no separator between them.
                    speechHelper.speak(voiceAssistantMessage + title);
                }

                Fragment fragment = new RestFragment11();
                // Replaces this fragment in the shared container, so its timer callbacks no longer
                // advance the flow.
                replaceFragment(fragment);
            }
        });

        // Skips ahead. It speaks the instruction and opens RestBeforeTenthFragment, the same as a
        // finished countdown but without the alert sound.
        ImageView rightImageView = view.findViewById(R.id.right);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop the countdown timer
                paused = true;
                // Both flags make the running timer cancel itself and keep onFinish from also
                // calling onExerciseFinished.
                skipped = true;

                if (preferences.getBoolean("voz", true)) {

                    // Speak the pause message followed by the instruction
                    String voiceAssistantMessage = getResources().getString(R.string.pausa);
                    // The message and the instruction are joined with no separator, exactly as in
                    // onExerciseFinished.
                    speechHelper.speak(voiceAssistantMessage + instruction);
                }
                Fragment fragment = new RestBeforeTenthFragment();
                replaceFragment(fragment);
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Progress falls as time runs out, so the 180-degree rotation mirrors the bar and makes it
        // drain from the opposite end.
        progressBar.setRotation(180);


        timerText = view.findViewById(R.id.timer);


        // Create the TextToSpeaker and initialise it for the current context
        speechHelper = new TextToSpeaker();
        // Created before the first countdown starts, so it is ready for every click handler and
        // for onExerciseFinished.
        speechHelper.init(getContext());


        // Calculate the total duration of the countdown timer in milliseconds
        long durationMillis = durationSeconds * 1000;

        // Start a countdown timer
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first timer runs for durationSeconds × 1000 ms, for example 30 s gives 30000
                // ms with a tick every 100 ms.
                if(!paused && !skipped) {
                    // Update the timer TextView with the remaining time
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Calculate the relative size of the progress bar
                    int progress = (int) (millisUntilFinished / (durationSeconds *10));
                    // Worked example: with durationSeconds 30 the divisor is 300, so 30000 ms left
                    // gives 100, 15000 ms gives 50 and under 300 ms gives 0.
                    progressBar.setProgress(progress);
                    // Stored only while running, so continue resumes from the last visible value.
                    remainingMillis = millisUntilFinished;
                }
                else
                {
                    // Cancel the timer
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against a timer that ends after a pause or skip was requested.
                if(paused || skipped) return;
                // The countdown timer has finished, start the next fragment
                onExerciseFinished();
            }
        };
        // Started only after timerText and progressBar are assigned, because every tick writes to
        // both.
        countdown.start();

        return view;
    }

    /**
     * Ends the exercise normally: it clears the bar, optionally plays a beep and speaks, and then
     * shows the rest screen. It is reached only from onFinish with neither flag set.
     */
    private void onExerciseFinished() {
        // The last tick can come up to 100 ms before the end; with durationSeconds 1 the divisor
        // is 10, so 80 ms would leave the bar at 8 without this reset.
        progressBar.setProgress(0);

        // "pito" controls the alert sound and "voz" the speech; both preferences default to on
        // when unset.
        if (preferences.getBoolean("pito", true)) {
            // Play the alert sound
            AlertSound.playAlert(getContext());
        }

        if (preferences.getBoolean("voz", true)) {
            // Play the voice assistant's message
            String voiceAssistantMessage = getResources().getString(R.string.pausa);
            speechHelper.speak(voiceAssistantMessage + instruction);
        }
        // Move on to the pause screen
        Fragment fragment = new RestBeforeTenthFragment();
        // Same destination as the skip control, but reached only when the countdown ends.
        replaceFragment(fragment);
    }


    /**
     * Swaps the fragment shown in the content_main container of the parent fragment manager; every
     * button and the timer's end go through this method.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // The transaction is not added to the back stack, so pressing back does not return to this
        // exercise.
        fragmentTransaction.commit();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Stop the timer and prevent it from continuing in the background
        paused = true;

    }

    @Override
    public void onStart() {
        // Only defers to the base class and does not clear paused, so a fragment that comes back
        // into view stays stopped.
        super.onStart();

    }
    @Override
    public void onStop() {
        super.onStop();

    }


}

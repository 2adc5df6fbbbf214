/*
 * Runs one timed exercise screen: onCreateView reads eighteen boolean flags from the "Workout"
 * preferences, takes the exercise data from the class of the first flag that is set, shows its
 * title and GIF, and starts a countdown of its duration. The countdown's onTick updates the
 * seconds text, the progress bar and remainingMillis, and its onFinish plays an alert, speaks, and
 * replaces this fragment with RestFragment5. The shared flags paused and navigating stop the
 * countdown: the info and pause buttons and onPause set paused, while the left and right buttons
 * set both and navigate at once. The next tick then cancels the countdown. The continue button
 * clears both flags and builds a fresh countdown from remainingMillis, so resuming always goes
 * through it.
 */
package exercise4;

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

import app.pause2.RestFragment5;
import app.pause2.PauseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

import com.bumptech.glide.Glide;

/**
 * Shows one timed exercise, chosen by flags in the "Workout" preferences. It counts down and then
 * replaces itself with RestFragment5. The left and right buttons leave early.
 */
public class ExerciseFragment4 extends Fragment {
    /**
     * Created and initialised near the end of onCreateView, before the first countdown starts,
     * because every countdown's onFinish and each button listener speaks through it.
     */
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Parsed once from durationText. It sets the first countdown's length and is also the divisor
     * that scales onTick's remaining time onto the progress bar, so it must be positive.
     */
    private int durationSeconds;
    /**
     * Set by the info, pause, left and right buttons and by onPause, and cleared only by the
     * continue button. While it is true, onTick cancels the countdown and onFinish returns without
     * navigating.
     */
    private boolean paused = false;

    private ProgressBar progressBar;
    /**
     * Set only by the left and right buttons, which replace this fragment themselves. It keeps a
     * countdown that is still running from also navigating in onFinish.
     */
    private boolean navigating = false;  // Navigation flag

    /**
     * Default preferences holding the "pito" (alert sound) and "voz" (speech) switches. Both are
     * read with a default of true, so a missing key means the feature is on.
     */
    private SharedPreferences prefs;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String voiceText;
    /**
     * Static, so it holds the last value any instance assigned. If no branch of the selection
     * chain runs, the value from an earlier instance is parsed.
     */
    public static String durationText;
    /**
     * Remaining time recorded by the last tick that ran unpaused. The continue button restarts
     * from this value, so pausing never loses more than one tick interval of progress.
     */
    private long remainingMillis = 0;
    /**
     * The countdown currently in use. The continue button cancels it before replacing it, so two
     * countdowns never drive the same views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);


        // Retrieve shared preferences for each activity
        SharedPreferences sharedPreferencesAct01 =getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        // Every call asks for the same "Workout" file. Only act01 defaults to true, so when that
        // key has never been written the first exercise is chosen even if no flag was saved.
        boolean[] mean_bring = {sharedPreferencesAct01.getBoolean("act01", true)};
        SharedPreferences sharedPreferencesAct02 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] triceps_rev = {sharedPreferencesAct02.getBoolean("act02", false)};

        SharedPreferences sharedPreferencesAct03 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] high10 = {sharedPreferencesAct03.getBoolean("act03", false)};

        SharedPreferences sharedPreferencesAct04 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] triceps_stretch = {sharedPreferencesAct04.getBoolean("act04", false)};

        SharedPreferences sharedPreferencesAct05 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] stretch = {sharedPreferencesAct05.getBoolean("act05", false)};

        SharedPreferences sharedPreferencesAct06 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] cat_cow = {sharedPreferencesAct06.getBoolean("act06", false)};

        SharedPreferences sharedPreferencesAct07 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] forearm_stretch = {sharedPreferencesAct07.getBoolean("act07", false)};

        SharedPreferences sharedPreferencesAct08 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] seated_twist = {sharedPreferencesAct08.getBoolean("act08", false)};

        SharedPreferences sharedPreferencesAct09 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] hip_flex = {sharedPreferencesAct09.getBoolean("act09", false)};

        SharedPreferences sharedPreferencesAct10 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] standCalf_stretch = {sharedPreferencesAct10.getBoolean("act10", false)};

        SharedPreferences sharedPreferencesAct11 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] seated_curl = {sharedPreferencesAct11.getBoolean("act11", false)};

        SharedPreferences sharedPreferencesAct12 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] weighted = {sharedPreferencesAct12.getBoolean("act12", false)};

        SharedPreferences sharedPreferencesAct13 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] seated_forearm = {sharedPreferencesAct13.getBoolean("act13", false)};

        SharedPreferences sharedPreferencesAct14 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] warrior_pose = {sharedPreferencesAct14.getBoolean("act14", false)};

        SharedPreferences sharedPreferencesAct15 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] seatedRev_fly = {sharedPreferencesAct15.getBoolean("act15", false)};

        SharedPreferences sharedPreferencesAct16 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] inc_curl = {sharedPreferencesAct16.getBoolean("act16", false)};

        SharedPreferences sharedPreferencesAct17 = getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] wideGrip = {sharedPreferencesAct17.getBoolean("act17", false)};

        SharedPreferences sharedPreferencesAct18 =getActivity().getSharedPreferences("Workout", getContext().MODE_PRIVATE);
        boolean[] cossack_squat = {sharedPreferencesAct18.getBoolean("act18", false)};


        // Determine which activity is enabled and assign the appropriate data
        if (mean_bring[0]) {
            // The if-else chain picks the first flag that is true, in order act01 to act18, so
            // later flags are ignored when an earlier one is set. Each branch copies the same six
            // values from that class's static fields.
            title = Act01WMix.exercise14Title;
            description = Act01WMix.exercise14Desc;
            gifUrl = Act01WMix.exercise14Gif;
            videoUrl = Act01WMix.exercise14Video;
            // voiceText comes from a different field than title. It is the text appended to the
            // pausa string when the countdown ends or the right button is pressed.
            voiceText = Act01WMix.exercise15Title;
            // durationText must hold a plain decimal integer, because Integer.parseInt below
            // throws NumberFormatException for anything else, null included.
            durationText =Act01WMix.exerciseSecs;
        } else if (triceps_rev[0]) {
            title = Act02WMix.title14;
            description = Act02WMix.desc14;
            gifUrl = Act02WMix.gif14;
            videoUrl = Act02WMix.video14;
            voiceText = Act02WMix.title15;
            durationText =Act02WMix.exerciseSeconds;
        }else if (high10[0]) {
            title = Act03WMix.title14;
            description = Act03WMix.desc14;
            gifUrl = Act03WMix.gif14;
            videoUrl = Act03WMix.video14;
            voiceText = Act03WMix.title15;
            durationText =Act03WMix.exerciseSeconds;
        } else if (triceps_stretch[0]) {
            title = Act04WMix.exerciseTitle14;
            description = Act04WMix.exerciseDesc14;
            gifUrl = Act04WMix.exerciseGif14;
            videoUrl = Act04WMix.exerciseVideo14;
            voiceText = Act04WMix.exerciseTitle15;
            durationText =Act04WMix.exerciseSeconds;
        }else if (stretch[0]) {
            title = Act05WMix.title14;
            description = Act05WMix.desc14;
            gifUrl = Act05WMix.gif14;
            videoUrl = Act05WMix.video14;
            voiceText = Act05WMix.title15;
            durationText =Act05WMix.exerciseSecs;
        } else if (cat_cow[0]) {
            title = Act06WMix.exercise14Title;
            description = Act06WMix.exercise14Desc;
            gifUrl = Act06WMix.exercise14Gif;
            videoUrl = Act06WMix.exercise14Video;
            voiceText = Act06WMix.exercise15Title;
            durationText =Act06WMix.exerciseSeconds;
        }else if (forearm_stretch[0]) {
            title = Act07WMix.title14;
            description = Act07WMix.desc14Alt;             gifUrl = Act07WMix.gif14;
            videoUrl = Act07WMix.video14;
            voiceText = Act07WMix.title15;
            durationText =Act07WMix.exerciseSecs;
        } else if (seated_twist[0]) {
            title = Act08WMix.title14;
            description = Act08WMix.desc14;
            gifUrl = Act08WMix.gif14;
            videoUrl = Act08WMix.video14;
            voiceText = Act08WMix.title15;
            durationText =Act08WMix.exerciseSeconds;
        } else if (hip_flex[0]) {
            title = Act09WMix.title14;
            description = Act09WMix.desc14;
            gifUrl = Act09WMix.gif14;
            videoUrl = Act09WMix.video14;
            voiceText = Act09WMix.title15;
            durationText =Act09WMix.exerciseSecs;
        } else if (standCalf_stretch[0]) {
            title = Act10WMix.exerciseTitle14;
            description = Act10WMix.exerciseDesc14;
            gifUrl = Act10WMix.exerciseGif14;
            videoUrl = Act10WMix.exerciseVideo14;
            voiceText = Act10WMix.exerciseTitle15;
            durationText =Act10WMix.exerciseSecs;
        }else if (seated_curl[0]) {
            title = Act11WMix.exercise14Title;
            description = Act11WMix.exercise14Desc;
            gifUrl = Act11WMix.exercise14Gif;
            videoUrl = Act11WMix.exercise14Video;
            voiceText = Act11WMix.exercise15Title;
            durationText =Act11WMix.exerciseTime;
        } else if (weighted[0]) {
            title = Act12WMix.title14;
            description = Act12WMix.desc14;
            gifUrl = Act12WMix.gifUrl14;
            videoUrl = Act12WMix.videoUrl14;
            voiceText = Act12WMix.title15;
            durationText =Act12WMix.exerciseSeconds;
        }else if (seated_forearm[0]) {
            title = Act13WMix.title14;
            description = Act13WMix.desc14;
            gifUrl = Act13WMix.gifUrl14;
            videoUrl = Act13WMix.videoUrl14;
            voiceText = Act13WMix.title15;
            durationText =Act13WMix.exerciseSecs;
        } else if (warrior_pose[0]) {
            title = Act14WMix.exerciseTitle14;
            description = Act14WMix.exerciseDesc14;
            gifUrl = Act14WMix.exerciseGif14;
            videoUrl = Act14WMix.exerciseVideo14;
            voiceText = Act14WMix.exerciseTitle15;
            durationText =Act14WMix.exerciseSecs;
        }else if (seatedRev_fly[0]) {
            title = Act15WMix.exercise14Title;
            description = Act15WMix.exercise14Desc;
            gifUrl = Act15WMix.exercise14Gif;
            videoUrl = Act15WMix.exercise14Video;
            voiceText = Act15WMix.exercise15Title;
            durationText =Act15WMix.exerciseSeconds;
        } else if (inc_curl[0]) {
            title = Act16WMix.title14;
            description = Act16WMix.desc14;
            gifUrl = Act16WMix.gif14;
            videoUrl = Act16WMix.video14;
            voiceText = Act16WMix.title15;
            durationText =Act16WMix.exerciseSecs;
        } else if (wideGrip[0]) {
            title = Act17WMix.exercise14Title;
            description = Act17WMix.exercise14Desc;
            gifUrl = Act17WMix.exercise14Gif;
            videoUrl = Act17WMix.exercise14Video;
            voiceText = Act17WMix.exercise15Title;
            durationText =Act17WMix.exerciseSeconds;
        } else if (cossack_squat[0]) {
            title = Act18WMix.exerciseTitle14;
            description = Act18WMix.exerciseDesc14;
            gifUrl = Act18WMix.exerciseGif14;
            videoUrl = Act18WMix.exerciseVideo14;
            voiceText = Act18WMix.exerciseTitle15;
            durationText =Act18WMix.exerciseSeconds;
        }



        // If no flag was true, title is still null here, and the title view shows nothing.
        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously into gifView, tied to this fragment's lifecycle, so
        // the request ends when the fragment goes away.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        // Final copies are taken because the anonymous info listener below captures them. They
        // hold the values chosen above at the moment the view was built.
        final String  titleValue = title;
        final String descriptionValue = description;
        final String  gifValue = gifUrl;
        final String videoValue = videoUrl;


        ImageView ejer14 = view.findViewById(R.id.ejer14);
        ejer14.setImageResource(R.drawable.ic_tool_8);
        // Layout params are measured in pixels, so this is 100 px and not dp. The change takes
        // effect on the next layout pass, with no explicit requestLayout.
        ejer14.getLayoutParams().height = 100;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting paused makes the running countdown cancel itself on its next tick while
                // the detail screen is open. remainingMillis keeps the last value, so the continue
                // button can resume from there.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);

                // The extra keys "titulo", "desc", "gif" and "video" have to match the keys
                // DetailActCls reads.
                intent.putExtra("titulo", titleValue);
                intent.putExtra("desc", descriptionValue);
                intent.putExtra("gif", gifValue);
                intent.putExtra("video", videoValue);

                startActivity(intent);
            }});

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // For example, a durationText of "30" gives 30, and the first countdown then runs 30 *
        // 1000 = 30000 ms.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuarButton = view.findViewById(R.id.continuar);

        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags must be cleared before the new countdown starts. Otherwise its first
                // onTick would see them set and cancel it immediately.
                paused = false; // Reset the pause flag
                navigating = false;

                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown starts from remainingMillis and not from the full duration. So
                // a pause at 12400 ms resumes at 12400 ms, ticking every 100 ms like the first
                // countdown.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onFinish() {
                        // This guard stops a countdown that reached zero while paused or after a
                        // side button already navigated from replacing the fragment a second time.
                        if (paused || navigating) return;
                        // Reset the progress bar to 0
                        progressBar.setProgress(0);

                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }

                        // set up text-to-speech
                        if (prefs.getBoolean("voz", true)) {
                            String text = getResources().getString(R.string.pausa);
                            String ejercicio = voiceText;
                            // The two strings are joined with no separator, so any spacing has to
                            // be inside the pausa string resource.
                            String speechText = text +  ejercicio;
                            speaker.speak(speechText);
                        }
                        // start the new Fragment
                        Fragment newFragment = new RestFragment5();
                        showFragment(newFragment);
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating){
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Maps the remaining time onto 0 to 100. With durationSeconds 30, the
                            // divisor is 300, so 30000 ms gives 100, 15000 ms gives 50 and 299 ms
                            // gives 0. The bar drains as time runs out.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished; // Update the remainingMillis
                        }else {
                            // The countdown is cancelled from inside its own tick, so pausing
                            // takes effect within one 100 ms interval, and remainingMillis keeps
                            // the value from the last unpaused tick.
                            cancel(); // Pause the timer if paused is true or navigating is true
                        }
                    }
                };
                // The countdown starts before the "continue" phrase is spoken. The speech does not
                // delay the timer.
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }

            }
        });

        // Find the ImageView and set the OnClickListener
        ImageView pauseButton = view.findViewById(R.id.pausa);
        // Unlike the info button, this one only sets paused and leaves the view in place. The
        // countdown stops on its next tick, and only the continue button restarts it.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // set text-to-speech for pausa button
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }

                // Pause the timer
                paused = true;
            }
        });
        // Find the ImageView and set the OnClickListener
        ImageView btnPause = view.findViewById(R.id.left);
        // Setting navigating as well as paused means a countdown that is still running can neither
        // update the views nor call showFragment after this replacement.
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                navigating = true;
                // set text-to-speech for btnPause button
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    // This speaks the current exercise's title, while the right button and the
                    // countdown's end speak voiceText.
                    String speechText = text +  title;
                    speaker.speak(speechText);
                }

                Fragment newFragment = new PauseFragment();
                showFragment(newFragment);

            }
        });
        // Find the ImageView and set the OnClickListener
        ImageView btnSkip = view.findViewById(R.id.right);
        // Leaves for RestFragment5 at once, the same destination as a countdown that runs out, so
        // skipping and finishing lead to the same next screen.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                navigating = true;
                // set text-to-speech for btnSkip button
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    String speechText = text +  voiceText;
                    speaker.speak(speechText);
                }

                Fragment newFragment = new RestFragment5();
                showFragment(newFragment);

            }

        });


        // progressBar and timerText are looked up before countdown.start() below, because the
        // callbacks write to them on the first tick.
        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree rotation mirrors the bar, so as onTick's value falls from 100 toward 0 it
        // drains from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // set up text-to-speech

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown uses the full duration in milliseconds, for example 30 * 1000 =
        // 30000 for durationText "30", and ticks every 100 ms. Its callbacks match those built by
        // the continue button.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onFinish() {
                // This guard keeps a countdown that was paused or left by a side button from
                // reaching showFragment a second time.
                if (paused || navigating) return;
                // Reset the progress bar to 0
                progressBar.setProgress(0);

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                // set up text-to-speech
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    String speechText = text +  voiceText;
                    speaker.speak(speechText);
                }
                // start the new Fragment
                Fragment newFragment = new RestFragment5();
                showFragment(newFragment);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // This is the same scaling as in the continue countdown. With durationSeconds
                    // 45, 22500 ms remaining gives 22500 / 450 = 50.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished; // Update the remainingMillis
                } else {
                    cancel(); // Pause the timer if paused is true or navigating is true
                }
            }
        };
        // The countdown starts as soon as the view is built, before the fragment is visible.
        countdown.start();



        return view;
    }


    @Override
    public void onPause() {
        // Setting paused when the fragment leaves the foreground makes the next tick cancel the
        // countdown. Nothing resumes it automatically, so the user has to press continue.
        super.onPause();
        // Pause the timer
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
     * Other fragments reach the next screen through here: the countdown's end, the skip button and
     * the left button all call it.
     */
    public void showFragment(Fragment fragment) {
        // Replace the current fragment with the new fragment
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The new fragment replaces whatever is in content_main. No addToBackStack call is made,
        // so the Back button does not bring this exercise back.
        transaction.replace(R.id.content_main, fragment);
        // commit() schedules the transaction to run later on the main thread, so the swap has not
        // happened yet when this method returns.
        transaction.commit();
    }

}

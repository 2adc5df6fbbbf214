/*
 * Runs one timed exercise step of a workout. onCreateView picks the exercise content and duration
 * from the first set flag among ten act flags in the "Workout" preferences, shows the title and
 * animated image, and starts a TickCountdown that updates a seconds label and a progress bar every
 * 100 ms. The paused and skipped flags are shared by every countdown callback and click handler.
 * Setting either one makes the next tick cancel the countdown and makes onFinish do nothing.
 * Continue rebuilds the countdown from millis_fragment, the last remaining time a tick stored. A
 * finished countdown, or the left or right button, replaces this fragment in content_main with a
 * rest fragment, optionally after a beep and a spoken line.
 */
package app.workout.timer2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause7.RestAltFragment3;
import app.workout.pause7.RestFragment3;

public class ExerciseTimerFragmentA extends Fragment {

    /**
     * Stays null until near the end of onCreateView, which is before any click can reach the
     * handlers that use it; nothing is spoken when the "voz" preference is false.
     */
    private TextToSpeaker textToSpeaker = null;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Set by pause, info, left, right and onPause, but cleared only by continue, so a countdown
     * stopped by any of these stays stopped until continue is pressed.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves through left or right; both countdown callbacks treat it exactly
     * like paused, and continue clears it too.
     */
    private boolean skipped = false;
    /**
     * Exercise length in whole seconds as text, copied from the selected Act class; being static
     * it is shared by every instance of this class and keeps its last value when no act flag
     * matches.
     */
    public  static String duration;
    private int duration_int;
    private SharedPreferences prefs;
    /**
     * Remaining milliseconds as of the latest tick that ran unpaused; it is still 0 if continue is
     * pressed before any tick has run, giving a zero-length countdown.
     */
    private long millis_fragment = 0;

    /**
     * Filled by the act-flag selection in onCreateView and left null when no flag is true.
     */
    String exercise_title;
    String exercise_desc;
    String exercise_gif;
    String exercise_video;
    String next_exercise_title;
    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public ExerciseTimerFragmentA() {
    }
    private GifImageView mGifImageView;
    /**
     * Kept so continue can cancel the current countdown before starting its replacement, leaving
     * at most one countdown from this fragment driving the views.
     */
    private TickCountdown countdown;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container,
                false);
        // The private "Workout" file holds the routine choice; the voice and beep switches come
        // from the default preferences instead.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so if none of the keys has been written the first routine is
        // used.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        final boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        final boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        final boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        // The first true flag in order act01 to act10 wins, so with several set the lowest number
        // decides; each branch takes its routine's 07 title, description and video, its 06 image,
        // its 08 title as the next exercise, and the routine-wide seconds value.
        if (act01[0]){
            exercise_title = Act01HN.exerciseTitle07;
            exercise_desc = Act01HN.exerciseDesc07;
            exercise_gif = Act01HN.exerciseGif06;
            exercise_video = Act01HN.exerciseVideo07;
            next_exercise_title = Act01HN.exerciseTitle08;
            duration = Act01HN.exerciseSeconds;
        }
        else if (act02[0]){
            exercise_title = Act02HN.exerciseTitle07;
            exercise_desc = Act02HN.exerciseDesc07;
            exercise_gif = Act02HN.exerciseGif06;
            exercise_video = Act02HN.exerciseVideo07;
            next_exercise_title = Act02HN.exerciseTitle08;
            duration = Act02HN.exerciseSeconds;
        }
        else if (act03[0]){
            exercise_title = Act03HN.exerciseName07;
            exercise_desc = Act03HN.exerciseDesc07;
            exercise_gif = Act03HN.gifUrl06;
            exercise_video = Act03HN.videoUrl07;
            next_exercise_title = Act03HN.exerciseName08;
            duration = Act03HN.exerciseSecs;
        }
        else if (act04[0]){
            exercise_title = Act04HN.exerciseTitle7;
            exercise_desc = Act04HN.exerciseDesc7;
            exercise_gif = Act04HN.gifUrl6;
            exercise_video = Act04HN.videoUrl7;
            next_exercise_title = Act04HN.exerciseTitle8;
            duration = Act04HN.exerciseSeconds;
        }
        else if (act05[0]){
            exercise_title = Act05HN.exercise7Title;
            exercise_desc = Act05HN.exercise7Desc;
            exercise_gif = Act05HN.exercise6Gif;
            exercise_video = Act05HN.exercise7Video;
            next_exercise_title = Act05HN.exercise8Title;
            duration = Act05HN.exerciseSeconds;
        }
        else if (act06[0]){
            exercise_title = Act06HN.title7;
            exercise_desc = Act06HN.desc7;
            exercise_gif = Act06HN.gif6Url;
            exercise_video = Act06HN.video7Url;
            next_exercise_title = Act06HN.title8;
            duration = Act06HN.exerciseSeconds;
        }
        else if (act07[0]){
            exercise_title = Act07HN.exercise7Title;
            exercise_desc = Act07HN.exercise7Desc;
            exercise_gif = Act07HN.exercise6Gif;
            exercise_video = Act07HN.exercise7Video;
            next_exercise_title = Act07HN.exercise8Title;
            duration = Act07HN.exerciseSeconds;
        }
        else if (act08[0]){
            exercise_title = Act08HN.title07;
            exercise_desc = Act08HN.desc07;
            exercise_gif = Act08HN.gifUrl06;
            exercise_video = Act08HN.videoUrl07;
            next_exercise_title = Act08HN.title08;
            duration = Act08HN.exerciseSecs;
        }
        else if (act09[0]){
            exercise_title = Act09HN.exercise7Title;
            exercise_desc = Act09HN.exercise7Desc;
            exercise_gif = Act09HN.gif6Url;
            exercise_video = Act09HN.exercise7Video;
            next_exercise_title = Act09HN.exercise8Title;
            duration = Act09HN.exerciseSeconds;
        }
        else if (act10[0]){
            exercise_title = Act10HN.title7;
            exercise_desc = Act10HN.desc7;
            exercise_gif = Act10HN.gif6;
            exercise_video = Act10HN.video7;
            next_exercise_title = Act10HN.title8;
            duration = Act10HN.exerciseSeconds;
        }

        TextView textViewUpper = rootView.findViewById(R.id.titulo);

        textViewUpper.setText(exercise_title);
        String exercise_title_edit = exercise_title;
        mGifImageView = rootView.findViewById(R.id.gifImageView);

        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment is destroyed.
        com.bumptech.glide.Glide.with(this).load(exercise_gif).into(mGifImageView);

        ImageView imageView = rootView.findViewById(R.id.ejer7);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // Layout-param height is in pixels and is set before the first layout pass, so it applies
        // when the view is first measured.
        imageView.getLayoutParams().height = 100;

        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        // Final copies let the anonymous listener below capture the current exercise.
        final String title = exercise_title_edit;
        final String desc = exercise_desc;
        final String gif = exercise_gif;
        final String video = exercise_video;
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen stops the countdown at its next tick; coming back does
                // not resume it, the user has to press continue.
                paused = true;
                // on below line we are creating a new intent.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The detail screen receives the current exercise under the keys titulo, desc, gif
                // and video.
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                // on below line we are starting our activity.
                startActivity(intent);
            }

        });

        // Both "voz", which gates speech, and "pito", which gates the beep, count as on when the
        // key is absent.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException if duration is null or not plain digits, so the
        // chosen Act class must supply a value like "30".
        duration_int = Integer.parseInt(duration);

        // Handle continue button click
        ImageView continueImageView = rootView.findViewById(R.id.continuar);
        // Resuming creates a new countdown instead of restarting the old one, because the old one
        // cancels itself as soon as it sees paused.
        continueImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                long remaining_millis = millis_fragment;
                // Cancelling first matters when continue is pressed while the timer is still
                // running; without it two countdowns would tick and both could reach
                // onCountdownFinished.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining_millis, 100) {
                    @Override
                    public void onFinish() {
                        // Prevents a countdown that outlived a pause or skip from playing the
                        // alert and replacing the fragment again.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stopping is lazy: the flag is noticed on the next 100 ms tick, and that
                        // tick leaves millis_fragment and the views unchanged.
                        if (paused || skipped) {
                            cancel();
                        }
                        else {
                            // Update progress bar and remaining time
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Scales remaining time to 0 to 100: for a 30 s exercise the divisor
                            // is 300, so 30000 ms gives 100 and 15000 ms gives 50, with integer
                            // division truncating.
                            int progress = (int) (millisUntilFinished / ((duration_int * 10)));
                            progressBar.setProgress(progress);
                            millis_fragment = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
                // Speech starts after the countdown, so the timer never waits for it.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(textToSpeak);
                }

                }
            });

        // Handle pause button click
        ImageView pauseImageView = rootView.findViewById(R.id.pausa);
        // Pause only speaks and sets the flag; the running countdown cancels itself on its next
        // tick and millis_fragment keeps the time continue will resume from.
        pauseImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(textToSpeak);
                    }
                paused = true;
            }
        });

        ImageView leftImageView = rootView.findViewById(R.id.left);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the transition so the running countdown cancels itself
                // and its onFinish cannot trigger a second replacement.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.pausa) + exercise_title;
                    textToSpeaker.speak(textToSpeak);
                }
                // Left opens RestFragment3 and speaks the current title. Right and a
                // finished countdown both open RestAltFragment3 and speak the next title.
                replaceFragment(new RestFragment3());
            }
        });

        ImageView rightImageView = rootView.findViewById(R.id.right);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags first stops this fragment's countdown so it cannot also call
                // onCountdownFinished after this manual transition.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                String textToSpeak = getResources().getString(R.string.pausa) + next_exercise_title;
                textToSpeaker.speak(textToSpeak);
                }
                replaceFragment(new RestAltFragment3());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it drains from the opposite side as the
        // progress value falls.
        progressBar.setRotation(180);
        textView = rootView.findViewById(R.id.timer);

        // Initialize text-to-speech engine
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // A duration of "30" gives 30000 ms.
        long millis = duration_int * 1000; // Start time in milliseconds
        // The first countdown, with a 100 ms tick; its callbacks read and write the same flags and
        // fields as the one continue creates.
        countdown = new TickCountdown(millis, 100) {
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (paused || skipped) {
                        cancel();
                    } else {
                        // Update progress bar and remaining time
                        textView.setText(String.valueOf(millisUntilFinished / 1000));
                        int progress = (int) (millisUntilFinished / ((duration_int * 10)));

                        progressBar.setProgress(progress);
                        millis_fragment = millisUntilFinished;
                    }
                }
            };
        // Starts immediately, so timing begins as soon as the view is created.
        countdown.start();
        return rootView;
    }

    /**
     * Reached only from an onFinish that found neither paused nor skipped set.
     */
    private void onCountdownFinished() {
        // The last tick can leave a small value, for example 1 at 350 ms remaining of a 30 s
        // exercise, so the bar is emptied explicitly.
        progressBar.setProgress(0);

        // The beep plays unless "pito" is explicitly false.
        if (prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.pausa) + next_exercise_title;
            textToSpeaker.speak(textToSpeak);
        }

        // Replacing this fragment runs its onPause, which sets paused as well.
        replaceFragment(new RestAltFragment3());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground, including opening the detail activity or being replaced, stops
        // the countdown at its next tick; because onFinish checks this flag, no transaction is
        // started while the fragment is paused.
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
     * Shared by the left and right handlers and by onCountdownFinished.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // The new fragment takes this one's place in content_main; commit schedules the change
        // instead of running it at once, and no back-stack entry is added, so back does not return
        // here.
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

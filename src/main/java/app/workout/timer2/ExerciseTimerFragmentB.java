/*
 * Runs the next timed exercise step of the same workout. onCreateView takes content and duration
 * from the first set flag among ten act flags in the "Workout" preferences, shows the title and
 * animated image, and starts a TickCountdown that refreshes a seconds label and a progress bar
 * every 100 ms. Click handlers and countdown callbacks share the paused and skipped flags: either
 * flag makes the next tick cancel the countdown and makes onFinish a no-op. Continue resumes by
 * building a new countdown from millis_fragment. A finished countdown or the left or right button
 * swaps in a rest or pause fragment, optionally after a beep and a spoken line.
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
import app.workout.pause7.PauseFragment;

public class ExerciseTimerFragmentB extends Fragment {

    /**
     * Created near the end of onCreateView, before any click can reach the handlers that use it;
     * speech is skipped whenever "voz" is false.
     */
    private TextToSpeaker textToSpeaker = null;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Set by pause, info, left, right and onPause; only continue clears it, so the timer stays
     * stopped until continue is pressed.
     */
    private boolean paused = false;
    /**
     * Marks a manual skip through left or right; the countdown callbacks treat it like paused, and
     * continue resets it.
     */
    private boolean skipped = false;
    /**
     * Seconds as text from the selected Act class; static, so all instances of this class share it
     * and it keeps its previous value when no act flag matches.
     */
    public  static String duration;
    private int duration_int;
    private SharedPreferences prefs;

    /**
     * Last remaining time recorded by an unpaused tick; continue before any tick has run therefore
     * starts a zero-length countdown.
     */
    private long millis_fragment = 0;
    /**
     * Assigned by the act-flag selection and left null if no flag is true.
     */
    String exercise_title;
    String exercise_desc;
    String exercise_gif;
    String exercise_video;
    String next_exercise_title;
    private GifImageView mGifImageView;
    /**
     * Lets continue cancel the running countdown before replacing it, so only one countdown from
     * this fragment updates the views.
     */
    private TickCountdown countdown;
    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public ExerciseTimerFragmentB() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container,
                false);
        // Routine selection lives in the private "Workout" file, while voice and beep switches are
        // read from the default preferences.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);
        // With no keys written, act01 counts as true and the first routine is used.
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
        // Flags are tested act01 through act10 and the first true one wins; each branch takes its
        // routine's 08 title, description and video, its 07 image, its 09 title as the next
        // exercise, and the routine-wide seconds value.
        if (act01[0]){
            exercise_title = Act01HN.exerciseTitle08;
            exercise_desc = Act01HN.exerciseDesc08;
            exercise_gif = Act01HN.exerciseGif07;
            exercise_video = Act01HN.exerciseVideo08;
            next_exercise_title = Act01HN.exerciseTitle09;
            duration = Act01HN.exerciseSeconds;
        }
        else if (act02[0]){
            exercise_title = Act02HN.exerciseTitle08;
            exercise_desc = Act02HN.exerciseDesc08;
            exercise_gif = Act02HN.exerciseGif07;
            exercise_video = Act02HN.exerciseVideo08;
            next_exercise_title = Act02HN.exerciseTitle09;
            duration = Act02HN.exerciseSeconds;
        }
        else if (act03[0]){
            exercise_title = Act03HN.exerciseName08;
            exercise_desc = Act03HN.exerciseDesc08;
            exercise_gif = Act03HN.gifUrl07;
            exercise_video = Act03HN.videoUrl08;
            next_exercise_title = Act03HN.exerciseName09;
            duration = Act03HN.exerciseSecs;
        }
        else if (act04[0]){
            exercise_title = Act04HN.exerciseTitle8;
            exercise_desc = Act04HN.exerciseDesc8;
            exercise_gif = Act04HN.gifUrl7;
            exercise_video = Act04HN.videoUrl8;
            next_exercise_title = Act04HN.exerciseTitle9;
            duration = Act04HN.exerciseSeconds;
        }
        else if (act05[0]){
            exercise_title = Act05HN.exercise8Title;
            exercise_desc = Act05HN.exercise8Desc;
            exercise_gif = Act05HN.exercise7Gif;
            exercise_video = Act05HN.exercise8Video;
            next_exercise_title = Act05HN.exercise9Title;
            duration = Act05HN.exerciseSeconds;
        }
        else if (act06[0]){
            exercise_title = Act06HN.title8;
            exercise_desc = Act06HN.desc8;
            exercise_gif = Act06HN.gif7Url;
            exercise_video = Act06HN.video8Url;
            next_exercise_title = Act06HN.title9;
            duration = Act06HN.exerciseSeconds;
        }
        else if (act07[0]){
            exercise_title = Act07HN.exercise8Title;
            exercise_desc = Act07HN.exercise8Desc;
            exercise_gif = Act07HN.exercise7Gif;
            exercise_video = Act07HN.exercise8Video;
            next_exercise_title = Act07HN.exercise9Title;
            duration = Act07HN.exerciseSeconds;
        }
        else if (act08[0]){
            exercise_title = Act08HN.title08;
            exercise_desc = Act08HN.desc08;
            exercise_gif = Act08HN.gifUrl07;
            exercise_video = Act08HN.videoUrl08;
            next_exercise_title = Act08HN.title09;
            duration = Act08HN.exerciseSecs;
        }
        else if (act09[0]){
            exercise_title = Act09HN.exercise8Title;
            exercise_desc = Act09HN.exercise8Desc;
            exercise_gif = Act09HN.gif7Url;
            exercise_video = Act09HN.exercise8Video;
            next_exercise_title = Act09HN.exercise9Title;
            duration = Act09HN.exerciseSeconds;
        }
        else if (act10[0]){
            exercise_title = Act10HN.title8;
            exercise_desc = Act10HN.desc8;
            exercise_gif = Act10HN.gif7;
            exercise_video = Act10HN.video8;
            next_exercise_title = Act10HN.title9;
            duration = Act10HN.exerciseSeconds;
        }

        TextView textViewUpper = rootView.findViewById(R.id.titulo);

        textViewUpper.setText(exercise_title);
        String exercise_title_edit = exercise_title;
        mGifImageView = rootView.findViewById(R.id.gifImageView);

        // Binding Glide to this fragment cancels the load when the fragment is destroyed.
        com.bumptech.glide.Glide.with(this).load(exercise_gif).into(mGifImageView);

        ImageView imageView = rootView.findViewById(R.id.ejer8);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // Height is in pixels and is set before the first layout pass, so it takes effect on first
        // measure.
        imageView.getLayoutParams().height = 100;

        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        // Final locals so the anonymous listener can capture the current exercise's details.
        final String title = exercise_title_edit;
        final String desc = exercise_desc;
        final String gif = exercise_gif;
        final String video = exercise_video;
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops at its next tick while the detail screen is open and stays
                // stopped on return until continue is pressed.
                paused = true;
                // on below line we are creating a new intent.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The detail screen gets the exercise under the keys titulo, desc, gif and video.
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                // on below line we are starting our activity.
                startActivity(intent);
            }
        });

        // "voz" gates speech and "pito" gates the beep; both count as on when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException on null or non-digit text, so duration must hold a
        // whole number such as "45".
        duration_int = Integer.parseInt(duration);

        // Handle continue button click
        ImageView continueImageView = rootView.findViewById(R.id.continuar);
        // A fresh countdown replaces the old one, which has already cancelled itself or is
        // cancelled just below.
        continueImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                long remaining_millis = millis_fragment;
                // Without this cancel, pressing continue while running would leave two countdowns
                // ticking, and both could reach onCountdownFinished.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining_millis, 100) {
                    @Override
                    public void onFinish() {
                        // A countdown that outlived a pause or skip must not play the alert or
                        // swap fragments.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flag is only noticed on the next 100 ms tick, and that tick leaves
                        // millis_fragment and the views unchanged.
                        if (paused || skipped) {
                            cancel();
                        }
                        else {
                            textView.setText(String.valueOf(millisUntilFinished / 1000));
                            // For a 45 s exercise the divisor is 450, so 45000 ms maps to 100 and
                            // 22500 ms to 50; integer division truncates toward 0.
                            int progress = (int) (millisUntilFinished / ((duration_int * 10)));
                            progressBar.setProgress(progress);
                            // Continue resumes from this value.
                            millis_fragment = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
                // Spoken after the countdown starts, so timing is not delayed by speech.
                if (prefs.getBoolean("voz", true)) {
                        String textToSpeak = getResources().getString(R.string.sn_weiter);
                        textToSpeaker.speak(textToSpeak);
                        }
            }
        });

        // Handle pause button click
        ImageView pauseImageView = rootView.findViewById(R.id.pausa);
        // Only speech and the flag; the running countdown cancels itself on its next tick, leaving
        // millis_fragment at the last remaining time.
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
                // Setting both flags first makes the running countdown cancel itself, so its
                // onFinish cannot cause a second replacement.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.pausa) + exercise_title;
                    textToSpeaker.speak(textToSpeak);
                }
                // Left opens RestAltFragment3 and speaks the current title. Right and a
                // finished countdown both open PauseFragment and speak the next title.
                replaceFragment(new RestAltFragment3());
            }
        });

        ImageView rightImageView = rootView.findViewById(R.id.right);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags stop this fragment's countdown, so it cannot also call
                // onCountdownFinished after this manual transition.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.pausa) + next_exercise_title;
                    textToSpeaker.speak(textToSpeak);
                }
                replaceFragment(new PauseFragment());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // A 180-degree rotation flips the bar, so it empties from the opposite side as progress
        // drops.
        progressBar.setRotation(180);
        textView = rootView.findViewById(R.id.timer);

        // Initialize text-to-speech engine
        textToSpeaker = new TextToSpeaker();
        // Runs after every handler that uses the speaker is registered, but clicks only arrive
        // once the view is shown, so handlers see an initialised speaker.
        textToSpeaker.init(getContext());

        // For example "45" becomes 45000 ms.
        long millis = duration_int * 1000; // Start time in milliseconds
        // First countdown with a 100 ms tick; it shares its flags and fields with any countdown
        // continue builds later.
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

                    textView.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / ((duration_int * 10)));

                    progressBar.setProgress(progress);
                    millis_fragment = millisUntilFinished;
                }
            }
        };
        // Timing starts as soon as the view is created.
        countdown.start();
        return rootView;
    }

    /**
     * Only called by an onFinish that found both flags clear.
     */
    private void onCountdownFinished() {
        // A last tick at, say, 350 ms of a 30 s exercise leaves 1, so the bar is explicitly
        // zeroed.
        progressBar.setProgress(0);

        // The beep plays unless "pito" is explicitly false.
        if (prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.pausa) + next_exercise_title;
            textToSpeaker.speak(textToSpeak);
        }

        // Replacing the fragment also runs onPause, which sets paused.
        replaceFragment(new PauseFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any move out of the foreground, such as opening the detail activity or being replaced,
        // stops the countdown at its next tick, and the onFinish guard then blocks a transaction
        // while paused.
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
     * Used by the left and right handlers and by onCountdownFinished.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // The target fragment replaces this one in content_main; commit only schedules the change,
        // and without a back-stack entry back does not return here.
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs one timed exercise step of a workout, following the same pattern as the plan step before it
 * but using each plan's fields numbered 5, with 6 for the next title. onCreateView picks the
 * active plan from the "Workout" preferences, shows its title and GIF, and starts a countdown that
 * updates a seconds label and progress bar every 100 ms. Pause, info, left, right and onPause only
 * set flags that the running countdown checks on each tick, and continue replaces that countdown
 * with one built from the last remaining time. An unpaused finish calls advanceToNext, which
 * beeps, speaks the next title and shows PauseFragmentTwo; left goes to PauseFragmentOne and right
 * to PauseFragmentTwo.
 */
package app.workout.ui;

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

import app.exercise.pause.PauseFragmentOne;
import app.exercise.pause.PauseFragmentTwo;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05.Act05TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06.Act06TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07.Act07TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08.Act08TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Instance fields hold the step's display data once onCreateView has filled them, plus the timer
 * state that the listeners and countdown callbacks share.
 */
public class ExerciseTimerFragmentB2 extends Fragment {

    private TextToSpeaker speech = null;
    /**
     * Besides continue, which cancels the countdown it replaces, countdowns are stopped only by
     * their own tick checking paused and skipped, so setting either flag takes effect on the next
     * tick.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Updated only by an unpaused tick, so it holds the time left when the timer last stopped; it
     * is 0 before any tick.
     */
    private long remainingMs = 0;
    /**
     * Total work time in seconds, used both for the first countdown's length and for the progress
     * divisor.
     */
    private int durationSec;
    String title,description,gifUrl,videoUrl,nextTitle;
    /**
     * This is static, so every instance of this class shares one value, which keeps the last
     * assigned plan's seconds text.
     */
    public static String durationText;
    private SharedPreferences preferences;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Reference to the countdown now in use, so that continue can cancel it before starting its
     * replacement.
     */
    private TickCountdown countdown;

    /**
     * Replaces whatever is in content_main with the given fragment through the parent fragment
     * manager, with no back stack entry.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView;
        rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);
        // Which plan is active comes from the "Workout" preferences file; voice and beep switches
        // come from the default preferences further down.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no stored keys the first plan is used.
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};
        final boolean[] act08 = {prefs.getBoolean("act08", false)};
        final boolean[] act09 = {prefs.getBoolean("act09", false)};
        final boolean[] act10 = {prefs.getBoolean("act10", false)};
        // The chain takes the first flag found true from act01 to act10; if none is true, the
        // display fields and durationText keep their previous values.
        if(act01[0] == true){
            title = Act01TN.title5;
            description = Act01TN.desc5;
            gifUrl = Act01TN.gif5;
            videoUrl = Act01TN.videoSegment5;
            nextTitle = Act01TN.title6;
            // Each branch fills the same six values from its plan's class; the seconds text is a
            // single plan-wide field, not one per exercise.
            durationText = Act01TN.workSeconds;

        } else if(act02[0] == true){
            title = Act02TN.exerciseTitle5;
            description = Act02TN.exerciseDesc5;
            gifUrl = Act02TN.exerciseGif5;
            videoUrl = Act02TN.exerciseVideo5;
            nextTitle = Act02TN.exerciseTitle6;
            durationText = Act02TN.workSeconds;

        } else if(act03[0] == true){
            title = Act03TN.exerciseTitle5;
            description = Act03TN.exerciseDesc5;
            gifUrl = Act03TN.exerciseGif5;
            videoUrl = Act03TN.exerciseVideo5;
            nextTitle = Act03TN.exerciseTitle6;
            durationText = Act03TN.exerciseSecs;

        } else if(act04[0] == true){
            title = Act04TN.titulo05;
            description = Act04TN.desc05;
            gifUrl = Act04TN.imagen05;
            videoUrl = Act04TN.video05;
            nextTitle = Act04TN.titulo06;
            durationText = Act04TN.secs_ejercicio;

        } else if(act05[0] == true){
            title = Act05TN.exercise5Title;
            description = Act05TN.exercise5Description;
            gifUrl = Act05TN.exercise5Gif;
            videoUrl = Act05TN.exercise5Video;
            nextTitle = Act05TN.exercise6Title;
            durationText = Act05TN.exerciseSeconds;

        } else if(act06[0] == true){
            title = Act06TN.exercise5Title;
            description = Act06TN.exercise5Desc;
            gifUrl = Act06TN.exercise5Gif;
            videoUrl = Act06TN.exercise5Video;
            nextTitle = Act06TN.exercise6Title;
            durationText = Act06TN.exerciseSeconds;

        } else if(act07[0] == true){
            title = Act07TN.title05;
            description = Act07TN.desc05;
            gifUrl = Act07TN.gif05;
            videoUrl = Act07TN.video05;
            nextTitle = Act07TN.title06;
            durationText = Act07TN.exerciseSeconds;

        } else if(act08[0] == true){
            title = Act08TN.exerciseTitle5;
            description = Act08TN.exerciseDesc5;
            gifUrl = Act08TN.exerciseGif5;
            videoUrl = Act08TN.exerciseVideo5;
            nextTitle = Act08TN.exerciseTitle6;
            durationText = Act08TN.exerciseSeconds;

        } else if(act09[0] == true){
            title = Act09TN.exerciseFiveTitle;
            description = Act09TN.exerciseFiveDesc;
            gifUrl = Act09TN.exerciseFiveGif;
            videoUrl = Act09TN.exerciseFiveVideo;
            nextTitle = Act09TN.exerciseSixTitle;
            durationText = Act09TN.exerciseSeconds;

        } else if(act10[0] == true){
            title = Act10TN.exerciseTitle5;
            description = Act10TN.exerciseDesc5;
            gifUrl = Act10TN.exerciseGif5;
            videoUrl = Act10TN.exerciseVideo5;
            nextTitle = Act10TN.exerciseTitle6;
            durationText = Act10TN.workSeconds;

        }

        // Title
        TextView titleView = rootView.findViewById(R.id.titulo);
        titleView.setText(title);

        // Gif
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches the GIF asynchronously and binds the request to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // These final locals capture the values as of view creation for the info listener's
        // intent.
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        ImageView tool5 = rootView.findViewById(R.id.ejer5);
        tool5.setImageResource(R.drawable.ic_tool_8);
        // Sets the height in pixels on the layout params before the view is attached, so the first
        // layout uses it.
        tool5.getLayoutParams().height = 100;

        // Info
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing here lets the countdown cancel itself at its next tick, so the timer
                // does not run behind the detail screen and stays stopped on return until
                // continue.
                paused = true;

                // Extras are sent under the keys titulo, desc, gif and video.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titulo);
                i.putExtra("desc",   desc);
                i.putExtra("gif",    gif);
                i.putExtra("video",  video);
                startActivity(i);
            }
        });

        // Default preferences supply voz (spoken cues) and pito (end beep), both on when unset.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // For example, "40" gives 40 seconds; non-integer text makes parseInt throw
        // NumberFormatException before the countdown is created.
        durationSec = Integer.parseInt(durationText);

        // Continuar
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused  = false;
                skipped = false;
                // The remaining time is captured before the old countdown is cancelled; e.g. 8,400
                // ms left when paused gives a new 8.4 s countdown.
                long remaining = remainingMs;
                if (countdown != null) {
                    // Without this cancel, an old countdown that had not ticked since the pause
                    // would see the cleared flags and run alongside the new one.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onFinish() {
                        // A countdown stopped by pause or skip returns here, so the pause screen
                        // is not shown again after a left or right tap has already replaced this
                        // fragment.
                        if(paused || skipped) return;
                        // Advance to next on completion
                        advanceToNext();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // If paused or skipped, cancel timer
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Whole seconds left, truncated: 8,999 ms shows as 8.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // durationSec * 10 equals one percent of the total in milliseconds, so
                            // the result is the percentage left: 40 s total with 10,000 ms left
                            // gives 10000 / 400 = 25.
                            int progress = (int) (millisUntilFinished / (durationSec * 10));
                            progressBar.setProgress(progress);
                            remainingMs = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
                // Speak resume
                if (preferences.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_weiter);
                    // speech is assigned later in this method, but a click can arrive only after
                    // the view is returned, when it is already set.
                    speech.speak(s);
                }
            }
        });

        // Pausa
        ImageView pause = rootView.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    speech.speak(s);
                }
                // Only the flag changes; the running countdown cancels itself at its next tick,
                // and remainingMs keeps its last value for continue.
                paused = true;
            }
        });

        // Left (go to PauseFragmentOne)
        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused  = true;
                // Setting skipped as well as paused stops the old countdown's tick and finish
                // callbacks from doing anything once the fragment is replaced.
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // Speaks the pausa string followed by this step's own title.
                    String s = getResources().getString(R.string.pausa) + title;
                    speech.speak(s);
                }
                replaceFragment(new PauseFragmentOne());

            }
        });

        // Right (go to PauseFragmentTwo)
        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused  = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // Announces the next exercise's title, matching what a natural finish speaks.
                    String s = getResources().getString(R.string.pausa) + nextTitle;
                    speech.speak(s);
                }
                replaceFragment(new PauseFragmentTwo());

            }
        });

        // Progress bar
        progressBar = rootView.findViewById(R.id.progressBar);
        // The 180-degree rotation mirrors the bar, so it empties toward the opposite end as time
        // runs out.
        progressBar.setRotation(180);

        // Timer text
        timerText = rootView.findViewById(R.id.timer);

        // Initialize TTS and start
        speech = new TextToSpeaker();
        speech.init(getContext());
        // For example, 40 seconds gives 40,000 ms.
        final long totalMs = durationSec * 1000;
        // This first countdown covers the whole duration at 100 ms ticks and shares its callback
        // logic with the one built by continue.
        countdown = new TickCountdown(totalMs, 100) {
            @Override
            public void onFinish() {
                if(paused || skipped) return;
                advanceToNext();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSec * 10));
                    progressBar.setProgress(progress);
                    remainingMs = millisUntilFinished;
                }
            }
        };
        countdown.start();

        return rootView;
    }

    // Handle default timer finish
    private void advanceToNext() {
        // Resets the bar, since the last tick may have left it slightly above zero.
        progressBar.setProgress(0);
        // The beep plays only when pito is on, which is the default.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.pausa) + nextTitle;
            speech.speak(s);
        }
        // A natural finish goes to the same screen as Right.
        replaceFragment(new PauseFragmentTwo());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going into the background pauses the timer through its next tick; nothing restarts it on
        // return, so continue must be pressed.
        paused = true;
    }
}

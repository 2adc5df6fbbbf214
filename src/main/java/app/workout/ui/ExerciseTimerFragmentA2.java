/*
 * Runs one timed exercise step of a workout. When the view is created, it reads which of ten plans
 * is active from the "Workout" preferences and copies that plan's exercise fields (those numbered
 * 4, with 5 for the next title) and its work seconds into this fragment. It then shows them and
 * starts a countdown that refreshes a seconds label and a progress bar every 100 ms. Pause, info
 * and onPause only set the paused flag, and left and right also set skipped; the running countdown
 * sees a flag on its next tick and cancels itself, and continue builds a fresh countdown from the
 * last recorded remaining time. A countdown that ends unpaused calls advanceToNext, which beeps,
 * speaks the next title and shows PauseFragmentOne, while left shows Rest4Fragment instead.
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

import app.exercise.pause.Rest4Fragment;
import app.exercise.pause.PauseFragmentOne;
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
 * Display data lives in instance fields filled in onCreateView, and the timer state is shared by
 * every listener and countdown callback: the two flags, the last remaining time and the current
 * countdown.
 */
public class ExerciseTimerFragmentA2 extends Fragment {

    private TextToSpeaker speech = null;
    /**
     * Only continue calls cancel() from outside, on the countdown it replaces. Each countdown
     * checks paused and skipped on every tick and cancels itself on the next one.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Only an unpaused tick writes this, so after a pause it holds the time left at the last tick,
     * and continue restarts from it. It stays 0 until the first tick runs.
     */
    private long remainingMs = 0;
    /**
     * Work time in seconds parsed from durationText; it is also the base of the progress
     * percentage divisor.
     */
    private int durationSec;
    String title,description,gifUrl,videoUrl,nextTitle;
    /**
     * Because this is static, one value is shared by all instances of this class, and it keeps the
     * last assigned plan's seconds text after this fragment is gone.
     */
    public static String durationText;
    private SharedPreferences preferences;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * The countdown currently running; continue cancels it and replaces it with a new one.
     */
    private TickCountdown countdown;

    /**
     * Shows the given fragment in content_main through the parent fragment manager, adding no back
     * stack entry.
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
        // Plan selection is stored in the "Workout" preferences file, separate from the default
        // preferences read later for the voice and beep switches.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so when no plan key has been stored the first plan is
        // chosen.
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
        // Flags are tested from act01 to act10 and the first true one wins, so if several are
        // stored true the lowest-numbered plan is used; if none is true, the fields keep whatever
        // values they already had.
        if(act01[0] == true){
            title = Act01TN.title4;
            description = Act01TN.desc4;
            gifUrl = Act01TN.gif4;
            videoUrl = Act01TN.videoSegment4;
            nextTitle = Act01TN.title5;
            // Every branch sets the same six values; only the source class and its field names
            // differ, and the seconds text comes from a plan-wide field that is not numbered per
            // exercise.
            durationText = Act01TN.workSeconds;

        } else if(act02[0] == true){
            title = Act02TN.exerciseTitle4;
            description = Act02TN.exerciseDesc4;
            gifUrl = Act02TN.exerciseGif4;
            videoUrl = Act02TN.exerciseVideo4;
            nextTitle = Act02TN.exerciseTitle5;
            durationText = Act02TN.workSeconds;

        } else if(act03[0] == true){
            title = Act03TN.exerciseTitle4;
            description = Act03TN.exerciseDesc4;
            gifUrl = Act03TN.exerciseGif4;
            videoUrl = Act03TN.exerciseVideo4;
            nextTitle = Act03TN.exerciseTitle5;
            durationText = Act03TN.exerciseSecs;

        } else if(act04[0] == true){
            title = Act04TN.titulo04;
            description = Act04TN.desc04;
            gifUrl = Act04TN.imagen04;
            videoUrl = Act04TN.video04;
            nextTitle = Act04TN.titulo05;
            durationText = Act04TN.secs_ejercicio;

        } else if(act05[0] == true){
            title = Act05TN.exercise4Title;
            description = Act05TN.exercise4Description;
            gifUrl = Act05TN.exercise4Gif;
            videoUrl = Act05TN.exercise4Video;
            nextTitle = Act05TN.exercise5Title;
            durationText = Act05TN.exerciseSeconds;

        } else if(act06[0] == true){
            title = Act06TN.exercise4Title;
            description = Act06TN.exercise4Desc;
            gifUrl = Act06TN.exercise4Gif;
            videoUrl = Act06TN.exercise4Video;
            nextTitle = Act06TN.exercise5Title;
            durationText = Act06TN.exerciseSeconds;

        } else if(act07[0] == true){
            title = Act07TN.title04;
            description = Act07TN.desc04;
            gifUrl = Act07TN.gif04;
            videoUrl = Act07TN.video04;
            nextTitle = Act07TN.title05;
            durationText = Act07TN.exerciseSeconds;

        } else if(act08[0] == true){
            title = Act08TN.exerciseTitle4;
            description = Act08TN.exerciseDesc4;
            gifUrl = Act08TN.exerciseGif4;
            videoUrl = Act08TN.exerciseVideo4;
            nextTitle = Act08TN.exerciseTitle5;
            durationText = Act08TN.exerciseSeconds;

        } else if(act09[0] == true){
            title = Act09TN.exerciseFourTitle;
            description = Act09TN.exerciseFourDesc;
            gifUrl = Act09TN.exerciseFourGif;
            videoUrl = Act09TN.exerciseFourVideo;
            nextTitle = Act09TN.exerciseFiveTitle;
            durationText = Act09TN.exerciseSeconds;

        } else if(act10[0] == true){
            title = Act10TN.exerciseTitle4;
            description = Act10TN.exerciseDesc4;
            gifUrl = Act10TN.exerciseGif4;
            videoUrl = Act10TN.exerciseVideo4;
            nextTitle = Act10TN.exerciseTitle5;
            durationText = Act10TN.workSeconds;

        }

        // Title
        TextView titleView = rootView.findViewById(R.id.titulo);
        titleView.setText(title);

        // Gif
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl asynchronously into the image view and ties the request
        // to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Final copies fix the values the info listener puts in its intent, as they stand when the
        // view is created.
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        ImageView tool2 = rootView.findViewById(R.id.ejer4);
        tool2.setImageResource(R.drawable.ic_tool_8);
        // Height is set in pixels straight on the layout params; the inflated view is not attached
        // yet, so its first layout uses this value.
        tool2.getLayoutParams().height = 100;

        // Info
        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With paused set, the running countdown cancels itself on its next tick, so the
                // timer stays stopped while the detail screen is open and does not resume on
                // return until continue is pressed.
                paused = true;

                // The detail screen receives the copied values under the keys titulo, desc, gif
                // and video.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titulo);
                i.putExtra("desc",   desc);
                i.putExtra("gif",    gif);
                i.putExtra("video",  video);
                startActivity(i);
            }
        });

        // Default preferences hold the user switches: voz for spoken cues and pito for the end
        // beep, both treated as on when unset.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // For example, "30" gives 30 seconds; text that is not an integer makes parseInt throw
        // NumberFormatException here, before any countdown starts.
        durationSec = Integer.parseInt(durationText);

        // Continuar
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused  = false;
                skipped = false;
                // The remaining time is read before the old countdown is cancelled, so the new one
                // starts where the last unpaused tick left off: 12,300 ms left after a pause gives
                // a 12.3 s countdown.
                long remaining = remainingMs;
                if (countdown != null) {
                    // Cancelling the previous countdown keeps two from running at once; the flags
                    // were just cleared, so an old countdown that had not yet cancelled itself
                    // would otherwise keep ticking.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onFinish() {
                        // A countdown stopped by pause or skip must not advance; without this
                        // check, a finish after a left or right tap would replace the fragment a
                        // second time.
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
                            // Integer division truncates, so 14,999 ms shows as 14.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // durationSec * 10 is one percent of the total in milliseconds, so
                            // this is the percentage of time left: with 30 s and 15,000 ms left,
                            // 15000 / 300 = 50.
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
                    // speech is assigned further down in onCreateView, but clicks arrive only
                    // after the view is returned, and by then it is set.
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
                // Only the flag changes here; the countdown stops at its next tick, and
                // remainingMs keeps the last value for continue.
                paused = true;
            }
        });

        // Left (go to Rest4Fragment)
        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused  = true;
                // skipped is set along with paused so that neither onTick nor onFinish of the
                // current countdown acts after this fragment is replaced.
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // The spoken text is the pausa string followed by this step's own title, not
                    // the next one.
                    String s = getResources().getString(R.string.pausa) + title;
                    speech.speak(s);
                }
                // Left leads back to Rest4Fragment, while Right and the natural finish
                // both lead forward to PauseFragmentOne.
                replaceFragment(new Rest4Fragment());
            }
        });

        // Right (go to PauseFragmentOne)
        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused  = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    // Announces the next exercise's title, the same message advanceToNext speaks.
                    String s = getResources().getString(R.string.pausa) + nextTitle;
                    speech.speak(s);
                }
                replaceFragment(new PauseFragmentOne());
            }
        });

        // Progress bar
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar mirrored, so it shrinks from the opposite end as
        // the percentage falls.
        progressBar.setRotation(180);

        // Timer text
        timerText = rootView.findViewById(R.id.timer);

        // Initialize TTS and start
        speech = new TextToSpeaker();
        speech.init(getContext());
        // For example, 45 seconds gives 45,000 ms.
        final long totalMs = durationSec * 1000;
        // This countdown has the same callbacks as the one built by continue but runs over the
        // full duration, ticking every 100 ms from the moment the view is built.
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
        // Clears the bar, since the last tick before the finish may have left a small nonzero
        // value.
        progressBar.setProgress(0);
        if (preferences.getBoolean("pito", true)) {
            // The beep plays only when the pito switch is on, which is the default.
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.pausa) + nextTitle;
            speech.speak(s);
        }
        replaceFragment(new PauseFragmentOne());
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
        // Leaving the foreground pauses the timer through its next tick; nothing restarts it on
        // return, so the user resumes with continue.
        paused = true;
    }
}

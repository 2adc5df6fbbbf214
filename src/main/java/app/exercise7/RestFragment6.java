/*
 * Shows a timed rest between two exercises of a workout. It picks the exercise pair from boolean
 * flags in the "Workout" preferences and reads texts, media links and the rest length from that
 * pair's static fields. onCreateView fills the views, wires the info, pause, continue and arrow
 * handlers, and starts a 100 ms countdown that drives a seconds label and a progress bar. Handlers
 * and countdowns share three fields: stopped, navigating and remainingMs. Clicks only set flags,
 * the live countdown reacts on its next tick, and continuar restarts from remainingMs. An
 * uninterrupted rest ends with an optional beep and spoken title, then swaps in
 * ExerciseTimerFragment5.
 */
package app.exercise7;

import com.bumptech.glide.Glide;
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseTimerFragment;
import app.workout5.ExerciseTimerFragment5;

/**
 * Each instance keeps its countdown state in fields rather than locals, because handlers and
 * lifecycle callbacks change it after onCreateView has returned. A new instance starts with both
 * flags false and remainingMs at zero.
 */
public class RestFragment6 extends Fragment {

    /**
     * Assigned and initialised in onCreateView before any handler can run, so every speak call
     * finds a live instance.
     */
    private TextToSpeaker speaker = null;
    /**
     * Read again on each click and finish rather than cached as booleans, so a change to "voz" or
     * "pito" takes effect at the next read.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Parsed once and then used as the divisor in both countdowns' progress formulas, which assume
     * the full rest length even after a resume.
     */
    private int totalSeconds;
    /**
     * Set by the info layout, the pause button, both arrows and onPause. Only continuar clears it.
     */
    private boolean stopped = false;
    /**
     * Set only by the arrows and cleared only by continuar. Like stopped, it makes a tick cancel
     * and a finish return early.
     */
    private boolean navigating = false;
    /**
     * Zero until the first tick runs, so continuar pressed before any tick passes a duration of 0
     * to the new countdown.
     */
    private long remainingMs = 0;
    private com.felipecsl.gifimageview.library.GifImageView gifView;
    /**
     * pauseSeconds is static and shared by all instances; the other strings are per-instance and
     * set only in onCreateView.
     */
    public static String pauseSeconds; String title; String description; String gifUrl; String videoUrl; String previousTitle;
    /**
     * Always points at the countdown most recently started, so continuar can cancel it before
     * replacing it.
     */
    private TickCountdown countdown;

    /**
     * Work happens in a fixed order: exercise fields first, then views and handlers, and the
     * countdown starts last. Every field the countdown reads is set before it runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio_pause, container, false);

        // getActivity() must be non-null here, which holds while the fragment is attached during
        // onCreateView.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true and the rest to false, so with nothing stored the first exercise
        // pair is shown.
        boolean[] act01 = {preferences.getBoolean("act01", true)};
        // Each flag sits in a one-element array, but only index 0 is ever read and nothing here
        // writes back to it.
        boolean[] act02 = {preferences.getBoolean("act02", false)};
        boolean[] act03 = {preferences.getBoolean("act03", false)};
        boolean[] act04 = {preferences.getBoolean("act04", false)};
        boolean[] act05 = {preferences.getBoolean("act05", false)};
        boolean[] act06 = {preferences.getBoolean("act06", false)};
        boolean[] act07 = {preferences.getBoolean("act07", false)};
        boolean[] act08 = {preferences.getBoolean("act08", false)};
        boolean[] act09 = {preferences.getBoolean("act09", false)};
        boolean[] act10 = {preferences.getBoolean("act10", false)};
        boolean[] act11 = {preferences.getBoolean("act11", false)};
        boolean[] act12 = {preferences.getBoolean("act12", false)};
        boolean[] act13 = {preferences.getBoolean("act13", false)};
        boolean[] act14 = {preferences.getBoolean("act14", false)};
        boolean[] act15 = {preferences.getBoolean("act15", false)};
        boolean[] act16 = {preferences.getBoolean("act16", false)};
        boolean[] act17 = {preferences.getBoolean("act17", false)};
        boolean[] act18 = {preferences.getBoolean("act18", false)};

        // The first true flag wins, so only one exercise pair is used even if several flags are
        // stored as true. If none is true, the fields below stay null.
        if(act01[0]){
            // previousTitle names the exercise before this rest and is spoken by the back arrow.
            // The other four fields describe the exercise that follows.
            previousTitle = Act01WN.exerciseTitle1;
            title = Act01WN.exerciseTitle2;
            description = Act01WN.exerciseDesc6;
            gifUrl = Act01WN.exerciseGif2;
            videoUrl = Act01WN.exerciseVideo2;
            // The rest length arrives as a String and stays one until Integer.parseInt below.
            pauseSeconds = Act01WN.restSeconds;
        }else if (act02[0]){
            // Same mapping as the first branch; only the source class and its field names differ.
            previousTitle = Act02WN.exerciseTitle1;
            title = Act02WN.exerciseTitle2;
            description = Act02WN.exerciseDesc2;
            gifUrl = Act02WN.exerciseGif2;
            videoUrl = Act02WN.exerciseVideo2;
            pauseSeconds = Act02WN.restSecs;
        }else if (act03[0]){
            previousTitle = Act03WN.title01;
            title = Act03WN.title02;
            description = Act03WN.desc02;
            gifUrl = Act03WN.gifUrl02;
            videoUrl = Act03WN.videoUrl02;
            pauseSeconds = Act03WN.timeRest;
        }else if (act04[0]){
            previousTitle = Act04WN.exerciseTitle1;
            title = Act04WN.exerciseTitle2;
            description = Act04WN.exerciseDesc2;
            gifUrl = Act04WN.exerciseGif2;
            videoUrl = Act04WN.exerciseVideo2;
            pauseSeconds = Act04WN.restSecs;
        }else if (act05[0]){
            previousTitle = Act05WN.exerciseTitle1;
            title = Act05WN.exerciseTitle2;
            description = Act05WN.exerciseDesc2;
            gifUrl = Act05WN.exerciseGif2;
            videoUrl = Act05WN.exerciseVideo2;
            pauseSeconds = Act05WN.timeRest;
        }else if (act06[0]) {
            previousTitle = Act06WN.exerciseTitle01;
            title = Act06WN.exerciseTitle02;
            description = Act06WN.exerciseDesc02;
            gifUrl = Act06WN.exerciseGif02;
            videoUrl = Act06WN.exerciseVideo02;
            pauseSeconds = Act06WN.restSeconds;
        }else if (act07[0]){
            previousTitle = Act07WN.title01;
            title = Act07WN.title02;
            description = Act07WN.desc02;
            gifUrl = Act07WN.gif02;
            videoUrl = Act07WN.video02;
            pauseSeconds = Act07WN.restSecs;
        }else if (act08[0]){
            previousTitle = Act08WN.titleText01;
            title = Act08WN.titleText02;
            description = Act08WN.descText02;
            gifUrl = Act08WN.gifUrl02;
            videoUrl = Act08WN.videoUrl02;
            pauseSeconds = Act08WN.restSecs;
        }else if (act09[0]){
            previousTitle = Act09WN.title01;
            title = Act09WN.title02;
            description = Act09WN.desc02;
            gifUrl = Act09WN.gifUrl02;
            videoUrl = Act09WN.videoUrl02;
            pauseSeconds = Act09WN.restTime;
        }else if (act10[0]){
            previousTitle = Act10WN.title01;
            title = Act10WN.title02;
            description = Act10WN.desc02;
            gifUrl = Act10WN.gif02;
            videoUrl = Act10WN.video02;
            pauseSeconds = Act10WN.secsRest;
        }else if(act11[0]){
            previousTitle = Act11WN.exerciseTitle1;
            title = Act11WN.exerciseTitle2;
            description = Act11WN.exerciseDesc2;
            gifUrl = Act11WN.exerciseGif2;
            videoUrl = Act11WN.exerciseVideo2;
            pauseSeconds = Act11WN.restSecs;
        }else if(act12[0]) {
            previousTitle = Act12WN.exerciseTitle1;
            title = Act12WN.exerciseTitle2;
            description = Act12WN.exerciseDesc2;
            gifUrl = Act12WN.exerciseGif2;
            videoUrl = Act12WN.exerciseVideo2;
            pauseSeconds = Act12WN.restSeconds;
        }else if(act13[0]) {
            previousTitle = Act13WN.exercise1Title;
            title = Act13WN.exercise2Title;
            description = Act13WN.exercise2Desc;
            gifUrl = Act13WN.exercise2Gif;
            videoUrl = Act13WN.exercise2Video;
            pauseSeconds = Act13WN.restSecondsText;
        }else if(act14[0]){
            previousTitle = Act14WN.title01;
            title = Act14WN.title02;
            description = Act14WN.desc02;
            gifUrl = Act14WN.gifUrl02;
            videoUrl = Act14WN.video02;
            pauseSeconds = Act14WN.restSecs;
        }else if(act15[0]){
            previousTitle = Act15WN.exercise1Title;
            title = Act15WN.exercise2Title;
            description = Act15WN.exercise2Desc;
            gifUrl = Act15WN.exercise2Gif;
            videoUrl = Act15WN.exercise2Video;
            pauseSeconds = Act15WN.restSeconds;
        }else if(act16[0]) {
            previousTitle = Act16WN.exerciseTitle1;
            title = Act16WN.exerciseTitle2;
            description = Act16WN.exerciseDesc2;
            gifUrl = Act16WN.gifUrl02;
            videoUrl = Act16WN.videoUrl02;
            pauseSeconds= Act16WN.restSeconds;
        }else if(act17[0]) {
            previousTitle = Act17WN.title01;
            title = Act17WN.title02;
            description = Act17WN.desc02;
            gifUrl = Act17WN.gif02;
            videoUrl = Act17WN.video02;
            pauseSeconds = Act17WN.timeRest;
        }else if(act18[0]){
            // Last branch. With all eighteen flags false, the per-instance strings stay null and
            // pauseSeconds keeps whatever an earlier instance stored.
            previousTitle = Act18WN.exercise1Title;
            title = Act18WN.exercise2Title;
            description = Act18WN.exerciseDesc6;
            gifUrl = Act18WN.exercise2Gif;
            videoUrl = Act18WN.exercise2Video;
            pauseSeconds = Act18WN.restSeconds;
        }

        TextView titleTextView = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);

        titleTextView.setText(title);
        gifView = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        // Glide.with(this) ties the image load to this fragment's lifecycle, so the request is
        // cleared when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView VideoopcionEjer = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer2);
        LinearLayout linearLayout = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);

        VideoopcionEjer.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape from its alpha channel and paints every visible pixel with
        // the dark red color.
        VideoopcionEjer.setColorFilter(ContextCompat.getColor(getContext(), com.quarenor.resistancebandworkoutformenathome.R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Changing the params object in place is enough here, because the view has not been laid
        // out yet when onCreateView runs.
        ViewGroup.LayoutParams params = VideoopcionEjer.getLayoutParams();
        // The value is in pixels, so the icon's size varies with screen density.
        params.height = 100;

        // Snapshots taken at view creation, so the detail screen gets these values even if the
        // fields are reassigned later.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        // The whole info row, not just the icon, opens the detail screen with the next exercise's
        // data.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the countdown on its next tick while remainingMs keeps the time left, so
                // continuar can resume after returning from the detail screen.
                stopped = true;
                // The four extra keys are the contract with the detail activity, so renaming one
                // here needs the same change where it is read.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        TextView textViewPausa = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textPausa);

        // The label shows the preparation string resource, not the exercise title set above.
        textViewPausa.setText(com.quarenor.resistancebandworkoutformenathome.R.string.preparate);

        // The voice and beep switches come from the default preferences, not from the "Workout"
        // file that holds the act flags.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if pauseSeconds is null or not a plain integer. Because
        // pauseSeconds is static, it keeps a value left by an earlier instance when no act flag is
        // set.
        totalSeconds = Integer.parseInt(pauseSeconds);

        // The bar is found before any countdown starts, because the first tick writes to it.
        progressBar = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated 180 degrees so the bar drains from the opposite side as progress falls from 100
        // to 0.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // One speaker instance is shared by every button handler and both countdowns.
        speaker = new TextToSpeaker();
        // init runs once, before any handler or countdown can call speak.
        speaker.init(getContext());

        // The product is computed in int and only then widened to long, so pauseSeconds must stay
        // below about 2147483 for the duration to be correct.
        long millisInFuture = totalSeconds * 1000;

        // Pause button: the countdown is not cancelled directly, so the view keeps the last values
        // the tick drew.
        ImageView imageViewPausa = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        imageViewPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag; the running countdown cancels itself on its next tick and
                // remainingMs holds the time left for continuar.
                stopped = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        // Back arrow: it leaves the rest early and names the exercise just done, not the next one.
        ImageView btnback = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped = true;
                // stopped alone would also cancel the countdown; navigating also clears the
                // continuar state and tells both countdowns a replacement is under way.
                navigating = true; // no llamar onFinish cuando arrancan otros fragments
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // The back arrow goes to ExerciseTimerFragment, while the forward arrow and both
                // countdown finishes go to ExerciseTimerFragment5.
                replaceFragment(new ExerciseTimerFragment());
            }
        });

        ImageView btnforward = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        btnforward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag order as the back arrow. Both flags are set before replaceFragment, so
                // no late finish can start a second replacement.
                stopped = true;
                navigating = true; // no llamar onFinish cuando arrancan otros fragments
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                replaceFragment(new ExerciseTimerFragment5());
            }
        });

        // Resume the countdown from the time left when it was paused
        ImageView imageViewContinuar = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        // Continue button: it resumes the rest from remainingMs with a fresh countdown, since a
        // cancelled one is not restarted here.
        imageViewContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                stopped = false;
                navigating = false;

                // Resumes from the value saved on the last tick, which can be up to one 100 ms
                // interval behind the actual pause.
                long millisRemaining = remainingMs;
                // The cancel matters because both flags were just cleared. An old countdown still
                // running would no longer stop itself, and two countdowns would update the same
                // views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // This countdown repeats the first one's tick and finish logic, so a change to
                // either must be made to both.
                countdown = new TickCountdown(millisRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are checked before any view is touched, so a paused or
                        // navigating screen never gets one more update.
                        if (stopped || navigating) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 2900 ms left shows 2 and the final second
                        // shows 0.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Same 0 to 100 scaling as the first countdown, so the bar continues from
                        // where it stopped.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        // Saving on every tick lets a second pause and resume carry on from the
                        // newest value.
                        remainingMs = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A finish arriving after a pause or an arrow click does nothing, so there
                        // is no beep, no speech and no replacement.
                        if (stopped || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Goes to the same screen as the forward arrow and the first countdown's
                        // finish.
                        replaceFragment(new ExerciseTimerFragment5());
                    }
                };
                countdown.start();
            }
        });

        // Starts as soon as the view is created, without waiting for any button.
        countdown = new TickCountdown(millisInFuture, 100) {


            // Runs every 100 ms while the rest lasts. The first check decides whether this tick
            // draws anything.
            @Override
            public void onTick(long millisUntilFinished) {

                // Stopping is cooperative: cancel runs from inside the tick, so up to one interval
                // can pass after a click before the countdown ends.
                if (stopped || navigating) {
                    cancel();
                    return;
                }

                // Shown seconds are truncated: 29950 ms left displays 29, so the label drops below
                // the full length on the first tick.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // Scales the time left to a 0 to 100 range: with 30 seconds, 15000 ms left gives
                // 15000 / 300 = 50. totalSeconds must not be zero, or this division throws
                // ArithmeticException.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                // The rotation set earlier makes this falling value shrink the bar from the
                // opposite side.
                progressBar.setProgress(progress);

                // Saved on every tick so a later resume starts from the last displayed time.
                remainingMs = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Guards against finishing after a pause or navigation, which would otherwise
                // replace whatever screen is now shown.
                if (stopped || navigating) return;

                // Both "pito" and "voz" default to true, so sound and speech are on until turned
                // off in the default preferences.
                if (prefs.getBoolean("pito", true)) {
                    // The beep plays before the title is spoken, so the two cues come in a fixed
                    // order.
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                // The last tick can leave the bar slightly above zero, so it is cleared explicitly
                // before leaving.
                progressBar.setProgress(0);
                // Once this replacement is committed, the fragment's views are gone, so nothing
                // after this line touches them.
                replaceFragment(new ExerciseTimerFragment5());

            }
        };
        // Started last, after every handler is registered, so a click during the first interval
        // already finds its flags in place.
        countdown.start();

        // The countdown is already running when the view is returned, so the first tick may arrive
        // right after the view is attached.
        return rootView;
    }

    @Override
    public void onPause() {
        // super.onPause runs first, as the Fragment contract requires.
        super.onPause();
        // Setting stopped makes any running countdown cancel on its next tick instead of updating
        // views.
        stopped = true;
    }

    /**
     * Nothing is restarted here, so after returning from the detail screen the countdown stays
     * paused until continuar is pressed.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Adds nothing to the superclass. The countdown was already stopped in onPause, which always
     * runs before onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called by both arrows and both countdown finishes; all of them target the content_main
     * container.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the parent fragment manager, so the replacement happens in the container that hosts
        // this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // No addToBackStack call, so the system back button does not return to this rest screen
        // after the replacement.
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once. It throws
        // IllegalStateException if called after the host activity has saved its state.
        transaction.commit();
    }
}

/*
 * Chooses one of eighteen workout data classes from the flags in the "Workout" preferences file.
 * It copies that workout's titles, media links and rest time into fields and fills the shared rest
 * layout from them. A TickCountdown built at the end of onCreateView drives the timer text and a
 * rotated progress bar. The pause, detail, arrow and continue handlers never cancel that countdown
 * themselves; they set the paused and navigating flags, which every tick and onFinish read, and
 * the continue handler swaps in a new countdown that starts from remainingMillis. Every screen
 * change goes through showFragment, and spoken and sound cues depend on the "voz" and "pito"
 * entries of the default preferences.
 */
package app.workout.pause9;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise19.ExerciseFragment10;
import app.exercise19.ExerciseFragment9;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown between two exercises of the active workout. It counts down the rest time,
 * then opens ExerciseFragment10, unless the user pauses or leaves with the arrow buttons first.
 */
public class RestFragment5 extends Fragment {
    /**
     * Kept as fields because both countdowns write to the timer text and the bar long after
     * onCreateView has returned.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Receives the exercise animation that Glide loads from gifUrl.
     */
    private GifImageView gifView;

    /**
     * Static, so every instance shares one value. Each onCreateView overwrites it only when some
     * workout flag matches; if none does, it keeps the text an earlier instance stored, or null if
     * none ever ran.
     */
    public static String restSecondsText;

    /**
     * Holds the default preferences with the "voz" and "pito" switches. It is assigned in
     * onCreateView before any handler or countdown can read it.
     */
    private SharedPreferences preferences;
    /**
     * Rest time in whole seconds, parsed from restSecondsText. Both countdowns divide by
     * restSeconds * 10 to scale the bar, so a resumed countdown keeps the scale of the full rest.
     */
    private int restSeconds;

    /**
     * Created and initialised once per view creation, then used by every handler and both onFinish
     * callbacks.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause, info and arrow buttons and by onPause; only the continue button clears it.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrow buttons and cleared only by continue. Every check tests it
     * together with paused, so either flag alone stops a countdown.
     */
    private boolean navigating=false;

    /**
     * Updated on every tick so the continue button can restart from the last shown time. It stays
     * 0 until the first tick, so pressing continue before then starts a countdown of 0 ms.
     */
    private long remainingMillis = 0;
    /**
     * Title of the exercise before this rest, spoken only by the left button.
     */
    String previousSpeech;
    /**
     * Describe the exercise that follows the rest: title is shown and spoken, gifUrl feeds Glide,
     * and all four go to the detail screen.
     */
    String title, description, gifUrl, videoUrl;
    /**
     * Refers to whichever countdown is current, so the continue handler can cancel it before
     * creating a replacement.
     */
    private TickCountdown countdown;

    /**
     * Does all setup in one pass: choose the workout, fill the view, wire the buttons, parse the
     * rest time and start the first countdown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Every flag from act02 to act18 defaults to false, but act01 defaults to true. With
        // nothing stored, workout 1 is used.
        SharedPreferences preferencias123 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array and only index 0 is ever read; the arrays are not
        // changed after these reads.
        boolean[] is_01 = new boolean[1];
        is_01[0] = preferencias123.getBoolean("act01", true);
        boolean[] is_02 = new boolean[1];
        is_02[0] = preferencias123.getBoolean("act02", false);
        boolean[] is_03 = new boolean[1];
        is_03[0] = preferencias123.getBoolean("act03", false);
        boolean[] is_04 = new boolean[1];
        is_04[0] = preferencias123.getBoolean("act04", false);
        boolean[] is_05 = new boolean[1];
        is_05[0] = preferencias123.getBoolean("act05", false);
        boolean[] is_06 = new boolean[1];
        is_06[0] = preferencias123.getBoolean("act06", false);
        boolean[] is_07 = new boolean[1];
        is_07[0] = preferencias123.getBoolean("act07", false);
        boolean[] is_08 = new boolean[1];
        is_08[0] = preferencias123.getBoolean("act08", false);
        boolean[] is_09 = new boolean[1];
        is_09[0] = preferencias123.getBoolean("act09", false);
        boolean[] is_10 = new boolean[1];
        is_10[0] = preferencias123.getBoolean("act10", false);
        boolean[] is_11 = new boolean[1];
        is_11[0] = preferencias123.getBoolean("act11", false);
        boolean[] is_12 = new boolean[1];
        is_12[0] = preferencias123.getBoolean("act12", false);
        boolean[] is_13 = new boolean[1];
        is_13[0] = preferencias123.getBoolean("act13", false);
        boolean[] is_14 = new boolean[1];
        is_14[0] = preferencias123.getBoolean("act14", false);
        boolean[] is_15 = new boolean[1];
        is_15[0] = preferencias123.getBoolean("act15", false);
        boolean[] is_16 = new boolean[1];
        is_16[0] = preferencias123.getBoolean("act16", false);
        boolean[] is_17 = new boolean[1];
        is_17[0] = preferencias123.getBoolean("act17", false);
        boolean[] is_18 = new boolean[1];
        is_18[0] = preferencias123.getBoolean("act18", false);

        // Take the exercise data from the currently active workout
        if(is_01[0]){

            // Flags are tested in order 01 to 18 and the first true one wins, so if several are
            // stored true the lowest number is used. Each branch copies the field with suffix 3
            // only into previousSpeech and the fields with suffix 4 into the values shown on
            // screen and sent to the detail screen.
            previousSpeech = Act01WEq.exerciseTitle3;
            title = Act01WEq.exerciseTitle4;
            description = Act01WEq.exerciseDesc4;
            gifUrl = Act01WEq.exerciseGif4;
            videoUrl = Act01WEq.exerciseVideo4;
            restSecondsText = Act01WEq.restSeconds;

        }
        else if(is_02[0]){

            previousSpeech = Act02WEq.exerciseTitle3;
            title = Act02WEq.exerciseTitle4;
            description = Act02WEq.exerciseDesc4;
            gifUrl = Act02WEq.exerciseGif4;
            videoUrl = Act02WEq.exerciseVideo4;
            restSecondsText = Act02WEq.restSeconds;

        }
        else if(is_03[0]){

            // The workout classes name the same five values differently, so each branch has to use
            // that class's own field names.
            previousSpeech = Act03WEq.titleEx3;
            title = Act03WEq.titleEx4;
            description = Act03WEq.descEx4;
            gifUrl = Act03WEq.gifEx4;
            videoUrl = Act03WEq.videoEx4;
            restSecondsText = Act03WEq.timeRest;

        }
        else if(is_04[0]){

            previousSpeech = Act04WEq.exercise3Title;
            title = Act04WEq.exercise4Title;
            description = Act04WEq.exercise4Desc;
            gifUrl = Act04WEq.exercise4Gif;
            videoUrl = Act04WEq.exercise4Video;
            restSecondsText = Act04WEq.restSeconds;

        }
        else if(is_05[0]){

            previousSpeech = Act05WEq.title03;
            title = Act05WEq.title04;
            description = Act05WEq.desc04;
            gifUrl = Act05WEq.gif04;
            videoUrl = Act05WEq.video04;
            restSecondsText = Act05WEq.restSecs;

        }
        else if(is_06[0]){

            previousSpeech = Act06WEq.exercise3Title;
            title = Act06WEq.exercise4Title;
            description = Act06WEq.exercise4Desc;
            gifUrl = Act06WEq.exercise4Gif;
            videoUrl = Act06WEq.exercise4Video;
            restSecondsText = Act06WEq.restSeconds;

        }
        else if(is_07[0]){

            previousSpeech = Act07WEq.exerciseTitle3;
            title = Act07WEq.exerciseTitle4;
            description = Act07WEq.exerciseDesc4;
            gifUrl = Act07WEq.exerciseGif4;
            videoUrl = Act07WEq.exerciseVideo4;
            restSecondsText = Act07WEq.restSeconds;

        }
        else if(is_08[0]){

            previousSpeech = Act08WEq.exerciseTitle3;
            title = Act08WEq.exerciseTitle4;
            description = Act08WEq.exerciseDesc4;
            gifUrl = Act08WEq.exerciseGif4;
            videoUrl = Act08WEq.exerciseVideo4;
            restSecondsText = Act08WEq.restSecs;

        }
        else if(is_09[0]){

            previousSpeech = Act09WEq.exercise3Title;
            title = Act09WEq.exercise4Title;
            description = Act09WEq.exercise4Description;
            gifUrl = Act09WEq.exercise4Gif;
            videoUrl = Act09WEq.exercise4Video;
            restSecondsText = Act09WEq.restSeconds;

        }
        else if(is_10[0]){

            previousSpeech = Act10WEq.exerciseTitle3;
            title = Act10WEq.exerciseTitle4;
            description = Act10WEq.exerciseDesc4;
            gifUrl = Act10WEq.exerciseGif4;
            videoUrl = Act10WEq.exerciseVideo4;
            restSecondsText = Act10WEq.restSeconds;

        }
        else if(is_11[0]){

            previousSpeech = Act11WEq.exerciseTitle3;
            title = Act11WEq.exerciseTitle4;
            description = Act11WEq.exerciseDesc4;
            gifUrl = Act11WEq.exerciseGif4;
            videoUrl = Act11WEq.exerciseVideo4;
            restSecondsText = Act11WEq.restSeconds;

        }
        else if(is_12[0]){

            previousSpeech = Act12WEq.exerciseTitle3;
            title = Act12WEq.exerciseTitle4;
            description = Act12WEq.exerciseDesc4;
            gifUrl = Act12WEq.exerciseGif4;
            videoUrl = Act12WEq.exerciseVideo4;
            restSecondsText = Act12WEq.restSecs;

        }
        else if(is_13[0]){

            previousSpeech = Act13WEq.exerciseTitle3;
            title = Act13WEq.exerciseTitle4;
            description = Act13WEq.exerciseDesc4;
            gifUrl = Act13WEq.exerciseGif4;
            videoUrl = Act13WEq.exerciseVideo4;
            restSecondsText = Act13WEq.restSecondsText;

        }
        else if(is_14[0]){

            previousSpeech = Act14WEq.title3;
            title = Act14WEq.title4;
            description = Act14WEq.desc4;
            gifUrl = Act14WEq.gif4;
            videoUrl = Act14WEq.video4;
            restSecondsText = Act14WEq.timeRest;

        }
        else if(is_15[0]){

            previousSpeech = Act15WEq.exercise03Title;
            title = Act15WEq.exercise04Title;
            description = Act15WEq.exercise04Desc;
            gifUrl = Act15WEq.exercise04Gif;
            videoUrl = Act15WEq.exercise04Video;
            restSecondsText = Act15WEq.restSecs;

        }
        else if(is_16[0]){

            previousSpeech = Act16WEq.title3;
            title = Act16WEq.title4;
            description = Act16WEq.desc4;
            gifUrl = Act16WEq.gif4;
            videoUrl = Act16WEq.video4;
            restSecondsText = Act16WEq.restSeconds;

        }
        else if(is_17[0]){

            previousSpeech = Act17WEq.exerciseTitle3;
            title = Act17WEq.exerciseTitle4;
            description = Act17WEq.exerciseDesc4;
            gifUrl = Act17WEq.exerciseGif4;
            videoUrl = Act17WEq.exerciseVideo4;
            restSecondsText = Act17WEq.restSecs;

        }
        else if(is_18[0]){

            // If every flag is false, no branch runs and title and the media fields stay null.
            previousSpeech = Act18WEq.exercise3Title;
            title = Act18WEq.exercise4Title;
            description = Act18WEq.exercise4Desc;
            gifUrl = Act18WEq.exercise4Gif;
            videoUrl = Act18WEq.exercise4Video;
            restSecondsText = Act18WEq.restSeconds;

        }

        // The layout is the same one RestFragment6 inflates; this class fills it with the exercise
        // that follows the rest.
        TextView textView = v.findViewById(R.id.titulo);
        textView.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        // Passing the fragment ties the load to its lifecycle, so Glide stops the request when the
        // fragment goes away.
        Glide.with(RestFragment5.this)
                .load(gifUrl)
                .into(gifView);

        // Only the icon with id ejer4 is tinted here; RestFragment6 tints ejer6 in the same
        // layout.
        ImageView icon = v.findViewById(R.id.ejer4);
        icon.setImageResource(R.drawable.ic_ejercicios);
        // The red tint replaces the icon's own colours, because SRC_IN keeps only the drawable's
        // alpha.
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The view is freshly inflated and not yet laid out, so changing the height on its
        // existing params takes effect at the first layout without another call.
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.height = 100;

        // Opening details sets only paused, not navigating, so the continue button can restart
        // from remainingMillis when the user comes back.
        v.findViewById(R.id.info).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Set so the running countdown cancels on its next tick while the detail screen is
                // open.
                paused = true;
                // Starting another activity also pauses this fragment, so onPause sets paused as
                // well. The four extras use the keys titulo, desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo",title);
                intent.putExtra("desc",description);
                intent.putExtra("gif",gifUrl);
                intent.putExtra("video",videoUrl);
                startActivity(intent);
            }
        });

        TextView textView2 = v.findViewById(R.id.textPausa);
        textView2.setText(R.string.preparate);

        // Voice and sound switches live in the default preferences, a different file from the
        // "Workout" flags read above.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restSecondsText must be a plain decimal integer. A null or non-numeric value makes
        // parseInt throw here, before any countdown starts.
        restSeconds = Integer.parseInt(restSecondsText);

        // Rotated so the bar empties in the other direction
        progressBar = v.findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        // Only the countdown callbacks write this text, so until the first tick it shows whatever
        // text the layout gives it.
        timerText = v.findViewById(R.id.timer);

        // A new TextToSpeaker is made and initialised on every view creation, so each visit to
        // this screen gets its own instance.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Computed in int and then widened to long. A rest of 30 seconds gives 30000 ms, the
        // starting length of the first countdown.
        long pauseMillis = restSeconds * 1000;

        // The pause button stops the countdown only through the flag, so the timer cancels on its
        // next tick. remainingMillis keeps the value from the last tick that ran while unpaused.
        ImageView image90 = v.findViewById(R.id.pausa);
        image90.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                paused = true;
                // The "voz" preference defaults to true, so voice prompts play unless the user
                // turned them off.
                if (preferences.getBoolean("voz", true)) {
                    String itemSpeech = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(itemSpeech);
                }
            }
        });

        ImageView image09 = v.findViewById(R.id.left);
        image09.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Both flags are set before the fragment changes, so the countdown cancels on its
                // next tick.
                paused = true;
                navigating=true;
                if (preferences.getBoolean("voz", true)) {
                    // The left button announces the earlier exercise and the right button
                    // announces this screen's title. This matches the fragment each one opens.
                    speechHelper.speak(previousSpeech);
                }
                // The left arrow opens ExerciseFragment9, while the right arrow and both onFinish
                // callbacks open ExerciseFragment10.
                showFragment(new ExerciseFragment9());
            }
        });

        // The right arrow skips the rest of the wait and opens the same fragment a finished
        // countdown would, but without the "pito" alert.
        ImageView image10 = v.findViewById(R.id.right);
        image10.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                paused = true;
                navigating=true;
                if (preferences.getBoolean("voz", true)) {
                    speechHelper.speak(title);
                }
                showFragment(new ExerciseFragment10());
            }
        });

        // Continue may be tapped while a countdown is still running as well as after a pause. In
        // both cases the current countdown is cancelled and a new one starts from remainingMillis,
        // so the rest carries on from the last shown value.
        ImageView image = v.findViewById(R.id.continuar);
        image.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (preferences.getBoolean("voz", true)) {
                    String itemSpeech = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(itemSpeech);
                }

                // Both flags must be cleared before the new countdown starts. Otherwise its first
                // tick would see them set and cancel it at once.
                paused = false;
                navigating=false;

                // Resume from where the countdown was stopped
                long remaining = remainingMillis;

                // Cancelling first keeps only one countdown alive; two running countdowns could
                // each reach onFinish and replace the fragment twice.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same 100 ms tick as the first countdown but starts from the saved
                // remaining time, for example 12000 ms after pausing with 12 s left.
                countdown = new TickCountdown(remaining, 100)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        // A pause after resuming is handled the same way as before: the flag is
                        // seen on the next tick and this countdown cancels itself.
                        if (paused || navigating) {
                            cancel();
                            return;
                        }
                        // Integer division truncates, so 2999 ms left shows "2" and the final
                        // second shows "0".
                        timerText.setText(String.valueOf(millisUntilFinished/1000));
                        // Same scale as the first countdown, based on the full rest time rather
                        // than the resumed time. With restSeconds = 30 and 12000 ms left, 12000 /
                        // 300 = 40.
                        int progress = (int) (millisUntilFinished / (restSeconds * 10));
                        // The bar and the text are both taken from the same millisUntilFinished,
                        // so they always show the same moment.
                        progressBar.setProgress(progress);
                        // Saving here lets repeated pause and continue cycles each resume from the
                        // latest shown value.
                        remainingMillis = millisUntilFinished;

                    }

                    @Override
                    public void onFinish()
                    {
                        // Cancellation only happens inside a tick, so a flag set after the last
                        // tick still reaches onFinish; this return stops it from navigating or
                        // playing cues.
                        if(paused || navigating) return;
                        // Same cue order as the first countdown's onFinish: alert, spoken title,
                        // empty bar, then ExerciseFragment10.
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            speechHelper.speak(title);
                        }
                        // Empties the bar before leaving, covering the gap left by the final tick
                        // as in the first countdown.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseFragment10());
                    }
                };
                countdown.start();
            }
        });

        // Each tick checks the paused and navigating flags and cancels when either is set.
        countdown = new TickCountdown(pauseMillis, 100)
        {
            // Its logic matches the resumed countdown's onTick, so either one leaves the view and
            // remainingMillis in the same state.
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Once a flag is set this countdown cancels and no longer writes remainingMillis,
                // so the saved value is the one from before the stop.
                if (paused || navigating) {
                    cancel();
                    return;
                }
                // At the start the shown value is restSeconds itself, for example 30 for a 30000
                // ms countdown.
                timerText.setText(String.valueOf(millisUntilFinished/1000));
                // Converts remaining time to a 0–100 scale. At the start, restSeconds * 1000 /
                // (restSeconds * 10) = 100. With restSeconds = 30, 15000 ms left gives 15000 / 300
                // = 50.
                int progress = (int) (millisUntilFinished / (restSeconds * 10));
                progressBar.setProgress(progress);
                // Saved after the view updates so a later resume starts from the value last shown.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish()
            {
                // Covers a flag set after the final tick, so an arrow press or a pause near the
                // end does not lead to a second navigation.
                if(paused || navigating) return;
                // The "pito" sound preference also defaults to true.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // Announces the exercise that ExerciseFragment10 shows next.
                    speechHelper.speak(title);
                }

                // The last tick can fire up to 100 ms before the end, which leaves a small bar
                // visible. Setting 0 here empties it.
                progressBar.setProgress(0);
                // Replaces this rest screen with the exercise whose title was just spoken.
                showFragment(new ExerciseFragment10());
            }
        };
        // Starts as soon as the view is built, before the view is returned and shown.
        countdown.start();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the running countdown on its next tick.
        paused = true;
    }
    @Override
    public void onStart() {
        // Nothing here restarts the countdown after the fragment comes back; the user has to press
        // continue.
        super.onStart();
    }

    @Override
    public void onStop() {
        // The countdown is not cancelled here; by this point onPause has already set paused, so it
        // stops on its next tick.
        super.onStop();
    }

    /**
     * Every navigation in this class goes through here, and each call receives a new fragment
     * instance.
     */
    public void showFragment(Fragment fragment) {
        // The parent fragment manager is the one that holds this fragment, so replacing
        // R.id.content_main swaps this rest screen out.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, so the callback that
        // called showFragment finishes first.
        transaction.commit();
    }
}

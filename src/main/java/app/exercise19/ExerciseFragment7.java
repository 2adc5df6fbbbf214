/*
 * Shows one timed exercise and runs its countdown. It reads which of eighteen workout flags in the
 * "Workout" preferences is set, then copies that routine's title, description, gif, video and
 * seconds text into fields. A countdown ticking every 100 ms updates a seconds label and a rotated
 * progress bar. The pause, continue, info and left buttons, onPause and every tick share the
 * paused, skipped and remainingMillis fields: ticks cancel the timer once either flag is set, and
 * continue rebuilds the timer from remainingMillis. If the countdown ends while neither flag is
 * set, the fragment may beep and speak, then swaps in CompletionFragment; the left button swaps in
 * PauseFragment3 instead.
 */
package app.exercise19;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause9.PauseFragment3;
import com.bumptech.glide.Glide;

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

public class ExerciseFragment7 extends Fragment {
    /**
     * Set on each tick to the whole seconds left, so 12 900 ms remaining shows "12".
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Parsed from durationText and used both as the first countdown length and as the fixed scale
     * for the progress value, even after resuming from a shorter remainder.
     */
    private int durationSeconds;
    /**
     * Default shared preferences; "voz" gates spoken cues and "pito" gates the end beep, and both
     * default to true.
     */
    private SharedPreferences prefs;
    /**
     * Assigned later in onCreateView, but still in the same call that sets up the click listeners,
     * so it exists before any button can be pressed.
     */
    private TextToSpeaker speaker = null;
    private GifImageView gifView;
    /**
     * Set by the info, pause and left buttons and by onPause, and cleared only by continue; while
     * it is true, ticks cancel the countdown and onTimerFinished returns early.
     */
    private boolean paused = false;
    String title, description,gifUrl,videoUrl;
    /**
     * Static, so the chosen duration text is shared by every instance and survives between
     * fragment creations; onCreateView parses it, so it must hold plain integer text.
     */
    public static String durationText;
    /**
     * Set only by the left button, and cleared again by continue.
     */
    private boolean skipped = false;
    /**
     * Holds the last tick's millisUntilFinished and starts at 0. Continue builds its new countdown
     * from this value, so a resumed timer picks up where the last tick left it.
     */
    private long remainingMillis = 0;
    /**
     * The timer now in use; continue cancels it before replacing it, so two timers never write to
     * the same views.
     */
    private TickCountdown countdown;

    public ExerciseFragment7() {
        // Required empty public constructor
    }


    /**
     * Builds the screen in one pass: picks the exercise, wires the buttons, creates the speaker
     * and starts the first countdown. The countdown begins as soon as the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences sharedPref = getActivity()
                .getSharedPreferences("Workout",0);

        // Each flag is read into a one-element array; only act01 defaults to true, so with nothing
        // stored the first routine is shown.
        boolean[] act01 = {sharedPref.getBoolean("act01",true)};
        boolean[] act02 = {sharedPref.getBoolean("act02",false)};
        boolean[] act03 = {sharedPref.getBoolean("act03",false)};
        boolean[] act04 = {sharedPref.getBoolean("act04",false)};
        boolean[] act05 = {sharedPref.getBoolean("act05",false)};
        boolean[] act06 = {sharedPref.getBoolean("act06",false)};
        boolean[] act07 = {sharedPref.getBoolean("act07",false)};
        boolean[] act08 = {sharedPref.getBoolean("act08",false)};
        boolean[] act09 = {sharedPref.getBoolean("act09",false)};
        boolean[] act10 = {sharedPref.getBoolean("act10",false)};
        boolean[] act11 = {sharedPref.getBoolean("act11",false)};
        boolean[] act12 = {sharedPref.getBoolean("act12",false)};
        boolean[] act13 = {sharedPref.getBoolean("act13",false)};
        boolean[] act14 = {sharedPref.getBoolean("act14",false)};
        boolean[] act15 = {sharedPref.getBoolean("act15",false)};
        boolean[] act16 = {sharedPref.getBoolean("act16",false)};
        boolean[] act17 = {sharedPref.getBoolean("act17",false)};
        boolean[] act18 = {sharedPref.getBoolean("act18",false)};


        // The chain takes the first true flag from act01 to act18, so if several are set the
        // lowest number wins. If none is set, the fields stay null for a new fragment and the
        // static durationText keeps its previous value. Each routine class names its fields
        // differently, so each branch has to be edited on its own.
        if (act01[0]){

            title = Act01WEq.exerciseTitle15;
            description = Act01WEq.exerciseDesc15;
            gifUrl = Act01WEq.exerciseGif15;
            videoUrl = Act01WEq.exerciseVideo15;
            durationText = Act01WEq.exerciseSeconds;


        } else if (act02[0]) {

            title = Act02WEq.exerciseTitle15;
            description = Act02WEq.exerciseDesc15;
            gifUrl = Act02WEq.exerciseGif15;
            videoUrl = Act02WEq.exerciseVideo15;
            durationText = Act02WEq.exerciseSeconds;

        }else if (act03[0]){

            title = Act03WEq.titleEx15;
            description = Act03WEq.descEx15;
            gifUrl = Act03WEq.gifEx15;
            videoUrl = Act03WEq.videoEx15;
            durationText = Act03WEq.timeExercise;

        }else if (act04[0]){

            title = Act04WEq.exercise15Title;
            description = Act04WEq.exercise15Desc;
            gifUrl = Act04WEq.exercise15Gif;
            videoUrl = Act04WEq.exercise15Video;
            durationText = Act04WEq.exerciseSeconds;

        }else if (act05[0]){

            title = Act05WEq.title15;
            description = Act05WEq.desc15;
            gifUrl = Act05WEq.gif15;
            videoUrl = Act05WEq.video15;
            durationText = Act05WEq.exerciseSecs;

        }else if (act06[0]){

            title = Act06WEq.exercise15Title;
            description = Act06WEq.exercise15Desc;
            gifUrl = Act06WEq.exercise15Gif;
            videoUrl = Act06WEq.exercise15Video;
            durationText = Act06WEq.exerciseSeconds;

        }else if (act07[0]){

            title = Act07WEq.exerciseTitle15;
            description = Act07WEq.exerciseDesc15;
            gifUrl = Act07WEq.exerciseGif15;
            videoUrl = Act07WEq.exerciseVideo15;
            durationText = Act07WEq.exerciseSeconds;

        }else if (act08[0]){

            title = Act08WEq.exerciseTitle15;
            description = Act08WEq.exerciseDesc15;
            gifUrl = Act08WEq.exerciseGif15;
            videoUrl = Act08WEq.exerciseVideo15;
            durationText = Act08WEq.restSecsText;

        }else if (act09[0]){

            title = Act09WEq.exercise15Title;
            description = Act09WEq.exercise15Description;
            gifUrl = Act09WEq.exercise15Gif;
            videoUrl = Act09WEq.exercise15Video;
            durationText = Act09WEq.exerciseSeconds;

        }else if (act10[0]){

            title = Act10WEq.exerciseTitle15;
            description = Act10WEq.exerciseDesc15;
            gifUrl = Act10WEq.exerciseGif15;
            videoUrl = Act10WEq.exerciseVideo15;
            durationText = Act10WEq.workSeconds;

        }else if (act11[0]){

            title = Act11WEq.exerciseTitle15;
            description = Act11WEq.exerciseDesc15;
            gifUrl = Act11WEq.exerciseGif15;
            videoUrl = Act11WEq.exerciseVideo15;
            durationText = Act11WEq.exerciseSeconds;

        }else if (act12[0]){

            title = Act12WEq.exerciseTitle15;
            description = Act12WEq.exerciseDesc15;
            gifUrl = Act12WEq.exerciseGif15;
            videoUrl = Act12WEq.exerciseVideo15;
            durationText = Act12WEq.exerciseSecs;

        }else if (act13[0]){

            title = Act13WEq.exerciseTitle15;
            description = Act13WEq.exerciseDesc15;
            gifUrl = Act13WEq.exerciseGif15;
            videoUrl = Act13WEq.exerciseVideo15;
            durationText = Act13WEq.exerciseSecondsText;

        }else if (act14[0]){

            title = Act14WEq.title15;
            description = Act14WEq.title15Ref;
            gifUrl = Act14WEq.gif15;
            videoUrl = Act14WEq.video15;
            durationText = Act14WEq.timeExercise;

        }else if (act15[0]){

            title = Act15WEq.exercise15Title;
            description = Act15WEq.exercise15Desc;
            gifUrl = Act15WEq.exercise15Gif;
            videoUrl = Act15WEq.exercise15Video;
            durationText = Act15WEq.exerciseSecs;

        }else if (act16[0]){

            title = Act16WEq.title15;
            description = Act16WEq.desc15;
            gifUrl = Act16WEq.gif15;
            videoUrl = Act16WEq.video15;
            durationText = Act16WEq.exerciseSeconds;

        }else if (act17[0]){

            title = Act17WEq.exerciseTitle15;
            description = Act17WEq.exerciseDesc15;
            gifUrl = Act17WEq.exerciseGif15;
            videoUrl = Act17WEq.exerciseVideo15;
            durationText = Act17WEq.exerciseSecs;

        }else if (act18[0]){

            title = Act18WEq.exercise15Title;
            description = Act18WEq.exercise15Desc;
            gifUrl = Act18WEq.exercise15Gif;
            videoUrl = Act18WEq.exercise15Video;
            durationText = Act18WEq.exerciseSeconds;

        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the gif URL into the GifImageView, and with(this) ties the load to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // These copies fix the values chosen above for the info listener, so the extras it sends
        // are the ones picked at creation time.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        ImageView imageView = view.findViewById(R.id.ejer15);
        imageView.setImageResource(R.drawable.ic_tool_8);
        imageView.getLayoutParams().height = 100; // altura en píxeles
        view.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the timer as paused so the countdown stops on its next tick while the
                // detail screen is open; only continue restarts it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The exercise data is passed to DetailActCls under the keys titulo, desc, gif and
                // video.
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException for null or non-digit text. For example,
        // "30" gives 30 seconds.
        durationSeconds = Integer.parseInt(durationText);
        ImageView buttonContinue = view.findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be cleared before the new timer starts, or its first tick would
                // see them and cancel it at once.
                paused = false;
                skipped = false;
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from remainingMillis, ticking every 100 ms. For example, if a 30 s
                // exercise was paused at 18 000 ms, this timer runs 18 s more and the bar restarts
                // at 60.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Turns the remaining milliseconds into a 0–100 share of the full
                            // duration. For a 30 s exercise, 30000/300 gives 100 and 15000/300
                            // gives 50; integer division rounds down.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }
                };
                countdown.start();

                // Speaks the sn_weiter string after the timer starts, but only when the "voz"
                // setting is on.
                if (prefs.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        ImageView buttonPause = view.findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue comes before the flag is set. The countdown stops at its next
                // tick, within about 100 ms, rather than at once.
                if (prefs.getBoolean("voz", true)) {
                    final String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });

        ImageView buttonLeft = view.findViewById(R.id.left);
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the timer and makes onTimerFinished ignore a late
                // finish; the spoken text is the pausa string followed directly by the title.
                paused = true;
                skipped = true;
                String text;
                if (prefs.getBoolean("voz", true)) {
                    text = getResources().getString(R.string.pausa);
                    String notitle = title;
                    speaker.speak(text + notitle);
                }
                replaceFragment(new PauseFragment3());
            }
        });
        ImageView buttonRight = view.findViewById(R.id.right);
        // The right button is hidden, so this screen only offers a way back through the left
        // button.
        buttonRight.setVisibility(View.GONE);


        progressBar = view.findViewById(R.id.progressBar);
        // The 180° rotation flips the bar so it drains from the other side as the progress value
        // falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Start timer countdown
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick first checks the shared flags; otherwise it updates the label and bar
                // and saves the remainder, so remainingMillis never goes past the last tick shown.
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                onTimerFinished();
            }
        };
        // Starts the first run for the full duration, for example 30 000 ms for "30".
        countdown.start();

        return view;
    }

    /**
     * Reached from onFinish of either countdown. It zeroes the bar, shows the end text, optionally
     * beeps ("pito") and speaks ("voz"), then replaces this fragment with CompletionFragment.
     */
    private void onTimerFinished() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipped) return;
        // Update UI components to show that the timer has finished
        progressBar.setProgress(0);
        // setText is given a string resource id here, so the label shows the text of R.string.end.
        timerText.setText(com.quarenor.resistancebandworkoutformenathome.R.string.end);
        if (prefs.getBoolean("pito", true)){AlertSound.playAlert(getContext());}

        if (prefs.getBoolean("voz", true)) {
            final String text = getResources().getString(R.string.end);
            speaker.speak(text);
        }
        replaceFragment(new CompletionFragment());

    }
    /**
     * Setting paused when the fragment leaves the foreground stops the countdown on its next tick.
     * Coming back does not restart it; the user has to press continue.
     */
    @Override
    public void onPause() {
        super.onPause();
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
     * Swaps the given fragment into content_main through the parent fragment manager. commit()
     * schedules the change rather than running it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

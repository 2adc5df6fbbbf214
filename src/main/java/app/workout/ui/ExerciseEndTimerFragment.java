/*
 * Runs the countdown for one timed exercise screen. When the countdown ends undisturbed, it plays
 * an alert, speaks the end text and swaps in WorkoutFinishFragment. onCreateView reads which
 * workout flag is set in the "Workout" preferences, copies that workout's title, description, GIF,
 * video and duration into fields, then builds the view and starts a TickCountdown. The paused and
 * skipping flags are the shared state: buttons and onPause set them, and each tick checks them and
 * cancels itself when either is set. Resume builds a fresh countdown from remainingMillis, the
 * last value a running tick stored.
 */
package app.workout.ui;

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

import app.exercise.pause.RestFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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

public class ExerciseEndTimerFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance of this class. If none of the flag branches
     * in onCreateView matches, it keeps whatever was last assigned to it.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private int durationSeconds;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences preferences;
    /**
     * Stays null until near the end of onCreateView; the click handlers and finishExercise only
     * reach it after that point.
     */
    private TextToSpeaker speaker = null;
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Remaining time in milliseconds, written by each tick that runs unpaused; resume starts the
     * new countdown from it. It holds 0 until the first such tick.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    /**
     * Reached only from onFinish when neither flag is set. It empties the bar and shows the end
     * text, then honours two settings that default to on, "pito" for the alert sound and "voz" for
     * speech, before this screen is replaced.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        timerText.setText(R.string.end);
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.end);
            speaker.speak(text);
        }
        replaceFragment(new WorkoutFinishFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // Each flag is read once per view creation, and the first true one in the order act01 to
        // act10 picks the workout. Because act01 defaults to true, a store with no saved flags
        // takes the first branch.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", android.content.Context.MODE_PRIVATE);
        final boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};
        if (act01[0]) {
            title = Act01TN.title8;
            description = Act01TN.desc8;
            gifUrl = Act01TN.gif8;
            videoUrl = Act01TN.videoSegment8;
            durationText = Act01TN.workSeconds;
        } else if (act02[0]) {
            title = Act02TN.exerciseTitle8;
            description = Act02TN.exerciseDesc8;
            gifUrl = Act02TN.exerciseGif8;
            videoUrl = Act02TN.exerciseVideo8;
            durationText = Act02TN.workSeconds;
        } else if (act03[0]) {
            title = Act03TN.exerciseTitle8;
            description = Act03TN.exerciseDesc8;
            gifUrl = Act03TN.exerciseGif8;
            videoUrl = Act03TN.exerciseVideo8;
            durationText = Act03TN.exerciseSecs;
        } else if (act04[0]) {
            title = Act04TN.titulo15;
            description = Act04TN.desc15;
            gifUrl = Act04TN.imagen15;
            videoUrl = Act04TN.video15;
            durationText = Act04TN.secs_ejercicio;
        } else if (act05[0]) {
            title = Act05TN.exercise8Title;
            description = Act05TN.exercise8Description;
            gifUrl = Act05TN.exercise8Gif;
            videoUrl = Act05TN.exercise8Video;
            durationText = Act05TN.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06TN.exercise8Title;
            description = Act06TN.exercise8Desc;
            gifUrl = Act06TN.exercise8Gif;
            videoUrl = Act06TN.exercise8Video;
            durationText = Act06TN.exerciseSeconds;
        } else if (act07[0]) {
            title = Act07TN.title08;
            description = Act07TN.desc08;
            gifUrl = Act07TN.gif08;
            videoUrl = Act07TN.video08;
            durationText = Act07TN.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08TN.exerciseTitle8;
            description = Act08TN.exerciseDesc8;
            gifUrl = Act08TN.exerciseGif8;
            videoUrl = Act08TN.exerciseVideo8;
            durationText = Act08TN.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09TN.exerciseEightTitle;
            description = Act09TN.exerciseEightDesc;
            gifUrl = Act09TN.exerciseEightGif;
            videoUrl = Act09TN.exerciseEightVideo;
            durationText = Act09TN.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10TN.exerciseTitle8;
            description = Act10TN.exerciseDesc8;
            gifUrl = Act10TN.exerciseGif8;
            videoUrl = Act10TN.exerciseVideo8;
            durationText = Act10TN.workSeconds;
        }

        // Snapshots of the chosen values, captured by the info listener so the Intent carries
        // exactly what this view loaded.
        final String titleCopy = title;
        final String descCopy = description;
        final String gifCopy = gifUrl;
        final String videoCopy = videoUrl;

        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        final ImageView toolImage = view.findViewById(R.id.ejer15);
        toolImage.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = toolImage.getLayoutParams();
        // The value is in pixels, not dp. The view is not laid out yet, so editing its params in
        // place is enough for the height to apply.
        params.height = 100;
        final LinearLayout infoButton = view.findViewById(R.id.info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for the detail screen stops the countdown on its next tick. On return
                // the user must press resume, because nothing restarts it automatically.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descCopy);
                intent.putExtra("gif", gifCopy);
                intent.putExtra("video", videoCopy);
                startActivity(intent);
            }
        });
        // Default app settings, distinct from the "Workout" store above; they hold the "pito" and
        // "voz" switches.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // durationText is a whole number of seconds, and Integer.parseInt throws
        // NumberFormatException if it is not numeric. For example, "30" gives 30.
        durationSeconds = Integer.parseInt(durationText);

        ImageView resumeButton = view.findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() { // ok button
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown starts; otherwise its first tick
                // would see a set flag and cancel it at once.
                paused = false;
                skipping = false;
                final long tick = 100;
                final long resumeDuration = remainingMillis;
                // Cancelling the old countdown keeps two countdowns from writing to the same text
                // and bar.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(resumeDuration, tick) {

                    @Override
                    public void onTick(long millis) {
                        if (!paused && !skipping) {
                            timerText.setText(String.valueOf(millis / 1000));
                            // durationSeconds * 10 is the number of milliseconds per percent of
                            // the full duration. With 30 s that is 300, so 15000 ms left gives 50.
                            // The divisor always uses the full duration, so after a resume the bar
                            // continues from where it stopped.
                            progressBar.setProgress((int) (millis / (durationSeconds * 10)));
                            remainingMillis = millis;
                        } else {
                            // This is how pause and leave take effect: the countdown stops on the
                            // first tick after a flag is set, so the screen can lag by up to one
                            // 100 ms tick.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that was paused or left must not finish the exercise, or a
                        // second screen change would follow the one already made.
                        if (paused || skipping) return;
                        finishExercise();
                    }
                };
                countdown.start();

                // The resume phrase is spoken only after the countdown is already running again.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() { // pause button
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // Only the flag is set here; remainingMillis keeps the last ticked value for
                // resume to start from.
                paused = true;
            }
        });

        final ImageView leftButton = view.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() { // left button
            @Override
            public void onClick(View v) {
                // Leaves early for RestFragment and announces this screen's own title.
                // Both flags make the running countdown cancel on its next tick.
                paused = true;
                skipping = true;
                if (preferences.getBoolean("voz", true)) {
                    String prefix = getResources().getString(R.string.pausa);
                    speaker.speak(prefix + title);
                }
                replaceFragment(new RestFragment());
            }
        });

        final ImageView rightButton = view.findViewById(R.id.right);
        // This screen has no forward skip. It moves on only when the countdown finishes or the
        // left button is pressed.
        rightButton.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it drain toward the opposite edge as the remaining
        // time falls.
        progressBar.setRotation(180); // Rotate progress bar
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // The tick interval and duration are in milliseconds; for example, 30 seconds becomes
        // 30000.
        final long tick = 100;
        final long duration = durationSeconds * 1000;
        // This must come after progressBar, timerText and speaker are assigned, because the
        // callbacks use all three.
        countdown = new TickCountdown(duration, tick) {

            @Override
            public void onTick(long millis) {
                if (!paused && !skipping) {
                    timerText.setText(String.valueOf(millis / 1000));
                    progressBar.setProgress((int) (millis / (durationSeconds * 10)));
                    remainingMillis = millis;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                finishExercise();
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When the screen leaves the foreground, the countdown stops on its next tick. It is not
        // restarted when the screen comes back; the resume button does that.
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

    public void replaceFragment(Fragment someFragment) {
        // Whatever is in the content_main container of the parent manager is replaced. commit
        // schedules the change rather than applying it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

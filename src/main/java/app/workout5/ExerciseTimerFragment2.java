/*
 * Runs one timed exercise screen. onCreateView picks the exercise whose flag is set in the
 * "Workout" preferences, shows its title and animated image, and starts a countdown of its length
 * in seconds. Each tick updates the seconds text and a reversed progress bar, and stores the
 * remaining milliseconds. The pause, info and skip buttons and onPause only raise the paused or
 * skipped flags, and the next tick then cancels the countdown. Continue clears both flags and
 * starts a fresh countdown from the stored remainder. A natural finish or either skip button plays
 * optional sound and speech, then replaces this fragment in R.id.content_main with a rest
 * fragment.
 */
package app.workout5;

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

import app.exercise7.RestFragment2;
import app.exercise7.RestFragment3;
import com.bumptech.glide.Glide;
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

/**
 * Most fields are filled in onCreateView: prefs, speaker, progressBar and timerText stay null
 * until it runs, so onCountdownFinished and every button listener depend on onCreateView having
 * completed first.
 */
public class ExerciseTimerFragment2 extends Fragment {
    /**
     * Copied from the static fields of whichever Act##WN class is selected; on a new instance they
     * stay null when no flag is true.
     */
    String title, description, gifUrl, videoUrl, exerciseName;
    private int durationSeconds;
    /**
     * Static, so every instance of this fragment shares it and it keeps the last selected
     * exercise's value after this one is gone; it must hold a decimal integer string for the parse
     * in onCreateView.
     */
    public static String exerciseTime;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, both skip buttons and onPause; while true, the next onTick cancels the
     * countdown and onFinish returns without doing anything.
     */
    private boolean paused = false;
    /**
     * Set only by the two skip buttons, always together with paused; it keeps onFinish from
     * calling onCountdownFinished after a skip has already replaced this fragment.
     */
    private boolean skipped = false;
    /**
     * Last millisUntilFinished seen by a running tick; Continue starts its new countdown from this
     * value, and it stays 0 until the first tick runs.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    /**
     * Replaced on each Continue press; the old instance is cancelled first so it stops driving the
     * views.
     */
    private TickCountdown countdown;


    /**
     * Runs when a countdown reaches its end with neither flag set. The bar is set empty. The
     * "pito" and "voz" settings, on unless stored false, gate an alert sound and a spoken pause
     * string followed by exerciseName. RestFragment3 then replaces this fragment. It needs prefs
     * and speaker, both assigned in onCreateView.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true))
            AlertSound.playAlert(getContext());
        if (prefs.getBoolean("voz", true)) {
            String si = getResources().getString(R.string.pausa) + exerciseName;
            speaker.speak(si);
        }
        showFragment(new RestFragment3());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Exercise selection comes from the "Workout" file, a store separate from the default
        // preferences read later for sound and voice.
        SharedPreferences prfs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean workout[] = { true };
        boolean workout2[] = { false };
        boolean workout3[] = { false };
        boolean workout4[] = { false };
        boolean workout5[] = { false };
        boolean workout6[] = { false };
        boolean workout7[] = { false };
        boolean workout8[] = { false };
        boolean workout9[] = { false };
        boolean workout10[] = { false };
        boolean workout11[] = { false };
        boolean workout12[] = { false };
        boolean workout13[] = { false };
        boolean workout14[] = { false };
        boolean workout15[] = { false };
        boolean workout16[] = { false };
        boolean workout17[] = { false };
        boolean workout18[] = { false };


        // act01 defaults to true and the others to false, so when nothing is stored at all the
        // first exercise is chosen.
        workout[0] = prfs.getBoolean("act01", workout[0]);
        workout2[0] = prfs.getBoolean("act02", workout2[0]);
        workout3[0] = prfs.getBoolean("act03", workout3[0]);
        workout4[0] = prfs.getBoolean("act04", workout4[0]);
        workout5[0] = prfs.getBoolean("act05", workout5[0]);
        workout6[0] = prfs.getBoolean("act06", workout6[0]);
        workout7[0] = prfs.getBoolean("act07", workout7[0]);
        workout8[0] = prfs.getBoolean("act08", workout8[0]);
        workout9[0] = prfs.getBoolean("act09", workout9[0]);
        workout10[0] = prfs.getBoolean("act10", workout10[0]);
        workout11[0] = prfs.getBoolean("act11", workout11[0]);
        workout12[0] = prfs.getBoolean("act12", workout12[0]);
        workout13[0] = prfs.getBoolean("act13", workout13[0]);
        workout14[0] = prfs.getBoolean("act14", workout14[0]);
        workout15[0] = prfs.getBoolean("act15", workout15[0]);
        workout16[0] = prfs.getBoolean("act16", workout16[0]);
        workout17[0] = prfs.getBoolean("act17", workout17[0]);
        workout18[0] = prfs.getBoolean("act18", workout18[0]);

        // Only the first true flag counts; for example, with act03 and act07 both true, Act03WN is
        // picked. Each Act class names its fields differently, so each branch maps them by hand
        // onto the same five fields.
        if (workout[0]){
            title = Act01WN.exerciseTitle11;
            description = Act01WN.exerciseDesc11;
            gifUrl = Act01WN.exerciseGif11;
            videoUrl = Act01WN.exerciseVideo11;
            exerciseName = Act01WN.exerciseTitle12;
            exerciseTime = Act01WN.exerciseSeconds;
        }
        else if (workout2[0]){
            title = Act02WN.exerciseTitle11;
            description = Act02WN.exerciseDesc11;
            gifUrl = Act02WN.exerciseGif11;
            videoUrl = Act02WN.exerciseVideo11;
            exerciseName = Act02WN.exerciseTitle12;
            exerciseTime = Act02WN.exerciseSecs;
        }
        else if (workout3[0]){
            title = Act03WN.title11;
            description = Act03WN.desc11;
            gifUrl = Act03WN.gifUrl11;
            videoUrl = Act03WN.videoUrl11;
            exerciseName = Act03WN.title12;
            exerciseTime = Act03WN.timeExercise;
        }
        else if (workout4[0]){
            title = Act04WN.exerciseTitle11;
            description = Act04WN.exerciseDesc11;
            gifUrl = Act04WN.exerciseGif11;
            videoUrl = Act04WN.exerciseVideo11;
            exerciseName = Act04WN.exerciseTitle12;
            exerciseTime = Act04WN.exerciseSecs;
        }
        else if (workout5[0]){
            title = Act05WN.exerciseTitle11;
            description = Act05WN.exerciseDesc11;
            gifUrl = Act05WN.exerciseGif11;
            videoUrl = Act05WN.exerciseVideo11;
            exerciseName = Act05WN.exerciseTitle12;
            exerciseTime = Act05WN.timeExercise;
        }
        else if (workout6[0]){
            title = Act06WN.exerciseTitle11;
            description = Act06WN.exerciseDesc11;
            gifUrl = Act06WN.exerciseGif01;
            videoUrl = Act06WN.exerciseVideo01;
            exerciseName = Act06WN.exerciseTitle12;
            exerciseTime = Act06WN.exerciseSeconds;
        }
        else if (workout7[0]){
            title = Act07WN.title11;
            description = Act07WN.desc11;
            gifUrl = Act07WN.gif11;
            videoUrl = Act07WN.video11;
            exerciseName= Act07WN.title12;
            exerciseTime = Act07WN.exerciseSecs;
        }
        else if (workout8[0]){
            title = Act08WN.titleText11;
            description = Act08WN.descText11;
            gifUrl = Act08WN.gifUrl11;
            videoUrl = Act08WN.videoUrl11;
            exerciseName= Act08WN.titleText12;
            exerciseTime = Act08WN.exerciseSecs;
        }
        else if (workout9[0]){
            title = Act09WN.title11;
            description = Act09WN.desc11;
            gifUrl = Act09WN.gifUrl11;
            videoUrl = Act09WN.videoUrl11;
            exerciseName= Act09WN.title12;
            exerciseTime = Act09WN.exerciseTime;
        }
        else if (workout10[0]){
            title = Act10WN.title11;
            description = Act10WN.desc11;
            gifUrl = Act10WN.gif11;
            videoUrl = Act10WN.video11;
            exerciseName= Act10WN.title12;
            exerciseTime = Act10WN.secsExercise;
        }
        else if (workout11[0]){
            title = Act11WN.exerciseTitle11;
            description = Act11WN.exerciseDesc11;
            gifUrl = Act11WN.exerciseGif11;
            videoUrl = Act11WN.exerciseVideo11;
            exerciseName= Act11WN.exerciseTitle12;
            exerciseTime = Act11WN.exerciseSecs;
        }
        else if (workout12[0]){
            title = Act12WN.exerciseTitle11;
            description = Act12WN.exerciseDesc11;
            gifUrl = Act12WN.exerciseGif11;
            videoUrl = Act12WN.exerciseVideo11;
            exerciseName= Act12WN.exerciseTitle12;
            exerciseTime = Act12WN.exerciseSeconds;
        }
        else if (workout13[0]){
            title = Act13WN.exercise11Title;
            description = Act13WN.exercise11Desc;
            gifUrl = Act13WN.exercise11Gif;
            videoUrl = Act13WN.exercise11Video;
            exerciseName= Act13WN.exercise12Title;
            exerciseTime = Act13WN.exerciseSecondsText;
        }
        else if (workout14[0]){
            title = Act14WN.title11;
            description = Act14WN.desc11;
            gifUrl = Act14WN.gifUrl11;
            videoUrl = Act14WN.video11;
            exerciseName= Act14WN.title12;
            exerciseTime = Act14WN.exerciseSecs ;
        }
        else if (workout15[0]){
            title = Act15WN.exercise11Title;
            description = Act15WN.exercise11Desc;
            gifUrl = Act15WN.exercise11Gif;
            videoUrl = Act15WN.exercise11Video;
            exerciseName= Act15WN.exercise12Title;
            exerciseTime = Act15WN.exerciseSeconds;
        }
        else if (workout16[0]){
            title = Act16WN.exerciseTitle11;
            description = Act16WN.exerciseDesc11;
            gifUrl = Act16WN.gifUrl11;
            videoUrl = Act16WN.videoUrl11;
            exerciseName= Act16WN.exerciseTitle12;
            exerciseTime = Act16WN.exerciseSeconds;
        }
        else if (workout17[0]){
            title = Act17WN.title11;
            description = Act17WN.desc11;
            gifUrl = Act17WN.gif11;
            videoUrl = Act17WN.video11;
            exerciseName= Act17WN.title12;
            exerciseTime = Act17WN.timeExercise;
        }
        else if (workout18[0]){
            title = Act18WN.exercise11Title;
            description = Act18WN.exercise15Description;
            gifUrl = Act18WN.exercise11Gif;
            videoUrl = Act18WN.exercise11Video;
            exerciseName= Act18WN.exercise12Title;
            exerciseTime = Act18WN.exerciseSeconds ;
        }



        // Workout Title
        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(title);
        // Exercise Gif
        gifView = rootView.findViewById(R.id.gifImageView);
           // Glide fetches gifUrl in the background and ties the request to this fragment's
           // lifecycle, so loading stops if the fragment goes away.
           Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // The detail screen gets the values as they are now
        final String infoTitle = title;
        final String infoDescription = description;
        final String infoGif = gifUrl;
        final String infoVideo = videoUrl;
        ImageView imageView = rootView.findViewById(R.id.ejer11);
        imageView.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // The height is a pixel size and is written into the view's existing params object, which
        // the first layout pass of the freshly inflated view reads.
        params.height = 100;
        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the detail screen only raises paused, so the next tick cancels the
                // countdown and the user resumes with Continue; onPause also sets the flag when
                // the new activity covers this one.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", infoTitle);
                intent.putExtra("desc", infoDescription);
                intent.putExtra("gif", infoGif);
                intent.putExtra("video", infoVideo);
                startActivity(intent);
            }
        });
        // preferencias
        prefs = PreferenceManager.getDefaultSharedPreferences (getContext());


        // Throws NumberFormatException when exerciseTime is null or not a plain integer: "30"
        // gives 30, but "30s" fails. A value of 0 would make the progress division in onTick
        // divide by zero.
        durationSeconds = Integer.parseInt(exerciseTime);


        // Botones de control de rutina
        // Reanuda el Workout

        ImageView btnContinue = rootView.findViewById(R.id.continuar);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clearing both flags lets the new countdown's ticks run. The earlier countdown is
                // cancelled first.
                paused = false;
                skipped = false;
                // Restart countdown with remaining time
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same tick and finish logic as the first countdown, but its total is
                // remainingMillis. The progress formula still divides by the full durationSeconds,
                // so the bar resumes where it stopped; for example, 12000 ms left of 30 s gives
                // 40.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            int elapsedProgress = (int)(millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(elapsedProgress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();
                // Speech here follows the same "voz" setting as every other announcement in this
                // fragment.
                if (prefs.getBoolean("voz", true)) {
                    String si = getResources().getString(R.string.sn_weiter);
                    speaker.speak(si);
                }

            }
        });
        // pausa el workout
        ImageView btnPause = rootView.findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)){
                    String si = getResources().getString(R.string.sn_pause);
                    speaker.speak(si);
                }
                // Pause does not cancel directly: the countdown keeps running until its next
                // onTick sees the flag and cancels, so remainingMillis keeps the last value shown.
                paused = true;
            }
        });
        // Boton de skip exercise
        ImageView btnLeft = rootView.findViewById(R.id.left);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags are raised before showFragment so that the countdown's later
                // callbacks neither touch the views nor navigate once this fragment is replaced.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                    String si = getResources().getString(R.string.pausa) + title;
                    speaker.speak(si);
                }
                // The left button leads to RestFragment2 and announces title. The right
                // button and a natural finish lead to RestFragment3 and announce
                // exerciseName.
                showFragment(new RestFragment2());
            }
        });
        ImageView btnRight = rootView.findViewById(R.id.right);
        btnRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)){
                String si = getResources().getString(R.string.pausa) + exerciseName;
                speaker.speak(si);
            }
                showFragment(new RestFragment3());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar reversed, so the value falling from 100 toward 0
        // drains it from the opposite side.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        // The speaker is created after the listeners are registered but before the countdown
        // starts. Listeners read it only when clicked, and onCountdownFinished needs it ready.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Initialize TickCountdown for active work period
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Whole seconds are floored, so 29999 ms shows 29 and the final second shows
                    // 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Calculate the remaining progress percentage
                    int elapsedProgress = (int)(millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(elapsedProgress);
                    // Remember the remaining time so the countdown can be resumed
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling here is how pause and skip take effect, at most one tick after
                    // the flag is set.
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // The guard keeps a countdown that ends while paused or skipped from announcing
                // and navigating.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        // Starts as soon as the view is created, so the exercise runs without any start button.
        countdown.start();
        return rootView;
    }
        @Override
    public void onPause() {
        super.onPause();
        // Only stops the timer; nothing restarts it when the fragment comes back, so the user must
        // press Continue, which picks up from remainingMillis.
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
     * Swaps whatever is in R.id.content_main for the given fragment without adding to the back
     * stack, so Back does not return to this timer. commit schedules the change, which applies
     * after the current click handler returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

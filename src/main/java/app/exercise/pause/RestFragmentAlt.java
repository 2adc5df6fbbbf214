/*
 * Picks the data for exercise 2 of the first workout whose flag is set in the "Workout"
 * preferences. It shows that exercise's title and animation, then counts the rest down in 100 ms
 * ticks onto a seconds label and a percentage bar. The click handlers and the countdown callbacks
 * share two flags, paused and navigating, and also remainingMillis. Pause, info and onPause only
 * raise paused. The arrows raise both flags and then replace the fragment. Continue clears both
 * flags and starts a fresh countdown from remainingMillis. A countdown that ends with both flags
 * clear plays the alert, speaks the title and replaces this fragment.
 */
package app.exercise.pause;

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

import app.sound.AlertSound;
import com.bumptech.glide.Glide;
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

/**
 * Rest screen shown before exercise 2 of the first active workout. It counts down the pause length
 * in 100 ms ticks, then moves to ExerciseTimerFragmentA. The countdown cancels itself on any tick
 * where paused or navigating is true.
 */
public class RestFragmentAlt extends Fragment {

    /**
     * Filled by the workout chain in onCreateView, and left null when no branch matches. title is
     * the heading, and it is spoken on finish and by the right arrow. previousTitle is spoken only
     * by the left arrow. description, gifUrl and videoUrl reach the detail screen through final
     * copies.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    /**
     * Target of the Glide load of gifUrl, used only inside onCreateView.
     */
    private GifImageView gifView;
    /**
     * Static, so it holds the value from the most recently created instance of this class. It
     * keeps that value when a later creation finds no workout flag set.
     */
    public static String pauseDuration;
    /**
     * Shows whole seconds left, written on each tick that is not cancelled.
     */
    private TextView timerText;
    /**
     * Default preferences, read at click and finish time. A change to "voz" or "pito" made while
     * this screen is up therefore applies to the next prompt.
     */
    private SharedPreferences prefs;
    /**
     * Pause length in seconds, parsed from pauseDuration. It sets the start time and is also the
     * divisor of the progress percentage.
     */
    private int totalSeconds;
    /**
     * Receives 0 to 100, the percentage of the full pause still left.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreateView, before any listener or countdown can speak through
     * it.
     */
    private TextToSpeaker speaker = null;
    /**
     * If either flag is true, the running countdown cancels on its next tick. Only the continue
     * button clears both.
     */
    private boolean paused = false;
    /**
     * Raised only by the arrow buttons, always together with paused. onFinish checks it too, so a
     * countdown that ends after a navigation does nothing.
     */
    private boolean navigating = false;
    /**
     * Last time shown by a tick; the continue button restarts the countdown from here. It stays 0
     * until the first tick runs.
     */
    private long remainingMillis = 0;
    /** The countdown started most recently. */
    private TickCountdown countdown;

    /**
     * Does the whole setup in one pass: it chooses the workout data, binds the views, wires the
     * five click handlers and starts the first countdown, all before returning the view. The chain
     * must run before pauseDuration is parsed, or the parse sees null or an older value.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Every id looked up below must exist in this layout. A missing id makes findViewById
        // return null, and the next call on it throws.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // The workout selection flags live in the "Workout" file, apart from the default
        // preferences that hold the voice and alert settings.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout",Context.MODE_PRIVATE);
        // Only act01 defaults to true, so workout 1 is used when no flags are stored. The chain
        // below takes the lowest-numbered true flag. If every flag is stored false, the fields
        // stay null and pauseDuration keeps its old static value.
        boolean[] act01 = {(sharedPref.getBoolean("act01",true))};
        boolean[] act02 = {(sharedPref.getBoolean("act02",false))};
        boolean[] act03 = {(sharedPref.getBoolean("act03",false))};
        boolean[] act04 = {(sharedPref.getBoolean("act04",false))};
        boolean[] act05 = {(sharedPref.getBoolean("act05",false))};
        boolean[] act06 = {(sharedPref.getBoolean("act06",false))};
        boolean[] act07 = {(sharedPref.getBoolean("act07",false))};
        boolean[] act08 = {(sharedPref.getBoolean("act08",false))};
        boolean[] act09 = {(sharedPref.getBoolean("act09",false))};
        boolean[] act10 = {(sharedPref.getBoolean("act10",false))};

        // Takes the exercise data of the first active workout
        if (act01[0]){
            // Every branch fills the same six fields from its own workout class. Because the
            // member names differ per class, adding a workout needs a new flag read above and its
            // own branch here.
            previousTitle = Act01TN.title1;
            title = Act01TN.title2;
            description = Act01TN.desc2;
            gifUrl = Act01TN.gif2;
            videoUrl = Act01TN.video2;
            // Must be a whole-number string, since it is parsed as seconds further down.
            pauseDuration = Act01TN.restSeconds;
        }else if (act02[0]){
            previousTitle = Act02TN.exerciseTitle1;
            title = Act02TN.exerciseTitle2;
            description = Act02TN.exerciseDesc2;
            gifUrl = Act02TN.exerciseGif2;
            videoUrl = Act02TN.exerciseVideo2;
            pauseDuration = Act02TN.restSeconds;
        }else if (act03[0]){
            previousTitle = Act03TN.exerciseTitle1;
            title = Act03TN.exerciseTitle2;
            description = Act03TN.exerciseDesc2;
            gifUrl = Act03TN.exerciseGif2;
            videoUrl = Act03TN.exerciseVideo2;
            pauseDuration = Act03TN.restSecs;
        }else if (act04[0]){
            previousTitle = Act04TN.titulo01;
            title = Act04TN.titulo02;
            description = Act04TN.desc02;
            gifUrl = Act04TN.imagen02;
            videoUrl = Act04TN.video02;
            pauseDuration = Act04TN.secs_descanso;
        }else if (act05[0]){
            previousTitle = Act05TN.exercise1Title;
            title = Act05TN.exercise2Title;
            description = Act05TN.exercise2Description;
            gifUrl = Act05TN.exercise2Gif;
            videoUrl = Act05TN.exercise2Video;
            pauseDuration = Act05TN.restSeconds;
        }else if (act06[0]){
            previousTitle = Act06TN.exercise1Title;
            title = Act06TN.exercise2Title;
            description = Act06TN.exercise2Desc;
            gifUrl = Act06TN.exercise2Gif;
            videoUrl = Act06TN.exercise2Video;
            pauseDuration = Act06TN.restSeconds;
        }else if (act07[0]){
            previousTitle = Act07TN.title01;
            title = Act07TN.title02;
            description = Act07TN.desc02;
            gifUrl = Act07TN.gif02;
            videoUrl = Act07TN.video02;
            pauseDuration = Act07TN.restSeconds;
        }else if (act08[0]){
            previousTitle = Act08TN.exerciseTitle1;
            title = Act08TN.exerciseTitle2;
            description = Act08TN.exerciseDesc2;
            gifUrl = Act08TN.exerciseGif2;
            videoUrl = Act08TN.exerciseVideo2;
            pauseDuration = Act08TN.restSeconds;
        }else if (act09[0]){
            previousTitle = Act09TN.exerciseOneTitle;
            title = Act09TN.exerciseTwoTitle;
            description = Act09TN.exerciseTwoDesc;
            gifUrl = Act09TN.exerciseTwoGif;
            videoUrl = Act09TN.exerciseTwoVideo;
            pauseDuration = Act09TN.restSeconds;
        }else if (act10[0]){
            previousTitle = Act10TN.exerciseTitle1;
            title = Act10TN.exerciseTitle2;
            description = Act10TN.exerciseDesc2;
            gifUrl = Act10TN.exerciseGif2;
            videoUrl = Act10TN.exerciseVideo2;
            pauseDuration = Act10TN.restSeconds;
        }

        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView imageView = rootView.findViewById(R.id.ejer2);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints the dark red only where the drawable is opaque, keeping the icon's shape.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Height is in pixels. It is set before the view is returned, so it applies when the view
        // is first laid out.
        imageView.getLayoutParams().height = (100);

        // Final copies let the click listener below capture the values chosen above.
        final String tit = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        LinearLayout detail = (rootView.findViewById(R.id.info));
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the detail screen is open. Only the continue button
                // restarts it.
                paused = true;
                // Opens the detail screen for the upcoming exercise, passing the four values under
                // the keys "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", tit);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        TextView temp = rootView.findViewById(R.id.textPausa);
        // The label above the timer is a fixed string, the same for every workout.
        temp.setText(R.string.preparate);

        // "voz" and "pito" are both read with true as the default, so prompts stay on until false
        // is stored.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if pauseDuration is null or not an integer string.
        // totalSeconds must be above 0, since the progress math divides by totalSeconds*10.
        totalSeconds = Integer.parseInt(pauseDuration);

        progressBar= rootView.findViewById(R.id.progressBar);
        // Rotated so the bar empties toward the opposite end as time runs down.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // init needs a Context, so it runs here while the fragment is attached. speak is called
        // only later, from clicks and countdown callbacks.
        speaker.init(getContext());

        // Pause length in milliseconds, e.g. 30 s gives 30000.
        long time = (totalSeconds *1000);

        // The pause button does not cancel the countdown itself. The countdown sees paused on its
        // next tick, at most 100 ms later.
        ImageView imgPlay = rootView.findViewById(R.id.pausa);
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stops the countdown. The time left stays in remainingMillis for the
                // continue button.
                paused = true;
                if (prefs.getBoolean("voz",true)){
                    String snExercise = getResources().getString(R.string.sn_pause);
                    speaker.speak(snExercise);
                }

            }
        });

        // The left arrow goes back to ExerciseTimerFragment and announces previousTitle.
        ImageView imgPrev = rootView.findViewById(R.id.left);
        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before showFragment so the countdown cancels on its next tick instead of
                // reaching onFinish and switching fragments a second time.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                // Both flags are already set when the transaction is committed, so even if the
                // commit is applied later, the countdown cannot also navigate.
                showFragment(new app.workout.ui.ExerciseTimerFragment());
            }
        });

        // The right arrow ends the rest early and goes to the same ExerciseTimerFragmentA the
        // countdown would reach.
        ImageView imgNext = rootView.findViewById(R.id.right);
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reason as the previous button: stop the countdown before leaving.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                showFragment(new app.workout.ui.ExerciseTimerFragmentA());
            }
        });

        // The continue button is the only path that clears the flags and starts timing again,
        // whether or not the countdown was stopped.
        ImageView imgContinuar = rootView.findViewById(R.id.continuar);
        imgContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz",true)){
                    String snExercise = getResources().getString(R.string.sn_weiter);
                    speaker.speak(snExercise);
                }

                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once.
                paused = false;
                navigating = false;

                // Resumes the countdown from the time left when it was stopped
                final long startTime = remainingMillis;
                // The old countdown must be cancelled first. Once the flags are cleared it would
                // no longer stop itself, and it would keep updating the views and could navigate
                // as well.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown below, so a change to one must
                // be copied to the other.
                countdown = new TickCountdown(startTime,100L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are checked before any view is touched, so a stopped countdown
                        // writes nothing more.
                        if (paused || navigating){
                            this.cancel();
                        }else {
                            // Whole seconds rounded down, e.g. 2999 ms shows 2.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent left, 0 to 100: with 12000 ms left of 30 s, 12000 / 300 =
                            // 40.
                            int progress = (int) (millisUntilFinished / (totalSeconds*10));
                            progressBar.setProgress(progress);
                            // Saved only on ticks that update the view. After a stop it holds the
                            // last shown time, which can be up to one tick more than the time at
                            // the click.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Skips the alert, the speech and the navigation when the screen was
                        // paused or left after the last tick.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz",true)){
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        showFragment(new app.workout.ui.ExerciseTimerFragmentA());
                    }
                };
                countdown.start();
            }
        });

        final long startTime = time;
        // First countdown, started as soon as the view is created, over the full pause length.
        countdown = new TickCountdown(startTime,100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || navigating){
                    this.cancel();
                }else {
                    // Integer division truncates, so the label reads 29 from 29999 ms down to
                    // 29000 ms, and any tick in the last second shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // With totalSeconds at 30 the divisor is 300, so the bar starts at 30000 / 300
                    // = 100 and drops one step every 300 ms.
                    int progress = (int) (millisUntilFinished / (totalSeconds*10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || navigating) return;
                // The "pito" preference defaults to true. The alert plays before the title is
                // spoken.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz",true)){
                    speaker.speak(title);
                }

                // Clears the bar before leaving, because the last tick may not have reached 0.
                progressBar.setProgress(0);
                showFragment(new app.workout.ui.ExerciseTimerFragmentA());
            }
        };
        // Timing starts as soon as the view is built, before the view is returned and attached.
        countdown.start();

        return rootView;
    }

    /**
     * Also runs when the host activity pauses, for example when the info panel opens the detail
     * screen. The countdown therefore stops even apart from that handler's own flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown on its next tick. It never restarts by itself; only the continue
        // button resumes it.
        paused = true;
    }

    /**
     * Only forwards to the superclass, so coming back to the screen does not restart the
     * countdown.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Callers leaving this screen set navigating first, so the countdown stops. The countdown's
     * own onFinish is the only caller that does not.
     */
    public void showFragment(Fragment fragment) {
        // Uses the parent fragment manager, the one that holds this fragment.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // No back-stack entry is added, so Back does not return to this rest screen. commit
        // applies the change asynchronously.
        fragmentTransaction.commit();
    }
}

/*
 * Runs one timed exercise and then moves the workout along. On creation it takes the current
 * entry's title, description, GIF, video link and duration from the first routine class whose
 * "Workout" flag is true, along with the title of the entry after it. It shows the GIF through
 * Glide and starts a countdown created with a 100 ms interval argument. All handlers talk to the
 * countdown only through the shared paused and skipped flags and remainingMillis. Either flag
 * makes the next tick cancel the countdown, and continue rebuilds it from the saved time. If the
 * countdown ends while neither flag is set, finishExercise plays the chosen sound options and
 * replaces the screen.
 */
package exercise5;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause5.RestBeforeSeventhFragment;
import app.workout.pause5.RestSecondFragment;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;

/**
 * Countdown screen for the exercise6 entry of the first routine whose "actNN" flag is set. When
 * the time runs out or right is tapped it moves to RestBeforeSeventhFragment; left moves to
 * RestSecondFragment.
 */
public class ExerciseTimerFragment3 extends Fragment {
    /**
     * Assigned only by the routine branches below. voiceName holds the routine title numbered one
     * above the one in title, and it is spoken when the screen moves forward.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String voiceName;
    /**
     * One static value shared by all instances, replaced on each onCreateView. When no routine
     * flag is true it is left as an earlier instance set it; if it is still null, Integer.parseInt
     * throws NumberFormatException.
     */
    public static String duration;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Parsed once from duration. It gives the initial start time and, on every tick, the divisor
     * for the progress value, including after a resume.
     */
    private int durationSeconds;
    private TextToSpeaker voice = null;
    /**
     * Checked by every tick and by onFinish. Only left and right set skipped, and they also set
     * paused.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private SharedPreferences prefs;
    /**
     * Written only by running ticks. It is 0 until the first tick, so continue tapped before then
     * builds a countdown of zero length.
     */
    private long remainingMillis = 0;
    /**
     * The countdown now in use. Continue swaps in a new one after cancelling this one, so stale
     * ticks never write to the views.
     */
    private TickCountdown cuenta;

    /**
     * Only an onFinish with both flags clear calls this. It zeroes the bar because ticks may stop
     * above zero. It then plays the alert when "pito" is true and speaks the R.string.pausa text
     * with voiceName when "voz" is true, both defaulting to true, and finally moves on.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String say = getResources().getString(R.string.pausa);
            voice.speak(say + voiceName);
        }
        replaceFragment(new RestBeforeSeventhFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // The routine flags are read from the private "Workout" file, not from the default
        // preferences used for sound options.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so an empty file selects the first routine. Each array has
        // one element and is read only at index 0.
        boolean[] ejercicio1 = new boolean[]{preferences.getBoolean("act01", true)};
        boolean[] ejercicio2 = new boolean[]{preferences.getBoolean("act02", false)};
        boolean[] ejercicio3 = new boolean[]{preferences.getBoolean("act03", false)};
        boolean[] ejercicio4 = new boolean[]{preferences.getBoolean("act04", false)};
        boolean[] ejercicio5 = new boolean[]{preferences.getBoolean("act05", false)};
        boolean[] ejercicio6 = new boolean[]{preferences.getBoolean("act06", false)};
        boolean[] ejercicio7 = new boolean[]{preferences.getBoolean("act07", false)};
        boolean[] ejercicio8 = new boolean[]{preferences.getBoolean("act08", false)};
        boolean[] ejercicio9 = new boolean[]{preferences.getBoolean("act09", false)};
        boolean[] ejercicio10 = new boolean[]{preferences.getBoolean("act10", false)};
        // Flags are tested from act01 to act10, and the first true one decides. For example, with
        // act01 false and act02 and act09 true, Act02Ef is used. If no flag is true, nothing here
        // is assigned.
        if (ejercicio1[0]) {
            title = Act01Ef.exerciseTitle06;
            description = Act01Ef.exerciseDesc06;
            gifUrl = Act01Ef.exerciseGif06;
            videoUrl = Act01Ef.exerciseVideo06;
            voiceName = Act01Ef.exerciseTitle07;
            duration = Act01Ef.exerciseSeconds; } else if (ejercicio2[0]) {
            title = Act02Ef.exerciseTitle6;
            description = Act02Ef.exerciseDesc6;
            gifUrl = Act02Ef.exerciseGif6;
            videoUrl = Act02Ef.exerciseVideo6;
            voiceName= Act02Ef.exerciseTitle7;
            duration = Act02Ef.exerciseSecs; } else if (ejercicio3[0]) {
            title = Act03Ef.title6;
            description = Act03Ef.description6;
            gifUrl = Act03Ef.gifUrl6;
            videoUrl = Act03Ef.videoUrl6;
            voiceName = Act03Ef.title7;
            duration = Act03Ef.exerciseSeconds; } else if (ejercicio4[0]) {
            title = Act04Ef.exerciseTitle6;
            description = Act04Ef.exerciseDesc6;
            gifUrl = Act04Ef.exerciseGif6;
            videoUrl = Act04Ef.exerciseVideo6;
            voiceName = Act04Ef.exerciseTitle7;
            duration = Act04Ef.exerciseSeconds; } else if (ejercicio5[0]) {
            title = Act05Ef.exerciseTitle6;
            description = Act05Ef.exerciseDesc6;
            gifUrl = Act05Ef.exerciseGif6;
            videoUrl = Act05Ef.exerciseVideo6;
            voiceName = Act05Ef.exerciseTitle7;
            duration = Act05Ef.timeExerciseSecs; } else if (ejercicio6[0]) {
            title = Act06Ef.title6;
            description = Act06Ef.desc6;
            gifUrl = Act06Ef.gif6;
            videoUrl = Act06Ef.video6;
            voiceName = Act06Ef.title7;
            duration = Act06Ef.exerciseSeconds; } else if (ejercicio7[0]) {
            title = Act07Ef.exerciseTitle6;
            description = Act07Ef.exerciseDesc6;
            gifUrl = Act07Ef.exerciseGif6;
            videoUrl = Act07Ef.exerciseVideo6;
            voiceName = Act07Ef.exerciseTitle7;
            duration = Act07Ef.exerciseSeconds; } else if (ejercicio8[0]) {
            title = Act08Ef.exerciseTitle6;
            description = Act08Ef.exerciseDesc6;
            gifUrl = Act08Ef.exerciseGif6;
            videoUrl = Act08Ef.exerciseVideo6;
            voiceName = Act08Ef.exerciseTitle7;
            duration = Act08Ef.exerciseSeconds; }else if (ejercicio9[0]) {
            title = Act09Ef.exerciseTitle6;
            description = Act09Ef.exerciseDesc6;
            gifUrl = Act09Ef.exerciseGif6;
            videoUrl = Act09Ef.exerciseVideo6;
            voiceName = Act09Ef.exerciseTitle7;
            duration = Act09Ef.exerciseSeconds; }else if (ejercicio10[0]) {
            title = Act10Ef.exercise6Title;
            description = Act10Ef.exerciseDesc10;
            gifUrl = Act10Ef.exercise6Gif;
            videoUrl = Act10Ef.exercise6Video;
            voiceName = Act10Ef.exercise7Title;
            duration = Act10Ef.exerciseSeconds; }
        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl) .into(gifView);

        // Snapshot of the chosen values, handed to the detail screen by the info handler.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        ImageView image = view.findViewById(R.id.ejer6);
        image.setImageResource(R.drawable.ic_tool_8);
        // The params are changed in place, in pixels, before the view is attached, so the first
        // layout pass applies the 100 height.
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.height = 100;
        LinearLayout InfoLayout= view.findViewById(R.id.info);
        // The tap pauses first, so the countdown stops on its next tick while the detail screen is
        // open; it resumes only through continue.
        InfoLayout.setOnClickListener(v ->{
            paused=true;
            Intent intent=new Intent(getContext(), DetailActCls.class);
            intent.putExtra("titulo", finalTitle);
            intent.putExtra("desc", finalDescription);
            intent.putExtra("gif", finalGifUrl);
            intent.putExtra("video", finalVideoUrl);
            startActivity(intent);
                });
        // Both "pito" and "voz" are read from these default preferences when a sound is about to
        // play.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Fails with NumberFormatException when duration is null or not an integer string.
        durationSeconds = Integer.parseInt(duration);

        ImageView continuar = view.findViewById(R.id.continuar);
        // Builds a new countdown from remainingMillis after cancelling the old one. Both flags
        // are cleared first, so the new ticks are not cancelled.
        continuar.setOnClickListener(v -> {
            // After a pause at 8700 ms left, the replacement starts from 8700 ms. A tap before any
            // tick has run starts it from 0.
            paused = false;
            skipped = false; // Indicar que no se ha saltado
            long remain = remainingMillis;
            if (cuenta != null) {
                cuenta.cancel();
            }
            cuenta = new TickCountdown(remain, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!paused && !skipped) {
                        long seconds = millisUntilFinished / 1000;
                        timerText.setText(String.valueOf(seconds));
                        // remaining time as a percentage of the full duration
                        int tempT = (int) (millisUntilFinished / (durationSeconds * 10));
                        // With durationSeconds 20 the divisor is 200, so 20000 ms left gives 100
                        // and 5000 gives 25. Values under 200 ms show 0.
                        progressBar.setProgress(tempT);
                        // Updated only in the running branch, so it freezes at the last shown
                        // value when a flag stops the countdown.
                        remainingMillis = millisUntilFinished;
                    } else {
                        // The countdown cancels itself once it sees a flag, so stopping lags the
                        // tap by up to one tick.
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // A countdown that reaches its end after a pause or a left/right move returns
                    // here without navigating.
                    if (paused || skipped) return;
                    finishExercise();
                }
            };
            cuenta.start();
            // voice is created near the end of onCreateView, but click handlers run only after
            // that method has returned, so it is not null here.
            if (prefs.getBoolean("voz", true)) {
                String say = getResources().getString(R.string.sn_weiter);
                voice.speak(say);
            }
        });

        ImageView pausar = view.findViewById(R.id.pausa);
        pausar.setOnClickListener(v -> {
            if (prefs.getBoolean("voz", true)) {
                String say = getResources().getString(R.string.sn_pause);
                voice.speak(say);
            }
            // The timer is not cancelled here directly; the next tick sees the flag and cancels
            // itself, leaving remainingMillis for continue.
            paused = true; // Mantener pausado
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(v -> {
            // Setting both flags before the swap means the still-running countdown cancels itself
            // and its onFinish returns early. This handler speaks title instead of voiceName.
            paused = true; // Mantener pausado
            skipped = true;
            if (prefs.getBoolean("voz", true)) {
                String say = getResources().getString(R.string.pausa);
                voice.speak(say + title);
            }
            replaceFragment(new RestSecondFragment());
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            // The same move as an early finish, minus the alert and the progress reset.
            paused = true; // Mantener pausado
            skipped = true;
            if (prefs.getBoolean("voz", true)) {
                String say = getResources().getString(R.string.pausa);
                voice.speak(say + voiceName);
            }
            replaceFragment(new RestBeforeSeventhFragment());
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation makes the bar empty toward the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        voice = new TextToSpeaker();
        voice.init(getContext());
        // The multiplication is done in int before widening to long, so durations above 2147483
        // seconds overflow.
        long tiempo = (durationSeconds * 1000);
        // Has the same tick and finish logic as the continue handler. Starting it here makes the
        // timer run as soon as the view is built.
        cuenta = new TickCountdown(tiempo, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    // remaining time as a percentage of the full duration
                    int tempT = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(tempT);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                finishExercise();
            }
        };

        cuenta.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment also pauses the timer on its next tick. onStart leaves the flag
        // set, so only continue resumes it.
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

    public void replaceFragment(Fragment fragment) {
        // Swaps the fragment in content_main without adding to the back stack, so back does not
        // return here. The commit runs asynchronously.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
}
}

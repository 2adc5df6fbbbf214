/*
 * Shows one timed exercise and its countdown. On creation it picks a title, description, GIF,
 * video link, a spoken name and a duration in seconds from the first of ten routine classes whose
 * flag is set in the "Workout" preferences. It then loads the GIF with Glide and starts a
 * countdown built with a 100 ms interval argument. The countdown and the pause, continue, info,
 * left and right handlers share the paused and skipped flags and remainingMillis. Setting either
 * flag makes the next tick cancel the countdown, and continue rebuilds it from remainingMillis. An
 * unpaused finish runs finishExercise, which plays the sound options chosen in default preferences
 * and swaps in the next rest screen.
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
import app.workout.pause5.RestBeforeEighthFragment;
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
 * Countdown screen for the exercise7 entry of the first routine whose "actNN" flag is set. When
 * the time runs out or right is tapped it moves to RestBeforeEighthFragment; left moves back to
 * RestBeforeSeventhFragment.
 */
public class ExerciseTimerAltFragment3 extends Fragment {
    /**
     * Filled by the branch chain in onCreateView. voiceName takes the routine's title field
     * numbered one higher than the one used for title, and it is what finishExercise and the right
     * handler speak.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String voiceName;
    /**
     * Static, so every instance of this class shares one value, and each onCreateView overwrites
     * it. If no routine flag is true it keeps whatever an earlier instance stored; if nothing was
     * ever stored it is null, and parsing it throws NumberFormatException.
     */
    public static String duration;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Full length parsed from duration. It sets the first countdown's start time and stays the
     * progress divisor, so a resumed countdown is still measured against the full length.
     */
    private int durationSeconds;
    private TextToSpeaker voice = null;
    /**
     * Read on every tick. skipped is set only by left and right, next to paused, so after a manual
     * move onFinish does nothing.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private SharedPreferences prefs;
    /**
     * Remaining time from the last running tick. It starts at 0, so a continue tap before any tick
     * has run starts a zero-length countdown.
     */
    private long remainingMillis = 0;
    /**
     * Current countdown. Continue cancels it before building a replacement, so two countdowns
     * never update the views at once.
     */
    private TickCountdown cuenta;

    /**
     * Reached only from an onFinish that found neither flag set. The bar is reset to 0 because the
     * last tick may have left it above zero. The alert plays if "pito" is true, and the
     * R.string.pausa text plus voiceName is spoken if "voz" is true; both default to true.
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
        replaceFragment(new RestBeforeEighthFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Routine flags come from the private "Workout" file, which is separate from the default
        // preferences read later for sound options.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the others to false, so with nothing stored the first routine
        // is used. Each single-element array is only read through index 0.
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
        // The first true flag wins, checked in order act01 to act10. For example, with act01 false
        // and both act03 and act05 true, Act03Ef supplies the values. If no flag is true, no field
        // is assigned here.
        if (ejercicio1[0]) {
            title = Act01Ef.exerciseTitle07;
            description = Act01Ef.exerciseDesc07;
            gifUrl = Act01Ef.exerciseGif07;
            videoUrl = Act01Ef.exerciseVideo07;
            voiceName = Act01Ef.exerciseTitle08;
            duration = Act01Ef.exerciseSeconds; } else if (ejercicio2[0]) {
            title = Act02Ef.exerciseTitle7;
            description = Act02Ef.exerciseDesc7;
            gifUrl = Act02Ef.exerciseGif7;
            videoUrl = Act02Ef.exerciseVideo7;
            voiceName= Act02Ef.exerciseTitle8;
            duration = Act02Ef.exerciseSecs; } else if (ejercicio3[0]) {
            title = Act03Ef.title7;
            description = Act03Ef.description7;
            gifUrl = Act03Ef.gifUrl7;
            videoUrl = Act03Ef.videoUrl7;
            voiceName = Act03Ef.title8;
            duration = Act03Ef.exerciseSeconds; } else if (ejercicio4[0]) {
            title = Act04Ef.exerciseTitle7;
            description = Act04Ef.exerciseDesc7;
            gifUrl = Act04Ef.exerciseGif7;
            videoUrl = Act04Ef.exerciseVideo7;
            voiceName = Act04Ef.exerciseTitle8;
            duration = Act04Ef.exerciseSeconds; } else if (ejercicio5[0]) {
            title = Act05Ef.exerciseTitle7;
            description = Act05Ef.exerciseDesc7;
            gifUrl = Act05Ef.exerciseGif7;
            videoUrl = Act05Ef.exerciseVideo7;
            voiceName = Act05Ef.exerciseTitle8;
            duration = Act05Ef.timeExerciseSecs; } else if (ejercicio6[0]) {
            title = Act06Ef.title7;
            description = Act06Ef.desc7;
            gifUrl = Act06Ef.gif7;
            videoUrl = Act06Ef.video7;
            voiceName = Act06Ef.title8;
            duration = Act06Ef.exerciseSeconds; } else if (ejercicio7[0]) {
            title = Act07Ef.exerciseTitle7;
            description = Act07Ef.exerciseDesc7;
            gifUrl = Act07Ef.exerciseGif7;
            videoUrl = Act07Ef.exerciseVideo7;
            voiceName = Act07Ef.exerciseTitle8;
            duration = Act07Ef.exerciseSeconds; } else if (ejercicio8[0]) {
            title = Act08Ef.exerciseTitle7;
            description = Act08Ef.exerciseDesc7;
            gifUrl = Act08Ef.exerciseGif7;
            videoUrl = Act08Ef.exerciseVideo7;
            voiceName = Act08Ef.exerciseTitle8;
            duration = Act08Ef.exerciseSeconds; }else if (ejercicio9[0]) {
            title = Act09Ef.exerciseTitle7;
            description = Act09Ef.exerciseDesc7;
            gifUrl = Act09Ef.exerciseGif7;
            videoUrl = Act09Ef.exerciseVideo7;
            voiceName = Act09Ef.exerciseTitle8;
            duration = Act09Ef.exerciseSeconds; }else if (ejercicio10[0]) {
            title = Act10Ef.exercise7Title;
            description = Act10Ef.exerciseDesc11;
            gifUrl = Act10Ef.exercise7Gif;
            videoUrl = Act10Ef.exercise7Video;
            voiceName = Act10Ef.exercise8Title;
            duration = Act10Ef.exerciseSeconds; }
        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl).into(gifView);

        // Snapshots taken now so the info handler passes the values chosen above to the detail
        // screen.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        ImageView image = view.findViewById(R.id.ejer7);
        image.setImageResource(R.drawable.ic_tool_8);
        // The height is in pixels. The params object is changed in place before the view is
        // attached, so the first layout pass already uses it.
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.height = 100;
        LinearLayout InfoLayout= view.findViewById(R.id.info);
        // Sets paused before opening the detail screen. The countdown then cancels itself on its
        // next tick and stays stopped until continue is tapped.
        InfoLayout.setOnClickListener(v ->{
            paused=true;
            Intent intent=new Intent(getContext(), DetailActCls.class);
            intent.putExtra("titulo", finalTitle);
            intent.putExtra("desc", finalDescription);
            intent.putExtra("gif", finalGifUrl);
            intent.putExtra("video", finalVideoUrl);
            startActivity(intent);
        });
        // Sound options are read here: "pito" controls the alert and "voz" controls speech.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not an integer string.
        durationSeconds = Integer.parseInt(duration);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(v -> {
            paused = false;
            skipped = false; // Indicar que no se ha saltado
            // The remaining time is copied before the old countdown is cancelled and becomes the
            // new start time. For example, after a pause at 12400 ms left, the new countdown runs
            // from 12400.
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
                        // With durationSeconds 30 the divisor is 300, so 30000 ms left gives 100
                        // and 15000 gives 50. The long division truncates, so 299 ms left already
                        // shows 0.
                        progressBar.setProgress(tempT);
                        // Saved only while running, so once a flag stops the countdown it holds
                        // the last value shown.
                        remainingMillis = millisUntilFinished;
                    } else {
                        // A set flag stops the countdown from inside its own tick, so a pause
                        // takes effect on the next tick rather than at the moment of the tap.
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // Keeps a countdown that ends after a pause or a left/right move from
                    // navigating a second time.
                    if (paused || skipped) return;
                    finishExercise();
                }
            };
            cuenta.start();

            // voice is assigned later in onCreateView, but this handler can only run after that
            // method returns, so voice is set by then.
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
            // Only the flag changes here. The running countdown cancels itself on its next tick,
            // and remainingMillis keeps the value that continue resumes from.
            paused = true; // Mantener pausado
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(v -> {
            // Both flags are set before the swap so the old countdown cancels on its next tick and
            // its onFinish returns early. The speech here uses title, not voiceName.
            paused = true; // Mantener pausado
            skipped = true;
            if (prefs.getBoolean("voz", true)) {
                String say = getResources().getString(R.string.pausa);
                voice.speak(say + title);
            }
            replaceFragment(new RestBeforeSeventhFragment());
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            // Works like an early finish but skips the alert and the progress reset.
            paused = true; // Mantener pausado
            skipped = true;
            if (prefs.getBoolean("voz", true)) {
                String say = getResources().getString(R.string.pausa);
                voice.speak(say + voiceName);
            }
            replaceFragment(new RestBeforeEighthFragment());
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar drains toward the opposite end as the value falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        voice = new TextToSpeaker();
        voice.init(getContext());
        // The product is computed in int before widening to long, so it overflows for durations
        // above 2147483 seconds.
        long tiempo = (durationSeconds * 1000);
        // Uses the same tick and finish logic as the continue handler. It starts at once, so the
        // timer runs as soon as the view is created.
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
        // Leaving the screen sets paused, so the countdown cancels on its next tick. onStart does
        // not clear the flag, so only continue restarts the countdown.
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
        // Replaces whatever is in content_main through the parent manager without addToBackStack,
        // so back does not return here. commit applies the change asynchronously.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

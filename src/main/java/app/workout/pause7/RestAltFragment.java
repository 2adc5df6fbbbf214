/*
 * Runs a rest countdown before the fourth exercise of whichever routine the "Workout" flags
 * select. It copies that exercise's texts and rest length, along with the third exercise's title,
 * from one of ten holder classes. A TickCountdown with 100 ms ticks then updates the seconds text
 * and a rotated progress bar. Listeners and timer callbacks coordinate only through the paused and
 * navigating fields: controls set them, the running timer cancels itself on the next tick, and
 * continue clears them and starts a fresh timer from remainingMillis. Each exit goes through
 * showFragment, either back to ExerciseThreeFragment or on to ExerciseFourFragment.
 */
package app.workout.pause7;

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
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer2.ExerciseFourFragment;
import app.workout.timer2.ExerciseThreeFragment;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;
import com.bumptech.glide.Glide;

/**
 * Countdown screen before the fourth exercise of the chosen routine. It runs for that routine's
 * rest seconds and then replaces itself with ExerciseFourFragment.
 */
public class RestAltFragment extends Fragment {
    /**
     * Drawn rotated by 180 degrees (set in onCreateView), so it empties in the reversed direction
     * as the percent falls.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * One speech helper per view creation, shared by every listener and timer callback.
     */
    private TextToSpeaker tts = null;
    /**
     * Filled only by the flag chain in onCreateView; title is shown and spoken for the next
     * exercise, previousTitle only by the left arrow.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    private GifImageView gifView;
    /**
     * Default preferences holding "voz" and "pito", read at each event rather than cached.
     */
    private SharedPreferences prefs;
    /**
     * Full rest length; resumed timers still divide by it, so the bar keeps measuring against the
     * whole pause.
     */
    private int seconds;
    /**
     * This is static and shared by every instance of this class, separately from the other pause
     * fragment. It keeps the last matched routine's value until another routine is matched.
     */
    public static String durationSeconds;
    /**
     * Any control that leaves or stops the screen sets this, and the next tick then cancels the
     * countdown. Only continue clears it.
     */
    private boolean paused = false;
    /**
     * Set together with paused by the arrows; the timers treat either flag as a reason to stop.
     */
    private boolean navigating = false;
    /**
     * Holds the remaining time of the last displayed tick, which is where continue resumes. It is
     * 0 before the first tick.
     */
    private long remainingMillis = 0;
    /**
     * Holds the only live timer; continue cancels it before assigning a new one.
     */
    private TickCountdown countdown;

    /**
     * Everything is set up on each view creation, including a new speech helper and a countdown
     * that starts immediately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Flags are checked in order and the first true one selects the routine. act01 defaults to
        // true, so with no stored flags routine 01 applies. With every flag false the fields stay
        // null and durationSeconds keeps its previous static value.
        boolean[] act01 = {preferences.getBoolean("act01", true)};
        boolean[] act02 = {preferences.getBoolean("act02", false)};
        boolean[] act03 = {preferences.getBoolean("act03", false)};
        boolean[] act04 = {preferences.getBoolean("act04", false)};
        boolean[] act05 = {preferences.getBoolean("act05", false)};
        boolean[] act06 = {preferences.getBoolean("act06", false)};
        boolean[] act07 = {preferences.getBoolean("act07", false)};
        boolean[] act08 = {preferences.getBoolean("act08", false)};
        boolean[] act09 = {preferences.getBoolean("act09", false)};
        boolean[] act10 = {preferences.getBoolean("act10", false)};

        if (act01[0]) {
            // The previous title here is the third exercise's, spoken when going back. The other
            // fields describe the fourth exercise.
            previousTitle = Act01HN.exerciseTitle03;
            title = Act01HN.exerciseTitle04;
            description = Act01HN.exerciseDesc04;
            gifUrl = Act01HN.exerciseGif04;
            videoUrl = Act01HN.exerciseVideo04;
            // Assigning the shared static value here means another instance created later reads
            // this routine's value if its own chain matches nothing.
            durationSeconds = Act01HN.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02HN.exerciseTitle03;
            title = Act02HN.exerciseTitle04;
            description = Act02HN.exerciseDesc04;
            gifUrl = Act02HN.exerciseGif04;
            videoUrl = Act02HN.exerciseVideo04;
            durationSeconds = Act02HN.restSeconds;
        } else if (act03[0]) {
            previousTitle = Act03HN.exerciseName03;
            title = Act03HN.exerciseName04;
            description = Act03HN.exerciseDesc04;
            gifUrl = Act03HN.gifUrl04;
            videoUrl = Act03HN.videoUrl04;
            durationSeconds = Act03HN.restSecs;
        } else if (act04[0]) {
            previousTitle = Act04HN.exerciseTitle3;
            title = Act04HN.exerciseTitle4;
            description = Act04HN.exerciseDesc4;
            gifUrl = Act04HN.gifUrl4;
            videoUrl = Act04HN.videoUrl4;
            durationSeconds = Act04HN.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05HN.exercise3Title;
            title = Act05HN.exercise4Title;
            description = Act05HN.exercise4Desc;
            gifUrl = Act05HN.exercise4Gif;
            videoUrl = Act05HN.exercise4Video;
            durationSeconds = Act05HN.restSeconds;
        } else if (act06[0]) {
            previousTitle = Act06HN.title3;
            title = Act06HN.title4;
            description = Act06HN.desc4;
            gifUrl = Act06HN.gif4Url;
            videoUrl = Act06HN.video4Url;
            durationSeconds = Act06HN.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07HN.exercise3Title;
            title = Act07HN.exercise4Title;
            description = Act07HN.exercise4Desc;
            gifUrl = Act07HN.exercise4Gif;
            videoUrl = Act07HN.exercise4Video;
            durationSeconds = Act07HN.restSeconds;
        } else if (act08[0]) {
            previousTitle = Act08HN.title03;
            title = Act08HN.title04;
            description = Act08HN.desc04;
            gifUrl = Act08HN.gifUrl04;
            videoUrl = Act08HN.videoUrl04;
            durationSeconds = Act08HN.restSecs;
        } else if (act09[0]) {
            previousTitle = Act09HN.exercise3Title;
            title = Act09HN.exercise4Title;
            description = Act09HN.exercise4Desc;
            gifUrl = Act09HN.exercise4Gif;
            videoUrl = Act09HN.exercise4Video;
            durationSeconds = Act09HN.restSeconds;
        } else if (act10[0]) {
            previousTitle = Act10HN.title3;
            title = Act10HN.title4;
            description = Act10HN.desc4;
            gifUrl = Act10HN.gif4;
            videoUrl = Act10HN.video4;
            durationSeconds = Act10HN.restSeconds;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        // The GIF view is kept as a field, although only this method uses it.
        gifView = view.findViewById(R.id.gifImageView);
        // Loading is asynchronous and tied to this fragment's lifecycle through Glide.with(this).
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView ejerImage = view.findViewById(R.id.ejer4);
        ejerImage.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN recolours every opaque pixel of the icon dark red while keeping its alpha.
        ejerImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This height is in pixels, not dp. The view is not yet attached, so it takes effect
        // without a relayout call.
        ejerImage.getLayoutParams().height = 100;

        // Effectively final copies for the anonymous listener, fixing the values as they were at
        // setup.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        ((LinearLayout) view.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer stays stopped after the detail screen closes until continue is
                // pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);
        // The "voz" and "pito" sound options come from the default preferences, where unset means
        // on. The routine flags come from the "Workout" file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when durationSeconds is null or not an integer string.
        seconds = Integer.parseInt(durationSeconds);
        progressBar = view.findViewById(R.id.progressBar);
        // With the bar rotated 180 degrees, falling progress shrinks it from the opposite side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        // Must be initialised before any speak call, which the listeners below and both timers
        // make.
        tts = new TextToSpeaker();
        tts.init(getContext());

        // Computed in int before widening: 45 gives 45000. Values above 2147483 seconds overflow.
        long totalMilliseconds = seconds * 1000;

        ((ImageView) view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag changes here; the running timer stops at its next tick, within 100
                // ms.
                paused = true;
                // Speech is on unless "voz" has been stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
            }
        });

        ((ImageView) view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Paused is also set so the timer stays stopped even if continue logic later
                // clears only one flag.
                paused = true;
                // Setting navigating makes pending ticks cancel rather than update views of the
                // fragment being replaced.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(previousTitle);
                }
                // Going back returns to the third exercise itself.
                showFragment(new ExerciseThreeFragment());
            }
        });

        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            // The right arrow skips the rest of the pause and goes straight to the fourth
            // exercise, naming it first.
            @Override
            public void onClick(View view) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                showFragment(new ExerciseFourFragment());
            }
        });

        ((ImageView) view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue is the only control that clears the flags, so it is the only way to
                // restart counting after pause, info, or leaving the app.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    tts.speak(text);
                }
                // Both flags must be clear before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                navigating = false;
                // This is 0 if no tick has run yet.
                long remainingTime = remainingMillis;
                // The previous timer may still be running if continue is pressed mid-count;
                // cancelling it keeps a single timer on the views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The callbacks repeat those of the first timer, so both copies must change
                // together.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the percent of time left: with seconds = 20 the divisor is
                            // 200, so 10000 ms gives 50. If seconds is 0, this throws
                            // ArithmeticException.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // Kept in step so a further pause and continue resumes from this
                            // tick's value.
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A pause or exit after the last tick skips the alert, the speech and the
                        // replacement.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            tts.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Both the resumed and the original timer end in ExerciseFourFragment.
                        showFragment(new ExerciseFourFragment());
                    }
                };
                countdown.start();
            }
        });

        // The first timer starts from the full length, for example 45000 ms for 45 seconds.
        countdown = new TickCountdown(totalMilliseconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cancel happens on the first tick after a flag is set, and remainingMillis
                // holds the last shown value.
                if (!paused && !navigating) {
                    // Integer division truncates, so 2900 ms left shows "2" and the display
                    // reaches "0" during the final second.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    // The value runs from just under 100 at the start down toward 0.
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || navigating) return;
                // The alert plays unless "pito" has been stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                // The final tick can leave the bar above zero; with seconds = 30, a tick at 350 ms
                // gives 1, so finish clears it.
                progressBar.setProgress(0);
                showFragment(new ExerciseFourFragment());
            }
        };
        // Started during view creation, so counting begins as soon as the screen is built.
        countdown.start();

        // The returned view already has its countdown running.
        return view;
    }

    @Override
    public void onPause() {
        // onPause runs when the app goes to the background or another activity such as the detail
        // screen covers this one.
        super.onPause();
        // Nothing clears this on return, so the countdown stays stopped until continue is pressed.
        paused = true;
    }

    /**
     * Only calls the superclass; the timer is not resumed when the fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the superclass; the flag set in onPause already stops the timer.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces the content of content_main in the parent manager. commit() runs asynchronously and
     * throws IllegalStateException once the host's state is saved.
     */
    public void showFragment(Fragment fragment) {
        // The parent manager is the one that holds this fragment, so the new fragment takes its
        // place in content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Runs the rest break before exercise 13 of the workout flagged in the "Workout" preferences,
 * using the same layout and timer pattern as the other rest screens. onCreateView copies the
 * exercise-13 data, the exercise-12 title and the rest length from the matching workout class. It
 * then sets up the views and starts a 100 ms TickCountdown. Every listener and both timers share
 * the paused and skipped flags: the buttons and onPause set them, a tick that sees them cancels
 * its timer, and onFinish ignores them. Leaving the screen always goes through replaceFragment.
 * Back leads to ExerciseFragment3, while next and a finished countdown lead to
 * ExerciseTimerFragment2.
 */
package app.pause2;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;
import exercise4.ExerciseFragment3;
import exercise4.ExerciseTimerFragment2;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown before the entry read from the …13 fields of the active workout class. The …12
 * fields supply the exercise the back button returns to.
 */
public class RestFragment4 extends Fragment {

    /**
     * Title of exercise 13. It is shown in titulo and spoken by right and by onFinish.
     */
    String title;
    String description;
    String gifUrl;
    /**
     * Title of exercise 12, spoken only by the left button.
     */
    String previousTitle;
    String videoUrl;
    /**
     * Shows whole seconds left. Both timers write it on each tick.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Default shared preferences. They are read on each click and finish for "voz" and "pito".
     */
    private SharedPreferences prefs;
    /**
     * Parsed from defaultSeconds. It sets the first timer's length and is part of the progress
     * divisor.
     */
    private int seconds;
    /**
     * One speaker per view creation, shared by every prompt on this screen.
     */
    private TextToSpeaker speaker = null;
    /**
     * Target of the Glide load of gifUrl.
     */
    private GifImageView gifView;
    /**
     * Set by info, pausa, left, right and onPause, and cleared only by continuar.
     */
    private boolean paused = false;
    /**
     * Set only by left and right, marking that the screen has navigated away.
     */
    private boolean skipped = false;
    /**
     * Last tick's remaining time, from which continuar resumes.
     */
    private long remainingMillis = 0;
    /**
     * Public and static, so every instance shares one value.
     */
    public static String defaultSeconds;
    /**
     * The most recent timer. continuar cancels it before storing a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Declared final, but each listener's onClick has its own v parameter, which hides this
        // one inside the listeners.
        final View v= inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // The same "Workout" preferences file that the other rest screens read.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the others to false. With nothing stored, the first workout
        // is used, and only an explicit false for act01 lets a later flag be chosen.
        boolean[] act01 = new boolean[]{sharedPref.getBoolean("act01", true)};
        // Only element 0 of each one-element array is ever read.
        boolean[] act02 = new boolean[]{sharedPref.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{sharedPref.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{sharedPref.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{sharedPref.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{sharedPref.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{sharedPref.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{sharedPref.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{sharedPref.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{sharedPref.getBoolean("act10", false)};
        boolean[] act11 = new boolean[]{sharedPref.getBoolean("act11", false)};
        boolean[] act12 = new boolean[]{sharedPref.getBoolean("act12", false)};
        boolean[] act13 = new boolean[]{sharedPref.getBoolean("act13", false)};
        boolean[] act14 = new boolean[]{sharedPref.getBoolean("act14", false)};
        boolean[] act15 = new boolean[]{sharedPref.getBoolean("act15", false)};
        boolean[] act16 = new boolean[]{sharedPref.getBoolean("act16", false)};
        boolean[] act17 = new boolean[]{sharedPref.getBoolean("act17", false)};
        boolean[] act18 = new boolean[]{sharedPref.getBoolean("act18", false)};
        // Take the exercise data of the first workout flagged as active
        if (act01[0]) {
            // Exercise 12 is kept only for its title, which the back button speaks.
            previousTitle = Act01WMix.exercise12Title;
            title = Act01WMix.exercise13Title;
            description = Act01WMix.exercise13Desc;
            gifUrl = Act01WMix.exercise13Gif;
            videoUrl = Act01WMix.exercise13Video;
            // defaultSeconds is static, so its value is shared by every instance. When no branch
            // matches, it keeps whatever an earlier fragment last stored.
            defaultSeconds = Act01WMix.restSecs;
        } else if (act02[0]) {
            // Act02WMix names its fields title13, desc13, gif13 and video13.
            previousTitle = Act02WMix.title12;
            title = Act02WMix.title13;
            description = Act02WMix.desc13;
            gifUrl = Act02WMix.gif13;
            videoUrl = Act02WMix.video13;
            defaultSeconds = Act02WMix.restSeconds;
        } else if (act03[0]) {
            previousTitle = Act03WMix.title12;
            title = Act03WMix.title13;
            description = Act03WMix.desc13;
            gifUrl = Act03WMix.gif13;
            videoUrl = Act03WMix.video13;
            defaultSeconds = Act03WMix.restSeconds;
        } else if (act04[0]) {
            // The static field names differ between workout classes (exerciseTitle13, title13,
            // desc13Alt, restTime and so on). A branch copied from another class must be switched
            // to this class's names.
            previousTitle = Act04WMix.exerciseTitle12;
            title = Act04WMix.exerciseTitle13;
            description = Act04WMix.exerciseDesc13;
            gifUrl = Act04WMix.exerciseGif13;
            videoUrl = Act04WMix.exerciseVideo13;
            defaultSeconds = Act04WMix.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05WMix.title12;
            title = Act05WMix.title13;
            description = Act05WMix.desc13;
            gifUrl = Act05WMix.gif13;
            videoUrl = Act05WMix.video13;
            defaultSeconds = Act05WMix.restSecs;
        } else if (act06[0]) {
            previousTitle = Act06WMix.exercise12Title;
            title = Act06WMix.exercise13Title;
            description = Act06WMix.exercise13Desc;
            gifUrl = Act06WMix.exercise13Gif;
            videoUrl = Act06WMix.exercise13Video;
            defaultSeconds = Act06WMix.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07WMix.title12;
            title = Act07WMix.title13;
            description = Act07WMix.desc13Alt;
            gifUrl = Act07WMix.gif13;
            videoUrl = Act07WMix.video13;
            defaultSeconds = Act07WMix.restSecs;
        } else if (act08[0]) {
            previousTitle = Act08WMix.title12;
            title = Act08WMix.title13;
            description = Act08WMix.desc13;
            gifUrl = Act08WMix.gif13;
            videoUrl = Act08WMix.video13;
            defaultSeconds = Act08WMix.restSeconds;
        } else if (act09[0]) {
            previousTitle = Act09WMix.title12;
            title = Act09WMix.title13;
            description = Act09WMix.desc13;
            gifUrl = Act09WMix.gif13;
            videoUrl = Act09WMix.video13;
            defaultSeconds = Act09WMix.restSecs;
        } else if (act10[0]) {
            previousTitle = Act10WMix.exerciseTitle12;
            title = Act10WMix.exerciseTitle13;
            description = Act10WMix.exerciseDesc13;
            gifUrl = Act10WMix.exerciseGif13;
            videoUrl = Act10WMix.exerciseVideo13;
            defaultSeconds = Act10WMix.restSecs;
        } else if (act11[0]) {
            previousTitle = Act11WMix.exercise12Title;
            title = Act11WMix.exercise13Title;
            description = Act11WMix.exercise13Desc;
            gifUrl = Act11WMix.exercise13Gif;
            videoUrl = Act11WMix.exercise13Video;
            // Act11WMix keeps its rest length in restTime.
            defaultSeconds = Act11WMix.restTime;
        } else if (act12[0]) {
            previousTitle = Act12WMix.title12;
            title = Act12WMix.title13;
            description = Act12WMix.desc13;
            // Act12WMix and Act13WMix use gifUrl13 and videoUrl13.
            gifUrl = Act12WMix.gifUrl13;
            videoUrl = Act12WMix.videoUrl13;
            defaultSeconds = Act12WMix.restSeconds;
        } else if (act13[0]) {
            previousTitle = Act13WMix.title12;
            title = Act13WMix.title13;
            description = Act13WMix.desc13;
            gifUrl = Act13WMix.gifUrl13;
            videoUrl = Act13WMix.videoUrl13;
            defaultSeconds = Act13WMix.restSecs;
        } else if (act14[0]) {
            previousTitle = Act14WMix.exerciseTitle12;
            title = Act14WMix.exerciseTitle13;
            description = Act14WMix.exerciseDesc13;
            gifUrl = Act14WMix.exerciseGif13;
            videoUrl = Act14WMix.exerciseVideo13;
            defaultSeconds = Act14WMix.restSecs;
        } else if(act15[0]) {
            previousTitle = Act15WMix.exercise12Title;
            title = Act15WMix.exercise13Title;
            description = Act15WMix.exercise13Desc;
            gifUrl = Act15WMix.exercise13Gif;
            videoUrl = Act15WMix.exercise13Video;
            defaultSeconds = Act15WMix.restSeconds;
        } else if(act16[0]) {
            previousTitle = Act16WMix.title12;
            title = Act16WMix.title13;
            description = Act16WMix.desc13;
            gifUrl = Act16WMix.gif13;
            videoUrl = Act16WMix.video13;
            defaultSeconds = Act16WMix.restSecs;
        } else if(act17[0]) {
            previousTitle = Act17WMix.exercise12Title;
            title = Act17WMix.exercise13Title;
            description = Act17WMix.exercise13Desc;
            gifUrl = Act17WMix.exercise13Gif;
            videoUrl = Act17WMix.exercise13Video;
            defaultSeconds = Act17WMix.restSeconds;
        } else if(act18[0]) {
            // Last branch. If all eighteen flags are false, the fields keep their defaults and
            // defaultSeconds keeps its shared value.
            previousTitle = Act18WMix.exerciseTitle12;
            title = Act18WMix.exerciseTitle13;
            description = Act18WMix.exerciseDesc13;
            gifUrl = Act18WMix.exerciseGif13;
            videoUrl = Act18WMix.exerciseVideo13;
            defaultSeconds = Act18WMix.restSeconds;
        }
        // Shows the title of the upcoming exercise 13.
        TextView titulo  = v.findViewById(R.id.titulo);
        titulo.setText(title);
        gifView = v.findViewById(R.id.gifImageView);
        // Glide ties the load to this fragment through with(this).
        Glide.with(this).load(gifUrl).into(gifView);
        // Only ejer13 gets the exercises icon tinted with color_rojo_dark. SRC_IN keeps the icon's
        // shape and replaces its colours.
        ImageView ejer1 = v.findViewById(R.id.ejer13);
        ejer1.setImageResource(R.drawable.ic_ejercicios);
        ejer1.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels, not dp. It is set before the view is attached, so no
        // extra layout request is needed.
        ejer1.getLayoutParams().height = 100;
        // Final copies of the fields taken at this point. The detail screen receives these values
        // even if the fields are reassigned later.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;
        // Opens the detail activity for exercise 13.
        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the rest countdown while the detail screen is open. It only restarts from
                // the continue button.
                paused = true;
                // Sends the same four extra keys as RestFragment3, so both rest screens give the
                // detail screen data in one format.
                Intent abrir = new Intent(getContext(), DetailActCls.class);
                abrir.putExtra("titulo", p);
                abrir.putExtra("desc", q);
                abrir.putExtra("gif", r);
                abrir.putExtra("video", s);
                startActivity(abrir);
            }
        });
        // Header text of the rest screen.
        TextView textPausa = v.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);
        // Assigned before any listener or timer can fire.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The rest length comes from a numeric string held by the workout class. The countdown,
        // the progress divisor and the first timer value all depend on this value.
        seconds = Integer.parseInt(defaultSeconds);
        // The timers write 0 to 100 here.
        progressBar = v.findViewById(R.id.progressBar);
        // Flips the bar so that it empties from the other end as the time runs down.
        progressBar.setRotation(180);
        // Starts empty until the first tick writes to it.
        timerText = v.findViewById(R.id.timer);
        // Set up before any click or finish can speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // This is an int product that is widened to long only after the multiplication.
        long millisInFuture = seconds * 1000;
        // Only raises the flag. remainingMillis keeps the last tick's value for continuar.
        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    // Spoken to confirm the pause.
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });
        // The back button.
        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped as well as paused, so the running countdown cancels itself instead of
                // finishing onto the next exercise. The previous exercise's title is spoken before
                // the switch.
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String text = previousTitle;
                    speaker.speak(text);
                }
                // Back leads to ExerciseFragment3, the screen that RestFragment3 moves forward to.
                replaceFragment(new ExerciseFragment3());
            }
        });
        // The forward button.
        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Skips the rest of the pause and goes straight on to the exercise timer, speaking
                // its title first.
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }
                // This is the same destination as when the countdown ends on its own.
                replaceFragment(new ExerciseTimerFragment2());
            }
        });
        // Resumes the rest after a pause or after returning from the detail screen.
        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    // Spoken to confirm the resume.
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Both flags have to be cleared before the new countdown starts, because its first
                // tick checks them.
                paused = false;
                skipped = false;
                // Resume the countdown from the time that was left
                long millisInFuture = remainingMillis;
                // A new countdown is started rather than resuming the old one, which is cancelled
                // first.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish behaviour as the first countdown. If play is pressed before
                // any tick, remainingMillis is still 0 and the rest ends at once.
                countdown = new TickCountdown(millisInFuture, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Integer division truncates: 2999 ms left shows as 2.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the share of the rest time left, on a scale where the
                            // full time is 100: with seconds = 30 the divisor is 300, so 15000 ms
                            // left gives 50. It still divides by the full rest length after a
                            // resume, so the bar picks up where it stopped.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // Saved so that a further pause and continue carries on from here.
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                    @Override
                    public void onFinish() {
                        // A timer stopped by the flags never navigates.
                        if (paused || skipped) return;
                        if(prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        progressBar.setProgress(0);
                        // Moves on to the timed exercise 13.
                        replaceFragment(new ExerciseTimerFragment2());
                    }
                };
                // Only this new timer can update the views; the old one was cancelled above.
                countdown.start();
            }
        });
        // Rest countdown; it stops itself once paused or skipped
        countdown = new TickCountdown(millisInFuture, 100) {
            // The first timer runs the full rest. For example, defaultSeconds "20" gives 20000 ms
            // and a divisor of 200, so 9000 ms left shows 45 on the bar.
            @Override
            public void onTick(long millisUntilFinished) {
                // Setting paused or skipped stops this countdown only on its next tick, up to 100
                // ms later, by cancelling it there. A cancelled countdown never reaches onFinish,
                // so it cannot replace the fragment after a skip.
                if (!paused && !skipped) {
                    // Integer division truncates, so 1999 ms left shows 1.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // The beep and the voice are both on unless "pito" or "voz" is stored as false.
                if(prefs.getBoolean("pito", true)) {
                    // Beeps once when the rest ends.
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }
                // Clears the bar, since the last tick can leave a small value behind.
                progressBar.setProgress(0);
                // A normal end, with the same destination as the right button.
                replaceFragment(new ExerciseTimerFragment2());
            }
        };
        // Started after every view and listener it uses is ready.
        countdown.start();
        // Returned with the countdown already running.
        return v;
    }

    /**
     * Runs whenever the screen leaves the foreground, for example when the detail activity covers
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Marks the rest as paused, so the countdown cancels itself on its next tick. It does not
        // restart until the continue button is pressed.
        paused = true;
    }

    /**
     * Only calls super. The countdown starts in onCreateView, so returning to the screen does not
     * start it again.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls super. Stopping already happened through the flag set in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every move away from this screen comes through here, and always with R.id.content_main as
     * the target.
     */
    public void replaceFragment(Fragment fragment) {
        // The fragment must still be attached, or getParentFragmentManager throws
        // IllegalStateException.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from content_main and puts the new one in its place.
        fragmentTransaction.replace(R.id.content_main, fragment);
        // No addToBackStack call, so the system back button does not bring this rest screen back.
        fragmentTransaction.commit();
    }
}

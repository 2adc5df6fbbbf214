/*
 * Rest screen between the second and third exercise of the selected workout plan. It mirrors the
 * rest screen before exercise 2 but reads each plan's exercise 3 fields, using exercise 2 as the
 * previous title. onCreateView picks the first true act flag from the "Workout" preferences, fills
 * the views, and starts a TickCountdown with 100 ms ticks. The paused and skipped fields are
 * shared between the listeners and whichever countdown is running, which cancels itself when it
 * sees them set. Continue clears both and builds a new countdown from remainingMillis. An
 * uninterrupted finish optionally beeps and speaks, then replaceFragment shows
 * QuarotiaExerciseThreeFragment.
 */
package app.workout.pause8;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.R.id;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import exercise.ui3.QuarotiaExerciseThreeFragment;
import exercise.ui3.QuarotiaExerciseTwoFragment;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown before exercise 3. Back returns to QuarotiaExerciseTwoFragment, while forward
 * and the end of the countdown both lead to QuarotiaExerciseThreeFragment.
 */
public class RestFragment3 extends Fragment {

    /**
     * Updated on each tick that is not paused and reset to 0 on a normal finish.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifImageView;
    /**
     * Parsed from restSeconds in onCreateView. Both countdowns use it as the progress divisor, so
     * progress on resume is still measured against the full rest.
     */
    private int restTime;
    /**
     * The default shared preferences, read for "voz" and "pito" at each event rather than cached
     * as values.
     */
    private SharedPreferences prefs;
    /**
     * Initialised in onCreateView before any listener or callback can speak.
     */
    private TextToSpeaker speaker = null;
    /**
     * Raised by pause, info, back, forward and onPause. Only the continue button lowers it.
     */
    private boolean paused = false;
    /**
     * Set only by the back and forward buttons, which also navigate away. Continue clears it.
     */
    private boolean skipped = false;
    /**
     * Starts at 0, so continue pressed before any tick has run starts a zero-length countdown.
     */
    private long remainingMillis = 0;

    /**
     * Static, so it is shared by every instance and overwritten each time a view is created.
     */
    public static String restSeconds;
    /**
     * All null until a plan flag matches. previousTitle is spoken only by the back button.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    /**
     * The countdown created last, either the initial one or the one from the latest continue
     * press.
     */
    private TickCountdown countdown;

    /**
     * The fragment framework recreates fragments through a public no-argument constructor, so this
     * must stay.
     */
    public RestFragment3() {
    }

    /**
     * Returns the inflated layout after all listeners are set and the first countdown has started.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        SharedPreferences categoryPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Index 0 holds act01 and index 9 holds act10. The branches below test the indexes in that
        // order.
        boolean[] flags = {
            categoryPrefs.getBoolean("act01", true),
            categoryPrefs.getBoolean("act02", false),
            categoryPrefs.getBoolean("act03", false),
            categoryPrefs.getBoolean("act04", false),
            categoryPrefs.getBoolean("act05", false),
            categoryPrefs.getBoolean("act06", false),
            categoryPrefs.getBoolean("act07", false),
            categoryPrefs.getBoolean("act08", false),
            categoryPrefs.getBoolean("act09", false),
            categoryPrefs.getBoolean("act10", false)
        };

        // Only the first true flag is used. act01 defaults to true, so workout 1 is chosen when
        // nothing is stored. If every flag is false, the fields are not assigned here, and the
        // static restSeconds keeps the value the last instance set.
        if (flags[0]) {
            // Each branch takes exercise 2 of its plan as the previous exercise and exercise 3 as
            // the current one, with the plan's shared rest length.
            previousTitle = Act01TMix.title02; title = Act01TMix.title03; description = Act01TMix.desc03; gifUrl = Act01TMix.gif03; videoUrl = Act01TMix.video03; restSeconds = Act01TMix.restSeconds;
        } else if (flags[1]) {
            previousTitle = Act02TMix.title2; title = Act02TMix.title3; description = Act02TMix.desc3; gifUrl = Act02TMix.gif3; videoUrl = Act02TMix.video3; restSeconds = Act02TMix.restSeconds;
        } else if (flags[2]) {
            previousTitle = Act03TMix.ex2Title; title = Act03TMix.ex3Title; description = Act03TMix.ex3Desc; gifUrl = Act03TMix.ex3Gif; videoUrl = Act03TMix.ex3Video; restSeconds = Act03TMix.restSeconds;
        } else if (flags[3]) {
            previousTitle = Act04TMix.title2; title = Act04TMix.title3; description = Act04TMix.desc3; gifUrl = Act04TMix.gif3; videoUrl = Act04TMix.video3; restSeconds = Act04TMix.restSeconds;
        } else if (flags[4]) {
            previousTitle = Act05TMix.exercise2Title; title = Act05TMix.exercise3Title; description = Act05TMix.exercise3Desc; gifUrl = Act05TMix.exercise3Gif; videoUrl = Act05TMix.exercise3Video; restSeconds = Act05TMix.restSeconds;
        } else if (flags[5]) {
            previousTitle = Act06TMix.exerciseTitle2; title = Act06TMix.exerciseTitle3; description = Act06TMix.exerciseDesc3; gifUrl = Act06TMix.exerciseGif3; videoUrl = Act06TMix.exerciseVideo3; restSeconds = Act06TMix.restSeconds;
        } else if (flags[6]) {
            previousTitle = Act07TMix.exerciseTitle2; title = Act07TMix.exerciseTitle3; description = Act07TMix.exerciseDesc3; gifUrl = Act07TMix.exerciseGif3; videoUrl = Act07TMix.exerciseVideo3; restSeconds = Act07TMix.restSeconds;
        } else if (flags[7]) {
            previousTitle = Act08TMix.title2; title = Act08TMix.title3; description = Act08TMix.desc3; gifUrl = Act08TMix.gif3; videoUrl = Act08TMix.video3; restSeconds = Act08TMix.restSeconds;
        } else if (flags[8]) {
            previousTitle = Act09TMix.exerciseTitle2; title = Act09TMix.exerciseTitle3; description = Act09TMix.exerciseDesc3; gifUrl = Act09TMix.exerciseGif3; videoUrl = Act09TMix.exerciseVideo3; restSeconds = Act09TMix.restSeconds;
        } else if (flags[9]) {
            previousTitle = Act10TMix.exercise2Title; title = Act10TMix.exercise3Title; description = Act10TMix.exercise3Desc; gifUrl = Act10TMix.exercise3Gif; videoUrl = Act10TMix.exercise3Video; restSeconds = Act10TMix.restSeconds;
        }

        TextView txtTit = view.findViewById(id.titulo);
        // The heading shows exercise 3, the exercise that follows this rest.
        txtTit.setText(title);

        gifImageView = view.findViewById(id.gifImageView);
        // Glide loads the upcoming exercise's gif asynchronously and ties the request to this
        // fragment.
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView logoIco = view.findViewById(id.ejer3);
        logoIco.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps only the drawable's shape and fills it with the dark red colour.
        logoIco.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The value is in pixels.
        logoIco.getLayoutParams().height = 100;

        LinearLayout info = view.findViewById(id.info);
        // Listener para el botón info
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen pauses the countdown. Only the continue button
                // restarts it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // All the extras describe the upcoming exercise, under the keys the other rest
                // screen also uses.
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);
            }
        }
        );

        TextView textoPausa = view.findViewById(id.textPausa);
        // The label shows R.string.preparate for the whole rest period.
        textoPausa.setText(R.string.preparate);

        // Must be assigned before any listener or countdown callback reads "voz" or "pito".
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSeconds must hold a decimal integer, or parseInt throws NumberFormatException.
        restTime = Integer.parseInt(restSeconds);
        progressBar = view.findViewById(id.progressBar);
        // Rotated so the shrinking progress drains from the opposite end of the bar.
        progressBar.setRotation(180);
        timerText = view.findViewById(id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The product is computed in int before widening to long, so restTime must stay below
        // 2147484 seconds to avoid wrapping.
        long millisInFuture = restTime * 1000;
        ImageView v = view.findViewById(id.pausa);

        // Pause only raises the flag and optionally speaks. The running countdown cancels itself
        // within one 100 ms tick.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // A missing "voz" key counts as on.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // skipped is set together with paused so the running countdown cancels on its next
                // tick, before it can reach its own navigation.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // The back button speaks the exercise being returned to, exercise 2.
                    String msg = previousTitle;
                    speaker.speak(msg);
                }
                // Back returns to the exercise 2 screen.
                replaceFragment(new QuarotiaExerciseTwoFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Same as the back button: the countdown stops before this navigation so it cannot
                // navigate again from onTick or onFinish.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speaker.speak(msg);
                }
                // Forward goes to the same screen as an uninterrupted finish.
                replaceFragment(new QuarotiaExerciseThreeFragment());
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The resume message is spoken before the flags are cleared and the new countdown
                // starts.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
                // Both flags must be false before start, or the new countdown's first tick would
                // cancel it.
                paused = false;
                skipped = false;

                // Resuming starts a fresh countdown from remainingMillis. Pausing works through
                // the shared paused flag rather than a reference to the timer, so it stops
                // whichever countdown is running.
                if (countdown != null) {
                    // Cancelling the old reference is harmless if it already cancelled itself on a
                    // paused tick.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are checked before anything is written, so remainingMillis
                        // keeps the last value from before the pause. That value can be up to one
                        // 100 ms tick old.
                        if (paused || skipped) {
                            cancel(); // Cancela completamente el contador
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Maps remaining time onto a 0 to 100 scale. For example, with restTime 20
                        // the divisor is 200, so 20000 ms gives 100 and 10000 ms gives 50. A
                        // restTime of 0 would divide by zero on any tick.
                        int progress = (int) (millisUntilFinished / (restTime * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A flag raised after the last tick still blocks the sound, speech and
                        // navigation.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            // The alert is played with the fragment's current context.
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String msg = title;
                            speaker.speak(msg);
                        }
                        progressBar.setProgress(0);
                        // Same destination as the forward button and the first countdown's finish.
                        replaceFragment(new QuarotiaExerciseThreeFragment());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown runs the full rest length and starts as soon as the view is built.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel(); // Cancela completamente el contador
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Same scale as the resumed countdown: remaining ms divided by restTime*10, from
                // 100 at the start down toward 0.
                int progress = (int) (millisUntilFinished / (restTime * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Returns without side effects if the screen was paused or left after the last
                // tick.
                if (paused || skipped) return;
                // The "pito" and "voz" preferences both default to on when unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String msg = title;
                    speaker.speak(msg);
                }
                progressBar.setProgress(0);
                // An uninterrupted rest always ends on the exercise 3 screen.
                replaceFragment(new QuarotiaExerciseThreeFragment());
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Nothing in this class lowers paused on resume, so after the detail screen or another app the
     * rest stays stopped until continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The countdown cancels on its next tick. It does not restart by itself; the continue
        // button must be pressed.
        paused = true;
    }

    /**
     * Only forwards to the superclass and adds no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only forwards to the superclass. The countdown is stopped through the onPause flag, not
     * here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every navigation out of this screen goes through here, always targeting id.content_main.
     */
    public void replaceFragment(Fragment destinationFragment) {
        // The parent fragment manager owns the container, so content_main must exist in the host's
        // layout.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(id.content_main, destinationFragment);
        // commit is asynchronous, so the swap happens after the calling click or timer callback
        // returns.
        fragmentTransaction.commit();
    }
}

/*
 * Shows a rest screen between exercises and counts the rest time down on a seconds label and a
 * reversed progress bar. The first true "actNN" flag in the "Workout" preferences picks one of ten
 * workout classes. Its fields numbered 3 fill the title, GIF and info link, and its title2 field
 * gives the label spoken when going back. The button handlers and the two countdowns share paused,
 * navigating and remainingMillis: a handler only sets the flags, and each tick checks them and
 * cancels itself. Continue builds a new countdown from remainingMillis. When the time runs out or
 * the right button is pressed, the screen is replaced in content_main by ExerciseTimerFragment,
 * and the left button replaces it with RestFragment.
 */
package app.workout4;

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

import app.exercise5.ExerciseTimerFragment;
import app.exercise5.RestFragment;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Keeps no saved instance state. Everything is rebuilt in onCreateView, and countdown progress
 * lives only in remainingMillis.
 */
public class RestFragment3 extends Fragment {

    /**
     * Shows the whole seconds left and is rewritten on every tick.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Full rest length in seconds, parsed once from durationText. It stays the progress divisor
     * base even for a resumed countdown that starts with less time.
     */
    private int durationSeconds;
    /**
     * Created and initialised in onCreateView. Every spoken prompt goes through it and is gated on
     * the "voz" preference.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, left and right buttons and by onPause. Only Continue sets it back to
     * false. While it is true, onTick cancels and onFinish returns before doing anything.
     */
    private boolean paused = false;
    /**
     * Default preferences holding the "voz" speech and "pito" beep switches, separate from the
     * "Workout" file that chooses the workout.
     */
    private SharedPreferences prefs;

    public static String durationText;
    GifImageView gifView;
    /**
     * Filled from the selected workout class in onCreateView. title is spoken when moving forward,
     * and prevLabel when going back.
     */
    String gifUrl, videoUrl, title, description, prevLabel;
    /**
     * Set only by the left and right buttons and cleared only by Continue. The countdowns treat it
     * exactly like paused.
     */
    private boolean navigating = false;
    /**
     * Time left in ms as of the last tick. It is still 0 until the first tick runs, so Continue
     * pressed before then starts a countdown of 0 ms.
     */
    private long remainingMillis = 0;
    /**
     * Holds the most recent countdown. Continue cancels what it holds before storing a new one.
     */
    private TickCountdown countdown;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // Private per-app file holding the ten workout selection flags.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element final array. The arrays are only read, and only inside
        // this method.
        final boolean[] db01 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] db02 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] db03 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] db04 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] db05 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] db06 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] db07 = {workoutPrefs.getBoolean("act07", false)};
        final boolean[] db08 = {workoutPrefs.getBoolean("act08", false)};
        final boolean[] db09 = {workoutPrefs.getBoolean("act09", false)};
        final boolean[] db10 = {workoutPrefs.getBoolean("act10", false)};

        // Only the first true flag is used. act01 defaults to true, so with nothing saved the
        // first workout's third exercise is shown.
        if (db01[0]) {
            title = Act01TEq.title3;
            description = Act01TEq.desc3;
            gifUrl = Act01TEq.gifUrl3;
            videoUrl = Act01TEq.videoUrl3;
            // The second title is kept for the left button, which speaks it while going back.
            prevLabel = Act01TEq.title2;
            // durationText is static, so the fragment built last sets it for every instance.
            durationText = Act01TEq.restSeconds;
        } else if (db02[0]) {
            title = Act02TEq.exerciseTitle3;
            description = Act02TEq.exerciseDesc3;
            gifUrl = Act02TEq.exerciseGif3;
            videoUrl = Act02TEq.videoExercise3;
            prevLabel = Act02TEq.exerciseTitle2;
            durationText = Act02TEq.restSeconds;
        } else if (db03[0]) {
            title = Act03TEq.exercise3Title;
            description = Act03TEq.exercise3Desc;
            gifUrl = Act03TEq.exercise3GifUrl;
            videoUrl = Act03TEq.exercise3VideoUrl;
            prevLabel = Act03TEq.exercise2Title;
            durationText = Act03TEq.restSeconds;
        } else if (db04[0]) {
            title = Act04TEq.title3;
            description = Act04TEq.desc3;
            gifUrl = Act04TEq.gif3;
            videoUrl = Act04TEq.video3;
            prevLabel = Act04TEq.title2;
            durationText = Act04TEq.descanso;
        } else if (db05[0]) {
            title = Act05TEq.exerciseTitle3;
            description = Act05TEq.exerciseDesc3;
            gifUrl = Act05TEq.exerciseGif3;
            videoUrl = Act05TEq.exerciseVideo3;
            prevLabel = Act05TEq.exerciseTitle2;
            durationText = Act05TEq.restSeconds;
        } else if (db06[0]) {
            title = Act06TEq.exerciseTitle3;
            description = Act06TEq.exerciseDesc3;
            gifUrl = Act06TEq.exerciseGif3;
            videoUrl = Act06TEq.videoUrl3;
            prevLabel = Act06TEq.exerciseTitle2;
            durationText = Act06TEq.restSeconds;
        } else if (db07[0]) {
            title = Act07TEq.title3;
            description = Act07TEq.desc3;
            gifUrl = Act07TEq.gif3Url;
            videoUrl = Act07TEq.video3Url;
            prevLabel = Act07TEq.title2;
            durationText = Act07TEq.timeRest;
        } else if (db08[0]) {
            title = Act08TEq.exercise3Title;
            description = Act08TEq.exercise3Desc;
            gifUrl = Act08TEq.exercise3Gif;
            videoUrl = Act08TEq.exercise3Video;
            prevLabel = Act08TEq.exercise2Title;
            durationText = Act08TEq.restSeconds;
        } else if (db09[0]) {
            title = Act09TEq.exercise3Title;
            description = Act09TEq.exercise3Desc;
            gifUrl = Act09TEq.exercise3Gif;
            videoUrl = Act09TEq.exercise3Video;
            prevLabel = Act09TEq.exercise2Title;
            durationText = Act09TEq.restSeconds;
        } else if (db10[0]) {
            title = Act10TEq.exerciseTitle3;
            description = Act10TEq.exerciseDesc3;
            gifUrl = Act10TEq.exerciseGif3;
            videoUrl = Act10TEq.exerciseVideo3;
            prevLabel = Act10TEq.exerciseTitle2;
            durationText = Act10TEq.restSeconds;
        }

        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle. The GIF is shown
        // asynchronously after the view is returned.
        Glide.with(this).load(gifUrl).into(gifView);

        // Marks the step indicator ejer3 with the exercise icon. SRC_IN keeps the icon's shape and
        // replaces its colour with color_rojo_dark.
        ImageView imageView = view.findViewById(R.id.ejer3);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Height is set in pixels on params that are not laid out yet, so it takes effect at the
        // first layout.
        imageView.getLayoutParams().height = 100;

        // Final copies fix the values the info listener puts in the intent at the moment the view
        // is built.
        final String p = title;
        final String q = description;
        final String r = gifUrl;
        final String s = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The countdown stops while the detail screen is open. Only Continue starts it
                // again.
                paused = true;
                // The four values travel as extras keyed "titulo", "desc", "gif" and "video".
                final Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });


        TextView text = view.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);

        // Read once here, so a change to "voz" or "pito" is seen on the next check, since each
        // handler reads it again at click time.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or not a whole number. It stays
        // null when every act flag is false, since no branch then runs.
        durationSeconds = Integer.parseInt(durationText);


        // The bar reads 0 to 100, as the progress formula in the ticks produces.
        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes it drain from the opposite end as progress drops.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        //inicializa el tts
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The product is an int, so it is exact only up to 2,147,483 seconds.
        long durationMillis = durationSeconds * 1000;

        // Only sets the flag and speaks. Nothing is cancelled here, so the countdown runs until
        // its next tick, and remainingMillis keeps the value from the last tick for Continue.
        ImageView imagePausa = view.findViewById(R.id.pausa);
        imagePausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String phrase = getResources().getString(R.string.sn_pause);
                    speaker.speak(phrase);
                }
            }
        });

        ImageView imageLeft = view.findViewById(R.id.left);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // navigating is set as well as paused, so the countdown left behind cancels on its
                // next tick instead of opening ExerciseTimerFragment over the new screen.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the previous exercise's label before going back to the rest screen.
                    speaker.speak(prevLabel);
                }
                // Goes back to RestFragment from app.exercise5 without waiting for the countdown.
                showFragment(new RestFragment());
            }
        });

        ImageView imageRight = view.findViewById(R.id.right);
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the upcoming exercise's title before skipping straight to it.
                    speaker.speak(title);
                }
                // Skips the rest of the countdown. Unlike onFinish, no beep is played.
                showFragment(new ExerciseTimerFragment());
            }
        });

        // Resumes after a pause. It also restarts from the last tick if pressed while the
        // countdown is still running.
        ImageView imageContinue = view.findViewById(R.id.continuar);
        imageContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Speech is requested before the new countdown starts, so the prompt and the first
                // ticks overlap.
                if (prefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.sn_weiter);
                    speaker.speak(frase);
                }

                // Both flags are cleared before the new countdown starts. Otherwise its first tick
                // would cancel it again.
                paused = false;
                navigating = false;

                // resumes from the time left when paused
                long durationMillis = remainingMillis;

                // Cancelling first means pressing Continue twice never leaves two live countdowns
                // writing to the same label and bar.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same tick and finish rules as the first countdown, sized to the time
                // left. Because the divisor is still the full duration, the bar carries on from
                // where it stopped. With 30 s of rest paused at 12000 ms, it resumes at 40.
                countdown = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A pause or a navigation is never applied to a running countdown
                        // directly. It is noticed here on the next 100 ms tick, and the countdown
                        // cancels itself.
                        if (paused || navigating) {
                            cancel();
                            return;
                        }
                        // Whole seconds, rounded down: 2900 ms shows "2".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Gives the share of rest left, from 100 down to 0. With 30 s the divisor
                        // is 300, so 15000 ms left gives 50. durationSeconds must be above zero,
                        // or this divides by zero.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        // Saving on every tick lets a later pause resume from here, losing at most
                        // one 100 ms interval.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A pause or navigation after the last tick still blocks the beep, speech
                        // and screen change.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Opens the exercise screen after the beep and announcement have been
                        // requested.
                        showFragment(new ExerciseTimerFragment());
                    }
                };
                countdown.start();
            }
        });



        // First run over the full rest time, ticking every 100 ms.
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same check as the resumed countdown. Without the cancel, onFinish would still
                // fire later and return early.
                if (paused || navigating) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);

                // Continue reads this value as the new total.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Blocks the finish when a pause or navigation came after the last tick but before
                // time ran out.
                if (paused || navigating) return;

                //Reproduce el Sonido
                if (prefs.getBoolean("pito", true)) {
                    // The beep plays only when "pito" is not stored as false, as its default is
                    // true.
                    AlertSound.playAlert(getContext());
                }

                //Reproduce el Texto a Voz
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                // The bar is cleared here because the last tick may come before zero.
                progressBar.setProgress(0);
                // Replaces this rest screen with the exercise timer once the rest is over.
                showFragment(new ExerciseTimerFragment());
            }
        };
        countdown.start();

        return view;

    }

    @Override
    public void onPause() {
        // Runs whenever the fragment leaves the foreground, including when the info activity
        // opens.
        super.onPause();
        // Marks the countdown as paused, so it cancels itself on its next tick.
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing to the base behaviour. The countdown is not restarted here.
        super.onStart();

    }

    @Override
    public void onStop() {
        // Adds nothing to the base behaviour. A countdown left running is stopped only by the
        // flags.
        super.onStop();

    }

    /**
     * Every move away from this screen goes through here, into the content_main container.
     */
    public void showFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException if the fragment is no longer
        // attached when a button or onFinish calls this.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the replace on the main thread rather than running it before this
        // returns. It throws IllegalStateException if called after the activity has saved its
        // state.
        fragmentTransaction.commit();
    }

}

/*
 * Builds the rest screen that runs before the seventh exercise of the routine flagged in the
 * "Workout" preferences. It follows the same flow: the chosen fields are shown, a TickCountdown
 * updates the timer text and the rotated progress bar every 100 ms, and remainingMillis records
 * how far it got. The pause, info, back, forward controls and onPause only raise paused or
 * skipped. The running countdown notices these on its next tick and cancels itself, and continue
 * clears both and starts a replacement countdown from remainingMillis. When the countdown ends, it
 * beeps and speaks the title according to the default preferences, then replaces the fragment in
 * R.id.content_main with ExerciseTimerAltFragment3.
 */
package workout.pause2;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;

import exercise6.ExerciseTimerAltFragment3;
import exercise6.ExerciseTimerFragment4;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest countdown shown before the next exercise. When it runs out it moves on to
 * ExerciseTimerAltFragment3. The pause, continue, back, forward and info controls work only
 * through the paused and skipped flags.
 */
public class SecondRestFragment extends Fragment {

    private TextView timerView;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    /**
     * prevTitle is spoken by the back button. title is spoken by forward and when the countdown
     * finishes.
     */
    String prevTitle;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    private SharedPreferences prefs;
    /**
     * Whole seconds of rest, parsed from durationText. The tick handlers divide by seconds * 10 to
     * turn the milliseconds left into a percentage.
     */
    private int seconds;
    /**
     * This static is separate from the one in FirstRestFragment. It is shared by every
     * instance of this class and holds the latest value stored.
     */
    public static String durationText;
    private TextToSpeaker speaker = null;
    /**
     * Raised by pause, info, back, forward and onPause, and cleared only by continue.
     */
    private boolean paused = false;
    /**
     * Raised only by back and forward, which replace the fragment themselves, so onFinish must not
     * navigate again.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the last tick that ran. Continue restarts the countdown from this
     * value.
     */
    private long remainingMillis = 0;
    /**
     * The latest countdown started. Continue cancels it before starting another, so only one
     * countdown updates the views.
     */
    private TickCountdown mTickCountDown;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both rest screens share this layout, so the ids looked up below are the same in each.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The first flag that is true picks the exercise set, and act01 defaults to true. If every
        // flag is false, the fields stay null and parsing durationText throws.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};

        // Each branch takes the seventh exercise as the upcoming one and the sixth as prevTitle.
        if (act01[0]) {
            // prevTitle reads the same field that FirstRestFragment uses as its title.
            prevTitle = M2_1Act.exerciseTitle06;
            title = M2_1Act.exerciseTitle07;
            description = M2_1Act.exerciseDesc07;
            gifUrl = M2_1Act.exerciseGif07;
            videoUrl = M2_1Act.exerciseVideo07;
            durationText = M2_1Act.restTimeText;
        } else if (act02[0]) {
            prevTitle = M2_2Act.exerciseTitle6;
            title = M2_2Act.exerciseTitle7;
            description = M2_2Act.exerciseDesc7;
            gifUrl = M2_2Act.exerciseGif7;
            videoUrl = M2_2Act.exerciseVideo7;
            // Routine classes name their rest field restTimeText, restSeconds or timeRestSecs, but
            // every branch feeds durationText.
            durationText = M2_2Act.restSeconds;
        } else if (act03[0]) {
            prevTitle = M2_3Act.exerciseTitle06;
            title = M2_3Act.exerciseTitle07;
            description = M2_3Act.exerciseDesc07;
            gifUrl = M2_3Act.exerciseGifUrl07;
            videoUrl = M2_3Act.exerciseVideoUrl07;
            durationText = M2_3Act.restSeconds;
        } else if (act04[0]) {
            prevTitle = M2_4Act.exerciseTitle6;
            title = M2_4Act.exerciseTitle7;
            description = M2_4Act.exerciseDesc7;
            gifUrl = M2_4Act.exerciseGif7;
            videoUrl = M2_4Act.exerciseVideo7;
            durationText = M2_4Act.restSeconds;
        } else if (act05[0]) {
            prevTitle = M2_5Act.exerciseTitle06;
            title = M2_5Act.exerciseTitle07;
            description = M2_5Act.exerciseDesc07;
            gifUrl = M2_5Act.exerciseGif07;
            videoUrl = M2_5Act.exerciseVideo07;
            durationText = M2_5Act.restSeconds;
        } else if (act06[0]) {
            prevTitle = M2_6Act.exerciseTitle6;
            title = M2_6Act.exerciseTitle7;
            description = M2_6Act.exerciseDesc7;
            gifUrl = M2_6Act.exerciseGif7;
            videoUrl = M2_6Act.exerciseVideo7;
            durationText = M2_6Act.timeRestSecs;
        } else if (act07[0]) {
            prevTitle = M2_7Act.exerciseTitle6;
            title = M2_7Act.exerciseTitle7;
            description = M2_7Act.exerciseDesc7;
            gifUrl = M2_7Act.gifUrl7;
            videoUrl = M2_7Act.videoUrl7;
            durationText = M2_7Act.restSeconds;
        }

        TextView testView = view.findViewById(R.id.titulo);
        // The title shows the exercise about to start.
        testView.setText(title);
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF in the background and binds the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into((gifImageView));

        ImageView imageRefresh = view.findViewById(R.id.ejer7);
        imageRefresh.setImageResource(R.drawable.ic_ejercicios);
        // Tints the ejer7 marker with color_rojo_dark, matching the seventh-exercise fields chosen
        // above.
        imageRefresh.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams refreshParams = imageRefresh.getLayoutParams();
        // This height is in raw pixels, not dp.
        refreshParams.height = 100;


        // These copies freeze the values chosen above for the info listener.
        final String titleText = title;
        final String descText = description;
        final String gifLink = gifUrl;
        final String videoLink = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the countdown. Only the continue button starts it
                // again.
                paused = true;
                // The detail screen reads these four extras under the keys titulo, desc, gif and
                // video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifLink);
                intent.putExtra("video", videoLink);
                startActivity(intent);
            }
        });

        TextView textView3 = view.findViewById(R.id.textPausa);
        textView3.setText(R.string.preparate);

        // This file holds the voz and pito switches. Each is read when its listener or callback
        // runs, not cached.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must hold a whole number of seconds. Anything else throws
        // NumberFormatException here.
        seconds = Integer.parseInt(durationText);
        progressBar = view.findViewById(R.id.progressBar);
        // The bar is flipped so that it fills from the opposite end.
        progressBar.setRotation(180);
        timerView = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        // The speaker is initialised before any listener can fire, because all of them may call
        // speak.
        speaker.init(getContext());
        // For example, 45 seconds gives 45000.
        int milliseconds = seconds * 1000;

        ImageView imageView = view.findViewById(R.id.pausa);
        // Pause raises the flag without cancelling directly, so a tick already queued still sees
        // the flag and stops.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The running countdown cancels itself at its next tick, and remainingMillis keeps
                // the point reached.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_pause);
                    speaker.speak(speak);
                }
            }
        });

        ImageView imageLeft = view.findViewById(R.id.left);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Setting skipped makes the countdown cancel at its next tick, so it does not also
                // replace the fragment when it ends.
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // prevTitle names the sixth exercise, which is where back leads.
                    speaker.speak(prevTitle);
                }
                // Back leads to ExerciseTimerFragment4, the screen FirstRestFragment
                // moves on to. Forward and the end of the countdown lead to
                // ExerciseTimerAltFragment3.
                replaceFragment(new ExerciseTimerFragment4());
            }
        });

        ImageView imageRight = view.findViewById(R.id.right);
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // Forward opens the same screen as a countdown that runs to the end.
                replaceFragment(new ExerciseTimerAltFragment3());
            }
        });


        ImageView imageContinue = view.findViewById(R.id.continuar);
        imageContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue speaks its cue whether or not the countdown had stopped.
                if (prefs.getBoolean("voz", true)) {
                    String speak = getResources().getString(R.string.sn_weiter);
                    speaker.speak(speak);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // cancels it.
                paused = false;
                skipped = false;
                // Read before the old countdown is cancelled. It holds the time at the last tick
                // that ran.
                long millisRemaining = remainingMillis;
                // A fresh countdown runs from remainingMillis and ticks every 100 ms.
                if (mTickCountDown != null) {
                    mTickCountDown.cancel();
                }
                // For example, pausing at 8700 ms restarts here at 8700, and the first tick shows
                // 8 with progress 8700 / 450 = 19 for a 45-second rest.
                mTickCountDown = new TickCountdown(millisRemaining, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Integer division truncates, so 2999 ms shows as 2.
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // This is the percentage of rest still to go. With 45 seconds and 9000
                            // ms left, 9000 / 450 = 20. It needs seconds above zero.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        // getContext() is read at finish time.
                        if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerAltFragment3());

                    }
                };
                mTickCountDown.start();
            }
        });

        // Initial countdown over the whole rest period, ticking every 100 ms.
        mTickCountDown = new TickCountdown(milliseconds, 100) {

            // This mirrors the continue countdown's callbacks, so a first run and a resumed run
            // behave the same.
            @Override
            public void onTick(long millisUntilFinished) {

                // Pausing and skipping only set flags, so the actual cancel happens here at the
                // next tick.
                if (paused || skipped) {
                    cancel();
                } else {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A skipped screen has already navigated, and a paused one must wait for continue.
                if (paused || skipped) return;
                // The "pito" alert and "voz" voice settings both default to on.
                if (prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // The last tick can leave the bar above zero, so it is cleared before the screen
                // changes.
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerAltFragment3());
            }
        };
        // The countdown starts before the view is returned, so the first tick follows shortly
        // after the screen appears.
        mTickCountDown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the countdown paused so it cancels at its next tick. Only continue clears the
        // flag.
        paused = true;
    }

    @Override
    public void onStart() {
        // Nothing restarts here. A countdown stopped by onPause stays stopped until continue.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Adds nothing beyond the base class.
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here and targets R.id.content_main.
     */
    public void replaceFragment(Fragment fragment) {
        // Not added to the back stack, so the system back button does not return here. commit
        // schedules the change rather than applying it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();

    }
}

/*
 * Builds the rest screen shown between two exercises of the "Plan03" plan. It picks the day from
 * stored day flags, shows the entry-11 title and animation, and counts the rest down on a seconds
 * label and a rotated progress bar. Only one countdown is meant to run at a time: onCreateView
 * starts the first, and continue cancels whatever is held in countdown before starting a new one
 * from remainingMillis. The click handlers and onPause never stop a timer directly. They only set
 * the shared paused and skipped flags, and the running countdown cancels itself on its next tick.
 * Every exit, by either arrow or by the rest running out, replaces this fragment through
 * replaceFragment.
 */
package app.exercise;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;

import app.exercise2.NextExerciseFragment;
import app.exercise2.NextExerciseFragment2;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Countdown state belongs to each instance, but pauseTime is static, so every instance shares it
 * and any class can read it.
 */
public class RestFragment2 extends Fragment {

    /**
     * Filled asynchronously by Glide with the image at gifUrl once the view is built.
     */
    private GifImageView gifView;
    /**
     * Default preferences, queried on every click and timer event, so a changed "voz" or "pito"
     * value takes effect at the next event without rebuilding the screen.
     */
    private SharedPreferences prefs;

    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Stays null until onCreateView creates and initialises it, which happens before any listener
     * that calls speak is attached.
     */
    private TextToSpeaker tts = null;
    /**
     * Full rest length in seconds, parsed from pauseTime. It sets the first countdown's length and
     * is the divisor that turns remaining milliseconds into a percentage for the bar.
     */
    private int pauseSeconds;
    /**
     * Set by the pause, info and arrow buttons and by onPause, and cleared only by continue.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrow buttons, which also leave the screen, and cleared only by
     * continue.
     */
    private boolean skipped = false;
    public static String pauseTime;
    /**
     * Written by each tick of whichever countdown is running, and read by continue as the length
     * of the next countdown.
     */
    private long remainingMillis = 0;
    /**
     * Holds the current countdown, so continue can cancel it before creating a new one and two
     * countdowns do not tick together.
     */
    private TickCountdown countdown;
    /**
     * Entry-10 title of the chosen day, used only as the left arrow's speech.
     */
    String speechLeft;
    /**
     * title, description, gifUrl and videoUrl hold the chosen day's entry-11 data, which is shown
     * here and passed to the detail screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        final View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        SharedPreferences prefplan;
        // Day flags come from a private "Plan03" preferences file, kept apart from the default
        // preferences that hold the sound and speech switches.
        prefplan = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Flags are read in order and the first true one picks the day; only dia01 defaults to
        // true, so with nothing stored day 1 is used.
        boolean[] maindia01week01 = new boolean[]{prefplan.getBoolean("dia01", true)};
        boolean[] maindia02week01 = new boolean[]{prefplan.getBoolean("dia02", false)};
        boolean[] maindia03week01 = new boolean[]{prefplan.getBoolean("dia03", false)};
        boolean[] maindia04week01 = new boolean[]{prefplan.getBoolean("dia04", false)};
        boolean[] maindia05week01 = new boolean[]{prefplan.getBoolean("dia05", false)};
        boolean[] maindia06week01 = new boolean[]{prefplan.getBoolean("dia06", false)};
        boolean[] maindia07week02 = new boolean[]{prefplan.getBoolean("dia07", false)};
        boolean[] maindia08week02 = new boolean[]{prefplan.getBoolean("dia08", false)};
        boolean[] maindia09week02 = new boolean[]{prefplan.getBoolean("dia09", false)};
        boolean[] maindia10week02 = new boolean[]{prefplan.getBoolean("dia10", false)};
        boolean[] maindia11week02 = new boolean[]{prefplan.getBoolean("dia11", false)};
        boolean[] maindia12week02 = new boolean[]{prefplan.getBoolean("dia12", false)};

        // Take the exercise data of the first active day of the plan
        if (maindia01week01[0]) {
            speechLeft = Dia01ActTime.exerciseTitle10;
            title = Dia01ActTime.exerciseTitle11;
            description = Dia01ActTime.exerciseDesc11;
            gifUrl = Dia01ActTime.exerciseGifUrl11;
            videoUrl = Dia01ActTime.exerciseVideoUrl11;
            // pauseTime is static, so if no flag matches it keeps whatever an earlier instance
            // stored, and it is null if none ever did.
            pauseTime = Dia01ActTime.restSeconds;
        } else if (maindia02week01[0]) {
            // Field names change from day to day (exerciseGif11 here, exerciseGifUrl11 for day 1),
            // so each branch has to name its own class's fields.
            speechLeft = Dia02ActTime.exerciseTitle10;
            title = Dia02ActTime.exerciseTitle11;
            description = Dia02ActTime.exerciseDesc11;
            gifUrl = Dia02ActTime.exerciseGif11;
            videoUrl = Dia02ActTime.exerciseVideo11;
            pauseTime = Dia02ActTime.restSeconds;
        } else if (maindia03week01[0]) {
            speechLeft = Dia03ActTime.title10;
            title = Dia03ActTime.title11;
            description = Dia03ActTime.desc11;
            gifUrl = Dia03ActTime.gif11;
            videoUrl = Dia03ActTime.video11;
            // Day 3's class calls its rest value restSecs, and other days use restSeconds,
            // timeRest or secondsRest, so a new day must be wired with its own name.
            pauseTime = Dia03ActTime.restSecs;
        } else if (maindia04week01[0]) {
            speechLeft = Dia04ActTime.exerciseTitle10;
            title = Dia04ActTime.exerciseTitle11;
            description = Dia04ActTime.exerciseDesc12;
            gifUrl = Dia04ActTime.exerciseGif11;
            videoUrl = Dia04ActTime.exerciseVideo11;
            pauseTime = Dia04ActTime.restSeconds;
        } else if (maindia05week01[0]) {
            speechLeft = Dia05ActTime.exerciseTitle10;
            title = Dia05ActTime.exerciseTitle11;
            description = Dia05ActTime.exerciseDesc11;
            gifUrl = Dia05ActTime.exerciseGif11;
            videoUrl = Dia05ActTime.exerciseVideo11;
            pauseTime = Dia05ActTime.timeRest;
        } else if (maindia06week01[0]) {
            speechLeft = Dia06ActTime.exercise10Title;
            title = Dia06ActTime.exercise11Title;
            description = Dia06ActTime.exercise11Desc;
            gifUrl = Dia06ActTime.exercise11Gif;
            videoUrl = Dia06ActTime.exercise11Video;
            pauseTime = Dia06ActTime.restSeconds;
        } else if (maindia07week02[0]) {
            speechLeft = Dia07ActTime.title10;
            title = Dia07ActTime.title11;
            description = Dia07ActTime.desc11;
            gifUrl = Dia07ActTime.gif11;
            videoUrl = Dia07ActTime.video11;
            pauseTime = Dia07ActTime.restSeconds;
        } else if (maindia08week02[0]) {
            speechLeft = Dia08ActTime.title10;
            title = Dia08ActTime.title11;
            description = Dia08ActTime.desc11;
            gifUrl = Dia08ActTime.gif11;
            videoUrl = Dia08ActTime.video11;
            pauseTime = Dia08ActTime.restSeconds;
        } else if (maindia09week02[0]) {
            speechLeft = Dia09ActTime.exerciseTitle10;
            title = Dia09ActTime.exerciseTitle11;
            description = Dia09ActTime.exerciseDesc11;
            gifUrl = Dia09ActTime.exerciseGif11;
            videoUrl = Dia09ActTime.exerciseVideo11;
            pauseTime = Dia09ActTime.restSeconds;
        } else if (maindia10week02[0]) {
            speechLeft = Dia10ActTime.exerciseTitle10;
            title = Dia10ActTime.exerciseTitle11;
            description = Dia10ActTime.exerciseDesc11;
            gifUrl = Dia10ActTime.exerciseGif11;
            videoUrl = Dia10ActTime.exerciseVideo11;
            pauseTime = Dia10ActTime.restSeconds;
        } else if (maindia11week02[0]) {
            speechLeft = Dia11ActTime.exercise10Title;
            title = Dia11ActTime.exercise11Title;
            description = Dia11ActTime.exercise11Description;
            gifUrl = Dia11ActTime.exercise11Gif;
            videoUrl = Dia11ActTime.exercise11Video;
            pauseTime = Dia11ActTime.restSeconds;
        } else if (maindia12week02[0]) {
            speechLeft = Dia12ActTime.title10;
            title = Dia12ActTime.title11;
            description = Dia12ActTime.description11;
            gifUrl = Dia12ActTime.gif11;
            videoUrl = Dia12ActTime.video11;
            pauseTime = Dia12ActTime.secondsRest;
        }
        // title is null when no flag matched, and TextView then shows empty text rather than
        // failing.
        final TextView titulo = v.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is dropped
        // if the fragment is destroyed before the image arrives.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // LayoutParams heights are in pixels, so this is 100 px, not dp.
        int tamano = 100;
        // Marks the ejer11 icon, which matches the entry-11 data shown on this screen.
        ImageView imageViewEjercicio = v.findViewById(R.id.ejer11);
        imageViewEjercicio.setImageResource(R.drawable.ic_ejercicios);
        int idcolor = R.color.color_rojo_dark;
        int color = ContextCompat.getColor(getContext(), idcolor);
        // SRC_IN keeps the drawable's shape and replaces its colours with the tint.
        imageViewEjercicio.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = imageViewEjercicio.getLayoutParams();
        // The freshly inflated view has not been laid out yet, so editing its params object in
        // place is enough and no setLayoutParams call follows.
        layoutParams.height = tamano;

        // The click listener below captures these local copies, so the detail screen gets the
        // values as they were when the view was built.
        final String titleejercicio11;
        final String descriptionejercicio11;
        final String gifejercicio11;
        final String videoejercicio11;
        titleejercicio11 = title;
        descriptionejercicio11 = description;
        gifejercicio11 = gifUrl;
        videoejercicio11 = videoUrl;

        // Tapping the info area pauses the rest and opens the detail screen for the exercise
        // shown.
        LinearLayout detalle = v.findViewById(R.id.info);
        detalle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown checks this flag on its next tick (every 100 ms) and cancels
                // itself, so the rest stops while the detail screen is open.
                paused = true;
                // The extras go under the keys "titulo", "desc", "gif" and "video", and
                // DetailActCls receives the values under those keys.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleejercicio11);
                intent.putExtra("desc", descriptionejercicio11);
                intent.putExtra("gif", gifejercicio11);
                intent.putExtra("video", videoejercicio11);
                // Coming back from the detail screen does not restart the rest: paused stays true
                // until the user presses continue.
                startActivity(intent);
            }
        });

        TextView text = v.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // pauseTime must be a positive whole number. parseInt throws NumberFormatException on null
        // or non-numeric text, and zero would make the progress division below divide by zero.
        pauseSeconds = Integer.parseInt(pauseTime);

        progressBar = v.findViewById(R.id.progressBar);
        // The bar is flipped 180 degrees, so it fills from the opposite end.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        // Each view builds its own speaker, initialised before any handler or countdown can call
        // speak.
        tts = new TextToSpeaker();
        tts.init(getContext());

        // This multiplication is done in int before widening to long, so pauseSeconds must stay
        // below about 2,147,483.
        long pauseMillis = pauseSeconds * 1000;

        // This button only pauses. Resuming is done by the separate continuar button.
        ImageView next = v.findViewById(R.id.pausa);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only stops the countdown. remainingMillis keeps the last ticked value so
                // "continuar" can resume from it.
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
            }
        });

        // Leaves for NextExerciseFragment at once, without waiting for the rest to end.
        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so that any running countdown cancels on its next tick
                // instead of finishing and replacing the fragment a second time.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // The left button announces the entry-10 title, while the right button and
                    // normal completion announce the entry-11 title.
                    tts.speak(speechLeft);
                }
                replaceFragment(new NextExerciseFragment());
            }
        });

        // Goes to the same screen as normal completion, NextExerciseFragment2, and speaks the same
        // title, but plays no alert sound and does not wait.
        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                replaceFragment(new NextExerciseFragment2());
            }
        });

        // Resumes from remainingMillis. Pressing it while a countdown is already running also
        // restarts from the latest tick, because the flags are already clear.
        ImageView continueButton = v.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    tts.speak(text);
                }

                // Both flags must be cleared before the new timer starts. Otherwise its first tick
                // would cancel it straight away.
                paused = false;
                skipped = false;

                // remainingMillis starts at 0, so resuming before any tick has run starts a
                // zero-length countdown that finishes at once.
                long add = remainingMillis;
                // Cancelling the held countdown first means repeated presses leave only the newest
                // countdown running.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(add, 100) {
                    @Override
                    public void onFinish() {
                        // This guard stops a pause or skip that came after this countdown's last
                        // tick from still leading to navigation.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            tts.speak(title);
                        }
                        progressBar.setProgress(0);
                        // This is the same target as the first countdown, so a resumed rest ends
                        // on the same screen as an uninterrupted one.
                        replaceFragment(new NextExerciseFragment2());
                    }

                    @Override
                    public void onTick(long millis) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Integer division truncates, so 2999 ms shows as "2".
                            timerText.setText(String.valueOf(millis / 1000));
                            // This is the percentage of the pause still left. For example, with
                            // pauseSeconds = 30 and 15000 ms left, 15000 / 300 = 50.
                            int progress = (int) (millis / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millis;
                        }
                    }
                };
                countdown.start();
            }
        });

        // The first countdown runs the full pauseMillis. Its callbacks mirror the ones continue
        // builds.
        TickCountdown timer = new TickCountdown(pauseMillis, 100) {
            @Override
            public void onFinish() {
                // Without this return, a rest paused or skipped just before the end would still
                // play the alert and navigate, and after a skip it would replace the fragment a
                // second time.
                if (paused || skipped) return;
                // "pito" and "voz" both default to true, so the sound and the speech play unless
                // the user turned them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }

                // The bar is reset here because the last tick fires before zero, which would leave
                // a small remainder showing.
                progressBar.setProgress(0);
                replaceFragment(new NextExerciseFragment2());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A pause or skip does not stop the timer directly. The next tick sees the flag
                // and cancels, so the display freezes on the last value written.
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // With pauseSeconds = 45, the first tick near 45000 ms gives 45000 / 450 =
                    // 100, so the bar starts full and falls toward 0.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        // Started before the view is returned, so counting begins while the fragment is still
        // being attached.
        timer.start();
        // Kept in countdown so continue can cancel it. Otherwise, a continue pressed while this
        // timer still runs would leave two countdowns ticking, and both could navigate.
        countdown = timer;

        return v;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Setting paused makes the countdown cancel on its next tick. remainingMillis is left
        // intact.
        paused = true;
    }

    /**
     * onStart and onStop only call through to the base class and add no behaviour.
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
     * Every route out of this screen (left, right, and both timers finishing) goes through here
     * and targets R.id.content_main.
     */
    public void replaceFragment(Fragment fragment) {
        // Every exit, by either arrow or by either countdown finishing, ends here.
        FragmentTransaction transaction;
        transaction = getParentFragmentManager().beginTransaction();
        // replace removes every fragment currently added to R.id.content_main before adding the
        // new one.
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction instead of running it immediately, so the new fragment
        // appears after the current callback returns.
        transaction.commit();
    }

}

/*
 * Runs the rest countdown for whichever of ten routines the "Workout" preferences mark as active,
 * showing the next entry's title and GIF with pause, resume, skip, back and detail controls.
 * onCreateView copies that routine's texts and restSeconds into fields, parses restSeconds into
 * durationSeconds, and starts a TickCountdown that ticks every 100 ms. Each live tick updates the
 * timer text and progress bar and saves remainingMillis. The paused and skipped flags, set by the
 * buttons and by onPause, make the running countdown cancel itself. continuar clears both flags
 * and starts a new countdown from remainingMillis. Reaching zero or pressing right leads through
 * replaceFragment to ExerciseVariantFragment, and left leads to ExerciseFragment2.
 */
package app.workout.pause5;

import com.bumptech.glide.Glide;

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
 * Rest countdown shown between a routine's entry 4 and entry 5. It displays the entry 5 title and
 * GIF, counts down restSeconds, then moves to exercise5.ExerciseVariantFragment.
 */
public class RestFirstFragment extends Fragment {

    /**
     * Static, so every instance shares it and it keeps the value from the last onCreateView. It
     * must hold a decimal integer string by the time Integer.parseInt runs below.
     */
    public static String restSeconds;
    /**
     * Starts at 100, drains toward 0 as the rest runs, and is set to 0 when a countdown finishes.
     */
    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left, floored, taken from the live countdown's ticks.
     */
    private TextView timerText;
    /**
     * Set from restSeconds in onCreateView. Both countdowns divide by durationSeconds * 10, so a
     * rest of zero would throw ArithmeticException on a tick.
     */
    private int durationSeconds;
    // Text to Speech
    private TextToSpeaker speechPlayer = null;
    /**
     * Default preferences holding the "voz" switch for speech and the "pito" switch for the alert,
     * both read as true when unset.
     */
    private SharedPreferences prefs;
    /**
     * Set by the pause button, the info row, the arrows and onPause, and cleared only by
     * continuar.
     */
    private boolean paused = false;
    /**
     * Set only by the arrows, which also leave the screen. onFinish returns early while it is set.
     */
    private boolean skipped = false;
    /**
     * Filled by the routine chain, and passed on to the detail screen together with the other
     * texts and URLs.
     */
    String descriptionText;
    String videoUrl, titleText, prevTitleText;
    /**
     * Last millisUntilFinished seen by a live tick. The resume countdown starts from here, so up
     * to one 100 ms tick can be shown twice.
     */
    private long remainingMillis = 0; // To store remaining time
    /**
     * Address of the next entry's GIF, which Glide loads into gifView.
     */
    String gifUrl;
    private GifImageView gifView; // Usa GifImageView
    /**
     * The countdown now running. continuar cancels it before replacing it with one that starts
     * from remainingMillis.
     */
    private TickCountdown timer;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated unattached, so the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Routine flags come from the private "Workout" file, not from the default preferences
        // used for the sound switches.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with nothing stored the first routine is used. The if-chain
        // below takes the first true flag, so when several are set the lowest number wins.
        boolean act01 = sharedPreferences.getBoolean("act01", true);
        // The flags are read once here, so changes saved later have no effect until the view is
        // created again.
        boolean act02 = sharedPreferences.getBoolean("act02", false);
        boolean act03 = sharedPreferences.getBoolean("act03", false);
        boolean act04 = sharedPreferences.getBoolean("act04", false);
        boolean act05 = sharedPreferences.getBoolean("act05", false);
        boolean act06 = sharedPreferences.getBoolean("act06", false);
        boolean act07 = sharedPreferences.getBoolean("act07", false);
        boolean act08 = sharedPreferences.getBoolean("act08", false);
        boolean act09 = sharedPreferences.getBoolean("act09", false);
        boolean act10 = sharedPreferences.getBoolean("act10", false);

        // If every flag is false, nothing here is assigned. The titles stay null and restSeconds
        // keeps whatever an earlier screen stored.
        if (act01){
            // Each branch takes entry 4 as the previous title and uses entry 5 for everything
            // shown on this screen.
            prevTitleText = Act01Ef.exerciseTitle04;
            titleText = Act01Ef.exerciseTitle05;
            descriptionText = Act01Ef.exerciseDesc05;
            gifUrl = Act01Ef.exerciseGif05;
            videoUrl = Act01Ef.exerciseVideo05;
            // Each routine class names these fields differently (restSecs, timeRestSecs, title5,
            // exercise5Title). A new branch must use that class's own names.
            restSeconds = Act01Ef.restSeconds;
        } else if (act02) {
            prevTitleText = Act02Ef.exerciseTitle4;
            titleText = Act02Ef.exerciseTitle5;
            descriptionText = Act02Ef.exerciseDesc5;
            gifUrl = Act02Ef.exerciseGif5;
            videoUrl = Act02Ef.exerciseVideo5;
            restSeconds = Act02Ef.restSecs;
        } else if (act03) {
            prevTitleText = Act03Ef.title4;
            titleText = Act03Ef.title5;
            descriptionText = Act03Ef.description5;
            gifUrl = Act03Ef.gifUrl5;
            videoUrl = Act03Ef.videoUrl5;
            restSeconds = Act03Ef.restSeconds;
        } else if (act04) {
            prevTitleText = Act04Ef.exerciseTitle4;
            titleText = Act04Ef.exerciseTitle5;
            descriptionText = Act04Ef.exerciseDesc5;
            gifUrl = Act04Ef.exerciseGif5;
            videoUrl = Act04Ef.exerciseVideo5;
            restSeconds = Act04Ef.restSeconds;
        } else if (act05) {
            prevTitleText = Act05Ef.exerciseTitle4;
            titleText = Act05Ef.exerciseTitle5;
            descriptionText = Act05Ef.exerciseDesc5;
            gifUrl = Act05Ef.exerciseGif5;
            videoUrl = Act05Ef.exerciseVideo5;
            restSeconds = Act05Ef.timeRestSecs;
        } else if (act06) {
            prevTitleText = Act06Ef.title4;
            titleText = Act06Ef.title5;
            descriptionText = Act06Ef.desc5;
            gifUrl = Act06Ef.gif5;
            videoUrl = Act06Ef.video5;
            restSeconds = Act06Ef.restSeconds;
        } else if (act07) {
            prevTitleText = Act07Ef.exerciseTitle4;
            titleText = Act07Ef.exerciseTitle5;
            descriptionText = Act07Ef.exerciseDesc5;
            gifUrl = Act07Ef.exerciseGif5;
            videoUrl = Act07Ef.exerciseVideo5;
            restSeconds = Act07Ef.restSeconds;
        } else if (act08) {
            prevTitleText = Act08Ef.exerciseTitle4;
            titleText = Act08Ef.exerciseTitle5;
            descriptionText = Act08Ef.exerciseDesc5;
            gifUrl = Act08Ef.exerciseGif5;
            videoUrl = Act08Ef.exerciseVideo5;
            restSeconds = Act08Ef.restSeconds;
        } else if (act09) {
            prevTitleText = Act09Ef.exerciseTitle4;
            titleText = Act09Ef.exerciseTitle5;
            descriptionText = Act09Ef.exerciseDesc5;
            gifUrl = Act09Ef.exerciseGif5;
            videoUrl = Act09Ef.exerciseVideo5;
            restSeconds = Act09Ef.restSeconds;
        } else if (act10) {
            prevTitleText = Act10Ef.exercise4Title;
            titleText = Act10Ef.exercise5Title;
            descriptionText = Act10Ef.exerciseDesc9;
            gifUrl = Act10Ef.exercise5Gif;
            videoUrl = Act10Ef.exercise5Video;
            restSeconds = Act10Ef.restSeconds;
        }

        ((TextView) rootView.findViewById(R.id.titulo)).setText(titleText);
        gifView = rootView.findViewById(R.id.gifImageView); // Usa GifImageView
        // The request is bound to this fragment, so Glide stops it when the fragment is destroyed.
        Glide.with(this).load(gifUrl).into(gifView); // Carga el GIF
        ImageView imageViewEjer5 = rootView.findViewById(R.id.ejer5);
        int imageResource = R.drawable.ic_ejercicios;
        imageViewEjer5.setImageResource(imageResource);
        // SRC_IN recolors the icon to color_rojo_dark while keeping its outline.
        imageViewEjer5.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = imageViewEjer5.getLayoutParams();
        // This is in raw pixels, not dp. It is set before the view is returned, so the first
        // layout pass picks it up.
        layoutParams.height = 100; // Alto en píxeles
        // The info row opens the detail activity.
        LinearLayout linearLayout = rootView.findViewById(R.id.info);
        // Final copies for the click listener. The detail screen receives the values chosen by the
        // if-chain above.
        final String title = titleText;
        final String desc = descriptionText;
        final String gif = gifUrl;
        final String video = videoUrl;
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open. Only
                // continuar resumes it.
                paused = true;
                // The extras titulo, desc, gif and video carry the values picked by the routine
                // chain.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                // The countdown stays stopped after the user comes back; only continuar restarts
                // it.
                startActivity(intent);
            }
        });
        ((TextView) rootView.findViewById(R.id.textPausa)).setText(R.string.preparate);
        // Initialize SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Init timer
        durationSeconds = Integer.parseInt(restSeconds);

        // Initialize the ProgressBar
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotate the ProgressBar by 180 degrees
        progressBar.setRotation(180);
        // Initialize the TextView
        timerText = rootView.findViewById(R.id.timer);
        // Init text to speech
        speechPlayer = new TextToSpeaker();
        // Initialised once per view, and every announcement below goes through this player.
        speechPlayer.init(getContext());

        // Convert duration to milliseconds
        long durationMillis = durationSeconds * 1000;

        ImageView pausar = rootView.findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only sets the flag. The live countdown cancels itself on its next tick, and
                // remainingMillis keeps the point to resume from.
                paused = true;
                // Speech is optional, but the pause flag is set regardless.
                if (prefs.getBoolean("voz", true)) {
                    // Obtenemos el texto localizado desde los strings.xml
                    String text = getResources().getString(R.string.sn_pause);

                    speechPlayer.speak(text);
                }
            }
        });

        // The left arrow leaves for ExerciseFragment2, the screen before this rest.
        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so the running countdown cancels at its next tick instead of
                // carrying on after the fragment is replaced.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces prevTitleText, the entry 4 title, before going back.
                    speechPlayer.speak(prevTitleText);
                }
                // Replace the fragment
                replaceFragment(new exercise5.ExerciseFragment2());
            }
        });

        // The right arrow skips whatever rest remains.
        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the rest and opens the same fragment the countdown reaches at zero.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speechPlayer.speak(titleText);
                }
                // Replace the fragment
                replaceFragment(new exercise5.ExerciseVariantFragment());
            }
        });

        // Acts as resume for every way the countdown can stop: the pause button, the detail screen
        // and onPause.
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    // Obtenemos el texto localizado desde los strings.xml
                    String text = getResources().getString(R.string.sn_weiter);

                    speechPlayer.speak(text);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it at once. The new countdown reuses the initial one's tick
                // handling, starting from remainingMillis.
                paused = false;
                skipped = false;
                // Start a new TickCountdown with the remaining time
                if (timer != null) {
                    // Stops a countdown that is still live, such as when continuar is pressed
                    // without pausing first, so only one countdown writes to the views.
                    timer.cancel();
                }
                // If continuar is pressed before any live tick, remainingMillis is still 0 and the
                // new countdown starts with nothing left.
                timer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Either flag stops this countdown for good. A later continuar builds a
                        // fresh one.
                        if (!paused && !skipped) {
                            // Update the TextView with the remaining time
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Update the ProgressBar
                            int per = (int) (millisUntilFinished / (durationSeconds * 10));
                            // This is the percentage left on a 0–100 scale. For example, 15000 ms
                            // left of a 30 s rest gives 15000 / (30 * 10) = 50. durationSeconds
                            // must be non-zero.
                            progressBar.setProgress(per);
                            // Saved at each live tick so that another pause can resume from this
                            // point.
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Once cancelled, this countdown is not reused; the next continuar
                            // press builds a new one.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last tick keeps the alert, speech and navigation
                        // from running.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speechPlayer.speak(titleText);
                        }
                        // Clears any small value the last tick left on the bar.
                        progressBar.setProgress(0);
                        // Replace the fragment
                        replaceFragment(new exercise5.ExerciseVariantFragment());
                    }
                };
                // Started at once, and it handles ticks and finishing the same way as the first
                // countdown.
                timer.start();
            }
        });
        // Init timer
        timer = new TickCountdown(durationMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same rule as the resume countdown: a set flag cancels it, and continuar starts a
                // new one.
                if (!paused && !skipped) {
                    // Update the TextView with the remaining time
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Update the ProgressBar
                    int per = (int) (millisUntilFinished / (durationSeconds * 10));
                    // The percentage is computed the same way as on resume. The displayed seconds
                    // are floored, so 15900 ms shows "15".
                    progressBar.setProgress(per);
                    // The resume point for continuar, updated only while neither flag is set.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside onTick is what actually stops the countdown; setting
                    // paused alone does not.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returning here keeps the screen in place when the user paused or left after the
                // last live tick.
                if (paused || skipped) return;
                // Comprueba si las notificaciones sonoras están habilitadas en las preferencias
                if (prefs.getBoolean("pito", true)) {
                    // Reproduce el sonido
                    AlertSound.playAlert(getContext());
                }
                // Comprueba si la voz está habilitada en las preferencias
                if (prefs.getBoolean("voz", true)) {
                    // Announces the upcoming entry's title before switching screens, and only when
                    // "voz" is on (default true).
                    speechPlayer.speak(titleText);
                }
                // Set the ProgressBar to 0 when the timer finishes
                progressBar.setProgress(0);

                // Replace the fragment
                replaceFragment(new exercise5.ExerciseVariantFragment());
            }
        };
        // Runs for durationSeconds * 1000 ms. The product is computed in int, so values above
        // 2147483 seconds would wrap.
        timer.start();

        // The countdown is already running when the view is returned.
        return rootView;
    }

    @Override
    public void onPause() {
        // Setting paused makes any running countdown cancel at its next tick. Nothing here
        // restarts it; the user must press continuar.
        super.onPause();
        // Pause
        paused = true;
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the framework call.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the given fragment into R.id.content_main. Callers that leave early set paused and
     * skipped first, so this screen's countdown stops.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the parent fragment manager, the one holding this fragment, so the new screen takes
        // its place in the same container.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the swap for later on the main thread. Since onPause sets paused,
        // onFinish does not call this method once the fragment has paused.
        fragmentTransaction.commit();
    }
}

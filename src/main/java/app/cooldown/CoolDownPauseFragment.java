/*
 * Shows one timed rest step between exercises. onCreateView reads the step's name, text, animation
 * and video from static fields, fills the layout, and starts a countdown of restSeconds that
 * updates a number and a progress bar. The paused and skipped flags are shared by all the
 * handlers: pause, info, previous and next set them, and each countdown cancels itself on its next
 * tick and skips its finish work while either is set. Continue clears both flags, cancels the
 * tracked countdown and starts a new one from remainingMillis. A countdown that ends unpaused
 * sounds an alert, speaks the title and replaces this screen with CoolDownNextFragment through
 * switchFragment.
 */
package app.cooldown;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03.CoolEnt03;

import app.exercise8.CoolDownNextFragment;
import cooldownexercise.CoolDownPreviousFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Pause screen for the entry read from CoolEnt03's title9, desc9, gif9 and video9 fields. It
 * counts down CoolEnt03.restSeconds and then opens CoolDownNextFragment.
 */
public class CoolDownPauseFragment extends Fragment {
    /**
     * speechLeft is what the previous button speaks. Title is spoken by the next button and when a
     * countdown ends.
     */
    String title, description, gifUrl, videoUrl, speechLeft;
    private SharedPreferences preferences;
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Whole seconds parsed from restSeconds. Both the starting length and the progress scale are
     * derived from it.
     */
    private int durationSeconds;
    private ProgressBar progressBar;
    /**
     * If either flag is true, a running countdown cancels itself on its next tick. Otherwise only
     * the continue button stops a countdown, when it replaces it.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Milliseconds left as of the last unpaused tick, and continue restarts from here. It stays 0
     * until a tick has run, so pressing continue before the first tick starts a countdown of 0.
     */
    private long remainingMillis = 0;
    /**
     * The countdown that continue must cancel before it starts another. It is reassigned to each
     * new countdown.
     */
    private TickCountdown activeTimer = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // The previous button speaks title8. Every other value shown comes from the 9 fields.
        speechLeft = CoolEnt03.title8;
        title = CoolEnt03.title9;
        description = CoolEnt03.desc9;
        gifUrl = CoolEnt03.gif9;
        videoUrl = CoolEnt03.video9;


        TextView nameView = view.findViewById(R.id.titulo);
        nameView.setText(title);


        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the animation from gifUrl into the view, with the request bound to this
        // fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);
        ImageView ejercicio10 = view.findViewById(R.id.ejer9);
        ejercicio10.setImageResource(R.drawable.ic_ejercicios);
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        ejercicio10.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Cambiar altura dinámicamente
        ViewGroup.LayoutParams params = ejercicio10.getLayoutParams();
        // LayoutParams height is in raw pixels, so 100 is not scaled for screen density.
        params.height = 100;


        // Captured by the info listener below, holding the values as read above.
        final String tituloFinal = title;
        final String descFinal = description;
        final String gifFinal = gifUrl;
        final String videoFinal = videoUrl;
        LinearLayout infoBtn = view.findViewById(R.id.info);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen pauses the countdown, which cancels itself on its next
                // tick. Only continue restarts it.
                paused = true;
                Intent detailIntent = new Intent(getContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", tituloFinal);
                detailIntent.putExtra("desc", descFinal);
                detailIntent.putExtra("gif", gifFinal);
                detailIntent.putExtra("video", videoFinal);
                startActivity(detailIntent);
            }
        });

        TextView textTimer = view.findViewById(R.id.textPausa);
        textTimer.setText(R.string.preparate);


        // Both keys read below default to true, so speech ("voz") and the alert ("pito") are on
        // until they are set otherwise.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if restSeconds is not a plain integer, before any countdown
        // starts.
        durationSeconds = Integer.parseInt(CoolEnt03.restSeconds);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar's fill is drawn from the opposite end as it shrinks.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        // The multiplication is done in int and then widened, so 30 seconds gives 30000 ms.
        final long counterFinishTime = (durationSeconds)*1000;



        ImageView pausarBtn = view.findViewById(R.id.pausa);
        pausarBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only sets the flag. The running countdown sees it on its next tick and cancels
                // itself, and remainingMillis keeps the value from the last unpaused tick.
                paused = true;

                if (preferences.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausa);
                }
            }
        });

        ImageView prevBtn = view.findViewById(R.id.left);
        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Setting both flags before switchFragment keeps the countdown's onFinish from
                // making a second switch after this one.
                skipped = true;

                if (preferences.getBoolean("voz", true)) {

                        speaker.speak(speechLeft);
                }
                switchFragment(new CoolDownPreviousFragment());
            }
        });

        ImageView nextBtn = view.findViewById(R.id.right);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                switchFragment(new CoolDownNextFragment());
            }
        });
        ImageView continuarBtn = view.findViewById(R.id.continuar);
        continuarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (preferences.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_weiter);
                    speaker.speak(pausa);
                }

                // The flags are cleared first, so the old countdown would keep ticking beside the
                // new one unless it is cancelled below. Two live countdowns would both update the
                // views and both switch fragment on finish.
                paused = false;
                skipped = false;

                // Resumes from the last remaining value.
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                TickCountdown continueTimer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));;
                            // The remaining share scaled to 100: with durationSeconds 30 and 15000
                            // ms left, 15000 / 300 = 50. A durationSeconds of 0 makes this integer
                            // division throw ArithmeticException.
                            int progress = (int) ((millisUntilFinished) / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                           cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Covers flags set after the last tick, so a paused or skipped screen
                        // never sounds, speaks or switches.
                        if (paused || skipped) return;
                        if(preferences.getBoolean("pito", true))
                        {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        switchFragment(new CoolDownNextFragment());
                    }
                };

                // Stored so that a later continue press cancels this countdown too.
                activeTimer = continueTimer;
                continueTimer.start();
            }
        });

        // The first countdown runs over the full length. Its tick and finish logic match the one
        // continue builds, ending in CoolDownNextFragment.
        activeTimer = new TickCountdown(counterFinishTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) ((millisUntilFinished) / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if(preferences.getBoolean("pito", true))
                {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(title);
                }


                progressBar.setProgress(0);
                switchFragment(new CoolDownNextFragment());
            }
        };
        activeTimer.start();

        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Leaving the screen pauses the countdown as the pause button does, so onFinish does
        // nothing while the fragment is paused. The user must press continue to resume.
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

    /**
     * Replaces whatever is in content_main of the parent fragment manager. Nothing is added to the
     * back stack, so back does not pop this transaction.
     */
    public void switchFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

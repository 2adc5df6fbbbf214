/*
 * Runs a rest countdown before an exercise. It reads the title, description, media and length once
 * from CoolEnt05's static fields when the view is built. A TickCountdown updates a seconds label
 * and a rotated progress bar on each tick and records the time left in remainingMillis. The
 * buttons, the info panel and onPause never stop it directly; they only set the paused and skipped
 * flags, which the next tick acts on. Continue clears both flags and starts a new countdown from
 * remainingMillis. Every exit goes through replaceFragment, and spoken prompts and the alert
 * depend on the "voz" and "pito" preferences.
 */
package exercise3;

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

import app.cooldown2.CoolDownFragmentB;
import app.cooldown2.PreviousExerciseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est05.CoolEnt05;
import com.bumptech.glide.Glide;

/**
 * Countdown screen for entry 10 of CoolEnt05, timed by CoolEnt05.RestSeconds. It then replaces
 * itself in content_main with CoolDownFragmentB. The back control goes to PreviousExerciseFragment
 * instead.
 */
public class RestFragment extends Fragment {
    /**
     * Copied once in onCreateView, so a later change to the CoolEnt05 fields does not reach this
     * screen until its view is rebuilt.
     */
    String previousExerciseTitle, exerciseTitle, exerciseDescription, gifUrl, videoUrl;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifImageView;
    /**
     * Whole seconds from CoolEnt05.RestSeconds. This one value sets the first countdown's length
     * and is also the divisor that turns milliseconds left into a percent.
     */
    private int durationSeconds;
    /**
     * Created and initialized in onCreateView before any listener or countdown can call speak, and
     * shared by every prompt on this screen.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Only continue cancels a running countdown from outside, the one it replaces. Each tick checks
     * these flags and cancels itself, so a stop takes effect within one 100 ms tick.
     */
    private boolean paused = false, skipped = false;
    /**
     * Remaining time as of the last tick that ran unpaused. Continue restarts from this value. It
     * starts at 0 until a tick has run.
     */
    private long remainingMillis = 0L;
    /**
     * Read again on every prompt rather than cached, so a setting changed elsewhere applies at the
     * next prompt.
     */
    private SharedPreferences prefs;
    /**
     * Holds the most recently started countdown. Continue cancels whatever this holds before
     * assigning a new one.
     */
    private TickCountdown countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attach leaves adding the returned view to the fragment manager, as
        // onCreateView requires.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Entry 9 is only used to announce the previous exercise when going back.
        previousExerciseTitle = CoolEnt05.ExerciseTitle9;
        exerciseTitle = CoolEnt05.ExerciseTitle10;
        exerciseDescription = CoolEnt05.ExerciseDesc10;

        gifUrl = CoolEnt05.ExerciseGif10;
        videoUrl = CoolEnt05.ExerciseVideo10;

        TextView title = view.findViewById(R.id.titulo);
        title.setText(exerciseTitle);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide is bound to this fragment, so the GIF load follows the fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifImageView);

        ImageView exercise = view.findViewById(R.id.ejer10);
        exercise.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces all of its colors with the red tint.
        exercise.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout param heights are in pixels, not dp.
        exercise.getLayoutParams().height = 100;

        // Final locals that the anonymous click listener captures, so the detail screen gets the
        // values read when the view was built.
        final String titulo = exerciseTitle,
                desc  = exerciseDescription,
                gif   = gifUrl,
                video = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details pauses the countdown so it cannot finish while the activity
                // is in front. Only Continue clears the flag again.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titulo);
                i.putExtra("desc", desc);
                i.putExtra("gif", gif);
                i.putExtra("video", video);
                startActivity(i);
            }
        });


        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException for a non-integer string. The value must be
        // positive, because each tick divides by durationSeconds * 10.
        durationSeconds = Integer.parseInt(CoolEnt05.RestSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar drain toward the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Initialized here, before the first countdown starts, so that onFinish and every button
        // can speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // The product is computed in int before widening to long. For example, 30 seconds gives
        // 30000 ms.
        long totalMillis = durationSeconds * 1000;

        //PAUSA
        ImageView pausa = view.findViewById(R.id.pausa);
        // Pause leaves the label, the bar and remainingMillis at their last unpaused values, so
        // Continue can pick up from there.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                if(prefs.getBoolean("voz", true)){
                    String s1 = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(s1);
                }
            }
        });

        //RETROCEDER
        ImageView retroceder = view.findViewById(R.id.left);
        // Both flags make a pending tick cancel and make onFinish return, so this replacement is
        // the only navigation that happens.
        retroceder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) speechHelper.speak(previousExerciseTitle);
                replaceFragment(new PreviousExerciseFragment());
            }
        });

        //AVANZAR
        ImageView avanzar = view.findViewById(R.id.right);
        // Skips the rest of the countdown and announces exerciseTitle, the same prompt that
        // onFinish would give.
        avanzar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) speechHelper.speak(exerciseTitle);
                replaceFragment(new CoolDownFragmentB());
            }
        });

        //CONTINUAR
        ImageView continuar = view.findViewById(R.id.continuar);
        // Continue also works while the countdown is still running: it replaces the live countdown
        // with one that starts from the latest remainingMillis. If no tick has run yet,
        // remainingMillis is still 0, so the new countdown starts from 0.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)){
                    String s1 = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(s1);
                }
                // Both flags must be cleared before the new timer starts, or its first tick would
                // cancel it at once.
                paused = false;
                skipped = false;
                // Copied to a local so the constructor gets the value as of this click.
                long remainingMillis2 = remainingMillis;
                // Resumes from the last recorded remaining time, not from the full duration.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Its onTick and onFinish repeat those of the initial countdown below, so a change
                // to one must also be made to the other.
                countDownTimer = new TickCountdown(remainingMillis2, 100) {
                    @Override
                    public void onTick(long millis) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millis / 1000));
                            // Percent of the full duration still left. For example, with 30
                            // seconds and 15000 ms remaining, 15000 / 300 = 50.
                            int seconds = (int) (millis / (durationSeconds * 10));
                            progressBar.setProgress(seconds);
                            remainingMillis = millis;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(paused || skipped) return;
                        if(prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                        if(prefs.getBoolean("voz", true)) speechHelper.speak(exerciseTitle);
                        progressBar.setProgress(0);
                        replaceFragment(new CoolDownFragmentB());
                    }
                };
                countDownTimer.start();
            }
        });

        // The first countdown starts as soon as the view is built, at the full duration, with no
        // button press.
        countDownTimer = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millis) {
                // A tick that finds either flag set cancels the countdown and leaves the label,
                // the bar and remainingMillis untouched.
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millis / 1000));
                    // For example, with 45 seconds and 9000 ms left, 9000 / 450 gives 20 percent.
                    int seconds = (int) (millis / (durationSeconds * 10));
                    progressBar.setProgress(seconds);
                    remainingMillis = millis;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives after pause, info or navigation neither sounds the alert
                // nor replaces the fragment.
                if(paused || skipped) return;
                // Both "pito" and "voz" count as enabled when they have never been stored.
                if(prefs.getBoolean("pito", true)) AlertSound.playAlert(getContext());
                if(prefs.getBoolean("voz", true)) speechHelper.speak(exerciseTitle);

                // The last tick can leave a small nonzero percent, so the bar is cleared before
                // the screen is left.
                progressBar.setProgress(0);
                replaceFragment(new CoolDownFragmentB());
            }
        };
        countDownTimer.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Setting paused here stops a running countdown at its next tick. It stays stopped until
        // Continue is pressed.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The transaction is not added to the back stack. commit throws IllegalStateException once
     * state has been saved, but onPause setting paused keeps both countdowns' onFinish from
     * reaching this after that point.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

}

/*
 * Runs a timed exercise screen built from the CoolEnt08 fields numbered 10, with two exits. The
 * left button goes back to CoolDownPauseFragment, and the right button or the end of the countdown
 * goes on to NextExerciseFragment. Rather than numbering countdowns, it keeps the current
 * TickCountdown in one field and cancels it before Play starts another. Handlers and callbacks
 * share the paused and skipped flags and remainingMillis. A countdown cancels itself on its next
 * tick once either flag is set, and Play resumes from the last stored remainingMillis.
 */
package app.exercise18;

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

import app.cooldown3.CoolDownPauseFragment;
import app.cooldown3.NextExerciseFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est08.CoolEnt08;

public class ExerciseVariantFragment extends Fragment {

    /**
     * Created near the end of onCreateView. Handlers use it only on click, which comes after the
     * view is returned.
     */
    private TextToSpeaker speaker = null;

    private SharedPreferences prefs;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenText;

    /**
     * Set by Pause, Left, Right, the info panel and onPause; only Play clears it. A countdown
     * cancels itself on its next tick while it is set.
     */
    private boolean paused = false;
    /**
     * Set by both Left and Right before they replace this fragment, so neither a tick nor onFinish
     * acts after the switch.
     */
    private boolean skipped = false;
    /**
     * Updated only on ticks and 0 before the first one. Play starts its countdown from this value.
     */
    private long remainingMillis = 0;
    private int seconds;
    /**
     * Holds the most recently started countdown, including the first one, so Play can cancel it.
     * Pause does not touch it and relies on the flags instead.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        title = CoolEnt08.exerciseTitle10;
        description = CoolEnt08.exerciseDesc10;
        gifUrl = CoolEnt08.exerciseGif10;
        videoUrl = CoolEnt08.exerciseVideo10;
        // exerciseTitle11 is the text spoken after R.string.pausa when moving on to
        // NextExerciseFragment.
        spokenText = CoolEnt08.exerciseTitle11;

        // Title of exercise
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        //GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);

        // Locals captured by the info listener, holding the values as read here.
        String exercTitle = title;
        String exerDescription = description;
        String exerGif = gifUrl;
        String exerVideo = videoUrl;

        // Exercises Info Icons
        int ejercIcon = R.drawable.ic_tool_8;
        // This screen uses the ejer10 view; only its height is set, to 100 pixels.
        ImageView ejer1 = view.findViewById(R.id.ejer10);
        ejer1.setImageResource(ejercIcon);

        int pixels = 100; // Set the desired size in pixels
        ejer1.getLayoutParams().height = pixels;

        // Ejer info
        LinearLayout ejerInfo = view.findViewById(R.id.info);
        // The detail activity opens with the countdown paused, and only Play resumes it
        // afterwards.
        ejerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir la nueva actividad
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exercTitle);
                intent.putExtra("desc", exerDescription);
                intent.putExtra("gif", exerGif);
                intent.putExtra("video", exerVideo);
                startActivity(intent);
            }
        });

        // Check sound preference
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Exercise duration in seconds
        seconds = Integer.parseInt(CoolEnt08.exerciseSeconds);

        // Continuar
        ImageView buttonPlay = view.findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // Each Play starts a fresh countdown from remainingMillis. An earlier countdown
                // is cancelled first.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Built from remainingMillis rather than the full duration, so Play after Pause
                // continues from the last tick's value.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining share of the full time as 0 to 100. With seconds = 40 the
                            // divisor is 400, so 20000 ms left gives 50; integer division
                            // truncates.
                            int progress = (int) (millisUntilFinished / ((seconds * 10)));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Guards the case where the end is reached after Pause, Left or Right, so
                        // the screen does not switch twice.
                        if (paused || skipped) return;
                        onTimerFinished();
                    }
                };
                countdown.start();

                // Spoken after the countdown has already started, unless "voz" is stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String backText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(backText);
                }
            }
        });

        // Pausa
        ImageView buttonPause = view.findViewById(R.id.pausa);
        // Only the flag is set; the live countdown stops itself on its next tick.
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String backText = getResources().getString(R.string.sn_pause);
                    speaker.speak(backText);
                }
                paused = true;
            }
        });

        // Left
        ImageView leftButtonPause = view.findViewById(R.id.left);
        leftButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are set before leaving, so the old countdown stops. The announcement uses
                // this exercise's own title, not spokenText, and then CoolDownPauseFragment
                // replaces this screen.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String backText = getResources().getString((R.string.pausa));
                    String backText2 = title;
                    String mixedText = backText + backText2;
                    speaker.speak(mixedText);
                }

                CoolDownPauseFragment back = new CoolDownPauseFragment();
                replaceFragment(back);

            }
        });

        // Right
        ImageView rightButtonPause = view.findViewById(R.id.right);
        rightButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the natural end, same announcement and same target, except that no alert
                // sound is played.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String nextText = getResources().getString(R.string.pausa);
                    String mixedText = nextText + spokenText;
                    speaker.speak(mixedText);
                }

                NextExerciseFragment exer = new NextExerciseFragment();
                replaceFragment(exer);

            }
        });

        // Progress Bar
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180f);

        // Timer
        timerText = view.findViewById(R.id.timer);

        // TTS
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Start timer
        long seconds2 = seconds * 1000;

        // Kept in the field so the first Play press can cancel this initial countdown.
        countdown = new TickCountdown(seconds2, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / ((seconds * 10)));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onTimerFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment stops the countdown on its next tick, and nothing resumes it
        // automatically.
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
     * Called only from onFinish while neither flag is set. It empties the bar, plays the alert
     * unless "pito" is stored false, announces spokenText and moves on.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String nextText = getResources().getString(R.string.pausa);
            String mixedText = nextText + spokenText;
            speaker.speak(mixedText);
        }

        NextExerciseFragment exer = new NextExerciseFragment();
        replaceFragment(exer);
    }

    /**
     * Replaces the contents of R.id.content_main in the parent fragment manager without a
     * back-stack entry; commit runs asynchronously.
     */
    public void replaceFragment(Fragment frag) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, frag);
        ft.commit();
    }
}

/*
 * Runs one timed exercise screen. It shows an exercise taken from static CoolEnt08 fields, starts
 * a countdown as soon as the view is built, and moves to RestFragment when the countdown ends or
 * the right button is pressed. The click handlers and every countdown callback share the paused
 * and skipped flags, the remainingMillis field and the countdownGeneration counter. A countdown
 * cancels itself on its next tick once a flag is set or a newer countdown has started. Play
 * resumes from the last remainingMillis a tick stored, and speech and the alert sound follow the
 * "voz" and "pito" preferences.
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

import app.cooldown3.RestFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est08.CoolEnt08;

public class ExerciseFragment extends Fragment {

    /**
     * Created and initialised near the end of onCreateView. The handlers read it only when
     * clicked, and no click can arrive before the view is returned, so the late creation is
     * enough.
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
     * Set by Pause, Left, Right, the info panel and onPause, and cleared only by Play. While it is
     * true, a running countdown cancels itself on its next tick, and its onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the Right button, just before it leaves for RestFragment, so the old countdown
     * can neither keep ticking nor switch fragments a second time. Play clears it again.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as of the latest tick. It stays 0 until the first tick runs, and Play
     * builds its new countdown from this value rather than from the full duration.
     */
    private long remainingMillis = 0;
    private int seconds;
    /**
     * Increased once for each countdown started. Each countdown captures its own number and acts
     * only while the number still matches, so after two Play presses only the newest countdown
     * updates the screen or finishes.
     */
    private int countdownGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        title = CoolEnt08.exerciseTitle01;
        description = CoolEnt08.exerciseDesc01;
        gifUrl = CoolEnt08.exerciseGif01;
        videoUrl = CoolEnt08.exerciseVideo01;
        // exerciseTitle02 becomes the text spoken after the R.string.pausa string whenever this
        // screen hands over to RestFragment. The two are joined with no separator.
        spokenText = CoolEnt08.exerciseTitle02;

        // Title of exercise
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        //GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);

        // Locals captured by the info listener below; they carry the values as read at this point.
        String exercTitle = title;
        String exerDescription = description;
        String exerGif = gifUrl;
        String exerVideo = videoUrl;

        // Exercises Info Icons
        int ejercIcon = R.drawable.ic_tool_8;
        ImageView ejer1 = view.findViewById(R.id.ejer1);
        ejer1.setImageResource(ejercIcon);

        int pixels = 100; // Set the desired size in pixels
        ejer1.getLayoutParams().height = pixels;
        ejer1.getLayoutParams().height = pixels;

        // Ejer info
        LinearLayout ejerInfo = view.findViewById(R.id.info);
        // The countdown is paused before the detail activity opens, and it stays paused after
        // returning until Play is pressed.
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
                // The pre-increment bumps the shared counter and captures the new value. Every
                // earlier countdown now fails its generation check on its next tick and cancels
                // itself.
                final int generation = ++countdownGeneration;
                new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped || generation != countdownGeneration) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the remaining time as a share of the full duration, from 0 to
                            // 100. With seconds = 30 the divisor is 300, so 30000 ms left gives
                            // 100 and 15000 ms gives 50. Integer division drops any remainder.
                            int progress = (int) (millisUntilFinished / ((seconds * 10)));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends after Pause or Right must not switch fragments.
                        // Only the newest generation may call onTimerFinished.
                        if (paused || skipped) return;
                        if (generation == countdownGeneration) {
                            onTimerFinished();
                        }
                    }
                }.start();

                // Speech is on unless "voz" is stored as false. The countdown is already started
                // before anything is spoken.
                if (prefs.getBoolean("voz", true)) {
                    String backText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(backText);
                }
            }
        });

        // Pausa
        ImageView buttonPause = view.findViewById(R.id.pausa);
        // Speaks first and then sets the flag. The countdown is not cancelled here; it stops on
        // its next tick.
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
        // On this screen, Left behaves exactly like Pause.
        leftButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String backText = getResources().getString(R.string.sn_pause);
                    speaker.speak(backText);
                }
                paused = true;
            }
        });

        // Right
        ImageView rightButtonPause = view.findViewById(R.id.right);
        rightButtonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the replacement, so the running countdown stops on its
                // next tick and its onFinish returns without switching screens a second time.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String nextText = getResources().getString(R.string.pausa);
                    String mixedText = nextText + spokenText;
                    speaker.speak(mixedText);
                }
                RestFragment exer = new RestFragment();
                replaceFragment(exer);
            }
        });

        // Progress Bar
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn, so the filled part is drawn from the opposite end as the value
        // falls.
        progressBar.setRotation(180f);

        // Timer
        timerText = view.findViewById(R.id.timer);

        // TTS
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Start timer
        long seconds2 = seconds * 1000;

        // The counter is 0 on a new fragment, so this first countdown takes generation 1. The
        // first Play press takes 2 and retires it.
        final int firstGeneration = ++countdownGeneration;
        new TickCountdown(seconds2, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped || firstGeneration != countdownGeneration) {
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
                if (firstGeneration == countdownGeneration) {
                    onTimerFinished();
                }
            }
        }.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground only pauses. onStart does not clear the flag, so the user must
        // press Play to continue.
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
     * Reached only from the newest countdown's onFinish while neither flag is set. It empties the
     * bar, plays the alert unless "pito" is stored false, announces the next step, then switches
     * to RestFragment.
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
        RestFragment exer = new RestFragment();
        replaceFragment(exer);
    }

    /**
     * Swaps whatever occupies R.id.content_main in the parent fragment manager. No back-stack
     * entry is added, and commit applies the change asynchronously.
     */
    public void replaceFragment(Fragment frag) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, frag);
        ft.commit();
    }
}

/*
 * Runs one timed exercise screen. It takes exercise data from the first workout flag set in the
 * "Workout" preferences, shows the title and animated image, and counts the duration down while
 * updating the seconds text and a progress bar. The countdown, the pause, continue, info, previous
 * and next buttons, and onPause all share the paused and skipped flags and remainingMillis.
 * Pausing works by setting a flag that the running countdown checks on each tick, cancelling
 * itself when the flag is set. When time runs out, onCountdownFinished plays an alert, speaks the
 * next text and swaps in RestFragment, while previous and next jump at once to RestFragment5 or
 * RestFragment.
 */
package app.exercise5;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import app.workout4.RestFragment;
import app.workout4.RestFragment5;

import com.bumptech.glide.Glide;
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

public class ExerciseFragment3 extends Fragment {

    /**
     * Static, so it is shared by every instance and keeps its value after this fragment is gone;
     * onCreateView must be able to parse it as an int of seconds.
     */
    public static String durationText;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String speechText;

    /**
     * Default shared preferences: the "voz" key gates every speak call and "pito" gates
     * AlertSound, both true when absent.
     */
    private SharedPreferences prefs;
    /**
     * Exercise length in whole seconds; also the base of the progress scale in onTick.
     */
    private int duration;
    /**
     * Null until near the end of onCreateView; the click handlers and onCountdownFinished use it
     * only later, after it is set.
     */
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    /**
     * Set by pause, info, previous, next and onPause, and cleared only by continue; a tick that
     * sees it cancels the countdown, and onCountdownFinished then does nothing.
     */
    private boolean paused = false;
    /**
     * Set together with paused when leaving by previous or next, so a late finish cannot replace
     * the fragment a second time.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the last tick, and the starting point for continue; it stays 0 until
     * the first tick, so continuing before then starts a 0 ms countdown.
     */
    private long remainingMillis = 0;
    /**
     * Continue cancels this countdown before replacing it, so the old and new countdowns do not
     * both tick.
     */
    private TickCountdown countdown = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        SharedPreferences prefsWorkout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no stored flags the Act01TEq data is used; when
        // several flags are true, the first in this order wins.
        final boolean act01Enabled = prefsWorkout.getBoolean("act01", true);
        final boolean act02Enabled = prefsWorkout.getBoolean("act02", false);
        final boolean act03Enabled = prefsWorkout.getBoolean("act03", false);
        final boolean act04Enabled = prefsWorkout.getBoolean("act04", false);
        final boolean act05Enabled = prefsWorkout.getBoolean("act05", false);
        final boolean act06Enabled = prefsWorkout.getBoolean("act06", false);
        final boolean act07Enabled = prefsWorkout.getBoolean("act07", false);
        final boolean act08Enabled = prefsWorkout.getBoolean("act08", false);
        final boolean act09Enabled = prefsWorkout.getBoolean("act09", false);
        final boolean act10Enabled = prefsWorkout.getBoolean("act10", false);

        // Take the exercise data of the first enabled workout
        if (act01Enabled) {
            // speechText takes title8, not title7; it is the text announced by the next button and
            // by onCountdownFinished.
            title = Act01TEq.title7; description = Act01TEq.desc7; gifUrl = Act01TEq.gifUrl7; videoUrl = Act01TEq.videoUrl7; speechText = Act01TEq.title8;
            durationText = Act01TEq.exerciseSeconds;
        } else if (act02Enabled) {
            title = Act02TEq.exerciseTitle7; description = Act02TEq.exerciseDesc7; gifUrl = Act02TEq.exerciseGif7; videoUrl = Act02TEq.videoExercise7; speechText = Act02TEq.exerciseTitle8;
            durationText = Act02TEq.workSeconds;
        } else if (act03Enabled) {
            title = Act03TEq.exercise7Title; description = Act03TEq.exercise7Desc; gifUrl = Act03TEq.exercise7GifUrl; videoUrl = Act03TEq.exercise7VideoUrl; speechText = Act03TEq.exercise8Title;
            durationText = Act03TEq.exerciseSeconds;
        } else if (act04Enabled) {
            title = Act04TEq.title7; description = Act04TEq.desc7; gifUrl = Act04TEq.gif7; videoUrl = Act04TEq.video7; speechText = Act04TEq.title8;
            durationText = Act04TEq.segundos1;
        } else if (act05Enabled) {
            title = Act05TEq.exerciseTitle7; description = Act05TEq.exerciseDesc7; gifUrl = Act05TEq.exerciseGif7; videoUrl = Act05TEq.exerciseVideo7; speechText = Act05TEq.exerciseTitle8;
            durationText = Act05TEq.exerciseSeconds;
        } else if (act06Enabled) {
            title = Act06TEq.exerciseTitle7; description = Act06TEq.exerciseDesc7; gifUrl = Act06TEq.exerciseGif7; videoUrl = Act06TEq.videoUrl7; speechText = Act06TEq.exerciseTitle8;
            durationText = Act06TEq.exerciseSeconds;
        } else if (act07Enabled) {
            title = Act07TEq.title7; description = Act07TEq.desc7; gifUrl = Act07TEq.gif7Url; videoUrl = Act07TEq.video7Url; speechText = Act07TEq.title8;
            durationText = Act07TEq.timeExercise;
        } else if (act08Enabled) {
            title = Act08TEq.exercise7Title; description = Act08TEq.exercise7Desc; gifUrl = Act08TEq.exercise7Gif; videoUrl = Act08TEq.exercise7Video; speechText = Act08TEq.exercise8Title;
            durationText = Act08TEq.exerciseSeconds;
        } else if (act09Enabled) {
            title = Act09TEq.exercise7Title; description = Act09TEq.exercise7Desc; gifUrl = Act09TEq.exercise7Gif; videoUrl = Act09TEq.exercise7Video; speechText = Act09TEq.exercise8Title;
            durationText = Act09TEq.workSeconds;
        } else if (act10Enabled) {
            title = Act10TEq.exerciseTitle7; description = Act10TEq.exerciseDesc7; gifUrl = Act10TEq.exerciseGif7; videoUrl = Act10TEq.exerciseVideo7; speechText = Act10TEq.exerciseTitle8;
            durationText = Act10TEq.exerciseSeconds;
        }

        // If no flag was true, title, gifUrl and the other fields are still null here, and
        // durationText keeps its last static value.
        TextView titleText = view.findViewById(R.id.titulo);
        titleText.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Final copies let the anonymous info listener capture the values as they are now.
        final String title2 = title;
        final String desc2 = description;
        final String gif2 = gifUrl;
        final String video2 = videoUrl;

        ImageView toolImage = view.findViewById(R.id.ejer7);
        toolImage.setImageResource(R.drawable.ic_tool_8);
        // The height is set in pixels on the existing layout params, before the view is first laid
        // out.
        toolImage.getLayoutParams().height = 100;

        LinearLayout infoButton = view.findViewById(R.id.info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details pauses the countdown, which resumes only when continue is
                // tapped after returning.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", title2);
                i.putExtra("desc", desc2);
                i.putExtra("gif", gif2);
                i.putExtra("video", video2);
                startActivity(i);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or not an integer, for example when
        // no flag was set and no earlier instance stored a value.
        duration = Integer.parseInt(durationText);

        ImageView continueButton = view.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // Resume counting down from the time left when paused
                final long tiempoSegundos = remainingMillis;
                long duracionMilis = tiempoSegundos;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duracionMilis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        // Whole seconds, truncated: 12,999 ms shows 12.
                        long segundos = millisUntilFinished / 1000;
                        timerText.setText(String.valueOf(segundos));
                        // Scales to 0..100: with duration 30 the divisor is 300, so 30,000 ms
                        // gives 100 and 15,000 ms gives 50; a resumed countdown keeps the
                        // full-duration scale, so the bar continues from where it stopped.
                        int progresoTotalTiempo = duration * 10;
                        int progress = (int) (millisUntilFinished / progresoTotalTiempo);
                        progressBar.setProgress(progress);
                        // Saved on every tick so that a pause keeps the time left.
                        remainingMillis = millisUntilFinished;
                    }
                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(weiter);
                }
            }
        });

        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The announcement comes first; the countdown stops on its next tick when it sees
                // paused, leaving remainingMillis at the last tick's value.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                paused = true;
            }
        });

        ImageView prevButton = view.findViewById(R.id.left);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before the fragment is replaced, so the running countdown
                // stops on its next tick instead of finishing. The previous button announces the
                // current title and goes to RestFragment5.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    String title = ExerciseFragment3.this.title;
                    speaker.speak(pausa + title);
                }
                RestFragment5 fragment = new RestFragment5();
                replaceFragment(fragment);
            }
        });

        ImageView nextButton = view.findViewById(R.id.right);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stop as the previous button, but it announces the following exercise
                // (speechText) and goes to RestFragment, just as a finished countdown
                // does.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.pausa);
                    String speechText = ExerciseFragment3.this.speechText;
                    speaker.speak(pausa + speechText);
                }
                RestFragment fragment = new RestFragment();
                replaceFragment(fragment);
            }
        });

        // The bar and timer text are looked up before the first countdown starts, because every
        // tick writes to them.
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, 30 seconds gives 30,000 ms.
        long duracionMilis = duration * 1000;
        // Its tick and finish logic is the same as in the countdown built by continue, so a change
        // to one must be made to both.
        countdown = new TickCountdown(duracionMilis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                    return;
                }
                long segundos = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(segundos));
                int progresoTotalTiempo = duration * 10;
                int progress = (int) (millisUntilFinished / progresoTotalTiempo);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown on its next tick; only the continue button clears
        // the flag again.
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

    public void replaceFragment(Fragment fragment) {
        // Replaces whatever is in content_main; the transaction is not added to the back stack.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    private void onCountdownFinished() {
        // Guards against a finish that arrives after pause or skip, for example time running out
        // just as next is pressed, which would otherwise replace the fragment twice.
        if (paused || skipped) {
            return;
        }
        // The last tick can leave a small value, so the bar is emptied explicitly.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            String speechText2 = speechText;
            // Speaks the pausa string followed by speechText, the same text the next button
            // announces.
            speaker.speak(pausa + speechText2);
        }
        RestFragment fragment = new RestFragment();
        replaceFragment(fragment);
    }
}

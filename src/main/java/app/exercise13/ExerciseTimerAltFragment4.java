/*
 * Runs one timed exercise screen. When the view is created, it reads seven routine flags from the
 * "Workout" preferences, copies the chosen routine's exercise data from static fields, shows the
 * title and animation, and starts a countdown of the routine's seconds with a step of 100. The
 * paused and skipping flags are the state shared between the buttons and the countdown. Pause,
 * info, the arrows and onPause set them, the tick callback then cancels itself, and continue
 * clears them and builds a new countdown from remainingMillis. A countdown that finishes
 * unhindered, or a press on the right arrow, announces the next exercise and shows RestFragment3;
 * the left arrow shows PauseFragment2.
 */
package app.exercise13;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause4.RestFragment3;
import app.workout.pause4.PauseFragment2;

public class ExerciseTimerAltFragment4 extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Stays null until onCreateView creates it, which happens before the countdown starts and
     * before any button can be pressed.
     */
    private TextToSpeaker  speaker        =   null;
    private SharedPreferences prefs;
    private GifImageView gifView;

    private int seconds;

    /**
     * paused is set by the pause button, the info panel, both arrows and onPause, while skipping
     * is set only by the arrows. Either flag makes the next tick cancel the countdown and makes
     * onTimerFinished do nothing, and only the continue button clears them.
     */
    private boolean paused = false;
    private boolean skipping = false;

    private long remainingMillis = 0; // recuerda dónde te quedaste
    private TickCountdown countdown;
    /**
     * Static, so it is shared by every instance and rewritten on each view creation; if no routine
     * flag is true, it keeps whatever value was stored last.
     */
    public static String durationText;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Title of the next exercise, spoken when the screen is left forwards; it comes from the field
     * numbered 5, while the other data comes from fields numbered 4.
     */
    String spokenName;

    public ExerciseTimerAltFragment4(){}

    /**
     * Called from onFinish of both countdowns. The early return means a finish that arrives after
     * a pause or skip, which has already stopped or replaced the screen, neither speaks nor
     * navigates a second time. The "pito" and "voz" preferences both default to true.
     */
    private void onTimerFinished() {
        if (paused || skipping) {
            return;
        }
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pauseText = getResources().getString(R.string.pausa);
            String nextName = spokenName;
            // The pause text and the next name are joined with no separator between them.
            speaker.speak(pauseText + nextName);
        }
        replaceFragment(new RestFragment3());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View nView =  inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        SharedPreferences sp = getActivity().getSharedPreferences("Workout", 0);

        // Each flag is read into a one-element array, and only element 0 is used. act01 defaults
        // to true, so with no stored flags routine 1 is chosen. The chain below takes the first
        // true flag from act01 to act07; if all are false, the data fields keep their previous
        // values (null on a new instance).
        boolean[] act01 = { sp.getBoolean("act01", true) };
        boolean[] act02 = { sp.getBoolean("act02", false) };
        boolean[] act03 = { sp.getBoolean("act03", false) };
        boolean[] act04 = { sp.getBoolean("act04", false) };
        boolean[] act05 = { sp.getBoolean("act05", false) };
        boolean[] act06 = { sp.getBoolean("act06", false) };
        boolean[] act07 = { sp.getBoolean("act07", false) };

        // datos del ejercicio según la rutina activa
        if (act01[0]) {
            title = M7_1Act.exercise4Title;
            description = M7_1Act.exercise4Desc;
            gifUrl = M7_1Act.exercise4Gif;
            videoUrl = M7_1Act.exercise4Video;
            spokenName = M7_1Act.exercise5Title;          
            durationText = M7_1Act.exerciseSeconds;
        } else if (act02[0]) {
            title = M7_2Act.title4;
            description = M7_2Act.desc4;
            gifUrl = M7_2Act.gifUrl4;
            videoUrl = M7_2Act.videoUrl4;
            spokenName = M7_2Act.title5;          
            durationText = M7_2Act.exerciseSecs;
        } else if (act03[0]) {
            title = M7_3Act.title04;
            description = M7_3Act.desc04;
            gifUrl = M7_3Act.gif04;
            videoUrl = M7_3Act.video04;
            spokenName = M7_3Act.title05;
            durationText = M7_3Act.exerciseSeconds;          
        } else if (act04[0]) {
            title = M7_4Act.exercise4Title;
            description = M7_4Act.exerciseDesc4;
            gifUrl = M7_4Act.exercise4Gif;
            videoUrl = M7_4Act.exercise4Video;
            spokenName = M7_4Act.exercise5Title;
            durationText = M7_4Act.exerciseSeconds;           
        } else if (act05[0]) {
            title = M7_5Act.title4;
            description = M7_5Act.desc4;
            gifUrl = M7_5Act.gif4;
            videoUrl = M7_5Act.video4;
            spokenName = M7_5Act.title5;
            durationText = M7_5Act.exerciseSecs;            
        } else if (act06[0]) {
            title = M7_6Act.exerciseTitle4;
            description = M7_6Act.exerciseDesc4;
            gifUrl = M7_6Act.exerciseGif4;
            videoUrl = M7_6Act.exerciseVideo4;
            spokenName = M7_6Act.exerciseTitle5;
            durationText = M7_6Act.exerciseSeconds;
        } else if (act07[0]) {
            title = M7_7Act.exercise4Title;
            description = M7_7Act.exercise4Desc;
            gifUrl = M7_7Act.exercise4Gif;
            videoUrl = M7_7Act.exercise4Video;
            spokenName = M7_7Act.exercise5Title;
            durationText = M7_7Act.timeExercise;
        }

        TextView text2 =  nView.findViewById(R.id.titulo);
        text2.setText(title);

        gifView = nView.findViewById(R.id.gifImageView);
        // Glide ties this load to the fragment's lifecycle and fills gifView once the image at
        // gifUrl arrives.
        Glide.with(this).load(gifUrl).into(gifView);


        // Final copies that the anonymous listener can capture; they hold the values as of view
        // creation.
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        // Marks this screen's slot in the exercise strip. The params object is edited in place
        // before the first layout, so a height of 100 px takes effect without calling
        // setLayoutParams.
        ImageView crossView = nView.findViewById(R.id.ejer4);
        crossView.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = crossView.getLayoutParams();
        layoutParams.height = 100;

        LinearLayout testInfo = nView.findViewById(R.id.info);
        testInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The countdown stops on its next tick and is not restarted on return from the
                // detail screen; the user must press continue.
                paused = true;
                final Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleValue);
                intent.putExtra("desc", descValue);
                intent.putExtra("gif", gifValue);
                intent.putExtra("video", videoValue);
                startActivity(intent);
            }
        });

        // Every listener and onTimerFinished read "voz" or "pito" from prefs, so it must be
        // assigned here, before the countdown starts and before any click can arrive.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must be a decimal integer, or parseInt throws NumberFormatException and
        // view creation fails. It must also be non-zero, because each tick divides by seconds *
        // 10.
        seconds = Integer.parseInt(durationText);

        final ImageView continua = nView.findViewById(R.id.continuar);
        continua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipping = false;

                // Starts a fresh countdown from the last recorded tick. Time between that tick and
                // the pause is counted again, at most one 100 ms step. Any running countdown is
                // cancelled first.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long ms) {
                        // These flags stop it on its next tick; the continue button also cancels
                        // it directly. The cancelling tick leaves the display and remainingMillis
                        // unchanged.
                        if (paused || skipping) {
                            cancel();
                        } else {
                            // Integer division truncates, so 29950 ms shows 29.
                            timerText.setText(String.valueOf(ms / 1_000));
                            int progress = (int) (ms / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = ms;
                        }
                    }
                };
                countdown.start();

                // The announcement is spoken after the new countdown has already started.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    speaker.speak(msg);
                }
            }
        });

        ImageView pausa = nView.findViewById(R.id.pausa);

        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag is set here. The running countdown cancels itself on its next
                // tick, leaving remainingMillis at the last value shown, which is where continue
                // resumes.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
                paused = true;
            }
        });

        ImageView flechaIzq = nView.findViewById(R.id.left);

        flechaIzq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set, so the running countdown cancels itself and a late onFinish
                // is ignored; the pause text is then spoken with the current exercise's title.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String textLeft = getResources().getString(R.string.pausa);
                    String dataLeft = title;
                    speaker.speak(textLeft + dataLeft);
                }
                replaceFragment(new PauseFragment2());
            }
        });

        ImageView flechaDer = nView.findViewById(R.id.right);

        flechaDer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips forward with the same announcement and pause screen
                // (RestFragment3) as a finished countdown.
                paused = true;

                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    String data = spokenName;
                    speaker.speak(text + data);
                }
                replaceFragment(new RestFragment3());
            }
        });

        // These views are assigned after the listeners are attached but before countdown.start(),
        // because onTick writes to both. Rotating by 180 degrees turns the bar over, so it drains
        // in the opposite direction.
        progressBar =  nView.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText =  nView.findViewById(R.id.timer);

        // Created before the first countdown, because onTimerFinished and the buttons call speak
        // on it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The initial countdown covers the full duration, for example 30 seconds gives 30 * 1000 =
        // 30000 ms.
        countdown = new TickCountdown(seconds * 1_000, 100) {
            @Override
            public void onFinish() {
                onTimerFinished();
            }

            @Override
            public void onTick(long ms) {
                if (paused || skipping) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(ms / 1_000));
                    // Gives the fraction of time left on a 0–100 scale: with seconds = 30 and ms =
                    // 15000, 15000 / (30 * 10) = 50.
                    int progress = (int) (ms / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = ms; // actualiza por si se pausa después
                }
            }
        };
        countdown.start();
        return nView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen only raises the flag. The countdown stops on its next tick, and only
        // the continue button clears the flag, so the timer stays stopped after the user returns.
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
     * Swaps whatever is in content_main for destFragment through the parent fragment manager. The
     * transaction is not added to the back stack, and commit schedules it rather than running it
     * at once.
     */
    public void replaceFragment(Fragment destFragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, destFragment);
        fragmentTransaction.commit();
    }
}

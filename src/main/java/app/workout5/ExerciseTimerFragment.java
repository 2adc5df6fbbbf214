/*
 * Runs the timed screen for one exercise. When the view is created, it reads per-exercise flags
 * from the "Workout" preferences, takes the texts, GIF and duration of the first flagged exercise,
 * shows them and starts a countdown. Each tick updates the number and the progress bar and records
 * the time left. Pausing from the pause or left buttons, the info panel or onPause sets a shared
 * flag that makes the next tick cancel the countdown, and the continue button builds a new
 * countdown from the recorded time. When a countdown finishes unpaused, or the right button skips,
 * an optional beep and spoken message play and RestFragment6 replaces this fragment.
 */
package app.workout5;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise7.RestFragment6;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;
import com.bumptech.glide.Glide;

public class ExerciseTimerFragment extends Fragment {
    private TextView countdownText;
    private ProgressBar progressBar;
    /**
     * Static, so every instance and other classes share it, and it keeps the last assigned value
     * when no flag in onCreateView matches; it must hold a decimal integer string because
     * onCreateView parses it with Integer.parseInt, which throws NumberFormatException otherwise.
     */
    public static String durationText;  // Variable to hold exercise duration
    String title, description, gifUrl, videoUrl, spokenName;

    private TextToSpeaker voice = null;
    private SharedPreferences prefs;
    private GifImageView gifView;

    /**
     * Read by both countdown instances and set by several buttons and onPause; a tick that sees it
     * set cancels its own countdown, and onFinish returns early, so the screen only moves on while
     * not paused.
     */
    private boolean paused = false;

    private int durationSeconds;
    /**
     * Set only by the right button, alongside paused; the continue button clears both flags before
     * building a new countdown.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left at the last unpaused tick; the continue button restarts from this value,
     * which starts at 0 until the first tick stores one.
     */
    private long remainingMillis = 0;
    /**
     * The countdown currently in use; the continue button cancels it before replacing it, so two
     * countdowns never update the view at once.
     */
    private TickCountdown countdown;
    /**
     * Called only from onFinish when neither flag is set: empties the bar, beeps when "pito" is
     * true (true if the key is absent), speaks R.string.pausa followed by spokenName when "voz" is
     * true, then swaps in the rest screen. It relies on prefs and voice, which onCreateView
     * assigns before the first countdown starts.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if(prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean("voz", true)){
            String pausa = getResources().getString(R.string.pausa);
            voice.speak(pausa + spokenName);
        }
        replaceFragment(new RestFragment6());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Separate from prefs: this is the private "Workout" file holding the exercise flags,
        // while prefs is the default preferences file holding the sound and voice switches.
        SharedPreferences prefss = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so with no stored flags the first exercise is chosen; each
        // one-element array is only ever read at index 0.
        boolean[] act01 = new boolean[]{prefss.getBoolean("act01", true)};
        boolean[] act02 = new boolean[]{prefss.getBoolean("act02", false)};
        boolean[] act03 = new boolean[]{prefss.getBoolean("act03", false)};
        boolean[] act04 = new boolean[]{prefss.getBoolean("act04", false)};
        boolean[] act05 = new boolean[]{prefss.getBoolean("act05", false)};
        boolean[] act06 = new boolean[]{prefss.getBoolean("act06", false)};
        boolean[] act07 = new boolean[]{prefss.getBoolean("act07", false)};
        boolean[] act08 = new boolean[]{prefss.getBoolean("act08", false)};
        boolean[] act09 = new boolean[]{prefss.getBoolean("act09", false)};
        boolean[] act10 = new boolean[]{prefss.getBoolean("act10", false)};

        boolean[] act11 = new boolean[]{prefss.getBoolean("act11", false)};
        boolean[] act12 = new boolean[]{prefss.getBoolean("act12", false)};
        boolean[] act13 = new boolean[]{prefss.getBoolean("act13", false)};
        boolean[] act14 = new boolean[]{prefss.getBoolean("act14", false)};
        boolean[] act15 = new boolean[]{prefss.getBoolean("act15", false)};
        boolean[] act16 = new boolean[]{prefss.getBoolean("act16", false)};
        boolean[] act17 = new boolean[]{prefss.getBoolean("act17", false)};
        boolean[] act18 = new boolean[]{prefss.getBoolean("act18", false)};

        // The first true flag wins; for example, with act01 false and both act03 and act07 true,
        // Act03WN supplies the data. If no flag is true, nothing is assigned and the fields keep
        // earlier values.
        if (act01[0]) {
            title = Act01WN.exerciseTitle1;
            description = Act01WN.exerciseDesc5;
            gifUrl = Act01WN.exerciseGif1;
            videoUrl = Act01WN.exerciseVideo1;

            // Kept separate from title because it is the text spoken after R.string.pausa when the
            // exercise ends or is skipped.
            spokenName = Act01WN.exerciseTitle2;
            durationText = Act01WN.exerciseSeconds;
        }else if (act02[0]) {
            title = Act02WN.exerciseTitle1;
            description = Act02WN.exerciseDesc1;
            gifUrl = Act02WN.exerciseGif1;
            videoUrl = Act02WN.exerciseVideo1;

            spokenName = Act02WN.exerciseTitle2;
            durationText = Act02WN.exerciseSecs;
        }else if (act03[0]) {
            title = Act03WN.title01;
            description = Act03WN.desc01;
            gifUrl = Act03WN.gifUrl01;
            videoUrl = Act03WN.videoUrl01;

            spokenName = Act03WN.title02;
            durationText = Act03WN.timeExercise;
        }else if (act04[0]) {
            title = Act04WN.exerciseTitle1;
            description = Act04WN.exerciseDesc1;
            gifUrl = Act04WN.exerciseGif1;
            videoUrl = Act04WN.exerciseVideo1;

            spokenName = Act04WN.exerciseTitle2;
            durationText = Act04WN.exerciseSecs;
        }else if (act05[0]) {
            title = Act05WN.exerciseTitle1;
            description = Act05WN.exerciseDesc1;
            gifUrl = Act05WN.exerciseGif1;
            videoUrl = Act05WN.exerciseVideo1;

            spokenName = Act05WN.exerciseTitle2;
            durationText = Act05WN.timeExercise;
        }else if (act06[0]) {
            title = Act06WN.exerciseTitle01;
            description = Act06WN.exerciseDesc01;
            gifUrl = Act06WN.exerciseGif01;
            videoUrl = Act06WN.exerciseVideo01;

            spokenName = Act06WN.exerciseTitle02;
            durationText = Act06WN.exerciseSeconds;
        }else if (act07[0]) {
            title = Act07WN.title01;
            description = Act07WN.desc01;
            gifUrl = Act07WN.gif01;
            videoUrl = Act07WN.video01;

            spokenName = Act07WN.title02;
            durationText = Act07WN.exerciseSecs;
        }else if (act08[0]) {
            title = Act08WN.titleText01;
            description = Act08WN.descText01;
            gifUrl = Act08WN.gifUrl01;
            videoUrl = Act08WN.videoUrl01;

            spokenName = Act08WN.titleText02;
            durationText = Act08WN.exerciseSecs;
        }else if (act09[0]) {
            title = Act09WN.title01;
            description = Act09WN.desc01;
            gifUrl = Act09WN.gifUrl01;
            videoUrl = Act09WN.videoUrl01;

            spokenName = Act09WN.title02;
            durationText = Act09WN.exerciseTime;
        }else if (act10[0]) {
            title = Act10WN.title01;
            description = Act10WN.desc01;
            gifUrl = Act10WN.gif01;
            videoUrl = Act10WN.video01;

            spokenName = Act10WN.title02;
            durationText = Act10WN.secsExercise;
        }else if (act11[0]) {
            title = Act11WN.exerciseTitle1;
            description = Act11WN.exerciseDesc1;
            gifUrl = Act11WN.exerciseGif1;
            videoUrl = Act11WN.exerciseVideo1;

            spokenName = Act11WN.exerciseTitle2;
            durationText = Act11WN.exerciseSecs;
        }else if (act12[0]) {
            title = Act12WN.exerciseTitle1;
            description = Act12WN.exerciseDesc1;
            gifUrl = Act12WN.exerciseGif1;
            videoUrl = Act12WN.exerciseVideo1;

            spokenName = Act12WN.exerciseTitle2;
            durationText = Act12WN.exerciseSeconds;
        }else if (act13[0]) {
            title = Act13WN.exercise1Title;
            description = Act13WN.exercise1Desc;
            gifUrl = Act13WN.exercise1Gif;
            videoUrl = Act13WN.exercise1Video;

            spokenName = Act13WN.exercise2Title;
            durationText = Act13WN.exerciseSecondsText;
        }else if (act14[0]) {
            title = Act14WN.title01;
            description = Act14WN.desc01;
            gifUrl = Act14WN.gifUrl01;
            videoUrl = Act14WN.video01;

            spokenName = Act14WN.title02;
            durationText = Act14WN.exerciseSecs;
        }else if (act15[0]) {
            title = Act15WN.exercise1Title;
            description = Act15WN.exercise1Desc;
            gifUrl = Act15WN.exercise1Gif;
            videoUrl = Act15WN.exercise1Video;

            spokenName = Act15WN.exercise2Title;
            durationText = Act15WN.exerciseSeconds;
        }else if (act16[0]) {
            title = Act16WN.exerciseTitle1;
            description = Act16WN.exerciseDesc1;
            gifUrl = Act16WN.gifUrl01;
            videoUrl = Act16WN.videoUrl01;

            spokenName = Act16WN.exerciseTitle2;
            durationText = Act16WN.exerciseSeconds;
        }else if (act17[0]) {
            title = Act17WN.title01;
            description = Act17WN.desc01;
            gifUrl = Act17WN.gif01;
            videoUrl = Act17WN.video01;

            spokenName = Act17WN.title02;
            durationText = Act17WN.timeExercise;
        }else if (act18[0]) {
            title = Act18WN.exercise1Title;
            description = Act18WN.exerciseDesc5;
            gifUrl = Act18WN.exercise1Gif;
            videoUrl = Act18WN.exercise1Video;

            spokenName = Act18WN.exercise2Title;
            durationText = Act18WN.exerciseSeconds;
        }
        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl and displays it in gifView.
        Glide.with(this).load(gifUrl).into(gifView);


        ImageView ejercicio1 = view.findViewById(R.id.ejer1);
        ejercicio1.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams height is in pixels, so this is 100 px regardless of screen density.
        ejercicio1.getLayoutParams().height = 100;
        LinearLayout detallesejer = view.findViewById(R.id.info);
        detallesejer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses so the countdown cancels on its next tick while the detail activity is
                // open; on return the user must press continue, since onResume does not restart
                // it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title);
                intent.putExtra("desc", description);
                intent.putExtra("gif", gifUrl);
                intent.putExtra("video", videoUrl);
                startActivity(intent);

            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Parsed once here; durationSeconds then scales both the first countdown length and every
        // progress value, including after a resume.
        durationSeconds = Integer.parseInt(durationText);
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // Captured before the old countdown is cancelled, so the new one starts from the
                // last recorded tick.
                long remainingMillis1 = remainingMillis;

                if (countdown != null) {
                    countdown.cancel();
                }
                // Same callbacks as the initial countdown, but it runs from the remaining time
                // only, while progress still divides by the full duration, so the bar continues
                // from where it stopped instead of refilling.
                countdown = new TickCountdown(remainingMillis1, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Divides by the full duration, giving 100 at the start and 0 at the
                            // end; for example, with durationSeconds 30 the divisor is 300, so
                            // 15000 ms left gives 50.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown cancelled by a tick may still reach this point, so
                        // completion is ignored if the user paused or skipped.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();
                // Announces the resume only when "voz" is true, defaulting to true if unset.
                if(prefs.getBoolean("voz", true)){
                    String continuar = getResources().getString(R.string.sn_weiter);
                    voice.speak(continuar);
                }
            }
        });
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true)){
                    String pausa = getResources().getString(R.string.sn_pause);
                    voice.speak(pausa);
                }
                // Only sets the flag; the running countdown stops itself at its next tick, and
                // remainingMillis keeps the value from the last unpaused tick.
                paused = true;
            }
        });
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean("voz", true)){
                    String pausa = getResources().getString(R.string.sn_pause);
                    voice.speak(pausa);
                }
                // Behaves exactly like the pause button: optional spoken pause, then the paused
                // flag.
                paused = true;
            }
        });
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before leaving, so the old countdown cancels on its next tick
                // and its onFinish cannot trigger a second fragment swap.
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)){
                    String pausa = getResources().getString(R.string.pausa);
                    voice.speak(pausa + spokenName);
                }
                replaceFragment(new RestFragment6());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Draws the bar rotated half a turn, so its fill runs from the opposite end as progress
        // drops from 100 toward 0.
        progressBar.setRotation(180);
        // The bar and this text must be assigned before the countdown starts, because every tick
        // writes to both.
        countdownText = view.findViewById(R.id.timer);

        // Created before the first countdown starts, because onCountdownFinished and the buttons
        // speak through it.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // Multiplied as int and then widened to long; for example, 30 seconds gives 30000 ms.
        long durationMillis = durationSeconds *1000;

        countdown = new TickCountdown(durationMillis,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    // Integer division rounds down, so 29999 ms left shows 29.
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        // Started straight away, so the timer runs as soon as the view is created, without any
        // button press.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, for example to open the detail activity, stops the countdown at its
        // next tick without discarding remainingMillis.
        paused = true;
    }

    @Override
    public void onResume() {
        // Does not clear paused or restart the countdown; resuming is left to the continue button.
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
    }


    public void replaceFragment(Fragment fragment) {
        // Replaces whatever is in the content_main container with the given fragment; commit
        // schedules the transaction, so the swap happens after this method returns.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

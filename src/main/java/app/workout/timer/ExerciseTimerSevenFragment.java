package app.workout.timer;

import android.content.Intent;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause6.GarveRaFragment4;
import app.workout.pause6.PauseFragment4;
import image.ImageLoader;

/**
 * Shows exercise 7 of the first enabled set and counts it down, then moves to a pause screen on
 * timeout or an arrow press. Countdowns stop only through the paused and skipped flags, which
 * every tick checks before cancelling itself.
 */
public class ExerciseTimerSevenFragment extends Fragment {

    String title, description, gifUrl, videoUrl, voiceText;
    private int durationSeconds;
    private ProgressBar progressBar;
    private TextView timerView;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;
    private android.content.SharedPreferences prefs;
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Holds the last remaining time a live tick displayed, and the next button resumes from it. It
     * is 0 until the first tick.
     */
    private long remainingMillis = 0;

    /**
     * This is static, so the previous duration survives across instances. If no set flag below is
     * true, parseInt reads that older value, or null on first use and throws
     * NumberFormatException.
     */
    public static String durationText;

    public ExerciseTimerSevenFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(
                com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio_10,
                container,
                false
        );

        // =====================================================
        // LEER EJERCICIOS HIIT EQUIP ACT01 – ACT10
        // =====================================================

        android.content.SharedPreferences workoutPrefs =
                x().getSharedPreferences("Workout", android.content.Context.MODE_PRIVATE);

        // act01 defaults to true and the rest to false, so with nothing stored set 01 is chosen.
        // Only the first enabled set in 01 to 10 order is used.
        boolean[] ent01Enabled = {workoutPrefs.getBoolean("act01", true)};
        boolean[] ent02Enabled = {workoutPrefs.getBoolean("act02", false)};
        boolean[] ent03Enabled = {workoutPrefs.getBoolean("act03", false)};
        boolean[] ent04Enabled = {workoutPrefs.getBoolean("act04", false)};
        boolean[] ent05Enabled = {workoutPrefs.getBoolean("act05", false)};
        boolean[] ent06Enabled = {workoutPrefs.getBoolean("act06", false)};
        boolean[] ent07Enabled = {workoutPrefs.getBoolean("act07", false)};
        boolean[] ent08Enabled = {workoutPrefs.getBoolean("act08", false)};
        boolean[] ent09Enabled = {workoutPrefs.getBoolean("act09", false)};
        boolean[] ent10Enabled = {workoutPrefs.getBoolean("act10", false)};

        // --- PRIORIDAD 1 EQUIP ---
        if (ent01Enabled[0]) {
            title = Act01HEq.exercise7Title;
            description = Act01HEq.exercise7Description;
            gifUrl = Act01HEq.exercise7Gif;
            videoUrl = Act01HEq.exercise7Video;
            // voiceText is taken from exercise8Title while the displayed title is exercise7Title.
            // voiceText is what is announced after the pausa string when going forward or
            // finishing.
            voiceText = Act01HEq.exercise8Title;
            durationText = Act01HEq.exerciseDuration;
        }

        // --- PRIORIDAD 2 EQUIP ---
        else if (ent02Enabled[0]) {
            title = Act02HEq.exercise7Title;
            description = Act02HEq.exercise7Description;
            gifUrl = Act02HEq.exercise7Gif;
            videoUrl = Act02HEq.exercise7Video;
            voiceText = Act02HEq.exercise8Title;
            durationText = Act02HEq.exerciseDuration;
        }

        // --- PRIORIDAD 3 EQUIP ---
        else if (ent03Enabled[0]) {
            title = Act03HEq.exercise7Title;
            description = Act03HEq.exercise7Description;
            gifUrl = Act03HEq.exercise7Gif;
            videoUrl = Act03HEq.exercise7Video;
            voiceText = Act03HEq.exercise8Title;
            durationText = Act03HEq.exerciseDuration;
        }

        // --- PRIORIDAD 4 EQUIP
        else if (ent04Enabled[0]) {
            title = Act04HEq.exercise7Title;
            description = Act04HEq.exercise7Description;
            gifUrl = Act04HEq.exercise7Gif;
            videoUrl = Act04HEq.exercise7Video;
            voiceText = Act04HEq.exercise8Title;
            durationText = Act04HEq.exerciseDuration;
        }

        // --- PRIORIDAD 5 EQUIP ---
        else if (ent05Enabled[0]) {
            title = Act05HEq.exercise7Title;
            description = Act05HEq.exercise7Description;
            gifUrl = Act05HEq.exercise7Gif;
            videoUrl = Act05HEq.exercise7Video;
            voiceText = Act05HEq.exercise8Title;
            durationText = Act05HEq.exerciseDuration;
        }

        // --- PRIORIDAD 6 EQUIP ---
        else if (ent06Enabled[0]) {
            title = Act06HEq.exercise7Title;
            description = Act06HEq.exercise7Description;
            gifUrl = Act06HEq.exercise7Gif;
            videoUrl = Act06HEq.exercise7Video;
            voiceText = Act06HEq.exercise8Title;
            durationText = Act06HEq.exerciseDuration;
        }

        // --- PRIORIDAD 7 EQUIP ---
        else if (ent07Enabled[0]) {
            title = Act07HEq.exercise7Title;
            description = Act07HEq.exercise7Description;
            gifUrl = Act07HEq.exercise7Gif;
            videoUrl = Act07HEq.exercise7Video;
            voiceText = Act07HEq.exercise8Title;
            durationText = Act07HEq.exerciseDuration;
        }

        // --- PRIORIDAD 8 EQUIP ---
        else if (ent08Enabled[0]) {
            title = Act08HEq.exercise7Title;
            description = Act08HEq.exercise7Description;
            gifUrl = Act08HEq.exercise7Gif;
            videoUrl = Act08HEq.exercise7Video;
            voiceText = Act08HEq.exercise8Title;
            durationText = Act08HEq.exerciseDuration;
        }

        // --- PRIORIDAD 9 EQUIP ---
        else if (ent09Enabled[0]) {
            title = Act09HEq.exercise7Title;
            description = Act09HEq.exercise7Description;
            gifUrl = Act09HEq.exercise7Gif;
            videoUrl = Act09HEq.exercise7Video;
            voiceText = Act09HEq.exercise8Title;
            durationText = Act09HEq.exerciseDuration;
        }

        // --- PRIORIDAD 10 EQUIP ---
        else if (ent10Enabled[0]) {
            title = Act10HEq.exercise7Title;
            description = Act10HEq.exercise7Description;
            gifUrl = Act10HEq.exercise7Gif;
            videoUrl = Act10HEq.exercise7Video;
            voiceText = Act10HEq.exercise8Title;
            durationText = Act10HEq.exerciseDuration;
        }

        // =====================================================
        // UI
        // =====================================================

        TextView titleView = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.titulo
        );
        titleView.setText(title);

        gifView = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView
        );

        ImageLoader.with(this)
                .load(gifUrl)
                .into(gifView);

        // Snapshot copies for the listener, which can only capture effectively final locals. They
        // do not follow later changes to the fields.
        String titulo = title;
        String desc = description;
        String gif = gifUrl;
        String video = videoUrl;

        // =====================================================
        // ÍCONO DE HERRAMIENTA (ic_tool_8)
        // =====================================================

        ImageView toolImg = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.ejer7
        );

        toolImg.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        // This height is in pixels, not dp. It is set before the first layout pass, so no relayout
        // is needed.
        toolImg.getLayoutParams().height = 100;

        // =====================================================
        // INFO CLICK
        // =====================================================

        LinearLayout infoLayout = v.findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.info
        );

        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the running countdown at its next tick before the detail screen opens.
                // It stays stopped on return until next is pressed.
                paused = true;
                Intent intent = new Intent(E(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        // =====================================================
        // TIMER LOGIC
        // =====================================================

        prefs = PreferenceManager.getDefaultSharedPreferences(E());
        // durationText must parse as a plain integer. It must also be positive, because the
        // progress divisor is durationSeconds * 10.
        durationSeconds = Integer.parseInt(durationText);

        ImageView next =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear both flags before starting the new countdown, or its first tick would
                // cancel it.
                paused = false;
                skipped = false;

                // Continues from the last displayed remaining time with 100 ms ticks.
                new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            // Integer division truncates, so 9999 ms displays as 9.
                            timerView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the full duration
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            // For example, 45 s total with 9000 ms left gives 9000 / 450 = 20.
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                }.start();

                if (prefs.getBoolean("voz", true)) {
                    String voz = Z().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    speaker.speak(voz);
                }
            }
        });

        ImageView pause =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String voz = Z().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speaker.speak(voz);
                }
                // Only the flag is set here. The countdown cancels at its next tick, and
                // remainingMillis keeps the value to resume from.
                paused = true;
            }
        });

        ImageView left =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before switching screens so the countdown cancels at its next
                // tick rather than reaching onFinish and replacing the fragment a second time.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Comprobamos si la variable "voz" esta a true o false para arrancar el TextToSpeaker o no.
                    String msg = Z().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa) + title;
                    speaker.speak(msg);
                }

                // Going back leads to PauseFragment4, while going forward and finishing lead to
                // GarveRaFragment4.
                PauseFragment4 vus = new PauseFragment4();
                replaceFragment(vus);
            }
        });

        ImageView right =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // Comprobamos si la variable "voz" esta a true o false para arrancar el TextToSpeaker o no.
                    String msg = Z().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa) + voiceText;
                    speaker.speak(msg);
                }
                GarveRaFragment4 fEp = new GarveRaFragment4();
                replaceFragment(fEp);

            }
        });

        // progressBar, timerView and speaker are assigned after the listeners are attached but
        // before any countdown starts. The listeners only read them when clicked or ticking.
        progressBar =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated 180 degrees so the bar drains from the opposite end as progress falls from 100
        // to 0.
        progressBar.setRotation(180);

        timerView =
                v.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(E());

        // First countdown over the whole duration; for example, 45 s becomes 45000 ms at 100 ms
        // ticks. The int multiply limits durationSeconds to about 2.1 million.
        new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Uses the same 0 to 100 scale as the resumed countdown: 45 s with 45000 ms
                    // left gives 45000 / 450 = 100.
                    int p = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(p);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        }.start();

        return v;
    }

    /**
     * This is the common end step for both countdowns. It zeroes the bar, plays the alert and
     * speaks, then moves to GarveRaFragment4.
     */
    private void onCountdownFinished() {
        // The last tick may leave a nonzero value on the bar, so it is cleared here.
        progressBar.setProgress(0);
        // "pito" and "voz" are both treated as true when never stored.
        if (prefs.getBoolean("pito", true)) {
            // Comprobamos si la variable "pito" esta a true o false para arrancar el AlertSound o no.
            AlertSound.playAlert(E());
        }

        if (prefs.getBoolean("voz", true)) {
            // Comprobamos si la variable "voz" esta a true o false para arrancar el TextToSpeaker o no.
            String msg = Z().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa) + voiceText;
            // The spoken text is the pausa string followed directly by voiceText, with no
            // separator.
            speaker.speak(msg);
        }

        GarveRaFragment4 fEp = new GarveRaFragment4();
        replaceFragment(fEp);

    }

    /**
     * All navigation from this fragment replaces what is in content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = T().o();
        transaction.p(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, someFragment);
        transaction.g();
    }

    @Override
    public void c1() {
        super.c1();
    }

    @Override
    public void b1() {
        super.b1();
    }

    @Override
    public void U0() {
        super.U0();
        // Setting the flag after super makes the running countdown cancel at its next tick. Only
        // the next button starts it again.
        paused = true;
    }
}

package exercise4;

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

import app.pause2.GarveRaFragment;
import app.pause2.GarveRaFragment12;
import app.sound.AlertSound;
import image.ImageLoader;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;

/**
 * Countdown screen for one workout exercise, chosen by the first "actNN" flag that is true in the
 * "Workout" preferences. It hands off to a pause fragment when the time runs out or the user moves
 * left or right.
 */
public class ExerciseFragment9 extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    private boolean paused = false;
    private boolean skipped = false;
    private long remainingTime = 0;
    private GifImageView gifImageView;
    /**
     * Static, so the value outlives this fragment. If no flag matches below, it keeps whatever an
     * earlier selection left in it.
     */
    public static String restDuration;
    private int intervalTime;
    String title;
    String name;
    String description;
    String gif;
    String video;

    public ExerciseFragment9() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences test = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only "act01" defaults to true. When it has never been stored, exercise 1 is picked, so a
        // later exercise shows only after "act01" is saved as false.
        boolean[] ejercicio1Estado = {test.getBoolean("act01", true)};
        boolean[] ejercicio2Estado = {test.getBoolean("act02", false)};
        boolean[] ejercicio3Estado = {test.getBoolean("act03", false)};
        boolean[] ejercicio4Estado = {test.getBoolean("act04", false)};
        boolean[] ejercicio5Estado = {test.getBoolean("act05", false)};
        boolean[] ejercicio6Estado = {test.getBoolean("act06", false)};
        boolean[] ejercicio7Estado = {test.getBoolean("act07", false)};
        boolean[] ejercicio8Estado = {test.getBoolean("act08", false)};
        boolean[] ejercicio9Estado = {test.getBoolean("act09", false)};
        boolean[] ejercicio10Estado = {test.getBoolean("act10", false)};
        boolean[] ejercicio11Estado = {test.getBoolean("act11", false)};
        boolean[] ejercicio12Estado = {test.getBoolean("act12", false)};
        boolean[] ejercicio13Estado = {test.getBoolean("act13", false)};
        boolean[] ejercicio14Estado = {test.getBoolean("act14", false)};
        boolean[] ejercicio15Estado = {test.getBoolean("act15", false)};
        boolean[] ejercicio16Estado = {test.getBoolean("act16", false)};
        boolean[] ejercicio17Estado = {test.getBoolean("act17", false)};
        boolean[] ejercicio18Estado = {test.getBoolean("act18", false)};
        // The first true flag wins, checked in order 01 to 18. Setting several flags at once is
        // harmless, but only the lowest one is used.
        if (ejercicio1Estado[0]) {
            title = Act01WMix.j0;
            description = Act01WMix.y0;
            gif = Act01WMix.N0;
            video = Act01WMix.c1;
            name = Act01WMix.k0;
            restDuration = Act01WMix.j1;
        } else if (ejercicio2Estado[0]) {
            title = Act02WMix.j0;
            description = Act02WMix.y0;
            gif = Act02WMix.N0;
            video = Act02WMix.c1;
            name = Act02WMix.k0;
            restDuration = Act02WMix.j1;
        } else if (ejercicio3Estado[0]) {
            title = Act03WMix.j0;
            description = Act03WMix.y0;
            gif = Act03WMix.N0;
            video = Act03WMix.c1;
            name = Act03WMix.k0;
            restDuration = Act03WMix.j1;
        } else if (ejercicio4Estado[0]) {
            title = Act04WMix.j0;
            description = Act04WMix.y0;
            gif = Act04WMix.N0;
            video = Act04WMix.c1;
            name = Act04WMix.k0;
            restDuration = Act04WMix.j1;
        } else if (ejercicio5Estado[0]) {
            title = Act05WMix.j0;
            description = Act05WMix.y0;
            gif = Act05WMix.N0;
            video = Act05WMix.c1;
            name = Act05WMix.k0;
            restDuration = Act05WMix.j1;
        } else if (ejercicio6Estado[0]) {
            title = Act06WMix.j0;
            description = Act06WMix.y0;
            gif = Act06WMix.N0;
            video = Act06WMix.c1;
            name = Act06WMix.k0;
            restDuration = Act06WMix.j1;
        } else if (ejercicio7Estado[0]) {
            title = Act07WMix.j0;
            description = Act07WMix.y0;
            gif = Act07WMix.N0;
            video = Act07WMix.c1;
            name = Act07WMix.k0;
            restDuration = Act07WMix.j1;
        } else if (ejercicio8Estado[0]) {
            title = Act08WMix.j0;
            description = Act08WMix.y0;
            gif = Act08WMix.N0;
            video = Act08WMix.c1;
            name = Act08WMix.k0;
            restDuration = Act08WMix.j1;
        } else if (ejercicio9Estado[0]) {
            title = Act09WMix.j0;
            description = Act09WMix.y0;
            gif = Act09WMix.N0;
            video = Act09WMix.c1;
            name = Act09WMix.k0;
            restDuration = Act09WMix.j1;
        } else if (ejercicio10Estado[0]) {
            title = Act10WMix.j0;
            description = Act10WMix.y0;
            gif = Act10WMix.N0;
            video = Act10WMix.c1;
            name = Act10WMix.k0;
            restDuration = Act10WMix.j1;
        } else if (ejercicio11Estado[0]) {
            title = Act11WMix.j0;
            description = Act11WMix.y0;
            gif = Act11WMix.N0;
            video = Act11WMix.c1;
            name = Act11WMix.k0;
            restDuration = Act11WMix.j1;
        } else if (ejercicio12Estado[0]) {
            title = Act12WMix.j0;
            description = Act12WMix.y0;
            gif = Act12WMix.N0;
            video = Act12WMix.c1;
            name = Act12WMix.k0;
            restDuration = Act12WMix.j1;
        } else if (ejercicio13Estado[0]) {
            title = Act13WMix.j0;
            description = Act13WMix.y0;
            gif = Act13WMix.N0;
            video = Act13WMix.c1;
            name = Act13WMix.k0;
            restDuration = Act13WMix.j1;
        } else if (ejercicio14Estado[0]) {
            title = Act14WMix.j0;
            description = Act14WMix.y0;
            gif = Act14WMix.N0;
            video = Act14WMix.c1;
            name = Act14WMix.k0;
            restDuration = Act14WMix.j1;
        } else if (ejercicio15Estado[0]) {
            title = Act15WMix.j0;
            description = Act15WMix.y0;
            gif = Act15WMix.N0;
            video = Act15WMix.c1;
            name = Act15WMix.k0;
            restDuration = Act15WMix.j1;
        } else if (ejercicio16Estado[0]) {
            title = Act16WMix.j0;
            description = Act16WMix.y0;
            gif = Act16WMix.N0;
            video = Act16WMix.c1;
            name = Act16WMix.k0;
            restDuration = Act16WMix.j1;
        } else if (ejercicio17Estado[0]) {
            title = Act17WMix.j0;
            description = Act17WMix.y0;
            gif = Act17WMix.N0;
            video = Act17WMix.c1;
            name = Act17WMix.k0;
            restDuration = Act17WMix.j1;
        } else if (ejercicio18Estado[0]) {
            title = Act18WMix.j0;
            description = Act18WMix.y0;
            gif = Act18WMix.N0;
            video = Act18WMix.c1;
            name = Act18WMix.k0;
            restDuration = Act18WMix.j1;
        }

        TextView txtTitle = view.findViewById(R.id.titulo);
        txtTitle.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);

        ImageLoader.u(this).r(gif).m(gifImageView);

        // Values handed to the detail screen, taken as they are now
        String infoTitle = title;
        String infoDescription = description;
        String infoGif = gif;
        String infoVideo = video;

        ImageView imageback = view.findViewById(R.id.ejer9);
        imageback.setImageResource(R.drawable.ic_tool_8);
        // The height is in raw pixels, not dp, so the icon's size varies with screen density.
        imageback.getLayoutParams().height = 100;

        LinearLayout ly = view.findViewById(R.id.info);
        ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the running countdown at its next tick. The continue
                // button restarts it from remainingTime.
                paused = true;
                Intent intent = new Intent(E(), DetailActCls.class);
                intent.putExtra("titulo", infoTitle);
                intent.putExtra("desc", infoDescription);
                intent.putExtra("gif", infoGif);
                intent.putExtra("video", infoVideo);
                U1(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(E());
        // restDuration must hold a positive whole number of seconds. parseInt throws on null or
        // non-numeric text, and the progress formula divides by intervalTime * 10.
        intervalTime = Integer.parseInt(restDuration);

        ImageView btner = view.findViewById(R.id.continuar);
        btner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be cleared before starting, or the new countdown cancels itself
                // on its first tick.
                paused = false;
                skipped = false;
                // Resumes from the last recorded tick, so up to 100 ms may be repeated. Before any
                // tick has run, remainingTime is still 0.
                TickCountdown t = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            long seconds = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(seconds));

                            // Turns the time left into a 0-100 value. For example, with
                            // intervalTime 30 the total is 30000 ms, and 15000 ms left gives 15000
                            // / 300 = 50.
                            int progress1 = (int) (millisUntilFinished / (intervalTime * 10));
                            progressBar.setProgress(progress1);

                            remainingTime = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                };
                t.start();

                // A missing "voz" preference counts as on.
                if (prefs.getBoolean("voz", true)) {
                    String home = Z().getString(R.string.sn_weiter);
                    // speaker is assigned further down, before this view is returned, so it is set
                    // by the time any click can arrive.
                    speaker.speak(home);
                }
            }
        });

        ImageView btp = view.findViewById(R.id.pausa);
        btp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String s = Z().getString(R.string.sn_pause);
                    speaker.speak(s);
                }
                // Only sets the flag. The countdown notices it on its next tick and cancels
                // itself.
                paused = true;
            }
        });

        ImageView btnl = view.findViewById(R.id.left);
        btnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Marks the countdown as abandoned so it stops on its next tick instead of running
                // on behind the new fragment.
                skipped = true; // Set skipped flag to true
                if (prefs.getBoolean("voz", true)) {
                    String s = Z().getString(R.string.pausa);
                    speaker.speak(s + title);
                }
                // Left leads to GarveRaFragment12 and announces title. Right and the natural
                // finish lead to GarveRaFragment and announce name.
                replaceFragment(new GarveRaFragment12());
            }
        });

        ImageView btnr = view.findViewById(R.id.right);
        btnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true; // Set skipped flag to true
                if (prefs.getBoolean("voz", true)) {
                    String s = Z().getString(R.string.pausa);
                    speaker.speak(s + name);
                }
                replaceFragment(new GarveRaFragment());
            }
        });

        // These views must be found before timer.start() because onTick writes to them.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar empties from the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(E());

        // intervalTime * 1000 is computed as an int before widening to long.
        long totalTime = intervalTime * 1000;
        TickCountdown timer = new TickCountdown(totalTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    // Integer division truncates, so 2999 ms shows as "2" and the last second
                    // reads "0".
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    int progress1 = (int) (millisUntilFinished / (intervalTime * 10));
                    progressBar.setProgress(progress1);
                    // Kept after every tick so that pausing and then continuing can resume from
                    // this point.
                    remainingTime = millisUntilFinished; // Update the remaining time
                }
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        timer.start();

        return view;
    }

    /**
     * Shared end of both countdowns. It zeroes the bar, beeps unless "pito" is false, speaks
     * unless "voz" is false, then moves to GarveRaFragment.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(E());
        }
        if (prefs.getBoolean("voz", true)) {
            String s = Z().getString(R.string.pausa);
            speaker.speak(s + name);
        }
        replaceFragment(new GarveRaFragment());
    }

    @Override
    public void b1() {
        super.b1();
    }

    @Override
    public void c1() {
        super.c1();
    }

    @Override
    public void U0() {
        // Besides the superclass call, it flags the countdown as paused so it stops at its next
        // tick.
        super.U0();
        paused = true;
    }

    /**
     * Shows the given fragment in R.id.content_main, in place of this one.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = T().o();
        fragmentTransaction.p(R.id.content_main, fragment);
        fragmentTransaction.g();
    }
}

/*
 * Shows a rest countdown for the twelfth exercise of the active routine. onCreateView takes the
 * first true act flag from the "Workout" preferences and copies that routine's static title,
 * description, media and rest fields. It then parses the rest length and starts a 100 ms
 * TickCountdown. The pause, info and skip buttons set the shared paused and skipped flags, which
 * make the running countdown cancel itself. The resume button clears those flags and starts a new
 * countdown from remainingMillis, and every exit goes through showFragment.
 */
package app.workout.pause3;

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

import app.exercise9.ExerciseTimerFragmentA;
import app.exercise9.ExerciseTimerFragmentB;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen for the next step of the same routines. It reads the 12 entries and, by default,
 * moves on to ExerciseTimerFragmentB when the rest ends.
 */
public class RestVariantFragment extends Fragment {
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Whole rest in seconds. Every progress computation, including those of resumed countdowns,
     * divides by totalSeconds * 10.
     */
    private int totalSeconds;
    /**
     * One speech engine per view creation, shared by every button and both countdowns.
     */
    private TextToSpeaker voice = null;
    /**
     * Set by the pause, info and both skip buttons. Any countdown tick that sees it cancels that
     * countdown.
     */
    private boolean paused = false;
    /**
     * Raised together with paused by the left and right buttons only. Only the resume button
     * clears it, together with paused.
     */
    private boolean skipped = false;
    /**
     * Default preferences for the voz and pito switches, looked up at each event rather than
     * cached as values.
     */
    private SharedPreferences prefs;
    /**
     * Last time reported by a running tick. The resume button restarts from this value.
     */
    private long remainingMillis = 0;
    /**
     * Static and shared by every instance. If no routine flag is set, the previously assigned
     * value is parsed.
     */
    public static String durationText;
    /**
     * Set by the routine chain in onCreateView. title is displayed and spoken when moving on, and
     * titulo2 is spoken only by the left button.
     */
    String title,descripcion,gif,video,titulo2;
    /**
     * The latest countdown. Resume cancels this one before replacing it, so its old countdown
     * stops ticking.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceStat) {

        // Inflates the same pause layout used by RestFragmentB, but the icon tinted here is
        // ejer12.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Routine flags come from the "Workout" file. Voice and beep settings come from the
        // default preferences.
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so M6_1Act is used when the file has no flags stored. The first
        // true flag in order decides the routine.
        boolean [] act01 = {preferences.getBoolean("act01",true)};
        boolean [] act02 = {preferences.getBoolean("act02",false)};
        boolean [] act03 = {preferences.getBoolean("act03",false)};
        boolean [] act04 = {preferences.getBoolean("act04",false)};
        boolean [] act05 = {preferences.getBoolean("act05",false)};
        boolean [] act06 = {preferences.getBoolean("act06",false)};
        boolean [] act07 = {preferences.getBoolean("act07",false)};


        // Take the exercise data from the first active routine
        if (act01[0]) {
            // Here titulo2 is the title11 entry, the exercise before this one's 12 entries, and
            // only the left button speaks it.
            titulo2 = M6_1Act.title11 ;
            title = M6_1Act.title12;
            descripcion = M6_1Act.desc12;
            gif = M6_1Act.gif12;
            video = M6_1Act.video12;
            durationText =M6_1Act.restSecs;
        }else if (act02[0]) {
            // Same slots as the act01 branch under M6_2Act's own field names, with restSeconds for
            // the duration.
            titulo2 = M6_2Act.title11 ;
            title = M6_2Act.title12;
            descripcion = M6_2Act.desc12;
            gif = M6_2Act.gifUrl12;
            video = M6_2Act.videoUrl12;
            durationText =M6_2Act.restSeconds;

        }else if (act03[0]) {
            titulo2 = M6_3Act.exerciseTitle11 ;
            title = M6_3Act.exerciseTitle12;
            descripcion = M6_3Act.exerciseDesc12;
            gif = M6_3Act.exerciseGif12;
            video = M6_3Act.exerciseVideo12;
            durationText =M6_3Act.restSeconds;

        }else if (act04[0]) {
            titulo2 = M6_4Act.exerciseTitle11 ;
            title = M6_4Act.exerciseTitle12;
            descripcion = M6_4Act.exerciseDesc12;
            gif = M6_4Act.exerciseGif12;
            video = M6_4Act.exerciseVideo12;
            durationText =M6_4Act.timeRest;

        }else if (act05[0]) {
            titulo2 = M6_5Act.title11 ;
            title = M6_5Act.title12;
            descripcion = M6_5Act.desc12;
            gif = M6_5Act.gif12;
            video = M6_5Act.video12;
            durationText =M6_5Act.timeRest;

        }else if (act06[0]) {
            titulo2 = M6_6Act.exerciseTitle11 ;
            title = M6_6Act.exerciseTitle12;
            descripcion = M6_6Act.exerciseDesc12;
            gif = M6_6Act.exerciseGif12;
            video = M6_6Act.exerciseVideo12;
            durationText =M6_6Act.restSeconds;

        }else if (act07[0]) {
            titulo2 = M6_7Act.exerciseTitle11 ;
            title = M6_7Act.exerciseTitle12;
            descripcion = M6_7Act.exerciseDesc12;
            gif = M6_7Act.exerciseGif12;
            video = M6_7Act.exerciseVideo12;
            durationText =M6_7Act.restSeconds;

        }
        TextView txt_titulo = view.findViewById(R.id.titulo);
        // Shows the exercise that comes after the rest.
        txt_titulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches the gif asynchronously, so the countdown below does not wait for it.
        Glide.with(this).load(gif).into(gifView);

        ImageView img = view.findViewById(R.id.ejer12);
        img.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints color_rojo_dark over the icon's own shape.
        img.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout heights are in pixels, so 100 is not scaled by screen density.
        img.getLayoutParams().height = 100;
        // Copied into final locals, so the info listener sends the values held at this moment.
        final String titulo = title;
        final String desc = descripcion;
        final String url_gif = gif;
        final String video_url = video;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. Only the resume button
                // starts it again.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The detail screen gets its data as extras under the keys titulo, desc, gif and
                // video.
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", url_gif);
                intent.putExtra("video", video_url);
                startActivity(intent);
            }
        });TextView txt_pausa = view.findViewById(R.id.textPausa);
        // The label text comes from the preparate string resource.
        txt_pausa.setText(R.string.preparate);

        // This is a different store from the "Workout" file above: the routine flags come from
        // there, and the sound switches come from here.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restSecs must be a positive decimal integer string. Otherwise parseInt throws, or the
        // progress division by totalSeconds * 10 divides by zero.
        totalSeconds = Integer.parseInt(durationText);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar empties from the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        voice = new TextToSpeaker();
        // init receives the fragment's context before any listener or countdown can call speak.
        voice.init(getContext());

        // Milliseconds, despite the name: a 45 s rest gives 45000.
        long end_time_seconds = totalSeconds * 1000;

        ImageView ib_pause = view.findViewById(R.id.pausa);
        ib_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so the resume button continues from remainingMillis.
                paused = true;
                // voz defaults to true, so the spoken cue plays unless it was turned off.
                boolean isEnabled = prefs.getBoolean("voz",true);
                if (isEnabled) {
                    String pause = getResources().getString(R.string.sn_pause);
                    voice.speak(pause);
                }

            }
        });

        ImageView ib_left = view.findViewById(R.id.left);

        ib_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before navigating, so the running countdown cancels on its
                // next tick.
                paused = true;
                skipped = true;
                boolean isEnabled = prefs.getBoolean("voz",true);
                if (isEnabled) {
                    String next_exercise = titulo2;
                    voice.speak(next_exercise);
                }
                // Left goes back to ExerciseTimerFragmentA with titulo2 announced. Right goes on
                // to ExerciseTimerFragmentB with title announced.
                showFragment(new ExerciseTimerFragmentA());

            }
        });

        ImageView ib_right = view.findViewById(R.id.right);
        ib_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                boolean isEnabled = prefs.getBoolean("voz",true);
                if (isEnabled) {
                    String next_exercise = title;
                    voice.speak(next_exercise);
                }
                // Skipping forward lands on the same screen that a finished rest opens.
                showFragment(new ExerciseTimerFragmentB());

            }
        });

        ImageView ib_resume = view.findViewById(R.id.continuar);
        ib_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isEnabled = prefs.getBoolean("voz",true);
                if (isEnabled) {
                    String next_exercise = getResources().getString(R.string.sn_weiter);
                    voice.speak(next_exercise);
                }
                // Both flags are cleared before the new countdown starts, otherwise its first tick
                // would cancel it.
                paused = false;
                skipped = false;
                // A new countdown starts from the time left when the old one stopped. It is 0 if
                // no tick has run yet.
                long intval = remainingMillis;

                if (countdown != null) {
                    // Stops the old countdown from also ticking and later finishing into a second
                    // navigation.
                    countdown.cancel();
                }
                // Example: paused with 9300 ms left on a 45 s rest, resume builds a 9300 ms
                // countdown whose next progress value is 9300 / 450 = 20, with integer division.
                countdown = new TickCountdown(intval, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Updates happen only while both flags are clear, so remainingMillis keeps
                        // the last value from before the stop.
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Divided by the full rest time, so the bar continues from where it
                            // stopped.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This guard stops a countdown halted by a flag from beeping and
                        // navigating if it still finishes.
                        if (paused || skipped) return;
                        boolean isEnabled = prefs.getBoolean("pito",true);
                        if (isEnabled) {
                            AlertSound.playAlert(getContext());
                        }
                        isEnabled = prefs.getBoolean("voz",true);
                        if (isEnabled) {
                            String next_exercise = title;
                            voice.speak(next_exercise);
                        }
                        // Clears whatever small value the last tick left on the bar.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseTimerFragmentB());
                    }
                };
                countdown.start();
            }
        });

        // Starts at totalSeconds * 1000 ms, which makes the first progress value 100, and the
        // value falls toward 0 from there.
        countdown = new TickCountdown(end_time_seconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Percentage of the full rest left: a 45 s rest with 9000 ms left gives 9000 /
                    // 450 = 20.
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Skip and pause already navigate or stop, so a finish seen with either flag does
                // nothing.
                if (paused || skipped) return;
                // The beep ("pito") and voice ("voz") are separate settings, both on by default.
                boolean isEnabled = prefs.getBoolean("pito",true);

                if (isEnabled) {
                    AlertSound.playAlert(getContext());
                }

                isEnabled = prefs.getBoolean("voz",true);
                if (isEnabled) {
                    String next_exercise = title;
                    voice.speak(next_exercise);
                }
                progressBar.setProgress(0);
                // The normal end of the rest leads to ExerciseTimerFragmentB, the same target as
                // the right button.
                showFragment(new ExerciseTimerFragmentB());
            }
        };
        // The countdown runs as soon as the view is created.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // After super.onPause(), paused cancels any running countdown at its next tick. Only the resume
        // button restarts it.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only calls the superclass, so a countdown stopped in onPause is not restarted here.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here, placing the given fragment in
     * R.id.content_main.
     */
    public void showFragment(Fragment fragment) {
        // The manager that holds this fragment swaps it for the given one in the same container.
        // commit schedules the transaction rather than running it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Shows the rest pause that follows the fourth exercise of the active HIIT mix workout, then hands
 * control to the next exercise screen. onCreateView reads the workout flags, copies the chosen
 * workout's texts, GIF, video and rest length into fields, fills the layout, wires the buttons and
 * starts a TickCountdown straight away. The countdowns, the buttons and onPause share the stopped
 * and alNavegar flags. A running countdown checks them on every tick and cancels itself once
 * either is set. continuar clears both flags and starts a fresh countdown from tiempoRestante, and
 * every exit is a fragment replacement done by showFragment.
 */
package app.workout.pause2;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import app.hiit.HiitExerciseFragmentA;
import app.hiit.HiitExerciseFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen between exercise 4 and exercise 5 of the selected HIIT mix workout. It counts the
 * rest down, then opens HiitExerciseFragmentB; the arrows lead to HiitExerciseFragmentA or
 * HiitExerciseFragmentB.
 */
public class RestFragment4  extends Fragment  {
    /**
     * Static, so it keeps the value from the last instance that set it when no workout flag below
     * is true.
     */
    public static String  pauseSecondsText;
    /**
     * Speech helper, created in onCreateView and used by the button handlers and both onFinish
     * callbacks, each of which first checks the "voz" preference.
     */
    private TextToSpeaker voz = null;
    /**
     * Rest length in whole seconds, parsed from pauseSecondsText. It is both the countdown length
     * and the scale of the progress bar.
     */
    private int pausa;
    private GifImageView gifImageView;
    /**
     * Filled from the chosen workout's fields. They stay null when no workout flag is true.
     */
    String lastRun,title,desc,gif,video;
    /**
     * Set by the pause, info and arrow buttons and by onPause. Only continuar clears it again.
     */
    private boolean stopped =false;
    /**
     * Set only by the two arrow buttons, and cleared by continuar.
     */
    private boolean alNavegar =false;
    /**
     * Default preferences, read for the "voz" and "pito" switches.
     */
    private SharedPreferences prefs;
    /**
     * Milliseconds left in the current pause, set on each tick. It stays 0 until the first tick.
     */
    private long tiempoRestante = 0;
    /**
     * The progress bar and timer label are kept in fields because the countdown callbacks update
     * them long after onCreateView has returned.
     */
    private ProgressBar progressBar;
    private TextView timer;
    /**
     * The countdown now running, kept so continuar can cancel it before starting a new one.
     */
    private TickCountdown countdown;
    /**
     * Builds the screen and starts the rest countdown, then returns the inflated layout.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup root, Bundle payload) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View layouts = layoutInflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, root, false);

        // The private "Workout" file holds the act01 to act10 flags that pick the workout.
        SharedPreferences User = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true, so workout 1 is chosen when no flag is stored. When several
        // flags are true, the first in order 01 to 10 wins.
        boolean[] act01 = {User.getBoolean("act01",true)};
        // Each flag sits in a one-element array, and only index 0 is ever read.
        boolean[] act02 = {User.getBoolean("act02",false)};
        boolean[] act03 = {User.getBoolean("act03",false)};
        boolean[] act04 = {User.getBoolean("act04",false)};
        boolean[] act05 = {User.getBoolean("act05",false)};
        boolean[] act06 = {User.getBoolean("act06",false)};
        boolean[] act07 = {User.getBoolean("act07",false)};
        boolean[] act08 = {User.getBoolean("act08",false)};
        boolean[] act09 = {User.getBoolean("act09",false)};
        boolean[] act10 = {User.getBoolean("act10",false)};

        // Load the exercise data of the selected workout
        if (act01[0] == true){
            // lastRun is the exercise before this pause; it is spoken when the user steps back.
            // The other fields describe exercise 5, which follows the pause.
            lastRun=Act01HMix.exercise4Title;
            title=Act01HMix.exercise5Title;
            desc =Act01HMix.exercise5Desc;
            gif=Act01HMix.exercise5Gif;
            video=Act01HMix.exercise5Video;
            pauseSecondsText =Act01HMix.restSeconds;
        }
        else if (act02[0] == true){
            // Each workout class names its fields differently, so every branch lists its own
            // names. The roles stay the same: exercise 4 title first, then exercise 5 data and the
            // rest text.
            lastRun=Act02HMix.exerciseTitle4;
            title=Act02HMix.exerciseTitle5;
            desc =Act02HMix.exerciseDesc5;
            gif=Act02HMix.exerciseGif05;
            video=Act02HMix.exerciseVideo05;
            pauseSecondsText=Act02HMix.restSeconds;
        }
        else if (act03[0] == true){
            lastRun=Act03HMix.exercise4Title;
            title=Act03HMix.exercise5Title;
            desc=Act03HMix.exercise5Desc;
            gif=Act03HMix.exercise5Gif;
            video=Act03HMix.exercise5Video;
            // Workout 3 keeps its rest text in restTime rather than restSeconds.
            pauseSecondsText=Act03HMix.restTime;
        }
        else if (act04[0] == true){
            lastRun=Act04HMix.exerciseTitle04;
            title=Act04HMix.exerciseTitle05;
            desc=Act04HMix.exerciseDesc05;
            gif=Act04HMix.exerciseGif05;
            video=Act04HMix.exerciseVideo05;
            pauseSecondsText=Act04HMix.restSeconds;
        }
        else if (act05[0] == true){
            lastRun=Act05HMix.exercise4Title;
            title=Act05HMix.exercise5Title;
            desc =Act05HMix.exercise5Desc;
            gif=Act05HMix.exercise5Gif;
            video=Act05HMix.exercise5Video;
            pauseSecondsText=Act05HMix.restSeconds;
        }
        else if (act06[0] == true){
            lastRun=Act06HMix.exercise04Title;
            title=Act06HMix.exercise05Title;
            desc =Act06HMix.exercise05Desc;
            gif=Act06HMix.exercise05Gif;
            video=Act06HMix.exercise05Video;
            pauseSecondsText=Act06HMix.restSeconds;
        }
        else if (act07[0] == true){
            lastRun=Act07HMix.title04;
            title=Act07HMix.title05;
            desc =Act07HMix.desc05;
            gif=Act07HMix.gifUrl05;
            video=Act07HMix.videoUrl05;
            pauseSecondsText=Act07HMix.restSeconds;
        }
        else if (act08[0] == true){
            lastRun=Act08HMix.title04;
            title=Act08HMix.title05;
            desc =Act08HMix.desc05;
            gif=Act08HMix.gif05Url;
            video=Act08HMix.video05Url;
            pauseSecondsText=Act08HMix.restSeconds;
        }
        else if (act09[0] == true){
            lastRun=Act09HMix.ex04Title;
            title=Act09HMix.ex05Title;
            desc =Act09HMix.ex05Desc;
            gif=Act09HMix.ex05Gif;
            video=Act09HMix.ex05Video;
            pauseSecondsText=Act09HMix.restSeconds;
        }
        else if (act10[0] == true){
            lastRun=Act10HMix.title04;
            title=Act10HMix.title05;
            desc =Act10HMix.desc05;
            gif=Act10HMix.gif05;
            video=Act10HMix.video05;
            pauseSecondsText=Act10HMix.restSeconds;
        }

        TextView titulo = layouts.findViewById (R.id.titulo);
        // Shows the title of exercise 5, the one that follows this pause.
        titulo.setText(title);

        gifImageView = layouts.findViewById(R.id.gifImageView);

        // Glide loads the GIF asynchronously into the view, and with(this) ties the request to
        // this fragment's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(gif)
                .into(gifImageView);

        ImageView currentEx = layouts.findViewById(R.id.ejer5);
        currentEx.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it entirely in color_rojo_dark, which marks
        // ejer5 in the row of exercise icons.
        currentEx.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The layout params are changed in place before the view is attached, so the new height
        // applies at the first layout.
        ViewGroup.LayoutParams layoutParams = currentEx.getLayoutParams();
        // This value is in raw pixels, not dp.
        int p=100;
        layoutParams.height = p;

        // Local copies for the info listener, fixed when the view is created.
        String heading =   title;
        String describir = desc;
        String gif2 = gif;
        String video2 = video;

        // Tapping the info area opens DetailActCls for the upcoming exercise.
        LinearLayout info = layouts.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is shown.
                stopped = true;
                // The four extras carry the title, description, GIF and video of exercise 5.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", heading);
                intent.putExtra("desc", describir);
                intent.putExtra("gif",gif2);
                intent.putExtra("video", video2);
                startActivity(intent);

            }
        });

        TextView motivational = layouts.findViewById(R.id.textPausa);
        // The header shows the preparate string rather than an exercise name.
        motivational.setText(R.string.preparate);

        // The "voz" and "pito" switches come from the default preferences, not from the "Workout"
        // file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if the text is null or not a plain integer. The value must
        // also be above zero, because the progress math divides by pausa * 10.
        pausa = Integer.parseInt(pauseSecondsText );

        progressBar = layouts.findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar drains toward the opposite end.
        progressBar.setRotation(180);
        // Label that shows the whole seconds left.
        timer = layouts.findViewById(R.id.timer);

        voz = new TextToSpeaker();
        // Speech is initialised with the fragment's context before any handler can call speak.
        voz.init(getContext());

        int tiempoPausa = pausa;
        // The product is computed in int before widening, e.g. 30 s gives 30000 ms.
        long tiempoPausaMS = tiempoPausa * 1000;

        // The pause button only sets stopped. tiempoRestante keeps the last tick's value, so
        // continuar can resume from there.
        ImageView stop = layouts.findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;

                // "voz" defaults to true, so speech is on until the user turns it off.
                if(prefs.getBoolean("voz",true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    voz.speak(texto);
                }
            }
        });

        // The left arrow leaves the pause and goes to HiitExerciseFragmentA.
        ImageView previous = layouts.findViewById(R.id.left);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                // Either flag makes a running countdown cancel itself on its next tick, so it
                // cannot navigate a second time.
                alNavegar=true;

                if(prefs.getBoolean("voz",true)) {

                    // Announces the exercise the user is returning to.
                    voz.speak(lastRun);
                }

                // A new instance is created on each tap. It is not reused.
                HiitExerciseFragmentA prev = new HiitExerciseFragmentA();

                showFragment(prev);

            }
        });

        // The right arrow skips the rest of the pause and goes straight to HiitExerciseFragmentB.
        ImageView next = layouts.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped = true;
                alNavegar=true;

                if(prefs.getBoolean("voz",true)) {

                    // Announces the exercise the user is moving on to.
                    voz.speak(title);
                }

                HiitExerciseFragmentB next = new HiitExerciseFragmentB();

                showFragment(next);
            }
        });

        // continuar restarts the timer after a pause, after the info screen, or after onPause set
        // stopped.
        ImageView continuar = layouts.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz",true)) {
                    String texto = getResources().getString(R.string.sn_weiter);
                    voz.speak(texto);
                }
                // Both flags must be cleared, or the new countdown cancels on its first tick.
                stopped = false;
                alNavegar=false;

                // Resumes from the last tick's remaining time. If no tick has run yet, this is 0
                // and the countdown ends at once, moving on to the next exercise.
                long tiempoRestanteMS = tiempoRestante;
                // A stopped countdown only cancels at its next tick. Without this cancel, a tap
                // within that 100 ms window would leave two timers running, since the flags are
                // already cleared.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Ticks every 100 ms, the same interval as the first countdown.
                countdown = new TickCountdown(tiempoRestanteMS, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The flags are read on each tick, so a stop takes effect at the next tick.
                        if (stopped || alNavegar) {
                            cancel();

                        } else {

                            // Integer division truncates, so 9950 ms shows "9".
                            String s = String.valueOf(millisUntilFinished / 1000);
                            timer.setText(s);

                            // Uses the same scale as the first countdown, because the remaining
                            // time never exceeds pausa * 1000. For example, pausa 30 with 15000 ms
                            // left gives 15000 / 300 = 50.
                            int progreso = (int) (millisUntilFinished / (pausa * 10));
                            progressBar.setProgress(progreso);
                            // Saved so that continuar can resume from this point.
                            tiempoRestante=millisUntilFinished;
                        }

                    }

                    @Override
                    public void onFinish() {
                        // A timer that was stopped but still reaches its end does not sound or
                        // navigate.
                        if (stopped || alNavegar) return;

                        if (prefs.getBoolean("pito",true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz",true)) {
                            voz.speak(title);
                        }
                        progressBar.setProgress(0);
                        // The timer's end leads to the same screen as the right arrow.
                        HiitExerciseFragmentB next = new HiitExerciseFragmentB();
                        showFragment(next);

                    }

                };
                // The new countdown replaces the old one in the field, so a later continuar
                // cancels this one.
                countdown.start();

            }
        });

        // Starts as soon as the view is built, with no user action needed.
        countdown = new TickCountdown(tiempoPausaMS, 100) {
            // Each tick, every 100 ms, either cancels the timer or updates the label, the bar and
            // tiempoRestante.
            @Override
            public void onTick(long millisUntilFinished) {
                if (stopped || alNavegar) {
                    cancel();

                } else {

                    // Truncated to whole seconds, for example 29999 ms shows "29".
                    String s = String.valueOf(millisUntilFinished / 1000);
                    timer.setText(s);

                    // remaining time as a percentage of the whole pause
                    int progreso = (int) (millisUntilFinished / (pausa * 10));
                    // With pausa 20 the divisor is 200: 20000 ms left gives 100 and 5000 ms gives
                    // 25, so the value falls from 100 toward 0.
                    progressBar.setProgress(progreso);
                    // Saved on every tick so that continuar resumes from the last value shown.
                    tiempoRestante=millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                // Checked again here because a cancelled timer or a navigation must not trigger a
                // second screen change.
                if (stopped || alNavegar) return;
                // The alert and the voice each follow their own preference, and both default to
                // on.
                if (prefs.getBoolean("pito",true)) {
                    // Plays the alert sound before the title is spoken.
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz",true)) {

                    voz.speak(title);
                }

                // The last tick can leave a small value on the bar, so it is cleared here.
                progressBar.setProgress(0);

                // The natural end of the rest leads to exercise 5 in HiitExerciseFragmentB.
                HiitExerciseFragmentB next = new HiitExerciseFragmentB();
                showFragment(next);

            }
        };
        // Started before the view is returned, so it ticks while the screen is first shown.
        countdown.start();

        // The returned view is the one the countdown and the listeners refer to.
        return layouts;

    }

    /**
     * Leaving the screen, for example to the detail activity, stops the rest timer until the user
     * taps continuar.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Makes any running countdown cancel itself on its next tick.
        stopped=true;
    }

    /**
     * Only calls the superclass; this screen has no start logic.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the superclass; stopping the timer happens in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Every way out of this screen goes through here, whether by button or when a countdown ends.
     */
    public void showFragment(Fragment fragment) {
        // Replaces whatever fragment is in content_main with the given one. commit schedules the
        // transaction, so the swap happens after the calling handler returns.
        FragmentTransaction ejercicio = getParentFragmentManager().beginTransaction();
        ejercicio.replace(R.id.content_main, fragment);
        ejercicio.commit();
    }
}

/*
 * Runs the timed screen for one exercise of the chosen workout, taking the fields numbered 5 as
 * the current exercise and the title numbered 6 as the next one. It reads which workout flag is
 * set in the "Workout" preferences, fills the title, GIF and info details from that workout, and
 * starts a countdown of the workout's seconds. The paused and skipped flags are shared by every
 * click handler and countdown: a tick that sees either one set cancels its countdown, and onFinish
 * then does nothing. Continue restarts from timeLeft, which ticks keep current. Finish and the
 * arrow buttons beep or speak as the preferences allow, then swap in the next screen.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout4.RestFragment4;
import app.workout4.PauseExerciseFragment;

public class ExerciseTimerFragment3 extends Fragment {

    private TextView timerText;

    private ProgressBar progressBar;

    /**
     * Seconds for this exercise, parsed from localDuration; it sets the start time and is the
     * divisor for the progress value.
     */
    private int duration;

    /**
     * Static, so it is shared by every instance of this class and overwritten by each
     * onCreateView; it holds the seconds as text.
     */
    public static String localDuration;

    private GifImageView gifImageView;

    /**
     * Set by pause, info, previous, next and onPause, and cleared only by continue; a countdown
     * that ticks while it is true cancels itself.
     */
    private boolean paused = false;

    /**
     * Set only by previous and next, so that an onFinish arriving after them returns early instead
     * of navigating a second time.
     */
    private boolean skipped = false;

    /**
     * Last millisUntilFinished seen by a running tick, which continue restarts from; it stays 0
     * until the first tick.
     */
    private long timeLeft = 0;

    /**
     * The countdown started last, so the continue button can stop it before starting another.
     */
    private TickCountdown countdown;

    /**
     * title is the current exercise, spoken on previous; title0 is the next one, spoken on finish
     * and next.
     */
    String title;
    String description;
    String gif;
    String video;
    String title0;
    private SharedPreferences preferences;
    private TextToSpeaker textToSpeaker = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // These private preferences hold only the workout selection flags; the sound options come
        // from the default preferences read further down.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Datos del ejercicio según el entrenamiento seleccionado
        boolean[] act1 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] act2 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act3 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act4 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act5 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act6 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act7 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act8 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act9 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        // The first true flag wins, in order from act01 to act10. act01 defaults to true, so when
        // nothing is stored the first workout is used. Each branch sets the title, description,
        // GIF, video, next title and seconds string.
        if (act1[0]) {
            title = Act01TEq.title5;
            description = Act01TEq.desc5;
            gif = Act01TEq.gifUrl5;
            video = Act01TEq.videoUrl5;
            title0 = Act01TEq.title6;
            localDuration = Act01TEq.exerciseSeconds;
        } else if (act2[0]) {
            title = Act02TEq.exerciseTitle5;
            description = Act02TEq.exerciseDesc5;
            gif = Act02TEq.exerciseGif5;
            video = Act02TEq.videoExercise5;
            title0 = Act02TEq.exerciseTitle6;
            localDuration = Act02TEq.workSeconds;
        } else if (act3[0]) {
            title = Act03TEq.exercise5Title;
            description = Act03TEq.exercise5Desc;
            gif = Act03TEq.exercise5GifUrl;
            video = Act03TEq.exercise5VideoUrl;
            title0 = Act03TEq.exercise6Title;
            localDuration = Act03TEq.exerciseSeconds;
        } else if (act4[0]) {
            title = Act04TEq.title5;
            description = Act04TEq.desc5;
            gif = Act04TEq.gif5;
            video = Act04TEq.video5;
            title0 = Act04TEq.title6;
            localDuration = Act04TEq.segundos1;
        }else if (act5[0]) {
            title = Act05TEq.exerciseTitle5;
            description = Act05TEq.exerciseDesc5;
            gif = Act05TEq.exerciseGif5;
            video = Act05TEq.exerciseVideo5;
            title0 = Act05TEq.exerciseTitle6;
            localDuration = Act05TEq.exerciseSeconds;
        }else if (act6[0]) {
            title = Act06TEq.exerciseTitle5;
            description = Act06TEq.exerciseDesc5;
            gif = Act06TEq.exerciseGif5;
            video = Act06TEq.videoUrl5;
            title0 = Act06TEq.exerciseTitle6;
            localDuration = Act06TEq.exerciseSeconds;
        }else if (act7[0]) {
            title = Act07TEq.title5;
            description = Act07TEq.desc5;
            gif = Act07TEq.gif5Url;
            video = Act07TEq.video5Url;
            title0 = Act07TEq.title6;
            localDuration = Act07TEq.timeExercise;
        }else if (act8[0]) {
            title = Act08TEq.exercise5Title;
            description = Act08TEq.exercise5Desc;
            gif = Act08TEq.exercise5Gif;
            video = Act08TEq.exercise5Video;
            title0 = Act08TEq.exercise6Title;
            localDuration = Act08TEq.exerciseSeconds;
        }else if (act9[0]) {
            title = Act09TEq.exercise5Title;
            description = Act09TEq.exercise5Desc;
            gif = Act09TEq.exercise5Gif;
            video = Act09TEq.exercise5Video;
            title0 = Act09TEq.exercise6Title;
            localDuration = Act09TEq.workSeconds;
        }else if (act10[0]) {
            title = Act10TEq.exerciseTitle5;
            description = Act10TEq.exerciseDesc5;
            gif = Act10TEq.exerciseGif5;
            video = Act10TEq.exerciseVideo5;
            title0 = Act10TEq.exerciseTitle6;
            localDuration = Act10TEq.exerciseSeconds;
        }

        TextView title_exercise = view.findViewById(R.id.titulo);
        title_exercise.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF URL from the chosen workout into the image view.
        com.bumptech.glide.Glide.with(this)
                .load(gif)
                .into(gifImageView);

        // Final copies fixed at this point, for the info listener to put into its intent.
        final String t = title;
        final String d = description;
        final String g = gif;
        final String v = video;

        ImageView ejer5 = view.findViewById(R.id.ejer5);

        ejer5.setImageResource(R.drawable.ic_tool_8);
        // Height is in pixels; the view is not attached yet, so the new value takes effect at the
        // first layout.
        ejer5.getLayoutParams().height = 100;


        LinearLayout info = view.findViewById(R.id.info);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pausing first makes the running countdown cancel itself on its next tick while
                // details are shown. Nothing clears the flag on return, so the user must press
                // continue.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", t);
                intent.putExtra("desc", d);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);

                startActivity(intent);
            }
        });


        // The default preferences hold "pito" and "voz", and both count as on when absent.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Parsed once here; for example "30" gives 30.
        duration = Integer.parseInt(localDuration);

        ImageView goGet = view.findViewById(R.id.continuar);

        goGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are cleared first; otherwise the new countdown would cancel itself on
                // its first tick.
                paused = false;
                skipped = false;

                long left = timeLeft;
                // Cancelling the stored countdown before replacing it keeps two from running at
                // once and both reaching onFinish.
                if (countdown != null)
                    countdown.cancel();
                countdown = new TickCountdown(left, 100) {


                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time in hundredths of the full duration: with 30 seconds
                            // and 15000 ms left, 15000 / 300 gives 50.
                            final int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);

                            // Saved on every tick, so a later continue restarts from the most
                            // recent value.
                            timeLeft = millisUntilFinished;

                        } else
                            this.cancel();

                    }



                    @Override
                    public void onFinish() {
                        // A pause or skip that came just before the end stops the beep, the speech
                        // and the navigation here.
                        if (paused || skipped) {
                            return;
                        }
                        progressBar.setProgress(0);


                        if (preferences.getBoolean("pito", true))
                            AlertSound.playAlert(getContext());

                        if (preferences.getBoolean("voz", true)) {
                            String pausa = getString(R.string.pausa);
                            // Speaks the pause string followed directly by the next exercise's
                            // title.
                            textToSpeaker.speak(pausa + title0);
                        }

                        PauseExerciseFragment restFragment = new PauseExerciseFragment();
                        loadFragment(restFragment);
                    }
                };
                countdown.start();

                // Resume speech is given after the countdown has started, and only when "voz" is
                // on.
                if (preferences.getBoolean("voz", true)) {
                String weiter = getString(R.string.sn_weiter);
                textToSpeaker.speak(weiter);
            }
            }});

        ImageView goPause = view.findViewById(R.id.pausa);

         goPause.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {


                 if (preferences.getBoolean("voz", true)) {
                     String pause = getString(R.string.sn_pause);
                     textToSpeaker.speak(pause);
                 }

                 // This only sets the flag. The countdown stops itself on its next tick, and
                 // timeLeft keeps the value that continue needs.
                 paused = true;


             }});

        ImageView repeat = view.findViewById(R.id.left);

        repeat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Both flags make the running countdown cancel on its next tick and make any late
                // onFinish return early, so only this handler navigates.
                paused = true;
                skipped= true;

                if (preferences.getBoolean("voz", true)) {
                    String pausa = getString(R.string.pausa);
                    textToSpeaker.speak(pausa + title);
                }

                // Previous goes to RestFragment4 and announces this exercise's own title.
                // Next and finish go to PauseExerciseFragment with the following title.
                RestFragment4 restFragment = new RestFragment4();
                loadFragment(restFragment);
            }});

        ImageView nextEx = view.findViewById(R.id.right);

        nextEx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same flag pair as previous, for the same reason, before announcing the next
                // title.
                paused = true;
                skipped= true;

                if (preferences.getBoolean("voz", true)) {
                    String pausa = getString(R.string.pausa);
                    textToSpeaker.speak(pausa + title0);
                }
                PauseExerciseFragment restFragment = new PauseExerciseFragment();
                loadFragment(restFragment);

            }});


        // These views must be found before the countdown starts below, because onTick writes to
        // both.
        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it fill from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

         // Created after the listeners are set; they use it only on click, which comes after this
         // method returns.
         textToSpeaker= new TextToSpeaker();
        textToSpeaker.init(getContext());
        // Whole seconds turned into milliseconds; for example 30 gives 30000.
        final long START_TIME = duration * 1000;

            TickCountdown countDownTimer = new TickCountdown(START_TIME, 100) {

                @Override
                public void onTick(long millisUntilFinished) {

                    if (!paused && !skipped) {
                        // Integer division shows whole seconds: 15900 ms left shows 15.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        final int progress = (int) (millisUntilFinished / (duration * 10));
                        progressBar.setProgress(progress);
                        // Almacenar el tiempo restante en timeLeft

                        timeLeft = millisUntilFinished;

                    }else
                        this.cancel();

                }

                @Override
                public void onFinish() {
                    if (paused || skipped) {
                        return;
                    }
                    progressBar.setProgress(0);
                    if (preferences.getBoolean("pito", true)) {
                        AlertSound.playAlert(getContext());
                    }

                    if (preferences.getBoolean("voz", true)) {
                        String pausa = getString(R.string.pausa);
                        textToSpeaker.speak(pausa + title0);
                    }

                    PauseExerciseFragment restFragment = new PauseExerciseFragment();
                    loadFragment(restFragment);
                }
            };


            // Stored so that continue can cancel it before starting its replacement.
            countdown = countDownTimer;
            countDownTimer.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the foreground pauses the countdown through the shared flag. No resume hook
        // clears it, so the timer stays stopped until continue is pressed.
        paused = true;

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    public void loadFragment(Fragment fragment) {
        // Replaces whatever is in content_main through the parent's manager; commit only schedules
        // the change, so it happens after this call returns.
        FragmentManager fm = getParentFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }



}

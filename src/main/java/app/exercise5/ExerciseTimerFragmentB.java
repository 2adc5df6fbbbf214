/*
 * Runs the timed screen for one exercise of the chosen workout, taking the fields numbered 6 as
 * the current exercise and the title numbered 7 as the next one. From the flag set in the
 * "Workout" preferences, it picks that workout's title, description, GIF, video, next title and
 * seconds, shows them, and starts a countdown. Every handler and countdown shares the paused and
 * skipped flags: a tick that sees either one cancels its countdown, and onFinish returns early.
 * Continue restarts from timeLeft, which each tick updates. Finish and the arrow buttons beep or
 * speak according to the preferences, then load the next screen into content_main.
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
import app.workout4.RestFragment5;
import app.workout4.PauseExerciseFragment;

public class ExerciseTimerFragmentB extends Fragment {

    private TextView timerText;

    private ProgressBar progressBar;

    /**
     * Exercise length in seconds, parsed from localDuration; it gives the start time and divides
     * the remaining milliseconds for the progress value.
     */
    private int duration;

    /**
     * Static, so every instance of this class shares it, and each onCreateView overwrites it; it
     * holds the seconds as text.
     */
    public static String localDuration;

    private GifImageView gifImageView;

    /**
     * Pause, info, previous, next and onPause set it, and only continue clears it; a countdown
     * ticking while it is true cancels itself.
     */
    private boolean paused = false;

    /**
     * Only previous and next set it, so that an onFinish coming after them returns without loading
     * a second screen.
     */
    private boolean skipped = false;

    /**
     * Most recent millisUntilFinished from a running tick, used as continue's starting point; it
     * is 0 until the first tick.
     */
    private long timeLeft = 0;

    /**
     * The countdown started last, so that a new one replaces it instead of running beside it.
     */
    private TickCountdown countdown;

    /**
     * title names the current exercise, spoken by previous; title0 names the next one, spoken by
     * finish and next.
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

        // Only the workout selection flags come from these private preferences; the sound switches
        // are read from the default preferences later.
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
        // The flags are checked in order from act01 to act10, and the first true one decides.
        // act01 defaults to true, so the first workout is used when nothing is stored. Each branch
        // fills the title, description, GIF, video, next title and seconds string.
        if (act1[0]) {
            title = Act01TEq.title6;
            description = Act01TEq.desc6;
            gif = Act01TEq.gifUrl6;
            video = Act01TEq.videoUrl6;
            title0 = Act01TEq.title7;
            localDuration = Act01TEq.exerciseSeconds;
        } else if (act2[0]) {
            title = Act02TEq.exerciseTitle6;
            description = Act02TEq.exerciseDesc6;
            gif = Act02TEq.exerciseGif6;
            video = Act02TEq.videoExercise6;
            title0 = Act02TEq.exerciseTitle7;
            localDuration = Act02TEq.workSeconds;
        } else if (act3[0]) {
            title = Act03TEq.exercise6Title;
            description = Act03TEq.exercise6Desc;
            gif = Act03TEq.exercise6GifUrl;
            video = Act03TEq.exercise6VideoUrl;
            title0 = Act03TEq.exercise7Title;
            localDuration = Act03TEq.exerciseSeconds;
        } else if (act4[0]) {
            title = Act04TEq.title6;
            description = Act04TEq.desc6;
            gif = Act04TEq.gif6;
            video = Act04TEq.video6;
            title0 = Act04TEq.title7;
            localDuration = Act04TEq.segundos1;
        }else if (act5[0]) {
            title = Act05TEq.exerciseTitle6;
            description = Act05TEq.exerciseDesc6;
            gif = Act05TEq.exerciseGif6;
            video = Act05TEq.exerciseVideo6;
            title0 = Act05TEq.exerciseTitle7;
            localDuration = Act05TEq.exerciseSeconds;
        }else if (act6[0]) {
            title = Act06TEq.exerciseTitle6;
            description = Act06TEq.exerciseDesc6;
            gif = Act06TEq.exerciseGif6;
            video = Act06TEq.videoUrl6;
            title0 = Act06TEq.exerciseTitle7;
            localDuration = Act06TEq.exerciseSeconds;
        }else if (act7[0]) {
            title = Act07TEq.title6;
            description = Act07TEq.desc6;
            gif = Act07TEq.gif6Url;
            video = Act07TEq.video6Url;
            title0 = Act07TEq.title7;
            localDuration = Act07TEq.timeExercise;
        }else if (act8[0]) {
            title = Act08TEq.exercise6Title;
            description = Act08TEq.exercise6Desc;
            gif = Act08TEq.exercise6Gif;
            video = Act08TEq.exercise6Video;
            title0 = Act08TEq.exercise7Title;
            localDuration = Act08TEq.exerciseSeconds;
        }else if (act9[0]) {
            title = Act09TEq.exercise6Title;
            description = Act09TEq.exercise6Desc;
            gif = Act09TEq.exercise6Gif;
            video = Act09TEq.exercise6Video;
            title0 = Act09TEq.exercise7Title;
            localDuration = Act09TEq.workSeconds;
        }else if (act10[0]) {
            title = Act10TEq.exerciseTitle6;
            description = Act10TEq.exerciseDesc6;
            gif = Act10TEq.exerciseGif6;
            video = Act10TEq.exerciseVideo6;
            title0 = Act10TEq.exerciseTitle7;
            localDuration = Act10TEq.exerciseSeconds;
        }

        TextView title_exercise = view.findViewById(R.id.titulo);
        title_exercise.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the chosen workout's GIF URL into the image view.
        com.bumptech.glide.Glide.with(this)
                .load(gif)
                .into(gifImageView);

        // Final copies taken now, for the info listener to pass to the details screen.
        final String t = title;
        final String d = description;
        final String g = gif;
        final String v = video;

        ImageView ejer6 = view.findViewById(R.id.ejer6);

        ejer6.setImageResource(R.drawable.ic_tool_8);
        // Height in pixels; set before the view is attached, so it is applied at the first layout.
        ejer6.getLayoutParams().height = 100;


        LinearLayout info = view.findViewById(R.id.info);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting paused makes the running countdown cancel itself on its next tick while
                // the details are open; coming back does not clear it, so continue has to be
                // pressed.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", t);
                intent.putExtra("desc", d);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);

                startActivity(intent);
            }
        });


        // "pito" and "voz" live in the default preferences and count as on when absent.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Parsed once; for example "45" gives 45.
        duration = Integer.parseInt(localDuration);

        ImageView goGet = view.findViewById(R.id.continuar);

        goGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are cleared before the new countdown exists, or its first tick would
                // cancel it.
                paused = false;
                skipped = false;

                long left = timeLeft;
                // The previous countdown is cancelled before the field is replaced, so two
                // countdowns never run together and reach onFinish twice.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(left, 100) {


                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time in hundredths of the full duration: with 45 seconds
                            // and 9000 ms left, 9000 / 450 gives 20.
                            final int progress = (int) (millisUntilFinished / (duration * 10));
                            progressBar.setProgress(progress);

                            // Updated on every tick, so continue always restarts from the latest
                            // remaining time.
                            timeLeft = millisUntilFinished;

                        } else
                            this.cancel();

                    }



                    // Fires when the resumed countdown ends without a pause. It beeps if "pito" is
                    // on and speaks the next title if "voz" is on, then loads
                    // RestFragment5.
                    @Override
                    public void onFinish() {
                        if (paused || skipped) {
                            return;
                        }
                        progressBar.setProgress(0);


                        if (preferences.getBoolean("pito", true))
                            AlertSound.playAlert(getContext());

                        if (preferences.getBoolean("voz", true)) {
                            String pausa = getString(R.string.pausa);
                            textToSpeaker.speak(pausa + title0);
                        }

                        RestFragment5 restFragment = new RestFragment5();
                        loadFragment(restFragment);
                    }
                };
                countdown.start();

                // The resume phrase is spoken after the countdown starts, and only when "voz" is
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

                 // Only the flag changes here. The countdown stops itself on its next tick,
                 // leaving timeLeft at the value continue restarts from.
                 paused = true;


             }});

        ImageView repeat = view.findViewById(R.id.left);

        repeat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Setting both flags cancels the running countdown on its next tick and turns any
                // late onFinish into a no-op, so this handler alone navigates.
                paused = true;
                skipped= true;

                if (preferences.getBoolean("voz", true)) {
                    String pausa = getString(R.string.pausa);
                    textToSpeaker.speak(pausa + title);
                }

                // Previous goes to PauseExerciseFragment with this exercise's own title. Next and
                // finish go to RestFragment5 with the following title.
                PauseExerciseFragment restFragment = new PauseExerciseFragment();
                loadFragment(restFragment);
            }});

        ImageView nextEx = view.findViewById(R.id.right);

        nextEx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The same pair of flags as previous, set before the next title is announced.
                paused = true;
                skipped= true;

                if (preferences.getBoolean("voz", true)) {
                    String pausa = getString(R.string.pausa);
                    // The pause string is spoken with the next exercise's title appended directly.
                    textToSpeaker.speak(pausa + title0);
                }
                RestFragment5 restFragment = new RestFragment5();
                loadFragment(restFragment);

            }});


        // Both views must be found before the countdown below starts, since onTick writes to them.
        progressBar = view.findViewById(R.id.progressBar);
        // A 180 degree rotation makes the bar fill from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

         // Created after the listeners are attached; they use it only on click, which comes after
         // this method has returned.
         textToSpeaker= new TextToSpeaker();
        textToSpeaker.init(getContext());
        // Seconds turned into milliseconds; for example 45 gives 45000.
        final long START_TIME = duration * 1000;

            TickCountdown countDownTimer = new TickCountdown(START_TIME, 100) {

                @Override
                public void onTick(long millisUntilFinished) {

                    if (!paused && !skipped) {
                        // Integer division shows whole seconds: 8999 ms left shows 8.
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
                    // A pause or skip just before the end stops the beep, the speech and the
                    // screen change here.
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

                    RestFragment5 restFragment = new RestFragment5();
                    loadFragment(restFragment);
                }
            };


            // Kept in the field so that continue can cancel it before starting a replacement.
            countdown = countDownTimer;
            countDownTimer.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the foreground pauses the timer through the shared flag. No resume hook clears
        // the flag, so the timer stays stopped until continue.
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
        // Swaps the fragment in content_main through the parent's manager; commit only schedules
        // the transaction, so the swap happens after this method returns.
        FragmentManager fm = getParentFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }



}

/*
 * Shows a rest screen before the third exercise of whichever M4 routine is selected: onCreateView
 * reads the act01 to act07 flags from the "Workout" preferences and copies that routine's titles,
 * description, media URLs and rest length into fields. A TickCountdown then ticks every 100 ms,
 * updating the seconds text and progress bar and saving the time left in remainingMillis. The
 * buttons, the info panel and onPause only set the paused and skipped flags, which every countdown
 * checks on each tick and in onFinish. Continuar clears the flags and starts a new countdown from
 * remainingMillis. All screen changes go through replaceFragment.
 */
package app.workout.pause;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.ExerciseTimerFragment2;
import app.workout2.NavigableExerciseFragment;
import com.bumptech.glide.Glide;

/**
 * Rest screen before the third exercise of the selected M4 routine. It counts down restTime
 * seconds, then opens ExerciseTimerFragment2 unless the user pauses, skips or opens the details.
 */
public class RestFragmentB extends Fragment {

    /**
     * Title of the upcoming exercise: shown in the header, sent to the detail screen, and spoken
     * by forward and when the countdown finishes.
     */
    String title;
    /**
     * Spoken only by the back button.
     */
    String previousTitle;
    /**
     * Set by info, pause, back, forward and onPause; continuar is the only place that clears it.
     */
    private boolean paused = false;
    /**
     * Only back and forward set this, and they set paused at the same time, so it is never true
     * while paused is false.
     */
    private boolean skipped = false;
    /**
     * Static, so the value set by the latest onCreateView is shared by every instance of this
     * class.
     */
    public static String restSecs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextToSpeaker speech = null;
    private SharedPreferences prefs;
    /**
     * Rest length from restSecs; both countdowns divide by seconds * 10 on every tick, so it is
     * fixed once the first countdown starts.
     */
    private int seconds;
    /**
     * Written only by ticks that run while neither flag is set. If continuar is pressed before any
     * tick, the new countdown starts at 0 and finishes almost at once.
     */
    private long remainingMillis = 0;
    String gifUrl, videoUrl, description;
    private GifImageView gifView;
    /**
     * Holds the latest countdown, so continuar can cancel it before starting the next one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // This private "Workout" file holds only the routine flags; the sound settings come from
        // the default preferences read later.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so with no saved flags the screen falls back to M4_1Act.
        boolean act01[] = new boolean[] {sharedPref.getBoolean("act01" , true)};
        // Each flag is wrapped in a one-element array and only index 0 is ever read.
        boolean act02[] = new boolean[] {sharedPref.getBoolean("act02" , false)};
        boolean act03[] = new boolean[] {sharedPref.getBoolean("act03" , false)};
        boolean act04[] = new boolean[] {sharedPref.getBoolean("act04" , false)};
        boolean act05[] = new boolean[] {sharedPref.getBoolean("act05" , false)};
        boolean act06[] = new boolean[] {sharedPref.getBoolean("act06" , false)};
        boolean act07[] = new boolean[] {sharedPref.getBoolean("act07" , false)};


        // The first true flag wins, checked from act01 to act07. This screen shows slot 3 and
        // speaks slot 2 as the previous exercise. If no flag is true, these fields keep their
        // earlier values.
        if (act01[0]) {previousTitle = M4_1Act.title2; title = M4_1Act.title3; description = M4_1Act.desc3; gifUrl = M4_1Act.gif3Url; videoUrl = M4_1Act.video3Url; restSecs = M4_1Act.restSecs;}
        else if (act02[0]) {previousTitle = M4_2Act.exerciseTitle2; title = M4_2Act.exerciseTitle3; description = M4_2Act.exerciseDesc3; gifUrl = M4_2Act.exerciseGif3; videoUrl = M4_2Act.exerciseVideo3; restSecs = M4_2Act.restSecs;}
        else if (act03[0]) {previousTitle = M4_3Act.exercise02Title; title = M4_3Act.exercise03Title; description = M4_3Act.exercise03Subtitle; gifUrl = M4_3Act.exercise03Gif; videoUrl = M4_3Act.exercise03Video; restSecs = M4_3Act.timeSecs02;}
        else if (act04[0]) {previousTitle = M4_4Act.exercise2Title; title = M4_4Act.exercise3Title; description = M4_4Act.exercise3Desc; gifUrl = M4_4Act.exercise3Gif; videoUrl = M4_4Act.exercise3Video; restSecs = M4_4Act.restTimeSecs;}
        else if (act05[0]) {previousTitle = M4_5Act.exercise2Title; title = M4_5Act.exercise3Title; description = M4_5Act.exercise3Description; gifUrl = M4_5Act.exercise3Gif; videoUrl = M4_5Act.exercise3Video; restSecs = M4_5Act.restSeconds;}
        else if (act06[0]) {previousTitle = M4_6Act.exerciseTitle2; title = M4_6Act.exerciseTitle3; description = M4_6Act.exerciseDesc3; gifUrl = M4_6Act.exerciseGif3; videoUrl = M4_6Act.exerciseVideo3; restSecs = M4_6Act.restSeconds;}
        else if (act07[0]) {previousTitle = M4_7Act.exerciseTitle02; title = M4_7Act.exerciseTitle03; description = M4_7Act.exerciseDesc03; gifUrl = M4_7Act.exerciseGif03; videoUrl = M4_7Act.exerciseVideo03; restSecs = M4_7Act.restSecs;}

        TextView textView = v.findViewById(R.id.titulo);
        textView.setText(title);
        gifView = v.findViewById(R.id.gifImageView);

        // Glide ties the image request to this fragment's lifecycle and loads it asynchronously,
        // so the gif may appear after the countdown has started.
        Glide.with(this).load(gifUrl).into(gifView);

        //HERE ONCLICKVIEWS
        ImageView ejer1 = v.findViewById(R.id.ejer3);

        // Marks slot 3 in the exercise strip with the tinted icon.
        ejer1.setImageResource(R.drawable.ic_ejercicios);
        // With SRC_IN the icon keeps its shape (alpha) but all its pixels take the given color.
        ejer1.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // LayoutParams height is in pixels, so this is 100 px on every screen density.
        ejer1.getLayoutParams().height = 100;

        // These copies hold the values picked above and are passed to the detail screen when info
        // is clicked.
        final String finalExerciseName = title;
        // Declared final so the anonymous listener below can capture them.
        final String finalDescription = description;
        final String finalGifPath = gifUrl;
        final String finalVideoPath = videoUrl;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick so rest time does not run out while the
                // details are open. Only continuar restarts it.
                paused = true;
                // Sends the four values as string extras under the keys "titulo", "desc", "gif"
                // and "video".
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalExerciseName);
                i.putExtra("desc", finalDescription);
                i.putExtra("gif", finalGifPath);
                i.putExtra("video", finalVideoPath);
                startActivity(i);
            }
        });

        TextView ejer = v.findViewById(R.id.textPausa);
        ejer.setText(R.string.preparate);

        // Read again on every click and every finish, so changing "voz" or "pito" affects later
        // announcements.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restSecs must be a decimal integer string. Null or any other text makes parseInt throw,
        // and no view is returned.
        seconds = Integer.parseInt(restSecs);

        progressBar = v.findViewById(R.id.progressBar);
        // The rotation makes the bar drain toward the opposite end as the rest time runs down.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);
        // Created once per view and used by every button and by onFinish.
        speech = new TextToSpeaker();
        speech.init(getContext());

        // Only the first countdown uses this. Later countdowns start from remainingMillis.
        long duration;
        // The product is computed as an int before widening, so seconds above 2,147,483 would
        // wrap.
        duration = seconds*1000;

        //Pausar ejercicio
        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only sets the flag. The countdown cancels itself on its next tick, up to
                // 100 ms later, and remainingMillis keeps the last shown time for continuar.
                paused = true;
                String text;
                // With "voz" unset the announcement plays, because the default is true.
                if (prefs.getBoolean("voz", true)) {
                    text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
            }
        });

        //Anterior
        ImageView backward = v.findViewById(R.id.left);
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set so the running countdown cancels on its next tick and cannot
                // replace the fragment a second time.
                paused = true;
                skipped = true;
                String actTitulo;
                if (prefs.getBoolean("voz", true)) {
                    actTitulo = previousTitle;
                    speech.speak(actTitulo);
                }
                // Replaced right away, without waiting for the countdown.
                replaceFragment(new NavigableExerciseFragment());
            }
        });

        //Siguiente
        ImageView forward = v.findViewById(R.id.right);
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                String actTitulo;
                if (prefs.getBoolean("voz", true)) {
                    actTitulo = title;
                    speech.speak(actTitulo);
                }
                // Goes to the same screen as a finished countdown, but without the alert sound and
                // with the title spoken before the replace.
                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        //Continuar ejercicio
        ImageView continuar = v.findViewById(R.id.continuar);
        // This works whether or not the timer was paused. Pressing it while the countdown runs
        // cancels that countdown and restarts from the last saved tick, so the time left stays
        // about the same.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text;
                if (prefs.getBoolean("voz", true)){
                    text = getResources().getString(R.string.sn_weiter);
                    speech.speak(text);
                }
                paused = false;
                skipped = false;
                // Resumes from the time saved by the last tick. The new countdown checks the same
                // flags, so pause and skip stop it too.
                long timeMiliseconds = remainingMillis;
                if (countdown != null) {
                    // Without this cancel, an old unflagged countdown and the new one would both
                    // update the views and could both replace the fragment.
                    countdown.cancel();
                }
                countdown = new TickCountdown(timeMiliseconds, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Besides continue, these flags are the only way to stop it.
                        if (paused || skipped){
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Progress is the share of time left in percent. With seconds = 20,
                            // 20000 ms left gives 20000 / 200 = 100, and 5000 ms gives 25.
                            int progress = (int) (millisUntilFinished/(seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Checked again because a flag can be set after the last tick but before
                        // onFinish runs.
                        if (paused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        String actTitulo;
                        if (prefs.getBoolean("voz", true)) {
                            actTitulo = title;
                            speech.speak(actTitulo);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment2());
                    }
                };
                countdown.start();
            }
        });

        //Start Countdown
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are read on the main thread at every 100 ms tick, so a click takes
                // effect by the next tick.
                if (paused || skipped){
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished/(seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // "pito" and "voz" default to true, so with no saved choice both the alert and the
                // spoken title are on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                String actTitulo;
                if (prefs.getBoolean("voz", true)) {
                    actTitulo = title;
                    speech.speak(actTitulo);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment2());
            }
        };
        // Starts as soon as the view is built, before the user touches anything.
        countdown.start();

        return v;
    }

    @Override
    public void onPause() {
        // Because of this, leaving the screen and coming back (for example from the detail
        // activity) shows a frozen timer until continuar is pressed.
        super.onPause();
        // Cancels any running countdown on its next tick. Only continuar starts a new one.
        paused = true;
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps whatever fragment is in content_main in the parent manager. The transaction is never
     * added to the back stack, so the back key does not reverse it.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit schedules the change instead of applying it at once. Because onPause sets paused,
        // a countdown that finishes after the fragment is paused returns early and never reaches
        // this call.
        transaction.commit();
    }

}

/*
 * Shows the rest that comes before entry 14 of the day chosen from the "Plan03" flags. The screen
 * shows that entry's title and animation, offers a way into its details, and drains a seconds
 * label and a rotated progress bar as time passes. onCreateView does all setup and starts the
 * first countdown. The buttons and onPause only flip the shared paused and skipped flags, which a
 * running countdown checks on each tick and obeys by cancelling. Continue clears both flags and
 * builds a fresh countdown from remainingMillis. All exits go through navigateTo: back to
 * NextExerciseFragment4 or forward to NextExerciseFragment5.
 */
package app.exercise;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise2.NextExerciseFragment4;
import app.exercise2.NextExerciseFragment5;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Rest screen shown before exercise 14 of the "Plan03" plan. It counts down the rest time, then
 * opens NextExerciseFragment5. The paused and skipped flags stop a running countdown, and continue
 * cancels the current countdown before starting another.
 */
public class RestFragment3 extends Fragment{
    /**
     * Stays null until onCreateView initialises it, which happens before any listener or countdown
     * that calls speak is set up.
     */
    private TextToSpeaker speech = null;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * paused is set by pause, info, both arrows and onPause, and skipped only by the arrows.
     * Continue is the only place that clears either flag.
     */
    private boolean paused = false, skipped = false;
    /**
     * Updated on every tick of whichever countdown runs, and 0 until the first tick.
     */
    private long remainingMillis=0;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    /**
     * previousTitle holds the entry-13 title and is only spoken by the left arrow. The other four
     * fields hold entry-14 data.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    /**
     * Rest length in seconds, parsed from restSeconds. It is both the first countdown's length and
     * the progress divisor.
     */
    private int totalSeconds;
    /**
     * The current countdown, kept so continue can cancel it before making another.
     */
    private TickCountdown countdown;

    /**
     * Static, so a value set by one instance stays after it and is seen by all. When no day flag
     * is true, this keeps the last value stored.
     */
    public static String restSeconds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Only the first true flag below is used, checked from dia01 to dia12. Because "dia01"
        // defaults to true, day 1 is chosen when nothing has been stored.
        SharedPreferences planPrefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        final boolean d1 = planPrefs.getBoolean("dia01",true);
        final boolean d2 = planPrefs.getBoolean("dia02",false);
        final boolean d3 = planPrefs.getBoolean("dia03",false);
        final boolean d4 = planPrefs.getBoolean("dia04",false);
        final boolean d5 = planPrefs.getBoolean("dia05",false);
        final boolean d6 = planPrefs.getBoolean("dia06",false);
        final boolean d7 = planPrefs.getBoolean("dia07",false);
        final boolean d8 = planPrefs.getBoolean("dia08",false);
        final boolean d9 = planPrefs.getBoolean("dia09",false);
        final boolean d10 = planPrefs.getBoolean("dia10",false);
        final boolean d11 = planPrefs.getBoolean("dia11",false);
        final boolean d12 = planPrefs.getBoolean("dia12", false);

        // If none of the flags is true, title, description, gifUrl, videoUrl and previousTitle
        // stay null.
        if(d1){
            // Entry 13 feeds only the left-arrow speech. Entry 14 feeds the title, the image and
            // the detail screen.
            this.previousTitle = Dia01ActTime.exerciseTitle13;
            this.title = Dia01ActTime.exerciseTitle14;
            this.description = Dia01ActTime.exerciseDesc14;
            this.gifUrl = Dia01ActTime.exerciseGifUrl14;
            this.videoUrl = Dia01ActTime.exerciseVideoUrl14;
            this.restSeconds = Dia01ActTime.restSeconds;
        }else if(d2){
            this.previousTitle = Dia02ActTime.exerciseTitle13;
            this.title = Dia02ActTime.exerciseTitle14;
            this.description = Dia02ActTime.exerciseDesc14;
            this.gifUrl = Dia02ActTime.exerciseGif14;
            this.videoUrl = Dia02ActTime.exerciseVideo14;
            this.restSeconds = Dia02ActTime.restSeconds;
        }else if(d3){
            this.previousTitle = Dia03ActTime.title13;
            this.title = Dia03ActTime.title14;
            this.description = Dia03ActTime.desc14;
            this.gifUrl = Dia03ActTime.gif14;
            this.videoUrl = Dia03ActTime.video14;
            // Day 3's class names its rest value restSecs, and other days use restSeconds,
            // timeRest or secondsRest, so each branch reads its own field.
            this.restSeconds = Dia03ActTime.restSecs;
        }else if(d4){
            this.previousTitle = Dia04ActTime.exerciseTitle13;
            this.title = Dia04ActTime.exerciseTitle14;
            this.description = Dia04ActTime.exerciseDesc15;
            this.gifUrl = Dia04ActTime.exerciseGif14;
            this.videoUrl = Dia04ActTime.exerciseVideo14;
            this.restSeconds = Dia04ActTime.restSeconds;
        }else if(d5){
            this.previousTitle = Dia05ActTime.exerciseTitle13;
            this.title = Dia05ActTime.exerciseTitle14;
            this.description = Dia05ActTime.exerciseDesc14;
            this.gifUrl = Dia05ActTime.exerciseGif14;
            this.videoUrl = Dia05ActTime.exerciseVideo14;
            this.restSeconds = Dia05ActTime.timeRest;
        }else if(d6){
            this.previousTitle = Dia06ActTime.exercise13Title;
            this.title = Dia06ActTime.exercise14Title;
            this.description = Dia06ActTime.exercise14Desc;
            this.gifUrl = Dia06ActTime.exercise14Gif;
            this.videoUrl = Dia06ActTime.exercise14Video;
            this.restSeconds = Dia06ActTime.restSeconds;
        }else if(d7){
            this.previousTitle = Dia07ActTime.title13;
            this.title = Dia07ActTime.title14;
            this.description = Dia07ActTime.desc14;
            this.gifUrl = Dia07ActTime.gif14;
            this.videoUrl = Dia07ActTime.video14;
            this.restSeconds = Dia07ActTime.restSeconds;
        }else if(d8){
            this.previousTitle = Dia08ActTime.title13;
            this.title = Dia08ActTime.title14;
            this.description = Dia08ActTime.desc14;
            this.gifUrl = Dia08ActTime.gif14;
            this.videoUrl = Dia08ActTime.video14;
            this.restSeconds = Dia08ActTime.restSeconds;
        }else if(d9){
            this.previousTitle = Dia09ActTime.exerciseTitle13;
            this.title = Dia09ActTime.exerciseTitle14;
            this.description = Dia09ActTime.exerciseDesc14;
            this.gifUrl = Dia09ActTime.exerciseGif14;
            this.videoUrl = Dia09ActTime.exerciseVideo14;
            this.restSeconds = Dia09ActTime.restSeconds;
        }else if(d10){
            this.previousTitle = Dia10ActTime.exerciseTitle13;
            this.title = Dia10ActTime.exerciseTitle14;
            this.description = Dia10ActTime.exerciseDesc14;
            this.gifUrl = Dia10ActTime.exerciseGif14;
            this.videoUrl = Dia10ActTime.exerciseVideo14;
            this.restSeconds = Dia10ActTime.restSeconds;
        }else if(d11){
            this.previousTitle = Dia11ActTime.exercise13Title;
            this.title = Dia11ActTime.exercise14Title;
            this.description = Dia11ActTime.exercise14Description;
            this.gifUrl = Dia11ActTime.exercise14Gif;
            this.videoUrl = Dia11ActTime.exercise14Video;
            this.restSeconds = Dia11ActTime.restSeconds;
        }else if(d12){
            this.previousTitle = Dia12ActTime.title13;
            this.title = Dia12ActTime.title14;
            this.description = Dia12ActTime.description14;
            this.gifUrl = Dia12ActTime.gif14;
            this.videoUrl = Dia12ActTime.video14;
            this.restSeconds = Dia12ActTime.secondsRest;
        }

        ((TextView) rootView.findViewById(R.id.titulo)).setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide.with(this) binds the load to this fragment's lifecycle, so it stops if the
        // fragment goes away first.
        Glide.with(this).load(gifUrl).into(gifView);
        ImageView image = rootView.findViewById(R.id.ejer14);
        image.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's outline and fills it with the red tint.
        image.setColorFilter(ContextCompat.getColor(
                getContext(), R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        // LayoutParams height is in pixels, so this is 100 px on every screen density.
        image.getLayoutParams().height = 100;

        // Tapping the info area pauses the rest and opens the detail screen for entry 14.
        LinearLayout infoLayout = rootView.findViewById(R.id.info);
        // Final copies taken now are what the info screen receives, even if the fields change
        // later.
        final String detailTitle = this.title;
        final String detailDesc = this.description;
        final String detailGif = this.gifUrl;
        final String detailVideo = this.videoUrl;
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick, so the rest does not run on while the
                // detail screen is open.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", detailTitle);
                intent.putExtra("desc", detailDesc);
                intent.putExtra("gif", detailGif);
                intent.putExtra("video", detailVideo);
                // Returning from the detail screen does not resume the countdown. Only continuar
                // clears paused.
                startActivity(intent);
            }
        });

        TextView pauseText = rootView.findViewById(R.id.textPausa);
        pauseText.setText(R.string.preparate);

        // The default preferences hold the "voz" and "pito" switches, which are read again at each
        // use rather than cached.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // restSeconds must hold a decimal integer string, or parseInt throws
        // NumberFormatException. It must also be above zero, since the progress math divides by
        // totalSeconds * 10.
        totalSeconds = Integer.parseInt(restSeconds);

        progressBar = rootView.findViewById(R.id.progressBar);
        // Flipped so that the falling progress value drains toward the opposite end of the bar.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // One speaker per view, initialised before any listener that uses it is attached.
        speech = new TextToSpeaker();
        speech.init(getContext());

        int baseSegundos = 1000;
        // The product is an int, widened to long only afterwards, so it is right only while
        // totalSeconds is at most 2,147,483.
        long total = (totalSeconds * baseSegundos);

        // Only pauses. The separate continuar button builds the countdown that resumes the rest.
        ImageView pause = rootView.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The running timer sees this flag and cancels itself within one 100 ms tick.
                // remainingMillis keeps the last value it stored, and "continuar" resumes from
                // there.
                paused=true;
                // Spoken announcements stay on unless the "voz" preference is stored as false.
                if(prefs.getBoolean("voz", true)){
                    String speak = getResources().getString(R.string.sn_pause);
                    speech.speak(speak);
                }
            }
        });

        // Goes back to NextExerciseFragment4 at once and speaks the entry-13 title, not the one
        // shown here.
        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                paused = true;
                // Setting skipped as well makes the running timer call cancel() on its next tick,
                // rather than keep counting while this navigation happens.
                skipped = true;
                if(prefs.getBoolean("voz", true))speech.speak(previousTitle);
                NextExerciseFragment4 pre = new NextExerciseFragment4();
                navigateTo(pre);
            }
        });
        // Reaches the same destination with the same speech as a finished rest, but skips the
        // alert sound and the wait.
        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true))speech.speak(title);
                NextExerciseFragment5 next = new NextExerciseFragment5();
                navigateTo(next);
            }
        });
        // Clears both flags and restarts from remainingMillis. If a countdown is still running, it
        // restarts from that countdown's latest tick.
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)){
                    String speak = getResources().getString(R.string.sn_weiter);
                    speech.speak(speak);
                }
                paused = false;
                skipped = false;
                // A fresh timer is started from the saved remainder, because the cancelled one
                // cannot be resumed.
                long timeRemaining = remainingMillis;
                // Without this cancel, a still-running countdown would keep ticking beside the new
                // one, and both could reach onFinish and navigate.
                if (countdown != null) countdown.cancel();
                countdown = new TickCountdown(timeRemaining,100) {
                    @Override
                    public void onFinish() {
                        // A pause or skip that lands after this countdown's last tick still
                        // prevents the sound and the navigation.
                        if (paused || skipped) return;
                        if(prefs.getBoolean("pito", true))AlertSound.playAlert(getContext());
                        if(prefs.getBoolean("voz", true)) speech.speak(title);
                        progressBar.setProgress(0);
                        NextExerciseFragment5 next = new NextExerciseFragment5();
                        // This is the same destination as the first countdown, so a resumed rest
                        // leads to the same screen.
                        navigateTo(next);
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else{

                            // Integer division truncates, so 2999 ms shows "2".
                            String secondsLeft = String.valueOf(millisUntilFinished / 1000);
                            timerText.setText(secondsLeft);
                            // Percent of the full rest still left. For example, with totalSeconds
                            // = 30 and 15000 ms left, 15000 / 300 = 50. The value runs from 100
                            // down to 0.
                            int progress = (int) (millisUntilFinished / (totalSeconds*10));
                            progressBar.setProgress(progress);
                            // Stored on every tick, so a pause loses at most about 100 ms of rest.
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                countdown.start();
            }
        });
        //-------------CUENTA REGRESIVA PAUSA--------------------
        countdown = new TickCountdown(total,100) {
            @Override
            public void onFinish() {
                // Without this return, a skip just before the end would navigate a second time
                // after the arrow already had.
                if (paused || skipped) return;
                // The beep ("pito") and the spoken title both default to on when their preferences
                // are absent.
                if(prefs.getBoolean("pito", true))AlertSound.playAlert(getContext());
                if(prefs.getBoolean("voz", true)) speech.speak(title);
                // Cleared here because the last tick can arrive before the countdown ends with
                // progress still above zero.
                progressBar.setProgress(0);
                NextExerciseFragment5 next = new NextExerciseFragment5();
                navigateTo(next);
            }
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else{
                    String secondsLeft = String.valueOf(millisUntilFinished / 1000);
                    timerText.setText(secondsLeft);
                    // With totalSeconds = 60, 60000 ms left gives 60000 / 600 = 100 and 30000 ms
                    // gives 50, so the bar is half drained halfway through the rest.
                    int progress = (int) (millisUntilFinished / (totalSeconds*10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Counting starts before the view is returned to the fragment manager.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();
        // The countdown checks paused on every tick, so it stops within one tick after this runs.
        this.paused = true;
    }
    /**
     * onStart and onStop only call the base class and add no behaviour.
     */
    @Override
    public void onStart(){
        super.onStart();
    }
    @Override
    public void onStop(){
        super.onStop();
    }
    /**
     * Both arrows and both finish paths end here. replace removes every fragment currently added
     * to R.id.content_main before adding the new one.
     */
    public void navigateTo(Fragment fragment){
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        // commit schedules the transaction instead of running it at once, so the switch happens
        // after the current callback returns.
        ft.commit();
    }
}

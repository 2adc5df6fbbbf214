/*
 * Runs a rest countdown between two exercises of the active plan day and then moves on.
 * onCreateView reads the day flags in "Plan03", copies one day class's titles, description, gif,
 * video and rest seconds into fields, and starts a TickCountdown that ticks every 100 ms. Each
 * tick updates the seconds text, the progress bar and remainingMillis. The buttons and onPause
 * never touch the timer directly: they only set paused or skipped, which the next tick and
 * onFinish read. Resume builds a new timer from remainingMillis. Finishing, left and right all
 * leave through openFragment, which replaces whatever is in content_main.
 */
package app.exercise;

import com.bumptech.glide.Glide;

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

import app.exercise2.ExerciseFragment2;
import app.exercise2.NextExerciseFragment;

import com.felipecsl.gifimageview.library.GifImageView;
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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;

import app.sound.AlertSound;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Rest screen between exercises. It counts down the selected day's k1 seconds, then replaces
 * itself with NextExerciseFragment. Pause, info, left and right stop the countdown through the
 * paused/skipped flags.
 */
public class RestFragment extends Fragment {
    /**
     * Drained as the rest runs. Each tick sets it to the share of the full rest that is still
     * left, on a scale from 100 down to 0.
     */
    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left. Integer division truncates, so 29950 ms shows 29.
     */
    private TextView timerText;
    private GifImageView gifImageView;
    /**
     * Created and initialised in onCreateView before any listener is wired or timer started. It
     * stays null until then.
     */
    private TextToSpeaker speaker=null;
    /**
     * Set by pause, info, left, right and onPause, and cleared only by resume. Every running timer
     * reads it on each tick and again in onFinish.
     */
    private boolean paused = false;
    /**
     * Set only by left and right, which navigate away, and cleared by resume. Together with paused
     * it keeps onFinish from opening a second fragment.
     */
    private boolean skipped = false;
    /**
     * Full rest length parsed from timeSeconds. It gives the first timer's duration and is also
     * the divisor of the progress scale.
     */
    private int seconds;
    /**
     * Milliseconds left as of the latest tick of whichever timer is running. It is 0 before the
     * first tick, and resume starts its new timer from it.
     */
    private long remainingMillis = 0;
    /**
     * The timer that is currently counting. It starts as the first timer, and each resume cancels
     * it and stores the replacement here.
     */
    private TickCountdown countdown;
    public static String timeSeconds;
    /**
     * Copied from the chosen day class: previousTitle from the field ending in 9, the other four
     * from the fields ending in 10.
     */
    String previousTitle,title,description,gifUrl,videoUrl;
    /**
     * Default preferences, read again at each use for "voz" and "pito", so a setting changed while
     * this screen is open applies at the next check.
     */
    private SharedPreferences prefs;

    /**
     * paused and skipped are not reset here, so if an earlier pause left paused true, the new
     * first timer cancels at its first tick until resume is tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,container,false);

        // Only the day flags come from this file. The sound and speech settings come from the
        // default preferences further down.
        SharedPreferences planPrefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // dia01 defaults to true, so with no saved flags day 1 is used. The first true flag in
        // order 01..12 wins. If all are false, the fields keep their earlier values, and static
        // timeSeconds carries over from the previous instance.
        boolean[] dayOne = {planPrefs.getBoolean("dia01",true)};
        boolean[] dayTwo = {planPrefs.getBoolean("dia02",false)};
        boolean[] dayThree = {planPrefs.getBoolean("dia03",false)};
        boolean[] dayFour = {planPrefs.getBoolean("dia04",false)};
        boolean[] dayFive = {planPrefs.getBoolean("dia05",false)};
        boolean[] daySix = {planPrefs.getBoolean("dia06",false)};
        boolean[] daySeven = {planPrefs.getBoolean("dia07",false)};
        boolean[] dayEight = {planPrefs.getBoolean("dia08",false)};
        boolean[] dayNine = {planPrefs.getBoolean("dia09",false)};
        boolean[] dayTen = {planPrefs.getBoolean("dia10",false)};
        boolean[] dayEleven = {planPrefs.getBoolean("dia11",false)};
        boolean[] dayTwelve = {planPrefs.getBoolean("dia12",false)};

        // Every branch fills the same five fields plus the rest time, and only the source names
        // differ. For example, day 3 uses title09 and restSecs, day 5 uses timeRest and day 12
        // uses secondsRest.
        if (dayOne[0]){
            previousTitle = Dia01ActTime.exerciseTitle9;
            title = Dia01ActTime.exerciseTitle10;
            description = Dia01ActTime.exerciseDesc10;
            gifUrl = Dia01ActTime.exerciseGifUrl10;
            videoUrl = Dia01ActTime.exerciseVideoUrl10;
            timeSeconds = Dia01ActTime.restSeconds;

        } else if (dayTwo[0]){
            previousTitle = Dia02ActTime.exerciseTitle9;
            title = Dia02ActTime.exerciseTitle10;
            description = Dia02ActTime.exerciseDesc10;
            gifUrl = Dia02ActTime.exerciseGif10;
            videoUrl = Dia02ActTime.exerciseVideo10;
            timeSeconds = Dia02ActTime.restSeconds;

        } else if (dayThree[0]){
            previousTitle = Dia03ActTime.title09;
            title = Dia03ActTime.title10;
            description = Dia03ActTime.desc10;
            gifUrl = Dia03ActTime.gif10;
            videoUrl = Dia03ActTime.video10;
            timeSeconds = Dia03ActTime.restSecs;

        } else if (dayFour[0]){
            previousTitle = Dia04ActTime.exerciseTitle9;
            title = Dia04ActTime.exerciseTitle10;
            description = Dia04ActTime.exerciseDesc10;
            gifUrl = Dia04ActTime.exerciseGif10;
            videoUrl = Dia04ActTime.exerciseVideo10;
            timeSeconds = Dia04ActTime.restSeconds;

        } else if (dayFive[0]){
            previousTitle = Dia05ActTime.exerciseTitle9;
            title = Dia05ActTime.exerciseTitle10;
            description = Dia05ActTime.exerciseDesc10;
            gifUrl = Dia05ActTime.exerciseGif10;
            videoUrl = Dia05ActTime.exerciseVideo10;
            timeSeconds = Dia05ActTime.timeRest;

        } else if (daySix[0]){
            previousTitle = Dia06ActTime.exercise9Title;
            title = Dia06ActTime.exercise10Title;
            description = Dia06ActTime.exercise10Desc;
            gifUrl = Dia06ActTime.exercise10Gif;
            videoUrl = Dia06ActTime.exercise10Video;
            timeSeconds = Dia06ActTime.restSeconds;

        } else if (daySeven[0]){
            previousTitle = Dia07ActTime.title09;
            title = Dia07ActTime.title10;
            description = Dia07ActTime.desc10;
            gifUrl = Dia07ActTime.gif10;
            videoUrl = Dia07ActTime.video10;
            timeSeconds = Dia07ActTime.restSeconds;

        } else if (dayEight[0]){
            previousTitle = Dia08ActTime.title9;
            title = Dia08ActTime.title10;
            description = Dia08ActTime.desc10;
            gifUrl = Dia08ActTime.gif10;
            videoUrl = Dia08ActTime.video10;
            timeSeconds = Dia08ActTime.restSeconds;

        } else if (dayNine[0]){
            previousTitle = Dia09ActTime.exerciseTitle9;
            title = Dia09ActTime.exerciseTitle10;
            description = Dia09ActTime.exerciseDesc10;
            gifUrl = Dia09ActTime.exerciseGif10;
            videoUrl = Dia09ActTime.exerciseVideo10;
            timeSeconds = Dia09ActTime.restSeconds;

        } else if (dayTen[0]){
            previousTitle = Dia10ActTime.exerciseTitle09;
            title = Dia10ActTime.exerciseTitle10;
            description = Dia10ActTime.exerciseDesc10;
            gifUrl = Dia10ActTime.exerciseGif10;
            videoUrl = Dia10ActTime.exerciseVideo10;
            timeSeconds = Dia10ActTime.restSeconds;

        } else if (dayEleven[0]){
            previousTitle = Dia11ActTime.exercise9Title;
            title = Dia11ActTime.exercise10Title;
            description = Dia11ActTime.exercise10Description;
            gifUrl = Dia11ActTime.exercise10Gif;
            videoUrl = Dia11ActTime.exercise10Video;
            timeSeconds = Dia11ActTime.restSeconds;

        } else if (dayTwelve[0]){
            previousTitle = Dia12ActTime.title9;
            title = Dia12ActTime.title10;
            description = Dia12ActTime.description10;
            gifUrl = Dia12ActTime.gif10;
            videoUrl = Dia12ActTime.video10;
            timeSeconds = Dia12ActTime.secondsRest;

        }

        TextView tvTitle = view.findViewById(R.id.titulo);
        tvTitle.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment goes away.
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView ejer10 = view.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's shape and alpha and paints all of it in the given colour.
        ejer10.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params are in pixels, so this height does not scale with screen density.
        ejer10.getLayoutParams().height = 100;

        // These copies hold the values as they are now, so the info intent is not affected by
        // later changes to the fields.
        String detailTitle = title;
        String detailDesc = description;
        String detailGif= gifUrl;
        String detailVideo = videoUrl;

        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen pauses the countdown. It only continues when resume is
                // tapped.
                paused = true;
                // The extras titulo, desc, gif and video are the keys the detail activity
                // receives.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", detailTitle);
                i.putExtra("desc", detailDesc);
                i.putExtra("gif", detailGif);
                i.putExtra("video", detailVideo);
                startActivity(i);

            }

        });

        TextView textoPausa=view.findViewById(R.id.textPausa);
        textoPausa.setText(R.string.preparate);

        // prefs is assigned before any listener or timer can run, since all of them read it.
        prefs= PreferenceManager.getDefaultSharedPreferences(getContext());
        // timeSeconds must be a decimal integer. A null or non-numeric value makes parseInt throw
        // NumberFormatException.
        seconds = Integer.parseInt(timeSeconds);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 makes the bar drain from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker=new TextToSpeaker();
        // init runs before the timers start and before any button can be tapped, so every speak
        // call below finds the speaker ready.
        speaker.init(getContext());

        // The multiplication is done in int before widening to long, so seconds above about 2.1
        // million overflow.
        long totalTime = seconds * 1000;

        // set click listener for the pausa button to pause the countdown
        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // "voz" defaults to true, so the pause phrase is spoken unless the setting was
                // stored as false.
                if(prefs.getBoolean("voz",true)){
                    String pause=getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
            }
        });


        ImageView leftButton = view.findViewById(R.id.left);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Handle the left button click event
                paused = true;
                // skipped is set as well as paused so the running timer cancels at its next tick
                // instead of reaching onFinish and replacing the fragment a second time.
                skipped = true;
                if(prefs.getBoolean("voz",true)) {
                    // Left announces the exercise taken from the field ending in 9 and returns to
                    // ExerciseFragment2.
                    String speak = previousTitle;
                    speaker.speak(speak);
                }
                openFragment(new ExerciseFragment2());

            }
        });

        ImageView rightButton = view.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handle the right button click event

                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz",true)) {
                    String speak = title;
                    speaker.speak(speak);
                }

                // Right leads to the same fragment the timer opens when it finishes, so skipping
                // ahead and waiting end on the same screen.
                openFragment(new NextExerciseFragment());
            }
        });

        ImageView resumeButton = view.findViewById(R.id.continuar);
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz",true)){
                    String cont=getResources().getString(R.string.sn_weiter);
                    speaker.speak(cont);
                }
                // Both flags are cleared before the new timer starts. Otherwise its first tick
                // would see them and cancel it at once.
                paused = false;
                skipped = false;

                // A cancelled timer cannot be restarted, so a new one is built from the last value
                // recorded by a tick. That value can be up to 100 ms older than the real pause
                // point, and it is 0 if no tick has run yet.
                long timeLeft = remainingMillis;
                if (countdown != null) {
                    // Cancelling the stored timer first means repeated taps on resume never leave
                    // two timers writing to the text and bar.
                    countdown.cancel();
                }
                countdown = new TickCountdown(timeLeft, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same stop rule as the first timer: any pause, info, left, right or
                        // onPause since the last tick ends this timer here.
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives a 0..100 scale: with 30 seconds and 15000 ms left, 15000 / 300
                            // = 50. seconds must be non-zero whenever a tick runs.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A pause or skip that came after the last tick still wins, so a paused or
                        // left screen never plays the alert or navigates.
                        if (paused || skipped) return;
                        if(prefs.getBoolean("pito",true)){
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz",true)){
                            String speak = title;
                            speaker.speak(speak);
                        }
                        // The last tick can leave a small value such as 1 on the bar. Setting 0
                        // shows it empty before the screen is replaced.
                        progressBar.setProgress(0);
                        openFragment(new NextExerciseFragment());
                    }
                };
                countdown.start();

            }
        });

        // Stored in the countdown field so that a later resume can cancel it before building its
        // own timer.
        countdown = new TickCountdown(totalTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause and skip are observed only here, so the countdown stops at the next 100 ms
                // tick rather than immediately.
                if (paused || skipped) {

                    cancel();
                } else {
                    // Integer division truncates, so during the final second the text reads 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same 0..100 formula as in the resumed timer. With 40 seconds the divisor is
                    // 400, so 10000 ms left gives 25.
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    // Stored on every tick so resume can continue from this point.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // The sound ("pito") and speech ("voz") settings are both on unless explicitly
                // saved as false.
                if(prefs.getBoolean("pito",true)){
                    // "pito" defaults to true, so the alert plays unless the setting was stored as
                    // false.
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz",true)){
                    String speak = title;
                    speaker.speak(speak);
                }
                // Handle the timer finish event
                progressBar.setProgress(0);
                // The next screen is reached only through this call or the right button, and both
                // open NextExerciseFragment.
                openFragment(new NextExerciseFragment());
            }

        };
        // Started last, after every view and listener it depends on has been set up.
        countdown.start();


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the countdown as paused, so a running timer cancels at its next tick once this
        // callback has run.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only delegates, and the timer is not touched here.
        super.onStart();
    }

    @Override
    public void onStop() {
        // The timer is not cancelled here. It stops only through the paused flag that onPause has
        // already set.
        super.onStop();
    }

    /**
     * Called by left, right and both onFinish handlers. It must run while the fragment is
     * attached, because getParentFragmentManager throws IllegalStateException otherwise.
     */
    public void openFragment(Fragment fragment) {
        // Replaces whatever occupies content_main, which removes this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the replacement; it does not take effect before this method returns.
        transaction.commit();
    }

}

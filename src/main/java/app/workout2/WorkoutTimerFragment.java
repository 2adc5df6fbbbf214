/*
 * Runs the timed screen for one exercise of the selected routine. onCreateView picks the routine
 * whose flag is set in the "Workout" preferences and copies its exercise-7 texts, links and
 * duration into fields. It then inflates the shared exercise layout and starts a countdown that
 * ticks every 100 ms. Buttons and onPause stop the timer only by setting the paused or skipped
 * flags; the running countdown notices them on its next tick and cancels itself. The resume button
 * starts a new countdown from remainingMillis. Time running out or an arrow press replaces this
 * fragment in R.id.content_main with a rest screen.
 */
package app.workout2;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause.RestFragment22;
import app.workout.pause.RestFragment3;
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
import com.bumptech.glide.Glide;

/**
 * Fields below are shared between onCreateView, its click listeners and both countdown instances,
 * so flags set by a button are seen by whichever countdown is ticking.
 */
public class WorkoutTimerFragment extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Announced when moving forward by the right arrow or when the countdown ends; taken from the
     * exercise fields numbered 8 while title uses those numbered 7.
     */
    String spokenName;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Full length in seconds; it also scales the progress bar, so it must not be 0 or the integer
     * division in onTick throws ArithmeticException.
     */
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * True after pause, info, either arrow or onPause; only the resume button clears it. While
     * true, ticks cancel the countdown and onFinish returns early.
     */
    private boolean paused = false;
    /**
     * Set only by the arrows, so after a screen change has been requested no tick or finish can
     * trigger another one.
     */
    private boolean skipped = false;
    /**
     * Remaining time at the last unpaused tick, and the starting point of the next resume; 0
     * before the first tick.
     */
    private long remainingMillis = 0;
    /**
     * Static, so each new instance starts from the value the last one wrote; it is the fallback
     * duration when no routine flag is set.
     */
    public static String exerciseDuration;

    private SharedPreferences prefs;
    /**
     * Countdown currently in use; resume cancels it before creating a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Routine flags are kept in the private "Workout" file, while sound settings are read from
        // the default preferences.
        SharedPreferences prefs2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so a fresh install uses the first routine.
        boolean[] actBool01 = {prefs2.getBoolean("act01", true)};
        boolean[] actBool02 = {prefs2.getBoolean("act02", false)};
        boolean[] actBool03 = {prefs2.getBoolean("act03", false)};
        boolean[] actBool04 = {prefs2.getBoolean("act04", false)};
        boolean[] actBool05 = {prefs2.getBoolean("act05", false)};
        boolean[] actBool06 = {prefs2.getBoolean("act06", false)};
        boolean[] actBool07 = {prefs2.getBoolean("act07", false)};

        String exerSec;
        // Checked in order and the first true flag wins: with act02 and act06 both true, M4_2Act
        // supplies the data.
        if (actBool01[0]) {
            title = M4_1Act.title7;
            description = M4_1Act.desc7;
            gifUrl = M4_1Act.gif7Url;
            videoUrl = M4_1Act.video7Url;
            spokenName = M4_1Act.title8;
            exerSec = M4_1Act.exerciseSecs;
        }
        else if (actBool02[0]){
            title = M4_2Act.exerciseTitle7;
            description = M4_2Act.exerciseDesc7;
            gifUrl = M4_2Act.exerciseGif7;
            videoUrl = M4_2Act.exerciseVideo7;
            spokenName = M4_2Act.exerciseTitle8;
            exerSec = M4_2Act.exerciseSecs;
        }
        else if (actBool03[0]){
            title = M4_3Act.exercise07Title;
            description = M4_3Act.exercise07Subtitle;
            gifUrl = M4_3Act.exercise07Gif;
            videoUrl = M4_3Act.exercise07Video;
            spokenName = M4_3Act.exercise08Title;
            exerSec = M4_3Act.timeSecs01;
        }
        else if (actBool04[0]){
            title = M4_4Act.exercise7Title;
            description = M4_4Act.exercise7Desc;
            gifUrl = M4_4Act.exercise7Gif;
            videoUrl = M4_4Act.exercise7Video;
            spokenName = M4_4Act.exercise8Title;
            exerSec = M4_4Act.workTimeSecs;
        }
        else if (actBool05[0]){
            title = M4_5Act.exercise7Title;
            description = M4_5Act.exercise7Description;
            gifUrl = M4_5Act.exercise7Gif;
            videoUrl = M4_5Act.exercise7Video;
            spokenName = M4_5Act.exercise8Title;
            exerSec = M4_5Act.exerciseSeconds;
        }
        else if (actBool06[0]){
            title = M4_6Act.exerciseTitle7;
            description = M4_6Act.exerciseDesc7;
            gifUrl = M4_6Act.exerciseGif7;
            videoUrl = M4_6Act.exerciseVideo7;
            spokenName = M4_6Act.exerciseTitle8;
            exerSec = M4_6Act.exerciseSeconds;
        }
        else if (actBool07[0]){
            title = M4_7Act.exerciseTitle07;
            description = M4_7Act.exerciseDesc07;
            gifUrl = M4_7Act.exerciseGif07;
            videoUrl = M4_7Act.exerciseVideo07;
            spokenName = M4_7Act.exerciseTitle08;
            exerSec = M4_7Act.exerciseSecs;
        }
        else {
            // no workout selected: keep the previous duration
            exerSec = exerciseDuration;
        }
        // With no flag set, the title, description and links stay as the fields already hold them,
        // and the static duration is reused.
        exerciseDuration = exerSec;

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView =  view.findViewById(R.id.gifImageView);
        // Glide fetches the animated image asynchronously; the request ends with this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);


        ImageView ejercImg = view.findViewById(R.id.ejer7);
        ejercImg.setImageResource(R.drawable.ic_tool_8);
        // Height is in raw pixels, so 100 px on any density; set before the first layout pass, so
        // it applies without another request.
        ejercImg.getLayoutParams().height = 100;


        LinearLayout info = view.findViewById(R.id.info);

        // Captured copies for the info listener, fixed at the values chosen in this call.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        // Stops the timer, then opens the detail screen with extras keyed titulo, desc, gif and
        // video, which the receiving activity must read under those names. The timer does not
        // restart on return until resume is pressed.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent menuAct = new Intent(getContext(), DetailActCls.class);
                menuAct.putExtra("titulo", finalTitle);
                menuAct.putExtra("desc", finalDescription);
                menuAct.putExtra("gif", finalGifUrl);
                menuAct.putExtra("video", finalVideoUrl);
                startActivity(menuAct);
            }
        });


        //getting sound preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // exerciseDuration has to hold digits only; null or other text makes Integer.parseInt
        // throw NumberFormatException.
        durationSeconds = Integer.parseInt(exerciseDuration);
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;

                // Resuming starts a fresh countdown from the last remainingMillis that was shown.
                // The previous countdown is cancelled first.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Example: paused with 8700 ms left, the new countdown runs from 8700 ms and first
                // shows 8. Its tick and finish bodies repeat the initial countdown below, so any
                // change must be made in both.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // This method gets called every 100ms
                        if (!paused && !skipped){
                            timerText.setText(String.valueOf(millisUntilFinished/1000));
                            // Percentage of time left: for durationSeconds 40 the divisor is 400,
                            // so 10000 ms gives 25 and 40000 ms gives 100.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                        else{
                            // A paused or skipped countdown cancels itself here; remainingMillis
                            // keeps the last unpaused value.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A paused or skipped timer must not sound the alert or change screens.
                        if (paused || skipped) return;
                        // This method gets called at the end of the countdown
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Speech is on unless "voz" is stored false; by the time any click arrives,
                // speaker has already been created.
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String continuarText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continuarText);
                }

            }
        });

        // The announcement comes first, then the flag is set; the countdown stops on its next
        // tick, within about 100 ms.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String pausaText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausaText);
                }
                paused = true;
            }
        });

        // Left arrow: sets both flags so neither countdown path can continue, announces the title
        // as read at click time, and opens RestFragment22.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String pausaText = getResources().getString(R.string.pausa) + title;
                    speaker.speak(pausaText);
                }
                replaceFragment(new RestFragment22());
            }
        });

        // Right arrow: same target and announcement as a finished countdown, RestFragment3 with
        // spokenName, but without the alert sound.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String pausaText = getResources().getString(R.string.pausa) + spokenName;
                    speaker.speak(pausaText);
                }
                replaceFragment(new RestFragment3());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // showing progress opposite
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // Created after the listeners are set; they only reach it on a click, which comes after
        // the view is returned.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // First countdown covers the whole length, for example 20 seconds gives 20000 ms, and its
        // tick math matches the resume countdown above.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This method gets called every 100ms
                if (!paused && !skipped){
                    timerText.setText(String.valueOf(millisUntilFinished/1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
                else{
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // This method gets called at the end of the countdown
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;

    }

    /**
     * Called only when a countdown ends unpaused and unskipped. It empties the bar, plays the
     * alert unless "pito" is stored false, announces spokenName and opens RestFragment3.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            //text to speech sound enable
            String pausaText = getResources().getString(R.string.pausa) + spokenName;
            speaker.speak(pausaText);
        }
        replaceFragment(new RestFragment3());
    }

    /**
     * Going to the background pauses the timer; the next tick cancels it, and the continue button
     * resumes from the last shown time.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces the content of R.id.content_main through the parent fragment manager; the commit is
     * scheduled rather than run at once, and no back-stack entry is added.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

/*
 * Runs one timed exercise of a workout session and then hands over to a rest screen. The exercise
 * is taken from whichever of seven stored "actNN" flags is true first. onCreateView copies that
 * exercise's texts, media links and duration string from static fields, then starts a
 * TickCountdown whose ticks update a seconds label and a percentage progress bar and record
 * timeLeftInMillis. The isPaused and shouldSkip flags are shared by the buttons, onPause and every
 * countdown: a running countdown cancels itself on its first tick after either flag is set, and
 * its finish callback does nothing while either is set. When the timer finishes or forward is
 * pressed, the fragment goes to RestFragmentB and announces title1; pressing back goes to
 * RestFragmentA and announces title.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.workout.pause.RestFragmentA;
import app.workout.pause.RestFragmentB;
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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class NavigableExerciseFragment extends Fragment {

    private GifImageView gifImageView;
    private ProgressBar progressBar;
    private TextView timerTextView;
    /**
     * Created only near the end of onCreateView, and the button handlers that use it can only fire
     * after the view has been returned.
     */
    private TextToSpeaker textToSpeaker = null;
    /**
     * Full exercise length in seconds, parsed from durationText; it is also the divisor base for
     * the progress percentage.
     */
    private int timerDuration;
    /**
     * Set by pause, info, back, forward and onPause; only the Continue handler clears it.
     */
    private boolean isPaused = false;
    private boolean shouldSkip = false;
    /**
     * Remaining milliseconds as of the last tick that ran unpaused; Continue restarts from this
     * value, which is still 0 if no tick has run yet.
     */
    private long timeLeftInMillis = 0;
    private SharedPreferences sharedPreferences;
    /**
     * Static, so it is shared by all instances and keeps the value from an earlier instance when
     * no selection flag matches.
     */
    public static String durationText;
    /**
     * title1 holds the following exercise's title, which is spoken when moving on to
     * RestFragmentB.
     */
    String title, description, gifUrl, videoUrl, title1;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // The "Workout" file holds only the selection flags; the voice and beep options are read
        // from the default preferences further down.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the others to false, so when no flags are stored the first
        // exercise set is used.
        boolean[] act01List = {prefs.getBoolean("act01", true)};
        boolean[] act02List = {prefs.getBoolean("act02", false)};
        boolean[] act03List = {prefs.getBoolean("act03", false)};
        boolean[] act04List = {prefs.getBoolean("act04", false)};
        boolean[] act05List = {prefs.getBoolean("act05", false)};
        boolean[] act06List = {prefs.getBoolean("act06", false)};
        boolean[] act07List = {prefs.getBoolean("act07", false)};
        // The first true flag in order act01 to act07 decides, so later true flags are ignored; if
        // none is true, the instance fields stay null.
        if (act01List[0]) {
            title = M4_1Act.title2;
            description = M4_1Act.desc2;
            gifUrl = M4_1Act.gif2Url;
            videoUrl = M4_1Act.video2Url;
            title1 = M4_1Act.title3;
            durationText = M4_1Act.exerciseSecs;
        } else if (act02List[0]) {
            title = M4_2Act.exerciseTitle2;
            description = M4_2Act.exerciseDesc2;
            gifUrl = M4_2Act.exerciseGif2;
            videoUrl = M4_2Act.exerciseVideo2;
            title1 = M4_2Act.exerciseTitle3;
            durationText = M4_2Act.exerciseSecs;
        } else if (act03List[0]) {
            title = M4_3Act.exercise02Title;
            description = M4_3Act.exercise02Subtitle;
            gifUrl = M4_3Act.exercise02Gif;
            videoUrl = M4_3Act.exercise02Video;
            title1 = M4_3Act.exercise03Title;
            durationText = M4_3Act.timeSecs01;
        } else if (act04List[0]) {
            title = M4_4Act.exercise2Title;
            description = M4_4Act.exercise2Desc;
            gifUrl = M4_4Act.exercise2Gif;
            videoUrl = M4_4Act.exercise2Video;
            title1 = M4_4Act.exercise3Title;
            durationText = M4_4Act.workTimeSecs;
        } else if (act05List[0]) {
            title = M4_5Act.exercise2Title;
            description = M4_5Act.exercise2Description;
            gifUrl = M4_5Act.exercise2Gif;
            videoUrl = M4_5Act.exercise2Video;
            title1 = M4_5Act.exercise3Title;
            durationText = M4_5Act.exerciseSeconds;
        } else if (act06List[0]) {
            title = M4_6Act.exerciseTitle2;
            description = M4_6Act.exerciseDesc2;
            gifUrl = M4_6Act.exerciseGif2;
            videoUrl = M4_6Act.exerciseVideo2;
            title1 = M4_6Act.exerciseTitle3;
            durationText = M4_6Act.exerciseSeconds;
        } else if (act07List[0]) {
        title = M4_7Act.exerciseTitle02;
        description = M4_7Act.exerciseDesc02;
        gifUrl = M4_7Act.exerciseGif02;
        videoUrl = M4_7Act.exerciseVideo02;
        title1 = M4_7Act.exerciseTitle03;
        durationText = M4_7Act.exerciseSecs;
    }

        TextView tituloTextView = view.findViewById(R.id.titulo);
        tituloTextView.setText(title);

        gifImageView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifImageView);

        // Final copies are captured by the info listener, which therefore always sends the values
        // chosen above.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        // Marks the exercise slot with the tool icon and sets its layout height to 100 pixels on
        // the existing params object.
        ImageView imgView_ejer01 = view.findViewById(R.id.ejer2);
        imgView_ejer01.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = imgView_ejer01.getLayoutParams();
        layoutParams.height = 100;
        LinearLayout info_img = view.findViewById(R.id.info);
        info_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before opening the detail screen stops the countdown on its next tick,
                // so time does not run out while the user reads.
                isPaused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException unless durationText is a plain decimal
        // integer; for example "30" gives 30 seconds.
        timerDuration = Integer.parseInt(durationText);

        ImageView personal_info = view.findViewById(R.id.continuar);
        personal_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags must be cleared, or the new countdown would cancel itself on its
                // first tick.
                isPaused = false;
                shouldSkip = false;
                // For example, pausing with 12,400 ms left makes the new countdown run 12,400 ms.
                long millisInFuture = timeLeftInMillis;
                // The old countdown is cancelled so that two countdowns never write to the same
                // label and bar at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisInFuture, 100) {
                    @Override
                    public void onFinish() {
                        if (isPaused || shouldSkip) return;
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isPaused && !shouldSkip) {
                            // Integer division truncates, so 12,400 ms shows as 12.
                            timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the full duration
                            int progress = (int) (millisUntilFinished / (timerDuration * 10));
                            // With a 30 s duration and 15,000 ms left, 15000 / 300 gives 50.
                            progressBar.setProgress(progress);
                            timeLeftInMillis = millisUntilFinished;
                        } else {
                            // Pause and skip only set flags, and this branch is where the running
                            // countdown actually stops.
                            cancel();
                        }
                    }
                };
                countdown.start();

                // Voice prompts are on unless "voz" is stored as false.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(text);
                }
            }
        });

        ImageView pauseButton = view.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedPreferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(text);
                }
                // The label and bar freeze at the last tick's values, and timeLeftInMillis keeps
                // the point to resume from.
                isPaused = true;
            }
        });

        ImageView skip = view.findViewById(R.id.left);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags stops the countdown and keeps its onFinish from calling
                // onTimerFinished after this fragment has been replaced.
                isPaused = true;
                shouldSkip = true;
                if (sharedPreferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    // Backward button: it announces the break with the current title and opens
                    // RestFragmentA.
                    textToSpeaker.speak(text + title);
                }
                RestFragmentA fragment = new RestFragmentA();
                replaceFragment(fragment);
            }
        });

        ImageView next = view.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward button: it stops the countdown the same way as skip, announces the next
                // title and opens RestFragmentB. That is the same target the finished
                // timer uses.
                isPaused = true;
                shouldSkip = true;
                // The spoken text is the pause string followed directly by title1, with no
                // separator added here.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(text + title1);
                }
                RestFragmentB fragment = new RestFragmentB();
                replaceFragment(fragment);
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by half a turn makes the bar fill and drain from the opposite end.
        progressBar.setRotation(180);

        timerTextView = view.findViewById(R.id.timer);
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // The product is computed as an int before widening to long; for example 30 becomes 30,000
        // ms.
        long millisInFuture = timerDuration * 1000;
        // Same callbacks as the Continue countdown, except that this one starts from the full
        // duration.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onFinish() {
                if (isPaused || shouldSkip) return;
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isPaused && !shouldSkip) {
                    timerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Remaining time as a percentage of the full duration
                    int progress = (int) (millisUntilFinished / (timerDuration * 10));
                    progressBar.setProgress(progress);
                    timeLeftInMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        // The timer starts as soon as the view is created, with no Continue press needed.
        countdown.start();

        return view;
    }

    /**
     * Runs when a countdown completes. It clears the bar and beeps if "pito" is on (on when
     * unset). It then announces the break with the next exercise's title and moves on to
     * RestFragmentB, like the forward button.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        // The beep plays unless "pito" is stored as false.
        if (sharedPreferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (sharedPreferences.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa);
            textToSpeaker.speak(text + title1);
        }
        // This goes to the same rest screen the forward button uses.
        RestFragmentB fragment = new RestFragmentB();
        replaceFragment(fragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the countdown at its next tick, and the user must press
        // Continue to resume.
        isPaused = true;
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
     * Replaces whatever occupies content_main in the parent fragment manager; commit schedules the
     * change instead of running it immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

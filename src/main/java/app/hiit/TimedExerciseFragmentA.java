/*
 * Runs one timed exercise screen. It picks the exercise from whichever flag is set in the
 * "Workout" preferences, shows its title and image, and counts down its duration with a progress
 * bar and a seconds label. A TickCountdown drives the display, and the button handlers and onPause
 * stop it only through the paused and skipped flags, which every tick and the finish callback
 * check first. Resume rebuilds the countdown from the last recorded remaining time. When time runs
 * out or next is pressed, the screen is replaced by RestFragment6; back replaces it with
 * RestFragment5.
 */
package app.hiit;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause2.RestFragment5;
import app.workout.pause2.RestFragment6;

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

public class TimedExerciseFragmentA extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, back and next handlers and by onPause. Once it is true, a running
     * countdown cancels itself on its next tick and its onFinish does nothing.
     */
    private boolean paused = false;
    private int durationSeconds;
    /**
     * Static, so every instance of this class shares it, and it keeps the last assigned text when
     * no workout branch matches. It must parse as a whole number of seconds.
     */
    public static String durationText;
    private TextToSpeaker voice = null;
    /**
     * Holds the last millisUntilFinished seen by a tick, and resume starts its new countdown from
     * it. It stays 0 until the first tick runs, so a resume before then passes 0 as the duration.
     */
    private long remainingMillis = 0;

    /**
     * title is the current exercise. soundName is the title from the field numbered one higher in
     * the same workout class, spoken when moving on to the rest screen.
     */
    String title, description, gifUrl, videoUrl, soundName;

    private GifImageView gifView;

    /**
     * Set only by back and next, which navigate themselves; it stops onFinish from also calling
     * advance and committing a second transaction.
     */
    private boolean skipped = false;
    private TickCountdown countdown;

    /**
     * Called only from onFinish when neither flag is set. It resets the bar, plays the alert if
     * "pito" is on, and speaks the pause phrase followed by soundName if "voz" is on; both
     * preferences default to true when unset.
     */
    private void advance() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            voice.speak(pausa+soundName);
        }
        showFragment(new RestFragment6());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // Mode 0 is MODE_PRIVATE. act01 defaults to true, so when no flags have been saved the
        // first workout is chosen.
        SharedPreferences pref = getActivity().getSharedPreferences("Workout", 0);
        final boolean[] booleanAct01Temp = {pref.getBoolean("act01", true)};
        final boolean[] booleanAct02Temp = {pref.getBoolean("act02", false)};
        final boolean[] booleanAct03Temp = {pref.getBoolean("act03", false)};
        final boolean[] booleanAct04Temp = {pref.getBoolean("act04", false)};
        final boolean[] booleanAct05Temp = {pref.getBoolean("act05", false)};
        final boolean[] booleanAct06Temp = {pref.getBoolean("act06", false)};
        final boolean[] booleanAct07Temp = {pref.getBoolean("act07", false)};
        final boolean[] booleanAct08Temp = {pref.getBoolean("act08", false)};
        final boolean[] booleanAct09Temp = {pref.getBoolean("act09", false)};
        final boolean[] booleanAct10Temp = {pref.getBoolean("act10", false)};

        // The first true flag in the order act01 to act10 wins. If all are false the string fields
        // stay null, durationText keeps its earlier static value, and the parse below throws
        // NumberFormatException if that value is null.
        if (booleanAct01Temp[0]) {
            title = Act01HMix.exercise6Title;
            description = Act01HMix.exercise6Desc;
            gifUrl = Act01HMix.exercise6Gif;
            videoUrl = Act01HMix.exercise6Video;
            // Every branch takes the sixth exercise's data and the seventh's title as soundName.
            // Workout 3 reads its duration from exerciseTime rather than exerciseSeconds.
            soundName = Act01HMix.exercise7Title;
            durationText = Act01HMix.exerciseSeconds;
        } else if (booleanAct02Temp[0]) {
            title = Act02HMix.exerciseTitle6;
            description = Act02HMix.exerciseDesc6;
            gifUrl = Act02HMix.exerciseGif06;
            videoUrl = Act02HMix.exerciseVideo06;
            soundName = Act02HMix.exerciseTitle7;
            durationText = Act02HMix.exerciseSeconds;
        } else if (booleanAct03Temp[0]) {
            title = Act03HMix.exercise6Title;
            description = Act03HMix.exercise6Desc;
            gifUrl = Act03HMix.exercise6Gif;
            videoUrl = Act03HMix.exercise6Video;
            soundName = Act03HMix.exercise7Title;
            durationText = Act03HMix.exerciseTime;
        } else if (booleanAct04Temp[0]) {
            title = Act04HMix.exerciseTitle06;
            description = Act04HMix.exerciseDesc06;
            gifUrl = Act04HMix.exerciseGif06;
            videoUrl = Act04HMix.exerciseVideo06;
            soundName = Act04HMix.exerciseTitle07;
            durationText = Act04HMix.exerciseSeconds;
        } else if (booleanAct05Temp[0]) {
            title = Act05HMix.exercise6Title;
            description = Act05HMix.exercise6Desc;
            gifUrl = Act05HMix.exercise6Gif;
            videoUrl = Act05HMix.exercise6Video;
            soundName = Act05HMix.exercise7Title;
            durationText = Act05HMix.exerciseSeconds;
        } else if (booleanAct06Temp[0]) {
            title = Act06HMix.exercise06Title;
            description = Act06HMix.exercise06Desc;
            gifUrl = Act06HMix.exercise06Gif;
            videoUrl = Act06HMix.exercise06Video;
            soundName = Act06HMix.exercise07Title;
            durationText = Act06HMix.exerciseSeconds;
        } else if (booleanAct07Temp[0]) {
            title = Act07HMix.title06;
            description = Act07HMix.desc06;
            gifUrl = Act07HMix.gifUrl06;
            videoUrl = Act07HMix.videoUrl06;
            soundName = Act07HMix.title07;
            durationText = Act07HMix.exerciseSeconds;
        } else if (booleanAct08Temp[0]) {
            title = Act08HMix.title06;
            description = Act08HMix.desc06;
            gifUrl = Act08HMix.gif06Url;
            videoUrl = Act08HMix.video06Url;
            soundName = Act08HMix.title07;
            durationText = Act08HMix.exerciseSeconds;
        } else if (booleanAct09Temp[0]) {
            title = Act09HMix.ex06Title;
            description = Act09HMix.ex06Desc;
            gifUrl = Act09HMix.ex06Gif;
            videoUrl = Act09HMix.ex06Video;
            soundName = Act09HMix.ex07Title;
            durationText = Act09HMix.exerciseSeconds;
        } else if (booleanAct10Temp[0]) {
            title = Act10HMix.title06;
            description = Act10HMix.desc06;
            gifUrl = Act10HMix.gif06;
            videoUrl = Act10HMix.video06;
            soundName = Act10HMix.title07;
            durationText = Act10HMix.exerciseSeconds;
        }

        TextView tituloText = rootView.findViewById(R.id.titulo);
        tituloText.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        final String titleText = title,
                descText = description,
                gifLink = gifUrl,
                videoLink = videoUrl;

        ImageView toolMedia = rootView.findViewById(R.id.ejer6);

        toolMedia.setImageResource(R.drawable.ic_tool_8);

        // This is a raw pixel height, not scaled for density.
        int px = 100;
        ViewGroup.LayoutParams lp6 = toolMedia.getLayoutParams();
        lp6.height = px;

        LinearLayout info2 = rootView.findViewById(R.id.info);
        info2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sets paused so the countdown cancels on its next tick and stays stopped after
                // returning until resume is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifLink);
                intent.putExtra("video", videoLink);
                startActivity(intent);
            }
        });

        // Shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Must run before either countdown is built, because both the duration and the progress
        // divisor use durationSeconds.
        durationSeconds = Integer.parseInt(durationText);


        ImageView resume = rootView.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // Cancelling the old instance first keeps two countdowns from updating the same
                // views and both reaching onFinish.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // The divisor comes from the full duration, not the resumed length, so a
                        // resumed bar continues from where it stopped.
                        int progress =
                                (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        advance();
                    }
                };
                countdown.start();
                // voice is already set here, because it is created in onCreateView before any
                // click can be handled.
                if (prefs.getBoolean("voz", true)) {
                    String continuar = getResources().getString(R.string.sn_weiter);
                    voice.speak(continuar);
                }
            }
        });

        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    voice.speak(pause);
                }

                // Only the flag changes here. The countdown stops itself on its next tick, and
                // remainingMillis keeps the value from the last tick that completed.
                paused = true;
            }
        });

        ImageView back = rootView.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags are set so the running countdown cancels and its onFinish cannot
                // navigate a second time.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    // Speaks the current title, whereas next and advance speak soundName.
                    voice.speak(pause+title);
                }

                showFragment(new RestFragment5());
            }
        });

        ImageView siguiente = rootView.findViewById(R.id.right);
        siguiente.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    voice.speak(pause+soundName);
                }

                showFragment(new RestFragment6());
            }
        });

        // Initialize views
        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar is drawn mirrored as progress falls.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // Init voice
        voice = new TextToSpeaker();
        voice.init(getContext());

        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                    return;
                }
                // Integer division floors, so 14999 ms left shows 14.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Scales the remaining time to 0–100. With durationSeconds 30 the divisor is 300,
                // so 30000 ms gives 100 and 15000 ms gives 50; a durationSeconds of 0 makes this
                // division throw ArithmeticException.
                int progress =
                        (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                advance();
            }
        };
        // progressBar, timerText, prefs and voice are all assigned before this start, because
        // onTick and advance use them.
        countdown.start();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including for the detail activity, stops the countdown and keeps
        // onFinish from committing a transaction. The user must press resume to continue.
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
     * Swaps content_main to the given fragment through the parent fragment manager; commit
     * schedules the change rather than applying it at once.
     */
    public void showFragment(Fragment fragment){
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

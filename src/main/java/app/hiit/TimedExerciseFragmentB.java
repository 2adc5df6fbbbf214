/*
 * Runs the timed screen for the seventh exercise of the chosen workout, with the same flow as the
 * sixth-exercise screen. The workout flag found in the "Workout" preferences selects the title,
 * description, image, video and duration. A TickCountdown updates the seconds label and progress
 * bar every 100 ms until the paused or skipped flag makes it cancel. Resume restarts from the
 * remaining milliseconds. Finishing or pressing next goes to RestFragment7, and back goes to
 * RestFragment6.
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
import app.workout.pause2.RestFragment6;
import app.workout.pause2.RestFragment7;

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

public class TimedExerciseFragmentB extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    /**
     * The pause, info, back and next handlers and onPause turn this on. Each tick checks it and
     * cancels the countdown, and onFinish then returns without advancing.
     */
    private boolean paused = false;
    private int durationSeconds;
    /**
     * Static and shared by every instance of this class, so a value from an earlier screen remains
     * if no branch below assigns one.
     */
    public static String durationText;
    private TextToSpeaker voice = null;
    /**
     * Updated on every tick that is not stopped, and used as the start length of a resumed
     * countdown. It is 0 before the first tick.
     */
    private long remainingMillis = 0;

    /**
     * soundName is filled from the eighth exercise's title and is spoken when this screen hands
     * over to the rest screen.
     */
    String title, description, gifUrl, videoUrl, soundName;

    private GifImageView gifView;

    /**
     * Only back and next set this. Together with paused, it guarantees a finishing countdown does
     * not call advance after one of them has already navigated.
     */
    private boolean skipped = false;
    private TickCountdown countdown;

    /**
     * Runs from onFinish only. It clears the bar, then plays the alert when "pito" is on and
     * speaks the pause text plus soundName when "voz" is on; both default to true.
     */
    private void advance() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            voice.speak(pausa + soundName);
        }

        // Finishing leads to the same rest screen as the next button.
        showFragment(new RestFragment7());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // MODE_PRIVATE store. With nothing saved, act01 reads true and the first workout applies.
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

        // Checks run from act01 to act10, and the first true flag decides. With every flag false
        // the fields remain null and parseInt below fails with NumberFormatException if
        // durationText is still null.
        if (booleanAct01Temp[0]) {
            title = Act01HMix.exercise7Title;
            description = Act01HMix.exercise7Desc;
            gifUrl = Act01HMix.exercise7Gif;
            videoUrl = Act01HMix.exercise7Video;
            // Each branch pairs exercise 7's data with exercise 8's title. Workout 3 takes its
            // seconds from exerciseTime.
            soundName = Act01HMix.exercise8Title;
            durationText = Act01HMix.exerciseSeconds;
        } else if (booleanAct02Temp[0]) {
            title = Act02HMix.exerciseTitle7;
            description = Act02HMix.exerciseDesc7;
            gifUrl = Act02HMix.exerciseGif07;
            videoUrl = Act02HMix.exerciseVideo07;
            soundName = Act02HMix.exerciseTitle8;
            durationText = Act02HMix.exerciseSeconds;
        } else if (booleanAct03Temp[0]) {
            title = Act03HMix.exercise7Title;
            description = Act03HMix.exercise7Desc;
            gifUrl = Act03HMix.exercise7Gif;
            videoUrl = Act03HMix.exercise7Video;
            soundName = Act03HMix.exercise8Title;
            durationText = Act03HMix.exerciseTime;
        } else if (booleanAct04Temp[0]) {
            title = Act04HMix.exerciseTitle07;
            description = Act04HMix.exerciseDesc07;
            gifUrl = Act04HMix.exerciseGif07;
            videoUrl = Act04HMix.exerciseVideo07;
            soundName = Act04HMix.exerciseTitle08;
            durationText = Act04HMix.exerciseSeconds;
        } else if (booleanAct05Temp[0]) {
            title = Act05HMix.exercise7Title;
            description = Act05HMix.exercise7Desc;
            gifUrl = Act05HMix.exercise7Gif;
            videoUrl = Act05HMix.exercise7Video;
            soundName = Act05HMix.exercise8Title;
            durationText = Act05HMix.exerciseSeconds;
        } else if (booleanAct06Temp[0]) {
            title = Act06HMix.exercise07Title;
            description = Act06HMix.exercise07Desc;
            gifUrl = Act06HMix.exercise07Gif;
            videoUrl = Act06HMix.exercise07Video;
            soundName = Act06HMix.exercise08Title;
            durationText = Act06HMix.exerciseSeconds;
        } else if (booleanAct07Temp[0]) {
            title = Act07HMix.title07;
            description = Act07HMix.desc07;
            gifUrl = Act07HMix.gifUrl07;
            videoUrl = Act07HMix.videoUrl07;
            soundName = Act07HMix.title08;
            durationText = Act07HMix.exerciseSeconds;
        } else if (booleanAct08Temp[0]) {
            title = Act08HMix.title07;
            description = Act08HMix.desc07;
            gifUrl = Act08HMix.gif07Url;
            videoUrl = Act08HMix.video07Url;
            soundName = Act08HMix.title08;
            durationText = Act08HMix.exerciseSeconds;
        } else if (booleanAct09Temp[0]) {
            title = Act09HMix.ex07Title;
            description = Act09HMix.ex07Desc;
            gifUrl = Act09HMix.ex07Gif;
            videoUrl = Act09HMix.ex07Video;
            soundName = Act09HMix.ex08Title;
            durationText = Act09HMix.exerciseSeconds;
        } else if (booleanAct10Temp[0]) {
            title = Act10HMix.title07;
            description = Act10HMix.desc07;
            gifUrl = Act10HMix.gif07;
            videoUrl = Act10HMix.video07;
            soundName = Act10HMix.title08;
            durationText = Act10HMix.exerciseSeconds;
        }

        TextView tituloText = rootView.findViewById(R.id.titulo);
        tituloText.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        // The info listener captures these final copies when it is created.
        final String titleText = title,
                descText = description,
                gifLink = gifUrl,
                videoLink = videoUrl;

        ImageView toolMedia = rootView.findViewById(R.id.ejer7);

        toolMedia.setImageResource(R.drawable.ic_tool_8);

        // Applied as raw pixels with no density conversion.
        int px = 100;
        ViewGroup.LayoutParams lp6 = toolMedia.getLayoutParams();
        lp6.height = px;

        LinearLayout info2 = rootView.findViewById(R.id.info);
        info2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the detail activity pauses the countdown, and it does not restart by
                // itself when the user comes back.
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
        // durationSeconds feeds both the initial countdown length and the progress divisor, so it
        // is set before either countdown exists.
        durationSeconds = Integer.parseInt(durationText);


        ImageView resume = rootView.findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = false;
                skipped = false;
                // The previous countdown is cancelled so only one instance drives the views and
                // can finish.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same 100 ms interval as the first countdown, but it starts from remainingMillis
                // instead of the full duration.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // The full duration stays the divisor, so the bar resumes at its last
                        // position. For example, with 30 s and 12000 ms left, 12000 / 300 gives
                        // 40.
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
                // Speaks after the restart; voice exists by now because onCreateView created it
                // before any click could run.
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

                // Sets the flag only. The countdown ends on its next tick, and the last recorded
                // remainingMillis is what resume will use.
                paused = true;
            }
        });

        ImageView back = rootView.findViewById(R.id.left);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With both flags set, the live countdown cancels itself and cannot trigger
                // advance.
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    // Back names the current exercise; next and advance name the following one.
                    voice.speak(pause + title);
                }

                showFragment(new RestFragment6());
            }
        });

        ImageView siguiente = rootView.findViewById(R.id.right);
        siguiente.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    voice.speak(pause + soundName);
                }

                showFragment(new RestFragment7());
            }
        });

        // Initialize views
        progressBar = rootView.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar appears mirrored as its value drops.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // Init voice
        voice = new TextToSpeaker();
        voice.init(getContext());

        // Runs the full duration, durationSeconds times 1000 ms, with a tick every 100 ms.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // 0–100 scale. With durationSeconds 45 the divisor is 450, so 45000 ms gives 100
                // and 9000 ms gives 20; durationSeconds 0 causes an ArithmeticException here.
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
        // Starts only after progressBar, timerText, prefs and voice are set, since the callbacks
        // use each of them.
        countdown.start();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause of the fragment halts the countdown, so no transaction is committed from
        // onFinish while the fragment is paused. Resume has to be pressed afterwards.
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
     * Replaces the content of content_main via the parent fragment manager; the commit runs
     * asynchronously.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
}

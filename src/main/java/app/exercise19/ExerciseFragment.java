/*
 * Runs one timed exercise screen: it reads the "Workout" flags to choose which exercise's title,
 * description, GIF, video and duration to show, then starts a countdown that updates a number and
 * a progress bar every 100 ms. The play, pause, left, right and info controls never cancel a timer
 * directly except play; they set the shared paused and skipped flags, which each tick and
 * finishExercise check. Play restarts counting from remainingMillis, the last time left a tick
 * saw. When the time runs out, or the user skips, the fragment optionally speaks and beeps and
 * then swaps itself for RestFragment3 in the content_main container.
 */
package app.exercise19;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause9.RestFragment3;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;

/**
 * Shows one exercise with a countdown, picked by the first "actNN" flag that is set in the
 * "Workout" preferences. When the countdown ends or the user skips, it hands over to
 * RestFragment3.
 */
public class ExerciseFragment extends Fragment {

    /**
     * Default app preferences, separate from the "Workout" file; only the "voz" (speech) and
     * "pito" (beep) switches are read from it.
     */
    private SharedPreferences preferences;
    private TextToSpeaker speaker = null;
    private TextView timerText;
    private ProgressBar progressBar;

    String title, description, gifUrl, videoUrl, text;
    /**
     * Set by pause, left, info, skip and onPause; a running timer cancels itself on its next tick
     * when this is true, and only play clears it.
     */
    private boolean paused = false;
    private int durationSeconds;
    private GifImageView gifView;
    /**
     * Static, so it is shared by all instances and keeps the last value set even after this
     * fragment is gone.
     */
    public static String durationText;
    /**
     * Marks a manual skip so neither a later tick nor onFinish starts a second move to
     * RestFragment3.
     */
    private boolean skipped = false;
    /**
     * Time left when the last running tick fired; play starts its new timer from this value, so a
     * pause resumes where it stopped.
     */
    private long remainingMillis = 0;
    /**
     * The most recently started timer, kept so play can cancel it before starting a replacement
     * and two timers never tick together.
     */
    private TickCountdown activeTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio, container, false);

        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean a1 = prefs.getBoolean("act01", true); // true por defecto
        boolean a2 = prefs.getBoolean("act02", false);
        boolean a3 = prefs.getBoolean("act03", false);
        boolean a4 = prefs.getBoolean("act04", false);
        boolean a5 = prefs.getBoolean("act05", false);
        boolean a6 = prefs.getBoolean("act06", false);
        boolean a7 = prefs.getBoolean("act07", false);
        boolean a8 = prefs.getBoolean("act08", false);
        boolean a9 = prefs.getBoolean("act09", false);
        boolean a10 = prefs.getBoolean("act10", false);
        boolean a11 = prefs.getBoolean("act11", false);
        boolean a12 = prefs.getBoolean("act12", false);
        boolean a13 = prefs.getBoolean("act13", false);
        boolean a14 = prefs.getBoolean("act14", false);
        boolean a15 = prefs.getBoolean("act15", false);
        boolean a16 = prefs.getBoolean("act16", false);
        boolean a17 = prefs.getBoolean("act17", false);
        boolean a18 = prefs.getBoolean("act18", false);

        // The flags are checked in order from 01 to 18 and the first true one wins, so if act01
        // and act05 are both true exercise 1 is shown. If none is true the fields keep their old
        // values, and durationText keeps whatever an earlier instance set.
        if (a1) {
            title = Act01WEq.exerciseTitle1;
            description = Act01WEq.exerciseDesc1;
            gifUrl = Act01WEq.exerciseGif1;
            videoUrl = Act01WEq.exerciseVideo1;
            // The second title is the text appended to the spoken message when the exercise ends
            // or is skipped.
            text = Act01WEq.exerciseTitle2;
            durationText = Act01WEq.exerciseSeconds;

        } else if (a2) {
            title = Act02WEq.exerciseTitle1;
            description = Act02WEq.exerciseDesc1;
            gifUrl = Act02WEq.exerciseGif1;
            videoUrl = Act02WEq.exerciseVideo1;
            text = Act02WEq.exerciseTitle2;
            durationText = Act02WEq.exerciseSeconds;

        } else if (a3) {
            title = Act03WEq.titleEx1;
            description = Act03WEq.descEx1;
            gifUrl = Act03WEq.gifEx1;
            videoUrl = Act03WEq.videoEx1;
            text = Act03WEq.titleEx2;
            durationText = Act03WEq.timeExercise;

        } else if (a4) {
            title = Act04WEq.exercise1Title;
            description = Act04WEq.exercise1Desc;
            gifUrl = Act04WEq.exercise1Gif;
            videoUrl = Act04WEq.exercise1Video;
            text = Act04WEq.exercise2Title;
            durationText = Act04WEq.exerciseSeconds;

        } else if (a5) {
            title = Act05WEq.title01;
            description = Act05WEq.desc01;
            gifUrl = Act05WEq.gif01;
            videoUrl = Act05WEq.video01;
            text = Act05WEq.title02;
            durationText = Act05WEq.exerciseSecs;

        } else if (a6) {
            title = Act06WEq.exercise1Title;
            description = Act06WEq.exercise1Desc;
            gifUrl = Act06WEq.exercise1Gif;
            videoUrl = Act06WEq.exercise1Video;
            text = Act06WEq.exercise2Title;
            durationText = Act06WEq.exerciseSeconds;

        } else if (a7) {
            title = Act07WEq.exerciseTitle1;
            description = Act07WEq.exerciseDesc1;
            gifUrl = Act07WEq.exerciseGif1;
            videoUrl = Act07WEq.exerciseVideo1;
            text = Act07WEq.exerciseTitle2;
            durationText = Act07WEq.exerciseSeconds;

        } else if (a8) {
            title = Act08WEq.exerciseTitle1;
            description = Act08WEq.exerciseDesc1;
            gifUrl = Act08WEq.exerciseGif1;
            videoUrl = Act08WEq.exerciseVideo1;
            text = Act08WEq.exerciseTitle2;
            durationText = Act08WEq.restSecsText;

        } else if (a9) {
            title = Act09WEq.exercise1Title;
            description = Act09WEq.exercise1Description;
            gifUrl = Act09WEq.exercise1Gif;
            videoUrl = Act09WEq.exercise1Video;
            text = Act09WEq.exercise2Title;
            durationText = Act09WEq.exerciseSeconds;

        } else if (a10) {
            title = Act10WEq.exerciseTitle1;
            description = Act10WEq.exerciseDesc1;
            gifUrl = Act10WEq.exerciseGif1;
            videoUrl = Act10WEq.exerciseVideo1;
            text = Act10WEq.exerciseTitle2;
            durationText = Act10WEq.workSeconds;

        } else if (a11) {
            title = Act11WEq.exerciseTitle1;
            description = Act11WEq.exerciseDesc1;
            gifUrl = Act11WEq.exerciseGif1;
            videoUrl = Act11WEq.exerciseVideo1;
            text = Act11WEq.exerciseTitle2;
            durationText = Act11WEq.exerciseSeconds;

        } else if (a12) {
            title = Act12WEq.exerciseTitle1;
            description = Act12WEq.exerciseDesc1;
            gifUrl = Act12WEq.exerciseGif1;
            videoUrl = Act12WEq.exerciseVideo1;
            text = Act12WEq.exerciseTitle2;
            durationText = Act12WEq.exerciseSecs;

        } else if (a13) {
            title = Act13WEq.exerciseTitle1;
            description = Act13WEq.exerciseDesc1;
            gifUrl = Act13WEq.exerciseGif1;
            videoUrl = Act13WEq.exerciseVideo1;
            text = Act13WEq.exerciseTitle2;
            durationText = Act13WEq.exerciseSecondsText;

        } else if (a14) {
            title = Act14WEq.title1;
            description = Act14WEq.desc1;
            gifUrl = Act14WEq.gif1;
            videoUrl = Act14WEq.video1;
            text = Act14WEq.title2;
            durationText = Act14WEq.timeExercise;

        } else if (a15) {
            title = Act15WEq.exercise01Title;
            description = Act15WEq.exercise01Desc;
            gifUrl = Act15WEq.exercise01Gif;
            videoUrl = Act15WEq.exercise01Video;
            text = Act15WEq.exercise02Title;
            durationText = Act15WEq.exerciseSecs;

        } else if (a16) {
            title = Act16WEq.title1;
            description = Act16WEq.desc1;
            gifUrl = Act16WEq.gif1;
            videoUrl = Act16WEq.video1;
            text = Act16WEq.title2;
            durationText = Act16WEq.exerciseSeconds;

        } else if (a17) {
            title = Act17WEq.exerciseTitle1;
            description = Act17WEq.exerciseDesc1;
            gifUrl = Act17WEq.exerciseGif1;
            videoUrl = Act17WEq.exerciseVideo1;
            text = Act17WEq.exerciseTitle2;
            durationText = Act17WEq.exerciseSecs;

        } else if (a18) {
            title = Act18WEq.exercise1Title;
            description = Act18WEq.exercise1Desc;
            gifUrl = Act18WEq.exercise1Gif;
            videoUrl = Act18WEq.exercise1Video;
            text = Act18WEq.exercise2Title;
            durationText = Act18WEq.exerciseSeconds;
        }


        TextView tit = view.findViewById(R.id.titulo);
        tit.setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF in the background and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);


        // Local copies fix the values the info click sends at the time the view is built.
        String gif = gifUrl;
        String name = title;
        String desc = description;
        String video = videoUrl;

        int logoId = R.drawable.ic_tool_8;
        ImageView image = view.findViewById(R.id.ejer1);
        image.setImageResource(logoId);
        // Set on the layout params before the first layout pass, so it takes effect; the unit is
        // pixels.
        image.getLayoutParams().height = 100;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing first means the countdown stops on its next tick while the detail screen
                // is open; the user has to press play to go on.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", name);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if durationText is null or not a whole number, so every
        // exercise's seconds value has to be a plain integer string.
        durationSeconds = Integer.parseInt(durationText);
        ImageView play = view.findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;

                // The new timer begins at remainingMillis rather than the full duration. For
                // example, pausing at 12,400 ms left and then pressing play counts down from
                // 12,400.
                TickCountdown countdownTimer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long l) {
                        // Only play cancels a timer from outside. Pause and skip only set
                        // flags, and the cancel happens on the next tick.
                        if (paused || skipped) {
                            this.cancel();
                        }else {
                            int seconds = (int) (l / 1000);
                            timerText.setText(String.valueOf(seconds));

                            // Gives the share of time left as a value from 0 to 100: with a 30 s
                            // duration and 15,000 ms left, 15000 / 300 = 50.
                            int progress = (int) (l / (durationSeconds * 10));
                            progressBar.setProgress(progress);

                            remainingMillis = l;
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishExercise();
                    }

                };
                // Cancelling the old timer matters here because pause only raised a flag, and the
                // old timer may not have ticked since.
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                countdownTimer.start();
                activeTimer = countdownTimer;

                // Speech is on unless "voz" was saved as false.
                if (preferences.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_weiter);
                    // The click can only arrive after onCreateView has finished, by which time
                    // speaker has been created below.
                    speaker.speak(msg);
                }
            }
        });


        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
                // Only the flag changes; the running timer sees it and cancels itself within about
                // 100 ms.
                paused = true;

            }
        });

        // The left control acts like pause: it speaks the pause message and stops the countdown
        // without moving back.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preferences.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }
                paused = true;

            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // Both flags are set before the fragment is replaced, so a tick or onFinish that
                // is already queued does nothing.
                paused = true;
                skipped = true; // Indica que se pasó el ejercicio manualmente

                if (preferences.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.pausa);
                    // The string and the exercise text are joined with no separator between them.
                    speaker.speak(msg + text);

                }
                replaceFragment(new RestFragment3());

            }


        });

        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes it fill from the other side, so as progress drops
        // the bar empties toward that end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        // The speaker is built before the first timer starts, so every click handler and
        // finishExercise can use it.
        speaker.init(getContext());

        // The product is worked out in int before it is widened to long, so it is exact only up to
        // 2,147,483 seconds. A 30 s exercise gives 30,000 ms.
        long timerDurationInMillis = durationSeconds * 1000;
        TickCountdown countdownTimer = new TickCountdown(timerDurationInMillis, 100) {
            @Override
            public void onTick(long l) {
                if (paused || skipped) {
                    this.cancel();
                }else {
                    // Integer division rounds down, so 2,950 ms left shows as 2.
                    int seconds = (int) (l / 1000);
                    timerText.setText(String.valueOf(seconds));

                    int progress = (int) (l / (durationSeconds * 10));
                    progressBar.setProgress(progress);

                    // Stored on every running tick so play can restart from here. Ticks that see a
                    // pause leave it unchanged.
                    remainingMillis = l;

                }
            }

            @Override
            public void onFinish() {
                finishExercise();
            }
        };
        countdownTimer.start();
        activeTimer = countdownTimer;


        return view;
    }

    /**
     * Shared end step for the first timer and for each timer play starts, reached through
     * onFinish.
     */
    private void finishExercise() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipped) return;
        // Emptying the bar covers the last stretch before zero that no tick displayed.
        progressBar.setProgress(0);
        // The beep plays unless "pito" was saved as false.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String msg = getResources().getString(R.string.pausa);
            speaker.speak(msg + text);
        }
        // A new RestFragment3 instance is made each time, and nothing is passed to it.
        RestFragment3 fragmentExercise2 = new RestFragment3();
        replaceFragment(fragmentExercise2);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the exercise, so the countdown stops on its next tick and
        // waits for play when the user returns.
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

    public void replaceFragment(Fragment fragment) {
        // Uses the parent fragment manager, so RestFragment3 takes this fragment's place in
        // content_main; commit schedules the change rather than doing it at once.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

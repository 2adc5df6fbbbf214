/*
 * Runs one timed exercise screen. On view creation it reads the workout selection flags from the
 * "Workout" preferences and copies the chosen Act class's slot 04 title, description, animation,
 * video and duration into its fields, with slot 05's title kept as the spoken name. It then shows
 * them and starts a countdown that drives the timer text and the progress bar. Every countdown
 * callback and click handler shares the paused and skipped flags: setting either makes the running
 * countdown cancel itself on its next tick and keeps its onFinish from advancing. The continuar
 * button builds a fresh countdown from remainingMillis, and the arrows or a finished countdown
 * replace this fragment with a rest fragment through showFragment.
 */
package app.workout.timer2;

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
import app.workout.pause7.RestAltFragment;
import app.workout.pause7.RestFragment2;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;

public class ExerciseFourFragment extends Fragment {
    /**
     * Filled in onCreateView from the selected Act class. title is slot 04's name and spokenTitle
     * is slot 05's name.
     */
    String title, spokenTitle, description, gifUrl, videoUrl;
    /**
     * Static, so all instances of this class share one value, and each onCreateView overwrites it.
     * Holds the exercise length in seconds as text.
     */
    public static String duration;
    private TextView timerText;
    /**
     * Whole exercise length in seconds. Used to build the first countdown and as the divisor for
     * the progress percentage.
     */
    private int seconds;
    private ProgressBar progressBar;
    private SharedPreferences preferences;
    /**
     * Set by the pause, info, left and right handlers and by onPause, and cleared only by
     * continuar. While true, the next tick cancels the countdown.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow handlers, so a countdown still running can't reach onCountdownFinished
     * after the screen has already been replaced.
     */
    private boolean skipped = false;
    /**
     * Last remaining time written by a tick that wasn't cancelled; continuar restarts from this
     * value.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * Created in onCreateView before the view is returned, so it is set before any click handler
     * can call speak.
     */
    private TextToSpeaker speaker = null;
    private TickCountdown countdown;

    public ExerciseFourFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);
        SharedPreferences defaultPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // These flags come from the "Workout" file, not from the default preferences read later.
        // Only act01 defaults to true, so with nothing stored the first workout is used.
        boolean[] week_01_act01 = {defaultPrefs.getBoolean("act01", true)};
        boolean[] week_01_act02 = {defaultPrefs.getBoolean("act02", false)};
        boolean[] week_01_act03 = {defaultPrefs.getBoolean("act03", false)};
        boolean[] week_01_act04 = {defaultPrefs.getBoolean("act04", false)};
        boolean[] week_01_act05 = {defaultPrefs.getBoolean("act05", false)};
        boolean[] week_01_act06 = {defaultPrefs.getBoolean("act06", false)};
        boolean[] week_01_act07 = {defaultPrefs.getBoolean("act07", false)};
        boolean[] week_01_act08 = {defaultPrefs.getBoolean("act08", false)};
        boolean[] week_01_act09 = {defaultPrefs.getBoolean("act09", false)};
        boolean[] week_01_act10 = {defaultPrefs.getBoolean("act10", false)};

        // The first true flag wins, checked from act01 to act10. If none is true, no branch runs
        // and nothing is assigned here.
        if (week_01_act01[0]) {
            title = Act01HN.exerciseTitle04;
            description = Act01HN.exerciseDesc04;
            gifUrl = Act01HN.exerciseGif04;
            videoUrl = Act01HN.exerciseVideo04;
            // Taken from slot 05 rather than 04. This is the name the right arrow and the finished
            // countdown speak.
            spokenTitle = Act01HN.exerciseTitle05;
            duration = Act01HN.exerciseSeconds;
        } else if (week_01_act02[0]) {
            title = Act02HN.exerciseTitle04;
            description = Act02HN.exerciseDesc04;
            gifUrl = Act02HN.exerciseGif04;
            videoUrl = Act02HN.exerciseVideo04;
            spokenTitle = Act02HN.exerciseTitle05;
            duration = Act02HN.exerciseSeconds;
        } else if (week_01_act03[0]) {
            title = Act03HN.exerciseName04;
            description = Act03HN.exerciseDesc04;
            gifUrl = Act03HN.gifUrl04;
            videoUrl = Act03HN.videoUrl04;
            spokenTitle = Act03HN.exerciseName05;
            duration = Act03HN.exerciseSecs;
        } else if (week_01_act04[0]) {
            title = Act04HN.exerciseTitle4;
            description = Act04HN.exerciseDesc4;
            gifUrl = Act04HN.gifUrl4;
            videoUrl = Act04HN.videoUrl4;
            spokenTitle = Act04HN.exerciseTitle5;
            duration = Act04HN.exerciseSeconds;
        } else if (week_01_act05[0]) {
            title = Act05HN.exercise4Title;
            description = Act05HN.exercise4Desc;
            gifUrl = Act05HN.exercise4Gif;
            videoUrl = Act05HN.exercise4Video;
            spokenTitle = Act05HN.exercise5Title;
            duration = Act05HN.exerciseSeconds;
        } else if (week_01_act06[0]) {
            title = Act06HN.title4;
            description = Act06HN.desc4;
            gifUrl = Act06HN.gif4Url;
            videoUrl = Act06HN.video4Url;
            spokenTitle = Act06HN.title5;
            duration = Act06HN.exerciseSeconds;
        } else if (week_01_act07[0]) {
            title = Act07HN.exercise4Title;
            description = Act07HN.exercise4Desc;
            gifUrl = Act07HN.exercise4Gif;
            videoUrl = Act07HN.exercise4Video;
            spokenTitle = Act07HN.exercise5Title;
            duration = Act07HN.exerciseSeconds;
        } else if (week_01_act08[0]) {
            title = Act08HN.title04;
            description = Act08HN.desc04;
            gifUrl = Act08HN.gifUrl04;
            videoUrl = Act08HN.videoUrl04;
            spokenTitle = Act08HN.title05;
            duration = Act08HN.exerciseSecs;
        } else if (week_01_act09[0]) {
            title = Act09HN.exercise4Title;
            description = Act09HN.exercise4Desc;
            gifUrl = Act09HN.exercise4Gif;
            videoUrl = Act09HN.exercise4Video;
            spokenTitle = Act09HN.exercise5Title;
            duration = Act09HN.exerciseSeconds;
        } else if (week_01_act10[0]) {
            title = Act10HN.title4;
            description = Act10HN.desc4;
            gifUrl = Act10HN.gif4;
            videoUrl = Act10HN.video4;
            spokenTitle = Act10HN.title5;
            duration = Act10HN.exerciseSeconds;
        }

        TextView titulo = v.findViewById(R.id.titulo);
        titulo.setText(title);
        gifView = v.findViewById(R.id.gifImageView);
        // Glide loads the animation from gifUrl into the view asynchronously, so the view is
        // returned without waiting for it.
        Glide.with(this).load(gifUrl).into(gifView);


        // Copies the fields into locals for the info listener to capture, so it sends the values
        // as they are at this point.
        String finalTitle = title;
        String finalVideoUrl = videoUrl;
        String finalGif = gifUrl;
        String finalDesc = description;
        ImageView ejer4 = v.findViewById(R.id.ejer4);
        // Marks this exercise's step indicator; the height of 100 is in pixels.
        ejer4.setImageResource(R.drawable.ic_tool_8);
        ejer4.getLayoutParams().height = 100;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail screen pauses the timer. The next tick cancels the countdown,
                // and only continuar resumes it.
                paused = true;
                Intent detailAct = new Intent(getContext(), DetailActCls.class);
                detailAct.putExtra("titulo", finalTitle);
                detailAct.putExtra("desc", finalDesc);
                detailAct.putExtra("gif", finalGif);
                detailAct.putExtra("video", finalVideoUrl);
                startActivity(detailAct);
            }
        });

        // The voice and beep switches come from the default preferences, which is a different file
        // from "Workout".
        preferences = PreferenceManager
                .getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if duration is null or not a plain integer; for example,
        // "30" gives 30.
        seconds = Integer.parseInt(duration);

        final ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared before the new countdown starts; otherwise its first tick
                // would cancel it.
                paused = false;
                skipped = false;
                long timeRemaining = remainingMillis;
                // Cancels the old countdown so that two are never running and both writing
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Restarts from the time the last live tick recorded, not from the full length. It
                // passes the same second argument, 100, as the first countdown.
                countdown = new TickCountdown(timeRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Integer division floors the value, so 12,900 ms left shows "12".
                            timerText.setText("" + millisUntilFinished / 1000);
                            // Remaining milliseconds divided by 10 × seconds gives the percent
                            // left. With seconds = 30 and 15,000 ms left, 15000 / 300 = 50.
                            int circleProgress = (int) (millisUntilFinished / (10 * seconds));
                            progressBar.setProgress(circleProgress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A paused or skipped countdown must not advance, because an arrow may
                        // already have shown a rest fragment.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Voice cues are on when "voz" has never been stored.
                if (preferences.getBoolean("voz", true)) {
                    String toSay = getResources().getString(R.string.sn_weiter);
                    speaker.speak(toSay);
                }

            }
        });

        ImageView pausa = v.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String toSay = getResources().getString(R.string.sn_pause);
                    speaker.speak(toSay);
                }
                // The countdown stops on its next tick, and remainingMillis keeps the last value
                // that was shown.
                paused = true;
            }
        });

        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags stop the current countdown before the fragment is replaced, so it
                // can't finish later and navigate a second time.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String toSay = getResources().getString(R.string.pausa);
                    // Speaks the current exercise's title, whereas the right arrow speaks
                    // spokenTitle.
                    speaker.speak(toSay + title);
                }
                // Left goes to RestAltFragment, while right and a finished countdown go to
                // RestFragment2.
                showFragment(new RestAltFragment());
            }
        });

        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String toSay = getResources().getString(R.string.pausa);
                    speaker.speak(toSay + spokenTitle);
                }
                showFragment(new RestFragment2());
            }
        });

        progressBar = v.findViewById(R.id.progressBar);
        // The bar is drawn turned by 180 degrees.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // A local long that shadows the static duration field. seconds * 1000 is computed as an
        // int before widening, so 30 gives 30,000 ms.
        long duration = seconds * 1000;
        countdown = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText("" + millisUntilFinished / 1000);
                    int circleProgress = (int) (millisUntilFinished / (10 * seconds));
                    progressBar.setProgress(circleProgress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        // Starts as soon as the view is created, with no user action needed.
        countdown.start();
        return v;
    }

    /**
     * Reached only from an onFinish whose countdown was neither paused nor skipped.
     */
    private void onCountdownFinished() {
        // Sets the bar to empty, since the last tick may have left a value above zero.
        progressBar.setProgress(0);
        // Runs the beep, then the voice cue, then navigation; "pito" defaults to on.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String toSay = getResources().getString(R.string.pausa);
            speaker.speak(toSay + spokenTitle);
        }
        showFragment(new RestFragment2());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the timer through the next tick. Coming back doesn't restart
        // it; only continuar does.
        paused = true;

    }

    @Override
    public void onStart() {
        // Only calls Fragment's version; the timer isn't touched here.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only calls Fragment's version; the timer keeps whatever state onPause left it in.
        super.onStop();
    }

    //metodo para mostrar los fragmentos, lo pasas como parametro y lo mnuestra
    public void showFragment(Fragment fragmento) {
        // Works on the parent fragment manager, replacing whatever sits in R.id.content_main. The
        // transaction isn't added to the back stack.
        FragmentTransaction fm = getParentFragmentManager().beginTransaction();
        fm.replace(R.id.content_main, fragmento);
        fm.commit();
    }

}

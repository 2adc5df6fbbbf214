/*
 * Runs the timed screen for exercise slot 03. It picks the workout from the first true act flag in
 * the "Workout" preferences, shows that slot's title and animation, and keeps slot 04's title as
 * the spoken name. A countdown started in onCreateView updates the timer text, the progress bar
 * and remainingMillis on each tick. The click handlers and onPause communicate with it only
 * through the paused and skipped flags, which make the next tick cancel it. Continuar rebuilds the
 * countdown from remainingMillis. The arrows or a normal finish swap this fragment for a rest
 * fragment via showFragment.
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
import app.workout.pause7.RestFragment;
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

public class ExerciseThreeFragment extends Fragment {
    /**
     * Assigned in onCreateView. title, description and both URLs describe slot 03, while
     * spokenTitle is slot 04's name.
     */
    String title, spokenTitle, description, gifUrl, videoUrl;
    /**
     * Static and shared by all instances of this class, and rewritten on each onCreateView. Holds
     * the length in seconds as text.
     */
    public static String duration;
    private TextView timerText;
    /**
     * Parsed from duration. Sets the first countdown's length and scales remaining time into a
     * percentage.
     */
    private int seconds;
    private ProgressBar progressBar;
    private SharedPreferences preferences;
    /**
     * True after pause, info, an arrow or onPause, and false again only after continuar. Any tick
     * that sees it cancels its countdown.
     */
    private boolean paused = false;
    /**
     * Raised only when an arrow replaces the screen, so a countdown still running can't navigate a
     * second time.
     */
    private boolean skipped = false;
    /**
     * Written only by ticks that weren't cancelled; it is the starting length for continuar's new
     * countdown.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * Assigned before onCreateView returns, so every click handler that speaks finds it set.
     */
    private TextToSpeaker speaker = null;
    private TickCountdown countdown;

    public ExerciseThreeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);
        SharedPreferences defaultPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Read from the "Workout" file. act01 alone defaults to true, so the first workout is used
        // when nothing is stored.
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

        // Checked in order act01 to act10, and the first true flag decides. When none is true,
        // nothing is assigned here.
        if (week_01_act01[0]) {
            title = Act01HN.exerciseTitle03;
            description = Act01HN.exerciseDesc03;
            gifUrl = Act01HN.exerciseGif03;
            videoUrl = Act01HN.exerciseVideo03;
            // One slot ahead of title; the right arrow and the finished countdown speak this name.
            spokenTitle = Act01HN.exerciseTitle04;
            duration = Act01HN.exerciseSeconds;
        } else if (week_01_act02[0]) {
            title = Act02HN.exerciseTitle03;
            description = Act02HN.exerciseDesc03;
            gifUrl = Act02HN.exerciseGif03;
            videoUrl = Act02HN.exerciseVideo03;
            spokenTitle = Act02HN.exerciseTitle04;
            duration = Act02HN.exerciseSeconds;
        } else if (week_01_act03[0]) {
            title = Act03HN.exerciseName03;
            description = Act03HN.exerciseDesc03;
            gifUrl = Act03HN.gifUrl03;
            videoUrl = Act03HN.videoUrl03;
            spokenTitle = Act03HN.exerciseName04;
            duration = Act03HN.exerciseSecs;
        } else if (week_01_act04[0]) {
            title = Act04HN.exerciseTitle3;
            description = Act04HN.exerciseDesc3;
            gifUrl = Act04HN.gifUrl3;
            videoUrl = Act04HN.videoUrl3;
            spokenTitle = Act04HN.exerciseTitle4;
            duration = Act04HN.exerciseSeconds;
        } else if (week_01_act05[0]) {
            title = Act05HN.exercise3Title;
            description = Act05HN.exercise3Desc;
            gifUrl = Act05HN.exercise3Gif;
            videoUrl = Act05HN.exercise3Video;
            spokenTitle = Act05HN.exercise4Title;
            duration = Act05HN.exerciseSeconds;
        } else if (week_01_act06[0]) {
            title = Act06HN.title3;
            description = Act06HN.desc3;
            gifUrl = Act06HN.gif3Url;
            videoUrl = Act06HN.video3Url;
            spokenTitle = Act06HN.title4;
            duration = Act06HN.exerciseSeconds;
        } else if (week_01_act07[0]) {
            title = Act07HN.exercise3Title;
            description = Act07HN.exercise3Desc;
            gifUrl = Act07HN.exercise3Gif;
            videoUrl = Act07HN.exercise3Video;
            spokenTitle = Act07HN.exercise4Title;
            duration = Act07HN.exerciseSeconds;
        } else if (week_01_act08[0]) {
            title = Act08HN.title03;
            description = Act08HN.desc03;
            gifUrl = Act08HN.gifUrl03;
            videoUrl = Act08HN.videoUrl03;
            spokenTitle = Act08HN.title04;
            duration = Act08HN.exerciseSecs;
        } else if (week_01_act09[0]) {
            title = Act09HN.exercise3Title;
            description = Act09HN.exercise3Desc;
            gifUrl = Act09HN.exercise3Gif;
            videoUrl = Act09HN.exercise3Video;
            spokenTitle = Act09HN.exercise4Title;
            duration = Act09HN.exerciseSeconds;
        } else if (week_01_act10[0]) {
            title = Act10HN.title3;
            description = Act10HN.desc3;
            gifUrl = Act10HN.gif3;
            videoUrl = Act10HN.video3;
            spokenTitle = Act10HN.title4;
            duration = Act10HN.exerciseSeconds;
        }

        TextView titulo = v.findViewById(R.id.titulo);
        titulo.setText(title);
        gifView = v.findViewById(R.id.gifImageView);
        // Glide fetches and binds the animation asynchronously; the view is returned without
        // waiting.
        Glide.with(this).load(gifUrl).into(gifView);

        // Locals the info listener captures, holding the field values as they are right now.
        String finalTitle = title;
        String finalVideoUrl = videoUrl;
        String finalGif = gifUrl;
        String finalDesc = description;
        ImageView ejer3 = v.findViewById(R.id.ejer3);
        // Highlights this exercise's step indicator at 100 pixels high.
        ejer3.setImageResource(R.drawable.ic_tool_8);
        ejer3.getLayoutParams().height = 100;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the detail activity pauses the timer, and only continuar restarts it.
                paused = true;
                Intent detailAct = new Intent(getContext(), DetailActCls.class);
                detailAct.putExtra("titulo", finalTitle);
                detailAct.putExtra("desc", finalDesc);
                detailAct.putExtra("gif", finalGif);
                detailAct.putExtra("video", finalVideoUrl);
                startActivity(detailAct);
            }
        });

        // The "voz" and "pito" switches live in the default preferences, apart from the "Workout"
        // flags.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException for a null or non-numeric duration; "45" becomes 45.
        seconds = Integer.parseInt(duration);

        final ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flags first matters, since the new countdown's first tick would
                // otherwise cancel it at once.
                paused = false;
                skipped = false;
                long timeRemaining = remainingMillis;
                // Stops the previous countdown so that only one updates the views and
                // remainingMillis.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from the saved remaining time. With seconds = 40 and 10,000 ms saved, it
                // resumes at 25 percent.
                countdown = new TickCountdown(timeRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            // Floors to whole seconds, so 9,950 ms shows "9".
                            timerText.setText("" + millisUntilFinished / 1000);
                            // Percent left: millis / (10 × seconds). With seconds = 40 and 20,000
                            // ms left, 20000 / 400 = 50.
                            int circleProgress = (int) (millisUntilFinished / (10 * seconds));
                            progressBar.setProgress(circleProgress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A stopped countdown must not advance, because an arrow may already have
                        // replaced the screen.
                        if (paused || skipped) return;
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // A spoken cue plays on resume unless "voz" is stored as false.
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
                // The countdown stops on its next tick, and remainingMillis keeps the last shown
                // time for continuar.
                paused = true;
            }
        });

        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raising both flags before the replace means this countdown can never reach
                // onCountdownFinished afterwards.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    String toSay = getResources().getString(R.string.pausa);
                    // Announces the current title, unlike the right arrow, which names
                    // spokenTitle.
                    speaker.speak(toSay + title);
                }
                // Left goes to RestFragment, while right and a finished countdown go to
                // RestAltFragment.
                showFragment(new RestFragment());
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
                showFragment(new RestAltFragment());
            }
        });

        progressBar = v.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // A local long that hides the static duration field; seconds * 1000 is an int product, so
        // 40 gives 40,000 ms.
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
        // The timer starts right away when the view is created.
        countdown.start();
        return v;
    }

    /**
     * Runs only when a countdown ends with both flags false.
     */
    private void onCountdownFinished() {
        // Empties the bar, since the last tick can leave a small value above zero.
        progressBar.setProgress(0);
        // Beep if "pito" is on, then the voice cue, then the switch to the rest screen.
        if (preferences.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (preferences.getBoolean("voz", true)) {
            String toSay = getResources().getString(R.string.pausa);
            speaker.speak(toSay + spokenTitle);
        }
        showFragment(new RestAltFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment stops the timer on the next tick, and returning doesn't resume it.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only delegates to Fragment; no timer work happens here.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only delegates to Fragment; the timer state set in onPause is left as it is.
        super.onStop();
    }

    //metodo para mostrar los fragmentos, lo pasas como parametro y lo mnuestra
    public void showFragment(Fragment fragmento) {
        // Replaces the content in R.id.content_main through the parent fragment manager, without
        // adding to the back stack.
        FragmentTransaction fm = getParentFragmentManager().beginTransaction();
        fm.replace(R.id.content_main, fragmento);
        fm.commit();
    }
}

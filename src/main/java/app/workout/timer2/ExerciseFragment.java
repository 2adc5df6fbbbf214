/*
 * Runs one timed exercise: picks the active workout from the "Workout" preferences, shows its
 * title and animated GIF, and counts down its duration with a text readout and a progress bar.
 * Pause, left and info clicks set a paused flag that cancels the countdown on its next tick while
 * keeping the last remaining time. Continue then builds a new countdown from that time. When time
 * runs out, or right is tapped, the fragment may speak the next exercise name, with a beep only on
 * timeout, and then replaces itself with RestBeforeSecondFragment. Voice and beep depend on the
 * "voz" and "pito" keys in the default shared preferences.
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

import app.workout.pause7.RestBeforeSecondFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class ExerciseFragment extends Fragment {

    /**
     * Filled from the selected workout class in onCreateView; exerciseName takes that workout's
     * second exercise title and is announced before the rest screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String exerciseName;
    private  GifImageView gifView;
    /**
     * Static and set from the selected workout; it must be a plain integer string, since
     * Integer.parseInt throws NumberFormatException on anything else.
     */
    public static String durationText;  // Time in seconds

    private int durationSeconds;
    private SharedPreferences prefs;
    private  TextToSpeaker voice = null;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * paused makes the countdown cancel itself on its next tick; skipped does the same and also
     * blocks onFinish once the right button has already navigated away.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Last millisecond value written by an unpaused tick; the continue button restarts from it.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        final boolean[] myArrAct01 = new boolean[1];
        final boolean[] myArrAct02 = new boolean[1];
        final boolean[] myArrAct03 = new boolean[1];
        final boolean[] myArrAct04 = new boolean[1];
        final boolean[] myArrAct05 = new boolean[1];
        final boolean[] myArrAct06 = new boolean[1];
        final boolean[] myArrAct07 = new boolean[1];
        final boolean[] myArrAct08 = new boolean[1];
        final boolean[] myArrAct09 = new boolean[1];
        final boolean[] myArrAct10 = new boolean[1];

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with nothing stored the first workout's
        // data is used.
        myArrAct01[0] = workoutPrefs.getBoolean("act01", true);
        myArrAct02[0] = workoutPrefs.getBoolean("act02", false);
        myArrAct03[0] = workoutPrefs.getBoolean("act03", false);
        myArrAct04[0] = workoutPrefs.getBoolean("act04", false);
        myArrAct05[0] = workoutPrefs.getBoolean("act05", false);
        myArrAct06[0] = workoutPrefs.getBoolean("act06", false);
        myArrAct07[0] = workoutPrefs.getBoolean("act07", false);
        myArrAct08[0] = workoutPrefs.getBoolean("act08", false);
        myArrAct09[0] = workoutPrefs.getBoolean("act09", false);
        myArrAct10[0] = workoutPrefs.getBoolean("act10", false);

        // The first true flag wins. If none is set, the instance fields stay null, while the
        // static durationText keeps whatever a previous creation left in it.
        if (myArrAct01[0]) {
            title = Act01HN.exerciseTitle01;
            description = Act01HN.exerciseDesc01;
            gifUrl = Act01HN.exerciseGif01;
            videoUrl = Act01HN.exerciseVideo01;
            exerciseName = Act01HN.exerciseTitle02;
            // Time in seconds
            durationText = Act01HN.exerciseSeconds;
        } else if (myArrAct02[0]) {
            title = Act02HN.exerciseTitle01;
            description = Act02HN.exerciseDesc01;
            gifUrl = Act02HN.exerciseGif01;
            videoUrl = Act02HN.exerciseVideo01;
            exerciseName = Act02HN.exerciseTitle02;
            durationText = Act02HN.exerciseSeconds;
        } else if (myArrAct03[0]) {
            // These workout classes name the same values differently; each branch maps them onto
            // the same six fields.
            title = Act03HN.exerciseName01;
            description = Act03HN.exerciseDesc01;
            gifUrl = Act03HN.gifUrl01;
            videoUrl = Act03HN.videoUrl01;
            exerciseName = Act03HN.exerciseName02;
            durationText = Act03HN.exerciseSecs;
        } else if (myArrAct04[0]) {
            title = Act04HN.exerciseTitle1;
            description = Act04HN.exerciseDesc1;
            gifUrl = Act04HN.gifUrl1;
            videoUrl = Act04HN.videoUrl1;
            exerciseName = Act04HN.exerciseTitle2;
            durationText = Act04HN.exerciseSeconds;
        } else if (myArrAct05[0]) {
            title = Act05HN.exercise1Title;
            description = Act05HN.exercise1Desc;
            gifUrl = Act05HN.exercise1Gif;
            videoUrl = Act05HN.exercise1Video;
            exerciseName = Act05HN.exercise2Title;
            durationText = Act05HN.exerciseSeconds;
        } else if (myArrAct06[0]) {
            title = Act06HN.title1;
            description = Act06HN.desc1;
            gifUrl = Act06HN.gif1Url;
            videoUrl = Act06HN.video1Url;
            exerciseName = Act06HN.title2;
            durationText = Act06HN.exerciseSeconds;
        } else if (myArrAct07[0]) {
            title = Act07HN.exercise1Title;
            description = Act07HN.exercise1Desc;
            gifUrl = Act07HN.exercise1Gif;
            videoUrl = Act07HN.exercise1Video;
            exerciseName = Act07HN.exercise2Title;
            durationText = Act07HN.exerciseSeconds;
        } else if (myArrAct08[0]) {
            title = Act08HN.title01;
            description = Act08HN.desc01;
            gifUrl = Act08HN.gifUrl01;
            videoUrl = Act08HN.videoUrl01;
            exerciseName = Act08HN.title02;
            durationText = Act08HN.exerciseSecs;
        } else if (myArrAct09[0]) {
            title = Act09HN.exercise1Title;
            description = Act09HN.exercise1Desc;
            gifUrl = Act09HN.exercise1Gif;
            videoUrl = Act09HN.exercise1Video;
            exerciseName = Act09HN.exercise2Title;
            durationText = Act09HN.exerciseSeconds;
        } else if (myArrAct10[0]) {
            title = Act10HN.title1;
            description = Act10HN.desc1;
            gifUrl = Act10HN.gif1;
            videoUrl = Act10HN.video1;
            exerciseName = Act10HN.title2;
            durationText = Act10HN.exerciseSeconds;
        }


        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);
         gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF from the URL in the background and places it into the view when
        // ready.
        Glide.with(this).load(gifUrl).into(gifView);

        // Snapshots taken so the info listener sends the values selected above.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;

        ImageView ejer1 = view.findViewById(R.id.ejer1);
        ejer1.setImageResource(R.drawable.ic_tool_8);

        // Cambiar la altura
        ViewGroup.LayoutParams paramsEjer1 = ejer1.getLayoutParams();
        // LayoutParams height is in pixels; it is changed before the view's first layout pass, so
        // that pass uses it.
        paramsEjer1.height = 100;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the running countdown while the detail screen is open; only the continue
                // button restarts it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Example: "30" becomes 30, so the first countdown runs 30000 ms.
        durationSeconds = Integer.parseInt(durationText);

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags must be cleared before the new countdown starts, or it would cancel
                // itself on its first tick.
                paused = false;
                skipped = false;
                // Cancels any countdown still running so two cannot update the views at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from remainingMillis with the same 100 step as the first countdown.
                // Example: paused at 12400 ms, it resumes at 12400 and the text shows 12.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long l) {
                        if (paused || skipped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf(l / 1000));
                            // Remaining milliseconds divided by duration times 10 gives the
                            // percent left: with 30 s and 15000 ms remaining, 15000 / 300 = 50.
                            progressBar.setProgress((int) (l / (durationSeconds * 10)));
                            remainingMillis = l;
                        }
                    }

                    @Override
                    public void onFinish() {
                            if (paused || skipped) return;

                            onTimerFinished();
                        }

                };
                countdown.start();
                // voice is assigned later in onCreateView, but clicks can only arrive after that
                // method returns, so it is set by then.
                if (prefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.sn_weiter);
                    voice.speak(frase);
                }
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.sn_pause);
                    voice.speak(frase);
                }
                paused = true;
            }
        });

        // Behaves exactly like the pause button: it speaks the pause phrase if voice is on and
        // sets paused.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.sn_pause);
                    voice.speak(frase);
                }
                paused = true;
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags makes the running countdown cancel and keeps its onFinish
                // from triggering a second replacement.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    // The pausa string is followed directly by the next exercise's name.
                    String frase = getResources().getString(R.string.pausa) + exerciseName;
                    voice.speak(frase);
                }
                replaceFragment(new RestBeforeSecondFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated by 180 degrees so the bar shrinks toward the opposite end as progress falls.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        // Created before the first countdown starts, so the listeners above have it by the time
        // they run.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // The first countdown covers the full duration; onTick's l is treated as milliseconds
        // remaining, so l / 1000 is the whole seconds shown.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long l) {
                if (paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(l / 1000));
                    progressBar.setProgress((int) (l / (durationSeconds * 10)));
                    remainingMillis = l;
                }
            }

            @Override
            public void onFinish() {
                    // Stops navigation if the user paused or skipped just before the end.
                    if (paused || skipped) return;
                    onTimerFinished();
                }

        };
        countdown.start();


        return view;
    }

    // if pause on exit activity
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the countdown. Nothing un-pauses it on return (onStart only
        // calls super), so the user must tap continue.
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
     * Sets the bar to zero, since the last tick may have left a small value. It then beeps and
     * speaks if "pito" and "voz" are on (both default to true) and moves to the rest screen.
     */
    private void onTimerFinished() {
                progressBar.setProgress(0);
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.pausa) + exerciseName;
                    voice.speak(frase);
                }
                replaceFragment(new RestBeforeSecondFragment());
            }



    /**
     * Same container swap as in the finish screen: content_main through the parent manager,
     * asynchronous commit, no back-stack entry.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }


}

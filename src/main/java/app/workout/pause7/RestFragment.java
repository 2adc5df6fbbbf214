/*
 * Counts down the rest before the third exercise of the routine selected in the "Workout"
 * preferences, then shows ExerciseThreeFragment. onCreateView picks that routine's titles, media
 * and rest seconds, fills the shared layout, wires the buttons and starts a TickCountdown at once.
 * The buttons never cancel the timer directly. They set paused or navigating, and each tick or
 * finish callback checks those flags and then cancels itself or returns early. Continue clears
 * both flags and starts a new countdown from remainingMillis, and every exit from the screen goes
 * through showFragment.
 */
package app.workout.pause7;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.timer2.ExerciseThreeFragment;
import app.workout.timer2.WorkoutRestFragment;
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
import com.bumptech.glide.Glide;

/**
 * Countdown screen before the third exercise of the chosen routine. It runs for that routine's
 * rest seconds and then replaces itself with ExerciseThreeFragment.
 */
public class RestFragment extends Fragment {
    /**
     * Shows the percentage of rest time left. It is written only by the tick callbacks and is set
     * to 0 on finish.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left and is written only by the tick callbacks.
     */
    private TextView timerText;
    /**
     * Created and initialised in onCreateView. The handlers and finish callbacks use it to speak,
     * so nothing may call speak before that setup has run.
     */
    private TextToSpeaker tts = null;
    /**
     * Filled by the routine branch in onCreateView. previousTitle is spoken by the left arrow, and
     * title is spoken by the right arrow and on finish.
     */
    String previousTitle, title, description, gifUrl, videoUrl;
    private GifImageView gifView;
    /**
     * Default preferences that hold the voz and pito switches. They are read again at every tap
     * and finish, so a setting changed while this screen is open still takes effect.
     */
    private SharedPreferences prefs;
    /**
     * Rest length parsed from durationSeconds. Each tick divides by seconds * 10, so a value of 0
     * cannot be handled.
     */
    private int seconds;
    /**
     * This is static, so every instance of this class shares it. It keeps the last routine's value
     * until another routine is matched, and it is parsed into seconds on each view creation.
     */
    public static String durationSeconds;
    /**
     * Set by pause, info, navigation and onPause, after which the next tick cancels the running
     * countdown. Only the continue button clears it.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrow handlers. For the timer it has the same effect as paused, and
     * continue clears both.
     */
    private boolean navigating = false;
    /**
     * Holds the last remaining time a tick displayed, and continue restarts from this value. It
     * stays 0 until the first tick has run.
     */
    private long remainingMillis = 0;
    /**
     * The countdown that is currently running. Continue cancels it before replacing it, so two
     * timers never write into the same views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // RestFragment2 inflates this same layout. attachToRoot is false because the fragment
        // manager attaches the returned view to its container.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_10, container, false);

        // Obtener las preferencias para la actividad actual
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag wins, checked from act01 to act10. act01 defaults to true, so
        // routine 01 is used when nothing is stored. If every flag is false, nothing below is
        // assigned: the strings stay null and durationSeconds keeps its earlier static value.
        boolean[] act01 = {preferences.getBoolean("act01", true)};
        boolean[] act02 = {preferences.getBoolean("act02", false)};
        boolean[] act03 = {preferences.getBoolean("act03", false)};
        boolean[] act04 = {preferences.getBoolean("act04", false)};
        boolean[] act05 = {preferences.getBoolean("act05", false)};
        boolean[] act06 = {preferences.getBoolean("act06", false)};
        boolean[] act07 = {preferences.getBoolean("act07", false)};
        boolean[] act08 = {preferences.getBoolean("act08", false)};
        boolean[] act09 = {preferences.getBoolean("act09", false)};
        boolean[] act10 = {preferences.getBoolean("act10", false)};

        // Asignar variables según la actividad seleccionada
        if (act01[0]) {
            // The previous title is the second exercise's and is spoken when going back. The
            // remaining fields describe the third exercise.
            previousTitle = Act01HN.exerciseTitle02;
            // title is what the right arrow and onFinish speak, so it also names the exercise the
            // screen leads to.
            title = Act01HN.exerciseTitle03;
            description = Act01HN.exerciseDesc03;
            gifUrl = Act01HN.exerciseGif03;
            videoUrl = Act01HN.exerciseVideo03;
            durationSeconds = Act01HN.restSeconds;
        } else if (act02[0]) {
            previousTitle = Act02HN.exerciseTitle02;
            title = Act02HN.exerciseTitle03;
            description = Act02HN.exerciseDesc03;
            gifUrl = Act02HN.exerciseGif03;
            videoUrl = Act02HN.exerciseVideo03;
            durationSeconds = Act02HN.restSeconds;
        } else if (act03[0]) {
            // Act03HN uses other field names, but this branch fills the same six roles as the
            // other branches, in the same order.
            previousTitle = Act03HN.exerciseName02;
            title = Act03HN.exerciseName03;
            description = Act03HN.exerciseDesc03;
            gifUrl = Act03HN.gifUrl03;
            videoUrl = Act03HN.videoUrl03;
            durationSeconds = Act03HN.restSecs;
        } else if (act04[0]) {
            previousTitle = Act04HN.exerciseTitle2;
            title = Act04HN.exerciseTitle3;
            description = Act04HN.exerciseDesc3;
            gifUrl = Act04HN.gifUrl3;
            videoUrl = Act04HN.videoUrl3;
            durationSeconds = Act04HN.restSeconds;
        } else if (act05[0]) {
            previousTitle = Act05HN.exercise2Title;
            title = Act05HN.exercise3Title;
            description = Act05HN.exercise3Desc;
            gifUrl = Act05HN.exercise3Gif;
            videoUrl = Act05HN.exercise3Video;
            durationSeconds = Act05HN.restSeconds;
        } else if (act06[0]) {
            previousTitle = Act06HN.title2;
            title = Act06HN.title3;
            description = Act06HN.desc3;
            gifUrl = Act06HN.gif3Url;
            videoUrl = Act06HN.video3Url;
            durationSeconds = Act06HN.restSeconds;
        } else if (act07[0]) {
            previousTitle = Act07HN.exercise2Title;
            title = Act07HN.exercise3Title;
            description = Act07HN.exercise3Desc;
            gifUrl = Act07HN.exercise3Gif;
            videoUrl = Act07HN.exercise3Video;
            durationSeconds = Act07HN.restSeconds;
        } else if (act08[0]) {
            previousTitle = Act08HN.title02;
            title = Act08HN.title03;
            description = Act08HN.desc03;
            gifUrl = Act08HN.gifUrl03;
            videoUrl = Act08HN.videoUrl03;
            durationSeconds = Act08HN.restSecs;
        } else if (act09[0]) {
            previousTitle = Act09HN.exercise2Title;
            title = Act09HN.exercise3Title;
            description = Act09HN.exercise3Desc;
            gifUrl = Act09HN.exercise3Gif;
            videoUrl = Act09HN.exercise3Video;
            durationSeconds = Act09HN.restSeconds;
        } else if (act10[0]) {
            previousTitle = Act10HN.title2;
            title = Act10HN.title3;
            description = Act10HN.desc3;
            gifUrl = Act10HN.gif3;
            videoUrl = Act10HN.video3;
            durationSeconds = Act10HN.restSeconds;
        }

        // Actualizar la vista con los datos del ejercicio
        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load stops
        // when the fragment goes away.
        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gifUrl).into(gifView);

        // Only ejer3 gets the exercise icon and the red tint here. RestFragment2 does the same to
        // ejer5 in the same layout.
        ImageView ejerImage = view.findViewById(R.id.ejer3);
        ejerImage.setImageResource(R.drawable.ic_ejercicios);
        ejerImage.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout heights are raw pixels, so 100 is not scaled by screen density. The view is not
        // attached yet, so no relayout call is needed.
        ejerImage.getLayoutParams().height = 100;

        // Anonymous listeners can only capture effectively final locals, and these copies fix the
        // values as they were at setup.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        ((LinearLayout) view.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stops while the detail screen is open. It does not restart on
                // return; only the continue button restarts it.
                paused = true;
                // The intent carries the copied values under the keys titulo, desc, gif and video.
                // Opening DetailActCls in front of the host also runs this fragment's onPause.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        ((TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // The sound options "voz" and "pito" live in the default preferences and count as on when
        // unset. The routine flags come from the separate "Workout" file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationSeconds is null or not a plain integer string.
        seconds = Integer.parseInt(durationSeconds);
        progressBar = view.findViewById(R.id.progressBar);
        // The half turn makes the bar drain from the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // A new speaker is made for every view creation. It is initialised before this method
        // returns, so it is ready before any button handler can run.
        tts = new TextToSpeaker();
        tts.init(getContext());

        // The multiplication is done in int before widening, so 30 gives 30000. More than 2147483
        // seconds would overflow.
        long totalMilliseconds = seconds * 1000;

        ((ImageView) view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is not cancelled here. Its next tick sees the flag and cancels
                // itself, which leaves remainingMillis at the last shown value for continue.
                paused = true;
                // The spoken cue follows the voz switch, which counts as on when it has never been
                // set.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
            }
        });

        ((ImageView) view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Setting navigating makes any pending tick cancel instead of writing into views
                // of the replaced fragment.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(previousTitle);
                }
                // Going back leads to the rest fragment, not to an exercise.
                showFragment(new WorkoutRestFragment());
            }
        });

        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops the running countdown and makes a late onFinish return
                // early. That keeps the timer from committing a second replace after this one.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                // This is the same target as a finished countdown, so the right arrow simply ends
                // the rest early.
                showFragment(new ExerciseThreeFragment());
            }
        });

        ((ImageView) view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue works whether or not the timer was stopped. If the timer is still
                // running, the old countdown is cancelled below and a new one starts from the last
                // tick's value.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    tts.speak(text);
                }
                // Both flags are cleared before the new countdown starts; otherwise its first tick
                // would cancel it. The cancelled countdown is never reused.
                paused = false;
                navigating = false;
                // This is 0 if continue is pressed before any tick has run.
                long remainingTime = remainingMillis;
                // Cancelling first keeps only one countdown alive. Without it, a tap while the
                // timer is running would leave two timers updating the same text and bar.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The replacement still uses the original seconds for the percentage, so the bar
                // resumes where it stopped. With 30 s and 12000 ms left, 12000 / 300 gives 40.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // This is the same guard as in the first countdown: a flag set since the
                        // last tick cancels this timer instead of updating the views.
                        if (!paused && !navigating) {
                            // Integer division truncates, so 29900 ms shows 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the percentage of time left, from 0 to 100. With seconds = 30
                            // the divisor is 300, so 15000 ms gives 50. If seconds is 0 the
                            // divisor is 0 and this throws ArithmeticException.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            // Saved on every tick, so a later pause and continue can resume from
                            // this point again.
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish that comes after a pause or an arrow tap does nothing. No alert
                        // plays, no speech starts and no second replace is committed.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            tts.speak(title);
                        }
                        // The bar is emptied here explicitly, since otherwise it keeps whatever
                        // value the last tick wrote.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseThreeFragment());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the full rest time. It is stored in the field so that
        // continue can cancel it.
        countdown = new TickCountdown(totalMilliseconds, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first tick after a flag is set cancels the timer, and remainingMillis keeps
                // the last value shown.
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {

                    // Announces the upcoming exercise before switching to it.
                    tts.speak(title);
                }
                progressBar.setProgress(0);
                showFragment(new ExerciseThreeFragment());
            }
        };
        // The countdown starts as soon as the view is built, before the fragment manager attaches
        // it.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        // This also runs when DetailActCls is opened from the info button, so that path stops the
        // timer twice over.
        super.onPause();
        // The next tick cancels the countdown. Nothing clears this on return, so the timer stays
        // stopped until continue is pressed.
        paused = true;
    }

    @Override
    public void onStart() {
        // Only calls super. Nothing is restarted when the fragment becomes visible again.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only calls super. The speaker and the countdown are left as they are.
        super.onStop();
    }

    /**
     * Replaces whatever is in content_main of the parent manager. commit() is asynchronous and
     * throws IllegalStateException after the host has saved its state.
     */
    public void showFragment(Fragment fragment) {
        // getParentFragmentManager is the manager that holds this fragment, so the new fragment
        // takes this one's place. It throws IllegalStateException if this fragment is no longer
        // attached to a manager.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

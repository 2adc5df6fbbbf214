/*
 * Shows the rest screen between two exercises. It picks one exercise set from the first true flag
 * among eighteen stored in the "Workout" preferences and reads that set's static strings: the
 * previous title, the next title, a description, a GIF, a video and the rest seconds. It counts
 * the rest time down on a text view and a progress bar. When the countdown ends it plays a sound,
 * speaks the next title and swaps in ExerciseTimerFragment6. The fields paused, skipping,
 * remainingMillis and timer are shared by the button listeners and the countdown callbacks, so
 * that pausing, skipping and resuming all act on the same countdown.
 */
package app.exercise7;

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
import app.workout5.ExerciseFragment3;
import app.workout5.ExerciseTimerFragment6;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;
import com.bumptech.glide.Glide;

/**
 * Every view, listener and countdown is built in onCreateView, so the state fields below only hold
 * meaningful values after that method has run.
 */
public class PausePhaseFragment2 extends Fragment {

    // Declarar el ProgressBar y el TextView como propiedades de la clase
    private ProgressBar progressBar;
    private TextView timerText;

    // Tiempo total en segundos
    private int totalSeconds;
    /**
     * title is the upcoming exercise and prevTitle the one before it; both are spoken by the
     * navigation buttons and when the countdown finishes.
     */
    String title, description, videoUrl, prevTitle, gifUrl;
    private GifImageView gifView;
    /**
     * Set up in onCreateView and used by every voice prompt; each prompt first checks the "voz"
     * preference, which defaults to true.
     */
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    /**
     * Static, so every instance and any other class share one value; it keeps the last assigned
     * string after this fragment is gone.
     */
    public static String restSeconds;
    /**
     * Read by both countdowns on each tick; once it is true, the running countdown cancels itself
     * on its next tick and will not finish.
     */
    private boolean paused = false;
    /**
     * Raised by the left and right buttons so that a countdown still running cannot also call
     * replaceFragment from onFinish.
     */
    private boolean skipping = false;
    /**
     * Updated on every accepted tick and used by continuar as the starting time of the new
     * countdown; it stays 0 until the first tick arrives.
     */
    private long remainingMillis = 0;
    /**
     * Replaced whenever continuar is pressed, so it always refers to the newest countdown.
     */
    private TickCountdown timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView1 = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // The act flags come from the "Workout" file, while the sound and voice switches come from
        // the default preferences loaded further down.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the others to false, so when none of the keys is stored the
        // first exercise set is chosen.
        final boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        final boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        final boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        final boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        final boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        final boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        final boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        final boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        final boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        final boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        final boolean[] act11 = {sharedPreferences.getBoolean("act11", false)};
        final boolean[] act12 = {sharedPreferences.getBoolean("act12", false)};
        final boolean[] act13 = {sharedPreferences.getBoolean("act13", false)};
        final boolean[] act14 = {sharedPreferences.getBoolean("act14", false)};
        final boolean[] act15 = {sharedPreferences.getBoolean("act15", false)};
        final boolean[] act16 = {sharedPreferences.getBoolean("act16", false)};
        final boolean[] act17 = {sharedPreferences.getBoolean("act17", false)};
        final boolean[] act18 = {sharedPreferences.getBoolean("act18", false)};
        // The flags are tested in order from 01 to 18 and the first true one wins. If none is
        // true, the five instance fields stay null and restSeconds keeps whatever value it last
        // had.
        if (act01[0]) {
            prevTitle = Act01WN.exerciseTitle3;
            title = Act01WN.exerciseTitle4;
            description = Act01WN.exerciseDesc8;
            gifUrl = Act01WN.exerciseGif4;
            videoUrl = Act01WN.exerciseVideo4;
            restSeconds = Act01WN.restSeconds;
        } else if (act02[0]) {
            prevTitle = Act02WN.exerciseTitle3;
            title = Act02WN.exerciseTitle4;
            description = Act02WN.exerciseDesc4;
            gifUrl = Act02WN.exerciseGif4;
            videoUrl = Act02WN.exerciseVideo4;
            restSeconds = Act02WN.restSecs;
        } else if (act03[0]) {
            prevTitle = Act03WN.title03;
            title = Act03WN.title04;
            description = Act03WN.desc04;
            gifUrl = Act03WN.gifUrl04;
            videoUrl = Act03WN.videoUrl04;
            restSeconds = Act03WN.timeRest;
        } else if (act04[0]) {
            prevTitle = Act04WN.exerciseTitle3;
            title = Act04WN.exerciseTitle4;
            description = Act04WN.exerciseDesc4;
            gifUrl = Act04WN.exerciseGif4;
            videoUrl = Act04WN.exerciseVideo4;
            restSeconds = Act04WN.restSecs;
        } else if (act05[0]) {
            prevTitle = Act05WN.exerciseTitle3;
            title = Act05WN.exerciseTitle4;
            description = Act05WN.exerciseDesc4;
            gifUrl = Act05WN.exerciseGif4;
            videoUrl = Act05WN.exerciseVideo4;
            restSeconds = Act05WN.timeRest;
        } else if (act06[0]) {
            prevTitle = Act06WN.exerciseTitle03;
            title = Act06WN.exerciseTitle04;
            description = Act06WN.exerciseDesc04;
            gifUrl = Act06WN.exerciseGif04;
            videoUrl = Act06WN.exerciseVideo04;
            restSeconds = Act06WN.restSeconds;
        } else if (act07[0]) {
            prevTitle = Act07WN.title03;
            title = Act07WN.title04;
            description = Act07WN.desc04;
            gifUrl = Act07WN.gif04;
            videoUrl = Act07WN.video04;
            restSeconds = Act07WN.restSecs;
        } else if (act08[0]) {
            prevTitle = Act08WN.titleText03;
            title = Act08WN.titleText04;
            description = Act08WN.descText04;
            gifUrl = Act08WN.gifUrl04;
            videoUrl = Act08WN.videoUrl04;
            restSeconds = Act08WN.restSecs;
        } else if (act09[0]) {
            prevTitle = Act09WN.title03;
            title = Act09WN.title04;
            description = Act09WN.desc04;
            gifUrl = Act09WN.gifUrl04;
            videoUrl = Act09WN.videoUrl04;
            restSeconds = Act09WN.restTime;
        } else if (act10[0]) {
            prevTitle = Act10WN.title03;
            title = Act10WN.title04;
            description = Act10WN.desc04;
            gifUrl = Act10WN.gif04;
            videoUrl = Act10WN.video04;
            restSeconds = Act10WN.secsRest;
        } else if (act11[0]) {
            prevTitle = Act11WN.exerciseTitle3;
            title = Act11WN.exerciseTitle4;
            description = Act11WN.exerciseDesc4;
            gifUrl = Act11WN.exerciseGif4;
            videoUrl = Act11WN.exerciseVideo4;
            restSeconds = Act11WN.restSecs;
        } else if (act12[0]) {
            prevTitle = Act12WN.exerciseTitle3;
            title = Act12WN.exerciseTitle4;
            description = Act12WN.exerciseDesc4;
            gifUrl = Act12WN.exerciseGif4;
            videoUrl = Act12WN.exerciseVideo4;
            restSeconds = Act12WN.restSeconds;
        } else if (act13[0]) {
            prevTitle = Act13WN.exercise3Title;
            title = Act13WN.exercise4Title;
            description = Act13WN.exercise4Desc;
            gifUrl = Act13WN.exercise4Gif;
            videoUrl = Act13WN.exercise4Video;
            restSeconds = Act13WN.restSecondsText;
        } else if (act14[0]) {
            prevTitle = Act14WN.title03;
            title = Act14WN.title04;
            description = Act14WN.desc04;
            gifUrl = Act14WN.gifUrl04;
            videoUrl = Act14WN.video04;
            restSeconds = Act14WN.restSecs;
        } else if (act15[0]) {
            prevTitle = Act15WN.exercise3Title;
            title = Act15WN.exercise4Title;
            description = Act15WN.exercise4Desc;
            gifUrl = Act15WN.exercise4Gif;
            videoUrl = Act15WN.exercise4Video;
            restSeconds = Act15WN.restSeconds;
        } else if (act16[0]) {
            prevTitle = Act16WN.exerciseTitle3;
            title = Act16WN.exerciseTitle4;
            description = Act16WN.exerciseDesc4;
            gifUrl = Act16WN.gifUrl04;
            videoUrl = Act16WN.videoUrl04;
            restSeconds = Act16WN.restSeconds;
        } else if (act17[0]) {
            prevTitle = Act17WN.title03;
            title = Act17WN.title04;
            description = Act17WN.desc04;
            gifUrl = Act17WN.gif04;
            videoUrl = Act17WN.video04;
            restSeconds = Act17WN.timeRest;
        } else if (act18[0]) {
            prevTitle = Act18WN.exercise3Title;
            title = Act18WN.exercise4Title;
            description = Act18WN.checkBox01;
            gifUrl = Act18WN.exercise4Gif;
            videoUrl = Act18WN.exercise4Video;
            restSeconds = Act18WN.restSeconds;
        }
        // The heading shows the upcoming exercise (title), not the one just done.
        TextView titleTextView = rootView1.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = rootView1.findViewById(R.id.gifImageView);
        // Glide loads the GIF from the chosen URL into the view asynchronously, scoped to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Establecer color para ejercicii
        ImageView colorView = rootView1.findViewById(R.id.ejer4);
        colorView.setImageResource(R.drawable.ic_ejercicios);
        colorView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in raw pixels, so 100 is pixels and not dp.
        colorView.getLayoutParams().height = 100;

        // These locals are captured by the info listener, so the detail screen gets the values
        // chosen when the view was created.
        String p = title;
        String q = description;
        String r = gifUrl;
        String s = videoUrl;

        LinearLayout info = rootView1.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting paused here stops the countdown while the detail screen is open, and it
                // stays stopped until continuar is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        TextView textPause = rootView1.findViewById(R.id.textPausa);
        textPause.setText(R.string.preparate);

        // Holds the "voz" (voice) and "pito" (alert sound) switches, both read with a default of
        // true.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws a NumberFormatException if restSeconds is null or not a plain
        // integer, so every exercise set must provide a numeric string.
        totalSeconds = Integer.parseInt(restSeconds);
        progressBar = rootView1.findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes its fill run from the opposite end.
        progressBar.setRotation(180);
        timerText = rootView1.findViewById(R.id.timer);

        // Inicializar el sintetizador de texto
        speaker = new TextToSpeaker();
        // Initialised before any listener can speak; the countdowns call speak only when the voice
        // switch is on.
        speaker.init(getContext());
        // For example, a rest of 30 seconds gives 30 × 1000 = 30000 ms for the first countdown.
        long tiempoEnMilisegundos = totalSeconds * 1000;

        ImageView pausa = rootView1.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the flag is raised; the countdown notices it on its next tick and cancels
                // itself, and remainingMillis keeps the last shown time.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        ImageView left = rootView1.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are raised so that neither the tick handler nor onFinish of the old
                // countdown acts after the fragment is swapped.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = prevTitle;
                    speaker.speak(text);
                }
                // Left goes back to the previous exercise screen and announces prevTitle.
                replaceFragment(new ExerciseFragment3());
            }
        });

        ImageView right = rootView1.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag handling as the left button, but it skips the rest of the pause.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }
                // Right jumps straight to the timed screen of the next exercise, the same
                // destination a finished countdown uses.
                replaceFragment(new ExerciseTimerFragment6());
            }
        });

        ImageView continuar = rootView1.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // Both flags are cleared before the new countdown starts; otherwise its first tick
                // would cancel it again.
                paused = false;
                skipping = false;

                // Starts a fresh countdown from the saved time, since the cancelled one is not
                // restarted.
                if (timer != null) {
                    // Stops any countdown still running, so that a press while counting does not
                    // leave two countdowns updating the same views.
                    timer.cancel();
                }
                // Resumes from the last saved remaining time. Before any tick has happened this is
                // 0, so the new countdown starts with no time left.
                timer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onFinish() {
                        // onFinish is skipped when a pause or skip came in after the last tick, so
                        // the screen is not replaced out from under the user.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String text = title;
                            speaker.speak(text);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerFragment6());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Cancelling from inside onTick is how a pause actually stops this
                        // countdown; remainingMillis is left at the previous tick's value.
                        if (paused || skipping) {
                            cancel();
                        } else {
                            // Actualizar el TextView con los segundos restantes
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Actualizar el ProgressBar con el porcentaje de tiempo restante
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            // With a 30-second rest and 15000 ms left, the progress is 15000 / (30
                            // × 10) = 50; a full rest gives 30000 / 300 = 100.
                            progressBar.setProgress(progress);
                            // Guardar el tiempo restante
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                timer.start();
            }
        });

        // Cuenta regresiva de totalSeconds a 0
        timer = new TickCountdown(tiempoEnMilisegundos, 100) {
            // This first countdown starts as soon as the view is created, and its callbacks match
            // the one built by continuar.
            @Override
            public void onFinish() {
                // Returns early once paused or skipping is set, so after a skip, onFinish cannot
                // swap the fragment a second time.
                if (paused || skipping) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String text = title;
                    speaker.speak(text);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment6());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The same self-cancelling check as the resumed countdown; a pause from any source
                // (button, info or onPause) ends up here.
                if (paused || skipping) {
                    cancel();
                } else {
                    // Actualizar el TextView con los segundos restantes
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Actualizar el ProgressBar con el porcentaje de tiempo restante
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    // The integer division rounds down, so the bar moves in whole steps; with 10 s
                    // total and 9950 ms left, 9950 / 100 gives 99.
                    progressBar.setProgress(progress);
                    // Guardar el tiempo restante
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Started last, after every view and listener it uses has been assigned.
        timer.start();
        return rootView1;
    }

    @Override
    public void onPause() {
        // The super call comes first, as Fragment lifecycle callbacks require.
        super.onPause();
        // Raising the flag stops the countdown. It takes effect on the next tick, and the rest then
        // waits for continuar.
        paused = true;
    }

    @Override
    public void onStart() {
        // Nothing beyond the base class work happens on start; the countdown is not restarted when
        // the fragment becomes visible again.
        super.onStart();

    }

    @Override
    public void onStop() {
        // Only the base class runs here; stopping the fragment does not cancel the countdown
        // directly, since onPause has already raised paused.
        super.onStop();

    }

    /**
     * Used by the navigation buttons and both countdowns to leave this screen. It swaps whatever
     * fills content_main in the parent fragment manager.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        // No addToBackStack call is made, so this transaction is not added to the back stack.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

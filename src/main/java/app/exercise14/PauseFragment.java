/*
 * Runs a timed rest screen between two workout steps. It picks exercise data from whichever
 * routine flag is set in the "Workout" preferences, shows that exercise's title and animation, and
 * counts the rest down on a text view and a progress bar. A TickCountdown drives the display. The
 * paused and skipped flags, shared by the buttons, the tick callbacks and onPause, stop it, and
 * continue starts a fresh countdown from the remainingMillis saved by the last tick. When time
 * runs out or the right button is pressed, it moves to FinalExerciseFragment; the left button goes
 * to TimedExerciseFragment.
 */
package app.exercise14;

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

import com.felipecsl.gifimageview.library.GifImageView;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.bumptech.glide.Glide;
import exercise.ui2.FinalExerciseFragment;
import exercise.ui2.TimedExerciseFragment;

/**
 * Every field is filled in onCreateView; the listeners and countdown callbacks created there read
 * them later.
 */
public class PauseFragment extends Fragment {
    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, left, right and onPause; a countdown checks it on each tick and in
     * onFinish, so setting it stops the timer at the next tick, not at once.
     */
    private boolean paused = false;
    private int seconds;
    /**
     * Static, so it is shared by all instances and keeps its last value if no routine branch below
     * assigns it.
     */
    public static String durationText;
    /**
     * Set only by the left and right buttons, together with paused; only continue clears it.
     */
    private boolean skipped = false;
    /**
     * Time left as of the most recent tick, which continue uses as its new length; it starts at 0
     * and only ticks update it.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * Holds the running countdown so continue can cancel it before starting a replacement.
     */
    private TickCountdown countdown;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken by the left button; taken from the routine field numbered one below the one title
     * uses.
     */
    String leftSpeech;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        //Carga Layout -------------------------------------------------------------------------------------------------------------------------
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Each routine has a flag here, and the else-if chain uses the first true one from act01
        // to act07. act01 defaults to true, so with no stored flags the first routine is chosen;
        // if act01 is stored false and no other flag is true, no branch runs and the text fields
        // stay null.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        boolean[] act07 = {sharedPref.getBoolean("act07", false)};
        // Each branch fills the same six values from a different routine's static fields:
        // left-button speech, title, description, animation URL, video URL and rest length as
        // text.
        if (act01[0]) {
            leftSpeech = M1_1Act.title14;
            title = M1_1Act.title15;
            description = M1_1Act.desc15;
            gifUrl = M1_1Act.gif15;
            videoUrl = M1_1Act.video15;
            durationText = M1_1Act.restSeconds;

        } else if (act02[0]) {
            leftSpeech = M1_2Act.exerciseName14;
            title = M1_2Act.exerciseName15;
            description = M1_2Act.exerciseTitle5;
            gifUrl = M1_2Act.exerciseGif15;
            videoUrl = M1_2Act.exerciseVideo15;
            durationText = M1_2Act.restSeconds;

        } else if (act03[0]) {
            leftSpeech = M1_3Act.exerciseTitle14;
            title = M1_3Act.exerciseTitle15;
            description = M1_3Act.exerciseDesc15;
            gifUrl = M1_3Act.exerciseImage15;
            videoUrl = M1_3Act.exerciseVideo15;
            durationText = M1_3Act.valor02;

        } else if (act04[0]) {
            leftSpeech = M1_4Act.Exercise14Title;
            title = M1_4Act.Exercise15Title;
            description = M1_4Act.Exercise15Description;
            gifUrl = M1_4Act.Exercise15GifUrl;
            videoUrl = M1_4Act.Exercise15VideoUrl;
            durationText = M1_4Act.timeRestSeconds;

        } else if (act05[0]) {
            leftSpeech = M1_5Act.exerciseTitle14;
            title = M1_5Act.exerciseTitle15;
            description = M1_5Act.exerciseDesc15;
            gifUrl = M1_5Act.exerciseGif15;
            videoUrl = M1_5Act.exerciseVideo15;
            durationText = M1_5Act.restSeconds;

        } else if (act06[0]) {
            leftSpeech = M1_6Act.title14;
            title = M1_6Act.title15;
            description = M1_6Act.desc15;
            gifUrl = M1_6Act.gif15Url;
            videoUrl = M1_6Act.video15;
            durationText = M1_6Act.restSecs;

        } else if (act07[0]) {
            leftSpeech = M1_7Act.exercise14Title;
            title = M1_7Act.exercise15Title;
            description = M1_7Act.exercise15Description;
            gifUrl = M1_7Act.exercise15GifUrl;
            videoUrl = M1_7Act.exercise15VideoUrl;
            durationText = M1_7Act.restSeconds;

        }

        //Inicializando textviews y botones
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously, so the animation may appear after the rest of the
        // screen.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView icon = view.findViewById(R.id.ejer15);
        icon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the drawable's shape but paints every visible pixel dark red.
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // Edits the existing LayoutParams in place, in pixels, before the view is first laid out.
        params.height = 100;

        // Final copies let the anonymous listener read the values as they were when the screen was
        // built.
        final String titleToShow = title;
        final String descriptionToShow = description;
        final String gifToShow = gifUrl;
        final String videoToShow = videoUrl;

        LinearLayout infoButton = view.findViewById(R.id.info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open; continue
                // resumes it.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleToShow);
                intent.putExtra("desc", descriptionToShow);
                intent.putExtra("gif", gifToShow);
                intent.putExtra("video", videoToShow);
                startActivity(intent);
            }
        });

        TextView pausaTextView = view.findViewById(R.id.textPausa);
        pausaTextView.setText(R.string.preparate);

        //Shared Preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        //Inicializando Vista y Texto
        seconds = Integer.parseInt(durationText);

        //-----Progressbar-----//
        progressBar = view.findViewById(R.id.progressBar);
        // Drawn mirrored, so as progress falls the bar shrinks toward the opposite side.
        progressBar.setRotation(180);

        //Timer Text
        timerText = view.findViewById(R.id.timer);

        // Initialize TextToSpeaker
        speaker = new TextToSpeaker();
        // Initialised here, before any button or timer callback can call speak.
        speaker.init(getContext());

        // Whole seconds to milliseconds; "30" gives 30000.
        long totalDurationInMillis = seconds * 1000;

        //------BUTTONS-------//
        ImageView pausaButton = view.findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag; the countdown cancels itself on its next tick, and
                // remainingMillis keeps the time left.
                paused = true;
                // "voz" defaults to true, so speech is on unless it is stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.sn_pause);
                    speaker.speak(speech);
                }
            }
        });

        ImageView izquierdoButton = view.findViewById(R.id.left);
        izquierdoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags make the running countdown cancel itself and make a late onFinish
                // return, so it cannot replace the fragment a second time.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(leftSpeech);
                }
                replaceFragment(new TimedExerciseFragment());
            }
        });

        ImageView derechoButton = view.findViewById(R.id.right);
        derechoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                replaceFragment(new FinalExerciseFragment());
            }
        });

        ImageView continuarButton = view.findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String speech = getResources().getString(R.string.sn_weiter);
                    speaker.speak(speech);
                }

                paused = false;
                skipped = false;

                // Cancelling first keeps two countdowns from driving the views at once when
                // continue is pressed while the timer still runs.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the saved time at the same 100 ms interval, e.g. paused at 12400 ms
                // gives a 12400 ms countdown; its callbacks repeat the main one's.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onFinish() {
                        // No tick sees a pause or skip in the last interval, so check here too.
                        if (paused || skipped) return;
                        // "pito" defaults to true and gates the alert sound.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        // Empties the bar, since the last tick can leave it slightly above zero.
                        progressBar.setProgress(0);
                        replaceFragment(new FinalExerciseFragment());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (paused || skipped) {
                            this.cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        //Cambio en Progressbar en funcion del tiempo restante.
                        int progress = (int) (millisUntilFinished / (seconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                };
                countdown.start();
            }
        });

        // Main countdown with a 100 ms tick. It is stored so the continue button can cancel it;
        // otherwise the paused and skipped flags stop it.
        countdown = new TickCountdown(totalDurationInMillis, 100) {
            @Override
            public void onFinish() {
                // A pause or skip in the final interval is seen only here, and returning keeps the
                // finish from changing screens.
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                progressBar.setProgress(0);
                replaceFragment(new FinalExerciseFragment());

            }

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipped) {
                    this.cancel();
                    return;
                }

                // Whole seconds left, rounded down: 29950 ms shows 29.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // A medida que el tiempo restante disminuya, la barra de progreso se reduce
                int progress = (int) (millisUntilFinished / (seconds * 10));
                progressBar.setProgress(progress);

                // Saved on every tick so continue can resume from it after a pause.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();

        return view;
    }

    //Pausa----------------
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including opening the detail activity, pauses the timer; only
        // continue restarts it.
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
     * Swaps this fragment for the given one in content_main via the parent fragment manager;
     * commit schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

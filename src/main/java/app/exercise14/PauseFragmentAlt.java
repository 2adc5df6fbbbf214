/*
 * Shows a counted rest period for one workout step. It reads which routine is active from the
 * "Workout" preferences, fills the title, animation and detail data from that routine's static
 * fields, and runs a TickCountdown that updates a seconds label and a progress bar every 100 ms.
 * The buttons, the countdown callbacks and onPause share the paused and skipped flags. Setting
 * either flag makes the running countdown cancel itself, and continue clears both and starts a new
 * countdown from the last saved remaining time. Finishing or the right button leads to
 * TimedExerciseFragment; the left button leads to ExerciseTimerFragmentB.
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
import exercise.ui2.ExerciseTimerFragmentB;
import exercise.ui2.TimedExerciseFragment;

/**
 * onCreateView sets up every field below; the listeners and countdown callbacks use them only
 * after that.
 */
public class PauseFragmentAlt extends Fragment {
    private TextView timerText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Checked by every tick and every onFinish; setting it halts the countdown at the next tick
     * and blocks the finish transition.
     */
    private boolean paused = false;
    private int seconds;
    /**
     * Shared by all instances because it is static; it keeps an earlier value if none of the
     * routine branches runs.
     */
    public static String durationText;
    /**
     * Raised with paused by the left and right buttons so a countdown still running cannot also
     * finish and switch screens.
     */
    private boolean skipped = false;
    /**
     * Updated on each tick and read by continue as the length of the resumed countdown; it is 0
     * until the first tick.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * Kept so continue can cancel the current countdown before replacing it.
     */
    private TickCountdown countdown;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken by the left button; it comes from the routine field numbered one below title's.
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
        // The first flag that is true, tested from act01 to act07, picks the routine. act01
        // defaults to true, so it wins when nothing is stored; if every flag reads false, all
        // fields here stay null.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        boolean[] act07 = {sharedPref.getBoolean("act07", false)};
        // Each branch copies the same six values from one routine's static fields; the rest length
        // arrives as text and is parsed further down.
        if (act01[0]) {
            leftSpeech = M1_1Act.title13;
            title = M1_1Act.title14;
            description = M1_1Act.desc14;
            gifUrl = M1_1Act.gif14;
            videoUrl = M1_1Act.video14;
            durationText = M1_1Act.restSeconds;

        } else if (act02[0]) {
            leftSpeech = M1_2Act.exerciseName13;
            title = M1_2Act.exerciseName14;
            description = M1_2Act.exerciseTitle4;
            gifUrl = M1_2Act.exerciseGif14;
            videoUrl = M1_2Act.exerciseVideo14;
            durationText = M1_2Act.restSeconds;

        } else if (act03[0]) {
            leftSpeech = M1_3Act.exerciseTitle13;
            title = M1_3Act.exerciseTitle14;
            description = M1_3Act.exerciseDesc14;
            gifUrl = M1_3Act.exerciseImage14;
            videoUrl = M1_3Act.exerciseVideo14;
            durationText = M1_3Act.valor02;

        } else if (act04[0]) {
            leftSpeech = M1_4Act.Exercise13Title;
            title = M1_4Act.Exercise14Title;
            description = M1_4Act.Exercise14Description;
            gifUrl = M1_4Act.Exercise14GifUrl;
            videoUrl = M1_4Act.Exercise14VideoUrl;
            durationText = M1_4Act.timeRestSeconds;

        } else if (act05[0]) {
            leftSpeech = M1_5Act.exerciseTitle13;
            title = M1_5Act.exerciseTitle14;
            description = M1_5Act.exerciseDesc14;
            gifUrl = M1_5Act.exerciseGif14;
            videoUrl = M1_5Act.exerciseVideo14;
            durationText = M1_5Act.restSeconds;

        } else if (act06[0]) {
            leftSpeech = M1_6Act.title13;
            title = M1_6Act.title14;
            description = M1_6Act.desc14;
            gifUrl = M1_6Act.gif14Url;
            videoUrl = M1_6Act.video14;
            durationText = M1_6Act.restSecs;

        } else if (act07[0]) {
            leftSpeech = M1_7Act.exercise13Title;
            title = M1_7Act.exercise14Title;
            description = M1_7Act.exercise14Description;
            gifUrl = M1_7Act.exercise14GifUrl;
            videoUrl = M1_7Act.exercise14VideoUrl;
            durationText = M1_7Act.restSeconds;

        }

        //Inicializando textviews y botones
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);
        gifView = view.findViewById(R.id.gifImageView);

        // Glide fetches the animation asynchronously, so it can show up after the screen does.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView icon = view.findViewById(R.id.ejer14);
        icon.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tinting keeps the icon's outline but fills all its visible pixels with dark red.
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // Changes the existing LayoutParams object in place, in pixels, so the height applies at
        // the first layout.
        params.height = 100;

        // Final locals capture the values as they stood when the view was built, for use in the
        // listener.
        final String titleToShow = title;
        final String descriptionToShow = description;
        final String gifToShow = gifUrl;
        final String videoToShow = videoUrl;

        LinearLayout infoButton = view.findViewById(R.id.info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Halts the countdown on its next tick while the details are shown; the user
                // resumes with continue.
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
        // Turning the bar 180 degrees makes it drain toward the opposite side.
        progressBar.setRotation(180);

        //Timer Text
        timerText = view.findViewById(R.id.timer);

        // Initialize TextToSpeaker
        speaker = new TextToSpeaker();
        // Must run before any speak call, and every such call is in a later callback.
        speaker.init(getContext());

        // "45" seconds becomes 45000 ms.
        long totalDurationInMillis = seconds * 1000;

        //------BUTTONS-------//
        ImageView pausaButton = view.findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the flag only; the countdown cancels itself at the next tick, leaving
                // remainingMillis as the resume point.
                paused = true;
                // "voz" defaults to true, so speech stays on until it is stored as false.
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
                // Setting both flags stops the running countdown and makes its onFinish return, so
                // only this button's replacement happens.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(leftSpeech);
                }
                replaceFragment(new ExerciseTimerFragmentB());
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
                replaceFragment(new TimedExerciseFragment());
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

                // Without this cancel, pressing continue while the timer runs would leave two
                // countdowns updating the same views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Restarts at the last saved remaining time with a 100 ms interval; paused at 8300
                // ms, it runs 8300 ms more.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onFinish() {
                        // No tick sees a pause or skip in the last interval, so check here too.
                        if (paused || skipped) return;
                        // "pito" defaults to true and controls the alert sound.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        // Forces the bar to empty, as the last tick may leave a small value.
                        progressBar.setProgress(0);
                        replaceFragment(new TimedExerciseFragment());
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

        // Main countdown, ticking every 100 ms. It is kept in countdown so the continue button
        // can cancel it; the paused and skipped flags also stop it.
        countdown = new TickCountdown(totalDurationInMillis, 100) {
            @Override
            public void onFinish() {
                // Only this check catches a pause or skip made after the last tick, so the screen
                // does not change after one.
                if (paused || skipped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                progressBar.setProgress(0);
                replaceFragment(new TimedExerciseFragment());

            }

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipped) {
                    this.cancel();
                    return;
                }

                // Seconds shown are rounded down, so 44950 ms reads 44.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // A medida que el tiempo restante disminuya, la barra de progreso se reduce
                int progress = (int) (millisUntilFinished / (seconds * 10));
                progressBar.setProgress(progress);

                // Stored every tick as the point continue resumes from.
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
        // Leaving the screen, for example to open the detail activity, pauses the timer, and only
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
     * Replaces whatever is in content_main with the given fragment through the parent fragment
     * manager; commit queues the change rather than running it immediately.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

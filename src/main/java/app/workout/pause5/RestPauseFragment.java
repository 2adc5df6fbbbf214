/*
 * Shows the rest countdown before the final exercise of the selected workout, built the same way
 * as RestPauseAltFragment but reading the ...14 and ...15 fields. Back goes to
 * WorkoutTimerFragment, while skip and a natural finish go to FinalExerciseFragment. The workout
 * is chosen from flags in the "Workout" preferences. A TickCountdown then ticks every 100 ms,
 * updating the seconds text and a 0 to 100 progress value. The click handlers and each countdown
 * share paused, skipping and remainingMillis: the flags make the live countdown cancel on its next
 * tick, and Continue restarts from the saved time.
 */
package app.workout.pause5;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import exercise5.FinalExerciseFragment;
import exercise5.WorkoutTimerFragment;
import com.bumptech.glide.Glide;

public class RestPauseFragment extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Rest length in seconds. It sizes the first countdown and serves as the divisor for progress
     * on every tick, including after a resume.
     */
    private int totalSeconds;

    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;

    /**
     * If either flag is true, ticks cancel the countdown and onFinish does nothing; only Continue
     * clears both.
     */
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Updated only by ticks that are not cancelled; it is 0 before the first one, so an early
     * Continue starts an empty countdown.
     */
    private long remainingMillis = 0; // Para reanudar desde el punto cuando se pausó

    /**
     * Static and shared by every instance of this class, so a view whose flags match no branch
     * parses the value left behind by an earlier one.
     */
    public static String durationSeconds;

    private GifImageView gifView;
    /**
     * Filled by the chosen workout branch; left null if none matches.
     */
    String prevTitle, description, title, gifUrl, videoUrl;
    /**
     * The current countdown, kept so Continue can cancel it before replacing it.
     */
    private TickCountdown countdown;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Workout flags come from the "Workout" file, not the default preferences that hold the
        // speech and sound switches.
        SharedPreferences myPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true and the others to false, so a fresh install uses the first
        // workout.
        boolean[] act01 = {myPrefs.getBoolean("act01", true)};
        boolean[] act02 = {myPrefs.getBoolean("act02", false)};
        boolean[] act03 = {myPrefs.getBoolean("act03", false)};
        boolean[] act04 = {myPrefs.getBoolean("act04", false)};
        boolean[] act05 = {myPrefs.getBoolean("act05", false)};
        boolean[] act06 = {myPrefs.getBoolean("act06", false)};
        boolean[] act07 = {myPrefs.getBoolean("act07", false)};
        boolean[] act08 = {myPrefs.getBoolean("act08", false)};
        boolean[] act09 = {myPrefs.getBoolean("act09", false)};
        boolean[] act10 = {myPrefs.getBoolean("act10", false)};

        // The first true flag from act01 to act10 decides; later true flags are ignored. prevTitle
        // comes from the ...14 fields and is spoken by back, while the ...15 fields provide what
        // the screen shows, the info screen receives, and skip and finish speak.
        if (act01[0]) {
            prevTitle = Act01Ef.exerciseTitle14;
            title = Act01Ef.exerciseTitle15;
            description = Act01Ef.exerciseDesc15;
            gifUrl = Act01Ef.exerciseGif15;
            videoUrl = Act01Ef.exerciseVideo15;
            durationSeconds = Act01Ef.restSeconds;
        } else if (act02[0]) {
            prevTitle = Act02Ef.exerciseTitle14;
            title = Act02Ef.exerciseTitle15;
            description = Act02Ef.exerciseDesc15;
            gifUrl = Act02Ef.exerciseGif15;
            videoUrl = Act02Ef.exerciseVideo15;
            durationSeconds = Act02Ef.restSecs;
        } else if (act03[0]) {
            prevTitle = Act03Ef.title14;
            title = Act03Ef.title15;
            description = Act03Ef.description15;
            gifUrl = Act03Ef.gifUrl15;
            videoUrl = Act03Ef.videoUrl15;
            durationSeconds = Act03Ef.restSeconds;
        } else if (act04[0]) {
            prevTitle = Act04Ef.exerciseTitle14;
            title = Act04Ef.exerciseTitle15;
            description = Act04Ef.exerciseDesc15;
            gifUrl = Act04Ef.exerciseGif15;
            videoUrl = Act04Ef.exerciseVideo15;
            durationSeconds = Act04Ef.restSeconds;
        } else if (act05[0]) {
            prevTitle = Act05Ef.exerciseTitle14;
            title = Act05Ef.exerciseTitle15;
            description = Act05Ef.exerciseDesc15;
            gifUrl = Act05Ef.exerciseGif15;
            videoUrl = Act05Ef.exerciseVideo15;
            durationSeconds = Act05Ef.timeRestSecs;
        } else if (act06[0]) {
            prevTitle = Act06Ef.title14;
            title = Act06Ef.title15;
            description = Act06Ef.desc15;
            gifUrl = Act06Ef.gif15;
            videoUrl = Act06Ef.video15;
            durationSeconds = Act06Ef.restSeconds;
        } else if (act07[0]) {
            prevTitle = Act07Ef.exerciseTitle14;
            title = Act07Ef.exerciseTitle15;
            description = Act07Ef.exerciseDesc15;
            gifUrl = Act07Ef.exerciseGif15;
            videoUrl = Act07Ef.exerciseVideo15;
            durationSeconds = Act07Ef.restSeconds;
        } else if (act08[0]) {
            prevTitle = Act08Ef.exerciseTitle14;
            title = Act08Ef.exerciseTitle15;
            description = Act08Ef.exerciseDesc15;
            gifUrl = Act08Ef.exerciseGif15;
            videoUrl = Act08Ef.exerciseVideo15;
            durationSeconds = Act08Ef.restSeconds;
        } else if (act09[0]) {
            prevTitle = Act09Ef.exerciseTitle14;
            title = Act09Ef.exerciseTitle15;
            description = Act09Ef.exerciseDesc15;
            gifUrl = Act09Ef.exerciseGif15;
            videoUrl = Act09Ef.exerciseVideo15;
            durationSeconds = Act09Ef.restSeconds;
        } else if (act10[0]) {
            prevTitle = Act10Ef.exercise14Title;
            title = Act10Ef.exercise15Title;
            description = Act10Ef.exercise15Desc;
            gifUrl = Act10Ef.exercise15Gif;
            videoUrl = Act10Ef.exercise15Video;
            durationSeconds = Act10Ef.restSeconds;
        }


        TextView textTitleExercise = view.findViewById(R.id.titulo);
        textTitleExercise.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and binds the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageViewEj = view.findViewById(R.id.ejer15);
        imageViewEj.setImageResource(R.drawable.ic_ejercicios);
        imageViewEj.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This height is in raw pixels: 100 px at any density.
        imageViewEj.getLayoutParams().height = 100;

        // Local copies captured by the listener below, so the info screen receives the values
        // picked at view creation.
        String compTitle = title;
        String compDesc = description;
        String compgif = gifUrl;
        String compVideo = videoUrl;

        LinearLayout linearInfo = view.findViewById(R.id.info);
        linearInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The countdown stops at its next tick while the detail screen is shown. It does
                // not restart on return until Continue is pressed.
                paused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", compTitle);
                intent.putExtra("desc", compDesc);
                intent.putExtra("gif", compgif);
                intent.putExtra("video", compVideo);
                startActivity(intent);
            }
        });


        TextView textRestPause = view.findViewById(R.id.textPausa);
        textRestPause.setText(R.string.preparate);

        // "voz" switches spoken prompts and "pito" the alert sound, and both are on unless stored
        // as false.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());


        // NumberFormatException is thrown here if durationSeconds is null or not a plain decimal
        // integer.
        totalSeconds = Integer.parseInt(durationSeconds);



        progressBar = view.findViewById(R.id.progressBar);
        // Turned upside down so the bar drains from the other end as progress decreases.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // A new speaker is set up for each created view and used by every speak call below.
        speaker.init(getContext());

        // Computed in int arithmetic before widening to long; 45 seconds becomes 45000 ms.
        long totalMillis = totalSeconds * 1000;


        //**************************  PAUSE  **************************//
        ImageView imageViewPause = view.findViewById(R.id.pausa);
        imageViewPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause sets only the flag, and the countdown cancels itself on its next tick,
                // keeping the last remainingMillis.
                paused = true;

                if (prefs.getBoolean("voz", true)) {
                    String pausieren = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausieren);
                }
            }
        });


        //**************************  ATRAS  **************************//
        ImageView imageViewLeft = view.findViewById(R.id.left);
        imageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flags are raised before leaving, so a countdown that ends in the meantime
                // returns early instead of replacing the fragment again.
                paused = true;
                skipping = true;


                if (prefs.getBoolean("voz", true)) {
                    String ejer14 = prevTitle;
                    speaker.speak(ejer14);
                }

                // REEMPLAZAR EL FRAGMENTO ACTUAL
                replaceFragment(new WorkoutTimerFragment());
            }
        });


        //**************************  SKIP  **************************//
        ImageView imageViewRight = view.findViewById(R.id.right);
        imageViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same guard as back; the upcoming title is spoken and FinalExerciseFragment
                // is shown, exactly as on a natural finish.
                paused = true;
                skipping = true;


                if (prefs.getBoolean("voz", true)) {
                    String ejer15 = title;
                    speaker.speak(ejer15);
                }

                // REEMPLAZAR EL FRAGMENTO ACTUAL
                replaceFragment(new FinalExerciseFragment());
            }
        });



        //**************************  CONTINUE  **************************//
        ImageView imageViewContinue = view.findViewById(R.id.continuar);
        imageViewContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String resume = getResources().getString(R.string.sn_weiter);
                    speaker.speak(resume);
                }

                // Both flags are cleared first, or the new countdown would cancel itself on its
                // first tick.
                paused = false;
                skipping = false;

                // The last recorded tick; pausing with 8.4 s left resumes from about 8400 ms.
                long cuentaAtras = remainingMillis;

                if (countdown != null) {
                    // Prevents two live countdowns from driving the same text and bar when
                    // Continue is pressed without a pause.
                    countdown.cancel();
                }
                // Same callbacks as the first countdown, sized to what was left. Progress still
                // uses the full totalSeconds, so the bar resumes at its current level.
                countdown = new TickCountdown(cuentaAtras, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (!paused && !skipping) {

                            long seconds = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(seconds));

                            // Dividing by totalSeconds*10 scales to 0 to 100: with 45 s the
                            // divisor is 450, so 45000 ms gives 100 and 22500 gives 50.
                            int progress = (int) (millisUntilFinished /(totalSeconds*10));
                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown ending after pause, back or skip must stay silent and stay
                        // on this screen.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String ejer15 = title;
                            speaker.speak(ejer15);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new FinalExerciseFragment());
                    }
                };
                countdown.start();
            }
        });





        // The first countdown covers the whole rest at 100 ms ticks; Continue replaces it after a
        // pause.
        countdown = new TickCountdown(totalMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (!paused && !skipping) {

                    // Division truncates, so the final second shows 0 and 44999 ms shows 44.
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));

                    int progress = (int) (millisUntilFinished /(totalSeconds*10));
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Checked again because cancellation happens only during a tick, so the end may
                // come after a flag was set.
                if (paused || skipping) return;

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String ejer15 = title;
                    speaker.speak(ejer15);
                }

                // Emptied explicitly because the last tick can leave a small value; with 5 s, 99
                // ms left gives 1.
                progressBar.setProgress(0);

                // REEMPLAZAR EL FRAGMENTO ACTUAL
                replaceFragment(new FinalExerciseFragment());
            }
        };
        countdown.start();


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the timer through the flag, and nothing resumes it
        // automatically when the fragment becomes visible again.
        paused = true;
    }


    @Override
    public void onStart() {
        // onStart and onStop only call through to Fragment.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //**************************************************************//
    //                    REEMPLAZAR EL FRAGMENTO
    //**************************************************************//

    public void replaceFragment(Fragment newFragment) {
        // Replaces whatever fills content_main in the parent fragment manager. commit queues the
        // transaction for the main thread instead of running it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }


}

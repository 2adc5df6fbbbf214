/*
 * Runs a timed rest between two exercises of the selected workout, then replaces itself with the
 * next exercise screen. onCreateView reads flags from the "Workout" preferences to choose the
 * titles, GIF, video and rest length, fills the layout, and starts a TickCountdown that ticks
 * every 100 ms. The click listeners and each countdown share the paused and skipping flags.
 * Setting either flag makes the running countdown cancel itself on its next tick, and
 * remainingMillis is where Continue restarts from. Back, skip and a natural finish all leave
 * through replaceFragment.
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
import exercise5.ExerciseFragment;
import exercise5.ExerciseFragmentTwo;
import com.bumptech.glide.Glide;

public class RestPauseAltFragment extends Fragment {

    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Rest length in seconds, parsed from durationSeconds. It sizes the first countdown and is
     * also the divisor that turns remaining milliseconds into bar progress.
     */
    private int totalSeconds;

    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;

    /**
     * If either flag is true, the next onTick cancels the active countdown and onFinish returns
     * without navigating. Only Continue sets them back to false.
     */
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Stays 0 until the first tick that is not cancelled, so Continue pressed before that starts a
     * countdown of zero length.
     */
    private long remainingMillis = 0; // Para reanudar desde el punto cuando se pausó

    /**
     * Static, so every instance of this class shares it. If no workout branch below matches, the
     * value left by an earlier run is what gets parsed.
     */
    public static String durationSeconds;

    private GifImageView gifView;
    /**
     * Set by the matching workout branch in onCreateView; all stay null when no branch matches.
     */
    String prevTitle, description, title, gifUrl, videoUrl;
    /**
     * The current countdown; Continue cancels it before storing a new one here.
     */
    private TickCountdown countdown;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The workout selection flags live in the "Workout" file, separate from the default
        // preferences used later for speech and sound.
        SharedPreferences myPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true and the rest to false, so with nothing stored the first workout
        // is chosen. Each flag is read once, when the view is created.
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

        // Only the first true flag, checked from act01 to act10, is used; if act03 and act07 are
        // both true, the Act03Ef values win. prevTitle comes from the ...01 fields and is what
        // back speaks, while the ...02 fields supply everything skip and finish use.
        if (act01[0]) {
            prevTitle = Act01Ef.exerciseTitle01;
            title = Act01Ef.exerciseTitle02;
            description = Act01Ef.exerciseDesc02;
            gifUrl = Act01Ef.exerciseGif02;
            videoUrl = Act01Ef.exerciseVideo02;
            durationSeconds = Act01Ef.restSeconds;
        } else if (act02[0]) {
            prevTitle = Act02Ef.exerciseTitle1;
            title = Act02Ef.exerciseTitle2;
            description = Act02Ef.exerciseDesc2;
            gifUrl = Act02Ef.exerciseGif2;
            videoUrl = Act02Ef.exerciseVideo2;
            durationSeconds = Act02Ef.restSecs;
        } else if (act03[0]) {
            prevTitle = Act03Ef.title1;
            title = Act03Ef.title2;
            description = Act03Ef.description2;
            gifUrl = Act03Ef.gifUrl2;
            videoUrl = Act03Ef.videoUrl2;
            durationSeconds = Act03Ef.restSeconds;
        } else if (act04[0]) {
            prevTitle = Act04Ef.exerciseTitle1;
            title = Act04Ef.exerciseTitle2;
            description = Act04Ef.exerciseDesc2;
            gifUrl = Act04Ef.exerciseGif2;
            videoUrl = Act04Ef.exerciseVideo2;
            durationSeconds = Act04Ef.restSeconds;
        } else if (act05[0]) {
            prevTitle = Act05Ef.exerciseTitle1;
            title = Act05Ef.exerciseTitle2;
            description = Act05Ef.exerciseDesc2;
            gifUrl = Act05Ef.exerciseGif2;
            videoUrl = Act05Ef.exerciseVideo2;
            durationSeconds = Act05Ef.timeRestSecs;
        } else if (act06[0]) {
            prevTitle = Act06Ef.title1;
            title = Act06Ef.title2;
            description = Act06Ef.desc2;
            gifUrl = Act06Ef.gif2;
            videoUrl = Act06Ef.video2;
            durationSeconds = Act06Ef.restSeconds;
        } else if (act07[0]) {
            prevTitle = Act07Ef.exerciseTitle1;
            title = Act07Ef.exerciseTitle2;
            description = Act07Ef.exerciseDesc2;
            gifUrl = Act07Ef.exerciseGif2;
            videoUrl = Act07Ef.exerciseVideo2;
            durationSeconds = Act07Ef.restSeconds;
        } else if (act08[0]) {
            prevTitle = Act08Ef.exerciseTitle1;
            title = Act08Ef.exerciseTitle2;
            description = Act08Ef.exerciseDesc2;
            gifUrl = Act08Ef.exerciseGif2;
            videoUrl = Act08Ef.exerciseVideo2;
            durationSeconds = Act08Ef.restSeconds;
        } else if (act09[0]) {
            prevTitle = Act09Ef.exerciseTitle1;
            title = Act09Ef.exerciseTitle2;
            description = Act09Ef.exerciseDesc2;
            gifUrl = Act09Ef.exerciseGif2;
            videoUrl = Act09Ef.exerciseVideo2;
            durationSeconds = Act09Ef.restSeconds;
        } else if (act10[0]) {
            prevTitle = Act10Ef.exercise1Title;
            title = Act10Ef.exercise2Title;
            description = Act10Ef.exerciseDesc6;
            gifUrl = Act10Ef.exercise2Gif;
            videoUrl = Act10Ef.exercise2Video;
            durationSeconds = Act10Ef.restSeconds;
        }


        TextView textTitleExercise = view.findViewById(R.id.titulo);
        textTitleExercise.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView imageViewEj = view.findViewById(R.id.ejer2);
        imageViewEj.setImageResource(R.drawable.ic_ejercicios);
        imageViewEj.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout param heights are in pixels, so this is 100 px at any screen density.
        imageViewEj.getLayoutParams().height = 100;

        // Local copies captured by the info listener, so it sends the values chosen when the view
        // was built.
        String compTitle = title;
        String compDesc = description;
        String compgif = gifUrl;
        String compVideo = videoUrl;

        LinearLayout linearInfo = view.findViewById(R.id.info);
        linearInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The countdown cancels on its next tick while the detail screen is open. It stays
                // stopped after returning until Continue is pressed.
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

        // In these preferences, "voz" gates every spoken prompt and "pito" gates the alert sound;
        // both default to true.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());


        // Integer.parseInt throws NumberFormatException if durationSeconds is null or not a plain
        // decimal integer, and onCreateView then fails.
        totalSeconds = Integer.parseInt(durationSeconds);



        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so that the bar empties from the opposite end as progress falls.
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);

        // A new speaker is initialised each time the view is created, and all speak calls below go
        // through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Multiplied as an int and then widened, so 30 seconds gives 30000 ms.
        long totalMillis = totalSeconds * 1000;


        //**************************  PAUSE  **************************//
        ImageView imageViewPause = view.findViewById(R.id.pausa);
        imageViewPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pause only sets the flag. The running countdown sees it on its next tick, about
                // 100 ms later at most, and cancels, leaving remainingMillis at the last value
                // shown.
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

                // Both flags are set before the transaction. If the countdown still reaches its
                // end, onFinish sees them and does not replace the fragment a second time.
                paused = true;
                skipping = true;


                if (prefs.getBoolean("voz", true)) {
                    String ejer14 = prevTitle;
                    speaker.speak(ejer14);
                }

                // REEMPLAZAR EL FRAGMENTO ACTUAL
                replaceFragment(new ExerciseFragment());
            }
        });


        //**************************  SKIP  **************************//
        ImageView imageViewRight = view.findViewById(R.id.right);
        imageViewRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same guard as back, but this announces the upcoming title and goes forward to
                // ExerciseFragmentTwo, the same target as a natural finish.
                paused = true;
                skipping = true;


                if (prefs.getBoolean("voz", true)) {
                    String ejer15 = title;
                    speaker.speak(ejer15);
                }

                // REEMPLAZAR EL FRAGMENTO ACTUAL
                replaceFragment(new ExerciseFragmentTwo());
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

                // The flags are cleared before the new countdown starts so that its ticks are not
                // cancelled at once.
                paused = false;
                skipping = false;

                // Resumes from the last recorded tick; a pause at 12.3 s leaves about 12300 ms
                // here.
                long cuentaAtras = remainingMillis;

                // Cancelling the old countdown keeps two countdowns from updating the same views
                // when Continue is pressed while the timer is still running.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown, but sized to the remaining
                // time. Progress still divides by the full totalSeconds, so the bar carries on
                // from where it stopped instead of refilling.
                countdown = new TickCountdown(cuentaAtras, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (!paused && !skipping) {

                            long seconds = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(seconds));

                            // The divisor is totalSeconds*10, which is 300 for a 30 s rest. 30000
                            // ms gives 100, 15000 gives 50 and 299 gives 0, a 0 to 100 scale.
                            int progress = (int) (millisUntilFinished /(totalSeconds*10));
                            progressBar.setProgress(progress);

                            remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends after pause, back or skip must not play sounds or
                        // navigate.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String ejer15 = title;
                            speaker.speak(ejer15);
                        }
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragmentTwo());
                    }
                };
                countdown.start();
            }
        });


        // The first countdown spans the whole rest, ticking every 100 ms, and Continue replaces it
        // after a pause.
        countdown = new TickCountdown(totalMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (!paused && !skipping) {

                    // Division truncates, so 29999 down to 29000 ms all show 29 and the final
                    // second shows 0.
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
                // The guard is repeated here because cancellation happens only inside a tick, so
                // the end can arrive after a flag is set.
                if (paused || skipping) return;

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    String ejer15 = title;
                    speaker.speak(ejer15);
                }

                // The last tick can leave the bar above 0 on short rests; with 5 s, 99 ms left
                // gives 1.
                progressBar.setProgress(0);

                // REEMPLAZAR EL FRAGMENTO ACTUAL
                replaceFragment(new ExerciseFragmentTwo());
            }
        };
        countdown.start();


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses through the flag. Nothing resumes the timer on return, so the
        // user comes back to a stopped timer until Continue is pressed.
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
        // Swaps the fragment in the content_main container of the parent fragment manager. commit
        // schedules the change rather than applying it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }


}

/*
 * Shows one timed exercise and its controls, one step later than its sibling timer. onCreateView
 * reads the workout flags from the "Workout" preferences, loads that workout's step-3 data, parses
 * the duration, and starts a countdown that drives the timer text and the progress bar. The
 * countdowns, the listeners and onPause share the paused and skipping flags and remainingMillis. A
 * set flag stops the countdown at its next tick, and continue starts a replacement from the saved
 * time. Back leads to Rest3Fragment, while next and a finished countdown lead to Rest4Fragment.
 * Each of these is announced by voice when "voz" is enabled.
 */
package app.workout.ui;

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

import app.exercise.pause.Rest3Fragment;
import app.exercise.pause.Rest4Fragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05.Act05TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06.Act06TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07.Act07TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08.Act08TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;

/**
 * Runs the timed countdown for one exercise of the active Quarotia workout. It takes the workout's
 * fields suffixed 3 (or Three) and announces the suffix-4 title as the next exercise.
 */
public class ExerciseTimerFragmentB extends Fragment {

    private GifImageView gifView;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Exercise length in seconds from durationText. It is also the divisor base for the progress
     * percentage.
     */
    private int durationSeconds;
    /**
     * Set by the workout branch chosen in onCreateView. If no flag matches, they stay null.
     */
    String title, description, gifUrl, videoUrl, nextExerciseName;
    /**
     * This field is static, so every instance shares it and it keeps the last value chosen. With
     * no matching flag, the parse below reads an earlier instance's value, or null, which throws.
     */
    public static String durationText;
    private SharedPreferences prefs;
    /**
     * Assigned near the end of onCreateView, before the countdown starts, so every speaking path
     * finds it set.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, back, next and onPause, and checked by every tick handler, which then
     * cancels its countdown. Only continue clears it.
     */
    private boolean paused = false;
    /**
     * Set by back and next so that a countdown ending at the same moment does not run
     * onExerciseFinished over the rest screen they opened.
     */
    private boolean skipping = false;
    /**
     * Time left at the last tick, which continue restarts from. It is 0 before any tick.
     */
    private long remainingMillis = 0;
    /**
     * The active countdown. Continue cancels it and replaces it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.quarenor.resistancebandworkoutformenathome.R.layout.fragment_clase_ejercicio_8, container,
                false);

        // The private "Workout" file holds one flag per workout. act01 defaults to true, so the
        // first workout is used when nothing is stored.
        SharedPreferences savedData = getActivity().getSharedPreferences("Workout",Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array, and the arrays are only read by the
        // selection chain.
        boolean[] act01 ={savedData.getBoolean("act01", true)};
        boolean[] act02 ={savedData.getBoolean("act02", false)};
        boolean[] act03 ={savedData.getBoolean("act03", false)};
        boolean[] act04 ={savedData.getBoolean("act04", false)};
        boolean[] act05 ={savedData.getBoolean("act05", false)};
        boolean[] act06 ={savedData.getBoolean("act06", false)};
        boolean[] act07 ={savedData.getBoolean("act07", false)};
        boolean[] act08 ={savedData.getBoolean("act08", false)};
        boolean[] act09 ={savedData.getBoolean("act09", false)};
        boolean[] act10 ={savedData.getBoolean("act10", false)};

        // Flags are tested in order from act01 to act10, and the first true one wins. Example:
        // with act03 and act07 both true, Act03TN is used. Every branch takes the step-3 title,
        // description, GIF and video, the step-4 title as the next name, and the seconds string.
        if (act01[0]) {
            title = Act01TN.title3;
            description = Act01TN.desc3;
            gifUrl = Act01TN.gif3;
            videoUrl = Act01TN.videoSegment3;
            nextExerciseName = Act01TN.title4;
            durationText = Act01TN.workSeconds;
        }else if (act02[0]) {
            title = Act02TN.exerciseTitle3;
            description = Act02TN.exerciseDesc3;
            gifUrl = Act02TN.exerciseGif3;
            videoUrl = Act02TN.exerciseVideo3;
            nextExerciseName = Act02TN.exerciseTitle4;
            durationText = Act02TN.workSeconds;
        } else if (act03[0]) {
            title = Act03TN.exerciseTitle3;
            description = Act03TN.exerciseDesc3;
            gifUrl = Act03TN.exerciseGif3;
            videoUrl = Act03TN.exerciseVideo3;
            nextExerciseName = Act03TN.exerciseTitle4;
            durationText = Act03TN.exerciseSecs;
        } else if (act04[0]) {
            title = Act04TN.titulo03;
            description = Act04TN.desc03;
            gifUrl = Act04TN.imagen03;
            videoUrl = Act04TN.video03;
            nextExerciseName = Act04TN.titulo04;
            durationText = Act04TN.secs_ejercicio;
        }else if (act05[0]) {
            title = Act05TN.exercise3Title;
            description = Act05TN.exercise3Description;
            gifUrl = Act05TN.exercise3Gif;
            videoUrl = Act05TN.exercise3Video;
            nextExerciseName = Act05TN.exercise4Title;
            durationText = Act05TN.exerciseSeconds;
        }else if (act06[0]) {
            title = Act06TN.exercise3Title;
            description = Act06TN.exercise3Desc;
            gifUrl = Act06TN.exercise3Gif;
            videoUrl = Act06TN.exercise3Video;
            nextExerciseName = Act06TN.exercise4Title;
            durationText = Act06TN.exerciseSeconds;
        }else if (act07[0]) {
            title = Act07TN.title03;
            description = Act07TN.desc03;
            gifUrl = Act07TN.gif03;
            videoUrl = Act07TN.video03;
            nextExerciseName = Act07TN.title04;
            durationText = Act07TN.exerciseSeconds;
        }else if (act08[0]) {
            title = Act08TN.exerciseTitle3;
            description = Act08TN.exerciseDesc3;
            gifUrl = Act08TN.exerciseGif3;
            videoUrl = Act08TN.exerciseVideo3;
            nextExerciseName = Act08TN.exerciseTitle4;
            durationText = Act08TN.exerciseSeconds;
        }else if (act09[0]) {
            title = Act09TN.exerciseThreeTitle;
            description = Act09TN.exerciseThreeDesc;
            gifUrl = Act09TN.exerciseThreeGif;
            videoUrl = Act09TN.exerciseThreeVideo;
            nextExerciseName = Act09TN.exerciseFourTitle;
            durationText = Act09TN.exerciseSeconds;
        }else if (act10[0]) {
            title = Act10TN.exerciseTitle3;
            description = Act10TN.exerciseDesc3;
            gifUrl = Act10TN.exerciseGif3;
            videoUrl = Act10TN.exerciseVideo3;
            nextExerciseName = Act10TN.exerciseTitle4;
            durationText = Act10TN.workSeconds;
        }

        TextView titulo = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        titulo.setText(title);

        // Referencias
        gifView = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        // Glide fetches the GIF asynchronously and binds the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        // Final copies that the info listener captures and forwards to the detail screen.
        final String titulo2 = title;
        final String desc  = description;
        final String gif = gifUrl;
        final String video = videoUrl;

        //Ejercicio imagen
        ImageView img = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer3);
        // This sibling highlights the ejer3 icon, where the other timer highlights ejer2.
        img.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // The height is 100 pixels, set on the view's existing params object.
        params.height = 100; //Tamanio de la imagen

        //Info ejercicio
        LinearLayout info = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.info);

        // Opening the detail screen pauses the timer. After returning, the countdown stays stopped
        // until continue is pressed.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // The extras go under the keys titulo, desc, gif and video.
                Intent principio = new Intent(getContext(), DetailActCls.class);
                principio.putExtra("titulo",titulo2);
                principio.putExtra("desc",desc);
                principio.putExtra("gif",gif);
                principio.putExtra("video",video);
                startActivity(principio);
            }
        });

        //Ajustes
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A non-numeric or null duration string throws NumberFormatException here, before any
        // countdown exists.
        durationSeconds = Integer.parseInt(durationText);

        //Botones
        ImageView cont = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.continuar);
        // Continue clears both flags and builds a new countdown from remainingMillis, since a
        // cancelled countdown is never restarted. Example: stopped at 8,200 ms left, the
        // replacement runs 8,200 ms.
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipping = false;

                long duracion = remainingMillis;
                // Cancelling first stops two countdowns from updating the views together when
                // continue is tapped while the timer still runs.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(duracion, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A pause or skip stops the countdown here, so it takes effect up to 100 ms
                        // late, and cancel keeps onFinish from firing.
                        if (paused || skipping) {
                            cancel();
                            return;
                        }
                        long seconds = millisUntilFinished / 1000;
                        timerText.setText(String.valueOf(seconds));
                        // The remaining time is turned into a percentage of the full exercise.
                        // Example: a 40 s exercise with 10,000 ms left gives 10000 / 400 = 25.
                        int progress = (int)(millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        if (paused || skipping) return;
                        onExerciseFinished();
                    }

                };
                countdown.start();

                // "voz" defaults to on, so speech happens unless the setting is off.
                if (prefs.getBoolean("voz", true)){
                    String texto = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_weiter);
                    speaker.speak(texto);
                }
            }
        });

        ImageView pause = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pausa);
        // Pause only raises the flag. The countdown cancels itself at its next tick, and
        // remainingMillis keeps the value from the last tick.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)){
                    String texto = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    speaker.speak(texto);
                }
                paused = true;

            }
        });

        ImageView atras = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.left);
        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both flags stop the countdown and make a late onFinish skip onExerciseFinished
                // after the screen has been swapped.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)){
                    String texto = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    // The pausa string is joined directly to this exercise's title, with no
                    // separator.
                    speaker.speak(texto+title);
                }
                // Going back leads to Rest3Fragment. Going next and a finished countdown
                // both lead to Rest4Fragment.
                showFragment(new Rest3Fragment());


            }
        });

        ImageView siguiente = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.right);
        // Next announces the upcoming exercise and opens the same rest screen as a finished
        // countdown, without the alert sound.
        siguiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)){
                    String texto = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
                    speaker.speak(texto+nextExerciseName);
                }

                showFragment(new Rest4Fragment());

            }
        });

        progressBar = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // The 180-degree rotation makes the bar fill from its opposite end.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // The speaker is initialised before the countdown starts, so no speaking path can run
        // before it exists.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Cuenta atrás del ejercicio
        long duration = durationSeconds * 1000;
        countdown = new TickCountdown(duration, 100) {
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) {
                    cancel();
                    return;
                }

                // Integer division rounds down, so 19,990 ms shows 19 and the final second shows
                // 0.
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(seconds));

                int progreso = (int)(millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progreso);

                // Guardar el tiempo restante
                remainingMillis = millisUntilFinished;
            }

            public void onFinish() {
                // A flag set after the last tick still prevents the finish handling.
                if (paused || skipping) return;
                // Cuando termina el timer, llama al método que maneja la finalización
                onExerciseFinished();
            }
        };
        countdown.start();

        return rootView;

    }

    // Método para manejar lo que sucede cuando el ejercicio termina
    private void onExerciseFinished() {
        progressBar.setProgress(0); // Restablecer la barra de progreso
        if (prefs.getBoolean("pito", true)){
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)){
            String texto = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.pausa);
            speaker.speak(texto+nextExerciseName);
        }

        showFragment(new Rest4Fragment());

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * These hooks only defer to the base class and leave the countdown alone.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Swaps the given fragment into content_main through the parent fragment manager. The commit
     * runs asynchronously, so code after a call still runs on this fragment.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fr = getParentFragmentManager().beginTransaction();
        fr.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        fr.commit();
    }

}

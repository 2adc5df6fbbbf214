/*
 * Runs the timed screen for the next exercise in the routine. onCreateView picks the exercise data
 * from the first enabled routine flag in the "Workout" preferences, shows the title and animation,
 * and starts a countdown that updates a text and a progress bar every 100 ms. The paused and
 * skipped fields connect the buttons to the countdowns: handlers set them, and each countdown
 * callback checks them first. The continue button starts a new countdown from remainingMillis. A
 * countdown that ends without either flag set calls finishExercise, which plays the enabled cues
 * and replaces this fragment with RestSecondFragment; the previous button returns to
 * RestFirstFragment.
 */
package exercise5;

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
import app.workout.pause5.RestFirstFragment;
import app.workout.pause5.RestSecondFragment;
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
import com.bumptech.glide.Glide;

/**
 * Pantalla del quinto ejercicio: cuenta atrás, avisos por voz y navegación a las pausas.
 */

public class ExerciseVariantFragment extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Assigned near the end of onCreateView, before any click can reach a handler that speaks.
     */
    private TextToSpeaker speaker = null;
    /**
     * Only the countdowns read paused and skipped. The running countdown cancels itself on
     * the first tick after either one turns true, which is within about 100 ms.
     */
    private boolean paused = false;
    private boolean skipped = false;
    private GifImageView gifImageView;
    /**
     * Updated only in onTick, so it is the time left at the last tick; it stays 0 until a tick has
     * run, and the continue button restarts from it.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    /**
     * Serves as both the starting length and the progress divisor, so a value of 0 cannot be used.
     */
    private int durationSeconds;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String nextTitle;
    /**
     * Static: every instance reads and writes the same value, which persists when no branch below
     * assigns it.
     */
    public static String durationText;
    /**
     * Holds the most recent countdown so the continue button can cancel it before creating
     * another.
     */
    private TickCountdown timer;


    /**
     * Reached only from onFinish with neither flag set: it clears the bar, plays the alert if
     * "pito" allows it and the spoken cue if "voz" allows it (both default to on), then moves to
     * the rest screen.
     */
    private void finishExercise() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());

        }
        if (prefs.getBoolean("voz", true)) {
            String s1 = getResources().getString(R.string.pausa);
            // The pause text plus the following exercise's title tells the user what comes after
            // the rest.
            speaker.speak(s1 + nextTitle);
        }

        //Replace the fragment
        Fragment newFragment = new RestSecondFragment();
        // A finished countdown and the next button both lead to RestSecondFragment.
        replaceFragment(newFragment);
    }

    @Override
    public View onCreateView(
        LayoutInflater layoutInflater,
        ViewGroup container,
        Bundle savedInstanceState) {

        View fragmentView = layoutInflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        //recuperar datos:
        SharedPreferences act = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array that is only read below. Because act01 defaults to
        // true and the others to false, routine 1 is used when nothing is stored.
        final boolean[] act01_ok = {act.getBoolean("act01", true)};
        final boolean[] act02_ok = {act.getBoolean("act02", false)};
        final boolean[] act03_ok = {act.getBoolean("act03", false)};
        final boolean[] act04_ok = {act.getBoolean("act04", false)};
        final boolean[] act05_ok = {act.getBoolean("act05", false)};
        final boolean[] act06_ok = {act.getBoolean("act06", false)};
        final boolean[] act07_ok = {act.getBoolean("act07", false)};
        final boolean[] act08_ok = {act.getBoolean("act08", false)};
        final boolean[] act09_ok = {act.getBoolean("act09", false)};
        final boolean[] act10_ok = {act.getBoolean("act10", false)};

        //Recuperar datos act
        if (act01_ok[0]) {

            // Only the first true flag from 01 to 10 is used, so the lowest-numbered stored flag
            // wins. If none is true, title, description, gifUrl, videoUrl and nextTitle keep their
            // earlier values (null on a new instance) and durationText keeps its static value.
            // Each branch loads this screen's exercise and the title of the exercise after it.
            title = Act01Ef.exerciseTitle05;//title
            description = Act01Ef.exerciseDesc05;//description
            gifUrl = Act01Ef.exerciseGif05;//gif
            videoUrl = Act01Ef.exerciseVideo05;//video
            nextTitle = Act01Ef.exerciseTitle06;//next_title

            durationText = Act01Ef.exerciseSeconds;
        } else if (act02_ok[0]) {
            title = Act02Ef.exerciseTitle5;//title
            description = Act02Ef.exerciseDesc5;//description
            gifUrl = Act02Ef.exerciseGif5;//gif
            videoUrl = Act02Ef.exerciseVideo5;//video
            nextTitle = Act02Ef.exerciseTitle6;//next_title
            durationText = Act02Ef.exerciseSecs;// duration_label
        } else if (act03_ok[0]) {
            title = Act03Ef.title5;//title
            description = Act03Ef.description5;//description
            gifUrl = Act03Ef.gifUrl5;//gif
            videoUrl = Act03Ef.videoUrl5;//video
            nextTitle = Act03Ef.title6;//next_title
            durationText = Act03Ef.exerciseSeconds;// duration_label
        } else if (act04_ok[0]) {
            title = Act04Ef.exerciseTitle5;//title
            description = Act04Ef.exerciseDesc5;//description
            gifUrl = Act04Ef.exerciseGif5;//gif
            videoUrl = Act04Ef.exerciseVideo5;//video
            nextTitle = Act04Ef.exerciseTitle6;//next_title
            durationText = Act04Ef.exerciseSeconds;// duration_label
        } else if (act05_ok[0]) {
            title = Act05Ef.exerciseTitle5;//title
            description = Act05Ef.exerciseDesc5;//description
            gifUrl = Act05Ef.exerciseGif5;//gif
            videoUrl = Act05Ef.exerciseVideo5;//video
            nextTitle = Act05Ef.exerciseTitle6;//next_title
            durationText = Act05Ef.timeExerciseSecs;// duration_label
        } else if (act06_ok[0]) {
            title = Act06Ef.title5;//title
            description = Act06Ef.desc5;//description
            gifUrl = Act06Ef.gif5;//gif
            videoUrl = Act06Ef.video5;//video
            nextTitle = Act06Ef.title6;//next_title
            durationText = Act06Ef.exerciseSeconds;// duration_label
        } else if (act07_ok[0]) {
            title = Act07Ef.exerciseTitle5;//title
            description = Act07Ef.exerciseDesc5;//description
            gifUrl = Act07Ef.exerciseGif5;//gif
            videoUrl = Act07Ef.exerciseVideo5;//video
            nextTitle = Act07Ef.exerciseTitle6;//next_title
            durationText = Act07Ef.exerciseSeconds;// duration_label
        } else if (act08_ok[0]) {
            title = Act08Ef.exerciseTitle5;//title
            description = Act08Ef.exerciseDesc5;//description
            gifUrl = Act08Ef.exerciseGif5;//gif
            videoUrl = Act08Ef.exerciseVideo5;//video
            nextTitle = Act08Ef.exerciseTitle6;//next_title
            durationText = Act08Ef.exerciseSeconds;// duration_label
        } else if (act09_ok[0]) {
            title = Act09Ef.exerciseTitle5;//title
            description = Act09Ef.exerciseDesc5;//description
            gifUrl = Act09Ef.exerciseGif5;//gif
            videoUrl = Act09Ef.exerciseVideo5;//video
            nextTitle = Act09Ef.exerciseTitle6;//next_title
            durationText = Act09Ef.exerciseSeconds;// duration_label
        } else if (act10_ok[0]) {
            title = Act10Ef.exercise5Title;
            description = Act10Ef.exerciseDesc9;
            gifUrl = Act10Ef.exercise5Gif;
            videoUrl = Act10Ef.exercise5Video;
            nextTitle = Act10Ef.exercise6Title;
            durationText = Act10Ef.exerciseSeconds;// duration_label
        }
        //titulo:
        TextView titleTextView = fragmentView.findViewById(R.id.titulo);
        // Shows null as the title text if no routine branch ran.
        titleTextView.setText(title);

        // Toma la ImageView
        gifImageView = fragmentView.findViewById(R.id.gifImageView);

        // Carga el gif con gifImageLoader
        Glide.with(this)
                .load(gifUrl)
                .into(gifImageView);

        //image total de herramientas:
        final String title_f = title;
        // The info screen gets these snapshots, taken here, of the chosen exercise's data.
        final String description_f = description;
        final String gifUrl_f = gifUrl;
        final String videoUrl_f = videoUrl;

        ImageView imageView = fragmentView.findViewById(R.id.ejer5);
        imageView.setImageResource(R.drawable.ic_tool_8);
        //tamaño de image:
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // The height is set before the view is first laid out, so it applies without a layout
        // request.
        lp.height = 100; // Configura la altura en píxeles.
        LinearLayout informacion = fragmentView.findViewById(R.id.info);
        // Tapping the info area pauses the countdown before opening the detail screen; returning
        // does not clear paused, so the user presses continue to resume.
        informacion.setOnClickListener(new View.OnClickListener() { // clickListener
            public void onClick(View view) {
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The detail activity reads these four extras by the keys "titulo", "desc", "gif"
                // and "video".
                intent.putExtra("titulo", title_f);
                intent.putExtra("desc", description_f);
                intent.putExtra("gif", gifUrl_f);
                intent.putExtra("video", videoUrl_f);

                startActivity(intent);
            }
        });

        //        image total de herramientas_fin...

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A null or non-numeric durationText throws NumberFormatException here; "45" yields 45.
        durationSeconds = Integer.parseInt(durationText);
        ImageView botonContinuar = fragmentView.findViewById(R.id.continuar);


        botonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resetting both flags lets the new countdown run; if either stayed true, its
                // first tick would cancel it.
                paused = false;
                skipped = false;
                long millisInFuture = remainingMillis;
                long countDownInterval = 100; // 100 ms interval

                // The earlier countdown is cancelled first so two never update the views or finish
                // the exercise together.
                if (timer != null) {
                    timer.cancel();
                }
                // Restarts from the last tick's time; for example, a pause at 8300 ms left resumes
                // counting down from 8300 ms.
                timer = new TickCountdown(millisInFuture, countDownInterval) {
                    @Override
                    public void onFinish() {
                        if (paused || skipped) return;
                        finishExercise();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(paused || skipped) {
                            cancel();
                        } else {
                            // Whole seconds by truncation: 999 ms left shows 0 before onFinish
                            // runs.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the full length left: for 45 s the divisor is 450, so
                            // 9000 ms gives 20.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }
                };
                timer.start();

                // Reproducir sonido si la opción de sonido está habilitada en las preferencias del usuario
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        ImageView botonPausa = fragmentView.findViewById(R.id.pausa);

        // Pause only raises the flag; the running countdown stops itself on its next tick, keeping
        // remainingMillis at the previous tick's value.
        botonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reproducir sonido si la opción de sonido está habilitada en las preferencias del usuario
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });

        ImageView anterior = fragmentView.findViewById(R.id.left);
        anterior.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both flags are set so that neither tick updates nor finishExercise run once the
                // fragment is being replaced.
                paused = true;
                skipped = true;  // Establecer skipped en true

                // Leer preferencias del usuario para saber si debe reproducirse un sonido
                if (prefs.getBoolean("voz", true)) {
                    String s1 = getResources().getString(R.string.pausa);
                    // The previous button announces the current title, while next announces
                    // nextTitle.
                    speaker.speak(s1 + title);
                }

                //Replace the fragment
                Fragment newFragment = new RestFirstFragment();
                // Going back leads to RestFirstFragment, while next and a finished countdown lead
                // to RestSecondFragment.
                replaceFragment(newFragment);

            }
        });

        ImageView siguiente = fragmentView.findViewById(R.id.right);
        siguiente.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                skipped = true;  // Establecer skipped en true

                // Leer preferencias del usuario para saber si debe reproducirse un sonido
                if (prefs.getBoolean("voz", true)) {
                    String s1 = getResources().getString(R.string.pausa);
                    speaker.speak(s1 + nextTitle);
                }

                //Replace the fragment
                Fragment newFragment = new RestSecondFragment();
                replaceFragment(newFragment);
            }
        });


        // The bar and timer text must be assigned before the countdown below starts, since its
        // ticks write to them.
        progressBar = fragmentView.findViewById(R.id.progressBar);
        // A half-turn rotation draws the bar mirrored as its progress drops toward 0.
        progressBar.setRotation(180);

        timerText = fragmentView.findViewById(R.id.timer);

        // Clicks and onFinish can only happen after this method returns, so creating the speaker
        // here precedes every use.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Comenzamos el temporizador con el tiempo total requerido y la velocidad de conteo
        long millisInFuture = durationSeconds * 1000;
        // The length is computed in int and then widened to long; for example, 45 s becomes 45000
        // ms, with a tick every 100 ms.
        long countDownInterval = 100;
        timer = new TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                if (paused || skipped) return;
                finishExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if(paused || skipped) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // For 30 s the divisor is 300, so 29900 ms left on the first tick gives 99.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        // Started only after the views and speaker used by its callbacks are ready.
        timer.start();

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Moving out of the foreground stops the countdown on its next tick; it stays stopped
        // until the continue button is pressed.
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

    public void replaceFragment(Fragment someFragment) {
        // The parent fragment manager places the new fragment in content_main in place of this
        // one; commit schedules the change rather than running it immediately.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

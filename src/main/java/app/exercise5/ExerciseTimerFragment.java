/*
 * Shows one timed exercise, picked from flags in the "Workout" preferences, and counts it down
 * with a seconds label, a progress bar and optional beep and speech. onCreateView copies the
 * values of the first enabled Act class into fields, fills the views, wires the buttons and starts
 * the first countdown. Each running tick stores remainingMillis, which Continue reads to resume.
 * The paused and skipping flags are shared by the buttons, onPause and the countdown callbacks,
 * which stop on their own once either is set. A finished countdown or Next moves to
 * WorkoutPauseFragment and Previous to RestFragment3, each through replaceFragment.
 */
package app.exercise5;

import android.app.Activity;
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
import app.workout4.RestFragment3;
import app.workout4.WorkoutPauseFragment;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;

public class ExerciseTimerFragment extends Fragment {

    /**
     * Filled by onCreateView from the selected Act class. spokenName is spoken after the pause
     * string when the countdown ends or Next is pressed, while title is the one Previous speaks.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String spokenName;

    /**
     * Seconds as a decimal string, turned into durationSeconds by Integer.parseInt. Being static,
     * it is shared by every instance of this class and keeps its last value when no act flag
     * matches.
     */
    public static String duration;

    /**
     * Default preferences, holding the "pito" switch that gates AlertSound and the "voz" switch
     * that gates speech; both count as on when unset.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    private TextToSpeaker speaker = null;

    /**
     * Full exercise length, used both to build a fresh countdown and as the scale of the progress
     * bar, even when a countdown resumes from a shorter remainingMillis.
     */
    private int durationSeconds;
    /**
     * onTick and onCountdownFinished read paused and skipping. Setting either stops the countdown
     * at its next tick, not at once, and keeps its finish from running.
     */
    private boolean paused = false;
    private boolean skipping = false;
    /**
     * Last millisUntilFinished seen by a tick that ran, and 0 until the first one. Continue
     * resumes from it, falling back to the full duration while it is 0.
     */
    private long remainingMillis = 0;
    /**
     * Current countdown. Continue cancels it before replacing it, so only one countdown writes to
     * the views and to remainingMillis.
     */
    private TickCountdown countdown;

    // ===== CALLBACK =====
    private void onCountdownFinished() {
        // Reached through onFinish of either countdown. If Next or Previous already replaced the
        // fragment, or a pause came after the last tick, this return keeps the beep, the speech
        // and a second replacement from happening.
        if (paused || skipping) {
            return;
        }
        // Zeroed here so the bar reads empty whatever value the last tick left.
        progressBar.setProgress(0);

        // Sonido del temporizador
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        // Voz de transición a Pausa
        if (prefs.getBoolean("voz", true)) {
            // The pause string with the name in spokenName appended.
            String txt = this.getResources().getString(R.string.pausa) + spokenName;
            speaker.speak(txt);
        }

        // Ir automáticamente a pausa
        replaceFragment(new WorkoutPauseFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout is inflated by ExerciseTimerFragment2.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_8, container, false);

        // datos pasados
        SharedPreferences workoutPrefs = this.getActivity().getSharedPreferences("Workout", Activity.MODE_PRIVATE);



        // Only act01 defaults to true, so with no stored flags the first branch runs. Each flag
        // sits in a one-element array that is read only through index 0.
        boolean[] act01Enabled = { workoutPrefs.getBoolean("act01", true) };
        boolean[] act02Enabled = { workoutPrefs.getBoolean("act02", false) };
        boolean[] act03Enabled = { workoutPrefs.getBoolean("act03", false) };
        boolean[] act04Enabled = { workoutPrefs.getBoolean("act04", false) };
        boolean[] act05Enabled = { workoutPrefs.getBoolean("act05", false) };
        boolean[] act06Enabled = { workoutPrefs.getBoolean("act06", false) };
        boolean[] act07Enabled = { workoutPrefs.getBoolean("act07", false) };
        boolean[] act08Enabled = { workoutPrefs.getBoolean("act08", false) };
        boolean[] act09Enabled = { workoutPrefs.getBoolean("act09", false) };
        boolean[] act10Enabled = { workoutPrefs.getBoolean("act10", false) };


        // The first true flag wins: with act03 and act07 both set, only Act03TEq is read. Each
        // branch copies the same six kinds of value from one Act class. If no flag is true, the
        // instance fields stay null and duration keeps its earlier static value.
        if (act01Enabled[0]) {
            title = Act01TEq.title3;
            description = Act01TEq.desc3;
            gifUrl = Act01TEq.gifUrl3;
            videoUrl = Act01TEq.videoUrl3;
            spokenName = Act01TEq.title4;
            duration = Act01TEq.exerciseSeconds;


        } else if (act02Enabled[0]) {
            title = Act02TEq.exerciseTitle3;
            description = Act02TEq.exerciseDesc3;
            gifUrl = Act02TEq.exerciseGif3;
            videoUrl = Act02TEq.videoExercise3;
            spokenName = Act02TEq.exerciseTitle4;
            duration = Act02TEq.workSeconds;

        } else if (act03Enabled[0]) {
            title = Act03TEq.exercise3Title;
            description = Act03TEq.exercise3Desc;
            gifUrl = Act03TEq.exercise3GifUrl;
            videoUrl = Act03TEq.exercise3VideoUrl;
            spokenName = Act03TEq.exercise4Title;
            duration = Act03TEq.exerciseSeconds;

        } else if (act04Enabled[0]) {
            title = Act04TEq.title3;
            description = Act04TEq.desc3;
            gifUrl = Act04TEq.gif3;
            videoUrl = Act04TEq.video3;
            spokenName = Act04TEq.title4;
            duration = Act04TEq.segundos1;

        } else if (act05Enabled[0]) {
            title = Act05TEq.exerciseTitle3;
            description = Act05TEq.exerciseDesc3;
            gifUrl = Act05TEq.exerciseGif3;
            videoUrl = Act05TEq.exerciseVideo3;
            spokenName = Act05TEq.exerciseTitle4;
            duration = Act05TEq.exerciseSeconds;

        } else if (act06Enabled[0]) {
            title = Act06TEq.exerciseTitle3;
            description = Act06TEq.exerciseDesc3;
            gifUrl = Act06TEq.exerciseGif3;
            videoUrl = Act06TEq.videoUrl3;
            spokenName = Act06TEq.exerciseTitle4;
            duration = Act06TEq.exerciseSeconds;

        } else if (act07Enabled[0]) {
            title = Act07TEq.title3;
            description = Act07TEq.desc3;
            gifUrl = Act07TEq.gif3Url;
            videoUrl = Act07TEq.video3Url;
            spokenName = Act07TEq.title4;
            duration = Act07TEq.timeExercise;

        } else if (act08Enabled[0]) {
            title = Act08TEq.exercise3Title;
            description = Act08TEq.exercise3Desc;
            gifUrl = Act08TEq.exercise3Gif;
            videoUrl = Act08TEq.exercise3Video;
            spokenName = Act08TEq.exercise4Title;
            duration = Act08TEq.exerciseSeconds;

        } else if (act09Enabled[0]) {
            title = Act09TEq.exercise3Title;
            description = Act09TEq.exercise3Desc;
            gifUrl = Act09TEq.exercise3Gif;
            videoUrl = Act09TEq.exercise3Video;
            spokenName = Act09TEq.exercise4Title;
            duration = Act09TEq.workSeconds;

        } else if (act10Enabled[0]) {
            title = Act10TEq.exerciseTitle3;
            description = Act10TEq.exerciseDesc3;
            gifUrl = Act10TEq.exerciseGif3;
            videoUrl = Act10TEq.exerciseVideo3;
            spokenName = Act10TEq.exerciseTitle4;
            duration = Act10TEq.exerciseSeconds;
        }


        TextView titulo = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.titulo);
        titulo.setText(title);



        // Glide.with(this) ties the GIF load to this fragment's lifecycle, so the request ends
        // with the fragment.
        gifView = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gifImageView);
        // cargar GIF
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);


        //image
        String         titleImage=title;
        // The info listener captures these locals instead of reading the fields, so its Intent
        // carries the values chosen in this call of onCreateView.
        String         description2    =description;
        String         gifUrl2=gifUrl ;
        String         videoUrl2=videoUrl;

        ImageView ejer3= view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ejer3);
        ejer3.setImageResource(R.drawable.ic_tool_8);

        // Reducir tamaño del IconoWorkout (controla altura en píxeles)
        int newHeightPx = 100; // alto en píxeles (ajústalo si lo quieres más pequeño/grande)
        // The 100 px height goes on the existing LayoutParams before the view is first laid out.
        android.view.ViewGroup.LayoutParams lpIcono = ejer3.getLayoutParams();
        lpIcono.height = newHeightPx;


        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // Pauses before opening DetailActCls with the exercise data in the "titulo",
                // "desc", "gif" and "video" extras. onPause then sets paused again, and nothing
                // restarts the countdown on return, so the user presses Continue.
                paused = true;
                Intent myIntentX = new Intent(getContext(), DetailActCls.class);
                myIntentX.putExtra("titulo", titleImage);
                myIntentX.putExtra("desc" ,description2);
                myIntentX.putExtra("gif" ,gifUrl2);
                myIntentX.putExtra("video" ,videoUrl2);
                startActivity(myIntentX);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when duration is null or not a plain integer string, which
        // makes onCreateView fail. It runs before the view is returned, so every button listener
        // can rely on durationSeconds.
        durationSeconds = Integer.parseInt(duration);

        // BOTON CONTINUAR
        ImageView contin = view.findViewById(R.id.continuar);
        contin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Clearing both flags lets the new countdown's ticks run and its onFinish act.
                paused = false;
                skipping = false;

                // Reanudar desde el último tiempo guardado
                long millisInFuture = remainingMillis > 0 ? remainingMillis : durationSeconds * 1000L;
                // Example: paused with 12400 ms left, Continue builds a 12400 ms countdown; with
                // no tick recorded yet and a 30 s duration it builds 30000 ms. The old countdown
                // is cancelled first so two never tick at once.
                if (countdown != null) {
                    countdown.cancel();
                }

                countdown = new TickCountdown(millisInFuture, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Cancels itself on the first tick after a pause or skip, leaving
                        // remainingMillis at the previous tick's value for the next Continue.
                        if (paused || skipping) {
                            cancel();
                            return;
                        }

                        // Whole seconds, truncated: 12400 ms shows 12.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Remaining share of the full duration in hundredths: with durationSeconds
                        // 30 the divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50. A
                        // resumed countdown keeps the same divisor, so the bar goes on from where
                        // it stopped.
                        progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));

                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }

                };
                countdown.start();

                // Spoken after the resumed countdown has started.
                if (prefs.getBoolean("voz", true)) {
                    String squatStr = getResources().getString(R.string.sn_weiter);
                    speaker.speak(squatStr);
                }
            }
        });

// BOTON PAUSA (solo pausar)
        ImageView pauser = view.findViewById(R.id.pausa);
        pauser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String squatStr = getResources().getString(R.string.sn_pause);
                    speaker.speak(squatStr);
                }
                // The running countdown sees this on its next tick and cancels itself, so
                // remainingMillis holds the time Continue resumes from.
                paused = true; // NO salta de fragment
            }
        });

// BOTON ANTERIOR
        ImageView leftBtn = view.findViewById(R.id.left);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting skipping as well as paused keeps a pending onFinish from also replacing
                // the fragment. The speech uses title, the shown exercise, instead of spokenName.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.pausa) + title;
                    speaker.speak(txt);
                }
                // Previous leads to RestFragment3. Next and a finished countdown both
                // lead to WorkoutPauseFragment.
                replaceFragment(new RestFragment3());
            }
        });

// BOTON SIGUIENTE
        ImageView rightBtn = view.findViewById(R.id.right);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same two flags as Previous, so the countdown cancels and its onFinish returns
                // after this replacement.
                paused = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.pausa) + spokenName;
                    speaker.speak(txt);
                }

                replaceFragment(new WorkoutPauseFragment());
            }
        });

        // progressBar and timerText are assigned before the first countdown starts, because its
        // onTick writes to both.
        progressBar = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn from the opposite end as it drains.
        progressBar.setRotation(180f);
        timerText = view.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.timer);

        // Created before the first countdown starts, since onCountdownFinished and every button
        // speak through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // CONTADOR INICIAL
        long millisInFuture = durationSeconds * 1000;

        // The first countdown runs the full durationSeconds as soon as the view is built; its
        // callbacks match those that Continue creates.
        countdown = new TickCountdown(millisInFuture, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipping) {
                    cancel();
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                progressBar.setProgress((int) (millisUntilFinished / (durationSeconds * 10)));

                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }

        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, for example to DetailActCls, stops the countdown at its next tick.
        // onStart does not resume it, so Continue is needed.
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
     * Swaps the fragment in the R.id.content_main container of the parent fragment manager. The
     * transaction is not added to the back stack, and commit() applies it asynchronously.
     */
    public void replaceFragment(Fragment fragment) {

        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);

        transaction.commit();
    }
}

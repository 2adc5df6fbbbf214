/*
 * Runs the rest pause before the routine's seventh exercise. onCreateView reads the act01 to act10
 * flags from the Workout preferences to pick one routine's next and previous exercise data and its
 * rest time. It then builds the views and starts a TickCountdown that ticks every 100 ms. Every
 * button and lifecycle step reaches that countdown only through the shared flags timerRunning and
 * navigatedAway, which each tick checks before drawing; remainingMillis carries the time left from
 * a stopped countdown to the one continuar starts. Whichever comes first, the countdown's finish
 * or an arrow, replaces this fragment through openFragment.
 */
package app.workout4;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.exercise5.ExerciseFragment3;
import app.exercise5.ExerciseTimerFragmentB;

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

/**
 * Rest screen shown before the seventh exercise of the selected Quarotia routine. It counts down the
 * routine's rest time and then opens ExerciseFragment3. The countdown can be paused from the pause
 * and info buttons, resumed with continuar, or skipped with the arrow buttons.
 */
public class RestFragment5 extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RestFragment5() {
    }

    /**
     * Created fresh in each onCreateView and used by every button and by both countdown finishes.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences, read at each click and finish for the voz and pito switches, so a
     * change takes effect without rebuilding the view.
     */
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private TextView countdownTextView;
    /**
     * Despite the name, true means stop: any tick that sees it true cancels its countdown, and
     * onFinish returns early. Only continuar sets it back to false.
     */
    private boolean timerRunning = false;
    // Se activa al saltar a otro ejercicio con las flechas
    private boolean navigatedAway = false;
    private GifImageView gifImageView;
    /**
     * Full rest length. It stays the same on resume, so the progress bar remains a share of the
     * whole rest rather than of what was left when resumed.
     */
    private int countdownTimeInSeconds;
    /**
     * t1, d1, g1 and v1 hold the next exercise's title, description, gif and video. t0 holds the
     * previous exercise's title, which is spoken when going back.
     */
    String t1, d1, g1, v1, t0;
    /**
     * Static, so every view creation overwrites it with the rest time of whichever routine is
     * selected.
     */
    public static String duration;
    // Tiempo restante del temporizador, para reanudarlo
    private long remainingMillis = 0L;
    /**
     * The countdown started most recently, so continuar can cancel it before replacing it.
     */
    private TickCountdown countdown;



    /**
     * After returning to this screen the countdown stays stopped until continuar is tapped,
     * because onStart only calls super.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Once the flag is set, any running countdown cancels itself on its next tick.
        timerRunning =true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // The "Workout" file holds which routine is selected. The voice and beep switches are read
        // from the default preferences instead.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Read once per view creation, and only element 0 of each array is used. A flag changed
        // later affects this screen only when its view is built again.
        final boolean[] act_01 = {settings.getBoolean("act01", true)};
        final boolean[] act_02 = {settings.getBoolean("act02", false)};
        final boolean[] act_03 = {settings.getBoolean("act03", false)};
        final boolean[] act_04 = {settings.getBoolean("act04", false)};
        final boolean[] act_05 = {settings.getBoolean("act05", false)};
        final boolean[] act_06 = {settings.getBoolean("act06", false)};

        final boolean[] act_07  = {settings.getBoolean("act07", false)};
        final boolean[] act_08 = {settings.getBoolean("act08", false)};
        final boolean[] act_09 = {settings.getBoolean("act09", false)};
        final boolean[] act_010 = {settings.getBoolean("act10", false)};

        // The first true flag wins. act01 defaults to true, so routine 1 is used when nothing is
        // saved. If every flag is false, the fields stay null and duration keeps its last value;
        // if it was never set, parseInt below throws.
        if (act_01[0]){

            // Each branch fills the same six values from its routine's class, whose field names
            // differ from routine to routine.
            t1 = Act01TEq.title7;
            d1 = Act01TEq.desc7;
            g1 = Act01TEq.gifUrl7;
            v1 = Act01TEq.videoUrl7;
            duration = Act01TEq.restSeconds;
            t0 = Act01TEq.title6;


        }else if(act_02[0]){

            t1 = Act02TEq.exerciseTitle7;
            d1 = Act02TEq.exerciseDesc7;
            g1 = Act02TEq.exerciseGif7;
            v1 = Act02TEq.videoExercise7;
            duration = Act02TEq.restSeconds;
            t0 = Act02TEq.exerciseTitle6;

        }else if(act_03[0]){
            t1 = Act03TEq.exercise7Title;
            d1 = Act03TEq.exercise7Desc;
            g1 = Act03TEq.exercise7GifUrl;
            v1 = Act03TEq.exercise7VideoUrl;
            duration = Act03TEq.restSeconds;
            t0 = Act03TEq.exercise6Title;

        } else if(act_04[0]){

            t1 = Act04TEq.title7;
            d1 = Act04TEq.desc7;
            g1 = Act04TEq.gif7;
            v1 = Act04TEq.video7;
            // Routine 4 keeps its rest time in descanso instead of restSeconds.
            duration = Act04TEq.descanso;
            t0 = Act04TEq.title6;


        }else if(act_05[0]){
            t1 = Act05TEq.exerciseTitle7;
            d1 = Act05TEq.exerciseDesc7;
            g1 = Act05TEq.exerciseGif7;
            v1 = Act05TEq.exerciseVideo7;
            duration = Act05TEq.restSeconds;
            t0 = Act05TEq.exerciseTitle6;
        }else if(act_06[0]){

            t1 = Act06TEq.exerciseTitle7;
            d1 = Act06TEq.exerciseDesc7;
            g1 = Act06TEq.exerciseGif7;
            v1 = Act06TEq.videoUrl7;
            duration = Act06TEq.restSeconds;
            t0 = Act06TEq.exerciseTitle6;

        }else if(act_07[0]){
            t1 = Act07TEq.title7;
            d1 = Act07TEq.desc7;
            g1 = Act07TEq.gif7Url;
            v1 = Act07TEq.video7Url;
            // Routine 7's rest time field is timeRest.
            duration = Act07TEq.timeRest;
            t0 = Act07TEq.title6;
        }else if(act_08[0]){

            t1 = Act08TEq.exercise7Title;
            d1 = Act08TEq.exercise7Desc;
            g1 = Act08TEq.exercise7Gif;
            v1 = Act08TEq.exercise7Video;
            duration = Act08TEq.restSeconds;
            t0 = Act08TEq.exercise6Title;

        }else if(act_09[0]){

            t1 = Act09TEq.exercise7Title;
            d1 = Act09TEq.exercise7Desc;
            g1 = Act09TEq.exercise7Gif;
            v1 = Act09TEq.exercise7Video;
            duration = Act09TEq.restSeconds;
            t0 = Act09TEq.exercise6Title;

        }else if(act_010[0]){
            t1 = Act10TEq.exerciseTitle7;
            d1 = Act10TEq.exerciseDesc7;
            g1 = Act10TEq.exerciseGif7;
            v1 = Act10TEq.exerciseVideo7;
            duration = Act10TEq.restSeconds;
            t0 = Act10TEq.exerciseTitle6;
        }

        // The title shown during the rest belongs to the upcoming exercise, not the one just done.
        TextView titulo1 = v.findViewById(R.id.titulo);
        titulo1.setText(t1);

        gifImageView = v.findViewById(R.id.gifImageView);
        // Glide loads the next exercise's gif from its URL into the GifImageView without blocking,
        // tied to this fragment's lifecycle.
        Glide.with(this).load(g1).into(gifImageView);

        final ImageView imageView_exer = v.findViewById(R.id.ejer7);
        imageView_exer.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and fills it entirely with the dark red color.
        imageView_exer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params are in pixels, so this is 100 px, not dp.
        imageView_exer.getLayoutParams().height = 100;

        LinearLayout button_info = v.findViewById(R.id.info);
        button_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses the countdown before leaving, so remainingMillis keeps the time to resume
                // from.
                timerRunning=true;
                // The detail screen gets the upcoming exercise under the extras titulo, desc, gif
                // and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", t1);
                intent.putExtra("desc", d1);
                intent.putExtra("gif", g1);
                intent.putExtra("video", v1); // Agrega la URL del video al intent
                startActivity(intent);
            }
        });

        TextView texto_pausa1= v.findViewById(R.id.textPausa);
        texto_pausa1.setText(R.string.preparate);
        //Timer
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // duration must be a whole number of seconds as text, for example "20" gives 20.
        countdownTimeInSeconds = Integer.parseInt(duration);

        progressBar = v.findViewById(R.id.progressBar);
        // Turned upside down so the bar shrinks from the opposite end.
        progressBar.setRotation(180);
        countdownTextView = v.findViewById(R.id.timer);





        // A new speaker for each view creation, initialised with the fragment's context before any
        // button or countdown can speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, 20 seconds becomes 20000 ms.
        long millis_onfinish = countdownTimeInSeconds * 1000;

        final ImageView pauseButton = v.findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v){
                // Only stops the countdown. Continuar resumes it from remainingMillis.
                timerRunning = true;
                // Every spoken cue uses the same voz key, so one switch silences the pause, resume
                // and exercise-name announcements alike.
                if (prefs.getBoolean("voz", true)){
                    String str = getResources().getString(R.string.sn_pause);
                    speaker.speak(str);
                }

            }
        });

        final ImageView leftButton = v.findViewById(R.id.left);
        leftButton.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v){

                timerRunning = true;
                // Both flags are set so the countdown cancels before the previous exercise's
                // screen opens.
                navigatedAway = true;

                if (prefs.getBoolean("voz", true)){
                    speaker.speak(t0);

                }

                // Crear una nueva instancia del fragmento
                Fragment newFragment = new ExerciseTimerFragmentB();

                // Opens the previous exercise's timer screen, ExerciseTimerFragmentB, in place of
                // this one.
                openFragment(newFragment);


            }
        });


        final ImageView rightButton = v.findViewById(R.id.right);
        rightButton.setOnClickListener(new View.OnClickListener() {

            public void onClick (View v){

                // Same two flags as the left arrow, so the running countdown cancels on its next
                // tick and its finish cannot open a second screen.
                timerRunning =true;
                navigatedAway = true;

                // Skipping forward speaks the next title and opens the same screen the countdown
                // would open at the end.
                if (prefs.getBoolean("voz", true)){
                    speaker.speak(t1);

                }

                // Crear una nueva instancia del fragmento
                Fragment newFragment = new ExerciseFragment3();

                openFragment(newFragment);


            }
        });


        final ImageView continueButton = v.findViewById(R.id.continuar);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String str = getResources().getString(R.string.sn_weiter);
                    speaker.speak(str);
                }
                // Both flags must be cleared before starting, or the new countdown's first tick
                // would cancel it.
                timerRunning = false;
                navigatedAway = false;

                // Crear y reanudar el temporizador continuando desde el último tiempo restante
                long remainingTime = remainingMillis;
                // Any countdown still alive is cancelled, so two countdowns never update the views
                // or open the next screen together, for instance when continuar is tapped while
                // the timer is running.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the last value a tick stored, not from the moment of the pause. If
                // the last tick stored 12300 ms and pause came 60 ms later, the next tick cancels
                // without storing, so the new countdown starts at 12300. Before any tick has run,
                // remainingMillis is still 0.
                countdown = new TickCountdown(remainingTime, 100) {
                    public void onTick(long millisUntilFinished) {
                        // The flags are checked on each tick, so a pause takes effect up to 100 ms
                        // after the click.
                        if (timerRunning || navigatedAway) { // Verificar si el temporizador est¨¢ siendo detenido o reanudado
                            this.cancel(); // Detener el temporizador actual
                            return; // Salir del m¨¦todo onTick para evitar la actualizaci¨®n del tiempo
                        }
                        // Truncates, so 14999 ms shows as 14.
                        int seconds = (int) (millisUntilFinished / 1000);
                        countdownTextView.setText(String.valueOf(seconds));

                        // Calcular el progreso proporcional
                        int progress = (int) (millisUntilFinished / (countdownTimeInSeconds * 10));
                        // progress is the percent of the full rest that is left. With a 20 s rest
                        // and 15000 ms left, 15000 / (20 * 10) gives 75.
                        progressBar.setProgress(progress);

                        // Guardar el tiempo restante en la variable remainingMillis
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A flag set between the last tick and the finish still stops the beep,
                        // the speech and the screen change.
                        if (timerRunning || navigatedAway) return;
                        if (prefs.getBoolean("pito", true)){
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(t1);
                        }
                        progressBar.setProgress(0);
                        // Crear una nueva instancia del fragmento
                        Fragment newFragment = new ExerciseFragment3();

                        openFragment(newFragment);


                    }

                };
                countdown.start();
            }
        });

        // Starts the full rest countdown as soon as the view is built, ticking every 100 ms.
        countdown = new TickCountdown(millis_onfinish, 100) {
            @Override
            public void onTick(long temp) {
                // This is the first countdown. Continuar never restarts it; it replaces it with a
                // new object.
                if (timerRunning || navigatedAway) { // Verificar si el temporizador est¨¢ siendo detenido o reanudado
                    this.cancel(); // Detener el temporizador actual
                    return; // Salir del m¨¦todo onTick para evitar la actualizaci¨®n del tiempo
                }

                // Integer division, so the seconds shown round down.
                countdownTextView.setText(String.valueOf(temp / 1000));

                // At the first tick of a 30 s rest about 30000 ms remain, and 30000 / (30 * 10)
                // gives 100, so the value falls from 100 toward 0.
                int progress = (int) (temp / (countdownTimeInSeconds * 10));
                progressBar.setProgress(progress);

                // Guardar el tiempo restante en la variable remainingMillis
                remainingMillis = temp;
            }

            @Override
            public void onFinish() {
                // Without this check, a pause tapped after the final tick would still move on to
                // the exercise.
                if (timerRunning || navigatedAway) return;

                // The beep and voice switches both default to on when they were never saved.
                if (prefs.getBoolean("pito", true)){

                    // Reproducir el sonido de alerta
                    AlertSound.playAlert(getContext());
                }

                // The next exercise's title is announced as its screen opens.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(t1);
                }
                // The last tick can leave the bar above zero, so it is cleared here.
                progressBar.setProgress(0);

                // Crear una nueva instancia del fragmento
                Fragment newFragment = new ExerciseFragment3();

                // The rest ends by replacing this fragment with ExerciseFragment3, the same screen
                // the right arrow opens.
                openFragment(newFragment);

            }
        };
        // Started right away, so the rest begins counting as soon as the view is built, without
        // any tap.
        countdown.start();

        return v;
    }

    /**
     * Used by both arrow buttons and by both countdowns when they finish. Every caller passes a
     * new fragment instance.
     */
    public void openFragment(Fragment fragment) {
        // The parent fragment manager holds this fragment, so the new one takes its place in the
        // content_main container.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // There is no addToBackStack call, so the replacement is not put on the back stack. The
        // commit runs later on the main thread, not at once.
        transaction.commit();
    }
}

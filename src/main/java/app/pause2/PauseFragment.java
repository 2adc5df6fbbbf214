/*
 * Runs the rest break before a workout's fourteenth exercise. It picks the workout from flags in
 * the "Workout" preferences, shows that exercise's title and GIF, and counts the rest time down on
 * a label and a progress bar. When the countdown ends it beeps and/or speaks the title, then swaps
 * in ExerciseFragment4. Buttons pause the break, resume it from the saved time, go back to
 * ExerciseTimerFragment2, skip ahead, or open the detail screen. The click handlers and timer
 * callbacks share the paused, skipped and remainingMillis fields, and onPause also sets paused.
 */
package app.pause2;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;
import exercise4.ExerciseFragment4;
import exercise4.ExerciseTimerFragment2;
import com.bumptech.glide.Glide;

/**
 * Holds all of its state in fields written during onCreateView, so the listeners and countdown
 * callbacks created there can read it later.
 */
public class PauseFragment extends Fragment {

    private TextView timerText;
    /**
     * These are set from the fourteenth entry of the selected workout, and only inside the flag
     * chain in onCreateView.
     */
    String title, description, gifUrl, videoUrl;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    private int restTime;
    private TextToSpeaker speaker = null;
    /**
     * Set to true by the pause, info, back and forward buttons and by onPause. The next countdown
     * tick sees it and cancels the timer, and onFinish then returns without moving on. Only the
     * continue button clears it.
     */
    private boolean paused = false;

    /**
     * Stops the timer just as paused does. It marks a break that was left by the back or forward
     * arrow, so onFinish does not also navigate.
     */
    private boolean skipped = false;
    /**
     * Updated on every running tick and used by the continue button as the new countdown length.
     * Before the first tick it is still 0.
     */
    private long remainingMillis = 0L; // Tiempo restante (ms)


    /**
     * Title of the thirteenth exercise, which the back arrow speaks.
     */
    String titulo_anterior;

    /**
     * Static, so one value is shared by every instance and stays after this fragment is gone. It
     * is parsed to an int in onCreateView.
     */
    public static String restSeconds;
    /**
     * Always holds the most recent timer. The continue button cancels it before making a new one,
     * so two timers never update the views at once.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // Each flag sits in a one-element array and is read at index 0. Only act01 defaults to
        // true when its key is missing, so a fresh install selects workout 01.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] boolact01 = {workoutPrefs.getBoolean("act01",true)};
        boolean[] boolact02 = {workoutPrefs.getBoolean("act02",false)};
        boolean[] boolact03 = {workoutPrefs.getBoolean("act03",false)};
        boolean[] boolact04 = {workoutPrefs.getBoolean("act04",false)};
        boolean[] boolact05 = {workoutPrefs.getBoolean("act05",false)};
        boolean[] boolact06 = {workoutPrefs.getBoolean("act06",false)};
        boolean[] boolact07 = {workoutPrefs.getBoolean("act07",false)};
        boolean[] boolact08 = {workoutPrefs.getBoolean("act08",false)};
        boolean[] boolact09 = {workoutPrefs.getBoolean("act09",false)};
        boolean[] boolact10 = {workoutPrefs.getBoolean("act10",false)};
        boolean[] boolact11 = {workoutPrefs.getBoolean("act11",false)};
        boolean[] boolact12 = {workoutPrefs.getBoolean("act12",false)};
        boolean[] boolact13 = {workoutPrefs.getBoolean("act13",false)};
        boolean[] boolact14 = {workoutPrefs.getBoolean("act14",false)};
        boolean[] boolact15 = {workoutPrefs.getBoolean("act15",false)};
        boolean[] boolact16 = {workoutPrefs.getBoolean("act16",false)};
        boolean[] boolact17 = {workoutPrefs.getBoolean("act17",false)};
        boolean[] boolact18 = {workoutPrefs.getBoolean("act18",false)};

        // The first true flag in order 01 to 18 wins, even if later flags are also true. If none
        // is true, no branch runs: title, description and the URLs stay null, and restSeconds
        // keeps whatever static value it had.
        if (boolact01[0]){
            titulo_anterior=Act01WMix.exercise13Title;

            // The workout classes do not share field names. Each branch reads the names its class
            // uses, e.g. exercise14Title, title14 or exerciseTitle14.
            title=Act01WMix.exercise14Title;
            description=Act01WMix.exercise14Desc;
            gifUrl=Act01WMix.exercise14Gif;
            videoUrl=Act01WMix.exercise14Video;
            restSeconds=Act01WMix.restSecs;

        }
        else if (boolact02[0]) {
            titulo_anterior=Act02WMix.title13;

            title=Act02WMix.title14;
            description=Act02WMix.desc14;
            gifUrl=Act02WMix.gif14;
            videoUrl=Act02WMix.video14;
            restSeconds=Act02WMix.restSeconds;
        }

        else if (boolact03[0]) {
            titulo_anterior=Act03WMix.title13;

            title=Act03WMix.title14;
            description=Act03WMix.desc14;
            gifUrl=Act03WMix.gif14;
            videoUrl=Act03WMix.video14;
            restSeconds=Act03WMix.restSeconds;
        }

        else if (boolact04[0]) {
            titulo_anterior=Act04WMix.exerciseTitle13;

            title=Act04WMix.exerciseTitle14;
            description=Act04WMix.exerciseDesc14;
            gifUrl=Act04WMix.exerciseGif14;
            videoUrl=Act04WMix.exerciseVideo14;
            restSeconds=Act04WMix.restSeconds;
        }

        else if (boolact05[0]) {
            titulo_anterior=Act05WMix.title13;

            title=Act05WMix.title14;
            description=Act05WMix.desc14;
            gifUrl=Act05WMix.gif14;
            videoUrl=Act05WMix.video14;
            restSeconds=Act05WMix.restSecs;
        }

        else if (boolact06[0]) {
            titulo_anterior=Act06WMix.exercise13Title;

            title=Act06WMix.exercise14Title;
            description=Act06WMix.exercise14Desc;
            gifUrl=Act06WMix.exercise14Gif;
            videoUrl=Act06WMix.exercise14Video;
            restSeconds=Act06WMix.restSeconds;
        }

        else if (boolact07[0]) {
            titulo_anterior=Act07WMix.title13;

            title=Act07WMix.title14;
            description=Act07WMix.desc14Alt;
            gifUrl=Act07WMix.gif14;
            videoUrl=Act07WMix.video14;
            restSeconds=Act07WMix.restSecs;
        }

        else if (boolact08[0]) {
            titulo_anterior=Act08WMix.title13;

            title=Act08WMix.title14;
            description=Act08WMix.desc14;
            gifUrl=Act08WMix.gif14;
            videoUrl=Act08WMix.video14;
            restSeconds=Act08WMix.restSeconds;
        }

        else if (boolact09[0]) {
            titulo_anterior=Act09WMix.title13;

            title=Act09WMix.title14;
            description=Act09WMix.desc14;
            gifUrl=Act09WMix.gif14;
            videoUrl=Act09WMix.video14;
            restSeconds=Act09WMix.restSecs;
        }

        else if (boolact10[0]) {
            titulo_anterior=Act10WMix.exerciseTitle13;

            title=Act10WMix.exerciseTitle14;
            description=Act10WMix.exerciseDesc14;
            gifUrl=Act10WMix.exerciseGif14;
            videoUrl=Act10WMix.exerciseVideo14;
            restSeconds=Act10WMix.restSecs;
        }

        else if (boolact11[0]) {
            titulo_anterior=Act11WMix.exercise13Title;

            title=Act11WMix.exercise14Title;
            description=Act11WMix.exercise14Desc;
            gifUrl=Act11WMix.exercise14Gif;
            videoUrl=Act11WMix.exercise14Video;
            restSeconds=Act11WMix.restTime;
        }

        else if (boolact12[0]) {
            titulo_anterior=Act12WMix.title13;

            title=Act12WMix.title14;
            description=Act12WMix.desc14;
            gifUrl=Act12WMix.gifUrl14;
            videoUrl=Act12WMix.videoUrl14;
            restSeconds=Act12WMix.restSeconds;
        }

        else if (boolact13[0]) {
            titulo_anterior=Act13WMix.title13;

            title=Act13WMix.title14;
            description=Act13WMix.desc14;
            gifUrl=Act13WMix.gifUrl14;
            videoUrl=Act13WMix.videoUrl14;
            restSeconds=Act13WMix.restSecs;
        }

        else if (boolact14[0]) {
            titulo_anterior=Act14WMix.exerciseTitle13;

            title=Act14WMix.exerciseTitle14;
            description=Act14WMix.exerciseDesc14;
            gifUrl=Act14WMix.exerciseGif14;
            videoUrl=Act14WMix.exerciseVideo14;
            restSeconds=Act14WMix.restSecs;
        }

        else if (boolact15[0]) {
            titulo_anterior=Act15WMix.exercise13Title;

            title=Act15WMix.exercise14Title;
            description=Act15WMix.exercise14Desc;
            gifUrl=Act15WMix.exercise14Gif;
            videoUrl=Act15WMix.exercise14Video;
            restSeconds=Act15WMix.restSeconds;
        }

        else if (boolact16[0]) {
            titulo_anterior=Act16WMix.title13;

            title=Act16WMix.title14;
            description=Act16WMix.desc14;
            gifUrl=Act16WMix.gif14;
            videoUrl=Act16WMix.video14;
            restSeconds=Act16WMix.restSecs;
        }

        else if (boolact17[0]) {
            titulo_anterior=Act17WMix.exercise13Title;

            title=Act17WMix.exercise14Title;
            description=Act17WMix.exercise14Desc;
            gifUrl=Act17WMix.exercise14Gif;
            videoUrl=Act17WMix.exercise14Video;
            restSeconds=Act17WMix.restSeconds;
        }

        else if (boolact18[0]) {
            titulo_anterior=Act18WMix.exerciseTitle13;

            title=Act18WMix.exerciseTitle14;
            description=Act18WMix.exerciseDesc14;
            gifUrl=Act18WMix.exerciseGif14;
            videoUrl=Act18WMix.exerciseVideo14;
            restSeconds=Act18WMix.restSeconds;
        }

        TextView titulo = view.findViewById(R.id.titulo);
        // Shows the upcoming exercise, not the one just finished.
        titulo.setText(title);


        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl into the image view, tied to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);
        // Cambiar el icono de ejercicios fijo cuando hay pausa
        ImageView ejer14 = view.findViewById(R.id.ejer14);
        ejer14.setImageResource(R.drawable.ic_ejercicios);

        //Cambiar color del icono en pausa cuando va a ser ejecutado
        int color = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        ejer14.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Changing only the height field of the existing params object sets the icon height in
        // pixels, not dp.
        ViewGroup.LayoutParams layoutParams = ejer14.getLayoutParams();
        // Cambiar la altura de la vista
        layoutParams.height = 100; // Nueva altura en píxeles
        // Final copies made for the info click handler. It sends the values as they are at this
        // point.
        final String titleText= title;
        final String descText=description;
        final String gifText= gifUrl;
        final String videoText= videoUrl;

        LinearLayout infoEjer1 = view.findViewById(R.id.info);
        // Sets paused before opening the detail activity, so the rest timer stops at its next
        // tick. The user must press continue on return.
        infoEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // The extras use the keys "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });

        TextView texto = view.findViewById(R.id.textPausa);
        texto.setText(R.string.preparate);


        // The default preferences supply the "voz" (voice) and "pito" (beep) switches, both true
        // when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Get the rest time in seconds
        restTime = Integer.parseInt(restSeconds);
        // Initialize the progress bar
        progressBar = view.findViewById(R.id.progressBar);
        // Set the progressBar to rotate 180 degrees
        progressBar.setRotation(180);
        // Initialize the timer text view
        timerText = view.findViewById(R.id.timer);

        // Inicializa el TextToSpeaker
        speaker = new TextToSpeaker();
        speaker.init(getContext());



            // restTime comes from Integer.parseInt(restSeconds) just above. A value that is not a
            // plain integer throws NumberFormatException before any timer is built. The product is
            // computed as an int before widening, e.g. "30" gives 30000 ms.
            long millisInFuture = restTime * 1000; // Convert seconds to milliseconds

            ImageView pausa = view.findViewById(R.id.pausa);
            // The pause button does not cancel the timer itself. It only sets paused, and the
            // running timer cancels itself on its next tick, within about one 100 ms interval.
            pausa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    paused = true;
                    boolean voice = prefs.getBoolean("voz", true);
                    if (voice) {
                        String text = getResources().getString(R.string.sn_pause);
                        speaker.speak(text);

                    }

                }
            });


            // The back arrow leaves the break for the previous exercise's timer screen. Setting
            // skipped makes any tick or finish still pending do nothing.
            ImageView left = view.findViewById(R.id.left);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    paused = true;
                    skipped = true; // Marcar que se saltó el tiempo
                    boolean voice = prefs.getBoolean("voz", true);
                    if (voice) {
                        // This speaks the previous exercise's title, from the thirteenth entry.
                        String text = titulo_anterior;
                        speaker.speak(text);
                    }

                    showFragment(new ExerciseTimerFragment2());
                }
            });

            // The forward arrow skips the rest of the break and opens the same screen the
            // countdown would open when it ends.
            ImageView der = view.findViewById(R.id.right);
            der.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    paused = true;
                    skipped = true; // Marcar que se saltó el tiempo
                    boolean voice = prefs.getBoolean("voz", true);
                    if (voice) {
                        String text = title;
                        speaker.speak(text);
                    }
                    showFragment(new ExerciseFragment4());
                }
            });

            // Resumes the break by clearing both flags and building a new timer that runs for
            // remainingMillis. For example, a pause at 12400 ms left restarts a 12400 ms
            // countdown.
            ImageView continuar = view.findViewById(R.id.continuar);
            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    boolean voice = prefs.getBoolean("voz", true);
                    if (voice) {
                        String text = getResources().getString(R.string.sn_weiter);
                        speaker.speak(text);
                    }

                    paused = false;
                    skipped = false;

                    // Cancels the old timer first, so pressing continue twice does not leave two
                    // timers updating the same views.
                    if (countdown != null) {
                        countdown.cancel();
                    }
                    // Its callbacks copy the first timer's callbacks, so any change to tick or
                    // finish behaviour must be made in both.
                    countdown = new TickCountdown(remainingMillis, 100) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (!paused && !skipped) {
                                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                                // This scales the time left against the original restTime, not the
                                // resumed length, so the bar carries on from where it stopped.
                                // With restTime 30 the divisor is 300, and 12400 ms gives 41.
                                int progressValue = (int) (millisUntilFinished / (restTime * 10));
                                progressBar.setProgress(progressValue);

                                remainingMillis = millisUntilFinished; // Guardar tiempo restante real
                            } else {
                                cancel();
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Ignores the finish if the break was paused or left during the last
                            // interval.
                            if (paused || skipped) return;
                            boolean beep = prefs.getBoolean("pito", true);
                            if (beep) {
                                AlertSound.playAlert(getContext());
                            }
                            boolean voice = prefs.getBoolean("voz", true);
                            if (voice) {
                                String text = title;
                                speaker.speak(text);
                            }
                            // Clears the bar before replacing the fragment, because the last tick
                            // may not reach zero.
                            progressBar.setProgress(0);
                            showFragment(new ExerciseFragment4());
                        }
                    };
                    countdown.start();
                }
            });



            // The first countdown starts as soon as the view is built and runs the full rest time.
            // The 100 ms argument lets the ticks record the time left finely enough to resume
            // from.
            countdown = new TickCountdown(millisInFuture, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // When the break has been paused or skipped, the timer cancels itself and
                    // leaves remainingMillis at the value from the last running tick.
                    if(!paused && !skipped){
                        // Whole seconds are cut off, not rounded, so 29950 ms shows 29.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        // The bar starts near 100 and falls to 0, e.g. restTime 30 with 30000 ms
                        // left gives 100, and 15000 ms gives 50.
                        int progressValue = (int) (millisUntilFinished / (restTime * 10));
                        progressBar.setProgress(progressValue);

                        remainingMillis = millisUntilFinished; // Guardar tiempo restante real
                    } else
                    {
                        cancel();
                    }

                }
                @Override
                public void onFinish() {
                    // Without this check, a break that had just been paused would still beep and
                    // move on.
                    if (paused || skipped) return;

                    // The beep and the spoken title are separate choices, so either, both or
                    // neither may play before the next screen appears.
                    boolean beep = prefs.getBoolean("pito", true);
                    if (beep) {
                        AlertSound.playAlert(getContext());
                    }

                    boolean voice = prefs.getBoolean("voz", true);
                    if (voice) {
                        String text = title;
                        speaker.speak(text);
                    }

                    progressBar.setProgress(0);

                    // Moves on to the exercise screen. Replacing this fragment triggers its
                    // onPause, which sets paused.
                    showFragment(new ExerciseFragment4());
                }
            };
            countdown.start();






        return view;
    }
    /**
     * Leaving the screen stops the countdown through the paused flag. Nothing restarts it when the
     * fragment resumes, so the continue button is the only way to run it again.
     */
    @Override
    public void onPause(){
        super.onPause();
        paused = true;

    }
    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    public void onResume(){
        super.onResume();

    }



    /**
     * Uses the parent fragment manager, so the new fragment replaces this one in R.id.content_main
     * rather than being nested inside it.
     */
    public void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit() schedules the change instead of applying it at once, so this fragment's
        // callbacks can still run briefly after the call.
        fragmentTransaction.commit();

    }

}

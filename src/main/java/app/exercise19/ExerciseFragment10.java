/*
 * Runs one timed exercise screen. When the view is built it reads the selected workout flag from
 * the "Workout" preferences and copies the title, description, gif, video, next title and seconds
 * from static fields of the matching class. It then starts a 100 ms countdown that updates the
 * seconds text and progress bar and records the time left. The pause, continue, skip and info
 * handlers and the countdowns share the flags paused and saltar and the field timerActual: a
 * running countdown cancels itself on its next tick once it is paused, skipped or replaced, and
 * continue builds a fresh countdown from the time left.
 */
package app.exercise19;

import com.bumptech.glide.Glide;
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
import app.workout.pause9.RestFragment5;
import app.workout.pause9.PauseExerciseFragment2;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;

public class ExerciseFragment10 extends Fragment {

    /**
     * Set by the pause button, the info click, both skip buttons and onPause; only the continue
     * button clears it, so the screen never resumes by itself.
     */
    private boolean paused = false;
    /**
     * Created and initialised near the end of onCreateView; the handlers and finishExercise that
     * use it run only after that.
     */
    private TextToSpeaker hablador = null;
    /**
     * Default shared preferences, read for "pito" (alert sound) and "voz" (speech); both default
     * to true when unset.
     */
    private SharedPreferences pref;
    /**
     * Filled by the workout selection in onCreateView; on a fresh instance they stay null if no
     * flag matches.
     */
    String video, titulo, descr, gif;
    // title of the following exercise, announced when this one ends
    String siguiente;
    private TextView timerText;
    private GifImageView gifImageView;
    private ProgressBar circleProgressBar;
    /**
     * Exercise length in whole seconds; it sets the starting milliseconds of the first countdown
     * and the scale of the progress value.
     */
    private int tiempo;
    /**
     * Static, so every instance shares it and it keeps whatever value the last onCreateView
     * assigned.
     */
    public static String tiempo1;
    /**
     * Milliseconds left as of the last accepted tick; continue restarts from here, and while it is
     * still 0 a restart begins a zero-length countdown.
     */
    private long restante = 0L;
    /**
     * Set when the user skips in either direction, so a countdown still running cannot call
     * finishExercise after the screen has been replaced.
     */
    private boolean saltar = false;
    // the countdown that currently drives the display; any other one stops on its next tick
    private TickCountdown timerActual = null;


    /**
     * Runs only from onFinish of the current countdown, when it is neither paused nor skipped; it
     * clears the bar, gives the optional sound and speech, and moves on to the pause screen.
     */
    private void finishExercise() {
        circleProgressBar.setProgress(0);
        if (pref.getBoolean("pito", true)) {
            /*play notification sound*/
            AlertSound.playAlert(getContext());
        }
        if (pref.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.pausa);
            // The two strings are joined with no separator, so any space between them has to come
            // from the resource text.
            hablador.speak(textToSpeak + siguiente);


        }
        Fragment pauseFragment = new PauseExerciseFragment2();
        showFragment(pauseFragment);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Private "Workout" preferences hold one flag per workout, act01 to act18; only act01
        // defaults to true, so with nothing stored the first workout is chosen.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array, and only element 0 is ever read.
        boolean OZ1[] = {prefs.getBoolean("act01", true)};
        boolean OZ2[] = {prefs.getBoolean("act02", false)};
        boolean OZ3[] = {prefs.getBoolean("act03", false)};
        boolean OZ4[] = {prefs.getBoolean("act04", false)};
        boolean OZ5[] = {prefs.getBoolean("act05", false)};
        boolean OZ6[] = {prefs.getBoolean("act06", false)};
        boolean OZ7[] = {prefs.getBoolean("act07", false)};
        boolean OZ8[] = {prefs.getBoolean("act08", false)};
        boolean OZ9[] = {prefs.getBoolean("act09", false)};
        boolean OZ10[] = {prefs.getBoolean("act10", false)};
        boolean OZ11[] = {prefs.getBoolean("act11", false)};
        boolean OZ12[] = {prefs.getBoolean("act12", false)};
        boolean OZ13[] = {prefs.getBoolean("act13", false)};
        boolean OZ14[] = {prefs.getBoolean("act14", false)};
        boolean OZ15[] = {prefs.getBoolean("act15", false)};
        boolean OZ16[] = {prefs.getBoolean("act16", false)};
        boolean OZ17[] = {prefs.getBoolean("act17", false)};
        boolean OZ18[] = {prefs.getBoolean("act18", false)};

        // The first true flag wins, checked from 1 to 18, so when several are set the
        // lowest-numbered workout is used; when none is set the fields keep their earlier values.
        if (OZ1[0]) {
            titulo = (Act01WEq.exerciseTitle4);
            descr = (Act01WEq.exerciseDesc4);
            gif = (Act01WEq.exerciseGif4);
            video = (Act01WEq.exerciseVideo4);
            siguiente = (Act01WEq.exerciseTitle5);
            tiempo1 = (Act01WEq.exerciseSeconds);
        } else if (OZ2[0]) {
            titulo = (Act02WEq.exerciseTitle4);
            descr = (Act02WEq.exerciseDesc4);
            gif = (Act02WEq.exerciseGif4);
            video = (Act02WEq.exerciseVideo4);
            siguiente = (Act02WEq.exerciseTitle5);
            tiempo1 = (Act02WEq.exerciseSeconds);
        } else if (OZ3[0]) {
            titulo = (Act03WEq.titleEx4);
            descr = (Act03WEq.descEx4);
            gif = (Act03WEq.gifEx4);
            video = (Act03WEq.videoEx4);
            siguiente = (Act03WEq.titleEx5);
            tiempo1 = (Act03WEq.timeExercise);
        } else if (OZ4[0]) {
            titulo = (Act04WEq.exercise4Title);
            descr = (Act04WEq.exercise4Desc);
            gif = (Act04WEq.exercise4Gif);
            video = (Act04WEq.exercise4Video);
            siguiente = (Act04WEq.exercise5Title);
            tiempo1 = (Act04WEq.exerciseSeconds);
        } else if (OZ5[0]) {
            titulo = (Act05WEq.title04);
            descr = (Act05WEq.desc04);
            gif = (Act05WEq.gif04);
            video = (Act05WEq.video04);
            siguiente = (Act05WEq.title05);
            tiempo1 = (Act05WEq.exerciseSecs);
        } else if (OZ6[0]) {
            titulo = (Act06WEq.exercise4Title);
            descr = (Act06WEq.exercise4Desc);
            gif = (Act06WEq.exercise4Gif);
            video = (Act06WEq.exercise4Video);
            siguiente = (Act06WEq.exercise5Title);
            tiempo1 = (Act06WEq.exerciseSeconds);
        } else if (OZ7[0]) {
            titulo = (Act07WEq.exerciseTitle4);
            descr = (Act07WEq.exerciseDesc4);
            gif = (Act07WEq.exerciseGif4);
            video = (Act07WEq.exerciseVideo4);
            siguiente = (Act07WEq.exerciseTitle5);
            tiempo1 = (Act07WEq.exerciseSeconds);
        } else if (OZ8[0]) {
            titulo = (Act08WEq.exerciseTitle4);
            descr = (Act08WEq.exerciseDesc4);
            gif = (Act08WEq.exerciseGif4);
            video = (Act08WEq.exerciseVideo4);
            siguiente = (Act08WEq.exerciseTitle5);
            tiempo1 = (Act08WEq.restSecsText);
        } else if (OZ9[0]) {
            titulo = (Act09WEq.exercise4Title);
            descr = (Act09WEq.exercise4Description);
            gif = (Act09WEq.exercise4Gif);
            video = (Act09WEq.exercise4Video);
            siguiente = (Act09WEq.exercise5Title);
            tiempo1 = (Act09WEq.exerciseSeconds);
        } else if (OZ10[0]) {
            titulo = (Act10WEq.exerciseTitle4);
            descr = (Act10WEq.exerciseDesc4);
            gif = (Act10WEq.exerciseGif4);
            video = (Act10WEq.exerciseVideo4);
            siguiente = (Act10WEq.exerciseTitle5);
            tiempo1 = (Act10WEq.workSeconds);
        } else if (OZ11[0]) {
            titulo = (Act11WEq.exerciseTitle4);
            descr = (Act11WEq.exerciseDesc4);
            gif = (Act11WEq.exerciseGif4);
            video = (Act11WEq.exerciseVideo4);
            siguiente = (Act11WEq.exerciseTitle5);
            tiempo1 = (Act11WEq.exerciseSeconds);
        } else if (OZ12[0]) {
            titulo = (Act12WEq.exerciseTitle4);
            descr = (Act12WEq.exerciseDesc4);
            gif = (Act12WEq.exerciseGif4);
            video = (Act12WEq.exerciseVideo4);
            siguiente = (Act12WEq.exerciseTitle5);
            tiempo1 = (Act12WEq.exerciseSecs);
        } else if (OZ13[0]) {
            titulo = (Act13WEq.exerciseTitle4);
            descr = (Act13WEq.exerciseDesc4);
            gif = (Act13WEq.exerciseGif4);
            video = (Act13WEq.exerciseVideo4);
            siguiente = (Act13WEq.exerciseTitle5);
            tiempo1 = (Act13WEq.exerciseSecondsText);
        } else if (OZ14[0]) {
            titulo = (Act14WEq.title4);
            descr = (Act14WEq.desc4);
            gif = (Act14WEq.gif4);
            video = (Act14WEq.video4);
            siguiente = (Act14WEq.title5);
            tiempo1 = (Act14WEq.timeExercise);
        } else if (OZ15[0]) {
            titulo = (Act15WEq.exercise04Title);
            descr = (Act15WEq.exercise04Desc);
            gif = (Act15WEq.exercise04Gif);
            video = (Act15WEq.exercise04Video);
            siguiente = (Act15WEq.exercise05Title);
            tiempo1 = (Act15WEq.exerciseSecs);
        } else if (OZ16[0]) {
            titulo = (Act16WEq.title4);
            descr = (Act16WEq.desc4);
            gif = (Act16WEq.gif4);
            video = (Act16WEq.video4);
            siguiente = (Act16WEq.title5);
            tiempo1 = (Act16WEq.exerciseSeconds);
        } else if (OZ17[0]) {
            titulo = (Act17WEq.exerciseTitle4);
            descr = (Act17WEq.exerciseDesc4);
            gif = (Act17WEq.exerciseGif4);
            video = (Act17WEq.exerciseVideo4);
            siguiente = (Act17WEq.exerciseTitle5);
            tiempo1 = (Act17WEq.exerciseSecs);
        } else if (OZ18[0]) {
            titulo = (Act18WEq.exercise4Title);
            descr = (Act18WEq.exercise4Desc);
            gif = (Act18WEq.exercise4Gif);
            video = (Act18WEq.exercise4Video);
            siguiente = (Act18WEq.exercise5Title);
            tiempo1 = (Act18WEq.exerciseSeconds);
        }

        TextView nombre = view.findViewById(R.id.titulo);
        nombre.setText(titulo);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the gif string asynchronously into the view, so the image can appear after
        // the countdown has already started.
        Glide.with(this)
                .load(gif)
                .into(gifImageView);

        // Final copies made for the anonymous listener; they keep the values chosen above even if
        // the fields change later.
        final String finalTitulo = titulo;
        final String finalDescr = descr;
        final String finalGif = gif;
        final String finalVideo = video;

        // Get a reference to the ImageView
        ImageView ejer1ImageView = view.findViewById(R.id.ejer4);

        // Set the image resource and size
        ejer1ImageView.setImageResource(R.drawable.ic_tool_8);
        // The height is written straight into the existing layout params, in pixels, before the
        // view is laid out.
        ejer1ImageView.getLayoutParams().height = 100;

        // Set an onClickListener for the LinearLayout
        LinearLayout linearLayout = view.findViewById(R.id.info);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing here makes the running countdown cancel on its next tick while the
                // detail screen is open; the user resumes with continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitulo);
                intent.putExtra("desc", finalDescr);
                intent.putExtra("gif", finalGif);
                intent.putExtra("video", finalVideo);
                startActivity(intent);
            }
        });
        // Must be assigned before any handler or finishExercise reads it, which happens only after
        // onCreateView returns.
        pref = PreferenceManager.getDefaultSharedPreferences(getContext());

        // For example "30" gives 30; null or non-numeric text throws NumberFormatException here.
        tiempo = Integer.parseInt(tiempo1);

        ImageView static1 = view.findViewById(R.id.continuar);
        static1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are cleared first, otherwise the new countdown would cancel itself on
                // its very first tick.
                paused = false;
                saltar = false;

// Restart the timer with the remaining time
                TickCountdown countDownTimer = new TickCountdown(restante, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Three reasons to stop: paused, skipped, or replaced by a newer
                        // countdown. In all three cases the display and restante are left
                        // untouched.
                        if (paused == true || saltar == true || this != ExerciseFragment10.this.timerActual) {
                            cancel();
                        } else {
                            // Update the text value of the TextView
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the full time: with tiempo 30 and
                            // 15000 ms left, 15000 / 300 gives 50. A tiempo of 0 would make this
                            // divide by zero.
                            int progress = (int) (millisUntilFinished / (tiempo * 10));
                            circleProgressBar.setProgress(progress);
                            // Only accepted ticks update restante, so a later continue picks up
                            // from the last value that was shown.
                            restante = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The same three checks as onTick, so only the current countdown, neither
                        // paused nor skipped, can end the exercise.
                        if (!paused && !saltar && this == ExerciseFragment10.this.timerActual) {
                            finishExercise();
                        }
                    }
                };

                // Registered before start so that its first tick sees itself as the current
                // countdown.
                timerActual = countDownTimer;
                countDownTimer.start();
                if (pref.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_weiter);
                    hablador.speak(textToSpeak);

                }
            }
        });

        ImageView static2 = view.findViewById(R.id.pausa);
        // Pause announces itself and then sets the flag; the countdown stops within about one 100
        // ms tick, and restante keeps the last shown time.
        static2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pref.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    hablador.speak(textToSpeak);

                }
                paused = true;
            }
        });

        ImageView static3 = view.findViewById(R.id.left);
        // The left button skips back. It sets both flags so that no countdown finishes, announces
        // the current title, and opens RestFragment5.
        static3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                saltar = true;
                if (pref.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.pausa);
                    hablador.speak(textToSpeak + titulo);

                }
                Fragment pauseExerciseFragment = new RestFragment5();
                showFragment(pauseExerciseFragment);
            }
        });

        ImageView static4 = view.findViewById(R.id.right);
        // The right button skips ahead to the same pause screen that a natural finish opens,
        // announcing the next title, but without the alert sound.
        static4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                saltar = true;
                if (pref.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.pausa);
                    hablador.speak(textToSpeak + siguiente);

                }
                Fragment pauseExerciseFragment = new PauseExerciseFragment2();
                showFragment(pauseExerciseFragment);
            }
        });


        circleProgressBar = view.findViewById(R.id.progressBar);
        // The bar is turned 180 degrees, so the progress draws the other way round.
        circleProgressBar.setRotation(180);
        // timerText and circleProgressBar are assigned before the first countdown starts, and
        // every tick writes to them.
        timerText = view.findViewById(R.id.timer);
// Initialize the hablador object
        hablador = new TextToSpeaker();
        // The speaker is ready before the countdown starts; finishExercise and every button
        // handler depend on it.
        hablador.init(getContext());

// Start the countdown timer
        TickCountdown countDownTimer = new TickCountdown(tiempo * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused == true || saltar == true || this != ExerciseFragment10.this.timerActual) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (tiempo * 10));
                    circleProgressBar.setProgress(progress);
                    restante = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                if (!paused && !saltar && this == ExerciseFragment10.this.timerActual) {
                    finishExercise();
                }
            }
        };
        // Stored as current before start, which the checks in onTick and onFinish require.
        timerActual = countDownTimer;
        countDownTimer.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen pauses the exercise. The countdown cancels on its next tick and stays
        // stopped until continue is pressed.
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
     * Replaces whatever fills R.id.content_main in the parent fragment manager, which removes this
     * fragment. commit() schedules the change rather than running it at once.
     */
    public void showFragment(Fragment fragment) {
        // Create a new FragmentTransaction
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // Replace the current fragment with the new one
        transaction.replace(R.id.content_main, fragment);
        // Commit the transaction
        transaction.commit();
    }

}

/*
 * Runs the countdown for the exercise that ends a workout and, on completion, hands over to
 * FinishFragment instead of a pause screen. It picks the workout from the same "Workout" flags as
 * ExerciseTimerFragment and loads that workout's exercise-10 or exercise-15 constants. It then
 * drives the same TickCountdown loop, gated by pausa and isPause and resumable from i1. The right
 * button is hidden, and the left button leaves for RestFragment while announcing the current
 * title. When time runs out, the timer shows R.string.end, a beep and the spoken end text follow,
 * and FinishFragment replaces this fragment.
 */
package app.workout.timer;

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
import app.workout.pause6.RestFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;
import com.bumptech.glide.Glide;

public class FinalExerciseTimerFragment extends Fragment
{
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    /**
     * Duration in seconds parsed from tie; it sets the countdown length and scales progress as
     * remaining / (temp * 10).
     */
    private int temp;
    private TextView timer;
    /**
     * A static field separate from ExerciseTimerFragment.tie, but still shared by every instance
     * of this class and rewritten on each onCreateView.
     */
    public static String tie;
    private TextToSpeaker talker = null;
    /**
     * Either flag being true suppresses ticks and the finish step; only continuar clears both.
     */
    private boolean pausa = false, isPause = false;
    private ProgressBar progressBar;
    /**
     * Remaining milliseconds saved on the last unblocked tick, which continuar uses as the new
     * countdown length, and 0 before any tick.
     */
    private long i1 = 0;

    /**
     * There is no nextTitle here; the left button announces titulo itself.
     */
    String titulo, desc, gif, video;
    private TickCountdown countdown;


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        TextView exId = view.findViewById(R.id.titulo);

        gifImageView = view.findViewById(R.id.gifImageView);

        // CARGAR EL EJERCICIO DEACUERDO A LO QUE SE SELECCIONO

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so the first workout is used when no flags were ever stored.
        boolean b1 = workoutPrefs.getBoolean("act01", true);
        final boolean act01[] = {b1};
        boolean b2 = workoutPrefs.getBoolean("act02", false);
        final boolean act02[] = {b2};
        boolean b3 = workoutPrefs.getBoolean("act03", false);
        final boolean act03[] = {b3};
        boolean b4 = workoutPrefs.getBoolean("act04", false);
        final boolean act04[] = {b4};
        boolean b5 = workoutPrefs.getBoolean("act05", false);
        final boolean act05[] = {b5};
        boolean b6 = workoutPrefs.getBoolean("act06", false);
        final boolean act06[] = {b6};
        boolean b7 = workoutPrefs.getBoolean("act07", false);
        final boolean act07[] = {b7};
        boolean b8 = workoutPrefs.getBoolean("act08", false);
        final boolean act08[] = {b8};
        boolean b9 = workoutPrefs.getBoolean("act09", false);
        final boolean act09[] = {b9};
        boolean b10 = workoutPrefs.getBoolean("act10", false);
        final boolean act10[] = {b10};

        // Ordered else-if: the lowest-numbered true flag decides. If none is true, the fields stay
        // null and tie keeps its earlier static value.
        if (act01[0]){
            titulo = Act01HEq.titleEx15;
            desc = Act01HEq.descEx15;
            gif = Act01HEq.gifEx15;
            video = Act01HEq.videoEx15;
            tie = Act01HEq.exerciseSeconds;
        } else if (act02[0]) {
            titulo = Act02HEq.exerciseTitle10;
            desc = Act02HEq.exerciseDesc10;
            gif = Act02HEq.gifUrl10;
            video = Act02HEq.exerciseVideo10;
            tie = Act02HEq.timeExercise;
        }else if (act03[0]) {
            titulo = Act03HEq.exerciseTitle10;
            desc = Act03HEq.exerciseDesc10;
            gif = Act03HEq.exerciseGif10;
            video = Act03HEq.exerciseVideo10;
            tie = Act03HEq.exerciseSeconds;
        }else if (act04[0]) {
            titulo = Act04HEq.exerciseTitle15;
            desc = Act04HEq.exerciseDesc15;
            gif = Act04HEq.exerciseGif15;
            video = Act04HEq.exerciseVideo15;
            tie = Act04HEq.exerciseWorkSecs;
        }else if (act05[0]) {
            titulo = Act05HEq.title15;
            desc = Act05HEq.desc15;
            gif = Act05HEq.gif15;
            video = Act05HEq.video15;
            tie = Act05HEq.exerciseSeconds;
        }else if (act06[0]) {
            titulo = Act06HEq.exerciseTitle15;
            desc = Act06HEq.exerciseDesc15;
            gif = Act06HEq.exerciseGif15;
            video = Act06HEq.exerciseVideo15;
            tie = Act06HEq.exerciseSecs;
        }else if (act07[0]) {
            titulo = Act07HEq.exercise10Title;
            desc = Act07HEq.exercise10Desc;
            gif = Act07HEq.exercise10Gif;
            video = Act07HEq.exercise10Video;
            tie = Act07HEq.exerciseSeconds;
        }else if (act08[0]) {
            titulo = Act08HEq.exerciseTitle15;
            desc = Act08HEq.exerciseDesc15;
            gif = Act08HEq.exerciseGif15;
            video = Act08HEq.exerciseVideo15;
            tie = Act08HEq.exerciseSeconds;
        }else if (act09[0]) {
            titulo = Act09HEq.exerciseTitle10;
            desc = Act09HEq.exerciseDesc10;
            gif = Act09HEq.exerciseGif10;
            video = Act09HEq.exerciseVideo10;
            tie = Act09HEq.exerciseSeconds;
        }else if (act10[0]) {
            titulo = Act10HEq.exerciseTitle10;
            desc = Act10HEq.exerciseDesc10;
            gif = Act10HEq.exerciseGif10;
            video = Act10HEq.exerciseVideo10;
            tie = Act10HEq.exerciseSeconds;
        }

        exId.setText(titulo);

        Glide.with(this).load(gif).into(gifImageView);

        // VALORES DE LAS VARIABLE PARA ENVIAR AL DETAIL

        final String t = titulo;
        final String d = desc;
        final String g = gif;
        final String v = video;

        // INPLEMENTAR LOS PUNTOS DE EQUITMIENTO ACTIVADO

        ImageView value1 = view.findViewById(R.id.ejer15);
        // Marks the ejer15 marker instead of ejer1; height 100 is in pixels.
        value1.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = value1.getLayoutParams();
        params.height = 100;

        // VALOR PARA LLAMAR L DETAIL ACTIVITI

        LinearLayout detail = view.findViewById(R.id.info);
        detail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            { pausa = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", t);
                intent.putExtra("desc", d);
                intent.putExtra("gif", g);
                intent.putExtra("video", v);

                startActivity(intent);

            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException unless tie holds a decimal integer string.
        temp = Integer.parseInt(tie);   //obtener el valor del temporizador
        ImageView avanzar = view.findViewById(R.id.continuar);

        avanzar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)   //avanzar
            { pausa = false;
                isPause = false;

                // Cancelling first keeps two countdowns from ticking together and from both
                // reaching finishExercise.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Restarts from i1, for example 8000 ms left with temp = 20 gives a new 8000 ms
                // countdown whose first tick shows about 8 with progress about 40.
                countdown = new TickCountdown(i1, 100)
                {
                    @Override
                    public void onFinish()
                    { if (pausa || isPause) return; finishExercise(); }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!pausa && !isPause) {
                            timer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Integer scaling to 0 to 100: with temp = 20 the divisor is 200, so
                            // 20000 ms gives 100 and 10000 gives 50.
                            int i = (int) ((millisUntilFinished) / (temp * 10));
                            progressBar.setProgress(i);
                            // Saved only on accepted ticks, so a pause leaves i1 at the last
                            // displayed remainder.
                            i1 = millisUntilFinished;
                        } else this.cancel();
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true))   //reanudar
                {
                    String a = getResources().getString(R.string.sn_weiter);
                    talker.speak(a);
                }
            }
        });

        ImageView continua = view.findViewById(R.id.pausa);
        continua.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true))   //pausa
                {
                    String a = getResources().getString(R.string.sn_pause);
                    talker.speak(a);
                }
                // Only sets the flag; the countdown cancels itself on its next tick.
                pausa = true;
            }
        });

        ImageView value2 = view.findViewById(R.id.left);
        value2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both flags are set first so the running countdown cannot call finishExercise and
                // open FinishFragment after RestFragment has been shown.
                pausa = true;
                isPause = true;

                if (prefs.getBoolean("voz", true))   //pausa
                {
                    String a = getResources().getString(R.string.pausa);
                    // This screen announces titulo, the current exercise, appended straight after
                    // R.string.pausa.
                    String name = titulo;
                    String pau = a + name;
                    talker.speak(pau);
                }

                Fragment fragment = new RestFragment();

                replaceFragment(fragment);

            }
        });

        value2 = view.findViewById(R.id.right);
        // Hidden, so RestFragment through the left button and FinishFragment through the countdown
        // are the only ways forward.
        value2.setVisibility(View.GONE);

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timer = view.findViewById(R.id.timer);

        talker = new TextToSpeaker();    //comando para voz
        talker.init(getContext());

        // Built after timer and progressBar are found, since onTick writes to both; its length is
        // temp * 1000 ms.
        countdown = new TickCountdown(temp * 1000, 100)
        {
            @Override
            public void onFinish()
            { if (pausa || isPause) return; finishExercise(); }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!pausa && !isPause) {
                    timer.setText(String.valueOf(millisUntilFinished / 1000));
                    // A tick with temp 0 would throw ArithmeticException here.
                    int i = (int) ((millisUntilFinished) / (temp * 10));
                    progressBar.setProgress(i);
                    i1 = millisUntilFinished;
                }else {this.cancel();}
            }
        };
        countdown.start();

        return view;
    }

    public void replaceFragment(Fragment someFragment) {

        // The replace is committed asynchronously into content_main of the parent fragment
        // manager.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    /**
     * Runs only when onFinish sees both flags false. The timer label switches to R.string.end, the
     * beep depends on "pito" and the speech on "voz" (both default true), and FinishFragment then
     * replaces this fragment.
     */
    private void finishExercise() {

        progressBar.setProgress(0);
        timer.setText(R.string.end);

        if (prefs.getBoolean("pito", true))
        {
            AlertSound.playAlert(getContext());
        }

        if(prefs.getBoolean("voz", true))
        {
            String a = getResources().getString(R.string.end);
            talker.speak(a);
        }

        Fragment fragment = new FinishFragment();
        replaceFragment(fragment);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking and blocks the finish step while paused; nothing restarts it
        // automatically.
        pausa = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

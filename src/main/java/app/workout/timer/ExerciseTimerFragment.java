/*
 * Runs the countdown for one timed exercise. onCreateView reads which workout flag is set in the
 * "Workout" preferences and copies that workout's title, description, gif, video, following title
 * and duration constants into fields. It shows the title and gif, then starts a TickCountdown
 * built from temp * 1000 and 100. The flags pausa and isPause gate every tick and the finish
 * callback: the pause buttons, the detail link and onPause only set them, and a running countdown
 * cancels itself on its next tick. Continuar builds a fresh countdown from i1, and finishing or
 * the right button announces the next title and swaps in PauseFragment.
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
import app.workout.pause6.PauseFragment;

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

/**
 * Every piece of state below is written in onCreateView and then shared by the anonymous listeners
 * and countdowns created there.
 */
public class ExerciseTimerFragment extends Fragment
{
    private GifImageView gifImageView;
    private SharedPreferences prefs;
    /**
     * Exercise length in whole seconds, parsed from tie; it sets the first countdown's length and
     * is the divisor that scales progress in every onTick.
     */
    private int temp;
    private TextView timer;
    /**
     * Static, so one value is shared by every instance of this class; each onCreateView overwrites
     * it with the chosen workout's duration string before parsing it.
     */
    public static String tie;
    /**
     * Stays null until near the end of onCreateView; the click handlers that call speak only run
     * after onCreateView has returned.
     */
    private TextToSpeaker talker = null;
    /**
     * pausa is set by the pause buttons, the detail link and onPause, while isPause is set only
     * when leaving through the right button; continuar clears both, and either one being true
     * blocks ticks and the finish step.
     */
    private boolean pausa = false, isPause = false;
    private ProgressBar progressBar;
    /**
     * Remaining milliseconds at the last tick that was allowed to run, starting at 0; continuar
     * restarts from it, so a resume before the first tick passes 0 as the length.
     */
    private long i1 = 0;

    /**
     * nextTitle only feeds the spoken announcement made when leaving for PauseFragment.
     */
    String titulo, desc, gif, video, nextTitle;
    private TickCountdown countdown;


    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        TextView exId = view.findViewById(R.id.titulo);

        gifImageView = view.findViewById(R.id.gifImageView);

        // CARGAR EL EJERCICIO DEACUERDO A LO QUE SE SELECCIONO

        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so with no stored flags the first workout is chosen.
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

        // The first true flag wins in order 1 to 10. If all are false, none of these fields is
        // assigned and tie keeps whatever the static field already held.
        if (act01[0]){
            titulo = Act01HEq.titleEx01;
            desc = Act01HEq.descEx01;
            gif = Act01HEq.gifEx01;
            video = Act01HEq.videoEx01;
            nextTitle = Act01HEq.titleEx02;
            tie = Act01HEq.exerciseSeconds;
        } else if (act02[0]) {
            titulo = Act02HEq.exerciseTitle1;
            desc = Act02HEq.exerciseDesc1;
            gif = Act02HEq.gifUrl1;
            video = Act02HEq.exerciseVideo1;
            nextTitle = Act02HEq.exerciseTitle2;
            tie = Act02HEq.timeExercise;
        }else if (act03[0]) {
            titulo = Act03HEq.exerciseTitle1;
            desc = Act03HEq.exerciseDesc1;
            gif = Act03HEq.exerciseGif1;
            video = Act03HEq.exerciseVideo1;
            nextTitle = Act03HEq.exerciseTitle2;
            tie = Act03HEq.exerciseSeconds;
        }else if (act04[0]) {
            titulo = Act04HEq.exerciseTitle1;
            desc = Act04HEq.exerciseDesc1;
            gif = Act04HEq.exerciseGif1;
            video = Act04HEq.exerciseVideo1;
            nextTitle = Act04HEq.exerciseTitle2;
            tie = Act04HEq.exerciseWorkSecs;
        }else if (act05[0]) {
            titulo = Act05HEq.title1;
            desc = Act05HEq.desc1;
            gif = Act05HEq.gif1;
            video = Act05HEq.video1;
            nextTitle = Act05HEq.title2;
            tie = Act05HEq.exerciseSeconds;
        }else if (act06[0]) {
            titulo = Act06HEq.exerciseTitle1;
            desc = Act06HEq.exerciseDesc1;
            gif = Act06HEq.exerciseGif1;
            video = Act06HEq.exerciseVideo1;
            nextTitle = Act06HEq.exerciseTitle2;
            tie = Act06HEq.exerciseSecs;
        }else if (act07[0]) {
            titulo = Act07HEq.exercise1Title;
            desc = Act07HEq.exercise1Desc;
            gif = Act07HEq.exercise1Gif;
            video = Act07HEq.exercise1Video;
            nextTitle = Act07HEq.exercise2Title;
            tie = Act07HEq.exerciseSeconds;
        }else if (act08[0]) {
            titulo = Act08HEq.exerciseTitle01;
            desc = Act08HEq.exerciseDesc01;
            gif = Act08HEq.exerciseGif01;
            video = Act08HEq.exerciseVideo01;
            nextTitle = Act08HEq.exerciseTitle02;
            tie = Act08HEq.exerciseSeconds;
        }else if (act09[0]) {
            titulo = Act09HEq.exerciseTitle1;
            desc = Act09HEq.exerciseDesc1;
            gif = Act09HEq.exerciseGif1;
            video = Act09HEq.exerciseVideo1;
            nextTitle = Act09HEq.exerciseTitle2;
            tie = Act09HEq.exerciseSeconds;
        }else if (act10[0]) {
            titulo = Act10HEq.exerciseTitle1;
            desc = Act10HEq.exerciseDesc1;
            gif = Act10HEq.exerciseGif1;
            video = Act10HEq.exerciseVideo1;
            nextTitle = Act10HEq.exerciseTitle2;
            tie = Act10HEq.exerciseSeconds;
        }

        exId.setText(titulo);

        // Glide loads the gif string into the view asynchronously, so the title appears before the
        // animation does.
        Glide.with(this).load(gif).into(gifImageView);

        // VALORES DE LAS VARIABLE PARA ENVIAR AL DETAIL

        final String t = titulo;
        final String d = desc;
        final String g = gif;
        final String v = video;

        // INPLEMENTAR LOS PUNTOS DE EQUITMIENTO ACTIVADO

        ImageView value1 = view.findViewById(R.id.ejer1);
        // LayoutParams height is in pixels; mutating the existing params object on a freshly
        // inflated view takes effect when the view is first laid out.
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

        // tie must be a decimal integer string, or Integer.parseInt throws NumberFormatException,
        // including for null.
        temp = Integer.parseInt(tie);   //obtener el valor del temporizador
        ImageView avanzar = view.findViewById(R.id.continuar);

        avanzar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)   //avanzar
            { pausa = false;
                isPause = false;

                // The old countdown is cancelled because, with pausa now false, it would otherwise
                // keep ticking alongside the new one, and both could call finishExercise.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the saved remainder: with i1 = 12400 and temp = 30, the new
                // countdown runs 12400 ms, the first tick shows about 12 and sets progress to
                // about 41.
                countdown = new TickCountdown(i1, 100)
                {
                    @Override
                    public void onFinish()
                    { if (pausa || isPause) return; finishExercise(); }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The same gate as the first countdown: ticks only draw and save i1 while
                        // neither flag is set; otherwise the countdown cancels itself.
                        if (!pausa && !isPause) {
                            timer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Maps the remaining time onto 0 to 100 using integer division. For
                            // temp = 30 the divisor is 300, so 30000 ms gives 100, 15000 gives 50
                            // and 299 gives 0. A tick with temp 0 would throw ArithmeticException.
                            int i = (int) ((millisUntilFinished) / (temp * 10));
                            progressBar.setProgress(i);
                            i1 = millisUntilFinished;
                        } else this.cancel();
                    }
                };
                countdown.start();

                // "voz" defaults to true and switches every spoken cue on this screen.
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
                // Only the flag changes here; the countdown stops on its own next tick, and i1
                // keeps the last shown remainder for continuar.
                pausa = true;
            }
        });

        ImageView value2 = view.findViewById(R.id.left);
        value2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true))   //pausa
                {
                    String a = getResources().getString(R.string.sn_pause);
                    talker.speak(a);
                }
                // The left button behaves exactly like the pause button.
                pausa = true;
            }
        });

        value2 = view.findViewById(R.id.right);
        value2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both flags are set before the fragment is replaced, so the still-running
                // countdown neither ticks nor calls finishExercise after this fragment has left.
                pausa = true;
                isPause = true;

                if (prefs.getBoolean("voz", true))   //pausa
                {
                    String a = getResources().getString(R.string.pausa);
                    // The phrase is R.string.pausa followed directly by nextTitle, with no
                    // separator added.
                    String name = nextTitle;
                    String pau = a + name;
                    talker.speak(pau);
                }

                Fragment fragment = new PauseFragment();

                replaceFragment(fragment);

            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree rotation draws the bar flipped, so falling progress drains from the
        // opposite end.
        progressBar.setRotation(180);

        timer = view.findViewById(R.id.timer);

        talker = new TextToSpeaker();    //comando para voz
        talker.init(getContext());

        // Created last because onTick uses timer and progressBar, which are looked up just above.
        // temp * 1000 is int arithmetic, for example 45 becomes 45000 ms.
        countdown = new TickCountdown(temp * 1000, 100)
        {
            @Override
            public void onFinish()
            { if (pausa || isPause) return; finishExercise(); }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!pausa && !isPause) {
                    timer.setText(String.valueOf(millisUntilFinished / 1000));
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

        // Swaps the content_main container in the parent fragment manager; commit only schedules
        // the transaction, so this fragment is still live when the method returns.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }

    /**
     * Reached only from onFinish when neither flag is set. It resets the bar, beeps if "pito"
     * (default true) is set, speaks the same phrase as the right button, and hands over to
     * PauseFragment.
     */
    private void finishExercise() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true))
        {
            AlertSound.playAlert(getContext());
        }

        if(prefs.getBoolean("voz", true))
        {
            String a = getResources().getString(R.string.pausa);
            String name = nextTitle;
            String pau = a + name;
            talker.speak(pau);
        }

        Fragment fragment = new PauseFragment();
        replaceFragment(fragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the host stops the ticks and blocks finishExercise. With no onResume override,
        // the timer stays stopped until continuar is pressed.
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

/*
 * Runs one timed exercise screen of a workout. It picks the exercise's title, description,
 * animation, video and duration from one of eighteen routine data classes, based on flags in the
 * "Workout" preferences, then shows them and counts down. Two countdowns can exist over the
 * screen's life, and they share isPaused, isSkipped and mmRemaining. The first starts at the full
 * duration, and each continue press replaces it with one that starts from the last saved
 * milliseconds. Pause, info, the arrow buttons and onPause only set flags, and a running countdown
 * sees them on its next tick and cancels itself. When time runs out, fin plays optional sound and
 * speech and swaps in the between-exercises pause fragment.
 */
package app.exercise19;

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
import app.workout.pause9.PauseExerciseFragment;
import app.workout.pause9.PauseFragment2;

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
import com.bumptech.glide.Glide;

/**
 * Listeners and countdown callbacks built in onCreateView read and write the fields below, so the
 * flags and remaining time act as the state shared between button presses and ticks.
 */
public class ExerciseFragment5 extends Fragment {
    private TextView cuentaPantalla;
    private ProgressBar progressBar;

    private GifImageView mGifImageView;
    private SharedPreferences prefs;

    /**
     * Assigned only by the routine selection chain in onCreateView; if no routine flag is true
     * they keep their defaults of null.
     */
    String titulo, descripcion, gifEjercicio, video, proximoEjercicio;

    /**
     * Static, so one value is shared by every instance and keeps the last chosen routine's
     * duration text even for a new screen; it holds whole seconds as decimal text.
     */
    public static String duracionEjercicio;

    /**
     * Also the base of the progress divisor, duration times 10, used in both tick handlers.
     */
    private int duracionSegundos;

    private TextToSpeaker speaker = null;

    /**
     * isPaused alone stops ticking until continue clears it; the arrow buttons also set isSkipped,
     * and either flag makes fin return without moving on.
     */
    private boolean isPaused = false, isSkipped = false;

    /**
     * Updated only on ticks that run with neither flag set. It starts at 0, so pressing continue
     * before any tick has run starts a countdown of zero milliseconds.
     */
    private long mmRemaining = 0;

    /**
     * Replaced by each continue press, which cancels the one held here first.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View mView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The "Workout" file holds only the routine choice; speech and sound settings come from
        // the default preferences read further down.
        SharedPreferences prefe = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so with nothing stored the first routine is chosen, and
        // every other routine needs its flag stored as true.
        boolean[] choice1 = { prefe.getBoolean("act01", true) };
        boolean[] choice2 = { prefe.getBoolean("act02", false) };
        boolean[] choice3 = { prefe.getBoolean("act03", false) };
        boolean[] choice4 = { prefe.getBoolean("act04", false) };
        boolean[] choice5 = { prefe.getBoolean("act05", false) };
        boolean[] choice6 = { prefe.getBoolean("act06", false) };
        boolean[] choice7 = { prefe.getBoolean("act07", false) };
        boolean[] choice8 = { prefe.getBoolean("act08", false) };
        boolean[] choice9 = { prefe.getBoolean("act09", false) };
        boolean[] choice10 = { prefe.getBoolean("act10", false) };
        boolean[] choice11 = { prefe.getBoolean("act11", false) };
        boolean[] choice12 = { prefe.getBoolean("act12", false) };
        boolean[] choice13 = { prefe.getBoolean("act13", false) };
        boolean[] choice14 = { prefe.getBoolean("act14", false) };
        boolean[] choice15 = { prefe.getBoolean("act15", false) };
        boolean[] choice16 = { prefe.getBoolean("act16", false) };
        boolean[] choice17 = { prefe.getBoolean("act17", false) };
        boolean[] choice18 = { prefe.getBoolean("act18", false) };
        // The first true flag in this order wins, so if several are set the lowest numbered
        // routine is used. Each branch takes the entries numbered 13 for this screen and the title
        // numbered 14 as the next exercise. If no flag is true, nothing here is assigned.
        if(choice1[0]) {
            titulo = Act01WEq.exerciseTitle13;
            descripcion = Act01WEq.exerciseDesc13;
            gifEjercicio = Act01WEq.exerciseGif13;
            video = Act01WEq.exerciseVideo13;
            proximoEjercicio = Act01WEq.exerciseTitle14;
            duracionEjercicio = Act01WEq.exerciseSeconds;
        } else if (choice2[0]) {
            titulo = Act02WEq.exerciseTitle13;
            descripcion = Act02WEq.exerciseDesc13;
            gifEjercicio = Act02WEq.exerciseGif13;
            video = Act02WEq.exerciseVideo13;
            proximoEjercicio = Act02WEq.exerciseTitle14;
            duracionEjercicio = Act02WEq.exerciseSeconds;
        } else if(choice3[0]) {
            titulo = Act03WEq.titleEx13;
            descripcion = Act03WEq.descEx13;
            gifEjercicio = Act03WEq.gifEx13;
            video = Act03WEq.videoEx13;
            proximoEjercicio = Act03WEq.titleEx14;
            duracionEjercicio = Act03WEq.timeExercise;
        } else if(choice4[0]) {
            titulo = Act04WEq.exercise13Title;
            descripcion = Act04WEq.exercise13Desc;
            gifEjercicio = Act04WEq.exercise13Gif;
            video = Act04WEq.exercise13Video;
            proximoEjercicio = Act04WEq.exercise14Title;
            duracionEjercicio = Act04WEq.exerciseSeconds;
        } else if(choice5[0]) {
            titulo = Act05WEq.title13;
            descripcion = Act05WEq.desc13;
            gifEjercicio = Act05WEq.gif13;
            video = Act05WEq.video13;
            proximoEjercicio = Act05WEq.title14;
            duracionEjercicio = Act05WEq.exerciseSecs;
        } else if(choice6[0]) {
            titulo = Act06WEq.exercise13Title;
            descripcion = Act06WEq.exercise13Desc;
            gifEjercicio = Act06WEq.exercise13Gif;
            video = Act06WEq.exercise13Video;
            proximoEjercicio = Act06WEq.exercise14Title;
            duracionEjercicio = Act06WEq.exerciseSeconds;
        } else if(choice7[0]) {
            titulo = Act07WEq.exerciseTitle13;
            descripcion = Act07WEq.exerciseDesc13;
            gifEjercicio = Act07WEq.exerciseGif13;
            video = Act07WEq.exerciseVideo13;
            proximoEjercicio = Act07WEq.exerciseTitle14;
            duracionEjercicio = Act07WEq.exerciseSeconds;
        } else if(choice8[0]) {
            titulo = Act08WEq.exerciseTitle13;
            descripcion = Act08WEq.exerciseDesc13;
            gifEjercicio = Act08WEq.exerciseGif13;
            video = Act08WEq.exerciseVideo13;
            proximoEjercicio = Act08WEq.exerciseTitle14;
            duracionEjercicio = Act08WEq.restSecsText;
        } else if(choice9[0]) {
            titulo = Act09WEq.exercise13Title;
            descripcion = Act09WEq.exercise13Description;
            gifEjercicio = Act09WEq.exercise13Gif;
            video = Act09WEq.exercise13Video;
            proximoEjercicio = Act09WEq.exercise14Title;
            duracionEjercicio = Act09WEq.exerciseSeconds;
        } else if(choice10[0]) {
            titulo = Act10WEq.exerciseTitle13;
            descripcion = Act10WEq.exerciseDesc13;
            gifEjercicio = Act10WEq.exerciseGif13;
            video = Act10WEq.exerciseVideo13;
            proximoEjercicio = Act10WEq.exerciseTitle14;
            duracionEjercicio = Act10WEq.workSeconds;
        } else if(choice11[0]) {
            titulo = Act11WEq.exerciseTitle13;
            descripcion = Act11WEq.exerciseDesc13;
            gifEjercicio = Act11WEq.exerciseGif13;
            video = Act11WEq.exerciseVideo13;
            proximoEjercicio = Act11WEq.exerciseTitle14;
            duracionEjercicio = Act11WEq.exerciseSeconds;
        } else if(choice12[0]) {
            titulo = Act12WEq.exerciseTitle13;
            descripcion = Act12WEq.exerciseDesc13;
            gifEjercicio = Act12WEq.exerciseGif13;
            video = Act12WEq.exerciseVideo13;
            proximoEjercicio = Act12WEq.exerciseTitle14;
            duracionEjercicio = Act12WEq.exerciseSecs;
        } else if(choice13[0]) {
            titulo = Act13WEq.exerciseTitle13;
            descripcion = Act13WEq.exerciseDesc13;
            gifEjercicio = Act13WEq.exerciseGif13;
            video = Act13WEq.exerciseVideo13;
            proximoEjercicio = Act13WEq.exerciseTitle14;
            duracionEjercicio = Act13WEq.exerciseSecondsText;
        } else if(choice14[0]) {
            titulo = Act14WEq.title13;
            descripcion = Act14WEq.title13Ref;
            gifEjercicio = Act14WEq.gif13;
            video = Act14WEq.video13;
            proximoEjercicio = Act14WEq.title14;
            duracionEjercicio = Act14WEq.timeExercise;
        } else if(choice15[0]) {
            titulo = Act15WEq.exercise13Title;
            descripcion = Act15WEq.exercise13Desc;
            gifEjercicio = Act15WEq.exercise13Gif;
            video = Act15WEq.exercise13Video;
            proximoEjercicio = Act15WEq.exercise14Title;
            duracionEjercicio = Act15WEq.exerciseSecs;
        } else if(choice16[0]) {
            titulo = Act16WEq.title13;
            descripcion = Act16WEq.desc13;
            gifEjercicio = Act16WEq.gif13;
            video = Act16WEq.video13;
            proximoEjercicio = Act16WEq.title14;
            duracionEjercicio = Act16WEq.exerciseSeconds;
        } else if(choice17[0]) {
            titulo = Act17WEq.exerciseTitle13;
            descripcion = Act17WEq.exerciseDesc13;
            gifEjercicio = Act17WEq.exerciseGif13;
            video = Act17WEq.exerciseVideo13;
            proximoEjercicio = Act17WEq.exerciseTitle14;
            duracionEjercicio = Act17WEq.exerciseSecs;
        } else if(choice18[0]) {
            titulo = Act18WEq.exercise13Title;
            descripcion = Act18WEq.exercise13Desc;
            gifEjercicio = Act18WEq.exercise13Gif;
            video = Act18WEq.exercise13Video;
            proximoEjercicio = Act18WEq.exercise14Title;
            duracionEjercicio = Act18WEq.exerciseSeconds;
        }

        TextView titleText = mView.findViewById(R.id.titulo);
        titleText.setText(titulo);

        mGifImageView = mView.findViewById(R.id.gifImageView);
        // Glide loads the animation from the chosen string off the main thread and sets it on the
        // view when ready, so the image can appear after the screen does.
        Glide.with(this)
                .load(gifEjercicio)
                .into(mGifImageView);

        // Final copies are taken at view creation, so the info listener passes these values to the
        // detail screen.
        final String titleToShow = titulo;
        final String descToShow = descripcion;
        final String gifToShow = gifEjercicio;
        final String videoToShow = video;

        ImageView toolIcon = mView.findViewById(R.id.ejer13);
        toolIcon.setImageResource(R.drawable.ic_tool_8);
        // Height is in pixels and is set on the existing layout params before the view is first
        // laid out, so no extra layout request is made here.
        toolIcon.getLayoutParams().height = 100;

        LinearLayout layout = mView.findViewById(R.id.info);
        // Opening the details sets isPaused, so the running countdown cancels on its next tick. On
        // return the timer stays stopped until continue is pressed.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused =true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleToShow);
                intent.putExtra("desc", descToShow);
                intent.putExtra("gif", gifToShow);
                intent.putExtra("video", videoToShow);

                startActivity(intent);

            }
        });

        // Default preferences hold "voz" for spoken cues and "pito" for the end sound; both count
        // as on when unset.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException on null or non-digit text. For example, "30" gives
        // 30.
        duracionSegundos = Integer.parseInt(duracionEjercicio);

        ImageView continuar = mView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = false;
                isSkipped = false;
                // Cancelling first keeps two countdowns from both updating the screen and both
                // reaching fin.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Resumes from the last saved time. For example, if the last tick before a pause
                // saw 17450 ms, the new countdown runs 17450 ms.
                countdown = new TickCountdown(mmRemaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(!isPaused&&!isSkipped) {
                            cuentaPantalla.setText(String.valueOf(millisUntilFinished / 1000));
                            // Same formula as the first countdown, so the bar continues from where
                            // it stopped.
                            int progreso = (int) ((millisUntilFinished) / ((duracionSegundos) * 10));
                            progressBar.setProgress(progreso);

                            mmRemaining = millisUntilFinished;
                        } else {
                            // A countdown stops itself here once a pause or skip flag is set;
                            // the continue button also cancels the previous one before starting.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                       fin();
                    }
                };
                countdown.start();
                if(prefs.getBoolean("voz",true)) {
                    String mensaje = getResources().getString(R.string.sn_weiter);
                    // speaker is created after the listeners are attached but before onCreateView
                    // returns, so it is set by the time any button can be pressed.
                    speaker.speak(mensaje);
                }
            }
        });

        ImageView pausa = mView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.sn_pause);
                    speaker.speak(mensaje);
                }
                // The countdown notices this on its next tick, and mmRemaining keeps the last
                // value seen before that tick.
                isPaused = true;
            }
        });

        ImageView backfrag = mView.findViewById(R.id.left);
        backfrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                // Setting isSkipped as well makes fin return early if the countdown ends before
                // the transaction takes effect.
                isSkipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.pausa);
                    speaker.speak(mensaje + titulo);
                }
                // The left arrow goes to PauseFragment2 and names the current exercise; the right
                // arrow names the next one and goes to PauseExerciseFragment.
                replaceFragment(new PauseFragment2());
            }
        });

        ImageView nextfrag = mView.findViewById(R.id.right);
        nextfrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isSkipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String mensaje = getResources().getString(R.string.pausa);
                    speaker.speak(mensaje + proximoEjercicio);
                }
                replaceFragment(new PauseExerciseFragment());
            }
        });

        progressBar = mView.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the falling progress value empties the bar from the opposite
        // end.
        progressBar.setRotation(180);

        cuentaPantalla = mView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown covers the full duration. For example, 30 seconds gives 30000 ms,
        // and it is started before the view is returned, so timing begins as soon as the screen is
        // built.
        countdown = new TickCountdown(duracionSegundos * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!isPaused&&!isSkipped) {
                    cuentaPantalla.setText(String.valueOf(millisUntilFinished / 1000));
                    // The value is milliseconds left divided by duration times 10. With 30
                    // seconds, 30000 ms gives 100, 15000 ms gives 50 and the end gives 0. A
                    // duration of 0 makes the divisor 0 and the division throws
                    // ArithmeticException.
                    int progreso = (int) ((millisUntilFinished) / ((duracionSegundos) * 10));
                    progressBar.setProgress(progreso);

                    // This saved value is what continue resumes from.
                    mmRemaining = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                fin();
            }
        };
        countdown.start();
       return mView;
    }

    /**
     * Called only from a countdown's onFinish. It resets the bar, then plays the alert and speaks
     * the next exercise's name, each only if its setting is on.
     */
    private void fin() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (isPaused || isSkipped) return;
        progressBar.setProgress(0);
        // "pito" counts as on when unset, so the alert plays unless it is stored as false.
        if(prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean("voz",true)) {
            String mensaje = getResources().getString(R.string.pausa);
            speaker.speak(mensaje + proximoEjercicio);
        }
        // Same destination as the right arrow, so finishing and skipping forward lead to the same
        // pause screen.
        replaceFragment(new PauseExerciseFragment());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick, and returning does not
        // restart it; only the continue button does.
        isPaused=true;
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
     * Replaces whatever occupies R.id.content_main in the parent's fragment manager. The
     * transaction is not added to the back stack, so system back does not return to this screen
     * through it.
     */
    public void replaceFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main,fragment);
        fragmentTransaction.commit();
    }
}

/*
 * Runs a timed screen for one exercise of the M6 routine whose flag is active in the "Workout"
 * preferences, counted down by a TickCountdown with 100 ms ticks. The paused and skipped flags
 * link the buttons, onPause and every countdown: handlers set them, and ticks and onFinish read
 * them, so stopping happens inside the countdown. When the time runs out or the right button is
 * pressed, RestFragmentB takes the screen and the next title is spoken; the left button goes back
 * to RestFragmentA with the current title. "pito" and "voz" in the default preferences turn the
 * beep and speech on or off.
 */
package app.exercise9;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import app.workout.pause3.RestFragmentA;
import app.workout.pause3.RestFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Timed screen for exercise 5 of the active M6 routine. It counts down, then opens
 * RestFragmentB, which announces exercise 6 as the next one.
 */
public class ExerciseTimerFragment extends Fragment {
    /**
     * The fragment manager needs this no-argument public constructor to recreate the fragment.
     */
    public ExerciseTimerFragment(){}

    private GifImageView gifImageView;
    String gif;
    private TextToSpeaker voice = null;
    String titleSt, descSt, exerciseNext, videoSt;

    /**
     * Pause, info, left, right and onPause set this to true, and the resume button is the only
     * place that sets it back to false. A true value makes the next tick cancel and turns onFinish
     * into a no-op.
     */
    private boolean paused = false;
    /**
     * The left and right buttons set this before they replace the screen. It blocks a late finish
     * from running completeExercise after the user has already moved on.
     */
    private boolean skipped = false;
    /**
     * Holds the milliseconds left as of the last tick that ran unpaused, starting at 0. The resume
     * button uses it as the length of the new countdown.
     */
    private long currentMilis = 0;
    /**
     * Holds the length in seconds parsed from timer. It gives both the first countdown's length
     * and the divisor for the progress percent.
     */
    private int time;
    /**
     * Being static, one value serves every instance, and each onCreateView overwrites it.
     */
    public static String timer;

    private SharedPreferences prefs;
    private TickCountdown countdown;

    /**
     * Reached only from onFinish when neither flag is set. It sets the bar to 0, beeps if "pito"
     * is on, speaks pausa plus the next title if "voz" is on, and opens RestFragmentB.
     * onCreateView sets up voice and prefs before any countdown can finish.
     */
    private void completeExercise(){
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            voice.speak(pause+exerciseNext);
        }
        replaceFragment(new RestFragmentB());
    }

    private ProgressBar progressBar;
    private TextView txtTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Reads the routine flags from the private "Workout" file. act01 defaults to true, so the
        // first routine wins when no flag is stored, and the chain below takes the first true flag
        // from act01 to act07.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {sharedPref.getBoolean("act01", true)};
        boolean[] act02 = {sharedPref.getBoolean("act02", false)};
        boolean[] act03 = {sharedPref.getBoolean("act03", false)};
        boolean[] act04 = {sharedPref.getBoolean("act04", false)};
        boolean[] act05 = {sharedPref.getBoolean("act05", false)};
        boolean[] act06 = {sharedPref.getBoolean("act06", false)};
        boolean[] act07 = {sharedPref.getBoolean("act07", false)};

        // take the exercise data of the active routine
        if(act01[0] == true){
            titleSt = M6_1Act.title5;
            descSt = M6_1Act.desc5;
            gif = M6_1Act.gif5;
            videoSt = M6_1Act.video5;
            exerciseNext = M6_1Act.title6;
            timer = M6_1Act.exerciseSecs;
            }else if(act02[0] == true){
                titleSt = M6_2Act.title5;
                descSt = M6_2Act.desc5;
                gif = M6_2Act.gifUrl5;
                videoSt = M6_2Act.videoUrl5;
                exerciseNext = M6_2Act.title6;
                timer = M6_2Act.exerciseSeconds;
            }else if(act03[0] == true){
                titleSt = M6_3Act.exerciseTitle05;
                descSt = M6_3Act.exerciseDesc05;
                gif = M6_3Act.exerciseGif05;
                videoSt = M6_3Act.exerciseVideo05;
                exerciseNext = M6_3Act.exerciseTitle06;
                timer = M6_3Act.exerciseSeconds;
            }else if(act04[0] == true){
                titleSt = M6_4Act.exerciseTitle5;
                descSt = M6_4Act.checkBox02;
                gif = M6_4Act.exerciseGif5;
                videoSt = M6_4Act.exerciseVideo5;
                exerciseNext = M6_4Act.exerciseTitle6;
                timer = M6_4Act.timeExercise;
            }else if(act05[0] == true){
                titleSt = M6_5Act.title05;
                descSt = M6_5Act.desc05;
                gif = M6_5Act.gif05;
                videoSt = M6_5Act.video05;
                exerciseNext = M6_5Act.title06;
                timer = M6_5Act.timeExercise;
            }else if(act06[0] == true){
                titleSt = M6_6Act.exerciseTitle5;
                descSt = M6_6Act.exerciseDesc5;
                gif = M6_6Act.exerciseGif5;
                videoSt = M6_6Act.exerciseVideo5;
                exerciseNext = M6_6Act.exerciseTitle6;
                timer = M6_6Act.exerciseSeconds;
            }else if(act07[0] == true){
                titleSt = M6_7Act.exerciseTitle5;
                descSt = M6_7Act.exerciseDesc5;
                gif = M6_7Act.exerciseGif5;
                videoSt = M6_7Act.exerciseVideo5;
                exerciseNext = M6_7Act.exerciseTitle6;
                timer = M6_7Act.exerciseSeconds;
            }

        TextView NombreEjercicio = view.findViewById(R.id.titulo);
        NombreEjercicio.setText(titleSt);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide fetches and shows the gif asynchronously, and setup continues without waiting.
        Glide.with(this).load(gif).into(gifImageView);

        // Gives the ejer5 slot the ic_tool_8 drawable and a height of 100 pixels, as LayoutParams
        // measure heights in pixels. The params object is edited in place.
        ImageView Ejer5 = view.findViewById(R.id.ejer5);
        Ejer5.setImageResource(R.drawable.ic_tool_8);

        ViewGroup.LayoutParams params = Ejer5.getLayoutParams();
        params.height=100;

        LinearLayout linearLayout = view.findViewById(R.id.info);
        // Pauses the timer and opens DetailActCls, passing the current exercise under "titulo",
        // "desc", "gif" and "video". Returning does not restart the countdown, so the user must
        // press resume.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent interIntent = new Intent(getContext(), DetailActCls.class);
                interIntent.putExtra("titulo", titleSt);
                interIntent.putExtra("desc", descSt);
                interIntent.putExtra("gif", gif);
                interIntent.putExtra("video", videoSt);
                startActivity(interIntent);
            }
        });

        // prefs has to exist before the first tick or button press, since completeExercise and
        // every handler check "voz" or "pito".
        prefs =  PreferenceManager.getDefaultSharedPreferences(getContext());

        // timer must hold a whole number of seconds; "45" gives 45, and text such as "45s" throws
        // NumberFormatException.
        time = Integer.parseInt(timer);

        ImageView ImageView_Continuar = view.findViewById(R.id.continuar);
        ImageView_Continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //boton resume
                paused = false;
                skipped = false;
                // Resumes from currentMilis, which is the remaining time stored by the last tick
                // that ran. The old countdown is cancelled first.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Example: with 8300 ms stored, the new countdown runs 8300 ms and its ticks show
                // 8, then 7, and so on. sn_weiter is spoken once it has started, if "voz" is on.
                countdown = new TickCountdown(currentMilis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            txtTimer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Maps the remaining milliseconds to 0..100 of the full time. With
                            // time 45, 22500 / 450 gives 50, and rounding down means each step
                            // lasts time*10 ms.
                            int progr =(int) (millisUntilFinished / (time * 10));
                            progressBar.setProgress(progr);
                            currentMilis = millisUntilFinished;
                        } else {
                            // Each tick checks the flags, so a countdown stops itself within one
                            // 100 ms tick after pause, skip or onPause.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Does nothing if the user paused or skipped before the end, so only an
                        // uninterrupted run opens the rest screen.
                        if (paused || skipped) return;
                        completeExercise();
                    }
                };
                countdown.start();
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_weiter);
                    voice.speak(pause);
                }
            }
        });

        ImageView ImageView_Pausa = view.findViewById(R.id.pausa);
        // Speaks sn_pause if enabled, then sets paused. The running countdown notices on its next
        // tick, and currentMilis keeps the last shown time for resume.
        ImageView_Pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //boton pausa
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    voice.speak(pause);
                }
                paused = true;
            }
        });

        ImageView ImageView_left = view.findViewById(R.id.left);
        // Sets both flags first so the countdown stops itself and cannot later call
        // completeExercise. It announces the current title, not the next one, and opens
        // RestFragmentA.
        ImageView_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //boton izquierda
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    voice.speak(pause+titleSt);
                }
                replaceFragment(new RestFragmentA());
            }
        });

        ImageView ImageView_right = view.findViewById(R.id.right);
        // Takes the same exit as completeExercise, announcing exerciseNext and opening
        // RestFragmentB, but skips the beep and leaves the bar as it is.
        ImageView_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //boton siguiente
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    voice.speak(pause+exerciseNext);
                }
                replaceFragment(new RestFragmentB());
            }
        });

        // These views are looked up before countdown.start below, because the first tick already
        // writes the text and the bar.
        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation flips the bar, so the fill shrinks toward the opposite end as
        // the percent drops.
        progressBar.setRotation(180);

        txtTimer = view.findViewById(R.id.timer);

        // voice is created before the first countdown so completeExercise and the handlers never
        // find it unset.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // The product is computed as an int and then widened; 45 seconds gives 45000 ms.
        final long timerMilis = time * 1000;
        // The first countdown covers the full length and uses the same tick and finish checks as
        // the one the resume button builds.
        countdown = new TickCountdown(timerMilis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    txtTimer.setText(String.valueOf(millisUntilFinished / 1000));
                    int progr =(int) (millisUntilFinished / (time * 10));
                    progressBar.setProgress(progr);
                    currentMilis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                completeExercise();
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any move away from the screen, such as opening DetailActCls, sets paused, so the
        // countdown ends on its next tick. It is not restarted when the fragment returns.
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
     * Puts the given fragment into content_main. Without addToBackStack, Back does not lead here
     * again, and commit applies the change asynchronously.
     */
    public void replaceFragment(Fragment fragmentA){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragmentA);
        fragmentTransaction.commit();
    }

}

/*
 * Runs a timed screen for one exercise of whichever M6 routine is flagged active in the "Workout"
 * preferences, using a TickCountdown that ticks every 100 ms. All click handlers, onPause and
 * every countdown share the flags paused and skipped. Handlers only set the flags, and each tick
 * or finish checks them, so a countdown stops itself rather than being cancelled by the handler.
 * When time runs out or the right button is pressed, RestFragment3 replaces this screen and
 * exerciseNext is spoken; the left button opens RestFragmentB instead. The default-preference keys
 * "pito" and "voz" switch the beep and the speech.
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
import app.workout.pause3.RestFragment3;
import app.workout.pause3.RestFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Timed screen for exercise 6 of the active M6 routine. When it finishes or is skipped forward, it
 * opens RestFragment3 and announces exercise 7.
 */
public class ExerciseTimerAltFragment extends Fragment {
    /**
     * An empty public constructor is needed so the fragment manager can recreate the fragment from
     * its class.
     */
    public ExerciseTimerAltFragment(){}

    private GifImageView gifImageView;
    String gif;
    private TextToSpeaker voice = null;
    String titleSt, descSt, exerciseNext, videoSt;

    /**
     * The pause, info, left and right buttons and onPause set this; only the resume button clears
     * it. While it is true, the next tick cancels the running countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * The left and right buttons set this before they leave the screen, so a late tick or finish
     * cannot call completeExercise and open a second rest screen.
     */
    private boolean skipped = false;
    /**
     * Holds the milliseconds left as of the last unpaused tick, and the resume button starts its
     * new countdown from it. It stays 0 until the first tick has run.
     */
    private long currentMilis = 0;
    /**
     * Holds the exercise length in whole seconds. It sets the first countdown's length and is the
     * divisor that turns the remaining milliseconds into a percent.
     */
    private int time;
    /**
     * Because this is static, it is shared by every instance and keeps the value the last
     * onCreateView assigned.
     */
    public static String timer;

    private SharedPreferences prefs;
    private TickCountdown countdown;

    /**
     * Called only from an unpaused, unskipped onFinish. It empties the bar, may beep, may speak
     * the pause string followed by the next title, then swaps in RestFragment3. voice is non-null
     * here because onCreateView creates it before the first countdown starts.
     */
    private void completeExercise(){
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            voice.speak(pause+ exerciseNext);
        }
        replaceFragment(new RestFragment3());
    }

    private ProgressBar progressBar;
    private TextView txtTimer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The routine flags come from the private "Workout" file. act01 defaults to true, so the
        // first routine is used when nothing is stored, and only the first true flag in the order
        // act01 to act07 counts.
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
            titleSt = M6_1Act.title6;
            descSt = M6_1Act.desc6;
            gif = M6_1Act.gif6;
            videoSt = M6_1Act.video6;
            exerciseNext = M6_1Act.title7;
            timer = M6_1Act.exerciseSecs;
        }else if(act02[0] == true){
            titleSt = M6_2Act.title6;
            descSt = M6_2Act.desc6;
            gif = M6_2Act.gifUrl6;
            videoSt = M6_2Act.videoUrl6;
            exerciseNext = M6_2Act.title7;
            timer = M6_2Act.exerciseSeconds;
        }else if(act03[0] == true){
            titleSt = M6_3Act.exerciseTitle06;
            descSt = M6_3Act.exerciseDesc06;
            gif = M6_3Act.exerciseGif06;
            videoSt = M6_3Act.exerciseVideo06;
            exerciseNext = M6_3Act.exerciseTitle07;
            timer = M6_3Act.exerciseSeconds;
        }else if(act04[0] == true){
            titleSt = M6_4Act.exerciseTitle6;
            descSt = M6_4Act.checkBox03;
            gif = M6_4Act.exerciseGif6;
            videoSt = M6_4Act.exerciseVideo6;
            exerciseNext = M6_4Act.exerciseTitle7;
            timer = M6_4Act.timeExercise;
        }else if(act05[0] == true){
            titleSt = M6_5Act.title06;
            descSt = M6_5Act.desc06;
            gif = M6_5Act.gif06;
            videoSt = M6_5Act.video06;
            exerciseNext = M6_5Act.title07;
            timer = M6_5Act.timeExercise;
        }else if(act06[0] == true){
            titleSt = M6_6Act.exerciseTitle6;
            descSt = M6_6Act.exerciseDesc6;
            gif = M6_6Act.exerciseGif6;
            videoSt = M6_6Act.exerciseVideo6;
            exerciseNext = M6_6Act.exerciseTitle7;
            timer = M6_6Act.exerciseSeconds;
        }else if(act07[0] == true){
            titleSt = M6_7Act.exerciseTitle6;
            descSt = M6_7Act.exerciseDesc6;
            gif = M6_7Act.exerciseGif6;
            videoSt = M6_7Act.exerciseVideo6;
            exerciseNext = M6_7Act.exerciseTitle7;
            timer = M6_7Act.exerciseSeconds;
        }

        TextView NombreEjercicio = view.findViewById(R.id.titulo);
        NombreEjercicio.setText(titleSt);

        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads the gif source into the view asynchronously, so the rest of setup does not
        // wait for it.
        Glide.with(this).load(gif).into(gifImageView);

        // Marks the ejer6 slot with ic_tool_8 and sets its height to 100 pixels, since
        // LayoutParams heights are pixels. The params object is changed in place.
        ImageView Ejer6 = view.findViewById(R.id.ejer6);
        Ejer6.setImageResource(R.drawable.ic_tool_8);

        ViewGroup.LayoutParams params = Ejer6.getLayoutParams();
        params.height=100;

        LinearLayout linearLayout = view.findViewById(R.id.info);
        // Tapping the info area pauses the timer and opens DetailActCls with this exercise's data
        // under "titulo", "desc", "gif" and "video". Coming back does not resume the timer; paused
        // stays true until the resume button is pressed.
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

        // prefs must be set before any countdown ticks or any button is pressed, because
        // completeExercise and every handler read "voz" or "pito" from it.
        prefs =  PreferenceManager.getDefaultSharedPreferences(getContext());

        // "30" gives time 30, and a string that is not a whole number throws NumberFormatException
        // here.
        time = Integer.parseInt(timer);

        ImageView ImageView_Continuar = view.findViewById(R.id.continuar);
        // Clears both flags, cancels the old countdown and starts a new one from currentMilis,
        // then speaks sn_weiter when "voz" is on. For example, after a pause at 12400 ms left, the
        // new countdown runs from 12400 and its ticks show 12, then 11, and so on.
        ImageView_Continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //boton resume
                paused = false;
                skipped = false;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(currentMilis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            txtTimer.setText(String.valueOf(millisUntilFinished / 1000));
                            // Turns the remaining milliseconds into a percent of the full length.
                            // With time 30, 15000 / 300 gives 50, and integer division rounds
                            // down, so the bar drops one step every time*10 ms.
                            int progr =(int) (millisUntilFinished / (time * 10));
                            progressBar.setProgress(progr);
                            currentMilis = millisUntilFinished;
                        } else {
                            // Runs when a flag was set since the last tick, and ends this
                            // countdown without touching the views or currentMilis.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns without effect if the screen was paused or left before the time
                        // ran out, so no rest screen opens from a stopped countdown.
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
        // Speaks sn_pause first, then only sets the flag. The countdown stops on its next tick,
        // within about 100 ms, and currentMilis keeps the time last shown.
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
        // Sets both flags before the replace so the countdown stops itself and cannot reach
        // completeExercise afterwards. It speaks the pause string with the current title rather
        // than the next one, then opens RestFragmentB.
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
                replaceFragment(new RestFragmentB());
            }
        });

        ImageView ImageView_right = view.findViewById(R.id.right);
        // Follows the same route as completeExercise, speaking the next title and opening
        // RestFragment3, but without the beep or emptying the bar.
        ImageView_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //boton siguiente
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.pausa);
                    voice.speak(pause+ exerciseNext);
                }
                replaceFragment(new RestFragment3());
            }
        });

        // progressBar and txtTimer must be found before countdown.start below, because every tick
        // writes to both.
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees flips it, so as the percent falls the filled part
        // shrinks toward the opposite end.
        progressBar.setRotation(180);

        txtTimer = view.findViewById(R.id.timer);

        // The speaker is created before the first countdown starts, so completeExercise and the
        // handlers find it set.
        voice = new TextToSpeaker();
        voice.init(getContext());

        // The product is computed as an int and then widened to long; 30 seconds gives 30000 ms.
        final long timerMilis = time * 1000;
        // Starts the first countdown over the full length, with the same tick and finish logic the
        // resume button rebuilds.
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
        // Leaving the screen, including opening DetailActCls, marks it paused, so the countdown
        // cancels itself on its next tick. Nothing restarts it when the fragment comes back.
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
     * Swaps the given fragment into content_main. Because the transaction is not added to the back
     * stack, Back does not return to this screen, and commit runs it asynchronously.
     */
    public void replaceFragment(Fragment fragmentA){
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragmentA);
        fragmentTransaction.commit();
    }

}

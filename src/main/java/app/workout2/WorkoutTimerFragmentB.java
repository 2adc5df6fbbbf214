/*
 * Runs the timed screen for the exercise entries numbered 12 of the first enabled workout among
 * seven, with the title numbered 13 as the name spoken afterwards. The data comes from static
 * fields of the M4_*Act classes, chosen by the "actNN" flags in the "Workout" preferences.
 * onCreateView fills the view, wires the buttons and starts a countdown that updates a seconds
 * label and a progress bar and stores the time left in timerTimeMs. Pause flags make the countdown
 * cancel itself on its next tick, the continue button restarts it from timerTimeMs, and an
 * unpaused finish calls terminate, which goes to RestAltFragment2.
 */
package app.workout2;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.bumptech.glide.Glide;
import app.workout.pause.RestAltFragment2;
import app.workout.pause.RestFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class WorkoutTimerFragmentB extends Fragment {
    /**
     * Static and overwritten by each onCreateView of this class, so all instances and other
     * readers see the latest exercise length, in seconds as text.
     */
    public static String duration;
    /**
     * Whole seconds parsed from duration; sets the starting milliseconds and divides the remaining
     * time into a percentage.
     */
    private int time4;
    private TextToSpeaker t = null;
    private TextView ten;
    private SharedPreferences prefs;
    /**
     * pause is raised by the pause, info and lifecycle paths, pause2 only by the skip buttons;
     * either one stops the countdown at its next tick and blocks terminate, and only the continue
     * button clears both.
     */
    private boolean pause = false,pause2 = false;
    private GifImageView gif;
    /**
     * Remaining milliseconds from the last tick that ran while not paused, which is where the
     * continue button restarts; 0 before any tick.
     */
    private long timerTimeMs = 0;
    private ProgressBar p;
    String titulo,desc,gif1,vid,n;
    private TickCountdown countdown;
    /**
     * Empties the progress bar, plays the alert when "pito" is true, and speaks the pause string
     * plus n when "voz" is true, both defaulting to true and read from the default preferences set
     * in onCreateView. It then shows RestAltFragment2, the same target as skip forward.
     */
    private void terminate(){

        p.setProgress(0);
        // Play the alert sound if enabled in settings
        if(prefs.getBoolean("pito",true)){
            AlertSound.playAlert(getContext());
        }

        // Speak text if enabled in settings
        if(prefs.getBoolean("voz",true)){
            String name= getResources().getString(R.string.pausa);

            t.speak(name+n);
        }
        replaceFragment(new RestAltFragment2());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Only the workout flags come from the private "Workout" file; prefs is replaced by the
        // default preferences further down.
        prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // With nothing stored, act01 is true and the others false, so the first workout is used;
        // the if chain below tests act01 to act07 in order, so the lowest true flag wins.
        boolean[] act01 = {prefs.getBoolean("act01",true)};
        boolean[] act02 = {prefs.getBoolean("act02",false)};
        boolean[] act03 = {prefs.getBoolean("act03",false)};
        boolean[] act04 = {prefs.getBoolean("act04",false)};
        boolean[] act05 = {prefs.getBoolean("act05",false)};
        boolean[] act06 = {prefs.getBoolean("act06",false)};
        boolean[] act07 = {prefs.getBoolean("act07",false)};


        // The first selected workout supplies the exercise data
        if (act01[0]) {
            // Each branch loads the entries numbered 12 and the title numbered 13 into n; if no
            // flag is true, the fields stay null and duration keeps any earlier value.
            titulo = M4_1Act.title12;
            desc = M4_1Act.desc12;
            gif1 = M4_1Act.gif12Url;
            vid = M4_1Act.video12Url;
            n = M4_1Act.title13;
            duration = M4_1Act.exerciseSecs;
        } else if (act02[0]) {
            titulo = M4_2Act.exerciseTitle12;
            desc = M4_2Act.exerciseDesc12;
            gif1 = M4_2Act.exerciseGif12;
            vid = M4_2Act.exerciseVideo12;
            n = M4_2Act.exerciseTitle13;
            duration = M4_2Act.exerciseSecs;
        } else if (act03[0]) {
            titulo = M4_3Act.exercise12Title;
            desc = M4_3Act.exercise12Subtitle;
            gif1 = M4_3Act.exercise12Gif;
            vid = M4_3Act.exercise12Video;
            n = M4_3Act.exercise13Title;
            duration = M4_3Act.timeSecs01;
        } else if (act04[0]) {
            titulo = M4_4Act.exercise12Title;
            desc = M4_4Act.exercise12Desc;
            gif1 = M4_4Act.exercise12Gif;
            vid = M4_4Act.exercise12Video;
            n = M4_4Act.exercise13Title;
            duration = M4_4Act.workTimeSecs;
        } else if (act05[0]) {
            titulo = M4_5Act.exercise12Title;
            desc = M4_5Act.exercise12Description;
            gif1 = M4_5Act.exercise12Gif;
            vid = M4_5Act.exercise12Video;
            n = M4_5Act.exercise13Title;
            duration = M4_5Act.exerciseSeconds;
        } else if (act06[0]) {
            titulo = M4_6Act.exerciseTitle12;
            desc = M4_6Act.exerciseDesc12;
            gif1 = M4_6Act.exerciseGif12;
            vid = M4_6Act.exerciseVideo12;
            n = M4_6Act.exerciseTitle13;
            duration = M4_6Act.exerciseSeconds;
        } else if (act07[0]) {
            titulo = M4_7Act.exerciseTitle12;
            desc = M4_7Act.exerciseDesc12;
            gif1 = M4_7Act.exerciseGif12;
            vid = M4_7Act.exerciseVideo12;
            n = M4_7Act.exerciseTitle13;
            duration = M4_7Act.exerciseSecs;
        }

        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(titulo);

        // Load and display the GIF
        gif = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gif1).into(gif);

        // Copies captured by the info listener, which sends them as extras to DetailActCls.
        String ti=titulo,d=desc,g=gif1,v=vid;

        ImageView imageView12 = view.findViewById(R.id.ejer12);
        imageView12.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams12 = imageView12.getLayoutParams();
        // The existing layout params are edited before the view is attached, so the 100 px height
        // applies at the first layout.
        layoutParams12.height = 100;

        // Open the exercise details
        LinearLayout lin =view.findViewById(R.id.info);
        lin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The countdown cancels itself on its next tick while the details activity is
                // shown; only the continue button restarts it.
                pause=true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", ti);
                i.putExtra("desc", d);
                i.putExtra("gif", g);
                i.putExtra("video", v);
                startActivity(i);
            }

        });

        // From here on, the "voz" and "pito" switches are read from the default preferences.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException when duration is null or not a decimal
        // integer, so the workout must supply a value such as "45".
        time4= Integer.parseInt(duration);
        // Resume the countdown from the remaining time
        ImageView bNext = view.findViewById(R.id.continuar);
        bNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pause=false;
                pause2 = false;
                // Cancelling the old countdown first keeps two countdowns from updating the same
                // views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown starts at the saved remaining time, e.g. 20300 ms, while time4
                // keeps the full length, so the progress bar resumes where it stopped.
                countdown = new TickCountdown(timerTimeMs, 100) {
                    @Override
                    public void onFinish() {
                        if (pause || pause2) return;
                        // Finish the exercise
                        terminate();
                    }

                    @Override
                    public void onTick(long millis) {
                        if (pause || pause2) {
                            cancel();
                        } else {
                            // Truncating division: 20300 ms shows 20.
                            ten.setText(String.valueOf(millis / 1000));

                            // Percent remaining: with time4 = 45, 9000 ms gives 9000 / 450 = 20,
                            // and the full 45000 ms gives 100.
                            int progress = (int) (millis / (time4 * 10));
                            p.setProgress(progress);

                            timerTimeMs = millis;
                        }
                    }
                };
                countdown.start();
                // Speak text if enabled in settings
                if(prefs.getBoolean("voz",true)){
                    String name= getResources().getString(R.string.sn_weiter);
                    t.speak(name);
                }
            }
        });

        // Pause the countdown
        ImageView bPause = view.findViewById(R.id.pausa);
        bPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz",true)){
                    String name= getResources().getString(R.string.sn_pause);
                    t.speak(name);
                }
                // Only the flag is set; the running countdown notices it and cancels on its next
                // tick.
                pause=true;
            }
        });

        // Skip back
        ImageView bleft = view.findViewById(R.id.left);
        bleft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Both flags are raised so this fragment's countdown cannot call terminate after
                // RestFragment2 replaces it.
                pause=true;
                pause2 = true;
                if(prefs.getBoolean("voz",true)){
                    String name= getResources().getString(R.string.pausa)+titulo;
                    t.speak(name);
                }
                replaceFragment(new RestFragment2());
            }

        });

        // Skip forward
        ImageView bnext = view.findViewById(R.id.right);
        bnext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Skip forward leads to RestAltFragment2, as a finished countdown does, and
                // announces n, but plays no alert and does not reset the progress bar.
                pause=true;
                pause2 = true;
                if(prefs.getBoolean("voz",true)){
                    String name= getResources().getString(R.string.pausa)+n;
                    t.speak(name);
                }

                replaceFragment(new RestAltFragment2());
            }

        });

        // Rotated so the progress bar runs down in the other direction
        p =view.findViewById(R.id.progressBar);
        float initialRotation = 180f;

        p.setRotation(initialRotation);

        ten = view.findViewById(R.id.timer);
        // Init text-to-speech
        t = new TextToSpeaker();
        // The speaker is set up before the first countdown starts, ahead of any click or finish
        // that calls speak.
        t.init(getContext());

        // Start the countdown
        long initialMs = time4 * 1000;
        // Starts at time4 * 1000 ms, an int product widened to long, e.g. 45 gives 45000 ms.
        countdown = new TickCountdown(initialMs, 100) {
            @Override
            public void onFinish() {
                // A paused or skipped countdown ends silently without calling terminate.
                if (pause || pause2) return;
                // Finish the exercise
                terminate();
            }

            @Override
            public void onTick(long millis) {
                if (pause || pause2) {
                    cancel();
                } else {
                    ten.setText(String.valueOf(millis / 1000));

                    int progress = (int) (millis / (time4 * 10));
                    p.setProgress(progress);

                    timerTimeMs = millis;
                }
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause of the fragment, including opening the details activity, stops the countdown
        // at its next tick, so it never finishes unseen.
        pause=true;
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
     * Puts the given fragment in R.id.content_main through the parent fragment manager; commit
     * schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {

        // Replace Fragment using a fragment transaction.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

/*
 * Runs the timed screen for one exercise of the first enabled workout among seven. It takes the
 * title, description, GIF, video, following title and duration from static fields of the M4_*Act
 * classes, chosen by the "actNN" flags in the "Workout" preferences. onCreateView fills the view,
 * wires the buttons and starts a countdown whose ticks update a seconds label and a progress bar
 * and record the remaining time in timerTimeMs. Pausing only raises flags: the running countdown
 * cancels itself on its next tick, and the continue button builds a new countdown from
 * timerTimeMs. An unpaused finish calls terminate, which signals the end and swaps in
 * RestFragment2.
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
import app.workout.pause.RestAltFragment;
import app.workout.pause.RestFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class WorkoutTimerFragmentA extends Fragment {
    /**
     * Static, so each onCreateView of this class overwrites it for every instance and for any
     * other class that reads it; holds the exercise length in seconds as text.
     */
    public static String duration;
    /**
     * Exercise length in whole seconds parsed from duration; used both for the starting
     * milliseconds and as the divisor of the progress percentage.
     */
    private int time4;
    private TextToSpeaker t = null;
    private TextView ten;
    private SharedPreferences prefs;
    /**
     * pause is set by the pause, info and lifecycle paths, pause2 only by the skip buttons; either
     * one makes onTick cancel and onFinish return, and only the continue button clears both.
     */
    private boolean pause = false,pause2 = false;
    private GifImageView gif;
    /**
     * Remaining milliseconds as of the last tick that ran while not paused; the continue button
     * restarts from this value, so it stays 0 until the first tick.
     */
    private long timerTimeMs = 0;
    private ProgressBar p;
    String titulo,desc,gif1,vid,n;
    private TickCountdown countdown;

    /**
     * Empties the progress bar, plays the alert when "pito" is true (default true), and speaks the
     * pause string followed by the title n when "voz" is true. Only onFinish calls it, after
     * onCreateView has switched prefs to the default preferences, so both flags are read from
     * there.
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
        // Leaves this screen for RestFragment2, the same target as the skip-forward button.
        replaceFragment(new RestFragment2());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // The workout flags are read from the private "Workout" file; prefs is reassigned further
        // down, so later reads of "pito" and "voz" do not use this file.
        prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so with nothing stored the first workout
        // is used; the if chain below tests act01 to act07 in order, so when several are true the
        // lowest number wins.
        boolean[] act01 = {prefs.getBoolean("act01",true)};
        boolean[] act02 = {prefs.getBoolean("act02",false)};
        boolean[] act03 = {prefs.getBoolean("act03",false)};
        boolean[] act04 = {prefs.getBoolean("act04",false)};
        boolean[] act05 = {prefs.getBoolean("act05",false)};
        boolean[] act06 = {prefs.getBoolean("act06",false)};
        boolean[] act07 = {prefs.getBoolean("act07",false)};


        // The first selected workout supplies the exercise data
        if (act01[0]) {
            // Each branch takes the entries numbered 11 for this screen and the title numbered 12
            // as n, the name spoken on finish or skip forward; if no flag is true, the fields stay
            // null and duration keeps any earlier value.
            titulo = M4_1Act.title11;
            desc = M4_1Act.desc11;
            gif1 = M4_1Act.gif11Url;
            vid = M4_1Act.video11Url;
            n = M4_1Act.title12;
            duration = M4_1Act.exerciseSecs;
        } else if (act02[0]) {
            titulo = M4_2Act.exerciseTitle11;
            desc = M4_2Act.exerciseDesc11;
            gif1 = M4_2Act.exerciseGif11;
            vid = M4_2Act.exerciseVideo11;
            n = M4_2Act.exerciseTitle12;
            duration = M4_2Act.exerciseSecs;
        } else if (act03[0]) {
            titulo = M4_3Act.exercise11Title;
            desc = M4_3Act.exercise11Subtitle;
            gif1 = M4_3Act.exercise11Gif;
            vid = M4_3Act.exercise11Video;
            n = M4_3Act.exercise12Title;
            duration = M4_3Act.timeSecs01;
        } else if (act04[0]) {
            titulo = M4_4Act.exercise11Title;
            desc = M4_4Act.exercise11Desc;
            gif1 = M4_4Act.exercise11Gif;
            vid = M4_4Act.exercise11Video;
            n = M4_4Act.exercise12Title;
            duration = M4_4Act.workTimeSecs;
        } else if (act05[0]) {
            titulo = M4_5Act.exercise11Title;
            desc = M4_5Act.exercise11Description;
            gif1 = M4_5Act.exercise11Gif;
            vid = M4_5Act.exercise11Video;
            n = M4_5Act.exercise12Title;
            duration = M4_5Act.exerciseSeconds;
        } else if (act06[0]) {
            titulo = M4_6Act.exerciseTitle11;
            desc = M4_6Act.exerciseDesc11;
            gif1 = M4_6Act.exerciseGif11;
            vid = M4_6Act.exerciseVideo11;
            n = M4_6Act.exerciseTitle12;
            duration = M4_6Act.exerciseSeconds;
        } else if (act07[0]) {
            titulo = M4_7Act.exerciseTitle11;
            desc = M4_7Act.exerciseDesc11;
            gif1 = M4_7Act.exerciseGif11;
            vid = M4_7Act.exerciseVideo11;
            n = M4_7Act.exerciseTitle12;
            duration = M4_7Act.exerciseSecs;
        }

        TextView textView = view.findViewById(R.id.titulo);
        textView.setText(titulo);

        // Load and display the GIF
        gif = view.findViewById(R.id.gifImageView);
        Glide.with(this).load(gif1).into(gif);

        // Local copies of the four values, captured by the info listener and sent as extras to
        // DetailActCls.
        String ti=titulo,d=desc,g=gif1,v=vid;

        ImageView imageView11 = view.findViewById(R.id.ejer11);
        imageView11.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams11 = imageView11.getLayoutParams();
        // The params object is changed in place before the view is returned, so the 100 px height
        // applies at the first layout.
        layoutParams11.height = 100;

        // Open the exercise details
        LinearLayout lin =view.findViewById(R.id.info);
        lin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Raising pause before opening the details activity makes the countdown cancel
                // itself on its next tick; the user resumes with the continue button.
                pause=true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", ti);
                i.putExtra("desc", d);
                i.putExtra("gif", g);
                i.putExtra("video", v);
                startActivity(i);
            }

        });

        // From here prefs refers to the default preferences, which hold the "voz" and "pito" sound
        // switches.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException if duration is null or not a decimal
        // integer, so the chosen workout must supply a string such as "30".
        time4= Integer.parseInt(duration);
        // Resume the countdown from the remaining time
        ImageView bNext = view.findViewById(R.id.continuar);
        bNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pause=false;
                pause2 = false;
                // Cancelling first keeps an older countdown from ticking alongside the new one.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Restarts from the last recorded remaining time, e.g. a pause at 12400 ms resumes
                // with 12400 ms left, while time4 stays the full length so the progress bar
                // continues from the same point.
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
                            // Integer division truncates, so 12999 ms shows 12.
                            ten.setText(String.valueOf(millis / 1000));

                            // Remaining share in percent: with time4 = 30, 15000 ms gives 15000 /
                            // 300 = 50 and the full 30000 ms gives 100.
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
                // The countdown keeps running until its next tick sees the flag, so timerTimeMs
                // keeps the value from the last tick before the pause.
                pause=true;
            }
        });

        // Skip back
        ImageView bleft = view.findViewById(R.id.left);
        bleft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Raising both flags keeps this fragment's countdown from calling terminate after
                // the swap to RestAltFragment.
                pause=true;
                pause2 = true;
                if(prefs.getBoolean("voz",true)){
                    String name= getResources().getString(R.string.pausa)+titulo;
                    t.speak(name);
                }
                replaceFragment(new RestAltFragment());
            }

        });

        // Skip forward
        ImageView bnext = view.findViewById(R.id.right);
        bnext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Skip forward goes to RestFragment2 and speaks the pause string with n, as
                // terminate does, but without the alert sound or the progress reset.
                pause=true;
                pause2 = true;
                if(prefs.getBoolean("voz",true)){
                    String name= getResources().getString(R.string.pausa)+n;
                    t.speak(name);
                }

                replaceFragment(new RestFragment2());
            }

        });

        // Rotated so the progress bar runs down in the other direction
        p =view.findViewById(R.id.progressBar);
        float initialRotation = 180f;

        p.setRotation(initialRotation);

        ten = view.findViewById(R.id.timer);
        // Init text-to-speech
        t = new TextToSpeaker();
        // The speaker is created before the first countdown starts, so it is ready for any click
        // or finish that calls speak.
        t.init(getContext());

        // Start the countdown
        long initialMs = time4 * 1000;
        // The start value is time4 * 1000, multiplied as int and then widened, so "30" gives 30000
        // ms.
        countdown = new TickCountdown(initialMs, 100) {
            @Override
            public void onFinish() {
                // Same guard as the resumed countdown: a paused or skipped timer ends without
                // calling terminate.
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
        // Leaving the screen, including for the details activity, raises pause so the countdown
        // cancels on its next tick instead of finishing in the background.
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
     * Replaces what fills R.id.content_main in the parent fragment manager; commit schedules the
     * transaction rather than running it at once.
     */
    public void replaceFragment(Fragment someFragment) {

        // Replace Fragment using a fragment transaction.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

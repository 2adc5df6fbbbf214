/*
 * Runs one timed exercise screen in a workout. It reads which of eighteen sources is active from
 * the "Workout" preferences and copies that source's title, description, GIF, video, spoken title
 * and duration, then shows the title and animated GIF and counts the duration down. A
 * TickCountdown updates the seconds text and a rotated progress bar every 100 ms. Two shared
 * flags, paused and skipped, make the next tick cancel the timer and stop onFinish from acting,
 * and the continue button rebuilds the timer from remainingMillis. Finishing or the forward button
 * replaces the fragment in content_main with RestFragment4, the back button with RestFragment3,
 * and speech and beeps follow the "voz" and "pito" flags from default preferences.
 */
package exercise4;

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

import com.bumptech.glide.Glide;
import app.pause2.RestFragment3;
import app.pause2.RestFragment4;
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

/**
 * Keeps the selected exercise data in instance fields and the timer state in fields that both the
 * click handlers and the timer callbacks touch, so each handler reads the current values when it
 * runs, not values copied at registration.
 */
public class ExerciseFragment3 extends Fragment
{
    /**
     * Static, so one value is shared by every instance and outlives this fragment; each selection
     * branch below overwrites it, and if no branch runs it keeps whatever was stored last. It must
     * hold a base-10 integer string, since onCreateView passes it to Integer.parseInt, which
     * throws NumberFormatException otherwise.
     */
    public static String durationText;

    private   GifImageView gifView;
    /**
     * paused makes the timer cancel itself at its next tick and is set by pause, info, back,
     * forward and onPause; skipped marks that the screen is being left, so onFinish must not move
     * on a second time. Only the continue button clears them.
     */
    private boolean paused = false,skipped=false;
    /**
     * Last remaining time a running tick recorded; continue restarts the timer from it. It stays 0
     * until the first tick runs.
     */
    private long remainingMillis;
    /**
     * Filled from the selected source in onCreateView; the back button speaks title, while the
     * forward button and finishExercise speak spokenTitle.
     */
    String title, description, gifUrl, videoUrl, spokenTitle;
    private  SharedPreferences prefs;
    /**
     * Full duration in seconds, parsed from durationText; it sets the first timer's length and the
     * divisor for the progress percentage.
     */
    private int durationSeconds;
    private TextToSpeaker voice = null;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Current timer; continue cancels it before building a replacement, so pressing continue never
     * leaves the previous timer ticking beside the new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Shared Preference
        SharedPreferences misPreferencias = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in a one-element array, and the first key found true picks the source.
        // act01 defaults to true, so with nothing stored the first source wins; with act01 stored
        // false and both act05 and act09 true, Act05WMix is chosen.
        final boolean[] f1 = {misPreferencias.getBoolean("act01", true)};
        final boolean[] f2 = {misPreferencias.getBoolean("act02", false)};
        final boolean[] f3 = {misPreferencias.getBoolean("act03", false)};
        final boolean[] f4 = {misPreferencias.getBoolean("act04", false)};
        final boolean[] f5 = {misPreferencias.getBoolean("act05", false)};
        final boolean[] f6 = {misPreferencias.getBoolean("act06", false)};
        final boolean[] f7 = {misPreferencias.getBoolean("act07", false)};
        final boolean[] f8 = {misPreferencias.getBoolean("act08", false)};
        final boolean[] f9 = {misPreferencias.getBoolean("act09", false)};
        final boolean[] f10 = {misPreferencias.getBoolean("act10", false)};
        final boolean[] f11 = {misPreferencias.getBoolean("act11", false)};
        final boolean[] f12 = {misPreferencias.getBoolean("act12", false)};
        final boolean[] f13 = {misPreferencias.getBoolean("act13", false)};
        final boolean[] f14 = {misPreferencias.getBoolean("act14", false)};
        final boolean[] f15 = {misPreferencias.getBoolean("act15", false)};
        final boolean[] f16 = {misPreferencias.getBoolean("act16", false)};
        final boolean[] f17 = {misPreferencias.getBoolean("act17", false)};
        final boolean[] f18 = {misPreferencias.getBoolean("act18", false)};

        // cargar
        if (f1[0]) {
            // Every branch copies the same six values from a different source class, but the field
            // names differ from class to class, so a change to one branch has to use that class's
            // own names.
            title = Act01WMix.exercise12Title;
            description = Act01WMix.exercise12Desc;
            gifUrl = Act01WMix.exercise12Gif;
            videoUrl = Act01WMix.exercise12Video;
            spokenTitle = Act01WMix.exercise13Title;
            durationText = Act01WMix.exerciseSecs;
        } else if (f2[0]) {
            title = Act02WMix.title12;
            description = Act02WMix.desc12;
            gifUrl = Act02WMix.gif12;
            videoUrl = Act02WMix.video12;
            spokenTitle = Act02WMix.title13;
            durationText = Act02WMix.exerciseSeconds;
        } else if (f3[0]) {
            title = Act03WMix.title12;
            description = Act03WMix.desc12;
            gifUrl = Act03WMix.gif12;
            videoUrl = Act03WMix.video12;
            spokenTitle = Act03WMix.title13;
            durationText = Act03WMix.exerciseSeconds;
        } else if (f4[0]) {
            title = Act04WMix.exerciseTitle12;
            description = Act04WMix.exerciseDesc12;
            gifUrl = Act04WMix.exerciseGif12;
            videoUrl = Act04WMix.exerciseVideo12;
            spokenTitle = Act04WMix.exerciseTitle13;
            durationText = Act04WMix.exerciseSeconds;
        } else if (f5[0]) {
            title = Act05WMix.title12;
            description = Act05WMix.desc12;
            gifUrl = Act05WMix.gif12;
            videoUrl = Act05WMix.video12;
            spokenTitle = Act05WMix.title13;
            durationText = Act05WMix.exerciseSecs;
        } else if (f6[0]) {
            title = Act06WMix.exercise12Title;
            description = Act06WMix.exercise12Desc;
            gifUrl = Act06WMix.exercise12Gif;
            videoUrl = Act06WMix.exercise12Video;
            spokenTitle = Act06WMix.exercise13Title;
            durationText = Act06WMix.exerciseSeconds;
        } else if (f7[0]) {
            title = Act07WMix.title12;
            // In this branch the description comes from title12Alt, not from a desc field.
            description = Act07WMix.title12Alt;
            gifUrl = Act07WMix.gif12;
            videoUrl = Act07WMix.video12;
            spokenTitle = Act07WMix.title13;
            durationText = Act07WMix.exerciseSecs;
        } else if (f8[0]) {
            title = Act08WMix.title12;
            description = Act08WMix.desc12;
            gifUrl = Act08WMix.gif12;
            videoUrl = Act08WMix.video12;
            spokenTitle = Act08WMix.title13;
            durationText = Act08WMix.exerciseSeconds;
        } else if (f9[0]) {
            title = Act09WMix.title12;
            description = Act09WMix.desc12;
            gifUrl = Act09WMix.gif12;
            videoUrl = Act09WMix.video12;
            spokenTitle = Act09WMix.title13;
            durationText = Act09WMix.exerciseSecs;
        } else if (f10[0]) {
            title = Act10WMix.exerciseTitle12;
            description = Act10WMix.exerciseDesc12;
            gifUrl = Act10WMix.exerciseGif12;
            videoUrl = Act10WMix.exerciseVideo12;
            spokenTitle = Act10WMix.exerciseTitle13;
            durationText = Act10WMix.exerciseSecs;
        } else if (f11[0]) {
            title = Act11WMix.exercise12Title;
            description = Act11WMix.exercise12Desc;
            gifUrl = Act11WMix.exercise12Gif;
            videoUrl = Act11WMix.exercise12Video;
            spokenTitle = Act11WMix.exercise13Title;
            durationText = Act11WMix.exerciseTime;
        } else if (f12[0]) {
            title = Act12WMix.title12;
            description = Act12WMix.desc12;
            gifUrl = Act12WMix.gifUrl12;
            videoUrl = Act12WMix.videoUrl12;
            spokenTitle = Act12WMix.title13;
            durationText = Act12WMix.exerciseSeconds;
        } else if (f13[0]) {
            title = Act13WMix.title12;
            description = Act13WMix.desc12;
            gifUrl = Act13WMix.gifUrl12;
            videoUrl = Act13WMix.videoUrl12;
            spokenTitle = Act13WMix.title13;
            durationText = Act13WMix.exerciseSecs;
        } else if (f14[0]) {
            title = Act14WMix.exerciseTitle12;
            description = Act14WMix.exerciseDesc12;
            gifUrl = Act14WMix.exerciseGif12;
            videoUrl = Act14WMix.exerciseVideo12;
            spokenTitle = Act14WMix.exerciseTitle13;
            durationText = Act14WMix.exerciseSecs;
        } else if (f15[0]) {
            title = Act15WMix.exercise12Title;
            description = Act15WMix.exercise12Desc;
            gifUrl = Act15WMix.exercise12Gif;
            videoUrl = Act15WMix.exercise12Video;
            spokenTitle = Act15WMix.exercise13Title;
            durationText = Act15WMix.exerciseSeconds;
        } else if (f16[0]) {
            title = Act16WMix.title12;
            description = Act16WMix.desc12;
            gifUrl = Act16WMix.gif12;
            videoUrl = Act16WMix.video12;
            spokenTitle = Act16WMix.title13;
            durationText = Act16WMix.exerciseSecs;
        } else if (f17[0]) {
            title = Act17WMix.exercise12Title;
            description = Act17WMix.exercise12Desc;
            gifUrl = Act17WMix.exercise12Gif;
            videoUrl = Act17WMix.exercise12Video;
            spokenTitle = Act17WMix.exercise13Title;
            durationText = Act17WMix.exerciseSeconds;
        } else if (f18[0]) {
            title = Act18WMix.exerciseTitle12;
            description = Act18WMix.exerciseDesc12;
            gifUrl = Act18WMix.exerciseGif12;
            videoUrl = Act18WMix.exerciseVideo12;
            spokenTitle = Act18WMix.exerciseTitle13;
            durationText = Act18WMix.exerciseSeconds;
        }

        //------------------------------------------
        TextView excerciseTitle = inflate.findViewById(R.id.titulo);
        excerciseTitle.setText(title);

        //--------------------------
        // GIF
        gifView = inflate.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously and binds the request to this fragment's lifecycle, so
        // the load is dropped when the fragment goes away.
        Glide.with(this).load(gifUrl).into(gifView);

        // Copied into final locals so the anonymous click listener can capture them; the detail
        // screen gets the values chosen above.
        final String exerciseTitle = title;
        final String exerciseDesc = description;
        final String exerciseGif = gifUrl;
        final String exerciseVideo = videoUrl;

        ImageView imageView12 = inflate.findViewById(R.id.ejer12);
        imageView12.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params12 = imageView12.getLayoutParams();
        // The LayoutParams object is changed in place before the view is attached, so the first
        // layout already uses a height of 100 pixels, not dp.
        params12.height = 100;

        LinearLayout info =inflate.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the timer at its next tick while the detail screen is open; nothing
                // restarts it on return, so the user must press continue.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle);
                intent.putExtra("desc", exerciseDesc);
                intent.putExtra("gif", exerciseGif );
                intent.putExtra("video",exerciseVideo);
                startActivity(intent);
            }
        });

        // The speech and beep switches live in the default preferences, a different store from the
        // "Workout" file read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // For example "30" gives 30, which sets both the first timer's length and the progress
        // divisor.
        durationSeconds = Integer.parseInt(durationText);
        //-----------------------------------------------------------

        // Set up the "Continuar" button
        ImageView continuar = inflate.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are cleared first so the new timer's ticks run; clearing skipped also
                // lets a later finish move on again.
                paused = false;
                skipped =false;
                // Resume the timer
                final long millisInFuture = remainingMillis;
                final long countDownInterval = 100;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisInFuture, countDownInterval) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(!paused && !skipped)
                        {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the full duration still left: with durationSeconds 30 the
                            // divisor is 300, so 15000 ms left gives 50 and 30000 ms gives 100;
                            // integer division rounds down.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress((progress));
                            remainingMillis = millisUntilFinished;
                        }else {
                            // A pause or skip takes effect here, at the first tick after the flag
                            // is set, so up to one interval (100 ms) passes before the timer
                            // stops; remainingMillis keeps the last running value.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // After a back or forward click the handler has already switched
                        // fragments, so a finishing timer must not switch again.
                        if (paused || skipped) return;
                        finishExercise();

                    }
                };
                countdown.start();

                // "voz" defaults to true, so speech is on unless stored false; voice is assigned
                // later in onCreateView, before any click can arrive.
                if (prefs.getBoolean("voz", true))
           {
                    String texto = getResources().getString(R.string.sn_weiter);
                    voice.speak(texto);

                }}
        });

        // Sets the flag and nothing more; the running timer cancels itself at its next tick, and
        // remainingMillis holds the time to resume from.
        ImageView pausa = inflate.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true))
                {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
                paused = true;
            }
        });


        ImageView left =inflate.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags stops the current timer and keeps its onFinish from putting
                // RestFragment4 over the back target.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {

                    String texto = getResources().getString(R.string.pausa);
                    // Speaks the pause string followed by title, the value shown on this screen,
                    // where the forward button speaks spokenTitle.
                    voice.speak(texto+title);
                }
                // Going back leads to RestFragment3, while going forward and finishing
                // lead to RestFragment4.
                RestFragment3 restFragment2 = new RestFragment3();
                showFragment(restFragment2);


            }
        });
        ImageView next =inflate.findViewById(R.id.right);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag handling as the back button, then the same destination as a finished
                // timer but with no beep.
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {

                    String texto = getResources().getString(R.string.pausa);
                    voice.speak(texto+spokenTitle);
                }
                RestFragment4 restFragment2 = new RestFragment4();
                showFragment(restFragment2);

            }
        });
        //-------------------------------------------------------------
        // Set up the progress bar and timer text
        progressBar = inflate.findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn from the opposite side as its value falls
        // toward zero.
        progressBar.setRotation(180);
        timerText = inflate.findViewById(R.id.timer);

        // Set up the text-to-speech engine
        voice = new TextToSpeaker();
        // Created after the listeners are registered; they read the voice field when clicked, not
        // when registered, so they use this instance.
        voice.init(getContext());

        // Set up the countdown timer
        final long millisInFuture = durationSeconds * 1000;
        // Ticks every 100 ms, so the seconds text (truncated, so 29950 ms shows 29) and the bar
        // update ten times a second.
        final long countDownInterval = 100;
        countdown = new TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!paused && !skipped)
                {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress((progress));
                    remainingMillis = millisUntilFinished;
                }else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                finishExercise();
            }
        };
        // Starts as soon as the view is built, before the user presses anything.
        countdown.start();
        //-------------------------------------

        return inflate;




    }



    @Override
    public void onStop() {
        // Adds nothing to the base class; the timer is halted through onPause, not here.
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Halts the timer at its next tick whenever the fragment pauses; nothing resumes it
        // automatically, so the user restarts it with continue.
        paused = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Swaps the fragment shown in content_main of the parent fragment manager; commit schedules
     * the change instead of running it at once, and the transaction is not added to the back
     * stack.
     */
    public void showFragment(Fragment fragmentShow) {
        FragmentTransaction localFragmentTransaction = getParentFragmentManager().beginTransaction();
        localFragmentTransaction.replace(R.id.content_main, fragmentShow);
        localFragmentTransaction.commit();
    }

    /**
     * The timer calls this when it runs out. It beeps unless "pito" is stored false, announces the
     * next name unless "voz" is stored false, then moves to RestFragment4 as the forward
     * button does.
     */
    private void finishExercise() {
        // Clears the bar, because the value from the last tick need not be zero.
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String pause = getResources().getString(R.string.pausa);
            voice.speak(pause  + spokenTitle);
        }

        // Same destination as the forward button, so a finished exercise and a skipped-forward one
        // lead to the same rest screen.
        RestFragment4 restFragment2 = new RestFragment4();
        showFragment(restFragment2);
    }

}

/*
 * Shows a timed rest between two exercises of the routine chosen in the "Workout" preferences,
 * then hands over to an exercise screen when time runs out or the user skips. onCreateView reads
 * the next and previous exercise from one of the Act01Full to Act07Full classes, fills the layout
 * and starts a TickCountdown over the rest length. The button listeners and onPause share two
 * flags, paused and skipped, with that countdown. Its ticks cancel it once either flag is set, and
 * otherwise they save remainingMillis for the continue button, which starts a replacement
 * countdown. Each exit calls replaceFragment.
 */
package workout.pause;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import app.exercise6.ExerciseTimerFragmentA;
import app.exercise6.ExerciseTimerFragmentB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;

/**
 * Rest screen shown before the workout entry whose fields end in 5, with the entry ending in 4 as
 * the previous one. A countdown of the routine's rest time starts when the view is built. When it
 * ends, ExerciseTimerFragmentB replaces this screen.
 */
public class RestFragmentAlt extends Fragment {

    /**
     * Receives the Glide load of gifUrl; assigned once in onCreateView.
     */
    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Raised by the pause, info, left and right buttons and by onPause, and lowered only by the
     * continue button; both countdowns check it on each tick and on finish.
     */
    private boolean paused = false;
    /**
     * Raised only by the left and right buttons, which leave the screen at the same time; it stops
     * a countdown just as paused does.
     */
    private boolean skipped = false;
    /**
     * Time left, in milliseconds, as of the last tick that ran with neither flag raised. It is 0
     * until the first such tick, and continue resumes from it.
     */
    private long remainingMillis = 0;
    /**
     * Set from the chosen routine in onCreateView. title is announced on finish and by the right
     * button; prevTitle only by the left button.
     */
    String title ,  description ,  gifUrl ,  videoUrl,  prevTitle;
    private SharedPreferences prefs;
    /**
     * Rest length in seconds, held as text until onCreateView parses it into durationSec.
     */
    public static String durationText;
    /**
     * The whole rest in seconds, used as the base of the progress value in every countdown,
     * including resumed ones.
     */
    private int durationSec;

    /**
     * Built and initialised in onCreateView before any button or countdown can call it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Holds the active countdown; the continue button cancels and replaces it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager puts the returned view into its
        // container.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The routine flags live in the private "Workout" file; the sound switches come from the
        // default preferences instead.
        final SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Flags are read only when the view is built, so a new routine choice shows up only on
        // later rest screens.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};


        // The first true flag wins, checked from act01 to act07. act01 defaults to true, so with
        // nothing stored the first routine is used.
        if (act01[0]) {
            prevTitle =Act01Full.exercise04Title;
            title =Act01Full.exercise05Title;
            description =Act01Full.exercise05Desc;
            gifUrl  = Act01Full.exercise05Gif;
            videoUrl  = Act01Full.exercise05Video;
            // durationText is static, so all instances share it; each build overwrites it here.
            durationText = Act01Full.restSeconds ;
        } else if (act02[0]) {
            prevTitle =Act02Full.exerciseTitle4;
            title =Act02Full.exerciseTitle5;
            description =Act02Full.exerciseDesc5;
            gifUrl  = Act02Full.exerciseGifUrl5;
            videoUrl  = Act02Full.exerciseVideoUrl5;
            durationText = Act02Full.exerciseRestSecs ;
        }else if (act03[0]) {
            prevTitle =Act03Full.title04;
            title =Act03Full.title05;
            description =Act03Full.desc05;
            gifUrl  = Act03Full.gif05;
            videoUrl  = Act03Full.video05;
            durationText = Act03Full.restTime ;
        }else if (act04[0]) {
            prevTitle =Act04Full.exerciseTitle4;
            title =Act04Full.exerciseTitle5;
            description =Act04Full.exerciseDesc5;
            gifUrl  = Act04Full.exerciseGif5;
            videoUrl  = Act04Full.exerciseVideo5;
            durationText = Act04Full.restSeconds ;
        }   else if (act05[0]) {
            prevTitle =Act05Full.exerciseTitle4;
            title =Act05Full.exerciseTitle5;
            description =Act05Full.exerciseDesc5;
            gifUrl  = Act05Full.exerciseGif5;
            videoUrl  = Act05Full.exerciseVideo5;
            durationText = Act05Full.restSeconds ;
        }  else if (act06[0]) {
            prevTitle =Act06Full.exerciseTitle4;
            title =Act06Full.exerciseTitle5;
            description =Act06Full.exerciseDesc5;
            gifUrl  = Act06Full.exerciseGif5;
            videoUrl  = Act06Full.exerciseVideo5;
            durationText = Act06Full.restSeconds ;
        }  else if (act07[0]) {
            prevTitle =Act07Full.exerciseTitle4;
            title =Act07Full.exerciseTitle5;
            description =Act07Full.exerciseDesc5;
            gifUrl  = Act07Full.exerciseGif5;
            videoUrl  = Act07Full.exerciseVideo5;
            durationText = Act07Full.restSeconds ;
        }

        ((TextView)view.findViewById(R.id.titulo)).setText(title);
        // With every flag stored false no branch runs: the strings stay null, the title view shows
        // nothing, and durationText keeps an earlier build's value, or null on first use, which
        // parseInt rejects.
        gifView = view.findViewById(R.id.gifImageView);
        // Glide fetches and shows the animation from gifUrl in the background, bound to this
        // fragment's lifecycle.
        Glide.with(this).
                load(gifUrl).into(gifView);
        // Marks ejer5 by tinting it color_rojo_dark; SRC_IN keeps the icon's outline and replaces
        // its colours.
        ImageView imageView5 = view.findViewById(R.id.ejer5);
        imageView5.setImageResource(R.drawable.ic_ejercicios);
        imageView5.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(),
                R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout has not happened yet, so editing these params in place is enough for the height
        // to apply at first measure.
        ViewGroup.LayoutParams layoutParams2 = imageView5.getLayoutParams();
        // Changes the height to the specified *pixels*
        layoutParams2.height = 100;

        // Taken at this point so the detail screen receives the strings chosen above.
        final String titleCopy = title;
        final String descCopy = description;
        final String gifCopy = gifUrl;
        final String videoCopy = videoUrl;

        LinearLayout infoLayout = view.findViewById(R.id.info);
        infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing keeps the rest from running out while the detail screen is open. Only
                // the continue button starts it again.
                paused = true;
                // DetailActCls receives the four copies as extras under these keys, while this
                // screen waits underneath with its countdown stopped.
                Intent deetalleAct = new Intent(getContext(), DetailActCls.class);
                deetalleAct.putExtra("titulo", titleCopy);
                deetalleAct.putExtra("desc", descCopy);
                deetalleAct.putExtra("gif", gifCopy);
                deetalleAct.putExtra("video", videoCopy);
                startActivity(deetalleAct);
            }
        });


        ((TextView)view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // Source of the "voz" and "pito" switches, read again at each use rather than cached.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restTime must be a whole number of seconds. Any other text makes parseInt throw
        // NumberFormatException before the view is returned.
        durationSec = Integer.parseInt(durationText);

        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the fill is drawn from the opposite end as the value falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // One speaker for all prompts here, shared by the buttons and both countdowns.
        speaker = new TextToSpeaker();
        speaker.init(getContext());


        // Countdown length in milliseconds
        long durationMillis = durationSec * 1000 ;

        // The number and the bar stay as the last running tick left them; the countdown itself
        // ends at its next tick.
        ImageView pauseIcon = view.findViewById(R.id.pausa);
        pauseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stops the countdown; remainingMillis keeps the last value for the continue
                // button.
                paused = true;
                // Spoken prompts are on unless "voz" has been stored as false.
                if(prefs.getBoolean("voz",true)){
                    String sn_pause= getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }
            }

        });

        // Goes to ExerciseTimerFragmentA while announcing prevTitle; the other exits announce
        // title.
        ImageView leftIcon = view.findViewById(R.id.left);
        leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped is set before leaving so the running countdown cancels on its next tick.
                // Otherwise it would finish and replace the screen a second time.
                skipped = true;
                if(prefs.getBoolean("voz",true)){

                    // Announces the previous exercise, taken from the entry ending in 4.
                    speaker.speak(prevTitle);
                }
                // The same screen RestFragment2 opens when its rest ends.
                replaceFragment(new ExerciseTimerFragmentA());
            }

        });

        // Ends the rest early, on the same screen as a normal finish, without the alert sound.
        ImageView rightIcon = view.findViewById(R.id.right);
        rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz",true)){

                    speaker.speak(title);
                }
                // Matches onFinish, so skipping and waiting both lead to ExerciseTimerFragmentB.
                replaceFragment(new ExerciseTimerFragmentB());
            }

        });

        // Undoes any pause, from this screen's button, the info screen or onPause, by lowering
        // both flags before the new countdown begins.
        ImageView continuarIcon = view.findViewById(R.id.continuar);
        continuarIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz",true)){
                    String sn_weiter= getResources().getString(R.string.sn_weiter);
                    speaker.speak(sn_weiter);
                }
                paused = false;
                skipped = false;


                // Start timer from the time left
                long durationMillis = remainingMillis;
                // Any countdown still running is cancelled first, and a new one runs
                // from remainingMillis.
                if (countdown != null) {
                    // An older countdown may not have ticked since the pause; cancelling it keeps
                    // two countdowns from running at once.
                    countdown.cancel();
                }
                // The callbacks match the first countdown below; only the starting length differs.
                countdown = new TickCountdown(durationMillis, 100) {
                    @Override
                    public void onFinish() {
                        // Flags raised after the last tick were never seen by onTick, so the
                        // finish checks them once more before switching screens.
                        if (paused || skipped) return;
                        // Alert sound unless "pito" is stored false, independent of the voice
                        // switch.
                        if(prefs.getBoolean("pito",true)){
                            AlertSound.playAlert( getContext());//Pito//
                        }
                        if(prefs.getBoolean("voz",true)){
                            speaker.speak(title);
                        }
                        // Set by hand, since the last tick can leave a small value: 500 ms left of
                        // a 45 s rest gives 500 / 450 = 1.
                        progressBar.setProgress(0);
                        // Handle finish of timer

                        replaceFragment(new ExerciseTimerFragmentB());
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Update UI on each tick


                        if(!paused&&!skipped) {
                            // Division drops the fraction, so 59999 ms left shows 59.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Pausing at 9000 ms of a 45 s rest and resuming gives 9000 / 450 =
                            // 20, so the bar resumes where it stopped.
                            progressBar.setProgress((int) (millisUntilFinished/ (durationSec * 10)) );

                            // Updated on every running tick, so a later pause can be resumed from
                            // its own point.
                            remainingMillis = millisUntilFinished;
                        }else{
                            cancel();
                        }




                    }

                };
                // Starts after the cancel and the flag reset, so its first tick does not cancel
                // itself.
                countdown.start();

            }});



        // Start timer
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onFinish() {
                // The same guard as the resumed countdown: a late pause or skip must still stop
                // the screen change.
                if (paused || skipped) return;
                // Handle finish of timer

                if(prefs.getBoolean("pito",true)){
                    // Played before the screen is replaced, while getContext still returns this
                    // fragment's context.
                    AlertSound.playAlert( getContext());//Pito//
                }

                if(prefs.getBoolean("voz",true)){

                    // Announces the exercise that follows this rest as its screen opens.
                    speaker.speak(title);
                }
                progressBar.setProgress(0);
                // A natural finish leads to ExerciseTimerFragmentB, as the right button does.
                replaceFragment(new ExerciseTimerFragmentB());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Update UI on each tick


                if(!paused&&!skipped) {
                    // Whole seconds, truncated: 2900 ms shows "2".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Progress is a percentage of the full rest. For example, 15000 ms left of a
                    // 30 s rest gives 15000 / 300 = 50. The divisor always uses the full duration,
                    // even after a resume, so the bar carries on from where it stopped.
                    progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));

                    // Saved only while running, so after a pause it holds the last shown value,
                    // which the continue button resumes from.
                    remainingMillis = millisUntilFinished;
                }else{
                    // The flags are read on each tick, so pausing or skipping takes effect on
                    // the next tick, not at once. The countdown then cancels itself instead of
                    // reaching onFinish.
                    cancel();
                }


            }

        };
        // Runs only after every listener and view field is set, so its first tick finds them all
        // ready.
        countdown.start();


        return view;
    }


    /**
     * Any move away from the screen, such as opening DetailActCls, stops the rest, and only the
     * continue button resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();

        paused = true; // Stops the running countdown on its next tick
    }




    /**
     * Both lifecycle methods only call super; they neither restart nor cancel the countdown.
     */
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Puts the given fragment into content_main in place of this one.
     */
    public void replaceFragment(Fragment fragment) {
        // Takes the manager holding this fragment so the next screen uses the same container;
        // commit schedules the swap rather than applying it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

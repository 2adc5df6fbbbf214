/*
 * Runs the timed screen for one exercise of the selected routine. onCreateView reads which routine
 * is flagged in the "Workout" preferences and copies that routine's exercise-8 texts, links and
 * duration into fields. It then builds the view, wires the buttons and starts a countdown that
 * ticks every 100 ms. Pause, info, both arrows and onPause set the paused or skipped flags, and a
 * running countdown cancels itself on its next tick when either is set; resume builds a new
 * countdown from remainingMillis. When time runs out or an arrow is pressed, the fragment replaces
 * itself in R.id.content_main with a rest screen.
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause.RestFragment3;
import app.workout.pause.NextRestFragment;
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

/**
 * The listeners and countdown callbacks created in onCreateView share the fields below, so a flag
 * set by a button is seen by the next tick of whichever countdown is running.
 */
public class WorkoutTimerAltFragment extends Fragment {

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Name announced when leaving by the right arrow or when time runs out; taken from the fields
     * numbered 9 while title comes from those numbered 8.
     */
    String spokenName;

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Full exercise length in seconds and the base of the progress percentage; it must be
     * non-zero, since a zero divisor in the tick math throws ArithmeticException.
     */
    private int durationSeconds;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, both arrows and onPause, and cleared only by the resume button; while
     * set, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set by both arrows, so a tick or finish arriving after the screen change was requested
     * cannot start a second change.
     */
    private boolean skipped = false;
    /**
     * Last remaining time shown, written on each unpaused tick and used as the starting point on
     * resume; it is 0 until the first tick arrives.
     */
    private long remainingMillis = 0;
    /**
     * Static, so the value outlives each instance; it is rewritten on every onCreateView and is
     * the fallback when no routine flag is set.
     */
    public static String exerciseDuration;

    private SharedPreferences prefs;
    /**
     * The countdown currently in use; resume cancels it before replacing it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Routine flags come from the private "Workout" file, separate from the default
        // preferences that hold the sound settings.
        SharedPreferences prefs2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so when no flags have been saved the first routine is used.
        boolean[] actBool01 = {prefs2.getBoolean("act01", true)};
        boolean[] actBool02 = {prefs2.getBoolean("act02", false)};
        boolean[] actBool03 = {prefs2.getBoolean("act03", false)};
        boolean[] actBool04 = {prefs2.getBoolean("act04", false)};
        boolean[] actBool05 = {prefs2.getBoolean("act05", false)};
        boolean[] actBool06 = {prefs2.getBoolean("act06", false)};
        boolean[] actBool07 = {prefs2.getBoolean("act07", false)};

        String exerSec;
        // The first true flag wins: with act01 stored false and act03 and act05 true, M4_3Act is
        // used and act05 is never looked at.
        if (actBool01[0]) {
            title = M4_1Act.title8;
            description = M4_1Act.desc8;
            gifUrl = M4_1Act.gif8Url;
            videoUrl = M4_1Act.video8Url;
            spokenName = M4_1Act.title9;
            exerSec = M4_1Act.exerciseSecs;
        }
        else if (actBool02[0]){
            title = M4_2Act.exerciseTitle8;
            description = M4_2Act.exerciseDesc8;
            gifUrl = M4_2Act.exerciseGif8;
            videoUrl = M4_2Act.exerciseVideo8;
            spokenName = M4_2Act.exerciseTitle9;
            exerSec = M4_2Act.exerciseSecs;
        }
        else if (actBool03[0]){
            title = M4_3Act.exercise08Title;
            description = M4_3Act.exercise08Subtitle;
            gifUrl = M4_3Act.exercise08Gif;
            videoUrl = M4_3Act.exercise08Video;
            spokenName = M4_3Act.exercise09Title;
            exerSec = M4_3Act.timeSecs01;
        }
        else if (actBool04[0]){
            title = M4_4Act.exercise8Title;
            description = M4_4Act.exercise8Desc;
            gifUrl = M4_4Act.exercise8Gif;
            videoUrl = M4_4Act.exercise8Video;
            spokenName = M4_4Act.exercise9Title;
            exerSec = M4_4Act.workTimeSecs;
        }
        else if (actBool05[0]){
            title = M4_5Act.exercise8Title;
            description = M4_5Act.exercise8Description;
            gifUrl = M4_5Act.exercise8Gif;
            videoUrl = M4_5Act.exercise8Video;
            spokenName = M4_5Act.exercise9Title;
            exerSec = M4_5Act.exerciseSeconds;
        }
        else if (actBool06[0]){
            title = M4_6Act.exerciseTitle8;
            description = M4_6Act.exerciseDesc8;
            gifUrl = M4_6Act.exerciseGif8;
            videoUrl = M4_6Act.exerciseVideo8;
            spokenName = M4_6Act.exerciseTitle9;
            exerSec = M4_6Act.exerciseSeconds;
        }
        else if (actBool07[0]){
            title = M4_7Act.exerciseTitle08;
            description = M4_7Act.exerciseDesc08;
            gifUrl = M4_7Act.exerciseGif08;
            videoUrl = M4_7Act.exerciseVideo08;
            spokenName = M4_7Act.exerciseTitle09;
            exerSec = M4_7Act.exerciseSecs;
        }
        else {
            // no workout selected: keep the previous duration
            exerSec = exerciseDuration;
        }
        // If no branch matched, title, description and the links keep their current field values
        // and the duration stays as it was.
        exerciseDuration = exerSec;

        TextView titulo = view.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView =  view.findViewById(R.id.gifImageView);
        // Glide loads the animated image asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);


        ImageView ejercImg = view.findViewById(R.id.ejer8);
        ejercImg.setImageResource(R.drawable.ic_tool_8);
        // LayoutParams heights are raw pixels, so this is 100 px regardless of screen density; it
        // takes effect because the view has not been laid out yet.
        ejercImg.getLayoutParams().height = 100;


        LinearLayout info = view.findViewById(R.id.info);

        // Copies captured by the info listener, holding the values chosen in this call.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;

        // Pauses the timer, then opens the detail screen; the receiving activity has to read the
        // same extra keys used here. After returning, the timer stays stopped until resume is
        // pressed.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent menuAct = new Intent(getContext(), DetailActCls.class);
                menuAct.putExtra("titulo", finalTitle);
                menuAct.putExtra("desc", finalDescription);
                menuAct.putExtra("gif", finalGifUrl);
                menuAct.putExtra("video", finalVideoUrl);
                startActivity(menuAct);
            }
        });


        //getting sound preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // exerciseDuration must be a numeric string here; null or non-numeric text makes
        // Integer.parseInt throw NumberFormatException.
        durationSeconds = Integer.parseInt(exerciseDuration);
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;

                // Cancelling first keeps two countdowns from ticking together and writing the same
                // views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Restarts from the last shown remainder: paused at 12400 ms, it resumes at 12400
                // ms and shows 12. The tick and finish logic repeats the initial countdown below,
                // so change both together.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // This method gets called every 100ms
                        if (!paused && !skipped){
                            timerText.setText(String.valueOf(millisUntilFinished/1000));
                            // Remaining time as a percentage of the full length: with
                            // durationSeconds 30 the divisor is 300, so 15000 ms gives 50 and
                            // 30000 ms gives 100.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                        else{
                            // Once paused or skipped, the countdown stops itself here and
                            // remainingMillis keeps the last unpaused value.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops a paused or skipped timer from sounding the alert and moving on.
                        if (paused || skipped) return;
                        // This method gets called at the end of the countdown
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Speech plays unless the default preference "voz" is stored false; speaker
                // already exists by the time any click can arrive.
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String continuarText = getResources().getString(R.string.sn_weiter);
                    speaker.speak(continuarText);
                }

            }
        });

        // Speaks before setting the flag; the countdown keeps running until its next tick, about
        // 100 ms later, sees paused and cancels.
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String pausaText = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausaText);
                }
                paused = true;
            }
        });

        // Left arrow: sets both flags so the timer cannot restart or finish, announces the title
        // as read at click time, and goes to RestFragment3.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String pausaText = getResources().getString(R.string.pausa) + title;
                    speaker.speak(pausaText);
                }
                replaceFragment(new RestFragment3());
            }
        });

        // Right arrow: like finishing early, announcing spokenName and moving to NextRestFragment,
        // but with no alert sound.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (prefs.getBoolean("voz", true)) {
                    //text to speech sound enable
                    String pausaText = getResources().getString(R.string.pausa) + spokenName;
                    speaker.speak(pausaText);
                }
                replaceFragment(new NextRestFragment());
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // showing progress opposite
        progressBar.setRotation(180);

        timerText = view.findViewById(R.id.timer);
        // The speaker is created after the listeners are set; they only use it once a click
        // arrives after the view is returned.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Initial countdown over the full length, for example 45 seconds gives 45000 ms, using the
        // same tick math as the resume countdown above.
        countdown = new TickCountdown(durationSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This method gets called every 100ms
                if (!paused && !skipped){
                    timerText.setText(String.valueOf(millisUntilFinished/1000));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
                else{
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                // This method gets called at the end of the countdown
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;

    }

    /**
     * Called only when an unpaused, unskipped countdown ends. It empties the bar and plays the
     * alert unless "pito" is stored false. It then announces spokenName and moves to
     * NextRestFragment.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            //text to speech sound enable
            String pausaText = getResources().getString(R.string.pausa) + spokenName;
            speaker.speak(pausaText);
        }
        replaceFragment(new NextRestFragment());
    }

    /**
     * Leaving the screen pauses the timer; its next tick cancels it, and the user resumes with the
     * continue button.
     */
    @Override
    public void onPause() {
        super.onPause();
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
     * Swaps what R.id.content_main shows through the parent fragment manager; commit schedules the
     * change rather than running it at once, and nothing is added to the back stack.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

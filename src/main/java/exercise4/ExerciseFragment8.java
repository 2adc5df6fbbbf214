/*
 * Shows one timed exercise, picked by the first true flag among eighteen in the "Workout"
 * preferences, with its title and animated image, and runs a countdown ticking every 100 ms that
 * drives a progress bar and a seconds label. The fields paused and navigating are shared by the
 * buttons, the lifecycle and the timer callbacks: any tick that sees either one set cancels the
 * timer, and onFinish then does nothing. The continue button builds a new timer from
 * remainingMillis, the last value a tick recorded. Finishing the countdown or pressing right
 * optionally beeps and speaks, then puts RestFragment12 in content_main; left puts RestFragment11
 * there.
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

import app.pause2.RestFragment11;
import app.pause2.RestFragment12;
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
import com.bumptech.glide.Glide;

public class ExerciseFragment8 extends Fragment{
    /**
     * Stays null until onCreateView creates it, after the listeners are set up but before the
     * first timer starts. So by the time any callback speaks, it already exists.
     */
    private TextToSpeaker speaker = null;
    /**
     * Static, so one value is shared by every instance of this class. It holds the exercise length
     * as text and is parsed into seconds; if no flag matches, it keeps whatever an earlier
     * assignment left.
     */
    public static String durationText;
    /**
     * title, description, gifUrl and videoUrl come from a source's 8-numbered fields.
     * spokenDescription comes from the same source's 9-numbered title and is what the finish path
     * and the right button speak.
     */
    String spokenDescription, title, description, gifUrl,videoUrl;
    private boolean paused = false;
    private boolean navigating = false;
    /**
     * Updated on every running tick, so after a pause it holds the time left at the last tick
     * before the timer cancelled. It is 0 until the first tick.
     */
    private long remainingMillis = 0;

    private GifImageView gifImageView;
    private TickCountdown countDownTimer;

    /**
     * Reached only from a timer's onFinish when neither flag is set. It empties the bar, plays the
     * alert if "pito" is on (default true), and speaks the pausa string plus spokenDescription if
     * "voz" is on (default true). Then it replaces this fragment with RestFragment12.
     */
    private void onExerciseFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true))
            AlertSound.playAlert(getContext());

        if (prefs.getBoolean("voz", true)) {
            String VoicesMessage = getResources().getString(R.string.pausa);
            speaker.speak(VoicesMessage + spokenDescription);
        }

        Fragment newFragment = new RestFragment12();
        replaceFragment(newFragment);
    }
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private TextView timerText;
    /**
     * Total exercise length parsed from durationText. The progress formula divides by it, and the
     * first timer's length is computed from it.
     */
    private int seconds;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // A separate private "Workout" preferences file, distinct from the default preferences
        // read into prefs further down.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only index 0 of each one-element array is read. act01 defaults to true, so with nothing
        // stored the first source is used.
        boolean[] act1 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] act2 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act3 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act4 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act5 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act6 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act7 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act8 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act9 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};
        boolean[] act11 = {sharedPreferences.getBoolean("act11", false)};
        boolean[] act12 = {sharedPreferences.getBoolean("act12", false)};
        boolean[] act13 = {sharedPreferences.getBoolean("act13", false)};
        boolean[] act14 = {sharedPreferences.getBoolean("act14", false)};
        boolean[] act15 = {sharedPreferences.getBoolean("act15", false)};
        boolean[] act16 = {sharedPreferences.getBoolean("act16", false)};
        boolean[] act17 = {sharedPreferences.getBoolean("act17", false)};
        boolean[] act18 = {sharedPreferences.getBoolean("act18", false)};
        // The chain stops at the first true flag, so if several are set the lowest-numbered source
        // wins. If none is true, title and the other fields stay null.
        if (act1[0]) {
            title = Act01WMix .exercise8Title;
            description = Act01WMix .exercise8Desc;
            gifUrl = Act01WMix .exercise8Gif;
            videoUrl = Act01WMix .exercise8Video;
            spokenDescription=Act01WMix.exercise9Title;
            durationText=Act01WMix .exerciseSecs;
        } else if (act2[0]) {
            title = Act02WMix.title8;
            description = Act02WMix.desc8;
            gifUrl = Act02WMix.gif8;
            videoUrl = Act02WMix.video8;
            spokenDescription=Act02WMix.title9;
            durationText=Act02WMix.exerciseSeconds;
        } else if (act3[0]) {
            title = Act03WMix.title08;
            description = Act03WMix.desc08;
            gifUrl = Act03WMix.gif08;
            videoUrl = Act03WMix.video08;
            spokenDescription=Act03WMix.title09;
            durationText=Act03WMix.exerciseSeconds;
        } else if (act4[0]) {
            title = Act04WMix.exerciseTitle08;
            description = Act04WMix.exerciseDesc08;
            gifUrl = Act04WMix.exerciseGif08;
            videoUrl = Act04WMix.exerciseVideo08;
            spokenDescription=Act04WMix.exerciseTitle09;
            durationText=Act04WMix.exerciseSeconds;
        } else if (act5[0]) {
            title = Act05WMix.title08;
            description = Act05WMix.desc08;
            gifUrl = Act05WMix.gif08;
            videoUrl = Act05WMix.video08;
            spokenDescription=Act05WMix.title09;
            durationText=Act05WMix .exerciseSecs;
        } else if (act6[0]) {
            title = Act06WMix.exercise08Title;
            description = Act06WMix.exercise08Desc;
            gifUrl = Act06WMix.exercise08Gif;
            videoUrl = Act06WMix.exercise08Video;
            spokenDescription=Act06WMix.exercise09Title;
            durationText=Act06WMix.exerciseSeconds;
        } else if (act7[0]) {
            title = Act07WMix.title8;
            description = Act07WMix.desc8;
            gifUrl = Act07WMix.gif8;
            videoUrl = Act07WMix.video8;
            spokenDescription=Act07WMix.title9;
            durationText=Act07WMix .exerciseSecs;
        } else if (act8[0]) {
            title = Act08WMix.title8;
            description = Act08WMix.desc8;
            gifUrl = Act08WMix.gif8;
            videoUrl = Act08WMix.video8;
            spokenDescription=Act08WMix.title9;
            durationText=Act08WMix.exerciseSeconds;
        } else if (act9[0]) {
            title = Act09WMix.title8;
            description = Act09WMix.desc8;
            gifUrl = Act09WMix.gif8;
            videoUrl = Act09WMix.video8;
            spokenDescription=Act09WMix.title9;
            durationText=Act09WMix .exerciseSecs;
        } else if (act10[0]) {
            title = Act10WMix.exerciseTitle08;
            description = Act10WMix.exerciseDesc08;
            gifUrl = Act10WMix.exerciseGif08;
            videoUrl = Act10WMix.exerciseVideo08;
            spokenDescription=Act10WMix.exerciseTitle09;
            durationText=Act10WMix .exerciseSecs;
        } else if (act11[0]) {
            title = Act11WMix .exercise8Title;
            description = Act11WMix .exercise8Desc;
            gifUrl = Act11WMix .exercise8Gif;
            videoUrl = Act11WMix .exercise8Video;
            spokenDescription=Act11WMix .exercise9Title;
            durationText=Act11WMix.exerciseTime;
        } else if (act12[0]) {
            title = Act12WMix.title8;
            description = Act12WMix.desc8;
            gifUrl = Act12WMix.gifUrl8;
            videoUrl = Act12WMix.videoUrl8;
            spokenDescription=Act12WMix.title9;
            durationText=Act12WMix.exerciseSeconds;
        } else if (act13[0]) {
            title = Act13WMix.title8;
            description = Act13WMix.desc8;
            gifUrl = Act13WMix.gifUrl8;
            videoUrl = Act13WMix.videoUrl8;
            spokenDescription=Act13WMix.title9;
            durationText=Act13WMix .exerciseSecs;
        } else if (act14[0]) {
            title = Act14WMix.exerciseTitle8;
            description = Act14WMix.exerciseDesc8;
            gifUrl = Act14WMix.exerciseGif8;
            videoUrl = Act14WMix.exerciseVideo8;
            spokenDescription=Act14WMix.exerciseTitle9;
            durationText=Act14WMix .exerciseSecs;
        } else if (act15[0]) {
            title = Act15WMix .exercise8Title;
            description = Act15WMix .exercise8Desc;
            gifUrl = Act15WMix .exercise8Gif;
            videoUrl = Act15WMix .exercise8Video;
            spokenDescription=Act15WMix .exercise9Title;
            durationText=Act15WMix.exerciseSeconds;
        } else if (act16[0]) {
            title = Act16WMix.title08;
            description = Act16WMix.desc08;
            gifUrl = Act16WMix.gif08;
            videoUrl = Act16WMix.video08;
            spokenDescription=Act16WMix.title09;
            durationText=Act16WMix .exerciseSecs;
        } else if (act17[0]) {
            title = Act17WMix .exercise8Title;
            description = Act17WMix .exercise8Desc;
            gifUrl = Act17WMix .exercise8Gif;
            videoUrl = Act17WMix .exercise8Video;
            spokenDescription=Act17WMix .exercise9Title;
            durationText=Act17WMix.exerciseSeconds;
        } else if (act18[0]) {
            title = Act18WMix.exerciseTitle08;
            description = Act18WMix.exerciseDesc08;
            gifUrl = Act18WMix.exerciseGif08;
            videoUrl = Act18WMix.exerciseVideo08;
            spokenDescription=Act18WMix.exerciseTitle09;
            durationText=Act18WMix.exerciseSeconds;
        }

        TextView titleTextView = rootView.findViewById(R.id.titulo);
        titleTextView.setText(title);
        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide bound to this fragment loads the image from gifUrl asynchronously into the view.
        Glide.with(this).load(gifUrl).into(gifImageView);
        // These locals capture the current values for the info listener, so the extras sent later
        // are the ones chosen above.
        String titleText = title;
        String descText = description;
        String gif = gifUrl;
        String video = videoUrl;
        ImageView ejer8 = rootView.findViewById(R.id.ejer8);
        ejer8.setImageResource(R.drawable.ic_tool_8);
        // Sets the height in pixels directly on the layout params, before the view has been laid
        // out.
        ejer8.getLayoutParams().height =100;
        LinearLayout linearLayout = rootView.findViewById(R.id.info);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting paused makes the running timer cancel at its next tick, so the countdown
                // stays stopped while the detail screen is open until continue is tapped.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descText);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);
                startActivity(intent);

            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A duration that is not an integer, or null when no source matched, makes parseInt throw
        // NumberFormatException.
        seconds = Integer.parseInt(durationText);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resume the countdown
                paused = false;
                // Both flags must be cleared, or the new timer's first tick would cancel it at
                // once.
                navigating = false;
                // Start the TickCountdown again
                long remainingTime = remainingMillis;
                // Cancels any previous timer first, so two timers never tick at once and both
                // reach onExerciseFinished.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !navigating) {
                            // Integer percentage of the full exercise time, not of the resumed
                            // span. For example, with seconds = 30, 15000 ms left gives 15000 /
                            // 300 = 50. With seconds = 0 the divisor is zero and this throws
                            // ArithmeticException.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            // Integer division truncates, so 29999 ms shows as 29.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Convert milliseconds to seconds
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Once cancelled, this timer is never restarted; only the continue
                            // button builds a fresh one.
                            cancel(); // Stop the countdown when exercise is paused, next, or back
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Keeps a timer that ends after a pause or navigation from moving on to
                        // the rest screen a second time.
                        if (paused || navigating) return;
                        onExerciseFinished();
                    }
                };
                countDownTimer.start();
                // The resume announcement is spoken only after the new timer has started.
                if (prefs.getBoolean("voz", true)) {
                    String VoicesMessage = getResources().getString(R.string.sn_weiter);
                    speaker.speak(VoicesMessage);
                }
            }
        });

        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The timer stops at its next tick, within about 100 ms, and
                // remainingMillis keeps the last running value.
                if (prefs.getBoolean("voz", true)) {
                    String VoicesMessage = getResources().getString(R.string.sn_pause);
                    speaker.speak(VoicesMessage);
                }
                paused = true;
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before replacing so the old timer cancels on its next tick
                // and its onFinish is ignored once this fragment is gone.
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String VoicesMessage = getResources().getString(R.string.pausa);
                    // Speaks this exercise's own title before going to RestFragment11.
                    // The right button and the finish path speak spokenDescription instead.
                    speaker.speak(VoicesMessage + title);
                }
                Fragment newFragment = new RestFragment11();
                replaceFragment(newFragment);
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    String VoicesMessage = getResources().getString(R.string.pausa);
                    speaker.speak(VoicesMessage + spokenDescription);
                }
                // Same destination as the normal finish path.
                Fragment newFragment = new RestFragment12();
                replaceFragment(newFragment);
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it visibly drain from the other side as progress drops
        // toward 0.
        progressBar.setRotation(180); // Rotate the progress bar
        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // init receives the fragment's context; the speaker must be ready before a listener or
        // onExerciseFinished calls speak.
        speaker.init(getContext());


        //ejecutar Timer
        countDownTimer = new TickCountdown(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Same guard as the timer in the continue listener: a set flag cancels instead of
                // updating the views.
                if (!paused && !navigating) {
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Convert milliseconds to seconds
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel(); // Stop the countdown when exercise is paused, next, or back
                }
            }

            @Override
            public void onFinish() {
                if (paused || navigating) return;
                // Only a countdown that ran to zero uninterrupted gets here.
                onExerciseFinished();
            }
        };

        countDownTimer.start();
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen sets paused, which cancels the timer at its next tick. Nothing here
        // clears it on return, so the user must tap continue to resume.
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
     * Swaps newFragment into content_main through the parent fragment manager. commit schedules
     * the change instead of running it immediately, so the current fragment's timer callbacks can
     * still run briefly, which the flags guard against.
     */
    public void replaceFragment(Fragment newFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }
}

/*
 * Picks one of eighteen workout entries from flags in the "Workout" preferences and copies its
 * title, description, GIF, video, spoken text and duration into fields. It then shows the exercise
 * with a countdown that drives a text timer and a rotated progress bar. The info, pause, continue,
 * previous and next buttons share the paused and skipping flags and remainingMillis with whichever
 * countdown is running. When a countdown ends with neither flag set, an alert and speech may play
 * and the fragment is swapped for a rest screen. The "voz" and "pito" default preferences gate
 * speech and the alert sound.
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

import app.pause2.RestFragment8;
import app.pause2.PauseFragment2;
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

/**
 * Shows one exercise with a countdown and routes to a pause screen when the time runs out or the
 * user skips. Continue cancels the running countdown it replaces; otherwise countdowns stop
 * themselves on the next tick once paused or skipping is set.
 */
public class WorkoutTimerFragment extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;

    /**
     * Static, so every instance shares it. It is set from the chosen entry as a string of whole
     * seconds and parsed into totalSeconds. If no flag matches, it keeps the value from an earlier
     * creation, and while still null the parse below throws NumberFormatException.
     */
    public static String duration;
    /**
     * Whole exercise length in seconds. Both countdown callbacks use it to scale remaining
     * milliseconds to a progress value.
     */
    private int totalSeconds;
    /**
     * Set by the info, pause, previous and next buttons and by onPause. Only the continue button
     * clears it.
     */
    private boolean paused = false;
    /**
     * Set only by previous and next. It keeps a countdown's onFinish from calling onCountdownDone
     * after the fragment has already been replaced.
     */
    private boolean skipping = false;
    /**
     * Copied from each tick so continue can restart from where the last countdown stopped. It
     * starts at 0, so pressing continue before any tick starts a zero-length countdown.
     */
    private long remainingMillis = 0;

    /**
     * Filled by the selection chain in onCreateView. Fields not assigned there stay null.
     */
    String gifUrl, description, title, voiceText, videoUrl;
    private SharedPreferences prefs;
    /**
     * Created near the end of onCreateView. Button clicks can only arrive after the view is
     * returned, so the listeners find it set.
     */
    private TextToSpeaker speaker = null;
    /**
     * The countdown currently in use. The continue button cancels it and replaces it.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // With nothing stored, act01 defaults to true and the rest to false, so entry 1 is used.
        SharedPreferences sp = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, and only element 0 is ever read.
        boolean[] cbSelected01 = new boolean[]{sp.getBoolean("act01", true)};
        boolean[] cbSelected02 = new boolean[]{sp.getBoolean("act02", false)};
        boolean[] cbSelected03 = new boolean[]{sp.getBoolean("act03", false)};
        boolean[] cbSelected04 = new boolean[]{sp.getBoolean("act04", false)};
        boolean[] cbSelected05 = new boolean[]{sp.getBoolean("act05", false)};
        boolean[] cbSelected06 = new boolean[]{sp.getBoolean("act06", false)};
        boolean[] cbSelected07 = new boolean[]{sp.getBoolean("act07", false)};
        boolean[] cbSelected08 = new boolean[]{sp.getBoolean("act08", false)};
        boolean[] cbSelected09 = new boolean[]{sp.getBoolean("act09", false)};
        boolean[] cbSelected10 = new boolean[]{sp.getBoolean("act10", false)};
        boolean[] cbSelected11 = new boolean[]{sp.getBoolean("act11", false)};
        boolean[] cbSelected12 = new boolean[]{sp.getBoolean("act12", false)};
        boolean[] cbSelected13 = new boolean[]{sp.getBoolean("act13", false)};
        boolean[] cbSelected14 = new boolean[]{sp.getBoolean("act14", false)};
        boolean[] cbSelected15 = new boolean[]{sp.getBoolean("act15", false)};
        boolean[] cbSelected16 = new boolean[]{sp.getBoolean("act16", false)};
        boolean[] cbSelected17 = new boolean[]{sp.getBoolean("act17", false)};
        boolean[] cbSelected18 = new boolean[]{sp.getBoolean("act18", false)};

        // The flags are checked in order and the first true one wins. For example, if act03 and
        // act07 are both true, entry 3 is used and act07 is ignored.
        if (cbSelected01[0]) {
            title = Act01WMix.exercise4Title;
            description = Act01WMix.exercise4Desc;
            gifUrl = Act01WMix.exercise4Gif;
            videoUrl = Act01WMix.exercise4Video;
            // voiceText comes from a different field of the same entry than title. It is spoken on
            // next and on finish, while previous speaks title.
            voiceText = Act01WMix.exercise5Title;
            duration = Act01WMix.exerciseSecs;
        } else if (cbSelected02[0]) {
            title = Act02WMix.title4;
            description = Act02WMix.desc4;
            gifUrl = Act02WMix.gif4;
            videoUrl = Act02WMix.video4;
            voiceText = Act02WMix.title5;
            duration = Act02WMix.exerciseSeconds;
        } else if (cbSelected03[0]) {
            title = Act03WMix.title04;
            description = Act03WMix.desc04;
            gifUrl = Act03WMix.gif04;
            videoUrl = Act03WMix.video04;
            voiceText = Act03WMix.title05;
            duration = Act03WMix.exerciseSeconds;
        } else if (cbSelected04[0]) {
            title = Act04WMix.exerciseTitle04;
            description = Act04WMix.exerciseDesc04;
            gifUrl = Act04WMix.exerciseGif04;
            videoUrl = Act04WMix.exerciseVideo04;
            voiceText = Act04WMix.exerciseTitle05;
            duration = Act04WMix.exerciseSeconds;
        } else if (cbSelected05[0]) {
            title = Act05WMix.title04;
            description = Act05WMix.desc04;
            gifUrl = Act05WMix.gif04;
            videoUrl = Act05WMix.video04;
            voiceText = Act05WMix.title05;
            duration = Act05WMix.exerciseSecs;
        } else if (cbSelected06[0]) {
            title = Act06WMix.exercise04Title;
            description = Act06WMix.exercise04Desc;
            gifUrl = Act06WMix.exercise04Gif;
            videoUrl = Act06WMix.exercise04Video;
            voiceText = Act06WMix.exercise05Title;
            duration = Act06WMix.exerciseSeconds;
        } else if (cbSelected07[0]) {
            title = Act07WMix.title4;
            description = Act07WMix.desc4;
            gifUrl = Act07WMix.gif4;
            videoUrl = Act07WMix.video4;
            voiceText = Act07WMix.title5;
            duration = Act07WMix.exerciseSecs;
        } else if (cbSelected08[0]) {
            title = Act08WMix.title4;
            description = Act08WMix.desc4;
            gifUrl = Act08WMix.gif4;
            videoUrl = Act08WMix.video4;
            voiceText = Act08WMix.title5;
            duration = Act08WMix.exerciseSeconds;
        } else if (cbSelected09[0]) {
            title = Act09WMix.title4;
            description = Act09WMix.desc4;
            gifUrl = Act09WMix.gif4;
            videoUrl = Act09WMix.video4;
            voiceText = Act09WMix.title5;
            duration = Act09WMix.exerciseSecs;
        } else if (cbSelected10[0]) {
            title = Act10WMix.exerciseTitle04;
            description = Act10WMix.exerciseDesc04;
            gifUrl = Act10WMix.exerciseGif04;
            videoUrl = Act10WMix.exerciseVideo04;
            voiceText = Act10WMix.exerciseTitle05;
            duration = Act10WMix.exerciseSecs;
        } else if (cbSelected11[0]) {
            title = Act11WMix.exercise4Title;
            description = Act11WMix.exercise4Desc;
            gifUrl = Act11WMix.exercise4Gif;
            videoUrl = Act11WMix.exercise4Video;
            voiceText = Act11WMix.exercise5Title;
            duration = Act11WMix.exerciseTime;
        } else if (cbSelected12[0]) {
            title = Act12WMix.title4;
            description = Act12WMix.desc4;
            gifUrl = Act12WMix.gifUrl4;
            videoUrl = Act12WMix.videoUrl4;
            voiceText = Act12WMix.title5;
            duration = Act12WMix.exerciseSeconds;
        } else if (cbSelected13[0]) {
            title = Act13WMix.title4;
            description = Act13WMix.desc4;
            gifUrl = Act13WMix.gifUrl4;
            videoUrl = Act13WMix.videoUrl4;
            voiceText = Act13WMix.title5;
            duration = Act13WMix.exerciseSecs;
        } else if (cbSelected14[0]) {
            title = Act14WMix.exerciseTitle4;
            description = Act14WMix.exerciseDesc4;
            gifUrl = Act14WMix.exerciseGif4;
            videoUrl = Act14WMix.exerciseVideo4;
            voiceText = Act14WMix.exerciseTitle5;
            duration = Act14WMix.exerciseSecs;
        } else if (cbSelected15[0]) {
            title = Act15WMix.exercise4Title;
            description = Act15WMix.exercise4Desc;
            gifUrl = Act15WMix.exercise4Gif;
            videoUrl = Act15WMix.exercise4Video;
            voiceText = Act15WMix.exercise5Title;
            duration = Act15WMix.exerciseSeconds;
        } else if (cbSelected16[0]) {
            title = Act16WMix.title04;
            description = Act16WMix.desc04;
            gifUrl = Act16WMix.gif04;
            videoUrl = Act16WMix.video04;
            voiceText = Act16WMix.title05;
            duration = Act16WMix.exerciseSecs;
        } else if (cbSelected17[0]) {
            title = Act17WMix.exercise4Title;
            description = Act17WMix.exercise4Desc;
            gifUrl = Act17WMix.exercise4Gif;
            videoUrl = Act17WMix.exercise4Video;
            voiceText = Act17WMix.exercise5Title;
            duration = Act17WMix.exerciseSeconds;
        } else if (cbSelected18[0]) {
            title = Act18WMix.exerciseTitle04;
            description = Act18WMix.exerciseDesc04;
            gifUrl = Act18WMix.exerciseGif04;
            videoUrl = Act18WMix.exerciseVideo04;
            voiceText = Act18WMix.exerciseTitle05;
            duration = Act18WMix.exerciseSeconds;
        }

        // Init views
        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the image from gifUrl asynchronously into gifView.
        Glide.with(this).load(gifUrl).into(gifView);

        // These locals snapshot the current field values, so the info listener passes these values
        // even if the fields change later.
        String exerciseTitle4 = title;
        String exerciseDescription4 = description;
        String exerciseGif4 = gifUrl;
        String exerciseVideo4 = videoUrl;

        ImageView ejercicio = view.findViewById(R.id.ejer4);
        ejercicio.setImageResource(R.drawable.ic_tool_8);
        // Layout params heights are in pixels, so this is 100 px whatever the screen density. It
        // is set before the first layout pass.
        ejercicio.getLayoutParams().height = 100;

        LinearLayout infoButton = view.findViewById(R.id.info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pausing before opening the detail screen makes the running countdown cancel on
                // its next tick. The timer resumes only when continue is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDescription4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        // This is the app's default preferences file, separate from the "Workout" file read above.
        // It holds the "voz" and "pito" switches.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // For example, "30" becomes 30. A non-numeric string throws NumberFormatException here,
        // before any button or countdown is set up.
        totalSeconds = Integer.parseInt(duration);

        // Continue button
        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags must be cleared first, because the new countdown's onTick cancels
                // itself whenever either one is set.
                paused = false;
                skipping = false;
                // This is the remaining time from the last tick. For example, pausing at 12,400 ms
                // left makes the new countdown run 12,400 ms.
                final long countDown = remainingMillis;
                // Continue clears the flags, so an old countdown that has not stopped yet would
                // keep running. Both would then update the views and both could call
                // onCountdownDone.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Ticks every 100 ms, the same as the first countdown, so the timer text and bar
                // refresh ten times a second.
                countdown = new TickCountdown(countDown, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipping) { cancel(); return; }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Maps remaining time onto 0 to 100. For example, with 30 seconds the
                        // divisor is 300, so 15,000 ms gives 50 and 30,000 ms gives 100. A
                        // totalSeconds of 0 throws ArithmeticException.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Returning here stops a finished countdown from replacing the fragment a
                        // second time after previous or next has already done so.
                        if (paused || skipping) return;
                        onCountdownDone();
                    }
                };
                countdown.start();
                // The voice announcement is on unless "voz" is stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        // Pause button
        ImageView pausa = view.findViewById(R.id.pausa);
        // Pause only sets the flag. The countdown stops on its next tick, within about 100 ms, and
        // remainingMillis keeps the last tick's value for continue.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });

        // Previous button
        ImageView izquierda = view.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the replacement, so the countdown cancels on its next
                // tick and its onFinish does not route again.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    // The prefix string and the title are joined with no separator, so any spacing
                    // has to come from the string resource.
                    speaker.speak(text + title);
                }
                // Previous leads to PauseFragment2, while next and a finished countdown both lead
                // to RestFragment8.
                replaceFragment(new PauseFragment2());
            }
        });

        // Next button
        ImageView derecha = view.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speaker.speak(text + voiceText);
                }
                replaceFragment(new RestFragment8());
            }
        });

        // Init the progress bar and TextView
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the falling progress value drain from the opposite side of
        // the bar.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Init TextToSpeech
        speaker = new TextToSpeaker();
        // The speaker is initialised with the fragment's context before the first countdown
        // starts.
        speaker.init(getContext());

        // Start timer
        countdown = new TickCountdown(totalSeconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipping) { cancel(); return; }
                // Integer division truncates, so 29,950 ms left shows 29, and the last second
                // shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // Calculate the progress divide by the total seconds converted to milliseconds divide 100 for updating the progress bar once every 100 milliseconds
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                // Storing every tick keeps remainingMillis within 100 ms of the actual stop point
                // when a flag cancels the countdown.
                remainingMillis = millisUntilFinished;

            }

            @Override
            public void onFinish() {
                if (paused || skipping) return;
                onCountdownDone();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Called only from onFinish when neither flag is set. It runs the alert, the speech and the
     * move to the rest screen in that order.
     */
    private void onCountdownDone() {
        // The last tick can leave a small value such as 1, so the bar is zeroed explicitly.
        progressBar.setProgress(0);
        // The alert plays unless "pito" is stored as false. It is independent of the "voz" speech
        // switch.
        if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(getContext()); }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa);
            speaker.speak(text + voiceText);
        }
        // This is the same destination as the next button, but reached without setting skipping.
        replaceFragment(new RestFragment8());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick, and it does not restart on
        // its own when the fragment returns. Only continue resumes it, from remainingMillis.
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
     * The given fragment replaces whatever is in content_main of the parent fragment manager. The
     * transaction is committed without a back stack entry, and commit applies it asynchronously.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

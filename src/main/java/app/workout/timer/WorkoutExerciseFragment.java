/*
 * Runs one timed exercise screen with a countdown that ends by moving to a pause screen. On
 * creation it reads which routine is selected from the "Workout" preferences and copies that
 * routine's entries numbered 4 into fields, along with the title numbered 5, which it speaks when
 * moving forward. It shows the title and animated image and starts a countdown that ticks every
 * 100 ms. Buttons for info, pause, continue, back and forward act only through the shared paused
 * and skipped flags, remainingMillis and showFragment. When time runs out it beeps and speaks
 * according to preferences, then shows PauseFragment3.
 */
package app.workout.timer;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause6.RestFragment2;
import app.workout.pause6.PauseFragment3;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;
import com.bumptech.glide.Glide;

/**
 * State is filled in onCreateView and used by the button lambdas and countdown callbacks created
 * there.
 */
public class WorkoutExerciseFragment extends Fragment {
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String voiceText;

    /**
     * Static, so a value set by an earlier instance stays when no routine flag matches below.
     */
    public static String duration;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * The parsed duration; every progress value is measured against it.
     */
    private int durationSeconds;
    private TextToSpeaker speechHelper = null;
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * The last ticked time left, used as the starting length when continue builds a new countdown;
     * 0 before the first tick.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // Flags act01 to act10 in this file pick the routine; each array has one element and only
        // element 0 is read.
        SharedPreferences prefs1 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Which workout routine is currently selected
        final boolean[] act01 = {prefs1.getBoolean("act01", true)};
        final boolean[] act02 = {prefs1.getBoolean("act02", false)};
        final boolean[] act03 = {prefs1.getBoolean("act03", false)};
        final boolean[] act04 = {prefs1.getBoolean("act04", false)};
        final boolean[] act05 = {prefs1.getBoolean("act05", false)};
        final boolean[] act06 = {prefs1.getBoolean("act06", false)};
        final boolean[] act07 = {prefs1.getBoolean("act07", false)};
        final boolean[] act08 = {prefs1.getBoolean("act08", false)};
        final boolean[] act09 = {prefs1.getBoolean("act09", false)};
        final boolean[] act10 = {prefs1.getBoolean("act10", false)};

        // Checked in order, so the lowest true flag wins. Missing keys read act01 as true, so by
        // default routine 1 is used; if act01 is stored false and no other flag is true, the
        // fields are left as they were.
        if (act01[0]) {
            title = Act01HEq.titleEx04;
            description = Act01HEq.descEx04;
            gifUrl = Act01HEq.gifEx04;
            videoUrl = Act01HEq.videoEx04;
            // The next entry's title, spoken after the pausa string when the screen advances.
            voiceText = Act01HEq.titleEx05;
            duration=Act01HEq.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02HEq.exerciseTitle4;
            description = Act02HEq.exerciseDesc4;
            gifUrl = Act02HEq.gifUrl4;
            videoUrl = Act02HEq.exerciseVideo4;
            voiceText = Act02HEq.exerciseTitle5;
            duration=Act02HEq.timeExercise;
        } else if (act03[0]) {
            title = Act03HEq.exerciseTitle4;
            description = Act03HEq.exerciseDesc4;
            gifUrl = Act03HEq.exerciseGif4;
            videoUrl = Act03HEq.exerciseVideo4;
            voiceText = Act03HEq.exerciseTitle5;
            duration=Act03HEq.exerciseSeconds;
        } else if (act04[0]) {
            title = Act04HEq.exerciseTitle4;
            description = Act04HEq.exerciseDesc4;
            gifUrl = Act04HEq.exerciseGif4;
            videoUrl = Act04HEq.exerciseVideo4;
            voiceText = Act04HEq.exerciseTitle5;
            duration=Act04HEq.exerciseWorkSecs;
        } else if (act05[0]) {
            title = Act05HEq.title4;
            description = Act05HEq.desc4;
            gifUrl = Act05HEq.gif4;
            videoUrl = Act05HEq.video4;
            voiceText = Act05HEq.title5;
            duration=Act05HEq.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06HEq.exerciseTitle4;
            description = Act06HEq.exerciseDesc4;
            gifUrl = Act06HEq.exerciseGif4;
            videoUrl = Act06HEq.exerciseVideo4;
            voiceText = Act06HEq.exerciseTitle5;
            duration=Act06HEq.exerciseSecs;
        } else if (act07[0]) {
            title = Act07HEq.exercise4Title;
            description = Act07HEq.exercise4Desc;
            gifUrl = Act07HEq.exercise4Gif;
            videoUrl = Act07HEq.exercise4Video;
            voiceText = Act07HEq.exercise5Title;
            duration=Act07HEq.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08HEq.exerciseTitle04;
            description = Act08HEq.exerciseDesc04;
            gifUrl = Act08HEq.exerciseGif04;
            videoUrl = Act08HEq.exerciseVideo04;
            voiceText = Act08HEq.exerciseTitle05;
            duration=Act08HEq.exerciseSeconds;
        }else if (act09[0]) {
            title = Act09HEq.exerciseTitle4;
            description = Act09HEq.exerciseDesc4;
            gifUrl = Act09HEq.exerciseGif4;
            videoUrl = Act09HEq.exerciseVideo4;
            voiceText = Act09HEq.exerciseTitle5;
            duration=Act09HEq.exerciseSeconds;
        }else if (act10[0]) {
            title = Act10HEq.exerciseTitle4;
            description = Act10HEq.exerciseDesc4;
            gifUrl = Act10HEq.exerciseGif4;
            videoUrl = Act10HEq.exerciseVideo4;
            voiceText = Act10HEq.exerciseTitle5;
            duration=Act10HEq.exerciseSeconds;
        }
        TextView header = view.findViewById(R.id.titulo);
        header.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl into gifView and stops if this fragment is destroyed.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // The view ejer4 gets the ic_tool_8 drawable and a height of 100 pixels before the first
        // layout pass.
        ImageView Ejer = view.findViewById(R.id.ejer4);
        Ejer.setImageResource(R.drawable.ic_tool_8);
        Ejer.getLayoutParams().height = 100;

        LinearLayout btnInfo = view.findViewById(R.id.info);
        // The lambda captures these locals, taken after the routine branch has set the fields.
        String titleToSend = title;
        String descToSend = description;
        String gifToSend = gifUrl;
        String videoToSend = videoUrl;
        btnInfo.setOnClickListener(v -> {
            // The count stops at its next tick while the detail screen is open; it resumes only
            // through the continue button.
            paused = true;
            Intent intent = new Intent(getActivity(), DetailActCls.class);
            intent.putExtra("titulo", titleToSend);
            intent.putExtra("desc", descToSend);
            intent.putExtra("gif", gifToSend);
            intent.putExtra("video", videoToSend);
            startActivity(intent);
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A non-numeric or null duration throws NumberFormatException here.
        durationSeconds = Integer.parseInt(duration);


        ImageView continuar = view.findViewById(R.id.continuar);
        // The flags are cleared first so the new countdown's own ticks are not cancelled at once.
        // The earlier countdown is cancelled first.
        continuar.setOnClickListener(v -> {
            paused = false;
            skipped = false;
            // Taken before cancelling; since it comes from the last tick, up to one 100 ms
            // interval may be counted twice.
            long millisLeft = remainingMillis;
            if (countdown != null) {
                countdown.cancel();
            }
            // It covers only the remaining time, while progress still uses the full duration, so
            // the bar continues from its paused level.
            countdown = new TickCountdown(millisLeft, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Pausing works only through these flags, checked every 100 ms, so a pause
                    // takes effect within one tick.
                    if (paused || skipped){
                        this.cancel();
                    }else{
                        // Whole seconds left, rounded down: 9999 ms shows "9".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Percent of time left: with 20 seconds the divisor is 200, so 20000 ms
                        // gives 100 and 5000 ms gives 25.
                        int progress = (int)(millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                }
                @Override
                public void onFinish() {
                    if (paused || skipped) return;
                    onCountdownFinished();
                }
            };
            countdown.start();
            // Spoken after the new countdown has started.
            if (prefs.getBoolean("voz",true)) {
                String resValue=getResources().getString(R.string.sn_weiter);
                speechHelper.speak(resValue);
            }
        });


        ImageView pause = view.findViewById(R.id.pausa);
        // Speaks first, then sets paused; the countdown cancels at its next tick and
        // remainingMillis keeps its last value.
        pause.setOnClickListener(v ->{
            if (prefs.getBoolean("voz",true)){
                String resValue1=getResources().getString(R.string.sn_pause);
                speechHelper.speak(resValue1);
            }
            paused = true;
        });

        // Setting skipped as well as paused keeps the countdown stopped before this screen is
        // replaced. This path announces the current title and goes to RestFragment2.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(v ->{
            paused = true;
            skipped =true;
            if (prefs.getBoolean("voz",true)){
                String resValue1=getResources().getString(R.string.pausa);
                String title1=title;
                speechHelper.speak(resValue1+title1);
            }

            showFragment(new RestFragment2());
        });

        ImageView right = view.findViewById(R.id.right);
        // This button announces the next title and shows PauseFragment3, the same screen reached
        // when time runs out; skipped stops a late finish from replacing the screen again.
        right.setOnClickListener(v ->{
            paused = true;
            skipped =true;
            if (prefs.getBoolean("voz",true)){
                String resValue1=getResources().getString(R.string.pausa);
                String title1=voiceText;
                speechHelper.speak(resValue1+title1);
            }

            showFragment(new PauseFragment3());
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation makes the bar empty toward the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Created before the view is returned, so the click handlers above have a speaker by the
        // time they run.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getActivity());


        // The first countdown covers the full duration: 20 seconds gives 20000 ms.
        long millisInFuture = durationSeconds * 1000;
        // Same tick and finish logic as the one built by continue, starting from full length.
        countdown = new TickCountdown(millisInFuture,100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped){
                    this.cancel();
                }else{
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int)(millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }

            }

            @Override
            public void onFinish() {
                // A stopped or skipped count ends with no beep, no speech and no screen change.
                if (paused || skipped) return;
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the count at the next tick when the screen leaves the foreground; the time left
        // stays in remainingMillis.
        paused = true;
    }

    @Override
    public void onResume() {
        // Does not clear paused, so the count stays stopped until continue is pressed.
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Zeroes the bar, since the last tick can leave it a little above zero. The beep and the
     * spoken text each follow their own preference key ("pito" and "voz"), and both default to on.
     * The screen is then replaced.
     */
    private void onCountdownFinished() {
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getActivity());
        }

        if (prefs.getBoolean("voz",true)) {
            String resValue1=getResources().getString(R.string.pausa);
            String title1=voiceText;
            speechHelper.speak(resValue1+title1);
        }
        showFragment( new PauseFragment3() );
    }

    /**
     * Swaps the fragment in R.id.content_main using the parent fragment manager; commit schedules
     * the replacement rather than applying it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace( R.id.content_main, fragment );
        fragmentTransaction.commit();
    }
}

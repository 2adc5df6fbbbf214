/*
 * Shows one timed exercise chosen from the "Workout" preferences, counts it down, and then hands
 * the main container to a rest screen. onCreateView fills the entry's fields, wires the controls,
 * and starts a countdown whose ticks refresh the seconds and the bar and store the remaining
 * milliseconds in pauseTime. Pausing, opening info, navigating and onPause only raise the stopped
 * or skipped flags, and the live countdown cancels itself on the following tick. continuar resumes
 * from pauseTime, and an unflagged finish calls nextFragment, which opens RestFragment.
 */
package app.workout.timer;

import android.content.Context;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause6.RestFragment;
import app.workout.pause6.RestFragment5;

import com.bumptech.glide.Glide;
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

public class ExerciseFragmentB extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Seconds parsed from currentDuration, used to size the first countdown.
     */
    private int totalTime;
    private SharedPreferences sharedPreferences;
    /**
     * Filled by the act selection below and left null when no flag matches. The info handler
     * forwards title, description, gifUrl and videoUrl to DetailActCls.
     */
    String videoUrl;
    String gifUrl;
    String title;
    String description;
    /**
     * Spoken after the pausa string on forward and on finish, while back speaks title.
     */
    String spokenName;
    private GifImageView gifImageView;
    /**
     * Static and shared by all instances of this class. It is text that Integer.parseInt turns
     * into seconds, throwing NumberFormatException for null or non-numeric text. When no act flag
     * is true, it keeps an earlier instance's value.
     */
    public static String currentDuration;

    private TextToSpeaker textToSpeech = null;
    /**
     * Raised by pause, info, back, forward and onPause, and lowered only by continuar. While it is
     * raised, ticks cancel the countdown and onFinish returns early.
     */
    private boolean stopped = false;
    /**
     * Raised only by the back and forward buttons, so a stray tick or finish after the replacement
     * does nothing.
     */
    private boolean skipped = false;
    /**
     * Remaining milliseconds from the last unflagged tick, used as the start of a resumed
     * countdown.
     */
    private long pauseTime = 0;
    /**
     * The live countdown, replaced each time continuar is pressed.
     */
    private TickCountdown countdown;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        SharedPreferences workoutPreferences = requireActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only act01 defaults to true, so with nothing stored the Act01HEq branch is used. Each
        // array holds one value read at index 0.
        boolean[] act01 = {workoutPreferences.getBoolean("act01", true)};
        boolean[] act02 = {workoutPreferences.getBoolean("act02", false)};
        boolean[] act03 = {workoutPreferences.getBoolean("act03", false)};
        boolean[] act04 = {workoutPreferences.getBoolean("act04", false)};
        boolean[] act05 = {workoutPreferences.getBoolean("act05", false)};
        boolean[] act06 = {workoutPreferences.getBoolean("act06", false)};
        boolean[] act07 = {workoutPreferences.getBoolean("act07", false)};
        boolean[] act08 = {workoutPreferences.getBoolean("act08", false)};
        boolean[] act09 = {workoutPreferences.getBoolean("act09", false)};
        boolean[] act10 = {workoutPreferences.getBoolean("act10", false)};

        // The first true flag from act01 to act10 decides the entry. For example, act02 and act09
        // both true picks Act02HEq for every field.
        if (act01[0]) {
            title = Act01HEq.titleEx09;
            description = Act01HEq.descEx09;
            gifUrl = Act01HEq.gifEx09;
            videoUrl = Act01HEq.videoEx09;
            spokenName = Act01HEq.titleEx15;
            currentDuration = Act01HEq.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02HEq.exerciseTitle9;
            description = Act02HEq.exerciseDesc9;
            gifUrl = Act02HEq.gifUrl9;
            videoUrl = Act02HEq.exerciseVideo9;
            spokenName = Act02HEq.exerciseTitle10;
            currentDuration = Act02HEq.timeExercise;
        } else if (act03[0]) {
            title = Act03HEq.exerciseTitle9;
            description = Act03HEq.exerciseDesc9;
            gifUrl = Act03HEq.exerciseGif9;
            videoUrl = Act03HEq.exerciseVideo9;
            spokenName = Act03HEq.exerciseTitle10;
            currentDuration = Act03HEq.exerciseSeconds;
        } else if (act04[0]) {
            title = Act04HEq.exerciseTitle9;
            description = Act04HEq.exerciseDesc9;
            gifUrl = Act04HEq.exerciseGif9;
            videoUrl = Act04HEq.exerciseVideo9;
            spokenName = Act04HEq.exerciseTitle15;
            // The duration field name varies per entry, as here with exerciseWorkSecs.
            currentDuration = Act04HEq.exerciseWorkSecs;
        } else if (act05[0]) {
            title = Act05HEq.title9;
            description = Act05HEq.desc9;
            gifUrl = Act05HEq.gif9;
            videoUrl = Act05HEq.video9;
            spokenName = Act05HEq.title15;
            currentDuration = Act05HEq.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06HEq.exerciseTitle9;
            description = Act06HEq.exerciseDesc9;
            gifUrl = Act06HEq.exerciseGif9;
            videoUrl = Act06HEq.exerciseVideo9;
            spokenName = Act06HEq.exerciseTitle15;
            currentDuration = Act06HEq.exerciseSecs;
        } else if (act07[0]) {
            title = Act07HEq.exercise9Title;
            description = Act07HEq.exercise9Desc;
            gifUrl = Act07HEq.exercise9Gif;
            videoUrl = Act07HEq.exercise9Video;
            spokenName = Act07HEq.exercise10Title;
            currentDuration = Act07HEq.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08HEq.exerciseTitle09;
            description = Act08HEq.exerciseDesc09;
            gifUrl = Act08HEq.exerciseGif09;
            videoUrl = Act08HEq.exerciseVideo09;
            spokenName = Act08HEq.exerciseTitle15;
            currentDuration = Act08HEq.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09HEq.exerciseTitle9;
            description = Act09HEq.exerciseDesc9;
            gifUrl = Act09HEq.exerciseGif9;
            videoUrl = Act09HEq.exerciseVideo9;
            spokenName = Act09HEq.exerciseTitle10;
            currentDuration = Act09HEq.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10HEq.exerciseTitle9;
            description = Act10HEq.exerciseDesc9;
            gifUrl = Act10HEq.exerciseGif9;
            videoUrl = Act10HEq.exerciseVideo9;
            spokenName = Act10HEq.exerciseTitle10;
            currentDuration = Act10HEq.exerciseSeconds;
        }

        //Titulo
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);

        //Gif
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide fetches the GIF asynchronously under this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifImageView);

        //Ícono
        ImageView ejer9 = view.findViewById(R.id.ejer9);
        //Cambia
        ejer9.setImageResource(R.drawable.ic_tool_8);
        // Cambia la altura
        ejer9.getLayoutParams().height = 100;

        LinearLayout infoLayout = view.findViewById(R.id.info);

        infoLayout.setOnClickListener(v -> {
            // Raising stopped freezes the countdown on its next tick while the detail screen is
            // shown, until continuar is pressed.
            stopped = true;
            android.content.Intent intent = new android.content.Intent(requireContext(), DetailActCls.class);
            intent.putExtra("titulo", title);
            intent.putExtra("desc", description);
            intent.putExtra("gif", gifUrl);
            intent.putExtra("video", videoUrl);
            startActivity(intent);
        });

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Parsed once. Both tick handlers capture duration; for example, "40" gives 40.
        int duration = Integer.parseInt(currentDuration);
        totalTime = duration;

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(v -> {
            // Clearing the flags first keeps the new countdown from cancelling itself on its first
            // tick.
            stopped = false;
            skipped = false;
            // A fresh countdown from the saved remaining time, after cancelling the previous one.
            if (countdown != null) {
                countdown.cancel();
            }
            // Starts from pauseTime. For example, paused with 8,700 ms left, the new countdown
            // shows 8 and continues.
            countdown = new TickCountdown(pauseTime, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!stopped && !skipped) {
                        // Truncating division, so 8,700 ms shows 8.
                        int secondsRemaining = (int) (millisUntilFinished / 1000);
                        timerText.setText(String.valueOf(secondsRemaining));

                        // duration*10 milliseconds make up one percent, so this is percent left.
                        // With duration 40, 20,000 / 400 = 50.
                        int progress = (int) (millisUntilFinished / (duration * 10));
                        progressBar.setProgress(progress);
                        pauseTime = millisUntilFinished;
                    } else {
                        // A flagged tick ends the countdown; pauseTime keeps the last unflagged
                        // value.
                        this.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // Stops navigation when the countdown ends before a flagged tick could cancel
                    // it.
                    if (stopped || skipped) return;
                    nextFragment();
                }
            };
            countdown.start();

            // Spoken unless "voz" is false in the default preferences. textToSpeech is already set
            // up by the time any click runs.
            if (sharedPreferences.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.sn_weiter);
                textToSpeech.speak(text);
            }
        });

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(v -> {
            if (sharedPreferences.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.sn_pause);
                textToSpeech.speak(text);
            }
            // No cancel here; the next tick sees the flag and stops the countdown.
            stopped = true;
        });

        ImageView left1 = view.findViewById(R.id.left);
        left1.setOnClickListener(v -> {
            // The flags are set before the replacement so the old countdown cannot update views or
            // reach nextFragment.
            stopped = true;
            skipped = true;

            if (sharedPreferences.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa) + title;
                textToSpeech.speak(text);
            }

            // Back opens RestFragment5, while forward and timeout both open
            // RestFragment.
            replaceFragment(new RestFragment5());
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            // Same flag order as back. No "pito" alert plays on this path, unlike a natural
            // finish.
            stopped = true;
            skipped = true;

            if (sharedPreferences.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa) + spokenName;
                textToSpeech.speak(text);
            }

            replaceFragment(new RestFragment());
        });

        // progressBar and timerText must exist before the first countdown starts, because its
        // ticks use them.
        progressBar = view.findViewById(R.id.progressBar);
        // Invierte la dirección del progreso
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        // The speak calls in every handler and in nextFragment depend on this initialisation.
        textToSpeech = new TextToSpeaker();
        textToSpeech.init(requireContext());

        // For example, 40 seconds gives 40,000 ms.
        long durationInMillis = totalTime * 1000;
        // Shares its tick and finish logic with the continuar countdown, but counts from the full
        // duration.
        countdown = new TickCountdown(durationInMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!stopped && !skipped) {
                    int secondsRemaining = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(secondsRemaining));

                    int progress = (int) (millisUntilFinished / (duration * 10));
                    progressBar.setProgress(progress);
                    pauseTime = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                if (stopped || skipped) return;
                nextFragment();
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only raises the flag. The next tick cancels the countdown, and continuar resumes it from
        // pauseTime.
        stopped = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on countdown finish. It empties the bar, beeps if "pito" is on, speaks spokenName if
     * "voz" is on, then opens RestFragment. requireContext() throws when the fragment is
     * detached.
     */
    private void nextFragment() {
        progressBar.setProgress(0);
        if (sharedPreferences.getBoolean("pito", true)) {
            AlertSound.playAlert(requireContext());
        }

        if (sharedPreferences.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + spokenName;
            textToSpeech.speak(text);
        }

        replaceFragment(new RestFragment());
    }

    /**
     * Replaces the content of content_main via the parent fragment manager without adding to the
     * back stack. commit schedules the change rather than applying it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

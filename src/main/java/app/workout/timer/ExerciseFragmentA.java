/*
 * Shows one timed exercise chosen from the "Workout" preferences, counts it down, and then swaps
 * the main container to a rest screen. onCreateView picks the entry's text, GIF, video and
 * duration, wires the buttons, and starts a countdown. Each tick updates the number and the bar
 * and records the remaining time in pauseTime. The pause, info and navigation handlers, and
 * onPause, only raise the stopped or skipped flags, and the running countdown cancels itself on
 * its next tick when either flag is set. continuar builds a new countdown from pauseTime, and an
 * unflagged finish runs nextFragment, which opens RestFragment5.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause6.RestFragment4;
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

public class ExerciseFragmentA extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Whole seconds parsed from currentDuration, turned into milliseconds for the first countdown.
     */
    private int totalTime;
    private SharedPreferences sharedPreferences;
    /**
     * The five strings below are filled by the selection chain in onCreateView and stay null if no
     * act flag is true. The info handler passes title, description, gifUrl and videoUrl to
     * DetailActCls.
     */
    String videoUrl;
    String gifUrl;
    String title;
    String description;
    /**
     * Appended to the pausa string and spoken on a forward tap and on a natural finish, while a
     * back tap speaks title instead.
     */
    String spokenName;
    private GifImageView gifImageView;
    /**
     * Static, so one value is shared by every instance of this class. It holds seconds as text for
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text. If no act
     * flag is true, it keeps whatever an earlier instance assigned.
     */
    public static String currentDuration;

    private TextToSpeaker textToSpeech = null;
    /**
     * Set by pause, info, back, forward and onPause, and cleared only by continuar. While it is
     * true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean stopped = false;
    /**
     * Set only by the back and forward buttons, which replace this fragment at once. It keeps a
     * late tick or finish from touching views or navigating a second time.
     */
    private boolean skipped = false;
    /**
     * Milliseconds left as of the last unflagged tick. continuar restarts from this value rather
     * than from the full duration.
     */
    private long pauseTime = 0;
    /**
     * The countdown currently running. continuar cancels it before replacing it, so a resume does
     * not leave the old timer going.
     */
    private TickCountdown countdown;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Usa el layout que incluye la vista de información
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_10, container, false);

        // Obtiene la referencia a SharedPreferences
        SharedPreferences workoutPreferences = requireActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Booleanos para determinar qué ejercicio mostrar
        boolean[] act01 = {workoutPreferences.getBoolean("act01", true)};
        // act01 defaults to true and every other flag to false, so a "Workout" file with no flags
        // stored selects Act01HEq. Each one-element array is only ever read through index 0.
        boolean[] act02 = {workoutPreferences.getBoolean("act02", false)};
        boolean[] act03 = {workoutPreferences.getBoolean("act03", false)};
        boolean[] act04 = {workoutPreferences.getBoolean("act04", false)};
        boolean[] act05 = {workoutPreferences.getBoolean("act05", false)};
        boolean[] act06 = {workoutPreferences.getBoolean("act06", false)};
        boolean[] act07 = {workoutPreferences.getBoolean("act07", false)};
        boolean[] act08 = {workoutPreferences.getBoolean("act08", false)};
        boolean[] act09 = {workoutPreferences.getBoolean("act09", false)};
        boolean[] act10 = {workoutPreferences.getBoolean("act10", false)};

        // Realiza la lógica de selección del ejercicio
        if (act01[0]) {
            // The chain takes the first true flag in order act01 to act10, so if several are set
            // the lowest number wins. For example, with act03 and act05 both true, every field
            // comes from Act03HEq.
            title = Act01HEq.titleEx08;
            description = Act01HEq.descEx08;
            gifUrl = Act01HEq.gifEx08;
            videoUrl = Act01HEq.videoEx08;
            spokenName = Act01HEq.titleEx09;
            currentDuration = Act01HEq.exerciseSeconds;
        } else if (act02[0]) {
            title = Act02HEq.exerciseTitle8;
            description = Act02HEq.exerciseDesc8;
            gifUrl = Act02HEq.gifUrl8;
            videoUrl = Act02HEq.exerciseVideo8;
            spokenName = Act02HEq.exerciseTitle9;
            currentDuration = Act02HEq.timeExercise;
        } else if (act03[0]) {
            title = Act03HEq.exerciseTitle8;
            description = Act03HEq.exerciseDesc8;
            gifUrl = Act03HEq.exerciseGif8;
            videoUrl = Act03HEq.exerciseVideo8;
            spokenName = Act03HEq.exerciseTitle9;
            currentDuration = Act03HEq.exerciseSeconds;
        } else if (act04[0]) {
            title = Act04HEq.exerciseTitle8;
            description = Act04HEq.exerciseDesc8;
            gifUrl = Act04HEq.exerciseGif8;
            videoUrl = Act04HEq.exerciseVideo8;
            spokenName = Act04HEq.exerciseTitle9;
            // Each branch reads the duration from its entry's own field, whose name differs
            // between entries.
            currentDuration = Act04HEq.exerciseWorkSecs;
        } else if (act05[0]) {
            title = Act05HEq.title8;
            description = Act05HEq.desc8;
            gifUrl = Act05HEq.gif8;
            videoUrl = Act05HEq.video8;
            spokenName = Act05HEq.title9;
            currentDuration = Act05HEq.exerciseSeconds;
        } else if (act06[0]) {
            title = Act06HEq.exerciseTitle8;
            description = Act06HEq.exerciseDesc8;
            gifUrl = Act06HEq.exerciseGif8;
            videoUrl = Act06HEq.exerciseVideo8;
            spokenName = Act06HEq.exerciseTitle9;
            currentDuration = Act06HEq.exerciseSecs;
        } else if (act07[0]) {
            title = Act07HEq.exercise8Title;
            description = Act07HEq.exercise8Desc;
            gifUrl = Act07HEq.exercise8Gif;
            videoUrl = Act07HEq.exercise8Video;
            spokenName = Act07HEq.exercise9Title;
            currentDuration = Act07HEq.exerciseSeconds;
        } else if (act08[0]) {
            title = Act08HEq.exerciseTitle08;
            description = Act08HEq.exerciseDesc08;
            gifUrl = Act08HEq.exerciseGif08;
            videoUrl = Act08HEq.exerciseVideo08;
            spokenName = Act08HEq.exerciseTitle09;
            currentDuration = Act08HEq.exerciseSeconds;
        } else if (act09[0]) {
            title = Act09HEq.exerciseTitle8;
            description = Act09HEq.exerciseDesc8;
            gifUrl = Act09HEq.exerciseGif8;
            videoUrl = Act09HEq.exerciseVideo8;
            spokenName = Act09HEq.exerciseTitle9;
            currentDuration = Act09HEq.exerciseSeconds;
        } else if (act10[0]) {
            title = Act10HEq.exerciseTitle8;
            description = Act10HEq.exerciseDesc8;
            gifUrl = Act10HEq.exerciseGif8;
            videoUrl = Act10HEq.exerciseVideo8;
            spokenName = Act10HEq.exerciseTitle9;
            currentDuration = Act10HEq.exerciseSeconds;
        }

        //Titulo
        TextView titleTextView = view.findViewById(R.id.titulo);
        titleTextView.setText(title);

        //Gif
        gifImageView = view.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously and binds the request to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifImageView);

        //Ícono
        ImageView ejer8 = view.findViewById(R.id.ejer8);
        //Cambia
        ejer8.setImageResource(R.drawable.ic_tool_8);
        // Cambia la altura
        ejer8.getLayoutParams().height = 100;

        // Obtén referencia al LinearLayout info
        LinearLayout infoLayout = view.findViewById(R.id.info);

        // Agrega el listener de clic
        infoLayout.setOnClickListener(v -> {

            // Raising stopped makes the next tick cancel the countdown, so the timer is frozen
            // while the detail screen is shown. It resumes only through continuar.
            stopped = true;
            Intent intent = new Intent(requireContext(), DetailActCls.class);
            intent.putExtra("titulo", title);
            intent.putExtra("desc", description);
            intent.putExtra("gif", gifUrl);
            intent.putExtra("video", videoUrl);
            startActivity(intent);

        });


        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // Parsed once. duration in seconds is captured by both tick handlers for the progress
        // formula; for example, "30" gives 30.
        int duration = Integer.parseInt(currentDuration);
        totalTime = duration;

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(v -> {
            // Both flags are cleared before the new countdown exists; otherwise its first tick
            // would see them and cancel it.
            stopped = false;
            skipped = false;
            if (countdown != null) {
                countdown.cancel();
            }
            // Starts from pauseTime, not totalTime. For example, after a pause at 12,400 ms left,
            // the resumed timer shows 12 and carries on from there.
            countdown = new TickCountdown(pauseTime, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!stopped && !skipped) {
                        // Integer division truncates, so 29,900 ms shows 29.
                        int secondsRemaining = (int) (millisUntilFinished / 1000);
                        timerText.setText(String.valueOf(secondsRemaining));

                        // duration*10 is the number of milliseconds in one percent of the
                        // exercise, so this gives percent remaining. With duration 30, 15,000 /
                        // 300 = 50.
                        int progress = (int) (millisUntilFinished / (duration * 10));
                        progressBar.setProgress(progress);
                        pauseTime = millisUntilFinished;
                    } else {
                        // A flagged tick stops the timer and leaves pauseTime at its last
                        // unflagged value for continuar.
                        this.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // Covers a timer that ends before a flagged tick has cancelled it, which would
                    // otherwise navigate after a pause or after a button already replaced this
                    // fragment.
                    if (stopped || skipped) return;
                    nextFragment();
                }
            };
            countdown.start();

            // Voice prompts play unless "voz" in the default preferences is false. textToSpeech is
            // assigned later in onCreateView, but before any click can arrive.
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

            // The countdown is not cancelled here; it stops on its next tick.
            stopped = true;

        });

        ImageView left1 = view.findViewById(R.id.left);
        left1.setOnClickListener(v -> {
            // Both flags go up before the replacement, so the old countdown neither writes to
            // views nor calls nextFragment afterwards.
            stopped = true;
            skipped = true;

            if (sharedPreferences.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa) + title;
                textToSpeech.speak(text);
            }

            // Back leads to RestFragment4, while forward and timeout both lead to
            // RestFragment5.
            replaceFragment(new RestFragment4());
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(v -> {
            // Same flag handling as the back button. Unlike a natural finish, this path plays no
            // "pito" alert.
            stopped = true;
            skipped = true;

            if (sharedPreferences.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.pausa) + spokenName;
                textToSpeech.speak(text);
            }

            replaceFragment(new RestFragment5());
        });

        // progressBar and timerText must be assigned before the first countdown below starts,
        // because its ticks write to them.
        progressBar = view.findViewById(R.id.progressBar);
        // Invierte la dirección del progreso
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        // Every speak call in the handlers and in nextFragment relies on this instance being
        // created and initialised here.
        textToSpeech = new TextToSpeaker();
        textToSpeech.init(requireContext());

        // For example, 45 seconds gives 45,000 ms.
        long durationInMillis = totalTime * 1000;
        // Same tick and finish logic as the continuar countdown, but starting from the full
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
        // Leaving the screen only raises the flag. The countdown cancels on its next tick, and the
        // user restarts it with continuar from pauseTime.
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
     * Runs when a countdown finishes. It empties the bar, beeps if "pito" is on, announces
     * spokenName if "voz" is on, then opens RestFragment5. requireContext() throws if the
     * fragment is no longer attached.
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

        replaceFragment(new RestFragment5());
    }

    /**
     * Swaps whatever occupies content_main through the parent fragment manager. The transaction is
     * not added to the back stack, and commit schedules it rather than running it immediately.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();

        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

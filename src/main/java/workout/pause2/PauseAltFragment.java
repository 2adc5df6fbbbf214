/*
 * Runs the rest countdown between two exercises of whichever routine is active. It shows the fifth
 * exercise's title and GIF as the one coming up, and keeps the fourth exercise's title for the
 * back button. The routine is chosen from per-routine flags in the "Workout" preferences, and its
 * data is read from static fields of that routine's activity class. A TickCountdown counts down
 * the rest time and updates the number and the progress bar. The pause, info and skip actions stop
 * it only by raising the paused and skipped flags. Continue rebuilds it from the last remaining
 * time, and when it finishes it beeps or speaks and swaps in the next exercise fragment.
 */
package workout.pause2;

import com.bumptech.glide.Glide;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;

import exercise6.ExerciseTimerAltFragment2;
import exercise6.ExerciseTimerFragment3;

public class PauseAltFragment extends Fragment {

    private TextToSpeaker speaker = null;
    private SharedPreferences preferences;
    private int totalSeconds;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * These two flags are the only stop signal for any countdown here: every tick and every finish
     * checks them. Continue clears both, and onPause sets only paused.
     */
    private boolean paused = false, skipped = false;
    String previousTitle;
    String exerciseTitle;
    String exerciseDesc;
    String gifUrl;
    String videoUrl;
    private GifImageView gifView;
    /**
     * Static, so it is shared by every instance and keeps its last value between instances. It
     * holds the rest length as decimal text copied from the selected routine, and is parsed into
     * totalSeconds below.
     */
    public static String restSeconds;
    /**
     * The last millisUntilFinished seen by a tick, used by continue to resume. It stays 0 until
     * the first tick runs.
     */
    private long remainingMillis = 0;
    /**
     * The timer currently in use; continue cancels it and replaces it with a new one.
     */
    private TickCountdown countdown;


    public PauseAltFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // This file holds one boolean flag per routine, act01 to act07.
        SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with no stored flags the first routine is used. The else-if
        // chain takes the first flag that is set, so if act02 and act05 are both true, the second
        // routine wins. If none is true, the exercise fields stay null and restSeconds keeps
        // whatever an earlier instance stored.
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};

        if (act01[0]) {
            // previousTitle is the fourth exercise, announced by the back button. The other fields
            // describe the fifth exercise that follows this rest.
            previousTitle = M2_1Act.exerciseTitle04;
            exerciseTitle = M2_1Act.exerciseTitle05;
            exerciseDesc = M2_1Act.exerciseDesc05;
            gifUrl = M2_1Act.exerciseGif05;
            videoUrl = M2_1Act.exerciseVideo05;
            restSeconds = M2_1Act.restTimeText;
        } else if (act02[0]) {
            previousTitle = M2_2Act.exerciseTitle4;
            exerciseTitle = M2_2Act.exerciseTitle5;
            exerciseDesc = M2_2Act.exerciseDesc5;
            gifUrl = M2_2Act.exerciseGif5;
            videoUrl = M2_2Act.exerciseVideo5;
            restSeconds = M2_2Act.restSeconds;
        } else if (act03[0]) {
            previousTitle = M2_3Act.exerciseTitle04;
            exerciseTitle = M2_3Act.exerciseTitle05;
            exerciseDesc = M2_3Act.exerciseDesc05;
            gifUrl = M2_3Act.exerciseGifUrl05;
            videoUrl = M2_3Act.exerciseVideoUrl05;
            restSeconds = M2_3Act.restSeconds;
        } else if (act04[0]) {
            previousTitle = M2_4Act.exerciseTitle4;
            exerciseTitle = M2_4Act.exerciseTitle5;
            exerciseDesc = M2_4Act.exerciseDesc5;
            gifUrl = M2_4Act.exerciseGif5;
            videoUrl = M2_4Act.exerciseVideo5;
            restSeconds = M2_4Act.restSeconds;
        } else if (act05[0]) {
            previousTitle = M2_5Act.exerciseTitle04;
            exerciseTitle = M2_5Act.exerciseTitle05;
            exerciseDesc = M2_5Act.exerciseDesc05;
            gifUrl = M2_5Act.exerciseGif05;
            videoUrl = M2_5Act.exerciseVideo05;
            restSeconds = M2_5Act.restSeconds;
        } else if (act06[0]) {
            previousTitle = M2_6Act.exerciseTitle4;
            exerciseTitle = M2_6Act.exerciseTitle5;
            exerciseDesc = M2_6Act.exerciseDesc5;
            gifUrl = M2_6Act.exerciseGif5;
            videoUrl = M2_6Act.exerciseVideo5;
            restSeconds = M2_6Act.timeRestSecs;
        } else if (act07[0]) {
            previousTitle = M2_7Act.exerciseTitle4;
            exerciseTitle = M2_7Act.exerciseTitle5;
            exerciseDesc = M2_7Act.exerciseDesc5;
            gifUrl = M2_7Act.gifUrl5;
            videoUrl = M2_7Act.videoUrl5;
            restSeconds = M2_7Act.restSeconds;
        }

        TextView textoTitulo = view.findViewById(R.id.titulo);
        textoTitulo.setText(exerciseTitle);

        GifImageView tuGifImageView = view.findViewById(R.id.gifImageView);
        this.gifView = tuGifImageView;
        // Glide fetches the GIF from gifUrl and fills the view asynchronously, so the screen
        // appears before the image does.
        Glide.with(this).load(gifUrl).into(tuGifImageView);

        // Tints the view with id ejer5 with the dark red colour and sets its layout height to 100
        // pixels. The change takes effect because it is made before the first layout pass.
        ImageView image = view.findViewById(R.id.ejer5);
        image.setImageResource(R.drawable.ic_ejercicios);
        image.setColorFilter( ContextCompat.getColor(getContext(),R.color.color_rojo_dark), android.graphics.PorterDuff.Mode.SRC_IN);
        image.getLayoutParams().height = 100;


        // Final local copies that the anonymous click listener captures and puts into the detail
        // intent.
        final String title01 = exerciseTitle;
        final String desc01 = exerciseDesc;
        final String gifPrueba01 = gifUrl;
        final String videoPrueba01 = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // Spica para acceder a la descripción de los ejercicios.
                // Stopping the countdown here keeps rest time from running while the detail screen
                // is open. onPause sets the same flag, so on return the timer stays stopped until
                // continue is pressed.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifPrueba01);
                intent.putExtra("video", videoPrueba01);
                startActivity(intent);
            }
        });

        TextView pausa = view.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // restSeconds must be decimal integer text, for example "30" giving 30. Null or
        // non-numeric text throws NumberFormatException before any timer starts.
        totalSeconds = Integer.parseInt(restSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // Turning the bar 180 degrees flips it, so as the progress value falls the bar empties
        // from the opposite side.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        // The speaker is set up once here, before any button or timer callback can ask it to
        // speak.
        speaker.init(getContext());
        // For example, 30 seconds gives 30000 ms for the first countdown.
        long totalMillis = totalSeconds * 1000;

        ImageView button = view.findViewById(R.id.pausa);
        button.setOnClickListener(new View.OnClickListener() { // Spica para pausar el temporizador.

            @Override
            public void onClick(View v) {
                // Pause sets only paused. The running countdown cancels itself on its next tick,
                // and remainingMillis keeps the last value for continue.
                paused = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }

            }
        });

        ImageView button2 = view.findViewById(R.id.left);
        button2.setOnClickListener(new View.OnClickListener() { // Spica para saltar al ejercicio anterior.

            @Override
            public void onClick(View v) {
                // Both flags are raised before the fragment is replaced. Any pending tick then
                // cancels, and onFinish returns early instead of loading a second fragment.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }
                loadFragment(new ExerciseTimerFragment3());
            }
        });

        ImageView button3 = view.findViewById(R.id.right);
        button3.setOnClickListener(new View.OnClickListener() { // Spica para ir al siguiente eercicio de la rutina.

            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle);
                }
                // Skipping forward goes to the same fragment that a normal end of the rest loads.
                loadFragment(new ExerciseTimerAltFragment2());
            }
        });

        ImageView button4 = view.findViewById(R.id.continuar);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
                // The flags must be cleared before the new timer is built; otherwise its first
                // tick would see them and cancel it at once.
                paused = false;
                skipped = false;

                // Resumes from the last ticked value. For example, if the timer was paused with
                // 12400 ms left, it restarts at 12400 and shows "12". If continue comes before any
                // tick, the value is 0.
                long millisLeft = remainingMillis;
                // Cancelling the old timer first stops two countdowns from ticking and finishing
                // side by side, which would load the next fragment twice.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisLeft, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if(paused || skipped){
                            cancel();
                            return;
                        }
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Remaining time as a percentage of the full rest. For example, with
                        // totalSeconds 30 the divisor is 300, so 15000 ms left gives 50 and 30000
                        // ms gives 100.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);
                        remainingMillis = millisUntilFinished;
                    }
                    @Override
                    public void onFinish() {
                        // A timer already stopped by pause, info or skip ends silently and does
                        // not navigate.
                        if (paused || skipped) return;
                        if (preferences.getBoolean("pito", true))
                            AlertSound.playAlert(getContext());
                        if (preferences.getBoolean("voz", true)) {
                            speaker.speak(exerciseTitle);
                        }
                        progressBar.setProgress(0);
                        loadFragment(new ExerciseTimerAltFragment2());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown starts as soon as the view is created and runs the full rest length.
        countdown = new TickCountdown(totalMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Pause, info and both skip buttons stop this timer only through these flags.
                if(paused || skipped){
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Same percentage as in the resumed timer: ms left divided by totalSeconds × 10.
                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;

            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if (preferences.getBoolean("pito", true))
                    AlertSound.playAlert(getContext());
                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(exerciseTitle);
                }
                // Sets the bar to zero explicitly, because the last tick can leave a small value
                // showing.
                progressBar.setProgress(0);
                loadFragment(new ExerciseTimerAltFragment2());
            }
        };
        countdown.start();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, whether for the detail activity or by going to the background, stops
        // the countdown at its next tick. skipped is left as it is, so continue can still resume.
        this.paused = true;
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
     * Replaces whatever is in content_main with the given fragment through the parent fragment
     * manager. commit only schedules the transaction, so this fragment's callbacks can still run
     * until the swap happens; this is why the flags are set first.
     */
    public void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

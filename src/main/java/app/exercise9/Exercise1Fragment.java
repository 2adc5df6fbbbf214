/*
 * Runs the first exercise of a timed sequence: it reads the "act" flags from the "Workout"
 * preferences, takes the first-position fields of the first routine class whose flag is true, and
 * shows that title, GIF and an info button. A TickCountdown over durationSec seconds updates the
 * timer text, the progress bar and remainingMillis, while the shared paused and skipped flags make
 * the next tick cancel it and keep onFinish from advancing. Continue starts a new countdown from
 * remainingMillis. Finishing or pressing forward plays the configured cues and replaces the screen
 * with PauseFragmentSetB, while back only announces a pause and stays here.
 */
package app.exercise9;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import app.workout.pause3.PauseFragmentSetB;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Works like Exercise10Fragment except in navigation: forward and finishing lead to
 * PauseFragmentSetB, and the back button never leaves the screen.
 */
public class Exercise1Fragment extends Fragment {
    /**
     * Shows the remaining time as a percentage of durationSec, written on every unpaused tick.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Filled from the chosen routine; spokenLabel is that routine's second title member and is
     * read after the pausa string when leaving forward.
     */
    String title, description, gifUrl, videoUrl, spokenLabel;
    /**
     * Static, so every instance of this class shares it; when no act flag is true, parsing uses
     * the value left by an earlier instance.
     */
    public static String durationText;
    /**
     * Must be positive, since each tick divides by durationSec * 10.
     */
    private int durationSec;

    private TextToSpeaker speaker = null;

    /**
     * Both flags are read by the running countdown, which cancels itself on the first tick that
     * sees either one set; continue clears both.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Last remaining time recorded by an unpaused tick, and the starting point when continue
     * builds a new timer; 0 before the first tick.
     */
    private long remainingMillis = 0L;
    private GifImageView gifView;

    /**
     * Holds the "voz" and "pito" switches, each read with a default of true.
     */
    private SharedPreferences prefs;
    private TickCountdown countdown;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_clase_ejercicio,container,false);

        /* AQUI SE DEFINE EL EJERCICIO */

        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only element 0 is used; act01 defaults to true, so an empty store picks the first
        // routine.
        final boolean[] act01 = {preferences.getBoolean("act01",true)};
        final boolean[] act02 = {preferences.getBoolean("act02",false)};
        final boolean[] act03 = {preferences.getBoolean("act03",false)};
        final boolean[] act04 = {preferences.getBoolean("act04",false)};
        final boolean[] act05 = {preferences.getBoolean("act05",false)};
        final boolean[] act06 = {preferences.getBoolean("act06",false)};
        final boolean[] act07 = {preferences.getBoolean("act07",false)};


        // Checked in order act01 to act07, and the first true flag decides; with all seven false,
        // the fields stay unset here.
        if (act01[0]){

            title = M6_1Act.title1;
            description = M6_1Act.desc1;
            gifUrl = M6_1Act.gif1;
            videoUrl = M6_1Act.video1;
            spokenLabel = M6_1Act.title2;
            durationText = M6_1Act.exerciseSecs;

        } else {
            if (act02[0]){

                title = M6_2Act.title1;
                description = M6_2Act.desc1;
                gifUrl = M6_2Act.gifUrl1;
                videoUrl = M6_2Act.videoUrl1;
                spokenLabel = M6_2Act.title2;
                durationText = M6_2Act.exerciseSeconds;

            } else {
                if (act03[0]){

                    title = M6_3Act.exerciseTitle01;
                    description = M6_3Act.exerciseDesc01;
                    gifUrl = M6_3Act.exerciseGif01;
                    videoUrl = M6_3Act.exerciseVideo01;
                    spokenLabel = M6_3Act.exerciseTitle02;
                    durationText = M6_3Act.exerciseSeconds;


                } else {
                    if (act04[0]){

                        title = M6_4Act.exerciseTitle1;
                        description = M6_4Act.exerciseDesc5;
                        gifUrl = M6_4Act.exerciseGif1;
                        videoUrl = M6_4Act.exerciseVideo1;
                        spokenLabel = M6_4Act.exerciseTitle2;
                        durationText = M6_4Act.timeExercise;

                    } else {
                        if (act05[0]){

                            title = M6_5Act.title01;
                            description = M6_5Act.desc01;
                            gifUrl = M6_5Act.gif01;
                            videoUrl = M6_5Act.video01;
                            spokenLabel = M6_5Act.title02;
                            durationText = M6_5Act.timeExercise;

                        } else {
                            if (act06[0]){

                                title = M6_6Act.exerciseTitle1;
                                description = M6_6Act.exerciseDesc1;
                                gifUrl = M6_6Act.exerciseGif1;
                                videoUrl = M6_6Act.exerciseVideo1;
                                spokenLabel = M6_6Act.exerciseTitle2;
                                durationText = M6_6Act.exerciseSeconds;

                            }
                            else {
                                if (act07[0]){

                                    title = M6_7Act.exerciseTitle1;
                                    description = M6_7Act.exerciseDesc1;
                                    gifUrl = M6_7Act.exerciseGif1;
                                    videoUrl = M6_7Act.exerciseVideo1;
                                    spokenLabel = M6_7Act.exerciseTitle2;
                                    durationText = M6_7Act.exerciseSeconds;

                                }
                            }
                        }
                    }
                }
            }
        }


        //Titulo
        TextView titulo = layout.findViewById(R.id.titulo);
        titulo.setText(title);

        //Gif
        gifView = layout.findViewById(R.id.gifImageView);
        // Glide fetches the GIF asynchronously and cancels the request with this fragment's
        // lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        //Boton info
        final String  finalTitle = title, finalDescription = description, finalGifUrl = gifUrl,  finalVideoUrl = videoUrl;
        // ejer1 gets the ic_tool_8 drawable and a height of 100 pixels, applied at the first
        // layout pass since the params are changed before attachment.
        ImageView ejer = layout.findViewById(R.id.ejer1);
        ejer.setImageResource(R.drawable.ic_tool_8);
        ejer.getLayoutParams().height = 100;
        LinearLayout info = layout.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer stops while the detail screen is open and remains stopped after
                // returning until continue is pressed.
                paused = true;

                // DetailActCls reads the extras under "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A non-numeric or null durationText throws NumberFormatException here; "45" gives 45.
        durationSec = Integer.parseInt(durationText);

        // Continuar
        ImageView continuar = layout.findViewById(R.id.continuar);
        // Starts a fresh timer from remainingMillis, because a cancelled countdown is not reused;
        // if the timer is still running, it restarts from the last recorded tick.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = false;
                skipped = false;     // 👈 reset skip flag
                // Resume timer
                long timeToUse = remainingMillis;
                // Cancelling the old timer first prevents two timers from writing to the same
                // views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The bar stays relative to the full durationSec: with 40 s and 10000 ms left, it
                // resumes at 10000 / 400 = 25.
                countdown = new TickCountdown(timeToUse, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                            remainingMillis = millisUntilFinished;
                        } else {
                            this.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The pause only stops the timer at the next tick, so the finish callback
                        // must check the flags itself.
                        if (paused || skipped) return;
                        goToNextExercise();
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String continuar = getResources().getString(R.string.sn_weiter);
                    // speaker is set at the end of onCreateView, before any click can reach this
                    // handler.
                    speaker.speak(continuar);
                }
            }
        });



        // Pausa
        ImageView pause = layout.findViewById(R.id.pausa);
        // Raises the flag only; the countdown cancels itself on its next tick, and remainingMillis
        // keeps the last shown value.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausa);
                }
                paused = true;

            }
        });
        // Atras
        ImageView left = layout.findViewById(R.id.left);
        // Unlike forward, this leaves skipped false, so continue can pick up where the timer
        // stopped.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    speaker.speak(pausa);
                }
                // Stopped at the next tick, just like the pause button.
                paused = true;

            }
        });
        // Adelante
        ImageView right = layout.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                // skipped keeps the timer from calling goToNextExercise after the fragment has
                // already been replaced.
                skipped = true;         // <-- stops the current countdown

                if (prefs.getBoolean("voz", true)) {
                    String adelante = getResources().getString(R.string.pausa);
                    // Speaks the pausa string immediately followed by spokenLabel, the same phrase
                    // used when the timer finishes.
                    speaker.speak(adelante + spokenLabel);
                }
               // Not added to the back stack; see replaceFragment.
               replaceFragment(new PauseFragmentSetB());

            }
        });



        /* TIMER */

        // ProgressBarline
        progressBar = layout.findViewById(R.id.progressBar);
        // The 180-degree rotation flips the bar, so its filled part shrinks from the other end as
        // the value drops toward 0.
        progressBar.setRotation(180);

        timerText = layout.findViewById(R.id.timer);

        // Created before the first countdown starts; every cue on this screen goes through it.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // int arithmetic: 30 seconds gives 30000 ms, with ticks requested every 100 ms.
        countdown = new TickCountdown(durationSec * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Percentage left: with 30 s, 30000 ms gives 100, 15000 gives 50 and 250 gives
                    // 0; the text shows whole seconds, so 999 ms displays 0.
                    progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                    remainingMillis = millisUntilFinished;
                } else {
                    // Ends this timer for good; continue creates a new instance.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Once paused or skipped, reaching zero must not move on to the rest screen.
                if (paused || skipped) return;

                goToNextExercise();
            }
        };
        // The countdown begins as soon as the view is built.
        countdown.start();

        return layout;
    }

    /**
     * Called only when a countdown finishes with neither flag set. It plays the beep and speech as
     * configured, then moves to PauseFragmentSetB.
     */
    private void goToNextExercise() {
        // The last tick can leave a small nonzero value, so the bar is zeroed explicitly.
        progressBar.setProgress(0);

        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            // No separator is added between the pausa string and spokenLabel.
            speaker.speak(pausa + spokenLabel);
        }

        replaceFragment(new PauseFragmentSetB());
    }

    /**
     * Only sets the flag: the countdown cancels at its next tick, and nothing restarts it when the
     * fragment returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        // keep the workout paused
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
     * Swaps the fragment into R.id.content_main through the parent manager. The transaction skips
     * the back stack, and commit is asynchronous, so the change happens after the caller returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentManager = getParentFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.content_main, fragment);
        fragmentManager.commit();

    }
}

/*
 * Builds a timed exercise screen from static fields of one of seven routine classes, chosen by the
 * first true "act" flag in the "Workout" preferences. onCreateView fills the title, GIF and info
 * button, then starts a TickCountdown over durationSec seconds that updates the timer text, the
 * progress bar and remainingMillis on each tick. The paused and skipped flags are shared by every
 * click handler and both countdown instances: setting either makes the next tick cancel the timer
 * and makes onFinish do nothing. Continue builds a new countdown from remainingMillis, and
 * reaching zero calls goToNextExercise, which plays the cues and swaps in the rest screen.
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
import app.workout.pause3.RestFragment;
import app.workout.pause3.RestFragment2;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Screen for one timed exercise, filled from the first routine whose "act" flag is true. Finishing
 * or pressing forward leads to RestFragment2, while back leads to RestFragment.
 */
public class Exercise10Fragment extends Fragment {
    /**
     * Set on each tick to the time left as a percentage of durationSec; see the formula in onTick.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Seconds for the exercise as text, parsed into durationSec. It is static, so all instances of
     * this class share it, and if no act flag is true it keeps whatever an earlier instance
     * assigned.
     */
    public static String durationText;
    /**
     * Set from the selected routine. spokenLabel comes from the routine's title11-style member,
     * not the title10 one, and is spoken after the pausa string when moving forward or finishing.
     */
    String title, description, gifUrl, videoUrl, spokenLabel;
    private GifImageView gifView;
    /**
     * Whole seconds; must be positive, because the progress formula divides by durationSec * 10.
     */
    private int durationSec;

    private TextToSpeaker speaker = null;

    /**
     * The countdown polls both flags: on the first tick where either is true, the timer cancels
     * itself. Only continue clears them, and skipped also marks that the screen is being left.
     */
    private boolean paused = false;
    private boolean skipped = false;
    /**
     * Milliseconds left at the last tick that ran unpaused; continue restarts from this value. It
     * stays 0 until the first such tick.
     */
    private long remainingMillis = 0L;

    /**
     * Default preferences holding the "voz" (speech) and "pito" (beep) switches, both read with a
     * default of true; this is a different store from the "Workout" one holding the act flags.
     */
    private SharedPreferences prefs;
    private TickCountdown countdown;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_clase_ejercicio,container,false);

        /* AQUI SE DEFINE EL EJERCICIO */

        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only index 0 of each array is read. act01 defaults to true, so with an empty store the
        // first routine is used.
        final boolean[] act01 = {preferences.getBoolean("act01",true)};
        final boolean[] act02 = {preferences.getBoolean("act02",false)};
        final boolean[] act03 = {preferences.getBoolean("act03",false)};
        final boolean[] act04 = {preferences.getBoolean("act04",false)};
        final boolean[] act05 = {preferences.getBoolean("act05",false)};
        final boolean[] act06 = {preferences.getBoolean("act06",false)};
        final boolean[] act07 = {preferences.getBoolean("act07",false)};


        // The first true flag wins, checked from act01 to act07. Example: act01 false, act02
        // false, act03 true selects the M6_3Act fields even if later flags are also true. If all
        // seven are false, none of these fields is assigned here.
        if (act01[0]) {

            title = M6_1Act.title10;
            description = M6_1Act.desc10;
            gifUrl = M6_1Act.gif10;
            videoUrl = M6_1Act.video10;
            spokenLabel = M6_1Act.title11;
            durationText = M6_1Act.exerciseSecs;

        } else {
            if (act02[0]) {

                title = M6_2Act.title10;
                description = M6_2Act.desc10;
                gifUrl = M6_2Act.gifUrl10;
                videoUrl = M6_2Act.videoUrl10;
                spokenLabel = M6_2Act.title11;
                durationText = M6_2Act.exerciseSeconds;

            } else {
                if (act03[0]) {

                    title = M6_3Act.exerciseTitle10;
                    description = M6_3Act.exerciseDesc10;
                    gifUrl = M6_3Act.exerciseGif10;
                    videoUrl = M6_3Act.exerciseVideo10;
                    spokenLabel = M6_3Act.exerciseTitle11;
                    durationText = M6_3Act.exerciseSeconds;


                } else {
                    if (act04[0]) {

                        title = M6_4Act.exerciseTitle10;
                        description = M6_4Act.checkBox07;
                        gifUrl = M6_4Act.exerciseGif10;
                        videoUrl = M6_4Act.exerciseVideo10;
                        spokenLabel = M6_4Act.exerciseTitle11;
                        durationText = M6_4Act.timeExercise;

                    } else {
                        if (act05[0]) {

                            title = M6_5Act.title10;
                            description = M6_5Act.desc10;
                            gifUrl = M6_5Act.gif10;
                            videoUrl = M6_5Act.video10;
                            spokenLabel = M6_5Act.title11;
                            durationText = M6_5Act.timeExercise;

                        } else {
                            if (act06[0]) {

                                title = M6_6Act.exerciseTitle10;
                                description = M6_6Act.exerciseDesc10;
                                gifUrl = M6_6Act.exerciseGif10;
                                videoUrl = M6_6Act.exerciseVideo10;
                                spokenLabel = M6_6Act.exerciseTitle11;
                                durationText = M6_6Act.exerciseSeconds;

                            } else {
                                if (act07[0]) {

                                    title = M6_7Act.exerciseTitle10;
                                    description = M6_7Act.exerciseDesc10;
                                    gifUrl = M6_7Act.exerciseGif10;
                                    videoUrl = M6_7Act.exerciseVideo10;
                                    spokenLabel = M6_7Act.exerciseTitle11;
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
        // Glide loads the GIF URL asynchronously into the view; passing the fragment ties the
        // request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        //Boton info
        final String finalTitle = title, finalDescription = description, finalGifUrl = gifUrl, finalVideoUrl = videoUrl;
        // The ejer10 image gets the ic_tool_8 drawable. The height is written in pixels straight
        // into the existing layout params, which takes effect at the first layout pass because the
        // view is not attached yet.
        ImageView ejer = layout.findViewById(R.id.ejer10);
        ejer.setImageResource(R.drawable.ic_tool_8);
        ejer.getLayoutParams().height = 100;
        LinearLayout info = layout.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen pauses the timer; it stays paused on return until
                // continue is pressed.
                paused = true;

                // DetailActCls receives the extras under the keys "titulo", "desc", "gif" and
                // "video"; the values are the final copies captured above.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or not a decimal integer; "30"
        // gives 30.
        durationSec = Integer.parseInt(durationText);

        // Continuar
        ImageView continuar = layout.findViewById(R.id.continuar);
        // A cancelled countdown is never restarted, so resuming discards the old timer and starts
        // a fresh one for remainingMillis. Pressing it while the timer runs restarts from the last
        // tick's value.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = false;
                skipped = false;     // 👈 reset skip flag
                // Resume timer
                long timeToUse = remainingMillis;
                // Cancelling first keeps two timers from updating the views at once.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same callbacks as the first timer. durationSec still holds the full length, so
                // the bar stays relative to the whole exercise: 30 s with 12000 ms left resumes at
                // 12000 / 300 = 40.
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
                        // The flags are checked again because a pause only takes effect at the
                        // next tick, and the finish can arrive before it.
                        if (paused || skipped) return;
                        goToNextExercise();
                    }
                };
                countdown.start();

                if (prefs.getBoolean("voz", true)) {
                    String continuar = getResources().getString(R.string.sn_weiter);
                    // speaker is created near the end of onCreateView, and handlers only run after
                    // the view is returned, so it is set by then.
                    speaker.speak(continuar);
                }
            }
        });



        // Pausa
        ImageView pause = layout.findViewById(R.id.pausa);
        // Only raises the flag; the timer stops itself at its next tick, and remainingMillis keeps
        // the last shown value.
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
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // skipped blocks both the tick updates and onFinish, so the timer cannot navigate
                // a second time after this.
                skipped = true;         // <-- stops the current countdown

                if (prefs.getBoolean("voz", true)) {
                    String back = getResources().getString(R.string.pausa);
                    // Speaks the pausa string followed directly by this exercise's title, with no
                    // separator added.
                    speaker.speak(back + title);
                }
                // The replacement is not put on the back stack; see replaceFragment.
                replaceFragment(new RestFragment());

            }
        });
        // Adelante
        ImageView right = layout.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                skipped = true;         // <-- stops the current countdown

                if (prefs.getBoolean("voz", true)) {
                    String adelante = getResources().getString(R.string.pausa);
                    // Forward announces the same pausa plus spokenLabel phrase as
                    // goToNextExercise, so skipping and finishing sound alike.
                    speaker.speak(adelante + spokenLabel);
                }
                replaceFragment(new RestFragment2());

            }
        });



        /* TIMER */

        // ProgressBarline
        progressBar = layout.findViewById(R.id.progressBar);
        // Rotating 180 degrees flips the bar, so its filled part shrinks from the opposite end as
        // progress falls from 100 to 0.
        progressBar.setRotation(180);

        timerText = layout.findViewById(R.id.timer);

        // Created before the first timer starts; every spoken cue goes through this instance.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // durationSec * 1000 is int arithmetic, so 45 gives 45000 ms; ticks are requested every
        // 100 ms.
        countdown = new TickCountdown(durationSec * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // millis / (durationSec * 10) is the percentage left: with 30 s, 30000 ms
                    // gives 100, 15000 gives 50 and 299 gives 0. The timer text also uses integer
                    // division, so 14999 ms shows 14.
                    progressBar.setProgress((int) (millisUntilFinished / (durationSec * 10)));
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside onTick ends this timer for good; a later continue
                    // builds a new one.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // A pause or skip before the last tick keeps the screen from advancing.
                if (paused || skipped) return;
                goToNextExercise();

            }
        };
        // The timer starts as soon as the view is built, without waiting for a press.
        countdown.start();

        return layout;
    }

    /**
     * Reached only from an onFinish that saw neither flag set. The bar is zeroed because the last
     * tick can leave a small value; then the beep and speech play according to the preferences,
     * and RestFragment2 replaces this screen.
     */
    private void goToNextExercise() {
        progressBar.setProgress(0);

        // "pito" defaults to true, so the beep plays unless the preference was saved as false.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String pausa = getResources().getString(R.string.pausa);
            speaker.speak(pausa + spokenLabel);
        }

            replaceFragment(new RestFragment2());

    }


    /**
     * Only sets the flag: the countdown cancels at its next tick, and nothing restarts it when the
     * fragment returns, so the user has to press continue.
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
     * Puts the given fragment into R.id.content_main through the parent fragment manager. Nothing
     * is added to the back stack, so system back does not return to this exercise, and commit is
     * asynchronous, so the swap happens after the calling handler returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentManager = getParentFragmentManager().beginTransaction();
        fragmentManager.replace(R.id.content_main, fragment);
        fragmentManager.commit();

    }
}

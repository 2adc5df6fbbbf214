/*
 * Runs a timed countdown screen in plan 3's sequence, between NextExerciseFragment8 and
 * NextExerciseFragment9. It reads the selected day from the "Plan03" preferences, takes the fourth
 * and fifth exercise data and a length in seconds from that day's static fields, and shows the
 * fifth exercise. A TickCountdown then ticks every 100 ms, updating the seconds text and progress
 * bar and recording the remaining time. On finish it beeps or speaks according to the default
 * preferences and opens NextExerciseFragment9. The interrupted and navigating flags, shared by all
 * handlers, stop a running countdown, and only Continue clears them and starts a new one from the
 * recorded time.
 */
package app.exercise;

import com.bumptech.glide.Glide;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise2.NextExerciseFragment8;
import app.exercise2.NextExerciseFragment9;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Takes no arguments and restores no saved state. Everything it shows comes from the day selected
 * in preferences when the view is created.
 */
public class RestFragment8 extends Fragment {

    /**
     * Static, so it is shared by all instances and outlives this fragment.
     */
    public static String durationText;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Full length in seconds parsed from durationText. Every progress calculation divides by it,
     * including those after a resume.
     */
    private int durationSeconds;
    /**
     * Default preferences holding the "voz" and "pito" switches, read again each time a sound or
     * speech could play.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, the info panel, both arrows and onPause. Any countdown that sees it true
     * cancels on its next tick and skips its finish.
     */
    private boolean interrupted = false;
    /**
     * Set only by the arrow buttons, together with interrupted. Continue clears both.
     */
    private boolean navigating = false;
    /**
     * Remaining milliseconds from the last tick that ran while no flag was set. Continue builds
     * its new countdown from this value.
     */
    private long remainingMillis = 0;
    /**
     * Assigned near the end of onCreateView, after the Continue listener is set up, so Continue
     * checks it for null before cancelling.
     */
    private TickCountdown countdown = null;
    /**
     * Filled from the selected day's fifth exercise. It is also what gets spoken on skip and on
     * finish.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * The selected day's fourth exercise, spoken only when going back.
     */
    String previousName;
    private GifImageView gifView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as RestFragment7, so ids such as titulo, ejer5, info and the button ids must
        // exist in it.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Day flags for plan 3 live in their own "Plan03" file, separate from the default
        // preferences used for "voz" and "pito".
        SharedPreferences planPrefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Each flag is read into a one-element array, and only element 0 is ever used.
        boolean[] storedDiaId01 = {planPrefs.getBoolean("dia01", true)};
        boolean[] storedDiaId02 = {planPrefs.getBoolean("dia02", false)};
        boolean[] storedDiaId03 = {planPrefs.getBoolean("dia03", false)};
        boolean[] storedDiaId04 = {planPrefs.getBoolean("dia04", false)};
        boolean[] storedDiaId05 = {planPrefs.getBoolean("dia05", false)};
        boolean[] storedDiaId06 = {planPrefs.getBoolean("dia06", false)};

        boolean[] storedDiaId07 = {planPrefs.getBoolean("dia07", false)};
        boolean[] storedDiaId08 = {planPrefs.getBoolean("dia08", false)};
        boolean[] storedDiaId09 = {planPrefs.getBoolean("dia09", false)};
        boolean[] storedDiaId10 = {planPrefs.getBoolean("dia10", false)};
        boolean[] storedDiaId11 = {planPrefs.getBoolean("dia11", false)};
        boolean[] storedDiaId12 = {planPrefs.getBoolean("dia12", false)};



        // The first day flag that is true wins. "dia01" defaults to true, so with nothing stored
        // Day 01 is used. If every flag is false, the instance fields stay null and the static
        // durationText keeps whatever an earlier instance set.
        if (storedDiaId01[0] == true) {
            // Each branch maps that day's differently named static fields onto the same five roles
            // plus durationText, so a new day needs its own branch.
            previousName = Dia01ActTime.exerciseTitle4;
            title = Dia01ActTime.exerciseTitle5;
            description = Dia01ActTime.exerciseDesc5;
            gifUrl = Dia01ActTime.exerciseGifUrl5;
            videoUrl = Dia01ActTime.exerciseVideoUrl5;
            durationText = Dia01ActTime.exerciseSeconds;
        } else if (storedDiaId02[0] == true) {
            previousName = Dia02ActTime.exerciseTitle4;
            title = Dia02ActTime.exerciseTitle5;
            description = Dia02ActTime.exerciseDesc5;
            gifUrl = Dia02ActTime.exerciseGif5;
            videoUrl = Dia02ActTime.exerciseVideo5;
            durationText = Dia02ActTime.exerciseSeconds;
        } else if (storedDiaId03[0] == true) {
            previousName = Dia03ActTime.title04;
            title = Dia03ActTime.title05;
            description = Dia03ActTime.desc05;
            gifUrl = Dia03ActTime.gif05;
            videoUrl = Dia03ActTime.video05;
            durationText = Dia03ActTime.exerciseSecs;
        } else if (storedDiaId04[0] == true) {
            previousName = Dia04ActTime.exerciseTitle4;
            title = Dia04ActTime.exerciseTitle5;
            description = Dia04ActTime.exerciseDesc5;
            gifUrl = Dia04ActTime.exerciseGif5;
            videoUrl = Dia04ActTime.exerciseVideo5;
            durationText = Dia04ActTime.exerciseSeconds;
        } else if (storedDiaId05[0] == true) {
            previousName = Dia05ActTime.exerciseTitle4;
            title = Dia05ActTime.exerciseTitle5;
            description = Dia05ActTime.exerciseDesc5;
            gifUrl = Dia05ActTime.exerciseGif5;
            videoUrl = Dia05ActTime.exerciseVideo5;
            durationText = Dia05ActTime.timeExercise;
        } else if (storedDiaId06[0] == true) {
            previousName = Dia06ActTime.exercise4Title;
            title = Dia06ActTime.exercise5Title;
            description = Dia06ActTime.exercise5Desc;
            gifUrl = Dia06ActTime.exercise5Gif;
            videoUrl = Dia06ActTime.exercise5Video;
            durationText = Dia06ActTime.exerciseSeconds;
        } else if (storedDiaId07[0] == true) {
            previousName = Dia07ActTime.title04;
            title = Dia07ActTime.title05;
            description = Dia07ActTime.desc05;
            gifUrl = Dia07ActTime.gif05;
            videoUrl = Dia07ActTime.video05;
            durationText = Dia07ActTime.exerciseSeconds;
        } else if (storedDiaId08[0] == true) {
            previousName = Dia08ActTime.title4;
            title = Dia08ActTime.title5;
            description = Dia08ActTime.desc5;
            gifUrl = Dia08ActTime.gif5;
            videoUrl = Dia08ActTime.video5;
            durationText = Dia08ActTime.exerciseSeconds;
        } else if (storedDiaId09[0] == true) {
            previousName = Dia09ActTime.exerciseTitle4;
            title = Dia09ActTime.exerciseTitle5;
            description = Dia09ActTime.exerciseDesc5;
            gifUrl = Dia09ActTime.exerciseGif5;
            videoUrl = Dia09ActTime.exerciseVideo5;
            durationText = Dia09ActTime.exerciseSeconds;
        } else if (storedDiaId10[0] == true) {
            previousName = Dia10ActTime.exerciseTitle04;
            title = Dia10ActTime.exerciseTitle05;
            description = Dia10ActTime.exerciseDesc05;
            gifUrl = Dia10ActTime.exerciseGif05;
            videoUrl = Dia10ActTime.exerciseVideo05;
            durationText = Dia10ActTime.exerciseSeconds;
        } else if (storedDiaId11[0] == true) {
            previousName = Dia11ActTime.exercise4Title;
            title = Dia11ActTime.exercise5Title;
            description = Dia11ActTime.exercise5Description;
            gifUrl = Dia11ActTime.exercise5Gif;
            videoUrl = Dia11ActTime.exercise5Video;
            durationText = Dia11ActTime.exerciseSeconds;
        } else if (storedDiaId12[0] == true) {
            previousName = Dia12ActTime.title4;
            title = Dia12ActTime.title5;
            description = Dia12ActTime.description5;
            gifUrl = Dia12ActTime.gif5;
            videoUrl = Dia12ActTime.video5;
            durationText = Dia12ActTime.secondsExercise;
        }

        // Mostrar datos recibidos
        TextView nameTextView = view.findViewById(R.id.titulo);
        nameTextView.setText(title);

        // Glide.with(this) binds the GIF request to this fragment, so the load follows the
        // fragment's lifecycle.
        gifView = view.findViewById(R.id.gifImageView);
        // Loads the exercise GIF from gifUrl into gifView.
        Glide.with(this).load(gifUrl).into(gifView);

        // Marks the fifth exercise's icon, tinted red with SRC_IN so only the icon's shape takes
        // the color.
        ImageView icon = view.findViewById(R.id.ejer5);
        icon.setImageResource(R.drawable.ic_ejercicios);
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Changed through the existing params before the view is returned, so the first layout
        // pass already uses the new height.
        ViewGroup.LayoutParams ly = icon.getLayoutParams();;
        // LayoutParams height is in pixels, not dp.
        ly.height=100;


        // Snapshots of the fields at view creation. The listener sends these values even if the
        // fields change later.
        String finalTitle = title;
        String finalDescription = description;
        String finalGifUrl = gifUrl;
        String finalVideoUrl = videoUrl;
        LinearLayout info = view.findViewById(R.id.info);
        // Opens DetailActCls with the four snapshot values under the keys "titulo", "desc", "gif"
        // and "video".
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open. The user must press
                // Continue on return.
                interrupted = true;
                Intent i=new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalTitle);
                i.putExtra("desc", finalDescription);
                i.putExtra("gif", finalGifUrl);
                i.putExtra("video",finalVideoUrl );
                startActivity(i);
            }
        });




        TextView ejercicio = view.findViewById(R.id.textPausa);
        // The heading always shows the preparate string, whatever day is selected.
        ejercicio.setText(R.string.preparate);

        // Separate from planPrefs: these hold the sound and speech switches, while planPrefs holds
        // only the day flags.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // durationText must be a plain decimal integer string; anything else, including null,
        // makes parseInt throw NumberFormatException.
        durationSeconds = Integer.parseInt(durationText);


        // Inicializar el ProgressBar
        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar's fill runs from the opposite end as it drains.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);


        // Created before any countdown or button can call speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());
        // Multiplied as int before widening to long, so durationSeconds must stay below 2147484.
        long totalMillis = durationSeconds * 1000;


        // Botón PAUSA
        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the flag. The running timer cancels itself on its next tick.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String detener = getResources().getString(R.string.sn_pause);
                    speaker.speak(detener);
                }
            }
        });


        ImageView left = view.findViewById(R.id.left);
        // The left arrow returns to NextExerciseFragment8, the screen before this one.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Both flags are set so the running timer cancels itself before the fragment is
                // swapped.
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the previous exercise's name when going back.
                    speaker.speak(previousName);
                }
                showFragment(new NextExerciseFragment8());

            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Announces the current exercise's title before moving on.
                    speaker.speak(title);
                }
                // Same destination as a normal finish.
                showFragment(new NextExerciseFragment9());

            }
        });


        // Botón CONTINUAR: reanuda el temporizador con el tiempo restante
        ImageView contin = view.findViewById(R.id.continuar);
        // Works whether the countdown is paused or still running. The old one is cancelled and a
        // new one starts from remainingMillis, so pressing it mid-run restarts from the last
        // recorded tick.
        contin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String detener = getResources().getString(R.string.sn_weiter);
                    speaker.speak(detener);
                }
                // Both flags must be cleared first; otherwise the new timer would cancel itself on
                // its first tick.
                interrupted = false;
                navigating = false;

                // Resumes from the last tick recorded before the pause. If no tick has run yet,
                // this is 0.
                long millisFuture = remainingMillis;

                if (countdown != null) {
                    countdown.cancel();
                }
                // The resumed countdown is shorter, but progress still divides by the full
                // durationSeconds, so the bar continues where it stopped. For 30 s paused at 12000
                // ms it restarts at 12000 / 300 = 40.
                countdown = new TickCountdown(millisFuture, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The running timer is kept in a field so Continue can cancel it. Each
                        // one also checks these flags every 100 ms tick and cancels itself.
                        if (interrupted || navigating) {
                            cancel();
                        } else {
                            long secondsLeft = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(secondsLeft));
                            // Remaining time as a share of the full duration, out of 100. For
                            // example, 30 s total with 15000 ms left gives 15000 / 300 = 50.
                            // durationSeconds must be above zero or this divides by zero.
                            int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            // Only updated while running, so a pause freezes the value that
                            // Continue resumes from.
                            remainingMillis = millisUntilFinished; // Actualizar tiempo restante
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends while interrupted leaves the next step to the
                        // arrows or Continue.
                        if (interrupted || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        showFragment(new NextExerciseFragment9());
                    }
                };
                countdown.start();
            }
        });

        // The first, full-length countdown. Its tick and finish logic is duplicated in the
        // Continue handler, so a change to one must be made to both.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (interrupted || navigating) {
                    cancel();
                } else {
                    long secondsLeft = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(secondsLeft));
                    // With 45 s the divisor is 450, so 45000 ms left gives 100 and 9000 ms gives
                    // 20.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Actualizar tiempo restante
                }
            }

            @Override
            public void onFinish() {
                if (interrupted || navigating) return;
                // "pito" and "voz" both default to true, so sound and speech are on until turned
                // off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }
                // Forces the bar to empty, since the last tick can leave a small remainder.
                progressBar.setProgress(0);

                showFragment(new NextExerciseFragment9());
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown whenever the fragment leaves the foreground. It restarts only
        // through the Continue button.
        interrupted = true;
    }

    /**
     * Only calls through to the framework. The countdown and speaker are left as they are.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by both arrow buttons and by both timers when they finish.
     */
    public void showFragment(Fragment fragment) {
        // Committed without addToBackStack, so the system back button does not return to this
        // screen.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

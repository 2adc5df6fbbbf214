/*
 * Shows a timed rest between two exercises of a workout day, then moves on to the next exercise
 * screen. It reads day flags from the "Plan03" preferences to pick one day class. It copies that
 * class's static title, description, gif, video and rest-length fields into this fragment. It then
 * binds the views and starts a 100 ms countdown that updates a seconds label and a progress bar.
 * When the countdown ends, it plays an optional alert and voice prompt and replaces itself with
 * NextExerciseFragment10. The pause and info buttons, both arrows and onPause stop the countdown
 * only through the shared pauseRequested and skipRequested flags, and Continue builds a fresh
 * countdown from the last saved remaining time.
 */
package app.exercise;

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

import app.exercise2.NextExerciseFragment9;
import app.exercise2.NextExerciseFragment10;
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
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Pause screen shown between exercise 5 and exercise 6 of a Plan03 day. It counts down the day's
 * rest time and then opens NextExerciseFragment10.
 */
public class RestFragment9 extends Fragment {

    /**
     * Parsed from pauseDuration in onCreateView and kept for the whole screen. It sets the first
     * countdown's length and is the divisor for every progress value, including after a resume.
     */
    private int pauseSeconds;
    private ProgressBar progressBar;
    /**
     * Filled by whichever day branch matches in onCreateView. They feed the title view, the gif
     * load, the info screen extras and the voice prompts, and stay null when no day flag is true.
     */
    String exerciseTitle, previousExerciseTitle, exerciseDescription, exerciseGifUrl, exerciseVideoUrl;
    /**
     * Created and initialised once per view. Every voice prompt, from the buttons and from
     * onFinish, goes through this one instance.
     */
    private TextToSpeaker voiceSpeaker = null;
    /**
     * The app's default preferences, separate from the "Plan03" file. The "voz" and "pito" flags
     * are read from it at each event rather than cached, so a changed setting applies to the next
     * prompt.
     */
    private SharedPreferences preferences;
    /**
     * Static, so it is shared by every instance. If no day flag below is true, it keeps whatever
     * value an earlier instance stored.
     */
    public static String pauseDuration;
    /**
     * Shows whole seconds left, updated on every uninterrupted tick.
     */
    private TextView timerText;
    /**
     * Both running countdowns check these flags on each 100 ms tick and cancel themselves, so a
     * stop can take up to one tick to apply.
     */
    private boolean pauseRequested = false;
    /**
     * Set only by the two arrow buttons and cleared only by Continue.
     */
    private boolean skipRequested = false;
    /**
     * Saved on every tick that is not interrupted, so Continue resumes from here. If Continue is
     * pressed before any tick, the resumed countdown starts from 0.
     */
    private long remainingMillis = 0;
    private GifImageView gifView;
    /**
     * Holds the countdown that is currently running. The initial one is assigned at the end of
     * onCreateView, and Continue cancels and replaces it.
     */
    private TickCountdown countdown;

    /**
     * Runs all setup in one pass: choose the day, fill the views, attach the listeners, then start
     * the first countdown at once. No press is needed for the rest time to begin.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

       // A private preferences file holding only the day flags, apart from the default preferences
       // used later for sound settings.
       SharedPreferences prefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Only "dia01" defaults to true, so day 1 is chosen when nothing is stored. The first true
        // key, checked from dia01 to dia12, decides the day. If all are false, the titles stay
        // null and pauseDuration is left as it was.
        boolean []iniciado = {prefs.getBoolean("dia01", true)};
        boolean []iniciado2 = {prefs.getBoolean("dia02", false)};
        boolean []iniciado3 = {prefs.getBoolean("dia03", false)};
        boolean []iniciado4 = {prefs.getBoolean("dia04", false)};
        boolean []iniciado5 = {prefs.getBoolean("dia05", false)};
        boolean []iniciado6 = {prefs.getBoolean("dia06", false)};
        boolean []iniciado7 = {prefs.getBoolean("dia07", false)};
        boolean []iniciado8 = {prefs.getBoolean("dia08", false)};
        boolean []iniciado9 = {prefs.getBoolean("dia09", false)};
        boolean []iniciado10 = {prefs.getBoolean("dia10", false)};
        boolean []iniciado11 = {prefs.getBoolean("dia11", false)};
        boolean []iniciado12 = {prefs.getBoolean("dia12", false)};

        if (iniciado[0]) {
            // Each branch copies the day class's static fields as they are at this moment. Later
            // changes to those fields do not reach this screen.
            previousExerciseTitle = Dia01ActTime.exerciseTitle5;
            exerciseTitle = Dia01ActTime.exerciseTitle6;
            exerciseDescription = Dia01ActTime.exerciseDesc6;
            exerciseGifUrl = Dia01ActTime.exerciseGifUrl6;
            exerciseVideoUrl = Dia01ActTime.exerciseVideoUrl6;
            pauseDuration = Dia01ActTime.restSeconds;

        } else if (iniciado2[0]) {
            previousExerciseTitle = Dia02ActTime.exerciseTitle5;
            exerciseTitle = Dia02ActTime.exerciseTitle6;
            exerciseDescription = Dia02ActTime.exerciseDesc6;
            exerciseGifUrl = Dia02ActTime.exerciseGif6;
            exerciseVideoUrl = Dia02ActTime.exerciseVideo6;
            pauseDuration = Dia02ActTime.restSeconds;

        }else if (iniciado3[0]) {
            previousExerciseTitle = Dia03ActTime.title05;
            exerciseTitle = Dia03ActTime.title06;
            exerciseDescription = Dia03ActTime.desc06;
            exerciseGifUrl = Dia03ActTime.gif06;
            exerciseVideoUrl = Dia03ActTime.video06;
            pauseDuration = Dia03ActTime.restSecs;
        }else if (iniciado4[0]) {
            previousExerciseTitle = Dia04ActTime.exerciseTitle5;
            exerciseTitle = Dia04ActTime.exerciseTitle6;
            exerciseDescription = Dia04ActTime.exerciseDesc6;
            exerciseGifUrl = Dia04ActTime.exerciseGif6;
            exerciseVideoUrl = Dia04ActTime.exerciseVideo6;
            pauseDuration = Dia04ActTime.restSeconds;
        }else if (iniciado5[0]) {
            previousExerciseTitle = Dia05ActTime.exerciseTitle5;
            exerciseTitle = Dia05ActTime.exerciseTitle6;
            exerciseDescription = Dia05ActTime.exerciseDesc6;
            exerciseGifUrl = Dia05ActTime.exerciseGif6;
            exerciseVideoUrl = Dia05ActTime.exerciseVideo6;
            pauseDuration = Dia05ActTime.timeRest;
        }else if (iniciado6[0]) {
            previousExerciseTitle = Dia06ActTime.exercise5Title;
            exerciseTitle = Dia06ActTime.exercise6Title;
            exerciseDescription = Dia06ActTime.exercise6Desc;
            exerciseGifUrl = Dia06ActTime.exercise6Gif;
            exerciseVideoUrl = Dia06ActTime.exercise6Video;
            pauseDuration = Dia06ActTime.restSeconds;
        }else if (iniciado7[0]) {
            previousExerciseTitle = Dia07ActTime.title05;
            exerciseTitle = Dia07ActTime.title06;
            exerciseDescription = Dia07ActTime.desc06;
            exerciseGifUrl = Dia07ActTime.gif06;
            exerciseVideoUrl = Dia07ActTime.video06;
            pauseDuration = Dia07ActTime.restSeconds;
        }else if (iniciado8[0]) {
            previousExerciseTitle = Dia08ActTime.title5;
            exerciseTitle = Dia08ActTime.title6;
            exerciseDescription = Dia08ActTime.desc6;
            exerciseGifUrl = Dia08ActTime.gif6;
            exerciseVideoUrl = Dia08ActTime.video6;
            pauseDuration = Dia08ActTime.restSeconds;
        }else if (iniciado9[0]) {
            previousExerciseTitle = Dia09ActTime.exerciseTitle5;
            exerciseTitle = Dia09ActTime.exerciseTitle6;
            exerciseDescription = Dia09ActTime.exerciseDesc6;
            exerciseGifUrl = Dia09ActTime.exerciseGif6;
            exerciseVideoUrl = Dia09ActTime.exerciseVideo6;
            pauseDuration = Dia09ActTime.restSeconds;
        }else if (iniciado10[0]) {
            previousExerciseTitle = Dia10ActTime.exerciseTitle05;
            exerciseTitle = Dia10ActTime.exerciseTitle06;
            exerciseDescription = Dia10ActTime.exerciseDesc06;
            exerciseGifUrl = Dia10ActTime.exerciseGif06;
            exerciseVideoUrl = Dia10ActTime.exerciseVideo06;
            pauseDuration = Dia10ActTime.restSeconds;
        }else if (iniciado11[0]) {
            previousExerciseTitle = Dia11ActTime.exercise5Title;
            exerciseTitle = Dia11ActTime.exercise6Title;
            exerciseDescription = Dia11ActTime.exercise6Description;
            exerciseGifUrl = Dia11ActTime.exercise6Gif;
            exerciseVideoUrl = Dia11ActTime.exercise6Video;
            pauseDuration = Dia11ActTime.restSeconds;
        }else if (iniciado12[0]) {
            previousExerciseTitle = Dia12ActTime.title5;
            exerciseTitle = Dia12ActTime.title6;
            exerciseDescription = Dia12ActTime.description6;
            exerciseGifUrl = Dia12ActTime.gif6;
            exerciseVideoUrl = Dia12ActTime.video6;
            pauseDuration = Dia12ActTime.secondsRest;
        }

        // Elementos de la vista
        TextView titleView = view.findViewById(R.id.titulo);
        titleView.setText(exerciseTitle);

        // Loaded through Glide as a plain ImageView target, so Glide decodes and plays the
        // animation.
        gifView =  view.findViewById(R.id.gifImageView);

        // Carga el gif del ejercicio
        Glide.with(this).load(exerciseGifUrl).into(gifView);

        // Asignar el icono al ImageView
        ImageView leftArrow = view.findViewById(R.id.ejer6);
        leftArrow.setImageResource(R.drawable.ic_ejercicios);

        // SRC_IN paints the whole icon in the colour while keeping its transparent areas, giving a
        // solid tinted shape.
        leftArrow.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN);
        // Layout params are in raw pixels, so this icon's height does not scale with screen
        // density.
        leftArrow.getLayoutParams().height = 100; // Establecer el alto del ImageView

        LinearLayout Obtener_info = view.findViewById(R.id.info);
        // funcion de boton
        Obtener_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Stops the countdown before opening the detail screen, so the rest time does not
                // run out while the user is away.
                pauseRequested = true;
                // The detail screen receives the four values under these keys, so renaming a key
                // here means the receiving side must read the new name. When the user comes back,
                // nothing restarts the countdown, and Continue must be pressed.
                Intent intent;
                intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo",exerciseTitle);
                intent.putExtra("desc",exerciseDescription);
                intent.putExtra("gif", exerciseGifUrl);
                intent.putExtra("video", exerciseVideoUrl);
                startActivity(intent);

            }
        });

        TextView pausaView = view.findViewById(R.id.textPausa);
        pausaView.setText(R.string.preparate);

        // Loaded before any listener can fire, since every click handler and onFinish read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if pauseDuration is null or not an integer string.
        pauseSeconds = Integer.parseInt(pauseDuration);

        progressBar = view.findViewById(R.id.progressBar);
        // Turned 180 degrees so the bar drains from the other end as the progress value falls.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // init must run before any speak call. The first possible speak is a button press or a
        // countdown finish, both after this line.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(getContext());
        // The multiply is done in int before widening to long, for example 30 s becomes 30000 ms.
        // Values above about 2,147,483 seconds would overflow.
        long millisInFuture = pauseSeconds * 1000;
        // funcion de botones:
        // Pause butom:
        ImageView buttonPause = view.findViewById(R.id.pausa);
        // Only raises the flag; the running countdown cancels itself on its next tick.
        // remainingMillis keeps the value from the last tick before that, which Continue uses.
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                // Voice prompts are on unless the "voz" preference is stored as false.
                boolean isVoiceEnabled = preferences.getBoolean("voz", true);
                if (isVoiceEnabled) {
                    String voiceText = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(voiceText);
                }
            }
        });

        ImageView arrowLeft = view.findViewById(R.id.left);
        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                // Setting both flags makes any running countdown stop on its next tick, so it
                // cannot also finish and open a second fragment.
                skipRequested = true;
                boolean isVoiceEnabled = preferences.getBoolean("voz", true);
                if (isVoiceEnabled) {
                    // The left arrow announces the previous exercise and goes to
                    // NextExerciseFragment9. The right arrow announces this one and goes to
                    // NextExerciseFragment10.
                    voiceSpeaker.speak(previousExerciseTitle);
                }
                // The replacement also triggers this fragment's onPause, which sets pauseRequested
                // again.
                Fragment nextFragment = new NextExerciseFragment9();
                showFragment(nextFragment);
            }
        });

        ImageView arrowRight = view.findViewById(R.id.right);
        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseRequested = true;
                skipRequested = true;
                boolean isVoiceEnabled = preferences.getBoolean("voz", true);
                if (isVoiceEnabled) {
                    voiceSpeaker.speak(exerciseTitle);
                }
                // Leads to the same screen as a finished countdown, but skips the alert sound and
                // the progress reset.
                Fragment nextFragment = new NextExerciseFragment10 ();
                showFragment(nextFragment);
            }
        });

        //Continue butom:
        ImageView buttonContinue = view.findViewById(R.id.continuar);
        // May be pressed while a countdown is still running. The old one is cancelled and a new
        // one starts from the last saved remainder. For example, a pause at 12340 ms left gives a
        // new 12340 ms countdown.
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isVoiceEnabled = preferences.getBoolean("voz", true);
                if (isVoiceEnabled) {
                    String voiceText = getResources().getString(R.string.sn_weiter);
                    voiceSpeaker.speak(voiceText);
                }

                // Both flags must be cleared before the new timer starts. Otherwise it would
                // cancel itself on its first tick.
                if (countdown != null) {
                    countdown.cancel();
                }
                pauseRequested = false;
                skipRequested = false;
                // Uses the same 100 ms interval as the first countdown, so the label and bar
                // update at the same rate after a resume.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (pauseRequested || skipRequested) {
                            cancel();
                        } else {

                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Gives the percentage of rest left. For example, 30 s with 15000 ms
                            // left gives 15000 / 300 = 50. A pauseSeconds of 0 divides by zero
                            // here.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            // The divisor is the full rest length, not the resumed length, so
                            // after a resume the bar continues from where it stopped instead of
                            // jumping back to full.
                            progressBar.setProgress(progress);
                            // Saved every tick so that a second pause and Continue resumes from
                            // the newest value, not from the first pause point.
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The last tick may pass before a flag is raised, so onFinish checks
                        // again. Otherwise a paused or skipped screen would still move on and open
                        // a second fragment.
                        if (pauseRequested || skipRequested) return;
                        boolean pito = preferences.getBoolean("pito", true);
                        if (pito) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean isVoiceEnabled = preferences.getBoolean("voz", true);
                        if (isVoiceEnabled) {
                            voiceSpeaker.speak(exerciseTitle);
                        }
                        progressBar.setProgress(0);
                        // Same transition as the first countdown's finish, so both paths end on
                        // NextExerciseFragment10 with the bar emptied.
                        showFragment(new NextExerciseFragment10());
                    }
                };
                countdown.start();

            }
        });
        // Funcion de contar el tiempo de pausa
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (pauseRequested || skipRequested) {
                    cancel();
                } else {
                    // Integer division truncates, so 29950 ms shows as "29".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // pauseSeconds * 10 is the number of milliseconds per percent of the full
                    // rest. For example, 45 s gives 450 ms per point, so 9000 ms left shows 20.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    // Stored for Continue. A tick that sees a raised flag does not update it, so
                    // the resumed time is the last value shown.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Same late-flag check as the Continue countdown's onFinish. A skip has already
                // opened another fragment, so this must not open one more.
                if (pauseRequested || skipRequested) return;
                // The alert sound plays unless the "pito" preference is stored as false.
                boolean pito = preferences.getBoolean("pito", true);
                // Plays before the voice prompt, so both can be heard as the next exercise screen
                // is shown.
                if (pito) {
                    AlertSound.playAlert(getContext());
                }
                boolean isVoiceEnabled = preferences.getBoolean("voz", true);
                if (isVoiceEnabled) {
                    voiceSpeaker.speak(exerciseTitle);
                }
                // Explicitly empties the bar, since the last tick can leave a small nonzero value.
                progressBar.setProgress(0);
                Fragment nextFragment = new NextExerciseFragment10();
                showFragment(nextFragment);
            }
        };
        // Started as the last setup step, after every view and listener it touches has been
        // assigned.
        countdown.start();

        return view;
    }

    /**
     * There is no onResume override. After the fragment comes back to the foreground, the
     * countdown stays stopped until Continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Sets pauseRequested so that any running countdown cancels on its next tick after this
        // callback runs.
        pauseRequested = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // Funcion para cambiar de Fragment
    public void showFragment(Fragment fragment) {
        // Every screen change from this fragment (both arrows and each countdown finish) goes
        // through here into R.id.content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from the container, so its view and listeners go away. A
        // countdown still running relies on the flags set by the caller or by onPause to stop
        // updating.
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, so code after
        // showFragment still runs while this fragment is in place.
        transaction.commit();
    }
}

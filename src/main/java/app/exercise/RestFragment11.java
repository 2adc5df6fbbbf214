/*
 * Runs the rest countdown that comes before exercise 8 of the selected "Plan03" day. onCreateView
 * finds the first day flag set in the "Plan03" preferences. It copies that day's exercise 8 data
 * and exercise 7 title from static fields of the matching ActTime class, then starts a countdown
 * of the day's rest seconds. The first timer and any timer the Continue button builds share
 * remainingMillis and the flags interrupted and skipping: buttons and onPause set the flags, every
 * tick checks them, and Continue clears them and restarts from the saved time. A finished rest,
 * Previous and Next all leave through showFragment.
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

import app.exercise2.NextExerciseFragment11;
import app.exercise2.PreviousExerciseFragment;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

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

//pausa
public class RestFragment11 extends Fragment {

    /**
     * Created and initialised in onCreateView, then used by every button and both timers to speak.
     * Each announcement is made only when the default preference "voz" is true or unset.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the info panel, the pause, previous and next buttons, and onPause. Only the Continue
     * button clears it. While it is true, no tick updates the screen and onFinish returns at once.
     */
    private boolean interrupted = false;
    /**
     * Set only by Previous and Next, and always together with interrupted, so its effect on the
     * timers is the same. Continue clears it along with interrupted.
     */
    private boolean skipping = false;
    /**
     * Milliseconds left as of the last tick that ran with both flags clear. It starts at 0, and it
     * is the only starting value the Continue timer uses.
     */
    private long remainingMillis = 0;
    /**
     * Holds whichever timer was started last: first the full-length one from onCreateView, then
     * each one Continue builds. Continue cancels the previous timer through this field before it
     * replaces it.
     */
    private TickCountdown countdown;
    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Default shared preferences. "voz" and "pito" are read again at each click and each finish
     * rather than cached, so a changed setting is seen at the next announcement.
     */
    private SharedPreferences prefs;
    /**
     * Rest length in whole seconds, parsed from pauseValue. It sets the length of the first timer
     * and scales the progress formula in both timers, so a resumed timer still draws its bar
     * against the full rest.
     */
    private int pauseSeconds;
    /**
     * Exercise 8's title. It is shown at the top, spoken by Next and at the end of the rest, and
     * passed to the detail screen.
     */
    String title;
    /**
     * Exercise 7's title, spoken only by the Previous button.
     */
    String previousTitle;
    /**
     * Passed only to the detail screen, as the "desc" extra.
     */
    String description;
    /**
     * Loaded into gifView and also passed to the detail screen as the "gif" extra.
     */
    String gifUrl;
    /**
     * Used only as the "video" extra for the detail screen.
     */
    String videoUrl;
    /**
     * This field is static, so it is shared by every instance. If no day flag below is true, it
     * keeps whatever an earlier instance stored.
     */
    public static String pauseValue;


    /**
     * Builds the screen in one pass: it resolves the day's data, binds the views, wires five click
     * handlers and starts the first countdown before returning the inflated view. getActivity()
     * and getContext() are called without null checks, so the fragment must be attached when this
     * runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the view is returned detached and the fragment manager adds it
        // to the container.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

// cargar los datos del dia seleccionado
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Only dia01 defaults to true. The chain below takes the first true flag in day order, so
        // an earlier day wins if several flags are set. If none is set, title, description,
        // gifUrl, videoUrl and previousTitle stay null.
        boolean[] verdia01 = {sharedPreferences.getBoolean("dia01", true)};
        boolean[] verdia02 = {sharedPreferences.getBoolean("dia02", false)};
        boolean[] verdia03 = {sharedPreferences.getBoolean("dia03", false)};
        boolean[] verdia04 = {sharedPreferences.getBoolean("dia04", false)};
        boolean[] verdia05 = {sharedPreferences.getBoolean("dia05", false)};
        boolean[] verdia06 = {sharedPreferences.getBoolean("dia06", false)};
        boolean[] verdia07 = {sharedPreferences.getBoolean("dia07", false)};
        boolean[] verdia08 = {sharedPreferences.getBoolean("dia08", false)};
        boolean[] verdia09 = {sharedPreferences.getBoolean("dia09", false)};
        boolean[] verdia10 = {sharedPreferences.getBoolean("dia10", false)};
        boolean[] verdia11 = {sharedPreferences.getBoolean("dia11", false)};
        boolean[] verdia12 = {sharedPreferences.getBoolean("dia12", false)};


        // This screen is the rest before exercise 8 of the selected day. title and the media come
        // from the day's entry 8, and previousTitle from entry 7.
        if (verdia01[0]){
            // Day 1 names its media fields with a Url suffix. Each day class names its fields in
            // its own way, so every branch has to use the names of its own class.
            previousTitle = Dia01ActTime.exerciseTitle7;
            title = Dia01ActTime.exerciseTitle8;
            description = Dia01ActTime.exerciseDesc8;
            gifUrl = Dia01ActTime.exerciseGifUrl8;
            videoUrl = Dia01ActTime.exerciseVideoUrl8;
            // pauseValue holds text. It is turned into seconds only later, by Integer.parseInt.
            pauseValue = Dia01ActTime.restSeconds;
       }

        else {
            if (verdia02[0]) {
                previousTitle = Dia02ActTime.exerciseTitle7;
                title = Dia02ActTime.exerciseTitle8;
                description = Dia02ActTime.exerciseDesc8;
                gifUrl = Dia02ActTime.exerciseGif8;
                videoUrl = Dia02ActTime.exerciseVideo8;
                pauseValue = Dia02ActTime.restSeconds;
            }else{
                if (verdia03[0]) {
                    previousTitle = Dia03ActTime.title07;
                    title = Dia03ActTime.title08;
                    description = Dia03ActTime.desc08;
                    gifUrl = Dia03ActTime.gif08;
                    videoUrl = Dia03ActTime.video08;
                    pauseValue = Dia03ActTime.restSecs;
                }else{
                    if (verdia04[0]) {
                        previousTitle = Dia04ActTime.exerciseTitle7;
                        title = Dia04ActTime.exerciseTitle8;
                        description = Dia04ActTime.exerciseDesc8;
                        gifUrl = Dia04ActTime.exerciseGif8;
                        videoUrl = Dia04ActTime.exerciseVideo8;
                        pauseValue = Dia04ActTime.restSeconds;
                    }else{
                        if (verdia05[0]) {
                            previousTitle = Dia05ActTime.exerciseTitle7;
                            title = Dia05ActTime.exerciseTitle8;
                            description = Dia05ActTime.exerciseDesc8;
                            gifUrl = Dia05ActTime.exerciseGif8;
                            videoUrl = Dia05ActTime.exerciseVideo8;
                            // Day 5 keeps its rest time in timeRest rather than restSeconds.
                            pauseValue = Dia05ActTime.timeRest;
                        }else {
                            if (verdia06[0]) {
                                previousTitle = Dia06ActTime.exercise7Title;
                                title = Dia06ActTime.exercise8Title;
                                description = Dia06ActTime.exercise8Desc;
                                gifUrl = Dia06ActTime.exercise8Gif;
                                videoUrl = Dia06ActTime.exercise8Video;
                                pauseValue = Dia06ActTime.restSeconds;
                            } else {
                                if (verdia07[0]) {
                                    previousTitle = Dia07ActTime.title07;
                                    title = Dia07ActTime.title08;
                                    description = Dia07ActTime.desc08;
                                    gifUrl = Dia07ActTime.gif08;
                                    videoUrl = Dia07ActTime.video08;
                                    pauseValue = Dia07ActTime.restSeconds;
                                } else {
                                    if (verdia08[0]) {
                                        previousTitle = Dia08ActTime.title7;
                                        title = Dia08ActTime.title8;
                                        description = Dia08ActTime.desc8;
                                        gifUrl = Dia08ActTime.gif8;
                                        videoUrl = Dia08ActTime.video8;
                                        pauseValue = Dia08ActTime.restSeconds;
                                    } else {
                                        if (verdia09[0]) {
                                            previousTitle = Dia09ActTime.exerciseTitle7;
                                            title = Dia09ActTime.exerciseTitle8;
                                            description = Dia09ActTime.exerciseDesc8;
                                            gifUrl = Dia09ActTime.exerciseGif8;
                                            videoUrl = Dia09ActTime.exerciseVideo8;
                                            pauseValue = Dia09ActTime.restSeconds;
                                        } else {
                                            if (verdia10[0]) {
                                                previousTitle = Dia10ActTime.exerciseTitle07;
                                                title = Dia10ActTime.exerciseTitle08;
                                                description = Dia10ActTime.exerciseDesc08;
                                                gifUrl = Dia10ActTime.exerciseGif08;
                                                videoUrl = Dia10ActTime.exerciseVideo08;
                                                pauseValue = Dia10ActTime.restSeconds;
                                            } else {
                                                if (verdia11[0]) {
                                                    previousTitle = Dia11ActTime.exercise7Title;
                                                    title = Dia11ActTime.exercise8Title;
                                                    description = Dia11ActTime.exercise8Description;
                                                    gifUrl = Dia11ActTime.exercise8Gif;
                                                    videoUrl = Dia11ActTime.exercise8Video;
                                                    pauseValue = Dia11ActTime.restSeconds;
                                                } else {
                                                    if (verdia12[0]) {
                                                        previousTitle = Dia12ActTime.title7;
                                                        title = Dia12ActTime.title8;
                                                        description = Dia12ActTime.description8;
                                                        gifUrl = Dia12ActTime.gif8;
                                                        videoUrl = Dia12ActTime.video8;
                                                        // Day 12 keeps its rest time in secondsRest. This is
                                                        // the last branch, so when no flag is true, no
                                                        // assignment in the chain runs.
                                                        pauseValue = Dia12ActTime.secondsRest;
                                                    } } } } } } } } } } } }

        TextView tituloEjercicio = rootView.findViewById(R.id.titulo);
        // When no day flag was set, title is null and TextView shows empty text.
        tituloEjercicio.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads the GIF asynchronously and ties the request to this fragment's lifecycle
        // through with(this).
        Glide.with(this).load(gifUrl).into(gifView);

        // Only the ejer8 marker is recoloured and resized. SRC_IN keeps the drawable's shape but
        // fills it with R.color.color_rojo_dark.
        ImageView ejer8 = rootView.findViewById(R.id.ejer8);
        ejer8.setImageResource(R.drawable.ic_ejercicios);
        ejer8.setColorFilter(ContextCompat.getColor(getContext(),
                R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in raw pixels, not dp. It is set directly, before the view is
        // laid out.
        ejer8.getLayoutParams().height = 100;
        // Snapshots of the current values are captured by the click listener, so the detail screen
        // gets what was loaded when the view was created.
        final String titleCopy = title;
        final String descCopy = description;
        final String gifCopy = gifUrl;
        final String videoCopy = videoUrl;
        LinearLayout clase = rootView.findViewById(R.id.info);
        // Tapping the info panel opens DetailActCls with the extras "titulo", "desc", "gif" and
        // "video".
        clase.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting the flag stops the countdown while the detail screen is open.
                // remainingMillis keeps the point where Continue can pick it up.
                interrupted = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descCopy);
                intent.putExtra("gif", gifCopy);
                intent.putExtra("video", videoCopy);
                // Starting the activity pauses this fragment, and onPause sets interrupted again.
                // When the user comes back, the count stays stopped until Continue is pressed.
                startActivity(intent);
            }
        });

        TextView pause = rootView.findViewById(R.id.textPausa);
        pause.setText(R.string.preparate);

        // usar la voz
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // pauseValue must hold a decimal integer string at this point. Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        pauseSeconds = Integer.parseInt(pauseValue);

        // Configuramos el progress bar
        progressBar = rootView.findViewById(R.id.progressBar);
        // The bar is turned upside down, so it shrinks from the opposite end as the progress value
        // falls.
        progressBar.setRotation(180);

        timerText = rootView.findViewById(R.id.timer);

        // A new TextToSpeaker is made on every onCreateView. init receives the context before any
        // speak call from the buttons or timers.
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());
        // pauseSeconds * 1000 is multiplied as an int before it is widened to long, so it only
        // fits while pauseSeconds stays below about 2,147,483.
        long totalTimeMillis = pauseSeconds * 1000;

        // accion del boton pausa
        ImageView buttonPause = rootView.findViewById(R.id.pausa);
        // Pause only sets interrupted. It does not cancel the timer or save the time itself; the
        // last tick has already stored remainingMillis.
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only stops the countdown at its next tick. Time left stays in
                // remainingMillis for the Continue button.
                interrupted = true;
                // The pause message is spoken only when "voz" is true or was never set.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(message);
                }
            }
        });

        // Previous leaves this rest for PreviousExerciseFragment and announces exercise 7.
        ImageView buttonPrevious = rootView.findViewById(R.id.left);
        buttonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                // Both flags are set so the running countdown cancels before this fragment is
                // replaced.
                skipping = true;
                if (prefs.getBoolean("voz", true)) {

                    // Going back announces exercise 7's title, while the next button announces
                    // exercise 8's title.
                    speechHelper.speak(previousTitle);
                }
                // The replace is committed asynchronously, so the timer may tick once more. The
                // flags set above make that tick cancel the timer, which keeps onFinish from
                // replacing the fragment a second time.
                showFragment(new PreviousExerciseFragment());
            }
        });

        // Next skips the rest of the pause and goes to the same fragment the finished countdown
        // goes to.
        ImageView buttonNext = rootView.findViewById(R.id.right);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {

                    speechHelper.speak(title);
                }
                // NextExerciseFragment11 is also the destination of both onFinish handlers, so
                // Next only ends the rest early.
                showFragment(new NextExerciseFragment11());
            }
        });

        // Configuramos el boton "Continuar"
        ImageView buttonContinue = rootView.findViewById(R.id.continuar);
        // Continue resumes after Pause, Previous, Next, the info panel or onPause. It can also be
        // pressed while a timer is still running.
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The resume message is spoken first, before the new timer starts.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(message);
                }
                // The flags are cleared before the new timer starts; otherwise the new timer would
                // cancel itself on its first tick. It resumes from remainingMillis rather than
                // from the full pause.
                interrupted = false;
                skipping = false;

                // Read after the flags are cleared but before any timer is created. It is still 0
                // if no tick has stored a value yet.
                long remaining = remainingMillis;
                // Cancelling the running timer keeps two timers from ticking at once. Otherwise
                // both could reach onFinish and each would replace the fragment.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Configuramos el temporizador
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!interrupted && !skipping) {
                            // Seconds shown are truncated toward zero, so 4900 ms left shows 4.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Scales the remaining time to 0..100. For example, with pauseSeconds
                            // = 30 the divisor is 300, so 15000 ms left gives 50 and 30000 ms
                            // gives 100. pauseSeconds must be positive, because zero makes this
                            // integer division throw.
                            int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            // Updating remainingMillis here lets a later pause and Continue start
                            // again from this timer's progress, not from the first timer's.
                            remainingMillis = millisUntilFinished;

                        } else {
                            cancel();
                        }
                    }



                    @Override
                    public void onFinish() {
                        // A timer can reach its end without any tick seeing the flags, so onFinish
                        // checks them again before it beeps or replaces the fragment.
                        if (interrupted || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speechHelper.speak(title);
                        }
                        progressBar.setProgress(0);
                        // The rest ends on the same screen the Next button opens.
                        showFragment(new NextExerciseFragment11());
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the full rest from the moment the view is created. Its tick
        // and finish handlers match the Continue timer's.
        countdown = new TickCountdown(totalTimeMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Both timers check the flags on every 100 ms tick and cancel themselves once
                // either flag is set. Apart from Continue, which cancels the running one, buttons
                // stop a countdown only through these flags.
                if (!interrupted && !skipping) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // With pauseSeconds = 45 the divisor is 450, so 9000 ms left gives a progress
                    // of 20 and 45000 ms gives 100.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    // The last tick's value is the point the Continue button resumes from, so it
                    // is accurate only to the 100 ms tick interval.
                    remainingMillis = millisUntilFinished;

                } else {
                    cancel();
                }    }

                @Override
                public void onFinish() {
                    // Returns when a button or onPause stopped the rest. Only a rest that ran to
                    // its end plays the alert, speaks and moves on.
                    if (interrupted || skipping) return;
                    // The beep preference "pito" and the voice preference "voz" both default to on
                    // when unset.
                    if (prefs.getBoolean("pito", true)) {
                        // getContext() is read at finish time; a fragment already detached would
                        // pass null here.
                        AlertSound.playAlert(getContext());
                    }

                    if (prefs.getBoolean("voz", true)) {
                        // Announces the exercise that comes after this rest.
                        speechHelper.speak(title);
                    }

                    // The final tick may leave the bar above zero, so the bar is emptied before
                    // the fragment is replaced.
                    progressBar.setProgress(0);
                    showFragment(new NextExerciseFragment11());
                }
        };
        countdown.start();
            return rootView;
        }

    /**
     * Any time the screen loses the foreground, such as when DetailActCls opens, the rest stops.
     * No lifecycle method clears the flag, so only Continue restarts the count.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Setting the flag here makes any running countdown cancel on its next tick.
        interrupted = true;
    }

    /**
     * Only defers to the base class; nothing restarts the timer here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every way out of this pause screen, whether by button or by timer, puts the new fragment
     * into R.id.content_main through this method.
     */
    public void showFragment(Fragment fragment) {
        // getParentFragmentManager throws IllegalStateException if the fragment is not attached to
        // a fragment manager.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // The replace is scheduled rather than run at once. No back stack entry is added, so the
        // system back action does not return to this rest.
        transaction.commit();
    }
}

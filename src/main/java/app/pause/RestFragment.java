/*
 * Shows a rest break filled from the static 9- and 10-suffixed fields of the routine that the
 * "Workout" flags select. onCreateView picks the routine, fills the title, GIF and info link,
 * parses durationText, wires the buttons and starts a TickCountdown that ticks every 100 ms.
 * Buttons and onPause set the shared paused and skipped fields, and the running countdown then
 * cancels itself on its next tick. Continue clears both fields and starts a new countdown from
 * remainingMillis. A countdown that ends unflagged plays the alert, speaks title when enabled and
 * calls replaceFragment to open TimedExerciseFragmentAlt.
 */
package app.pause;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

import app.exercise4.ExerciseFragment;
import app.exercise4.TimedExerciseFragmentAlt;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown between exercises. It counts down the rest period of the selected entry, then
 * moves on to TimedExerciseFragmentAlt. The pause, info, back and next buttons stop the countdown;
 * continue restarts it from the last time shown.
 */
public class RestFragment extends Fragment{

    //Duracion total
    private int durationSeconds;

    /**
     * Gets a 0–100 value on each unflagged tick of either countdown, and 0 when a countdown ends
     * unflagged.
     */
    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left, so the text changes about once every ten ticks while the bar
     * moves on every tick.
     */
    private TextView timerText;
    /**
     * Name of the 9-suffixed exercise of the chosen routine. Its only use is as the text the back
     * button speaks.
     */
    String previousTitle;
    /**
     * Title of the 10-suffixed exercise. It is shown in titulo, passed to the detail screen, and
     * spoken by next and when a countdown ends unflagged.
     */
    String title;
    String description;
    /**
     * Loaded into gifView by Glide and passed to the detail screen under the key gif.
     */
    String gifUrl;
    /**
     * Not shown on this screen; it is only passed to the detail screen under the key video.
     */
    String videoUrl;

    /**
     * Default preferences, read on each click and at each countdown end for the "voz" and "pito"
     * switches, so a change made while this screen is open applies at the next read.
     */
    private SharedPreferences preferences;
    /**
     * Created and initialised in onCreateView before any listener or countdown that calls speak
     * can run.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Set by pause, info, back, next and onPause, and cleared only by continue. While it is true,
     * a running countdown cancels on its next tick and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set only together with paused, by back and next, the two buttons that navigate away.
     * Continue clears it along with paused.
     */
    private boolean skipped = false;
    /**
     * Receives the GIF at gifUrl through Glide; nothing else here uses it.
     */
    private GifImageView gifView;
    /**
     * This field is static, so its value is kept across instances. If no flag below is true, the
     * value from an earlier screen is reused, and if it was never set, parseInt fails.
     */
    public static String durationText;
    /**
     * This is written only by a tick that runs while neither flag is set. It is 0 until the first
     * such tick, so pressing continue before that resumes from 0.
     */
    private long remainingMillis = 0;
    /**
     * Always the latest countdown created. Continue cancels it before starting a replacement, so
     * only one countdown drives the views at a time.
     */
    private TickCountdown countdown;

    /**
     * Setup runs in a fixed order: pick the routine, bind views, parse the rest length, build the
     * listeners, then start the first countdown. The listeners and countdown callbacks read fields
     * assigned earlier in this method, so those assignments must stay ahead of them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Uses the same layout as RestFragment2; every id looked up below comes from it.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // The routine flags are read once here, so a flag changed while this screen is open has no
        // effect until the view is created again.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so the first entry is used when nothing has been saved. The
        // chain takes the first true flag, so the order decides the result when several flags are
        // set.
        final boolean act01[] = {settings.getBoolean("act01", true)};
        final boolean act02[] = {settings.getBoolean("act02", false)};
        final boolean act03[] = {settings.getBoolean("act03", false)};
        final boolean act04[] = {settings.getBoolean("act04", false)};
        final boolean act05[] = {settings.getBoolean("act05", false)};
        final boolean act06[] = {settings.getBoolean("act06", false)};
        final boolean act07[] = {settings.getBoolean("act07", false)};

        // At most one branch runs. When none does, title, description, gifUrl, videoUrl and
        // previousTitle all stay null.
        if (act01[0]) {
            previousTitle = M5_1Act.exerciseTitle9;
            title = M5_1Act.exerciseTitle10;
            description = M5_1Act.exerciseDesc10;
            gifUrl = M5_1Act.exerciseGifUrl10;
            videoUrl = M5_1Act.exerciseVideoUrl10;
            durationText = M5_1Act.restSeconds ;


        } else if (act02[0]) {
            previousTitle = M5_2Act.exercise09Title;
            title = M5_2Act.exercise10Title;
            description = M5_2Act.exercise10Desc;
            gifUrl = M5_2Act.exercise10Gif;
            videoUrl = M5_2Act.exercise10Video;
            durationText = M5_2Act.restSeconds ;


        } else if (act03[0]) {
            previousTitle = M5_3Act.exerciseTitle9;
            title = M5_3Act.exerciseTitle10;
            description = M5_3Act.exerciseDesc10;
            gifUrl = M5_3Act.exerciseGif10;
            videoUrl = M5_3Act.exerciseVideo10;
            durationText = M5_3Act.restSeconds ;


        } else if (act04[0]) {
            previousTitle = M5_4Act.exerciseTitle9;
            title = M5_4Act.exerciseTitle10;
            description = M5_4Act.exerciseDesc10;
            gifUrl = M5_4Act.exerciseGif10;
            videoUrl = M5_4Act.exerciseVideo10;
            durationText = M5_4Act.restSecs ;


        } else if (act05[0]) {
            previousTitle = M5_5Act.exerciseTitle9;
            title = M5_5Act.exerciseTitle10;
            description = M5_5Act.exerciseDesc10;
            gifUrl = M5_5Act.exerciseGif10;
            videoUrl = M5_5Act.exerciseVideo10;
            durationText = M5_5Act.restSecs ;


        } else if (act06[0]) {
            previousTitle = M5_6Act.exercise09Title;
            title = M5_6Act.exercise10Title;
            description = M5_6Act.exercise10Desc;
            gifUrl = M5_6Act.exercise10Gif;
            videoUrl = M5_6Act.exercise10Video;
            durationText = M5_6Act.restSeconds ;


        }else if (act07[0]) {
            previousTitle = M5_7Act.title9;
            title = M5_7Act.title10;
            description = M5_7Act.desc10;
            gifUrl = M5_7Act.gif10;
            videoUrl = M5_7Act.video10;
            // This routine's fields use shorter names, but the branch fills the same five values
            // as the branches above.
            durationText = M5_7Act.timeRestRes  ;


        }

        // title is still null here when every flag is false.
        TextView texttitulo = view.findViewById(R.id.titulo);
        texttitulo.setText(title);

        //Espacio para el gif
        gifView = view.findViewById(R.id.gifImageView);
        //Cargue de entrenamientos
        Glide.with(this).load(gifUrl).into(gifView);

        //INFO
        ImageView iconEjer = view.findViewById(R.id.ejer10);
        iconEjer.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints all of its opaque pixels in the dark red
        // colour, whatever colours the drawable had.
        iconEjer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This height is in pixels, not dp.
        iconEjer.getLayoutParams().height = 100;

        // Detalle del ejercicio al dar clic en info
        LinearLayout info = view.findViewById(R.id.info);
        // These are copied into finals so the detail screen receives the values chosen above.
        final String titulo = title;
        final String desc = description;
        final String gif = gifUrl;
        final String video = videoUrl;
        // The info row opens DetailActCls on top of this screen. The extras titulo, desc, gif and
        // video are all that activity is given.
        info.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This stops the countdown while the detail screen is open; only continue
                        // resumes it.
                        paused = true;
                        Intent i = new Intent(getContext(), DetailActCls.class);
                        i.putExtra("titulo",titulo);
                        i.putExtra("desc",desc);
                        i.putExtra("gif",gif);
                        i.putExtra("video",video);
                        startActivity(i);
                    }
                }
        );

        TextView textView = view.findViewById(R.id.textPausa);
        // The heading above the countdown shows the preparate string, not an exercise name.
        textView.setText(R.string.preparate);

        // Two stores are in use: "Workout" holds the routine flags, and these default preferences
        // hold the "voz" and "pito" switches.
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // This throws NumberFormatException if durationText is null or is not a plain integer.
        durationSeconds = Integer.parseInt(durationText);

        //progreso
        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree rotation makes the bar run from the opposite end.
        progressBar.setRotation(180);

        //Texto del countdown
        timerText = view.findViewById(R.id.timer);

        //Configurar voz
        speechHelper = new TextToSpeaker();
        // Must run before any listener fires, because every spoken prompt goes through this
        // helper.
        speechHelper.init(getContext());

        // This converts seconds to milliseconds, e.g. 30 becomes 30000.
        final int durationMilliseconds = durationSeconds * 1000;

        //Boton de pause
        final ImageView pausa = view.findViewById(R.id.pausa);
        // Pause keeps this screen and leaves remainingMillis as it is, so continue later resumes
        // from the last time shown.
        pausa.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This only raises the flag; the running countdown cancels itself on its
                        // next tick.
                        paused = true;
                        // Speech is skipped only when "voz" is stored as false. The flag is set
                        // whether or not anything is spoken.
                        if(preferences.getBoolean("voz", true)) {
                            String text = getString(R.string.sn_pause);
                            speechHelper.speak(text);
                        }
                    }
                }
        );
        //Boton de ejercicio anterior
        final ImageView next_1 = view.findViewById(R.id.left);
        next_1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        // With both flags set, a running countdown cancels on its next tick
                        // instead of updating a screen that is being replaced.
                        skipped = true;
                        if(preferences.getBoolean("voz", true)) {
                            String text = previousTitle;
                            speechHelper.speak(text);
                        }
                        // Back speaks previousTitle and opens ExerciseFragment.
                        replaceFragment(new ExerciseFragment());
                    }
                }
        );

        //Boton de Siguiente ejercicio, setOnclickListener
        final ImageView next_3 = view.findViewById(R.id.right);
        // Next ends the break early. It speaks title and opens the same screen the countdown would
        // open at its end.
        next_3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paused = true;
                        skipped = true;
                        if(preferences.getBoolean("voz", true)) {
                            String text = title;
                            speechHelper.speak(text);
                        }
                        replaceFragment(new TimedExerciseFragmentAlt());
                    }
                }
        );
        //Boton de Continuar, setOnclickListener
        final ImageView continuar = view.findViewById(R.id.continuar);
        // Continue is the only path that clears the flags and restarts counting. If it is pressed
        // while a countdown is still running, that countdown is cancelled and the break carries on
        // from remainingMillis.
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(preferences.getBoolean("voz", true)) {
                            String text = getString(R.string.sn_weiter);
                            speechHelper.speak(text);
                        }
                        // Both flags are cleared before the new countdown starts, otherwise its
                        // first tick would cancel it.
                        paused = false;
                        skipped = false;

                        // This resumes from the last remainingMillis saved by a tick.
                        if (countdown != null) {
                            countdown.cancel();
                        }
                        // For example, if the last unflagged tick saw 12400 ms left and
                        // durationSeconds is 30, the new countdown runs 12.4 s. Its first tick
                        // shows 12 and a progress of 12400 / 300 = 41.
                        countdown = new TickCountdown(remainingMillis, 100) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (!paused && !skipped) {
                                    // Integer division truncates, e.g. 2999 ms left shows 2.
                                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                                    // Progress runs 0–100, because the divisor is durationSeconds
                                    // * 10. For example, 30 s gives a divisor of 300, so 15000 ms
                                    // left gives 50. durationSeconds must be above 0, or the
                                    // divisor is zero.
                                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                                    progressBar.setProgress(progress);
                                    // Saved only on unflagged ticks. After a pause it holds the
                                    // last value shown, not the exact time at which pause was
                                    // pressed.
                                    remainingMillis = millisUntilFinished; // Update remaining time
                                } else {
                                    // Cancelling here is how the flag-setting buttons and onPause
                                    // stop this timer.
                                    this.cancel();
                                }
                            }

                            @Override
                            public void onFinish() {
                                // A set flag ends this handler with no sound and no navigation, so
                                // a break left by back or next never opens
                                // TimedExerciseFragmentAlt a second time from here.
                                if (paused || skipped) return;
                                // "pito" gates the alert sound and "voz" gates the spoken title,
                                // so either can be on without the other.
                                if(preferences.getBoolean("pito", true)) {
                                    AlertSound.playAlert(getContext());
                                }
                                if(preferences.getBoolean("voz", true)) {
                                    String text = title;
                                    speechHelper.speak(text);
                                }
                                progressBar.setProgress(0);
                                // Same target as next, so finishing the break and skipping it lead
                                // to the same screen.
                                replaceFragment(new TimedExerciseFragmentAlt());
                            }
                        };
                        // The previous countdown was cancelled above, so from here on this one
                        // alone updates the views and remainingMillis.
                        countdown.start();
                    }
                }
        );

        //Cuenta regresiva de la pausa
        countdown = new TickCountdown(durationMilliseconds, 100) {
            // Each tick either updates the screen and records remainingMillis, or cancels this
            // countdown when a flag is set. A cancelled countdown is never restarted; continue
            // builds a new one.
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // The divisor uses the full length durationSeconds, not the time left, so a
                    // resumed countdown keeps the same scale. For example, 30 s with 9000 ms left
                    // gives 9000 / 300 = 30, whether or not the countdown was resumed.
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Update remaining time
                } else {
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                // Same guard as in the continue countdown: a finish with either flag set does
                // nothing.
                if (paused || skipped) return;
                // Both "pito" and "voz" count as on when the user never set them.
                if(preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if(preferences.getBoolean("voz", true)) {
                    String text = title;
                    speechHelper.speak(text);
                }
                // This clears the bar, since the last tick leaves a small nonzero value.
                progressBar.setProgress(0);
                // Ends the break by opening TimedExerciseFragmentAlt, the same screen the next
                // button opens.
                replaceFragment(new TimedExerciseFragmentAlt());
            }
        };
        // Starts right after setup, so the break begins counting without any input from the user.
        countdown.start();

        // The view is returned with its countdown already running.
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // This lets the countdown cancel itself once the fragment leaves the foreground. It does
        // not resume by itself; continue is needed.
        paused = true;

    }

    /**
     * Only calls the base class; the countdown is neither started nor resumed here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the base class. Stopping the countdown relies on the paused flag set in onPause,
     * which runs before onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called by back, next and both countdown ends, which are the only ways this screen navigates
     * away.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the manager this fragment belongs to, so the new fragment goes into the same
        // content_main container that holds this screen.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This swaps this screen out of content_main. commit() runs later, not right away, and
        // throws if the activity has already saved its state.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

}

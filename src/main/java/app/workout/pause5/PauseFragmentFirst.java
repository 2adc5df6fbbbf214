/*
 * Shows a timed rest before an exercise, then replaces itself with ExerciseTimerAltFragment2.
 * onCreateView finds the first true act flag in the "Workout" preferences and loads that set's
 * title, description, media URLs and rest length. It fills the header and GIF and starts a
 * TickCountdown whose ticks update the seconds text and a progress bar. Click listeners can pause
 * the count, resume it from remainingMillis, open DetailActCls, or switch to another timer
 * fragment. The shared stopped and navigating flags stop a running count; a count that ends while
 * neither is set may beep and speak, then navigates.
 */
package app.workout.pause5;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;

import exercise5.ExerciseTimerAltFragment2;
import exercise5.ExerciseTimerFragment2;

/**
 * Its click listeners and anonymous countdowns all read and write the fields of this one instance,
 * so a flag set by a listener is seen by the running timer.
 */
public class PauseFragmentFirst extends Fragment {
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Rest length in whole seconds, parsed from restSecondsText; it sets the first count's length
     * and is the base of the progress divisor.
     */
    private int restSeconds;
    /**
     * Stays null until onCreateView creates and inits it; every speak call is in a listener or
     * timer set up after that point.
     */
    private TextToSpeaker speaker;
    /**
     * Every countdown tick checks stopped and navigating. If either is true, that countdown
     * cancels itself. Besides continue, which cancels the countdown it replaces, setting these
     * flags is the only way to halt a running timer from outside it.
     */
    private boolean stopped = false;
    /**
     * Set together with stopped by the two arrow listeners; both onFinish bodies also return on
     * it, so a count ending after an arrow press neither sounds nor replaces the fragment.
     */
    private boolean navigating = false;
    /**
     * Milliseconds left at the last tick that ran unpaused; it starts at 0 and is the length the
     * continue listener gives its new count.
     */
    private long remainingMillis = 0;
    private SharedPreferences prefs;
    String prevTitle, title, description, videoUrl, gifUrl;
    /**
     * Static, so one value is shared by every instance of this class; onCreateView overwrites it
     * only when some act flag is true.
     */
    public static String restSecondsText;
    private GifImageView gifImageView;
    /**
     * The count last started; the continue listener cancels it before storing its replacement
     * here.
     */
    private TickCountdown countdown;

    /**
     * Leaves speaker null; onCreateView creates it on every view creation.
     */
    public PauseFragmentFirst() {
        this.speaker = null;
    }

    /**
     * Called once per view creation. It picks the data, wires every listener and starts the first
     * count, so the count restarts from the full rest each time the view is rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,container,false);

        // act01 defaults to true and the rest to false, so with nothing stored the Act01Ef data is
        // used.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        // Only the first true flag in order act01 to act10 counts, so if several are set the
        // lowest number wins. If none is true, the five strings stay null and restSecondsText
        // keeps its last value.
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};

        // Condicional que selecciona una actividad específica según la configuración
        if (act01[0]) {
            // Lógica para mostrar ejercicios de la Actividad 01
            prevTitle =  Act01Ef.exerciseTitle12;
            // In every branch prevTitle comes from the field ending in 12 and the other four
            // strings from the fields ending in 13.
            title = Act01Ef.exerciseTitle13;
            description = Act01Ef.exerciseDesc13;
            gifUrl = Act01Ef.exerciseGif13;
            videoUrl= Act01Ef.exerciseVideo13;
            // The rest text comes from a differently named field in some branches (restSecs,
            // timeRestSecs), but it fills the same role in each.
            restSecondsText = Act01Ef.restSeconds;

        } else if (act02[0]) {
            // Similar para Actividad 02
            prevTitle =  Act02Ef.exerciseTitle12;
            title = Act02Ef.exerciseTitle13;
            description = Act02Ef.exerciseDesc13;
            gifUrl = Act02Ef.exerciseGif13;
            videoUrl= Act02Ef.exerciseVideo13;
            restSecondsText = Act02Ef.restSecs;
        } else if (act03[0]) {
            // Similar para Actividad 03
            prevTitle =  Act03Ef.title12;
            title = Act03Ef.title13;
            description = Act03Ef.description13;
            gifUrl = Act03Ef.gifUrl13;
            videoUrl= Act03Ef.videoUrl13;
            restSecondsText = Act03Ef.restSeconds;
        } else if (act04[0]) {
            // Similar para Actividad 04
            prevTitle =  Act04Ef.exerciseTitle12;
            title = Act04Ef.exerciseTitle13;
            description = Act04Ef.exerciseDesc13;
            gifUrl = Act04Ef.exerciseGif13;
            videoUrl= Act04Ef.exerciseVideo13;
            restSecondsText = Act04Ef.restSeconds;
        } else if (act05[0]) {
            // Similar para Actividad 05
            prevTitle =  Act05Ef.exerciseTitle12;
            title = Act05Ef.exerciseTitle13;
            description = Act05Ef.exerciseDesc13;
            gifUrl = Act05Ef.exerciseGif13;
            videoUrl= Act05Ef.exerciseVideo13;
            restSecondsText= Act05Ef.timeRestSecs;
        } else if (act06[0]) {
            // Similar para Actividad 06
            prevTitle =  Act06Ef.title12;
            title = Act06Ef.title13;
            description = Act06Ef.desc13;
            gifUrl = Act06Ef.gif13;
            videoUrl= Act06Ef.video13;
            restSecondsText = Act06Ef.restSeconds;
        } else if (act07[0]) {
            // Similar para Actividad 07
            prevTitle =  Act07Ef.exerciseTitle12;
            title = Act07Ef.exerciseTitle13;
            description = Act07Ef.exerciseDesc13;
            gifUrl = Act07Ef.exerciseGif13;
            videoUrl= Act07Ef.exerciseVideo13;
            restSecondsText = Act07Ef.restSeconds;
        } else if (act08[0]) {
            // Similar para Actividad 08
            prevTitle =  Act08Ef.exerciseTitle12;
            title = Act08Ef.exerciseTitle13;
            description = Act08Ef.exerciseDesc13;
            gifUrl = Act08Ef.exerciseGif13;
            videoUrl= Act08Ef.exerciseVideo13;
            restSecondsText = Act08Ef.restSeconds;
        } else if (act09[0]) {
            // Similar para Actividad 09
            prevTitle =  Act09Ef.exerciseTitle12;
            title = Act09Ef.exerciseTitle13;
            description = Act09Ef.exerciseDesc13;
            gifUrl = Act09Ef.exerciseGif13;
            videoUrl= Act09Ef.exerciseVideo13;
            restSecondsText = Act09Ef.restSeconds;
        } else if (act10[0]) {
            // Similar para Actividad 10
            prevTitle =  Act10Ef.exercise12Title;
            title = Act10Ef.exercise13Title;
            description = Act10Ef.exercise13Desc;
            gifUrl = Act10Ef.exercise13Gif;
            videoUrl= Act10Ef.exercise13Video;
            restSecondsText = Act10Ef.restSeconds;
        }

        TextView title_textView = view.findViewById(R.id.titulo);
        // Shows null as the title when no act flag matched.
        title_textView.setText(title);

        // Configurar GifImageView
        gifImageView =view.findViewById(R.id.gifImageView);

        // Load the GIF into the view
        Glide.with(this).load(gifUrl).into(gifImageView);

        ImageView imageView = view.findViewById(R.id.ejer13);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape from its alpha and paints it entirely in color_rojo_dark.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        int newSize = 100;

        // Ajustar la altura del ImageView
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Sets the height to 100 pixels on the existing LayoutParams; it takes effect when the
        // view is laid out.
        layoutParams.height = newSize;

        LinearLayout linearLayout_Info = view.findViewById(R.id.info);

        // These locals copy the fields now, so the detail intent carries the values as they were
        // at view creation.
        String p = title;
        String q = description;
        String r= gifUrl;
        String s= videoUrl;
        linearLayout_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets stopped but not navigating, so the count halts at its next tick and the
                // continue view can resume it after the detail screen closes.
                stopped=true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                // The four extras are keyed "titulo", "desc", "gif" and "video".
                intent.putExtra("titulo", p);
                intent.putExtra("desc", q);
                intent.putExtra("gif", r);
                intent.putExtra("video", s);
                startActivity(intent);
            }
        });

        TextView pausaTxt = view.findViewById(R.id.textPausa);
        // The header text is always the preparate string, whichever act set was chosen.
        pausaTxt.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if restSecondsText is null or not an integer, for example
        // when no act flag is true and no earlier instance ever set it.
        restSeconds = Integer.parseInt(restSecondsText);

        // Get reference to the progress bar
        progressBar = view.findViewById(R.id.progressBar);
        // Rotates the bar 180 degrees, so as progress falls it shrinks toward the opposite end
        // from an unrotated bar.
        progressBar.setRotation(180);
        // Get reference to the countdown text view
        timerText = view.findViewById(R.id.timer);

        // Gets a new speaker on every view creation and inits it with this fragment's context.
        speaker = new TextToSpeaker();
        // Initialize the TextToSpeaker instance
        speaker.init(getContext());

        // Convert rest seconds to milliseconds
        final long restMillis = restSeconds * 1000;

        // Otros elementos del diseño

        ImageView btn_pausa = view.findViewById(R.id.pausa);
        btn_pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Activar la pausa
                stopped = true;

                // Speech is on unless "voz" is stored as false in the default preferences; every
                // spoken line below checks the same key.
                if (prefs.getBoolean("voz", true)) {
                    String t = null;
                    t = getResources().getString(R.string.sn_pause);
                    speaker.speak(t);
                }
            }
        });

        ImageView fragPrev = view.findViewById(R.id.left);
        fragPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the swap, so the old count cancels at its next tick
                // and its onFinish returns early instead of navigating again.
                stopped = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    String t = null;
                    t = prevTitle;
                    speaker.speak(t);
                }

                // Only this left view leads to ExerciseTimerFragment2, and it speaks prevTitle
                // rather than the current title.
                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        ImageView fragAlteN = view.findViewById(R.id.right);
        fragAlteN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flag handling as the left view, but it speaks the current title and goes to
                // ExerciseTimerAltFragment2, the screen the finished count also leads to.
                stopped = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    String t = null;
                    t = title;
                    speaker.speak(t);
                }

                replaceFragment(new ExerciseTimerAltFragment2());
            }
        });

        // The continue button cancels the earlier countdown and restarts the count from
        // remainingMillis.
        ImageView btn_continuar = view.findViewById(R.id.continuar);
        btn_continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the sn_weiter string before the count resumes.
                if (prefs.getBoolean("voz", true)) {
                    String t = null;
                    t = getResources().getString(R.string.sn_weiter);
                    speaker.speak(t);
                }

                // Quitar la pausa
                stopped = false;

                // Both flags must be cleared, or the new count would cancel itself at its first
                // tick.
                navigating =false;

                // Volver a iniciar la cuenta regresiva con el tiempo restante
                if (countdown != null) {
                    // Stops the old count so it no longer updates the text, the bar or
                    // remainingMillis.
                    countdown.cancel();
                }
                // Restarts from the last recorded time: paused at 12400 ms, the new count runs
                // 12400 ms and first shows "12". If the count was not paused, it restarts from the
                // last tick's value.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Verificar si la pausa está activa
                        if (!stopped && !navigating) {
                            // Actualizar la cuenta regresiva en el textView
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Actualizar la barra de progreso
                            int progress = (int) (millisUntilFinished / (restSeconds * 10));
                            // The divisor is restSeconds * 10, so the result is the percent of
                            // rest left: a 30-second rest has divisor 300, and 15000 ms left gives
                            // 50. Integer division rounds down.
                            progressBar.setProgress(progress);

                            // Almacenar el tiempo restante
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Cancelar la cuenta regresiva si la pausa está activa
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns if a pause or navigation happened, so the count produces no
                        // sound, speech or fragment change.
                        if (stopped || navigating) return;
                        // The alert plays unless "pito" is stored as false.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String t = null;
                            t = title;
                            speaker.speak(t);
                        }
                        // Sets the bar to zero, because the last tick can leave it above zero.
                        progressBar.setProgress(0);
                        // A finished count leads to the same fragment as the right arrow.
                        replaceFragment(new ExerciseTimerAltFragment2());
                    }
                };
                // The new count goes into countdown before it starts, so a later continue can
                // cancel it.
                countdown.start();
            }
        });

        // Set up countdown timer
        countdown = new TickCountdown(restMillis, 100) {
            // The first count runs for restMillis: a rest of 20 seconds gives 20000 ms, with a
            // tick interval argument of 100.
            @Override
            public void onTick(long millisUntilFinished) {

                // Verificar si la pausa está activa
                if (!stopped && !navigating) {
                    // Update timer text view
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Update progress bar
                    int progress = (int) (millisUntilFinished / (restSeconds * 10));
                    // The text above shows whole seconds rounded down, so 2999 ms shows "2"; the
                    // bar uses the same percent as the resumed count.
                    progressBar.setProgress(progress);

                    // Updated only on unpaused ticks, so after a pause it holds the time left when
                    // the pause took effect.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelar la cuenta regresiva si la pausa está activa
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Here too, a pause or arrow press ends the finish without sound or navigation.
                if (stopped || navigating) return;
                // Timer has finished, navigate back to the exercise fragment
                // Verificar si la configuración de pito está activada
                if (prefs.getBoolean("pito", true)) {
                    // Reproducir el sonido de alerta si está encendida la configuración
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String t = null;
                    t = title;
                    speaker.speak(t);
                }

                // Update progress bar
                progressBar.setProgress(0);

                // Navegar de nuevo al fragmento de ejercicio
                replaceFragment(new ExerciseTimerAltFragment2());
            }
        };
        // Started only after the text, bar, prefs and speaker it uses are all assigned.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the count at its next tick when the fragment is paused, just as the pause view
        // does.
        stopped =true;
    }

    @Override
    public void onStart() {
        // Only calls super and resets nothing, so a count stopped in onPause stays halted until
        // the continue view is pressed.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void replaceFragment(Fragment newFragment) {
        // Swaps the R.id.content_main container through the parent manager. No back-stack entry is
        // added, so Back does not return to this rest screen. commit schedules the change and does
        // not run it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, newFragment);
        transaction.commit();
    }
}

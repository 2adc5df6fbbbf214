/*
 * Reads the act flags from the "Workout" preferences. From the first flagged class of M2_1Act to
 * M2_7Act it takes exercise 14's title for the back button, plus exercise 15's title, description,
 * gif, video and rest text. The rest text goes into the static pauseSecondsText and is parsed into
 * pausaFin. The countdown, the buttons and onPause share the two flags and timeRemaining: buttons
 * and onPause only write the flags, while ticks read them and write timeRemaining. The variant
 * selection must run before the parse, and continue lowers both flags before it creates the next
 * countdown.
 */
package workout.pause2;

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

import app.sound.AlertSound;
import exercise6.ExerciseFragment2;
import exercise6.FinalExerciseFragment;
import com.bumptech.glide.Glide;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen before the last exercise. It counts down the active variant's rest seconds, then
 * opens FinalExerciseFragment. Either flag stops a running countdown at its next tick, and the
 * continue button starts a new countdown from timeRemaining.
 */
public class RestFragmentB extends Fragment {
    /**
     * Shows the percent of the full rest left, starting at 100 and falling toward 0 with each
     * tick.
     */
    private ProgressBar progreso;
    private TextView countdownText;
    /**
     * Total rest in seconds, parsed once. Every countdown divides by it, including one resumed
     * from timeRemaining.
     */
    private int pausaFin;
    /**
     * Static, so it holds the value written by the last instance. With no act flag true, the parse
     * reads that older text.
     */
    public static String pauseSecondsText;
    /**
     * Default preferences, read for the "voz" and "pito" switches at each use rather than cached.
     */
    private SharedPreferences sp;
    /**
     * restPantTitulo is only spoken by the back button. restTitulo is shown as the heading and
     * spoken by forward and by a finished countdown.
     */
    String restPantTitulo;
    String restTitulo;
    String restDesc;
    String restGif;
    String restVideo;
    /**
     * Raised by pause, info, back, forward and onPause; only continue lowers it.
     */
    private boolean pausarProgreso = false;
    /**
     * Raised only by back and forward, marking that this screen is being replaced.
     */
    private boolean cambiarProgreso = false;
    /**
     * Time left at the last tick that updated the views; continue starts its countdown from this
     * value.
     */
    private long timeRemaining = 0;
    private GifImageView gifImageView;
    private TextToSpeaker tts = null;
    /**
     * The countdown last started, kept so continue can cancel it before making a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same layout as RestFragmentA2, but here the marker tinted is R.id.ejer15
        // instead of ejer2.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // This file holds only the variant flags; the sound and voice switches come from sp.
        SharedPreferences forma = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the rest to false, so the first variant is used when nothing
        // was saved. The first flag that is true wins.
        boolean[] forma01 = {forma.getBoolean("act01", true)};
        // Each flag is read once when the view is built, so a change made while the screen is open
        // takes effect only on the next creation.
        boolean[] forma02 = {forma.getBoolean("act02", false)};
        boolean[] forma03 = {forma.getBoolean("act03", false)};
        boolean[] forma04 = {forma.getBoolean("act04", false)};
        boolean[] forma05 = {forma.getBoolean("act05", false)};
        boolean[] forma06 = {forma.getBoolean("act06", false)};
        boolean[] forma07 = {forma.getBoolean("act07", false)};
        // Local value used only to feed pauseSecondsText in each branch.
        String exerciseDescanso;

        // Exercise data of the active workout variant; with none active the previous rest time is kept
        if (forma01[0]) {
            // Field names differ by class: M2_3Act and M2_7Act use other gif and video names, and
            // M2_1Act and M2_6Act other rest names. Each branch must stay matched to its own
            // class.
            restPantTitulo = M2_1Act.exerciseTitle14;
            restTitulo = M2_1Act.exerciseTitle15;
            restDesc = M2_1Act.exerciseDesc15;
            restGif = M2_1Act.exerciseGif15;
            restVideo = M2_1Act.exerciseVideo15;
            exerciseDescanso = M2_1Act.restTimeText;
            pauseSecondsText = exerciseDescanso;
        } else if (forma02[0]) {
            restPantTitulo = M2_2Act.exerciseTitle14;
            restTitulo = M2_2Act.exerciseTitle15;
           restDesc  = M2_2Act.exerciseDesc15;
            restGif = M2_2Act.exerciseGif15;
            restVideo = M2_2Act.exerciseVideo15;
              exerciseDescanso = M2_2Act.restSeconds;
            pauseSecondsText = exerciseDescanso;
        }    else if (forma03[0]) {
            restPantTitulo = M2_3Act.exerciseTitle14;
            restTitulo = M2_3Act.exerciseTitle15;
           restDesc  = M2_3Act.exerciseDesc15;
            restGif = M2_3Act.exerciseGifUrl15;
            restVideo = M2_3Act.exerciseVideoUrl15;
              exerciseDescanso = M2_3Act.restSeconds;
            pauseSecondsText = exerciseDescanso;
        }     else if (forma04[0]) {
            restPantTitulo = M2_4Act.exerciseTitle14;
            restTitulo = M2_4Act.exerciseTitle15;
           restDesc  = M2_4Act.exerciseDesc15;
            restGif = M2_4Act.exerciseGif15;
            restVideo = M2_4Act.exerciseVideo15;
              exerciseDescanso = M2_4Act.restSeconds;
            pauseSecondsText = exerciseDescanso;
        }    else if (forma05[0]) {
            restPantTitulo = M2_5Act.exerciseTitle14;
            restTitulo = M2_5Act.exerciseTitle15;
           restDesc  = M2_5Act.exerciseDesc15;
            restGif = M2_5Act.exerciseGif15;
            restVideo = M2_5Act.exerciseVideo15;
              exerciseDescanso = M2_5Act.restSeconds;
            pauseSecondsText = exerciseDescanso;
        }    else if (forma06[0]) {
            restPantTitulo = M2_6Act.exerciseTitle14;
            restTitulo = M2_6Act.exerciseTitle15;
           restDesc  = M2_6Act.exerciseDesc15;
            restGif = M2_6Act.exerciseGif15;
            restVideo = M2_6Act.exerciseVideo15;
              exerciseDescanso = M2_6Act.timeRestSecs;
            pauseSecondsText = exerciseDescanso;
        }    else if (forma07[0]) {
            restPantTitulo = M2_7Act.exerciseTitle14;
            restTitulo = M2_7Act.exerciseTitle15;
           restDesc  = M2_7Act.exerciseDesc15;
            restGif = M2_7Act.gifUrl15;
            restVideo = M2_7Act.videoUrl15;
              exerciseDescanso = M2_7Act.restSeconds;
            pauseSecondsText = exerciseDescanso;
        }

        TextView push = root.findViewById(R.id.titulo);
        push.setText(restTitulo);

        gifImageView = root.findViewById(R.id.gifImageView);
        // Glide.with(this) ties this load to the fragment's lifecycle.
        Glide.with(this).load(restGif).into(gifImageView);

        ImageView objetivo = root.findViewById(R.id.ejer15);
        objetivo.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it in color_rojo_dark.
        objetivo.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels, so the size depends on screen density.
        objetivo.getLayoutParams().height = 100;

        // Final copies captured by the click listener, which sends the values held at this point.
        final String myTitulo = restTitulo;
        final String myDesc = restDesc;
        final String myGifUrl = restGif;
        final String myVideoUrl = restVideo;

        LinearLayout myButton = root.findViewById(R.id.info);
        myButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The countdown stays stopped while the detail screen is open, until continue is
                // tapped.
                pausarProgreso = true;
                // The extras keys "titulo", "desc", "gif" and "video" are the same ones
                // RestFragmentA2 sends to DetailActCls.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", myTitulo);
                i.putExtra("desc", myDesc);
                i.putExtra("gif", myGifUrl);
                i.putExtra("video", myVideoUrl);
                startActivity(i);
            }
        });

        TextView textoPausa = root.findViewById(R.id.textPausa);
        textoPausa.setText(R.string.preparate);

        sp = PreferenceManager.getDefaultSharedPreferences(getContext());

        // parseInt throws NumberFormatException for null, empty or non-numeric text, so each
        // variant's rest text must be plain digits.
        pausaFin = Integer.parseInt(pauseSecondsText);

        progreso = root.findViewById(R.id.progressBar);
        // The half turn mirrors the bar, so it drains toward the opposite end.
        progreso.setRotation(180);

        countdownText = root.findViewById(R.id.timer);

        tts = new TextToSpeaker();
        // init runs here, before any listener or finish callback can call speak.
        tts.init(getContext());

        // Computed as int, then widened to long; 45 seconds gives 45000 ms.
        long duracion = pausaFin * 1000;

        ImageView pausarEjercicio  = root.findViewById(R.id.pausa);
        // Pause only raises the flag. The countdown cancels at its next tick, leaving
        // timeRemaining at the last shown value.
        pausarEjercicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausarProgreso = true;
                if(sp.getBoolean("voz", true)){
                    String voz1 = getResources().getString(R.string.sn_pause);
                    tts.speak(voz1);
                }
            }
        });



        ImageView izquierda  = root.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags before leaving makes the countdown cancel at its next tick
                // rather than keep updating this screen.
                pausarProgreso = true;
                // cambiarProgreso also makes onFinish return early, so a finish after leaving
                // cannot start a second transaction.
                cambiarProgreso = true;
                if(sp.getBoolean("voz", true)){
                    String voz1 = restPantTitulo;
                    tts.speak(voz1);
                }
                // Going back returns to ExerciseFragment2 and speaks the previous exercise's
                // title.
                showFragment(new ExerciseFragment2());
            }
        });

         ImageView derecha  = root.findViewById(R.id.right);
        // Forward speaks restTitulo, the same text a finished countdown speaks, and both land on
        // FinalExerciseFragment.
        derecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausarProgreso = true;
                cambiarProgreso = true;
                if(sp.getBoolean("voz", true)){
                    String voz2 = restTitulo;
                    tts.speak(voz2);
                }
                // Skipping ahead goes straight to FinalExerciseFragment.
                showFragment(new FinalExerciseFragment());
            }
            });

        ImageView continua  = root.findViewById(R.id.continuar);
        // Continue also restarts a running countdown: the old one is cancelled and a new one
        // begins at the last tick's value.
        continua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sp.getBoolean("voz", true)){
                    String voz3 = getResources().getString(R.string.sn_weiter);
                    tts.speak(voz3);
                }
                // Both flags must be cleared before starting, or the new countdown would cancel on
                // its first tick.
                pausarProgreso = false;
                cambiarProgreso = false;
                // Resume the countdown from the time left when it was paused
                long timeRemainder = timeRemaining;
                // timeRemaining is the last tick before the pause, so at most one 100 ms step is
                // lost. It stays 0 if no tick has run yet.
                if (countdown != null) {
                    countdown.cancel();
                }
                // This copies the initial countdown's tick and finish code, with timeRemainder as
                // the start. A change to one needs the same change in the other.
                countdown = new TickCountdown(timeRemainder, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Cancelling inside a tick is the only way pause, info and navigation stop
                        // a countdown.
                        if (pausarProgreso || cambiarProgreso) {
                            cancel();
                        } else {
                            // Truncated to whole seconds: 900 ms shows 0.
                            long tiempoRestante = millisUntilFinished / 1000;
                            countdownText.setText(String.valueOf(tiempoRestante));
                            // This is the percentage of the full rest left. With pausaFin 20 and
                            // 5000 ms left, 5000 / 200 = 25. pausaFin must be above zero here.
                            int restanteProgress = (int) (millisUntilFinished / (pausaFin * 10));
                            progreso.setProgress(restanteProgress);
                            // Updated so a second pause and continue resume from this tick rather
                            // than from the older value.
                            timeRemaining = millisUntilFinished;
                        }
                    }
                    @Override
                    public void onFinish() {
                        // A stop raised after the last tick still blocks the alert, the voice and
                        // the navigation.
                        if (pausarProgreso || cambiarProgreso) return;
                        if (sp.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (sp.getBoolean("voz", true)) {
                                      String voz1 = restTitulo;
                            tts.speak(voz1);
                        }
                        progreso.setProgress(0);
                        showFragment(new FinalExerciseFragment());
                    }
                };
                countdown.start();
            }
        });

        // A 100 ms tick keeps the bar smooth, while the text changes once a second.
        countdown = new TickCountdown(duracion, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (pausarProgreso || cambiarProgreso) {
                    cancel();
                } else {
                    long segundosRestantes = millisUntilFinished / 1000;
                    countdownText.setText(String.valueOf(segundosRestantes));
                    // Integer division truncates. With pausaFin 45 and 44990 ms left, 44990 / 450
                    // = 99.
                    int restanteProgress = (int) (millisUntilFinished / (pausaFin * 10));
                    progreso.setProgress(restanteProgress);
                    // Kept on every tick so continue can resume from it.
                    timeRemaining = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                if (pausarProgreso || cambiarProgreso) return;
                // Beep and voice each default to on when the preference is unset.
                if (sp.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (sp.getBoolean("voz", true)) {
                              String voz1 = restTitulo;
                    tts.speak(voz1);
                }
                // The last tick may leave the bar just above zero, so it is cleared before
                // leaving.
                progreso.setProgress(0);
                showFragment(new FinalExerciseFragment());
            }

        };
        // Started inside onCreateView, so the rest runs from the moment the view is built.
        countdown.start();
        return root;
    }

    @Override
    public void onPause() {
        // Sets pausarProgreso so a running countdown stops at its next tick.
        super.onPause();
        pausarProgreso = true;
    }

    @Override
    public void onStart() {
        // onStart and onStop only call the superclass. Nothing lowers pausarProgreso on return
        // from DetailActCls, so the rest stays stopped until continue.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * All navigation from this screen replaces R.id.content_main through this method.
     */
    public void showFragment(Fragment fragment) {
        // replace removes the fragment now in R.id.content_main, this one included, and adds no
        // back-stack entry. commit schedules the change instead of running it at once.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

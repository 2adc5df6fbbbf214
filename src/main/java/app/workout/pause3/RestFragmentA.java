/*
 * Runs a rest countdown: the first true act flag in the "Workout" preferences picks one M6 act
 * class, whose static fields give a previous title, the shown title, its description, GIF, video
 * and the rest seconds. A TickCountdown of those seconds ticks every 100 ms, writing whole seconds
 * and a 0–100 progress value and saving the remaining time. The paused and skipped flags are
 * shared by the buttons, both countdowns and onPause, and any tick that sees one set cancels its
 * countdown. Continue clears both and builds a new countdown from remainingMillis, and every
 * screen change goes through replaceFragment.
 */
package app.workout.pause3;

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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.exercise9.ExerciseFourFragment;
import app.exercise9.ExerciseTimerFragment;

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

/**
 * Rest screen shown between exercises. It counts down restSecondsText seconds and then replaces
 * the content_main container with ExerciseTimerFragment. Left goes to ExerciseFourFragment and
 * right goes straight to ExerciseTimerFragment.
 */
public class RestFragmentA extends Fragment {

    /**
     * Filled from one act class in onCreateView. previousTitle is only spoken by left;
     * exerciseTitle is shown, spoken by right and at the end; the other three go to the detail
     * screen. All stay null if no act flag is true.
     */
    String  previousTitle, exerciseTitle, exerciseDescription, exerciseGif, exerciseVideo;
    /**
     * Static, so one value is shared by every instance of this class. It is overwritten only when
     * one of the act flags is true.
     */
    public static String restSecondsText;
    /**
     * Rotated 180 degrees and set to the remaining time as a percent of seconds.
     */
    private ProgressBar progressBar;
    /**
     * Created in each onCreateView and used by every spoken cue on this screen.
     */
    private TextToSpeaker speaker = null;
    /**
     * Every countdown created here reads both flags on each tick. Setting either flag makes that
     * countdown call cancel at its next tick, not at once.
     */
    private boolean paused = false;
    /**
     * Set only by the left and right buttons, always together with paused, and cleared only by
     * continue.
     */
    private boolean skipped = false;  // bandera para controlar si se ha saltado el temporizador
    /**
     * Last remaining time seen by a tick, and the continue button restarts from it. It stays 0
     * until the first tick has run.
     */
    private long remainingMillis = 0; // guardar el tiempo restante
    /**
     * Full rest length parsed from restSecondsText. A resume never changes it, so progress always
     * measures against the whole rest.
     */
    private int seconds;
    /**
     * Default preferences: "voz" gates speech and "pito" gates the alert, both on unless stored as
     * false.
     */
    private SharedPreferences preferences;
    /**
     * Written only by ticks that run while neither flag is set.
     */
    private TextView timerText;
    private GifImageView gifView;
    /**
     * The one countdown continue can cancel; it holds the initial countdown first, then each
     * resumed one.
     */
    private TickCountdown timer;

    /**
     * Order matters: the act fields and restSecondsText must be set before the parse, and the
     * views found before the countdown starts, since ticks write to timerText and progressBar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached, since a fragment returns its view for the host to attach.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,container,false);

        //Para devolver la instancia que se esta ejecutando
        SharedPreferences prefs = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only the first true flag, in order act01 to act07, is used. act01 defaults to true, so
        // when no flags are stored the M6_1Act values are chosen.
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};

        // If every flag is false, the instance fields stay null and restSecondsText keeps whatever
        // value it held before.
        if(act01[0]){
            // This screen reads e0, f0, u0, J0 and Y0. RestFragmentB reads f0 as its
            // previous title, so f0 is the title here and the previous title there.
            previousTitle = M6_1Act.title4; exerciseTitle = M6_1Act.title5; exerciseDescription = M6_1Act.desc5; exerciseGif = M6_1Act.gif5; exerciseVideo = M6_1Act.video5; restSecondsText = M6_1Act.restSecs;
        }else if (act02[0]){
            previousTitle = M6_2Act.title4; exerciseTitle = M6_2Act.title5; exerciseDescription = M6_2Act.desc5; exerciseGif = M6_2Act.gifUrl5; exerciseVideo = M6_2Act.videoUrl5; restSecondsText = M6_2Act.restSeconds;
        }else if (act03[0]){
            previousTitle = M6_3Act.exerciseTitle04; exerciseTitle = M6_3Act.exerciseTitle05; exerciseDescription = M6_3Act.exerciseDesc05; exerciseGif = M6_3Act.exerciseGif05; exerciseVideo = M6_3Act.exerciseVideo05; restSecondsText = M6_3Act.restSeconds;
        }else if (act04[0]){
            // For this act the description comes from the field checkBox02 rather than a desc
            // field.
            previousTitle = M6_4Act.exerciseTitle4; exerciseTitle = M6_4Act.exerciseTitle5; exerciseDescription = M6_4Act.checkBox02; exerciseGif = M6_4Act.exerciseGif5; exerciseVideo = M6_4Act.exerciseVideo5; restSecondsText = M6_4Act.timeRest;
        }else if (act05[0]){
            previousTitle = M6_5Act.title04; exerciseTitle = M6_5Act.title05; exerciseDescription = M6_5Act.desc05; exerciseGif = M6_5Act.gif05; exerciseVideo = M6_5Act.video05; restSecondsText = M6_5Act.timeRest;
        }else if (act06[0]){
            previousTitle = M6_6Act.exerciseTitle4; exerciseTitle = M6_6Act.exerciseTitle5; exerciseDescription = M6_6Act.exerciseDesc5; exerciseGif = M6_6Act.exerciseGif5; exerciseVideo = M6_6Act.exerciseVideo5; restSecondsText = M6_6Act.restSeconds;
        }else if (act07[0]){
            previousTitle = M6_7Act.exerciseTitle4; exerciseTitle = M6_7Act.exerciseTitle5; exerciseDescription = M6_7Act.exerciseDesc5; exerciseGif = M6_7Act.exerciseGif5; exerciseVideo = M6_7Act.exerciseVideo5; restSecondsText = M6_7Act.restSeconds;
        }

        TextView nombreEjercicio = view.findViewById(R.id.titulo);
        // Shows exerciseTitle, the same title spoken at the end of the countdown, not
        // previousTitle.
        nombreEjercicio.setText(exerciseTitle);

        // Inicializar GifImageView
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads exerciseGif asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this).load(exerciseGif).into(gifView);
        // Setea el ícono del ejercicio
        ImageView iconoEjercicio = view.findViewById(R.id.ejer5);
        //Set icono
        iconoEjercicio.setImageResource(R.drawable.ic_ejercicios);

        // Se obtiene el color y aplica un filtro
        iconoEjercicio.setColorFilter(ContextCompat.getColor(getContext(),R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Cambia la altura del ícono (en píxeles)
        iconoEjercicio.getLayoutParams().height = 100; // Cambia esto al valor deseado en píxeles

     // Acción div info
    String titulo = exerciseTitle;
    // The listener captures these locals, so the detail screen gets the values as they were when
    // the view was created.
    String desc = exerciseDescription;
    String gif = exerciseGif;
    String video = exerciseVideo;
    LinearLayout info = view.findViewById(R.id.info);
    info.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {paused = true;
            // paused was set just before, so the countdown stops on its next tick and stays
            // stopped after returning from this activity.
            Intent intent1 = new Intent(getContext(), DetailActCls.class);
            intent1.putExtra("titulo", titulo);
            intent1.putExtra("desc", desc);
            intent1.putExtra("gif", gif);
            intent1.putExtra("video", video);
            startActivity(intent1); // Iniciar la actividad
            }
        });

        TextView textPausa = view.findViewById(R.id.textPausa);
        // The pause label is fixed text; only the title, image and countdown change per act.
        textPausa.setText(R.string.preparate);

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext()); // Obtener las preferencias compartidas predeterminadas

        // Throws NumberFormatException if restSecondsText is null or is not a plain decimal
        // integer.
        seconds = Integer.parseInt(restSecondsText);

        // Inicializar vistas
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it drain toward the end opposite its default
        // direction.
        progressBar.setRotation(0 + 180);
        timerText = view.findViewById(R.id.timer);

        // Inicializar el TextToSpeaker
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // Establecer el tiempo de pausa (en milisegundos)
        long timeInMillis = seconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        // Pause sets only paused, so navigation still works and continue resumes from
        // remainingMillis.
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {paused = true;
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    String snpause = getResources().getString(R.string.sn_pause);
                    speaker.speak(snpause); // Reproducir el texto si el setting 'voz' está habilitado
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        // Left speaks previousTitle and opens ExerciseFourFragment, a target no other path on this
        // screen reaches.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags before the replace makes the running countdown cancel at its
                // next tick instead of reaching onFinish.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    speaker.speak(previousTitle); // Reproducir el texto si el setting 'voz' está habilitado
                }
            replaceFragment(new ExerciseFourFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right speaks exerciseTitle and opens ExerciseTimerFragment, the same target the
                // countdown reaches at its end.
                paused = true;
                skipped = true;
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    speaker.speak(exerciseTitle); // Reproducir el texto si el setting 'voz' está habilitado
                }
                replaceFragment(new ExerciseTimerFragment());
            }
        });


        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada Sonido
                    String snweiter = getResources().getString(R.string.sn_weiter);
                    speaker.speak(snweiter); // Reproducir el texto si el setting 'voz' está habilitado
                }
                // Reinicia el timer desde el último punto registrado
                paused = false;
                // Both flags are cleared before the new countdown exists, so its first tick does
                // not cancel it.
                skipped = false;
                // Before any tick ran this is 0, so the new countdown starts with no time left. A
                // 30-second rest paused at 12000 ms restarts at 12000 and shows 12.
                long startMillis = remainingMillis;
                // Cancelling the stored countdown first means pressing continue twice never leaves
                // two countdowns updating the bar and both reaching onFinish.
                if (timer != null) {
                    timer.cancel();
                }
                // Same tick and finish behaviour as the initial countdown below, so changes must
                // be made in both places.
                timer = new TickCountdown(startMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused || skipped) {
                            cancel(); // Si está en pausa o saltado, cancela el timer
                        } else {
                            // Integer division truncates, so 2900 ms shows as 2.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Percent of the full rest time left. With seconds = 30, 15000 ms left
                            // gives 15000 / 300 = 50, and the start gives 100.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;  // Actualiza el tiempo restante
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The flags are checked again so a paused or navigated screen is never
                        // replaced by this finish.
                        if (paused || skipped) return;
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {//Prueba si esta activada voz
                            speaker.speak(exerciseTitle); // Reproducir el texto si el setting 'voz' está habilitado
                        }
                        progressBar.setProgress(0);
                        // Reaching the end leads to the same fragment as the right button.
                        replaceFragment(new ExerciseTimerFragment());
                    }
                };
                timer.start();
            }
        });

        // Crear el temporizador
        timer = new TickCountdown(timeInMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flag check comes first, so the label, bar and remainingMillis freeze at the
                // last values written before the stop.
                if (paused || skipped) {
                    cancel(); // Si está en pausa o saltado, cancela el timer
                } else {
                    // Same display and progress formula as in the resumed countdown.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;  // Actualiza el tiempo restante
                }
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (preferences.getBoolean("voz", true)) {//Prueba si esta activada voz
                    speaker.speak(exerciseTitle); // Reproducir el texto si el setting 'voz' está habilitado
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseTimerFragment());
            }
        };
        // Started before the view is returned, so the rest begins as soon as the screen is built.
        timer.start();


        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any countdown from this screen cancels at its next tick once this is set, and none
        // resumes unless continue is pressed.
        paused = true; // Marcar el fragment como pausado

    }

    /**
     * onStart and onStop only call the superclass; all timer control is in the flags and onPause.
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
     * Every move from this screen to another fragment goes through here, always into
     * R.id.content_main.
     */
    public void replaceFragment(Fragment fragment)
    {
        // getParentFragmentManager throws IllegalStateException if this fragment is no longer
        // attached.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main,fragment);
        // commit schedules the change rather than running it at once, and throws
        // IllegalStateException after the host's state is saved.
        ft.commit();
    }
}

/*
 * Builds a rest screen for whichever of seven routines is flagged active, taking the sixth entry's
 * title for the left arrow and the seventh entry's text, media links and pause length for
 * everything shown. A countdown started in onCreateView updates a seconds label and a progress bar
 * every 100 ms and saves the time left in remainingTime. The pause button, the info panel, the
 * arrows and onPause only set isPaused or isSkipped, and the countdown cancels itself on its next
 * tick. Continue clears both flags and builds a new countdown from remainingTime; an unflagged
 * finish beeps or speaks as configured and replaceFragment switches to WorkoutTimerFragment.
 */
package app.workout.pause;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.ExerciseTimerFragment22;
import app.workout2.WorkoutTimerFragment;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.bumptech.glide.Glide;

/**
 * Rest countdown screen for the seventh entry of the active routine. When it finishes or the right
 * arrow is pressed, it hands over to WorkoutTimerFragment.
 */
public class RestFragment22 extends Fragment {

    /**
     * Shows whole seconds left and freezes at the last value written once either flag is set.
     */
    private TextView textoTimer;
    /**
     * Gets the percentage of the full pause left on each running tick and 0 on finish.
     */
    private ProgressBar progressBar;
    /**
     * Filled by Glide from gif in onCreateView.
     */
    private GifImageView gif_image_ej;
    /**
     * Default preferences; voz and pito are read each time a cue could play, so a changed setting
     * applies to the next cue.
     */
    private SharedPreferences prefs;
    /**
     * Parsed from duration once per view. It sets the first countdown's length and the base of the
     * progress divisor for both countdowns, so a resumed countdown still reports progress against
     * the whole pause.
     */
    private int duration_time;
    /**
     * Initialised in onCreateView before any listener or countdown that speaks is created; all
     * cues go through it.
     */
    private TextToSpeaker textToSpeaker = null;
    /**
     * Set by pause, info and onPause, and cleared only by continue.
     */
    private boolean isPaused = false;
    /**
     * Set by both arrows before they switch screens, so a countdown still running cancels on its
     * next tick and its onFinish does nothing.
     */
    private boolean isSkipped = false;
    /**
     * Milliseconds left at the last tick that updated the screen. It starts at 0 and is written
     * only while neither flag is set.
     */
    private long remainingTime = 0;
    public static String duration;
    /**
     * titulo1 is only spoken by the left arrow; title, desc, gif and video describe the seventh
     * entry. All five are assigned only by the routine branch, so they stay null if every act flag
     * is stored false.
     */
    String titulo1, title, desc, gif, video;
    /**
     * The most recently created countdown; continue cancels it before storing a replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as RestFragment2, inflated without attaching to container; the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);
        // Routine flags live in the private Workout file, apart from the default preferences used
        // for cues.
        SharedPreferences sharedPreferencesClase = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only element 0 of each array is read. act01 defaults to true, so routine 1 is chosen
        // when nothing is stored, and the first true flag wins if several are set.
        final boolean[] actividad01 = {sharedPreferencesClase.getBoolean("act01", true)};
        final boolean[] actividad02 = {sharedPreferencesClase.getBoolean("act02", false)};
        final boolean[] actividad03 = {sharedPreferencesClase.getBoolean("act03", false)};
        final boolean[] actividad04 = {sharedPreferencesClase.getBoolean("act04", false)};
        final boolean[] actividad05 = {sharedPreferencesClase.getBoolean("act05", false)};
        final boolean[] actividad06 = {sharedPreferencesClase.getBoolean("act06", false)};
        final boolean[] actividad07 = {sharedPreferencesClase.getBoolean("act07", false)};

        // Set correct exercise titles based on type
        if (actividad01[0]) {
            // titulo1 takes the sixth entry, and the other fields take the seventh.
            titulo1 = M4_1Act.title6; // Previous exercise
            title = M4_1Act.title7;  // Next exercise
            desc = M4_1Act.desc7;
            gif = M4_1Act.gif7Url;
            video = M4_1Act.video7Url;
            // duration is static and shared by all instances of this class.
            duration = M4_1Act.restSecs;
        } else if (actividad02[0]) {
            // Each branch maps one routine's differently named static fields onto the same five
            // fields plus duration, so a new routine needs one more branch with all six
            // assignments.
            titulo1 = M4_2Act.exerciseTitle6; // Previous exercise
            title = M4_2Act.exerciseTitle7; // Next exercise
            desc = M4_2Act.exerciseDesc7;
            gif = M4_2Act.exerciseGif7;
            video = M4_2Act.exerciseVideo7;
            duration = M4_2Act.restSecs;
        } else if (actividad03[0]) {
            titulo1 = M4_3Act.exercise06Title; // Previous exercise
            title = M4_3Act.exercise07Title; // Next exercise
            desc = M4_3Act.exercise07Subtitle;
            gif = M4_3Act.exercise07Gif;
            video = M4_3Act.exercise07Video;
            // Routine 3 takes its pause length from timeSecs02.
            duration = M4_3Act.timeSecs02;
        } else if (actividad04[0]) {
            titulo1 = M4_4Act.exercise6Title; // Previous exercise
            title = M4_4Act.exercise7Title; // Next exercise
            desc = M4_4Act.exercise7Desc;
            gif = M4_4Act.exercise7Gif;
            video = M4_4Act.exercise7Video;
            duration = M4_4Act.restTimeSecs;
        } else if (actividad05[0]) {
            titulo1 = M4_5Act.exercise6Title; // Previous exercise
            title = M4_5Act.exercise7Title; // Next exercise
            desc = M4_5Act.exercise7Description;
            gif = M4_5Act.exercise7Gif;
            video = M4_5Act.exercise7Video;
            duration = M4_5Act.restSeconds;
        } else if (actividad06[0]) {
            titulo1 = M4_6Act.exerciseTitle6; // Previous exercise
            title = M4_6Act.exerciseTitle7;  // Next exercise
            desc = M4_6Act.exerciseDesc7;
            gif = M4_6Act.exerciseGif7;
            video = M4_6Act.exerciseVideo7;
            duration = M4_6Act.restSeconds;
        } else if (actividad07[0]) {
            // Routine 7 names its fields with two-digit suffixes, 06 and 07.
            titulo1 = M4_7Act.exerciseTitle06; // Previous exercise
            title = M4_7Act.exerciseTitle07; // Next exercise
            desc = M4_7Act.exerciseDesc07;
            gif = M4_7Act.exerciseGif07;
            video = M4_7Act.exerciseVideo07;
            duration = M4_7Act.restSecs;
        }

        // Configurar el título
        TextView textTitulo = view.findViewById(R.id.titulo);
        // The heading names the upcoming seventh entry.
        textTitulo.setText(title);

        // Vista del GIF
        gif_image_ej = view.findViewById(R.id.gifImageView);

        // ejer7 is the slot icon for the seventh entry.
        ImageView imagenEjercicio = view.findViewById(R.id.ejer7);
        // Cargar el GIF
        Glide.with(this)
                .load(gif)
                .into(gif_image_ej);

        // SRC_IN keeps the icon's shape and fills it with the dark red colour.
        imagenEjercicio.setImageResource(R.drawable.ic_ejercicios);
        int color7 = ContextCompat.getColor(getContext(), R.color.color_rojo_dark);
        imagenEjercicio.setColorFilter(color7, PorterDuff.Mode.SRC_IN);
        ViewGroup.LayoutParams layoutParams = imagenEjercicio.getLayoutParams();
        // Raw pixels. The view is not attached yet, so the change applies at its first layout.
        layoutParams.height = 100;

        // The info listener receives copies made now. The arrow handlers read title and titulo1
        // when clicked.
        String finalTitle = title;
        String finalDesc = desc;
        String finalGif = gif;
        String finalVideo = video;

        // Tapping the info panel opens DetailActCls for the seventh entry with the keys titulo,
        // desc, gif and video.
        LinearLayout lin = view.findViewById(R.id.info);
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Holds the countdown while the detail screen is shown. Returning does not resume
                // it; continue does.
                isPaused = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDesc);
                intent.putExtra("gif", finalGif);
                intent.putExtra("video", finalVideo);
                startActivity(intent);
            }
        });

        // The label above the countdown reads the preparate string.
        TextView title_pause = view.findViewById(R.id.textPausa);
        title_pause.setText(R.string.preparate);

        // Cue settings come from the default preferences, not from the Workout file.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException when duration is null or not an integer string.
        duration_time = Integer.parseInt(duration);

        progressBar = view.findViewById(R.id.progressBar);
        // Flips the bar so it is drawn from the far end.
        progressBar.setRotation(180);
        textoTimer = view.findViewById(R.id.timer);

        // One speaker per view, shared by every cue below.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // Multiplied as int and then widened. 45 s becomes 45000 ms, and values above 2147483 s
        // overflow.
        long tiempo = duration_time * 1000;

        // The pause button stops the countdown and speaks sn_pause when voz is on.
        ImageView imagePauseButton = view.findViewById(R.id.pausa);
        imagePauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only halts the countdown. remainingTime keeps the value that continue resumes
                // from.
                isPaused = true;
                boolean si = prefs.getBoolean("voz", true);
                if (si) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(sn_pause);
                }
            }
        });


        // Botón 'Izquierda' (navegar a ejercicio anterior)
        ImageView buttonLeft = view.findViewById(R.id.left);
        // Leaves the rest early for ExerciseTimerFragment22. Both flags are set first, so the
        // running countdown cancels and its onFinish cannot also switch screens.
        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isSkipped = true;

                // Announces the sixth entry before switching to ExerciseTimerFragment22.
                String sn_left = titulo1;
                if (prefs.getBoolean("voz", true)) {
                    textToSpeaker.speak(sn_left);
                }
                // Navegar al ejercicio anterior
                ExerciseTimerFragment22 newFragment = new ExerciseTimerFragment22();
                replaceFragment(newFragment);
            }
        });


        // Botón 'Derecha' (navegar a ejercicio siguiente)
        ImageView buttonRight = view.findViewById(R.id.right);
        // Skips the rest and opens WorkoutTimerFragment, the same screen onFinish opens, speaking
        // the same title.
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isSkipped = true;

                boolean si = prefs.getBoolean("voz", true);
                if (si) {
                    textToSpeaker.speak(title);
                }
                // Navegar al siguiente ejercicio
                WorkoutTimerFragment nextFragment = new WorkoutTimerFragment();
                replaceFragment(nextFragment);
            }
        });

        // Continue is the only handler that clears isPaused and isSkipped, so after pause, info or
        // onPause the rest stays stopped until it is pressed.
        ImageView imageWeiter = view.findViewById(R.id.continuar);
        imageWeiter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean si = prefs.getBoolean("voz", true);
                if (si) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(sn_weiter);
                }

                // These must be cleared before starting, or the new countdown cancels itself on
                // its first tick.
                isPaused = false;
                isSkipped = false;

                // Restarts from the value saved by the last tick.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from remainingTime, which is still 0 if no tick has written it yet.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Same check as the first countdown: a flag set while this one runs
                        // cancels it on the next tick.
                        if (isPaused || isSkipped) {
                            cancel();
                            return;
                        }
                        textoTimer.setText(String.valueOf(millisUntilFinished / 1000));
                        // The divisor still uses the full duration_time, so the bar continues from
                        // where it stopped instead of refilling.
                        int progress = (int) (millisUntilFinished / (duration_time * 10));
                        progressBar.setProgress(progress);
                        remainingTime = millisUntilFinished; // Actualizar el tiempo restante
                    }

                    @Override
                    public void onFinish() {
                        // A flag set after the last tick still stops the cues and the screen
                        // change.
                        if (isPaused || isSkipped) return;
                        boolean pitoo = prefs.getBoolean("pito", true);
                        if (pitoo) {
                            AlertSound.playAlert(getContext());
                        }
                        boolean voz = prefs.getBoolean("voz", true);
                        if (voz) {
                            textToSpeaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Cambiar al siguiente fragmento al terminar el temporizador
                        WorkoutTimerFragment newFragment = new WorkoutTimerFragment();
                        replaceFragment(newFragment);
                    }
                };
                // Started only after both flags were cleared above.
                countdown.start();
            }
        });

        // Runs from the moment the view is created. Both flags start false, so it is not cancelled
        // right away.
        countdown = new TickCountdown(tiempo, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The pause, info and arrow handlers act only through these flags. Cancelling
                // happens here, on the next 100 ms tick.
                if (isPaused || isSkipped) {
                    cancel();
                    return;
                }

                // Truncating division, so 4999 ms displays 4.
                textoTimer.setText(String.valueOf(millisUntilFinished / 1000));
                // Gives a 0–100 percentage of the rest. For example, 45 s with 9000 ms left gives
                // 9000 / 450 = 20. The divisor is 0 when the duration is 0.
                int progress = (int) (millisUntilFinished / (duration_time * 10));
                progressBar.setProgress(progress);
                // The continue button resumes from this value.
                remainingTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // Blocks a second screen change when an arrow was tapped after the last tick.
                if (isPaused || isSkipped) return;
                // The beep depends on "pito" and the speech on "voz". Both are on by default.
                boolean pitoo = prefs.getBoolean("pito", true);
                if (pitoo) {
                    AlertSound.playAlert(getContext());
                }

                boolean voz = prefs.getBoolean("voz", true);
                if (voz) {
                    textToSpeaker.speak(title);
                }

                // Resets the bar, since the final tick may leave it above 0.
                progressBar.setProgress(0);
                // The screen change comes after the beep and speech calls have been made.
                WorkoutTimerFragment newFragment = new WorkoutTimerFragment();
                replaceFragment(newFragment);
            }
        };
        // Started before the view is returned; every widget the callbacks touch has already been
        // looked up.
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The countdown stays stopped after the fragment pauses, until continue is pressed.
        isPaused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only calls the superclass; the countdown is stopped by the flags, not here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Used by both arrows and both countdowns' onFinish to put the next screen into content_main.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Not on the back stack, so Back skips this screen. commit() schedules the swap instead of
        // running it immediately.
        transaction.replace(R.id.content_main, fragment); // Reemplaza el fragmento actual
        transaction.commit();
    }
}

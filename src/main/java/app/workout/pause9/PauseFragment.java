/*
 * Shows the rest screen between two exercises and counts the rest time down before moving on.
 * onCreateView reads the "Workout" flags to choose one routine class, copies that routine's
 * previous and next exercise data into fields, shows the next title and GIF, and starts a
 * countdown that ticks every 100 ms. Each tick updates the seconds text, the progress bar and
 * remainingMillis; the end of the countdown plays an alert, speaks the next title and replaces
 * this fragment with ExerciseFragment4. The buttons and onPause share the paused and skipping
 * flags with the running countdown, and the continue button starts a new countdown from
 * remainingMillis.
 */
package app.workout.pause9;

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

import app.exercise19.ExerciseFragment3;
import app.exercise19.ExerciseFragment4;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.bumptech.glide.Glide;

/**
 * La clase PauseFragment es un fragmento que representa la pantalla de pausa en una rutina de entrenamiento.
 * Permite al usuario pausar, saltar o reanudar la rutina mientras visualiza información del siguiente ejercicio.
 */
public class PauseFragment extends Fragment {

    /**
     * Default shared preferences, read only for the "voz" (speech) and "pito" (alert sound)
     * switches, both defaulting to true. They are assigned in onCreateView before any listener or
     * countdown that reads them can run.
     */
    private SharedPreferences prefs; // Preferencias compartidas para obtener configuraciones

    /**
     * Parsed from pauseDuration, then used both for the total countdown length and as the scale of
     * the progress bar.
     */
    private int pauseSeconds; // Duración de la pausa en segundos
    /**
     * Static, so it keeps the value from an earlier instance when no routine branch assigns it. It
     * must hold a decimal integer string by the time Integer.parseInt runs in onCreateView.
     */
    public static String pauseDuration; // Duración de la pausa como cadena
    /**
     * Shown on screen and spoken when the right button is pressed or the countdown ends.
     */
    String title; // Título del ejercicio siguiente
    String description; // Descripción del ejercicio siguiente
    String gifUrl; // URL del GIF del ejercicio siguiente
    String videoUrl; // URL del video del ejercicio siguiente
    /**
     * Spoken only by the left button, just before the fragment is replaced with ExerciseFragment3.
     */
    String prevTitle; // Título del ejercicio anterior

    /**
     * Rotated 180 degrees in onCreateView, so it fills from the opposite end.
     */
    private ProgressBar progressBar; // Barra de progreso para mostrar el tiempo restante
    private TextView timerText; // Texto del temporizador
    private GifImageView gifView; // Vista para mostrar el GIF del ejercicio

    /**
     * Created and initialised with the context in onCreateView, before any listener can call
     * speak.
     */
    private TextToSpeaker speaker = null; // Objeto para convertir texto a voz
    /**
     * Set by onPause and by the pause, info, left and right buttons. Only the continue button
     * clears it, so nothing else restarts the countdown.
     */
    private boolean paused = false; // Indica si la rutina está pausada
    /**
     * Set only by the left and right buttons, and cleared by the continue button. It stops the
     * countdown's tick and finish logic while this fragment is being replaced.
     */
    private boolean skipping = false; // Indica si el usuario está saltando el ejercicio

    private long remainingMillis = 0; // Tiempo restante en milisegundos
    /**
     * Holds the countdown that is running, so the continue button can cancel it before starting a
     * replacement.
     */
    private TickCountdown countdown;

    /**
     * Método que se llama al crear la vista del fragmento.
     *
     * @param inflater  El inflador para inflar vistas.
     * @param container El contenedor padre de la vista.
     * @param savedInstanceState Estado guardado del fragmento.
     * @return La vista raíz del fragmento.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Mode 0 is Context.MODE_PRIVATE; the act01 to act18 flags below are read from this
        // "Workout" file.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", 0);

        // Se obtienen los valores de preferencias compartidas para cada actividad
        final boolean[] act01Value = {sharedPreferences.getBoolean("act01", true)};
        // Only act01 defaults to true, so when none of these keys has been stored the chain below
        // picks routine 01.
        final boolean[] act02Value = {sharedPreferences.getBoolean("act02",false)};
        final boolean[] act03Value = {sharedPreferences.getBoolean("act03",false)};
        final boolean[] act04Value = {sharedPreferences.getBoolean("act04",false)};
        final boolean[] act05Value = {sharedPreferences.getBoolean("act05",false)};
        final boolean[] act06Value = {sharedPreferences.getBoolean("act06",false)};
        final boolean[] act07Value = {sharedPreferences.getBoolean("act07",false)};
        final boolean[] act08Value = {sharedPreferences.getBoolean("act08",false)};
        final boolean[] act09Value = {sharedPreferences.getBoolean("act09",false)};
        final boolean[] act10Value = {sharedPreferences.getBoolean("act10",false)};
        final boolean[] act11Value = {sharedPreferences.getBoolean("act11",false)};
        final boolean[] act12Value = {sharedPreferences.getBoolean("act12",false)};
        final boolean[] act13Value = {sharedPreferences.getBoolean("act13",false)};
        final boolean[] act14Value = {sharedPreferences.getBoolean("act14",false)};
        final boolean[] act15Value = {sharedPreferences.getBoolean("act15",false)};
        final boolean[] act16Value = {sharedPreferences.getBoolean("act16",false)};
        final boolean[] act17Value = {sharedPreferences.getBoolean("act17",false)};
        final boolean[] act18Value = {sharedPreferences.getBoolean("act18",false)};

        // Dependiendo del estado de cada actividad, configura los datos para el ejercicio anterior y el siguiente
        if (act01Value[0]) {
            // The chain takes the first true flag in order 01 to 18, so if several flags are
            // stored true the lowest number wins. Each branch copies a field ending in 11 into
            // prevTitle and fields ending in 12 into the next exercise's data. If no flag is true,
            // these fields keep their current values.
            prevTitle = Act01WEq.exerciseTitle11;
            title = Act01WEq.exerciseTitle12;
            description = Act01WEq.exerciseDesc12;
            gifUrl = Act01WEq.exerciseGif12;
            videoUrl = Act01WEq.exerciseVideo12;
            pauseDuration = Act01WEq.restSeconds;
        } else if (act02Value[0]) {
            prevTitle = Act02WEq.exerciseTitle11;
            title = Act02WEq.exerciseTitle12;
            description = Act02WEq.exerciseDesc12;
            gifUrl = Act02WEq.exerciseGif12;
            videoUrl = Act02WEq.exerciseVideo12;
            pauseDuration = Act02WEq.restSeconds;
        } else if (act03Value[0]) {
            prevTitle = Act03WEq.titleEx11;
            title = Act03WEq.titleEx12;
            description = Act03WEq.descEx12;
            gifUrl = Act03WEq.gifEx12;
            videoUrl = Act03WEq.videoEx12;
            pauseDuration = Act03WEq.timeRest;
        } else if (act04Value[0]) {
            prevTitle = Act04WEq.exercise11Title;
            title = Act04WEq.exercise12Title;
            description = Act04WEq.exercise12Desc;
            gifUrl = Act04WEq.exercise12Gif;
            videoUrl = Act04WEq.exercise12Video;
            pauseDuration = Act04WEq.restSeconds;
        } else if (act05Value[0]) {
            prevTitle = Act05WEq.title11;
            title = Act05WEq.title12;
            description = Act05WEq.desc12;
            gifUrl = Act05WEq.gif12;
            videoUrl = Act05WEq.video12;
            pauseDuration = Act05WEq.restSecs;
        } else if (act06Value[0]) {
            prevTitle = Act06WEq.exercise11Title;
            title = Act06WEq.exercise12Title;
            description = Act06WEq.exercise12Desc;
            gifUrl = Act06WEq.exercise12Gif;
            videoUrl = Act06WEq.exercise12Video;
            pauseDuration = Act06WEq.restSeconds;
        } else if (act07Value[0]) {
            prevTitle = Act07WEq.exerciseTitle11;
            title = Act07WEq.exerciseTitle12;
            description = Act07WEq.exerciseDesc12;
            gifUrl = Act07WEq.exerciseGif12;
            videoUrl = Act07WEq.exerciseVideo12;
            pauseDuration = Act07WEq.restSeconds;
        } else if (act08Value[0]) {
            prevTitle = Act08WEq.exerciseTitle11;
            title = Act08WEq.exerciseTitle12;
            description = Act08WEq.exerciseDesc12;
            gifUrl = Act08WEq.exerciseGif12;
            videoUrl = Act08WEq.exerciseVideo12;
            pauseDuration = Act08WEq.restSecs;
        } else if (act09Value[0]) {
            prevTitle = Act09WEq.exercise11Title;
            title = Act09WEq.exercise12Title;
            description = Act09WEq.exercise12Description;
            gifUrl = Act09WEq.exercise12Gif;
            videoUrl = Act09WEq.exercise12Video;
            pauseDuration = Act09WEq.restSeconds;
        } else if (act10Value[0]) {
            prevTitle = Act10WEq.exerciseTitle11;
            title = Act10WEq.exerciseTitle12;
            description = Act10WEq.exerciseDesc12;
            gifUrl = Act10WEq.exerciseGif12;
            videoUrl = Act10WEq.exerciseVideo12;
            pauseDuration = Act10WEq.restSeconds;
        } else if (act11Value[0]) {
            prevTitle = Act11WEq.exerciseTitle11;
            title = Act11WEq.exerciseTitle12;
            description = Act11WEq.exerciseDesc12;
            gifUrl = Act11WEq.exerciseGif12;
            videoUrl = Act11WEq.exerciseVideo12;
            pauseDuration = Act11WEq.restSeconds;
        } else if (act12Value[0]) {
            prevTitle = Act12WEq.exerciseTitle11;
            title = Act12WEq.exerciseTitle12;
            description = Act12WEq.exerciseDesc12;
            gifUrl = Act12WEq.exerciseGif12;
            videoUrl = Act12WEq.exerciseVideo12;
            pauseDuration = Act12WEq.restSecs;
        } else if (act13Value[0]) {
            prevTitle = Act13WEq.exerciseTitle11;
            title = Act13WEq.exerciseTitle12;
            description = Act13WEq.exerciseDesc12;
            gifUrl = Act13WEq.exerciseGif12;
            videoUrl = Act13WEq.exerciseVideo12;
            pauseDuration = Act13WEq.restSecondsText;
        } else if (act14Value[0]) {
            prevTitle = Act14WEq.title11;
            title = Act14WEq.title12;
            description = Act14WEq.title12Ref;
            gifUrl = Act14WEq.gif12;
            videoUrl = Act14WEq.video12;
            pauseDuration = Act14WEq.timeRest;
        } else if (act15Value[0]) {
            prevTitle = Act15WEq.exercise11Title;
            title = Act15WEq.exercise12Title;
            description = Act15WEq.exercise12Desc;
            gifUrl = Act15WEq.exercise12Gif;
            videoUrl = Act15WEq.exercise12Video;
            pauseDuration = Act15WEq.restSecs;
        } else if (act16Value[0]) {
            prevTitle = Act16WEq.title11;
            title = Act16WEq.title12;
            description = Act16WEq.desc12;
            gifUrl = Act16WEq.gif12;
            videoUrl = Act16WEq.video12;
            pauseDuration = Act16WEq.restSeconds;
        } else if (act17Value[0]) {
            prevTitle = Act17WEq.exerciseTitle11;
            title = Act17WEq.exerciseTitle12;
            description = Act17WEq.exerciseDesc12;
            gifUrl = Act17WEq.exerciseGif12;
            videoUrl = Act17WEq.exerciseVideo12;
            pauseDuration = Act17WEq.restSecs;
        } else if (act18Value[0]) {
            prevTitle = Act18WEq.exercise11Title;
            title = Act18WEq.exercise12Title;
            description = Act18WEq.exercise12Desc;
            gifUrl = Act18WEq.exercise12Gif;
            videoUrl = Act18WEq.exercise12Video;
            pauseDuration = Act18WEq.restSeconds;
        }

        TextView num1 = rootView.findViewById(R.id.titulo);
        num1.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide loads gifUrl asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView img_tit = rootView.findViewById(R.id.ejer12);
        img_tit.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tints every opaque pixel of the icon with the colour and keeps its alpha.
        img_tit.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The value is in pixels. It takes effect without requestLayout because the view has not
        // been laid out yet.
        img_tit.getLayoutParams().height = 100;

        // These locals are captured by the info listener and hold the values chosen by the chain
        // above.
        final String titleText = title;
        final String descriptionText = description;
        final String gifText = gifUrl;
        final String videoText = videoUrl;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The countdown stops on its next tick. On return from the detail screen paused is
                // still true, so the timer stays stopped until the continue button is pressed.
                paused=true;
                // DetailActCls receives the next exercise's data under the keys "titulo", "desc",
                // "gif" and "video".
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifText);
                intent.putExtra("video", videoText);
                startActivity(intent);
            }
        });

        TextView pausa = rootView.findViewById(R.id.textPausa);
        pausa.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // For example, "30" gives 30. pauseSeconds must be positive, because it is later a divisor
        // in the progress formula.
        pauseSeconds = Integer.parseInt(pauseDuration);

        progressBar = rootView.findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, 30 seconds gives 30000 ms, the starting length of the first countdown.
        long totalTimeMillis = pauseSeconds * 1000;

        ImageView stop = rootView.findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the flag; the countdown cancels itself on its next tick, and
                // remainingMillis keeps the last value shown.
                paused = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both flags are set before replacing, so the running countdown neither updates
                // views nor moves to ExerciseFragment4 while this fragment is leaving.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = prevTitle;
                    speaker.speak(textToSpeak);
                }
                // Goes back to ExerciseFragment3.
                replaceFragment(new ExerciseFragment3());
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Skips the rest of the pause and goes to ExerciseFragment4, the same target the
                // countdown reaches when it ends normally.
                paused = true;
                skipping = true;
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = title;
                    speaker.speak(textToSpeak);
                }
                replaceFragment(new ExerciseFragment4());
            }
        });

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_weiter);
                    speaker.speak(textToSpeak);
                }

                // The flags are cleared first so the new countdown's ticks are not cancelled at
                // once. For example, pausing at 12300 ms left with 30 s of rest resumes with 12
                // shown and progress 41.
                paused = false;
                skipping = false;
                long remainingTime = remainingMillis;
                // Resumes from the time the last tick stored, not from the full pause.
                // remainingMillis starts at 0, so resuming before any tick has run gives a
                // zero-length countdown that finishes at once.
                if (countdown != null) {
                    // Keeps a single countdown driving the screen. Once the flags are cleared, an
                    // old countdown that had not yet reached its next tick would keep running
                    // alongside the new one.
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown, but it starts from the stored
                // remaining time instead of the full pause.
                countdown = new TickCountdown(remainingTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipping) {
                            // Integer division truncates, for example 12300 ms shows 12, and the
                            // text reads 0 during the last second.
                            long seconds = millisUntilFinished / 1000;
                            timerText.setText(String.valueOf(seconds));

                            // Maps the remaining time onto 0 to 100 of the full pause. For
                            // example, with 30 s the divisor is 300, so 15000 ms gives 50.
                            int progressForTime = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progressForTime);

                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This check makes a countdown that ends while paused or skipping play
                        // nothing and not replace the fragment.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String textToSpeak = title;
                            speaker.speak(textToSpeak);
                        }
                        // The bar is cleared before the replacement, because the last tick may
                        // have left a small nonzero value.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseFragment4());
                    }
                };
                countdown.start();
            }
        });

        // Starts from the full rest time as soon as the view is created. The countdown built by
        // the continue button repeats this body, so a change to one needs the same change in the
        // other.
        countdown = new TickCountdown(totalTimeMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing, skipping, opening the details or U0 sets these flags. The countdown
                // sees them on its next tick, so it cancels itself up to 100 ms later.
                // remainingMillis keeps the last value shown, which is where the continue button
                // resumes from.
                if (!paused && !skipping) {
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));

                    // Same scale as the resumed countdown. The divisor pauseSeconds * 10 is
                    // computed in int, so pauseSeconds must be positive for it to be nonzero.
                    int progressForTime = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progressForTime);

                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Mirrors the guard in the resumed countdown, so a paused or skipped pause never
                // triggers the sound, the speech or the move to ExerciseFragment4.
                if (paused || skipping) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = title;
                    speaker.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                // Moves on to ExerciseFragment4, the same target as the right button.
                replaceFragment(new ExerciseFragment4());
            }
        };
        countdown.start();

        return rootView;
    }

    /**
     * Marca la rutina como pausada.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops the countdown on its next tick. No lifecycle method clears
        // the flag, so after returning the user must press continue.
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
     * Reemplaza la vista del fragmento actual con un nuevo fragmento.
     *
     * @param fragment El nuevo fragmento que reemplazará al actual.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the parent fragment manager, so the container R.id.content_main belongs to the host
        // of this fragment. commit schedules the replacement instead of running it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

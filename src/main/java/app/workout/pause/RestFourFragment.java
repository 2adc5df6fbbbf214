/*
 * Runs a rest countdown before the exercise stored under the entries numbered 4 of one of seven
 * sets, then moves on to ExerciseTimerAltFragment2. onCreateView reads the "Workout" flags to
 * choose the set, fills the shared fields, binds the views and starts a TickCountdown. Its ticks
 * redraw the seconds and the progress bar and store the time left. Pause, info, back, skip and
 * onPause only raise paused or skipping, which the countdown checks on every tick and in onFinish.
 * Continue clears both and starts a fresh countdown from the stored time, and every fragment
 * change goes through replaceFragment.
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
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout2.ExerciseTimerAltFragment2;
import app.workout2.ExerciseTimerFragment2;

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
 * Countdown screen shown before an exercise. It loads one of seven exercise sets, chosen by flags
 * in the "Workout" preferences, and counts down that set's duration before opening
 * ExerciseTimerAltFragment2. Handlers other than continue, which cancels the countdown it
 * replaces, raise paused or skipping, and the running TickCountdown cancels itself on its next
 * tick, at most 100 ms later.
 */
public class RestFourFragment extends Fragment {
    /**
     * Set by the selection chain; title is spoken by the skip button and by onFinish,
     * previousTitle only by the back button.
     */
    String title, description, gifUrl, videoUrl, previousTitle; //para el cardview del ejercicio
    /**
     * Default preferences, queried for "voz" and "pito" at each use, so a settings change takes
     * effect on the next announcement.
     */
    private SharedPreferences prefs; //para las opciones del ajuste
    /**
     * Parsed once from duration; it sets the first countdown's length and the divisor for the 0 to
     * 100 progress value, which resumed countdowns keep using.
     */
    private int durationSeconds; //para la duración del ejercicio
    /**
     * Raised by pause, info, back, skip and onPause, and cleared only by continue; both countdowns
     * check it on every tick and in onFinish.
     */
    private boolean paused = false;
    /**
     * Raised only together with paused, by back and skip, so alone it never changes the outcome;
     * continue clears both at once.
     */
    private boolean skipping = false;
    /**
     * Updated on every tick, so a resume starts from the last tick before the pause, for example
     * 12300 ms. It stays 0 until the first tick runs.
     */
    private long remainingMillis = 0;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Built and initialized in onCreateView before any handler or countdown can call speak.
     */
    private TextToSpeaker tts = null; // Inicializa tts como null
    private GifImageView gifView;
    /**
     * Static, so the last selected value is shared by every instance and outlives this fragment.
     * It must hold only digits because Integer.parseInt reads it, and it throws
     * NumberFormatException otherwise.
     */
    public static String duration;
    /**
     * The most recently started countdown, the initial one or one from continue, kept so continue
     * can cancel it before starting another.
     */
    private TickCountdown countdown;

    /**
     * The order is fixed: choose the set, bind views, read settings, register handlers, then start
     * the countdown last, so the first tick finds progressBar, timerText and durationSeconds
     * ready.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        //Obtén las preferencias compartidas
        SharedPreferences prefsWorkout = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so the first set is used when nothing is stored. The chain below
        // takes the first true flag. If every flag is false, no branch runs and the fields keep
        // their earlier values, including the static duration.
        boolean[] selectedActs = {
                prefsWorkout.getBoolean("act01", true),
                prefsWorkout.getBoolean("act02", false),
                prefsWorkout.getBoolean("act03", false),
                prefsWorkout.getBoolean("act04", false),
                prefsWorkout.getBoolean("act05", false),
                prefsWorkout.getBoolean("act06", false),
                prefsWorkout.getBoolean("act07", false)
        };

        // Obtén los datos según la selección de Act
        if (selectedActs[0]) {
            // In RestFiveFragment each read moves one letter on, so e0 is the title here
            // and the previous title there. Both screens read k1 for the duration.
            previousTitle = M4_1Act.title3;
            // Title, description, GIF and video come from the entries numbered 4 and previousTitle
            // from entry 3, so the back button speaks the entry one below.
            title = M4_1Act.title4;
            description = M4_1Act.desc4;
            gifUrl = M4_1Act.gif4Url;
            videoUrl = M4_1Act.video4Url;
            // Every branch overwrites the static duration that is parsed further down; some sets
            // name the field differently, such as timeSecs02 or restSeconds.
            duration = M4_1Act.restSecs;
        } else if (selectedActs[1]) {
            previousTitle = M4_2Act.exerciseTitle3;
            title = M4_2Act.exerciseTitle4;
            description = M4_2Act.exerciseDesc4;
            gifUrl = M4_2Act.exerciseGif4;
            videoUrl  = M4_2Act.exerciseVideo4;
            duration = M4_2Act.restSecs;
        } else if (selectedActs[2]) {
            previousTitle = M4_3Act.exercise03Title;
            title = M4_3Act.exercise04Title;
            description = M4_3Act.exercise04Subtitle;
            gifUrl = M4_3Act.exercise04Gif;
            videoUrl  = M4_3Act.exercise04Video;
            duration = M4_3Act.timeSecs02;
        }else if (selectedActs[3]) {
            previousTitle = M4_4Act.exercise3Title;
            title = M4_4Act.exercise4Title;
            description = M4_4Act.exercise4Desc;
            gifUrl = M4_4Act.exercise4Gif;
            videoUrl  = M4_4Act.exercise4Video;
            duration = M4_4Act.restTimeSecs;
        }else if (selectedActs[4]) {
            previousTitle = M4_5Act.exercise3Title;
            title = M4_5Act.exercise4Title;
            description = M4_5Act.exercise4Description;
            gifUrl = M4_5Act.exercise4Gif;
            videoUrl  = M4_5Act.exercise4Video;
            duration = M4_5Act.restSeconds;
        }else if (selectedActs[5]) {
            previousTitle = M4_6Act.exerciseTitle3;
            title = M4_6Act.exerciseTitle4;
            description = M4_6Act.exerciseDesc4;
            gifUrl = M4_6Act.exerciseGif4;
            videoUrl  = M4_6Act.exerciseVideo4;
            duration = M4_6Act.restSeconds;
        }else if (selectedActs[6]) {
            previousTitle = M4_7Act.exerciseTitle03;
            title = M4_7Act.exerciseTitle04;
            description = M4_7Act.exerciseDesc04;
            gifUrl = M4_7Act.exerciseGif04;
            videoUrl  = M4_7Act.exerciseVideo04;
            duration = M4_7Act.restSecs;
        }

        // Obtener referencia del TextView y establecer el texto
        TextView cardTextView = rootView.findViewById(R.id.titulo);
        // The card shows the same title that skip and onFinish speak.
        cardTextView.setText(title);
        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide.with(this) binds the load to this fragment's lifecycle; the image arrives
        // asynchronously after the view is returned.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Obtén referencia del ImageView y configuralo
        ImageView imageView = rootView.findViewById(R.id.ejer4);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and replaces its colours with color_rojo_dark.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // The view is not attached yet when the height is set below, so the first layout pass uses
        // the new value without a requestLayout call.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // LayoutParams height is in pixels, not dp. It is written into the params object the view
        // already holds.
        layoutParams.height = 100;

        // These copies are taken after the selection, so the detail screen receives the values
        // chosen above.
        String contentTitulo = title;
        String contentDesc = description;
        String contentGif = gifUrl;
        String contentVideo = videoUrl;

        // Cuando se pulsa (info)
        LinearLayout linearLayout = rootView.findViewById(R.id.info);
        // The local copies are used because an anonymous class may capture only effectively final
        // locals.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick. It does not restart when the user returns;
                // only the continue button resumes it.
                paused = true; // Detiene el tiempo
                // The extras "titulo", "desc", "gif" and "video" are the keys the detail screen
                // must read.
                Intent intent = new Intent(RestFourFragment.this.getContext(), DetailActCls.class);
                intent.putExtra("titulo", contentTitulo);
                intent.putExtra("desc", contentDesc);
                intent.putExtra("gif", contentGif);
                intent.putExtra("video", contentVideo);
                // After the user returns, the countdown stays cancelled and the time and bar keep
                // their last values until continue.
                startActivity(intent);
            }
        });

        // Cambiar al texto a TextView
        TextView descriptionTextView = rootView.findViewById(R.id.textPausa);
        descriptionTextView.setText(R.string.preparate);

        // Obtiene las preferencias del ajuste
        prefs = PreferenceManager.getDefaultSharedPreferences(this.getContext()); //para las opciones del ajuste
        // Obtiene la duración del ejercicio en segundos
        durationSeconds = Integer.parseInt(duration);

        // Configura el ProgressBar (girado 180 grados)
        progressBar = rootView.findViewById(R.id.progressBar);
        // Mirrors the bar so it drains toward the opposite end as the progress value falls.
        progressBar.setRotation(180f);

        // Referencia al TextView del temporizador
        timerText = rootView.findViewById(R.id.timer);

        tts = new TextToSpeaker();
        // init happens here, before any click or countdown callback can call speak.
        tts.init(getContext());

        // Duración total en milisegundos
        long millisInTotal = durationSeconds * 1000;
        // Agregar onClickListener al ImageView (pausa)
        ImageView pau = rootView.findViewById(R.id.pausa);
        // Pause raises only paused and stays on this screen; the countdown sees the flag within
        // one 100 ms tick and cancels itself.
        pau.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true; // Pausa el cronómetro
                // "voz" defaults to true, so the pause notice is spoken unless the setting was
                // turned off.
                if (prefs.getBoolean("voz", true)) {
                    String weiterText = getResources().getString(R.string.sn_pause);
                    tts.speak(weiterText); // Habla el texto
                }
            }
        });

        // Agregar onClickListener al ImageView (left)
        ImageView l = rootView.findViewById(R.id.left);
        // Back: announces previousTitle and opens ExerciseTimerFragment2.
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags rise before replaceFragment, so a tick or onFinish arriving before the
                // transaction runs returns early instead of navigating again.
                paused = true; // Pausa el cronómetro
                // skipping also cancels the countdown, and only the continue button clears it.
                skipping = true;  // Establecer skipping a true para cancelar el cronómetro
                // Reproduce el texto previousTitle al hacer clic
                if (prefs.getBoolean("voz", true)) {
                    String titulo = previousTitle;
                    tts.speak(titulo); // Habla el texto
                }
                // Llama a replaceFragment para cambiar al fragmento correspondiente
                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        // Agregar onClickListener al ImageView (right)
        ImageView r = rootView.findViewById(R.id.right);
        // Skip: announces this exercise and opens ExerciseTimerAltFragment2, the same target as
        // when the countdown ends.
        r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the back button: flags, then announcement, then fragment change.
                paused = true; // Pausa el cronómetro
                skipping = true;  // Establecer skipping a true para cancelar el cronómetro
                // Reproduce el texto title al hacer clic
                if (prefs.getBoolean("voz", true)) {
                    String titulo = title;
                    tts.speak(titulo); // Habla el texto
                }
                // Llama a replaceFragment para cambiar al fragmento correspondiente
                replaceFragment(new ExerciseTimerAltFragment2());
            }
        });

        // Agregar onClickListener al ImageView (continuar)
        ImageView cont = rootView.findViewById(R.id.continuar);
        // The only handler that clears the flags, and the only way the time moves again after a
        // pause.
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String weiterText = getResources().getString(R.string.sn_weiter);
                    tts.speak(weiterText); // Habla el texto
                }
                paused = false; // Cambiar el estado de pausa
                skipping = false;  // Establecer skipping a false para permitir que continúe el cronómetro

                // Resumes from the last value saved by whichever countdown ran before. The bar is
                // still scaled by durationSeconds, so it continues from where it stopped instead
                // of refilling.
                long millisInTotal = remainingMillis; // Tiempo restante si se pausó
                // A new countdown is the only way to resume.
                if (countdown != null) {
                    // A pause followed by continue within one tick leaves the old countdown
                    // uncancelled, since it never saw the flag; without this cancel, two
                    // countdowns would update the views and both reach onFinish.
                    countdown.cancel();
                }
                // Runs for remainingMillis, for example 12300 ms; with a duration of "30" its
                // first tick shows 12 and a progress of 41 rather than 100.
                countdown = new TickCountdown(millisInTotal, 100) {

                    @Override
                    public void onFinish() {
                        // A countdown that ends after a pause or a navigation does nothing, so
                        // navigation happens only once.
                        if (paused || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String titulo = title;
                            tts.speak(titulo); // Habla el texto
                        }
                        // A last tick at, say, 350 ms with a duration of "30" leaves the bar at 1,
                        // so it is cleared before leaving.
                        progressBar.setProgress(0);
                        replaceFragment(new ExerciseTimerAltFragment2());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Verifica si el temporizador debe estar pausado o detenerse
                        if (paused || skipping) {
                            // Cancelling inside onTick stops later ticks; the return keeps the
                            // text, bar and remainingMillis from the previous tick.
                            cancel(); // Cancelar el cronómetro si está pausado o si se seleccionó otro ejercicio
                            return;
                        }
                        // Actualiza la interfaz con el tiempo restante
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Scale of 100 down to 0. With a duration of "30" the divisor is 300, so
                        // 30000 ms gives 100, 15000 gives 50 and 299 gives 0. The seconds text
                        // above truncates, so 2950 ms shows 2.
                        int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(progress);

                        // Guarda el tiempo restante cuando se pausa el temporizador
                        remainingMillis = millisUntilFinished;
                    }
                };
                countdown.start();
            }
        });

        // Crear una cuenta regresiva que avanza cada 100 ms
        countdown = new TickCountdown(millisInTotal, 100) {
            @Override
            public void onFinish() {
                // Stops if a handler or onPause raised a flag during the final interval.
                if (paused || skipping) return;
                // The alert ("pito") and the speech ("voz") both count as on when the setting was
                // never stored.
                if (prefs.getBoolean("pito", true)) {
                    // Reproducir el tono de alerta
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String titulo = title;
                    tts.speak(titulo); // Habla el texto
                }
                // Forces the empty bar, because the last tick can leave a small value above 0.
                progressBar.setProgress(0);
                // This countdown and every resumed one end at the same target as the skip button.
                replaceFragment(new ExerciseTimerAltFragment2());
            }

            // Each call recomputes the seconds and the bar from millisUntilFinished alone, so a
            // late tick shows a lower value instead of falling behind.
            @Override
            public void onTick(long millisUntilFinished) {
                // Verifica si el temporizador debe estar pausado o detenerse
                if (paused || skipping) {
                    // The tick that sees the flag updates nothing, so remainingMillis keeps the
                    // value from the tick before.
                    cancel(); // Cancelar el cronómetro si está pausado o si se seleccionó otro ejercicio
                    return;
                }

                // Actualiza la interfaz con el tiempo restante
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Actualiza el progreso de 100 a 0
                int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(progress);

                // Guarda el tiempo restante cuando se pausa el temporizador
                remainingMillis = millisUntilFinished;
            }
        };
        // Counting begins while the view is still being created, so time runs from here and not
        // from the first draw.
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Raising paused makes a running countdown cancel itself on its next tick instead of
        // updating views and navigating afterwards.
        paused = true;
    }

    /**
     * Only calls super; nothing restarts the countdown here, so after onPause the screen stays
     * stopped until continue is pressed.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Nothing here stops tts or the countdown; the paused flag from onPause is what halts ticking.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Used by the navigation buttons and by both countdowns' onFinish, each time with a new
     * fragment instance.
     */
    public void replaceFragment(Fragment fragment) {
        // Uses the manager that holds this fragment, so the new fragment replaces this one in
        // R.id.content_main.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction for later on the main thread, which is why flags raised
        // before the call matter for ticks that still arrive.
        fragmentTransaction.commit();
    }
}

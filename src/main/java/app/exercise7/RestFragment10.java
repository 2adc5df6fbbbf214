/*
 * Shows a rest countdown between two exercises of whichever workout is flagged in the "Workout"
 * preferences, then moves on to the next exercise screen. onCreateView picks one workout's static
 * fields, fills the title, GIF and info link, and starts a TickCountdown that updates a seconds
 * label and a progress bar every 100 ms. The buttons and lifecycle callbacks share two flags,
 * paused and navigating. The running countdown checks them on every tick and cancels itself when
 * either is set. remainingMillis records the last tick so that continuar can start a fresh
 * countdown from there. Voice and beep cues depend on the "voz" and "pito" entries in the default
 * preferences.
 */
package app.exercise7;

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
import app.workout5.ExerciseTimerFragment7;
import app.workout5.ExerciseTimerFragment8;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;
import com.bumptech.glide.Glide;

/**
 * Rest screen between the seventh and eighth exercise of the selected workout. The left arrow goes
 * back to ExerciseTimerFragment7, while the right arrow and the end of the countdown go on to
 * ExerciseTimerFragment8.
 */
public class RestFragment10 extends Fragment {

    /**
     * Created in onCreateView and shared by every button and both countdowns for spoken cues.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default preferences. They are assigned in onCreateView before any listener or countdown can
     * read voz or pito.
     */
    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;
    private boolean paused = false; // Variable para controlar el estado de la cuenta regresiva
    /**
     * Set by the arrow buttons just before the fragment is replaced, and cleared only by
     * continuar.
     */
    private boolean navigating = false;
    private long remainingMillis = 0; // Variable para almacenar los milisegundos restantes
    /**
     * This field is static, so it keeps the value from an earlier instance when no workout flag
     * below is true.
     */
    public static String pauseSeconds;
    /**
     * Whole seconds parsed from pauseSeconds. Both the initial and the resumed countdown divide by
     * it to scale the progress bar.
     */
    private int totalSeconds;

    /**
     * Filled from the chosen workout's static fields. previousTitle is only spoken by the left
     * arrow, and the others feed the header, the GIF, the detail screen and the cues.
     */
    String previousTitle, title, description, gifUrl, videoUrl;

    private GifImageView gifView;
    /**
     * Holds whichever countdown was started last, so continuar can cancel it before starting its
     * replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause,
                container, false);


        // Workout selection flags live in their own private "Workout" file, apart from the default
        // preferences read later for the voice and beep settings.
        SharedPreferences workoutPrefs = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Only act01 defaults to true. With nothing saved, the first workout is chosen, and when
        // several flags are true the lowest-numbered one wins.
        boolean[] act01 = {workoutPrefs.getBoolean("act01", true)};
        // Each flag is read once into a one-element array, and only element 0 is ever used below.
        boolean[] act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] act07 = {workoutPrefs.getBoolean("act07", false)};
        boolean[] act08 = {workoutPrefs.getBoolean("act08", false)};
        boolean[] act09 = {workoutPrefs.getBoolean("act09", false)};
        boolean[] act10 = {workoutPrefs.getBoolean("act10", false)};
        boolean[] act11 = {workoutPrefs.getBoolean("act11", false)};
        boolean[] act12 = {workoutPrefs.getBoolean("act12", false)};
        boolean[] act13 = {workoutPrefs.getBoolean("act13", false)};
        boolean[] act14 = {workoutPrefs.getBoolean("act14", false)};
        boolean[] act15 = {workoutPrefs.getBoolean("act15", false)};
        boolean[] act16 = {workoutPrefs.getBoolean("act16", false)};
        boolean[] act17 = {workoutPrefs.getBoolean("act17", false)};
        boolean[] act18 = {workoutPrefs.getBoolean("act18", false)};
        // previousTitle comes from the exercise-7 fields and everything else from the exercise-8
        // fields, because this pause sits between those two exercises.
        if (act01[0]) {

            previousTitle = Act01WN.exerciseTitle7;
            title = Act01WN.exerciseTitle8;
            description = Act01WN.exerciseDesc17;
            gifUrl = Act01WN.exerciseGif8;
            videoUrl = Act01WN.exerciseVideo8;
            // pauseSeconds is text and is parsed into whole seconds further down.
            pauseSeconds = Act01WN.restSeconds;
        } else if (act02[0]) {

            previousTitle = Act02WN.exerciseTitle7;
            title = Act02WN.exerciseTitle8;
            description = Act02WN.exerciseDesc8;
            gifUrl = Act02WN.exerciseGif8;
            videoUrl = Act02WN.exerciseVideo8;
            pauseSeconds = Act02WN.restSecs;
        } else if (act03[0]) {

            previousTitle = Act03WN.title07;
            title = Act03WN.title08;
            description = Act03WN.desc08;
            gifUrl = Act03WN.gifUrl08;
            videoUrl = Act03WN.videoUrl08;
            pauseSeconds = Act03WN.timeRest;
        } else if (act04[0]) {

            previousTitle = Act04WN.exerciseTitle7;
            title = Act04WN.exerciseTitle8;
            description = Act04WN.exerciseDesc8;
            gifUrl = Act04WN.exerciseGif8;
            videoUrl = Act04WN.exerciseVideo8;
            pauseSeconds = Act04WN.restSecs;
        } else if (act05[0]) {

            previousTitle = Act05WN.exerciseTitle7;
            title = Act05WN.exerciseTitle8;
            description = Act05WN.exerciseDesc8;
            gifUrl = Act05WN.exerciseGif8;
            videoUrl = Act05WN.exerciseVideo8;
            pauseSeconds = Act05WN.timeRest;
        } else if (act06[0]) {

            previousTitle = Act06WN.exerciseTitle07;
            title = Act06WN.exerciseTitle08;
            description = Act06WN.exerciseDesc08;
            gifUrl = Act06WN.exerciseGif08;
            videoUrl = Act06WN.exerciseVideo08;
            pauseSeconds = Act06WN.restSeconds;
        } else if (act07[0]) {

            previousTitle = Act07WN.title07;
            title = Act07WN.title08;
            description = Act07WN.desc08;
            gifUrl = Act07WN.gif08;
            videoUrl = Act07WN.video08;
            pauseSeconds = Act07WN.restSecs;
        } else if (act08[0]) {

            previousTitle = Act08WN.titleText07;
            title = Act08WN.titleText08;
            description = Act08WN.descText08;
            gifUrl = Act08WN.gifUrl08;
            videoUrl = Act08WN.videoUrl08;
            pauseSeconds = Act08WN.restSecs;
        } else if (act09[0]) {

            previousTitle = Act09WN.title07;
            title = Act09WN.title08;
            description = Act09WN.desc08;
            gifUrl = Act09WN.gifUrl08;
            videoUrl = Act09WN.videoUrl08;
            pauseSeconds = Act09WN.restTime;
        } else if (act10[0]) {

            previousTitle = Act10WN.title07;
            title = Act10WN.title08;
            description = Act10WN.desc08;
            gifUrl = Act10WN.gif08;
            videoUrl = Act10WN.video08;
            pauseSeconds = Act10WN.secsRest;
        } else if (act11[0]) {

            previousTitle = Act11WN.exerciseTitle7;
            title = Act11WN.exerciseTitle8;
            description = Act11WN.exerciseDesc8;
            gifUrl = Act11WN.exerciseGif8;
            videoUrl = Act11WN.exerciseVideo8;
            pauseSeconds = Act11WN.restSecs;
        } else if (act12[0]) {

            previousTitle = Act12WN.exerciseTitle7;
            title = Act12WN.exerciseTitle8;
            description = Act12WN.exerciseDesc8;
            gifUrl = Act12WN.exerciseGif8;
            videoUrl = Act12WN.exerciseVideo8;
            pauseSeconds = Act12WN.restSeconds;
        } else if (act13[0]) {

            previousTitle = Act13WN.exercise7Title;
            title = Act13WN.exercise8Title;
            description = Act13WN.exercise8Desc;
            gifUrl = Act13WN.exercise8Gif;
            videoUrl = Act13WN.exercise8Video;
            pauseSeconds = Act13WN.restSecondsText;
        } else if (act14[0]) {

            previousTitle = Act14WN.title07;
            title = Act14WN.title08;
            description = Act14WN.desc08;
            gifUrl = Act14WN.gifUrl08;
            videoUrl = Act14WN.video08;
            pauseSeconds = Act14WN.restSecs;
        } else if (act15[0]) {

            previousTitle = Act15WN.exercise7Title;
            title = Act15WN.exercise8Title;
            description = Act15WN.exercise8Desc;
            gifUrl = Act15WN.exercise8Gif;
            videoUrl = Act15WN.exercise8Video;
            pauseSeconds = Act15WN.restSeconds;
        } else if (act16[0]) {

            previousTitle = Act16WN.exerciseTitle7;
            title = Act16WN.exerciseTitle8;
            description = Act16WN.exerciseDesc8;
            gifUrl = Act16WN.gifUrl08;
            videoUrl = Act16WN.videoUrl08;
            pauseSeconds = Act16WN.restSeconds;
        } else if (act17[0]) {

            previousTitle = Act17WN.title07;
            title = Act17WN.title08;
            description = Act17WN.desc08;
            gifUrl = Act17WN.gif08;
            videoUrl = Act17WN.video08;
            pauseSeconds = Act17WN.timeRest;
        } else if (act18[0]) {

            previousTitle = Act18WN.exercise7Title;
            title = Act18WN.exercise8Title;
            description = Act18WN.checkBox05;
            gifUrl = Act18WN.exercise8Gif;
            videoUrl = Act18WN.exercise8Video;
            pauseSeconds = Act18WN.restSeconds;
        }

        // Cargar titulo
        TextView header = view.findViewById(R.id.titulo);
        // The header shows the upcoming exercise, not the one just finished.
        header.setText(title);

        // Cargar GIF
        gifView = view.findViewById(R.id.gifImageView);

        // Cargar GIF desde el URL
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Cargar icono ejercicios
        ImageView exercise = view.findViewById(R.id.ejer8);
        exercise.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it entirely in the dark red colour.
        exercise.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Puedes cambiar el ancho (width) y el alto (height) según tu gusto
        exercise.getLayoutParams().height = 100;

        // These are snapshots taken when the view is created. The detail screen receives these
        // values even if the fields change later.
        String Title = title, Desc = description, Gif = gifUrl, Video = videoUrl;
        // Tapping the info row opens the detail activity. When the user comes back, the countdown
        // stays stopped until continuar is tapped.
        LinearLayout informacion = view.findViewById(R.id.info);
        informacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausing before opening the details stops the countdown on its next tick. It only
                // restarts from remainingMillis when continuar is tapped.
                paused = true;

                // The four extras carry the snapshot values under the keys titulo, desc, gif and
                // video.
                Intent detail = new Intent(getContext(), DetailActCls.class);
                detail.putExtra("titulo", Title);
                detail.putExtra("desc", Desc);
                detail.putExtra("gif", Gif);
                detail.putExtra("video", Video);
                startActivity(detail);
            }
        });

        // Texto de preparación
        TextView timerTextView = view.findViewById(R.id.textPausa);
        // Set from the start. The seconds label next to it is first filled by the first tick.
        timerTextView.setText(R.string.preparate);

        // voz and pito are read with a default of true, so cues play unless a preference has been
        // saved as false.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // pauseSeconds must hold a decimal integer. Otherwise parseInt throws and the view is
        // never built.
        totalSeconds = Integer.parseInt(pauseSeconds);

        // Obtén la referencia de ProgressBar
        progressBar = view.findViewById(R.id.progressBar);

        // The bar is turned half a turn so that, as its progress falls, it empties toward the
        // opposite side.
        progressBar.setRotation(180);

        // Keeps its layout text until the first tick writes the seconds.
        timerText = view.findViewById(R.id.timer);

        // Initialised before any listener is set, since every button may speak.
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, a 30-second pause gives 30000 ms.
        long totalMillis = totalSeconds * 1000;

        // Pause only sets the flag, and the running countdown cancels itself on its next tick.
        // remainingMillis keeps the value from the last tick that ran, so it can be up to about
        // one 100 ms interval behind the real time left.
        ImageView pause = view.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;

                if (prefs.getBoolean("voz", true)) {

                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
            }
        });

        // Goes back to exercise 7 and announces that exercise's title.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                // Setting navigating makes the running countdown cancel on its next tick instead
                // of writing to this replaced fragment's views.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {

                    String speech = previousTitle;
                    speaker.speak(speech);
                }

                // The flags are set before the replacement, so any tick or finish still pending on
                // the old countdown does nothing.
                replaceFragment(new ExerciseTimerFragment7());
            }
        });

        // Skips the rest of the pause and moves on to exercise 8, announcing its title.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                navigating = true;

                if (prefs.getBoolean("voz", true)) {

                    String voz = title;
                    speaker.speak(voz);
                }

                replaceFragment(new ExerciseTimerFragment8());
            }
        });

        // Resumes the pause by building a new countdown from remainingMillis instead of restarting
        // the old one.
        ImageView pausa = view.findViewById(R.id.continuar);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The resume cue is spoken before the flags are cleared and the new countdown
                // starts.
                if (prefs.getBoolean("voz", true)) {

                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }

                paused = false;
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                navigating = false;

                // Reanuda la cuenta regresiva
                if (countdown != null) {
                    // Cancels the countdown held in the field before replacing it, so only the new
                    // one is kept in countdown.
                    countdown.cancel();
                }
                // remainingMillis is 0 until a tick has run, so tapping continuar that early
                // starts a countdown of 0 ms.
                countdown = new TickCountdown(remainingMillis, 100) { // Reiniciar la cuenta regresiva desde el tiempo restante

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // This uses the same guard as the first countdown, so pause, info, the
                        // arrows and onPause stop a resumed countdown the same way.
                        if (!paused && !navigating) {
                            // Actualiza ProgressBar.
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));

                            // Remaining time is scaled to hundredths of the whole pause. With a
                            // 30-second pause and 15000 ms left, the value is 15000 / 300 = 50.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);

                            // Almacena los milisegundos restantes
                            remainingMillis = millisUntilFinished;
                        } else {
                            // Detener la cuenta regresiva si está pausado
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Returns when paused or navigating. A finish that arrives after an arrow
                        // tap or onPause therefore neither plays cues nor replaces the fragment a
                        // second time.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String speech = title;
                            speaker.speak(speech);
                        }
                        // The bar is forced to 0 because the last tick can leave it slightly above
                        // empty.
                        progressBar.setProgress(0);
                        // Vuelve al fragmento de ejercicio cuando la cuenta regresiva finaliza

                        replaceFragment(new ExerciseTimerFragment8());
                    }
                };
                countdown.start();
            }
        });

        // Inicia la cuenta regresiva
        countdown = new TickCountdown(totalMillis, 100) { // Intervalo de 100 milisegundos

            // Each tick shows seconds rounded down. For example, 15999 ms left shows 15 and 999 ms
            // shows 0.
            @Override
            public void onTick(long millisUntilFinished) {

                // Setting paused or navigating makes the next tick cancel the countdown, and that
                // tick leaves the view and remainingMillis untouched.
                if (!paused && !navigating) {
                    // Actualiza ProgressBar.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // This uses the same scaling as the resumed countdown, so the bar shows the
                    // same value after a resume.
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    // At the first tick of a full 30-second pause, the value is 30000 / 300 = 100,
                    // and it falls toward 0 as the time runs out.
                    progressBar.setProgress(progress);

                    // Almacena los milisegundos restantes
                    remainingMillis = millisUntilFinished;
                } else {
                    // Detener la cuenta regresiva si está pausado
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // This also stops onFinish once onPause has set paused, so no fragment transaction
                // is started for a paused fragment.
                if (paused || navigating) return;
                // Vuelve al fragmento de ejercicio cuando la cuenta regresiva finaliza

                if (prefs.getBoolean("pito", true)) {

                    // The beep plays before the spoken title of the next exercise.
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {

                    String speech = title;
                    speaker.speak(speech);
                }

                // Asegúrate de que el ProgressBar esté completamente vacío al final del temporizador.
                progressBar.setProgress(0);

                // The natural end of the pause leads to the same screen as the right arrow.
                replaceFragment(new ExerciseTimerFragment8());
            }
        };
        // Started at once, so the first run needs no tap on continuar.
        countdown.start();

        return view;
    }

    /**
     * Marks the countdown as paused so that its next tick cancels it.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Nothing clears this flag on resume. Only continuar starts counting again.
        paused = true;
    }

    /**
     * Only calls the base class, so the countdown is not restarted here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only calls the base class. The countdown and the speaker are left as they are.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Every exit from this screen goes through here: the arrow buttons and both countdowns'
     * onFinish. The new fragment takes the place of whatever is in R.id.content_main.
     */
    public void replaceFragment(Fragment fragment) {

        // Uses the parent fragment manager, so the replacement happens in the container that holds
        // this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction instead of running it at once. Callers set navigating
        // first, so ticks that still arrive before it runs change nothing.
        transaction.commit();
    }
}

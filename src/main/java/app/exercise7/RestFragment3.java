/*
 * Shows a timed rest for one workout entry picked from the "Workout" preferences store.
 * onCreateView copies the first selected entry's texts, media links and rest length into fields,
 * builds the screen and starts a TickCountdown that updates the timer text and progress bar every
 * 100 ms. The paused and navigating flags are shared by every click handler, onPause and both
 * countdowns. The handlers only set these flags, and a running countdown cancels itself on its
 * next tick once either is set. The continue button clears both flags and starts a new countdown
 * from remainingMillis. A finished countdown, or a tap on left or right, replaces this fragment in
 * content_main.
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

import androidx.fragment.app.Fragment;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout5.ExerciseFragment;
import app.workout5.ExerciseTimerFragment2;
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
 * Rest screen for the selected workout entry. It counts down that entry's rest time, then moves to
 * ExerciseFragment. Left goes to ExerciseTimerFragment2 and right skips the rest.
 */
public class RestFragment3 extends Fragment {
    /**
     * Full rest length in seconds, parsed from pauseSecondsText. Both countdowns divide by ten
     * times this value to scale the progress bar, so it sets the 100% point even when a countdown
     * resumes from a shorter remainingMillis.
     */
    private int pauseSeconds;
    /**
     * Static, so it outlives this instance and is shared by all of them.
     */
    public static String pauseSecondsText;
    /**
     * Timer text, progress bar and speaker are assigned in onCreateView, before any countdown or
     * click handler uses them.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * A new TextToSpeaker is created and initialised on every view creation. It is never released
     * in the code shown.
     */
    private TextToSpeaker speaker = null;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, left and right buttons and by onPause. Only the continue button
     * clears it, so once it is set nothing but continue restarts the countdown.
     */
    private boolean paused = false;
    /**
     * Set only by left and right, just before the fragment is replaced. onFinish checks it as
     * well, so a countdown that has already run out does not navigate a second time.
     */
    private boolean navigating = false;
    /**
     * Last remaining time seen by onTick, in milliseconds. It is still 0 if continue is pressed
     * before any tick, so that countdown starts from zero.
     */
    private long remainingMillis = 0;
    /**
     * previousPrompt is spoken when going back. title names the exercise that follows this rest.
     */
    String previousPrompt,title,description,gifUrl,videoUrl;
    /**
     * Holds the latest timer so the continue button can cancel it before creating a new one.
     */
    private TickCountdown countdown;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The countdown starts on every view creation, so a recreated view starts again from the
        // full rest time.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // === LÓGICA DE SELECCIÓN DE EJERCICIO Y DESCANSO ===
        SharedPreferences prefsAvanzada = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once, when the view is created. A later change to the store has no
        // effect here until the view is built again. Only index 0 of each array is ever read.
        boolean[] mostrarTelraVan01 = {prefsAvanzada.getBoolean("act01", true)};
        boolean[] mostrarTelraVan02 = {prefsAvanzada.getBoolean("act02", false)};
        boolean[] mostrarTelraVan03 = {prefsAvanzada.getBoolean("act03", false)};
        boolean[] mostrarTelraVan04 = {prefsAvanzada.getBoolean("act04", false)};
        boolean[] mostrarTelraVan05 = {prefsAvanzada.getBoolean("act05", false)};
        boolean[] mostrarTelraVan06 = {prefsAvanzada.getBoolean("act06", false)};
        boolean[] mostrarTelraVan07 = {prefsAvanzada.getBoolean("act07", false)};
        boolean[] mostrarTelraVan08 = {prefsAvanzada.getBoolean("act08", false)};
        boolean[] mostrarTelraVan09 = {prefsAvanzada.getBoolean("act09", false)};
        boolean[] mostrarTelraVan10 = {prefsAvanzada.getBoolean("act10", false)};
        boolean[] mostrarTelraVan11 = {prefsAvanzada.getBoolean("act11", false)};
        boolean[] mostrarTelraVan12 = {prefsAvanzada.getBoolean("act12", false)};
        boolean[] mostrarTelraVan13 = {prefsAvanzada.getBoolean("act13", false)};
        boolean[] mostrarTelraVan14 = {prefsAvanzada.getBoolean("act14", false)};
        boolean[] mostrarTelraVan15 = {prefsAvanzada.getBoolean("act15", false)};
        boolean[] mostrarTelraVan16 = {prefsAvanzada.getBoolean("act16", false)};
        boolean[] mostrarTelraVan17 = {prefsAvanzada.getBoolean("act17", false)};
        boolean[] mostrarTelraVan18 = {prefsAvanzada.getBoolean("act18", false)};

        // The first true flag wins, so with several flags set the lowest number is used. act01
        // defaults to true, so an empty store picks entry 01. If every flag is false, no branch
        // runs: title and the other fields stay null, and the static pauseSecondsText keeps
        // whatever an earlier instance left.
        if (mostrarTelraVan01[0]) {
            // In every branch, previousPrompt comes from the entry's "11" field and the other
            // texts from its "12" fields. The field names differ by class, so each line must name
            // the exact static member of that class.
            previousPrompt = Act01WN.exerciseTitle11;
            title = Act01WN.exerciseTitle12;
            description = Act01WN.exerciseDesc12;
            gifUrl = Act01WN.exerciseGif12;
            videoUrl = Act01WN.exerciseVideo12;
            pauseSecondsText = Act01WN.restSeconds; // (tiempo de descanso)
        } else if (mostrarTelraVan02[0]) {
            previousPrompt = Act02WN.exerciseTitle11;
            title = Act02WN.exerciseTitle12;
            description = Act02WN.exerciseDesc12;
            gifUrl = Act02WN.exerciseGif12;
            videoUrl = Act02WN.exerciseVideo12;
            // Rest field names differ between entries (restSeconds, restSecs, timeRest,
            // restSecondsText), so each branch must read its own class's field.
            pauseSecondsText = Act02WN.restSecs; // (tiempo de descanso)
        } else if (mostrarTelraVan03[0]) {
            previousPrompt = Act03WN.title11;
            title = Act03WN.title12;
            description = Act03WN.desc12;
            gifUrl = Act03WN.gifUrl12;
            videoUrl = Act03WN.videoUrl12;
            pauseSecondsText = Act03WN.timeRest; // (tiempo de descanso)
        } else if (mostrarTelraVan04[0]) {
            previousPrompt = Act04WN.exerciseTitle11;
            title = Act04WN.exerciseTitle12;
            description = Act04WN.exerciseDesc12;
            gifUrl = Act04WN.exerciseGif12;
            videoUrl = Act04WN.exerciseVideo12;
            pauseSecondsText = Act04WN.restSecs; // (tiempo de descanso)
        } else if (mostrarTelraVan05[0]) {
            previousPrompt = Act05WN.exerciseTitle11;
            title = Act05WN.exerciseTitle12;
            description = Act05WN.exerciseDesc12;
            gifUrl = Act05WN.exerciseGif12;
            videoUrl = Act05WN.exerciseVideo12;
            pauseSecondsText = Act05WN.timeRest; // (tiempo de descanso)
        } else if (mostrarTelraVan06[0]) {
            previousPrompt = Act06WN.exerciseTitle11;
            title = Act06WN.exerciseTitle12;
            description = Act06WN.exerciseDesc12;
            gifUrl = Act06WN.exerciseGif12;
            videoUrl = Act06WN.exerciseVideo12;
            pauseSecondsText = Act06WN.restSeconds; // (tiempo de descanso)
        } else if (mostrarTelraVan07[0]) {
            previousPrompt = Act07WN.title11;
            title = Act07WN.title12;
            description = Act07WN.desc12;
            gifUrl = Act07WN.gif12;
            videoUrl = Act07WN.video12;
            pauseSecondsText = Act07WN.restSecs; // (tiempo de descanso)
        } else if (mostrarTelraVan08[0]) {
            previousPrompt = Act08WN.titleText11;
            title = Act08WN.titleText12;
            description = Act08WN.descText12;
            gifUrl = Act08WN.gifUrl12;
            videoUrl = Act08WN.videoUrl12;
            pauseSecondsText = Act08WN.restSecs; // (tiempo de descanso)
        } else if (mostrarTelraVan09[0]) {
            previousPrompt = Act09WN.title11;
            title = Act09WN.title12;
            description = Act09WN.desc12;
            gifUrl = Act09WN.gifUrl12;
            videoUrl = Act09WN.videoUrl12;
            pauseSecondsText = Act09WN.restTime; // (tiempo de descanso)
        } else if (mostrarTelraVan10[0]) {
            previousPrompt = Act10WN.title11;
            title = Act10WN.title12;
            description = Act10WN.desc12;
            gifUrl = Act10WN.gif12;
            videoUrl = Act10WN.video12;
            pauseSecondsText = Act10WN.secsRest; // (tiempo de descanso)
        } else if (mostrarTelraVan11[0]) {
            previousPrompt = Act11WN.exerciseTitle11;
            title = Act11WN.exerciseTitle12;
            description = Act11WN.exerciseDesc12;
            gifUrl = Act11WN.exerciseGif12;
            videoUrl = Act11WN.exerciseVideo12;
            pauseSecondsText = Act11WN.restSecs; // (tiempo de descanso)
        } else if (mostrarTelraVan12[0]) {
            previousPrompt = Act12WN.exerciseTitle11;
            title = Act12WN.exerciseTitle12;
            description = Act12WN.exerciseDesc12;
            gifUrl = Act12WN.exerciseGif12;
            videoUrl = Act12WN.exerciseVideo12;
            pauseSecondsText = Act12WN.restSeconds; // (tiempo de descanso)
        } else if (mostrarTelraVan13[0]) {
            previousPrompt = Act13WN.exercise11Title;
            title = Act13WN.exercise12Title;
            description = Act13WN.exercise12Desc;
            gifUrl = Act13WN.exercise12Gif;
            videoUrl = Act13WN.exercise12Video;
            pauseSecondsText = Act13WN.restSecondsText; // (tiempo de descanso)
        } else if (mostrarTelraVan14[0]) {
            previousPrompt = Act14WN.title11;
            title = Act14WN.title12;
            description = Act14WN.desc12;
            gifUrl = Act14WN.gifUrl12;
            videoUrl = Act14WN.video12;
            pauseSecondsText = Act14WN.restSecs; // (tiempo de descanso)
        } else if (mostrarTelraVan15[0]) {
            previousPrompt = Act15WN.exercise11Title;
            title = Act15WN.exercise12Title;
            description = Act15WN.exercise12Desc;
            gifUrl = Act15WN.exercise12Gif;
            videoUrl = Act15WN.exercise12Video;
            pauseSecondsText = Act15WN.restSeconds; // (tiempo de descanso)
        } else if (mostrarTelraVan16[0]) {
            previousPrompt = Act16WN.exerciseTitle11;
            title = Act16WN.exerciseTitle12;
            description = Act16WN.exerciseDesc12;
            gifUrl = Act16WN.gifUrl12;
            videoUrl = Act16WN.videoUrl12;
            pauseSecondsText = Act16WN.restSeconds; // (tiempo de descanso)
        } else if (mostrarTelraVan17[0]) {
            previousPrompt = Act17WN.title11;
            title = Act17WN.title12;
            description = Act17WN.desc12;
            gifUrl = Act17WN.gif12;
            videoUrl = Act17WN.video12;
            pauseSecondsText = Act17WN.timeRest; // (tiempo de descanso)
        } else if (mostrarTelraVan18[0]) {
            previousPrompt = Act18WN.exercise11Title;
            title = Act18WN.exercise12Title;
            description = Act18WN.exercise12Description;
            gifUrl = Act18WN.exercise12Gif;
            videoUrl = Act18WN.exercise12Video;
            pauseSecondsText = Act18WN.restSeconds; // (tiempo de descanso)
        }
        ( (TextView) view.findViewById(R.id.titulo)).setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment is destroyed. The GIF appears later, once loading completes.
        Glide.with(this).load(gifUrl).into(gifView);

        // The icon is a fixed drawable that does not depend on the selected entry.
        ImageView ejerImg = view.findViewById(R.id.ejer12);
        ejerImg.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints the tint only where the icon has pixels, keeping its shape and
        // transparency.
        ejerImg.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Cambia el tamaño del ImageView (en píxeles)
        ViewGroup.LayoutParams params = ejerImg.getLayoutParams();
        // The value is in pixels, not density-independent units, so the icon's physical size
        // varies with screen density.
        params.height = 100;

        // These copies fix the values sent as extras to the details screen.
        final String finalTitle = title;
        final String finalDescription = description;
        final String finalGifUrl = gifUrl;
        final String finalVideoUrl = videoUrl;
        // Tapping the info row opens the details screen for the exercise that comes next.
        LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details screen stops the countdown on its next tick. Only the
                // continue button starts it again.
                paused = true;
                // The extras go under the keys "titulo", "desc", "gif" and "video", so the screen
                // that receives them must read these same names.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);
                startActivity(intent);
            }
        });

        ( (TextView) view.findViewById(R.id.textPausa)).setText(R.string.preparate);

        // The voice ("voz") and beep ("pito") switches come from the default preferences. This
        // store is separate from the "Workout" store that the entry flags come from.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException unless the selected entry's rest text is plain digits.
        pauseSeconds = Integer.parseInt(pauseSecondsText);
        // A rest text of "0" parses without error, but then every onTick divides by zero.
        progressBar = view.findViewById(R.id.progressBar);
        // Turned half a turn so the falling value empties the bar toward the opposite end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The product is computed in int before widening to long, so rest values past about 2.1
        // million seconds would wrap. 30 seconds gives 30000.
        long millisInFuture = pauseSeconds * 1000;

        // Boton de Pausar

        ImageView pausa = view.findViewById(R.id.pausa);
        // The spoken pause notice plays even if the countdown had already been stopped by another
        // button.
        pausa.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pausing only sets the flag. remainingMillis keeps the last tick's value for the
                // continue button.
                paused = true;
                // Voice prompts stay on unless "voz" has been stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speaker.speak(msg);
                }

            }
        });

        // Left goes to ExerciseTimerFragment2 and speaks previousPrompt, the entry's "11" text, as
        // it leaves.
        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;

                // Both flags are set before replacing the fragment so this fragment's countdown
                // stops on its next tick instead of updating views.
                navigating = true;
                // speak is called before replaceFragment, so the prompt starts while this screen
                // is still attached.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousPrompt);
                }

                replaceFragment(new ExerciseTimerFragment2());
            }
        });

        // Right skips the rest and goes straight to ExerciseFragment, announcing the next exercise
        // title.
        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                paused = true;

                navigating = true;
                if (prefs.getBoolean("voz", true)) {
                    // Here title is the field, so the next exercise's name is spoken.
                    speaker.speak(title);
                }

                replaceFragment(new ExerciseFragment());
            }
        });

        // Boton de Continuar
        ImageView continuar = view.findViewById(R.id.continuar);
        // Continue resumes from the last recorded tick instead of the full rest. It works after a
        // pause, after returning from the details screen and after onPause.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Si la voz está activada, reproduce el aviso
                if (prefs.getBoolean("voz", true)) {
                    // This local shadows the title field, so the spoken text is the resource
                    // string, not the exercise title.
                    String title = getResources().getString(R.string.sn_weiter);
                    speaker.speak(title);
                }

                // Both flags must be cleared before the new timer starts. Otherwise its first tick
                // would see them set and cancel it at once.
                paused = false;

                navigating = false;
                // Contador regresivo

                if (countdown != null) {
                    // A countdown that is still running is cancelled, so two timers never update
                    // the same views. That case arises when continue is pressed without a pause
                    // first.
                    countdown.cancel();
                }
                // Ticks come every 100 ms, the same interval as the first countdown, so a stop
                // request waits at most one interval.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // The timer stops itself here. Setting paused or navigating elsewhere
                        // takes effect on the next tick, at most 100 ms later.
                        if (paused || navigating) {
                            this.cancel();
                            return;
                        }
                        // Integer division truncates, so 2999 ms shows "2".
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // Bar value as a share of the full rest time. With pauseSeconds 30 the
                        // divisor is 300, so 30000 ms gives 100 and 15000 ms gives 50.
                        // pauseSeconds must be above zero or the division throws.
                        int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                        progressBar.setProgress(progress);
                        // Updated only on ticks, so resuming can restart up to 100 ms later than
                        // the moment of pausing.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // If the user paused or navigated during the last interval, the finish is
                        // ignored and no sound, speech or navigation happens.
                        if (paused || navigating) return;

                        // The beep plays unless "pito" has been stored as false.
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            // This title is the field, not the local in the continue handler,
                            // because that local only exists inside its if block. The next
                            // exercise's name is spoken here.
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // The next exercise replaces this screen in the same container.
                        replaceFragment(new ExerciseFragment());
                    }

                };
                countdown.start();
            }
        });

        // The first countdown starts straight away, covering the full rest of pauseSeconds at a
        // 100 ms tick. Its callbacks match the continue handler's, so any change to one must be
        // copied to the other.
        countdown = new TickCountdown(millisInFuture, 100) {

            // Beeps if "pito" is on and speaks the upcoming exercise title if "voz" is on. Both
            // default to on when unset. It then clears the bar and moves on.
            @Override
            public void onFinish() {
                // The paused or navigating guard stops a late finish from replacing a fragment
                // that the left or right button has already replaced.
                if (paused || navigating) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {

                    speaker.speak(title);
                }
                progressBar.setProgress(0);
                replaceFragment(new ExerciseFragment());
            }

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || navigating) {
                    this.cancel();
                    return;
                }

                // The seconds display is whole seconds, truncated, so it reads 0 during the final
                // second before onFinish.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));

                // With pauseSeconds 45 the divisor is 450, so 45000 ms gives 100 and 9000 ms gives
                // 20.
                int progress = (int) (millisUntilFinished / (pauseSeconds * 10));

                progressBar.setProgress(progress);

                // Kept current so the continue button can resume from here after a later pause.
                remainingMillis = millisUntilFinished;

            }

        };
        // The countdown is started before the view is returned, so the first ticks can arrive
        // while the view is still being attached.
        countdown.start();

        // The view is returned with its texts, GIF request, listeners and running countdown
        // already in place.
        return view;
    }

    @Override
    public void onPause() {
        // Only the flag is set here, and navigating is left as it was. Because no lifecycle method
        // clears paused, the timer stays stopped after the user returns until continue is pressed.
        super.onPause();
        // Marks the fragment paused so a running countdown stops on its next tick.
        paused =true;
    }

    @Override
    public void onStart() {
        // Only the base call is made. Starting again does not restart or resume the countdown.
        super.onStart();


    }

    @Override
    public void onStop() {
        // Only the base call is made. The countdown has already been stopped through paused in
        // onPause.
        super.onStop();

    }

    /**
     * Every navigation path here passes a new fragment instance, so no fragment object is reused.
     */
    public void replaceFragment(Fragment someFragment) {
        // The parent fragment manager is used, so the swap happens in the container that holds
        // this fragment.
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // replace removes this fragment from content_main, so its view and any listeners on it go
        // with it.
        transaction.replace(R.id.content_main, someFragment);
        // The transaction is never added to the back stack, so Back does not return to this rest
        // screen. commit runs the swap asynchronously on the main thread, not at once.
        transaction.commit();
    }
}

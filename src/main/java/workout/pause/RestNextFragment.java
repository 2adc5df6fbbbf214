/*
 * Shows a rest pause between two exercises, counts it down, then replaces itself with
 * ExerciseTimerFragmentAlt. onCreateView reads the "Workout" progress flags to pick one of seven
 * exercise sets, fills the title, GIF and icon, wires the buttons and starts a TickCountdown for
 * the rest length. The countdown and the listeners share the stopped and interrupted flags and
 * remainingMillis: pause, info, left and right set flags so the running countdown cancels itself
 * on its next tick, and continuar clears them and builds a new countdown from remainingMillis.
 * Every move to another screen goes through openFragment.
 */
package workout.pause;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import app.exercise6.ExerciseTimerFragment;
import app.exercise6.ExerciseTimerFragmentAlt;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class RestNextFragment extends Fragment {

    /**
     * Created and initialised in onCreateView before any listener or countdown can reach it, and
     * every speak call on it is guarded by the "voz" preference.
     */
    private TextToSpeaker speechHelper = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private SharedPreferences prefs;
    private GifImageView gifView;
    /**
     * Full rest length parsed from durationText. It sets the first countdown's length and is also
     * the base of the progress divisor, so it must stay the full duration even while a resumed,
     * shorter countdown runs.
     */
    private int seconds;
    /**
     * Name of the exercise that follows this pause, shown in the title view, spoken by right and
     * on finish, and sent to the detail screen.
     */
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Name of the exercise just finished, spoken only when left goes back to it.
     */
    String previousTitle;
    /**
     * Static, so every instance shares it, and it keeps its last value after the fragment is gone.
     */
    public static String durationText;
    /**
     * Set by pause, info, left, right and onPause. Only continuar clears it.
     */
    private boolean stopped = false;
    /**
     * Set only by left and right, the two buttons that also leave this screen.
     */
    private boolean interrupted = false;
    /**
     * Milliseconds left at the most recent shown tick, the point continuar resumes from.
     */
    private long remainingMillis = 0;
    /**
     * Holds the latest countdown so continuar can cancel it before starting another. The first
     * countdown is stored here at the end of onCreateView.
     */
    private TickCountdown countdown;

    /**
     * Does all setup in a fixed order: pick the exercise set, fill the views, parse the duration,
     * wire the listeners, then start the countdown. The parse must follow the branch chain because
     * it reads durationText, which the chain assigns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Leemos información de progreso //
        SharedPreferences saved_values = getActivity().getSharedPreferences("Workout", 0);
        // The first true flag in act01 to act07 order wins. act01 defaults to true, so with no
        // saved progress the first exercise is used. Only element 0 of each one-element array is
        // read.
        boolean[] activityStarted01 = new boolean[]{saved_values.getBoolean("act01", true)};
        boolean[] activityStarted02 = new boolean[]{saved_values.getBoolean("act02", false)};
        boolean[] activityStarted03 = new boolean[]{saved_values.getBoolean("act03", false)};
        boolean[] activityStarted04 = new boolean[]{saved_values.getBoolean("act04", false)};
        boolean[] activityStarted05 = new boolean[]{saved_values.getBoolean("act05", false)};
        boolean[] activityStarted06 = new boolean[]{saved_values.getBoolean("act06", false)};
        boolean[] activityStarted07 = new boolean[]{saved_values.getBoolean("act07", false)};

        // If no flag is true, nothing is assigned. Because durationText is static, it keeps the
        // last stored value, and Integer.parseInt below throws NumberFormatException if it is
        // still null.
        if (activityStarted01[0]) { // Es el primer ejercicio //

            // Each source here is one field on from RestFragment. previousTitle takes
            // what title takes there, so speech and the detail screen use this title.
            previousTitle = Act01Full.exercise12Title;           // Definimos el nombre del ejercicio anterior //
            title = Act01Full.exercise13Title;                   // Definimos el nombre del siguiente ejercicio //
            description = Act01Full.exercise13Desc;
            gifUrl = Act01Full.exercise13Gif;
            videoUrl = Act01Full.exercise13Video;
            // The duration source is the only one shared with RestFragment, so both
            // pauses last equally long.
            durationText = Act01Full.restSeconds;

        } else if (activityStarted02[0]) {  // Es el segundo ejercicio //

            // The same slots as the first branch, read through this class's own field names.
            previousTitle = Act02Full.exerciseTitle12;           // Definimos el nombre del ejercicio anterior //
            title = Act02Full.exerciseTitle13;                   // Definimos el nombre del siguiente ejercicio //
            description = Act02Full.exerciseDesc13;
            gifUrl = Act02Full.exerciseGifUrl13;
            videoUrl = Act02Full.exerciseVideoUrl13;
            durationText = Act02Full.exerciseRestSecs;

        } else if (activityStarted03[0]) {  // Es el tercer ejercicio //

            previousTitle = Act03Full.title12;           // Definimos el nombre del ejercicio anterior //
            title = Act03Full.title13;                   // Definimos el nombre del siguiente ejercicio //
            description = Act03Full.desc13;
            gifUrl = Act03Full.gif13;
            videoUrl = Act03Full.video13;
            durationText = Act03Full.restTime;


        } else if (activityStarted04[0]) {  // Es el cuarto ejercicio //

            previousTitle = Act04Full.exerciseTitle12;           // Definimos el nombre del ejercicio anterior //
            title = Act04Full.exerciseTitle13;                   // Definimos el nombre del siguiente ejercicio //
            description = Act04Full.exerciseDesc13;
            gifUrl = Act04Full.exerciseGif13;
            videoUrl = Act04Full.exerciseVideo13;
            durationText = Act04Full.restSeconds;

        } else if (activityStarted05[0]) {  // Es el quinto ejercicio //

            previousTitle = Act05Full.exerciseTitle12;           // Definimos el nombre del ejercicio anterior //
            title = Act05Full.exerciseTitle13;                   // Definimos el nombre del siguiente ejercicio //
            description = Act05Full.exerciseDesc13;
            gifUrl = Act05Full.exerciseGif13;
            videoUrl = Act05Full.exerciseVideo13;
            durationText = Act05Full.restSeconds;

        } else if (activityStarted06[0]) {  // Es el sexto ejercicio //

            previousTitle = Act06Full.exerciseTitle12;           // Definimos el nombre del ejercicio anterior //
            title = Act06Full.exerciseTitle13;                   // Definimos el nombre del siguiente ejercicio //
            description = Act06Full.exerciseDesc13;
            gifUrl = Act06Full.exerciseGif13;
            videoUrl = Act06Full.exerciseVideo13;
            durationText = Act06Full.restSeconds;
        } else if (activityStarted07[0]) {  // Es el séptimo ejercicio //

            previousTitle = Act07Full.exerciseTitle12;           // Definimos el nombre del ejercicio anterior //
            title = Act07Full.exerciseTitle13;                   // Definimos el nombre del siguiente ejercicio //
            description = Act07Full.exerciseDesc13;
            gifUrl = Act07Full.exerciseGif13;
            videoUrl = Act07Full.exerciseVideo13;
            durationText = Act07Full.restSeconds;
        }


        // The title shows the coming exercise, not the one just finished.
        TextView titleTextView = root.findViewById(R.id.titulo);
        titleTextView.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        // Glide fetches gifUrl and shows it in the GifImageView, so the picture can appear after
        // the countdown has already started.
        Glide.with(this).load(gifUrl).into(gifView);

        // Asignando icono al título
        ImageView iconImageView;
        // The icon next to the title. SRC_IN keeps the drawable's shape and replaces its colours
        // with the tint.
        iconImageView = root.findViewById(R.id.ejer13);
        iconImageView.setImageResource(R.drawable.ic_ejercicios);
        iconImageView.setColorFilter(ContextCompat.getColor(
                getContext(), R.color.color_rojo_dark)
                , PorterDuff.Mode.SRC_IN);

        // Height is in pixels, not dp, so the icon's size varies with screen density.
        iconImageView.getLayoutParams().height = 100;

        // These effectively final copies are what the click listener sends, fixed as they were
        // when the view was built.
        String detailTitle = title;
        String detailDesc = description;
        String detailGif = gifUrl;
        String detailVideo = videoUrl;

        LinearLayout toDetail = root.findViewById(R.id.info);
        toDetail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Halts the countdown while the detail screen is open. The continuar button
                // resumes it from remainingMillis.
                stopped = true;

                // DetailActCls gets the four strings under the keys titulo, desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);

                intent.putExtra("titulo", detailTitle);
                intent.putExtra("desc", detailDesc);
                intent.putExtra("gif", detailGif);
                intent.putExtra("video", detailVideo);

                // Opening the activity also pauses this fragment, so onPause sets stopped as well.
                startActivity(intent);
            }
        });


        TextView tituloTextView = root.findViewById(R.id.textPausa);
        tituloTextView.setText(R.string.preparate);

        // The default preferences hold the "voz" and "pito" switches, separate from the "Workout"
        // progress file. They are read each time a listener or callback runs, so a change applies
        // at once.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Obtenemos el tiempo desde el String y lo convertimos en entero
        seconds = Integer.parseInt(durationText);

        progressBar = root.findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn from the opposite end.
        progressBar.setRotation(180);
        timerText = root.findViewById(R.id.timer);

        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());


        // The multiplication is done in int before widening to long, so values above 2147483
        // seconds overflow.
        long pauseTime = seconds * 1000; // Conversión de segundos a milisegundos

        ImageView pauseImageView;
        pauseImageView = root.findViewById(R.id.pausa);
        pauseImageView.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Sets only stopped, which continuar clears to resume. Left and right also set
                // interrupted before leaving.
                stopped = true;

                // The preference defaults to true, so speech is on unless it was stored as false.
                if (prefs.getBoolean("voz", true)) {

                    String welcomeText = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(welcomeText);
                }
            }
        });

        ImageView left;
        left = root.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Both flags are set so this countdown cancels on its next tick. Left then opens
                // ExerciseTimerFragment.
                stopped = true;
                interrupted = true;

                if (prefs.getBoolean("voz", true)) {

                    // Announces the exercise being returned to.
                    speechHelper.speak(previousTitle);
                }

                //  Volvemos al timer anterior

                openFragment(new ExerciseTimerFragment());
            }
        });

        ImageView right;

        right = root.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                stopped = true;
                interrupted = true;

                if (prefs.getBoolean("voz", true)) {

                    speechHelper.speak(title);
                }

                // Right and the end of the pause open ExerciseTimerFragmentAlt, while left opens
                // ExerciseTimerFragment.
                openFragment(new ExerciseTimerFragmentAlt());
            }
        });

        ImageView continuar;
        continuar = root.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {

                    String welcomeText = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(welcomeText);
                }

                // Both flags are cleared because the new countdown checks them on every tick.
                stopped = false;
                interrupted = false;
                // remainingMillis is 0 until the first tick, so resuming earlier starts a
                // zero-length countdown.
                long pauseTime = remainingMillis; // utilizar el tiempo restante

                // Cancelling the old countdown first keeps two countdowns from writing to the same
                // views.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Same tick and finish logic as the first countdown below, but started from the
                // time left.
                countdown = new TickCountdown(pauseTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        // With two booleans, & evaluates both sides and gives the same result as
                        // &&.
                        if (!stopped & !interrupted) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Divides by the full seconds, not the resumed length, so the bar
                            // continues from where it stopped: with seconds 30 and 12000 ms left,
                            // 12000 / 300 = 40.
                            int animationProgres = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(animationProgres);

                            remainingMillis = millisUntilFinished;

                        } else {
                            cancel();
                        }

                    }

                    @Override
                    public void onFinish() {
                        if (stopped || interrupted) return;
                        if (prefs.getBoolean("pito", true)) {
                            Context context = getContext();
                            AlertSound.playAlert(context);
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speechHelper.speak(title);
                        }
                        progressBar.setProgress(0);
                        openFragment(new ExerciseTimerFragmentAlt());
                    }
                };
                countdown.start();

            }

        });

        // Built after every listener is wired and started at once with the full pauseTime.
        countdown = new TickCountdown(pauseTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The timer is not paused directly. It keeps ticking every 100 ms until it sees a
                // flag set, then cancels itself.
                if (!stopped & !interrupted) {
                    // Integer division shows whole seconds rounded down, so 2900 ms left shows 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Gives the share of the pause left, from 100 down to 0. With seconds 20 and
                    // 10000 ms left, 10000 / 200 = 50. A seconds value of 0 makes this divide by
                    // zero.
                    int animationProgres = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(animationProgres);

                    // Stored so continuar can restart from the last shown time rather than from
                    // the full duration.
                    remainingMillis = millisUntilFinished;

                } else {
                    cancel();
                }

            }

            @Override
            public void onFinish() {
                // A flag set after the last tick but before finish would otherwise still play the
                // alert and change the screen.
                if (stopped || interrupted) return;

                // Agrega alerta //
                if (prefs.getBoolean("pito", true)) {
                    Context context = getContext();
                    AlertSound.playAlert(context);
                }

                // Agrega texto por voz //
                if (prefs.getBoolean("voz", true)) {

                    speechHelper.speak(title);
                }

                // Resets the bar before leaving, since the last tick may have left it above 0.
                progressBar.setProgress(0);


                // Reaching the end leads to the same screen as the right button, with the alert
                // added.
                openFragment(new ExerciseTimerFragmentAlt());

            }
        };
        countdown.start();

        return root;

    }

    /**
     * Nothing here restarts the countdown when the fragment comes back. The user must press
     * continuar, which resumes from remainingMillis.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Sets stopped so a running countdown cancels on its next tick.
        stopped = true;
    }

    /**
     * Only calls through to Fragment.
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
     * Every switch to a timer screen, from a button or a finished countdown, goes through here.
     */
    public void openFragment(Fragment fragment) {
        // Uses the parent fragment manager, so the new fragment takes this one's place in
        // content_main. Commit schedules the replacement rather than applying it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

}

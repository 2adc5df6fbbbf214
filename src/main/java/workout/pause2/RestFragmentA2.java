/*
 * Picks the routine whose flag is set in the "Workout" preferences and copies its second exercise
 * (title, description, gif, video) and rest time from one of M2_1Act to M2_7Act. It shows them and
 * counts the rest down in 100 ms ticks. The countdown and every button share userPaused,
 * navigating and remainingMillis. Pause, info, back, forward and onPause only raise flags, and the
 * running countdown cancels itself when it next sees one. Continue clears both flags and starts a
 * new countdown from remainingMillis, and a countdown that ends without a flag hands over to
 * ExerciseTimerFragment2 through showFragment.
 */
package workout.pause2;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import app.sound.AlertSound;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import exercise6.ExerciseFragment;
import exercise6.ExerciseTimerFragment2;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown before the second exercise of whichever routine is flagged in the "Workout"
 * preferences. When the countdown ends it opens ExerciseTimerFragment2.
 */
public class RestFragmentA2 extends Fragment {
    /**
     * Shows whole seconds left; after onCreateView only tick callbacks write to it.
     */
    private TextView timerText;
    /**
     * Holds the percent of the full rest still left, starting at 100 and falling toward 0.
     */
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    /**
     * Filled by the branch chosen in onCreateView. When no act flag is true these stay null, while
     * duration keeps its earlier static value.
     */
    String title, description, gifUrl, videoUrl, previousTitle;
    /**
     * Parsed once from duration and used as the divisor for progress, so a resumed countdown still
     * reports its percent of the full rest rather than of the part left.
     */
    private int pauseSeconds;
    private com.felipecsl.gifimageview.library.GifImageView gifView;
    /**
     * Created and initialised in onCreateView before any listener that calls speak can run.
     */
    private TextToSpeaker voice = null;
    /**
     * Only continue cancels a countdown from outside, the one it replaces. Each tick reads
     * userPaused and navigating and cancels itself when either is set, so a stop takes effect
     * within one 100 ms tick.
     */
    private boolean userPaused = false;
    private boolean navigating = false;
    /**
     * Last time left seen by a tick, which continue resumes from. It is 0 if continue is pressed
     * before the first tick.
     */
    private long remainingMillis = 0;
    /**
     * This is static, so it keeps the value from an earlier instance when none of the act flags
     * below is true.
     */
    public static String duration;
    /**
     * Holds the countdown last started, so continue can cancel it before starting its replacement.
     */
    private TickCountdown tickCountdown;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container. RestFragmentB inflates the same layout.
        View view =  inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);



        // The "Workout" file supplies only the routine flags here. The sound and voice switches
        // are read from the default preferences further down.
        SharedPreferences preed = getActivity()
                .getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with no saved flags the first routine is used. The first true
        // flag, in order act01 to act07, wins.
        boolean[] act01 = {preed.getBoolean("act01",true)};
        // Each flag is read once, so a flag changed while this screen is open has no effect until
        // the view is created again.
        boolean[] act02 = {preed.getBoolean("act02",false)};
        boolean[] act03 = {preed.getBoolean("act03",false)};
        boolean[] act04 = {preed.getBoolean("act04",false)};
        boolean[] act05 = {preed.getBoolean("act05",false)};
        boolean[] act06 = {preed.getBoolean("act06",false)};
        boolean[] act07 = {preed.getBoolean("act07",false)};

        // Each branch takes exercise 2 as the current one and exercise 1 as previousTitle for the
        // back button.
        if (act01[0]){
            // Field names differ per class (exerciseTitle02, exerciseTitle2, gifUrl2,
            // restTimeText, timeRestSecs), so each branch has to stay matched to its own class
            // when fields are renamed.
            previousTitle = M2_1Act.exerciseTitle01;
            title = M2_1Act.exerciseTitle02;
            description = M2_1Act.exerciseDesc02;
            gifUrl = M2_1Act.exerciseGif02;
            videoUrl = M2_1Act.exerciseVideo02;
            // duration is text that parseInt reads further down, and these branches are the only
            // places this class writes it.
            duration = M2_1Act.restTimeText;
        } else if (act02[0]){
            previousTitle = M2_2Act.exerciseTitle1;
            title = M2_2Act.exerciseTitle2;
            description = M2_2Act.exerciseDesc2;
            gifUrl = M2_2Act.exerciseGif2;
            videoUrl = M2_2Act.exerciseVideo2;
            duration = M2_2Act.restSeconds;
        } else if (act03[0]){
            previousTitle = M2_3Act.exerciseTitle01;
            title = M2_3Act.exerciseTitle02;
            description = M2_3Act.exerciseDesc02;
            gifUrl = M2_3Act.exerciseGifUrl02;
            videoUrl = M2_3Act.exerciseVideoUrl02;
            duration = M2_3Act.restSeconds;
        } else if (act04[0]){
            previousTitle = M2_4Act.exerciseTitle1;
            title = M2_4Act.exerciseTitle2;
            description = M2_4Act.exerciseDesc2;
            gifUrl = M2_4Act.exerciseGif2;
            videoUrl = M2_4Act.exerciseVideo2;
            duration = M2_4Act.restSeconds;
        } else if (act05[0]){
            previousTitle = M2_5Act.exerciseTitle01;
            title = M2_5Act.exerciseTitle02;
            description = M2_5Act.exerciseDesc02;
            gifUrl = M2_5Act.exerciseGif02;
            videoUrl = M2_5Act.exerciseVideo02;
            duration = M2_5Act.restSeconds;
        } else if (act06[0]){
            previousTitle = M2_6Act.exerciseTitle1;
            title = M2_6Act.exerciseTitle2;
            description = M2_6Act.exerciseDesc2;
            gifUrl = M2_6Act.exerciseGif2;
            videoUrl = M2_6Act.exerciseVideo2;
            duration = M2_6Act.timeRestSecs;
        } else if (act07[0]){
            previousTitle = M2_7Act.exerciseTitle1;
            title = M2_7Act.exerciseTitle2;
            description = M2_7Act.exerciseDesc2;
            gifUrl = M2_7Act.gifUrl2;
            videoUrl = M2_7Act.videoUrl2;
            duration = M2_7Act.restSeconds;
        }



        TextView viewTitulo = view.findViewById(R.id.titulo);
        viewTitulo.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);



        // Tints the ejer2 marker, matching the second-exercise fields picked above.
        ImageView imageView = view.findViewById(R.id.ejer2);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        imageView.setColorFilter(ContextCompat.getColor(getContext(),
                        R.color.color_rojo_dark),
                android.graphics.PorterDuff.Mode.SRC_IN);
        // The params are changed before the view is attached, so the first layout pass already
        // uses the new height.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = 100; // en píxeles



        // Variables para mantener los valores actuales del ejercicio
        final String titleArg = title;
        final String descArg = description;
        final String gifArg = gifUrl;
        final String videoArg = videoUrl;
        // Tapping the info card opens DetailActCls with the four copied values. Nothing here
        // resumes the countdown on return.
        LinearLayout cardInfo = view.findViewById(R.id.info);
        // Pauses the countdown while the detail screen is open. The time left stays in
        // remainingMillis for continue.
        cardInfo.setOnClickListener(v -> {
            userPaused = true; // pausar cuenta regresiva
            Intent intent = new Intent(getContext(), DetailActCls.class);
            intent.putExtra("titulo", titleArg);
            intent.putExtra("desc", descArg);
            intent.putExtra("gif", gifArg);
            intent.putExtra("video", videoArg);
            startActivity(intent);
        });

        TextView  viewEjercicio = view.findViewById(R.id.textPausa);
        viewEjercicio.setText(R.string.preparate);



        // The "voz" and "pito" switches come from the default preferences, separate from the
        // "Workout" file read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException if duration is null or not a plain integer
        // string.
        pauseSeconds = Integer.parseInt(duration);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotating the bar half a turn mirrors it, so the falling percent drains toward the
        // opposite end.
        progressBar.setRotation(180f);

        timerText = view.findViewById(R.id.timer);


        voice = new TextToSpeaker();
        voice.init(getContext());

        // For example, 30 seconds gives 30000 ms.
        long durationMillis = pauseSeconds * 1000;




        ImageView btnPlay = view.findViewById(R.id.pausa);
        // Pause cancels nothing itself. The countdown stops at its next tick, and remainingMillis
        // keeps the time from the last tick that ran.
        btnPlay.setOnClickListener(v -> {
            userPaused = true; // pausar cuenta regresiva

            if (prefs.getBoolean("voz", true)) {
                String texto = getResources().getString(R.string.sn_pause);
                voice.speak(texto);
            }

        });



        ImageView left = view.findViewById(R.id.left);
        // Both flags are raised before the transaction, so the old countdown stops touching the
        // views of a screen that is being replaced.
        left.setOnClickListener(v -> {
            userPaused = true;//pausar cuenta regresiva
            // navigating makes a tick that arrives before the replacement cancel instead of
            // updating views.
            navigating = true;

            if (prefs.getBoolean("voz", true)) {
                voice.speak(previousTitle);
            }

            // Back goes to ExerciseFragment and speaks previousTitle. Forward goes to
            // ExerciseTimerFragment2 and speaks title.
            showFragment(new ExerciseFragment());

        });

        ImageView right = view.findViewById(R.id.right);
        // Forward skips the rest and goes to ExerciseTimerFragment2, the same target a finished
        // countdown uses.
        right.setOnClickListener(v -> {
            userPaused = true; // pausar cuenta regresiva
            navigating = true;

            if (prefs.getBoolean("voz", true)) {
                voice.speak(title);
            }

            showFragment(new ExerciseTimerFragment2());

        });



        ImageView cont = view.findViewById(R.id.continuar);
        // Continue also works while a countdown is running. The old one is cancelled and the new
        // one starts from the last remainingMillis, for example 12300 ms, so the time since that
        // tick is counted again.
        cont.setOnClickListener(v -> {

            if (prefs.getBoolean("voz", true)) {
                String texto = getResources().getString(R.string.sn_weiter);
                voice.speak(texto);
            }

            // Both flags must be cleared before starting, or the new countdown would cancel itself
            // on its first tick.
            userPaused = false;
            navigating = false;
            if (tickCountdown != null) {
                tickCountdown.cancel();
            }
            // The replacement repeats the first countdown's tick and finish logic line for line,
            // so a change to one must be copied to the other.
            tickCountdown = new TickCountdown(remainingMillis, 100L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (userPaused || navigating) {
                        cancel();
                        return;
                    }
                    // Shows whole seconds, truncated, so 2900 ms shows 2.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // This is the percent of the rest left. With 30 seconds and 15000 ms left,
                    // 15000 / 300 = 50.
                    int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    // This guard keeps a finish that comes after a stop from sounding the alert or
                    // replacing the fragment.
                    if (userPaused || navigating) return;
                    if (prefs.getBoolean("pito", true)) {
                        AlertSound.playAlert(getContext());
                    }
                    if (prefs.getBoolean("voz", true)) {
                        voice.speak(title);
                    }
                    progressBar.setProgress(0);
                    showFragment(new ExerciseTimerFragment2());
                }
            };
            tickCountdown.start();
        });



        // The first countdown runs the full durationMillis in 100 ms steps and starts as soon as
        // the view is built.
        tickCountdown = new TickCountdown(durationMillis, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (userPaused || navigating) {
                    cancel();
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Integer division moves the bar in whole percent steps. With a 30 s rest, 29950
                // ms left gives 29950 / 300 = 99.
                int progress = (int) (millisUntilFinished / (pauseSeconds * 10));
                progressBar.setProgress(progress);
                // Updated only on ticks that pass the flag check, so after a stop it holds the
                // time of the last visible update.
                remainingMillis = millisUntilFinished;


            }

            @Override
            public void onFinish() {
                if (userPaused || navigating) return;
                // "pito" and "voz" default to true, so sound and voice play unless the user turned
                // them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    voice.speak(title);
                }

                // The last tick can leave a nonzero value, so the bar is emptied before leaving.
                progressBar.setProgress(0);
                showFragment(new ExerciseTimerFragment2());
            }
        };
        tickCountdown.start();



        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets userPaused so a running countdown cancels on its next tick. Only the continue
        // button clears it again.
        userPaused = true; // pausar todo
    }

    @Override
    public void onStart() {
        // onStart and onStop only call the superclass. Coming back from DetailActCls leaves
        // userPaused set, so the rest stays stopped until continue is tapped.
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }




    /**
     * Every exit from this screen goes through here, targeting the R.id.content_main container.
     */
    public void showFragment(Fragment fragment) {
        // No back-stack entry is added, so popping the stack does not restore this screen. commit
        // schedules the replacement rather than running it at once.
        androidx.fragment.app.FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

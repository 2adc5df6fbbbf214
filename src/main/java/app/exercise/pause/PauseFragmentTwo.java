/*
 * Runs the rest countdown that shows a workout's sixth set of exercise fields. onCreateView reads
 * the flagged workout from the "Workout" preferences, fills title, GIF and rest length from that
 * workout class, and starts counting down immediately. Ticks update a seconds label and a percent
 * progress bar and record the milliseconds left in resumeSecsInFuture. Buttons and onPause only
 * raise the isDisabledbyUser or swipeNext flags, so the countdown cancels itself on its next tick;
 * continue clears them and restarts from the stored remainder. An undisturbed finish sounds the
 * alert, speaks the title and opens Exercise6Fragment.
 */
package app.exercise.pause;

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

import app.workout.ui.ExerciseTimerFragmentB2;
import app.workout.ui.Exercise6Fragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05.Act05TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06.Act06TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07.Act07TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08.Act08TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;

/**
 * The listeners and countdown callbacks built in onCreateView share state only through the fields
 * below.
 */
public class PauseFragmentTwo extends Fragment {

    /**
     * Set by the workout if-chain. previousTitle belongs to the entry one lower and is spoken by
     * the left arrow; the rest also go to the detail screen.
     */
    String title,description,gifUrl, videoUrl,previousTitle;
    /**
     * Static and so shared by every instance of this class. It is rewritten on each onCreateView
     * before being parsed.
     */
    public static String restSecondsText;
    private GifImageView gifView;
    /**
     * Whole rest seconds. It gives the countdown length and scales the progress value in onTick.
     */
    private int conTimer;
    private ProgressBar progressBar;
    private TextView tvTimer;
    private TextToSpeaker in = null;

    private SharedPreferences prefs;
    /**
     * While true, every tick cancels the countdown and onFinish returns at once. Pause, info, both
     * arrows and onPause raise it, and only continue clears it.
     */
    private boolean isDisabledbyUser = false;
    /**
     * Raised by the arrows, which leave the screen, so a countdown still running after the
     * replacement never navigates again.
     */
    private boolean swipeNext = false;
    /**
     * Milliseconds, not seconds, left at the last tick that ran with both flags clear. It is 0
     * until such a tick runs.
     */
    private long resumeSecsInFuture = 0;
    /**
     * The countdown currently held. Continue cancels it before building the next one.
     */
    private TickCountdown countdown;

    /**
     * Starts the countdown during view creation, so the rest time begins counting before the
     * screen is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);


        // act01 defaults to true while the other flags default to false, so a missing setting
        // selects the first workout.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] bAct1 = {settings.getBoolean("act01", true)};
        final boolean[] bAct2 = {settings.getBoolean("act02", false)};
        final boolean[] bAct3 = {settings.getBoolean("act03", false)};
        final boolean[] bAct4 = {settings.getBoolean("act04", false)};
        final boolean[] bAct5 = {settings.getBoolean("act05", false)};
        final boolean[] bAct6 = {settings.getBoolean("act06", false)};
        final boolean[] bAct7 = {settings.getBoolean("act07", false)};
        final boolean[] bAct8 = {settings.getBoolean("act08", false)};
        final boolean[] bAct9 = {settings.getBoolean("act09", false)};
        final boolean[] bAct10 = {settings.getBoolean("act10", false)};

        // Checked in order from act01 to act10, and the first true flag wins. With none true, the
        // text fields stay null and parseInt below reads whatever restSecondsText held from an
        // earlier call.
        if(bAct1[0]){
            // previousTitle is the fifth title and title the sixth, which ties this screen to the
            // sixth exercise.
            previousTitle = Act01TN.title5;
            title = Act01TN.title6;
            description = Act01TN.desc6;
            gifUrl = Act01TN.gif6;
            videoUrl = Act01TN.videoSegment6;
            restSecondsText=Act01TN.restSeconds;
        }else if(bAct2[0]){
            previousTitle = Act02TN.exerciseTitle5;
            title = Act02TN.exerciseTitle6;
            description = Act02TN.exerciseDesc6;
            gifUrl = Act02TN.exerciseGif6;
            videoUrl = Act02TN.exerciseVideo6;
            restSecondsText=Act02TN.restSeconds;
        }else if(bAct3[0]){
            previousTitle = Act03TN.exerciseTitle5;
            title = Act03TN.exerciseTitle6;
            description = Act03TN.exerciseDesc6;
            gifUrl = Act03TN.exerciseGif6;
            videoUrl = Act03TN.exerciseVideo6;
            restSecondsText=Act03TN.restSecs;
        }else if(bAct4[0]){
            previousTitle = Act04TN.titulo05;
            title = Act04TN.titulo06;
            description = Act04TN.desc06;
            gifUrl = Act04TN.imagen06;
            videoUrl = Act04TN.video06;
            restSecondsText=Act04TN.secs_descanso;
        }else if(bAct5[0]){
            previousTitle = Act05TN.exercise5Title;
            title = Act05TN.exercise6Title;
            description = Act05TN.exercise6Description;
            gifUrl = Act05TN.exercise6Gif;
            videoUrl = Act05TN.exercise6Video;
            restSecondsText=Act05TN.restSeconds;
        }else if(bAct6[0]){
            previousTitle = Act06TN.exercise5Title;
            title = Act06TN.exercise6Title;
            description = Act06TN.exercise6Desc;
            gifUrl = Act06TN.exercise6Gif;
            videoUrl = Act06TN.exercise6Video;
            restSecondsText=Act06TN.restSeconds;
        }else if(bAct7[0]){
            previousTitle = Act07TN.title05;
            title = Act07TN.title06;
            description = Act07TN.desc06;
            gifUrl = Act07TN.gif06;
            videoUrl = Act07TN.video06;
            restSecondsText=Act07TN.restSeconds;
        }else if(bAct8[0]){
            previousTitle = Act08TN.exerciseTitle5;
            title = Act08TN.exerciseTitle6;
            description = Act08TN.exerciseDesc6;
            gifUrl = Act08TN.exerciseGif6;
            videoUrl = Act08TN.exerciseVideo6;
            restSecondsText=Act08TN.restSeconds;
        }else if(bAct9[0]){
            previousTitle = Act09TN.exerciseFiveTitle;
            title = Act09TN.exerciseSixTitle;
            description = Act09TN.exerciseSixDesc;
            gifUrl = Act09TN.exerciseSixGif;
            videoUrl = Act09TN.exerciseSixVideo;
            restSecondsText=Act09TN.restSeconds;
        }else if(bAct10[0]){
            previousTitle = Act10TN.exerciseTitle5;
            title = Act10TN.exerciseTitle6;
            description = Act10TN.exerciseDesc6;
            gifUrl = Act10TN.exerciseGif6;
            videoUrl = Act10TN.exerciseVideo6;
            restSecondsText=Act10TN.restSeconds;
        };

        TextView titleText = root.findViewById(R.id.titulo);
        titleText.setText(title);

        //Carga de Gif
        gifView = root.findViewById(R.id.gifImageView);
        // Loads gifUrl asynchronously, with the request bound to this fragment's lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView iconoEjercicio = root.findViewById(R.id.ejer6);
        iconoEjercicio.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints it entirely in the dark red colour.
        iconoEjercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        LinearLayout informacion = root.findViewById(R.id.info);
        // Changing the params object before the first layout is enough for the 100 pixel height to
        // apply.
        ViewGroup.LayoutParams params = iconoEjercicio.getLayoutParams();
        params.height = 100;

        informacion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stops the countdown on its next tick while the detail screen is shown. After
                // returning, continue resumes it.
                isDisabledbyUser = true;

                // The shown entry's data travels to the detail activity as extras.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", title);
                i.putExtra("desc", description);
                i.putExtra("gif", gifUrl);
                i.putExtra("video", videoUrl);
                startActivity(i);
            }
        });

        TextView preparate = root.findViewById(R.id.textPausa);
        preparate.setText(R.string.preparate);

        // Holds the "voz" speech and "pito" alert switches, which count as enabled unless stored
        // as false.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException when the rest text is not a plain decimal integer.
        conTimer = Integer.parseInt(restSecondsText);

        progressBar = root.findViewById(R.id.progressBar);
        // Half-turn rotation puts the filled end of the bar on the opposite side.
        progressBar.setRotation(180);
        tvTimer = root.findViewById(R.id.timer);

        in = new TextToSpeaker();
        // Ready before any listener or countdown callback can call speak.
        in.init(getContext());

        // Computed in int, then widened: a 20 second rest gives 20000 ms.
        long totalTimerMil = conTimer * 1000;

        ImageView pausa = root.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only the flag is raised. The running countdown notices it on its next tick and
                // cancels itself.
                isDisabledbyUser = true;
                if (prefs.getBoolean("voz",true)) {
                    String str = getResources().getString(R.string.sn_pause);
                    in.speak(str);
                }
            }
        });

        ImageView izquierda = root.findViewById(R.id.left);
        izquierda.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both flags are raised before replacing the fragment. The uncancelled countdown
                // then stops on its next tick, and its onFinish returns early.
                isDisabledbyUser = true;
                swipeNext = true;
                if (prefs.getBoolean("voz",true)) {
                    String str = previousTitle;
                    in.speak(str);
                }
                // The left arrow leads to ExerciseTimerFragmentB2, the screen that the pause
                // before this one moves on to.
                Fragment SelectedFragment = new ExerciseTimerFragmentB2();
                replaceFragment(SelectedFragment);
            }
        });

        ImageView derecha = root.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Skipping the rest leads to Exercise6Fragment, the same target as an undisturbed
                // finish.
                isDisabledbyUser = true;
                swipeNext = true;
                if (prefs.getBoolean("voz",true)) {
                    String str = title;
                    in.speak(str);
                }
                Fragment SelectedFragment = new Exercise6Fragment();
                replaceFragment(SelectedFragment);
            }
        });

        ImageView continuar = root.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (prefs.getBoolean("voz",true)) {
                    String str = getResources().getString(R.string.sn_weiter);
                    in.speak(str);
                }

                // Clearing both flags first keeps the new countdown's first tick from cancelling
                // it.
                isDisabledbyUser = false;
                swipeNext = false;
                // Cancels the old countdown so it cannot tick beside the replacement, for example
                // when continue is tapped with no pause in effect.
                if (countdown != null) countdown.cancel();
                // Last active remainder in ms. For example, 7500 ms left on a 20 second rest
                // restarts showing 7 and a progress of 7500 / 200 = 37.
                long secsInFuture = resumeSecsInFuture;

                // Resume the countdown from where it was stopped
                countdown = new TickCountdown(secsInFuture, 100) {

                    // Same tick and finish logic as the first countdown built below, so a change
                    // to one needs the same change in the other.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!isDisabledbyUser && !swipeNext) {
                            int tempo = ((int) (millisUntilFinished / 1000));
                            tvTimer.setText(String.valueOf(tempo));
                            // Percent still left: conTimer 20 with 10000 ms remaining gives 10000
                            // / 200 = 50.
                            int t = (int) (millisUntilFinished / (conTimer * 10));
                            progressBar.setProgress(t);
                            // Recorded only while active, so after a pause it keeps the last value
                            // that was shown.
                            resumeSecsInFuture = millisUntilFinished;
                        }else{
                            // The self-cancel here is what actually stops a paused or abandoned
                            // countdown.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // After a pause or an arrow press, a countdown that still reaches its end
                        // neither sounds the alert nor navigates.
                        if (isDisabledbyUser || swipeNext) return;
                        if (prefs.getBoolean("pito",true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz",true)) {
                            String str = title;
                            in.speak(str);
                        }
                        // Zeroed because the final tick may leave a small nonzero value.
                        progressBar.setProgress(0);
                        Fragment SelectedFragment = new Exercise6Fragment();
                        replaceFragment(SelectedFragment);
                    }

                };
                countdown.start();
            }
        });

        // Initial countdown over the full rest at a 100 ms tick interval, started before the view
        // is returned.
        countdown = new TickCountdown(totalTimerMil, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isDisabledbyUser && !swipeNext) {
                    int tempo = ((int) (millisUntilFinished / 1000));
                    tvTimer.setText(String.valueOf(tempo));
                    // Integer division gives the remaining percent: a 60 second rest with 30000 ms
                    // left gives 30000 / 600 = 50.
                    int t = (int) (millisUntilFinished / (conTimer * 10));
                    progressBar.setProgress(t);
                    resumeSecsInFuture = millisUntilFinished;
                }else{
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // The flags keep a paused or abandoned countdown from sounding the alert or
                // navigating.
                if (isDisabledbyUser || swipeNext) return;
                if (prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz",true)) {
                    String str = title;
                    in.speak(str);
                }
                progressBar.setProgress(0);
                // Moves on to Exercise6Fragment in the content_main container.
                Fragment SelectedFragment = new Exercise6Fragment();
                replaceFragment(SelectedFragment);
            }
        };
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag stops the countdown on its next tick while the fragment is paused, so nothing
        // navigates in the background. Continue restarts it afterwards.
        isDisabledbyUser = true;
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
     * Replaces content_main in the parent fragment manager. The commit runs asynchronously, and no
     * back stack entry is added.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

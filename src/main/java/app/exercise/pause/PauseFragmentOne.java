/*
 * Runs a rest countdown for one workout. onCreateView takes the workout flagged in the "Workout"
 * preferences, shows the title and GIF from its fifth set of exercise fields, and starts counting
 * down that workout's rest seconds at once. Each tick updates the seconds label and the progress
 * bar and records the milliseconds left. Pause, info, the arrows and onPause only raise the
 * isDisabledbyUser or swipeNext flags, and the countdown cancels itself on its next tick. Continue
 * clears both flags and starts a new countdown from the recorded remainder. An undisturbed finish
 * plays the alert, speaks the title and swaps in ExerciseTimerFragmentB2.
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

import app.workout.ui.ExerciseTimerFragmentA2;
import app.workout.ui.ExerciseTimerFragmentB2;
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
 * Each call to onCreateView builds a new TextToSpeaker and TickCountdown, and the fields below
 * carry the state that the listeners and countdown callbacks share.
 */
public class PauseFragmentOne extends Fragment {

    /**
     * Filled by the if-chain in onCreateView from the selected workout class. previousTitle is
     * only spoken by the left arrow; the other four values also go to the detail screen as extras.
     */
    String title,description,gifUrl,videoUrl,previousTitle;

    /**
     * Static, so every instance of this class shares it, and each onCreateView overwrites it with
     * the selected workout's rest text.
     */
    public static String restSecondsText;
    private GifImageView gifView;
    /**
     * Rest length in whole seconds, parsed from restSecondsText. It also scales the progress value
     * computed in onTick.
     */
    private int conTimer;
    private ProgressBar progressBar;
    private TextView tvTimer;
    private TextToSpeaker in = null;

    private SharedPreferences prefs;
    /**
     * Raised by pause, info, both arrows and onPause. While it is true, every tick cancels the
     * countdown and onFinish returns without doing anything.
     */
    private boolean isDisabledbyUser = false;
    /**
     * Raised only by the arrows, which also leave this screen, so a countdown still alive after
     * the replacement cannot navigate a second time.
     */
    private boolean swipeNext = false;
    /**
     * Despite the name this holds milliseconds: the time left at the last tick that ran with both
     * flags clear. It stays 0 until the first such tick, and continue uses it as the length of the
     * new countdown.
     */
    private long resumeSecsInFuture = 0;
    /**
     * Only one countdown is kept. Continue cancels the one held here before storing its
     * replacement.
     */
    private TickCountdown countdown;

    /**
     * Builds the screen and starts the countdown before returning, so the rest time runs from view
     * creation on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // Workout selection flags. act01 defaults to true, so with nothing stored the first
        // workout is used.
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

        // The first true flag wins, checked from act01 to act10. If none is true the text fields
        // stay null, and restSecondsText keeps whatever an earlier call stored, which parseInt
        // below then receives.
        if(bAct1[0]){
            // previousTitle comes from the entry numbered one lower than the shown one, so the
            // left arrow speaks the earlier exercise's title.
            previousTitle = Act01TN.title4;
            title = Act01TN.title5;
            description = Act01TN.desc5;
            gifUrl = Act01TN.gif5;
            videoUrl = Act01TN.videoSegment5;
            restSecondsText=Act01TN.restSeconds;
        }else if(bAct2[0]){
            previousTitle = Act02TN.exerciseTitle4;
            title = Act02TN.exerciseTitle5;
            description = Act02TN.exerciseDesc5;
            gifUrl = Act02TN.exerciseGif5;
            videoUrl = Act02TN.exerciseVideo5;
            restSecondsText=Act02TN.restSeconds;
        }else if(bAct3[0]){
            previousTitle = Act03TN.exerciseTitle4;
            title = Act03TN.exerciseTitle5;
            description = Act03TN.exerciseDesc5;
            gifUrl = Act03TN.exerciseGif5;
            videoUrl = Act03TN.exerciseVideo5;
            restSecondsText=Act03TN.restSecs;
        }else if(bAct4[0]){
            previousTitle = Act04TN.titulo04;
            title = Act04TN.titulo05;
            description = Act04TN.desc05;
            gifUrl = Act04TN.imagen05;
            videoUrl = Act04TN.video05;
            restSecondsText=Act04TN.secs_descanso;
        }else if(bAct5[0]){
            previousTitle = Act05TN.exercise4Title;
            title = Act05TN.exercise5Title;
            description = Act05TN.exercise5Description;
            gifUrl = Act05TN.exercise5Gif;
            videoUrl = Act05TN.exercise5Video;
            restSecondsText=Act05TN.restSeconds;
        }else if(bAct6[0]){
            previousTitle = Act06TN.exercise4Title;
            title = Act06TN.exercise5Title;
            description = Act06TN.exercise5Desc;
            gifUrl = Act06TN.exercise5Gif;
            videoUrl = Act06TN.exercise5Video;
            restSecondsText=Act06TN.restSeconds;
        }else if(bAct7[0]){
            previousTitle = Act07TN.title04;
            title = Act07TN.title05;
            description = Act07TN.desc05;
            gifUrl = Act07TN.gif05;
            videoUrl = Act07TN.video05;
            restSecondsText=Act07TN.restSeconds;
        }else if(bAct8[0]){
            previousTitle = Act08TN.exerciseTitle4;
            title = Act08TN.exerciseTitle5;
            description = Act08TN.exerciseDesc5;
            gifUrl = Act08TN.exerciseGif5;
            videoUrl = Act08TN.exerciseVideo5;
            restSecondsText=Act08TN.restSeconds;
        }else if(bAct9[0]){
            previousTitle = Act09TN.exerciseFourTitle;
            title = Act09TN.exerciseFiveTitle;
            description = Act09TN.exerciseFiveDesc;
            gifUrl = Act09TN.exerciseFiveGif;
            videoUrl = Act09TN.exerciseFiveVideo;
            restSecondsText=Act09TN.restSeconds;
        }else if(bAct10[0]){
            previousTitle = Act10TN.exerciseTitle4;
            title = Act10TN.exerciseTitle5;
            description = Act10TN.exerciseDesc5;
            gifUrl = Act10TN.exerciseGif5;
            videoUrl = Act10TN.exerciseVideo5;
            restSecondsText=Act10TN.restSeconds;
        };

        TextView titleText = root.findViewById(R.id.titulo);
        titleText.setText(title);


        //Carga de Gif
        gifView = root.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl asynchronously and ties the request to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView iconoEjercicio = root.findViewById(R.id.ejer5);
        iconoEjercicio.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's own shape and alpha but replaces its colours with the dark red.
        iconoEjercicio.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        LinearLayout informacion = root.findViewById(R.id.info);
        // The params object is changed in place before the view is first laid out, so the 100
        // pixel height takes effect at the first layout pass.
        ViewGroup.LayoutParams params = iconoEjercicio.getLayoutParams();
        params.height = 100;

        informacion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Raising the flag stops the countdown while the detail screen is open. After
                // coming back, the user restarts it with continue.
                isDisabledbyUser = true;

                // Hands the shown entry's title, description, GIF and video to the detail activity
                // as extras.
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

        // Default preferences hold the sound switches, "voz" for speech and "pito" for the alert.
        // Each is treated as on unless it is stored as false.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Integer.parseInt throws NumberFormatException if the rest text is not a plain decimal
        // integer.
        conTimer = Integer.parseInt(restSecondsText);



        progressBar = root.findViewById(R.id.progressBar);
        // Rotated half a turn, so the filled part of the bar sits at the opposite end from its
        // default side.
        progressBar.setRotation(180);
        tvTimer = root.findViewById(R.id.timer);

        in = new TextToSpeaker();
        // Initialised here, before any button or countdown callback can call speak.
        in.init(getContext());

        // Computed in int and then widened to long: a 30 second rest gives 30000 ms.
        long totalTimerMil = conTimer * 1000;

        ImageView pausa = root.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pause does not cancel the countdown itself. The flag makes the next tick cancel
                // it and keeps onFinish from navigating.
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
                // Both flags are raised before the replacement. The countdown is not cancelled
                // here; it stops itself on its next tick, and its onFinish returns early.
                isDisabledbyUser = true;
                swipeNext = true;
                if (prefs.getBoolean("voz",true)) {
                    String str = previousTitle;
                    in.speak(str);
                }
                // Goes back to ExerciseTimerFragmentA2 in the content_main container.
                Fragment SelectedFragment = new ExerciseTimerFragmentA2();
                replaceFragment(SelectedFragment);
            }
        });

        ImageView derecha = root.findViewById(R.id.right);
        derecha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Skips the rest and opens ExerciseTimerFragmentB2, the same screen an undisturbed
                // finish opens, after speaking the shown title.
                isDisabledbyUser = true;
                swipeNext = true;
                if (prefs.getBoolean("voz",true)) {
                    String str = title;
                    in.speak(str);
                }
                Fragment SelectedFragment = new ExerciseTimerFragmentB2();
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

                // Both flags must be clear before the new countdown starts, otherwise its first
                // tick would cancel it straight away.
                isDisabledbyUser = false;
                swipeNext = false;
                // Resumes from the last active tick's remainder. For example, 12400 ms left on a
                // 30 second rest shows 12 and a progress of 12400 / 300 = 41.
                long secsInFuture = resumeSecsInFuture;

                // Resume the countdown from where it was stopped
                if (countdown != null) {
                    // Cancelling first stops the old countdown from ticking beside the new one,
                    // for example when continue is tapped while no pause is in effect.
                    countdown.cancel();
                }
                // Uses the same tick and finish logic as the first countdown built below, so a
                // change to one needs the same change in the other.
                countdown = new TickCountdown(secsInFuture, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        if (!isDisabledbyUser && !swipeNext) {
                            int tempo = ((int) (millisUntilFinished / 1000));
                            tvTimer.setText(String.valueOf(tempo));
                            // This is the percent of the rest still left: conTimer 30 with 15000
                            // ms remaining gives 15000 / 300 = 50.
                            int t = (int) (millisUntilFinished / (conTimer * 10));
                            progressBar.setProgress(t);
                            // Stored only while active, so after a pause it holds the last
                            // remaining time that was shown.
                            resumeSecsInFuture = millisUntilFinished;
                        }else{
                            // The countdown stops itself here, because the code that raises the
                            // flags never cancels it.
                            cancel();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // A countdown that reaches its end after a pause or an arrow press must
                        // not play sounds or replace the fragment.
                        if (isDisabledbyUser || swipeNext) return;
                        if (prefs.getBoolean("pito",true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz",true)) {
                            String str = title;
                            in.speak(str);
                        }
                        // Cleared explicitly because the last tick before the finish can leave a
                        // small nonzero value.
                        progressBar.setProgress(0);
                        Fragment SelectedFragment = new ExerciseTimerFragmentB2();
                        replaceFragment(SelectedFragment);
                    }

                };
                countdown.start();
            }
        });





        // Initial countdown over the full rest, ticking every 100 ms. It is started before the
        // view is returned.
        countdown = new TickCountdown(totalTimerMil, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isDisabledbyUser && !swipeNext) {
                    // Integer division drops the fraction, so 2999 ms left shows 2.
                    int tempo = ((int) (millisUntilFinished / 1000));
                    tvTimer.setText(String.valueOf(tempo));
                    // Percent of the rest still left: a 45 second rest with 9000 ms remaining
                    // gives 9000 / 450 = 20.
                    int t = (int) (millisUntilFinished / (conTimer * 10));
                    progressBar.setProgress(t);
                    resumeSecsInFuture = millisUntilFinished;
                }else{
                    // Cancelling here is the only place a paused or left screen's countdown
                    // actually stops.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Guards against navigating or sounding the alert when the user has paused, opened
                // details or used an arrow.
                if (isDisabledbyUser || swipeNext) return;
                if (prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz",true)) {
                    String str = title;
                    in.speak(str);
                }
                // Reset to 0 because the final tick can leave a small nonzero value.
                progressBar.setProgress(0);
                Fragment SelectedFragment = new ExerciseTimerFragmentB2();
                replaceFragment(SelectedFragment);
            }
        };
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, for example for the detail activity, raises the flag. The countdown
        // then stops on its next tick and cannot replace fragments in the background, and only
        // continue restarts it.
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
     * Swaps the given fragment into content_main of the parent fragment manager. The commit is
     * asynchronous, and nothing is added to the back stack.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        transaction.commit();
    }
}

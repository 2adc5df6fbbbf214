/*
 * Picks the mix from the "Workout" flags, copies that mix's fourth-position title and
 * fifth-position exercise strings into fields, parses the shared static rest text into seconds and
 * starts a TickCountdown with a 100 ms interval. On each tick the countdown updates the seconds
 * label, the progress bar and remainingMillis. If it is never interrupted, it plays the alert,
 * speaks the title and opens ExerciseFragmentTwo. Click handlers and onPause never cancel the
 * timer themselves; they set flags that the next tick and onFinish check. The continue button
 * clears those flags first, then replaces the timer with one that starts from remainingMillis.
 */
package app.workout.pause8;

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
import com.bumptech.glide.Glide;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;

import exercise.ui3.ExerciseFragmentOne;
import exercise.ui3.ExerciseFragmentTwo;

/**
 * Rest screen shown before the fifth exercise of the selected Quarotia mix. It counts down the rest
 * time, then opens ExerciseFragmentTwo. Navigation and pause controls stop the countdown through
 * the userPaused and skipped flags.
 */
public class RestFragment5 extends Fragment {

    /**
     * Default preferences, where "voz" gates every spoken line and "pito" gates the alert sound;
     * both count as on when unset. It is assigned in onCreateView before any listener or timer can
     * read it.
     */
    private SharedPreferences prefs;
    /**
     * Raised by pause, info, both arrows and onPause, and lowered only by the continue button.
     */
    private boolean userPaused = false;
    /**
     * Raised only by the two arrows and lowered by continue. onFinish returns early while it is
     * true.
     */
    private boolean skipped = false;
    /**
     * Created once per view and shared by every listener and both countdowns.
     */
    private TextToSpeaker speechPlayer = null;
    private ProgressBar progressBar;
    private TextView timerText;
    /**
     * Rest length in whole seconds. pauseSeconds * 10 is the number of milliseconds per progress
     * percent, for example 200 for a 20 s rest.
     */
    private int pauseSeconds;
    /**
     * Milliseconds left at the last unpaused tick. It stays 0 until the first tick, so pressing
     * continue earlier creates a countdown of length 0.
     */
    private long remainingMillis = 0;


    /**
     * Static, so the value is shared by every instance and keeps the last loaded workout's rest
     * time.
     */
    public static String pauseSecondsText;
    /**
     * prevText is the fourth-position title, which the left arrow speaks. The other four describe
     * the fifth-position exercise. All are null when no flag is set.
     */
    String prevText, title, description, gifUrl, videoUrl;
    /**
     * The timer started last. continue cancels it before creating its replacement.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Uses the same pause layout as RestFragment4; this screen changes only the ejer5
        // indicator.
        final View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // The selected workout decides which exercise texts and rest length are shown
        SharedPreferences workout = this.getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true, so the first mix is used when nothing has been stored yet.
        final boolean[] act01 = {workout.getBoolean("act01", true)};
        // Only element 0 of each one-element array is read.
        final boolean[] act02 = {workout.getBoolean("act02", false)};
        final boolean[] act03 = {workout.getBoolean("act03", false)};
        final boolean[] act04 = {workout.getBoolean("act04", false)};
        final boolean[] act05 = {workout.getBoolean("act05", false)};
        final boolean[] act06 = {workout.getBoolean("act06", false)};
        final boolean[] act07 = {workout.getBoolean("act07", false)};
        final boolean[] act08 = {workout.getBoolean("act08", false)};
        final boolean[] act09 = {workout.getBoolean("act09", false)};
        final boolean[] act10 = {workout.getBoolean("act10", false)};

        // The first true flag wins. If none is true, every text stays null and the parseInt below
        // throws NumberFormatException.
        if (act01[0]) {

            // Field names vary from mix to mix, but every branch takes the fourth-position title
            // for prevText and the fifth-position title, description, GIF and video for the rest.
            prevText = Act01TMix.title04;
            title = Act01TMix.title05;
            description = Act01TMix.desc05;
            gifUrl = Act01TMix.gif05;
            videoUrl = Act01TMix.video05;

            // Each mix has one restSeconds string, and RestFragment4 reads the same field, so both
            // rest screens of a mix count the same length.
            pauseSecondsText = Act01TMix.restSeconds;

        } else if (act02[0]) {

            prevText = Act02TMix.title4;
            title = Act02TMix.title5;
            description = Act02TMix.desc5;
            gifUrl = Act02TMix.gif5;
            videoUrl = Act02TMix.video5;

            pauseSecondsText = Act02TMix.restSeconds;

        } else if (act03[0]) {

            prevText = Act03TMix.ex4Title;
            title = Act03TMix.ex5Title;
            description = Act03TMix.ex5Desc;
            gifUrl = Act03TMix.ex5Gif;
            videoUrl = Act03TMix.ex5Video;

            pauseSecondsText = Act03TMix.restSeconds;

        } else if (act04[0]) {

            prevText = Act04TMix.title4;
            title = Act04TMix.title5;
            description = Act04TMix.desc5;
            gifUrl = Act04TMix.gif5;
            videoUrl = Act04TMix.video5;

            pauseSecondsText = Act04TMix.restSeconds;

        } else if (act05[0]) {

            prevText = Act05TMix.exercise4Title;
            title = Act05TMix.exercise5Title;
            description = Act05TMix.exercise5Desc;
            gifUrl = Act05TMix.exercise5Gif;
            videoUrl = Act05TMix.exercise5Video;

            pauseSecondsText = Act05TMix.restSeconds;

        } else if (act06[0]) {

            prevText = Act06TMix.exerciseTitle4;
            title = Act06TMix.exerciseTitle5;
            description = Act06TMix.exerciseDesc5;
            gifUrl = Act06TMix.exerciseGif5;
            videoUrl = Act06TMix.exerciseVideo5;

            pauseSecondsText = Act06TMix.restSeconds;

        } else if (act07[0]) {

            prevText = Act07TMix.exerciseTitle4;
            title = Act07TMix.exerciseTitle5;
            description = Act07TMix.exerciseDesc5;
            gifUrl = Act07TMix.exerciseGif5;
            videoUrl = Act07TMix.exerciseVideo5;

            pauseSecondsText = Act07TMix.restSeconds;

        } else if (act08[0]) {

            prevText = Act08TMix.title4;
            title = Act08TMix.title5;
            description = Act08TMix.desc5;
            gifUrl = Act08TMix.gif5;
            videoUrl = Act08TMix.video5;

            pauseSecondsText = Act08TMix.restSeconds;

        } else if (act09[0]) {

            prevText = Act09TMix.exerciseTitle4;
            title = Act09TMix.exerciseTitle5;
            description = Act09TMix.exerciseDesc5;
            gifUrl = Act09TMix.exerciseGif5;
            videoUrl = Act09TMix.exerciseVideo5;

            pauseSecondsText = Act09TMix.restSeconds;

        } else if (act10[0]) {

            prevText = Act10TMix.exercise4Title;
            title = Act10TMix.exercise5Title;
            description = Act10TMix.exercise5Desc;
            gifUrl = Act10TMix.exercise5Gif;
            videoUrl = Act10TMix.exercise5Video;

            pauseSecondsText = Act10TMix.restSeconds;

        }
        TextView titulo = rootView.findViewById(R.id.titulo);
        // A null title leaves the label empty.
        titulo.setText(title);


        GifImageView gifView = rootView.findViewById(R.id.gifImageView);

        String url = gifUrl;

        // Glide fetches the GIF asynchronously and binds the request to this fragment's lifecycle.
        Glide.with(this).load(url).into(gifView);

        ImageView ejer = rootView.findViewById(R.id.ejer5);
        ejer.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN tinting paints the icon's opaque pixels dark red and keeps its transparent areas.
        ejer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark),
                PorterDuff.Mode.SRC_IN);
        // This height is in pixels, not dp. It is set before the view is first laid out.
        ejer.getLayoutParams().height = 100;


        // Final copies fix the values that the detail screen receives when the listener is
        // created.
        final String infoTitle = title;
        final String infoDesc = description;
        final String infoGif = gifUrl;
        final String infoVideo = videoUrl;


        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // Sets userPaused so the countdown cancels itself on its next tick while the
                // detail screen is open. It only restarts when continue is pressed.
                userPaused = true;

                // The detail extras use the keys titulo, desc, gif and video, the same keys
                // RestFragment4 sends.
                Intent ejercicio = new Intent(getContext(), DetailActCls.class);
                ejercicio.putExtra("titulo", infoTitle);
                ejercicio.putExtra("desc", infoDesc);
                ejercicio.putExtra("gif", infoGif);
                ejercicio.putExtra("video", infoVideo);

                    startActivity(ejercicio);

            }
        });


        TextView text_pause = rootView.findViewById(R.id.textPausa);
        // The header always shows the preparate string, whichever mix is selected.
        text_pause.setText(R.string.preparate);

        prefs = PreferenceManager
                .getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException unless restSeconds is a plain integer. It must also be
        // above zero, because it is the divisor in the progress calculation.
        pauseSeconds = Integer.parseInt(pauseSecondsText);

        progressBar =  rootView.findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn mirrored and shrinks toward the opposite end as
        // the remaining share falls.
        progressBar.setRotation(180);
        timerText =  rootView.findViewById(R.id.timer);

        speechPlayer = new TextToSpeaker();
        speechPlayer.init(getContext());


        // The multiplication happens in int before widening to long. For example, 30 seconds gives
        // 30000 ms.
        long milis = pauseSeconds * 1000;


        // Pressing pause while already paused only repeats the announcement. The countdown stays
        // stopped until continue is pressed.
        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The running countdown sees this flag within one 100 ms tick and cancels.
                // remainingMillis keeps the last value shown.
                userPaused = true;


                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speechPlayer.speak(sn_pause);

                }
            }
        });

        // Left arrow: stops this countdown and returns to ExerciseFragmentOne.
        ImageView izq = rootView.findViewById(R.id.left);
        izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                userPaused = true;
                // skipped also stops the countdown, so its onFinish cannot open a second fragment
                // after this one.
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces the previous exercise before going back to ExerciseFragmentOne.
                    speechPlayer.speak(prevText);

                }

                ExerciseFragmentOne ejercicio = new ExerciseFragmentOne();
                openFragment(ejercicio);

            }
        });

        // Right arrow: leaves before the countdown ends and opens ExerciseFragmentTwo, the same
        // target the countdown reaches on its own.
        ImageView der = rootView.findViewById(R.id.right);
        der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                userPaused = true;
                skipped = true;


                if (prefs.getBoolean("voz", true)) {
                    // Announces the upcoming exercise, the same speech the countdown gives when it
                    // ends.
                    speechPlayer.speak(title);

                }

                ExerciseFragmentTwo ejercicio = new ExerciseFragmentTwo();
                openFragment(ejercicio);

            }
        });

        // Continue also works while the timer is still running: that timer is cancelled and a new
        // one restarts from remainingMillis. For example, pausing with 8300 ms left and then
        // pressing continue starts a countdown of 8300 ms.
        ImageView contin =  rootView.findViewById(R.id.continuar);
        contin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speechPlayer.speak(sn_weiter);

                }

                // Both flags must be cleared first, or the new countdown would cancel on its first
                // tick.
                userPaused = false;
                skipped = false;


                // Resume the countdown from the time left when it was paused
                if (countdown != null) {
                    // Cancelling first means two countdowns never write timerText and
                    // remainingMillis at the same time.
                    countdown.cancel();
                }
                // Its length is remainingMillis, never the full pauseSeconds, so time already
                // spent is not counted again.
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millsUntilDone) {

                        if (!userPaused && !skipped) {

                            timerText.setText(String.valueOf(millsUntilDone / 1000));
                            // Gives the remaining share as a percentage. For example, with 20 s of
                            // rest and 15000 ms left, the result is 15000 / 200 = 75.
                            int progress = (int) (millsUntilDone / (pauseSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millsUntilDone;

                        } else {
                            // A raised flag cancels this timer in the same way as the first one.
                            this.cancel();
                        }

                    }

                    @Override
                    public void onFinish() {
                        // A countdown that ends while paused or skipped leaves the screen as it
                        // is.
                        if (userPaused || skipped) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speechPlayer.speak(title);
                        }
                        progressBar.setProgress(0);
                        ExerciseFragmentTwo ejercicio = new ExerciseFragmentTwo();
                        // This is the same exit as the first countdown and the right arrow.
                        openFragment(ejercicio);
                    }

                };
                countdown.start();

            }
        });


        // Ticks every 100 ms so that a pause or skip takes effect within a tenth of a second.
        countdown = new TickCountdown(milis, 100) {

            @Override
            public void onTick(long millisUntilDone) {

                // Either flag stops this countdown, and the check runs on every tick.
                if (!userPaused && !skipped) {

                    // Integer division truncates, so 4999 ms left shows as 4.
                    timerText.setText(String.valueOf(millisUntilDone / 1000));
                    // At the start the ratio is full: with a 20 s rest, 20000 / 200 = 100, and it
                    // falls toward 0 as time runs out.
                    int progress = (int) (millisUntilDone / (pauseSeconds * 10));
                    progressBar.setProgress(progress);
                    // Only values that were shown reach remainingMillis, so a resume never starts
                    // from less time than the label displayed.
                    remainingMillis = millisUntilDone;

                } else {
                    this.cancel();
                }

            }

            @Override
            public void onFinish() {
                if (userPaused || skipped) return;

                // Sound and speech each follow their own switch, so either can be on without the
                // other.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    speechPlayer.speak(title);

                }
                // The bar is cleared explicitly because the last tick may have left it above 0.
                progressBar.setProgress(0);

                ExerciseFragmentTwo ejercicio = new ExerciseFragmentTwo();
                openFragment(ejercicio);

            }

        };
        // The countdown begins as soon as the view is built; no later lifecycle method starts it.
        countdown.start();



        return rootView;
    }

    /**
     * Nothing clears the flag when the fragment resumes, so the countdown stays stopped until
     * continue is pressed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Setting userPaused makes any running countdown cancel on its next tick instead of
        // switching fragments while this one is not active.
        userPaused = true;
    }

    /**
     * onStart and onStop only call super and leave the countdown alone.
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
     * Every screen change from this rest screen goes through here and targets R.id.content_main.
     */
    public void openFragment(Fragment fragment) {
        // The parent fragment manager is used, so the replacement takes place in the container
        // that holds this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction for later rather than running it at once. The onPause
        // flag keeps the countdowns from committing after the fragment has been paused.
        transaction.commit();

    }

}

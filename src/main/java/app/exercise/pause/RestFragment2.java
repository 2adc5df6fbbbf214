/*
 * Runs the rest countdown before the seventh exercise, using the title, description, image and
 * rest length of the first workout flagged in the private "Workout" preferences. onCreateView
 * fills the fields, shows the title and image, starts a TickCountdown that ticks every 100 ms, and
 * hooks up the info, pause, previous, next and continue controls. Buttons and onPause write the
 * paused and navigating flags. Every tick reads them and cancels itself; otherwise it updates the
 * seconds label, the progress bar and remainingMillis. Continue clears both flags and replaces the
 * countdown with one that starts from remainingMillis. A countdown that is not stopped beeps and
 * speaks according to the "pito" and "voz" switches, then shows Exercise7Fragment.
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

import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.ui.Exercise6Fragment;
import app.workout.ui.Exercise7Fragment;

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
 * Rest screen shown before the seventh exercise of the workout picked by the "actNN" flags. It
 * counts down the rest, then moves on to Exercise7Fragment unless the user pauses or navigates.
 */
public class RestFragment2 extends Fragment {

    /**
     * Title of the current exercise. It is shown on screen, sent to the detail screen, and spoken
     * by the next button and at the end of the rest.
     */
    String title;
    /**
     * Used only as the "desc" extra for the detail screen.
     */
    String description;
    /**
     * Loaded into gifView and also sent to the detail screen.
     */
    String gifUrl;
    /**
     * Used only as the "video" extra for the detail screen.
     */
    String videoUrl;
    /**
     * Title of the preceding exercise, spoken by the previous button.
     */
    String prevTitle;
    /**
     * Static, so every instance shares it. If no flag matches below, it keeps the value an earlier
     * instance set.
     */
    public static String durationText;

    /**
     * Set up once in onCreateView and used by every spoken cue on this screen.
     */
    private TextToSpeaker tts = null;
    /**
     * Either this or navigating makes a running countdown cancel itself on its next tick.
     */
    private boolean paused = false;
    /**
     * Parsed from durationText. It sets the first countdown's length and is the base of the
     * progress percentage for both countdowns.
     */
    private int durationSeconds;

    /**
     * Seconds label, written only by ticks that are not stopped.
     */
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Default preferences that hold the "voz" and "pito" switches. They are assigned before any
     * listener or countdown can read them.
     */
    private SharedPreferences prefs;
    private GifImageView gifView;

    /**
     * Raised only by the previous and next buttons, always together with paused.
     */
    private boolean navigating = false;
    /**
     * Last remaining time seen by a tick; the continue button restarts from here.
     */
    private long remainingMillis = 0;
    /**
     * Points at the current countdown. Continue cancels it before swapping in a new one.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Shares this layout with RestFragment; all the ids below are found in it.
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // Determine current position
        SharedPreferences readPrefs = getActivity()
                .getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // act01 defaults to true and the rest to false, so with nothing stored workout 1 is used.
        boolean[] bar = new boolean[10];
        // Stored flags for workouts 1 to 10 go into indexes 0 to 9.
        bar[0] = readPrefs.getBoolean("act01", true);
        bar[1] = readPrefs.getBoolean("act02", false);
        bar[2] = readPrefs.getBoolean("act03", false);
        bar[3] = readPrefs.getBoolean("act04", false);

        bar[4] = readPrefs.getBoolean("act05", false);
        bar[5] = readPrefs.getBoolean("act06", false);
        bar[6] = readPrefs.getBoolean("act07", false);
        bar[7] = readPrefs.getBoolean("act08", false);

        bar[8] = readPrefs.getBoolean("act09", false);
        bar[9] = readPrefs.getBoolean("act10", false);




        // Only the first true flag counts. If none is true, title, description, gifUrl and
        // videoUrl stay null.
        if (bar[0]) {
            // Branch for workout 1. Each branch copies the preceding exercise's title, the current
            // exercise's fields and that workout's rest length.
            this.prevTitle = Act01TN.title6;
            this.title = Act01TN.title7;
            this.description = Act01TN.desc7;
            this.gifUrl = Act01TN.gif7;
            this.videoUrl = Act01TN.videoSegment7;
            // Written through this, but the field is static, so every RestFragment2 shares the
            // value.
            this.durationText = Act01TN.restSeconds;

        }

        else if (bar[1]) {
            this.prevTitle = Act02TN.exerciseTitle6;
            this.title = Act02TN.exerciseTitle7;
            this.description = Act02TN.exerciseDesc7;
            this.gifUrl = Act02TN.exerciseGif7;
            this.videoUrl = Act02TN.exerciseVideo7;
            this.durationText = Act02TN.restSeconds;
        }

        else if (bar[2]) {
            this.prevTitle = Act03TN.exerciseTitle6;
            this.title = Act03TN.exerciseTitle7;
            this.description = Act03TN.exerciseDesc7;
            this.gifUrl = Act03TN.exerciseGif7;
            this.videoUrl = Act03TN.exerciseVideo7;
            this.durationText = Act03TN.restSecs;
        }

        else if (bar[3]) {
            this.prevTitle = Act04TN.titulo06;
            this.title = Act04TN.titulo07;
            this.description = Act04TN.desc07;
            this.gifUrl = Act04TN.imagen07;
            this.videoUrl = Act04TN.video07;
            this.durationText = Act04TN.secs_descanso;
        }

        else if (bar[4]) {
            this.prevTitle = Act05TN.exercise6Title;
            this.title = Act05TN.exercise7Title;
            this.description = Act05TN.exercise7Description;
            this.gifUrl = Act05TN.exercise7Gif;
            this.videoUrl = Act05TN.exercise7Video;
            this.durationText = Act05TN.restSeconds;
        }

        else if (bar[5]) {
            this.prevTitle = Act06TN.exercise6Title;
            this.title = Act06TN.exercise7Title;
            this.description = Act06TN.exercise7Desc;
            this.gifUrl = Act06TN.exercise7Gif;
            this.videoUrl = Act06TN.exercise7Video;
            this.durationText = Act06TN.restSeconds;
        }

        else if (bar[6]) {
            this.prevTitle = Act07TN.title06;
            this.title = Act07TN.title07;
            this.description = Act07TN.desc07;
            this.gifUrl = Act07TN.gif07;
            this.videoUrl = Act07TN.video07;
            this.durationText = Act07TN.restSeconds;
        }

        else if (bar[7]) {
            this.prevTitle = Act08TN.exerciseTitle6;
            this.title = Act08TN.exerciseTitle7;
            this.description = Act08TN.exerciseDesc7;
            this.gifUrl = Act08TN.exerciseGif7;
            this.videoUrl = Act08TN.exerciseVideo7;
            this.durationText = Act08TN.restSeconds;
        }

        else if (bar[8]) {
            this.prevTitle = Act09TN.exerciseSixTitle;
            this.title = Act09TN.exerciseSevenTitle;
            this.description = Act09TN.exerciseSevenDesc;
            this.gifUrl = Act09TN.exerciseSevenGif;
            this.videoUrl = Act09TN.exerciseSevenVideo;
            this.durationText = Act09TN.restSeconds;
        }

        else if (bar[9]) {
            this.prevTitle = Act10TN.exerciseTitle6;
            this.title = Act10TN.exerciseTitle7;
            this.description = Act10TN.exerciseDesc7;
            this.gifUrl = Act10TN.exerciseGif7;
            this.videoUrl = Act10TN.exerciseVideo7;
            this.durationText = Act10TN.restSeconds;
        }



        TextView titulo = rootView.findViewById(R.id.titulo);
        // Shows the chosen exercise title.
        titulo.setText(title);


        gifView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches the image at gifUrl and shows it in gifView, bound to this fragment's
        // lifecycle.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);



        // The ejer7 icon is tinted color_rojo_dark. SRC_IN keeps only the icon's shape.
        ImageView ejer7 = rootView.findViewById(R.id.ejer7);
        ejer7.setImageResource(R.drawable.ic_ejercicios);
        ejer7.setColorFilter(ContextCompat.getColor(getContext(),  R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params take raw pixels, not dp.
        ejer7.getLayoutParams().height = 100;

        // Final copies for the anonymous listener, taken after the flag chain has filled the
        // fields.
        final String p = this.title;
        final String q = this.description;
        final String r = this.gifUrl;
        final String s = this.videoUrl;

        // Tapping the info row opens the detail activity for this exercise.
        LinearLayout layInfo = rootView.findViewById(R.id.info);
        layInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown while the detail screen is open; it only resumes through the
                // continue button.
                paused = true;
                // The extras go under the keys "titulo", "desc", "gif" and "video".
                Intent i = new Intent(getContext(), DetailActCls.class);//DetailActCls
                i.putExtra("titulo", p);
                i.putExtra("desc", q);
                i.putExtra("gif", r);
                i.putExtra("video", s);
                startActivity(i);
            }
        });


        TextView pausaText = rootView.findViewById(R.id.textPausa);
        // The label shows the preparate string.
        pausaText.setText(R.string.preparate);


        // Voice ("voz") and beep ("pito") switches live in the default preferences, not in the
        // "Workout" file read above.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        /** GET AND SET DURATION; timer text; sets progress bar tick rate..  **/
        durationSeconds = Integer.parseInt(durationText);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Flipped so the bar drains toward the opposite end.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        // The speaker is created and initialised before the listeners and the countdown that call
        // speak.
        tts = new TextToSpeaker();
        tts.init(getContext());
        // Computed as int and then widened, e.g. 30 s gives 30000 ms.
        long time2 = durationSeconds * 1000;


        /**************************************************** PAUSE BUTTON ****************************************************/
        final ImageView button0 = rootView.findViewById(R.id.pausa);
        // Pause only stops the countdown. remainingMillis keeps the time left for the continue
        // button.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;

                // Speaks the sn_pause string when voice is on, which is the default.
                if (prefs.getBoolean("voz", true)) {
                    String pause1 = getResources().getString(R.string.sn_pause);tts.speak(pause1);
                }
            }
        });


        /**************************************************** PREVIOUS BUTTON ****************************************************/
        final ImageView button1 = rootView.findViewById(R.id.left);
        // Previous button. It goes back to Exercise6Fragment.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Set before replacing the fragment so this screen's countdown cancels itself
                // instead of firing onFinish later.
                navigating = true;

                if (prefs.getBoolean("voz", true)) {
                    // Announces prevTitle, the exercise being returned to.
                    tts.speak(prevTitle);
                }

                replaceFragment(new Exercise6Fragment());
            }
        });


        /**************************************************** NEXT BUTTON ****************************************************/
        final ImageView button = rootView.findViewById(R.id.right);
        // Next button. It jumps straight to Exercise7Fragment, the same screen the rest leads to
        // when it ends.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;   // ← Notificamos que estamos navegando
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                // Skips the rest and announces the exercise that follows.
                replaceFragment(new Exercise7Fragment());
            }
        });



        /**************************************************** CONTINUE BUTTON ****************************************************/
        final ImageView button5 = rootView.findViewById(R.id.continuar);
        // Continue button. It resumes after a pause, after the detail screen, or after onPause.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String weiter = getResources().getString(R.string.sn_weiter);tts.speak(weiter);
                }
                // Both flags are cleared first; otherwise the fresh countdown would cancel itself
                // on its first tick.
                paused = false;
                navigating = false;

                // Drops the previous countdown so that only one can reach onFinish, for example
                // when continue is tapped while the rest is still running.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Ahora creamos el nuevo TickCountdown con el tiempo restante
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onFinish() {
                        // A countdown stopped by a flag ends quietly, with no beep and no
                        // navigation.
                        if (paused || navigating) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            tts.speak(title);
                        }
                        // Empties the bar because the last tick can leave it slightly above 0.
                        progressBar.setProgress(0);
                        replaceFragment(new Exercise7Fragment());
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Stops itself on its next tick when paused or navigating.
                        if (paused || navigating) {
                            this.cancel();
                            return;
                        }
                        // Whole seconds, rounded down.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));

                        // Gives 100 at the start and 0 at the end, e.g. 15000 ms of a 30 s rest is
                        // 15000 / 300 = 50.
                        int currentProgress = (int) (millisUntilFinished / (durationSeconds * 10));
                        progressBar.setProgress(currentProgress);
                        // Stored only on live ticks, so a later continue picks up from the last
                        // value shown.
                        remainingMillis = millisUntilFinished;
                    }
                };
                // The new countdown starts at once with the time that was left.
                countdown.start();
            }
        });


        /**************************************************** RUN ****************************************************/
        countdown = new TickCountdown(time2, 100) {

            @Override
            public void onFinish() {
                // If the rest was stopped, nothing happens here, so the screen is left only by
                // whichever button set the flag.
                if (paused || navigating) return;
                // The beep plays first when "pito" is on, then the voice cue.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    tts.speak(title);
                }
                progressBar.setProgress(0);
                // Normal end of the rest: beep and voice depend on their switches, then the
                // seventh exercise is shown.
                replaceFragment(new Exercise7Fragment());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The first countdown checks the same flags as the resumed one.
                if (paused || navigating) {
                    this.cancel(); // Detener si se está navegando
                    return;
                }
                // Integer division truncates, e.g. 2900 ms shows "2".
                timerText.setText("" + millisUntilFinished / 1000);

                // Example with a 30 s rest: 29900 ms gives 29900 / 300 = 99, so the bar starts
                // just under full.
                int currentProgress = (int) (millisUntilFinished / (durationSeconds * 10));
                progressBar.setProgress(currentProgress);
                // Keeps the resume point current while the first countdown runs.
                remainingMillis = millisUntilFinished;
            }

        };
        // Starts the full-length rest as soon as the view is built.
        countdown.start();




        // Return the View for this fragment
        return rootView;
    }


    @Override
    public void onPause() {
        // The superclass call comes first, as Fragment lifecycle overrides require.
        super.onPause();
        // Cancels the countdown on its next tick, so it does not finish and navigate while this is
        // in effect.
        paused = true;
    }
    @Override
    public void onStart() {
        // Only calls the superclass, so returning to the screen does not clear paused; the user
        // must press continue.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only calls the superclass. The countdown is already stopped through the paused flag set
        // in onPause.
        super.onStop();
    }

    /**
     * All navigation away from this screen goes through here and targets R.id.content_main.
     */
    public void replaceFragment(Fragment someFragment) {
        // Replaces whatever is in R.id.content_main, using the manager that holds this fragment.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit queues the transaction for the main thread rather than running it immediately.
        transaction.commit();
    }

}

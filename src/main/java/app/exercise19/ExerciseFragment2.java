/*
 * Shows one timed exercise of a workout and counts down its length in seconds. onCreateView picks
 * the exercise data from the first set flag in the "Workout" preferences, shows its title and
 * animated image, and starts a countdown that ticks every 100 ms and drives a seconds label and a
 * progress bar. The buttons and the countdown share the paused, skipped and remainingMillis
 * fields: pause, info and onPause stop the countdown at its next tick, continue restarts it from
 * the last recorded remainder, and the arrow buttons or the countdown's end replace this fragment
 * with a rest screen through showFragment. Voice prompts and the end sound follow the "voz" and
 * "pito" keys in the default preferences.
 */
package app.exercise19;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.workout.pause9.RestFragment;
import app.workout.pause9.RestFragment2;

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

public class ExerciseFragment2 extends Fragment {

    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Created near the end of onCreateView, after the click listeners that use it. Clicks cannot
     * arrive before onCreateView returns, so it is set before any listener reads it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, both arrows and onPause. The next tick that sees it cancels the
     * countdown, so stopping can lag by up to one 100 ms interval.
     */
    private boolean paused = false;
    /**
     * Set only by the arrow buttons, which leave this screen. It makes ticks cancel, and it makes
     * finishExercise return early, so a countdown ending after a skip opens no second rest screen.
     */
    private boolean skipped = false;
    /**
     * Holds the last millisUntilFinished recorded by a running tick, and continue restarts from
     * it. It starts at 0, so a continue pressed before any tick has run builds a countdown of zero
     * length.
     */
    private long remainingMillis = 0;
    /**
     * Holds the most recently started countdown, so continue can cancel it before starting another
     * and only one keeps updating the views.
     */
    private TickCountdown countdown;
    /**
     * Default preferences, read again on every event, so a change to "voz" or "pito" applies to
     * the next prompt without recreating the fragment.
     */
    private SharedPreferences prefs;

    String title;
    String description;
    String gifUrl;
    String videoUrl;
    /**
     * Spoken after the "pausa" string when the countdown ends or the right arrow is pressed. The
     * left arrow speaks title instead.
     */
    String voiceText;
    /**
     * Parsed once from secondsText. It sets the initial countdown length and the divisor for the
     * progress percentage.
     */
    private int seconds;
    /**
     * Static, so it outlives each fragment instance. If no flag below is true, it keeps the value
     * chosen by an earlier instance, and that value is parsed again.
     */
    public static String secondsText;

    private GifImageView gifView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // Mode 0 is Context.MODE_PRIVATE. This file holds the flags that say which exercise set is
        // active.
        SharedPreferences settings2Db = getActivity().getSharedPreferences("Workout", 0);

        // Each flag is read once here. Only act01 defaults to true, so with nothing stored the
        // first set is used.
        final boolean[] act01 = {settings2Db.getBoolean("act01", true)};
        final boolean[] act02 = {settings2Db.getBoolean("act02", false)};
        final boolean[] act03 = {settings2Db.getBoolean("act03", false)};
        final boolean[] act04 = {settings2Db.getBoolean("act04", false)};
        final boolean[] act05 = {settings2Db.getBoolean("act05", false)};
        final boolean[] act06 = {settings2Db.getBoolean("act06", false)};
        final boolean[] act07 = {settings2Db.getBoolean("act07", false)};
        final boolean[] act08 = {settings2Db.getBoolean("act08", false)};
        final boolean[] act09 = {settings2Db.getBoolean("act09", false)};
        final boolean[] act10 = {settings2Db.getBoolean("act10", false)};
        final boolean[] act11 = {settings2Db.getBoolean("act11", false)};
        final boolean[] act12 = {settings2Db.getBoolean("act12", false)};
        final boolean[] act13 = {settings2Db.getBoolean("act13", false)};
        final boolean[] act14 = {settings2Db.getBoolean("act14", false)};
        final boolean[] act15 = {settings2Db.getBoolean("act15", false)};
        final boolean[] act16 = {settings2Db.getBoolean("act16", false)};
        final boolean[] act17 = {settings2Db.getBoolean("act17", false)};
        final boolean[] act18 = {settings2Db.getBoolean("act18", false)};

        // The chain takes the first true flag in order from 01 to 18. For example, if act03 and
        // act07 are both true, the Act03WEq values are used. If none is true, title, description,
        // gifUrl, videoUrl and voiceText keep their previous values, which are null in a new
        // instance.
        if (act01[0]) {
            title = Act01WEq.exerciseTitle10;
            description = Act01WEq.exerciseDesc10;
            gifUrl = Act01WEq.exerciseGif10;
            videoUrl = Act01WEq.exerciseVideo10;
            voiceText = Act01WEq.exerciseTitle11;
            secondsText = Act01WEq.exerciseSeconds;

        } else if (act02[0]) {
            title = Act02WEq.exerciseTitle10;
            description = Act02WEq.exerciseDesc10;
            gifUrl = Act02WEq.exerciseGif10;
            videoUrl = Act02WEq.exerciseVideo10;
            voiceText = Act02WEq.exerciseTitle11;
            secondsText = Act02WEq.exerciseSeconds;

        } else if (act03[0]) {
            title = Act03WEq.titleEx10;
            description = Act03WEq.descEx10;
            gifUrl = Act03WEq.gifEx10;
            videoUrl = Act03WEq.videoEx10;
            voiceText = Act03WEq.titleEx11;
            secondsText = Act03WEq.timeExercise;

        } else if (act04[0]) {
            title = Act04WEq.exercise10Title;
            description = Act04WEq.exercise10Desc;
            gifUrl = Act04WEq.exercise10Gif;
            videoUrl = Act04WEq.exercise10Video;
            voiceText = Act04WEq.exercise11Title;
            secondsText = Act04WEq.exerciseSeconds;

        } else if (act05[0]) {
            title = Act05WEq.title10;
            description = Act05WEq.desc10;
            gifUrl = Act05WEq.gif10;
            videoUrl = Act05WEq.video10;
            voiceText = Act05WEq.title11;
            secondsText = Act05WEq.exerciseSecs;

        } else if (act06[0]) {
            title = Act06WEq.exercise10Title;
            description = Act06WEq.exercise10Desc;
            gifUrl = Act06WEq.exercise10Gif;
            videoUrl = Act06WEq.exercise10Video;
            voiceText = Act06WEq.exercise11Title;
            secondsText = Act06WEq.exerciseSeconds;

        } else if (act07[0]) {
            title = Act07WEq.exerciseTitle10;
            description = Act07WEq.exerciseDesc10;
            gifUrl = Act07WEq.exerciseGif10;
            videoUrl = Act07WEq.exerciseVideo10;
            voiceText = Act07WEq.exerciseTitle11;
            secondsText = Act07WEq.exerciseSeconds;

        } else if (act08[0]) {
            title = Act08WEq.exerciseTitle10;
            description = Act08WEq.exerciseDesc10;
            gifUrl = Act08WEq.exerciseGif10;
            videoUrl = Act08WEq.exerciseVideo10;
            voiceText = Act08WEq.exerciseTitle11;
            secondsText = Act08WEq.restSecsText;

        } else if (act09[0]) {
            title = Act09WEq.exercise10Title;
            description = Act09WEq.exercise10Description;
            gifUrl = Act09WEq.exercise10Gif;
            videoUrl = Act09WEq.exercise10Video;
            voiceText = Act09WEq.exercise11Title;
            secondsText = Act09WEq.exerciseSeconds;

        } else if (act10[0]) {
            title = Act10WEq.exerciseTitle10;
            description = Act10WEq.exerciseDesc10;
            gifUrl = Act10WEq.exerciseGif10;
            videoUrl = Act10WEq.exerciseVideo10;
            voiceText = Act10WEq.exerciseTitle11;
            secondsText = Act10WEq.workSeconds;

        } else if (act11[0]) {
            title = Act11WEq.exerciseTitle10;
            description = Act11WEq.exerciseDesc10;
            gifUrl = Act11WEq.exerciseGif10;
            videoUrl = Act11WEq.exerciseVideo10;
            voiceText = Act11WEq.exerciseTitle11;
            secondsText = Act11WEq.exerciseSeconds;

        } else if (act12[0]) {
            title = Act12WEq.exerciseTitle10;
            description = Act12WEq.exerciseDesc10;
            gifUrl = Act12WEq.exerciseGif10;
            videoUrl = Act12WEq.exerciseVideo10;
            voiceText = Act12WEq.exerciseTitle11;
            secondsText = Act12WEq.exerciseSecs;

        } else if (act13[0]) {
            title = Act13WEq.exerciseTitle10;
            description = Act13WEq.exerciseDesc10;
            gifUrl = Act13WEq.exerciseGif10;
            videoUrl = Act13WEq.exerciseVideo10;
            voiceText = Act13WEq.exerciseTitle11;
            secondsText = Act13WEq.exerciseSecondsText;

        } else if (act14[0]) {
            title = Act14WEq.title10;
            description = Act14WEq.desc10;
            gifUrl = Act14WEq.gif10;
            videoUrl = Act14WEq.video10;
            voiceText = Act14WEq.title11;
            secondsText = Act14WEq.timeExercise;

        } else if (act15[0]) {
            title = Act15WEq.exercise10Title;
            description = Act15WEq.exercise10Desc;
            gifUrl = Act15WEq.exercise10Gif;
            videoUrl = Act15WEq.exercise10Video;
            voiceText = Act15WEq.exercise11Title;
            secondsText = Act15WEq.exerciseSecs;

        } else if (act16[0]) {
            title = Act16WEq.title10;
            description = Act16WEq.desc10;
            gifUrl = Act16WEq.gif10;
            videoUrl = Act16WEq.video10;
            voiceText = Act16WEq.title11;
            secondsText = Act16WEq.exerciseSeconds;

        } else if (act17[0]) {
            title = Act17WEq.exerciseTitle10;
            description = Act17WEq.exerciseDesc10;
            gifUrl = Act17WEq.exerciseGif10;
            videoUrl = Act17WEq.exerciseVideo10;
            voiceText = Act17WEq.exerciseTitle11;
            secondsText = Act17WEq.exerciseSecs;

        } else if (act18[0]) {
            title = Act18WEq.exercise10Title;
            description = Act18WEq.exercise10Desc;
            gifUrl = Act18WEq.exercise10Gif;
            videoUrl = Act18WEq.exercise10Video;
            voiceText = Act18WEq.exercise11Title;
            secondsText = Act18WEq.exerciseSeconds;

        }

        TextView nombActividad = view.findViewById(R.id.titulo);
        nombActividad.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the image load to this fragment's lifecycle, so the load stops
        // when the fragment is destroyed.
        com.bumptech.glide.Glide.with(this).load(gifUrl).into(gifView);

        // Copies captured by the info listener, so it passes the values chosen above to the detail
        // screen.
        final String titleText = title;
        final String descriptionText = description;
        final String gifUrlText = gifUrl;
        final String videoUrlText = videoUrl;

        ImageView ejer1 = view.findViewById(R.id.ejer10);
        ejer1.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams params = ejer1.getLayoutParams();
        // The height of 100 is in pixels. It is written into the existing params object before the
        // first layout pass, which picks it up.
        params.height = 100;

        LinearLayout info = view.findViewById(R.id.info);

        // Opening the detail screen sets paused, so the countdown stops while that screen is
        // shown. Nothing restarts it on return, so the user presses continue.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleText);
                intent.putExtra("desc", descriptionText);
                intent.putExtra("gif", gifUrlText);
                intent.putExtra("video", videoUrlText);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException unless secondsText is decimal integer
        // text. The value must also be above zero, because the tick code divides by seconds * 10.
        seconds = Integer.parseInt(secondsText);

        ImageView cont = view.findViewById(R.id.continuar);
        // Clears both flags and replaces any running countdown with a new one that starts from
        // remainingMillis. This resumes after pause, after the info screen, or after the fragment
        // was paused.
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                skipped = false;
                if (countdown != null) {
                    countdown.cancel();
                }
                // Uses the same tick and finish logic as the initial countdown in onCreateView.
                // Its length is the remainder, but progress is still scaled to the full seconds,
                // so the bar continues from where it stopped.
                TickCountdown timer = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // millis / (seconds * 10) gives the percent left of the full length.
                            // With seconds = 30, 30000 / 300 = 100 at the start, and 15000 / 300 =
                            // 50 halfway.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress); // remaining time as a percentage of the total
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        finishExercise();
                    }
                };
                // Stored so that the next continue can cancel this countdown.
                countdown = timer;
                timer.start();

                // The resume prompt is spoken only when "voz" is on, which is the default when the
                // key is missing.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speaker.speak(text);
                }
            }
        });

        ImageView pause = view.findViewById(R.id.pausa);
        // Speaks first, then sets paused. The next tick cancels the countdown, and remainingMillis
        // keeps the value from the tick before it.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }

                paused = true;
            }
        });

        ImageView left = view.findViewById(R.id.left);
        // Setting both flags makes any pending tick cancel and makes finishExercise return early
        // once this fragment is replaced by RestFragment.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    // Announces the title of the exercise shown here, then opens
                    // RestFragment.
                    speaker.speak(text + title);
                }

                Fragment fragment = new RestFragment();

                showFragment(fragment);
            }
        });

        ImageView right = view.findViewById(R.id.right);
        // Produces the same announcement and RestFragment2 as a countdown that finishes normally,
        // but without the alert sound.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speaker.speak(text + voiceText);
                }

                Fragment fragment = new RestFragment2();

                showFragment(fragment);

            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        // The 180-degree rotation flips the bar, so its filled part shrinks toward the opposite
        // edge as progress falls from 100.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first countdown runs the full seconds * 1000 milliseconds with a tick every 100 ms.
        // The label truncates to whole seconds, so 29999 ms shows as 29.
        TickCountdown timer = new TickCountdown(seconds * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress); // remaining time as a percentage of the total
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                finishExercise();
            }
        };
        countdown = timer;
        timer.start();

        return view;
    }

    private void finishExercise() {
        // No tick sees a pause or skip in the last interval, so check here too.
        if (paused || skipped) return;
        // The last tick can leave a small nonzero value. With seconds = 30, a tick at 400 ms sets
        // 400 / 300 = 1, so the bar is cleared explicitly.
        progressBar.setProgress(0);
        // The alert sound plays unless "pito" is stored as false.
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }

        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa);
            speaker.speak(text + voiceText);
        }

        // Once the countdown ends, the screen moves on to the RestFragment2 rest screen.
        Fragment fragment = new RestFragment2();
        showFragment(fragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This also runs when the info button opens the detail activity or the app goes to the
        // background. No resume hook clears paused, so only continue restarts the countdown.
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

    public void showFragment(Fragment fragment) {

        // Replaces whatever is in R.id.content_main. The transaction is not added to the back
        // stack, and commit runs it asynchronously. getParentFragmentManager needs this fragment
        // to still be attached, otherwise it throws IllegalStateException.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();

    }
}

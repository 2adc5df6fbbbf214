/*
 * Shows a countdown screen for one exercise inside a host activity's content area. onCreateView
 * reads eighteen workout flags from the "Workout" preferences and takes title, description, GIF,
 * video, spoken text and duration from the first workout whose flag is set. It then wires the
 * info, resume, pause, left and right buttons and starts a TickCountdown that ticks every 100 ms.
 * The paused and skipped flags are shared by the countdown and the buttons: setting either one
 * makes the next tick cancel the countdown, and the resume button starts a new countdown from
 * remainingMillis. Leaving the screen always goes through replaceFragment, which swaps in a rest
 * fragment.
 */
package app.workout5;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

import app.exercise7.RestFragment10;
import app.exercise7.RestFragment11;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;

/**
 * Timer screen for one exercise. Its data comes from the first active workout flag, and it counts
 * down that workout's duration in 100 ms ticks. Left goes to RestFragment10; right or the
 * end of the timer goes to RestFragment11.
 */
public class ExerciseTimerFragment8 extends Fragment {

    /**
     * Shows whole seconds left. It is assigned near the end of onCreateView, before any tick can
     * run.
     */
    private TextView timerText;
    /**
     * Static, so one value is shared by every instance of this fragment. It holds the text form of
     * the duration in seconds and is parsed into seconds.
     */
    public static String duration;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreateView after the button listeners are attached. Those
     * listeners only use it later, when they are clicked.
     */
    private TextToSpeaker speaker = null;
    private GifImageView gifView;
    private SharedPreferences prefs;
    /**
     * The full exercise length in seconds. The progress calculation divides by ten times this
     * value, so it must be positive.
     */
    private int seconds;
    /**
     * When true, the next tick cancels the running countdown. The resume button sets it back to
     * false.
     */
    private boolean paused = false;
    /**
     * Set by left and right navigation, so that a countdown that is still scheduled neither
     * updates the views nor navigates a second time from onFinish.
     */
    private boolean skipped = false;
    /**
     * Updated on each active tick and starts at 0. If resume is clicked before any tick has run,
     * the new countdown is zero milliseconds long.
     */
    private long remainingMillis = 0;
    String title;
    String description;
    String gifUrl;
    String videoUrl;
    String speechText;
    /**
     * The countdown that is currently running. The resume button cancels it before replacing it,
     * so only one countdown at a time updates the views.
     */
    private TickCountdown countdown;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        // The active workout is the first flag set; its data fills this exercise
        SharedPreferences preferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is a one-element array holding the stored value, and only element 0 is read.
        // The key "act01" defaults to true, so workout 1 is chosen when nothing has been stored
        // yet.
        boolean[] isActive01 = {preferences.getBoolean("act01", true)};
        boolean[] isActive02 = {preferences.getBoolean("act02", false)};
        boolean[] isActive03 = {preferences.getBoolean("act03", false)};
        boolean[] isActive04 = {preferences.getBoolean("act04", false)};
        boolean[] isActive05 = {preferences.getBoolean("act05", false)};
        boolean[] isActive06 = {preferences.getBoolean("act06", false)};
        boolean[] isActive07 = {preferences.getBoolean("act07", false)};
        boolean[] isActive08 = {preferences.getBoolean("act08", false)};
        boolean[] isActive09 = {preferences.getBoolean("act09", false)};
        boolean[] isActive10 = {preferences.getBoolean("act10", false)};
        boolean[] isActive11 = {preferences.getBoolean("act11", false)};
        boolean[] isActive12 = {preferences.getBoolean("act12", false)};
        boolean[] isActive13 = {preferences.getBoolean("act13", false)};
        boolean[] isActive14 = {preferences.getBoolean("act14", false)};
        boolean[] isActive15 = {preferences.getBoolean("act15", false)};
        boolean[] isActive16 = {preferences.getBoolean("act16", false)};
        boolean[] isActive17 = {preferences.getBoolean("act17", false)};
        boolean[] isActive18 = {preferences.getBoolean("act18", false)};

        // The chain stops at the first true flag. If no flag is true, title and the other instance
        // fields stay null and duration keeps whatever value a previous instance left in the
        // static field.
        if(isActive01[0]) {
            title = Act01WN.exerciseTitle8;
            description = Act01WN.exerciseDesc17;
            gifUrl = Act01WN.exerciseGif8;
            videoUrl = Act01WN.exerciseVideo8;
            // The exerciseTitle9 value goes into speechText. It is spoken when moving on to
            // RestFragment11, while the left button speaks the current title.
            speechText = Act01WN.exerciseTitle9;
            // The duration comes in as text and is parsed into seconds further down. A value that
            // is not an integer makes Integer.parseInt throw while the view is being created.
            duration = Act01WN.exerciseSeconds;
        } else if(isActive02[0]) {
            title = Act02WN.exerciseTitle8;
            description = Act02WN.exerciseDesc8;
            gifUrl = Act02WN.exerciseGif8;
            videoUrl = Act02WN.exerciseVideo8;
            speechText = Act02WN.exerciseTitle9;
            duration = Act02WN.exerciseSecs;
        } else if(isActive03[0]) {
            title = Act03WN.title08;
            description = Act03WN.desc08;
            gifUrl = Act03WN.gifUrl08;
            videoUrl = Act03WN.videoUrl08;
            speechText = Act03WN.title09;
            duration = Act03WN.timeExercise;
        } else if(isActive04[0]) {
            title = Act04WN.exerciseTitle8;
            description = Act04WN.exerciseDesc8;
            gifUrl = Act04WN.exerciseGif8;
            videoUrl = Act04WN.exerciseVideo8;
            speechText = Act04WN.exerciseTitle9;
            duration = Act04WN.exerciseSecs;
        } else if(isActive05[0]) {
            title = Act05WN.exerciseTitle8;
            description = Act05WN.exerciseDesc8;
            gifUrl = Act05WN.exerciseGif8;
            videoUrl = Act05WN.exerciseVideo8;
            speechText = Act05WN.exerciseTitle9;
            duration = Act05WN.timeExercise;
        } else if(isActive06[0]) {
            title = Act06WN.exerciseTitle08;
            description = Act06WN.exerciseDesc08;
            gifUrl = Act06WN.exerciseGif08;
            videoUrl = Act06WN.exerciseVideo08;
            speechText = Act06WN.exerciseTitle09;
            duration = Act06WN.exerciseSeconds;
        } else if(isActive07[0]) {
            title = Act07WN.title08;
            description = Act07WN.desc08;
            gifUrl = Act07WN.gif08;
            videoUrl = Act07WN.video08;
            speechText = Act07WN.title09;
            duration = Act07WN.exerciseSecs;
        } else if(isActive08[0]) {
            title = Act08WN.titleText08;
            description = Act08WN.descText08;
            gifUrl = Act08WN.gifUrl08;
            videoUrl = Act08WN.videoUrl08;
            speechText = Act08WN.titleText09;
            duration = Act08WN.exerciseSecs;
        } else if(isActive09[0]) {
            title = Act09WN.title08;
            description = Act09WN.desc08;
            gifUrl = Act09WN.gifUrl08;
            videoUrl = Act09WN.videoUrl08;
            speechText = Act09WN.title09;
            duration = Act09WN.exerciseTime;
        } else if(isActive10[0]) {
            title = Act10WN.title08;
            description = Act10WN.desc08;
            gifUrl = Act10WN.gif08;
            videoUrl = Act10WN.video08;
            speechText = Act10WN.title09;
            duration = Act10WN.secsExercise;
        } else if(isActive11[0]) {
            title = Act11WN.exerciseTitle8;
            description = Act11WN.exerciseDesc8;
            gifUrl = Act11WN.exerciseGif8;
            videoUrl = Act11WN.exerciseVideo8;
            speechText = Act11WN.exerciseTitle9;
            duration = Act11WN.exerciseSecs;
        } else if(isActive12[0]) {
            title = Act12WN.exerciseTitle8;
            description = Act12WN.exerciseDesc8;
            gifUrl = Act12WN.exerciseGif8;
            videoUrl = Act12WN.exerciseVideo8;
            speechText = Act12WN.exerciseTitle9;
            duration = Act12WN.exerciseSeconds;
        } else if(isActive13[0]) {
            title = Act13WN.exercise8Title;
            description = Act13WN.exercise8Desc;
            gifUrl = Act13WN.exercise8Gif;
            videoUrl = Act13WN.exercise8Video;
            speechText = Act13WN.exercise9Title;
            duration = Act13WN.exerciseSecondsText;
        } else if(isActive14[0]) {
            title = Act14WN.title08;
            description = Act14WN.desc08;
            gifUrl = Act14WN.gifUrl08;
            videoUrl = Act14WN.video08;
            speechText = Act14WN.title09;
            duration = Act14WN.exerciseSecs;
        } else if(isActive15[0]) {
            title = Act15WN.exercise8Title;
            description = Act15WN.exercise8Desc;
            gifUrl = Act15WN.exercise8Gif;
            videoUrl = Act15WN.exercise8Video;
            speechText = Act15WN.exercise9Title;
            duration = Act15WN.exerciseSeconds;
        } else if(isActive16[0]) {
            title = Act16WN.exerciseTitle8;
            description = Act16WN.exerciseDesc8;
            gifUrl = Act16WN.gifUrl08;
            videoUrl = Act16WN.videoUrl08;
            speechText = Act16WN.exerciseTitle9;
            duration = Act16WN.exerciseSeconds;
        } else if(isActive17[0]) {
            title = Act17WN.title08;
            description = Act17WN.desc08;
            gifUrl = Act17WN.gif08;
            videoUrl = Act17WN.video08;
            speechText = Act17WN.title09;
            duration = Act17WN.timeExercise;
        } else if(isActive18[0]) {
            title = Act18WN.exercise8Title;
            description = Act18WN.checkBox05;
            gifUrl = Act18WN.exercise8Gif;
            videoUrl = Act18WN.exercise8Video;
            speechText = Act18WN.exercise9Title;
            duration = Act18WN.exerciseSeconds;
        }

        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = rootView.findViewById(R.id.gifImageView);

        // Glide loads the GIF URL into the view in the background, tied to this fragment's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(gifUrl).into(gifView);


        // Local copies of the chosen values. The info listener captures these, so the detail
        // screen gets the values picked above.
        String titleValue = title;
        String descriptionValue = description;
        String gifUrlValue = gifUrl;
        String videoUrlValue = videoUrl;

        ImageView ejercicio = rootView.findViewById(R.id.ejer8);
        ejercicio.setImageResource(R.drawable.ic_tool_8);
        // This height is in pixels. It is set before the view is attached, so the first layout
        // pass uses it.
        ejercicio.getLayoutParams().height = 100;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before opening the detail activity stops the countdown at its next tick.
                // When the user comes back, they resume with the resume button.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleValue);
                intent.putExtra("desc", descriptionValue);
                intent.putExtra("gif", gifUrlValue);
                intent.putExtra("video", videoUrlValue);
                startActivity(intent);
            }
        });


        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // For example, a duration of "30" gives 30 here, then 30000 ms for the first countdown,
        // and progress steps of 300 ms per percent.
        seconds = Integer.parseInt(duration);

        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = false;
                skipped = false;

                // Resume counting down from where the timer stopped
                long totalMillis = remainingMillis;
                // The old countdown is cancelled first. Clearing paused just above would otherwise
                // let an old countdown that is still scheduled start updating the views again,
                // next to the new one.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(totalMillis, 100) {

                    @Override
                    public void onFinish() {
                        if(paused || skipped) return;
                        onTimerFinished();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!paused && !skipped) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The result is the percentage of time left. For example, with seconds
                            // = 30 and 15000 ms left, 15000 / 300 gives 50.
                            final int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }
                };
                countdown.start();
                if(prefs.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_weiter);
                    // This speaks a fixed string resource, so it does not depend on the chosen
                    // workout.
                    speaker.speak(speechText);
                }
            }
        });

        ImageView pausa = rootView.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spoken cue comes first, and then the flag is set. The countdown keeps
                // running until its next tick sees paused and cancels itself.
                if(prefs.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_pause);
                    speaker.speak(speechText);
                }
                paused = true;
            }
        });

        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before navigating. The countdown then cancels on its next
                // tick, and if it finishes in the meantime its onFinish returns without navigating
                // again.
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.pausa);
                    // Speaks the pause string followed by the current exercise title.
                    speaker.speak( speechText + title);
                }
                replaceFragment(new RestFragment10());
            }
        });

        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                skipped = true;
                if(prefs.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.pausa);
                    // Refers to the field through the outer instance, because the local variable
                    // of the same name declared just above hides it.
                    speaker.speak( speechText + ExerciseTimerFragment8.this.speechText);
                }
                replaceFragment(new RestFragment11());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it drain from the opposite side as the progress
        // value falls.
        progressBar.setRotation(180);
        timerText = rootView.findViewById(R.id.timer);

        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // The first run uses the full duration. For example, 45 seconds gives a 45000 ms countdown
        // that ticks every 100 ms.
        long totalMillis = seconds * 1000;
        countdown = new TickCountdown(totalMillis, 100) {

            @Override
            public void onFinish() {
                // A pause or a left/right navigation takes priority over the finish. In that case
                // onTimerFinished does not run, which avoids a second rest screen.
                if(paused || skipped) return;
                onTimerFinished();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Setting paused or skipped stops the countdown at the next tick, within about 100
                // ms.
                if (!paused && !skipped) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    final int progress = (int) (millisUntilFinished / (seconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        // Starting here means the timer begins as soon as the view is built, without waiting for
        // the user to press resume.
        countdown.start();

        return rootView;
    }

    /**
     * This runs when the countdown ends. The bar is zeroed first, the beep ("pito") and speech
     * ("voz") each play only when their preference is on (default true), and then the screen moves
     * to RestFragment11.
     */
    private void onTimerFinished() {
        progressBar.setProgress(0);
        if(prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if(prefs.getBoolean("voz", true)) {
            String speechText = getResources().getString(R.string.pausa);
            // this.speechText is the field set from the chosen workout; the local of the same name
            // holds the resource prefix.
            speaker.speak( speechText + this.speechText);
        }
        // This follows the same path as the right button, so finishing the timer and skipping
        // forward both lead to RestFragment11.
        replaceFragment(new RestFragment11());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, for example when the detail activity opens, pauses the countdown. It
        // stays paused until resume is clicked, even after the fragment comes back to the
        // foreground.
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses the parent fragment manager, so the new fragment replaces this one in the host's
     * R.id.content_main container.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The transaction is not added to the back stack, so pressing Back does not return to this
        // timer.
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, so code after a
        // replaceFragment call still runs while this fragment is attached.
        fragmentTransaction.commit();
    }
}

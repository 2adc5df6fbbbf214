/*
 * Runs the timed screen for one exercise of a routine, picking its data from whichever of seven
 * "Workout" preference flags is set first. The title, description, GIF, video, next title and
 * duration come from static fields of the matching M7_xAct class. A TickCountdown then counts down
 * every 100 ms, showing whole seconds and a percentage bar and recording the remaining time in
 * millisLeft. Pause, info, the two arrows and onPause only set the paused and next flags, which
 * the countdown checks on each tick to cancel itself. Continue starts a fresh countdown from
 * millisLeft, and finishing or an arrow tap replaces this fragment with a pause fragment.
 */
package app.exercise13;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import app.workout.pause4.PauseFragment7;
import app.workout.pause4.PauseFragment8;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import app.sound.AlertSound;

public class ExerciseTimerFragment6 extends Fragment {
    /**
     * Set from the selected M7_xAct class; siguiente holds the following exercise's title for the
     * spoken announcements.
     */
    String title, desc, gif, video, siguiente;
    private GifImageView gifImageView;
    /**
     * Static, so every instance of this class shares it and sees the last value stored; it is not
     * reassigned when no routine flag matches.
     */
    public static String duration;
    private ProgressBar progressBar;
    private TextView textViewCountDown;
    private TextToSpeaker textToSpeaker = null;
    /**
     * Duration in seconds, used for the initial countdown length and as the progress divisor for
     * every later countdown.
     */
    private int time;
    private SharedPreferences prefs;
    /**
     * Shared stop signals: handlers set them and the countdown cancels itself when it sees either
     * one. next also means a pause fragment was already shown, so finishExercise must not show
     * another.
     */
    private boolean paused = false, next = false;
    /**
     * Remaining milliseconds at the last tick that ran; continue resumes from it, and it is 0
     * until a tick has run.
     */
    private long millisLeft = 0;
    /**
     * Held in a field so continue can cancel the running countdown before replacing it.
     */
    private TickCountdown countdown;

    /**
     * Starts the countdown before returning the view, so timing begins when the fragment is first
     * displayed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);
        // Flags are read only here, so later changes to them apply only when the view is rebuilt.
        SharedPreferences settings = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] mAct01 = {settings.getBoolean("act01", true)};
        boolean[] mAct02 = {settings.getBoolean("act02", false)};
        boolean[] mAct03 = {settings.getBoolean("act03", false)};
        boolean[] mAct04 = {settings.getBoolean("act04", false)};
        boolean[] mAct05 = {settings.getBoolean("act05", false)};
        boolean[] mAct06 = {settings.getBoolean("act06", false)};
        boolean[] mAct07 = {settings.getBoolean("act07", false)};

        // Checked in order, and the first true flag decides. act01 falls back to true when unset,
        // so the M7_1Act branch runs unless act01 was stored as false; with act01 false and act05
        // true, the M7_5Act fields are used. With every flag false nothing is assigned.
        if (mAct01[0]) {
            title = M7_1Act.exercise7Title;
            desc = M7_1Act.exercise7Desc;
            gif = M7_1Act.exercise7Gif;
            video = M7_1Act.exercise7Video;
            siguiente = M7_1Act.exercise8Title;
            duration = M7_1Act.exerciseSeconds;
        } else if (mAct02[0]) {
            title = M7_2Act.title7;
            desc = M7_2Act.desc7;
            gif = M7_2Act.gifUrl7;
            video = M7_2Act.videoUrl7;
            siguiente = M7_2Act.title8;
            duration = M7_2Act.exerciseSecs;
        } else if (mAct03[0]) {
            title = M7_3Act.title07;
            desc = M7_3Act.desc07;
            gif = M7_3Act.gif07;
            video = M7_3Act.video07;
            siguiente = M7_3Act.title08;
            duration = M7_3Act.exerciseSeconds;
        } else if (mAct04[0]) {
            title = M7_4Act.exercise7Title;
            desc = M7_4Act.exerciseDesc7;
            gif = M7_4Act.exercise7Gif;
            video = M7_4Act.exercise7Video;
            siguiente = M7_4Act.exercise8Title;
            duration = M7_4Act.exerciseSeconds;
        } else if (mAct05[0]) {
            title = M7_5Act.title7;
            desc = M7_5Act.desc7;
            gif = M7_5Act.gif7;
            video = M7_5Act.video7;
            siguiente = M7_5Act.title8;
            duration = M7_5Act.exerciseSecs;
        } else if (mAct06[0]) {
            title = M7_6Act.exerciseTitle7;
            desc = M7_6Act.exerciseDesc7;
            gif = M7_6Act.exerciseGif7;
            video = M7_6Act.exerciseVideo7;
            siguiente = M7_6Act.exerciseTitle8;
            duration = M7_6Act.exerciseSeconds;
        } else if (mAct07[0]) {
            title = M7_7Act.exercise7Title;
            desc = M7_7Act.exercise7Desc;
            gif = M7_7Act.exercise7Gif;
            video = M7_7Act.exercise7Video;
            siguiente = M7_7Act.exercise8Title;
            duration = M7_7Act.timeExercise;
        }

        TextView titulo = rootView.findViewById(R.id.titulo);
        titulo.setText(title);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide fetches the GIF asynchronously and ties the request to this fragment's lifecycle.
        Glide.with(this).load(gif).into(gifImageView);

        // Captured copies: the info screen receives the values from view creation time.
        final String finalTitle = title;
        final String finalDesc = desc;
        final String finalGif = gif;
        final String finalVideo = video;
        ImageView ejercicio = rootView.findViewById(R.id.ejer7);
        ejercicio.setImageResource(R.drawable.ic_tool_8);
        ViewGroup.LayoutParams layoutParams = ejercicio.getLayoutParams();
        // The height is in pixels.
        layoutParams.height = 100;

        LinearLayout info = rootView.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops on its next tick while the detail screen is open; it resumes
                // only through continue.
                paused = true;
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", finalTitle);
                i.putExtra("desc", finalDesc);
                i.putExtra("gif", finalGif);
                i.putExtra("video", finalVideo);
                startActivity(i);
            }
        });



        // Holds the "voz" and "pito" switches read by the handlers and finishExercise; both
        // default to on.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if duration is null or not an integer string.
        time = Integer.parseInt(duration);
        ImageView continuar = rootView.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags are cleared before the new countdown starts, otherwise its first tick
                // would cancel it at once.
                paused = false;
                next = false;
                // resume from the time left when the countdown was stopped
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(millisLeft,100)
                        {


                            @Override
                            public void onFinish() {
                                finishExercise();

                            }
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (paused || next){
                                    cancel();
                                }
                                else { textViewCountDown.setText(String.valueOf(millisUntilFinished / 1000));
                                    // time is unchanged by resuming, so the bar continues on the
                                    // same scale: 9000 ms left of a 45 s exercise gives 9000 / 450
                                    // = 20.
                                    int progreso = (int) (millisUntilFinished/(time*10));
                                    progressBar.setProgress(progreso);
                                    millisLeft = millisUntilFinished;}
                            }
                        };
                countdown.start();
                // The "continue" phrase plays only when voz is on or unset.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    textToSpeaker.speak(text);
                }
            }
        });
        ImageView pause = rootView.findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(text);
                }
                // Sets the flag only; the countdown cancels itself at its next tick, within about
                // 100 ms.
                paused = true;
            }
        });
        ImageView left = rootView.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // next marks that navigation has happened, so a countdown finishing before its
                // next tick will not also move on in finishExercise.
                paused = true;
                next = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(text + title);
                }
                // The left arrow speaks the current title and shows PauseFragment7; the right
                // arrow and a normal finish speak the next title and show PauseFragment8.
                showFragment(new PauseFragment7());
            }
        });
        ImageView right = rootView.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                next = true;
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    textToSpeaker.speak(text + siguiente);
                }
                showFragment(new PauseFragment8());
            }
        });

        progressBar = rootView.findViewById(R.id.progressBar);
        // Turned 180 degrees, so the shrinking fill is drawn from the opposite end.
        progressBar.setRotation(180);
        textViewCountDown = rootView.findViewById(R.id.timer);

        // Assigned after the listeners are attached; they only reach it on a tap, after
        // onCreateView has returned.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(getContext());

        // Ticks every 100 ms. The countdown is kept in a field so that continue can cancel it
        // before starting another; otherwise it stops through the flags checked in onTick.
        countdown = new TickCountdown(time * 1000, 100) {
            @Override
            public void onFinish() {
                finishExercise();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // a pause or a jump to another fragment stops this countdown
                if (paused || next) {
                    cancel();
                } else {
                    // Integer division truncates: 9999 ms shows 9.
                    textViewCountDown.setText(String.valueOf(millisUntilFinished / 1000));
                    // remaining time as a percentage of the full duration
                    int progreso = (int) (millisUntilFinished / (time * 10));
                    // For a 30 s exercise the divisor is 300, so 21000 ms left shows 70.
                    progressBar.setProgress(progreso);
                    millisLeft = millisUntilFinished;
                }
            }
        };
        countdown.start();
        return rootView;
    }

    /**
     * Reached only from a countdown's onFinish. It returns early when a pause, info tap, arrow or
     * onPause has set a flag, so a countdown ending late does nothing. Otherwise it empties the
     * bar, beeps if pito is on, announces the next title if voz is on, and shows PauseFragment8.
     */
    private void finishExercise() {
        if (paused || next) {
            return;
        }
        progressBar.setProgress(0);
        if (prefs.getBoolean("pito", true)) {
            AlertSound.playAlert(getContext());
        }
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.pausa) + siguiente;
            textToSpeaker.speak(text);
        }
        showFragment(new PauseFragment8());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going into the background stops the countdown through the flag; it stays stopped until
        // continue is tapped.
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

    /**
     * Swaps the given fragment into content_main; commit queues the transaction, so the switch
     * happens shortly after this call returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }
}

/*
 * Shows a rest countdown between two exercises of a workout routine, then moves on to the next
 * exercise screen. onCreateView picks one set of titles, description, animation, video and rest
 * length from a group of exercise classes, based on which "actNN" flag in the "Workout"
 * preferences is set first. It then starts a countdown that updates the timer text and progress
 * bar. The buttons for pause, previous, next, info and continue talk to that countdown only
 * through the shared pausa and init flags and the leftIn field. When the countdown ends without
 * either flag set, it plays an alert and speaks a title (each if its preference allows), then
 * replaces this screen with ExerciseFragment13.
 */
package app.workout.pause9;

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

import app.exercise19.ExerciseFragment12;
import app.exercise19.ExerciseFragment13;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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

public class PauseExerciseFragment3 extends Fragment {

    private TextView mTimerTextView;
    private ProgressBar mProgressBar;
    private GifImageView gifImageView;
    /**
     * Filled from the chosen exercise class in onCreateView. titulo is shown and spoken when
     * moving forward, and titulo8 is spoken when the left button goes back to ExerciseFragment12.
     */
    String titulo, desc, gif, video, titulo8;
    /**
     * Static, so the rest length text is shared by every instance and keeps the last assigned
     * value after this fragment is gone.
     */
    public static String restSecsText;
    private SharedPreferences prefs;
    private TextToSpeaker speechPlayer = null;
    /**
     * Set by the pause, info, left and right buttons and by onPause. Only the continue button
     * clears it. A running countdown checks it on each tick and cancels itself.
     */
    private boolean pausa = false;
    private int segundos;
    /**
     * Marks that the user left through the left or right button. It makes a still-running
     * countdown cancel on its next tick and skip onFinish, so the timer cannot perform a second
     * fragment replacement.
     */
    private boolean init = false;
    /**
     * Milliseconds still left, saved on each tick that is not paused. The continue button restarts
     * the timer from this value.
     */
    private long leftIn = 0;
    /**
     * Holds the countdown that is running now. The continue button uses it to cancel the old timer
     * before it makes a new one.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Each "actNN" flag marks one workout. Only act01 defaults to true, so with an empty store
        // the first branch below is chosen.
        SharedPreferences datos = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array. Only element 0 is ever read.
        boolean[] action06OK = {datos.getBoolean("act01", true)};
        boolean[] action07OK = {datos.getBoolean("act02", false)};
        boolean[] action08OK = {datos.getBoolean("act03", false)};
        boolean[] action09OK = {datos.getBoolean("act04", false)};
        boolean[] action10OK = {datos.getBoolean("act05", false)};
        boolean[] action11OK = {datos.getBoolean("act06", false)};
        boolean[] action12OK = {datos.getBoolean("act07", false)};
        boolean[] action13OK = {datos.getBoolean("act08", false)};
        boolean[] action14OK = {datos.getBoolean("act09", false)};
        boolean[] action15OK = {datos.getBoolean("act10", false)};
        boolean[] action16OK = {datos.getBoolean("act11", false)};
        boolean[] action17OK = {datos.getBoolean("act12", false)};
        boolean[] action18OK = {datos.getBoolean("act13", false)};
        boolean[] action19OK = {datos.getBoolean("act14", false)};
        boolean[] action20OK = {datos.getBoolean("act15", false)};
        boolean[] action21OK = {datos.getBoolean("act16", false)};
        boolean[] action22OK = {datos.getBoolean("act17", false)};
        boolean[] action23OK = {datos.getBoolean("act18", false)};

        // The first true flag in this order wins, even if later flags are also true. If none is
        // true, the fields keep their earlier values. restSecsText then holds what an earlier
        // instance set, or null, and in that case Integer.parseInt below throws
        // NumberFormatException.
        if (action06OK[0]) {
            titulo8 =  Act01WEq.exerciseTitle6;
            titulo = Act01WEq.exerciseTitle7;
            desc = Act01WEq.exerciseDesc7;
            gif = Act01WEq.exerciseGif7;
            video = Act01WEq.exerciseVideo7;
            restSecsText = Act01WEq.restSeconds;
        } else if (action07OK[0]) {
            titulo8 =  Act02WEq.exerciseTitle6;
            titulo = Act02WEq.exerciseTitle7;
            desc = Act02WEq.exerciseDesc7;
            gif = Act02WEq.exerciseGif7;
            video = Act02WEq.exerciseVideo7;
            restSecsText = Act02WEq.restSeconds;
        } else if (action08OK[0]) {
            titulo8 =  Act03WEq.titleEx6;
            titulo = Act03WEq.titleEx7;
            desc = Act03WEq.descEx7;
            gif = Act03WEq.gifEx7;
            video = Act03WEq.videoEx7;
            restSecsText = Act03WEq.timeRest;
        } else if (action09OK[0]) {
            titulo8 =  Act04WEq.exercise6Title;
            titulo = Act04WEq.exercise7Title;
            desc = Act04WEq.exercise7Desc;
            gif = Act04WEq.exercise7Gif;
            video = Act04WEq.exercise7Video;
            restSecsText = Act04WEq.restSeconds;
        } else if (action10OK[0]) {
            titulo8 =  Act05WEq.title06;
            titulo = Act05WEq.title07;
            desc = Act05WEq.desc07;
            gif = Act05WEq.gif07;
            video = Act05WEq.video07;
            restSecsText = Act05WEq.restSecs;
        } else if (action11OK[0]) {
            titulo8 =  Act06WEq.exercise6Title;
            titulo = Act06WEq.exercise7Title;
            desc = Act06WEq.exercise7Desc;
            gif = Act06WEq.exercise7Gif;
            video = Act06WEq.exercise7Video;
            restSecsText = Act06WEq.restSeconds;
        } else if (action12OK[0]) {
            titulo8 =  Act07WEq.exerciseTitle6;
            titulo = Act07WEq.exerciseTitle7;
            desc = Act07WEq.exerciseDesc7;
            gif = Act07WEq.exerciseGif7;
            video = Act07WEq.exerciseVideo7;
            restSecsText = Act07WEq.restSeconds;
        } else if (action13OK[0]) {
            titulo8 =  Act08WEq.exerciseTitle6;
            titulo = Act08WEq.exerciseTitle7;
            desc = Act08WEq.exerciseDesc7;
            gif = Act08WEq.exerciseGif7;
            video = Act08WEq.exerciseVideo7;
            restSecsText = Act08WEq.restSecs;
        } else if (action14OK[0]) {
            titulo8 =  Act09WEq.exercise6Title;
            titulo = Act09WEq.exercise7Title;
            desc = Act09WEq.exercise7Description;
            gif = Act09WEq.exercise7Gif;
            video = Act09WEq.exercise7Video;
            restSecsText = Act09WEq.restSeconds;
        } else if (action15OK[0]) {
            titulo8 =  Act10WEq.exerciseTitle6;
            titulo = Act10WEq.exerciseTitle7;
            desc = Act10WEq.exerciseDesc7;
            gif = Act10WEq.exerciseGif7;
            video = Act10WEq.exerciseVideo7;
            restSecsText = Act10WEq.restSeconds;
        } else if (action16OK[0]) {
            titulo8 =  Act11WEq.exerciseTitle6;
            titulo = Act11WEq.exerciseTitle7;
            desc = Act11WEq.exerciseDesc7;
            gif = Act11WEq.exerciseGif7;
            video = Act11WEq.exerciseVideo7;
            restSecsText = Act11WEq.restSeconds;
        } else if (action17OK[0]) {
            titulo8 =  Act12WEq.exerciseTitle6;
            titulo = Act12WEq.exerciseTitle7;
            desc = Act12WEq.exerciseDesc7;
            gif = Act12WEq.exerciseGif7;
            video = Act12WEq.exerciseVideo7;
            restSecsText = Act12WEq.restSecs;
        } else if (action18OK[0]) {
            titulo8 =  Act13WEq.exerciseTitle6;
            titulo = Act13WEq.exerciseTitle7;
            desc = Act13WEq.exerciseDesc7;
            gif = Act13WEq.exerciseGif7;
            video = Act13WEq.exerciseVideo7;
            restSecsText = Act13WEq.restSecondsText;
        } else if (action19OK[0]) {
            titulo8 =  Act14WEq.title6;
            titulo = Act14WEq.title7;
            desc = Act14WEq.desc7;
            gif = Act14WEq.gif7;
            video = Act14WEq.video7;
            restSecsText = Act14WEq.timeRest;
        } else if (action20OK[0]) {
            titulo8 =  Act15WEq.exercise06Title;
            titulo = Act15WEq.exercise07Title;
            desc = Act15WEq.exercise07Desc;
            gif = Act15WEq.exercise07Gif;
            video = Act15WEq.exercise07Video;
            restSecsText = Act15WEq.restSecs;
        } else if (action21OK[0]) {
            titulo8 =  Act16WEq.title6;
            titulo = Act16WEq.title7;
            desc = Act16WEq.desc7;
            gif = Act16WEq.gif7;
            video = Act16WEq.video7;
            restSecsText = Act16WEq.restSeconds;
        } else if (action22OK[0]) {
            titulo8 =  Act17WEq.exerciseTitle6;
            titulo = Act17WEq.exerciseTitle7;
            desc = Act17WEq.exerciseDesc7;
            gif = Act17WEq.exerciseGif7;
            video = Act17WEq.exerciseVideo7;
            restSecsText = Act17WEq.restSecs;
        } else if (action23OK[0]) {
            titulo8 =  Act18WEq.exercise6Title;
            titulo = Act18WEq.exercise7Title;
            desc = Act18WEq.exercise7Desc;
            gif = Act18WEq.exercise7Gif;
            video = Act18WEq.exercise7Video;
            restSecsText = Act18WEq.restSeconds;
        }

        final TextView textViewTitulo = rootView.findViewById(R.id.titulo);
        textViewTitulo.setText(titulo);

        gifImageView = rootView.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the image load to this fragment's lifecycle. gif is a string path
        // or URL from the chosen exercise class.
        Glide.with(this).load(gif).into(gifImageView);
        ImageView imgEjer = rootView.findViewById(R.id.ejer7);
        imgEjer.setImageResource(R.drawable.ic_ejercicios);
        imgEjer.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // LayoutParams heights are in pixels, so this is 100 px, not 100 dp.
        imgEjer.getLayoutParams().height = 100;

        // These copies are taken once here. The info listener sends these values, even if the
        // fields change later.
        final String tit = titulo;
        final String des = desc;
        final String finalGif = gif;
        final String vid = video;

        LinearLayout linLay = rootView.findViewById(R.id.info);
        linLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the detail screen stops the countdown at its next tick. It does not
                // resume on return until the continue button is pressed.
                pausa = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", tit);
                intent.putExtra("desc", des);
                intent.putExtra("gif", finalGif);
                intent.putExtra("video", vid);
                startActivity(intent);
            }
        });

        final TextView textTimer = rootView.findViewById(R.id.textPausa);
        textTimer.setText(R.string.preparate);

        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Rest length in whole seconds. It is used for the first countdown's duration and as the
        // divisor base for the progress value.
        segundos = Integer.parseInt(restSecsText);

        mProgressBar = rootView.findViewById(R.id.progressBar);
        // The rotation turns the bar upside down, so it drains from the opposite end.
        mProgressBar.setRotation(180.0f);

        mTimerTextView = rootView.findViewById(R.id.timer);

        speechPlayer = new TextToSpeaker();
        speechPlayer.init(getContext());

        // For example, 30 rest seconds become a 30000 ms countdown.
        long millisInFuture = segundos * 1000;

        ImageView imageView = rootView.findViewById(R.id.pausa);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown is not cancelled here directly. It stops on its next tick, and
                // leftIn keeps the last remaining time for the continue button.
                pausa = true;
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speechPlayer.speak(message);
                }
            }
        });

        ImageView imageView0 = rootView.findViewById(R.id.left);
        imageView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                // Setting init as well as pausa keeps the old countdown from reaching onFinish and
                // replacing the fragment a second time after this navigation.
                init = true;
                if (prefs.getBoolean("voz", true)) {
                    String message = titulo8;
                    speechPlayer.speak(message);
                }
                // ExerciseFragment12 is reached only from here, while ExerciseFragment13 is
                // reached from the right button and from both onFinish handlers.
                replaceFragment(new ExerciseFragment12());
            }
        });

        ImageView imageView1 = rootView.findViewById(R.id.right);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                init = true;
                if (prefs.getBoolean("voz", true)) {
                    String message = titulo;
                    speechPlayer.speak(message);
                }
                // This leads to the same screen the countdown opens when it runs out, so the right
                // button skips the rest of the pause.
                replaceFragment(new ExerciseFragment13());
            }
        });

        ImageView imageView2 = rootView.findViewById(R.id.continuar);
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    speechPlayer.speak(message);
                }

                // Resuming clears both flags and starts a new countdown from leftIn. leftIn stays 0
                // until a tick has recorded it.
                pausa = false;
                init = false;
                long iniLeft = leftIn;

                // Without this cancel, pressing continue while the timer is still running would
                // leave two countdowns. With the flags now cleared, both would tick and both would
                // replace the fragment on finish.
                if (countdown != null) {
                    countdown.cancel();
                }
                // The new countdown starts from the saved remaining milliseconds with 100 as its
                // tick argument. Its callbacks repeat the ones of the first countdown below.
                countdown = new TickCountdown(iniLeft, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (pausa || init) {
                            cancel();
                        } else {
                            // The progress divisor is segundos * 10, so the result falls from 100
                            // to 0. For example, with 30 seconds the divisor is 300, and 15000 ms
                            // left gives progress 50.
                            long currentDuration = segundos * 10;
                            // Integer division truncates the value, so the text shows 14 when
                            // 14900 ms are left.
                            mTimerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                            int mProgress = (int) (millisUntilFinished / currentDuration);
                            mProgressBar.setProgress(mProgress);
                            leftIn = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // This guard covers a pause or navigation that happens after the last tick
                        // but before the finish. Without it, the timer could also move to
                        // ExerciseFragment13.
                        if (pausa || init) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            String message = titulo;
                            speechPlayer.speak(message);
                        }
                        mProgressBar.setProgress(0);
                        // The timer moves forward only to ExerciseFragment13, never back.
                        replaceFragment(new ExerciseFragment13());
                    }

                };
                countdown.start();

            }
        });

        // The first countdown starts as soon as the view is built, and runs for the full rest
        // length. Its tick and finish logic match the continue button's countdown, so a change to
        // one usually needs the same change in the other.
        countdown = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (pausa || init) {
                    cancel();
                } else {
                    long currentDuration = segundos * 10;
                    mTimerTextView.setText(String.valueOf(millisUntilFinished / 1000));
                    int mProgress = (int) (millisUntilFinished / currentDuration);
                    mProgressBar.setProgress(mProgress);
                    leftIn = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A pause or navigation flag makes the finish do nothing. The screen then stays
                // until continue, left or right is pressed.
                if (pausa || init) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    String message = titulo;
                    speechPlayer.speak(message);
                }
                mProgressBar.setProgress(0);
                replaceFragment(new ExerciseFragment13());
            }
        };
        countdown.start();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen, including opening the detail activity, pauses the timer. A finish
        // after the fragment has stopped therefore returns early instead of starting a fragment
        // transaction. A later onResume does not clear the flag, so the user must press continue.
        pausa = true;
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
     * The given fragment replaces whatever is in R.id.content_main, using the parent fragment
     * manager. The transaction is not added to the back stack, so Back does not return to this
     * pause screen.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit() schedules the transaction to run later, not at once. That is why the left and
        // right handlers rely on the flags, not on the replacement, to stop the timer.
        transaction.commit();
    }
}

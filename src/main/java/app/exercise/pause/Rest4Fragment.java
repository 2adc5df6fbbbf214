/*
 * Runs the rest countdown before exercise 4. It takes the active workout's data from the "Workout"
 * preferences, previews the coming exercise, and ticks a TickCountdown every 100 ms that writes
 * the seconds label, the progress bar and mResto. The pause, info, prev and next buttons and
 * onPause stop a countdown only by raising mPause or mBack, which it checks on its next tick. The
 * resume button builds a new countdown from mResto and swaps it into mCountdown. An unpaused
 * finish beeps and speaks according to "pito" and "voz", then replaces this screen with
 * ExerciseTimerFragmentA2.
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

import app.workout.ui.ExerciseTimerFragmentB;
import app.workout.ui.ExerciseTimerFragmentA2;
import com.bumptech.glide.Glide;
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
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest countdown between exercise 3 and exercise 4 of the active workout. It previews exercise 4
 * and, when time runs out, hands over to ExerciseTimerFragmentA2.
 */
public class Rest4Fragment extends Fragment {

    /**
     * Default preferences, read at each click and finish for the "voz" and "pito" switches, so a
     * changed setting applies on its next read.
     */
    private SharedPreferences mShared;
    /**
     * Set from the remaining time on every uncancelled tick, and set to 0 on finish.
     */
    private ProgressBar mProgressBar;
    /**
     * Created and initialised in onCreateView before anything can speak through it.
     */
    private TextToSpeaker mTextToSpeaker = null;
    /**
     * Shows whole seconds left and is updated on every uncancelled tick.
     */
    private TextView mTimer;
    /**
     * Full rest in seconds, parsed once from sTime. Resumed countdowns still divide by it, so
     * progress stays a share of the full rest.
     */
    private int mTimerValue;
    /**
     * Raised by the pause, info, prev and next buttons. Each countdown checks it every 100 ms tick
     * and cancels instead of running on to onFinish.
     */
    private boolean mPause = false;
    /**
     * Raised only when leaving through prev or next, so the cancelled countdown cannot navigate
     * again from its own onFinish.
     */
    private boolean mBack = false;
    /**
     * Target of the Glide load of sGif.
     */
    private GifImageView gifImageView;
    /**
     * Milliseconds left at the last uncancelled tick, which is the starting point for the resume
     * button. It stays 0 until the first tick runs.
     */
    private long mResto = 0L;
    /**
     * The countdown started last, cancelled before the resume button starts another.
     */
    private TickCountdown mCountdown = null;

    /**
     * Title of the exercise after this rest. It is shown, spoken by next and on finish, and sent
     * to the detail screen.
     */
    String sTitulo;
    /**
     * Title of the exercise before this rest, spoken only by the prev button.
     */
    String sLeft;
    /**
     * Loaded by Glide into gifImageView and also sent to the detail screen.
     */
    String sGif;
    /**
     * Used only as the video extra for DetailActCls.
     */
    String sVideo;
    /**
     * Used only as the desc extra for DetailActCls.
     */
    String sDesc;
    /**
     * Static, so every instance shares it, and it keeps its last value when no workout flag below
     * is true.
     */
    public static String sTime;

    /**
     * Performs all setup and starts the first countdown before the view is returned. Listeners and
     * countdowns share state only through the fields above.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The same layout as Rest3Fragment; this screen tints the ejer4 marker instead of ejer3.
        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause_8, container, false);

        // act01 defaults to true, so workout 1 supplies the data when no flags are stored. If
        // several flags are true, the lowest number wins in the chain below.
        SharedPreferences workoutPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag sits in element 0 of a one-element array, and the chain below reads only that
        // element.
        boolean[] mAct01 = new boolean[]{workoutPrefs.getBoolean("act01", true)};
        boolean[] mAct02 = new boolean[]{workoutPrefs.getBoolean("act02", false)};
        boolean[] mAct03 = new boolean[]{workoutPrefs.getBoolean("act03", false)};
        boolean[] mAct04 = new boolean[]{workoutPrefs.getBoolean("act04", false)};
        boolean[] mAct05 = new boolean[]{workoutPrefs.getBoolean("act05", false)};
        boolean[] mAct06 = new boolean[]{workoutPrefs.getBoolean("act06", false)};
        boolean[] mAct07 = new boolean[]{workoutPrefs.getBoolean("act07", false)};
        boolean[] mAct08 = new boolean[]{workoutPrefs.getBoolean("act08", false)};
        boolean[] mAct09 = new boolean[]{workoutPrefs.getBoolean("act09", false)};
        boolean[] mAct10 = new boolean[]{workoutPrefs.getBoolean("act10", false)};

        // Exercise data of the first active workout; nothing changes if none is active.
        if      (mAct01[0]) { sLeft = Act01TN.title3;
                // Workout 1 supplies title3 as the previous title and its fields numbered 4 for
                // the coming exercise; the other branches follow the same pattern under their own
                // names.
                sTitulo = Act01TN.title4;
                sDesc = Act01TN.desc4;
                sGif = Act01TN.gif4;
                sVideo = Act01TN.videoSegment4;
                sTime = Act01TN.restSeconds;}

        else if (mAct02[0]) { sLeft = Act02TN.exerciseTitle3;
                sTitulo = Act02TN.exerciseTitle4;
                sDesc = Act02TN.exerciseDesc4;
                sGif = Act02TN.exerciseGif4;
                sVideo = Act02TN.exerciseVideo4;
                sTime = Act02TN.restSeconds;}

        else if (mAct03[0]) { sLeft = Act03TN.exerciseTitle3;
                sTitulo = Act03TN.exerciseTitle4;
                sDesc = Act03TN.exerciseDesc4;
                sGif = Act03TN.exerciseGif4;
                sVideo = Act03TN.exerciseVideo4;
                // Act03TN keeps its rest length in restSecs and Act04TN keeps it in secs_descanso.
                // Every branch still fills the same five fields and sTime.
                sTime = Act03TN.restSecs;}

        else if (mAct04[0]) { sLeft = Act04TN.titulo03;
                sTitulo = Act04TN.titulo04;
                sDesc = Act04TN.desc04;
                sGif = Act04TN.imagen04;
                sVideo = Act04TN.video04;
                sTime = Act04TN.secs_descanso;}

        else if (mAct05[0]) { sLeft = Act05TN.exercise3Title;
                sTitulo = Act05TN.exercise4Title;
                sDesc = Act05TN.exercise4Description;
                sGif = Act05TN.exercise4Gif;
                sVideo = Act05TN.exercise4Video;
                sTime = Act05TN.restSeconds;}

        else if (mAct06[0]) { sLeft = Act06TN.exercise3Title;
                sTitulo = Act06TN.exercise4Title;
                sDesc = Act06TN.exercise4Desc;
                sGif = Act06TN.exercise4Gif;
                sVideo = Act06TN.exercise4Video;
                sTime = Act06TN.restSeconds;}

        else if (mAct07[0]) { sLeft = Act07TN.title03;
                sTitulo = Act07TN.title04;
                sDesc = Act07TN.desc04;
                sGif = Act07TN.gif04;
                sVideo = Act07TN.video04;
                sTime = Act07TN.restSeconds;}

        else if (mAct08[0]) { sLeft = Act08TN.exerciseTitle3;
                sTitulo = Act08TN.exerciseTitle4;
                sDesc = Act08TN.exerciseDesc4;
                sGif = Act08TN.exerciseGif4;
                sVideo = Act08TN.exerciseVideo4;
                sTime = Act08TN.restSeconds;}

        else if (mAct09[0]) { sLeft = Act09TN.exerciseThreeTitle;
                sTitulo = Act09TN.exerciseFourTitle;
                sDesc = Act09TN.exerciseFourDesc;
                sGif = Act09TN.exerciseFourGif;
                sVideo = Act09TN.exerciseFourVideo;
                sTime = Act09TN.restSeconds;}

        else if (mAct10[0]) { sLeft = Act10TN.exerciseTitle3;
                sTitulo = Act10TN.exerciseTitle4;
                sDesc = Act10TN.exerciseDesc4;
                sGif = Act10TN.exerciseGif4;
                sVideo = Act10TN.exerciseVideo4;
                sTime = Act10TN.restSeconds;}

        TextView tituloTextView = v.findViewById(R.id.titulo);

        // With no flag true, sTitulo is still null here, because only the chain above assigns it.
        tituloTextView.setText(sTitulo);
        gifImageView = v.findViewById(R.id.gifImageView);

        // Glide.with(this) binds the load to this fragment's lifecycle.
        Glide.with(this).load(sGif).into(gifImageView);
        ImageView ejer4Image = v.findViewById(R.id.ejer4);
        ejer4Image.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's outline and paints it color_rojo_dark.
        ejer4Image.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // Layout params height is in pixels, not dp.
        ejer4Image.getLayoutParams().height = 100;

        // Effectively final copies, so the anonymous listener below can capture them.
        String titulo = sTitulo;
        String desc = sDesc;
        String gif = sGif;
        String video = sVideo;

        // Tapping the info row opens the detail screen for the coming exercise.
        LinearLayout info = v.findViewById(R.id.info);

        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Stops the countdown while the detail screen is open. The user restarts it with
                // the resume button.
                mPause = true;

                // Values go under the keys titulo, desc, gif and video, as captured when this view
                // was created.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titulo);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gif);
                intent.putExtra("video", video);

                startActivity(intent);
            }
        });

        // mNext holds the textPausa label, not a button, and only receives the preparate string.
        TextView mNext = v.findViewById(R.id.textPausa);
        mNext.setText(R.string.preparate);

        mShared = PreferenceManager.getDefaultSharedPreferences(getContext());
        // sTime must hold a decimal integer of seconds, or parseInt throws. For example, "30"
        // gives mTimerValue 30 and millis 30000.
        mTimerValue = Integer.parseInt(sTime);
        mProgressBar = v.findViewById(R.id.progressBar);
        // Progress only falls on this screen, so after the 180 degree turn the fill shrinks toward
        // the opposite end from the default.
        mProgressBar.setRotation(180F);
        mTimer = v.findViewById(R.id.timer);
        // Initialised here, before the first countdown starts, because onFinish and every button
        // speak through it.
        mTextToSpeaker = new TextToSpeaker();
        mTextToSpeaker.init(getContext());
        // Full rest in milliseconds, used only by the first countdown. Resumes start from mResto.
        final long millis = mTimerValue * 1000;

        ImageView mButtonPause;
        mButtonPause = v.findViewById(R.id.pausa);
        // The pause button keeps the fragment on screen, and the label and bar keep the values
        // from the last tick.
        mButtonPause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only raises the flag. The countdown cancels on its next tick, and mResto keeps
                // the time left for resuming.
                mPause = true;
                if (mShared.getBoolean("voz", true)) {

                    String getText = getResources().getString(R.string.sn_pause);
                    // Spoken only when "voz" is true, its default.
                    mTextToSpeaker.speak(getText);
                }
            }
        });

        ImageView mButtonPrev;
        mButtonPrev = v.findViewById(R.id.left);
        mButtonPrev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Raises mBack too, so the cancelled countdown never reaches onFinish. Announces
                // exercise 3 again before going back to ExerciseTimerFragmentB.
                mPause = true;
                mBack = true;
                if (mShared.getBoolean("voz", true)) {

                    String s1 = sLeft;
                    Rest4Fragment.this.mTextToSpeaker.speak(s1);
                }
                // Returns to the exercise before the rest, dropping the time still left here.
                replaceFragment(new ExerciseTimerFragmentB());
            }
        });

        ImageView mButtonNext;
        mButtonNext = v.findViewById(R.id.right);
        // The next button skips the remaining rest and goes straight to the coming exercise.
        mButtonNext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mPause = true;
                mBack = true;

                if (mShared.getBoolean("voz", true)) {
                    String s1 = sTitulo;
                    Rest4Fragment.this.mTextToSpeaker.speak(s1);
                }

                // Same target as a finished countdown, but with no beep.
                replaceFragment(new ExerciseTimerFragmentA2());
            }
        });

        ImageView mButtonStart;
        mButtonStart = v.findViewById(R.id.continuar);
        // Each press creates a new countdown from mResto. A countdown that has cancelled itself is
        // never started again.
        mButtonStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mShared.getBoolean("voz", true)) {

                    String getText = getResources().getString(R.string.sn_weiter);
                    mTextToSpeaker.speak(getText);
                }
                // Both flags must be cleared before start, or the new countdown would cancel on
                // its first tick.
                mPause = false;
                mBack = false;
                // Shadows the outer millis. If no tick has run yet, mResto is still 0 and 0
                // becomes the length.
                long millis = mResto;

                TickCountdown countDownTimer;
                // The resumed countdown starts from mResto, not the full rest.
                countDownTimer = new TickCountdown(millis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // A cancelled tick leaves mResto at the previous tick's value, ready for
                        // the next resume.
                        if (mPause || mBack) cancel();

                        else {
                            // Integer division truncates, so 9999 ms shows 9.
                            mTimer.setText(String.valueOf(millisUntilFinished / 1000));
                            int progress;
                            // Gives the remaining share of the full rest in hundredths. With a 30
                            // s rest, 12000 ms left gives 12000 / 300 = 40.
                            progress = (int) (millisUntilFinished / (mTimerValue * 10));
                            mProgressBar.setProgress(progress);
                            mResto = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Also covers flags that rise between the last tick and finish.
                        if (mPause || mBack) return;

                        if (mShared.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (mShared.getBoolean("voz", true)) {
                            String s1 = sTitulo;
                            Rest4Fragment.this.mTextToSpeaker.speak(s1);
                        }
                        mProgressBar.setProgress(0);
                        // Same hand-over as the first countdown, so a resumed rest ends the same
                        // way.
                        replaceFragment(new ExerciseTimerFragmentA2());
                    }
                };
                // The previous countdown is cancelled before its reference is overwritten, so if
                // resume is pressed while one still runs, only the new one goes on writing the
                // views and mResto.
                if (mCountdown != null) mCountdown.cancel();
                mCountdown = countDownTimer;
                countDownTimer.start();
            }
        });

        // First countdown, covering the full rest in 100 ms ticks.
        TickCountdown countDownTimer;
        countDownTimer = new TickCountdown(millis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // onPause and every button reach this countdown only through this check, on the
                // first tick after a flag rises.
                if (mPause || mBack) cancel();

                else {
                    // A tick reporting 29900 ms shows 29, so the label runs up to a second behind.
                    mTimer.setText(String.valueOf(millisUntilFinished / 1000));
                    int progress;
                    // With a 30 s rest, a tick at 29900 ms gives 29900 / 300 = 99, and one at 250
                    // ms gives 0.
                    progress = (int) (millisUntilFinished / (mTimerValue * 10));
                    mProgressBar.setProgress(progress);
                    // Recorded only while running, so after any pause it holds the point to resume
                    // from.
                    mResto = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A raised flag means a button or onPause has already stopped this countdown, and
                // prev or next has already navigated.
                if (mPause || mBack) return;

                // "pito" and "voz" both default to true, so the beep and the voice play unless
                // they have been stored as false.
                if (mShared.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (mShared.getBoolean("voz", true)) {

                    String s1 = sTitulo;
                    Rest4Fragment.this.mTextToSpeaker.speak(s1);
                }

                // Clears the bar, since the last tick can leave it above 0.
                mProgressBar.setProgress(0);
                // Only a countdown that ran to the end without a pause gets here.
                replaceFragment(new ExerciseTimerFragmentA2());
            }
        };
        // Stored so the resume button can cancel it before starting its own.
        mCountdown = countDownTimer;
        countDownTimer.start();
        // The countdown is already running when the view is returned.
        return v;
    }

    @Override
    public void onPause() {
        // Nothing in this class or in onStart clears mPause, so after the detail screen or the
        // background the countdown stays stopped until the resume button is pressed.
        super.onPause();
        // Any running countdown cancels on its next tick after this.
        mPause = true;
    }

    @Override
    public void onStart() {
        // Adds nothing to Fragment's own onStart and leaves the countdown untouched.
        super.onStart();
    }

    @Override
    public void onStop() {
        // Also adds nothing; a stopped fragment relies on onPause having raised mPause.
        super.onStop();
    }

    /**
     * Every navigation from this screen passes through here, always with content_main as the
     * target container.
     */
    public void replaceFragment(Fragment someFragment) {

        // Uses the parent fragment manager, which holds this fragment, and replaces whatever
        // fragment is in content_main.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, someFragment);
        // commit schedules the transaction instead of running it at once, so code after a
        // replaceFragment call still runs on this fragment.
        transaction.commit();
    }
}

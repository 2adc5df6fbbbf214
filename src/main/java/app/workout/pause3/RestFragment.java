/*
 * Builds a rest screen between two exercises. onCreateView reads the routine flags from the
 * "Workout" preferences and copies the chosen routine's exercise text, GIF, video and rest time
 * into fields. It then starts a TickCountdown with 100 ms ticks. The countdown and the button
 * listeners share the paused, skipped and remainingMillis fields. Buttons only set flags, each
 * tick checks them and cancels itself, and continuar starts a new countdown from remainingMillis.
 * On an uninterrupted finish the screen beeps and speaks as the default preferences allow, then
 * showFragment replaces it with Exercise10Fragment. The arrow buttons navigate the same way at
 * once.
 */
package app.workout.pause3;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;

import app.exercise9.Exercise10Fragment;
import app.exercise9.ExerciseFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Rest screen shown between two exercises of the M6 routine chosen by the act flags. It counts
 * down restSeconds and then moves on to Exercise10Fragment, unless the user pauses or skips first.
 */
public class RestFragment extends Fragment {

    /**
     * Created and initialised in onCreateView before any listener or countdown can call speak on
     * it.
     */
    private TextToSpeaker voice = null;
    /**
     * Set by the pause, info and arrow buttons and by onPause, and only continuar clears it. A
     * tick that sees it true cancels its countdown, and onFinish then does nothing.
     */
    private boolean paused = false;
    /**
     * Set only by the two arrow buttons, always together with paused, just before they navigate
     * away. continuar clears it again.
     */
    private boolean skipped = false;
    /**
     * Time left at the last tick, and the point a resume restarts from. It stays 0 until the first
     * tick.
     */
    private long remainingMillis = 0;
    /**
     * Default preferences, read at every click and finish, so a change to voz or pito applies to
     * the next event without rebuilding the screen.
     */
    private SharedPreferences preferences;
    /**
     * Whole rest seconds parsed from restSeconds. It is also the divisor in the progress formula,
     * so a value of 0 would make a tick's division throw ArithmeticException.
     */
    private int seconds;

    private ProgressBar progressBar;
    /**
     * Static, so it keeps the value set by the most recently created instance.
     */
    public static String restSeconds;
    /**
     * Spoken by the left arrow before it returns to ExerciseFragment. It is the routine's entry 9
     * title, one step behind title.
     */
    String leftName;
    /**
     * Entry 10 title. It is shown at the top, passed to the detail screen, and spoken by the right
     * arrow and by a normal finish.
     */
    String title;
    /**
     * description, gifUrl and videoUrl go into the detail screen extras, and gifUrl is also loaded
     * into gifView.
     */
    String description;
    String gifUrl;
    String videoUrl;
    private GifImageView gifView;

    private TextView timerText;
    /**
     * The countdown currently in use. continuar cancels it before storing the replacement, so at
     * most one countdown started by this instance keeps ticking.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // Private "Workout" file holding the seven routine flags, each read once per onCreateView.
        final SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = new boolean[] {false};   //M6_1
        final boolean[] act02 = new boolean[] {false};   //M6_2
        final boolean[] act03 = new boolean[] {false};   //M6_3
        final boolean[] act04 = new boolean[] {false};   //M6_4
        final boolean[] act05 = new boolean[] {false};   //M6_5
        final boolean[] act06 = new boolean[] {false};   //M6_6
        final boolean[] act07 = new boolean[] {false};   //M6_7

        // Only act01 defaults to true, so routine 1 is used when no flags are saved. If several
        // flags are true, the first one in this order wins.
        act01 [0] = prefs.getBoolean("act01", true);   //M6_1
        act02 [0] = prefs.getBoolean("act02", false);   //M6_2
        act03 [0] = prefs.getBoolean("act03", false);   //M6_3
        act04 [0] = prefs.getBoolean("act04", false);   //M6_4
        act05 [0] = prefs.getBoolean("act05", false);   //M6_5
        act06 [0] = prefs.getBoolean("act06", false);   //M6_6
        act07 [0] = prefs.getBoolean("act07", false);   //M6_7

        if (act01[0]) {
            leftName = M6_1Act.title9;
            title = M6_1Act.title10;
            description = M6_1Act.desc10;
            gifUrl = M6_1Act.gif10;
            videoUrl = M6_1Act.video10;
            restSeconds = M6_1Act.restSecs;

        } else if (act02[0]) {
            leftName = M6_2Act.title9;
            title = M6_2Act.title10;
            description = M6_2Act.desc10;
            gifUrl = M6_2Act.gifUrl10;
            videoUrl = M6_2Act.videoUrl10;
            restSeconds = M6_2Act.restSeconds;

        } else if (act03[0]) {
            leftName = M6_3Act.exerciseTitle09;
            title = M6_3Act.exerciseTitle10;
            description = M6_3Act.exerciseDesc10;
            gifUrl = M6_3Act.exerciseGif10;
            videoUrl = M6_3Act.exerciseVideo10;
            restSeconds = M6_3Act.restSeconds;

        } else if (act04[0]) {
            leftName = M6_4Act.exerciseTitle9;
            title = M6_4Act.exerciseTitle10;
            description = M6_4Act.checkBox07;
            gifUrl = M6_4Act.exerciseGif10;
            videoUrl = M6_4Act.exerciseVideo10;
            restSeconds = M6_4Act.timeRest;

        } else if (act05[0]) {
            leftName = M6_5Act.title09;
            title = M6_5Act.title10;
            description = M6_5Act.desc10;
            gifUrl = M6_5Act.gif10;
            videoUrl = M6_5Act.video10;
            restSeconds = M6_5Act.timeRest;

        } else if (act06[0]) {
            leftName = M6_6Act.exerciseTitle9;
            title = M6_6Act.exerciseTitle10;
            description = M6_6Act.exerciseDesc10;
            gifUrl = M6_6Act.exerciseGif10;
            videoUrl = M6_6Act.exerciseVideo10;
            restSeconds = M6_6Act.restSeconds;

        } else if (act07[0]) {
            leftName = M6_7Act.exerciseTitle9;
            title = M6_7Act.exerciseTitle10;
            description = M6_7Act.exerciseDesc10;
            gifUrl = M6_7Act.exerciseGif10;
            videoUrl = M6_7Act.exerciseVideo10;
            restSeconds = M6_7Act.restSeconds;
        }

        // If every flag is false, these fields stay null and restSeconds keeps its earlier value.
        TextView nombreDate = root.findViewById(R.id.titulo);
        nombreDate.setText(title);

        gifView = root.findViewById(R.id.gifImageView);
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load stops when
        // the fragment is destroyed.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView ejer10 = root.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps only the icon's shape and paints it in the dark red color.
        ejer10.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);
        // This height is in pixels, so its size on screen varies with display density.
        ejer10.getLayoutParams().height=100;

        // Final copies that the anonymous info listener can capture. They hold the values chosen
        // by the routine branch above.
        final String titleValue = title;
        final String descValue = description;
        final String gifValue = gifUrl;
        final String videoValue = videoUrl;

        LinearLayout info = root.findViewById(R.id.info);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the details screen is open. continuar
                // resumes it.
                paused = true;
                // DetailActCls receives the exercise under the keys titulo, desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleValue);
                intent.putExtra("desc", descValue);
                intent.putExtra("gif", gifValue);
                intent.putExtra("video", videoValue);
                startActivity(intent);
            }
        });

        final TextView textPausa = root.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // The voz and pito switches come from the default preferences, not from "Workout".
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Throws NumberFormatException if restSeconds is null or not a whole number.
        seconds = Integer.parseInt(restSeconds);

        progressBar = root.findViewById(R.id.progressBar);
        // Mirrors the bar so the shrinking fill runs in the opposite direction.
        progressBar.setRotation(180);

        timerText = root.findViewById(R.id.timer);
        voice = new TextToSpeaker();
        voice.init(getContext());

        // The product is computed in int before widening to long. It is exact for up to 2,147,483
        // seconds.
        long millisInFuture = seconds * 1000;
        // 100 ms tick: the seconds text and the bar update ten times per second, and a stop
        // request waits at most this long.
        long millisInUnit = 100;

        ImageView pausa = root.findViewById(R.id.pausa);

        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipped stays false here, so continuar resumes from remainingMillis instead of
                // the screen being left.
                paused = true;

                // voz defaults to true, so speech is on unless the setting was saved as false.
                if (preferences.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    voice.speak(message);
                }
            }
        });

        ImageView left = root.findViewById(R.id.left);

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // skipped makes the running countdown cancel itself on its next tick instead of
                // reaching its own finish.
                skipped = true;

                if (preferences.getBoolean("voz", true)) {
                    voice.speak(leftName);
                }
                // Replaces this fragment straight away. The old countdown is not cancelled here;
                // it stops at its next tick because of the flags.
                showFragment(new ExerciseFragment());
            }
        });

        ImageView right = root.findViewById(R.id.right);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                skipped = true;

                if (preferences.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                showFragment(new Exercise10Fragment());
            }
        });

        ImageView continuar = root.findViewById(R.id.continuar);

        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The resume message is spoken before the new countdown starts.
                if (preferences.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_weiter);
                    voice.speak(message);
                }

                // Both flags are cleared before the new countdown exists, so its first tick does
                // not cancel it.
                paused = false;
                skipped = false;

                // Starts a fresh countdown from the time left at the last tick, not from the full
                // rest time.
                long millisInFuture = remainingMillis;
                long millisInUnit = 100;

                // continuar may be pressed while the old countdown still runs. Cancelling it stops
                // two countdowns from both updating remainingMillis and both navigating at the
                // end.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Its callbacks repeat the first countdown's, so a change to one pair usually
                // belongs in the other too.
                countdown = new TickCountdown(millisInFuture, millisInUnit) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Pausing or skipping only sets flags, and the countdown stops itself
                        // here. It can therefore run up to one 100 ms tick longer.
                        if (paused || skipped) {
                            this.cancel();
                            return;
                        }

                        // Whole seconds, truncated: 4950 ms shows 4.
                        timerText.setText(String.valueOf(millisUntilFinished / 1000));
                        // seconds * 10 is one hundredth of the full time in milliseconds, which
                        // gives a fill from 0 to 100. Example: with seconds 30 and 15000 ms left,
                        // 15000 / 300 = 50.
                        int i = (int) (millisUntilFinished / (seconds * 10));
                        progressBar.setProgress(i);

                        // Stored only on ticks that pass the flag check, so after a pause it holds
                        // the last time actually shown.
                        remainingMillis = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // A finish after a pause or skip does nothing, so only an uninterrupted
                        // countdown beeps, speaks and navigates.
                        if (paused || skipped) return;
                        if (preferences.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (preferences.getBoolean("voz", true)) {
                            voice.speak(title);
                        }
                        // The last tick can leave a small value, so the bar is cleared before
                        // leaving.
                        progressBar.setProgress(0);
                        showFragment(new Exercise10Fragment());
                    }

                };
                countdown.start();
            }
        });

        // First countdown, over the full rest time. With seconds 30 it runs 30000 ms, and at the
        // full time the bar reads 30000 / 300 = 100.
        countdown = new TickCountdown(millisInFuture, millisInUnit) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (paused || skipped) {
                    this.cancel();
                    return;
                }

                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                int i = (int) (millisUntilFinished / (seconds * 10));
                progressBar.setProgress(i);

                // continuar restarts from this value after a pause or a return from the detail
                // screen.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                if (paused || skipped) return;

                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }

                if (preferences.getBoolean("voz", true)) {
                    voice.speak(title);
                }
                progressBar.setProgress(0);
                // Same destination as the right arrow.
                showFragment(new Exercise10Fragment());
            }

        };
        countdown.start();

        return root;
    }

    @Override
    public void onPause() {
        // Called when the screen leaves the foreground, for example while DetailActCls is open.
        // Returning does not restart the countdown; only continuar does.
        super.onPause();
        // Marks the screen as paused so a running countdown cancels on its next tick.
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
     * commit is asynchronous, so the swap happens on a later main-thread pass. No back stack entry
     * is added, so Back does not return to this rest screen.
     */
    public void showFragment(Fragment clase) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, clase);
        transaction.commit();
    }
}

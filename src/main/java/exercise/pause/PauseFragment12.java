/*
 * Runs the rest countdown before exercise 12 of the WEnt08 routine, taking the exercise's title,
 * description, media links and rest length from WEnt08's static fields. onCreateView wires every
 * button and starts a TickCountdown ticking every 100 ms. Each tick refreshes the seconds label,
 * the progress bar and remainingMillis; onFinish plays the optional beep, speaks the title and
 * swaps in ExerciseFragment12 through showFragment. The paused and skipped flags are the shared
 * stop signal: pause, info, the arrows and onPause set them, and each countdown checks them on
 * every tick and at finish. Continue clears both flags and builds a fresh countdown from
 * remainingMillis.
 */
package exercise.pause;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.WEnt08;
import exercise.Ent08ExtraFragment;
import exercise.ExerciseFragment12;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Pause screen that counts down WEnt08.restSeconds seconds and then opens ExerciseFragment12. The
 * arrow buttons leave early in either direction.
 */
public class PauseFragment12 extends Fragment {
    /**
     * leftSpeech holds exercise 11's title, spoken by the left arrow. The other four describe
     * exercise 12 and feed the title view, the GIF and the detail screen.
     */
    String leftSpeech, title, description, gifUrl, videoUrl;

    /**
     * The rest length is also the scale for the progress percentage computed on each tick.
     */
    private int totalSeconds;
    /**
     * Pause, info, the arrows and onPause set this to true. Only continue sets it back to false.
     */
    private boolean paused = false;
    /**
     * Either arrow sets this, so that a countdown still in flight neither ticks nor navigates once
     * this screen has been replaced.
     */
    private boolean skipped=false;
    /**
     * Milliseconds left at the latest tick; it stays frozen at that value after a pause, and
     * continue restarts from it. Before the first tick it is 0.
     */
    private long remainingMillis = 0;

    private GifImageView gifView;
    private ProgressBar progressBar;
    private TextView timerText;

    private SharedPreferences prefs;
    private TextToSpeaker speechHelper = null;
    /**
     * The countdown in use. Continue cancels it before replacing it, so the old and new timers do
     * not both drive the views.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // These are read once, when the view is built.
        leftSpeech = WEnt08.exercise11Title;
        title = WEnt08.exercise12Title;
        description = WEnt08.exercise12Desc;
        gifUrl = WEnt08.exercise12Gif;
        videoUrl = WEnt08.exercise12Video;

        TextView nombre = view.findViewById(R.id.titulo);
        nombre.setText(title);

        gifView = view.findViewById(R.id.gifImageView);
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        final ImageView imageView = view.findViewById(R.id.ejer12);
        imageView.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN paints the icon's opaque pixels dark red and keeps its shape from the alpha.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // This changes the existing LayoutParams object in place; the value is in pixels.
        params.height = 100;

        // Final copies let the anonymous listener capture the values as they were at view
        // creation.
        final String titu = title;
        final String desc = description;
        final String gifu = gifUrl;
        final String vdo = videoUrl;

        final LinearLayout info = view.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the details stops the countdown at its next tick. Coming back does not
                // resume it; the user must press continue.
                paused=true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titu);
                intent.putExtra("desc", desc);
                intent.putExtra("gif", gifu);
                intent.putExtra("video", vdo);
                startActivity(intent);
            }
        });

        //Mensaje
        TextView texto = view.findViewById(R.id.textPausa);
        texto.setText(R.string.preparate);

        //Componentes
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Integer.parseInt throws NumberFormatException if restSeconds is not a plain integer, and
        // onCreateView then fails.
        totalSeconds = Integer.parseInt(WEnt08.restSeconds);
        progressBar = view.findViewById(R.id.progressBar);
        // Turned half a turn, so the bar drains from the opposite end as progress falls.
        progressBar.setRotation(180f);
        timerText = view.findViewById(R.id.timer);

        speechHelper = new TextToSpeaker();
        // The helper is set up before any listener or countdown can call speak.
        speechHelper.init(getContext());

        // For example, restSeconds of 30 gives the first countdown 30000 ms.
        long totalMillis = totalSeconds * 1000;

        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This only raises the flag. The running countdown sees it on its next tick and
                // cancels itself, leaving remainingMillis at that tick's value.
                paused = true;
                // The "voz" preference, true by default, gates every spoken prompt on this screen.
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(text);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                // Setting skipped as well keeps the abandoned countdown from navigating after this
                // replacement.
                skipped=true;
                if(prefs.getBoolean("voz", true)) {
                    speechHelper.speak(leftSpeech);
                }
                // The left arrow announces exercise 11 and opens Ent08ExtraFragment.
                showFragment(new Ent08ExtraFragment());
            }
        });

        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused=true;
                skipped=true;
                if(prefs.getBoolean("voz", true)) {
                    speechHelper.speak(title);
                }
                // Skips the rest of the pause and opens exercise 12 at once.
                showFragment(new ExerciseFragment12());
            }
        });

        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(text);
                }
                // Both flags must be cleared before the new countdown starts, or its first tick
                // would cancel it.
                paused = false;
                skipped=false;
                long interval = 100;
                // This shadows the outer totalMillis, so the countdown resumes from what was left.
                // For example, a pause at 12400 ms gives a new 12.4 s countdown.
                long totalMillis = remainingMillis;
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(totalMillis, interval) {
                    @Override
                    public void onFinish() {
                        // If the screen was paused or left just as time ran out, the finish must
                        // neither beep nor navigate.
                        if(paused || skipped) return;
                        // The "pito" preference, true by default, gates the beep.
                        if(prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if(prefs.getBoolean("voz", true)) {
                            speechHelper.speak(title);
                        }
                        // Empties the bar, since the last tick can leave it just above zero.
                        progressBar.setProgress(0);
                        showFragment(new ExerciseFragment12());
                    }
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Besides continue, these flags are the only way to stop it.
                        if (paused || skipped) {
                            cancel();
                            return;
                        }
                        long seconds = millisUntilFinished / 1000;
                        timerText.setText(String.valueOf(seconds));
                        // Dividing by the full rest keeps the scale the same after resuming. With
                        // totalSeconds 30 the divisor is 300: 30000 ms gives 100, 15000 ms gives
                        // 50 and 299 ms gives 0.
                        int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                        progressBar.setProgress(progress);

                        remainingMillis = millisUntilFinished; // guarda tiempo restante
                    }
                };
                countdown.start();
            }
        });

        // The first countdown covers the full rest and starts as soon as the view is built.
        countdown = new TickCountdown(totalMillis, 100) {
            @Override
            public void onFinish() {
                if(paused || skipped) return;
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getContext());
                }
                if(prefs.getBoolean("voz", true)) {
                    speechHelper.speak(title);
                }
                progressBar.setProgress(0);
                showFragment(new ExerciseFragment12());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (paused || skipped) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 2999 ms shows as 2.
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(seconds));

                int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                progressBar.setProgress(progress);

                // This value is what continue resumes from after a pause.
                remainingMillis = millisUntilFinished;
            }
        };
        countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground, which includes opening DetailActCls, counts as a pause; nothing
        // restarts the timer when the fragment returns.
        paused=true;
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
        // Replaces whatever is in content_main, this fragment included. commit runs
        // asynchronously, so the swap happens after the calling handler returns.
        FragmentTransaction fragmentTransaction = this.getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }
}

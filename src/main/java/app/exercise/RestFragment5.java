/*
 * Runs the rest countdown that follows exercise 1 of the current Plan03 day and leads into
 * exercise 2. onCreateView copies that day's data into instance fields and the static restSeconds,
 * fills the views, then starts a 100 ms TickCountdown whose ticks update the seconds label, the
 * progress bar and remainingMillis. The click listeners, the timers and onPause share the
 * interrupted and skipped flags. Any running timer cancels itself on the next tick that sees
 * either flag set, and onFinish navigates only when both are clear. The continue button clears
 * both flags, cancels the tracked timer and starts a fresh one from remainingMillis.
 */
package app.exercise;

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

import app.exercise2.ExerciseFragment;
import app.exercise2.NextExerciseFragment6;
import app.sound.AlertSound;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.bumptech.glide.Glide;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;

/**
 * Holds the views, the speech helper and the flags that one screen's timers and buttons share, all
 * of it set up in onCreateView.
 */
public class RestFragment5 extends Fragment
{
    private ProgressBar progressBar;
    private TextView timerText;
    private GifImageView gifView;
    /**
     * Created and initialised in onCreateView before any listener or timer can call speak.
     */
    private TextToSpeaker voice = null;
    /**
     * Set by pause, info, both skips and onPause, and cleared only by continue. A tick that sees
     * it true cancels its timer, and onFinish then returns without navigating.
     */
    private boolean interrupted = false;
    /**
     * Set together with interrupted by the two skip buttons and cleared by continue; every tick
     * and onFinish checks it alongside interrupted.
     */
    private boolean skipped = false;
    /**
     * Full rest length in seconds, parsed once from restSeconds. It fixes the first timer's length
     * and stays the progress divisor for resumed timers, so a resumed bar still shows its share of
     * the whole rest.
     */
    private int totalSeconds;
    private SharedPreferences prefs;
    /**
     * Static, so every instance shares the rest time last assigned by any of them.
     */
    public static String restSeconds;
    /**
     * Milliseconds left as of the last tick that ran without a flag set; the continue button
     * starts its new timer from this value.
     */
    private long remainingMillis = 0;
    /**
     * The timer most recently started, kept so the continue button can cancel it before starting
     * another.
     */
    private TickCountdown activeTimer;

    /**
     * Title of the exercise before this rest; the back skip button speaks it.
     */
    String introText;
    String title;
    String gifUrl;
    String videoUrl;
    String description;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        // The plan's day flags live in their own private file, apart from the default preferences
        // that hold the voz and pito switches.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // Only the first day flag that is true, checked from dia01 to dia12, picks the exercise
        // data. dia01 defaults to true, so with no saved flags day 1 is used.
        final boolean[] completadoDia01 = {sharedPreferences.getBoolean("dia01", true)};
        // Each flag sits in a one-element array and is read once, through index 0, in the chain
        // below.
        final boolean[] completadoDia02 = {sharedPreferences.getBoolean("dia02", false)};
        final boolean[] completadoDia03 = {sharedPreferences.getBoolean("dia03", false)};
        final boolean[] completadoDia04 = {sharedPreferences.getBoolean("dia04", false)};
        final boolean[] completadoDia05 = {sharedPreferences.getBoolean("dia05", false)};
        final boolean[] completadoDia06 = {sharedPreferences.getBoolean("dia06", false)};
        final boolean[] completadoDia07 = {sharedPreferences.getBoolean("dia07", false)};
        final boolean[] completadoDia08 = {sharedPreferences.getBoolean("dia08", false)};
        final boolean[] completadoDia09 = {sharedPreferences.getBoolean("dia09", false)};
        final boolean[] completadoDia10 = {sharedPreferences.getBoolean("dia10", false)};
        final boolean[] completadoDia11 = {sharedPreferences.getBoolean("dia11", false)};
        final boolean[] completadoDia12 = {sharedPreferences.getBoolean("dia12", false)};



        // If every flag is false, no branch runs. The instance fields stay null, and the static
        // restSeconds keeps whatever an earlier instance assigned, so parseInt below throws if
        // none has.
        if(completadoDia01[0])
        {
            // For every day, introText takes the exercise 1 title while title, description, GIF,
            // video and rest time describe exercise 2, the exercise that follows this rest.
            introText = Dia01ActTime.exerciseTitle1;
            title = Dia01ActTime.exerciseTitle2;
            description = Dia01ActTime.exerciseDesc2;
            gifUrl = Dia01ActTime.exerciseGifUrl2;
            videoUrl = Dia01ActTime.exerciseVideoUrl2;
            restSeconds = Dia01ActTime.restSeconds;
        }
        else if(completadoDia02[0])
        {
            introText = Dia02ActTime.exerciseTitle1;
            title = Dia02ActTime.exerciseTitle2;
            description = Dia02ActTime.exerciseDesc2;
            gifUrl = Dia02ActTime.exerciseGif2;
            videoUrl = Dia02ActTime.exerciseVideo2;
            restSeconds = Dia02ActTime.restSeconds;
        }
        else if(completadoDia03[0])
        {
            // Day 3 uses other field names for the same roles: title01 is exercise 1, the 02
            // fields are exercise 2, and restSecs is the rest time.
            introText = Dia03ActTime.title01;
            title = Dia03ActTime.title02;
            description = Dia03ActTime.desc02;
            gifUrl = Dia03ActTime.gif02;
            videoUrl = Dia03ActTime.video02;
            restSeconds = Dia03ActTime.restSecs;
        }
        else if(completadoDia04[0])
        {
            introText = Dia04ActTime.exerciseTitle1;
            title = Dia04ActTime.exerciseTitle2;
            description = Dia04ActTime.exerciseDesc2;
            gifUrl = Dia04ActTime.exerciseGif2;
            videoUrl = Dia04ActTime.exerciseVideo2;
            restSeconds = Dia04ActTime.restSeconds;
        }
        else if(completadoDia05[0])
        {
            introText = Dia05ActTime.exerciseTitle1;
            title = Dia05ActTime.exerciseTitle2;
            description = Dia05ActTime.exerciseDesc2;
            gifUrl = Dia05ActTime.exerciseGif2;
            videoUrl = Dia05ActTime.exerciseVideo2;
            // Day 5 exposes its rest time as timeRest.
            restSeconds = Dia05ActTime.timeRest;
        }
        else if(completadoDia06[0])
        {
            introText = Dia06ActTime.exercise1Title;
            title = Dia06ActTime.exercise2Title;
            description = Dia06ActTime.exercise2Desc;
            gifUrl = Dia06ActTime.exercise2Gif;
            videoUrl = Dia06ActTime.exercise2Video;
            restSeconds = Dia06ActTime.restSeconds;
        }
        else if(completadoDia07[0])
        {
            introText = Dia07ActTime.title01;
            title = Dia07ActTime.title02;
            description = Dia07ActTime.desc02;
            gifUrl = Dia07ActTime.gif02;
            videoUrl = Dia07ActTime.video02;
            restSeconds = Dia07ActTime.restSeconds;
        }
        else if(completadoDia08[0])
        {
            introText = Dia08ActTime.title1;
            title = Dia08ActTime.title2;
            description = Dia08ActTime.desc2;
            gifUrl = Dia08ActTime.gif2;
            videoUrl = Dia08ActTime.video2;
            restSeconds = Dia08ActTime.restSeconds;
        }
        else if(completadoDia09[0])
        {
            introText = Dia09ActTime.exerciseTitle1;
            title = Dia09ActTime.exerciseTitle2;
            description = Dia09ActTime.exerciseDesc2;
            gifUrl = Dia09ActTime.exerciseGif2;
            videoUrl = Dia09ActTime.exerciseVideo2;
            restSeconds = Dia09ActTime.restSeconds;
        }
        else if(completadoDia10[0])
        {
            introText = Dia10ActTime.exerciseTitle01;
            title = Dia10ActTime.exerciseTitle02;
            description = Dia10ActTime.exerciseDesc02;
            gifUrl = Dia10ActTime.exerciseGif02;
            videoUrl = Dia10ActTime.exerciseVideo02;
            restSeconds = Dia10ActTime.restSeconds;
        }
        else if(completadoDia11[0])
        {
            introText = Dia11ActTime.exercise1Title;
            title = Dia11ActTime.exercise2Title;
            description = Dia11ActTime.exercise2Description;
            gifUrl = Dia11ActTime.exercise2Gif;
            videoUrl = Dia11ActTime.exercise2Video;
            restSeconds = Dia11ActTime.restSeconds;
        }
        else if(completadoDia12[0])
        {
            introText = Dia12ActTime.title1;
            title = Dia12ActTime.title2;
            description = Dia12ActTime.description2;
            gifUrl = Dia12ActTime.gif2;
            videoUrl = Dia12ActTime.video2;
            // Day 12 exposes its rest time as secondsRest.
            restSeconds = Dia12ActTime.secondsRest;
        }

        ((TextView) view.findViewById(R.id.titulo)).setText(title);
        gifView = view.findViewById(R.id.gifImageView);
        // Glide loads the GIF from gifUrl in the background and binds the request to this
        // fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);


        ImageView iconoInfo = view.findViewById(R.id.ejer2);
        iconoInfo.setImageResource(R.drawable.ic_ejercicios);
        // SRC_IN keeps the icon's shape and paints all its visible pixels in the dark red.
        iconoInfo.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        ViewGroup.LayoutParams params = iconoInfo.getLayoutParams();
        // The height is in raw pixels and is changed on the existing params object before the view
        // is first laid out.
        params.height = 100;

        // Final copies for the listener, fixed to the values chosen above when the view is
        // created.
        final String titleCopy = title, descriptionCopy = description, gifCopy = gifUrl, videoCopy = videoUrl;
        ((LinearLayout) view.findViewById(R.id.info)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opening the detail screen pauses the countdown. It only resumes through the
                // continue button.
                interrupted = true;
                // The detail screen gets the exercise 2 data as extras under the keys titulo,
                // desc, gif and video.
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", titleCopy);
                intent.putExtra("desc", descriptionCopy);
                intent.putExtra("gif", gifCopy);
                intent.putExtra("video", videoCopy);
                startActivity(intent);
            }
        });

        TextView textoPausa = view.findViewById(R.id.textPausa);
        // The label above the countdown is the fixed preparate string.
        textoPausa.setText(R.string.preparate);

        // The voz switch gates every speak call and pito gates the alert sound; both are read from
        // here at the moment they are needed.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Obtiene el tiempo de descanso de la cadena
        totalSeconds = Integer.parseInt(restSeconds);
        progressBar = view.findViewById(R.id.progressBar);
        // Rotated so the bar is drawn mirrored as it empties.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Inicializar TextToSpeaker
        voice = new TextToSpeaker();
        // The helper is initialised here, before any listener or timer can reach speak.
        voice.init(getContext());

        // Multiplied as int before widening to long, so totalSeconds must stay below about 2.1
        // million.
        long millisInFuture = totalSeconds * 1000;

        ((ImageView) view.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The timer does not stop at once. Its next tick, within 100 ms, sees the flag and
                // cancels, and remainingMillis keeps the last value shown.
                interrupted = true;
                // Speech defaults to on when voz has never been saved.
                if (prefs.getBoolean("voz", true))
                {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
            }
        });

        ((ImageView) view.findViewById(R.id.left)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                // skipped also makes the running timer cancel on its next tick.
                skipped = true;
                if (prefs.getBoolean("voz", true))
                {
                    // The back skip speaks introText, the exercise 1 title, before returning to
                    // ExerciseFragment.
                    voice.speak(introText);
                }
                navigateTo(new ExerciseFragment());
            }
        });

        ((ImageView) view.findViewById(R.id.right)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                skipped = true;
                if (prefs.getBoolean("voz", true))
                {
                    // The forward skip speaks the exercise 2 title and goes to the same
                    // NextExerciseFragment6 that the timer's end leads to.
                    voice.speak(title);
                }
                navigateTo(new NextExerciseFragment6());
            }
        });

        ((ImageView) view.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Resumes from remainingMillis. If pressed before the first tick, that is still 0.
                if (prefs.getBoolean("voz", true))
                {
                    String text = getResources().getString(R.string.sn_weiter);
                    voice.speak(text);
                }
                interrupted = false;
                skipped = false;
                // The previous timer is cancelled directly, because clearing the flags above would
                // otherwise let it keep ticking alongside the new one, both writing
                // remainingMillis and both able to navigate when they end.
                if (activeTimer != null)
                {
                    activeTimer.cancel();
                }

                // A new timer is built on each press, with the same tick logic as the first timer
                // below.
                TickCountdown countDownTimer = new TickCountdown(remainingMillis, 100)
                {
                    @Override
                    public void onTick(long millisUntilFinished)
                    {
                        if (!interrupted && !skipped)
                        {
                            // Integer division truncates, so 2900 ms left shows "2".
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Remaining time as a percentage of the full rest. For a 30 s rest
                            // with 15000 ms left, 15000 / 300 = 50. A totalSeconds of 0 divides by
                            // zero here.
                            int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                            progressBar.setProgress(progress);
                            // Saved only on ticks that pass the flag check, so a later continue
                            // resumes from the last time shown.
                            remainingMillis = millisUntilFinished;
                        }
                        else
                        {
                            // cancel stops this timer on the first tick after a flag is set; the
                            // flags themselves stay set until continue clears them.
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish()
                    {
                        // A flag set during the final interval still blocks the alert, the speech
                        // and the navigation.
                        if (interrupted || skipped) return;
                        if (prefs.getBoolean("pito", true))
                        {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true))
                        {
                            voice.speak(title);
                        }
                        progressBar.setProgress(0);
                        navigateTo(new NextExerciseFragment6());
                    }
                };

                // Recorded so the next continue press cancels this timer rather than an older one.
                activeTimer = countDownTimer;
                countDownTimer.start();
            }
        });

        // Iniciar temporizador
        TickCountdown timer = new TickCountdown(millisInFuture, 100)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if (!interrupted && !skipped)
                {
                    // Shows whole seconds left, so with 9500 ms left the label reads 9.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Same percentage as in the resumed timer: a 20 s rest with 5000 ms left gives
                    // 5000 / 200 = 25.
                    int progress = (int) (millisUntilFinished / (totalSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
                else
                {
                    cancel();
                }
            }

            @Override
            public void onFinish()
            {
                // Returns early if a flag was set after the last tick, so a pause or skip in the
                // final interval stops the move to the next screen.
                if (interrupted || skipped) return;
                // The sound and voice settings both default to on when they have never been saved.
                if (prefs.getBoolean("pito", true))
                {
                    AlertSound.playAlert(getContext());
                }

                if (prefs.getBoolean("voz", true))
                {
                    voice.speak(title);
                }
                // Clears the bar, because the last tick can leave it slightly above zero.
                progressBar.setProgress(0);
                // The timer's natural end leads to NextExerciseFragment6.
                navigateTo(new NextExerciseFragment6());
            }

        };

        // Kept so a continue press can cancel this timer before starting its own.
        activeTimer = timer;
        timer.start();

        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Marks the countdown interrupted so its next tick cancels it and remainingMillis keeps
        // the time left.
        interrupted = true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    /**
     * Every exit from the rest screen, whether by button or by the timer ending, replaces the
     * content_main container with the given fragment.
     */
    public void navigateTo(Fragment f)
    {
        // Uses the manager that added this fragment. commit schedules the change to run later on
        // the main thread rather than during this call.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, f);
        ft.commit();
    }
}

/*
 * Runs a timed pause screen: it shows a title and GIF taken from static fields of CoolEnt04,
 * counts down CoolEnt04.restSeconds, and when the count ends plays an alert, speaks the title and
 * replaces itself with CoolDownStepAltFragment. The flags skipRequested and navigateRequested, set
 * by the buttons and by onPause, stop a running countdown from the inside: each tick cancels when
 * either is set, and onFinish then does nothing. remainingMillis keeps the last ticked value so
 * the resume button can start a new countdown from there. The arrow buttons leave early through
 * replaceFragment.
 */
package app.exercise.pause2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est04.CoolEnt04;

import app.exercise.fragment.CoolDownStepAltFragment;
import app.exercise.fragment.PreviousExerciseFragment;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class PausePlanFragment extends Fragment {

    /**
     * Copied from CoolEnt04 when the view is created; title is shown, and spoken on finish or by
     * the right arrow, while previousTitle is spoken only by the left arrow.
     */
    String title,description,gifUrl,videoUrl,previousTitle;
    private SharedPreferences prefs;
    private TextView timerText;
    private ProgressBar progressBar;
    private GifImageView gifView;
    /**
     * Rest length in seconds and also the progress scale: progress = remaining ms / (pauseSeconds
     * * 10), so the bar starts at 100 and falls toward 0.
     */
    private int pauseSeconds;
    private TextToSpeaker speechHelper = null;
    /**
     * Set by info, pause, both arrows and onPause, and cleared only by the resume button; while
     * true the next tick cancels the countdown and onFinish skips its alert and navigation.
     */
    private boolean skipRequested = false;
    /**
     * Set together with skipRequested by the arrow buttons, which navigate on their own, so the
     * countdown must neither keep updating nor navigate a second time.
     */
    private boolean navigateRequested = false;
    /**
     * Last millisUntilFinished stored by a tick; pausing leaves it at the last shown value and
     * resuming starts from it.
     */
    private long remainingMillis = 0;
    /**
     * The countdown currently running, kept so the resume button can cancel it before starting a
     * replacement.
     */
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);

        title = CoolEnt04.exerciseTitle04;
        previousTitle = CoolEnt04.exerciseTitle68;
        description = CoolEnt04.exerciseDesc04;
        gifUrl =  CoolEnt04.exerciseGif04;
        videoUrl = CoolEnt04.exerciseVideo04;

        TextView titulo = v.findViewById(R.id.titulo);
        titulo.setText(title);

        gifView = v.findViewById(R.id.gifImageView);
        // Glide loads gifUrl into the view asynchronously, bound to this fragment's lifecycle.
        Glide.with(this).load(gifUrl).into(gifView);

        ImageView ico = v.findViewById(R.id.ejer10);

        ico.setImageResource(R.drawable.ic_ejercicios);
        ico.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_rojo_dark), PorterDuff.Mode.SRC_IN);

        // Layout params height is in pixels, not dp.
        ico.getLayoutParams().height = 100;

        // Final copies so the anonymous listener below can capture them.
        final String titulo_ = title;
        final String desc = description;
        final String gif = gifUrl;
        final String url = videoUrl;

        LinearLayout info = v.findViewById(R.id.info);
        info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops the countdown at its next tick while the detail screen is open; only the
                // resume button restarts it.
                skipRequested = true;
                // The extras "titulo", "desc", "gif" and "video" carry this screen's content to
                // DetailActCls.
                Intent i = new Intent(getContext(), DetailActCls.class);
                i.putExtra("titulo", titulo_);
                i.putExtra("desc", desc);
                i.putExtra("gif", gif);
                i.putExtra("video", url);
                startActivity(i);
            }
        });

        TextView text = v.findViewById(R.id.textPausa);
        text.setText(R.string.preparate);

        // CoolEnt04.restSeconds must parse as an integer, or parseInt throws
        // NumberFormatException. It must also be non-zero, because progress divides by
        // pauseSeconds * 10.
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        //leemos el contador
        pauseSeconds = Integer.parseInt(CoolEnt04.restSeconds);
        progressBar = v.findViewById(R.id.progressBar);
        // Turned half a turn, so the bar empties from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = v.findViewById(R.id.timer);

        // voice helper
        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // Example: restSeconds "30" gives 30000 ms.
        long totaltime= pauseSeconds * 1000;

        ImageView l = v.findViewById(R.id.pausa);
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown cancels itself at its next tick, which leaves remainingMillis at
                // the last displayed value for the resume button.
                skipRequested = true;

                // The "voz" preference defaults to true, so speech stays on until it is turned
                // off.
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(sn_pause);
                }
            }
        });

        ImageView left = v.findViewById(R.id.left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //regresar al ejercicio anterior

                skipRequested = true;
                // Both flags are set before replaceFragment so that neither a later tick nor
                // onFinish can start a second navigation.
                navigateRequested = true;

                if (prefs.getBoolean("voz", true))
                    speechHelper.speak(previousTitle);

                replaceFragment(new PreviousExerciseFragment());

            }
        });

        ImageView right = v.findViewById(R.id.right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //pausar y avanzar al siguiente ejercicio
                skipRequested = true;
                navigateRequested = true;

                if (prefs.getBoolean("voz", true))
                    speechHelper.speak(title);

                // Same target as the countdown's normal finish, reached without waiting.
                replaceFragment(new CoolDownStepAltFragment());
            }
        });

        ImageView continuar = v.findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //voz de Weiter
                if (prefs.getBoolean("voz", true)) {
                    String sn_weiter = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(sn_weiter);
                }


                //removemos el control de la obligacion de terminar el timer
                skipRequested = false;
                navigateRequested = false;

                // Resumes with a new countdown from the last saved remainingMillis. remainingMillis
                // is 0 if no tick has stored a value yet.
                if (countdown != null) {
                    // Cancelling the old countdown first keeps two of them from writing the same
                    // views; pressing resume again just restarts from the stored value.
                    countdown.cancel();
                }
                countdown = new TickCountdown(remainingMillis, 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // Same checks as the first countdown, so a later pause or arrow press
                        // stops this one too.
                        if (skipRequested || navigateRequested) {
                            this.cancel();
                        } else {

                            //display text
                            int seconds_ = (int) (millisUntilFinished / 1000);
                            timerText.setText(String.valueOf(seconds_));

                            // Scaled against the full pauseSeconds, not the resumed length, so the
                            // bar continues instead of refilling: paused at 12000 ms of a 30 s
                            // rest, it resumes at 12000 / 300 = 40.
                            int progreso_ = (int) (millisUntilFinished / (pauseSeconds * 10));
                            progressBar.setProgress(progreso_);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // A finish reached after a pause or an arrow press neither alerts nor
                        // replaces the fragment.
                        if (skipRequested || navigateRequested) return;
                        if(prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speechHelper.speak(title);
                        }
                        progressBar.setProgress(0);
                        //cambiar la vista para ir al siguiente ejercicio

                        replaceFragment(new CoolDownStepAltFragment());
                    }
                };
                countdown.start();

            }
        });

        // The first countdown starts as soon as the view is created, with no user action needed.
        countdown = new TickCountdown(totaltime, 100 ) {

            @Override
            public void onTick(long millisUntilFinished)
            {
                // Stops take effect here, on the next tick, rather than in the button handlers,
                // which only set flags.
                if(skipRequested  || navigateRequested){
                    this.cancel();
                }else {

                    //display text
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));

                    // Example: pauseSeconds 30 gives a divisor of 300; 30000 ms left gives 100 and
                    // 15000 ms gives 50.
                    int progreso = (int) (millisUntilFinished / (pauseSeconds * 10));
                    progressBar.setProgress(progreso);
                    remainingMillis = millisUntilFinished;
                }

            }

        @Override
        public void onFinish () {
            if (skipRequested || navigateRequested) return;

            //sonido de finalizado
            if(prefs.getBoolean("pito", true)) {
                AlertSound.playAlert(getContext());
            }

            //voz de terminado
            if (prefs.getBoolean("voz", true)) {
                speechHelper.speak(title);
            }
            // Empties the bar before the fragment is swapped out.
            progressBar.setProgress(0);

            replaceFragment(new CoolDownStepAltFragment());
        }
    };
        countdown.start();

        return v;
    }

    @Override
    public void onPause() {

        super.onPause();
        // Leaving the screen stops the countdown at its next tick; nothing here or in onStart
        // clears the flag, so on return it stays stopped until the resume button is pressed.
        skipRequested = true;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {

        super.onStop();

    }

    public void replaceFragment(Fragment fragmento) {

        // Puts the new fragment into R.id.content_main of the parent manager; commit schedules the
        // change rather than applying it at once.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragmento);
        transaction.commit();
    }

}

/*
 * Shows a rest countdown before the exercise whose title, description, GIF and video come from the
 * CoolEnt06 static fields numbered 10, with title 9 spoken when going back. The countdown length
 * is parsed from CoolEnt06.restSeconds. Each tick writes the whole seconds left, a progress value
 * and remainingMillis, unless a pause, info, navigation or onPause has raised interrupted or
 * skipping. In that case the countdown cancels itself and its finish handler stays inert. Continue
 * lowers both flags and builds a new countdown from the saved remainder. Finishing or the right
 * button swaps content_main to ExerciseFragment2; the left button swaps it to PreviousFragment.
 */
package pause2;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise.ui.ExerciseFragment2;
import app.exercise.ui.PreviousFragment;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est06.CoolEnt06;
import com.bumptech.glide.Glide;

public class PauseFragment  extends Fragment {

    /**
     * Parsed once from restSeconds; the progress formula divides by it, so the bar always measures
     * against the full rest.
     */
    private int seconds;
    private ProgressBar progressBar;
    private TextView timerText;

    private GifImageView gifView;

    String previousTitle;

    String title;
    String description;
    String gifUrl;
    String videoUrl;

    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Raised by pause, info, left, right and onPause, and lowered only by continue; while raised,
     * each tick cancels its countdown instead of drawing.
     */
    private boolean interrupted = false;
    /**
     * Raised only by the two navigation buttons, so onFinish stays inert after the fragment has
     * already been replaced by hand.
     */
    private boolean skipping = false;
    /**
     * Remainder handed to the resumed countdown; it is 0 until a tick has run, so continue pressed
     * before any tick starts a countdown with no time.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio_pause, container, false);


        // Title 9 is only spoken by the left button.
        this.previousTitle = CoolEnt06.exerciseTitle09;
        this.title = CoolEnt06.exerciseTitle10;
        this.description = CoolEnt06.exerciseDesc10;
        this.gifUrl = CoolEnt06.exerciseGif10;
        this.videoUrl = CoolEnt06.exerciseVideo10;

        TextView tituloEjercicio = view.findViewById(R.id.titulo);
        tituloEjercicio.setText(title);

        gifView = view.findViewById(R.id.gifImageView);

        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        ImageView ejer10 = view.findViewById(R.id.ejer10);
        ejer10.setImageResource(R.drawable.ic_ejercicios);

        int colorResId = R.color.color_rojo_dark;
        int color = ContextCompat.getColor(getContext(), colorResId);

        ejer10.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Pixel height written into the inflated view's params before its first layout pass, so it
        // takes effect without requestLayout.
        ejer10.getLayoutParams().height = 100;



        // Values frozen at view creation and passed to DetailActCls as the titulo, desc, gif and
        // video extras.
        final String finalTitle = this.title;
        final String finalDescription = this.description;
        final String finalGifUrl = this.gifUrl;
        final String finalVideoUrl = this.videoUrl;


        LinearLayout laypausa = view.findViewById(R.id.info);
        laypausa.setOnClickListener(new LinearLayout.OnClickListener() {
            public void onClick(View v) {

                // Opening the details halts the timer. On return it stays halted, since nothing
                // but continue lowers the flag.
                interrupted = true;

                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", finalTitle);
                intent.putExtra("desc", finalDescription);
                intent.putExtra("gif", finalGifUrl);
                intent.putExtra("video", finalVideoUrl);

                startActivity(intent);
            }
        });


        TextView textPausa = view.findViewById(R.id.textPausa);
        textPausa.setText(R.string.preparate);

        // Recuperar el valor de la variable de configuración
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A value that is not a plain integer string makes parseInt throw NumberFormatException
        // during view creation.
        seconds = Integer.parseInt(CoolEnt06.restSeconds);

        progressBar = view.findViewById(R.id.progressBar);
        // The bar is turned half a circle, so it fills from the other end.
        progressBar.setRotation(180);
        timerText = view.findViewById(R.id.timer);

        // Vocalización
        speaker = new TextToSpeaker();
        speaker.init(getContext());

        // For example, a restSeconds of 45 gives 45000 ms.
        long countdownTime = seconds * 1000;


        ImageView pausa = view.findViewById(R.id.pausa);
        pausa.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                // The tap does not cancel anything itself. The next tick sees the flag and
                // cancels, so remainingMillis holds the value from the last tick before the tap.
                interrupted = true;
                if (prefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.sn_pause);
                    speaker.speak(frase);
                }
            }
        });

        ImageView left = view.findViewById(R.id.left);
        left.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                // Raised before speaking and replacing, so the current countdown stops drawing and
                // cannot navigate once ExerciseFragment2 or PreviousFragment is in place.
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(previousTitle);
                }

                showFragment(new PreviousFragment());

            }
        });


        ImageView right = view.findViewById(R.id.right);
        right.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {

                interrupted = true;
                skipping = true;

                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(title);
                }

                showFragment(new ExerciseFragment2());
            }
        });


        ImageView continuar = view.findViewById(R.id.continuar);
        continuar.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {

                if (prefs.getBoolean("voz", true)) {
                    String frase = getResources().getString(R.string.sn_weiter);
                    speaker.speak(frase);
                }


                // These must be lowered first, or the countdown built below would cancel itself on
                // its first tick.
                interrupted = false;
                skipping = false;

                long remaining = remainingMillis;

                // The previous countdown is stopped so that only one timer can reach onFinish and
                // replace the fragment.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new TickCountdown(remaining, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!interrupted && !skipping) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // The divisor uses the full rest: with seconds 45 and 9000 ms left,
                            // 9000 / 450 = 20, the same value the first countdown would have shown
                            // at that moment.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // After a pause or skip, finishing is silent and leaves the current
                        // fragment in place.
                        if (interrupted || skipping) return;
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        // Handle countdown completion
                        showFragment(new ExerciseFragment2());
                    }
                };
                countdown.start();
            }
        });


                // First countdown, started as the view is built; the alert plays only when "pito"
                // is on and the title is spoken only when "voz" is on, both defaulting to true.
                countdown = new TickCountdown(countdownTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (!interrupted && !skipping) {
                            timerText.setText(String.valueOf(millisUntilFinished / 1000));
                            // Seconds text uses integer division, so 1999 ms shows "1"; with
                            // seconds 45 and 45000 ms the bar reads 45000 / 450 = 100.
                            int progress = (int) (millisUntilFinished / (seconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        } else {
                            cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The same guard as in the resumed countdown, so only an uninterrupted run
                        // reaches ExerciseFragment2.
                        if (interrupted || skipping) return;
                        // Handle countdown completion
                        if (prefs.getBoolean("pito", true)) {
                            AlertSound.playAlert(getContext());
                        }
                        if (prefs.getBoolean("voz", true)) {
                            speaker.speak(title);
                        }
                        progressBar.setProgress(0);
                        showFragment(new ExerciseFragment2());
                    }
                };
                countdown.start();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going to the background halts the timer on its next tick. onStart is empty, so the user
        // must press continue to resume.
        interrupted = true; // Set the flag to true when the fragment is paused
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
     * Swaps the given fragment into content_main through the parent fragment manager. With no
     * addToBackStack, this transaction leaves no entry that would lead back to this pause screen.
     */
    public void showFragment(Fragment fragment) {
        // Get the fragment manager
        FragmentManager fragmentManager = getParentFragmentManager();

        // Start a new fragment transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Replace the current fragment with the given fragment
        transaction.replace(R.id.content_main, fragment);

        // Commit the transaction
        transaction.commit();
    }
}

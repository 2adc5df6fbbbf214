/*
 * Runs a timed exercise screen that can lead to either of two rest screens. onCreateView picks the
 * active routine from flags in the "Workout" preferences and loads its title, GIF, video link,
 * duration and altText, which is the title spoken when moving on. It then starts a countdown that
 * redraws a seconds label and a progress bar every 100 ms. The Pause, Continue, left and right
 * buttons and onPause coordinate through the shared paused and stopped flags, which each tick
 * checks before drawing. A countdown that finishes unpaused announces altText and swaps in
 * RestFragmentTwo; the left button swaps in RestFragmentOne.
 */
package app.exercise4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import app.pause.RestFragmentOne;
import app.pause.RestFragmentTwo;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;

public class ExerciseTimerSecondFragment extends Fragment {

    String description;
    String gifUrl;
    String videoUrl;
    String title;
    /**
     * Filled from the selected routine's Title3 field and used only in spoken prompts before
     * RestFragmentTwo is shown.
     */
    String altText;

    // Muestra el tiempo restante para completar el ejercicio actual
    private TextView timerText;
    // Muestra el progreso del tiempo restante en el tiempo total asignado para completar el ejercicio actual
    private ProgressBar progressBar;

    /**
     * Static and shared by all instances of this class; when no routine flag is true it keeps the
     * previous instance's value, and it must parse as a whole number of seconds.
     */
    public static String durationText;
    // Duración a completar en el ejercicio actual, en segundos
    private int durationSeconds;
    // preferences es utilizado para determinar si el pito y la voz están activos
    private SharedPreferences preferences;

    /**
     * Built near the end of onCreateView, after the listeners are registered; those listeners can
     * only fire once the view is on screen, so they never see it unset.
     */
    private TextToSpeaker speechHelper = null;

    private GifImageView gifView;

    /**
     * Read by each tick and by onCountdownFinished; any button except Continue, and onPause, set
     * it, and only Continue clears it.
     */
    private boolean paused = false;
    /**
     * Set by the left and right buttons so that a timer that has been abandoned for a rest screen
     * can't later finish and replace the screen again.
     */
    private boolean stopped = false;
    /**
     * Updated on each running tick and left unchanged once a tick cancels, so Continue resumes
     * from the last value shown.
     */
    private long remainingMillis = 0;
    private TickCountdown countdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_ejercicio, container, false);

        //-------------------------------------------------------------------------------
        // Establecer título, intilizar GifImageView, establecer Gif, establecer icono
        //-------------------------------------------------------------------------------

        SharedPreferences sharedPrefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // One-element arrays each holding a single stored flag; only act01 defaults to true, so
        // the first routine is used when nothing has been saved yet.
        boolean[] act01 = new boolean[1];
        act01[0] = sharedPrefs.getBoolean("act01",true);
        boolean[] act02 = new boolean[1];
        act02[0] = sharedPrefs.getBoolean("act02",false);
        boolean[] act03 = new boolean[1];
        act03[0] = sharedPrefs.getBoolean("act03",false);
        boolean[] act04 = new boolean[1];
        act04[0] = sharedPrefs.getBoolean("act04",false);
        boolean[] act05 = new boolean[1];
        act05[0] = sharedPrefs.getBoolean("act05",false);
        boolean[] act06 = new boolean[1];
        act06[0] = sharedPrefs.getBoolean("act06",false);
        boolean[] actRes = new boolean[1];
        actRes[0] = sharedPrefs.getBoolean("act07",false);

        // Earlier flags take priority: if act02 and act05 are both stored true, only the act02
        // routine is loaded.
        if (act01[0]) {
            title= M5_1Act.exerciseTitle2;
            description= M5_1Act.exerciseDesc2;
            gifUrl= M5_1Act.exerciseGifUrl2;
            videoUrl= M5_1Act.exerciseVideoUrl2;
            altText= M5_1Act.exerciseTitle3;
            durationText= M5_1Act.exerciseSeconds;
        }
        else if (act02[0]) {
            title = M5_2Act.exercise02Title;
            description = M5_2Act.exercise02Desc;
            gifUrl = M5_2Act.exercise02Gif;
            videoUrl = M5_2Act.exercise02Video;
            altText = M5_2Act.exercise03Title;
            durationText = M5_2Act.exerciseSeconds;
        }
        else if (act03[0]) {
            title= M5_3Act.exerciseTitle2;
            description= M5_3Act.exerciseDesc2;
            gifUrl= M5_3Act.exerciseGif2;
            videoUrl= M5_3Act.exerciseVideo2;
            altText= M5_3Act.exerciseTitle3;
            durationText= M5_3Act.workSeconds;
        }
        else if (act04[0]) {
            title= M5_4Act.exerciseTitle2;
            description= M5_4Act.exerciseDesc2;
            gifUrl= M5_4Act.exerciseGif2;
            videoUrl= M5_4Act.exerciseVideo2;
            altText= M5_4Act.exerciseTitle3;
            durationText= M5_4Act.exerciseSecs;
        }
        else if (act05[0]) {
            title= M5_5Act.exerciseTitle2;
            description= M5_5Act.exerciseDesc2;
            gifUrl= M5_5Act.exerciseGif2;
            videoUrl= M5_5Act.exerciseVideo2;
            altText= M5_5Act.exerciseTitle3;
            durationText= M5_5Act.exerciseSecs;
        }
        else if (act06[0]) {
            title= M5_6Act.exercise02Title;
            description= M5_6Act.exercise02Desc;
            gifUrl= M5_6Act.exercise02Gif;
            videoUrl= M5_6Act.exercise02Video;
            altText= M5_6Act.exercise03Title;
            durationText= M5_6Act.exerciseSeconds;
        }
        else if (actRes[0]) {
            title= M5_7Act.title2;
            description= M5_7Act.desc2;
            gifUrl= M5_7Act.gif2;
            videoUrl= M5_7Act.video2;
            altText= M5_7Act.title3;
            durationText= M5_7Act.timeExRes;
        }

        // Establecer título
        TextView exerciseTitle = view.findViewById(R.id.titulo);
        exerciseTitle.setText(title);

        // Establecer Gif
        gifView = view.findViewById(R.id.gifImageView);
        // Loading through Glide.with(this) binds the request to this fragment, so it is cleared
        // when the fragment's view goes away.
        Glide.with(this)
                .load(gifUrl)
                .into(gifView);

        // Copied into effectively final locals so that the anonymous info listener can capture
        // them.
        String valueName = title;
        String valueDescription = description;
        String valueGif = gifUrl;
        String valueVideo = videoUrl;

        // Establecer icono
        ImageView imageView = view.findViewById(R.id.ejer2);
        imageView.setImageResource(R.drawable.ic_tool_8);
        // The height is given in pixels and is applied before the first layout pass.
        imageView.getLayoutParams().height = 100;

        LinearLayout ll = view.findViewById(R.id.info);
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is paused before the detail activity opens, so time does not run out
                // while the exercise details are shown.
                paused = true;
                Intent intent = new Intent(getContext(), DetailActCls.class);
                intent.putExtra("titulo", valueName);
                intent.putExtra("desc", valueDescription);
                intent.putExtra("gif", valueGif);
                intent.putExtra("video",valueVideo);
                startActivity(intent);
            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Throws NumberFormatException if durationText is null or holds anything other than an
        // integer, for example when a routine field is unset.
        durationSeconds = Integer.parseInt(durationText);

        //-------------------------------------------------------------------------------
        // Continuar, pausar, detenerse ejercicio Mediante ImageView
        //-------------------------------------------------------------------------------

        // ImageView Continuar
        ImageView imageContinue = view.findViewById(R.id.continuar);
        imageContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = false;
                stopped = false;
                // The previous countdown is cancelled so that only one instance updates the views
                // and remainingMillis at a time.
                if (countdown != null) {
                    countdown.cancel();
                }
                // Starts from the saved remainingMillis with 100 ms ticks; the percentage below
                // still uses the full duration, so a bar at 40 stays at 40.
                countdown = new TickCountdown(remainingMillis, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (paused||stopped) {
                            cancel();
                        } else {
                            timerText.setText(String.valueOf((millisUntilFinished / 1000)));
                            // Percentage of the full duration left: 45 seconds with 9000 ms
                            // remaining gives 9000 / 450 = 20.
                            final int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                            progressBar.setProgress(progress);
                            remainingMillis = millisUntilFinished;
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCountdownFinished();
                    }
                };
                countdown.start();

                // Spoken only when "voz" is not stored false, because the preference defaults to
                // true.
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_weiter);
                    speechHelper.speak(text);
                }
            }
        });

        // ImageView Pausar
        ImageView imagePause = view.findViewById(R.id.pausa);
        imagePause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(text);
                }
                // The countdown keeps its callbacks until its next tick, within about 100 ms, when
                // it sees the flag and cancels itself.
                paused = true;
            }
        });

        // ImageView LEFT
        ImageView imageLeft = view.findViewById(R.id.left);
        imageLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                // With stopped also set, a finish that arrives before this screen is replaced
                // returns early instead of showing RestFragmentTwo.
                stopped = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speechHelper.speak(text + title);
                }
                // The prompt joins the pause string directly to the current title before
                // RestFragmentOne replaces this screen.
                showFragment(new RestFragmentOne());
            }
        });

        // ImageView Right
        ImageView imageRight = view.findViewById(R.id.right);
        imageRight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                // Same shutdown as the left button, but the prompt names altText and the target is
                // RestFragmentTwo, the same screen a normal finish leads to.
                stopped = true;
                if (preferences.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.pausa);
                    speechHelper.speak(text + altText);
                }
                showFragment(new RestFragmentTwo());
            }
        });

        //-------------------------------------------------------------------------------
        // Inicializar ProgressBar para mostrar el progreso del tiempo de trabajo
        //-------------------------------------------------------------------------------

        // Inicializar ProgressBar
        progressBar = view.findViewById(R.id.progressBar);
        // The 180 degree rotation mirrors the bar so that it empties toward the opposite side.
        progressBar.setRotation(180);
        // Inicialaizar Text con el número del tiempo de trabajo restante
        timerText = view.findViewById(R.id.timer);

        speechHelper = new TextToSpeaker();
        speechHelper.init(getContext());

        // int arithmetic widened to long: durationSeconds 45 becomes 45000 ms.
        long millisUntilFinished = durationSeconds * 1000;
        // Progress bar disminuye y al mismo tiempo los números disminuyen en lo que queda de tiempo de trabajo
        countdown = new TickCountdown(millisUntilFinished, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (paused|stopped) {
                    cancel();
                } else {
                    // Whole seconds, truncated: 44999 ms left shows as 44.
                    timerText.setText(String.valueOf((millisUntilFinished / 1000)));
                    int progress = (int) (millisUntilFinished / (durationSeconds * 10));
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                onCountdownFinished();
            }
        };
        countdown.start();

        return view;
    }

    /**
     * Shared finish path for the first countdown and for any countdown Continue creates; a set
     * paused or stopped flag makes it do nothing.
     */
    private void onCountdownFinished() {
        if (paused || stopped) {
            return;
        }
        // Cuando finaliza el tiempo de trabajo establece el progressBar a 0
        progressBar.setProgress(0);

        // Si está activado el pito se activa la alerta al finalizar el tiempo de trabajo
        if (preferences.getBoolean("pito", true)) {
            // The beep plays unless "pito" is stored false.
            AlertSound.playAlert(getContext());
        }
        // Si está activado se activa una alerta por voz al finalizar el tiempo de trabajo
        if (preferences.getBoolean("voz", true)) {
            // The pause string joined to altText, with no separator between them.
            String exerciseFinish = getResources().getString(R.string.pausa)+altText;
            speechHelper.speak(exerciseFinish);
        }
        // Cambiar el fragmento establecido como el principal por el descanso del siguiente ejercicio
        showFragment(new RestFragmentTwo());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment stops the timer for good until the user presses Continue.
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
     * Swaps the given fragment into content_main through the parent fragment manager, replacing
     * this fragment.
     */
    public void showFragment(Fragment fragment)
    {
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        // commit is asynchronous, so the new fragment appears after this call returns.
        ft.commit();
    }
}

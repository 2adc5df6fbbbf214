/*
 * Shows a resistance-band routine of eight exercises and runs a 10-second lead-in countdown that,
 * when it ends, opens ActFrags and closes the current task stack. onCreate fills the routine's
 * public static fields, binds them to the list rows, and hides the banner container when any
 * subscription flag is stored. The continuar button starts the countdown and each tick saves the
 * time left, so the next start resumes from there. The paused and finishing flags stop a running
 * countdown on its next tick. onPause cancels a running countdown and onResume starts it again.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * The lead-in timer, list rows, info dialog and banner all live in this activity; the routine data
 * sits in static fields so they outlast this instance and are overwritten on every onCreate.
 */
public class Act06TMix extends AppCompatActivity {

    /**
     * Its progress is set to the remaining time in tenths of a second, so a full 10,000 ms start
     * gives 100.
     */
    private ProgressBar progressBar;
    /**
     * timerText shows whole seconds left; timerText2 shows the start label until the first running
     * tick blanks it.
     */
    private TextView timerText, timerText2;
    /**
     * Created in onCreate and used for every spoken cue, so the voice checks assume onCreate has
     * run.
     */
    private TextToSpeaker tts = null;
    private SharedPreferences prefs;
    /**
     * Length of the next countdown. onTick writes the time left back here, so a countdown paused
     * at 6,400 ms restarts from 6,400 ms rather than from 10 seconds.
     */
    private long remainingMillis = 10000; // 10 segundos iniciales
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running countdown; onResume clears it and restarts.
     */
    private boolean restartOnResume = false;
    /**
     * While either flag is true, the next tick cancels the countdown and onFinish returns early.
     * paused comes from pause, info and settings; finishing comes from leaving for a detail screen
     * or going back. startCountdown clears both.
     */
    private boolean paused = false, finishing = false;
    /**
     * Null until loadBannerAd runs, which is why every lifecycle method checks it before pausing,
     * resuming or destroying it.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Routine data written in onCreate and read by InfoDialog; as statics they are shared by every
     * instance of this activity.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Display strings only: they fill the per-exercise seconds and the info dialog, while the
     * countdown length comes from remainingMillis.
     */
    public static String workSeconds;
    public static String restSeconds;
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A locked portrait orientation keeps the layout and the adaptive banner, sized for the
        // current orientation, from being recomputed on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing here waits for initialization before a
        // banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        // Añadir dispositivos de prueba
        RequestConfiguration requestConfiguration = builder.setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();

        // Applies the test-device list built above to later ad requests, including the banner
        // loaded below.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        int visibilida;
        // Any one of the four boolean flags in the private MyPrf2023_1 file, all read with a
        // default of false, is enough to hide the banner container.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))
            visibilida = View.GONE;
        else {
            visibilida = View.VISIBLE;
        }
        adContainer.setVisibility(visibilida);

        // Posting defers loading until after layout, when adContainer can report a measured width
        // for getAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // These resource ids are also read later by InfoDialog, so they must be set before the
        // info button can be tapped.
        imageRes = R.drawable.quarotia_06;

        titleRes = R.string.bandas_01;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        workSeconds = "20";
        restSeconds = "10";

        // Each labeled block groups the four fields of one exercise; slots 1 to 4 all use the
        // first band exercise and slots 5 to 8 the z105 exercise.
        exerciseTitle01:
        {
            exerciseTitle1 = getResources().getString(R.string.bandas_01);
            exerciseDesc1 = getResources().getString(R.string.bandas_01);
            exerciseGif1 = ExerciseImages.resistanceBandImage01;
            exerciseVideo1 = StringConstants.resistanceBandVideo01;
        };

        exerciseTitle02:
        {
            exerciseTitle2 = getResources().getString(R.string.bandas_01);
            exerciseDesc2 = getResources().getString(R.string.bandas_01);
            exerciseGif2 = ExerciseImages.resistanceBandImage01;
            exerciseVideo2 = StringConstants.resistanceBandVideo01;
        };

        exerciseTitle03:
        {
            exerciseTitle3 = getResources().getString(R.string.bandas_01);
            exerciseDesc3 = getResources().getString(R.string.bandas_01);
            exerciseGif3 = ExerciseImages.resistanceBandImage01;
            exerciseVideo3 = StringConstants.resistanceBandVideo01;
        };

        exerciseTitle04:
        {
            exerciseTitle4 = getResources().getString(R.string.bandas_01);
            exerciseDesc4 = getResources().getString(R.string.bandas_01);
            exerciseGif4 = ExerciseImages.resistanceBandImage01;
            exerciseVideo4 = StringConstants.resistanceBandVideo01;
        };

        exerciseTitle05:
        {
            exerciseTitle5 = getResources().getString(R.string.z105);
            exerciseDesc5 = getResources().getString(R.string.Desc_z105);
            exerciseGif5 = ExerciseImages.exerciseImage105;
            exerciseVideo5 = StringConstants.exerciseVideo105;
        };

        exerciseTitle06:
        {
            exerciseTitle6 = getResources().getString(R.string.z105);
            exerciseDesc6 = getResources().getString(R.string.Desc_z105);
            exerciseGif6 = ExerciseImages.exerciseImage105;
            exerciseVideo6 = StringConstants.exerciseVideo105;
        };

        exerciseTitle07:
        {
            exerciseTitle7 = getResources().getString(R.string.z105);
            exerciseDesc7 = getResources().getString(R.string.Desc_z105);
            exerciseGif7 = ExerciseImages.exerciseImage105;
            exerciseVideo7 = StringConstants.exerciseVideo105;
        };

        exerciseTitle08:
        {
            exerciseTitle8 = getResources().getString(R.string.z105);
            exerciseDesc8 = getResources().getString(R.string.Desc_z105);
            exerciseGif8 = ExerciseImages.exerciseImage105;
            exerciseVideo8 = StringConstants.exerciseVideo105;
        };

        // Rows 1 to 7 use ids ending 01 to 07, but the eighth row uses ids ending 15 here and for
        // its gif, seconds and layout.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);

        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        // Every row shows the same work time, since all eight read workSeconds.
        TextView tiempo1 = findViewById(R.id.secs01);
        tiempo1.setText(workSeconds);
        TextView tiempo2 = findViewById(R.id.secs02);
        tiempo2.setText(workSeconds);
        TextView tiempo3 = findViewById(R.id.secs03);
        tiempo3.setText(workSeconds);
        TextView tiempo4 = findViewById(R.id.secs04);
        tiempo4.setText(workSeconds);
        TextView tiempo5 = findViewById(R.id.secs05);
        tiempo5.setText(workSeconds);
        TextView tiempo6 = findViewById(R.id.secs06);
        tiempo6.setText(workSeconds);
        TextView tiempo7 = findViewById(R.id.secs07);
        tiempo7.setText(workSeconds);
        TextView tiempo15 = findViewById(R.id.secs15);
        tiempo15.setText(workSeconds);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Setting both flags makes any running countdown cancel on its next tick. Because
        // finishing is true, onPause will not mark it for restart, so after coming back the user
        // must tap continuar, which resumes from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act06TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        // Inicializar vistas
        progressBar = findViewById(R.id.progressBar);

        // Configurar el ProgressBar
        progressBar.setRotation(180);

        // timerText shows whole seconds truncated, so the first tick at 9,950 ms shows 9.
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);

        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Uses the same path as the system back action, so closing also stops the countdown and
        // opens QuarotiaActTabs.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Act06TMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, which still stops the countdown on its next tick and keeps
                // onPause from scheduling an automatic restart when the settings screen opens.
                paused = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // The default preference store holds the voice and beep switches ("voz", "pito", both
        // defaulting to true); subscription flags come from a separate file via getPrefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog does not pause the activity, so the countdown stops through this flag
                // on its next tick; closing the dialog does not resume it.
                paused = true;
                new InfoDialog(Act06TMix.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from whatever remainingMillis holds, so after any pause this continues
                // rather than starting over.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set; the countdown itself stops on
                // its next tick, keeping the last running value in remainingMillis.
                if (Act06TMix.this.prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
                paused = true;
            }
        });

        // There is no onNewIntent override in this class, so this call goes to the inherited
        // implementation with the launching intent.
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows, in its constructor, a bottom-anchored, full-width sheet with a transparent
     * background that lists the routine's title, description, work seconds and rest seconds from
     * the static fields.
     */
    public class InfoDialog {
        /**
         * Creating an instance is enough to show the dialog; no reference is kept, and OK or a
         * cancel gesture dismisses it.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT)
            );
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(workSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both stop flags, replaces any existing countdown with one of remainingMillis length
     * and a 100 interval argument, starts it, then speaks the start prompt when voice is enabled.
     */
    private void startCountdown() {

        paused = false;
        finishing = false;

        // Cancelling first keeps two timers from both writing the timer text, progress bar and
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !finishing) {
                    // Integer division drops the fraction, so 4,350 ms left shows 4 and sets the
                    // progress to 43.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on running ticks, so a later restart picks up from the last value
                    // shown.
                    remainingMillis = millisUntilFinished;
                }
                else {
                    // Once cancelled this timer will not tick again; startCountdown builds a new
                    // one from the saved remainingMillis.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that reaches its end while stopped must not announce or launch the
                // next screen.
                if (paused || finishing) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The first exercise's title is spoken as the routine begins.
                    String text = exerciseTitle1;
                    tts.speak(text);
                }

                progressBar.setProgress(0);

                // The next screen opens without a transition, then finishAffinity closes this
                // activity and those below it in the task that share its affinity, so back from
                // ActFrags does not return here.
                Intent intent = new Intent(Act06TMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // 0 = no animation
                finishAffinity();
            }

        };
        countdown.start();

        // The start prompt is spoken on every start, including automatic restarts from onResume.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }
    }

    /**
     * Reads a boolean from the private MyPrf2023_1 file, giving false when the key is absent.
     */
    public boolean isPrefEnabled(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false); // Valor guardado (por defecto: false)
    }

    /**
     * Reads the same file the same way as isPrefEnabled, false when the key is missing.
     */
    public boolean isPrefSet(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * A named private file, separate from the default store held in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    @Override
    public void onBackPressed() {
        // finishing stops the countdown on its next tick. super is not called; the activity
        // finishes itself and opens QuarotiaActTabs instead.
        finishing = true;
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    // Ad

    private void loadBannerAd() {

        // A fresh AdView is built on each call, and clearing the container first leaves only the
        // new one attached.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        // Size and unit id are set before loadAd, which the AdView needs before it can request an
        // ad.
        adView.setAdSize(adSize);
        AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width, or the full screen width when the container has not been
     * measured, from pixels to dp for the adaptive banner.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container with no measured width reports 0, for example when it is GONE, so the
        // display width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1080 px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onPause() {
        // Lets the banner stop its work while the activity is not in front.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || finishing)) {
            countdown.cancel();
            // Only a countdown stopped here is restarted later; one stopped by the user's flags
            // stays stopped.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // The restart resumes from remainingMillis and clears both flags again.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the superclass teardown so it does not outlive the
        // activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Shows one HIIT routine screen with equipment. onCreate picks the exercise and rest seconds from
 * the stored difficulty level, fills the header and ten exercise rows from string resources and
 * image and video constants, and wires the detail, settings, menu, info, start and pause buttons.
 * A countdown that starts at 10 seconds runs through TickCountdown. The flags suspended and
 * finishing are shared by the button handlers, the lifecycle callbacks and the timer callbacks,
 * and the timer cancels itself on its next tick once either is set. remainingMillis carries the
 * time left, so a new countdown continues where the last one stopped; at the end the screen speaks
 * the first exercise title, opens ActFrags and calls finishAffinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act01HEq extends AppCompatActivity {

    /**
     * Preferences file that holds the difficulty flags level1, level2 and level3, which onCreate
     * reads.
     */
    SharedPreferences workoutPrefs;

    /**
     * Full-width dialog anchored to the bottom that shows the routine title, description, exercise
     * seconds and rest seconds. It reads the static fields that onCreate fills, so it must only be
     * created after onCreate has run. All the work happens in the constructor, which also shows
     * the dialog.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The title bar is removed and the window background made transparent, so the layout's
            // own background is what shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Width matches the screen and height follows the content; with the bottom gravity set
            // below, the dialog sits along the lower edge of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            // The animation style is set on the attributes object fetched from the dialog window.
            wlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are resource ids and go through setText(int), while
            // exerciseSeconds and restSeconds are plain strings such as "45".
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog; the countdown stays suspended until the start
                    // button is pressed again.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Shows the whole seconds left; the tick handler writes it.
     */
    private TextView timerText;
    /**
     * Shows the start hint until the first tick clears it.
     */
    private TextView statusText;
    /**
     * Shows time left in tenths of a second, from 100 down to 0.
     */
    private ProgressBar progressBar;

    /**
     * Default preferences. The "voz" switch gates every spoken phrase and the "pito" switch gates
     * the alert sound, and both count as on when the key is missing.
     */
    private SharedPreferences defaultPrefs;

    private TextToSpeaker tts = null;


    /**
     * Set by the pause, info, settings and exercise-row handlers. While it is true a running
     * countdown cancels on its next tick and onFinish does nothing.
     */
    private boolean suspended = false;
    /**
     * Affects the timer the same way as suspended; it is set on the paths that leave the screen,
     * which are back, close and the exercise rows.
     */
    private boolean finishing = false;
    /**
     * Time left in milliseconds. Every tick updates it and the next countdown uses it as its
     * length, so a start after a pause continues from the last saved value instead of 10 seconds.
     * At 10000 the progress value is 10000 / 100 = 100.
     */
    private long remainingMillis = 10000; // Tiempo inicial del cronómetro
    private TickCountdown countdown;
    /**
     * onPause sets this only when it interrupts a running countdown, so onResume restarts the
     * timer in that case and not after the user paused it.
     */
    private boolean restartOnResume = false;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Static fields are written in onCreate and belong to the class rather than this instance, so
     * InfoDialog and any other reader see the values from the latest onCreate.
     */
    public static int levelRes;
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Ten exercise slots, numbered 01 to 09 and then 15; the row view ids use the same numbering.
     */
    public static String titleEx01, titleEx02, titleEx03, titleEx04, titleEx05, titleEx06, titleEx07, titleEx08, titleEx09,titleEx15;
    public static String descEx01, descEx02, descEx03, descEx04, descEx05, descEx06, descEx07, descEx08, descEx09,descEx15;
    public static String gifEx01, gifEx02, gifEx03, gifEx04, gifEx05, gifEx06, gifEx07, gifEx08, gifEx09,gifEx15;
    public static String videoEx01, videoEx02, videoEx03, videoEx04, videoEx05, videoEx06, videoEx07, videoEx08, videoEx09,videoEx15;
    /**
     * Kept as strings because they go straight into TextView.setText; the values depend on the
     * chosen level.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Subscription preferences that isPrefEnabled and isPrefSet read; private mode limits the file
     * to this app.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait means an orientation change does not recreate the activity while the
        // countdown runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The ads SDK is initialized with a listener that ignores the result; the ad loading below
        // does not wait for it.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Register the test device ids.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        // The test device ids are applied globally to the ads SDK before any request is built.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the ad container. Each flag reads a boolean
        // that defaults to false, so missing keys leave the ads visible.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)||isPrefSet(SubsActivity.PREF_SUB_LIFETIME)||isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Remove the ad view
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // loadAd is posted so it runs after the container has been laid out and getAdSize can read
        // a real width. It is posted whether or not the container was hidden.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Obtiene el sharedPreferences del nivel de dificultad seleccionado
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The first true flag, checked in the order level1, level2, level3, wins. If none is true,
        // the static level, exercise and rest fields keep whatever they held before.
        boolean[] levels = new boolean[3];
        levels[0] = workoutPrefs.getBoolean("level1", false);
        levels[1] = workoutPrefs.getBoolean("level2", false);
        levels[2] = workoutPrefs.getBoolean("level3", false);

        // At every level work plus rest comes to 90 seconds: 35 + 55, 45 + 45 and 55 + 35.
        if (levels[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (levels[1]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (levels[2]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // Header values for this routine. They are static so that InfoDialog reads the same ids.
        imageRes = R.drawable.bandas_02;
        titleRes = R.string.hiit_01;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each slot takes its title and its description from the same string resource, and its
        // image and video from constants with a matching number; for example slot 01 uses
        // bandas_30 with image and video 30.
        titleEx01 = getResources().getString(R.string.bandas_30);
        descEx01 = getResources().getString(R.string.bandas_30);
        gifEx01 = ExerciseImages.resistanceBandImage30;
        videoEx01 = StringConstants.resistanceBandVideo30;

        titleEx02 = getResources().getString(R.string.bandas_03);
        descEx02 = getResources().getString(R.string.bandas_03);
        gifEx02 = ExerciseImages.resistanceBandImage03;
        videoEx02 = StringConstants.resistanceBandVideo03;

        titleEx03 = getResources().getString(R.string.bandas_07);
        descEx03 = getResources().getString(R.string.bandas_07);
        gifEx03 = ExerciseImages.resistanceBandImage07;
        videoEx03 = StringConstants.resistanceBandVideo07;

        titleEx04 = getResources().getString(R.string.bandas_22);
        descEx04 = getResources().getString(R.string.bandas_22);
        gifEx04 = ExerciseImages.resistanceBandImage22;
        videoEx04 = StringConstants.resistanceBandVideo22;

        titleEx05 = getResources().getString(R.string.bandas_11);
        descEx05 = getResources().getString(R.string.bandas_11);
        gifEx05 = ExerciseImages.resistanceBandImage11;
        videoEx05 = StringConstants.resistanceBandVideo11;

        titleEx06 = getResources().getString(R.string.bandas_06);
        descEx06 = getResources().getString(R.string.bandas_06);
        gifEx06 = ExerciseImages.resistanceBandImage06;
        videoEx06 = StringConstants.resistanceBandVideo06;

        titleEx07 = getResources().getString(R.string.bandas_19);
        descEx07 = getResources().getString(R.string.bandas_19);
        gifEx07 = ExerciseImages.resistanceBandImage19;
        videoEx07 = StringConstants.resistanceBandVideo19;

        titleEx08 = getResources().getString(R.string.bandas_16);
        descEx08 = getResources().getString(R.string.bandas_16);
        gifEx08 = ExerciseImages.resistanceBandImage16;
        videoEx08 = StringConstants.resistanceBandVideo16;

        titleEx09 = getResources().getString(R.string.bandas_15);
        descEx09 = getResources().getString(R.string.bandas_15);
        gifEx09 = ExerciseImages.resistanceBandImage15;
        videoEx09 = StringConstants.resistanceBandVideo15;

        titleEx15 = getResources().getString(R.string.bandas_01);
        descEx15 = getResources().getString(R.string.bandas_01);
        gifEx15 = ExerciseImages.resistanceBandImage01;
        videoEx15 = StringConstants.resistanceBandVideo01;

        // The row labels show only the titles.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(titleEx01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(titleEx02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(titleEx03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(titleEx04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(titleEx05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(titleEx06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(titleEx07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(titleEx08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(titleEx09);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(titleEx15);

        // Glide loads each image reference into its row asynchronously, and the request is tied to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifEx01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifEx02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifEx03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifEx04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifEx05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifEx06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifEx07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifEx08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifEx09).into(gif09);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifEx15).into(gif15);

        // Every row shows the same exercise seconds for the chosen level.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row tap sets both flags, so a running countdown cancels on its next tick and
        // onPause does not schedule a restart. It then opens the detail screen with the slot's
        // data under the keys "titulo", "desc", "gif" and "video". Coming back does not restart
        // the timer; the start button must be pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx01);
                intent.putExtra("desc", descEx01);
                intent.putExtra("gif", gifEx01);
                intent.putExtra("video", videoEx01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx02);
                intent.putExtra("desc", descEx02);
                intent.putExtra("gif", gifEx02);
                intent.putExtra("video", videoEx02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx03);
                intent.putExtra("desc", descEx03);
                intent.putExtra("gif", gifEx03);
                intent.putExtra("video", videoEx03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx04);
                intent.putExtra("desc", descEx04);
                intent.putExtra("gif", gifEx04);
                intent.putExtra("video", videoEx04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx05);
                intent.putExtra("desc", descEx05);
                intent.putExtra("gif", gifEx05);
                intent.putExtra("video", videoEx05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx06);
                intent.putExtra("desc", descEx06);
                intent.putExtra("gif", gifEx06);
                intent.putExtra("video", videoEx06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx07);
                intent.putExtra("desc", descEx07);
                intent.putExtra("gif", gifEx07);
                intent.putExtra("video", videoEx07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx08);
                intent.putExtra("desc", descEx08);
                intent.putExtra("gif", gifEx08);
                intent.putExtra("video", videoEx08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx09);
                intent.putExtra("desc", descEx09);
                intent.putExtra("gif", gifEx09);
                intent.putExtra("video", videoEx09);
                startActivity(intent);
            }
        });

        // The last row opens slot 15, following the numbering of its views.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the exercise detail
                suspended = true;
                finishing = true;

                Intent intent = new Intent(Act01HEq.this, DetailActCls.class);
                intent.putExtra("titulo", titleEx15);
                intent.putExtra("desc", descEx15);
                intent.putExtra("gif", gifEx15);
                intent.putExtra("video", videoEx15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it empty toward the opposite side as the progress
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);
        tts = new TextToSpeaker();
        // The speech engine is set up here; the pause, start and finish paths call tts.speak.
        tts.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close button reuses the back behaviour, so the same flag and the same
                // navigation apply.
                onBackPressed();

            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MenuDialog is built and shown entirely by its constructor call, and no reference
                // to it is kept.
                new MenuDialog(Act01HEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before opening the settings
                suspended = true;

                // Only suspended is set here, so after returning from settings the countdown stays
                // stopped until start is pressed.
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // These preferences are read again at each start, pause and finish, so a change made in
        // settings applies to the next cue.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Agrega un listener para el dialogo de información
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause the countdown timer before launching the dialog
                suspended = true;
                // The dialog shows itself from its constructor; the local reference is not used
                // afterwards.
                InfoDialog infoDialog = new InfoDialog(Act01HEq.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from remainingMillis: 10 seconds on the first press, or the time left
                // after a pause.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The pause phrase is spoken before the flag is set. The timer then cancels on its
                // next tick, at most about 100 ms later, and keeps the last saved remainingMillis.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    tts.speak(pause);
                }

                suspended = true;

            }
        });

        // Passes the launch intent to onNewIntent.
        onNewIntent(getIntent());
    }

    @Override
    public void onBackPressed(){
        // The flag is set before finish, so a running countdown cancels and neither onPause nor
        // onFinish acts on it.
        finishing = true;
        finish();
        // The tab screen is started after this activity has been finished.
        startActivity(new Intent(this, HiitActTabs.class));
    }

    /**
     * Both flags are cleared first. Any old timer is cancelled so that only one timer ticks and
     * writes remainingMillis. The start phrase is spoken after the new timer starts.
     */
    private void startCountdown() {
        // Restablecer la duración si la entrenamiento fue pausado previamente
        suspended = false;
        finishing = false;
        if (countdown != null) countdown.cancel();
        // Configurar el CountDownTimer con el tiempo restante en milisegundos
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Si el entrenamiento se suspende por el usuario, detiene el timer o si el entrenamiento está en proceso de finalización
                if (suspended || finishing) {
                    cancel();
                } else {
                    // Integer division rounds down: 7350 ms left shows "7", and 999 ms left shows
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // Actualizar la duración a medida que el temporizador se ejecuta
                    int completion = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(completion);
                    // Only ticks that pass the flag check update the saved time, so a cancelled
                    // tick leaves the previous value in place.
                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante para reanudar después
                }
            }

            @Override
            public void onFinish() {
                // A countdown stopped by either flag must not play the sound or open the next
                // screen.
                if (suspended || finishing) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Speaks the title of slot 01.
                    String where = titleEx01;
                    tts.speak(where);
                }

                // The bar is emptied before the next screen opens.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act01HEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); //0 for no animation
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            tts.speak(start);
        }
    }

    /**
     * Takes the container width in pixels and turns it into dp by dividing by the density; for
     * example 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {
        // Start loading the ad in the background.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The container is emptied first, so a repeated call does not stack banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request loads asynchronously. From here on adView is non-null, which the lifecycle
        // methods check.
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when onPause interrupted a running countdown. The flag is cleared first so
        // later resumes do not restart the timer again, and startCountdown continues from
        // remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView stays null until the posted loadAd has run.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        // super is called last, after the banner has been paused.
        super.onPause();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is released before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reads a boolean from the subscription preferences and returns false when the key is absent.
     */
    public boolean isPrefEnabled(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }

    /**
     * Same lookup as isPrefEnabled: a boolean from the subscription preferences, false when the
     * key is absent.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}

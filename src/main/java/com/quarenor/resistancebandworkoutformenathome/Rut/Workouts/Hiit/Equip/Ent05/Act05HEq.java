/*
 * Shows one workout routine screen: ten exercise rows, a banner ad for users with no stored
 * subscription flag, and a countdown that leads into the exercise screen. onCreate fills the
 * public static title, description, image, video and timing fields from the saved level and from
 * resource and constant tables, then binds them to the views; InfoDialog reads the same statics.
 * The countdown is steered by the paused and finishing flags, which the exercise, settings, info,
 * pause and back handlers set so that the next tick cancels the timer. remainingMillis carries the
 * time left from one startTimer call to the next, and restartOnResume lets onPause and onResume
 * stop and restart only a countdown that was really running.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class Act05HEq extends AppCompatActivity {

    /**
     * Static, so InfoDialog reads them through the class name; every onCreate overwrites them with
     * its own values. The slots run 1 to 9 and then 15, matching the layout ids, and each desc
     * holds the same string as its title.
     */
    public static String title1,title2,title3, title4, title5, title6, title7, title8, title9, title15,
            desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc15,
            gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif15,
            video1, video2, video3, video4, video5, video6, video7, video8, video9, video15,
            exerciseSeconds, restSeconds;

    /**
     * Resource ids set in onCreate; levelRes changes only when one of the three level flags is
     * true.
     */
    public static int imageRes,titleRes, descRes, levelRes, coachRes;

    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    private TextToSpeaker tts = null;
    private SharedPreferences prefs;
    SharedPreferences workoutPrefs;

    /**
     * Set by the pause, info, settings and exercise-row handlers; the next onTick sees it and
     * cancels the countdown, and onFinish then skips navigation.
     */
    private boolean paused = false;
    /**
     * Set when leaving for another screen (back or an exercise row); checked together with paused
     * and cleared only by startTimer.
     */
    private boolean finishing = false;
    /**
     * Starts at 10 seconds and is overwritten on every tick, so a later startTimer resumes from
     * the last tick seen, losing at most one 100 ms interval.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a countdown that was running; onResume clears it and restarts
     * the timer.
     */
    private boolean restartOnResume = false;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Both purchase checks read this one preferences file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a user with no stored flag sees ads.
     */
    public boolean hasPurchasePref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as hasPurchasePref; the two differ only in name.
     */
    public boolean hasSubscriptionPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to dp and asks the ads library for an anchored
     * adaptive banner of that width in the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The container reports 0 before it has been laid out, so the full screen width stands in
        // for it.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call; removeAllViews keeps the container holding only the
     * newest one, and the size is read after the container is in the layout.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        // Inicializa el SDK de Google Mobile Ads.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before the
        // banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
        // Requests from the listed device ids are marked as test requests through the global
        // request configuration.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored flags is enough to hide the banner area.
        if (hasSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY)  ||
                hasSubscriptionPref(SubsActivity.PREF_SUB_YEARLY)  ||
                hasSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME)  ||
                hasPurchasePref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after the container's layout pass, so computeAdSize can
        // read a real width; it is posted in both branches above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(); }
        });

        //-----------------------------------seleccion de Entrenamiento-------------------------
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // The first true flag wins, checked in order 1, 2, 3; with none set, levelRes and the
        // seconds keep whatever the static fields already held. Example: only level2 true gives 45
        // seconds of exercise and 45 of rest.
        final boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        if (level1[0]) {
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            exerciseSeconds =  "55";
            restSeconds = "35";
        }
      
        // Fixed resources for this routine, read again later by InfoDialog.
        imageRes = R.drawable.bandas_01;
        titleRes = R.string.hiit_05;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Several slots reuse one exercise: slots 1, 5 and 9 use bandas_28; 2, 6 and 15 use
        // bandas_29; 3, 4, 7 and 8 use bandas_04.
        title1 = getResources().getString(R.string.bandas_28);
        desc1 = getResources().getString(R.string.bandas_28);
        gif1 = ExerciseImages.resistanceBandImage28;
        video1 = StringConstants.resistanceBandVideo28;

        title2 = getResources().getString(R.string.bandas_29);
        desc2 = getResources().getString(R.string.bandas_29);
        gif2 = ExerciseImages.resistanceBandImage29;
        video2 = StringConstants.resistanceBandVideo29;

        title3 = getResources().getString(R.string.bandas_04);
        desc3 = getResources().getString(R.string.bandas_04);
        gif3 = ExerciseImages.resistanceBandImage04;
        video3 = StringConstants.resistanceBandVideo04;

        title4 = getResources().getString(R.string.bandas_04);
        desc4 = getResources().getString(R.string.bandas_04);
        gif4 = ExerciseImages.resistanceBandImage04;
        video4 = StringConstants.resistanceBandVideo04;

        title5 = getResources().getString(R.string.bandas_28);
        desc5 = getResources().getString(R.string.bandas_28);
        gif5 = ExerciseImages.resistanceBandImage28;
        video5 = StringConstants.resistanceBandVideo28;

        title6 = getResources().getString(R.string.bandas_29);
        desc6 = getResources().getString(R.string.bandas_29);
        gif6 = ExerciseImages.resistanceBandImage29;
        video6 = StringConstants.resistanceBandVideo29;

        title7 = getResources().getString(R.string.bandas_04);
        desc7 = getResources().getString(R.string.bandas_04);
        gif7 = ExerciseImages.resistanceBandImage04;
        video7 = StringConstants.resistanceBandVideo04;

        title8 = getResources().getString(R.string.bandas_04);
        desc8 = getResources().getString(R.string.bandas_04);
        gif8 = ExerciseImages.resistanceBandImage04;
        video8 = StringConstants.resistanceBandVideo04;

        title9 = getResources().getString(R.string.bandas_28);
        desc9 = getResources().getString(R.string.bandas_28);
        gif9 = ExerciseImages.resistanceBandImage28;
        video9 = StringConstants.resistanceBandVideo28;

        title15 = getResources().getString(R.string.bandas_29);
        desc15 = getResources().getString(R.string.bandas_29);
        gif15 = ExerciseImages.resistanceBandImage29;
        video15 = StringConstants.resistanceBandVideo29;

        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // Glide loads each slot's image value into its view.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif1).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifImageView09);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Each row's seconds label shows exerciseSeconds; restSeconds appears only in InfoDialog.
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

        // Setting both flags makes the running countdown cancel on its next tick and stops onPause
        // from scheduling a restart, so after returning from the detail screen the timer stays
        // stopped until the continue button is pressed. The detail screen reads the extras under
        // the keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });
        // Slot 15 follows slot 9 in the list and is wired the same way as the others.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(Act05HEq.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Rotated by 180 degrees so the bar is drawn mirrored while its progress falls with the
        // time left.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);

        // Created and initialised before any handler can call speak.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close reuses the back handling, which marks finishing and opens the tabs screen.
                onBackPressed();
            }});

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu leaves the flags alone, so a running countdown keeps going behind it.
                new MenuDialog(Act05HEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing first means onPause sees paused and does not schedule a restart when
                // settings opens.
                paused = true;
                startActivity(new Intent(Act05HEq.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Default preferences hold the voice flag voz and the beep flag pito, both read with a
        // default of true.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView infoImage = findViewById(R.id.buttonInfo);
        infoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                // The dialog pauses the countdown and its OK button does not resume it; the
                // continue button does.
                new Act05HEq.InfoDialog(Act05HEq.this);
            }
        });


        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            // Starts the countdown, or resumes it from remainingMillis after a pause.
            public void onClick(View v) { startTimer(); }});

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Speaks the pause phrase only when voice is on; the countdown stops on its next
                // tick, not here.
                if (prefs.getBoolean("voz", true)) {
                    String s00 = getResources().getString(R.string.sn_pause);
                    tts.speak(s00);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Clears both flags, then counts down from remainingMillis in 100 ms ticks; when it ends, the
     * exercise screen opens.
     */
    private void startTimer() {
        paused = false;
        finishing = false;
        long millisInFuture = remainingMillis;
        long countDownInterval = 100;
        // Cancelling the old timer keeps two countdowns from ticking and finishing at once when
        // continue is pressed repeatedly.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                // A countdown stopped by pause or navigation must not beep, speak or move on to
                // the next screen.
                if (paused || finishing) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by its title as the routine begins.
                    String s0 = title1;
                    tts.speak(s0);
                }
                progressBar.setProgress(0);
                // Opens the exercise screen without a transition, then finishAffinity closes this
                // activity and those below it in the same task.
                Intent intent = new Intent(Act05HEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            public void onTick(long l) {
                // Cancelling from inside the tick stops further ticks and the finish;
                // remainingMillis keeps the value from the previous tick.
                if (paused || finishing) {
                    cancel();
                    return;
                }
                // Integer division: l = 9950 shows "9" and sets progress 99; l = 450 shows "0" and
                // sets progress 4.
                timerText.setText(String.valueOf(l/1000));
                timerLabel.setText("");
                int progress = (int) (l / 100); // Calcula el progreso en función de l
                progressBar.setProgress(progress);
                remainingMillis = l;
            }};
        countdown.start();

        // Spoken on every start, including after each resume.
        if (prefs.getBoolean("voz", true)) {
            String s02 = getResources().getString(R.string.start2);
            tts.speak(s02);
        }}

    /**
     * Inner class used only for its constructor, which builds, fills and shows the dialog; nothing
     * is kept after that.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            // Full width, content height, anchored to the bottom of the screen, with the animation
            // style applied to the window attributes.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView)dialog.findViewById(R.id.textRutina)).setText(Act05HEq.titleRes);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(Act05HEq.descRes);
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(Act05HEq.exerciseSeconds);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(Act05HEq.restSeconds);

            // OK only dismisses; it does not clear paused or restart the timer.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Does not call super; finishing makes any pending tick cancel the countdown, and the tabs
     * screen is opened after this one is finished.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before startTimer so a later resume cannot restart the timer twice.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // The AdView exists only after the posted load has run, so it may still be null here.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses ad refresh while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

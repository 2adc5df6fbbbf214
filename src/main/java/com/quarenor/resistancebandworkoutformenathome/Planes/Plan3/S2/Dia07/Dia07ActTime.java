/*
 * Shows one day of a workout plan and runs a short countdown before it hands over to ActFrags.
 * onCreate reads the level and equipment flags from the "Plan03" preferences. It fills the public
 * static fields with the day's times and with fifteen slots of title, description, gif and video
 * values, and writes them into the layout; tapping a row opens DetailActCls with that row's
 * values. The countdown is built in startCountdown and steered by the shared flags pausar and
 * infoPopupShowing: buttons set them, each tick checks them, and onPause and onResume use them to
 * stop the timer and restart it from remainingTime. A banner ad loads into a container that is
 * hidden when any subscription flag is set, and InfoDialog shows a summary built from the same
 * static fields.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Portrait-only screen. The static fields below are rewritten on every onCreate, so InfoDialog and
 * any other reader see the values from the most recent creation.
 */
public class Dia07ActTime extends AppCompatActivity {

    /**
     * timerText shows the whole seconds left. timerLabel shows the start prompt until the first
     * running tick blanks it.
     */
    private TextView timerText, timerLabel;

    /**
     * Set on every running tick to the remaining time in tenths of a second, and rotated 180
     * degrees in onCreate.
     */
    private ProgressBar progressBar;

    /**
     * Static, so these values outlive the activity and can be read from outside it. Each onCreate
     * overwrites them, but a branch that matches no flag leaves the previous values in place.
     * exerciseSeconds and restSeconds are text because they go straight into TextViews; the timer
     * does not use them.
     */
    public static String  equipment, dia, exerciseSeconds, restSeconds,
            title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15;

    /**
     * These hold resource ids (strings or a drawable), not the values themselves. level is
     * assigned only when one of the three level flags is true.
     */
    public static int  level, imageRes, titulo, desc, day, planes, coach;

    /**
     * descNN belongs to the same slot as titleNN, gifNN and videoNN. With the band equipment, each
     * desc is read from the same string resource as its title.
     */
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09,  desc10, desc11, desc12, desc13, desc14, desc15;

    /**
     * Strings from ExerciseImages. They are used as Glide load sources and sent to DetailActCls as
     * the "gif" extra.
     */
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15;

    /**
     * Strings from StringConstants. They are used only as the "video" extra sent to DetailActCls.
     */
    public static String video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15;


    /**
     * Opened on the "Plan03" file in both onBackPressed and onCreate; this class only reads it and
     * never writes to it.
     */
    SharedPreferences planprefs;

    // AdMob
    private FrameLayout adContainerView;
    /**
     * A new instance is created in each loadBanner call. onPause, onResume and onDestroy forward
     * pause, resume and destroy to it once it exists.
     */
    private AdView adView;


    /**
     * Each running tick stores the value it received here. A countdown restarted after a pause, or
     * after onPause, therefore continues from the last tick shown instead of from the full time.
     */
    private long remainingTime = 10000; // Tiempo restante inicial en milisegundos (10 segundos)
    /**
     * At most one countdown runs at a time, because startCountdown cancels the previous one before
     * it creates a new one.
     */
    private TickCountdown countdown;
    /**
     * onPause sets this when it stopped a running countdown. onResume clears it just before
     * restarting the timer, so a timer the user had paused is not restarted when the screen
     * returns.
     */
    private boolean restartOnResume = false;


    /**
     * Created and initialised in onCreate before any listener can fire, so every speak call below
     * has an instance.
     */
    private TextToSpeaker textToSpeaker = null;


    /**
     * pausar is set by the pause, info and edit buttons and by the exercise rows; infoPopupShowing
     * is set only by the rows. Either flag makes the next tick cancel the countdown and makes
     * onFinish do nothing. startCountdown clears both.
     */
    private boolean pausar = false, infoPopupShowing = false;

    /**
     * Default preferences, assigned near the end of onCreate. The "voz" and "pito" switches read
     * from it count as true when they are missing.
     */
    private SharedPreferences defaultPrefs;


    /**
     * Converts the container width from pixels to dp and asks the SDK for an anchored adaptive
     * banner size in the current orientation.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per dp. Dividing a pixel width by it gives dp.
        float density = outMetrics.density;

        // Zero until the container has been laid out. It is also zero when the container is GONE.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the screen width, so a hidden or not yet measured container still gets
            // a usable size.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast drops the fraction. Example: 1080 pixels at density 2.75 gives 392.7, which
        // becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    //Load Ad

    private void loadBanner() {
        // A fresh view on each call. removeAllViews below drops any earlier view, so the container
        // never holds two banners.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Set the adaptive ad size on the ad view.
        AdSize adSize = getAdSize();
        // The size is set before loadAd. getAdSize reads the container's width, which is why
        // onCreate calls this method from a posted Runnable.
        adView.setAdSize(adSize);

        // Build the request and load the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load outcome is not observed; nothing in this class reacts to a failed load.
        adView.loadAd(adRequest);
    }

    /**
     * Subscription state lives in its own private preferences file, which is looked up again on
     * every call.
     */
    private SharedPreferences getSubscriptionPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored flag, or false when the key has never been written.
     */
    public boolean isPlanExpired(String key) {
        return getSubscriptionPrefs().getBoolean(key, false);// se le pone false para indicar que este predeterminado si no se encuentra uno ya existente con la llave
    }

    /**
     * Does the same lookup as isPlanExpired. onCreate ORs four of these checks to decide whether
     * the ad container is shown.
     */
    public boolean isPlanActive(String key) {
        return getSubscriptionPrefs().getBoolean(key, false);
    }


    /**
     * Closes this screen and opens the plan list that matches the first true flag, checked in the
     * order level1, level2, level3.
     */
    @Override
    public void onBackPressed() {
        // Código a ejecutar cuando se presiona el botón "Atrás"
         finish();

        // Planes. Condiciones para regresar segun nivel

        planprefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // With no saved value, level1 counts as true, so empty preferences always lead back to
        // Plan3Act.
        boolean level1 = planprefs.getBoolean("level1", true); // true por defecto
        boolean level2 = planprefs.getBoolean("level2", false);
        boolean level3 = planprefs.getBoolean("level3", false);


        Intent intentBack = null;
        if (level1 == true) {
            intentBack = new Intent(this, Plan3Act.class);
        } else if (level2 == true) {
            // Reached only when level1 is stored as false and level2 as true.
            intentBack = new Intent(this, Plan6Act.class);

        } else if (level3 == true){
            intentBack = new Intent(this, Plan9Act.class);
        }else {
            // When no level flag is true, the screen still closes because finish was already
            // called, but no new activity is started.
            return;
        }
        // finish above only asks for the activity to close. The method keeps running, so this
        // start still happens.
        startActivity(intentBack);

    }


    /**
     * Builds the whole screen in this order: orientation, layout, ads, plan values, exercise rows,
     * timer views and button listeners. The countdown is not started here; the continue button
     * starts it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Bloquear el giro de pantalla
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Establecer diseño para el caso activity
        setContentView(R.layout.activity_clase_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests from the listed device ids receive test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());


        // Gather the view.
        adContainerView = findViewById(R.id.ad_view_container);

        // Hidden when the monthly, yearly, lifetime or active key is stored as true. Missing keys
        // count as false, so the banner is visible by default.
        if (isPlanActive(SubsActivity.PREF_SUB_MONTHLY) || isPlanActive(SubsActivity.PREF_SUB_YEARLY) || isPlanActive(SubsActivity.PREF_SUB_LIFETIME) || isPlanExpired(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Ensure the view is at least one pixel in size.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the current layout pass, so getAdSize can read a real width. It runs
                // even when the container was hidden above; in that case getAdSize uses the
                // screen-width fallback.
                loadBanner();

            }
        });


        // The same flags that onBackPressed reads. level1 and equip1 default to true, so empty
        // preferences give the first level with the first equipment list.
        planprefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean level1 = planprefs.getBoolean("level1", true); // true por defecto
        boolean level2 = planprefs.getBoolean("level2", false);
        boolean level3 = planprefs.getBoolean("level3", false);
        boolean equip1 = planprefs.getBoolean("equip1", true); // true por defecto
        boolean equip2 = planprefs.getBoolean("equip2", false);


        // Tiempos de ejercicio y descanso según nivel
        if (level1 == true) {
            // 35 s of work and 65 s of rest. Every level's pair adds up to 100 s (40+60 and 45+55
            // below).
            level = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds =  "65";
        } else if (level2 == true) {
            // Reached only when level1 is stored as false.
            level = R.string.levelMedio;
            exerciseSeconds = "40";
            restSeconds = "60";
        } else if (level3 == true){
            // 45 s of work and 55 s of rest. If all three level flags are false, level and both
            // time strings keep their previous static values.
            level = R.string.levelDificil;
            exerciseSeconds = "45";
            restSeconds =  "55";
        }

        // These values are fixed for this screen and do not depend on any flag.
        dia = "1";
        Dia07ActTime.day = R.string.dia1;
        titulo = R.string.Upper_Body;
        // titulo, desc and planes are also shown again in InfoDialog.
        imageRes = R.drawable.quarotia_07;
        planes = R.string.planes_03;
        coach = R.string.planes_03_coach;
        desc = R.string.Desc_PorMusculo_25;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        ((TextView) findViewById(R.id.titulo)).setText(titulo);
        ((TextView) findViewById(R.id.desc)).setText(desc);
        ((TextView) findViewById(R.id.level)).setText(level);
        ((TextView) findViewById(R.id.textDia)).setText(dia);



        // Each branch fills all fifteen slots. In this branch, a slot's string resource,
        // ExerciseImages field and StringConstants field all use the same number, e.g. z02 with
        // exerciseImage02 and exerciseVideo02. If neither equipment flag is true, every slot keeps
        // its previous value.
        if (equip1 == true) {
            equipment = getResources().getString(R.string.sinEquipo);

            title01 = getResources().getString(R.string.z02);
            desc01 = getResources().getString(R.string.Desc_z02);
            gif01 = ExerciseImages.exerciseImage02;
            video01 = StringConstants.exerciseVideo02;

            title02 = getResources().getString(R.string.z03);
            desc02 = getResources().getString(R.string.Desc_z03);
            gif02 = ExerciseImages.exerciseImage03;
            video02 = StringConstants.exerciseVideo03;

            title03 = getResources().getString(R.string.z08);
            desc03 = getResources().getString(R.string.Desc_z08);
            gif03 = ExerciseImages.exerciseImage08;
            video03 = StringConstants.exerciseVideo08;

            title04 = getResources().getString(R.string.z11);
            desc04 = getResources().getString(R.string.Desc_z11);
            gif04 = ExerciseImages.exerciseImage11;
            video04 = StringConstants.exerciseVideo11;

            title05 = getResources().getString(R.string.z15);
            desc05 = getResources().getString(R.string.Desc_z15);
            gif05 = ExerciseImages.exerciseImage15;
            video05 = StringConstants.exerciseVideo15;

            title06 = getResources().getString(R.string.z18);
            desc06 = getResources().getString(R.string.Desc_z18);
            gif06 = ExerciseImages.exerciseImage18;
            video06 = StringConstants.exerciseVideo18;

            title07 = getResources().getString(R.string.z22);
            desc07 = getResources().getString(R.string.Desc_z22);
            gif07 = ExerciseImages.exerciseImage22;
            video07 = StringConstants.exerciseVideo22;

            title08 = getResources().getString(R.string.z23);
            desc08 = getResources().getString(R.string.Desc_z23);
            gif08 = ExerciseImages.exerciseImage23;
            video08 = StringConstants.exerciseVideo23;

            title09 = getResources().getString(R.string.z28);
            desc09 = getResources().getString(R.string.Desc_z28);
            gif09 = ExerciseImages.exerciseImage28;
            video09 = StringConstants.exerciseVideo28;

            title10 = getResources().getString(R.string.z34);
            desc10 = getResources().getString(R.string.Desc_z34);
            gif10 = ExerciseImages.exerciseImage34;
            video10 = StringConstants.exerciseVideo34;

            title11 = getResources().getString(R.string.z37);
            desc11 = getResources().getString(R.string.Desc_z37);
            gif11 = ExerciseImages.exerciseImage37;
            video11 = StringConstants.exerciseVideo37;

            title12 = getResources().getString(R.string.z40);
            desc12 = getResources().getString(R.string.Desc_z40);
            gif12 = ExerciseImages.exerciseImage40;
            video12 = StringConstants.exerciseVideo40;

            title13 = getResources().getString(R.string.z49);
            desc13 = getResources().getString(R.string.Desc_z49);
            gif13 = ExerciseImages.exerciseImage49;
            video13 = StringConstants.exerciseVideo49;

            title14 = getResources().getString(R.string.z50);
            desc14 = getResources().getString(R.string.Desc_z50);
            gif14 = ExerciseImages.exerciseImage50;
            video14 = StringConstants.exerciseVideo50;

            title15 = getResources().getString(R.string.z54);
            desc15 = getResources().getString(R.string.Desc_z54);
            gif15 = ExerciseImages.exerciseImage54;
            video15 = StringConstants.exerciseVideo54;


        } else if (equip2 == true) {
            // In the band list, slots 9 to 15 repeat slots 1 to 7 in the same order, and slots 5,
            // 6, 13 and 14 all use band entry 22.
            equipment = getResources().getString(R.string.bandas);
            title01 = getResources().getString(R.string.bandas_11);
            desc01 = getResources().getString(R.string.bandas_11);
            gif01 = ExerciseImages.resistanceBandImage11;
            video01 = StringConstants.resistanceBandVideo11;

            title02 = getResources().getString(R.string.bandas_12);
            desc02 = getResources().getString(R.string.bandas_12);
            gif02 = ExerciseImages.resistanceBandImage12;
            video02 = StringConstants.resistanceBandVideo12;

            title03 = getResources().getString(R.string.bandas_14);
            desc03 = getResources().getString(R.string.bandas_14);
            gif03 = ExerciseImages.resistanceBandImage14;
            video03 = StringConstants.resistanceBandVideo14;

            title04 = getResources().getString(R.string.bandas_31);
            desc04 = getResources().getString(R.string.bandas_31);
            gif04 = ExerciseImages.resistanceBandImage31;
            video04 = StringConstants.resistanceBandVideo31;

            title05 = getResources().getString(R.string.bandas_22);
            desc05 = getResources().getString(R.string.bandas_22);
            gif05 = ExerciseImages.resistanceBandImage22;
            video05 = StringConstants.resistanceBandVideo22;

            title06 = getResources().getString(R.string.bandas_22);
            desc06 = getResources().getString(R.string.bandas_22);
            gif06 = ExerciseImages.resistanceBandImage22;
            video06 = StringConstants.resistanceBandVideo22;

            title07 = getResources().getString(R.string.bandas_13);
            desc07 = getResources().getString(R.string.bandas_13);
            gif07 = ExerciseImages.resistanceBandImage13;
            video07 = StringConstants.resistanceBandVideo13;

            title08 = getResources().getString(R.string.bandas_19);
            desc08 = getResources().getString(R.string.bandas_19);
            gif08 = ExerciseImages.resistanceBandImage19;
            video08 = StringConstants.resistanceBandVideo19;

            title09 = getResources().getString(R.string.bandas_11);
            desc09 = getResources().getString(R.string.bandas_11);
            gif09 = ExerciseImages.resistanceBandImage11;
            video09 = StringConstants.resistanceBandVideo11;

            title10 = getResources().getString(R.string.bandas_12);
            desc10 = getResources().getString(R.string.bandas_12);
            gif10 = ExerciseImages.resistanceBandImage12;
            video10 = StringConstants.resistanceBandVideo12;

            title11 = getResources().getString(R.string.bandas_14);
            desc11 = getResources().getString(R.string.bandas_14);
            gif11 = ExerciseImages.resistanceBandImage14;
            video11 = StringConstants.resistanceBandVideo14;

            title12 = getResources().getString(R.string.bandas_31);
            desc12 = getResources().getString(R.string.bandas_31);
            gif12 = ExerciseImages.resistanceBandImage31;
            video12 = StringConstants.resistanceBandVideo31;

            title13 = getResources().getString(R.string.bandas_22);
            desc13 = getResources().getString(R.string.bandas_22);
            gif13 = ExerciseImages.resistanceBandImage22;
            video13 = StringConstants.resistanceBandVideo22;

            title14 = getResources().getString(R.string.bandas_22);
            desc14 = getResources().getString(R.string.bandas_22);
            gif14 = ExerciseImages.resistanceBandImage22;
            video14 = StringConstants.resistanceBandVideo22;

            title15 = getResources().getString(R.string.bandas_13);
            desc15 = getResources().getString(R.string.bandas_13);
            gif15 = ExerciseImages.resistanceBandImage13;
            video15 = StringConstants.resistanceBandVideo13;
        }

        ((TextView) findViewById(R.id.text01)).setText(title01);
        ((TextView) findViewById(R.id.text02)).setText(title02);
        ((TextView) findViewById(R.id.text03)).setText(title03);
        ((TextView) findViewById(R.id.text04)).setText(title04);
        ((TextView) findViewById(R.id.text05)).setText(title05);
        ((TextView) findViewById(R.id.text06)).setText(title06);
        ((TextView) findViewById(R.id.text07)).setText(title07);
        ((TextView) findViewById(R.id.text08)).setText(title08);
        ((TextView) findViewById(R.id.text09)).setText(title09);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // Glide ties each load to this activity's lifecycle, so pending requests stop when the
        // activity is destroyed. Each slot's gif string goes into the matching GifImageView.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif01)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif02)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif03)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif04)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif05)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif06)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif07)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif08)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif09)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Rows 1 to 15 map one-to-one onto the slot fields. The listeners below differ only in
        // which slot's values they send.
        LinearLayout ejer01  = findViewById(R.id.layoutEjer01);
        LinearLayout ejer02  = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03  = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04  = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05  = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06  = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07  = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08  = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09  = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10  = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11  = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12  = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13  = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14  = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15  = findViewById(R.id.layoutEjer15);

        // Sets both flags before leaving, so a running countdown cancels itself on its next tick
        // and onPause schedules no restart. After coming back, the user resumes with the continue
        // button.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                // DetailActCls receives the extras titulo, desc, gif and video. The values are
                // read when the row is tapped, so they reflect the static fields at that moment.
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });


        // Row 2 repeats row 1's steps with slot 2's values. Rows 3 to 15 follow the same pattern.
        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        // The last row. Slot 15 is the last one filled by either equipment branch.
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                infoPopupShowing = true;
                Intent intent = new Intent(Dia07ActTime.this, DetailActCls.class);

                // Agregar datos a la actividad2
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);

                // Iniciar la segunda actividad
                startActivity(intent);
            }
        });

        // Timer
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees draws it flipped, so the filled part sits at the opposite
        // end from the default.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        timerLabel = findViewById(R.id.timer2);
        // Shown until the first running tick clears it.
        timerLabel.setText(R.string.start);

        // Voz
        textToSpeaker = new TextToSpeaker();
        // Given this activity as its context. It is set up before any click, so the pause button,
        // startCountdown and onFinish can all speak.
        textToSpeaker.init(this);

        ImageView imgClose = findViewById(R.id.buttonClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back logic, so the close button also returns to the plan list for the
                // current level.
                onBackPressed();
            }
        });

        ImageView imgMenu = findViewById(R.id.buttonMenu);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MenuDialog object is not kept; its constructor receives this activity.
                new MenuDialog(Dia07ActTime.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
               // Sets only pausar. The countdown stops on its next tick, and onPause still sees a
               // paused timer and schedules no restart.
               startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before onCreate returns, so it is ready for every click handler and for
        // startCountdown.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Dia07ActTime.this);


        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pausar = true;
                // Pauses first. Closing the dialog does not restart the countdown; that still
                // needs the continue button.
                new InfoDialog(Dia07ActTime.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also used for the very first start. startCountdown clears both flags and starts
                // from remainingTime, so after a pause the count continues where it stopped.
                startCountdown(); // Reiniciar el temporizador
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only speaks. The timer stops on its next tick, which sees pausar set and
                // cancels.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(pause);
                }
                pausar = true;


            }
        });

        // Hands the launching Intent to onNewIntent as the last step of creation.
        onNewIntent(getIntent());
    }

    /**
     * Replaces any existing countdown with a new one that starts from remainingTime and, when
     * "voz" is on, announces the start. The new countdown updates the views and remainingTime only
     * while neither flag is set; otherwise it cancels itself.
     */
    private void startCountdown() {

        // Both flags must be cleared before the timer is created, or its first tick would cancel
        // it at once.
        pausar = false; // Reiniciar el estado de pausa
        infoPopupShowing = false;

        if (countdown != null) countdown.cancel();
        // Iniciar el temporizador con el tiempo restante guardado
        countdown = new TickCountdown(remainingTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!pausar && !infoPopupShowing) {
                    // Integer division drops the fraction, e.g. 7450 ms shows as 7.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Convertir a segundos
                    timerLabel.setText("");

                    // Example: 7450 ms gives 74, and the initial 10000 ms gives 100.
                    int progress = (int) (millisUntilFinished / 100);  // Stop time is 10000 ms, time counts down in 100's of ms
                    progressBar.setProgress(progress);

                    // Actualizar el tiempo restante
                    remainingTime = millisUntilFinished;

                } else {
                    // Stopping here leaves remainingTime at the last running tick's value, and the
                    // next startCountdown resumes from it.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that ends while either flag is set does nothing, so a paused screen
                // never jumps to ActFrags.
                if (pausar || infoPopupShowing) return;

                if (defaultPrefs.getBoolean("pito", true)) {
                    // The alert plays when "pito" is on, which is the default.
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // The spoken text is slot 1's title.
                    String restComplete = title01;
                    textToSpeaker.speak(restComplete);
                }
                progressBar.setProgress(0);

                // Ir ActFrag
                Intent intent = new Intent(Dia07ActTime.this, ActFrags.class);

                startActivity(intent);
                // Passing 0 for both animations shows the next screen with no transition.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task that share its affinity,
                // so going back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // The timer is started before the start announcement is spoken.
        countdown.start();

        // Voz al iniciar
        if (defaultPrefs.getBoolean("voz", true)) {
            String complete = getResources().getString(R.string.start2);
            textToSpeaker.speak(complete);
        }

    }

    /**
     * Releases the ad view and cancels the countdown, so no tick keeps running after destruction.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    /**
     * A running timer is cancelled and marked for restart. A timer that was already paused is left
     * as it is.
     */
    @Override
    public void onPause() {

        if (adView != null) {
            adView.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausar || infoPopupShowing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before the restart, so a later resume restarts the timer only if onPause
            // sets the flag again.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }


    //Popup Informacion

    public class InfoDialog {

        /**
         * Builds and shows the dialog at once: no title, a transparent window background, full
         * width, wrapped height, anchored to the bottom, with the DialogAnimation style. Its text
         * comes from the static fields dia, planes, titulo, desc, exerciseSeconds and restSeconds.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The back key can also dismiss it, in addition to the OK button.
            dialog.setCancelable(true);
            // A transparent window background, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Establecer la animación
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) dialog.findViewById(R.id.textDia)).setText(dia);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titulo);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(desc);

            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);


            Button retryButton = dialog.findViewById(R.id.buttonOk);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog. pausar stays true, so the countdown waits for the
                    // continue button.
                    dialog.dismiss();
                }
            });
            // The InfoDialog object itself is not kept. The Dialog stays on screen until it is
            // dismissed.
            dialog.show();
        }
    }


}

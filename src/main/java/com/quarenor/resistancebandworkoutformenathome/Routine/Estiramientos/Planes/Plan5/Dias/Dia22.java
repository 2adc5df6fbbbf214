/*
 * Shows day 22 of stretching plan 5 as a list of 15 stretches, and runs a short start countdown
 * that opens the exercise player when it ends. onCreate fills the public static header and
 * per-stretch fields, copies them into the views and StretchRoutine, and wires the row and button
 * handlers. The fields userBusy and leaving are shared between those handlers, the countdown and
 * the lifecycle methods: any tick that sees either flag set cancels itself, and onPause only
 * schedules a restart when both are clear. A bottom banner ad is requested after layout and is
 * hidden when any subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Only one countdown runs at a time, and its remaining time lives in countdownMillis, so pausing,
 * leaving and resuming all work by flipping flags and restarting from that stored value.
 */
public class Dia22 extends AppCompatActivity {
    //region VARIABLES
    private ProgressBar progressBar;
    /**
     * timerText shows whole seconds left; timerText2 starts with the start prompt and is blanked
     * on the first tick that updates the display.
     */
    private TextView timerText;
    private TextView timerText2;
    /**
     * Stays null until onCreate calls init; startCountdown, the pause button and onFinish all
     * speak through it.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, edit, info and row handlers; the next tick that sees it cancels the
     * countdown, and onPause then leaves restartOnResume unset.
     */
    private boolean userBusy = false;
    /**
     * Set on back and on row taps; besides stopping ticks it makes onFinish return early, so
     * nothing navigates to the player once the user has gone elsewhere.
     */
    private boolean leaving = false;
    /**
     * Starts at 10000 ms and is overwritten on every displayed tick with the time left, so a later
     * startCountdown resumes from that point; nothing in this class sets it back to 10000.
     */
    private long countdownMillis = 10000;
    /**
     * The live timer; startCountdown cancels the old one before replacing it, so two timers never
     * update the same views.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a running countdown, and cleared by onResume when it
     * restarts it.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "pito" beep and "voz" voice switches, both read with
     * a default of true; this is a different store from the named file behind getPrefs.
     */
    private SharedPreferences prefs;

    /**
     * Header values are written in onCreate and read again by InfoDialog; being static, they keep
     * the last written values while the class stays loaded.
     */
    public static String dayText;
    public static int dayRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int plansRes;
    public static int imageRes;
    //endregion

    //region EJERCICIOS
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Each number n has four matching fields, n from 1 to 15. Slot n fills row n, image gifn, and
     * position n-1 in each array passed to StretchRoutine.
     */
    public static String title1; public static String desc1; public static String gifUrl1; public static String videoUrl1;
    public static String title2; public static String desc2; public static String gifUrl2; public static String videoUrl2;
    public static String title3; public static String desc3; public static String gifUrl3; public static String videoUrl3;
    public static String title4; public static String desc4; public static String gifUrl4; public static String videoUrl4;
    public static String title5; public static String desc5; public static String gifUrl5; public static String videoUrl5;
    public static String title6; public static String desc6; public static String gifUrl6; public static String videoUrl6;
    public static String title7; public static String desc7; public static String gifUrl7; public static String videoUrl7;
    public static String title8; public static String desc8; public static String gifUrl8; public static String videoUrl8;
    public static String title9; public static String desc9; public static String gifUrl9; public static String videoUrl9;
    public static String title10; public static String desc10; public static String gifUrl10; public static String videoUrl10;
    public static String title11; public static String desc11; public static String gifUrl11; public static String videoUrl11;
    public static String title12; public static String desc12; public static String gifUrl12; public static String videoUrl12;
    public static String title13; public static String desc13; public static String gifUrl13; public static String videoUrl13;
    public static String title14; public static String desc14; public static String gifUrl14; public static String videoUrl14;
    public static String title15; public static String desc15; public static String gifUrl15; public static String videoUrl15;
    //endregion

    //region AD BANNER
    private FrameLayout adContainer; private AdView adView;

    /**
     * Works out the anchored adaptive banner size from the container width converted to dp,
     * falling back to the full screen width.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float w = adContainer.getWidth();
        // The width is 0 before the container has been laid out, so the screen width is used
        // instead.
        if (w == 0) w = outMetrics.widthPixels;
        // Pixels divided by density gives dp, truncated; for example 1080 px at density 2.75 gives
        // 392.7, which becomes 392.
        int widthDp = (int)(w / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, widthDp);
    }
    /**
     * Named private preferences file where the subscription flags are read from.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * A missing key counts as false, so with no stored subscription the banner stays visible.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    private void loadBanner() {
        // A new AdView is built on each call; clearing the container first keeps it holding only
        // this one.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, and in onCreate this runs from a posted
        // Runnable so the container width is usually known.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    //endregion

    @Override public void onBackPressed () {
        // Marks the screen as left, so a running countdown cancels on its next tick and its
        // onFinish does nothing.
        leaving = true;
        finish();
        // Plan5Est is started after finish(), so back always returns to the plan screen rather
        // than to whatever activity was below.
        startActivity(new Intent(this, Plan5Est.class));
    }

    //region TIMER CON SONIDO
    private void startCountdown() {
        // Both flags are cleared first, otherwise a countdown started after a pause or a return
        // from a detail screen would cancel on its very first tick.
        userBusy = false;
        leaving = false;
        // Cancels any timer still running, so tapping continue twice does not leave two timers
        // driving the views.
        if (countdown != null) countdown.cancel();
        // Built from countdownMillis, so a fresh start covers 10 s and a restart covers only what
        // was left.
        countdown = new TickCountdown(countdownMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks only update the display while nothing has taken the user away; otherwise
                // the timer stops itself, and countdownMillis keeps the last remaining value.
                if (!userBusy && !leaving) {
                    // Integer division truncates, so 9950 ms shows 9.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Progress is tenths of a second left: 7350 ms gives 73, and a full 10000 ms
                    // gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the time left here is what lets the next startCountdown carry on from
                    // this point.
                    countdownMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            // Ends the countdown: beep, then speak the first stretch's name, then open the player.
            // The early return stops all of this once the user has paused or left.
            @Override
            public void onFinish() {
                if (userBusy || leaving) return;
                if (prefs.getBoolean("pito", true)){
                    AlertSound.playAlert(Dia22.this.getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // title1 is the first stretch in the list, announced as the player opens.
                    String speak = title1;
                    tts.speak(speak);
                }
                progressBar.setProgress(0);
                // ActFrags is opened with no transition animation. finishAffinity then closes this
                // screen along with the activities below it in the task, so back from the player
                // does not land here.
                Intent intent = new Intent(Dia22.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start phrase is spoken right after start, on every start or restart, including the
        // automatic one from onResume.
        if (prefs.getBoolean("voz", true)) {
            String startStr = getResources().getString(R.string.start2);
            tts.speak(startStr);
        }
    }
    //endregion

    public boolean isPrefOn(String key) {
        // Same lookup and false default as isPrefEnabled; onCreate uses it for the
        // active-subscription flag.
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the layout and the banner width only have to handle one
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // ====== AD INITIALIZATION ======
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The SDK is initialised with an empty completion listener; the banner request further
        // down does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}});
        // Requests from the listed devices are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner; with all four false it stays
        // visible.
        boolean pref1 = isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean pref2 = isPrefEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean pref3 = isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean pref4 = isPrefOn(SubsActivity.PREF_SUB_ACTIVE);
        int visibility = (pref1 || pref2 || pref3 || pref4) ? View.GONE : View.VISIBLE;
        adContainer.setVisibility(visibility);
        // Posted so that it runs after layout, when the container has a measured width for
        // computeAdSize; it is posted whatever the visibility, so only the display differs.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        // ====== END AD INITIALIZATION ======

        //region HEADER DEL DIA
        dayText = "22"; dayRes = R.string.dia22;
        // Header resources for day 22 are set before the views below read them; InfoDialog later
        // reads the same fields.
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        plansRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayText);
        //endregion

        //region EJERCICIOS
        exerciseSeconds = "20";
        // Every row shows the same exercise time, and the rest value is only shown in InfoDialog
        // and passed to StretchRoutine.
        restSeconds = "15";

        // Each slot takes its title, description, image and video from the same numbered key, so
        // changing which stretch a slot holds means changing all four together.
        title1 = getResources().getString(R.string.est_08); desc1 = getResources().getString(R.string.Desc_est_08);
        gifUrl1 = ExerciseImages.stabilityImage08; videoUrl1 = StringConstants.videoEst08;

        title2 = getResources().getString(R.string.est_09); desc2 = getResources().getString(R.string.Desc_est_09);
        gifUrl2 = ExerciseImages.stabilityImage09; videoUrl2 = StringConstants.videoEst09;

        title3 = getResources().getString(R.string.est_22); desc3 = getResources().getString(R.string.Desc_est_22);
        gifUrl3 = ExerciseImages.stabilityImage22; videoUrl3 = StringConstants.videoEst22;

        title4 = getResources().getString(R.string.est_26); desc4 = getResources().getString(R.string.Desc_est_26);
        gifUrl4 = ExerciseImages.stabilityImage26; videoUrl4 = StringConstants.videoEst26;

        title5 = getResources().getString(R.string.est_27); desc5 = getResources().getString(R.string.Desc_est_27);
        gifUrl5 = ExerciseImages.stabilityImage27; videoUrl5 = StringConstants.videoEst27;

        title6 = getResources().getString(R.string.est_28); desc6 = getResources().getString(R.string.Desc_est_28);
        gifUrl6 = ExerciseImages.stabilityImage28; videoUrl6 = StringConstants.videoEst28;

        title7 = getResources().getString(R.string.est_29); desc7 = getResources().getString(R.string.Desc_est_29);
        gifUrl7 = ExerciseImages.stabilityImage29; videoUrl7 = StringConstants.videoEst29;

        title8 = getResources().getString(R.string.est_30); desc8 = getResources().getString(R.string.Desc_est_30);
        gifUrl8 = ExerciseImages.stabilityImage30; videoUrl8 = StringConstants.videoEst30;

        title9 = getResources().getString(R.string.est_32); desc9 = getResources().getString(R.string.Desc_est_32);
        gifUrl9 = ExerciseImages.stabilityImage32; videoUrl9 = StringConstants.videoEst32;

        title10 = getResources().getString(R.string.est_52); desc10 = getResources().getString(R.string.Desc_est_52);
        gifUrl10 = ExerciseImages.stabilityImage52; videoUrl10 = StringConstants.videoEst52;

        title11 = getResources().getString(R.string.est_63); desc11 = getResources().getString(R.string.Desc_est_63);
        gifUrl11 = ExerciseImages.stabilityImage63; videoUrl11 = StringConstants.videoEst63;

        title12 = getResources().getString(R.string.est_70); desc12 = getResources().getString(R.string.Desc_est_70);
        gifUrl12 = ExerciseImages.stabilityImage70; videoUrl12 = StringConstants.videoEst70;

        title13 = getResources().getString(R.string.est_71); desc13 = getResources().getString(R.string.Desc_est_71);
        gifUrl13 = ExerciseImages.stabilityImage71; videoUrl13 = StringConstants.videoEst71;

        title14 = getResources().getString(R.string.est_72); desc14 = getResources().getString(R.string.Desc_est_72);
        gifUrl14 = ExerciseImages.stabilityImage72; videoUrl14 = StringConstants.videoEst72;

        // The last slot uses key 06, so the display order is not the numeric order of the keys.
        title15 = getResources().getString(R.string.est_06); desc15 = getResources().getString(R.string.Desc_est_06);
        gifUrl15 = ExerciseImages.stabilityImage06; videoUrl15 = StringConstants.videoEst06;
        //endregion

        //region TITULOS DE EJERCICIOS
        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);
        //endregion

        //region IMAGENES DE EJERCICIOS
        GifImageView gif01=findViewById(R.id.gif01); com.bumptech.glide.Glide.with(this).load(gifUrl1).into(gif01);
        // Glide loads each slot's image into its row's GifImageView, pairing gifN with gifUrlN.
        GifImageView gif02=findViewById(R.id.gif02); com.bumptech.glide.Glide.with(this).load(gifUrl2).into(gif02);
        GifImageView gif03=findViewById(R.id.gif03); com.bumptech.glide.Glide.with(this).load(gifUrl3).into(gif03);
        GifImageView gif04=findViewById(R.id.gif04); com.bumptech.glide.Glide.with(this).load(gifUrl4).into(gif04);
        GifImageView gif05=findViewById(R.id.gif05); com.bumptech.glide.Glide.with(this).load(gifUrl5).into(gif05);
        GifImageView gif06=findViewById(R.id.gif06); com.bumptech.glide.Glide.with(this).load(gifUrl6).into(gif06);
        GifImageView gif07=findViewById(R.id.gif07); com.bumptech.glide.Glide.with(this).load(gifUrl7).into(gif07);
        GifImageView gif08=findViewById(R.id.gif08); com.bumptech.glide.Glide.with(this).load(gifUrl8).into(gif08);
        GifImageView gif09=findViewById(R.id.gif09); com.bumptech.glide.Glide.with(this).load(gifUrl9).into(gif09);
        GifImageView gif10=findViewById(R.id.gif10); com.bumptech.glide.Glide.with(this).load(gifUrl10).into(gif10);
        GifImageView gif11=findViewById(R.id.gif11); com.bumptech.glide.Glide.with(this).load(gifUrl11).into(gif11);
        GifImageView gif12=findViewById(R.id.gif12); com.bumptech.glide.Glide.with(this).load(gifUrl12).into(gif12);
        GifImageView gif13=findViewById(R.id.gif13); com.bumptech.glide.Glide.with(this).load(gifUrl13).into(gif13);
        GifImageView gif14=findViewById(R.id.gif14); com.bumptech.glide.Glide.with(this).load(gifUrl14).into(gif14);
        GifImageView gif15=findViewById(R.id.gif15); com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gif15);
        //endregion

        //region TIEMPOS POR EJERCICIO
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
        //endregion

        //region LAYOUT DE EJERCICIOS
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Row layouts 01 to 15 match slots 1 to 15; each one gets a click handler below.
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
        //endregion

        //region INFO DE EJERCICIOS
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Passes the plan key "EstPlan5" and day number 22 to StretchRoutine, together with the
        // lists set just above.
        StretchRoutine.planDay("EstPlan5", 22);
        // Tapping a row sets both flags, which stops the countdown and keeps onPause from
        // scheduling a restart; after coming back, the user has to tap continue again.
        layoutEjer01.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            // DetailActCls receives the slot's title, description, image and video under the keys
            // "titulo", "desc", "gif" and "video"; every row uses the same keys.
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title1);
            intent.putExtra("desc", desc1);
            intent.putExtra("gif", gifUrl1);
            intent.putExtra("video", videoUrl1);
            startActivity(intent);
        });

        // Same as row 1, for slot 2.
        layoutEjer02.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title2);
            intent.putExtra("desc", desc2);
            intent.putExtra("gif", gifUrl2);
            intent.putExtra("video", videoUrl2);
            startActivity(intent);
        });

        // Same as row 1, for slot 3; rows 4 to 15 follow the same pattern with their own slot's
        // fields.
        layoutEjer03.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title3);
            intent.putExtra("desc", desc3);
            intent.putExtra("gif", gifUrl3);
            intent.putExtra("video", videoUrl3);
            startActivity(intent);
        });

        layoutEjer04.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title4);
            intent.putExtra("desc", desc4);
            intent.putExtra("gif", gifUrl4);
            intent.putExtra("video", videoUrl4);
            startActivity(intent);
        });

        layoutEjer05.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title5);
            intent.putExtra("desc", desc5);
            intent.putExtra("gif", gifUrl5);
            intent.putExtra("video", videoUrl5);
            startActivity(intent);
        });

        layoutEjer06.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title6);
            intent.putExtra("desc", desc6);
            intent.putExtra("gif", gifUrl6);
            intent.putExtra("video", videoUrl6);
            startActivity(intent);
        });

        layoutEjer07.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title7);
            intent.putExtra("desc", desc7);
            intent.putExtra("gif", gifUrl7);
            intent.putExtra("video", videoUrl7);
            startActivity(intent);
        });

        layoutEjer08.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title8);
            intent.putExtra("desc", desc8);
            intent.putExtra("gif", gifUrl8);
            intent.putExtra("video", videoUrl8);
            startActivity(intent);
        });

        layoutEjer09.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title9);
            intent.putExtra("desc", desc9);
            intent.putExtra("gif", gifUrl9);
            intent.putExtra("video", videoUrl9);
            startActivity(intent);
        });

        layoutEjer10.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title10);
            intent.putExtra("desc", desc10);
            intent.putExtra("gif", gifUrl10);
            intent.putExtra("video", videoUrl10);
            startActivity(intent);
        });

        layoutEjer11.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title11);
            intent.putExtra("desc", desc11);
            intent.putExtra("gif", gifUrl11);
            intent.putExtra("video", videoUrl11);
            startActivity(intent);
        });

        layoutEjer12.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title12);
            intent.putExtra("desc", desc12);
            intent.putExtra("gif", gifUrl12);
            intent.putExtra("video", videoUrl12);
            startActivity(intent);
        });

        layoutEjer13.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title13);
            intent.putExtra("desc", desc13);
            intent.putExtra("gif", gifUrl13);
            intent.putExtra("video", videoUrl13);
            startActivity(intent);
        });

        layoutEjer14.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title14);
            intent.putExtra("desc", desc14);
            intent.putExtra("gif", gifUrl14);
            intent.putExtra("video", videoUrl14);
            startActivity(intent);
        });

        layoutEjer15.setOnClickListener(view -> {
            userBusy = true;
            leaving = true;
            Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
            intent.putExtra("titulo", title15);
            intent.putExtra("desc", desc15);
            intent.putExtra("gif", gifUrl15);
            intent.putExtra("video", videoUrl15);
            startActivity(intent);
        });
        //endregion

        //region BARRA DE TIEMPO
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar drain from the opposite side as the progress value
        // falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The start prompt stays until the first displayed tick clears it.
        timerText2.setText(R.string.start);
        //endregion

        //region BOTONES
        tts = new TextToSpeaker();
        // Has to run before any countdown can speak; the continue button that starts one is only
        // wired further down.
        tts.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it also sets leaving and returns to Plan5Est.
        buttonClose.setOnClickListener(view -> onBackPressed());
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Opening the menu does not touch either flag, so a running countdown keeps going behind
        // it.
        buttonMenu.setOnClickListener(view -> new MenuDialog(Dia22.this));
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Sets only userBusy: the countdown stops, and coming back from settings does not restart
        // it automatically.
        buttonEditar.setOnClickListener(view -> {
            userBusy = true;
            startActivity(new Intent(getApplication(), UserSettingsActivity.class));
        });
        // Has to be assigned before startCountdown or the pause handler read it; both can only be
        // reached through buttons wired after this line, or through onResume after a countdown has
        // run.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Opening the info dialog stops the countdown, and closing the dialog does not restart it.
        buttonInfo.setOnClickListener(view -> {
            userBusy = true;
            new InfoDialog(Dia22.this);
        });
        ImageView continuar = findViewById(R.id.continuar);
        // Continue is the only button that starts or resumes the countdown, picking up from the
        // stored time left.
        continuar.setOnClickListener(view -> startCountdown());
        ImageView pausa = findViewById(R.id.pausa);
        // Pause speaks its phrase first, then sets userBusy so the next tick cancels;
        // countdownMillis keeps the time left for continue.
        pausa.setOnClickListener(view -> {
            if (prefs.getBoolean("voz", true)) {
                String pausa1 = getResources().getString(R.string.sn_pause);
                tts.speak(pausa1);
            }
            userBusy = true;
        });
        //endregion

        onNewIntent(getIntent());
    }

    //region DIALOG INFO
    public class InfoDialog {
        /**
         * Builds and shows a full-width dialog at the bottom of the screen with the day, plan,
         * routine, description, exercise and rest times and coach text, all taken from the static
         * fields set in onCreate.
         */
        InfoDialog(Context activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show; a width of
            // MATCH_PARENT and gravity BOTTOM pin the dialog to the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayText);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(plansRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(view -> dialog.dismiss());
            // Dismissing, whether through the OK button or because the dialog is cancelable, only
            // closes it; userBusy stays set.
            dialog.show();
        }
    }
    //endregion

    //region ADMOB AD LIFECYCLE METHODS
    @Override public void onPause() {
        // The banner is paused whenever the screen pauses, and only if it has been created.
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the activity's own pause, and in onDestroy it is destroyed
        // before super, so it never outlives the activity.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(userBusy || leaving)) {
            // Cancelling leaves countdownMillis at the last displayed value, so the restart in
            // onResume carries on from there.
            countdown.cancel();
            restartOnResume = true;
        }
        // The ad and countdown are handled before the activity's own onPause.
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause stopped, then resumes the banner; startCountdown clears
     * both flags, and its start phrase is spoken again.
     */
    @Override public void onResume() {
        super.onResume();
        // Cleared before startCountdown, so a second resume does not start a duplicate timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroys the banner before the activity itself is destroyed; adView is null if the posted
     * loadBanner never ran.
     */
    @Override public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    //endregion
}

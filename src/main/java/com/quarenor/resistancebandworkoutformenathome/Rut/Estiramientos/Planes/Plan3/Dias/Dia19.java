/*
 * Runs one day of a stretching plan. onCreate fills the public static fields with fifteen exercise
 * titles, descriptions, image and video references, shows them as a list, and hands them to
 * StretchRoutine. It also shows a banner ad unless a subscription flag is stored in preferences. A
 * start button runs a short countdown. The countdown's callbacks read the interrupted and leaving
 * flags, which the buttons and lifecycle methods set. If the countdown finishes without either
 * flag set, the activity plays an alert, may speak the first exercise title, opens ActFrags and
 * finishes its task's activities. remainingMillis carries the time left across pauses and
 * restarts, so a restarted countdown continues rather than starting over.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia19 extends AppCompatActivity {
    /**
     * These fields are static, so each onCreate overwrites them for the whole process. Any reader
     * sees the values from the most recent Dia19. onFinish reads title1 through the class name,
     * and InfoDialog reads the day, time and resource fields from here.
     */
    public static String
            dayText,
            title1, desc1, gif1, video1,
            title2, desc2, gif2, video2,
            title3, desc3, gif3, video3,
            title4, desc4, gif4, video4,
            title5, desc5, gif5, video5,
            title6, desc6, gif6, video6,
            title7, desc7, gif7, video7,
            title8, desc8, gif8, video8,
            title9, desc9, gif9, video9,
            title10, desc10, gif10, video10,
            title11, desc11, gif11, video11,
            title12, desc12, gif12, video12,
            title13, desc13, gif13, video13,
            title14, desc14, gif14, video14,
            title15, desc15, gif15, video15,
            restSeconds, exerciseSeconds;

    /**
     * These are resource ids, not text. onCreate sets them, the header views show them, and
     * InfoDialog passes them to setText(int) so the strings resolve in the current locale.
     */
    public static int dayRes, titleRes, imageRes, coachRes, descRes, planesRes;

    /**
     * The countdown stops when either flag is true. interrupted is set by pause, edit, info and
     * any exercise row. leaving is set by back and exercise rows. startCountdown resets both, so
     * pressing start again after any of these runs the countdown once more.
     */
    private boolean interrupted = false;
    private boolean leaving = false;

    private ProgressBar progressBar;
    private TextView timerText, timerHint;
    private TextToSpeaker speaker = null;
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Milliseconds left on the start countdown, first 10000 (10 s). onTick overwrites it on every
     * tick, so a new countdown picks up from the last tick seen. For example, pausing at 6300 ms
     * and pressing start counts down from 6300, showing 6.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to density-independent units and asks the ads
     * library for an anchored adaptive banner of that width. For example, 1080 px at density 2.625
     * gives 411 dp; the cast truncates.
     */
    private AdSize buildAdSize() {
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

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads the same preference file, with the same false default, as isFlagSet. The two differ
     * only in name; onCreate uses them for different subscription keys.
     */
    public boolean isPurchaseFlagSet (String flag){
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(flag, false);
    }

    public boolean isFlagSet (String flag){
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(flag, false);
    }

    /**
     * This named private file holds the subscription flags. The prefs field uses a different
     * store: default shared preferences, which hold the sound and voice switches.
     */
    private SharedPreferences getPrefs(){
        SharedPreferences prefs =  getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);

        return prefs;
    }

    /**
     * Builds a fresh AdView each time it is called. Clearing the container first keeps only one
     * banner in it. The size is computed after the view is attached, so buildAdSize sees the
     * container as currently laid out.
     */
    private void loadAd() {
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();

        // Set the adSize on the AdView.
        adView.setAdSize(adSize);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Cancels any earlier countdown before making a new one, so two timers never tick and navigate
     * at once. The new TickCountdown is given remainingMillis and a 100 ms step, so it continues
     * from wherever the last countdown stopped.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // Guards against a countdown that reaches its end after the user paused or
                // navigated away. Without it, the screen could jump to ActFrags from behind
                // another activity.
                if (interrupted || leaving) return;

                // successful finish
                if(prefs.getBoolean("pito",true))
                    AlertSound.playAlert(getApplicationContext());

                if(prefs.getBoolean("voz",true)) {
                    String firstTitle = Dia19.title1;
                    speaker.speak(firstTitle);
                }
                progressBar.setProgress(0);

               // finishAffinity after starting ActFrags removes this screen and the activities
               // below it in the task. Back from ActFrags therefore does not return to the
               // countdown. The zero transition suppresses the switch animation.
               Intent a = new Intent(Dia19.this, ActFrags.class);
                startActivity(a);
                overridePendingTransition(0,0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The pause button only sets a flag. This branch is what stops the timer, on the
                // next tick after the flag is set. remainingMillis keeps its last value, so start
                // continues from there.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Integer division truncates. 6300 ms shows "6" and sets progress 63, since
                    // one progress unit is 100 ms. 10000 ms therefore maps to progress 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start hint set in onCreate once the countdown is actually
                    // ticking.
                    timerHint.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The spoken prompt comes after start() and uses the speaker created in onCreate. onCreate
        // assigns prefs and the speaker before the start button can be pressed.
        if(prefs.getBoolean("voz",true)) {
            String ready = getResources().getString(R.string.start2);
            speaker.speak(ready);
        }
    }

    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(Dia19.this, Plan3Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout is fixed to portrait, so rotation never recreates the activity mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty. Loading does not wait for initialization; loadAd is
        // posted independently below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Set your test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription flags or the active flag hides the banner area. A user
        // with no flags stored gets false for each and sees the ad.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the container's first layout pass, so buildAdSize can
        // read a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These static header values are also read later by InfoDialog when the info button is
        // pressed.
        dayText = "19";
        dayRes = R.string.dia19;

        //RUTINA

        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;

        ((ImageView)findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView)findViewById(R.id.titulo)).setText(titleRes);
        ((TextView)findViewById(R.id.desc)).setText(descRes);
        ((TextView)findViewById(R.id.textDia)).setText(dayText);

        // Both durations are stored as text because they go straight into TextViews and
        // StretchRoutine. String.valueOf on them returns the same strings.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slots 1 to 13 take exercises 01 to 13 in order. Slots 14 and 15 take exercises 49 and
        // 61, so the slot number and the resource suffix differ from slot 14 on.
        title1 = getResources().getString(R.string.est_01);
        desc1 = getResources().getString(R.string.Desc_est_01);
        gif1 = ExerciseImages.stabilityImage01;
        video1 = StringConstants.video01;

        title2 = getResources().getString(R.string.est_02);
        desc2 = getResources().getString(R.string.Desc_est_02);
        gif2 = ExerciseImages.stabilityImage02;
        video2 = StringConstants.video02;

        title3 = getResources().getString(R.string.est_03);
        desc3 = getResources().getString(R.string.Desc_est_03);
        gif3 = ExerciseImages.stabilityImage03;
        video3 = StringConstants.video03;

        title4 = getResources().getString(R.string.est_04);
        desc4 = getResources().getString(R.string.Desc_est_04);
        gif4 = ExerciseImages.stabilityImage04;
        video4 = StringConstants.video04;

        title5 = getResources().getString(R.string.est_05);
        desc5 = getResources().getString(R.string.Desc_est_05);
        gif5 = ExerciseImages.stabilityImage05;
        video5 = StringConstants.video05;

        title6 = getResources().getString(R.string.est_06);
        desc6 = getResources().getString(R.string.Desc_est_06);
        gif6 = ExerciseImages.stabilityImage06;
        video6 = StringConstants.video06;

        title7 = getResources().getString(R.string.est_07);
        desc7 = getResources().getString(R.string.Desc_est_07);
        gif7 = ExerciseImages.stabilityImage07;
        video7 = StringConstants.video07;

        title8 = getResources().getString(R.string.est_08);
        desc8 = getResources().getString(R.string.Desc_est_08);
        gif8 = ExerciseImages.stabilityImage08;
        video8 = StringConstants.video08;

        title9 = getResources().getString(R.string.est_09);
        desc9 = getResources().getString(R.string.Desc_est_09);
        gif9 = ExerciseImages.stabilityImage09;
        video9 = StringConstants.video09;

        title10 = getResources().getString(R.string.est_10);
        desc10 = getResources().getString(R.string.Desc_est_10);
        gif10 = ExerciseImages.stabilityImage10;
        video10 = StringConstants.video10;

        title11 = getResources().getString(R.string.est_11);
        desc11 = getResources().getString(R.string.Desc_est_11);
        gif11 = ExerciseImages.stabilityImage11;
        video11 = StringConstants.video11;

        title12 = getResources().getString(R.string.est_12);
        desc12 = getResources().getString(R.string.Desc_est_12);
        gif12 = ExerciseImages.stabilityImage12;
        video12 = StringConstants.video12;

        title13 = getResources().getString(R.string.est_13);
        desc13 = getResources().getString(R.string.Desc_est_13);
        gif13 = ExerciseImages.stabilityImage13;
        video13 = StringConstants.video13;

        title14 = getResources().getString(R.string.est_49);
        desc14 = getResources().getString(R.string.Desc_est_49);
        gif14 = ExerciseImages.stabilityImage49;
        video14 = StringConstants.video49;

        title15 = getResources().getString(R.string.est_61);
        desc15 = getResources().getString(R.string.Desc_est_61);
        gif15 = ExerciseImages.stabilityImage61;
        video15 = StringConstants.video61;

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

        // Glide loads each reference into its matching view, gif1 into gif01 and so on. Loading is
        // asynchronous, so onCreate does not wait for any image.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(gif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);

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
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // The row index must match the field index. Row n opens the detail screen with titlen,
        // descn, gifn and videon.
        LinearLayout bt1 = findViewById(R.id.layoutEjer01);
        LinearLayout bt2 = findViewById(R.id.layoutEjer02);
        LinearLayout bt3 = findViewById(R.id.layoutEjer03);
        LinearLayout bt4 = findViewById(R.id.layoutEjer04);
        LinearLayout bt5 = findViewById(R.id.layoutEjer05);
        LinearLayout bt6 = findViewById(R.id.layoutEjer06);
        LinearLayout bt7 = findViewById(R.id.layoutEjer07);
        LinearLayout bt8 = findViewById(R.id.layoutEjer08);
        LinearLayout bt9 = findViewById(R.id.layoutEjer09);
        LinearLayout bt10 = findViewById(R.id.layoutEjer10);
        LinearLayout bt11 = findViewById(R.id.layoutEjer11);
        LinearLayout bt12 = findViewById(R.id.layoutEjer12);
        LinearLayout bt13 = findViewById(R.id.layoutEjer13);
        LinearLayout bt14 = findViewById(R.id.layoutEjer14);
        LinearLayout bt15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
        new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
        new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
// Called after set, with a plan key and the same day number, 19, that dayText shows on screen.
StretchRoutine.planDay("EstPlan3", 19);

        // The same pattern repeats for all fifteen rows. Setting both flags stops a running
        // countdown on its next tick and keeps onPause from scheduling a restart. After returning
        // from the detail screen, the countdown stays stopped until start is pressed. Extras use
        // the keys "titulo", "desc", "gif" and "video".
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });

        bt4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });

        bt5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });

        bt6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });

        bt7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });

        bt8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });

        bt9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });

        bt10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        bt11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        bt12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        bt13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        bt14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        bt15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Turning the bar 180 degrees draws it mirrored, so it shrinks from the opposite end as
        // progress falls toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // This hint stays until the first tick clears it.
        timerHint.setText(R.string.start);

        // The speaker is set up here, before any listener that calls speak can fire. This is
        // required for startCountdown and the pause button.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses the back logic so both paths set leaving and open the plan screen.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia19.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here. The countdown stops on its next tick, and onPause
                // sees the flag, so it does not restart when the user returns from settings.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }

        });

        // prefs must be assigned before start or pause can be pressed, because both read "voz"
        // from it. onFinish also reads "pito" and "voz".
        prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog stops the countdown. Dismissing the dialog does not restart it;
                // start must be pressed again.
                interrupted = true;
                new InfoDialog(Dia19.this);
            }
        });

        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues from remainingMillis, which equals 10000 only if no countdown has
                // ticked yet.
                startCountdown();
            }
        });

        ImageView stopButton = findViewById(R.id.pausa);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set. The timer itself ends on its
                // next tick through onTick's check.
                if(prefs.getBoolean("voz",true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(sn_pause);
                }
                interrupted = true;
            }
        });


        onNewIntent(getIntent());
    }
    @Override
    public void onPause() {
        // Pausing the banner while the screen is hidden follows the ads library's lifecycle calls,
        // paired with resume and destroy below.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // The countdown is cancelled directly here rather than through a flag. onResume must
            // be able to start it again without the flags blocking the new timer. remainingMillis
            // holds the last tick, for example 4200 ms, and the restart continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume without a fresh pause does not
        // start a second countdown.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Destroying the banner releases it when the activity goes; adView is null if loadAd
            // never ran.
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Building the object shows the dialog; callers only construct it and keep no reference. It
     * reads the static fields, so it shows whatever day was set up last. All day, plan, routine,
     * time and coach values come from those fields.
     */
    public class InfoDialog{
        InfoDialog(Context mContext) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent background lets the layout's own shape show. MATCH_PARENT width with
            // bottom gravity makes the dialog a full-width panel at the bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayText);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planesRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only closes the dialog. Any countdown stopped by the info button stays
                    // stopped.
                    dialog.dismiss();

                }
            });

            dialog.show();

        }
    }

}

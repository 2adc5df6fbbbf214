/*
 * Runs one fixed cool-down stretching routine of fifteen exercises. onCreate fills static fields
 * with each stretch's title, description, image and video reference, draws them into fifteen rows,
 * passes the same data as parallel arrays to StretchRoutine.set, and opens DetailActCls when a row
 * is tapped. The continue button starts a countdown from remainingMillis. Each tick updates the
 * seconds text and the progress bar. When it ends, it plays an alert and speaks according to
 * preferences, then starts ActivityFrags. The userStopped and leaving flags are shared by the
 * listeners, the timer and onPause/onResume, and decide whether ticks continue, whether the finish
 * step runs and whether a paused countdown restarts. A banner ad is shown unless a stored purchase
 * or subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Screen for one cool-down routine. Its routine data lives in public static fields that onCreate
 * overwrites each time it runs, and the InfoDialog and the click listeners read them back through
 * the class.
 */
public class CoolEnt03 extends AppCompatActivity {

    /**
     * Shows whole seconds left while the countdown runs.
     */
    private TextView timerText;
    /**
     * Driven with one step per 100 ms of remaining time, so a 10000 ms countdown starts at 100.
     */
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate. It speaks the start prompt, the pause prompt and the
     * first stretch's title at the end, each only when the "voz" preference allows it.
     */
    private TextToSpeaker voice = null;
    /**
     * Shows the start text until the first tick clears it.
     */
    private TextView tickLabel;
    /**
     * Titles of the fifteen stretches, in row order. title1 is also spoken when the countdown
     * finishes.
     */
    public static String title1;
    public static String title2;
    public static String title3;
    public static String title4;
    public static String title5;
    public static String title6;
    public static String title7;
    public static String title8;
    public static String title9;
    public static String title10;
    public static String title11;
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;
    /**
     * Descriptions that match title1 to title15 by number and are sent to the detail screen under
     * the key "desc".
     */
    public static String desc1;
    public static String desc2;
    public static String desc3;
    public static String desc4;
    public static String desc5;
    public static String desc6;
    public static String desc7;
    public static String desc8;
    public static String desc9;
    public static String desc10;
    public static String desc11;
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;
    /**
     * Image references loaded into the rows by Glide. In onCreate, local views named gif1 to gif15
     * hide these fields, so those lines reach them as CoolEnt03.gifN.
     */
    public static String gif1;
    public static String gif2;
    public static String gif3;
    public static String gif4;
    public static String gif5;
    public static String gif6;
    public static String gif7;
    public static String gif8;
    public static String gif9;
    public static String gif10;
    public static String gif11;
    public static String gif12;
    public static String gif13;
    public static String gif14;
    public static String gif15;
    /**
     * Video references that are only forwarded, to the detail screen and to StretchRoutine.set.
     */
    public static String video1;
    public static String video2;
    public static String video3;
    public static String video4;
    public static String video5;
    public static String video6;
    public static String video7;
    public static String video8;
    public static String video9;
    public static String video10;
    public static String video11;
    public static String video12;
    public static String video13;
    public static String video14;
    public static String video15;

    /**
     * Both are held as text. Rest time appears only in the info dialog and in StretchRoutine.set.
     * Exercise time labels every row. Neither one sets the length of the countdown, which comes
     * from remainingMillis.
     */
    public static String restSeconds;
    public static String exerciseSeconds;
    /**
     * Resource ids, not strings, so the info dialog can call setText(int) with them directly.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Set by pause, row taps, settings and info, and cleared only by startCountdown. The running
     * timer sees it on its next tick (within 100 ms) and cancels itself, and onFinish returns
     * early while it is set.
     */
    private boolean userStopped = false;
    /**
     * Starts at 10000 ms (10 s) and is overwritten on every tick, so continue resumes from the
     * last tick rather than from the start. Example: pausing at 6340 ms left means the next run
     * lasts 6340 ms.
     */
    private long remainingMillis = 10000;
    /**
     * Kept so that a new start or onPause can cancel the running instance. It stays non-null after
     * it finishes or is cancelled.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it interrupted a countdown that the user had not stopped. onResume
     * consumes it and starts the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences, read for "voz" (speech) and "pito" (alert sound). Both default to true
     * when absent.
     */
    private SharedPreferences prefs;
    /**
     * Set when the user navigates away (back, close or a row tap). It stops the timer the same way
     * as userStopped, and startCountdown clears it again.
     */
    private boolean leaving = false;
    /**
     * Found in onCreate and used both to toggle visibility and to measure the ad width.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why the lifecycle methods check it.
     */
    private AdView adView;


    /**
     * Purchase state lives in this named private file, separate from the default preferences held
     * in prefs.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Returns false when the key has never been stored. It performs the same lookup as
     * isPurchasedFlag.
     */
    public boolean isSubscribedFlag(String mSubscribedFlag) {
        return getAppPrefs().getBoolean(mSubscribedFlag, false);
    }

    /**
     * Returns false when the key has never been stored.
     */
    public boolean isPurchasedFlag(String pItemFlag) {
        return getAppPrefs().getBoolean(pItemFlag, false);
    }



    /**
     * Does not call super. It marks leaving so that any running countdown cancels on its next tick
     * and its finish step does nothing, then closes this screen and opens the cool-down list in
     * its place.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, CoolDownAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is portrait only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Show AD Banner
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so banner loading does not wait for initialisation to
        // complete.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });

        // The request configuration must be set before loadBannerAd builds its request so that it
        // applies to that request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be found before the purchase check below, which hides or shows it.
        adContainer = findViewById(R.id.ad_view_container);

        // Determinar si usuario compró cualquier item
        if (isPurchasedFlag(SubsActivity.PREF_SUB_MONTHLY) || isPurchasedFlag(SubsActivity.PREF_SUB_YEARLY) ||
                isPurchasedFlag(SubsActivity.PREF_SUB_LIFETIME)  || isSubscribedFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // No mostrar Banner
            adContainer.setVisibility(View.GONE);
        } else {
            // Mostrar Banner adaptable
            adContainer.setVisibility(View.VISIBLE);
        }
        // The banner is loaded once the container is laid out, even when it is hidden
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Deferring with post lets the container be measured first, so computeAdSize can
                // read a non-zero width in most cases.
                loadBannerAd();
            }
        });


        /**
         * DATA ENTRENAMIENTOS
         */

        imageRes = R.drawable.est_warm_02;
        // These are stored in static fields because the InfoDialog reads them back later.
        titleRes = R.string.est_posWorkout_03;
        descRes = R.string.Desc_estiramientoa;
        // Coach Name
        coachRes = R.string.est_plans_04_coach;

        // Header image, title and description of the routine.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(titleRes);

        TextView textView2 = findViewById(R.id.desc);
        textView2.setText(descRes);

        // Set as text because they go straight into TextViews and into the info dialog.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each block of four lines fills one numbered slot. The order of the slots here fixes the
        // row order, the order of the arrays given to StretchRoutine.set, and which title is
        // spoken at the end of the countdown.
        title1 = getResources().getString(R.string.est_10);
        desc1 = getResources().getString(R.string.Desc_est_10);
        gif1 = ExerciseImages.stabilityImage10;
        video1 = StringConstants.stabilityVideo10;

        title2 = getResources().getString(R.string.est_11);
        desc2 = getResources().getString(R.string.Desc_est_11);
        gif2 = ExerciseImages.stabilityImage11;
        video2 = StringConstants.stabilityVideo11;

        title3 = getResources().getString(R.string.est_06);
        desc3 = getResources().getString(R.string.Desc_est_06);
        gif3 = ExerciseImages.stabilityImage06;
        video3 = StringConstants.stabilityVideo06;

        title4 = getResources().getString(R.string.est_04);
        desc4 = getResources().getString(R.string.Desc_est_04);
        gif4 = ExerciseImages.stabilityImage04;
        video4 = StringConstants.stabilityVideo04;

        title5 = getResources().getString(R.string.est_23);
        desc5 = getResources().getString(R.string.Desc_est_23);
        gif5 = ExerciseImages.stabilityImage23;
        video5 = StringConstants.stabilityVideo23;

        title6 = getResources().getString(R.string.est_37);
        desc6 = getResources().getString(R.string.Desc_est_37);
        gif6 = ExerciseImages.stabilityImage37;
        video6 = StringConstants.stabilityVideo37;

        title7 = getResources().getString(R.string.est_38);
        desc7 = getResources().getString(R.string.Desc_est_38);
        gif7 = ExerciseImages.stabilityImage38;
        video7 = StringConstants.stabilityVideo38;

        title8 = getResources().getString(R.string.est_67);
        desc8 = getResources().getString(R.string.Desc_est_67);
        gif8 = ExerciseImages.stabilityImage67;
        video8 = StringConstants.stabilityVideo67;

        title9 = getResources().getString(R.string.est_68);
        desc9 = getResources().getString(R.string.Desc_est_68);
        gif9 = ExerciseImages.stabilityImage68;
        video9 = StringConstants.stabilityVideo68;

        title10 = getResources().getString(R.string.est_65);
        desc10 = getResources().getString(R.string.Desc_est_65);
        gif10 = ExerciseImages.stabilityImage65;
        video10 = StringConstants.stabilityVideo65;

        title11 = getResources().getString(R.string.est_66);
        desc11 = getResources().getString(R.string.Desc_est_66);
        gif11 = ExerciseImages.stabilityImage66;
        video11 = StringConstants.stabilityVideo66;

        title12 = getResources().getString(R.string.est_15);
        desc12 = getResources().getString(R.string.Desc_est_15);
        gif12 = ExerciseImages.stabilityImage15;
        video12 = StringConstants.stabilityVideo15;

        title13 = getResources().getString(R.string.est_16);
        desc13 = getResources().getString(R.string.Desc_est_16);
        gif13 = ExerciseImages.stabilityImage16;
        video13 = StringConstants.stabilityVideo16;

        title14 = getResources().getString(R.string.est_17);
        desc14 = getResources().getString(R.string.Desc_est_17);
        gif14 = ExerciseImages.stabilityImage17;
        video14 = StringConstants.stabilityVideo17;

        title15 = getResources().getString(R.string.est_18);
        desc15 = getResources().getString(R.string.Desc_est_18);
        gif15 = ExerciseImages.stabilityImage18;
        video15 = StringConstants.stabilityVideo18;

        // Set text views
        TextView exercise1TextView = findViewById(R.id.text01);
        // Row labels, with row N showing titleN.
        exercise1TextView.setText(title1);

        TextView exercise2TextView = findViewById(R.id.text02);
        exercise2TextView.setText(title2);

        TextView exercise3TextView = findViewById(R.id.text03);
        exercise3TextView.setText(title3);

        TextView exercise4TextView = findViewById(R.id.text04);
        exercise4TextView.setText(title4);

        TextView exercise5TextView = findViewById(R.id.text05);
        exercise5TextView.setText(title5);

        TextView exercise6TextView = findViewById(R.id.text06);
        exercise6TextView.setText(title6);

        TextView exercise7TextView = findViewById(R.id.text07);
        exercise7TextView.setText(title7);

        TextView exercise8TextView = findViewById(R.id.text08);
        exercise8TextView.setText(title8);

        TextView exercise9TextView = findViewById(R.id.text09);
        exercise9TextView.setText(title9);

        TextView exercise10TextView = findViewById(R.id.text10);
        exercise10TextView.setText(title10);

        TextView exercise11TextView = findViewById(R.id.text11);
        exercise11TextView.setText(title11);

        TextView exercise12TextView = findViewById(R.id.text12);
        exercise12TextView.setText(title12);

        TextView exercise13TextView = findViewById(R.id.text13);
        exercise13TextView.setText(title13);

        TextView exercise14TextView = findViewById(R.id.text14);
        exercise14TextView.setText(title14);

        TextView exercise15TextView = findViewById(R.id.text15);
        exercise15TextView.setText(title15);

        // Set gifs
        GifImageView gif1 = findViewById(R.id.gif01);
        // The local gif1 hides the static field of the same name, so the field has to be named
        // through the class. Glide ties the load to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif1)
                .into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif2)
                .into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif3)
                .into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif4)
                .into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif5)
                .into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif6)
                .into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif7)
                .into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif8)
                .into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif9)
                .into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(CoolEnt03.gif15)
                .into(gif15);

        // Set seconds for each text view
        TextView secs1 = findViewById(R.id.secs01);
        // All fifteen rows show the same exercise time of 30.
        secs1.setText(CoolEnt03.exerciseSeconds);

        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(CoolEnt03.exerciseSeconds);

        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(CoolEnt03.exerciseSeconds);

        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(CoolEnt03.exerciseSeconds);

        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(CoolEnt03.exerciseSeconds);

        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(exerciseSeconds);

        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(exerciseSeconds);

        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(exerciseSeconds);

        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(exerciseSeconds);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);


        // List of exercises
        LinearLayout exercise01 = findViewById(R.id.layoutEjer01);
        // Tappable row containers that match text01 to text15 and gif01 to gif15 by number.
        LinearLayout exercise02 = findViewById(R.id.layoutEjer02);
        LinearLayout exercise03 = findViewById(R.id.layoutEjer03);
        LinearLayout exercise04 = findViewById(R.id.layoutEjer04);
        LinearLayout exercise05 = findViewById(R.id.layoutEjer05);
        LinearLayout exercise06 = findViewById(R.id.layoutEjer06);
        LinearLayout exercise07 = findViewById(R.id.layoutEjer07);
        LinearLayout exercise08 = findViewById(R.id.layoutEjer08);
        LinearLayout exercise09 = findViewById(R.id.layoutEjer09);
        LinearLayout exercise10 = findViewById(R.id.layoutEjer10);
        LinearLayout exercise11 = findViewById(R.id.layoutEjer11);
        LinearLayout exercise12 = findViewById(R.id.layoutEjer12);
        LinearLayout exercise13 = findViewById(R.id.layoutEjer13);
        LinearLayout exercise14 = findViewById(R.id.layoutEjer14);
        LinearLayout exercise15 = findViewById(R.id.layoutEjer15);

        // All fifteen rows follow one pattern: row N sends titleN, descN, gifN and videoN under
        // the keys titulo, desc, gif and video.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(CoolEnt03.exerciseSeconds), String.valueOf(CoolEnt03.restSeconds),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{CoolEnt03.gif1, CoolEnt03.gif2, CoolEnt03.gif3, CoolEnt03.gif4, CoolEnt03.gif5, CoolEnt03.gif6, CoolEnt03.gif7, CoolEnt03.gif8, CoolEnt03.gif9, CoolEnt03.gif10, CoolEnt03.gif11, CoolEnt03.gif12, CoolEnt03.gif13, CoolEnt03.gif14, CoolEnt03.gif15},
                new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
        // Every row tap sets both flags before it starts the detail screen. That stops the
        // countdown on its next tick and keeps onPause from arming a restart, so the user has to
        // press continue after coming back.
        exercise01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 01
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // The extra keys titulo, desc, gif and video are the ones the detail screen
                // receives.
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", CoolEnt03.gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });

        // Same pattern for slot 2.
        exercise02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 02
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", CoolEnt03.gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });

        // Same pattern for slot 3.
        exercise03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 03
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", CoolEnt03.gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });

        // Same pattern for slot 4.
        exercise04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 04
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", CoolEnt03.gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });

        // Same pattern for slot 5.
        exercise05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 05
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", CoolEnt03.gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });

        // Same pattern for slot 6.
        exercise06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 06
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", CoolEnt03.gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });

        // Same pattern for slot 7.
        exercise07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 07
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", CoolEnt03.gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });

        // Same pattern for slot 8.
        exercise08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 08
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", CoolEnt03.gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });

        // Same pattern for slot 9.
        exercise09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 09
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", CoolEnt03.gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });

        // Same pattern for slot 10.
        exercise10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 10
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", CoolEnt03.gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        // Same pattern for slot 11.
        exercise11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 11
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", CoolEnt03.gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        // Same pattern for slot 12.
        exercise12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 12
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", CoolEnt03.gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        // Same pattern for slot 13.
        exercise13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 13
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", CoolEnt03.gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        // Same pattern for slot 14.
        exercise14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 14
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", CoolEnt03.gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        // Same pattern for slot 15.
        exercise15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                leaving = true;
                // Open exercise detail for exercise 15
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", CoolEnt03.gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });


        // Timer Progress Bar
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar fill and drain from the opposite side to its
        // default direction.
        progressBar.setRotation(180);
        // Timer seconds TextView
        timerText = findViewById(R.id.timer);
        // Text View below timer
        tickLabel = findViewById(R.id.timer2);
        tickLabel.setText(R.string.start);

        // Text to speech
        voice = new TextToSpeaker();
        // Must be ready before any speak call, which first happens when a button is pressed or the
        // countdown finishes.
        voice.init(this);

        // Close activity
        final ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so that closing takes the same leaving-and-finish
                // path as the back key.
                onBackPressed();
            }
        });

        // Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built with this activity as its context. No flag is changed, so a
                // running countdown keeps going.
                new MenuDialog(CoolEnt03.this);
            }
        });

        // Settings
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets userStopped only, not leaving. The countdown still cancels on its next
                // tick, and onPause does not arm a restart, so the user must press continue on
                // return.
                userStopped = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userStopped = true;
                // Opening the info dialog stops the countdown on its next tick. Dismissing the
                // dialog does not restart it.
                new InfoDialog(CoolEnt03.this);
            }
        });

        // Continue workout
        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts from remainingMillis. Pressing it during a run cancels the old timer and
                // starts a new one from the time left at the last tick.
                startCountdown();
            }
        });

        // Pause workout
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set. The countdown stops on its
                // next tick and keeps the time from the tick before.
                if (prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    voice.speak(pausa);
                }
                userStopped = true;
            }
        });

        // This class does not override onNewIntent, so the inherited handler receives the launch
        // intent.
        onNewIntent(getIntent());
    }


    /**
     * Shows a dialog with the routine info: title, description, exercise and rest time, and coach.
     */
    public class InfoDialog {
        /**
         * Builds and shows the dialog as soon as it is constructed, so callers keep no reference.
         * It reads the static routine fields, which onCreate must have set first.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar must be removed before setContentView, or the window feature request
            // fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The window is given full width, height that wraps its content, an animation style
            // and bottom gravity, so it appears as a sheet along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Titles, description and coach are passed as resource ids through setText(int). The
            // two times are passed as strings.
            textRutina.setText(CoolEnt03.titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(CoolEnt03.descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(CoolEnt03.exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(CoolEnt03.restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(CoolEnt03.coachRes);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing the dialog only closes it and leaves the countdown flags as they
                    // were.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }



    /**
     * Restarts the countdown from whatever time was saved at the last tick. It first clears both
     * stop flags so the new timer is not cancelled on its first tick.
     */
    private void startCountdown() {
        // Snapshot of the start time for this run. Later ticks overwrite remainingMillis but not
        // this run's length.
        final long cdTime = remainingMillis; // Custom time
        userStopped = false; // Reset the flag when starting the countdown
        leaving = false;

        // Cancelling first keeps two timers from updating the same views.
        if (countDownTimer != null) countDownTimer.cancel();
        // A 100 ms interval gives ten updates per second, which matches the tenth-of-a-second
        // steps of the progress bar.
        countDownTimer = new TickCountdown(cdTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are rechecked on every tick because the stop buttons only set them and
                // never cancel the timer themselves.
                if (!userStopped && !leaving) {
                    // Integer division rounds down, so 9950 ms shows 9 and the last 999 ms show 0.
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    // Set second label of workout timer
                    tickLabel.setText("");
                    // Progress bar from the remaining time
                    int progress = (int) (millisUntilFinished / 100);
                    // Example: 9950 ms left gives progress 99, and 10000 ms gives 100.
                    progressBar.setProgress(progress);

                    // Saved only on live ticks, so a stopped run resumes from its last displayed
                    // time.
                    remainingMillis = millisUntilFinished;

                }else{
                    // Cancels from inside its own tick, so the timer stops within one interval of
                    // a stop flag being set.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown that ends after the user stopped it or left must not start the next
                // screen.
                if (userStopped || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    // Plays only when the "pito" preference is true or absent.
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first stretch in the list.
                    String voiceText = CoolEnt03.title1;
                    voice.speak(voiceText);
                }

                // Set default value for timer workout
                progressBar.setProgress(0);
                // Inicio de ActivityFrags y cierre de esta actividad
                final Intent intent = new Intent(CoolEnt03.this, ActivityFrags.class);
                // The transition animation is turned off, and finishAffinity closes this activity
                // along with the activities below it that share its task affinity.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The start prompt is spoken after the timer has begun, so speech does not delay the first
        // tick.
        if (prefs.getBoolean("voz", true)) {
            String voiceText = getResources().getString(R.string.start2);
            voice.speak(voiceText);
        }
    }

    /**
     * Converts the container's pixel width to density-independent units for the adaptive banner.
     * Example: 1080 px at density 2.75 gives 392.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full display width when the container has not been measured yet.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        // The banner height is chosen to suit the current orientation, and the activity is fixed
        // to portrait.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // A new AdView is created on each call. Removing the old views keeps only one banner in
        // the container.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Adicionar adView em AdContainer
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        // The size must be set before loadAd, and it is computed after the view is added to the
        // container.
        adView.setAdSize(adSize);
        // Iniciar carga de AD
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // Lets the ad pause its activity while this screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(userStopped || leaving)) {
            // Only a countdown that was neither stopped by the user nor abandoned is cancelled
            // here and marked for restart. Example: pressing Home with 4200 ms left restarts a
            // 4200 ms run on return.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // A restart runs startCountdown again, so the start prompt is spoken again when speech is
        // enabled.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the ad that onPause paused.
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

}

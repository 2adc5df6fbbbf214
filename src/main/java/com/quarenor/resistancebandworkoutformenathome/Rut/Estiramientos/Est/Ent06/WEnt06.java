/*
 * Runs the screen for one stretching routine: it shows the routine header, fills fifteen exercise
 * rows with a title, animated image and duration, and hands the same fifteen exercises to
 * StretchRoutine as parallel arrays. It then runs a pre-start countdown that opens ActivityFrags
 * when it reaches zero. The countdown is controlled by two flags, paused and navigating, which are
 * shared by the click handlers, the lifecycle callbacks and the timer's own callbacks. Any code
 * that sets either flag makes the next tick cancel the timer. onPause cancels a running timer only
 * when neither flag is set, and it records that the timer should restart in onResume. A banner ad
 * is loaded after the first layout pass, and its container is hidden when any of four subscription
 * preferences is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent06.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class WEnt06 extends AppCompatActivity {

    /**
     * Created and initialised in onCreate; every spoken cue goes through it, and each cue is gated
     * by the "voz" preference, which defaults to true.
     */
    private TextToSpeaker voice = null;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Set by the row taps, the edit, info and pause buttons, and cleared only in startCountdown.
     * While it is true, the next onTick cancels the timer and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set when leaving for a detail screen or going back. It stops the timer the same way paused
     * does, and it stops onPause from scheduling a restart.
     */
    private boolean navigating = false;
    /**
     * Starts at 10000 ms (10 s) and is overwritten on every tick, so a restart continues from the
     * last tick. For example, stopping with 6300 ms left makes the next startCountdown build a
     * timer of 6300 ms.
     */
    private long remainingMillis = 10000;
    /**
     * The timer currently in use; startCountdown cancels the old one before replacing it, so two
     * timers never tick together.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancelled a timer that was running freely; onResume consumes it.
     */
    private boolean restartOnResume = false;
    /**
     * These are static, so they are shared by every instance and overwritten by each onCreate.
     * InfoDialog reads titleRes, descRes and coachRes from here.
     */
    public static int titleRes, descRes, coachRes, warmupImageRes;
    /**
     * The durations are kept as strings because they are written straight into TextViews and
     * passed to StretchRoutine as text.
     */
    public static String exerciseTitle1, exerciseSeconds, exerciseTitle2, restSeconds;
    public static String exerciseGif1, exerciseVideo1, exerciseGif2, exerciseVideo2;
    private TextView counterText;
    private TextView statusText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;

    /**
     * Slots 3 to 15 use the same four-part layout as slots 1 and 2: title, description, image
     * source and video reference. The slot number is the exercise's position in the routine.
     */
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * Descriptions for the first two slots are declared here instead of with their other fields;
     * they are filled and used like the rest.
     */
    public static String exerciseDesc1, exerciseDesc2;

    /**
     * A named private preferences file that holds the subscription flags; it is separate from the
     * default preferences assigned to prefs in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false, so a fresh install counts as not subscribed.
     */
    public boolean isSubscribed(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Performs the same boolean read as isSubscribed; it is used for the active-subscription key.
     */
    public boolean isFeatureUnlocked(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The container's width in pixels, which is 0 until the container has been laid out; the
        // post in onCreate is there so that it normally has a real width by now.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Converts pixels to density-independent units for the adaptive size. For example, 1080 px
        // at density 3.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // Setting navigating first makes any pending tick cancel the timer and stops onPause from
        // scheduling a restart while this screen closes.
        navigating = true;
        // Instead of the default back behaviour, this screen is finished and EstActivity is
        // started explicitly.
        finish();
        startActivity(new Intent(WEnt06.this, EstActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait stops rotation from recreating the activity, which would reset the
        // countdown state held in instance fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialisation before the banner
        // request is made.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Register test devices:
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")) // List<String> of device IDs that you want to receive test ads.
                        .build();
        // The request configuration is applied here, before loadBanner builds any request.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four true preferences hides the container. loadBanner is still posted
        // below whatever the visibility.
        adContainer.setVisibility(

                isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                        || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                        || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                        || isFeatureUnlocked(SubsActivity.PREF_SUB_ACTIVE)
                        ? View.GONE
                        : View.VISIBLE);

        // Posting defers loadBanner until after the first layout pass, so getAdSize can read the
        // container's real width instead of falling back to the screen width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });

        // These header resources are shown at the top and reused later by InfoDialog.
        titleRes = R.string.est_warm_06;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_03_coach;
        warmupImageRes = R.drawable.est_warm_06;


        ImageView image = findViewById(R.id.image);

        image.setImageResource(warmupImageRes);
        TextView titleText = findViewById(R.id.titulo);
        titleText.setText(titleRes);
        TextView descText = findViewById(R.id.desc);
        descText.setText(descRes);

        // Every row shows the same exercise duration; restSeconds appears only in InfoDialog and
        // in StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slots are filled in routine order, not in the order of the resource numbers. Slot 1
        // matters in particular, because onFinish announces its title.
        exerciseTitle1 = getResources().getString(R.string.est_53);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_53);
        exerciseGif1 = ExerciseImages.stabilityImage53;
        exerciseVideo1 = StringConstants.video53;

        exerciseTitle2 = getResources().getString(R.string.est_54);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_54);
        exerciseGif2 = ExerciseImages.stabilityImage54;
        exerciseVideo2 = StringConstants.video54;

        exerciseTitle3 = getResources().getString(R.string.est_23);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_23);
        exerciseGif3 = ExerciseImages.stabilityImage23;
        exerciseVideo3 = StringConstants.video23;

        exerciseTitle4 = getResources().getString(R.string.est_17);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_17);
        exerciseGif4 = ExerciseImages.stabilityImage17;
        exerciseVideo4 = StringConstants.video17;

        exerciseTitle5 = getResources().getString(R.string.est_18);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_18);
        exerciseGif5 = ExerciseImages.stabilityImage18;
        exerciseVideo5 = StringConstants.video18;

        exerciseTitle6 = getResources().getString(R.string.est_65);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_65);
        exerciseGif6 = ExerciseImages.stabilityImage65;
        exerciseVideo6 = StringConstants.video65;

        exerciseTitle7 = getResources().getString(R.string.est_66);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_66);
        exerciseGif7 = ExerciseImages.stabilityImage66;
        exerciseVideo7 = StringConstants.video66;

        exerciseTitle8 = getResources().getString(R.string.est_24);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_24);
        exerciseGif8 = ExerciseImages.stabilityImage24;
        exerciseVideo8 = StringConstants.video24;

        exerciseTitle9 = getResources().getString(R.string.est_25);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_25);
        exerciseGif9 = ExerciseImages.stabilityImage25;
        exerciseVideo9 = StringConstants.video25;

        exerciseTitle10 = getResources().getString(R.string.est_37);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_37);
        exerciseGif10 = ExerciseImages.stabilityImage37;
        exerciseVideo10 = StringConstants.video37;

        exerciseTitle11 = getResources().getString(R.string.est_38);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_38);
        exerciseGif11 = ExerciseImages.stabilityImage38;
        exerciseVideo11 = StringConstants.video38;

        exerciseTitle12 = getResources().getString(R.string.est_52);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_52);
        exerciseGif12 = ExerciseImages.stabilityImage52;
        exerciseVideo12 = StringConstants.video52;

        exerciseTitle13 = getResources().getString(R.string.est_15);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_15);
        exerciseGif13 = ExerciseImages.stabilityImage15;
        exerciseVideo13 = StringConstants.video15;

        exerciseTitle14 = getResources().getString(R.string.est_16);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_16);
        exerciseGif14 = ExerciseImages.stabilityImage16;
        exerciseVideo14 = StringConstants.video16;

        exerciseTitle15 = getResources().getString(R.string.est_69);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = ExerciseImages.stabilityImage69;
        exerciseVideo15 = StringConstants.video69;



        // Each row's title view receives the title of the slot with the same number.
        TextView item1 = findViewById(R.id.text01);
        item1.setText(exerciseTitle1);

        TextView item2 = findViewById(R.id.text02);
        item2.setText(exerciseTitle2);

        TextView item3 = findViewById(R.id.text03);
        item3.setText(exerciseTitle3);

        TextView item4 = findViewById(R.id.text04);
        item4.setText(exerciseTitle4);

        TextView item5 = findViewById(R.id.text05);
        item5.setText(exerciseTitle5);

        TextView item6 = findViewById(R.id.text06);
        item6.setText(exerciseTitle6);

        TextView item7 = findViewById(R.id.text07);
        item7.setText(exerciseTitle7);

        TextView item8 = findViewById(R.id.text08);
        item8.setText(exerciseTitle8);

        TextView item9 = findViewById(R.id.text09);
        item9.setText(exerciseTitle9);

        TextView item10 = findViewById(R.id.text10);
        item10.setText(exerciseTitle10);

        TextView item11 = findViewById(R.id.text11);
        item11.setText(exerciseTitle11);

        TextView item12 = findViewById(R.id.text12);
        item12.setText(exerciseTitle12);

        TextView item13 = findViewById(R.id.text13);
        item13.setText(exerciseTitle13);

        TextView item14 = findViewById(R.id.text14);
        item14.setText(exerciseTitle14);

        TextView item15 = findViewById(R.id.text15);
        item15.setText(exerciseTitle15);



        // Glide loads each image source asynchronously into its view, so the rows can appear
        // before their animations arrive.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif1)
                .into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);



        // All fifteen duration labels get the same shared value.
        TextView secs1 = findViewById(R.id.secs01);
        secs1.setText(exerciseSeconds);

        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(exerciseSeconds);

        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(exerciseSeconds);

        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(exerciseSeconds);

        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(exerciseSeconds);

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



        // These row containers are the tap targets wired below. Before the listeners, the routine
        // is passed to StretchRoutine as four 15-element arrays, and index i of each array belongs
        // to the same exercise.
        LinearLayout layoutItem1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutItem2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutItem3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutItem4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutItem5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutItem6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutItem7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutItem8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutItem9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutItem10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutItem11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutItem12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutItem13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutItem14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutItem15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});

        // Each row tap sets both flags, so a running timer stops at its next tick and onPause does
        // not restart it. The user must press play again after returning. The detail screen
        // receives the slot's data under the keys "titulo", "desc", "gif" and "video".
        layoutItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent1 = new Intent(getApplicationContext(), DetailActCls.class);
                intent1.putExtra("titulo", exerciseTitle1);
                intent1.putExtra("desc", exerciseDesc1);
                intent1.putExtra("gif", exerciseGif1);
                intent1.putExtra("video", exerciseVideo1);
                startActivity(intent1);
            }
        });



        // Same as row 1, for slot 2; the extra keys must stay identical across all rows.
        layoutItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent2 = new Intent(getApplicationContext(), DetailActCls.class);
                intent2.putExtra("titulo", exerciseTitle2);
                intent2.putExtra("desc", exerciseDesc2);
                intent2.putExtra("gif", exerciseGif2);
                intent2.putExtra("video", exerciseVideo2);
                startActivity(intent2);
            }
        });

        layoutItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent3 = new Intent(getApplicationContext(), DetailActCls.class);
                intent3.putExtra("titulo", exerciseTitle3);
                intent3.putExtra("desc", exerciseDesc3);
                intent3.putExtra("gif", exerciseGif3);
                intent3.putExtra("video", exerciseVideo3);
                startActivity(intent3);
            }
        });

        layoutItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent4 = new Intent(getApplicationContext(), DetailActCls.class);
                intent4.putExtra("titulo", exerciseTitle4);
                intent4.putExtra("desc", exerciseDesc4);
                intent4.putExtra("gif", exerciseGif4);
                intent4.putExtra("video", exerciseVideo4);
                startActivity(intent4);
            }
        });

        layoutItem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent5 = new Intent(getApplicationContext(), DetailActCls.class);
                intent5.putExtra("titulo", exerciseTitle5);
                intent5.putExtra("desc", exerciseDesc5);
                intent5.putExtra("gif", exerciseGif5);
                intent5.putExtra("video", exerciseVideo5);
                startActivity(intent5);
            }
        });

        layoutItem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent6 = new Intent(getApplicationContext(), DetailActCls.class);
                intent6.putExtra("titulo", exerciseTitle6);
                intent6.putExtra("desc", exerciseDesc6);
                intent6.putExtra("gif", exerciseGif6);
                intent6.putExtra("video", exerciseVideo6);
                startActivity(intent6);
            }
        });

        layoutItem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent7 = new Intent(getApplicationContext(), DetailActCls.class);
                intent7.putExtra("titulo", exerciseTitle7);
                intent7.putExtra("desc", exerciseDesc7);
                intent7.putExtra("gif", exerciseGif7);
                intent7.putExtra("video", exerciseVideo7);
                startActivity(intent7);
            }
        });

        layoutItem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent8 = new Intent(getApplicationContext(), DetailActCls.class);
                intent8.putExtra("titulo", exerciseTitle8);
                intent8.putExtra("desc", exerciseDesc8);
                intent8.putExtra("gif", exerciseGif8);
                intent8.putExtra("video", exerciseVideo8);
                startActivity(intent8);
            }
        });

        layoutItem9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent9 = new Intent(getApplicationContext(), DetailActCls.class);
                intent9.putExtra("titulo", exerciseTitle9);
                intent9.putExtra("desc", exerciseDesc9);
                intent9.putExtra("gif", exerciseGif9);
                intent9.putExtra("video", exerciseVideo9);
                startActivity(intent9);
            }
        });

        layoutItem10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent10 = new Intent(getApplicationContext(), DetailActCls.class);
                intent10.putExtra("titulo", exerciseTitle10);
                intent10.putExtra("desc", exerciseDesc10);
                intent10.putExtra("gif", exerciseGif10);
                intent10.putExtra("video", exerciseVideo10);
                startActivity(intent10);
            }
        });

        layoutItem11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent11 = new Intent(getApplicationContext(), DetailActCls.class);
                intent11.putExtra("titulo", exerciseTitle11);
                intent11.putExtra("desc", exerciseDesc11);
                intent11.putExtra("gif", exerciseGif11);
                intent11.putExtra("video", exerciseVideo11);
                startActivity(intent11);
            }
        });

        layoutItem12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent12 = new Intent(getApplicationContext(), DetailActCls.class);
                intent12.putExtra("titulo", exerciseTitle12);
                intent12.putExtra("desc", exerciseDesc12);
                intent12.putExtra("gif", exerciseGif12);
                intent12.putExtra("video", exerciseVideo12);
                startActivity(intent12);
            }
        });

        layoutItem13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent13 = new Intent(getApplicationContext(), DetailActCls.class);
                intent13.putExtra("titulo", exerciseTitle13);
                intent13.putExtra("desc", exerciseDesc13);
                intent13.putExtra("gif", exerciseGif13);
                intent13.putExtra("video", exerciseVideo13);
                startActivity(intent13);
            }
        });

        layoutItem14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent14 = new Intent(getApplicationContext(), DetailActCls.class);
                intent14.putExtra("titulo", exerciseTitle14);
                intent14.putExtra("desc", exerciseDesc14);
                intent14.putExtra("gif", exerciseGif14);
                intent14.putExtra("video", exerciseVideo14);
                startActivity(intent14);
            }
        });

        // This is the last row. Adding a slot needs its four fields, a row layout with matching
        // ids, an entry in each StretchRoutine array, and a listener like these.
        layoutItem15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent intent15 = new Intent(getApplicationContext(), DetailActCls.class);
                intent15.putExtra("titulo", exerciseTitle15);
                intent15.putExtra("desc", exerciseDesc15);
                intent15.putExtra("gif", exerciseGif15);
                intent15.putExtra("video", exerciseVideo15);
                startActivity(intent15);
            }
        });



        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the drawing direction of the bar, which onTick fills with
        // the remaining time in tenths of a second.
        progressBar.setRotation(180);

        counterText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt remains until the first tick clears it.
        statusText.setText(R.string.start);

        // Inicializa TextToSpeaker
        voice = new TextToSpeaker();
        // The speaker is set up once, here; the pause button, startCountdown and onFinish all use
        // this instance.
        voice.init(this);


        // Close button
        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button reuses onBackPressed so that the flags and navigation are the
                // same as for the system back action.
                onBackPressed();
            }
        });

        // Menu button
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opening the menu sets neither flag, so a running countdown keeps going behind
                // the dialog.
                new MenuDialog(WEnt06.this);
            }
        });

        // Editar button
        ImageView btnEditar = findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set here, which stops the timer; when onPause follows, it sees
                // paused and does not schedule a restart, so play must be pressed on return.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // These default preferences hold the "voz" (speech) and "pito" (beep) switches, both read
        // with a default of true. They are separate from the file used by getPrefs.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // botón Info
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                // The dialog keeps this activity in front, but paused still stops the timer at its
                // next tick, and the remaining time is kept for play.
                new InfoDialog(WEnt06.this);
            }

        });

        // botón play
        ImageView btnPlay = findViewById(R.id.continuar);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Play always goes through startCountdown, which resumes from remainingMillis
                // rather than from the full 10 s.
                startCountdown();
            }
        });

        // botón pausa
        ImageView btnPausa = findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spoken cue plays before the flag is set. The timer is not cancelled here;
                // the next onTick sees paused and cancels itself.
                if (prefs.getBoolean("voz", true)) {
                    String txt = getResources().getString(R.string.sn_pause);
                    voice.speak(txt);
                }

                paused = true;
            }
        });

        // This class has no onNewIntent override, so the launch intent is handed to the inherited
        // implementation.
        onNewIntent(getIntent());

    }

    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        // The ad unit is set before the size and the request, which is the order AdView expects.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps repeated calls from stacking more than one ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Initiate a generic ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an adaptive ad using the ad request with adaptive ad size.
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The ad view is paused before the activity's own pause, resumed after its resume, and
        // destroyed before its destroy.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || navigating)) {
            // The countdown is cancelled here only when it was running freely. remainingMillis
            // keeps the last tick, so with 4200 ms left when the home button is pressed, onResume
            // restarts from 4200 ms.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so that a later resume does not start the
        // countdown again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Both flags are cleared first because onTick cancels the timer whenever either one is set.
     * The old timer is cancelled so that a double tap on play does not leave two timers running.
     */
    private void startCountdown() {
        paused = false;
        navigating = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {


            @Override
            public void onFinish() {
                // This guard covers a timer that reaches its end after a flag was set but before a
                // tick could cancel it.
                if (paused || navigating) return;
                // The beep is on unless the "pito" preference has been turned off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Only the first slot's title is announced, because it is the exercise the
                    // next screen starts with.
                    String txt = exerciseTitle1;
                    voice.speak(txt);
                }

                progressBar.setProgress(0);


                // The intent carries no extras.
                Intent intent1 = new Intent(WEnt06.this, ActivityFrags.class);
                startActivity(intent1);
                // Passing 0 for both animations turns off the transition between the two screens.
                overridePendingTransition(0, 0);

                // finishAffinity also closes the activities below this one in the task, so going
                // back from ActivityFrags does not return to this screen or the list.
                finishAffinity();

            }

            @Override
            public void onTick(long present) {
                if (!paused && !navigating) {

                    // Integer division truncates, so 6300 ms shows "6", and the whole final second
                    // shows "0".
                    counterText.setText(String.valueOf(present / 1000));
                    statusText.setText("");

                    // The remaining time in tenths of a second; for example, 6300 ms gives
                    // progress 63 and the default 10000 ms gives 100.
                    int progress = (int) (present / 100);
                    progressBar.setProgress(progress);
                    // Saving every tick is what allows both pause and the onPause/onResume path to
                    // continue from the same point.
                    remainingMillis = present;
                } else {
                    // Cancelling from inside the tick is how pause, info, edit, row taps and back
                    // actually stop the timer, since none of them cancels it directly.
                    cancel();
                }
            }
        };
        countdown.start();

        // The start cue is spoken after the timer is started, so it plays on every start and
        // resume while "voz" is on.
        if (prefs.getBoolean("voz", true)) {
            String txt = this.getResources().getString(R.string.start2);
            voice.speak(txt);
        }

    }

    /**
     * Builds and shows a bottom-anchored sheet as soon as it is constructed, so callers only
     * construct it. It reads the header resources and durations from the static fields set in
     * onCreate.
     */
    public class InfoDialog {

        InfoDialog(Context context) {


            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A cancelable dialog can also be dismissed with back or a tap outside it; either way
            // paused stays set, and the countdown waits for play.
            dialog.setCancelable(true);
            // The transparent background lets the shape of the layout's own background show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The window size is set after setContentView so that the sheet spans the full width
            // and only the height follows its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView head = dialog.findViewById(R.id.textRutina);
            // The header and description are resource ids, while the two durations are plain
            // strings.
            head.setText(titleRes);

            TextView text = dialog.findViewById(R.id.textDesc);
            text.setText(descRes);

            TextView respjercicio = dialog.findViewById(R.id.textTimeEx);
            respjercicio.setText(exerciseSeconds);

            TextView descanso = dialog.findViewById(R.id.textTimeRest);
            descanso.setText(restSeconds);

            TextView frase = dialog.findViewById(R.id.textCoach);
            frase.setText(coachRes);

            // The OK button only dismisses the dialog; it does not restart the countdown.
            Button btnAceptar = dialog.findViewById(R.id.buttonOk);
            btnAceptar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The dialog is shown from the constructor, so every new InfoDialog opens a new sheet.
            dialog.show();

        }
    }
}

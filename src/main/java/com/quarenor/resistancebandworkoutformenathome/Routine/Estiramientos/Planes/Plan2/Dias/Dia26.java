/*
 * Shows day 26 of the second stretching plan as a list of fifteen stretches, each with a title, an
 * animated image and a duration, plus a start countdown that opens ActFrags when it runs out.
 * onCreate fills the public static fields with the day's resources and strings, binds them to the
 * views, hands the same four arrays to StretchRoutine and wires every row and toolbar button. The
 * paused and leaving flags are the state shared by the click handlers, the countdown callbacks and
 * onPause/onResume. If either flag is true, the next tick cancels the countdown and onFinish does
 * nothing, while remainingMillis keeps the time left so startCountdown can resume from it. A
 * banner ad is loaded into a container that is hidden when any subscription flag in the named
 * preference file is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * Silences the IDE's duplicated-code inspection for this class; it does not change runtime
 * behaviour.
 */
@SuppressWarnings("Duplicates")
public class Dia26 extends AppCompatActivity {
    /**
     * timerText shows the whole seconds left on each tick, while timerText2 shows the start label
     * until the first tick empties it.
     */
    private TextView timerText, timerText2;
    private ProgressBar progressBar;

    /**
     * These are static and public so that InfoDialog, and any class holding no reference to this
     * activity, can read them as Dia26.x. Each onCreate overwrites them, so readers always see the
     * values of the most recently created instance.
     */
    public static int imageResId, titleResId, descResId, coachResId, dayResId, planResId;
    /**
     * These are kept as strings because they go straight into setText. exerciseSeconds is shown in
     * every duration row and in InfoDialog, while restSeconds only reaches StretchRoutine and
     * InfoDialog.
     */
    public static String dayNumber, exerciseSeconds, restSeconds;
    /**
     * Default shared preferences holding the "voz" (speech) and "pito" (beep) toggles. This is a
     * different store from getPrefs(), and it is assigned in onCreate before any listener or
     * countdown can read it.
     */
    private SharedPreferences prefs;

    private TextToSpeaker voiceSpeaker = null;
    /**
     * paused is set by the pause, info, edit and row buttons. leaving is set by back and by the
     * rows. Only startCountdown clears either flag, and while one is true the next tick cancels
     * the countdown and onFinish returns early.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Starts at 10000 ms (10 s) and is overwritten on every unpaused tick. startCountdown builds
     * its new countdown from this value, so pausing at 6300 ms and pressing continue restarts from
     * 6300 ms rather than from 10 s.
     */
    private long remainingMillis = 10000L;
    /**
     * This is the one live countdown. startCountdown cancels any previous instance before
     * replacing it, so two timers never update the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when an unpaused countdown was cancelled, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * A named private preference file, separate from the default preferences in prefs; only the
     * subscription checks read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";



    /**
     * Converts the container width from pixels to dp, because the adaptive banner size is
     * requested in dp. For example, 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Builds a fresh AdView on each call and clears the container first, so the container never
     * holds more than one banner. The ad unit and size are set before loadAd because the request
     * needs both.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean from the named preference file with false as the default, so a missing key
     * counts as not set.
     */
    public boolean isFlagSet(String prefName) {
        return getPrefs().getBoolean(prefName, false);
    }

    /**
     * Same lookup as isFlagSet. onCreate ORs four of these reads to decide whether the ad
     * container is shown.
     */
    public boolean isSubscribed(String prefName) {
        return getPrefs().getBoolean(prefName, false);
    }

    /**
     * Slot n of the gif, video, title and description groups describes the same exercise. The
     * slots are filled in onCreate, and their order sets the row order and the order of the arrays
     * given to StretchRoutine.
     */
    public static String gifUrlEx01, gifUrlEx02, gifUrlEx03, gifUrlEx04, gifUrlEx05, gifUrlEx06, gifUrlEx07,
            gifUrlEx08, gifUrlEx09, gifUrlEx10, gifUrlEx11, gifUrlEx12, gifUrlEx13, gifUrlEx14, gifUrlEx15;
    public static String videoUrlEx01, videoUrlEx02, videoUrlEx03, videoUrlEx04, videoUrlEx05, videoUrlEx06, videoUrlEx07,
            videoUrlEx08, videoUrlEx09, videoUrlEx10, videoUrlEx11, videoUrlEx12, videoUrlEx13, videoUrlEx14, videoUrlEx15;
    public static String titleEx01, titleEx02, titleEx03, titleEx04, titleEx05, titleEx06, titleEx07, titleEx08, titleEx09, titleEx10
            , titleEx11, titleEx12, titleEx13, titleEx14, titleEx15;
    public static String descEx01, descEx02, descEx03, descEx04, descEx05, descEx06, descEx07, descEx08, descEx09, descEx10
            , descEx11, descEx12, descEx13, descEx14, descEx15;



    /**
     * leaving is set before finishing, so a running countdown cancels on its next tick and its
     * onFinish cannot open ActFrags after the user has gone back. The close button also routes
     * through here.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(Dia26.this, Plan2Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity and restart
        // onCreate's setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Debug log of the ads SDK version; it has no effect on behaviour.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization; the banner load
        // runs on its own through the posted runnable below.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Applies the listed test device id to every ad request the SDK makes after this call,
        // including the one in loadBanner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags counts as premium; a false or missing value for all four
        // leaves the ad container visible.
        boolean isPremium = isSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        // Posting defers loadBanner until the queued runnable runs on the UI thread after this
        // view is attached, giving the container a chance to report a measured width to getAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        // Identity values for this day. InfoDialog is the only reader of planResId and coachResId
        // here, while the day number, title, description and image are shown right away below.
        dayNumber = "26";
        dayResId = R.string.dia26;
        titleResId = R.string.HeightIncrease;
        coachResId = R.string.est_plans_02_desc;
        descResId = R.string.Desc_estiramientoa;
        planResId = R.string.est_plans_02;
        imageResId = R.drawable.est_plans_02;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Every exercise on this day uses the same 30 s duration. These strings are shown as-is
        // and not parsed in this class.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each block pairs a title and description string resource with image and video constants
        // from ExerciseImages and StringConstants. Changing which resource a slot uses changes the
        // row, the detail screen and the routine arrays together.
        titleEx01 = getResources().getString(R.string.est_54);
        descEx01 = getResources().getString(R.string.Desc_est_54);
        gifUrlEx01 = ExerciseImages.stabilityImage54;
        videoUrlEx01 = StringConstants.stabilityVideo54;

        titleEx02 = getResources().getString(R.string.est_58);
        descEx02 = getResources().getString(R.string.Desc_est_58);
        gifUrlEx02 = ExerciseImages.stabilityImage58;
        videoUrlEx02 = StringConstants.stabilityVideo58;

        titleEx03 = getResources().getString(R.string.est_59);
        descEx03 = getResources().getString(R.string.Desc_est_59);
        gifUrlEx03 = ExerciseImages.stabilityImage59;
        videoUrlEx03 = StringConstants.stabilityVideo59;

        titleEx04 = getResources().getString(R.string.est_30);
        descEx04 = getResources().getString(R.string.Desc_est_30);
        gifUrlEx04 = ExerciseImages.stabilityImage30;
        videoUrlEx04 = StringConstants.stabilityVideo30;

        titleEx05 = getResources().getString(R.string.est_61);
        descEx05 = getResources().getString(R.string.Desc_est_61);
        gifUrlEx05 = ExerciseImages.stabilityImage61;
        videoUrlEx05 = StringConstants.stabilityVideo61;

        titleEx06 = getResources().getString(R.string.est_62);
        descEx06 = getResources().getString(R.string.Desc_est_62);
        gifUrlEx06 = ExerciseImages.stabilityImage62;
        videoUrlEx06 = StringConstants.stabilityVideo62;

        titleEx07 = getResources().getString(R.string.est_64);
        descEx07 = getResources().getString(R.string.Desc_est_64);
        gifUrlEx07 = ExerciseImages.stabilityImage64;
        videoUrlEx07 = StringConstants.stabilityVideo64;

        titleEx08 = getResources().getString(R.string.est_65);
        descEx08 = getResources().getString(R.string.Desc_est_65);
        gifUrlEx08 = ExerciseImages.stabilityImage65;
        videoUrlEx08 = StringConstants.stabilityVideo65;

        titleEx09 = getResources().getString(R.string.est_66);
        descEx09 = getResources().getString(R.string.Desc_est_66);
        gifUrlEx09 = ExerciseImages.stabilityImage66;
        videoUrlEx09 = StringConstants.stabilityVideo66;

        titleEx10 = getResources().getString(R.string.est_69);
        descEx10 = getResources().getString(R.string.Desc_est_69);
        gifUrlEx10 = ExerciseImages.stabilityImage69;
        videoUrlEx10 = StringConstants.stabilityVideo69;

        titleEx11 = getResources().getString(R.string.est_75);
        descEx11 = getResources().getString(R.string.Desc_est_75);
        gifUrlEx11 = ExerciseImages.stabilityImage75;
        videoUrlEx11 = StringConstants.stabilityVideo75;

        titleEx12 = getResources().getString(R.string.est_76);
        descEx12 = getResources().getString(R.string.Desc_est_76);
        gifUrlEx12 = ExerciseImages.stabilityImage76;
        videoUrlEx12 = StringConstants.stabilityVideo76;

        titleEx13 = getResources().getString(R.string.est_77);
        descEx13 = getResources().getString(R.string.Desc_est_77);
        gifUrlEx13 = ExerciseImages.stabilityImage77;
        videoUrlEx13 = StringConstants.stabilityVideo77;

        titleEx14 = getResources().getString(R.string.est_78);
        descEx14 = getResources().getString(R.string.Desc_est_78);
        gifUrlEx14 = ExerciseImages.stabilityImage78;
        videoUrlEx14 = StringConstants.stabilityVideo78;

        titleEx15 = getResources().getString(R.string.est_79);
        descEx15 = getResources().getString(R.string.Desc_est_79);
        gifUrlEx15 = ExerciseImages.stabilityImage79;
        videoUrlEx15 = StringConstants.stabilityVideo79;


        // Rows text01 through text15 receive the titles in slot order, matching the gif, secs and
        // layoutEjer views with the same suffix.
        TextView exName1 = findViewById(R.id.text01);
        exName1.setText(titleEx01);
        TextView exName2 = findViewById(R.id.text02);
        exName2.setText(titleEx02);
        TextView exName3 = findViewById(R.id.text03);
        exName3.setText(titleEx03);
        TextView exName4 = findViewById(R.id.text04);
        exName4.setText(titleEx04);
        TextView exName5 = findViewById(R.id.text05);
        exName5.setText(titleEx05);
        TextView exName6 = findViewById(R.id.text06);
        exName6.setText(titleEx06);
        TextView exName7 = findViewById(R.id.text07);
        exName7.setText(titleEx07);
        TextView exName8 = findViewById(R.id.text08);
        exName8.setText(titleEx08);
        TextView exName9 = findViewById(R.id.text09);
        exName9.setText(titleEx09);
        TextView exName10 = findViewById(R.id.text10);
        exName10.setText(titleEx10);
        TextView exName11 = findViewById(R.id.text11);
        exName11.setText(titleEx11);
        TextView exName12 = findViewById(R.id.text12);
        exName12.setText(titleEx12);
        TextView exName13 = findViewById(R.id.text13);
        exName13.setText(titleEx13);
        TextView exName14 = findViewById(R.id.text14);
        exName14.setText(titleEx14);
        TextView exName15 = findViewById(R.id.text15);
        exName15.setText(titleEx15);


        // Glide.with(this) ties each image load to this activity's lifecycle, so pending loads
        // stop when the activity is destroyed.
        GifImageView image01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx01).into(image01);
        GifImageView imagen2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx02).into(imagen2);
        GifImageView image03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx03).into(image03);
        GifImageView image04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx04).into(image04);
        GifImageView image05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx05).into(image05);
        GifImageView image06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx06).into(image06);
        GifImageView image07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx07).into(image07);
        GifImageView image08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx08).into(image08);
        GifImageView image09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx09).into(image09);
        GifImageView image10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx10).into(image10);
        GifImageView image11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx11).into(image11);
        GifImageView image12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx12).into(image12);
        GifImageView image13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx13).into(image13);
        GifImageView image14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx14).into(image14);
        GifImageView image15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrlEx15).into(image15);


        // All fifteen rows show the same exerciseSeconds value.
        TextView time01 = findViewById(R.id.secs01);
        time01.setText(exerciseSeconds);
        TextView time02 = findViewById(R.id.secs02);
        time02.setText(exerciseSeconds);
        TextView time03 = findViewById(R.id.secs03);
        time03.setText(exerciseSeconds);
        TextView time04 = findViewById(R.id.secs04);
        time04.setText(exerciseSeconds);
        TextView time05 = findViewById(R.id.secs05);
        time05.setText(exerciseSeconds);
        TextView time06 = findViewById(R.id.secs06);
        time06.setText(exerciseSeconds);
        TextView time07 = findViewById(R.id.secs07);
        time07.setText(exerciseSeconds);
        TextView time08 = findViewById(R.id.secs08);
        time08.setText(exerciseSeconds);
        TextView time09 = findViewById(R.id.secs09);
        time09.setText(exerciseSeconds);
        TextView time10 = findViewById(R.id.secs10);
        time10.setText(exerciseSeconds);
        TextView time11 = findViewById(R.id.secs11);
        time11.setText(exerciseSeconds);
        TextView time12 = findViewById(R.id.secs12);
        time12.setText(exerciseSeconds);
        TextView time13 = findViewById(R.id.secs13);
        time13.setText(exerciseSeconds);
        TextView time14 = findViewById(R.id.secs14);
        time14.setText(exerciseSeconds);
        TextView time15 = findViewById(R.id.secs15);
        time15.setText(exerciseSeconds);

        LinearLayout iconEx01 = findViewById(R.id.layoutEjer01);
        LinearLayout iconEx02 = findViewById(R.id.layoutEjer02);
        LinearLayout iconEx03 = findViewById(R.id.layoutEjer03);
        LinearLayout iconEx04 = findViewById(R.id.layoutEjer04);
        LinearLayout iconEx05 = findViewById(R.id.layoutEjer05);
        LinearLayout iconEx06 = findViewById(R.id.layoutEjer06);
        LinearLayout iconEx07 = findViewById(R.id.layoutEjer07);
        LinearLayout iconEx08 = findViewById(R.id.layoutEjer08);
        LinearLayout iconEx09 = findViewById(R.id.layoutEjer09);
        LinearLayout iconEx10 = findViewById(R.id.layoutEjer10);
        LinearLayout iconEx11 = findViewById(R.id.layoutEjer11);
        LinearLayout iconEx12 = findViewById(R.id.layoutEjer12);
        LinearLayout iconEx13 = findViewById(R.id.layoutEjer13);
        LinearLayout iconEx14 = findViewById(R.id.layoutEjer14);
        LinearLayout iconEx15 = findViewById(R.id.layoutEjer15);


        // Each row opens DetailActCls with its own slot's values under the same four keys. Setting
        // both flags stops the countdown, and the user must press continue to resume it.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(Dia26.exerciseSeconds), String.valueOf(Dia26.restSeconds),
                new String[]{titleEx01, titleEx02, titleEx03, titleEx04, titleEx05, titleEx06, titleEx07, titleEx08, titleEx09, titleEx10, titleEx11, titleEx12, titleEx13, titleEx14, titleEx15},
                new String[]{descEx01, descEx02, descEx03, descEx04, descEx05, descEx06, descEx07, descEx08, descEx09, descEx10, descEx11, descEx12, descEx13, descEx14, descEx15},
                new String[]{gifUrlEx01, gifUrlEx02, gifUrlEx03, gifUrlEx04, gifUrlEx05, gifUrlEx06, gifUrlEx07, gifUrlEx08, gifUrlEx09, gifUrlEx10, gifUrlEx11, gifUrlEx12, gifUrlEx13, gifUrlEx14, gifUrlEx15},
                new String[]{videoUrlEx01, videoUrlEx02, videoUrlEx03, videoUrlEx04, videoUrlEx05, videoUrlEx06, videoUrlEx07, videoUrlEx08, videoUrlEx09, videoUrlEx10, videoUrlEx11, videoUrlEx12, videoUrlEx13, videoUrlEx14, videoUrlEx15});
        // Called right after set, with the plan key and this day's number as an int, which is the
        // same number shown through dayNumber.
        StretchRoutine.planDay("EstPlan2", 26);
        iconEx01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set before startActivity, so the onPause that follows sees them
                // and does not set restartOnResume.
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx01);
                exDescIntent.putExtra("desc", descEx01);
                exDescIntent.putExtra("gif", gifUrlEx01);
                exDescIntent.putExtra("video", videoUrlEx01);
                startActivity(exDescIntent);
            }
        });
        iconEx02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx02);
                exDescIntent.putExtra("desc", descEx02);
                exDescIntent.putExtra("gif", gifUrlEx02);
                exDescIntent.putExtra("video", videoUrlEx02);
                startActivity(exDescIntent);
            }
        });
        iconEx03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx03);
                exDescIntent.putExtra("desc", descEx03);
                exDescIntent.putExtra("gif", gifUrlEx03);
                exDescIntent.putExtra("video", videoUrlEx03);
                startActivity(exDescIntent);
            }
        });
        iconEx04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx04);
                exDescIntent.putExtra("desc", descEx04);
                exDescIntent.putExtra("gif", gifUrlEx04);
                exDescIntent.putExtra("video", videoUrlEx04);
                startActivity(exDescIntent);
            }
        });
        iconEx05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx05);
                exDescIntent.putExtra("desc", descEx05);
                exDescIntent.putExtra("gif", gifUrlEx05);
                exDescIntent.putExtra("video", videoUrlEx05);
                startActivity(exDescIntent);
            }
        });
        iconEx06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx06);
                exDescIntent.putExtra("desc", descEx06);
                exDescIntent.putExtra("gif", gifUrlEx06);
                exDescIntent.putExtra("video", videoUrlEx06);
                startActivity(exDescIntent);
            }
        });
        iconEx07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx07);
                exDescIntent.putExtra("desc", descEx07);
                exDescIntent.putExtra("gif", gifUrlEx07);
                exDescIntent.putExtra("video", videoUrlEx07);
                startActivity(exDescIntent);
            }
        });
        iconEx08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx08);
                exDescIntent.putExtra("desc", descEx08);
                exDescIntent.putExtra("gif", gifUrlEx08);
                exDescIntent.putExtra("video", videoUrlEx08);
                startActivity(exDescIntent);
            }
        });
        iconEx09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx09);
                exDescIntent.putExtra("desc", descEx09);
                exDescIntent.putExtra("gif", gifUrlEx09);
                exDescIntent.putExtra("video", videoUrlEx09);
                startActivity(exDescIntent);
            }
        });
        iconEx10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx10);
                exDescIntent.putExtra("desc", descEx10);
                exDescIntent.putExtra("gif", gifUrlEx10);
                exDescIntent.putExtra("video", videoUrlEx10);
                startActivity(exDescIntent);
            }
        });
        iconEx11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx11);
                exDescIntent.putExtra("desc", descEx11);
                exDescIntent.putExtra("gif", gifUrlEx11);
                exDescIntent.putExtra("video", videoUrlEx11);
                startActivity(exDescIntent);
            }
        });
        iconEx12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx12);
                exDescIntent.putExtra("desc", descEx12);
                exDescIntent.putExtra("gif", gifUrlEx12);
                exDescIntent.putExtra("video", videoUrlEx12);
                startActivity(exDescIntent);
            }
        });
        iconEx13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx13);
                exDescIntent.putExtra("desc", descEx13);
                exDescIntent.putExtra("gif", gifUrlEx13);
                exDescIntent.putExtra("video", videoUrlEx13);
                startActivity(exDescIntent);
            }
        });
        iconEx14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx14);
                exDescIntent.putExtra("desc", descEx14);
                exDescIntent.putExtra("gif", gifUrlEx14);
                exDescIntent.putExtra("video", videoUrlEx14);
                startActivity(exDescIntent);
            }
        });
        iconEx15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent exDescIntent = new Intent(getApplicationContext(), DetailActCls.class);
                exDescIntent.putExtra("titulo", titleEx15);
                exDescIntent.putExtra("desc", descEx15);
                exDescIntent.putExtra("gif", gifUrlEx15);
                exDescIntent.putExtra("video", videoUrlEx15);
                startActivity(exDescIntent);
            }
        });


        // Inicializar los componentes
        progressBar = findViewById(R.id.progressBar);
        // Flipping the bar by 180 degrees makes it shrink from the opposite side as progress falls
        // from 100 toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);

        // Shows the start label until the first tick replaces it with an empty string.
        timerText2.setText(R.string.start);

        // One speaker instance serves the pause button, startCountdown and onFinish. It is
        // initialised with this activity as its context.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing shares the back path, so it also sets leaving and returns to Plan2Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu sets neither flag, so a running countdown keeps going while the menu is
                // open.
                new MenuDialog(Dia26.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set. On return, onPause will not have scheduled a restart, so the
                // countdown stays stopped until continue is pressed.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info sheet pauses the countdown; dismissing it does not clear
                // paused, so continue is still needed.
                paused = true;
                new InfoDialog(Dia26.this);
            }
        });

        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCountdown clears both flags and restarts from remainingMillis. A second
                // press simply replaces the running countdown with one starting from the latest
                // saved time.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech defaults to on when the "voz" key is absent. Setting paused does not stop
                // the timer here; the next tick sees the flag and cancels.
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(pauseText);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Inner class whose constructor builds, fills and shows the bottom sheet in one step, so
     * callers only construct it. It reads the static fields of Dia26 rather than any instance
     * state.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog can be cancelled with the back key as well as with the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show. The
            // window is full width and wraps its height, sits at the bottom, and uses the
            // DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // setText with an int resolves a string resource id, whereas the two seconds values
            // below are plain strings.
            textPlanes.setText(Dia26.planResId);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(Dia26.titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Dia26.descResId);


            TextView textTimeExercise = dialog.findViewById(R.id.textTimeEx);
            textTimeExercise.setText(Dia26.exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Dia26.restSeconds);


            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(Dia26.coachResId);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both flags first, because a stale flag would make the very first tick cancel the new
     * countdown.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;

        // Cancelling the old instance prevents it from ticking alongside the new one and
        // overwriting remainingMillis.
        if (countdown != null) countdown.cancel();
        // Crear y ejecutar el contador
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown that ends while paused or leaving must not open ActFrags; it returns
                // here and leaves the screen as it is.
                if (paused || leaving) return;
                // Reproducir sonido si está activado en las preferencias
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Speaks the title of slot 1, the first stretch of the routine.
                    String firstExercise = titleEx01;
                    voiceSpeaker.speak(firstExercise);
                }

                // Limpiar la barra de progreso
                progressBar.setProgress(0);

                // Navegar a la siguiente actividad y cerrar la actual
                Intent intent = new Intent(Dia26.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Verificar si no está pausado ni saliendo
                if (!paused && !leaving) {
                    // Integer division drops the fraction, so 9950 ms shows 9.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");

                    // Calcular el progreso con base en los milisegundos restantes
                    int progress = (int) (millisUntilFinished / 100);

                    progressBar.setProgress(progress);
                    // Saved on every unpaused tick, so a later startCountdown resumes from the
                    // last shown time.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Si está pausado o saliendo, detener el contador
                    cancel();
                }
            }
        };
        // The start prompt is spoken right after the countdown begins, when speech is enabled.
        countdown.start();

        // Aviso por voz si está activado en las preferencias
        if (prefs.getBoolean("voz", true)) {
            String startText = getResources().getString(R.string.start2);
            voiceSpeaker.speak(startText);
        }
    }


    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBanner has run, so each lifecycle call checks it
        // first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // Only a countdown that was running unpaused is marked for restart; a paused one stays
            // stopped across home and return.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // The flag is cleared before restarting, so one onPause leads to exactly one restart.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}

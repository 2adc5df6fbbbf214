/*
 * Shows day 14 of a stretching plan: a list of fifteen exercises with name, animated image and
 * duration, plus a pre-workout countdown that opens ActFrags when it reaches zero. onCreate fills
 * public static fields with the day's texts, resource ids and exercise data, passes the same data
 * to StretchRoutine, and wires the list rows, toolbar buttons and timer controls. It also sets up
 * a banner ad in a container that is hidden when a purchase or active-subscription flag is stored.
 * The countdown is steered by two boolean flags and remainingMillis: buttons and navigation set
 * the flags, the next tick cancels the timer, and the last tick value lets a later start resume
 * from where it stopped. Lifecycle callbacks pause, resume and destroy the ad, and they restart a
 * countdown that onPause cancelled.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import android.view.Window;
import android.view.WindowManager;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day; its per-day data sits in public static fields, which InfoDialog and
 * the row listeners read after onCreate has returned.
 */
public class Dia14 extends AppCompatActivity {

    /**
     * Created and initialised with this activity in onCreate; the pause button and startCountdown
     * use it to speak prompts only while the "voz" preference is true (default true).
     */
    private TextToSpeaker textToSpeaker = null;
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    /**
     * Resource ids set once in onCreate; InfoDialog passes the string ids to
     * TextView.setText(int), which looks them up as resources, so each must be a valid string id,
     * while imageRes is a drawable id used by setImageResource.
     */
    public static int dayTitleRes, titleRes, descRes, coachRes, plansTitleRes, imageRes;
    /**
     * Kept as strings because they are only displayed, in the row duration labels and the info
     * dialog; the countdown length comes from remainingMillis, not from these values.
     */
    public static String dayNumber, exerciseSeconds, restSeconds;
    /**
     * Four parallel sets of fifteen slots: slot n of each set describes the exercise in row n, and
     * onCreate passes every set to StretchRoutine.set in slot order.
     */
    public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc,
            exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;
    public static String exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif,
            exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;
    public static String exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video,
            exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title,
            exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;
    /**
     * The running countdown reads both flags in onTick and onFinish, so it treats them the same.
     * interrupted is set by pause, settings, info and row taps. leaving is set by back and row
     * taps.
     */
    private boolean interrupted = false;
    private boolean leaving = false;
    /**
     * Milliseconds left in the pre-workout countdown, starting at 10000; each unflagged tick
     * overwrites it, so after a pause startCountdown resumes from the last value shown. Nothing
     * resets it to 10000 during this instance.
     */
    private long remainingMillis = 10000;
    /**
     * The current timer; startCountdown cancels the previous one before replacing it, so two
     * timers never tick together.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running with both flags clear, and
     * consumed by the next onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "voz" and "pito" switches, both read with default
     * true, which gate speech and the alert sound; purchase flags live in a separate file read
     * through getPreferences().
     */
    private SharedPreferences preferences;

    /**
     * Holds the banner; onCreate decides its visibility from the stored flags, and loadAd replaces
     * its children.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Returns an anchored adaptive banner size for the container width in dp; for example, 1080 px
     * at density 2.625 gives 411.4, cast to 411 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth() stays 0 until the container has been laid out, for example while it is GONE,
        // so the full screen width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the requested width never exceeds the measured width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a named private preference file, separate from the default preferences held in the
     * preferences field; this no-argument method is an overload, not the inherited
     * Activity.getPreferences(int).
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call and requests one ad; adContainer must already be assigned,
     * and the post in onCreate delays the call until after layout.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears earlier children so the container holds only the AdView just created.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd, and it is computed only after the AdView has been
        // added to the container.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Setup runs in a fixed order: the flag check, then the layout, ads, static data, views,
     * listeners and timer widgets. setContentView must come before any findViewById, and the
     * static fields must be filled before the arrays built from them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any one of the three stored purchase flags counts; missing keys read as false, so with
        // no flags stored the ad container is shown.
        boolean premium = isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Initialize the Mobile Ads SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization before loadAd
        // issues its request.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Requests from devices in this list receive test ads; MobileAds applies the configuration
        // to every later request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Hidden when any of the three purchase flags or the active flag is true, and visible only
        // when all four are false.
        adContainer.setVisibility(
                (premium || isPreferenceEnabled(SubsActivity.PREF_SUB_ACTIVE))
                        ? View.GONE : View.VISIBLE);

        // Posting defers loadAd until the container has gone through layout, so buildAdSize can
        // read its measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These statics are overwritten each time this activity is created, so InfoDialog always
        // shows the values from the last onCreate.
        dayNumber = "14"; dayTitleRes = R.string.dia14; plansTitleRes = R.string.est_plans_03;
        titleRes = R.string.est_warm_01; coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa; imageRes = R.drawable.est_plans_03;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // Every row shows the same exercise duration; these strings also go to StretchRoutine.set
        // and to the info dialog.
        exerciseSeconds = "30"; restSeconds = "15";
        // The day repeats a block of five exercises three times: slots 1 to 5, 6 to 10 and 11 to
        // 15 use the same title, description, image and video sources.
        exercise01Title = getResources().getString(R.string.z02); exercise01Desc = getResources().getString(R.string.Desc_z02);
        exercise01Gif = ExerciseImages.exerciseImage02; exercise01Video = StringConstants.exerciseVideo02;
        exercise02Title = getResources().getString(R.string.z03); exercise02Desc = getResources().getString(R.string.Desc_z03);
        exercise02Gif = ExerciseImages.exerciseImage03; exercise02Video = StringConstants.exerciseVideo03;
        exercise03Title = getResources().getString(R.string.z04); exercise03Desc = getResources().getString(R.string.Desc_z04);
        exercise03Gif = ExerciseImages.exerciseImage04; exercise03Video = StringConstants.exerciseVideo04;
        exercise04Title = getResources().getString(R.string.est_49); exercise04Desc = getResources().getString(R.string.Desc_est_49);
        exercise04Gif = ExerciseImages.stabilityImage49; exercise04Video = StringConstants.stabilityVideo49;
        exercise05Title = getResources().getString(R.string.est_61); exercise05Desc = getResources().getString(R.string.Desc_est_61);
        exercise05Gif = ExerciseImages.stabilityImage61; exercise05Video = StringConstants.stabilityVideo61;
        // Slot 6 starts the second pass of the five-exercise block, and slot 11 starts the third.
        exercise06Title = getResources().getString(R.string.z02); exercise06Desc = getResources().getString(R.string.Desc_z02);
        exercise06Gif = ExerciseImages.exerciseImage02; exercise06Video = StringConstants.exerciseVideo02;
        exercise07Title = getResources().getString(R.string.z03); exercise07Desc = getResources().getString(R.string.Desc_z03);
        exercise07Gif = ExerciseImages.exerciseImage03; exercise07Video = StringConstants.exerciseVideo03;
        exercise08Title = getResources().getString(R.string.z04); exercise08Desc = getResources().getString(R.string.Desc_z04);
        exercise08Gif = ExerciseImages.exerciseImage04; exercise08Video = StringConstants.exerciseVideo04;
        exercise09Title = getResources().getString(R.string.est_49); exercise09Desc = getResources().getString(R.string.Desc_est_49);
        exercise09Gif = ExerciseImages.stabilityImage49; exercise09Video = StringConstants.stabilityVideo49;
        exercise10Title = getResources().getString(R.string.est_61); exercise10Desc = getResources().getString(R.string.Desc_est_61);
        exercise10Gif = ExerciseImages.stabilityImage61; exercise10Video = StringConstants.stabilityVideo61;
        exercise11Title = getResources().getString(R.string.z02); exercise11Desc = getResources().getString(R.string.Desc_z02);
        exercise11Gif = ExerciseImages.exerciseImage02; exercise11Video = StringConstants.exerciseVideo02;
        exercise12Title = getResources().getString(R.string.z03); exercise12Desc = getResources().getString(R.string.Desc_z03);
        exercise12Gif = ExerciseImages.exerciseImage03; exercise12Video = StringConstants.exerciseVideo03;
        exercise13Title = getResources().getString(R.string.z04); exercise13Desc = getResources().getString(R.string.Desc_z04);
        exercise13Gif = ExerciseImages.exerciseImage04; exercise13Video = StringConstants.exerciseVideo04;
        exercise14Title = getResources().getString(R.string.est_49); exercise14Desc = getResources().getString(R.string.Desc_est_49);
        exercise14Gif = ExerciseImages.stabilityImage49; exercise14Video = StringConstants.stabilityVideo49;
        exercise15Title = getResources().getString(R.string.est_61); exercise15Desc = getResources().getString(R.string.Desc_est_61);
        exercise15Gif = ExerciseImages.stabilityImage61; exercise15Video = StringConstants.stabilityVideo61;

        ((TextView)findViewById(R.id.text01)).setText(exercise01Title);
        ((TextView)findViewById(R.id.text02)).setText(exercise02Title);
        ((TextView)findViewById(R.id.text03)).setText(exercise03Title);
        ((TextView)findViewById(R.id.text04)).setText(exercise04Title);
        ((TextView)findViewById(R.id.text05)).setText(exercise05Title);
        ((TextView)findViewById(R.id.text06)).setText(exercise06Title);
        ((TextView)findViewById(R.id.text07)).setText(exercise07Title);
        ((TextView)findViewById(R.id.text08)).setText(exercise08Title);
        ((TextView)findViewById(R.id.text09)).setText(exercise09Title);
        ((TextView)findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView)findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView)findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView)findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView)findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView)findViewById(R.id.text15)).setText(exercise15Title);

        // Glide loads each row's image source into its view; Glide.with(this) ties each load to
        // this activity's lifecycle.
        GifImageView imageView01 = findViewById(R.id.gif01); com.bumptech.glide.Glide.with(this).load(exercise01Gif).into(imageView01);
        GifImageView imageView02 = findViewById(R.id.gif02); com.bumptech.glide.Glide.with(this).load(exercise02Gif).into(imageView02);
        GifImageView imageView03 = findViewById(R.id.gif03); com.bumptech.glide.Glide.with(this).load(exercise03Gif).into(imageView03);
        GifImageView imageView04 = findViewById(R.id.gif04); com.bumptech.glide.Glide.with(this).load(exercise04Gif).into(imageView04);
        GifImageView imageView05 = findViewById(R.id.gif05); com.bumptech.glide.Glide.with(this).load(exercise05Gif).into(imageView05);
        GifImageView imageView06 = findViewById(R.id.gif06); com.bumptech.glide.Glide.with(this).load(exercise06Gif).into(imageView06);
        GifImageView imageView07 = findViewById(R.id.gif07); com.bumptech.glide.Glide.with(this).load(exercise07Gif).into(imageView07);
        GifImageView imageView08 = findViewById(R.id.gif08); com.bumptech.glide.Glide.with(this).load(exercise08Gif).into(imageView08);
        GifImageView imageView09 = findViewById(R.id.gif09); com.bumptech.glide.Glide.with(this).load(exercise09Gif).into(imageView09);
        GifImageView imageView10 = findViewById(R.id.gif10); com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(imageView10);
        GifImageView imageView11 = findViewById(R.id.gif11); com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(imageView11);
        GifImageView imageView12 = findViewById(R.id.gif12); com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(imageView12);
        GifImageView imageView13 = findViewById(R.id.gif13); com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(imageView13);
        GifImageView imageView14 = findViewById(R.id.gif14); com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(imageView14);
        GifImageView imageView15 = findViewById(R.id.gif15); com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(imageView15);

        ((TextView)findViewById(R.id.secs01)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs02)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs04)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs05)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs07)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs08)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs10)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs11)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs13)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs14)).setText(exerciseSeconds); ((TextView)findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Row containers; each whole row is clickable and opens the detail screen for the exercise
        // in the same slot.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01); LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02); LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04); LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05); LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07); LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08); LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10); LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11); LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13); LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14); LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Setting both flags stops a running countdown on its next tick before the detail screen
        // opens. The detail screen receives the exercise only through these four extras keys.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        StretchRoutine.planDay("EstPlan3", 14);
        // Each listener reads the static fields when tapped, not when registered. The flags are
        // set before startActivity, so the countdown cancels itself on its next tick and onPause
        // does not arm a restart.
        layoutEjer01.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise01Title); i.putExtra("desc", exercise01Desc); i.putExtra("gif", exercise01Gif); i.putExtra("video", exercise01Video); startActivity(i); } });
        layoutEjer02.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise02Title); i.putExtra("desc", exercise02Desc); i.putExtra("gif", exercise02Gif); i.putExtra("video", exercise02Video); startActivity(i); } });
        layoutEjer03.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise03Title); i.putExtra("desc", exercise03Desc); i.putExtra("gif", exercise03Gif); i.putExtra("video", exercise03Video); startActivity(i); } });
        layoutEjer04.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise04Title); i.putExtra("desc", exercise04Desc); i.putExtra("gif", exercise04Gif); i.putExtra("video", exercise04Video); startActivity(i); } });
        layoutEjer05.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise05Title); i.putExtra("desc", exercise05Desc); i.putExtra("gif", exercise05Gif); i.putExtra("video", exercise05Video); startActivity(i); } });
        layoutEjer06.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise06Title); i.putExtra("desc", exercise06Desc); i.putExtra("gif", exercise06Gif); i.putExtra("video", exercise06Video); startActivity(i); } });
        layoutEjer07.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise07Title); i.putExtra("desc", exercise07Desc); i.putExtra("gif", exercise07Gif); i.putExtra("video", exercise07Video); startActivity(i); } });
        layoutEjer08.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise08Title); i.putExtra("desc", exercise08Desc); i.putExtra("gif", exercise08Gif); i.putExtra("video", exercise08Video); startActivity(i); } });
        layoutEjer09.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise09Title); i.putExtra("desc", exercise09Desc); i.putExtra("gif", exercise09Gif); i.putExtra("video", exercise09Video); startActivity(i); } });
        layoutEjer10.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise10Title); i.putExtra("desc", exercise10Desc); i.putExtra("gif", exercise10Gif); i.putExtra("video", exercise10Video); startActivity(i); } });
        layoutEjer11.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise11Title); i.putExtra("desc", exercise11Desc); i.putExtra("gif", exercise11Gif); i.putExtra("video", exercise11Video); startActivity(i); } });
        layoutEjer12.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise12Title); i.putExtra("desc", exercise12Desc); i.putExtra("gif", exercise12Gif); i.putExtra("video", exercise12Video); startActivity(i); } });
        layoutEjer13.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise13Title); i.putExtra("desc", exercise13Desc); i.putExtra("gif", exercise13Gif); i.putExtra("video", exercise13Video); startActivity(i); } });
        layoutEjer14.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise14Title); i.putExtra("desc", exercise14Desc); i.putExtra("gif", exercise14Gif); i.putExtra("video", exercise14Video); startActivity(i); } });
        layoutEjer15.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { interrupted = true; leaving = true; Intent i = new Intent(getApplicationContext(), DetailActCls.class); i.putExtra("titulo", exercise15Title); i.putExtra("desc", exercise15Desc); i.putExtra("gif", exercise15Gif); i.putExtra("video", exercise15Video); startActivity(i); } });

        // Rotating by 180 degrees makes the bar fill from the opposite end; startCountdown sets it
        // to millisUntilFinished / 100, so it runs from 100 down to 0 over the default ten
        // seconds.
        progressBar = findViewById(R.id.progressBar); progressBar.setRotation(180);
        // timerLabel shows the start prompt until the first tick clears it, and timerText then
        // shows whole seconds left.
        timerText = findViewById(R.id.timer); timerLabel = findViewById(R.id.timer2); timerLabel.setText(R.string.start);
        textToSpeaker = new TextToSpeaker(); textToSpeaker.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) { onBackPressed(); } });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) { new MenuDialog(Dia14.this); } });
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) { interrupted = true; startActivity(new Intent(getApplication(), UserSettingsActivity.class)); } });
        // Assigned before any listener can run, because clicks are only delivered after onCreate
        // returns; the pause listener and the countdown callbacks read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) { interrupted = true; new InfoDialog(Dia14.this); } });
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) { startCountdown(); } });
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() { public void onClick(View v) { if (preferences.getBoolean("voz", true)) { String x = getResources().getString(R.string.sn_pause); textToSpeaker.speak(x); } interrupted = true; } });
        // Hands the launching intent to onNewIntent; this class does not override that method, so
        // the inherited handler receives it.
        onNewIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A countdown that onPause cancelled starts again here from remainingMillis;
        // startCountdown also clears both flags and, while "voz" is on, speaks the start prompt
        // again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView stays null until the posted loadAd runs, which can happen after the first
        // onResume.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Null when loadAd has not run yet.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // restartOnResume records that this stop came from the lifecycle rather than from the
            // user; a stop caused by the flags leaves it false, so the timer stays stopped after
            // the user returns.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the AdView before the activity is torn down; the check skips this when loadAd
        // never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Runs the pre-workout countdown; a pause or leaving the screen cancels it on the next tick.
    private void startCountdown() {
        // The flags are cleared first so that an earlier pause or navigation does not cancel the
        // new timer's ticks.
        interrupted = false; leaving = false;
        // Cancelling the previous timer keeps repeated taps on the continue button from running
        // two countdowns that would both write remainingMillis and both open ActFrags.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms starting from remainingMillis; after a pause at 6420 ms, for example,
        // the new timer counts down from 6420.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override public void onTick(long millisUntilFinished) {
                // Every stop triggered by the flags takes effect here, so it can lag by up to one
                // 100 ms tick; with 7350 ms left the text reads 7 and the bar 73.
                if (interrupted || leaving) { cancel(); } else { timerText.setText(String.valueOf(millisUntilFinished / 1000)); timerLabel.setText(""); progressBar.setProgress((int) (millisUntilFinished / 100)); remainingMillis = millisUntilFinished; }
            }
            // When a flag is set this does nothing, so a stop that lands between the last tick and
            // the finish still keeps the user on this screen. Otherwise it plays the alert and
            // speaks the first exercise's title, opens ActFrags without a transition, and
            // finishAffinity closes this activity together with the activities below it in the
            // task that share its affinity.
            @Override public void onFinish() { if (interrupted || leaving) return; if (preferences.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); } if (preferences.getBoolean("voz", true)) { String x = exercise01Title; textToSpeaker.speak(x); } progressBar.setProgress(0); Intent intent = new Intent(Dia14.this, ActFrags.class); startActivity(intent); overridePendingTransition(0, 0); finishAffinity(); }
        };
        countdown.start();
        // The start prompt is spoken each time a timer starts, including a restart from onResume.
        if (preferences.getBoolean("voz", true)) { String x = getResources().getString(R.string.start2); textToSpeaker.speak(x); }
    }

    /**
     * Reads the named preference file with default false; onCreate uses it for the
     * active-subscription flag.
     */
    public boolean isPreferenceEnabled(String key) { return getPreferences().getBoolean(key, false); }

    /**
     * Reads the same file with the same default; onCreate calls it for the monthly, yearly and
     * lifetime keys.
     */
    public boolean isPurchaseFlagSet(String key) { return getPreferences().getBoolean(key, false); }

    /**
     * Sets leaving so a running countdown cancels itself on its next tick and onPause does not arm
     * a restart, then finishes and opens Plan3Est; the close button also comes here.
     */
    @Override
    public void onBackPressed() { leaving = true; finish(); startActivity(new Intent(this, Plan3Est.class)); }

    /**
     * Building an instance shows the dialog at once, and the caller keeps no reference. The info
     * button sets interrupted before this, and a dialog does not pause the activity, so the timer
     * stays stopped until continue is tapped.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context); dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // setCancelable(true) lets the back key dismiss the dialog; the transparent window
            // background lets the layout's own background show.
            dialog.setCancelable(true); dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Size, animation style and bottom gravity are applied to the window after
            // setContentView, giving a full-width panel as tall as its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(plansTitleRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            // Dismissing only closes the dialog; the countdown stays stopped until startCountdown
            // runs again.
            Button buttonClose = dialog.findViewById(R.id.buttonOk);
            buttonClose.setOnClickListener(new View.OnClickListener() { public void onClick(View v) { dialog.dismiss(); } });
            dialog.show();
        }
    }
}

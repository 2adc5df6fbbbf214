/*
 * Shows one fixed day of a stretching plan: fifteen exercises with their titles, animations and
 * durations, a short start countdown, and a banner ad that subscription flags can hide. onCreate
 * fills the public static fields with this day's data, binds them to views, and passes the same
 * data to StretchRoutine. It then wires the row, toolbar, play and pause handlers. Two flags,
 * prueba and isClock, are shared by the click handlers, the lifecycle callbacks and the countdown;
 * setting either one stops the countdown on its next tick. When the countdown runs out with
 * neither flag set, it plays the alert and voice cues, opens ActFrags and finishes this task's
 * activities with finishAffinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Holds both per-instance countdown state and public static day data; the static fields are
 * overwritten on every onCreate, so they always describe the most recently created day screen.
 */
public class Dia20 extends AppCompatActivity {

    /**
     * Rotated by 180 degrees in onCreate and fed the remaining time in tenths of a second, so it
     * shrinks as the countdown runs.
     */
    private ProgressBar progressBar;
    /**
     * Shows the remaining whole seconds of the countdown.
     */
    private TextView timerText;
    /**
     * Starts with the start prompt and is cleared on the first tick that is not stopped.
     */
    private TextView statusText;
    /**
     * Created and initialised in onCreate before any handler can call speak.
     */
    private TextToSpeaker voiceHelper = null;
    /**
     * Stop flag set by the back path and by the exercise rows; cleared only by startCountdown.
     */
    private boolean isClock = false;
    /**
     * Stop flag set by pause, info, edit and the exercise rows; cleared only by startCountdown.
     */
    private boolean prueba = false;
    /**
     * Remaining countdown time in milliseconds, starting at 10000 (10 s). Each running tick stores
     * millisUntilFinished here, so a later start continues from that point. For example, pausing
     * with 6,300 ms left makes the next play create TickCountdown(6300, 100). Nothing in this
     * class sets it back to 10000.
     */
    private long Tiempo = 10000;
    /**
     * At most one countdown is live, because startCountdown cancels the previous one before it
     * replaces it.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that was still running, and consumed by the
     * next onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Filled in onCreate and read by the row click handlers, the StretchRoutine call, onFinish and
     * InfoDialog. exerciseSeconds and restSeconds hold text, so they go straight into TextViews.
     */
    public static String
            dayNumber,
            exerciseSeconds, restSeconds,
            exercise1Title, exercise1Gif,exercise1Desc, exercise1Video,
            exercise2Title, exercise2Gif,exercise2Desc, exercise2Video,
            exercise3Title, exercise3Gif,exercise3Desc, exercise3Video,
            exercise4Title, exercise4Gif,exercise4Desc, exercise4Video,
            exercise5Title, exercise5Gif,exercise5Desc, exercise5Video,
            exercise6Title, exercise6Gif,exercise6Desc, exercise6Video,
            exercise7Title, exercise7Gif,exercise7Desc, exercise7Video,
            exercise8Title, exercise8Gif,exercise8Desc, exercise8Video,
            exercise9Title, exercise9Gif,exercise9Desc, exercise9Video,
            exercise10Title, exercise10Gif,exercise10Desc, exercise10Video,
            exercise11Title, exercise11Gif,exercise11Desc, exercise11Video,
            exercise12Title, exercise12Gif,exercise12Desc, exercise12Video,
            exercise13Title, exercise13Gif,exercise13Desc, exercise13Video,
            exercise14Title, exercise14Gif,exercise14Desc, exercise14Video,
            exercise15Title, exercise15Gif,exercise15Desc, exercise15Video;

    /**
     * Android resource ids for this day's image, texts and plan title; InfoDialog passes them to
     * setText as string resources.
     */
    public static int imageRes, titleRes,
            plansTitleRes,descRes,coachRes,dayTitleRes;

    /**
     * Created anew by each loadBanner call; the lifecycle methods check it for null because the
     * load is posted and may not have run yet.
     */
    private AdView mAdView;
    /**
     * Parent for the banner; it is hidden when a subscription flag is set.
     */
    private FrameLayout adContainerView;
    /**
     * Converts the container's width from pixels to dp and asks for an anchored adaptive banner of
     * that width in the current orientation. If the container has not been laid out yet (width 0),
     * it uses the full screen width. Example: 1080 px at density 2.75 gives 392.7, which the int
     * cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens an app-private preferences file by name. It is a different store from the default
     * preferences in prefs, which hold the voice and beep settings.
     */
    private SharedPreferences getPr() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Removes any earlier child before adding the new AdView, so the container never holds two
     * banners. It must run after layout, because getAdSize reads the container's measured width.
     * The size is set before loadAd is called.
     */
    private void loadBanner() {
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Default shared preferences, assigned in onCreate after the handlers are registered. They are
     * read for the "voz" (voice) and "pito" (beep) switches, which both count as on when the key
     * is missing.
     */
    private SharedPreferences prefs;

    /**
     * Returns false when the key has never been written.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences pref = getPr();
        return pref.getBoolean(flag, false);
    }
    /**
     * Same lookup in the same file as isFlagSet; a missing key reads as false.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences pref = getPr();
        return pref.getBoolean(flag, false);
    }

    /**
     * Setting isClock makes a running countdown cancel itself instead of reaching onFinish and
     * opening ActFrags after the user has left. It also keeps onPause from scheduling a restart.
     * The method then opens Plan4Est explicitly rather than relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        isClock = true;
        finish();
        startActivity(new Intent(this, Plan4Est.class));
    }

    /**
     * The order matters: the layout must be set before any findViewById call, and all handlers are
     * registered before the launch intent is handed to onNewIntent at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so turning the device does not recreate the activity and
        // restart the countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; loadBanner does not wait for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device ids as test devices with the Mobile Ads SDK. This has to
        // happen before the first ad request, which is only posted to run later.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner. On a fresh install none of the keys exist,
        // so all read false and the banner is visible.
        boolean shouldHideBanners =isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        // if banners should be hidden, hide the container
        adContainerView.setVisibility(shouldHideBanners ? View.GONE : View.VISIBLE);
        // Posting defers loadBanner until the view has been laid out, so getAdSize normally sees a
        // non-zero container width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Day metadata that InfoDialog reads when it opens; dayNumber is shown as plain text and
        // the others are resource ids.
        dayNumber = "20";
        dayTitleRes = R.string.dia20;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        plansTitleRes = R.string.est_plans_04;

        imageRes = R.drawable.est_plans_04;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(titleRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView txtDia = findViewById(R.id.textDia);
        txtDia.setText(dayNumber);

        // Every exercise in this day lasts 20 s, with 15 s of rest; the same text is shown on all
        // fifteen rows and passed to StretchRoutine.
        exerciseSeconds = "20";
        restSeconds = "15";

        // Each exercise takes four values: title and description from string resources, and the
        // animation and video references from ExerciseImages and StringConstants. The numbering is
        // not contiguous; for example, exercise 4 uses entry 26. Replacing an exercise means
        // changing all four lines, because rows, details and StretchRoutine read them separately.
        exercise1Title = getResources().getString(R.string.est_19);
        exercise1Desc = getResources().getString(R.string.Desc_est_19);
        exercise1Gif = ExerciseImages.stabilityImage19;
        exercise1Video = StringConstants.stabilityVideo19;

        exercise2Title = getResources().getString(R.string.est_20);
        exercise2Desc = getResources().getString(R.string.Desc_est_20);
        exercise2Gif = ExerciseImages.stabilityImage20;
        exercise2Video = StringConstants.stabilityVideo20;

        exercise3Title = getResources().getString(R.string.est_21);
        exercise3Desc = getResources().getString(R.string.Desc_est_21);
        exercise3Gif = ExerciseImages.stabilityImage21;
        exercise3Video = StringConstants.stabilityVideo21;

        exercise4Title = getResources().getString(R.string.est_26);
        exercise4Desc = getResources().getString(R.string.Desc_est_26);
        exercise4Gif = ExerciseImages.stabilityImage26;
        exercise4Video = StringConstants.stabilityVideo26;

        exercise5Title = getResources().getString(R.string.est_27);
        exercise5Desc = getResources().getString(R.string.Desc_est_27);
        exercise5Gif = ExerciseImages.stabilityImage27;
        exercise5Video = StringConstants.stabilityVideo27;

        exercise6Title = getResources().getString(R.string.est_30);
        exercise6Desc = getResources().getString(R.string.Desc_est_30);
        exercise6Gif = ExerciseImages.stabilityImage30;
        exercise6Video = StringConstants.stabilityVideo30;

        exercise7Title = getResources().getString(R.string.est_32);
        exercise7Desc = getResources().getString(R.string.Desc_est_32);
        exercise7Gif = ExerciseImages.stabilityImage32;
        exercise7Video = StringConstants.stabilityVideo32;

        exercise8Title = getResources().getString(R.string.est_40);
        exercise8Desc = getResources().getString(R.string.Desc_est_40);
        exercise8Gif = ExerciseImages.stabilityImage40;
        exercise8Video = StringConstants.stabilityVideo40;

        exercise9Title = getResources().getString(R.string.est_45);
        exercise9Desc = getResources().getString(R.string.Desc_est_45);
        exercise9Gif = ExerciseImages.stabilityImage45;
        exercise9Video = StringConstants.stabilityVideo45;


        // Exercises 10 to 15 use entries 46 and 70 to 74, in the same four-value pattern.
        exercise10Title = getResources().getString(R.string.est_46);
        exercise10Desc = getResources().getString(R.string.Desc_est_46);
        exercise10Gif = ExerciseImages.stabilityImage46;
        exercise10Video = StringConstants.stabilityVideo46;

        exercise11Title = getResources().getString(R.string.est_70);
        exercise11Desc = getResources().getString(R.string.Desc_est_70);
        exercise11Gif = ExerciseImages.stabilityImage70;
        exercise11Video = StringConstants.stabilityVideo70;

        exercise12Title = getResources().getString(R.string.est_71);
        exercise12Desc = getResources().getString(R.string.Desc_est_71);
        exercise12Gif = ExerciseImages.stabilityImage71;
        exercise12Video = StringConstants.stabilityVideo71;

        exercise13Title = getResources().getString(R.string.est_72);
        exercise13Desc = getResources().getString(R.string.Desc_est_72);
        exercise13Gif = ExerciseImages.stabilityImage72;
        exercise13Video = StringConstants.stabilityVideo72;

        exercise14Title = getResources().getString(R.string.est_73);
        exercise14Desc = getResources().getString(R.string.Desc_est_73);
        exercise14Gif = ExerciseImages.stabilityImage73;
        exercise14Video = StringConstants.stabilityVideo73;

        exercise15Title = getResources().getString(R.string.est_74);
        exercise15Desc = getResources().getString(R.string.Desc_est_74);
        exercise15Gif = ExerciseImages.stabilityImage74;
        exercise15Video = StringConstants.stabilityVideo74;


        // Mostrar ejercicios
        TextView textViewtext01 = findViewById(R.id.text01);
        // Row n shows exercise n's title, so view ids text01 to text15 follow the same index order
        // as the arrays passed to StretchRoutine.
        textViewtext01.setText(exercise1Title);

        TextView textViewtext02 = findViewById(R.id.text02);
        textViewtext02.setText(exercise2Title);

        TextView textViewtext03 = findViewById(R.id.text03);
        textViewtext03.setText(exercise3Title);

        TextView textViewtext04 = findViewById(R.id.text04);
        textViewtext04.setText(exercise4Title);

        TextView textViewtext05 = findViewById(R.id.text05);
        textViewtext05.setText(exercise5Title);

        TextView textViewtext06 = findViewById(R.id.text06);
        textViewtext06.setText(exercise6Title);

        TextView textViewtext07 = findViewById(R.id.text07);
        textViewtext07.setText(exercise7Title);

        TextView textViewtext08 = findViewById(R.id.text08);
        textViewtext08.setText(exercise8Title);

        TextView textViewtext09 = findViewById(R.id.text09);
        textViewtext09.setText(exercise9Title);

        TextView textViewtext10 = findViewById(R.id.text10);
        textViewtext10.setText(exercise10Title);

        TextView textViewtext11 = findViewById(R.id.text11);
        textViewtext11.setText(exercise11Title);

        TextView textViewtext12 = findViewById(R.id.text12);
        textViewtext12.setText(exercise12Title);

        TextView textViewtext13 = findViewById(R.id.text13);
        textViewtext13.setText(exercise13Title);

        TextView textViewtext14 = findViewById(R.id.text14);
        textViewtext14.setText(exercise14Title);

        TextView textViewtext15 = findViewById(R.id.text15);
        textViewtext15.setText(exercise15Title);


        // Ejercicios Gif's
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so the animations stop
        // loading once the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);

        // Num segundos
        TextView secs01 = findViewById(R.id.secs01);
        // All fifteen rows show the shared exerciseSeconds value; no exercise has its own duration
        // here.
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

        // Row containers made clickable below; each opens the details of the exercise with the
        // same index.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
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

        //Llamada a la descripcion de cada ejercicio
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
                new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Passes the plan key "EstPlan4" and this day's number, 20, alongside the routine set just
        // above.
        StretchRoutine.planDay("EstPlan4", 20);
        // Both flags are set, so a running countdown cancels on its next tick and onPause sees a
        // stop flag and does not schedule a restart. Coming back from DetailActCls therefore
        // leaves the timer stopped until play is pressed. The four extras carry this row's data
        // under the keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        // Same pattern as the first row, for exercise 2.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        // Same pattern, for exercise 3; each handler reads the static fields when tapped, not when
        // registered.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        // Same pattern, for exercise 7.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        // Same pattern, for exercise 11.
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // Last row, for exercise 15; there are exactly fifteen handlers, one per row layout.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop the countdown before opening the exercise details
                prueba = true;
                isClock = true;

                // pass the title, description, gif and video URLs to DetailActCls
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Cuenta regresiva
        progressBar = findViewById(R.id.progressBar);
        // The bar is flipped, and ticks set its progress to the remaining milliseconds divided by
        // 100, so a fresh 10 s run starts at 100 and falls toward 0.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);
        // Initialising here, before any button is usable, means play, pause and onFinish can call
        // speak without a null check.
        voiceHelper = new TextToSpeaker();
        voiceHelper.init(this);

        // BOTON CERRAR ACTIVIDAD
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes through onBackPressed, so closing sets isClock and navigates to Plan4Est exactly
        // as the system back action does.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu sets neither stop flag, so a running countdown keeps ticking
                // while the menu is shown.
                new MenuDialog(Dia20.this);
            }
        });

        //BOTON EDITAR
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only prueba is set. The countdown stops, onPause does not schedule a restart,
                // and after UserSettingsActivity returns the user must press play.
                prueba = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any handler that reads it can fire, because clicks are only delivered
        // after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // BOTON INFO
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stays stopped while the dialog is open, and closing the dialog
                // does not restart it.
                prueba = true;
                new InfoDialog(Dia20.this);
            }
        });
        // BOTTON PLAY
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the stored Tiempo. Pressing play while a countdown is running
                // cancels that one and starts a new one from the last ticked value.
                startCountdown();
            }
        });
        // BOTON PAUSA
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stop the countdown
                if (prefs.getBoolean("voz", true)) {
                    String giveTime = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(giveTime);
                }
                prueba = true;
            }
        });

        // onNewIntent is not overridden in this class, so this passes the launch intent to the
        // inherited handler.
        Intent intent = getIntent();
        onNewIntent(intent);

    }

    /**
     * Both flags must be cleared before the countdown starts; otherwise the first tick would see a
     * stale flag and cancel at once. The 100 ms interval sets how quickly a stop flag takes effect
     * and how finely the bar moves.
     */
    private void startCountdown() {
        prueba = false;
        isClock = false; // Clock is now running
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(Tiempo, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The stop flags are read here and in onFinish. Pause, back, info, edit or opening
                // an exercise therefore take effect on the next tick, up to 100 ms later. Tiempo
                // keeps the last value stored before the flag was seen.
                if(prueba == true || isClock){
                    cancel();
                }else{
                    // Integer division drops the fraction, so 9,950 ms shows as "9" and the last
                    // 999 ms show as "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // With 9,950 ms left, the bar is set to 99; the last ticks before the end are
                    // set near 0.
                    progressBar.setProgress((int) (millisUntilFinished / 100)); // Progress bar reversed
                    Tiempo = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A countdown that was stopped but still reaches its end must not play cues or
                // navigate away.
                if(prueba == true || isClock) return;
                // Timer ended
                if(prefs.getBoolean("pito",true)){
                    // Plays the beep only when the "pito" setting is on or absent.
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz",true)){
                    // Announces the first exercise by name; this is always exercise1Title,
                    // whatever was tapped before.
                    String giveTime = exercise1Title;
                    voiceHelper.speak(giveTime);
                }
                progressBar.setProgress(0);

                // ActFrags takes over the routine. overridePendingTransition(0, 0) removes the
                // switch animation, and finishAffinity finishes this activity and those below it
                // in the task with the same affinity, so back does not return here.
                Intent i = new Intent(Dia20.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Speaks the start phrase after the countdown has started; it is skipped only when "voz"
        // is explicitly false.
        if(prefs.getBoolean("voz",true)){
            String giveTime = getResources().getString(R.string.start2);
            voiceHelper.speak(giveTime);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the countdown check; mAdView is still null if the posted
        // loadBanner has not run yet.
        if (mAdView != null) {
            mAdView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(prueba == true || isClock)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Inner class that builds and shows the dialog entirely in its constructor; creating an
     * instance is all a caller does. It reads the static day fields, so it shows whatever onCreate
     * last stored.
     */
    public class InfoDialog {
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show, and the
            // full-width, bottom-anchored layout with DialogAnimation makes the dialog slide in as
            // a bottom sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //DIA----------------------------------
            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber is a String, so it is shown as given. The next fields are int resource
            // ids, which setText resolves as string resources.
            textDia.setText(dayNumber);

            //PLANES----------------------------------
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(plansTitleRes);

            // RUTINA------------------------------------
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            //DESCRIPCION----------------------------------
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            //TIEMPO POR EJERCICIO----------------------------------
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the shared per-exercise and rest durations as plain text, the same values the
            // rows display.
            textTimeEx.setText(exerciseSeconds);

            //TIEMPO DESCANSO----------------------------------
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            //COACH----------------------------------
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. prueba stays set, so the countdown does not resume
            // until play is pressed.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}

/*
 * Shows day 25 of the fourth stretching plan. onCreate fills public static fields with the day's
 * texts, resource ids and fifteen exercises, puts them on the layout, hands them to StretchRoutine
 * as arrays and wires the buttons. A countdown driven by TickCountdown runs for 10 seconds from
 * the start button. On each tick it updates the timer text and progress bar. When it ends it plays
 * an alert, speaks the first exercise's title, opens ActFrags and calls finishAffinity. The paused
 * and finishing flags are shared by the countdown callbacks, the click handlers and the lifecycle
 * methods: setting either makes the countdown cancel itself on its next tick, and onPause/onResume
 * restart it only when neither was set. A banner ad is loaded after layout, and its container is
 * hidden when any subscription flag is stored.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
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
import app.stretch.StretchRoutine;

/**
 * Activity for a single plan day; every static field below is assigned in onCreate, so code that
 * reads them, including InfoDialog, must run after this activity has been created.
 */
public class Dia25 extends AppCompatActivity
{
    /**
     * Bottom-anchored dialog summarising the day; constructing it is the whole action, since the
     * constructor builds and shows the dialog itself.
     */
    public class InfoDialog
    {
        /**
         * Reads the outer activity's static fields, so the values shown are those assigned in
         * onCreate; the dialog is cancelable and the OK button only dismisses it.
         */
        InfoDialog(Context context)
        {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent drawable replaces the default window background, and the
            // MATCH_PARENT width, WRAP_CONTENT height and bottom gravity below pin the dialog
            // full-width to the bottom edge with the DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber, exerciseSeconds and restSeconds are plain Strings shown as-is, whereas
            // planRes, titleRes, descRes and coachRes are string resource ids resolved by
            // setText(int).
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Countdown views, bound in onCreate; the bar is rotated 180 degrees there, so it fills in the
     * opposite direction.
     */
    private TextView timerView;
    private TextView timer2View;
    private ProgressBar progressBar;

    /**
     * Shown as-is in both the header and InfoDialog; assigned "25" in onCreate.
     */
    public static String dayNumber;

    /**
     * Created and initialised in onCreate; startCountdown, its onFinish and the pause button call
     * speak on it when the "voz" preference is on.
     */
    private TextToSpeaker speaker = null;

    /**
     * Per-exercise and rest durations as display text, set to "30" and "15" in onCreate; the
     * countdown itself does not read them.
     */
    public static String exerciseSeconds;
    public static String restSeconds;


    /**
     * Resource ids for the header views and InfoDialog, resolved by setText or setImageResource
     * rather than stored as text.
     */
    public static int dayTitleRes;
    public static int titleRes;
    public static int coachRes;
    public static int descRes;
    public static int planRes;
    public static int imageRes;


    /**
     * Fifteen exercise slots, each holding a title, a description, a GIF reference and a video
     * reference. They are filled in onCreate and used in matching order by the list rows, the
     * detail launches and the StretchRoutine arrays. Only titleEx1 is also spoken when the
     * countdown ends.
     */
    public static String titleEx1;
    public static String descEx1;
    public static String gifEx1;
    public static String videoEx1;
    public static String titleEx2;
    public static String descEx2;
    public static String gifEx2;
    public static String videoEx2;
    public static String titleEx3;
    public static String descEx3;
    public static String gifEx3;
    public static String videoEx3;
    public static String titleEx4;
    public static String descEx4;
    public static String gifEx4;
    public static String videoEx4;
    public static String titleEx5;
    public static String descEx5;
    public static String gifEx5;
    public static String videoEx5;
    public static String titleEx6;
    public static String descEx6;
    public static String gifEx6;
    public static String videoEx6;
    public static String titleEx7;
    public static String descEx7;
    public static String gifEx7;
    public static String videoEx7;
    public static String titleEx8;
    public static String descEx8;
    public static String gifEx8;
    public static String videoEx8;
    public static String titleEx9;
    public static String descEx9;
    public static String gifEx9;
    public static String videoEx9;
    public static String titleEx10;
    public static String descEx10;
    public static String gifEx10;
    public static String videoEx10;
    public static String titleEx11;
    public static String descEx11;
    public static String gifEx11;
    public static String videoEx11;
    public static String titleEx12;
    public static String descEx12;
    public static String gifEx12;
    public static String videoEx12;
    public static String titleEx13;
    public static String descEx13;
    public static String gifEx13;
    public static String videoEx13;
    public static String titleEx14;
    public static String descEx14;
    public static String gifEx14;
    public static String videoEx14;
    public static String titleEx15;
    public static String descEx15;
    public static String gifEx15;
    public static String videoEx15;


    /**
     * Set by the pause, info and edit buttons and by the row clicks; the running countdown checks
     * it on every tick and cancels itself, and startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set when leaving for a detail screen or going back; besides cancelling on the next tick it
     * makes onFinish return early, so no navigation to ActFrags happens after the user has left.
     */
    private boolean finishing = false;

    /**
     * Milliseconds still to count. It starts at 10000 and is overwritten on each tick, so a later
     * startCountdown continues from the last tick instead of from 10 seconds; for example, a
     * countdown paused at 6400 ms restarts from 6400.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupted a running countdown, and consumed by the next
     * onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "pito" and "voz" switches, both read with default
     * true; assigned near the end of onCreate, before any click can reach startCountdown.
     */
    private SharedPreferences prefs;


    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Computes an anchored adaptive banner size from the container width, converted from pixels to
     * density-independent units.
     */
    private AdSize buildAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Width is 0 before the container has been laid out, so the full screen width is used
        // instead.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: 1080 px at density 2.625 gives 411.43, and the cast truncates it to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file holding the subscription flags read by isFlagSet and isOptionSet; a
     * missing key reads as false there.
     */
    private SharedPreferences getPrefs()
    {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, replacing anything already in the container, and sets
     * the size before loadAd because the Mobile Ads SDK needs a size before a load.
     */
    private void loadBanner()
    {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis with 100 ms ticks and announces the
     * start by voice when enabled; clearing both flags first is what lets a paused or interrupted
     * countdown run again.
     */
    private void startCountdown()
    {
        paused = false;
        finishing = false;
        // Only one countdown may run: an earlier one is cancelled before the replacement is built,
        // so repeated start presses do not stack timers.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Pausing works by cancelling from inside the tick; remainingMillis keeps the
                // previous tick's value, so the next start resumes close to where it stopped.
                if (paused || finishing)
                {
                    cancel();
                    return;
                }

                // Integer division floors the seconds, so 7350 ms shows "7".
                timerView.setText(String.valueOf(millisUntilFinished / 1000));
                timer2View.setText("");
                // One progress unit per 100 ms, so 10000 ms gives 100 and 7350 ms gives 73.
                int progressValue = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progressValue);

                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish()
            {
                // A countdown stopped by pausing or leaving must not play sounds or navigate, even
                // if its finish callback still arrives.
                if (paused || finishing) return;
                // Both sound switches count as on when the user has never set them.
                if (prefs.getBoolean("pito", true))
                {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true))
                {

                    // Announces the first exercise's title before switching screens.
                    speaker.speak(titleEx1);
                }

                progressBar.setProgress(0);

                // The intent carries no extras, and overridePendingTransition(0, 0) switches
                // screens without animation.
                Intent intent = new Intent(Dia25.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so going back from the next screen does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken right after the countdown starts, on every start
        // including the restarts made by onResume.
        if (prefs.getBoolean("voz", true))
        {
            String speakerText = getResources().getString(R.string.start2);
            speaker.speak(speakerText);
        }
    }



    /**
     * Reads the same private file with the same false default as isOptionSet; onCreate combines
     * four subscription keys through the two.
     */
    public boolean isFlagSet(String key)
    {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isOptionSet(String key)
    {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Sets finishing first so a running countdown stops at its next tick and its onFinish does
     * nothing, then finishes and opens Plan4Est explicitly; the close button also routes here.
     */
    @Override
    public void onBackPressed()
    {
        finishing = true;
        finish();
        Intent upIntent = new Intent(this, Plan4Est.class);
        startActivity(upIntent);
    }

    /**
     * Order matters here: the layout must be set before any findViewById, and the static fields
     * must be filled before the views, the StretchRoutine arrays and the click handlers use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so turning the device causes no orientation change for this screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });

        // Registers a test device list with the ads SDK before any request; the banner request
        // itself is made later, from the post below.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Ads count as removed when any of the monthly, yearly, lifetime or active subscription
        // flags is true in the private file; all of them default to false.
        boolean isAdsRemoved = isOptionSet(SubsActivity.PREF_SUB_MONTHLY)
                || isOptionSet(SubsActivity.PREF_SUB_YEARLY)
                || isOptionSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        if (isAdsRemoved)
        {
            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting queues loadBanner to run after onCreate returns, when the container has had a
        // chance to be laid out; buildAdSize falls back to the screen width if its width is still
        // 0.
        adContainer.post
                (
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                loadBanner();
                            }
                        }
                );
        // Day metadata: the literal day number plus resource ids for the title, coach text,
        // description, plan name and header image.
        dayNumber = "25";
        dayTitleRes = R.string.dia25;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;


        ImageView btnImage = findViewById(R.id.image);
        btnImage.setImageResource(imageRes);

        TextView btnTitulo = findViewById(R.id.titulo);
        btnTitulo.setText(titleRes);

        TextView btnDesc = findViewById(R.id.desc);
        btnDesc.setText(descRes);

        TextView textDay = findViewById(R.id.textDia);
        textDay.setText(dayNumber);


        // Display values only; the countdown length comes from remainingMillis.
        exerciseSeconds = "30";
        restSeconds = "15";


        // Each slot takes its title and description from string resources and its GIF and video
        // references from ExerciseImages and StringConstants, keeping slot order 1 to 15.
        titleEx1 = getResources().getString(R.string.est_03);
        descEx1 = getResources().getString(R.string.Desc_est_03);
        gifEx1 = ExerciseImages.stabilityImage03;
        videoEx1 = StringConstants.video03;

        titleEx2 = getResources().getString(R.string.est_04);
        descEx2 = getResources().getString(R.string.Desc_est_04);
        gifEx2 = ExerciseImages.stabilityImage04;
        videoEx2 = StringConstants.video04;

        titleEx3 = getResources().getString(R.string.est_05);
        descEx3 = getResources().getString(R.string.Desc_est_05);
        gifEx3 = ExerciseImages.stabilityImage05;
        videoEx3 = StringConstants.video05;

        titleEx4 = getResources().getString(R.string.est_07);
        descEx4 = getResources().getString(R.string.Desc_est_07);
        gifEx4 = ExerciseImages.stabilityImage07;
        videoEx4 = StringConstants.video07;

        titleEx5 = getResources().getString(R.string.est_14);
        descEx5 = getResources().getString(R.string.Desc_est_14);
        gifEx5 = ExerciseImages.stabilityImage14;
        videoEx5 = StringConstants.video14;

        titleEx6 = getResources().getString(R.string.est_28);
        descEx6 = getResources().getString(R.string.Desc_est_28);
        gifEx6 = ExerciseImages.stabilityImage28;
        videoEx6 = StringConstants.video28;

        titleEx7 = getResources().getString(R.string.est_29);
        descEx7 = getResources().getString(R.string.Desc_est_29);
        gifEx7 = ExerciseImages.stabilityImage29;
        videoEx7 = StringConstants.video29;

        titleEx8 = getResources().getString(R.string.est_30);
        descEx8 = getResources().getString(R.string.Desc_est_30);
        gifEx8 = ExerciseImages.stabilityImage30;
        videoEx8 = StringConstants.video30;

        titleEx9 = getResources().getString(R.string.est_33);
        descEx9 = getResources().getString(R.string.Desc_est_33);
        gifEx9 = ExerciseImages.stabilityImage33;
        videoEx9 = StringConstants.video33;

        titleEx10 = getResources().getString(R.string.est_34);
        descEx10 = getResources().getString(R.string.Desc_est_34);
        gifEx10 = ExerciseImages.stabilityImage34;
        videoEx10 = StringConstants.video34;

        titleEx11 = getResources().getString(R.string.est_35);
        descEx11 = getResources().getString(R.string.Desc_est_35);
        gifEx11 = ExerciseImages.stabilityImage35;
        videoEx11 = StringConstants.video35;

        titleEx12 = getResources().getString(R.string.est_36);
        descEx12 = getResources().getString(R.string.Desc_est_36);
        gifEx12 = ExerciseImages.stabilityImage36;
        videoEx12 = StringConstants.video36;

        titleEx13 = getResources().getString(R.string.est_37);
        descEx13 = getResources().getString(R.string.Desc_est_37);
        gifEx13 = ExerciseImages.stabilityImage37;
        videoEx13 = StringConstants.video37;

        titleEx14 = getResources().getString(R.string.est_38);
        descEx14 = getResources().getString(R.string.Desc_est_38);
        gifEx14 = ExerciseImages.stabilityImage38;
        videoEx14 = StringConstants.video38;

        titleEx15 = getResources().getString(R.string.est_40);
        descEx15 = getResources().getString(R.string.Desc_est_40);
        gifEx15 = ExerciseImages.stabilityImage40;
        videoEx15 = StringConstants.video40;


        // Row n of the list shows titleExn; ids text01 to text15 map one-to-one to the slots.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(titleEx1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(titleEx2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(titleEx3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(titleEx4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(titleEx5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(titleEx6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(titleEx7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(titleEx8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(titleEx9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(titleEx10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(titleEx11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(titleEx12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(titleEx13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(titleEx14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(titleEx15);


        // Glide loads each GIF reference into its row's GifImageView, with the request tied to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifEx1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifEx2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifEx3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifEx4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifEx5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifEx6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifEx7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifEx8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifEx9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifEx10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifEx11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifEx12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifEx13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifEx14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifEx15).into(gif15);


        // Every row shows the same exercise duration.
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



        // Row containers that receive the click handlers below, in the same slot order.
        LinearLayout layoutEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{titleEx1, titleEx2, titleEx3, titleEx4, titleEx5, titleEx6, titleEx7, titleEx8, titleEx9, titleEx10, titleEx11, titleEx12, titleEx13, titleEx14, titleEx15},
        new String[]{descEx1, descEx2, descEx3, descEx4, descEx5, descEx6, descEx7, descEx8, descEx9, descEx10, descEx11, descEx12, descEx13, descEx14, descEx15},
        new String[]{gifEx1, gifEx2, gifEx3, gifEx4, gifEx5, gifEx6, gifEx7, gifEx8, gifEx9, gifEx10, gifEx11, gifEx12, gifEx13, gifEx14, gifEx15},
        new String[]{videoEx1, videoEx2, videoEx3, videoEx4, videoEx5, videoEx6, videoEx7, videoEx8, videoEx9, videoEx10, videoEx11, videoEx12, videoEx13, videoEx14, videoEx15});
// The StretchRoutine.set call above hands the player all fifteen exercises as four parallel arrays
// indexed by slot, plus the title, description and durations. This call then records the plan key
// and day number 25.
StretchRoutine.planDay("EstPlan4", 25);

        // Each row opens DetailActCls with its own slot's title, description, GIF and video under
        // the keys titulo, desc, gif and video; the other fourteen handlers differ only in slot.
        layoutEjer1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Setting both flags stops a running countdown at its next tick and keeps onPause
                // from scheduling a restart. Returning from the detail screen therefore leaves the
                // timer stopped until start is pressed.
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx1);
                intent.putExtra("desc", descEx1);
                intent.putExtra("gif", gifEx1);
                intent.putExtra("video", videoEx1);
                startActivity(intent);
            }
        });

        layoutEjer2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx2);
                intent.putExtra("desc", descEx2);
                intent.putExtra("gif", gifEx2);
                intent.putExtra("video", videoEx2);
                startActivity(intent);
            }
        });

        layoutEjer3.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx3);
                intent.putExtra("desc", descEx3);
                intent.putExtra("gif", gifEx3);
                intent.putExtra("video", videoEx3);
                startActivity(intent);
            }
        });

        layoutEjer4.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx4);
                intent.putExtra("desc", descEx4);
                intent.putExtra("gif", gifEx4);
                intent.putExtra("video", videoEx4);
                startActivity(intent);
            }
        });

        layoutEjer5.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx5);
                intent.putExtra("desc", descEx5);
                intent.putExtra("gif", gifEx5);
                intent.putExtra("video", videoEx5);
                startActivity(intent);
            }
        });

        layoutEjer6.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx6);
                intent.putExtra("desc", descEx6);
                intent.putExtra("gif", gifEx6);
                intent.putExtra("video", videoEx6);
                startActivity(intent);
            }
        });

        layoutEjer7.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx7);
                intent.putExtra("desc", descEx7);
                intent.putExtra("gif", gifEx7);
                intent.putExtra("video", videoEx7);
                startActivity(intent);
            }
        });

        layoutEjer8.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx8);
                intent.putExtra("desc", descEx8);
                intent.putExtra("gif", gifEx8);
                intent.putExtra("video", videoEx8);
                startActivity(intent);
            }
        });

        layoutEjer9.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx9);
                intent.putExtra("desc", descEx9);
                intent.putExtra("gif", gifEx9);
                intent.putExtra("video", videoEx9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx10);
                intent.putExtra("desc", descEx10);
                intent.putExtra("gif", gifEx10);
                intent.putExtra("video", videoEx10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx11);
                intent.putExtra("desc", descEx11);
                intent.putExtra("gif", gifEx11);
                intent.putExtra("video", videoEx11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx12);
                intent.putExtra("desc", descEx12);
                intent.putExtra("gif", gifEx12);
                intent.putExtra("video", videoEx12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx13);
                intent.putExtra("desc", descEx13);
                intent.putExtra("gif", gifEx13);
                intent.putExtra("video", videoEx13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx14);
                intent.putExtra("desc", descEx14);
                intent.putExtra("gif", gifEx14);
                intent.putExtra("video", videoEx14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx15);
                intent.putExtra("desc", descEx15);
                intent.putExtra("gif", gifEx15);
                intent.putExtra("video", videoEx15);
                startActivity(intent);
            }
        });


        // Views used by the countdown callbacks are bound here, after the click handlers are
        // registered but before any click can fire.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees reverses the direction in which the bar fills.
        progressBar.setRotation(180);
        timerView = findViewById(R.id.timer);
        timer2View = findViewById(R.id.timer2);
        // The second timer line shows the start prompt until the first tick clears it.
        timer2View.setText(R.string.start);
        // The speaker is initialised with this activity before any speak call is possible.
        speaker = new TextToSpeaker();
        speaker.init(Dia25.this);


        // Setting button click event listener
        ImageView btnClose = findViewById(R.id.buttonClose);
        // Close behaves exactly like the back button.
        btnClose.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                onBackPressed();
                            }
                        }
                );

        // Setting button click event listener
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Constructing MenuDialog with this activity is the whole action;
                                // this handler leaves the countdown flags unchanged.
                                new MenuDialog(Dia25.this);
                            }
                        }
                );

        // Setting button click event listener
        ImageView btnEditar = findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Pausing first stops the countdown and keeps onPause from
                                // scheduling a restart while settings are open.
                                paused = true;
                                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                            }
                        }
                );

        // Read by startCountdown, onFinish and the pause button for the "pito" and "voz" switches.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Setting button click event listener
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Opening the info dialog pauses the countdown, and dismissing it
                                // does not restart it.
                                paused = true;
                                new InfoDialog(Dia25.this);
                            }
                        }
                );

        // Setting button click event listener
        ImageView btnStart = findViewById(R.id.continuar);
        btnStart.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Start resumes from remainingMillis, so after a pause it
                                // continues instead of restarting at 10 seconds.
                                startCountdown();
                            }
                        }
                );

        // Setting button click event listener
        ImageView btnPause = findViewById(R.id.pausa);
        btnPause.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // The pause announcement is spoken whenever "voz" is on, even when
                                // no countdown is running.
                                if (prefs.getBoolean("voz", true))
                                {
                                    String speakerText = getResources().getString(R.string.sn_pause);
                                    speaker.speak(speakerText);
                                }
                                // Only the flag is set here; the actual cancel happens inside the
                                // next onTick.
                                paused = true;

                            }
                        }
                );
        onNewIntent(getIntent());// Handle Intent data
    }

    @Override
    public void onDestroy() {
        // The banner is released together with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused together with the activity.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || finishing)) {
            // An interrupted countdown is cancelled so it cannot finish and navigate while the
            // activity is in the background; remainingMillis keeps the last tick for the restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from remainingMillis; startCountdown clears the flags and also replays the
        // start announcement.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

}

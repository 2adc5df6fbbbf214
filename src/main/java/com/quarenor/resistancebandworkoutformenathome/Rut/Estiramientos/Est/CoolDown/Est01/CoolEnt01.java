/*
 * Shows a fixed cool-down stretch routine of fifteen slots and runs a single countdown that leads
 * into the stretch player. onCreate fills the public static title, description, GIF and video
 * fields from string resources and the ExerciseImages and StringConstants tables. It writes them
 * into the list rows, hands them to StretchRoutine as parallel arrays, and links each row to a
 * detail screen. startCountdown, the pause and continue buttons, and onPause/onResume share the
 * paused, leaving, remainingMillis and restartOnResume fields, so a restarted timer resumes from
 * the last ticked value. When the countdown ends it opens ActivityFrags and closes the task's
 * activities; back or close returns to CoolDownAct.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01;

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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Portrait-only screen built on the activity_clase layout. Its timer state belongs to the
 * instance, while the routine data sits in static fields that each onCreate overwrites.
 */
public class CoolEnt01 extends AppCompatActivity {

    /**
     * Seconds per stretch and per rest, kept as text because they are only shown in TextViews and
     * passed on as strings. onCreate sets both to fixed values.
     */
    public static String exerciseTime;
    public static String restTime;
    /**
     * Resource ids for the routine's header image, title, description and coach line. InfoDialog
     * reads them again each time it opens.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Titles of the fifteen slots. title12 holds slot 01 and title122 holds slot 12, so the slot
     * order is the one used in the StretchRoutine arrays and the row listeners, not the one
     * suggested by the field names.
     */
    public static String title12;
    public static String title02;
    public static String title03;
    public static String title04;
    public static String title05;
    public static String title06;
    public static String title07;
    public static String title08;
    public static String title09;
    public static String title10;
    public static String title11;
    public static String title122;
    public static String title13;
    public static String title14;
    public static String title15;

    /**
     * Per-slot descriptions, followed by the GIF and video address groups. Entry n of each group
     * belongs to the same slot as title n, with title12 paired with slot 01.
     */
    public static String desc01;
    public static String desc02;
    public static String desc03;
    public static String desc04;
    public static String desc05;
    public static String desc06;
    public static String desc07;
    public static String desc08;
    public static String desc09;
    public static String desc10;
    public static String desc11;
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;

    public static String gifUrl01;
    public static String gifUrl02;
    public static String gifUrl03;
    public static String gifUrl04;
    public static String gifUrl05;
    public static String gifUrl06;
    public static String gifUrl07;
    public static String gifUrl08;
    public static String gifUrl09;
    public static String gifUrl10;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;

    public static String videoUrl01;
    public static String videoUrl02;
    public static String videoUrl03;
    public static String videoUrl04;
    public static String videoUrl05;
    public static String videoUrl06;
    public static String videoUrl07;
    public static String videoUrl08;
    public static String videoUrl09;
    public static String videoUrl10;
    public static String videoUrl11;
    public static String videoUrl12;
    public static String videoUrl13;
    public static String videoUrl14;
    public static String videoUrl15;

    /**
     * Countdown views, found in onCreate and rewritten by onTick on every tick.
     */
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate, because startCountdown, onFinish and the pause button
     * all speak through it.
     */
    private TextToSpeaker speaker = null;

    /**
     * paused makes a running countdown cancel itself at its next tick and keeps onFinish from
     * acting; leaving does the same while the screen is being left. startCountdown clears both.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Time left on the countdown. It starts at 10000 ms and is updated on every tick, so a new
     * countdown resumes from the last tick value. For example, pausing at 6300 ms and then
     * pressing continue starts a 6300 ms countdown.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown. startCountdown cancels it before replacing it, so pressing continue
     * while it runs doesn't leave two ticking together.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences that hold the sound toggles pito and voz. Every read treats an
     * absent key as on.
     */
    private SharedPreferences prefs;
    /**
     * Banner created by loadBannerAd. It stays null until the posted load runs, which is why the
     * lifecycle methods check it before use.
     */
    private AdView bannerAd;
    private FrameLayout adContainer;

    //AD
    private AdSize buildAdSize() {
        // Builds an anchored adaptive banner size for the current orientation from the container
        // width, converted from pixels to density-independent units.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // An unmeasured container reports width 0, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates, e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private SharedPreferences getPrefs() {
        // Separate private preferences file that holds the purchase state read by hasFlag and
        // hasSubscription. It is distinct from the default preferences kept in prefs.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadBannerAd() {
        // A fresh AdView is built on each call. The container is cleared first so only one banner
        // is attached.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdSize adSize = buildAdSize();
        // The size is computed only after the banner is added, because buildAdSize reads the
        // container's width.
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    // ################################    inicio / fin       ###################################
    private void startCountdown() {
        // Both flags are cleared first; a leftover true value would make the first onTick cancel
        // the new countdown at once.
        paused = false;
        leaving = false;

        // Starts from whatever the last tick left, so continue after a pause resumes the countdown
        // instead of restarting it.
        long tiempo = remainingMillis;

        // Stops the previous countdown so that calling this again while one runs replaces it.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(tiempo, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked on each tick instead of cancelling at the click. The
                // countdown therefore stops at its next tick, and remainingMillis keeps the last
                // value written before the flag was set.
                if (paused || leaving) {
                    cancel();
                    return;
                }
                // Shows whole seconds, truncated: 9999 ms shows 9, and anything below 1000 ms
                // shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start label that onCreate set, once ticking begins.
                timerLabel.setText("");
                // Progress is measured in tenths of a second, e.g. 10000 ms gives 100 and 4500 ms
                // gives 45.
                int results = (int) (millisUntilFinished / 100);
                progressBar.setProgress(results);
                // Saved after the views are updated, so a later restart picks up exactly this
                // value.
                remainingMillis = millisUntilFinished;
            }



            @Override
            public void onFinish() {
                // A countdown that ends while paused or leaving does nothing, so no sound, speech
                // or navigation follows once the user has stopped or left.
                if (paused || leaving) return;
                // Plays the alert when pito is on or unset.
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                // Announces the slot 01 title, stored in title12, when voz is on or unset.
                if (prefs.getBoolean("voz", true)) {
                    String text = title12;
                    speaker.speak(text);
                }

                progressBar.setProgress(0);
                // Opens ActivityFrags with no transition animation.
                Intent i = new Intent(CoolEnt01.this, ActivityFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so going back from ActivityFrags does not land here.
                finishAffinity();

            }
        };
        // The start phrase is spoken right after start, so the speech and the ticking begin
        // together.
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    // ################################    onCreate       ###################################
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // ########################################    AD        ##################################
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialises the Mobile Ads SDK with an empty completion callback. The banner load below
        // does not wait for that callback.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Set the test devices.
        List<String> testDeviceIds = new ArrayList<>();
        // Registers one test device id so that requests from that device are served as test ads.
        testDeviceIds.add("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // The container is hidden when any of the four purchase keys is true, and shown only when
        // all four are false.
        adContainer = findViewById(R.id.ad_view_container);
        // Ads are hidden for subscribers and buyers
        adContainer.setVisibility(
                (!hasSubscription(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                        && !hasSubscription(SubsActivity.PREF_SUB_LIFETIME) && !hasFlag(SubsActivity.PREF_SUB_ACTIVE))
                        ? View.VISIBLE : View.GONE);
        // Posted so that it runs after layout, when adContainer has a measured width for
        // buildAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Header resources for this routine. StretchRoutine and InfoDialog read the same values.
        imageRes = R.drawable.est_plans_01;
        titleRes = R.string.est_posWorkout_01;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_04_coach;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);


        // Times in seconds, as text. They are copied into every row and the info dialog, and
        // passed to StretchRoutine.
        exerciseTime = "30"; //EXERCIZE TIME HERE PLEASE //
        restTime = "15"; //REST TIME HERE PLEASE //

        //title 01-15
        title12 = getResources().getString(R.string.est_69); //TITLE 01 //
        desc01 = getResources().getString(R.string.Desc_est_69); //DESCRIPTION 01 //
        gifUrl01 = ExerciseImages.stabilityImage69; //GIF 01 //
        videoUrl01 = StringConstants.stabilityVideo69; //VIDEO 01 //

        //title 02-15
        title02 = getResources().getString(R.string.est_53); //TITLE 02 //
        desc02 = getResources().getString(R.string.Desc_est_53); //DESCRIPTION 02 //
        gifUrl02 = ExerciseImages.stabilityImage53; //GIF 02 //
        videoUrl02 = StringConstants.stabilityVideo53; //VIDEO 02 //

        // title 03-15
        title03 = getResources().getString(R.string.est_54); //TITLE 03 //
        desc03 = getResources().getString(R.string.Desc_est_54); //DESCRIPTION 03 //
        gifUrl03 = ExerciseImages.stabilityImage54; //GIF 03 //
        videoUrl03 = StringConstants.stabilityVideo54; //VIDEO 03 //

        // title 04-15
        title04 = getResources().getString(R.string.est_77); //TITLE 04 //
        desc04 = getResources().getString(R.string.Desc_est_77); //DESCRIPTION 04 //
        gifUrl04 = ExerciseImages.stabilityImage77; //GIF 04 //
        videoUrl04 = StringConstants.stabilityVideo77; //VIDEO 04 //

        // title 05-15
        title05 = getResources().getString(R.string.est_78); //TITLE 05 //
        desc05 = getResources().getString(R.string.Desc_est_78); //DESCRIPTION 05 //
        gifUrl05 = ExerciseImages.stabilityImage78; //GIF 05 //
        videoUrl05 = StringConstants.stabilityVideo78; //VIDEO 05 //

        // title 06-15
        title06 = getResources().getString(R.string.est_50); //TITLE 06 //
        desc06 = getResources().getString(R.string.Desc_est_50); //DESCRIPTION 06 //
        gifUrl06 = ExerciseImages.stabilityImage50; //GIF 06 //
        videoUrl06 = StringConstants.stabilityVideo50; //VIDEO 06 //

        // title 07-15
        title07 = getResources().getString(R.string.est_51); //TITLE 07 //
        desc07 = getResources().getString(R.string.Desc_est_51); //DESCRIPTION 07 //
        gifUrl07 = ExerciseImages.stabilityImage51; //GIF 07 //
        videoUrl07 = StringConstants.stabilityVideo51; //VIDEO 07 //

        // title 08-15
        title08 = getResources().getString(R.string.est_41); //TITLE 08 //
        desc08 = getResources().getString(R.string.Desc_est_41); //DESCRIPTION 08 //
        gifUrl08 = ExerciseImages.stabilityImage41; //GIF 08 //
        videoUrl08 = StringConstants.stabilityVideo41; //VIDEO 08 //

        // title 09-15
        title09 = getResources().getString(R.string.est_42); //TITLE 09 //
        desc09 = getResources().getString(R.string.Desc_est_42); //DESCRIPTION 09 //
        gifUrl09 = ExerciseImages.stabilityImage42; //GIF 09 //
        videoUrl09 = StringConstants.stabilityVideo42; //VIDEO 09 //

        // title 10-15
        title10 = getResources().getString(R.string.est_53); //TITLE 10 //
        // Slot 10 reuses the est_53 resources of slot 02 and slot 11 reuses slot 03's est_54;
        // further down, slot 15 repeats slot 01's est_69.
        desc10 = getResources().getString(R.string.Desc_est_53); //DESCRIPTION 10 //
        gifUrl10 = ExerciseImages.stabilityImage53; //GIF 10 //
        videoUrl10 = StringConstants.stabilityVideo53; //VIDEO 10 //

        // title 11-15
        title11 = getResources().getString(R.string.est_54); //TITLE 11 //
        desc11 = getResources().getString(R.string.Desc_est_54); //DESCRIPTION 11 //
        gifUrl11 = ExerciseImages.stabilityImage54; //GIF 11 //
        videoUrl11 = StringConstants.stabilityVideo54; //VIDEO 11 //

        // title 12-15
        title122 = getResources().getString(R.string.est_04); //TITLE 12 //
        desc12 = getResources().getString(R.string.Desc_est_04); //DESCRIPTION 12 //
        gifUrl12 = ExerciseImages.stabilityImage04; //GIF 12 //
        videoUrl12 = StringConstants.stabilityVideo04; //VIDEO 12 //

        // title 13-15
        title13 = getResources().getString(R.string.est_63); //TITLE 13 //
        desc13 = getResources().getString(R.string.Desc_est_63); //DESCRIPTION 13 //
        gifUrl13 = ExerciseImages.stabilityImage63; //GIF 13 //
        videoUrl13 = StringConstants.stabilityVideo63; //VIDEO 13 //

        // title 14-15
        title14 = getResources().getString(R.string.est_30); //TITLE 14 //
        desc14 = getResources().getString(R.string.Desc_est_30); //DESCRIPTION 14 //
        gifUrl14 = ExerciseImages.stabilityImage30; //GIF 14 //
        videoUrl14 = StringConstants.stabilityVideo30; //VIDEO 14 //

        // title 15-15
        title15 = getResources().getString(R.string.est_69); //TITLE 15 //
        desc15 = getResources().getString(R.string.Desc_est_69); //DESCRIPTION 15 //
        gifUrl15 = ExerciseImages.stabilityImage69; //GIF 15 //
        videoUrl15 = StringConstants.stabilityVideo69; //VIDEO 15 //


        // SET TITLE 01-15 TEXT //
        TextView t1 = findViewById(R.id.text01);
        // Row titles in slot order; text01 gets title12.
        t1.setText(title12);
        TextView t2 = findViewById(R.id.text02);
        t2.setText(title02);
        TextView t3 = findViewById(R.id.text03);
        t3.setText(title03);
        TextView t4 = findViewById(R.id.text04);
        t4.setText(title04);
        TextView t5 = findViewById(R.id.text05);
        t5.setText(title05);
        TextView t6 = findViewById(R.id.text06);
        t6.setText(title06);
        TextView t7 = findViewById(R.id.text07);
        t7.setText(title07);
        TextView t8 = findViewById(R.id.text08);
        t8.setText(title08);
        TextView t9 = findViewById(R.id.text09);
        t9.setText(title09);
        TextView t10 = findViewById(R.id.text10);
        t10.setText(title10);
        TextView t11 = findViewById(R.id.text11);
        t11.setText(title11);
        TextView t12 = findViewById(R.id.text12);
        t12.setText(title122);
        TextView t13 = findViewById(R.id.text13);
        t13.setText(title13);
        TextView t14 = findViewById(R.id.text14);
        t14.setText(title14);
        TextView t15 = findViewById(R.id.text15);
        t15.setText(title15);


        //SET GIF //
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each GIF address into its row image asynchronously, with the request tied to
        // this activity's lifecycle.
        Glide.with(CoolEnt01.this).load(gifUrl01).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(CoolEnt01.this).load(gifUrl02).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(CoolEnt01.this).load(gifUrl03).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(CoolEnt01.this).load(gifUrl04).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(CoolEnt01.this).load(gifUrl05).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(CoolEnt01.this).load(gifUrl06).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(CoolEnt01.this).load(gifUrl07).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(CoolEnt01.this).load(gifUrl08).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(CoolEnt01.this).load(gifUrl09).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(CoolEnt01.this).load(gifUrl10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(CoolEnt01.this).load(gifUrl11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(CoolEnt01.this).load(gifUrl12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(CoolEnt01.this).load(gifUrl13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(CoolEnt01.this).load(gifUrl14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(CoolEnt01.this).load(gifUrl15).into(gifImageView15);


        //SET EXERCIZE TIME TITLE 01-15
        TextView tex1 = findViewById(R.id.secs01);
        // Every row shows the same exercise time, because the routine has one time for all slots.
        tex1.setText(exerciseTime);
        TextView tex2 = findViewById(R.id.secs02);
        tex2.setText(exerciseTime);
        TextView tex3 = findViewById(R.id.secs03);
        tex3.setText(exerciseTime);
        TextView tex4 = findViewById(R.id.secs04);
        tex4.setText(exerciseTime);
        TextView tex5 = findViewById(R.id.secs05);
        tex5.setText(exerciseTime);
        TextView tex6 = findViewById(R.id.secs06);
        tex6.setText(exerciseTime);
        TextView tex7 = findViewById(R.id.secs07);
        tex7.setText(exerciseTime);
        TextView tex8 = findViewById(R.id.secs08);
        tex8.setText(exerciseTime);
        TextView tex9 = findViewById(R.id.secs09);
        tex9.setText(exerciseTime);
        TextView tex10 = findViewById(R.id.secs10);
        tex10.setText(exerciseTime);
        TextView tex11 = findViewById(R.id.secs11);
        tex11.setText(exerciseTime);
        TextView tex12 = findViewById(R.id.secs12);
        tex12.setText(exerciseTime);
        TextView tex13 = findViewById(R.id.secs13);
        tex13.setText(exerciseTime);
        TextView tex14 = findViewById(R.id.secs14);
        tex14.setText(exerciseTime);
        TextView tex15 = findViewById(R.id.secs15);
        tex15.setText(exerciseTime);

        // Row containers, each given a detail listener below.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseTime), String.valueOf(restTime),
        new String[]{title12, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title122, title13, title14, title15},
        new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
        new String[]{gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl08, gifUrl09, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
        new String[]{videoUrl01, videoUrl02, videoUrl03, videoUrl04, videoUrl05, videoUrl06, videoUrl07, videoUrl08, videoUrl09, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});

        // Opening a slot's details sets both paused and leaving. The countdown stops at its next
        // tick and onPause does not mark it for restart, so on return the user must press
        // continue.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                // The extras are keyed titulo, desc, gif and video, and each row sends the four
                // values of its own slot.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12); //TITLE 01 //
                intent.putExtra("desc", desc01); //DESCRIPTION 01 //
                intent.putExtra("gif", gifUrl01); //GIF 01 //
                intent.putExtra("video", videoUrl01); //VIDEO 01 //
                startActivity(intent);

            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02); //TITLE 02 //
                intent.putExtra("desc", desc02); //DESCRIPTION 02 //
                intent.putExtra("gif", gifUrl02); //GIF 02 //
                intent.putExtra("video", videoUrl02); //VIDEO 02 //
                startActivity(intent);

            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03); //TITLE 03 //
                intent.putExtra("desc", desc03); //DESCRIPTION 03 //
                intent.putExtra("gif", gifUrl03); //GIF 03 //
                intent.putExtra("video", videoUrl03); //VIDEO 03 //
                startActivity(intent);

            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04); //TITLE 04 //
                intent.putExtra("desc", desc04); //DESCRIPTION 04 //
                intent.putExtra("gif", gifUrl04); //GIF 04 //
                intent.putExtra("video", videoUrl04); //VIDEO 04 //
                startActivity(intent);

            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05); //TITLE 05 //
                intent.putExtra("desc", desc05); //DESCRIPTION 05 //
                intent.putExtra("gif", gifUrl05); //GIF 05 //
                intent.putExtra("video", videoUrl05); //VIDEO 05 //
                startActivity(intent);

            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06); //TITLE 06 //
                intent.putExtra("desc", desc06); //DESCRIPTION 06 //
                intent.putExtra("gif", gifUrl06); //GIF 06 //
                intent.putExtra("video", videoUrl06); //VIDEO 06 //
                startActivity(intent);

            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07); //TITLE 07 //
                intent.putExtra("desc", desc07); //DESCRIPTION 07 //
                intent.putExtra("gif", gifUrl07); //GIF 07 //
                intent.putExtra("video", videoUrl07); //VIDEO 07 //
                startActivity(intent);

            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08); //TITLE 08 //
                intent.putExtra("desc", desc08); //DESCRIPTION 08 //
                intent.putExtra("gif", gifUrl08); //GIF 08 //
                intent.putExtra("video", videoUrl08); //VIDEO 08 //
                startActivity(intent);

            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09); //TITLE 09 //
                intent.putExtra("desc", desc09); //DESCRIPTION 09 //
                intent.putExtra("gif", gifUrl09); //GIF 09 //
                intent.putExtra("video", videoUrl09); //VIDEO 09 //
                startActivity(intent);

            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10); //TITLE 10 //
                intent.putExtra("desc", desc10); //DESCRIPTION 10 //
                intent.putExtra("gif", gifUrl10); //GIF 10 //
                intent.putExtra("video", videoUrl10); //VIDEO 10 //
                startActivity(intent);

            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11); //TITLE 11 //
                intent.putExtra("desc", desc11); //DESCRIPTION 11 //
                intent.putExtra("gif", gifUrl11); //GIF 11 //
                intent.putExtra("video", videoUrl11); //VIDEO 11 //
                startActivity(intent);

            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Slot 12 sends title122, which is the title field for that slot.
                intent.putExtra("titulo", title122); //TITLE 12 //
                intent.putExtra("desc", desc12); //DESCRIPTION 12 //
                intent.putExtra("gif", gifUrl12); //GIF 12 //
                intent.putExtra("video", videoUrl12); //VIDEO 12 //
                startActivity(intent);

            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13); //TITLE 13 //
                intent.putExtra("desc", desc13); //DESCRIPTION 13 //
                intent.putExtra("gif", gifUrl13); //GIF 13 //
                intent.putExtra("video", videoUrl13); //VIDEO 13 //
                startActivity(intent);

            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14); //TITLE 14 //
                intent.putExtra("desc", desc14); //DESCRIPTION 14 //
                intent.putExtra("gif", gifUrl14); //GIF 14 //
                intent.putExtra("video", videoUrl14); //VIDEO 14 //
                startActivity(intent);

            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15); //TITLE 15 //
                intent.putExtra("desc", desc15); //DESCRIPTION 15 //
                intent.putExtra("gif", gifUrl15); //GIF 15 //
                intent.putExtra("video", videoUrl15); //VIDEO 15 //
                startActivity(intent);

            }
        });

        // INICIO COUNTDOWN //
        progressBar = findViewById(R.id.progressBar);
        // Rotated so the bar runs the other way while its progress falls from remainingMillis/100
        // toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shown until the first tick clears it.
        timerLabel.setText(R.string.start);
        // Created before any countdown can start: startCountdown runs only from clicks or from
        // onResume, and both come after onCreate.
        speaker = new TextToSpeaker();
        speaker.init(CoolEnt01.this);

        ImageView imageClose = findViewById(R.id.buttonClose);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {             // cierre activity
                // Close goes through the same path as back, which leaves for CoolDownAct.
                onBackPressed();
            }
        });

        ImageView Menu = findViewById(R.id.buttonMenu);
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click leaves the countdown flags alone.
                new MenuDialog(CoolEnt01.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets paused but not leaving. onPause, while settings is opening, therefore does
                // not mark a restart, and the timer stays stopped on return.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }

        });
        // Assigned after the listeners that read it are created. Those listeners only run on
        // click, after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView Info = findViewById(R.id.buttonInfo);
        Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog stops the timer at its next tick, and dismissing the
                // dialog does not restart it.
                paused = true;
                new InfoDialog(CoolEnt01.this);
            }
        });

        ImageView botoncontinue = findViewById(R.id.continuar);
        botoncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue resumes from remainingMillis, or starts the first 10000 ms countdown.
                startCountdown();
            }
        });
        ImageView botonpausa = findViewById(R.id.pausa);
        botonpausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the pause phrase when voz is on or unset, then sets paused; the countdown
                // cancels itself at its next tick.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                paused = true;
            }
        });
        onNewIntent(getIntent());

    }   //CREADOR

    /**
     * hasFlag and hasSubscription both read a boolean from the MyPrf2023_1 file with false as the
     * default. They differ only in name.
     */
    public boolean hasFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasSubscription(String key) {
        return getPrefs().getBoolean(key, false);
    }

    // #########################    INFORMATIVAS DIALOG CUENTA ATRÁS    ################################
    public class InfoDialog {
        /**
         * Constructing an InfoDialog shows it at once. It is full width, anchored to the bottom,
         * has a transparent window background and the DialogAnimation style, and can be cancelled
         * with back.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            // Filled from the same static resources and times as the main screen, so it shows
            // whatever the latest onCreate set.
            rutina.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView time1 = dialog.findViewById(R.id.textTimeEx);
            time1.setText(exerciseTime);

            TextView time2 = dialog.findViewById(R.id.textTimeRest);
            time2.setText(restTime);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses the dialog; the countdown stays paused until continue is
                    // pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted; one the user paused stays paused.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner may still be null if the posted load has not run yet.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancelled directly because neither flag is set, so the per-tick check would not stop
            // it. remainingMillis still holds the last tick for the restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // leaving is set first, so any tick or finish still pending does nothing. The default back
        // handling is replaced by finishing this screen and opening CoolDownAct.
        leaving = true;
        CoolEnt01.this.finish();
        Intent intent = new Intent(this, CoolDownAct.class);
        startActivity(intent);
    }
}

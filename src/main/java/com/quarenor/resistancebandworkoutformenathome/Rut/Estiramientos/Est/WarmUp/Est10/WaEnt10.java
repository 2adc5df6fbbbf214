/*
 * Shows a fixed fifteen-slot warm-up stretch list with a short start countdown. onCreate fills
 * public static title, description, GIF and video fields from resources and constants, writes them
 * into the rows, hands them to StretchRoutine, and wires each row to a detail screen. The
 * countdown saves its progress in remainingMillis and is halted through the shared leaving and
 * stopped flags, which the row, back, pause, edit and info actions set and startCountdown clears.
 * When it runs out with neither flag set, it may beep and speak, then opens ActivityFrags and
 * finishes this activity and those below it with the same affinity. A banner ad is sized to its
 * container, loaded after layout, and its container is hidden when a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est10.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.WarmUpAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Portrait-only screen whose exercise data lives in static fields while the countdown state lives
 * in instance fields.
 */
public class WaEnt10 extends AppCompatActivity{
    /**
     * Reassigned on every onCreate, so they hold the values of the most recent instance; slots 1
     * to 15 each have a title, description, GIF and video, and the two time fields hold seconds as
     * text, here "30" and "15".
     */
    public static String exerciseTimeSeconds,exerciseTitle1,exerciseDesc1,exerciseGif1,exerciseVideo1,
            exerciseTitle2,exerciseDesc2,exerciseGif2,exerciseVideo2,exerciseTitle3,exerciseDesc3,exerciseGif3,exerciseVideo3,
            exerciseTitle4,exerciseDesc4,exerciseGif4,exerciseVideo4,exerciseTitle5,exerciseDesc5,exerciseGif5,exerciseVideo5,
            exerciseTitle6,exerciseDesc6,exerciseGif6,exerciseVideo6,exerciseTitle7,exerciseDesc7,exerciseGif7,exerciseVideo7,
            exerciseTitle8,exerciseDesc8,exerciseGif8,exerciseVideo8,exerciseTitle9,exerciseDesc9,exerciseGif9,exerciseVideo9,
            exerciseTitle10,exerciseDesc10,exerciseGif10,exerciseVideo10,exerciseTitle11,exerciseDesc11,exerciseGif11,exerciseVideo11,
            exerciseTitle12,exerciseDesc12,exerciseGif12,exerciseVideo12,exerciseTitle13,exerciseDesc13,exerciseGif13,exerciseVideo13,
            exerciseTitle14,exerciseDesc14,exerciseGif14,exerciseVideo14,exerciseTitle15,exerciseDesc15,exerciseGif15,exerciseVideo15,
            restTimeSeconds;

    /**
     * Resource ids for the header image, title, description and coach line; titleRes and descRes
     * also go to StretchRoutine, and InfoDialog shows them together with coachRes.
     */
    public static int imageRes,titleRes,descRes,coachRes;
    private TextView statusText,timerText;
    private ProgressBar progressBar;
    /**
     * Null until onCreate builds and initialises it; speak calls come only from listeners and the
     * countdown, which run after that.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences, read for the voice switch "voz" and the beep switch "pito", both
     * treated as on when the key is absent.
     */
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, edit and row actions and cleared only by startCountdown; while true,
     * the next tick cancels the countdown, onFinish returns early and onPause schedules no
     * restart.
     */
    private boolean leaving = false;
    private boolean stopped = false; // controla si el temporizador fue detenido manualmente
    /**
     * Starts at 10,000 ms, a 10-second count on the first start; each tick overwrites it, so a
     * later start resumes from the last shown value.
     */
    private long remainingMillis = 10000; // guarda el tiempo restante cuando se detiene
    /**
     * Only one timer is kept: startCountdown cancels any earlier one before replacing it, and
     * onPause cancels it when the app is left while it runs.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a running count, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Holds the banner; its measured width drives the adaptive ad size and its visibility hides
     * ads for subscribers.
     */
    private FrameLayout adContainer;
    private AdView bannerAd;

    /**
     * Computes the banner width in density-independent pixels: the container's pixel width, or the
     * full screen width while the container is still unmeasured (width 0), divided by density. For
     * example, 1080 px at density 2.75 gives (int) 392.7 = 392 dp, and the SDK turns that into an
     * anchored adaptive size for the current orientation.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads a boolean from the private "MyPrf2023_1" file and returns false when the key is
     * absent; isFlagEnabled below returns the same value for the same key.
     */
    public boolean isFlagSet(String flag) {
       return getPreferences().getBoolean(flag, false);
    }
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE);
    }
    public boolean isFlagEnabled(String flag) {
        return getPreferences().getBoolean(flag, false);
    }
    // Load banner ad
    private void loadBannerAd() {
        // Each call builds a new AdView and empties the container first, so it ends up with one
        // banner child; the size must be set before loadAd, and adContainer must already be found.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdSize adSize = createAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        stopped = true; // stops the running countdown
        // Finishing before starting WarmUpAct removes this screen from the back stack; because
        // stopped is set, onPause also schedules no restart.
        super.finish();
        Intent intent = new Intent(this, WarmUpAct.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With portrait locked, turning the device does not recreate the screen, so the
        // countdown's instance fields are kept.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            // The completion callback is empty, and nothing below waits for initialisation before
            // it requests the banner.
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Register the test devices
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Set before any request is built, so it also covers the banner request made later in
        // loadBannerAd.
        RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = this.findViewById(R.id.ad_view_container);
        // Hides the ad area when any of the three plan flags or the active flag is true in
        // "MyPrf2023_1"; with none stored, all four read false and the area stays visible.
        adContainer.setVisibility(
            (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                 isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                 isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                 isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) ?
                     View.GONE : View.VISIBLE);
        // Posting to the container puts loading after the pending layout work on the main thread,
        // so createAdSize can usually read a measured width; otherwise it falls back to the screen
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Fixed resources for this routine's header; InfoDialog and StretchRoutine read the same
        // fields later.
        imageRes=R.drawable.efective_10;
        titleRes=R.string.est_preWorkout_10;
        descRes=R.string.Desc_estiramientoa;
        coachRes=R.string.est_plans_03_coach;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // Exercise and rest lengths in seconds, kept as text because they go straight into
        // TextViews and the routine; the local countdown does not use them and runs from
        // remainingMillis instead.
        exerciseTimeSeconds="30";
        restTimeSeconds="15";

        // The fifteen slots cycle through six exercises: slots 1 to 6 are est_12, est_13, est_47,
        // est_49, est_59 and est_61, slots 7 to 12 repeat that list, and slots 13 to 15 repeat its
        // first three. Each slot takes its title and description from resources and its GIF and
        // video from the constant classes.
        exerciseTitle1=getResources().getString(R.string.est_12);
        exerciseDesc1=getResources().getString(R.string.Desc_est_12);
        exerciseGif1= ExerciseImages.stabilityImage12;
        exerciseVideo1= StringConstants.stabilityVideo12;

        exerciseTitle2=getResources().getString(R.string.est_13);
        exerciseDesc2=getResources().getString(R.string.Desc_est_13);
        exerciseGif2=ExerciseImages.stabilityImage13;
        exerciseVideo2=StringConstants.stabilityVideo13;

        exerciseTitle3=getResources().getString(R.string.est_47);
        exerciseDesc3=getResources().getString(R.string.Desc_est_47);
        exerciseGif3=ExerciseImages.stabilityImage47;
        exerciseVideo3=StringConstants.stabilityVideo47;

        exerciseTitle4=getResources().getString(R.string.est_49);
        exerciseDesc4=getResources().getString(R.string.Desc_est_49);
        exerciseGif4=ExerciseImages.stabilityImage49;
        exerciseVideo4=StringConstants.stabilityVideo49;

        exerciseTitle5=getResources().getString(R.string.est_59);
        exerciseDesc5=getResources().getString(R.string.Desc_est_59);
        exerciseGif5=ExerciseImages.stabilityImage59;
        exerciseVideo5=StringConstants.stabilityVideo59;

        exerciseTitle6=getResources().getString(R.string.est_61);
        exerciseDesc6=getResources().getString(R.string.Desc_est_61);
        exerciseGif6=ExerciseImages.stabilityImage61;
        exerciseVideo6=StringConstants.stabilityVideo61;

        // Second pass over the same six exercises; slot 7 matches slot 1.
        exerciseTitle7=getResources().getString(R.string.est_12);
        exerciseDesc7=getResources().getString(R.string.Desc_est_12);
        exerciseGif7=ExerciseImages.stabilityImage12;
        exerciseVideo7= StringConstants.stabilityVideo12;

        exerciseTitle8=getResources().getString(R.string.est_13);
        exerciseDesc8=getResources().getString(R.string.Desc_est_13);
        exerciseGif8=ExerciseImages.stabilityImage13;
        exerciseVideo8=StringConstants.stabilityVideo13;

        exerciseTitle9=getResources().getString(R.string.est_47);
        exerciseDesc9=getResources().getString(R.string.Desc_est_47);
        exerciseGif9=ExerciseImages.stabilityImage47;
        exerciseVideo9=StringConstants.stabilityVideo47;

        exerciseTitle10=getResources().getString(R.string.est_49);
        exerciseDesc10=getResources().getString(R.string.Desc_est_49);
        exerciseGif10=ExerciseImages.stabilityImage49;
        exerciseVideo10=StringConstants.stabilityVideo49;

        exerciseTitle11=getResources().getString(R.string.est_59);
        exerciseDesc11=getResources().getString(R.string.Desc_est_59);
        exerciseGif11=ExerciseImages.stabilityImage59;
        exerciseVideo11=StringConstants.stabilityVideo59;

        exerciseTitle12=getResources().getString(R.string.est_61);
        exerciseDesc12=getResources().getString(R.string.Desc_est_61);
        exerciseGif12=ExerciseImages.stabilityImage61;
        exerciseVideo12=StringConstants.stabilityVideo61;

        // Third pass, cut short: slots 13 to 15 match slots 1 to 3.
        exerciseTitle13=getResources().getString(R.string.est_12);
        exerciseDesc13=getResources().getString(R.string.Desc_est_12);
        exerciseGif13=ExerciseImages.stabilityImage12;
        exerciseVideo13= StringConstants.stabilityVideo12;

        exerciseTitle14=getResources().getString(R.string.est_13);
        exerciseDesc14=getResources().getString(R.string.Desc_est_13);
        exerciseGif14=ExerciseImages.stabilityImage13;
        exerciseVideo14=StringConstants.stabilityVideo13;

        exerciseTitle15=getResources().getString(R.string.est_47);
        exerciseDesc15=getResources().getString(R.string.Desc_est_47);
        exerciseGif15=ExerciseImages.stabilityImage47;
        exerciseVideo15=StringConstants.stabilityVideo47;

        // The title view for row n shows the title of slot n, so view ids and slot numbers must
        // stay paired.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);


        // Glide loads each slot's GIF source into its row's view and ties the load to this
        // activity's lifecycle, so loads stop when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        // Every row shows the same duration text, "30" from exerciseTimeSeconds.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseTimeSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseTimeSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseTimeSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseTimeSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseTimeSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseTimeSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseTimeSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseTimeSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseTimeSeconds);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseTimeSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseTimeSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseTimeSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseTimeSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseTimeSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseTimeSeconds);

        // Row containers that serve as the tap targets for the detail screen.
        LinearLayout layoutEjer01 =findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 =findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 =findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 =findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 =findViewById(R.id.layoutEjer05);

        LinearLayout layoutEjer06 =findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 =findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 =findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 =findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 =findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 =findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 =findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 =findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 =findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 =findViewById(R.id.layoutEjer15);

        // Every row stops the countdown before it opens the detail screen. Each row sends the four
        // values of its own slot, and the extra keys are the same for all fifteen rows.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseTimeSeconds), String.valueOf(restTimeSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // StretchRoutine.set above receives the four arrays in slot order, so index 0 is slot 1
        // and index 14 is slot 15.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags means onPause schedules no restart, so after the user returns
                // from the detail screen the count stays halted at remainingMillis until start is
                // pressed.
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                // The application context is enough to build the intent, because startActivity is
                // still called on this activity.
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle1);
                detailIntent.putExtra("desc", exerciseDesc1);
                detailIntent.putExtra("gif", exerciseGif1);
                detailIntent.putExtra ( "video", exerciseVideo1);

                startActivity(detailIntent);
            }
        });

        // Row 2 differs from row 1 only in the slot it reads.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle2);
                detailIntent.putExtra("desc", exerciseDesc2);
                detailIntent.putExtra("gif", exerciseGif2);
                detailIntent.putExtra ( "video", exerciseVideo2);
                startActivity(detailIntent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle3);
                detailIntent.putExtra("desc", exerciseDesc3);
                detailIntent.putExtra("gif", exerciseGif3);
                detailIntent.putExtra ( "video", exerciseVideo3);
                startActivity(detailIntent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle4);
                detailIntent.putExtra("desc", exerciseDesc4);
                detailIntent.putExtra("gif", exerciseGif4);
                detailIntent.putExtra ( "video", exerciseVideo4);
                startActivity(detailIntent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle5);
                detailIntent.putExtra("desc", exerciseDesc5);
                detailIntent.putExtra("gif", exerciseGif5);
                detailIntent.putExtra ( "video", exerciseVideo5);
                startActivity(detailIntent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle6);
                detailIntent.putExtra("desc", exerciseDesc6);
                detailIntent.putExtra("gif", exerciseGif6);
                detailIntent.putExtra ( "video", exerciseVideo6);
                startActivity(detailIntent);
            }
        });
        // Slot 7 holds the same exercise as slot 1, so this row opens the same detail content as
        // row 1.
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle7);
                detailIntent.putExtra("desc", exerciseDesc7);
                detailIntent.putExtra("gif", exerciseGif7);
                detailIntent.putExtra ( "video", exerciseVideo7);

                startActivity(detailIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle8);
                detailIntent.putExtra("desc", exerciseDesc8);
                detailIntent.putExtra("gif", exerciseGif8);
                detailIntent.putExtra ( "video", exerciseVideo8);
                startActivity(detailIntent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle9);
                detailIntent.putExtra("desc", exerciseDesc9);
                detailIntent.putExtra("gif", exerciseGif9);
                detailIntent.putExtra ( "video", exerciseVideo9);
                startActivity(detailIntent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle10);
                detailIntent.putExtra("desc", exerciseDesc10);
                detailIntent.putExtra("gif", exerciseGif10);
                detailIntent.putExtra ( "video", exerciseVideo10);
                startActivity(detailIntent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle11);
                detailIntent.putExtra("desc", exerciseDesc11);
                detailIntent.putExtra("gif", exerciseGif11);
                detailIntent.putExtra ( "video", exerciseVideo11);
                startActivity(detailIntent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle12);
                detailIntent.putExtra("desc", exerciseDesc12);
                detailIntent.putExtra("gif", exerciseGif12);
                detailIntent.putExtra ( "video", exerciseVideo12);
                startActivity(detailIntent);
            }
        });
        // Slot 13 matches slot 1, so this row shows the same detail as rows 1 and 7.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle13);
                detailIntent.putExtra("desc", exerciseDesc13);
                detailIntent.putExtra("gif", exerciseGif13);
                detailIntent.putExtra ( "video", exerciseVideo13);
                startActivity(detailIntent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle14);
                detailIntent.putExtra("desc", exerciseDesc14);
                detailIntent.putExtra("gif", exerciseGif14);
                detailIntent.putExtra ( "video", exerciseVideo14);
                startActivity(detailIntent);
            }
        });
        // The last row; slot 15 matches slots 3 and 9.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaving = true;
                stopped = true; // Marca como detenido para cancelar el temporizador
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle15);
                detailIntent.putExtra("desc", exerciseDesc15);
                detailIntent.putExtra("gif", exerciseGif15);
                detailIntent.putExtra ( "video", exerciseVideo15);
                startActivity(detailIntent);
            }
        });
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored as its progress value falls, for
        // example from 100 at 10,000 ms.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start); // Initial text for indicator box

        speaker = new TextToSpeaker();// Initiate the TextToSpeak class
        speaker.init(this); // Initialize the speaker

        // Routes through onBackPressed, so the close icon and the back key share the same stop,
        // finish and WarmUpAct steps.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }); // ends of the buttonClose
        // Opens the menu without touching leaving or stopped, so this button does not stop a
        // running count.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est10.WaEnt10.this);
            }
        }); // ends of the buttonMenu
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only leaving is set here, not stopped: the next tick cancels the count, and
                // because onPause then sees leaving set, the count does not restart when the user
                // returns from settings.
                leaving = true;
                Intent editarIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(editarIntent);
            }
        }); // ends of the buttonEditar
        // Assigned before onCreate returns, so it is already set whenever a listener or the
        // countdown reads it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting leaving halts the count on its next tick while the dialog is up, and the
                // count stays halted after the dialog is dismissed until start is pressed.
                leaving = true;
                new InfoDialog(com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est10.WaEnt10.this);
            }
        });
        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap restarts from remainingMillis, so a tap after a pause resumes, and a
                // tap while running carries on from the current remaining time.
                startCountdown(); // Inicia o reanuda el contador
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String pauseText = getResources().getString(R.string.sn_pause); // Read the text from strings.xml resource
                    speaker.speak(pauseText); // Provide an audio feedback on the text
                }
                // Pause does not cancel the timer itself; with leaving set, the next onTick calls
                // cancel(), and remainingMillis keeps the last shown value for a later start.
                leaving = true;
            }
        });

        onNewIntent(getIntent());
    }
    private void startCountdown() {
        // Both flags are cleared first because the tick and finish callbacks test them. Any
        // earlier timer is then cancelled, so two timers never write remainingMillis together, and
        // a new one is built from remainingMillis. The spoken start prompt follows start(), and
        // only when the voice switch is on.
        leaving = false;
        stopped = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!leaving && !stopped) {
                    // Each tick shows whole seconds and a progress value in tenths of a second: at
                    // 9,950 ms the text is 9,950/1000 = 9 and the progress is 9,950/100 = 99.
                    // Saving remainingMillis on every tick is what lets a pause, a row tap or
                    // onPause resume later.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText(""); // clear the status text
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante si se detiene
                } else {
                    // A set flag ends the timer here rather than where the flag was set, so the
                    // screen keeps the values from the previous tick.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A count that runs out after the screen was left or stopped does nothing, so it
                // cannot open the next screen in the background.
                if (leaving || stopped) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the title of slot 1 before moving on.
                    String speakText = exerciseTitle1;
                    speaker.speak(speakText);
                }
                progressBar.setProgress(0);
                // Opens ActivityFrags without a transition animation; finishAffinity then removes
                // this activity and those below it in the task with the same affinity, so back
                // from the next screen does not return to this list.
                Intent intent = new Intent(com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est10.WaEnt10.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String startPrompt = getResources().getString(R.string.start2);
            speaker.speak(startPrompt);
        }
    }
    // InfoDialog Start:
    public  class InfoDialog {
        /**
         * Building an InfoDialog shows it at once and keeps no reference; the OK button dismisses
         * it, and because it is cancelable, so does back. It spans the full width at the bottom on
         * a transparent window, so only the layout's own drawing shows.
         */
        InfoDialog(Context infoDialog) {
            final Dialog IfoDialog = new Dialog(infoDialog);
            IfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            IfoDialog.setCancelable(true);
            IfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            IfoDialog.setContentView(R.layout.dialog_info);
            IfoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT); // width, then height
            IfoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            IfoDialog.getWindow().setGravity(Gravity.BOTTOM);
            // Set the routine title 
            TextView infoTitle = IfoDialog.findViewById(R.id.textRutina);
            infoTitle.setText(titleRes);
            // Set the description 
            TextView infoDesc = IfoDialog.findViewById(R.id.textDesc);
            infoDesc.setText(descRes);
            // Set the Time
            TextView infoTimeEx = IfoDialog.findViewById(R.id.textTimeEx);
            // The times appear as the raw seconds strings set in onCreate, here "30" and "15".
            infoTimeEx.setText(exerciseTimeSeconds);
            // Set the restTime 
            TextView infoTimeRest = IfoDialog.findViewById(R.id.textTimeRest);
            infoTimeRest.setText(restTimeSeconds);
            // Set the coach 
            TextView infoCoach = IfoDialog.findViewById(R.id.textCoach);
            // coachRes is read only here in this class.
            infoCoach.setText(coachRes);
            // Button ok to close the Dialog
            Button btnOk = IfoDialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IfoDialog.dismiss();
                }
            }); // finish the onClick
            // show() runs last, so the window is fully configured before it appears.
            IfoDialog.show();
        } // finish InfoDialog constructor.
    } // finish InfoDialog class
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // The ad is handled before the base pause, and after the base resume below.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(leaving || stopped)) {
            // Cancelling here is needed because leaving and stopped are both false in this case,
            // so no tick would stop the timer; remainingMillis keeps the last tick for the
            // restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // The flag is cleared before restarting, so a later resume without a new pause does
            // not start a second count; startCountdown resumes from remainingMillis.
            restartOnResume = false;
            startCountdown();
        }
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            // The banner is destroyed before the base call, while the activity still exists.
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}// finish main Activity
